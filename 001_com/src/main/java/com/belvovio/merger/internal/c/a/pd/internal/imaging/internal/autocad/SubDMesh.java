/*
 * Models a subdivision mesh entity as count tags paired with lists, and writes them through a
 * DwgWriter as count-then-items groups. Only version, blend crease and vertex count are created
 * through PropertyFactory with this entity as owner under "AcDbSubDMesh". Face, edge, edge crease
 * and crease counts come from the factory with only a code, and face list size and crease index
 * count are built directly as IntTags. Each of the fifteen fields has a getter and a setter that
 * swaps the reference. write emits every count tag as stored, never derived from its list, so
 * callers must keep each count in step with its list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.generic.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.IntList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.dxf.GroupCodes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.TypeOperators;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.IntTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.ShortTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitors.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.writers.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.system.Disposable;

import java.util.Iterator;

public class SubDMesh extends DwgEntity {
    private ShortTag version;
    private ShortTag blendCrease;
    private IntTag vertexCount;
    private IntTag faceListSize;
    private ItemList<Point3D> vertices;
    private IntTag faceCount;
    private IntList faceIndices;
    private IntTag edgeCount;
    private IntList edgeIndices;
    private IntTag edgeCreaseCount;
    private ItemList<DoubleTag> edgeCreases;
    private IntTag creaseCount;
    private ItemList<IntTag> creaseIndices;
    private IntTag creaseIndexCount;
    private ItemList<IntTag> creaseValues;

    public SubDMesh() {
        this.version = (ShortTag) PropertyFactory.create(71, this, "AcDbSubDMesh");
        this.blendCrease = (ShortTag) PropertyFactory.create(72, this, "AcDbSubDMesh");
        this.vertexCount = (IntTag) PropertyFactory.create(91, this, "AcDbSubDMesh");
        // Built directly rather than through PropertyFactory, so the tag is not registered with
        // this entity or a subclass name.
        this.faceListSize = new IntTag(92);
        this.vertices = new ItemList<>();
        // These count tags are created from a code alone, without an owner or subclass name.
        this.faceCount = (IntTag) PropertyFactory.create(93);
        this.faceIndices = new IntList();
        this.edgeCount = (IntTag) PropertyFactory.create(94);
        this.edgeIndices = new IntList();
        this.edgeCreaseCount = (IntTag) PropertyFactory.create(95);
        this.edgeCreases = new ItemList<>();
        this.creaseCount = (IntTag) PropertyFactory.create(90);
        this.creaseIndices = new ItemList<>();
        this.creaseIndexCount = new IntTag(92);
        this.creaseValues = new ItemList<>();
        // The entity type is set only after all tags and lists exist.
        this.setEntityType(21);
    }

    public final ItemList<IntTag> getCreaseValues() {
        return this.creaseValues;
    }

    /**
     * Assigns the caller's list reference directly; the matching count tag is not changed.
     */
    public final void setCreaseValues(ItemList<IntTag> intTags) {
        this.creaseValues = intTags;
    }
    public final IntTag getCreaseIndexCount() {
        return this.creaseIndexCount;
    }

    public final void setCreaseIndexCount(IntTag intTag) {
        this.creaseIndexCount = intTag;
    }
    public final ItemList<Point3D> getVertices() {
        return this.vertices;
    }

    /**
     * The new list replaces the old one, but vertexCount keeps its old value, and write will emit
     * that stale count ahead of the new vertices.
     */
    public final void setVertices(ItemList<Point3D> point3DS) {
        this.vertices = point3DS;
    }
    public final IntList getFaceIndices() {
        return this.faceIndices;
    }

    public final void setFaceIndices(IntList intList) {
        this.faceIndices = intList;
    }
    public final IntList getEdgeIndices() {
        return this.edgeIndices;
    }

    public final void setEdgeIndices(IntList intList) {
        this.edgeIndices = intList;
    }
    public final ShortTag getVersion() {
        return this.version;
    }

    public final void setVersion(ShortTag shortTag) {
       this.version = shortTag;
    }

    public final IntTag getVertexCount() {
        return this.vertexCount;
    }

    public final void setVertexCount(IntTag intTag) {
        this.vertexCount = intTag;
    }

    public final IntTag getFaceCount() {
        return this.faceCount;
    }

    public final void setFaceCount(IntTag intTag) {
        this.faceCount = intTag;
    }

    public final ShortTag getBlendCrease() {
        return this.blendCrease;
    }

    public final void setBlendCrease(ShortTag shortTag) {
        this.blendCrease = shortTag;
    }

    public final IntTag getFaceListSize() {
        return this.faceListSize;
    }

    public final void setFaceListSize(IntTag intTag) {
        this.faceListSize = intTag;
    }

    public final IntTag getEdgeCount() {
        return this.edgeCount;
    }

    public final void setEdgeCount(IntTag intTag) {
        this.edgeCount = intTag;
    }

    public final IntTag getEdgeCreaseCount() {
        return this.edgeCreaseCount;
    }

    public final void setEdgeCreaseCount(IntTag intTag) {
        this.edgeCreaseCount = intTag;
    }

    public final ItemList<DoubleTag> getEdgeCreases() {
        return this.edgeCreases;
    }

    public final void setEdgeCreases(ItemList<DoubleTag> doubleTags) {
        this.edgeCreases = doubleTags;
    }

    public final IntTag getCreaseCount() {
        return this.creaseCount;
    }

    public final void setCreaseCount(IntTag intTag) {
        this.creaseCount = intTag;
    }

    public final ItemList<IntTag> getCreaseIndices() {
        return this.creaseIndices;
    }

    public final void setCreaseIndices(ItemList<IntTag> intTags) {
        this.creaseIndices = intTags;
    }
        
    /**
     * This is the same marker code that write emits as "100" before the subclass name.
     */
    @Override
    public int getSubclassMarker() {
        return 100;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Sections go out in a fixed order, each count immediately before its items: header tags,
     * vertices, faces, edges, edge creases, crease indices, crease values, then trailing data.
     */
    @Override
    public void write(DwgWriter streamWriter, BinaryWriter writer) {
        writeBaseData(streamWriter, writer);
        streamWriter.write(writer, "100", "AcDbSubDMesh");
        // Header tags are passed as tag objects, with no properties collection or subclass name,
        // unlike the scalar writes in Mline.
        streamWriter.write(writer, getVersion());
        streamWriter.write(writer, getBlendCrease());
        streamWriter.write(writer, getVertexCount());
        streamWriter.write(writer, getFaceListSize());
        // Each vertex becomes an X, Y, Z triple on codes 10, 20 and 30, so three values are
        // written per list item.
        Iterator isEnumerator = getVertices().iterator();

        try
        {
            while (isEnumerator.hasNext())
            {
               Point3D v = (Point3D)isEnumerator.next();
                streamWriter.write(writer, GroupCodes.fromCode(10), v.getX());
                streamWriter.write(writer, GroupCodes.fromCode(20), v.getY());
                streamWriter.write(writer, GroupCodes.fromCode(30), v.getZ());
            }
        }
        finally
        {
            if (TypeOperators.isInstance(isEnumerator, Disposable.class))
            {
                ((Disposable)isEnumerator).dispose();
            }
        }

        streamWriter.write(writer, getFaceCount());
        // Face indices are read through the field rather than the getter, but both return the same
        // list.
        IntList.Enumerator isEnumerator1 = faceIndices.getEnumerator();
        try
        {
            while (isEnumerator1.hasNext())
            {
                int i = isEnumerator1.next();
                // Each face index is written as a plain int under code 90, one value per list
                // entry.
                streamWriter.write(writer, GroupCodes.fromCode(90), i);
            }
        }
        finally
        {
            // The enumerator is disposed only when it is a Disposable; the check sits in finally
            // so it runs even if a write fails.
            if (TypeOperators.isValueInstance(isEnumerator1, Disposable.class))
            {
                ((Disposable)isEnumerator1).dispose();
            }
        }

        streamWriter.write(writer, getEdgeCount());
        IntList.Enumerator isEnumerator2 = edgeIndices.getEnumerator();
        try
        {
            while (isEnumerator2.hasNext())
            {
                int j = TypeOperators.unbox(Integer.valueOf(isEnumerator2.next()), int.class).intValue();
                // Edge indices use the same code 90 as face indices; edgeCount, written just
                // before, is what separates the two runs.
                streamWriter.write(writer, GroupCodes.fromCode(90), j);
            }
        }
        finally
        {
            if (TypeOperators.isValueInstance(isEnumerator2, Disposable.class))
            {
                ((Disposable)isEnumerator2).dispose();
            }
        }

        streamWriter.write(writer, getEdgeCreaseCount());
        Iterator isEnumerator3 = getEdgeCreases().iterator();
        try
        {
            while (isEnumerator3.hasNext())
            {
                DoubleTag d = (DoubleTag)isEnumerator3.next();
                // Edge creases are written as DoubleTag objects under code 140 rather than as
                // unwrapped numbers.
                streamWriter.write(writer, GroupCodes.fromCode(140), d);
            }
        }
        finally
        {
            if (TypeOperators.isInstance(isEnumerator3, Disposable.class))
            {
                ((Disposable)isEnumerator3).dispose();
            }
        }

        streamWriter.write(writer, getCreaseCount());
        Iterator isEnumerator4 = getCreaseIndices().iterator();
        try
        {
            while (isEnumerator4.hasNext())
            {
                IntTag i = (IntTag)isEnumerator4.next();
                // Crease indices go out as IntTags under code 91, after creaseCount.
                streamWriter.write(writer, GroupCodes.fromCode(91), i);
            }
        }
        finally
        {
            if (TypeOperators.isInstance(isEnumerator4, Disposable.class))
            {
                ((Disposable)isEnumerator4).dispose();
            }
        }

        // creaseIndexCount precedes the crease values; like every other count here it is written
        // as stored.
        streamWriter.write(writer, getCreaseIndexCount());
        Iterator isEnumerator5 = getCreaseValues().iterator();
        try
        {
            while (isEnumerator5.hasNext())
            {
                IntTag i = (IntTag)isEnumerator5.next();
                // Crease values are written under code 90 in list order.
                streamWriter.write(writer, GroupCodes.fromCode(90), i);
            }
        }
        finally
        {
            if (TypeOperators.isInstance(isEnumerator5, Disposable.class))
            {
                ((Disposable)isEnumerator5).dispose();
            }
        }

        // Trailing data closes the record after every list has been written.
        streamWriter.write(writer, getTrailingData());
    }
}
