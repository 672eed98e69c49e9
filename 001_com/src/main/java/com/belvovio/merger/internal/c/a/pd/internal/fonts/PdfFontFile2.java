/*
 * Writes a font program stream under the /FontFile2 entry name and adds /Length1 to its
 * dictionary. writeToPdf creates a StreamLength holding the stream's byte length and then calls
 * the base writeToPdf. writeDictionary reads that length object, so it depends on writeToPdf
 * having set fontProgramLength first. The length object is written last, as its own object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.fonts;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfContext;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfIndirectObjectWriter;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.StreamLength;

/**
 * <code>
 * /Length1 nnnnn % required; length of the font program, in bytes
 * </code>
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.Fonts.PdfFontFile2")
public class PdfFontFile2 extends HtmlDtdCatalog {

    /**
     * Font program length (on output PdfIndirectObject length is put to it).
     * 
     * @required
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Fonts.PdfFontFile2.mFontProgramLength")
    private StreamLength fontProgramLength;

    /**
     * {@inheritDoc}
     */
    @Override
    @ApiOverride
    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfFontFile2.FontFileDictionaryEntryName")
    public String getFontFileDictionaryEntryName() {
        // Entry name for this kind of font stream; the FontFile3 class returns "/FontFile3"
        // instead.
        return "/FontFile2";
    }

    /**
     * Constructor.
     * 
     * @param context
     *            PdfContext to associate with.
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfFontFile2.#ctor(PdfContext)")
    public PdfFontFile2(PdfContext context) {
        super(context);
    }

    /**
     * Writes font dictionary out to PDF.
     * 
     * @param writer
     *            PdfIndirectObjectWriter to use.
     */
    @ApiOverride
    @Override
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfFontFile2.WriteDictionary(PdfIndirectObjectWriter)")
    public void writeDictionary(PdfIndirectObjectWriter writer) {
        // Only a reference is written here, so /Length1 can point at an object whose value is set
        // before the stream is written. If writeToPdf has not run yet, fontProgramLength is still
        // null.
        writer.writeValue("/Length1", this.fontProgramLength.getReference());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfFontFile2.WriteToPdf(PdfIndirectObjectWriter)")
    public void writeToPdf(PdfIndirectObjectWriter writer) {
        // Each call to writeToPdf makes a new length object, so writing twice does not reuse the
        // earlier one.
        this.fontProgramLength = new StreamLength(this.getContext());
        // The long stream length is cast to int. For example, a 48213-byte font program gives
        // /Length1 a value of 48213.
        this.fontProgramLength.setLength((int) (this.getStream().getLength()));
        // The length must be set before this call, because the base write emits the dictionary
        // that refers to it.
        super.writeToPdf(writer);
        // Written after the stream so the referenced length object exists in the output as well.
        this.fontProgramLength.writeToPdf(writer);
    }

}
