/*
 * Declares the height property for the primitive-aware reader: it supplies the name, the kind
 * number 142 and a keyword table with only auto, and leaves reading to the inherited read method.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.StringMap;
import com.belvovio.merger.internal.tokens.reader.PrimitiveAwareReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueConstants;

public class HeightProperty extends PrimitiveAwareReader
{

    /**
     * Built once per class load and shared by all instances.
     */
    private static final StringMap<CssValue> keywords = new StringMap<CssValue>();

    static
    {
        keywords.put("auto", ValueConstants.Keywords.AUTO);
    }

    @Override
    public String getName()
    {
        return "height";
    }

    @Override
    public int getKind()
    {
        return 142;
    }

    @Override
    public StringMap<CssValue> lookup()
    {
        return keywords;
    }

}
