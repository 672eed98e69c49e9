/*
 * Converts speak-header values between the SpeakHeader enum and the keywords "once" and "always".
 * format switches on the value's index, and tryParse switches on the lowered input's position in
 * the keywords table.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.SpeakHeader;

class SpeakHeaderConverter extends EnumConverter<SpeakHeader> {
    private static final NameTable keywords = new NameTable("once", "always");

    @Override
    public String format( SpeakHeader value ) {
        // Only indexes 0 and 1 have text; any other index throws ArgumentException.
        switch ( value.getIndex() ) {
            case 0:
                return "once";
            case 1:
                return "always";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse( String text, SpeakHeader result[] ) {
        // "ALWAYS" lowers to "always" at position 1, which sets ALWAYS and returns true; other
        // text returns false and leaves result[0] alone, so the caller's earlier value survives.
        switch ( keywords.getIndex( StringHelper.toLowerInvariant( text ) ) ) {
            case 0:
                result[0] = SpeakHeader.ONCE;
                return true;
            case 1:
                result[0] = SpeakHeader.ALWAYS;
                return true;
            default:
                return false;
        }
    }
}
