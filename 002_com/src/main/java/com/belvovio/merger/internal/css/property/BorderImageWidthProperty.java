/*
 * Reads a border-image-width value as a list, passing each token to the primitive-aware base
 * reader, whose keyword lookup here knows only auto.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.StringMap;
import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Token;
import com.belvovio.merger.internal.tokens.reader.PrimitiveAwareReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValueList;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueConstants;

public class BorderImageWidthProperty extends PrimitiveAwareReader
{

    /**
     * Static and shared: the single auto entry is added once when the class loads and returned by
     * lookup on every call.
     */
    private static final StringMap<CssValue> keywords = new StringMap<CssValue>();

    static
    {
        keywords.put("auto", ValueConstants.Keywords.AUTO);
    }

    @Override
    public String getName()
    {
        return "border-image-width";
    }

    @Override
    public int getKind()
    {
        return 46;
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

        // Each token in the chain yields one entry in order, so four widths give a four-item list;
        // no count is checked here.
        for (; token != null; token = token.getNext())
        {
            result.add(super.read(token, context));
        }

        return result;
    }

}
