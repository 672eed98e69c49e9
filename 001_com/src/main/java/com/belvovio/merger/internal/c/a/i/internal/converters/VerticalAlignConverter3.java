/*
 * Converts VerticalAlign values to and from "baseline", "sub" and "super". format switches on the
 * integer code and parse on the normalized name's index in NAMES, storing the constant in
 * result[0].
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.library.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.library.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.vendor.library.css.internal.enums.VerticalAlign;
import com.belvovio.merger.internal.vendor.library.css.internal.text.StringFormatter;

/**
 * The vertical align converter
 */
class VerticalAlignConverter3 extends EnumConverter<VerticalAlign> {
    /**
     * Index 0 "baseline", 1 "sub" and 2 "super" line up with both switches.
     */
    private static final EnumNameTable NAMES = new EnumNameTable("baseline", "sub", "super");

    @Override
    public String format(VerticalAlign value) {
        switch (value.getValue()) {
            case 0:
                return "baseline";
            case 1:
                return "sub";
            case 2:
                return "super";
            default:
                // Codes other than 0 to 2 throw ArgumentException.
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean parse(String name, VerticalAlign[] result) {
        switch (NAMES.indexOf(StringFormatter.normalize(name))) {
            case 0:
                result[0] = VerticalAlign.BASELINE;
                return true;
            case 1:
                result[0] = VerticalAlign.SUB;
                return true;
            case 2:
                result[0] = VerticalAlign.SUPER;
                return true;
            default:
                // Any other keyword returns false without writing result.
                return false;
        }
    }
}
