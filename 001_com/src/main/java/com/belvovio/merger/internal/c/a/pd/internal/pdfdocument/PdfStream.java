/*
 * Buffers the body of one PDF stream object in memory and later writes it out as a complete
 * indirect object. Every write helper appends through one PdfStreamWriter onto the same
 * MemoryStream2, so the content must be complete before writeToPdf is called. writeToPdf opens the
 * dictionary and calls the overridable writeDictionary and createFilter hooks. It then copies the
 * buffer through optional filter and encryption streams and records the byte count in a separate
 * StreamLength object. The compression codes handled by createFilter are the values defined in
 * PdfTextCompressionCore.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.drawing.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.filters.FlateFilter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.LzwFilter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.RleFilter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.StreamFilter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.StreamLength;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.pdf.encryption.StreamEncryptor;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.PdfStream")
public class PdfStream extends PdfIndirectObject {
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfStream.mStream")
    private final MemoryStream2 stream = new MemoryStream2();
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfStream.mStreamLength")
    private StreamLength streamLength;
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfStream.mWriter")
    private final PdfStreamWriter writer = new PdfStreamWriter(stream);

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfStream.BaseStream")
    public final Stream getBaseStream() {
        return stream;
    }

    @PropertyMarker
    @DisposeMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfStream.StreamLength")
    protected final StreamLength getStreamLength() {
        return streamLength;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfStream.Writer")
    public final PdfStreamWriter getWriter() {
        return writer;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.#ctor(PdfContext)")
    public PdfStream(PdfContext context) {
        super(context);
    }

    @ApiType
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.DoCreateFilter()")
    public StreamFilter createFilter() {
        // Disabled compression takes precedence over every compression type, including unknown
        // codes that would otherwise throw below.
        if (context.isCompressionDisabled()) {
            return null;
        }
        int minLength = 200;
        // Streams shorter than 200 bytes are written without a filter.
        if (stream.getLength() < 200L) {
            return null;
        }
        // The cases match the PdfTextCompressionCore values NONE, RLE, LZW and FLATE; any other
        // code throws.
        switch (context.getCompressionOptions().getCompressionType()) {
            case 0:
                return null;
            case 1:
                return new RleFilter();
            case 2:
                return new LzwFilter();
            case 3:
                return new FlateFilter(context.getCompressionLevel());
            default:
                throw new NotSupportedException2("Unknown text compression filter type.");
        }
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.Write(byte[],int,int)")
    public final void writeBytes(byte[] bytes, int offset, int length) {
        writer.writeBytes(bytes, offset, length);
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.Write(string)")
    public final void writeString(String value) {
        writer.writeString(value);
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.WriteByte(byte)")
    public final void writeByte(byte value) {
        writer.writeByte(value);
    }

    @ApiType
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.WriteDictionary(PdfIndirectObjectWriter)")
    public void writeDictionary(PdfIndirectObjectWriter objectWriter) {
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.WriteEscaped16(int)")
    public final void writeEscaped16(int value) {
        writer.writeEscaped16(value);
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.WriteFloatArray(float[])")
    public final void writeFloatArray(float[] values) {
        writer.writeFloatArray(values);
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.WriteLine(string)")
    public final void writeLine(String value) {
        writer.writeLine(value);
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.WriteLine(string,string)")
    public final void writeLine(String first, String second) {
        writer.writeLine(first, second);
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.WriteLine(string,string,string)")
    public final void writeLine(String first, String second, String third) {
        writer.writeLine(first, second, third);
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.WriteMatrixOperator(IDrMatrix,string)")
    public final void writeMatrixOperator(Matrix2 matrix, String operator) {
        // The operator follows the matrix operands with a space on each side, so the next token
        // written is already separated.
        writer.writeMatrixOperator(matrix);
        writer.writeSpace();
        writer.writeString(operator);
        writer.writeSpace();
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.WritePoint(PointF)")
    public final void writePoint(PointF2 point) {
        // Writes x and y separated by one space, with no trailing space, so callers must add a
        // separator before the next token.
        writer.writeText(point.getX());
        writer.writeSpace();
        writer.writeText(point.getY());
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.WriteText(string)")
    public final void writeText(String value) {
        writer.writeText(value);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.WriteToPdf(PdfIndirectObjectWriter)")
    public void writeToPdf(PdfIndirectObjectWriter objectWriter) {
        objectWriter.beginObject(this);
        objectWriter.beginDictionary();
        // A new length object is made on each call, so writing the same stream twice produces two
        // separate length objects.
        streamLength = new StreamLength(context);
        writeDictionary(objectWriter);
        // A reference to the StreamLength created above is written, before any data exists. Its
        // actual length is set after the data is written.
        objectWriter.writeValue("/Length", streamLength.getIndirectReference());
        StreamFilter filter = createFilter();
        if (filter != null) {
            filter.writeToPdf(objectWriter);
        }
        objectWriter.endDictionary();
        objectWriter.writeLine("stream");
        Stream output = objectWriter.getStream();
        StreamEncryptor encryptor = createEncryptor();
        if (encryptor != null) {
            // Encryption wraps the object writer's stream first and the filter wraps that, so body
            // bytes are encoded by the filter and then encrypted on their way out.
            output = encryptor.encrypt(output);
        }
        if (filter != null) {
            output = filter.encode(output);
        }
        // Records the outer output's length before copying; the growth after the copy is the byte
        // count stored as the stream length.
        long length = output.getLength();
        output.write(stream.getBuffer(), 0, (int) stream.getLength());
        long written = output.getLength() - length;
        objectWriter.writeNewLine();
        objectWriter.writeString("endstream");
        objectWriter.endObject();
        // The length is only known once the data has been written.
        streamLength.setLength((int) written);
        // The length object is emitted as its own indirect object after this one is closed, which
        // is why the dictionary holds a reference instead of a number.
        streamLength.writeToPdf(objectWriter);
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.WriteWithSpace(string)")
    public final void writeWithSpace(String value) {
        // The single-argument form delegates to writeSingleWithSpace, while the two- and
        // three-argument forms add one more space after the writer's own output.
        writer.writeSingleWithSpace(value);
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.WriteWithSpace(string,string)")
    public final void writeWithSpace(String first, String second) {
        writer.writeWithSpace(first, second);
        writer.writeSpace();
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfStream.WriteWithSpace(string,string,string)")
    public final void writeWithSpace(String first, String second, String third) {
        writer.writeWithSpace(first, second, third);
        writer.writeSpace();
    }
}
