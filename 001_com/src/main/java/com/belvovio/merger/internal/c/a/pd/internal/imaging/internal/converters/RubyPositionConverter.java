/*
 * Converts ruby position values between the RubyPosition enum and the keywords "before", "after",
 * "inter-character" and "inline". format selects the text by the value's index. tryParse lowers
 * the input, takes its position in the keywords table and stores the matching constant in the
 * one-element result array, which serves as its output slot.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.RubyPosition;

class RubyPositionConverter extends EnumConverter<RubyPosition> {
    private static final NameTable keywords = new NameTable("before", "after", "inter-character", "inline");

    @Override
    public String format( RubyPosition value ) {
        // An index outside 0 to 3 throws ArgumentException; a null value throws
        // NullPointerException at getIndex.
        switch ( value.getIndex() ) {
            case 0:
                return "before";
            case 1:
                return "after";
            case 2:
                return "inter-character";
            case 3:
                return "inline";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse( String text, RubyPosition result[] ) {
        // For example, "Inter-Character" lowers to "inter-character" at position 2, giving
        // INTER_CHARACTER and true; unknown text returns false and writes nothing.
        switch ( keywords.getIndex( StringHelper.toLowerInvariant( text ) ) ) {
            case 0:
                result[0] = RubyPosition.BEFORE;
                return true;
            case 1:
                result[0] = RubyPosition.AFTER;
                return true;
            case 2:
                result[0] = RubyPosition.INTER_CHARACTER;
                return true;
            case 3:
                result[0] = RubyPosition.INLINE;
                return true;
            default:
                return false;
        }
    }
}
