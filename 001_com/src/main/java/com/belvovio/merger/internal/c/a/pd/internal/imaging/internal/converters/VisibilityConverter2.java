/*
 * Converts visibility values to and from the keywords visible and hidden. format maps the value's
 * numeric code to a keyword, and tryParse maps the normalized text's table index to a constant
 * written into result[0].
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.VisibilityValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;

class VisibilityConverter2 extends EnumConverter<VisibilityValue> {
    /**
     * visible is index 0 and hidden index 1, matching the codes format accepts.
     */
    private static final NameTable keywords = new NameTable(
            "visible",
            "hidden");

    @Override
    public String format(VisibilityValue value){
        // Codes other than 0 and 1 throw ArgumentException.
        switch (value.getValue())
        {
            case 0: return "visible";
            case 1: return "hidden";

            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String text, VisibilityValue[] result)
    {
        // result is an output slot set only on a match; on false the caller's element keeps its
        // prior value.
        switch (keywords.indexOf(StringHelper.normalize(text)))
        {
            case 0: result[0] = VisibilityValue.VISIBLE; return true;
            case 1: result[0] = VisibilityValue.HIDDEN; return true;

            default:
                return false;
        }
    }
}
