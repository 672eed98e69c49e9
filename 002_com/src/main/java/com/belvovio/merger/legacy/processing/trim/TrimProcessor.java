package com.belvovio.merger.legacy.processing.trim;

import com.belvovio.merger.core.extraction.ExtractionService;
import com.belvovio.merger.legacy.domain.options.TrimOptions;
import com.belvovio.merger.legacy.domain.result.DocumentResult;
import com.belvovio.merger.legacy.processing.CoreOptionsMapper;

import java.io.InputStream;

/**
 * Keeps only the selected pages, in the order given, through core's ExtractionService.
 */
public class TrimProcessor {

    public final DocumentResult trim(InputStream documentStream, TrimOptions options) throws Exception {
        return CoreOptionsMapper.toResult(new ExtractionService().process(documentStream,
                CoreOptionsMapper.toInternalOptions(options)), options.getFileFormat());
    }
}
