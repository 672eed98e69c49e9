package com.belvovio.merger.core.pagemove;

import com.belvovio.merger.core.internaldomain.formats.FormatNames;
import com.belvovio.merger.core.savers.LayoutHelperBase;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

/**
 * Maps format codes, as returned by getFileFormat, to page-move strategies. Each registry instance
 * fills its map in the constructor.
 */
final public class PageMoveStrategyRegistry extends LayoutHelperBase {
    /**
     * Every key gets its own strategy instance, so no mover is shared between codes.
     */
    private final IGenericDictionary<Long, PageMoveStrategy> strategies = new Dictionary<Long, PageMoveStrategy>();

    public PageMoveStrategyRegistry() {
        // Field initializers run before the constructor body, so strategies already exists here.
        applyLayout();
    }

    @Override
    protected void applyLayout() {
        // The class each factory returns is what counts, not its name. Codes 0–43 are each added
        // once, and any other code fails in getStrategy.
        strategies.addItem(Long.valueOf(29L), createSlidesStrategy());
        strategies.addItem(Long.valueOf(30L), createSlidesStrategy());
        strategies.addItem(Long.valueOf(31L), createSlidesStrategy());
        strategies.addItem(Long.valueOf(32L), createSpreadsheetStrategy());
        strategies.addItem(Long.valueOf(33L), createSlidesStrategy());

        // These codes go to WordsPageMover, because createTiffStrategy returns one.
        strategies.addItem(Long.valueOf(0L), createTiffStrategy());
        strategies.addItem(Long.valueOf(1L), createTiffStrategy());
        strategies.addItem(Long.valueOf(2L), createTiffStrategy());
        strategies.addItem(Long.valueOf(3L), createTiffStrategy());
        strategies.addItem(Long.valueOf(4L), createTiffStrategy());
        strategies.addItem(Long.valueOf(5L), createTiffStrategy());
        strategies.addItem(Long.valueOf(6L), createTiffStrategy());
        strategies.addItem(Long.valueOf(7L), createTiffStrategy());
        strategies.addItem(Long.valueOf(8L), createTiffStrategy());
        strategies.addItem(Long.valueOf(9L), createTiffStrategy());
        strategies.addItem(Long.valueOf(10L), createTiffStrategy());
        strategies.addItem(Long.valueOf(11L), createSpreadsheetStrategy());
        strategies.addItem(Long.valueOf(12L), createSpreadsheetStrategy());
        strategies.addItem(Long.valueOf(13L), createSpreadsheetStrategy());

        strategies.addItem(Long.valueOf(20L), createPdfStrategy());
        strategies.addItem(Long.valueOf(21L), createPdfStrategy());
        strategies.addItem(Long.valueOf(22L), createPdfStrategy());
        strategies.addItem(Long.valueOf(23L), createPdfStrategy());
        strategies.addItem(Long.valueOf(27L), createPdfStrategy());
        strategies.addItem(Long.valueOf(24L), createPdfStrategy());
        strategies.addItem(Long.valueOf(25L), createPdfStrategy());
        strategies.addItem(Long.valueOf(26L), createPdfStrategy());
        strategies.addItem(Long.valueOf(28L), createPdfStrategy());

        strategies.addItem(Long.valueOf(14L), createImageStrategy());
        strategies.addItem(Long.valueOf(16L), createImageStrategy());
        strategies.addItem(Long.valueOf(15L), createImageStrategy());
        strategies.addItem(Long.valueOf(17L), createImageStrategy());
        strategies.addItem(Long.valueOf(18L), createImageStrategy());
        strategies.addItem(Long.valueOf(19L), createImageStrategy());

        // These codes go to SlidesPageMover, because createWordsStrategy returns one.
        strategies.addItem(Long.valueOf(34L), createWordsStrategy());
        strategies.addItem(Long.valueOf(35L), createWordsStrategy());
        strategies.addItem(Long.valueOf(36L), createWordsStrategy());
        strategies.addItem(Long.valueOf(37L), createWordsStrategy());
        strategies.addItem(Long.valueOf(38L), createWordsStrategy());
        strategies.addItem(Long.valueOf(39L), createWordsStrategy());
        strategies.addItem(Long.valueOf(40L), createWordsStrategy());
        strategies.addItem(Long.valueOf(41L), createWordsStrategy());
        strategies.addItem(Long.valueOf(42L), createWordsStrategy());

        strategies.addItem(Long.valueOf(43L), createMarkupStrategy());
    }

    /**
     * Unknown codes throw FileTypeNotSupportedException, with the format name in the message,
     * before any document is touched.
     */
    final public PageMoveStrategy getStrategy(long mode) throws Exception {
        if (!strategies.containsKey(mode))
            throw new FileTypeNotSupportedException(StringExtensions.format("Requested move page for '{0}' document type is not supported", FormatNames.getName(mode)));
        return strategies.get_Item(mode);
    }

    private PageMoveStrategy createSlidesStrategy() {
        return new PresentationPageMover();
    }

    /**
     * Returns WordsPageMover.
     */
    private PageMoveStrategy createTiffStrategy() {
        return new WordsPageMover();
    }

    private PageMoveStrategy createImageStrategy() {
        return new ImagePageMover();
    }

    private PageMoveStrategy createPdfStrategy() {
        return new PdfPageMover();
    }

    /**
     * Returns SlidesPageMover.
     */
    private PageMoveStrategy createWordsStrategy() {
        return new SlidesPageMover();
    }

    private PageMoveStrategy createMarkupStrategy() {
        return new MarkupPageMover();
    }

    private PageMoveStrategy createSpreadsheetStrategy() {
        return new SpreadsheetPageMover();
    }
}
