/*
 * Converts UserSelect values to and from the keywords "none" and "all". toText switches on the
 * getValue() code. tryParse switches on the normalized keyword's position in the names table and
 * writes the constant into value[0].
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.styles.UserSelect;

class UserSelectConverter extends EnumConverter<UserSelect> {
    /**
     * Position 0 is "none" and position 1 is "all", matching toText's codes.
     */
    private final static EnumNameTable names = new EnumNameTable(
            "none",
            "all"

    );

    @Override
    public String toText(UserSelect value) {
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "all";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String name, UserSelect[] value) {
        switch (names.indexOf(StringFormatter.normalize(name))) {
            case 0:
                value[0] = UserSelect.NONE;
                return true;
            case 1:
                value[0] = UserSelect.ALL;
                return true;
        }
        // Lookup results other than 0 or 1 return false and leave value[0] as the caller set it.
        return false;
    }
}
