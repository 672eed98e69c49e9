/*
 * Holds one 12-byte IFD entry, which readFromBigEndian or readFromLittleEndian fill in place
 * before the getters are queried. Every field starts at -1 until a read fills it, so calling
 * getDataType before any read throws. getTagType turns the raw tag number into an IfdTagType code.
 * TiffRepackHelper reuses one instance for every entry it scans and reads an entry's values before
 * the next read overwrites them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.tiff;

import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Empty;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@ApiType
@DocReference(fs = "T:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.IFDRecord")
public class IfdRecord {
    @Documented
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.IFDRecord.gNoValue")
    private static final int NO_VALUE = -1;
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.IFDRecord.mDataType")
    private int dataType = -1; // IfdDataType value
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.IFDRecord.mNumberOfValues")
    private int numberOfValues = -1;
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.IFDRecord.mOffset")
    private int offset = -1;
    @Internal2
    @DocReference(fs = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.IFDRecord.mTag")
    private int tag = -1; // raw TIFF tag number

    @PropertyMarker
    @ApiType
    @DocReference(fs = "P:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.IFDRecord.Data")
    public final int getDataType() {
        if (this.dataType >= IfdDataType.BYTE && this.dataType <= IfdDataType.RATIONAL) {
            return this.dataType;
        } else {
            throw new ArgumentException2(Empty.VALUE);
        }
    }

    @PropertyMarker
    @ApiType
    @DocReference(fs = "P:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.IFDRecord.NumberOfValues")
    public final int getNumberOfValues() {
        return this.numberOfValues;
    }

    @PropertyMarker
    @ApiType
    @DocReference(fs = "P:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.IFDRecord.Offset")
    public final int getOffset() {
        return this.offset;
    }

    @PropertyMarker
    @ApiType
    @DocReference(fs = "P:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.IFDRecord.Tag")
    public final int getTagType() {
        int i;
        switch (this.tag) {
            case 257:
                i = IfdTagType.IMAGE_LENGTH;
                break;

            case 273:
                i = IfdTagType.STRIP_OFFSETS;
                break;

            case 278:
                i = IfdTagType.ROWS_PER_STRIP;
                break;

            case 279:
                i = IfdTagType.STRIP_BYTE_COUNTS;
                break;

            default:
                i = IfdTagType.UNKNOWN;
                break;
        }

        return i;
    }

    @ApiType
    @DocReference(fs = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.IFDRecord.FromBigEndianReader(BigEndianBinaryReader)")
    public final void readFromBigEndian(BigEndianBinaryReader reader) {
        this.tag = reader.readInt16BE();
        this.dataType = reader.readInt16BE();
        this.numberOfValues = reader.readInt32BE();
        this.offset = reader.readInt32BE();
    }

    @ApiType
    @DocReference(fs = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.IFDRecord.FromLittleEndian(BinaryReader)")
    public final void readFromLittleEndian(BinaryReader reader) {
        this.tag = reader.readInt16();
        this.dataType = reader.readInt16();
        this.numberOfValues = reader.readInt32();
        this.offset = reader.readInt32();
    }
}
