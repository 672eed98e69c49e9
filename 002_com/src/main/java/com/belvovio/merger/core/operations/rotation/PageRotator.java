/*
 * Validates the input, looks up the format's rotate operation, rewinds the stream when possible,
 * runs the rotation, and wraps the output together with the number of rotated pages. Only formats
 * held in RotateRegistry pass the lookup.
 */
package com.belvovio.merger.core.operations.rotation;

import com.belvovio.merger.core.common.InputValidator;
import com.belvovio.merger.core.common.streams.StreamHelper;
import com.belvovio.merger.core.internaldomain.options.RotatePagesOptions;
import com.belvovio.merger.core.internaldomain.results.OperationResult;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Rotates pages through the operation RotateRegistry holds for the format.
 */
public final class PageRotator {

    public final OperationResult rotate(InputStream document, RotatePagesOptions options) throws Exception {
        // Input is validated before the lookup, and an unsupported format throws before the
        // stream is read.
        InputValidator.validate(document, options);
        RotateOperation operation = new RotateRegistry().getOperation(options.getFileFormat());

        // Streams that support marks are rewound to their last mark; other streams are passed on
        // at their current position.
        if (document.markSupported()) {
            document.reset();
        }

        OutputStream result = StreamHelper.toResultStream(operation.rotate(document, options));
        // The result counts the pages the operation turned (Merger.getProcessedPageCount).
        OperationResult operationResult = new OperationResult(result, options.getFileFormat());
        // This is read after rotate returns because the operation writes the count into this same
        // options object while it runs; read any earlier, it would miss that value.
        operationResult.setResultCount(options.getProcessedPageCount());
        return operationResult;
    }
}
