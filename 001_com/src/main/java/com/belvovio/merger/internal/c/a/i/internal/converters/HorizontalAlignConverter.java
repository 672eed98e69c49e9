package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.engine.html.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.engine.html.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.engine.html.css.internal.text.StringFormatter;
import com.belvovio.merger.internal.engine.html.css.internal.properties.HorizontalAlign;

/**
 * Converts horizontal alignment keywords, including leftwards and rightwards, to and from
 * HorizontalAlign.
 */
class HorizontalAlignConverter extends EnumConverter<HorizontalAlign>
{
    /**
     * Positions 0 to 4 are the tryParse case labels, and the names toCssValue returns follow the
     * same sequence, so append rather than insert.
     */
    private static final EnumNameTable KEYWORDS = new EnumNameTable(
        "left",
        "center",
        "right",
        "leftwards",
        "rightwards");
    
    /**
        Gets the generic CSS notation of the property.
        <param name="value">The value of the property.</param>
        <returns>The CSS notation of the property.</returns>
    */
    @Override public String toCssValue(HorizontalAlign value)
    {
        // A null value throws NullPointerException at getValue().
        switch (value.getValue())
        {
            case 0:
                return "left";
            case 1:
                return "center";
            case 2:
                return "right";
            case 3:
                return "leftwards";
            case 4:
                return "rightwards";
        }

        // Values past 4 are rejected.
        throw new ArgumentException("value");
    }
    
    /**
        Checks and parses the input value to the property value.
        <param name="input">The input value.</param>
        <param name="output">The parsed value of the property.</param>
        <returns>True if the property could have been parsed and a reasonable property value is found; otherwise false.</returns>
    */
    @Override public boolean tryParse(String input, HorizontalAlign[] output)
    {
        // Needs an output array with at least one slot.
        switch (KEYWORDS.indexOf(StringFormatter.normalize(input)))
        {
            case 0:
                output[0] = HorizontalAlign.LEFT;
                return true;
            case 1:
                output[0] = HorizontalAlign.CENTER;
                return true;
            case 2:
                output[0] = HorizontalAlign.RIGHT;
                return true;
            case 3:
                output[0] = HorizontalAlign.LEFTWARDS;
                return true;
            case 4:
                output[0] = HorizontalAlign.RIGHTWARDS;
                return true;
            // Returns false without touching output[0].
            default:
                return false;
        }
    }
}
