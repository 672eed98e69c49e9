/*
 * Stores the values of one context-data block as tagged property holders and 3D points, and writes
 * them out as DXF group-code/value pairs in a fixed order. The constructor and field initialisers
 * create each scalar holder through TagFactory from a numeric tag, and each point through
 * Point3D.create from three tags. Accessors either hand out and replace whole holder objects or,
 * for the final fields, unbox and rebox the single value inside. write is the only serialising
 * method: it opens the block with code 300 "CONTEXT_DATA{", emits scalars, points, optional leader
 * lines, the vertex list and the nested LeaderData, then closes with code 301 "}".
 */
package com.belvovio.merger.internal.c.a.i.internal.cad.entities;

import com.belvovio.merger.internal.vendor.drawing.cad.StreamContainer;
import com.belvovio.merger.internal.vendor.drawing.cad.internal.output.DxfWriter;
import com.belvovio.merger.internal.vendor.drawing.cad.internal.properties.BooleanProperty;
import com.belvovio.merger.internal.vendor.drawing.cad.internal.properties.DoubleProperty;
import com.belvovio.merger.internal.vendor.drawing.cad.internal.properties.HandleProperty;
import com.belvovio.merger.internal.vendor.drawing.cad.internal.properties.IntProperty;
import com.belvovio.merger.internal.vendor.drawing.cad.internal.properties.ShortProperty;
import com.belvovio.merger.internal.vendor.drawing.cad.internal.properties.TagFactory;
import com.belvovio.merger.internal.vendor.drawing.cad.internal.codes.DxfCodes;
import com.belvovio.merger.internal.shared.ported.runtime.internal.calendars.Encoding2;
import com.belvovio.merger.internal.vendor.drawing.cad.internal.types.TypeChecks;
import com.belvovio.merger.internal.vendor.drawing.cad.system.IDisposable;
import com.belvovio.merger.internal.vendor.drawing.cad.system.collections.Generic.List;

import java.util.Iterator;

/**
 * Extends DwgObject and overrides its write method. All state sits in the fields below and is read
 * only by the accessors and write, so the field values at the moment write is called decide the
 * output.
 */
public class MLeaderContextData extends DwgObject {
    /**
     * These are final holders for the scale, height and width factors. Their tags (40, 41, 140)
     * match the codes write formats explicitly for them. The double accessors change the value
     * inside a holder, never the holder itself.
     */
    private final DoubleProperty scaleFactor = (DoubleProperty) TagFactory.create(40);
    private final DoubleProperty heightFactor = (DoubleProperty) TagFactory.create(41);
    private final DoubleProperty widthFactor = (DoubleProperty) TagFactory.create(140);
    /**
     * Non-final holders get their objects in the constructor. A setter can replace any of them
     * wholesale, and write emits whichever object is current at call time.
     */
    private DoubleProperty frame;
    private DoubleProperty arrowSymbol;
    private DoubleProperty contentStyle;
    private DoubleProperty borderStyle;
    /**
     * Tag 145 is exposed only as a primitive double, and write emits it under code 145 straight
     * after the width factor.
     */
    private final DoubleProperty rotationAngle = (DoubleProperty) TagFactory.create(145);
    private BooleanProperty baseLine;
    private BooleanProperty dogLegLine;
    private ShortProperty dirtyFlag;
    private BooleanProperty hasAlignment;
    private BooleanProperty mleaderType;
    private BooleanProperty mleaderStyle;
    private BooleanProperty mleaderLayer;
    /**
     * Three points are created with tags 110/120/130, 111/121/131 and 112/122/132. write emits all
     * nine coordinates without any presence check, using those same codes formatted explicitly.
     */
    private Point3D leaderProperty;
    /**
     * This field is final and assigned in the constructor from tag 297. getAutoFlag unboxes it,
     * and write formats code 297 for it explicitly just before the nested leader data.
     */
    private final BooleanProperty autoFlag;
    private Point3D leaderProperty2;
    private Point3D leaderProperty3;
    /**
     * write emits leaderContext from its raw coordinates under fixed codes 10, 20 and 30. By
     * contrast, leaderAlign, arrowContext and annotationCtx are written as their own X/Y/Z
     * property objects.
     */
    private Point3D leaderContext;
    private Point3D leaderAlign;
    private Point3D arrowContext;
    private Point3D annotationCtx;
    /**
     * write calls this object's writeTo between the auto flag and the annotation frame, so it must
     * not be null when write runs.
     */
    private LeaderData contextLeaderData;
    /**
     * Integer holders from tags 90, 91 and 92 are initialised at declaration and can be replaced
     * through their setters. write emits them as holder objects, interleaved with other fields
     * rather than as a group.
     */
    private IntProperty textBounds = (IntProperty) TagFactory.create(90);
    private IntProperty mtextFrame = (IntProperty) TagFactory.create(91);
    private IntProperty mtextRect = (IntProperty) TagFactory.create(92);
    /**
     * These are final short holders from tags 174 to 177, plus the flag from tag 290. Their
     * accessors unbox and box the value, and write emits each one under the explicit code that
     * matches its tag.
     */
    private final ShortProperty textHeight;
    private final ShortProperty textWidth;
    private final ShortProperty fontIndex;
    private final ShortProperty gapIndex;
    private final BooleanProperty enabledFlag;
    /**
     * write passes these replaceable short and handle holders to the writer whole, so no code is
     * formatted for them in this class.
     */
    private ShortProperty leaderPoint;
    private HandleProperty leaderPosition;
    private ShortProperty annotationFrame;
    private ShortProperty annotationBox;
    private HandleProperty landingPosition;
    private ShortProperty connectionType;
    private ShortProperty insertPoint;
    /**
     * Double holders from tags 42 and 43 are initialised at declaration. scaleFlag (tag 44) and
     * hookLine (tag 141) get theirs in the constructor.
     */
    private DoubleProperty dimensionStyle = (DoubleProperty) TagFactory.create(42);
    private DoubleProperty textStyleRef = (DoubleProperty) TagFactory.create(43);
    private DoubleProperty scaleFlag;
    private DoubleProperty hookLine;
    /**
     * This handle holder comes from tag 341. write emits it straight after the layer flag and
     * before the optional leader lines.
     */
    private HandleProperty arrowheadLine;
    /**
     * These optional points come from tags 14/24/34, 15/25/35 and 16/26/36. write emits each one
     * only when its X property has a value.
     */
    private Point3D leaderLine;
    private Point3D leaderLine2;
    private Point3D leaderLine3;
    private DoubleProperty dimensionLine;
    private IntProperty dimensionData;
    /**
     * The list starts empty. write emits each element under code 47 in list order, so an empty
     * list adds no pairs and a null list makes write throw.
     */
    private List<DoubleProperty> dimensionVertices;
    
    public final ShortProperty getAnnotationFrame() {
        return this.annotationFrame;
    }
    
    /**
     * Replaces the holder object itself. write emits whatever object is stored here, after the
     * nested leader data and before the closing marker.
     */
    public final void setAnnotationFrame(final ShortProperty annotationFrame) {
        this.annotationFrame = annotationFrame;
    }
    
    public final ShortProperty getAnnotationBox() {
        return this.annotationBox;
    }
    
    public final void setAnnotationBox(final ShortProperty value) {
        this.annotationBox = value;
    }
    
    public final HandleProperty getArrowheadLine() {
        return this.arrowheadLine;
    }
    
    public final void setArrowheadLine(final HandleProperty value) {
        this.arrowheadLine = value;
    }
    
    public final Point3D getLeaderLine() {
        return this.leaderLine;
    }
    
    /**
     * Stores the given point unchanged and registers no owner on it. write still tests only its X
     * property, and uses the fixed codes 14, 24 and 34 whatever tags the point was built with.
     */
    public final void setLeaderLine(final Point3D leaderLine) {
        this.leaderLine = leaderLine;
    }
    
    public final Point3D getLeaderLine2() {
        return this.leaderLine2;
    }
    
    public final void setLeaderLine2(final Point3D leaderLine2) {
        this.leaderLine2 = leaderLine2;
    }
    
    public final Point3D getLeaderLine3() {
        return this.leaderLine3;
    }
    
    public final void setLeaderLine3(final Point3D leaderLine3) {
        this.leaderLine3 = leaderLine3;
    }
    
    public final DoubleProperty getDimensionLine() {
        return this.dimensionLine;
    }
    
    public final void setDimensionLine(final DoubleProperty dimensionLine) {
        this.dimensionLine = dimensionLine;
    }
    
    public final IntProperty getDimensionData() {
        return this.dimensionData;
    }
    
    public final void setDimensionData(final IntProperty dimensionData) {
        this.dimensionData = dimensionData;
    }
    
    public final List<DoubleProperty> getDimensionVertices() {
        return this.dimensionVertices;
    }
    
    /**
     * Stores the list reference, not a copy. write iterates it at call time, so later changes made
     * through that reference show up in the output.
     */
    public final void setDimensionVertices(final List<DoubleProperty> dimensionVertices) {
        this.dimensionVertices = dimensionVertices;
    }
    
    /**
     * Unboxes the holder's Boolean. setAutoFlag wraps the primitive back with Boolean.valueOf, so
     * the holder object itself never changes.
     */
    public final boolean getAutoFlag() {
        return this.autoFlag.getValue().booleanValue();
    }
    
    public final void setAutoFlag(final boolean value) {
        this.autoFlag.setValue(Boolean.valueOf(value));
    }
    
    public final Point3D getLeaderProperty3() {
        return this.leaderProperty3;
    }
    
    public final void setLeaderProperty3(final Point3D leaderProperty3) {
        this.leaderProperty3 = leaderProperty3;
    }
    
    public final Point3D getLeaderProperty2() {
        return this.leaderProperty2;
    }
    
    public final void setLeaderProperty2(final Point3D leaderProperty2) {
        this.leaderProperty2 = leaderProperty2;
    }
    
    public final Point3D getLeaderProperty() {
        return this.leaderProperty;
    }
    
    /**
     * These setters, like those for leaderProperty2 and leaderProperty3, do not call setOwner on
     * the given point, unlike the constructor. write formats codes 110 to 132 itself, so the
     * stored point's own tags do not affect the output.
     */
    public final void setLeaderProperty(final Point3D leaderProperty) {
        this.leaderProperty = leaderProperty;
    }
    
    public final BooleanProperty getMleaderType() {
        return this.mleaderType;
    }
    
    public final void setMleaderType(final BooleanProperty mleaderType) {
        this.mleaderType = mleaderType;
    }
    
    public final BooleanProperty getMleaderStyle() {
        return this.mleaderStyle;
    }
    
    public final void setMleaderStyle(final BooleanProperty mleaderStyle) {
        this.mleaderStyle = mleaderStyle;
    }
    
    public final BooleanProperty getMleaderLayer() {
        return this.mleaderLayer;
    }
    
    /**
     * write passes this holder together with an explicit code 296, so a replacement holder is
     * still emitted under 296.
     */
    public final void setMleaderLayer(final BooleanProperty mleaderLayer) {
        this.mleaderLayer = mleaderLayer;
    }
    
    public final DoubleProperty getScaleFlag() {
        return this.scaleFlag;
    }
    
    public final void setScaleFlag(final DoubleProperty scaleFlag) {
        this.scaleFlag = scaleFlag;
    }
    
    /**
     * Reads the value inside the final tag-177 holder. write emits it under code 177, just after
     * the font index.
     */
    public final short getGapIndex() {
        return this.gapIndex.getValue().shortValue();
    }
    
    public final void setGapIndex(final short value) {
        this.gapIndex.setValue(Short.valueOf(value));
    }
    
    public final short getFontIndex() {
        return this.fontIndex.getValue().shortValue();
    }
    
    public final void setFontIndex(final short value) {
        this.fontIndex.setValue(Short.valueOf(value));
    }
    
    /**
     * Reads the value of the tag-290 holder. It is the last explicitly formatted scalar before
     * write switches to passing the leader position handle whole.
     */
    public final boolean getEnabledFlag() {
        return this.enabledFlag.getValue().booleanValue();
    }
    
    public final void setEnabledFlag(final boolean value) {
        this.enabledFlag.setValue(Boolean.valueOf(value));
    }
    
    public final ShortProperty getLeaderPoint() {
        return this.leaderPoint;
    }
    
    public final void setLeaderPoint(final ShortProperty leaderPoint) {
        this.leaderPoint = leaderPoint;
    }
    
    public final ShortProperty getDirtyFlag() {
        return this.dirtyFlag;
    }
    
    public final void setDirtyFlag(final ShortProperty dirtyFlag) {
        this.dirtyFlag = dirtyFlag;
    }
    
    /**
     * baseLine (tag 291) and dogLegLine (tag 292) are written back to back, directly after
     * mtextRect.
     */
    public final BooleanProperty getBaseLine() {
        return this.baseLine;
    }
    
    public final void setBaseLine(final BooleanProperty baseLine) {
        this.baseLine = baseLine;
    }
    
    public final BooleanProperty getDogLegLine() {
        return this.dogLegLine;
    }
    
    public final void setDogLegLine(final BooleanProperty dogLegLine) {
        this.dogLegLine = dogLegLine;
    }
    
    public final HandleProperty getLeaderPosition() {
        return this.leaderPosition;
    }
    
    public final void setLeaderPosition(final HandleProperty leaderPosition) {
        this.leaderPosition = leaderPosition;
    }
    
    public final ShortProperty getConnectionType() {
        return this.connectionType;
    }
    
    public final void setConnectionType(final ShortProperty connectionType) {
        this.connectionType = connectionType;
    }
    
    public final HandleProperty getLandingPosition() {
        return this.landingPosition;
    }
    
    public final void setLandingPosition(final HandleProperty landingPosition) {
        this.landingPosition = landingPosition;
    }
    
    public final DoubleProperty getTextStyleRef() {
        return this.textStyleRef;
    }
    
    public final void setTextStyleRef(final DoubleProperty textStyleRef) {
        this.textStyleRef = textStyleRef;
    }
    
    public final DoubleProperty getContentStyle() {
        return this.contentStyle;
    }
    
    public final void setContentStyle(final DoubleProperty contentStyle) {
        this.contentStyle = contentStyle;
    }
    
    /**
     * The tag-144 holder is written between mleaderType and mleaderStyle, not next to the other
     * double holders.
     */
    public final DoubleProperty getFrame() {
        return this.frame;
    }
    
    public final void setFrame(final DoubleProperty frame) {
        this.frame = frame;
    }
    
    public final DoubleProperty getHookLine() {
        return this.hookLine;
    }
    
    public final void setHookLine(final DoubleProperty hookLine) {
        this.hookLine = hookLine;
    }
    
    public final IntProperty getMtextRect() {
        return this.mtextRect;
    }
    
    public final void setMtextRect(final IntProperty mtextRect) {
        this.mtextRect = mtextRect;
    }
    
    public final double getRotationAngle() {
        return this.rotationAngle.getValue().doubleValue();
    }
    
    public final void setRotationAngle(final double value) {
        this.rotationAngle.setValue(Double.valueOf(value));
    }
    
    public final BooleanProperty getHasAlignment() {
        return this.hasAlignment;
    }
    
    public final void setHasAlignment(final BooleanProperty hasAlignment) {
        this.hasAlignment = hasAlignment;
    }
    
    public final DoubleProperty getArrowSymbol() {
        return this.arrowSymbol;
    }
    
    public final void setArrowSymbol(final DoubleProperty arrowSymbol) {
        this.arrowSymbol = arrowSymbol;
    }
    
    public final DoubleProperty getBorderStyle() {
        return this.borderStyle;
    }
    
    public final void setBorderStyle(final DoubleProperty borderStyle) {
        this.borderStyle = borderStyle;
    }
    
    /**
     * This is the first value emitted after the opening marker, under code 40.
     */
    public final double getScaleFactor() {
        return this.scaleFactor.getValue().doubleValue();
    }
    
    public final void setScaleFactor(final double value) {
        this.scaleFactor.setValue(Double.valueOf(value));
    }
    
    public final DoubleProperty getDimensionStyle() {
        return this.dimensionStyle;
    }
    
    public final void setDimensionStyle(final DoubleProperty dimensionStyle) {
        this.dimensionStyle = dimensionStyle;
    }
    
    public final double getHeightFactor() {
        return this.heightFactor.getValue().doubleValue();
    }
    
    public final void setHeightFactor(final double value) {
        this.heightFactor.setValue(Double.valueOf(value));
    }
    
    public final double getWidthFactor() {
        return this.widthFactor.getValue().doubleValue();
    }
    
    public final void setWidthFactor(final double value) {
        this.widthFactor.setValue(Double.valueOf(value));
    }
    
    /**
     * Stores the point without calling setOwner. write reads its X, Y and Z and formats codes 10,
     * 20 and 30 itself, so a point built with other tags is still written under those codes.
     */
    public final Point3D getLeaderContext() {
        return this.leaderContext;
    }
    
    public final void setLeaderContext(final Point3D leaderContext) {
        this.leaderContext = leaderContext;
    }
    
    /**
     * write emits this point's X, Y and Z property objects directly. The codes therefore come from
     * whatever point is stored here, not from fixed codes in write.
     */
    public final Point3D getLeaderAlign() {
        return this.leaderAlign;
    }
    
    public final void setLeaderAlign(final Point3D leaderAlign) {
        this.leaderAlign = leaderAlign;
    }
    
    public final Point3D getArrowContext() {
        return this.arrowContext;
    }
    
    public final void setArrowContext(final Point3D arrowContext) {
        this.arrowContext = arrowContext;
    }
    
    public final Point3D getAnnotationCtx() {
        return this.annotationCtx;
    }
    
    public final void setAnnotationCtx(final Point3D annotationCtx) {
        this.annotationCtx = annotationCtx;
    }
    
    public final LeaderData getContextLeaderData() {
        return this.contextLeaderData;
    }
    
    public final void setContextLeaderData(final LeaderData contextLeaderData) {
        this.contextLeaderData = contextLeaderData;
    }
    
    public final IntProperty getTextBounds() {
        return this.textBounds;
    }
    
    public final void setTextBounds(final IntProperty textBounds) {
        this.textBounds = textBounds;
    }
    
    public final IntProperty getMtextFrame() {
        return this.mtextFrame;
    }
    
    public final void setMtextFrame(final IntProperty mtextFrame) {
        this.mtextFrame = mtextFrame;
    }
    
    public final ShortProperty getInsertPoint() {
        return this.insertPoint;
    }
    
    public final void setInsertPoint(final ShortProperty insertPoint) {
        this.insertPoint = insertPoint;
    }
    
    public final short getTextHeight() {
        return this.textHeight.getValue().shortValue();
    }
    
    public final void setTextHeight(final short value) {
        this.textHeight.setValue(Short.valueOf(value));
    }
    
    public final short getTextWidth() {
        return this.textWidth.getValue().shortValue();
    }
    
    public final void setTextWidth(final short value) {
        this.textWidth.setValue(Short.valueOf(value));
    }
    
    /**
     * The final fields have no holder setters, so they must be assigned here or at declaration.
     * For each holder that write passes whole, the tag given to TagFactory.create is what it
     * relies on.
     */
    public MLeaderContextData() {
        this.hookLine = (DoubleProperty) TagFactory.create(141);
        this.frame = (DoubleProperty) TagFactory.create(144);
        this.arrowSymbol = (DoubleProperty) TagFactory.create(142);
        this.contentStyle = (DoubleProperty) TagFactory.create(143);
        this.borderStyle = (DoubleProperty) TagFactory.create(45);
        this.enabledFlag = (BooleanProperty) TagFactory.create(290);
        this.baseLine = (BooleanProperty) TagFactory.create(291);
        this.dogLegLine = (BooleanProperty) TagFactory.create(292);
        this.hasAlignment = (BooleanProperty) TagFactory.create(293);
        this.mleaderType = (BooleanProperty) TagFactory.create(294);
        this.mleaderStyle = (BooleanProperty) TagFactory.create(295);
        this.mleaderLayer = (BooleanProperty) TagFactory.create(296);
        this.arrowheadLine = (HandleProperty) TagFactory.create(341);
        // The point kept in the field is the one from Point3D.create, with X, Y and Z tags 14, 24
        // and 34. The same pattern applies to the two later leader lines.
        this.leaderLine = new Point3D();
        this.leaderLine = Point3D.create(14, 24, 34);
        this.leaderLine2 = new Point3D();
        this.leaderLine2 = Point3D.create(15, 25, 35);
        this.leaderLine3 = new Point3D();
        this.leaderLine3 = Point3D.create(16, 26, 36);
        this.dimensionLine = (DoubleProperty) TagFactory.create(46);
        this.dimensionData = (IntProperty) TagFactory.create(93);
        this.dimensionVertices = new List<DoubleProperty>();
        this.autoFlag = (BooleanProperty) TagFactory.create(297);
        this.leaderPosition = (HandleProperty) TagFactory.create(304);
        this.landingPosition = (HandleProperty) TagFactory.create(340);
        this.connectionType = (ShortProperty) TagFactory.create(170);
        this.insertPoint = (ShortProperty) TagFactory.create(171);
        this.leaderPoint = (ShortProperty) TagFactory.create(172);
        this.dirtyFlag = (ShortProperty) TagFactory.create(173);
        this.textHeight = (ShortProperty) TagFactory.create(174);
        this.textWidth = (ShortProperty) TagFactory.create(175);
        this.fontIndex = (ShortProperty) TagFactory.create(176);
        this.gapIndex = (ShortProperty) TagFactory.create(177);
        this.scaleFlag = (DoubleProperty) TagFactory.create(44);
        this.leaderAlign = new Point3D();
        this.leaderAlign = Point3D.create(11, 21, 31);
        // Registers this object as owner of the point under the name "MLEADERCONTEXTDATA". The
        // same call follows leaderContext, arrowContext, annotationCtx and the three
        // leaderProperty points, but not the three leaderLine points.
        this.leaderAlign.setOwner("MLEADERCONTEXTDATA", this);
        this.leaderContext = new Point3D();
        this.leaderContext = Point3D.create(10, 20, 30);
        this.leaderContext.setOwner("MLEADERCONTEXTDATA", this);
        this.arrowContext = new Point3D();
        this.arrowContext = Point3D.create(12, 22, 32);
        this.arrowContext.setOwner("MLEADERCONTEXTDATA", this);
        this.annotationCtx = new Point3D();
        this.annotationCtx = Point3D.create(13, 23, 33);
        this.annotationCtx.setOwner("MLEADERCONTEXTDATA", this);
        this.leaderProperty = new Point3D();
        this.leaderProperty = Point3D.create(110, 120, 130);
        this.leaderProperty.setOwner("MLEADERCONTEXTDATA", this);
        this.leaderProperty2 = new Point3D();
        this.leaderProperty2 = Point3D.create(111, 121, 131);
        this.leaderProperty2.setOwner("MLEADERCONTEXTDATA", this);
        this.leaderProperty3 = new Point3D();
        this.leaderProperty3 = Point3D.create(112, 122, 132);
        this.leaderProperty3.setOwner("MLEADERCONTEXTDATA", this);
        this.annotationFrame = (ShortProperty) TagFactory.create(272);
        this.annotationBox = (ShortProperty) TagFactory.create(273);
        // Creating the nested data here means a freshly built object can be written without first
        // calling setContextLeaderData.
        this.contextLeaderData = new LeaderData();
    }
    
    /**
     * Emits the block as code/value pairs between the code 300 opener and the code 301 closer. The
     * order of the calls below is the output order, so moving a line moves its pair in the output.
     * Values read through primitive getters are formatted with an explicit code, while holders are
     * mostly passed whole.
     */
    @Override
    public void write(final DxfWriter writer, final StreamContainer streamContainer) {
        // The opening marker must come first and the closing one last, so any new pair belongs
        // between them.
        writer.write(streamContainer, DxfCodes.format(300, Encoding2.getDefault()), "CONTEXT_DATA{");
        writer.write(streamContainer, DxfCodes.format(40, Encoding2.getDefault()), this.getScaleFactor());
        writer.write(streamContainer, DxfCodes.format(10, Encoding2.getDefault()), this.leaderContext.getX());
        writer.write(streamContainer, DxfCodes.format(20, Encoding2.getDefault()), this.leaderContext.getY());
        writer.write(streamContainer, DxfCodes.format(30, Encoding2.getDefault()), this.leaderContext.getZ());
        writer.write(streamContainer, DxfCodes.format(41, Encoding2.getDefault()), this.getHeightFactor());
        writer.write(streamContainer, DxfCodes.format(140, Encoding2.getDefault()), this.getWidthFactor());
        writer.write(streamContainer, DxfCodes.format(145, Encoding2.getDefault()), this.getRotationAngle());
        writer.write(streamContainer, DxfCodes.format(174, Encoding2.getDefault()), this.getTextHeight());
        writer.write(streamContainer, DxfCodes.format(175, Encoding2.getDefault()), this.getTextWidth());
        writer.write(streamContainer, DxfCodes.format(176, Encoding2.getDefault()), this.getFontIndex());
        writer.write(streamContainer, DxfCodes.format(177, Encoding2.getDefault()), this.getGapIndex());
        writer.write(streamContainer, DxfCodes.format(290, Encoding2.getDefault()), this.getEnabledFlag());
        // From here on most fields are passed as holder objects, with no code formatted in this
        // method.
        writer.write(streamContainer, this.leaderPosition);
        writer.write(streamContainer, this.leaderAlign.getXProperty());
        writer.write(streamContainer, this.leaderAlign.getYProperty());
        writer.write(streamContainer, this.leaderAlign.getZProperty());
        writer.write(streamContainer, this.landingPosition);
        writer.write(streamContainer, this.arrowContext.getXProperty());
        writer.write(streamContainer, this.arrowContext.getYProperty());
        writer.write(streamContainer, this.arrowContext.getZProperty());
        writer.write(streamContainer, this.annotationCtx.getXProperty());
        writer.write(streamContainer, this.annotationCtx.getYProperty());
        writer.write(streamContainer, this.annotationCtx.getZProperty());
        writer.write(streamContainer, this.dimensionStyle);
        writer.write(streamContainer, this.textStyleRef);
        writer.write(streamContainer, this.scaleFlag);
        writer.write(streamContainer, this.borderStyle);
        writer.write(streamContainer, this.connectionType);
        writer.write(streamContainer, this.textBounds);
        writer.write(streamContainer, this.insertPoint);
        writer.write(streamContainer, this.leaderPoint);
        writer.write(streamContainer, this.mtextFrame);
        writer.write(streamContainer, this.hookLine);
        writer.write(streamContainer, this.mtextRect);
        writer.write(streamContainer, this.baseLine);
        writer.write(streamContainer, this.dogLegLine);
        writer.write(streamContainer, this.dirtyFlag);
        writer.write(streamContainer, this.hasAlignment);
        writer.write(streamContainer, this.arrowSymbol);
        writer.write(streamContainer, this.contentStyle);
        writer.write(streamContainer, this.mleaderType);
        writer.write(streamContainer, this.frame);
        writer.write(streamContainer, this.mleaderStyle);
        // Unlike its neighbours, this holder is passed with an explicitly formatted code 296.
        writer.write(streamContainer, DxfCodes.format(296, Encoding2.getDefault()), this.getMleaderLayer());
        writer.write(streamContainer, this.arrowheadLine);
        // The optional leader lines are written only when their X coordinate is set.
        if (this.leaderLine.getXProperty().hasValue()) {
            // Only X is tested. Once X has a value, Y and Z are emitted with it under codes 24 and
            // 34.
            writer.write(streamContainer, DxfCodes.format(14, Encoding2.getDefault()), this.leaderLine.getX());
            writer.write(streamContainer, DxfCodes.format(24, Encoding2.getDefault()), this.leaderLine.getY());
            writer.write(streamContainer, DxfCodes.format(34, Encoding2.getDefault()), this.leaderLine.getZ());
        }
        if (this.leaderLine2.getXProperty().hasValue()) {
            writer.write(streamContainer, DxfCodes.format(15, Encoding2.getDefault()), this.leaderLine2.getX());
            writer.write(streamContainer, DxfCodes.format(25, Encoding2.getDefault()), this.leaderLine2.getY());
            writer.write(streamContainer, DxfCodes.format(35, Encoding2.getDefault()), this.leaderLine2.getZ());
        }
        if (this.leaderLine3.getXProperty().hasValue()) {
            writer.write(streamContainer, DxfCodes.format(16, Encoding2.getDefault()), this.leaderLine3.getX());
            writer.write(streamContainer, DxfCodes.format(26, Encoding2.getDefault()), this.leaderLine3.getY());
            writer.write(streamContainer, DxfCodes.format(36, Encoding2.getDefault()), this.leaderLine3.getZ());
        }
        // The dimension line (tag 46) and data (tag 93) always come just before the vertex pairs.
        writer.write(streamContainer, this.dimensionLine);
        writer.write(streamContainer, this.dimensionData);
        Iterator doubles = this.dimensionVertices.iterator();
        try {
            while (doubles.hasNext()) {
                DoubleProperty dimensionVertex = (DoubleProperty) doubles.next();
                // Each vertex is written under code 47 whatever tag its holder was created with.
                // For example, a list of three vertices yields three code 47 pairs, in list order.
                writer.write(streamContainer, DxfCodes.format(47, Encoding2.getDefault()), dimensionVertex);
            }
        } finally {
            // Runs even when a write throws, and disposes the iterator only if it implements
            // IDisposable.
            if (TypeChecks.isInstanceOf(doubles, IDisposable.class)) {
                ((IDisposable) doubles).dispose();
            }
        }
        // All nine coordinates of the three leaderProperty points are written with no presence
        // check, unlike the leader lines above.
        writer.write(streamContainer, DxfCodes.format(110, Encoding2.getDefault()), this.leaderProperty.getX());
        writer.write(streamContainer, DxfCodes.format(120, Encoding2.getDefault()), this.leaderProperty.getY());
        writer.write(streamContainer, DxfCodes.format(130, Encoding2.getDefault()), this.leaderProperty.getZ());
        writer.write(streamContainer, DxfCodes.format(111, Encoding2.getDefault()), this.leaderProperty2.getX());
        writer.write(streamContainer, DxfCodes.format(121, Encoding2.getDefault()), this.leaderProperty2.getY());
        writer.write(streamContainer, DxfCodes.format(131, Encoding2.getDefault()), this.leaderProperty2.getZ());
        writer.write(streamContainer, DxfCodes.format(112, Encoding2.getDefault()), this.leaderProperty3.getX());
        writer.write(streamContainer, DxfCodes.format(122, Encoding2.getDefault()), this.leaderProperty3.getY());
        writer.write(streamContainer, DxfCodes.format(132, Encoding2.getDefault()), this.leaderProperty3.getZ());
        writer.write(streamContainer, DxfCodes.format(297, Encoding2.getDefault()), this.getAutoFlag());
        // The nested data writes its own pairs here, after the code 297 flag and before the
        // annotation frame (tag 272) and box (tag 273).
        this.contextLeaderData.writeTo(writer, streamContainer);
        writer.write(streamContainer, this.annotationFrame);
        writer.write(streamContainer, this.annotationBox);
        // This closing marker under code 301 ends the block opened with code 300.
        writer.write(streamContainer, DxfCodes.format(301, Encoding2.getDefault()), "}");
    }
}
