// Stands in for the Note engine's OneSaveOptions. Plain: no served package writes OneNote files,
// so this stand-in's Document.save refuses them with UnsupportedFileFormatException.
package com.belvovio.merger.internal.c.a.n;

public class OneSaveOptions extends SaveOptions {
    /**
     * The password is stored but never read, so it has no effect in this stub.
     */
    private String documentPassword;

    public OneSaveOptions() {
        super(SaveFormat.ONE);
    }

    public void setDocumentPassword(String value) {
        this.documentPassword = value;
    }
}
