/*
 * Writes the document's information dictionary as a PDF indirect object. The title, author,
 * subject, keywords, creator, producer and the two dates come from the document info held by the
 * shared PdfContext. The writer calls must nest in order: begin object, begin dictionary, the
 * entries, end dictionary, end object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.attributes.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocumentInfo2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.PdfInfo")
public class PdfDocumentInfo2 extends PdfIndirectObject {
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfInfo.#ctor(PdfContext)")
    public PdfDocumentInfo2(PdfContext context) {
        super(context);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfInfo.WriteToPdf(PdfIndirectObjectWriter)")
    public void writeToPdf(PdfIndirectObjectWriter objectWriter) {
        // The encryptor comes from createEncryptor and is handed to the writer before the object
        // header is written.
        objectWriter.beginObject(createEncryptor());
        objectWriter.writeObject(this);
        objectWriter.beginDictionary();

        // The info is read from the context at write time rather than stored here, so any changes
        // made to it before this call appear in the output.
        DocumentInfo2 documentInfo = this.context.getDocumentInfo();

        objectWriter.writeEntry("/Title", documentInfo.getTitle());
        objectWriter.writeEntry("/Author", documentInfo.getAuthor());
        objectWriter.writeEntry("/Subject", documentInfo.getSubject());
        objectWriter.writeEntry("/Keywords", documentInfo.getKeywords());
        objectWriter.writeEntry("/Creator", documentInfo.getCreator());
        objectWriter.writeEntry("/Producer", documentInfo.getProducer());

        // Each date is formatted to text first and written through writeDate, unlike the plain
        // string entries above.
        objectWriter.writeDate("/CreationDate", documentInfo.getCreationDate().format());
        objectWriter.writeDate("/ModDate", documentInfo.getModificationDate().format());

        objectWriter.endDictionary();
        objectWriter.endObject();
    }
}
