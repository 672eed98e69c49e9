/*
 * Converts clear keywords to ClearSide values and back; parsing goes by keyword-table index and
 * formatting goes by numeric value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p860.ClearSide;

class ClearSideConverter extends EnumConverter<ClearSide> {
    /**
     * The table is alphabetical, so its indices differ from the numeric values. "both" is index 0
     * here but formats from value 2, and "left" is index 1 here but formats from value 0.
     */
    private static final NameTable keywords = new NameTable("both", "left", "none", "right");

    @Override
    public String format(ClearSide value) {
        switch (value.getValue()) {
            case 0:
                return "left";
            case 1:
                return "right";
            case 2:
                return "both";
            case 3:
                return "none";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String value, ClearSide[] x) {
        // Each matched index writes one constant into x[0]. An unmatched index returns false and
        // leaves the slot as the caller allocated it.
        switch (ClearSideConverter.keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                x[0] = ClearSide.BOTH;
                return true;
            case 1:
                x[0] = ClearSide.LEFT;
                return true;
            case 2:
                x[0] = ClearSide.NONE;
                return true;
            case 3:
                x[0] = ClearSide.RIGHT;
                return true;
        }

        return false;
    }
}
