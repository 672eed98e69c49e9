/*
 * Converts one or two CSS primitive values into repeat settings through the registered RepeatValue
 * handler and stores them as a first and second value. A single value, or a one-item list, is used
 * for both.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layout2;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssValueList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters.Handler;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters.HandlerRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.RepeatValue;

public class PairedItem extends PropertyValue {
    private final RepeatValue first;
    private final RepeatValue second;

    private PairedItem(final CssValue source) {
        super(source);
        // The handler is looked up once and reused for every item converted below.
        final Handler handler = HandlerRegistry.lookupHandler(RepeatValue.class);
        if (source.getValueType() == 2) {
            final CssValueList group = (CssValueList) source;
            if (group.getLength() == 1) {
                // Each item is unwrapped to its primitive value before conversion, and the
                // converter result is cast to RepeatValue.
                second = first = (RepeatValue) handler.convert(((CssPrimitiveValue) group.item(0)).getPrimitiveValue());
            } else {
                // Only the first two list items are converted; later ones are ignored.
                first = (RepeatValue) handler.convert(((CssPrimitiveValue) group.item(0)).getPrimitiveValue());
                second = (RepeatValue) handler.convert(((CssPrimitiveValue) group.item(1)).getPrimitiveValue());
            }
        } else {
            second = first = (RepeatValue) handler.convert(((CssPrimitiveValue) source).getPrimitiveValue());
        }
    }

    public static PairedItem create(CssValue source) {
        return new PairedItem(source);
    }

    public RepeatValue getFirst() {
        return first;
    }

    public RepeatValue getSecond() {
        return second;
    }
}
