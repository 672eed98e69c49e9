package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.engine.html.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.engine.html.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.engine.html.css.internal.text.StringFormatter;
import com.belvovio.merger.internal.engine.html.css.internal.properties.VerticalAlign;

/**
    Class for the W3C CSS2 Vertical-align parsing and conversion from and to string representation.
*/
class VerticalAlignConverter2 extends EnumConverter<VerticalAlign>
{
    /**
     * Positions 0 to 7 drive tryParse, and the blank line only groups the text. "top" and "bottom"
     * are positions 6 and 7 here, while toCssValue returns them for 3 and 6.
     */
    private static final EnumNameTable KEYWORDS = new EnumNameTable(
        "baseline",
        "middle",
        "sub",
        "super",
        "text-top",
        "text-bottom",
        
        "top",
        "bottom");
    
    /**
        Gets the generic CSS notation of the property.
        <param name="value">The value of the property.</param>
        <returns>The CSS notation of the property.</returns>
    */
    @Override public String toCssValue(VerticalAlign value)
    {
        // Labels are getValue() numbers in a different order from KEYWORDS. For example, 1 returns
        // "sub" while "sub" sits at position 2 in the table.
        switch (value.getValue())
        {
            case 0:
                return "baseline";
            case 1:
                return "sub";
            case 2:
                return "super";
            case 3:
                return "top";
            case 4:
                return "text-top";
            case 5:
                return "middle";
            case 6:
                return "bottom";
            case 7:
                return "text-bottom";
        }

        // Any value outside 0 to 7 has no keyword.
        throw new ArgumentException("value");
    }
    
    /**
        Checks and parses the input value to the property value.
        <param name="input">The input value.</param>
        <param name="output">The parsed value of the property.</param>
        <returns>True if the property could have been parsed and a reasonable property value is found; otherwise false.</returns>
    */
    @Override public boolean tryParse(String input, VerticalAlign[] output)
    {
        // Each case pairs a table position with the member of the same name, so the two orders
        // never need to agree. Moving a KEYWORDS entry requires moving its case.
        switch (KEYWORDS.indexOf(StringFormatter.normalize(input)))
        {
            case 0:
                output[0] = VerticalAlign.BASELINE;
                return true;
            case 1:
                output[0] = VerticalAlign.MIDDLE;
                return true;
            case 2:
                output[0] = VerticalAlign.SUB;
                return true;
            case 3:
                output[0] = VerticalAlign.SUPER;
                return true;
            case 4:
                output[0] = VerticalAlign.TEXT_TOP;
                return true;
            case 5:
                output[0] = VerticalAlign.TEXT_BOTTOM;
                return true;
            case 6:
                output[0] = VerticalAlign.TOP;
                return true;
            case 7:
                output[0] = VerticalAlign.BOTTOM;
                return true;
            // Input not in the table returns false without writing output.
            default:
                return false;
        }
    }
}
