package com.belvovio.merger.core.joiners;

import com.belvovio.merger.core.internaldomain.DocumentReader;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

import java.io.OutputStream;
import java.util.List;

/**
 * Dummy joiner for unsupported formats
 */

public class UnsupportedJoiner implements Joiner {

    /**
     * Always throws FileTypeNotSupportedException
     * @param documents List of documents to join
     * @param resultFileFormat Result document format
     * @return Never returns.
     * @throws Exception
     */
    @Override
    public final OutputStream join(List<DocumentReader> documents, long resultFileFormat) throws Exception {
        // Shows the numeric format code, unlike JoinerRegistry's message, which shows the format
        // name. Registered for format 32, so lookup succeeds and the join itself fails.
        throw new FileTypeNotSupportedException(StringExtensions.format("Requested join operation for '{0}' document type is not supported",
                Long.valueOf(resultFileFormat)));
    }

}
