/*
 * Reads the font-variant-ligatures property by mapping keyword text to shared constants. The
 * static table is built once when the class loads. lookup() exposes it to the inherited reading
 * behaviour, so accepted words are changed only by editing that table.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.StringMap;
import com.belvovio.merger.internal.tokens.reader.ValueReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueConstants;

public class FontVariantLigaturesProperty extends ValueReader {
    /**
     * A single shared table for all instances. Entries are added only in the static block, and
     * lookup() returns this same object.
     */
    private static final StringMap<CssValue> keywords = new StringMap<CssValue>();

    @Override
    public String getName() {
        return "font-variant-ligatures";
    }

    /**
     * Gets the desired property.
     *
     * @return The desired property.
     */
    @Override
    public int getKind() {
        return 123;
    }

    @Override
    public StringMap<CssValue> lookup() {
        return keywords;
    }

    static {
        // Ten entries: normal and none, plus enabling and 'no-' forms for common, discretionary
        // and historical ligatures and for contextual.
        keywords.add("normal", ValueConstants.Keywords.NORMAL);
        keywords.add("none", ValueConstants.Keywords.NONE);
        keywords.add("common-ligatures", ValueConstants.Keywords.COMMON_LIGATURES);
        keywords.add("no-common-ligatures", ValueConstants.Keywords.NO_COMMON_LIGATURES);
        keywords.add("discretionary-ligatures", ValueConstants.Keywords.DISCRETIONARY_LIGATURES);
        keywords.add("no-discretionary-ligatures", ValueConstants.Keywords.NO_DISCRETIONARY_LIGATURES);
        keywords.add("historical-ligatures", ValueConstants.Keywords.HISTORICAL_LIGATURES);
        keywords.add("no-historical-ligatures", ValueConstants.Keywords.NO_HISTORICAL_LIGATURES);
        keywords.add("contextual", ValueConstants.Keywords.CONTEXTUAL);
        keywords.add("no-contextual", ValueConstants.Keywords.NO_CONTEXTUAL);
    }
}
