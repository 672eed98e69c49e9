package com.belvovio.merger.core.operations.swap;

import com.belvovio.merger.core.internaldomain.options.SwapPagesOptions;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Page swap strategy of one format family. SwapRegistry maps format codes to it.
 */
public interface SwapOperation {
    OutputStream swap(InputStream document, SwapPagesOptions options) throws Exception;
}
