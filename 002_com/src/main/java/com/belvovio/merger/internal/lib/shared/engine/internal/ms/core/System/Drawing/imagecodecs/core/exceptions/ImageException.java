/*
 * Defines an image processing exception that the load, save, GIF, JPEG and TIFF exceptions extend;
 * its constructors carry only a message and an optional inner cause.
 */
package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.core.exceptions;

/**
 * Exception thrown during image processing.
 */
public class ImageException extends com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.Exception {

    public ImageException(String message) {
        super(message);
    }

    /**
     * Takes the library's own exception type as the cause; the next constructor takes any
     * Throwable, which the load and save subclasses do not offer.
     */
    public ImageException(String message, com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.Exception innerException) {
        super(message, innerException);
    }


    public ImageException(String message, Throwable e) {
        super(message, e);
    }
}
