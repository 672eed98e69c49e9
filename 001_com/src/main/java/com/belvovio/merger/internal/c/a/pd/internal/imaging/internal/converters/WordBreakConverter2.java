/*
 * Converts WordBreak2 values to "normal" or "break-word" and parses those two keywords back. toCss
 * works from the value's code, and tryParse from the text's position in the two-entry table.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.WordBreak2;

class WordBreakConverter2 extends EnumConverter<WordBreak2> {
    private static final NameTable keywords = new NameTable("normal", "break-word");

    @Override
    public String toCss(WordBreak2 value) {
        // Codes other than 0 and 1 throw ArgumentException.
        switch (value.getValue()) {
            case 0: return "normal";
            case 1: return "break-word";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, WordBreak2[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0: // normal
                result[0] = WordBreak2.NORMAL;
                return true;
            case 1: // break-word
                result[0] = WordBreak2.BREAK_WORD;
                return true;
        }
        return false;
    }
}
