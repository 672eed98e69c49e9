package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.imageoptions;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

/**
 * The Gif Options.
 */
public class GifOptions extends ImageOptionsBase {
    /**
     * Trailer and palette correction default to true. The other flags start false and the byte
     * fields start at zero.
     */
    private boolean hasTrailer = true;
    /**
     * Header bytes are kept raw. A value above 127 reads back negative as a Java byte, so callers
     * that need the unsigned value must mask with 0xFF.
     */
    private byte backgroundColorIndex;
    private byte pixelAspectRatio;
    private boolean isPaletteSorted;
    private byte colorResolution;
    private boolean interlaced;
    private boolean doPaletteCorrection = true;

    public GifOptions() {
    }

    /**
     * Initializes a new instance of the {@link GifOptions} class.
     *
     * @param gifOptions The other {@link GifOptions} instance.
     */
    public GifOptions(GifOptions gifOptions) {
        // The base options are copied first, then the GIF header fields are copied one by one.
        super(gifOptions);
        this.hasTrailer = gifOptions.hasTrailer;
        this.backgroundColorIndex = gifOptions.backgroundColorIndex;
        this.pixelAspectRatio = gifOptions.pixelAspectRatio;
        this.isPaletteSorted = gifOptions.isPaletteSorted;
        this.colorResolution = gifOptions.colorResolution;
        this.interlaced = gifOptions.interlaced;
        this.doPaletteCorrection = gifOptions.doPaletteCorrection;
    }

    /**
     * Gets a value indicating whether to do palette correction.
     */
    public boolean getDoPaletteCorrection() {
        return doPaletteCorrection;
    }

    /**
     * Sets a value indicating whether to do palette correction.
     */
    public void setDoPaletteCorrection(boolean value) {
        doPaletteCorrection = value;
    }

    /**
     * Gets the color resolution.
     */
    public byte getColorResolution() {
        return colorResolution;
    }

    /**
     * Sets the color resolution. This is the number of bits per primary color available to the original image
     * (0 means monochrome) minus 1.
     * <p>Max value is 7.</p>
     */
    public void setColorResolution(byte value) {
        // the byte is compared as an unsigned value
        if (Operators.castToInt32(value, 6) > 7) {
            // GIF keeps colour resolution in three bits of the logical screen descriptor, so 7 is
            // the largest value that fits. For example, 8 bits per primary stores 8 - 1 = 7.
            throw new ArgumentOutOfRangeException("value", "The maximal value for color resolution is 7.");
        }

        // Only values that passed the range check are stored.
        colorResolution = value;
    }

    /**
     * Gets a value indicating whether palette is sorted.
     */
    public boolean isPaletteSorted() {
        return isPaletteSorted;
    }

    /**
     * Sets a value indicating whether palette is sorted.
     */
    public void setPaletteSorted(boolean value) {
        isPaletteSorted = value;
    }

    /**
     * Gets an approximation ratio of the pixel width to its height.
     */
    public byte getPixelAspectRatio() {
        return pixelAspectRatio;
    }

    /**
     * Sets an approximation ratio of the pixel width to its height.
     */
    public void setPixelAspectRatio(byte value) {
        // Stored as the raw header byte. No conversion to an actual width/height ratio happens
        // here.
        pixelAspectRatio = value;
    }

    /**
     * Gets background color index.
     * <p>This value is only meaningful if the image has a Global Color Table.
     * If the GlobalColorTableFlag is set to zero, this field should be zero
     * and should be ignored.</p>
     */
    public byte getBackgroundColorIndex() {
        return backgroundColorIndex;
    }

    /**
     * Sets background color index.
     */
    public void setBackgroundColorIndex(byte value) {
        // Not checked against any palette size. An index past the end of the colour table is
        // accepted as is.
        backgroundColorIndex = value;
    }

    /**
     * Gets a value indicating whether to have trailer.
     */
    public boolean hasTrailer() {
        return hasTrailer;
    }

    /**
     * Sets a value indicating whether to have trailer.
     */
    public void setTrailer(boolean value) {
        hasTrailer = value;
    }

    /**
     * Gets value indicates whether to store the image rows in interlaced order.
     */
    public boolean getInterlaced() {
        return interlaced;
    }

    /**
     * Sets value indicates whether to store the image rows in interlaced order.
     */
    public void setInterlaced(boolean value) {
        interlaced = value;
    }
}
