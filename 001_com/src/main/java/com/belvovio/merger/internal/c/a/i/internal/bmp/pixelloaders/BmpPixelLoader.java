/*
 * Reads the pixel data of a BMP region from the underlying stream and hands it to a
 * caller-supplied consumer, either as raw bytes converted to a requested pixel format or as one
 * 32-bit ARGB int per pixel. Each load builds a row loader (RawRowLoader or Argb32RowLoader) that
 * RowProcessor.process drives with the stored load options. Both row loaders share
 * RowReader.readRows, which chooses RLE8, RLE4, DXT or plain strided reading from the header's
 * compression code. The image is held only weakly and is read through imageReference, so setImage
 * has to be called before either load method. Subclasses supply decodePixels, which turns the
 * source bytes of their bit depth into ARGB.
 */
package com.belvovio.merger.internal.c.a.i.internal.bmp.pixelloaders;

import com.belvovio.merger.internal.vendor.graphics.imaging.IColorConverter;
import com.belvovio.merger.internal.vendor.graphics.imaging.IColorPalette;
import com.belvovio.merger.internal.vendor.graphics.imaging.IIndexedColorConverter;
import com.belvovio.merger.internal.vendor.graphics.imaging.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.vendor.graphics.imaging.IPartialRawDataLoader;
import com.belvovio.merger.internal.vendor.graphics.imaging.IRasterImageArgb32PixelLoader;
import com.belvovio.merger.internal.vendor.graphics.imaging.LoadOptions;
import com.belvovio.merger.internal.vendor.graphics.imaging.PixelDataFormat;
import com.belvovio.merger.internal.vendor.graphics.imaging.Point;
import com.belvovio.merger.internal.vendor.graphics.imaging.RawDataSettings;
import com.belvovio.merger.internal.vendor.graphics.imaging.Rectangle;
import com.belvovio.merger.internal.vendor.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.vendor.graphics.imaging.fileformats.bmp.BmpImage;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.Exceptions.IndexOutOfRangeException;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.bitdepths.Bmp16BppPixelLoader;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.cache.MemoryLimits;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.cache.RegionLoader;
import com.belvovio.merger.internal.drawing.internal.cache.RowProcessor;
import com.belvovio.merger.internal.external.imaging.api.internal.pixelconverters.PixelConverter;
import com.belvovio.merger.internal.external.imaging.api.internal.pixelconverters.PixelConverterFactory;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.dxt.DxtDecoder;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.loading.PartialLoader;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.loading.TypeSizes;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.postprocessing.PixelPostProcessor;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.streams.PngStreamAdapter;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.text.DxfCodes;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.util.TypeChecks;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.lang.ref.WeakReference;

public abstract class BmpPixelLoader extends IconImageReader implements IRasterImageArgb32PixelLoader {
    private final LoadOptions loadOptions;
    /**
     * A weak reference, so this loader does not keep the image alive. Once the image has been
     * collected, getImage returns null and loadRawData does nothing.
     */
    private WeakReference<BmpImage> imageReference;

    /**
     * The header, stream and palette go to IconImageReader. The options are kept for RowProcessor
     * and for the converter context in RawRowLoader.
     */
    protected BmpPixelLoader(BmpInfoHeader bmpHeader, StreamContainer inputStream, IColorPalette colorPalette,
                             LoadOptions options) {
        super(bmpHeader, inputStream, colorPalette);
        this.loadOptions = options;
    }

    public BmpImage getImage() {
        return this.imageReference.get();
    }

    public void setImage(BmpImage value) {
        this.imageReference = new WeakReference<>(value);
    }

    @Override
    public RawDataSettings getRawDataSettings() {
        RawDataSettings rawDataSettings = new RawDataSettings();
        BmpInfoHeader bmiHeader = getBitmapInfo();
        rawDataSettings.setColorPalette(getPalette());
        rawDataSettings.setLineSize(bmiHeader.getLineSize());
        // Masking with 0xFFFF reads the bit count as an unsigned 16-bit value.
        int bitsPerPixel = bmiHeader.getBitCount() & 0xFFFF;
        switch (bitsPerPixel) {
            case 1:
                rawDataSettings.setPixelDataFormat(PixelDataFormat.getRgbIndexed1Bpp());
                break;
            case 4:
                rawDataSettings.setPixelDataFormat(PixelDataFormat.getRgbIndexed4Bpp());
                break;
            case 8:
                rawDataSettings.setPixelDataFormat(PixelDataFormat.getRgbIndexed8Bpp());
                break;
            case 16:
                // The cast only succeeds when this instance is a Bmp16BppPixelLoader, which is
                // what the factory creates for 16-bit headers. The flag chooses between the 565
                // and 555 layouts.
                rawDataSettings.setPixelDataFormat(
                        TypeChecks.cast(this, Bmp16BppPixelLoader.class).isRgb565()
                                ? PixelDataFormat.getRgb16Bpp565()
                                : PixelDataFormat.getRgb16Bpp555());
                break;
            case 2:
                rawDataSettings.setPixelDataFormat(PixelDataFormat.getRgbIndexed2Bpp());
                break;
            case 24:
                rawDataSettings.setPixelDataFormat(PixelDataFormat.getRgb24Bpp());
                break;
            case 32:
                rawDataSettings.setPixelDataFormat(PixelDataFormat.getRgb32Bpp());
                break;
            default:
                // Any other bit count, such as 0 or 48, is rejected here.
                throw new NotSupportedException(StringFormatter.concat(
                        new String[]{"The ", DxfCodes.toString(bitsPerPixel), " bits count is not supported."}));
        }
        return rawDataSettings;
    }

    @Override
    public boolean isRawDataAvailable() {
        // DXT data is block-compressed and is only decoded to ARGB in decodeInto, so no raw row
        // layout is offered for it.
        return !getBitmapInfo().isDxtCompressed();
    }

    @Override
    public void loadRawData(Rectangle area, RawDataSettings rawDataSettings, IPartialRawDataLoader loader) {
        // If the image has been collected, the consumer is never called. If setImage was never
        // called, imageReference is null and this line throws.
        BmpImage image = this.imageReference.get();
        if (image != null) {
            RawRowLoader rowLoader = new RawRowLoader(this, rawDataSettings, loader, image.getWidth());
            // The row loader takes the image's load context before processing starts.
            rowLoader.setLoadContext(image.getLoadContext());
            // RowProcessor splits the area into regions, presumably using the loader's memory
            // estimates, and calls process on each one.
            RowProcessor.process(area, rowLoader, this.loadOptions);
        }
    }

    @Override
    public void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader pixelLoader) {
        Argb32RowLoader rowLoader = new Argb32RowLoader(this, pixelLoader);
        // There is no null check here, so the image must still be reachable when ARGB loading
        // starts.
        rowLoader.setLoadContext(this.imageReference.get().getLoadContext());
        RowProcessor.process(rectangle, rowLoader, this.loadOptions);
    }

    /**
     * Fills pixels (one ARGB int per region pixel) from buffer, which holds lineSize bytes per
     * region row. Argb32RowLoader passes the buffer length divided by the region height as
     * lineSize.
     */
    public abstract void decodePixels(int[] pixels, byte[] buffer, Rectangle region, int lineSize);

    /**
     * Hook that is empty here. RawRowLoader.process calls it with each region's source bytes
     * before conversion.
     */
    public void setBuffer(byte[] buffer) {
    }

    /**
     * Reads source bytes for a region, converts them to the pixel format in the RawDataSettings
     * and passes the result to the raw consumer. The target settings are copied into fields once,
     * at construction.
     */
    private static class RawRowLoader extends RowReader implements RegionLoader {
        private final int imageWidth;
        private final IPartialRawDataLoader pixelLoader;
        private final PixelDataFormat pixelDataFormat;
        private final IColorPalette colorPalette;
        private final int ditheringMethod;
        private final IIndexedColorConverter indexedColorConverter;
        private final IColorConverter customColorConverter;
        private final int fallbackIndex;
        /**
         * The caller's target line size. It is used as is only when a region spans the full image
         * width.
         */
        private final int rowLineSize;

        public RawRowLoader(BmpPixelLoader owner, RawDataSettings rawDataSettings, IPartialRawDataLoader pixelLoader,
                            int width) {
            super(owner);
            this.pixelLoader = pixelLoader;
            this.imageWidth = width;
            this.pixelDataFormat = rawDataSettings.getPixelDataFormat();
            this.colorPalette = rawDataSettings.getColorPalette();
            this.ditheringMethod = rawDataSettings.getDitheringMethod();
            this.indexedColorConverter = rawDataSettings.getIndexedColorConverter();
            this.customColorConverter = rawDataSettings.getCustomColorConverter();
            this.fallbackIndex = rawDataSettings.getFallbackIndex();
            this.rowLineSize = rawDataSettings.getLineSize();
        }

        @Override
        public final void process(Rectangle rectangle) {
            // Source bytes come first. The converter reads them starting at offset 0.
            byte[] buffer = this.readRows(rectangle);
            owner.setBuffer(buffer);
            BmpInfoHeader bmiHeader = owner.getBitmapInfo();
            BmpInfoHeader newHeader = new BmpInfoHeader();
            newHeader.initialize();
            newHeader.setWidth(bmiHeader.getWidth());
            newHeader.setBitCount(this.pixelDataFormat.getBitsPerPixel() & 0xFFFF);
            // The target buffer holds one target line per region row. Its length in bytes is
            // getLineBytes(rectangle) times the height.
            byte[] rowBuffer = new byte[getLineBytes(rectangle) * rectangle.getHeight()];
            PixelConverter converter = this.createConverter(bmiHeader, rectangle);
            // The converter reads the source bytes at offset 0 and writes rowBuffer starting at
            // offset 0.
            converter.convert(rectangle, buffer, 0, rowBuffer, 0);
            // Post-processing has to run after conversion, because it works on bytes in the target
            // format.
            this.applyPostProcess(rowBuffer, rectangle);
            // The consumer receives the region, its bytes, the top-left corner and the (right,
            // bottom) corner.
            this.pixelLoader.process(rectangle, rowBuffer, rectangle.getLocation(),
                    new Point(rectangle.getRight(), rectangle.getBottom()));
        }

        @Override
        public long getTotalMemory(Rectangle rectangle) {
            RowLayout rowLayout = owner.computeRegion(rectangle);
            long result = TypeSizes.sizeOf(byte.class, rowLayout.lineBytes * rectangle.getHeight());
            BmpInfoHeader bmiHeader = new BmpInfoHeader();
            bmiHeader.initialize();
            bmiHeader.setWidth(owner.getBitmapInfo().getWidth());
            bmiHeader.setBitCount(this.pixelDataFormat.getBitsPerPixel() & 0xFFFF);
            result += TypeSizes.sizeOf(byte.class, bmiHeader.getLineSize() * rectangle.getHeight());
            return result;
        }

        @Override
        public long getRowMemory(Rectangle rectangle) {
            RowLayout rowLayout = owner.computeRegion(rectangle);
            long result = TypeSizes.sizeOf(byte.class, rowLayout.lineBytes);
            BmpInfoHeader bmiHeader = new BmpInfoHeader();
            bmiHeader.initialize();
            bmiHeader.setWidth(owner.getBitmapInfo().getWidth());
            bmiHeader.setBitCount(this.pixelDataFormat.getBitsPerPixel() & 0xFFFF);
            result += TypeSizes.sizeOf(byte.class, bmiHeader.getLineSize());
            return result;
        }

        @Override
        public long getBaseMemory() {
            // A fixed 58-byte overhead that does not depend on the region.
            return 32 + 24 + 2;
        }

        private PixelConverter createConverter(BmpInfoHeader bmiHeader, Rectangle region) {
            // When there are no load options, the converter gets a null context and a buffer size
            // of 0.
            Object ctx = null;
            int size = 0;
            if (owner.loadOptions != null) {
                ctx = owner.loadOptions.getConverterContext();
                size = owner.loadOptions.getConverterBufferSize();
            }
            // The source side is described by the region's source line bytes, the image palette
            // and the header colour masks. The target side is described by the settings palette,
            // format, line bytes, dithering, converters and fallback index.
            RowLayout rowLayout = owner.computeRegion(region);
            return PixelConverterFactory.create(region.getWidth(), region.getHeight(), rowLayout.lineBytes,
                    owner.getPalette(), bmiHeader.getColorMasks(), region, this.colorPalette, this.pixelDataFormat,
                    this.getLineBytes(region), this.ditheringMethod, this.indexedColorConverter,
                    this.customColorConverter, this.fallbackIndex, ctx, size);
        }

        // Byte length of one row of the region in the target pixel format.
        private int getLineBytes(Rectangle region) {
            // For a partial region, the result is the bytes covering pixels from left up to right,
            // minus the whole bytes before left. For example, at 4 bits with left 3 and right 10:
            // offset = 12/8 = 1 and (40+7)/8 = 5, so 4 bytes. A full-width region returns the
            // configured line size, which may include padding.
            int x = region.getLeft();
            int width = region.getRight();
            if (x == 0 && width == this.imageWidth) {
                return this.rowLineSize;
            }
            int depth = this.pixelDataFormat.getBitsPerPixel();
            int offset = depth * x / 8;
            return (depth * width + 7) / 8 - offset;
        }

        private void applyPostProcess(byte[] buffer, Rectangle region) {
            BmpImage image = owner.getImage();
            PixelPostProcessor processor = image.getPixelPostProcessor();
            PixelDataFormat pixelDataFormat = this.pixelDataFormat;
            // Applies only when a processor exists, accepts the image, the target has 32 bits per
            // pixel and its pixel format code is 1 or 2. All other formats are passed through
            // unchanged.
            boolean isApplicable = processor != null && processor.isApplicable(image)
                    && pixelDataFormat.getBitsPerPixel() == 32
                    && (pixelDataFormat.getPixelFormat() == 2 || pixelDataFormat.getPixelFormat() == 1);
            if (isApplicable) {
                processor.processRawRows(buffer, region);
            }
        }
    }

    /**
     * Holds the shared owner and reads a region's source bytes in whichever way the header's
     * compression needs.
     */
    private static class RowReader extends PartialLoader {
        protected final BmpPixelLoader owner;

        protected RowReader(BmpPixelLoader owner) {
            this.owner = owner;
        }

        protected byte[] readRows(Rectangle rectangle) {
            byte[] buffer;
            BmpInfoHeader bmiHeader = this.owner.getBitmapInfo();
            // Compression code 1 is RLE8 and code 2 is RLE4. Each one is rejected unless the bit
            // count matches it.
            if (bmiHeader.getCompression() == 1L) {
                if ((bmiHeader.getBitCount() & 0xFFFF) != 8) {
                    throw new NotSupportedException(StringFormatter.format(
                            "BMP RLE 8-bit compression implies 8 bits per pixel. The actual number of bits {0} is not valid. Perhaps the file header is broken.",
                            new Object[]{bmiHeader.getBitCount()}));
                }
                // One byte per region pixel, indexed as (row - top) * width + (column - left).
                buffer = new byte[rectangle.getWidth() * rectangle.getHeight()];
                PngStreamAdapter adapter = new PngStreamAdapter(this.owner.getStream().getStream());
                try {
                    // Decoding starts at the source stream's current position, so that stream has
                    // to be positioned at the start of the encoded pixel data. The RLE decoders
                    // always read from the beginning and skip every pixel outside the region.
                    adapter.setPosition(adapter.getSourceStream().getPosition());
                    // Bottom-up bitmaps (positive height) start at the last row.
                    int firstRow = bmiHeader.getHeight() >= 0 ? bmiHeader.getHeight() - 1 : 0;
                    int rowStep = bmiHeader.getHeight() >= 0 ? -1 : 1;
                    decodeRle8(adapter, buffer, rectangle, bmiHeader.getWidth(), firstRow, rowStep);
                } finally {
                    adapter.dispose();
                }
            } else if (bmiHeader.getCompression() == 2L) {
                if ((bmiHeader.getBitCount() & 0xFFFF) != 4) {
                    throw new NotSupportedException(StringFormatter.format(
                            "BMP RLE 4-bit compression implies 4 bits per pixel. The actual number of bits {0} is not valid. Perhaps the file header is broken.",
                            new Object[]{bmiHeader.getBitCount()}));
                }
                // Packs two pixels into each byte. The high nibble holds the pixel whose bit
                // position is a multiple of 8.
                buffer = new byte[rectangle.getWidth() * rectangle.getHeight() / 2];
                PngStreamAdapter adapter = new PngStreamAdapter(this.owner.getStream().getStream());
                try {
                    adapter.setPosition(adapter.getSourceStream().getPosition());
                    int firstRow = bmiHeader.getHeight() >= 0 ? bmiHeader.getHeight() - 1 : 0;
                    int rowStep = bmiHeader.getHeight() >= 0 ? -1 : 1;
                    // The region is cloned before it is passed to the decoder.
                    decodeRle4(adapter, buffer, rectangle.Clone(), bmiHeader.getWidth(), firstRow, rowStep);
                } finally {
                    adapter.dispose();
                }
            } else if (bmiHeader.isDxtCompressed()) {
                // DXT data is read as packed blocks, and DxtDecoder decodes it later.
                buffer = readPacked(rectangle);
            } else {
                // Uncompressed data is read line by line using the layout that computeRegion works
                // out for the region.
                RowLayout rowLayout = this.owner.computeRegion(rectangle);
                buffer = new byte[rowLayout.lineBytes * rectangle.getHeight()];
                readStrided(buffer, rowLayout.lineBytes, rowLayout.startPosition, rowLayout.stride,
                        rectangle.getHeight());
            }
            return buffer;
        }

        // Decodes RLE8 data, keeping only the pixels that fall inside the region.
        private static void decodeRle8(Stream inputStream, byte[] buffer, Rectangle region, int numberOfScans,
                                       int firstRow, int rowStep) {
            // numberOfScans is the header width passed in by readRows. It stops runs at the end of
            // a row.
            int column = 0;
            int row = firstRow;
            // Keeps decoding while the current row has not passed the region in the scan
            // direction. With rowStep -1 that means row >= top; with +1 it means row <= bottom.
            // Rows after the region are never read.
            while (rowStep < 0 ? row >= region.getTop() : rowStep <= 0 ? true : row <= region.getBottom()) {
                int count1 = inputStream.readByte();
                int count2 = inputStream.readByte();
                // A negative value from readByte means the stream has ended, so decoding stops
                // without an error.
                if (count1 < 0 || count2 < 0) {
                    return;
                }
                // Encoded mode: count1 copies of the value count2. For example, bytes 3 and 7
                // write the index 7 to three pixels.
                if (count1 != 0) {
                    int count = count1 & 0xFF;
                    for (int i = 0; i < count && column != numberOfScans; ++i, ++column) {
                        if (region.contains(column, row)) {
                            buffer[(row - region.getTop()) * region.getWidth() + (column - region.getLeft())] =
                                    (byte) count2;
                        }
                    }
                } else {
                    // Escape 0,0 ends the line: the column resets and the row advances one step.
                    if (count2 == 0) {
                        column = 0;
                        row += rowStep;
                        continue;
                    }
                    // Escape 0,1 ends the bitmap.
                    if (count2 == 1) {
                        return;
                    }
                    // Escape 0,2 is a delta. Two further bytes move the column right and move the
                    // row in the scan direction. A column at or past the width throws.
                    if (count2 == 2) {
                        int xOffset = inputStream.readByte();
                        int yOffset = inputStream.readByte();
                        column += xOffset & 0xFF;
                        row += (yOffset & 0xFF) * rowStep;
                        if (column >= numberOfScans) {
                            throw new IndexOutOfRangeException("X coordinate is out of bounds");
                        }
                        continue;
                    }
                    // Absolute mode: the run is padded to a 16-bit boundary.
                    int count = count2 & 0xFF;
                    // For example, a count of 5 gives (40+15)/16*2 = 6 bytes read. Only the first
                    // 5 are used.
                    byte[] values = new byte[(count * 8 + 15) / 16 * 2];
                    inputStream.read(values, 0, values.length);
                    for (int valSlot = 0; valSlot < count && column != numberOfScans; ++valSlot, ++column) {
                        if (region.contains(column, row)) {
                            buffer[(row - region.getTop()) * region.getWidth() + (column - region.getLeft())] =
                                    values[valSlot];
                        }
                    }
                }
            }
        }

        // Decodes RLE4 data into packed 4-bit pixels, keeping only the region.
        private static void decodeRle4(Stream inputStream, byte[] buffer, Rectangle region, int numberOfScans,
                                       int firstRow, int rowStep) {
            // Decodes the same escapes as decodeRle8. actualColumn counts bits at 4 per pixel, and
            // a multiple of 8 puts the pixel in the high nibble of its output byte.
            int column = 0;
            int row = firstRow;
            int actualColumn = 0;
            while (rowStep < 0 ? row >= region.getTop() : rowStep <= 0 ? true : row <= region.getBottom()) {
                int count1 = inputStream.readByte();
                int count2 = inputStream.readByte();
                if (count1 < 0 || count2 < 0) {
                    return;
                }
                if (count1 != 0) {
                    // One-element arrays act as out-parameters, so the helper's column and bit
                    // position are copied back after it returns.
                    int[] refColumn = new int[]{column};
                    int[] refActualColumn = new int[]{actualColumn};
                    unpackRle4Nibbles(buffer, region, numberOfScans, count1, count2, refColumn, row, refActualColumn);
                    column = refColumn[0];
                    actualColumn = refActualColumn[0];
                    continue;
                }
                // End of line resets both the pixel column and the bit position.
                if (count2 == 0) {
                    actualColumn = column = 0;
                    row += rowStep;
                    continue;
                }
                if (count2 == 1) {
                    return;
                }
                if (count2 == 2) {
                    int xOffset = inputStream.readByte();
                    int yOffset = inputStream.readByte();
                    column += xOffset & 0xFF;
                    row += (yOffset & 0xFF) * rowStep;
                    // The delta moves the bit position four bits per skipped column, keeping it in
                    // step with column.
                    actualColumn += 4 * (xOffset & 0xFF);
                    if (column >= numberOfScans) {
                        throw new IndexOutOfRangeException("X coordinate is out of bounds");
                    }
                    continue;
                }
                int[] refColumn = new int[]{column};
                int[] refActualColumn = new int[]{actualColumn};
                // Absolute mode: count2 literal pixels follow in the stream.
                decodeRle4Run(inputStream, buffer, region, numberOfScans, count2, refColumn, row, refActualColumn);
                column = refColumn[0];
                actualColumn = refActualColumn[0];
            }
        }

        private static void decodeRle4Run(Stream inputStream, byte[] buffer, Rectangle region, int numberOfScans,
                                          int count2, int[] refColumn, int row, int[] refActualColumn) {
            // For example, count 5 reads (20+15)/16*2 = 4 bytes. Each byte gives its high nibble,
            // then its low nibble, and decoding stops after 5 nibbles or at the row width.
            int count = count2 & 0xFF;
            int numOfBytes = (count * 4 + 15) / 16 * 2;
            byte[] values = new byte[numOfBytes];
            inputStream.read(values, 0, values.length);
            int nibble = 0;
            for (int valIndex = 0; valIndex < numOfBytes && refColumn[0] != numberOfScans; ++valIndex) {
                byte shiftedVal = (byte) ((values[valIndex] & 0xFF) >> 4);
                if (region.contains(refColumn[0], row)) {
                    // Output bytes hold two pixels each, so the row length is half the region
                    // width.
                    int pos = (row - region.getTop()) * (region.getWidth() / 2)
                            + (refColumn[0] - region.getLeft()) / 2;
                    // Nibbles are ORed into the output byte. This depends on the buffer starting
                    // zeroed, which a new array does.
                    int n = refActualColumn[0] % 8 == 0 ? 1 : 0;
                    if (n != 0) {
                        byte n1 = (byte) ((shiftedVal & 0xFF) << 4 | buffer[pos] & 0xFF);
                        buffer[pos] = n1;
                    } else {
                        byte n2 = (byte) (buffer[pos] & 0xFF | shiftedVal & 0xFF);
                        buffer[pos] = n2;
                    }
                }
                refActualColumn[0] += 4;
                refColumn[0]++;
                ++nibble;
                if (nibble >= count) {
                    break;
                }
                shiftedVal = (byte) (values[valIndex] & 0xFF & 0xF);
                if (region.contains(refColumn[0], row)) {
                    int pos = (row - region.getTop()) * (region.getWidth() / 2)
                            + (refColumn[0] - region.getLeft()) / 2;
                    int n = refActualColumn[0] % 8 == 0 ? 1 : 0;
                    if (n != 0) {
                        byte n1 = (byte) ((shiftedVal & 0xFF) << 4 | buffer[pos] & 0xFF);
                        buffer[pos] = n1;
                    } else {
                        byte n2 = (byte) (buffer[pos] & 0xFF | shiftedVal & 0xFF);
                        buffer[pos] = n2;
                    }
                }
                refActualColumn[0] += 4;
                refColumn[0]++;
                ++nibble;
                if (nibble >= count) {
                    break;
                }
            }
        }

        /**
         * Encoded mode: count1 pixels alternate between the high and low nibble of count2. For
         * example, count1 5 with count2 0x3A gives 3, A, 3, A, 3.
         */
        private static void unpackRle4Nibbles(byte[] buffer, Rectangle region, int numberOfScans, int count1, int count2,
                                              int[] refColumn, int row, int[] refActualColumn) {
            int count = count1 & 0xFF;
            byte highNibble = (byte) (count2 >> 4);
            byte lowNibble = (byte) (count2 & 0xF);
            int counter = 0;
            while (counter < count && refColumn[0] != numberOfScans) {
                if (region.contains(refColumn[0], row)) {
                    int pos = (row - region.getTop()) * (region.getWidth() / 2)
                            + (refColumn[0] - region.getLeft()) / 2;
                    boolean n = refActualColumn[0] % 8 == 0;
                    // An even counter takes the high nibble and an odd counter takes the low
                    // nibble, counting from the start of the run.
                    byte shiftval = counter % 2 == 0 ? highNibble : lowNibble;
                    if (n) {
                        byte n1 = (byte) ((shiftval & 0xFF) << 4 | buffer[pos] & 0xFF);
                        buffer[pos] = n1;
                    } else {
                        byte n2 = (byte) (buffer[pos] & 0xFF | shiftval & 0xFF);
                        buffer[pos] = n2;
                    }
                }
                refActualColumn[0] += 4;
                ++counter;
                refColumn[0]++;
            }
        }

        private byte[] readPacked(Rectangle area) {
            // The size comes from DxtDecoder for the region's width and height. It is read in one
            // call from the stream's current position.
            byte[] buffer = new byte[DxtDecoder.getBufferSize(area.getWidth(), area.getHeight())];
            PngStreamAdapter adapter = new PngStreamAdapter(this.owner.getStream().getStream());
            try {
                adapter.setPosition(adapter.getSourceStream().getPosition());
                adapter.read(buffer, 0, buffer.length);
            } finally {
                adapter.close();
            }
            return buffer;
        }

        // Reads one line per row, moving the start position by the stride each time.
        private void readStrided(byte[] buffer, int lineBytes, long srax, long stride, int count) {
            PngStreamAdapter adapter = new PngStreamAdapter(this.owner.getStream().getStream());
            try {
                for (int i = 0; i < count; ++i) {
                    // Each line is sought to explicitly, and srax moves by the stride that
                    // computeRegion worked out.
                    adapter.setPosition(srax);
                    adapter.read(buffer, lineBytes * i, lineBytes);
                    srax += stride;
                }
            } finally {
                adapter.close();
            }
        }
    }

    /**
     * Decodes a region into one ARGB int per pixel and passes the ints to the ARGB consumer.
     */
    private static class Argb32RowLoader extends RowReader implements RegionLoader {
        private final IPartialArgb32PixelLoader pixelLoader;

        public Argb32RowLoader(BmpPixelLoader owner, IPartialArgb32PixelLoader pixelLoader) {
            super(owner);
            this.pixelLoader = pixelLoader;
        }

        @Override
        public final void process(Rectangle rectangle) {
            int length = rectangle.getWidth() * rectangle.getHeight();
            // A positive maximum caps the pixel count before any allocation; a value of 0 or less
            // means no cap. For example, with a cap of 1,000,000, a 2000×1000 region throws
            // OutOfMemoryError.
            int maxAlloc = MemoryLimits.getMaxAllocation();
            if (maxAlloc > 0 && length > maxAlloc) {
                throw new OutOfMemoryError();
            }
            int[] pixels = new int[length];
            byte[] buffer = this.readRows(rectangle);
            // The stride is the source bytes per region row. For plain data it equals the computed
            // line bytes, and for RLE8 it equals the region width.
            this.decodeInto(pixels, buffer, rectangle, buffer.length / rectangle.getHeight());
            this.postProcess(pixels, rectangle);
            this.pixelLoader.process(rectangle, pixels, rectangle.getLocation(),
                    new Point(rectangle.getRight(), rectangle.getBottom()));
        }

        @Override
        public long getTotalMemory(Rectangle rectangle) {
            // The estimate is four bytes per region pixel plus the source line bytes for every
            // row.
            long result = TypeSizes.sizeOf(int.class, rectangle.getWidth() * rectangle.getHeight());
            RowLayout rowLayout = this.owner.computeRegion(rectangle);
            result += TypeSizes.sizeOf(byte.class, rowLayout.lineBytes * rectangle.getHeight());
            return result;
        }

        @Override
        public long getRowMemory(Rectangle region) {
            long result = TypeSizes.sizeOf(int.class, region.getWidth());
            RowLayout layout = this.owner.computeRegion(region);
            result += TypeSizes.sizeOf(byte.class, layout.lineBytes);
            return result;
        }

        @Override
        public long getBaseMemory() {
            // One int plus one byte.
            long result = TypeSizes.sizeOf(int.class, 1);
            result += TypeSizes.sizeOf(byte.class, 1);
            return result;
        }

        private void decodeInto(int[] argb32Buffer, byte[] inputBuffer, Rectangle region, int stride) {
            BmpInfoHeader bmiHeader = this.owner.getBitmapInfo();
            if (bmiHeader.isDxtCompressed()) {
                // DXT data is decoded with the compression code telling DxtDecoder which block
                // format to use. All other data goes to the subclass decodePixels.
                DxtDecoder.decode(bmiHeader.getCompression(), argb32Buffer, inputBuffer, region.Clone());
            } else {
                this.owner.decodePixels(argb32Buffer, inputBuffer, region, stride);
            }
        }

        private void postProcess(int[] argb32Buffer, Rectangle region) {
            BmpImage image = this.owner.getImage();
            PixelPostProcessor processor = image.getPixelPostProcessor();
            // Unlike the raw path, there is no format check here: any processor that accepts the
            // image runs on the ARGB pixels.
            if (processor != null && processor.isApplicable(image)) {
                processor.processPixels(argb32Buffer, region);
            }
        }
    }
}
