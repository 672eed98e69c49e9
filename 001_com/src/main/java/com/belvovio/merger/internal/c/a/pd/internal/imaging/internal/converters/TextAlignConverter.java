/*
 * Converts text alignment values between the TextAlign enum and seven keywords: "auto", "left",
 * "center", "right", "distribute-letter", "distribute-space" and "line-edge". format turns the
 * value's index into text. tryParse lowers the input and maps its position in the keywords table
 * to a constant, which it stores in the one-element result array. Both switches and the table
 * share one order, so a new alignment must take the same slot in all three.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.TextAlign;

class TextAlignConverter extends EnumConverter<TextAlign> {
    /**
     * The table position is the case number in tryParse; for example, "line-edge" at position 6
     * yields LINE_EDGE.
     */
    private static final NameTable keywords = new NameTable(
            "auto",
            "left",
            "center",
            "right",
            "distribute-letter",
            "distribute-space",
            "line-edge");

    @Override
    public String format( TextAlign value ) {
        // A null value throws NullPointerException at getIndex; indexes outside 0 to 6 throw
        // ArgumentException.
        switch ( value.getIndex() ) {
            case 0:
                return "auto";
            case 1:
                return "left";
            case 2:
                return "center";
            case 3:
                return "right";
            case 4:
                return "distribute-letter";
            case 5:
                return "distribute-space";
            case 6:
                return "line-edge";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse( String text, TextAlign result[] ) {
        // Lowering makes "Center" match "center" at position 2, which sets CENTER and returns
        // true; unknown text returns false without writing result[0].
        switch ( keywords.getIndex( StringHelper.toLowerInvariant( text ) ) ) {
            case 0:
                result[0] = TextAlign.AUTO;
                return true;
            case 1:
                result[0] = TextAlign.LEFT;
                return true;
            case 2:
                result[0] = TextAlign.CENTER;
                return true;
            case 3:
                result[0] = TextAlign.RIGHT;
                return true;
            case 4:
                result[0] = TextAlign.DISTRIBUTE_LETTER;
                return true;
            case 5:
                result[0] = TextAlign.DISTRIBUTE_SPACE;
                return true;
            case 6:
                result[0] = TextAlign.LINE_EDGE;
                return true;
            default:
                return false;
        }
    }
}
