/*
 * Converts CaptionSide values to and from "top" and "bottom". toText switches on the getValue()
 * code. tryParse switches on the normalized keyword's position in the names table and writes the
 * constant into value[0].
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.styles.CaptionSide;

class CaptionSideConverter extends EnumConverter<CaptionSide> {
    /**
     * Alphabetical order puts "bottom" at position 0, the reverse of toText, where code 0 prints
     * "top"; each switch follows its own numbering.
     */
    private final static EnumNameTable names = new EnumNameTable(
            "bottom",
            "top"

    );

    @Override
    public String toText(CaptionSide value) {
        switch (value.getValue()) {
            case 0:
                return "top";
            case 1:
                return "bottom";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String name, CaptionSide[] value) {
        switch (names.indexOf(StringFormatter.normalize(name))) {
            case 0:
                value[0] = CaptionSide.BOTTOM;
                return true;
            case 1:
                value[0] = CaptionSide.TOP;
                return true;
        }
        return false;
    }
}
