/*
 * Copies the raw strip bytes of a TIFF stream's first image directory to an output stream without
 * decoding them. The static repack entry builds a fresh instance, rewinds the input, picks a
 * little- or big-endian reader from the first 16-bit value, then walks directory entries until
 * image height, rows per strip, strip offsets and strip byte counts are all found. Only when all
 * four are present are strips written, in directory order. Instance fields carry state between
 * these steps, so each instance serves a single call.
 */
package com.belvovio.merger.internal.c.a.pd.internal.tiff;

import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Empty;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

// Reads the strip layout from the first IFD of a TIFF stream and copies the raw strip data to the output.
@DocReference(fs = "T:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper")
public class TiffRepackHelper {
    /**
     * Compared against the first 16-bit value, which is always read with the little-endian reader;
     * a match switches every later read to big-endian order.
     */
    @Documented
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.gExpectedByteOrderBigEndian")
    private static final int BIG_ENDIAN_MARKER = 19789;
    @Documented
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.gExpectedByteOrderLittleEndian")
    private static final int LITTLE_ENDIAN_MARKER = 18761;
    /**
     * Stream position of the 32-bit offset of the first directory; bytes 2 and 3, after the
     * byte-order value, are skipped.
     */
    @Documented
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.gFirstIFDOffset")
    private static final int FIRST_IFD_OFFSET = 4;
    /**
     * Created only for big-endian input; after canStartTiffParsing succeeds exactly one of this
     * and littleEndianReader is non-null.
     */
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.mBigEndianReader")
    private BigEndianBinaryReader bigEndianReader;
    /**
     * Stays -1 until the height tag is read; the paired flag, not the value, records whether it
     * was found.
     */
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.mImgHeight")
    private int imgHeight = -1;
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.mImgHeightRead")
    private boolean imgHeightRead;
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.mInputStream")
    private Stream inputStream;
    /**
     * Chooses which of the two readers every later read goes through.
     */
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.mIsLittleEndian")
    private boolean isLittleEndian;
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.mLittleEndianReader")
    private BinaryReader littleEndianReader;
    /**
     * Any value that is not positive is treated by repackCore as one strip covering the whole
     * image height.
     */
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.mRowsPerStrip")
    private int rowsPerStrip = -1;
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.mRowsPerStripRead")
    private boolean rowsPerStripRead;
    /**
     * Parallel to stripOffsets by strip index; copying stops at the shorter of the two arrays.
     */
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.mStripByteCounts")
    private int[] stripByteCounts;
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.mStripByteCountsRead")
    private boolean stripByteCountsRead;
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.mStripOffsets")
    private int[] stripOffsets;
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.mStripOffsetsRead")
    private boolean stripOffsetsRead;

    /**
     * Ends the directory scan early once true, and gates copying in repackCore.
     */
    @PropertyMarker
    @Internal2
    @DocReference(fs = "P:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.ReadAllDataParts")
    private boolean isAllDataPartsRead() {
        return imgHeightRead && rowsPerStripRead && stripOffsetsRead && stripByteCountsRead;
    }

    /**
     * Both readers wrap the same stream, so they share its position; an unrecognized first value
     * returns false and no copying happens.
     */
    @Internal2
    @DocReference(fs = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.CanStartTiffParsing()")
    private boolean canStartTiffParsing() {
        this.littleEndianReader = new BinaryReader(this.inputStream);
        short byteOrder = this.littleEndianReader.readInt16();

        if (byteOrder == LITTLE_ENDIAN_MARKER) {
            this.isLittleEndian = true;
            return true;

        } else if (byteOrder == BIG_ENDIAN_MARKER) {
            this.bigEndianReader = new BigEndianBinaryReader(this.inputStream);
            this.littleEndianReader = null;
            this.isLittleEndian = false;
            return true;

        } else {
            return false;
        }
    }

    /**
     * An entry holding one BYTE, SHORT or LONG keeps its value in the record's offset field; any
     * other count or type is read from the stream.
     */
    @Internal2
    @Static
    @DocReference(fs = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.IsDirect(IFDRecord)")
    private static boolean isDirect(IfdRecord record) {
        return (record.getDataType() == IfdDataType.BYTE
                || record.getDataType() == IfdDataType.SHORT
                || record.getDataType() == IfdDataType.LONG)

                && record.getNumberOfValues() == 1;
    }

    /**
     * The result has one element for direct entries and the entry's value count otherwise.
     */
    @Internal2
    @DocReference(fs = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.Read(IFDRecord)")
    private int[] readValues(IfdRecord record) {
        return isDirect(record) ? readDirect(record) : readFromOffset(record);
    }

    @Internal2
    @DocReference(fs = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.ReadDirect(IFDRecord)")
    private int[] readDirect(IfdRecord record) {
        // For example a stored field of 0x012C0000 yields 0x012C, which is 300.
        int[] values = new int[1];
        // a big-endian SHORT sits in the first two bytes of the 4-byte value field
        values[0] = !this.isLittleEndian && record.getDataType() == IfdDataType.SHORT ? record.getOffset() >>> 16 : record.getOffset();
        return values;
    }

    @Internal2
    @DocReference(fs = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.ReadFromOffset(IFDRecord)")
    private int[] readFromOffset(IfdRecord record) {
        // Saved so the directory walk resumes right after the current entry once the values are
        // read.
        long reserved = this.inputStream.getPosition();
        long valueCount = record.getNumberOfValues();
        // every value occupies at least one byte of the stream
        if (record.getOffset() < 0
                || valueCount < 0
                || valueCount > this.inputStream.getLength() - record.getOffset()) {
            throw new ArgumentException2(Empty.VALUE);
        }
        this.inputStream.setPosition(record.getOffset());
        int[] values = new int[record.getNumberOfValues()];

        // A data type other than the three handled leaves a zero in the slot and does not advance
        // the stream.
        for (int i = 0; i < record.getNumberOfValues(); i++) {
            switch (record.getDataType()) {
                case IfdDataType.BYTE:
                    // The masks make BYTE and SHORT unsigned, so a SHORT of 0xFFFF gives 65535
                    // rather than -1; LONG stays signed.
                    values[i] = (this.isLittleEndian ? this.littleEndianReader.readByte() : this.bigEndianReader.readSingleByte()) & 0xFF;
                    break;

                case IfdDataType.SHORT:
                    values[i] = (this.isLittleEndian ? this.littleEndianReader.readInt16() : this.bigEndianReader.readInt16BE()) & 0xFFFF;
                    break;

                case IfdDataType.LONG:
                    values[i] = this.isLittleEndian ? this.littleEndianReader.readInt32() : this.bigEndianReader.readInt32BE();
                    break;
            }
        }

        this.inputStream.setPosition(reserved);
        return values;
    }

    @Internal2
    @DocReference(fs = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.ReadStripCounts()")
    private void readStripCounts() {
        this.inputStream.setPosition(FIRST_IFD_OFFSET);
        // the first IFD offset is a 32-bit value
        int ifdOffset = this.isLittleEndian ? this.littleEndianReader.readInt32() : this.bigEndianReader.readInt32BE();
        this.inputStream.setPosition(ifdOffset);

        // The same record object is passed to every read in the loop.
        IfdRecord record = new IfdRecord();
        short entryCount = this.isLittleEndian ? this.littleEndianReader.readInt16() : this.bigEndianReader.readInt16BE();
        int i = 0;

        // The body runs at least once; the scan stops when all four tags are known, the counter
        // passes entryCount, or the stream is exhausted.
        do {
            i++;

            if (this.isLittleEndian) {
                record.readFromLittleEndian(this.littleEndianReader);
            } else {
                record.readFromBigEndian(this.bigEndianReader);
            }

            // Unlisted tags are ignored; height and rows per strip keep only the first value.
            switch (record.getTagType()) {
                case IfdTagType.IMAGE_LENGTH:
                    this.imgHeight = readValues(record)[0];
                    this.imgHeightRead = true;
                    break;

                case IfdTagType.ROWS_PER_STRIP:
                    this.rowsPerStrip = readValues(record)[0];
                    this.rowsPerStripRead = true;
                    break;

                case IfdTagType.STRIP_BYTE_COUNTS:
                    this.stripByteCounts = readValues(record);
                    this.stripByteCountsRead = true;
                    break;

                case IfdTagType.STRIP_OFFSETS:
                    this.stripOffsets = readValues(record);
                    this.stripOffsetsRead = true;
                    break;
            }

        } while (!isAllDataPartsRead()
                && i <= entryCount
                && this.inputStream.getPosition() < this.inputStream.getLength());
    }

    /**
     * Writes nothing when the byte-order value is unknown or any of the four tags is missing.
     */
    @ApiType
    @Static
    @DocReference(fs = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.Repack(Stream,Stream)")
    public static void repack(Stream inputStream, Stream outputStream) {
        (new TiffRepackHelper()).repackCore(inputStream, outputStream);
    }

    @Internal2
    @DocReference(fs = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.GDITiffReadAndRepackHelper.RepackCore(Stream,Stream)")
    private void repackCore(Stream inputStream, Stream outputStream) {
        this.inputStream = inputStream;
        // The byte-order value sits at the very start, so the position is reset regardless of
        // where the caller left it.
        this.inputStream.setPosition(0);

        if (canStartTiffParsing()) {
            readStripCounts();

            if (isAllDataPartsRead()) {
                // Despite the name this counts image rows; each strip subtracts rowsStep. With
                // height 100 and 30 rows per strip it goes 100, 70, 40, 10, so four strips are
                // copied.
                int bytesLeft = this.imgHeight;
                int i = 0;
                // an unsigned RowsPerStrip of the maximum value reads back as -1 and means a single strip
                int rowsStep = this.rowsPerStrip > 0 ? this.rowsPerStrip : this.imgHeight;

                while (bytesLeft > 0
                        && i < this.stripOffsets.length
                        && i < this.stripByteCounts.length) {
                    // Strip offsets are absolute positions in the input stream.
                    this.inputStream.setPosition(this.stripOffsets[i]);

                    outputStream.write(
                            this.isLittleEndian
                                    ? this.littleEndianReader.readBytes(this.stripByteCounts[i])
                                    : this.bigEndianReader.readByteArray(this.stripByteCounts[i]),

                            0,
                            this.stripByteCounts[i]);

                    bytesLeft -= rowsStep;
                    i++;
                }
            }
        }
    }
}
