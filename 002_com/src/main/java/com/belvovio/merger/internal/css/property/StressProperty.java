/*
 * Reads a stress value through the numeric token reader and then narrows it: a result of value
 * type 1 must carry unit code 1, or parsing fails.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.parsing.ParseErrors;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Token;
import com.belvovio.merger.internal.c.a.s.internal.primitives.NumericValue;
import com.belvovio.merger.internal.tokens.reader.NumericTokenReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;

public class StressProperty extends NumericTokenReader
{

    @Override
    public String getName()
    {
        return "stress";
    }

    @Override
    public int getKind()
    {
        return 236;
    }

    @Override
    public CssValue read(Token token, ParserContext context)
    {
        // Results of any other value type pass through unchanged.
        CssValue value = super.read(token, context);

        // numeric values are only accepted with unit code 1
        if (value.getValueType() == 1)
        {
            NumericValue numeric = (NumericValue)value;
            if (numeric.getUnit() != 1)
            {
                // The error carries the numeric value itself, so a value of 50 with unit 2 reports
                // 50.
                throw ParseErrors.invalidValue(numeric.getValue());
            }
        }

        return value;
    }

}
