/*
 * Adapts legacy orientation options to core: they are mapped to internal options for
 * OrientationService, whose output becomes a legacy DocumentResult.
 */
package com.belvovio.merger.legacy.processing.orientation;

import com.belvovio.merger.core.orientation.OrientationService;
import com.belvovio.merger.legacy.domain.options.OrientationOptions;
import com.belvovio.merger.legacy.domain.result.DocumentResult;
import com.belvovio.merger.legacy.processing.CoreOptionsMapper;

import java.io.InputStream;

/**
 * Sets the orientation (0 portrait, 1 landscape) of the selected pages through core's
 * OrientationService.
 */
public class OrientationProcessor {

    public final DocumentResult changeOrientation(InputStream inputStream, OrientationOptions options) throws Exception {
        // Each call uses a new OrientationService; the result is tagged with the options' format
        // rather than one read from the output.
        return CoreOptionsMapper.toResult(new OrientationService().process(inputStream,
                CoreOptionsMapper.toInternalOptions(options)), options.getFileFormat());
    }
}
