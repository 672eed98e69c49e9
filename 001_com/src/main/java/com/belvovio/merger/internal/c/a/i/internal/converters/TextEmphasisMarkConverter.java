/*
 * Converts text emphasis mark values to eight keywords and back. toText maps the numbers 0 to 7
 * from getValue in one order, from "none" to "sesame". tryParse normalizes the input and maps by
 * position in the alphabetical keywords table, so each keyword has its own case number in each
 * switch. A successful parse writes result[0] and returns true.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.util.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.styles.TextEmphasisMark;

/**
* The class contains the text emphasis mark converter functionality.
*/
class TextEmphasisMarkConverter extends EnumConverter<TextEmphasisMark> {

    /**
    * Keywords used in the current converter
    */
    private static final EnumNameTable keywords =
            new EnumNameTable("circle", "dot", "double-circle", "filled", "none", "open", "sesame", "triangle");
            
    /**
    * Converts type to string
    *
    * @param value Type value.
    * @return Result.
    */
    @Override
    public String toText(TextEmphasisMark value) {
        // Value order: 0 is "none", 1 is "filled" and 2 is "open", then the shapes "dot" to
        // "sesame" take 3 to 7.
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "filled";
            case 2:
                return "open";
            case 3:
                return "dot";
            case 4:
                return "circle";
            case 5:
                return "double-circle";
            case 6:
                return "triangle";
            case 7:
                return "sesame";
            default:
                // Values outside 0 to 7 throw an ArgumentException.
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
    public boolean tryParse(String text, TextEmphasisMark[] result) {
        // Cases use table positions: "filled" is at 3 and gives FILLED, though toText returns
        // "filled" for value 1.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = TextEmphasisMark.CIRCLE;
                return true;
                
            case 1:
                result[0] = TextEmphasisMark.DOT;
                return true;
                
            // The hyphenated "double-circle" is matched as a single keyword at position 2.
            case 2:
                result[0] = TextEmphasisMark.DOUBLE_CIRCLE;
                return true;
                
            case 3:
                result[0] = TextEmphasisMark.FILLED;
                return true;
                
            case 4:
                result[0] = TextEmphasisMark.NONE;
                return true;
                
            case 5:
                result[0] = TextEmphasisMark.OPEN;
                return true;
                
            case 6:
                result[0] = TextEmphasisMark.SESAME;
                return true;
                
            case 7:
                result[0] = TextEmphasisMark.TRIANGLE;
                return true;
                
            default:
                // Unmatched text returns false, with result[0] left as it was.
                return false;
                
        }
    }

}
