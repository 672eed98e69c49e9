/*
 * Holds the header and ancillary values of one PNG image: size, color type, bit depth, interlace,
 * palette, resolution, transparent and background colors, filter and compression choices. It is
 * filled either field by field or from PngOptions. PngImage then reads it to answer size and
 * format queries, and savePng reads it to write chunks and pixel rows. The color type drives the
 * derived values: getChannelsCount maps it to a channel count, and lineByteLen and getSampleLen
 * combine that count with the bit depth. The object does no checking of its own, so its values are
 * only as valid as what callers store.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.msMath;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.imageoptions.PngOptions;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IColorPalette;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

/**
 * Internal class which holds additional information on a PNG file
 * to be used during writing and reading.
 */
public class PngFileSettings {
    /**
     * Packed color: savePng reads red from bits 16 to 23, green from 8 to 15 and blue from 0 to 7,
     * and uses it only when hasBackgroundColor is true.
     */
    private int backgroundColor = 0;
    private byte bitDepth;
    /**
     * Defaults to 0, which is PngColorType.Grayscale, so a settings object whose color type was
     * never set counts as grayscale.
     */
    private int colorType;
    private boolean hasBackgroundColor;
    /**
     * Width and height are kept as long values; PngImage fills them through an unsigned 32-bit
     * cast and narrows them back to int when it reads them.
     */
    private long height;
    private double horizontalResolution;
    /**
     * Either 0 or 1: the options constructor stores 1 for progressive, and PngImage.saveData
     * treats exactly 1 as progressive.
     */
    private byte interlace;
    private IColorPalette palette;
    /**
     * Same packing as the background color for grayscale and truecolor images; for indexed images
     * savePng writes only its low 8 bits.
     */
    private int transparentColor = 0;
    private double verticalResolution;
    private long width;
    /**
     * When false, PngImage reports the base class resolutions and savePng writes no pixel-size
     * chunk, whatever the two resolution fields hold.
     */
    private boolean writeResolution;
    private boolean writeTransparentColor;
    private int filterType;
    private int deflateCompressionLevel;

    /**
     * Initializes a new instance of the {@link PngFileSettings} class.
     */
    public PngFileSettings() {
    }

    /**
     * Initializes a new instance of the {@link PngFileSettings} class with
     * parameters specified in PNG file saving settings.
     * @param pngSettings PNG file saving settings.
     */
    public PngFileSettings(PngOptions pngSettings)
    {
        // Only the values below come from the options; width, height, transparency and background
        // stay at their defaults until the caller sets them, as savePng does.
        setColorType(pngSettings.getColorType());
        deflateCompressionLevel = pngSettings.getCompressionLevel();
        setWriteResolution(pngSettings.getResolutionSettings() != null);
        // Without resolution settings, both resolutions keep their default of 0.0 and
        // writeResolution stays false.
        if (pngSettings.getResolutionSettings() != null) {
            verticalResolution = pngSettings.getResolutionSettings().getVerticalResolution();
            horizontalResolution = pngSettings.getResolutionSettings().getHorizontalResolution();
        }

        interlace = Operators.castToByte(pngSettings.getProgressive() ? 1 : 0, 9);

        palette = pngSettings.getPalette();

        filterType = pngSettings.getFilterType();
        // The bit depth is taken as given; nothing here checks that it suits the color type.
        setBitDepth(pngSettings.getBitDepth());
    }

    /**
     * Gets color which should be treated as a background.
     * @return Background color.
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Sets color which should be treated as a background.
     * @param value Background color.
     */
    public void setBackgroundColor(int value) {
        backgroundColor = value;
    }

    /**
     * Gets the number of bits for each color component of a pixel.
     * @return The number of bits for each color component of a pixel.
     */
    public byte getBitDepth() {
        return bitDepth;
    }

    /**
     * Sets the number of bits for each color component of a pixel.
     * @param value The number of bits for each color component of a pixel.
     */
    public void setBitDepth(byte value) {
        bitDepth = value;
    }

    /**
     * Gets the color type of data which can be specified by {@link PngColorType} class.
     * @return Color type.
     */
    public int getColorType() {
        return colorType;
    }

    /**
     * Sets the color type of data which can be specified by {@link PngColorType} class.
     * @param value Color type.
     */
    public void setColorType(int value) {
        colorType = value;
    }

    /**
     * Gets channels count.
     * @return Channels count.
     */
    public int getChannelsCount() {
        // Channel count per color type. For example, GrayscaleWithAlpha gives 2 and
        // TruecolorWithAlpha gives 4, while indexed images count one channel because each pixel is
        // a single palette index.
        switch (getColorType()) {
            case PngColorType.Grayscale:
                return 1;
            case PngColorType.Truecolor:
                return 3;
            case PngColorType.IndexedColor:
                return 1;
            case PngColorType.GrayscaleWithAlpha:
                return 2;
            case PngColorType.TruecolorWithAlpha:
                return 4;
            default:
                // Any other value throws, so lineByteLen and getSampleLen also throw for it.
                throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Gets a value indicating whether the color set as background color
     * should be treated as a background color and used for all undefined pixels.
     * @return A value indicating whether background color can be used.
     */
    public boolean hasBackgroundColor() {
        return hasBackgroundColor;
    }

    /**
     * Sets a value indicating whether the color set as background color
     * should be treated as a background color and used for all undefined pixels.
     * @param value A value indicating whether background color can be used.
     */
    public void setBackgroundColor(boolean value) {
        // Overload of setBackgroundColor: a boolean argument sets this flag and an int argument
        // sets the color, so the argument type decides which one changes.
        hasBackgroundColor = value;
    }

    /**
     * Gets the PNG file height.
     * @return PNG file height.
     */
    public long getHeight() {
        return height;
    }

    /**
     * Sets the PNG file height.
     * @param value PNG file height.
     */
    public void setHeight(long value) {
        height = value;
    }

    /**
     * Gets the horizontal resolution, in dots per inch.
     * @return Horizontal resolution.
     */
    public double getHorizontalResolution() {
        return horizontalResolution;
    }

    /**
     * Sets the horizontal resolution, in dots per inch.
     * @param value Horizontal resolution.
     */
    public void setHorizontalResolution(double value) {
        horizontalResolution = value;
    }

    /**
     * Gets a value indicating whether the image is interlaced or not.
     * @return A value indicating whether the image is interlaced or not.
     */
    public byte getInterlace() {
        return interlace;
    }

    /**
     * Sets a value indicating whether the image is interlaced or not.
     * @param value A value indicating whether the image is interlaced or not.
     */
    public void setInterlace(byte value) {
        interlace = value;
    }

    /**
     * Gets the image palette.
     * @return The image palette.
     */
    public IColorPalette getPalette() {
        return palette;
    }

    /**
     * Sets the image palette.
     * @param value The image palette.
     */
    public void setPalette(IColorPalette value) {
        palette = value;
    }

    /**
     * Gets the compression level.
     * @return The compression level.
     */
    public int getCompressionLevel() {
        return deflateCompressionLevel;
    }

    /**
     * Sets the compression level.
     * @param value The compression level.
     */
    public void setCompressionLevel(int value) {
        deflateCompressionLevel = value;
    }

    /**
     * Gets color which should be treated as a transparent color.
     * @return The transparent color.
     */
    public int getTransparentColor() {
        return transparentColor;
    }

    /**
     * Sets color which should be treated as a transparent color.
     * @param value The transparent color.
     */
    public void setTransparentColor(int value) {
        transparentColor = value;
    }

    /**
     * Gets the vertical resolution, in dots per inch.
     * @return Vertical resolution.
     */
    public double getVerticalResolution() {
        return verticalResolution;
    }

    /**
     * Sets the vertical resolution, in dots per inch.
     * @param value Vertical resolution.
     */
    public void setVerticalResolution(double value) {
        verticalResolution = value;
    }

    /**
     * Gets the PNG file width.
     * @return PNG file width.
     */
    public long getWidth() {
        return width;
    }

    /**
     * Sets the PNG file width.
     * @param value PNG file width.
     */
    public void setWidth(long value) {
        width = value;
    }

    /**
     * Gets a value indicating whether image resolution should be written to output
     * PNG file.
     * @return a value indicating whether image resolution should be written to output
     * PNG file.
     */
    public boolean getWriteResolution() {
        return writeResolution;
    }

    /**
     * Sets a value indicating whether image resolution should be written to output
     * PNG file.
     * @param value a value indicating whether image resolution should be written to output
     * PNG file.
     */
    public void setWriteResolution(boolean value) {
        writeResolution = value;
    }

    /**
     * Gets whether image has transparent color.
     * @return a value indicating whether defined transparent color can be used.
     */
    public boolean getWriteTransparentColor() {
        return writeTransparentColor;
    }

    /**
     * Sets whether image has transparent color.
     * @param value a value indicating whether defined transparent color can be used.
     */
    public void setWriteTransparentColor(boolean value) {
        writeTransparentColor = value;
    }

    /**
     * Gets filter type.
     * @return The filter type.
     */
    public int getFilterType() {
        return filterType;
    }

    /**
     * Sets filter type.
     * @param value The filter type.
     */
    public void setFilterType(int value) {
        filterType = value;
    }

    /**
     * Returns byte length of a given row of data.
     * @param lineLen length of a row of data in pixels.
     */
    public int lineByteLen(int lineLen)
    {
        // Bits per row are bit depth × channels × pixels, divided by 8 and rounded up to whole
        // bytes. For example, 8-bit Truecolor at 10 pixels gives 8×3×10 = 240 bits, which is 30
        // bytes. 1-bit Grayscale at 10 pixels gives 10 bits, which is 1.25 bytes, rounded up to 2.
        return Operators.castToInt32(msMath.ceiling(((Operators.castToInt32(Byte.valueOf(getBitDepth()), 6) * getChannelsCount()) * lineLen) / 8.0), 14);
    }

    /**
     * Gets sample length.
     * @return Sample length.
     */
    public int getSampleLen()
    {
        // Bytes per pixel, truncated by the shift: 8-bit TruecolorWithAlpha gives 32 >> 3 = 4 and
        // 16-bit Truecolor gives 48 >> 3 = 6. Single-channel depths below 8, such as 4-bit
        // Grayscale, give 0.
        return (Operators.castToInt32(getBitDepth(), 6) * getChannelsCount()) >> 3;
    }
}
