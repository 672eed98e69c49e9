/*
 * Splits a word-processing document by pages. DocxLoader opens the stream with the format and
 * password, and a LayoutCollector is attached before the page layout is updated. A
 * PageRangeExtractor built on that collector cuts each part as a new Document, which WordsHelper
 * saves in the source format. splitRanges and splitPages are the PageSplitter hooks for range
 * splits and exact-page splits. Each call loads the document once and cuts all of its parts from
 * that one load.
 */
package com.belvovio.merger.core.split;

import com.belvovio.merger.core.internaldomain.results.OperationResult;
import com.belvovio.merger.core.internaldomain.results.SplitResult;
import com.belvovio.merger.core.loaders.DocxLoader;
import com.belvovio.merger.core.loaders.options.WordsLoadOptions;
import com.belvovio.merger.core.paging.PageRangeExtractor;
import com.belvovio.merger.core.savers.WordsHelper;
import com.belvovio.merger.internal.c.a.w.Document;
import com.belvovio.merger.internal.c.a.w.LayoutCollector;
import com.belvovio.merger.licensing.License;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Word-processing document splitter (DOC, DOCX, RTF, ODT, HTML...): the parts are cut from the
 * page layout of the source with a page range extractor.
 */
public class TextSplitter extends PageSplitter {

    /**
     * Writes one document per range of pages. Boundaries are zero-based, and the extractor counts
     * pages from 1, so a range [b[i-1], b[i]) is pages b[i-1] + 1 to b[i].
     */
    @Override
    protected SplitResult splitRanges(InputStream stream, long fileFormat,
                                      String password, int[] pages) throws Exception {
        final SplitResult result = new SplitResult();

        WordsLoadOptions currentOptions = new WordsLoadOptions(fileFormat, password, false);
        DocxLoader loader = new DocxLoader(stream, currentOptions, true);
        try {
            // Keep this order: collector first, then the layout update, then the extractor built
            // on the collector.
            LayoutCollector collector = new LayoutCollector(loader.getInstance());
            loader.getInstance().updatePageLayout();
            // The page count is taken after the layout update, so it counts the laid-out pages.
            Integer[] indexes = getPageBoundaries(pages, loader.getPagesCount());
            PageRangeExtractor extractor = new PageRangeExtractor(collector);

            for (int i = 1; i < indexes.length; i++) {
                // Not licensed
                if (result.getItems().size() >= 3 && !License.isLicensed()) {
                    // Unlicensed use stops adding parts after the third; later ranges produce
                    // nothing.
                    continue;
                }

                // Example: boundaries 0 and 3 give pages 1 to 3; boundaries 3 and 5 give pages 4
                // and 5.
                Document part = extractor.extractPages(indexes[i - 1] + 1, indexes[i]);
                // The part is saved in the source format.
                result.getItems().addItem(toResultItem(part, fileFormat));
            }

            // The collector is detached from the document before the loader disposes of it. On a
            // failure this step is skipped and only dispose runs.
            collector.setDocument(null);
        } finally {
            // The source document is disposed once, after all parts or on the first failure.
            if (loader != null) {
                loader.dispose();
            }
        }

        return result;
    }

    /**
     * Writes one single-page document per requested page, in the order given. Page numbers are
     * one-based, as the extractor counts them.
     */
    @Override
    protected SplitResult splitPages(InputStream stream, long fileFormat,
                                     String password, int[] pages) throws Exception {
        final SplitResult result = new SplitResult();

        WordsLoadOptions currentOptions = new WordsLoadOptions(fileFormat, password, false);
        DocxLoader loader = new DocxLoader(stream, currentOptions, true);
        try {
            LayoutCollector collector = new LayoutCollector(loader.getInstance());
            loader.getInstance().updatePageLayout();
            PageRangeExtractor extractor = new PageRangeExtractor(collector);

            // Order and duplicates are kept: each listed page gives its own part.
            for (int pageN : pages) {
                // Not licensed
                if (result.getItems().size() >= 3 && !License.isLicensed()) {
                    // Unlicensed use stops adding parts after the third.
                    continue;
                }

                // extractPage takes the one-based number as given; it is not checked against the
                // page count here.
                OperationResult item = toResultItem(extractor.extractPage(pageN), fileFormat);
                // Only exact-page parts carry their one-based page number.
                item.setPageNumber(pageN);
                result.getItems().addItem(item);
            }

            collector.setDocument(null);
        } finally {
            if (loader != null) {
                loader.dispose();
            }
        }

        return result;
    }

    /**
     * The part is saved in the same format as the source.
     */
    private OperationResult toResultItem(Document document, long fileFormat) throws Exception {
        OutputStream stream = WordsHelper.saveWithDefaultCharset(fileFormat, document);
        return new OperationResult(stream, fileFormat);
    }
}
