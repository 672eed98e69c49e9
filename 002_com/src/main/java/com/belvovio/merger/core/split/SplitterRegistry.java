/*
 * Maps numeric file-type codes to split handlers and hands out the handler for a given code. The
 * constructor fills the map through applyLayout, so a registry is complete as soon as it exists,
 * and getSplitter then only looks codes up. Codes 0 through 43 plus 47 and 48 are registered. Any
 * other code, including 44, 45 and 46, is rejected with FileTypeNotSupportedException. Each code
 * gets its own handler instance from one of the private factory methods.
 */
package com.belvovio.merger.core.split;

import com.belvovio.merger.core.savers.LayoutHelperBase;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

/**
 * Factory for split handlers.
 */
public final class SplitterRegistry extends LayoutHelperBase {
    //region Members

    private final IGenericDictionary<Long, SplitHandler> splitters = new Dictionary<Long, SplitHandler>();

    //endregion

    //region Constructors

    public SplitterRegistry() {
        // The field initializer has already created the map when this runs, so applyLayout can add
        // to it at once.
        applyLayout();
    }

    //endregion

    //region Methods

    @Override
    protected void applyLayout() {
        // Every addItem calls a factory again, so codes that share a splitter type still get
        // separate instances.
        splitters.addItem(Long.valueOf(29L), createPdfSplitter());
        splitters.addItem(Long.valueOf(30L), createPdfSplitter());
        splitters.addItem(Long.valueOf(31L), createPdfSplitter());
        // Code 32 goes through createImageSplitter, which also returns a PdfSplitter.
        splitters.addItem(Long.valueOf(32L), createImageSplitter());
        splitters.addItem(Long.valueOf(33L), createPdfSplitter());

        // Codes 0 to 10 all map to TextSplitter.
        splitters.addItem(Long.valueOf(0L), createTextSplitter());
        splitters.addItem(Long.valueOf(1L), createTextSplitter());
        splitters.addItem(Long.valueOf(2L), createTextSplitter());
        splitters.addItem(Long.valueOf(3L), createTextSplitter());
        splitters.addItem(Long.valueOf(4L), createTextSplitter());
        splitters.addItem(Long.valueOf(5L), createTextSplitter());
        splitters.addItem(Long.valueOf(6L), createTextSplitter());
        splitters.addItem(Long.valueOf(7L), createTextSplitter());
        splitters.addItem(Long.valueOf(8L), createTextSplitter());
        splitters.addItem(Long.valueOf(9L), createTextSplitter());
        splitters.addItem(Long.valueOf(10L), createTextSplitter());

        // The markup group is added as 11, 13, 12; the keyed lookup in getSplitter does not depend
        // on this order.
        splitters.addItem(Long.valueOf(11L), createMarkupSplitter());
        splitters.addItem(Long.valueOf(13L), createMarkupSplitter());
        splitters.addItem(Long.valueOf(12L), createMarkupSplitter());

        // Codes 20 to 28 all map to WorkbookSplitter, added with 27 ahead of 24.
        splitters.addItem(Long.valueOf(20L), createWorkbookSplitter());
        splitters.addItem(Long.valueOf(21L), createWorkbookSplitter());
        splitters.addItem(Long.valueOf(22L), createWorkbookSplitter());
        splitters.addItem(Long.valueOf(23L), createWorkbookSplitter());
        splitters.addItem(Long.valueOf(27L), createWorkbookSplitter());
        splitters.addItem(Long.valueOf(24L), createWorkbookSplitter());
        splitters.addItem(Long.valueOf(25L), createWorkbookSplitter());
        splitters.addItem(Long.valueOf(26L), createWorkbookSplitter());
        splitters.addItem(Long.valueOf(28L), createWorkbookSplitter());

        // Codes 14 to 19 map to PresentationSplitter.
        splitters.addItem(Long.valueOf(14L), createPresentationSplitter());
        splitters.addItem(Long.valueOf(16L), createPresentationSplitter());
        splitters.addItem(Long.valueOf(15L), createPresentationSplitter());
        splitters.addItem(Long.valueOf(17L), createPresentationSplitter());
        splitters.addItem(Long.valueOf(18L), createPresentationSplitter());
        splitters.addItem(Long.valueOf(19L), createPresentationSplitter());

        // Codes 34 to 42 map to DiagramSplitter.
        splitters.addItem(Long.valueOf(34L), createDiagramSplitter());
        splitters.addItem(Long.valueOf(35L), createDiagramSplitter());
        splitters.addItem(Long.valueOf(36L), createDiagramSplitter());
        splitters.addItem(Long.valueOf(37L), createDiagramSplitter());
        splitters.addItem(Long.valueOf(38L), createDiagramSplitter());
        splitters.addItem(Long.valueOf(39L), createDiagramSplitter());
        splitters.addItem(Long.valueOf(40L), createDiagramSplitter());
        splitters.addItem(Long.valueOf(41L), createDiagramSplitter());
        splitters.addItem(Long.valueOf(42L), createDiagramSplitter());

        // Code 43 is the only one mapped to DocumentSplitter.
        splitters.addItem(Long.valueOf(43L), createDocumentSplitter());

        // The last two registrations are 47 and 48; nothing adds 44 to 46, so those codes fail in
        // getSplitter.
        splitters.addItem(Long.valueOf(47L), createArchiveSplitter());
        splitters.addItem(Long.valueOf(48L), createArchiveSplitter());
    }

    /**
     * Gets correct splitter's implementation by the file type.
     *
     * @param fileType File type.
     * @return Split handler implementation for splitting by document file format.
     * @throws Exception Base exception for runtime, such as BelvoVioMergerException.
     */
    public final SplitHandler getSplitter(long fileType) throws Exception {
        // The long argument is boxed to Long for the lookup, matching the Long keys used in
        // applyLayout. An unknown code throws with the code in the message.
        if (!splitters.containsKey(fileType)) {
            throw new FileTypeNotSupportedException(StringExtensions.format(
                    "Requested split operation for '{0}' document type is not supported",
                    Long.valueOf(fileType)));
        }

        // Returns the stored instance, so repeated calls for one code on the same registry share a
        // handler.
        return splitters.get_Item(fileType);
    }

    //endregion

    //region Private helpers

    private SplitHandler createPdfSplitter() {
        return new PdfSplitter();
    }

    private SplitHandler createTextSplitter() {
        return new TextSplitter();
    }

    private SplitHandler createMarkupSplitter() {
        return new MarkupSplitter();
    }

    private SplitHandler createPresentationSplitter() {
        return new PresentationSplitter();
    }

    private SplitHandler createWorkbookSplitter() {
        return new WorkbookSplitter();
    }

    private SplitHandler createImageSplitter() {
        // Image codes reuse the PDF splitter rather than a splitter of their own.
        return new PdfSplitter ();
    }

    private SplitHandler createDiagramSplitter() {
        return new DiagramSplitter();
    }

    private SplitHandler createDocumentSplitter() {
        return new DocumentSplitter();
    }

    private SplitHandler createArchiveSplitter() {
        return new ArchiveSplitter();
    }

    //endregion
}
