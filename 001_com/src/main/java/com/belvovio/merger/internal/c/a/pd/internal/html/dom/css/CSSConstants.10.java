/*
 * Builds a fixed set of CSS values once, as static constants. Numeric values come from
 * NumericValueFactory, which takes a float and a unit code. Keyword values come from
 * CSSValueFactory, which takes a lowercase identifier string. The outer class holds a private
 * StringLookup of selector pseudo-class and pseudo-element names, and the nested CSSValue2 class
 * exposes its values as public static final CSSPrimitiveValue fields. No methods run: all the work
 * happens in static initializers, which the JVM runs in textual order the first time each class is
 * actively used, and callers then read the same instances directly.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.collections.StringLookup;
import com.belvovio.merger.internal.c.a.pd.internal.values.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.values.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

/**
 * Serves only as a holder: it declares no constructor or methods, so Java supplies a public
 * no-argument one, and all its content is static. CSSValue2 is a separate class, so reading its
 * fields does not initialize the keywords table here, and reading this class does not initialize
 * CSSValue2.
 */
@Internal
@Exported
@Static
@DocReference(name = "T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants {

    /**
     * Each entry is a CSS selector name without its leading colon: pseudo-classes such as hover,
     * checked and in-range, the page pseudo-classes left, right and first, and pseudo-elements
     * such as before, first-line and selection. All 28 strings go into one constructor call, and
     * StringLookup alone decides how they are indexed, matched, cased or deduplicated. Because the
     * field is private, only code inside CSSConstants, this nested class included, can reach it.
     */
    private static final StringLookup keywords = new StringLookup(
            "read-write", "read-only", "optional", "required", "out-of-range", "in-range",
            "invalid", "valid", "default", "indeterminate", "checked", "disabled", "enabled",
            "link", "visited","active", "hover", "left", "right", "first", "focus", "target",
            "before", "after", "marker", "first-letter", "first-line", "selection"
    );

    /**
     * Each DocReference string is written apart from the Java field name, so pairs such as degree0
     * and DEGREE_0 differ, and renaming a field leaves its DocReference unchanged. Under the unit
     * codes noted below, degree0 pairs 0.0F with code 11 and so reads as 0 degrees. If any factory
     * call throws while these fields initialize, the whole class fails to initialize, and every
     * later read of any field here fails with NoClassDefFoundError.
     */
    @Exported
    @Static
    @DocReference(name = "T:Aspose.Html.Dom.Css.CSSConstants.CSSValue")
    public static class CSSValue2 {
        // Second argument is the primitive unit type code (1 = number, 2 = percentage, 11 = degrees, 30 = dppx)
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DEGREE_0")
        public static final CSSPrimitiveValue degree0 = NumericValueFactory.createNumeric(0.0F, 11);
        /**
         * Code 30 makes this a resolution of 1dppx, one device dot per CSS pixel. The same 1.0F
         * built with code 1 would be a plain number, not this value.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DPPX_1")
        public static final CSSPrimitiveValue dppx1 = NumericValueFactory.createNumeric(1.0F, 30);
        /**
         * Built as an identifier, so it carries the text azure rather than red, green and blue
         * components; turning it into a color is left to the code that reads it. Its upper-case
         * name with a COLOR_ prefix, unlike its neighbours, matches its DocReference.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_AZURE")
        public static final CSSPrimitiveValue COLOR_AZURE = CSSValueFactory.createIdentifier("azure");
        /**
         * Its place before the numbers, outside the alphabetical run further down, changes only
         * the order in which the initializers run.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.EMBED")
        public static final CSSPrimitiveValue embed = CSSValueFactory.createIdentifier("embed");
        /**
         * Code 1 marks a plain number, so 100.0F here reads as 100. The same float with code 2 is
         * percentage100 further down, which reads as 100%. The two are different objects with
         * different units, so pick by the second argument, not only by the number.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_100")
        public static final CSSPrimitiveValue number100 = NumericValueFactory.createNumeric(100.0F, 1);
        /**
         * Plain number 120; whole values of this size are stored exactly in a float literal, so no
         * rounding enters.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_120")
        public static final CSSPrimitiveValue number120 = NumericValueFactory.createNumeric(120.0F, 1);
        /**
         * Plain number 180 with code 1, not an angle. A 180 degree angle would need code 11, the
         * code degree0 uses.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_180")
        public static final CSSPrimitiveValue number180 = NumericValueFactory.createNumeric(180.0F, 1);

        /**
         * Small numbers such as 2, 4 and 8 share code 1 with the large ones. Field names give the
         * value but never the unit, so check the second argument before reusing one.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_2")
        public static final CSSPrimitiveValue number2 = NumericValueFactory.createNumeric(2.0F, 1);
        /**
         * Unlike number100 and number300 on either side, this name is upper case, so callers must
         * spell it NUMBER_200. The value is still 200 with code 1.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_200")
        public static final CSSPrimitiveValue NUMBER_200 = NumericValueFactory.createNumeric(200.0F, 1);
        /**
         * Plain number 255 with code 1; it stands outside the run of hundreds and, like every
         * value in this group, is exact as a float.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_255")
        public static final CSSPrimitiveValue number255 = NumericValueFactory.createNumeric(255.0F, 1);
        /**
         * With number100 through number900, every hundred from 100 to 900 is present, the same
         * steps CSS allows for numeric font-weight values. Each one uses code 1.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_300")
        public static final CSSPrimitiveValue number300 = NumericValueFactory.createNumeric(300.0F, 1);
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_4")
        public static final CSSPrimitiveValue number4 = NumericValueFactory.createNumeric(4.0F, 1);
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_400")
        public static final CSSPrimitiveValue number400 = NumericValueFactory.createNumeric(400.0F, 1);
        /**
         * Plain number 50, distinct from percentage50 below, which holds the same float with code
         * 2.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_50")
        public static final CSSPrimitiveValue number50 = NumericValueFactory.createNumeric(50.0F, 1);
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_500")
        public static final CSSPrimitiveValue number500 = NumericValueFactory.createNumeric(500.0F, 1);
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_600")
        public static final CSSPrimitiveValue number600 = NumericValueFactory.createNumeric(600.0F, 1);
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_700")
        public static final CSSPrimitiveValue number700 = NumericValueFactory.createNumeric(700.0F, 1);
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_8")
        public static final CSSPrimitiveValue number8 = NumericValueFactory.createNumeric(8.0F, 1);
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_80")
        public static final CSSPrimitiveValue number80 = NumericValueFactory.createNumeric(80.0F, 1);
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_800")
        public static final CSSPrimitiveValue number800 = NumericValueFactory.createNumeric(800.0F, 1);
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_900")
        public static final CSSPrimitiveValue number900 = NumericValueFactory.createNumeric(900.0F, 1);
        /**
         * Code 2 makes this 0%. The field zero below holds the same 0.0F with code 1, so the two
         * are separate instances that differ only in unit code.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.PERCENTAGE_0")
        public static final CSSPrimitiveValue percentage0 = NumericValueFactory.createNumeric(0.0F, 2);
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.PERCENTAGE_100")
        public static final CSSPrimitiveValue percentage100 = NumericValueFactory.createNumeric(100.0F, 2);
        /**
         * 50.0F with code 2 gives 50%, halfway between percentage0 and percentage100.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.PERCENTAGE_50")
        public static final CSSPrimitiveValue percentage50 = NumericValueFactory.createNumeric(50.0F, 2);
        /**
         * Despite the bare name, this is the plain number 0 with code 1, not a length or a
         * percentage.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ZERO")
        public static final CSSPrimitiveValue zero = NumericValueFactory.createNumeric(0.0F, 1);
        /**
         * a3, a4, a5, b4 and b5 are CSS page size keywords named after paper formats; here they
         * are plain text keywords with no dimensions attached. From this field on, fields follow
         * the alphabetical order of their DocReference names.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.A3")
        public static final CSSPrimitiveValue a3 = CSSValueFactory.createIdentifier("a3");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.A4")
        public static final CSSPrimitiveValue a4 = CSSValueFactory.createIdentifier("a4");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.A5")
        public static final CSSPrimitiveValue a5 = CSSValueFactory.createIdentifier("a5");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ABOVE")
        public static final CSSPrimitiveValue above = CSSValueFactory.createIdentifier("above");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ABSOLUTE")
        public static final CSSPrimitiveValue absolute = CSSValueFactory.createIdentifier("absolute");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ACCUMULATE")
        public static final CSSPrimitiveValue accumulate = CSSValueFactory.createIdentifier("accumulate");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ADDITIVE")
        public static final CSSPrimitiveValue additive = CSSValueFactory.createIdentifier("additive");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.AFTER")
        public static final CSSPrimitiveValue after = CSSValueFactory.createIdentifier("after");
        /**
         * Hyphenated keywords keep their hyphens in the string, while the field name drops each
         * hyphen and capitalises the next word: after-edge becomes afterEdge. The value holds the
         * string, not the field name.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.AFTER_EDGE")
        public static final CSSPrimitiveValue afterEdge = CSSValueFactory.createIdentifier("after-edge");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALL")
        public static final CSSPrimitiveValue all = CSSValueFactory.createIdentifier("all");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALLOW_END")
        public static final CSSPrimitiveValue allowEnd = CSSValueFactory.createIdentifier("allow-end");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALL_PETITE_CAPS")
        public static final CSSPrimitiveValue allPetiteCaps = CSSValueFactory.createIdentifier("all-petite-caps");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALL_SMALL_CAPS")
        public static final CSSPrimitiveValue allSmallCaps = CSSValueFactory.createIdentifier("all-small-caps");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALPHABETIC")
        public static final CSSPrimitiveValue alphabetic = CSSValueFactory.createIdentifier("alphabetic");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALTERNATE")
        public static final CSSPrimitiveValue alternate = CSSValueFactory.createIdentifier("alternate");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALWAYS")
        public static final CSSPrimitiveValue always = CSSValueFactory.createIdentifier("always");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ANNOTATION")
        public static final CSSPrimitiveValue annotation = CSSValueFactory.createIdentifier("annotation");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ARCS")
        public static final CSSPrimitiveValue arcs = CSSValueFactory.createIdentifier("arcs");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ARMENIAN")
        public static final CSSPrimitiveValue armenian = CSSValueFactory.createIdentifier("armenian");
        /**
         * The leading hyphen makes this a vendor-prefixed keyword outside standard CSS. The field
         * name uses vendor in place of the prefix text, and sorting by DocReference name places
         * these three fields between armenian and auto.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ASPOSE_CENTER")
        public static final CSSPrimitiveValue vendorCenter = CSSValueFactory.createIdentifier("-aspose-center");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ASPOSE_LEFT")
        public static final CSSPrimitiveValue vendorLeft = CSSValueFactory.createIdentifier("-aspose-left");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ASPOSE_RIGHT")
        public static final CSSPrimitiveValue vendorRight = CSSValueFactory.createIdentifier("-aspose-right");
        /**
         * One shared auto instance: the field is static final and assigned once, so any reference
         * comparison against it sees the same object each time.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.AUTO")
        public static final CSSPrimitiveValue auto = CSSValueFactory.createIdentifier("auto");
        /**
         * avoid, avoid-column, avoid-page and avoid-region are four separate identifiers, none
         * built from another, so a check for one does not match the others.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.AVOID")
        public static final CSSPrimitiveValue avoid = CSSValueFactory.createIdentifier("avoid");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.AVOID_COLUMN")
        public static final CSSPrimitiveValue avoidColumn = CSSValueFactory.createIdentifier("avoid-column");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.AVOID_PAGE")
        public static final CSSPrimitiveValue avoidPage = CSSValueFactory.createIdentifier("avoid-page");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.AVOID_REGION")
        public static final CSSPrimitiveValue avoidRegion = CSSValueFactory.createIdentifier("avoid-region");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.B4")
        public static final CSSPrimitiveValue b4 = CSSValueFactory.createIdentifier("b4");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.B5")
        public static final CSSPrimitiveValue b5 = CSSValueFactory.createIdentifier("b5");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BACK")
        public static final CSSPrimitiveValue back = CSSValueFactory.createIdentifier("back");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BALANCE")
        public static final CSSPrimitiveValue balance = CSSValueFactory.createIdentifier("balance");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BASELINE")
        public static final CSSPrimitiveValue baseline = CSSValueFactory.createIdentifier("baseline");
        /**
         * The word before also appears in the outer keywords table, as does after, but the two are
         * unrelated objects: a CSSPrimitiveValue here and a string entry there. Changing one does
         * not affect the other.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BEFORE")
        public static final CSSPrimitiveValue before = CSSValueFactory.createIdentifier("before");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BEFORE_EDGE")
        public static final CSSPrimitiveValue beforeEdge = CSSValueFactory.createIdentifier("before-edge");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BEHIND")
        public static final CSSPrimitiveValue behind = CSSValueFactory.createIdentifier("behind");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BELOW")
        public static final CSSPrimitiveValue below = CSSValueFactory.createIdentifier("below");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BEVEL")
        public static final CSSPrimitiveValue bevel = CSSValueFactory.createIdentifier("bevel");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BIDI_OVERRIDE")
        public static final CSSPrimitiveValue bidiOverride = CSSValueFactory.createIdentifier("bidi-override");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BLINK")
        public static final CSSPrimitiveValue blink = CSSValueFactory.createIdentifier("blink");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BLOCK")
        public static final CSSPrimitiveValue block = CSSValueFactory.createIdentifier("block");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BLOCK_LINE_HEIGHT")
        public static final CSSPrimitiveValue blockLineHeight = CSSValueFactory.createIdentifier("block-line-height");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BOLD")
        public static final CSSPrimitiveValue bold = CSSValueFactory.createIdentifier("bold");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BOLDER")
        public static final CSSPrimitiveValue bolder = CSSValueFactory.createIdentifier("bolder");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BORDER_BOX")
        public static final CSSPrimitiveValue borderBox = CSSValueFactory.createIdentifier("border-box");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BOTH")
        public static final CSSPrimitiveValue both = CSSValueFactory.createIdentifier("both");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BOTTOM")
        public static final CSSPrimitiveValue bottom = CSSValueFactory.createIdentifier("bottom");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BOX_DECORATION")
        public static final CSSPrimitiveValue boxDecoration = CSSValueFactory.createIdentifier("box-decoration");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BREAK_ALL")
        public static final CSSPrimitiveValue breakAll = CSSValueFactory.createIdentifier("break-all");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BREAK_WORD")
        public static final CSSPrimitiveValue breakWord = CSSValueFactory.createIdentifier("break-word");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.BUTT")
        public static final CSSPrimitiveValue butt = CSSValueFactory.createIdentifier("butt");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CAPITALIZE")
        public static final CSSPrimitiveValue capitalize = CSSValueFactory.createIdentifier("capitalize");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CAPS_HEIGHT")
        public static final CSSPrimitiveValue capsHeight = CSSValueFactory.createIdentifier("caps-height");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CAPTION")
        public static final CSSPrimitiveValue caption = CSSValueFactory.createIdentifier("caption");
        /**
         * center, center-left and center-right are three separate identifiers. The last two are
         * single hyphenated keywords, not center combined with a left or right value.
         */
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CENTER")
        public static final CSSPrimitiveValue center = CSSValueFactory.createIdentifier("center");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CENTER_LEFT")
        public static final CSSPrimitiveValue centerLeft = CSSValueFactory.createIdentifier("center-left");
        @Exported
        @Constant
        @Static
        @DocReference(name = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CENTER_RIGHT")
        public static final CSSPrimitiveValue centerRight = CSSValueFactory.createIdentifier("center-right");

    }
}
