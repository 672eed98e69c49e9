/*
 * Stores a thumbnail as ARGB pixels and writes it as a resource block, either as raw RGB planes or
 * as a JPEG encoded on demand. saveData writes a fixed header through saveCommonData and then the
 * pixel payload, while getDataSize predicts that payload's length for the enclosing block. The
 * format field picks the path: format 0 packs red, green and blue planes, and the other formats go
 * through getJpegBytes, which encodes the pixels with the current JpegOptions. cacheData and
 * stopDataCache bracket a save so getJpegBytes can return one stored encoding instead of encoding
 * again on each call.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageResourceException;
import com.belvovio.merger.internal.c.a.i.fileformats.jpeg.JpegImage;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.c.a.i.imageoptions.JpegOptions;
import com.belvovio.merger.internal.c.a.i.internal.binary.BufferPool;
import com.belvovio.merger.internal.c.a.i.internal.binary.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.memory.PooledBuffer;
import com.belvovio.merger.internal.c.a.i.internal.mathutil.MathHelper;
import com.belvovio.merger.internal.c.a.i.system.io.MemoryStream;

public class ThumbnailResource extends ResourceBlock {
    private int format;
    private int width;
    private int height;
    private short bitsPerPixel;
    private short planesCount;
    /**
     * One int per pixel in row order, alpha in the top byte; the raw path writes only the low
     * three bytes, so alpha is dropped there.
     */
    private int[] thumbnailArgb32Data;
    private JpegOptions jpegOptions;
    /**
     * Set only between cacheData and stopDataCache; while it is null, getJpegBytes encodes the
     * pixels again on every call.
     */
    private byte[] jpegCache;

    /**
     * Defaults are the only bits-per-pixel and plane values that validateValues accepts; width,
     * height and format start at 0.
     */
    public ThumbnailResource() {
        this.jpegOptions = new JpegOptions();
        this.bitsPerPixel = 24;
        this.planesCount = 1;
        this.setID((short) 1036);
    }

    public void setJpegOptions(JpegOptions value) {
        this.jpegOptions = value;
    }

    public int getFormat() {
        return this.format;
    }

    public void setFormat(int value) {
        this.format = value;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    /**
     * Row stride padded up to a 4-byte boundary, e.g. width 10 at 24 bits: 240 + 31 = 271, 271 /
     * 32 = 8, 8 * 4 = 32 bytes.
     */
    public int getWidthBytes() {
        return ((this.width * this.bitsPerPixel + 31) / 32) * 4;
    }

    public int getTotalSize() {
        return this.getWidthBytes() * this.height * this.planesCount;
    }

    /**
     * Format 0 reports the padded raw size; any other format reports the encoded JPEG length,
     * which runs an encode unless the cache is set.
     */
    public int getSizeAfterCompression() {
        return this.format == 0 ? this.getTotalSize() : this.getJpegBytes().length;
    }

    public void setBitsPixel(short value) {
        this.bitsPerPixel = value;
    }

    public void setPlanesCount(short value) {
        this.planesCount = value;
    }

    public int[] getThumbnailArgb32Data() {
        return this.thumbnailArgb32Data;
    }

    public void setThumbnailArgb32Data(int[] value) {
        this.thumbnailArgb32Data = value;
    }

    @Override
    public int getDataSize() {
        // 28 covers the header saveCommonData writes: six int values at 4 bytes and two short
        // values at 2 bytes.
        int passed = 28;
        if (this.format == 1) {
            passed += this.getJpegBytes().length;
        } else {
            // Three bytes per pixel with no row padding, e.g. width 10 and height 1 gives 30,
            // while getTotalSize gives 32 for the same size.
            passed += this.width * this.height * 3;
        }
        return passed;
    }

    @Override
    public void validateValues() {
        // A null pixel array counts as length 0, so a thumbnail with width or height 0 and no data
        // passes this check.
        int thumbSize = this.thumbnailArgb32Data == null ? 0 : this.thumbnailArgb32Data.length;
        if (this.width * this.height != thumbSize) {
            throw new PsdImageResourceException("The multiplication of width and height properties should correspond to the thumbnail data size.", this);
        }

        if (this.planesCount != 1) {
            throw new PsdImageResourceException("Only single plane is supported.", this);
        }

        if (this.bitsPerPixel != 24) {
            throw new PsdImageResourceException("Only 24 bits per pixel is supported.", this);
        }
    }

    @Override
    protected void saveData(StreamContainer streamContainer) {
        // Only format 0 takes the raw path; every other value is written as JPEG.
        if (this.format == 0) {
            this.saveCommonData(streamContainer);
            int planeLength = this.width * this.height * 3;
            // The pool can return a buffer whose length differs from the request, and that length
            // picks the branch below; the finally block returns it to the pool even when a write
            // throws.
            PooledBuffer buffer = BufferPool.rent(planeLength);
            PooledBuffer plainBuffer = buffer;

            try {
                // Pixels are written planar: all red bytes, then all green, then all blue.
                if (plainBuffer.getLength() == planeLength) {
                    // Plane offsets, e.g. 2 pixels: red at 0 and 1, green at 2 and 3, blue at 4
                    // and 5.
                    int plainLength = this.thumbnailArgb32Data.length;
                    int bloo = plainLength * 2;

                    for(int i = 0; i < this.thumbnailArgb32Data.length; ++i) {
                        int n = this.thumbnailArgb32Data[i];
                        // For 0xFF102030 this gives red 0x10, green 0x20 and blue 0x30.
                        byte red = (byte)(n >> 16 & 255);
                        byte green = (byte)(n >> 8 & 255);
                        byte blue = (byte)(n & 255);
                        plainBuffer.set(i, red);
                        plainBuffer.set(i + plainLength, green);
                        plainBuffer.set(i + bloo, blue);
                    }

                    plainBuffer.writeTo(streamContainer.getSystemStream());
                }
                else {
                    // The buffer size differs from the data size, so each plane is written in chunks.
                    int srcOffset = 0;
                    int dstOffset = 0;
                    int count = this.thumbnailArgb32Data.length;

                    while(count > 0) {
                        // Takes whatever fits in the rest of the buffer, so one plane can span
                        // several flushes.
                        int writeLen = MathHelper.min(count, plainBuffer.getLength() - dstOffset);
                        count -= writeLen;

                        while(writeLen > 0) {
                            byte value = (byte)(this.thumbnailArgb32Data[srcOffset++] >> 16 & 255);
                            plainBuffer.set(dstOffset++, value);
                            --writeLen;
                        }

                        // The buffer is written out only when it is full; a partly filled buffer
                        // waits for the next plane or the final write.
                        if (dstOffset == plainBuffer.getLength()) {
                            plainBuffer.writeTo(streamContainer.getSystemStream());
                            dstOffset = 0;
                        }
                    }

                    srcOffset = 0;
                    count = this.thumbnailArgb32Data.length;

                    while(count > 0) {
                        int writeLen = MathHelper.min(count, plainBuffer.getLength() - dstOffset);
                        count -= writeLen;

                        while(writeLen > 0) {
                            byte value = (byte)(this.thumbnailArgb32Data[srcOffset++] >> 8 & 255);
                            plainBuffer.set(dstOffset++, value);
                            --writeLen;
                        }

                        if (dstOffset == plainBuffer.getLength()) {
                            plainBuffer.writeTo(streamContainer.getSystemStream());
                            dstOffset = 0;
                        }
                    }

                    srcOffset = 0;
                    count = this.thumbnailArgb32Data.length;

                    while(count > 0) {
                        int writeLen = MathHelper.min(count, plainBuffer.getLength() - dstOffset);
                        count -= writeLen;

                        while(writeLen > 0) {
                            byte value = (byte)(this.thumbnailArgb32Data[srcOffset++] & 255);
                            plainBuffer.set(dstOffset++, value);
                            --writeLen;
                        }

                        if (dstOffset == plainBuffer.getLength()) {
                            plainBuffer.writeTo(streamContainer.getSystemStream());
                            dstOffset = 0;
                        }
                    }

                    // Writes the leftover bytes; in the 3-pixel example above, blue ends with
                    // dstOffset 1, so this writes 1 byte, for 9 bytes in total.
                    plainBuffer.writeTo(streamContainer.getSystemStream(), 0, dstOffset);
                }
            } finally {
                BufferPool.release(buffer);
            }
        } else {
            // Encoded before the header is written, and the header's compressed-size field calls
            // getJpegBytes again, so only a cache set by cacheData keeps the two calls to one
            // encoding.
            byte[] data = this.getJpegBytes();
            this.saveCommonData(streamContainer);
            streamContainer.write(data);
        }

    }

    @Override
    protected void cacheData() {
        // Only format 1 is stored in the cache; with any other format the cache stays null.
        if (this.format == 1) {
            this.jpegCache = this.getJpegBytes();
        }

        super.cacheData();
    }

    @Override
    protected void stopDataCache() {
        // Clearing the cache makes later calls encode from the current pixels and options.
        this.jpegCache = null;
        super.stopDataCache();
    }

    /**
     * Field order: format, width, height, row stride, padded total, size after compression, bits
     * per pixel, planes; getDataSize's 28 must match whatever this writes.
     */
    protected void saveCommonData(StreamContainer streamContainer) {
        streamContainer.write(ByteConverter.toBytes(this.format));
        streamContainer.write(ByteConverter.toBytes(this.width));
        streamContainer.write(ByteConverter.toBytes(this.height));
        streamContainer.write(ByteConverter.toBytes(this.getWidthBytes()));
        streamContainer.write(ByteConverter.toBytes(this.getTotalSize()));
        streamContainer.write(ByteConverter.toBytes(this.getSizeAfterCompression()));
        streamContainer.write(ByteConverter.toBytes(this.bitsPerPixel));
        streamContainer.write(ByteConverter.toBytes(this.planesCount));
    }

    /**
     * Returns the cached array when present; otherwise it builds a width by height JpegImage,
     * writes the ARGB pixels over its full bounds and saves it to a memory stream, relying on the
     * pixel count that validateValues checks.
     */
    private byte[] getJpegBytes() {
        byte[] data = this.jpegCache;
        if (data == null) {
            MemoryStream memoryStream = new MemoryStream();

            try {
                JpegImage jpegImage = new JpegImage(this.jpegOptions, this.width, this.height);
                JpegImage j = jpegImage;

                try {
                    j.setPixelWriteEnabled(true);
                    j.saveArgb32Pixels(j.getBounds(), this.thumbnailArgb32Data);
                    j.saveToStream(memoryStream);
                } finally {
                    // Closing the image in finally releases it even if the encode throws.
                    j.close();
                }

                // Read before the outer finally disposes the stream, which must still be open
                // here.
                data = memoryStream.toArray();
            } finally {
                memoryStream.dispose();
            }
        }

        return data;
    }
}
