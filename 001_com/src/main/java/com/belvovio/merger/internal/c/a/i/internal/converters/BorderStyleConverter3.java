/*
 * Converts BorderStyle3 values to and from their ten keywords. toText works from the numeric
 * getValue() code, while tryParse works from the normalized keyword's position in an
 * alphabetically sorted names table. Because of that, the two methods use different numberings,
 * and each switch has to be maintained against its own source.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.styles.BorderStyle3;

class BorderStyleConverter3 extends EnumConverter<BorderStyle3> {
    /**
     * Sorted alphabetically, not in getValue() order: "dashed" sits at position 0 here while
     * toText emits it for code 3, so the case labels in tryParse refer to this list only.
     */
    private final static EnumNameTable names = new EnumNameTable(
            "dashed",
            "dotted",
            "double",
            "groove",
            "hidden",
            "inset",
            "none",
            "outset",
            "ridge",
            "solid"

    );

    @Override
    public String toText(BorderStyle3 value) {
        // Codes run 0 to 9, from none through outset; anything else throws ArgumentException, and
        // a null value throws NullPointerException at getValue().
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "hidden";
            case 2:
                return "dotted";
            case 3:
                return "dashed";
            case 4:
                return "solid";
            case 5:
                return "double";
            case 6:
                return "groove";
            case 7:
                return "ridge";
            case 8:
                return "inset";
            case 9:
                return "outset";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String name, BorderStyle3[] value) {
        // Worked case: "inset" is at table position 5, so it lands on case 5 and stores INSET,
        // even though toText prints "inset" for code 8.
        switch (names.indexOf(StringFormatter.normalize(name))) {
            case 0:
                value[0] = BorderStyle3.DASHED;
                return true;
            case 1:
                value[0] = BorderStyle3.DOTTED;
                return true;
            case 2:
                value[0] = BorderStyle3.DOUBLE;
                return true;
            case 3:
                value[0] = BorderStyle3.GROOVE;
                return true;
            case 4:
                value[0] = BorderStyle3.HIDDEN;
                return true;
            case 5:
                value[0] = BorderStyle3.INSET;
                return true;
            case 6:
                value[0] = BorderStyle3.NONE;
                return true;
            case 7:
                value[0] = BorderStyle3.OUTSET;
                return true;
            case 8:
                value[0] = BorderStyle3.RIDGE;
                return true;
            case 9:
                value[0] = BorderStyle3.SOLID;
                return true;
        }
        return false;
    }
}
