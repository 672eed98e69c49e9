/*
 * Converts TextDecoration values to CSS text-decoration keywords and parses single keywords back.
 * toCss recognizes only the codes 0, 1, 2, 4 and 8, one per keyword. tryParse maps a keyword's
 * position in the table to the matching constant. Each call in either direction therefore handles
 * exactly one keyword.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.TextDecoration;

class TextDecorationConverter extends EnumConverter<TextDecoration> {
    /**
     * Table positions 0 to 4 follow the same keyword order as the codes 0, 1, 2, 4, 8, but the
     * positions are consecutive while the codes double.
     */
    private static final NameTable keywords = new NameTable("none", "underline", "overline", "line-through", "blink");

    @Override
    public String toCss(TextDecoration value) {
        // decoration values are bit flags
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "underline";
            case 2:
                return "overline";
            case 4:
                return "line-through";
            case 8:
                return "blink";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, TextDecoration[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0: // "none"
                result[0] = TextDecoration.NONE;
                return true;
            case 1: // "underline"
                result[0] = TextDecoration.UNDERLINE;
                return true;
            case 2: // "overline"
                result[0] = TextDecoration.OVERLINE;
                return true;
            case 3: // "line-through"
                result[0] = TextDecoration.LINE_THROUGH;
                return true;
            case 4: // "blink"
                result[0] = TextDecoration.BLINK;
                return true;
        }
        return false;
    }
}
