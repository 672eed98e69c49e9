/*
 * Parses image-resolution as a list. Each term in the chain is passed to the inherited
 * LookupReader read, with the two keywords from-image and snap available through lookup, and the
 * results are collected in order into a ValueList.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.KeywordMap;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Term;
import com.belvovio.merger.internal.tokens.reader.LookupReader;
import com.belvovio.merger.internal.c.a.s.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.KnownValues;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueList;

public class ImageResolutionProperty extends LookupReader {
    private static final KeywordMap<CssValue> keywords = new KeywordMap<>();

    static {
        keywords.put("from-image", KnownValues.Keywords.FROM_IMAGE);
        keywords.put("snap", KnownValues.Keywords.SNAP);
    }

    @Override
    public String getName() {
        return "image-resolution";
    }

    @Override
    public int getTypeId() {
        return 146;
    }

    @Override
    public KeywordMap<CssValue> lookup() {
        return keywords;
    }

    @Override
    public CssValue read(Term term, PropertyRegistry registry) {
        ValueList list = new ValueList();
        // The first term is read before any null test, so term must be non-null; a single term
        // still yields a one-item list.
        do {
            list.add(super.read(term, registry));
            term = term.getNext();
        } while (term != null);

        return list;
    }
}
