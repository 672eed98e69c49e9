/*
 * Validates a split request, picks the splitter for the document's format, and hands it the stream
 * and options. split runs validateArguments first, then the SplitterRegistry lookup, then rewinds
 * a markable stream. So every argument or format failure is raised before the splitter reads the
 * document.
 */
package com.belvovio.merger.core.operations.split;

import com.belvovio.merger.core.common.InputValidator;
import com.belvovio.merger.core.internaldomain.options.SplitOptionsBase;
import com.belvovio.merger.core.internaldomain.results.SplitResult;
import com.belvovio.merger.core.split.SplitHandler;
import com.belvovio.merger.core.split.SplitterRegistry;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;

import java.io.InputStream;

/**
 * Entry point of the split framework: page split (InternalSplitOptions) and text split by lines
 * (TextSplitOptions) both go to the splitter SplitterRegistry holds for the format.
 */
public final class SplitProcessor {

    public final SplitResult split(InputStream documentToSplit, SplitOptionsBase options) throws Exception {
        // Checks run in order: null stream, null options, file format -1, then InputValidator.
        validateArguments(documentToSplit, options);

        // An unsupported format throws here, before the stream is read.
        SplitHandler splitter = new SplitterRegistry().getSplitter(options.getFileFormat());

        // A stream that supports marks is reset to its mark before the splitter reads it. Other
        // streams are passed on at their current position.
        if (documentToSplit.markSupported()) {
            // Where the caller set no mark, the outcome depends on the stream type: a
            // ByteArrayInputStream goes back to its start.
            documentToSplit.reset();
        }

        // The splitter's result is returned as is.
        return splitter.split(documentToSplit, options);
    }

    private void validateArguments(InputStream documentToSplit, SplitOptionsBase options) throws Exception {
        if (documentToSplit == null) {
            throw new ArgumentNullException("documentToSplit");
        }

        if (options == null) {
            throw new ArgumentNullException("options");
        }

        // -1 stands for a format that was never set; any other value goes on to InputValidator and
        // later to the registry lookup.
        if (options.getFileFormat() == -1) {
            throw new ArgumentException("options.FileFormat is undefined");
        }

        InputValidator.validate(options);
    }
}
