/*
 * Translates FontSizeAdjust values to and from text names. format turns the integer code from
 * getValue() into a string. tryParse normalizes input with StringHelper, looks it up in the static
 * names table and maps the position it finds to a constant.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.FontSizeAdjust;

class FontSizeAdjustConverter extends EnumConverter<FontSizeAdjust> {
    // tryParse switches on the index of a name in this table
    private static final NameTable names = new NameTable("auto", "font-size", "text-size", "max-size");

    @Override
    public String format(FontSizeAdjust value) {
        // Codes 0 to 3 each return a name. Any other code falls through to the ArgumentException
        // below.
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "font-size";
            case 2:
                return "text-size";
            case 3:
                return "max-size";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, FontSizeAdjust[] result) {
        // Text that normalizes to "text-size" sits at index 2 of the table, so result[0] becomes
        // TEXT_SIZE. The caller must pass an array with at least one slot.
        switch (names.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = FontSizeAdjust.AUTO;
                return true;
            case 1:
                result[0] = FontSizeAdjust.FONT_SIZE;
                return true;
            case 2:
                result[0] = FontSizeAdjust.TEXT_SIZE;
                return true;
            case 3:
                result[0] = FontSizeAdjust.MAX_SIZE;
                return true;
        }
        // Indexes outside 0 to 3 end here with false, and result[0] stays as the caller left it.
        return false;
    }
}
