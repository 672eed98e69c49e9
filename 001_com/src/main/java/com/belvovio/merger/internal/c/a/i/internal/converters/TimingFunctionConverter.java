package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.engine.html.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.engine.html.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.engine.html.css.internal.text.StringFormatter;
import com.belvovio.merger.internal.engine.html.css.internal.properties.TimingFunction;

/**
    Class for the W3C CSS3 Timing Function parsing and conversion from and to string representation.
*/
class TimingFunctionConverter extends EnumConverter<TimingFunction>
{
    /**
     * "cubic-bezier" is held as a bare keyword, and toCssValue returns the name alone with no
     * control points.
     */
    private static final EnumNameTable KEYWORDS = new EnumNameTable(
        "linear",
        "ease",
        "ease-in",
        "ease-out",
        "ease-in-out",
        "cubic-bezier");
    
    /**
        Gets the generic CSS notation of the property.
        <param name="value">The value of the property.</param>
        <returns>The CSS notation of the property.</returns>
    */
    @Override public String toCssValue(TimingFunction value)
    {
        // Case labels are getValue() numbers. Here they yield the names in KEYWORDS order, so
        // positions 0 to 5 line up in both methods.
        switch (value.getValue())
        {
            case 0:
                return "linear";
            case 1:
                return "ease";
            case 2:
                return "ease-in";
            case 3:
                return "ease-out";
            case 4:
                return "ease-in-out";
            case 5:
                return "cubic-bezier";
        }

        // Thrown for any value above 5 or below 0.
        throw new ArgumentException("value");
    }
    
    /**
        Checks and parses the input value to the property value.
        <param name="input">The input value.</param>
        <param name="output">The parsed value of the property.</param>
        <returns>True if the property could have been parsed and a reasonable property value is found; otherwise false.</returns>
    */
    @Override public boolean tryParse(String input, TimingFunction[] output)
    {
        // A keyword's table position selects the member, so reordering KEYWORDS would remap parsed
        // values without any error.
        switch (KEYWORDS.indexOf(StringFormatter.normalize(input)))
        {
            case 0:
                output[0] = TimingFunction.LINEAR;
                return true;
            case 1:
                output[0] = TimingFunction.EASE;
                return true;
            case 2:
                output[0] = TimingFunction.EASE_IN;
                return true;
            case 3:
                output[0] = TimingFunction.EASE_OUT;
                return true;
            case 4:
                output[0] = TimingFunction.EASE_IN_OUT;
                return true;
            case 5:
                output[0] = TimingFunction.CUBIC_BEZIER;
                return true;
            // Unknown input returns false without writing output.
            default:
                return false;
        }
    }
}
