/*
 * Converts the two column-fill keywords to ColumnFill values and back for the EnumConverter base.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p860.ColumnFill;

class ColumnFillConverter extends EnumConverter<ColumnFill> {
    /**
     * Table index and numeric value line up here: "balance" is index 0 and formats from value 0,
     * and "auto" is index 1 and value 1.
     */
    private static final NameTable keywords = new NameTable("balance", "auto");

    @Override
    public String format(ColumnFill value) {
        // Any other numeric value throws ArgumentException instead of returning a keyword.
        switch (value.getValue()) {
            case 0:
                return "balance";
            case 1:
                return "auto";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String value, ColumnFill[] x) {
        // Unknown text returns false without writing x[0].
        switch (ColumnFillConverter.keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                x[0] = ColumnFill.BALANCE;
                return true;
            case 1:
                x[0] = ColumnFill.AUTO;
                return true;
        }

        return false;
    }
}
