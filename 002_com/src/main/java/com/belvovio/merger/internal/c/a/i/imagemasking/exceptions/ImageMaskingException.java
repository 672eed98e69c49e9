/*
 * Exception type that carries only a message, passed unchanged to its base exception class.
 */
package com.belvovio.merger.internal.c.a.i.imagemasking.exceptions;

public final class ImageMaskingException extends com.belvovio.merger.internal.c.a.i.internal.Exceptions.Exception {

    public ImageMaskingException(String message) {
        super(message);
    }
}
