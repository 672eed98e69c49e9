/*
 * Container element with a bounding rectangle that passes through Clone() on get and set, like
 * CmxGroup's, but has no custom toString.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.RectangleF;

public class CmxProcedure extends CmxContainer {
    private RectangleF boundBox;

    public CmxProcedure() {
        this.boundBox = new RectangleF();
    }

    public final RectangleF getBoundBox() {
        return this.boundBox.Clone();
    }

    public final void setBoundBox(RectangleF value) {
        this.boundBox = value.Clone();
    }
}
