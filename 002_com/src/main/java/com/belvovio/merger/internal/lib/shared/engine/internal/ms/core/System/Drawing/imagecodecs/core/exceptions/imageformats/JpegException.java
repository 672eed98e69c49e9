/*
 * Reports a JPEG image failure as a subtype of the image exception, so a handler for that type
 * also catches it; it holds nothing beyond message and inner cause.
 */
package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.core.exceptions.imageformats;

import com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.core.exceptions.ImageException;

public class JpegException extends ImageException {

    public JpegException(String message) {
        super(message);
    }

    public JpegException(String message, com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.Exception innerException) {
        super(message, innerException);
    }
}
