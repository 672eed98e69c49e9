/*
 * Maps style value classes to converter objects that turn CSS-like text into typed values and
 * back. All four public entry points go through getHandlers. The first time it is called,
 * getHandlers fills one shared Hashtable, and every later call returns that same table. A class is
 * looked up by the key that TypeKeys.toKey gives for it. parse and format first fetch the
 * converter with findHandler and then hand it the text or value, so they depend on a converter
 * having been registered for the requested class. Nothing is added or removed after the first
 * build, so the list in getHandlers fixes the set of supported types.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import java.util.Hashtable;

import com.belvovio.merger.internal.shaded.library.html.internal.drawing.brushes.TileMode;
import com.belvovio.merger.internal.shaded.library.html.internal.effects.ImageScan;
import com.belvovio.merger.internal.shaded.library.html.internal.effects.TextShadow;
import com.belvovio.merger.internal.shaded.library.html.internal.enums.StyleValue;
import com.belvovio.merger.internal.shaded.library.html.internal.enums.TypeKeys;
import com.belvovio.merger.internal.shaded.library.html.internal.enums.TypedValue;
import com.belvovio.merger.internal.shaded.library.html.internal.model.PseudoClass;
import com.belvovio.merger.internal.shaded.library.html.internal.model.text.Ellipsis;
import com.belvovio.merger.internal.shaded.library.html.internal.runtime.TypeKey;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.AlignItems;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.AlignmentBaseline;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Animation;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.AnimationDirection;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.AnimationFillMode;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.AnimationPlayState;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Appearance;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.BackgroundAttachment;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.BackgroundClip;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.BackgroundOrigin;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.BackgroundRepeat2;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.BackgroundRepeatValue;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Blend;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.BorderCollapse;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.BorderStyle2;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.BorderStyle3;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.BorderWidth;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.BoxSide;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.CaptionSide;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.CharacterClass;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Clear;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Clip;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.ColumnFill;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Contain;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Content;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.ContentClip;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Cursor;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Direction;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Display;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.DominantBaseline;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Filter;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.FlexContent;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Float;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.FontFeature;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.FontKerning;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.FontSize;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.FontStretch;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.FontStyle;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.FontVariantNumeric;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.FontWeight;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Gradient;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Hanging;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.HorizontalAlign;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Hyphenation;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Hyphens;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Isolation;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.LineBreak;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.LineClamp;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.ListStylePosition;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.ListStyleType;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Mask;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Mix;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.ObjectFit;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.ObjectPosition;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.OpenTarget;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Outline;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Overflow;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.OverflowWrap;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Overscroll;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.PageBreak;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.PageBreak2;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.PageOrientation;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.PageSize2;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Position;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Position2;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.PositionKeyword;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.QualityLevel;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Quotes;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.RelativeFontSize;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Resize;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Rotation;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Ruby;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.RubyAlign;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.RubyMerge;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.RubyPosition;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.RunningPosition;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Scale;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.ShowTarget;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.SideOption;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Spacing;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.SpeakHeader;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.SpeakMode;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.SpeakNumeral;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.SpeakPosition;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.SpeakPunctuation;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.SpeechKeyword;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.SpeechRate;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.StrengthLevel;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.SystemFont;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.TableLayout;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.TextAlign;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.TextAlign2;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.TextAlignLast;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.TextCompression;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.TextDecorationLine;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.TextEmphasisMark;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.TextEmphasisPosition;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.TextJustify;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.TextOrientation;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.TextRendering;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.TextSizeAdjust;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.TextTransform;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.TextUnderlinePosition;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.TimingFunction;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Transform;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.TransformStyle;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Transition;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.UnicodeBidi;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.UserSelect;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.VerticalAlign;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.VerticalAlign2;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.VerticalAlign3;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Visibility;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Visibility2;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.VisibilityValue;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.VoiceVolume;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.WhiteSpace;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.WhiteSpaceCollapse;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.WordBreak;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.WordBreak2;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.WritingMode;
import com.belvovio.merger.internal.shaded.library.html.internal.styles.Zoom;

/**
 * Static-only holder: the private constructor at the end stops instances, and all state sits in
 * the single static table.
 */
public final class ConverterRegistry {
    /**
     * Null until the first call to getHandlers, then assigned once and never replaced; every
     * lookup reads this one table. The converters it holds are single instances shared by every
     * caller for as long as the class stays loaded. Because the table stores raw Converter values,
     * the lookup methods hand back an unchecked Converter<T>.
     */
    private static Hashtable<TypeKey, Converter> handlers;

    /**
     * Lookup for types bounded by TypedValue rather than StyleValue. It is not synchronized
     * itself, but it gets the table through the synchronized getHandlers, which finishes the whole
     * build before returning, so a concurrent caller always sees the full map. It returns null
     * when the class has no entry, since that is what Hashtable.get gives for an absent key.
     */
    public static <T extends TypedValue<T>> Converter<T> getHandler(Class<T> cls) {
        // The class is first turned into a TypeKey, so two classes reach the same converter only
        // if toKey gives them equal keys; the raw Converter from the table is returned as
        // Converter<T> without a check.
        return getHandlers().get(TypeKeys.toKey(cls));
    }

    /**
     * Same lookup as getHandler, but for StyleValue types and synchronized on the
     * ConverterRegistry class, which is the same monitor getHandlers uses. A call therefore holds
     * that lock across both the possible build and the get. A class with no entry gives null.
     */
    public static synchronized <T extends StyleValue> Converter<T> findHandler(Class<T> cls) {
        // getHandlers is also static synchronized, so this nested call re-enters a lock the thread
        // already holds; Java allows that and it does not block.
        return getHandlers().get(TypeKeys.toKey(cls));
    }

    /**
     * Text-to-value conversion for one registered type. For example, parse(s, Display.class) finds
     * the DisplayConverter entry and returns whatever its parse gives for s, typed as Display. If
     * cls has no entry, findHandler returns null and calling parse on it throws
     * NullPointerException.
     */
    public static <T extends StyleValue<T>> T parse(String str, Class<T> cls) {
        // The cast is unchecked because the table holds raw Converter values; under erasure it
        // performs no runtime type test at this point.
        return (T) findHandler(cls).parse(str);
    }

    /**
     * Inverse of parse. The value goes to the converter registered for cls, not to the one for
     * property's runtime class, so the caller chooses which converter formats it. For example,
     * format(value, TextAlign.class) reaches the TextAlignConverter2 instance. A class with no
     * entry ends in NullPointerException.
     */
    public static <T extends StyleValue<T>> String format(T property, Class<T> cls) {
        // The converter's result is returned unchanged, and this method does no null check on
        // property before passing it on.
        return findHandler(cls).format(property);
    }

    // Builds the map from value type keys to their converters on first use.
    private static synchronized Hashtable<TypeKey, Converter> getHandlers() {
        // The null check and the whole fill run under the class lock, so two first callers cannot
        // both build the table: the second waits and then finds it non-null. After that, every
        // call just returns the same object.
        if (handlers == null) {
            // handlers is assigned before any put runs, so if a converter constructor or a put
            // throws, later calls see a non-null, partly filled table and do not rebuild it.
            // Hashtable also refuses null keys and values.
            handlers = new Hashtable<>();
            // One entry per value class. A later put with a key equal to an earlier one would
            // replace that earlier converter, so the order only matters for such clashes. Each
            // converter is constructed once here and then shared by all lookups.
            handlers.put(TypeKeys.toKey(FontSize.class), new FontSizeConverter());
            handlers.put(TypeKeys.toKey(SpeakPosition.class), new SpeakPositionConverter());
            handlers.put(TypeKeys.toKey(BackgroundAttachment.class), new BackgroundAttachmentConverter());
            handlers.put(TypeKeys.toKey(BoxSide.class), new BoxSideConverter());
            handlers.put(TypeKeys.toKey(BorderCollapse.class), new BorderCollapseConverter());
            // BorderStyle3 is served by BorderStyleConverter3, and BorderStyle2 further down by
            // BorderStyleConverter2; elsewhere the numeric suffixes of classes and converters do
            // not always line up, so go by each put line.
            handlers.put(TypeKeys.toKey(BorderStyle3.class), new BorderStyleConverter3());
            handlers.put(TypeKeys.toKey(CaptionSide.class), new CaptionSideConverter());
            handlers.put(TypeKeys.toKey(Clear.class), new ClearConverter());
            handlers.put(TypeKeys.toKey(Hyphens.class), new HyphensConverter());
            handlers.put(TypeKeys.toKey(TextRendering.class), new TextRenderingConverter());
            handlers.put(TypeKeys.toKey(Overflow.class), new OverflowConverter());
            handlers.put(TypeKeys.toKey(Zoom.class), new ZoomConverter());
            handlers.put(TypeKeys.toKey(Scale.class), new ScaleConverter());
            handlers.put(TypeKeys.toKey(Animation.class), new AnimationConverter());
            handlers.put(TypeKeys.toKey(PageBreak.class), new PageBreakConverter());
            handlers.put(TypeKeys.toKey(Position.class), new PositionConverter());
            handlers.put(TypeKeys.toKey(TableLayout.class), new TableLayoutConverter());
            // TextAlign maps to TextAlignConverter2, while TextAlign2 further down maps to
            // TextAlignConverter, so each suffix is the opposite of its partner's.
            handlers.put(TypeKeys.toKey(TextAlign.class), new TextAlignConverter2());
            handlers.put(TypeKeys.toKey(TextTransform.class), new TextTransformConverter());
            // VisibilityValue uses VisibilityConverter; Visibility and Visibility2 are registered
            // further down with VisibilityConverter3 and VisibilityConverter2.
            handlers.put(TypeKeys.toKey(VisibilityValue.class), new VisibilityConverter());
            handlers.put(TypeKeys.toKey(Contain.class), new ContainConverter());
            // BackgroundRepeatValue gets BackgroundRepeatConverter, and BackgroundRepeat2 gets
            // BackgroundRepeatConverter2 later in the list.
            handlers.put(TypeKeys.toKey(BackgroundRepeatValue.class), new BackgroundRepeatConverter());
            handlers.put(TypeKeys.toKey(Direction.class), new DirectionConverter());
            handlers.put(TypeKeys.toKey(FontStyle.class), new FontStyleConverter());
            handlers.put(TypeKeys.toKey(RelativeFontSize.class), new RelativeFontSizeConverter());
            handlers.put(TypeKeys.toKey(FontWeight.class), new FontWeightConverter());
            handlers.put(TypeKeys.toKey(FontStretch.class), new FontStretchConverter());
            handlers.put(TypeKeys.toKey(SystemFont.class), new SystemFontConverter());
            handlers.put(TypeKeys.toKey(ListStyleType.class), new ListStyleTypeConverter());
            handlers.put(TypeKeys.toKey(TextDecorationLine.class), new TextDecorationLineConverter());
            handlers.put(TypeKeys.toKey(UnicodeBidi.class), new UnicodeBidiConverter());
            // VerticalAlign2 pairs with VerticalAlignConverter2 here; VerticalAlign3 and plain
            // VerticalAlign are registered near the end with VerticalAlignConverter3 and
            // VerticalAlignConverter.
            handlers.put(TypeKeys.toKey(VerticalAlign2.class), new VerticalAlignConverter2());
            handlers.put(TypeKeys.toKey(WhiteSpace.class), new WhiteSpaceConverter());
            handlers.put(TypeKeys.toKey(Transition.class), new TransitionConverter());
            handlers.put(TypeKeys.toKey(Cursor.class), new CursorConverter());
            handlers.put(TypeKeys.toKey(QualityLevel.class), new QualityLevelConverter());
            // TileMode here, and TextShadow and ImageScan below, come from the drawing and effects
            // packages rather than the styles package, yet they share the same table and key
            // scheme.
            handlers.put(TypeKeys.toKey(TileMode.class), new TileModeConverter());
            handlers.put(TypeKeys.toKey(SpeakHeader.class), new SpeakHeaderConverter());
            handlers.put(TypeKeys.toKey(SpeakNumeral.class), new SpeakNumeralConverter());
            handlers.put(TypeKeys.toKey(SpeakPunctuation.class), new SpeakPunctuationConverter());
            handlers.put(TypeKeys.toKey(SpeakMode.class), new SpeakModeConverter());
            handlers.put(TypeKeys.toKey(SpeechRate.class), new SpeechRateConverter());
            handlers.put(TypeKeys.toKey(VoiceVolume.class), new VoiceVolumeConverter());
            handlers.put(TypeKeys.toKey(Rotation.class), new RotationConverter());
            handlers.put(TypeKeys.toKey(BorderWidth.class), new BorderWidthConverter());
            // PseudoClass comes from the model package, and Ellipsis near the end from model.text;
            // both are keyed the same way as the style types.
            handlers.put(TypeKeys.toKey(PseudoClass.class), new PseudoClassConverter());
            handlers.put(TypeKeys.toKey(BorderStyle2.class), new BorderStyleConverter2());
            handlers.put(TypeKeys.toKey(ContentClip.class), new ContentClipConverter());
            handlers.put(TypeKeys.toKey(TextEmphasisPosition.class), new TextEmphasisPositionConverter());
            handlers.put(TypeKeys.toKey(TextEmphasisMark.class), new TextEmphasisMarkConverter());
            handlers.put(TypeKeys.toKey(Display.class), new DisplayConverter());
            // Float here is the imported style type, not java.lang.Float, because an explicit
            // single-type import shadows the implicit java.lang one in this file.
            handlers.put(TypeKeys.toKey(Float.class), new FloatConverter());
            handlers.put(TypeKeys.toKey(OverflowWrap.class), new OverflowWrapConverter());
            handlers.put(TypeKeys.toKey(Outline.class), new OutlineConverter());
            handlers.put(TypeKeys.toKey(TextAlignLast.class), new TextAlignLastConverter());
            handlers.put(TypeKeys.toKey(TextJustify.class), new TextJustifyConverter());
            handlers.put(TypeKeys.toKey(WhiteSpaceCollapse.class), new WhiteSpaceCollapseConverter());
            handlers.put(TypeKeys.toKey(TextUnderlinePosition.class), new TextUnderlinePositionConverter());
            handlers.put(TypeKeys.toKey(WordBreak.class), new WordBreakConverter());
            handlers.put(TypeKeys.toKey(WritingMode.class), new WritingModeConverter());
            handlers.put(TypeKeys.toKey(TextOrientation.class), new TextOrientationConverter());
            handlers.put(TypeKeys.toKey(CharacterClass.class), new CharacterClassConverter());
            handlers.put(TypeKeys.toKey(TextCompression.class), new TextCompressionConverter());
            handlers.put(TypeKeys.toKey(BackgroundClip.class), new BackgroundClipConverter());
            handlers.put(TypeKeys.toKey(BackgroundRepeat2.class), new BackgroundRepeatConverter2());
            handlers.put(TypeKeys.toKey(ObjectFit.class), new ObjectFitConverter());
            handlers.put(TypeKeys.toKey(Appearance.class), new AppearanceConverter());
            handlers.put(TypeKeys.toKey(Content.class), new ContentConverter());
            handlers.put(TypeKeys.toKey(RubyAlign.class), new RubyAlignConverter());
            handlers.put(TypeKeys.toKey(RubyPosition.class), new RubyPositionConverter());
            handlers.put(TypeKeys.toKey(RubyMerge.class), new RubyMergeConverter());
            handlers.put(TypeKeys.toKey(AnimationDirection.class), new AnimationDirectionConverter());
            handlers.put(TypeKeys.toKey(TimingFunction.class), new TimingFunctionConverter());
            handlers.put(TypeKeys.toKey(AnimationFillMode.class), new AnimationFillModeConverter());
            handlers.put(TypeKeys.toKey(AnimationPlayState.class), new AnimationPlayStateConverter());
            handlers.put(TypeKeys.toKey(TextShadow.class), new TextShadowConverter());
            handlers.put(TypeKeys.toKey(ImageScan.class), new ImageScanConverter());
            handlers.put(TypeKeys.toKey(Quotes.class), new QuotesConverter());
            // Visibility uses VisibilityConverter3 and Visibility2 uses VisibilityConverter2, so a
            // change to either converter affects only the class on its own line.
            handlers.put(TypeKeys.toKey(Visibility.class), new VisibilityConverter3());
            handlers.put(TypeKeys.toKey(Visibility2.class), new VisibilityConverter2());
            // Position2 maps to PositionConverter2, which is separate from the Position entry near
            // the top of the list.
            handlers.put(TypeKeys.toKey(Position2.class), new PositionConverter2());
            handlers.put(TypeKeys.toKey(TransformStyle.class), new TransformStyleConverter());
            handlers.put(TypeKeys.toKey(BackgroundOrigin.class), new BackgroundOriginConverter());
            handlers.put(TypeKeys.toKey(FontKerning.class), new FontKerningConverter());
            handlers.put(TypeKeys.toKey(FontFeature.class), new FontFeatureConverter());
            handlers.put(TypeKeys.toKey(ObjectPosition.class), new ObjectPositionConverter());
            handlers.put(TypeKeys.toKey(FlexContent.class), new FlexContentConverter());
            handlers.put(TypeKeys.toKey(AlignItems.class), new AlignItemsConverter());
            handlers.put(TypeKeys.toKey(LineBreak.class), new LineBreakConverter());
            handlers.put(TypeKeys.toKey(RunningPosition.class), new RunningPositionConverter());
            // This is the TextAlign2 entry paired with the unsuffixed TextAlignConverter, the
            // counterpart of the TextAlign line above.
            handlers.put(TypeKeys.toKey(TextAlign2.class), new TextAlignConverter());
            handlers.put(TypeKeys.toKey(SideOption.class), new SideOptionConverter());
            handlers.put(TypeKeys.toKey(PositionKeyword.class), new PositionKeywordConverter());
            handlers.put(TypeKeys.toKey(Hanging.class), new HangingConverter());
            handlers.put(TypeKeys.toKey(UserSelect.class), new UserSelectConverter());
            handlers.put(TypeKeys.toKey(ColumnFill.class), new ColumnFillConverter());
            handlers.put(TypeKeys.toKey(ListStylePosition.class), new ListStylePositionConverter());
            handlers.put(TypeKeys.toKey(Filter.class), new FilterConverter());
            handlers.put(TypeKeys.toKey(Gradient.class), new GradientConverter());
            handlers.put(TypeKeys.toKey(Transform.class), new TransformConverter());
            handlers.put(TypeKeys.toKey(DominantBaseline.class), new DominantBaselineConverter());
            handlers.put(TypeKeys.toKey(VerticalAlign3.class), new VerticalAlignConverter3());
            handlers.put(TypeKeys.toKey(AlignmentBaseline.class), new AlignmentBaselineConverter());
            handlers.put(TypeKeys.toKey(StrengthLevel.class), new StrengthLevelConverter());
            handlers.put(TypeKeys.toKey(SpeechKeyword.class), new SpeechKeywordConverter());
            handlers.put(TypeKeys.toKey(Isolation.class), new IsolationConverter());
            handlers.put(TypeKeys.toKey(Mix.class), new MixConverter());
            handlers.put(TypeKeys.toKey(Hyphenation.class), new HyphenationConverter());
            handlers.put(TypeKeys.toKey(Ruby.class), new RubyConverter());
            handlers.put(TypeKeys.toKey(Spacing.class), new SpacingConverter());
            handlers.put(TypeKeys.toKey(Clip.class), new ClipConverter());
            handlers.put(TypeKeys.toKey(Mask.class), new MaskConverter());
            handlers.put(TypeKeys.toKey(Blend.class), new BlendConverter());
            handlers.put(TypeKeys.toKey(FontVariantNumeric.class), new FontVariantNumericConverter());
            handlers.put(TypeKeys.toKey(VerticalAlign.class), new VerticalAlignConverter());
            // PageSize2 is served by PageSizeConverter, which has no suffix, unlike its class.
            handlers.put(TypeKeys.toKey(PageSize2.class), new PageSizeConverter());
            handlers.put(TypeKeys.toKey(PageOrientation.class), new PageOrientationConverter());
            handlers.put(TypeKeys.toKey(Ellipsis.class), new EllipsisConverter());
            // WordBreak2 and PageBreak2 pair with the suffixed converters, apart from the
            // unsuffixed WordBreak and PageBreak entries above.
            handlers.put(TypeKeys.toKey(WordBreak2.class), new WordBreakConverter2());
            handlers.put(TypeKeys.toKey(PageBreak2.class), new PageBreakConverter2());
            handlers.put(TypeKeys.toKey(HorizontalAlign.class), new HorizontalAlignConverter());
            handlers.put(TypeKeys.toKey(TextSizeAdjust.class), new TextSizeAdjustConverter());
            handlers.put(TypeKeys.toKey(LineClamp.class), new LineClampConverter());
            handlers.put(TypeKeys.toKey(OpenTarget.class), new OpenTargetConverter());
            handlers.put(TypeKeys.toKey(ShowTarget.class), new ShowTargetConverter());
            handlers.put(TypeKeys.toKey(Overscroll.class), new OverscrollConverter());
            // Last entry. A new value type only becomes usable by parse, format and both lookups
            // once a put is added inside this null-checked block, because the table is never
            // written after the first build.
            handlers.put(TypeKeys.toKey(Resize.class), new ResizeConverter());
        }
        // Every caller gets the same table object; the methods shown here only read from it with
        // get.
        return handlers;
    }

    /**
     * Private and empty so the class cannot be instantiated; all access goes through the static
     * methods.
     */
    private ConverterRegistry() {
    }
}
