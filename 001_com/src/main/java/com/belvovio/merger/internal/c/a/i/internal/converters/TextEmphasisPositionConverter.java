/*
 * Converts text emphasis position values to the keywords "over", "under", "left" and "right" and
 * back. toText switches on getValue, and tryParse switches on the position of the normalized text
 * in the keywords table. The two switches agree on the numbers 0 and 1 but not on 2 and 3.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.util.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.styles.TextEmphasisPosition;

/**
* The class contains the text emphasis position converter functionality.
*/
class TextEmphasisPositionConverter extends EnumConverter<TextEmphasisPosition> {

    /**
    * Keywords used in the current converter
    */
    private static final EnumNameTable keywords =
            new EnumNameTable("over", "under", "left", "right");
            
    /**
    * Converts type to string
    *
    * @param value Type value.
    * @return Result.
    */
    @Override
    public String toText(TextEmphasisPosition value) {
        // Value 2 gives "right" and value 3 gives "left", the reverse of their table positions.
        switch (value.getValue()) {
            case 0:
                return "over";
            case 1:
                return "under";
            case 2:
                return "right";
            case 3:
                return "left";
            default:
                // Any other value throws an ArgumentException.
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
    public boolean tryParse(String text, TextEmphasisPosition[] result) {
        // "left" is at position 2 and yields LEFT; "right" is at position 3 and yields RIGHT.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = TextEmphasisPosition.OVER;
                return true;
                
            case 1:
                result[0] = TextEmphasisPosition.UNDER;
                return true;
                
            case 2:
                result[0] = TextEmphasisPosition.LEFT;
                return true;
                
            case 3:
                result[0] = TextEmphasisPosition.RIGHT;
                return true;
                
            default:
                // Text not in the table returns false, and result is not written.
                return false;
                
        }
    }

}
