/*
 * Contract of the document joiners: take readers of the inputs in order and return the joined
 * document's bytes in the result format.
 */
package com.belvovio.merger.core.joiners;

import com.belvovio.merger.core.internaldomain.DocumentReader;

import java.io.OutputStream;
import java.util.List;

/**
 * Joins documents of one format family into one document of the result format.
 */
public interface Joiner {
    OutputStream join(List<DocumentReader> documents, long resultFileFormat) throws Exception;
}
