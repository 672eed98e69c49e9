/*
 * Converts AnimationFillMode values to and from "none", "forwards", "backwards" and "both". format
 * maps the value's integer code to a keyword, and parse maps the normalized keyword's index in
 * NAMES to a constant stored in result[0].
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.library.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.library.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.vendor.library.css.internal.enums.AnimationFillMode;
import com.belvovio.merger.internal.vendor.library.css.internal.text.StringFormatter;

/**
 * The Animation Fill Mode converter.
 */
class AnimationFillModeConverter extends EnumConverter<AnimationFillMode> {
    /**
     * Indexes 0 to 3 here line up with the parse cases; "none" at index 0 gives
     * AnimationFillMode.NONE.
     */
    private static final EnumNameTable NAMES = new EnumNameTable("none", "forwards", "backwards", "both");

    @Override
    public String format(AnimationFillMode value) {
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "forwards";
            case 2:
                return "backwards";
            case 3:
                return "both";
            default:
                // An unknown code throws ArgumentException; a null value fails earlier at
                // getValue.
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean parse(String name, AnimationFillMode[] result) {
        switch (NAMES.indexOf(StringFormatter.normalize(name))) {
            case 0:
                result[0] = AnimationFillMode.NONE;
                return true;
            case 1:
                result[0] = AnimationFillMode.FORWARDS;
                return true;
            case 2:
                result[0] = AnimationFillMode.BACKWARDS;
                return true;
            case 3:
                result[0] = AnimationFillMode.BOTH;
                return true;
            default:
                // Any other index returns false and writes nothing.
                return false;
        }
    }
}
