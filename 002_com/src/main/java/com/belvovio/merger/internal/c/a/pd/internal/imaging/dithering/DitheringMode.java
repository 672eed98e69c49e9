package com.belvovio.merger.internal.c.a.pd.internal.imaging.dithering;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.IColorPalette;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotSupportedException;

/**
 * Defines dithering quantization settings.
 */
public class DitheringMode {
    /**
     * Starts at 0; setMethod does not validate the value.
     */
    private int method;
    /**
     * Defaults to 1, one of the values setBits accepts.
     */
    private int bits = 1;
    /**
     * Null until setCustomPalette is called.
     */
    private IColorPalette customPalette;

    /**
     * Gets the dithering method.
     *
     * @return The dithering method
     */
    public int getMethod() {
        return method;
    }

    /**
     * Sets the dithering method.
     *
     * @param value The dithering method
     */
    public void setMethod(int value) {
        method = value;
    }

    /**
     * Gets the bits.
     *
     * @return The bits value
     */
    public int getBits() {
        return bits;
    }

    /**
     * Sets the bits. Only 1, 4 and 8 are supported.
     *
     * @param value The bits value
     */
    public void setBits(int value) {
        // Any value other than 1, 4 or 8 throws before assigning, so bits stays unchanged on
        // failure.
        if (value != 1 && value != 4 && value != 8)
            throw new NotSupportedException();
        bits = value;
    }

    public IColorPalette getCustomPalette() {
        return customPalette;
    }

    public void setCustomPalette(IColorPalette value) {
        customPalette = value;
    }

}
