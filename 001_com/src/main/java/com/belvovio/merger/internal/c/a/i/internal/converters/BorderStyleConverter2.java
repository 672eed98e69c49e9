/*
 * Converts border style values to keyword strings and parses those keywords back. toText switches
 * on the number from getValue. tryParse normalizes the text, finds its position in the keywords
 * table and writes the matching constant into the first slot of the caller's array.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.util.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.styles.BorderStyle2;

/**
* The class contains the border style converter 2 functionality.
*/
class BorderStyleConverter2 extends EnumConverter<BorderStyle2> {

    /**
    * Keywords used in the current converter
    */
    private static final EnumNameTable keywords =
            new EnumNameTable("dashed", "dotted", "double", "solid", "wavy");
            
    /**
    * Converts type to string
    *
    * @param value Type value.
    * @return Result.
    */
    @Override
    public String toText(BorderStyle2 value) {
        // Numbering follows getValue, not the table order: value 0 gives "dotted", though "dashed"
        // sits first in keywords.
        switch (value.getValue()) {
            case 0:
                return "dotted";
            case 1:
                return "dashed";
            case 2:
                return "solid";
            case 3:
                return "double";
            case 4:
                return "wavy";
            default:
                // Values outside 0 to 4 throw here; a null value already fails at getValue with a
                // NullPointerException.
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
    public boolean tryParse(String text, BorderStyle2[] result) {
        // Each case number is a keyword's position in the table, so "solid" at position 3 yields
        // SOLID; reordering keywords would shift every case.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                // result needs at least one element; an empty array throws
                // ArrayIndexOutOfBoundsException on a match.
                result[0] = BorderStyle2.DASHED;
                return true;
                
            case 1:
                result[0] = BorderStyle2.DOTTED;
                return true;
                
            case 2:
                result[0] = BorderStyle2.DOUBLE;
                return true;
                
            case 3:
                result[0] = BorderStyle2.SOLID;
                return true;
                
            case 4:
                result[0] = BorderStyle2.WAVY;
                return true;
                
            // Unmatched text returns false and leaves result[0] untouched.
            default:
                return false;
                
        }
    }

}
