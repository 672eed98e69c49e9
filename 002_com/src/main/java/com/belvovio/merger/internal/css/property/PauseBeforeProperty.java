/*
 * Reads a pause-before token into a unit value, accepting only token types 23, 31 and 32 and
 * throwing an unexpected-token error for anything else, including type 12, which OpacityProperty
 * accepts.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.parsing.ParseErrors;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Token;
import com.belvovio.merger.internal.c.a.s.internal.primitives.UnitValue;
import com.belvovio.merger.internal.tokens.reader.TokenConverter;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;

public class PauseBeforeProperty extends TokenConverter
{

    @Override
    public String getName()
    {
        return "pause-before";
    }

    @Override
    public int getKind()
    {
        return 209;
    }

    @Override
    public CssValue read(Token token, ParserContext context)
    {

        // each accepted token type maps to its own unit code
        switch (token.getTokenType())
        {
            // All three branches read getNumberValue and differ only in the unit code, so for
            // example a type 31 token yields unit code 14 with the token's number.
            case 23:
                return new UnitValue(token.getNumberValue(), (short) 2);

            case 31:
                return new UnitValue(token.getNumberValue(), (short) 14);

            case 32:
                return new UnitValue(token.getNumberValue(), (short) 15);

            default:
                throw ParseErrors.unexpectedToken(token.getTokenType());
        }

    }

}
