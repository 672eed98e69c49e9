/*
 * Converts between AlignItems values and their five flex keyword strings in both directions.
 * format switches on the value's integer code and returns the keyword for that code. parse
 * normalizes the text, finds its position in NAMES and writes the matching constant into
 * result[0].
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.library.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.library.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.vendor.library.css.internal.enums.AlignItems;
import com.belvovio.merger.internal.vendor.library.css.internal.text.StringFormatter;

/**
 * The Align-Items property converter of Flex layout.
 */
public class AlignItemsConverter extends EnumConverter<AlignItems> {
    /**
     * Position in this table is what parse switches on, so reordering entries changes which
     * constant each keyword yields.
     */
    private static final EnumNameTable NAMES = new EnumNameTable("flex-start", "flex-end", "center", "baseline", "stretch");

    @Override
    public String format(AlignItems value) {
        switch (value.getValue()) {
            case 0:
                return "flex-start";
            case 1:
                return "flex-end";
            case 2:
                return "center";
            case 3:
                return "baseline";
            case 4:
                return "stretch";
            default:
                // Any code outside 0 to 4 has no keyword and is rejected with an exception instead
                // of a fallback string.
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean parse(String name, AlignItems[] result) {
        // A name that normalizes to "center" sits at index 2 of NAMES and so selects
        // AlignItems.CENTER.
        switch (NAMES.indexOf(StringFormatter.normalize(name))) {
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
                // Unmatched names return false and leave result[0] as it was.
                return false;
        }
    }
}
