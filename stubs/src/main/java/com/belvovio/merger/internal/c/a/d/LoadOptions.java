// Stands in for the Diagram engine's LoadOptions. Plain settings (this stand-in reads .vsdx
// through Apache POI's XDGF whatever the load format).
package com.belvovio.merger.internal.c.a.d;

public class LoadOptions {
    private int loadFileFormat;

    public LoadOptions() {}

    public LoadOptions(int loadFileFormat) {
        this.loadFileFormat = loadFileFormat;
    }

    public int getLoadFileFormat() {
        return loadFileFormat;
    }

    public void setLoadFileFormat(int value) {
        this.loadFileFormat = value;
    }
}
