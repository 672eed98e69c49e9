/*
 * Builds a fixed set of CSS values once and exposes them as static final fields, so callers can
 * share one instance instead of building the same value each time. The outer class holds a private
 * list of pseudo-class and pseudo-element keywords. The nested class fills its fields from three
 * factories: a number plus a unit code, a bare keyword identifier, or a color made of three
 * channel values plus its keyword. No field reads another, so moving a declaration changes no
 * value. The JVM runs these initializers in textual order when the nested class is first used,
 * which is separate from initializing the outer class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.values.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.values.ColorValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.values.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

/**
 * Represents CSS constants container.
 */
@Internal
@Exported
@Static
@DocReference(Bitmap2 = "T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants {
    /**
     * Pseudo-class and pseudo-element keywords.
     */
    private static final KeywordList keywords = new KeywordList("read-write", "read-only", "optional", "required",
            "out-of-range", "in-range", "invalid", "valid", "default", "indeterminate", "checked", "disabled",
            "enabled", "link", "visited", "active", "hover", "left", "right", "first", "focus", "target", "before",
            "after", "marker", "first-letter", "first-line", "selection");

    /**
     * Represents CSS Value constants.
     */

    @Exported
    @Static
    @DocReference(Bitmap2 = "T:Aspose.Html.Dom.Css.CSSConstants.CSSValue")
    public static class CSSValue2 {

        // 11 is the unit type code for degrees
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DEGREE_0")
        public static final CSSPrimitiveValue degree0 = NumericValueFactory.createNumber(0.0F, 11);

        // 30 is the unit type code for dppx
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DPPX_1")
        public static final CSSPrimitiveValue dppx1 = NumericValueFactory.createNumber(1.0F, 30);

        /**
         * From here to the end, fields are ordered by the constant name in their reference
         * annotation, in character order where an underscore sorts after letters. That is why
         * ALLOW_END comes before ALL_PETITE_CAPS: 'O' sorts before '_'. Keeping new entries in
         * this order keeps each keyword next to its _RGB partner.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.AFTER")
        public static final CSSPrimitiveValue after = CSSValueFactory.createIdentifier("after");

        /**
         * Identifier fields hold only the hyphenated keyword string passed to the factory, with no
         * number or unit. The text must match the keyword exactly as written, including hyphens.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALLOW_END")
        public static final CSSPrimitiveValue allowEnd = CSSValueFactory.createIdentifier("allow-end");

        /**
         * If any factory call in this class throws, the class fails its static initialization with
         * ExceptionInInitializerError. After that, every access to any field in the class fails,
         * not only this one.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALL_PETITE_CAPS")
        public static final CSSPrimitiveValue allPetiteCaps = CSSValueFactory.createIdentifier("all-petite-caps");

        /**
         * Plain keyword with no RGB counterpart nearby, so it does not follow the
         * identifier-then-triple pattern the color entries use.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALPHABETIC")
        public static final CSSPrimitiveValue alphabetic = CSSValueFactory.createIdentifier("alphabetic");

        /**
         * Keyword form only: this field stores the word azure and no channel values, unlike the
         * _RGB fields built by the color factory.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_AZURE")
        public static final CSSPrimitiveValue COLOR_AZURE = CSSValueFactory.createIdentifier("azure");

        /**
         * Keyword half of a pair; the next field passes the same string as the fourth argument of
         * the RGB factory.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIMEGREEN")
        public static final CSSPrimitiveValue COLOR_LIMEGREEN = CSSValueFactory.createIdentifier("limegreen");

        /**
         * Channels run red, green, blue, so 50, 205, 50 gives hex #32CD32, a green-heavy color.
         * The whole numbers are written as float literals, and values this small are exact in
         * float.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIMEGREEN_RGB")
        public static final CSSPrimitiveValue COLOR_LIMEGREEN_RGB = ColorValueFactory.createRgbColor(50.0F, 205.0F, 50.0F, "limegreen");

        /**
         * The fully saturated green channel gives 0, 255, 0, or #00FF00. It sorts after
         * LIMEGREEN_RGB because 'G' comes before '_'. No shown triple leaves the 0 to 255 range.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIME_RGB")
        public static final CSSPrimitiveValue COLOR_LIME_RGB = ColorValueFactory.createRgbColor(0.0F, 255.0F, 0.0F, "lime");

        /**
         * Keyword form of linen; its channel values follow in the next field.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LINEN")
        public static final CSSPrimitiveValue COLOR_LINEN = CSSValueFactory.createIdentifier("linen");

        /**
         * 250, 240, 230 becomes #FAF0E6, with every channel near the top of the scale.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LINEN_RGB")
        public static final CSSPrimitiveValue COLOR_LINEN_RGB = ColorValueFactory.createRgbColor(250.0F, 240.0F, 230.0F, "linen");

        /**
         * Keyword form of magenta.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MAGENTA")
        public static final CSSPrimitiveValue COLOR_MAGENTA = CSSValueFactory.createIdentifier("magenta");

        /**
         * Red and blue at 255 and green at 0 give #FF00FF.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MAGENTA_RGB")
        public static final CSSPrimitiveValue COLOR_MAGENTA_RGB = ColorValueFactory.createRgbColor(255.0F, 0.0F, 255.0F, "magenta");

        /**
         * Keyword form of maroon.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MAROON")
        public static final CSSPrimitiveValue COLOR_MAROON = CSSValueFactory.createIdentifier("maroon");

        /**
         * Only the red channel is set, at 128, which is half of 256 and written 0x80, giving
         * #800000.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MAROON_RGB")
        public static final CSSPrimitiveValue COLOR_MAROON_RGB = ColorValueFactory.createRgbColor(128.0F, 0.0F, 0.0F, "maroon");

        /**
         * Keyword form of mediumaquamarine; the medium-prefixed colors that follow are each an
         * identifier and an RGB field in turn.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMAQUAMARINE")
        public static final CSSPrimitiveValue COLOR_MEDIUMAQUAMARINE = CSSValueFactory.createIdentifier("mediumaquamarine");

        /**
         * 102, 205, 170 converts to #66CDAA (102 = 0x66, 205 = 0xCD, 170 = 0xAA).
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMAQUAMARINE_RGB")
        public static final CSSPrimitiveValue COLOR_MEDIUMAQUAMARINE_RGB = ColorValueFactory.createRgbColor(102.0F, 205.0F, 170.0F, "mediumaquamarine");

        /**
         * Keyword form of mediumblue.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMBLUE")
        public static final CSSPrimitiveValue COLOR_MEDIUMBLUE = CSSValueFactory.createIdentifier("mediumblue");

        /**
         * Blue only, at 205, giving #0000CD; red and green are 0.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMBLUE_RGB")
        public static final CSSPrimitiveValue COLOR_MEDIUMBLUE_RGB = ColorValueFactory.createRgbColor(0.0F, 0.0F, 205.0F, "mediumblue");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMORCHID")
        public static final CSSPrimitiveValue COLOR_MEDIUMORCHID = CSSValueFactory.createIdentifier("mediumorchid");

        /**
         * 186, 85, 211 gives #BA55D3, with red and blue both well above green.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMORCHID_RGB")
        public static final CSSPrimitiveValue COLOR_MEDIUMORCHID_RGB = ColorValueFactory.createRgbColor(186.0F, 85.0F, 211.0F, "mediumorchid");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMPURPLE")
        public static final CSSPrimitiveValue COLOR_MEDIUMPURPLE = CSSValueFactory.createIdentifier("mediumpurple");

        /**
         * 147, 112, 219 gives #9370DB.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMPURPLE_RGB")
        public static final CSSPrimitiveValue COLOR_MEDIUMPURPLE_RGB = ColorValueFactory.createRgbColor(147.0F, 112.0F, 219.0F, "mediumpurple");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMSEAGREEN")
        public static final CSSPrimitiveValue COLOR_MEDIUMSEAGREEN = CSSValueFactory.createIdentifier("mediumseagreen");

        /**
         * 60, 179, 113 gives #3CB371.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMSEAGREEN_RGB")
        public static final CSSPrimitiveValue COLOR_MEDIUMSEAGREEN_RGB = ColorValueFactory.createRgbColor(60.0F, 179.0F, 113.0F, "mediumseagreen");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMSLATEBLUE")
        public static final CSSPrimitiveValue COLOR_MEDIUMSLATEBLUE = CSSValueFactory.createIdentifier("mediumslateblue");

        /**
         * 123, 104, 238 gives #7B68EE, where blue dominates.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMSLATEBLUE_RGB")
        public static final CSSPrimitiveValue COLOR_MEDIUMSLATEBLUE_RGB = ColorValueFactory.createRgbColor(123.0F, 104.0F, 238.0F, "mediumslateblue");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMSPRINGGREEN")
        public static final CSSPrimitiveValue COLOR_MEDIUMSPRINGGREEN = CSSValueFactory.createIdentifier("mediumspringgreen");

        /**
         * 0, 250, 154 gives #00FA9A; red is 0 here, as in lime.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMSPRINGGREEN_RGB")
        public static final CSSPrimitiveValue COLOR_MEDIUMSPRINGGREEN_RGB = ColorValueFactory.createRgbColor(0.0F, 250.0F, 154.0F, "mediumspringgreen");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMTURQUOISE")
        public static final CSSPrimitiveValue COLOR_MEDIUMTURQUOISE = CSSValueFactory.createIdentifier("mediumturquoise");

        /**
         * 72, 209, 204 gives #48D1CC, with green and blue nearly equal.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMTURQUOISE_RGB")
        public static final CSSPrimitiveValue COLOR_MEDIUMTURQUOISE_RGB = ColorValueFactory.createRgbColor(72.0F, 209.0F, 204.0F, "mediumturquoise");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMVIOLETRED")
        public static final CSSPrimitiveValue COLOR_MEDIUMVIOLETRED = CSSValueFactory.createIdentifier("mediumvioletred");

        /**
         * 199, 21, 133 gives #C71585.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MEDIUMVIOLETRED_RGB")
        public static final CSSPrimitiveValue COLOR_MEDIUMVIOLETRED_RGB = ColorValueFactory.createRgbColor(199.0F, 21.0F, 133.0F, "mediumvioletred");

        /**
         * Keyword form of menu. Its RGB partner sits two fields below, not directly after, because
         * of the underscore sort rule.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MENU")
        public static final CSSPrimitiveValue COLOR_MENU = CSSValueFactory.createIdentifier("menu");

        /**
         * Keyword form of menutext; it sorts after menu because the shorter prefix comes first.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MENUTEXT")
        public static final CSSPrimitiveValue COLOR_MENUTEXT = CSSValueFactory.createIdentifier("menutext");

        /**
         * All three channels are 0 (#000000), so this value differs from other colors only in the
         * keyword passed with it.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MENUTEXT_RGB")
        public static final CSSPrimitiveValue COLOR_MENUTEXT_RGB = ColorValueFactory.createRgbColor(0.0F, 0.0F, 0.0F, "menutext");

        /**
         * 240, 240, 240 gives #F0F0F0; equal channels give a gray. It is placed after MENUTEXT_RGB
         * because 'T' sorts before '_'.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MENU_RGB")
        public static final CSSPrimitiveValue COLOR_MENU_RGB = ColorValueFactory.createRgbColor(240.0F, 240.0F, 240.0F, "menu");

        /**
         * Keyword form of midnightblue; MID sorts before MIN, so it comes ahead of mintcream.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MIDNIGHTBLUE")
        public static final CSSPrimitiveValue COLOR_MIDNIGHTBLUE = CSSValueFactory.createIdentifier("midnightblue");

        /**
         * 25, 25, 112 gives #191970, a dark value dominated by blue.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MIDNIGHTBLUE_RGB")
        public static final CSSPrimitiveValue COLOR_MIDNIGHTBLUE_RGB = ColorValueFactory.createRgbColor(25.0F, 25.0F, 112.0F, "midnightblue");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MINTCREAM")
        public static final CSSPrimitiveValue COLOR_MINTCREAM = CSSValueFactory.createIdentifier("mintcream");

        /**
         * 245, 255, 250 gives #F5FFFA, with green full and the others just below it.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MINTCREAM_RGB")
        public static final CSSPrimitiveValue COLOR_MINTCREAM_RGB = ColorValueFactory.createRgbColor(245.0F, 255.0F, 250.0F, "mintcream");

        /**
         * Keyword form of mistyrose.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MISTYROSE")
        public static final CSSPrimitiveValue COLOR_MISTYROSE = CSSValueFactory.createIdentifier("mistyrose");

        /**
         * 255, 228, 225 gives #FFE4E1.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MISTYROSE_RGB")
        public static final CSSPrimitiveValue COLOR_MISTYROSE_RGB = ColorValueFactory.createRgbColor(255.0F, 228.0F, 225.0F, "mistyrose");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MOCCASIN")
        public static final CSSPrimitiveValue COLOR_MOCCASIN = CSSValueFactory.createIdentifier("moccasin");

        /**
         * 255, 228, 181 gives #FFE4B5. It shares red and green with MISTYROSE_RGB and differs only
         * in blue, 181 against 225.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_MOCCASIN_RGB")
        public static final CSSPrimitiveValue COLOR_MOCCASIN_RGB = ColorValueFactory.createRgbColor(255.0F, 228.0F, 181.0F, "moccasin");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_NAVAJOWHITE")
        public static final CSSPrimitiveValue COLOR_NAVAJOWHITE = CSSValueFactory.createIdentifier("navajowhite");

        /**
         * 255, 222, 173 gives #FFDEAD.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_NAVAJOWHITE_RGB")
        public static final CSSPrimitiveValue COLOR_NAVAJOWHITE_RGB = ColorValueFactory.createRgbColor(255.0F, 222.0F, 173.0F, "navajowhite");

        /**
         * Keyword form of navy; NAVA sorts before NAVY, so navajowhite precedes it.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_NAVY")
        public static final CSSPrimitiveValue COLOR_NAVY = CSSValueFactory.createIdentifier("navy");

        /**
         * 0, 0, 128 gives #000080, the same half-scale value as maroon but in the blue channel.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_NAVY_RGB")
        public static final CSSPrimitiveValue COLOR_NAVY_RGB = ColorValueFactory.createRgbColor(0.0F, 0.0F, 128.0F, "navy");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_OLDLACE")
        public static final CSSPrimitiveValue COLOR_OLDLACE = CSSValueFactory.createIdentifier("oldlace");

        /**
         * 253, 245, 230 gives #FDF5E6, close to linen's 250, 240, 230.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_OLDLACE_RGB")
        public static final CSSPrimitiveValue COLOR_OLDLACE_RGB = ColorValueFactory.createRgbColor(253.0F, 245.0F, 230.0F, "oldlace");

        /**
         * Keyword form of olive. Its RGB partner comes after the olivedrab pair, because OLIVEDRAB
         * sorts before OLIVE_RGB.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_OLIVE")
        public static final CSSPrimitiveValue COLOR_OLIVE = CSSValueFactory.createIdentifier("olive");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_OLIVEDRAB")
        public static final CSSPrimitiveValue COLOR_OLIVEDRAB = CSSValueFactory.createIdentifier("olivedrab");

        /**
         * 107, 142, 35 gives #6B8E23.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_OLIVEDRAB_RGB")
        public static final CSSPrimitiveValue COLOR_OLIVEDRAB_RGB = ColorValueFactory.createRgbColor(107.0F, 142.0F, 35.0F, "olivedrab");

        /**
         * Red and green at 128 with blue at 0 give #808000.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_OLIVE_RGB")
        public static final CSSPrimitiveValue COLOR_OLIVE_RGB = ColorValueFactory.createRgbColor(128.0F, 128.0F, 0.0F, "olive");

        /**
         * Keyword form of orange; like olive, its RGB field follows the orangered pair.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ORANGE")
        public static final CSSPrimitiveValue COLOR_ORANGE = CSSValueFactory.createIdentifier("orange");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ORANGERED")
        public static final CSSPrimitiveValue COLOR_ORANGERED = CSSValueFactory.createIdentifier("orangered");

        /**
         * 255, 69, 0 gives #FF4500 (69 = 0x45).
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ORANGERED_RGB")
        public static final CSSPrimitiveValue COLOR_ORANGERED_RGB = ColorValueFactory.createRgbColor(255.0F, 69.0F, 0.0F, "orangered");

        /**
         * 255, 165, 0 gives #FFA500. Compared with ORANGERED_RGB, only green changes, from 69 to
         * 165.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ORANGE_RGB")
        public static final CSSPrimitiveValue COLOR_ORANGE_RGB = ColorValueFactory.createRgbColor(255.0F, 165.0F, 0.0F, "orange");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ORCHID")
        public static final CSSPrimitiveValue COLOR_ORCHID = CSSValueFactory.createIdentifier("orchid");

        /**
         * 218, 112, 214 gives #DA70D6.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ORCHID_RGB")
        public static final CSSPrimitiveValue COLOR_ORCHID_RGB = ColorValueFactory.createRgbColor(218.0F, 112.0F, 214.0F, "orchid");

        /**
         * Keyword form of palegoldenrod; GO sorts before GR, so it precedes palegreen.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PALEGOLDENROD")
        public static final CSSPrimitiveValue COLOR_PALEGOLDENROD = CSSValueFactory.createIdentifier("palegoldenrod");

        /**
         * 238, 232, 170 gives #EEE8AA.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PALEGOLDENROD_RGB")
        public static final CSSPrimitiveValue COLOR_PALEGOLDENROD_RGB = ColorValueFactory.createRgbColor(238.0F, 232.0F, 170.0F, "palegoldenrod");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PALEGREEN")
        public static final CSSPrimitiveValue COLOR_PALEGREEN = CSSValueFactory.createIdentifier("palegreen");

        /**
         * 152, 251, 152 gives #98FB98, with red and blue equal and green near full.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PALEGREEN_RGB")
        public static final CSSPrimitiveValue COLOR_PALEGREEN_RGB = ColorValueFactory.createRgbColor(152.0F, 251.0F, 152.0F, "palegreen");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PALETURQUOISE")
        public static final CSSPrimitiveValue COLOR_PALETURQUOISE = CSSValueFactory.createIdentifier("paleturquoise");

        /**
         * 175, 238, 238 gives #AFEEEE, with green and blue equal.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PALETURQUOISE_RGB")
        public static final CSSPrimitiveValue COLOR_PALETURQUOISE_RGB = ColorValueFactory.createRgbColor(175.0F, 238.0F, 238.0F, "paleturquoise");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PALEVIOLETRED")
        public static final CSSPrimitiveValue COLOR_PALEVIOLETRED = CSSValueFactory.createIdentifier("palevioletred");

        /**
         * 219, 112, 147 gives #DB7093.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PALEVIOLETRED_RGB")
        public static final CSSPrimitiveValue COLOR_PALEVIOLETRED_RGB = ColorValueFactory.createRgbColor(219.0F, 112.0F, 147.0F, "palevioletred");

        /**
         * Keyword form of papayawhip; PAP sorts after PAL, so it follows the pale-prefixed colors.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PAPAYAWHIP")
        public static final CSSPrimitiveValue COLOR_PAPAYAWHIP = CSSValueFactory.createIdentifier("papayawhip");

        /**
         * 255, 239, 213 gives #FFEFD5.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PAPAYAWHIP_RGB")
        public static final CSSPrimitiveValue COLOR_PAPAYAWHIP_RGB = ColorValueFactory.createRgbColor(255.0F, 239.0F, 213.0F, "papayawhip");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PEACHPUFF")
        public static final CSSPrimitiveValue COLOR_PEACHPUFF = CSSValueFactory.createIdentifier("peachpuff");

        /**
         * 255, 218, 185 gives #FFDAB9.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PEACHPUFF_RGB")
        public static final CSSPrimitiveValue COLOR_PEACHPUFF_RGB = ColorValueFactory.createRgbColor(255.0F, 218.0F, 185.0F, "peachpuff");

        /**
         * Keyword form of peru, built like the other identifiers. No RGB field for it appears in
         * this class.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PERU")
        public static final CSSPrimitiveValue COLOR_PERU = CSSValueFactory.createIdentifier("peru");
    }
}
