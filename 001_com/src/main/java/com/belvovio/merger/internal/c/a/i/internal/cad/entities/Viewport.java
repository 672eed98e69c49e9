/*
 * Serializes one viewport object to DXF and holds its settings in memory. The constructor creates
 * a property object for each scalar setting, keyed by a group code and the "AcDbViewport" subclass
 * name, and binds each point to its group codes. Getters and setters for scalars go through those
 * property objects. Points and the frozen-layer list are plain references that setters replace
 * outright. writeDxf emits the common object data, then the subclass marker, then every setting in
 * a fixed order, and ends with extended data.
 */
package com.belvovio.merger.internal.c.a.i.internal.cad.entities;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.dxf.DxfWriter;
import com.belvovio.merger.internal.shared.ported.runtime.internal.calendars.Encoding2;
import com.belvovio.merger.internal.c.a.i.internal.formatting.DxfCodes;
import com.belvovio.merger.internal.c.a.i.internal.properties.BooleanProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.DoubleProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.HandleProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.IntProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.ShortProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.TagFactory;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.dxf.EntityVisitor;
import com.belvovio.merger.internal.c.a.i.system.IDisposable;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

import java.util.Iterator;

/**
 * Extends DwgObject, whose writeCommonDxf, context and getExtendedData are used by writeDxf below.
 */
public class Viewport extends DwgObject {
    /**
     * Each final scalar field holds one value wrapped in a property object whose group code is
     * fixed in the constructor, and the public accessors only read or write that wrapped value.
     */
    private final ShortProperty colorIndex;
    private final IntProperty trueColor;
    private final HandleProperty colorName;
    /**
     * Point fields are not final because their setters swap in a new object rather than writing
     * through a property wrapper.
     */
    private Point3D ucsXAxis;
    private Point3D ucsYAxis;
    private final DoubleProperty backClipPlane;
    private final HandleProperty backgroundHandle;
    private Point3D viewTarget;
    private final ShortProperty shadePlotMode;
    private final BooleanProperty defaultLightingOn;
    private final ShortProperty shadeMode;
    private final ShortProperty ucsIconSetting;
    private final DoubleProperty elevation;
    private final DoubleProperty frontClipPlane;
    /**
     * Each entry is one handle written under group code 331 by writeDxf, in list order.
     */
    private List<HandleProperty> frozenLayers;
    private final ShortProperty gridMajorLines;
    private Point2D2 gridSpacing;
    private final DoubleProperty viewWidth;
    private Point3D ucsOrigin;
    private final ShortProperty orthoType;
    private final DoubleProperty brightness;
    private final HandleProperty viewportName;
    private final HandleProperty ucsHandle;
    private final HandleProperty baseUcsHandle;
    private final ShortProperty renderMode;
    private final HandleProperty shadePlotHandle;
    private final ShortProperty shadeEdgeMode;
    private final DoubleProperty snapAngle;
    private Point2D2 snapBase;
    private Point2D2 snapSpacing;
    private final ShortProperty statusFlags;
    private final HandleProperty sunHandle;
    private final DoubleProperty viewTwistAngle;
    private final ShortProperty ucsPerViewport;
    private final DoubleProperty lensLength;
    private final DoubleProperty ambientLight;
    private Point2D2 viewCenter;
    private final DoubleProperty diffuseLight;
    private Point3D viewCenter3D;
    private final HandleProperty backgroundId;
    private final HandleProperty visualStyleId;
    private final HandleProperty materialHandle;
    private final IntProperty viewportId;
    private final ShortProperty lockStatus;
    private final IntProperty viewportStatus;
    /**
     * A plain boolean with no group code; it starts false and writeDxf never writes it, so it
     * exists only in memory.
     */
    private boolean viewportVisible;
    private Point3D viewDirection;
    private final HandleProperty plotStyleHandle;
    private final HandleProperty visualStyleHandle;
    private final DoubleProperty viewHeight;

    /**
     * Builds every property and point up front, so all getters and writeDxf can run on a new
     * instance without null checks on the final fields.
     */
    public Viewport() {
        this.viewportVisible = false;
        // Sets the object type code inherited from DwgObject; this value is separate from the 34
        // returned by getEntityType.
        this.setTypeCode(47);
        // The three arguments are the group codes for X, Y and Z, so this point is written under
        // 10, 20 and 30.
        this.viewTarget = Point3D.create(10, 20, 30);
        // Binding attaches the point to this object under the subclass name, as the scalar
        // properties are through TagFactory.
        this.viewTarget.bind("AcDbViewport", this);
        // TagFactory.create returns a general property that is cast to the expected wrapper type,
        // so a code that yields a different wrapper would fail here with a ClassCastException when
        // the object is built.
        this.viewHeight = (DoubleProperty) TagFactory.create(40, this, "AcDbViewport");
        this.viewWidth = (DoubleProperty) TagFactory.create(41, this, "AcDbViewport");
        this.statusFlags = (ShortProperty) TagFactory.create(68, this, "AcDbViewport");
        this.lockStatus = (ShortProperty) TagFactory.create(69, this, "AcDbViewport");
        // Two-dimensional points take only an X and a Y group code, here 12 and 22.
        this.viewCenter = Point2D2.create(12, 22);
        this.viewCenter.bind("AcDbViewport", this);
        this.snapBase = Point2D2.create(13, 23);
        this.snapBase.bind("AcDbViewport", this);
        this.snapSpacing = Point2D2.create(14, 24);
        this.snapSpacing.bind("AcDbViewport", this);
        this.gridSpacing = Point2D2.create(15, 25);
        this.gridSpacing.bind("AcDbViewport", this);
        this.viewCenter3D = Point3D.create(16, 26, 36);
        this.viewCenter3D.bind("AcDbViewport", this);
        this.viewDirection = Point3D.create(17, 27, 37);
        this.viewDirection.bind("AcDbViewport", this);
        this.brightness = (DoubleProperty) TagFactory.create(42, this, "AcDbViewport");
        this.frontClipPlane = (DoubleProperty) TagFactory.create(43, this, "AcDbViewport");
        this.backClipPlane = (DoubleProperty) TagFactory.create(44, this, "AcDbViewport");
        this.lensLength = (DoubleProperty) TagFactory.create(45, this, "AcDbViewport");
        this.snapAngle = (DoubleProperty) TagFactory.create(50, this, "AcDbViewport");
        this.viewTwistAngle = (DoubleProperty) TagFactory.create(51, this, "AcDbViewport");
        this.shadePlotMode = (ShortProperty) TagFactory.create(72, this, "AcDbViewport");
        // Starts empty, so a new viewport writes no 331 entries until handles are added to the
        // list.
        this.frozenLayers = new List<>();
        this.viewportStatus = (IntProperty) TagFactory.create(90, this, "AcDbViewport");
        this.plotStyleHandle = (HandleProperty) TagFactory.create(340, this, "AcDbViewport");
        // Group code 1 is wrapped in a HandleProperty, and its getter and setter work with a
        // String.
        this.viewportName = (HandleProperty) TagFactory.create(1, this, "AcDbViewport");
        this.renderMode = (ShortProperty) TagFactory.create(281, this, "AcDbViewport");
        this.ucsPerViewport = (ShortProperty) TagFactory.create(71, this, "AcDbViewport");
        this.ucsIconSetting = (ShortProperty) TagFactory.create(74, this, "AcDbViewport");
        // The UCS origin and axes use group codes in the 110 to 132 range, one code per
        // coordinate.
        this.ucsOrigin = Point3D.create(110, 120, 130);
        this.ucsOrigin.bind("AcDbViewport", this);
        this.ucsXAxis = Point3D.create(111, 121, 131);
        this.ucsXAxis.bind("AcDbViewport", this);
        this.ucsYAxis = Point3D.create(112, 122, 132);
        this.ucsYAxis.bind("AcDbViewport", this);
        this.ucsHandle = (HandleProperty) TagFactory.create(345, this, "AcDbViewport");
        this.baseUcsHandle = (HandleProperty) TagFactory.create(346, this, "AcDbViewport");
        this.orthoType = (ShortProperty) TagFactory.create(79, this, "AcDbViewport");
        this.elevation = (DoubleProperty) TagFactory.create(146, this, "AcDbViewport");
        this.shadeEdgeMode = (ShortProperty) TagFactory.create(170, this, "AcDbViewport");
        this.gridMajorLines = (ShortProperty) TagFactory.create(61, this, "AcDbViewport");
        this.backgroundHandle = (HandleProperty) TagFactory.create(332, this, "AcDbViewport");
        this.shadePlotHandle = (HandleProperty) TagFactory.create(333, this, "AcDbViewport");
        this.visualStyleHandle = (HandleProperty) TagFactory.create(348, this, "AcDbViewport");
        this.defaultLightingOn = (BooleanProperty) TagFactory.create(292, this, "AcDbViewport");
        this.shadeMode = (ShortProperty) TagFactory.create(282, this, "AcDbViewport");
        this.ambientLight = (DoubleProperty) TagFactory.create(141, this, "AcDbViewport");
        this.diffuseLight = (DoubleProperty) TagFactory.create(142, this, "AcDbViewport");
        this.colorIndex = (ShortProperty) TagFactory.create(63, this, "AcDbViewport");
        this.trueColor = (IntProperty) TagFactory.create(421, this, "AcDbViewport");
        this.colorName = (HandleProperty) TagFactory.create(431, this, "AcDbViewport");
        this.sunHandle = (HandleProperty) TagFactory.create(361, this, "AcDbViewport");
        this.backgroundId = (HandleProperty) TagFactory.create(335, this, "AcDbViewport");
        this.visualStyleId = (HandleProperty) TagFactory.create(343, this, "AcDbViewport");
        this.materialHandle = (HandleProperty) TagFactory.create(344, this, "AcDbViewport");
        // The last property created; writeDxf also writes it last before extended data.
        this.viewportId = (IntProperty) TagFactory.create(91, this, "AcDbViewport");
    }

    /**
     * Scalar getters like this one return whatever value the wrapper currently holds, including
     * its default when no setter has run.
     */
    public final short getColorIndex() {
        return this.colorIndex.getValue();
    }

    public final void setColorIndex(short value) {
        this.colorIndex.setValue(value);
    }

    public final int getTrueColor() {
        return this.trueColor.getValue();
    }

    public final void setTrueColor(int value) {
        this.trueColor.setValue(value);
    }

    /**
     * Returns the String held by a HandleProperty; writeDxf passes it to writeProperty under code
     * 431.
     */
    public final String getColorName() {
        return this.colorName.getValue();
    }

    public final void setColorName(String value) {
        this.colorName.setValue(value);
    }

    /**
     * Returns the live point, so changing its coordinates changes what writeDxf writes.
     */
    public final Point3D getUcsXAxis() {
        return this.ucsXAxis;
    }

    /**
     * Replaces the reference without calling bind on the new point; writeDxf reads its coordinates
     * directly, so a null here makes writeDxf throw a NullPointerException.
     */
    public final void setUcsXAxis(Point3D value) {
        this.ucsXAxis = value;
    }

    public final Point3D getUcsYAxis() {
        return this.ucsYAxis;
    }

    public final void setUcsYAxis(Point3D value) {
        this.ucsYAxis = value;
    }

    public final double getBackClipPlane() {
        return this.backClipPlane.getValue();
    }

    public final void setBackClipPlane(double value) {
        this.backClipPlane.setValue(value);
    }

    public final String getBackgroundHandle() {
        return this.backgroundHandle.getValue();
    }

    public final void setBackgroundHandle(String value) {
        this.backgroundHandle.setValue(value);
    }

    /**
     * Returns the live target point written under codes 10, 20 and 30.
     */
    public final Point3D getViewTarget() {
        return this.viewTarget;
    }

    /**
     * Replaces the target without binding it; writeDxf reads it directly, so a null value fails
     * there.
     */
    public final void setViewTarget(Point3D value) {
        this.viewTarget = value;
    }

    public final short getShadePlotMode() {
        return this.shadePlotMode.getValue();
    }

    public final void setShadePlotMode(short value) {
        this.shadePlotMode.setValue(value);
    }

    public final boolean getDefaultLightingOn() {
        return this.defaultLightingOn.getValue();
    }

    public final void setDefaultLightingOn(boolean value) {
        this.defaultLightingOn.setValue(value);
    }

    public final short getShadeMode() {
        return this.shadeMode.getValue();
    }

    public final void setShadeMode(short value) {
        this.shadeMode.setValue(value);
    }

    public final short getUcsIconSetting() {
        return this.ucsIconSetting.getValue();
    }

    public final void setUcsIconSetting(short value) {
        this.ucsIconSetting.setValue(value);
    }

    public final double getElevation() {
        return this.elevation.getValue();
    }

    public final void setElevation(double value) {
        this.elevation.setValue(value);
    }

    public final double getFrontClipPlane() {
        return this.frontClipPlane.getValue();
    }

    public final void setFrontClipPlane(double value) {
        this.frontClipPlane.setValue(value);
    }

    /**
     * Returns the list itself, so callers can add or remove frozen-layer handles and writeDxf will
     * see the change.
     */
    public final List<HandleProperty> getFrozenLayers() {
        return this.frozenLayers;
    }

    /**
     * The list is used as given; if it is null, writeDxf throws a NullPointerException when it
     * asks for the iterator.
     */
    public final void setFrozenLayers(List<HandleProperty> value) {
        this.frozenLayers = value;
    }

    public final short getGridMajorLines() {
        return this.gridMajorLines.getValue();
    }

    public final void setGridMajorLines(short value) {
        this.gridMajorLines.setValue(value);
    }

    /**
     * Returns the live grid-spacing point written under codes 15 and 25.
     */
    public final Point2D2 getGridSpacing() {
        return this.gridSpacing;
    }

    public final void setGridSpacing(Point2D2 value) {
        this.gridSpacing = value;
    }

    public final double getViewWidth() {
        return this.viewWidth.getValue();
    }

    public final void setViewWidth(double value) {
        this.viewWidth.setValue(value);
    }

    public final Point3D getUcsOrigin() {
        return this.ucsOrigin;
    }

    public final void setUcsOrigin(Point3D value) {
        this.ucsOrigin = value;
    }

    public final short getOrthoType() {
        return this.orthoType.getValue();
    }

    public final void setOrthoType(short value) {
        this.orthoType.setValue(value);
    }

    public final double getBrightness() {
        return this.brightness.getValue();
    }

    public final void setBrightness(double value) {
        this.brightness.setValue(value);
    }

    /**
     * Returns the String kept in a HandleProperty, written under group code 1 by writeDxf.
     */
    public final String getViewportName() {
        return this.viewportName.getValue();
    }

    public final void setViewportName(String value) {
        this.viewportName.setValue(value);
    }

    public final String getUcsHandle() {
        return this.ucsHandle.getValue();
    }

    public final void setUcsHandle(String value) {
        this.ucsHandle.setValue(value);
    }

    public final String getBaseUcsHandle() {
        return this.baseUcsHandle.getValue();
    }

    public final void setBaseUcsHandle(String value) {
        this.baseUcsHandle.setValue(value);
    }

    public final short getRenderMode() {
        return this.renderMode.getValue();
    }

    public final void setRenderMode(short value) {
        this.renderMode.setValue(value);
    }

    public final String getShadePlotHandle() {
        return this.shadePlotHandle.getValue();
    }

    public final void setShadePlotHandle(String value) {
        this.shadePlotHandle.setValue(value);
    }

    public final short getShadeEdgeMode() {
        return this.shadeEdgeMode.getValue();
    }

    public final void setShadeEdgeMode(short value) {
        this.shadeEdgeMode.setValue(value);
    }

    public final double getSnapAngle() {
        return this.snapAngle.getValue();
    }

    public final void setSnapAngle(double value) {
        this.snapAngle.setValue(value);
    }

    /**
     * Returns the live snap-base point written under codes 13 and 23.
     */
    public final Point2D2 getSnapBase() {
        return this.snapBase;
    }

    public final void setSnapBase(Point2D2 value) {
        this.snapBase = value;
    }

    /**
     * Returns the live snap-spacing point written under codes 14 and 24.
     */
    public final Point2D2 getSnapSpacing() {
        return this.snapSpacing;
    }

    public final void setSnapSpacing(Point2D2 value) {
        this.snapSpacing = value;
    }

    public final short getStatusFlags() {
        return this.statusFlags.getValue();
    }

    public final void setStatusFlags(short value) {
        this.statusFlags.setValue(value);
    }

    public final String getSunHandle() {
        return this.sunHandle.getValue();
    }

    public final void setSunHandle(String value) {
        this.sunHandle.setValue(value);
    }

    public final double getViewTwistAngle() {
        return this.viewTwistAngle.getValue();
    }

    public final void setViewTwistAngle(double value) {
        this.viewTwistAngle.setValue(value);
    }

    public final short getUcsPerViewport() {
        return this.ucsPerViewport.getValue();
    }

    public final void setUcsPerViewport(short value) {
        this.ucsPerViewport.setValue(value);
    }

    public final double getLensLength() {
        return this.lensLength.getValue();
    }

    public final void setLensLength(double value) {
        this.lensLength.setValue(value);
    }

    public final double getAmbientLight() {
        return this.ambientLight.getValue();
    }

    public final void setAmbientLight(double value) {
        this.ambientLight.setValue(value);
    }

    /**
     * Returns the live 2D view center written under codes 12 and 22.
     */
    public final Point2D2 getViewCenter() {
        return this.viewCenter;
    }

    public final void setViewCenter(Point2D2 value) {
        this.viewCenter = value;
    }

    public final double getDiffuseLight() {
        return this.diffuseLight.getValue();
    }

    public final void setDiffuseLight(double value) {
        this.diffuseLight.setValue(value);
    }

    /**
     * Returns the live 3D point written under codes 16, 26 and 36.
     */
    public final Point3D getViewCenter3D() {
        return this.viewCenter3D;
    }

    public final void setViewCenter3D(Point3D value) {
        this.viewCenter3D = value;
    }

    public final String getBackgroundId() {
        return this.backgroundId.getValue();
    }

    public final void setBackgroundId(String value) {
        this.backgroundId.setValue(value);
    }

    public final String getVisualStyleId() {
        return this.visualStyleId.getValue();
    }

    public final void setVisualStyleId(String value) {
        this.visualStyleId.setValue(value);
    }

    public final String getMaterialHandle() {
        return this.materialHandle.getValue();
    }

    public final void setMaterialHandle(String value) {
        this.materialHandle.setValue(value);
    }

    public final int getViewportId() {
        return this.viewportId.getValue();
    }

    public final void setViewportId(int value) {
        this.viewportId.setValue(value);
    }

    public final short getLockStatus() {
        return this.lockStatus.getValue();
    }

    public final void setLockStatus(short value) {
        this.lockStatus.setValue(value);
    }

    public final int getViewportStatus() {
        return this.viewportStatus.getValue();
    }

    public final void setViewportStatus(int value) {
        this.viewportStatus.setValue(value);
    }

    /**
     * Reads the in-memory flag only; it is never part of the DXF output.
     */
    public final boolean getViewportVisible() {
        return this.viewportVisible;
    }

    public final void setViewportVisible(boolean value) {
        this.viewportVisible = value;
    }

    /**
     * Returns the live direction point written under codes 17, 27 and 37.
     */
    public final Point3D getViewDirection() {
        return this.viewDirection;
    }

    public final void setViewDirection(Point3D value) {
        this.viewDirection = value;
    }

    public final String getPlotStyleHandle() {
        return this.plotStyleHandle.getValue();
    }

    public final void setPlotStyleHandle(String value) {
        this.plotStyleHandle.setValue(value);
    }

    public final String getVisualStyleHandle() {
        return this.visualStyleHandle.getValue();
    }

    public final void setVisualStyleHandle(String value) {
        this.visualStyleHandle.setValue(value);
    }

    public final double getViewHeight() {
        return this.viewHeight.getValue();
    }

    public final void setViewHeight(double value) {
        this.viewHeight.setValue(value);
    }

    /**
     * Reports a fixed entity type number, different from the type code passed to setTypeCode in
     * the constructor.
     */
    @Override
    public int getEntityType() {
        return 34;
    }

    /**
     * Double dispatch: the visitor's overload for Viewport is chosen at compile time from the
     * static type of this.
     */
    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Output order is fixed by the sequence of calls below, so inserting or moving a line changes
     * where that group code appears in the file.
     */
    @Override
    public void writeDxf(DxfWriter writer, StreamContainer container) {
        // Common object data must come first so that the subclass marker and its codes follow it.
        this.writeCommonDxf(writer, container);
        // Subclass marker 100 starts the AcDbViewport section that every later group code belongs
        // to.
        writer.writeValue(container, "100", "AcDbViewport");
        // Fetched once and reused for every DxfCodes.format call in this method.
        Encoding2 encoding = Encoding2.getDefault();
        // Each coordinate is a separate pair: a target of (1, 2, 3) writes 10 with 1, then 20 with
        // 2, then 30 with 3.
        writer.writeValue(container, DxfCodes.format(10, encoding), this.viewTarget.getX());
        writer.writeValue(container, DxfCodes.format(20, encoding), this.viewTarget.getY());
        writer.writeValue(container, DxfCodes.format(30, encoding), this.viewTarget.getZ());
        // Scalars are read through the getters, so they hold the current wrapped values or their
        // defaults.
        writer.writeValue(container, DxfCodes.format(40, encoding), this.getViewHeight());
        writer.writeValue(container, DxfCodes.format(41, encoding), this.getViewWidth());
        writer.writeValue(container, DxfCodes.format(68, encoding), this.getStatusFlags());
        writer.writeValue(container, DxfCodes.format(69, encoding), this.getLockStatus());
        // Two-dimensional points write two pairs each, X then Y, for the view center, snap base,
        // snap spacing and grid spacing in that order.
        writer.writeValue(container, DxfCodes.format(12, encoding), this.viewCenter.getX());
        writer.writeValue(container, DxfCodes.format(22, encoding), this.viewCenter.getY());
        writer.writeValue(container, DxfCodes.format(13, encoding), this.snapBase.getX());
        writer.writeValue(container, DxfCodes.format(23, encoding), this.snapBase.getY());
        writer.writeValue(container, DxfCodes.format(14, encoding), this.snapSpacing.getX());
        writer.writeValue(container, DxfCodes.format(24, encoding), this.snapSpacing.getY());
        writer.writeValue(container, DxfCodes.format(15, encoding), this.gridSpacing.getX());
        writer.writeValue(container, DxfCodes.format(25, encoding), this.gridSpacing.getY());
        // The 3D center and direction each write three pairs, under codes 16/26/36 and 17/27/37.
        writer.writeValue(container, DxfCodes.format(16, encoding), this.viewCenter3D.getX());
        writer.writeValue(container, DxfCodes.format(26, encoding), this.viewCenter3D.getY());
        writer.writeValue(container, DxfCodes.format(36, encoding), this.viewCenter3D.getZ());
        writer.writeValue(container, DxfCodes.format(17, encoding), this.viewDirection.getX());
        writer.writeValue(container, DxfCodes.format(27, encoding), this.viewDirection.getY());
        writer.writeValue(container, DxfCodes.format(37, encoding), this.viewDirection.getZ());
        writer.writeValue(container, DxfCodes.format(42, encoding), this.getBrightness());
        writer.writeValue(container, DxfCodes.format(43, encoding), this.getFrontClipPlane());
        writer.writeValue(container, DxfCodes.format(44, encoding), this.getBackClipPlane());
        writer.writeValue(container, DxfCodes.format(45, encoding), this.getLensLength());
        writer.writeValue(container, DxfCodes.format(50, encoding), this.getSnapAngle());
        writer.writeValue(container, DxfCodes.format(51, encoding), this.getViewTwistAngle());
        // Shade plot mode is the last value before the frozen-layer run, which sits between codes
        // 72 and 90.
        writer.writeValue(container, DxfCodes.format(72, encoding), this.getShadePlotMode());

        // A raw Iterator is used so that the finally block can test its runtime type for disposal.
        Iterator iterator = this.frozenLayers.iterator();
        try {
            while (iterator.hasNext()) {
                // The cast matches the element type of frozenLayers.
                HandleProperty layer = (HandleProperty) iterator.next();
                // Writes one 331 pair per handle, so two frozen layers give two consecutive 331
                // pairs and an empty list writes none.
                writer.writeValue(container, DxfCodes.format(331, encoding), layer.getValue());
            }
        } finally {
            // release the iterator when it holds disposable resources
            if (TypeChecks.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Writing resumes with the status value once all frozen-layer handles are out.
        writer.writeValue(container, DxfCodes.format(90, encoding), this.getViewportStatus());
        // Unlike writeValue, writeProperty takes the raw int code, the object's context and the
        // subclass name, and the plot style handle is the first value sent this way.
        writer.writeProperty(this.context, container, 340, this.getPlotStyleHandle(), "AcDbViewport");
        // The name is written with writeValue under code 1 even though it is stored in a
        // HandleProperty.
        writer.writeValue(container, DxfCodes.format(1, encoding), this.getViewportName());
        writer.writeValue(container, DxfCodes.format(281, encoding), this.getRenderMode());
        writer.writeValue(container, DxfCodes.format(71, encoding), this.getUcsPerViewport());
        writer.writeValue(container, DxfCodes.format(74, encoding), this.getUcsIconSetting());
        // UCS origin, X axis and Y axis follow in that order, three pairs each, from 110/120/130
        // through 112/122/132.
        writer.writeValue(container, DxfCodes.format(110, encoding), this.ucsOrigin.getX());
        writer.writeValue(container, DxfCodes.format(120, encoding), this.ucsOrigin.getY());
        writer.writeValue(container, DxfCodes.format(130, encoding), this.ucsOrigin.getZ());
        writer.writeValue(container, DxfCodes.format(111, encoding), this.ucsXAxis.getX());
        writer.writeValue(container, DxfCodes.format(121, encoding), this.ucsXAxis.getY());
        writer.writeValue(container, DxfCodes.format(131, encoding), this.ucsXAxis.getZ());
        writer.writeValue(container, DxfCodes.format(112, encoding), this.ucsYAxis.getX());
        writer.writeValue(container, DxfCodes.format(122, encoding), this.ucsYAxis.getY());
        writer.writeValue(container, DxfCodes.format(132, encoding), this.ucsYAxis.getZ());
        // The UCS handle and base UCS handle go through writeProperty with codes 345 and 346.
        writer.writeProperty(this.context, container, 345, this.getUcsHandle(), "AcDbViewport");
        writer.writeProperty(this.context, container, 346, this.getBaseUcsHandle(), "AcDbViewport");
        // Ortho type, elevation and shade edge mode are the last values written with writeValue
        // and DxfCodes.format before extended data.
        writer.writeValue(container, DxfCodes.format(79, encoding), this.getOrthoType());
        writer.writeValue(container, DxfCodes.format(146, encoding), this.getElevation());
        writer.writeValue(container, DxfCodes.format(170, encoding), this.getShadeEdgeMode());
        // From here to the end of the section every value goes through writeProperty, whatever its
        // type: short, String, boolean, double or int.
        writer.writeProperty(this.context, container, 61, this.getGridMajorLines(), "AcDbViewport");
        writer.writeProperty(this.context, container, 332, this.getBackgroundHandle(), "AcDbViewport");
        writer.writeProperty(this.context, container, 333, this.getShadePlotHandle(), "AcDbViewport");
        writer.writeProperty(this.context, container, 348, this.getVisualStyleHandle(), "AcDbViewport");
        // The boolean lighting flag is passed directly and written under 292.
        writer.writeProperty(this.context, container, 292, this.getDefaultLightingOn(), "AcDbViewport");
        writer.writeProperty(this.context, container, 282, this.getShadeMode(), "AcDbViewport");
        writer.writeProperty(this.context, container, 141, this.getAmbientLight(), "AcDbViewport");
        writer.writeProperty(this.context, container, 142, this.getDiffuseLight(), "AcDbViewport");
        // Color index, true color and color name go out as three consecutive pairs under 63, 421
        // and 431.
        writer.writeProperty(this.context, container, 63, this.getColorIndex(), "AcDbViewport");
        writer.writeProperty(this.context, container, 421, this.getTrueColor(), "AcDbViewport");
        writer.writeProperty(this.context, container, 431, this.getColorName(), "AcDbViewport");
        writer.writeProperty(this.context, container, 361, this.getSunHandle(), "AcDbViewport");
        writer.writeProperty(this.context, container, 335, this.getBackgroundId(), "AcDbViewport");
        writer.writeProperty(this.context, container, 343, this.getVisualStyleId(), "AcDbViewport");
        writer.writeProperty(this.context, container, 344, this.getMaterialHandle(), "AcDbViewport");
        // The viewport id under 91 is the last value in the AcDbViewport section.
        writer.writeProperty(this.context, container, 91, this.getViewportId(), "AcDbViewport");
        // Extended data goes after all subclass values and is the last output of this method.
        writer.writeExtendedData(container, this.getExtendedData());
    }
}
