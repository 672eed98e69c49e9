/*
 * Changes page orientation. It validates the stream and options, rewinds the stream when it
 * supports marks, and applies the operation that a new OrientationFactory picks for the options'
 * file format. The result stream is returned with that format as an OperationResult.
 */
package com.belvovio.merger.core.orientation;

import com.belvovio.merger.core.common.InputValidator;
import com.belvovio.merger.core.common.streams.StreamHelper;
import com.belvovio.merger.core.internaldomain.options.InternalOrientationOptions;
import com.belvovio.merger.core.internaldomain.results.OperationResult;

import java.io.InputStream;
import java.io.OutputStream;

public final class OrientationService {
    public final OperationResult process(InputStream documentStream, InternalOrientationOptions options) throws Exception {
        InputValidator.validate(documentStream, options);
        // The current document may have been read to its end by an earlier step.
        if (documentStream.markSupported()) {
            documentStream.reset();
        }

        OutputStream result = StreamHelper.toResultStream(new OrientationFactory().getOperation(options.getFileFormat()).apply(documentStream, options));
        return new OperationResult(result, options.getFileFormat());
    }
}
