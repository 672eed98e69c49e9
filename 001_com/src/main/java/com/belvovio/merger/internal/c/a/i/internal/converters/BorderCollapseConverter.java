/*
 * Converts BorderCollapse values to and from the keywords "collapse" and "separate". toText
 * switches on the numeric getValue() code. tryParse switches on the normalized keyword's position
 * in the names table, whose order matches those codes.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.styles.BorderCollapse;

class BorderCollapseConverter extends EnumConverter<BorderCollapse> {
    private final static EnumNameTable names = new EnumNameTable(
            "collapse",
            "separate"

    );

    @Override
    public String toText(BorderCollapse value) {
        switch (value.getValue()) {
            case 0:
                return "collapse";
            case 1:
                return "separate";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String name, BorderCollapse[] value) {
        // An unknown keyword returns false without writing value[0], so the array keeps whatever
        // the caller put there.
        switch (names.indexOf(StringFormatter.normalize(name))) {
            case 0:
                value[0] = BorderCollapse.COLLAPSE;
                return true;
            case 1:
                value[0] = BorderCollapse.SEPARATE;
                return true;
        }
        return false;
    }
}
