/*
 * Marks a failure while loading an image; since it extends the image exception, a handler for that
 * type also catches it.
 */
package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.core.exceptions;

/**
 * Exception thrown during image loading.
 */
public class ImageLoadException extends ImageException {
    public ImageLoadException(String message) {
        super(message);
    }

    public ImageLoadException(String message, com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.Exception innerException) {
        super(message, innerException);
    }
}
