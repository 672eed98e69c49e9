/*
 * Converts resize values between the Resize enum and the keywords "none", "both", "horizontal" and
 * "vertical". The table order, the index cases in format and the position cases in tryParse all
 * match, so the three lists must be edited together.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.Resize;

class ResizeConverter extends EnumConverter<Resize> {
    /**
     * Table position is the case number in tryParse; reordering this table changes which constant
     * each keyword parses to.
     */
    private static final NameTable keywords = new NameTable("none", "both", "horizontal", "vertical");

    @Override
    public String format( Resize value ) {
        // Index 2 gives "horizontal"; an index outside 0 to 3 throws ArgumentException.
        switch ( value.getIndex() ) {
            case 0:
                return "none";
            case 1:
                return "both";
            case 2:
                return "horizontal";
            case 3:
                return "vertical";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse( String text, Resize result[] ) {
        // Input is lowered before lookup, so "Vertical" finds position 3 and sets VERTICAL; text
        // that does not match returns false and leaves result[0] as it was.
        switch ( keywords.getIndex( StringHelper.toLowerInvariant( text ) ) ) {
            case 0:
                result[0] = Resize.NONE;
                return true;
            case 1:
                result[0] = Resize.BOTH;
                return true;
            case 2:
                result[0] = Resize.HORIZONTAL;
                return true;
            case 3:
                result[0] = Resize.VERTICAL;
                return true;
            default:
                return false;
        }
    }
}
