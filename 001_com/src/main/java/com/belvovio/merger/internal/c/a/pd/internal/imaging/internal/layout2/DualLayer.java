/*
 * Reads one or two numeric CSS values into a pair of measures fixed at construction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layout2;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssValueList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.numbers.NumericValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.units.Measure;

public class DualLayer extends PropertyValue {
    private final Measure first;
    private final Measure second;

    private DualLayer(final CssValue source) {
        super(source);
        // Type code 2 is handled as a list; any other source must be a single numeric value.
        if (source.getValueType() == 2) {
            final CssValueList group = (CssValueList) source;
            if (group.getLength() == 1) {
                // A one-item list, like a lone value below, makes both getters return the same
                // Measure object.
                second = first = MeasureValue.fromNumeric((NumericValue) group.item(0));
            } else {
                // With more than two items only the first two are read; for example, a list 3px
                // 5px 7px gives first 3px and second 5px.
                first = MeasureValue.fromNumeric((NumericValue) group.item(0));
                second = MeasureValue.fromNumeric((NumericValue) group.item(1));
            }
        } else {
            second = first = MeasureValue.fromNumeric((NumericValue) source);
        }
    }

    public static DualLayer create(CssValue source) {
        return new DualLayer(source);
    }

    public Measure getFirst() {
        return first;
    }

    public Measure getSecond() {
        return second;
    }
}
