/*
 * One page of the parsed document: its layers in order, a bounding box, raw flags, a page number,
 * and a float width and height. CmxImagePage reports this width and height as its own size, and
 * CmxImage uses the first page's values for the whole image.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.RectangleF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.List;

public class CmxPage {
    /**
     * Starts as a new RectangleF and passes through Clone() on each get and set.
     */
    private RectangleF boundBox;
    private long flags;
    /**
     * Created once with the page and returned directly, so layers are added through getLayers().
     */
    private final IGenericList<CmxLayer> layers;
    private int pageNumber;
    private float width;
    private float height;

    public CmxPage() {
        this.boundBox = new RectangleF();
        this.layers = new List<CmxLayer>();
    }

    public final RectangleF getBoundBox() {
        return this.boundBox.Clone();
    }

    public final void setBoundBox(RectangleF value) {
        this.boundBox = value.Clone();
    }

    public final long getFlags() {
        return this.flags;
    }

    public final void setFlags(long value) {
        this.flags = value;
    }

    public IGenericList<CmxLayer> getLayers() {
        return this.layers;
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }

    public final void setPageNumber(int value) {
        this.pageNumber = value;
    }

    public final float getWidth() {
        return this.width;
    }

    public final void setWidth(float value) {
        this.width = value;
    }

    public final float getHeight() {
        return this.height;
    }

    public final void setHeight(float value) {
        this.height = value;
    }
}
