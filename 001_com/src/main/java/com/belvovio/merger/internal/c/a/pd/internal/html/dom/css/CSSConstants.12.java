/*
 * Builds a fixed set of shared CSS values once, when their class is initialized, along with a
 * private list of selector keyword strings. The nested CSSValue class supplies most of these
 * values. For each named color it usually creates two forms. The first is a keyword value that
 * CSSValueFactory makes from the color name alone. The second is a resolved value that
 * ColorValueFactory makes from red, green and blue components plus that same name. A few non-color
 * keywords come from CSSValueFactory, and two numeric values come from NumericValueFactory. No
 * initializer reads another field, so the values never depend on each other, and nothing here
 * reassigns them after loading.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.values.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.values.ColorValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.values.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * Contains the definition of "static constants" for CSSDOM types
 */
@Internal
@Exported
@Static
@DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants {
    /**
     * Pseudo-class and pseudo-element names as CSS spells them, grouped by blank lines:
     * read-write, read-only, optional and required; then the range and validity states; then
     * default and indeterminate; then checked, disabled, enabled, the link and user-action states,
     * the page selectors left, right and first, and focus and target. The last group holds the
     * pseudo-element names from before to selection. This is a static field of the outer class, so
     * it is built when CSSConstants itself is initialized, not when CSSValue is.
     */
    private static final KeywordList keywords = new KeywordList(
            "read-write",
            "read-only",
            "optional",
            "required",

            "out-of-range",
            "in-range",
            "invalid",
            "valid",

            "default",
            "indeterminate",

            "checked",
            "disabled",
            "enabled",
            "link", "visited", "active", "hover",
            "left", "right", "first", "focus", "target",

            "before", "after", "marker", "first-letter", "first-line", "selection"
    );

    /**
     * Java initializes this nested class separately from CSSConstants, on the first read of one of
     * its fields. None of these fields is a compile-time constant, because each comes from a
     * factory call. Reading CSSValue therefore never builds the keyword list above, and reading
     * that list never builds these values. If any factory call below throws, CSSValue
     * initialization fails with ExceptionInInitializerError, and every later use raises
     * NoClassDefFoundError.
     */
    @Exported
    @Static
    @DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants.CSSValue")
    public static class CSSValue {
        /**
         * Built from the number 0 and the code 11, both passed to NumericValueFactory unchanged.
         * The code, not the field name, is what the factory sees. Renaming the field changes
         * nothing about the value, while changing the code does.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DEGREE_0")
        public static final CSSPrimitiveValue DEGREE_0 = NumericValueFactory.create(0, 11);
        /**
         * Uses the same factory as DEGREE_0, with the number 1 and the code 30. Nothing here
         * checks the field name against the code, so a wrong pairing would compile and load
         * without complaint.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DPPX_1")
        public static final CSSPrimitiveValue DPPX_1 = NumericValueFactory.create(1, 30);


        /**
         * Keyword value for the text after. It is a separate object from the after entry in the
         * outer keyword list, which is built from plain strings, so changing one does not affect
         * the other.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.AFTER")
        public static final CSSPrimitiveValue AFTER = CSSValueFactory.create("after");
        /**
         * Keyword text is passed exactly as CSS writes it, hyphens included, and in lower case,
         * the same as every other string given to CSSValueFactory here.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALLOW_END")
        public static final CSSPrimitiveValue ALLOW_END = CSSValueFactory.create("allow-end");
        /**
         * A multi-word keyword is still passed as a single string, all-petite-caps, and builds a
         * single value.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALL_PETITE_CAPS")
        public static final CSSPrimitiveValue ALL_PETITE_CAPS = CSSValueFactory.create("all-petite-caps");
        /**
         * The last non-color keyword. From here to the end, every field name starts with COLOR_.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALPHABETIC")
        public static final CSSPrimitiveValue ALPHABETIC = CSSValueFactory.create("alphabetic");
        /**
         * Declared only as a keyword value. Unlike the colors after it, azure gets no matching
         * _RGB field here, so code that needs its components cannot read them from this class.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_AZURE")
        public static final CSSPrimitiveValue COLOR_AZURE = CSSValueFactory.create("azure");
        /**
         * From here on, colors mostly come in pairs. The plain field holds the keyword form made
         * from the name alone, and the _RGB field holds the resolved form made from components and
         * the same name.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKGOLDENROD")
        public static final CSSPrimitiveValue COLOR_DARKGOLDENROD = CSSValueFactory.create("darkgoldenrod");
        /**
         * Components are given in red, green, blue order, and every value in this class lies
         * within 0 to 255. Darkgoldenrod is 184, 134, 11. The trailing name repeats the keyword of
         * its pair, so both forms carry the same name text.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKGOLDENROD_RGB")
        public static final CSSPrimitiveValue COLOR_DARKGOLDENROD_RGB = ColorValueFactory.create(184, 134, 11, "darkgoldenrod");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKGRAY")
        public static final CSSPrimitiveValue COLOR_DARKGRAY = CSSValueFactory.create("darkgray");
        /**
         * The gray and grey spellings are separate fields with separate factory calls.
         * DARKGRAY_RGB and DARKGREY_RGB both receive 169, 169, 169 but different name strings, so
         * an edit to one spelling's components has to be repeated for the other.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKGRAY_RGB")
        public static final CSSPrimitiveValue COLOR_DARKGRAY_RGB = ColorValueFactory.create(169, 169, 169, "darkgray");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKGREEN")
        public static final CSSPrimitiveValue COLOR_DARKGREEN = CSSValueFactory.create("darkgreen");
        /**
         * Darkgreen is 0, 100, 0. Its green channel is 100, below green's 128 further down, and
         * red and blue are both zero.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKGREEN_RGB")
        public static final CSSPrimitiveValue COLOR_DARKGREEN_RGB = ColorValueFactory.create(0, 100, 0, "darkgreen");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKGREY")
        public static final CSSPrimitiveValue COLOR_DARKGREY = CSSValueFactory.create("darkgrey");
        /**
         * Repeats darkgray's 169, 169, 169 under the grey spelling, as described at DARKGRAY_RGB.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKGREY_RGB")
        public static final CSSPrimitiveValue COLOR_DARKGREY_RGB = ColorValueFactory.create(169, 169, 169, "darkgrey");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKKHAKI")
        public static final CSSPrimitiveValue COLOR_DARKKHAKI = CSSValueFactory.create("darkkhaki");
        /**
         * Darkkhaki is 189, 183, 107. Like every _RGB field, it is built by its own factory call,
         * so no two fields here share an object.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKKHAKI_RGB")
        public static final CSSPrimitiveValue COLOR_DARKKHAKI_RGB = ColorValueFactory.create(189, 183, 107, "darkkhaki");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKMAGENTA")
        public static final CSSPrimitiveValue COLOR_DARKMAGENTA = CSSValueFactory.create("darkmagenta");
        /**
         * Darkmagenta is 139, 0, 139. Red and blue match and green is zero, the same pattern as
         * fuchsia's 255, 0, 255 at a lower level.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKMAGENTA_RGB")
        public static final CSSPrimitiveValue COLOR_DARKMAGENTA_RGB = ColorValueFactory.create(139, 0, 139, "darkmagenta");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKOLIVEGREEN")
        public static final CSSPrimitiveValue COLOR_DARKOLIVEGREEN = CSSValueFactory.create("darkolivegreen");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKOLIVEGREEN_RGB")
        public static final CSSPrimitiveValue COLOR_DARKOLIVEGREEN_RGB = ColorValueFactory.create(85, 107, 47, "darkolivegreen");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKORANGE")
        public static final CSSPrimitiveValue COLOR_DARKORANGE = CSSValueFactory.create("darkorange");
        /**
         * Darkorange is 255, 140, 0, which is FF8C00 written as a hex triple. The components are
         * passed as decimal ints.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKORANGE_RGB")
        public static final CSSPrimitiveValue COLOR_DARKORANGE_RGB = ColorValueFactory.create(255, 140, 0, "darkorange");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKORCHID")
        public static final CSSPrimitiveValue COLOR_DARKORCHID = CSSValueFactory.create("darkorchid");
        /**
         * Darkorchid is 153, 50, 204. Blue is the largest channel, so despite the name this is not
         * an orange tone.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKORCHID_RGB")
        public static final CSSPrimitiveValue COLOR_DARKORCHID_RGB = ColorValueFactory.create(153, 50, 204, "darkorchid");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKRED")
        public static final CSSPrimitiveValue COLOR_DARKRED = CSSValueFactory.create("darkred");
        /**
         * Darkred is 139, 0, 0, sharing its red level of 139 with darkmagenta.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKRED_RGB")
        public static final CSSPrimitiveValue COLOR_DARKRED_RGB = ColorValueFactory.create(139, 0, 0, "darkred");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKSALMON")
        public static final CSSPrimitiveValue COLOR_DARKSALMON = CSSValueFactory.create("darksalmon");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKSALMON_RGB")
        public static final CSSPrimitiveValue COLOR_DARKSALMON_RGB = ColorValueFactory.create(233, 150, 122, "darksalmon");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKSEAGREEN")
        public static final CSSPrimitiveValue COLOR_DARKSEAGREEN = CSSValueFactory.create("darkseagreen");
        /**
         * Darkseagreen is 143, 188, 143. Red and blue are equal, with green raised above them.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKSEAGREEN_RGB")
        public static final CSSPrimitiveValue COLOR_DARKSEAGREEN_RGB = ColorValueFactory.create(143, 188, 143, "darkseagreen");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKSLATEBLUE")
        public static final CSSPrimitiveValue COLOR_DARKSLATEBLUE = CSSValueFactory.create("darkslateblue");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKSLATEBLUE_RGB")
        public static final CSSPrimitiveValue COLOR_DARKSLATEBLUE_RGB = ColorValueFactory.create(72, 61, 139, "darkslateblue");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKSLATEGRAY")
        public static final CSSPrimitiveValue COLOR_DARKSLATEGRAY = CSSValueFactory.create("darkslategray");
        /**
         * Darkslategray is 47, 79, 79. DARKSLATEGREY_RGB below repeats these numbers under the
         * grey spelling, so the two must change together.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKSLATEGRAY_RGB")
        public static final CSSPrimitiveValue COLOR_DARKSLATEGRAY_RGB = ColorValueFactory.create(47, 79, 79, "darkslategray");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKSLATEGREY")
        public static final CSSPrimitiveValue COLOR_DARKSLATEGREY = CSSValueFactory.create("darkslategrey");
        /**
         * Same triple as DARKSLATEGRAY_RGB, 47, 79, 79, paired with the darkslategrey name.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKSLATEGREY_RGB")
        public static final CSSPrimitiveValue COLOR_DARKSLATEGREY_RGB = ColorValueFactory.create(47, 79, 79, "darkslategrey");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKTURQUOISE")
        public static final CSSPrimitiveValue COLOR_DARKTURQUOISE = CSSValueFactory.create("darkturquoise");
        /**
         * Darkturquoise is 0, 206, 209. Red is zero, and blue exceeds green by only 3.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKTURQUOISE_RGB")
        public static final CSSPrimitiveValue COLOR_DARKTURQUOISE_RGB = ColorValueFactory.create(0, 206, 209, "darkturquoise");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKVIOLET")
        public static final CSSPrimitiveValue COLOR_DARKVIOLET = CSSValueFactory.create("darkviolet");
        /**
         * Darkviolet is 148, 0, 211, a separate triple from darkorchid's 153, 50, 204 despite the
         * similar hue.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKVIOLET_RGB")
        public static final CSSPrimitiveValue COLOR_DARKVIOLET_RGB = ColorValueFactory.create(148, 0, 211, "darkviolet");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DEEPPINK")
        public static final CSSPrimitiveValue COLOR_DEEPPINK = CSSValueFactory.create("deeppink");
        /**
         * Deeppink is 255, 20, 147, with red at the top of the range.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DEEPPINK_RGB")
        public static final CSSPrimitiveValue COLOR_DEEPPINK_RGB = ColorValueFactory.create(255, 20, 147, "deeppink");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DEEPSKYBLUE")
        public static final CSSPrimitiveValue COLOR_DEEPSKYBLUE = CSSValueFactory.create("deepskyblue");
        /**
         * Deepskyblue is 0, 191, 255, with blue at the top of the range.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DEEPSKYBLUE_RGB")
        public static final CSSPrimitiveValue COLOR_DEEPSKYBLUE_RGB = ColorValueFactory.create(0, 191, 255, "deepskyblue");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DIMGRAY")
        public static final CSSPrimitiveValue COLOR_DIMGRAY = CSSValueFactory.create("dimgray");
        /**
         * Dimgray is 105, 105, 105. DIMGREY_RGB repeats it under the grey spelling.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DIMGRAY_RGB")
        public static final CSSPrimitiveValue COLOR_DIMGRAY_RGB = ColorValueFactory.create(105, 105, 105, "dimgray");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DIMGREY")
        public static final CSSPrimitiveValue COLOR_DIMGREY = CSSValueFactory.create("dimgrey");
        /**
         * Same 105, 105, 105 as DIMGRAY_RGB, with the dimgrey name string.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DIMGREY_RGB")
        public static final CSSPrimitiveValue COLOR_DIMGREY_RGB = ColorValueFactory.create(105, 105, 105, "dimgrey");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DODGERBLUE")
        public static final CSSPrimitiveValue COLOR_DODGERBLUE = CSSValueFactory.create("dodgerblue");
        /**
         * Dodgerblue is 30, 144, 255.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DODGERBLUE_RGB")
        public static final CSSPrimitiveValue COLOR_DODGERBLUE_RGB = ColorValueFactory.create(30, 144, 255, "dodgerblue");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_FIREBRICK")
        public static final CSSPrimitiveValue COLOR_FIREBRICK = CSSValueFactory.create("firebrick");
        /**
         * Firebrick is 178, 34, 34. Green and blue are equal and low.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_FIREBRICK_RGB")
        public static final CSSPrimitiveValue COLOR_FIREBRICK_RGB = ColorValueFactory.create(178, 34, 34, "firebrick");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_FLORALWHITE")
        public static final CSSPrimitiveValue COLOR_FLORALWHITE = CSSValueFactory.create("floralwhite");
        /**
         * Floralwhite is 255, 250, 240. All three channels sit near the top of the range.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_FLORALWHITE_RGB")
        public static final CSSPrimitiveValue COLOR_FLORALWHITE_RGB = ColorValueFactory.create(255, 250, 240, "floralwhite");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_FORESTGREEN")
        public static final CSSPrimitiveValue COLOR_FORESTGREEN = CSSValueFactory.create("forestgreen");
        /**
         * Forestgreen is 34, 139, 34. It mirrors firebrick's low pair of 34, with the high channel
         * moved from red to green.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_FORESTGREEN_RGB")
        public static final CSSPrimitiveValue COLOR_FORESTGREEN_RGB = ColorValueFactory.create(34, 139, 34, "forestgreen");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_FUCHSIA")
        public static final CSSPrimitiveValue COLOR_FUCHSIA = CSSValueFactory.create("fuchsia");
        /**
         * Fuchsia is 255, 0, 255: red and blue at the maximum and green at zero.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_FUCHSIA_RGB")
        public static final CSSPrimitiveValue COLOR_FUCHSIA_RGB = ColorValueFactory.create(255, 0, 255, "fuchsia");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GAINSBORO")
        public static final CSSPrimitiveValue COLOR_GAINSBORO = CSSValueFactory.create("gainsboro");
        /**
         * Gainsboro is 220, 220, 220. Equal channels give a gray tone even though the name has no
         * gray in it.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GAINSBORO_RGB")
        public static final CSSPrimitiveValue COLOR_GAINSBORO_RGB = ColorValueFactory.create(220, 220, 220, "gainsboro");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GHOSTWHITE")
        public static final CSSPrimitiveValue COLOR_GHOSTWHITE = CSSValueFactory.create("ghostwhite");
        /**
         * Ghostwhite is 248, 248, 255.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GHOSTWHITE_RGB")
        public static final CSSPrimitiveValue COLOR_GHOSTWHITE_RGB = ColorValueFactory.create(248, 248, 255, "ghostwhite");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GOLD")
        public static final CSSPrimitiveValue COLOR_GOLD = CSSValueFactory.create("gold");
        /**
         * Fields follow the ASCII order of their names, in which the underscore sorts after
         * letters. That is why GOLD_RGB comes after GOLDENROD and GOLDENROD_RGB rather than next
         * to GOLD. Textual order sets initialization order, but since no initializer reads another
         * field, moving a field changes no value.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GOLDENROD")
        public static final CSSPrimitiveValue COLOR_GOLDENROD = CSSValueFactory.create("goldenrod");
        /**
         * Goldenrod is 218, 165, 32.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GOLDENROD_RGB")
        public static final CSSPrimitiveValue COLOR_GOLDENROD_RGB = ColorValueFactory.create(218, 165, 32, "goldenrod");
        /**
         * Gold is 255, 215, 0. It sits here, after the goldenrod pair, because of the name
         * ordering described above.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GOLD_RGB")
        public static final CSSPrimitiveValue COLOR_GOLD_RGB = ColorValueFactory.create(255, 215, 0, "gold");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GRAY")
        public static final CSSPrimitiveValue COLOR_GRAY = CSSValueFactory.create("gray");
        /**
         * Graytext is declared as a keyword in the same way as the named colors around it.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GRAYTEXT")
        public static final CSSPrimitiveValue COLOR_GRAYTEXT = CSSValueFactory.create("graytext");
        /**
         * Graytext gets a fixed triple, 109, 109, 109, built exactly like the named colors, with
         * no other source consulted here.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GRAYTEXT_RGB")
        public static final CSSPrimitiveValue COLOR_GRAYTEXT_RGB = ColorValueFactory.create(109, 109, 109, "graytext");
        /**
         * Gray is 128, 128, 128. It follows the graytext pair for the same underscore ordering
         * reason as GOLD_RGB.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GRAY_RGB")
        public static final CSSPrimitiveValue COLOR_GRAY_RGB = ColorValueFactory.create(128, 128, 128, "gray");
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GREEN")
        public static final CSSPrimitiveValue COLOR_GREEN = CSSValueFactory.create("green");
        /**
         * Greenyellow's keyword form. It comes before GREEN_RGB because letters sort ahead of the
         * underscore.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GREENYELLOW")
        public static final CSSPrimitiveValue COLOR_GREENYELLOW = CSSValueFactory.create("greenyellow");
        /**
         * Greenyellow is 173, 255, 47, with green at the maximum.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GREENYELLOW_RGB")
        public static final CSSPrimitiveValue COLOR_GREENYELLOW_RGB = ColorValueFactory.create(173, 255, 47, "greenyellow");
        /**
         * Green is 0, 128, 0, compared with darkgreen's 0, 100, 0 above. Final fixes only the
         * reference held by each field, not the state of the value object it points to.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GREEN_RGB")
        public static final CSSPrimitiveValue COLOR_GREEN_RGB = ColorValueFactory.create(0, 128, 0, "green");
    }
}
