/*
 * Converts open target constants to keyword text and back, using a three-entry keyword table whose
 * order the parse switch depends on.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.html.engine.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.html.engine.internal.css.OpenTarget;
import com.belvovio.merger.internal.vendor.html.engine.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.html.engine.internal.util.EnumNameTable;

class OpenTargetConverter extends EnumConverter<OpenTarget> {
    private final static EnumNameTable keywords = new EnumNameTable("window", "tab", "none");

    @Override
    public String toText(OpenTarget value) {
        // Maps numeric values 0, 1 and 2 to their keywords; any other value throws
        // ArgumentException, and a null argument fails when getValue is called.
        switch (value.getValue()) {
            case 0:
                return "window";
            case 1:
                return "tab";
            case 2:
                return "none";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, OpenTarget[] v) {
        String temp;
        temp = StringFormatter.normalize(value);
        // Only positions 0 to 2 store into v[0] and return true; for example "tab" is position 1
        // and gives TAB, while unmatched text returns false.
        switch (keywords.indexOf(temp)) {
            case 0:
                v[0] = OpenTarget.WINDOW;
                return true;
            case 1:
                v[0] = OpenTarget.TAB;
                return true;
            case 2:
                v[0] = OpenTarget.NONE;
                return true;
        }
        return false;
    }
}
