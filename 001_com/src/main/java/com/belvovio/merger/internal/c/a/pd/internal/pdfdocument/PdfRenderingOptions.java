/*
 * Holds the settings for rendering to PDF as a mutable bean on top of the general rendering
 * options, with plain getters and setters over private fields. Most setters store their value
 * without checks. setJpegQuality rejects values outside 0 to 100, and setImageTransparentColor
 * copies into the color it already holds. isEncrypted and isPdfaCompliant are derived from other
 * fields rather than stored. The constructor fills in the document info and form field behaviour.
 * validate checks that any encryption settings carry a password; no setter runs that check, so it
 * happens only when validate is called.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.common.ByteWriter;
import com.belvovio.merger.internal.c.a.pd.internal.html.ApiVersion;
import com.belvovio.merger.internal.html.rendering.RenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.pdf.encryption.PdfEncryptionInfo;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.signature.PdfDigitalSignatureDetails;

@Api
@ApiVersion(version = 3)
@Exported
@DocReference(required = true, origin = "origin", since = "", removed = "", seeAlso = "", related = "", value = "T:Aspose.Html.Rendering.Pdf.PdfRenderingOptions")
public class PdfRenderingOptions extends RenderingOptions {
    /**
     * Starts false and is read or written only through its own getter and setter here.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfRenderingOptions._applyImageTransparent")
    private boolean applyImageTransparent = false;
    /**
     * Starts at 0, which isPdfaCompliant treats as not PDF/A; only 1 and 2 make that property
     * true. The setter stores any int without a range check.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfRenderingOptions._compliance")
    private int compliance = 0;
    /**
     * Created eagerly so that getComplianceOptions returns a usable object by default. The setter
     * can replace it with any value, null included.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfRenderingOptions._complianceOptions")
    private PdfComplianceOptions complianceOptions = new PdfComplianceOptions();
    /**
     * Null until set; this class only hands it back through its getter.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfRenderingOptions._digitalSignatureDetails")
    private PdfDigitalSignatureDetails digitalSignatureDetails;
    /**
     * Null means no encryption. isEncrypted and validate both test this field for null instead of
     * keeping a separate flag.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfRenderingOptions._encryptionDetails")
    private PdfEncryptionInfo encryptionDetails;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfRenderingOptions._expandedOutlineLevels")
    private int expandedOutlineLevels;
    /**
     * Defaults to 2 rather than Java's int default of 0; the setter accepts any int.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfRenderingOptions._fontEmbeddingRule")
    private int fontEmbeddingRule = 2;
    /**
     * Final and without a setter, so the same list object stays for the life of these options.
     * Callers change its contents through the reference returned by getFontException.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfRenderingOptions._fontException")
    private final FontExceptionList fontException = new FontExceptionList();
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfRenderingOptions._imageCompression")
    private int imageCompression = 0;
    /**
     * Starts as this object's own copy of the empty color. This is the only assignment to the
     * field, because the setter writes into this instance in place.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfRenderingOptions._imageTransparentColor")
    private Color2 imageTransparentColor = Color2.getEmpty().copy();
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfRenderingOptions._isShowHyperlinkRects")
    private boolean showHyperlinkRects;
    /**
     * Defaults to 95. setJpegQuality keeps it within 0 to 100 inclusive.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfRenderingOptions._jpegQuality")
    private int jpegQuality = 95;
    /**
     * The constructor sets this to a fresh PdfDocumentInfo, so it is non-null after construction
     * unless null is later passed to setDocumentInfo.
     */
    private PdfDocumentInfo documentInfo;
    /**
     * Set explicitly to 0 by the constructor through its setter.
     */
    private int formFieldBehaviour;
    /**
     * Defaults to 8 and is held as a long.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfRenderingOptions._tabSize")
    private long tabSize = 8;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfRenderingOptions._tagged")
    private boolean tagged;
    /**
     * Defaults to 3 rather than 0; the setter accepts any int.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.PdfRenderingOptions._textCompression")
    private int textCompression = 3;

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.ApplyImageTransparent")
    public final boolean isApplyImageTransparent() {
        return this.applyImageTransparent;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.ApplyImageTransparent")
    public final void setApplyImageTransparent(boolean value) {
        this.applyImageTransparent = value;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.Compliance")
    public final int getCompliance() {
        return this.compliance;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.Compliance")
    public final void setCompliance(int value) {
        this.compliance = value;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.ComplianceOptions")
    public final PdfComplianceOptions getComplianceOptions() {
        // Returns the held object itself, so changes the caller makes to it change these options.
        return this.complianceOptions;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.ComplianceOptions")
    public final void setComplianceOptions(PdfComplianceOptions value) {
        this.complianceOptions = value;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.DigitalSignatureDetails")
    public final PdfDigitalSignatureDetails getDigitalSignatureDetails() {
        return this.digitalSignatureDetails;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.DigitalSignatureDetails")
    public final void setDigitalSignatureDetails(PdfDigitalSignatureDetails value) {
        this.digitalSignatureDetails = value;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(required = true, origin = "origin", since = "", removed = "", seeAlso = "", related = "", value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.DocumentInfo")
    public final PdfDocumentInfo getDocumentInfo() {
        return this.documentInfo;
    }

    @PropertyMarker
    @Exported
    @DocReference(required = true, origin = "origin", since = "", removed = "", seeAlso = "", related = "", value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.DocumentInfo")
    public void setDocumentInfo(PdfDocumentInfo value) {
        this.documentInfo = value;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(required = true, origin = "origin", since = "", removed = "", seeAlso = "", related = "", value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.Encryption")
    public final PdfEncryptionInfo getEncryption() {
        return this.encryptionDetails;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(required = true, origin = "origin", since = "", removed = "", seeAlso = "", related = "", value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.Encryption")
    public final void setEncryption(PdfEncryptionInfo value) {
        this.encryptionDetails = value;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.ExpandedOutlineLevels")
    public final int getExpandedOutlineLevels() {
        return this.expandedOutlineLevels;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.ExpandedOutlineLevels")
    public final void setExpandedOutlineLevels(int value) {
        this.expandedOutlineLevels = value;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.FontEmbeddingRule")
    public final int getFontEmbeddingRule() {
        return this.fontEmbeddingRule;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.FontEmbeddingRule")
    public final void setFontEmbeddingRule(int value) {
        this.fontEmbeddingRule = value;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.FontException")
    public final FontExceptionList getFontException() {
        // Returns the live list; there is no way to swap it for another list.
        return this.fontException;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.FormFieldBehaviour")
    public final int getFormFieldBehaviour() {
        return this.formFieldBehaviour;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.FormFieldBehaviour")
    public final void setFormFieldBehaviour(int value) {
        this.formFieldBehaviour = value;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.ImageCompression")
    public final int getImageCompression() {
        return this.imageCompression;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.ImageCompression")
    public final void setImageCompression(int value) {
        this.imageCompression = value;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.ImageTransparentColor")
    public final Color2 getImageTransparentColor() {
        // Returns the held instance, not a copy, so a caller that keeps it sees later calls to
        // setImageTransparentColor and can also change it directly.
        return this.imageTransparentColor;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.ImageTransparentColor")
    public final void setImageTransparentColor(Color2 value) {
        // Copies the given color's state into the held instance instead of replacing the
        // reference. A null value throws NullPointerException here.
        value.copyTo(this.imageTransparentColor);
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.IsEncrypted")
    public final boolean isEncrypted() {
        // Derived from encryptionDetails alone. For example, after setEncryption(null) this
        // returns false even if encryption had been set before.
        return this.encryptionDetails != null;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.IsShowHyperlinkRects")
    public final boolean isShowHyperlinkRects() {
        return this.showHyperlinkRects;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.IsShowHyperlinkRects")
    public final void setShowHyperlinkRects(boolean value) {
        this.showHyperlinkRects = value;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.IsTaggedPdf")
    public final boolean isTaggedPdf() {
        return this.tagged;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.IsTaggedPdf")
    public final void setTaggedPdf(boolean value) {
        this.tagged = value;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(required = true, origin = "origin", since = "", removed = "", seeAlso = "", related = "", value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.JpegQuality")
    public final int getJpegQuality() {
        return this.jpegQuality;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(required = true, origin = "origin", since = "", removed = "", seeAlso = "", related = "", value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.JpegQuality")
    public final void setJpegQuality(int value) {
        // Both bounds are inclusive, so 0 and 100 are stored. A value such as -1 or 101 throws and
        // leaves the previous quality, 95 by default, in place.
        if (value >= 0 && value <= 100) {
            this.jpegQuality = value;
        } else {
            throw new ArgumentException2("value");
        }
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.PdfaCompliant")
    public final boolean isPdfaCompliant() {
        // Compliance values 1 and 2 count as PDF/A. Every other value, including the default 0,
        // gives false.
        switch (this.compliance) {
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.TabSize")
    public final long getTabSize() {
        return this.tabSize;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.TabSize")
    public final void setTabSize(long value) {
        this.tabSize = value;
        if ((this.tabSize & 0xffffffffL) < 0L) {
            this.tabSize = 0;
        }
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.TextCompression")
    public final int getTextCompression() {
        return this.textCompression;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.TextCompression")
    public final void setTextCompression(int value) {
        this.textCompression = value;
    }

    @Api
    @Exported
    @DocReference(required = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", since = "", removed = "", seeAlso = "M:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.#ctor", related = "M:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.#ctor", value = "M:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.#ctor()")
    public PdfRenderingOptions() {
        // Both defaults go through the public setters. After construction, documentInfo is never
        // null unless a caller later sets it to null.
        this.setFormFieldBehaviour(0);
        this.setDocumentInfo(new PdfDocumentInfo());
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfRenderingOptions.Validate()")
    public final void validate() {
        // Fails only when encryption is requested and both passwords are null or empty. One
        // non-empty password is enough: an empty user password with owner password "x" passes.
        // With no encryption set, nothing is checked.
        if (this.encryptionDetails != null && ByteWriter.isNullOrEmpty(this.encryptionDetails.getUserPassword())
                && ByteWriter.isNullOrEmpty(this.encryptionDetails.getOwnerPassword())) {
            throw new ArgumentException2("You have requested PDF encryption, but not specified either a user password or an owner password.");
        }
    }
}
