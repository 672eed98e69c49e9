/*
 * Compares two ListDefaults items by position, for sorting text elements left to right and, within
 * the same left edge, from the larger top value down.
 */
package com.belvovio.merger.internal.c.a.pd.internal.alignment;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.Comparer;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.PropertyHelper;

public class TextElementComparer extends Comparer {
    public static TextElementComparer instance;

    // Orders by left edge ascending, then by top edge descending.
    @Override
    public double compare(double d, Object obj, double d2, Object obj2) {
        ListDefaults listDefaults;
        ListDefaults listDefaults2;
        // The marker means the value was passed in the numeric argument.
        if (obj2 == PropertyHelper.NUMERIC_MARKER) {
            listDefaults = (ListDefaults) (Object) Double.valueOf(d2);
        } else {
            listDefaults = (ListDefaults) obj2;
        }
        if (obj == PropertyHelper.NUMERIC_MARKER) {
            listDefaults2 = (ListDefaults) (Object) Double.valueOf(d);
        } else {
            listDefaults2 = (ListDefaults) obj;
        }
        // The first argument (obj) is compared with the second (obj2). Example: lefts 10 and 10
        // with tops 50 and 40 give -1, so the first item sorts ahead. Lefts 5 and 10 give -1
        // without looking at the tops. Equal left and top give 0, and so does a NaN left.
        if (listDefaults2.left < listDefaults.left) {
            return -1.0d;
        }
        if (listDefaults2.left > listDefaults.left) {
            return 1.0d;
        }
        if (listDefaults2.left == listDefaults.left) {
            if (listDefaults2.top > listDefaults.top) {
                return -1.0d;
            }
            if (listDefaults2.top < listDefaults.top) {
                return 1.0d;
            }
        }
        return 0.0d;
    }

    public TextElementComparer() {
        super(2, 1);
    }
}
