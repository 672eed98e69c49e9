/*
 * Declares the single operation each orientation implementation provides: take a document stream
 * and orientation options, and return the changed document as an output stream.
 */
package com.belvovio.merger.core.orientation;

import com.belvovio.merger.core.internaldomain.options.InternalOrientationOptions;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Changes the orientation of the chosen pages of a document of one format family.
 */
public interface OrientationOperation {
    OutputStream apply(InputStream document, InternalOrientationOptions options) throws Exception;
}
