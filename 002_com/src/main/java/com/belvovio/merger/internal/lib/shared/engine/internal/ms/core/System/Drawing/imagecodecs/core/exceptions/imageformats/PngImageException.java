/*
 * Reports a PNG image failure but extends the library's base exception directly, not the image
 * exception, so a handler for the image exception does not catch it.
 */
package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.core.exceptions.imageformats;

public class PngImageException extends com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.Exception {

    public PngImageException(String message) {
        super(message);
    }

    public PngImageException(String message, com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.Exception innerException) {
        super(message, innerException);
    }
}
