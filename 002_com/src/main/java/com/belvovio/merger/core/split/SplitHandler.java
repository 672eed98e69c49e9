/*
 * Contract for splitting: it takes the source stream and split options and returns a SplitResult
 * holding one result item per part.
 */
package com.belvovio.merger.core.split;

import com.belvovio.merger.core.internaldomain.options.SplitOptionsBase;
import com.belvovio.merger.core.internaldomain.results.SplitResult;

import java.io.InputStream;

/**
 * Splits a document of one format family into parts.
 */
public interface SplitHandler {
    SplitResult split(InputStream stream, SplitOptionsBase options) throws Exception;
}
