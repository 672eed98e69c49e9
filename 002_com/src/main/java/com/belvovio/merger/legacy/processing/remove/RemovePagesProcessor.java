package com.belvovio.merger.legacy.processing.remove;

import com.belvovio.merger.core.operations.removal.PageRemover;
import com.belvovio.merger.legacy.domain.options.RemovePagesOptions;
import com.belvovio.merger.legacy.domain.result.DocumentResult;
import com.belvovio.merger.legacy.processing.CoreOptionsMapper;

import java.io.InputStream;

/**
 * Removes the selected pages (a list, or a range with its RangeMode) through core's PageRemover.
 */
public class RemovePagesProcessor {

    public final DocumentResult removePages(InputStream documentStream, RemovePagesOptions options) throws Exception {
        return CoreOptionsMapper.toResult(new PageRemover().remove(documentStream,
                CoreOptionsMapper.toInternalOptions(options)), options.getFileFormat());
    }
}
