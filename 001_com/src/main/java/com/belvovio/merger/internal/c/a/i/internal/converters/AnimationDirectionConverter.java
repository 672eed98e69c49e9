/*
 * Converts AnimationDirection values to and from the keywords "normal", "reverse", "alternate" and
 * "alternate-reverse". format switches on the value's integer code, and parse switches on the
 * index of the normalized name in NAMES, writing the chosen constant into result[0].
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.library.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.library.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.vendor.library.css.internal.enums.AnimationDirection;
import com.belvovio.merger.internal.vendor.library.css.internal.text.StringFormatter;

/**
 * The Animation Direction converter
 */
class AnimationDirectionConverter extends EnumConverter<AnimationDirection> {
    /**
     * Index order here decides the parse result; "alternate-reverse" is its own entry at index 3,
     * not a combination of "alternate" and "reverse".
     */
    private static final EnumNameTable NAMES = new EnumNameTable("normal", "reverse", "alternate", "alternate-reverse");

    @Override
    public String format(AnimationDirection value) {
        switch (value.getValue()) {
            case 0:
                return "normal";
            case 1:
                return "reverse";
            case 2:
                return "alternate";
            case 3:
                return "alternate-reverse";
            default:
                // Codes other than 0 to 3 throw ArgumentException.
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean parse(String name, AnimationDirection[] result) {
        switch (NAMES.indexOf(StringFormatter.normalize(name))) {
            case 0:
                result[0] = AnimationDirection.NORMAL;
                return true;
            case 1:
                result[0] = AnimationDirection.REVERSE;
                return true;
            case 2:
                result[0] = AnimationDirection.ALTERNATE;
                return true;
            case 3:
                result[0] = AnimationDirection.ALTERNATE_REVERSE;
                return true;
            default:
                // No match returns false and leaves result[0] unchanged.
                return false;
        }
    }
}
