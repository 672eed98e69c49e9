// Stand-in for the Slides engine's LoadOptions (internal.c.a.s.LoadOptions).
// Carries the password to the POI-backed Presentation constructor. The load format is taken but
// not kept: the POI-backed Presentation detects the format from the content.
package com.belvovio.merger.internal.c.a.s;

public class LoadOptions {
    private String password;

    public LoadOptions(int loadFormat) {
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
