// Stands in for the Words engine's OdtSaveOptions. Plain: no served package writes ODF text;
// this stand-in's Document.save writes the text of each page as ODF paragraphs (see PlainWriters),
// encrypted with the password when one is set (see OdfCrypto).
package com.belvovio.merger.internal.c.a.w;

public class OdtSaveOptions extends SaveOptions {
    private final int saveFormat;
    private String password;

    public OdtSaveOptions(int saveFormat) {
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
