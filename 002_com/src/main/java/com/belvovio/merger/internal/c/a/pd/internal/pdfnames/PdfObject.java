/*
 * Serves as the base for every object written into a PdfDocument. The constructor takes a unique
 * object number from the document and, for subclasses that report a nonzero resource type, a
 * resource name as well. The number becomes an indirect reference string, and it also selects the
 * per-object encryptor. Subclasses supply the byte output through write.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfnames;

import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.pdf.encryption.ObjectEncryptor;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.InvalidNodeException;

public abstract class PdfObject {

    private final int objectNumber;
    protected PdfDocument document;
    protected String resourceName;

    protected PdfObject(PdfDocument document) {
        this.document = document;
        // The number is allocated exactly once, here, and the field is final, so a reference never
        // changes.
        this.objectNumber = document.allocateObjectNumber();
        // isResource calls getResourceType during construction, so an override must not rely on
        // subclass fields, which are still unset at this point.
        if (isResource())
            this.resourceName = generateResourceName();
    }

    public PdfDocument getDocument() {
        return this.document;
    }

    public int getObjectNumber() {
        return this.objectNumber;
    }

    public String getReference() {
        // The generation is always 0, so object number 12 gives "12 0 R".
        return StringFormatter.format("{0} 0 R", new Object[]{Integer.valueOf(objectNumber)});
    }

    public boolean isResource() {
        return getResourceType() != 0;
    }

    public String getResourceName() {
        return this.resourceName;
    }

    public int getResourceType() {
        // Zero means not a resource, and subclasses override this to return a type.
        return 0;
    }

    public abstract void write(PdfWriter output);

    protected String generateResourceName() {
        if (!isResource())
            throw new InvalidNodeException("Tried to generate a resource name not being a resource.");

        // For a type with prefix P and two resources already registered, the name built below is
        // "P3".
        if (resourceName != null)
            return resourceName;

        // Prefix for the resource type followed by the next index of that type
        return StringFormatter.format("{0}{1}", new Object[]{ResourcePrefixes.getPrefix(getResourceType()), Integer.valueOf(document.getResources().getCount(getResourceType()) + 1)});
    }

    // Returns null when the document is not encrypted
    protected ObjectEncryptor getEncryption() {
        // Generation 0 is passed to match the reference format.
        return document.getOptions().isEncryptionEnabled() ? document.getSecurityHandler().getObjectEncryptor(getObjectNumber(), 0) : null;
    }
}
