/*
 * Converts text justify values to seven keywords and back. The keywords table lists them in the
 * same order toText uses, so value n and table position n refer to the same keyword, from 0 for
 * "auto" to 6 for "kashida". tryParse normalizes the text first; on a match it stores the constant
 * in result[0] of the caller's one-element array and returns true.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.util.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.styles.TextJustify;

/**
* The class contains the text justify converter functionality.
*/
class TextJustifyConverter extends EnumConverter<TextJustify> {

    /**
    * Keywords used in the current converter
    */
    private static final EnumNameTable keywords =
            new EnumNameTable("auto", "none", "inter-word", "inter-ideograph", "inter-cluster", "distribute", "kashida");
            
    /**
    * Converts type to string
    *
    * @param value Type value.
    * @return Result.
    */
    @Override
    public String toText(TextJustify value) {
        // For example, value 4 gives "inter-cluster".
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "none";
            case 2:
                return "inter-word";
            case 3:
                return "inter-ideograph";
            case 4:
                return "inter-cluster";
            case 5:
                return "distribute";
            case 6:
                return "kashida";
            default:
                // Values outside 0 to 6 throw an ArgumentException naming "value".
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
    public boolean tryParse(String text, TextJustify[] result) {
        // Keeping the table order and these cases aligned lets a parsed constant turn back into
        // the same keyword, provided its getValue matches the toText numbering.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = TextJustify.AUTO;
                return true;
                
            case 1:
                result[0] = TextJustify.NONE;
                return true;
                
            case 2:
                result[0] = TextJustify.INTER_WORD;
                return true;
                
            case 3:
                result[0] = TextJustify.INTER_IDEOGRAPH;
                return true;
                
            case 4:
                result[0] = TextJustify.INTER_CLUSTER;
                return true;
                
            case 5:
                result[0] = TextJustify.DISTRIBUTE;
                return true;
                
            case 6:
                result[0] = TextJustify.KASHIDA;
                return true;
                
            default:
                // Unknown text returns false and leaves result[0] unchanged.
                return false;
                
        }
    }

}
