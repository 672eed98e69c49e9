/*
 * Converts BackgroundOrigin values to and from keyword text. toText switches on getValue().
 * tryParse looks the normalized keyword up in the names table and writes the matching constant
 * into value[0], which the caller supplies as a one-element array.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.styles.BackgroundOrigin;

class BackgroundOriginConverter extends EnumConverter<BackgroundOrigin> {
    /**
     * The list has the same order as toText's codes, content-box first, so here a table position
     * and a getValue() code name the same keyword.
     */
    private final static EnumNameTable names = new EnumNameTable(
            "content-box",
            "padding-box",
            "border-box"

    );

    @Override
    public String toText(BackgroundOrigin value) {
        switch (value.getValue()) {
            case 0:
                return "content-box";
            case 1:
                return "padding-box";
            case 2:
                return "border-box";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String name, BackgroundOrigin[] value) {
        switch (names.indexOf(StringFormatter.normalize(name))) {
            case 0:
                value[0] = BackgroundOrigin.CONTENT_BOX;
                return true;
            case 1:
                value[0] = BackgroundOrigin.PADDING_BOX;
                return true;
            case 2:
                value[0] = BackgroundOrigin.BORDER_BOX;
                return true;
        }
        // Any lookup result outside 0 to 2 ends here without writing value[0], so callers must
        // check the returned flag.
        return false;
    }
}
