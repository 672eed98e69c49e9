/*
 * Converts strength level constants to keyword text and back: toText switches on the constant's
 * numeric value, and tryParse normalizes the text and maps its keyword-table position to a
 * constant.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.html.engine.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.html.engine.internal.css.StrengthLevel;
import com.belvovio.merger.internal.vendor.html.engine.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.html.engine.internal.util.EnumNameTable;

class StrengthLevelConverter extends EnumConverter<StrengthLevel> {
    /**
     * These five entries run from "x-weak" to "x-strong", and tryParse relies on that order
     * through its position cases.
     */
    private final static EnumNameTable keywords = new EnumNameTable("x-weak", "weak", "medium", "strong", "x-strong");

    @Override
    public String toText(StrengthLevel value) {
        // Values 0 to 4 give "x-weak" through "x-strong"; others throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "x-weak";
            case 1:
                return "weak";
            case 2:
                return "medium";
            case 3:
                return "strong";
            case 4:
                return "x-strong";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, StrengthLevel[] v) {
        String temp;
        temp = StringFormatter.normalize(value);
        // "strong" is found at position 3 and stores STRONG; text not in the table returns false
        // and v[0] is left as it was.
        switch (keywords.indexOf(temp)) {
            case 0:
                v[0] = StrengthLevel.X_WEAK;
                return true;
            case 1:
                v[0] = StrengthLevel.WEAK;
                return true;
            case 2:
                v[0] = StrengthLevel.MEDIUM;
                return true;
            case 3:
                v[0] = StrengthLevel.STRONG;
                return true;
            case 4:
                v[0] = StrengthLevel.X_STRONG;
                return true;
        }
        return false;
    }
}
