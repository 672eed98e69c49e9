/*
 * Converts speak numeral constants to keyword text and back with a two-entry keyword table.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.html.engine.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.html.engine.internal.css.SpeakNumeral;
import com.belvovio.merger.internal.vendor.html.engine.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.html.engine.internal.util.EnumNameTable;

class SpeakNumeralConverter extends EnumConverter<SpeakNumeral> {
    /**
     * tryParse uses positions in this table: "continuous" is 0 and "digits" is 1.
     */
    private final static EnumNameTable keywords = new EnumNameTable("continuous", "digits");

    @Override
    public String toText(SpeakNumeral value) {
        // Switches on the constant's numeric value, returning "digits" for 0 and "continuous" for
        // 1; other values throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "digits";
            case 1:
                return "continuous";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, SpeakNumeral[] v) {
        String temp;
        temp = StringFormatter.normalize(value);
        // Only positions 0 and 1 write v[0] and return true; any other text returns false.
        switch (keywords.indexOf(temp)) {
            case 0:
                v[0] = SpeakNumeral.CONTINUOUS;
                return true;
            case 1:
                v[0] = SpeakNumeral.DIGITS;
                return true;
        }
        return false;
    }
}
