/*
 * Builds and caches one combined collection of CSS property handler objects, drawn from a fixed
 * HTML set and a fixed SVG set. Both arrays are filled with fresh handler instances when the class
 * is initialized. The first call to getProperties merges them into a dictionary keyed by each
 * handler's runtime type, so every type appears at most once. It then stores the resulting list in
 * a static field, and later calls return that stored list unchanged. The HTML array is always read
 * first, so for a type listed in both arrays the HTML instance is kept and the SVG instance is
 * dropped.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssengine;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.cssbase.BaseProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.AlignContentProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.AlignItemsProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.AlignSelfProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.AlignmentAdjustProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.AlignmentBaselineProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.AltTextProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.AzimuthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BackfaceVisibilityProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BackgroundAttachmentProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BackgroundClipProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BackgroundColorProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BackgroundImageProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BackgroundOriginProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BackgroundPositionProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BackgroundProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BackgroundRepeatProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BackgroundSizeProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BaselineShiftProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderBottomColorProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderBottomLeftRadiusProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderBottomProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderBottomRightRadiusProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderBottomStyleProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderBottomWidthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderCollapseProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderColorProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderImageOutsetProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderImageProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderImageRepeatProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderImageSliceProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderImageSourceProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderImageWidthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderLeftColorProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderLeftProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderLeftStyleProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderLeftWidthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderRadiusProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderRightColorProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderRightProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderRightStyleProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderRightWidthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderSpacingProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderStyleProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderTopColorProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderTopLeftRadiusProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderTopProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderTopRightRadiusProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderTopStyleProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderTopWidthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BorderWidthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BottomProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BoxShadowProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BoxSizingProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BreakAfterProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BreakBeforeProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.BreakInsideProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.CaptionSideProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ClearProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ClipPathProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ClipProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ClipRuleProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ColorInterpolationFiltersProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ColorInterpolationProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ColorProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ColorRenderingProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ColumnCountProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ColumnFillProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ColumnGapProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ColumnRuleColorProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ColumnRuleProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ColumnRuleStyleProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ColumnRuleWidthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ColumnSpanProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ColumnWidthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ColumnsProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ContentProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.CounterIncrementProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.CounterResetProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.CueAfterProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.CueBeforeProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.CueProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.CursorProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.CxProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.CyProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.DirectionProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.DisplayProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.DominantBaselineProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.DropInitialAfterAdjustProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.DropInitialAfterAlignProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.DropInitialBeforeAdjustProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.DropInitialBeforeAlignProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.DropInitialSizeProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.DropInitialValueProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ElevationProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.EmptyCellsProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.EnableBackgroundProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FillOpacityProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FillProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FillRuleProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FilterProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FlexBasisProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FlexDirectionProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FlexFlowProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FlexGrowProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FlexProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FlexShrinkProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FlexWrapProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FloatProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FloodColorProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FloodOpacityProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FontFamilyProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FontKerningProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FontLanguageOverrideProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FontProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FontSizeAdjustProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FontSizeProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FontStretchProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FontStyleProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FontSynthesisProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FontVariantAlternatesProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FontVariantCapsProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FontVariantEastAsianProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FontVariantLigaturesProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FontVariantNumericProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FontVariantPositionProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FontVariantProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.FontWeightProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.GlyphOrientationHorizontalProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.GlyphOrientationVerticalProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.HangingPunctuationProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.HeightProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.HyphensProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ImageOrientationProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ImageRenderingProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ImageResolutionProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.JustifyContentProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.KerningProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.LeftProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.LetterSpacingProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.LightingColorProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.LineBreakProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.LineHeightProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.LineStackingProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.LineStackingShiftProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ListStyleImageProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ListStylePositionProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ListStyleProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ListStyleTypeProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarginBlockEndProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarginBlockStartProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarginBottomProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarginInlineEndProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarginInlineStartProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarginLeftProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarginProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarginRightProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarginTopProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarkerEndProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarkerMidProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarkerOffsetProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarkerProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarkerStartProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarksProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarqueeDirectionProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarqueePlayCountProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarqueeSpeedProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MarqueeStyleProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MaskProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MaxHeightProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MaxWidthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MinHeightProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.MinWidthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ObjectFitProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ObjectPositionProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.OpacityProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.OrderProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.OrphansProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.OutlineColorProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.OutlineProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.OutlineStyleProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.OutlineWidthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.OverflowProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.OverflowWrapProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.OverflowXProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.OverflowYProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PaddingBlockEndProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PaddingBlockStartProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PaddingBottomProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PaddingInlineEndProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PaddingInlineStartProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PaddingLeftProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PaddingProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PaddingRightProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PaddingTopProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PageBreakAfterProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PageBreakBeforeProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PageBreakInsideProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PagePolicyProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PageProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PaintOrderProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PauseAfterProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PauseBeforeProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PauseProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PhonemesProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PitchProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PitchRangeProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PointerEventsProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.PositionProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.QuotesProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.RProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.RestAfterProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.RestBeforeProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.RestProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.RichnessProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.RightProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.RubyAlignProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.RubyOverhangProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.RubyPositionProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.RxProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.RyProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ShapeRenderingProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.SizeProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.SpeakAsProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.SpeakHeaderProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.SpeakNumeralProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.SpeakProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.SpeakPunctuationProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.SpeechRateProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.SrcProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.StopColorProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.StopOpacityProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.StressProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.StrokeDasharrayProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.StrokeDashoffsetProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.StrokeLinecapProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.StrokeLinejoinProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.StrokeMiterlimitProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.StrokeOpacityProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.StrokeProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.StrokeWidthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TabSizeProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TableLayoutProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TargetNameProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TargetNewProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TargetPositionProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TargetProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextAlignLastProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextAlignProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextAnchorProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextCombineUprightProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextDecorationColorProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextDecorationLineProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextDecorationProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextDecorationSkipProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextDecorationStyleProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextEmphasisColorProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextEmphasisPositionProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextEmphasisProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextEmphasisStyleProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextHeightProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextIndentProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextJustifyProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextOverflowProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextRenderingProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextShadowProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextSpaceCollapseProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextTransformProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TextUnderlinePositionProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TopProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TransformOriginProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TransformProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TransitionDelayProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TransitionDurationProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TransitionProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TransitionProperty2;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.TransitionTimingFunctionProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.UnicodeBidiProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.VerticalAlignProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.VisibilityProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.VoiceBalanceProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.VoiceDurationProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.VoiceFamilyProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.VolumeProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.WhiteSpaceProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.WidowsProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.WidthProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.WordBreakProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.WordSpacingProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.WordWrapProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.WritingModeProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.XProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.YProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ZIndexProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperty.ZoomProperty;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;

/**
 * Holds only static state and one static accessor, so the class is used without creating an
 * instance. The class itself has no access modifier, so although getProperties is public it can
 * only be reached from code in the same package. All of its state is three private static fields:
 * two fixed source arrays and one lazily built cache. Nothing here adds to, removes from or resets
 * that state once the cache exists.
 */
@Static
@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.PropertyRegistry")
@ApiType
class PropertyRegistry {
    /**
     * Source list of handlers for HTML styling, one new instance per entry, all created during
     * class initialization whether or not getProperties is ever called. Position in this array
     * decides which instance survives the merge: any class listed here also shadows the same class
     * in svgProperties, because this array is scanned first. Entries added here become visible
     * through getProperties only if the cache has not yet been built. The trailing comma after the
     * last element is legal in a Java array initializer and adds no element.
     */
    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.PropertyRegistry.htmlProperties")
    private static BaseProperty[] htmlProperties = new BaseProperty[]{
            new BackgroundProperty(),
            new BackgroundAttachmentProperty(),
            new BackgroundColorProperty(),
            new BackgroundPositionProperty(),
            new BackgroundRepeatProperty(),
            new BackgroundImageProperty(),
            new BackgroundClipProperty(),
            new BackgroundSizeProperty(),
            new BackgroundOriginProperty(),
            new BorderImageOutsetProperty(),
            new BorderImageRepeatProperty(),
            new BorderImageProperty(),
            new BorderProperty(),
            new BorderColorProperty(),
            new BorderTopColorProperty(),
            new BorderRightColorProperty(),
            new BorderBottomColorProperty(),
            new BorderLeftColorProperty(),
            new BorderStyleProperty(),
            new BorderTopStyleProperty(),
            new BorderRightStyleProperty(),
            new BorderBottomStyleProperty(),
            new BorderLeftStyleProperty(),
            new BorderWidthProperty(),
            new BorderTopWidthProperty(),
            new BorderRightWidthProperty(),
            new BorderBottomWidthProperty(),
            new BorderLeftWidthProperty(),
            new BorderTopProperty(),
            new BorderRightProperty(),
            new BorderBottomProperty(),
            new BorderLeftProperty(),
            new BorderCollapseProperty(),
            new BorderSpacingProperty(),
            new BorderImageSliceProperty(),
            new BorderTopLeftRadiusProperty(),
            new BorderTopRightRadiusProperty(),
            new BorderBottomRightRadiusProperty(),
            new BorderBottomLeftRadiusProperty(),
            new BorderRadiusProperty(),
            new BoxShadowProperty(),
            new BorderImageSourceProperty(),
            new BorderImageWidthProperty(),
            new TopProperty(),
            new RightProperty(),
            new BottomProperty(),
            new LeftProperty(),
            new ZIndexProperty(),
            new PositionProperty(),
            new DisplayProperty(),
            new BoxSizingProperty(),
            new ClearProperty(),
            new FloatProperty(),
            new MarginProperty(),
            new MarginTopProperty(),
            new MarginRightProperty(),
            new MarginBottomProperty(),
            new MarginLeftProperty(),
            new MarginInlineStartProperty(),
            new MarginInlineEndProperty(),
            new MarginBlockStartProperty(),
            new MarginBlockEndProperty(),
            new PaddingProperty(),
            new PaddingTopProperty(),
            new PaddingRightProperty(),
            new PaddingBottomProperty(),
            new PaddingLeftProperty(),
            new PaddingInlineStartProperty(),
            new PaddingInlineEndProperty(),
            new PaddingBlockStartProperty(),
            new PaddingBlockEndProperty(),
            new HeightProperty(),
            new WidthProperty(),
            new MaxWidthProperty(),
            new MaxHeightProperty(),
            new MinWidthProperty(),
            new MinHeightProperty(),
            new VisibilityProperty(),
            new OverflowXProperty(),
            new OverflowYProperty(),
            new OverflowProperty(),
            new ClipProperty(),
            new TransformProperty(),
            new TransformOriginProperty(),
            new DirectionProperty(),
            new LetterSpacingProperty(),
            new LineBreakProperty(),
            new WordBreakProperty(),
            new WordSpacingProperty(),
            new WhiteSpaceProperty(),
            new TextAlignProperty(),
            new TextDecorationProperty(),
            new TextDecorationLineProperty(),
            new TextDecorationStyleProperty(),
            new TextDecorationColorProperty(),
            new TextDecorationSkipProperty(),
            new UnicodeBidiProperty(),
            new TextIndentProperty(),
            new TextTransformProperty(),
            new TextEmphasisColorProperty(),
            new TextEmphasisStyleProperty(),
            new TextEmphasisPositionProperty(),
            new TextEmphasisProperty(),
            new HangingPunctuationProperty(),
            new WordWrapProperty(),
            new OverflowWrapProperty(),
            new TextShadowProperty(),
            new TextSpaceCollapseProperty(),
            new TextUnderlinePositionProperty(),
            new TextOverflowProperty(),
            new TextAlignLastProperty(),
            new TabSizeProperty(),
            new HyphensProperty(),
            new TextJustifyProperty(),
            new LineHeightProperty(),
            new VerticalAlignProperty(),
            new CaptionSideProperty(),
            new EmptyCellsProperty(),
            new TableLayoutProperty(),
            new AlignItemsProperty(),
            new FlexDirectionProperty(),
            new FlexWrapProperty(),
            new FlexFlowProperty(),
            new OrderProperty(),
            new FlexGrowProperty(),
            new FlexShrinkProperty(),
            new JustifyContentProperty(),
            new AlignSelfProperty(),
            new FlexProperty(),
            new FlexBasisProperty(),
            new AlignContentProperty(),
            new ColorProperty(),
            new OpacityProperty(),
            new OrphansProperty(),
            new WidowsProperty(),
            new PageBreakBeforeProperty(),
            new PageBreakAfterProperty(),
            new PageBreakInsideProperty(),
            new SizeProperty(),
            new BreakInsideProperty(),
            new BreakAfterProperty(),
            new BreakBeforeProperty(),
            new ColumnsProperty(),
            new ColumnFillProperty(),
            new ColumnGapProperty(),
            new ColumnCountProperty(),
            new ColumnSpanProperty(),
            new ColumnWidthProperty(),
            new ColumnRuleProperty(),
            new ColumnRuleColorProperty(),
            new ColumnRuleStyleProperty(),
            new ColumnRuleWidthProperty(),
            new MarqueeDirectionProperty(),
            new MarqueeStyleProperty(),
            new MarqueeSpeedProperty(),
            new MarqueePlayCountProperty(),
            new CursorProperty(),
            new OutlineColorProperty(),
            new OutlineStyleProperty(),
            new OutlineWidthProperty(),
            new OutlineProperty(),
            new FontWeightProperty(),
            new FontVariantProperty(),
            new FontVariantAlternatesProperty(),
            new FontVariantCapsProperty(),
            new FontVariantEastAsianProperty(),
            new FontVariantLigaturesProperty(),
            new FontVariantNumericProperty(),
            new FontVariantPositionProperty(),
            new FontStyleProperty(),
            new FontStretchProperty(),
            new FontLanguageOverrideProperty(),
            new FontSizeProperty(),
            new FontFamilyProperty(),
            new SrcProperty(),
            new FontSizeAdjustProperty(),
            new FontProperty(),
            new FontSynthesisProperty(),
            new FontKerningProperty(),
            new ListStyleImageProperty(),
            new ListStylePositionProperty(),
            new ListStyleTypeProperty(),
            new ListStyleProperty(),
            new ContentProperty(),
            new AltTextProperty(),
            new QuotesProperty(),
            new CounterIncrementProperty(),
            new CounterResetProperty(),
            new PagePolicyProperty(),
            new AlignmentAdjustProperty(),
            new BaselineShiftProperty(),
            new DropInitialAfterAdjustProperty(),
            new DropInitialBeforeAdjustProperty(),
            new DropInitialSizeProperty(),
            new DropInitialValueProperty(),
            new AlignmentBaselineProperty(),
            new DropInitialBeforeAlignProperty(),
            new DropInitialAfterAlignProperty(),
            new DominantBaselineProperty(),
            new TextHeightProperty(),
            new LineStackingProperty(),
            new LineStackingShiftProperty(),
            new WritingModeProperty(),
            new TextCombineUprightProperty(),
            new ObjectFitProperty(),
            new ImageOrientationProperty(),
            new ObjectPositionProperty(),
            new ImageResolutionProperty(),
            new TargetNameProperty(),
            new TargetNewProperty(),
            new TargetPositionProperty(),
            new TargetProperty(),
            new RubyAlignProperty(),
            new RubyPositionProperty(),
            new RubyOverhangProperty(),
            new AzimuthProperty(),
            new CueProperty(),
            new CueBeforeProperty(),
            new CueAfterProperty(),
            new VolumeProperty(),
            new VoiceFamilyProperty(),
            new ElevationProperty(),
            new PauseProperty(),
            new PauseBeforeProperty(),
            new PauseAfterProperty(),
            new PitchProperty(),
            new PitchRangeProperty(),
            new SpeechRateProperty(),
            new RichnessProperty(),
            new StressProperty(),
            new SpeakNumeralProperty(),
            new PhonemesProperty(),
            new SpeakHeaderProperty(),
            new SpeakProperty(),
            new SpeakPunctuationProperty(),
            new RestProperty(),
            new RestAfterProperty(),
            new RestBeforeProperty(),
            new VoiceBalanceProperty(),
            new SpeakAsProperty(),
            new VoiceDurationProperty(),
            new ZoomProperty(),
            new BackfaceVisibilityProperty(),
            new TransitionDurationProperty(),
            new TransitionDelayProperty(),
            new TransitionTimingFunctionProperty(),
            new TransitionProperty(),
            new TransitionProperty2(),
            new MarksProperty(),
            new MarkerOffsetProperty(),
            new PageProperty(),
    };

    /**
     * Cache of the merged, de-duplicated handler list. It stays null until the first call to
     * getProperties and holds the same list object from then on, since nothing in this class
     * assigns it again. Once it is set, the two source arrays are no longer read, so later edits
     * to them would not be reflected here. The list holds the very instances created in the
     * arrays, not copies made by this class, so a handler obtained here is the same object the
     * array slot refers to.
     */
    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.PropertyRegistry.properties")
    private static IGenericList<BaseProperty> properties;
    /**
     * Source list of handlers for SVG styling, created during class initialization like the HTML
     * array. It mixes SVG-only classes such as CxProperty, FillProperty or StrokeWidthProperty
     * with classes also listed in htmlProperties, such as FontProperty, ColorProperty,
     * OpacityProperty and WritingModeProperty. Checking the two arrays entry by entry, 24 of these
     * 68 entries are of a class that also appears in htmlProperties. Those 24 instances are
     * discarded by the merge, so only the other 44 reach the cached list.
     */
    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.PropertyRegistry.svgProperties")
    private static BaseProperty[] svgProperties = new BaseProperty[]{
            new FontProperty(),
            new FontFamilyProperty(),
            new FontSizeProperty(),
            new FontSizeAdjustProperty(),
            new FontStretchProperty(),
            new FontStyleProperty(),
            new FontVariantProperty(),
            new FontWeightProperty(),
            new DirectionProperty(),
            new LetterSpacingProperty(),
            new TextDecorationProperty(),
            new UnicodeBidiProperty(),
            new WordSpacingProperty(),
            new CxProperty(),
            new CyProperty(),
            new XProperty(),
            new YProperty(),
            new RProperty(),
            new RxProperty(),
            new RyProperty(),
            new ClipProperty(),
            new ColorProperty(),
            new CursorProperty(),
            new DisplayProperty(),
            new OverflowProperty(),
            new VisibilityProperty(),
            new ClipPathProperty(),
            new ClipRuleProperty(),
            new MaskProperty(),
            new OpacityProperty(),
            new EnableBackgroundProperty(),
            new FilterProperty(),
            new FloodColorProperty(),
            new FloodOpacityProperty(),
            new LightingColorProperty(),
            new StopColorProperty(),
            new StopOpacityProperty(),
            new PointerEventsProperty(),
            new ColorInterpolationProperty(),
            new ColorInterpolationFiltersProperty(),
            new ColorRenderingProperty(),
            new FillProperty(),
            new FillOpacityProperty(),
            new FillRuleProperty(),
            new ImageRenderingProperty(),
            new MarkerProperty(),
            new MarkerEndProperty(),
            new MarkerMidProperty(),
            new MarkerStartProperty(),
            new PaintOrderProperty(),
            new ShapeRenderingProperty(),
            new StrokeProperty(),
            new StrokeDashoffsetProperty(),
            new StrokeLinecapProperty(),
            new StrokeLinejoinProperty(),
            new StrokeMiterlimitProperty(),
            new StrokeOpacityProperty(),
            new StrokeWidthProperty(),
            new StrokeDasharrayProperty(),
            new TextRenderingProperty(),
            new AlignmentBaselineProperty(),
            new BaselineShiftProperty(),
            new DominantBaselineProperty(),
            new GlyphOrientationHorizontalProperty(),
            new GlyphOrientationVerticalProperty(),
            new KerningProperty(),
            new TextAnchorProperty(),
            new WritingModeProperty()};

    /**
     * Gets the properties.
     *
     * @return The properties.
     */

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.PropertyRegistry.GetProperties()")
    public static IGenericList<BaseProperty> getProperties() {
        // Lazy initialization: the merge runs only while the cache is still null. Every later call
        // skips straight to the return and gets the list built on that first call. The dictionary
        // built below is a local variable used only during the merge and is not kept; the cache
        // holds a new list made from its values.
        if (properties == null) {
            // One instance per property type; the first registered one wins, HTML entries before SVG ones.
            Dictionary<SystemType, BaseProperty> props =
                    new Dictionary<SystemType, BaseProperty>();
            // The HTML pass must come before the SVG pass. Because only the first instance of a
            // given type is stored, this order is what makes HTML handlers take precedence over
            // SVG handlers of the same class. Swapping the two loops would keep the SVG instances
            // of the 24 shared classes instead.
            for (final BaseProperty prop : htmlProperties) {
                // The dictionary key is the type object returned by ObjectExtensions.getType for
                // this handler, not the handler itself. Two separate instances of the same class
                // therefore map to the same key, which is what lets the shared classes collapse
                // into one entry. Instances of two different classes stay separate even if those
                // classes handle related properties, for example FontKerningProperty from the HTML
                // array and KerningProperty from the SVG array both end up in the result.
                final SystemType type = ObjectExtensions.getType(prop);

                // The presence test is what enforces one entry per type. Without it, a repeated
                // type would call addItem with a key that is already present, and the outcome
                // would then depend on how Dictionary handles a duplicate key. With it, a repeated
                // type is skipped silently and the instance stored first is kept.
                if (!props.containsKey(type)) {
                    // The instance is stored under its type key. From here on, every later
                    // instance of the same type, whether from this array or from the SVG one, is
                    // skipped by the presence test above.
                    props.addItem(type, prop);
                }
            }

            // The second pass adds only classes not already present from the HTML pass. For
            // example, the SVG array's first entry, a FontProperty, finds FontProperty's type
            // already stored by the HTML loop and is skipped. Its CxProperty entry finds no such
            // key and is added. As a result, this loop only ever extends the set built by the
            // first loop and never replaces any of its entries.
            for (final BaseProperty prop : svgProperties) {
                // Same keying as in the HTML loop. Keeping both loops consistent matters: if the
                // two loops derived keys differently, the shared classes would no longer match and
                // would appear twice in the result.
                final SystemType type = ObjectExtensions.getType(prop);

                // Mirrors the HTML loop's presence check. Here it also guards against a class
                // being listed more than once within the SVG array itself, keeping only the first
                // of those instances.
                if (!props.containsKey(type)) {
                    // Adds an SVG-only handler such as FillProperty or StrokeDasharrayProperty to
                    // the merged set.
                    props.addItem(type, prop);
                }
            }
            // Only the dictionary's values are kept; the type keys are dropped once de-duplication
            // is done. The order of the resulting list is whatever props.getValues() yields, since
            // this method imposes no ordering of its own. The list is assigned to the static field
            // only after both loops finish, so the cache never holds a partly merged result.
            properties = new List<BaseProperty>(props.getValues());
        }

        // Returns the cached list itself rather than a copy. Every caller after the first
        // therefore receives the same list object and the same handler instances, and any state
        // those instances hold is shared among all callers.
        return properties;
    }
}
