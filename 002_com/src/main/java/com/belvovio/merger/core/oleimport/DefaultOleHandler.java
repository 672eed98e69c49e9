/*
 * Refuses every embed request for the format codes it is registered under. apply never reads the
 * document or the object data and always throws, so callers get a FileTypeNotSupportedException
 * naming the requested code instead of an output stream.
 */
package com.belvovio.merger.core.oleimport;

import com.belvovio.merger.core.internaldomain.options.InternalImportOptions;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Dummy import handler for the formats that take no embedded objects: HTML, MHT, TXT, CSV and
 * OneNote.
 */
public class DefaultOleHandler implements ImportOperation {

    /**
     * Always throws FileTypeNotSupportedException. Shows the numeric format code, unlike
     * ImportHandlerRegistry's message, which shows the format name. Registered for formats 9 to
     * 12 and 43, so the lookup succeeds and the import itself fails.
     */
    @Override
    public final OutputStream apply(InputStream document, InternalImportOptions options) throws Exception {
        // Long.valueOf boxes the code for the '{0}' placeholder; for example, code 43 yields "...
        // for '43' document type is not supported".
        throw new FileTypeNotSupportedException(StringExtensions.format("Requested ImportDocument operation for '{0}' document type is not supported",
                Long.valueOf(options.getFileFormat())));
    }
}
