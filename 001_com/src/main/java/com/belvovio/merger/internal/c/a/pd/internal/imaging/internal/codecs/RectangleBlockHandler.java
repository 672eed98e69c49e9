/*
 * Decodes and encodes a RectangleBlock. Its layout is a header of type, declared length and flags;
 * then an optional rectangle of four 32-bit integers, present only when flag bit 2 or 4 is set;
 * then the data bytes; then an optional extra block of the same declared length. read validates
 * the declared length against the bytes left before consuming the data. It reads the extra block
 * only if hasRoomForData finds twice that length fits. write mirrors the field order, takes the
 * size from the stored data, and writes the extra bytes only when they are present.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codecs;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.BlockHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.TypeInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.records.BlockContext;
import com.belvovio.merger.internal.c.a.pd.internal.records.BopfSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.records.RectangleBlock;

public class RectangleBlockHandler extends AbstractFieldHandler {

    @Override
    public void read(BopfSemicolonEntityName entity, DataReader dataReader, BlockContext context) {
        RectangleBlock blockDecoder = TypeHelper.<RectangleBlock>tryCast(entity, RectangleBlock.class);
        if (blockDecoder == null) {
            throw new ArgumentException(StringHelper.concat(new String[]{TypeInfo.of(this).getName(), " don't read object ", TypeInfo.of(entity).getName()}));
        }
        blockDecoder.setType(dataReader.readInt16());
        blockDecoder.setValue(dataReader.readUInt32());
        blockDecoder.setFlags(dataReader.readInt32());

        // The same flag test gates the rectangle on both read and write, so they agree on whether
        // those four integers are in the stream.
        if (hasRectangleFlag(blockDecoder)) {
            // Java evaluates constructor arguments left to right, so the four ints reach
            // Rectangle2 in stream order. This matches the x, y, width, height order that write
            // uses.
            blockDecoder.setRectangle(new Rectangle2(dataReader.readInt32(), dataReader.readInt32(), dataReader.readInt32(), dataReader.readInt32()));
        }

        // This check runs before the data is read. A negative length, or one larger than length
        // minus position, throws. For example, a value of 100 with 60 bytes left fails here
        // instead of reading past the end.
        checkDataLength(dataReader, blockDecoder);

        // out parameter filled in by readBytes
        byte[] outByte = new byte[]{0};
        // readBytes returns the data and reports an offset through the one-element array. That is
        // why outByte must exist before the call and be read only after it.
        blockDecoder.setData(dataReader.readBytes(blockDecoder.getValue(), outByte));
        blockDecoder.setDataOffset(outByte[0]);

        // The extra block reuses the declared length value. It is read only when hasRoomForData
        // finds at least twice that many bytes in its computed window.
        if (hasRoomForData(dataReader, context, blockDecoder)) {
            blockDecoder.setExtra(dataReader.readBytes(blockDecoder.getValue()));
        }
    }

    @Override
    public void write(BopfSemicolonEntityName entity, DataWriter dataWriter) {
        RectangleBlock blockDecoder = TypeHelper.<RectangleBlock>tryCast(entity, RectangleBlock.class);
        if (blockDecoder == null) {
            throw new ArgumentException(StringHelper.concat(new String[]{TypeInfo.of(this).getName(), " don't write object ", TypeInfo.of(entity).getName()}));
        }

        dataWriter.write(blockDecoder.getType());
        dataWriter.write((int) blockDecoder.getData().length()); // Size
        dataWriter.write(blockDecoder.getFlags());

        if (hasRectangleFlag(blockDecoder)) {
            Rectangle2 rect = blockDecoder.getRectangle();
            dataWriter.write(rect.getX());
            dataWriter.write(rect.getY());
            dataWriter.write(rect.getWidth());
            dataWriter.write(rect.getHeight());
        }

        // The data is written together with the offset that read captured through its out
        // parameter.
        dataWriter.write(blockDecoder.getData(), blockDecoder.getDataOffset());

        // A null extra writes nothing, matching a read where the room check failed.
        if (blockDecoder.getExtra() != null) {
            dataWriter.write(blockDecoder.getExtra());
        }
    }

    private static boolean hasRectangleFlag(RectangleBlock block) {
        final int flags = block.getFlags();
        // Either bit is enough. Flags of 6, 2 or 4 give true, while flags of 1 or 8 give false.
        return ((flags & 2) == 2) || ((flags & 4) == 4);
    }

    private static boolean hasRoomForData(DataReader dataReader, BlockContext context, RectangleBlock block) {
        long blockEnd = BlockHelper.getOffset(context);
        // Remaining is the block offset from the context plus the reader length, minus the current
        // position. For example, offset 0, length 200 and position 120 leave 80, so a value of 40
        // (size 80) still fits while 41 does not.
        long remaining = (blockEnd + dataReader.getLength()) - dataReader.getPosition();
        return getDataSize(block) <= remaining;
    }

    private static void checkDataLength(DataReader dataReader, RectangleBlock block) {
        long available = dataReader.getLength() - dataReader.getPosition();
        int length = block.getValue();
        if (length < 0 || length > available) {
            throw new ArgumentException("Block data length exceeds the available data");
        }
    }

    private static int getDataSize(RectangleBlock block) {
        // Returns twice the declared length, the figure that hasRoomForData compares against what
        // remains.
        return block.getValue() * 2;
    }
}
