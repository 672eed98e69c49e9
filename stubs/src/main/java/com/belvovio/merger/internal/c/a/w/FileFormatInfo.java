// Stands in for the Words engine's FileFormatInfo (result of FileFormatUtil.detectFileFormat).
// Plain values filled by this stand-in's FileFormatUtil.
package com.belvovio.merger.internal.c.a.w;

public class FileFormatInfo {
    private final int loadFormat;
    private final boolean encrypted;

    FileFormatInfo(int loadFormat, boolean encrypted) {
        this.loadFormat = loadFormat;
        this.encrypted = encrypted;
    }

    public int getLoadFormat() {
        return loadFormat;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean hasDigitalSignature() {
        return false;
    }
}
