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

        // Word-processing, as in ExtractionFactory: DOC, DOCM, DOCX, DOT, DOTM, DOTX, RTF, ODT, OTT,
        // HTML, MHT.
        operations.addItem(Long.valueOf(0L), createWordsOperation());
        operations.addItem(Long.valueOf(1L), createWordsOperation());
        operations.addItem(Long.valueOf(2L), createWordsOperation());
        operations.addItem(Long.valueOf(3L), createWordsOperation());
        operations.addItem(Long.valueOf(4L), createWordsOperation());
        operations.addItem(Long.valueOf(5L), createWordsOperation());
        operations.addItem(Long.valueOf(6L), createWordsOperation());
        operations.addItem(Long.valueOf(7L), createWordsOperation());
        operations.addItem(Long.valueOf(8L), createWordsOperation());
        operations.addItem(Long.valueOf(9L), createWordsOperation());
        operations.addItem(Long.valueOf(10L), createWordsOperation());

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

        // Diagrams, as in ExtractionFactory: VSDX, VSDM, VSSX, VSSM, VTX, VSTM, VDX, VSTX, VSX.
        operations.addItem(Long.valueOf(34L), createDiagramOperation());
        operations.addItem(Long.valueOf(35L), createDiagramOperation());
        operations.addItem(Long.valueOf(36L), createDiagramOperation());
        operations.addItem(Long.valueOf(37L), createDiagramOperation());
        operations.addItem(Long.valueOf(38L), createDiagramOperation());
        operations.addItem(Long.valueOf(39L), createDiagramOperation());
        operations.addItem(Long.valueOf(40L), createDiagramOperation());
        operations.addItem(Long.valueOf(41L), createDiagramOperation());
        operations.addItem(Long.valueOf(42L), createDiagramOperation());

        // Note documents (ONE).
        operations.addItem(Long.valueOf(43L), createNoteOperation());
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

    private RemoveOperation createWordsOperation() {
        return new WordsRemoveOperation();
    }

    private RemoveOperation createPresentationOperation() {
        return new PresentationRemoveOperation();
    }

    private RemoveOperation createWorkbookOperation() {
        return new WorkbookRemoveOperation();
    }

    private RemoveOperation createDiagramOperation() {
        return new DiagramRemoveOperation();
    }

    private RemoveOperation createNoteOperation() {
        return new NoteRemoveOperation();
    }
}
