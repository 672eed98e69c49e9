/*
 * Converts float keywords to FloatSide values and back for the EnumConverter base.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p860.FloatSide;

class FloatSideConverter extends EnumConverter<FloatSide> {
    /**
     * This table is alphabetical, while format uses another order. "none" is index 1 here but
     * formats from value 2, and "right" is index 2 here but formats from value 1.
     */
    private static final NameTable keywords = new NameTable("left", "none", "right");

    @Override
    public String format(FloatSide value) {
        switch (value.getValue()) {
            case 0:
                return "left";
            case 1:
                return "right";
            case 2:
                return "none";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String value, FloatSide[] x) {
        // Index 1 maps to FloatSide.NONE, not to the constant whose numeric value is 1. Unlisted
        // indices return false.
        switch (FloatSideConverter.keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                x[0] = FloatSide.LEFT;
                return true;
            case 1:
                x[0] = FloatSide.NONE;
                return true;
            case 2:
                x[0] = FloatSide.RIGHT;
                return true;
        }

        return false;
    }
}
