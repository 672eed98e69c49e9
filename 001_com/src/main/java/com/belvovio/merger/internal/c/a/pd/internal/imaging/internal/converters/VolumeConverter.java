/*
 * Converts volume values between the Volume enum and the keywords "x-weak", "weak", "medium",
 * "strong" and "x-strong". format selects the text by the value's index, and tryParse selects a
 * constant by the lowered input's position in the keywords table. Both run in the same order, from
 * the weakest keyword to the strongest.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.Volume;

class VolumeConverter extends EnumConverter<Volume> {
    private static final NameTable keywords = new NameTable("x-weak", "weak", "medium", "strong", "x-strong");

    @Override
    public String format( Volume value ) {
        // Index 4 gives "x-strong"; indexes outside 0 to 4 throw ArgumentException.
        switch ( value.getIndex() ) {
            case 0:
                return "x-weak";
            case 1:
                return "weak";
            case 2:
                return "medium";
            case 3:
                return "strong";
            case 4:
                return "x-strong";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse( String text, Volume result[] ) {
        // "X-Strong" lowers to "x-strong" at position 4, giving X_STRONG and true; other text
        // returns false and leaves result[0] as the caller set it.
        switch ( keywords.getIndex( StringHelper.toLowerInvariant( text ) ) ) {
            case 0:
                result[0] = Volume.X_WEAK;
                return true;
            case 1:
                result[0] = Volume.WEAK;
                return true;
            case 2:
                result[0] = Volume.MEDIUM;
                return true;
            case 3:
                result[0] = Volume.STRONG;
                return true;
            case 4:
                result[0] = Volume.X_STRONG;
                return true;
            default:
                return false;
        }
    }
}
