// Stand-in for the Imaging engine's ImageException (internal.c.a.i.coreexceptions.ImageException).
// Thrown by the javax.imageio-backed Image stand-ins when an image cannot be read or written.
package com.belvovio.merger.internal.c.a.i.coreexceptions;

public class ImageException extends RuntimeException {
    public ImageException(String message) {
        super(message);
    }

    public ImageException(String message, Throwable cause) {
        super(message, cause);
    }
}
