/*
 * Converts pan values to and from eleven keywords running from left-side across to right-side,
 * plus leftwards and rightwards. format switches on the value's numeric code and tryParse on the
 * normalized text's position in the keyword table; both use the same order, so one keyword has the
 * same number in either method. The parsed constant goes into the caller's one-slot array.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.PanValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;

class PanConverter extends EnumConverter<PanValue> {
    /**
     * Order matters: indexes 0 to 8 step from left-side through center at 4 to right-side, then
     * leftwards is 9 and rightwards 10, and tryParse's cases rely on exactly these positions.
     */
    private static final NameTable keywords = new NameTable(
            "left-side",
            "far-left",
            "left",
            "center-left",
            "center",
            "center-right",
            "right",
            "far-right",
            "right-side",
            "leftwards",
            "rightwards");

    @Override
    public String format(PanValue value){
        // Codes 0 to 10 match the table positions above; for example code 4 yields "center". Any
        // other code throws ArgumentException.
        switch (value.getValue())
        {
            case 0: return "left-side";
            case 1: return "far-left";
            case 2: return "left";
            case 3: return "center-left";
            case 4: return "center";
            case 5: return "center-right";
            case 6: return "right";
            case 7: return "far-right";
            case 8: return "right-side";
            case 9: return "leftwards";
            case 10: return "rightwards";

            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String text, PanValue[] result)
    {
        // For example "center" is found at index 4 and sets CENTER; an index outside 0 to 10
        // returns false with result[0] unchanged, and result must have at least one slot.
        switch (keywords.indexOf(StringHelper.normalize(text)))
        {
            case 0: result[0] = PanValue.LEFT_SIDE; return true;
            case 1: result[0] = PanValue.FAR_LEFT; return true;
            case 2: result[0] = PanValue.LEFT; return true;
            case 3: result[0] = PanValue.CENTER_LEFT; return true;
            case 4: result[0] = PanValue.CENTER; return true;
            case 5: result[0] = PanValue.CENTER_RIGHT; return true;
            case 6: result[0] = PanValue.RIGHT; return true;
            case 7: result[0] = PanValue.FAR_RIGHT; return true;
            case 8: result[0] = PanValue.RIGHT_SIDE; return true;
            case 9: result[0] = PanValue.LEFTWARDS; return true;
            case 10: result[0] = PanValue.RIGHTWARDS; return true;

            default:
                return false;
        }
    }
}
