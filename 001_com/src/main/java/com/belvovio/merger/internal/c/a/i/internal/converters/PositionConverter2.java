/*
 * Converts Position values to and from "top", "center", "bottom", "left" and "right". format
 * switches on the value's integer code, and parse switches on the normalized name's index in
 * NAMES, storing the chosen constant in result[0].
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.library.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.library.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.vendor.library.css.internal.enums.Position;
import com.belvovio.merger.internal.vendor.library.css.internal.text.StringFormatter;

/**
 * The position converter
 */
public class PositionConverter2 extends EnumConverter<Position> {
    /**
     * Order is vertical keywords first, then horizontal; the parse cases follow this order, so
     * "left" at index 3 yields Position.LEFT.
     */
    private static final EnumNameTable NAMES = new EnumNameTable("top", "center", "bottom", "left", "right");

    @Override
    public String format(Position value) {
        // Codes follow the same order as NAMES: 0 top, 1 center, 2 bottom, 3 left, 4 right.
        switch (value.getValue()) {
            case 0:
                return "top";
            case 1:
                return "center";
            case 2:
                return "bottom";
            case 3:
                return "left";
            case 4:
                return "right";
            default:
                // Any code outside 0 to 4 throws ArgumentException.
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean parse(String name, Position[] result) {
        switch (NAMES.indexOf(StringFormatter.normalize(name))) {
            case 0:
                result[0] = Position.TOP;
                return true;
            case 1:
                result[0] = Position.CENTER;
                return true;
            case 2:
                result[0] = Position.BOTTOM;
                return true;
            case 3:
                result[0] = Position.LEFT;
                return true;
            case 4:
                result[0] = Position.RIGHT;
                return true;
            default:
                // An unlisted name returns false and writes nothing to result.
                return false;
        }
    }
}
