package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.engine.html.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.engine.html.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.engine.html.css.internal.text.StringFormatter;
import com.belvovio.merger.internal.engine.html.css.internal.properties.WhiteSpaceCollapse;

/**
    Class for the W3C WhiteSpace Collapse parsing and conversion from and to string representation.
*/
class WhiteSpaceCollapseConverter extends EnumConverter<WhiteSpaceCollapse>
{
    /**
     * tryParse relies on these positions: 0 collapse, 1 preserve, 2 preserve-breaks. A new keyword
     * goes at the end with a matching case.
     */
    private static final EnumNameTable KEYWORDS = new EnumNameTable(
        "collapse",
        "preserve",
        "preserve-breaks");

    /**
        Gets the generic CSS notation of the property.
        <param name="value">The value of the property.</param>
        <returns>The CSS notation of the property.</returns>
    */
    @Override public String toCssValue(WhiteSpaceCollapse value)
    {
        // Numbers here are the enum's getValue() results, not positions in KEYWORDS.
        switch (value.getValue())
        {
            case 0:
                return "collapse";
            case 1:
                return "preserve";
            case 2:
                return "preserve-breaks";
        }

        // Any value outside 0 to 2 ends here instead of returning null.
        throw new ArgumentException("value");
    }
    
    /**
        Checks and parses the input value to the property value.
        <param name="input">The input value.</param>
        <param name="output">The parsed value of the property.</param>
        <returns>True if the property could have been parsed and a reasonable property value is found; otherwise false.</returns>
    */
    @Override public boolean tryParse(String input, WhiteSpaceCollapse[] output)
    {
        // output is written through index 0, so callers pass an array of at least one element.
        switch (KEYWORDS.indexOf(StringFormatter.normalize(input)))
        {
            case 0:
                output[0] = WhiteSpaceCollapse.COLLAPSE;
                return true;
            case 1:
                output[0] = WhiteSpaceCollapse.PRESERVE;
                return true;
            case 2:
                output[0] = WhiteSpaceCollapse.PRESERVE_BREAKS;
                return true;
            // Unrecognized words return false and leave output untouched.
            default:
                return false;
        }
    }
}
