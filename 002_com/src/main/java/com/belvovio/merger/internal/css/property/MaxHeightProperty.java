/*
 * Reads max-height through the inherited PrimitiveAwareReader, with none as the only keyword, then
 * rejects a result that is a length or percentage below zero. Values that are not an
 * IValuePrimitive, or are primitives of another kind, are returned as read.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.KeywordMap;
import com.belvovio.merger.internal.c.a.s.internal.parsing.ParseErrors;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Term;
import com.belvovio.merger.internal.c.a.s.internal.primitives.ILength;
import com.belvovio.merger.internal.c.a.s.internal.primitives.IPercent;
import com.belvovio.merger.internal.c.a.s.internal.primitives.IValuePrimitive;
import com.belvovio.merger.internal.tokens.reader.PrimitiveAwareReader;
import com.belvovio.merger.internal.c.a.s.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.s.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.KnownValues;

public class MaxHeightProperty extends PrimitiveAwareReader {
    private static final KeywordMap<CssValue> keywords = new KeywordMap<>();

    static {
        keywords.put("none", KnownValues.Keywords.NONE);
    }

    @Override
    public String getName() {
        return "max-height";
    }

    @Override
    public int getTypeId() {
        return 173;
    }

    @Override
    public KeywordMap<CssValue> lookup() {
        return keywords;
    }

    @Override
    public CssValue read(Term term, PropertyRegistry registry) {
        CssValue value = super.read(term, registry);
        // A null result from TypeCast.as skips the check, so non-primitive values pass through
        // unchanged.
        IValuePrimitive primitive = TypeCast.as(value, IValuePrimitive.class);
        if (primitive != null) {
            // Negative lengths and percentages are rejected
            if ((TypeCast.is(primitive, ILength.class)
                    || TypeCast.is(primitive, IPercent.class))
                    && primitive.getFloatValue(primitive.getPrimitiveType()) < 0)
                throw ParseErrors.invalidValue(primitive.getCssText());
        }

        return value;
    }
}
