/*
 * Common contract of the extractors: read a source stream, keep the pages the paged options list,
 * and return the new document's bytes.
 */
package com.belvovio.merger.core.extraction;

import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Extracts the chosen pages of a document of one format family.
 */
public interface ExtractionOperation {
    OutputStream apply(InputStream document, InternalPagedOptions options) throws Exception;
}
