/*
 * Converts relative font size values between the RelativeFontSize enum and the keywords "smaller"
 * and "larger". format maps index 0 to "larger" and index 1 to "smaller". The keywords table lists
 * "smaller" first, so the case numbers in tryParse follow the table rather than the enum index.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.RelativeFontSize;

class RelativeFontSizeConverter extends EnumConverter<RelativeFontSize> {
    // Keyword order differs from the enum's index order.
    private static final NameTable keywords = new NameTable("smaller", "larger");

    @Override
    public String format( RelativeFontSize value ) {
        // Any index other than 0 or 1 throws ArgumentException.
        switch ( value.getIndex() ) {
            case 0:
                return "larger";
            case 1:
                return "smaller";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse( String text, RelativeFontSize result[] ) {
        // "Larger" lowers to "larger" at table position 1 and yields LARGER; other text returns
        // false and leaves result[0] unchanged.
        switch ( keywords.getIndex( StringHelper.toLowerInvariant( text ) ) ) {
            case 0:
                result[0] = RelativeFontSize.SMALLER;
                return true;
            case 1:
                result[0] = RelativeFontSize.LARGER;
                return true;
            default:
                return false;
        }
    }
}
