/*
 * Writes a raster image, or a rectangle of it, as a PNG stream. save builds a PngImageInfo from
 * the options and image, writes the signature and leading chunks through writeHeader, streams
 * pixel rows through writePixels and closes with an end chunk. The info object is shared state:
 * createContext fills it, writeHeader may switch its transparent-color flag off, and writePixels
 * reads that flag to decide whether to wrap its row writer in a transparent variant. writePixels
 * takes one of three paths: 16-bit ARGB pixels, 8-bit ARGB pixels, or the image's raw data
 * converted to a target pixel format. Color type numbers follow the PNG codes: 0 gray, 2 RGB, 3
 * indexed, 4 gray with alpha, 6 RGBA.
 */
package com.belvovio.merger.internal.c.a.i.internal.png;

import com.belvovio.merger.internal.core.graphics.imaging.IColorPalette;
import com.belvovio.merger.internal.core.graphics.imaging.PixelDataFormat;
import com.belvovio.merger.internal.core.graphics.imaging.RasterImage;
import com.belvovio.merger.internal.core.graphics.imaging.RawDataSettings;
import com.belvovio.merger.internal.core.graphics.imaging.Rectangle;
import com.belvovio.merger.internal.core.graphics.imaging.coreexceptions.FrameworkException;
import com.belvovio.merger.internal.core.graphics.imaging.coreexceptions.imageformats.PngImageException;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.png.PngColorType;
import com.belvovio.merger.internal.core.graphics.imaging.imageoptions.PngOptions;
import com.belvovio.merger.internal.core.graphics.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.drawing.internal.cache.ArgbRowWriter;
import com.belvovio.merger.internal.drawing.internal.cache.RawRowWriter;
import com.belvovio.merger.internal.drawing.internal.cache.RowWriter;
import com.belvovio.merger.internal.drawing.internal.cache.TransparentArgbRowWriter;
import com.belvovio.merger.internal.drawing.internal.cache.TransparentRowWriter;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngcore.PngImageInfo;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngcore.PngOutputStream;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngchunks.PngBackgroundChunk;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngchunks.PngColorChunk;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngchunks.PngEndChunk;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngchunks.PngGrayscaleChunk;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngchunks.PngHeaderChunk;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngchunks.PngIndexedChunk;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngchunks.PngPaletteChunk;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngchunks.PngPhysChunk;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngchunks.PngRgbChunk;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngchunks.PngTimeChunk;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngchunks.PngTransparencyChunk;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngformat.PngStreamHelper;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngpixels.PixelRowReader16;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngpixels.PixelRowReader8;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngpixels.PixelRowReaderGray;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngpixels.PixelRowReaderGrayAlpha;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngpixels.PixelRowReaderIndexed;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngpixels.PixelRowReaderRgb16;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngpixels.PixelRowReaderRgb8;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngpixels.PixelRowReaderRgba16;
import com.belvovio.merger.internal.core.graphics.imaging.internal.pngpixels.PixelRowReaderRgba8;
import com.belvovio.merger.internal.core.graphics.imaging.internal.streams.PngStreamAdapter;
import com.belvovio.merger.internal.core.graphics.imaging.internal.lang.DateTimeInfo;
import com.belvovio.merger.internal.core.graphics.imaging.internal.lang.StringFormatter;
import com.belvovio.merger.internal.core.graphics.imaging.internal.util.TypeChecks;
import com.belvovio.merger.internal.core.graphics.imaging.system.EnumExtensions;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

/**
 * Holds only static members; the private constructor keeps it from being instantiated.
 */
public final class PngExporter {
    private PngExporter() {}

    /**
     * Writes one complete PNG for the given rectangle; str, when not null or empty, is parsed as
     * the modification time, and streamFlag is handed on to the IDAT stream.
     */
    public static void save(Stream stream, RasterImage rasterImage, PngOptions options, Rectangle rectangle, boolean streamFlag, String str) {
        // The context is built before the adapter exists, so an options validation failure throws
        // without creating or closing the adapter.
        final PngImageInfo info = createContext(options, rasterImage, rectangle);
        final PngStreamAdapter pngStreamAdapter = new PngStreamAdapter(stream);
        try {
            final PngOutputStream outputStream = new PngOutputStream(pngStreamAdapter);
            writeHeader(outputStream, info, str);
            // Pixel data goes through a chunk stream over the same output stream, so it lands
            // after every header chunk and before the end chunk written next.
            writePixels(new PngChunkStream(outputStream), rasterImage, info, rectangle, streamFlag);
            new PngEndChunk().write(outputStream);
        } finally {
            // Runs even when a write throws, so the adapter is closed on both success and failure.
            pngStreamAdapter.close();
        }
    }

    /**
     * Copies the options into a new PngImageInfo and adds the image's transparent and background
     * colors, each only when the image reports having one.
     */
    public static PngImageInfo createContext(PngOptions imageOptions, RasterImage rasterImage, Rectangle rectangle) {
        // Validation comes first, so bad options throw before anything is read from the image.
        imageOptions.validate();
        PngImageInfo context = new PngImageInfo(imageOptions);
        context.setTransparentColorEnabled(rasterImage.hasTransparentColor());
        if (context.isTransparentColorEnabled()) {
            context.setTransparentColor(rasterImage.getTransparentColor());
        }
        context.setBackgroundColorEnabled(rasterImage.hasBackgroundColor());
        if (context.isBackgroundColorEnabled()) {
            context.setBackgroundColor(rasterImage.getBackgroundColor());
        }
        // The mask reads the int width as unsigned 32 bits: a width of 640 stays 640, while -1
        // would become 4294967295.
        context.setWidth((long) rectangle.getWidth() & 0xFFFFFFFFL);
        context.setHeight((long) rectangle.getHeight() & 0xFFFFFFFFL);
        return context;
    }

    /**
     * Chunk order is fixed here: signature, header, optional background data, time, palette with
     * its alpha, physical size, gray/RGB transparency, then background color.
     */
    public static void writeHeader(PngOutputStream s, PngImageInfo info, String str) {
        final byte[] signature = PngStreamHelper.getSignature();
        s.write(signature, 0, signature.length);
        new PngHeaderChunk(info).write(s);
        if (info.getOptionalChunk() != null) {
            PngBackgroundChunk cPNGBackgroundChunk = new PngBackgroundChunk();
            cPNGBackgroundChunk.setData(info.getOptionalChunk().getValue());
            cPNGBackgroundChunk.write(s);
        }
        // A null or empty string skips the time chunk; a string that DateTimeInfo.parse rejects
        // makes that call fail and ends the header mid-write.
        if (!StringFormatter.isNullOrEmpty(str)) {
            DateTimeInfo modificationTime = DateTimeInfo.parse(str);
            PngTimeChunk pngTimeChunk = new PngTimeChunk();
            pngTimeChunk.setModificationTime(modificationTime);
            pngTimeChunk.write(s);
        }
        // Only indexed images (color type 3) get a palette, and writePalette throws when none is
        // set.
        if (info.getColorType() == 3) {
            writePalette(s, info);
        }
        if (info.isResolutionSet()) {
            PngPhysChunk cPNGPhysChunk = new PngPhysChunk();
            // dots per inch to dots per meter
            cPNGPhysChunk.setPixelsPerUnitX(TypeChecks.toInt(info.getHorizontalResolution() * 39.3701));
            // At 96 dpi this is 96 × 39.3701 = 3779.53 before TypeChecks.toInt turns it into an
            // integer.
            cPNGPhysChunk.setPixelsPerUnitY(TypeChecks.toInt(info.getVerticalResolution() * 39.3701));
            // In PNG a unit specifier of 1 means the pixel counts are per meter.
            cPNGPhysChunk.setUnitSpecifier(1);
            cPNGPhysChunk.write(s);
        }
        // A single transparent color is written only for plain gray (0) and RGB (2); indexed
        // images carry alpha in the palette's transparency chunk, and alpha types have their own
        // channel.
        if (info.isTransparentColorEnabled() && (info.getColorType() == 0 || info.getColorType() == 2)) {
            PngTransparencyChunk transparencyChunk = new PngTransparencyChunk();
            byte[] bytes = null;
            // The ARGB int is split into its red, green and blue bytes; alpha is ignored.
            int argb = info.getTransparentColor().toArgb();
            byte red = (byte) ((argb >> 16) & 255);
            byte green = (byte) ((argb >> 8) & 255);
            byte blue = (byte) (argb & 255);
            if (info.getColorType() == 0) {
                // Gray gets one two-byte sample: the high byte stays 0 and the low byte is the
                // channel average, e.g. (255 + 128 + 0) / 3 = 127.
                bytes = new byte[2];
                bytes[1] = (byte) (((red & 255) + (green & 255) + (blue & 255)) / 3);
            }
            if (info.getColorType() == 2) {
                // RGB gets three two-byte samples with zero high bytes and the channel bytes in
                // the low positions.
                bytes = new byte[6];
                bytes[1] = red;
                bytes[3] = green;
                bytes[5] = blue;
            }
            transparencyChunk.setData(bytes);
            transparencyChunk.write(s);
        } else {
            // Clearing the flag also stops writePixels from wrapping its row writer in a
            // transparent writer, because it checks this same flag.
            info.setTransparentColorEnabled(false);
        }
        if (info.isBackgroundColorEnabled()) {
            PngColorChunk chunk = null;
            // The background chunk's form follows the color type: a gray level, a palette index or
            // an RGB color.
            switch (info.getColorType()) {
                case 0:
                case 4:
                    final PngGrayscaleChunk grayscaleChunk = new PngGrayscaleChunk();
                    final int rgb = info.getBackgroundColor().toArgb();
                    // The gray level is the plain average of the three channels, e.g. red 255,
                    // green 0, blue 0 gives 255 / 3 = 85; the 65535 mask never changes a value of
                    // at most 255.
                    grayscaleChunk.setGray(((((rgb >> 16) & 255) + ((rgb >> 8) & 255) + (rgb & 255)) / 3) & (int) 65535);
                    chunk = grayscaleChunk;
                    break;
                case 3:
                    final PngIndexedChunk indexedChunk = new PngIndexedChunk();
                    final IColorPalette palette = info.getPalette();
                    if (palette == null) {
                        throw new FrameworkException(StringFormatter.EMPTY, new PngImageException("You need to specify color palette."));
                    }
                    // The background color is mapped to whichever palette entry
                    // getNearestColorIndex returns rather than being stored directly.
                    indexedChunk.setPaletteIndex(palette.getNearestColorIndex(info.getBackgroundColor().toArgb()));
                    chunk = indexedChunk;
                    break;
                case 2:
                case 6:
                    final PngRgbChunk rgbChunk = new PngRgbChunk();
                    rgbChunk.setColor(info.getBackgroundColor().toArgb());
                    chunk = rgbChunk;
                    break;
                default:
                    // Any color type outside 0, 2, 3, 4 and 6 throws here, after every earlier
                    // chunk has already been written.
                    throw new ArgumentOutOfRangeException(StringFormatter.format("Unexpected color type: {0}",
                            new Object[]{EnumExtensions.toString(PngColorType.class, info.getColorType())}));
            }
            chunk.write(s);
        }
    }

    /**
     * Streams the rectangle's pixels into IDAT data, taking the raw-data path only when the image
     * both has raw data and is set to use it.
     */
    public static void writePixels(Stream stream, RasterImage rasterImage, PngImageInfo info, Rectangle rect, boolean streamFlag) {
        // finish is reached only when every row is written without error, while close runs in
        // every case.
        PngIdatStream destination = new PngIdatStream(stream, info, streamFlag, rasterImage.getEncodingContext());
        try {
            // only the part of the requested area that lies inside the image is loaded
            Rectangle rect2 = Rectangle.intersect(rasterImage.getBounds(), rect);
            if (!rasterImage.isRawDataAvailable() || !rasterImage.getUseRawData()) {
                // A 16-bit depth supports only RGB (2) and RGBA (6); any other color type throws
                // before a row writer is created.
                if ((info.getBitDepth() & 255) == 16) {
                    PixelRowReader16 pixelRowReader;
                    switch (info.getColorType()) {
                        case 2:
                            pixelRowReader = new PixelRowReaderRgb16(destination);
                            break;
                        case 6:
                            pixelRowReader = new PixelRowReaderRgba16(destination);
                            break;
                        default:
                            throw new ArgumentOutOfRangeException();
                    }
                    // The row writer is given the whole requested rectangle, while the loader
                    // below reads only its intersection with the image.
                    ArgbRowWriter rowWriter = new ArgbRowWriter(rasterImage, rect.Clone(), pixelRowReader, rasterImage.getPalette(), true);
                    try {
                        // When the rectangle misses the image, nothing is loaded, but complete
                        // still runs.
                        if (rect2.getWidth() > 0 && rect2.getHeight() > 0) {
                            // Both checks are needed: the image must have a transparent color and
                            // writeHeader must not have cleared the flag for this color type.
                            if (rasterImage.hasTransparentColor() && info.isTransparentColorEnabled()) {
                                TransparentArgbRowWriter transparentRowWriter = new TransparentArgbRowWriter(rasterImage.getTransparentColor().toArgb(), rasterImage.getTransparentColor().toArgb(), rowWriter);
                                // The same ARGB value is passed as both transparent-color
                                // arguments, taken from the image rather than from info.
                                rasterImage.loadPartialArgb64Pixels(rect2.Clone(), transparentRowWriter);
                            } else {
                                rasterImage.loadPartialArgb64Pixels(rect2.Clone(), rowWriter);
                            }
                        }
                        rowWriter.complete();
                    } finally {
                        rowWriter.dispose();
                    }
                } else {
                    PixelRowReader8 pixelRowReader;
                    switch (info.getColorType()) {
                        case 0:
                            pixelRowReader = new PixelRowReaderGray(destination);
                            break;
                        case 2:
                            pixelRowReader = new PixelRowReaderRgb8(destination);
                            break;
                        case 3:
                            pixelRowReader = new PixelRowReaderIndexed(destination, info.getPalette());
                            break;
                        case 4:
                            pixelRowReader = new PixelRowReaderGrayAlpha(destination);
                            break;
                        case 6:
                            pixelRowReader = new PixelRowReaderRgba8(destination);
                            break;
                        default:
                            throw new ArgumentOutOfRangeException();
                    }
                    // This 8-bit path receives rect itself, not a clone as in the 16-bit path.
                    RowWriter rowWriter2 = new RowWriter(rasterImage, rect, pixelRowReader, rasterImage.getPalette(), true);
                    try {
                        if (rect2.getWidth() > 0 && rect2.getHeight() > 0) {
                            if (rasterImage.hasTransparentColor() && info.isTransparentColorEnabled()) {
                                TransparentRowWriter transparentRowWriter2 = new TransparentRowWriter(rasterImage.getTransparentColor().toArgb(), rasterImage.getTransparentColor().toArgb(), rowWriter2);
                                // The third argument is true on this call and on the plain load
                                // below.
                                rasterImage.loadArgb32Pixels(rect2, transparentRowWriter2, true);
                            } else {
                                rasterImage.loadArgb32Pixels(rect2, rowWriter2, true);
                            }
                        }
                        rowWriter2.complete();
                    } finally {
                        rowWriter2.close();
                    }
                }
            } else {
                // The raw path asks the image for data already in the pixel format matching the
                // PNG color type; the indexed format also needs the target palette.
                RawDataSettings desiredRawDataSettings = new RawDataSettings();
                switch (info.getColorType()) {
                    case 0:
                        desiredRawDataSettings.setPixelDataFormat(PixelDataFormat.Grayscale);
                        break;
                    case 2:
                        desiredRawDataSettings.setPixelDataFormat(PixelDataFormat.getRgb24BppPng());
                        break;
                    case 3:
                        desiredRawDataSettings.setPixelDataFormat(PixelDataFormat.getRgbIndexed8Bpp());
                        desiredRawDataSettings.setColorPalette(info.getPalette());
                        break;
                    case 4:
                        desiredRawDataSettings.setPixelDataFormat(PixelDataFormat.getGrayscaleAlpha());
                        break;
                    case 6:
                        desiredRawDataSettings.setPixelDataFormat(PixelDataFormat.getRgba32Bpp());
                        break;
                    default:
                        throw new ArgumentOutOfRangeException();
                }
                // The converter, dithering method and fallback index are copied from the image's
                // own raw settings so the conversion behaves as the image is configured.
                desiredRawDataSettings.setCustomColorConverter(rasterImage.getRawDataSettings().getCustomColorConverter());
                desiredRawDataSettings.setDitheringMethod(rasterImage.getRawDataSettings().getDitheringMethod());
                desiredRawDataSettings.setFallbackIndex(rasterImage.getRawDataSettings().getFallbackIndex());
                // Line size is the intersection's width in whole bytes, e.g. 10 pixels at 24 bits
                // per pixel gives 240 / 8 = 30; below 8 bits per pixel the integer division drops
                // any partial byte.
                desiredRawDataSettings.setLineSize(((rect2.getWidth() * desiredRawDataSettings.getPixelDataFormat().getBitsPerPixel()) / 8));
                // Raw rows go straight to the IDAT stream with no pixel row reader in between.
                RawRowWriter rawRowWriter = new RawRowWriter(rasterImage, desiredRawDataSettings, rect, destination, true);
                try {
                    if (rect2.getWidth() > 0 && rect2.getHeight() > 0) {
                        // The intersection serves as both the first and second rectangle argument.
                        rasterImage.loadRawData(rect2, rect2, desiredRawDataSettings, rawRowWriter);
                    }
                    rawRowWriter.complete();
                } finally {
                    rawRowWriter.close();
                }
            }
            // Skipped if any earlier step throws; only close in the finally block runs then.
            destination.finish();
        } finally {
            destination.close();
        }
    }

    /**
     * Writes the palette chunk followed by a transparency chunk holding one alpha byte per palette
     * entry.
     */
    private static void writePalette(PngOutputStream s, PngImageInfo info) {
        IColorPalette palette = info.getPalette();
        if (palette == null) {
            throw new FrameworkException(StringFormatter.EMPTY, new PngImageException("You need to specify color palette."));
        }
        new PngPaletteChunk(palette).write(s);
        int colorCount = palette.getEntriesCount();
        // The alpha array is sized from getEntriesCount, and entries are read from
        // getArgb32Entries up to that count.
        byte[] transparency = new byte[colorCount];
        int[] entriesArgb = palette.getArgb32Entries();
        for (int i = 0; i < colorCount; i++) {
            // The shift sign-extends for alpha of 128 or more, and the mask keeps only the top
            // byte, e.g. 0x80FF0000 gives 128.
            transparency[i] = (byte) ((entriesArgb[i] >> 24) & 255);
        }
        // This chunk is written for every palette, including one whose entries are all opaque.
        new PngTransparencyChunk(transparency).write(s);
    }
}
