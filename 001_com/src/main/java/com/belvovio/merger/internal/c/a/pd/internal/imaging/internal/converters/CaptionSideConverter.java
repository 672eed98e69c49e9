/*
 * Maps caption-side keywords to CaptionSide values and back for the EnumConverter base.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p860.CaptionSide;

class CaptionSideConverter extends EnumConverter<CaptionSide> {
    /**
     * Table order is not the numeric order that format uses: "bottom" is index 0 here, while
     * format emits "bottom" for value 1. The two switches are kept in step by hand, not by index.
     */
    private static final NameTable keywords = new NameTable("bottom", "top");

    @Override
    public String format(CaptionSide value) {
        switch (value.getValue()) {
            case 0:
                return "top";
            case 1:
                return "bottom";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String value, CaptionSide[] x) {
        // Only indices 0 and 1 succeed; any other result returns false.
        switch (CaptionSideConverter.keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                x[0] = CaptionSide.BOTTOM;
                return true;
            case 1:
                x[0] = CaptionSide.TOP;
                return true;
        }
        return false;
    }
}
