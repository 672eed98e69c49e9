/*
 * Supplies a fixed CSS vocabulary as static constants that the rest of the program shares.
 * Property holds property names as plain strings, Defaults holds two float font sizes, and
 * CSSValue2 holds ready-made primitive values: CSSValueFactory builds the keyword values and
 * NumericValueFactory builds the number values, each with a unit code. The nested classes have no
 * instance state, so each field is created once during class initialization and every caller gets
 * the same object. A private KeywordList gathers pseudo-class and pseudo-element words; some of
 * them, such as target, match a property name only by spelling. Both default font sizes equal 16,
 * so 1rem and 1em start from the same base.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.values.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.values.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * CSS constants: property names, default values and predefined CSS values.
 */
@Internal
@Exported
@Static
@DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants {
    /**
     * Pseudo-class and pseudo-element keywords.
     */
    private static final KeywordList keywords = new KeywordList(
            "read-write", "read-only",
            "optional", "required",
            "out-of-range", "in-range",
            "invalid", "valid",
            "default", "indeterminate", "checked",
            "disabled", "enabled",
            "link", "visited",
            "active", "hover",
            "left", "right", "first", "focus", "target",
            "before", "after", "marker", "first-letter", "first-line",
            "selection"
    );

    /**
     * CSS property names
     */
    @Exported
    @Static
    @DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants.Property")
    public static class Property {
        /**
         * Every Java name in this class is its CSS name upper-cased, with each hyphen turned into
         * an underscore, so "alignment-adjust" becomes ALIGNMENT_ADJUST. Keep that rule when
         * adding a name. Each value is a compile-time constant string, so Java copies it into the
         * classes that read it. Changing a value therefore means recompiling those classes too.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ALIGNMENT_ADJUST")
        public static final String ALIGNMENT_ADJUST = "alignment-adjust";

        /**
         * The value is spelled exactly as it appears in a stylesheet, lowercase and hyphenated.
         * One keyword this property takes in CSS, alphabetic, is offered ready-made as
         * CSSValue2.alphabetic.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ALIGNMENT_BASELINE")
        public static final String ALIGNMENT_BASELINE = "alignment-baseline";

        /**
         * In CSS this is a longhand that aligns flex or grid items on the cross axis. It is not a
         * shorthand, so setting it leaves no other property implied.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ALIGN_ITEMS")
        public static final String ALIGN_ITEMS = "align-items";

        /**
         * A paged-media property whose value gives the text of a bookmark entry rather than a
         * length or keyword.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BOOKMARK_LABEL")
        public static final String BOOKMARK_LABEL = "bookmark-label";

        /**
         * In CSS this shorthand sets width, style and color on all four sides at once. Any part
         * the value leaves out falls back to its initial value rather than keeping an earlier
         * setting.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER")
        public static final String BORDER = "border";

        /**
         * A longhand that takes one or two lengths or percentages. For "10px 5px" the horizontal
         * radius is 10px and the vertical radius is 5px. A single value such as "8px" uses 8px for
         * both.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_BOTTOM_LEFT_RADIUS")
        public static final String BORDER_BOTTOM_LEFT_RADIUS = "border-bottom-left-radius";

        /**
         * In CSS the computed bottom border width is zero whenever the bottom border style is none
         * or hidden, whatever this property holds.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_BOTTOM_WIDTH")
        public static final String BORDER_BOTTOM_WIDTH = "border-bottom-width";

        /**
         * Takes ltr or rtl and works together with UNICODE_BIDI further down, which decides
         * whether the direction opens a new embedding level.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.DIRECTION")
        public static final String DIRECTION = "direction";

        /**
         * Places ruby annotation text relative to its base text. It sits next to RUBY_SPAN, the
         * other ruby name here.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.RUBY_POSITION")
        public static final String RUBY_POSITION = "ruby-position";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.RUBY_SPAN")
        public static final String RUBY_SPAN = "ruby-span";

        /**
         * Specifies radius of the x-axis.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.RX")
        public static final String RX = "rx";

        /**
         * Specifies radius of the y-axis.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.RY")
        public static final String RY = "ry";

        /**
         * This property's own name is hyphenated like the others, but its CSS values are
         * camel-cased, for example crispEdges and geometricPrecision. Match them with that
         * spelling, not in the hyphenated style of the names.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.SHAPE_RENDERING")
        public static final String SHAPE_RENDERING = "shape-rendering";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.SIZE")
        public static final String SIZE = "size";

        /**
         * The first of several speech properties; SPEAK_AS and the SPEAK_ and VOICE_ names that
         * follow belong to the same aural group.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.SPEAK")
        public static final String SPEAK = "speak";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.SPEAK_AS")
        public static final String SPEAK_AS = "speak-as";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.SPEAK_HEADER")
        public static final String SPEAK_HEADER = "speak-header";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.SPEAK_NUMERAL")
        public static final String SPEAK_NUMERAL = "speak-numeral";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.SPEAK_PUNCTUATION")
        public static final String SPEAK_PUNCTUATION = "speak-punctuation";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.SPEECH_RATE")
        public static final String SPEECH_RATE = "speech-rate";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.SRC")
        public static final String SRC = "src";

        /**
         * Sets the color of an SVG gradient stop. STOP_OPACITY below adjusts only that stop's
         * alpha, independently of the element's overall opacity.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.STOP_COLOR")
        public static final String STOP_COLOR = "stop-color";

        /**
         * Opacity values here range from 0 to 1 and are clamped in CSS, so 1.5 behaves as 1 and
         * -0.2 behaves as 0.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.STOP_OPACITY")
        public static final String STOP_OPACITY = "stop-opacity";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.STRESS")
        public static final String STRESS = "stress";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.STRING_SET")
        public static final String STRING_SET = "string-set";

        /**
         * Takes a paint value for SVG outlines. The STROKE_ names that follow refine how that
         * paint is laid along the path.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.STROKE")
        public static final String STROKE = "stroke";

        /**
         * In SVG, an odd-length dash list is repeated to make it even. "5 3 2" becomes "5 3 2 5 3
         * 2", so dashes and gaps alternate correctly.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.STROKE_DASHARRAY")
        public static final String STROKE_DASHARRAY = "stroke-dasharray";

        /**
         * Shifts where the dash pattern starts along the path. With a pattern "5 3" and an offset
         * of 5, drawing begins at the first gap.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.STROKE_DASHOFFSET")
        public static final String STROKE_DASHOFFSET = "stroke-dashoffset";

        /**
         * Accepts butt, round or square; round and square extend past the path end by half the
         * stroke width.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.STROKE_LINECAP")
        public static final String STROKE_LINECAP = "stroke-linecap";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.STROKE_LINEJOIN")
        public static final String STROKE_LINEJOIN = "stroke-linejoin";

        /**
         * Must be at least 1. It bounds the ratio of miter length to stroke width: with a width of
         * 2 and a limit of 4, a miter longer than 8 is drawn as a bevel instead.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.STROKE_MITERLIMIT")
        public static final String STROKE_MITERLIMIT = "stroke-miterlimit";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.STROKE_OPACITY")
        public static final String STROKE_OPACITY = "stroke-opacity";

        /**
         * Percentages here refer to the normalized diagonal of the SVG viewport, not to the
         * element's own width.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.STROKE_WIDTH")
        public static final String STROKE_WIDTH = "stroke-width";

        /**
         * With fixed, column widths come from the first row and the table width alone. With auto,
         * every cell's content is measured first.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TABLE_LAYOUT")
        public static final String TABLE_LAYOUT = "table-layout";

        /**
         * A plain number is a count of space widths. A value of 4 means each tab moves text to the
         * next multiple of four spaces, while a length such as 20px sets the stop spacing
         * directly.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TAB_SIZE")
        public static final String TAB_SIZE = "tab-size";

        /**
         * Same spelling as the target pseudo-class word in the private keyword list, but this
         * constant is a property name. The two are separate uses that only share the text.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TARGET")
        public static final String TARGET = "target";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TARGET_NAME")
        public static final String TARGET_NAME = "target-name";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TARGET_NEW")
        public static final String TARGET_NEW = "target-new";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TARGET_POSITION")
        public static final String TARGET_POSITION = "target-position";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_ALIGN")
        public static final String TEXT_ALIGN = "text-align";

        /**
         * Governs the last line of a block and any line ending in a forced break. Without it, a
         * justified paragraph still leaves its last line start-aligned.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_ALIGN_LAST")
        public static final String TEXT_ALIGN_LAST = "text-align-last";

        /**
         * An SVG property with values start, middle or end. It sets which part of the text run
         * sits at the anchor point given by X and Y.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_ANCHOR")
        public static final String TEXT_ANCHOR = "text-anchor";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_COMBINE_MODE")
        public static final String TEXT_COMBINE_MODE = "text-combine-mode";

        /**
         * Used with WRITING_MODE in vertical text: it sets whether a short horizontal run, such as
         * two digits, is squeezed into a single upright character cell.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_COMBINE_UPRIGHT")
        public static final String TEXT_COMBINE_UPRIGHT = "text-combine-upright";

        /**
         * In CSS this shorthand covers the line, style and color longhands defined just below.
         * TEXT_DECORATION_SKIP is not part of it and keeps its own value.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_DECORATION")
        public static final String TEXT_DECORATION = "text-decoration";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_DECORATION_COLOR")
        public static final String TEXT_DECORATION_COLOR = "text-decoration-color";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_DECORATION_LINE")
        public static final String TEXT_DECORATION_LINE = "text-decoration-line";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_DECORATION_SKIP")
        public static final String TEXT_DECORATION_SKIP = "text-decoration-skip";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_DECORATION_STYLE")
        public static final String TEXT_DECORATION_STYLE = "text-decoration-style";

        /**
         * This shorthand sets style and color only. TEXT_EMPHASIS_POSITION is not part of it and
         * must be set on its own.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_EMPHASIS")
        public static final String TEXT_EMPHASIS = "text-emphasis";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_EMPHASIS_COLOR")
        public static final String TEXT_EMPHASIS_COLOR = "text-emphasis-color";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_EMPHASIS_POSITION")
        public static final String TEXT_EMPHASIS_POSITION = "text-emphasis-position";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_EMPHASIS_STYLE")
        public static final String TEXT_EMPHASIS_STYLE = "text-emphasis-style";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_HEIGHT")
        public static final String TEXT_HEIGHT = "text-height";

        /**
         * A percentage is taken from the containing block's width. For example, 10% in a
         * 500px-wide block indents the first line by 50px, and a negative value makes a hanging
         * indent.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_INDENT")
        public static final String TEXT_INDENT = "text-indent";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_JUSTIFY")
        public static final String TEXT_JUSTIFY = "text-justify";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_ORIENTATION")
        public static final String TEXT_ORIENTATION = "text-orientation";

        /**
         * Takes effect only when the box's overflow is not visible. The ellipsis value replaces
         * clipped inline content with "…" at the end edge.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_OVERFLOW")
        public static final String TEXT_OVERFLOW = "text-overflow";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_RENDERING")
        public static final String TEXT_RENDERING = "text-rendering";

        /**
         * Takes a comma-separated list of shadows. The first shadow in the list is painted on top
         * and later ones go underneath.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_SHADOW")
        public static final String TEXT_SHADOW = "text-shadow";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_SPACE_COLLAPSE")
        public static final String TEXT_SPACE_COLLAPSE = "text-space-collapse";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_TRANSFORM")
        public static final String TEXT_TRANSFORM = "text-transform";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_UNDERLINE_POSITION")
        public static final String TEXT_UNDERLINE_POSITION = "text-underline-position";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TEXT_WRAP")
        public static final String TEXT_WRAP = "text-wrap";

        /**
         * In CSS this has no effect on statically positioned boxes. For relative positioning it
         * shifts the box without changing where the following content flows.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TOP")
        public static final String TOP = "top";

        /**
         * Transforms apply around TRANSFORM_ORIGIN, whose CSS initial value for HTML boxes is 50%
         * 50%, so a rotation turns about the box centre unless that is changed.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TRANSFORM")
        public static final String TRANSFORM = "transform";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TRANSFORM_ORIGIN")
        public static final String TRANSFORM_ORIGIN = "transform-origin";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TRANSFORM_STYLE")
        public static final String TRANSFORM_STYLE = "transform-style";

        /**
         * Shorthand for the four TRANSITION_ longhands that follow. In "opacity 2s 1s" the first
         * time is the duration and the second is the delay, giving a 2s transition that starts
         * after 1s.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TRANSITION")
        public static final String TRANSITION = "transition";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TRANSITION_DELAY")
        public static final String TRANSITION_DELAY = "transition-delay";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TRANSITION_DURATION")
        public static final String TRANSITION_DURATION = "transition-duration";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TRANSITION_PROPERTY")
        public static final String TRANSITION_PROPERTY = "transition-property";

        /**
         * Accepts keywords such as ease or linear, or functions such as cubic-bezier(0.25, 0.1,
         * 0.25, 1), which describe progress against time.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.TRANSITION_TIMING_FUNCTION")
        public static final String TRANSITION_TIMING_FUNCTION = "transition-timing-function";

        /**
         * Paired with DIRECTION. Its embed value is also offered ready-made as CSSValue2.embed.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.UNICODE_BIDI")
        public static final String UNICODE_BIDI = "unicode-bidi";

        /**
         * In CSS this applies only to inline-level and table-cell boxes; on a block box it is
         * ignored.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.VERTICAL_ALIGN")
        public static final String VERTICAL_ALIGN = "vertical-align";

        /**
         * Unlike display none, hidden still takes up layout space. A child can set visible and
         * show through a hidden parent.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.VISIBILITY")
        public static final String VISIBILITY = "visibility";

        /**
         * Ranges from -100, fully left, to 100, fully right; 0 places the voice in the centre.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.VOICE_BALANCE")
        public static final String VOICE_BALANCE = "voice-balance";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.VOICE_DURATION")
        public static final String VOICE_DURATION = "voice-duration";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.VOICE_FAMILY")
        public static final String VOICE_FAMILY = "voice-family";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.VOICE_PITCH")
        public static final String VOICE_PITCH = "voice-pitch";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.VOICE_RANGE")
        public static final String VOICE_RANGE = "voice-range";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.VOICE_RATE")
        public static final String VOICE_RATE = "voice-rate";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.VOICE_STRESS")
        public static final String VOICE_STRESS = "voice-stress";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.VOICE_VOLUME")
        public static final String VOICE_VOLUME = "voice-volume";

        /**
         * The older aural property, whose numeric values run from 0 to 100. It appears alongside
         * VOICE_VOLUME, which uses keywords and decibel offsets.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.VOLUME")
        public static final String VOLUME = "volume";

        /**
         * nowrap collapses spaces but never wraps, pre keeps both spaces and line breaks, and
         * pre-wrap keeps spaces while still wrapping.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.WHITE_SPACE")
        public static final String WHITE_SPACE = "white-space";

        /**
         * An integer with initial value 2. It is the minimum number of paragraph lines that must
         * appear at the top of a page after a break.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.WIDOWS")
        public static final String WIDOWS = "widows";

        /**
         * A percentage is taken from the containing block's width. Under the content-box model,
         * padding and borders are added on top of this value.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.WIDTH")
        public static final String WIDTH = "width";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.WORD_BREAK")
        public static final String WORD_BREAK = "word-break";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.WORD_SPACING")
        public static final String WORD_SPACING = "word-spacing";

        /**
         * The legacy name of overflow-wrap; break-word lets a long word break only when it would
         * otherwise overflow its line.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.WORD_WRAP")
        public static final String WORD_WRAP = "word-wrap";

        /**
         * Sets horizontal or vertical line flow. TEXT_ORIENTATION and TEXT_COMBINE_UPRIGHT matter
         * only when this is vertical.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.WRITING_MODE")
        public static final String WRITING_MODE = "writing-mode";

        /**
         * Follows the same naming rule as every other constant here: the value is the lowercase
         * letter.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.X")
        public static final String X = "x";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.Y")
        public static final String Y = "y";

        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ZOOM")
        public static final String ZOOM = "zoom";

        /**
         * Higher integers paint above lower ones only within the same stacking context. Among
         * siblings, 2 sits over 1, and auto creates no new context.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.Z_INDEX")
        public static final String Z_INDEX = "z-index";
    }

    /**
     * Default values
     */
    @Exported
    @Static
    @DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants.Defaults")
    public static class Defaults {
        /**
         * Root font size (1rem).
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Defaults.RootFontSize")
        public static final float ROOT_FONT_SIZE = 16.0F;

        /**
         * Default font size for an element (1em).
         */
        public static final float DEFAULT_FONT_SIZE = 16.0F;
    }

    /**
     * Predefined CSS values.
     */
    @Exported
    @Static
    @DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants.CSSValue")
    public static class CSSValue2 {

        /**
         * The 'allow-end' keyword.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALLOW_END")
        public static final CSSPrimitiveValue allowEnd = CSSValueFactory.createIdentifier("allow-end");

        /**
         * The 'all-petite-caps' keyword.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALL_PETITE_CAPS")
        public static final CSSPrimitiveValue allPetiteCaps = CSSValueFactory.createIdentifier("all-petite-caps");

        /**
         * The 'alphabetic' keyword.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALPHABETIC")
        public static final CSSPrimitiveValue alphabetic = CSSValueFactory.createIdentifier("alphabetic");

        /**
         * Color #F0FFFF
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_AZURE")
        public static final CSSPrimitiveValue COLOR_AZURE = CSSValueFactory.createIdentifier("azure");

        /**
         * The 'embed' keyword.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.EMBED")
        public static final CSSPrimitiveValue embed = CSSValueFactory.createIdentifier("embed");

        /**
         * Angle 0deg;
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DEGREE_0")
        public static final CSSPrimitiveValue degree0 = NumericValueFactory.create(0.0F, 11);

        /**
         * Resolution 1dppx; Same as 96dpi.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DPPX_1")
        public static final CSSPrimitiveValue dppx1 = NumericValueFactory.create(1.0F, 30);

        /**
         * Length 1em.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.EM_1")
        public static final CSSPrimitiveValue EM_1 = NumericValueFactory.create(1.0F, 3);

        /**
         * Number 1.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.NUMBER_1")
        public static final CSSPrimitiveValue NUMBER_1 = NumericValueFactory.create(1.0F, 1);

    }
}
