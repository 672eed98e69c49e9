/*
 * Converts Rules values to and from the keywords none, rows and columns. It uses getValue when
 * formatting and the index of the normalized text in a three-entry name table when parsing.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.names.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.Rules;

class RulesConverter extends EnumConverter<Rules> {
    /**
     * Positions 0 to 2 line up with the cases in tryParse; adding a keyword needs a new entry here
     * and new cases in both methods.
     */
    private static final NameTable names = new NameTable("none", "rows", "columns");

    /**
     * Values outside 0 to 2 throw ArgumentException.
     */
    @Override
    public String format(Rules value) {
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "rows";
            case 2:
                return "columns";

            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * Stores the parsed constant in result[0] and returns true; text that matches no entry returns
     * false and leaves the array as it was.
     */
    @Override
    public boolean tryParse(String text, Rules[] result) {
        switch (names.getIndex(StringHelper.normalize(text))) {
            case 0:
                result[0] = Rules.NONE;
                return true;
            case 1:
                result[0] = Rules.ROWS;
                return true;
            case 2:
                result[0] = Rules.COLUMNS;
                return true;

            default:
                return false;
        }
    }
}
