/*
 * Holds the rotate operation for each supported format code and is filled once in the constructor.
 * Only the PDF-family codes 29, 30, 31 and 33 are present, so every other code fails in
 * getOperation with FileTypeNotSupportedException before the document is read.
 */
package com.belvovio.merger.core.operations.rotation;

import com.belvovio.merger.core.savers.LayoutHelperBase;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

/**
 * Maps format codes to the rotate operation of their format family. PageRotator builds a new
 * registry per call.
 */
final class RotateRegistry extends LayoutHelperBase {
    private final IGenericDictionary<Long, RotateOperation> operations = new Dictionary<Long, RotateOperation>();

    /**
     * The field initializer runs before this body, so the dictionary exists when applyLayout fills
     * it.
     */
    public RotateRegistry() {
        applyLayout();
    }

    @Override
    protected void applyLayout() {
        // The fixed-layout family, as in ExtractionFactory: PDF, EPUB, XPS, TEX.
        operations.addItem(Long.valueOf(29L), createPdfOperation());
        operations.addItem(Long.valueOf(30L), createPdfOperation());
        operations.addItem(Long.valueOf(31L), createPdfOperation());
        operations.addItem(Long.valueOf(33L), createPdfOperation());
    }

    /**
     * A code missing from the table throws FileTypeNotSupportedException, with the code in the
     * message, before the document is read.
     */
    public final RotateOperation getOperation(long fileFormat) throws Exception {
        // For example, getOperation(0) throws with "Requested rotate pages operation for '0'
        // document type is not supported".
        if (!operations.containsKey(fileFormat)) {
            throw new FileTypeNotSupportedException(StringExtensions.format("Requested rotate pages operation for '{0}' document type is not supported", Long.valueOf(fileFormat)));
        }

        return operations.get_Item(fileFormat);
    }

    /**
     * Each call returns a new instance, so each code gets its own operation object.
     */
    private RotateOperation createPdfOperation() {
        return new PdfRotateOperation();
    }
}
