/*
 * Parses text-emphasis-style from one token. A type-35 token must match the keyword table, a
 * type-36 token becomes a string value, and a type-12 token means inherit. Any other type throws
 * an unexpected-token-type error.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.StringMap;
import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.primitives.TextValue;
import com.belvovio.merger.internal.tokens.reader.ReferenceReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueConstants;

public class TextEmphasisStyleProperty extends ReferenceReader {

    /**
     * Eight keywords shared by all instances, and read() is the only place that consults them.
     */
    private static final StringMap<CssValue> keywords = new StringMap<CssValue>();

    static {
        keywords.add("none", ValueConstants.Keywords.NONE);
        keywords.add("filled", ValueConstants.Keywords.FILLED);
        keywords.add("open", ValueConstants.Keywords.OPEN);
        keywords.add("dot", ValueConstants.Keywords.DOT);
        keywords.add("circle", ValueConstants.Keywords.CIRCLE);
        keywords.add("double-circle", ValueConstants.Keywords.DOUBLE_CIRCLE);
        keywords.add("triangle", ValueConstants.Keywords.TRIANGLE);
        keywords.add("sesame", ValueConstants.Keywords.SESAME);
    }

    @Override
    public String getName() {
        return "text-emphasis-style";
    }

    /**
     * Gets the desired property.
     *
     * @return The desired property.
     */
    @Override
    public int getKind() {
        return 252;
    }

    @Override
    public StringMap<CssValue> lookup() {
        return keywords;
    }

    @Override
    public CssValue read(Token token, ParserContext reader) {
        // Only the given token is examined. getNext() is never followed, so any tokens after the
        // first are not read here.
        switch (token.getType()) {
            case 35: {
                CssValue value = lookup().get(token.getText());
                // An unknown word throws instead of being kept, unlike counter-reset, which turns
                // unknown names into identifiers.
                if (value != null) return value;
                throw unknownKeyword(token.getText());
            }
            case 36:
                // The text is wrapped as a string value with no table check, so any string content
                // is accepted.
                return TextValue.createString(token.getText());
            case 12:
                return ValueConstants.Keywords.INHERIT;
        }

        throw unexpectedTokenType(token.getType());
    }
}
