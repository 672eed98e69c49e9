/*
 * Converts Clear values to and from the keywords left, right, both and none. toText maps the
 * numeric getValue() code to text. tryParse normalizes the input, finds its position in an
 * alphabetical names table and stores the matching constant in value[0].
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.styles.Clear;

class ClearConverter extends EnumConverter<Clear> {
    /**
     * The list is alphabetical: position 0 is "both", which toText prints for code 2, and "none"
     * is position 2 here but code 3 in toText.
     */
    private final static EnumNameTable names = new EnumNameTable(
            "both",
            "left",
            "none",
            "right"

    );

    @Override
    public String toText(Clear value) {
        switch (value.getValue()) {
            case 0:
                return "left";
            case 1:
                return "right";
            case 2:
                return "both";
            case 3:
                return "none";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String name, Clear[] value) {
        // Case 2 therefore stores NONE, not BOTH; these labels are tied to the table, not to the
        // getValue() codes.
        switch (names.indexOf(StringFormatter.normalize(name))) {
            case 0:
                value[0] = Clear.BOTH;
                return true;
            case 1:
                value[0] = Clear.LEFT;
                return true;
            case 2:
                value[0] = Clear.NONE;
                return true;
            case 3:
                value[0] = Clear.RIGHT;
                return true;
        }
        return false;
    }
}
