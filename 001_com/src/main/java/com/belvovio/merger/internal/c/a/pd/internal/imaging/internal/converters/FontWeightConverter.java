/*
 * Converts FontWeight values to and from normal, bold, bolder and lighter. The two directions use
 * different numberings: format switches on getValue, while tryParse switches on the position of
 * the normalized text in an alphabetically ordered name table.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.names.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.FontWeight;

class FontWeightConverter extends EnumConverter<FontWeight> {
    // Lookup order differs from the enum's value order.
    private static final NameTable names = new NameTable("bold", "bolder", "lighter", "normal");

    /**
     * Value 0 yields "normal", although "normal" sits at index 3 of the table; a value outside 0
     * to 3 throws ArgumentException.
     */
    @Override
    public String format(FontWeight value) {
        switch (value.getValue()) {
            case 0:
                return "normal";
            case 1:
                return "bold";
            case 2:
                return "bolder";
            case 3:
                return "lighter";

            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * Example: "bolder" is at table index 1 and yields BOLDER, yet format emits "bolder" for value
     * 2, so table indexes and enum values must not be mixed up when adding entries. No match
     * returns false without touching result[0].
     */
    @Override
    public boolean tryParse(String text, FontWeight[] result) {
        switch (names.getIndex(StringHelper.normalize(text))) {
            case 0:
                result[0] = FontWeight.BOLD;
                return true;
            case 1:
                result[0] = FontWeight.BOLDER;
                return true;
            case 2:
                result[0] = FontWeight.LIGHTER;
                return true;
            case 3:
                result[0] = FontWeight.NORMAL;
                return true;

            default:
                return false;
        }
    }
}
