package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.imageoptions;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.FrameworkException;

/**
 * The PNG options.
 */
public class PngOptions extends ImageOptionsBase {
    /**
     * The default pair is colour type 2 (RGB in validate) with bit depth 8, a combination validate
     * accepts.
     */
    private int colorType = 2;
    private boolean progressive;
    private int filterType = 0;
    private int compressionLevel = 6;
    private byte bitDepth = 8;

    public PngOptions() {
    }

    /**
     * Initializes a new instance of the {@link PngOptions} class.
     *
     * @param pngOptions The other {@link PngOptions} instance.
     */
    public PngOptions(PngOptions pngOptions) {
        super(pngOptions);
        this.compressionLevel = pngOptions.compressionLevel;
        this.colorType = pngOptions.getColorType();
        // These setters do no checking, so using them here gives the same result as assigning the
        // fields. The palette comes from the base class.
        this.setFilterType(pngOptions.filterType);
        this.progressive = pngOptions.progressive;
        this.setPalette(pngOptions.getPalette());
        this.setBitDepth(pngOptions.getBitDepth());
    }

    /**
     * Gets the color type.
     */
    public int getColorType() {
        return colorType;
    }

    /**
     * Sets the color type.
     */
    public void setColorType(int value) {
        // Not checked here. Colour type and bit depth are checked as a pair only in validate, so
        // they can be set in either order.
        colorType = value;
    }

    /**
     * Gets value indicating whether interlace method equals to 1.
     */
    public boolean getProgressive() {
        return progressive;
    }

    /**
     * Sets value indicating whether interlace method equals to 1.
     */
    public void setProgressive(boolean value) {
        progressive = value;
    }

    /**
     * Gets the filter type.
     */
    public int getFilterType() {
        return filterType;
    }

    /**
     * Sets the filter type.
     */
    public void setFilterType(int value) {
        filterType = value;
    }

    /**
     * Gets the compression level.
     */
    public int getCompressionLevel() {
        return compressionLevel;
    }

    /**
     * Sets the compression level.
     *
     * @param value Range from 0 to 9.
     */
    public void setCompressionLevel(int value) {
        // 0..9 is the zlib deflate level range. The default of 6 is zlib's usual default.
        if (value > 9 || value < 0) {
            throw new ArgumentOutOfRangeException("value", "Compresion must be in 0-9 range.");
        }

        compressionLevel = value;
    }

    /**
     * Gets bit depth.
     */
    public byte getBitDepth() {
        return bitDepth;
    }

    /**
     * Sets bit depth.
     */
    public void setBitDepth(byte bitDepth) {
        // Any byte is accepted here. Whether it suits the colour type is checked only in validate.
        this.bitDepth = bitDepth;
    }

    /**
     * Validates the PNG options: colorType and bitDepth pair.
     */
    public void validate() {
        // Call only after both colour type and bit depth are set. A bad depth throws
        // FrameworkException, while an unknown colour type throws ArgumentOutOfRangeException.
        // Depth 16 is rejected for every type.
        switch (getColorType()) {
            case 0: // grayscale
                if (bitDepth != 1 && bitDepth != 2 && bitDepth != 4 && bitDepth != 8) {
                    throw new FrameworkException("Bit depth of 1, 2, 4 or 8 bits are supported for grayscale images.");
                }
                break;
            case 2: // RGB
                if (bitDepth != 8) {
                    throw new FrameworkException("Bit depth of 8 bits are supported for RGB images.");
                }
                break;
            case 3: // palette
                if (bitDepth != 1 && bitDepth != 2 && bitDepth != 4 && bitDepth != 8) {
                    throw new FrameworkException("Bit depth of 1, 2, 4 or 8 bits are supported for palette images.");
                }

                break;
            case 4: // grayscale with alpha
                if (bitDepth != 8) {
                    throw new FrameworkException("Bit depth of 8 bits are supported for grayscale images with " +
                            "alpha channel.");
                }

                break;
            case 6: // RGBA
                if (bitDepth != 8) {
                    throw new FrameworkException("Bit depth of 8 bits are supported for RGBA images.");
                }

                break;
            default:
                // Colour types 1, 5, anything above 6 and negative values end up here.
                throw new ArgumentOutOfRangeException();
        }
    }
}
