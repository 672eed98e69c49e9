package com.belvovio.merger.core.operations.swap;

import com.belvovio.merger.core.extraction.ExtractionFactory;
import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;
import com.belvovio.merger.core.internaldomain.options.SwapPagesOptions;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import org.apache.commons.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Swaps two pages by extracting all pages, in document order with the two exchanged, with the
 * extraction operation of the format (which keeps the selection order and applies the
 * evaluation trim). A family only supplies its page count.
 */
public abstract class ExtractionSwapOperation implements SwapOperation {

    @Override
    public final OutputStream swap(InputStream document, SwapPagesOptions options) throws Exception {
        // The document is read twice: once for the page count and once by the extraction.
        byte[] content = IOUtils.toByteArray(document);
        int pagesCount = getPagesCount(new ByteArrayInputStream(content), options);

        // Example: swapping 6 and 3 of six pages gives the order 1, 2, 6, 4, 5, 3.
        int[] pages = new int[pagesCount];
        for (int page = 1; page <= pagesCount; page++) {
            if (page == options.getFirstPageNumber()) {
                pages[page - 1] = options.getSecondPageNumber();
            } else if (page == options.getSecondPageNumber()) {
                pages[page - 1] = options.getFirstPageNumber();
            } else {
                pages[page - 1] = page;
            }
        }

        InternalPagedOptions extractOptions = new InternalPagedOptions(options.getFileFormat(), options.getPassword(), pages);
        return new ExtractionFactory().getOperation(options.getFileFormat()).apply(new ByteArrayInputStream(content), extractOptions);
    }

    /**
     * Number of pages of the whole document, without the evaluation limit.
     */
    protected abstract int getPagesCount(InputStream document, InternalLoadOptions options) throws Exception;
}
