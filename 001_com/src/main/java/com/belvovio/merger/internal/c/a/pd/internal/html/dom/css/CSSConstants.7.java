/*
 * Holds CSS names as shared string constants, so other code can refer to a property by a Java
 * identifier instead of repeating the literal. The outer class keeps a private keyword list, and
 * the nested Property class exposes the property names as public static final Strings, each equal
 * to the lowercase, hyphenated name its identifier spells. Neither class has instance state, and
 * nothing here needs to be called in any order. Each Property field is a compile-time constant, so
 * Java copies its text into every class that uses it when that class is compiled. Changing a value
 * therefore only reaches callers once they are recompiled. Identical literals share one interned
 * String, but names read from parsed input are separate objects, so they should be compared with
 * equals rather than ==.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

/**
 * Contains constants for known CSS properties.
 */
@Internal
@Exported
@Static
@DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants {
	/**
	 * Built once, when the class is initialized, from 28 fixed words passed to the KeywordList
	 * constructor in this order. The words match CSS pseudo-class and pseudo-element names, such
	 * as form states like read-only and in-range, link states like visited and hover, and
	 * first-line and selection. None of them appear among the Property constants below. The field
	 * is private, so only code inside CSSConstants can read it. Adding, removing or reordering a
	 * word changes only this list and leaves the property names untouched.
	 */
	private static final KeywordList keywords = new KeywordList("read-write", "read-only", "optional", "required",
			"out-of-range", "in-range", "invalid", "valid", "default", "indeterminate", "checked", "disabled", "enabled",
			"link", "visited", "active", "hover", "left", "right", "first", "focus", "target", "before", "after",
			"marker", "first-letter", "first-line", "selection");

	/**
	 * Defines the CSS property names constants.
	 */
	@Exported
	@Static
	@DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants.Property")
	public static class Property {

		/**
		 * 'alignment-adjust' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ALIGNMENT_ADJUST")
		public static final String ALIGNMENT_ADJUST = "alignment-adjust";
		/**
		 * 'alignment-baseline' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ALIGNMENT_BASELINE")
		public static final String ALIGNMENT_BASELINE = "alignment-baseline";
		/**
		 * 'align-items' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ALIGN_ITEMS")
		public static final String ALIGN_ITEMS = "align-items";
		/**
		 * 'bookmark-label' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BOOKMARK_LABEL")
		public static final String BOOKMARK_LABEL = "bookmark-label";
		/**
		 * 'border' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER")
		public static final String BORDER = "border";
		/**
		 * 'border-bottom-left-radius' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_BOTTOM_LEFT_RADIUS")
		public static final String BORDER_BOTTOM_LEFT_RADIUS = "border-bottom-left-radius";
		/**
		 * 'border-bottom-width' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_BOTTOM_WIDTH")
		public static final String BORDER_BOTTOM_WIDTH = "border-bottom-width";
		/**
		 * 'border-top-left-radius' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_TOP_LEFT_RADIUS")
		public static final String BORDER_TOP_LEFT_RADIUS = "border-top-left-radius";
		/**
		 * 'border-top-right-radius' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_TOP_RIGHT_RADIUS")
		public static final String BORDER_TOP_RIGHT_RADIUS = "border-top-right-radius";
		/**
		 * 'border-top-style' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_TOP_STYLE")
		public static final String BORDER_TOP_STYLE = "border-top-style";
		/**
		 * 'border-top-width' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_TOP_WIDTH")
		public static final String BORDER_TOP_WIDTH = "border-top-width";
		/**
		 * 'border-width' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_WIDTH")
		public static final String BORDER_WIDTH = "border-width";
		/**
		 * 'bottom' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BOTTOM")
		public static final String BOTTOM = "bottom";
		/**
		 * 'box-decoration-break' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BOX_DECORATION_BREAK")
		public static final String BOX_DECORATION_BREAK = "box-decoration-break";
		/**
		 * 'box-shadow' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BOX_SHADOW")
		public static final String BOX_SHADOW = "box-shadow";
		/**
		 * 'box-sizing' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BOX_SIZING")
		public static final String BOX_SIZING = "box-sizing";
		/**
		 * 'break-after' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BREAK_AFTER")
		public static final String BREAK_AFTER = "break-after";
		/**
		 * 'break-before' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BREAK_BEFORE")
		public static final String BREAK_BEFORE = "break-before";
		/**
		 * 'break-inside' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BREAK_INSIDE")
		public static final String BREAK_INSIDE = "break-inside";
		/**
		 * 'caption-side' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.CAPTION_SIDE")
		public static final String CAPTION_SIDE = "caption-side";
		/**
		 * 'clear' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.CLEAR")
		public static final String CLEAR = "clear";
		/**
		 * 'clip' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.CLIP")
		public static final String CLIP = "clip";
		/**
		 * 'clip-path' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.CLIP_PATH")
		public static final String CLIP_PATH = "clip-path";
		/**
		 * 'clip-rule' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.CLIP_RULE")
		public static final String CLIP_RULE = "clip-rule";
		/**
		 * 'color' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.COLOR")
		public static final String COLOR = "color";
		/**
		 * 'color-interpolation' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.COLOR_INTERPOLATION")
		public static final String COLOR_INTERPOLATION = "color-interpolation";
		/**
		 * 'color-interpolation-filters' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.COLOR_INTERPOLATION_FILTERS")
		public static final String COLOR_INTERPOLATION_FILTERS = "color-interpolation-filters";
		/**
		 * 'color-profile' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.COLOR_PROFILE")
		public static final String COLOR_PROFILE = "color-profile";
		/**
		 * 'color-rendering' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.COLOR_RENDERING")
		public static final String COLOR_RENDERING = "color-rendering";
		/**
		 * 'columns' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.COLUMNS")
		public static final String COLUMNS = "columns";
		/**
		 * 'column-count' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.COLUMN_COUNT")
		public static final String COLUMN_COUNT = "column-count";
		/**
		 * 'column-fill' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.COLUMN_FILL")
		public static final String COLUMN_FILL = "column-fill";
		/**
		 * 'column-gap' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.COLUMN_GAP")
		public static final String COLUMN_GAP = "column-gap";
		/**
		 * 'column-rule' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.COLUMN_RULE")
		public static final String COLUMN_RULE = "column-rule";
		/**
		 * 'column-rule-color' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.COLUMN_RULE_COLOR")
		public static final String COLUMN_RULE_COLOR = "column-rule-color";
		/**
		 * 'column-rule-style' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.COLUMN_RULE_STYLE")
		public static final String COLUMN_RULE_STYLE = "column-rule-style";
		/**
		 * 'column-rule-width' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.COLUMN_RULE_WIDTH")
		public static final String COLUMN_RULE_WIDTH = "column-rule-width";
		/**
		 * 'column-span' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.COLUMN_SPAN")
		public static final String COLUMN_SPAN = "column-span";
		/**
		 * 'column-width' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.COLUMN_WIDTH")
		public static final String COLUMN_WIDTH = "column-width";
		/**
		 * 'content' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.CONTENT")
		public static final String CONTENT = "content";
		/**
		 * 'counter-increment' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.COUNTER_INCREMENT")
		public static final String COUNTER_INCREMENT = "counter-increment";
		/**
		 * 'counter-reset' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.COUNTER_RESET")
		public static final String COUNTER_RESET = "counter-reset";
		/**
		 * 'crop' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.CROP")
		public static final String CROP = "crop";
		/**
		 * 'cue' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.CUE")
		public static final String CUE = "cue";
		/**
		 * 'cue-after' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.CUE_AFTER")
		public static final String CUE_AFTER = "cue-after";
		/**
		 * 'cue-before' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.CUE_BEFORE")
		public static final String CUE_BEFORE = "cue-before";
		/**
		 * 'cursor' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.CURSOR")
		public static final String CURSOR = "cursor";
		/**
		 * 'cx' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.CX")
		public static final String CX = "cx";
		/**
		 * 'cy' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.CY")
		public static final String CY = "cy";
		/**
		 * 'direction' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.DIRECTION")
		public static final String DIRECTION = "direction";
		/**
		 * 'display' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.DISPLAY")
		public static final String DISPLAY = "display";
		/**
		 * 'dominant-baseline' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.DOMINANT_BASELINE")
		public static final String DOMINANT_BASELINE = "dominant-baseline";
		/**
		 * 'drop-initial-after-adjust' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.DROP_INITIAL_AFTER_ADJUST")
		public static final String DROP_INITIAL_AFTER_ADJUST = "drop-initial-after-adjust";
		/**
		 * 'drop-initial-after-align' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.DROP_INITIAL_AFTER_ALIGN")
		public static final String DROP_INITIAL_AFTER_ALIGN = "drop-initial-after-align";
		/**
		 * 'drop-initial-before-adjust' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.DROP_INITIAL_BEFORE_ADJUST")
		public static final String DROP_INITIAL_BEFORE_ADJUST = "drop-initial-before-adjust";
		/**
		 * 'drop-initial-before-align' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.DROP_INITIAL_BEFORE_ALIGN")
		public static final String DROP_INITIAL_BEFORE_ALIGN = "drop-initial-before-align";
		/**
		 * 'drop-initial-size' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.DROP_INITIAL_SIZE")
		public static final String DROP_INITIAL_SIZE = "drop-initial-size";
		/**
		 * 'drop-initial-value' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.DROP_INITIAL_VALUE")
		public static final String DROP_INITIAL_VALUE = "drop-initial-value";
		/**
		 * 'elevation' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ELEVATION")
		public static final String ELEVATION = "elevation";
		/**
		 * 'empty-cells' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.EMPTY_CELLS")
		public static final String EMPTY_CELLS = "empty-cells";
		/**
		 * 'enable-background' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ENABLE_BACKGROUND")
		public static final String ENABLE_BACKGROUND = "enable-background";
		/**
		 * 'fill' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FILL")
		public static final String FILL = "fill";
		/**
		 * 'fill-opacity' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FILL_OPACITY")
		public static final String FILL_OPACITY = "fill-opacity";
		/**
		 * 'fill-rule' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FILL_RULE")
		public static final String FILL_RULE = "fill-rule";
		/**
		 * 'filter' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FILTER")
		public static final String FILTER = "filter";
		/**
		 * 'fit' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FIT")
		public static final String FIT = "fit";
		/**
		 * 'fit-position' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FIT_POSITION")
		public static final String FIT_POSITION = "fit-position";
		/**
		 * 'flex' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FLEX")
		public static final String FLEX = "flex";
		/**
		 * 'flex-basis' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FLEX_BASIS")
		public static final String FLEX_BASIS = "flex-basis";
		/**
		 * 'flex-direction' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FLEX_DIRECTION")
		public static final String FLEX_DIRECTION = "flex-direction";
		/**
		 * 'flex-flow' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FLEX_FLOW")
		public static final String FLEX_FLOW = "flex-flow";
		/**
		 * 'flex-grow' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FLEX_GROW")
		public static final String FLEX_GROW = "flex-grow";
		/**
		 * 'flex-shrink' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FLEX_SHRINK")
		public static final String FLEX_SHRINK = "flex-shrink";
		/**
		 * 'flex-wrap' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FLEX_WRAP")
		public static final String FLEX_WRAP = "flex-wrap";
		/**
		 * 'float' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FLOAT")
		public static final String FLOAT = "float";
		/**
		 * 'float-offset' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FLOAT_OFFSET")
		public static final String FLOAT_OFFSET = "float-offset";
		/**
		 * 'flood-color' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FLOOD_COLOR")
		public static final String FLOOD_COLOR = "flood-color";
		/**
		 * 'flood-opacity' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FLOOD_OPACITY")
		public static final String FLOOD_OPACITY = "flood-opacity";
		/**
		 * 'font' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FONT")
		public static final String FONT = "font";
		/**
		 * 'font-family' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FONT_FAMILY")
		public static final String FONT_FAMILY = "font-family";
		/**
		 * 'font-kerning' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FONT_KERNING")
		public static final String FONT_KERNING = "font-kerning";
		/**
		 * 'font-language-override' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FONT_LANGUAGE_OVERRIDE")
		public static final String FONT_LANGUAGE_OVERRIDE = "font-language-override";
		/**
		 * 'font-size' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FONT_SIZE")
		public static final String FONT_SIZE = "font-size";
		/**
		 * 'font-size-adjust' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FONT_SIZE_ADJUST")
		public static final String FONT_SIZE_ADJUST = "font-size-adjust";
		/**
		 * 'font-stretch' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FONT_STRETCH")
		public static final String FONT_STRETCH = "font-stretch";
		/**
		 * 'font-style' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FONT_STYLE")
		public static final String FONT_STYLE = "font-style";
		/**
		 * 'font-synthesis' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FONT_SYNTHESIS")
		public static final String FONT_SYNTHESIS = "font-synthesis";
		/**
		 * 'font-variant' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FONT_VARIANT")
		public static final String FONT_VARIANT = "font-variant";
		/**
		 * 'font-variant-alternates' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FONT_VARIANT_ALTERNATES")
		public static final String FONT_VARIANT_ALTERNATES = "font-variant-alternates";
		/**
		 * 'font-variant-caps' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FONT_VARIANT_CAPS")
		public static final String FONT_VARIANT_CAPS = "font-variant-caps";
		/**
		 * 'font-variant-east-asian' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FONT_VARIANT_EAST_ASIAN")
		public static final String FONT_VARIANT_EAST_ASIAN = "font-variant-east-asian";
		/**
		 * 'font-variant-ligatures' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FONT_VARIANT_LIGATURES")
		public static final String FONT_VARIANT_LIGATURES = "font-variant-ligatures";
		/**
		 * 'font-variant-numeric' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FONT_VARIANT_NUMERIC")
		public static final String FONT_VARIANT_NUMERIC = "font-variant-numeric";
		/**
		 * 'font-variant-position' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FONT_VARIANT_POSITION")
		public static final String FONT_VARIANT_POSITION = "font-variant-position";
		/**
		 * 'font-weight' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.FONT_WEIGHT")
		public static final String FONT_WEIGHT = "font-weight";
		/**
		 * 'glyph-orientation-horizontal' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.GLYPH_ORIENTATION_HORIZONTAL")
		public static final String GLYPH_ORIENTATION_HORIZONTAL = "glyph-orientation-horizontal";
		/**
		 * 'glyph-orientation-vertical' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.GLYPH_ORIENTATION_VERTICAL")
		public static final String GLYPH_ORIENTATION_VERTICAL = "glyph-orientation-vertical";
		/**
		 * 'grid-cell' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.GRID_CELL")
		public static final String GRID_CELL = "grid-cell";
		/**
		 * 'grid-column' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.GRID_COLUMN")
		public static final String GRID_COLUMN = "grid-column";
		/**
		 * 'grid-columns' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.GRID_COLUMNS")
		public static final String GRID_COLUMNS = "grid-columns";
		/**
		 * 'grid-column-align' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.GRID_COLUMN_ALIGN")
		public static final String GRID_COLUMN_ALIGN = "grid-column-align";
		/**
		 * 'grid-column-sizing' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.GRID_COLUMN_SIZING")
		public static final String GRID_COLUMN_SIZING = "grid-column-sizing";
		/**
		 * 'grid-column-span' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.GRID_COLUMN_SPAN")
		public static final String GRID_COLUMN_SPAN = "grid-column-span";
		/**
		 * 'grid-flow' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.GRID_FLOW")
		public static final String GRID_FLOW = "grid-flow";
		/**
		 * 'grid-row' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.GRID_ROW")
		public static final String GRID_ROW = "grid-row";
		/**
		 * 'grid-rows' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.GRID_ROWS")
		public static final String GRID_ROWS = "grid-rows";
		/**
		 * 'grid-row-align' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.GRID_ROW_ALIGN")
		public static final String GRID_ROW_ALIGN = "grid-row-align";
		/**
		 * 'grid-row-sizing' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.GRID_ROW_SIZING")
		public static final String GRID_ROW_SIZING = "grid-row-sizing";
		/**
		 * 'grid-row-span' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.GRID_ROW_SPAN")
		public static final String GRID_ROW_SPAN = "grid-row-span";
		/**
		 * 'grid-template' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.GRID_TEMPLATE")
		public static final String GRID_TEMPLATE = "grid-template";
		/**
		 * 'hanging-punctuation' CSS property name.
		 */
		@Documented
		@Exported
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.HANGING_PUNCTUATION")
		public static final String HANGING_PUNCTUATION = "hanging-punctuation";

	}
}
