/*
 * Models the root of the PDF page tree as an indirect object. It keeps the page references and
 * page sizes in two parallel lists, plus one resources object that all pages share. writeToPdf
 * emits a /Pages dictionary with /Count, /Kids and an inline /Resources dictionary, then writes
 * the resource objects after closing its own object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.SizeF;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.PdfPages")
public class Pages extends PdfIndirectObject {
    @InternalMember
    @Constant
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfPages.mResources")
    private final PdfResources resources;
    @InternalMember
    @Constant
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfPages.mPageRefs")
    private final PageReferenceList pageReferences = new PageReferenceList();
    @InternalMember
    @Constant
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfPages._sizes")
    private final GenericList<SizeF> sizes = new GenericList<>();

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfPages.Count")
    public final int getCount() {
        // The count comes from the references list, not from sizes.
        return this.pageReferences.size();
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfPages.PageReferences")
    public final PageReferenceList getPageReferences() {
        return this.pageReferences;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfPages.Resources")
    public final PdfResources getResources() {
        return this.resources;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfPages.Sizes")
    public final GenericList<SizeF> getSizes() {
        return this.sizes;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfPages.#ctor(PdfContext)")
    public Pages(PdfContext pdfContext) {
        super(pdfContext);
        this.resources = new PdfResources(pdfContext);
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfPages.AddPageReference(string,SizeF)")
    public final void addPageReference(String pageReference, SizeF size) {
        // The size is stored before the reference is added, so a null size throws before either
        // list grows and the two lists stay the same length.
        this.sizes.addItem(size.copy());
        this.pageReferences.addItem(pageReference);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfPages.WriteToPdf(PdfIndirectObjectWriter)")
    public void writeToPdf(PdfIndirectObjectWriter pdfIndirectObjectWriter) {
        pdfIndirectObjectWriter.beginObject(this);
        pdfIndirectObjectWriter.beginDictionary();
        pdfIndirectObjectWriter.writeRawEntry("/Type", "/Pages");
        // Example: after three addPageReference calls this writes /Count 3.
        pdfIndirectObjectWriter.writeIntEntry("/Count", this.pageReferences.size());
        pdfIndirectObjectWriter.writeKey("/Kids");
        this.pageReferences.write(pdfIndirectObjectWriter);
        // Only the resource entries go inline here. The objects they refer to are written by
        // writeObjects after endObject, so they are not nested inside the Pages object.
        pdfIndirectObjectWriter.writeKey("/Resources");
        pdfIndirectObjectWriter.beginDictionary();
        this.resources.writeEntries(pdfIndirectObjectWriter);
        pdfIndirectObjectWriter.endDictionary();
        pdfIndirectObjectWriter.endDictionary();
        pdfIndirectObjectWriter.endObject();
        this.resources.writeObjects(pdfIndirectObjectWriter);
    }
}
