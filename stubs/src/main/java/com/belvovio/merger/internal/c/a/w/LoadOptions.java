// Stands in for the Words engine's LoadOptions (format and password for loading).
// Backed by nothing: plain settings read by this stand-in's Document (the password opens
// encrypted .docx through Apache POI's Decryptor and encrypted .doc through HWPF).
package com.belvovio.merger.internal.c.a.w;

public class LoadOptions {
    private int loadFormat = LoadFormat.AUTO;
    private String password;
    private String baseUri;

    public LoadOptions() {}

    public LoadOptions(String password) {
        this.password = password;
    }

    public LoadOptions(int loadFormat, String password, String baseUri) {
        this.loadFormat = loadFormat;
        this.password = password;
        this.baseUri = baseUri;
    }

    public int getLoadFormat() {
        return loadFormat;
    }

    public void setLoadFormat(int value) {
        this.loadFormat = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public String getBaseUri() {
        return baseUri;
    }

    public void setBaseUri(String value) {
        this.baseUri = value;
    }
}
