package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions.IO;

/**
 * The exception that is thrown when part of a file or directory cannot be found.
 */
public class DirectoryNotFoundException extends IOException {

    /**
     * Extends this package's IOException, not java.io.IOException, so it is unchecked.
     */
    public DirectoryNotFoundException() {
        super("Attempted to access a path that is not on the disk.");
    }

    public DirectoryNotFoundException(String message) {
        super(message);
    }
}
