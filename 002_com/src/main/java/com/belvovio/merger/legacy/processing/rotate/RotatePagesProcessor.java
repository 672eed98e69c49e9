package com.belvovio.merger.legacy.processing.rotate;

import com.belvovio.merger.core.operations.rotation.PageRotator;
import com.belvovio.merger.legacy.domain.options.RotateOptions;
import com.belvovio.merger.legacy.domain.result.DocumentResult;
import com.belvovio.merger.legacy.processing.CoreOptionsMapper;

import java.io.InputStream;

/**
 * Rotates the selected pages (none selected means every page) by the angle of the rotate mode,
 * through core's PageRotator.
 */
public class RotatePagesProcessor {

    public final DocumentResult rotatePages(InputStream inputStream, RotateOptions options) throws Exception {
        return CoreOptionsMapper.toResult(new PageRotator().rotate(inputStream,
                CoreOptionsMapper.toInternalOptions(options)), options.getFileFormat());
    }
}
