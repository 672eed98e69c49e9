package com.belvovio.merger.legacy.processing.swap;

import com.belvovio.merger.core.operations.swap.PageSwapper;
import com.belvovio.merger.legacy.domain.options.SwapOptions;
import com.belvovio.merger.legacy.domain.result.DocumentResult;
import com.belvovio.merger.legacy.processing.CoreOptionsMapper;

import java.io.InputStream;

/**
 * Swaps two pages through core's PageSwapper.
 */
public class SwapPagesProcessor {

    public final DocumentResult swapPages(InputStream documentStream, SwapOptions options) throws Exception {
        return CoreOptionsMapper.toResult(new PageSwapper().swap(documentStream,
                CoreOptionsMapper.toInternalOptions(options)), options.getFileFormat());
    }
}
