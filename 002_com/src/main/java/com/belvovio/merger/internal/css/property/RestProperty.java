/*
 * Expands the rest shorthand into rest-before and rest-after declarations from one or two tokens.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.parsing.DeclarationList;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Token;
import com.belvovio.merger.internal.c.a.s.internal.parsing.TokenHelper;
import com.belvovio.merger.internal.tokens.reader.PropertyWriter;

public class RestProperty extends PropertyWriter
{

    @Override
    public String getName()
    {
        return "rest";
    }

    @Override
    public int getKind()
    {
        return 218;
    }

    @Override
    public void write(ParserContext context, DeclarationList output, Token value, boolean important)
    {

        // Checks the token chain rather than a count: any following token sends control down the
        // two-value path, which uses the first two list items.
        if (value.getNext() != null)
        {
            IGenericList<Token> values = TokenHelper.toList(value);
            writeValue(output, "rest-before", values.get_Item(0), important);
            writeValue(output, "rest-after", values.get_Item(1), important);
        }
        else
        {
            // A lone token is written unchanged to both longhands, so rest: 5ms gives rest-before
            // and rest-after both 5ms.
            writeValue(output, "rest-before", value, important);
            writeValue(output, "rest-after", value, important);
        }

    }

}
