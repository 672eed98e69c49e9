/*
 * Decodes one GIF frame's LZW-compressed color indices from a shared stream and delivers them as
 * ARGB32 pixels for a requested rectangle. A load positions the stream at dataOffset under the
 * stream's sync root and builds an LzwDecoder. It then runs LzwDecodeTask through RowProcessor and
 * the executor, over full-width bands from the top of the image down to the rectangle's bottom.
 * Each decoded band is clipped to the request and passed to PixelRowLoader. PixelRowLoader builds
 * a color table from the frame block's palette, with the transparent index mapped to 0, and runs
 * IndexedPixelTask to turn indices into colors for the caller's pixel loader. setFrameBlock must
 * be called before any load, because the palette, control block and header all come from that
 * block.
 */
package com.belvovio.merger.internal.c.a.i.internal.gif;

import com.belvovio.merger.internal.c.a.i.IColorPalette;
import com.belvovio.merger.internal.c.a.i.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.IPartialRawDataLoader;
import com.belvovio.merger.internal.c.a.i.IRasterImageArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.LoadOptions;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.RawDataSettings;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.GifImageException;
import com.belvovio.merger.internal.c.a.i.fileformats.gif.blocks.GifFrameBlock;
import com.belvovio.merger.internal.c.a.i.fileformats.gif.blocks.GifGraphicsControlBlock;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.i.internal.cache.RectangleTask;
import com.belvovio.merger.internal.drawing.internal.cache.RowProcessor;
import com.belvovio.merger.internal.c.a.i.internal.cache.DecodeResult;
import com.belvovio.merger.internal.c.a.i.internal.cache.ImageBuffers;
import com.belvovio.merger.internal.imaging.internal.io.LzwInputStream;
import com.belvovio.merger.internal.c.a.i.internal.png.PngHeader;
import com.belvovio.merger.internal.c.a.i.internal.threading.TaskExecutor;
import com.belvovio.merger.internal.c.a.i.internal.lzw.LzwDecoder;
import com.belvovio.merger.internal.c.a.i.internal.buffers.ByteArrayStream;

/**
 * Loads gif image data.
 */
public class GifRasterLoader implements IRasterImageArgb32PixelLoader {
    
    /**
     * Rejects a null stream; dataOffset is the absolute stream position where this frame's LZW
     * data starts, and codeSize is handed unchanged to LzwInputStream on every load.
     */
    public GifRasterLoader(StreamContainer loadPixelsDataStream, long dataOffset, boolean interlace, int imageWidth, int imageHeight, int codeSize, TaskExecutor executer) {
        if (loadPixelsDataStream == null) {
            throw new ArgumentNullException("loadPixelsDataStream");
        }

        this.dataOffset = dataOffset;
        this.stream = loadPixelsDataStream;
        this.width = imageWidth;
        this.height = imageHeight;

        this.interlaced = interlace;
        this.executor = executer;

        this.setCodeSize(codeSize);
    }

    private final StreamContainer stream;
    private final int width;
    private final int height;
    private final boolean interlaced;
    private final long dataOffset;
    /**
     * Stays null until setFrameBlock is called; getPalette, loadPixels and PixelRowLoader all read
     * through it without a null check, so it must be set before loading.
     */
    private GifFrameBlock frameBlock;
    private int codeSize;
    private final TaskExecutor executor;
    /**
     * When true, loadPixels builds the decoder with interlacing switched off even if the frame was
     * created as interlaced.
     */
    private boolean decoded;

    @Override
    public boolean isRawDataAvailable() {
        return false;
    }

    @Override
    public RawDataSettings getRawDataSettings() {
        throw new NotImplementedException();
    }

    /**
     * Requires setFrameBlock to have been called, since the palette is read from the frame block.
     */
    public IColorPalette getPalette() {
        return frameBlock.getColorPalette();
    }

    public final GifFrameBlock getFrameBlock() {
        return frameBlock;
    }

    public final boolean isDecoded() {
        return decoded;
    }

    public final void setDecoded(boolean value) {
        decoded = value;
    }

    private TaskExecutor getExecutor() {
        return executor;
    }

    @Override
    public void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader loader) {
        throw new NotImplementedException();
    }

    public void setFrameBlock(GifFrameBlock value) {
        frameBlock = value;
    }

    @Override
    public void loadPartialArgb32Pixels(Rectangle fromRectangle, IPartialArgb32PixelLoader pixelsLoader) {
        loadPixels(fromRectangle, pixelsLoader);
    }

    private void setCodeSize(int value) {
        codeSize = value;
    }

    /**
     * Loads the pixels.
     * 
     * @param rectangle
     *            The rectangle.
     * @param pixelsLoader
     *            The pixels loader.
     */
    private void loadPixels(Rectangle rectangle, IPartialArgb32PixelLoader pixelsLoader) {
        LzwDecoder lzw;
        // The seek and the decoder-stream initialization share one lock on the stream's sync root,
        // so other code locking the same root cannot move the position between them. Decoding
        // itself runs after the lock is released, on the decoder built here.
        synchronized (stream.getSyncRoot()) {
            stream.seek(dataOffset, 0);
            LzwInputStream dataStream = new LzwInputStream(stream, codeSize);
            dataStream.initialize();

            // Width and height are masked to 16 bits, the size of GIF dimension fields; for
            // example 70000 becomes 4464. Interlacing is passed to the decoder only while the
            // loader is not marked decoded.
            lzw = new LzwDecoder(dataStream, width & 0xffff, height & 0xffff, interlaced && !decoded);
        }

        IPartialRawDataLoader rowLoader = new PixelRowLoader(rectangle, this, pixelsLoader);
        RectangleTask task = new LzwDecodeTask(lzw, rowLoader, rectangle, frameBlock.getHeader());
        // LZW data can only be read in sequence, so decoding always covers full-width rows from
        // row 0 to the request's bottom; rows below the request are never decoded. For example, a
        // request (10,20)-(50,40) on a 100-pixel-wide image processes the area (0,0)-(100,40).
        RowProcessor.process(Rectangle.fromLeftTopRightBottom(0, 0, width & 0xffff, rectangle.getBottom()), task, executor);
    }

    /**
     * Each process call pulls exactly width times height indices of its band from the one shared
     * decoder. Bands must therefore arrive top to bottom and whole, or later bands receive the
     * wrong pixels; bounds holds the originally requested rectangle.
     */
    private static class LzwDecodeTask implements RectangleTask {
        public LzwDecodeTask(LzwDecoder lzw, IPartialRawDataLoader loader, Rectangle area, PngHeader context) {
            area.CloneTo(this.bounds);
            this.decoder = lzw;
            this.loader = loader;
            this.context = context;
        }

        private final LzwDecoder decoder;
        private final IPartialRawDataLoader loader;
        private final Rectangle bounds = new Rectangle();
        private final PngHeader context;

        @Override
        public final PngHeader getHeader() {
            return context;
        }

        @Override
        public final void setHeader(PngHeader value) {
            throw new NotSupportedException();
        }

        @Override
        public void process(Rectangle rectangle) {
            int areaWidth = rectangle.getWidth();
            int areaHeight = rectangle.getHeight();
            int rectSize = areaWidth * areaHeight;
            // A positive memory limit caps the band size in index bytes; a band larger than the
            // limit fails with OutOfMemoryError before anything is allocated or decoded.
            if ((ImageBuffers.getMemoryLimit() > 0) && (rectSize > ImageBuffers.getMemoryLimit())) {
                throw new OutOfMemoryError();
            }

            // processedRect is the part of this band inside the request. bufferTmp is allocated
            // only when that part is non-empty and smaller than the band; otherwise null is passed
            // to extractRegion.
            Rectangle processedRect = Rectangle.intersect(rectangle, bounds);

            byte[] rectBuffer = new byte[rectSize];
            byte[] bufferTmp = null;
            if ((processedRect.getWidth() > 0) && (processedRect.getHeight() > 0) && !processedRect.equals(rectangle)) {
                bufferTmp = new byte[processedRect.getWidth() * processedRect.getHeight()];
            }

            DecodeResult lzwResult = decoder.decode(new ByteArrayStream(rectBuffer), rectBuffer.length);
            int v = lzwResult.getCount();
            // The decoder must fill the whole band and report a valid result, otherwise the frame
            // data is rejected. A band with no overlap is still decoded, which is how rows above
            // the request are consumed and dropped.
            if ((rectBuffer.length == v) && lzwResult.isValid()) {
                if ((processedRect.getWidth() > 0) && (processedRect.getHeight() > 0)) {
                                    // localRect is the overlap relative to the band's top-left
                                    // corner. For a band (0,20,100,5) and a request starting at
                                    // (10,20) that is 40 wide, it is (10,0,40,5). The offset below
                                    // turns it back into (10,20,40,5) in image coordinates.
                                    final Rectangle localRect = new Rectangle(processedRect.getLeft() - rectangle.getLeft(), processedRect.getTop() - rectangle.getTop(), processedRect.getWidth(), processedRect.getHeight());
                                    rectBuffer = ImageBuffers.extractRegion(rectBuffer, areaWidth, areaHeight, bufferTmp, localRect, false);

                    // get final processed rectangle in global image coordinates.
                    localRect.offset(rectangle.getLocation());

                    loader.process(localRect, rectBuffer, localRect.getLocation(), new Point(localRect.getRight(), localRect.getBottom()));
                }
            } else {
                throw new GifImageException("Found inconsistency in image data. The image data has incorrect pixels count.");
            }
        }

        /**
         * Gets the size of the output.
         * 
         * @param rect
         *            The rectangle.
         */
        @Override
        public final long getOutputSize(Rectangle rect) {
            return (long) rect.getWidth() * rect.getHeight() * getPixelSize();
        }

        /**
         * Gets the size of the row.
         * 
         * @param rect
         *            Rectangle.
         */
        @Override
        public final long getRowSize(Rectangle rect) {
            return rect.getWidth() * getPixelSize();
        }

        /**
         * Gets one pixel size measured in bytes.
         */
        @Override
        public final long getPixelSize() {
            return 2;
        }
    }

    /**
     * Receives clipped bands of color indices and turns each into an IndexedPixelTask; bounds is
     * the full requested rectangle.
     */
    private static class PixelRowLoader implements IPartialRawDataLoader {
        PixelRowLoader(Rectangle area, GifRasterLoader source, IPartialArgb32PixelLoader loader) {
            area.CloneTo(bounds);
            this.owner = source;
            this.pixelLoader = loader;
        }

        private final IPartialArgb32PixelLoader pixelLoader;
        private final GifRasterLoader owner;
        private final Rectangle bounds = new Rectangle();

        /**
         * Loads the specified rectangle.
         * 
         * @param rectangle
         *            The rectangle.
         * @param rawData
         *            The raw data.
         * @param rawDataStartPoint
         *            The raw data start point.
         * @param rawDataEndPoint
         *            The raw data end point.
         */
        @Override
        public void process(Rectangle rectangle, byte[] rawData, Point rawDataStartPoint, Point rawDataEndPoint) {
            // The transparent index from the graphics control block always maps to 0, which is
            // fully transparent ARGB.
            int[] colorTable = owner.getPalette().getArgb32Entries();
            PixelRowLoader localObject = this;
            if ((localObject.owner.frameBlock != null)) {
                GifGraphicsControlBlock controlBlock = localObject.owner.frameBlock.getControlBlock();
                if (controlBlock != null) {
                    if (controlBlock.hasTransparentColor()) {
                        int index = (controlBlock.getTransparentColorIndex() & 0xff);
                        // If the index is inside the table, that entry is set to 0. If it lies
                        // beyond the table, the table is widened to 256 entries with the added
                        // ones zeroed. For example, a 16-entry table with transparent index 200
                        // becomes 256 entries, where 16 through 255 are 0.
                        if (index < colorTable.length) {
                            colorTable[index] = 0;
                        } else {
                            int[] newColorTable = new int[256];
                            System.arraycopy(colorTable, 0, newColorTable, 0, colorTable.length);
                            for (int ind = colorTable.length; ind < 256; ind++) {
                                newColorTable[ind] = 0;
                            }

                            // update local reference to new color table that includes transparent color. 
                            colorTable = newColorTable;
                        }
                    }
                }
            }

            IndexedPixelTask task = new IndexedPixelTask(rawData, rectangle, colorTable, this.pixelLoader, owner.getFrameBlock().getHeader());

            // Rows are walked over the whole requested rectangle, while rawData covers only the
            // current band; IndexedPixelTask intersects each piece with its own band bounds and
            // skips the rest.
            RowProcessor.process(bounds, task, this.owner.getExecutor());
        }

        /**
         * Loads the specified rectangle.
         * 
         * @param rectangle
         *            The rectangle.
         * @param rawData
         *            The raw data.
         * @param rawDataStartPoint
         *            The raw data start point.
         * @param rawDataEndPoint
         *            The raw data end point.
         * @param options
         *            The load options.
         */
        @Override
        public void process(Rectangle rectangle, byte[] rawData, Point rawDataStartPoint, Point rawDataEndPoint, LoadOptions options) {
            throw new NotImplementedException();
        }
    }

    /**
     * bounds is the rectangle covered by pixelIndices, stored row by row with a stride of bounds
     * width; colorTable maps each index to an ARGB value.
     */
    private static class IndexedPixelTask implements RectangleTask {
        public IndexedPixelTask(byte[] pixelsIndexes, Rectangle area, int[] colorTable, IPartialArgb32PixelLoader loader, PngHeader ctx) {
            this.colorTable = colorTable;
            this.pixelIndices = pixelsIndexes;
            area.CloneTo(this.bounds);
            this.loader = loader;
            this.context = ctx;
        }

        private final byte[] pixelIndices;
        private final int[] colorTable;
        private final IPartialArgb32PixelLoader loader;
        private final Rectangle bounds = new Rectangle();
        private final PngHeader context;

        @Override
        public final PngHeader getHeader() {
            return context;
        }

        @Override
        public final void setHeader(PngHeader value) {
            throw new NotSupportedException();
        }

        @Override
        public void process(Rectangle rectangle) {
            Rectangle actualRect = Rectangle.intersect(this.bounds, rectangle);
            // Pieces outside this band's rows produce no output and no call to the loader.
            if (!actualRect.isEmpty() && (actualRect.getHeight() > 0) && (actualRect.getWidth() > 0)) {
                int[] convertedPixelBuffer = new int[actualRect.getWidth() * actualRect.getHeight()];
                for (int h = actualRect.getTop(); h < actualRect.getBottom(); h++) {
                    // shift is the start of row h in the index buffer, using the band width as
                    // stride; shiftTmp is the start of the same row in the output buffer, using
                    // the piece width.
                    int shift = (h - this.bounds.getTop()) * this.bounds.getWidth();
                    int shiftTmp = (h - actualRect.getTop()) * actualRect.getWidth();
                    for (int w = 0; w < actualRect.getWidth(); w++) {
                        // Masking with 0xff makes bytes 128 to 255 index entries 128 to 255
                        // instead of going negative.
                        convertedPixelBuffer[shiftTmp + w] = this.colorTable[this.pixelIndices[shift + w] & 0xff];
                    }
                }

                this.loader.process(actualRect, convertedPixelBuffer, actualRect.getLocation(), new Point(actualRect.getRight(), actualRect.getBottom()));
            }
        }

        /**
         * Gets the size of the output.
         * 
         * @param rect
         *            The rectangle.
         */
        @Override
        public final long getOutputSize(Rectangle rect) {
            return rect.getHeight() * getRowSize(rect);
        }

        /**
         * Gets the size of the row.
         * 
         * @param rect
         *            Rectangle.
         */
        @Override
        public final long getRowSize(Rectangle rect) {
            return rect.getWidth() * getPixelSize();
        }

        /**
         * Gets one pixel size measured in bytes.
         */
        @Override
        public final long getPixelSize() {
            // One ARGB32 pixel is a four-byte int, so a row takes width times 4 bytes and the
            // output takes that times the height.
            return 4;
        }
    }
}
