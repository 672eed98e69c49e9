// Stand-in for the Cells engine's FileFormatInfo (internal.c.a.c.FileFormatInfo).
// Result of the POI-backed FileFormatUtil.detectFileFormat: detected LoadFormat and encryption.
package com.belvovio.merger.internal.c.a.c;

public class FileFormatInfo {
    private final int fileFormatType;
    private final boolean encrypted;

    FileFormatInfo(int fileFormatType, boolean encrypted) {
        this.fileFormatType = fileFormatType;
        this.encrypted = encrypted;
    }

    /** The detected format as a LoadFormat value (UNKNOWN when not a spreadsheet). */
    public int getFileFormatType() {
        return fileFormatType;
    }

    public boolean isEncrypted() {
        return encrypted;
    }
}
