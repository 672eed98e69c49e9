/*
 * Reads the border-top-style longhand by mapping keyword text to shared keyword constants. The
 * static table is filled once when the class loads. lookup() hands that table to the inherited
 * reading behaviour.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.StringMap;
import com.belvovio.merger.internal.tokens.reader.ValueReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueConstants;

public class BorderTopStyleProperty extends ValueReader {
    /**
     * One table is shared by all instances and is never reassigned. Its entries come only from the
     * static block, so a new style keyword needs a new line there.
     */
    private static final StringMap<CssValue> keywords = new StringMap<CssValue>();

    @Override
    public String getName() {
        return "border-top-style";
    }

    /**
     * Gets the desired property.
     *
     * @return The desired property.
     */
    @Override
    public int getKind() {
        return 62;
    }

    @Override
    public StringMap<CssValue> lookup() {
        return keywords;
    }

    static {
        // The ten border style keywords, each mapped to its constant from ValueConstants.Keywords.
        keywords.add("none", ValueConstants.Keywords.NONE);
        keywords.add("hidden", ValueConstants.Keywords.HIDDEN);
        keywords.add("dotted", ValueConstants.Keywords.DOTTED);
        keywords.add("dashed", ValueConstants.Keywords.DASHED);
        keywords.add("solid", ValueConstants.Keywords.SOLID);
        keywords.add("double", ValueConstants.Keywords.DOUBLE);
        keywords.add("groove", ValueConstants.Keywords.GROOVE);
        keywords.add("ridge", ValueConstants.Keywords.RIDGE);
        keywords.add("inset", ValueConstants.Keywords.INSET);
        keywords.add("outset", ValueConstants.Keywords.OUTSET);
    }
}
