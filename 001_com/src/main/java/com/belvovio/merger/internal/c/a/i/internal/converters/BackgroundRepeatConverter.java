/*
 * Converts background repeat constants to keyword text and back: toText switches on the constant's
 * numeric value, while tryParse normalizes the input, finds its position in the keyword table and
 * maps that position to a constant.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.html.engine.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.html.engine.internal.css.BackgroundRepeat;
import com.belvovio.merger.internal.vendor.html.engine.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.html.engine.internal.util.EnumNameTable;

class BackgroundRepeatConverter extends EnumConverter<BackgroundRepeat> {
    /**
     * The tryParse switch relies on this order, so moving a keyword changes which constant it
     * parses to.
     */
    private final static EnumNameTable keywords = new EnumNameTable("repeat", "repeat-x", "repeat-y", "no-repeat");

    @Override
    public String toText(BackgroundRepeat value) {
        // Values outside 0 to 3 throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "repeat-x";
            case 1:
                return "repeat-y";
            case 2:
                return "repeat";
            case 3:
                return "no-repeat";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, BackgroundRepeat[] v) {
        String temp;
        temp = StringFormatter.normalize(value);
        // Unmatched text falls through to false and leaves v[0] unchanged; "repeat-y" sits at
        // position 2 and yields REPEAT_Y.
        switch (keywords.indexOf(temp)) {
            case 0:
                v[0] = BackgroundRepeat.REPEAT;
                return true;
            case 1:
                v[0] = BackgroundRepeat.REPEAT_X;
                return true;
            case 2:
                v[0] = BackgroundRepeat.REPEAT_Y;
                return true;
            case 3:
                v[0] = BackgroundRepeat.NO_REPEAT;
                return true;
        }
        return false;
    }
}
