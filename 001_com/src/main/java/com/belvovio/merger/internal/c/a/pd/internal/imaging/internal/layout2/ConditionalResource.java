/*
 * Wraps a CSS value as either a keyword converted to a border width state or a numeric measure,
 * chosen once in the constructor from the inherited keyword check. Callers should test isDirect or
 * isIndirect before reading getState or getResource, because the source fills only one of the two.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layout2;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters.HandlerRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.numbers.NumericValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.BorderWidthValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.units.Measure;

public class ConditionalResource extends PropertyValue {
    private Measure resource;
    private BorderWidthValue state;
    private final boolean indirect;

    private ConditionalResource(CssValue source) {
        super(source);
        // State gets a fresh default instance first, so an indirect value still returns a non-null
        // state.
        state = new BorderWidthValue();
        indirect = !isKeyword();
        if (!indirect) {
            state = (BorderWidthValue) HandlerRegistry.lookupHandler(BorderWidthValue.class).convert(getKeyword());
        } else {
            // This branch runs only for non-keywords and casts the source to NumericValue; for
            // keywords, resource stays null.
            resource = MeasureValue.fromNumeric((NumericValue) source);
        }
    }

    public static ConditionalResource create(CssValue source) {
        return new ConditionalResource(source);
    }


    public boolean isIndirect() {
        return indirect;
    }

    public boolean isDirect() {
        return !indirect;
    }

    public BorderWidthValue getState() {
        return state;
    }

    public Measure getResource() {
        return resource;
    }
}
