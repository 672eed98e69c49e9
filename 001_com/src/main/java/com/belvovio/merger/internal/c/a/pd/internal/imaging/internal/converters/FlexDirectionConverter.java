/*
 * Converts flex-direction keywords to FlexDirection values and back for the EnumConverter base.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p860.FlexDirection;

class FlexDirectionConverter extends EnumConverter<FlexDirection> {
    /**
     * Table indices match the numeric values that format switches on. For example, "column" is
     * index 2 in both directions: tryParse yields FlexDirection.COLUMN, and value 2 formats as
     * "column".
     */
    private static final NameTable keywords = new NameTable("row", "row-reverse", "column", "column-reverse");

    @Override
    public String format(FlexDirection value) {
        // Numbers outside 0 to 3 throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "row";
            case 1:
                return "row-reverse";
            case 2:
                return "column";
            case 3:
                return "column-reverse";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String value, FlexDirection[] x) {
        // Text that normalizes to none of the four keywords returns false and leaves x[0] unset;
        // parse then reports it as an ArgumentException.
        switch (FlexDirectionConverter.keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                x[0] = FlexDirection.ROW;
                return true;
            case 1:
                x[0] = FlexDirection.ROW_REVERSE;
                return true;
            case 2:
                x[0] = FlexDirection.COLUMN;
                return true;
            case 3:
                x[0] = FlexDirection.COLUMN_REVERSE;
                return true;
        }

        return false;
    }
}
