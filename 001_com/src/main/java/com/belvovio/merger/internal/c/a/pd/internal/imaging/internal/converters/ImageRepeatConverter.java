/*
 * Converts image repeat values to and from the keywords stretch, repeat, round and space. format
 * maps the value's numeric code to a keyword, and tryParse normalizes the text, finds its index in
 * the keyword table and stores the matching constant in the caller's one-slot array.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.RepeatValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;

class ImageRepeatConverter extends EnumConverter<RepeatValue> {
    /**
     * Table order matches format's codes here, so stretch is index 0 and code 0, through space at
     * 3.
     */
    private static final NameTable keywords = new NameTable(
            "stretch",
            "repeat",
            "round",
            "space");

    @Override
    public String format(RepeatValue value){
        // Only codes 0 to 3 have keywords; any other throws ArgumentException.
        switch (value.getValue())
        {
            case 0: return "stretch";
            case 1: return "repeat";
            case 2: return "round";
            case 3: return "space";

            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String text, RepeatValue[] result)
    {
        // result[0] is written only for indexes 0 to 3; every other index returns false and leaves
        // it unchanged.
        switch (keywords.indexOf(StringHelper.normalize(text)))
        {
            case 0: result[0] = RepeatValue.STRETCH; return true;
            case 1: result[0] = RepeatValue.REPEAT; return true;
            case 2: result[0] = RepeatValue.ROUND; return true;
            case 3: result[0] = RepeatValue.SPACE; return true;

            default:
                return false;
        }
    }
}
