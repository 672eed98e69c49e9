/*
 * Holds a spline's vertex and fit point data as lists of string tags, plus two count tags, and
 * hands itself to an entity visitor. Both counts are created with group code 90. This class never
 * computes the counts from the lists, so any code that fills the lists also has to set the
 * matching counts.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitors.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.IntTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.StringTag;

public class DxfSplineEntity extends DxfObject {
    private IntTag vertexCount;
    private IntTag fitPointCount;
    private ItemList<StringTag> vertices;
    private ItemList<StringTag> fitPoints;

    public DxfSplineEntity() {
        // Type code 57 is set through setTypeCode here, whereas the entity classes override
        // getTypeCode.
        setTypeCode(57);
        vertexCount = new IntTag(90);
        fitPointCount = new IntTag(90);
        vertices = new ItemList<StringTag>();
        fitPoints = new ItemList<StringTag>();
    }

    public final IntTag getVertexCount() {
        return vertexCount;
    }

    public final void setVertexCount(IntTag value) {
        vertexCount = value;
    }

    public final IntTag getFitPointCount() {
        return fitPointCount;
    }

    public final void setFitPointCount(IntTag value) {
        fitPointCount = value;
    }

    public final ItemList<StringTag> getVertices() {
        return vertices;
    }

    public final void setVertices(ItemList<StringTag> value) {
        vertices = value;
    }

    public final ItemList<StringTag> getFitPoints() {
        return fitPoints;
    }

    public final void setFitPoints(ItemList<StringTag> value) {
        fitPoints = value;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        // This is double dispatch to the visitor's overload for this spline type.
        visitor.visit(this);
    }
}
