/*
 * Converts the keywords "none" and "all" to NoneOrAll values and back for the EnumConverter base.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p860.NoneOrAll;

class NoneOrAllConverter extends EnumConverter<NoneOrAll> {
    /**
     * Index matches numeric value: "none" is 0 and "all" is 1 in both directions.
     */
    private static final NameTable keywords = new NameTable("none", "all");

    @Override
    public String format(NoneOrAll value) {
        // Any other numeric value throws ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "all";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String value, NoneOrAll[] x) {
        // Text that normalizes to neither keyword returns false and leaves x[0] unset.
        switch (NoneOrAllConverter.keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                x[0] = NoneOrAll.NONE;
                return true;
            case 1:
                x[0] = NoneOrAll.ALL;
                return true;
        }
        return false;
    }
}
