/*
 * Parses font-size by delegating to the inherited primitive-aware read and then checking the
 * result. The initial keyword is replaced by the medium default. A dimension or percentage whose
 * number is below zero is rejected as a negative value. Size keywords come from the static table
 * that lookup() exposes.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.StringMap;
import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.ParseErrors;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.primitives.DimensionValue;
import com.belvovio.merger.internal.c.a.s.internal.primitives.FloatValue;
import com.belvovio.merger.internal.c.a.s.internal.primitives.PercentValue;
import com.belvovio.merger.internal.tokens.reader.PrimitiveAwareReader;
import com.belvovio.merger.internal.c.a.s.internal.utils.ByteUtils;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueConstants;

public class FontSizeProperty extends PrimitiveAwareReader {
    /**
     * Ten keywords: the eight absolute sizes from xx-small to xxx-large, plus the relative larger
     * and smaller.
     */
    private static final StringMap<CssValue> keywords = new StringMap<CssValue>();

    static {
        keywords.add("xx-small", ValueConstants.Keywords.XX_SMALL);
        keywords.add("x-small", ValueConstants.Keywords.X_SMALL);
        keywords.add("small", ValueConstants.Keywords.SMALL);
        keywords.add("medium", ValueConstants.Keywords.MEDIUM);
        keywords.add("large", ValueConstants.Keywords.LARGE);
        keywords.add("x-large", ValueConstants.Keywords.X_LARGE);
        keywords.add("xx-large", ValueConstants.Keywords.XX_LARGE);
        keywords.add("xxx-large", ValueConstants.Keywords.XXX_LARGE);
        keywords.add("larger", ValueConstants.Keywords.LARGER);
        keywords.add("smaller", ValueConstants.Keywords.SMALLER);
    }

    @Override
    public String getName() {
        return "font-size";
    }

    /**
     * Gets the desired property.
     *
     * @return The desired property.
     */
    @Override
    public int getKind() {
        return 116;
    }


    public CssValue getDefaultValue() {
        return ValueConstants.Keywords.MEDIUM;
    }

    @Override
    public StringMap<CssValue> lookup() {
        return keywords;
    }

    @Override
    public CssValue read(Token token, ParserContext reader) {
        CssValue value = super.read(token, reader);

        // This is an identity comparison with the shared constant, so only that exact instance is
        // replaced by medium.
        if (value == ValueConstants.Keywords.INITIAL) return getDefaultValue();

        // When asType gives null, the null check below lets the value through unchecked.
        FloatValue limit = ByteUtils.asType(value, FloatValue.class);

        // The number is read in its own primitive type, so '-2px' fails while '0px' passes. A
        // FloatValue that is neither a DimensionValue nor a PercentValue is not tested at all,
        // even if it is negative.
        if (limit != null && (ByteUtils.isType(limit, DimensionValue.class) || ByteUtils.isType(limit, PercentValue.class)) && limit.getFloatValue(limit.getPrimitiveType()) < 0) {
            throw ParseErrors.negativeValue(limit.getCssText());
        }

        return value;
    }
}
