/*
 * Reads text-align through the inherited ValueReader with four keywords plus middle, which maps to
 * the same CENTER constant as center. read swaps the USE_DEFAULT marker for the result of
 * getDefaultValue, which is LEFT here.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.KeywordMap;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Term;
import com.belvovio.merger.internal.tokens.reader.ValueReader;
import com.belvovio.merger.internal.c.a.s.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.KnownValues;

public class TextAlignProperty extends ValueReader {
    private static final KeywordMap<CssValue> keywords = new KeywordMap<>();

    static {
        keywords.put("left", KnownValues.Keywords.LEFT);
        keywords.put("right", KnownValues.Keywords.RIGHT);
        keywords.put("center", KnownValues.Keywords.CENTER);
        keywords.put("justify", KnownValues.Keywords.JUSTIFY);
        keywords.put("middle", KnownValues.Keywords.CENTER);
    }

    @Override
    public String getName() {
        return "text-align";
    }

    @Override
    public int getTypeId() {
        return 240;
    }

    /**
     * Public and not final, so a subclass can change what replaces USE_DEFAULT; in this class it
     * is LEFT.
     */
    public CssValue getDefaultValue() {
        return KnownValues.Keywords.LEFT;
    }

    @Override
    public KeywordMap<CssValue> lookup() {
        return keywords;
    }

    @Override
    public CssValue read(Term term, PropertyRegistry registry) {
        CssValue value = super.read(term, registry);
        // Compared by reference, so only the shared USE_DEFAULT instance is replaced, not an equal
        // copy.
        if (value == KnownValues.Keywords.USE_DEFAULT)
            return getDefaultValue();

        return value;
    }
}
