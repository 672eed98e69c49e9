/*
 * Writes a signature form field as a widget annotation, followed by the signature dictionary it
 * points to. The constructor keeps the field's rectangle, creates an empty PdfSigDictionary in the
 * same context and records the host page. Callers fill that dictionary through getSigDictionary
 * before writing. writeToPdf ends the annotation object before writing the dictionary, so the two
 * come out as separate objects. The interface overload ignores its dictionary arguments and
 * delegates.
 */
package com.belvovio.merger.internal.c.a.pd.internal.signature;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ExplicitInterfaceImpl;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfIndirectObjectWriter;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfContext;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.IPdfAnnotation;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfPage;
import com.belvovio.merger.internal.c.a.pd.internal.collections.IDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;

@ApiType
@DocReference(docId = "T:Aspose.Html.Rendering.Pdf.Signature.PdfSigAnnotation")
public class PdfSigAnnotation extends PdfIndirectObject implements IPdfAnnotation {
    /**
     * Filled by copyTo in the constructor; the field itself is never reassigned.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Signature.PdfSigAnnotation.mActiveRect")
    private final RectangleF2 activeRect = RectangleF2.DEFAULT_VALUE.copy();
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Signature.PdfSigAnnotation.mHostPage")
    private final PdfPage hostPage;
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Signature.PdfSigAnnotation.mSigDictionary")
    private final PdfSigDictionary sigDictionary;

    @ApiType
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigAnnotation.SigDictionary")
    public final PdfSigDictionary getSigDictionary() {
        return sigDictionary;
    }

    @ApiType
    @DocReference(docId = "M:Aspose.Html.Rendering.Pdf.Signature.PdfSigAnnotation.#ctor(PdfContext,RectangleF,PdfPage)")
    public PdfSigAnnotation(PdfContext context, RectangleF2 rect, PdfPage page) {
        super(context);
        rect.copyTo(activeRect);
        sigDictionary = new PdfSigDictionary(context);
        hostPage = page;
    }

    @ApiOverride
    @Exported
    @Override
    @DocReference(docId = "M:Aspose.Html.Rendering.Pdf.Signature.PdfSigAnnotation.WriteToPdf(PdfIndirectObjectWriter)")
    public void writeToPdf(PdfIndirectObjectWriter writer) {
        // A new encryptor is set for this object before it begins; the signature dictionary sets
        // its own when it writes.
        writer.setEncryptor(createEncryptor());
        writer.beginObject(this);
        writer.beginDictionary();
        writer.writeRawEntry("/Type", "/Annot");
        writer.writeRawEntry("/Subtype", "/Widget");
        writer.writeRawEntry("/FT", "/Sig");
        writer.writeRawEntry("/DR", "<<>>");
        writer.writeIntEntry("/F", 132);
        writer.writeRectEntry("/Rect", activeRect.copy());

        // /V and /P hold references to the signature dictionary and host page objects rather than
        // their contents.
        writer.writeRawEntry("/V", sigDictionary.getReference());
        writer.writeRawEntry("/P", hostPage.getReference());
        writer.writeStringEntry("/T", "AsposeDigitalSignature");

        writer.endDictionary();
        writer.endObject();

        // Called only after endObject, so the signature dictionary follows the annotation as its
        // own object instead of being nested inside it.
        sigDictionary.writeToPdf(writer);
    }

    @ExplicitInterfaceImpl(interfaceName = "IPdfAnnotation")
    @Override
    @DocReference(docId = "M:Aspose.Html.Rendering.Pdf.Signature.PdfSigAnnotation.@IPdfAnnotation.WriteToPdf(PdfIndirectObjectWriter,IDictionary,IDictionary)")
    public void writeToPdf(PdfIndirectObjectWriter writer, IDictionary dict, IDictionary appDict) {
        // dict and appDict are not used; the output is the same as the one-argument form.
        this.writeToPdf(writer);
    }

}
