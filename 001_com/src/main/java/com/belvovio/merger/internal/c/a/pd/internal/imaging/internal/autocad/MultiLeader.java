/*
 * Models a multi-leader drawing entity and writes it out as a tagged record. Nearly every setting
 * lives in a typed tag object that the constructor creates with a numeric group code and registers
 * with this entity under the "AcDbMLeader" subclass. The getters and setters only read or update
 * those tags. The base point, context data, leader-line list and the two text size doubles are
 * plain references or values held directly on the object. writeDxf emits the common entity data,
 * the subclass marker, the version, the context data block, most tags in a fixed order, one
 * four-value group per leader line, the remaining tags, and finally an end marker.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.constants.DxfConstants;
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
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.system.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

import java.util.Iterator;

public class MultiLeader extends DwgEntity {

	/**
	 * Each tag field below gets its group code in the constructor. writeDxf repeats that same code
	 * when it emits the value, so changing a code means changing it in both places.
	 */
	private final StringTag textStyleName;
	private final ShortTag leaderLineType;
	private final IntTag leaderLineColor;
	private final StringTag arrowheadBlockName;
	private final DoubleTag landingGap;
	private final IntTag leaderLineWeight;
	private final StringTag textStyleHandle;
	private final IntTag flags;
	private final StringTag leaderTextHandle;
	private final ShortTag contentType;
	private final BoolTag doglegEnabled;
	private final BoolTag landingEnabled;
	private final DoubleTag arrowheadSize;
	private final DoubleTag doglegLength;
	private final ShortTag textAttachmentType;
	private final StringTag blockContentHandle;
	private final ShortTag blockConnectionType;
	private final IntTag blockScale;
	private final ShortTag textAngleType;
	private final ShortTag textAlignment;
	private final IntTag textColor;
	private final BoolTag textFrameEnabled;
	private final StringTag blockRecordHandle;
	/**
	 * Not final, unlike the tags: setBasePoint swaps the whole point object, and writeDxf reads X,
	 * Y and Z from whichever point is held at write time.
	 */
	private Point3D basePoint;
	private final DoubleTag contentScale;
	private final ShortTag doglegType;
	private final BoolTag defaultContent;
	private final IntTag blockColor;
	private final StringTag blockRecordName;
	private final BoolTag leaderEnabled;
	private final ShortTag contentAlignment;
	private final ShortTag contentCorner;
	private final ShortTag textInsetLeft;
	private final ShortTag textInsetRight;
	private final ShortTag textInsetTop;
	private final ShortTag version;
	/**
	 * Written as a nested block right after the version. It must not be null when writeDxf runs,
	 * because the write calls writeContextData on it directly.
	 */
	private MultiLeaderContextData extendedData;
	/**
	 * textHeight and textWidth are plain doubles that default to 0.0; they are not tags, and
	 * writeDxf never emits them.
	 */
	private double textHeight;
	private double textWidth;
	/**
	 * Each element becomes four values in writeDxf, with group codes 330, 177, 44 and 302, written
	 * between the block-record name and the leader-enabled flag.
	 */
	private ItemList<DimensionStyleData> leaderLines;

	public MultiLeader() {
		initialize(25);
		// Each call passes the group code, this entity as owner, and the subclass name; the same
		// code is passed to writeProperty later.
		textStyleHandle = PropertyFactory.<StringTag>create(340, this, "AcDbMLeader");
		flags = PropertyFactory.<IntTag>create(90, this, "AcDbMLeader");
		leaderLineType = PropertyFactory.<ShortTag>create(170, this, "AcDbMLeader");
		leaderLineColor = PropertyFactory.<IntTag>create(91, this, "AcDbMLeader");
		leaderTextHandle = PropertyFactory.<StringTag>create(341, this, "AcDbMLeader");
		contentType = PropertyFactory.<ShortTag>create(171, this, "AcDbMLeader");
		doglegEnabled = PropertyFactory.<BoolTag>create(290, this, "AcDbMLeader");
		landingEnabled = PropertyFactory.<BoolTag>create(291, this, "AcDbMLeader");
		arrowheadSize = PropertyFactory.<DoubleTag>create(41, this, "AcDbMLeader");
		arrowheadBlockName = PropertyFactory.<StringTag>create(342, this, "AcDbMLeader");
		doglegLength = PropertyFactory.<DoubleTag>create(42, this, "AcDbMLeader");
		textAttachmentType = PropertyFactory.<ShortTag>create(172, this, "AcDbMLeader");
		blockContentHandle = PropertyFactory.<StringTag>create(343, this, "AcDbMLeader");
		blockConnectionType = PropertyFactory.<ShortTag>create(173, this, "AcDbMLeader");
		blockScale = PropertyFactory.<IntTag>create(95, this, "AcDbMLeader");
		textAngleType = PropertyFactory.<ShortTag>create(174, this, "AcDbMLeader");
		textAlignment = PropertyFactory.<ShortTag>create(175, this, "AcDbMLeader");
		textColor = PropertyFactory.<IntTag>create(92, this, "AcDbMLeader");
		textFrameEnabled = PropertyFactory.<BoolTag>create(292, this, "AcDbMLeader");
		blockRecordHandle = PropertyFactory.<StringTag>create(344, this, "AcDbMLeader");
		leaderLineWeight = PropertyFactory.<IntTag>create(93, this, "AcDbMLeader");
		// The point spreads over three codes, 10, 20 and 30, for X, Y and Z. attach binds it to
		// this entity under the same subclass name as the tags.
		basePoint = Point3D.create(10, 20, 30);
		basePoint.attach("AcDbMLeader", this);
		contentScale = PropertyFactory.<DoubleTag>create(43, this, "AcDbMLeader");
		doglegType = PropertyFactory.<ShortTag>create(176, this, "AcDbMLeader");
		defaultContent = PropertyFactory.<BoolTag>create(293, this, "AcDbMLeader");
		blockColor = PropertyFactory.<IntTag>create(94, this, "AcDbMLeader");
		blockRecordName = PropertyFactory.<StringTag>create(345, this, "AcDbMLeader");
		leaderEnabled = PropertyFactory.<BoolTag>create(294, this, "AcDbMLeader");
		contentAlignment = PropertyFactory.<ShortTag>create(178, this, "AcDbMLeader");
		contentCorner = PropertyFactory.<ShortTag>create(179, this, "AcDbMLeader");
		textInsetLeft = PropertyFactory.<ShortTag>create(271, this, "AcDbMLeader");
		textInsetRight = PropertyFactory.<ShortTag>create(272, this, "AcDbMLeader");
		textInsetTop = PropertyFactory.<ShortTag>create(273, this, "AcDbMLeader");
		textStyleName = PropertyFactory.<StringTag>create(3, this, "AcDbMLeader");
		landingGap = PropertyFactory.<DoubleTag>create(45, this, "AcDbMLeader");
		version = PropertyFactory.<ShortTag>create(270, this, "AcDbMLeader");

		// Both are created eagerly so that writeDxf works on a freshly built entity; an empty
		// leader list simply writes no leader groups.
		extendedData = new MultiLeaderContextData();

		leaderLines = new ItemList<DimensionStyleData>();
	}

	/**
	 * Returns the live list, so items a caller adds here are written by the next writeDxf call.
	 */
	public final ItemList<DimensionStyleData> getLeaderLines() {
		return leaderLines;
	}

	/**
	 * Stores the reference as given. A null list makes writeDxf throw when it asks for the
	 * iterator.
	 */
	public final void setLeaderLines(ItemList<DimensionStyleData> value) {
		leaderLines = value;
	}

	public final short getVersion() {
		return version.getValue();
	}

	public final void setVersion(short value) {
		version.setValue(value);
	}


	/**
	 * Returns the held point itself, not a copy owned by this method.
	 */
	public final Point3D getBasePoint() {
		return basePoint;
	}

	/**
	 * Keeps the given point as it is; the attach call made on the constructor's point is not
	 * repeated for the new one.
	 */
	public final void setBasePoint(Point3D value) {
		basePoint = value;
	}

	public final boolean isLeaderEnabled() {
		return leaderEnabled.getValue();
	}

	public final void setLeaderEnabled(boolean value) {
		leaderEnabled.setValue(value);
	}

	public final short getContentAlignment() {
		return contentAlignment.getValue();
	}

	public final void setContentAlignment(short value) {
		contentAlignment.setValue(value);
	}

	public final short getContentCorner() {
		return contentCorner.getValue();
	}

	public final void setContentCorner(short value) {
		contentCorner.setValue(value);
	}

	public final short getTextInsetLeft() {
		return textInsetLeft.getValue();
	}

	public final void setTextInsetLeft(short value) {
		textInsetLeft.setValue(value);
	}

	public final short getTextInsetRight() {
		return textInsetRight.getValue();
	}

	public final void setTextInsetRight(short value) {
		textInsetRight.setValue(value);
	}

	public final short getTextInsetTop() {
		return textInsetTop.getValue();
	}

	public final void setTextInsetTop(short value) {
		textInsetTop.setValue(value);
	}

	public final double getContentScale() {
		return contentScale.getValue();
	}

	public final void setContentScale(double value) {
		contentScale.setValue(value);
	}

	public final short getDoglegType() {
		return doglegType.getValue();
	}

	public final void setDoglegType(short value) {
		doglegType.setValue(value);
	}

	public final boolean isDefaultContent() {
		return defaultContent.getValue();
	}

	public final void setDefaultContent(boolean value) {
		defaultContent.setValue(value);
	}

	public final int getBlockColor() {
		return blockColor.getValue();
	}

	public final void setBlockColor(int value) {
		blockColor.setValue(value);
	}

	public final String getBlockRecordName() {
		return blockRecordName.getValue();
	}

	public final void setBlockRecordName(String value) {
		blockRecordName.setValue(value);
	}

	public final short getTextAttachmentType() {
		return textAttachmentType.getValue();
	}

	public final void setTextAttachmentType(short value) {
		textAttachmentType.setValue(value);
	}

	public final String getBlockContentHandle() {
		return blockContentHandle.getValue();
	}

	public final void setBlockContentHandle(String value) {
		blockContentHandle.setValue(value);
	}

	public final short getBlockConnectionType() {
		return blockConnectionType.getValue();
	}

	public final void setBlockConnectionType(short value) {
		blockConnectionType.setValue(value);
	}

	public final int getBlockScale() {
		return blockScale.getValue();
	}

	public final void setBlockScale(int value) {
		blockScale.setValue(value);
	}

	public final short getTextAngleType() {
		return textAngleType.getValue();
	}

	public final void setTextAngleType(short value) {
		textAngleType.setValue(value);
	}

	public final short getTextAlignment() {
		return textAlignment.getValue();
	}

	public final void setTextAlignment(short value) {
		textAlignment.setValue(value);
	}

	public final int getTextColor() {
		return textColor.getValue();
	}

	public final void setTextColor(int value) {
		textColor.setValue(value);
	}

	public final boolean isTextFrameEnabled() {
		return textFrameEnabled.getValue();
	}

	public final void setTextFrameEnabled(boolean value) {
		textFrameEnabled.setValue(value);
	}

	public final String getBlockRecordHandle() {
		return blockRecordHandle.getValue();
	}

	public final void setBlockRecordHandle(String value) {
		blockRecordHandle.setValue(value);
	}

	public final int getFlags() {
		return flags.getValue();
	}

	public final void setFlags(int value) {
		flags.setValue(value);
	}

	public final String getLeaderTextHandle() {
		return leaderTextHandle.getValue();
	}

	public final void setLeaderTextHandle(String value) {
		leaderTextHandle.setValue(value);
	}

	public final short getContentType() {
		return contentType.getValue();
	}

	public final void setContentType(short value) {
		contentType.setValue(value);
	}

	public final boolean isDoglegEnabled() {
		return doglegEnabled.getValue();
	}

	public final void setDoglegEnabled(boolean value) {
		doglegEnabled.setValue(value);
	}

	public final boolean isLandingEnabled() {
		return landingEnabled.getValue();
	}

	public final void setLandingEnabled(boolean value) {
		landingEnabled.setValue(value);
	}

	public final double getArrowheadSize() {
		return arrowheadSize.getValue();
	}

	public final void setArrowheadSize(double value) {
		arrowheadSize.setValue(value);
	}

	public final double getDoglegLength() {
		return doglegLength.getValue();
	}

	public final void setDoglegLength(double value) {
		doglegLength.setValue(value);
	}

	/**
	 * Falls back to DxfConstants.DEFAULT_TEXT_STYLE when the tag holds nothing, so callers get a
	 * style name even if none was ever set.
	 */
	public final String getTextStyleName() {
		if (textStyleName.hasValue())
			return textStyleName.getValue();
		
		return DxfConstants.DEFAULT_TEXT_STYLE;
	}

	public final void setTextStyleName(String value) {
		textStyleName.setValue(value);
	}

	public final String getTextStyleHandle() {
		return textStyleHandle.getValue();
	}

	public final void setTextStyleHandle(String value) {
		textStyleHandle.setValue(value);
	}

	/**
	 * Returns the live context object; changes made to it appear in the next write.
	 */
	public final MultiLeaderContextData getExtendedData() {
		return extendedData;
	}

	public final void setExtendedData(MultiLeaderContextData value) {
		extendedData = value;
	}

	public final String getArrowheadBlockName() {
		return arrowheadBlockName.getValue();
	}

	public final void setArrowheadBlockName(String value) {
		arrowheadBlockName.setValue(value);
	}

	public final short getLeaderLineType() {
		return leaderLineType.getValue();
	}

	public final void setLeaderLineType(short value) {
		leaderLineType.setValue(value);
	}

	public final int getLeaderLineWeight() {
		return leaderLineWeight.getValue();
	}

	public final void setLeaderLineWeight(int value) {
		leaderLineWeight.setValue(value);
	}

	public final int getLeaderLineColor() {
		return leaderLineColor.getValue();
	}

	public final void setLeaderLineColor(int value) {
		leaderLineColor.setValue(value);
	}

	public final double getLandingGap() {
		return landingGap.getValue();
	}

	public final void setLandingGap(double value) {
		landingGap.setValue(value);
	}

	/**
	 * Reads the plain field rather than a tag, so this value has no group code and is not part of
	 * the written record.
	 */
	public final double getTextHeight() {
		return textHeight;
	}

	public final void setTextHeight(double value) {
		textHeight = value;
	}

	public final double getTextWidth() {
		return textWidth;
	}

	public final void setTextWidth(double value) {
		textWidth = value;
	}

	@Override
	public int getTypeCode() {
		return 98;
	}

	@Override
	public void accept(EntityVisitor visitor) {
		// Double dispatch: the call resolves to the visitor overload for this static type, so a
		// visitor handles MultiLeader without any type test.
		visitor.visit(this);
	}

	@Override
	public void writeDxf(DwgWriter writer, BinaryWriter binaryWriter) {
		// Common entity data goes first. The subclass marker then opens the "AcDbMLeader" section,
		// and every value after it belongs to that subclass.
		writeCommonData(writer, binaryWriter);

		writer.writeSubclassMarker(binaryWriter, "100", "AcDbMLeader");
		// The version precedes the context data block, and the block precedes the text-style
		// handle; readers depend on this sequence.
		writer.<Short>writeProperty(properties, binaryWriter, 270, getVersion(), "AcDbMLeader");
		getExtendedData().writeContextData(writer, binaryWriter);
		// Each writeProperty call receives the inherited properties collection, the group code,
		// the current value from the getter, and the subclass name, with the generic argument
		// matching the value's type.
		writer.<String>writeProperty(properties, binaryWriter, 340, getTextStyleHandle(), "AcDbMLeader");
		writer.<Integer>writeProperty(properties, binaryWriter, 90, getFlags(), "AcDbMLeader");
		writer.<Short>writeProperty(properties, binaryWriter, 170, getLeaderLineType(), "AcDbMLeader");
		writer.<Integer>writeProperty(properties, binaryWriter, 91, getLeaderLineColor(), "AcDbMLeader");
		writer.<String>writeProperty(properties, binaryWriter, 341, getLeaderTextHandle(), "AcDbMLeader");
		writer.<Short>writeProperty(properties, binaryWriter, 171, getContentType(), "AcDbMLeader");
		writer.<Boolean>writeProperty(properties, binaryWriter, 290, isDoglegEnabled(), "AcDbMLeader");
		writer.<Boolean>writeProperty(properties, binaryWriter, 291, isLandingEnabled(), "AcDbMLeader");
		writer.<Double>writeProperty(properties, binaryWriter, 41, getArrowheadSize(), "AcDbMLeader");
		writer.<String>writeProperty(properties, binaryWriter, 342, getArrowheadBlockName(), "AcDbMLeader");
		writer.<Double>writeProperty(properties, binaryWriter, 42, getDoglegLength(), "AcDbMLeader");
		writer.<Short>writeProperty(properties, binaryWriter, 172, getTextAttachmentType(), "AcDbMLeader");
		writer.<String>writeProperty(properties, binaryWriter, 343, getBlockContentHandle(), "AcDbMLeader");
		writer.<Short>writeProperty(properties, binaryWriter, 173, getBlockConnectionType(), "AcDbMLeader");
		writer.<Integer>writeProperty(properties, binaryWriter, 95, getBlockScale(), "AcDbMLeader");
		writer.<Short>writeProperty(properties, binaryWriter, 174, getTextAngleType(), "AcDbMLeader");
		writer.<Short>writeProperty(properties, binaryWriter, 175, getTextAlignment(), "AcDbMLeader");
		writer.<Integer>writeProperty(properties, binaryWriter, 92, getTextColor(), "AcDbMLeader");
		writer.<Boolean>writeProperty(properties, binaryWriter, 292, isTextFrameEnabled(), "AcDbMLeader");
		writer.<String>writeProperty(properties, binaryWriter, 344, getBlockRecordHandle(), "AcDbMLeader");
		writer.<Integer>writeProperty(properties, binaryWriter, 93, getLeaderLineWeight(), "AcDbMLeader");
		// The base point is written as three separate doubles under codes 10, 20 and 30, read from
		// the point held now, which may have been replaced by the setter.
		writer.<Double>writeProperty(properties, binaryWriter, 10, basePoint.getX(), "AcDbMLeader");
		writer.<Double>writeProperty(properties, binaryWriter, 20, basePoint.getY(), "AcDbMLeader");
		writer.<Double>writeProperty(properties, binaryWriter, 30, basePoint.getZ(), "AcDbMLeader");
		writer.<Double>writeProperty(properties, binaryWriter, 43, getContentScale(), "AcDbMLeader");
		writer.<Short>writeProperty(properties, binaryWriter, 176, getDoglegType(), "AcDbMLeader");
		writer.<Boolean>writeProperty(properties, binaryWriter, 293, isDefaultContent(), "AcDbMLeader");
		writer.<Integer>writeProperty(properties, binaryWriter, 94, getBlockColor(), "AcDbMLeader");
		writer.<String>writeProperty(properties, binaryWriter, 345, getBlockRecordName(), "AcDbMLeader");
		{
			// Leader lines bypass the properties collection and go through writeValue. Each group
			// code is resolved by GroupCodes.forCode against the current DwgWriteContext. For
			// example, two items yield eight values in the order 330, 177, 44, 302, 330, 177, 44,
			// 302.
			Iterator<DimensionStyleData> iterator = leaderLines.iterator();
			try {
				for (; iterator.hasNext();) {
					DimensionStyleData dimensionStyle = iterator.next();
					// The owner handle, line weight, extension-line offset and xdata name come
					// straight from each item's getters, in this order.
					writer.<String>writeValue(binaryWriter, GroupCodes.forCode(330, DwgWriteContext.getCurrent()), dimensionStyle.getOwnerHandle());
					writer.<Integer>writeValue(binaryWriter, GroupCodes.forCode(177, DwgWriteContext.getCurrent()), dimensionStyle.getLineWeight());
					writer.<Double>writeValue(binaryWriter, GroupCodes.forCode(44, DwgWriteContext.getCurrent()), dimensionStyle.getExtensionLineOffset());
					writer.<String>writeValue(binaryWriter, GroupCodes.forCode(302, DwgWriteContext.getCurrent()), dimensionStyle.getXdataName());
				}
			} finally {
				// Runs even when a write throws. The iterator is disposed only if it implements
				// Disposable; otherwise nothing is done.
				if(TypeHelper.isInstance(iterator, Disposable.class))
					((Disposable)iterator).dispose();
			}

		}

		// Trailing properties follow the leader groups: the leader-enabled flag, content alignment
		// and corner, landing gap, and the three text insets.
		writer.<Boolean>writeProperty(properties, binaryWriter, 294, isLeaderEnabled(), "AcDbMLeader");
		writer.<Short>writeProperty(properties, binaryWriter, 178, getContentAlignment(), "AcDbMLeader");
		writer.<Short>writeProperty(properties, binaryWriter, 179, getContentCorner(), "AcDbMLeader");
		writer.<Double>writeProperty(properties, binaryWriter, 45, getLandingGap(), "AcDbMLeader");
		writer.<Short>writeProperty(properties, binaryWriter, 271, getTextInsetLeft(), "AcDbMLeader");
		writer.<Short>writeProperty(properties, binaryWriter, 272, getTextInsetRight(), "AcDbMLeader");
		writer.<Short>writeProperty(properties, binaryWriter, 273, getTextInsetTop(), "AcDbMLeader");
		// The end marker closes the entity record, so it must stay the last value written.
		writer.<Object>writeValue(binaryWriter, endMarker());
	}

}
