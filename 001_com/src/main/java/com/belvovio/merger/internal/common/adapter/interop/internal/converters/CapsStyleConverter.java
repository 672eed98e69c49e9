/*
 * Converts caps style between text and int codes: parsing upper-cases the text and finds its
 * position in a name table, and formatting maps a code back to a mixed-case name. Any other text
 * or code throws ArgumentException.
 */
package com.belvovio.merger.internal.common.adapter.interop.internal.converters;

import com.belvovio.merger.internal.common.adapter.interop.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.common.adapter.interop.internal.runtime.StringFormatter;
import com.belvovio.merger.internal.common.adapter.interop.internal.conversion.StringConverter;
import com.belvovio.merger.internal.common.adapter.interop.internal.helpers.EnumNameTable;

public class CapsStyleConverter extends StringConverter {

    private static final EnumNameTable NAMES = new EnumNameTable("NORMAL", "SMALLCAPS");

    @Override
    protected int parseValue(String value) {
        // Codes are one above table positions, so "smallcaps" becomes "SMALLCAPS", position 1,
        // code 2, which formats back as "SmallCaps"; code 0 is rejected both ways.
        switch (NAMES.indexOf(StringFormatter.toUpperInvariant(value))) {
        case 0:
            return 1;
        case 1:
            return 2;
        default:
            throw new ArgumentException();
        }
    }

    @Override
    protected String formatValue(int index) {
        switch (index) {
        case 1:
            return "Normal";
        case 2:
            return "SmallCaps";
        default:
            throw new ArgumentException();
        }
    }
}
