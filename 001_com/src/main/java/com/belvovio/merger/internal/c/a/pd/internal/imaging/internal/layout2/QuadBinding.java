/*
 * Builds four measures from a CSS value of one to four items, expanding short lists with the
 * box-shorthand rule in normalize. The constructor collects the items into a list, normalizes it
 * to four entries, then converts each entry with MeasureValue.fromValue. Entries are passed as
 * plain CSS values, with no NumericValue cast before conversion.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layout2;

import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.PointOnPathCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssValueList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.util.ArrayCopyHelper;
import com.belvovio.merger.internal.c.a.pd.internal.system.Disposable;

import java.util.Iterator;

public class QuadBinding extends PropertyValue {
    private final MeasureValue first;
    private final MeasureValue second;
    private final MeasureValue third;
    private final MeasureValue fourth;

    private QuadBinding(CssValue source) {
        super(source);
        PointOnPathCalculator<CssValue> items = new ItemList<CssValue>();
        if (source.getValueType() == 2) {
            // Items are copied out of the list one by one; the finally block disposes the iterator
            // when it is Disposable, even if a cast fails midway.
            final Iterator genericEnumerator = ((CssValueList) source).iterator();
            try {
                while (genericEnumerator.hasNext()) {
                    final CssValue item = (CssValue) genericEnumerator.next();
                    items.addItem(item);
                }
            } finally {
                if (TypeHelper.is(genericEnumerator, Disposable.class)) {
                    ((Disposable) genericEnumerator).dispose();
                }
            }
        } else {
            items.addItem(source);
        }

        // For one to four collected items the normalized list holds four entries, which the four
        // reads below rely on.
        items = normalize(items);
        first = MeasureValue.fromValue(items.get_Item(0));
        second = MeasureValue.fromValue(items.get_Item(1));
        third = MeasureValue.fromValue(items.get_Item(2));
        fourth = MeasureValue.fromValue(items.get_Item(3));
    }

    public static QuadBinding create(CssValue source) {
        return new QuadBinding(source);
    }

    // fills the missing sides the way CSS box shorthands do
    private static PointOnPathCalculator<CssValue> normalize(PointOnPathCalculator<CssValue> items) {
        // The given items fill the leading slots and the switch copies into the empty ones: a b
        // becomes a b a b, a b c becomes a b c b, and a single a fills all four; four items pass
        // through unchanged.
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


    public MeasureValue getFirst() {
        return first;
    }

    public MeasureValue getSecond() {
        return second;
    }

    public MeasureValue getThird() {
        return third;
    }

    public MeasureValue getFourth() {
        return fourth;
    }
}
