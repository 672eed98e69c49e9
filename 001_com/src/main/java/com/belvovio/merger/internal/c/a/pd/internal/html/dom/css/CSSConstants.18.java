/*
 * Builds a fixed set of shared CSS values and a private list of selector keyword names. The outer
 * class holds a KeywordList made from 28 strings that CSS uses as pseudo-class and pseudo-element
 * names. The nested CSSValue class holds public static final CSSPrimitiveValue fields: two numeric
 * ones built by NumericValueFactory, and the rest built by CSSValueFactory from a string literal.
 * No methods are declared, so callers read the fields directly. Each field is created once, when
 * its class is initialized, and every reader then shares that instance. The two classes initialize
 * separately, so touching one does not build the other's values.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

/**
 * Provides some predefined CSS value constants.
 *
 */
@Internal
@Exported
@Static
@DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants {
    /**
     * The 28 names go to the KeywordList constructor in the order written. Hyphenated forms such
     * as "out-of-range" and "first-letter" are single entries and are not split. Because the field
     * is private and static, the list is built once, when CSSConstants is initialized, and only
     * code inside CSSConstants can reach it. Changing, adding or removing an entry changes the
     * list's contents for that code alone.
     */
    private static final KeywordList keywords
            = new KeywordList(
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
            "before",
            "after",
            "marker",
            "first-letter",
            "first-line",
            "selection");

    /**
     * Provides some predefined CSS value constants.
     *
     */
    @Exported
    @Static
    @DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants.CSSValue")
    public static class CSSValue {
        /**
         * Built while CSSValue is initialized, which the first read of any CSSValue field
         * triggers. Java runs the static initializers below in declaration order, so degree0 is
         * built first and ruby last. 0.0f is the numeric magnitude. The second argument, 11, goes
         * unchanged to NumericValueFactory.create, and only that factory gives it meaning.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DEGREE_0")

        public static final CSSPrimitiveValue degree0 = NumericValueFactory.create(0.0f, 11);


        /**
         * Uses the same factory as degree0, here with 1.0f and the code 30. The field name encodes
         * both the number and the kind, so when either argument changes, the name should change
         * with it. Otherwise readers relying on the name get a value that no longer matches it.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DPPX_1")

        public static final CSSPrimitiveValue dppx1 = NumericValueFactory.create(1.0f, 30);

        /**
         * Each field from here on is built by CSSValueFactory.create from a string literal, and
         * the field name is a camelCase form of that text. The factory receives the string, not
         * the field name. Renaming a field therefore leaves its value unchanged, while editing the
         * literal changes the value for every reader of the field.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.AFTER")

        public static final CSSPrimitiveValue after = CSSValueFactory.create("after");

        /**
         * A hyphen cannot appear in a Java identifier, so the field is named allowEnd while the
         * factory still receives the hyphenated text "allow-end" exactly as written.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALLOW_END")
        public static final CSSPrimitiveValue allowEnd = CSSValueFactory.create("allow-end");

        /**
         * Text with several hyphens, such as "all-petite-caps", is passed as one string. Any
         * splitting or checking of it is left to CSSValueFactory.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALL_PETITE_CAPS")
        public static final CSSPrimitiveValue allPetiteCaps = CSSValueFactory.create("all-petite-caps");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALPHABETIC")
        public static final CSSPrimitiveValue alphabetic = CSSValueFactory.create("alphabetic");

        /**
         * Unlike the camelCase names around it, this field is spelled COLOR_AZURE, and callers
         * must use that exact spelling. Its text, "azure", is a CSS named color, yet it goes
         * through the same CSSValueFactory.create call as the other literals here. This class
         * makes no separate color call for it.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_AZURE")
        public static final CSSPrimitiveValue COLOR_AZURE = CSSValueFactory.create("azure");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MENU")
        public static final CSSPrimitiveValue menu = CSSValueFactory.create("menu");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MESSAGE_BOX")
        public static final CSSPrimitiveValue messageBox = CSSValueFactory.create("message-box");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MIDDLE")
        public static final CSSPrimitiveValue middle = CSSValueFactory.create("middle");


        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MIN_CONTENT")
        public static final CSSPrimitiveValue minContent = CSSValueFactory.create("min-content");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MITER")
        public static final CSSPrimitiveValue miter = CSSValueFactory.create("miter");

        /**
         * The DocReference string names this field MITER_CLIP in upper-snake form, while the Java
         * field is miterClip. The compiler does not tie the annotation text to the field name, so
         * renaming one leaves the other unchanged.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MITER_CLIP")
        public static final CSSPrimitiveValue miterClip = CSSValueFactory.create("miter-clip");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MIX")
        public static final CSSPrimitiveValue mix = CSSValueFactory.create("mix");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MIXED")
        public static final CSSPrimitiveValue mixed = CSSValueFactory.create("mixed");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MODAL")
        public static final CSSPrimitiveValue modal = CSSValueFactory.create("modal");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.MOVE")
        public static final CSSPrimitiveValue move = CSSValueFactory.create("move");

        /**
         * "new" is a reserved word in Java and cannot be a field name, so the field is newValue
         * while its literal stays "new".
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NEW")
        public static final CSSPrimitiveValue newValue = CSSValueFactory.create("new");

        /**
         * The compass prefix is part of the literal itself. neResize, nwResize and nResize differ
         * only in that prefix and are three separate objects built from three different strings.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NE_RESIZE")
        public static final CSSPrimitiveValue neResize = CSSValueFactory.create("ne-resize");

        /**
         * If any factory call in CSSValue throws, the class fails to initialize. The first access
         * raises ExceptionInInitializerError, and every later access raises NoClassDefFoundError.
         * One failing literal therefore makes every field here unreachable, none included.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NONE")
        public static final CSSPrimitiveValue none = CSSValueFactory.create("none");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NONZERO")
        public static final CSSPrimitiveValue nonzero = CSSValueFactory.create("nonzero");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NON_REPEATING")
        public static final CSSPrimitiveValue nonRepeating = CSSValueFactory.create("non-repeating");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NORMAL")
        public static final CSSPrimitiveValue normal = CSSValueFactory.create("normal");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NOWRAP")
        public static final CSSPrimitiveValue nowrap = CSSValueFactory.create("nowrap");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NO_CHANGE")
        public static final CSSPrimitiveValue noChange = CSSValueFactory.create("no-change");

        /**
         * The "no-" prefix is part of the literal, not a negation that code applies. noOpenQuote
         * and openQuote further down are two objects from two different strings, and nothing in
         * this class links them.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NO_CLOSE_QUOTE")
        public static final CSSPrimitiveValue noCloseQuote = CSSValueFactory.create("no-close-quote");


        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NO_COMMON_LIGATURES")
        public static final CSSPrimitiveValue noCommonLigatures = CSSValueFactory.create("no-common-ligatures");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NO_CONTEXTUAL")
        public static final CSSPrimitiveValue noContextual = CSSValueFactory.create("no-contextual");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NO_DISCRETIONARY_LIGATURES")
        public static final CSSPrimitiveValue noDiscretionaryLigatures = CSSValueFactory.create("no-discretionary-ligatures");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NO_HISTORICAL_LIGATURES")
        public static final CSSPrimitiveValue noHistoricalLigatures = CSSValueFactory.create("no-historical-ligatures");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NO_OPEN_QUOTE")
        public static final CSSPrimitiveValue noOpenQuote = CSSValueFactory.create("no-open-quote");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NO_PUNCTUATION")
        public static final CSSPrimitiveValue noPunctuation = CSSValueFactory.create("no-punctuation");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NO_REPEAT")
        public static final CSSPrimitiveValue noRepeat = CSSValueFactory.create("no-repeat");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMERIC")
        public static final CSSPrimitiveValue numeric = CSSValueFactory.create("numeric");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NW_RESIZE")
        public static final CSSPrimitiveValue nwResize = CSSValueFactory.create("nw-resize");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.N_RESIZE")
        public static final CSSPrimitiveValue nResize = CSSValueFactory.create("n-resize");

        /**
         * Every field here is public static final, so the reference cannot be reassigned. All
         * callers that read objects, or any other field, get the one instance made when CSSValue
         * was initialized.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.OBJECTS")
        public static final CSSPrimitiveValue objects = CSSValueFactory.create("objects");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.OBLIQUE")
        public static final CSSPrimitiveValue oblique = CSSValueFactory.create("oblique");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.OLDSTYLE_NUMS")
        public static final CSSPrimitiveValue oldstyleNums = CSSValueFactory.create("oldstyle-nums");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ONCE")
        public static final CSSPrimitiveValue once = CSSValueFactory.create("once");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.OPEN")
        public static final CSSPrimitiveValue open = CSSValueFactory.create("open");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.OPEN_QUOTE")
        public static final CSSPrimitiveValue openQuote = CSSValueFactory.create("open-quote");

        /**
         * The three optimize literals are mixed-case, unlike the lowercase hyphenated ones around
         * them. They reach the factory with their capitals intact. Whether later comparisons
         * ignore case depends on the code that reads the values, not on this class.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.OPTIMIZE_LEGIBILITY")
        public static final CSSPrimitiveValue optimizeLegibility = CSSValueFactory.create("optimizeLegibility");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.OPTIMIZE_QUALITY")
        public static final CSSPrimitiveValue optimizeQuality = CSSValueFactory.create("optimizeQuality");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.OPTIMIZE_SPEED")
        public static final CSSPrimitiveValue optimizeSpeed = CSSValueFactory.create("optimizeSpeed");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ORDINAL")
        public static final CSSPrimitiveValue ordinal = CSSValueFactory.create("ordinal");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ORNAMENTS")
        public static final CSSPrimitiveValue ornaments = CSSValueFactory.create("ornaments");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.OUTSET")
        public static final CSSPrimitiveValue outset = CSSValueFactory.create("outset");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.OUTSIDE")
        public static final CSSPrimitiveValue outside = CSSValueFactory.create("outside");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.OVER")
        public static final CSSPrimitiveValue over = CSSValueFactory.create("over");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.OVERLINE")
        public static final CSSPrimitiveValue overline = CSSValueFactory.create("overline");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.PADDING_BOX")
        public static final CSSPrimitiveValue paddingBox = CSSValueFactory.create("padding-box");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.PAGE")
        public static final CSSPrimitiveValue page = CSSValueFactory.create("page");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.PAINTED")
        public static final CSSPrimitiveValue painted = CSSValueFactory.create("painted");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.PARENT")
        public static final CSSPrimitiveValue parent = CSSValueFactory.create("parent");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.PETITE_CAPS")
        public static final CSSPrimitiveValue petiteCaps = CSSValueFactory.create("petite-caps");


        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.POINTER")
        public static final CSSPrimitiveValue pointer = CSSValueFactory.create("pointer");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.PORTRAIT")
        public static final CSSPrimitiveValue portrait = CSSValueFactory.create("portrait");

        /**
         * pre, preLine and preWrap come from three distinct literals. Sharing a prefix does not
         * make them related values in this code.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.PRE")
        public static final CSSPrimitiveValue pre = CSSValueFactory.create("pre");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.PRESERVE")
        public static final CSSPrimitiveValue preserve = CSSValueFactory.create("preserve");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.PRESERVE_BREAKS")
        public static final CSSPrimitiveValue preserveBreaks = CSSValueFactory.create("preserve-breaks");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.PRE_LINE")
        public static final CSSPrimitiveValue preLine = CSSValueFactory.create("pre-line");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.PRE_WRAP")
        public static final CSSPrimitiveValue preWrap = CSSValueFactory.create("pre-wrap");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.PROGRESS")
        public static final CSSPrimitiveValue progress = CSSValueFactory.create("progress");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.PROPORTIONAL_NUMS")
        public static final CSSPrimitiveValue proportionalNums = CSSValueFactory.create("proportional-nums");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.PROPORTIONAL_WIDTH")
        public static final CSSPrimitiveValue proportionalWidth = CSSValueFactory.create("proportional-width");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.RECTO")
        public static final CSSPrimitiveValue recto = CSSValueFactory.create("recto");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.REGION")
        public static final CSSPrimitiveValue region = CSSValueFactory.create("region");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.RELATIVE")
        public static final CSSPrimitiveValue relative = CSSValueFactory.create("relative");

        /**
         * repeat, repeatX, repeatY, noRepeat and repeating are each built from their own literal,
         * and none is derived from another. Adding a variant means declaring one more field with
         * its own string.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.REPEAT")
        public static final CSSPrimitiveValue repeat = CSSValueFactory.create("repeat");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.REPEATING")
        public static final CSSPrimitiveValue repeating = CSSValueFactory.create("repeating");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.REPEAT_X")
        public static final CSSPrimitiveValue repeatX = CSSValueFactory.create("repeat-x");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.REPEAT_Y")
        public static final CSSPrimitiveValue repeatY = CSSValueFactory.create("repeat-y");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.RESET_SIZE")
        public static final CSSPrimitiveValue resetSize = CSSValueFactory.create("reset-size");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.REVERSE")
        public static final CSSPrimitiveValue reverse = CSSValueFactory.create("reverse");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.RIDGE")
        public static final CSSPrimitiveValue ridge = CSSValueFactory.create("ridge");

        /**
         * The text "right" also appears in the outer keywords list. That list entry and this field
         * are separate objects, so changing one does not affect the other.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.RIGHT")
        public static final CSSPrimitiveValue right = CSSValueFactory.create("right");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.RIGHTWARDS")
        public static final CSSPrimitiveValue rightwards = CSSValueFactory.create("rightwards");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.RIGHT_SIDE")
        public static final CSSPrimitiveValue rightSide = CSSValueFactory.create("right-side");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.RL")
        public static final CSSPrimitiveValue rl = CSSValueFactory.create("rl");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.RL_TB")
        public static final CSSPrimitiveValue rlTb = CSSValueFactory.create("rl-tb");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ROOT")
        public static final CSSPrimitiveValue root = CSSValueFactory.create("root");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ROUND")
        public static final CSSPrimitiveValue round = CSSValueFactory.create("round");

        /**
         * row and rowReverse are independent objects, as are reverse and rowReverse. Code
         * comparing a value against one of them does not match the other.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ROW")
        public static final CSSPrimitiveValue row = CSSValueFactory.create("row");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ROW_REVERSE")
        public static final CSSPrimitiveValue rowReverse = CSSValueFactory.create("row-reverse");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.RTL")
        public static final CSSPrimitiveValue rtl = CSSValueFactory.create("rtl");

        /**
         * This is the last static initializer in CSSValue, so it runs after all the others. A new
         * field declared below it is built later still. A field whose initializer reads another
         * field must be declared after the one it reads, or it sees null.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.RUBY")
        public static final CSSPrimitiveValue ruby = CSSValueFactory.create("ruby");

    }
}
