/*
 * Parses counter-reset by walking the linked chain of tokens and collecting entries into a value
 * list. A type-12 token anywhere returns inherit at once. A type-35 token whose text is in the
 * keyword table returns none. Other type-35 texts become identifiers, type-13 tokens become
 * dimension values, and any other type throws a parse error.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.StringMap;
import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.ParseErrors;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.primitives.DimensionValue;
import com.belvovio.merger.internal.c.a.s.internal.primitives.TextValue;
import com.belvovio.merger.internal.tokens.reader.PrimitiveAwareReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueConstants;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueList;

public class CounterResetProperty extends PrimitiveAwareReader {
    /**
     * Holds only 'none'. read() uses it to detect that one keyword, not to translate other names.
     */
    private static final StringMap<CssValue> keywords = new StringMap<CssValue>();

    static {
        keywords.add("none", ValueConstants.Keywords.NONE);
    }

    @Override
    public String getName() {
        return "counter-reset";
    }

    /**
     * Gets the desired property.
     *
     * @return The desired property.
     */
    @Override
    public int getKind() {
        return 85;
    }

    @Override
    public StringMap<CssValue> lookup() {
        return keywords;
    }

    @Override
    public CssValue read(Token token, ParserContext reader) {
        ValueList list = new ValueList();

        // The loop follows getNext() until it reaches null, so a null starting token yields an
        // empty list.
        while (token != null) {
            switch (token.getType()) {
                case 12:
                    return ValueConstants.Keywords.INHERIT;
                case 35:
                    // The early return drops everything gathered so far. If the second token's
                    // text is none, the first entry is lost and the none constant is returned
                    // instead of a list.
                    if (lookup().get(token.getText()) != null) {
                        return ValueConstants.Keywords.NONE;
                    }

                    list.add(TextValue.createIdentifier(token.getText()));
                    break;
                case 13:
                    // The number comes from getNumber() and is wrapped with the fixed short 1 as
                    // the second argument.
                    list.add(new DimensionValue(token.getNumber(), (short) 1));
                    break;
                default:
                    throw ParseErrors.unexpectedToken(token.getType());
            }

            token = token.getNext();
        }

        return list;
    }
}
