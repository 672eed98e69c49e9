/*
 * Converts border collapse values to and from the keywords collapse and separate. format turns the
 * value's numeric code into a keyword, and tryParse maps the normalized text's table index to a
 * constant placed in result[0].
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.CollapseValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;

class BorderCollapseConverter extends EnumConverter<CollapseValue> {
    /**
     * collapse sits at index 0 and separate at index 1, matching tryParse's cases.
     */
    private static final NameTable keywords = new NameTable(
            "collapse",
            "separate");

    @Override
    public String format(CollapseValue value){
        // Only codes 0 and 1 are accepted; anything else throws ArgumentException.
        switch (value.getValue())
        {
            case 0: return "collapse";
            case 1: return "separate";

            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String text, CollapseValue[] result)
    {
        // result is an output slot written only when a keyword matches; on false it is left as the
        // caller passed it.
        switch (keywords.indexOf(StringHelper.normalize(text)))
        {
            case 0: result[0] = CollapseValue.COLLAPSE; return true;
            case 1: result[0] = CollapseValue.SEPARATE; return true;

            default:
                return false;
        }
    }
}
