// Stands in for the Words engine's DocSaveOptions (.doc/.dot). Plain: no served package writes
// the binary Word format (Apache POI's HWPF only reads), so this stand-in's Document.save
// refuses it with UnsupportedFileFormatException.
package com.belvovio.merger.internal.c.a.w;

public class DocSaveOptions extends SaveOptions {
    private int saveFormat;
    private String password;

    public DocSaveOptions(int saveFormat) {
        this.saveFormat = saveFormat;
    }

    @Override
    public int getSaveFormat() {
        return saveFormat;
    }

    /**
     * Only stored: the Words engine encrypts the saved file with it.
     */
    public void setPassword(String value) {
        this.password = value;
    }
}
