/*
 * Builds a fixed set of CSS value objects once, when their class is first initialised, and keeps
 * them in static final fields that every caller shares. The nested holder gets each constant from
 * one of three factories: NumericValueFactory for a number plus an integer code, CSSValueFactory
 * for a bare identifier, and ColorValueFactory for a colour given by numeric components and a
 * name. Most colour names appear twice, once as an identifier and once as a built colour carrying
 * the same name string. There are no methods, so no call order matters beyond Java's own class
 * initialisation.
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
 * No instance state and no declared constructor, so only the implicit default one exists and all
 * content is static. Loading this outer class runs only the keywords initialiser, because Java
 * initialises the nested CSSValue2 separately, on its own first use.
 */
@Internal
@Exported
@Static
@DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants {
	// Pseudo-class and pseudo-element keywords.
	private static final KeywordList keywords = new KeywordList("read-write", "read-only", "optional", "required", "out-of-range", "in-range",
			"invalid", "valid", "default", "indeterminate", "checked", "disabled", "enabled", "link", "visited",
			"active", "hover", "left", "right", "first", "focus", "target", "before", "after", "marker", "first-letter",
			"first-line", "selection");

    /**
     * Fields are set in the order written when this class is first touched, so an initialiser that
     * read a later field would see null. The Java name ends in 2 while its DocReference says
     * CSSValue, so search by the reference string rather than the class name.
     */
    @Static
    @DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants.CSSValue")
    @Exported
    public static class CSSValue2 {
        /**
         * The float is the number itself, 0.0f here, and the integer 11 is a code handed straight
         * to NumericValueFactory; only the factory gives that code meaning, so keep it unchanged
         * when copying this line.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DEGREE_0")
        @Constant
        @Exported
        public static final CSSPrimitiveValue degree0 = NumericValueFactory.createNumber(0.0f, 11);

        /**
         * Built like degree0 but with 1.0f and code 30; swapping the two codes would still compile
         * yet change what the factory builds for each constant.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DPPX_1")
        @Constant
        @Exported
        public static final CSSPrimitiveValue dppx1 = NumericValueFactory.createNumber(1.0f, 30);

        /**
         * An identifier constant holds only a keyword string. Each DocReference suffix is the
         * field name in upper snake case, for example after becomes AFTER, dppx1 becomes DPPX_1
         * and allowEnd becomes ALLOW_END.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.AFTER")
        @Constant
        @Exported
        public static final CSSPrimitiveValue after = CSSValueFactory.createIdentifier("after");

        /**
         * The keyword string keeps its hyphen, allow-end, while the Java name is camel case; code
         * that compares with parsed CSS must use the string held by this value, not the field
         * name.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALLOW_END")
        @Constant
        @Exported
        public static final CSSPrimitiveValue allowEnd = CSSValueFactory.createIdentifier("allow-end");

        /**
         * Same pattern with a three-part hyphenated keyword; all-petite-caps and allpetitecaps are
         * different strings, so hyphen placement must stay exact.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALL_PETITE_CAPS")
        @Constant
        @Exported
        public static final CSSPrimitiveValue allPetiteCaps = CSSValueFactory.createIdentifier("all-petite-caps");

        /**
         * The last of the non-colour identifiers, which sit between the two numeric constants and
         * the colour block that starts with COLOR_AZURE.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALPHABETIC")
        @Constant
        @Exported
        public static final CSSPrimitiveValue alphabetic = CSSValueFactory.createIdentifier("alphabetic");

        /**
         * The only field here named in upper snake case, and the only colour identifier with no
         * matching Rgb field; code that expects every colour name in both forms must handle azure
         * on its own.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_AZURE")
        @Constant
        @Exported
        public static final CSSPrimitiveValue COLOR_AZURE = CSSValueFactory.createIdentifier("azure");

        /**
         * The reverse of azure: peru exists only as a built colour, from components 205, 133 and
         * 63 plus its name, with no identifier field. Every component value in this class lies
         * between 0 and 255.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PERU_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorPeruRgb = ColorValueFactory.createColor(205.0f, 133.0f, 63.0f, "peru");

        /**
         * From here on, colours come in pairs: an identifier field holding the name, then an Rgb
         * field built by ColorValueFactory with the same name string.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PINK")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorPink = CSSValueFactory.createIdentifier("pink");

        /**
         * Components 255, 192 and 203 go to createColor in that order with the name pink; that
         * name string equals colorPink's identifier, which is the only link between the two fields
         * in this class.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PINK_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorPinkRgb = ColorValueFactory.createColor(255.0f, 192.0f, 203.0f, "pink");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PLUM")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorPlum = CSSValueFactory.createIdentifier("plum");

        /**
         * The first and third components are equal, 221 each, with 160 between; swapping the first
         * two arguments would build a different colour under the same name.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PLUM_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorPlumRgb = ColorValueFactory.createColor(221.0f, 160.0f, 221.0f, "plum");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_POWDERBLUE")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorPowderblue = CSSValueFactory.createIdentifier("powderblue");

        /**
         * Components 176, 224 and 230. The name powderblue has no space or hyphen and matches the
         * identifier field character for character.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_POWDERBLUE_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorPowderblueRgb = ColorValueFactory.createColor(176.0f, 224.0f, 230.0f, "powderblue");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PURPLE")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorPurple = CSSValueFactory.createIdentifier("purple");

        /**
         * Zero is a valid component: 128, 0 and 128 are passed as floats, so whole numbers are
         * written with .0f throughout.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_PURPLE_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorPurpleRgb = ColorValueFactory.createColor(128.0f, 0.0f, 128.0f, "purple");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_RED")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorRed = CSSValueFactory.createIdentifier("red");

        /**
         * Uses both ends of the range at once: 255 for the first component, 0 for the other two.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_RED_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorRedRgb = ColorValueFactory.createColor(255.0f, 0.0f, 0.0f, "red");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ROSYBROWN")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorRosybrown = CSSValueFactory.createIdentifier("rosybrown");

        /**
         * After 188, the second and third components are both 143.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ROSYBROWN_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorRosybrownRgb = ColorValueFactory.createColor(188.0f, 143.0f, 143.0f, "rosybrown");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ROYALBLUE")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorRoyalblue = CSSValueFactory.createIdentifier("royalblue");

        /**
         * Components 65, 105 and 225, the last being the largest.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_ROYALBLUE_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorRoyalblueRgb = ColorValueFactory.createColor(65.0f, 105.0f, 225.0f, "royalblue");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SADDLEBROWN")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSaddlebrown = CSSValueFactory.createIdentifier("saddlebrown");

        /**
         * Components 139, 69 and 19; whole numbers this small are held exactly by a float, so no
         * rounding enters.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SADDLEBROWN_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSaddlebrownRgb = ColorValueFactory.createColor(139.0f, 69.0f, 19.0f, "saddlebrown");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SALMON")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSalmon = CSSValueFactory.createIdentifier("salmon");

        /**
         * Components 250, 128 and 114.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SALMON_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSalmonRgb = ColorValueFactory.createColor(250.0f, 128.0f, 114.0f, "salmon");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SANDYBROWN")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSandybrown = CSSValueFactory.createIdentifier("sandybrown");

        /**
         * Components 244, 164 and 96.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SANDYBROWN_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSandybrownRgb = ColorValueFactory.createColor(244.0f, 164.0f, 96.0f, "sandybrown");

        /**
         * Names a user-interface element rather than a hue, yet follows the same
         * identifier-plus-Rgb pattern as the named colours.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SCROLLBAR")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorScrollbar = CSSValueFactory.createIdentifier("scrollbar");

        /**
         * All three components equal 200, so the result is a neutral grey.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SCROLLBAR_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorScrollbarRgb = ColorValueFactory.createColor(200.0f, 200.0f, 200.0f, "scrollbar");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SEAGREEN")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSeagreen = CSSValueFactory.createIdentifier("seagreen");

        /**
         * Components 46, 139 and 87.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SEAGREEN_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSeagreenRgb = ColorValueFactory.createColor(46.0f, 139.0f, 87.0f, "seagreen");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SEASHELL")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSeashell = CSSValueFactory.createIdentifier("seashell");

        /**
         * Components 255, 245 and 238, all near the top of the range.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SEASHELL_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSeashellRgb = ColorValueFactory.createColor(255.0f, 245.0f, 238.0f, "seashell");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SIENNA")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSienna = CSSValueFactory.createIdentifier("sienna");

        /**
         * Components 160, 82 and 45.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SIENNA_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSiennaRgb = ColorValueFactory.createColor(160.0f, 82.0f, 45.0f, "sienna");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SILVER")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSilver = CSSValueFactory.createIdentifier("silver");

        /**
         * All three components equal 192.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SILVER_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSilverRgb = ColorValueFactory.createColor(192.0f, 192.0f, 192.0f, "silver");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SKYBLUE")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSkyblue = CSSValueFactory.createIdentifier("skyblue");

        /**
         * Components 135, 206 and 235.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SKYBLUE_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSkyblueRgb = ColorValueFactory.createColor(135.0f, 206.0f, 235.0f, "skyblue");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SLATEBLUE")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSlateblue = CSSValueFactory.createIdentifier("slateblue");

        /**
         * Components 106, 90 and 205.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SLATEBLUE_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSlateblueRgb = ColorValueFactory.createColor(106.0f, 90.0f, 205.0f, "slateblue");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SLATEGRAY")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSlategray = CSSValueFactory.createIdentifier("slategray");

        /**
         * Components 112, 128 and 144, shared with the slategrey spelling below.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SLATEGRAY_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSlategrayRgb = ColorValueFactory.createColor(112.0f, 128.0f, 144.0f, "slategray");

        /**
         * A spelling variant kept as its own identifier; slategray and slategrey differ by one
         * letter, so each must be matched separately.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SLATEGREY")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSlategrey = CSSValueFactory.createIdentifier("slategrey");

        /**
         * Same three components as colorSlategrayRgb, 112, 128 and 144, but a different name
         * string, so the two objects differ at least in name.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SLATEGREY_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSlategreyRgb = ColorValueFactory.createColor(112.0f, 128.0f, 144.0f, "slategrey");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SNOW")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSnow = CSSValueFactory.createIdentifier("snow");

        /**
         * Components 255, 250 and 250.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SNOW_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSnowRgb = ColorValueFactory.createColor(255.0f, 250.0f, 250.0f, "snow");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SPRINGGREEN")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSpringgreen = CSSValueFactory.createIdentifier("springgreen");

        /**
         * Components 0, 255 and 127.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_SPRINGGREEN_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSpringgreenRgb = ColorValueFactory.createColor(0.0f, 255.0f, 127.0f, "springgreen");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_STEELBLUE")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSteelblue = CSSValueFactory.createIdentifier("steelblue");

        /**
         * Components 70, 130 and 180.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_STEELBLUE_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorSteelblueRgb = ColorValueFactory.createColor(70.0f, 130.0f, 180.0f, "steelblue");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_TAN")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorTan = CSSValueFactory.createIdentifier("tan");

        /**
         * Components 210, 180 and 140.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_TAN_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorTanRgb = ColorValueFactory.createColor(210.0f, 180.0f, 140.0f, "tan");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_TEAL")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorTeal = CSSValueFactory.createIdentifier("teal");

        /**
         * Components 0, 128 and 128, the same as purple with the zero moved from the second slot
         * to the first.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_TEAL_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorTealRgb = ColorValueFactory.createColor(0.0f, 128.0f, 128.0f, "teal");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_THISTLE")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorThistle = CSSValueFactory.createIdentifier("thistle");

        /**
         * Components 216, 191 and 216, first and third equal as in plum.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_THISTLE_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorThistleRgb = ColorValueFactory.createColor(216.0f, 191.0f, 216.0f, "thistle");

        /**
         * First of five threed names which, like scrollbar, describe interface surfaces; each
         * still has an Rgb partner right after it.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_THREEDDARKSHADOW")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorThreeddarkshadow = CSSValueFactory.createIdentifier("threeddarkshadow");

        /**
         * All three components equal 105.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_THREEDDARKSHADOW_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorThreeddarkshadowRgb = ColorValueFactory.createColor(105.0f, 105.0f, 105.0f, "threeddarkshadow");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_THREEDFACE")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorThreedface = CSSValueFactory.createIdentifier("threedface");

        /**
         * All three components equal 240.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_THREEDFACE_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorThreedfaceRgb = ColorValueFactory.createColor(240.0f, 240.0f, 240.0f, "threedface");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_THREEDHIGHLIGHT")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorThreedhighlight = CSSValueFactory.createIdentifier("threedhighlight");

        /**
         * All three components equal 255, the top of the range.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_THREEDHIGHLIGHT_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorThreedhighlightRgb = ColorValueFactory.createColor(255.0f, 255.0f, 255.0f, "threedhighlight");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_THREEDLIGHTSHADOW")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorThreedlightshadow = CSSValueFactory.createIdentifier("threedlightshadow");

        /**
         * All three components equal 227.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_THREEDLIGHTSHADOW_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorThreedlightshadowRgb = ColorValueFactory.createColor(227.0f, 227.0f, 227.0f, "threedlightshadow");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_THREEDSHADOW")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorThreedshadow = CSSValueFactory.createIdentifier("threedshadow");

        /**
         * All three components equal 160, so each of the five threed colours has equal components:
         * 105, 240, 255, 227 and 160 in order.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_THREEDSHADOW_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorThreedshadowRgb = ColorValueFactory.createColor(160.0f, 160.0f, 160.0f, "threedshadow");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_TOMATO")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorTomato = CSSValueFactory.createIdentifier("tomato");

        /**
         * Components 255, 99 and 71.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_TOMATO_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorTomatoRgb = ColorValueFactory.createColor(255.0f, 99.0f, 71.0f, "tomato");

        /**
         * Identifier half of the transparent pair; its partner below is built with a different
         * createColor call from every other colour here.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_TRANSPARENT")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorTransparent = CSSValueFactory.createIdentifier("transparent");

        /**
         * Unlike every other createColor call in this class, this one passes four numeric
         * components, 0, 255, 255 and 255, before the name, so Java resolves it to a different
         * overload; which argument that overload reads as which channel is decided by the factory.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_TRANSPARENT_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorTransparentRgb = ColorValueFactory.createColor(0.0f, 255.0f, 255.0f, 255.0f, "transparent");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_TURQUOISE")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorTurquoise = CSSValueFactory.createIdentifier("turquoise");

        /**
         * Components 64, 224 and 208.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_TURQUOISE_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorTurquoiseRgb = ColorValueFactory.createColor(64.0f, 224.0f, 208.0f, "turquoise");

        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_VIOLET")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorViolet = CSSValueFactory.createIdentifier("violet");

        /**
         * Components 238, 130 and 238, first and third equal; this is the last constant, and the
         * pair with colorViolet closes the colour block.
         */
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_VIOLET_RGB")
        @Constant
        @Exported
        public static final CSSPrimitiveValue colorVioletRgb = ColorValueFactory.createColor(238.0f, 130.0f, 238.0f, "violet");
    }
}
