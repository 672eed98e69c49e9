/*
 * Reads four side measures from a CSS value, first dropping any SKIP keyword items from a list and
 * recording that one was seen. normalize expands the remaining items to four with the
 * box-shorthand rule, and each is cast to NumericValue and converted to a Measure. The four
 * measures are fixed, while setSkipped can overwrite the skipped flag later.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layout2;

import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.PointOnPathCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssConstants;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssValueList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.numbers.NumericValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.units.Measure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.util.ArrayCopyHelper;
import com.belvovio.merger.internal.c.a.pd.internal.system.Disposable;

import java.util.Iterator;

public class QuadItemSet extends PropertyValue {
    private final Measure first;
    private final Measure second;
    private final Measure third;
    private final Measure fourth;
    /**
     * True when the source list contained the SKIP keyword; a single non-list source leaves it
     * false.
     */
    private boolean skipped;

    private QuadItemSet(CssValue source) {
        super(source);
        PointOnPathCalculator<CssValue> items = new ItemList<CssValue>();
        if (source.getValueType() == 2) {
            final Iterator genericEnumerator = ((CssValueList) source).iterator();
            try {
                while (genericEnumerator.hasNext()) {
                    final CssValue item = (CssValue) genericEnumerator.next();
                    // This is an identity check against the shared keyword constant; for example,
                    // SKIP 4px sets skipped and leaves one item, which normalize copies to all
                    // four sides.
                    if (item == CssConstants.Keywords.SKIP) {
                        skipped = true;
                        continue;
                    }
                    items.addItem(item);
                }
            } finally {
                // This runs whether or not the loop throws, so a Disposable iterator is also
                // released after a bad cast.
                if (TypeHelper.is(genericEnumerator, Disposable.class)) {
                    ((Disposable) genericEnumerator).dispose();
                }
            }
        } else {
            items.addItem(source);
        }

        items = normalize(items);
        // Each normalized entry is cast to NumericValue, so only numeric items may remain once
        // SKIP entries are removed.
        first = MeasureValue.fromNumeric((NumericValue) items.get_Item(0));
        second = MeasureValue.fromNumeric((NumericValue) items.get_Item(1));
        third = MeasureValue.fromNumeric((NumericValue) items.get_Item(2));
        fourth = MeasureValue.fromNumeric((NumericValue) items.get_Item(3));
    }

    public static QuadItemSet create(CssValue source) {
        return new QuadItemSet(source);
    }

    // fills the missing sides the way CSS box shorthands do
    private static PointOnPathCalculator<CssValue> normalize(PointOnPathCalculator<CssValue> items) {
        // Existing items occupy the first slots and the switch fills the rest, so 1 2 becomes 1 2
        // 1 2 and 1 2 3 becomes 1 2 3 2.
        final CssValue[] sources = new CssValue[4];
        items.copyToTArray(sources, 0);

        switch (items.size()) {
            case 1:
                final CssValue item = items.get_Item(0);
                sources[3] = sources[2] = sources[1] = item;
                break;
            case 2:
                sources[2] = items.get_Item(0);
                sources[3] = items.get_Item(1);
                break;
            case 3:
                sources[3] = items.get_Item(1);
                break;
        }

        return ArrayCopyHelper.toList(sources);
    }


    public Measure getFirst() {
        return first;
    }

    public Measure getSecond() {
        return second;
    }

    public Measure getThird() {
        return third;
    }

    public Measure getFourth() {
        return fourth;
    }


    public boolean isSkipped() {
        return skipped;
    }

    public void setSkipped(boolean value) {
        skipped = value;
    }
}
