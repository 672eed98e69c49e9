/*
 * Represents one node of a PDF outline (bookmark) tree as an indirect object. The children of a
 * node form a doubly linked list, reached through first/last and chained by prev/next, and each
 * child points back to its parent. appendChild builds this tree. writeToPdf then emits the node's
 * dictionary and recurses into each child, so writing the top node writes its whole subtree.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.PdfOutlineItem")
public class OutlineItem extends PdfIndirectObject {
    @ApiType
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfOutlineItem.Title")
    public String title;
    @ApiType
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfOutlineItem.Parent")
    public OutlineItem parent;
    @ApiType
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfOutlineItem.Prev")
    public OutlineItem prev;
    @ApiType
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfOutlineItem.Next")
    public OutlineItem next;
    @ApiType
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfOutlineItem.First")
    public OutlineItem first;
    @ApiType
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfOutlineItem.Last")
    public OutlineItem last;
    @ApiType
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfOutlineItem.Destination")
    public PdfDestination destination;
    @ApiType
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfOutlineItem.Level")
    public int level;

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfOutlineItem.#ctor(PdfContext,string,int,PdfDestination)")
    public OutlineItem(PdfContext pdfContext, String title, int level, PdfDestination destination) {
        super(pdfContext);
        this.title = title;
        this.level = level;
        this.destination = destination;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfOutlineItem.AppendChild(PdfOutlineItem)")
    public final void appendChild(OutlineItem outlineItem) {
        if (this.first == null) {
            this.first = outlineItem;
        } else {
            this.last.next = outlineItem;
            outlineItem.prev = this.last;
        }
        this.last = outlineItem;
        outlineItem.parent = this;
    }

    @InternalMember
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfOutlineItem.GetChildCount()")
    private int getChildCount() {
        OutlineItem outlineItem = this.first;
        int count = 0;
        while (outlineItem != null) {
            outlineItem = outlineItem.next;
            count++;
        }
        return count;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfOutlineItem.WriteToPdf(PdfIndirectObjectWriter)")
    public void writeToPdf(PdfIndirectObjectWriter pdfIndirectObjectWriter) {
        // The encryptor is installed before the object begins, so it is in place when the /Title
        // string entry is written.
        pdfIndirectObjectWriter.setEncryptor(createEncryptor());
        pdfIndirectObjectWriter.beginObject(this);
        pdfIndirectObjectWriter.beginDictionary();
        pdfIndirectObjectWriter.writeStringEntry("/Title", this.title);
        pdfIndirectObjectWriter.writeRawEntry("/Parent", this.parent.getIndirectReference());
        if (this.prev != null) {
            pdfIndirectObjectWriter.writeRawEntry("/Prev", this.prev.getIndirectReference());
        }
        if (this.next != null) {
            pdfIndirectObjectWriter.writeRawEntry("/Next", this.next.getIndirectReference());
        }
        if (this.first != null) {
            pdfIndirectObjectWriter.writeRawEntry("/First", this.first.getIndirectReference());
        }
        if (this.last != null) {
            pdfIndirectObjectWriter.writeRawEntry("/Last", this.last.getIndirectReference());
        }
        // /Count is written only for items that have children.
        if (this.first != null) {
            int childCount = getChildCount();
            // a negative count marks the item as closed
            if (this.level >= this.context.getOptions().getExpandedOutlineLevels()) {
                childCount = -childCount;
            }
            pdfIndirectObjectWriter.writeIntEntry("/Count", childCount);
        }
        pdfIndirectObjectWriter.writeKey("/Dest");
        // destination must be non-null, because its write method is called unconditionally.
        this.destination.write(pdfIndirectObjectWriter);
        pdfIndirectObjectWriter.endDictionary();
        pdfIndirectObjectWriter.endObject();
        // Children are written only after this object has ended, so their objects do not nest
        // inside it. The recursion writes the tree depth-first, with each parent before its
        // children.
        for (OutlineItem outlineItem = this.first; outlineItem != null; outlineItem = outlineItem.next) {
            outlineItem.writeToPdf(pdfIndirectObjectWriter);
        }
    }
}
