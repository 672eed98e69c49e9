package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serialization.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.ShortTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.StringTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.GroupCodes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.Predicate;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.DwgWriteContext;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.NumberFormatInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.types.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;

/**
 * Represents the AutoCAD dimension entity (AcDbDimension subclass).
 * 
 */
public class DimensionEntity2 extends CadEntity {
    
    /**
     * Version number
     */
    private ShortTag version;
    
    /**
     * Entity flags
     */
    private int flags;
    
    /**
     * Dimension scale factor
     */
    private DoubleTag scale;
    
    /**
     * Tolerance display flag
     */
    private ShortTag toleranceFlag;
    
    /**
     * Name of the Dimension Block
     */
    private StringTag blockName;
    
    /**
     * Location of the definition point of the dimension
     */
    private Point3D defPoint;
    
    /**
     * Arrow size
     */
    private DoubleTag arrowSize;
    
    /**
     * Dimension type
     */
    private ShortTag typeField;
    
    /**
     * Oblique angle
     */
    private DoubleTag obliqueAngle;
    
    /**
     * Location of the midpoint text
     */
    private Point3D textMidPoint;
    
    /**
     * Text rotation
     */
    private DoubleTag textRotation;
    
    /**
     * Dimension style name
     */
    private StringTag styleName;
    
    /**
     * Measurement text
     */
    private StringTag measurementText;
    
    /**
     * Horizontal justification
     */
    private ShortTag horizontalJustification;
    
    // fields
    protected com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad.Point3D midPoint;
    
    /**
     * Initializes a new instance of the class.
     */
    public DimensionEntity2() {
        // set type code 9 by default
        setTypeCode(9);

        // The normal is registered under the AcDbDimension subclass, so its codes 210/220/230
        // belong to that subclass. writeFields writes them near the end of the record.
        getNormal().attach("AcDbDimension", this);

        version = (ShortTag) PropertyFactory.create(280, this, "AcDbDimension");
        // Codes 12/22/32 are written through the class-table overload, unlike defPoint and
        // textMidPoint, which go through GroupCodes.groupCode.
        midPoint = com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad.Point3D.of(12, 22, 32);
        midPoint.attach("AcDbDimension", this);
        blockName = (StringTag) PropertyFactory.create(2, this, "AcDbDimension");
        defPoint = Point3D.of(10, 20, 30);
        defPoint.attach("AcDbDimension", this);
        textMidPoint = Point3D.of(11, 21, 31);
        textMidPoint.attach("AcDbDimension", this);
        typeField = (ShortTag) PropertyFactory.create(70, this, "AcDbDimension");
        toleranceFlag = (ShortTag) PropertyFactory.create(71, this, "AcDbDimension");
        horizontalJustification = (ShortTag) PropertyFactory.create(72, this, "AcDbDimension");
        arrowSize = (DoubleTag) PropertyFactory.create(41, this, "AcDbDimension");
        scale = (DoubleTag) PropertyFactory.create(42, this, "AcDbDimension");
        measurementText = (StringTag) PropertyFactory.create(1, this, "AcDbDimension");
        textRotation = (DoubleTag) PropertyFactory.create(53, this, "AcDbDimension");
        obliqueAngle = (DoubleTag) PropertyFactory.create(51, this, "AcDbDimension");
        styleName = (StringTag) PropertyFactory.create(3, this, "AcDbDimension");
        // Codes 73, 74 and 75 are registered with no backing field. writeFields reads their values
        // back from the AcDbDimension class table by code.
        PropertyFactory.create(73, this, "AcDbDimension");
        PropertyFactory.create(74, this, "AcDbDimension");
        PropertyFactory.create(75, this, "AcDbDimension");
    }

    private EntityOwner owner;

    /**
     * Gets the owner.
     */
    public final EntityOwner getOwner() {
        return owner;
    }

    /**
     * Sets the owner.
     */
    public final void setOwner(EntityOwner value) {
        owner = value;
    }

    /**
     * Gets the version.
     */
    public final ShortTag getVersion() {
        return version;
    }

    /**
     * Sets the version.
     */
    public final void setVersion(ShortTag value) {
        version = value;
    }

    /**
     * Gets the flags.
     */
    public final int getFlags() {
        return flags;
    }

    /**
     * Sets the flags.
     */
    protected final void setFlags(int value) {
        flags = value;
    }
    /**
     * Gets the Scale.
     */
    public final double getScale() {
        return scale.getValue().doubleValue();
    }

    /**
     * Sets the Scale.
     */
    public final void setScale(double value) {
        scale.setValue(value);
    }

    /**
     * Gets the Tolerance flag.
     */
    public final short getToleranceFlag() {
        return toleranceFlag.getValue().shortValue();
    }

    /**
     * Sets the Tolerance flag.
     */
    public final void setToleranceFlag(short value) {
        toleranceFlag.setValue(value);
    }
    /**
     * Gets the Name of the Dimension Block.
     */
    public final String getBlockName() {
        return blockName.getValue();
    }

    /**
     * Sets the Name of the Dimension Block.
     */
    public final void setBlockName(String value) {
        blockName.setValue(value);
    }
    /**
     * Gets the Location of the definition point of the dimension.
     */
    public final Point3D getDefPoint() {
        return defPoint;
    }

    /**
     * Sets the Location of the definition point of the dimension.
     */
    public final void setDefPoint(Point3D value) {
        defPoint = value;
    }
    /**
     * Gets the midpoint location (codes 12, 22, 32).
     */
    public final Point3D getMidPoint() {
        return midPoint;
    }

    /**
     * Sets the midpoint location (codes 12, 22, 32).
     */
    public final void setMidPoint(Point3D value) {
        midPoint = value;
    }
    /**
     * Gets the Arrow size.
     */
    public final double getArrowSize() {
        return arrowSize.getValue().doubleValue();
    }

    /**
     * Sets the Arrow size.
     */
    public final void setArrowSize(double value) {
        arrowSize.setValue(value);
    }

    /**
     * Gets the Dimension type.
     */
    public final short getDimensionType() {
        // Only the low five bits (0x1F) hold the dimension type. Bits 0x20, 0x40 and 0x80 are read
        // by isExtraFlagSet, isOrdinate and isUserDefinedText. For example, a raw value of 0xA1
        // gives type 1, with the extra flag and user-defined text both set.
        return (short) (typeField.getValue().shortValue() & 0x1F);
    }

    /**
     * Sets the Dimension type.
     */
    public final void setDimensionType(short value) {
        // The raw value is stored unmasked, so any flag bits passed in are kept. getDimensionType
        // strips them on read.
        typeField.setValue(value);
    }

    /**
     * Gets the Oblique angle.
     */
    public final double getObliqueAngle() {
        return obliqueAngle.getValue().doubleValue();
    }

    /**
     * Sets the Oblique angle.
     */
    public final void setObliqueAngle(double value) {
        obliqueAngle.setValue(value);
    }
    /**
     * Gets a value indicating whether this instance is extra flag set.
     */
    public final boolean isExtraFlagSet() {
        return (typeField.getValue().shortValue() & 0x20) == 0x20;
    }
    /**
     * Gets a value indicating whether this instance is user defined text.
     */
    public final boolean isUserDefinedText() {
        return (typeField.getValue().shortValue() & 0x80) == 0x80;
    }
    /**
     * Gets a value indicating whether this instance is ordinate.
     */
    public final boolean isOrdinate() {
        return (typeField.getValue().shortValue() & 0x40) == 0x40;
    }

    /**
     * Gets a value indicating whether this instance is not ordinate.
     */
    public final boolean isNotOrdinate() {
        return !isOrdinate();
    }
    /**
     * Gets the Location of the text midpoint.
     */
    public final Point3D getTextMidPoint() {
        return textMidPoint;
    }

    /**
     * Sets the Location of the text midpoint.
     */
    public final void setTextMidPoint(Point3D value) {
        textMidPoint = value;
    }

    /**
     * Gets the text rotation.
     */
    public final double getTextRotation() {
        return textRotation.getValue().doubleValue();
    }

    /**
     * Sets the text rotation.
     */
    public final void setTextRotation(double value) {
        textRotation.setValue(value);
    }

    /**
     * Gets the Name of the Dimension style.
     */
    public final String getStyleName() {
        return styleName.getValue();
    }

    /**
     * Sets the Name of the Dimension style.
     */
    public final void setStyleName(String value) {
        styleName.setValue(value);
    }

    /**
     * Gets the measurement text.
     */
    public final String getMeasurementText() {
        // Never returns null from an unset tag; an unset tag yields an empty string.
        String value = StringHelper.EMPTY;
        if (measurementText.hasValue()) {
            value = measurementText.getValue();
        }
        return value;
    }

    /**
     * Sets the measurement text.
     */
    public final void setMeasurementText(String value) {
        // Newlines become the MText paragraph break, so "a\nb" is stored as "a\\Pb". Null and
        // empty values are stored unchanged.
        if (!StringHelper.isNullOrEmpty(value)) {
            value = StringHelper.replace(value, "\n", "\\P");
        }

        measurementText.setValue(value);
        // Without an owner only the tag is updated. With one, the text is mirrored into the first
        // MTextEntity in the owner's entity list, if the list holds one.
        if (getOwner() != null) {
            MTextEntity text = (MTextEntity) getOwner().entities.find(new Predicate<DwgObject>() {
                @Override
                public boolean test(DwgObject t) {
                    return TypeHelper.isInstance(t, MTextEntity.class);
                }
            });
            if (text == null) {
                return;
            }
            // Resets the MText content to the "\\A1;" prefix, so each call replaces earlier text
            // instead of appending to it.
            text.setText("\\A1;");
            // A fixed dot separator keeps the number independent of locale. With empty text the
            // scale is shown instead, with at most four decimals, e.g. scale 2.5 gives "\\A1;2.5".
            NumberFormatInfo numberFormat = new NumberFormatInfo();
            numberFormat.setDecimalSeparator(".");
            text.setText(text.getText() + (StringHelper.isNullOrEmpty(value) ? NumberHelper.format(getScale(), "##.####", numberFormat) : value));
        }
    }

    /**
     * Gets the Horizontal justification .
     */
    public final short getHorizontalJustification() {
        return horizontalJustification.getValue().shortValue();
    }

    /**
     * Sets the Horizontal justification .
     */
    public final void setHorizontalJustification(short value) {
        horizontalJustification.setValue(value);
    }

    /**
     * Gets the type field.
     */
    public final ShortTag getTypeField() {
        return this.typeField;
    }

    /**
     * Update properties of current class to given entity .
     * @param source Source entity
     */
    @Override
    public void copyFrom(DxfOwner source) {
        // References are copied, not cloned, so the tags and points end up shared with the source
        // and a later set on either entity shows in both. Version, flags and owner stay as they
        // were on this instance.
        super.copyFrom(source);
        DimensionEntity2 entity = TypeHelper.as(source, DimensionEntity2.class);
        if (entity != null) {

            blockName = entity.blockName;
            typeField = entity.typeField;
            toleranceFlag = entity.toleranceFlag;
            horizontalJustification = entity.horizontalJustification;
            arrowSize = entity.arrowSize;
            scale = entity.scale;
            measurementText = entity.measurementText;
            textRotation = entity.textRotation;
            obliqueAngle = entity.obliqueAngle;
            styleName = entity.styleName;
            defPoint = entity.defPoint;
            midPoint = entity.midPoint;
            textMidPoint = entity.textMidPoint;
        }
    }

    /**
     * Saves all the non common properties of current class to binary using DwgWriter .
     * @param dwgWriter DWG writer
     * @param writer Binary writer
     */
    public void writeFields(DwgWriter dwgWriter, BinaryWriter writer) {
        // common
        writeEntity(dwgWriter, writer);

        // AcDbDimension subclass
        dwgWriter.write(writer, "100", "AcDbDimension");
        // The order of these writes is the order of the record in the output stream. Reordering
        // them changes the written layout.
        dwgWriter.write(classTable, writer, 280, getVersion().getValue().shortValue(), "AcDbDimension");
        // The group code for these values is mapped through GroupCodes using the current write
        // version, so the emitted number can differ per target version.
        dwgWriter.write(writer, GroupCodes.groupCode(2, DwgWriteContext.getVersion()), getBlockName());
        dwgWriter.write(writer, GroupCodes.groupCode(10, DwgWriteContext.getVersion()), getDefPoint().getX());
        dwgWriter.write(writer, GroupCodes.groupCode(20, DwgWriteContext.getVersion()), getDefPoint().getY());
        dwgWriter.write(writer, GroupCodes.groupCode(30, DwgWriteContext.getVersion()), getDefPoint().getZ());
        dwgWriter.write(writer, GroupCodes.groupCode(11, DwgWriteContext.getVersion()), getTextMidPoint().getX());
        dwgWriter.write(writer, GroupCodes.groupCode(21, DwgWriteContext.getVersion()), getTextMidPoint().getY());
        dwgWriter.write(writer, GroupCodes.groupCode(31, DwgWriteContext.getVersion()), getTextMidPoint().getZ());
        dwgWriter.write(classTable, writer, 12, getMidPoint().getX(), "AcDbDimension");
        dwgWriter.write(classTable, writer, 22, getMidPoint().getY(), "AcDbDimension");
        dwgWriter.write(classTable, writer, 32, getMidPoint().getZ(), "AcDbDimension");
        // The raw type field is written with its flag bits, not the masked value from
        // getDimensionType.
        dwgWriter.write(classTable, writer, 70, getTypeField().getValue().shortValue(), "AcDbDimension");
        // Written as an empty string when no measurement text was set.
        dwgWriter.write(classTable, writer, 1, getMeasurementText(), "AcDbDimension");
        dwgWriter.write(classTable, writer, 71, getToleranceFlag(), "AcDbDimension");
        dwgWriter.write(classTable, writer, 72, getHorizontalJustification(), "AcDbDimension");
        dwgWriter.write(classTable, writer, 41, getArrowSize(), "AcDbDimension");
        dwgWriter.write(classTable, writer, 42, getScale(), "AcDbDimension");
        // These three values come only from the class table, filled by the registrations in the
        // constructor.
        dwgWriter.write(classTable, writer, 73, classTable.get_Item("AcDbDimension").getValue(73), "AcDbDimension");
        dwgWriter.write(classTable, writer, 74, classTable.get_Item("AcDbDimension").getValue(74), "AcDbDimension");
        dwgWriter.write(classTable, writer, 75, classTable.get_Item("AcDbDimension").getValue(75), "AcDbDimension");

        dwgWriter.write(classTable, writer, 53, getTextRotation(), "AcDbDimension");
        dwgWriter.write(classTable, writer, 51, getObliqueAngle(), "AcDbDimension");
        // The normal registered in the constructor is written after the angles and before the
        // style name.
        dwgWriter.write(classTable, writer, 210, getNormal().getX(), "AcDbDimension");
        dwgWriter.write(classTable, writer, 220, getNormal().getY(), "AcDbDimension");
        dwgWriter.write(classTable, writer, 230, getNormal().getZ(), "AcDbDimension");
        dwgWriter.write(classTable, writer, 3, getStyleName(), "AcDbDimension");
    }

    /**
     * Saves entity to binary using DwgWriter.
     * @param dwgWriter DWG writer
     * @param writer Binary writer
     */
    @Override
    public void save(DwgWriter dwgWriter, BinaryWriter writer) {
        // write fields
        writeFields(dwgWriter, writer);
    }
}
