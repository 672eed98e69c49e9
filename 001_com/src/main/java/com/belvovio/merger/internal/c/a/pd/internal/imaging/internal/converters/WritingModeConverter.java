/*
 * Translates WritingMode values to and from horizontal-tb, vertical-rl and vertical-lr. toCss
 * switches on the value's code, and tryParse on the normalized text's table index, both in that
 * same order. tryParse passes its constant back through the first slot of the caller's array.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.WritingMode;

class WritingModeConverter extends EnumConverter<WritingMode> {
    /**
     * Positions 0 to 2 drive tryParse; "vertical-lr" at index 2 yields WritingMode.VERTICAL_LR.
     */
    private static final NameTable keywords = new NameTable("horizontal-tb", "vertical-rl", "vertical-lr");

    @Override
    public String toCss(WritingMode value) {
        // Codes outside 0 to 2 throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "horizontal-tb";
            case 1:
                return "vertical-rl";
            case 2:
                return "vertical-lr";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, WritingMode[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0: // horizontal-tb
                result[0] = WritingMode.HORIZONTAL_TB;
                return true;
            case 1: // vertical-rl
                result[0] = WritingMode.VERTICAL_RL;
                return true;
            case 2: // vertical-lr
                result[0] = WritingMode.VERTICAL_LR;
                return true;
        }
        return false;
    }
}
