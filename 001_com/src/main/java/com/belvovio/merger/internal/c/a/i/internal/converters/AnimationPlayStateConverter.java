/*
 * Converts AnimationPlayState values to and from "running" and "paused", with format keyed on the
 * value's integer code and parse keyed on the normalized name's index in NAMES.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.library.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.library.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.vendor.library.css.internal.enums.AnimationPlayState;
import com.belvovio.merger.internal.vendor.library.css.internal.text.StringFormatter;

/**
 * The Animation Play State converter.
 */
class AnimationPlayStateConverter extends EnumConverter<AnimationPlayState> {
    /**
     * Index 0 is "running" and index 1 "paused"; parse depends on this order.
     */
    private static final EnumNameTable NAMES = new EnumNameTable("running", "paused");

    @Override
    public String format(AnimationPlayState value) {
        switch (value.getValue()) {
            case 0:
                return "running";
            case 1:
                return "paused";
            default:
                // Codes other than 0 and 1 throw ArgumentException.
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean parse(String name, AnimationPlayState[] result) {
        switch (NAMES.indexOf(StringFormatter.normalize(name))) {
            case 0:
                result[0] = AnimationPlayState.RUNNING;
                return true;
            case 1:
                result[0] = AnimationPlayState.PAUSED;
                return true;
            default:
                // Unlisted names return false with result[0] left as it was.
                return false;
        }
    }
}
