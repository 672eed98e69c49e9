package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.engine.html.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.engine.html.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.engine.html.css.internal.text.StringFormatter;
import com.belvovio.merger.internal.engine.html.css.internal.properties.VoiceVolume;

/**
    Class for the W3C Voice Volume parsing and conversion from and to string representation.
*/
class VoiceVolumeConverter extends EnumConverter<VoiceVolume>
{
    /**
     * Ordered from quietest to loudest. tryParse uses each position as its case label, and
     * toCssValue returns the names in the same sequence.
     */
    private static final EnumNameTable KEYWORDS = new EnumNameTable(
        "silent",
        "x-soft",
        "soft",
        "medium",
        "loud",
        "x-loud");

    /**
        Gets the generic CSS notation of the property.
        <param name="value">The value of the property.</param>
        <returns>The CSS notation of the property.</returns>
    */
    @Override public String toCssValue(VoiceVolume value)
    {
        // A null value fails here with NullPointerException before any mapping.
        switch (value.getValue())
        {
            case 0:
                return "silent";
            case 1:
                return "x-soft";
            case 2:
                return "soft";
            case 3:
                return "medium";
            case 4:
                return "loud";
            case 5:
                return "x-loud";
        }

        // Thrown for anything outside 0 to 5.
        throw new ArgumentException("value");
    }
    
    /**
        Checks and parses the input value to the property value.
        <param name="input">The input value.</param>
        <param name="output">The parsed value of the property.</param>
        <returns>True if the property could have been parsed and a reasonable property value is found; otherwise false.</returns>
    */
    @Override public boolean tryParse(String input, VoiceVolume[] output)
    {
        // The normalized input is looked up in the table, and its position selects the member.
        switch (KEYWORDS.indexOf(StringFormatter.normalize(input)))
        {
            case 0:
                output[0] = VoiceVolume.SILENT;
                return true;
            case 1:
                output[0] = VoiceVolume.X_SOFT;
                return true;
            case 2:
                output[0] = VoiceVolume.SOFT;
                return true;
            case 3:
                output[0] = VoiceVolume.MEDIUM;
                return true;
            case 4:
                output[0] = VoiceVolume.LOUD;
                return true;
            case 5:
                output[0] = VoiceVolume.X_LOUD;
                return true;
            // output is left untouched when nothing matches.
            default:
                return false;
        }
    }

}
