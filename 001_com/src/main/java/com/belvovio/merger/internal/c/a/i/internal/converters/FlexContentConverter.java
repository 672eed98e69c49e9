/*
 * Converts flex content alignment values to their six keywords and back. toText switches on
 * getValue. tryParse normalizes the text, finds its index in the keywords table and writes the
 * matching constant into result[0]. Both switches use the same numbering, 0 for "flex-start"
 * through 5 for "stretch", so adding a keyword means extending the table and both switches
 * together.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.util.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.styles.FlexContent;

/**
* The class contains the flex content converter functionality.
*/
public class FlexContentConverter extends EnumConverter<FlexContent> {

    /**
    * Keywords used in the current converter
    */
    private static final EnumNameTable keywords =
            new EnumNameTable("flex-start", "flex-end", "center", "space-between", "space-around", "stretch");
            
    /**
    * Converts type to string
    *
    * @param value Type value.
    * @return Result.
    */
    @Override
    public String toText(FlexContent value) {
        // Each value 0 to 5 returns the keyword at the same position in the keywords table.
        switch (value.getValue()) {
            case 0:
                return "flex-start";
            case 1:
                return "flex-end";
            case 2:
                return "center";
            case 3:
                return "space-between";
            case 4:
                return "space-around";
            case 5:
                return "stretch";
            default:
                // A value above 5 or below 0 throws an ArgumentException.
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
    public boolean tryParse(String text, FlexContent[] result) {
        // For example, "space-between" sits at position 3 and yields SPACE_BETWEEN.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = FlexContent.FLEX_START;
                return true;
                
            case 1:
                result[0] = FlexContent.FLEX_END;
                return true;
                
            case 2:
                result[0] = FlexContent.CENTER;
                return true;
                
            case 3:
                result[0] = FlexContent.SPACE_BETWEEN;
                return true;
                
            case 4:
                result[0] = FlexContent.SPACE_AROUND;
                return true;
                
            case 5:
                result[0] = FlexContent.STRETCH;
                return true;
                
            default:
                // Text not in the table yields false; result is written only on success.
                return false;
                
        }
    }

}
