/*
 * Converts position values to and from the keywords left, right, top, bottom and center. format
 * maps the value's numeric code to a keyword, while tryParse uses the keyword's index in an
 * alphabetically sorted table; the two numberings differ, so each tryParse case names its constant
 * directly.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.PositionValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;

class PositionConverter extends EnumConverter<PositionValue> {
    /**
     * Alphabetical order gives bottom 0, center 1, left 2, right 3, top 4, unlike format's left 0,
     * right 1, top 2, bottom 3, center 4.
     */
    private static final NameTable keywords = new NameTable(
            "bottom",
            "center",
            "left",
            "right",
            "top");

    @Override
    public String format(PositionValue value){
        // Any code outside 0 to 4 throws ArgumentException.
        switch (value.getValue())
        {
            case 0: return "left";
            case 1: return "right";
            case 2: return "top";
            case 3: return "bottom";
            case 4: return "center";

            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String text, PositionValue[] result)
    {
        // For example "left" is table index 2 and sets LEFT, while format writes "left" for code
        // 0; unmatched text returns false without writing result.
        switch (keywords.indexOf(StringHelper.normalize(text)))
        {
            case 0: result[0] = PositionValue.BOTTOM; return true;
            case 1: result[0] = PositionValue.CENTER; return true;
            case 2: result[0] = PositionValue.LEFT; return true;
            case 3: result[0] = PositionValue.RIGHT; return true;
            case 4: result[0] = PositionValue.TOP; return true;

            default:
                return false;
        }
    }
}
