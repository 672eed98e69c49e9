/*
 * Converts open/closed values to and from the keywords open and closed. format turns the value's
 * numeric code into a keyword, and tryParse maps the normalized text's table index to a constant
 * stored in result[0].
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.OpenCloseValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;

class OpenCloseConverter extends EnumConverter<OpenCloseValue> {
    /**
     * open is index 0 and closed index 1, the same numbering format uses.
     */
    private static final NameTable keywords = new NameTable(
            "open",
            "closed");

    @Override
    public String format(OpenCloseValue value){
        // Codes other than 0 and 1 throw ArgumentException.
        switch (value.getValue())
        {
            case 0: return "open";
            case 1: return "closed";

            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String text, OpenCloseValue[] result)
    {
        // The output goes through the array argument and is set only on a match; false leaves
        // result[0] as it was.
        switch (keywords.indexOf(StringHelper.normalize(text)))
        {
            case 0: result[0] = OpenCloseValue.OPEN; return true;
            case 1: result[0] = OpenCloseValue.CLOSED; return true;

            default:
                return false;
        }
    }
}
