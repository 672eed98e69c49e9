/*
 * Holds a fixed set of shared CSS values, built once and exposed as public static final fields so
 * that other code can reuse them instead of creating the same keyword or number again. Most fields
 * in the nested CSSValue2 class are keyword values made by passing identifier text to
 * CSSValueFactory.createValue. Three are numbers made by NumericValueFactory.create from a float
 * and an integer code, and one, INHERIT, is a dedicated InheritValue object. The outer class adds
 * a private list of selector keyword strings. Every field is final, and the only ordering that
 * matters is the Java rule that each class's fields are set up in source order when that class is
 * first initialized.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.values.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.values.InheritValue;
import com.belvovio.merger.internal.c.a.pd.internal.values.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * Contains auxiliary CSS constants.
 * 
 */
@Exported
@Internal
@Static
@DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants {
	/**
	 * Twenty-eight distinct strings in one KeywordList: user-interface and link or action state
	 * pseudo-class names such as read-only, checked, hover and focus; the page selectors left,
	 * right and first; and pseudo-element names such as before, first-line and selection. Being
	 * private and static, the list is built once when CSSConstants is initialized and can be
	 * reached only from code inside this class, the nested class included. Its entries are plain
	 * strings, separate from the CSSPrimitiveValue fields below that share some of the same words.
	 */
	private static final KeywordList keywords = new KeywordList("read-write", "read-only", "optional", "required",
			"out-of-range", "in-range", "invalid", "valid", "default", "indeterminate", "checked", "disabled", "enabled",
			"link", "visited", "active", "hover", "left", "right", "first", "focus", "target", "before", "after",
			"marker", "first-letter", "first-line", "selection");

	/** 
 Constants with CSS values.
 
*/
	@Exported
	@Static
	@DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants.CSSValue")
	public static class CSSValue2 {
		/** 
 0 degree.
*/
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DEGREE_0")
		public static final CSSPrimitiveValue degree0 = NumericValueFactory.create(0.0F, 11);


		/**
		 * Built like degree0 above, from a float magnitude and an integer code as the second
		 * argument. degree0 passes 0.0F with code 11 and this passes 1.0F with code 30, so the two
		 * differ in the code as well as in the number. The codes are not named here, so a new
		 * value of an existing kind should copy the code from a field of that kind. The Java name
		 * dppx1 differs in case from the identifier in its DocReference, so searches by one name
		 * will miss the other.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DPPX_1")
		public static final CSSPrimitiveValue dppx1 = NumericValueFactory.create(1.0F, 30);

		/**
		 * Passes 200.0F with code 1, a third code distinct from the two above. The magnitude is
		 * stored exactly, because a float represents every integer up to 2^24 without rounding.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_200")
		public static final CSSPrimitiveValue NUMBER_200 = NumericValueFactory.create(200.0F, 1);

		/**
		 * Keyword values start here. Each comes from one createValue call with the identifier
		 * text, and the final field keeps the returned reference, so every read of the field gives
		 * the same object for the life of the class. All of CSSValue2's fields are assigned in
		 * source order during its own class initialization. Java runs that on first use of
		 * CSSValue2, not when CSSConstants itself is initialized. If any factory call here throws,
		 * the JVM raises ExceptionInInitializerError, and later uses of CSSValue2 fail with
		 * NoClassDefFoundError.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.AFTER")
		public static final CSSPrimitiveValue after = CSSValueFactory.createValue("after");

		/**
		 * Field names in this class follow two styles: camel case as here, and upper case with
		 * underscores from NUMBER_200 and COLOR_AZURE onward. Callers must use the exact Java
		 * name. For the camel-case fields, that name differs from the identifier in the
		 * DocReference.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALLOW_END")
		public static final CSSPrimitiveValue allowEnd = CSSValueFactory.createValue("allow-end");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALL_PETITE_CAPS")
		public static final CSSPrimitiveValue allPetiteCaps = CSSValueFactory.createValue("all-petite-caps");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALPHABETIC")
		public static final CSSPrimitiveValue alphabetic = CSSValueFactory.createValue("alphabetic");

		/** 
CSS color value
*/
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_AZURE")
		public static final CSSPrimitiveValue COLOR_AZURE = CSSValueFactory.createValue("azure");

		/**
		 * The "CSS color value" note above attaches only to COLOR_AZURE, because a doc comment
		 * belongs to the declaration that directly follows it. FRONT and the fields after it are
		 * plain keywords.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FRONT")
		public static final CSSPrimitiveValue FRONT = CSSValueFactory.createValue("front");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FULL_WIDTH")
		public static final CSSPrimitiveValue FULL_WIDTH = CSSValueFactory.createValue("full-width");

		/**
		 * The identifier text is passed in mixed case, "geometricPrecision", while the other
		 * keywords use lowercase text. Whether a lookup matches it regardless of case depends on
		 * CSSValueFactory, not on this field.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.GEOMETRIC_PRECISION")
		public static final CSSPrimitiveValue GEOMETRIC_PRECISION = CSSValueFactory.createValue("geometricPrecision");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.GEORGIAN")
		public static final CSSPrimitiveValue GEORGIAN = CSSValueFactory.createValue("georgian");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.GRID")
		public static final CSSPrimitiveValue GRID = CSSValueFactory.createValue("grid");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.GRID_HEIGHT")
		public static final CSSPrimitiveValue GRID_HEIGHT = CSSValueFactory.createValue("grid-height");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.GROOVE")
		public static final CSSPrimitiveValue GROOVE = CSSValueFactory.createValue("groove");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.HANGING")
		public static final CSSPrimitiveValue HANGING = CSSValueFactory.createValue("hanging");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.HELP")
		public static final CSSPrimitiveValue HELP = CSSValueFactory.createValue("help");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.HERE")
		public static final CSSPrimitiveValue HERE = CSSValueFactory.createValue("here");

		/**
		 * HIDDEN and HIDE are two separate values made from different text, so code that expects
		 * one will not receive the other through these fields.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.HIDDEN")
		public static final CSSPrimitiveValue HIDDEN = CSSValueFactory.createValue("hidden");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.HIDE")
		public static final CSSPrimitiveValue HIDE = CSSValueFactory.createValue("hide");

		/**
		 * HIGH and HIGHER, like LOW and LOWER further down, are independent keywords. Nothing here
		 * orders or relates them; any comparison between them has to come from the code that reads
		 * them.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.HIGH")
		public static final CSSPrimitiveValue HIGH = CSSValueFactory.createValue("high");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.HIGHER")
		public static final CSSPrimitiveValue HIGHER = CSSValueFactory.createValue("higher");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.HISTORICAL_FORMS")
		public static final CSSPrimitiveValue HISTORICAL_FORMS = CSSValueFactory.createValue("historical-forms");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.HISTORICAL_LIGATURES")
		public static final CSSPrimitiveValue HISTORICAL_LIGATURES = CSSValueFactory.createValue("historical-ligatures");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.HORIZONTAL_TB")
		public static final CSSPrimitiveValue HORIZONTAL_TB = CSSValueFactory.createValue("horizontal-tb");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ICON")
		public static final CSSPrimitiveValue ICON = CSSValueFactory.createValue("icon");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.IDEOGRAPHIC")
		public static final CSSPrimitiveValue IDEOGRAPHIC = CSSValueFactory.createValue("ideographic");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.INCLUDE_RUBY")
		public static final CSSPrimitiveValue INCLUDE_RUBY = CSSValueFactory.createValue("include-ruby");

		/**
		 * "infinite" goes through createValue as keyword text, not through NumericValueFactory,
		 * even though it names an unbounded count.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.INFINITE")
		public static final CSSPrimitiveValue INFINITE = CSSValueFactory.createValue("infinite");

		/**
		 * This field is declared as CSSValue rather than CSSPrimitiveValue, and it is the only
		 * field here built with new instead of a factory call. It therefore cannot be assigned to
		 * a CSSPrimitiveValue variable without a cast, and code that iterates or switches over the
		 * primitive constants must handle it separately.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.INHERIT")
		public static final CSSValue INHERIT = new InheritValue();

		/**
		 * Unlike INHERIT just above, "initial" is created through createValue like ordinary
		 * keywords and is typed as CSSPrimitiveValue.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.INITIAL")
		public static final CSSPrimitiveValue INITIAL = CSSValueFactory.createValue("initial");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.INK")
		public static final CSSPrimitiveValue INK = CSSValueFactory.createValue("ink");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.INLINE")
		public static final CSSPrimitiveValue INLINE = CSSValueFactory.createValue("inline");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.INLINE_BLOCK")
		public static final CSSPrimitiveValue INLINE_BLOCK = CSSValueFactory.createValue("inline-block");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.INLINE_FLEX")
		public static final CSSPrimitiveValue INLINE_FLEX = CSSValueFactory.createValue("inline-flex");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.INLINE_GRID")
		public static final CSSPrimitiveValue INLINE_GRID = CSSValueFactory.createValue("inline-grid");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.INLINE_LINE_HEIGHT")
		public static final CSSPrimitiveValue INLINE_LINE_HEIGHT = CSSValueFactory.createValue("inline-line-height");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.INLINE_TABLE")
		public static final CSSPrimitiveValue INLINE_TABLE = CSSValueFactory.createValue("inline-table");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.INSET")
		public static final CSSPrimitiveValue INSET = CSSValueFactory.createValue("inset");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.INSIDE")
		public static final CSSPrimitiveValue INSIDE = CSSValueFactory.createValue("inside");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.INTER_CHARACTER")
		public static final CSSPrimitiveValue INTER_CHARACTER = CSSValueFactory.createValue("inter-character");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.INTER_WORD")
		public static final CSSPrimitiveValue INTER_WORD = CSSValueFactory.createValue("inter-word");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.INVERT")
		public static final CSSPrimitiveValue INVERT = CSSValueFactory.createValue("invert");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ITALIC")
		public static final CSSPrimitiveValue ITALIC = CSSValueFactory.createValue("italic");

		/**
		 * The four jis fields are keywords whose digits are part of the identifier text. They are
		 * created with createValue, not NumericValueFactory, so they carry no magnitude or code of
		 * their own.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.JIS04")
		public static final CSSPrimitiveValue JIS04 = CSSValueFactory.createValue("jis04");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.JIS78")
		public static final CSSPrimitiveValue JIS78 = CSSValueFactory.createValue("jis78");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.JIS83")
		public static final CSSPrimitiveValue JIS83 = CSSValueFactory.createValue("jis83");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.JIS90")
		public static final CSSPrimitiveValue JIS90 = CSSValueFactory.createValue("jis90");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.JUSTIFY")
		public static final CSSPrimitiveValue JUSTIFY = CSSValueFactory.createValue("justify");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.KEEP_ALL")
		public static final CSSPrimitiveValue KEEP_ALL = CSSValueFactory.createValue("keep-all");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LANDSCAPE")
		public static final CSSPrimitiveValue LANDSCAPE = CSSValueFactory.createValue("landscape");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LARGE")
		public static final CSSPrimitiveValue LARGE = CSSValueFactory.createValue("large");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LARGER")
		public static final CSSPrimitiveValue LARGER = CSSValueFactory.createValue("larger");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LAST")
		public static final CSSPrimitiveValue LAST = CSSValueFactory.createValue("last");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LEDGER")
		public static final CSSPrimitiveValue LEDGER = CSSValueFactory.createValue("ledger");

		/**
		 * LEFT, LEFTWARDS and LEFT_SIDE are three separate values from three different strings.
		 * The outer keyword list also holds "left" as a plain string, which is a different object
		 * from this value.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LEFT")
		public static final CSSPrimitiveValue LEFT = CSSValueFactory.createValue("left");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LEFTWARDS")
		public static final CSSPrimitiveValue LEFTWARDS = CSSValueFactory.createValue("leftwards");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LEFT_SIDE")
		public static final CSSPrimitiveValue LEFT_SIDE = CSSValueFactory.createValue("left-side");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LEGAL")
		public static final CSSPrimitiveValue LEGAL = CSSValueFactory.createValue("legal");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LETTER")
		public static final CSSPrimitiveValue LETTER = CSSValueFactory.createValue("letter");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LEVEL")
		public static final CSSPrimitiveValue LEVEL = CSSValueFactory.createValue("level");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LIGHTER")
		public static final CSSPrimitiveValue LIGHTER = CSSValueFactory.createValue("lighter");

		/**
		 * The text passed is all lowercase, "linearrgb", while the field name splits it as
		 * LINEAR_RGB. Any code matching this value by its text has to use the string as written
		 * here.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LINEAR_RGB")
		public static final CSSPrimitiveValue LINEAR_RGB = CSSValueFactory.createValue("linearrgb");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LINE_EDGE")
		public static final CSSPrimitiveValue LINE_EDGE = CSSValueFactory.createValue("line-edge");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LINE_THROUGH")
		public static final CSSPrimitiveValue LINE_THROUGH = CSSValueFactory.createValue("line-through");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LINING_NUMS")
		public static final CSSPrimitiveValue LINING_NUMS = CSSValueFactory.createValue("lining-nums");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LIST_ITEM")
		public static final CSSPrimitiveValue LIST_ITEM = CSSValueFactory.createValue("list-item");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LITERAL_PUNCTUATION")
		public static final CSSPrimitiveValue LITERAL_PUNCTUATION = CSSValueFactory.createValue("literal-punctuation");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LOOSE")
		public static final CSSPrimitiveValue LOOSE = CSSValueFactory.createValue("loose");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LOUD")
		public static final CSSPrimitiveValue LOUD = CSSValueFactory.createValue("loud");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LOW")
		public static final CSSPrimitiveValue LOW = CSSValueFactory.createValue("low");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LOWER")
		public static final CSSPrimitiveValue LOWER = CSSValueFactory.createValue("lower");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LOWERCASE")
		public static final CSSPrimitiveValue LOWERCASE = CSSValueFactory.createValue("lowercase");

		/**
		 * CSS lists lower-alpha and lower-latin as equivalent marker styles, but they are two
		 * separate fields made from different text. Nothing in this class maps one to the other.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LOWER_ALPHA")
		public static final CSSPrimitiveValue LOWER_ALPHA = CSSValueFactory.createValue("lower-alpha");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LOWER_GREEK")
		public static final CSSPrimitiveValue LOWER_GREEK = CSSValueFactory.createValue("lower-greek");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LOWER_LATIN")
		public static final CSSPrimitiveValue LOWER_LATIN = CSSValueFactory.createValue("lower-latin");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LOWER_ROMAN")
		public static final CSSPrimitiveValue LOWER_ROMAN = CSSValueFactory.createValue("lower-roman");

		/**
		 * LR, LR_TB and LTR are three distinct keywords. Neither the shared prefix nor the similar
		 * meaning links them here.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LR")
		public static final CSSPrimitiveValue LR = CSSValueFactory.createValue("lr");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LR_TB")
		public static final CSSPrimitiveValue LR_TB = CSSValueFactory.createValue("lr-tb");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.LTR")
		public static final CSSPrimitiveValue LTR = CSSValueFactory.createValue("ltr");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MALE")
		public static final CSSPrimitiveValue MALE = CSSValueFactory.createValue("male");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MANUAL")
		public static final CSSPrimitiveValue MANUAL = CSSValueFactory.createValue("manual");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MARKERS")
		public static final CSSPrimitiveValue MARKERS = CSSValueFactory.createValue("markers");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MATHEMATICAL")
		public static final CSSPrimitiveValue MATHEMATICAL = CSSValueFactory.createValue("mathematical");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MAX_HEIGHT")
		public static final CSSPrimitiveValue MAX_HEIGHT = CSSValueFactory.createValue("max-height");

		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MAX_SIZE")
		public static final CSSPrimitiveValue MAX_SIZE = CSSValueFactory.createValue("max-size");

		/**
		 * MEDIUM is a plain keyword created from text. It has no numeric magnitude attached here,
		 * unlike the three NumericValueFactory fields at the top of the class.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MEDIUM")
		public static final CSSPrimitiveValue MEDIUM = CSSValueFactory.createValue("medium");

		/**
		 * Last constant of CSSValue2. A new constant added after it is assigned after every field
		 * above it. If an initializer refers to a field declared later through a qualified name,
		 * it would read null, because fields are set strictly in source order.
		 */
		@Exported
		@Constant
		@Static
		@DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MEET")
		public static final CSSPrimitiveValue MEET = CSSValueFactory.createValue("meet");
	}

}
