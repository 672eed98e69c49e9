/*
 * Parses min-height with the inherited numeric reader, then rejects a negative length or
 * percentage. Any other result is returned exactly as the base produced it.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.ParseErrors;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.primitives.DimensionValue;
import com.belvovio.merger.internal.c.a.s.internal.primitives.FloatValue;
import com.belvovio.merger.internal.c.a.s.internal.primitives.PercentValue;
import com.belvovio.merger.internal.c.a.s.internal.propertyparsers.NumericValueReader;
import com.belvovio.merger.internal.c.a.s.internal.utils.ByteUtils;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;

public class MinHeightProperty extends NumericValueReader {

    /**
     * Gets the name of the desired property.
     *
     * @return The name of the desired property.
     */
    @Override
    public String getName() {
        return "min-height";
    }

    /**
     * Gets the desired property.
     *
     * @return The desired property.
     */
    @Override
    public int getKind() {
        return 175;
    }

    @Override
    public CssValue read(Token token, ParserContext reader) {
        CssValue value = super.read(token, reader);
        // When asType gives null, the null check below lets the value pass untouched.
        FloatValue limit = ByteUtils.asType(value, FloatValue.class);

        // The sign is tested in the value's own primitive type, so '-5%' and '-1px' throw while
        // '0' passes. A FloatValue of another class skips the test.
        if (limit != null && (ByteUtils.isType(limit, DimensionValue.class) || ByteUtils.isType(limit, PercentValue.class)) && limit.getFloatValue(limit.getPrimitiveType()) < 0) {
            throw ParseErrors.negativeValue(limit.getCssText());
        }

        return value;
    }
}
