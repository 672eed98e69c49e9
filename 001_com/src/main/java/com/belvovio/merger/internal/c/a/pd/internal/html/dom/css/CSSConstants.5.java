/*
 * Holds the text of CSS keyword values as compile-time String constants in the nested Value class,
 * plus a private list of CSS pseudo-class and pseudo-element names. Other code can compare CSS
 * text it parses or writes against these fields instead of repeating the literals. The two parts
 * share no state. Value is a class of its own, and its fields are constant expressions, so javac
 * copies their text into each class that reads them. Reading one therefore neither initializes
 * CSSConstants nor builds the keyword list, which is built once, when CSSConstants itself is
 * initialized.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * All members are static, so the class holds no per-instance state. Its DocReference ID starts
 * with T:, which marks a type. Each field ID below starts with F:, which marks a field, and ends
 * in the Java name of the field it sits on, for example F:...Value.A3 on A3.
 */
@Internal
@Exported
@Static
@DocReference(Bitmap2 = "T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants {
    /**
     * Static nested class, so its fields are read as CSSConstants.Value.NAME with no CSSConstants
     * instance. Each value is the keyword as CSS writes it: lowercase, with each underscore in the
     * Java name turned into a hyphen, so BIDI_OVERRIDE holds "bidi-override". COLOR_DARKOLIVEGREEN
     * and S_RGB break this pattern, as noted at those fields. Because the fields are inlined into
     * the classes that read them, changing a value only takes effect in those classes once they
     * are recompiled.
     */
    @Exported
    @Static
    @DocReference(Bitmap2 = "T:Aspose.Html.Dom.Css.CSSConstants.Value")
    public static class Value {
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.A3")
        public static final String A3 = "a3";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.A4")
        public static final String A4 = "a4";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.ADDITIVE")
        public static final String ADDITIVE = "additive";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.B4")
        public static final String B4 = "b4";
        /**
         * The same baseline keyword is used by vertical-align and by box-alignment properties such
         * as align-items, so one constant serves all of them.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.BASELINE")
        public static final String BASELINE = "baseline";
        /**
         * behind, together with rightwards and right-side further down, are azimuth keywords from
         * the CSS 2 aural properties.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.BEHIND")
        public static final String BEHIND = "behind";
        /**
         * A unicode-bidi value.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.BIDI_OVERRIDE")
        public static final String BIDI_OVERRIDE = "bidi-override";
        /**
         * The Java name has a COLOR_ prefix, but the value is only the color name. That way it
         * matches the color keyword exactly as a style sheet spells it.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKOLIVEGREEN")
        public static final String COLOR_DARKOLIVEGREEN = "darkolivegreen";
        /**
         * pre, pre-line and pre-wrap are white-space values. pre keeps spaces and does not wrap
         * lines. pre-wrap keeps spaces and wraps. pre-line collapses runs of spaces but keeps line
         * breaks and wraps.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.PRE")
        public static final String PRE = "pre";
        /**
         * The fields are in ASCII order of their Java names, and letters sort before the
         * underscore. That is why PRESERVE and PRESERVE_BREAKS come before PRE_LINE even though
         * they are longer.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.PRESERVE")
        public static final String PRESERVE = "preserve";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.PRESERVE_BREAKS")
        public static final String PRESERVE_BREAKS = "preserve-breaks";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.PRE_LINE")
        public static final String PRE_LINE = "pre-line";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.PRE_WRAP")
        public static final String PRE_WRAP = "pre-wrap";
        /**
         * A cursor value, like text and the se-resize, sw-resize and s-resize values further down.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.PROGRESS")
        public static final String PROGRESS = "progress";
        /**
         * A font-variant-numeric value. It is paired with tabular-nums, and slashed-zero and
         * stacked-fractions come from the same property.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.PROPORTIONAL_NUMS")
        public static final String PROPORTIONAL_NUMS = "proportional-nums";
        /**
         * A font-variant-east-asian value, as are simplified and traditional further down.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.PROPORTIONAL_WIDTH")
        public static final String PROPORTIONAL_WIDTH = "proportional-width";
        /**
         * A page-side keyword for the break-before and break-after properties.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.RECTO")
        public static final String RECTO = "recto";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.REGION")
        public static final String REGION = "region";
        /**
         * A position value. The static value further down is that property's initial value.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.RELATIVE")
        public static final String RELATIVE = "relative";
        /**
         * repeat, repeat-x, repeat-y, round and space are all background-repeat keywords. repeat-x
         * and repeat-y are one-axis shorthands for repeat paired with no-repeat.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.REPEAT")
        public static final String REPEAT = "repeat";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.REPEATING")
        public static final String REPEATING = "repeating";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.REPEAT_X")
        public static final String REPEAT_X = "repeat-x";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.REPEAT_Y")
        public static final String REPEAT_Y = "repeat-y";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.RESET_SIZE")
        public static final String RESET_SIZE = "reset-size";
        /**
         * An animation-direction value.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.REVERSE")
        public static final String REVERSE = "reverse";
        /**
         * ridge and solid are border-style values.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.RIDGE")
        public static final String RIDGE = "ridge";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.RIGHT")
        public static final String RIGHT = "right";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.RIGHTWARDS")
        public static final String RIGHTWARDS = "rightwards";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.RIGHT_SIDE")
        public static final String RIGHT_SIDE = "right-side";
        /**
         * rl, rl-tb, tb and tb-rl are writing-mode values in the older SVG 1.1 form, not the
         * horizontal-tb style of later CSS.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.RL")
        public static final String RL = "rl";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.RL_TB")
        public static final String RL_TB = "rl-tb";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.ROOT")
        public static final String ROOT = "root";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.ROUND")
        public static final String ROUND = "round";
        /**
         * row and row-reverse are flex-direction values.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.ROW")
        public static final String ROW = "row";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.ROW_REVERSE")
        public static final String ROW_REVERSE = "row-reverse";
        /**
         * A direction value.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.RTL")
        public static final String RTL = "rtl";
        /**
         * ruby and the ruby-base, ruby-text and container values after it are display values for
         * ruby layout.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.RUBY")
        public static final String RUBY = "ruby";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.RUBY_BASE")
        public static final String RUBY_BASE = "ruby-base";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.RUBY_BASE_CONTAINER")
        public static final String RUBY_BASE_CONTAINER = "ruby-base-container";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.RUBY_TEXT")
        public static final String RUBY_TEXT = "ruby-text";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.RUBY_TEXT_CONTAINER")
        public static final String RUBY_TEXT_CONTAINER = "ruby-text-container";
        /**
         * A display value.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.RUN_IN")
        public static final String RUN_IN = "run-in";
        /**
         * An object-fit value.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SCALE_DOWN")
        public static final String SCALE_DOWN = "scale-down";
        /**
         * Used by overflow and by background-attachment.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SCROLL")
        public static final String SCROLL = "scroll";
        /**
         * semi-condensed and semi-expanded are font-stretch keywords on either side of normal
         * width.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SEMI_CONDENSED")
        public static final String SEMI_CONDENSED = "semi-condensed";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SEMI_EXPANDED")
        public static final String SEMI_EXPANDED = "semi-expanded";
        /**
         * A border-collapse value.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SEPARATE")
        public static final String SEPARATE = "separate";
        /**
         * sesame and triangle are shapes for text-emphasis-style.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SESAME")
        public static final String SESAME = "sesame";
        /**
         * Sorts after SESAME because the letter S sorts before the underscore in ASCII.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SE_RESIZE")
        public static final String SE_RESIZE = "se-resize";
        /**
         * An empty-cells value.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SHOW")
        public static final String SHOW = "show";
        /**
         * sideways-lr and sideways-rl are writing-mode values. sideways, sideways-left and
         * sideways-right come from text-orientation.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SIDEWAYS")
        public static final String SIDEWAYS = "sideways";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SIDEWAYS_LEFT")
        public static final String SIDEWAYS_LEFT = "sideways-left";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SIDEWAYS_LR")
        public static final String SIDEWAYS_LR = "sideways-lr";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SIDEWAYS_RIGHT")
        public static final String SIDEWAYS_RIGHT = "sideways-right";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SIDEWAYS_RL")
        public static final String SIDEWAYS_RL = "sideways-rl";
        /**
         * A volume keyword from the speech properties. slow and slower further down are
         * speech-rate keywords.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SILENT")
        public static final String SILENT = "silent";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SIMPLIFIED")
        public static final String SIMPLIFIED = "simplified";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SLASHED_ZERO")
        public static final String SLASHED_ZERO = "slashed-zero";
        /**
         * A box-decoration-break value.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SLICE")
        public static final String SLICE = "slice";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SLIDE")
        public static final String SLIDE = "slide";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SLOW")
        public static final String SLOW = "slow";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SLOWER")
        public static final String SLOWER = "slower";
        /**
         * small is an absolute font-size keyword. smaller is relative to the parent's font size.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SMALL")
        public static final String SMALL = "small";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SMALLER")
        public static final String SMALLER = "smaller";
        /**
         * A font-variant value.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SMALL_CAPS")
        public static final String SMALL_CAPS = "small-caps";
        /**
         * small-caption and status-bar are system font names that the font shorthand accepts in
         * place of the full list of font properties.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SMALL_CAPTION")
        public static final String SMALL_CAPTION = "small-caption";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SNAP")
        public static final String SNAP = "snap";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SOFT")
        public static final String SOFT = "soft";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SOLID")
        public static final String SOLID = "solid";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SPACE")
        public static final String SPACE = "space";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SPACES")
        public static final String SPACES = "spaces";
        /**
         * space-around and space-between are justify-content values. They differ in whether there
         * is free space before the first item and after the last.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SPACE_AROUND")
        public static final String SPACE_AROUND = "space-around";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SPACE_BETWEEN")
        public static final String SPACE_BETWEEN = "space-between";
        /**
         * A value of the CSS 2 aural speak property.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SPELL_OUT")
        public static final String SPELL_OUT = "spell-out";
        /**
         * A list-style-type value.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SQUARE")
        public static final String SQUARE = "square";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.STACKED_FRACTIONS")
        public static final String STACKED_FRACTIONS = "stacked-fractions";
        /**
         * A text-align value that depends on direction: it means left for ltr text and right for
         * rtl text.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.START")
        public static final String START = "start";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.STATIC")
        public static final String STATIC = "static";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.STATUS_BAR")
        public static final String STATUS_BAR = "status-bar";
        /**
         * Used by the box-alignment properties such as align-items.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.STRETCH")
        public static final String STRETCH = "stretch";
        /**
         * A line-break value.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.STRICT")
        public static final String STRICT = "strict";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.STROKE")
        public static final String STROKE = "stroke";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.STRONG")
        public static final String STRONG = "strong";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.STYLE")
        public static final String STYLE = "style";
        /**
         * styleset, stylistic and swash are function names in font-variant-alternates. In a style
         * sheet they appear followed by parentheses, as in swash(name), so only the part before
         * the parenthesis matches these values.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.STYLESET")
        public static final String STYLESET = "styleset";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.STYLISTIC")
        public static final String STYLISTIC = "stylistic";
        /**
         * sub and super are vertical-align values.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SUB")
        public static final String SUB = "sub";
        /**
         * A value for the grid-template-rows and grid-template-columns properties.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SUBGRID")
        public static final String SUBGRID = "subgrid";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SUPER")
        public static final String SUPER = "super";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SWASH")
        public static final String SWASH = "swash";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SW_RESIZE")
        public static final String SW_RESIZE = "sw-resize";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.SYMBOLIC")
        public static final String SYMBOLIC = "symbolic";
        /**
         * S_RESIZE and S_RGB come after SYMBOLIC because an underscore sorts after every capital
         * letter in ASCII.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.S_RESIZE")
        public static final String S_RESIZE = "s-resize";
        /**
         * The value is srgb, with no separator, even though the Java name splits it as S_RGB. It
         * is a color-interpolation keyword.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.S_RGB")
        public static final String S_RGB = "srgb";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TAB")
        public static final String TAB = "tab";
        /**
         * table and the table-* values after it are display values for the parts of a table box.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TABLE")
        public static final String TABLE = "table";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TABLE_CAPTION")
        public static final String TABLE_CAPTION = "table-caption";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TABLE_CELL")
        public static final String TABLE_CELL = "table-cell";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TABLE_COLUMN")
        public static final String TABLE_COLUMN = "table-column";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TABLE_COLUMN_GROUP")
        public static final String TABLE_COLUMN_GROUP = "table-column-group";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TABLE_FOOTER_GROUP")
        public static final String TABLE_FOOTER_GROUP = "table-footer-group";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TABLE_HEADER_GROUP")
        public static final String TABLE_HEADER_GROUP = "table-header-group";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TABLE_ROW")
        public static final String TABLE_ROW = "table-row";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TABLE_ROW_GROUP")
        public static final String TABLE_ROW_GROUP = "table-row-group";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TABULAR_NUMS")
        public static final String TABULAR_NUMS = "tabular-nums";
        /**
         * A writing-mode value in the older SVG form.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TB")
        public static final String TB = "tb";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TB_RL")
        public static final String TB_RL = "tb-rl";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TEXT")
        public static final String TEXT = "text";
        /**
         * text-after-edge and text-before-edge are SVG baseline keywords.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TEXT_AFTER_EDGE")
        public static final String TEXT_AFTER_EDGE = "text-after-edge";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TEXT_BEFORE_EDGE")
        public static final String TEXT_BEFORE_EDGE = "text-before-edge";
        /**
         * text-bottom and text-top are vertical-align values measured from the parent's font.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TEXT_BOTTOM")
        public static final String TEXT_BOTTOM = "text-bottom";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TEXT_SIZE")
        public static final String TEXT_SIZE = "text-size";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TEXT_TOP")
        public static final String TEXT_TOP = "text-top";
        /**
         * thick and thin are border-width keywords.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.THICK")
        public static final String THICK = "thick";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.THIN")
        public static final String THIN = "thin";
        /**
         * A font-variant-caps value.
         */
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TITLING_CAPS")
        public static final String TITLING_CAPS = "titling-caps";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TOP")
        public static final String TOP = "top";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TRADITIONAL")
        public static final String TRADITIONAL = "traditional";
        @Documented
        @Exported
        @DocReference(Bitmap2 = "F:Aspose.Html.Dom.Css.CSSConstants.Value.TRIANGLE")
        public static final String TRIANGLE = "triangle";
    }

    private static final KeywordList keywords =
            new KeywordList( "read-write",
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
							 "selection" );
}
