/*
 * Converts TrimMode values to their names and back. format maps the integer code from getValue()
 * to a string. tryParse normalizes the text with StringHelper, finds it in the static names table
 * and converts the position into a constant. The table order matches the order of format's cases.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.TrimMode;

class TrimModeConverter extends EnumConverter<TrimMode> {
    // tryParse switches on the index of a name in this table
    private static final NameTable names = new NameTable("none", "objects", "spaces", "ink", "edges");

    @Override
    public String format(TrimMode value) {
        // Codes 0 to 4 each return one name. Anything else falls through to the exception.
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "objects";
            case 2:
                return "spaces";
            case 3:
                return "ink";
            case 4:
                return "edges";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, TrimMode[] result) {
        // Text that normalizes to "ink" is at index 3, so result[0] becomes INK and true is
        // returned. result must hold at least one element.
        switch (names.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = TrimMode.NONE;
                return true;
            case 1:
                result[0] = TrimMode.OBJECTS;
                return true;
            case 2:
                result[0] = TrimMode.SPACES;
                return true;
            case 3:
                result[0] = TrimMode.INK;
                return true;
            case 4:
                result[0] = TrimMode.EDGES;
                return true;
        }
        // Indexes outside 0 to 4 return false, leaving result[0] as supplied.
        return false;
    }
}
