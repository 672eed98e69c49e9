/*
 * Models a viewport entity and serialises it as one record under the AcDbViewport subclass. The
 * constructor creates each scalar property as a tag through PropertyFactory, passing a group code,
 * this entity and the subclass name. It also builds the point and point-pair objects and hands
 * each one the subclass name and this entity. The accessors read or set those tags, or swap the
 * point and list references. writeTo emits the shared entity fields, a subclass marker, every
 * property as a group-code/value pair in a fixed order including one pair per frozen layer handle,
 * and finally the extended data.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.writer.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.BoolTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.IntTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.ShortTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.StringTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitors.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.groupcodes.GroupCodes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.context.DwgWriteContext;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.util.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.system.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

import java.util.Iterator;

/**
 * Viewport entity, written as an AcDbViewport subclass record.
 */
public class DwgViewport extends DwgEntity {
    /**
     * Each final tag field follows the same pattern. The constructor creates its tag through
     * PropertyFactory with the group code that writeTo later emits. The getter and setter only
     * read or replace that tag's value, so a value set here is what gets written. This one is
     * written under code 63.
     */
    private final ShortTag ambientColorIndex;

    public final short getAmbientColorIndex() {
        // Unboxes the tag's value with shortValue(), so the tag must hold a value when this is
        // called.
        return ambientColorIndex.getValue().shortValue();
    }

    public final void setAmbientColorIndex(short value) {
        ambientColorIndex.setValue(value);
    }

    /**
     * Written under code 421 through the overload that takes owner, code and subclass name.
     */
    private final IntTag ambientColorRgb;

    public final int getAmbientColorRgb() {
        return ambientColorRgb.getValue().intValue();
    }

    public final void setAmbientColorRgb(int value) {
        ambientColorRgb.setValue(value);
    }

    /**
     * Written under code 431 through the owner overload.
     */
    private final StringTag ambientColorName;

    public final String getAmbientColorName() {
        return ambientColorName.getValue();
    }

    public final void setAmbientColorName(String value) {
        ambientColorName.setValue(value);
    }

    /**
     * A plain Point3D reference rather than a tag. writeTo reads getX, getY and getZ from
     * whichever object the field holds at write time, emitting codes 111, 121 and 131.
     */
    private Point3D ucsXAxis;

    public final Point3D getUcsXAxis() {
        return ucsXAxis;
    }

    public final void setUcsXAxis(Point3D value) {
        // Stores the given reference without copying it. Later changes the caller makes to that
        // object show up when the record is written.
        ucsXAxis = value;
    }

    private Point3D ucsYAxis;

    public final Point3D getUcsYAxis() {
        return ucsYAxis;
    }

    public final void setUcsYAxis(Point3D value) {
        ucsYAxis = value;
    }

    /**
     * Written under code 44, right after the back clip plane under 43.
     */
    private final DoubleTag frontClipPlane;

    public final double getFrontClipPlane() {
        return frontClipPlane.getValue().doubleValue();
    }

    public final void setFrontClipPlane(double value) {
        frontClipPlane.setValue(value);
    }

    /**
     * Written under code 332 through the owner overload.
     */
    private final StringTag backgroundHandle;

    public final String getBackgroundHandle() {
        return backgroundHandle.getValue();
    }

    public final void setBackgroundHandle(String value) {
        backgroundHandle.setValue(value);
    }

    /**
     * Emitted first after the subclass marker, with X, Y and Z under codes 10, 20 and 30.
     */
    private Point3D center;

    public final Point3D getCenter() {
        return center;
    }

    public final void setCenter(Point3D value) {
        center = value;
    }

    /**
     * Written under code 72, just before the frozen layer handles.
     */
    private final ShortTag ucsPerViewport;

    public final short getUcsPerViewport() {
        return ucsPerViewport.getValue().shortValue();
    }

    public final void setUcsPerViewport(short value) {
        ucsPerViewport.setValue(value);
    }

    /**
     * A plain flag that starts false and is kept apart from the defaultLighting tag. writeTo emits
     * only the tag, under code 292, so this flag does not appear in the output.
     */
    private boolean defaultLightingOn = false;

    /**
     * The tag behind isDefaultLighting, written as code 292 through the owner overload.
     */
    private final BoolTag defaultLighting;

    public final boolean isDefaultLighting() {
        return defaultLighting.getValue().booleanValue();
    }

    public final void setDefaultLighting(boolean value) {
        defaultLighting.setValue(value);
    }

    /**
     * Written under code 282 through the owner overload.
     */
    private final ShortTag renderMode;

    public final short getRenderMode() {
        return renderMode.getValue().shortValue();
    }

    public final void setRenderMode(short value) {
        renderMode.setValue(value);
    }

    /**
     * Written under code 74, just before the UCS origin and axes.
     */
    private final ShortTag ucsOrthoType;

    public final short getUcsOrthoType() {
        return ucsOrthoType.getValue().shortValue();
    }

    public final void setUcsOrthoType(short value) {
        ucsOrthoType.setValue(value);
    }

    /**
     * Written under code 146.
     */
    private final DoubleTag elevation;

    public final double getElevation() {
        return elevation.getValue().doubleValue();
    }

    public final void setElevation(double value) {
        elevation.setValue(value);
    }

    private final DoubleTag backClipPlane;

    public final double getBackClipPlane() {
        return backClipPlane.getValue().doubleValue();
    }

    public final void setBackClipPlane(double value) {
        backClipPlane.setValue(value);
    }

    /**
     * writeTo writes each entry's value as its own code 331 pair, in iteration order. An empty
     * list writes no 331 pairs. writeTo calls iterator() on this field, so it must not be null
     * when a record is written.
     */
    private ItemList<StringTag> frozenLayerHandles;

    public final ItemList<StringTag> getFrozenLayerHandles() {
        return frozenLayerHandles;
    }

    /**
     * Replaces the whole list by reference. Entries added to the passed list afterwards are still
     * written, because both references point to the same list.
     */
    public final void setFrozenLayerHandles(ItemList<StringTag> value) {
        frozenLayerHandles = value;
    }

    /**
     * Written under code 61 through the owner overload, not through GroupCodes.of.
     */
    private final ShortTag circleZoom;

    public final short getCircleZoom() {
        return circleZoom.getValue().shortValue();
    }

    public final void setCircleZoom(short value) {
        circleZoom.setValue(value);
    }

    /**
     * A two-component value. writeTo emits only X and Y, under codes 15 and 25.
     */
    private PointPair gridSpacing;

    public final PointPair getGridSpacing() {
        return gridSpacing;
    }

    public final void setGridSpacing(PointPair value) {
        gridSpacing = value;
    }

    /**
     * Written under code 41, directly after the view height.
     */
    private final DoubleTag aspectRatio;

    public final double getAspectRatio() {
        return aspectRatio.getValue().doubleValue();
    }

    public final void setAspectRatio(double value) {
        aspectRatio.setValue(value);
    }

    /**
     * Written as codes 110, 120 and 130 after the UCS ortho type.
     */
    private Point3D ucsOrigin;

    public final Point3D getUcsOrigin() {
        return ucsOrigin;
    }

    public final void setUcsOrigin(Point3D value) {
        ucsOrigin = value;
    }

    /**
     * Written under code 79.
     */
    private final ShortTag orthoViewType;

    public final short getOrthoViewType() {
        return orthoViewType.getValue().shortValue();
    }

    public final void setOrthoViewType(short value) {
        orthoViewType.setValue(value);
    }

    /**
     * Written under code 42.
     */
    private final DoubleTag lensLength;

    public final double getLensLength() {
        return lensLength.getValue().doubleValue();
    }

    public final void setLensLength(double value) {
        lensLength.setValue(value);
    }

    /**
     * Written under code 1 through GroupCodes.of.
     */
    private final StringTag viewportName;

    public final String getViewportName() {
        return viewportName.getValue();
    }

    public final void setViewportName(String value) {
        viewportName.setValue(value);
    }

    /**
     * Written under code 345 through the owner overload.
     */
    private final StringTag ucsHandle;

    public final String getUcsHandle() {
        return ucsHandle.getValue();
    }

    public final void setUcsHandle(String value) {
        ucsHandle.setValue(value);
    }

    /**
     * Written under code 346 through the owner overload.
     */
    private final StringTag visualStyleHandle;

    public final String getVisualStyleHandle() {
        return visualStyleHandle.getValue();
    }

    public final void setVisualStyleHandle(String value) {
        visualStyleHandle.setValue(value);
    }

    /**
     * Written under code 281.
     */
    private final ShortTag shadePlotMode;

    public final short getShadePlotMode() {
        return shadePlotMode.getValue().shortValue();
    }

    public final void setShadePlotMode(short value) {
        shadePlotMode.setValue(value);
    }

    /**
     * Written under code 333 through the owner overload.
     */
    private final StringTag shadePlotHandle;

    public final String getShadePlotHandle() {
        return shadePlotHandle.getValue();
    }

    public final void setShadePlotHandle(String value) {
        shadePlotHandle.setValue(value);
    }

    /**
     * Written under code 170.
     */
    private final ShortTag sunStatus;

    public final short getSunStatus() {
        return sunStatus.getValue().shortValue();
    }

    public final void setSunStatus(short value) {
        sunStatus.setValue(value);
    }

    /**
     * Written under code 50.
     */
    private final DoubleTag twistAngle;

    public final double getTwistAngle() {
        return twistAngle.getValue().doubleValue();
    }

    public final void setTwistAngle(double value) {
        twistAngle.setValue(value);
    }

    /**
     * Written as X and Y under codes 13 and 23.
     */
    private PointPair snapBase;

    public final PointPair getSnapBase() {
        return snapBase;
    }

    public final void setSnapBase(PointPair value) {
        snapBase = value;
    }

    /**
     * Written as X and Y under codes 14 and 24.
     */
    private PointPair snapSpacing;

    public final PointPair getSnapSpacing() {
        return snapSpacing;
    }

    public final void setSnapSpacing(PointPair value) {
        snapSpacing = value;
    }

    /**
     * Written under code 68, followed by the viewport id under 69.
     */
    private final ShortTag status;

    public final short getStatus() {
        return status.getValue().shortValue();
    }

    public final void setStatus(short value) {
        status.setValue(value);
    }

    /**
     * Written under code 361 through the owner overload.
     */
    private final StringTag sunHandle;

    public final String getSunHandle() {
        return sunHandle.getValue();
    }

    public final void setSunHandle(String value) {
        sunHandle.setValue(value);
    }

    /**
     * Written under code 51, directly after the twist angle.
     */
    private final DoubleTag obliqueAngle;

    public final double getObliqueAngle() {
        return obliqueAngle.getValue().doubleValue();
    }

    public final void setObliqueAngle(double value) {
        obliqueAngle.setValue(value);
    }

    /**
     * Written under code 71.
     */
    private final ShortTag viewMode;

    public final short getViewMode() {
        return viewMode.getValue().shortValue();
    }

    public final void setViewMode(short value) {
        viewMode.setValue(value);
    }

    /**
     * Written under code 45.
     */
    private final DoubleTag viewHeightScale;

    public final double getViewHeightScale() {
        return viewHeightScale.getValue().doubleValue();
    }

    public final void setViewHeightScale(double value) {
        viewHeightScale.setValue(value);
    }

    /**
     * Written under code 141 through the owner overload.
     */
    private final DoubleTag lightIntensity;

    public final double getLightIntensity() {
        return lightIntensity.getValue().doubleValue();
    }

    public final void setLightIntensity(double value) {
        lightIntensity.setValue(value);
    }

    /**
     * Written as X and Y under codes 12 and 22, directly after the viewport id.
     */
    private PointPair viewCenter;

    public final PointPair getViewCenter() {
        return viewCenter;
    }

    public final void setViewCenter(PointPair value) {
        viewCenter = value;
    }

    /**
     * Written under code 142 through the owner overload.
     */
    private final DoubleTag shadowLightIntensity;

    public final double getShadowLightIntensity() {
        return shadowLightIntensity.getValue().doubleValue();
    }

    public final void setShadowLightIntensity(double value) {
        shadowLightIntensity.setValue(value);
    }

    /**
     * Written as codes 16, 26 and 36.
     */
    private Point3D viewDirection;

    public final Point3D getViewDirection() {
        return viewDirection;
    }

    public final void setViewDirection(Point3D value) {
        viewDirection = value;
    }

    /**
     * A single handle written under code 335, separate from the frozenLayerHandles list, whose
     * entries go out as 331.
     */
    private final StringTag frozenLayerHandle;

    public final String getFrozenLayerHandle() {
        return frozenLayerHandle.getValue();
    }

    public final void setFrozenLayerHandle(String value) {
        frozenLayerHandle.setValue(value);
    }

    /**
     * Written under code 343 through the owner overload.
     */
    private final StringTag visualStyleName;

    public final String getVisualStyleName() {
        return visualStyleName.getValue();
    }

    public final void setVisualStyleName(String value) {
        visualStyleName.setValue(value);
    }

    /**
     * Written under code 344 through the owner overload.
     */
    private final StringTag materialHandle;

    public final String getMaterialHandle() {
        return materialHandle.getValue();
    }

    public final void setMaterialHandle(String value) {
        materialHandle.setValue(value);
    }

    /**
     * Written under code 91 as the final value before the extended data.
     */
    private final IntTag shadePlotSetting;

    public final int getShadePlotSetting() {
        return shadePlotSetting.getValue().intValue();
    }

    public final void setShadePlotSetting(int value) {
        shadePlotSetting.setValue(value);
    }

    /**
     * Written under code 69.
     */
    private final ShortTag viewportId;

    public final short getViewportId() {
        return viewportId.getValue().shortValue();
    }

    public final void setViewportId(short value) {
        viewportId.setValue(value);
    }

    /**
     * Written under code 90, right after the frozen layer handles.
     */
    private final IntTag statusFlags;

    public final int getStatusFlags() {
        return statusFlags.getValue().intValue();
    }

    public final void setStatusFlags(int value) {
        statusFlags.setValue(value);
    }

    /**
     * Reads the plain defaultLightingOn field, not the defaultLighting tag that isDefaultLighting
     * reads.
     */
    public final boolean isDefaultLightingOn() {
        return defaultLightingOn;
    }

    public final void setDefaultLightingOn(boolean value) {
        defaultLightingOn = value;
    }

    /**
     * Written as codes 17, 27 and 37.
     */
    private Point3D viewTarget;

    public final Point3D getViewTarget() {
        return viewTarget;
    }

    public final void setViewTarget(Point3D value) {
        viewTarget = value;
    }

    /**
     * Written under code 340 through the owner overload.
     */
    private final StringTag plotStyleHandle;

    public final String getPlotStyleHandle() {
        return plotStyleHandle.getValue();
    }

    public final void setPlotStyleHandle(String value) {
        plotStyleHandle.setValue(value);
    }

    /**
     * Written under code 348 through the owner overload.
     */
    private final StringTag defaultVisualStyleHandle;

    public final String getDefaultVisualStyleHandle() {
        return defaultVisualStyleHandle.getValue();
    }

    public final void setDefaultVisualStyleHandle(String value) {
        defaultVisualStyleHandle.setValue(value);
    }

    /**
     * Written under code 40, directly after the center point.
     */
    private final DoubleTag viewHeight;

    public final double getViewHeight() {
        return viewHeight.getValue().doubleValue();
    }

    public final void setViewHeight(double value) {
        viewHeight.setValue(value);
    }

    /**
     * Assigns every final tag field, as the language requires for finals. Each property gets the
     * same group code that writeTo later emits for it; for example, viewHeight is created with 40
     * and written under 40. Changing a code here without the matching write call would leave the
     * tag and the output out of step.
     */
    public DwgViewport() {
        setTypeId(47);
        // The three arguments equal the codes writeTo uses for this point's X, Y and Z: 10, 20 and
        // 30.
        this.center = Point3D.of(10, 20, 30);
        this.center.writeTo("AcDbViewport", this);
        this.viewHeight = (DoubleTag) PropertyFactory.create(40, this, "AcDbViewport");
        this.aspectRatio = (DoubleTag) PropertyFactory.create(41, this, "AcDbViewport");
        this.status = (ShortTag) PropertyFactory.create(68, this, "AcDbViewport");
        this.viewportId = (ShortTag) PropertyFactory.create(69, this, "AcDbViewport");
        this.viewCenter = PointPair.of(12, 22);
        this.viewCenter.writeTo("AcDbViewport", this);
        this.snapBase = PointPair.of(13, 23);
        this.snapBase.writeTo("AcDbViewport", this);
        this.snapSpacing = PointPair.of(14, 24);
        this.snapSpacing.writeTo("AcDbViewport", this);
        this.gridSpacing = PointPair.of(15, 25);
        this.gridSpacing.writeTo("AcDbViewport", this);
        this.viewDirection = Point3D.of(16, 26, 36);
        this.viewDirection.writeTo("AcDbViewport", this);
        this.viewTarget = Point3D.of(17, 27, 37);
        this.viewTarget.writeTo("AcDbViewport", this);
        this.lensLength = (DoubleTag) PropertyFactory.create(42, this, "AcDbViewport");
        this.backClipPlane = (DoubleTag) PropertyFactory.create(43, this, "AcDbViewport");
        this.frontClipPlane = (DoubleTag) PropertyFactory.create(44, this, "AcDbViewport");
        this.viewHeightScale = (DoubleTag) PropertyFactory.create(45, this, "AcDbViewport");
        this.twistAngle = (DoubleTag) PropertyFactory.create(50, this, "AcDbViewport");
        this.obliqueAngle = (DoubleTag) PropertyFactory.create(51, this, "AcDbViewport");
        this.ucsPerViewport = (ShortTag) PropertyFactory.create(72, this, "AcDbViewport");
        // Starts empty, so a newly built viewport writes no code 331 pairs until handles are
        // added.
        this.frozenLayerHandles = new ItemList<StringTag>();
        this.statusFlags = (IntTag) PropertyFactory.create(90, this, "AcDbViewport");
        this.plotStyleHandle = (StringTag) PropertyFactory.create(340, this, "AcDbViewport");
        this.viewportName = (StringTag) PropertyFactory.create(1, this, "AcDbViewport");
        this.shadePlotMode = (ShortTag) PropertyFactory.create(281, this, "AcDbViewport");
        this.viewMode = (ShortTag) PropertyFactory.create(71, this, "AcDbViewport");
        this.ucsOrthoType = (ShortTag) PropertyFactory.create(74, this, "AcDbViewport");
        this.ucsOrigin = Point3D.of(110, 120, 130);
        this.ucsOrigin.writeTo("AcDbViewport", this);
        this.ucsXAxis = Point3D.of(111, 121, 131);
        this.ucsXAxis.writeTo("AcDbViewport", this);
        this.ucsYAxis = Point3D.of(112, 122, 132);
        this.ucsYAxis.writeTo("AcDbViewport", this);
        this.ucsHandle = (StringTag) PropertyFactory.create(345, this, "AcDbViewport");
        this.visualStyleHandle = (StringTag) PropertyFactory.create(346, this, "AcDbViewport");
        this.orthoViewType = (ShortTag) PropertyFactory.create(79, this, "AcDbViewport");
        this.elevation = (DoubleTag) PropertyFactory.create(146, this, "AcDbViewport");
        this.sunStatus = (ShortTag) PropertyFactory.create(170, this, "AcDbViewport");
        this.circleZoom = (ShortTag) PropertyFactory.create(61, this, "AcDbViewport");
        this.backgroundHandle = (StringTag) PropertyFactory.create(332, this, "AcDbViewport");
        this.shadePlotHandle = (StringTag) PropertyFactory.create(333, this, "AcDbViewport");
        this.defaultVisualStyleHandle = (StringTag) PropertyFactory.create(348, this, "AcDbViewport");
        this.defaultLighting = (BoolTag) PropertyFactory.create(292, this, "AcDbViewport");
        this.renderMode = (ShortTag) PropertyFactory.create(282, this, "AcDbViewport");
        this.lightIntensity = (DoubleTag) PropertyFactory.create(141, this, "AcDbViewport");
        this.shadowLightIntensity = (DoubleTag) PropertyFactory.create(142, this, "AcDbViewport");
        this.ambientColorIndex = (ShortTag) PropertyFactory.create(63, this, "AcDbViewport");
        this.ambientColorRgb = (IntTag) PropertyFactory.create(421, this, "AcDbViewport");
        this.ambientColorName = (StringTag) PropertyFactory.create(431, this, "AcDbViewport");
        this.sunHandle = (StringTag) PropertyFactory.create(361, this, "AcDbViewport");
        this.frozenLayerHandle = (StringTag) PropertyFactory.create(335, this, "AcDbViewport");
        this.visualStyleName = (StringTag) PropertyFactory.create(343, this, "AcDbViewport");
        this.materialHandle = (StringTag) PropertyFactory.create(344, this, "AcDbViewport");
        this.shadePlotSetting = (IntTag) PropertyFactory.create(91, this, "AcDbViewport");
    }

    /**
     * Returns the fixed value 34, which is separate from the 47 passed to setTypeId in the
     * constructor.
     */
    @Override
    public int getTypeCode() {
        return 34;
    }

    /**
     * Passes this object, whose static type is DwgViewport, so Java picks the visitor's visit
     * overload that matches that type.
     */
    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void writeTo(DwgWriter writer, BinaryWriter bw) {
        // The shared entity fields go first, so the subclass marker and the viewport values follow
        // them in the stream.
        writeCommonFields(writer, bw);
        // Writes the subclass marker under code 100 before any viewport value.
        writer.write(bw, "100", "AcDbViewport");
        // Creates one context per call and shares it across every GroupCodes.of lookup in this
        // record.
        DwgWriteContext context = DwgWriteContext.create();
        // The order of the following writes is the record layout. Reordering them changes the
        // output even when the values stay the same.
        writer.write(bw, GroupCodes.of(10, context), center.getX());
        writer.write(bw, GroupCodes.of(20, context), center.getY());
        writer.write(bw, GroupCodes.of(30, context), center.getZ());
        writer.write(bw, GroupCodes.of(40, context), getViewHeight());
        writer.write(bw, GroupCodes.of(41, context), getAspectRatio());
        writer.write(bw, GroupCodes.of(68, context), getStatus());
        writer.write(bw, GroupCodes.of(69, context), getViewportId());
        writer.write(bw, GroupCodes.of(12, context), viewCenter.getX());
        writer.write(bw, GroupCodes.of(22, context), viewCenter.getY());
        writer.write(bw, GroupCodes.of(13, context), snapBase.getX());
        writer.write(bw, GroupCodes.of(23, context), snapBase.getY());
        writer.write(bw, GroupCodes.of(14, context), snapSpacing.getX());
        writer.write(bw, GroupCodes.of(24, context), snapSpacing.getY());
        writer.write(bw, GroupCodes.of(15, context), gridSpacing.getX());
        writer.write(bw, GroupCodes.of(25, context), gridSpacing.getY());
        writer.write(bw, GroupCodes.of(16, context), viewDirection.getX());
        writer.write(bw, GroupCodes.of(26, context), viewDirection.getY());
        writer.write(bw, GroupCodes.of(36, context), viewDirection.getZ());
        writer.write(bw, GroupCodes.of(17, context), viewTarget.getX());
        writer.write(bw, GroupCodes.of(27, context), viewTarget.getY());
        writer.write(bw, GroupCodes.of(37, context), viewTarget.getZ());
        writer.write(bw, GroupCodes.of(42, context), getLensLength());
        writer.write(bw, GroupCodes.of(43, context), getBackClipPlane());
        writer.write(bw, GroupCodes.of(44, context), getFrontClipPlane());
        writer.write(bw, GroupCodes.of(45, context), getViewHeightScale());
        writer.write(bw, GroupCodes.of(50, context), getTwistAngle());
        writer.write(bw, GroupCodes.of(51, context), getObliqueAngle());
        writer.write(bw, GroupCodes.of(72, context), getUcsPerViewport());
        // Uses a raw Iterator and casts each element back to StringTag when it is read.
        Iterator iterator = frozenLayerHandles.iterator();
        try {
            while (iterator.hasNext()) {
                StringTag layerHandle = (StringTag) iterator.next();
                // Writes one code 331 pair per handle. For two entries in the list, two 331 pairs
                // are written one after the other.
                writer.write(bw, GroupCodes.of(331, context), layerHandle.getValue());
            }
        } finally {
            // Runs even if a write in the loop throws, and disposes the iterator only when it
            // implements Disposable.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        writer.write(bw, GroupCodes.of(90, context), getStatusFlags());
        // Uses the overload that takes owner, the numeric code and the subclass name, not a
        // GroupCodes.of lookup. The same overload is used for codes 345 and 346 and for every
        // value from code 61 onward.
        writer.write(owner, bw, 340, getPlotStyleHandle(), "AcDbViewport");
        writer.write(bw, GroupCodes.of(1, context), getViewportName());
        writer.write(bw, GroupCodes.of(281, context), getShadePlotMode());
        writer.write(bw, GroupCodes.of(71, context), getViewMode());
        writer.write(bw, GroupCodes.of(74, context), getUcsOrthoType());
        writer.write(bw, GroupCodes.of(110, context), ucsOrigin.getX());
        writer.write(bw, GroupCodes.of(120, context), ucsOrigin.getY());
        writer.write(bw, GroupCodes.of(130, context), ucsOrigin.getZ());
        writer.write(bw, GroupCodes.of(111, context), ucsXAxis.getX());
        writer.write(bw, GroupCodes.of(121, context), ucsXAxis.getY());
        writer.write(bw, GroupCodes.of(131, context), ucsXAxis.getZ());
        writer.write(bw, GroupCodes.of(112, context), ucsYAxis.getX());
        writer.write(bw, GroupCodes.of(122, context), ucsYAxis.getY());
        writer.write(bw, GroupCodes.of(132, context), ucsYAxis.getZ());
        // The UCS and visual style handles go out after the three UCS vectors.
        writer.write(owner, bw, 345, getUcsHandle(), "AcDbViewport");
        writer.write(owner, bw, 346, getVisualStyleHandle(), "AcDbViewport");
        writer.write(bw, GroupCodes.of(79, context), getOrthoViewType());
        writer.write(bw, GroupCodes.of(146, context), getElevation());
        writer.write(bw, GroupCodes.of(170, context), getSunStatus());
        // From here to the end of the values, every write uses the owner overload with a plain
        // numeric code.
        writer.write(owner, bw, 61, getCircleZoom(), "AcDbViewport");
        writer.write(owner, bw, 332, getBackgroundHandle(), "AcDbViewport");
        writer.write(owner, bw, 333, getShadePlotHandle(), "AcDbViewport");
        writer.write(owner, bw, 348, getDefaultVisualStyleHandle(), "AcDbViewport");
        // Writes the defaultLighting tag, not the separate defaultLightingOn flag.
        writer.write(owner, bw, 292, isDefaultLighting(), "AcDbViewport");
        writer.write(owner, bw, 282, getRenderMode(), "AcDbViewport");
        writer.write(owner, bw, 141, getLightIntensity(), "AcDbViewport");
        writer.write(owner, bw, 142, getShadowLightIntensity(), "AcDbViewport");
        writer.write(owner, bw, 63, getAmbientColorIndex(), "AcDbViewport");
        writer.write(owner, bw, 421, getAmbientColorRgb(), "AcDbViewport");
        writer.write(owner, bw, 431, getAmbientColorName(), "AcDbViewport");
        writer.write(owner, bw, 361, getSunHandle(), "AcDbViewport");
        writer.write(owner, bw, 335, getFrozenLayerHandle(), "AcDbViewport");
        writer.write(owner, bw, 343, getVisualStyleName(), "AcDbViewport");
        writer.write(owner, bw, 344, getMaterialHandle(), "AcDbViewport");
        writer.write(owner, bw, 91, getShadePlotSetting(), "AcDbViewport");
        // The extended data comes last, after every AcDbViewport value.
        writer.write(bw, getExtendedData());
    }
}
