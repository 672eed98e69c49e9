package com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.FrameworkException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.xmp.XmpPacketWrapper;

/**
 * Options for PNG files.
 */
public class PngOptions extends ImageOptionsBase {
    /**
     * Defaults are color type 2 (RGB) with bit depth 8, a pair validate accepts. Compression level
     * 6 lies inside the 0-9 range the setter enforces.
     */
    private int colorType = 2;
    private boolean progressive;
    private int filterType = 0;
    private int compressionLevel = 6;
    private byte bitDepth = 8;

    public PngOptions() {
    }

    public PngOptions(PngOptions source) {
        super(source);
        this.compressionLevel = source.compressionLevel;
        this.colorType = source.colorType;
        this.filterType = source.filterType;
        this.progressive = source.progressive;
        setPalette(source.getPalette());
        this.bitDepth = source.bitDepth;
        this.xmpData = source.xmpData;
    }

    /**
     * Gets XMP data packet.
     *
     * @return The XMP data packet of the image or 'null' if not exists.
     */
    @Override
    public XmpPacketWrapper getXmpData() {
        return this.xmpData;
    }

    @Override
    protected Object cloneOptions() {
        return new PngOptions(this);
    }

    /**
     * Sets XMP data packet.
     * An instance of the XmpPacketWrapper class.
     *
     * @param value The XMP data packet of the image.
     */
    @Override
    public void setXmpData(XmpPacketWrapper value) {
        this.xmpData = value;
    }

    /**
     * Gets or sets PNG color type
     *
     * @return The color type.
     */
    public int getColorType() {
        return this.colorType;
    }

    /**
     * Gets or sets PNG color type
     *
     * @param value The color type.
     */
    public void setColorType(int value) {
        // Not checked here; an unsupported color type only fails later, in validate.
        this.colorType = value;
    }

    /**
     * Gets or sets the progressive.
     *
     * @return The progressive.
     */
    public boolean getProgressive() {
        return this.progressive;
    }

    /**
     * Gets or sets the progressive.
     *
     * @param value The progressive.
     */
    public void setProgressive(boolean value) {
        this.progressive = value;
    }

    /**
     * Gets or sets the PNG filter type.
     *
     * @return The filter type.
     */
    public int getFilterType() {
        return this.filterType;
    }

    /**
     * Gets or sets the PNG filter type.
     *
     * @param value The filter type.
     */
    public void setFilterType(int value) {
        this.filterType = value;
    }

    /**
     * Gets or sets the PNG compression level.
     *
     * @return The compression level.
     */
    public int getCompressionLevel() {
        return this.compressionLevel;
    }

    /**
     * Gets or sets the PNG compression level.
     *
     * @param value The new compression level. Valid values are 0 - 9; other values throw ArgumentOutOfRangeException.
     */
    public void setCompressionLevel(int value) {
        // Both ends are inclusive: 0 and 9 are accepted, while 10 or -1 throw and leave the
        // current level unchanged.
        if (value <= 9 && value >= 0) {
            this.compressionLevel = value;
        } else {
            throw new ArgumentOutOfRangeException("value", "Compresion must be in 0-9 range.");
        }
    }

    /**
     * Gets the bit depth of the image.
     *
     * @return The bit depth.
     */
    public byte getBitDepth() {
        return this.bitDepth;
    }

    /**
     * Sets the bit depth of the image.
     *
     * @param value The bit depth.
     */
    public void setBitDepth(byte value) {
        // Any value is stored here; the color type and bit depth pairing is only checked by
        // validate.
        this.bitDepth = value;
    }

    /**
     * Validates the options.
     */
    public void validate() {
        // Accepted pairs: grayscale (0) and palette (3) allow 1, 2, 4 or 8 bits; RGB (2),
        // grayscale with alpha (4) and RGBA (6) allow only 8. Any other color type throws
        // ArgumentOutOfRangeException.
        switch (this.colorType) {
            case 0:
                // Masking with 0xff reads the byte as unsigned, so a stored -128 compares as 128
                // and is rejected.
                if (((this.bitDepth & 0xff) != 1) && ((this.bitDepth & 0xff) != 2) && ((this.bitDepth & 0xff) != 4) && ((this.bitDepth & 0xff) != 8)) {
                    throw new FrameworkException("Bit depth of 1, 2, 4 or 8 bits are supported for grayscale images.");
                }
                break;

            case 2:
                if ((this.bitDepth & 0xff) != 8) {
                    throw new FrameworkException("Bit depth of 8 bits are supported for RGB images.");
                }
                break;

            case 3:
                if (((this.bitDepth & 0xff) != 1) && ((this.bitDepth & 0xff) != 2) && ((this.bitDepth & 0xff) != 4) && ((this.bitDepth & 0xff) != 8)) {
                    throw new FrameworkException("Bit depth of 1, 2, 4 or 8 bits are supported for palette images.");
                }
                break;

            case 4:
                if ((this.bitDepth & 0xff) != 8) {
                    throw new FrameworkException("Bit depth of 8 bits are supported for grayscale images with alpha channel.");
                }
                break;

            case 6:
                if ((this.bitDepth & 0xff) != 8) {
                    throw new FrameworkException("Bit depth of 8 bits are supported for RGBA images.");
                }
                break;

            default:
                throw new ArgumentOutOfRangeException();
        }
    }
}
