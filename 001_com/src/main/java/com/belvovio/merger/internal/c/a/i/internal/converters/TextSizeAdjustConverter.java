package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.util.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.styles.TextSizeAdjust;

/**
* The class contains the text size adjust converter functionality.
*/
class TextSizeAdjustConverter extends EnumConverter<TextSizeAdjust> {

    /**
    * Keywords used in the current converter
    */
    private static final EnumNameTable keywords =
            new EnumNameTable("auto", "font-size", "text-size", "max-size");
            
    /**
    * Converts type to string
    *
    * @param value Type value.
    * @return Result.
    */
    @Override
    public String toText(TextSizeAdjust value) {
        // Codes 0 to 3 line up with the keyword table, so each code equals the index of its
        // keyword.
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "font-size";
            case 2:
                return "text-size";
            case 3:
                return "max-size";
            default:
                // Codes above 3 throw rather than produce text.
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
    public boolean tryParse(String text, TextSizeAdjust[] result) {
        // Labels are indices into keywords after normalization. Reordering the table changes which
        // constant each label returns.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = TextSizeAdjust.AUTO;
                return true;
                
            case 1:
                result[0] = TextSizeAdjust.FONT_SIZE;
                return true;
                
            case 2:
                result[0] = TextSizeAdjust.TEXT_SIZE;
                return true;
                
            case 3:
                result[0] = TextSizeAdjust.MAX_SIZE;
                return true;
                
            default:
                // No match returns false without writing result[0].
                return false;
                
        }
    }

}
