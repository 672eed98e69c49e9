/*
 * Converts PositionSide values to and from four text names. format picks a string by the integer
 * code from getValue(). tryParse normalizes the text with StringHelper and uses its index in the
 * static names table to choose a constant, writing it into the caller's one-slot array.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.PositionSide;

class PositionSideConverter extends EnumConverter<PositionSide> {
    // tryParse switches on the index of a name in this table
    private static final NameTable names = new NameTable("over", "under", "left", "right");

    @Override
    public String format(PositionSide value) {
        // The case numbers are enum codes and do not follow the order of names. Codes 2 and 3
        // return "right" and "left", while the table lists "left" first.
        switch (value.getValue()) {
            case 0:
                return "over";
            case 1:
                return "under";
            case 2:
                return "right";
            case 3:
                return "left";
        }
        // Reached for any code outside 0 to 3.
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, PositionSide[] result) {
        // Text that normalizes to "under" is at table index 1, giving UNDER. Indexes outside 0 to
        // 3 skip every case.
        switch (names.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = PositionSide.OVER;
                return true;
            case 1:
                result[0] = PositionSide.UNDER;
                return true;
            case 2:
                result[0] = PositionSide.LEFT;
                return true;
            case 3:
                result[0] = PositionSide.RIGHT;
                return true;
        }
        return false;
    }
}
