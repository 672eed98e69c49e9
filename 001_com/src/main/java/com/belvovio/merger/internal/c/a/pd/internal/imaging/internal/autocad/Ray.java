package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serialization.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codes.GroupCodes;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;

/**
 * <p>A ray is a one-dimensional object. In the current implementation, a ray is an infinite line with direction and location attributes. Like a line segment, a ray has a start point; unlike a line segment, it continues infinitely in one direction.</p>
 */
public class Ray extends DxfEntity {
    /**
     * <p>Creates an empty instance of Ray.</p>
     */
    public Ray() {
        super(31, "AcDbRay");
    }

    /**
     * <p>Constructs ray instance from starting point and unit vector.</p>
     *
     * @param firstPoint start point of the ray
     * @param unitDirectionVector unit vector of the ray direction
     */
    public Ray(Point3D firstPoint, Point3D unitDirectionVector) {
        // this() sets type 31 and the "AcDbRay" marker first. A null argument still throws before
        // any coordinate is set.
        this();

        if (firstPoint == null) {
            throw new ArgumentNullException("firstPoint");
        }
        if (unitDirectionVector == null) {
            throw new ArgumentNullException("unitDirectionVector");
        }
        // Only coordinate values are taken. The argument objects are not kept, so changing them
        // later does not move the ray.
        getFirstPoint().getXTag().setValue(firstPoint.getX());
        getFirstPoint().getYTag().setValue(firstPoint.getY());
        getFirstPoint().getZTag().setValue(firstPoint.getZ());
        // The second point stores the direction vector as given, not a second location. Nothing
        // here normalises it, so a vector such as (2, 0, 0) is stored with length 2.
        getSecondPoint().getXTag().setValue(unitDirectionVector.getX());
        getSecondPoint().getYTag().setValue(unitDirectionVector.getY());
        getSecondPoint().getZTag().setValue(unitDirectionVector.getZ());
    }

    @Override
    public void writeEntity(DwgWriter writer, BinaryWriter binaryWriter) {
        writeHeader(writer, binaryWriter);
        writer.writeString(binaryWriter, "100", "AcDbRay");
        // The start point goes out under 10/20/30 and the direction under 11/21/31, each in X, Y,
        // Z order. The extension data follows last.
        writer.writeDouble(binaryWriter, GroupCodes.toCode(10), getFirstPoint().getX());
        writer.writeDouble(binaryWriter, GroupCodes.toCode(20), getFirstPoint().getY());
        writer.writeDouble(binaryWriter, GroupCodes.toCode(30), getFirstPoint().getZ());
        writer.writeDouble(binaryWriter, GroupCodes.toCode(11), getSecondPoint().getX());
        writer.writeDouble(binaryWriter, GroupCodes.toCode(21), getSecondPoint().getY());
        writer.writeDouble(binaryWriter, GroupCodes.toCode(31), getSecondPoint().getZ());
        writer.writeExtensionData(binaryWriter, getExtensionData());
    }
}
