/*
 * Converts border width values to and from the keywords thin, medium and thick. format maps the
 * numeric code to a keyword, while tryParse uses the keyword's index in an alphabetically sorted
 * table, so the two methods number the keywords differently and each case names its constant
 * directly.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.BorderWidthValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;

class BorderWidthConverter extends EnumConverter<BorderWidthValue> {
    /**
     * Alphabetical order gives medium 0, thick 1, thin 2, which differs from format's thin 0,
     * medium 1, thick 2.
     */
    private static final NameTable keywords = new NameTable(
            "medium",
            "thick",
            "thin");

    @Override
    public String format(BorderWidthValue value){
        // Codes outside 0 to 2 throw ArgumentException.
        switch (value.getValue())
        {
            case 0: return "thin";
            case 1: return "medium";
            case 2: return "thick";

            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String text, BorderWidthValue[] result)
    {
        // For example "thin" is table index 2 and yields THIN, although format writes "thin" for
        // code 0; any other index returns false without writing result.
        switch (keywords.indexOf(StringHelper.normalize(text)))
        {
            case 0: result[0] = BorderWidthValue.MEDIUM; return true;
            case 1: result[0] = BorderWidthValue.THICK; return true;
            case 2: result[0] = BorderWidthValue.THIN; return true;

            default:
                return false;
        }
    }
}
