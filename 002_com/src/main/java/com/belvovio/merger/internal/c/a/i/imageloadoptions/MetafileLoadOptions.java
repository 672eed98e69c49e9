package com.belvovio.merger.internal.c.a.i.imageloadoptions;

import com.belvovio.merger.internal.c.a.i.LoadOptions;

public class MetafileLoadOptions extends LoadOptions {
    
    /**
     * Indicates whether the new engine for loading emf/wmf images should be used.
     */
    private boolean useNewMetafileEngine = false;

    /**
     * Clears the inherited option flag for every instance. useNewMetafileEngine starts out false.
     */
    public MetafileLoadOptions() {
        setOptionFlag(false);
    }

    /**
     * Gets value indicates whether the new engine for loading emf/wmf images should be used.
     * 
     * @return whether the new metafile engine is used
     */
    public boolean isUseNewMetafileEngine() {
        return this.useNewMetafileEngine;
    }
}
