/*
 * Reads the font-variant-numeric property by mapping keyword text to shared constants. The static
 * table is built once when the class loads. lookup() exposes it to the inherited reading
 * behaviour, and this class adds no checks of its own.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.StringMap;
import com.belvovio.merger.internal.tokens.reader.ValueReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueConstants;

public class FontVariantNumericProperty extends ValueReader {
    /**
     * A single shared table. It is filled only by the static block and returned unchanged by
     * lookup().
     */
    private static final StringMap<CssValue> keywords = new StringMap<CssValue>();

    @Override
    public String getName() {
        return "font-variant-numeric";
    }

    /**
     * Gets the desired property.
     *
     * @return The desired property.
     */
    @Override
    public int getKind() {
        return 124;
    }

    @Override
    public StringMap<CssValue> lookup() {
        return keywords;
    }

    static {
        // Nine entries: normal plus eight feature keywords covering figure style, figure width,
        // fraction style, ordinal and slashed zero.
        keywords.add("normal", ValueConstants.Keywords.NORMAL);
        keywords.add("lining-nums", ValueConstants.Keywords.LINING_NUMS);
        keywords.add("oldstyle-nums", ValueConstants.Keywords.OLDSTYLE_NUMS);
        keywords.add("proportional-nums", ValueConstants.Keywords.PROPORTIONAL_NUMS);
        keywords.add("tabular-nums", ValueConstants.Keywords.TABULAR_NUMS);
        keywords.add("diagonal-fractions", ValueConstants.Keywords.DIAGONAL_FRACTIONS);
        keywords.add("stacked-fractions", ValueConstants.Keywords.STACKED_FRACTIONS);
        keywords.add("ordinal", ValueConstants.Keywords.ORDINAL);
        keywords.add("slashed-zero", ValueConstants.Keywords.SLASHED_ZERO);
    }
}
