/*
 * Converts BoxSide values to and from "left", "right", "top", "bottom" and "center". format
 * switches on the value's integer code, while parse switches on a keyword's position in NAMES,
 * which lists the keywords alphabetically rather than in format's code order.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.library.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.library.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.vendor.library.css.internal.enums.BoxSide;
import com.belvovio.merger.internal.vendor.library.css.internal.text.StringFormatter;

/**
 * The box side converter
 */
class BoxSideConverter extends EnumConverter<BoxSide> {
    /**
     * Alphabetical order puts "bottom" at index 0 and "top" at index 4, so the parse cases map
     * index 0 to BOTTOM and index 4 to TOP.
     */
    private static final EnumNameTable NAMES = new EnumNameTable("bottom", "center", "left", "right", "top");

    @Override
    public String format(BoxSide value) {
        // Codes run left 0, right 1, top 2, bottom 3, center 4, an order separate from NAMES.
        switch (value.getValue()) {
            case 0:
                return "left";
            case 1:
                return "right";
            case 2:
                return "top";
            case 3:
                return "bottom";
            case 4:
                return "center";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean parse(String name, BoxSide[] result) {
        // A name normalizing to "left" is at index 2 and yields BoxSide.LEFT.
        switch (NAMES.indexOf(StringFormatter.normalize(name))) {
            case 0:
                result[0] = BoxSide.BOTTOM;
                return true;
            case 1:
                result[0] = BoxSide.CENTER;
                return true;
            case 2:
                result[0] = BoxSide.LEFT;
                return true;
            case 3:
                result[0] = BoxSide.RIGHT;
                return true;
            case 4:
                result[0] = BoxSide.TOP;
                return true;
            default:
                // Other indexes return false without writing result[0].
                return false;
        }
    }
}
