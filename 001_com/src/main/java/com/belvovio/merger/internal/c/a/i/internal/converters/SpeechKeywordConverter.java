/*
 * Converts speech keyword constants to keyword text and back across five keywords: toText switches
 * on the constant's numeric value, while tryParse normalizes input through StringFormatter and
 * maps its table position to a constant.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.html.engine.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.html.engine.internal.css.SpeechKeyword;
import com.belvovio.merger.internal.vendor.html.engine.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.html.engine.internal.util.EnumNameTable;

class SpeechKeywordConverter extends EnumConverter<SpeechKeyword> {
    /**
     * The order of these five entries fixes the positions that tryParse switches on, so inserting
     * or moving one shifts every later mapping.
     */
    private final static EnumNameTable keywords = new EnumNameTable("normal", "spell-out", "digits", "literal-punctuation", "no-punctuation");

    @Override
    public String toText(SpeechKeyword value) {
        // Values outside 0 to 4 throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "normal";
            case 1:
                return "spell-out";
            case 2:
                return "digits";
            case 3:
                return "literal-punctuation";
            case 4:
                return "no-punctuation";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, SpeechKeyword[] v) {
        String temp;
        temp = StringFormatter.normalize(value);
        // For example "literal-punctuation" is position 3 and stores LITERAL_PUNCTUATION; text
        // outside the table returns false.
        switch (keywords.indexOf(temp)) {
            case 0:
                v[0] = SpeechKeyword.NORMAL;
                return true;
            case 1:
                v[0] = SpeechKeyword.SPELL_OUT;
                return true;
            case 2:
                v[0] = SpeechKeyword.DIGITS;
                return true;
            case 3:
                v[0] = SpeechKeyword.LITERAL_PUNCTUATION;
                return true;
            case 4:
                v[0] = SpeechKeyword.NO_PUNCTUATION;
                return true;
        }
        return false;
    }
}
