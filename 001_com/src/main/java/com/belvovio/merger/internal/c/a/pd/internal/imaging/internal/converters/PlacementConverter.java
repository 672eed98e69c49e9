/*
 * Converts placement values between the Placement enum and the keywords "auto", "start", "end" and
 * "none". format turns the value's index into text through a switch. tryParse lowers the input,
 * finds its position in the keywords table and maps that position to a constant. Both methods use
 * the same order, so the table and the two switches must be edited together.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.Placement;

class PlacementConverter extends EnumConverter<Placement> {
    private static final NameTable keywords = new NameTable("auto", "start", "end", "none");

    @Override
    public String format( Placement value ) {
        // Indexes outside 0 to 3 throw ArgumentException rather than returning a default text.
        switch ( value.getIndex() ) {
            case 0:
                return "auto";
            case 1:
                return "start";
            case 2:
                return "end";
            case 3:
                return "none";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse( String text, Placement result[] ) {
        // For example, "END" lowers to "end" at table position 2, which sets END and returns true;
        // text that does not match returns false without writing result[0].
        switch ( keywords.getIndex( StringHelper.toLowerInvariant( text ) ) ) {
            case 0:
                result[0] = Placement.AUTO;
                return true;
            case 1:
                result[0] = Placement.START;
                return true;
            case 2:
                result[0] = Placement.END;
                return true;
            case 3:
                result[0] = Placement.NONE;
                return true;
            default:
                return false;
        }
    }
}
