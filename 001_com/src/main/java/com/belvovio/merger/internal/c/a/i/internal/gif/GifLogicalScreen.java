package com.belvovio.merger.internal.c.a.i.internal.gif;

import com.belvovio.merger.internal.c.a.i.IColorPalette;
import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.ImageException;
import com.belvovio.merger.internal.c.a.i.fileformats.gif.blocks.GifFrameBlock;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.i.internal.lang.StringExtensions;
import com.belvovio.merger.internal.c.a.i.internal.lang.ByteEncoder;
import com.belvovio.merger.internal.c.a.i.internal.text.TextEncoder;

/**
 * Holds the 6-byte GIF header (signature and version) and the 7-byte logical screen descriptor.
 * Every setter sets the modified flag only when the value actually changes, and writeTo clears it.
 */
public class GifLogicalScreen {
    // The header has a constant size. It contains the GIF signature and version.
    private static final int HEADER_LENGTH = 6;

    private static final int DESCRIPTOR_LENGTH = 7;

    private final byte[] signature;
    private final byte[] version;
    private int width;
    private int height;

    private byte packedFlags;

    // Background color
    private byte backgroundIndex;

    // Pixel aspect ratio
    private byte aspectRatio;
    private boolean modified;

    public GifLogicalScreen(int width, int height, byte packedFlags, byte backgroundColorIndex, byte pixelAspectRatio) {
        // Defaults to the "GIF89a" header.
        this(new byte[]
                {
                        (byte) 'G',
                        (byte) 'I',
                        (byte) 'F',
                        (byte) '8',
                        (byte) '9',
                        (byte) 'a'
                },
                width, height, packedFlags, backgroundColorIndex, pixelAspectRatio);
    }

    public GifLogicalScreen(byte[] formatVersion, int width, int height, byte packedFlags, byte backgroundColor, byte aspectRatio) {
        super();
        if (formatVersion == null) {
            throw new ArgumentNullException("formatVersion");
        }

        // The 6 bytes split into a 3-byte signature and a 3-byte version. Both are copied, so
        // later changes to the caller's array have no effect here.
        if (formatVersion.length != 6) {
            throw new ArgumentOutOfRangeException("formatVersion", "Expected exactly 6 bytes.");
        }

        this.signature = new byte[3];
        this.version = new byte[3];

        System.arraycopy(formatVersion, 0, this.signature, 0, 3);
        System.arraycopy(formatVersion, 3, this.version, 0, 3);

        this.width = width;
        this.height = height;

        this.packedFlags = packedFlags;

        this.backgroundIndex = backgroundColor;
        this.aspectRatio = aspectRatio;
    }

    /**
     * Indicates whether this instance has been modified or not.
     */
    public boolean isModified() {
        return modified;
    }

    /**
     * Gets the background color index from the gif logical screen definition
     * part of the header.
     */
    public byte getBackgroundIndex() {
        return backgroundIndex;
    }
    
    /**
     * Sets the background color index for the gif logical screen definition
     * part of the header.
     * 
     * @param value
     *            The value to write into the stream.
     */
    public void setBackgroundIndex(byte value) {
        // The values are compared as unsigned bytes, so setting an equal value never marks the
        // screen modified.
        if ((value & 0xff) != (backgroundIndex & 0xff)) {
            backgroundIndex = value;
            modified = true;
        }
    }

    // Returns the 3 signature characters.
    public String getSignature() {
        return TextEncoder.getInstance().getString(this.signature, 0, this.signature.length);
    }

    // Returns the 3 version characters.
    public String getVersion() {
        return TextEncoder.getInstance().getString(this.version, 0, this.version.length);
    }

    public int getWidth() {
        return width;
    }
    
    public void setWidth(int value) {
    	if (value != width) {
    		width = value;
    		modified = true;
    	}
	}

    public int getHeight() {
        return height;
    }
    
    public void setHeight(int value) {
    	if (value != height) {
    		height = value;
    		modified = true;
    	}
	}

    /**
     * Gets the pixel aspect ratio from the gif logical screen definition.
     * <p>
     * <b>Remarks:</b> The field can be used to determine the pixel aspect in
     * the original image. If the value of the field is not 0, this means that
     * the pixel in the image are not square.The pixel aspect ratio is defined
     * by the following equation:
     * <p>
     * pixelAspectRatio = (pixelWidth / pixelHeight) * 64 - 15.
     */
    public byte getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Sets the aspect ratio for the gif logical screen definition part of the
     * header.
     * <p>
     * <b>Remarks:</b> The field can be used to determine the pixel aspect in
     * the original image. If the value of the field is not 0, this means that
     * the pixel in the image are not square.The pixel aspect ratio is defined
     * by the following equation:
     * <p>
     * pixelAspectRatio = (pixelWidth / pixelHeight) * 64 - 15.
     * 
     * @param value
     *            The value to write into the stream.
     */
    public void setAspectRatio(byte value) {
        if ((aspectRatio & 0xff) != (value & 0xff)) {
            aspectRatio = value;
            modified = true;
        }
    }

    /**
     * Gets a value indicating whether this logical screen definition contains a
     * global color table. When a Global Color Table is specified, its size is
     * held in the Global Color Table Size field. Flag indicating the presence
     * of a Global Color Table; if set, the Global Color Table immediately
     * follows the Logical Screen Descriptor. This flag is normally set.
     */
    public boolean hasGlobalColorTable() {
		// Bit 7 (0x80) of the packed byte is the global color table flag.
		return ((packedFlags & 0xff & 0x80) != 0);
    }

	 // Value indicates whether to create (when 'true') or clear the global color table (when 'false').
    public void setGlobalColorTable(boolean value) {
		if (value != hasGlobalColorTable()) {
			if (value) {
				// Only bit 7 changes; the other packed fields keep their values.
				packedFlags = (byte) (packedFlags & 0xff | 0x80);
			} else {
				packedFlags = (byte) (packedFlags & 0xff & 0x7f);
			}

			modified = true;
		}
	}

    /**
     * Gets a value indicating whether all the colors referenced in the global
     * color table were sorted according to their decreasing importance.
     */
    public boolean isSorted() {
        // Bit 3 (0x08) is the sort flag.
        return ((packedFlags & 0xff & 8) != 0);
    }

    // Value indicates whether all the colors referenced in the global color table were sorted according to their decreasing importance.
    public void setSorted(boolean value) {
        if (value != isSorted()) {
            if (value) {
                packedFlags = (byte) (packedFlags & 0xff | 8);
            } else {
                packedFlags = (byte) (packedFlags & 0xff & 0xf7);
            }

            modified = true;
        }
    }

    /**
     * Gets a value indicating the amount of bits per color, minus 1.
     */
    public byte getColorResolution() {
        // The resolution lives in bits 4 to 6 (mask 0x70), so a packed value of 0xF7 gives 7.
        return (byte) ((packedFlags & 0xff & 0x70) >> 4);
    }

    // Sets the value indicating the amount of bits per color, minus 1.
    public void setColorResolution(byte value) {
        if ((value & 0xff) != (getColorResolution() & 0xff)) {
            // reset value
            packedFlags = (byte) (packedFlags & 0xff & 0x8f);
            // set value
            packedFlags = (byte) (packedFlags & 0xff | (((value & 0xff) & 7) << 4) & 0xff);

            modified = true;
        }
    }

    /**
     * Gets global color table size. The actual size of the global color table
     * is 2 to the power of greater than this field by 1, if the global color
     * table is present.
     * <p>
     * <b>Remarks:</b> The actual size of the global color table is 2 to the
     * power of greater than this field by 1, if the global color table is
     * present.
     */
    public int getColorTableSize() {
        // The low 3 bits n give 2 << n entries: 0 gives 2 and 7 gives 256.
        return (2 << (packedFlags & 7));
    }

    // Set the Global color table size. The actual size of the global color table is 2 to the power of greater than this field by 1, if the global color table is present.
    public void setColorTableSize(int value) {
        if (value != this.getColorTableSize()) {
            byte tableSize = 0;
            int tmp = value;
            // Finds n, with 2 << n not above value, by halving until 3 or less. 256 gives 7, 4
            // gives 1, and 100 rounds down to 64 (n = 5). Values below 4 give 2 entries.
            while (tmp > 3) {
                tableSize += 1;
                tmp >>= 1;
            }

            // Only the low 3 bits are replaced; the other flags are kept.
            packedFlags = (byte) (packedFlags & 0xff & 0xf8);
            packedFlags = (byte) (packedFlags & 0xff | ((tableSize) & 0xff));

            modified = true;
        }
    }

    /**
     * Packs the indexed image flags into the appropriate format.
     * <p>
     * <b>Remarks:</b> The logical screen descriptor contains several fields.
     * Some of the fields are packed. That means that several values can be
     * stored in one byte.
     * 
     * @param globalColorTableSize
     *            The global color table size.
     * @param isGlobalColorTableEnabled
     *            Value indicating whether global color table is present.
     * @param isColorTableSorted
     *            Value indicating whether color are sorted by decreasing
     *            importance.
     * @param colorResolutionBitsPerPixel
     *            The color resolution bitsPerPixel, minus 1.
     * 
     * @return Packed value that includes all <paramref
     *         name="globalColorTableSize"/>, <paramref
     *         name="isGlobalColorTableEnabled"/>, <paramref
     *         name="isColorTableSorted"/> and <paramref
     *         name="colorResolutionBitsPerPixel"/> parameters.
     */
    public static byte packFlags(int globalColorTableSize, boolean isGlobalColorTableEnabled, boolean isColorTableSorted, byte colorResolutionBitsPerPixel) {
        // This uses the same size encoding as setColorTableSize. With 256 entries, the table
        // enabled, unsorted and resolution 7, the result is 0x07 | 0x70 | 0x80 = 0xF7.
        int tableSize = 0;
        int tmp = globalColorTableSize;
        while (tmp > 3) {
            ++tableSize;
            tmp >>= 1;
        }

        byte flags = (byte) tableSize;
        if (isColorTableSorted) {
            flags = (byte) (flags & 0xff | 8);
        }

        // A resolution over 7 would spill into the global table bit, so it is rejected.
        if ((colorResolutionBitsPerPixel & 0xff) > 7) {
            throw new ArgumentOutOfRangeException("colorResolution", "The color resolution must be in 0-7 range.");
        }

        flags = (byte) (flags & 0xff | (((colorResolutionBitsPerPixel & 0xff) << 4) & 0xff));
        if (isGlobalColorTableEnabled) {
            flags = (byte) (flags & 0xff | 0x80);
        }

        return flags;
    }

    /**
     * Applies the specified color palette for the indexed bitmap.
     * <p>
     * <b>Remarks:</b> This is a global color table for the whole image.
     * 
     * @param colorPalete
     *            Any <see cref="IColorPalette"/> implementation.
     */
    public void applyPalette(IColorPalette colorPalete) {
        // calculate new flags
        final boolean isSorted = (packedFlags & 0xff & 32) > 0;
        final boolean isInterlaced = (packedFlags & 0xff & 64) > 0;
        // All packed flags are rebuilt from the palette, replacing whatever was set before.
        packedFlags = GifFrameBlock.createFlags(colorPalete, isSorted, isInterlaced);

        modified = true;
    }

    public void writeTo(StreamContainer stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        // The header is always written at the start of the stream, whatever the current position.
        stream.setPosition(0L);

        // GIF Signature
        stream.write(this.signature);

        // Version
        stream.write(this.version);

        stream.write(ByteEncoder.getBytes(width));
        stream.write(ByteEncoder.getBytes(height));

        stream.writeByte(packedFlags);

        stream.writeByte(backgroundIndex);

        stream.writeByte(aspectRatio);

        this.modified = false;
    }

    public static GifLogicalScreen readFrom(StreamContainer stream, boolean isSilentRead) {
        // Reading always starts at the beginning of the stream.
        stream.seekBegin();

        GifLogicalScreen screen = null;

        byte[] buffer = new byte[HEADER_LENGTH];
        int bytesRead = stream.read(buffer);
        // Both "GIF87a" and "GIF89a" are accepted. With isSilentRead set, a short read or an
        // unknown header returns null instead of throwing.
        if (bytesRead == buffer.length) {
            // make sure GIF signature and version are properly set
            if (((buffer[0] & 0xff) == ((byte) 'G'))
                    && ((buffer[1] & 0xff) == ((byte) 'I'))
                    && ((buffer[2] & 0xff) == ((byte) 'F'))
                    && ((buffer[3] & 0xff) == ((byte) '8'))
                    && ((buffer[4] & 0xff) == ((byte) '9') || (buffer[4] & 0xff) == ((byte) '7'))
                    && ((buffer[5] & 0xff) == ((byte) 'a'))) {
                // Now we can create our descriptor object.
                byte[] descriptor = new byte[DESCRIPTOR_LENGTH];
                int descriptorRead = stream.read(descriptor);
                if (descriptorRead == descriptor.length) {
                    // Width and height are the 2-byte fields at offsets 0 and 2. Flags, background
                    // index and aspect ratio follow at offsets 4, 5 and 6.
                    final int sw = ByteEncoder.toInt(descriptor, 0);
                    final int sh = ByteEncoder.toInt(descriptor, 2);
                    final byte flags = descriptor[4];
                    final byte bg = descriptor[5];
                    final byte ar = descriptor[6];
                    // The header as read is passed on, so an "87a" version is written back
                    // unchanged by writeTo.
                    screen = new GifLogicalScreen(buffer, sw, sh, flags, bg, ar);
                } else if (!isSilentRead) {
                    throw new ImageException(StringExtensions.format("Cannot deserialize dat from stream. "
                            + "There is not enough bytes to read from. "
                            + "Expected: {0} bytes but loaded: {1} bytes",
                            new Object[]{Integer.valueOf(descriptor.length), Integer.valueOf(descriptorRead)}));
                }
            } else if (!isSilentRead) {
                throw new ImageException("The GIF version is not supported.");
            }
        } else if (!isSilentRead) {
            throw new ImageException(StringExtensions.format("Cannot deserialize data from stream. "
                    + "There is not enough bytes to read from. "
                    + "Expected: {0} bytes but loaded: {1} bytes",
                    new Object[]{Integer.valueOf(buffer.length), Integer.valueOf(bytesRead)}));
        }

        return screen;
    }
}
