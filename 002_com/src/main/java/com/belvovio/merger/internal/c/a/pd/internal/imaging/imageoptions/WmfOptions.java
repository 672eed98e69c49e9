/*
 * Adds nothing to MetafileOptions. cloneOptions copies through the protected constructor, so
 * clones stay WmfOptions.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions;

/**
 * Save options for *.wmf format.
 */
public class WmfOptions extends MetafileOptions {
    public WmfOptions() {
        super();
    }

    protected WmfOptions(WmfOptions source) {
        super(source);
    }

    @Override
    protected Object cloneOptions() {
        return new WmfOptions(this);
    }

}
