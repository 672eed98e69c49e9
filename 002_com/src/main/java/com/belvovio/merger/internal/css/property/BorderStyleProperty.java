/*
 * Expands the border-style shorthand into its four per-side longhands. The value token is split
 * into a list, and a list shorter than four is padded by the usual CSS side-repeat rules. Each of
 * the four entries is then written to the output under the top, right, bottom and left longhand
 * names, in that order, all with the caller's important flag.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.s.internal.context.ParserContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.PropertyOutput;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.parser.TokenSplitter;
import com.belvovio.merger.internal.tokens.reader.PropertyWriter;

public class BorderStyleProperty extends PropertyWriter {
    @Override
    public String getName() {
        return "border-style";
    }

    /**
     * Gets the desired property.
     *
     * @return The desired property.
     */
    @Override
    public int getKind() {
        return 57;
    }

    @Override
    public void write(ParserContext reader, PropertyOutput output, Token value, boolean important) {

        IGenericList<Token> list = TokenSplitter.split(value);

        // Padding appends copies in place, so indexes 0 to 3 end up as top, right, bottom and
        // left; for example, 'solid dotted' becomes solid, dotted, solid, dotted. Lists of four or
        // more entries are left unchanged.
        switch (list.size()) {

            case 1:
                list.addItem(list.get_Item(0));
                list.addItem(list.get_Item(0));
                list.addItem(list.get_Item(0));
                break;
            case 2:
                list.addItem(list.get_Item(0));
                list.addItem(list.get_Item(1));
                break;
            // With three values, left copies right, so 'a b c' gives a, b, c, b.
            case 3:
                list.addItem(list.get_Item(1));
                break;
        }

        // Only a fifth or later entry fails this check, and the error names the first surplus
        // token.
        if (list.size() > 4) {
            throw invalidToken(list.get_Item(4));
        }

        output.setProperty("border-top-style", list.get_Item(0), important);
        output.setProperty("border-right-style", list.get_Item(1), important);
        output.setProperty("border-bottom-style", list.get_Item(2), important);
        output.setProperty("border-left-style", list.get_Item(3), important);
    }
}
