/*
 * Removes pages indirectly. It validates the input, finds the format's page counter, buffers the
 * whole stream, counts pages, builds the complement of the requested pages, and hands that list to
 * the format's extraction operation. The buffered bytes feed both reads, so the caller's stream is
 * read only once.
 */
package com.belvovio.merger.core.operations.removal;

import com.belvovio.merger.core.common.InputValidator;
import com.belvovio.merger.core.common.streams.StreamHelper;
import com.belvovio.merger.core.extraction.ExtractionFactory;
import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;
import com.belvovio.merger.core.internaldomain.options.InternalRemovePagesOptions;
import com.belvovio.merger.core.internaldomain.results.OperationResult;
import com.belvovio.merger.core.operations.pagecount.PageCounter;
import com.belvovio.merger.core.operations.pagecount.PageCounterRegistry;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Removes pages by extracting the pages that stay, in document order, with the extraction
 * operation of the format (which applies the evaluation trim). The format family only supplies
 * its page count (PageCounterRegistry).
 */
public final class PageRemover {

    public final OperationResult remove(InputStream document, InternalRemovePagesOptions options) throws Exception {
        // Input is validated before the lookup, and an unsupported format throws before the
        // stream is read.
        InputValidator.validate(document, options);
        PageCounter counter = new PageCounterRegistry().getCounter(options.getFileFormat(), "remove pages");

        // Streams that support marks are rewound to their last mark; other streams are passed on
        // at their current position.
        if (document.markSupported()) {
            document.reset();
        }

        // The document is read twice: once for the page count and once by the extraction.
        byte[] content = IOUtils.toByteArray(document);
        int pagesCount = counter.getPagesCount(new ByteArrayInputStream(content), options);

        // For example, with 5 pages and [2, 4, 9] to remove, the kept pages are [1, 3, 5]. Page 9
        // lies outside 1..5 and is ignored, and duplicates in the removal list change nothing.
        List<Integer> pagesToRemove = options.getPages();
        List<Integer> pagesToKeep = new ArrayList<Integer>();
        for (int page = 1; page <= pagesCount; page++) {
            if (!pagesToRemove.contains(page)) {
                pagesToKeep.add(page);
            }
        }

        // If every page is listed, pagesToKeep is empty and the extraction receives an empty page
        // array.
        InternalPagedOptions extractOptions = new InternalPagedOptions(options.getFileFormat(), options.getPassword(),
                ArrayUtils.toPrimitive(pagesToKeep.toArray(new Integer[0])));
        // A fresh factory is built per call, and the second in-memory stream starts at byte 0,
        // independent of the one the counter consumed.
        OutputStream result = new ExtractionFactory().getOperation(options.getFileFormat()).apply(new ByteArrayInputStream(content), extractOptions);
        return new OperationResult(StreamHelper.toResultStream(result), options.getFileFormat());
    }
}
