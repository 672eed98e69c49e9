/*
 * Models a polyline-style CAD entity whose seven scalar tags are created in the constructor but
 * not kept in fields, plus a replaceable list of DXF tokens for its vertices. Visitors reach it
 * through accept.
 */
package com.belvovio.merger.internal.c.a.i.internal.cad.entities;

import com.belvovio.merger.internal.cad.common.core.internal.tags.TagFactory;
import com.belvovio.merger.internal.cad.common.core.internal.dxf.DxfToken;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.dxf.EntityVisitor;
import com.belvovio.merger.internal.cad.common.core.system.collections.Generic.List;

public class PolylineData extends CadEntity {
    private List<DxfToken> vertices;

    public PolylineData() {
        this.setObjectType(90);
        // Each TagFactory result is discarded, so these tags exist only through whatever the
        // factory attaches to this entity; this class offers no accessors for them.
        TagFactory.create(90, this, "");
        TagFactory.create(91, this, "");
        TagFactory.create(62, this, "");
        TagFactory.create(92, this, "");
        TagFactory.create(340, this, "");
        TagFactory.create(93, this, "");
        TagFactory.create(40, this, "");
        this.vertices = new List<DxfToken>();
    }

    /**
     * Returns the live token list, so callers change the vertices in place.
     */
    public final List<DxfToken> getVertices() {
        return vertices;
    }

    public final void setVertices(List<DxfToken> value) {
        vertices = value;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }
}
