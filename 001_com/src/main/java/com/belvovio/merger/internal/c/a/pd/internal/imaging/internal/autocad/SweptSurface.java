/*
 * Models a swept surface entity as a set of property tags and writes them out through a DWG
 * writer. The constructor builds every tag up front, most of them through PropertyFactory with
 * this entity as owner and the subclass name, so the getters return non-null tags until a setter
 * replaces one. writeContent writes the inherited header and entity data, then a subclass marker,
 * then each tag in a fixed order, writing the four double arrays out one value per element. The
 * order of those writes is the output layout, so moving one write changes the stream that readers
 * see.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.dxf.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.BinaryChunk;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.BoolTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.IntTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.ShortTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitors.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codes.GroupCodes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.DoubleArrayTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.system.Disposable;

/**
 * Swept surface entity class.
 */
public class SweptSurface extends SurfaceEntity {
    private IntTag startTangent;
    private IntTag endTangent;
    private BinaryChunk sweepOptions;
    private IntTag arcLength;
    private IntTag sweepAngle;
    private BinaryChunk twistOptions;
    private DoubleArrayTag knotsU;
    private DoubleArrayTag knotsV;
    private DoubleTag profileCurve;
    private DoubleTag pathCurve;
    private DoubleTag guideCurve;
    private DoubleTag endCap;
    private DoubleTag startCap;
    private DoubleTag sweepBody;
    private DoubleArrayTag weightsU;
    private DoubleArrayTag weightsV;
    private BoolTag materialRef;
    private ShortTag sweepFlags;
    private ShortTag sweepMode;
    private BoolTag transformRef;
    private BoolTag ownerRef;
    private BoolTag layerRef;
    private BoolTag lineTypeRef;
    private BoolTag colorRef;
    private Point3D extendedData;

    /**
     * The entity type is set first. Fields built directly with new IntTag or new DoubleArrayTag
     * are not given this entity or the subclass name, unlike the ones made by the factory.
     */
    public SweptSurface() {
        setEntityType(57);
        // startTangent, endTangent and sweepAngle are all built with code 90, and arcLength with
        // 91, so in the output only write order tells the three code-90 values apart.
        this.startTangent = new IntTag(90);
        this.endTangent = new IntTag(90);
        // The factory result is cast to BinaryChunk, and its value is then set to an empty array,
        // so on a fresh object writeContent's getValue call has bytes to pass on.
        this.sweepOptions = (BinaryChunk) PropertyFactory.create(310);
        this.sweepOptions.setValue(new byte[0]);
        this.arcLength = new IntTag(91);
        this.sweepAngle = new IntTag(90);
        this.twistOptions = (BinaryChunk) PropertyFactory.create(310);
        this.twistOptions.setValue(new byte[0]);
        // The knot and weight arrays carry no group code of their own; their elements get codes
        // only at write time: 40 and 41 for knots, 46 and 47 for weights.
        this.knotsU = new DoubleArrayTag(16);
        this.knotsV = new DoubleArrayTag(16);
        // Each factory call gets a code, this entity as owner and the subclass name, and the
        // result is cast to the expected tag type. A factory that returned another type for that
        // code would fail here with a ClassCastException.
        this.profileCurve = (DoubleTag) PropertyFactory.create(42, this, "AcDbSweptSurface");
        this.pathCurve = (DoubleTag) PropertyFactory.create(43, this, "AcDbSweptSurface");
        this.guideCurve = (DoubleTag) PropertyFactory.create(44, this, "AcDbSweptSurface");
        this.endCap = (DoubleTag) PropertyFactory.create(45, this, "AcDbSweptSurface");
        this.startCap = (DoubleTag) PropertyFactory.create(48, this, "AcDbSweptSurface");
        this.sweepBody = (DoubleTag) PropertyFactory.create(49, this, "AcDbSweptSurface");
        this.weightsU = new DoubleArrayTag(16);
        this.weightsV = new DoubleArrayTag(16);
        this.materialRef = (BoolTag) PropertyFactory.create(290, this, "AcDbSweptSurface");
        this.sweepFlags = (ShortTag) PropertyFactory.create(70, this, "AcDbSweptSurface");
        this.sweepMode = (ShortTag) PropertyFactory.create(71, this, "AcDbSweptSurface");
        this.transformRef = (BoolTag) PropertyFactory.create(292, this, "AcDbSweptSurface");
        this.ownerRef = (BoolTag) PropertyFactory.create(293, this, "AcDbSweptSurface");
        this.layerRef = (BoolTag) PropertyFactory.create(294, this, "AcDbSweptSurface");
        this.lineTypeRef = (BoolTag) PropertyFactory.create(295, this, "AcDbSweptSurface");
        this.colorRef = (BoolTag) PropertyFactory.create(296, this, "AcDbSweptSurface");
        // The point is created with three codes, one per coordinate, and is then initialized with
        // the subclass name and this owner. writeContent later writes its X, Y and Z one by one.
        this.extendedData = Point3D.create(11, 21, 31);
        this.extendedData.initialize("AcDbSweptSurface", this);
    }

    public final DoubleTag getSweepBody() {
        return sweepBody;
    }

    /**
     * Setters store the given reference with no null check. writeContent dereferences
     * sweepOptions, twistOptions, the four arrays and extendedData directly, so these must not be
     * null when writing.
     */
    public final void setSweepBody(DoubleTag value) {
        sweepBody = value;
    }

    public final BoolTag getTransformRef() {
        return transformRef;
    }

    public final void setTransformRef(BoolTag value) {
        transformRef = value;
    }

    public final BoolTag getOwnerRef() {
        return ownerRef;
    }

    public final void setOwnerRef(BoolTag value) {
        ownerRef = value;
    }

    public final BoolTag getLayerRef() {
        return layerRef;
    }

    public final void setLayerRef(BoolTag value) {
        layerRef = value;
    }

    public final DoubleTag getProfileCurve() {
        return profileCurve;
    }

    public final void setProfileCurve(DoubleTag value) {
        profileCurve = value;
    }

    public final DoubleTag getGuideCurve() {
        return guideCurve;
    }

    public final void setGuideCurve(DoubleTag value) {
        guideCurve = value;
    }

    public final DoubleTag getPathCurve() {
        return pathCurve;
    }

    public final void setPathCurve(DoubleTag value) {
        pathCurve = value;
    }

    /**
     * Gets arc length
     */
    public final IntTag getArcLength() {
        return arcLength;
    }

    public final void setArcLength(IntTag value) {
        arcLength = value;
    }

    public final IntTag getStartTangent() {
        return startTangent;
    }

    public final void setStartTangent(IntTag value) {
        startTangent = value;
    }

    public final BinaryChunk getTwistOptions() {
        return twistOptions;
    }

    public final void setTwistOptions(BinaryChunk value) {
        twistOptions = value;
    }

    /**
     * Gets sweep angle
     */
    public final IntTag getSweepAngle() {
        return sweepAngle;
    }

    public final void setSweepAngle(IntTag value) {
        sweepAngle = value;
    }

    public final BoolTag getColorRef() {
        return colorRef;
    }

    public final void setColorRef(BoolTag value) {
        colorRef = value;
    }

    /**
     * Gets the V dimension knot values collection.
     */
    public final DoubleArrayTag getKnotsV() {
        return knotsV;
    }

    public final void setKnotsV(DoubleArrayTag value) {
        knotsV = value;
    }

    /**
     * Gets the V dimension weight values collection.
     */
    public final DoubleArrayTag getWeightsV() {
        return weightsV;
    }

    public final void setWeightsV(DoubleArrayTag value) {
        weightsV = value;
    }

    /**
     * Gets start cap
     */
    public final DoubleTag getStartCap() {
        return startCap;
    }

    public final void setStartCap(DoubleTag value) {
        startCap = value;
    }

    public final BoolTag getMaterialRef() {
        return materialRef;
    }

    public final void setMaterialRef(BoolTag value) {
        materialRef = value;
    }

    /**
     * Gets sweep flags
     */
    public final ShortTag getSweepFlags() {
        return sweepFlags;
    }

    public final void setSweepFlags(ShortTag value) {
        sweepFlags = value;
    }

    /**
     * Gets sweep mode
     */
    public final ShortTag getSweepMode() {
        return sweepMode;
    }

    public final void setSweepMode(ShortTag value) {
        sweepMode = value;
    }

    public final BinaryChunk getSweepOptions() {
        return sweepOptions;
    }

    public final void setSweepOptions(BinaryChunk value) {
        sweepOptions = value;
    }

    public final IntTag getEndTangent() {
        return endTangent;
    }

    public final void setEndTangent(IntTag value) {
        endTangent = value;
    }

    public final BoolTag getLineTypeRef() {
        return lineTypeRef;
    }

    public final void setLineTypeRef(BoolTag value) {
        lineTypeRef = value;
    }

    /**
     * Gets the U dimension knot values collection.
     */
    public final DoubleArrayTag getKnotsU() {
        return knotsU;
    }

    public final void setKnotsU(DoubleArrayTag value) {
        knotsU = value;
    }

    /**
     * Gets the U dimension weight values collection.
     */
    public final DoubleArrayTag getWeightsU() {
        return weightsU;
    }

    public final void setWeightsU(DoubleArrayTag value) {
        weightsU = value;
    }

    /**
     * Gets end cap
     */
    public final DoubleTag getEndCap() {
        return endCap;
    }

    public final void setEndCap(DoubleTag value) {
        endCap = value;
    }

    public final Point3D getExtendedData() {
        return extendedData;
    }

    public final void setExtendedData(Point3D value) {
        extendedData = value;
    }

    @Override
    public void acceptVisitor(EntityVisitor visitor) {
        // Passes this to the visitor, so the visit overload chosen is the one matching
        // SweptSurface.
        visitor.visit(this);
    }

    @Override
    public void writeContent(DwgWriter writer, BinaryWriter binaryWriter) {
        // The header and the inherited entity data come first; then the "100" marker with the
        // subclass name opens this entity's own section.
        writeHeader(writer, binaryWriter);
        writeEntityData(writer, binaryWriter);
        writer.write(binaryWriter, "100", "AcDbSweptSurface");
        writer.write(binaryWriter, startTangent);
        writer.write(binaryWriter, endTangent);
        // Binary chunks go through the write overload that takes the raw byte array first, and a
        // fresh object's empty array is passed on unchanged.
        writer.write(sweepOptions.getValue(), binaryWriter);
        writer.write(binaryWriter, arcLength);
        writer.write(binaryWriter, sweepAngle);
        writer.write(twistOptions.getValue(), binaryWriter);
        // Each knot is written as its own code-40 value: a U knot array of [0, 0, 1, 1] gives four
        // code-40 pairs, and an empty array writes nothing. No count is written beforehand.
        DoubleArrayTag.Enumerator knotsUEnumerator = knotsU.getEnumerator();
        try {
            while (knotsUEnumerator.moveNext()) {
                double value = knotsUEnumerator.getCurrent();
                writer.write(binaryWriter, GroupCodes.ofCode(40), value);
            }
        } finally {
            // The enumerator is disposed only when it implements Disposable, and the finally block
            // runs even if a write throws partway through.
            if (TypeHelper.isInstanceOf(knotsUEnumerator, Disposable.class)) {
                ((Disposable) knotsUEnumerator).dispose();
            }
        }
        // V knots follow with code 41 only after every U knot, so U and V values differ both by
        // code and by position.
        DoubleArrayTag.Enumerator knotsVEnumerator = knotsV.getEnumerator();
        try {
            while (knotsVEnumerator.moveNext()) {
                double value = knotsVEnumerator.getCurrent();
                writer.write(binaryWriter, GroupCodes.ofCode(41), value);
            }
        } finally {
            if (TypeHelper.isInstanceOf(knotsVEnumerator, Disposable.class)) {
                ((Disposable) knotsVEnumerator).dispose();
            }
        }
        // The six double tags are written in the order they were created, which is ascending code
        // order: 42 to 45, then 48 and 49.
        writer.write(binaryWriter, profileCurve);
        writer.write(binaryWriter, pathCurve);
        writer.write(binaryWriter, guideCurve);
        writer.write(binaryWriter, endCap);
        writer.write(binaryWriter, startCap);
        writer.write(binaryWriter, sweepBody);
        // Weights use the same per-element pattern as the knots, with code 46 for U and then 47
        // for V.
        DoubleArrayTag.Enumerator weightsUEnumerator = weightsU.getEnumerator();
        try {
            while (weightsUEnumerator.moveNext()) {
                double value = weightsUEnumerator.getCurrent();
                writer.write(binaryWriter, GroupCodes.ofCode(46), value);
            }
        } finally {
            if (TypeHelper.isInstanceOf(weightsUEnumerator, Disposable.class)) {
                ((Disposable) weightsUEnumerator).dispose();
            }
        }
        DoubleArrayTag.Enumerator weightsVEnumerator = weightsV.getEnumerator();
        try {
            while (weightsVEnumerator.moveNext()) {
                double value = weightsVEnumerator.getCurrent();
                writer.write(binaryWriter, GroupCodes.ofCode(47), value);
            }
        } finally {
            if (TypeHelper.isInstanceOf(weightsVEnumerator, Disposable.class)) {
                ((Disposable) weightsVEnumerator).dispose();
            }
        }
        // The flag, mode and reference tags follow through the tag overload, in the order they
        // were created in the constructor.
        writer.write(binaryWriter, materialRef);
        writer.write(binaryWriter, sweepFlags);
        writer.write(binaryWriter, sweepMode);
        writer.write(binaryWriter, transformRef);
        writer.write(binaryWriter, ownerRef);
        writer.write(binaryWriter, layerRef);
        writer.write(binaryWriter, lineTypeRef);
        writer.write(binaryWriter, colorRef);
        // The point's coordinates are written as three separate values, X then Y then Z, each with
        // the code it was created with.
        writer.write(binaryWriter, extendedData.getX());
        writer.write(binaryWriter, extendedData.getY());
        writer.write(binaryWriter, extendedData.getZ());
        // The inherited reactor is written last, after all of the swept surface data.
        writer.write(binaryWriter, getReactor());
    }
}
