/*
 * Leaf element of the object model that groups three independently set parts: a fill style, an
 * outline and an object spec. This class does not require any of them, so each may be null until a
 * setter runs. toString is delegated to ObjectStringifier.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.specs.ICmxObjectSpec;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.styles.CmxFillStyle;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.styles.CmxOutline;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.ObjectStringifier;

public class CmxObject implements ICmxDocElement {
    private CmxFillStyle fillStyle;
    private CmxOutline outline;
    private ICmxObjectSpec objectSpec;

    public final CmxFillStyle getFillStyle() {
        return fillStyle;
    }

    public final void setFillStyle(CmxFillStyle value) {
        this.fillStyle = value;
    }

    public final CmxOutline getOutline() {
        return outline;
    }

    public final void setOutline(CmxOutline value) {
        outline = value;
    }

    public final ICmxObjectSpec getObjectSpec() {
        return objectSpec;
    }

    public final void setObjectSpec(ICmxObjectSpec value) {
        objectSpec = value;
    }

    @Override
    public String toString() {
        return ObjectStringifier.stringify(this);
    }
}
