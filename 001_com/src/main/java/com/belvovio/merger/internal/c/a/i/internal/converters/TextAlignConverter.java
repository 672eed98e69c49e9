/*
 * Converts text alignment constants to keyword text and back across seven keywords; toText
 * switches on the constant's numeric value, while tryParse normalizes the input through
 * StringFormatter, finds its position in the keyword table and stores the matching constant in the
 * first slot of the caller's array.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.html.engine.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.html.engine.internal.css.TextAlign;
import com.belvovio.merger.internal.vendor.html.engine.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.html.engine.internal.util.EnumNameTable;

class TextAlignConverter extends EnumConverter<TextAlign> {
    /**
     * The seven entries sit at positions 0 to 6 that tryParse switches on; "distribute-space" at 5
     * maps to DISTRIBUTE_SPACE.
     */
    private final static EnumNameTable keywords = new EnumNameTable("auto", "left", "center", "right", "distribute-letter", "distribute-space", "line-edge");

    @Override
    public String toText(TextAlign value) {
        // Values outside 0 to 6 throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "left";
            case 2:
                return "center";
            case 3:
                return "right";
            case 4:
                return "distribute-letter";
            case 5:
                return "distribute-space";
            case 6:
                return "line-edge";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, TextAlign[] v) {
        String temp;
        temp = StringFormatter.normalize(value);
        // Positions outside 0 to 6, as for unmatched text, fall through to false and leave v[0]
        // unchanged.
        switch (keywords.indexOf(temp)) {
            case 0:
                v[0] = TextAlign.AUTO;
                return true;
            case 1:
                v[0] = TextAlign.LEFT;
                return true;
            case 2:
                v[0] = TextAlign.CENTER;
                return true;
            case 3:
                v[0] = TextAlign.RIGHT;
                return true;
            case 4:
                v[0] = TextAlign.DISTRIBUTE_LETTER;
                return true;
            case 5:
                v[0] = TextAlign.DISTRIBUTE_SPACE;
                return true;
            case 6:
                v[0] = TextAlign.LINE_EDGE;
                return true;
        }
        return false;
    }
}
