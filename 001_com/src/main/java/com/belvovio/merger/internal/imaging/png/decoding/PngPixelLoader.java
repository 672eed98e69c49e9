/*
 * Decodes PNG image data into raw or ARGB pixel rows for requested rectangles. The constructor
 * copies all data chunks, in list order, into one buffer. Every decompressor reads that buffer
 * through its own stream. loadPartialArgb32Pixels wraps the caller's loader in a pixel reader
 * chosen by colour type and hands it to loadRawData. loadRawData adds a format converter when
 * needed, then decodes either row strips passed through RowWriter or the seven Adam7 passes
 * scattered into a cache. Non-interlaced decompressors are cached per loader in a dictionary
 * guarded by syncRoot, and requestBottom decides when a cached one is dropped.
 */
package com.belvovio.merger.internal.imaging.png.decoding;

import com.belvovio.merger.internal.bundled.lib.imaging.DisposableObject;
import com.belvovio.merger.internal.bundled.lib.imaging.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.bundled.lib.imaging.IPartialArgb64PixelLoader;
import com.belvovio.merger.internal.bundled.lib.imaging.IPartialRawDataLoader;
import com.belvovio.merger.internal.bundled.lib.imaging.IRasterImageArgb32PixelLoader;
import com.belvovio.merger.internal.bundled.lib.imaging.LoadOptions;
import com.belvovio.merger.internal.bundled.lib.imaging.PixelDataFormat;
import com.belvovio.merger.internal.bundled.lib.imaging.Point;
import com.belvovio.merger.internal.bundled.lib.imaging.RawDataSettings;
import com.belvovio.merger.internal.bundled.lib.imaging.Rectangle;
import com.belvovio.merger.internal.bundled.lib.imaging.Size;
import com.belvovio.merger.internal.bundled.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.bundled.lib.imaging.coreexceptions.FrameworkException;
import com.belvovio.merger.internal.bundled.lib.imaging.coreexceptions.LimitMemoryException;
import com.belvovio.merger.internal.bundled.lib.imaging.coreexceptions.OperationInterruptedException;
import com.belvovio.merger.internal.bundled.lib.imaging.coreexceptions.imageformats.PngImageException;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.Exceptions.OverflowException;
import com.belvovio.merger.internal.drawing.internal.cache.IBoundedArgb32Loader;
import com.belvovio.merger.internal.drawing.internal.cache.IBoundedRawLoader;
import com.belvovio.merger.internal.drawing.internal.cache.IRectangleCallback;
import com.belvovio.merger.internal.drawing.internal.cache.BitPacker;
import com.belvovio.merger.internal.drawing.internal.cache.RowProcessor;
import com.belvovio.merger.internal.drawing.internal.cache.StreamContainerFactory;
import com.belvovio.merger.internal.external.imaging.api.internal.pixelconverters.PixelConverter;
import com.belvovio.merger.internal.external.imaging.api.internal.pixelconverters.PixelConverterFactory;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.pixelreaders.GrayscaleAlphaPixelReader;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.pixelreaders.GrayscalePixelReader;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.pixelreaders.IndexedPixelReader;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.pixelreaders.PixelReader;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.pixelreaders.RgbPixelReader;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.pixelreaders.RgbaPixelReader;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.interlacing.Adam7;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.pngdata.ConvertingRawLoader;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.pngdata.PngDecompressor;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.pngdata.PngRawSettings;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.bitdepth.PixelReaderFactory;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.pnginfo.PngImageInfo;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.pngchunks.PngDataChunk;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.memory.PngHeader;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.buffers.ByteCopier;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.buffers.InputStreamWrapper;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.buffers.OutputBuffer;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.buffers.PassChunk;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.text.StringFormatter;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.bundled.lib.imaging.multithreading.IInterruptMonitor;
import com.belvovio.merger.internal.bundled.lib.imaging.multithreading.InterruptMonitor;
import com.belvovio.merger.internal.bundled.lib.imaging.system.IDisposable;
import com.belvovio.merger.internal.bundled.lib.imaging.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.bundled.lib.imaging.system.collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.bundled.lib.imaging.system.collections.Generic.List;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.util.Iterator;

/**
 * Serves the image both as ARGB32 pixels and as raw data, and disposes its buffer and cached
 * decompressors when released.
 */
public class PngPixelLoader extends DisposableObject implements IRasterImageArgb32PixelLoader {
    private static final String UNSUPPORTED_COLOR_MODE = "Unsupported color mode.";

    /**
     * Width and height are read as unsigned 32-bit values by masking with 4294967295L before
     * narrowing to int.
     */
    private PngImageInfo imageInfo;
    /**
     * Built once in the constructor and returned by getRawDataSettings, so it describes the stored
     * source format that loadRawData compares against.
     */
    private final PngRawSettings rawSettings;
    private final LoadOptions loadOptions;
    private final PngHeader header;
    private final Object syncRoot = new Object();
    private final ByteCopier imageData;
    /**
     * Bottom row of the current partial request, or -1 until loadPartialArgb32Pixels sets it;
     * loadRows drops the decompressor once a strip reaches this row.
     */
    private int requestBottom = -1;
    /**
     * Keyed by loader instance, so repeated partial loads by one loader reuse a decompressor that
     * keeps reading forward; every access is inside syncRoot.
     */
    private final Dictionary<IPartialArgb32PixelLoader, PngDecompressor> decompressors = new Dictionary<>();


    /**
     * Needs two passes over chunks: the first sums the lengths to size the buffer, and the second
     * copies each chunk's bytes into it.
     */
    public PngPixelLoader(PngImageInfo imageInfo, List<PngDataChunk> chunks, LoadOptions loadOptions, PngHeader header) {
        // Must run before createRawSettings, which reads imageInfo.
        this.setImageInfo(imageInfo);
        this.loadOptions = loadOptions;
        this.header = header;

        this.rawSettings = this.createRawSettings();
        int totalLength = 0;
        Iterator iterator = chunks.iterator();

        try {
            while (iterator.hasNext()) {
                PngDataChunk chunk = (PngDataChunk) iterator.next();
                totalLength += chunk.getLength();
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable.
            if (TypeChecks.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Gather the data of all chunks into one buffer
        this.imageData = this.header.createBuffer((long) totalLength);
        // Writes through a stream wrapper so chunks are appended one after another from position
        // zero.
        InputStreamWrapper writer = new InputStreamWrapper(this.imageData);

        try {
            writer.setPosition(0L);
            iterator = chunks.iterator();

            try {
                while (iterator.hasNext()) {
                    PngDataChunk chunk = (PngDataChunk) iterator.next();
                    // Each chunk's source stream is moved to the chunk's offset first, because
                    // several chunks may share one stream at different positions.
                    chunk.getStream().setPosition(chunk.getOffset());
                    writer.copyFrom(chunk.getStream(), chunk.getLength());
                }
            } finally {
                ((IDisposable) iterator).dispose();
            }
        } finally {
            // Disposing the wrapper runs in finally so it is released even if a copy fails.
            writer.dispose();
        }

    }

    /**
     * Copies one decoded Adam7 pass row of whole-byte pixels into the rectangle's buffer. Pass
     * pixel index maps to image column (index << columnShift) + columnOffset. Only columns in
     * [left, right) are written, at destinationOffset + (column - left) * bytesPerPixel. For
     * example, with columnShift 3, columnOffset 4 and left 16, index 2 is column 20 and lands in
     * slot 4.
     */
    private static void copyPixelsToBuffer(int passWidth, int columnShift, int columnOffset, int bytesPerPixel, int destinationOffset, Rectangle rectangle, byte[] row, OutputBuffer output) {
        int left = rectangle.getLeft();
        int right = rectangle.getRight();

        for (int index = 0; index < passWidth; ++index) {
            int column = (index << columnShift) + columnOffset;
            if (column >= left && column < right) {
                ByteCopier.copy(row, (long) index * bytesPerPixel, output, destinationOffset + (long) (column - left) * bytesPerPixel, bytesPerPixel);
            }
        }

    }

    /**
     * Same column mapping as copyPixelsToBuffer, but the target is a per-row container, so the
     * position is only (column - left) * bytesPerPixel with no row offset.
     */
    private static void copyPixelsToStream(int passWidth, int columnShift, int columnOffset, int bytesPerPixel, Rectangle rectangle, byte[] row, StreamContainer container) {
        int right = rectangle.getRight();
        int left = rectangle.getLeft();

        for (int index = 0; index < passWidth; ++index) {
            int column = (index << columnShift) + columnOffset;
            if (column >= left && column < right) {
                container.setPosition((long) (column - left) * bytesPerPixel);
                container.write(row, index * bytesPerPixel, bytesPerPixel);
            }
        }

    }

    /**
     * Bit-level version for depths other than 8. Source and destination offsets are counted in
     * bits, and destinationBitOffset already holds the target row's start (targetRow * lineSize *
     * 8).
     */
    private static void copyBitsToBuffer(int passWidth, int columnShift, int columnOffset, int bitsPerPixel, int destinationBitOffset, Rectangle rectangle, byte[] row, OutputBuffer output) {
        int left = rectangle.getLeft();
        int right = rectangle.getRight();

        for (int index = 0; index < passWidth; ++index) {
            int column = (index << columnShift) + columnOffset;
            if (column >= left && column < right) {
                BitPacker.pack(row, index * bitsPerPixel, output, destinationBitOffset + (column - left) * bitsPerPixel, bitsPerPixel);
            }
        }

    }

    private static void copyBitsToStream(int passWidth, int columnShift, int columnOffset, int bitsPerPixel, Rectangle rectangle, byte[] row, StreamContainer container) {
        // Holds the bytes touched by one pixel plus one spare byte. With 16 bits per pixel it is 3
        // bytes long, matching the largest byteCount computed below.
        byte[] window = new byte[1 + (bitsPerPixel + 7) / 8];
        int right = rectangle.getRight();
        int left = rectangle.getLeft();

        for (int index = 0; index < passWidth; ++index) {
            int column = (index << columnShift) + columnOffset;
            if (column >= left && column < right) {
                int sourceBitOffset = index * bitsPerPixel;
                int destinationBitStart = (column - left) * bitsPerPixel;
                int destinationBitEnd = destinationBitStart + bitsPerPixel;
                int byteStart = destinationBitStart / 8;
                // Spans from the first touched byte through one byte past the last partial one.
                // For 16 bits at bit 0 it is (16 + 7) / 8 - 0 + 1 = 3. For 4 bits at bit 12 it is
                // 2 - 1 + 1 = 2.
                int byteCount = (destinationBitEnd + 7) / 8 - byteStart + 1;
                // Read-modify-write the bytes holding the pixel's bits
                container.setPosition(byteStart);
                container.read(window, 0, byteCount);
                // Packs the pixel at the bit offset inside the window, so neighbouring pixels
                // already in those bytes are preserved when the window is written back.
                BitPacker.pack(row, sourceBitOffset, window, destinationBitStart % 8, bitsPerPixel);
                container.setPosition(byteStart);
                container.write(window, 0, byteCount);
            }
        }

    }

    /**
     * Returns the parsed image info rather than the PngHeader passed to the constructor.
     */
    public PngImageInfo getHeader() {
        return this.imageInfo;
    }

    @Override
    public boolean isRawDataAvailable() {
        return false;
    }

    @Override
    public RawDataSettings getRawDataSettings() {
        return this.rawSettings;
    }

    @Override
    public void loadPartialArgb32Pixels(Rectangle rectangle, final IPartialArgb32PixelLoader loader) {
        // Bounds come from an ARGB32 bounded loader first, then a raw bounded loader; otherwise
        // the request is taken to reach the full image height.
        IBoundedArgb32Loader boundedLoader = TypeChecks.asType(loader, IBoundedArgb32Loader.class);
        if (boundedLoader != null) {
            this.requestBottom = boundedLoader.getBounds().getBottom();
        } else {
            IBoundedRawLoader boundedRawLoader = TypeChecks.asType(loader, IBoundedRawLoader.class);
            if (boundedRawLoader != null) {
                this.requestBottom = boundedRawLoader.getBounds().getBottom();
            } else {
                this.requestBottom = (int) (this.imageInfo.getHeight() & 4294967295L);
            }
        }

        // Fresh settings each call. Only the non-interlaced branch attaches a decompressor, so
        // interlaced loads always get a new one inside loadInterlaced.
        PngRawSettings settings = this.createRawSettings();
        if ((this.imageInfo.getInterlaceMethod() & 255) == 0) {
            // One decompressor per loader, so successive partial loads continue the same stream
            PngDecompressor decompressor;
            synchronized (this.syncRoot) {
                // Lookup and insertion happen under one lock, so two threads with the same loader
                // cannot each add a decompressor.
                if (!this.decompressors.containsKey(loader)) {
                    decompressor = this.createDecompressor();
                    this.decompressors.addItem(loader, decompressor);
                } else {
                    decompressor = this.decompressors.get_Item(loader);
                }
            }

            settings.setDecompressor(decompressor);
        }

        PixelReader pixelReader = this.createPixelReader(loader);
        int bitDepth = this.imageInfo.getBitDepth() & 255;
        // By precedence this is 8 || (16 && 64-bit loader). A 16-bit image read by a plain ARGB32
        // loader, or any 1, 2 or 4-bit image, goes through PixelReaderFactory instead.
        if (bitDepth == 8 || bitDepth == 16 && TypeChecks.implementsType(loader, IPartialArgb64PixelLoader.class)) {
            this.loadRawData(rectangle, settings, pixelReader);
            return;
        }

        // Colour type 3 is the PNG palette type, so the factory is told whether samples are
        // palette indices.
        boolean isIndexed = this.imageInfo.getColorType() == 3;
        this.loadRawData(rectangle, settings, PixelReaderFactory.create(bitDepth, isIndexed, pixelReader));
    }

    /**
     * Maps PNG colour types 0, 2, 3, 4 and 6 to readers that feed the given loader; any other
     * value throws PngImageException.
     */
    private PixelReader createPixelReader(IPartialArgb32PixelLoader loader) {
        switch (this.imageInfo.getColorType()) {
            case 0:
                return new GrayscalePixelReader(loader, this.imageInfo);
            case 2:
                return new RgbPixelReader(loader, this.imageInfo);
            case 3:
                return new IndexedPixelReader(loader, this.imageInfo.getPalette(), this.imageInfo);
            case 4:
                return new GrayscaleAlphaPixelReader(loader, this.imageInfo);
            case 6:
                return new RgbaPixelReader(loader, this.imageInfo);
            default:
                throw new PngImageException("Unsupported color mode.", new ArgumentOutOfRangeException("Unsupported color mode."));
        }
    }

    @Override
    public void loadRawData(Rectangle rectangle, RawDataSettings settings, IPartialRawDataLoader loader) {
        RawDataSettings sourceSettings = this.getRawDataSettings();
        PngImageInfo info = this.imageInfo;
        PixelDataFormat sourceFormat = sourceSettings.getPixelDataFormat();
        PixelDataFormat targetFormat = settings.getPixelDataFormat();
        IPartialRawDataLoader targetLoader;
        if (sourceFormat.getPixelFormat() == targetFormat.getPixelFormat() && sourceFormat.getBitsPerPixel() == targetFormat.getBitsPerPixel() && sourceFormat.getChannelsCount() == targetFormat.getChannelsCount()) {
            targetLoader = loader;
        } else {
            Object converterOptions = null;
            int converterFlags = 0;
            if (this.loadOptions != null) {
                converterOptions = this.loadOptions.getConverterOptions();
                converterFlags = this.loadOptions.getConverterFlags();
            }

            // The source stride is for the full image width, while the target stride is rectangle
            // width times target bits per pixel divided by 8.
            PixelConverter converter = PixelConverterFactory.create((int) (info.getWidth() & 4294967295L), rectangle.getHeight(), this.imageInfo.getStride((int) (this.imageInfo.getWidth() & 4294967295L)), info.getPalette(), sourceFormat, rectangle, settings.getColorPalette(), targetFormat, rectangle.getWidth() * targetFormat.getBitsPerPixel() / 8, settings.getDitheringMethod(), settings.getIndexedColorConverter(), settings.getCustomColorConverter(), settings.getFallbackIndex(), converterOptions, converterFlags);
            targetLoader = new ConvertingRawLoader(converter, loader);
        }

        switch (info.getInterlaceMethod()) {
            case 0:
                // A decompressor supplied through PngRawSettings belongs to the caller or the
                // cache and is left open. One created here is disposed right after the load.
                PngRawSettings pngSettings = TypeChecks.asType(settings, PngRawSettings.class);
                boolean ownDecompressor = pngSettings == null || pngSettings.getDecompressor() == null;
                PngDecompressor decompressor = ownDecompressor ? this.createDecompressor() : pngSettings.getDecompressor();
                this.loadNonInterlaced(rectangle, targetLoader, decompressor);
                if (ownDecompressor) {
                    decompressor.dispose();
                }
                break;
            case 1:
                // When one buffer for the whole area cannot be allocated, fall back to per-row containers
                try {
                    this.loadInterlaced(rectangle, targetLoader, false);
                } catch (OutOfMemoryError error) {
                    try {
                        this.loadInterlaced(rectangle, targetLoader, true);
                    } catch (OutOfMemoryError retryError) {
                        try {
                            this.loadInterlaced(rectangle, targetLoader, true);
                        } catch (OutOfMemoryError lastError) {
                            // A third OutOfMemoryError is wrapped, so callers see a
                            // FrameworkException instead of the error itself.
                            throw new FrameworkException("PNG decoder out of memory.", lastError);
                        }
                    }
                }
                break;
            default:
                throw new FrameworkException(StringFormatter.format("This interlace {0} method is not supported yet.", new Object[]{Byte.valueOf(this.imageInfo.getInterlaceMethod())}), new NotSupportedException());
        }

    }

    @Override
    protected void releaseManagedResources() {
        this.releaseDecompressor((PngDecompressor) null);
        this.imageData.dispose();
        super.releaseManagedResources();
    }

    private PngDecompressor createDecompressor() {
        // A new wrapper per decompressor gives each one its own read position over the shared
        // buffer.
        Stream stream = new InputStreamWrapper(this.imageData);
        // Skip the two-byte zlib header
        stream.seek(2L, 0);
        return new PngDecompressor(stream, this.imageInfo);
    }

    // Size of the filtered data (one filter byte per row) for the rectangle's height
    private int getDataSize(Rectangle rectangle) {
        PngImageInfo info = this.imageInfo;
        int width = (int) (info.getWidth() & 4294967295L);
        int height = rectangle.getHeight();
        if ((info.getInterlaceMethod() & 255) == 0) {
            return height * (this.imageInfo.getStride(width) + 1);
        } else if ((info.getInterlaceMethod() & 255) == 1) {
            int size = 0;

            for (int pass = 0; pass < 7; ++pass) {
                int passWidth = Adam7.getPassWidth(width, pass);
                int passHeight = Adam7.getPassHeight(height, pass);
                size += passHeight * (this.imageInfo.getStride(passWidth) + 1);
            }

            return size;
        } else {
            // Any interlace method other than 0 or 1 is rejected here as well as in loadRawData.
            throw new FrameworkException("Interlace not supported.", new PngImageException(StringFormatter.format("Interlace {0} method is not supported.", new Object[]{Byte.valueOf(info.getInterlaceMethod())})));
        }
    }


    private void setImageInfo(PngImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    // Disposes the given decompressor, or all cached ones when it is null
    private void releaseDecompressor(final PngDecompressor decompressor) {
        synchronized (this.syncRoot) {
            Iterator iterator = this.decompressors.iterator();
            if (decompressor != null) {
                try {
                    while (iterator.hasNext()) {
                        KeyValuePair pair = (KeyValuePair) iterator.next();
                        // Entries are matched by reference to the decompressor value, because the
                        // key is the loader and is not known here.
                        if (pair.getValue() == decompressor) {
                            ((Dictionary) this.decompressors).removeItemByKey(pair.getKey());
                            // Stops at the first match, so the iterator is not advanced after the
                            // dictionary was changed.
                            break;
                        }
                    }
                } finally {
                    if (TypeChecks.isInstance(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }

                // Disposed even when no cached entry held it, as happens for decompressors created
                // outside the cache.
                decompressor.dispose();
            } else {
                try {
                    while (iterator.hasNext()) {
                        PngDecompressor cached = (PngDecompressor) ((KeyValuePair) iterator.next()).getValue();
                        cached.dispose();
                    }
                } finally {
                    if (TypeChecks.isInstance(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }

                this.decompressors.clear();
            }
        }
    }

    /**
     * Describes the data as stored: palette, line size equal to the full-width stride, and a pixel
     * format chosen by colour type and bit depth. Indexed images are always described as 8 bits
     * per pixel, whatever their stored depth. Types 1, 5 and any unknown value throw.
     */
    private PngRawSettings createRawSettings() {
        PngImageInfo info = this.imageInfo;
        PngRawSettings settings = new PngRawSettings();
        settings.setColorPalette(info.getPalette());
        settings.setCustomColorConverter(null);
        settings.setFallbackIndex(0);
        settings.setIndexedColorConverter(null);
        settings.setLineSize(info.getStride((int) (this.imageInfo.getWidth() & 4294967295L)));
        int bitDepth = this.imageInfo.getBitDepth() & 255;
        switch (info.getColorType()) {
            case 0:
                settings.setPixelDataFormat(PixelDataFormat.getGrayscale(bitDepth));
                return settings;
            case 1:
            case 5:
            default:
                throw new PngImageException("Unsupported color mode.", new ArgumentOutOfRangeException("Unsupported color mode."));
            case 2:
                settings.setPixelDataFormat(PixelDataFormat.getRgb(bitDepth));
                return settings;
            case 3:
                settings.setPixelDataFormat(PixelDataFormat.getRgbIndexed8Bpp());
                return settings;
            case 4:
                settings.setPixelDataFormat(PixelDataFormat.getGrayscaleAlpha(bitDepth));
                return settings;
            case 6:
                settings.setPixelDataFormat(PixelDataFormat.getRgba(bitDepth));
                return settings;
        }
    }

    /**
     * Decodes rows in order from a decompressor that may be shared across calls. The stamp taken
     * at the start shows whether this call consumed data. If the load fails after consuming data,
     * releaseIfUsed removes and disposes the decompressor. The loader's next request then creates
     * a fresh one instead of continuing from a broken position.
     */
    private void loadNonInterlaced(Rectangle rectangle, IPartialRawDataLoader loader, PngDecompressor decompressor) {
        boolean failed = true;
        int pixelCount = rectangle.getWidth() * rectangle.getHeight();
        int width = (int) this.imageInfo.getWidth();
        int height = (int) this.imageInfo.getHeight();
        long stamp = decompressor.getStamp();
        // Drops the decompressor if it has advanced since this call started
        Runnable releaseIfUsed = new Runnable() {
            @Override
            public void run() {
                if (decompressor.getStamp() != stamp) {
                    PngPixelLoader.this.releaseDecompressor(decompressor);
                }

            }
        };

        try {
            // The whole image's data size is passed to each strip, alongside each strip's own
            // size.
            int dataSize = this.getDataSize(new Rectangle(0, 0, width, height));
            // With a cache in use, large areas are loaded in strips of at most 87040 pixels
            if (this.header.getCacheSize() > 0 && pixelCount > 87040) {
                // Rows per strip are chosen to stay near 87040 pixels: 87 rows at width 1000, and
                // at least 1 row once the width exceeds 87040.
                int stripHeight = Math.max(1, 87040 / rectangle.getWidth());

                for (int offsetY = 0; offsetY < rectangle.getHeight(); offsetY += stripHeight) {
                    // Shortens the last strip. A 200-row rectangle with 87-row strips is loaded as
                    // 87, 87 and 26 rows.
                    if (stripHeight + offsetY > rectangle.getHeight()) {
                        stripHeight = rectangle.getHeight() - offsetY;
                    }

                    Rectangle strip = new Rectangle(rectangle.getX(), rectangle.getY() + offsetY, rectangle.getWidth(), stripHeight);
                    this.loadRows(strip, loader, decompressor, width, dataSize);
                }
            } else {
                this.loadRows(rectangle, loader, decompressor, width, dataSize);
            }

            failed = false;
        } catch (OutOfMemoryError error) {
            releaseIfUsed.run();
            throw new LimitMemoryException("Out of memory", error, Integer.MAX_VALUE);
        } catch (ArithmeticException error) {
            releaseIfUsed.run();
            throw new LimitMemoryException("Buffer overflow", error, 4);
        } finally {
            // Covers failures other than the two caught types; failed stays true until every strip
            // has loaded.
            if (failed) {
                releaseIfUsed.run();
            }

        }

    }

    private void loadRows(Rectangle rectangle, IPartialRawDataLoader loader, PngDecompressor decompressor, int width, int totalDataSize) {
        // A negative size means the int multiplication in getDataSize wrapped around, which is
        // reported as an overflow before any decoding.
        int dataSize = this.getDataSize(rectangle);

        if (dataSize < 0) {
            throw new OverflowException();
        } else {
            // Each filtered row is one filter byte plus stride bytes, so the row size passed is
            // stride + 1.
            byte[] rows = decompressor.decompressRows(this.imageInfo.getStride(width) + 1, rectangle.Clone(), totalDataSize, dataSize);
            // When this strip reaches the request's bottom, the decoded rows are already held in
            // rows. The decompressor leaves the cache, and the loader's next request starts a new
            // one.
            if (this.requestBottom >= 0 && rectangle.getBottom() >= this.requestBottom) {
                this.releaseDecompressor(decompressor);
            }

            RowWriter writer = new RowWriter(rows, rectangle, this.imageInfo, this.loadOptions, loader, this.header);
            // RowProcessor invokes RowWriter.execute for the strip. RowWriter's offsets are
            // relative to this strip's top row.
            RowProcessor.processRows(rectangle, writer, this.loadOptions);
        }
    }

    /**
     * Decodes an Adam7 image by reading all seven passes in order and scattering the pixels that
     * fall inside the rectangle into its rows. With useRowContainers false, one cache of lineSize
     * by rectangle height holds everything. With true, each row gets its own container, which
     * needs smaller separate allocations. The assembled rows are then delivered to the loader.
     */
    private void loadInterlaced(Rectangle rectangle, IPartialRawDataLoader loader, boolean useRowContainers) {
        int width = (int) (this.imageInfo.getWidth() & 4294967295L);
        int height = (int) (this.imageInfo.getHeight() & 4294967295L);
        int rectangleHeight = rectangle.getHeight();
        int bitDepth = this.imageInfo.getBitDepth() & 255;
        int channels = this.imageInfo.getChannelCount();
        int bitsPerPixel = bitDepth * channels;
        int skippedBytes = 0;
        // Row size in bytes for the rectangle's width; it is used both for the cache layout and
        // for each row container.
        int lineSize = this.imageInfo.getStride(rectangle.getWidth());
        ByteCopier cache = null;
        StreamContainer[] rowContainers = null;
        IInterruptMonitor interruptMonitor = InterruptMonitor.getThreadLocalInstance();

        try {
            if (useRowContainers) {
                rowContainers = new StreamContainer[rectangleHeight];
            } else {
                cache = this.header.allocateCache(new Rectangle(Point.getEmpty(), new Size(lineSize, rectangleHeight)));
            }

            // Created per call rather than taken from the cache, since the passes must be read
            // from the start of the data.
            PngDecompressor decompressor = this.createDecompressor();
            int top = rectangle.getTop();
            int bottom = rectangle.getBottom();

            try {
                for (int pass = 0; pass < 7; ++pass) {
                    int passHeight = Adam7.getPassHeight(height, pass);
                    int passWidth = Adam7.getPassWidth(width, pass);
                    int passStride = this.imageInfo.getStride(passWidth);
                    int filteredRowSize = passStride + 1;
                    int rowShift = Adam7.getRowShift(pass);
                    int rowOffset = Adam7.getRowOffset(pass);
                    int columnShift = Adam7.getColumnShift(pass);
                    int columnOffset = Adam7.getColumnOffset(pass);
                    // Number of image rows between two rows of this pass; rowShift 3 gives every
                    // 8th row.
                    int rowStep = 1 << rowShift;
                    // Skips a pass that has no row inside the rectangle. With rowStep 8, rowOffset
                    // 0, top 3 and bottom 5, the right side is 5 - (5 - 0) = 0 and 3 > 0, so the
                    // pass is skipped. With top 7 and bottom 9 it is 9 - 1 = 8, and row 8 is kept.
                    if (rectangleHeight < rowStep && top > bottom - (bottom % rowStep - rowOffset)) {
                        // Accumulate the pass's data so it is skipped in one step
                        skippedBytes += passWidth == 0 ? 0 : filteredRowSize * passHeight;
                    } else {
                        if (skippedBytes > 0) {
                            // Pending skipped bytes are consumed only when a needed pass begins,
                            // so several skipped passes cost one skip call.
                            decompressor.skipRows(skippedBytes);
                            skippedBytes = 0;
                        }

                        // Empty passes are never begun and read no rows.
                        if (passHeight != 0 && passWidth != 0) {
                            decompressor.beginPass(passStride, bitDepth, channels);

                            for (int passRow = 0; passRow < passHeight; ++passRow) {
                                // The interrupt flag is polled every 100 rows of a pass to limit
                                // the checking cost.
                                if (passRow % 100 == 0 && interruptMonitor.isInterrupted()) {
                                    throw new OperationInterruptedException("The operation has been interrupted.");
                                }

                                // Image row of this pass row; with rowShift 3 and rowOffset 4,
                                // pass row 2 is image row 20.
                                int imageRow = (passRow << rowShift) + rowOffset;
                                // Every pass row is read, even outside the rectangle, to keep the
                                // decompressor aligned with the next row.
                                byte[] row = decompressor.readRow(filteredRowSize);
                                if (imageRow >= top && imageRow < bottom) {
                                    int targetRow = imageRow - top;
                                    if (!useRowContainers) {
                                        // 8-bit samples are copied as whole pixels of channels
                                        // bytes each. Every other depth, 16 included, goes through
                                        // bit packing with bitDepth * channels bits per pixel.
                                        if (bitDepth == 8) {
                                            copyPixelsToBuffer(passWidth, columnShift, columnOffset, channels, targetRow * lineSize, rectangle, row, cache);
                                        } else {
                                            copyBitsToBuffer(passWidth, columnShift, columnOffset, bitsPerPixel, targetRow * lineSize * 8, rectangle, row, cache);
                                        }
                                    } else {
                                        // Row containers are created lazily, the first time any
                                        // pass writes into that row.
                                        if (rowContainers[targetRow] == null) {
                                            rowContainers[targetRow] = StreamContainerFactory.create((long) lineSize);
                                        }

                                        if (bitDepth == 8) {
                                            copyPixelsToStream(passWidth, columnShift, columnOffset, channels, rectangle, row, rowContainers[targetRow]);
                                        } else {
                                            copyBitsToStream(passWidth, columnShift, columnOffset, bitsPerPixel, rectangle, row, rowContainers[targetRow]);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } finally {
                // Disposed before delivery, so it is already closed while the loader runs.
                decompressor.dispose();
            }

            if (useRowContainers) {
                // One reused buffer carries each row from its container to the loader, one image
                // row at a time.
                byte[] line = new byte[lineSize];
                Rectangle lineRectangle = new Rectangle(rectangle.getX(), top, rectangle.getWidth(), 1);

                for (int index = 0; index < rectangleHeight; ++index) {
                    rowContainers[index].setPosition(0L);
                    rowContainers[index].getStream().read(line, 0, lineSize);
                    loader.process(lineRectangle, line, lineRectangle.getLocation(), new Point(lineRectangle.getRight(), lineRectangle.getBottom()));
                    rowContainers[index].dispose();
                    // Nulled after disposal so the finally block does not dispose the container a
                    // second time.
                    rowContainers[index] = null;
                    lineRectangle.setY(lineRectangle.getY() + 1);
                }
            } else {
                int offsetY = 0;
                // The cache is delivered in its own chunks. Each chunk is placed below the
                // previous one by adding its height to offsetY.
                Iterator iterator = cache.getChunks(true).iterator();

                try {
                    while (iterator.hasNext()) {
                        PassChunk chunk = (PassChunk) iterator.next();
                        Rectangle chunkRectangle = new Rectangle(rectangle.getX(), rectangle.getY() + offsetY, rectangle.getWidth(), chunk.bounds.getHeight());
                        loader.process(chunkRectangle, chunk.getData(), chunkRectangle.getLocation(), new Point(chunkRectangle.getRight(), chunkRectangle.getBottom()));
                        offsetY += chunk.bounds.getHeight();
                    }
                } finally {
                    if (TypeChecks.isInstance(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }

        } catch (ArithmeticException error) {
            throw new LimitMemoryException("Buffer overflow", error, 4);
        } finally {
            // Disposes whatever containers are still held, which after a failure can include rows
            // never delivered.
            if (rowContainers != null) {
                for (StreamContainer container : rowContainers) {
                    if (container != null) {
                        container.dispose();
                    }
                }
            }

            if (cache != null) {
                cache.dispose();
            }

        }

    }

    /**
     * Callback holding one strip's decoded rows; it hands the loader either the whole buffer or a
     * copied sub-rectangle.
     */
    private static class RowWriter implements IRectangleCallback {
        private final byte[] data;
        /**
         * Strip bounds; execute subtracts their Y to find the first source row.
         */
        private final Rectangle bounds = new Rectangle();
        private final PngImageInfo imageInfo;
        private final LoadOptions loadOptions;
        private final IPartialRawDataLoader loader;
        private final PngHeader header;

        public RowWriter(byte[] data, Rectangle rectangle, PngImageInfo imageInfo, LoadOptions loadOptions, IPartialRawDataLoader loader, PngHeader header) {
            this.data = data;
            rectangle.CloneTo(this.bounds);
            this.imageInfo = imageInfo;
            this.loadOptions = loadOptions;
            this.loader = loader;
            this.header = header;
        }

        @Override
        public void execute(Rectangle rectangle) {
            int width = (int) (this.imageInfo.getWidth() & 4294967295L);
            int height = (int) (this.imageInfo.getHeight() & 4294967295L);
            int rectangleHeight = rectangle.getHeight();
            if (rectangleHeight == height && rectangle.getWidth() == width && rectangle.getX() == 0 && rectangle.getY() == 0) {
                this.loader.process(rectangle, this.data, new Point(rectangle.getX(), rectangle.getY()), new Point(rectangle.getRight(), rectangle.getBottom()), this.loadOptions);
            } else {
                // Copy the requested part out of the decoded full-width rows
                byte[] part = new byte[rectangleHeight * this.imageInfo.getStride(rectangle.getWidth())];
                int sourceStride = this.imageInfo.getStride(width);
                int targetStride = this.imageInfo.getStride(rectangle.getWidth());
                int sourceOffset = (rectangle.getY() - this.bounds.getY()) * sourceStride + this.imageInfo.getStride(rectangle.getX());
                int targetOffset = 0;

                for (int row = 0; row < rectangleHeight; ++row) {
                    System.arraycopy(this.data, sourceOffset, part, targetOffset, targetStride);
                    sourceOffset += sourceStride;
                    targetOffset += targetStride;
                }

                this.loader.process(rectangle, part, new Point(rectangle.getX(), rectangle.getY()), new Point(rectangle.getRight(), rectangle.getBottom()), this.loadOptions);
            }

            // When a cache size is configured, the header cache is trimmed after every delivered
            // rectangle.
            if (this.header.getCacheSize() > 0) {
                this.header.trimCache();
            }

        }
    }
}
