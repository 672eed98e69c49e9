/*
 * Caches an image's ARGB pixels inside a clip rectangle, split into a grid of equal-size tiles
 * stored column by column in one int buffer. The constructor clamps the clip to the image, gets a
 * tile size, and lays out every tile with its own offset and bounds. It then allocates a buffer
 * sized for whole tiles. loadAllTiles fills the buffer from the image through loadTile, copying
 * each tile at most once. Subclasses read pixels with coordinates relative to the bounds through
 * getPixelOffset and getPixelValue. They use the allocation helpers for further buffers, which
 * switch to disk-backed storage on OutOfMemoryError.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tiling;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.diskbuffers.DiskBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.diskbuffers.DiskBufferFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.diskbuffers.DiskDoubleBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.diskbuffers.DiskIntBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.memory.DefaultValues;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.memory.MemoryGuard;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.intarrays.IntArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.ImageHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.TileCounter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.pixelbuffers.DoubleBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.pixelbuffers.IntBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.pixelbuffers.PixelCopier;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.ObjectHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.ReferenceType;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.TypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.buffers.BufferFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.buffers.DoubleArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.buffers.TypedBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.marshaling.MemoryCopy;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.disposal.Disposer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.reflection.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.types.TypeUtil;
import com.belvovio.merger.internal.c.a.pd.internal.raster.DisposableObject2;
import com.belvovio.merger.internal.c.a.pd.internal.raster.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.raster.RasterImage3;
import com.belvovio.merger.internal.c.a.pd.internal.raster.Size2;

public abstract class TiledImageCache extends DisposableObject2 {
    public final RasterImage3 image;
    protected final Rectangle2 bounds = new Rectangle2();
    private final Size2 tileSize = new Size2();
    private final int tilePixelCount;
    private final int tileRows;
    private final int tileColumns;
    private final Tile[][] tiles;
    private final IntBuffer pixelBuffer;

    protected TiledImageCache(RasterImage3 image, Rectangle2 clip) {
        this.image = image;
        (clip.isEmpty() ? new Rectangle2(0, 0, image.getWidth(), image.getHeight()) : Rectangle2.intersect(new Rectangle2(0, 0, image.getWidth(), image.getHeight()), clip)).CloneTo(this.bounds);
        ImageHelper.getTileSize(bounds.getSize(), 16).CloneTo(this.tileSize);
        this.tilePixelCount = this.tileSize.getWidth() * this.tileSize.getHeight();
        this.tileColumns = TileCounter.count(bounds.getWidth(), this.tileSize.getWidth());
        this.tileRows = TileCounter.count(bounds.getHeight(), this.tileSize.getHeight());
        this.tiles = new Tile[this.tileColumns][];
        int offset = 0;
        // Tiles are laid out column-major: offsets grow down each column first, so with 3 rows
        // tile [1][0] starts at 3 * tilePixelCount. Every tile, even a clipped edge tile, reserves
        // a full tilePixelCount slot.
        for (int x = 0; x < this.tileColumns; x++) {
            this.tiles[x] = new Tile[this.tileRows];
            for (int y = 0; y < this.tileRows; y++) {
                Tile tile = new Tile();
                tile.loaded = false;
                tile.offset = offset;
                tile.setBounds(new Rectangle2(x * this.tileSize.getWidth() + bounds.getX(), y * this.tileSize.getHeight() + bounds.getY(), this.tileSize.getWidth(), this.tileSize.getHeight()));
                // Only tiles in the last column or last row can extend past the bounds, so only
                // those are clipped. Interior tiles keep the full tile size.
                if (x == this.tileColumns - 1 || y == this.tileRows - 1) {
                    tile.setBounds(Rectangle2.intersect(tile.bounds, bounds));
                }

                this.tiles[x][y] = tile;
                offset += this.tilePixelCount;
            }
        }
        this.pixelBuffer = newIntBuffer(this.getPixelCount());
    }

    final protected Size2 getBoundsSize() {
        return bounds.getSize();
    }

    final protected int getPixelCount() {
        // Counts whole tiles, not bounds pixels: 2 columns and 2 rows of 32x32 tiles give 4096
        // slots even when the bounds are only 40x40.
        return tileColumns * tileSize.getWidth() * tileRows * tileSize.getHeight();
    }

    public void loadAllTiles() {
        for (int x = 0; x < this.tileColumns; x++) {
            for (int y = 0; y < this.tileRows; y++) {
                this.loadTile(x, y);
            }
        }
    }

    public void accept(BinaryWriter writer) {
        writer.write(ObjectHelper.wrap(this).getValue());
    }

    @Override
    protected void releaseManagedResources() {
        Disposer.release(this.pixelBuffer);
    }

    // Falls back to a disk-backed buffer when the memory cannot be reserved.
    final protected <T> TypedBuffer<T> allocateArray(Class<T> type, int size) {
        Class t = TypeUtil.unwrap(type);
        // The byte count to reserve is size times the element size for value types, or times the
        // reference size otherwise. If sizeOf gives 8, then 1000 elements reserve 8000.
        int mem = size * MemoryCopy.sizeOf(TypeHelper.getKey(t).isValueType() ? type : ReferenceType.class);
        try {
            // An OutOfMemoryError from the reservation or the allocation leads to a disk buffer of
            // the same size and default. This path returns that buffer without marking it
            // persistent.
            MemoryGuard.reserve(mem, 0);
            return BufferFactory.create(type, size);
        } catch (OutOfMemoryError ignore) {
            return DiskBufferFactory.create(t, size, DefaultValues.getDefault(type), getCacheInfo(t));
        }
    }

    final protected IntBuffer newIntBuffer(int size) {
        return newIntBuffer(size, ((Integer) TypeHelper.getDefault(int.class)).intValue());
    }

    final protected IntBuffer newIntBuffer(int size, int defaultValue) {
        try {
            // Java zero-fills new arrays, so the fill loop runs only for a non-zero default. An
            // OutOfMemoryError from the allocation switches to a persistent disk-backed int buffer
            // with the same size and default.
            int[] values = new int[size];
            if (!ObjectHelper.areEqual(defaultValue, 0))
                for (int i = 0; i < size; i++)
                    values[i] = defaultValue;

            return new IntArrayBuffer(values);
        } catch (OutOfMemoryError ignored) {
            DiskIntBuffer buffer = new DiskIntBuffer(size, defaultValue, getCacheInfo(4));
            buffer.setPersistent(true);
            return buffer;
        }
    }

    final protected DoubleBuffer newDoubleBuffer(int size) {
        return newDoubleBuffer(size, 0);
    }

    final protected DoubleBuffer newDoubleBuffer(int size, double defaultValue) {
        try {
            double[] values = new double[size];
            // Same scheme as the int version: fill only for a non-zero default, with a persistent
            // disk buffer when the array cannot be allocated.
            if (!ObjectHelper.areEqual(defaultValue, 0.0))
                for (int i = 0; i < size; i++)
                    values[i] = defaultValue;

            return new DoubleArrayBuffer(values);
        } catch (OutOfMemoryError ignored) {
            DiskDoubleBuffer buffer = new DiskDoubleBuffer(size, defaultValue, getCacheInfo(TypeHelper.getType(14)));
            buffer.setPersistent(true);
            return buffer;
        }
    }

    final protected <T> TypedBuffer<T> allocateArrayFilled(Class<T> type, int size, Object defaultValue) {
        Class t = TypeUtil.unwrap(type);
        int mem = size * MemoryCopy.sizeOf(TypeHelper.getKey(t).isValueType() ? type : ReferenceType.class);
        try {
            MemoryGuard.reserve(mem, 0);
            return BufferFactory.create(type, size, defaultValue);
        } catch (OutOfMemoryError ignore) {
            // The disk buffer is marked persistent only when the factory's result is a DiskBuffer.
            TypedBuffer buffer = DiskBufferFactory.create(type, size, defaultValue, getCacheInfo(t));
            if (buffer instanceof DiskBuffer)
                ((DiskBuffer) buffer).setPersistent(true);

            return buffer;
        }
    }

    // Pixels are stored tile by tile; each tile owns a contiguous block of the buffer.
    final protected int getPixelOffset(int x, int y) {
        // x and y are relative to the bounds origin. x / tileWidth picks the column and x %
        // tileWidth the column inside the tile, and the row stride passed to getOffset is the
        // tile's own clipped width. With 16x16 tiles, x=20 and y=5 select tile [1][0] at local
        // (4,5).
        int tileWidth = this.tileSize.getWidth();
        int tileHeight = this.tileSize.getHeight();
        Tile tile = this.tiles[x / tileWidth][y / tileHeight];
        return tile.offset + ImageHelper.getOffset(x % tileWidth, y % tileHeight, tile.bounds.getWidth());
    }

    final protected int getPixelValue(int x, int y) {
        return this.pixelBuffer.getValue(this.getPixelOffset(x, y));
    }

    final protected int getPixelValue(int offset) {
        return this.pixelBuffer.getValue(offset);
    }

    final protected boolean isValidIndex(int i) {
        // An index is valid only if it lies inside the buffer and in the used part of its tile
        // slot. With 3 rows and tilePixelCount 256, i=900 is slot 3, which is column 1, row 0, at
        // position 132. It is valid only if that tile's bounds area exceeds 132.
        if (i < 0 || i >= this.pixelBuffer.getLength())
            return false;

        int index = i / this.tilePixelCount;
        Tile tile = this.tiles[index / this.tileRows][index % this.tileRows];
        return i % this.tilePixelCount < tile.bounds.getWidth() * tile.bounds.getHeight();
    }

    final protected Rectangle2 toLocalRect(Rectangle2 rectangle) {
        // Shifts a rectangle from image coordinates to bounds-relative ones and clips it to the
        // bounds size. With bounds at (10,10) of size 50x50, (5,5,20,20) becomes (-5,-5,20,20) and
        // then (0,0,15,15).
        return Rectangle2.intersect(new Rectangle2(rectangle.getX() - this.bounds.getX(), rectangle.getY() - this.bounds.getY(), rectangle.getWidth(), rectangle.getHeight()), new Rectangle2(0, 0, this.bounds.getWidth(), this.bounds.getHeight()));
    }

    private <T> ResourceInfo getCacheInfo(Class<T> type) {
        ResourceInfo info = ResourceInfo.create();
        TypeKey typeKey = TypeHelper.getKey(type);
        // The disk cache unit is a tile size that ImageHelper derives from this cache's tile size
        // and the element size, stored as width times height.
        Size2 tSize = ImageHelper.getTileSize(this.tileSize, typeKey.isValueType() ? MemoryCopy.sizeOf(type) : MemoryCopy.sizeOf(ReferenceType.class));
        info.setSize(tSize.getWidth() * tSize.getHeight());
        return info;
    }

    private ResourceInfo getCacheInfo(int size) {
        ResourceInfo info = ResourceInfo.create();
        Size2 tSize = ImageHelper.getTileSize(this.tileSize, size);
        info.setSize(tSize.getWidth() * tSize.getHeight());
        return info;
    }

    private void loadTile(int x, int y) {
        Tile tile = this.tiles[x][y];
        // The loaded flag makes repeat calls return at once, so no tile is copied twice.
        if (tile.loaded)
            return;

        // The tile's clipped bounds are in image coordinates, and its pixels are copied to the
        // start of its slot in the buffer.
        int[] pixels = this.image.loadArgb32Pixels(tile.bounds);
        PixelCopier.copy(pixels, 0L, this.pixelBuffer, tile.offset, pixels.length);
        tile.loaded = true;
    }

    /**
     * offset is the start of the tile's slot in the pixel buffer. bounds are in image coordinates
     * and clipped for edge tiles. loaded records whether the tile's pixels have been copied in.
     */
    private final static class Tile {
        private int offset;
        private final Rectangle2 bounds = new Rectangle2();
        private boolean loaded;

        final void setBounds(Rectangle2 value) {
            value.CloneTo(this.bounds);
        }
    }
}
