/*
 * Swaps two pages of a document by asking the format's extraction operation for every page in a
 * new order. swap validates the input, finds a page counter for the format, and reads the whole
 * stream into a byte array. It counts the pages from one copy of those bytes and builds a 1-based
 * page order in which only the two chosen numbers trade places. The extraction then reads a second
 * copy of the same bytes, using that order and the source password.
 */
package com.belvovio.merger.core.operations.swap;

import com.belvovio.merger.core.common.InputValidator;
import com.belvovio.merger.core.common.streams.StreamHelper;
import com.belvovio.merger.core.extraction.ExtractionFactory;
import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;
import com.belvovio.merger.core.internaldomain.options.SwapPagesOptions;
import com.belvovio.merger.core.internaldomain.results.OperationResult;
import com.belvovio.merger.core.operations.pagecount.PageCounter;
import com.belvovio.merger.core.operations.pagecount.PageCounterRegistry;
import org.apache.commons.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Swaps two pages by extracting all pages, in document order with the two exchanged, with the
 * extraction operation of the format (which keeps the selection order and applies the
 * evaluation trim). The format family only supplies its page count (PageCounterRegistry).
 */
public final class PageSwapper {

    public final OperationResult swap(InputStream document, SwapPagesOptions options) throws Exception {
        // Input is validated before the lookup, and an unsupported format throws before the
        // stream is read.
        InputValidator.validate(document, options);
        PageCounter counter = new PageCounterRegistry().getCounter(options.getFileFormat(), "swap pages");

        // Streams that support marks are rewound to their last mark; other streams are passed on
        // at their current position.
        if (document.markSupported()) {
            document.reset();
        }

        // The document is read twice: once for the page count and once by the extraction.
        byte[] content = IOUtils.toByteArray(document);
        // Both ByteArrayInputStreams read the same buffered bytes, so the counter and the
        // extraction see identical content.
        int pagesCount = counter.getPagesCount(new ByteArrayInputStream(content), options);

        // Example: swapping 6 and 3 of six pages gives the order 1, 2, 6, 4, 5, 3.
        int[] pages = new int[pagesCount];
        // Equal page numbers leave the order unchanged, because the first branch maps that page to
        // itself and the second is never reached.
        for (int page = 1; page <= pagesCount; page++) {
            if (page == options.getFirstPageNumber()) {
                pages[page - 1] = options.getSecondPageNumber();
            } else if (page == options.getSecondPageNumber()) {
                pages[page - 1] = options.getFirstPageNumber();
            } else {
                pages[page - 1] = page;
            }
        }

        // The extraction options carry only the format, the source password and the page order
        // from this request.
        InternalPagedOptions extractOptions = new InternalPagedOptions(options.getFileFormat(), options.getPassword(), pages);
        OutputStream result = new ExtractionFactory().getOperation(options.getFileFormat()).apply(new ByteArrayInputStream(content), extractOptions);
        // The result keeps the input's format code.
        return new OperationResult(StreamHelper.toResultStream(result), options.getFileFormat());
    }
}
