package com.belvovio.merger.internal.c.a.t;

/**
 * Exception type for a bitmap with an invalid size.
 */
public class BitmapInvalidSizeException extends com.belvovio.merger.internal.c.a.t.private_.Exceptions.Exception {
    BitmapInvalidSizeException() {
    }
}
