/*
 * Owned CAD object base that adds a list of child items, created empty in the constructor.
 */
package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.vendor.cadlib.cad.system.collections.Generic.List;

public abstract class CadBaseObject extends CadBaseOwned {
    /**
     * The child items.
     */
    private List<CadBase> items;

    public CadBaseObject() {
        items = new List<CadBase>();
    }

}
