/*
 * Converts WhiteSpace values to three text names and back. format switches on the getValue() code.
 * tryParse normalizes the input with StringHelper and uses its position in the static names table
 * to pick a constant for result[0].
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.WhiteSpace;

class WhiteSpaceConverter extends EnumConverter<WhiteSpace> {
    // tryParse switches on the index of a name in this table
    private static final NameTable names = new NameTable("collapse", "preserve", "preserve-breaks");

    @Override
    public String format(WhiteSpace value) {
        // Codes 0 to 2 map to the names in table order. Any other code reaches the throw below.
        switch (value.getValue()) {
            case 0:
                return "collapse";
            case 1:
                return "preserve";
            case 2:
                return "preserve-breaks";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, WhiteSpace[] result) {
        // Text that normalizes to "preserve-breaks" is at index 2, so result[0] becomes
        // PRESERVE_BREAKS.
        switch (names.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = WhiteSpace.COLLAPSE;
                return true;
            case 1:
                result[0] = WhiteSpace.PRESERVE;
                return true;
            case 2:
                result[0] = WhiteSpace.PRESERVE_BREAKS;
                return true;
        }
        // Indexes outside 0 to 2 return false and leave result[0] unchanged.
        return false;
    }
}
