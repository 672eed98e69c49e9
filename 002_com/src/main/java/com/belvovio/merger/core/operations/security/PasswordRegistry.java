/*
 * Builds, once per instance, a table from format codes to the password operation of their family,
 * and hands out the entry for a code. Coverage is narrower than for page counting: it holds only
 * PDF code 29 of the fixed-layout family, eight word-processing codes, four presentation codes and
 * seven workbook codes. Any other code fails in getOperation with FileTypeNotSupportedException
 * naming the code, so PasswordProcessor refuses it before reading the stream.
 */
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
    /**
     * Filled only by applyLayout. Every create call returns a new instance, so no two codes share
     * an operation object.
     */
    private final IGenericDictionary<Long, PasswordOperation> operations = new Dictionary<Long, PasswordOperation>();

    /**
     * The field initializer runs before this body, so the dictionary exists when applyLayout fills
     * it, and the table is complete before any lookup.
     */
    public PasswordRegistry() {
        applyLayout();
    }

    /**
     * Extending password support to another family member means adding its code here; the
     * processor needs no change.
     */
    @Override
    protected void applyLayout() {
        // Only PDF itself; XPS, EPUB, PS and TEX carry no password.
        operations.addItem(Long.valueOf(29L), createPdfOperation());

        // Word-processing DOC, DOCM, DOCX, DOT, DOTM, DOTX, ODT, OTT; RTF, HTML and MHT carry no
        // password.
        operations.addItem(Long.valueOf(0L), createWordsOperation());
        operations.addItem(Long.valueOf(1L), createWordsOperation());
        operations.addItem(Long.valueOf(2L), createWordsOperation());
        operations.addItem(Long.valueOf(3L), createWordsOperation());
        operations.addItem(Long.valueOf(4L), createWordsOperation());
        operations.addItem(Long.valueOf(5L), createWordsOperation());
        operations.addItem(Long.valueOf(7L), createWordsOperation());
        operations.addItem(Long.valueOf(8L), createWordsOperation());

        // Presentations PPT, PPS, PPTX, PPSX; ODP and OTP are refused.
        operations.addItem(Long.valueOf(14L), createPresentationOperation());
        operations.addItem(Long.valueOf(15L), createPresentationOperation());
        operations.addItem(Long.valueOf(16L), createPresentationOperation());
        operations.addItem(Long.valueOf(17L), createPresentationOperation());

        // Workbooks XLS, XLSX, XLSM, XLSB, XLTM, XLTX, XLT; ODS is refused, and XLAM is not among the
        // formats a password is set on.
        operations.addItem(Long.valueOf(20L), createWorkbookOperation());
        operations.addItem(Long.valueOf(21L), createWorkbookOperation());
        operations.addItem(Long.valueOf(22L), createWorkbookOperation());
        operations.addItem(Long.valueOf(23L), createWorkbookOperation());
        operations.addItem(Long.valueOf(24L), createWorkbookOperation());
        operations.addItem(Long.valueOf(25L), createWorkbookOperation());
        operations.addItem(Long.valueOf(26L), createWorkbookOperation());
    }

    /**
     * A code missing from the table throws FileTypeNotSupportedException, with the code in the
     * message, before the document is read.
     */
    public final PasswordOperation getOperation(long fileFormat) throws Exception {
        // For example, 30, 6 and 27 are absent, so getOperation(6) throws "Requested password
        // operation for '6' document type is not supported".
        if (!operations.containsKey(fileFormat)) {
            throw new FileTypeNotSupportedException(StringExtensions.format("Requested password operation for '{0}' document type is not supported", Long.valueOf(fileFormat)));
        }

        // Only reached for a code confirmed present just above.
        return operations.get_Item(fileFormat);
    }

    private PasswordOperation createPdfOperation() {
        return new PdfPasswordOperation();
    }

    private PasswordOperation createWordsOperation() {
        return new WordsPasswordOperation();
    }

    private PasswordOperation createPresentationOperation() {
        return new PresentationPasswordOperation();
    }

    private PasswordOperation createWorkbookOperation() {
        return new WorkbookPasswordOperation();
    }
}
