/*
 * Represents a PNG raster image whose size, format and color options all live in one
 * PngFileSettings object, and encodes raster images into PNG streams. Constructors and
 * setPngFileSettings install that object, and the size, resolution, transparency and background
 * accessors read and write through it, so it is the single shared state. savePng is the encoding
 * path: it builds settings from PngOptions and the source image, then writes the signature and
 * chunks in PNG order. It streams the pixel rows through writePixelData and ends with the end
 * chunk. saveData reuses that path for this image by rebuilding PngOptions from its own settings.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.PixelDataFormat;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.RasterCachedImage;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.RasterImage;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.RawDataSettings;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.ResolutionSetting;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.FrameworkException;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.imageformats.PngImageException;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.ColorBackgroundChunk;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.FileEndChunk;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.GrayPaletteBackgroundChunk;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.HeaderChunk;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.PaletteBackgroundChunk;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.PaletteChunk;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.PixelSizeChunk;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.PngChunk;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.TransparencyChunk;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.coder.PngImageAccumulator;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.coder.PngImagePixelLoader;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.coder.PngSaver;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.colorconverters.GrayscaleAlphaPngColorConverter;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.colorconverters.GrayscalePngColorConverter;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.colorconverters.PalettePngColorConverter;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.colorconverters.PngColorConverter;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.colorconverters.RGBAPngColorConverter;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.colorconverters.RGBPngColorConverter;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.imageoptions.PngOptions;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IColorPalette;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IRasterImageArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.loaders.PngLoader;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

/**
 * PNG raster image.
 */
public class PngImage extends RasterCachedImage {
    /**
     * Set by every constructor through setPngFileSettings; nearly every override dereferences it,
     * so it must be set before any of them is used.
     */
    private PngFileSettings pngFileSettings;

    /**
     * Initializes a new instance of the {@link PngImage} class.
     * @param width Image width in pixels
     * @param height Image height in pixels
     */
    public PngImage(int width, int height) {
        // Defaults to Truecolor; the validated initializer also fixes the bit depth at 8.
        this(width, height, PngColorType.Truecolor);
    }

    /**
     * Initializes a new instance of the {@link PngImage} class.
     * @param width Image width in pixels
     * @param height Image height in pixels
     * @param colorType Color type. One of values from {@link PngColorType} class.
     */
    public PngImage(int width, int height, int colorType) {
        // Throws PngImageException when width or height is zero or negative.
        initialize(width, height, colorType);
    }

    /**
     * Initializes a new instance of the {@link PngImage} class.
     * @param pngOptions PNG save options.
     * @param width Image width in pixels.
     * @param height Image height in pixels.
     */
    public PngImage(PngOptions pngOptions, int width, int height) {
        // This path casts width and height without the positivity checks of the color-type
        // constructor. Compression, filter, palette, bit depth, interlace and resolution come from
        // the options.
        setPngFileSettings(new PngFileSettings(pngOptions));
        getPngFileSettings().setWidth(Operators.castToUInt32(width, 9));
        getPngFileSettings().setHeight(Operators.castToUInt32(height, 9));

        initialize(getPngFileSettings());
    }

    /**
     * Initializes a new instance of the {@link PngImage} class.
     * @param pngSettings PNG file settings.
     * @param pixelLoader Raster image pixel loader.
     */
    public PngImage(PngFileSettings pngSettings, IRasterImageArgb32PixelLoader pixelLoader) {
        // The loader is attached before the settings; both come from the caller and are not
        // checked against each other.
        setDataLoader(pixelLoader);
        initialize(pngSettings);
    }

    /**
     * Gets image bits per pixel.
     * @return <i>int</i> Bits per pixel.
     */
    @Override
    public int getBitsPerPixel() {
        // Bits per pixel is bit depth times channel count; for example, 8-bit TruecolorWithAlpha
        // gives 32 and 16-bit Truecolor gives 48. Unlike getRawDataFormat, an unknown color type
        // falls back to the bare bit depth instead of throwing.
        switch (pngFileSettings.getColorType()) {
            case PngColorType.Grayscale:
                return Operators.castToInt32(getPngFileSettings().getBitDepth(), 6);
            case PngColorType.Truecolor:
                return Operators.castToInt32(getPngFileSettings().getBitDepth(), 6) * 3;
            case PngColorType.IndexedColor:
                return Operators.castToInt32(getPngFileSettings().getBitDepth(), 6);
            case PngColorType.GrayscaleWithAlpha:
                return Operators.castToInt32(getPngFileSettings().getBitDepth(), 6) * 2;
            case PngColorType.TruecolorWithAlpha:
                return Operators.castToInt32(getPngFileSettings().getBitDepth(), 6) * 4;
            default:
                return Operators.castToInt32(getPngFileSettings().getBitDepth(), 6);
        }
    }

    /**
     * Gets height in pixels.
     * @return <i>int</i> Image height in pixels.
     */
    @Override
    public int getHeight() {
        // Read back from the settings, so updateDimensions must keep them current.
        return Operators.castToInt32(getPngFileSettings().getHeight(), 10);
    }

    /**
     * Gets horizontal resolution.
     * @return <i>double</i> Horizontal resolution in dots per inch.
     */
    @Override
    public double getHorizontalResolution() {
        // The settings resolution is reported only when writeResolution is set, either by options
        // that carry resolution settings or by either resolution setter.
        if (getPngFileSettings().getWriteResolution()) {
            return getPngFileSettings().getHorizontalResolution();
        }

        return super.getHorizontalResolution();
    }

    /**
     * Sets horizontal resolution.
     * @param horizontalResolution <i>double</i> Horizontal resolution in dots per inch.
     */
    @Override
    public void setHorizontalResolution(double horizontalResolution) {
        getPngFileSettings().setHorizontalResolution(horizontalResolution);
        // Setting one axis also makes getVerticalResolution return the stored vertical value,
        // which stays 0.0 in a settings object that never received one.
        getPngFileSettings().setWriteResolution(true);
    }

    /**
     * Gets image raw data format.
     * @return <i>PixelDataFormat</i> Raw pixels data format
     * @see PixelDataFormat class
     */
    @Override
    public PixelDataFormat getRawDataFormat() {
        // Maps the color type to the same raw format that writePixelData's raw path requests for
        // that type; unknown types throw.
        switch (getPngFileSettings().getColorType()) {
            case PngColorType.Grayscale:
                return PixelDataFormat.getGrayscale();
            case PngColorType.Truecolor:
                return PixelDataFormat.getRgb24BppPng();
            case PngColorType.IndexedColor:
                return PixelDataFormat.getRgbIndexed8Bpp();
            case PngColorType.GrayscaleWithAlpha:
                return PixelDataFormat.getGrayscaleAlpha();
            case PngColorType.TruecolorWithAlpha:
                return PixelDataFormat.getRgba32Bpp();
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Gets vertical resolution.
     * @return <i>double</i> Vertical resolution in dots per inch.
     */
    @Override
    public double getVerticalResolution() {
        return getPngFileSettings().getWriteResolution()
                ? getPngFileSettings().getVerticalResolution() : super.getVerticalResolution();
    }

    /**
     * Sets vertical resolution.
     * @param verticalResolution <i>double</i> Vertical resolution in dots per inch.
     */
    @Override
    public void setVerticalResolution(double verticalResolution) {
        getPngFileSettings().setVerticalResolution(verticalResolution);
        getPngFileSettings().setWriteResolution(true);
    }

    /**
     * Gets width in pixels.
     * @return <i>int</i> Image width in pixels.
     */
    @Override
    public int getWidth() {
        return Operators.castToInt32(getPngFileSettings().getWidth(), 10);
    }

    /**
     * Gets value indicating whether transparent color is defined.
     * @return <i>boolean</i> True if transparent color is defined; false otherwise.
     */
    @Override
    public boolean hasTransparentColor() {
        return pngFileSettings.getWriteTransparentColor();
    }

    /**
     * Sets whether background transparent color is defined.
     * @param hasTransparentColor True if background transparent color will
     * be written to the image file; false otherwise.
     */
    @Override
    public void setTransparentColor(boolean hasTransparentColor) {
        // Only the flag is stored here. savePng writes a transparency chunk only when it is true
        // and the color type is Grayscale, Truecolor or IndexedColor.
        pngFileSettings.setWriteTransparentColor(hasTransparentColor);
    }

    /**
     * Gets background transparent color.
     * Transparent color will be written to file.
     * Use this property to specify transparent color for loaded image.
     * @return <i>int</i> Transparent color in RGB format.
     */
    @Override
    public int getTransparentColor() {
        return pngFileSettings.getTransparentColor();
    }

    /**
     * Sets background transparent color.
     * @param value Transparent color that should be written to the PNG file.
     */
    @Override
    public void setTransparentColor(int value) {
        pngFileSettings.setTransparentColor(value);
    }

    /**
     * Gets value indicating whether background color is defined.
     * @return <i>boolean</i> True if background color is defined; false otherwise.
     */
    @Override
    public boolean hasBackgroundColor() {
        return pngFileSettings.hasBackgroundColor();
    }

    /**
     * Sets value indicating whether background color is defined.
     * @param hasBackgroundColor True if background color is defined; false otherwise.
     */
    @Override
    public void setBackgroundColor(boolean hasBackgroundColor) {
        // The flag and the color are stored separately. savePng writes the background chunk only
        // if the flag is true, using whatever color is stored at that moment.
        pngFileSettings.setBackgroundColor(hasBackgroundColor);
    }

    /**
     * Gets color which should be treated as a background.
     * @return Background color.
     */
    @Override
    public int getBackgroundColor() {
        return pngFileSettings.getBackgroundColor();
    }

    /**
     * Sets color which should be treated as a background.
     * @param value Background color.
     */
    @Override
    public void setBackgroundColor(int value) {
        pngFileSettings.setBackgroundColor(value);
    }

    /**
     * Gets PNG file settings.
     * @return <i>PngFileSettings</i> PNG file settings
     */
    PngFileSettings getPngFileSettings() {
        return pngFileSettings;
    }

    /**
     * Sets PNG file settings.
     * @param value PNG file settings
     */
    public void setPngFileSettings(PngFileSettings value) {
        pngFileSettings = value;
        // The palette is also handed to the base image, so a null settings object fails here. A
        // later change to the settings' palette is not handed over again.
        setPalette(pngFileSettings.getPalette());
    }

    /**
     * Save existing raster image to PNG image data and writes it to the specified stream.
     * @param stream The stream where the image data will be written to.
     * @param image Image to save.
     * @param pngOptions Options for saving PNG format.
     */
    public static void savePng(Stream stream, RasterImage image, PngOptions pngOptions) {
        // The options are validated before anything is written to the stream.
        pngOptions.validate();

        // Transparency and background come from the source image, not from the options. Each color
        // is copied only when its flag is set; otherwise the settings keep 0.
        PngFileSettings pngFileSettings = new PngFileSettings(pngOptions);
        pngFileSettings.setWriteTransparentColor(image.hasTransparentColor());
        if (pngFileSettings.getWriteTransparentColor()) {
            pngFileSettings.setTransparentColor(image.getTransparentColor());
        }

        pngFileSettings.setBackgroundColor(image.hasBackgroundColor());
        if (pngFileSettings.hasBackgroundColor()) {
            pngFileSettings.setBackgroundColor(image.getBackgroundColor());
        }

        // The size written to the header is always the source image's size.
        pngFileSettings.setWidth(Operators.castToUInt32(image.getWidth(), 9));
        pngFileSettings.setHeight(Operators.castToUInt32(image.getHeight(), 9));

        // Writes in the order PNG requires: signature, header, palette for indexed images, then
        // the pixel-size, transparency and background chunks, the pixel data and finally the end
        // chunk. The palette must come before transparency, background and image data.
        PngStream pngStream = new PngStream(stream);
        byte[] pngSignature = PngLoader.getSignature();

        pngStream.write(pngSignature, 0, pngSignature.length);
        new HeaderChunk(pngFileSettings).save(pngStream);

        // An indexed image without a palette throws here, after the signature and header have
        // already been written to the stream.
        if (pngFileSettings.getColorType() == PngColorType.IndexedColor) {
            writeChunksForPaletteImage(pngStream, pngFileSettings);
        }

        if (pngFileSettings.getWriteResolution()) {
            PixelSizeChunk pixelSizeChunk = new PixelSizeChunk();
            // Converts dots per inch to pixels per meter, with unit 1. For example, 96 dpi ×
            // 39.3701 = 3779.53, which is then cast to int.
            double INCHES_PER_METER = 39.3701;
            pixelSizeChunk.setPPUx(Operators.castToInt32((pngFileSettings.getHorizontalResolution() * INCHES_PER_METER), 14));
            pixelSizeChunk.setPPUy(Operators.castToInt32((pngFileSettings.getVerticalResolution() * INCHES_PER_METER), 14));
            pixelSizeChunk.setUnit(1);
            pixelSizeChunk.save(pngStream);
        }

        // Color types with alpha carry their own transparency, so they get no transparency chunk
        // even when the flag is set.
        if (pngFileSettings.getWriteTransparentColor()
                && ((pngFileSettings.getColorType() == PngColorType.Grayscale)
                || (pngFileSettings.getColorType() == PngColorType.Truecolor)
                || (pngFileSettings.getColorType() == PngColorType.IndexedColor))) {
            TransparencyChunk transparencyChunk = new TransparencyChunk();
            byte[] transparencyBytes = null;

            int color = pngFileSettings.getTransparentColor();
            // Splits the packed color into channels; for example, 0x604020 gives red 0x60, green
            // 0x40 and blue 0x20.
            byte red = Operators.castToByte(((color >> 16) & 255), 9);
            byte green = Operators.castToByte(((color >> 8) & 255), 9);
            byte blue = Operators.castToByte((color & 255), 9);

            if (pngFileSettings.getColorType() == PngColorType.Grayscale) {
                transparencyBytes = new byte[2];
                transparencyBytes[0] = 0;
                // Grayscale stores one two-byte sample, with a high byte of 0 and the channel
                // average as the low byte. For 0x604020 that is (96 + 64 + 32) / 3 = 64.
                transparencyBytes[1] = Operators.castToByte(((Operators.castToInt32(red, 6) + Operators.castToInt32(green, 6) + Operators.castToInt32(blue, 6)) / 3), 9);
            }

            if (pngFileSettings.getColorType() == PngColorType.Truecolor) {
                // Truecolor stores three two-byte samples, each with a zero high byte and the
                // 8-bit channel in the low byte.
                transparencyBytes = new byte[6];
                transparencyBytes[1] = red;
                transparencyBytes[3] = green;
                transparencyBytes[5] = blue;
            }

            if (pngFileSettings.getColorType() == PngColorType.IndexedColor) {
                transparencyBytes = new byte[1];
                // Indexed images get a single byte: the low 8 bits of the stored transparent
                // color.
                transparencyBytes[0] = (byte) pngFileSettings.getTransparentColor();
            }

            transparencyChunk.setBytes(transparencyBytes);
            transparencyChunk.save(pngStream);
        }

        if (pngFileSettings.hasBackgroundColor()) {
            PngChunk backgroundChunk = null;
            switch (pngFileSettings.getColorType()) {
                case PngColorType.Grayscale:
                case PngColorType.GrayscaleWithAlpha:
                    GrayPaletteBackgroundChunk grayPaletteBackgroundChunk = new GrayPaletteBackgroundChunk();
                    int color1 = pngFileSettings.getBackgroundColor();
                    // The gray level is the integer average of the three channels; 0x604020 gives
                    // 64.
                    int grayLevel = (((((color1 >> 16) & 255) + ((color1 >> 8) & 255) + (color1 & 255))) / 3);
                    grayPaletteBackgroundChunk.setGrayLevel(Operators.castToUInt16(grayLevel, 9));
                    backgroundChunk = grayPaletteBackgroundChunk;
                    break;
                case PngColorType.Truecolor:
                case PngColorType.TruecolorWithAlpha:
                    ColorBackgroundChunk colorBackgroundChunk = new ColorBackgroundChunk();
                    colorBackgroundChunk.setBackgroundColor(pngFileSettings.getBackgroundColor());
                    backgroundChunk = colorBackgroundChunk;
                    break;
                case PngColorType.IndexedColor:
                    PaletteBackgroundChunk paletteBackgroundChunk = new PaletteBackgroundChunk();
                    IColorPalette colorPalette = pngFileSettings.getPalette();
                    if (colorPalette == null)
                        throw new FrameworkException(StringExtensions.Empty, new PngImageException("You need to specify color palette."));
                    // The written index comes from the palette's getNearestColorIndex for the
                    // stored background color.
                    paletteBackgroundChunk.setBackgroundIndex(colorPalette.getNearestColorIndex(pngFileSettings.getBackgroundColor()));
                    backgroundChunk = paletteBackgroundChunk;
                    break;
                default:
                    throw new ArgumentOutOfRangeException();
            }

            // Every case either assigns backgroundChunk or throws, so it is never null here.
            backgroundChunk.save(pngStream);
        }

        // Pixel rows go after all ancillary chunks and before the end chunk.
        writePixelData(pngStream, image, pngFileSettings);

        FileEndChunk trailerChunk = new FileEndChunk();
        trailerChunk.save(pngStream);
    }

    /**
     * Saves image data.
     * @param stream Stream for writing image data.
     */
    @Override
    protected void saveData(Stream stream) {
        // Only color type, resolution and interlace are copied into the new options; palette, bit
        // depth, filter and compression keep whatever a fresh PngOptions holds. Transparency and
        // background are read from this image inside savePng.
        PngOptions options = new PngOptions();

        options.setColorType(getPngFileSettings().getColorType());
        if (getPngFileSettings().getWriteResolution()) {
            options.setResolutionSettings(new ResolutionSetting(
                    getPngFileSettings().getHorizontalResolution(),
                    getPngFileSettings().getVerticalResolution()
            ));
        }

        // An interlace value of 1 means progressive; any other value saves without it.
        options.setProgressive(Operators.castToInt32(Byte.valueOf(getPngFileSettings().getInterlace()), 6) == 1);

        PngImage.savePng(stream, this, options);
    }

    /**
     * Updates internal state of the object. Saves height and width parameters.
     * @param width New image width.
     * @param height New image height.
     */
    @Override
    protected void updateDimensions(int width, int height) {
        // Keeps the settings in step with a resize, since getWidth and getHeight read from them.
        getPngFileSettings().setHeight(Operators.castToUInt32(height, 9));
        getPngFileSettings().setWidth(Operators.castToUInt32(width, 9));
    }

    /**
     * Throws when no palette is set, before the palette chunk is written.
     */
    private static void writeChunksForPaletteImage(PngStream pngStream, PngFileSettings pngFileSettings) {
        IColorPalette colorPalette = pngFileSettings.getPalette();

        if (colorPalette == null) {
            throw new FrameworkException(StringExtensions.Empty, new PngImageException("You need to specify color palette."));
        }

        PaletteChunk paletteChunk = new PaletteChunk(colorPalette);
        paletteChunk.save(pngStream);
    }

    private static void writePixelData(PngStream pngStream, RasterImage image, PngFileSettings pngFileSettings) {
        PngSaver pngPixelSaver = new PngSaver(pngStream, pngFileSettings);

        // Raw path: when the image can supply raw data and has no dithering settings, its pixels
        // are requested directly in the format that matches the target color type. Otherwise
        // ARGB32 pixels are read, and a color converter for that type turns them into PNG samples.
        if (image.isRawDataAvailable() && image.getDitheringSettings() == null) {
            RawDataSettings rawDataSettings = new RawDataSettings();
            switch (pngFileSettings.getColorType()) {
                case PngColorType.Grayscale:
                    rawDataSettings.setPixelDataFormat(PixelDataFormat.getGrayscale());
                    break;
                case PngColorType.Truecolor:
                    rawDataSettings.setPixelDataFormat(PixelDataFormat.getRgb24BppPng());
                    break;
                case PngColorType.IndexedColor:
                    rawDataSettings.setPixelDataFormat(PixelDataFormat.getRgbIndexed8Bpp());
                    rawDataSettings.setColorPalette(pngFileSettings.getPalette());
                    break;
                case PngColorType.GrayscaleWithAlpha:
                    rawDataSettings.setPixelDataFormat(PixelDataFormat.getGrayscaleAlpha());
                    break;
                case PngColorType.TruecolorWithAlpha:
                    rawDataSettings.setPixelDataFormat(PixelDataFormat.getRgba32Bpp());
                    break;
                default:
                    throw new ArgumentOutOfRangeException();
            }

            // The source image's custom converter, dithering method and fallback index carry over,
            // so the raw conversion follows the image's own settings.
            rawDataSettings.setCustomColorConverter(image.getRawDataSettings().getCustomColorConverter());
            rawDataSettings.setDitheringMethod(image.getRawDataSettings().getDitheringMethod());
            rawDataSettings.setFallbackIndex(image.getRawDataSettings().getFallbackIndex());
            // Line size is width × bits per pixel / 8 in integer math; for example, 100 pixels in
            // a 24-bit format give 300 bytes.
            rawDataSettings.setLineSize(image.getWidth() * rawDataSettings.getPixelDataFormat().getBitsPerPixel() / 8);

            // The accumulator is built on the settings and the saver; in both paths the pixel data
            // reaches the stream through that one saver.
            PngImageAccumulator accumulator = new PngImageAccumulator(pngFileSettings, pngPixelSaver);

            // Loads the whole image bounds in one call.
            image.loadRawData(image.getBounds().Clone(), rawDataSettings, accumulator);
        } else {
            PngImageAccumulator accumulator = new PngImageAccumulator(pngFileSettings, pngPixelSaver);
            PngColorConverter pngColorConverter;

            switch (pngFileSettings.getColorType()) {
                case PngColorType.Grayscale:
                    pngColorConverter = new GrayscalePngColorConverter(accumulator);
                    break;
                case PngColorType.Truecolor:
                    pngColorConverter = new RGBPngColorConverter(accumulator);
                    break;
                case PngColorType.IndexedColor:
                    // Indexed output needs the palette to map each ARGB pixel to an index.
                    pngColorConverter = new PalettePngColorConverter(accumulator, pngFileSettings.getPalette());
                    break;
                case PngColorType.GrayscaleWithAlpha:
                    pngColorConverter = new GrayscaleAlphaPngColorConverter(accumulator);
                    break;
                case PngColorType.TruecolorWithAlpha:
                    pngColorConverter = new RGBAPngColorConverter(accumulator);
                    break;
                default:
                    throw new ArgumentOutOfRangeException();
            }

            image.loadPartialArgb32Pixels(image.getBounds().Clone(), pngColorConverter);
        }

        // Called once, after either path has loaded every pixel, so anything the saver still holds
        // reaches the stream before savePng writes the end chunk.
        pngPixelSaver.flushData();
    }

    /**
     * When the loader is a PngImagePixelLoader, its settings are adopted as they are and width,
     * height and colorType are ignored. Any other loader, or null, goes through the validated
     * initializer.
     */
    private void initialize(IRasterImageArgb32PixelLoader dataLoader, int width, int height, int colorType) {
        setDataLoader(dataLoader);

        if ((dataLoader != null) && Operators.is(dataLoader, PngImagePixelLoader.class)) {
            PngImagePixelLoader pngPixelLoader = (PngImagePixelLoader)dataLoader;
            setPngFileSettings(pngPixelLoader.getPngFileSettings());
        } else {
            initialize(width, height, colorType);
        }
    }

    /**
     * Width and height must be positive. The new settings get the given color type, a bit depth
     * fixed at 8, and defaults for every other field.
     */
    private void initialize(int width, int height, int colorType) {
        if (height <= 0) {
            throw new PngImageException("The height should be positive.");
        }

        if (width <= 0) {
            throw new PngImageException("The width should be positive.");
        }

        setPngFileSettings(new PngFileSettings());
        getPngFileSettings().setColorType(colorType);
        getPngFileSettings().setHeight(Operators.castToUInt32(height, 9));
        getPngFileSettings().setWidth(Operators.castToUInt32(width, 9));
        getPngFileSettings().setBitDepth((byte)8);

        initialize(getPngFileSettings());
    }

    private void initialize(PngFileSettings pngSettings) {
        setPngFileSettings(pngSettings);
    }
}
