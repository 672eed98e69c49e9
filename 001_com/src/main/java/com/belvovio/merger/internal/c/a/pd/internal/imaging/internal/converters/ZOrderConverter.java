/*
 * Converts ZOrder values to and from above, behind, front and back. format chooses the keyword
 * from getValue, and tryParse normalizes the text with StringHelper, looks up its index in the
 * static name table and maps that index to a constant.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.names.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.ZOrder;

class ZOrderConverter extends EnumConverter<ZOrder> {
    /**
     * The order above, behind, front, back gives indexes 0 to 3, matching the cases in tryParse;
     * any new keyword needs an entry here and cases in both methods.
     */
    private static final NameTable names = new NameTable("above", "behind", "front", "back");

    /**
     * A getValue outside 0 to 3 throws ArgumentException.
     */
    @Override
    public String format(ZOrder value) {
        switch (value.getValue()) {
            case 0:
                return "above";
            case 1:
                return "behind";
            case 2:
                return "front";
            case 3:
                return "back";

            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * Example: "front" is at index 2 and yields FRONT. False means no match, and result[0] is then
     * left untouched.
     */
    @Override
    public boolean tryParse(String text, ZOrder[] result) {
        switch (names.getIndex(StringHelper.normalize(text))) {
            case 0:
                result[0] = ZOrder.ABOVE;
                return true;
            case 1:
                result[0] = ZOrder.BEHIND;
                return true;
            case 2:
                result[0] = ZOrder.FRONT;
                return true;
            case 3:
                result[0] = ZOrder.BACK;
                return true;

            default:
                return false;
        }
    }
}
