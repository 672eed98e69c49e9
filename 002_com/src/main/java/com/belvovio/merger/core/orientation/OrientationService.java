package com.belvovio.merger.core.orientation;

import com.belvovio.merger.core.common.InputValidator;
import com.belvovio.merger.core.common.streams.StreamHelper;
import com.belvovio.merger.core.internaldomain.options.InternalOptions;
import com.belvovio.merger.core.internaldomain.results.SplitResultItem;

import java.io.InputStream;
import java.io.OutputStream;

public final class OrientationService {
    /**
     * Validates the stream and options first, then dispatches on the file format. The result
     * carries the input's format code, so no format conversion happens here.
     */
    public final SplitResultItem process(InputStream documentToSplit, InternalOptions options) throws Exception {
        InputValidator.validate(documentToSplit, options);

        OutputStream result = StreamHelper.toResultStream(new OrientationFactory().getOperation(options.getFileFormat()).apply(documentToSplit, options));
        long fileFormat = options.getFileFormat();
        return new SplitResultItem(result, fileFormat);
    }
}
