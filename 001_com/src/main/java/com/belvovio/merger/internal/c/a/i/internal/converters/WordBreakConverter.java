package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.engine.html.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.engine.html.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.engine.html.css.internal.text.StringFormatter;
import com.belvovio.merger.internal.engine.html.css.internal.properties.WordBreak;

/**
    Class for the W3C Word Break parsing and conversion from and to string representation.
*/
class WordBreakConverter extends EnumConverter<WordBreak>
{
    /**
     * tryParse relies on this order (0 normal, 1 break-all, 2 keep-all), which matches the
     * sequence toCssValue returns.
     */
    private static final EnumNameTable KEYWORDS = new EnumNameTable(
        "normal",
        "break-all",
        "keep-all");

    /**
        Gets the generic CSS notation of the property.
        <param name="value">The value of the property.</param>
        <returns>The CSS notation of the property.</returns>
    */
    @Override public String toCssValue(WordBreak value)
    {
        // A null value throws NullPointerException here.
        switch (value.getValue())
        {
            case 0:
                return "normal";
            case 1:
                return "break-all";
            case 2:
                return "keep-all";
        }

        // Anything outside 0 to 2 is rejected.
        throw new ArgumentException("value");
    }
    
    /**
        Checks and parses the input value to the property value.
        <param name="input">The input value.</param>
        <param name="output">The parsed value of the property.</param>
        <returns>True if the property could have been parsed and a reasonable property value is found; otherwise false.</returns>
    */
    @Override public boolean tryParse(String input, WordBreak[] output)
    {
        // A word absent from the table falls through to default.
        switch (KEYWORDS.indexOf(StringFormatter.normalize(input)))
        {
            case 0:
                output[0] = WordBreak.NORMAL;
                return true;
            case 1:
                output[0] = WordBreak.BREAK_ALL;
                return true;
            case 2:
                output[0] = WordBreak.KEEP_ALL;
                return true;
            // output is not written when false is returned.
            default:
                return false;
        }
    }
}
