// Stands in for the Words engine's OoxmlSaveOptions (.docx family).
// Backed by nothing: plain settings; a password makes this stand-in's Document.save encrypt the
// package with Apache POI's agile Encryptor.
package com.belvovio.merger.internal.c.a.w;

public class OoxmlSaveOptions extends SaveOptions {
    private int saveFormat;
    private String password;

    public OoxmlSaveOptions(int saveFormat) {
        this.saveFormat = saveFormat;
    }

    @Override
    public int getSaveFormat() {
        return saveFormat;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }
}
