/*
 * Declares text-underline-position to the inherited ValueReader: its name, a numeric type id, and
 * five keywords (auto, alphabetic, below, left and right) served through lookup, with reading left
 * to the base class.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.KeywordMap;
import com.belvovio.merger.internal.tokens.reader.ValueReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.KnownValues;

public class TextUnderlinePositionProperty extends ValueReader {
    /**
     * Filled once at class load; lookup returns this one shared map.
     */
    private static final KeywordMap<CssValue> keywords = new KeywordMap<>();

    static {
        keywords.put("auto", KnownValues.Keywords.AUTO);
        keywords.put("alphabetic", KnownValues.Keywords.ALPHABETIC);
        keywords.put("below", KnownValues.Keywords.BELOW);
        keywords.put("left", KnownValues.Keywords.LEFT);
        keywords.put("right", KnownValues.Keywords.RIGHT);
    }

    @Override
    public String getName() {
        return "text-underline-position";
    }

    @Override
    public int getTypeId() {
        return 261;
    }

    @Override
    public KeywordMap<CssValue> lookup() {
        return keywords;
    }
}
