/*
 * Marks a failure while saving an image; since it extends the image exception, a handler for that
 * type also catches it.
 */
package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.core.exceptions;

/**
 * Exception thrown during image saving.
 */
public class ImageSaveException extends ImageException {

    public ImageSaveException(String message) {
        super(message);
    }

    public ImageSaveException(String message, com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.Exception innerException) {
        super(message, innerException);
    }
}
