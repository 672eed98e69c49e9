/*
 * Contract for embedding an object into a document; implementations return the changed document or
 * throw for formats they refuse.
 */
package com.belvovio.merger.core.oleimport;

import com.belvovio.merger.core.internaldomain.options.InternalImportOptions;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Embeds an object into a document of one format family.
 */
public interface ImportOperation {
    OutputStream apply(InputStream document, InternalImportOptions options) throws Exception;
}
