/*
 * Renders one page of a PDF stream as a list of ApsPage objects for the page-source interface.
 * loadPages hands off to renderPage. renderPage opens a Document, checks the 1-based page number
 * and asks renderPageList for only that page through a page-set options object. The list it
 * returns always holds at least one page. The render context is released and the text caches are
 * cleared in the inner finally, before the outer finally closes the document.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.foundation.rendering.ApsPage;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.pagerender.PageRenderContext;
import com.belvovio.merger.internal.c.a.pd.internal.text.CachedTextElement;

import java.util.List;

class PdfPageRenderer extends com.belvovio.merger.internal.c.a.pd.internal.metadata.ConverterBase implements com.belvovio.merger.internal.c.a.pd.internal.pagesource.PageSource {
    /**
     * Save options that carry an explicit page list; the constructor sets the save format to Aps,
     * which matches the ApsPage list renderPage returns.
     */
    private static class PageSetSaveOptions extends UnifiedSaveOptions implements IPageSetOptions {
        /**
         * Pages to render, set by renderPage to the single 1-based number it has already checked;
         * null until the setter runs.
         */
        private int[] explicitPages;

        PageSetSaveOptions() {
            this.saveFormat = SaveFormat.Aps;
        }

        @Override
        public final int[] getExplicitListOfSavedPages() {
            return this.explicitPages;
        }

        @Override
        public final void setExplicitListOfSavedPages(int[] pages) {
            this.explicitPages = pages;
        }
    }

    /**
     * n is 1-based: for a 3-page document, n = 0 or n = 4 throws InvalidPageException carrying the
     * count 3, while n = 1, 2 or 3 goes on to render.
     */
    public final List2<ApsPage> renderPage(final Stream stream, final int n) throws com.belvovio.merger.internal.c.a.pd.internal.errors.InvalidPageException {
        final Document document = new Document(stream);
        try {
            if (n < 1 || n > document.getPages().size()) {
                throw new com.belvovio.merger.internal.c.a.pd.internal.errors.InvalidPageException("PDF", document.getPages().size());
            }

            PageRenderContext s = null;
            try {
                PageSetSaveOptions pageSetSaveOptions = new PageSetSaveOptions();
                pageSetSaveOptions.setExplicitListOfSavedPages(new int[] { n });

                // renderPageList hands back the render context and a count through one-element
                // arrays; the context is read back from array[0] so the finally block can release
                // it.
                final PageRenderContext[] array = { s };
                final int[] array2 = { 0 };
                List2<ApsPage> list2 = renderPageList(document, array, pageSetSaveOptions, array2, true);
                s = array[0];
                final int n2 = array2[0];
                // A null result becomes an empty list so that the blank-page fallback below covers
                // both cases.
                if (list2 == null) {
                    list2 = new List2<ApsPage>();
                }
                // fall back to a blank A4 page when nothing was rendered
                if (list2.isEmpty()) {
                    list2.addItem(new ApsPage(595.0f, 842.0f));
                }
                return list2;
            }
            finally {
                // Only a context that was actually returned and is still active is released; text
                // caches are cleared even when rendering throws.
                if (s != null && s.isActive()) {
                    s.release();
                }
                CachedTextElement.clearCaches();
            }
        }
        finally {
            // Runs after the inner finally, so the document stays open until the render context
            // has been released.
            document.close();
        }
    }

    @Override
    public List loadPages(Stream stream, int n) throws Exception {
        return this.renderPage(stream, n);
    }
}
