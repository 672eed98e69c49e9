/*
 * Builds a lookup from numeric format codes to page counters at construction and hands out the
 * counter for a code. All codes of one family share the counter kind that loads that family, so
 * supporting a new format means adding its code to applyLayout. Lookups for codes not in the table
 * fail with FileTypeNotSupportedException naming the calling operation, before any stream is
 * opened. The table is never changed after the constructor returns.
 */
package com.belvovio.merger.core.operations.pagecount;

import com.belvovio.merger.core.savers.LayoutHelperBase;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

/**
 * Maps format codes to the page count of their format family, for the page operations that are
 * built on extraction (remove and swap). They build a new registry per call.
 */
public final class PageCounterRegistry extends LayoutHelperBase {
    /**
     * Filled only by applyLayout. Each entry is its own counter instance, because every create
     * method returns a new object.
     */
    private final IGenericDictionary<Long, PageCounter> operations = new Dictionary<Long, PageCounter>();

    /**
     * The field initializer runs before this body, so the dictionary exists when applyLayout fills
     * it, and the table is complete before any getCounter call.
     */
    public PageCounterRegistry() {
        applyLayout();
    }

    /**
     * Codes not added here, such as 11, 12, 13 and 32, have no counter and are refused by
     * getCounter.
     */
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
     * A code missing from the table throws FileTypeNotSupportedException, with the operation and
     * the code in the message, before the document is read.
     * @param operationName The operation in the message, e.g. "remove pages".
     */
    public final PageCounter getCounter(long fileFormat, String operationName) throws Exception {
        // For example, getCounter(43, "swap pages") returns a note counter, while getCounter(13,
        // "remove pages") throws with "Requested remove pages operation for '13' document type is
        // not supported".
        if (!operations.containsKey(fileFormat)) {
            throw new FileTypeNotSupportedException(StringExtensions.format("Requested {0} operation for '{1}' document type is not supported", operationName, Long.valueOf(fileFormat)));
        }

        // Only reached for a code just confirmed present, so the lookup yields a counter for it.
        return operations.get_Item(fileFormat);
    }

    /**
     * Each create method returns a fresh counter. The counters hold no fields, so sharing
     * instances or not makes no difference to results.
     */
    private PageCounter createPdfOperation() {
        return new PdfPageCounter();
    }

    private PageCounter createWordsOperation() {
        return new WordsPageCounter();
    }

    private PageCounter createPresentationOperation() {
        return new PresentationPageCounter();
    }

    private PageCounter createWorkbookOperation() {
        return new WorkbookPageCounter();
    }

    private PageCounter createDiagramOperation() {
        return new DiagramPageCounter();
    }

    private PageCounter createNoteOperation() {
        return new NotePageCounter();
    }
}
