package com.belvovio.merger.core.paging;

import com.belvovio.merger.internal.c.a.w.Document;
import com.belvovio.merger.internal.c.a.w.LayoutCollector;
import com.belvovio.merger.internal.c.a.w.NodeType;
import com.belvovio.merger.internal.c.a.w.Section;

import java.util.Iterator;

/**
* Extracts page ranges by their page number.
 */
public class PageRangeExtractor {
    private final NodePageIndex nodeIndex;

    /**
     * Building the index runs the page-break visitor, which splits multi-page sections and
     * paragraphs in the collector's document, so that document is changed as soon as an extractor
     * exists.
     */
    public PageRangeExtractor(LayoutCollector layoutCollector) throws Exception {
        nodeIndex = new NodePageIndex(layoutCollector);
        nodeIndex.buildIndex();
    }

    /**
     * A convenience method that extracts a sub-document that contains a single page at the specified index.
     *
     * @param pageIndex A value specifying a page index.
     * @return Extracted page at pageIndex
     */
    public Document extractPage(int pageIndex) throws Exception {
        // The same index at both ends gives a one-page range; the range checks of extractPages
        // apply.
        return extractPages(pageIndex, pageIndex);
    }

    /**
     * Extracts a sub-document that contains pages in the specified range.
     *
     * @param startPage The page index to start the extraction.
     * @param endPage   The page index to end the extraction.
     * @return Extracted pages at startPage to endPage.
     */
    public Document extractPages(int startPage, int endPage) throws Exception {
        // A clone without children gives a document with no sections, into which only the matching
        // sections are imported, deeply, below.
        Document extractedPages = (Document) getDocument().deepClone(false);
        // Only sections are collected
        Iterator sections = nodeIndex.getNodesInPageRange(startPage, endPage, NodeType.SECTION).iterator();
        while (sections.hasNext()) {
            extractedPages.appendChild(extractedPages.importNode((Section) sections.next(), true));
        }
        return extractedPages;
    }

    private Document getDocument() {
        return nodeIndex.getDocument();
    }
}
