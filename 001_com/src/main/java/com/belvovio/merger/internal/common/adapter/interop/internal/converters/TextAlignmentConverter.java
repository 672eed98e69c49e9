/*
 * Converts text alignment between text and int codes 0 to 4, matching text case-insensitively
 * against a name table and formatting codes back as mixed-case names. Unknown input throws
 * ArgumentException.
 */
package com.belvovio.merger.internal.common.adapter.interop.internal.converters;

import com.belvovio.merger.internal.common.adapter.interop.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.common.adapter.interop.internal.runtime.StringFormatter;
import com.belvovio.merger.internal.common.adapter.interop.internal.conversion.StringConverter;
import com.belvovio.merger.internal.common.adapter.interop.internal.helpers.EnumNameTable;

public class TextAlignmentConverter extends StringConverter {

    /**
     * The table position of each name is its code, so this order must stay in step with the cases
     * in formatValue.
     */
    private static final EnumNameTable NAMES = new EnumNameTable(
        "CENTER",
        "INSET",
        "OUTSET",
        "LEFT",
        "RIGHT");

    @Override
    protected int parseValue(String value) {
        // For example "outset" upper-cases to "OUTSET" at position 2 and returns 2, which formats
        // back as "Outset"; any other lookup result falls to the default and throws.
        switch (NAMES.indexOf(StringFormatter.toUpperInvariant(value))) {
        case 0:
            return 0;
        case 1:
            return 1;
        case 2:
            return 2;
        case 3:
            return 3;
        case 4:
            return 4;
        default:
            throw new ArgumentException();
        }
    }

    @Override
    protected String formatValue(int index) {
        // Only codes 0 to 4 have names; a negative or larger code throws rather than returning a
        // blank name.
        switch (index) {
        case 0:
            return "Center";
        case 1:
            return "Inset";
        case 2:
            return "Outset";
        case 3:
            return "Left";
        case 4:
            return "Right";
        default:
            throw new ArgumentException();
        }
    }

}
