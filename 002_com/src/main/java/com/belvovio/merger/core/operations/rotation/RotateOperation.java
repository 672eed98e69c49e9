package com.belvovio.merger.core.operations.rotation;

import com.belvovio.merger.core.internaldomain.options.RotatePagesOptions;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Page rotation strategy of one format family. RotateRegistry maps format codes to it.
 */
public interface RotateOperation {

    /**
     * Rotates the selected pages (all pages when none are selected) by getAngle() degrees.
     */
    OutputStream rotate(InputStream in, RotatePagesOptions options) throws Exception;
}
