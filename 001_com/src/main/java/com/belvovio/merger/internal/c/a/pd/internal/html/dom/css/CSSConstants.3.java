/*
 * Keeps fixed CSS vocabulary as string data: a private list of selector pseudo-class and
 * pseudo-element names, built once when the outer class is initialized, and a nested class of
 * public string constants for keyword values such as page sizes, named colors, border and list
 * styles, flex directions and stretch widths. The code has no methods, so both sets are fixed once
 * the classes are loaded. The nested class is a separate class, so reading its constants does not
 * trigger the outer class's static initializer. Its fields are compile-time constant strings,
 * which Java copies into every class that reads them, so editing one requires recompiling its
 * readers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * Contains definitions for specific CSS keywords.
 */
@Internal
@Exported
@Static
@DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants {

	/**
	 * Holds bare selector names without the single or double colon that introduces them in
	 * selector text, so ":hover" is stored as "hover" and "::first-line" as "first-line". Because
	 * the field is static final, it is assigned exactly once, in the static block below. The
	 * compiler rejects a second assignment, and it also rejects any path that leaves the field
	 * unset. Private access means only code inside this class can reach the list.
	 */
	private static final KeywordList keywords;
	static {
		// Runs once, when the class is first initialized, and the JVM guarantees that single run
		// even under concurrent first use, so no locking is needed here. The 28 arguments come in
		// two groups: 22 pseudo-class names first, then 6 pseudo-element names starting at
		// "before"; the blank line inside the call only marks that split. "default" and "first"
		// also appear as Value.DEFAULT and Value.FIRST, so the same text names both a pseudo-class
		// and a property value. Every entry here is lower-case. Two Value constants, CRISP_EDGES
		// ("crispEdges") and GEOMETRIC_PRECISION ("geometricPrecision"), keep mixed case.
		keywords = new KeywordList(
				// :read-write pseudo-class
				"read-write",
				// :read-only pseudo-class
				"read-only",
				// :optional pseudo-class
				"optional",
				// :required pseudo-class
				"required",
				// :out-of-range pseudo-class
				"out-of-range",
				// :in-range pseudo-class
				"in-range",
				// :invalid pseudo-class
				"invalid",
				// :valid pseudo-class
				"valid",
				// :default pseudo-class
				"default",
				// :indeterminate pseudo-class
				"indeterminate",
				// :checked pseudo-class
				"checked",
				// :disabled pseudo-class
				"disabled",
				// :enabled pseudo-class
				"enabled",
				// :link pseudo-class
				"link",
				// :visited pseudo-class
				"visited",
				// :active pseudo-class
				"active",
				// :hover pseudo-class
				"hover",
				// :left pseudo-class
				"left",
				// :right pseudo-class
				"right",
				// :first
				"first",
				// :focus
				"focus",
				// :target
				"target",

				// ::before pseudo-element
				"before",
				// ::after pseudo-element
				"after",
				// ::marker pseudo-element
				"marker",
				// ::first-letter pseudo-element
				"first-letter",
				// ::first-line pseudo-element
				"first-line",
				// ::selection pseudo-element
				"selection");
	}

	/**
	 * Contains string definitions for specific CSS keyword and special values.
	 */
	@Exported
	@Static
	@DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants.Value")
	public static class Value {

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.A3")
		@Documented
		@Exported
		public static final String A3 = "a3";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.A4")
		@Documented
		@Exported
		public static final String A4 = "a4";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.ADDITIVE")
		@Documented
		@Exported
		public static final String ADDITIVE = "additive";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.B4")
		@Documented
		@Exported
		public static final String B4 = "b4";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.BASELINE")
		@Documented
		@Exported
		public static final String BASELINE = "baseline";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.BEHIND")
		@Documented
		@Exported
		public static final String BEHIND = "behind";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.BIDI_OVERRIDE")
		@Documented
		@Exported
		public static final String BIDI_OVERRIDE = "bidi-override";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKOLIVEGREEN")
		@Documented
		@Exported
		public static final String COLOR_DARKOLIVEGREEN = "darkolivegreen";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_SLATEBLUE")
		@Documented
		@Exported
		public static final String COLOR_SLATEBLUE = "slateblue";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_SLATEGRAY")
		@Documented
		@Exported
		public static final String COLOR_SLATEGRAY = "slategray";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_SLATEGREY")
		@Documented
		@Exported
		public static final String COLOR_SLATEGREY = "slategrey";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_SNOW")
		@Documented
		@Exported
		public static final String COLOR_SNOW = "snow";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_SPRINGGREEN")
		@Documented
		@Exported
		public static final String COLOR_SPRINGGREEN = "springgreen";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_STEELBLUE")
		@Documented
		@Exported
		public static final String COLOR_STEELBLUE = "steelblue";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_TAN")
		@Documented
		@Exported
		public static final String COLOR_TAN = "tan";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_TEAL")
		@Documented
		@Exported
		public static final String COLOR_TEAL = "teal";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_THISTLE")
		@Documented
		@Exported
		public static final String COLOR_THISTLE = "thistle";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_THREEDDARKSHADOW")
		@Documented
		@Exported
		public static final String COLOR_THREEDDARKSHADOW = "threeddarkshadow";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_THREEDFACE")
		@Documented
		@Exported
		public static final String COLOR_THREEDFACE = "threedface";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_THREEDHIGHLIGHT")
		@Documented
		@Exported
		public static final String COLOR_THREEDHIGHLIGHT = "threedhighlight";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_THREEDLIGHTSHADOW")
		@Documented
		@Exported
		public static final String COLOR_THREEDLIGHTSHADOW = "threedlightshadow";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_THREEDSHADOW")
		@Documented
		@Exported
		public static final String COLOR_THREEDSHADOW = "threedshadow";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_TOMATO")
		@Documented
		@Exported
		public static final String COLOR_TOMATO = "tomato";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_TRANSPARENT")
		@Documented
		@Exported
		public static final String COLOR_TRANSPARENT = "transparent";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_TURQUOISE")
		@Documented
		@Exported
		public static final String COLOR_TURQUOISE = "turquoise";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_VIOLET")
		@Documented
		@Exported
		public static final String COLOR_VIOLET = "violet";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_WHEAT")
		@Documented
		@Exported
		public static final String COLOR_WHEAT = "wheat";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_WHITE")
		@Documented
		@Exported
		public static final String COLOR_WHITE = "white";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_WHITESMOKE")
		@Documented
		@Exported
		public static final String COLOR_WHITESMOKE = "whitesmoke";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_WINDOW")
		@Documented
		@Exported
		public static final String COLOR_WINDOW = "window";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_WINDOWFRAME")
		@Documented
		@Exported
		public static final String COLOR_WINDOWFRAME = "windowframe";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_WINDOWTEXT")
		@Documented
		@Exported
		public static final String COLOR_WINDOWTEXT = "windowtext";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_YELLOW")
		@Documented
		@Exported
		public static final String COLOR_YELLOW = "yellow";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_YELLOWGREEN")
		@Documented
		@Exported
		public static final String COLOR_YELLOWGREEN = "yellowgreen";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLUMN")
		@Documented
		@Exported
		public static final String COLUMN = "column";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLUMN_REVERSE")
		@Documented
		@Exported
		public static final String COLUMN_REVERSE = "column-reverse";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COMMA")
		@Documented
		@Exported
		public static final String COMMA = ",";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COMMON_LIGATURES")
		@Documented
		@Exported
		public static final String COMMON_LIGATURES = "common-ligatures";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.CONDENSED")
		@Documented
		@Exported
		public static final String CONDENSED = "condensed";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.CONSIDER_SHIFTS")
		@Documented
		@Exported
		public static final String CONSIDER_SHIFTS = "consider-shifts";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.CONTAIN")
		@Documented
		@Exported
		public static final String CONTAIN = "contain";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.CONTENT")
		@Documented
		@Exported
		public static final String CONTENT = "content";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.CONTENT_BOX")
		@Documented
		@Exported
		public static final String CONTENT_BOX = "content-box";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.CONTEXTUAL")
		@Documented
		@Exported
		public static final String CONTEXTUAL = "contextual";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.CONTEXT_FILL")
		@Documented
		@Exported
		public static final String CONTEXT_FILL = "context-fill";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.CONTEXT_STROKE")
		@Documented
		@Exported
		public static final String CONTEXT_STROKE = "context-stroke";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.CONTINUOUS")
		@Documented
		@Exported
		public static final String CONTINUOUS = "continuous";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COVER")
		@Documented
		@Exported
		public static final String COVER = "cover";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.CRISP_EDGES")
		@Documented
		@Exported
		public static final String CRISP_EDGES = "crispEdges";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.CROP")
		@Documented
		@Exported
		public static final String CROP = "crop";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.CROSS")
		@Documented
		@Exported
		public static final String CROSS = "cross";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.CROSSHAIR")
		@Documented
		@Exported
		public static final String CROSSHAIR = "crosshair";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.CURRENT")
		@Documented
		@Exported
		public static final String CURRENT = "current";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.CURRENT_COLOR")
		@Documented
		@Exported
		public static final String CURRENT_COLOR = "currentcolor";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.DASHED")
		@Documented
		@Exported
		public static final String DASHED = "dashed";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.DECIMAL")
		@Documented
		@Exported
		public static final String DECIMAL = "decimal";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.DECIMAL_LEADING_ZERO")
		@Documented
		@Exported
		public static final String DECIMAL_LEADING_ZERO = "decimal-leading-zero";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.DEFAULT")
		@Documented
		@Exported
		public static final String DEFAULT = "default";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.DIAGONAL_FRACTIONS")
		@Documented
		@Exported
		public static final String DIAGONAL_FRACTIONS = "diagonal-fractions";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.DIGITS")
		@Documented
		@Exported
		public static final String DIGITS = "digits";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.DISC")
		@Documented
		@Exported
		public static final String DISC = "disc";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.DISCRETIONARY_LIGATURES")
		@Documented
		@Exported
		public static final String DISCRETIONARY_LIGATURES = "discretionary-ligatures";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.DISREGARD_SHIFTS")
		@Documented
		@Exported
		public static final String DISREGARD_SHIFTS = "disregard-shifts";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.DISTRIBUTE")
		@Documented
		@Exported
		public static final String DISTRIBUTE = "distribute";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.DISTRIBUTE_LETTER")
		@Documented
		@Exported
		public static final String DISTRIBUTE_LETTER = "distribute-letter";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.DISTRIBUTE_SPACE")
		@Documented
		@Exported
		public static final String DISTRIBUTE_SPACE = "distribute-space";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.DOT")
		@Documented
		@Exported
		public static final String DOT = "dot";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.DOTTED")
		@Documented
		@Exported
		public static final String DOTTED = "dotted";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.DOUBLE")
		@Documented
		@Exported
		public static final String DOUBLE = "double";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.DOUBLE_CIRCLE")
		@Documented
		@Exported
		public static final String DOUBLE_CIRCLE = "double-circle";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.EASE")
		@Documented
		@Exported
		public static final String EASE = "ease";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.EDGES")
		@Documented
		@Exported
		public static final String EDGES = "edges";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.EMBED")
		@Documented
		@Exported
		public static final String EMBED = "embed";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.END")
		@Documented
		@Exported
		public static final String END = "end";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.EVENODD")
		@Documented
		@Exported
		public static final String EVENODD = "evenodd";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.EXCLUDE_RUBY")
		@Documented
		@Exported
		public static final String EXCLUDE_RUBY = "exclude-ruby";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.EXPANDED")
		@Documented
		@Exported
		public static final String EXPANDED = "expanded";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.EXTRA_CONDENSED")
		@Documented
		@Exported
		public static final String EXTRA_CONDENSED = "extra-condensed";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.EXTRA_EXPANDED")
		@Documented
		@Exported
		public static final String EXTRA_EXPANDED = "extra-expanded";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.E_RESIZE")
		@Documented
		@Exported
		public static final String E_RESIZE = "e-resize";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FAR_LEFT")
		@Documented
		@Exported
		public static final String FAR_LEFT = "far-left";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FAR_RIGHT")
		@Documented
		@Exported
		public static final String FAR_RIGHT = "far-right";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FAST")
		@Documented
		@Exported
		public static final String FAST = "fast";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FASTER")
		@Documented
		@Exported
		public static final String FASTER = "faster";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FEMALE")
		@Documented
		@Exported
		public static final String FEMALE = "female";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FILL")
		@Documented
		@Exported
		public static final String FILL = "fill";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FILLED")
		@Documented
		@Exported
		public static final String FILLED = "filled";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FIRST")
		@Documented
		@Exported
		public static final String FIRST = "first";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FIXED")
		@Documented
		@Exported
		public static final String FIXED = "fixed";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FLEX")
		@Documented
		@Exported
		public static final String FLEX = "flex";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FLEX_END")
		@Documented
		@Exported
		public static final String FLEX_END = "flex-end";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FLEX_START")
		@Documented
		@Exported
		public static final String FLEX_START = "flex-start";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FONT_SIZE")
		@Documented
		@Exported
		public static final String FONT_SIZE = "font-size";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FORCE_END")
		@Documented
		@Exported
		public static final String FORCE_END = "force-end";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FORWARD")
		@Documented
		@Exported
		public static final String FORWARD = "forward";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FROM_IMAGE")
		@Documented
		@Exported
		public static final String FROM_IMAGE = "from-image";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FRONT")
		@Documented
		@Exported
		public static final String FRONT = "front";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.FULL_WIDTH")
		@Documented
		@Exported
		public static final String FULL_WIDTH = "full-width";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.GEOMETRIC_PRECISION")
		@Documented
		@Exported
		public static final String GEOMETRIC_PRECISION = "geometricPrecision";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.GEORGIAN")
		@Documented
		@Exported
		public static final String GEORGIAN = "georgian";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.GRID")
		@Documented
		@Exported
		public static final String GRID = "grid";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.GRID_HEIGHT")
		@Documented
		@Exported
		public static final String GRID_HEIGHT = "grid-height";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.GROOVE")
		@Documented
		@Exported
		public static final String GROOVE = "groove";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.HANGING")
		@Documented
		@Exported
		public static final String HANGING = "hanging";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.HELP")
		@Documented
		@Exported
		public static final String HELP = "help";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.HERE")
		@Documented
		@Exported
		public static final String HERE = "here";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.HIDDEN")
		@Documented
		@Exported
		public static final String HIDDEN = "hidden";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.HIDE")
		@Documented
		@Exported
		public static final String HIDE = "hide";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.HIGH")
		@Documented
		@Exported
		public static final String HIGH = "high";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.HIGHER")
		@Documented
		@Exported
		public static final String HIGHER = "higher";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.HISTORICAL_FORMS")
		@Documented
		@Exported
		public static final String HISTORICAL_FORMS = "historical-forms";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.HISTORICAL_LIGATURES")
		@Documented
		@Exported
		public static final String HISTORICAL_LIGATURES = "historical-ligatures";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.HORIZONTAL_TB")
		@Documented
		@Exported
		public static final String HORIZONTAL_TB = "horizontal-tb";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.ICON")
		@Documented
		@Exported
		public static final String ICON = "icon";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.IDEOGRAPHIC")
		@Documented
		@Exported
		public static final String IDEOGRAPHIC = "ideographic";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.IMPORTANT")
		@Documented
		@Exported
		public static final String IMPORTANT = "important";

		/**
		 * {@value}
		 */
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.INCLUDE_RUBY")
		@Documented
		@Exported
		public static final String INCLUDE_RUBY = "include-ruby";
	}

}
