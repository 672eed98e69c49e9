/*
 * Holds a GIF plain text extension (text grid position and size, character cell size, foreground
 * and background colour indices, and the text bytes) and writes it out. The grid values are ints
 * that save writes as 16-bit fields. Their setters compare UInt16-converted values, while the byte
 * setters compare their converted bytes, and each setter calls GifBlock's setChanged only on a
 * real difference. save writes the introducer, label and fixed 12-byte field group, then hands the
 * text to GifHelper.writePackagedData.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.BitConverter;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.GifBlock;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.GifHelper;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

public class GifPlainTextRenderingBlock extends GifBlock {

    public static final byte EXTENSION_LABEL = (byte) 0x01;
    /**
     * 12 counts the fixed fields written after the size byte: four 16-bit grid values (8 bytes)
     * plus four single-byte fields.
     */
    public static final byte SUB_BLOCK_SIZE = 12;
    /**
     * 12 + 3 = 15 adds the introducer, label and size byte to the fixed fields; the text data
     * written afterwards is not counted.
     */
    public static final byte BLOCK_SIZE = (byte) (Operators.castToInt32(SUB_BLOCK_SIZE, 6) + 3);

    /**
     * Grid position and size are held as ints, but save writes each one as a two-byte field.
     */
    private int textGridLeftPosition;
    private int textGridTopPosition;
    private int textGridWidth;
    private int textGridHeight;
    /**
     * Cell sizes and colour indices are written as one byte each, in this declaration order, after
     * the four grid values.
     */
    private byte characterCellWidth;
    private byte characterCellHeight;
    private byte textForegroundColorIndex;
    private byte textBackgroundColorIndex;
    /**
     * A single space is the default, so a new block already holds the one data byte that
     * setPlainTextData requires.
     */
    private byte[] plainTextData = new byte[]{' '};

    public GifPlainTextRenderingBlock() {
    }

    /**
     * Stores every argument as given, including the text array reference. It skips the null and
     * length checks of setPlainTextData and does not call setChanged.
     */
    public GifPlainTextRenderingBlock(int textGridLeftPosition, int textGridTopPosition, int textGridWidth, int textGridHeight, byte characterCellWidth, byte characterCellHeight, byte textForegroundColorIndex, byte textBackgroundColorIndex, byte[] plainTextData) {
        this.textGridLeftPosition = textGridLeftPosition;
        this.textGridTopPosition = textGridTopPosition;
        this.textGridWidth = textGridWidth;
        this.textGridHeight = textGridHeight;
        this.characterCellWidth = characterCellWidth;
        this.characterCellHeight = characterCellHeight;
        this.textForegroundColorIndex = textForegroundColorIndex;
        this.textBackgroundColorIndex = textBackgroundColorIndex;
        this.plainTextData = plainTextData;
    }

    public byte getTextForegroundColorIndex() {
        return textForegroundColorIndex;
    }

    public void setTextForegroundColorIndex(byte value) {
        // Each byte setter compares the old and new value after the same conversion and marks the
        // block changed only when they differ.
        if (Operators.castToInt32(Byte.valueOf(textForegroundColorIndex), 6) != Operators.castToInt32(Byte.valueOf(value), 6)) {
            textForegroundColorIndex = value;
            setChanged(true);
        }
    }

    public byte getTextBackgroundColorIndex() {
        return textBackgroundColorIndex;
    }

    public void setTextBackgroundColorIndex(byte value) {
        if (Operators.castToInt32(Byte.valueOf(textBackgroundColorIndex), 6) != Operators.castToInt32(Byte.valueOf(value), 6)) {
            textBackgroundColorIndex = value;
            setChanged(true);
        }
    }

    public byte getCharacterCellWidth() {
        return characterCellWidth;
    }

    public void setCharacterCellWidth(byte value) {
        if (Operators.castToInt32(Byte.valueOf(characterCellWidth), 6) != Operators.castToInt32(Byte.valueOf(value), 6)) {
            characterCellWidth = value;
            setChanged(true);
        }
    }

    public byte getCharacterCellHeight() {
        return characterCellHeight;
    }

    public void setCharacterCellHeight(byte value) {
        if (Operators.castToInt32(Byte.valueOf(characterCellHeight), 6) != Operators.castToInt32(Byte.valueOf(value), 6)) {
            characterCellHeight = value;
            setChanged(true);
        }
    }

    public int getTextGridLeftPosition() {
        return textGridLeftPosition;
    }

    public void setTextGridLeftPosition(int value) {
        // Grid values are compared after UInt16 conversion, so a new int that converts to the
        // current 16-bit value leaves both the field and the change state as they are.
        if (Operators.castToUInt16(Integer.valueOf(textGridLeftPosition), 8) != Operators.castToUInt16(Integer.valueOf(value), 8)) {
            textGridLeftPosition = value;
            setChanged(true);
        }
    }

    public int getTextGridTopPosition() {
        return textGridTopPosition;
    }

    public void setTextGridTopPosition(int value) {
        if (Operators.castToUInt16(Integer.valueOf(textGridTopPosition), 8) != Operators.castToUInt16(Integer.valueOf(value), 8)) {
            textGridTopPosition = value;
            setChanged(true);
        }
    }

    public int getTextGridWidth() {
        return textGridWidth;
    }

    public void setTextGridWidth(int value) {
        if (Operators.castToUInt16(Integer.valueOf(textGridWidth), 8) != Operators.castToUInt16(Integer.valueOf(value), 8)) {
            textGridWidth = value;
            setChanged(true);
        }
    }

    public int getTextGridHeight() {
        return textGridHeight;
    }

    public void setTextGridHeight(int value) {
        if (Operators.castToUInt16(Integer.valueOf(textGridHeight), 8) != Operators.castToUInt16(Integer.valueOf(value), 8)) {
            textGridHeight = value;
            setChanged(true);
        }
    }

    public byte[] getPlainTextData() {
        return plainTextData;
    }

    public void setPlainTextData(byte[] value) {
        // Null and empty arrays throw before anything is changed, which keeps at least one text
        // byte available for save.
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (value.length < 1) {
            throw new ArgumentOutOfRangeException("value", "At least 1 data byte is required.");
        }
        // Array references are compared, not contents: a different array with the same bytes marks
        // the block changed, but editing the current array in place does not.
        if (value != plainTextData) {
            plainTextData = value;
            setChanged(true);
        }
    }

    /**
     * Writes 0x21, the 0x01 label and the size byte 12, then the four grid values at two bytes
     * each, the four single-byte cell and colour fields, and finally the text through
     * GifHelper.writePackagedData. This method writes no terminator byte of its own.
     */
    @Override
    public void save(Stream stream) {
        // A null stream is rejected before any byte reaches it.
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        // write extension introducer
        stream.writeByte((byte) 33);

        // write the extension label
        stream.writeByte(EXTENSION_LABEL);

        // write Block size
        stream.writeByte(SUB_BLOCK_SIZE);

        byte data[] = new byte[2];
        // write text grid left position
        stream.write(BitConverter.getBytesUInt16(textGridLeftPosition), 0, 2);

        // write text grid Top position
        stream.write(BitConverter.getBytesUInt16(textGridTopPosition), 0, 2);

        // write text grid width
        stream.write(BitConverter.getBytesUInt16(textGridWidth), 0, 2);

        // write text grid text Height
        stream.write(BitConverter.getBytesUInt16(textGridHeight), 0, 2);

        // write text Character Cell Width
        stream.writeByte(characterCellWidth);

        // write text Character Cell Height
        stream.writeByte(characterCellHeight);

        // write text Foreground Color Index
        stream.writeByte(textForegroundColorIndex);

        // write text Background Color Index
        stream.writeByte(textBackgroundColorIndex);

        // write plain text data
        GifHelper.writePackagedData(plainTextData, stream);
    }
}
