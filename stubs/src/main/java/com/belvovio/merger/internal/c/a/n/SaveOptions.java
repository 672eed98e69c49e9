// Stands in for the Note engine's SaveOptions (base of the per-format save settings).
// Plain: the save format is only kept; this stand-in's Document.save tells the formats apart by
// the options' class.
package com.belvovio.merger.internal.c.a.n;

public abstract class SaveOptions {
    private final int saveFormat;

    protected SaveOptions(int saveFormat) {
        this.saveFormat = saveFormat;
    }
}
