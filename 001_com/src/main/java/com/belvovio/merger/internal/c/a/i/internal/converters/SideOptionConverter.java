/*
 * Converts side option constants to keyword text and back; the array passed to tryParse acts as an
 * out parameter that is filled only on a successful match.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.html.engine.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.html.engine.internal.css.SideOption;
import com.belvovio.merger.internal.vendor.html.engine.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.html.engine.internal.util.EnumNameTable;

class SideOptionConverter extends EnumConverter<SideOption> {
    /**
     * The tryParse switch reads positions from this table, so entry order decides the parsed
     * constant.
     */
    private final static EnumNameTable keywords = new EnumNameTable("auto", "start", "end", "none");

    @Override
    public String toText(SideOption value) {
        // Value 3 returns "none"; any value without a case throws ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "start";
            case 2:
                return "end";
            case 3:
                return "none";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, SideOption[] v) {
        String temp;
        temp = StringFormatter.normalize(value);
        // For example "end" is found at position 2 and stores END; text not in the table returns
        // false.
        switch (keywords.indexOf(temp)) {
            case 0:
                v[0] = SideOption.AUTO;
                return true;
            case 1:
                v[0] = SideOption.START;
                return true;
            case 2:
                v[0] = SideOption.END;
                return true;
            case 3:
                v[0] = SideOption.NONE;
                return true;
        }
        return false;
    }
}
