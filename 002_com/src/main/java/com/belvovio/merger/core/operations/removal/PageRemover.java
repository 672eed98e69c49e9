package com.belvovio.merger.core.operations.removal;

import com.belvovio.merger.core.common.InputValidator;
import com.belvovio.merger.core.common.streams.StreamHelper;
import com.belvovio.merger.core.internaldomain.options.InternalRemovePagesOptions;
import com.belvovio.merger.core.internaldomain.results.OperationResult;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Removes pages through the operation RemoveRegistry holds for the format.
 */
public final class PageRemover {

    public final OperationResult remove(InputStream document, InternalRemovePagesOptions options) throws Exception {
        // Input is validated before the lookup, and an unsupported format throws before the
        // stream is read.
        InputValidator.validate(document, options);
        RemoveOperation operation = new RemoveRegistry().getOperation(options.getFileFormat());

        // Streams that support marks are rewound to their last mark; other streams are passed on
        // at their current position.
        if (document.markSupported()) {
            document.reset();
        }

        OutputStream result = StreamHelper.toResultStream(operation.remove(document, options));
        return new OperationResult(result, options.getFileFormat());
    }
}
