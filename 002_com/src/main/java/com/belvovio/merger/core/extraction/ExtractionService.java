/*
 * Runs a page extraction. It checks the stream and options, rewinds the stream when it supports
 * marks, and picks the operation for the options' file format from a new ExtractionFactory. The
 * produced stream is wrapped together with that format in an OperationResult.
 */
package com.belvovio.merger.core.extraction;

import com.belvovio.merger.core.common.InputValidator;
import com.belvovio.merger.core.common.streams.StreamHelper;
import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;
import com.belvovio.merger.core.internaldomain.results.OperationResult;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;

import java.io.InputStream;
import java.io.OutputStream;

public final class ExtractionService {

    public final OperationResult process(InputStream documentToSplit, InternalPagedOptions options) throws Exception {
        validateArguments(documentToSplit, options);

        // reset returns to the last mark, so a stream that an earlier step has already read is
        // processed again from that point.
        if (documentToSplit.markSupported()) {
            documentToSplit.reset();
        }

        OutputStream result = StreamHelper.toResultStream(new ExtractionFactory().getOperation(options.getFileFormat()).apply(documentToSplit, options));

        return new OperationResult(result, options.getFileFormat());
    }

    private void validateArguments(InputStream documentToSplit, InternalPagedOptions options) throws Exception {
        if (documentToSplit == null) {
            throw new ArgumentNullException("documentToSplit");
        }

        if (options == null) {
            throw new ArgumentNullException("options");
        }

        // A format of -1 is rejected here with its own message, before the factory lookup could
        // fail on it.
        if (options.getFileFormat() == -1) {
            throw new ArgumentException("options.FileFormat is undefined");
        }

        InputValidator.validate(options);
    }
}
