/*
 * Converts speech mode values between the SpeechMode enum and five keywords from "normal" to
 * "no-punctuation". The keywords table, the index cases in format and the position cases in
 * tryParse follow one order, so a new mode must take the same slot in all three. format rejects an
 * unknown index with an exception, while tryParse reports unknown text by returning false.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.SpeechMode;

class SpeechModeConverter extends EnumConverter<SpeechMode> {
    private static final NameTable keywords = new NameTable(
            "normal",
            "spell-out",
            "digits",
            "literal-punctuation",
            "no-punctuation");

    @Override
    public String format( SpeechMode value ) {
        // Index 3 gives "literal-punctuation"; indexes outside 0 to 4 throw ArgumentException.
        switch ( value.getIndex() ) {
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
    public boolean tryParse( String text, SpeechMode result[] ) {
        // Matching is case-insensitive because of the lowering: "Spell-Out" becomes "spell-out" at
        // position 1, giving SPELL_OUT; when nothing matches, result[0] is not written.
        switch ( keywords.getIndex( StringHelper.toLowerInvariant( text ) ) ) {
            case 0:
                result[0] = SpeechMode.NORMAL;
                return true;
            case 1:
                result[0] = SpeechMode.SPELL_OUT;
                return true;
            case 2:
                result[0] = SpeechMode.DIGITS;
                return true;
            case 3:
                result[0] = SpeechMode.LITERAL_PUNCTUATION;
                return true;
            case 4:
                result[0] = SpeechMode.NO_PUNCTUATION;
                return true;
            default:
                return false;
        }
    }
}
