/*
 * Writes a font program stream under the /FontFile3 entry name. Its dictionary carries the
 * /Subtype name passed to the constructor and, unlike FontFile2, no /Length1. The subtype is fixed
 * per instance.
 */
package com.belvovio.merger.internal.c.a.pd.internal.fonts;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfContext;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfIndirectObjectWriter;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.Fonts.PdfFontFile3")
public class PdfFontFile3 extends HtmlDtdCatalog {

    /**
     * 
     * <code>
     * /Subtype /<name>
     * </code>
     * 
     * @required
     */
    @Constant
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Fonts.PdfFontFile3.mSubtype")
    private final String subtype;

    /**
     * {@inheritDoc}
     */
    @Override
    @ApiOverride
    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Fonts.PdfFontFile3.FontFileDictionaryEntryName")
    public String getFontFileDictionaryEntryName() {
        // Paired with "/FontFile2" in the sibling class; only the entry name and the dictionary
        // content differ between the two.
        return "/FontFile3";
    }

    /**
     * Constructor.
     * 
     * @param context
     *            PdfContext to associate with.
     * @param subtype
     *            Name of subtype.
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfFontFile3.#ctor(PdfContext,string)")
    public PdfFontFile3(PdfContext context, String subtype) {
        super(context);
        // Stored unchanged and later passed to writeValue as is. It therefore has to be a complete
        // PDF name that includes the leading slash, in the same way other code here passes
        // "/Font".
        this.subtype = subtype;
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
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Fonts.PdfFontFile3.WriteDictionary(PdfIndirectObjectWriter)")
    public void writeDictionary(PdfIndirectObjectWriter writer) {
        // This is the only entry this class adds to the stream dictionary.
        writer.writeValue("/Subtype", this.subtype);
    }

}
