/*
 * Models an editable GIF as a header, an optional global palette, an ordered list of blocks and
 * one selected frame, and writes them back out in that same order. Image blocks record this object
 * as their container when they join the list, and every add, insert, remove, clear and constructor
 * keeps that link and the active frame in step with the list. Whole-image edits such as resize,
 * crop and the color corrections walk the list, act on each frame block, then copy the resulting
 * size into the header that getWidth and getHeight read. Pixel reads go through a nested loader
 * and pixel writes through savePixelsInternal, and both act on the active frame, so one must be
 * selected first.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif;

import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.ColorPalette;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.RasterImage;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.RawDataSettings;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.Rectangle;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.RgbEntriesPaletteHash;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.StreamContainer;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.internal.ImageCorrection;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IColorPalette;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IPartialRawDataLoader;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IRasterImageArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

/// <summary>
/// Represents a GIF image.
/// </summary>
public final class GifImage extends RasterImage {
    /**
     * Holds the logical screen size, background index, aspect ratio and global palette flags; the
     * palette-change hooks below keep its palette flag and size matched to getPalette().
     */
    private final com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.GifHeader header;
    /**
     * Frame that pixel loading, pixel saving, rotation and transparency calls go to; null when
     * none is selected, and reset whenever its block leaves the list or the list is cleared.
     */
    private com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock activeFrame;

    /**
     * When true, saveData appends the one-byte trailer after the last block; the short constructor
     * sets it to true.
     */
    private boolean hasTrailer;

    /// <summary>
    /// Gets a value indicating whether this GIF image has the trailer.
    /// </summary>
    public boolean hasTrailer() {
        // Reports only the flag that saveData acts on; it is not derived from the blocks in the
        // list.
        return hasTrailer;
    }

    /// <summary>
    /// Sets a value indicating whether this GIF image has the trailer.
    /// </summary>
    public void setTrailer(boolean value) {
        hasTrailer = value;
    }

    /// <summary>
    /// Gets a value indicating whether 
    /// the Global Color Palette is sorted (from most frequent color to least frequent.)
    /// </summary>
    public boolean isPaletteSorted() {
        // The sort flag is kept in the header, so it changes the saved file but not the palette
        // entries themselves.
        return header.isSorted();
    }

    /// <summary>
    /// Sets a value indicating whether 
    /// the Global Color Palette is sorted (from most frequent color to least frequent.)
    /// </summary>
    public void setPaletteSorted(boolean value) {
        header.setSorted(value);
    }

    /// <summary>
    /// Gets the Global Color Palette color resolution bits.
    /// </summary>
    public byte getPaletteColorResolutionBits() {
        // Stored in the header as given; nothing in this class checks it against the palette size.
        return header.getColorResolution();
    }

    /// <summary>
    /// Sets the Global Color Palette color resolution bits.
    /// </summary>
    public void setPaletteColorResolutionBits(byte value) {
        header.setColorResolution(value);
    }

    /// <summary>
    /// Gets the image's width, in pixels.
    /// </summary>
    @Override
    public int getWidth() {
        // Width comes from the header, not from any frame, so it reflects the last resize, crop or
        // rotation that wrote the header.
        return Operators.castToInt32(header.getWidth(), 8);
    }

    /// <summary>
    /// Gets the image's height, in pixels.
    /// </summary>
    @Override
    public int getHeight() {
        // Like the width, taken from the header that the size-changing methods update after acting
        // on the frames.
        return Operators.castToInt32(header.getHeight(), 8);
    }

    /**
     * Bits per pixel belong to a frame, so without an active frame there is no format to report
     * and 0 is returned.
     */
    @Override
    public int getBitsPerPixel() {
        int result = 0;
        if (activeFrame != null) {
            result = activeFrame.getBitsPerPixel();
        }

        return result;
    }

    /**
     * Blocks in file order, written by saveData after the header and palette; frames, graphics
     * control blocks and other kinds can be mixed freely.
     */
    private final com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.IGifBlock> blocks;

    /// <summary>
    /// Gets the GIF blocks list.
    /// </summary>
    public com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.IGifBlock[] getBlocks() {
        // Returns the blocks as an array rather than the list, so membership changes must go
        // through addBlock, insertBlock or removeBlock, which keep containers set.
        return blocks.toArray(new IGifBlock[0]);
    }

    /// <summary>
    /// Returns the active frame.
    /// </summary>
    public com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock getActiveFrame() {
        // May be null after clearBlocks, removal of the active block, or the block-list
        // constructor given null.
        return activeFrame;
    }

    /// <summary>
    /// Sets the active frame.
    /// </summary>
    public void setActiveFrame(com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock value) {
        // Null clears the selection; any other frame must already name this image as its
        // container, which addBlock, insertBlock or a constructor sets, so a frame has to join
        // this image before it can become active.
        if (value == null || (value.getContainer() != null && value.getContainer() == this)) {
            activeFrame = value;
        } else {
            throw new com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.imageformats.GifImageException("The frame does not belong to the current GIF image.");
        }
    }

    /// <summary>
    /// Gets the background color, if exist.
    /// If not set, the value returned is <see cref="Color.Transparent">Transparent</see>.
    /// </summary>
    /// <remarks>
    /// <b>Note:</b> When the palette is set, the color is loaded from the palette using <see cref="BackgroundColorIndex"/> value as an index.
    /// By that, the value can be changed when the palette changes.
    /// </remarks>
    @Override
    public int getBackgroundColor() {
        int result = 0;
        // The stored index is looked up in the current palette, so replacing the palette can
        // change the result; with no palette or an index at or past the entry count, 0 is
        // returned. Example: index 5 with a 4-entry palette gives 0.
        if (getPalette() != null && Operators.castToInt32(header.getBackgroundColorIndex(), 6) < getPalette().getEntriesCount()) {
            result = getPalette().getArgb32Color(Operators.castToInt32(header.getBackgroundColorIndex(), 6));
        }

        return result;
    }

    /// <summary>
    /// Sets the background color of the GIF.
    /// </summary>
    /// <remarks>
    /// The color is searched in the existing color palette (<see cref="RasterImage.Palette" />) 
    /// and the resulting color in the image may be different from the color argument.
    /// </remarks>
    /// <param name="value">The background color.</param>
    @Override
    public void setBackgroundColor(int value) {
        if (getPalette() != null) {
            // Only the nearest palette index is stored, so the color read back is that palette
            // entry, not necessarily the value passed; without a palette the call does nothing.
            header.setBackgroundColorIndex((Operators.castToByte(getPalette().getNearestColorIndex(value), 9)));
        }
    }

    /// <summary>
    /// Gets the Background Color index.
    /// </summary>
    public byte getBackgroundColorIndex() {
        // Raw header index, not checked against the palette; getBackgroundColor treats an index
        // past the palette as no color.
        return header.getBackgroundColorIndex();
    }

    /// <summary>
    /// Sets the Background Color index.
    /// </summary>
    public void setBackgroundColorIndex(byte value) {
        // Written as given with no range check, unlike setBackgroundColor, which always picks an
        // index inside the palette.
        header.setBackgroundColorIndex(value);
    }

    /// <summary>
    /// Gets a value indicating the pixel's aspect ratio.
    /// </summary>
    public byte getPixelAspectRatio() {
        // Read straight from the header; the value is not interpreted here.
        return header.getPixelAspectRatio();
    }

    /// <summary>
    /// Sets a value indicating the pixel's aspect ratio.
    /// </summary>
    public void setPixelAspectRatio(byte value) {
        header.setPixelAspectRatio(value);
    }

    /// <summary>
    /// Gets a value indicating whether the image is cached.
    /// Caching can be performed using 
    /// the <see cref="DataStreamSupporter.CacheData()">CacheData</see> method.
    /// </summary>
    @Override
    public final boolean isCached() {
        // Starts true so a list with no cacheable blocks counts as cached; the first block that
        // supports caching and reports uncached ends the scan with false.
        boolean result = true;
        for (com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.IGifBlock block : getBlocks()) {
            if (Operators.is(block, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.DataStreamSupporter.class)) {
                result = Operators.as(block, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.DataStreamSupporter.class).isCached();
                if (!result) {
                    return result;
                }

            }

        }

        return result;
    }

    /**
     * Transparency is kept per frame, so these three methods delegate to the active frame and need
     * one selected.
     */
    @Override
    public boolean hasTransparentColor() {
        return activeFrame.hasTransparentColor();
    }

    @Override
    public void setTransparentColor(boolean value) {
        activeFrame.setTransparentColor(value);
    }

    @Override
    public int getTransparentColor() {
        return activeFrame.getTransparentColor();
    }

    @Override
    public boolean hasBackgroundColor() {
        // Any nonzero ARGB value counts, so a background entry equal to 0x00000000, like a missing
        // palette, reads as no background color.
        return getBackgroundColor() != 0x00;
    }

    /// <summary>
    /// Caches the image data of every block that supports caching.
    /// </summary>
    @Override
    public final void cacheData() {
        // Walks the array from getBlocks; only blocks that support stream caching are told to
        // cache, all others are skipped.
        for (com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.IGifBlock block : getBlocks()) {
            if (Operators.is(block, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.DataStreamSupporter.class)) {
                Operators.as(block, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.DataStreamSupporter.class).cacheData();
            }

        }

    }

    /// <summary>
    /// Rotates, flips, or rotates and flips every frame in the GIF image.
    /// </summary>
    /// <param name="rotateFlipType">The RotateFlipType member that specifies the type of rotation and flip to apply to the image.</param>
    public void rotateFlipAll(int rotateFlipType) {
        // Every frame block is transformed in place; blocks of other kinds are left as they are.
        verifyNotDisposed();
        for (com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.IGifBlock block : blocks) {
            if (Operators.is(block, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock.class)) {
                Operators.as(block, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock.class).rotateFlip(rotateFlipType);
            }

        }

        // The header size is taken from the active frame after its transform, so a rotation that
        // swaps axes also swaps the image width and height; an active frame is required here.
        header.setWidth(Operators.castToUInt16(activeFrame.getWidth(), 9));
        header.setHeight(Operators.castToUInt16(activeFrame.getHeight(), 9));
    }

    /// <summary>
    /// Removes the extra <see cref="GifGraphicsControlBlock" /> blocks that follow a graphics control block
    /// before the next <see cref="GifFrameBlock">GifFrameBlock</see>
    /// or <see cref="GifPlainTextRenderingBlock">GifPlainTextRenderingBlock</see>.
    /// </summary>
    public void orderBlocks() {
        // Collects the positions of graphics control blocks that repeat after a first one and come
        // before the next frame or plain-text block, then deletes them. Example: [C, C, C, F, C,
        // F] collects positions 1 and 2 and leaves [C, F, C, F].
        verifyNotDisposed();
        com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<java.lang.Integer> indexesToRemove = new com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<java.lang.Integer>();
        for (int i = 0; i < blocks.size(); i++) {
            // Only a graphics control block starts a scan; every other block is passed over.
            if (Operators.is(blocks.get_Item(i), com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifGraphicsControlBlock.class)) {
                com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<java.lang.Integer> diIndexes = new com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<java.lang.Integer>();
                int j;
                for (j = i + 1; j < blocks.size(); j++) {
                    IGifBlock curBlock = blocks.get_Item(j);
                    if (Operators.is(curBlock, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifGraphicsControlBlock.class)) {
                        // Later control blocks are only candidates until a frame or plain-text
                        // block shows that they sit before it.
                        diIndexes.addItem(j);
                    } else if (Operators.is(curBlock, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock.class) || Operators.is(curBlock, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifPlainTextRenderingBlock.class)) {
                        indexesToRemove.addRange(diIndexes);
                        // Moves the outer scan to the closing block, and the loop increment then
                        // continues after it, so this group is not scanned twice.
                        i = j;
                        break;
                    }

                }

                // Reaching the end without a frame or plain-text block means no later group can
                // close either, so the scan stops and this group's candidates are kept.
                if (j == blocks.size()) {
                    break;
                }

            }

        }

        // Positions were collected in ascending order, so removing from the highest down keeps the
        // lower ones valid, since each removal only shifts the blocks after it.
        for (int i = indexesToRemove.size() - 1; i >= 0; i--) {
            int index = indexesToRemove.get_Item(i);
            com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.Image image = Operators.as(blocks.get_Item(index), com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.Image.class);
            if (image != null) {
                // A removed image block is released from this container so it can later be added
                // to another image.
                image.setContainer(null);
            }

            blocks.removeAt(index);
        }
    }

    /// <summary>
    /// Removes all the blocks in the <see cref="Blocks">image blocks</see> list.
    /// </summary>
    public void clearBlocks() {
        verifyNotDisposed();
        // The active frame must not point at a block that is no longer in the list, so it is
        // cleared with it.
        blocks.clear();
        activeFrame = null;
    }

    /// <summary>
    /// Inserts the block into the <see cref="Blocks">image blocks</see> list at the specific index.
    /// </summary>
    /// <param name="index">A zero-based index of the block in the list.</param>
    /// <param name="block">The block object to add.</param>
    public void insertBlock(int index, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.IGifBlock block) {
        verifyNotDisposed();
        if (block == null) {
            throw new com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException("block");
        }

        com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.Image image = Operators.as(block, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.Image.class);
        // A block owned by another image is rejected; one with no container or already owned by
        // this image passes, so the same block can be inserted more than once.
        if (image != null && image.getContainer() != null && image.getContainer() != this) {
            throw new com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException("block", "The block belongs to other image and cannot be inserted into this GIF image.");
        }

        // The container is set only after the insert, so if the insert throws, the block is left
        // without an owner.
        blocks.insertItem(index, block);
        if (image != null) {
            image.setContainer(this);
        }

    }

    /// <summary>
    /// Adds the block to the <see cref="Blocks">image blocks</see> list.
    /// </summary>
    /// <param name="block">The block object to add.</param>
    public void addBlock(com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.IGifBlock block) {
        verifyNotDisposed();
        if (block == null) {
            throw new com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException("block");
        }

        com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.Image image = Operators.as(block, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.Image.class);
        // Same ownership rule as insertBlock; the block goes to the end of the list, which is also
        // where saveData writes it.
        if (image != null && image.getContainer() != null && image.getContainer() != this) {
            throw new com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException("block", "The block belongs to other image and cannot be added to this GIF image.");
        }

        blocks.addItem(block);
        if (image != null) {
            image.setContainer(this);
        }

    }

    /// <summary>
    /// Removes the block from the <see cref="Blocks">image blocks</see> list.
    /// </summary>
    public void removeBlock(com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.IGifBlock block) {
        verifyNotDisposed();
        if (block == null) {
            throw new com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException("block");
        }

        com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.Image image = Operators.as(block, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.Image.class);
        // An image block must be owned by this image, so one with no container is rejected as
        // well; blocks that are not images are removed without this check.
        if (image != null && image.getContainer() != this) {
            throw new com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException("block", "The block does not belong to the current GIF image.");
        }

        blocks.removeItem(block);
        if (image != null) {
            image.setContainer(null);
        }

        // Clears the selection when the removed block was the active frame, so the active frame
        // never refers to a block outside the list.
        if (activeFrame == block) {
            activeFrame = null;
        }

    }

    /// <summary>
    /// Rotates, flips, or rotates and flips the active frame.
    /// </summary>
    /// <param name="rotateFlipType">The RotateFlipType member that specifies the type of rotation and flip to apply to the image.</param>
    @Override
    public void rotateFlip(int rotateFlipType) {
        verifyNotDisposed();
        // Only the active frame changes; other frames keep their orientation while the header
        // takes the active frame's new size.
        activeFrame.rotateFlip(rotateFlipType);
        header.setWidth(Operators.castToUInt16(activeFrame.getWidth(), 9));
        header.setHeight(Operators.castToUInt16(activeFrame.getHeight(), 9));
    }

    /// <summary>
    /// Resizes all frames
    /// </summary>
    /// <param name="newWidth">New Width.</param>
    /// <param name="newHeight">New height.</param>
    /// <param name="resizeType">Type of resize algorithm.</param>
    @Override
    public void resize(int newWidth, int newHeight, int resizeType) {
        verifyNotDisposed();
        // Both sizes must be at least 1; the checks run before any frame is touched, so bad input
        // leaves the image unchanged.
        if (newWidth <= 0) {
            throw new com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException("newWidth", "The new width should be positive number and at least 1.");
        }

        if (newHeight <= 0) {
            throw new com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException("newHeight", "The new height should be positive number and at least 1.");
        }

        // Every frame block is stretched to the full new size regardless of its own current size.
        for (IGifBlock curBlock : blocks) {
            com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock block = Operators.as(curBlock, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock.class);
            if (block != null) {
                block.resize(newWidth, newHeight, resizeType);
            }

        }

        // The header takes the requested size, cast to the unsigned 16-bit range in which GIF
        // stores screen dimensions.
        header.setWidth(Operators.castToUInt16(newWidth, 9));
        header.setHeight(Operators.castToUInt16(newHeight, 9));
    }

    /// <summary>
    /// Resizes all frames.
    /// </summary>
    /// <param name="newWidth">New Width.</param>
    /// <param name="newHeight">New height.</param>
    /// <param name="resizeType">The type of resize algorithm.</param>
    public void resizeProportional(int newWidth, int newHeight, int resizeType) {
        verifyNotDisposed();
        // Scales come from the header size, so every frame grows or shrinks by the same factor
        // instead of being set to the new size.
        double xScale = Operators.castToDouble(newWidth, 9) / this.getWidth();
        double yScale = Operators.castToDouble(newHeight, 9) / this.getHeight();
        for (IGifBlock curBlock : blocks) {
            com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock block = Operators.as(curBlock, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock.class);
            if (block != null) {
                // Adding 0.5 before the integer cast rounds to the nearest pixel. Example: a
                // 200x100 image resized to 100x50 gives scales 0.5 and 0.5, and a 45x31 frame
                // becomes 23x16.
                block.resize(Operators.castToInt32(xScale * block.getWidth() + 0.5, 14), Operators.castToInt32(yScale * block.getHeight() + 0.5, 14), resizeType);
            }

        }

        // The header takes the requested size, while each frame keeps its own rounded, scaled
        // size.
        header.setWidth(Operators.castToUInt16(newWidth, 9));
        header.setHeight(Operators.castToUInt16(newHeight, 9));
    }

    /// <summary>
    /// Crops image.
    /// </summary>
    /// <param name="rectangle">Rectangle to crop. Must be contained in the client rectangle.</param>
    @Override
    public void crop(Rectangle rectangle) {
        verifyNotDisposed();
        // Empty rectangles and any negative origin or size are rejected before the bounds test.
        if (rectangle.isEmpty() || rectangle.getX() < 0 || rectangle.getY() < 0 || rectangle.getWidth() < 0 || rectangle.getHeight() < 0) {
            throw new com.belvovio.merger.internal.c.a.ms.System.ArgumentException("Rectangle incorrect.", "rectangle");
        }

        // The rectangle must lie wholly inside the header-based bounds; otherwise no frame is
        // cropped.
        if (!this.getBounds().contains(rectangle.Clone())) {
            throw new com.belvovio.merger.internal.c.a.ms.System.ArgumentException("Rectangle must be contained in the image bounds.", "rectangle");
        }

        // Counts frames already cropped, so the wrapped error names the zero-based position of the
        // failing frame among frame blocks; frames before it stay cropped.
        int index = 0;
        for (IGifBlock curBlock : blocks) {
            com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock block = Operators.as(curBlock, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock.class);
            if (block != null) {
                try {
                    block.crop(rectangle.Clone());
                    index++;
                } catch (RuntimeException exc) {
                    throw new com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.ImageException("Can't crop image. Frame index: " + com.belvovio.merger.internal.c.a.ms.System.Int32Extensions.toString(index), exc);
                }

            }

        }

        // The header takes the crop size, since every frame was cropped with the same rectangle.
        header.setWidth(Operators.castToUInt16(rectangle.getWidth(), 9));
        header.setHeight(Operators.castToUInt16(rectangle.getHeight(), 9));
    }

    /// <summary>
    /// Makes colored image grayscaled. The method uses Y (luminancy) component formula
    /// for colored-to-grayscaled conversion.
    /// </summary>
    @Override
    public void grayscale() {
        // Works on palettes only: each frame's own palette is converted, or the global palette
        // when the frame has none, while pixel indexes stay as they are.
        verifyNotDisposed();
        int index = 0;
        for (IGifBlock curBlock : blocks) {
            com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock block = Operators.as(curBlock, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock.class);
            if (block != null) {
                try {
                    int[] entries;
                    if (block.getPalette() != null) {
                        entries = block.getPalette().getArgb32Entries();
                    } else {
                        // A frame without its own palette reads the global one, which must then
                        // exist.
                        entries = this.getPalette().getArgb32Entries();
                    }

                    for (int i = 0; i < entries.length; i++) {
                        int color = entries[i];
                        // Weighted sum of red, green and blue whose weights add up to 1, so a gray
                        // entry maps to about itself. Example: opaque pure red 0xFFFF0000 gives y
                        // of about 54.2, and the entry becomes 0xFF363636.
                        double y = 0.2126 * (((color) >> 16) & 0xff) + 0.7152 * (((color) >> 8) & 0xff) + 0.0722 * ((color) & 0xff);
                        byte convertedColor = Operators.castToByte(y, 14);
                        // The alpha byte is kept by masking, and the gray value is copied into all
                        // three color channels.
                        entries[i] = (color) & 0xff000000 | (Operators.castToInt32(convertedColor, 6) << 16) | (Operators.castToInt32(convertedColor, 6) << 8) | Operators.castToInt32(convertedColor, 6);
                    }

                    // A new palette replaces the old one; each frame that shares the global
                    // palette recomputes it, and a repeated pass leaves gray entries about
                    // unchanged.
                    if (block.getPalette() != null) {
                        block.setPalette(new ColorPalette(entries));
                    } else {
                        this.setPalette(new ColorPalette(entries));
                    }

                } catch (RuntimeException exc) {
                    throw new com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.ImageException("Can't make image grayscale. Frame index: " + com.belvovio.merger.internal.c.a.ms.System.Int32Extensions.toString(index), exc);
                }

                // The index counts only frames that finished, so it names the failing frame in the
                // error message.
                index++;
            }

        }

    }

    /// <summary>
    /// Binarizes image using fixed threshold.
    /// </summary>
    /// <param name="threshold">Fixed threshold value.</param>
    @Override
    public void binarizeFixed(byte threshold) {
        // Same palette-only walk as grayscale, but each entry becomes black or white with its
        // alpha kept.
        verifyNotDisposed();
        int index = 0;
        for (IGifBlock curBlock : blocks) {
            com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock block = Operators.as(curBlock, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock.class);
            if (block != null) {
                try {
                    int[] entries;
                    if (block.getPalette() != null) {
                        entries = block.getPalette().getArgb32Entries();
                    } else {
                        entries = this.getPalette().getArgb32Entries();
                    }

                    for (int i = 0; i < entries.length; i++) {
                        int color = entries[i];
                        double y = 0.2126 * (((color) >> 16) & 0xff) + 0.7152 * (((color) >> 8) & 0xff) + 0.0722 * ((color) & 0xff);
                        byte convertedColor = Operators.castToByte(y, 14);
                        // Luminance strictly above the threshold becomes 255, anything else 0.
                        // Example: with threshold 100, pure red at about 54 becomes opaque black.
                        byte r = Operators.castToInt32(convertedColor, 6) > Operators.castToInt32(threshold, 6) ? ((byte) 0xff) : ((byte) 0x0);
                        entries[i] = (color) & 0xff000000 | (Operators.castToInt32(r, 6) << 16) | (Operators.castToInt32(r, 6) << 8) | Operators.castToInt32(r, 6);
                    }

                    if (block.getPalette() != null) {
                        block.setPalette(new ColorPalette(entries));
                    } else {
                        this.setPalette(new ColorPalette(entries));
                    }

                } catch (RuntimeException exc) {
                    throw new com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.ImageException("Can't make image grayscale. Frame index: " + com.belvovio.merger.internal.c.a.ms.System.Int32Extensions.toString(index), exc);
                }

                // Only frames that finished are counted, matching the message built in the catch.
                index++;
            }

        }

    }

    /// <summary>
    /// Binarizes image using Otsu method.
    /// </summary>
    @Override
    public void binarizeOtsu() {
        verifyNotDisposed();
        int index = 0;
        for (IGifBlock curBlock : blocks) {
            com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock block = Operators.as(curBlock, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock.class);
            if (block != null) {
                try {
                    int[] entries;
                    if (block.getPalette() != null) {
                        entries = block.getPalette().getArgb32Entries();
                    } else {
                        entries = this.getPalette().getArgb32Entries();
                    }

                    // The threshold is computed by Otsu's method from this frame's palette entries
                    // alone, so each palette gets its own threshold.
                    byte threshold = ImageCorrection.getThresholdOtsuMethod(entries);
                    for (int i = 0; i < entries.length; i++) {
                        int color = entries[i];
                        // Alpha is taken out first and shifted back in, keeping transparency the
                        // same way the fixed-threshold version does.
                        int alpha = (((color) >> 24) & 0xff);
                        double y = 0.2126 * (((color) >> 16) & 0xff) + 0.7152 * (((color) >> 8) & 0xff) + 0.0722 * ((color) & 0xff);
                        byte convertedColor = Operators.castToByte(y, 14);
                        byte r = Operators.castToInt32(convertedColor, 6) > Operators.castToInt32(threshold, 6) ? ((byte) 0xff) : ((byte) 0x0);
                        entries[i] = alpha << 24 | (Operators.castToInt32(r, 6) << 16) | (Operators.castToInt32(r, 6) << 8) | Operators.castToInt32(r, 6);
                    }

                    if (block.getPalette() != null) {
                        block.setPalette(new ColorPalette(entries));
                    } else {
                        this.setPalette(new ColorPalette(entries));
                    }

                } catch (RuntimeException exc) {
                    throw new com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.ImageException("Can't make image grayscale. Frame index: " + com.belvovio.merger.internal.c.a.ms.System.Int32Extensions.toString(index), exc);
                }

                index++;
            }

        }

    }

    /// <summary>
    /// Adjusts image brightness.
    /// </summary>
    /// <param name="brightness">The brightness value.</param>
    @Override
    public void adjustBrightness(int brightness) {
        verifyNotDisposed();
        int index = 0;
        // updatePalette makes sure the shared global palette is brightened once, even when several
        // frames have no palette of their own; each local palette is brightened on its own.
        boolean updatePalette = false;
        for (IGifBlock curBlock : blocks) {
            com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock block = Operators.as(curBlock, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock.class);
            if (block != null) {
                try {
                    int[] entries;
                    if (block.getPalette() != null) {
                        entries = block.getPalette().getArgb32Entries();
                    } else {
                        entries = this.getPalette().getArgb32Entries();
                    }

                    // Corrects the entry array in place before it becomes the new palette.
                    ImageCorrection.correctBrightness(entries, brightness);
                    if (block.getPalette() != null) {
                        block.setPalette(new ColorPalette(entries));
                    } else if (!updatePalette) {
                        this.setPalette(new ColorPalette(entries));
                        updatePalette = true;
                    }

                } catch (RuntimeException exc) {
                    throw new com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.ImageException("Can't change brightness. Frame index: " + com.belvovio.merger.internal.c.a.ms.System.Int32Extensions.toString(index), exc);
                }

                index++;
            }

        }

    }

    /// <summary>
    /// Adjusts image contrast.
    /// </summary>
    /// <param name="contrast">The contrast value.
    /// </param>
    @Override
    public void adjustContrast(float contrast) {
        // Unlike the brightness correction, pixels are read first and written back afterwards so
        // they follow the corrected palette.
        verifyNotDisposed();
        int index = 0;
        boolean updatePalette = false;
        for (IGifBlock curBlock : blocks) {
            com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock block = Operators.as(curBlock, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock.class);
            if (block != null) {
                try {
                    Rectangle fullRect = new Rectangle(0, 0, block.getWidth(), block.getHeight());
                    // Captured before the palette is replaced, so each pixel color can still be
                    // matched against the old palette's entries.
                    int[] imageColors = block.loadArgb32Pixels(fullRect.Clone());
                    IColorPalette colorPalette;
                    if (block.getPalette() != null) {
                        colorPalette = block.getPalette();
                    } else {
                        colorPalette = this.getPalette();
                    }

                    int[] entries = colorPalette.getArgb32Entries();
                    ImageCorrection.correctContrast(entries, contrast);
                    ColorPalette newPalette = new ColorPalette(entries);
                    if (block.getPalette() != null) {
                        block.setPalette(newPalette);
                        // Maps every pixel to the new entry at the position of its nearest old
                        // entry, then writes the colors back into the frame.
                        int[] newColors = saveColorsFromOldPalette(colorPalette, newPalette, imageColors);
                        block.saveArgb32Pixels(fullRect.Clone(), newColors);
                    } else if (!updatePalette) {
                        this.setPalette(newPalette);
                        int[] newColors = saveColorsFromOldPalette(colorPalette, newPalette, imageColors);
                        block.saveArgb32Pixels(fullRect.Clone(), newColors);
                        updatePalette = true;
                    }

                } catch (RuntimeException exc) {
                    throw new com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.ImageException("Can't change contrast. Frame index: " + com.belvovio.merger.internal.c.a.ms.System.Int32Extensions.toString(index), exc);
                }

                index++;
            }

        }

    }

    /// <summary>
    /// Adjusts image gamma with the specified values.
    /// </summary>
    @Override
    public void adjustGamma(float gamma, float gammaR, float gammaG) {
        // Same flow as adjustContrast: read the pixels, correct the palette with the three gamma
        // values, then remap the pixels through saveColorsFromOldPalette.
        verifyNotDisposed();
        int index = 0;
        boolean updatePalette = false;
        for (IGifBlock curBlock : blocks) {
            com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock block = Operators.as(curBlock, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock.class);
            if (block != null) {
                try {
                    Rectangle fullRect = new Rectangle(0, 0, block.getWidth(), block.getHeight());
                    int[] imageColors = block.loadArgb32Pixels(fullRect.Clone());
                    IColorPalette colorPalette;
                    if (block.getPalette() != null) {
                        colorPalette = block.getPalette();
                    } else {
                        colorPalette = this.getPalette();
                    }

                    int[] entries = colorPalette.getArgb32Entries();
                    ImageCorrection.gammaCorrection(entries, gamma, gammaR, gammaG);
                    ColorPalette newPalette = new ColorPalette(entries);
                    if (block.getPalette() != null) {
                        block.setPalette(newPalette);
                        int[] newColors = saveColorsFromOldPalette(colorPalette, newPalette, imageColors);
                        block.saveArgb32Pixels(fullRect.Clone(), newColors);
                    } else if (!updatePalette) {
                        this.setPalette(newPalette);
                        int[] newColors = saveColorsFromOldPalette(colorPalette, newPalette, imageColors);
                        block.saveArgb32Pixels(fullRect.Clone(), newColors);
                        updatePalette = true;
                    }

                } catch (RuntimeException exc) {
                    throw new com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.ImageException("Can't change gamma. Frame index: " + com.belvovio.merger.internal.c.a.ms.System.Int32Extensions.toString(index), exc);
                }

                index++;
            }

        }

    }

    @Override
    public void adjustGamma(float gamma) {
        // A single value is passed for all three gamma parameters.
        adjustGamma(gamma, gamma, gamma);
    }

    @Override
    protected void saveData(com.belvovio.merger.internal.c.a.ms.System.IO.Stream stream) {
        verifyNotDisposed();
        // Writes go through a container around the caller's stream, which is disposed in the
        // finally block even when a block fails to save.
        com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.StreamContainer streamContainer = new StreamContainer(stream);
        try {
            // Order follows the GIF layout: header, then the optional global palette, then the
            // blocks in list order, then the optional trailer.
            header.writeHeader(streamContainer);
            if (this.getPalette() != null) {
                com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.GifHelper.savePalette(streamContainer, this.getPalette());
            }

            for (IGifBlock block : blocks) {
                // Each block serializes itself to the stream under the container, in list order.
                block.save(streamContainer.getStream());
            }

            if (hasTrailer) {
                streamContainer.writeByte((byte) 0x3b); //trailer
            }

            // Truncates the stream at the current position so bytes left past the new end by
            // longer earlier content are dropped.
            streamContainer.setLength(streamContainer.getPosition());
        } finally {
            if (streamContainer != null) {
                streamContainer.dispose();
            }

        }
    }

    @Override
    protected void savePixelsInternal(Rectangle rectangle, int[] pixels) {
        // Pixels are written only into the active frame; without one the call fails with a
        // message.
        if (activeFrame == null) {
            throw new com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.imageformats.GifImageException("Cannot save pixels as no active GIF frame exists. Select an active frame first.");
        }

        activeFrame.saveArgb32Pixels(rectangle.Clone(), pixels);
    }

    @Override
    protected void onPaletteChanging(IColorPalette oldPalette, IColorPalette newPalette) {
        // A null palette is allowed; any other must have 2, 4, 8, 16, 32, 64, 128 or 256 entries,
        // and this is checked before the base class applies the change.
        if (newPalette != null && newPalette.getEntriesCount() != 2 && newPalette.getEntriesCount() != 4 && newPalette.getEntriesCount() != 8 && newPalette.getEntriesCount() != 16 && newPalette.getEntriesCount() != 32 && newPalette.getEntriesCount() != 64 && newPalette.getEntriesCount() != 128 && newPalette.getEntriesCount() != 256) {
            throw new com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.imageformats.GifImageException("The color palette cannot be changed as palette specified should contain entries count equal to power of 2. Minimal palette size is 2, maximal is 256.");
        }

        super.onPaletteChanging(oldPalette, newPalette);
    }

    @Override
    protected void onPaletteChanged(IColorPalette oldPalette, IColorPalette newPalette) {
        // Keeps the header's global palette flag and size matched to the new palette before the
        // base class finishes the change.
        header.setPalette(newPalette != null);
        if (newPalette != null) {
            header.setPaletteSize(newPalette.getEntriesCount());
        }

        super.onPaletteChanged(oldPalette, newPalette);
    }

    @Override
    protected void releaseManagedResources() {
        // Disposable blocks are disposed before the list is cleared and the active frame dropped,
        // and only then does the base class release its own resources.
        for (com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.IGifBlock block : blocks) {
            com.belvovio.merger.internal.c.a.ms.System.IDisposable disposable = Operators.as(block, com.belvovio.merger.internal.c.a.ms.System.IDisposable.class);
            if (disposable != null) {
                disposable.dispose();
            }

        }

        blocks.clear();
        activeFrame = null;
        super.releaseManagedResources();
    }

    private int[] saveColorsFromOldPalette(IColorPalette oldPalette, IColorPalette newPalette, int[] imageColors) {
        // colorIndexed holds, for each pixel, the position of its nearest entry in the old
        // palette.
        byte[] colorIndexed = new byte[imageColors.length];
        int[] newColors = new int[imageColors.length];
        // Starts at -1 because the pre-increment below makes the first slot 0.
        int k = -1;
        RgbEntriesPaletteHash hashHelper = new RgbEntriesPaletteHash(oldPalette);
        for (int color : imageColors) {
            // Lookups use the old palette, so a pixel drawn from old entry 7 gets index 7 and
            // later takes the new palette's entry 7.
            colorIndexed[++k] = Operators.castToByte(hashHelper.getNearestColorIndex(color), 9);
        }

        for (int i = 0; i < imageColors.length; i++) {
            // The same index picks the corrected color from the new palette, so each pixel keeps
            // its palette slot while its color changes.
            newColors[i] = newPalette.getArgb32Entries()[Operators.castToInt32(colorIndexed[i], 6)];
        }

        return newColors;
    }

    /// <summary>
    /// Gets the GIF header.
    /// </summary>
    public com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.GifHeader getHeader() {
        return header;
    }

    /**
     * Pixel loader installed by both constructors; it reads image.activeFrame on every call, so
     * selecting another frame changes what later loads return without replacing the loader.
     */
    private static class GifImageActiveFrameLoader implements IRasterImageArgb32PixelLoader {
        private final GifImage image;

        public GifImageActiveFrameLoader(GifImage image) {
            this.image = image;
        }

        @Override
        public boolean isRawDataAvailable() {
            // Raw-data queries go to whichever frame is active at the time of the call.
            return this.image.activeFrame.isRawDataAvailable();
        }

        @Override
        public RawDataSettings getRawDataSettings() {
            return this.image.activeFrame.getRawDataSettings();
        }

        @Override
        public void loadPartialArgb32Pixels(Rectangle area, IPartialArgb32PixelLoader partialLoader) {
            // Loading pixels fails with a message when no frame is selected.
            if (this.image.activeFrame == null) {
                throw new com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.imageformats.GifImageException("Cannot load pixels as no active GIF frame exists. Select an active frame first.");
            }

            // The area is cloned before it is handed to the frame.
            this.image.activeFrame.loadPartialArgb32Pixels(area.Clone(), partialLoader);
        }

        @Override
        public void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader partialRawDataLoader) {
            this.image.activeFrame.loadRawData(rectangle.Clone(), rawDataSettings, partialRawDataLoader);
        }
    }

    public GifImage(com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock firstFrame, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IColorPalette palette) {
        // Defaults: no sorting, color resolution, background index and aspect ratio 0, and a
        // trailer written on save.
        this(firstFrame, palette, false, (byte) 0, (byte) 0, (byte) 0, true);
    }

    public GifImage(com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock firstFrame) {
        // With no palette given, the frame's own palette is used if it has one; otherwise a
        // default 8-bit palette becomes the global palette.
        this(firstFrame, null);
    }

    public GifImage(com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock firstFrame, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IColorPalette palette, boolean sort, byte colorResolution, byte bgColorIndex, byte pixelAspectRatio, boolean hasTrailer) {
        super();
        blocks = new com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.IGifBlock>();
        if (firstFrame == null) {
            throw new com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException("firstFrame");
        }

        // A frame already owned by any image is rejected, since this constructor claims it.
        if (firstFrame.getContainer() != null) {
            throw new com.belvovio.merger.internal.c.a.ms.System.ArgumentException("The first frame already belongs to some other image. Check the Container property.", "firstFrame");
        }

        int paletteSize = 0;
        IColorPalette framePalette = firstFrame.getPalette();
        byte colorInfo;
        // Three cases: an explicit palette sets the global flags with the given sort and
        // resolution; no palette anywhere creates a default global one; a frame with its own
        // palette and no global one leaves the global flag off with size 0.
        if (palette != null) {
            paletteSize = palette.getEntriesCount();
            colorInfo = com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.GifHeader.generateFlags(paletteSize, true, sort, colorResolution);
        } else if (framePalette == null) {
            palette = com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.ColorPaletteHelper.create8Bit();
            paletteSize = palette.getEntriesCount();
            colorInfo = com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.GifHeader.generateFlags(paletteSize, true, false, (byte) (0));
        } else {
            colorInfo = com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.GifHeader.generateFlags(0, false, false, (byte) 0);
        }

        // The logical screen size starts out as the first frame's size.
        GifHeader header = new GifHeader(Operators.castToUInt16(firstFrame.getWidth(), 9), Operators.castToUInt16(firstFrame.getHeight(), 9), colorInfo, bgColorIndex, pixelAspectRatio);
        // The header derives its palette size from the flags, and a mismatch with the real entry
        // count is rejected; a size of 0, the frame-palette case, skips the check.
        if (header.getPaletteSize() != paletteSize && paletteSize > 0) {
            throw new com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.imageformats.GifImageException("The palette specified should contain entries count equal to power of 2. Minimal palette size is 2, maximal is 256.");
        }

        // The header is assigned before setPalette because onPaletteChanged writes the palette
        // flag and size into it.
        this.header = header;
        blocks.addItem(firstFrame);
        firstFrame.setContainer(this);
        // The first frame becomes active, so pixel access works right after construction.
        activeFrame = firstFrame;
        this.hasTrailer = hasTrailer;
        // In the frame-palette case the palette is still null here, so the header's global palette
        // flag stays off.
        setPalette(palette);
        this.setDataLoader(new GifImageActiveFrameLoader(this));
    }

    public GifImage(com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.GifHeader header, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.IGifBlock[] blocks, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IColorPalette palette, boolean hasTrailer, com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks.GifFrameBlock activeFrame) {
        // The palette goes to the base class, and the header is kept as supplied rather than
        // rebuilt.
        super(palette);
        this.blocks = new com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.IGifBlock>();
        this.header = header;
        // Every image block is claimed by this instance before the list is filled; blocks that are
        // not images have no container to set.
        for (int i = 0; i < blocks.length; i++) {
            com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.Image image = Operators.as(blocks[i], com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.Image.class);
            if (image != null) {
                image.setContainer(this);
            }

        }

        // The blocks keep the order of the array, which becomes the order saveData writes.
        this.blocks.addRange(com.belvovio.merger.internal.c.a.ms.System.Array.toGenericList(blocks));
        this.hasTrailer = hasTrailer;
        // activeFrame is stored as given and may be null; with null, pixel loads and saves fail
        // until a frame is selected.
        this.activeFrame = activeFrame;
        // Pixel loading is routed through the same active-frame loader as in the other
        // constructor.
        this.setDataLoader(new GifImageActiveFrameLoader(this));
    }
}
