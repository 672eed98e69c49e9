package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.common.ByteWriter;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocumentInfo;
import com.belvovio.merger.internal.c.a.pd.internal.crypto.HashProvider;
import com.belvovio.merger.internal.c.a.pd.internal.formatting2.PalFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.pdf.encryption.PdfEncryptionDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.DrawingFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontFactory;
import com.belvovio.merger.internal.c.a.pd.internal.zip.ZipFactory;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.signature.PdfDigitalSignatureDetails;
import com.belvovio.merger.internal.c.a.pd.internal.signature.PdfSigAnnotation;
import com.belvovio.merger.internal.c.a.pd.internal.signature.PdfSignatureWriter;
import com.belvovio.merger.internal.c.a.pd.internal.forms.PdfAcroForm;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.RectangleF;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.SizeF;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 Represents the PDF document.
*/
@ApiType
@DocReference(name = "T:Aspose.Html.Rendering.Pdf.PdfDocument")
public class PdfDocument {

    @Internal
    @DocReference(name = "F:Aspose.Html.Rendering.Pdf.PdfDocument.mFileId")
    private byte[] fileId;

    @Internal
    @DocReference(name = "F:Aspose.Html.Rendering.Pdf.PdfDocument.mWriter")
    private PdfIndirectObjectWriter writer;

    @Internal
    @DocReference(name = "F:Aspose.Html.Rendering.Pdf.PdfDocument.mAnnotations")
    private PdfAnnotations annotations;

    @Internal
    @DocReference(name = "F:Aspose.Html.Rendering.Pdf.PdfDocument.mCatalog")
    private PdfCatalog catalog;

    @Internal
    @DocReference(name = "F:Aspose.Html.Rendering.Pdf.PdfDocument.mContext")
    private PdfContext context;

    @Internal
    @DocReference(name = "F:Aspose.Html.Rendering.Pdf.PdfDocument.mInfo")
    private DocumentInfo info = new DocumentInfo();

    @Internal
    @DocReference(name = "F:Aspose.Html.Rendering.Pdf.PdfDocument.mIsCloseAtEnd")
    private boolean closeAtEnd;

    @Internal
    @DocReference(name = "F:Aspose.Html.Rendering.Pdf.PdfDocument.mIsEnded")
    private boolean ended;

    @Internal
    @DocReference(name = "F:Aspose.Html.Rendering.Pdf.PdfDocument.mPage")
    private PdfPage currentPage;

    @Internal
    @DocReference(name = "F:Aspose.Html.Rendering.Pdf.PdfDocument.mPdfInfo")
    private PdfDocumentInfo pdfInfo;

    @Internal
    @DocReference(name = "F:Aspose.Html.Rendering.Pdf.PdfDocument.mSignatureAnnotation")
    private PdfSigAnnotation signatureAnnotation;

    @Internal
    @DocReference(name = "F:Aspose.Html.Rendering.Pdf.PdfDocument.mEncryptionDictionary")
    private PdfEncryptionDictionary encryptionDictionary;

    /**
     Gets the AcroForm of the PDF document.
    */
    @PropertyMarker
    @ApiType
    @DocReference(name = "P:Aspose.Html.Rendering.Pdf.PdfDocument.AcroForm")
    public final PdfAcroForm getAcroForm() {
        return catalog.getAcroForm();
    }

    /**
     Gets PDF annotations.
    */
    @PropertyMarker
    @ApiType
    @DocReference(name = "P:Aspose.Html.Rendering.Pdf.PdfDocument.Annotations")
    public final PdfAnnotations getAnnotations() {
        return annotations;
    }

    /**
     Gets rendering context.
    */
    @PropertyMarker
    @ApiType
    @DocReference(name = "P:Aspose.Html.Rendering.Pdf.PdfDocument.Context")
    public final PdfContext getContext() {
        return context;
    }

    /**
     Gets the current PDF document page.
    */
    @Exported
    @DocReference(name = "P:Aspose.Html.Rendering.Pdf.PdfDocument.CurrentPage")
    @PropertyMarker
    public final PdfPage getCurrentPage() {
        return currentPage;
    }

    /**
     Gets PDF encryption dictionary.
    */
    @Exported
    @DocReference(name = "P:Aspose.Html.Rendering.Pdf.PdfDocument.EncryptionDictionary")
    @PropertyMarker
    public final PdfEncryptionDictionary getEncryptionDictionary() {
        return encryptionDictionary;
    }

    /**
     Gets or sets information about the PDF document.
    */
    @Exported
    @DocReference(name = "P:Aspose.Html.Rendering.Pdf.PdfDocument.Info")
    @PropertyMarker
    public final DocumentInfo getInfo() {
        return info;
    }

    /**
     Gets or sets information about the PDF document.
    */
    @Exported
    @DocReference(name = "P:Aspose.Html.Rendering.Pdf.PdfDocument.Info")
    @PropertyMarker
    public final void setInfo(DocumentInfo value) {
        info = value;
    }

    /**
     Gets the outline of the PDF document.
    */
    @PropertyMarker
    @ApiType
    @DocReference(name = "P:Aspose.Html.Rendering.Pdf.PdfDocument.Outline")
    public final PdfOutline getOutline() {
        return catalog.getOutline();
    }

    /**
     Gets or sets a name object specifying the page layout to be used when the document is opened.
    */
    @Exported
    @DocReference(name = "P:Aspose.Html.Rendering.Pdf.PdfDocument.PageLayout")
    @PropertyMarker
    public final int getPageLayout() {
        return catalog.getPageLayout();
    }

    /**
     Gets or sets a name object specifying the page layout to be used when the document is opened.
    */
    @Exported
    @DocReference(name = "P:Aspose.Html.Rendering.Pdf.PdfDocument.PageLayout")
    @PropertyMarker
    public final void setPageLayout(int value) {
        catalog.setPageLayout(value);
    }

    /**
     Gets or sets a name object specifying how the document should be displayed when the document is opened.
    */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Rendering.Pdf.PdfDocument.PageMode")
    public final int getPageMode() {
        return catalog.getPageMode();
    }

    /**
     Gets or sets a name object specifying how the document should be displayed when the document is opened.
    */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Rendering.Pdf.PdfDocument.PageMode")
    public final void setPageMode(int value) {
        catalog.setPageMode(value);
    }

    /**
     Gets the page tree node that is the immediate parent of the page object.
    */
    @PropertyMarker
    @ApiType
    @DocReference(name = "P:Aspose.Html.Rendering.Pdf.PdfDocument.Pages")
    public final Pages getPages() {
        return catalog.getPages();
    }

    /**
     Gets a dictionary containing any resources required by the page.
    */
    @PropertyMarker
    @ApiType
    @DocReference(name = "P:Aspose.Html.Rendering.Pdf.PdfDocument.Resources")
    public final PdfResources getResources() {
        return getPages().getResources();
    }

    /**
     Gets document stream.
    */
    @Exported
    @DocReference(name = "P:Aspose.Html.Rendering.Pdf.PdfDocument.Stream")
    @PropertyMarker
    public final Stream getStream() {
        return writer.getStream();
    }

    /**
     Gets PDF viewer preferences.
    */
    @Exported
    @DocReference(name = "P:Aspose.Html.Rendering.Pdf.PdfDocument.ViewerPreferences")
    @PropertyMarker
    public final PdfViewerPreferences getViewerPreferences() {
        return catalog.getViewerPreferences();
    }

    /**
     Initializes a new instance of the {@link PdfDocument} class.
     <param name="stream">The stream that will become the {@link #getStream()} property's value.</param>
     <param name="options">Document rendering options.</param>
     <param name="device">The document renderer's device.</param>
     <param name="drawingFactory">Drawing types factory.</param>
     <param name="fontFactory">Font types factory.</param>
     <param name="zipFactory">Types factory for reading zip archives.</param>
    */
    @Exported
    @DocReference(name = "M:Aspose.Html.Rendering.Pdf.PdfDocument.#ctor(Stream,PdfRenderingOptions,PdfDevice,IDrawingFactory,IFontFactory,IZipFactory)")
    public PdfDocument(Stream stream, PdfRenderingOptions options, PdfDevice device, DrawingFactory drawingFactory, FontFactory fontFactory, ZipFactory zipFactory) {
        // The document header is written to the stream during construction.
        startDocumentCore(stream, options, false, device, drawingFactory, fontFactory, zipFactory);
    }

    @Internal
    @DocReference(name = "M:Aspose.Html.Rendering.Pdf.PdfDocument.AddEncryptionDictionaryIfNeeded()")
    private void addEncryptionDictionaryIfNeeded() {
        // the encryption dictionary is added together with the first page
        if (!getContext().getOptions().isEncrypted()) {
            return;
        }

        // This is true only while the first page is being started, so the dictionary is created
        // and written at most once. encryptionDictionary stays null until a first page is started
        // or endDocument creates it, and writeTrailer reads it whenever encryption is on.
        if (catalog.getPages().getCount() != 1) {
            return;
        }

        // This call computes and caches the file ID. The trailer /ID reuses the same bytes, so
        // both places always carry the same value.
        encryptionDictionary = new PdfEncryptionDictionary(getContext(), getFileId());
        encryptionDictionary.writeToPdf(writer);
    }

    @Internal
    @DocReference(name = "M:Aspose.Html.Rendering.Pdf.PdfDocument.AddSignatureAnnotationIfNeeded()")
    private void addSignatureAnnotationIfNeeded() {
        PdfDigitalSignatureDetails signatureDetails = getContext().getOptions().getSignatureDetails();
        if (signatureDetails == null || signatureDetails.getCertificate() == null) {
            return;
        }

        // The page reference is added in startPage before this call, so a count of 1 means the
        // first page. The signature annotation is therefore attached to the first page only and
        // created once per document.
        if (catalog.getPages().getCount() != 1) {
            return;
        }

        // The annotation gets an empty rectangle and is registered on the page, in the document
        // annotations and in the AcroForm.
        signatureAnnotation = new PdfSigAnnotation(getContext(), RectangleF.Empty.toRectangle(), currentPage);
        currentPage.addAnnotation(signatureAnnotation);
        // Contents is reserved as 32000 '0' characters so that the full file layout is fixed
        // before signing. The same Contents value is passed to the signature writer in
        // endDocument.
        signatureAnnotation.getSigDictionary().setContents(StringHelper.repeat('0', 32000));
        signatureAnnotation.getSigDictionary().setFilter("Adobe.PPKMS");
        signatureAnnotation.getSigDictionary().setSubFilter("adbe.pkcs7.sha1");
        signatureAnnotation.getSigDictionary().setByteRange("[0 0 0 0]");  // placeholder byte range
        signatureAnnotation.getSigDictionary().setSignerName(signatureDetails.getCertificate().getNameInfo(0, false));
        signatureAnnotation.getSigDictionary().setContactInfo(signatureDetails.getCertificate().getNameInfo(1, false));
        signatureAnnotation.getSigDictionary().setReason(signatureDetails.getReason());
        signatureAnnotation.getSigDictionary().setLocation(signatureDetails.getLocation());
        signatureAnnotation.getSigDictionary().setSigningTime(signatureDetails.getSignatureDate().getValue());

        getAnnotations().add(signatureAnnotation);
        getAcroForm().add(signatureAnnotation);
    }

    /**
     Completes the PDF document.
    */
    @Exported
    @DocReference(name = "M:Aspose.Html.Rendering.Pdf.PdfDocument.EndDocument()")
    public final void endDocument() {
        // A repeated call does nothing, so the trailer and the signature are never written twice.
        if (ended) {
            return;
        }

        // A document that ends without any page still needs the encryption dictionary that the
        // trailer refers to.
        if (context.getOptions().isEncrypted() && encryptionDictionary == null) {
            encryptionDictionary = new PdfEncryptionDictionary(getContext(), getFileId());
            encryptionDictionary.writeToPdf(writer);
        }

        // Annotations, info and catalog must all be written before the trailer, because the
        // trailer references info and catalog and needs the xref offset taken after them.
        annotations.writeToPdf(writer);
        pdfInfo.writeToPdf(writer);
        catalog.writeToPdf(writer);
        // The xref offset is read before any trailer text is written. writeTrailer then emits it
        // after startxref.
        writeTrailer(writer.getXrefOffset());
        writer.writeString("%%EOF");

        // The signature is written only after %%EOF, so the whole file is on the stream when the
        // reserved Contents placeholder is handed over together with the stream.
        if (signatureAnnotation != null) {
            // write the digital signature
            PdfSignatureWriter.writeSignature(
                    getStream(),
                    signatureAnnotation.getSigDictionary().getContents(),
                    getContext().getOptions().getSignatureDetails().getCertificate(),
                    getContext().getOptions().getSignatureDetails().getHashAlgorithm());
        }

        // Closing comes after the signature step, which still needs the stream. Through the public
        // constructor closeAtEnd is always false, so the caller keeps ownership of the stream.
        if (closeAtEnd) {
            //Close the document with closing the underlying PdfIndirectObjectWriter.
            writer.close();
        }

        ended = true;
    }

    /**
     Completes the current PDF document page.
    */
    @Exported
    @DocReference(name = "M:Aspose.Html.Rendering.Pdf.PdfDocument.EndPage()")
    public final void endPage() {
        // endPage without a matching startPage is rejected rather than ignored.
        if (currentPage == null) {
            throw new NotSupportedException("No page to end.");
        }

        currentPage.end();
        currentPage.writeToPdf(writer);
        // Clearing the page is what allows the next startPage call to succeed.
        currentPage = null;
    }

    @Internal
    @DocReference(name = "M:Aspose.Html.Rendering.Pdf.PdfDocument.GetFileId()")
    private byte[] getFileId() {
        // cache file id
        if (fileId != null) {
            return fileId;
        }

        // Eight fields are joined with '/', and both dates are in XML UTC form, so identical
        // metadata always gives the same ID.
        String docInfoContent = StringHelper.format("{0}/{1}/{2}/{3}/{4}/{5}/{6}/{7}",
                new Object[]{
                info.getAuthor(),
                info.getTitle(),
                info.getSubject(),
                info.getCreator(),
                info.getProducer(),
                info.getKeywords(),
                PalFormatter.dateTimeToXmlUtc(info.getCreationDate().getValue()),
                PalFormatter.dateTimeToXmlUtc(info.getModDate().getValue())});

        fileId = new HashProvider().computeHash(Encoding.getEncoding().getBytes(docInfoContent));
        return fileId;
    }

    @Internal
    @DocReference(name = "M:Aspose.Html.Rendering.Pdf.PdfDocument.StartDocumentCore(Stream,PdfRenderingOptions,bool,PdfDevice,IDrawingFactory,IFontFactory,IZipFactory)")
    private void startDocumentCore(Stream stream, PdfRenderingOptions options, boolean closeAtEnd, PdfDevice device, DrawingFactory drawingFactory, FontFactory fontFactory, ZipFactory zipFactory) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        if (options == null) {
            throw new ArgumentNullException("options");
        }

        // The options are validated before any state is built or any bytes reach the stream.
        options.validate();
        this.closeAtEnd = closeAtEnd;
        context = new PdfContext(this, options, device, drawingFactory, fontFactory, zipFactory);
        writer = new PdfIndirectObjectWriter(stream);
        annotations = new PdfAnnotations();
        pdfInfo = new PdfDocumentInfo(context);

        // The info dictionary receives a copy of each field from the options. Creation and
        // modification dates are read with getValue, so the options must carry both dates.
        DocumentInfo docInfo = pdfInfo.getInfoContainer().getDocumentInfo();
        docInfo.setTitle(options.getDocumentInfo().getTitle());
        docInfo.setAuthor(options.getDocumentInfo().getAuthor());
        docInfo.setSubject(options.getDocumentInfo().getSubject());
        docInfo.setKeywords(options.getDocumentInfo().getKeywords());
        docInfo.setCreator(options.getDocumentInfo().getCreator());
        docInfo.setCreationDate(options.getDocumentInfo().getCreationDate().getValue());
        docInfo.setModDate(options.getDocumentInfo().getModDate().getValue());
        docInfo.setProducer(options.getDocumentInfo().getProducer());

        // The catalog is created before the header is written, but nothing of it reaches the
        // stream until endDocument.
        catalog = new PdfCatalog(context);

        // After the version line come '%' and four bytes above 127. This follows the PDF
        // convention that marks the file as containing binary data.
        if (context.hasBinaryHeader()) {
            writer.writeString("%PDF-1.4");
            writer.writeByte((byte) 0x25);
            writer.writeByte((byte) 0xc8);
            writer.writeByte((byte) 0xc9);
            writer.writeByte((byte) 0xca);
            writer.writeByte((byte) 0xcb);
            writer.writeString(StringHelper.Empty);
        } else {
            writer.writeString("%PDF-1.5");
        }
    }

    /**
     Adds a new page to the current document.
     <param name="size">The size of the new page.</param>
    */
    @Exported
    @DocReference(name = "M:Aspose.Html.Rendering.Pdf.PdfDocument.StartPage(SizeF)")
    public final void startPage(SizeF size) {
        startPage(size.getWidth(), size.getHeight());
    }

    /**
     Adds a new page to the current document.
     @param width The document page's width.
     @param height The document page's height.
    */
    @Exported
    @DocReference(name = "M:Aspose.Html.Rendering.Pdf.PdfDocument.StartPage(float,float)")
    public final void startPage(float width, float height) {
        // Pages are strictly sequential: at most one page can be open at a time.
        if (currentPage != null) {
            throw new NotSupportedException("Cannot start a new page while another page is not finished.");
        }

        currentPage = new PdfPage(context, width, height);
        // This registration must come before the two checks below, because they test for a page
        // count of exactly 1.
        catalog.getPages().addPageReference(currentPage.getName(), new SizeF(width, height));

        addEncryptionDictionaryIfNeeded();
        addSignatureAnnotationIfNeeded();
    }

    @Internal
    @DocReference(name = "M:Aspose.Html.Rendering.Pdf.PdfDocument.WriteTrailer(int)")
    private void writeTrailer(int xref) {
        writer.writeString("trailer");
        writer.beginDictionary();
        // /Size is the writer's object count at trailer time, so every object must already be
        // written before this point.
        writer.writeEntry("/Size", writer.getObjectCount());
        writer.writeReference("/Info", pdfInfo.getIndirectReference());
        writer.writeReference("/Root", catalog.getIndirectReference());

        if (context.getOptions().isEncrypted()) {
            writer.writeReference("/Encrypt", encryptionDictionary.getIndirectReference());
        }

        // Without a binary header and without encryption, no /ID entry is written.
        if (context.hasBinaryHeader() || context.getOptions().isEncrypted()) {
            // The same hex string fills both array slots, for example [<AB12...><AB12...>].
            writer.writeReference("/ID", StringHelper.format("[<{0}><{0}>]", new Object[]{ByteWriter.toHexString(getFileId())}));
        }

        writer.endDictionary();
        writer.endTrailerSection();
        writer.writeString("startxref");
        writer.writeString(PalFormatter.intToStr(xref));
    }
}
