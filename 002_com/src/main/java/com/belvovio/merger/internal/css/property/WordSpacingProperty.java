/*
 * Parses word-spacing with the inherited primitive-aware reader, whose only table keyword is
 * normal. It then rejects one case: a result of value type 1 whose primitive type is 2. All other
 * results are returned unchanged.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.StringMap;
import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.tokens.reader.PrimitiveAwareReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.PrimitiveValue;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueConstants;

public class WordSpacingProperty extends PrimitiveAwareReader {
    /**
     * The table holds only normal. It is exposed through lookup() for the base reader.
     */
    private static final StringMap<CssValue> keywords = new StringMap<CssValue>();

    static {
        keywords.add("normal", ValueConstants.Keywords.NORMAL);
    }

    @Override
    public String getName() {
        return "word-spacing";
    }

    /**
     * Gets the desired property.
     *
     * @return The desired property.
     */
    @Override
    public int getKind() {
        return 287;
    }

    @Override
    public StringMap<CssValue> lookup() {
        return keywords;
    }

    @Override
    public CssValue read(Token token, ParserContext reader) {
        CssValue value = super.read(token, reader);

        // && short-circuits, so the PrimitiveValue cast runs only after the value-type test has
        // passed. Results of other value types skip the cast entirely.
        if (value.getValueType() == 1 && ((PrimitiveValue) value).getPrimitiveType() == 2) {
            throw createException(value.getCssText());
        }

        return value;
    }
}
