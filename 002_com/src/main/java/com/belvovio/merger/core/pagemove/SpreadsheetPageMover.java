/*
 * Page mover that accepts no input: every call reports the format as unsupported without reading
 * the stream, so text-format and PostScript moves fail when move is called.
 */
package com.belvovio.merger.core.pagemove;

import com.belvovio.merger.core.internaldomain.options.InternalMoveOptions;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Dummy page mover for the formats whose pages are not moved: the text formats (TXT, CSV, TSV)
 * and PostScript.
 */
public class SpreadsheetPageMover implements PageMoveStrategy {

    /**
     * Always throws FileTypeNotSupportedException. Shows the numeric format code, unlike
     * PageMoveStrategyRegistry's message, which shows the format name. Registered for formats
     * 11 to 13 and 32, so the lookup succeeds and the move itself fails.
     */
    @Override
    public final OutputStream move(InputStream document, InternalMoveOptions options) throws Exception {
        // The format code is boxed as a Long so that the {0} placeholder shows the number.
        throw new FileTypeNotSupportedException(StringExtensions.format("Requested move page operation for '{0}' document type is not supported",
                Long.valueOf(options.getFileFormat())));
    }
}
