// Stand-in for the Cells engine's LoadOptions (internal.c.a.c.LoadOptions).
// Carries the load format and the password to the POI-backed Workbook constructor.
package com.belvovio.merger.internal.c.a.c;

public class LoadOptions {
    private int loadFormat;
    private String password;

    public LoadOptions() {
        this(LoadFormat.AUTO);
    }

    public LoadOptions(int loadFormat) {
        this.loadFormat = loadFormat;
    }

    public int getLoadFormat() {
        return loadFormat;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
