/*
 * Models a multiline entity as a set of tag properties plus a list of segments, and serializes it
 * through a DwgWriter. The constructor creates each scalar tag through PropertyFactory with this
 * entity as owner and the subclass name "AcDbMline". It also binds the base point and the
 * inherited extrusion to that subclass, so the getters and setters read and write those shared
 * tags instead of plain fields. write emits the base data, the subclass marker, the scalar tags,
 * the base point and the extrusion. It then emits each segment's vertex, direction, miter
 * direction and per-element parameter groups, and ends with the trailing data.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.generic.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.dxf.GroupCodes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.TypeOperators;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.NumericTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.ShortTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.StringTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitors.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.writers.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.system.Disposable;

import java.util.Iterator;

public class Mline extends CadEntity {
    private final DoubleTag scale;
    private final ShortTag justification;
    private final ShortTag flags;
    private final Point3D basePoint;
    private final StringTag styleName;
    private final StringTag styleHandle;
    private final ShortTag vertexCount;
    private final ShortTag segmentCount;
    /**
     * Not final: setSegments swaps the whole list, and write iterates whichever list is current at
     * call time.
     */
    private ItemList<MlineSegment> segments;

    public Mline() {
        this.setEntityType(22);
        // Each cast assumes PropertyFactory returns the tag class that matches the given group
        // code; a different class would throw ClassCastException while the entity is being
        // constructed.
        this.styleName = (StringTag) PropertyFactory.create(2, this, "AcDbMline");
        this.styleHandle = (StringTag) PropertyFactory.create(340, this, "AcDbMline");
        this.scale = (DoubleTag) PropertyFactory.create(40, this, "AcDbMline");
        this.justification = (ShortTag) PropertyFactory.create(70, this, "AcDbMline");
        this.flags = (ShortTag) PropertyFactory.create(71, this, "AcDbMline");
        this.segmentCount = (ShortTag) PropertyFactory.create(72, this, "AcDbMline");
        this.vertexCount = (ShortTag) PropertyFactory.create(73, this, "AcDbMline");
        // The point is built on codes 10, 20 and 30, the same codes write uses for its
        // coordinates, and binding attaches it to this entity under the subclass.
        Point3D p = Point3D.create(10, 20, 30);
        p.bindTo("AcDbMline", this);
        this.basePoint = p;
        // The extrusion comes from the base class; binding it here groups it with this subclass,
        // and write emits it under codes 210, 220 and 230.
        this.getExtrusion().bindTo("AcDbMline", this);
        this.segments = new ItemList<MlineSegment>();
    }

    /**
     * The count is whatever the caller stored; neither this getter nor write derives it from the
     * segments list.
     */
    public final short getVertexCount() {
        return this.vertexCount.getValue().shortValue();
    }

    public final void setVertexCount(short value) {
        this.vertexCount.setValue(value);
    }
    public final ItemList<MlineSegment> getSegments() {
        return this.segments;
    }

    /**
     * Stores the caller's list reference directly; the segment and vertex count tags are left
     * unchanged.
     */
    public final void setSegments(ItemList<MlineSegment> mlineSegments) {
        this.segments = mlineSegments;
    }
    public final Point3D getBasePoint() {
        return this.basePoint;
    }

    public final String getStyleName() {
        return this.styleName.getValue();
    }

    public final void setStyleName(String value) {
        this.styleName.setValue(value);
    }

    public final short getFlags() {
        return this.flags.getValue().shortValue();
    }

    public final void setFlags(short value) {
        this.flags.setValue(value);
    }

    public final double getScale() {
        return this.scale.getValue().doubleValue();
    }

    public final void setScale(double value) {
        this.scale.setValue(value);
    }

    public final String getStyleHandle() {
        return this.styleHandle.getValue();
    }

    public final void setStyleHandle(String value) {
        this.styleHandle.setValue(value);
    }

    /**
     * Like the vertex count, this is a stored tag value and is written as is, independent of
     * getSegments().size().
     */
    public final short getSegmentCount() {
        return this.segmentCount.getValue().shortValue();
    }

    public final void setSegmentCount(short value) {
        this.segmentCount.setValue(value);
    }

    public final short getJustification() {
        return this.justification.getValue().shortValue();
    }
    
    public final void setJustification(short value) {
        this.justification.setValue(value);
    }
    
    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Order is fixed: base data first, then the "AcDbMline" marker, then the subclass tags, then
     * the segments, then the trailing data last.
     */
    @Override
    public void write(DwgWriter streamWriter, BinaryWriter writer) {
        this.writeBaseData(streamWriter, writer);
        streamWriter.write(writer, "100", "AcDbMline");
        // Scalar values go out in the order 2, 340, 40, 70, 71, 72, 73, then the base point and
        // extrusion coordinates, each with its group code and subclass name.
        streamWriter.write(this.properties, writer, 2, this.getStyleName(), "AcDbMline");
        streamWriter.write(this.properties, writer, 340, this.getStyleHandle(), "AcDbMline");
        streamWriter.write(this.properties, writer, 40, this.getScale(), "AcDbMline");
        streamWriter.write(this.properties, writer, 70, this.getJustification(), "AcDbMline");
        streamWriter.write(this.properties, writer, 71, this.getFlags(), "AcDbMline");
        streamWriter.write(this.properties, writer, 72, this.getSegmentCount(), "AcDbMline");
        streamWriter.write(this.properties, writer, 73, this.getVertexCount(), "AcDbMline");
        streamWriter.write(this.properties, writer, 10, this.basePoint.getX(), "AcDbMline");
        streamWriter.write(this.properties, writer, 20, this.basePoint.getY(), "AcDbMline");
        streamWriter.write(this.properties, writer, 30, this.basePoint.getZ(), "AcDbMline");
        streamWriter.write(this.properties, writer, 210, this.getExtrusion().getX(), "AcDbMline");
        streamWriter.write(this.properties, writer, 220, this.getExtrusion().getY(), "AcDbMline");
        streamWriter.write(this.properties, writer, 230, this.getExtrusion().getZ(), "AcDbMline");

        // The loop sits inside try so that the finally block runs its disposal check even when a
        // write throws partway through a segment.
        Iterator isEnumerator = this.getSegments().iterator();

        try {
            while (isEnumerator.hasNext()) {
                MlineSegment segment = (MlineSegment) isEnumerator.next();
                // Each segment starts with three coordinate triples written without the properties
                // argument: vertex on 11/21/31, direction on 12/22/32, and miter direction on
                // 13/23/33.
                streamWriter.write(writer, GroupCodes.fromCode(11), segment.getVertex().getX());
                streamWriter.write(writer, GroupCodes.fromCode(21), segment.getVertex().getY());
                streamWriter.write(writer, GroupCodes.fromCode(31), segment.getVertex().getZ());
                streamWriter.write(writer, GroupCodes.fromCode(12), segment.getDirection().getX());
                streamWriter.write(writer, GroupCodes.fromCode(22), segment.getDirection().getY());
                streamWriter.write(writer, GroupCodes.fromCode(32), segment.getDirection().getZ());
                streamWriter.write(writer, GroupCodes.fromCode(13), segment.getMiterDirection().getX());
                streamWriter.write(writer, GroupCodes.fromCode(23), segment.getMiterDirection().getY());
                streamWriter.write(writer, GroupCodes.fromCode(33), segment.getMiterDirection().getZ());
                // Parameters of all elements are stored in one flat list; these track each element's offset.
                int position = 0;
                // Fill parameters live in their own flat list with their own counts, so they need
                // a separate offset that advances independently of position.
                int fillPosition = 0;

                // The fill-count list is indexed with the same i, so it must hold at least as many
                // entries as the element-count list.
                for (int i = 0; i < segment.getElementParameterCounts().size(); ++i) {
                    streamWriter.write(writer, GroupCodes.fromCode(74),
                            (NumericTag) segment.getElementParameterCounts().get_Item(i));

                    // Each count item must be a ShortTag. For counts [2, 3], element 0 writes
                    // parameters 0 and 1, and element 1 writes parameters 2, 3 and 4.
                    for (int j = 0; j < ((ShortTag) segment.getElementParameterCounts().get_Item(i)).getValue().shortValue(); ++j) {
                        streamWriter.write(writer, GroupCodes.fromCode(41),
                                (NumericTag) segment.getElementParameters().get_Item(position + j));
                    }

                    // Advancing after the inner loop moves position to the first parameter of the
                    // next element. In the example it becomes 2 and then 5, so the
                    // element-parameter list needs at least 5 entries.
                    position += ((ShortTag) segment.getElementParameterCounts().get_Item(i)).getValue().shortValue();
                    streamWriter.write(writer, GroupCodes.fromCode(75),
                            (NumericTag) segment.getFillParameterCounts().get_Item(i));

                    // This mirrors the element loop. For fill counts [1, 0], element 0 writes fill
                    // parameter 0 and element 1 writes none.
                    for (int j = 0; j < ((ShortTag) segment.getFillParameterCounts().get_Item(i)).getValue().shortValue(); ++j) {
                        streamWriter.write(writer, GroupCodes.fromCode(42),
                                (NumericTag) segment.getFillParameters().get_Item(fillPosition + j));
                    }

                    // In that example fillPosition ends at 1, which is the number of fill
                    // parameters this segment consumed.
                    fillPosition += ((ShortTag) segment.getFillParameterCounts().get_Item(i)).getValue().shortValue();
                }
            }
        } finally {
            // The dispose call happens only when the iterator implements Disposable; any other
            // iterator is simply dropped.
            if (TypeOperators.isInstance(isEnumerator, Disposable.class)) {
                ((Disposable) isEnumerator).dispose();
            }
        }

        // Trailing data is written after every segment, so it always closes the entity record.
        streamWriter.write(writer, this.getTrailingData());
    }
}
