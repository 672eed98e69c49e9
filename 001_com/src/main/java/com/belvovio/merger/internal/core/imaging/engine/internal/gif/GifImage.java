/*
 * Represents a GIF image as three parts: a logical screen descriptor, an optional global palette
 * and an ordered list of blocks (frames, control blocks, plain-text blocks). At most one frame is
 * active at a time. Pixel loads and saves go to the active frame, through FrameAdapter and
 * savePixels. Size and colour operations loop over every frame block, and size operations then
 * rewrite the descriptor's width and height. Blocks are marked with this image as their container
 * when they are added, and the add, insert, remove and active-frame setters check that mark.
 * writeTo writes the descriptor, the global colour table, each block in list order and an optional
 * trailer.
 */
package com.belvovio.merger.internal.core.imaging.engine.internal.gif;

import com.belvovio.merger.internal.core.imaging.engine.internal.adjustment.ColorAdjustment;
import com.belvovio.merger.internal.core.imaging.engine.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.core.imaging.engine.internal.errors.ImageException;
import com.belvovio.merger.internal.core.imaging.engine.internal.gifblocks.GifControlBlock;
import com.belvovio.merger.internal.core.imaging.engine.internal.gifblocks.GifFrameBlock;
import com.belvovio.merger.internal.core.imaging.engine.internal.gifblocks.GifPlainTextBlock;
import com.belvovio.merger.internal.core.imaging.engine.internal.image.ColorPalette;
import com.belvovio.merger.internal.core.imaging.engine.internal.image.ICacheableObject;
import com.belvovio.merger.internal.core.imaging.engine.internal.image.IContainerElement;
import com.belvovio.merger.internal.core.imaging.engine.internal.image.ImageStreamWriter;
import com.belvovio.merger.internal.core.imaging.engine.internal.image.MultiframeRasterImage;
import com.belvovio.merger.internal.core.imaging.engine.internal.image.PaletteColorMatcher;
import com.belvovio.merger.internal.core.imaging.engine.internal.image.PaletteHelper;
import com.belvovio.merger.internal.core.imaging.engine.internal.image.PixelDataFormat;
import com.belvovio.merger.internal.core.imaging.engine.internal.image.Rectangle;
import com.belvovio.merger.internal.core.imaging.engine.internal.io.DataStream;
import com.belvovio.merger.internal.core.imaging.engine.internal.operations.ImageOperationException;
import com.belvovio.merger.internal.core.imaging.engine.internal.pixeldata.IColorPalette;
import com.belvovio.merger.internal.core.imaging.engine.internal.pixeldata.IImageDataLoader;
import com.belvovio.merger.internal.core.imaging.engine.internal.pixeldata.IPixelHandler;
import com.belvovio.merger.internal.core.imaging.engine.internal.pixeldata.IRawDataHandler;
import com.belvovio.merger.internal.core.imaging.engine.internal.runtime.ArrayHelper;
import com.belvovio.merger.internal.core.imaging.engine.internal.runtime.IImageCloneable;
import com.belvovio.merger.internal.core.imaging.engine.internal.runtime.IntegerFormatter;
import com.belvovio.merger.internal.core.imaging.engine.internal.runtime.StringHelper;
import com.belvovio.merger.internal.core.imaging.engine.system.collections.Generic.List;
import com.belvovio.merger.internal.core.imaging.engine.system.exceptions.ArgumentException;
import com.belvovio.merger.internal.core.imaging.engine.system.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.core.imaging.engine.system.exceptions.ArgumentOutOfRangeException;

/**
 * The reported image size is always the logical screen size stored in the descriptor, not the size
 * of any one frame, so every operation that changes frame sizes must also update the descriptor.
 */
public final class GifImage extends MultiframeRasterImage {
    /**
     * Holds the header values: screen width and height, packed flags (global table present,
     * sorted, table size), the colour index used as the transparent colour, the background index
     * and the aspect ratio. It is written first by writeTo.
     */
    private final LogicalScreenDescriptor screenDescriptor;
    /**
     * The order of this list is the order in which blocks are serialised, so a control block must
     * sit before the frame or text block it belongs to.
     */
    private final List<GifBlock> blocks = new List<>();
    /**
     * Target of pixel I/O, interlace and delay calls. It may be null after clearBlocks, after
     * removeBlock of the active frame, or when the block constructor is given null.
     */
    private GifFrameBlock activeFrame;
    /**
     * When true, writeTo ends the stream with the GIF trailer byte after the last block.
     */
    private boolean writeTrailer;

    /**
     * Uses an explicit global palette with these defaults: an unsorted table, aspect ratio 0,
     * transparent and background index 0, and the trailer written.
     */
    public GifImage(GifFrameBlock firstFrame, IColorPalette palette) {
        this(firstFrame, palette, false, (byte) 0, (byte) 0, (byte) 0, true);
    }

    /**
     * With no palette given, the image gets a default global palette only if the frame has none of
     * its own; otherwise it has no global colour table.
     */
    public GifImage(GifFrameBlock firstFrame) {
        this(firstFrame, null);
    }

    /**
     * The frame must be free (no container). A non-null palette must have a power-of-two entry
     * count that the descriptor's table size can represent; otherwise ImageException is thrown.
     * The screen takes the first frame's width and height.
     */
    public GifImage(GifFrameBlock firstFrame, IColorPalette palette,
            boolean colorTableSorted, byte aspectRatio, byte transparentColorIndex, byte backgroundColorIndex,
            boolean writeTrailer) {
        byte screenPackedFields = 0;
        if (firstFrame == null) {
            throw new ArgumentNullException("firstFrame");
        }

        if (firstFrame.getContainer() != null) {
            throw new ArgumentException(
                    "The first frame already belongs to some other image. Check the Container property.", "firstFrame");
        }

        IColorPalette frameColors = firstFrame.getPalette();

        // Stays 0 when the frame supplies its own palette, which also skips the size check further
        // down.
        int paletteSize = 0;
        // Three cases. An explicit palette becomes the global table with the caller's sorted flag
        // and aspect ratio. With no palettes at all, the default palette is used, unsorted. When
        // only the frame has a palette, no global table flag is set and the global palette stays
        // null.
        if (palette != null) {
            paletteSize = palette.getEntriesCount();
            screenPackedFields = LogicalScreenDescriptor.createPackedFields(paletteSize, true, colorTableSorted, aspectRatio);
        } else if (frameColors == null) {
            // Neither an explicit nor a frame palette: fall back to the default global palette
            palette = PaletteHelper.getDefaultPalette();
            paletteSize = palette.getEntriesCount();
            screenPackedFields = LogicalScreenDescriptor.createPackedFields(paletteSize, true, false, (byte) 0);
        } else {
            screenPackedFields = LogicalScreenDescriptor.createPackedFields(0, false, false, (byte) 0);
        }

        // The screen size is taken from the first frame, so the logical screen starts exactly as
        // large as that frame.
        LogicalScreenDescriptor screenDescriptor = new LogicalScreenDescriptor(
                TypeConverter.castToUInt16(Integer.valueOf(firstFrame.getWidth()), 9),
                TypeConverter.castToUInt16(Integer.valueOf(firstFrame.getHeight()), 9), screenPackedFields,
                transparentColorIndex, backgroundColorIndex);

        // The table size is rebuilt from the packed fields. If it differs from the real entry
        // count (for example a 100-entry palette), the palette cannot be written as a GIF colour
        // table and is rejected.
        if (screenDescriptor.getColorTableSize() != paletteSize && paletteSize > 0) {
            throw new ImageException(
                    "The palette specified should contain entries count equal to power of 2. Minimal palette size is 2, maximal is 256.");
        }

        this.screenDescriptor = screenDescriptor;

        // The frame is added and marked as owned before it becomes active, so that
        // setActiveFrame's ownership rule holds for it.
        blocks.addItem(firstFrame);
        firstFrame.setContainer((IContainerElement) this);

        activeFrame = firstFrame;

        this.writeTrailer = writeTrailer;

        // Can receive null (the frame-palette case), which leaves the image without a global
        // palette.
        setPalette(palette);
        setDataLoader(new FrameAdapter(this));
    }

    /**
     * Takes all parts ready-made and checks none of them. No palette size check is made, ownership
     * is not tested, and activeFrame is taken as given, so the caller must pass a frame that is in
     * blocks, or null.
     */
    public GifImage(LogicalScreenDescriptor screenDescriptor, GifBlock[] blocks,
            IColorPalette palette, boolean writeTrailer, GifFrameBlock activeFrame) {
        super(palette);
        this.screenDescriptor = screenDescriptor;
        // Every block that can hold a container is claimed by this image, even if another image
        // already owned it.
        for (int i = 0; i < blocks.length; i++) {
            IContainerElement container = TypeConverter.tryCast(blocks[i], IContainerElement.class);
            if (container != null) {
                container.setContainer(this);
            }
        }
        this.blocks.addRange(ArrayHelper.toEnumerable(blocks));
        this.writeTrailer = writeTrailer;
        this.activeFrame = activeFrame;

        setDataLoader(new FrameAdapter(this));
    }

    public boolean getWriteTrailer() {
        return writeTrailer;
    }

    public void setWriteTrailer(boolean value) {
        writeTrailer = value;
    }

    public boolean hasGlobalColorTable() {
        return screenDescriptor.hasGlobalColorTable();
    }

    public void setGlobalColorTable(boolean value) {
        screenDescriptor.setGlobalColorTable(value);
    }

    public byte getBackgroundIndex() {
        return screenDescriptor.getBackgroundColorIndex();
    }

    public void setBackgroundIndex(byte value) {
        screenDescriptor.setBackgroundColorIndex(value);
    }

    @Override
    public int getWidth() {
        // Comes from the descriptor rather than the active frame, so frames smaller than the
        // screen do not change the reported size.
        return TypeConverter.castToInt32(screenDescriptor.getWidth(), 8);
    }

    @Override
    public int getHeight() {
        return TypeConverter.castToInt32(screenDescriptor.getHeight(), 8);
    }

    @Override
    public int getActiveFrameIndex() {
        // Reports 0 when no frame is active, so the index alone does not show that a frame exists.
        int value = 0;
        if (activeFrame != null) {
            value = activeFrame.getActiveFrameIndex();
        }
        return value;
    }

    public GifBlock[] getBlocks() {
        // Returns an array built from the list, which isAllFramesValid and clearCache iterate in
        // place of the live list.
        return blocks.toArray(new GifBlock[0]);
    }

    public GifFrameBlock getActiveFrame() {
        return activeFrame;
    }

    public void setActiveFrame(GifFrameBlock value) {
        // Null clears the active frame. A non-null frame must already be owned by this image, that
        // is added through a constructor, addBlock or insertBlock.
        if ((value != null) && ((value.getContainer() == null) || (value.getContainer() != this))) {
            throw new ImageException("The frame does not belong to the current GIF image.");
        }
        activeFrame = value;
    }

    @Override
    public int getTransparentColor() {
        // Looks up the palette colour at the descriptor's colour index. It yields 0 when there is
        // no global palette or the index lies past the end, for example index 20 with a 16-entry
        // palette.
        int result = 0;
        if (getPalette() != null) {
            if (TypeConverter.castToInt32(screenDescriptor.getColorIndex(), 6) < getPalette().getEntriesCount()) {
                result = getPalette().getArgb(TypeConverter.castToInt32(Byte.valueOf(screenDescriptor.getColorIndex()), 6));
            }
        }
        return result;
    }

    @Override
    public void setTransparentColor(int value) {
        if (getPalette() != null) {
            // Stores the index of the closest palette colour, not the exact value, so a later
            // getTransparentColor can return a slightly different ARGB. Without a global palette
            // the call does nothing.
            screenDescriptor.setColorIndex(TypeConverter.castToByte(Integer.valueOf(getPalette().getNearestColorIndex(value)), 9));
        }
    }

    public byte getColorIndex() {
        return screenDescriptor.getColorIndex();
    }

    public void setColorIndex(byte value) {
        screenDescriptor.setColorIndex(value);
    }

    public byte getAspectRatio() {
        return screenDescriptor.getAspectRatio();
    }

    public void setAspectRatio(byte value) {
        screenDescriptor.setAspectRatio(value);
    }

    @Override
    public final boolean isAllFramesValid() {
        // Only blocks that are ICacheableObject are checked, and the loop stops at the first
        // invalid one. An image with no such blocks counts as valid.
        boolean result = true;

        GifBlock[] frames = getBlocks();
        for (int i = 0; result && (i < frames.length); i++) {
            if (TypeConverter.isInstanceOf(frames[i], ICacheableObject.class)) {
                result = TypeConverter.tryCast(frames[i], ICacheableObject.class).isValid();
            }
        }

        return result;
    }

    @Override
    public boolean isFrameInterlaced() {
        return activeFrame.isFrameInterlaced();
    }

    @Override
    public void setFrameInterlaced(boolean value) {
        activeFrame.setFrameInterlaced(value);
    }

    @Override
    public int getFrameDelay() {
        return activeFrame.getFrameDelay();
    }

    @Override
    public boolean hasTransparency() {
        // A transparent colour equal to 0x00000000 (fully transparent black) is read as no
        // transparency, the same as a missing palette or an out-of-range index.
        return getTransparentColor() != 0;
    }

    @Override
    public final void clearCache() {
        // Only cacheable blocks are cleared. The list and the image's own state are left
        // unchanged.
        GifBlock[] frames = getBlocks();
        for (int i = 0; i < frames.length; i++) {
            if (TypeConverter.isInstanceOf(frames[i], ICacheableObject.class)) {
                TypeConverter.tryCast(frames[i], ICacheableObject.class).clearCache();
            }
        }
    }

    /**
     * Applies the delay to every frame block, not only the active one. Control and text blocks are
     * skipped.
     */
    public void setAllFrameDelays(int frameDelay) {
        verifyNotDisposed();

        for (GifBlock block : blocks) {
            if (TypeConverter.isInstanceOf(block, GifFrameBlock.class)) {
                TypeConverter.tryCast(block, GifFrameBlock.class).setFrameDelay(frameDelay);
            }
        }

        // The screen is then resized to the active frame. For example, with a 100x50 active frame
        // the logical screen becomes 100x50 whatever its earlier size.
        screenDescriptor.setWidth(TypeConverter.castToUInt16(Integer.valueOf(activeFrame.getWidth()), 9));
        screenDescriptor.setHeight(TypeConverter.castToUInt16(Integer.valueOf(activeFrame.getHeight()), 9));
    }

    /**
     * The first control block of each run is kept. Other control blocks found before the next
     * frame or plain-text block are removed, along with their container mark.
     */
    public void removeUnusedBlocks() {
        verifyNotDisposed();

        // Control blocks followed by another control block before the next frame or text block are unused
        List<Integer> unusedBlocks = new List<>();
        List<Integer> frameBlocks;
        int i = 0;
        // Example: [C0, C1, X, C2, F] with X of another type. From C0, the inner scan collects
        // indices 1 and 3. At F (index 4) they become unused and i jumps to 4. F is not a control
        // block, so i moves past the end, and C1 and C2 are removed.
        while (i < blocks.size()) {
            if (!TypeConverter.isInstanceOf(blocks.get_Item(i), GifControlBlock.class)) {
                i++;
                continue;
            }

            frameBlocks = new List<>();
            int j = i + 1;
            while (j < blocks.size()) {
                GifBlock block = blocks.get_Item(j);

                if (TypeConverter.isInstanceOf(block, GifControlBlock.class)) {
                    frameBlocks.addItem(j);
                } else if (TypeConverter.isInstanceOf(block, GifFrameBlock.class) ||
                        TypeConverter.isInstanceOf(block, GifPlainTextBlock.class)) {
                    // Only control blocks followed by a frame or text block are marked, so
                    // trailing control blocks at the end of the list are kept.
                    unusedBlocks.addRange(frameBlocks);
                    i = j;
                    break;
                }
                j++;
            }
            // The scan reached the end without a frame or text block. No later control block can
            // be followed by one either, so the search stops.
            if (j == blocks.size()) {
                break;
            }
        }

        // Indices were collected in increasing order, so removing from the last one backwards
        // keeps the earlier indices pointing at the same blocks.
        for (int i1 = unusedBlocks.size() - 1; i1 >= 0; i1--) {
            int idx = unusedBlocks.get_Item(i1);
            IContainerElement container = TypeConverter.tryCast(blocks.get_Item(idx), IContainerElement.class);
            if (container != null) {
                container.setContainer((IContainerElement) null);
            }
            blocks.removeAt(idx);
        }
    }

    public void clearBlocks() {
        verifyNotDisposed();

        // No frame is active afterwards, so pixel loads and saves throw until a new frame is added
        // and selected.
        blocks.clear();
        activeFrame = null;
    }

    public void insertBlock(int index, GifBlock block) {
        verifyNotDisposed();

        if (block == null) {
            throw new ArgumentNullException("block");
        }

        IContainerElement container = TypeConverter.tryCast(block, IContainerElement.class);
        // A block owned by another image is rejected. One already owned by this image is accepted.
        // Blocks that do not implement IContainerElement carry no owner and are always accepted.
        if ((container != null) && (container.getContainer() != null) && (container.getContainer() != this)) {
            throw new ArgumentOutOfRangeException("block",
                    "The block belongs to other image and cannot be inserted into this GIF image.");
        }
        // The owner mark is set only after insertItem returns, so a failing insert (for example a
        // bad index) leaves the block's container unchanged.
        blocks.insertItem(index, block);

        if (container != null) {
            container.setContainer(this);
        }
    }

    public void addBlock(GifBlock block) {
        verifyNotDisposed();

        if (block == null) {
            throw new ArgumentNullException("block");
        }

        IContainerElement container = TypeConverter.tryCast(block, IContainerElement.class);
        if ((container != null) && (container.getContainer() != null) && (container.getContainer() != this)) {
            throw new ArgumentOutOfRangeException("block",
                    "The block belongs to other image and cannot be added to this GIF image.");
        }

        blocks.addItem(block);

        if (container != null) {
            container.setContainer(this);
        }
    }

    /**
     * Non-container blocks are removed without an ownership test. Container blocks must belong to
     * this image, and after removal their owner is reset to null.
     */
    public void removeBlock(GifBlock block) {
        verifyNotDisposed();

        if (block == null) {
            throw new ArgumentNullException("block");
        }

        IContainerElement container = TypeConverter.tryCast(block, IContainerElement.class);
        if ((container != null) && (container.getContainer() != this)) {
            throw new ArgumentOutOfRangeException("block",
                    "The block does not belong to the current GIF image.");
        }

        blocks.removeItem(block);

        if (container != null) {
            container.setContainer((IContainerElement) null);
        }

        // Removing the active frame leaves no active frame, the same as clearBlocks.
        if (activeFrame == block) {
            activeFrame = null;
        }
    }

    @Override
    public void setFrameDelay(int value) {
        verifyNotDisposed();

        // Only the active frame's delay changes. The screen size is then reset to that frame's
        // size, as in setAllFrameDelays.
        activeFrame.setFrameDelay(value);

        screenDescriptor.setWidth(TypeConverter.castToUInt16(Integer.valueOf(activeFrame.getWidth()), 9));
        screenDescriptor.setHeight(TypeConverter.castToUInt16(Integer.valueOf(activeFrame.getHeight()), 9));
    }

    @Override
    public void resize(int newWidth, int newHeight, int resizePropertiesToUse) {
        verifyNotDisposed();

        if (newWidth <= 0) {
            throw new ArgumentOutOfRangeException("newWidth", "The new width should be positive number and at least 1.");
        }

        if (newHeight <= 0) {
            throw new ArgumentOutOfRangeException("newHeight",
                    "The new height should be positive number and at least 1.");
        }

        // Every frame is resized to the same new size whatever its own size, so frames smaller
        // than the screen are stretched to fill it.
        for (GifBlock block : blocks) {
            GifFrameBlock frame = TypeConverter.tryCast(block, GifFrameBlock.class);
            if (frame != null) {
                frame.resize(newWidth, newHeight, resizePropertiesToUse);
            }
        }

        screenDescriptor.setWidth(TypeConverter.castToUInt16(Integer.valueOf(newWidth), 9));
        screenDescriptor.setHeight(TypeConverter.castToUInt16(Integer.valueOf(newHeight), 9));
    }

    public void scale(int newWidth, int newHeight, int resizePropertiesToUse) {
        verifyNotDisposed();

        // Each frame keeps its share of the screen. For example, a 200x100 image scaled to 100x50
        // gives factors of 0.5. A 61x31 frame becomes 61*0.5+0.5 = 31 and 31*0.5+0.5 = 16.
        double scaleX = TypeConverter.castToDouble(newWidth, 9) / getWidth();
        double scaleY = TypeConverter.castToDouble(newHeight, 9) / getHeight();

        for (GifBlock block : blocks) {
            GifFrameBlock frame = TypeConverter.tryCast(block, GifFrameBlock.class);
            if (frame != null) {
                frame.resize(TypeConverter.castToInt32(Double.valueOf((double) frame.getWidth() * scaleX + 0.5), 14),
                        TypeConverter.castToInt32(Double.valueOf((double) frame.getHeight() * scaleY + 0.5), 14),
                        resizePropertiesToUse);
            }
        }

        screenDescriptor.setWidth(TypeConverter.castToUInt16(Integer.valueOf(newWidth), 9));
        screenDescriptor.setHeight(TypeConverter.castToUInt16(Integer.valueOf(newHeight), 9));
    }

    @Override
    public void crop(Rectangle rectangle) {
        verifyNotDisposed();

        // The rectangle must be non-empty with non-negative origin and size, and must lie inside
        // getBounds().
        if (rectangle.isEmpty() || (rectangle.getX() < 0) || (rectangle.getY() < 0)
                || (rectangle.getWidth() < 0) || (rectangle.getHeight() < 0)) {
            throw new ArgumentException("Rectangle incorrect.", "rectangle");
        }

        if (!getBounds().contains(rectangle.copy())) {
            throw new ArgumentException("Rectangle must be contained in the image bounds.", "rectangle");
        }

        // Counts only frames cropped without error, so the value in the message is the zero-based
        // position of the failing frame among the frame blocks.
        int currentFrameIndex = 0;
        for (GifBlock block : blocks) {
            GifFrameBlock frame = TypeConverter.tryCast(block, GifFrameBlock.class);
            if (frame != null) {
                try {
                    frame.crop(rectangle.copy());
                    currentFrameIndex++;
                } catch (RuntimeException ex) {
                    throw new ImageOperationException(StringHelper.concat(new String[]{"Can't crop image. Frame index: ",
                            IntegerFormatter.format(currentFrameIndex)}), ex);
                }
            }
        }

        // The same rectangle is applied to each frame, and the screen then takes its width and
        // height.
        screenDescriptor.setWidth(TypeConverter.castToUInt16(Integer.valueOf(rectangle.getWidth()), 9));
        screenDescriptor.setHeight(TypeConverter.castToUInt16(Integer.valueOf(rectangle.getHeight()), 9));
    }

    @Override
    public void toGrayscale() {
        verifyNotDisposed();

        int currentFrameIndex = 0;
        for (GifBlock block : blocks) {
            GifFrameBlock frame = TypeConverter.tryCast(block, GifFrameBlock.class);
            if (frame != null) {
                try {
                    int[] pixels;
                    // Only palette colours change; pixel indices stay as they are. A frame without
                    // its own palette edits a copy of the global entries, which is then set as a
                    // new global palette.
                    if (frame.getPalette() != null) {
                        pixels = frame.getPalette().getEntries();
                    } else {
                        pixels = getPalette().getEntries();
                    }

                    for (int k = 0; k < pixels.length; k++) {
                        int newby = pixels[k];
                        // Weighted luminance. For 0xFF804020: 0.2126*128 + 0.7152*64 + 0.0722*32 =
                        // 75.296, which gives gray 75 and the entry 0xFF4B4B4B.
                        byte grayScale = TypeConverter.castToByte(Double.valueOf(0.2126 * ((newby >> 16) & 255)
                                + 0.7152 * ((newby >> 8) & 255) + 0.0722 * ((newby >> 0) & 255)), 14);

                        // Only the alpha byte of the original entry is kept; red, green and blue
                        // are replaced by the gray value.
                        newby = (newby & 0xFF000000);
                        newby |= (TypeConverter.castToInt32(grayScale, 6) << 16);
                        newby |= (TypeConverter.castToInt32(grayScale, 6) << 8);
                        newby |= (TypeConverter.castToInt32(grayScale, 6) << 0);

                        pixels[k] = newby;
                    }

                    if (frame.getPalette() != null) {
                        frame.setPalette(new ColorPalette(pixels));
                    } else {
                        setPalette(new ColorPalette(pixels));
                    }
                } catch (RuntimeException ex) {
                    throw new ImageOperationException(StringHelper.concat(new String[]{"Can't make image grayscale. Frame index: ",
                            IntegerFormatter.format(currentFrameIndex)}), ex);
                }

                currentFrameIndex++;
            }
        }
    }

    @Override
    public void threshold(byte level) {
        verifyNotDisposed();

        int currentFrameIndex = 0;
        for (GifBlock block : blocks) {
            GifFrameBlock frame = TypeConverter.tryCast(block, GifFrameBlock.class);
            if (frame != null) {
                try {
                    int[] pixels;
                    if (frame.getPalette() != null) {
                        pixels = frame.getPalette().getEntries();
                    } else {
                        pixels = getPalette().getEntries();
                    }

                    for (int k = 0; k < pixels.length; k++) {
                        int newby = pixels[k];
                        byte grayScale = TypeConverter.castToByte(Double.valueOf(0.2126 * ((newby >> 16) & 255)
                                + 0.7152 * ((newby >> 8) & 255) + 0.0722 * ((newby >> 0) & 255)), 14);
                        // Each entry becomes pure white (byte -1, that is 255) when its gray value
                        // is above level, otherwise black. For example, gray 75 with level 100
                        // gives 0xFF000000 once alpha is restored.
                        byte channel = (byte) (TypeConverter.castToInt32(grayScale, 6) > TypeConverter.castToInt32(level, 6) ? -1 : 0);

                        newby = (newby & 0xFF000000);
                        newby |= (TypeConverter.castToInt32(channel, 6) << 16);
                        newby |= (TypeConverter.castToInt32(channel, 6) << 8);
                        newby |= (TypeConverter.castToInt32(channel, 6) << 0);

                        pixels[k] = newby;
                    }

                    if (frame.getPalette() != null) {
                        frame.setPalette(new ColorPalette(pixels));
                    } else {
                        setPalette(new ColorPalette(pixels));
                    }
                } catch (RuntimeException ex) {
                    throw new ImageOperationException(StringHelper.concat(new String[]{"Can't make image grayscale. Frame index: ",
                            IntegerFormatter.format(currentFrameIndex)}), ex);
                }

                currentFrameIndex++;
            }
        }
    }

    @Override
    public void toBlackAndWhite() {
        verifyNotDisposed();

        int currentFrameIndex = 0;
        for (GifBlock block : blocks) {
            GifFrameBlock frame = TypeConverter.tryCast(block, GifFrameBlock.class);
            if (frame != null) {
                try {
                    int[] pixels;
                    if (frame.getPalette() != null) {
                        pixels = frame.getPalette().getEntries();
                    } else {
                        pixels = getPalette().getEntries();
                    }

                    // The cut-off is derived from this palette's own entries, so each frame's
                    // palette, or the global one, gets its own threshold.
                    byte threshold = ColorAdjustment.computeThreshold(pixels);
                    for (int k = 0; k < pixels.length; k++) {
                        int newby = pixels[k];
                        // Alpha is saved here because newby is overwritten by the new colour
                        // channels below and needs alpha ORed back in.
                        int alpha = ((newby >> 24) & 255);
                        byte grayScale = TypeConverter.castToByte(Double.valueOf(0.2126 * ((newby >> 16) & 255)
                                + 0.7152 * ((newby >> 8) & 255) + 0.0722 * ((newby >> 0) & 255)), 14);
                        byte channel = (byte) (TypeConverter.castToInt32(grayScale, 6) > TypeConverter.castToInt32(threshold, 6) ? -1 : 0);
                        newby = (TypeConverter.castToInt32(channel, 6) << 16);
                        newby |= (TypeConverter.castToInt32(channel, 6) << 8);
                        newby |= (TypeConverter.castToInt32(channel, 6) << 0);

                        // Alpha channel
                        newby |= (alpha << 24);
                        pixels[k] = newby;
                    }

                    if (frame.getPalette() != null) {
                        frame.setPalette(new ColorPalette(pixels));
                    } else {
                        setPalette(new ColorPalette(pixels));
                    }
                } catch (RuntimeException ex) {
                    throw new ImageOperationException(StringHelper.concat(new String[]{"Can't make image grayscale. Frame index: ",
                            IntegerFormatter.format(currentFrameIndex)}), ex);
                }

                currentFrameIndex++;
            }
        }
    }

    @Override
    public void adjustBrightness(int brightness) {
        verifyNotDisposed();

        int currentFrameIndex = 0;
        // Marks that the shared global palette has been brightened once, so frames that share it
        // do not brighten it again and again.
        boolean globalColorMapChanged = false;
        for (GifBlock block : blocks) {
            GifFrameBlock frame = TypeConverter.tryCast(block, GifFrameBlock.class);
            if (frame != null) {
                try {
                    int[] pixels;
                    if (frame.getPalette() != null) {
                        pixels = frame.getPalette().getEntries();
                    } else {
                        pixels = getPalette().getEntries();
                    }

                    // Adjust pixels brightness
                    ColorAdjustment.adjustBrightness(pixels, brightness);

                    // Frames with their own palette always get the adjusted copy. The global
                    // palette is replaced only on the first frame that uses it.
                    if (frame.getPalette() != null) {
                        frame.setPalette(new ColorPalette(pixels));
                    } else {
                        if (!globalColorMapChanged) {
                            setPalette(new ColorPalette(pixels));
                            globalColorMapChanged = true;
                        }
                    }
                } catch (RuntimeException ex) {
                    throw new ImageOperationException(StringHelper.concat(new String[]{"Can't change brightness. Frame index: ",
                            IntegerFormatter.format(currentFrameIndex)}), ex);
                }

                currentFrameIndex++;
            }
        }
    }

    @Override
    public void adjustContrast(float contrast) {
        verifyNotDisposed();

        int currentFrameIndex = 0;
        boolean globalColorMapChanged = false;
        for (GifBlock block : blocks) {
            GifFrameBlock frame = TypeConverter.tryCast(block, GifFrameBlock.class);
            if (frame != null) {
                try {
                    Rectangle rect = new Rectangle(0, 0, frame.getWidth(), frame.getHeight());
                    // Pixels are read as ARGB before the palette is replaced, so remapPixels can
                    // still find each one's index in the old palette.
                    int[] framePixels = frame.loadArgbPixels(rect.copy());

                    IColorPalette colors;
                    if (frame.getPalette() != null) {
                        colors = frame.getPalette();
                    } else {
                        colors = getPalette();
                    }

                    int[] pixels = colors.getEntries();

                    ColorAdjustment.adjustContrast(pixels, contrast);

                    ColorPalette resultColors = new ColorPalette(pixels);
                    int[] newFramePixels;

                    if (frame.getPalette() != null) {
                        frame.setPalette(resultColors);
                        // Each stored pixel colour is mapped to its old palette index and given
                        // the adjusted colour at that index, then written back over the whole
                        // frame.
                        newFramePixels = remapPixels(colors, resultColors, framePixels);
                        frame.saveArgbPixels(rect.copy(), newFramePixels);
                    } else {
                        // The first frame that uses the shared global palette sets the new palette
                        // and has its pixels rewritten. Later frames that use it skip both steps.
                        if (!globalColorMapChanged) {
                            setPalette(resultColors);
                            newFramePixels = remapPixels(colors, resultColors, framePixels);
                            frame.saveArgbPixels(rect.copy(), newFramePixels);
                            globalColorMapChanged = true;
                        }
                    }
                } catch (RuntimeException ex) {
                    throw new ImageOperationException(StringHelper.concat(new String[]{"Can't change contrast. Frame index: ",
                            IntegerFormatter.format(currentFrameIndex)}), ex);
                }

                currentFrameIndex++;
            }
        }
    }

    @Override
    public void adjustGamma(float gammaRed, float gammaGreen, float gammaBlue) {
        verifyNotDisposed();

        int currentFrameIndex = 0;
        boolean globalColorMapChanged = false;
        for (GifBlock block : blocks) {
            GifFrameBlock frame = TypeConverter.tryCast(block, GifFrameBlock.class);
            if (frame != null) {
                try {
                    Rectangle rect = new Rectangle(0, 0, frame.getWidth(), frame.getHeight());
                    // Works like adjustContrast: pixels are read before the palette changes, then
                    // remapped to the gamma-corrected palette and saved.
                    int[] framePixels = frame.loadArgbPixels(rect.copy());

                    IColorPalette colors;
                    if (frame.getPalette() != null) {
                        colors = frame.getPalette();
                    } else {
                        colors = getPalette();
                    }

                    int[] pixels = colors.getEntries();

                    // Adjust pixels gamma
                    ColorAdjustment.adjustGamma(pixels, gammaRed, gammaGreen, gammaBlue);

                    ColorPalette resultColors = new ColorPalette(pixels);
                    int[] newFramePixels;

                    if (frame.getPalette() != null) {
                        frame.setPalette(resultColors);
                        newFramePixels = remapPixels(colors, resultColors, framePixels);
                        frame.saveArgbPixels(rect.copy(), newFramePixels);
                    } else {
                        if (!globalColorMapChanged) {
                            setPalette(resultColors);
                            newFramePixels = remapPixels(colors, resultColors, framePixels);
                            frame.saveArgbPixels(rect.copy(), newFramePixels);
                            globalColorMapChanged = true;
                        }
                    }
                } catch (RuntimeException ex) {
                    throw new ImageOperationException(StringHelper.concat(new String[]{"Can't change gamma. Frame index: ",
                            IntegerFormatter.format(currentFrameIndex)}), ex);
                }

                currentFrameIndex++;
            }
        }
    }

    @Override
    public void setGamma(float value) {
        // One gamma value is applied equally to the red, green and blue channels.
        adjustGamma(value, value, value);
    }

    @Override
    protected void writeTo(DataStream stream) {
        verifyNotDisposed();

        // Output order: screen descriptor, then the global colour table, then each block in list
        // order, then the optional trailer. The writer is disposed even if writing fails.
        ImageStreamWriter w = new ImageStreamWriter(stream);
        try {
            screenDescriptor.write(w);

            // The colour table is written only when a global palette exists. The descriptor's
            // table flag and size were kept in line with it by updatePalette.
            if (getPalette() != null) {
                ColorTableWriter.write(w, getPalette());
            }
            for (GifBlock block : blocks) {
                block.save(w.getStream());
            }

            // GIF trailer byte
            if (writeTrailer) {
                w.writeByte((byte) 0x3b);
            }

            // Cuts the stream at the current position, so bytes left from longer earlier content
            // past this point are dropped.
            w.setLength(w.getPosition());
        } finally {
            if (w != null) {
                w.dispose();
            }
        }
    }

    @Override
    protected void savePixels(Rectangle rectangle, int[] pixels) {
        // Saving needs an active frame; without one an ImageException is thrown instead of writing
        // anywhere.
        if (activeFrame == null) {
            throw new ImageException(
                    "Cannot save pixels as no active GIF frame exists. Select an active frame first.");
        }

        activeFrame.saveArgbPixels(rectangle.copy(), pixels);
    }

    @Override
    protected void validatePalette(IColorPalette oldPalette, IColorPalette newPalette) {
        if (newPalette != null) {
            // Null is allowed and removes the global table. Otherwise only 2, 4, 8, 16, 32, 64,
            // 128 or 256 entries are accepted.
            if ((newPalette.getEntriesCount() != 2)
                    && (newPalette.getEntriesCount() != 4)
                    && (newPalette.getEntriesCount() != 8)
                    && (newPalette.getEntriesCount() != 16)
                    && (newPalette.getEntriesCount() != 32)
                    && (newPalette.getEntriesCount() != 64)
                    && (newPalette.getEntriesCount() != 128)
                    && (newPalette.getEntriesCount() != 256)) {
                throw new ImageException(
                        "The color palette cannot be changed as palette specified should contain entries count equal to power of 2. Minimal palette size is 2, maximal is 256.");
            }
        }

        super.validatePalette(oldPalette, newPalette);
    }

    @Override
    protected void updatePalette(IColorPalette oldPalette, IColorPalette newPalette) {
        // Keeps the descriptor's table-present flag and table size in line with the new palette; a
        // null palette only clears the flag.
        screenDescriptor.setPaletteDefined(newPalette != null);
        if (newPalette != null) {
            screenDescriptor.setColorTableSize(newPalette.getEntriesCount());
        }

        super.updatePalette(oldPalette, newPalette);
    }

    @Override
    protected void releaseManagedResources() {
        // Only blocks that implement IImageCloneable are disposed. The list is then emptied and
        // the active frame cleared before the base class releases its own resources.
        for (GifBlock item : blocks) {
            IImageCloneable disposable = TypeConverter.tryCast(item, IImageCloneable.class);
            if (disposable != null) {
                disposable.dispose();
            }
        }
        blocks.clear();
        activeFrame = null;

        super.releaseManagedResources();
    }

    // Maps each pixel to its index in the old palette and takes the color at that index from the new one
    private int[] remapPixels(IColorPalette oldPalette, IColorPalette newPalette, int[] pixels) {
        // map holds one old-palette index per pixel; newPal, despite its name, is the output pixel
        // array of the same length.
        byte[] map = new byte[pixels.length];
        int[] newPal = new int[pixels.length];

        int idx = -1;
        PaletteColorMatcher p = new PaletteColorMatcher(oldPalette);
        // Finds the nearest old-palette index for each pixel, so colours that are not exact
        // palette entries still map to a slot.
        for (int pixel : pixels) {
            idx++;
            map[idx] = TypeConverter.castToByte(Integer.valueOf(p.getNearestIndex(pixel)), 9);
        }

        // Example: a pixel matching old entry 3 takes entry 3 of the new palette, so a pixel keeps
        // its slot and only its colour changes.
        for (int i = 0; i < pixels.length; i++) {
            newPal[i] = newPalette.getEntries()[TypeConverter.castToInt32(map[i], 6)];
        }
        return newPal;
    }

    /**
     * Returns the live descriptor, so changes made through it show up in getWidth, getHeight and
     * in writeTo's output.
     */
    public LogicalScreenDescriptor getScreenDescriptor() {
        return screenDescriptor;
    }

    /**
     * Forwards the base image's data loading to owner.activeFrame, which is read anew on each
     * call, so changing the active frame redirects later loads without replacing the adapter.
     */
    private static class FrameAdapter implements IImageDataLoader {

        private final GifImage owner;

        public FrameAdapter(GifImage owner) {
            this.owner = owner;
        }

        @Override
        public boolean isFrameValid() {
            return owner.activeFrame.isFrameValid();
        }

        @Override
        public PixelDataFormat getPixelFormat() {
            return owner.activeFrame.getPixelFormat();
        }

        @Override
        public void loadPixels(Rectangle rectangle, IPixelHandler palette) {
            // Only loadPixels checks for a missing active frame here and reports it as an
            // ImageException.
            if (owner.activeFrame == null) {
                throw new ImageException(
                        "Cannot load pixels as no active GIF frame exists. Select an active frame first.");
            }

            owner.activeFrame.loadPixels(rectangle.copy(), palette);
        }

        @Override
        public void savePixels(Rectangle rectangle, PixelDataFormat format, IRawDataHandler pixels) {
            // Hands a copy of the rectangle, the format and the raw handler straight to the active
            // frame.
            owner.activeFrame.savePixels(rectangle.copy(), format, pixels);
        }
    }
}
