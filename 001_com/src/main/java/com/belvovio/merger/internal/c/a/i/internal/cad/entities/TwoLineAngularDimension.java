/*
 * Models a two-line angular dimension with four points, each bound to the entity under the
 * "AcDb2LineAngularDimension" subclass. The constructor creates the points with their X, Y and Z
 * group codes, binds them, and then sets the kind and the dimension type. copyFrom takes the four
 * point references from another instance of the same class. write emits the dimension base, the
 * subclass marker, then the three line points and the arc point, each as X, Y, Z, and ends with
 * the extended data.
 */
package com.belvovio.merger.internal.c.a.i.internal.cad.entities;

import com.belvovio.merger.internal.shaded.library.core.StreamContainer;
import com.belvovio.merger.internal.shaded.library.core.internal.db.DxfWriter;
import com.belvovio.merger.internal.shaded.library.core.internal.util.TypeChecks;

public class TwoLineAngularDimension extends DimensionBase {
    private Point3D arcPoint;
    private Point3D firstLinePoint;
    private Point3D secondLinePoint;
    private Point3D thirdLinePoint;

    public TwoLineAngularDimension() {
        // Each point gets a triple of group codes for X, Y and Z; for example, the first line
        // point uses 13, 23 and 33, which write reuses for its coordinates.
        setFirstLinePoint(Point3D.create(13, 23, 33));
        setSecondLinePoint(Point3D.create(14, 24, 34));
        setThirdLinePoint(Point3D.create(15, 25, 35));
        setArcPoint(Point3D.create(16, 26, 36));

        // Binding comes after all four setters, so each bind applies to the point just stored in
        // its field.
        getFirstLinePoint().bind("AcDb2LineAngularDimension", this);
        getSecondLinePoint().bind("AcDb2LineAngularDimension", this);
        getThirdLinePoint().bind("AcDb2LineAngularDimension", this);
        getArcPoint().bind("AcDb2LineAngularDimension", this);

        this.setKind(9);
        this.setDimensionType(2);
    }

    public final Point3D getArcPoint() {
        return arcPoint;
    }

    public final void setArcPoint(Point3D value) {
        arcPoint = value;
    }

    public final Point3D getFirstLinePoint() {
        return firstLinePoint;
    }

    public final void setFirstLinePoint(Point3D value) {
        firstLinePoint = value;
    }

    public final Point3D getSecondLinePoint() {
        return secondLinePoint;
    }

    public final void setSecondLinePoint(Point3D value) {
        secondLinePoint = value;
    }

    public final Point3D getThirdLinePoint() {
        return thirdLinePoint;
    }

    public final void setThirdLinePoint(Point3D value) {
        thirdLinePoint = value;
    }

    @Override
    public void copyFrom(DxfReaderContext source) {
        super.copyFrom(source);
        // tryCast gives null for any other source type, and then only the base class copy applies.
        TwoLineAngularDimension other = TypeChecks.tryCast(source, TwoLineAngularDimension.class);
        if (other != null) {
            // The references themselves are copied, so afterwards both entities share the same
            // four Point3D objects, including the bindings made by the source's constructor.
            this.firstLinePoint = other.firstLinePoint;
            this.secondLinePoint = other.secondLinePoint;
            this.setThirdLinePoint(other.getThirdLinePoint());
            this.setArcPoint(other.getArcPoint());
        }
    }

    @Override
    public void write(DxfWriter writer, StreamContainer container) {
        final String subclass = "AcDb2LineAngularDimension";
        // The dimension base data must come before the "100" subclass marker that opens this
        // section.
        writeDimensionBase(writer, container);
        writer.writePair(container, "100", subclass);

        // The points are written in the fixed order first, second, third, then arc, each as X, Y
        // and Z under its own code triple.
        writer.writeValue(D_GROUP_CODE, container, 13, this.getFirstLinePoint().getX(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 23, this.getFirstLinePoint().getY(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 33, this.getFirstLinePoint().getZ(), subclass);

        writer.writeValue(D_GROUP_CODE, container, 14, this.getSecondLinePoint().getX(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 24, this.getSecondLinePoint().getY(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 34, this.getSecondLinePoint().getZ(), subclass);

        writer.writeValue(D_GROUP_CODE, container, 15, this.getThirdLinePoint().getX(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 25, this.getThirdLinePoint().getY(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 35, this.getThirdLinePoint().getZ(), subclass);

        writer.writeValue(D_GROUP_CODE, container, 16, this.getArcPoint().getX(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 26, this.getArcPoint().getY(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 36, this.getArcPoint().getZ(), subclass);

        // The extended data is appended last, after all four points.
        writer.writeExtendedData(container, getExtendedData());
    }
}
