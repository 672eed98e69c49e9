/*
 * IOException subtype for a path that cannot be reached. Only the no-argument form supplies a
 * fixed default message.
 */
package com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.IO;

public class DirectoryNotFoundException extends IOException {

    public DirectoryNotFoundException() {
        super("Attempted to access a path that is not on the disk.");
    }

    public DirectoryNotFoundException(String s) {
        super(s);
    }

    public DirectoryNotFoundException(String s, Throwable throwable) {
        super(s, throwable);
    }

}
