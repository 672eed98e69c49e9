package com.belvovio.merger.core.operations.security;

import com.belvovio.merger.core.savers.LayoutHelperBase;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

/**
 * Maps format codes to the password operation of their format family. PasswordProcessor builds
 * a new registry per call.
 */
final class PasswordRegistry extends LayoutHelperBase {
    private final IGenericDictionary<Long, PasswordOperation> operations = new Dictionary<Long, PasswordOperation>();

    public PasswordRegistry() {
        applyLayout();
    }

    @Override
    protected void applyLayout() {
        // Only PDF itself; XPS, EPUB, PS and TEX carry no password.
        operations.addItem(Long.valueOf(29L), createPdfOperation());
    }

    /**
     * A code missing from the table throws FileTypeNotSupportedException, with the code in the
     * message, before the document is read.
     */
    public final PasswordOperation getOperation(long fileFormat) throws Exception {
        if (!operations.containsKey(fileFormat)) {
            throw new FileTypeNotSupportedException(StringExtensions.format("Requested password operation for '{0}' document type is not supported", Long.valueOf(fileFormat)));
        }

        return operations.get_Item(fileFormat);
    }

    private PasswordOperation createPdfOperation() {
        return new PdfPasswordOperation();
    }
}
