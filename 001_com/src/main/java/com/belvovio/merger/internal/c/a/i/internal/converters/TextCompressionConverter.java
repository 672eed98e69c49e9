/*
 * Converts text compression values to four keywords and back. The keywords table lists them in the
 * same order as the numbers toText handles, so position n and value n name the same keyword.
 * tryParse normalizes its input before the lookup and reports a match by writing result[0] and
 * returning true.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.util.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.styles.TextCompression;

/**
* The class contains the text compression converter functionality.
*/
class TextCompressionConverter extends EnumConverter<TextCompression> {

    /**
    * Keywords used in the current converter
    */
    private static final EnumNameTable keywords =
            new EnumNameTable("auto", "compress", "use-glyphs", "no-compress");
            
    /**
    * Converts type to string
    *
    * @param value Type value.
    * @return Result.
    */
    @Override
    public String toText(TextCompression value) {
        // For example, value 2 gives "use-glyphs".
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "compress";
            case 2:
                return "use-glyphs";
            case 3:
                return "no-compress";
            default:
                // Values other than 0 to 3 throw an ArgumentException.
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
    public boolean tryParse(String text, TextCompression[] result) {
        // Hyphenated keywords are looked up as whole strings, so "no-compress" at position 3
        // yields NO_COMPRESS.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = TextCompression.AUTO;
                return true;
                
            case 1:
                result[0] = TextCompression.COMPRESS;
                return true;
                
            case 2:
                result[0] = TextCompression.USE_GLYPHS;
                return true;
                
            case 3:
                result[0] = TextCompression.NO_COMPRESS;
                return true;
                
            default:
                // Unknown text returns false; result keeps whatever it held before.
                return false;
                
        }
    }

}
