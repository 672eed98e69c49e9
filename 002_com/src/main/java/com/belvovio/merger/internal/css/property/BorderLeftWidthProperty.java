/*
 * Describes the border-left-width property to the inherited PrimitiveAwareReader: its name, a
 * numeric type id, and the three width keywords thin, medium and thick served through lookup, with
 * all parsing inherited.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.KeywordMap;
import com.belvovio.merger.internal.tokens.reader.PrimitiveAwareReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.KnownValues;

public class BorderLeftWidthProperty extends PrimitiveAwareReader {
    /**
     * One map per class, filled at class load and returned as-is by lookup.
     */
    private static final KeywordMap<CssValue> keywords = new KeywordMap<>();

    static {
        keywords.put("thin", KnownValues.Keywords.THIN);
        keywords.put("medium", KnownValues.Keywords.MEDIUM);
        keywords.put("thick", KnownValues.Keywords.THICK);
    }

    @Override
    public String getName() {
        return "border-left-width";
    }

    @Override
    public int getTypeId() {
        return 50;
    }

    @Override
    public KeywordMap<CssValue> lookup() {
        return keywords;
    }
}
