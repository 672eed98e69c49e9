/*
 * Flattens a PDF portfolio by opening each embedded file's contents as a Document and appending
 * its pages to a new, empty Document. The portfolio itself is only read, and each part is disposed
 * once its pages have been added. The caller owns the combined document that is returned.
 */
package com.belvovio.merger.core.common.pdf;

import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.FileSpecification;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;

/**
 * Combines the PDF files of a portfolio (a PDF collection) into one document.
 */
public final class PdfPortfolioHelper {

    private PdfPortfolioHelper() {
    }

    /**
     * Returns a new document with the pages of every PDF file of the collection, in the
     * collection's order. Files that are not PDF, or that don't open without a password, are left
     * out.
     */
    public static Document combineCollection(Document portfolio) {
        Document combined = new Document();
        // The collection's own order decides the page order. For example, files A (2 pages) and B
        // (3 pages) give pages A1, A2, B1, B2, B3.
        for (FileSpecification file : portfolio.getCollection()) {
            Document part;
            try {
                part = new Document(file.getContents());
            } catch (PdfException e) {
                continue;
            }
            try {
                for (Page page : part.getPages()) {
                    combined.getPages().add(page);
                }
            } finally {
                // Each part is disposed in finally, even if adding a page throws.
                part.dispose();
            }
        }
        return combined;
    }
}
