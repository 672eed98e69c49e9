/*
 * Models a helix entity as a set of typed DXF tags grouped under the AcDbHelix subclass and writes
 * them back out as DXF. The constructor creates each scalar tag through PropertyFactory by group
 * code and registers it with the entity, so getters and setters read and change those same tag
 * objects. Points are held as Point3D objects whose coordinates carry their own group codes.
 * writeDxf emits the entity header, the extended data, the subclass marker and then every field in
 * a fixed code order, ending with the record length.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.BoolTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.IntTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.ShortTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitors.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.writers.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.io.DxfExtension;
import com.belvovio.merger.internal.c.a.pd.internal.generic.ItemList;

public class DxfHelix extends DwgEntity {
    /**
     * Scalar fields are final tags: setters change the tag's value instead of replacing the tag,
     * so what was registered in the constructor stays in step with the getters.
     */
    private final IntTag majorVersion;
    private final IntTag minorVersion;
    /**
     * Points are not final; the setters swap the reference, and writeDxf reads whichever Point3D
     * is current.
     */
    private Point3D startPoint;
    private Point3D axisVector;
    private Point3D endPoint;
    private final DoubleTag radius;
    private final DoubleTag turnHeight;
    private final DoubleTag startAngle;
    private final ShortTag flags;
    private final BoolTag rightHanded;
    private ExtensionData extendedData;
    /**
     * Stays null until setExtensions is called, because the constructor does not create it.
     */
    private ItemList<DxfExtension> extensions;

    public DxfHelix() {
        // The type code is set first, then tags are added in the order 90, 91, start point, end
        // point, axis vector, 40, 41, 42, 290, 280; writeDxf uses its own order.
        setTypeCode(12);

        majorVersion = (IntTag)PropertyFactory.create(90);
        addProperty("AcDbHelix", majorVersion);
        minorVersion = (IntTag)PropertyFactory.create(91);
        addProperty("AcDbHelix", minorVersion);
        startPoint = Point3D.of(10, 20, 30);
        startPoint.register("AcDbHelix", this);
        endPoint = Point3D.of(12, 22, 32);
        endPoint.register("AcDbHelix", this);
        axisVector = Point3D.of(11, 21, 31);
        // Unlike the start and end points, which register themselves, the axis vector's three
        // coordinate tags are added one by one.
        addProperty("AcDbHelix", axisVector.getXProperty());
        addProperty("AcDbHelix", axisVector.getYProperty());
        addProperty("AcDbHelix", axisVector.getZProperty());
        radius = (DoubleTag)PropertyFactory.create(40);
        addProperty("AcDbHelix", radius);
        startAngle = (DoubleTag)PropertyFactory.create(41);
        addProperty("AcDbHelix", startAngle);
        turnHeight = (DoubleTag)PropertyFactory.create(42);
        addProperty("AcDbHelix", turnHeight);
        rightHanded = (BoolTag)PropertyFactory.create(290);
        addProperty("AcDbHelix", rightHanded);
        flags = (ShortTag)PropertyFactory.create(280);
        addProperty("AcDbHelix", flags);
        extendedData = new ExtensionData();
    }

    public final ItemList<DxfExtension> getExtensions() {
        return extensions;
    }

    public final void setExtensions(ItemList<DxfExtension> value) {
        extensions = value;
    }

    public final Point3D getEndPoint() {
        return endPoint;
    }

    public final void setEndPoint(Point3D value) {
        endPoint = value;
    }

    public final int getFlags() {
        return flags.getValue().shortValue();
    }

    /**
     * The int is narrowed to short, so values outside 16 bits wrap: 65537 is stored as 1, and
     * getFlags then returns 1.
     */
    public final void setFlags(int value) {
        flags.setValue((short)value);
    }

    /**
     * Exposes the boolean tag as 1 for true and 0 for false.
     */
    public final int getRightHanded() {
        return rightHanded.getValue() == false ? 0 : 1;
    }

    /**
     * Any nonzero value, including a negative one, sets the flag true; only 0 clears it.
     */
    public final void setRightHanded(int value) {
        if (value == 0) {
            rightHanded.setValue(false);
        } else {
            rightHanded.setValue(true);
        }
    }

    public final double getRadius() {
        return radius.getValue().doubleValue();
    }

    public final void setRadius(double value) {
        radius.setValue(value);
    }

    public final ExtensionData getExtendedData() {
        return extendedData;
    }

    public final void setExtendedData(ExtensionData value) {
        extendedData = value;
    }

    public final Point3D getAxisVector() {
        return axisVector;
    }

    public final void setAxisVector(Point3D value) {
        axisVector = value;
    }

    public final double getTurnHeight() {
        return turnHeight.getValue().doubleValue();
    }

    public final void setTurnHeight(double value) {
        turnHeight.setValue(value);
    }

    public final double getStartAngle() {
        return startAngle.getValue().doubleValue();
    }

    public final void setStartAngle(double value) {
        startAngle.setValue(value);
    }

    public final int getMinorVersion() {
        return minorVersion.getValue().intValue();
    }

    public final void setMinorVersion(int value) {
        minorVersion.setValue(value);
    }

    public final int getMajorVersion() {
        return majorVersion.getValue().intValue();
    }

    public final void setMajorVersion(int value) {
        majorVersion.setValue(value);
    }

    public final Point3D getStartPoint() {
        return startPoint;
    }

    public final void setStartPoint(Point3D value) {
        startPoint = value;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void writeDxf(DwgWriter writer, BinaryWriter output) {
        // The header and extended data come before the subclass marker, and the record length is
        // written last, after all the fields.
        writeEntityHeader(writer, output);
        extendedData.writeDxf(writer, output);
        writer.writeString(output, "100", "AcDbHelix");
        writer.writeInt(handle, output, 90, getMajorVersion(), "AcDbHelix");
        writer.writeInt(handle, output, 91, getMinorVersion(), "AcDbHelix");
        writer.writeDouble(handle, output, 10, startPoint.getX(), "AcDbHelix");
        writer.writeDouble(handle, output, 20, startPoint.getY(), "AcDbHelix");
        writer.writeDouble(handle, output, 30, startPoint.getZ(), "AcDbHelix");
        // The output order is start point, axis vector, end point (codes 10/20/30, 11/21/31,
        // 12/22/32), which differs from the order in which the constructor registers them.
        writer.writeDouble(handle, output, 11, axisVector.getX(), "AcDbHelix");
        writer.writeDouble(handle, output, 21, axisVector.getY(), "AcDbHelix");
        writer.writeDouble(handle, output, 31, axisVector.getZ(), "AcDbHelix");
        writer.writeDouble(handle, output, 12, endPoint.getX(), "AcDbHelix");
        writer.writeDouble(handle, output, 22, endPoint.getY(), "AcDbHelix");
        writer.writeDouble(handle, output, 32, endPoint.getZ(), "AcDbHelix");
        writer.writeDouble(handle, output, 40, getRadius(), "AcDbHelix");
        writer.writeDouble(handle, output, 41, getStartAngle(), "AcDbHelix");
        writer.writeDouble(handle, output, 42, getTurnHeight(), "AcDbHelix");
        // Converts the 0/1 form back to a boolean, and the flags back to short, for the typed
        // writers.
        writer.writeBool(handle, output, 290, getRightHanded() == 1, "AcDbHelix");
        writer.writeShort(handle, output, 280, (short)getFlags(), "AcDbHelix");
        writer.writeRecordLength(output, getRecordLength());
    }
}
