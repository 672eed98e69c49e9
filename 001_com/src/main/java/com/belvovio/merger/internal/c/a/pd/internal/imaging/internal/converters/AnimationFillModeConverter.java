/*
 * Converts AnimationFillMode values to the keywords none, forwards, backwards and both, and parses
 * those keywords back. Both directions depend on the same 0 to 3 order, one through the value's
 * code and the other through the lookup table's index.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.AnimationFillMode;

// Keyword converter for animation fill mode keywords.
class AnimationFillModeConverter extends EnumConverter<AnimationFillMode> {
    /**
     * tryParse switches on the position in this table, so "both" at 3 yields BOTH.
     */
    private static final NameTable keywords = new NameTable("none", "forwards", "backwards", "both");

    /**
     * Any code other than 0 to 3 throws ArgumentException rather than falling back to a default
     * keyword.
     */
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
                throw new ArgumentException("value");
        }
    }

    /**
     * On an unknown keyword false is returned and result[0] is left unchanged, so callers should
     * check the boolean before reading it.
     */
    @Override
    public boolean tryParse(String text, AnimationFillMode[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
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
                return false;
        }
    }
}
