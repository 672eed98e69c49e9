/*
 * Extends the dimension entity with a rotation angle (group code 50) and an oblique angle (group
 * code 52). Each is a DoubleTag registered under AcDbRotatedDimension and exposed as a plain
 * double. copyFrom adds these two values on top of the inherited copy. writeEntity writes the
 * inherited dimension header and body before the angles.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serialization.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;

/**
 * <p>Rotated dimension object</p>
 */
public class RotatedDimension extends DimensionEntity {
    /**
     * <p>oblique angle</p>
     */
    private DoubleTag obliqueAngle;
    /**
     * <p>rotation angle</p>
     */
    private DoubleTag rotationAngle;

    /**
     * <p>Initialize new instance of the object</p>
     */
    public RotatedDimension() {
        setEntityType(9);
        setDimensionType(0);
        // Registers the first, second and third points inherited from DimensionEntity under this
        // subclass name, the same name the two angle tags are created with below.
        thirdPoint.register("AcDbRotatedDimension", this);
        firstPoint.register("AcDbRotatedDimension", this);
        secondPoint.register("AcDbRotatedDimension", this);
        rotationAngle = (DoubleTag) PropertyFactory.create(50, this, "AcDbRotatedDimension");
        obliqueAngle = (DoubleTag) PropertyFactory.create(52, this, "AcDbRotatedDimension");
    }

    /**
     * <p>rotation angle</p>
     */
    public final double getRotationAngle() {
        return rotationAngle.getValue();
    }

    public final void setRotationAngle(double value) {
        rotationAngle.setValue(value);
    }

    /**
     * <p>oblique angle</p>
     */
    public final double getObliqueAngle() {
        return obliqueAngle.getValue();
    }

    public final void setObliqueAngle(double value) {
        obliqueAngle.setValue(value);
    }

    @Override
    public void copyFrom(DxfOwner source) {
        super.copyFrom(source);
        // castOrNull gives null for a source of any other type. Then only the inherited copy runs,
        // and both angles keep their current values.
        RotatedDimension dimension = TypeHelper.castOrNull(source, RotatedDimension.class);
        if (dimension != null) {
            // The values are copied into this dimension's own tags. After the copy, setRotationAngle
            // or setObliqueAngle on either dimension changes only that one.
            setObliqueAngle(dimension.getObliqueAngle());
            setRotationAngle(dimension.getRotationAngle());
        }
    }

    @Override
    public void writeEntity(DwgWriter writer, BinaryWriter binaryWriter) {
        writeDimensionHeader(writer, binaryWriter);
        // The AcDbAlignedDimension marker is written before the body. The two angles follow the
        // body, and the AcDbRotatedDimension marker comes after them.
        writer.writeString(binaryWriter, "100", "AcDbAlignedDimension");
        writeDimensionBody(writer, binaryWriter);
        // writeDoubleProperty receives the properties collection, the group code, the current
        // value and the subclass name. The codes 50 and 52 match the ones the tags were created
        // with in the constructor.
        writer.writeDoubleProperty(properties, binaryWriter, 50, getRotationAngle(), "AcDbRotatedDimension");
        writer.writeDoubleProperty(properties, binaryWriter, 52, getObliqueAngle(), "AcDbRotatedDimension");
        writer.writeString(binaryWriter, "100", "AcDbRotatedDimension");
        writer.writeExtensionData(binaryWriter, getExtensionData());
    }
}
