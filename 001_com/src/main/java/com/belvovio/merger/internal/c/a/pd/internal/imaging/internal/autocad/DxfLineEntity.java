/*
 * Models a straight line segment between two 3D points so the drawing writer can output it. The
 * default constructor creates the color, line type, normal, thickness and point tags under the
 * "AcDbLine" subclass name. The two-point constructor then copies coordinates into those existing
 * tags. writeTo emits the base entity data, then the line's own fields in a fixed group-code
 * order, then extended data. It reads every getter at call time, so any setter call made before
 * writeTo shows up in the output.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.writers.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.ShortTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.StringTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codes.GroupCodes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.context.DwgWriteContext;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;

public class DxfLineEntity extends CadEntity implements ILineEntity {
    private Point3D startPoint;
    private Point3D endPoint;
    private DoubleTag thickness;
    private ShortTag color;
    private StringTag lineType;

    public DxfLineEntity() {
        // The entity type 49 set here is separate from the fixed type code 0x13 that getTypeCode
        // returns.
        setEntityType(49);

        color = (ShortTag) PropertyFactory.create(62, this, "AcDbLine");
        lineType = (StringTag) PropertyFactory.create(6, this, "AcDbLine");
        // The inherited normal vector is attached to this entity under the same subclass name as
        // the line's own tags.
        getNormal().setOwner("AcDbLine", this);
        // Thickness starts at 0.0 with group code 39. It is added to the "AcDbLine" tag group
        // directly rather than through PropertyFactory.
        thickness = new DoubleTag(39, 1, Double.valueOf(0.0));
        addTag("AcDbLine", thickness);

        // The start point uses group codes 10/20/30 for X/Y/Z and the end point uses 11/21/31.
        // These pairs match the codes writeTo emits for each coordinate.
        startPoint = Point3D.create(10, 20, 30);
        startPoint.setOwner("AcDbLine", this);
        endPoint = Point3D.create(11, 21, 31);
        endPoint.setOwner("AcDbLine", this);
        PropertyFactory.create(370, this, "AcDbLine");
    }

    public DxfLineEntity(Point3D firstPoint, Point3D secondPoint) {
        // The default constructor runs first so the point tags already exist. As a result, the
        // null checks below run only after all tags have been built.
        this();

        if (firstPoint == null) {
            throw new ArgumentNullException("firstPoint");
        }

        if (secondPoint == null) {
            throw new ArgumentNullException("secondPoint");
        }

        // Coordinates are copied into the existing tags instead of storing the arguments, so the
        // ownership set up in the default constructor is kept. For example, a firstPoint of (1, 2,
        // 3) sets the start tags 10/20/30 to 1, 2 and 3.
        getStartPoint().xTag().setValue(firstPoint.getX());
        getStartPoint().yTag().setValue(firstPoint.getY());
        getStartPoint().zTag().setValue(firstPoint.getZ());

        getEndPoint().xTag().setValue(secondPoint.getX());
        getEndPoint().yTag().setValue(secondPoint.getY());
        getEndPoint().zTag().setValue(secondPoint.getZ());
    }

    public final ShortTag getColor() {
        return color;
    }

    public final void setColor(ShortTag value) {
        color = value;
    }

    public final StringTag getLineType() {
        return lineType;
    }

    public final void setLineType(StringTag value) {
        lineType = value;
    }

    @Override
    public final Point3D getStartPoint() {
        return startPoint;
    }

    @Override
    public final void setStartPoint(Point3D value) {
        startPoint = value;
    }

    @Override
    public final Point3D getEndPoint() {
        return endPoint;
    }

    @Override
    public final void setEndPoint(Point3D value) {
        endPoint = value;
    }

    @Override
    public final double getThickness() {
        // Returns 0 when the thickness tag holds no value, so callers and writeTo always get a
        // number.
        return thickness.hasValue() ? thickness.getValue() : 0;
    }

    @Override
    public final void setThickness(double value) {
        thickness.setValue(value);
    }

    @Override
    public int getTypeCode() {
        // Every line has this fixed type code, whatever entity type the constructor set.
        return 0x13;
    }

    @Override
    public void writeTo(DwgWriter dwgWriter, BinaryWriter writer) {
        // Order matters: base entity data comes first, then the "AcDbLine" subclass marker, then
        // the line fields, and extended data last. Moving any write changes the layout of the
        // output stream.
        writeBaseEntity(dwgWriter, writer);
        dwgWriter.write(writer, "100", "AcDbLine");
        dwgWriter.write(writer, getColor());
        dwgWriter.write(writer, getLineType());
        dwgWriter.write(objectRef, writer, 39, getThickness(),
                "AcDbLine");
        // Point group codes are resolved through GroupCodes with the current write context, so the
        // emitted code can depend on that context. Thickness and normal use fixed codes instead.
        dwgWriter.write(writer, GroupCodes.groupCode(10, DwgWriteContext.current()),
                getStartPoint().getX());
        dwgWriter.write(writer, GroupCodes.groupCode(20, DwgWriteContext.current()),
                getStartPoint().getY());
        dwgWriter.write(writer, GroupCodes.groupCode(30, DwgWriteContext.current()),
                getStartPoint().getZ());
        dwgWriter.write(writer, GroupCodes.groupCode(11, DwgWriteContext.current()),
                getEndPoint().getX());
        dwgWriter.write(writer, GroupCodes.groupCode(21, DwgWriteContext.current()),
                getEndPoint().getY());
        dwgWriter.write(writer, GroupCodes.groupCode(31, DwgWriteContext.current()),
                getEndPoint().getZ());
        // Normal components are written as 210/220/230 through the object-reference overload, the
        // same way as thickness.
        dwgWriter.write(objectRef, writer, 210, getNormal().getX(),
                "AcDbLine");
        dwgWriter.write(objectRef, writer, 220, getNormal().getY(),
                "AcDbLine");
        dwgWriter.write(objectRef, writer, 230, getNormal().getZ(),
                "AcDbLine");
        dwgWriter.write(writer, getExtendedData());
    }
}
