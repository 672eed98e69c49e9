/*
 * Holds the data of a hatch entity (fill flags, pattern settings, boundary paths, pattern
 * definitions, seed points, gradient settings and per-color entries) and writes it out as
 * group-code/value pairs. Most scalar values live in property objects that the constructor creates
 * through TagFactory with a group code, this entity and the "AcDbHatch" subclass name, and the
 * getters and setters simply delegate to them. The normal and the four lists are plain fields
 * whose setters replace the reference. Each count is stored apart from its list, so callers must
 * keep counts and lists in step, because writeTo reads seed points by the stored count. writeTo
 * emits everything in one fixed sequence: common entity data, subclass marker, normal, extrusion,
 * fill and pattern values, boundary paths, pattern definitions, seed points, gradient values,
 * color entries, gradient name and extended data.
 */
package com.belvovio.merger.internal.cad.entities;

import com.belvovio.merger.internal.cad.core.engine.StreamContainer;
import com.belvovio.merger.internal.cad.core.engine.internal.codes.DxfCodes;
import com.belvovio.merger.internal.cad.core.engine.internal.dxf.DxfWriter;
import com.belvovio.merger.internal.cad.core.engine.internal.model.CadEntity;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.Point2D2;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.Point3D;
import com.belvovio.merger.internal.cad.core.engine.internal.properties.DoubleProperty;
import com.belvovio.merger.internal.cad.core.engine.internal.properties.HandleProperty;
import com.belvovio.merger.internal.cad.core.engine.internal.properties.IntProperty;
import com.belvovio.merger.internal.cad.core.engine.internal.properties.ShortProperty;
import com.belvovio.merger.internal.cad.core.engine.internal.properties.TagFactory;
import com.belvovio.merger.internal.shared.ported.runtime.internal.calendars.Encoding2;
import com.belvovio.merger.internal.cad.core.engine.internal.types.TypeChecks;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.dxf.EntityVisitor;
import com.belvovio.merger.internal.cad.core.engine.system.IDisposable;
import com.belvovio.merger.internal.cad.core.engine.system.collections.Generic.List;

import java.util.Iterator;

/**
 * Entity which can be filled with color, pattern or gradient.
 */
public class HatchEntity extends CadEntity implements HatchData {
    
    public HatchEntity() {
        setEntityType(11);
        // Attaches the inherited extrusion property to this entity under the same "AcDbHatch"
        // subclass name that every TagFactory property below uses.
        this.getExtrusion().register("AcDbHatch", this);
        
        // The normal is built directly rather than through TagFactory, so its tags are registered
        // with the subclass by hand on the next line.
        this.normal = new Point3D(30);
        this.registerTags("AcDbHatch", this.normal.getTags());
        seedPoints = new List<>();

        // Each TagFactory.create call builds the property for one group code, owned by this entity
        // and subclass; the cast must match the type the factory returns for that code, or
        // construction fails with a ClassCastException.
        patternName = (HandleProperty) TagFactory.create(2,
                this, "AcDbHatch");
        solidFill = (ShortProperty) TagFactory.create(70, this, "AcDbHatch");
        colorIndex = (ShortProperty) TagFactory.create(63, this, "AcDbHatch");
        associative = (ShortProperty) TagFactory.create(71, this, "AcDbHatch");
        boundaryPathCount = (IntProperty) TagFactory.create(91, this,
                "AcDbHatch");
        // The lists start empty, so a freshly built hatch writes no boundary paths, pattern
        // definitions, seed points or color entries until callers fill them.
        boundaryPaths = new List<>();
        hatchStyle = (ShortProperty) TagFactory.create(75, this, "AcDbHatch");
        patternAngle = (DoubleProperty) TagFactory.create(52, this,
                "AcDbHatch");
        patternScale = (DoubleProperty) TagFactory.create(41, this,
                "AcDbHatch");
        patternType = (ShortProperty) TagFactory.create(76, this, "AcDbHatch");
        boundaryFlag = (ShortProperty) TagFactory.create(73, this, "AcDbHatch");
        patternDouble = (ShortProperty) TagFactory.create(77, this,
                "AcDbHatch");
        patternDefinitionCount = (ShortProperty) TagFactory.create(78, this, "AcDbHatch");
        patternDefinitions = new List<PatternDefinition>();
        pixelSize = (DoubleProperty) TagFactory.create(47, this, "AcDbHatch");
        // Unlike its neighbours, this count is constructed directly instead of through TagFactory
        // with this entity and the subclass name; writeTo emits it with writePair rather than
        // writeTag.
        seedPointCount = new IntProperty(98);
        seedX = (DoubleProperty) TagFactory.create(11, this, "AcDbHatch");
        dataSize = (IntProperty) TagFactory.create(99, this, "AcDbHatch");

        gradientFlag = (IntProperty) TagFactory.create(450, this, "AcDbHatch");
        gradientReserved = (IntProperty) TagFactory.create(451, this, "AcDbHatch");
        gradientType = (IntProperty) TagFactory.create(452, this, "AcDbHatch");
        gradientColorCount = (IntProperty) TagFactory.create(453, this, "AcDbHatch");
        gradientRotation = (DoubleProperty) TagFactory.create(460, this, "AcDbHatch");
        gradientDefinition = (DoubleProperty) TagFactory.create(461, this, "AcDbHatch");
        colorTint = (DoubleProperty) TagFactory.create(462, this, "AcDbHatch");
        colorEntries = new List<ColorEntry>();
        this.gradientName = (HandleProperty) TagFactory.create(470, this, "AcDbHatch");
    }
    
    /**
     * The final property fields are all assigned in the constructor, so every getter and setter
     * below can dereference them without a null check.
     */
    private final HandleProperty patternName;
    private final ShortProperty solidFill;
    private final IntProperty boundaryPathCount;
    private final ShortProperty associative;
    private final ShortProperty boundaryFlag;
    /**
     * The lists and the normal are not final; their setters swap the reference, so a list a caller
     * obtained earlier stops affecting this entity once it is replaced.
     */
    private List<BoundaryPath> boundaryPaths;
    private Point3D normal;
    private final DoubleProperty colorTint;
    private final IntProperty gradientColorCount;
    private final DoubleProperty gradientDefinition;
    private final DoubleProperty gradientRotation;
    private final IntProperty gradientType;
    private final DoubleProperty patternAngle;
    private final ShortProperty patternDouble;
    private final ShortProperty patternType;
    private final DoubleProperty patternScale;
    private final ShortProperty patternDefinitionCount;
    private final IntProperty seedPointCount;
    private final ShortProperty hatchStyle;
    private final IntProperty dataSize;
    private final HandleProperty gradientName;
    private List<ColorEntry> colorEntries;
    private final IntProperty gradientFlag;
    private final IntProperty gradientReserved;
    /**
     * A plain string held outside the property system; writeTo never writes it.
     */
    private String tag;
    private final DoubleProperty pixelSize;
    private List<Point2D2> seedPoints;
    private final DoubleProperty seedX;
    private List<PatternDefinition> patternDefinitions;
    private final ShortProperty colorIndex;

    @Override
    public final List<ColorEntry> getColorEntries() {
        return this.colorEntries;
    }
    @Override
    public final void setColorEntries(List<ColorEntry> value) {
        this.colorEntries = value;
    }

    /**
     * Gets the name of the current gradient fill.
     */
    public final String getGradientName() {
        return this.gradientName.getValue();
    }
    /**
     * Sets the name of the current gradient fill.
     */
    public final void setGradientName(String value) {
        this.gradientName.setValue(value);
    }

    /**
     * Written by writeTo under code 451, straight after the gradient flag.
     */
    public final int getGradientReserved() {
        return this.gradientReserved.getValue();
    }
    public final void setGradientReserved(int value) {
        this.gradientReserved.setValue(value);
    }

    @Override
    public final short getAssociative() {
        return this.associative.getValue();
    }
    @Override
    public final void setAssociative(short value) {
        this.associative.setValue(value);
    }

    /**
     * Written under code 73 after the pattern scale.
     */
    public final short getBoundaryFlag() {
        return this.boundaryFlag.getValue();
    }
    public final void setBoundaryFlag(short value) {
        this.boundaryFlag.setValue(value);
    }

    @Override
    public final List<BoundaryPath> getBoundaryPaths() {
        return this.boundaryPaths;
    }
    @Override
    public final void setBoundaryPaths(List<BoundaryPath> value) {
        this.boundaryPaths = value;
    }

    @Override
    public final Point3D getNormal() {
        return this.normal;
    }
    @Override
    public final void setNormal(Point3D value) {
        this.normal = value;
    }

    @Override
    public final double getColorTint() {
        return this.colorTint.getValue();
    }
    @Override
    public final void setColorTint(double value) {
        this.colorTint.setValue(value);
    }

    @Override
    public final int getGradientColorCount() {
        return this.gradientColorCount.getValue();
    }
    @Override
    public final void setGradientColorCount(int value) {
        this.gradientColorCount.setValue(value);
    }

    @Override
    public final double getGradientDefinition() {
        return this.gradientDefinition.getValue();
    }
    @Override
    public final void setGradientDefinition(double value) {
        this.gradientDefinition.setValue(value);
    }

    @Override
    public final double getGradientRotation() {
        return this.gradientRotation.getValue();
    }
    @Override
    public final void setGradientRotation(double value) {
        this.gradientRotation.setValue(value);
    }

    @Override
    public final int getGradientType() {
        return this.gradientType.getValue();
    }
    @Override
    public final void setGradientType(int value) {
        this.gradientType.setValue(value);
    }

    @Override
    public final double getPatternAngle() {
        return this.patternAngle.getValue();
    }
    @Override
    public final void setPatternAngle(double value) {
        this.patternAngle.setValue(value);
    }

    @Override
    public final short getPatternDouble() {
        return this.patternDouble.getValue();
    }
    @Override
    public final void setPatternDouble(short value) {
        this.patternDouble.setValue(value);
    }

    @Override
    public final short getPatternType() {
        return this.patternType.getValue();
    }
    @Override
    public final void setPatternType(short value) {
        this.patternType.setValue(value);
    }

    @Override
    public final double getPatternScale() {
        return this.patternScale.getValue();
    }
    @Override
    public final void setPatternScale(double value) {
        this.patternScale.setValue(value);
    }

    /**
     * Gets the hatch style.
     */
    @Override
    public final short getHatchStyle() {
        return this.hatchStyle.getValue();
    }
    /**
     * Sets the hatch style.
     */
    @Override
    public final void setHatchStyle(short value) {
        this.hatchStyle.setValue(value);
    }

    public final int getDataSize() {
        return this.dataSize.getValue();
    }
    public final void setDataSize(int value) {
        this.dataSize.setValue(value);
    }

    @Override
    public final int getBoundaryPathCount() {
        return this.boundaryPathCount.getValue();
    }
    @Override
    public final void setBoundaryPathCount(int value) {
        this.boundaryPathCount.setValue(value);
    }

    @Override
    public final short getPatternDefinitionCount() {
        return this.patternDefinitionCount.getValue();
    }
    @Override
    public final void setPatternDefinitionCount(short value) {
        this.patternDefinitionCount.setValue(value);
        // Acts on the list held now; a later setPatternDefinitions call swaps in a list whose
        // capacity was never set here.
        this.patternDefinitions.setCapacity(value);
    }

    @Override
    public final int getSeedPointCount() {
        return this.seedPointCount.getValue();
    }
    @Override
    public final void setSeedPointCount(int value) {
        this.seedPointCount.setValue(value);
    }

    /**
     * Written under code 11 between the seed point count and the data size.
     */
    public final double getSeedX() {
        return this.seedX.getValue();
    }
    public final void setSeedX(double value) {
        this.seedX.setValue(value);
    }

    /**
     * Code 63 is used both for this entity-level value and again for each color entry that has a
     * color index.
     */
    public final short getColorIndex() {
        return this.colorIndex.getValue();
    }
    public final void setColorIndex(short value) {
        this.colorIndex.setValue(value);
    }

    /**
     * Gets the pattern name.
     */
    @Override
    public final String getPatternName() {
        return this.patternName.getValue();
    }
    /**
     * Sets the pattern name.
     */
    @Override
    public final void setPatternName(String value) {
        this.patternName.setValue(value);
    }

    /**
     * Gets the pixel size.
     */
    @Override
    public final double getPixelSize() {
        return this.pixelSize.getValue();
    }
    /**
     * Sets the pixel size.
     */
    @Override
    public final void setPixelSize(double value) {
        this.pixelSize.setValue(value);
    }

    /**
     * Gets the seed points.
     */
    @Override
    public final List<Point2D2> getSeedPoints() {
        return this.seedPoints;
    }
    /**
     * Sets the seed points.
     */
    @Override
    public final void setSeedPoints(List<Point2D2> value) {
        this.seedPoints = value;
    }

    @Override
    public final short getSolidFill() {
        return this.solidFill.getValue();
    }
    @Override
    public final void setSolidFill(short value) {
        this.solidFill.setValue(value);
    }

    @Override
    public final int getGradientFlag() {
        return this.gradientFlag.getValue();
    }
    @Override
    public final void setGradientFlag(int value) {
        this.gradientFlag.setValue(value);
    }

    /**
     * Gets the pattern definitions.
     */
    @Override
    public final List<PatternDefinition> getPatternDefinitions() {
        return this.patternDefinitions;
    }
    /**
     * Sets the pattern definitions.
     */
    @Override
    public final void setPatternDefinitions(List<PatternDefinition> value) {
        this.patternDefinitions = value;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }
    @Override
    public final void setTag(String value) {
        this.tag = value;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * The order of the calls below is the order of the pairs in the output; the numeric code alone
     * does not place a value, since codes 10, 20 and 63 each appear more than once.
     */
    @Override
    public void writeTo(DxfWriter writer, StreamContainer data) {
        // Common entity data comes first, then the subclass marker pair that opens the
        // hatch-specific section.
        writeCommon(writer, data);
        writer.writePair(data, "100", "AcDbHatch");
        // The normal's components go out under codes 10, 20 and 30, each code string formatted
        // with the invariant culture so it does not vary with locale.
        writer.writePair(data, DxfCodes.format(10, Encoding2.getInvariant()), this.normal.getX());
        writer.writePair(data, DxfCodes.format(20, Encoding2.getInvariant()), this.normal.getY());
        writer.writePair(data, DxfCodes.format(30, Encoding2.getInvariant()), this.normal.getZ());
        // The extrusion vector follows the normal under codes 210, 220 and 230.
        writer.writePair(data, DxfCodes.format(210,
                Encoding2.getInvariant()), this.getExtrusion().getX());
        writer.writePair(data, DxfCodes.format(220,
                Encoding2.getInvariant()), this.getExtrusion().getY());
        writer.writePair(data, DxfCodes.format(230,
                Encoding2.getInvariant()), this.getExtrusion().getZ());
        writer.writePair(data, DxfCodes.format(2,
                Encoding2.getInvariant()), this.getPatternName());
        writer.writePair(data, DxfCodes.format(70,
                Encoding2.getInvariant()), this.getSolidFill());
        // writeTag passes the tag registry and subclass name along with the code, while writePair
        // writes the code string directly; the two are mixed throughout this method.
        writer.writeTag(tagRegistry, data, 63, this.getColorIndex(), "AcDbHatch");
        writer.writePair(data, DxfCodes.format(71,
                Encoding2.getInvariant()), this.getAssociative());
        writer.writePair(data, DxfCodes.format(91,
                Encoding2.getInvariant()), this.getBoundaryPathCount());
        // The boundary paths are written right after their count under code 91, so the count and
        // the list's contents have to agree.
        writer.writeBoundaryPaths(this.boundaryPaths, data);
        writer.writeTag(tagRegistry, data, 75, this.getHatchStyle(), "AcDbHatch");
        writer.writeTag(tagRegistry, data, 76, this.getPatternType(),
                "AcDbHatch");
        writer.writeTag(tagRegistry, data, 52, this.getPatternAngle(),
                "AcDbHatch");
        writer.writeTag(tagRegistry, data, 41, this.getPatternScale(),
                "AcDbHatch");
        writer.writeTag(tagRegistry, data, 73, this.getBoundaryFlag(),
                "AcDbHatch");
        writer.writeTag(tagRegistry, data, 77, this.getPatternDouble(),
                "AcDbHatch");
        writer.writeTag(tagRegistry, data, 78,
                this.getPatternDefinitionCount(), "AcDbHatch");
        // Pattern definitions follow the definition count under code 78, mirroring how boundary
        // paths follow their count.
        writer.writePatternDefinitions(this.patternDefinitions, data);
        writer.writeTag(tagRegistry, data, 47, this.getPixelSize(), "AcDbHatch");
        writer.writePair(data, DxfCodes.format(98,
                Encoding2.getInvariant()), this.getSeedPointCount());
        writer.writeTag(tagRegistry, data, 11, this.getSeedX(),
                "AcDbHatch");
        writer.writeTag(tagRegistry, data, 99, this.getDataSize(), "AcDbHatch");

        // Loops over the stored seed point count instead of the list size; with a count of 2 this
        // writes the pairs 10, 20, 10, 20 for entries 0 and 1, and a count larger than the list
        // makes get_Item fail.
        for (int i = 0; i < this.getSeedPointCount(); i++) {
            writer.writePair(data, DxfCodes.format(10, Encoding2.getInvariant()),
                    this.seedPoints.get_Item(i).getX());
            writer.writePair(data, DxfCodes.format(20, Encoding2.getInvariant()),
                    this.seedPoints.get_Item(i).getY());
        }

        // Gradient values are written in the order 450, 451, 460, 461, 452, 462, 453 rather than
        // in numeric order, so this sequence must be kept when editing.
        writer.writeTag(tagRegistry, data, 450, this.getGradientFlag(), "AcDbHatch");
        writer.writeTag(tagRegistry, data, 451, this.getGradientReserved(), "AcDbHatch");
        writer.writeTag(tagRegistry, data, 460, this.getGradientRotation(), "AcDbHatch");
        writer.writeTag(tagRegistry, data, 461, this.getGradientDefinition(), "AcDbHatch");
        writer.writeTag(tagRegistry, data, 452, this.getGradientType(), "AcDbHatch");
        writer.writeTag(tagRegistry, data, 462, this.getColorTint(), "AcDbHatch");
        writer.writeTag(tagRegistry, data, 453, this.getGradientColorCount(), "AcDbHatch");

        // For each color entry only the optional values that are present are written, always in
        // the order 463, 63, 421; an entry with none of them writes nothing.
        Iterator<ColorEntry> iterator = this.colorEntries.iterator();
        // The finally block runs even when a write throws, so the iterator is disposed on both the
        // normal and the failing path.
        try {
            while (iterator.hasNext()) {
                ColorEntry colorEntry = iterator.next();
                if (colorEntry.getGradientValue().hasValue()) {
                    // The stored value is cast and unboxed, so it must really be a Double here, a
                    // Short for the color index and an Integer for the true color, or a
                    // ClassCastException is thrown.
                    writer.writePair(data, DxfCodes.toCode(463),
                            ((Double) colorEntry.getGradientValue().getValue()).doubleValue());
                }
                if (colorEntry.getColorIndex().hasValue()) {
                    writer.writePair(data, DxfCodes.toCode(63),
                            ((Short) colorEntry.getColorIndex().getValue()).shortValue());
                }
                if (colorEntry.getTrueColor().hasValue()) {
                    writer.writePair(data, DxfCodes.toCode(421),
                            ((Integer) colorEntry.getTrueColor().getValue()).intValue());
                }
            }
        } finally {
            // The iterator may hold resources that must be released.
            if (TypeChecks.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // The gradient name follows the color entries, and extended data is always written last,
        // after every hatch-specific pair.
        writer.writeTag(tagRegistry, data, 470, this.getGradientName(), "AcDbHatch");
        writer.writeExtendedData(data, getExtendedData());
    }
}
