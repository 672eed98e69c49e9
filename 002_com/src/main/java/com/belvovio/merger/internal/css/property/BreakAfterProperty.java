/*
 * Declares the break-after property to the inherited ValueReader: its name, a numeric type id, and
 * a table of thirteen keywords covering auto, avoid, always, page sides, column and region breaks
 * and their avoid- forms. No read override exists, so turning a term into a value is left entirely
 * to ValueReader.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.internal.collections.KeywordMap;
import com.belvovio.merger.internal.tokens.reader.ValueReader;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.KnownValues;

public class BreakAfterProperty extends ValueReader {
    /**
     * Static and shared, filled once at class load; lookup hands out this instance, so any change
     * a caller makes to it is seen by every user of this class.
     */
    private static final KeywordMap<CssValue> keywords = new KeywordMap<>();

    static {
        keywords.put("auto", KnownValues.Keywords.AUTO);
        keywords.put("avoid", KnownValues.Keywords.AVOID);
        keywords.put("always", KnownValues.Keywords.ALWAYS);
        keywords.put("page", KnownValues.Keywords.PAGE);
        keywords.put("left", KnownValues.Keywords.LEFT);
        keywords.put("right", KnownValues.Keywords.RIGHT);
        keywords.put("recto", KnownValues.Keywords.RECTO);
        keywords.put("verso", KnownValues.Keywords.VERSO);
        keywords.put("column", KnownValues.Keywords.COLUMN);
        keywords.put("region", KnownValues.Keywords.REGION);
        keywords.put("avoid-page", KnownValues.Keywords.AVOID_PAGE);
        keywords.put("avoid-column", KnownValues.Keywords.AVOID_COLUMN);
        keywords.put("avoid-region", KnownValues.Keywords.AVOID_REGION);
    }

    @Override
    public String getName() {
        return "break-after";
    }

    @Override
    public int getTypeId() {
        return 291;
    }

    @Override
    public KeywordMap<CssValue> lookup() {
        return keywords;
    }
}
