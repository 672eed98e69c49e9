/*
 * Converts text-align-last values to keyword strings and back. toText maps the seven numbers from
 * getValue to keywords in their own order. tryParse maps normalized text through the alphabetical
 * keywords table, so a given keyword has different case numbers in the two switches. A match is
 * written to result[0] of the caller's one-element array.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.util.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.styles.TextAlignLast;

/**
* The class contains the text align last converter functionality.
*/
class TextAlignLastConverter extends EnumConverter<TextAlignLast> {

    /**
    * Keywords used in the current converter
    */
    private static final EnumNameTable keywords =
            new EnumNameTable("auto", "center", "end", "justify", "left", "right", "start");
            
    /**
    * Converts type to string
    *
    * @param value Type value.
    * @return Result.
    */
    @Override
    public String toText(TextAlignLast value) {
        // Numbering by value: 0 is "auto", 1 is "start", 2 is "end", and so on up to 6 for
        // "justify".
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "start";
            case 2:
                return "end";
            case 3:
                return "left";
            case 4:
                return "right";
            case 5:
                return "center";
            case 6:
                return "justify";
            default:
                // Values outside 0 to 6 throw an ArgumentException.
                throw new ArgumentException("value");
        }
    }

    /**
    * Try parse string to type.
    *
    * @param text Type text representation.
    * @return Result.
    */
    @Override
    public boolean tryParse(String text, TextAlignLast[] result) {
        // Table positions, not values, drive these cases: "start" is last in the table at position
        // 6 and gives START, while toText returns "start" for value 1.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = TextAlignLast.AUTO;
                return true;
                
            case 1:
                result[0] = TextAlignLast.CENTER;
                return true;
                
            case 2:
                result[0] = TextAlignLast.END;
                return true;
                
            case 3:
                result[0] = TextAlignLast.JUSTIFY;
                return true;
                
            case 4:
                result[0] = TextAlignLast.LEFT;
                return true;
                
            case 5:
                result[0] = TextAlignLast.RIGHT;
                return true;
                
            case 6:
                result[0] = TextAlignLast.START;
                return true;
                
            default:
                // No match returns false and does not touch result[0].
                return false;
                
        }
    }

}
