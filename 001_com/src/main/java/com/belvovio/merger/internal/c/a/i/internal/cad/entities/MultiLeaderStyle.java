package com.belvovio.merger.internal.c.a.i.internal.cad.entities;

import com.belvovio.merger.internal.formats.drawing.cad.StreamContainer;
import com.belvovio.merger.internal.formats.drawing.cad.internal.dxf.DxfWriter;
import com.belvovio.merger.internal.formats.drawing.cad.internal.tags.BooleanProperty;
import com.belvovio.merger.internal.formats.drawing.cad.internal.tags.DoubleProperty;
import com.belvovio.merger.internal.formats.drawing.cad.internal.tags.HandleProperty;
import com.belvovio.merger.internal.formats.drawing.cad.internal.tags.IntProperty;
import com.belvovio.merger.internal.formats.drawing.cad.internal.tags.ShortProperty;
import com.belvovio.merger.internal.formats.drawing.cad.internal.tags.TagFactory;

/// <summary>
///     Multi Leader Style entity.
/// </summary>
public class MultiLeaderStyle extends DwgObject {
	/**
	 * Each field is one tagged value of the style, keyed by the DXF group code given to TagFactory
	 * in the constructor. The field list, the constructor and serialize all follow one order, and
	 * only serialize's order reaches the output.
	 */
	private ShortProperty contentType;
	private ShortProperty textAttachmentDirection;
	private ShortProperty textAngleType;
	private IntProperty maxLeaderSegments;
	private DoubleProperty doglegLength;
	private DoubleProperty landingGap;
	private ShortProperty leaderType;
	private IntProperty leaderLineColor;
	private HandleProperty textStyleHandle;
	private IntProperty blockContentColor;
	private BooleanProperty drawLeaderLines;
	private DoubleProperty arrowheadSize;
	private BooleanProperty enableLanding;
	private DoubleProperty textHeight;
	private HandleProperty styleDescriptionHandle;
	private HandleProperty leaderLineTypeHandle;
	private DoubleProperty dimensionScale;
	private HandleProperty blockContentHandle;
	private HandleProperty blockTemplateHandle;
	private ShortProperty textLeftAttachment;
	private ShortProperty textRightAttachment;
	private ShortProperty textTopAttachment;
	private ShortProperty textBottomAttachment;
	private IntProperty blockConnectionType;
	private DoubleProperty doglegAngle;
	private BooleanProperty enableTextFrame;
	private BooleanProperty enableBlockScale;
	private DoubleProperty blockScale;
	private HandleProperty blockArrowheadHandle;
	private IntProperty blockConnectionSlot;
	private DoubleProperty blockScaleX;
	private DoubleProperty textWidth;
	private DoubleProperty overallScale;
	private BooleanProperty drawBlockBoundary;
	private DoubleProperty breakGapSize;
	private BooleanProperty enableBreak;
	private ShortProperty textAlignmentMode;
	private DoubleProperty contentScale;
	private BooleanProperty enableAnnotationScale;
	private BooleanProperty enableDogleg;
	private DoubleProperty leaderLineSpacing;
	private ShortProperty textHorizontalAlignment;
	private ShortProperty textVerticalAlignment;
	private ShortProperty textAngleMode;

	/**
	 * Builds every tag up front, so a new style starts with a property object in every field and
	 * serialize finds each one set unless a setter replaces it.
	 */
	public MultiLeaderStyle() {
		this.setObjectType(24);
		// The first argument is the group code and it decides the tag class TagFactory returns.
		// The cast must match it: pairing a code with the wrong property type throws
		// ClassCastException here, while the object is still being built. Every tag gets this
		// object as owner and the subclass name "AcDbMLeaderStyle", the same name serialize writes
		// after group code 100, so the two spellings must stay identical.
		contentType = (ShortProperty) TagFactory.create(170, this, "AcDbMLeaderStyle");
		textAttachmentDirection = (ShortProperty) TagFactory.create(171, this, "AcDbMLeaderStyle");
		textAngleType = (ShortProperty) TagFactory.create(172, this, "AcDbMLeaderStyle");
		maxLeaderSegments = (IntProperty) TagFactory.create(90, this, "AcDbMLeaderStyle");
		doglegLength = (DoubleProperty) TagFactory.create(40, this, "AcDbMLeaderStyle");
		landingGap = (DoubleProperty) TagFactory.create(41, this, "AcDbMLeaderStyle");
		leaderType = (ShortProperty) TagFactory.create(173, this, "AcDbMLeaderStyle");
		leaderLineColor = (IntProperty) TagFactory.create(91, this, "AcDbMLeaderStyle");
		textStyleHandle = (HandleProperty) TagFactory.create(340, this, "AcDbMLeaderStyle");
		blockContentColor = (IntProperty) TagFactory.create(92, this, "AcDbMLeaderStyle");
		drawLeaderLines = (BooleanProperty) TagFactory.create(290, this, "AcDbMLeaderStyle");
		arrowheadSize = (DoubleProperty) TagFactory.create(42, this, "AcDbMLeaderStyle");
		enableLanding = (BooleanProperty) TagFactory.create(291, this, "AcDbMLeaderStyle");
		textHeight = (DoubleProperty) TagFactory.create(43, this, "AcDbMLeaderStyle");
		styleDescriptionHandle = (HandleProperty) TagFactory.create(3, this, "AcDbMLeaderStyle");
		leaderLineTypeHandle = (HandleProperty) TagFactory.create(341, this, "AcDbMLeaderStyle");
		dimensionScale = (DoubleProperty) TagFactory.create(44, this, "AcDbMLeaderStyle");
		blockContentHandle = (HandleProperty) TagFactory.create(300, this, "AcDbMLeaderStyle");
		blockTemplateHandle = (HandleProperty) TagFactory.create(342, this, "AcDbMLeaderStyle");
		textLeftAttachment = (ShortProperty) TagFactory.create(174, this, "AcDbMLeaderStyle");
		textRightAttachment = (ShortProperty) TagFactory.create(175, this, "AcDbMLeaderStyle");
		textTopAttachment = (ShortProperty) TagFactory.create(176, this, "AcDbMLeaderStyle");
		// Group code 178 sits here between 176 and 93. Output follows call order, not numeric code
		// order, and 177 is written much later, after 294.
		textBottomAttachment = (ShortProperty) TagFactory.create(178, this, "AcDbMLeaderStyle");
		blockConnectionType = (IntProperty) TagFactory.create(93, this, "AcDbMLeaderStyle");
		doglegAngle = (DoubleProperty) TagFactory.create(45, this, "AcDbMLeaderStyle");
		enableTextFrame = (BooleanProperty) TagFactory.create(292, this, "AcDbMLeaderStyle");
		enableBlockScale = (BooleanProperty) TagFactory.create(297, this, "AcDbMLeaderStyle");
		blockScale = (DoubleProperty) TagFactory.create(46, this, "AcDbMLeaderStyle");
		blockArrowheadHandle = (HandleProperty) TagFactory.create(343, this, "AcDbMLeaderStyle");
		blockConnectionSlot = (IntProperty) TagFactory.create(94, this, "AcDbMLeaderStyle");
		blockScaleX = (DoubleProperty) TagFactory.create(47, this, "AcDbMLeaderStyle");
		textWidth = (DoubleProperty) TagFactory.create(49, this, "AcDbMLeaderStyle");
		overallScale = (DoubleProperty) TagFactory.create(140, this, "AcDbMLeaderStyle");
		drawBlockBoundary = (BooleanProperty) TagFactory.create(293, this, "AcDbMLeaderStyle");
		breakGapSize = (DoubleProperty) TagFactory.create(141, this, "AcDbMLeaderStyle");
		enableBreak = (BooleanProperty) TagFactory.create(294, this, "AcDbMLeaderStyle");
		textAlignmentMode = (ShortProperty) TagFactory.create(177, this, "AcDbMLeaderStyle");
		contentScale = (DoubleProperty) TagFactory.create(142, this, "AcDbMLeaderStyle");
		enableAnnotationScale = (BooleanProperty) TagFactory.create(295, this, "AcDbMLeaderStyle");
		enableDogleg = (BooleanProperty) TagFactory.create(296, this, "AcDbMLeaderStyle");
		leaderLineSpacing = (DoubleProperty) TagFactory.create(143, this, "AcDbMLeaderStyle");
		textHorizontalAlignment = (ShortProperty) TagFactory.create(271, this, "AcDbMLeaderStyle");
		textVerticalAlignment = (ShortProperty) TagFactory.create(272, this, "AcDbMLeaderStyle");
		textAngleMode = (ShortProperty) TagFactory.create(273, this, "AcDbMLeaderStyle");
	}

	/**
	 * Returns the live property object, not a copy, so a caller that changes its value changes
	 * what the next serialize writes.
	 */
	public final ShortProperty getContentType() {
		return contentType;
	}

	/// <summary>
	///     Gets or sets leader content type.
	/// </summary>
	public final void setContentType(ShortProperty value) {
		// Stores the given object as is, with no check or copy. From then on serialize writes this
		// object, and the one built in the constructor is dropped.
		contentType = value;
	}

	public final ShortProperty getTextAttachmentDirection() {
		return textAttachmentDirection;
	}

	/// <summary>
	///     Gets or sets text attachment direction.
	/// </summary>
	public final void setTextAttachmentDirection(ShortProperty value) {
		textAttachmentDirection = value;
	}

	public final ShortProperty getTextAngleType() {
		return textAngleType;
	}

	/// <summary>
	///     Gets or sets text angle type.
	/// </summary>
	public final void setTextAngleType(ShortProperty value) {
		textAngleType = value;
	}

	public final IntProperty getMaxLeaderSegments() {
		return maxLeaderSegments;
	}

	/// <summary>
	///     Gets or sets the maximum number of leader segments.
	/// </summary>
	public final void setMaxLeaderSegments(IntProperty value) {
		maxLeaderSegments = value;
	}

	public final DoubleProperty getDoglegLength() {
		return doglegLength;
	}

	/// <summary>
	///     Gets or sets the default length of the leader line landing segment.
	/// </summary>
	public final void setDoglegLength(DoubleProperty value) {
		doglegLength = value;
	}

	public final DoubleProperty getLandingGap() {
		return landingGap;
	}

	/// <summary>
	///     Gets or sets the landing gap.
	/// </summary>
	public final void setLandingGap(DoubleProperty value) {
		landingGap = value;
	}

	public final ShortProperty getLeaderType() {
		return leaderType;
	}

	/// <summary>
	///     Gets or sets leader type.
	/// </summary>
	public final void setLeaderType(ShortProperty value) {
		leaderType = value;
	}

	public final IntProperty getLeaderLineColor() {
		return leaderLineColor;
	}

	/// <summary>
	///     Gets or sets the leader line color.
	/// </summary>
	public final void setLeaderLineColor(IntProperty value) {
		leaderLineColor = value;
	}

	public final HandleProperty getTextStyleHandle() {
		return textStyleHandle;
	}

	/// <summary>
	///     Gets or sets the handle to a linetype definition for the first leader line.
	/// </summary>
	public final void setTextStyleHandle(HandleProperty value) {
		textStyleHandle = value;
	}

	public final IntProperty getBlockContentColor() {
		return blockContentColor;
	}

	/// <summary>
	///     Gets or sets the color of the block content.
	/// </summary>
	public final void setBlockContentColor(IntProperty value) {
		blockContentColor = value;
	}

	public final BooleanProperty getDrawLeaderLines() {
		return drawLeaderLines;
	}

	/// <summary>
	///     Gets or sets a flag indicating whether leader lines are displayed or not.
	/// </summary>
	public final void setDrawLeaderLines(BooleanProperty value) {
		drawLeaderLines = value;
	}

	public final DoubleProperty getArrowheadSize() {
		return arrowheadSize;
	}

	/// <summary>
	///     Gets or sets the size of arrowheads.
	/// </summary>
	public final void setArrowheadSize(DoubleProperty value) {
		arrowheadSize = value;
	}

	public final BooleanProperty getEnableLanding() {
		return enableLanding;
	}

	/// <summary>
	///     Gets or sets a flag indicating whether a landing is enabled or not.
	/// </summary>
	public final void setEnableLanding(BooleanProperty value) {
		enableLanding = value;
	}

	public final DoubleProperty getTextHeight() {
		return textHeight;
	}

	/// <summary>
	///     Gets or sets the default text height.
	/// </summary>
	public final void setTextHeight(DoubleProperty value) {
		textHeight = value;
	}

	public final HandleProperty getStyleDescriptionHandle() {
		return styleDescriptionHandle;
	}

	/// <summary>
	///     Gets or sets the handle to style description tag (factory Id)
	/// </summary>
	public final void setStyleDescriptionHandle(HandleProperty value) {
		styleDescriptionHandle = value;
	}

	public final HandleProperty getLeaderLineTypeHandle() {
		return leaderLineTypeHandle;
	}

	/// <summary>
	///     Gets or sets the handle to a line type definition for the leader line.
	/// </summary>
	public final void setLeaderLineTypeHandle(HandleProperty value) {
		leaderLineTypeHandle = value;
	}

	public final DoubleProperty getDimensionScale() {
		return dimensionScale;
	}

	/// <summary>
	///     Gets or sets the dimension scale.
	/// </summary>
	public final void setDimensionScale(DoubleProperty value) {
		dimensionScale = value;
	}

	public final HandleProperty getBlockContentHandle() {
		return blockContentHandle;
	}

	/// <summary>
	///     Gets or sets the handle to the MLeaderStyle description.
	/// </summary>
	public final void setBlockContentHandle(HandleProperty value) {
		blockContentHandle = value;
	}

	public final HandleProperty getBlockTemplateHandle() {
		return blockTemplateHandle;
	}

	/// <summary>
	///     Gets or sets the handle to block template.
	/// </summary>
	public final void setBlockTemplateHandle(HandleProperty value) {
		blockTemplateHandle = value;
	}

	public final ShortProperty getTextLeftAttachment() {
		return textLeftAttachment;
	}

	/// <summary>
	///     Gets or sets the left text attachment.
	/// </summary>
	public final void setTextLeftAttachment(ShortProperty value) {
		textLeftAttachment = value;
	}

	public final ShortProperty getTextRightAttachment() {
		return textRightAttachment;
	}

	/// <summary>
	///     Gets or sets the right text attachment.
	/// </summary>
	public final void setTextRightAttachment(ShortProperty value) {
		textRightAttachment = value;
	}

	public final ShortProperty getTextTopAttachment() {
		return textTopAttachment;
	}

	/// <summary>
	///     Gets or sets the top text attachment.
	/// </summary>
	public final void setTextTopAttachment(ShortProperty value) {
		textTopAttachment = value;
	}

	public final ShortProperty getTextBottomAttachment() {
		return textBottomAttachment;
	}

	/// <summary>
	///     Gets or sets the bottom text attachment.
	/// </summary>
	public final void setTextBottomAttachment(ShortProperty value) {
		textBottomAttachment = value;
	}

	public final IntProperty getBlockConnectionType() {
		return blockConnectionType;
	}

	/// <summary>
	///     Gets or sets the block connection type.
	/// </summary>
	public final void setBlockConnectionType(IntProperty value) {
		blockConnectionType = value;
	}

	public final DoubleProperty getDoglegAngle() {
		return doglegAngle;
	}

	/// <summary>
	///     Gets or sets the default landing angle.
	/// </summary>
	public final void setDoglegAngle(DoubleProperty value) {
		doglegAngle = value;
	}

	public final BooleanProperty getEnableTextFrame() {
		return enableTextFrame;
	}

	/// <summary>
	///     Gets or sets a flag indicating whether text is drawn with a frame or not.
	/// </summary>
	public final void setEnableTextFrame(BooleanProperty value) {
		enableTextFrame = value;
	}

	public final BooleanProperty getEnableBlockScale() {
		return enableBlockScale;
	}

	/// <summary>
	///     Gets or sets a flag indicating whether block scaling is enabled or not.
	/// </summary>
	public final void setEnableBlockScale(BooleanProperty value) {
		enableBlockScale = value;
	}

	public final DoubleProperty getBlockScale() {
		return blockScale;
	}

	/// <summary>
	///     Gets or sets the block uniform scale.
	/// </summary>
	public final void setBlockScale(DoubleProperty value) {
		blockScale = value;
	}

	public final HandleProperty getBlockArrowheadHandle() {
		return blockArrowheadHandle;
	}

	/// <summary>
	///     Gets or sets the block arrowhead handle.
	/// </summary>
	public final void setBlockArrowheadHandle(HandleProperty value) {
		blockArrowheadHandle = value;
	}

	public final IntProperty getBlockConnectionSlot() {
		return blockConnectionSlot;
	}

	/// <summary>
	///     Gets or sets the block connection slot.
	/// </summary>
	public final void setBlockConnectionSlot(IntProperty value) {
		blockConnectionSlot = value;
	}

	public final DoubleProperty getBlockScaleX() {
		return blockScaleX;
	}

	/// <summary>
	///     Gets or sets the X scale value.
	/// </summary>
	public final void setBlockScaleX(DoubleProperty value) {
		blockScaleX = value;
	}

	public final DoubleProperty getTextWidth() {
		return textWidth;
	}

	/// <summary>
	///     Gets or sets the default text width.
	/// </summary>
	public final void setTextWidth(DoubleProperty value) {
		textWidth = value;
	}

	public final DoubleProperty getOverallScale() {
		return overallScale;
	}

	/// <summary>
	///     Gets or sets the overall scale value.
	/// </summary>
	public final void setOverallScale(DoubleProperty value) {
		overallScale = value;
	}

	public final BooleanProperty getDrawBlockBoundary() {
		return drawBlockBoundary;
	}

	/// <summary>
	///     Gets or sets a flag indicating whether is block boundary drawn or not.
	/// </summary>
	public final void setDrawBlockBoundary(BooleanProperty value) {
		drawBlockBoundary = value;
	}

	public final DoubleProperty getBreakGapSize() {
		return breakGapSize;
	}

	/// <summary>
	///     Gets or sets the gap size used to automatically insert breaks
	///     when leaders cross AutoCAD MLeader and MText objects.
	/// </summary>
	public final void setBreakGapSize(DoubleProperty value) {
		breakGapSize = value;
	}

	public final BooleanProperty getEnableBreak() {
		return enableBreak;
	}

	/// <summary>
	///     Gets or sets a flag indicating whether breaks are enabled or not.
	/// </summary>
	public final void setEnableBreak(BooleanProperty value) {
		enableBreak = value;
	}

	public final ShortProperty getTextAlignmentMode() {
		return textAlignmentMode;
	}

	/// <summary>
	///     Gets or sets text alignment mode.
	/// </summary>
	public final void setTextAlignmentMode(ShortProperty value) {
		textAlignmentMode = value;
	}

	public final DoubleProperty getContentScale() {
		return contentScale;
	}

	/// <summary>
	///     Gets or sets the default content scale.
	/// </summary>
	public final void setContentScale(DoubleProperty value) {
		contentScale = value;
	}

	public final BooleanProperty getEnableAnnotationScale() {
		return enableAnnotationScale;
	}

	/// <summary>
	///     Gets or sets a value indicating whether Annotation scaling is enabled.
	/// </summary>
	public final void setEnableAnnotationScale(BooleanProperty value) {
		enableAnnotationScale = value;
	}

	public final BooleanProperty getEnableDogleg() {
		return enableDogleg;
	}

	/// <summary>
	///     Gets or sets a flag indicating whether landing is enabled or not.
	/// </summary>
	public final void setEnableDogleg(BooleanProperty value) {
		enableDogleg = value;
	}

	public final DoubleProperty getLeaderLineSpacing() {
		return leaderLineSpacing;
	}

	/// <summary>
	///     Gets or sets the distance between separate leader lines.
	/// </summary>
	public final void setLeaderLineSpacing(DoubleProperty value) {
		leaderLineSpacing = value;
	}

	public final ShortProperty getTextHorizontalAlignment() {
		return textHorizontalAlignment;
	}

	/// <summary>
	///     Gets or sets the text horizontal alignment.
	/// </summary>
	public final void setTextHorizontalAlignment(ShortProperty value) {
		textHorizontalAlignment = value;
	}

	public final ShortProperty getTextVerticalAlignment() {
		return textVerticalAlignment;
	}

	/// <summary>
	///     Gets or sets the text vertical alignment.
	/// </summary>
	public final void setTextVerticalAlignment(ShortProperty value) {
		textVerticalAlignment = value;
	}

	public final ShortProperty getTextAngleMode() {
		return textAngleMode;
	}

	/// <summary>
	///     Gets or sets the text angle mode.
	/// </summary>
	public final void setTextAngleMode(ShortProperty value) {
		textAngleMode = value;
	}

	/**
	 * Writes the common object data, then this subclass's tagged values in a fixed sequence, then
	 * extended data. A reader that expects this layout depends on that sequence, so adding,
	 * removing or reordering a write changes the file format.
	 */
	@Override
	public void serialize(DxfWriter writer, StreamContainer streamWriter) {
		// Base data must come first, because the subclass marker and the style values that follow
		// belong after the common object part.
		serializeBase(writer, streamWriter);
		// Group code 100 is the DXF subclass marker. It opens the block of values below, so it is
		// written before the first style property and only once.
		writer.writeValue(streamWriter, "100", "AcDbMLeaderStyle");
		// From here on each call writes one tag under the code it was created with. The sequence
		// matches the field and constructor order.
		writer.writeProperty(streamWriter, contentType);
		writer.writeProperty(streamWriter, textAttachmentDirection);
		writer.writeProperty(streamWriter, textAngleType);
		writer.writeProperty(streamWriter, maxLeaderSegments);
		writer.writeProperty(streamWriter, doglegLength);
		writer.writeProperty(streamWriter, landingGap);
		writer.writeProperty(streamWriter, leaderType);
		writer.writeProperty(streamWriter, leaderLineColor);
		writer.writeProperty(streamWriter, textStyleHandle);
		writer.writeProperty(streamWriter, blockContentColor);
		writer.writeProperty(streamWriter, drawLeaderLines);
		writer.writeProperty(streamWriter, arrowheadSize);
		writer.writeProperty(streamWriter, enableLanding);
		writer.writeProperty(streamWriter, textHeight);
		writer.writeProperty(streamWriter, styleDescriptionHandle);
		writer.writeProperty(streamWriter, leaderLineTypeHandle);
		// Reads the same field as the other writes. The "this." prefix makes no difference.
		writer.writeProperty(streamWriter, this.dimensionScale);
		writer.writeProperty(streamWriter, blockContentHandle);
		writer.writeProperty(streamWriter, blockTemplateHandle);
		writer.writeProperty(streamWriter, textLeftAttachment);
		writer.writeProperty(streamWriter, textRightAttachment);
		writer.writeProperty(streamWriter, textTopAttachment);
		writer.writeProperty(streamWriter, textBottomAttachment);
		writer.writeProperty(streamWriter, blockConnectionType);
		writer.writeProperty(streamWriter, doglegAngle);
		writer.writeProperty(streamWriter, enableTextFrame);
		writer.writeProperty(streamWriter, enableBlockScale);
		writer.writeProperty(streamWriter, blockScale);
		writer.writeProperty(streamWriter, blockArrowheadHandle);
		writer.writeProperty(streamWriter, blockConnectionSlot);
		writer.writeProperty(streamWriter, blockScaleX);
		writer.writeProperty(streamWriter, textWidth);
		writer.writeProperty(streamWriter, overallScale);
		writer.writeProperty(streamWriter, drawBlockBoundary);
		writer.writeProperty(streamWriter, breakGapSize);
		writer.writeProperty(streamWriter, enableBreak);
		writer.writeProperty(streamWriter, textAlignmentMode);
		writer.writeProperty(streamWriter, contentScale);
		writer.writeProperty(streamWriter, enableAnnotationScale);
		// Goes through the final getter, which returns the field as it is, so this write behaves
		// like the ones around it.
		writer.writeProperty(streamWriter, getEnableDogleg());
		writer.writeProperty(streamWriter, leaderLineSpacing);
		writer.writeProperty(streamWriter, textHorizontalAlignment);
		writer.writeProperty(streamWriter, textVerticalAlignment);
		writer.writeProperty(streamWriter, textAngleMode);
		// Extended data comes last, after every style value, so it stays at the end of the
		// object's output.
		writer.writeProperty(streamWriter, getExtendedData());
	}
}
