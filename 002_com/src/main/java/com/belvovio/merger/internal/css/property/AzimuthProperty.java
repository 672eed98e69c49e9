/*
 * Reads an azimuth value made of one or more terms. A static table maps twelve keyword spellings
 * to shared constants and is exposed through lookup. read walks the linked term chain, hands each
 * term to the inherited StrictValueReader read, and collects the results in order into a
 * ValueList, so even a single term comes back wrapped in a list.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.KeywordMap;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Term;
import com.belvovio.merger.internal.tokens.reader.StrictValueReader;
import com.belvovio.merger.internal.c.a.s.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.KnownValues;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueList;

public class AzimuthProperty extends StrictValueReader {
    /**
     * Built once when the class loads and shared by every instance; lookup returns this same map
     * rather than a copy.
     */
    private static final KeywordMap<CssValue> keywords = new KeywordMap<>();

    static {
        keywords.put("left-side", KnownValues.Keywords.LEFT_SIDE);
        keywords.put("far-left", KnownValues.Keywords.FAR_LEFT);
        keywords.put("left", KnownValues.Keywords.LEFT);
        keywords.put("center-left", KnownValues.Keywords.CENTER_LEFT);
        keywords.put("center", KnownValues.Keywords.CENTER);
        keywords.put("center-right", KnownValues.Keywords.CENTER_RIGHT);
        keywords.put("right", KnownValues.Keywords.RIGHT);
        keywords.put("far-right", KnownValues.Keywords.FAR_RIGHT);
        keywords.put("right-side", KnownValues.Keywords.RIGHT_SIDE);
        keywords.put("behind", KnownValues.Keywords.BEHIND);
        keywords.put("leftwards", KnownValues.Keywords.LEFTWARDS);
        keywords.put("rightwards", KnownValues.Keywords.RIGHTWARDS);
    }

    @Override
    public String getName() {
        return "azimuth";
    }

    @Override
    public int getTypeId() {
        return 15;
    }

    @Override
    public KeywordMap<CssValue> lookup() {
        return keywords;
    }

    @Override
    public CssValue read(Term term, PropertyRegistry registry) {
        ValueList list = new ValueList();
        // A do-while reads the first term before any null test, so term must be non-null on entry;
        // a chain of two terms yields a two-item list in the same order.
        do {
            list.add(super.read(term, registry));
            term = term.getNext();
        } while (term != null);

        return list;
    }
}
