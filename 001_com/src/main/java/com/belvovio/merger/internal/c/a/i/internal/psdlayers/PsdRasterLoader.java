/*
 * Decodes the planar channel data of a PSD layer one requested rectangle at a time, either into
 * packed 32-bit ARGB pixels or, for CMYK documents, into interleaved raw CMYK(A) bytes. Each load
 * method wraps the request in a rectangle callback and hands it to RowProcessor. The callback
 * clips every rectangle it receives to the request, takes the layer's sync root lock, picks a
 * decoder from the document color mode, and passes the finished buffer to the caller's loader.
 * Channels are looked up by id, with -1 as alpha and 0 upward as color components. CMYK layers
 * whose container has a CMYK profile go through a color pipeline via decodeRegion; all other cases
 * use arithmetic formulas.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdlayers;

import com.belvovio.merger.internal.c.a.i.IColorPalette;
import com.belvovio.merger.internal.c.a.i.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.IPartialRawDataLoader;
import com.belvovio.merger.internal.c.a.i.IRasterImageArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.LoadOptions;
import com.belvovio.merger.internal.c.a.i.PixelDataFormat;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.RawDataSettings;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.i.internal.cache.DefaultStreamSource;
import com.belvovio.merger.internal.c.a.i.internal.cache.DisposeHelper;
import com.belvovio.merger.internal.drawing.internal.cache.IRectangleCallback;
import com.belvovio.merger.internal.drawing.internal.cache.RowProcessor;
import com.belvovio.merger.internal.c.a.i.internal.collections.IntDictionary;
import com.belvovio.merger.internal.c.a.i.internal.colormanagement.ColorPipeline;
import com.belvovio.merger.internal.c.a.i.internal.colormanagement.IccProfileConverter;
import com.belvovio.merger.internal.c.a.i.internal.lang.MathHelper;
import com.belvovio.merger.internal.c.a.i.internal.psd.ImageDocument;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.psd.links.PsdImage;
import com.belvovio.merger.internal.c.a.i.internal.psdutils.RegionCropper;
import com.belvovio.merger.internal.c.a.i.internal.util.EmptyArrays;
import com.belvovio.merger.internal.c.a.i.sources.StreamSource;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

public class PsdRasterLoader implements IRasterImageArgb32PixelLoader {
    private Layer sourceImage;
    private final IColorPalette colorPalette;
    /**
     * colorInfo only drives isRawDataAvailable; both load methods read the layer's own
     * ImageDocument instead.
     */
    private ImageDocument colorInfo;

    public PsdRasterLoader(Layer sourceImage, IColorPalette colorPalette, ImageDocument colorInfo) {
        this.sourceImage = sourceImage;
        this.colorPalette = colorPalette;
        this.colorInfo = colorInfo;
    }


    /**
     * Raw data is offered only for color mode 4, the one mode RawDataLoader accepts; a null
     * colorInfo means no raw data.
     */
    @Override
    public final boolean isRawDataAvailable() {
        return this.colorInfo != null && this.colorInfo.getColorMode() == 4;
    }

    /**
     * One settings object per loader; loadRawData writes line size and pixel format into whatever
     * settings it is given, which may be this one.
     */
    private final RawDataSettings rawDataSettings = new RawDataSettings();


    @Override
    public final RawDataSettings getRawDataSettings() {
        return rawDataSettings;
    }

    public final Layer getImage() {
        return sourceImage;
    }

    public final void setImage(Layer value) {
        sourceImage = value;
    }

    public final ImageDocument getColorInfo() {
        return colorInfo;
    }

    public final void setColorInfo(ImageDocument value) {
        colorInfo = value;
    }


    @Override
    public final void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader loader) {
        // A new decoder is built for every call, so no pixel state is kept between calls, and the
        // region it clips to is the requested rectangle.
        IRectangleCallback decoder = new PsdRasterLoader.ArgbPixelLoader(sourceImage, colorPalette, sourceImage.getImageDocument(), rectangle, loader, rectangle);
        RowProcessor.process(rectangle, decoder);
    }


    @Override
    public final void loadRawData(Rectangle rectangle, RawDataSettings settings, IPartialRawDataLoader loader) {
        // Constructing RawDataLoader sets the settings' line size at once, before any row is
        // decoded.
        IRectangleCallback decoder = new PsdRasterLoader.RawDataLoader(sourceImage, sourceImage.getImageDocument(), rectangle, loader, rectangle, settings);
        RowProcessor.process(rectangle, decoder);
    }

    public static void decodeRegion(Rectangle region, byte[] source, byte[] dest, StreamSource iccProfile, StreamSource fallbackProfile, PixelDataFormat srcFormat, PixelDataFormat dstFormat, Object transform, int renderingIntent, ImageDocument descriptor) {
        PsdRasterLoader.decodeRegionAt(region, source, dest, iccProfile, fallbackProfile, srcFormat, dstFormat, transform, renderingIntent, descriptor, 0);
    }

    /**
     * Source and destination are treated as tightly packed, with row stride equal to region width
     * times the format's channel count; a 10-pixel-wide CMYK to RGB region reads 40 bytes and
     * writes 30 bytes per row. iccProfile is dereferenced unchecked, so it must be non-null, while
     * a null fallback profile is replaced by the default stream container.
     */
    public static void decodeRegionAt(Rectangle region, byte[] source, byte[] dest, StreamSource iccProfile, StreamSource fallbackProfile, PixelDataFormat srcFormat, PixelDataFormat dstFormat, Object transform, int renderingIntent, ImageDocument descriptor, int pixelOffset) {
        ColorPipeline pipeline = new ColorPipeline();
        pipeline.initialize(region.getWidth(), region.getHeight(), region.getWidth() * srcFormat.getChannelsCount(), null, srcFormat, region, null, dstFormat, region.getWidth() * dstFormat.getChannelsCount(), 0, null, null, 0, transform, renderingIntent);
        StreamContainer iccStream = PsdRasterLoader.wrapStream(iccProfile.getStream());
        StreamContainer fallbackStream = fallbackProfile != null ? PsdRasterLoader.wrapStream(fallbackProfile.getStream()) : DefaultStreamSource.getInstance().getStreamContainer();
        // Both containers are disposed in finally, so they are released even when opening profiles
        // or converting throws.
        try {
            pipeline.openProfiles(iccStream, fallbackStream, false, true);
            pipeline.convert(region, source, 0, dest, 0);
        } finally {
            DisposeHelper.dispose(iccStream);
            DisposeHelper.dispose(fallbackStream);
        }
    }

    /**
     * Rewinding to position 0 lets the pipeline read the profile from its first byte, whatever
     * position an earlier reader left the stream at.
     */
    private static StreamContainer wrapStream(Stream value) {
        value.setPosition(0L);
        return new StreamContainer(value);
    }

    /**
     * Returns one byte for the sample starting at a byte position, letting callers get 8-bit
     * output from deeper data.
     */
    public interface SampleReader {
        byte readSample(byte[] data, int position);
    }

    /**
     * Builds interleaved CMYK or CMYKA bytes from 8-bit planar channels for raw-data consumers;
     * only color mode 4 is accepted.
     */
    public static class RawDataLoader implements IRectangleCallback {
        private final IPartialRawDataLoader loader;
        private final Layer image;
        private final ImageDocument colorInfo;
        /**
         * The requested region is cloned into this field in the constructor, and every incoming
         * rectangle is clipped to it.
         */
        private final Rectangle region = new Rectangle();
        private final RawDataSettings settings;

        public RawDataLoader(Layer resource, ImageDocument descriptor, Rectangle region, IPartialRawDataLoader loader, Rectangle transform, RawDataSettings settings) {
            image = resource;
            region.CloneTo(this.region);
            this.loader = loader;
            colorInfo = descriptor;
            this.settings = settings;
            // Line size is the byte count of one row of the whole region: the channel count,
            // masked to its low 16 bits as unsigned, times region width. For example, 5 channels
            // and 100 pixels give 500.
            this.settings.setLineSize((image.getChannelCount() & 0xFFFF) * this.region.getWidth());
        }


        @Override
        public final void process(Rectangle rectangle) {
            // Rectangles outside the region give an empty intersection and produce no loader call.
            Rectangle clamped = Rectangle.intersect(region, rectangle);
            if (clamped.isEmpty()) {
                return;
            }
            // The mode check and decoding run under the layer's sync root, the same lock
            // ArgbPixelLoader takes.
            synchronized (image.getSyncRoot()) {
                if (colorInfo.getColorMode() != 4) {
                    throw new PsdImageException("Unknown color mode detected");
                }
                decodeChannels(clamped, image.getChannels());
            }
        }


        private void decodeChannels(Rectangle clipped, ChannelInformation[] channels) {
            // A layer with no channels yields no loader call at all.
            if (channels.length == 0) {
                return;
            }
            boolean hasAlpha = false;

            byte[] alphaChannel = null;
            byte[] cyanChannel = null;
            byte[] magentaChannel = null;
            byte[] yellowChannel = null;
            byte[] keyChannel = null;

            // Ids -1 and 0 to 3 select alpha and the four ink planes; any other id is skipped here
            // but still counts in channels.length below.
            for (ChannelInformation channel : channels) {
                switch (channel.getChannelId()) {
                    case -1:
                        hasAlpha = true;
                        alphaChannel = channel.getData();
                        break;
                    case 0:
                        cyanChannel = channel.getData();
                        break;
                    case 1:
                        magentaChannel = channel.getData();
                        break;
                    case 2:
                        yellowChannel = channel.getData();
                        break;
                    case 3:
                        keyChannel = channel.getData();
                        break;
                }
            }

            // The format is set before the completeness check, so the settings change even if this
            // call then throws.
            settings.setPixelDataFormat(hasAlpha ? PixelDataFormat.getCmyka() : PixelDataFormat.getCmyk());

            // All four ink planes are required; alpha is required only when a -1 channel was seen,
            // since its data may still be null.
            if (cyanChannel == null || magentaChannel == null || yellowChannel == null || keyChannel == null || hasAlpha && alphaChannel == null) {
                throw new ArgumentNullException("Information about colors is not enough");
            }

            // The buffer holds channels.length bytes for every pixel of the clipped rectangle and
            // starts out zeroed.
            byte[] rawData = new byte[channels.length * clipped.getWidth() * clipped.getHeight()];

            // Columns and rows beyond the layer's width and height are not read. With clipped
            // width 10, image width 8 and 5 channels, rowStride skips 10 zero bytes at the end of
            // each row, and rows past the image height stay zero.
            int rows = MathHelper.min(clipped.getHeight(), image.getHeight());
            int maxCols = MathHelper.min(clipped.getWidth(), image.getWidth());
            int rowStride = (clipped.getWidth() - maxCols) * channels.length;

            int out = 0;

            // Interleave the planar channels into CMYK(A) pixels
            for (int r = 0; r < rows; r++) {
                // Planes are one byte per pixel, row-major with the layer width as stride, so the
                // first pixel of row r is at (top+r)*width+left.
                int sourceIndex = (clipped.getTop() + r) * image.getWidth() + clipped.getLeft();
                for (int c = 0; c < maxCols; c++) {
                    rawData[out++] = cyanChannel[sourceIndex];
                    rawData[out++] = magentaChannel[sourceIndex];
                    rawData[out++] = yellowChannel[sourceIndex];
                    rawData[out++] = keyChannel[sourceIndex];

                    if (hasAlpha) {
                        rawData[out++] = alphaChannel[sourceIndex];
                    }
                    sourceIndex++;
                }
                out += rowStride;
            }

            loader.process(clipped, rawData, clipped.getLocation(), new Point(clipped.getRight(), clipped.getBottom()));
        }
    }

    /**
     * Decodes one clipped rectangle into packed ARGB ints, choosing the decoder from the document
     * color mode.
     */
    private static class ArgbPixelLoader implements IRectangleCallback {
        private final IPartialArgb32PixelLoader loader;
        private final Layer image;
        private final IColorPalette palette;
        private final ImageDocument colorInfo;
        private final Rectangle clipRect = new Rectangle();

        public ArgbPixelLoader(Layer resource, IColorPalette palette, ImageDocument descriptor, Rectangle region, IPartialArgb32PixelLoader loader, Rectangle transform) {
            image = resource;
            region.CloneTo(clipRect);
            this.loader = loader;
            this.palette = palette;
            colorInfo = descriptor;
        }

        @Override
        public final void process(Rectangle rectangle) {
            Rectangle clipped = Rectangle.intersect(clipRect, rectangle);
            if (clipped.isEmpty()) {
                return;
            }
            // One int per clipped pixel, filled row by row with the clipped width as stride.
            int[] pixels = new int[clipped.getWidth() * clipped.getHeight()];
            synchronized (image.getSyncRoot()) {
                // Channel data is keyed by id so decoders can fetch planes with get(0), get(-1)
                // and so on; the map is rebuilt on every call.
                IntDictionary channels = new IntDictionary();
                for (int idx = 0; idx < image.getChannels().length; idx++) {
                    channels.put(image.getChannels()[idx].getChannelId(), image.getChannels()[idx].getData());
                }
                boolean hasAlpha = channels.containsKey(-1);
                // Modes 1 and 8 share the grayscale decoder; an unlisted mode throws before the
                // loader is called.
                switch (colorInfo.getColorMode()) {
                    case 8:
                    case 1:
                        decodeGrayscale(clipped, pixels, channels);
                        break;
                    case 2:
                        decodeIndexed(clipped, channels, pixels);
                        break;
                    case 3:
                        decodeRgb(clipped, channels, hasAlpha, pixels);
                        break;
                    case 9:
                        decodeLab(clipped, channels, pixels, hasAlpha);
                        break;
                    case 4:
                        decodeCmyk(clipped, channels, hasAlpha, pixels);
                        break;
                    case 7:
                        decodeInverted(clipped, channels, hasAlpha, pixels);
                        break;
                    default:
                        throw new PsdImageException("Unknown color mode detected");
                }
                // The loader is called while the lock is still held.
                loader.process(clipped, pixels, clipped.getLocation(), new Point(clipped.getRight(), clipped.getBottom()));
            }
        }

        /**
         * Fills c1 to c4 from ids 0 to 3 at one byte per sample and returns the alpha plane, or
         * null when there is no -1 channel. For depth 8 the stored arrays are handed back as they
         * are. Otherwise each channel is read every depth/8 bytes: depth 16 turns a 200-byte plane
         * into 100 samples read at positions 0, 2, 4 and so on. The single-element arrays act as
         * output parameters.
         */
        private static byte[] extractChannels(IntDictionary<byte[]> channels, int depth, byte[][] c1, byte[][] c2, byte[][] c3, byte[][] c4) {
            byte[] alpha = null;
            boolean hasAlpha = channels.containsKey(-1);
            if (depth != 8) {
                PsdRasterLoader.SampleReader reader = PixelPacker.getSampleReader(depth);
                int step = depth / 8;
                c1[0] = new byte[channels.get(0).length / step];
                c2[0] = new byte[channels.get(0).length / step];
                c3[0] = new byte[channels.get(0).length / step];
                c4[0] = new byte[channels.get(0).length / step];
                if (hasAlpha) {
                    alpha = new byte[channels.get(0).length / step];
                }
                // Every plane is walked by channel 0's length, so the other channels must be at
                // least that long.
                for (int idx = 0; idx < channels.get(0).length; idx += step) {
                    c1[0][idx / step] = reader.readSample(channels.get(0), idx);
                    c2[0][idx / step] = reader.readSample(channels.get(1), idx);
                    c3[0][idx / step] = reader.readSample(channels.get(2), idx);
                    c4[0][idx / step] = reader.readSample(channels.get(3), idx);
                    if (hasAlpha) {
                        alpha[idx / step] = reader.readSample(channels.get(-1), idx);
                    }
                }
            } else {
                c1[0] = channels.get(0);
                c2[0] = channels.get(1);
                c3[0] = channels.get(2);
                c4[0] = channels.get(3);
                if (hasAlpha) {
                    alpha = channels.get(-1);
                }
            }
            return alpha;
        }

        /**
         * Reads each sample through the reader for the document's bit depth, so deeper channels
         * still give one byte per component; a missing alpha means fully opaque.
         */
        private void decodeRgb(Rectangle clipped, IntDictionary<byte[]> channels, boolean hasAlpha, int[] pixels) {
            PsdRasterLoader.SampleReader reader = PixelPacker.getSampleReader(colorInfo.getBitsPerChannel());
            // depth is the byte size of one sample, falling back to 1 when bits per channel is 0.
            int depth = colorInfo.getBitsPerChannel() != 0 ? DataWriter.getByteCount(colorInfo.getBitsPerChannel()) : 1;
            byte[] redData = channels.get(0);
            byte[] greenData = channels.get(1);
            byte[] blueData = channels.get(2);
            byte[] alphaData = hasAlpha ? channels.get(-1) : EmptyArrays.BYTES;
            int clippedHeight = clipped.getHeight();
            int clippedWidth = clipped.getWidth();
            int clippedTop = clipped.getTop();
            int stride = image.getWidth();
            for (int row = 0; row < clippedHeight; row++) {
                int pixIdx = row * clippedWidth;
                // Positions are byte offsets into the whole layer plane: with depth 2 and layer
                // width 10, column 3 of row 1 starts at (1*10+3)*2 = 26.
                int rowIdx = (clippedTop + row) * stride * depth;
                for (int col = 0; col < clippedWidth; col++) {
                    int idx = rowIdx + (clipped.getLeft() + col) * depth;
                    byte r = reader.readSample(redData, idx);
                    byte g = reader.readSample(greenData, idx);
                    byte b = reader.readSample(blueData, idx);
                    byte a = hasAlpha ? reader.readSample(alphaData, idx) : (byte) 0xFF;
                    // Packs A into bits 24 to 31, then R, G and B; masking with 0xFF stops bytes
                    // from sign-extending into higher bits.
                    pixels[pixIdx++] = (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | b & 0xFF;
                }
            }
        }

        private void decodeCmyk(Rectangle clipped, IntDictionary<byte[]> channels, boolean hasAlpha, int[] pixels) {
            // The container must be a PsdImage, and a CMYK profile on it switches to color-managed
            // conversion.
            if (((PsdImage) image.getContainer()).getCmykColorProfile() != null) {
                decodeCmykWithProfile(clipped, channels, hasAlpha, pixels);
            } else {
                byte[] cyanData;
                byte[] magentaData;
                byte[] yellowData;
                byte[] blackData;
                byte[][] cyanDataContainer = new byte[][]
                {null};
                byte[][] magentaDataContainer = new byte[][]
                {null};
                byte[][] yellowDataContainer = new byte[][]
                {null};
                byte[][] blackDataContainer = new byte[][]
                {null};
                // Samples come back normalized to one byte each, so the indexes below use no depth
                // factor.
                byte[] alphaData = PsdRasterLoader.ArgbPixelLoader.extractChannels(channels, colorInfo.getBitsPerChannel(), cyanDataContainer, magentaDataContainer, yellowDataContainer, blackDataContainer);
                cyanData = cyanDataContainer[0];
                magentaData = magentaDataContainer[0];
                yellowData = yellowDataContainer[0];
                blackData = blackDataContainer[0];

                int clippedHeight = clipped.getHeight();
                int clippedWidth = clipped.getWidth();
                int clippedTop = clipped.getTop();
                int clippedLeft = clipped.getLeft();
                int imageWidth = image.getWidth();

                for (int row = 0; row < clippedHeight; row++) {
                    int pixIdx = row * clippedWidth;
                    int rowIdx = (clippedTop + row) * imageWidth;
                    for (int col = 0; col < clippedWidth; col++) {
                        int idx = rowIdx + (clippedLeft + col);
                        // Stored values are inverted ink amounts, so 255 means no ink. All stored
                        // values at 255 give c=m=y=k=0 and a white pixel. Stored cyan 0 with black
                        // 255 gives c=255 and k=0, so rv = 255 - min(255, 255*255/255+0) = 0.
                        int c = 0xFF - (cyanData[idx] & 0xFF);
                        int m = 0xFF - (magentaData[idx] & 0xFF);
                        int y = 0xFF - (yellowData[idx] & 0xFF);
                        int k = 0xFF - (blackData[idx] & 0xFF);
                        // Integer division truncates, and min caps the sum at 255 so each channel
                        // stays within 0 to 255.
                        int rv = 0xFF - MathHelper.min(0xFF, (c * (0xFF - k) / 0xFF) + k);
                        int gv = 0xFF - MathHelper.min(0xFF, (m * (0xFF - k) / 0xFF) + k);
                        int bv = 0xFF - MathHelper.min(0xFF, (y * (0xFF - k) / 0xFF) + k);
                        int av = hasAlpha ? (alphaData[idx] & 0xFF) << 24 : 0xFF000000;
                        pixels[pixIdx++] = av | rv << 16 | gv << 8 | bv;
                    }
                }
            }
        }

        /**
         * Converts the in-bounds part of the clipped rectangle through the document's CMYK and RGB
         * profiles, then adds the alpha plane.
         */
        private void decodeCmykWithProfile(Rectangle clipped, IntDictionary<byte[]> channels, boolean hasAlpha, int[] pixels) {
            Rectangle bounds = image.getBounds();
            int sourceBytesPerPixel = 4;
            // Only the part of the request inside the layer bounds is converted.
            Rectangle limited = Rectangle.intersect(clipped, bounds);

            byte[] cyanData;
            byte[] magentaData;
            byte[] yellowData;
            byte[] blackData;
            byte[][] cyanDataContainer = new byte[][]
            {null};
            byte[][] magentaDataContainer = new byte[][]
            {null};
            byte[][] yellowDataContainer = new byte[][]
            {null};
            byte[][] blackDataContainer = new byte[][]
            {null};
            byte[] alphaData = PsdRasterLoader.ArgbPixelLoader.extractChannels(channels, colorInfo.getBitsPerChannel(), cyanDataContainer, magentaDataContainer, yellowDataContainer, blackDataContainer);
            cyanData = cyanDataContainer[0];
            magentaData = magentaDataContainer[0];
            yellowData = yellowDataContainer[0];
            blackData = blackDataContainer[0];

            // Each plane is cropped from the layer bounds to limited, so all planes line up at one
            // byte per pixel of limited.
            cyanData = RegionCropper.crop(cyanData, bounds, limited);
            magentaData = RegionCropper.crop(magentaData, bounds, limited);
            yellowData = RegionCropper.crop(yellowData, bounds, limited);
            blackData = RegionCropper.crop(blackData, bounds, limited);
            if (hasAlpha) {
                alphaData = RegionCropper.crop(alphaData, bounds, limited);
            }

            // Interleaves C, M, Y and K at four bytes per pixel; alpha stays separate and is added
            // after conversion.
            byte[] values = new byte[sourceBytesPerPixel * blackData.length];
            int valIdx = 0;
            for (int i = 0; i < blackData.length; i++) {
                values[valIdx++] = cyanData[i];
                values[valIdx++] = magentaData[i];
                values[valIdx++] = yellowData[i];
                values[valIdx++] = blackData[i];
            }

            PixelDataFormat destinationFormat = PixelDataFormat.getRgb24Bpp();
            PsdImage psdImage = (PsdImage) image.getContainer();
            byte[] result = new byte[limited.getWidth() * limited.getHeight() * destinationFormat.getChannelsCount()];
            // The RGB profile serves as the fallback profile, and the container's transform and
            // rendering intent are passed on.
            PsdRasterLoader.decodeRegion(limited, values, result, psdImage.getCmykColorProfile(), psdImage.getRgbColorProfile(), PixelDataFormat.getCmyk(), destinationFormat, psdImage.getTransform(), psdImage.getRenderingIntent(), colorInfo);
            // Output pixels are written with limited's width as the row stride.
            for (int r = 0; r < limited.getHeight(); ++r) {
                int p = r * limited.getWidth();
                int rIdx = r * limited.getWidth();
                for (int c = 0; c < limited.getWidth(); c++) {
                    int idx = (rIdx + c);
                    // Within each 3-byte group of converted output, offset 2 becomes red, offset 1
                    // green and offset 0 blue.
                    pixels[p] = (hasAlpha ? (alphaData[idx] & 0xFF) << 24 : 0xFF000000) | (result[idx * destinationFormat.getChannelsCount() + 2] & 0xFF) << 16 | (result[idx * destinationFormat.getChannelsCount() + 1] & 0xFF) << 8 | result[idx * destinationFormat.getChannelsCount()] & 0xFF;
                    p++;
                }
            }
        }

        /**
         * Mode 7 stores each color channel inverted, so each value becomes 255 minus the stored
         * byte, e.g. stored 0 gives 255; data is read at one byte per sample.
         */
        private void decodeInverted(Rectangle clipped, IntDictionary<byte[]> channels, boolean hasAlpha, int[] pixels) {
            int clippedHeight = clipped.getHeight();
            int clippedWidth = clipped.getWidth();
            int clippedTop = clipped.getTop();
            int clippedLeft = clipped.getLeft();
            int imageWidth = image.getWidth();
            for (int row = 0; row < clippedHeight; row++) {
                int pixIdx = row * clippedWidth;
                int rowIdx = (clippedTop + row) * imageWidth;
                for (int col = 0; col < clippedWidth; col++) {
                    int idx = rowIdx + (clippedLeft + col);
                    int r = 0xFF - (channels.get(0)[idx] & 0xFF);
                    int g = 0xFF - (channels.get(1)[idx] & 0xFF);
                    int b = 0xFF - (channels.get(2)[idx] & 0xFF);
                    int a = hasAlpha ? (channels.get(-1)[idx] & 0xFF) << 24 : 0xFF000000;
                    pixels[pixIdx++] = a | r << 16 | g << 8 | b;
                }
            }
        }

        /**
         * Decodes channel 0 as gray; alpha comes from AlphaReader, and its result is ORed into the
         * pixel with no shift.
         */
        private void decodeGrayscale(Rectangle clipped, int[] pixels, IntDictionary<byte[]> channels) {
            AlphaReader loader = AlphaReader.create(image, channels);
            int clippedHeight = clipped.getHeight();
            int clippedWidth = clipped.getWidth();
            int clippedTop = clipped.getTop();
            int stride = image.getWidth();
            int clippedLeft = clipped.getLeft();
            byte[] data = channels.get(0);
            byte gray = 0;
            // step is bytes per sample and offset picks the last byte of each sample: for 16 bits,
            // step is 2 and offset 1, so column 5 of row 0 reads index 11.
            int step = colorInfo.getBitsPerChannel() / 8;
            // The most significant byte of each sample is used
            int offset = step - 1;
            IccProfileConverter converter;
            PsdImage img = (PsdImage) image.getContainer();
            LoadOptions psdLoadOptions = img.getLoadContext().getLoadOptions();
            // ICC conversion runs only when there is a gray profile, load options exist and they
            // ask for it; the RGB profile must then be present too.
            if (img.getGrayColorProfile() != null && psdLoadOptions != null && psdLoadOptions.getUseIccProfileConversion()) {
                // A new converter is built on every call, and rgb is reused for every pixel.
                converter = new IccProfileConverter(img.getGrayColorProfile().getStream(), img.getRgbColorProfile().getStream(), false, false);
                byte[] rgb = new byte[3];
                for (int row = 0; row < clippedHeight; row++) {
                    int pixIdx = row * clippedWidth;
                    int rowIdx = (clippedTop + row) * stride * step;
                    for (int col = 0; col < clippedWidth; col++) {
                        int idx = rowIdx + offset + (clippedLeft + col) * step;
                        converter.convert(data[idx], rgb);
                        // getAlpha receives the column and row within the clipped rectangle, but
                        // the sample's byte index within the whole plane.
                        int a = loader.getAlpha(col, row, idx);
                        pixels[pixIdx++] = a | (rgb[0] & 0xFF) << 16 | (rgb[1] & 0xFF) << 8 | rgb[2] & 0xFF;
                    }
                }
            } else {
                for (int row = 0; row < clippedHeight; row++) {
                    int pixIdx = row * clippedWidth;
                    int rowIdx = (clippedTop + row) * stride * step;
                    for (int col = 0; col < clippedWidth; col++) {
                        int idx = rowIdx + offset + (clippedLeft + col) * step;
                        int a = loader.getAlpha(col, row, idx);
                        gray = data[idx];
                        // Without a profile, the gray byte is copied into R, G and B.
                        pixels[pixIdx++] = a | (gray & 0xFF) << 16 | (gray & 0xFF) << 8 | gray & 0xFF;
                    }
                }
            }
        }

        /**
         * Decodes one-byte palette indexes into pixels that are always opaque.
         */
        private void decodeIndexed(Rectangle clipped, IntDictionary<byte[]> channels, int[] pixels) {
            int clippedHeight = clipped.getHeight();
            int clippedWidth = clipped.getWidth();
            int clippedTop = clipped.getTop();
            int clippedLeft = clipped.getLeft();
            int imageWidth = image.getWidth();
            for (int row = 0; row < clippedHeight; row++) {
                int pixIdx = row * clippedWidth;
                int rowIdx = (clippedTop + row) * imageWidth;
                for (int col = 0; col < clippedWidth; col++) {
                    int idx = rowIdx + (clippedLeft + col);
                    int index = channels.get(0)[idx] & 0xFF;
                    // The palette is read at index, index+256 and index+512 for red, green and
                    // blue, so index 5 reads entries 5, 261 and 517. The results are shifted
                    // without masking, so each must lie within 0 to 255.
                    int r = palette.getArgb32Color(index);
                    int g = palette.getArgb32Color(index + 256);
                    int b = palette.getArgb32Color(index + 512);
                    pixels[pixIdx++] = (int) 0xFF000000 | r << 16 | g << 8 | b;
                }
            }
        }

        /**
         * Converts 8-bit Lab through XYZ to RGB one pixel at a time using PixelPacker.
         */
        private void decodeLab(Rectangle clipped, IntDictionary<byte[]> channels, int[] pixels, boolean hasAlpha) {
            // Single-element arrays carry the outputs of labToXyz and xyzToRgb; they are allocated
            // once and reset before each call.
            double[] x = new double[] {0.0};
            double[] y = new double[] {0.0};
            double[] z = new double[] {0.0};
            byte[] rb = new byte[] {0};
            byte[] gb = new byte[] {0};
            byte[] bb = new byte[] {0};
            int clippedHeight = clipped.getHeight();
            int clippedWidth = clipped.getWidth();
            int clippedTop = clipped.getTop();
            int clippedLeft = clipped.getLeft();
            int width = image.getWidth();
            byte lv;
            byte av;
            byte bv;
            for (int row = 0; row < clippedHeight; row++) {
                int pixIdx = row * clippedWidth;
                int rowIdx = (clippedTop + row) * width;
                for (int col = 0; col < clippedWidth; col++) {
                    int idx = rowIdx + (clippedLeft + col);
                    lv = channels.get(0)[idx];
                    av = channels.get(1)[idx];
                    bv = channels.get(2)[idx];
                    // L is scaled from 0..255 to 0..100, and a and b are shifted by 128 to
                    // -128..127; stored L 255, a 128 and b 128 give 100, 0 and 0.
                    double mappedL = ((lv & 0xFF) / 255.0) * 100;
                    double mappedA = (av & 0xFF) - 128.0;
                    double mappedB = (bv & 0xFF) - 128.0;
                    x[0] = 0.0;
                    y[0] = 0.0;
                    z[0] = 0.0;
                    PixelPacker.labToXyz(mappedL, mappedA, mappedB, x, y, z);
                    rb[0] = 0;
                    gb[0] = 0;
                    bb[0] = 0;
                    PixelPacker.xyzToRgb(x[0], y[0], z[0], rb, gb, bb);
                    // A missing alpha channel gives an opaque pixel.
                    int alpha = hasAlpha ? (channels.get(-1)[idx] & 0xFF) << 24 : 0xFF000000;
                    pixels[pixIdx++] = alpha | (rb[0] & 0xFF) << 16 | (gb[0] & 0xFF) << 8 | bb[0] & 0xFF;
                }
            }
        }
    }
}
