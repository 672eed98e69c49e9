/*
 * Parses pitch-range with the inherited numeric reader. Inherit is passed through, and any other
 * result is accepted only when its primitive type is 1. Otherwise the method throws the exception
 * built by createException from the value's string form.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.propertyparsers.NumericValueReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.PrimitiveValue;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueConstants;

public class PitchRangeProperty extends NumericValueReader {
    /**
     * Gets the name of the desired property.
     *
     * @return The name of the desired property.
     */
    @Override
    public String getName() {
        return "pitch-range";
    }

    /**
     * Gets the desired property.
     *
     * @return The desired property.
     */
    @Override
    public int getKind() {
        return 213;
    }

    @Override
    public CssValue read(Token token, ParserContext reader) {
        CssValue value = super.read(token, reader);
        // This return must come before the cast, because the inherit constant is handled apart
        // from primitive values.
        if (value == ValueConstants.Keywords.INHERIT) return value;

        // Every result other than inherit is cast to PrimitiveValue. An object of any other class
        // would raise ClassCastException here.
        PrimitiveValue numeric = (PrimitiveValue) value;

        // Only primitive type 1 passes. Every other type, including those the base reader
        // accepted, is turned into an error.
        if (numeric.getPrimitiveType() != 1) {
            throw createException(numeric.toString());
        }

        return value;
    }
}
