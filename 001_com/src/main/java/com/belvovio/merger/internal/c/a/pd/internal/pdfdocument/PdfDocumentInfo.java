/*
 * Holds the metadata fields of a PDF document: author, creator, keywords, producer, subject and
 * title as text, plus creation and modification dates. The constructor gives every text entry
 * except keywords a default value and stamps both dates from DateProvider. Callers can then
 * overwrite any entry through the setters. Dates are copied both on read and on write, so no
 * caller shares a CalendarDate instance with this object. Text entries are stored and returned
 * exactly as given.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.api.DateProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.ApiVersion;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.product.ProductInfo;

/**
 * Represents the PDF {@link PdfDocumentInfo document information}.
 */
@Api
@ApiVersion(3)
@Exported
@DocReference(enabled = true, source = "origin", 
		summary = "",
		remarks = "",
		example = "",
		seeAlso = "",
		reference = "T:Aspose.Html.Rendering.Pdf.PdfDocumentInfo")
public class PdfDocumentInfo {

    /**
     * Starts null and is filled by the constructor; any later value, null included, is stored
     * unchanged.
     */
    private String author;

    /**
     * Get the author of the document.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin",
    		summary = "",
    		remarks = "",
    		example = "",
    		seeAlso = "",
    		reference = "P:Aspose.Html.Rendering.Pdf.PdfDocumentInfo.Author")
    public final String getAuthor() {
        return this.author;
    }

    /**
     * Set the author of the document.
     * 
     * @param value Value to set.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin",
    		summary = "",
    		remarks = "",
    		example = "",
    		seeAlso = "",
    		reference = "P:Aspose.Html.Rendering.Pdf.PdfDocumentInfo.Author")
    public final void setAuthor(final String value) {
        // No checks are made here: a null or empty string is accepted and stored as is.
        this.author = value;
    }

    /**
     * This initializer runs before the constructor body, so the field keeps this default instance
     * whenever DateProvider yields no current date.
     */
    private CalendarDate creationDate = new CalendarDate();

    /**
     * Get the date and time the document was created.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin",
    		summary = "",
    		remarks = "",
    		example = "",
    		seeAlso = "",
    		reference = "P:Aspose.Html.Rendering.Pdf.PdfDocumentInfo.CreationDate")
    public final CalendarDate getCreationDate() {
        // Returns a new copy on each call, so changing the result leaves the stored creation date
        // untouched.
        return this.creationDate.copy();
    }

    /**
     * Set the date and time the document was created.
     * 
     * @param value Value to set.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin",
    		summary = "",
    		remarks = "",
    		example = "",
    		seeAlso = "",
    		reference = "P:Aspose.Html.Rendering.Pdf.PdfDocumentInfo.CreationDate")
    public final void setCreationDate(final CalendarDate value) {
        // The argument must be non-null because copy() is called on it. Storing a copy means later
        // changes to the caller's object do not reach this one.
        this.creationDate = value.copy();
    }

    /**
     * The constructor gives this the same fixed text it gives title, author and subject.
     */
    private String creator;

    /**
     * Get the creator of the document.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin",
    		summary = "",
    		remarks = "",
    		example = "",
    		seeAlso = "",
    		reference = "P:Aspose.Html.Rendering.Pdf.PdfDocumentInfo.Creator")
    public final String getCreator() {
        return this.creator;
    }

    /**
     * Set the creator of the document.
     * 
     * @param value Value to set.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin",
    		summary = "",
    		remarks = "",
    		example = "",
    		seeAlso = "",
    		reference = "P:Aspose.Html.Rendering.Pdf.PdfDocumentInfo.Creator")
    public final void setCreator(final String value) {
        this.creator = value;
    }

    /**
     * This is the only text entry the constructor never sets, so it stays null until setKeywords
     * is called.
     */
    private String keywords;

    /**
     * Get the keywords for the document.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin",
    		summary = "",
    		remarks = "",
    		example = "",
    		seeAlso = "",
    		reference = "P:Aspose.Html.Rendering.Pdf.PdfDocumentInfo.Keywords")
    public final String getKeywords() {
        // Can return null, since the constructor leaves keywords unset.
        return this.keywords;
    }

    /**
     * Set the keywords for the document.
     * 
     * @param value Value to set.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin",
    		summary = "",
    		remarks = "",
    		example = "",
    		seeAlso = "",
    		reference = "P:Aspose.Html.Rendering.Pdf.PdfDocumentInfo.Keywords")
    public final void setKeywords(final String value) {
        this.keywords = value;
    }

    /**
     * As with creationDate, this default instance survives only when DateProvider returns null.
     */
    private CalendarDate modificationDate = new CalendarDate();

    /**
     * Get the modification date for the document.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin",
    		summary = "",
    		remarks = "",
    		example = "",
    		seeAlso = "",
    		reference = "P:Aspose.Html.Rendering.Pdf.PdfDocumentInfo.ModificationDate")
    public final CalendarDate getModificationDate() {
        // Copied on the way out, the same way getCreationDate copies its date.
        return this.modificationDate.copy();
    }

    /**
     * Set the modification date for the document.
     * 
     * @param value Value to set.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin",
    		summary = "",
    		remarks = "",
    		example = "",
    		seeAlso = "",
    		reference = "P:Aspose.Html.Rendering.Pdf.PdfDocumentInfo.ModificationDate")
    public final void setModificationDate(final CalendarDate value) {
        // A null argument fails at the copy() call, just as it does in setCreationDate.
        this.modificationDate = value.copy();
    }

    /**
     * Unlike the other text defaults, the initial value comes from ProductInfo.INSTANCE instead of
     * a literal.
     */
    private String producer;

    /**
     * Get the producer for the document.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin",
    		summary = "",
    		remarks = "",
    		example = "",
    		seeAlso = "",
    		reference = "P:Aspose.Html.Rendering.Pdf.PdfDocumentInfo.Producer")
    public final String getProducer() {
        return this.producer;
    }

    /**
     * Set the producer for the document.
     * 
     * @param value Value to set.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin",
    		summary = "",
    		remarks = "",
    		example = "",
    		seeAlso = "",
    		reference = "P:Aspose.Html.Rendering.Pdf.PdfDocumentInfo.Producer")
    public final void setProducer(final String value) {
        this.producer = value;
    }

    /**
     * Set to the constructor's fixed default and can be replaced with any value, including null.
     */
    private String subject;

    /**
     * Get the subject for the document.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin",
    		summary = "",
    		remarks = "",
    		example = "",
    		seeAlso = "",
    		reference = "P:Aspose.Html.Rendering.Pdf.PdfDocumentInfo.Subject")
    public final String getSubject() {
        return this.subject;
    }

    /**
     * Set the subject for the document.
     * 
     * @param value Value to set.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin",
    		summary = "",
    		remarks = "",
    		example = "",
    		seeAlso = "",
    		reference = "P:Aspose.Html.Rendering.Pdf.PdfDocumentInfo.Subject")
    public final void setSubject(final String value) {
        this.subject = value;
    }

    private String title;

    /**
     * Get the title for the document.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin",
    		summary = "",
    		remarks = "",
    		example = "",
    		seeAlso = "",
    		reference = "P:Aspose.Html.Rendering.Pdf.PdfDocumentInfo.Title")
    public final String getTitle() {
        // Returns the stored reference directly; Java strings are immutable, so no copy is needed.
        return this.title;
    }

    /**
     * Set the title for the document.
     * 
     * @param value Value to set.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin",
    		summary = "",
    		remarks = "",
    		example = "",
    		seeAlso = "",
    		reference = "P:Aspose.Html.Rendering.Pdf.PdfDocumentInfo.Title")
    public final void setTitle(final String value) {
        this.title = value;
    }

    /**
     * PdfDocumentInfo constructor.
     */
    @ApiType
    @DocReference(reference = "M:Aspose.Html.Rendering.Pdf.PdfDocumentInfo.#ctor()")
    public PdfDocumentInfo() {
        // Defaults are assigned through the setters rather than by writing the fields directly.
        // Title, author, subject and creator all receive the same literal.
        this.setTitle("Aspose");
        this.setAuthor("Aspose");
        this.setSubject("Aspose");
        this.setCreator("Aspose");
        this.setProducer(ProductInfo.INSTANCE.getProductName());
        // The current date is fetched only once, so the creation and modification dates start out
        // identical.
        CalendarDate date = DateProvider.getCurrentDate();

        // When the date is null, both date fields keep the CalendarDate instances created by their
        // initializers.
        if (date != null) {
            // Each field gets its own copy, and the setter copies again. The two fields therefore
            // never share an instance with each other or with date.
            this.setCreationDate(date.copy());
            this.setModificationDate(date.copy());
        }

    }

}
