/*
 * Maps character class values to keyword text and back. toText selects a keyword from the number
 * returned by getValue. tryParse normalizes the input and finds its position in the keywords
 * table; on a match it stores the constant in result[0], the one-element output array supplied by
 * the caller, and returns true.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.util.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.styles.CharacterClass;

/**
* The class contains character class converter functionality.
*/
class CharacterClassConverter extends EnumConverter<CharacterClass> {

    /**
    * Keywords used in the current converter
    */
    private static final EnumNameTable keywords =
            new EnumNameTable("alpha", "alphanumeric", "digits", "latin", "numeric");
            
    /**
    * Converts type to string
    *
    * @param value Type value.
    * @return Result.
    */
    @Override
    public String toText(CharacterClass value) {
        // The order here follows the values, not the alphabet: 0 is "numeric" and 4 is
        // "alphanumeric".
        switch (value.getValue()) {
            case 0:
                return "numeric";
            case 1:
                return "digits";
            case 2:
                return "alpha";
            case 3:
                return "latin";
            case 4:
                return "alphanumeric";
            default:
                // Any value outside 0 to 4 is rejected with an ArgumentException naming "value".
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
    public boolean tryParse(String text, CharacterClass[] result) {
        // Cases index the keywords table, whose order differs from the values above; "digits" is
        // at position 2 and gives DIGITS.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = CharacterClass.ALPHA;
                return true;
                
            case 1:
                result[0] = CharacterClass.ALPHANUMERIC;
                return true;
                
            case 2:
                result[0] = CharacterClass.DIGITS;
                return true;
                
            case 3:
                result[0] = CharacterClass.LATIN;
                return true;
                
            case 4:
                result[0] = CharacterClass.NUMERIC;
                return true;
                
            default:
                // No match returns false without writing to result.
                return false;
                
        }
    }

}
