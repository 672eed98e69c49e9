/*
 * Maps numeric file-format codes to the extraction operation that handles them, and hands out the
 * matching one on request. The constructor fills the map through applyLayout, and getOperation
 * looks up a code and fails for any code that is not registered. Codes 0 to 10 use
 * LayoutExtractor, 11 and 12 use SlidesExtractor, 14 to 19 use CellExtractor, and 20 to 28 use
 * WorkbookExtractor. Codes 29, 30, 31 and 33 use LayoutPageExtractor, 34 to 42 use
 * DiagramExtractor, 43 uses PdfExtractor, and 47 and 48 use TiffExtractor.
 */
package com.belvovio.merger.core.extraction;

import com.belvovio.merger.domain.common.MessageResources;
import com.belvovio.merger.core.savers.LayoutHelperBase;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

public final class ExtractionFactory extends LayoutHelperBase {
    /**
     * Keyed by format code and filled by applyLayout from the constructor; each key holds its own
     * operation object.
     */
    private final IGenericDictionary<Long, ExtractionOperation> operations = new Dictionary();

    public ExtractionFactory() {
        // The field initializer has already run when the constructor body starts, so the map
        // exists before applyLayout adds to it.
        applyLayout();
    }

    @Override
    protected void applyLayout() {
        // createLayoutExtraction returns a LayoutPageExtractor; LayoutExtractor comes from
        // createDocumentExtraction instead.
        operations.addItem(Long.valueOf(29L), createLayoutExtraction());
        operations.addItem(Long.valueOf(30L), createLayoutExtraction());
        operations.addItem(Long.valueOf(31L), createLayoutExtraction());
        operations.addItem(Long.valueOf(33L), createLayoutExtraction());

        operations.addItem(Long.valueOf(0L), createDocumentExtraction());
        operations.addItem(Long.valueOf(1L), createDocumentExtraction());
        operations.addItem(Long.valueOf(2L), createDocumentExtraction());
        operations.addItem(Long.valueOf(3L), createDocumentExtraction());
        operations.addItem(Long.valueOf(4L), createDocumentExtraction());
        operations.addItem(Long.valueOf(5L), createDocumentExtraction());
        operations.addItem(Long.valueOf(6L), createDocumentExtraction());
        // Code 11 sits inside the block of document codes but is mapped to SlidesExtractor, as is
        // code 12 further down.
        operations.addItem(Long.valueOf(11L), createSlidesExtraction());
        operations.addItem(Long.valueOf(7L), createDocumentExtraction());
        operations.addItem(Long.valueOf(8L), createDocumentExtraction());
        operations.addItem(Long.valueOf(9L), createDocumentExtraction());
        operations.addItem(Long.valueOf(10L), createDocumentExtraction());

        operations.addItem(Long.valueOf(20L), createWorkbookExtraction());
        operations.addItem(Long.valueOf(21L), createWorkbookExtraction());
        operations.addItem(Long.valueOf(22L), createWorkbookExtraction());
        operations.addItem(Long.valueOf(23L), createWorkbookExtraction());
        operations.addItem(Long.valueOf(12L), createSlidesExtraction());
        operations.addItem(Long.valueOf(27L), createWorkbookExtraction());
        operations.addItem(Long.valueOf(24L), createWorkbookExtraction());
        operations.addItem(Long.valueOf(25L), createWorkbookExtraction());
        operations.addItem(Long.valueOf(26L), createWorkbookExtraction());
        operations.addItem(Long.valueOf(28L), createWorkbookExtraction());

        operations.addItem(Long.valueOf(14L), createCellExtraction());
        operations.addItem(Long.valueOf(16L), createCellExtraction());
        operations.addItem(Long.valueOf(15L), createCellExtraction());
        operations.addItem(Long.valueOf(17L), createCellExtraction());
        operations.addItem(Long.valueOf(18L), createCellExtraction());
        operations.addItem(Long.valueOf(19L), createCellExtraction());

        operations.addItem(Long.valueOf(34L), createDiagramExtraction());
        operations.addItem(Long.valueOf(35L), createDiagramExtraction());
        operations.addItem(Long.valueOf(36L), createDiagramExtraction());
        operations.addItem(Long.valueOf(37L), createDiagramExtraction());
        operations.addItem(Long.valueOf(38L), createDiagramExtraction());
        operations.addItem(Long.valueOf(39L), createDiagramExtraction());
        operations.addItem(Long.valueOf(40L), createDiagramExtraction());
        operations.addItem(Long.valueOf(41L), createDiagramExtraction());
        operations.addItem(Long.valueOf(42L), createDiagramExtraction());
        // Code 43 closes the diagram block but is handled by PdfExtractor.
        operations.addItem(Long.valueOf(43L), createPdfExtraction());

        // Codes 13, 32 and 44 to 46 get no entry, so getOperation rejects them.
        operations.addItem(Long.valueOf(47L), createTiffExtraction());
        operations.addItem(Long.valueOf(48L), createTiffExtraction());
    }

    /**
     * For an unregistered code such as 13, this throws FileTypeNotSupportedException with a
     * message naming the code; otherwise it returns the single instance this factory stored for
     * that code.
     */
    public final ExtractionOperation getOperation(long fileFormat) throws Exception {
        if (!operations.containsKey(fileFormat)) {
            MessageResources.getInstance();
            throw new FileTypeNotSupportedException(StringExtensions.format("Requested extract operation for '{0}' document type is not supported", fileFormat));
        }

        return operations.get_Item(fileFormat);
    }

    private ExtractionOperation createLayoutExtraction() {
        return new LayoutPageExtractor();
    }

    private ExtractionOperation createDocumentExtraction() {
        return new LayoutExtractor();
    }

    private ExtractionOperation createCellExtraction() {
        return new CellExtractor();
    }

    private ExtractionOperation createWorkbookExtraction() {
        return new WorkbookExtractor();
    }

    private ExtractionOperation createSlidesExtraction() {
        return new SlidesExtractor();
    }

    private ExtractionOperation createDiagramExtraction() {
        return new DiagramExtractor();
    }

    private ExtractionOperation createPdfExtraction() {
        return new PdfExtractor();
    }

    private ExtractionOperation createTiffExtraction() {
        return new TiffExtractor();
    }
}
