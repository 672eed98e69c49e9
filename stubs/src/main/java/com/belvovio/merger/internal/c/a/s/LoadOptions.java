// Stand-in for the Slides engine's LoadOptions (internal.c.a.s.LoadOptions).
// Carries the load format and the password to the POI-backed Presentation constructor.
package com.belvovio.merger.internal.c.a.s;

public class LoadOptions {
    private int loadFormat;
    private String password;

    public LoadOptions() {
        this(LoadFormat.Auto);
    }

    public LoadOptions(int loadFormat) {
        this.loadFormat = loadFormat;
    }

    public int getLoadFormat() {
        return loadFormat;
    }

    public void setLoadFormat(int loadFormat) {
        this.loadFormat = loadFormat;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
