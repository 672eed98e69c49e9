/*
 * Converts BorderWidth values to and from the keywords thin, medium and thick. toText maps the
 * getValue() code to a keyword. tryParse maps the normalized keyword's position in the names table
 * to a constant and writes it into value[0].
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.styles.BorderWidth;

class BorderWidthConverter extends EnumConverter<BorderWidth> {
    /**
     * The list is alphabetical, so positions differ from toText's codes: "thin" is position 2 here
     * but code 0 in toText, and "medium" is position 0 here but code 1.
     */
    private final static EnumNameTable names = new EnumNameTable(
            "medium",
            "thick",
            "thin"

    );

    @Override
    public String toText(BorderWidth value) {
        switch (value.getValue()) {
            case 0:
                return "thin";
            case 1:
                return "medium";
            case 2:
                return "thick";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String name, BorderWidth[] value) {
        // These case labels follow the table order above, not the getValue() codes; an unmatched
        // name falls through to return false.
        switch (names.indexOf(StringFormatter.normalize(name))) {
            case 0:
                value[0] = BorderWidth.MEDIUM;
                return true;
            case 1:
                value[0] = BorderWidth.THICK;
                return true;
            case 2:
                value[0] = BorderWidth.THIN;
                return true;
        }
        return false;
    }
}
