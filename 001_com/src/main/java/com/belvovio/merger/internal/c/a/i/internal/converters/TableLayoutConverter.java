/*
 * Converts table layout constants to keyword text and back using two keywords.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.html.engine.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.html.engine.internal.css.TableLayout;
import com.belvovio.merger.internal.vendor.html.engine.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.html.engine.internal.util.EnumNameTable;

class TableLayoutConverter extends EnumConverter<TableLayout> {
    /**
     * tryParse depends on these positions: "auto" is 0 and "fixed" is 1.
     */
    private final static EnumNameTable keywords = new EnumNameTable("auto", "fixed");

    @Override
    public String toText(TableLayout value) {
        // Switches on the numeric value: 0 returns "fixed", 1 returns "auto", and anything else
        // throws ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "fixed";
            case 1:
                return "auto";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, TableLayout[] v) {
        String temp;
        temp = StringFormatter.normalize(value);
        // Only positions 0 and 1 store a constant in v[0] and return true; other text returns
        // false.
        switch (keywords.indexOf(temp)) {
            case 0:
                v[0] = TableLayout.AUTO;
                return true;
            case 1:
                v[0] = TableLayout.FIXED;
                return true;
        }
        return false;
    }
}
