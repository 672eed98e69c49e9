/*
 * Converts show target constants to keyword text and back using five keywords; toText switches on
 * the numeric value and tryParse switches on the normalized string's position in the table.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.html.engine.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.html.engine.internal.css.ShowTarget;
import com.belvovio.merger.internal.vendor.html.engine.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.html.engine.internal.util.EnumNameTable;

class ShowTargetConverter extends EnumConverter<ShowTarget> {
    /**
     * Positions 0 to 4 here must line up with the tryParse cases: "new" at 3 maps to NEW.
     */
    private final static EnumNameTable keywords = new EnumNameTable("current", "root", "parent", "new", "modal");

    @Override
    public String toText(ShowTarget value) {
        // Values above 4 or below 0 have no keyword and throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "current";
            case 1:
                return "root";
            case 2:
                return "parent";
            case 3:
                return "new";
            case 4:
                return "modal";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, ShowTarget[] v) {
        String temp;
        temp = StringFormatter.normalize(value);
        // Any position other than 0 to 4 skips every case, leaves v[0] untouched and returns
        // false.
        switch (keywords.indexOf(temp)) {
            case 0:
                v[0] = ShowTarget.CURRENT;
                return true;
            case 1:
                v[0] = ShowTarget.ROOT;
                return true;
            case 2:
                v[0] = ShowTarget.PARENT;
                return true;
            case 3:
                v[0] = ShowTarget.NEW;
                return true;
            case 4:
                v[0] = ShowTarget.MODAL;
                return true;
        }
        return false;
    }
}
