/*
 * Turns a single opacity token into a value: token type 12 becomes the shared CSS-wide keyword
 * constant, types 13 and 14 become a unit value with unit code 1, and every other type raises an
 * unexpected-token error.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.parsing.ParseErrors;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Token;
import com.belvovio.merger.internal.c.a.s.internal.primitives.UnitValue;
import com.belvovio.merger.internal.c.a.s.internal.propertybase.NumberTokenReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueConstants;

public class OpacityProperty extends NumberTokenReader
{

    @Override
    public String getName()
    {
        return "opacity";
    }

    @Override
    public int getKind()
    {
        return 185;
    }

    @Override
    public CssValue read(Token token, ParserContext context)
    {

        switch (token.getTokenType())
        {
            case 12:
                return ValueConstants.Keywords.CSS_WIDE_KEYWORD;

            case 13:
                // Type 13 is read through getIntegerValue and type 14 through getNumberValue; both
                // get the same unit code, so the resulting values differ only in their number.
                return new UnitValue(token.getIntegerValue(), (short) 1);

            case 14:
                return new UnitValue(token.getNumberValue(), (short) 1);

            default:
                throw ParseErrors.unexpectedToken(token.getTokenType());
        }

    }

}
