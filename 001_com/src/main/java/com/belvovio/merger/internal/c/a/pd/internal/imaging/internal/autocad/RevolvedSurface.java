/*
 * Models a revolved surface entity. The constructor builds every tag with a fixed group code, and
 * writeEntity writes them in a fixed order after the entity and surface headers. Most tags come
 * from PropertyFactory.create or Point3D.register under AcDbRevolvedSurface. version and flags are
 * plain IntTag objects with group code 90, and the ACIS data is a BinaryChunk from
 * PropertyFactory.createTag(310). Getters return the tag objects, so callers change values in
 * place. Setters replace whole tags, and writeEntity then writes the new tag objects.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serialization.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.BinaryChunk;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.BoolTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.IntTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitors.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codes.GroupCodes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.arrays.DoubleArrayTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Disposable;

/**
 * <p>A revolved surface is defined by sweeping a path entity around an axis.</p>
 */
public class RevolvedSurface extends SurfaceEntity {
    /**
     * <p>version number</p>
     */
    private IntTag version;
    /**
     * <p>surface flag values</p>
     */
    private IntTag flags;
    /**
     * <p>ACIS data</p>
     */
    private BinaryChunk acisData;
    /**
     * <p>axis point</p>
     */
    private Point3D axisPoint;
    /**
     * <p>axis direction</p>
     */
    private Point3D axisDirection;
    /**
     * <p>start angle</p>
     */
    private DoubleTag startAngle;
    /**
     * <p>end angle</p>
     */
    private DoubleTag endAngle;
    /**
     * Holds the doubles that writeEntity writes one per entry, each under group code 42, between
     * the end angle and the transition angle.
     */
    private DoubleArrayTag doubleArray;
    /**
     * <p>transition flag angle</p>
     */
    private DoubleTag transitionAngle;
    /**
     * <p>twist angle</p>
     */
    private DoubleTag twistAngle;
    /**
     * Created with group code 45 and written between twistAngle and scaleFactor.
     */
    private DoubleTag sweepDistance;
    /**
     * <p>scale factor</p>
     */
    private DoubleTag scaleFactor;
    /**
     * <p>closed flag</p>
     */
    private BoolTag isClosed;
    /**
     * <p>solid flag</p>
     */
    private BoolTag isSolid;

    /**
     * <p>Create new instance of the object</p>
     */
    public RevolvedSurface() {
        setEntityType(55);
        // version and flags share group code 90 and are built directly rather than through
        // PropertyFactory. writeEntity writes them explicitly, version first.
        version = new IntTag(90);
        flags = new IntTag(90);
        acisData = (BinaryChunk) PropertyFactory.createTag(310);
        // Starts as an empty byte array, so writeEntity on a fresh instance passes an empty array
        // to writeBinary instead of null.
        acisData.setData(new byte[0]);

        // Point3D.create takes the X, Y and Z group codes. register is then called with the
        // subclass name and this entity, just as PropertyFactory.create is for the single tags
        // below.
        axisPoint = Point3D.create(10, 20, 30);
        axisPoint.register("AcDbRevolvedSurface", this);

        axisDirection = Point3D.create(11, 21, 31);
        axisDirection.register("AcDbRevolvedSurface", this);

        startAngle = (DoubleTag) PropertyFactory.create(40, this, "AcDbRevolvedSurface");
        endAngle = (DoubleTag) PropertyFactory.create(41, this, "AcDbRevolvedSurface");
        doubleArray = new DoubleArrayTag(16);
        transitionAngle = (DoubleTag) PropertyFactory.create(43, this, "AcDbRevolvedSurface");
        twistAngle = (DoubleTag) PropertyFactory.create(44, this, "AcDbRevolvedSurface");
        sweepDistance = (DoubleTag) PropertyFactory.create(45, this, "AcDbRevolvedSurface");
        scaleFactor = (DoubleTag) PropertyFactory.create(46, this, "AcDbRevolvedSurface");
        isClosed = (BoolTag) PropertyFactory.create(290, this, "AcDbRevolvedSurface");
        isSolid = (BoolTag) PropertyFactory.create(291, this, "AcDbRevolvedSurface");
    }

    /**
     * <p>surface flag values</p>
     */
    public final IntTag getFlags() {
        return flags;
    }

    /**
     * Replaces the tag object. Values set earlier on the old tag are not carried over, and
     * writeEntity writes the new one.
     */
    public final void setFlags(IntTag flags) {
        this.flags = flags;
    }

    /**
     * <p>axis point</p>
     */
    public final Point3D getAxisPoint() {
        return axisPoint;
    }

    public final void setAxisPoint(Point3D axisPoint) {
        this.axisPoint = axisPoint;
    }

    /**
     * <p>axis direction</p>
     */
    public final Point3D getAxisDirection() {
        return axisDirection;
    }

    public final void setAxisDirection(Point3D axisDirection) {
        this.axisDirection = axisDirection;
    }

    /**
     * <p>ACIS data</p>
     */
    public final BinaryChunk getAcisData() {
        return acisData;
    }

    public final void setAcisData(BinaryChunk acisData) {
        this.acisData = acisData;
    }

    /**
     * <p>solid flag</p>
     */
    public final BoolTag getIsSolid() {
        return isSolid;
    }

    public final void setIsSolid(BoolTag isSolid) {
        this.isSolid = isSolid;
    }

    /**
     * <p>transition flag angle</p>
     */
    public final DoubleTag getTransitionAngle() {
        return transitionAngle;
    }

    public final void setTransitionAngle(DoubleTag transitionAngle) {
        this.transitionAngle = transitionAngle;
    }

    public final DoubleTag getSweepDistance() {
        return sweepDistance;
    }

    public final void setSweepDistance(DoubleTag sweepDistance) {
        this.sweepDistance = sweepDistance;
    }

    /**
     * <p>version number</p>
     */
    public final IntTag getVersion() {
        return version;
    }

    public final void setVersion(IntTag version) {
        this.version = version;
    }

    /**
     * <p>start angle</p>
     */
    public final DoubleTag getStartAngle() {
        return startAngle;
    }

    public final void setStartAngle(DoubleTag startAngle) {
        this.startAngle = startAngle;
    }

    /**
     * <p>closed flag</p>
     */
    public final BoolTag getIsClosed() {
        return isClosed;
    }

    public final void setIsClosed(BoolTag isClosed) {
        this.isClosed = isClosed;
    }

    /**
     * <p>end angle</p>
     */
    public final DoubleTag getEndAngle() {
        return endAngle;
    }

    public final void setEndAngle(DoubleTag endAngle) {
        this.endAngle = endAngle;
    }

    /**
     * <p>twist angle</p>
     */
    public final DoubleTag getTwistAngle() {
        return twistAngle;
    }

    public final void setTwistAngle(DoubleTag twistAngle) {
        this.twistAngle = twistAngle;
    }

    public final DoubleArrayTag getDoubleArray() {
        return doubleArray;
    }

    public final void setDoubleArray(DoubleArrayTag doubleArray) {
        this.doubleArray = doubleArray;
    }

    /**
     * <p>scale factor</p>
     */
    public final DoubleTag getScaleFactor() {
        return scaleFactor;
    }

    public final void setScaleFactor(DoubleTag scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void writeEntity(DwgWriter writer, BinaryWriter binaryWriter) {
        // The entity header comes first, then the surface header, then the subclass marker under
        // code 100. Every AcDbRevolvedSurface tag follows that marker.
        writeHeader(writer, binaryWriter);
        writeSurfaceHeader(writer, binaryWriter);
        writer.writeString(binaryWriter, "100", "AcDbRevolvedSurface");

        writer.writeTag(binaryWriter, version);
        writer.writeTag(binaryWriter, flags);

        // The ACIS bytes go through writeBinary from the chunk's byte array rather than through
        // writeTag like the other fields.
        writer.writeBinary(acisData.getData(), binaryWriter);

        // Each coordinate is its own tag, so the axis point is written as codes 10, 20, 30 and the
        // direction as 11, 21, 31.
        writer.writeTag(binaryWriter, axisPoint.getXTag());
        writer.writeTag(binaryWriter, axisPoint.getYTag());
        writer.writeTag(binaryWriter, axisPoint.getZTag());

        writer.writeTag(binaryWriter, axisDirection.getXTag());
        writer.writeTag(binaryWriter, axisDirection.getYTag());
        writer.writeTag(binaryWriter, axisDirection.getZTag());

        writer.writeTag(binaryWriter, startAngle);
        writer.writeTag(binaryWriter, endAngle);

        DoubleArrayTag.DoubleArrayIterator iterator = doubleArray.getIterator();
        try {
            // Each array value becomes a separate group 42 double. For example, three values give
            // three consecutive 42 entries, and an empty array writes none.
            while (iterator.moveNext()) {
                double val = iterator.getCurrent();
                writer.writeDouble(binaryWriter, GroupCodes.toCode(42), val);
            }

        } finally {
            // The finally block disposes the iterator even if a write throws, but only when it
            // implements Disposable.
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        writer.writeTag(binaryWriter, transitionAngle);
        writer.writeTag(binaryWriter, twistAngle);
        writer.writeTag(binaryWriter, sweepDistance);
        writer.writeTag(binaryWriter, scaleFactor);
        writer.writeTag(binaryWriter, isClosed);
        writer.writeTag(binaryWriter, isSolid);

        // Extension data is always written last, after the solid flag.
        writer.writeExtensionData(binaryWriter, getExtensionData());
    }
}
