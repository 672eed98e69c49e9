/*
 * Turns one or two numeric CSS values into a first and second measure, both set once by the
 * constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layout2;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssValueList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.numbers.NumericValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.units.Measure;

public class PairItem extends PropertyValue {
    private Measure first;
    private Measure second;

    private PairItem(final CssValue source) {
        super(source);
        // A source with type code 2 is cast to a list; otherwise it is read as one numeric value
        // shared by both sides.
        if (source.getValueType() == 2) {
            final CssValueList group = (CssValueList) source;
            if (group.getLength() == 1) {
                second = first = MeasureValue.fromNumeric((NumericValue) group.item(0));
            } else {
                // Items past the second are ignored, so 1px 2px 3px yields first 1px and second
                // 2px; a single item sets both fields to one shared object.
                first = MeasureValue.fromNumeric((NumericValue) group.item(0));
                second = MeasureValue.fromNumeric((NumericValue) group.item(1));
            }
        } else {
            second = first = MeasureValue.fromNumeric((NumericValue) source);
        }
    }

    public static PairItem create(CssValue source) {
        return new PairItem(source);
    }

    public Measure getFirst() {
        return first;
    }

    public Measure getSecond() {
        return second;
    }
}
