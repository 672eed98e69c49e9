/*
 * Models a multileader entity. Its scalar settings live in tag properties registered on the entity
 * under the "AcDbMLeader" subclass, and a context-data object, a base point and a list of leader
 * lines are held in plain fields. The constructor creates each property through TagFactory and
 * keeps the returned object in a final field. Each typed getter and setter then reads or replaces
 * that property's value, converting between primitives and wrappers. write emits the base data,
 * the subclass marker, the version, the context data and the properties in a fixed order, writes
 * the leader lines partway through, and ends with the extended data.
 */
package com.belvovio.merger.internal.c.a.i.internal.cad.entities;

import com.belvovio.merger.internal.shaded.library.core.StreamContainer;
import com.belvovio.merger.internal.shaded.library.core.internal.tags.BooleanProperty;
import com.belvovio.merger.internal.shaded.library.core.internal.tags.DoubleProperty;
import com.belvovio.merger.internal.shaded.library.core.internal.tags.HandleProperty;
import com.belvovio.merger.internal.shaded.library.core.internal.tags.IntProperty;
import com.belvovio.merger.internal.shaded.library.core.internal.tags.ShortProperty;
import com.belvovio.merger.internal.shaded.library.core.internal.tags.TagFactory;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.dxf.EntityVisitor;
import com.belvovio.merger.internal.shaded.library.core.internal.db.DxfWriter;
import com.belvovio.merger.internal.shaded.library.core.internal.formatting.DxfCodes;
import com.belvovio.merger.internal.shared.ported.runtime.internal.calendars.Encoding2;
import com.belvovio.merger.internal.shaded.library.core.internal.util.TypeChecks;
import com.belvovio.merger.internal.shaded.library.core.system.IDisposable;
import com.belvovio.merger.internal.shaded.library.core.system.collections.Generic.List;

import java.util.Iterator;

/**
 * getEntityType reports a constant, while the constructor calls setKind with a separate literal;
 * neither value comes from the properties.
 */
public class MultiLeader extends DwgObject {
    /**
     * Created in the constructor and written by its own write call right after the version, so
     * write throws if a caller has set this to null.
     */
    private MLeaderContextData contextData;
    /**
     * extentX and extentY are plain fields with no tag property behind them; write never emits
     * them, so their values only pass through the getters and setters.
     */
    private double extentX;
    private double extentY;
    /**
     * Each final property field is bound to this entity by TagFactory in the constructor and never
     * reassigned; setters change the value the property holds, not the field.
     */
    private final HandleProperty dimStyleName;
    private final ShortProperty contentType;
    private final IntProperty leaderLineCount;
    private final HandleProperty arrowheadHandle;
    private final DoubleProperty landingDistance;
    private final IntProperty blockColor;
    private final HandleProperty textStyleHandle;
    private final IntProperty propertyOverrideFlags;
    private final HandleProperty blockContentHandle;
    private final ShortProperty textAttachmentType;
    private final BooleanProperty enableAnnotationScale;
    private final BooleanProperty enableLanding;
    private final DoubleProperty blockScaleX;
    private final DoubleProperty blockScaleY;
    private final ShortProperty textAngleType;
    private final HandleProperty blockNameHandle;
    private final ShortProperty blockConnectionType;
    private final IntProperty textBackgroundFill;
    private final ShortProperty textAttachmentLeft;
    private final ShortProperty textAttachmentRight;
    private final IntProperty blockColorIndex;
    private final BooleanProperty textFrameEnabled;
    private final HandleProperty textContentHandle;
    /**
     * Unlike the tag fields, the base point is a replaceable reference; write reads X, Y and Z
     * from whichever Point3D the field holds at that moment.
     */
    private Point3D basePoint;
    private final DoubleProperty landingGap;
    private final ShortProperty textLeftAttachment;
    private final BooleanProperty textDirectionFlag;
    private final IntProperty textColorIndex;
    private final HandleProperty blockNameText;
    private final BooleanProperty textAngled;
    private final ShortProperty textAlignment;
    private final ShortProperty textAttachment;
    private final ShortProperty textTop;
    private final ShortProperty textRight;
    private final ShortProperty textBottom;
    private final ShortProperty version;
    /**
     * Starts empty, and its size is independent of leaderLineCount, which write emits under 91
     * from the property rather than from this list.
     */
    private List<LeaderLine> leaderLineList;

    public MultiLeader() {
        // The kind is set before any property is created; getEntityType does not read it.
        setKind(25);
        // Each cast relies on TagFactory returning the matching property class for that group
        // code; a mismatch throws ClassCastException while the object is being built.
        textStyleHandle = (HandleProperty) TagFactory.create(340, this, "AcDbMLeader");
        propertyOverrideFlags = (IntProperty) TagFactory.create(90, this, "AcDbMLeader");
        contentType = (ShortProperty) TagFactory.create(170, this, "AcDbMLeader");
        leaderLineCount = (IntProperty) TagFactory.create(91, this, "AcDbMLeader");
        blockContentHandle = (HandleProperty) TagFactory.create(341, this, "AcDbMLeader");
        textAttachmentType = (ShortProperty) TagFactory.create(171, this, "AcDbMLeader");
        enableAnnotationScale = (BooleanProperty) TagFactory.create(290, this, "AcDbMLeader");
        enableLanding = (BooleanProperty) TagFactory.create(291, this, "AcDbMLeader");
        blockScaleX = (DoubleProperty) TagFactory.create(41, this, "AcDbMLeader");
        arrowheadHandle = (HandleProperty) TagFactory.create(342, this, "AcDbMLeader");
        blockScaleY = (DoubleProperty) TagFactory.create(42, this, "AcDbMLeader");
        textAngleType = (ShortProperty) TagFactory.create(172, this, "AcDbMLeader");
        blockNameHandle = (HandleProperty) TagFactory.create(343, this, "AcDbMLeader");
        blockConnectionType = (ShortProperty) TagFactory.create(173, this, "AcDbMLeader");
        textBackgroundFill = (IntProperty) TagFactory.create(95, this, "AcDbMLeader");
        textAttachmentLeft = (ShortProperty) TagFactory.create(174, this, "AcDbMLeader");
        textAttachmentRight = (ShortProperty) TagFactory.create(175, this, "AcDbMLeader");
        blockColorIndex = (IntProperty) TagFactory.create(92, this, "AcDbMLeader");
        textFrameEnabled = (BooleanProperty) TagFactory.create(292, this, "AcDbMLeader");
        textContentHandle = (HandleProperty) TagFactory.create(344, this, "AcDbMLeader");
        blockColor = (IntProperty) TagFactory.create(93, this, "AcDbMLeader");

        // Point3D.create gets the group codes for X, Y and Z, and bind attaches the point to this
        // entity under the same subclass name the tag properties use.
        basePoint = Point3D.create(10, 20, 30);
        basePoint.bind("AcDbMLeader", this);
        landingGap = (DoubleProperty) TagFactory.create(43, this, "AcDbMLeader");
        textLeftAttachment = (ShortProperty) TagFactory.create(176, this, "AcDbMLeader");
        textDirectionFlag = (BooleanProperty) TagFactory.create(293, this, "AcDbMLeader");
        textColorIndex = (IntProperty) TagFactory.create(94, this, "AcDbMLeader");
        blockNameText = (HandleProperty) TagFactory.create(345, this, "AcDbMLeader");
        textAngled = (BooleanProperty) TagFactory.create(294, this, "AcDbMLeader");
        textAlignment = (ShortProperty) TagFactory.create(178, this, "AcDbMLeader");
        textAttachment = (ShortProperty) TagFactory.create(179, this, "AcDbMLeader");
        textTop = (ShortProperty) TagFactory.create(271, this, "AcDbMLeader");
        textRight = (ShortProperty) TagFactory.create(272, this, "AcDbMLeader");
        textBottom = (ShortProperty) TagFactory.create(273, this, "AcDbMLeader");
        dimStyleName = (HandleProperty) TagFactory.create(3, this, "AcDbMLeader");
        landingDistance = (DoubleProperty) TagFactory.create(45, this, "AcDbMLeader");
        version = (ShortProperty) TagFactory.create(270, this, "AcDbMLeader");

        // The context data and the leader line list are created last, so a new object has neither
        // set to null until a setter replaces them.
        contextData = new MLeaderContextData();
        leaderLineList = new List<LeaderLine>();
    }

    /**
     * Returns the live list, not a copy, so lines a caller adds here are the ones write emits.
     */
    public final List<LeaderLine> getLeaderLines() {
        return leaderLineList;
    }

    /**
     * Replaces the list that write iterates; passing null makes write throw when it asks for an
     * iterator.
     */
    public final void setLeaderLines(List<LeaderLine> value) {
        leaderLineList = value;
    }

    /**
     * write emits this version first, under group code 270, ahead of the context data and every
     * other property.
     */
    public final short getVersion() {
        return version.getValue().shortValue();
    }

    public final void setVersion(short value) {
        version.setValue(Short.valueOf(value));
    }

    public final Point3D getBasePoint() {
        return basePoint;
    }

    /**
     * Replaces the reference that write reads; the constructor's bind call applied only to the
     * point it created.
     */
    public final void setBasePoint(Point3D value) {
        basePoint = value;
    }

    /**
     * This flag is written after the leader lines under 294, together with the alignment,
     * attachment and top, right and bottom values below.
     */
    public final boolean isTextAngled() {
        return textAngled.getValue().booleanValue();
    }

    public final void setTextAngled(boolean value) {
        textAngled.setValue(Boolean.valueOf(value));
    }

    public final short getTextAlignment() {
        return textAlignment.getValue().shortValue();
    }

    public final void setTextAlignment(short value) {
        textAlignment.setValue(Short.valueOf(value));
    }

    public final short getTextAttachment() {
        return textAttachment.getValue().shortValue();
    }

    public final void setTextAttachment(short value) {
        textAttachment.setValue(Short.valueOf(value));
    }

    public final short getTextTop() {
        return textTop.getValue().shortValue();
    }

    public final void setTextTop(short value) {
        textTop.setValue(Short.valueOf(value));
    }

    public final short getTextRight() {
        return textRight.getValue().shortValue();
    }

    public final void setTextRight(short value) {
        textRight.setValue(Short.valueOf(value));
    }

    public final short getTextBottom() {
        return textBottom.getValue().shortValue();
    }

    public final void setTextBottom(short value) {
        textBottom.setValue(Short.valueOf(value));
    }

    public final double getLandingGap() {
        return landingGap.getValue().doubleValue();
    }

    /**
     * The landing gap is written under 43 right after the base point, away from the landing
     * distance, which comes after the leader lines.
     */
    public final void setLandingGap(double value) {
        landingGap.setValue(Double.valueOf(value));
    }

    public final short getTextLeftAttachment() {
        return textLeftAttachment.getValue().shortValue();
    }

    public final void setTextLeftAttachment(short value) {
        textLeftAttachment.setValue(Short.valueOf(value));
    }

    public final boolean isTextDirectionFlag() {
        return textDirectionFlag.getValue().booleanValue();
    }

    public final void setTextDirectionFlag(boolean value) {
        textDirectionFlag.setValue(Boolean.valueOf(value));
    }

    public final int getTextColorIndex() {
        return textColorIndex.getValue().intValue();
    }

    public final void setTextColorIndex(int value) {
        textColorIndex.setValue(Integer.valueOf(value));
    }

    /**
     * Handle-typed properties hold String values, and the getter returns the stored string with no
     * default applied.
     */
    public final String getBlockNameText() {
        return blockNameText.getValue();
    }

    public final void setBlockNameText(String value) {
        blockNameText.setValue(value);
    }

    public final short getTextAngleType() {
        return textAngleType.getValue().shortValue();
    }

    public final void setTextAngleType(short value) {
        textAngleType.setValue(Short.valueOf(value));
    }

    /**
     * Same handle pattern as above; write emits this value under 343 between the text angle type
     * and the block connection type.
     */
    public final String getBlockNameHandle() {
        return blockNameHandle.getValue();
    }

    public final void setBlockNameHandle(String value) {
        blockNameHandle.setValue(value);
    }

    public final short getBlockConnectionType() {
        return blockConnectionType.getValue().shortValue();
    }

    public final void setBlockConnectionType(short value) {
        blockConnectionType.setValue(Short.valueOf(value));
    }

    public final int getTextBackgroundFill() {
        return textBackgroundFill.getValue().intValue();
    }

    public final void setTextBackgroundFill(int value) {
        textBackgroundFill.setValue(Integer.valueOf(value));
    }

    public final short getTextAttachmentLeft() {
        return textAttachmentLeft.getValue().shortValue();
    }

    public final void setTextAttachmentLeft(short value) {
        textAttachmentLeft.setValue(Short.valueOf(value));
    }

    public final short getTextAttachmentRight() {
        return textAttachmentRight.getValue().shortValue();
    }

    public final void setTextAttachmentRight(short value) {
        textAttachmentRight.setValue(Short.valueOf(value));
    }

    public final int getBlockColorIndex() {
        return blockColorIndex.getValue().intValue();
    }

    public final void setBlockColorIndex(int value) {
        blockColorIndex.setValue(Integer.valueOf(value));
    }

    public final boolean isTextFrameEnabled() {
        return textFrameEnabled.getValue().booleanValue();
    }

    public final void setTextFrameEnabled(boolean value) {
        textFrameEnabled.setValue(Boolean.valueOf(value));
    }

    /**
     * The text content handle is written under 344, just before the block color and the base
     * point.
     */
    public final String getTextContentHandle() {
        return textContentHandle.getValue();
    }

    public final void setTextContentHandle(String value) {
        textContentHandle.setValue(value);
    }

    public final int getPropertyOverrideFlags() {
        return propertyOverrideFlags.getValue().intValue();
    }

    /**
     * The override flags are written second among the properties, under 90, right after the text
     * style handle.
     */
    public final void setPropertyOverrideFlags(int value) {
        propertyOverrideFlags.setValue(Integer.valueOf(value));
    }

    public final String getBlockContentHandle() {
        return blockContentHandle.getValue();
    }

    public final void setBlockContentHandle(String value) {
        blockContentHandle.setValue(value);
    }

    public final short getTextAttachmentType() {
        return textAttachmentType.getValue().shortValue();
    }

    public final void setTextAttachmentType(short value) {
        textAttachmentType.setValue(Short.valueOf(value));
    }

    public final boolean isEnableAnnotationScale() {
        return enableAnnotationScale.getValue().booleanValue();
    }

    public final void setEnableAnnotationScale(boolean value) {
        enableAnnotationScale.setValue(Boolean.valueOf(value));
    }

    public final boolean isEnableLanding() {
        return enableLanding.getValue().booleanValue();
    }

    public final void setEnableLanding(boolean value) {
        enableLanding.setValue(Boolean.valueOf(value));
    }

    public final double getBlockScaleX() {
        return blockScaleX.getValue().doubleValue();
    }

    public final void setBlockScaleX(double value) {
        blockScaleX.setValue(Double.valueOf(value));
    }

    public final double getBlockScaleY() {
        return blockScaleY.getValue().doubleValue();
    }

    public final void setBlockScaleY(double value) {
        blockScaleY.setValue(Double.valueOf(value));
    }

    /**
     * Falls back to "Standard" only when the property has no value, such as on a newly built
     * object; after setDimStyleName runs, whatever was stored is returned.
     */
    public final String getDimStyleName() {
        if (dimStyleName.hasValue()) {
            return dimStyleName.getValue();
        } else {
            return "Standard";
        }
    }

    public final void setDimStyleName(String value) {
        dimStyleName.setValue(value);
    }

    public final String getTextStyleHandle() {
        return textStyleHandle.getValue();
    }

    public final void setTextStyleHandle(String value) {
        textStyleHandle.setValue(value);
    }

    /**
     * Returned by reference, so changes made through it show up when write calls the context
     * data's own write.
     */
    public final MLeaderContextData getContextData() {
        return contextData;
    }

    public final void setContextData(MLeaderContextData value) {
        contextData = value;
    }

    public final String getArrowheadHandle() {
        return arrowheadHandle.getValue();
    }

    public final void setArrowheadHandle(String value) {
        arrowheadHandle.setValue(value);
    }

    public final short getContentType() {
        return contentType.getValue().shortValue();
    }

    public final void setContentType(short value) {
        contentType.setValue(Short.valueOf(value));
    }

    public final int getBlockColor() {
        return blockColor.getValue().intValue();
    }

    public final void setBlockColor(int value) {
        blockColor.setValue(Integer.valueOf(value));
    }

    /**
     * Backed by its own property rather than derived from getLeaderLines().size(), so callers must
     * keep the two consistent themselves.
     */
    public final int getLeaderLineCount() {
        return leaderLineCount.getValue().intValue();
    }

    public final void setLeaderLineCount(int value) {
        leaderLineCount.setValue(Integer.valueOf(value));
    }

    public final double getLandingDistance() {
        return landingDistance.getValue().doubleValue();
    }

    public final void setLandingDistance(double value) {
        landingDistance.setValue(Double.valueOf(value));
    }

    /**
     * Plain field access with no tag property; the value is not part of write's output.
     */
    public final double getExtentX() {
        return extentX;
    }

    public final void setExtentX(double value) {
        extentX = value;
    }

    public final double getExtentY() {
        return extentY;
    }

    public final void setExtentY(double value) {
        extentY = value;
    }

    @Override
    public int getEntityType() {
        // Always returns the same constant, whatever kind the constructor set or what the
        // properties hold.
        return 98;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        // Dispatches to the visitor's overload for MultiLeader, chosen by the static type of this
        // at compile time.
        visitor.visit(this);
    }

    @Override
    public void write(DxfWriter writer, StreamContainer container) {
        // Passed as the subclass argument to each writeValue call, and matches the name the
        // properties were registered under in the constructor.
        final String subclass = "AcDbMLeader";
        // The base entity data goes first; the "100" pair then opens the AcDbMLeader section that
        // every value below belongs to.
        writeBase(writer, container);
        writer.writePair(container, "100", subclass);
        writer.writeValue(D_GROUP_CODE, container, 270, this.getVersion(), subclass);
        // The context data writes itself into the same container, between the version and the
        // remaining properties.
        this.getContextData().write(writer, container);

        // From here the order mostly follows the constructor's creation order, except that landing
        // distance is moved ahead of 271 to 273; reordering these calls changes the output
        // sequence.
        writer.writeValue(D_GROUP_CODE, container, 340, this.getTextStyleHandle(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 90, this.getPropertyOverrideFlags(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 170, this.getContentType(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 91, this.getLeaderLineCount(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 341, this.getBlockContentHandle(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 171, this.getTextAttachmentType(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 290, this.isEnableAnnotationScale(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 291, this.isEnableLanding(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 41, this.getBlockScaleX(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 342, this.getArrowheadHandle(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 42, this.getBlockScaleY(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 172, this.getTextAngleType(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 343, this.getBlockNameHandle(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 173, this.getBlockConnectionType(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 95, this.getTextBackgroundFill(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 174, this.getTextAttachmentLeft(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 175, this.getTextAttachmentRight(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 92, this.getBlockColorIndex(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 292, this.isTextFrameEnabled(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 344, this.getTextContentHandle(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 93, this.getBlockColor(), subclass);
        // The base point is written from the field, not from a tag property, as three values under
        // 10, 20 and 30 between 93 and 43.
        writer.writeValue(D_GROUP_CODE, container, 10, this.basePoint.getX(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 20, this.basePoint.getY(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 30, this.basePoint.getZ(), subclass);

        writer.writeValue(D_GROUP_CODE, container, 43, this.getLandingGap(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 176, this.getTextLeftAttachment(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 293, this.isTextDirectionFlag(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 94, this.getTextColorIndex(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 345, this.getBlockNameText(), subclass);

        // Leader lines are written as plain code/value pairs; the iterator is disposed if it supports it.
        Iterator<LeaderLine> iterator = leaderLineList.iterator();
        try {
            while (iterator.hasNext()) {
                LeaderLine line = iterator.next();
                // Each line yields four pairs in this order: handle under 330, index under 177,
                // distance under 44 and text under 302. The codes are formatted with the default
                // encoding and, unlike writeValue, carry no subclass argument. For example, two
                // lines give eight pairs, all before the 294 value.
                writer.writePair(container, DxfCodes.format(330, Encoding2.getDefault()), line.getHandle());
                writer.writePair(container, DxfCodes.format(177, Encoding2.getDefault()), line.getIndex());
                writer.writePair(container, DxfCodes.format(44, Encoding2.getDefault()), line.getDistance());
                writer.writePair(container, DxfCodes.format(302, Encoding2.getDefault()), line.getText());
            }
        } finally {
            // Runs whether or not a write throws, so a disposable iterator is released on both
            // paths.
            if (TypeChecks.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // These settings follow the leader lines, so everything from 294 to 273 comes after the
        // last 302 pair.
        writer.writeValue(D_GROUP_CODE, container, 294, this.isTextAngled(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 178, this.getTextAlignment(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 179, this.getTextAttachment(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 45, this.getLandingDistance(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 271, this.getTextTop(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 272, this.getTextRight(), subclass);
        writer.writeValue(D_GROUP_CODE, container, 273, this.getTextBottom(), subclass);

        // The extended data comes last, after every AcDbMLeader value.
        writer.writeExtendedData(container, getExtendedData());
    }
}
