// Stands in for the Note engine's SaveOptions (base of the per-format save settings).
// Plain: settings read by this stand-in's Document.save.
package com.belvovio.merger.internal.c.a.n;

public abstract class SaveOptions {
    private final int saveFormat;

    protected SaveOptions(int saveFormat) {
        this.saveFormat = saveFormat;
    }

    public int getSaveFormat() {
        return saveFormat;
    }
}
