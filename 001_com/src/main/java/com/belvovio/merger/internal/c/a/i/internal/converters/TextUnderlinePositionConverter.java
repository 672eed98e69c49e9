package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.engine.html.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.engine.html.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.engine.html.css.internal.text.StringFormatter;
import com.belvovio.merger.internal.engine.html.css.internal.properties.TextUnderlinePosition;

/**
    Class for the W3C TextUnderlinePosition parsing and conversion from and to string representation.
*/
class TextUnderlinePositionConverter extends EnumConverter<TextUnderlinePosition>
{
    /**
     * The index of each keyword is its case label in tryParse, and inserting mid-list renumbers
     * all later entries.
     */
    private static final EnumNameTable KEYWORDS = new EnumNameTable(
        "auto",
        "alphabetic",
        "below",
        "left",
        "right");

    /**
        Gets the generic CSS notation of the property.
        <param name="value">The value of the property.</param>
        <returns>The CSS notation of the property.</returns>
    */
    @Override public String toCssValue(TextUnderlinePosition value)
    {
        // Here the labels are getValue() numbers. In this converter the returned names appear in
        // the same sequence as KEYWORDS, which keeps the two methods in step.
        switch (value.getValue())
        {
            case 0:
                return "auto";
            case 1:
                return "alphabetic";
            case 2:
                return "below";
            case 3:
                return "left";
            case 4:
                return "right";
        }

        // An unmapped value throws instead of producing an empty string.
        throw new ArgumentException("value");
    }
    
    /**
        Checks and parses the input value to the property value.
        <param name="input">The input value.</param>
        <param name="output">The parsed value of the property.</param>
        <returns>True if the property could have been parsed and a reasonable property value is found; otherwise false.</returns>
    */
    @Override public boolean tryParse(String input, TextUnderlinePosition[] output)
    {
        // The caller's array must hold at least one slot, since the match is stored in output[0].
        switch (KEYWORDS.indexOf(StringFormatter.normalize(input)))
        {
            case 0:
                output[0] = TextUnderlinePosition.AUTO;
                return true;
            case 1:
                output[0] = TextUnderlinePosition.ALPHABETIC;
                return true;
            case 2:
                output[0] = TextUnderlinePosition.BELOW;
                return true;
            case 3:
                output[0] = TextUnderlinePosition.LEFT;
                return true;
            case 4:
                output[0] = TextUnderlinePosition.RIGHT;
                return true;
            // No match gives false, with output[0] unchanged.
            default:
                return false;
        }
    }
}
