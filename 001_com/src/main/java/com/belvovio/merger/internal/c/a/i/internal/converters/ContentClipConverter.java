/*
 * Converts content clip values to keyword text and parses such text back. The keywords table lists
 * its entries in the same order as the values toText handles, so table position n and value n name
 * the same keyword. tryParse stores a match in result[0] of the caller's array.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.util.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.styles.ContentClip;

/**
* The class contains the content clip converter functionality.
*/
class ContentClipConverter extends EnumConverter<ContentClip> {

    /**
    * Keywords used in the current converter
    */
    private static final EnumNameTable keywords =
            new EnumNameTable("none", "objects", "spaces", "ink", "edges");
            
    /**
    * Converts type to string
    *
    * @param value Type value.
    * @return Result.
    */
    @Override
    public String toText(ContentClip value) {
        // The switch reads the raw number; for example, value 3 gives "ink".
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "objects";
            case 2:
                return "spaces";
            case 3:
                return "ink";
            case 4:
                return "edges";
            default:
                // Numbers other than 0 to 4 throw an ArgumentException.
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
    public boolean tryParse(String text, ContentClip[] result) {
        // The input is normalized before the lookup, so the table is searched with that normalized
        // form rather than the raw text.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = ContentClip.NONE;
                return true;
                
            case 1:
                result[0] = ContentClip.OBJECTS;
                return true;
                
            case 2:
                result[0] = ContentClip.SPACES;
                return true;
                
            case 3:
                result[0] = ContentClip.INK;
                return true;
                
            case 4:
                result[0] = ContentClip.EDGES;
                return true;
                
            default:
                // A string not in the table returns false and leaves result[0] unchanged.
                return false;
                
        }
    }

}
