package com.belvovio.merger.core.operations.pagecount;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;

import java.io.InputStream;

/**
 * Page count of one format family, which PageRemover and PageSwapper need to name the pages they
 * keep. PageCounterRegistry maps format codes to it.
 */
public interface PageCounter {
    /**
     * Number of pages of the whole document, without the evaluation limit.
     */
    int getPagesCount(InputStream document, InternalLoadOptions options) throws Exception;
}
