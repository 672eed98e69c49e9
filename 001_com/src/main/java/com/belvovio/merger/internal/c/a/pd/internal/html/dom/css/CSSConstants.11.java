/*
 * Holds shared, ready-made CSS values so other code can reuse one instance instead of building the
 * same keyword, number or color again. The outer class keeps a private list of selector keyword
 * strings. The nested CSSValue2 class exposes public static final values made by three factories:
 * numbers through NumericValueFactory, bare keywords through CSSValueFactory, and colors through
 * ColorValueFactory. Each color in the nested class comes as a pair: a keyword form holding only
 * the name, and an _RGB form built from three channel values plus that same name. The fields are
 * final, so their references are fixed once the owning class has been initialized.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.values.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.values.ColorValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.values.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

/**
 * CSS constants.
 */
@Internal
@Exported
@Static
@DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants {
    /**
     * Names of CSS pseudo-classes and pseudo-elements in lower case with hyphens, as written in a
     * style sheet: form states such as read-write, checked or in-range, link and user-action
     * states such as visited and hover, page sides left, right and first, and element parts such
     * as before, first-line and selection. There are 28 strings in all. Being private, only code
     * inside CSSConstants, including the nested class, can reach it.
     */
    private static final KeywordList keywords = new KeywordList(
            "read-write", "read-only", "optional", "required", "out-of-range", "in-range", "invalid", "valid",
            "default", "indeterminate", "checked", "disabled", "enabled", "link", "visited", "active", "hover",
            "left", "right", "first", "focus", "target", "before", "after", "marker", "first-letter", "first-line",
            "selection");

    /**
     * As a static nested class, CSSValue2 is initialized on its own when first used, separately
     * from the outer class and its keyword list. Touching any one of its fields runs all of its
     * static initializers in the order written here. Its Java field names do not match the names
     * in the DocReference annotations (degree0 against DEGREE_0, after against AFTER), so callers
     * must use the Java names.
     */
    @Exported
    @Static
    @DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants.CSSValue")
    public static class CSSValue2 {
        /**
         * A numeric zero built from the float literal 0.0F. The second argument is a unit code
         * passed straight to NumericValueFactory: 11 here against 30 for dppx1 below. The two
         * values therefore differ in unit as well as in number, and changing the code changes what
         * kind of value is produced.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DEGREE_0")
        public static final CSSPrimitiveValue degree0 = NumericValueFactory.createNumeric(0.0F, 11);

        /**
         * Uses the same factory as degree0 with 1.0F and unit code 30. Keep the number and the
         * code together when editing, since the field name states both.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DPPX_1")
        public static final CSSPrimitiveValue dppx1 = NumericValueFactory.createNumeric(1.0F, 30);

        /**
         * The string after also appears in the private keyword list above. These are separate
         * objects, and the shown code does not link this value to that list.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.AFTER")
        public static final CSSPrimitiveValue after = CSSValueFactory.createKeyword("after");

        /**
         * The keyword string keeps the hyphenated CSS spelling allow-end, while the Java field
         * uses camel case. The string, not the field name, is what the value carries.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALLOW_END")
        public static final CSSPrimitiveValue allowEnd = CSSValueFactory.createKeyword("allow-end");

        /**
         * The string all-petite-caps has two hyphens. Each is part of the keyword text passed to
         * the factory and is not turned into anything else by this class.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALL_PETITE_CAPS")
        public static final CSSPrimitiveValue allPetiteCaps = CSSValueFactory.createKeyword("all-petite-caps");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALPHABETIC")
        public static final CSSPrimitiveValue alphabetic = CSSValueFactory.createKeyword("alphabetic");

        /**
         * From here on, field names switch from camel case to upper case with underscores. Both
         * styles are public, so renaming a field in either style breaks every caller that refers
         * to it.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CENTRAL")
        public static final CSSPrimitiveValue CENTRAL = CSSValueFactory.createKeyword("central");

        /**
         * As with the keywords above, the hyphen in character-variant stays in the string, while
         * the field name uses an underscore in its place.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CHARACTER_VARIANT")
        public static final CSSPrimitiveValue CHARACTER_VARIANT = CSSValueFactory.createKeyword("character-variant");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CHILD")
        public static final CSSPrimitiveValue CHILD = CSSValueFactory.createKeyword("child");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CIRCLE")
        public static final CSSPrimitiveValue CIRCLE = CSSValueFactory.createKeyword("circle");

        /**
         * close-quote is passed as a single keyword string, not as two words, so the hyphen must
         * stay.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CLOSE_QUOTE")
        public static final CSSPrimitiveValue CLOSE_QUOTE = CSSValueFactory.createKeyword("close-quote");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CODE")
        public static final CSSPrimitiveValue CODE = CSSValueFactory.createKeyword("code");

        /**
         * Plain keyword with no numeric or color data. CSSValueFactory.createKeyword receives only
         * the name.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLLAPSE")
        public static final CSSPrimitiveValue COLLAPSE = CSSValueFactory.createKeyword("collapse");

        /**
         * Keyword form of a system color. It holds only the name activeborder and no channel
         * values, unlike the _RGB constant that follows it.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ACTIVEBORDER")
        public static final CSSPrimitiveValue COLOR_ACTIVEBORDER = CSSValueFactory.createKeyword("activeborder");

        /**
         * RGB form of the same system color. The red, green and blue channels are given as floats
         * in the 0 to 255 range (180, 180, 180, a grey), and the name is passed last. The value
         * thus carries both the numbers and the keyword it pairs with, and the name must match the
         * string in the keyword constant above.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ACTIVEBORDER_RGB")
        public static final CSSPrimitiveValue COLOR_ACTIVEBORDER_RGB = ColorValueFactory.createColor(180.0F, 180.0F, 180.0F, "activeborder");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ACTIVECAPTION")
        public static final CSSPrimitiveValue COLOR_ACTIVECAPTION = CSSValueFactory.createKeyword("activecaption");

        /**
         * The channels for this system color are literals fixed in code (153, 180, 209). Nothing
         * here reads them from the running platform, so this value is the same on every machine.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ACTIVECAPTION_RGB")
        public static final CSSPrimitiveValue COLOR_ACTIVECAPTION_RGB = ColorValueFactory.createColor(153.0F, 180.0F, 209.0F, "activecaption");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ALICEBLUE")
        public static final CSSPrimitiveValue COLOR_ALICEBLUE = CSSValueFactory.createKeyword("aliceblue");

        /**
         * aliceblue with 240, 248, 255 matches the named color of the same name in the CSS color
         * standard. Each channel is a whole number written as a float.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ALICEBLUE_RGB")
        public static final CSSPrimitiveValue COLOR_ALICEBLUE_RGB = ColorValueFactory.createColor(240.0F, 248.0F, 255.0F, "aliceblue");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ANTIQUEWHITE")
        public static final CSSPrimitiveValue COLOR_ANTIQUEWHITE = CSSValueFactory.createKeyword("antiquewhite");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ANTIQUEWHITE_RGB")
        public static final CSSPrimitiveValue COLOR_ANTIQUEWHITE_RGB = ColorValueFactory.createColor(250.0F, 235.0F, 215.0F, "antiquewhite");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_APPWORKSPACE")
        public static final CSSPrimitiveValue COLOR_APPWORKSPACE = CSSValueFactory.createKeyword("appworkspace");

        /**
         * appworkspace uses three equal channels (171), like the other grey system colors in this
         * class.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_APPWORKSPACE_RGB")
        public static final CSSPrimitiveValue COLOR_APPWORKSPACE_RGB = ColorValueFactory.createColor(171.0F, 171.0F, 171.0F, "appworkspace");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_AQUA")
        public static final CSSPrimitiveValue COLOR_AQUA = CSSValueFactory.createKeyword("aqua");

        /**
         * The keyword constant for aquamarine comes before the RGB constant for aqua. Fields
         * follow the order of their Java names, and an underscore sorts after letters, so AQUA_RGB
         * lands after the aquamarine pair.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_AQUAMARINE")
        public static final CSSPrimitiveValue COLOR_AQUAMARINE = CSSValueFactory.createKeyword("aquamarine");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_AQUAMARINE_RGB")
        public static final CSSPrimitiveValue COLOR_AQUAMARINE_RGB = ColorValueFactory.createColor(127.0F, 255.0F, 212.0F, "aquamarine");

        /**
         * aqua's RGB form sits apart from its keyword because of that name ordering. Its channels
         * 0, 255, 255 are the same as cyan's further down, so the two objects differ only in the
         * name argument.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_AQUA_RGB")
        public static final CSSPrimitiveValue COLOR_AQUA_RGB = ColorValueFactory.createColor(0.0F, 255.0F, 255.0F, "aqua");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_AZURE")
        public static final CSSPrimitiveValue COLOR_AZURE = CSSValueFactory.createKeyword("azure");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_AZURE_RGB")
        public static final CSSPrimitiveValue COLOR_AZURE_RGB = ColorValueFactory.createColor(240.0F, 255.0F, 255.0F, "azure");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BACKGROUND")
        public static final CSSPrimitiveValue COLOR_BACKGROUND = CSSValueFactory.createKeyword("background");

        /**
         * The background system color is given channels 0, 0, 0, the same as black, buttontext and
         * captiontext. These are distinct objects, each carrying its own name.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BACKGROUND_RGB")
        public static final CSSPrimitiveValue COLOR_BACKGROUND_RGB = ColorValueFactory.createColor(0.0F, 0.0F, 0.0F, "background");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BEIGE")
        public static final CSSPrimitiveValue COLOR_BEIGE = CSSValueFactory.createKeyword("beige");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BEIGE_RGB")
        public static final CSSPrimitiveValue COLOR_BEIGE_RGB = ColorValueFactory.createColor(245.0F, 245.0F, 220.0F, "beige");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BISQUE")
        public static final CSSPrimitiveValue COLOR_BISQUE = CSSValueFactory.createKeyword("bisque");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BISQUE_RGB")
        public static final CSSPrimitiveValue COLOR_BISQUE_RGB = ColorValueFactory.createColor(255.0F, 228.0F, 196.0F, "bisque");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BLACK")
        public static final CSSPrimitiveValue COLOR_BLACK = CSSValueFactory.createKeyword("black");

        /**
         * black is all three channels at zero. It is the lower bound of the 0 to 255 range used
         * throughout this class.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BLACK_RGB")
        public static final CSSPrimitiveValue COLOR_BLACK_RGB = ColorValueFactory.createColor(0.0F, 0.0F, 0.0F, "black");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BLANCHEDALMOND")
        public static final CSSPrimitiveValue COLOR_BLANCHEDALMOND = CSSValueFactory.createKeyword("blanchedalmond");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BLANCHEDALMOND_RGB")
        public static final CSSPrimitiveValue COLOR_BLANCHEDALMOND_RGB = ColorValueFactory.createColor(255.0F, 235.0F, 205.0F, "blanchedalmond");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BLUE")
        public static final CSSPrimitiveValue COLOR_BLUE = CSSValueFactory.createKeyword("blue");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BLUEVIOLET")
        public static final CSSPrimitiveValue COLOR_BLUEVIOLET = CSSValueFactory.createKeyword("blueviolet");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BLUEVIOLET_RGB")
        public static final CSSPrimitiveValue COLOR_BLUEVIOLET_RGB = ColorValueFactory.createColor(138.0F, 43.0F, 226.0F, "blueviolet");

        /**
         * BLUE_RGB follows the blueviolet pair for the same name-ordering reason as AQUA_RGB.
         * Search by name rather than by position when looking for a partner constant.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BLUE_RGB")
        public static final CSSPrimitiveValue COLOR_BLUE_RGB = ColorValueFactory.createColor(0.0F, 0.0F, 255.0F, "blue");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BROWN")
        public static final CSSPrimitiveValue COLOR_BROWN = CSSValueFactory.createKeyword("brown");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BROWN_RGB")
        public static final CSSPrimitiveValue COLOR_BROWN_RGB = ColorValueFactory.createColor(165.0F, 42.0F, 42.0F, "brown");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BURLYWOOD")
        public static final CSSPrimitiveValue COLOR_BURLYWOOD = CSSValueFactory.createKeyword("burlywood");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BURLYWOOD_RGB")
        public static final CSSPrimitiveValue COLOR_BURLYWOOD_RGB = ColorValueFactory.createColor(222.0F, 184.0F, 135.0F, "burlywood");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BUTTONFACE")
        public static final CSSPrimitiveValue COLOR_BUTTONFACE = CSSValueFactory.createKeyword("buttonface");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BUTTONFACE_RGB")
        public static final CSSPrimitiveValue COLOR_BUTTONFACE_RGB = ColorValueFactory.createColor(240.0F, 240.0F, 240.0F, "buttonface");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BUTTONHIGHLIGHT")
        public static final CSSPrimitiveValue COLOR_BUTTONHIGHLIGHT = CSSValueFactory.createKeyword("buttonhighlight");

        /**
         * buttonhighlight is all three channels at 255, the upper bound of the range. It is the
         * only color shown that is pure white.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BUTTONHIGHLIGHT_RGB")
        public static final CSSPrimitiveValue COLOR_BUTTONHIGHLIGHT_RGB = ColorValueFactory.createColor(255.0F, 255.0F, 255.0F, "buttonhighlight");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BUTTONSHADOW")
        public static final CSSPrimitiveValue COLOR_BUTTONSHADOW = CSSValueFactory.createKeyword("buttonshadow");

        /**
         * buttonshadow is a grey at 160, darker than buttonface at 240. The grey system colors
         * differ only in this single repeated channel value.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BUTTONSHADOW_RGB")
        public static final CSSPrimitiveValue COLOR_BUTTONSHADOW_RGB = ColorValueFactory.createColor(160.0F, 160.0F, 160.0F, "buttonshadow");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BUTTONTEXT")
        public static final CSSPrimitiveValue COLOR_BUTTONTEXT = CSSValueFactory.createKeyword("buttontext");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_BUTTONTEXT_RGB")
        public static final CSSPrimitiveValue COLOR_BUTTONTEXT_RGB = ColorValueFactory.createColor(0.0F, 0.0F, 0.0F, "buttontext");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CADETBLUE")
        public static final CSSPrimitiveValue COLOR_CADETBLUE = CSSValueFactory.createKeyword("cadetblue");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CADETBLUE_RGB")
        public static final CSSPrimitiveValue COLOR_CADETBLUE_RGB = ColorValueFactory.createColor(95.0F, 158.0F, 160.0F, "cadetblue");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CAPTIONTEXT")
        public static final CSSPrimitiveValue COLOR_CAPTIONTEXT = CSSValueFactory.createKeyword("captiontext");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CAPTIONTEXT_RGB")
        public static final CSSPrimitiveValue COLOR_CAPTIONTEXT_RGB = ColorValueFactory.createColor(0.0F, 0.0F, 0.0F, "captiontext");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CHARTREUSE")
        public static final CSSPrimitiveValue COLOR_CHARTREUSE = CSSValueFactory.createKeyword("chartreuse");

        /**
         * chartreuse uses 127 rather than 128 for red. Channels are exact whole numbers, so a
         * color value copied from the CSS standard should be entered as is.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CHARTREUSE_RGB")
        public static final CSSPrimitiveValue COLOR_CHARTREUSE_RGB = ColorValueFactory.createColor(127.0F, 255.0F, 0.0F, "chartreuse");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CHOCOLATE")
        public static final CSSPrimitiveValue COLOR_CHOCOLATE = CSSValueFactory.createKeyword("chocolate");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CHOCOLATE_RGB")
        public static final CSSPrimitiveValue COLOR_CHOCOLATE_RGB = ColorValueFactory.createColor(210.0F, 105.0F, 30.0F, "chocolate");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CORAL")
        public static final CSSPrimitiveValue COLOR_CORAL = CSSValueFactory.createKeyword("coral");

        /**
         * coral 255, 127, 80 shows the argument order: red, then green, then blue, then the name.
         * Swapping the first three arguments yields a different color under the same name.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CORAL_RGB")
        public static final CSSPrimitiveValue COLOR_CORAL_RGB = ColorValueFactory.createColor(255.0F, 127.0F, 80.0F, "coral");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CORNFLOWERBLUE")
        public static final CSSPrimitiveValue COLOR_CORNFLOWERBLUE = CSSValueFactory.createKeyword("cornflowerblue");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CORNFLOWERBLUE_RGB")
        public static final CSSPrimitiveValue COLOR_CORNFLOWERBLUE_RGB = ColorValueFactory.createColor(100.0F, 149.0F, 237.0F, "cornflowerblue");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CORNSILK")
        public static final CSSPrimitiveValue COLOR_CORNSILK = CSSValueFactory.createKeyword("cornsilk");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CORNSILK_RGB")
        public static final CSSPrimitiveValue COLOR_CORNSILK_RGB = ColorValueFactory.createColor(255.0F, 248.0F, 220.0F, "cornsilk");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CRIMSON")
        public static final CSSPrimitiveValue COLOR_CRIMSON = CSSValueFactory.createKeyword("crimson");

        /**
         * crimson 220, 20, 60. Every RGB constant in this class pairs with an earlier or later
         * keyword constant of the same color name.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CRIMSON_RGB")
        public static final CSSPrimitiveValue COLOR_CRIMSON_RGB = ColorValueFactory.createColor(220.0F, 20.0F, 60.0F, "crimson");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CYAN")
        public static final CSSPrimitiveValue COLOR_CYAN = CSSValueFactory.createKeyword("cyan");

        /**
         * cyan repeats aqua's channels 0, 255, 255 under its own name. Both pairs exist, so code
         * comparing only channels sees them as equal while the names differ.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_CYAN_RGB")
        public static final CSSPrimitiveValue COLOR_CYAN_RGB = ColorValueFactory.createColor(0.0F, 255.0F, 255.0F, "cyan");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKBLUE")
        public static final CSSPrimitiveValue COLOR_DARKBLUE = CSSValueFactory.createKeyword("darkblue");

        /**
         * darkblue 0, 0, 139. Only the blue channel is non-zero here, and 139 is the same level
         * used for the two darker channels of darkcyan below.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKBLUE_RGB")
        public static final CSSPrimitiveValue COLOR_DARKBLUE_RGB = ColorValueFactory.createColor(0.0F, 0.0F, 139.0F, "darkblue");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKCYAN")
        public static final CSSPrimitiveValue COLOR_DARKCYAN = CSSValueFactory.createKeyword("darkcyan");

        /**
         * Last pair shown: darkcyan with 0, 139, 139. A new color is added the same way: a keyword
         * constant and an _RGB constant, both using the same name string. The shown code ties a
         * pair together only through that matching string and the shared field-name stem.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_DARKCYAN_RGB")
        public static final CSSPrimitiveValue COLOR_DARKCYAN_RGB = ColorValueFactory.createColor(0.0F, 139.0F, 139.0F, "darkcyan");

    }
}
