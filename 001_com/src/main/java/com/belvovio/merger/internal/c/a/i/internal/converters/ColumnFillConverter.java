/*
 * Converts ColumnFill values to and from "balance" and "auto". toText switches on getValue().
 * tryParse switches on the normalized keyword's index in the names table and writes the matching
 * constant into the caller's array.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.styles.ColumnFill;

class ColumnFillConverter extends EnumConverter<ColumnFill> {
    /**
     * A position here equals toText's code: balance is 0 and auto is 1, so both switches share one
     * numbering.
     */
    private final static EnumNameTable names = new EnumNameTable(
            "balance",
            "auto"

    );

    @Override
    public String toText(ColumnFill value) {
        switch (value.getValue()) {
            case 0:
                return "balance";
            case 1:
                return "auto";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String name, ColumnFill[] value) {
        switch (names.indexOf(StringFormatter.normalize(name))) {
            case 0:
                value[0] = ColumnFill.BALANCE;
                return true;
            case 1:
                value[0] = ColumnFill.AUTO;
                return true;
        }
        // Reached for any name not in the table; value[0] is left unchanged.
        return false;
    }
}
