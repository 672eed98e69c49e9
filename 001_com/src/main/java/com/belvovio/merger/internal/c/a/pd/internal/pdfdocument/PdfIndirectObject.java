package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.pdf.encryption.StreamEncryptor;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Represents a {@link PdfIndirectObject indirect object} in PDF sense.
 */
@AbstractMarker
@ApiType
@DocReference(reference = "T:Aspose.Html.Rendering.Pdf.PdfIndirectObject")
public abstract class PdfIndirectObject {

    /**
     * Gets the {@link PdfContext context} being used.
     */
    @DisposeMarker
    @DocReference(reference = "F:Aspose.Html.Rendering.Pdf.PdfIndirectObject._pdfContext")
    protected PdfContext context;

    /**
     * Assigned once in the constructor from the context's counter and never changed afterwards.
     */
    @Constant
    @Internal2
    @DocReference(reference = "F:Aspose.Html.Rendering.Pdf.PdfIndirectObject.mId")
    private final int objectId;

    /**
     * Gets the {@link PdfContext context} of the pdf object.
     */
    @PropertyMarker
    @ApiType
    @DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfIndirectObject.Context")
    public final PdfContext getContext() {
        return this.context;
    }
    
    /**
     * Gets the object identifier.
     */
    @PropertyMarker
    @ApiType
    @DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfIndirectObject.Id")
    public final int getId() {
        return this.objectId;
    }

    /**
     * Gets the text representation of the indirect reference.
     */
    @PropertyMarker
    @ApiType
    @DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfIndirectObject.IndirectReference")
    public final String getIndirectReference() {
        // The generation number is always 0. For example, object id 12 gives "12 0 R".
        return StringHelper.format("{0} 0 R", new Object[]{Integer.valueOf(this.objectId)});
    }
    
    /**
     * Whether this object is used in resources dictionary.
     */
    @PropertyMarker
    @ApiType
    @DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfIndirectObject.IsResource")
    public final boolean isResource() {
        // An object counts as a resource exactly when its resource type is non-zero.
        return this.getResourceType() != 0;
    }

    /**
     * Gets name of the resource.
     */
    @PropertyMarker
    @ApiType
    @DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfIndirectObject.ResourceName")
    public final String getResourceName() {
        return this.resourceName;
    }

    /**
     * Gets resource name associated with this object.
     */
    @DisposeMarker
    @DocReference(reference = "F:Aspose.Html.Rendering.Pdf.PdfIndirectObject.mResourceName")
    protected String resourceName;

    /**
     * Gets resource type in which this pdf object can be placed; 0 means none.
     */
    @PropertyMarker
    @ApiType
    @ApiNotes
    @DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfIndirectObject.ResourceType")
    public int getResourceType() {
        // The base class is never a resource. Subclasses return a non-zero type to get a resource
        // name.
        return 0;
    }

    /**
     * Initializes a new instance of the {@link PdfIndirectObject indirect object}.
     */
    @DisposeMarker
    @DocReference(reference = "M:Aspose.Html.Rendering.Pdf.PdfIndirectObject.#ctor(PdfContext)")
    protected PdfIndirectObject(PdfContext context) {
        this.context = context;
        // The context must be non-null. Every construction takes the next id from it, even for
        // objects that are never written.
        this.objectId = context.nextObjectId();

        // This overridable call runs before subclass fields are initialised. A subclass's
        // getResourceType() must not depend on its own instance fields.
        if (this.isResource()) {
            this.resourceName = this.generateResourceName();
        }

    }

    /**
     * Creates an encryptor for this object, or returns null when encryption is not enabled.
     */
    @DisposeMarker
    @DocReference(reference = "M:Aspose.Html.Rendering.Pdf.PdfIndirectObject.CreateEncryptor()")
    protected final StreamEncryptor createEncryptor() {
        // The encryptor is keyed by this object's id and generation 0, matching
        // getIndirectReference().
        return this.context.getEncryptionSettings().isEnabled() ? this.context.getSecurityHandler().createEncryptor(this.getId(),
                0) : null;
    }

    /**
     * Generates a resource name from the resource type prefix and the next number for that type.
     * Returns the existing name if one was already assigned.
     */
    @ApiNotes
    @DisposeMarker
    @DocReference(reference = "M:Aspose.Html.Rendering.Pdf.PdfIndirectObject.GenerateResourceName()")
    protected String generateResourceName() {
        // Called only for resources. Any other object gets NotSupportedException2.
        if (!this.isResource()) {
            throw new NotSupportedException2("Tried to generate a resource name not being a resource.");
        }

        // During construction resourceName is still null, so the constructor always builds a new
        // name. Later calls return the stored one.
        if (this.resourceName != null) {
            return this.resourceName;
        }

        // The name is the type prefix followed by count + 1. For example, a counter of 2 for this
        // type gives the prefix plus "3". The counter is only read here, not incremented.
        return StringHelper.format("{0}{1}", new Object[]{
                PdfResources.getPrefix(this.getResourceType()),
                Integer.valueOf(context.getResourceCounter().getCount(this.getResourceType()) + 1)});
    }

    /**
     * Writes the object content into the PDF writer.
     */
    @AbstractMarker
    @Exported
    @DocReference(reference = "M:Aspose.Html.Rendering.Pdf.PdfIndirectObject.WriteToPdf(PdfIndirectObjectWriter)")
    public abstract void writeToPdf(final PdfIndirectObjectWriter writer);
}
