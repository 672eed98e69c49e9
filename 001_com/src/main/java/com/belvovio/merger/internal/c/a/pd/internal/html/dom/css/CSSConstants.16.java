/*
 * Holds a fixed set of CSS values that other code reads through static fields instead of building
 * them on each use. The outer class keeps a private list of selector keyword names. The nested
 * class creates each value once, when that nested class is first initialized, through one of three
 * factories: a numeric one taking a float and an integer code, a string one taking a single
 * string, and a color one taking red, green and blue components plus a name. No methods are
 * declared, so no call order applies beyond Java's textual order of static initializers within
 * each class.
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
 * Acts only as a container: it declares no constructor or method of its own, and its one field is
 * private, so outside code reaches its content through the nested class. Java initializes the
 * outer and nested classes separately on first active use, so reading a nested constant does not
 * build the keyword list, and the reverse also holds.
 */
@Internal
@Exported
@Static
@DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants{
    /**
     * Built once when the outer class is initialized, from 28 strings in argument order: state and
     * user-action pseudo-class names such as checked and hover, then pseudo-element names such as
     * before, first-line and selection. The strings after, default and first also appear as nested
     * constants, but those are separate objects made by another factory, so editing one side
     * leaves the other unchanged.
     */
    private static final KeywordList keywords = new KeywordList("read-write", "read-only", "optional", "required", "out-of-range", "in-range", "invalid", "valid", "default", "indeterminate", "checked", "disabled", "enabled", "link", "visited", "active", "hover", "left", "right", "first", "focus", "target", "before", "after", "marker", "first-letter", "first-line", "selection");

    /**
     * Declared static, so it needs no outer instance and its fields are read as
     * CSSConstants.CSSValueConstants.name. Each field is a public static final reference set
     * during this class's static initialization. Final fixes the reference, not the state of the
     * object it points to, and every reader shares that one object.
     */
    @Exported
    @Static
    @DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants.CSSValue")
    public static class CSSValueConstants {
        /**
         * Made by the numeric factory from 0.0F and the integer code 11. The code is passed
         * through unchanged and is interpreted inside NumericValueFactory. A float zero is exact,
         * so no rounding applies.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DEGREE_0")
        public static final CSSPrimitiveValue degree0 = NumericValueFactory.create(0.0F, 11);

        /**
         * Uses the same numeric factory with 1.0F and a different code, 30. Swapping the codes
         * between this field and degree0 would keep both numbers but change what the factory
         * builds from them.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DPPX_1")
        public static final CSSPrimitiveValue dppx1 = NumericValueFactory.create(1.0F, 30);

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.AFTER")
        public static final CSSPrimitiveValue after = CSSValueFactory.create("after");

        /**
         * Field names turn each hyphenated string into camel case, so allow-end becomes allowEnd.
         * The factory receives the string, not the field name, so renaming a field leaves the
         * created value unchanged.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALLOW_END")
        public static final CSSPrimitiveValue allowEnd = CSSValueFactory.create("allow-end");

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
         * Unlike the other color names here, azure has only this keyword form, with no field built
         * from RGB components. Its field name is also upper case with a prefix, while its
         * neighbours use plain camel case.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_AZURE")
        public static final CSSPrimitiveValue COLOR_AZURE = CSSValueFactory.create("azure");

        /**
         * Keyword form of a named color. The field below pairs it with explicit components built
         * by a different factory, so the two are distinct fields of the same declared type.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_WHEAT")
        public static final CSSPrimitiveValue wheat = CSSValueFactory.create("wheat");

        /**
         * Components are floats on a 0 to 255 scale followed by the color name: here red 245,
         * green 222, blue 179. The triple alone sets the color, so changing a color means editing
         * these three numbers. The name argument does not set them.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_WHEAT_RGB")
        public static final CSSPrimitiveValue wheatRgb = ColorValueFactory.createRgb(245.0F, 222.0F, 179.0F, "wheat");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_WHITE")
        public static final CSSPrimitiveValue white = CSSValueFactory.create("white");

        /**
         * Within the keyword run, fields are ordered by their DocReference identifier, and
         * underscore sorts after letters. So COLOR_WHITESMOKE comes before COLOR_WHITE_RGB because
         * 'S' is below '_'.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_WHITESMOKE")
        public static final CSSPrimitiveValue whitesmoke = CSSValueFactory.create("whitesmoke");

        /**
         * All three channels equal 245, so the color is a light neutral gray. Equal channels are
         * what keep it free of tint.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_WHITESMOKE_RGB")
        public static final CSSPrimitiveValue whitesmokeRgb = ColorValueFactory.createRgb(245.0F, 245.0F, 245.0F, "whitesmoke");

        /**
         * The maximum 255 in every channel. The same triple appears in windowRgb, so only the name
         * argument tells the two apart.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_WHITE_RGB")
        public static final CSSPrimitiveValue whiteRgb = ColorValueFactory.createRgb(255.0F, 255.0F, 255.0F, "white");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_WINDOW")
        public static final CSSPrimitiveValue window = CSSValueFactory.create("window");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_WINDOWFRAME")
        public static final CSSPrimitiveValue windowframe = CSSValueFactory.create("windowframe");

        /**
         * Set to 100, 100, 100 here rather than read from the host system. Output therefore does
         * not depend on the machine it runs on.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_WINDOWFRAME_RGB")
        public static final CSSPrimitiveValue windowframeRgb = ColorValueFactory.createRgb(100.0F, 100.0F, 100.0F, "windowframe");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_WINDOWTEXT")
        public static final CSSPrimitiveValue windowText = CSSValueFactory.create("windowtext");

        /**
         * Zero in every channel, black. Paired with windowRgb's 255 white, this gives dark text on
         * a light background.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_WINDOWTEXT_RGB")
        public static final CSSPrimitiveValue windowTextRgb = ColorValueFactory.createRgb(0.0F, 0.0F, 0.0F, "windowtext");

        /**
         * Same components as whiteRgb, but the name argument is window, so any use that reads the
         * name sees a different value.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_WINDOW_RGB")
        public static final CSSPrimitiveValue windowRgb = ColorValueFactory.createRgb(255.0F, 255.0F, 255.0F, "window");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_YELLOW")
        public static final CSSPrimitiveValue yellow = CSSValueFactory.create("yellow");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_YELLOWGREEN")
        public static final CSSPrimitiveValue yellowgreen = CSSValueFactory.create("yellowgreen");

        /**
         * Red 154, green 205, blue 50: green is highest and blue lowest, which gives the
         * yellow-green tint.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_YELLOWGREEN_RGB")
        public static final CSSPrimitiveValue yellowgreenRgb = ColorValueFactory.createRgb(154.0F, 205.0F, 50.0F, "yellowgreen");

        /**
         * Comes after yellowgreenRgb because COLOR_YELLOWGREEN_RGB sorts before COLOR_YELLOW_RGB,
         * with 'G' below '_'. Blue is 0 while red and green are 255, giving pure yellow.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_YELLOW_RGB")
        public static final CSSPrimitiveValue yellowRgb = ColorValueFactory.createRgb(255.0F, 255.0F, 0.0F, "yellow");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLUMN")
        public static final CSSPrimitiveValue column = CSSValueFactory.create("column");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLUMN_REVERSE")
        public static final CSSPrimitiveValue columnReverse = CSSValueFactory.create("column-reverse");

        /**
         * A punctuation token rather than a keyword, built through the same string factory. It
         * therefore has the same declared type, CSSPrimitiveValue, as the keyword constants.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COMMA")
        public static final CSSPrimitiveValue comma = CSSValueFactory.create(",");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COMMON_LIGATURES")
        public static final CSSPrimitiveValue commonLigatures = CSSValueFactory.create("common-ligatures");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CONDENSED")
        public static final CSSPrimitiveValue condensed = CSSValueFactory.create("condensed");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CONSIDER_SHIFTS")
        public static final CSSPrimitiveValue considerShifts = CSSValueFactory.create("consider-shifts");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CONTAIN")
        public static final CSSPrimitiveValue contain = CSSValueFactory.create("contain");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CONTENT")
        public static final CSSPrimitiveValue content = CSSValueFactory.create("content");

        /**
         * Sorted after content because it extends that identifier. The hyphen in the string
         * becomes a camel-case break in the field name.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CONTENT_BOX")
        public static final CSSPrimitiveValue contentBox = CSSValueFactory.create("content-box");

        /**
         * Placed before CONTEXT_FILL since 'U' sorts below '_', even though context-fill is the
         * shorter string.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CONTEXTUAL")
        public static final CSSPrimitiveValue contextual = CSSValueFactory.create("contextual");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CONTEXT_FILL")
        public static final CSSPrimitiveValue contextFill = CSSValueFactory.create("context-fill");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CONTEXT_STROKE")
        public static final CSSPrimitiveValue contextStroke = CSSValueFactory.create("context-stroke");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CONTINUOUS")
        public static final CSSPrimitiveValue continuous = CSSValueFactory.create("continuous");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COVER")
        public static final CSSPrimitiveValue cover = CSSValueFactory.create("cover");

        /**
         * The string keeps its capital E, unlike the lowercase, hyphenated strings around it. The
         * factory receives it exactly as written.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CRISP_EDGES")
        public static final CSSPrimitiveValue crispEdges = CSSValueFactory.create("crispEdges");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CROP")
        public static final CSSPrimitiveValue crop = CSSValueFactory.create("crop");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CROSS")
        public static final CSSPrimitiveValue cross = CSSValueFactory.create("cross");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CROSSHAIR")
        public static final CSSPrimitiveValue crosshair = CSSValueFactory.create("crosshair");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CURRENT")
        public static final CSSPrimitiveValue current = CSSValueFactory.create("current");

        /**
         * The field name is camel case, but the string passed is the all-lowercase currentcolor.
         * Only the string reaches the factory.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.CURRENT_COLOR")
        public static final CSSPrimitiveValue currentColor = CSSValueFactory.create("currentcolor");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DASHED")
        public static final CSSPrimitiveValue dashed = CSSValueFactory.create("dashed");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DECIMAL")
        public static final CSSPrimitiveValue decimal = CSSValueFactory.create("decimal");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DECIMAL_LEADING_ZERO")
        public static final CSSPrimitiveValue decimalLeadingZero = CSSValueFactory.create("decimal-leading-zero");

        /**
         * Java reserves default as a keyword, so the field takes a Value suffix while the string
         * stays default. The same string is also in the outer keyword list as a separate entry.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DEFAULT")
        public static final CSSPrimitiveValue defaultValue = CSSValueFactory.create("default");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DIAGONAL_FRACTIONS")
        public static final CSSPrimitiveValue diagonalFractions = CSSValueFactory.create("diagonal-fractions");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DIGITS")
        public static final CSSPrimitiveValue digits = CSSValueFactory.create("digits");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DISC")
        public static final CSSPrimitiveValue disc = CSSValueFactory.create("disc");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DISCRETIONARY_LIGATURES")
        public static final CSSPrimitiveValue discretionaryLigatures = CSSValueFactory.create("discretionary-ligatures");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DISREGARD_SHIFTS")
        public static final CSSPrimitiveValue disregardShifts = CSSValueFactory.create("disregard-shifts");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DISTRIBUTE")
        public static final CSSPrimitiveValue distribute = CSSValueFactory.create("distribute");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DISTRIBUTE_LETTER")
        public static final CSSPrimitiveValue distributeLetter = CSSValueFactory.create("distribute-letter");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DISTRIBUTE_SPACE")
        public static final CSSPrimitiveValue distributeSpace = CSSValueFactory.create("distribute-space");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DOT")
        public static final CSSPrimitiveValue dot = CSSValueFactory.create("dot");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DOTTED")
        public static final CSSPrimitiveValue dotted = CSSValueFactory.create("dotted");

        /**
         * double is a Java primitive type name and cannot be used as an identifier, so the field
         * carries a suffix like defaultValue. The string is still double.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DOUBLE")
        public static final CSSPrimitiveValue doubleValue = CSSValueFactory.create("double");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DOUBLE_CIRCLE")
        public static final CSSPrimitiveValue doubleCircle = CSSValueFactory.create("double-circle");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.EASE")
        public static final CSSPrimitiveValue ease = CSSValueFactory.create("ease");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.EDGES")
        public static final CSSPrimitiveValue edges = CSSValueFactory.create("edges");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.EMBED")
        public static final CSSPrimitiveValue embed = CSSValueFactory.create("embed");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.END")
        public static final CSSPrimitiveValue end = CSSValueFactory.create("end");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.EVENODD")
        public static final CSSPrimitiveValue evenodd = CSSValueFactory.create("evenodd");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.EXCLUDE_RUBY")
        public static final CSSPrimitiveValue excludeRuby = CSSValueFactory.create("exclude-ruby");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.EXPANDED")
        public static final CSSPrimitiveValue expanded = CSSValueFactory.create("expanded");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.EXTRA_CONDENSED")
        public static final CSSPrimitiveValue extraCondensed = CSSValueFactory.create("extra-condensed");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.EXTRA_EXPANDED")
        public static final CSSPrimitiveValue extraExpanded = CSSValueFactory.create("extra-expanded");

        /**
         * Sorted after EXTRA_EXPANDED because 'X' sorts below '_'. This puts the e-resize cursor
         * keyword after the extra- group rather than near the start of the E entries.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.E_RESIZE")
        public static final CSSPrimitiveValue eResize = CSSValueFactory.create("e-resize");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FAR_LEFT")
        public static final CSSPrimitiveValue farLeft = CSSValueFactory.create("far-left");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FAR_RIGHT")
        public static final CSSPrimitiveValue farRight = CSSValueFactory.create("far-right");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FAST")
        public static final CSSPrimitiveValue fast = CSSValueFactory.create("fast");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FASTER")
        public static final CSSPrimitiveValue faster = CSSValueFactory.create("faster");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FEMALE")
        public static final CSSPrimitiveValue female = CSSValueFactory.create("female");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FILL")
        public static final CSSPrimitiveValue fill = CSSValueFactory.create("fill");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FILLED")
        public static final CSSPrimitiveValue filled = CSSValueFactory.create("filled");

        /**
         * The same text is in the outer keyword list. That entry and this constant are
         * independent, so changing one does not affect the other.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FIRST")
        public static final CSSPrimitiveValue first = CSSValueFactory.create("first");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FIXED")
        public static final CSSPrimitiveValue fixed = CSSValueFactory.create("fixed");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FLEX")
        public static final CSSPrimitiveValue flex = CSSValueFactory.create("flex");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FLEX_END")
        public static final CSSPrimitiveValue flexEnd = CSSValueFactory.create("flex-end");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FLEX_START")
        public static final CSSPrimitiveValue flexStart = CSSValueFactory.create("flex-start");

        /**
         * Its text matches a property name, yet it is built by the same string factory and has the
         * same declared type as the value keywords around it.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FONT_SIZE")
        public static final CSSPrimitiveValue fontSize = CSSValueFactory.create("font-size");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FORCE_END")
        public static final CSSPrimitiveValue forceEnd = CSSValueFactory.create("force-end");

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FORWARD")
        public static final CSSPrimitiveValue forward = CSSValueFactory.create("forward");

        /**
         * New fields follow the same pattern: the same four annotations, a DocReference of the
         * form F: plus the nested type path and an upper-case member name, and one factory call
         * with literal arguments. No initializer here reads another field, so field order matters
         * only for the identifier sorting. A factory that throws during initialization would leave
         * this nested class unusable, since Java then reports an initializer error for the class.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.FROM_IMAGE")
        public static final CSSPrimitiveValue fromImage = CSSValueFactory.create("from-image");
    }

}
