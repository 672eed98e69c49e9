/*
 * Gathers fixed CSS keyword strings in one place: CSSConstants keeps a private KeywordList of
 * pseudo-class and pseudo-element names, and its nested Value class exposes public string
 * constants for property values, page sizes, named colors and system colors, all spelled in
 * lowercase. Nothing here computes or changes state, since every member is static and final and is
 * set once when its class is initialized. Value's fields are public and static, so any code can
 * read them without creating an object, and the string each holds, not the Java field name, is
 * what has to match a keyword written in a style sheet.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * The keywords field is private, so only code inside CSSConstants, nested Value included, can
 * reach it. The KeywordList is built once, during class initialization, from the names in source
 * order. Pseudo-classes come first, mostly in opposing pairs such as read-write and read-only or
 * invalid and valid. They are followed by page and user-action names such as left, right and
 * first, and the pseudo-elements come last. Entries are bare names without the ':' or '::' that
 * precedes them in a selector, so a new name should be added the same way, in the group it belongs
 * to.
 */
@Internal
@Exported
@Static
@DocReference("T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants {
    /**
     * Pseudo-class and pseudo-element names.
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

            "link",
            "visited",
            "active",
            "hover",
            "left",
            "right",
            "first",
            "focus",
            "target",

            // Pseudo-elements
            "before",
            "after",
            "marker",
            "first-letter",
            "first-line",
            "selection"
    );

    /**
     * Value is a static nested class, so its constants need no CSSConstants instance. Each is a
     * public static final String set from a literal, which makes it a compile-time constant that
     * javac copies into every class that reads it. A changed value therefore reaches other classes
     * only after they are recompiled. Constants run in ascending order of their string values,
     * from "a3" through "skyblue", and a new one placed by that order stays easy to find.
     */
    @Exported
    @Static
    @DocReference("T:Aspose.Html.Dom.Css.CSSConstants.Value")
    public static class Value {
        /**
         * A3 is a CSS paged-media size keyword for a sheet of 297mm by 420mm. The Java name is
         * uppercase while the value stays lowercase, as style sheets usually write it.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.A3")
        public static final String A3 = "a3";
        /**
         * A4 is the 210mm by 297mm page size. CSS matches keywords without regard to ASCII case,
         * but String.equals does not, so input such as "A4" equals this constant only after it has
         * been lowercased.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.A4")
        public static final String A4 = "a4";
        /**
         * "additive" is kept as plain text like every constant here. It is a CSS counter-style
         * system keyword and sorts after "a4" because 'd' comes after '4'.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ADDITIVE")
        public static final String ADDITIVE = "additive";
        /**
         * B4 is the ISO B4 page size of 250mm by 353mm. As a value, "b4" sorts ahead of "baseline"
         * because '4' precedes 'a'.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.B4")
        public static final String B4 = "b4";
        /**
         * "baseline" is the vertical-align value. It is a single bare word, so the Java name is
         * just its uppercase spelling.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BASELINE")
        public static final String BASELINE = "baseline";
        /**
         * "behind" is a value of the CSS2 aural azimuth property. It is held only as a string,
         * with no numeric angle attached.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BEHIND")
        public static final String BEHIND = "behind";
        /**
         * The CSS value uses a hyphen, which Java identifiers cannot contain, so the field name
         * uses an underscore while the string keeps the hyphen exactly as in "unicode-bidi:
         * bidi-override".
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BIDI_OVERRIDE")
        public static final String BIDI_OVERRIDE = "bidi-override";
        /**
         * This is the only color constant whose Java name carries the COLOR_ prefix. Every later
         * color drops it, so references to this one must be written COLOR_DARKOLIVEGREEN.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKOLIVEGREEN")
        public static final String COLOR_DARKOLIVEGREEN = "darkolivegreen";
        /**
         * From here on, Java names are camelCase, for example darkViolet, while each DocReference
         * key keeps the COLOR_ form such as COLOR_DARKVIOLET. No field named COLOR_DARKVIOLET
         * exists in this class, so Java code must use darkViolet. The reference string is
         * annotation data, not a member name.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKVIOLET")
        public static final String darkViolet = "darkviolet";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DEEPPINK")
        public static final String deepPink = "deeppink";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DEEPSKYBLUE")
        public static final String deepSkyBlue = "deepskyblue";
        /**
         * CSS accepts both "dimgray" and "dimgrey" for one color. Here they are two distinct
         * strings, just like gray and grey, lightGray and lightGrey, and lightSlateGray and
         * lightSlateGrey. Code that should treat the spellings alike has to test both constants of
         * each pair.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DIMGRAY")
        public static final String dimGray = "dimgray";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DIMGREY")
        public static final String dimGrey = "dimgrey";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DODGERBLUE")
        public static final String dodgerBlue = "dodgerblue";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_FIREBRICK")
        public static final String fireBrick = "firebrick";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_FLORALWHITE")
        public static final String floralWhite = "floralwhite";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_FORESTGREEN")
        public static final String forestGreen = "forestgreen";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_FUCHSIA")
        public static final String fuchsia = "fuchsia";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_GAINSBORO")
        public static final String gainsboro = "gainsboro";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_GHOSTWHITE")
        public static final String ghostWhite = "ghostwhite";
        /**
         * "gold" is a prefix of "goldenrod", the next constant. A startsWith test on "gold" would
         * accept both, so only a whole-string comparison tells them apart.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_GOLD")
        public static final String gold = "gold";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_GOLDENROD")
        public static final String goldenrod = "goldenrod";
        /**
         * "gray" and the later "grey" sit apart in value order, with "graytext", "green" and
         * "greenyellow" between them, because 'a' sorts before 'e'.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_GRAY")
        public static final String gray = "gray";
        /**
         * "graytext" is a CSS2 system color, like highlight, highlightText, the three inactive
         * names, infoBackground, infoText, menu, menuText and scrollbar. These name colors taken
         * from the user's desktop theme rather than fixed sRGB values, yet they are interleaved
         * with the named colors purely by alphabetical order.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_GRAYTEXT")
        public static final String grayText = "graytext";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_GREEN")
        public static final String green = "green";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_GREENYELLOW")
        public static final String greenYellow = "greenyellow";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_GREY")
        public static final String grey = "grey";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_HIGHLIGHT")
        public static final String highlight = "highlight";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_HIGHLIGHTTEXT")
        public static final String highlightText = "highlighttext";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_HONEYDEW")
        public static final String honeydew = "honeydew";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_HOTPINK")
        public static final String hotPink = "hotpink";
        /**
         * inactiveBorder, inactiveCaption and inactiveCaptionText are three system colors. In
         * value order each shorter name comes before the longer one it begins.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_INACTIVEBORDER")
        public static final String inactiveBorder = "inactiveborder";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_INACTIVECAPTION")
        public static final String inactiveCaption = "inactivecaption";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_INACTIVECAPTIONTEXT")
        public static final String inactiveCaptionText = "inactivecaptiontext";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_INDIANRED")
        public static final String indianRed = "indianred";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_INDIGO")
        public static final String indigo = "indigo";
        /**
         * infoBackground and infoText come after "indigo" because "inf" sorts after "ind". Like
         * all system colors here, they are stored only as keyword text.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_INFOBACKGROUND")
        public static final String infoBackground = "infobackground";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_INFOTEXT")
        public static final String infoText = "infotext";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_IVORY")
        public static final String ivory = "ivory";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_KHAKI")
        public static final String khaki = "khaki";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LAVENDER")
        public static final String lavender = "lavender";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LAVENDERBLUSH")
        public static final String lavenderBlush = "lavenderblush";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LAWNGREEN")
        public static final String lawnGreen = "lawngreen";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LEMONCHIFFON")
        public static final String lemonChiffon = "lemonchiffon";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LIGHTBLUE")
        public static final String lightBlue = "lightblue";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LIGHTCORAL")
        public static final String lightCoral = "lightcoral";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LIGHTCYAN")
        public static final String lightCyan = "lightcyan";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LIGHTGOLDENRODYELLOW")
        public static final String lightGoldenrodYellow = "lightgoldenrodyellow";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LIGHTGRAY")
        public static final String lightGray = "lightgray";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LIGHTGREEN")
        public static final String lightGreen = "lightgreen";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LIGHTGREY")
        public static final String lightGrey = "lightgrey";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LIGHTPINK")
        public static final String lightPink = "lightpink";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LIGHTSALMON")
        public static final String lightSalmon = "lightsalmon";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LIGHTSEAGREEN")
        public static final String lightSeaGreen = "lightseagreen";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LIGHTSKYBLUE")
        public static final String lightSkyBlue = "lightskyblue";
        /**
         * lightSlateGray and lightSlateGrey differ only in their final 'a' or 'e', so a
         * single-character typo in a lookup can silently pick the other spelling. Both name the
         * same CSS color.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LIGHTSLATEGRAY")
        public static final String lightSlateGray = "lightslategray";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LIGHTSLATEGREY")
        public static final String lightSlateGrey = "lightslategrey";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LIGHTSTEELBLUE")
        public static final String lightSteelBlue = "lightsteelblue";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LIGHTYELLOW")
        public static final String lightYellow = "lightyellow";
        /**
         * "lime" is a prefix of "limegreen". Any prefix match on this constant would also accept
         * limeGreen, so callers should compare whole strings.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LIME")
        public static final String lime = "lime";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LIMEGREEN")
        public static final String limeGreen = "limegreen";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_LINEN")
        public static final String linen = "linen";
        /**
         * In CSS, magenta and fuchsia both stand for #ff00ff. They are still different strings, so
         * an equality test against one never matches the other.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_MAGENTA")
        public static final String magenta = "magenta";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_MAROON")
        public static final String maroon = "maroon";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_MEDIUMAQUAMARINE")
        public static final String mediumAquamarine = "mediumaquamarine";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_MEDIUMBLUE")
        public static final String mediumBlue = "mediumblue";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_MEDIUMORCHID")
        public static final String mediumOrchid = "mediumorchid";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_MEDIUMPURPLE")
        public static final String mediumPurple = "mediumpurple";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_MEDIUMSEAGREEN")
        public static final String mediumSeaGreen = "mediumseagreen";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_MEDIUMSLATEBLUE")
        public static final String mediumSlateBlue = "mediumslateblue";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_MEDIUMSPRINGGREEN")
        public static final String mediumSpringGreen = "mediumspringgreen";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_MEDIUMTURQUOISE")
        public static final String mediumTurquoise = "mediumturquoise";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_MEDIUMVIOLETRED")
        public static final String mediumVioletRed = "mediumvioletred";
        /**
         * "menu" is the shortest system-color value. It sorts before "menutext" and after
         * "mediumvioletred" because 'd' precedes 'n'.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_MENU")
        public static final String menu = "menu";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_MENUTEXT")
        public static final String menuText = "menutext";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_MIDNIGHTBLUE")
        public static final String midnightBlue = "midnightblue";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_MINTCREAM")
        public static final String mintCream = "mintcream";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_MISTYROSE")
        public static final String mistyRose = "mistyrose";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_MOCCASIN")
        public static final String moccasin = "moccasin";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_NAVAJOWHITE")
        public static final String navajoWhite = "navajowhite";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_NAVY")
        public static final String navy = "navy";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_OLDLACE")
        public static final String oldLace = "oldlace";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_OLIVE")
        public static final String olive = "olive";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_OLIVEDRAB")
        public static final String oliveDrab = "olivedrab";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_ORANGE")
        public static final String orange = "orange";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_ORANGERED")
        public static final String orangeRed = "orangered";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_ORCHID")
        public static final String orchid = "orchid";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_PALEGOLDENROD")
        public static final String paleGoldenrod = "palegoldenrod";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_PALEGREEN")
        public static final String paleGreen = "palegreen";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_PALETURQUOISE")
        public static final String paleTurquoise = "paleturquoise";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_PALEVIOLETRED")
        public static final String paleVioletRed = "palevioletred";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_PAPAYAWHIP")
        public static final String papayaWhip = "papayawhip";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_PEACHPUFF")
        public static final String peachPuff = "peachpuff";
        /**
         * "peru" is one of the four-letter names, alongside pink, plum, gold, gray, grey, lime and
         * navy. All of them are compared by exact text, with no color value stored.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_PERU")
        public static final String peru = "peru";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_PINK")
        public static final String pink = "pink";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_PLUM")
        public static final String plum = "plum";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_POWDERBLUE")
        public static final String powderBlue = "powderblue";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_PURPLE")
        public static final String purple = "purple";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_RED")
        public static final String red = "red";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_ROSYBROWN")
        public static final String rosyBrown = "rosybrown";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_ROYALBLUE")
        public static final String royalBlue = "royalblue";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_SADDLEBROWN")
        public static final String saddleBrown = "saddlebrown";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_SALMON")
        public static final String salmon = "salmon";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_SANDYBROWN")
        public static final String sandyBrown = "sandybrown";
        /**
         * "scrollbar" is a system color whose value sorts between "sandybrown" and "seagreen", so
         * it sits among the named colors rather than in a separate group.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_SCROLLBAR")
        public static final String scrollbar = "scrollbar";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_SEAGREEN")
        public static final String seaGreen = "seagreen";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_SEASHELL")
        public static final String seaShell = "seashell";
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_SIENNA")
        public static final String sienna = "sienna";
        /**
         * "silver" is stored as text alone. Any mapping to an RGB value has to be done by code
         * that reads this string.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_SILVER")
        public static final String silver = "silver";
        /**
         * "skyblue" closes the list. A suffix test such as endsWith("skyblue") would match
         * deepSkyBlue, lightSkyBlue and this constant alike, so an exact match is needed to single
         * it out.
         */
        @Exported
        @Documented
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_SKYBLUE")
        public static final String skyBlue = "skyblue";
    }
}
