/*
 * Converts BackgroundRepeat values to and from keyword text. toText maps the numeric getValue()
 * code to a keyword. tryParse normalizes the name, takes its position in the names table and
 * stores the corresponding constant in value[0], returning true only when a case matched.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.styles.BackgroundRepeat;

class BackgroundRepeatConverter2 extends EnumConverter<BackgroundRepeat> {
    private final static EnumNameTable names = new EnumNameTable(
            "stretch",
            "repeat",
            "round",
            "space"

    );

    @Override
    public String toText(BackgroundRepeat value) {
        // Codes 0 to 3 map to stretch, repeat, round and space; any other code falls through to
        // the ArgumentException, and a null value fails at getValue() with NullPointerException.
        switch (value.getValue()) {
            case 0:
                return "stretch";
            case 1:
                return "repeat";
            case 2:
                return "round";
            case 3:
                return "space";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String name, BackgroundRepeat[] value) {
        // The index comes from the table order above, which matches toText's numbering, so
        // "repeat" is position 1 and yields REPEAT.
        switch (names.indexOf(StringFormatter.normalize(name))) {
            case 0:
                value[0] = BackgroundRepeat.STRETCH;
                return true;
            case 1:
                value[0] = BackgroundRepeat.REPEAT;
                return true;
            case 2:
                value[0] = BackgroundRepeat.ROUND;
                return true;
            case 3:
                value[0] = BackgroundRepeat.SPACE;
                return true;
        }
        return false;
    }
}
