/*
 * Builds a lookup from numeric document type codes to import operations, fills it once in the
 * constructor, and returns the operation for a requested code. OleImportService creates a new
 * instance for each import and calls getHandler with the options' file format. The returned
 * handler then does all the embedding for that format family. Codes with no entry make getHandler
 * throw, so supporting another format means adding a line to applyLayout.
 */
package com.belvovio.merger.core.oleimport;

import com.belvovio.merger.core.internaldomain.formats.FormatNames;
import com.belvovio.merger.core.savers.LayoutHelperBase;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

final class ImportHandlerRegistry extends LayoutHelperBase {
    /**
     * Keyed by document type code, with each entry holding its own handler instance because every
     * addItem call runs a factory method anew. Only applyLayout writes to it and only getHandler
     * reads it.
     */
    private final IGenericDictionary<Long, ImportOperation> handlers;


    public ImportHandlerRegistry() {
        // The map must be assigned before applyLayout runs, since applyLayout writes into it;
        // swapping these two lines would call addItem on a null field.
        handlers = new Dictionary<>();

        applyLayout();
    }

    // Maps document type codes to the handler that embeds OLE objects into that format
    @Override
    protected void applyLayout() {
        // Forty-two codes are registered. Four go to the document handler and nine (0 to 8) to the
        // layout handler. Nine (20 to 28) go to the worksheet handler, six (14 to 19) to the slide
        // handler and nine (34 to 42) to the page handler. The default handler takes five (9 to 12
        // and 43). Codes 13 and 32 have no entry, so getHandler rejects them.
        this.handlers.addItem(29L, createDocumentHandler());
        this.handlers.addItem(30L, createDocumentHandler());
        this.handlers.addItem(31L, createDocumentHandler());
        this.handlers.addItem(33L, createDocumentHandler());
        this.handlers.addItem(0L, createLayoutHandler());
        this.handlers.addItem(1L, createLayoutHandler());
        this.handlers.addItem(2L, createLayoutHandler());
        this.handlers.addItem(3L, createLayoutHandler());
        this.handlers.addItem(4L, createLayoutHandler());
        this.handlers.addItem(5L, createLayoutHandler());
        this.handlers.addItem(6L, createLayoutHandler());
        this.handlers.addItem(11L, createDefaultHandler());
        this.handlers.addItem(7L, createLayoutHandler());
        this.handlers.addItem(8L, createLayoutHandler());
        this.handlers.addItem(9L, createDefaultHandler());
        this.handlers.addItem(10L, createDefaultHandler());
        this.handlers.addItem(20L, createWorksheetHandler());
        this.handlers.addItem(21L, createWorksheetHandler());
        this.handlers.addItem(22L, createWorksheetHandler());
        this.handlers.addItem(23L, createWorksheetHandler());
        this.handlers.addItem(24L, createWorksheetHandler());
        this.handlers.addItem(25L, createWorksheetHandler());
        this.handlers.addItem(26L, createWorksheetHandler());
        this.handlers.addItem(12L, createDefaultHandler());
        this.handlers.addItem(27L, createWorksheetHandler());
        this.handlers.addItem(28L, createWorksheetHandler());
        this.handlers.addItem(14L, createSlideHandler());
        this.handlers.addItem(16L, createSlideHandler());
        this.handlers.addItem(15L, createSlideHandler());
        this.handlers.addItem(17L, createSlideHandler());
        this.handlers.addItem(18L, createSlideHandler());
        this.handlers.addItem(19L, createSlideHandler());
        this.handlers.addItem(34L, createPageHandler());
        this.handlers.addItem(35L, createPageHandler());
        this.handlers.addItem(36L, createPageHandler());
        this.handlers.addItem(37L, createPageHandler());
        this.handlers.addItem(38L, createPageHandler());
        this.handlers.addItem(39L, createPageHandler());
        this.handlers.addItem(40L, createPageHandler());
        this.handlers.addItem(41L, createPageHandler());
        this.handlers.addItem(42L, createPageHandler());
        this.handlers.addItem(43L, createDefaultHandler());
    }

    /**
     * Looks the code up and returns the stored handler. For example, code 20 yields the
     * WorksheetOleHandler registered above, while code 13 raises FileTypeNotSupportedException
     * with a message that names the type through FormatNames.getName.
     */
    public final ImportOperation getHandler(long documentType)
            throws Exception {

        if (!this.handlers.containsKey(documentType)) {
            throw new FileTypeNotSupportedException(
                    StringExtensions.format("Requested ImportDocument operation for '{0}' document type is not supported", FormatNames.getName(documentType))
            );
        } else {
            return this.handlers.get_Item(documentType);
        }
    }

    /**
     * Each factory method returns a new instance, so no two codes share a handler object.
     */
    private ImportOperation createLayoutHandler() {
        return new LayoutOleHandler();
    }

    private ImportOperation createSlideHandler() {
        return new SlideOleHandler();
    }

    private ImportOperation createPageHandler() {
        return new PageShapeHandler();
    }

    private ImportOperation createWorksheetHandler() {
        return new WorksheetOleHandler();
    }

    private ImportOperation createDocumentHandler() {
        return new DocumentOleHandler();
    }

    private ImportOperation createDefaultHandler() {
        return new DefaultOleHandler();
    }
}
