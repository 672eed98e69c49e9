/*
 * Moves one page of a word-processing document by cutting the document into page ranges with a
 * layout-based extractor and merging those ranges back in the new order. moveInternal loads the
 * document and fills a PageMoveState with the page count, the source and target numbers, the
 * extractor and the extracted moved page; it also decides the direction of the move.
 * buildResultDocument reads that state to extract and append the ranges. The combined document is
 * trimmed and saved in the source format, and move may pass that output through one more
 * load-and-save step.
 */
package com.belvovio.merger.core.pagemove;

import com.belvovio.merger.core.paging.PageRangeExtractor;
import com.belvovio.merger.core.internaldomain.options.InternalMoveOptions;
import com.belvovio.merger.core.loaders.DocxLoader;
import com.belvovio.merger.core.loaders.options.WordsLoadOptions;
import com.belvovio.merger.core.savers.WordsHelper;
import com.belvovio.merger.internal.c.a.w.Document;
import com.belvovio.merger.internal.c.a.w.LayoutCollector;
import com.belvovio.merger.licensing.License;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/*
 * Words framework implementation of moving pages in document
 * 1) It moves requested page in target page, using extraction/merging
 * 2) without a license the result is loaded and saved once more
 */
public class WordsPageMover extends WordsHelper implements PageMoveStrategy {

    @Override
    final public OutputStream move(InputStream documentStream, InternalMoveOptions pageMoveOptions) throws Exception {

        final WordsLoadOptions loadOpts = new WordsLoadOptions(
                pageMoveOptions.getFileFormat(),
                pageMoveOptions.getPassword(),
                false);

        // The cast requires moveInternal's output to be a ByteArrayOutputStream, since its bytes
        // are read back below; any other stream type fails with ClassCastException.
        final ByteArrayOutputStream result = (ByteArrayOutputStream) moveInternal(documentStream, loadOpts, pageMoveOptions);

        //without a license the moved document is reloaded and saved again
        if ( !License.isLicensed())
            return loadAndSaveHtml(new ByteArrayInputStream(result.toByteArray()), pageMoveOptions.getFileFormat(), pageMoveOptions.getPassword());

        return result;
    }

    final public OutputStream moveInternal(InputStream documentStream, WordsLoadOptions loadOpts, InternalMoveOptions pageMoveOptions) throws Exception {
        final DocxLoader loader = new DocxLoader(documentStream, loadOpts, true);
        try {
            final LayoutCollector collector = new LayoutCollector(loader.getInstance());

            // As in WordsMerger, the collector is attached to the document before the layout
            // update, and the extractor is built on it afterwards.
            loader.getInstance().updatePageLayout();
            final PageRangeExtractor layoutExtractor = new PageRangeExtractor(collector);

            final PageMoveState state = new PageMoveState();

            state.setPageCount( loader.getInstance().getPageCount() );

            state.setPageNumberToMove( pageMoveOptions.getPageNumberToMove() );
            state.setNewPageNumber( pageMoveOptions.getNewPageNumber() );

            state.setLayoutExtractor(layoutExtractor);

            // The moved page is extracted up front into its own document; buildResultDocument
            // later either appends to it or appends it to the pages it passes over.
            state.setDocument( layoutExtractor.extractPage( pageMoveOptions.getPageNumberToMove() ) );

            // When source and target are equal, neither branch runs, so both keep flags stay false
            // and the move is handled as a forward one.
            if ( state.getPageNumberToMove() < state.getNewPageNumber() ) {
                state.setKeepPagesBefore( state.getPageNumberToMove() > 1 );
                state.setKeepPagesAfter( state.getNewPageNumber() < state.getPageCount() );
                state.setMovingBackward(false);
            } else if ( state.getNewPageNumber() < state.getPageNumberToMove() ) {
                state.setKeepPagesBefore( state.getNewPageNumber() > 1 );
                state.setKeepPagesAfter( state.getPageNumberToMove() < state.getPageCount() );
                state.setMovingBackward(true);
            }

            final Document finalDoc = buildResultDocument(state);

            // This runs after buildResultDocument, because all of its extractions go through the
            // extractor built on this collector.
            collector.setDocument(null);

            return saveWithDefaultCharset( pageMoveOptions.getFileFormat (), trimToFirstPages( finalDoc) );
        } finally {
            if ( loader != null )
                loader.dispose();
        }
    }

    /*
     * Extracts the pages before the destination page,
     * the moved page together with the pages it passes over,
     * and the pages after the target page,
     * then constructs the final document as a merged document from these ranges
     */
    private static Document buildResultDocument(PageMoveState state) throws Exception {
        int pageBeforeStart = 1;
        // Forward example with 5 pages, moving page 2 to position 4: the before range is 1..1, the
        // after range is 5..5 and the passed-over range is 3..4. Backward example, moving page 4
        // to position 2: before is 1..1, after is 5..5 and passed-over is 2..3.
        int pageBeforeEnd = state.isMovingBackward() ? state.getNewPageNumber() - 1 : state.getPageNumberToMove() - 1;
        int pageAfterStart = state.isMovingBackward() ? state.getPageNumberToMove() + 1 : state.getNewPageNumber() + 1;
        int pageAfterEnd = state.getPageCount();

        int targetPageStart = state.isMovingBackward() ? state.getNewPageNumber() : state.getPageNumberToMove() + 1;
        int targetPageEnd = state.isMovingBackward() ? pageAfterStart - 2 : pageAfterStart - 1;

        //extract all target pages
        final Document targetDoc = state.getLayoutExtractor().extractPages(targetPageStart, targetPageEnd);

        // The order sets where the moved page lands: a backward move gives the moved page, then
        // the passed pages (4,2,3); a forward move gives the passed pages, then the moved page
        // (3,4,2).
        if ( state.isMovingBackward() )
            state.getDocument().appendDocument(targetDoc, 1);
        else
            targetDoc.appendDocument(state.getDocument(), 1);

        //extract before page range
        final Document documentBefore = state.isKeepPagesBefore() ? state.getLayoutExtractor().extractPages(pageBeforeStart, pageBeforeEnd) : new Document();

        //extract after page range
        final Document documentAfter = state.isKeepPagesAfter() ? state.getLayoutExtractor().extractPages(pageAfterStart, pageAfterEnd) : new Document();

        // When nothing is kept before, the fresh Document is emptied so that the moved range
        // becomes the start of the result.
        if ( !state.isKeepPagesBefore() )
            documentBefore.removeAllChildren();

        documentBefore.appendDocument(state.isMovingBackward() ? state.getDocument() : targetDoc , 1);

        // Appending the after range last completes the order; the traced examples give 1,3,4,2,5
        // and 1,4,2,3,5.
        if ( state.isKeepPagesAfter() )
            documentBefore.appendDocument(documentAfter, 1);

        final DocxLoader ldr = new DocxLoader( documentBefore, true );
        try {
            return ldr.getInstance();
        } finally {
            if ( ldr != null )
                ldr.dispose();
        }
    }

    /**
     * Carries the inputs and decisions of one move from moveInternal to buildResultDocument; page
     * numbers are 1-based and the flags default to false.
     */
    private static class PageMoveState {
        private int pageNumberToMove;

        public int getPageNumberToMove() {
            return pageNumberToMove;
        }

        public void setPageNumberToMove(int pageNumberToMove) {
            this.pageNumberToMove = pageNumberToMove;
        }

        private PageRangeExtractor layoutExtractor;
        public PageRangeExtractor getLayoutExtractor() {
            return layoutExtractor;
        }

        public void setLayoutExtractor(PageRangeExtractor layoutExtractor) {
            this.layoutExtractor = layoutExtractor;
        }

        private int newPageNumber;
        public int getNewPageNumber() { return newPageNumber; }

        public void setNewPageNumber(int newPageNumber) {
            this.newPageNumber = newPageNumber;
        }

        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        /**
         * Holds the extracted moved page; on a backward move the passed-over pages are appended to
         * it, so it becomes that whole range.
         */
        private Document document;

        public Document getDocument() {
            return document;
        }

        public void setDocument(Document document) {
            this.document = document;
        }

        /**
         * True when pages come before the lower of the two positions; for example, moving page 1
         * forward leaves nothing before it.
         */
        private boolean keepPagesBefore;

        public boolean isKeepPagesBefore() {
            return keepPagesBefore;
        }

        public void setKeepPagesBefore(boolean keepPagesBefore) {
            this.keepPagesBefore = keepPagesBefore;
        }

        /**
         * True when pages follow the higher of the two positions, and false when that position is
         * the last page.
         */
        private boolean keepPagesAfter;

        public boolean isKeepPagesAfter() {
            return keepPagesAfter;
        }

        public void setKeepPagesAfter(boolean keepPagesAfter) {
            this.keepPagesAfter = keepPagesAfter;
        }

        private boolean movingBackward;

        public boolean isMovingBackward() {
            return movingBackward;
        }

        public void setMovingBackward(boolean movingBackward) {
            this.movingBackward = movingBackward;
        }
    }
}
