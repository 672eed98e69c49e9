/*
 * Reads a border-image-repeat value token by token through the inherited ValueReader, which
 * resolves keywords from the four-entry table below, and gathers each result in a CssValueList.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.StringMap;
import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Token;
import com.belvovio.merger.internal.tokens.reader.ValueReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValueList;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueConstants;

public class BorderImageRepeatProperty extends ValueReader
{
    private static final StringMap<CssValue> keywords = new StringMap<CssValue>();

    static
    {
        keywords.put("stretch", ValueConstants.Keywords.STRETCH);
        keywords.put("repeat", ValueConstants.Keywords.REPEAT);
        keywords.put("round", ValueConstants.Keywords.ROUND);
        keywords.put("space", ValueConstants.Keywords.SPACE);
    }

    @Override
    public String getName()
    {
        return "border-image-repeat";
    }

    @Override
    public int getKind()
    {
        // Kind number under which this reader is registered; ParserContext.getProperty takes such
        // numbers, as BorderTopProperty does.
        return 43;
    }

    @Override
    public StringMap<CssValue> lookup()
    {
        return keywords;
    }

    @Override
    public CssValue read(Token token, ParserContext context)
    {
        CssValueList result = new CssValueList();

        // Unlike background-size, no keyword ends the walk early: every token up to the end of the
        // chain becomes one list entry, so two keywords give a two-item list.
        for (; token != null; token = token.getNext())
        {
            result.add(super.read(token, context));
        }

        return result;
    }

}
