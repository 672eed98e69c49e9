package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.engine.html.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.engine.html.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.engine.html.css.internal.text.StringFormatter;
import com.belvovio.merger.internal.engine.html.css.internal.imaging.ImageScan;

/**
 * Parses and writes the interlace and progressive keywords for an ImageScan value.
 */
class ImageScanConverter extends EnumConverter<ImageScan>
{
    /**
     * The same constants feed both KEYWORDS and toCssValue, so parsing and writing share one
     * spelling.
     */
    private static final String PROGRESSIVE = "progressive";
    private static final String INTERLACE = "interlace";
    
    /**
     * INTERLACE sits at position 0 and PROGRESSIVE at 1, and tryParse switches on these positions.
     */
    private static final EnumNameTable KEYWORDS = new EnumNameTable(
        INTERLACE,
        PROGRESSIVE);
    
    /**
        Gets the generic CSS notation of the property.
        <param name="value">The value of the property.</param>
        <returns>The CSS notation of the property.</returns>
    */
    @Override public String toCssValue(ImageScan value)
    {
        // Labels here are getValue() numbers and are matched independently of the KEYWORDS
        // positions.
        switch (value.getValue())
        {
            case 0:
                return PROGRESSIVE;
            case 1:
                return INTERLACE;
        }

        throw new ArgumentException("value");
    }
    
    /**
        Checks and parses the input value to the property value.
        <param name="input">The input value.</param>
        <param name="output">The parsed value of the property.</param>
        <returns>True if the property could have been parsed and a reasonable property value is found; otherwise false.</returns>
    */
    @Override public boolean tryParse(String input, ImageScan[] output)
    {
        switch (KEYWORDS.indexOf(StringFormatter.normalize(input)))
        {
            case 0:
                output[0] = ImageScan.INTERLACE;
                return true;
            case 1:
                output[0] = ImageScan.PROGRESSIVE;
                return true;
            // Other input returns false and does not touch output.
            default:
                return false;
        }
    }
}
