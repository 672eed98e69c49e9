package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.engine.html.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.engine.html.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.engine.html.css.internal.text.StringFormatter;
import com.belvovio.merger.internal.engine.html.css.internal.properties.Visibility;

/**
 * Converts the visibility keywords to and from Visibility values.
 */
class VisibilityConverter extends EnumConverter<Visibility>
{
    /**
     * Listed alphabetically: position 0 is "collapse", so tryParse's case 0 gives COLLAPSE even
     * though toCssValue's 0 is "visible".
     */
    private static final EnumNameTable KEYWORDS = new EnumNameTable(
        "collapse",
        "hidden",
        "visible");

    /**
        Gets the generic CSS notation of the property.
        <param name="value">The value of the property.</param>
        <returns>The CSS notation of the property.</returns>
    */
    @Override public String toCssValue(Visibility value)
    {
        // Labels are getValue() numbers, not positions in KEYWORDS.
        switch (value.getValue())
        {
            case 0:
                return "visible";
            case 1:
                return "hidden";
            case 2:
                return "collapse";
        }

        // Only values 0 to 2 are mapped.
        throw new ArgumentException("value");
    }
    
    /**
        Checks and parses the input value to the property value.
        <param name="input">The input value.</param>
        <param name="output">The parsed value of the property.</param>
        <returns>True if the property could have been parsed and a reasonable property value is found; otherwise false.</returns>
    */
    @Override public boolean tryParse(String input, Visibility[] output)
    {
        switch (KEYWORDS.indexOf(StringFormatter.normalize(input)))
        {
            case 0:
                output[0] = Visibility.COLLAPSE;
                return true;
            case 1:
                output[0] = Visibility.HIDDEN;
                return true;
            case 2:
                output[0] = Visibility.VISIBLE;
                return true;
            // Nothing is written to output on this path.
            default:
                return false;
        }
    }
}
