/*
 * Decodes one GIF frame's LZW-compressed palette indices from a stream and hands them, chunk by
 * chunk, to a consumer either as raw index bytes or as ARGB pixels. loadPartialArgb32Pixels wraps
 * the caller's loader in PartialPixelLoader and calls loadRawData, which rewinds the stream to
 * dataStart, starts a fresh LzwVariableWidthBlockDecoder and lets PartialProcessor walk the frame
 * through PartialRawLoader. PartialRawLoader pulls each chunk's bytes from the decoder in order
 * and forwards only the part inside the requested rectangle; PartialPixelLoader then maps those
 * indices to colors through PartialConverter. Transparency is applied only if setGifFrameBlock was
 * called before loading with a block whose control block has a transparent color.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.NotImplementedException;
import com.belvovio.merger.internal.c.a.ms.System.OutOfMemoryException;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.BufferHelper;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.ColorPalette;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.LoadOptions;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.PartialProcessor;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.Point;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.RawDataSettings;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.Rectangle;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.RgbEntriesPaletteHash;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.StreamContainer;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.ValueResult;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.compressors.LzwVariableWidthBlockDecoder;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.imageformats.GifImageException;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifGraphicsControlBlock;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IColorPalette;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IPartialProcessor;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IPartialRawDataLoader;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IRasterImageArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

public class GifFrameBlockDataReader implements IRasterImageArgb32PixelLoader {
    /**
     * Turns raw index bytes into ARGB output: each call builds an index-to-color table from the
     * palette and replays its byte block through PartialConverter over the whole requested
     * rectangle.
     */
    private static class PartialPixelLoader implements IPartialRawDataLoader {
        private final IPartialArgb32PixelLoader partialPixelLoader;
        private final GifFrameBlockDataReader reader;
        /**
         * Copy of the rectangle given to loadPartialArgb32Pixels; each incoming block is walked
         * over this whole area, and PartialConverter drops the parts outside the block.
         */
        private final Rectangle fullRectangle = new Rectangle();
        private LoadOptions loadOptions;

        public PartialPixelLoader(Rectangle rectangle, GifFrameBlockDataReader reader,
                                  IPartialArgb32PixelLoader partialPixelLoader) {
            rectangle.CloneTo(this.fullRectangle);
            this.reader = reader;
            this.partialPixelLoader = partialPixelLoader;
        }

        public void process(Rectangle rectangle, byte[] data,
                            Point point, Point point2) {
            // Reader state is read on every call, so setGifFrameBlock must come before loading for
            // the transparent index to take effect.
            int[] argbEntries = reader.palette.getArgb32Entries();

            if (reader.frameBlock != null) {
                GifGraphicsControlBlock controlBlock = reader.frameBlock.getControlBlock();
                if (controlBlock != null) {
                    if (controlBlock.hasTransparentColor()) {
                        int transparentIndex = Operators.castToInt32(controlBlock.getTransparentColorIndex(), 6);
                        // The transparent index is bounds-checked against the table; e.g. with a
                        // 16-entry palette an index of 20 is ignored and no entry is cleared. A
                        // value of 0 has alpha 0, so pixels with that index come out fully
                        // transparent.
                        if ((transparentIndex >= 0) && (transparentIndex < argbEntries.length)) {
                            argbEntries[transparentIndex] = 0;
                        }
                    }
                }
            }

            //decode
            PartialConverter converter = new PartialConverter(data, rectangle.Clone(), argbEntries, partialPixelLoader);
            // PartialProcessor splits fullRectangle into chunks and calls the converter for each;
            // the converter keeps only the overlap with this block's rectangle.
            PartialProcessor.process(fullRectangle.Clone(), converter);
        }

        public void process(Rectangle rectangle, byte[] data, Point point,
                            Point point2, LoadOptions loadOptions) {
            throw new NotImplementedException();
        }
    }

    /**
     * Maps a block of palette index bytes, stored row by row over dataRect, to ARGB values for
     * whichever part of dataRect overlaps the chunk it is given.
     */
    private static class PartialConverter implements IPartialProcessor {
        private final byte[] data;
        private final IPartialArgb32PixelLoader partialLoader;
        private final int[] paletteEntries;
        private Rectangle dataRect = new Rectangle();

        public PartialConverter(byte[] data, Rectangle rectangle, int[] argbEntries,
                                IPartialArgb32PixelLoader partialLoader) {
            this.paletteEntries = argbEntries;
            this.data = data;
            rectangle.CloneTo(this.dataRect);
            this.partialLoader = partialLoader;
        }

        public void process(Rectangle rectangle) {
            Rectangle intersectedRect = Rectangle.intersect(this.dataRect.Clone(), rectangle.Clone()).Clone();
            // No overlap means the chunk lies outside the decoded block, so nothing is sent for
            // it.
            if (intersectedRect.isEmpty()) {
                return;
            }

            int[] argbValues = new int[intersectedRect.getWidth() * intersectedRect.getHeight()];
            for (int y = intersectedRect.getTop(); y < intersectedRect.getBottom(); y++) {
                // Source rows are dataRect's width long and counted from dataRect's top; e.g.
                // dataRect at top 20 and 30 wide, row y=25 starts at byte (25-20)*30=150. Output
                // rows are counted the same way from the overlap's top and width.
                int sourceOffsetRow = (y - this.dataRect.getTop()) * this.dataRect.getWidth();
                int argbOffsetRow = (y - intersectedRect.getTop()) * intersectedRect.getWidth();
                for (int x = 0; x < intersectedRect.getWidth(); x++) {
                    argbValues[x + argbOffsetRow] = this.paletteEntries[Operators.castToInt32(this.data[x + sourceOffsetRow], 6)];
                }
            }

            // Hands over the converted pixels with the overlap's top-left corner and its exclusive
            // bottom-right corner (right, bottom).
            this.partialLoader.process(intersectedRect.Clone(), argbValues,
                    intersectedRect.getLocation().Clone(),
                    new Point(intersectedRect.getRight(), intersectedRect.getBottom()));
        }
    }

    /**
     * Every loadRawData call seeks this stream back to dataStart, so each load decodes the frame
     * from its first compressed byte rather than continuing from an earlier load.
     */
    private final StreamContainer loadPixelsDataStream;
    private final IColorPalette palette;
    private final int width;
    private final int height;
    /**
     * Initial LZW code size handed to the decoder for this frame.
     */
    private final int lzwCodeStartSize;
    private final boolean interlaced;
    private final long dataStart;
    /**
     * Optional; when set, its graphics control block supplies the transparent index used by
     * PartialPixelLoader.
     */
    private GifFrameBlock frameBlock;

    public GifFrameBlockDataReader(StreamContainer loadPixelsDataStream,
                                   long dataStart, boolean interlaced, IColorPalette palette, int width, int height,
                                   int lzwCodeStartSize) {
        // Stream and palette are required; dataStart, width, height and the code size are stored
        // without checks.
        if (loadPixelsDataStream == null) {
            throw new ArgumentNullException("loadPixelsDataStream");
        }

        if (palette == null) {
            throw new ArgumentNullException("pixelsPalette");
        }

        this.dataStart = dataStart;
        this.loadPixelsDataStream = loadPixelsDataStream;
        this.palette = palette;
        this.width = width;
        this.height = height;
        this.lzwCodeStartSize = lzwCodeStartSize;
        this.interlaced = interlaced;
    }

    public boolean isRawDataAvailable() {
        return false;
    }

    public RawDataSettings getRawDataSettings() {
        throw new NotImplementedException();
    }

    public IColorPalette getPalette() {
        return this.palette;
    }

    public void loadRawData(Rectangle rectangle, RawDataSettings settings, IPartialRawDataLoader loader) {
        throw new NotImplementedException();
    }

    public void setGifFrameBlock(GifFrameBlock gifFrameBlock) {
        this.frameBlock = gifFrameBlock;
    }

    public void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader loader) {
        // The caller's loader is wrapped so decoded index bytes are turned into ARGB; both the
        // wrapper and loadRawData get clones, so the caller's rectangle is never written to.
        PartialPixelLoader pixelLoader = new PartialPixelLoader(rectangle.Clone(), this, loader);
        loadRawData(rectangle.Clone(), pixelLoader);
    }

    public void loadRawData(Rectangle rectangle, IPartialRawDataLoader loader) {
        // Each load restarts at the frame's data start with a new decoder, because LZW codes
        // depend on all earlier codes and cannot be decoded starting midway.
        this.loadPixelsDataStream.seek(this.dataStart, 0);
        LzwVariableWidthBlockDecoder gifDecoder =
                new LzwVariableWidthBlockDecoder(this.loadPixelsDataStream, this.lzwCodeStartSize);
        gifDecoder.startDecoding();

        // PartialRawLoader keeps the requested rectangle as the area to forward; it gets a clone
        // taken before the next statement overwrites the parameter.
        IPartialProcessor processor = new PartialRawLoader(gifDecoder, loader, rectangle.Clone());
        // The walked area is widened to full frame width from row 0, because the decoder yields
        // pixels in stream order and every earlier row has to be decoded, while rows below the
        // requested bottom are not needed. E.g. width 100 and requested (10,20) 30x40 give a
        // walked area from (0,0) to (100,60). CloneTo writes into the parameter object itself.
        Rectangle.fromLeftTopRightBottom(0, 0, Operators.castToInt32(this.width, 8), rectangle.getBottom())
                .CloneTo(rectangle);

        // Interlaced GIF frames store rows in passes rather than top to bottom, so that path is
        // also given the frame's width and height.
        if (this.interlaced) {
            PartialProcessor.processInterlaced(rectangle.Clone(),
                    Operators.castToInt32(this.width, 8),
                    Operators.castToInt32(this.height, 8), processor);
        } else {
            PartialProcessor.process(rectangle.Clone(), processor);
        }
    }

    private static class PartialColorToByteConverter implements IPartialArgb32PixelLoader {
        private final IPartialRawDataLoader partialRawDataLoader;
        private final IColorPalette colorPalette;
        private final RgbEntriesPaletteHash paletteHash;
        private final int[] reducedPaletteMap;
        private final byte transparentColorIdx;
        private final int transparentColorArgb;
        private boolean processTransparent = true;

        public PartialColorToByteConverter(IPartialRawDataLoader partialRawDataLoader,
                                           IColorPalette colorPalette, int[] reducedPaletteMap,
                                           byte transparentColorIdx, int transparentColorArgb) {
            this.partialRawDataLoader = partialRawDataLoader;
            this.colorPalette = colorPalette;
            this.paletteHash = new RgbEntriesPaletteHash(colorPalette);
            this.reducedPaletteMap = reducedPaletteMap;
            this.transparentColorIdx = transparentColorIdx;
            this.transparentColorArgb = transparentColorArgb;

            if (this.reducedPaletteMap == null) {
                this.processTransparent = false;
            }
        }

        public void process(Rectangle rectangle, int[] data, Point point1, Point point2) {
            byte[] newData = new byte[data.length];
            if (this.processTransparent) {
                for (int i = 0; i < data.length; i++) {
                    if (data[i] == this.transparentColorArgb) {
                        newData[i] = this.transparentColorIdx;
                    } else {
                        newData[i] = Operators.castToByte(
                                this.reducedPaletteMap[this.paletteHash.getNearestColorIndex(data[i])], 9);
                    }
                }
            } else {
                for (int i = 0; i < data.length; i++) {
                    newData[i] = Operators.castToByte(this.paletteHash.getNearestColorIndex(data[i]), 9);
                }
            }

            this.partialRawDataLoader.process(rectangle.Clone(), newData,
                    point1.Clone(), point2.Clone());
        }
    }

    /**
     * Pulls decoded index bytes from the shared decoder one chunk at a time and forwards only the
     * part overlapping desiredRectangle. Chunks must arrive in the order the decoder produces
     * bytes, since each call takes the next width*height bytes from it.
     */
    private static class PartialRawLoader implements IPartialProcessor {
        private final LzwVariableWidthBlockDecoder gifDecoder;
        private final IPartialRawDataLoader partialPixelLoader;
        private final IColorPalette basePalette = null;
        private final ColorPalette reducedPalette = null;
        private final int[] reducedPaletteMap = null;
        private final byte transparentColorIndex = 0;
        private final int transparentColor = 0;
        private final int substituteColor = 0;
        private final boolean hasTransparent = false;
        private final Rectangle desiredRectangle = new Rectangle();

        public PartialRawLoader(LzwVariableWidthBlockDecoder gifDecoder,
                                IPartialRawDataLoader partialPixelLoader, Rectangle rectangle) {
            rectangle.CloneTo(this.desiredRectangle);
            this.gifDecoder = gifDecoder;
            this.partialPixelLoader = partialPixelLoader;
        }

        public void process(Rectangle rectangle) {
            int width = rectangle.getWidth();
            int height = rectangle.getHeight();
            int rectangleSize = width * height;
            // A positive maximum caps a chunk at that many bytes (one byte per pixel), and zero or
            // less means no cap; exceeding it throws OutOfMemoryException before the buffer is
            // allocated.
            int maxMemoryAlloc = BufferHelper.getMaxAllowedAllocation();
            if ((maxMemoryAlloc > 0) && (rectangleSize > maxMemoryAlloc)) {
                throw new OutOfMemoryException();
            }

            Rectangle intersectedRect = Rectangle.intersect(rectangle.Clone(), this.desiredRectangle.Clone()).Clone();
            byte[] data = new byte[rectangleSize];
            byte[] intersectedData = null;
            // A separate subset buffer is made only when the overlap is non-empty and smaller than
            // the chunk; when the overlap equals the whole chunk, null is passed on instead.
            if (!((intersectedRect.getWidth() <= 0) ||
                    (intersectedRect.getHeight() <= 0) ||
                    intersectedRect.equals(Operators.boxing(rectangle)))) {
                intersectedData = new byte[intersectedRect.getWidth() * intersectedRect.getHeight()];
            }

            // The chunk is decoded even when it misses the requested area, since skipping it would
            // leave the decoder behind and shift the pixels of every later chunk.
            ValueResult readResult = this.gifDecoder.decode(data, data.length).Clone();
            int readBytes = readResult.Value;
            // A short read or a decoder failure means the compressed data holds fewer pixels than
            // the frame size implies, and the load is aborted with GifImageException.
            if ((data.length != readBytes) || !readResult.Success) {
                throw new GifImageException("Found inconsistency in image data. " +
                        "The image data contained has incorrect pixels count.");
            }

            if ((intersectedRect.getWidth() > 0) && (intersectedRect.getHeight() > 0)) {
                // The overlap is made relative to the chunk to cut it out of data, then shifted
                // back. E.g. chunk (0,20) 100x10 and desired (10,20) 30x40 give overlap (10,20)
                // 30x10 and relative (10,0); 300 of the 1000 decoded bytes are forwarded.
                Rectangle relativeIntersectedRect = new Rectangle(
                        intersectedRect.getLeft() - rectangle.getLeft(),
                        intersectedRect.getTop() - rectangle.getTop(),
                        intersectedRect.getWidth(),
                        intersectedRect.getHeight());

                byte[] resultByteData = BufferHelper.fillDataSubset(data, width, height,
                        intersectedData, relativeIntersectedRect.Clone(), false);
                // Shifted by the chunk's location, the rectangle is back in frame coordinates and
                // equals the overlap, e.g. (10,0) becomes (10,20).
                relativeIntersectedRect.offset(rectangle.getLocation().Clone());
                this.partialPixelLoader.process(relativeIntersectedRect.Clone(), resultByteData,
                        relativeIntersectedRect.getLocation().Clone(),
                        new Point(relativeIntersectedRect.getRight(), relativeIntersectedRect.getBottom()));
            }
        }
    }
}
