/*
 * Contract for moving one page or sheet: it reads the document stream with the move options and
 * returns the rewritten document.
 */
package com.belvovio.merger.core.pagemove;

import com.belvovio.merger.core.internaldomain.options.InternalMoveOptions;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Moves a page of a document of one format family.
 */
public interface PageMoveStrategy {
    OutputStream move(InputStream document, InternalMoveOptions options) throws Exception;
}
