/*
 * Two-way conversion between AnimationPlayState and the keywords running and paused. Formatting
 * uses the value's code, and parsing uses the NameTable index of the normalized text.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.AnimationPlayState;

// Converter for the 'animation-play-state' keyword.
class AnimationPlayStateConverter extends EnumConverter<AnimationPlayState> {
    /**
     * Index 0 is running and 1 is paused, the same numbering format uses.
     */
    private static final NameTable keywords = new NameTable("running", "paused");

    /**
     * Only codes 0 and 1 are accepted; anything else throws ArgumentException.
     */
    @Override
    public String format(AnimationPlayState value) {
        switch (value.getValue()) {
            case 0:
                return "running";
            case 1:
                return "paused";
            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * Writes the parsed constant to result[0] and returns true, or returns false and writes
     * nothing.
     */
    @Override
    public boolean tryParse(String text, AnimationPlayState[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = AnimationPlayState.RUNNING;
                return true;
            case 1:
                result[0] = AnimationPlayState.PAUSED;
                return true;
            default:
                return false;
        }
    }
}
