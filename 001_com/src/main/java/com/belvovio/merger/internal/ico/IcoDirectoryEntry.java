/*
 * Holds one 16-byte ICO directory record in a byte array and reads and writes its fields in place.
 * The record holds width, height, palette count and a reserved byte, then planes and bit count as
 * 16-bit values, then the frame's size and offset as 32-bit values. IcoConverter builds entries
 * with the four-argument constructor, then sets the size itself and the offset through
 * assignOffsets.
 */
package com.belvovio.merger.internal.ico;

import com.belvovio.merger.internal.core.api.imaging.StreamContainer;
import com.belvovio.merger.internal.core.api.imaging.internal.runtime.ByteEncoder;
import com.belvovio.merger.internal.core.api.imaging.internal.conversion.EndianConverter;
import com.belvovio.merger.internal.core.api.imaging.internal.lists.ByteList;

public class IcoDirectoryEntry
{
    public static final int SIZE = 16;
    /**
     * The backing array is the only state; getData hands out this same array, so changes made
     * through it and through the setters are seen by both.
     */
    private final byte[] data;

    /**
     * Initializes a new instance of the {@link IcoDirectoryEntry} class.
     *
     * @param width
     *            The width.
     * @param height
     *            The height.
     * @param paletteSize
     *            The palette size
     * @param bitsPerPixel
     *            The bits per pixel.
     * @param imageDataSize
     *            The image data size.
     * @param imageDataOffset
     *            The image data offset.
     */
    public IcoDirectoryEntry(final int width, final int height, final int paletteSize, final int bitsPerPixel, final int imageDataSize, final int imageDataOffset)
    {
        // Width and height keep only their low byte, so 256 is stored as 0, which getWidth and
        // getHeight read back as 256.
        final ByteList stream = new ByteList();
        stream.add((byte) width);
        stream.add((byte) height);
        // Above 8 bits per pixel the palette count is stored as 0; a 256-entry palette also
        // truncates to 0.
        stream.add(bitsPerPixel <= 8 ? (byte) paletteSize : 0);
        stream.add((byte) 0);
        // Planes is always written as 0 here.
        stream.addRange(ByteEncoder.fromInt16((short) 0));
        stream.addRange(ByteEncoder.fromInt16((short) bitsPerPixel));
        stream.addRange(ByteEncoder.fromInt32(imageDataSize));
        stream.addRange(ByteEncoder.fromInt32(imageDataOffset));
        data = stream.toArray();
    }

    public IcoDirectoryEntry(final int width, final int height, final int paletteSize, final int bitsPerPixel)
    {
        this(width, height, paletteSize, bitsPerPixel, 0, 0);
    }

    /**
     * Wraps the given array without copying it; the array must hold at least SIZE bytes for the
     * getters.
     */
    public IcoDirectoryEntry(final byte[] data)
    {
        this.data = data;
    }

    public final byte[] getData()
    {
        return data;
    }

    /**
     * Gets the width.
     *
     * @return The width.
     */
    public final int getWidth()
    {
        // 0 stands for 256, so the width read back ranges from 1 to 256.
        return (getData()[0] & 0xFF) == 0 ? 256 : (getData()[0] & 0xFF);
    }

    /**
     * Sets the width.
     *
     * @param value
     *            The width.
     */
    public final void setWidth(final int value)
    {
        getData()[0] = (byte) value;
    }

    /**
     * Gets the height.
     *
     * @return The height.
     */
    public final int getHeight()
    {
        return (getData()[1] & 0xFF) == 0 ? 256 : (getData()[1] & 0xFF);
    }

    /**
     * Sets the height.
     *
     * @param value
     *            The height.
     */
    public final void setHeight(final int value)
    {
        getData()[1] = (byte) value;
    }

    /**
     * Gets the color count; the number of entries in the palette.
     *
     * @return The color count.
     */
    public final byte getColorCount()
    {
        // The count comes back as a signed byte, so counts above 127 read as negative.
        return getData()[2];
    }

    /**
     * Sets the color count; the number of entries in the palette.
     *
     * @param value
     *            The color count.
     */
    public final void setColorCount(final byte value)
    {
        getData()[2] = value;
    }

    /**
     * Gets value, reserved field
     *
     * @return The reserved field value.
     */
    public final byte getReserved()
    {
        return getData()[3];
    }

    /**
     * Gets the planes count.
     *
     * @return The planes.
     */
    public final short getPlanes()
    {
        return (short) ByteEncoder.toUInt16(data, 4);
    }

    public final void setPlanes(final short value)
    {
        EndianConverter.littleEndian.writeInt16(value, data, 4);
    }

    /**
     * Gets the bit depth.
     *
     * @return The bit count.
     */
    public final short getBitCount()
    {
        return (short) ByteEncoder.toUInt16(data, 6);
    }

    /**
     * Sets the bit depth.
     *
     * @param value
     *            The bit count.
     */
    public final void setBitCount(final short value)
    {
        EndianConverter.littleEndian.writeInt16(value, data, 6);
    }

    public final int getSizeInBytes()
    {
        return ByteEncoder.toInt32(data, 8);
    }

    /**
     * The size and offset setters write little-endian through EndianConverter.
     */
    public final void setSizeInBytes(final int value)
    {
        EndianConverter.littleEndian.writeInt32(value, data, 8);
    }

    public final int getOffset()
    {
        return ByteEncoder.toInt32(data, 12);
    }

    public final void setOffset(final int value)
    {
        EndianConverter.littleEndian.writeInt32(value, data, 12);
    }

    /**
     * Reads SIZE bytes from the container's current position, so callers must seek past the header
     * and any earlier entries first.
     */
    public static IcoDirectoryEntry read(final StreamContainer streamContainer)
    {
        final byte[] data = new byte[SIZE];
        streamContainer.read(data);
        return new IcoDirectoryEntry(data);
    }
}
