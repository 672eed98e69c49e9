/*
 * Converts Visibility values to and from "visible" and "hidden", with format keyed on the integer
 * code and parse keyed on the normalized name's index in NAMES.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.library.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.library.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.vendor.library.css.internal.enums.Visibility;
import com.belvovio.merger.internal.vendor.library.css.internal.text.StringFormatter;

/**
 * The Visibility converter.
 */
class VisibilityConverter2 extends EnumConverter<Visibility> {
    /**
     * Index 0 gives VISIBLE and index 1 gives HIDDEN in parse.
     */
    private static final EnumNameTable NAMES = new EnumNameTable("visible", "hidden");

    @Override
    public String format(Visibility value) {
        switch (value.getValue()) {
            case 0:
                return "visible";
            case 1:
                return "hidden";
            default:
                // Codes other than 0 and 1 throw ArgumentException.
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean parse(String name, Visibility[] result) {
        switch (NAMES.indexOf(StringFormatter.normalize(name))) {
            case 0:
                result[0] = Visibility.VISIBLE;
                return true;
            case 1:
                result[0] = Visibility.HIDDEN;
                return true;
            default:
                // Names matching neither entry return false and leave result[0] untouched.
                return false;
        }
    }
}
