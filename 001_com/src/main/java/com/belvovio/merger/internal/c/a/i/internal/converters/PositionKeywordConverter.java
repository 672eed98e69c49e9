/*
 * Translates position keywords between constants and text: toText reads the constant's numeric
 * value, and tryParse passes the string through StringFormatter.normalize before looking it up in
 * the keyword table.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.html.engine.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.html.engine.internal.css.PositionKeyword;
import com.belvovio.merger.internal.vendor.html.engine.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.html.engine.internal.util.EnumNameTable;

class PositionKeywordConverter extends EnumConverter<PositionKeyword> {
    /**
     * Table order must match the cases in tryParse, since the lookup position alone selects the
     * constant.
     */
    private final static EnumNameTable keywords = new EnumNameTable("before", "after", "inter-character", "inline");

    @Override
    public String toText(PositionKeyword value) {
        // Only values 0 to 3 have text; anything else raises ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "before";
            case 1:
                return "after";
            case 2:
                return "inter-character";
            case 3:
                return "inline";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, PositionKeyword[] v) {
        String temp;
        temp = StringFormatter.normalize(value);
        // Text such as "inter-character" lands at position 2 and stores INTER_CHARACTER; a miss
        // returns false and leaves v[0] as it was.
        switch (keywords.indexOf(temp)) {
            case 0:
                v[0] = PositionKeyword.BEFORE;
                return true;
            case 1:
                v[0] = PositionKeyword.AFTER;
                return true;
            case 2:
                v[0] = PositionKeyword.INTER_CHARACTER;
                return true;
            case 3:
                v[0] = PositionKeyword.INLINE;
                return true;
        }
        return false;
    }
}
