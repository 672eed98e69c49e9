/*
 * Reads an object-position value as a list with one entry per token, each produced by the
 * primitive-aware base reader using the five position keywords below.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.StringMap;
import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Token;
import com.belvovio.merger.internal.tokens.reader.PrimitiveAwareReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValueList;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueConstants;

public class ObjectPositionProperty extends PrimitiveAwareReader
{

    private static final StringMap<CssValue> keywords = new StringMap<CssValue>();

    static
    {
        keywords.put("left", ValueConstants.Keywords.LEFT);
        keywords.put("center", ValueConstants.Keywords.CENTER);
        keywords.put("right", ValueConstants.Keywords.RIGHT);
        keywords.put("top", ValueConstants.Keywords.TOP);
        keywords.put("bottom", ValueConstants.Keywords.BOTTOM);
    }

    @Override
    public String getName()
    {
        return "object-position";
    }

    @Override
    public int getKind()
    {
        return 184;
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

        // The do-while reads the first token before any null check, so the caller must pass a
        // non-null token; that token always yields at least one entry.
        do
        {
            result.add(super.read(token, context));
            // Advancing after the read lets the loop stop once the last token has been added; for
            // example, left top gives a two-item list.
            token = token.getNext();
        } while (token != null);

        return result;
    }

}
