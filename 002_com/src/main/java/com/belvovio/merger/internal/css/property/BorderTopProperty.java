/*
 * Splits a border-top shorthand into border-top-color, border-top-style and border-top-width
 * declarations. It borrows the keyword tables of the readers registered under kinds 59, 62 and 63
 * and sorts each token of the value into one or more of three lists by token type and keyword
 * membership. It then fills any empty list with an initial token and writes the three lists to the
 * output in color, style, width order.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.s.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.internal.collections.StringMap;
import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.helpers.ByteUtils;
import com.belvovio.merger.internal.c.a.s.internal.parsing.DeclarationList;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Token;
import com.belvovio.merger.internal.c.a.s.internal.parsing.TokenHelper;
import com.belvovio.merger.internal.tokens.reader.PrimitiveAwareReader;
import com.belvovio.merger.internal.tokens.reader.PropertyWriter;
import com.belvovio.merger.internal.tokens.reader.ValueReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.s.ms.System.StringHelper;

import java.util.Iterator;

public class BorderTopProperty extends PropertyWriter
{

    @Override
    public String getName()
    {
        return "border-top";
    }

    @Override
    public int getKind()
    {
        return 58;
    }

    @Override
    public void write(ParserContext context, DeclarationList output, Token value, boolean important)
    {
        // The casts assume the context holds a ValueReader for kinds 59 and 62 and a
        // PrimitiveAwareReader for 63; only their keyword maps are used.
        StringMap<CssValue> color = ((ValueReader)context.getProperty(59)).lookup();
        StringMap<CssValue> style = ((ValueReader)context.getProperty(62)).lookup();
        StringMap<CssValue> width = ((PrimitiveAwareReader)context.getProperty(63)).lookup();

        List<Token> colors = new List<Token>();
        List<Token> styles = new List<Token>();
        List<Token> widths = new List<Token>();

        IGenericList<Token> components = TokenHelper.toList(value);

        Iterator<Token> iterator = components.iterator();

        try {
            while (iterator.hasNext()){
                Token component = iterator.next();

                switch (component.getTokenType())
                {
                    // Token type 12 is copied into all three lists, so a single such token sets
                    // every longhand to the same value.
                    case 12:
                        colors.addItem(component);
                        styles.addItem(component);
                        widths.addItem(component);
                        break;

                    // Token types 13 through 23 count only as widths.
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        widths.addItem(component);
                        break;

                    // Type 27 tokens count only as colors.
                    case 27:
                        colors.addItem(component);
                        break;

                    case 35:
                        // a keyword goes to every sub-property that knows it
                        String keyword = StringHelper.toLowerInvariant(component.getText());

                        if (color.get(keyword) != null)
                            colors.addItem(component);

                        if (style.get(keyword) != null)
                            styles.addItem(component);

                        if (width.get(keyword) != null)
                            widths.addItem(component);

                        break;

                    // Any other token type is dropped without an error.
                    default:
                        break;
                }
            }
        } finally {
            // Runs even if the loop throws, disposing the iterator when it implements IDisposable.
            if (ByteUtils.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }

        }

        // A longhand with no matching token is still written, as the keyword initial; for example,
        // a value holding one width token leaves colors and styles empty, so both receive initial.
        if (colors.size() == 0)
        {
            colors.addItem(TokenHelper.createToken(null, "initial"));
        }

        if (styles.size() == 0)
        {
            styles.addItem(TokenHelper.createToken(null, "initial"));
        }

        if (widths.size() == 0)
        {
            widths.addItem(TokenHelper.createToken(null, "initial"));
        }

        writeList(output, "border-top-color", colors, important);
        writeList(output, "border-top-style", styles, important);
        writeList(output, "border-top-width", widths, important);

    }

}
