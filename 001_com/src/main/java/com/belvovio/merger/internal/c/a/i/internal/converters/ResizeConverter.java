/*
 * Converts resize constants to keyword text and back through a fixed four-keyword table; parsing
 * reports success by its return value and hands the constant back in the first slot of the
 * caller's array.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.html.engine.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.html.engine.internal.css.Resize;
import com.belvovio.merger.internal.vendor.html.engine.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.html.engine.internal.util.EnumNameTable;

class ResizeConverter extends EnumConverter<Resize> {
    private final static EnumNameTable keywords = new EnumNameTable("none", "both", "horizontal", "vertical");

    @Override
    public String toText(Resize value) {
        // Value 2 gives "horizontal"; values outside 0 to 3 throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "both";
            case 2:
                return "horizontal";
            case 3:
                return "vertical";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, Resize[] v) {
        String temp;
        temp = StringFormatter.normalize(value);
        // The caller's array must hold at least one slot, because each match writes v[0];
        // unmatched text returns false with no write.
        switch (keywords.indexOf(temp)) {
            case 0:
                v[0] = Resize.NONE;
                return true;
            case 1:
                v[0] = Resize.BOTH;
                return true;
            case 2:
                v[0] = Resize.HORIZONTAL;
                return true;
            case 3:
                v[0] = Resize.VERTICAL;
                return true;
        }
        return false;
    }
}
