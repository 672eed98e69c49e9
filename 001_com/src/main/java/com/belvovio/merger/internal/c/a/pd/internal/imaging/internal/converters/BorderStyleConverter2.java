/*
 * Converts border style values to and from ten style keywords. format and tryParse use two
 * different orders: format switches on the value's numeric code, while tryParse switches on the
 * keyword's position in an alphabetically sorted table and names each constant explicitly, so the
 * two numberings never have to agree.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.BorderStyleValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;

class BorderStyleConverter2 extends EnumConverter<BorderStyleValue> {
    /**
     * Kept in alphabetical order, which is not the order of the numeric codes in format; adding a
     * keyword here shifts the indexes of every later entry, so each tryParse case after it must be
     * renumbered.
     */
    private static final NameTable keywords = new NameTable(
            "dashed",
            "dotted",
            "double",
            "groove",
            "hidden",
            "inset",
            "none",
            "outset",
            "ridge",
            "solid");

    @Override
    public String format(BorderStyleValue value){
        // Codes run none 0, hidden 1, dotted 2, dashed 3, solid 4, double 5, groove 6, ridge 7,
        // inset 8, outset 9; anything else throws ArgumentException.
        switch (value.getValue())
        {
            case 0: return "none";
            case 1: return "hidden";
            case 2: return "dotted";
            case 3: return "dashed";
            case 4: return "solid";
            case 5: return "double";
            case 6: return "groove";
            case 7: return "ridge";
            case 8: return "inset";
            case 9: return "outset";

            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String text, BorderStyleValue[] result)
    {
        // Cases follow table positions, not format codes: for example "solid" is table index 9 and
        // yields SOLID here, while format returns "solid" for code 4. Unmatched text returns false
        // and leaves result[0] unchanged.
        switch (keywords.indexOf(StringHelper.normalize(text)))
        {
            case 0: result[0] = BorderStyleValue.DASHED; return true;
            case 1: result[0] = BorderStyleValue.DOTTED; return true;
            case 2: result[0] = BorderStyleValue.DOUBLE; return true;
            case 3: result[0] = BorderStyleValue.GROOVE; return true;
            case 4: result[0] = BorderStyleValue.HIDDEN; return true;
            case 5: result[0] = BorderStyleValue.INSET; return true;
            case 6: result[0] = BorderStyleValue.NONE; return true;
            case 7: result[0] = BorderStyleValue.OUTSET; return true;
            case 8: result[0] = BorderStyleValue.RIDGE; return true;
            case 9: result[0] = BorderStyleValue.SOLID; return true;

            default:
                return false;
        }
    }
}
