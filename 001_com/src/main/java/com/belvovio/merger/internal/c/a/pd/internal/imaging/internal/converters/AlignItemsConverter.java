/*
 * Converts between AlignItems values and their five keyword strings in both directions. format
 * picks the keyword from the value's numeric code. tryParse normalizes the text, looks it up in a
 * static NameTable and writes the matching constant into slot 0 of the caller's array. The table
 * order equals the case numbers in format, so index 2 and code 2 both mean "center".
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.AlignItems;

/**
 * Converter for the 'align-items' keyword.
 */
public class AlignItemsConverter extends EnumConverter<AlignItems> {
    /**
     * Shared lookup table whose positions are the indices tryParse switches on, so reordering it
     * changes which constant each keyword yields.
     */
    private static final NameTable keywords = new NameTable("flex-start", "flex-end", "center", "baseline", "stretch");

    /**
     * A null value fails with NullPointerException at getValue(). A code outside 0 to 4 throws
     * ArgumentException instead of returning a string.
     */
    @Override
    public String format(AlignItems value) {
        switch (value.getValue()) {
            case 0:
                return "flex-start";
            case 1:
                return "flex-end" ;
            case 2:
                return "center" ;
            case 3:
                return "baseline" ;
            case 4:
                return "stretch" ;
            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * Returns false without touching result when the lookup gives any index other than 0 to 4. On
     * success result must have at least one element, since result[0] is written.
     */
    @Override
    public boolean tryParse(String text, AlignItems[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = AlignItems.FLEX_START;
                return true;
            case 1:
                result[0] = AlignItems.FLEX_END;
                return true;
            case 2:
                result[0] = AlignItems.CENTER;
                return true;
            case 3:
                result[0] = AlignItems.BASELINE;
                return true;
            case 4:
                result[0] = AlignItems.STRETCH;
                return true;
            default:
                return false;
        }
    }
}
