/*
 * Expands the pause shorthand into pause-before and pause-after declarations, taking one or two
 * tokens from the value.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.parsing.DeclarationList;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Token;
import com.belvovio.merger.internal.c.a.s.internal.parsing.TokenHelper;
import com.belvovio.merger.internal.tokens.reader.PropertyWriter;

public class PauseProperty extends PropertyWriter
{

    @Override
    public String getName()
    {
        return "pause";
    }

    @Override
    public int getKind()
    {
        return 207;
    }

    @Override
    public void write(ParserContext context, DeclarationList output, Token value, boolean important)
    {
        IGenericList<Token> values = TokenHelper.toList(value);
        // The third token is the one reported as invalid, so three or more values fail before
        // anything is written.
        if (values.size() > 2)
            throw invalidToken(values.get_Item(2));

        // a single value applies to both sides
        if (values.size() == 1)
            values.addItem(values.get_Item(0));

        // The first token always goes to pause-before and the second to pause-after, so pause: 1s
        // 2s writes 1s before and 2s after.
        writeValue(output, "pause-before", values.get_Item(0), important);
        writeValue(output, "pause-after", values.get_Item(1), important);
    }

}
