package com.belvovio.merger.core.operations.removal;

import com.belvovio.merger.core.savers.LayoutHelperBase;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

/**
 * Maps format codes to the remove operation of their format family. PageRemover builds a new
 * registry per call.
 */
final class RemoveRegistry extends LayoutHelperBase {
    private final IGenericDictionary<Long, RemoveOperation> operations = new Dictionary<Long, RemoveOperation>();

    public RemoveRegistry() {
        applyLayout();
    }

    @Override
    protected void applyLayout() {
        // The fixed-layout family, as in ExtractionFactory: PDF, EPUB, XPS, TEX.
        operations.addItem(Long.valueOf(29L), createPdfOperation());
        operations.addItem(Long.valueOf(30L), createPdfOperation());
        operations.addItem(Long.valueOf(31L), createPdfOperation());
        operations.addItem(Long.valueOf(33L), createPdfOperation());

        // Presentations, as in ExtractionFactory: PPT, PPS, PPTX, PPSX, ODP, OTP.
        operations.addItem(Long.valueOf(14L), createPresentationOperation());
        operations.addItem(Long.valueOf(15L), createPresentationOperation());
        operations.addItem(Long.valueOf(16L), createPresentationOperation());
        operations.addItem(Long.valueOf(17L), createPresentationOperation());
        operations.addItem(Long.valueOf(18L), createPresentationOperation());
        operations.addItem(Long.valueOf(19L), createPresentationOperation());

        // Workbooks, as in ExtractionFactory: XLS, XLSX, XLSM, XLSB, XLTM, XLTX, XLT, ODS, XLAM.
        operations.addItem(Long.valueOf(20L), createWorkbookOperation());
        operations.addItem(Long.valueOf(21L), createWorkbookOperation());
        operations.addItem(Long.valueOf(22L), createWorkbookOperation());
        operations.addItem(Long.valueOf(23L), createWorkbookOperation());
        operations.addItem(Long.valueOf(24L), createWorkbookOperation());
        operations.addItem(Long.valueOf(25L), createWorkbookOperation());
        operations.addItem(Long.valueOf(26L), createWorkbookOperation());
        operations.addItem(Long.valueOf(27L), createWorkbookOperation());
        operations.addItem(Long.valueOf(28L), createWorkbookOperation());
    }

    /**
     * A code missing from the table throws FileTypeNotSupportedException, with the code in the
     * message, before the document is read.
     */
    public final RemoveOperation getOperation(long fileFormat) throws Exception {
        if (!operations.containsKey(fileFormat)) {
            throw new FileTypeNotSupportedException(StringExtensions.format("Requested remove pages operation for '{0}' document type is not supported", Long.valueOf(fileFormat)));
        }

        return operations.get_Item(fileFormat);
    }

    private RemoveOperation createPdfOperation() {
        return new PdfRemoveOperation();
    }

    private RemoveOperation createPresentationOperation() {
        return new PresentationRemoveOperation();
    }

    private RemoveOperation createWorkbookOperation() {
        return new WorkbookRemoveOperation();
    }
}
