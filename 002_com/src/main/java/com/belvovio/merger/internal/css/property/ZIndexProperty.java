/*
 * Reads z-index through the inherited PrimitiveAwareReader, with auto as the only keyword, then
 * narrows which primitive values may pass. A value of type 1 whose unit type is not 21 is rejected
 * unless its primitive type is 1. Anything else is returned as read.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.KeywordMap;
import com.belvovio.merger.internal.c.a.s.internal.parsing.ParseErrors;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Term;
import com.belvovio.merger.internal.c.a.s.internal.primitives.IValuePrimitive;
import com.belvovio.merger.internal.tokens.reader.PrimitiveAwareReader;
import com.belvovio.merger.internal.c.a.s.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.s.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.KnownValues;
import com.belvovio.merger.internal.c.a.s.internal.values.PrimitiveValue;

public class ZIndexProperty extends PrimitiveAwareReader {
    private static final KeywordMap<CssValue> keywords = new KeywordMap<>();

    static {
        keywords.put("auto", KnownValues.Keywords.AUTO);
    }

    @Override
    public String getName() {
        return "z-index";
    }

    @Override
    public int getTypeId() {
        return 289;
    }

    @Override
    public KeywordMap<CssValue> lookup() {
        return keywords;
    }

    @Override
    public CssValue read(Term term, PropertyRegistry registry) {
        CssValue value = super.read(term, registry);
        // Value type 1 is treated as a PrimitiveValue here, and unit type 21 bypasses the check
        // entirely.
        if (value.getValueType() == 1 && ((PrimitiveValue) value).getUnitType() != 21) {
            IValuePrimitive primitive = TypeCast.as(value, IValuePrimitive.class);
            // A primitive of any other type throws with its CSS text; a null from TypeCast.as lets
            // the value through.
            if (primitive != null && primitive.getPrimitiveType() != 1)
                throw ParseErrors.invalidValue(primitive.getCssText());
        }
        return value;
    }
}
