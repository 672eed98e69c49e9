package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.engine.html.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.engine.html.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.engine.html.css.internal.text.StringFormatter;
import com.belvovio.merger.internal.engine.html.css.internal.properties.TextTransform;

/**
    Class for the W3C Text Transform parsing and conversion from and to string representation.
*/
class TextTransformConverter extends EnumConverter<TextTransform>
{
    /**
     * Positions here drive tryParse: 2 is "none" and 3 is "uppercase". The case numbers in
     * toCssValue come from getValue() and do not follow this order, so adding a keyword means
     * editing both switches.
     */
    private static final EnumNameTable KEYWORDS = new EnumNameTable(
        "capitalize",
        "lowercase",
        "none",
        "uppercase",
        "full-width");

    /**
        Gets the generic CSS notation of the property.
        <param name="value">The value of the property.</param>
        <returns>The CSS notation of the property.</returns>
    */
    @Override public String toCssValue(TextTransform value)
    {
        // Keyed on getValue(), so a null value throws NullPointerException before any case is
        // checked.
        switch (value.getValue())
        {
            case 0:
                return "Capitalize";
            case 1:
                return "Uppercase";
            case 2:
                return "Lowercase";
            case 3:
                return "None";
            case 4:
                return "full-width";
        }

        // Values beyond 4 have no notation and are rejected.
        throw new ArgumentException("value");
    }
    
    /**
        Checks and parses the input value to the property value.
        <param name="input">The input value.</param>
        <param name="output">The parsed value of the property.</param>
        <returns>True if the property could have been parsed and a reasonable property value is found; otherwise false.</returns>
    */
    @Override public boolean tryParse(String input, TextTransform[] output)
    {
        // Only exact table entries after normalization succeed. Anything else returns false.
        switch (KEYWORDS.indexOf(StringFormatter.normalize(input)))
        {
            case 0:
                output[0] = TextTransform.CAPITALIZE;
                return true;
            case 1:
                output[0] = TextTransform.LOWERCASE;
                return true;
            case 2:
                output[0] = TextTransform.NONE;
                return true;
            case 3:
                output[0] = TextTransform.UPPERCASE;
                return true;
            case 4:
                output[0] = TextTransform.FULL_WIDTH;
                return true;
            // output is not written on this path.
            default:
                return false;
        }
    }
}
