/*
 * Converts TableLayout values to and from fixed and auto. format switches on getValue, where 0
 * means fixed, and tryParse switches on the index of the normalized text in the name table, where
 * auto comes first.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.names.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.TableLayout;

class TableLayoutConverter extends EnumConverter<TableLayout> {
    // Lookup order differs from the enum's value order.
    private static final NameTable names = new NameTable("auto", "fixed");

    /**
     * 0 gives "fixed" and 1 gives "auto"; anything else throws ArgumentException.
     */
    @Override
    public String format(TableLayout value) {
        switch (value.getValue()) {
            case 0:
                return "fixed";
            case 1:
                return "auto";

            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * Example: "fixed" is at table index 1 and yields FIXED, while format emits "fixed" for value
     * 0. No match returns false with result[0] unchanged.
     */
    @Override
    public boolean tryParse(String text, TableLayout[] result) {
        switch (names.getIndex(StringHelper.normalize(text))) {
            case 0:
                result[0] = TableLayout.AUTO;
                return true;
            case 1:
                result[0] = TableLayout.FIXED;
                return true;

            default:
                return false;
        }
    }
}
