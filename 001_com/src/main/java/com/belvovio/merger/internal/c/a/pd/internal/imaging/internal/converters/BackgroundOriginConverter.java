/*
 * Converts background origin values to and from the keywords content-box, padding-box and
 * border-box. format maps the value's numeric code to a keyword, and tryParse maps the normalized
 * text's table index to a constant written into result[0].
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.OriginValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;

class BackgroundOriginConverter extends EnumConverter<OriginValue> {
    /**
     * Unlike the clip table, content-box comes first here, and tryParse's cases follow this order,
     * not the clip one.
     */
    private static final NameTable keywords = new NameTable(
            "content-box",
            "padding-box",
            "border-box");

    @Override
    public String format(OriginValue value){
        // Codes outside 0 to 2 throw ArgumentException instead of returning a keyword.
        switch (value.getValue())
        {
            case 0: return "content-box";
            case 1: return "padding-box";
            case 2: return "border-box";

            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String text, OriginValue[] result)
    {
        // The array argument carries the output; it is written only on a match, and false means
        // result[0] keeps its prior content.
        switch (keywords.indexOf(StringHelper.normalize(text)))
        {
            case 0: result[0] = OriginValue.CONTENT_BOX; return true;
            case 1: result[0] = OriginValue.PADDING_BOX; return true;
            case 2: result[0] = OriginValue.BORDER_BOX; return true;

            default:
                return false;
        }
    }
}
