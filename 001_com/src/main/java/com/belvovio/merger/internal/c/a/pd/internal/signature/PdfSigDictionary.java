/*
 * Models the signature dictionary of a PDF signature: byte range, contents, filter, subfilter,
 * contact info, location, reason, signer name and signing date. Each value is held exactly as its
 * setter received it. writeToPdf serialises them all as one indirect object with a fixed key
 * order. Raw entries get only the formatting shown in writeToPdf, so callers must supply text
 * already in the form it should take in the file. String entries and the date go through the
 * writer's typed methods instead.
 */
package com.belvovio.merger.internal.c.a.pd.internal.signature;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfIndirectObjectWriter;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfContext;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;

@ApiType
@DocReference(docId = "T:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary")
public class PdfSigDictionary extends PdfIndirectObject {
    /**
     * Written raw as /ByteRange after passing through padToWidth with width 30.
     */
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.mByteRange")
    private String byteRange;
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.mContactInfo")
    private String contactInfo;
    /**
     * Written between angle brackets, which makes it a PDF hexadecimal string, so it should hold
     * hex digits; for example, "0A1B" becomes <0A1B>.
     */
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.mContents")
    private String contents;
    /**
     * Name without its leading slash; writeToPdf adds it, so "X" is written as /X. subFilter
     * follows the same rule.
     */
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.mFilter")
    private String filter;
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.mLocation")
    private String location;
    /**
     * Written under the /Name key.
     */
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.mName")
    private String authorityName;
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.mReason")
    private String reason;
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.mSigningDate")
    private CalendarDate signingDate = CalendarDate.DEFAULT_VALUE.copy();
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.mSubFilter")
    private String subFilter;

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.AuthorityName")
    public final String getAuthorityName() {
        return this.authorityName;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.AuthorityName")
    public final void setAuthorityName(String value) {
        this.authorityName = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.ByteRange")
    public final String getByteRange() {
        return this.byteRange;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.ByteRange")
    public final void setByteRange(String value) {
        this.byteRange = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.ContactInfo")
    public final String getContactInfo() {
        return this.contactInfo;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.ContactInfo")
    public final void setContactInfo(String value) {
        this.contactInfo = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.Contents")
    public final String getContents() {
        return this.contents;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.Contents")
    public final void setContents(String value) {
        this.contents = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.Filter")
    public final String getFilter() {
        return this.filter;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.Filter")
    public final void setFilter(String value) {
        this.filter = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.Location")
    public final String getLocation() {
        return this.location;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.Location")
    public final void setLocation(String value) {
        this.location = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.Reason")
    public final String getReason() {
        return this.reason;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.Reason")
    public final void setReason(String value) {
        this.reason = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.SigningDate")
    public final CalendarDate getSigningDate() {
        return this.signingDate;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.SigningDate")
    public final void setSigningDate(CalendarDate value) {
        // A null value throws NullPointerException. The field is only the copyTo target and is
        // never reassigned.
        value.copyTo(this.signingDate);
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.SubFilter")
    public final String getSubFilter() {
        return this.subFilter;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.SubFilter")
    public final void setSubFilter(String value) {
        this.subFilter = value;
    }

    @Exported
    @DocReference(docId = "M:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.#ctor(PdfContext)")
    public PdfSigDictionary(PdfContext context) {
        // Only the context is set; every string field stays null until its setter is called.
        super(context);
    }

    @ApiOverride
    @Exported
    @Override
    @DocReference(docId = "M:Aspose.Html.Rendering.Pdf.Signature.PdfSigDictionary.WriteToPdf(PdfIndirectObjectWriter)")
    public void writeToPdf(PdfIndirectObjectWriter writer) {
        // A new encryptor is set for this object before it begins.
        writer.setEncryptor(createEncryptor());
        writer.beginObject(this);
        writer.beginDictionary();
        // Raw entries are inserted as text, not escaped; the byte range text is first passed
        // through padToWidth with width 30.
        writer.writeRawEntry("/ByteRange", StringHelper.padToWidth(byteRange, 30));
        writer.writeRawEntry("/Contents", StringHelper.format("<{0}>", new Object[]{this.contents}));
        writer.writeRawEntry("/Type", "/Sig");
        // The slash is prepended here, which turns the stored filter and subfilter text into PDF
        // names.
        writer.writeRawEntry("/Filter", StringHelper.format("/{0}", new Object[]{this.filter}));
        writer.writeRawEntry("/SubFilter", StringHelper.format("/{0}", new Object[]{this.subFilter}));
        // These four go through writeStringEntry rather than being written raw like the entries
        // above.
        writer.writeStringEntry("/ContactInfo", contactInfo);
        writer.writeStringEntry("/Location", location);
        writer.writeStringEntry("/Reason", reason);
        writer.writeStringEntry("/Name", authorityName);
        // The writer receives a copy of signingDate, not the field itself.
        writer.writeDateEntry("/M", signingDate.copy());

        writer.endDictionary();
        writer.endObject();
    }

}
