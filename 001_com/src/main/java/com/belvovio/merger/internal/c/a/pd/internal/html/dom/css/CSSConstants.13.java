/*
 * Defines a fixed set of predefined CSS values as shared static final fields, next to a private
 * list of pseudo-class and pseudo-element keyword strings. Each field is built once by one of
 * three factories: NumericValueFactory takes a float magnitude and an integer code,
 * CSSValueFactory takes a keyword string, and ColorValueFactory takes three float components plus
 * a keyword string. Many keyword fields have a companion field ending in Rgb whose last argument
 * repeats the same keyword text, which is how the two are tied together. The nested CSSValue2
 * class is initialized on first access to any of its fields, separately from the outer class, and
 * its field initializers then run in textual order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.l104h.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.l38n.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.l38n.ColorValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.l38n.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Static;

/**
 * Outlines CSS constants.
 */
@Internal
@Exported
@Static
@DocReference(Bitmap2 = "T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants {
    // Pseudo-class and pseudo-element keywords.
    private static final KeywordList keywords = new KeywordList(
            "read-write", "read-only", "optional", "required",

            "out-of-range", "in-range",

            "invalid", "valid", "default", "indeterminate",

            "checked", "disabled", "enabled", "link", "visited", "active", "hover",

            "left", "right", "first",

            "focus", "target",

            "before", "after", "marker", "first-letter", "first-line",

            "selection"
    );

    /**
     * Outlines predefined CSS values.
     */
    @Exported
    @Static
    @DocReference(Bitmap2 = "T:Aspose.Html.Dom.Css.CSSConstants.CSSValue")
    public static class CSSValue2 {

        /**
         * Numeric value with magnitude 0.0 and integer code 11. The code goes to
         * NumericValueFactory unchanged, and that factory alone decides what it selects. Every
         * reader shares the one object stored here, so editing either argument changes the value
         * for all users at once.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DEGREE_0")
        public static final CSSPrimitiveValue degree0 = NumericValueFactory.create(0.0F, 11);

        /**
         * Built by the same factory as degree0, but with magnitude 1.0 and code 30. The field is
         * final, so it cannot be reassigned, but every caller still gets the same instance the
         * factory returned during class initialization.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DPPX_1")
        public static final CSSPrimitiveValue dppx1 = NumericValueFactory.create(1.0F, 30);

        /**
         * Keyword values start here. CSSValueFactory gets only the text, so the value carries the
         * literal's exact spelling and case. "after" has no leading colons here, although the same
         * word also appears in the outer pseudo-element keyword list.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.AFTER")
        public static final CSSPrimitiveValue after = CSSValueFactory.create("after");

        /**
         * The hyphen stays in the keyword string "allow-end", while the Java field name drops it
         * by camel-casing. A search by field name will not find the CSS text, and the reverse is
         * also true.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALLOW_END")
        public static final CSSPrimitiveValue allowEnd = CSSValueFactory.create("allow-end");

        /**
         * The keyword has two hyphens, "all-petite-caps". Only the string passed to the factory
         * matters for the value, so the field name allPetiteCaps can be renamed without changing
         * what it holds.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALL_PETITE_CAPS")
        public static final CSSPrimitiveValue allPetiteCaps = CSSValueFactory.create("all-petite-caps");

        /**
         * A plain single-word keyword. Like every CSSValueFactory field in this class, it has no
         * numeric component and no partner built from components.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALPHABETIC")
        public static final CSSPrimitiveValue alphabetic = CSSValueFactory.create("alphabetic");

        /**
         * Unlike the camel-cased fields around it, this field is named in upper case with
         * underscores, so it must be referenced exactly as COLOR_AZURE. Its value is the bare
         * color keyword "azure".
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_AZURE")
        public static final CSSPrimitiveValue COLOR_AZURE = CSSValueFactory.create("azure");

        /**
         * The bare keyword form of "grey". The next field passes this same string as its last
         * argument, and that shared text is what ties the pair together.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GREY")
        public static final CSSPrimitiveValue grey = CSSValueFactory.create("grey");

        /**
         * Built from three equal components of 128 and the keyword "grey". Because the components
         * are uniform, swapping any two arguments gives the same call. Changing the keyword here
         * without changing grey would leave the pair carrying different text.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_GREY_RGB")
        public static final CSSPrimitiveValue greyRgb = ColorValueFactory.create(128.0F, 128.0F, 128.0F, "grey");

        /**
         * The partner of highlight is not the next field. It comes after the highlighttext pair,
         * because the color fields follow the ASCII order of their DocReference names, where 'T'
         * sorts before '_'.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_HIGHLIGHT")
        public static final CSSPrimitiveValue highlight = CSSValueFactory.create("highlight");

        /**
         * The keyword is the single unhyphenated word "highlighttext", unlike "allow-end" above.
         * The field name adds a capital T that the CSS text does not have.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_HIGHLIGHTTEXT")
        public static final CSSPrimitiveValue highlightText = CSSValueFactory.create("highlighttext");

        /**
         * All three components are 255. It carries the keyword "highlighttext", which matches the
         * field just above it.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_HIGHLIGHTTEXT_RGB")
        public static final CSSPrimitiveValue highlightTextRgb = ColorValueFactory.create(255.0F, 255.0F, 255.0F, "highlighttext");

        /**
         * Partner of highlight, placed after the highlighttext pair by the ASCII ordering
         * described above. Its components 51, 153 and 255 are all different, so argument order
         * matters here, unlike the uniform triples of greyRgb and highlightTextRgb.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_HIGHLIGHT_RGB")
        public static final CSSPrimitiveValue highlightRgb = ColorValueFactory.create(51.0F, 153.0F, 255.0F, "highlight");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_HONEYDEW")
        public static final CSSPrimitiveValue honeydew = CSSValueFactory.create("honeydew");

        /**
         * Components are 240, 255 and 240. The first and third are equal, so swapping those two
         * leaves the call unchanged, but moving the 255 to another position produces a different
         * value.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_HONEYDEW_RGB")
        public static final CSSPrimitiveValue honeydewRgb = ColorValueFactory.create(240.0F, 255.0F, 240.0F, "honeydew");

        /**
         * The field name capitalizes the P in hotPink, while the keyword "hotpink" is one
         * lower-case word. Always match on the string, not the identifier.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_HOTPINK")
        public static final CSSPrimitiveValue hotPink = CSSValueFactory.create("hotpink");

        /**
         * Components are 255, 105 and 180, all different, and the keyword "hotpink" ties this
         * field to hotPink above.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_HOTPINK_RGB")
        public static final CSSPrimitiveValue hotPinkRgb = ColorValueFactory.create(255.0F, 105.0F, 180.0F, "hotpink");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_INACTIVEBORDER")
        public static final CSSPrimitiveValue inactiveBorder = CSSValueFactory.create("inactiveborder");

        /**
         * Components are 244, 247 and 252, which differ from each other by only a few units. A
         * slip in any single digit would still give a plausible-looking triple, so check edits
         * against the keyword "inactiveborder".
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_INACTIVEBORDER_RGB")
        public static final CSSPrimitiveValue inactiveBorderRgb = ColorValueFactory.create(244.0F, 247.0F, 252.0F, "inactiveborder");

        /**
         * As with highlight, this keyword's partner comes after the inactivecaptiontext pair,
         * because of the ASCII ordering of the DocReference names.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_INACTIVECAPTION")
        public static final CSSPrimitiveValue inactiveCaption = CSSValueFactory.create("inactivecaption");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_INACTIVECAPTIONTEXT")
        public static final CSSPrimitiveValue inactiveCaptionText = CSSValueFactory.create("inactivecaptiontext");

        /**
         * Components are 67, 78 and 84, paired by the keyword "inactivecaptiontext" with the field
         * two places above.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_INACTIVECAPTIONTEXT_RGB")
        public static final CSSPrimitiveValue inactiveCaptionTextRgb = ColorValueFactory.create(67.0F, 78.0F, 84.0F, "inactivecaptiontext");

        /**
         * Partner of inactiveCaption, separated from it by the inactivecaptiontext pair. Its
         * components are 191, 205 and 219.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_INACTIVECAPTION_RGB")
        public static final CSSPrimitiveValue inactiveCaptionRgb = ColorValueFactory.create(191.0F, 205.0F, 219.0F, "inactivecaption");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_INDIANRED")
        public static final CSSPrimitiveValue indianRed = CSSValueFactory.create("indianred");

        /**
         * Components are 205, 92 and 92. The last two are equal, so only moving the 205 changes
         * the call.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_INDIANRED_RGB")
        public static final CSSPrimitiveValue indianRedRgb = ColorValueFactory.create(205.0F, 92.0F, 92.0F, "indianred");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_INDIGO")
        public static final CSSPrimitiveValue indigo = CSSValueFactory.create("indigo");

        /**
         * Components are 75, 0 and 130. The middle one is passed as 0.0F, so the float literal
         * keeps the argument types the same as in every other ColorValueFactory call here.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_INDIGO_RGB")
        public static final CSSPrimitiveValue indigoRgb = ColorValueFactory.create(75.0F, 0.0F, 130.0F, "indigo");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_INFOBACKGROUND")
        public static final CSSPrimitiveValue infoBackground = CSSValueFactory.create("infobackground");

        /**
         * Components are 255, 255 and 225, where the third differs from the first two, paired by
         * the keyword "infobackground".
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_INFOBACKGROUND_RGB")
        public static final CSSPrimitiveValue infoBackgroundRgb = ColorValueFactory.create(255.0F, 255.0F, 225.0F, "infobackground");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_INFOTEXT")
        public static final CSSPrimitiveValue infoText = CSSValueFactory.create("infotext");

        /**
         * All three components are zero. The keyword "infotext" is still passed, so this value
         * stays tied by text to infoText above even though its components equal those of any other
         * all-zero color.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_INFOTEXT_RGB")
        public static final CSSPrimitiveValue infoTextRgb = ColorValueFactory.create(0.0F, 0.0F, 0.0F, "infotext");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_IVORY")
        public static final CSSPrimitiveValue ivory = CSSValueFactory.create("ivory");

        /**
         * Components are 255, 255 and 240, paired with ivory by the keyword "ivory".
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_IVORY_RGB")
        public static final CSSPrimitiveValue ivoryRgb = ColorValueFactory.create(255.0F, 255.0F, 240.0F, "ivory");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_KHAKI")
        public static final CSSPrimitiveValue khaki = CSSValueFactory.create("khaki");

        /**
         * Components are 240, 230 and 140, paired with khaki by the keyword "khaki".
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_KHAKI_RGB")
        public static final CSSPrimitiveValue khakiRgb = ColorValueFactory.create(240.0F, 230.0F, 140.0F, "khaki");

        /**
         * The partner of lavender sits after the lavenderblush pair, which is the same
         * ASCII-ordering effect that separates highlight from highlightRgb.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LAVENDER")
        public static final CSSPrimitiveValue lavender = CSSValueFactory.create("lavender");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LAVENDERBLUSH")
        public static final CSSPrimitiveValue lavenderBlush = CSSValueFactory.create("lavenderblush");

        /**
         * Components are 255, 240 and 245, paired by the keyword "lavenderblush" with the field
         * just above.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LAVENDERBLUSH_RGB")
        public static final CSSPrimitiveValue lavenderBlushRgb = ColorValueFactory.create(255.0F, 240.0F, 245.0F, "lavenderblush");

        /**
         * Partner of lavender, placed after lavenderBlushRgb. Its components are 230, 230 and 250.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LAVENDER_RGB")
        public static final CSSPrimitiveValue lavenderRgb = ColorValueFactory.create(230.0F, 230.0F, 250.0F, "lavender");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LAWNGREEN")
        public static final CSSPrimitiveValue lawnGreen = CSSValueFactory.create("lawngreen");

        /**
         * Components are 124, 252 and 0, and the zero is the last component.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LAWNGREEN_RGB")
        public static final CSSPrimitiveValue lawnGreenRgb = ColorValueFactory.create(124.0F, 252.0F, 0.0F, "lawngreen");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LEMONCHIFFON")
        public static final CSSPrimitiveValue lemonChiffon = CSSValueFactory.create("lemonchiffon");

        /**
         * Components are 255, 250 and 205, paired by the keyword "lemonchiffon".
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LEMONCHIFFON_RGB")
        public static final CSSPrimitiveValue lemonChiffonRgb = ColorValueFactory.create(255.0F, 250.0F, 205.0F, "lemonchiffon");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTBLUE")
        public static final CSSPrimitiveValue lightBlue = CSSValueFactory.create("lightblue");

        /**
         * Components are 173, 216 and 230, paired with lightBlue by the keyword "lightblue".
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTBLUE_RGB")
        public static final CSSPrimitiveValue lightBlueRgb = ColorValueFactory.create(173.0F, 216.0F, 230.0F, "lightblue");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTCORAL")
        public static final CSSPrimitiveValue lightCoral = CSSValueFactory.create("lightcoral");

        /**
         * Components are 240, 128 and 128. The last two match the single value used three times in
         * greyRgb.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTCORAL_RGB")
        public static final CSSPrimitiveValue lightCoralRgb = ColorValueFactory.create(240.0F, 128.0F, 128.0F, "lightcoral");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTCYAN")
        public static final CSSPrimitiveValue lightCyan = CSSValueFactory.create("lightcyan");

        /**
         * Components are 224, 255 and 255, paired by the keyword "lightcyan".
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTCYAN_RGB")
        public static final CSSPrimitiveValue lightCyanRgb = ColorValueFactory.create(224.0F, 255.0F, 255.0F, "lightcyan");

        /**
         * The keyword "lightgoldenrodyellow" is the longest string in this class. It must be
         * passed identically here and to the Rgb field that follows.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTGOLDENRODYELLOW")
        public static final CSSPrimitiveValue lightGoldenrodYellow = CSSValueFactory.create("lightgoldenrodyellow");

        /**
         * Components are 250, 250 and 210, paired by the keyword "lightgoldenrodyellow".
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTGOLDENRODYELLOW_RGB")
        public static final CSSPrimitiveValue lightGoldenrodYellowRgb = ColorValueFactory.create(250.0F, 250.0F, 210.0F, "lightgoldenrodyellow");

        /**
         * The gray and grey spellings are separate fields with separate keyword strings, so the
         * value here is not the same object as lightGrey.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTGRAY")
        public static final CSSPrimitiveValue lightGray = CSSValueFactory.create("lightgray");

        /**
         * Components are 211, 211 and 211, identical to lightGreyRgb. The two fields differ only
         * in their keyword text, "lightgray" versus "lightgrey".
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTGRAY_RGB")
        public static final CSSPrimitiveValue lightGrayRgb = ColorValueFactory.create(211.0F, 211.0F, 211.0F, "lightgray");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTGREEN")
        public static final CSSPrimitiveValue lightGreen = CSSValueFactory.create("lightgreen");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTGREEN_RGB")
        public static final CSSPrimitiveValue lightGreenRgb = ColorValueFactory.create(144.0F, 238.0F, 144.0F, "lightgreen");

        /**
         * The grey spelling, kept as its own field next to lightGray. Code that compares keyword
         * text sees these as two different strings.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTGREY")
        public static final CSSPrimitiveValue lightGrey = CSSValueFactory.create("lightgrey");

        /**
         * Same three components of 211 as lightGrayRgb, but carrying the keyword "lightgrey".
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTGREY_RGB")
        public static final CSSPrimitiveValue lightGreyRgb = ColorValueFactory.create(211.0F, 211.0F, 211.0F, "lightgrey");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTPINK")
        public static final CSSPrimitiveValue lightPink = CSSValueFactory.create("lightpink");

        /**
         * Components are 255, 182 and 193, paired by the keyword "lightpink".
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTPINK_RGB")
        public static final CSSPrimitiveValue lightPinkRgb = ColorValueFactory.create(255.0F, 182.0F, 193.0F, "lightpink");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTSALMON")
        public static final CSSPrimitiveValue lightSalmon = CSSValueFactory.create("lightsalmon");

        /**
         * Components are 255, 160 and 122, paired by the keyword "lightsalmon".
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTSALMON_RGB")
        public static final CSSPrimitiveValue lightSalmonRgb = ColorValueFactory.create(255.0F, 160.0F, 122.0F, "lightsalmon");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTSEAGREEN")
        public static final CSSPrimitiveValue lightSeaGreen = CSSValueFactory.create("lightseagreen");

        /**
         * Components are 32, 178 and 170. This is the only triple in this class with a component
         * below 50 other than the zeros in indigoRgb, lawnGreenRgb and infoTextRgb.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTSEAGREEN_RGB")
        public static final CSSPrimitiveValue lightSeaGreenRgb = ColorValueFactory.create(32.0F, 178.0F, 170.0F, "lightseagreen");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTSKYBLUE")
        public static final CSSPrimitiveValue lightSkyBlue = CSSValueFactory.create("lightskyblue");

        /**
         * Components are 135, 206 and 250, paired by the keyword "lightskyblue".
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTSKYBLUE_RGB")
        public static final CSSPrimitiveValue lightSkyBlueRgb = ColorValueFactory.create(135.0F, 206.0F, 250.0F, "lightskyblue");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTSLATEGRAY")
        public static final CSSPrimitiveValue lightSlateGray = CSSValueFactory.create("lightslategray");

        /**
         * Components are 119, 136 and 153, identical to lightSlateGreyRgb. As with lightgray and
         * lightgrey, only the keyword string separates the two.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTSLATEGRAY_RGB")
        public static final CSSPrimitiveValue lightSlateGrayRgb = ColorValueFactory.create(119.0F, 136.0F, 153.0F, "lightslategray");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTSLATEGREY")
        public static final CSSPrimitiveValue lightSlateGrey = CSSValueFactory.create("lightslategrey");

        /**
         * Repeats 119, 136 and 153 with the keyword "lightslategrey", so both spellings produce
         * equal components.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTSLATEGREY_RGB")
        public static final CSSPrimitiveValue lightSlateGreyRgb = ColorValueFactory.create(119.0F, 136.0F, 153.0F, "lightslategrey");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTSTEELBLUE")
        public static final CSSPrimitiveValue lightSteelBlue = CSSValueFactory.create("lightsteelblue");

        /**
         * Components are 176, 196 and 222, paired by the keyword "lightsteelblue".
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTSTEELBLUE_RGB")
        public static final CSSPrimitiveValue lightSteelBlueRgb = ColorValueFactory.create(176.0F, 196.0F, 222.0F, "lightsteelblue");

        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTYELLOW")
        public static final CSSPrimitiveValue lightYellow = CSSValueFactory.create("lightyellow");

        /**
         * Components are 255, 255 and 224, paired by the keyword "lightyellow".
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIGHTYELLOW_RGB")
        public static final CSSPrimitiveValue lightYellowRgb = ColorValueFactory.create(255.0F, 255.0F, 224.0F, "lightyellow");

        /**
         * The last field in CSSValue2. Being last, it is also the last initializer to run when the
         * class is first accessed.
         */
        @Exported
        @Constant
        @Static
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_LIME")
        public static final CSSPrimitiveValue lime = CSSValueFactory.create("lime");

    }
}
