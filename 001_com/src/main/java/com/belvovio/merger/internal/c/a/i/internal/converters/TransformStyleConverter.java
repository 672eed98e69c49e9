package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.engine.html.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.engine.html.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.engine.html.css.internal.text.StringFormatter;
import com.belvovio.merger.internal.engine.html.css.internal.properties.TransformStyle;

/**
    Class for the W3C CSS3 transform-style property parsing and conversion from and to string representation.
*/
class TransformStyleConverter extends EnumConverter<TransformStyle>
{
    /**
     * Order matters: tryParse maps position 0 to FLAT and 1 to PRESERVE_3D, so a new keyword must
     * be appended.
     */
    private static final EnumNameTable KEYWORDS = new EnumNameTable(
        "flat",
        "preserve-3d");
    
    /**
        Gets the generic CSS notation of the property.
        <param name="value">The value of the property.</param>
        <returns>The CSS notation of the property.</returns>
    */
    @Override public String toCssValue(TransformStyle value)
    {
        // Switching on getValue() means a null value throws NullPointerException.
        switch (value.getValue())
        {
            case 0:
                return "flat";
            case 1:
                return "preserve-3d";
        }

        // Only values 0 and 1 have a notation, and anything else is rejected.
        throw new ArgumentException("value");
    }
    
    /**
        Checks and parses the input value to the property value.
        <param name="input">The input value.</param>
        <param name="output">The parsed value of the property.</param>
        <returns>True if the property could have been parsed and a reasonable property value is found; otherwise false.</returns>
    */
    @Override public boolean tryParse(String input, TransformStyle[] output)
    {
        // output[0] is assigned on a match, so output needs at least one element.
        switch (KEYWORDS.indexOf(StringFormatter.normalize(input)))
        {
            case 0:
                output[0] = TransformStyle.FLAT;
                return true;
            case 1:
                output[0] = TransformStyle.PRESERVE_3D;
                return true;
            // Leaves output as it was.
            default:
                return false;
        }
    }
}
