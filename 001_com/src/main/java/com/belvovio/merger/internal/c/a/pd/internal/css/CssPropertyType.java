/*
 * Defines CSS property identifiers in two forms: a public int constant, and a shared
 * CssPropertyType instance built from that int through the private constructor and held by
 * CssEnumBase. The ids run from 1 to 356 with no gaps, in the order the fields are declared. Java
 * runs static initializers in textual order, so every instance field is assigned before the static
 * block at the end hands name and id pairs to EnumBase. That block registers 354 of the 356 ids.
 * For one of them, the name it passes is not the field name.
 */
package com.belvovio.merger.internal.c.a.pd.internal.css;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.common.CssEnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/**
 Identifiers for CSS properties.
*/
@ApiClass
@Exported
@DocReference(value = "T:Aspose.Html.Dom.Css.Model.CssPropertyType")
public final class CssPropertyType extends CssEnumBase {

    /**
     AlignContent property.

    */
    public static final int AlignContentId = 1;
    /**
     * This is the only constructor that takes an id. It hands the int to CssEnumBase, and each
     * public static instance below is created through it once, during class initialization.
     * Because it is private, other classes can only reach the no-argument constructor, so every
     * instance that carries one of the declared ids comes from a field in this class.
     */
    private CssPropertyType(int value) { super(value); }
    /**
     * The public no-argument constructor sets no id here. It relies on CssEnumBase's no-argument
     * constructor, so such an instance carries whatever that base constructor leaves, not any of
     * the values declared below. Each call makes a new object that is distinct from every static
     * field in this class.
     */
    public CssPropertyType() { }
    /**
     * Each instance field pairs with the int constant declared just above it. These ints are
     * constant variables, so Java copies their literal values into every class that reads them. If
     * a number here changes, those classes must be rebuilt to see the new value.
     */
    public static final CssPropertyType AlignContent = new CssPropertyType(AlignContentId);

    /**
     AlignItems property.

    */
    public static final int AlignItemsId = 2;
    /**
     * The instance fields are static final references created once when the class is initialized.
     * Every reader of AlignItems therefore gets the same object, and that object carries id 2.
     */
    public static final CssPropertyType AlignItems = new CssPropertyType(AlignItemsId);

    /**
     AlignmentAdjust property.

    */
    public static final int AlignmentAdjustId = 3;
    /**
     * The ids are explicit literals, not positions. Moving a declaration changes no value, but
     * editing a literal changes the id that every user of that constant and instance sees.
     */
    public static final CssPropertyType AlignmentAdjust = new CssPropertyType(AlignmentAdjustId);

    /**
     AlignmentBaseline property.

    */
    public static final int AlignmentBaselineId = 4;
    /**
     * AlignmentBaseline takes 4, directly after AlignmentAdjust at 3. Ids 1 to 5 hold the five
     * names that begin with Align in this file.
     */
    public static final CssPropertyType AlignmentBaseline = new CssPropertyType(AlignmentBaselineId);

    /**
     AlignSelf property.

    */
    public static final int AlignSelfId = 5;
    /**
     * AlignSelf at 5 closes the first run. JustifyContent, which also appears in layout code, sits
     * far away at 150, so related names cannot be grouped by checking an id range.
     */
    public static final CssPropertyType AlignSelf = new CssPropertyType(AlignSelfId);

    /**
     Animation property.

    */
    public static final int AnimationId = 6;
    /**
     * The Animation shorthand at 6 is followed by eight longhands at 7 through 14. The last of
     * them, AnimationTimingFunction, is 14 = 6 + 8.
     */
    public static final CssPropertyType Animation = new CssPropertyType(AnimationId);

    /**
     AnimationDelay property.

    */
    public static final int AnimationDelayId = 7;
    public static final CssPropertyType AnimationDelay = new CssPropertyType(AnimationDelayId);

    /**
     AnimationDirection property.

    */
    public static final int AnimationDirectionId = 8;
    public static final CssPropertyType AnimationDirection = new CssPropertyType(AnimationDirectionId);

    /**
     animation-duration property.

    */
    public static final int AnimationDurationId = 9;
    /**
     * AnimationDuration is 9, three after the shorthand at 6. Its doc comment uses the hyphenated
     * form, but the static block registers it as AnimationDuration, matching the field.
     */
    public static final CssPropertyType AnimationDuration = new CssPropertyType(AnimationDurationId);

    /**
     animation-fill-mode property.

    */
    public static final int AnimationFillModeId = 10;
    public static final CssPropertyType AnimationFillMode = new CssPropertyType(AnimationFillModeId);

    /**
     AnimationIterationCount property.

    */
    public static final int AnimationIterationCountId = 11;
    public static final CssPropertyType AnimationIterationCount = new CssPropertyType(AnimationIterationCountId);

    /**
     AnimationName property.

    */
    public static final int AnimationNameId = 12;
    public static final CssPropertyType AnimationName = new CssPropertyType(AnimationNameId);

    /**
     AnimationPlayState property.

    */
    public static final int AnimationPlayStateId = 13;
    public static final CssPropertyType AnimationPlayState = new CssPropertyType(AnimationPlayStateId);

    /**
     AnimationTimingFunction property.

    */
    public static final int AnimationTimingFunctionId = 14;
    /**
     * AnimationTimingFunction at 14 is the last id in the animation run. VendorContent follows
     * immediately at 15.
     */
    public static final CssPropertyType AnimationTimingFunction = new CssPropertyType(AnimationTimingFunctionId);

    /**
     Vendor content property.

    */
    public static final int VendorContentId = 15;
    /**
     * The static block registers id 15 under a string that differs from the field name
     * VendorContent. Anything that maps between names and values through EnumBase sees that
     * registered string, not the Java identifier.
     */
    public static final CssPropertyType VendorContent = new CssPropertyType(VendorContentId);

    /**
     azimuth property.

    */
    public static final int AzimuthId = 16;
    /**
     * Azimuth at 16 is a standalone id between VendorContent at 15 and BackfaceVisibility at 17.
     */
    public static final CssPropertyType Azimuth = new CssPropertyType(AzimuthId);

    /**
     BackfaceVisibility property.

    */
    public static final int BackfaceVisibilityId = 17;
    public static final CssPropertyType BackfaceVisibility = new CssPropertyType(BackfaceVisibilityId);

    /**
     Background property.

    */
    public static final int BackgroundId = 18;
    /**
     * The Background shorthand at 18 heads eight longhands at 19 through 26. Each longhand is one
     * higher than the one declared before it, ending with BackgroundSize = 18 + 8.
     */
    public static final CssPropertyType Background = new CssPropertyType(BackgroundId);

    /**
     BackgroundAttachment property.

    */
    public static final int BackgroundAttachmentId = 19;
    public static final CssPropertyType BackgroundAttachment = new CssPropertyType(BackgroundAttachmentId);

    /**
     BackgroundClip property.

    */
    public static final int BackgroundClipId = 20;
    public static final CssPropertyType BackgroundClip = new CssPropertyType(BackgroundClipId);

    /**
     BackgroundColor property.

    */
    public static final int BackgroundColorId = 21;
    public static final CssPropertyType BackgroundColor = new CssPropertyType(BackgroundColorId);

    /**
     BackgroundImage property.

    */
    public static final int BackgroundImageId = 22;
    public static final CssPropertyType BackgroundImage = new CssPropertyType(BackgroundImageId);

    /**
     BackgroundOrigin property.

    */
    public static final int BackgroundOriginId = 23;
    public static final CssPropertyType BackgroundOrigin = new CssPropertyType(BackgroundOriginId);

    /**
     BackgroundPosition property.

    */
    public static final int BackgroundPositionId = 24;
    /**
     * BackgroundPosition is 24. ObjectPosition (188), FontVariantPosition (127) and TargetPosition
     * (306) are separate ids, so a name that ends in Position says nothing about which numeric
     * range it falls in.
     */
    public static final CssPropertyType BackgroundPosition = new CssPropertyType(BackgroundPositionId);

    /**
     BackgroundRepeat property.

    */
    public static final int BackgroundRepeatId = 25;
    public static final CssPropertyType BackgroundRepeat = new CssPropertyType(BackgroundRepeatId);

    /**
     BackgroundSize property.

    */
    public static final int BackgroundSizeId = 26;
    public static final CssPropertyType BackgroundSize = new CssPropertyType(BackgroundSizeId);

    /**
     BaselineShift property.

    */
    public static final int BaselineShiftId = 27;
    /**
     * BaselineShift at 27 is separate from AlignmentBaseline at 4 and DominantBaseline at 95. Ids
     * follow declaration order, not any shared word in the name.
     */
    public static final CssPropertyType BaselineShift = new CssPropertyType(BaselineShiftId);

    /**
     Bleed property.

    */
    public static final int BleedId = 28;
    /**
     * Bleed takes 28, between BaselineShift at 27 and the bookmark run that starts at 29.
     */
    public static final CssPropertyType Bleed = new CssPropertyType(BleedId);

    /**
     BookmarkLabel property.

    */
    public static final int BookmarkLabelId = 29;
    /**
     * The four bookmark ids run 29 to 32: BookmarkLabel, BookmarkLevel, BookmarkState and
     * BookmarkTarget, in that order.
     */
    public static final CssPropertyType BookmarkLabel = new CssPropertyType(BookmarkLabelId);

    /**
     BookmarkLevel property.

    */
    public static final int BookmarkLevelId = 30;
    public static final CssPropertyType BookmarkLevel = new CssPropertyType(BookmarkLevelId);

    /**
     BookmarkState property.

    */
    public static final int BookmarkStateId = 31;
    public static final CssPropertyType BookmarkState = new CssPropertyType(BookmarkStateId);

    /**
     BookmarkTarget property.

    */
    public static final int BookmarkTargetId = 32;
    public static final CssPropertyType BookmarkTarget = new CssPropertyType(BookmarkTargetId);

    /**
     Border property.

    */
    public static final int BorderId = 33;
    /**
     * The Border shorthand at 33 starts the largest contiguous family in the file. It runs from 33
     * to 65, which is 33 ids for names that begin with Border.
     */
    public static final CssPropertyType Border = new CssPropertyType(BorderId);

    /**
     BorderBottom property.

    */
    public static final int BorderBottomId = 34;
    /**
     * The gap from a side to its members is not the same on every side. BorderBottomWidth is 39 =
     * 34 + 5, but BorderLeftWidth is 51 = 48 + 3, because only the bottom and top sides have
     * corner-radius ids in their run. So no single offset maps a side id to its width, color or
     * style id.
     */
    public static final CssPropertyType BorderBottom = new CssPropertyType(BorderBottomId);

    /**
     BorderBottomColor property.

    */
    public static final int BorderBottomColorId = 35;
    /**
     * BorderBottomColor is 35. The other side colors are 49, 54 and 60, and the BorderColor
     * shorthand is 41, so the five color ids spread across the border run.
     */
    public static final CssPropertyType BorderBottomColor = new CssPropertyType(BorderBottomColorId);

    /**
     BorderBottomLeftRadius property.

    */
    public static final int BorderBottomLeftRadiusId = 36;
    /**
     * The four corner-radius ids are 36, 37, 61 and 62. The BorderRadius shorthand is 52, between
     * the left and right sides, not next to any corner.
     */
    public static final CssPropertyType BorderBottomLeftRadius = new CssPropertyType(BorderBottomLeftRadiusId);

    /**
     BorderBottomRightRadius property.

    */
    public static final int BorderBottomRightRadiusId = 37;
    public static final CssPropertyType BorderBottomRightRadius = new CssPropertyType(BorderBottomRightRadiusId);

    /**
     BorderBottomStyle property.

    */
    public static final int BorderBottomStyleId = 38;
    /**
     * BorderBottomStyle is 38. Its siblings are 50, 55 and 63, and the BorderStyle shorthand comes
     * later at 58.
     */
    public static final CssPropertyType BorderBottomStyle = new CssPropertyType(BorderBottomStyleId);

    /**
     BorderBottomWidth property.

    */
    public static final int BorderBottomWidthId = 39;
    public static final CssPropertyType BorderBottomWidth = new CssPropertyType(BorderBottomWidthId);

    /**
     BorderCollapse property.

    */
    public static final int BorderCollapseId = 40;
    /**
     * BorderCollapse at 40 ends the bottom-side run. It also keeps the side-independent names in
     * declaration order between the bottom and left sides.
     */
    public static final CssPropertyType BorderCollapse = new CssPropertyType(BorderCollapseId);

    /**
     BorderColor property.

    */
    public static final int BorderColorId = 41;
    public static final CssPropertyType BorderColor = new CssPropertyType(BorderColorId);

    /**
     BorderImage property.

    */
    public static final int BorderImageId = 42;
    /**
     * BorderImage at 42 and its five longhands at 43 through 47 form a contiguous block of six
     * ids. BorderImageWidth is 47 = 42 + 5.
     */
    public static final CssPropertyType BorderImage = new CssPropertyType(BorderImageId);

    /**
     BorderImageOutset property.

    */
    public static final int BorderImageOutsetId = 43;
    public static final CssPropertyType BorderImageOutset = new CssPropertyType(BorderImageOutsetId);

    /**
     BorderImageRepeat property.

    */
    public static final int BorderImageRepeatId = 44;
    public static final CssPropertyType BorderImageRepeat = new CssPropertyType(BorderImageRepeatId);

    /**
     BorderImageSlice property.

    */
    public static final int BorderImageSliceId = 45;
    public static final CssPropertyType BorderImageSlice = new CssPropertyType(BorderImageSliceId);

    /**
     BorderImageSource property.

    */
    public static final int BorderImageSourceId = 46;
    public static final CssPropertyType BorderImageSource = new CssPropertyType(BorderImageSourceId);

    /**
     BorderImageWidth property.

    */
    public static final int BorderImageWidthId = 47;
    public static final CssPropertyType BorderImageWidth = new CssPropertyType(BorderImageWidthId);

    /**
     BorderLeft property.

    */
    public static final int BorderLeftId = 48;
    /**
     * The BorderLeft side at 48 has only three members, at 49, 50 and 51: color, style and width.
     * It has no radius ids, unlike the bottom side.
     */
    public static final CssPropertyType BorderLeft = new CssPropertyType(BorderLeftId);

    /**
     BorderLeftColor property.

    */
    public static final int BorderLeftColorId = 49;
    public static final CssPropertyType BorderLeftColor = new CssPropertyType(BorderLeftColorId);

    /**
     BorderLeftStyle property.

    */
    public static final int BorderLeftStyleId = 50;
    public static final CssPropertyType BorderLeftStyle = new CssPropertyType(BorderLeftStyleId);

    /**
     BorderLeftWidth property.

    */
    public static final int BorderLeftWidthId = 51;
    public static final CssPropertyType BorderLeftWidth = new CssPropertyType(BorderLeftWidthId);

    /**
     BorderRadius property.

    */
    public static final int BorderRadiusId = 52;
    /**
     * BorderRadius at 52 sits between the left side (48 to 51) and the right side (53 to 56). Its
     * corner ids are elsewhere, at 36, 37, 61 and 62.
     */
    public static final CssPropertyType BorderRadius = new CssPropertyType(BorderRadiusId);

    /**
     BorderRight property.

    */
    public static final int BorderRightId = 53;
    /**
     * The BorderRight side at 53 mirrors the left: three members at 54, 55 and 56.
     */
    public static final CssPropertyType BorderRight = new CssPropertyType(BorderRightId);

    /**
     BorderRightColor property.

    */
    public static final int BorderRightColorId = 54;
    public static final CssPropertyType BorderRightColor = new CssPropertyType(BorderRightColorId);

    /**
     BorderRightStyle property.

    */
    public static final int BorderRightStyleId = 55;
    public static final CssPropertyType BorderRightStyle = new CssPropertyType(BorderRightStyleId);

    /**
     BorderRightWidth property.

    */
    public static final int BorderRightWidthId = 56;
    public static final CssPropertyType BorderRightWidth = new CssPropertyType(BorderRightWidthId);

    /**
     BorderSpacing property.

    */
    public static final int BorderSpacingId = 57;
    /**
     * BorderSpacing is 57, next to BorderStyle at 58, though one concerns table cells and the
     * other line style. Ids follow declaration order, not meaning.
     */
    public static final CssPropertyType BorderSpacing = new CssPropertyType(BorderSpacingId);

    /**
     BorderStyle property.

    */
    public static final int BorderStyleId = 58;
    public static final CssPropertyType BorderStyle = new CssPropertyType(BorderStyleId);

    /**
     BorderTop property.

    */
    public static final int BorderTopId = 59;
    /**
     * The BorderTop side at 59 has five members at 60 through 64. That matches the bottom side's
     * count, because both include two corner radii.
     */
    public static final CssPropertyType BorderTop = new CssPropertyType(BorderTopId);

    /**
     BorderTopColor property.

    */
    public static final int BorderTopColorId = 60;
    public static final CssPropertyType BorderTopColor = new CssPropertyType(BorderTopColorId);

    /**
     BorderTopLeftRadius property.

    */
    public static final int BorderTopLeftRadiusId = 61;
    public static final CssPropertyType BorderTopLeftRadius = new CssPropertyType(BorderTopLeftRadiusId);

    /**
     BorderTopRightRadius property.

    */
    public static final int BorderTopRightRadiusId = 62;
    public static final CssPropertyType BorderTopRightRadius = new CssPropertyType(BorderTopRightRadiusId);

    /**
     BorderTopStyle property.

    */
    public static final int BorderTopStyleId = 63;
    public static final CssPropertyType BorderTopStyle = new CssPropertyType(BorderTopStyleId);

    /**
     BorderTopWidth property.

    */
    public static final int BorderTopWidthId = 64;
    public static final CssPropertyType BorderTopWidth = new CssPropertyType(BorderTopWidthId);

    /**
     BorderWidth property.

    */
    public static final int BorderWidthId = 65;
    /**
     * BorderWidth at 65 closes the border run. The per-side widths are 39, 51, 56 and 64, all
     * below it.
     */
    public static final CssPropertyType BorderWidth = new CssPropertyType(BorderWidthId);

    /**
     Bottom property.

    */
    public static final int BottomId = 66;
    /**
     * Bottom at 66 is a separate id from BorderBottom at 34, MarginBottom at 163 and PaddingBottom
     * at 203.
     */
    public static final CssPropertyType Bottom = new CssPropertyType(BottomId);

    /**
     BoxDecorationBreak property.

    */
    public static final int BoxDecorationBreakId = 67;
    public static final CssPropertyType BoxDecorationBreak = new CssPropertyType(BoxDecorationBreakId);

    /**
     BoxShadow property.

    */
    public static final int BoxShadowId = 68;
    public static final CssPropertyType BoxShadow = new CssPropertyType(BoxShadowId);

    /**
     BoxSizing property.

    */
    public static final int BoxSizingId = 69;
    /**
     * BoxSizing at 69 ends the three Box names, which run 67 to 69.
     */
    public static final CssPropertyType BoxSizing = new CssPropertyType(BoxSizingId);

    /**
     CaptionSide property.

    */
    public static final int CaptionSideId = 70;
    public static final CssPropertyType CaptionSide = new CssPropertyType(CaptionSideId);

    /**
     Clear property.

    */
    public static final int ClearId = 71;
    public static final CssPropertyType Clear = new CssPropertyType(ClearId);

    /**
     Clip property.

    */
    public static final int ClipId = 72;
    /**
     * Clip at 72 differs from ClipPath at 312 and ClipRule at 313. A shared prefix does not put
     * ids next to each other.
     */
    public static final CssPropertyType Clip = new CssPropertyType(ClipId);

    /**
     Color property.

    */
    public static final int ColorId = 73;
    /**
     * Color at 73 is far from ColorInterpolation, ColorInterpolationFilters, ColorProfile and
     * ColorRendering, which sit at 323 through 326.
     */
    public static final CssPropertyType Color = new CssPropertyType(ColorId);

    /**
     ColumnCount property.

    */
    public static final int ColumnCountId = 74;
    /**
     * The column family runs 74 to 83. Its shorthand Columns is 81, in the middle of the run, not
     * at its start.
     */
    public static final CssPropertyType ColumnCount = new CssPropertyType(ColumnCountId);

    /**
     ColumnFill property.

    */
    public static final int ColumnFillId = 75;
    public static final CssPropertyType ColumnFill = new CssPropertyType(ColumnFillId);

    /**
     ColumnGap property.

    */
    public static final int ColumnGapId = 76;
    public static final CssPropertyType ColumnGap = new CssPropertyType(ColumnGapId);

    /**
     ColumnRule property.

    */
    public static final int ColumnRuleId = 77;
    /**
     * ColumnRule at 77 is followed by its three longhands at 78, 79 and 80. This follows the same
     * color, style, width order used for the border sides.
     */
    public static final CssPropertyType ColumnRule = new CssPropertyType(ColumnRuleId);

    /**
     ColumnRuleColor property.

    */
    public static final int ColumnRuleColorId = 78;
    public static final CssPropertyType ColumnRuleColor = new CssPropertyType(ColumnRuleColorId);

    /**
     ColumnRuleStyle property.

    */
    public static final int ColumnRuleStyleId = 79;
    public static final CssPropertyType ColumnRuleStyle = new CssPropertyType(ColumnRuleStyleId);

    /**
     ColumnRuleWidth property.

    */
    public static final int ColumnRuleWidthId = 80;
    public static final CssPropertyType ColumnRuleWidth = new CssPropertyType(ColumnRuleWidthId);

    /**
     Columns property.

    */
    public static final int ColumnsId = 81;
    public static final CssPropertyType Columns = new CssPropertyType(ColumnsId);

    /**
     ColumnSpan property.

    */
    public static final int ColumnSpanId = 82;
    public static final CssPropertyType ColumnSpan = new CssPropertyType(ColumnSpanId);

    /**
     ColumnWidth property.

    */
    public static final int ColumnWidthId = 83;
    public static final CssPropertyType ColumnWidth = new CssPropertyType(ColumnWidthId);

    /**
     Content property.

    */
    public static final int ContentId = 84;
    /**
     * Content is 84 and VendorContent is 15. The two are unrelated numerically, and only
     * VendorContent is registered under a name that differs from its field.
     */
    public static final CssPropertyType Content = new CssPropertyType(ContentId);

    /**
     CounterIncrement property.

    */
    public static final int CounterIncrementId = 85;
    public static final CssPropertyType CounterIncrement = new CssPropertyType(CounterIncrementId);

    /**
     CounterReset property.

    */
    public static final int CounterResetId = 86;
    /**
     * CounterReset takes 86. The next id, 87, belongs to the member that the static block leaves
     * out.
     */
    public static final CssPropertyType CounterReset = new CssPropertyType(CounterResetId);

    /**
     Value 87; not registered by name.

    */
    public static final int Unregistered87Id = 87;
    /**
     * Fills id 87, between CounterReset at 86 and Crop at 88, so the declared ids stay contiguous.
     * Like every other id, it has both an int constant and a shared instance, but the registration
     * list goes straight from CounterReset to Crop.
     */
    public static final CssPropertyType Unregistered87 = new CssPropertyType(Unregistered87Id);

    /**
     Crop property.

    */
    public static final int CropId = 88;
    /**
     * Crop resumes the named ids at 88.
     */
    public static final CssPropertyType Crop = new CssPropertyType(CropId);

    /**
     Cue property.

    */
    public static final int CueId = 89;
    /**
     * The Cue shorthand at 89 is followed by CueAfter at 90 and CueBefore at 91. After sorts
     * before Before here, as it does for the Pause and Rest groups.
     */
    public static final CssPropertyType Cue = new CssPropertyType(CueId);

    /**
     cue-after property.

    */
    public static final int CueAfterId = 90;
    /**
     * CueAfter is 90. Its doc comment uses the hyphenated form, but the registered name is
     * CueAfter, matching the field.
     */
    public static final CssPropertyType CueAfter = new CssPropertyType(CueAfterId);

    /**
     CueBefore property.

    */
    public static final int CueBeforeId = 91;
    public static final CssPropertyType CueBefore = new CssPropertyType(CueBeforeId);

    /**
     Cursor property.

    */
    public static final int CursorId = 92;
    public static final CssPropertyType Cursor = new CssPropertyType(CursorId);

    /**
     Direction property.

    */
    public static final int DirectionId = 93;
    public static final CssPropertyType Direction = new CssPropertyType(DirectionId);

    /**
     Display property.

    */
    public static final int DisplayId = 94;
    /**
     * Display at 94 is a single id, next to Direction at 93 and DominantBaseline at 95.
     */
    public static final CssPropertyType Display = new CssPropertyType(DisplayId);

    /**
     DominantBaseline property.

    */
    public static final int DominantBaselineId = 95;
    public static final CssPropertyType DominantBaseline = new CssPropertyType(DominantBaselineId);

    /**
     DropInitialAfterAdjust property.

    */
    public static final int DropInitialAfterAdjustId = 96;
    /**
     * The six DropInitial ids run 96 to 101, with After entries before Before entries, then Size
     * and Value.
     */
    public static final CssPropertyType DropInitialAfterAdjust = new CssPropertyType(DropInitialAfterAdjustId);

    /**
     DropInitialAfterAlign property.

    */
    public static final int DropInitialAfterAlignId = 97;
    public static final CssPropertyType DropInitialAfterAlign = new CssPropertyType(DropInitialAfterAlignId);

    /**
     DropInitialBeforeAdjust property.

    */
    public static final int DropInitialBeforeAdjustId = 98;
    public static final CssPropertyType DropInitialBeforeAdjust = new CssPropertyType(DropInitialBeforeAdjustId);

    /**
     DropInitialBeforeAlign property.

    */
    public static final int DropInitialBeforeAlignId = 99;
    public static final CssPropertyType DropInitialBeforeAlign = new CssPropertyType(DropInitialBeforeAlignId);

    /**
     dropinitial-size property.

    */
    public static final int DropInitialSizeId = 100;
    /**
     * DropInitialSize is 100. Its doc comment spells the name in lower case with a hyphen, but the
     * static block registers it as DropInitialSize.
     */
    public static final CssPropertyType DropInitialSize = new CssPropertyType(DropInitialSizeId);

    /**
     DropInitialValue property.

    */
    public static final int DropInitialValueId = 101;
    public static final CssPropertyType DropInitialValue = new CssPropertyType(DropInitialValueId);

    /**
     Elevation property.

    */
    public static final int ElevationId = 102;
    public static final CssPropertyType Elevation = new CssPropertyType(ElevationId);

    /**
     EmptyCells property.

    */
    public static final int EmptyCellsId = 103;
    /**
     * EmptyCells at 103 comes just before the flex run, which starts at 104.
     */
    public static final CssPropertyType EmptyCells = new CssPropertyType(EmptyCellsId);

    /**
     Flex property.

    */
    public static final int FlexId = 104;
    /**
     * The Flex shorthand at 104 and its six longhands at 105 through 110 form seven contiguous
     * ids. FlexWrap is 110 = 104 + 6.
     */
    public static final CssPropertyType Flex = new CssPropertyType(FlexId);

    /**
     FlexBasis property.

    */
    public static final int FlexBasisId = 105;
    public static final CssPropertyType FlexBasis = new CssPropertyType(FlexBasisId);

    /**
     FlexDirection property.

    */
    public static final int FlexDirectionId = 106;
    public static final CssPropertyType FlexDirection = new CssPropertyType(FlexDirectionId);

    /**
     FlexFlow property.

    */
    public static final int FlexFlowId = 107;
    public static final CssPropertyType FlexFlow = new CssPropertyType(FlexFlowId);

    /**
     FlexGrow property.

    */
    public static final int FlexGrowId = 108;
    public static final CssPropertyType FlexGrow = new CssPropertyType(FlexGrowId);

    /**
     FlexShrink property.

    */
    public static final int FlexShrinkId = 109;
    public static final CssPropertyType FlexShrink = new CssPropertyType(FlexShrinkId);

    /**
     FlexWrap property.

    */
    public static final int FlexWrapId = 110;
    public static final CssPropertyType FlexWrap = new CssPropertyType(FlexWrapId);

    /**
     Float property.

    */
    public static final int FloatId = 111;
    /**
     * Float is 111 and FloatOffset is 112. Both sit after the flex run and before Font at 113.
     */
    public static final CssPropertyType Float = new CssPropertyType(FloatId);

    /**
     FloatOffset property.

    */
    public static final int FloatOffsetId = 112;
    public static final CssPropertyType FloatOffset = new CssPropertyType(FloatOffsetId);

    /**
     Font property.

    */
    public static final int FontId = 113;
    /**
     * The Font shorthand at 113 heads a run of 17 ids, 113 through 129, ending with FontWeight.
     */
    public static final CssPropertyType Font = new CssPropertyType(FontId);

    /**
     FontFamily property.

    */
    public static final int FontFamilyId = 114;
    public static final CssPropertyType FontFamily = new CssPropertyType(FontFamilyId);

    /**
     FontKerning property.

    */
    public static final int FontKerningId = 115;
    public static final CssPropertyType FontKerning = new CssPropertyType(FontKerningId);

    /**
     FontLanguageOverride property.

    */
    public static final int FontLanguageOverrideId = 116;
    public static final CssPropertyType FontLanguageOverride = new CssPropertyType(FontLanguageOverrideId);

    /**
     FontSize property.

    */
    public static final int FontSizeId = 117;
    /**
     * FontSize is 117 and FontSizeAdjust is 118, while FontKerning at 115 is a different id from
     * the standalone Kerning at 348.
     */
    public static final CssPropertyType FontSize = new CssPropertyType(FontSizeId);

    /**
     FontSizeAdjust property.

    */
    public static final int FontSizeAdjustId = 118;
    public static final CssPropertyType FontSizeAdjust = new CssPropertyType(FontSizeAdjustId);

    /**
     FontStretch property.

    */
    public static final int FontStretchId = 119;
    public static final CssPropertyType FontStretch = new CssPropertyType(FontStretchId);

    /**
     FontStyle property.

    */
    public static final int FontStyleId = 120;
    public static final CssPropertyType FontStyle = new CssPropertyType(FontStyleId);

    /**
     FontSynthesis property.

    */
    public static final int FontSynthesisId = 121;
    public static final CssPropertyType FontSynthesis = new CssPropertyType(FontSynthesisId);

    /**
     FontVariant property.

    */
    public static final int FontVariantId = 122;
    /**
     * FontVariant at 122 is followed by six variant longhands at 123 through 128.
     */
    public static final CssPropertyType FontVariant = new CssPropertyType(FontVariantId);

    /**
     FontVariantCaps property.

    */
    public static final int FontVariantCapsId = 123;
    public static final CssPropertyType FontVariantCaps = new CssPropertyType(FontVariantCapsId);

    /**
     FontVariantEastAsian property.

    */
    public static final int FontVariantEastAsianId = 124;
    public static final CssPropertyType FontVariantEastAsian = new CssPropertyType(FontVariantEastAsianId);

    /**
     FontVariantLigatures property.

    */
    public static final int FontVariantLigaturesId = 125;
    public static final CssPropertyType FontVariantLigatures = new CssPropertyType(FontVariantLigaturesId);

    /**
     FontVariantNumeric property.

    */
    public static final int FontVariantNumericId = 126;
    public static final CssPropertyType FontVariantNumeric = new CssPropertyType(FontVariantNumericId);

    /**
     FontVariantPosition property.

    */
    public static final int FontVariantPositionId = 127;
    /**
     * FontVariantPosition takes 127, one below FontVariantAlternates.
     */
    public static final CssPropertyType FontVariantPosition = new CssPropertyType(FontVariantPositionId);

    /**
     FontVariantAlternates property.

    */
    public static final int FontVariantAlternatesId = 128;
    /**
     * FontVariantAlternates is declared after FontVariantPosition, so it gets 128 even though its
     * name sorts earlier. Ids follow declaration order, not alphabetical order.
     */
    public static final CssPropertyType FontVariantAlternates = new CssPropertyType(FontVariantAlternatesId);

    /**
     FontWeight property.

    */
    public static final int FontWeightId = 129;
    /**
     * FontWeight at 129 closes the font run, so 129 − 113 + 1 = 17 ids.
     */
    public static final CssPropertyType FontWeight = new CssPropertyType(FontWeightId);

    /**
     GridCell property.

    */
    public static final int GridCellId = 130;
    /**
     * The grid run covers 130 through 142, which is 13 ids. Column-related grid names sit at 131
     * through 135, and row-related ones at 137 through 141.
     */
    public static final CssPropertyType GridCell = new CssPropertyType(GridCellId);

    /**
     GridColumn property.

    */
    public static final int GridColumnId = 131;
    public static final CssPropertyType GridColumn = new CssPropertyType(GridColumnId);

    /**
     GridColumnAlign property.

    */
    public static final int GridColumnAlignId = 132;
    public static final CssPropertyType GridColumnAlign = new CssPropertyType(GridColumnAlignId);

    /**
     GridColumns property.

    */
    public static final int GridColumnsId = 133;
    public static final CssPropertyType GridColumns = new CssPropertyType(GridColumnsId);

    /**
     GridColumnSizing property.

    */
    public static final int GridColumnSizingId = 134;
    public static final CssPropertyType GridColumnSizing = new CssPropertyType(GridColumnSizingId);

    /**
     GridColumnSpan property.

    */
    public static final int GridColumnSpanId = 135;
    public static final CssPropertyType GridColumnSpan = new CssPropertyType(GridColumnSpanId);

    /**
     GridFlow property.

    */
    public static final int GridFlowId = 136;
    /**
     * GridFlow at 136 separates the column group (131 to 135) from the row group (137 to 141).
     * Each group has the same five-name pattern.
     */
    public static final CssPropertyType GridFlow = new CssPropertyType(GridFlowId);

    /**
     GridRow property.

    */
    public static final int GridRowId = 137;
    public static final CssPropertyType GridRow = new CssPropertyType(GridRowId);

    /**
     GridRowAlign property.

    */
    public static final int GridRowAlignId = 138;
    public static final CssPropertyType GridRowAlign = new CssPropertyType(GridRowAlignId);

    /**
     GridRows property.

    */
    public static final int GridRowsId = 139;
    public static final CssPropertyType GridRows = new CssPropertyType(GridRowsId);

    /**
     GridRowSizing property.

    */
    public static final int GridRowSizingId = 140;
    public static final CssPropertyType GridRowSizing = new CssPropertyType(GridRowSizingId);

    /**
     GridRowSpan property.

    */
    public static final int GridRowSpanId = 141;
    public static final CssPropertyType GridRowSpan = new CssPropertyType(GridRowSpanId);

    /**
     GridTemplate property.

    */
    public static final int GridTemplateId = 142;
    /**
     * GridTemplate at 142 ends the grid run. HangingPunctuation follows at 143.
     */
    public static final CssPropertyType GridTemplate = new CssPropertyType(GridTemplateId);

    /**
     HangingPunctuation property.

    */
    public static final int HangingPunctuationId = 143;
    public static final CssPropertyType HangingPunctuation = new CssPropertyType(HangingPunctuationId);

    /**
     Height property.

    */
    public static final int HeightId = 144;
    /**
     * Height at 144 is unrelated by number to MaxHeight (177), MinHeight (179) and TextHeight
     * (263).
     */
    public static final CssPropertyType Height = new CssPropertyType(HeightId);

    /**
     Hyphens property.

    */
    public static final int HyphensId = 145;
    public static final CssPropertyType Hyphens = new CssPropertyType(HyphensId);

    /**
     Icon property.

    */
    public static final int IconId = 146;
    public static final CssPropertyType Icon = new CssPropertyType(IconId);

    /**
     ImageOrientation property.

    */
    public static final int ImageOrientationId = 147;
    public static final CssPropertyType ImageOrientation = new CssPropertyType(ImageOrientationId);

    /**
     ImageResolution property.

    */
    public static final int ImageResolutionId = 148;
    public static final CssPropertyType ImageResolution = new CssPropertyType(ImageResolutionId);

    /**
     ImeMode property.

    */
    public static final int ImeModeId = 149;
    public static final CssPropertyType ImeMode = new CssPropertyType(ImeModeId);

    /**
     JustifyContent property.

    */
    public static final int JustifyContentId = 150;
    /**
     * JustifyContent is 150, far from AlignContent at 1, even though the two often appear
     * together.
     */
    public static final CssPropertyType JustifyContent = new CssPropertyType(JustifyContentId);

    /**
     Left property.

    */
    public static final int LeftId = 151;
    /**
     * Left at 151 is separate from BorderLeft (48), MarginLeft (164) and PaddingLeft (204).
     */
    public static final CssPropertyType Left = new CssPropertyType(LeftId);

    /**
     LetterSpacing property.

    */
    public static final int LetterSpacingId = 152;
    public static final CssPropertyType LetterSpacing = new CssPropertyType(LetterSpacingId);

    /**
     LineBreak property.

    */
    public static final int LineBreakId = 153;
    public static final CssPropertyType LineBreak = new CssPropertyType(LineBreakId);

    /**
     LineHeight property.

    */
    public static final int LineHeightId = 154;
    /**
     * LineHeight at 154 falls inside the Line names, 153 through 157, before the three
     * LineStacking ids.
     */
    public static final CssPropertyType LineHeight = new CssPropertyType(LineHeightId);

    /**
     LineStacking property.

    */
    public static final int LineStackingId = 155;
    /**
     * LineStacking at 155 is followed by LineStackingRuby at 156 and LineStackingShift at 157.
     */
    public static final CssPropertyType LineStacking = new CssPropertyType(LineStackingId);

    /**
     LineStackingRuby property.

    */
    public static final int LineStackingRubyId = 156;
    public static final CssPropertyType LineStackingRuby = new CssPropertyType(LineStackingRubyId);

    /**
     LineStackingShift property.

    */
    public static final int LineStackingShiftId = 157;
    public static final CssPropertyType LineStackingShift = new CssPropertyType(LineStackingShiftId);

    /**
     ListStyle property.

    */
    public static final int ListStyleId = 158;
    /**
     * ListStyle at 158 is followed by its three longhands at 159, 160 and 161.
     */
    public static final CssPropertyType ListStyle = new CssPropertyType(ListStyleId);

    /**
     ListStyleImage property.

    */
    public static final int ListStyleImageId = 159;
    public static final CssPropertyType ListStyleImage = new CssPropertyType(ListStyleImageId);

    /**
     ListStylePosition property.

    */
    public static final int ListStylePositionId = 160;
    public static final CssPropertyType ListStylePosition = new CssPropertyType(ListStylePositionId);

    /**
     ListStyleType property.

    */
    public static final int ListStyleTypeId = 161;
    public static final CssPropertyType ListStyleType = new CssPropertyType(ListStyleTypeId);

    /**
     Margin property.

    */
    public static final int MarginId = 162;
    /**
     * The Margin family runs 162 to 170: the shorthand, then four physical sides at 163 to 166,
     * then four logical sides at 167 to 170.
     */
    public static final CssPropertyType Margin = new CssPropertyType(MarginId);

    /**
     MarginBottom property.

    */
    public static final int MarginBottomId = 163;
    public static final CssPropertyType MarginBottom = new CssPropertyType(MarginBottomId);

    /**
     MarginLeft property.

    */
    public static final int MarginLeftId = 164;
    /**
     * MarginLeft is 164. The matching PaddingLeft is 204, which is 40 higher, as are all nine
     * margin and padding pairs.
     */
    public static final CssPropertyType MarginLeft = new CssPropertyType(MarginLeftId);

    /**
     MarginRight property.

    */
    public static final int MarginRightId = 165;
    public static final CssPropertyType MarginRight = new CssPropertyType(MarginRightId);

    /**
     MarginTop property.

    */
    public static final int MarginTopId = 166;
    public static final CssPropertyType MarginTop = new CssPropertyType(MarginTopId);

    /**
     MarginInlineEnd property.

    */
    public static final int MarginInlineEndId = 167;
    /**
     * The logical margin ids put End before Start and Inline before Block: InlineEnd 167,
     * InlineStart 168, BlockEnd 169, BlockStart 170.
     */
    public static final CssPropertyType MarginInlineEnd = new CssPropertyType(MarginInlineEndId);

    /**
     MarginInlineStart property.

    */
    public static final int MarginInlineStartId = 168;
    public static final CssPropertyType MarginInlineStart = new CssPropertyType(MarginInlineStartId);

    /**
     MarginBlockEnd property.

    */
    public static final int MarginBlockEndId = 169;
    public static final CssPropertyType MarginBlockEnd = new CssPropertyType(MarginBlockEndId);

    /**
     MarginBlockStart property.

    */
    public static final int MarginBlockStartId = 170;
    /**
     * MarginBlockStart at 170 closes the margin family. Marks follows at 171.
     */
    public static final CssPropertyType MarginBlockStart = new CssPropertyType(MarginBlockStartId);

    /**
     Marks property.

    */
    public static final int MarksId = 171;
    public static final CssPropertyType Marks = new CssPropertyType(MarksId);

    /**
     MarqueeDirection property.

    */
    public static final int MarqueeDirectionId = 172;
    /**
     * The five Marquee ids run 172 to 176, from MarqueeDirection to MarqueeStyle.
     */
    public static final CssPropertyType MarqueeDirection = new CssPropertyType(MarqueeDirectionId);

    /**
     MarqueeLoop property.

    */
    public static final int MarqueeLoopId = 173;
    public static final CssPropertyType MarqueeLoop = new CssPropertyType(MarqueeLoopId);

    /**
     MarqueePlayCount property.

    */
    public static final int MarqueePlayCountId = 174;
    public static final CssPropertyType MarqueePlayCount = new CssPropertyType(MarqueePlayCountId);

    /**
     MarqueeSpeed property.

    */
    public static final int MarqueeSpeedId = 175;
    public static final CssPropertyType MarqueeSpeed = new CssPropertyType(MarqueeSpeedId);

    /**
     MarqueeStyle property.

    */
    public static final int MarqueeStyleId = 176;
    public static final CssPropertyType MarqueeStyle = new CssPropertyType(MarqueeStyleId);

    /**
     MaxHeight property.

    */
    public static final int MaxHeightId = 177;
    /**
     * The four size limits run 177 to 180: MaxHeight, MaxWidth, MinHeight, MinWidth.
     */
    public static final CssPropertyType MaxHeight = new CssPropertyType(MaxHeightId);

    /**
     MaxWidth property.

    */
    public static final int MaxWidthId = 178;
    public static final CssPropertyType MaxWidth = new CssPropertyType(MaxWidthId);

    /**
     MinHeight property.

    */
    public static final int MinHeightId = 179;
    public static final CssPropertyType MinHeight = new CssPropertyType(MinHeightId);

    /**
     MinWidth property.

    */
    public static final int MinWidthId = 180;
    public static final CssPropertyType MinWidth = new CssPropertyType(MinWidthId);

    /**
     MoveTo property.

    */
    public static final int MoveToId = 181;
    /**
     * MoveTo takes 181, just before the navigation run.
     */
    public static final CssPropertyType MoveTo = new CssPropertyType(MoveToId);

    /**
     NavDown property.

    */
    public static final int NavDownId = 182;
    /**
     * The five Nav ids run 182 to 186: Down, Index, Left, Right, Up.
     */
    public static final CssPropertyType NavDown = new CssPropertyType(NavDownId);

    /**
     NavIndex property.

    */
    public static final int NavIndexId = 183;
    public static final CssPropertyType NavIndex = new CssPropertyType(NavIndexId);

    /**
     NavLeft property.

    */
    public static final int NavLeftId = 184;
    public static final CssPropertyType NavLeft = new CssPropertyType(NavLeftId);

    /**
     NavRight property.

    */
    public static final int NavRightId = 185;
    public static final CssPropertyType NavRight = new CssPropertyType(NavRightId);

    /**
     NavUp property.

    */
    public static final int NavUpId = 186;
    public static final CssPropertyType NavUp = new CssPropertyType(NavUpId);

    /**
     ObjectFit property.

    */
    public static final int ObjectFitId = 187;
    /**
     * ObjectFit is 187 and ObjectPosition is 188.
     */
    public static final CssPropertyType ObjectFit = new CssPropertyType(ObjectFitId);

    /**
     ObjectPosition property.

    */
    public static final int ObjectPositionId = 188;
    public static final CssPropertyType ObjectPosition = new CssPropertyType(ObjectPositionId);

    /**
     opacity property.

    */
    public static final int OpacityId = 189;
    /**
     * Opacity at 189 is a different id from FillOpacity (328), FloodOpacity (318), StopOpacity
     * (321) and StrokeOpacity (343).
     */
    public static final CssPropertyType Opacity = new CssPropertyType(OpacityId);

    /**
     Order property.

    */
    public static final int OrderId = 190;
    /**
     * Order at 190 is a single id, not part of the flex run at 104 to 110.
     */
    public static final CssPropertyType Order = new CssPropertyType(OrderId);

    /**
     orphans property.

    */
    public static final int OrphansId = 191;
    public static final CssPropertyType Orphans = new CssPropertyType(OrphansId);

    /**
     Outline property.

    */
    public static final int OutlineId = 192;
    /**
     * The Outline shorthand at 192 is followed by four longhands at 193 through 196. Outline has
     * an OutlineOffset at 194 between color and style.
     */
    public static final CssPropertyType Outline = new CssPropertyType(OutlineId);

    /**
     OutlineColor property.

    */
    public static final int OutlineColorId = 193;
    public static final CssPropertyType OutlineColor = new CssPropertyType(OutlineColorId);

    /**
     OutlineOffset property.

    */
    public static final int OutlineOffsetId = 194;
    public static final CssPropertyType OutlineOffset = new CssPropertyType(OutlineOffsetId);

    /**
     OutlineStyle property.

    */
    public static final int OutlineStyleId = 195;
    public static final CssPropertyType OutlineStyle = new CssPropertyType(OutlineStyleId);

    /**
     OutlineWidth property.

    */
    public static final int OutlineWidthId = 196;
    public static final CssPropertyType OutlineWidth = new CssPropertyType(OutlineWidthId);

    /**
     Overflow property.

    */
    public static final int OverflowId = 197;
    /**
     * Overflow at 197 is followed by OverflowStyle, OverflowWrap, OverflowX and OverflowY at 198
     * through 201.
     */
    public static final CssPropertyType Overflow = new CssPropertyType(OverflowId);

    /**
     OverflowStyle property.

    */
    public static final int OverflowStyleId = 198;
    public static final CssPropertyType OverflowStyle = new CssPropertyType(OverflowStyleId);

    /**
     OverflowWrap property.

    */
    public static final int OverflowWrapId = 199;
    public static final CssPropertyType OverflowWrap = new CssPropertyType(OverflowWrapId);

    /**
     OverflowX property.

    */
    public static final int OverflowXId = 200;
    /**
     * OverflowX is 200 and OverflowY is 201, the last of the overflow names.
     */
    public static final CssPropertyType OverflowX = new CssPropertyType(OverflowXId);

    /**
     OverflowY property.

    */
    public static final int OverflowYId = 201;
    public static final CssPropertyType OverflowY = new CssPropertyType(OverflowYId);

    /**
     Padding property.

    */
    public static final int PaddingId = 202;
    /**
     * Every padding id is exactly 40 above its margin counterpart: Padding 202 = 162 + 40, and so
     * on through PaddingBlockStart 210 = 170 + 40. That relation comes only from the current
     * literals, and nothing in this file enforces it.
     */
    public static final CssPropertyType Padding = new CssPropertyType(PaddingId);

    /**
     PaddingBottom property.

    */
    public static final int PaddingBottomId = 203;
    public static final CssPropertyType PaddingBottom = new CssPropertyType(PaddingBottomId);

    /**
     PaddingLeft property.

    */
    public static final int PaddingLeftId = 204;
    public static final CssPropertyType PaddingLeft = new CssPropertyType(PaddingLeftId);

    /**
     PaddingRight property.

    */
    public static final int PaddingRightId = 205;
    public static final CssPropertyType PaddingRight = new CssPropertyType(PaddingRightId);

    /**
     PaddingTop property.

    */
    public static final int PaddingTopId = 206;
    public static final CssPropertyType PaddingTop = new CssPropertyType(PaddingTopId);

    /**
     PaddingInlineEnd property.

    */
    public static final int PaddingInlineEndId = 207;
    /**
     * The logical padding ids follow the same End-before-Start order as margin: 207, 208, 209 and
     * 210.
     */
    public static final CssPropertyType PaddingInlineEnd = new CssPropertyType(PaddingInlineEndId);

    /**
     PaddingInlineStart property.

    */
    public static final int PaddingInlineStartId = 208;
    public static final CssPropertyType PaddingInlineStart = new CssPropertyType(PaddingInlineStartId);

    /**
     PaddingBlockEnd property.

    */
    public static final int PaddingBlockEndId = 209;
    public static final CssPropertyType PaddingBlockEnd = new CssPropertyType(PaddingBlockEndId);

    /**
     PaddingBlockStart property.

    */
    public static final int PaddingBlockStartId = 210;
    public static final CssPropertyType PaddingBlockStart = new CssPropertyType(PaddingBlockStartId);

    /**
     Page property.

    */
    public static final int PageId = 211;
    /**
     * The Page names run 211 to 215. The three PageBreak ids are 212, 213 and 214, separate from
     * BreakAfter, BreakBefore and BreakInside at 303 to 305.
     */
    public static final CssPropertyType Page = new CssPropertyType(PageId);

    /**
     PageBreakAfter property.

    */
    public static final int PageBreakAfterId = 212;
    public static final CssPropertyType PageBreakAfter = new CssPropertyType(PageBreakAfterId);

    /**
     PageBreakBefore property.

    */
    public static final int PageBreakBeforeId = 213;
    public static final CssPropertyType PageBreakBefore = new CssPropertyType(PageBreakBeforeId);

    /**
     PageBreakInside property.

    */
    public static final int PageBreakInsideId = 214;
    public static final CssPropertyType PageBreakInside = new CssPropertyType(PageBreakInsideId);

    /**
     PagePolicy property.

    */
    public static final int PagePolicyId = 215;
    public static final CssPropertyType PagePolicy = new CssPropertyType(PagePolicyId);

    /**
     Pause property.

    */
    public static final int PauseId = 216;
    /**
     * Pause at 216 is followed by PaintOrder at 217, and PauseAfter and PauseBefore come only at
     * 218 and 219.
     */
    public static final CssPropertyType Pause = new CssPropertyType(PauseId);

    /**
     PaintOrder property.

    */
    public static final int PaintOrderId = 217;
    /**
     * PaintOrder is declared between Pause and PauseAfter, so it takes 217. The Pause group is
     * therefore not one contiguous block of ids.
     */
    public static final CssPropertyType PaintOrder = new CssPropertyType(PaintOrderId);

    /**
     PauseAfter property.

    */
    public static final int PauseAfterId = 218;
    public static final CssPropertyType PauseAfter = new CssPropertyType(PauseAfterId);

    /**
     PauseBefore property.

    */
    public static final int PauseBeforeId = 219;
    public static final CssPropertyType PauseBefore = new CssPropertyType(PauseBeforeId);

    /**
     perspective property.

    */
    public static final int PerspectiveId = 220;
    /**
     * Perspective is 220 and PerspectiveOrigin is 221.
     */
    public static final CssPropertyType Perspective = new CssPropertyType(PerspectiveId);

    /**
     PerspectiveOrigin property.

    */
    public static final int PerspectiveOriginId = 221;
    public static final CssPropertyType PerspectiveOrigin = new CssPropertyType(PerspectiveOriginId);

    /**
     Pitch property.

    */
    public static final int PitchId = 222;
    /**
     * Pitch is 222 and PitchRange is 223. VoicePitch at 289 and VoiceRange at 290 are separate
     * ids.
     */
    public static final CssPropertyType Pitch = new CssPropertyType(PitchId);

    /**
     PitchRange property.

    */
    public static final int PitchRangeId = 223;
    public static final CssPropertyType PitchRange = new CssPropertyType(PitchRangeId);

    /**
     PlayDuring property.

    */
    public static final int PlayDuringId = 224;
    public static final CssPropertyType PlayDuring = new CssPropertyType(PlayDuringId);

    /**
     Position property.

    */
    public static final int PositionId = 225;
    /**
     * Position at 225 is a single id, next to PlayDuring at 224 and Quotes at 226.
     */
    public static final CssPropertyType Position = new CssPropertyType(PositionId);

    /**
     quotes property.

    */
    public static final int QuotesId = 226;
    public static final CssPropertyType Quotes = new CssPropertyType(QuotesId);

    /**
     resize property.

    */
    public static final int ResizeId = 227;
    public static final CssPropertyType Resize = new CssPropertyType(ResizeId);

    /**
     Rest property.

    */
    public static final int RestId = 228;
    /**
     * Rest at 228 is followed by RestAfter at 229 and RestBefore at 230, the same
     * After-then-Before order as Cue and Pause.
     */
    public static final CssPropertyType Rest = new CssPropertyType(RestId);

    /**
     RestAfter property.

    */
    public static final int RestAfterId = 229;
    public static final CssPropertyType RestAfter = new CssPropertyType(RestAfterId);

    /**
     RestBefore property.

    */
    public static final int RestBeforeId = 230;
    public static final CssPropertyType RestBefore = new CssPropertyType(RestBeforeId);

    /**
     Richness property.

    */
    public static final int RichnessId = 231;
    public static final CssPropertyType Richness = new CssPropertyType(RichnessId);

    /**
     Right property.

    */
    public static final int RightId = 232;
    public static final CssPropertyType Right = new CssPropertyType(RightId);

    /**
     Rotation property.

    */
    public static final int RotationId = 233;
    /**
     * Rotation is 233 and RotationPoint is 234.
     */
    public static final CssPropertyType Rotation = new CssPropertyType(RotationId);

    /**
     RotationPoint property.

    */
    public static final int RotationPointId = 234;
    public static final CssPropertyType RotationPoint = new CssPropertyType(RotationPointId);

    /**
     RubyAlign property.

    */
    public static final int RubyAlignId = 235;
    /**
     * The four Ruby ids run 235 to 238. LineStackingRuby at 156 is outside this run.
     */
    public static final CssPropertyType RubyAlign = new CssPropertyType(RubyAlignId);

    /**
     RubyOverhang property.

    */
    public static final int RubyOverhangId = 236;
    public static final CssPropertyType RubyOverhang = new CssPropertyType(RubyOverhangId);

    /**
     RubyPosition property.

    */
    public static final int RubyPositionId = 237;
    public static final CssPropertyType RubyPosition = new CssPropertyType(RubyPositionId);

    /**
     RubySpan property.

    */
    public static final int RubySpanId = 238;
    public static final CssPropertyType RubySpan = new CssPropertyType(RubySpanId);

    /**
     Size property.

    */
    public static final int SizeId = 239;
    /**
     * Size at 239 is separate from FontSize (117), BackgroundSize (26), DropInitialSize (100) and
     * TabSize (249).
     */
    public static final CssPropertyType Size = new CssPropertyType(SizeId);

    /**
     Speak property.

    */
    public static final int SpeakId = 240;
    /**
     * Speak at 240 is followed by four Speak names at 241 through 244, and SpeechRate sits at 245.
     */
    public static final CssPropertyType Speak = new CssPropertyType(SpeakId);

    /**
     SpeakAs property.

    */
    public static final int SpeakAsId = 241;
    public static final CssPropertyType SpeakAs = new CssPropertyType(SpeakAsId);

    /**
     SpeakHeader property.

    */
    public static final int SpeakHeaderId = 242;
    public static final CssPropertyType SpeakHeader = new CssPropertyType(SpeakHeaderId);

    /**
     SpeakNumeral property.

    */
    public static final int SpeakNumeralId = 243;
    public static final CssPropertyType SpeakNumeral = new CssPropertyType(SpeakNumeralId);

    /**
     SpeakPunctuation property.

    */
    public static final int SpeakPunctuationId = 244;
    public static final CssPropertyType SpeakPunctuation = new CssPropertyType(SpeakPunctuationId);

    /**
     SpeechRate property.

    */
    public static final int SpeechRateId = 245;
    public static final CssPropertyType SpeechRate = new CssPropertyType(SpeechRateId);

    /**
     Stress property.

    */
    public static final int StressId = 246;
    /**
     * Stress is 246. VoiceStress is a separate id at 292.
     */
    public static final CssPropertyType Stress = new CssPropertyType(StressId);

    /**
     StringSet property.

    */
    public static final int StringSetId = 247;
    /**
     * StringSet is 247, after Stress and before TableLayout at 248.
     */
    public static final CssPropertyType StringSet = new CssPropertyType(StringSetId);

    /**
     TableLayout property.

    */
    public static final int TableLayoutId = 248;
    public static final CssPropertyType TableLayout = new CssPropertyType(TableLayoutId);

    /**
     TabSize property.

    */
    public static final int TabSizeId = 249;
    public static final CssPropertyType TabSize = new CssPropertyType(TabSizeId);

    /**
     TextAlign property.

    */
    public static final int TextAlignId = 250;
    /**
     * The Text names run 250 to 271, which is 22 ids. TextRendering is not among them: it sits at
     * 345.
     */
    public static final CssPropertyType TextAlign = new CssPropertyType(TextAlignId);

    /**
     TextAlignLast property.

    */
    public static final int TextAlignLastId = 251;
    public static final CssPropertyType TextAlignLast = new CssPropertyType(TextAlignLastId);

    /**
     TextCombineUpright property.

    */
    public static final int TextCombineUprightId = 252;
    /**
     * TextCombineUpright at 252 comes before TextCombineMode at 253, so ids inside a group do not
     * always follow alphabetical order.
     */
    public static final CssPropertyType TextCombineUpright = new CssPropertyType(TextCombineUprightId);

    /**
     TextCombineMode property.

    */
    public static final int TextCombineModeId = 253;
    public static final CssPropertyType TextCombineMode = new CssPropertyType(TextCombineModeId);

    /**
     TextDecoration property.

    */
    public static final int TextDecorationId = 254;
    /**
     * TextDecoration at 254 is followed by four longhands at 255 through 258.
     */
    public static final CssPropertyType TextDecoration = new CssPropertyType(TextDecorationId);

    /**
     TextDecorationColor property.

    */
    public static final int TextDecorationColorId = 255;
    public static final CssPropertyType TextDecorationColor = new CssPropertyType(TextDecorationColorId);

    /**
     TextDecorationLine property.

    */
    public static final int TextDecorationLineId = 256;
    public static final CssPropertyType TextDecorationLine = new CssPropertyType(TextDecorationLineId);

    /**
     TextDecorationSkip property.

    */
    public static final int TextDecorationSkipId = 257;
    public static final CssPropertyType TextDecorationSkip = new CssPropertyType(TextDecorationSkipId);

    /**
     TextDecorationStyle property.

    */
    public static final int TextDecorationStyleId = 258;
    public static final CssPropertyType TextDecorationStyle = new CssPropertyType(TextDecorationStyleId);

    /**
     TextEmphasis property.

    */
    public static final int TextEmphasisId = 259;
    /**
     * TextEmphasis at 259 is followed by three longhands at 260, 261 and 262.
     */
    public static final CssPropertyType TextEmphasis = new CssPropertyType(TextEmphasisId);

    /**
     TextEmphasisColor property.

    */
    public static final int TextEmphasisColorId = 260;
    public static final CssPropertyType TextEmphasisColor = new CssPropertyType(TextEmphasisColorId);

    /**
     TextEmphasisPosition property.

    */
    public static final int TextEmphasisPositionId = 261;
    public static final CssPropertyType TextEmphasisPosition = new CssPropertyType(TextEmphasisPositionId);

    /**
     TextEmphasisStyle property.

    */
    public static final int TextEmphasisStyleId = 262;
    public static final CssPropertyType TextEmphasisStyle = new CssPropertyType(TextEmphasisStyleId);

    /**
     TextHeight property.

    */
    public static final int TextHeightId = 263;
    public static final CssPropertyType TextHeight = new CssPropertyType(TextHeightId);

    /**
     TextIndent property.

    */
    public static final int TextIndentId = 264;
    public static final CssPropertyType TextIndent = new CssPropertyType(TextIndentId);

    /**
     TextJustify property.

    */
    public static final int TextJustifyId = 265;
    public static final CssPropertyType TextJustify = new CssPropertyType(TextJustifyId);

    /**
     TextOrientation property.

    */
    public static final int TextOrientationId = 266;
    public static final CssPropertyType TextOrientation = new CssPropertyType(TextOrientationId);

    /**
     TextOverflow property.

    */
    public static final int TextOverflowId = 267;
    public static final CssPropertyType TextOverflow = new CssPropertyType(TextOverflowId);

    /**
     TextShadow property.

    */
    public static final int TextShadowId = 268;
    public static final CssPropertyType TextShadow = new CssPropertyType(TextShadowId);

    /**
     TextSpaceCollapse property.

    */
    public static final int TextSpaceCollapseId = 269;
    public static final CssPropertyType TextSpaceCollapse = new CssPropertyType(TextSpaceCollapseId);

    /**
     TextTransform property.

    */
    public static final int TextTransformId = 270;
    public static final CssPropertyType TextTransform = new CssPropertyType(TextTransformId);

    /**
     TextUnderlinePosition property.

    */
    public static final int TextUnderlinePositionId = 271;
    /**
     * TextUnderlinePosition at 271 closes the text run, and Top follows at 272.
     */
    public static final CssPropertyType TextUnderlinePosition = new CssPropertyType(TextUnderlinePositionId);

    /**
     Top property.

    */
    public static final int TopId = 272;
    /**
     * Top at 272 is separate from BorderTop (59), MarginTop (166) and PaddingTop (206).
     */
    public static final CssPropertyType Top = new CssPropertyType(TopId);

    /**
     Transform property.

    */
    public static final int TransformId = 273;
    /**
     * Transform is 273, TransformOrigin 274 and TransformStyle 275.
     */
    public static final CssPropertyType Transform = new CssPropertyType(TransformId);

    /**
     TransformOrigin property.

    */
    public static final int TransformOriginId = 274;
    public static final CssPropertyType TransformOrigin = new CssPropertyType(TransformOriginId);

    /**
     TransformStyle property.

    */
    public static final int TransformStyleId = 275;
    public static final CssPropertyType TransformStyle = new CssPropertyType(TransformStyleId);

    /**
     Transition property.

    */
    public static final int TransitionId = 276;
    /**
     * The Transition shorthand at 276 is followed by four longhands at 277 through 280.
     */
    public static final CssPropertyType Transition = new CssPropertyType(TransitionId);

    /**
     TransitionDelay property.

    */
    public static final int TransitionDelayId = 277;
    public static final CssPropertyType TransitionDelay = new CssPropertyType(TransitionDelayId);

    /**
     TransitionDuration property.

    */
    public static final int TransitionDurationId = 278;
    public static final CssPropertyType TransitionDuration = new CssPropertyType(TransitionDurationId);

    /**
     TransitionProperty property.

    */
    public static final int TransitionPropertyId = 279;
    public static final CssPropertyType TransitionProperty = new CssPropertyType(TransitionPropertyId);

    /**
     TransitionTimingFunction property.

    */
    public static final int TransitionTimingFunctionId = 280;
    public static final CssPropertyType TransitionTimingFunction = new CssPropertyType(TransitionTimingFunctionId);

    /**
     Unknown property.

    */
    public static final int UnknownId = 281;
    /**
     * Unknown is an ordinary member with id 281, declared in sequence like the rest. Code that
     * tests for it must compare against 281. Its registration is also an ordinary add call.
     */
    public static final CssPropertyType Unknown = new CssPropertyType(UnknownId);

    /**
     Value 282; not registered by name.

    */
    public static final int Unregistered282Id = 282;
    /**
     * Fills id 282, between Unknown at 281 and UnicodeBidi at 283. Like id 87, it has a constant
     * and an instance, but the registration list goes from Unknown straight to UnicodeBidi.
     */
    public static final CssPropertyType Unregistered282 = new CssPropertyType(Unregistered282Id);

    /**
     UnicodeBidi property.

    */
    public static final int UnicodeBidiId = 283;
    /**
     * UnicodeBidi resumes the named ids at 283.
     */
    public static final CssPropertyType UnicodeBidi = new CssPropertyType(UnicodeBidiId);

    /**
     VerticalAlign property.

    */
    public static final int VerticalAlignId = 284;
    public static final CssPropertyType VerticalAlign = new CssPropertyType(VerticalAlignId);

    /**
     Visibility property.

    */
    public static final int VisibilityId = 285;
    public static final CssPropertyType Visibility = new CssPropertyType(VisibilityId);

    /**
     VoiceBalance property.

    */
    public static final int VoiceBalanceId = 286;
    /**
     * The eight Voice ids run 286 to 293, from VoiceBalance to VoiceVolume. Volume follows at 294.
     */
    public static final CssPropertyType VoiceBalance = new CssPropertyType(VoiceBalanceId);

    /**
     VoiceDuration property.

    */
    public static final int VoiceDurationId = 287;
    public static final CssPropertyType VoiceDuration = new CssPropertyType(VoiceDurationId);

    /**
     VoiceFamily property.

    */
    public static final int VoiceFamilyId = 288;
    public static final CssPropertyType VoiceFamily = new CssPropertyType(VoiceFamilyId);

    /**
     VoicePitch property.

    */
    public static final int VoicePitchId = 289;
    public static final CssPropertyType VoicePitch = new CssPropertyType(VoicePitchId);

    /**
     VoiceRange property.

    */
    public static final int VoiceRangeId = 290;
    public static final CssPropertyType VoiceRange = new CssPropertyType(VoiceRangeId);

    /**
     VoiceRate property.

    */
    public static final int VoiceRateId = 291;
    public static final CssPropertyType VoiceRate = new CssPropertyType(VoiceRateId);

    /**
     VoiceStress property.

    */
    public static final int VoiceStressId = 292;
    public static final CssPropertyType VoiceStress = new CssPropertyType(VoiceStressId);

    /**
     VoiceVolume property.

    */
    public static final int VoiceVolumeId = 293;
    /**
     * VoiceVolume is 293 and the standalone Volume is 294.
     */
    public static final CssPropertyType VoiceVolume = new CssPropertyType(VoiceVolumeId);

    /**
     Volume property.

    */
    public static final int VolumeId = 294;
    public static final CssPropertyType Volume = new CssPropertyType(VolumeId);

    /**
     WhiteSpace property.

    */
    public static final int WhiteSpaceId = 295;
    public static final CssPropertyType WhiteSpace = new CssPropertyType(WhiteSpaceId);

    /**
     widows property.

    */
    public static final int WidowsId = 296;
    /**
     * Widows is 296, matching Orphans at 191 in having a single lower-case doc comment, but the
     * registered name is Widows.
     */
    public static final CssPropertyType Widows = new CssPropertyType(WidowsId);

    /**
     Width property.

    */
    public static final int WidthId = 297;
    public static final CssPropertyType Width = new CssPropertyType(WidthId);

    /**
     WordBreak property.

    */
    public static final int WordBreakId = 298;
    public static final CssPropertyType WordBreak = new CssPropertyType(WordBreakId);

    /**
     WordSpacing property.

    */
    public static final int WordSpacingId = 299;
    public static final CssPropertyType WordSpacing = new CssPropertyType(WordSpacingId);

    /**
     WritingMode property.

    */
    public static final int WritingModeId = 300;
    public static final CssPropertyType WritingMode = new CssPropertyType(WritingModeId);

    /**
     ZIndex property.

    */
    public static final int ZIndexId = 301;
    /**
     * ZIndex at 301 is the last id whose declaration follows alphabetical order. From 302 on,
     * names keep rising ids but no longer sort.
     */
    public static final CssPropertyType ZIndex = new CssPropertyType(ZIndexId);

    /**
     WordWrap property.

    */
    public static final int WordWrapId = 302;
    /**
     * WordWrap is declared after ZIndex, so it takes 302, well after WordBreak at 298 and
     * WordSpacing at 299.
     */
    public static final CssPropertyType WordWrap = new CssPropertyType(WordWrapId);

    /**
     BreakAfter property.

    */
    public static final int BreakAfterId = 303;
    /**
     * BreakAfter, BreakBefore and BreakInside run 303 to 305. They are separate ids from the
     * PageBreak names at 212 to 214.
     */
    public static final CssPropertyType BreakAfter = new CssPropertyType(BreakAfterId);

    /**
     BreakBefore property.

    */
    public static final int BreakBeforeId = 304;
    public static final CssPropertyType BreakBefore = new CssPropertyType(BreakBeforeId);

    /**
     BreakInside property.

    */
    public static final int BreakInsideId = 305;
    public static final CssPropertyType BreakInside = new CssPropertyType(BreakInsideId);

    /**
     TargetPosition property.

    */
    public static final int TargetPositionId = 306;
    /**
     * The Target names run 306 to 309. The bare Target is last, at 309, after TargetPosition,
     * TargetNew and TargetName.
     */
    public static final CssPropertyType TargetPosition = new CssPropertyType(TargetPositionId);

    /**
     TargetNew property.

    */
    public static final int TargetNewId = 307;
    public static final CssPropertyType TargetNew = new CssPropertyType(TargetNewId);

    /**
     TargetName property.

    */
    public static final int TargetNameId = 308;
    public static final CssPropertyType TargetName = new CssPropertyType(TargetNameId);

    /**
     Target property.

    */
    public static final int TargetId = 309;
    public static final CssPropertyType Target = new CssPropertyType(TargetId);

    /**
     Src property.

    */
    public static final int SrcId = 310;
    /**
     * Src is 310 and Zoom is 311, two standalone ids after the Target run.
     */
    public static final CssPropertyType Src = new CssPropertyType(SrcId);

    /**
     Zoom property.

    */
    public static final int ZoomId = 311;
    public static final CssPropertyType Zoom = new CssPropertyType(ZoomId);

    /**
     ClipPath property.

    */
    public static final int ClipPathId = 312;
    /**
     * ClipPath is 312 and ClipRule is 313, far from Clip at 72.
     */
    public static final CssPropertyType ClipPath = new CssPropertyType(ClipPathId);

    /**
     ClipRule property.

    */
    public static final int ClipRuleId = 313;
    public static final CssPropertyType ClipRule = new CssPropertyType(ClipRuleId);

    /**
     Mask property.

    */
    public static final int MaskId = 314;
    /**
     * Mask at 314 and EnableBackground at 315 are single ids.
     */
    public static final CssPropertyType Mask = new CssPropertyType(MaskId);

    /**
     EnableBackground property.

    */
    public static final int EnableBackgroundId = 315;
    public static final CssPropertyType EnableBackground = new CssPropertyType(EnableBackgroundId);

    /**
     Filter property.

    */
    public static final int FilterId = 316;
    /**
     * Filter at 316 is followed by FloodColor at 317 and FloodOpacity at 318.
     */
    public static final CssPropertyType Filter = new CssPropertyType(FilterId);

    /**
     FloodColor property.

    */
    public static final int FloodColorId = 317;
    public static final CssPropertyType FloodColor = new CssPropertyType(FloodColorId);

    /**
     FloodOpacity property.

    */
    public static final int FloodOpacityId = 318;
    public static final CssPropertyType FloodOpacity = new CssPropertyType(FloodOpacityId);

    /**
     LightingColor property.

    */
    public static final int LightingColorId = 319;
    /**
     * LightingColor is 319, and StopColor and StopOpacity follow at 320 and 321.
     */
    public static final CssPropertyType LightingColor = new CssPropertyType(LightingColorId);

    /**
     StopColor property.

    */
    public static final int StopColorId = 320;
    public static final CssPropertyType StopColor = new CssPropertyType(StopColorId);

    /**
     StopOpacity property.

    */
    public static final int StopOpacityId = 321;
    public static final CssPropertyType StopOpacity = new CssPropertyType(StopOpacityId);

    /**
     PointerEvents property.

    */
    public static final int PointerEventsId = 322;
    /**
     * PointerEvents at 322 comes right before the four Color names at 323 to 326.
     */
    public static final CssPropertyType PointerEvents = new CssPropertyType(PointerEventsId);

    /**
     ColorInterpolation property.

    */
    public static final int ColorInterpolationId = 323;
    /**
     * ColorInterpolation is 323 and ColorInterpolationFilters is 324. ColorProfile and
     * ColorRendering follow at 325 and 326.
     */
    public static final CssPropertyType ColorInterpolation = new CssPropertyType(ColorInterpolationId);

    /**
     ColorInterpolationFilters property.

    */
    public static final int ColorInterpolationFiltersId = 324;
    public static final CssPropertyType ColorInterpolationFilters = new CssPropertyType(ColorInterpolationFiltersId);

    /**
     ColorProfile property.

    */
    public static final int ColorProfileId = 325;
    public static final CssPropertyType ColorProfile = new CssPropertyType(ColorProfileId);

    /**
     ColorRendering property.

    */
    public static final int ColorRenderingId = 326;
    public static final CssPropertyType ColorRendering = new CssPropertyType(ColorRenderingId);

    /**
     Fill property.

    */
    public static final int FillId = 327;
    /**
     * Fill at 327 is followed by FillOpacity at 328 and FillRule at 329. ColumnFill at 75 is
     * unrelated.
     */
    public static final CssPropertyType Fill = new CssPropertyType(FillId);

    /**
     FillOpacity property.

    */
    public static final int FillOpacityId = 328;
    public static final CssPropertyType FillOpacity = new CssPropertyType(FillOpacityId);

    /**
     FillRule property.

    */
    public static final int FillRuleId = 329;
    public static final CssPropertyType FillRule = new CssPropertyType(FillRuleId);

    /**
     ImageRendering property.

    */
    public static final int ImageRenderingId = 330;
    /**
     * ImageRendering is 330. ColorRendering (326), ShapeRendering (336) and TextRendering (345)
     * are separate ids.
     */
    public static final CssPropertyType ImageRendering = new CssPropertyType(ImageRenderingId);

    /**
     Marker property.

    */
    public static final int MarkerId = 331;
    /**
     * The Marker shorthand at 331 is followed by MarkerEnd 332, MarkerMid 333, MarkerOffset 334
     * and MarkerStart 335. MarkerOffset sits inside the run.
     */
    public static final CssPropertyType Marker = new CssPropertyType(MarkerId);

    /**
     MarkerEnd property.

    */
    public static final int MarkerEndId = 332;
    public static final CssPropertyType MarkerEnd = new CssPropertyType(MarkerEndId);

    /**
     MarkerMid property.

    */
    public static final int MarkerMidId = 333;
    public static final CssPropertyType MarkerMid = new CssPropertyType(MarkerMidId);

    /**
     MarkerOffset property.

    */
    public static final int MarkerOffsetId = 334;
    public static final CssPropertyType MarkerOffset = new CssPropertyType(MarkerOffsetId);

    /**
     MarkerStart property.

    */
    public static final int MarkerStartId = 335;
    public static final CssPropertyType MarkerStart = new CssPropertyType(MarkerStartId);

    /**
     ShapeRendering property.

    */
    public static final int ShapeRenderingId = 336;
    /**
     * ShapeRendering takes 336, between the marker run and Stroke at 337.
     */
    public static final CssPropertyType ShapeRendering = new CssPropertyType(ShapeRenderingId);

    /**
     Stroke property.

    */
    public static final int StrokeId = 337;
    /**
     * The Stroke shorthand at 337 is followed by seven longhands at 338 through 344. StrokeWidth
     * is 344 = 337 + 7.
     */
    public static final CssPropertyType Stroke = new CssPropertyType(StrokeId);

    /**
     StrokeDasharray property.

    */
    public static final int StrokeDasharrayId = 338;
    public static final CssPropertyType StrokeDasharray = new CssPropertyType(StrokeDasharrayId);

    /**
     StrokeDashoffset property.

    */
    public static final int StrokeDashoffsetId = 339;
    public static final CssPropertyType StrokeDashoffset = new CssPropertyType(StrokeDashoffsetId);

    /**
     StrokeLinecap property.

    */
    public static final int StrokeLinecapId = 340;
    public static final CssPropertyType StrokeLinecap = new CssPropertyType(StrokeLinecapId);

    /**
     StrokeLinejoin property.

    */
    public static final int StrokeLinejoinId = 341;
    public static final CssPropertyType StrokeLinejoin = new CssPropertyType(StrokeLinejoinId);

    /**
     StrokeMiterlimit property.

    */
    public static final int StrokeMiterlimitId = 342;
    /**
     * StrokeMiterlimit is 342. The lower-case tails in this group's names are kept as they stand
     * in both the fields and the registered strings.
     */
    public static final CssPropertyType StrokeMiterlimit = new CssPropertyType(StrokeMiterlimitId);

    /**
     StrokeOpacity property.

    */
    public static final int StrokeOpacityId = 343;
    public static final CssPropertyType StrokeOpacity = new CssPropertyType(StrokeOpacityId);

    /**
     StrokeWidth property.

    */
    public static final int StrokeWidthId = 344;
    public static final CssPropertyType StrokeWidth = new CssPropertyType(StrokeWidthId);

    /**
     TextRendering property.

    */
    public static final int TextRenderingId = 345;
    /**
     * TextRendering at 345 is outside the text run (250 to 271), even though its name starts with
     * Text.
     */
    public static final CssPropertyType TextRendering = new CssPropertyType(TextRenderingId);

    /**
     GlyphOrientationHorizontal property.

    */
    public static final int GlyphOrientationHorizontalId = 346;
    /**
     * GlyphOrientationHorizontal is 346 and GlyphOrientationVertical is 347.
     */
    public static final CssPropertyType GlyphOrientationHorizontal = new CssPropertyType(GlyphOrientationHorizontalId);

    /**
     GlyphOrientationVertical property.

    */
    public static final int GlyphOrientationVerticalId = 347;
    public static final CssPropertyType GlyphOrientationVertical = new CssPropertyType(GlyphOrientationVerticalId);

    /**
     Kerning property.

    */
    public static final int KerningId = 348;
    /**
     * Kerning at 348 is a different id from FontKerning at 115.
     */
    public static final CssPropertyType Kerning = new CssPropertyType(KerningId);

    /**
     TextAnchor property.

    */
    public static final int TextAnchorId = 349;
    /**
     * TextAnchor is 349, the last id before the short single-word names at 350 to 356.
     */
    public static final CssPropertyType TextAnchor = new CssPropertyType(TextAnchorId);

    /**
     Cx property.

    */
    public static final int CxId = 350;
    /**
     * Cx takes 350 and Cy 351. These ids sit at the end of the declared sequence.
     */
    public static final CssPropertyType Cx = new CssPropertyType(CxId);

    /**
     Cy property.

    */
    public static final int CyId = 351;
    public static final CssPropertyType Cy = new CssPropertyType(CyId);

    /**
     X property.

    */
    public static final int XId = 352;
    /**
     * X is 352 and Y is 353.
     */
    public static final CssPropertyType X = new CssPropertyType(XId);

    /**
     Y property.

    */
    public static final int YId = 353;
    public static final CssPropertyType Y = new CssPropertyType(YId);

    /**
     R property.

    */
    public static final int RId = 354;
    /**
     * R is 354, followed by Rx at 355 and Ry at 356.
     */
    public static final CssPropertyType R = new CssPropertyType(RId);

    /**
     Rx property.

    */
    public static final int RxId = 355;
    public static final CssPropertyType Rx = new CssPropertyType(RxId);

    /**
     Ry property.

    */
    public static final int RyId = 356;
    /**
     * Ry at 356 is the highest id, and 356 is also the number of instance fields, because the ids
     * start at 1 with no gaps. Nothing in this file rejects a repeated literal, so a new member
     * must take an id not already used.
     */
    public static final CssPropertyType Ry = new CssPropertyType(RyId);

    // static constructor
    static {
        // This runs once, at class initialization, after every instance field above has been
        // assigned, because Java runs static initializers in textual order. The double braces
        // create an anonymous subclass of EnumBase.EnumEntryBuilder. Its instance initializer
        // calls add for each name and id after the builder's constructor has received the class
        // and Integer.class. The finished builder is passed to EnumBase.register.
        EnumBase.register(new EnumBase.EnumEntryBuilder(CssPropertyType.class, Integer.class) {{
                            // Each add pairs a registered string with an int id. There are 354
                            // calls, in strictly ascending id order, so no id is registered twice.
                            // The strings are separate literals, so renaming a field does not
                            // change its registered name.
                            add("AlignContent", AlignContentId);
                            add("AlignItems", AlignItemsId);
                            add("AlignmentAdjust", AlignmentAdjustId);
                            add("AlignmentBaseline", AlignmentBaselineId);
                            add("AlignSelf", AlignSelfId);
                            add("Animation", AnimationId);
                            add("AnimationDelay", AnimationDelayId);
                            add("AnimationDirection", AnimationDirectionId);
                            add("AnimationDuration", AnimationDurationId);
                            add("AnimationFillMode", AnimationFillModeId);
                            add("AnimationIterationCount", AnimationIterationCountId);
                            add("AnimationName", AnimationNameId);
                            add("AnimationPlayState", AnimationPlayStateId);
                            add("AnimationTimingFunction", AnimationTimingFunctionId);
                            // This is the one entry whose registered string is not the field name
                            // VendorContent. Any name-based mapping through EnumBase sees this
                            // string for id 15.
                            add("AsposeContent", VendorContentId);
                            add("Azimuth", AzimuthId);
                            add("BackfaceVisibility", BackfaceVisibilityId);
                            add("Background", BackgroundId);
                            add("BackgroundAttachment", BackgroundAttachmentId);
                            add("BackgroundClip", BackgroundClipId);
                            add("BackgroundColor", BackgroundColorId);
                            add("BackgroundImage", BackgroundImageId);
                            add("BackgroundOrigin", BackgroundOriginId);
                            add("BackgroundPosition", BackgroundPositionId);
                            add("BackgroundRepeat", BackgroundRepeatId);
                            add("BackgroundSize", BackgroundSizeId);
                            add("BaselineShift", BaselineShiftId);
                            add("Bleed", BleedId);
                            // The bookmark entries register ids 29 through 32 in order. Each
                            // string matches its field name.
                            add("BookmarkLabel", BookmarkLabelId);
                            add("BookmarkLevel", BookmarkLevelId);
                            add("BookmarkState", BookmarkStateId);
                            add("BookmarkTarget", BookmarkTargetId);
                            // The border entries register ids 33 through 65 in one unbroken block
                            // of 33 calls.
                            add("Border", BorderId);
                            add("BorderBottom", BorderBottomId);
                            add("BorderBottomColor", BorderBottomColorId);
                            add("BorderBottomLeftRadius", BorderBottomLeftRadiusId);
                            add("BorderBottomRightRadius", BorderBottomRightRadiusId);
                            add("BorderBottomStyle", BorderBottomStyleId);
                            add("BorderBottomWidth", BorderBottomWidthId);
                            add("BorderCollapse", BorderCollapseId);
                            add("BorderColor", BorderColorId);
                            add("BorderImage", BorderImageId);
                            add("BorderImageOutset", BorderImageOutsetId);
                            add("BorderImageRepeat", BorderImageRepeatId);
                            add("BorderImageSlice", BorderImageSliceId);
                            add("BorderImageSource", BorderImageSourceId);
                            add("BorderImageWidth", BorderImageWidthId);
                            add("BorderLeft", BorderLeftId);
                            add("BorderLeftColor", BorderLeftColorId);
                            add("BorderLeftStyle", BorderLeftStyleId);
                            add("BorderLeftWidth", BorderLeftWidthId);
                            add("BorderRadius", BorderRadiusId);
                            add("BorderRight", BorderRightId);
                            add("BorderRightColor", BorderRightColorId);
                            add("BorderRightStyle", BorderRightStyleId);
                            add("BorderRightWidth", BorderRightWidthId);
                            add("BorderSpacing", BorderSpacingId);
                            add("BorderStyle", BorderStyleId);
                            add("BorderTop", BorderTopId);
                            add("BorderTopColor", BorderTopColorId);
                            add("BorderTopLeftRadius", BorderTopLeftRadiusId);
                            add("BorderTopRightRadius", BorderTopRightRadiusId);
                            add("BorderTopStyle", BorderTopStyleId);
                            add("BorderTopWidth", BorderTopWidthId);
                            add("BorderWidth", BorderWidthId);
                            add("Bottom", BottomId);
                            add("BoxDecorationBreak", BoxDecorationBreakId);
                            add("BoxShadow", BoxShadowId);
                            add("BoxSizing", BoxSizingId);
                            add("CaptionSide", CaptionSideId);
                            add("Clear", ClearId);
                            add("Clip", ClipId);
                            // Color registers id 73. The four other names that begin with Color
                            // are registered much later, from 323.
                            add("Color", ColorId);
                            add("ColumnCount", ColumnCountId);
                            add("ColumnFill", ColumnFillId);
                            add("ColumnGap", ColumnGapId);
                            add("ColumnRule", ColumnRuleId);
                            add("ColumnRuleColor", ColumnRuleColorId);
                            add("ColumnRuleStyle", ColumnRuleStyleId);
                            add("ColumnRuleWidth", ColumnRuleWidthId);
                            add("Columns", ColumnsId);
                            add("ColumnSpan", ColumnSpanId);
                            add("ColumnWidth", ColumnWidthId);
                            add("Content", ContentId);
                            add("CounterIncrement", CounterIncrementId);
                            // CounterReset registers 86. The next call registers Crop at 88, so id
                            // 87 gets no entry.
                            add("CounterReset", CounterResetId);
                            // Crop resumes at 88. This is the first of the two places where the
                            // registered ids skip a value.
                            add("Crop", CropId);
                            add("Cue", CueId);
                            add("CueAfter", CueAfterId);
                            add("CueBefore", CueBeforeId);
                            add("Cursor", CursorId);
                            add("Direction", DirectionId);
                            add("Display", DisplayId);
                            add("DominantBaseline", DominantBaselineId);
                            add("DropInitialAfterAdjust", DropInitialAfterAdjustId);
                            add("DropInitialAfterAlign", DropInitialAfterAlignId);
                            add("DropInitialBeforeAdjust", DropInitialBeforeAdjustId);
                            add("DropInitialBeforeAlign", DropInitialBeforeAlignId);
                            add("DropInitialSize", DropInitialSizeId);
                            add("DropInitialValue", DropInitialValueId);
                            add("Elevation", ElevationId);
                            add("EmptyCells", EmptyCellsId);
                            add("Flex", FlexId);
                            add("FlexBasis", FlexBasisId);
                            add("FlexDirection", FlexDirectionId);
                            add("FlexFlow", FlexFlowId);
                            add("FlexGrow", FlexGrowId);
                            add("FlexShrink", FlexShrinkId);
                            add("FlexWrap", FlexWrapId);
                            add("Float", FloatId);
                            add("FloatOffset", FloatOffsetId);
                            add("Font", FontId);
                            add("FontFamily", FontFamilyId);
                            add("FontKerning", FontKerningId);
                            add("FontLanguageOverride", FontLanguageOverrideId);
                            // FontSize registers 117. The font block runs from 113 to 129 without
                            // a skip.
                            add("FontSize", FontSizeId);
                            add("FontSizeAdjust", FontSizeAdjustId);
                            add("FontStretch", FontStretchId);
                            add("FontStyle", FontStyleId);
                            add("FontSynthesis", FontSynthesisId);
                            add("FontVariant", FontVariantId);
                            add("FontVariantCaps", FontVariantCapsId);
                            add("FontVariantEastAsian", FontVariantEastAsianId);
                            add("FontVariantLigatures", FontVariantLigaturesId);
                            add("FontVariantNumeric", FontVariantNumericId);
                            add("FontVariantPosition", FontVariantPositionId);
                            // FontVariantAlternates is registered after FontVariantPosition,
                            // matching its declaration and its id 128, so the list stays in
                            // ascending id order.
                            add("FontVariantAlternates", FontVariantAlternatesId);
                            add("FontWeight", FontWeightId);
                            add("GridCell", GridCellId);
                            add("GridColumn", GridColumnId);
                            add("GridColumnAlign", GridColumnAlignId);
                            add("GridColumns", GridColumnsId);
                            add("GridColumnSizing", GridColumnSizingId);
                            add("GridColumnSpan", GridColumnSpanId);
                            add("GridFlow", GridFlowId);
                            add("GridRow", GridRowId);
                            add("GridRowAlign", GridRowAlignId);
                            add("GridRows", GridRowsId);
                            add("GridRowSizing", GridRowSizingId);
                            add("GridRowSpan", GridRowSpanId);
                            add("GridTemplate", GridTemplateId);
                            add("HangingPunctuation", HangingPunctuationId);
                            add("Height", HeightId);
                            add("Hyphens", HyphensId);
                            add("Icon", IconId);
                            add("ImageOrientation", ImageOrientationId);
                            add("ImageResolution", ImageResolutionId);
                            add("ImeMode", ImeModeId);
                            add("JustifyContent", JustifyContentId);
                            add("Left", LeftId);
                            add("LetterSpacing", LetterSpacingId);
                            add("LineBreak", LineBreakId);
                            add("LineHeight", LineHeightId);
                            add("LineStacking", LineStackingId);
                            add("LineStackingRuby", LineStackingRubyId);
                            add("LineStackingShift", LineStackingShiftId);
                            add("ListStyle", ListStyleId);
                            add("ListStyleImage", ListStyleImageId);
                            add("ListStylePosition", ListStylePositionId);
                            add("ListStyleType", ListStyleTypeId);
                            // The Margin entries register 162 through 170, and the Padding entries
                            // later register 202 through 210, keeping the same order of sides.
                            add("Margin", MarginId);
                            add("MarginBottom", MarginBottomId);
                            add("MarginLeft", MarginLeftId);
                            add("MarginRight", MarginRightId);
                            add("MarginTop", MarginTopId);
                            // MarginInlineEnd registers 167. The four logical margin names follow
                            // the same End-before-Start order as their declarations.
                            add("MarginInlineEnd", MarginInlineEndId);
                            add("MarginInlineStart", MarginInlineStartId);
                            add("MarginBlockEnd", MarginBlockEndId);
                            add("MarginBlockStart", MarginBlockStartId);
                            add("Marks", MarksId);
                            add("MarqueeDirection", MarqueeDirectionId);
                            add("MarqueeLoop", MarqueeLoopId);
                            add("MarqueePlayCount", MarqueePlayCountId);
                            add("MarqueeSpeed", MarqueeSpeedId);
                            add("MarqueeStyle", MarqueeStyleId);
                            add("MaxHeight", MaxHeightId);
                            add("MaxWidth", MaxWidthId);
                            add("MinHeight", MinHeightId);
                            add("MinWidth", MinWidthId);
                            add("MoveTo", MoveToId);
                            add("NavDown", NavDownId);
                            add("NavIndex", NavIndexId);
                            add("NavLeft", NavLeftId);
                            add("NavRight", NavRightId);
                            add("NavUp", NavUpId);
                            add("ObjectFit", ObjectFitId);
                            add("ObjectPosition", ObjectPositionId);
                            add("Opacity", OpacityId);
                            add("Order", OrderId);
                            add("Orphans", OrphansId);
                            add("Outline", OutlineId);
                            add("OutlineColor", OutlineColorId);
                            add("OutlineOffset", OutlineOffsetId);
                            add("OutlineStyle", OutlineStyleId);
                            add("OutlineWidth", OutlineWidthId);
                            add("Overflow", OverflowId);
                            add("OverflowStyle", OverflowStyleId);
                            add("OverflowWrap", OverflowWrapId);
                            add("OverflowX", OverflowXId);
                            add("OverflowY", OverflowYId);
                            add("Padding", PaddingId);
                            add("PaddingBottom", PaddingBottomId);
                            add("PaddingLeft", PaddingLeftId);
                            add("PaddingRight", PaddingRightId);
                            add("PaddingTop", PaddingTopId);
                            add("PaddingInlineEnd", PaddingInlineEndId);
                            add("PaddingInlineStart", PaddingInlineStartId);
                            add("PaddingBlockEnd", PaddingBlockEndId);
                            add("PaddingBlockStart", PaddingBlockStartId);
                            add("Page", PageId);
                            add("PageBreakAfter", PageBreakAfterId);
                            add("PageBreakBefore", PageBreakBeforeId);
                            add("PageBreakInside", PageBreakInsideId);
                            add("PagePolicy", PagePolicyId);
                            add("Pause", PauseId);
                            // PaintOrder registers 217 between Pause and PauseAfter, matching the
                            // declaration order.
                            add("PaintOrder", PaintOrderId);
                            add("PauseAfter", PauseAfterId);
                            add("PauseBefore", PauseBeforeId);
                            add("Perspective", PerspectiveId);
                            add("PerspectiveOrigin", PerspectiveOriginId);
                            add("Pitch", PitchId);
                            add("PitchRange", PitchRangeId);
                            add("PlayDuring", PlayDuringId);
                            add("Position", PositionId);
                            add("Quotes", QuotesId);
                            add("Resize", ResizeId);
                            add("Rest", RestId);
                            add("RestAfter", RestAfterId);
                            add("RestBefore", RestBeforeId);
                            add("Richness", RichnessId);
                            add("Right", RightId);
                            add("Rotation", RotationId);
                            add("RotationPoint", RotationPointId);
                            add("RubyAlign", RubyAlignId);
                            add("RubyOverhang", RubyOverhangId);
                            add("RubyPosition", RubyPositionId);
                            add("RubySpan", RubySpanId);
                            add("Size", SizeId);
                            add("Speak", SpeakId);
                            add("SpeakAs", SpeakAsId);
                            add("SpeakHeader", SpeakHeaderId);
                            add("SpeakNumeral", SpeakNumeralId);
                            add("SpeakPunctuation", SpeakPunctuationId);
                            add("SpeechRate", SpeechRateId);
                            add("Stress", StressId);
                            add("StringSet", StringSetId);
                            add("TableLayout", TableLayoutId);
                            add("TabSize", TabSizeId);
                            add("TextAlign", TextAlignId);
                            add("TextAlignLast", TextAlignLastId);
                            add("TextCombineUpright", TextCombineUprightId);
                            add("TextCombineMode", TextCombineModeId);
                            add("TextDecoration", TextDecorationId);
                            add("TextDecorationColor", TextDecorationColorId);
                            add("TextDecorationLine", TextDecorationLineId);
                            add("TextDecorationSkip", TextDecorationSkipId);
                            add("TextDecorationStyle", TextDecorationStyleId);
                            add("TextEmphasis", TextEmphasisId);
                            add("TextEmphasisColor", TextEmphasisColorId);
                            add("TextEmphasisPosition", TextEmphasisPositionId);
                            add("TextEmphasisStyle", TextEmphasisStyleId);
                            add("TextHeight", TextHeightId);
                            add("TextIndent", TextIndentId);
                            add("TextJustify", TextJustifyId);
                            add("TextOrientation", TextOrientationId);
                            add("TextOverflow", TextOverflowId);
                            add("TextShadow", TextShadowId);
                            add("TextSpaceCollapse", TextSpaceCollapseId);
                            add("TextTransform", TextTransformId);
                            add("TextUnderlinePosition", TextUnderlinePositionId);
                            add("Top", TopId);
                            add("Transform", TransformId);
                            add("TransformOrigin", TransformOriginId);
                            add("TransformStyle", TransformStyleId);
                            add("Transition", TransitionId);
                            add("TransitionDelay", TransitionDelayId);
                            add("TransitionDuration", TransitionDurationId);
                            add("TransitionProperty", TransitionPropertyId);
                            add("TransitionTimingFunction", TransitionTimingFunctionId);
                            // Unknown registers 281 as an ordinary entry. The next call registers
                            // UnicodeBidi at 283, so id 282 gets no entry.
                            add("Unknown", UnknownId);
                            // UnicodeBidi resumes at 283. This is the second and last place where
                            // the registered ids skip a value.
                            add("UnicodeBidi", UnicodeBidiId);
                            add("VerticalAlign", VerticalAlignId);
                            add("Visibility", VisibilityId);
                            add("VoiceBalance", VoiceBalanceId);
                            add("VoiceDuration", VoiceDurationId);
                            add("VoiceFamily", VoiceFamilyId);
                            add("VoicePitch", VoicePitchId);
                            add("VoiceRange", VoiceRangeId);
                            add("VoiceRate", VoiceRateId);
                            add("VoiceStress", VoiceStressId);
                            add("VoiceVolume", VoiceVolumeId);
                            add("Volume", VolumeId);
                            add("WhiteSpace", WhiteSpaceId);
                            add("Widows", WidowsId);
                            add("Width", WidthId);
                            add("WordBreak", WordBreakId);
                            add("WordSpacing", WordSpacingId);
                            add("WritingMode", WritingModeId);
                            add("ZIndex", ZIndexId);
                            // WordWrap registers 302 after ZIndex at 301, matching its
                            // declaration, which comes after the alphabetical run.
                            add("WordWrap", WordWrapId);
                            add("BreakAfter", BreakAfterId);
                            add("BreakBefore", BreakBeforeId);
                            add("BreakInside", BreakInsideId);
                            add("TargetPosition", TargetPositionId);
                            add("TargetNew", TargetNewId);
                            add("TargetName", TargetNameId);
                            // Target registers 309 after TargetName at 308, following declaration
                            // order rather than name order.
                            add("Target", TargetId);
                            add("Src", SrcId);
                            add("Zoom", ZoomId);
                            add("ClipPath", ClipPathId);
                            add("ClipRule", ClipRuleId);
                            add("Mask", MaskId);
                            add("EnableBackground", EnableBackgroundId);
                            add("Filter", FilterId);
                            add("FloodColor", FloodColorId);
                            add("FloodOpacity", FloodOpacityId);
                            add("LightingColor", LightingColorId);
                            add("StopColor", StopColorId);
                            add("StopOpacity", StopOpacityId);
                            add("PointerEvents", PointerEventsId);
                            add("ColorInterpolation", ColorInterpolationId);
                            add("ColorInterpolationFilters", ColorInterpolationFiltersId);
                            add("ColorProfile", ColorProfileId);
                            add("ColorRendering", ColorRenderingId);
                            // Fill, FillOpacity and FillRule register 327, 328 and 329.
                            add("Fill", FillId);
                            add("FillOpacity", FillOpacityId);
                            add("FillRule", FillRuleId);
                            add("ImageRendering", ImageRenderingId);
                            add("Marker", MarkerId);
                            add("MarkerEnd", MarkerEndId);
                            add("MarkerMid", MarkerMidId);
                            add("MarkerOffset", MarkerOffsetId);
                            add("MarkerStart", MarkerStartId);
                            add("ShapeRendering", ShapeRenderingId);
                            // The eight Stroke entries register 337 through 344 without a skip.
                            add("Stroke", StrokeId);
                            add("StrokeDasharray", StrokeDasharrayId);
                            add("StrokeDashoffset", StrokeDashoffsetId);
                            add("StrokeLinecap", StrokeLinecapId);
                            add("StrokeLinejoin", StrokeLinejoinId);
                            add("StrokeMiterlimit", StrokeMiterlimitId);
                            add("StrokeOpacity", StrokeOpacityId);
                            add("StrokeWidth", StrokeWidthId);
                            add("TextRendering", TextRenderingId);
                            add("GlyphOrientationHorizontal", GlyphOrientationHorizontalId);
                            add("GlyphOrientationVertical", GlyphOrientationVerticalId);
                            add("Kerning", KerningId);
                            add("TextAnchor", TextAnchorId);
                            // Cx and Cy register 350 and 351. The entries after them register 352
                            // through 356.
                            add("Cx", CxId);
                            add("Cy", CyId);
                            add("X", XId);
                            add("Y", YId);
                            add("R", RId);
                            add("Rx", RxId);
                            // Ry registers 356, the highest id, and is the last add call before
                            // the builder is handed to EnumBase.register.
                            add("Ry", RyId);
                    }});

    }
}
