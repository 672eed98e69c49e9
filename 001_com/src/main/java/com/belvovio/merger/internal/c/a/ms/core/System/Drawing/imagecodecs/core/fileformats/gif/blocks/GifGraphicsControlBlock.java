/*
 * Holds the fields of a GIF graphic control extension (a packed flags byte, a delay and a
 * transparent colour index) and writes them out in that extension's byte layout. The flags byte
 * carries three subfields, which createFlags and the bit getters and setters edit through masks.
 * Every setter compares the old and new value first and calls GifBlock's setChanged only when they
 * differ. save writes the fixed extension bytes in order, ending with a zero terminator.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.BitConverter;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.GifBlock;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

public class GifGraphicsControlBlock extends GifBlock {

    /**
     * 0xF9 is the GIF label that marks a graphic control extension; save writes it right after the
     * 0x21 introducer.
     */
    public static final byte EXTENSION_LABEL = (byte) 0xF9;
    /**
     * Total bytes save emits are the introducer, label, size byte, flags, two delay bytes, index
     * and terminator, so 1+1+1+1+2+1+1 = 8 when getBytesUInt16 returns two bytes.
     */
    public static final int BLOCK_HEADER_SIZE = 8;
    public static final byte SUB_BLOCK_SIZE = 4; // 1 for PF and 2 for Delay time and 1 for Transparency index

    private int delay;
    /**
     * Packed byte: bit 0 (0x01) is the transparent-colour flag, bit 1 (0x02) the user-input flag
     * and bits 2-4 (0x1C) the disposal method; the bit setters leave every other bit as it was.
     */
    private byte flags;
    private byte transparentColorIndex;

    public GifGraphicsControlBlock() {
    }

    /**
     * Takes the raw flags byte as given, with no range check and without calling setChanged.
     */
    public GifGraphicsControlBlock(byte flags, int delay, byte transparentColorIndex) {
        this.flags = flags;
        this.delay = delay;
        this.transparentColorIndex = transparentColorIndex;
    }

    /**
     * Flags come from createFlags, so a disposal method whose byte value exceeds 7 throws
     * ArgumentOutOfRangeException before any field is assigned.
     */
    public GifGraphicsControlBlock(int delay, boolean hasTransparentColor, byte transparentColorIndex, boolean userInputExpected, int disposalMethod) {
        flags = createFlags(hasTransparentColor, userInputExpected, disposalMethod);
        this.delay = delay;
        this.transparentColorIndex = transparentColorIndex;
    }

    public int getDelayTime() {
        return delay;
    }

    public void setDelayTime(int value) {
        // Old and new delays are compared after the same UInt16 conversion, so the block is marked
        // changed only when the converted values differ.
        if (Operators.castToUInt16(Integer.valueOf(delay), 8) != Operators.castToUInt16(Integer.valueOf(value), 8)) {
            delay = value;
            setChanged(true);
        }
    }

    public byte getFlags() {
        return flags;
    }

    public void setFlags(byte value) {
        if (Operators.castToInt32(Byte.valueOf(flags), 6) != Operators.castToInt32(Byte.valueOf(value), 6)) {
            flags = value;
            setChanged(true);
        }
    }

    public byte getTransparentColorIndex() {
        return transparentColorIndex;
    }

    public void setTransparentColorIndex(byte value) {
        if (Operators.castToInt32(Byte.valueOf(value), 6) != Operators.castToInt32(Byte.valueOf(transparentColorIndex), 6)) {
            transparentColorIndex = value;
            setChanged(true);
        }
    }

    public int getDisposalMethod() {
        // Masks bits 2-4 and shifts them down: for flags 0x09, (0x09 & 0x1C) >> 2 = 0x08 >> 2 = 2.
        return (Operators.castToInt32(flags, 6) & 0x1C) >> 2;
    }

    public void setDisposalMethod(int value) {
        byte newFlags;
        byte disposalValue = (byte) value;
        // The argument is narrowed to a byte first, so the range check applies to that byte value.
        if (Operators.castToInt32(disposalValue, 6) > 0x07) {
            throw new ArgumentOutOfRangeException("value", "The value must be between 0 and 7");
        }

        // clear the disposal method bits before setting the new ones
        byte clearedFlags = (byte) (Operators.castToInt32(flags, 6) & 0xE3);
        // For example, flags 0x0F with value 1 clears to 0x0F & 0xE3 = 0x03, then ORs 1 << 2 =
        // 0x04, giving 0x07; bits 0-1 and 5-7 survive.
        newFlags = (byte) (Operators.castToInt32(clearedFlags, 6) | Operators.castToInt32(Operators.castToByte(Operators.castToInt32(disposalValue, 6) << 2, 9), 6));

        // Setting the disposal method it already has leaves flags and the change state untouched.
        if (Operators.castToInt32(Byte.valueOf(flags), 6) != Operators.castToInt32(Byte.valueOf(newFlags), 6)) {
            flags = newFlags;
            setChanged(true);
        }
    }

    public boolean getUserInputExpected() {
        return (Operators.castToInt32(flags, 6) & 0x02) > 0;
    }

    public void setUserInputExpected(boolean value) {
        byte newFlags = flags;
        // Only bit 1 is set (OR 0x02) or cleared (AND 0xFD), so the disposal and transparency bits
        // keep their values.
        if (value) {
            newFlags = (byte) (Operators.castToInt32(flags, 6) | 0x02);
        } else {
            newFlags = (byte) (Operators.castToInt32(flags, 6) & 0xFD);
        }

        if (Operators.castToInt32(Byte.valueOf(flags), 6) != Operators.castToInt32(Byte.valueOf(newFlags), 6)) {
            flags = newFlags;
            setChanged(true);
        }
    }

    public boolean hasTransparentColor() {
        return (Operators.castToInt32(flags, 6) & 0x01) > 0;
    }

    public void setTransparentColor(boolean value) {
        byte newFlags = flags;
        // Only bit 0 is set (OR 0x01) or cleared (AND 0xFE), leaving the other subfields intact.
        if (value) {
            newFlags = (byte) (Operators.castToInt32(flags, 6) | 0x01);
        } else {
            newFlags = (byte) (Operators.castToInt32(flags, 6) & 0xFE);
        }

        if (Operators.castToInt32(Byte.valueOf(flags), 6) != Operators.castToInt32(Byte.valueOf(newFlags), 6)) {
            flags = newFlags;
            setChanged(true);
        }
    }

    /**
     * Combines the three subfields into one byte: true, false, 3 gives 0x01 | (3 << 2) = 0x01 |
     * 0x0C = 0x0D. The range check comes before the disposal bits are merged, so an out-of-range
     * value throws instead of returning a partial byte.
     */
    public static byte createFlags(boolean transparentColorFlag, boolean userInputFlag, int disposalMethod) {
        byte flags = 0;
        if (transparentColorFlag) {
            flags = (byte) 0x01;
        }
        if (userInputFlag) {
            flags = (byte) (Operators.castToInt32(flags, 6) | 0x02);
        }
        byte disposalByte = (byte) disposalMethod;
        if (Operators.castToInt32(disposalByte, 6) > 0x07) {
            throw new ArgumentOutOfRangeException("disposalMethod",
                    "The disposal method value is not supported.");
        }
        flags = (byte) (Operators.castToInt32(flags, 6) | Operators.castToInt32(Operators.castToByte(Operators.castToInt32(disposalByte, 6) << 2, 9), 6));

        return flags;
    }

    @Override
    public void save(Stream stream) {
        // A null stream is rejected before any byte is written.
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        // write extension introducer
        stream.writeByte((byte) 33);

        // write the extension label
        stream.writeByte(EXTENSION_LABEL);

        // write Block size
        stream.writeByte(SUB_BLOCK_SIZE);

        // write PF
        stream.writeByte(flags);

        // write Delay time
        byte[] delayData = BitConverter.getBytesUInt16(delay);
        // The delay goes out as the bytes BitConverter.getBytesUInt16 returns, the 16-bit field
        // that SUB_BLOCK_SIZE counts as two of its four bytes.
        stream.write(delayData, 0, delayData.length);

        // write transparent index
        stream.writeByte(transparentColorIndex);

        // write Block Terminator
        byte blockTerminator = 0;
        // A zero-length sub-block closes the extension after its single 4-byte data sub-block.
        stream.writeByte(blockTerminator);
    }
}
