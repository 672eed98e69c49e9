/*
 * Holds the settings for a digital signature: the certificate, reason, location, signing date and
 * a hash algorithm given as an int. The constructor routes every argument through the setters. The
 * setters store their values without checks, except the date, which is handed to copyTo with this
 * object's own CalendarDate as the target. The signatureDate field therefore keeps the same object
 * for the life of the instance. getSignatureDate returns that object itself, so changing what it
 * returns changes these details.
 */
package com.belvovio.merger.internal.c.a.pd.internal.signature;

import com.belvovio.merger.internal.c.a.pd.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;

@ApiType
@DocReference(docId = "T:Aspose.Html.Rendering.Pdf.Signature.PdfDigitalSignatureDetailsCore")
public class PdfDigitalSignatureDetails {
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Signature.PdfDigitalSignatureDetailsCore.mCertificate")
    private X509Certificate2 certificate;
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Signature.PdfDigitalSignatureDetailsCore.mHashAlgorithm")
    private int hashAlgorithm;
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Signature.PdfDigitalSignatureDetailsCore.mLocation")
    private String location;
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Signature.PdfDigitalSignatureDetailsCore.mReason")
    private String reason;
    /**
     * Initialised from DEFAULT_VALUE.copy() rather than DEFAULT_VALUE itself, because
     * setSignatureDate writes into whatever object this field holds.
     */
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Signature.PdfDigitalSignatureDetailsCore.mSignatureDate")
    private CalendarDate signatureDate = CalendarDate.DEFAULT_VALUE.copy();

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfDigitalSignatureDetailsCore.Certificate")
    public final X509Certificate2 getCertificate() {
        return this.certificate;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfDigitalSignatureDetailsCore.Certificate")
    public final void setCertificate(X509Certificate2 certificate) {
        this.certificate = certificate;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfDigitalSignatureDetailsCore.HashAlgorithm")
    public final int getHashAlgorithm() {
        return this.hashAlgorithm;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfDigitalSignatureDetailsCore.HashAlgorithm")
    public final void setHashAlgorithm(int value) {
        this.hashAlgorithm = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfDigitalSignatureDetailsCore.Location")
    public final String getLocation() {
        return this.location;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfDigitalSignatureDetailsCore.Location")
    public final void setLocation(String value) {
        this.location = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfDigitalSignatureDetailsCore.Reason")
    public final String getReason() {
        return this.reason;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfDigitalSignatureDetailsCore.Reason")
    public final void setReason(String value) {
        this.reason = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfDigitalSignatureDetailsCore.SignatureDate")
    public final CalendarDate getSignatureDate() {
        return this.signatureDate;
    }

    @Exported
    @PropertyMarker
    @DocReference(docId = "P:Aspose.Html.Rendering.Pdf.Signature.PdfDigitalSignatureDetailsCore.SignatureDate")
    public final void setSignatureDate(CalendarDate value) {
        // A null value throws NullPointerException here. The field is never reassigned; it is only
        // passed to copyTo as the target.
        value.copyTo(this.signatureDate);
    }

    @Exported
    @DocReference(docId = "M:Aspose.Html.Rendering.Pdf.Signature.PdfDigitalSignatureDetailsCore.#ctor(X509Certificate2,string,string,DateTime,PdfDigitalSignatureHashAlgorithmCore)")
    public PdfDigitalSignatureDetails(X509Certificate2 certificate, String reason, String location, CalendarDate signatureDate, int hashAlgorithm) {
        setCertificate(certificate);
        setReason(reason);
        setLocation(location);
        // A null signatureDate throws at the copy call, after certificate, reason and location
        // have been set. The date goes through copy here and then through copyTo in the setter.
        setSignatureDate(signatureDate.copy());
        setHashAlgorithm(hashAlgorithm);
    }

}
