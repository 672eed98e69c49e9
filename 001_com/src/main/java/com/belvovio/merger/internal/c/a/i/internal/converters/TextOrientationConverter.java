package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.engine.html.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.engine.html.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.engine.html.css.internal.text.StringFormatter;
import com.belvovio.merger.internal.engine.html.css.internal.properties.TextOrientation;

/**
    Class for the W3C Text Orientation parsing and conversion from and to their string representation.
*/
class TextOrientationConverter extends EnumConverter<TextOrientation>
{
    /**
     * Table position is the number tryParse switches on, so entries can only be appended. Moving
     * one shifts every case below it in tryParse.
     */
    private static final EnumNameTable KEYWORDS = new EnumNameTable(
        "mixed",
        "upright",
        "sideways-right",
        "sideways-left",
        "sideways",
        "use-glyph-orientation");
    
    /**
        Gets the generic CSS notation of the property.
        <param name="value">The value of the property.</param>
        <returns>The CSS notation of the property.</returns>
    */
    @Override public String toCssValue(TextOrientation value)
    {
        // Cases follow the enum's numeric values from getValue(), which are independent of the
        // KEYWORDS order. A null value fails here with a NullPointerException.
        switch (value.getValue())
        {
            case 0:
                return "mixed";
            case 1:
                return "upright";
            case 2:
                return "sideways-right";
            case 3:
                return "sideways-left";
            case 4:
                return "sideways";
            case 5:
                return "use-glyph-orientation";
        }

        // Reached only for a number with no keyword, so every enum member needs a case above.
        throw new ArgumentException("value");
    }
    
    /**
        Checks and parses the input value to the property value.
        <param name="input">The input value.</param>
        <param name="output">The parsed value of the property.</param>
        <returns>True if the property could have been parsed and a reasonable property value is found; otherwise false.</returns>
    */
    @Override public boolean tryParse(String input, TextOrientation[] output)
    {
        // The normalized input is looked up by position, and a word not in the table falls to
        // default.
        switch (KEYWORDS.indexOf(StringFormatter.normalize(input)))
        {
            case 0:
                output[0] = TextOrientation.MIXED;
                return true;
            case 1:
                output[0] = TextOrientation.UPRIGHT;
                return true;
            case 2:
                output[0] = TextOrientation.SIDEWAYS_RIGHT;
                return true;
            case 3:
                output[0] = TextOrientation.SIDEWAYS_LEFT;
                return true;
            case 4:
                output[0] = TextOrientation.SIDEWAYS;
                return true;
            case 5:
                output[0] = TextOrientation.USE_GLYPH_ORIENTATION;
                return true;
            // On failure output[0] is left as the caller set it.
            default:
                return false;
        }
    }
}
