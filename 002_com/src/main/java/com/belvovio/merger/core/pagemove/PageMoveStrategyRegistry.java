/*
 * Maps numeric file-format codes to the page mover that handles them, and hands out the mover for
 * a requested code. The table is filled in the constructor through applyLayout, a hook inherited
 * from LayoutHelperBase, so it is complete before getStrategy can be called. Each code gets its
 * own mover instance from a small factory method. A fresh registry is built for each
 * PageMoveService.move call, so the table is rebuilt for every move.
 */
package com.belvovio.merger.core.pagemove;

import com.belvovio.merger.core.internaldomain.formats.FormatNames;
import com.belvovio.merger.core.savers.LayoutHelperBase;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

final public class PageMoveStrategyRegistry extends LayoutHelperBase {
    /**
     * Keys are boxed Long format codes and values are the mover for each code; the map is written
     * only in applyLayout.
     */
    private final IGenericDictionary<Long, PageMoveStrategy> strategies = new Dictionary<Long, PageMoveStrategy>();

    public PageMoveStrategyRegistry() {
        // This class is final, so the applyLayout below is the one that runs here, and it fills
        // the table before the constructor returns.
        applyLayout();
    }

    @Override
    protected void applyLayout() {
        // Each factory is named after the mover it returns; the movers' names don't always match the
        // formats they serve. Codes 0–43 are each added once, and any other code fails in getStrategy.
        strategies.addItem(Long.valueOf(29L), createPresentationStrategy());
        strategies.addItem(Long.valueOf(30L), createPresentationStrategy());
        strategies.addItem(Long.valueOf(31L), createPresentationStrategy());
        strategies.addItem(Long.valueOf(32L), createSpreadsheetStrategy());
        strategies.addItem(Long.valueOf(33L), createPresentationStrategy());

        // Codes 0 to 10 go to the word-processing mover, while codes 11 to 13 share the
        // spreadsheet mover with code 32.
        strategies.addItem(Long.valueOf(0L), createWordsStrategy());
        strategies.addItem(Long.valueOf(1L), createWordsStrategy());
        strategies.addItem(Long.valueOf(2L), createWordsStrategy());
        strategies.addItem(Long.valueOf(3L), createWordsStrategy());
        strategies.addItem(Long.valueOf(4L), createWordsStrategy());
        strategies.addItem(Long.valueOf(5L), createWordsStrategy());
        strategies.addItem(Long.valueOf(6L), createWordsStrategy());
        strategies.addItem(Long.valueOf(7L), createWordsStrategy());
        strategies.addItem(Long.valueOf(8L), createWordsStrategy());
        strategies.addItem(Long.valueOf(9L), createWordsStrategy());
        strategies.addItem(Long.valueOf(10L), createWordsStrategy());
        strategies.addItem(Long.valueOf(11L), createSpreadsheetStrategy());
        strategies.addItem(Long.valueOf(12L), createSpreadsheetStrategy());
        strategies.addItem(Long.valueOf(13L), createSpreadsheetStrategy());

        // Codes 20 to 28 all use the PDF mover; insertion order does not matter, since each key is
        // added once.
        strategies.addItem(Long.valueOf(20L), createPdfStrategy());
        strategies.addItem(Long.valueOf(21L), createPdfStrategy());
        strategies.addItem(Long.valueOf(22L), createPdfStrategy());
        strategies.addItem(Long.valueOf(23L), createPdfStrategy());
        strategies.addItem(Long.valueOf(27L), createPdfStrategy());
        strategies.addItem(Long.valueOf(24L), createPdfStrategy());
        strategies.addItem(Long.valueOf(25L), createPdfStrategy());
        strategies.addItem(Long.valueOf(26L), createPdfStrategy());
        strategies.addItem(Long.valueOf(28L), createPdfStrategy());

        // Codes 14 to 19 use the image mover.
        strategies.addItem(Long.valueOf(14L), createImageStrategy());
        strategies.addItem(Long.valueOf(16L), createImageStrategy());
        strategies.addItem(Long.valueOf(15L), createImageStrategy());
        strategies.addItem(Long.valueOf(17L), createImageStrategy());
        strategies.addItem(Long.valueOf(18L), createImageStrategy());
        strategies.addItem(Long.valueOf(19L), createImageStrategy());

        // Codes 34 to 42 use SlidesPageMover, which works on diagram documents through
        // DiagramLoader.
        strategies.addItem(Long.valueOf(34L), createSlidesStrategy());
        strategies.addItem(Long.valueOf(35L), createSlidesStrategy());
        strategies.addItem(Long.valueOf(36L), createSlidesStrategy());
        strategies.addItem(Long.valueOf(37L), createSlidesStrategy());
        strategies.addItem(Long.valueOf(38L), createSlidesStrategy());
        strategies.addItem(Long.valueOf(39L), createSlidesStrategy());
        strategies.addItem(Long.valueOf(40L), createSlidesStrategy());
        strategies.addItem(Long.valueOf(41L), createSlidesStrategy());
        strategies.addItem(Long.valueOf(42L), createSlidesStrategy());

        // Code 43 alone maps to the markup mover.
        strategies.addItem(Long.valueOf(43L), createMarkupStrategy());
    }

    final public PageMoveStrategy getStrategy(long fileFormat) throws Exception {
        // The long argument is boxed to Long for the lookup, which matches the Long keys; an
        // unknown code such as 44 throws FileTypeNotSupportedException, with the format named
        // through FormatNames.
        if (!strategies.containsKey(fileFormat))
            throw new FileTypeNotSupportedException(StringExtensions.format("Requested move page for '{0}' document type is not supported", FormatNames.getName(fileFormat)));
        return strategies.get_Item(fileFormat);
    }

    /**
     * Each factory call returns a new mover, so codes mapped to the same class still hold distinct
     * instances.
     */
    private PageMoveStrategy createPresentationStrategy() {
        return new PresentationPageMover();
    }

    private PageMoveStrategy createWordsStrategy() {
        return new WordsPageMover();
    }

    private PageMoveStrategy createImageStrategy() {
        return new ImagePageMover();
    }

    private PageMoveStrategy createPdfStrategy() {
        return new PdfPageMover();
    }

    private PageMoveStrategy createSlidesStrategy() {
        return new SlidesPageMover();
    }

    private PageMoveStrategy createMarkupStrategy() {
        return new MarkupPageMover();
    }

    private PageMoveStrategy createSpreadsheetStrategy() {
        return new SpreadsheetPageMover();
    }
}
