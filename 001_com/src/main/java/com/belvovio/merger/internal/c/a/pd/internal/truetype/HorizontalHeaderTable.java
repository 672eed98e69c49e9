/*
 * Parses a fixed-layout horizontal header record from a big-endian stream and writes the same
 * record back. The constructor reads a 32-bit version, rejects anything other than 0x00010000, and
 * then fills sixteen further fields in one fixed order. write emits every field in exactly that
 * order with matching read and write methods, so a table that is read and then written reproduces
 * the same field sequence. The fields are package-private and mutable, so code in this package can
 * change values between reading and writing.
 */
package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CryptographicException;

/**
 * The only constructor takes a reader and there is no default constructor, so every instance
 * starts from stream data.
 */
@ApiType
@DocReference(reference = "T:Aspose.Html.Font.TrueType.HorizontalHeader")
class HorizontalHeaderTable extends TrueTypeTable {
    /**
     * Holds an unsigned 16-bit value in an int so that values above 32767 stay positive; write
     * keeps only its low 16 bits.
     */
    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.HorizontalHeader.AdvanceWidthMax")
    int advanceWidthMax;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.HorizontalHeader.Ascender")
    short ascender;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.HorizontalHeader.CaretOffset")
    short caretOffset;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.HorizontalHeader.CaretSlopeRise")
    short caretSlopeRise;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.HorizontalHeader.CaretSlopeRun")
    short caretSlopeRun;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.HorizontalHeader.Descender")
    short descender;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.HorizontalHeader.LineGap")
    short lineGap;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.HorizontalHeader.MetricDataFormat")
    short metricDataFormat;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.HorizontalHeader.MinLeftSideBearing")
    short minLeftSideBearing;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.HorizontalHeader.MinRightSideBearing")
    short minRightSideBearing;

    /**
     * Unsigned like advanceWidthMax and likewise masked to 16 bits on write, so 65536 would be
     * written as 0.
     */
    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.HorizontalHeader.NumberOfHMetrics")
    int numberOfHMetrics;

    /**
     * Kept as a long so the unsigned 32-bit value from readUInt32 is never negative; the
     * constructor accepts only 0x00010000 (65536).
     */
    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.HorizontalHeader.Version")
    long version;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.HorizontalHeader.XMaxExtent")
    short xMaxExtent;

    /**
     * The four reserved fields are read and written back unchanged and in place, which keeps the
     * fields after them at their positions.
     */
    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.HorizontalHeader.r1")
    short reserved1;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.HorizontalHeader.r2")
    short reserved2;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.HorizontalHeader.r3")
    short reserved3;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.HorizontalHeader.r4")
    short reserved4;

    @ApiType
    @DocReference(reference = "M:Aspose.Html.Font.TrueType.HorizontalHeader.#ctor(BigEndianBinaryReader)")
    HorizontalHeaderTable(final BigEndianBinaryReader reader) {
        super();
        version = reader.readUInt32();
        // Masking to the low 32 bits compares the unsigned value. Any other version, e.g.
        // 0x00020000, throws before any further field is read, so no table object is produced.
        if ((version & 0xffffffffL) != 0x00010000) {
            throw new CryptographicException("Unsupported font head version.");
        }
        ascender = reader.readInt16();
        descender = reader.readInt16();
        lineGap = reader.readInt16();
        // Read as unsigned, unlike its signed neighbours, which is why it lands in an int field.
        advanceWidthMax = reader.readUInt16();
        minLeftSideBearing = reader.readInt16();
        minRightSideBearing = reader.readInt16();
        xMaxExtent = reader.readInt16();
        caretSlopeRise = reader.readInt16();
        caretSlopeRun = reader.readInt16();
        caretOffset = reader.readInt16();
        reserved1 = reader.readInt16();
        reserved2 = reader.readInt16();
        reserved3 = reader.readInt16();
        reserved4 = reader.readInt16();
        metricDataFormat = reader.readInt16();
        numberOfHMetrics = reader.readUInt16();
    }

    /**
     * Uses the same order and read/write pairing as the constructor, so any change to the order in
     * one method must be mirrored in the other.
     */
    @Override
    @ApiType
    @ApiOverride
    @DocReference(reference = "M:Aspose.Html.Font.TrueType.HorizontalHeader.Write(BigEndianBinaryWriter)")
    void write(final BigEndianBinaryWriter writer) {
        // Version is validated only in the constructor, so a value assigned afterwards is written
        // without a check.
        writer.writeUInt32(this.version);
        writer.writeInt16(this.ascender);
        writer.writeInt16(this.descender);
        writer.writeInt16(this.lineGap);
        // The mask drops bits above 16, so 70000 (0x11170) would be written as 4464 (0x1170).
        writer.writeUInt16(this.advanceWidthMax & 0xffff);
        writer.writeInt16(this.minLeftSideBearing);
        writer.writeInt16(this.minRightSideBearing);
        writer.writeInt16(this.xMaxExtent);
        writer.writeInt16(this.caretSlopeRise);
        writer.writeInt16(this.caretSlopeRun);
        writer.writeInt16(this.caretOffset);
        writer.writeInt16(this.reserved1);
        writer.writeInt16(this.reserved2);
        writer.writeInt16(this.reserved3);
        writer.writeInt16(this.reserved4);
        writer.writeInt16(this.metricDataFormat);
        writer.writeUInt16(this.numberOfHMetrics & 0xffff);
    }
}
