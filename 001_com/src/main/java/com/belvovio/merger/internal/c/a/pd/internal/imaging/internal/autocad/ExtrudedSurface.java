/*
 * Holds the tag values of an extruded surface entity and writes them, in one fixed order, to a
 * binary stream through a DwgWriter. The constructor builds every value as its own tag object with
 * a group code. Most scalars come from PropertyFactory under the "AcDbExtrudedSurface" subclass
 * name, the two points from Point3D.of with one code per axis, and the three double arrays are
 * sized by defaultCapacity. The accessors hand out and replace those tag objects themselves.
 * writeDxf reads the fields only when it runs, so any change made before the call shows up in the
 * output.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.writers.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.BinaryChunk;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.BoolTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.IntTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.ShortTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitors.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codes.GroupCodes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.arrays.DoubleArrayTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.lifecycle.Disposable;

public class ExtrudedSurface extends SurfaceEntity {
    private IntTag uSegments;
    private IntTag vSegments;
    private BinaryChunk binaryData;
    private Point3D basePoint;
    private DoubleArrayTag knots;
    private DoubleTag startAngle;
    private DoubleTag endAngle;
    private DoubleTag draftAngle;
    private DoubleTag scaleFactor;
    private DoubleTag twistAngle;
    private DoubleTag taperAngle;
    private DoubleArrayTag weights;
    private DoubleArrayTag controlPoints;
    private BoolTag isSolid;
    private ShortTag uIsolineCount;
    private ShortTag vIsolineCount;
    private BoolTag isClosedU;
    private BoolTag isClosedV;
    private BoolTag isPeriodicU;
    private BoolTag isPeriodicV;
    private BoolTag isSelfIntersecting;
    private Point3D secondPoint;

    /**
     * Read only in the constructor, where it sizes the knots, weights and control point arrays;
     * because it is a mutable static, a change affects only instances created afterwards.
     */
    public static int defaultCapacity = 16;

    public ExtrudedSurface() {
        this.setDxfCode(56);
        // Both segment counts are created directly with code 90 rather than through
        // PropertyFactory, so neither gets the subclass name that the factory-built tags receive.
        this.uSegments = new IntTag(90);
        this.vSegments = new IntTag(90);
        // The chunk takes code 310 and starts with an empty byte array, so it holds no bytes until
        // setBinaryData or the chunk's own setData supplies them.
        this.binaryData = new BinaryChunk(310, 1);
        this.binaryData.setData(new byte[] {  });
        // Each point takes three codes, one per axis, and is given the subclass name and this
        // entity; basePoint uses 10, 20 and 30 while secondPoint uses 11, 21 and 31, so the two
        // points never share a code.
        this.basePoint = Point3D.of(10, 20, 30);
        this.basePoint.setSubclassMarker("AcDbExtrudedSurface", this);
        this.knots = new DoubleArrayTag(defaultCapacity);
        // Each factory result is cast straight to the expected tag type, so if PropertyFactory
        // returned another type for a code, construction would fail with a ClassCastException.
        this.startAngle = (DoubleTag)PropertyFactory.create(42, this, "AcDbExtrudedSurface");
        this.endAngle = (DoubleTag)PropertyFactory.create(43, this, "AcDbExtrudedSurface");
        this.draftAngle = (DoubleTag)PropertyFactory.create(44, this, "AcDbExtrudedSurface");
        this.scaleFactor = (DoubleTag)PropertyFactory.create(45, this, "AcDbExtrudedSurface");
        this.twistAngle = (DoubleTag)PropertyFactory.create(48, this, "AcDbExtrudedSurface");
        this.taperAngle = (DoubleTag)PropertyFactory.create(49, this, "AcDbExtrudedSurface");
        this.weights = new DoubleArrayTag(defaultCapacity);
        this.controlPoints = new DoubleArrayTag(defaultCapacity);
        this.isSolid = (BoolTag)PropertyFactory.create(290, this, "AcDbExtrudedSurface");
        this.uIsolineCount = (ShortTag)PropertyFactory.create(70, this, "AcDbExtrudedSurface");
        this.vIsolineCount = (ShortTag)PropertyFactory.create(71, this, "AcDbExtrudedSurface");
        this.isClosedU = (BoolTag)PropertyFactory.create(292, this, "AcDbExtrudedSurface");
        this.isClosedV = (BoolTag)PropertyFactory.create(293, this, "AcDbExtrudedSurface");
        this.isPeriodicU = (BoolTag)PropertyFactory.create(294, this, "AcDbExtrudedSurface");
        this.isPeriodicV = (BoolTag)PropertyFactory.create(295, this, "AcDbExtrudedSurface");
        this.isSelfIntersecting = (BoolTag)PropertyFactory.create(296, this, "AcDbExtrudedSurface");
        this.secondPoint = Point3D.of(11, 21, 31);
        this.secondPoint.setSubclassMarker("AcDbExtrudedSurface", this);
    }

    /**
     * Every getter here returns the field's tag object itself, so changing that object's value
     * changes what writeDxf writes; each setter swaps in a new object, which writeDxf then uses
     * instead of the one the constructor built.
     */
    public final ShortTag getUIsolineCount() {
        return this.uIsolineCount;
    }

    public final void setUIsolineCount(ShortTag value) {
        this.uIsolineCount = value;
    }

    public final ShortTag getVIsolineCount() {
        return this.vIsolineCount;
    }

    public final void setVIsolineCount(ShortTag value) {
        this.vIsolineCount = value;
    }

    public final BoolTag getIsClosedU() {
        return this.isClosedU;
    }

    public final void setIsClosedU(BoolTag value) {
        this.isClosedU = value;
    }

    public final BoolTag getIsClosedV() {
        return this.isClosedV;
    }

    public final void setIsClosedV(BoolTag value) {
        this.isClosedV = value;
    }

    public final BoolTag getIsPeriodicU() {
        return this.isPeriodicU;
    }

    public final void setIsPeriodicU(BoolTag value) {
        this.isPeriodicU = value;
    }

    public final BoolTag getIsPeriodicV() {
        return this.isPeriodicV;
    }

    public final void setIsPeriodicV(BoolTag value) {
        this.isPeriodicV = value;
    }

    public final BoolTag getIsSelfIntersecting() {
        return this.isSelfIntersecting;
    }

    public final void setIsSelfIntersecting(BoolTag value) {
        this.isSelfIntersecting = value;
    }

    public final DoubleTag getTaperAngle() {
        return this.taperAngle;
    }

    public final void setTaperAngle(DoubleTag value) {
        this.taperAngle = value;
    }

    public final DoubleTag getTwistAngle() {
        return this.twistAngle;
    }

    public final void setTwistAngle(DoubleTag value) {
        this.twistAngle = value;
    }

    public final BinaryChunk getBinaryData() {
        return this.binaryData;
    }

    public final void setBinaryData(BinaryChunk value) {
        this.binaryData = value;
    }

    public final IntTag getVSegments() {
        return this.vSegments;
    }

    public final void setVSegments(IntTag value) {
        this.vSegments = value;
    }

    public final IntTag getUSegments() {
        return this.uSegments;
    }

    public final void setUSegments(IntTag value) {
        this.uSegments = value;
    }

    public final Point3D getBasePoint() {
        return this.basePoint;
    }

    public final void setBasePoint(Point3D value) {
        this.basePoint = value;
    }

    public final Point3D getSecondPoint() {
        return this.secondPoint;
    }

    public final void setSecondPoint(Point3D value) {
        this.secondPoint = value;
    }

    public final DoubleTag getStartAngle() {
        return this.startAngle;
    }

    public final void setStartAngle(DoubleTag value) {
        this.startAngle = value;
    }

    public final DoubleTag getDraftAngle() {
        return this.draftAngle;
    }

    public final void setDraftAngle(DoubleTag value) {
        this.draftAngle = value;
    }

    public final BoolTag getIsSolid() {
        return this.isSolid;
    }

    public final void setIsSolid(BoolTag value) {
        this.isSolid = value;
    }

    public final DoubleTag getEndAngle() {
        return this.endAngle;
    }

    public final void setEndAngle(DoubleTag value) {
        this.endAngle = value;
    }

    public final DoubleArrayTag getKnots() {
        return this.knots;
    }

    public final void setKnots(DoubleArrayTag value) {
        this.knots = value;
    }

    public final DoubleArrayTag getWeights() {
        return this.weights;
    }

    public final void setWeights(DoubleArrayTag value) {
        this.weights = value;
    }

    public final DoubleArrayTag getControlPoints() {
        return this.controlPoints;
    }

    public final void setControlPoints(DoubleArrayTag value) {
        this.controlPoints = value;
    }

    public final DoubleTag getScaleFactor() {
        return this.scaleFactor;
    }

    public final void setScaleFactor(DoubleTag value) {
        this.scaleFactor = value;
    }

    @Override
    public int getTypeCode() {
        // A fixed type code for this class, returned the same way whatever the field values are.
        return 527;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        // Passes this instance, statically typed as ExtrudedSurface, so the visitor overload for
        // the most specific matching type is chosen.
        visitor.visit(this);
    }

    @Override
    public void writeDxf(DwgWriter writer, BinaryWriter stream) {
        // Inherited entity data and object data go first and the "100" subclass marker next, so
        // every field below follows the marker in the stream; reordering these calls changes the
        // tag sequence a reader sees.
        writeEntityData(writer, stream);
        writeObjectData(writer, stream);
        writer.write(stream, "100", "AcDbExtrudedSurface");
        // The two segment counts go out back to back with the same code 90, so a reader can tell
        // them apart only by their position.
        writer.write(stream, this.uSegments);
        writer.write(stream, this.vSegments);
        // Only the chunk's byte array is handed to the writer, through an overload that takes the
        // array before the stream.
        writer.write(binaryData.getData(), stream);
        // Each coordinate is written as its own value, X, Y and Z in turn, between the binary data
        // and the knots.
        writer.write(stream, this.basePoint.getX());
        writer.write(stream, this.basePoint.getY());
        writer.write(stream, this.basePoint.getZ());
        // Each iterator is disposed afterwards when it holds resources.
        DoubleArrayTag.DoubleArrayIterator tempEnumerator6 = knots.iterator();
        try {
            while (tempEnumerator6.hasNext()) {
                double knot = tempEnumerator6.next();
                writer.write(stream, GroupCodes.toDoubleCode(40), knot);
            }
        } finally {
            if (TypeHelper.isInstance(tempEnumerator6, Disposable.class))
                ((Disposable)tempEnumerator6).dispose();
        }
        writer.write(stream, this.startAngle);
        writer.write(stream, this.endAngle);
        writer.write(stream, this.draftAngle);
        writer.write(stream, this.scaleFactor);
        writer.write(stream, this.twistAngle);
        writer.write(stream, this.taperAngle);
        // Weights and then control points repeat the knot pattern with codes derived from 46 and
        // 47; control points go out as a flat run of doubles, one tag per value, not grouped into
        // points.
        DoubleArrayTag.DoubleArrayIterator tempEnumerator7 = weights.iterator();
        try {
            while (tempEnumerator7.hasNext()) {
                double weight = tempEnumerator7.next();
                writer.write(stream, GroupCodes.toDoubleCode(46), weight);
            }
        } finally {
            if (TypeHelper.isInstance(tempEnumerator7, Disposable.class))
                ((Disposable)tempEnumerator7).dispose();
        }
        DoubleArrayTag.DoubleArrayIterator tempEnumerator8 = controlPoints.iterator();
        try {
            while (tempEnumerator8.hasNext()) {
                double controlPoint = tempEnumerator8.next();
                writer.write(stream, GroupCodes.toDoubleCode(47), controlPoint);
            }
        } finally {
            if (TypeHelper.isInstance(tempEnumerator8, Disposable.class))
                ((Disposable)tempEnumerator8).dispose();
        }
        // All eight flag and count tags are written after the three arrays, in the same order as
        // their field declarations.
        writer.write(stream, this.isSolid);
        writer.write(stream, this.uIsolineCount);
        writer.write(stream, this.vIsolineCount);
        writer.write(stream, this.isClosedU);
        writer.write(stream, this.isClosedV);
        writer.write(stream, this.isPeriodicU);
        writer.write(stream, this.isPeriodicV);
        writer.write(stream, this.isSelfIntersecting);
        writer.write(stream, this.secondPoint.getX());
        writer.write(stream, this.secondPoint.getY());
        writer.write(stream, this.secondPoint.getZ());
        // The owner reference from getObjectOwner closes the record, after the second point's
        // three coordinates.
        writer.write(stream, this.getObjectOwner());
    }
}
