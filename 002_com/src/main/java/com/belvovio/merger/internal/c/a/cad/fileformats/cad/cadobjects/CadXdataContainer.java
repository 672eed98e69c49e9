package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.vendor.cadlib.cad.system.collections.Generic.List;

/**
 * Xdata container
 */
public class CadXdataContainer {

    private List<Object> entries;

    /**
     * Initializes a new instance of the <see cref="CadXdataContainer"/> class.
     */
    public CadXdataContainer() {
        // Xdata entries are untyped objects; the list starts empty.
        this.entries = new List<Object>();
    }

}
