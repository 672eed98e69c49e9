/*
 * Reads the header of a WOFF2 transformed glyf table held inside a larger byte buffer, then serves
 * reads from its sub-streams. The constructor reads a version, the glyph count, the index format
 * and seven stream sizes. It then places the streams back to back to get each one's start offset
 * relative to the table. Every read method first moves the single shared reader to table start
 * plus stream start plus an offset, so no result depends on where an earlier read left the reader.
 * Methods taking GlyfTableCounters read at that object's offset for the stream and advance it by
 * the bytes read; methods taking an int read at that position and change no counter.
 */
package com.belvovio.merger.internal.c.a.pd.internal.woff22;

import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.gsub.TtfUtils;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;

@DocReference(id = "T:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable")
@ApiType
public class TransformedGlyfTable {
    /**
     * Absolute offset of the table in allTablesBuff. The stream start fields are relative to it,
     * so every read adds it back.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable._glyfTableStartPos")
    private int glyfTableStartPos;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable._glyfTableLength")
    private int glyfTableLength;

    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable._allTablesBuff")
    private byte[] allTablesBuff;
    /**
     * One reader over the whole buffer, shared by every method. Its position is absolute within
     * allTablesBuff, and each read sets the position itself, so no read relies on the position
     * left by the previous one.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.reader")
    private BigEndianBinaryReader reader;

    /**
     * Read as a fixed-point value from the first header field.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable._version")
    private float version;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable._numGlyphs")
    private int numGlyphs;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable._indexFormat")
    private int indexFormat;
    /**
     * Stream sizes are unsigned 32-bit values held in longs; they are masked with 0xFFFFFFFFL
     * where they are compared or subtracted.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.{_bboxBmpSize,_bboxStreamSize,_compositeStreamSize,_glyphStreamSize,_instructionStreamSize}")
    private long glyphStreamSize;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.{_bboxBmpSize,_bboxStreamSize,_compositeStreamSize,_glyphStreamSize,_instructionStreamSize}")
    private long compositeStreamSize;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.{_bboxBmpSize,_bboxStreamSize,_compositeStreamSize,_glyphStreamSize,_instructionStreamSize}")
    private long bboxStreamSize;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.{_bboxBmpSize,_bboxStreamSize,_compositeStreamSize,_glyphStreamSize,_instructionStreamSize}")
    private long instructionStreamSize;
    /**
     * Not read from the header; the constructor computes it from numGlyphs.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.{_bboxBmpSize,_bboxStreamSize,_compositeStreamSize,_glyphStreamSize,_instructionStreamSize}")
    private long bboxBmpSize;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.{_contourStreamSize,_flagStreamSize,_pointsStreamSize}")
    private long contourStreamSize;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.{_contourStreamSize,_flagStreamSize,_pointsStreamSize}")
    private long pointsStreamSize;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.{_contourStreamSize,_flagStreamSize,_pointsStreamSize}")
    private long flagStreamSize;
    /**
     * All start positions here are byte offsets from glyfTableStartPos, not from the start of
     * allTablesBuff.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.{__contourStreamStartPos,_bboxBmpStartPos,_bboxStreamStartPos,_compositeStreamStartPos,_flagStreamStartPos,_glyphStreamStartPos,_instructionStreamStartPos,_pointsStreamStartPos}")
    private int contourStreamStartPos;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.{__contourStreamStartPos,_bboxBmpStartPos,_bboxStreamStartPos,_compositeStreamStartPos,_flagStreamStartPos,_glyphStreamStartPos,_instructionStreamStartPos,_pointsStreamStartPos}")
    private int pointsStreamStartPos;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.{__contourStreamStartPos,_bboxBmpStartPos,_bboxStreamStartPos,_compositeStreamStartPos,_flagStreamStartPos,_glyphStreamStartPos,_instructionStreamStartPos,_pointsStreamStartPos}")
    private int flagStreamStartPos;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.{__contourStreamStartPos,_bboxBmpStartPos,_bboxStreamStartPos,_compositeStreamStartPos,_flagStreamStartPos,_glyphStreamStartPos,_instructionStreamStartPos,_pointsStreamStartPos}")
    private int glyphStreamStartPos;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.{__contourStreamStartPos,_bboxBmpStartPos,_bboxStreamStartPos,_compositeStreamStartPos,_flagStreamStartPos,_glyphStreamStartPos,_instructionStreamStartPos,_pointsStreamStartPos}")
    private int compositeStreamStartPos;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.{__contourStreamStartPos,_bboxBmpStartPos,_bboxStreamStartPos,_compositeStreamStartPos,_flagStreamStartPos,_glyphStreamStartPos,_instructionStreamStartPos,_pointsStreamStartPos}")
    private int bboxBmpStartPos;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.{__contourStreamStartPos,_bboxBmpStartPos,_bboxStreamStartPos,_compositeStreamStartPos,_flagStreamStartPos,_glyphStreamStartPos,_instructionStreamStartPos,_pointsStreamStartPos}")
    private int bboxStreamStartPos;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.{__contourStreamStartPos,_bboxBmpStartPos,_bboxStreamStartPos,_compositeStreamStartPos,_flagStreamStartPos,_glyphStreamStartPos,_instructionStreamStartPos,_pointsStreamStartPos}")
    private int instructionStreamStartPos;

    @Exported
    @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.#ctor(byte[],int,int)")
    public TransformedGlyfTable(byte[] allTablesBuff, int glyfTableStartPos, int glyfTableLength) {
        this.allTablesBuff = allTablesBuff;
        this.glyfTableStartPos = glyfTableStartPos;
        this.glyfTableLength = glyfTableLength;
        // The reader spans the whole buffer rather than a slice of it, so it has to be moved to
        // the table's start before the header can be read.
        reader = new BigEndianBinaryReader(new MemoryStream(allTablesBuff));
        reader.setPosition((long) glyfTableStartPos);
        // Header fields are read in a fixed order: version, glyph count, index format, then the
        // seven stream sizes.
        this.version = reader.readFixed();
        this.numGlyphs = reader.readUInt16();
        this.indexFormat = reader.readUInt16();
        // The streams follow the header in this same order, and the start positions computed below
        // rely on that order.
        this.contourStreamSize = reader.readUInt32();
        this.pointsStreamSize = reader.readUInt32();
        this.flagStreamSize = reader.readUInt32();
        this.glyphStreamSize = reader.readUInt32();
        this.compositeStreamSize = reader.readUInt32();
        this.bboxStreamSize = reader.readUInt32();
        this.instructionStreamSize = reader.readUInt32();
        // Whatever the header's length, subtracting the table start turns the reader's absolute
        // position into the offset of the first stream, the contour stream.
        this.contourStreamStartPos = (int) reader.getPosition() - glyfTableStartPos;
        // Each stream starts where the previous one ends. For example, if the contour stream
        // starts at 36 and is 20 bytes long, the points stream starts at 56.
        this.pointsStreamStartPos = contourStreamStartPos + (int) contourStreamSize;
        this.flagStreamStartPos = pointsStreamStartPos + (int) pointsStreamSize;
        this.glyphStreamStartPos = flagStreamStartPos + (int) flagStreamSize;
        this.compositeStreamStartPos = glyphStreamStartPos + (int) glyphStreamSize;

        // The bbox stream starts with a bitmap of one bit per glyph, padded to 4-byte words
        this.bboxBmpStartPos = compositeStreamStartPos + (int) compositeStreamSize;
        // One bit per glyph, rounded up to whole 32-bit words. For 100 glyphs, floor((100 + 31) /
        // 32) = 4 words, giving 16 bytes that hold 128 bits; for 0 glyphs the bitmap is empty.
        this.bboxBmpSize = TypeCast.castToUInt32(4 * MathHelper.floor(((numGlyphs & 0xFFFF) + 31) / 32d), 14);
        this.bboxStreamStartPos = bboxBmpStartPos + (int) bboxBmpSize;
        // The header's bbox size covers both the bitmap and the boxes, so the boxes take
        // bboxStreamSize minus bboxBmpSize bytes. A size of 40 with a 16-byte bitmap leaves 24
        // bytes, which is three 8-byte boxes, and the instruction stream then starts 40 bytes
        // after bboxBmpStartPos.
        this.instructionStreamStartPos = bboxStreamStartPos + (int) ((bboxStreamSize & 0xFFFFFFFFL) - (bboxBmpSize & 0xFFFFFFFFL));
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.IndexFormat")
    public final int getIndexFormat() {
        return indexFormat;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.InstructionStreamIsEmpty")
    public final boolean isInstructionStreamEmpty() {
        // Compares the header's instruction stream size with zero; no bytes are read.
        return (instructionStreamSize & 0xFFFFFFFFL) == 0;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.NumGlyphs")
    public final int getNumGlyphs() {
        return numGlyphs;
    }

    @Exported
    @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.IsBmpBitSet(int)")
    public final boolean isBmpBitSet(int i) {
        int index = TypeCast.castToInt32(MathHelper.floor(i / 8d), 14);
        int readIndex = glyfTableStartPos + bboxBmpStartPos + index;
        reader.setPosition(readIndex);
        byte bmpByte = reader.readByte();
        int bitPosition = 7 - i % 8;
        return TtfUtils.isBitSet(bmpByte & 0xFF, bitPosition & 0xFFFF);
    }

    @Exported
    @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ReadFromBBoxStream(GlyfTableCounters)")
    public final GlyphBBox readFromBBoxStream(GlyfTableCounters counters) {
        reader.setPosition(glyfTableStartPos + bboxStreamStartPos + counters.bboxOffset);
        short x = reader.readInt16();
        short y = reader.readInt16();
        short w = reader.readInt16();
        short z = reader.readInt16();
        counters.bboxOffset += 8;
        return new GlyphBBox(x, y, w, z);
    }

    @Exported
    @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ReadFromCompositeStream(GlyfTableCounters,int)")
    public final byte[] readFromCompositeStream(GlyfTableCounters counters, int size) {
        reader.setPosition(glyfTableStartPos + compositeStreamStartPos + counters.compositeOffset);
        byte[] data = reader.readBytes(size);
        counters.compositeOffset += data.length;
        return data;
    }

    @Exported
    @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ReadFromContourStream(int)")
    public final short readFromContourStream(int glyphCounter) {
        reader.setPosition(glyfTableStartPos + contourStreamStartPos + 2 * glyphCounter);
        return reader.readInt16();
    }

    @Exported
    @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ReadFromFlagStream(GlyfTableCounters)")
    public final byte readFromFlagStream(GlyfTableCounters counters) {
        byte b = readFromFlagStream(counters.flagOffset);
        counters.flagOffset++;
        return b;
    }

    @Exported
    @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ReadFromFlagStream(int)")
    public final byte readFromFlagStream(int pos) {
        reader.setPosition(glyfTableStartPos + flagStreamStartPos + pos);
        return reader.readByte();
    }

    @Exported
    @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ReadFromGlyphStream(GlyfTableCounters,int)")
    public final byte[] readFromGlyphStream(GlyfTableCounters counters, int size) {
        reader.setPosition(glyfTableStartPos + glyphStreamStartPos + counters.glyphOffset);
        byte[] data = reader.readBytes(size);
        counters.glyphOffset += data.length;
        return data;
    }

    @Exported
    @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ReadFromInstructionStream(GlyfTableCounters)")
    public final byte readFromInstructionStream(GlyfTableCounters counters) {
        reader.setPosition(glyfTableStartPos + instructionStreamStartPos + counters.instructionOffset);
        byte b = reader.readByte();
        counters.instructionOffset++;
        return b;
    }

    @Exported
    @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ReadFromInstructionStream(GlyfTableCounters,int)")
    public final byte[] readFromInstructionStream(GlyfTableCounters counters, int size) {
        reader.setPosition(glyfTableStartPos + instructionStreamStartPos + counters.instructionOffset);
        byte[] data = reader.readBytes(size);
        counters.instructionOffset += data.length;
        return data;
    }

    @Exported
    @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ReadFromInstructionStream(int)")
    public final byte readFromInstructionStream(int pos) {
        reader.setPosition(glyfTableStartPos + instructionStreamStartPos +  pos);
        return reader.readByte();
    }

    @Exported
    @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ReadFromPointsStream(GlyfTableCounters)")
    public final byte readFromPointsStream(GlyfTableCounters counters) {
        reader.setPosition(glyfTableStartPos + pointsStreamStartPos + counters.pointsOffset);
        byte b = reader.readByte();
        counters.pointsOffset++;
        return b;
    }

    @Exported
    @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ReadWordFromCompositeStream(GlyfTableCounters)")
    public final int readWordFromCompositeStream(GlyfTableCounters counters) {
        reader.setPosition(glyfTableStartPos + compositeStreamStartPos + counters.compositeOffset);
        int val = reader.readUInt16();
        counters.compositeOffset += 2;
        return val;
    }

    @Exported
    @DocReference(id = "T:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ByteReader")
    public static class ByteReader {
        @Internal
        @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ByteReader._counters")
        private GlyfTableCounters counters;
        @Internal
        @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ByteReader._owner")
        private TransformedGlyfTable owner;

        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ByteReader.Counters")
        public final GlyfTableCounters getCounters() {
            return counters;
        }

        @PropertyMarker
        @Exported
        @DocReference(id = "P:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ByteReader.GlyfTable")
        public final TransformedGlyfTable getGlyfTable() {
            return owner;
        }

        @Exported
        @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ByteReader.#ctor(TransformedGlyfTable,GlyfTableCounters)")
        public ByteReader(TransformedGlyfTable owner, GlyfTableCounters counters) {
            this.owner = owner;
            this.counters = counters;
        }

        @Exported
        @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ByteReader.ReadByteFromGlyphStream()")
        public final byte readByteFromGlyphStream() {
            return getGlyfTable().readFromGlyphStream(getCounters(), 1)[0];
        }

        @Exported
        @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ByteReader.ReadByteFromPointsStream()")
        public final byte readByteFromPointsStream() {
            // Each call moves the shared pointsOffset on by one.
            return getGlyfTable().readFromPointsStream(getCounters());
        }
    }
}
