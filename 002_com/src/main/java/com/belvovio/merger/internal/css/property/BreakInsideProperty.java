/*
 * Reads the break-inside property by mapping keyword text to shared keyword constants. The static
 * table is filled once when the class loads. lookup() exposes it to the inherited reading
 * behaviour, so this class holds no parsing logic of its own.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.StringMap;
import com.belvovio.merger.internal.tokens.reader.ValueReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueConstants;

public class BreakInsideProperty extends ValueReader {
    /**
     * One table is shared by all instances. It is populated only by the static block, and lookup()
     * returns this same instance every time.
     */
    private static final StringMap<CssValue> keywords = new StringMap<CssValue>();

    @Override
    public String getName() {
        return "break-inside";
    }

    /**
     * Gets the desired property.
     *
     * @return The desired property.
     */
    @Override
    public int getKind() {
        return 293;
    }

    @Override
    public StringMap<CssValue> lookup() {
        return keywords;
    }

    static {
        // The table holds thirteen keywords. The last three join avoid with page, column and
        // region as single hyphenated keys, so they match only as whole words such as
        // 'avoid-page'.
        keywords.add("auto", ValueConstants.Keywords.AUTO);
        keywords.add("avoid", ValueConstants.Keywords.AVOID);
        keywords.add("always", ValueConstants.Keywords.ALWAYS);
        keywords.add("page", ValueConstants.Keywords.PAGE);
        keywords.add("left", ValueConstants.Keywords.LEFT);
        keywords.add("right", ValueConstants.Keywords.RIGHT);
        keywords.add("recto", ValueConstants.Keywords.RECTO);
        keywords.add("verso", ValueConstants.Keywords.VERSO);
        keywords.add("column", ValueConstants.Keywords.COLUMN);
        keywords.add("region", ValueConstants.Keywords.REGION);
        keywords.add("avoid-page", ValueConstants.Keywords.AVOID_PAGE);
        keywords.add("avoid-column", ValueConstants.Keywords.AVOID_COLUMN);
        keywords.add("avoid-region", ValueConstants.Keywords.AVOID_REGION);
    }
}
