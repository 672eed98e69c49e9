/*
 * Splits a PDF into new PDFs of the same format, one per requested page or one per range between
 * split points. Each part is built in an empty PdfLoader by adding pages taken from the single
 * source loader, saved through toResultItem, then disposed. The source is disposed after all
 * parts. Both modes index source pages with one-based numbers, unlike the other splitters here,
 * which subtract 1. Without a license at most three parts are produced.
 */
package com.belvovio.merger.core.split;

import com.belvovio.merger.core.internaldomain.results.SplitResult;
import com.belvovio.merger.core.internaldomain.results.OperationResult;
import com.belvovio.merger.core.loaders.PdfLoader;
import com.belvovio.merger.core.loaders.options.PdfLoadOptions;
import com.belvovio.merger.core.savers.PdfDocumentHelper;
import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.licensing.License;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Pdf file splitter.
 */
public class PdfSplitter extends PageSplitter {

    @Override
    protected SplitResult splitRanges(
            InputStream stream, long fileFormat, String password, int[] pages) throws Exception {
        final SplitResult result = new SplitResult();

        PdfLoadOptions currentOptions = new PdfLoadOptions(fileFormat, password);
        PdfLoader loader = new PdfLoader(stream, currentOptions, true);
        try {
            // getLineBoundaries keeps numbers as given: pages {3, 5} on 6 pages give {1, 3, 5, 7}.
            // Parts then hold pages 1-2, 3-4 and 5-6, and the end value 7 is exclusive.
            Integer[] boundaries = getLineBoundaries(pages, loader.getPagesCount());
            for (int i = 1; i < boundaries.length; i++) {
                // Not licensed
                if (result.getItems().size() >= 3 && !License.isLicensed()) {
                    // With no license, every range after the third part is skipped.
                    continue;
                }

                PdfLoader buffer = new PdfLoader(true);
                try {
                    // j runs over one-based page numbers, the same base that splitPages passes to
                    // get_Item.
                    for (int j = boundaries[i - 1]; j < boundaries[i]; j++) {
                        // Copy page content from source document to new document.
                        Page page = loader.getInstance().getPages().get_Item(j);
                        buffer.getInstance().getPages().add(page);
                    }

                    // The buffer is saved before the finally block disposes it, and disposal also
                    // happens if adding pages throws.
                    OperationResult item = toResultItem(buffer.getInstance(), fileFormat);
                    result.getItems().addItem(item);
                } finally {
                    if (buffer != null) {
                        buffer.dispose();
                    }
                }
            }
        } finally {
            if (loader != null) {
                loader.dispose();
            }
        }

        return result;
    }

    @Override
    protected SplitResult splitPages(InputStream stream, long fileFormat,
                                     String password, int[] pages) throws Exception {
        final SplitResult result = new SplitResult();

        PdfLoadOptions currentOptions = new PdfLoadOptions(fileFormat, password);
        PdfLoader loader = new PdfLoader(stream, currentOptions, true);
        try {
            for (int pageN : pages) {
                // Not licensed
                if (result.getItems().size() >= 3 && !License.isLicensed()) {
                    continue;
                }

                // Each requested page gets its own buffer. pageN goes to get_Item unchanged, with
                // the same one-based numbering range mode uses.
                PdfLoader buffer = new PdfLoader(true);
                try {
                    // Copy page content from source document to new document.
                    buffer.getInstance().getPages().add(loader.getInstance().getPages().get_Item(pageN));

                    OperationResult item = toResultItem(buffer.getInstance(), fileFormat);
                    // Only page mode tags the part with its requested page number.
                    item.setPageNumber(pageN);

                    result.getItems().addItem(item);
                } finally {
                    if (buffer != null) {
                        buffer.dispose();
                    }
                }
            }
        } finally {
            if (loader != null) {
                loader.dispose();
            }
        }

        return result;
    }

    /**
     * Saves through PdfDocumentHelper using the source's format code and pairs the stream with
     * that code in the result.
     */
    private OperationResult toResultItem(Document document, long fileFormat) throws Exception {
        OutputStream stream = PdfDocumentHelper.savePdf(document, fileFormat);
        return new OperationResult(stream, fileFormat);
    }
}
