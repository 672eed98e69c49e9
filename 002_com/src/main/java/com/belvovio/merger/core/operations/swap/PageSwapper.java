package com.belvovio.merger.core.operations.swap;

import com.belvovio.merger.core.common.InputValidator;
import com.belvovio.merger.core.common.streams.StreamHelper;
import com.belvovio.merger.core.internaldomain.options.SwapPagesOptions;
import com.belvovio.merger.core.internaldomain.results.OperationResult;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Swaps two pages through the operation SwapRegistry holds for the format.
 */
public final class PageSwapper {

    public final OperationResult swap(InputStream document, SwapPagesOptions options) throws Exception {
        // Input is validated before the lookup, and an unsupported format throws before the
        // stream is read.
        InputValidator.validate(document, options);
        SwapOperation operation = new SwapRegistry().getOperation(options.getFileFormat());

        // Streams that support marks are rewound to their last mark; other streams are passed on
        // at their current position.
        if (document.markSupported()) {
            document.reset();
        }

        OutputStream result = StreamHelper.toResultStream(operation.swap(document, options));
        return new OperationResult(result, options.getFileFormat());
    }
}
