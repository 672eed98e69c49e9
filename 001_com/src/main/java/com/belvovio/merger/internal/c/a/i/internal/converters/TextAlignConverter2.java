package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.util.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.styles.TextAlign;

/**
* The class contains the text align converter 2 functionality.
*/
class TextAlignConverter2 extends EnumConverter<TextAlign> {

    /**
    * Keywords used in the current converter
    */
    private static final EnumNameTable keywords = new EnumNameTable("center", "justify", "left", "right");
            
    /**
    * Converts type to string
    *
    * @param value Type value.
    * @return Result.
    */
    @Override
    public String toText(TextAlign value) {
        // The code order here (left, right, center, justify) differs from the alphabetical keyword
        // table, so toText and tryParse cannot share indices.
        switch (value.getValue()) {
            case 0:
                return "left";
            case 1:
                return "right";
            case 2:
                return "center";
            case 3:
                return "justify";
            default:
                // Codes outside 0 to 3 throw.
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
    public boolean tryParse(String text, TextAlign[] result) {
        // Labels follow the table order, where 0 is "center" and 2 is "left". Text written as
        // "left" from code 0 parses back through index 2.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = TextAlign.CENTER;
                return true;
                
            case 1:
                result[0] = TextAlign.JUSTIFY;
                return true;
                
            case 2:
                result[0] = TextAlign.LEFT;
                return true;
                
            case 3:
                result[0] = TextAlign.RIGHT;
                return true;
                
            default:
                // Unrecognized text returns false without touching result[0].
                return false;
                
        }
    }

}
