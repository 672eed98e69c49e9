// Stands in for the Note engine's LoadOptions. Plain: no served package reads OneNote files;
// the password is only kept.
package com.belvovio.merger.internal.c.a.n;

public class LoadOptions {
    private String documentPassword;

    public LoadOptions() {}

    public String getDocumentPassword() {
        return documentPassword;
    }

    public void setDocumentPassword(String value) {
        this.documentPassword = value;
    }
}
