/*
 * Converts background-repeat values between the BackgroundRepeat enum and their lowercase keyword
 * text. format chooses the text from the value's index through its own switch. tryParse lowers the
 * input, finds its position in the keywords table and maps that position to a constant. The two
 * mappings are separate, so a change to one must be matched by hand in the other.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.BackgroundRepeat;

class BackgroundRepeatConverter extends EnumConverter<BackgroundRepeat> {
    // Keyword order differs from the enum's index order.
    private static final NameTable keywords = new NameTable(
            "repeat",
            "repeat-x",
            "repeat-y",
            "no-repeat");

    @Override
    public String format( BackgroundRepeat value ) {
        // The switch keys on getIndex, not on the keywords table, so index 0 yields "repeat-x"
        // here even though "repeat" sits first in the table; an index outside 0 to 3 throws
        // ArgumentException.
        switch ( value.getIndex() ) {
            case 0:
                return "repeat-x";
            case 1:
                return "repeat-y";
            case 2:
                return "repeat";
            case 3:
                return "no-repeat";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse( String text, BackgroundRepeat result[] ) {
        // Lowering first makes matching case-insensitive: "No-Repeat" becomes "no-repeat", table
        // position 3, giving NO_REPEAT and true; an unknown keyword returns false and leaves
        // result[0] as it was.
        switch ( keywords.getIndex( StringHelper.toLowerInvariant( text ) ) ) {
            case 0:
                result[0] = BackgroundRepeat.REPEAT;
                return true;
            case 1:
                result[0] = BackgroundRepeat.REPEAT_X;
                return true;
            case 2:
                result[0] = BackgroundRepeat.REPEAT_Y;
                return true;
            case 3:
                result[0] = BackgroundRepeat.NO_REPEAT;
                return true;
            default:
                return false;
        }
    }
}
