/*
 * Converts vertical baseline values to and from the keywords baseline, sub and super. format
 * switches on the value's numeric code, and tryParse normalizes the text, finds its index in the
 * keyword table and writes the matching constant into the caller's array.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.BaselineValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;

class BaselineConverter extends EnumConverter<BaselineValue> {
    /**
     * Entry order sets the indexes matched in tryParse: baseline is 0, sub 1, super 2.
     */
    private static final NameTable keywords = new NameTable(
            "baseline",
            "sub",
            "super");

    @Override
    public String format(BaselineValue value){
        // Any code other than 0, 1 or 2 throws ArgumentException.
        switch (value.getValue())
        {
            case 0: return "baseline";
            case 1: return "sub";
            case 2: return "super";

            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String text, BaselineValue[] result)
    {
        // Success sets result[0] and returns true; any other index returns false without touching
        // result, which must have at least one slot.
        switch (keywords.indexOf(StringHelper.normalize(text)))
        {
            case 0: result[0] = BaselineValue.BASELINE; return true;
            case 1: result[0] = BaselineValue.SUB; return true;
            case 2: result[0] = BaselineValue.SUPER; return true;

            default:
                return false;
        }
    }
}
