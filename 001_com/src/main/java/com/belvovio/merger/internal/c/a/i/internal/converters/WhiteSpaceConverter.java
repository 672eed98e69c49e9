package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.engine.html.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.engine.html.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.engine.html.css.internal.text.StringFormatter;
import com.belvovio.merger.internal.engine.html.css.internal.properties.WhiteSpace;

/**
    Class for the W3C WhiteSpace parsing and conversion from and to string representation.
*/
class WhiteSpaceConverter extends EnumConverter<WhiteSpace>
{
    /**
     * Case labels in tryParse are these positions, and toCssValue emits the names in the same
     * order. A new keyword is appended here and given a case in both switches.
     */
    private static final EnumNameTable KEYWORDS = new EnumNameTable(
        "normal",
        "pre",
        "nowrap",
        "pre-wrap",
        "pre-line");

    /**
        Gets the generic CSS notation of the property.
        <param name="value">The value of the property.</param>
        <returns>The CSS notation of the property.</returns>
    */
    @Override public String toCssValue(WhiteSpace value)
    {
        // Keyed on getValue(), so a null value throws NullPointerException.
        switch (value.getValue())
        {
            case 0:
                return "normal";
            case 1:
                return "pre";
            case 2:
                return "nowrap";
            case 3:
                return "pre-wrap";
            case 4:
                return "pre-line";
        }

        // Only values 0 to 4 have a name.
        throw new ArgumentException("value");
    }
    
    /**
        Checks and parses the input value to the property value.
        <param name="input">The input value.</param>
        <param name="output">The parsed value of the property.</param>
        <returns>True if the property could have been parsed and a reasonable property value is found; otherwise false.</returns>
    */
    @Override public boolean tryParse(String input, WhiteSpace[] output)
    {
        // output[0] receives the match, so output must hold at least one element.
        switch (KEYWORDS.indexOf(StringFormatter.normalize(input)))
        {
            case 0:
                output[0] = WhiteSpace.NORMAL;
                return true;
            case 1:
                output[0] = WhiteSpace.PRE;
                return true;
            case 2:
                output[0] = WhiteSpace.NOWRAP;
                return true;
            case 3:
                output[0] = WhiteSpace.PRE_WRAP;
                return true;
            case 4:
                output[0] = WhiteSpace.PRE_LINE;
                return true;
            // Returns false with output unchanged.
            default:
                return false;
        }
    }
}
