package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.engine.html.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.engine.html.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.engine.html.css.internal.text.StringFormatter;
import com.belvovio.merger.internal.engine.html.css.internal.properties.UnicodeBidi;

/**
    Class for the W3C CSS Unicode Bidi property parsing and conversion from and to string representation.
*/
class UnicodeBidiConverter extends EnumConverter<UnicodeBidi>
{
    /**
     * tryParse reads these positions: 0 normal, 1 embed, 2 bidi-override. Append new keywords so
     * existing indices stay put.
     */
    private static final EnumNameTable KEYWORDS = new EnumNameTable(
        "normal",
        "embed",
        "bidi-override");

    /**
        Gets the generic CSS notation of the property.
        <param name="value">The value of the property.</param>
        <returns>The CSS notation of the property.</returns>
    */
    @Override public String toCssValue(UnicodeBidi value)
    {
        // Keyed on getValue(). Here the names come out in the same order as KEYWORDS.
        switch (value.getValue())
        {
            case 0:
                return "normal";
            case 1:
                return "embed";
            case 2:
                return "bidi-override";
        }

        // Raised for any value other than 0, 1 or 2.
        throw new ArgumentException("value");
    }
    
    /**
        Checks and parses the input value to the property value.
        <param name="input">The input value.</param>
        <param name="output">The parsed value of the property.</param>
        <returns>True if the property could have been parsed and a reasonable property value is found; otherwise false.</returns>
    */
    @Override public boolean tryParse(String input, UnicodeBidi[] output)
    {
        // The match is stored in output[0], so the array needs at least one element.
        switch (KEYWORDS.indexOf(StringFormatter.normalize(input)))
        {
            case 0:
                output[0] = UnicodeBidi.NORMAL;
                return true;
            case 1:
                output[0] = UnicodeBidi.EMBED;
                return true;
            case 2:
                output[0] = UnicodeBidi.BIDI_OVERRIDE;
                return true;
            // Returns false with output untouched.
            default:
                return false;
        }
    }
}
