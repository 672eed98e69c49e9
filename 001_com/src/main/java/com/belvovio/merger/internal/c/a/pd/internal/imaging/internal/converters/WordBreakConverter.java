/*
 * Converts WordBreak values to and from the keywords normal, break-all and keep-all. Formatting
 * goes by the value's numeric code, and parsing by the NameTable index of the normalized text.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.WordBreak;

// Converter for the 'word-break' keyword.
class WordBreakConverter extends EnumConverter<WordBreak> {
    /**
     * Positions 0 to 2 match the cases in both methods, so "keep-all" at 2 yields KEEP_ALL.
     */
    private static final NameTable keywords = new NameTable("normal", "break-all", "keep-all");

    /**
     * A code outside 0 to 2 throws ArgumentException, and a null value fails at getValue().
     */
    @Override
    public String format(WordBreak value) {
        switch (value.getValue()) {
            case 0:
                return "normal" ;
            case 1:
                return "break-all" ;
            case 2:
                return "keep-all" ;
            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * On a match result[0] is overwritten and true is returned. Otherwise false is returned and
     * result is not written, so result only needs a slot on the success path.
     */
    @Override
    public boolean tryParse(String text, WordBreak[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = WordBreak.NORMAL;
                return true;
            case 1:
                result[0] = WordBreak.BREAK_ALL;
                return true;
            case 2:
                result[0] = WordBreak.KEEP_ALL;
                return true;
            default:
                return false;
        }
    }
}
