/*
 * Converts Visibility values to and from the keywords "open" and "closed". toText switches on the
 * getValue() code. tryParse switches on the normalized keyword's position in the names table and
 * stores the matching constant into value[0].
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.styles.Visibility;

class VisibilityConverter3 extends EnumConverter<Visibility> {
    /**
     * Position 0 is "open" and position 1 is "closed", the same numbering toText uses.
     */
    private final static EnumNameTable names = new EnumNameTable(
            "open",
            "closed"

    );

    @Override
    public String toText(Visibility value) {
        switch (value.getValue()) {
            case 0:
                return "open";
            case 1:
                return "closed";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String name, Visibility[] value) {
        switch (names.indexOf(StringFormatter.normalize(name))) {
            case 0:
                value[0] = Visibility.OPEN;
                return true;
            case 1:
                value[0] = Visibility.CLOSED;
                return true;
        }
        // Lookup results other than 0 or 1 return false and leave value[0] as the caller set it.
        return false;
    }
}
