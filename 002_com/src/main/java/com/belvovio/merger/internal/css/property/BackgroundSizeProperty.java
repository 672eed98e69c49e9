/*
 * Parses a background-size value into a list of per-token values, each read by the inherited
 * primitive-aware reader with the keyword table below as its lookup. The cover and contain
 * keywords cut the walk short and stand alone as the whole value.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.StringMap;
import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Token;
import com.belvovio.merger.internal.tokens.reader.PrimitiveAwareReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValueList;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueConstants;

public class BackgroundSizeProperty extends PrimitiveAwareReader
{

    /**
     * Shared by every instance and filled once in the static block; lookup hands out this same
     * map.
     */
    private static final StringMap<CssValue> keywords = new StringMap<CssValue>();

    static
    {
        keywords.put("cover", ValueConstants.Keywords.COVER);
        keywords.put("contain", ValueConstants.Keywords.CONTAIN);
        keywords.put("auto", ValueConstants.Keywords.AUTO);
    }

    @Override
    public String getName()
    {
        return "background-size";
    }

    @Override
    public int getKind()
    {
        return 25;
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

        // Walks the linked tokens from the first one until getNext yields null; a null first token
        // gives an empty list.
        for (; token != null; token = token.getNext())
        {
            CssValue value = super.read(token, context);
            // "cover" and "contain" are returned on their own
            if (ValueConstants.Keywords.COVER == value || ValueConstants.Keywords.CONTAIN == value)
                return value;

            result.add(value);
        }

        return result;
    }

}
