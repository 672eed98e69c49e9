/*
 * Holds two fixed tables of CSS keyword text and no behaviour: a private list of pseudo-class and
 * pseudo-element names built when the outer class is initialized, and a public nested holder of
 * string constants that other code reads by qualified name, as CSSConstants.Value.NONE. No method
 * or instance state appears here and no field is ever reassigned, so nothing depends on call
 * order. The only runtime step is the static initializer that constructs the keyword list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

// CSS constants: the pseudo-class and pseudo-element keyword list and the Value nested class with CSS value strings.
@Internal
@Exported
@Static
@DocReference(ref = "T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants {
    /**
     * The names carry no leading colon and are all lowercase. The set mixes form-state and link or
     * user-action pseudo-classes, the page-context names left, right and first, and
     * pseudo-elements such as before, after, first-letter and first-line. It holds 28 entries with
     * none repeated. Being private, it is reachable only from code inside CSSConstants, nested
     * Value included. The final reference can't be replaced after initialization; whether the
     * list's contents can change rests on KeywordList. "left" here is the same text as Value.LEFT,
     * so one string can serve as a pseudo-class name and a property value.
     */
    private final static KeywordList keywords = new KeywordList("read-write", "read-only", "optional", "required", "out-of-range", "in-range",
            "invalid", "valid", "default", "indeterminate", "checked", "disabled", "enabled", "link", "visited",
            "active", "hover", "left", "right", "first", "focus", "target", "before", "after", "marker", "first-letter",
            "first-line", "selection");

    /**
     * Groups keyword strings used as CSS property values. As a static nested class it needs no
     * CSSConstants instance, and reading its constants does not initialize the outer class, so
     * Value.NONE never triggers building the keywords list. Every field is a public static final
     * String set from a literal, which makes each a compile-time constant that Java copies into
     * calling classes; a changed value reaches those callers only after they are recompiled.
     * Fields are ordered by Java name in ASCII order, where the underscore sorts after every
     * letter.
     */
    @Exported
    @Static
    @DocReference(ref = "T:Aspose.Html.Dom.Css.CSSConstants.Value")
    public static class Value {
        /**
         * Values are normally the constant name lowercased, with each underscore turned into a
         * hyphen, so A3 gives "a3". Digits sort below letters, which puts A3 and A4 ahead of
         * ADDITIVE.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.A3")
        public static final String A3 = "a3";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.A4")
        public static final String A4 = "a4";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.ADDITIVE")
        public static final String ADDITIVE = "additive";

        /**
         * B4 sits after ADDITIVE and before BASELINE because at the second character '4' is lower
         * than 'A'.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.B4")
        public static final String B4 = "b4";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.BASELINE")
        public static final String BASELINE = "baseline";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.BEHIND")
        public static final String BEHIND = "behind";

        /**
         * Shows the naming rule on a two-word value: BIDI_OVERRIDE maps to "bidi-override", the
         * underscore standing for the hyphen CSS uses, since a Java identifier cannot contain a
         * hyphen.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.BIDI_OVERRIDE")
        public static final String BIDI_OVERRIDE = "bidi-override";

        /**
         * The COLOR_ prefix exists only in the Java name; the value is the bare colour keyword
         * "darkolivegreen". Code matching a colour string must compare against the value and not
         * build anything from the name.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKOLIVEGREEN")
        public static final String COLOR_DARKOLIVEGREEN = "darkolivegreen";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.INFINITE")
        public static final String INFINITE = "infinite";

        /**
         * "inherit" here and "initial" next are CSS-wide keywords that every property accepts, so
         * a check of a value against one property's own keywords has to allow these two as well.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.INHERIT")
        public static final String INHERIT = "inherit";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.INITIAL")
        public static final String INITIAL = "initial";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.INK")
        public static final String INK = "ink";

        /**
         * INLINE and the INLINE_ values that follow share the prefix "inline", so a startsWith
         * test on this value would accept all six; tell them apart with a whole-string comparison.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.INLINE")
        public static final String INLINE = "inline";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.INLINE_BLOCK")
        public static final String INLINE_BLOCK = "inline-block";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.INLINE_FLEX")
        public static final String INLINE_FLEX = "inline-flex";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.INLINE_GRID")
        public static final String INLINE_GRID = "inline-grid";

        /**
         * "inline-line-height" has two hyphens, one for each underscore in the name, showing that
         * the mapping applies at every word break and not only the first.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.INLINE_LINE_HEIGHT")
        public static final String INLINE_LINE_HEIGHT = "inline-line-height";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.INLINE_TABLE")
        public static final String INLINE_TABLE = "inline-table";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.INSET")
        public static final String INSET = "inset";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.INSIDE")
        public static final String INSIDE = "inside";

        /**
         * INTER_CHARACTER and INTER_WORD share the "inter-" prefix and differ only after it, so
         * ordering by name puts CHARACTER first.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.INTER_CHARACTER")
        public static final String INTER_CHARACTER = "inter-character";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.INTER_WORD")
        public static final String INTER_WORD = "inter-word";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.INVERT")
        public static final String INVERT = "invert";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.ITALIC")
        public static final String ITALIC = "italic";

        /**
         * The four JIS constants keep their digits unchanged in the value. Because the digit parts
         * are all two characters long, ASCII order on the names also sorts them numerically: 04,
         * 78, 83, 90.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.JIS04")
        public static final String JIS04 = "jis04";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.JIS78")
        public static final String JIS78 = "jis78";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.JIS83")
        public static final String JIS83 = "jis83";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.JIS90")
        public static final String JIS90 = "jis90";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.JUSTIFY")
        public static final String JUSTIFY = "justify";

        /**
         * "keep-all" follows the usual mapping: KEEP_ALL lowercased, underscore replaced by a
         * hyphen.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.KEEP_ALL")
        public static final String KEEP_ALL = "keep-all";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LANDSCAPE")
        public static final String LANDSCAPE = "landscape";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LARGE")
        public static final String LARGE = "large";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LARGER")
        public static final String LARGER = "larger";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LAST")
        public static final String LAST = "last";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LEDGER")
        public static final String LEDGER = "ledger";

        /**
         * Equal in text to the "left" entry of the outer class's keyword list. Java interns every
         * string literal, so both refer to one String instance at runtime.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LEFT")
        public static final String LEFT = "left";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LEFTWARDS")
        public static final String LEFTWARDS = "leftwards";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LEFT_SIDE")
        public static final String LEFT_SIDE = "left-side";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LEGAL")
        public static final String LEGAL = "legal";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LETTER")
        public static final String LETTER = "letter";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LEVEL")
        public static final String LEVEL = "level";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LIGHTER")
        public static final String LIGHTER = "lighter";

        /**
         * Breaks the naming rule: LINEAR_RGB maps to "linearrgb" with no hyphen, so the value
         * can't be rebuilt from the name by replacing underscores; refer to the constant itself.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LINEAR_RGB")
        public static final String LINEAR_RGB = "linearrgb";

        /**
         * LINE_EDGE comes after LINEAR_RGB because at the fifth character 'A' sorts below '_'.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LINE_EDGE")
        public static final String LINE_EDGE = "line-edge";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LINE_THROUGH")
        public static final String LINE_THROUGH = "line-through";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LINING_NUMS")
        public static final String LINING_NUMS = "lining-nums";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LIST_ITEM")
        public static final String LIST_ITEM = "list-item";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LITERAL_PUNCTUATION")
        public static final String LITERAL_PUNCTUATION = "literal-punctuation";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LOOSE")
        public static final String LOOSE = "loose";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LOUD")
        public static final String LOUD = "loud";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LOW")
        public static final String LOW = "low";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LOWER")
        public static final String LOWER = "lower";

        /**
         * LOWERCASE precedes LOWER_ALPHA for the same reason: at the sixth character 'C' is lower
         * than '_'.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LOWERCASE")
        public static final String LOWERCASE = "lowercase";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LOWER_ALPHA")
        public static final String LOWER_ALPHA = "lower-alpha";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LOWER_GREEK")
        public static final String LOWER_GREEK = "lower-greek";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LOWER_LATIN")
        public static final String LOWER_LATIN = "lower-latin";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LOWER_ROMAN")
        public static final String LOWER_ROMAN = "lower-roman";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LR")
        public static final String LR = "lr";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LR_TB")
        public static final String LR_TB = "lr-tb";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.LTR")
        public static final String LTR = "ltr";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MALE")
        public static final String MALE = "male";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MANUAL")
        public static final String MANUAL = "manual";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MARKERS")
        public static final String MARKERS = "markers";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MATHEMATICAL")
        public static final String MATHEMATICAL = "mathematical";

        /**
         * MAX_HEIGHT and MAX_SIZE share the "max-" prefix; the hyphen in the value matches the
         * single underscore in each name.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MAX_HEIGHT")
        public static final String MAX_HEIGHT = "max-height";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MAX_SIZE")
        public static final String MAX_SIZE = "max-size";

        /**
         * One constant covers the text "medium" wherever CSS accepts it, and it appears in several
         * unrelated properties, so a match on this value says nothing about which property the
         * text came from.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MEDIUM")
        public static final String MEDIUM = "medium";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MEET")
        public static final String MEET = "meet";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MENU")
        public static final String MENU = "menu";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MESSAGE_BOX")
        public static final String MESSAGE_BOX = "message-box";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MIDDLE")
        public static final String MIDDLE = "middle";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MIN_CONTENT")
        public static final String MIN_CONTENT = "min-content";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MITER")
        public static final String MITER = "miter";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MITER_CLIP")
        public static final String MITER_CLIP = "miter-clip";

        /**
         * "mix" is a prefix of "mixed" in the next field, so startsWith(MIX) would also accept
         * "mixed"; compare whole strings.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MIX")
        public static final String MIX = "mix";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MIXED")
        public static final String MIXED = "mixed";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MODAL")
        public static final String MODAL = "modal";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.MOVE")
        public static final String MOVE = "move";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NEW")
        public static final String NEW = "new";

        /**
         * NE_RESIZE follows NEW because at the third character 'W' is lower than '_'.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NE_RESIZE")
        public static final String NE_RESIZE = "ne-resize";

        /**
         * Compare input against this with equals rather than ==. A string parsed from a stylesheet
         * at runtime is a separate object from this interned literal unless it was interned as
         * well, so == would give false for equal text.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NONE")
        public static final String NONE = "none";

        /**
         * NONE, NONZERO and NON_REPEATING sort in that order because at the fourth character 'E'
         * and 'Z' both come before '_'.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NONZERO")
        public static final String NONZERO = "nonzero";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NON_REPEATING")
        public static final String NON_REPEATING = "non-repeating";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NORMAL")
        public static final String NORMAL = "normal";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NOWRAP")
        public static final String NOWRAP = "nowrap";

        /**
         * NO_ names follow NOWRAP for the same reason: at the third character 'W' is lower than
         * '_', so NORMAL and NOWRAP come before every NO_ name.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NO_CHANGE")
        public static final String NO_CHANGE = "no-change";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NO_CLOSE_QUOTE")
        public static final String NO_CLOSE_QUOTE = "no-close-quote";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NO_COMMON_LIGATURES")
        public static final String NO_COMMON_LIGATURES = "no-common-ligatures";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NO_CONTEXTUAL")
        public static final String NO_CONTEXTUAL = "no-contextual";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NO_DISCRETIONARY_LIGATURES")
        public static final String NO_DISCRETIONARY_LIGATURES = "no-discretionary-ligatures";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NO_HISTORICAL_LIGATURES")
        public static final String NO_HISTORICAL_LIGATURES = "no-historical-ligatures";

        /**
         * "no-open-quote" ends with the text of OPEN_QUOTE, so a suffix or contains test would
         * confuse the two; match the full value.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NO_OPEN_QUOTE")
        public static final String NO_OPEN_QUOTE = "no-open-quote";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NO_PUNCTUATION")
        public static final String NO_PUNCTUATION = "no-punctuation";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NO_REPEAT")
        public static final String NO_REPEAT = "no-repeat";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NUMERIC")
        public static final String NUMERIC = "numeric";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.NW_RESIZE")
        public static final String NW_RESIZE = "nw-resize";

        /**
         * N_RESIZE ends the run of names starting with N. At the second character '_' sorts after
         * 'W', so it follows NW_RESIZE.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.N_RESIZE")
        public static final String N_RESIZE = "n-resize";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.OBJECTS")
        public static final String OBJECTS = "objects";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.OBLIQUE")
        public static final String OBLIQUE = "oblique";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.OLDSTYLE_NUMS")
        public static final String OLDSTYLE_NUMS = "oldstyle-nums";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.ONCE")
        public static final String ONCE = "once";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.OPEN")
        public static final String OPEN = "open";

        /**
         * OPEN_QUOTE comes after OPEN because the shorter name is a prefix of the longer and sorts
         * first.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.OPEN_QUOTE")
        public static final String OPEN_QUOTE = "open-quote";

        /**
         * The three OPTIMIZE_ values keep internal capitals, as in "optimizeLegibility"; every
         * other value here is lowercase. A comparison that lowercases input before an exact equals
         * can never match these three, while equalsIgnoreCase matches all the constants.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.OPTIMIZE_LEGIBILITY")
        public static final String OPTIMIZE_LEGIBILITY = "optimizeLegibility";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.OPTIMIZE_QUALITY")
        public static final String OPTIMIZE_QUALITY = "optimizeQuality";

        /**
         * "optimizeSpeed" keeps the same mixed case as the two fields above it.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.OPTIMIZE_SPEED")
        public static final String OPTIMIZE_SPEED = "optimizeSpeed";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.ORDINAL")
        public static final String ORDINAL = "ordinal";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.ORNAMENTS")
        public static final String ORNAMENTS = "ornaments";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.OUTSET")
        public static final String OUTSET = "outset";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.OUTSIDE")
        public static final String OUTSIDE = "outside";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.OVER")
        public static final String OVER = "over";

        /**
         * "over" in the field above is a prefix of "overline", so startsWith(OVER) would accept
         * both; match whole strings.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.OVERLINE")
        public static final String OVERLINE = "overline";

        /**
         * "padding-box" follows the usual mapping, one hyphen for the single underscore.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.PADDING_BOX")
        public static final String PADDING_BOX = "padding-box";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.PAGE")
        public static final String PAGE = "page";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.PAINTED")
        public static final String PAINTED = "painted";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.PARENT")
        public static final String PARENT = "parent";

        /**
         * PETITE_CAPS falls between PARENT and POINTER because at the second character 'E' sorts
         * between 'A' and 'O'.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.PETITE_CAPS")
        public static final String PETITE_CAPS = "petite-caps";

        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.POINTER")
        public static final String POINTER = "pointer";

        /**
         * Last field of Value. A new field whose name sorts after PORTRAIT goes below this one to
         * keep the ASCII order, and its initializer has to be a constant expression such as a
         * literal for it to stay a compile-time constant like the rest.
         */
        @Documented
        @Exported
        @DocReference(ref = "F:Aspose.Html.Dom.Css.CSSConstants.Value.PORTRAIT")
        public static final String PORTRAIT = "portrait";

    }
}
