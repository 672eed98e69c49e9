/*
 * Converts four object-fit keywords to ObjectFit values and back for the EnumConverter base.
 * Parsing goes by table index and formatting goes by numeric value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p860.ObjectFit;

class ObjectFitConverter extends EnumConverter<ObjectFit> {
    /**
     * The four keywords sit in the same order as the numeric values: "meet" is index 2 and formats
     * from value 2. Entries must be added to the table and to both switches together.
     */
    private static final NameTable keywords = new NameTable(
            "fill",
            "hidden",
            "meet",
            "slice");

    @Override
    public String format(ObjectFit value) {
        // A value outside 0 to 3 throws ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "fill";
            case 1:
                return "hidden";
            case 2:
                return "meet";
            case 3:
                return "slice";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String value, ObjectFit[] x) {
        // Unmatched text returns false, which the base parse turns into an ArgumentException.
        switch (ObjectFitConverter.keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                x[0] = ObjectFit.FILL;
                return true;
            case 1:
                x[0] = ObjectFit.HIDDEN;
                return true;
            case 2:
                x[0] = ObjectFit.MEET;
                return true;
            case 3:
                x[0] = ObjectFit.SLICE;
                return true;
        }

        return false;
    }
}
