/*
 * Placeholder extractor whose apply always fails with FileTypeNotSupportedException naming the
 * numeric format code from the options. It never reads the input stream.
 */
package com.belvovio.merger.core.extraction;

import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Dummy extraction for the text formats (TXT, CSV), which have no pages to extract.
 */
public class SlidesExtractor implements ExtractionOperation {

    /**
     * Always throws FileTypeNotSupportedException. Registered for formats 11 and 12, so the lookup
     * succeeds and the extraction itself fails, with the same message ExtractionFactory gives for
     * a format it does not know (TSV, 13).
     */
    @Override
    public final OutputStream apply(InputStream document, InternalPagedOptions options) throws Exception {
        // The code is boxed as a Long for StringExtensions.format, which fills the {0}
        // placeholder, so code 11 gives "Requested extract operation for '11' document type is not
        // supported".
        throw new FileTypeNotSupportedException(StringExtensions.format("Requested extract operation for '{0}' document type is not supported",
                Long.valueOf(options.getFileFormat())));
    }
}
