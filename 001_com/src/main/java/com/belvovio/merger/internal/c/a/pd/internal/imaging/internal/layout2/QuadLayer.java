/*
 * Produces four measures from one CSS value or a list of them, working on a plain array rather
 * than a collection. The constructor either repeats a single value four times or passes the list
 * to expand, then converts each array slot from NumericValue.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layout2;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssValueList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.numbers.NumericValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.units.Measure;

public class QuadLayer extends PropertyValue {
    private final Measure first;
    private final Measure second;
    private final Measure third;
    private final Measure fourth;

    private QuadLayer(final CssValue source) {
        super(source);
        final CssValue[] sources;
        if (source.getValueType() == 2) {
            // For type code 2 the source is viewed as a list and expanded to four slots.
            sources = expand(TypeHelper.as(source, CssValueList.class));
        } else {
            // A lone value is repeated, so all four fields come from the same source value.
            sources = new CssValue[] {source, source, source, source};
        }

        first = MeasureValue.fromNumeric((NumericValue) sources[0]);
        second = MeasureValue.fromNumeric((NumericValue) sources[1]);
        third = MeasureValue.fromNumeric((NumericValue) sources[2]);
        fourth = MeasureValue.fromNumeric((NumericValue) sources[3]);
    }

    public static QuadLayer create(CssValue source) {
        return new QuadLayer(source);
    }

    // fills the missing sides the way CSS box shorthands do
    private static CssValue[] expand(CssValueList source) {
        final CssValue[] sources = new CssValue[4];
        final int size = source.getLength();
        // Items are copied in order into the first slots; for example, a list 10px 20px 30px fills
        // slots 0 to 2, and the case 3 branch then sets slot 3 to 20px, the second item.
        for (int i = 0; i < size; i++) {
            sources[i] = source.item(i);
        }

        switch (size) {
            case 1:
                sources[3] = sources[2] = sources[1] = sources[0];
                break;
            case 2:
                sources[2] = sources[0];
                sources[3] = sources[1];
                break;
            case 3:
                sources[3] = sources[1];
                break;
        }

        return sources;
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
}
