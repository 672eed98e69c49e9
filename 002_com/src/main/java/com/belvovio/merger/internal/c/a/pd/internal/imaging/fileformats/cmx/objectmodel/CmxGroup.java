/*
 * Container element with a bounding rectangle, which starts as a new RectangleF and passes through
 * Clone() on every read and write. toString comes from ObjectStringifier.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.RectangleF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.ObjectStringifier;

public class CmxGroup extends CmxContainer {
    private RectangleF boundBox;

    public CmxGroup() {
        this.boundBox = new RectangleF();
    }

    public final RectangleF getBoundBox() {
        return this.boundBox.Clone();
    }

    public final void setBoundBox(RectangleF value) {
        this.boundBox = value.Clone();
    }

    @Override
    public String toString() {
        return ObjectStringifier.stringify(this);
    }
}
