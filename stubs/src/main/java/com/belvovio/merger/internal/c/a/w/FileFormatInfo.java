// Stands in for the Words engine's FileFormatInfo (result of FileFormatUtil.detectFileFormat).
// Plain value filled by this stand-in's FileFormatUtil.
package com.belvovio.merger.internal.c.a.w;

public class FileFormatInfo {
    private final boolean encrypted;

    FileFormatInfo(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public boolean isEncrypted() {
        return encrypted;
    }
}
