/*
 * Reads a voice-family value into a CssValueList by flattening the token chain and classifying
 * each token. Type 0 is skipped, and types 35 and 36 become either a known family keyword or a
 * plain string value. Type 12 ends the read with a list holding only the CSS-wide keyword, and any
 * other type throws. The keyword table is reached through lookup, the same map this class exposes
 * to others.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.s.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.internal.collections.StringMap;
import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.helpers.ByteUtils;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Token;
import com.belvovio.merger.internal.c.a.s.internal.parsing.TokenHelper;
import com.belvovio.merger.internal.c.a.s.internal.primitives.StringValue;
import com.belvovio.merger.internal.tokens.reader.ValueReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValueList;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueConstants;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;

import java.util.Iterator;

public class VoiceFamilyProperty extends ValueReader 
{

    private static final StringMap<CssValue> keywords = new StringMap<CssValue>();

    static
    {
        keywords.put("male", ValueConstants.Keywords.MALE);
        keywords.put("female", ValueConstants.Keywords.FEMALE);
        keywords.put("child", ValueConstants.Keywords.CHILD);
    }

    @Override
    public String getName()
    {
        return "voice-family";
    }

    @Override
    public int getKind()
    {
        return 276;
    }

    @Override
    public CssValue read(Token token, ParserContext context)
    {
        IGenericList<Token> tokens = TokenHelper.toList(token);
        List<CssValue> values = new List<CssValue>();

        Iterator<Token> iterator = tokens.iterator();

        try {
            while (iterator.hasNext()){
                Token value = iterator.next();
                switch (value.getTokenType())
                {
                    // Type 0 tokens are ignored and add nothing to the list.
                    case 0:
                        break;
                    case 12:
                        // this keyword replaces everything read so far
                        if(values.size() != 0)
                            values.clear();

                        // Returning from inside the try still runs the finally block, so the
                        // iterator is disposed on this path too.
                        values.addItem(ValueConstants.Keywords.CSS_WIDE_KEYWORD);
                        return new CssValueList(values);
                    case 36:
                    case 35:
                        // known family keywords first, any other name as a plain value
                        CssValue ident = (CssValue) lookup().get(value.getText());
                        if (ident == null)
                        {
                            ident = StringValue.create(value.getText());
                        }
                        values.addItem(ident);
                        break;
                    default:
                        // Throwing here also passes through the finally block; nothing read before
                        // the bad token is returned.
                        throw unexpectedToken(value.getTokenType());
                }
            }
        } finally {
            if (ByteUtils.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // An input made only of type 0 tokens ends here with an empty list.
        return new CssValueList(values);

    }

    @Override
    public StringMap<CssValue> lookup()
    {
        return keywords;
    }

}
