/*
 * Holds the data of a lightweight polyline and writes it as DXF group codes under the
 * "AcDbPolyline" subclass marker. The constructor builds each tagged property, and the scalar ones
 * become part of that subclass either through TagFactory or through addProperty. Per-vertex data
 * lives in four lists that are matched up only by index: vertices, end widths, start widths and
 * extended data. writeEntity emits the common entity data first, then the marker and the scalar
 * values, then one block per vertex, and finally the extrusion vector and XData.
 */
package com.belvovio.merger.internal.c.a.i.internal.cad.entities;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.properties.DoubleProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.ExtendedDataProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.HandleProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.IntProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.ShortProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.TagFactory;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.dxf.EntityVisitor;
import com.belvovio.merger.internal.c.a.i.internal.db.DxfWriter;
import com.belvovio.merger.internal.c.a.i.internal.codes.DxfCodes;
import com.belvovio.merger.internal.shared.ported.runtime.internal.calendars.Encoding2;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

/// <summary>
/// Polyline entity representation.
/// </summary>
public class PolylineEntity extends CadEntity {

    /**
     * AutoCAD color index.
     */
    private ShortProperty colorIndex;

    /**
     * Created with group code 6 under the "AcDbPolyline" subclass, and written right after
     * colorIndex in writeEntity.
     */
    private HandleProperty lineType;

    /**
     * The polyline vertices.
     */
    private List<Point2D2> vertices;

    /// <summary>
    /// Elevation
    /// </summary>
    private final DoubleProperty elevation; // Code 38

    /// <summary>
    /// Constant width
    /// </summary>
    private final DoubleProperty constantWidth; // Code 43

    /**
     * Start widths
     */
    private List<DoubleProperty> startWidths;

    /**
     * Kept apart from the vertices list: code 90 is written with whatever setVertexCount last
     * stored, not with vertices.size(), so callers have to keep the two in step themselves.
     */
    private final IntProperty vertexCount; // Code 90
    /**
     * Flags
     */
    private final ShortProperty flags; // Code 70

    /** 
     End widths
    */
    private List<DoubleProperty> endWidths;

    /// <summary>
    /// Thickness
    /// </summary>
    private final DoubleProperty thickness; // Code 39

    /**
     * The vertex identifiers.
     */
    private final ExtendedDataProperty vertexIdentifiers; // Code 91

    /**
     * Holds one optional entry per vertex position; writeEntity skips any entry whose index is not
     * below vertices.size().
     */
    private List<ExtendedDataProperty> extendedData;

    /**
     * Gets or sets the AutoCAD color index.
     */
    public final ShortProperty getColorIndex() {
        return colorIndex;
    }

    public final void setColorIndex(ShortProperty value) {
        colorIndex = value;
    }

    /**
     * Gets or sets the linetype handle.
     */
    public final HandleProperty getLineType() {
        return lineType;
    }

    public final void setLineType(HandleProperty value) {
        lineType = value;
    }

    /// <summary>
    /// Gets or sets the list of vertices.
    /// </summary>
    public final List<Point2D2> getVertices() {
        return vertices;
    }

    public final void setVertices(List<Point2D2> value) {
        vertices = value;
    }

    /// <summary>
    /// Gets or sets the elevation.
    /// </summary>
    public final double getElevation() {
        // Reads through the shared DoubleProperty, so this getter and the code 38 value written by
        // writeEntity always come from the same tag object.
        return elevation.getValue().doubleValue();
    }

    public final void setElevation(double value) {
        elevation.setValue(value);
    }

    /// <summary>
    /// Gets or sets the constant width.
    /// </summary>
    public final double getConstantWidth() {
        return constantWidth.getValue().doubleValue();
    }

    public final void setConstantWidth(double value) {
        constantWidth.setValue(value);
    }

    /**
     * Gets or sets the start widths.
     */
    public final List<DoubleProperty> getStartWidths() {
        return startWidths;
    }

    public final void setStartWidths(List<DoubleProperty> value) {
        startWidths = value;
    }

    /**
     * Gets or sets the extended data.
     */
    public final List<ExtendedDataProperty> getExtendedData() {
        return extendedData;
    }

    public final void setExtendedData(List<ExtendedDataProperty> value) {
        extendedData = value;
    }

    /**
     * Gets or sets the polyline flags.
     */
    public final short getFlags() {
        return flags.getValue().shortValue();
    }

    public final void setFlags(short value) {
        flags.setValue(value);
    }

    /**
     * Gets or sets the end widths.
     */
    public final List<DoubleProperty> getEndWidths() {
        return endWidths;
    }

    public final void setEndWidths(List<DoubleProperty> value) {
        endWidths = value;
    }

    /**
     * Gets or sets the thickness of the entity.
     */
    public final double getThickness() {
        return thickness.getValue().doubleValue();
    }

    public final void setThickness(double value) {
        thickness.setValue(value);
    }

    /**
     * Gets or sets the number of vertices in this polyline.
     */
    public final int getVertexCount() {
        return vertexCount.getValue().intValue();
    }

    public final void setVertexCount(int value) {
        vertexCount.setValue(value);
    }

    /**
     * Initializes a new instance of the polyline entity.
     */
    public PolylineEntity() {
        this.setObjectType(20);

        this.colorIndex = (ShortProperty) TagFactory.create(62, this, "AcDbPolyline");
        this.lineType = (HandleProperty) TagFactory.create(6, this, "AcDbPolyline");
        // Registers the inherited extrusion vector under this subclass; writeEntity later emits
        // its components as codes 210, 220 and 230.
        this.getExtrusion().register("AcDbPolyline", this);
        // Unlike colorIndex and lineType, these six tags are created from a code alone, with no
        // owner or subclass, so the addProperty calls below are what attach them to
        // "AcDbPolyline".
        this.vertexCount = (IntProperty) TagFactory.create(90);
        this.flags = (ShortProperty) TagFactory.create(70);
        this.constantWidth = (DoubleProperty) TagFactory.create(43);
        this.elevation = (DoubleProperty) TagFactory.create(38);
        this.thickness = (DoubleProperty) TagFactory.create(39);
        this.vertexIdentifiers = TagFactory.create(91);

        addProperty("AcDbPolyline", vertexCount);
        addProperty("AcDbPolyline", flags);
        addProperty("AcDbPolyline", constantWidth);
        addProperty("AcDbPolyline", elevation);
        addProperty("AcDbPolyline", thickness);
        addProperty("AcDbPolyline", vertexIdentifiers);

        // All four per-vertex lists start empty, so a fresh polyline writes no vertex records
        // until callers add points.
        this.vertices = new List<Point2D2>();
        this.startWidths = new List<DoubleProperty>();
        this.endWidths = new List<DoubleProperty>();
        this.extendedData = new List<ExtendedDataProperty>();
    }

    /**
     * Gets the AutoCAD type of this entity.
     */
    @Override
    public int getTypeId() {
        return 77;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void writeEntity(DxfWriter writer, StreamContainer container) {
        writeEntityData(writer, container);

        writer.write(container, "100", "AcDbPolyline");
        writer.write(container, colorIndex);
        writer.write(container, lineType);

        // Writes the scalar values through their getters, so the output matches whatever the
        // setters last stored in the underlying properties.
        writer.write(context, container, 90, getVertexCount(), "AcDbPolyline");
        writer.write(context, container, 70, getFlags(), "AcDbPolyline");

        writer.write(context, container, 43, getConstantWidth(), "AcDbPolyline");

        writer.write(context, container, 38, getElevation(), "AcDbPolyline");

        writer.write(context, container, 39, getThickness(), "AcDbPolyline");

        // The loop is driven by vertices.size() alone, and each side list is used only where an
        // entry exists at the same index. For example, with 3 vertices and 2 end widths, vertices
        // 0 and 1 each get an end width and vertex 2 gets none. Any side-list entries past the
        // last vertex are never written.
        for (int i = 0; i < this.vertices.size(); i++) {
            // Each vertex is written as its X coordinate under code 10 and its Y coordinate under
            // code 20, both formatted with the default encoding.
            writer.write(container, DxfCodes.format(10, Encoding2.getDefault()), vertices.get_Item(
                    i).getX());
            writer.write(container, DxfCodes.format(20, Encoding2.getDefault()), vertices.get_Item(
                    i).getY());

            // End width is written before start width for each vertex, so changing this order
            // changes the sequence of tags in the output.
            if (i < this.endWidths.size()) {
                writer.write(container, this.endWidths.get_Item(i));
            }
            if (i < this.startWidths.size()) {
                writer.write(container, this.startWidths.get_Item(i));
            }
            if (i < this.extendedData.size()) {
                writer.write(container, this.extendedData.get_Item(i));
            }
        }

        // The extrusion vector is written after the whole vertex block, as three separate values
        // under codes 210, 220 and 230.
        writer.write(context, container, 210, this.getExtrusion().getX(), "AcDbPolyline");
        writer.write(context, container, 220, this.getExtrusion().getY(), "AcDbPolyline");
        writer.write(context, container, 230, this.getExtrusion().getZ(), "AcDbPolyline");

        // XData comes last, after every "AcDbPolyline" tag, matching the closing step of the other
        // entity writers.
        writer.write(container, this.getXData());
    }
}
