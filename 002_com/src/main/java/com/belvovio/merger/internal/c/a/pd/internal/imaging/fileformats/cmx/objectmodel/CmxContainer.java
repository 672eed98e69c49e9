/*
 * Base for document elements that hold child elements in order. Each instance creates one mutable
 * element list, and getElements returns it directly, so callers add children through that list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.List;

public abstract class CmxContainer implements ICmxContainer {
    private final List<ICmxDocElement> elements = new List<ICmxDocElement>();

    protected CmxContainer() {
    }

    @Override
    public IGenericList<ICmxDocElement> getElements() {
        return elements;
    }
}
