/*
 * Declares the speak-as property for the primitive-aware reader, supplying its name, kind number
 * 231 and a table of five keywords; value parsing is left to the inherited read method, which gets
 * the table through lookup.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.StringMap;
import com.belvovio.merger.internal.tokens.reader.PrimitiveAwareReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueConstants;

public class SpeakAsProperty extends PrimitiveAwareReader
{

    /**
     * Filled once in the static block and shared by all instances; lookup returns this same map
     * rather than a copy.
     */
    private static final StringMap<CssValue> keywords = new StringMap<CssValue>();

    static
    {
        keywords.put("normal", ValueConstants.Keywords.NORMAL);
        keywords.put("spell-out", ValueConstants.Keywords.SPELL_OUT);
        keywords.put("digits", ValueConstants.Keywords.DIGITS);
        keywords.put("literal-punctuation", ValueConstants.Keywords.LITERAL_PUNCTUATION);
        keywords.put("no-punctuation", ValueConstants.Keywords.NO_PUNCTUATION);
    }

    @Override
    public String getName()
    {
        return "speak-as";
    }

    @Override
    public int getKind()
    {
        return 231;
    }

    @Override
    public StringMap<CssValue> lookup()
    {
        return keywords;
    }

}
