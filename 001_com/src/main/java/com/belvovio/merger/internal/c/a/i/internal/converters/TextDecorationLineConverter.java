/*
 * Converts text decoration line values to keywords and back. toText accepts only the numbers 0, 1,
 * 2, 4 and 8, one per keyword. tryParse works by the contiguous table positions 0 to 4, so the two
 * sides use different numbering for the same keyword. tryParse stores a match in result[0] of the
 * caller's array.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.util.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.styles.TextDecorationLine;

/**
* The class contains the text decoration line converter functionality.
*/
class TextDecorationLineConverter extends EnumConverter<TextDecorationLine> {

    /**
    * Keywords used in the current converter
    */
    private static final EnumNameTable keywords =
            new EnumNameTable("none", "underline", "overline", "line-through", "blink");
            
    /**
    * Converts type to string
    *
    * @param value Type value.
    * @return Result.
    */
    @Override
    public String toText(TextDecorationLine value) {
        // The accepted values double after 1, so "line-through" is 4 and "blink" is 8, not 3 and
        // 4.
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "underline";
            case 2:
                return "overline";
            case 4:
                return "line-through";
            case 8:
                return "blink";
            default:
                // Any other number, such as 3, reaches this branch and throws an
                // ArgumentException.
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
    public boolean tryParse(String text, TextDecorationLine[] result) {
        // Here case 3 means the fourth keyword, "line-through", and case 4 means "blink".
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = TextDecorationLine.NONE;
                return true;
                
            case 1:
                result[0] = TextDecorationLine.UNDERLINE;
                return true;
                
            case 2:
                result[0] = TextDecorationLine.OVERLINE;
                return true;

            case 3:
                result[0] = TextDecorationLine.LINE_THROUGH;
                return true;
                
            case 4:
                result[0] = TextDecorationLine.BLINK;
                return true;
                
            default:
                // Text missing from the table returns false.
                return false;
                
        }
    }

}
