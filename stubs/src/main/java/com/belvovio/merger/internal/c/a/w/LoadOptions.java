// Stands in for the Words engine's LoadOptions (format and password for loading).
// Backed by nothing: plain settings read by this stand-in's Document (the password opens
// encrypted .docx through Apache POI's Decryptor and encrypted .doc through HWPF).
package com.belvovio.merger.internal.c.a.w;

public class LoadOptions {
    private int loadFormat = LoadFormat.AUTO;
    private String password;

    public LoadOptions() {}

    /**
     * baseUri is dropped here; the engine keeps it as BaseUri.
     */
    public LoadOptions(int loadFormat, String password, String baseUri) {
        this.loadFormat = loadFormat;
        this.password = password;
    }

    public int getLoadFormat() {
        return loadFormat;
    }

    public String getPassword() {
        return password;
    }
}
