package com.belvovio.merger.internal.c.a.i.internal.cad.entities;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.properties.BooleanProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.DoubleProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.ShortProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.TagFactory;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.dxf.EntityVisitor;
import com.belvovio.merger.internal.c.a.i.internal.db.DxfWriter;
import com.belvovio.merger.internal.c.a.i.internal.codes.DxfCodes;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.system.IDisposable;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

import java.util.Iterator;

/// <summary>
/// Lofted surface entity
/// </summary>
public class LoftedSurface extends SurfaceEntity {
    private List<DoubleProperty> sections;
    private ShortProperty flags;
    private DoubleProperty startDraftScale;
    private DoubleProperty endDraftScale;
    private DoubleProperty startDraftMagnitude;
    private DoubleProperty endDraftMagnitude;

    private BooleanProperty normalFromCurves;
    private BooleanProperty closedInV;

    private BooleanProperty closedInU;
    private BooleanProperty solidSurface;
    private BooleanProperty subdivided;
    private BooleanProperty reversed;
    private BooleanProperty transformed;
    private BooleanProperty extraFlag;

    public LoftedSurface() {
        this.setObjectType(58);

        // 16 is only the initial capacity. The list starts empty, so a new surface writes no
        // section tags.
        this.sections = new List<DoubleProperty>(16);

        // The tag code decides which property type the factory returns, so each cast must match
        // the code. Each property is registered under the AcDbLoftedSurface subclass with this
        // entity as owner.
        this.flags = (ShortProperty) TagFactory.create(70, this, "AcDbLoftedSurface");
        this.startDraftScale = (DoubleProperty) TagFactory.create(41, this, "AcDbLoftedSurface");
        this.endDraftScale = (DoubleProperty) TagFactory.create(42, this, "AcDbLoftedSurface");
        this.startDraftMagnitude = (DoubleProperty) TagFactory.create(43, this, "AcDbLoftedSurface");
        this.endDraftMagnitude = (DoubleProperty) TagFactory.create(44, this, "AcDbLoftedSurface");

        this.normalFromCurves = (BooleanProperty) TagFactory.create(290, this, "AcDbLoftedSurface");
        this.closedInV = (BooleanProperty) TagFactory.create(291, this, "AcDbLoftedSurface");

        this.closedInU = (BooleanProperty) TagFactory.create(292, this, "AcDbLoftedSurface");
        this.solidSurface = (BooleanProperty) TagFactory.create(293, this, "AcDbLoftedSurface");
        this.subdivided = (BooleanProperty) TagFactory.create(294, this, "AcDbLoftedSurface");
        this.reversed = (BooleanProperty) TagFactory.create(295, this, "AcDbLoftedSurface");
        this.transformed = (BooleanProperty) TagFactory.create(296, this, "AcDbLoftedSurface");
        this.extraFlag = (BooleanProperty) TagFactory.create(297, this, "AcDbLoftedSurface");
    }

    /// <summary>
    /// Gets or sets parameter indicating whether surface is closed in U
    /// </summary>
    public final BooleanProperty getClosedInU() {
        return closedInU;
    }

    /**
     * Replaces the property object created in the constructor. writeEntity writes whatever object
     * is held at that time. The other property setters in this class behave the same way.
     */
    public final void setClosedInU(BooleanProperty value) {
        closedInU = value;
    }

    /// <summary>
    /// Gets or sets parameter indicating whether normal from curves
    /// </summary>
    public final BooleanProperty getNormalFromCurves() {
        return normalFromCurves;
    }

    public final void setNormalFromCurves(BooleanProperty value) {
        normalFromCurves = value;
    }

    /// <summary>
    /// Gets or sets parameter indicating whether surface is subdivided
    /// </summary>
    public final BooleanProperty getSubdivided() {
        return subdivided;
    }

    public final void setSubdivided(BooleanProperty value) {
        subdivided = value;
    }

    /// <summary>
    /// Gets or sets end draft scale
    /// </summary>
    public final DoubleProperty getEndDraftScale() {
        return endDraftScale;
    }

    public final void setEndDraftScale(DoubleProperty value) {
        endDraftScale = value;
    }

    /// <summary>
    /// Gets or sets end draft magnitude
    /// </summary>
    public final DoubleProperty getEndDraftMagnitude() {
        return endDraftMagnitude;
    }

    public final void setEndDraftMagnitude(DoubleProperty value) {
        endDraftMagnitude = value;
    }

    /// <summary>
    /// Gets or sets parameter indicating whether surface is closed in V
    /// </summary>
    public final BooleanProperty getClosedInV() {
        return closedInV;
    }

    public final void setClosedInV(BooleanProperty value) {
        closedInV = value;
    }

    /// <summary>
    /// Gets or sets flags
    /// </summary>
    public final ShortProperty getFlags() {
        return flags;
    }

    public final void setFlags(ShortProperty value) {
        flags = value;
    }

    /// <summary>
    /// Gets or sets the transformed flag
    /// </summary>
    public final BooleanProperty getTransformed() {
        return transformed;
    }

    public final void setTransformed(BooleanProperty value) {
        transformed = value;
    }

    /// <summary>
    /// Gets or sets parameter indicating whether surface is solid surface or surface 
    /// </summary>
    public final BooleanProperty getSolidSurface() {
        return solidSurface;
    }

    public final void setSolidSurface(BooleanProperty value) {
        solidSurface = value;
    }

    /// <summary>
    /// Gets or sets parameter indicating whether surface is reversed
    /// </summary>
    public final BooleanProperty getReversed() {
        return reversed;
    }

    public final void setReversed(BooleanProperty value) {
        reversed = value;
    }

    /// <summary>
    /// Gets or sets start draft scale
    /// </summary>
    public final DoubleProperty getStartDraftScale() {
        return startDraftScale;
    }

    public final void setStartDraftScale(DoubleProperty value) {
        startDraftScale = value;
    }

    /// <summary>
    /// Gets or sets start draft magnitude
    /// </summary>
    public final DoubleProperty getStartDraftMagnitude() {
        return startDraftMagnitude;
    }

    public final void setStartDraftMagnitude(DoubleProperty value) {
        startDraftMagnitude = value;
    }

    /// <summary>
    /// Gets or sets parameters of sections
    /// </summary>
    public final List<DoubleProperty> getSections() {
        return sections;
    }

    /**
     * The getter returns this same list, so changes made through it appear in the written output.
     */
    public final void setSections(List<DoubleProperty> value) {
        sections = value;
    }

    /// <summary>
    /// Gets or sets parameter indicating whether extra flag is set
    /// </summary>
    public final BooleanProperty getExtraFlag() {
        return extraFlag;
    }

    public final void setExtraFlag(BooleanProperty value) {
        extraFlag = value;
    }

    /// <summary>
    /// Gets the AutoCAD type of this entity.
    /// </summary>
    @Override
    public int getTypeId() {
        // This type id is separate from the object type set in the constructor; both values are
        // kept.
        return 536;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void writeEntity(DxfWriter writer, StreamContainer container) {
        writeEntityData(writer, container);
        writeSurfaceData(writer, container);

        // The subclass marker goes after the common entity and surface data. Every tag below
        // belongs to AcDbLoftedSurface, so they must stay after this marker.
        writer.write(container, "100", "AcDbLoftedSurface");

        // Each section value is written as its own code 40 tag, in list order. An empty list
        // writes no code 40 tags, and the flags follow straight after the marker.
        Iterator<DoubleProperty> iterator = sections.iterator();
        try {
            while (iterator.hasNext()) {
                DoubleProperty section = iterator.next();
                writer.write(container, DxfCodes.format(40), section);
            }
        } finally {
            // Release the iterator if it holds resources
            if (TypeChecks.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The remaining tags use a fixed order: flags (70), draft scales and magnitudes (41 to
        // 44), then the booleans 290 to 297. This matches the codes assigned in the constructor.
        writer.write(container, flags);

        writer.write(container, startDraftScale);

        writer.write(container, endDraftScale);

        writer.write(container, startDraftMagnitude);

        writer.write(container, endDraftMagnitude);

        writer.write(container, normalFromCurves);

        writer.write(container, closedInV);

        writer.write(container, closedInU);

        writer.write(container, solidSurface);

        writer.write(container, subdivided);

        writer.write(container, reversed);

        writer.write(container, transformed);

        writer.write(container, extraFlag);

        // Extended data is written last, after all AcDbLoftedSurface tags.
        writer.write(container, this.getXData());
    }
}
