/*
 * Holds CSS keyword strings as compile-time constants: property values in the nested Value class,
 * property names in the nested Property class, and a private KeywordList of pseudo-class and
 * pseudo-element names. No member holds mutable state and none computes anything. Each constant in
 * Value and Property is a public static final String set from a literal, so javac copies its text
 * into every class that reads it, and an edited value reaches a caller only after that caller is
 * recompiled. The outer class, both nested classes and each of their constants carry a
 * DocReference identifier, prefixed T: for a type and F: for a field, and that identifier is
 * written separately from the Java name, so the two can differ.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * Represents all CSS constants.
 */
@Internal
@Exported
@Static
@DocReference (value = "T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants {

    /** Names of the pseudo-classes and pseudo-elements. */
    private static final KeywordList PSEUDO_SELECTOR_NAMES = new KeywordList("read-write", "read-only", "optional", "required", "out-of-range", "in-range",
            "invalid", "valid", "default", "indeterminate", "checked", "disabled", "enabled", "link", "visited",
            "active", "hover", "left", "right", "first", "focus", "target", "before", "after", "marker", "first-letter",
            "first-line", "selection");

    /**
     * CSS property values.
     */

    @Exported
    @Static
    @DocReference (value = "T:Aspose.Html.Dom.Css.CSSConstants.Value")
    public static class Value {

        /** Size "A4". */
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.A4")
        public static final String A4 = "a4";

        /** Size "A3". */
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.A3")
        public static final String A3 = "a3";

        /** Size "B4". */
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.B4")
        public static final String B4 = "b4";

        /** Small size. */
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.X_SMALL")
        public static final String X_SMALL = "x-small";

        /** Smaller size. */
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.XX_SMALL")
        public static final String XX_SMALL = "xx-small";

        /** Large size. */
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.X_LARGE")
        public static final String X_LARGE = "x-large";

        /** Largest size. */
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.XX_LARGE")
        public static final String XX_LARGE = "xx-large";

        /** Biggest size. */
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.XXX_LARGE")
        public static final String XXX_LARGE = "xxx-large";

        // font-stretch keyword for the narrowest step. Like the size keywords before it, it is
        // lowercase with hyphens.
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.ULTRA_CONDENSED")
        public static final String ULTRA_CONDENSED = "ultra-condensed";

        // font-stretch keyword for the widest step, the opposite end of the scale from
        // ULTRA_CONDENSED.
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.ULTRA_EXPANDED")
        public static final String ULTRA_EXPANDED = "ultra-expanded";

        // Text-orientation keyword from the CSS writing-modes drafts. Because it is a compile-time
        // constant, it can serve as a case label in a switch over a keyword string.
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.USE_GLYPH_ORIENTATION")
        public static final String USE_GLYPH_ORIENTATION = "use-glyph-orientation";

        // Keyword used by baseline properties such as dominant-baseline in older CSS drafts.
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.USE_SCRIPT")
        public static final String USE_SCRIPT = "use-script";

        /** BIDI override. */
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.BIDI_OVERRIDE")
        public static final String BIDI_OVERRIDE = "bidi-override";

        // Keyword from CSS 2 aural styles for the azimuth property, which is named by
        // Property.AZIMUTH.
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.BEHIND")
        public static final String BEHIND = "behind";

        // Alignment keyword for vertical-align and the baseline properties. Do not confuse it with
        // Property.ALIGNMENT_BASELINE or Property.BASELINE_SHIFT, which are property names, not
        // values.
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.BASELINE")
        public static final String BASELINE = "baseline";

        // Page-side keyword used by break-before and break-after to force a break onto a verso
        // page.
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.VERSO")
        public static final String VERSO = "verso";

        // writing-mode keyword for vertical lines laid out from left to right. VERTICAL_RL runs
        // the other way.
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.VERTICAL_LR")
        public static final String VERTICAL_LR = "vertical-lr";

        // writing-mode keyword for vertical lines stacked from right to left.
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.VERTICAL_RL")
        public static final String VERTICAL_RL = "vertical-rl";

        // text-transform keyword. It is one word with no hyphen, unlike the hyphenated upper-
        // list-marker keywords that follow.
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.UPPERCASE")
        public static final String UPPERCASE = "uppercase";

        // list-style-type keyword for lettered markers A, B, C. UPPER_LATIN gives the same
        // markers, yet the two are different strings, so a check against one will not match the
        // other.
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.UPPER_ALPHA")
        public static final String UPPER_ALPHA = "upper-alpha";

        // list-style-type keyword for Roman numeral markers such as I, II, III.
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.UPPER_ROMAN")
        public static final String UPPER_ROMAN = "upper-roman";

        // list-style-type keyword giving the same markers as UPPER_ALPHA. A check for either style
        // has to test both strings.
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.UPPER_LATIN")
        public static final String UPPER_LATIN = "upper-latin";

        // text-orientation keyword that keeps glyphs upright in vertical text.
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.UPRIGHT")
        public static final String UPRIGHT = "upright";

        // Position keyword for underline and ruby placement. Its text is a prefix of UNDERLINE, so
        // a startsWith test for "under" matches both values.
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.UNDER")
        public static final String UNDER = "under";

        // text-decoration-line keyword. See UNDER for the prefix overlap.
        @Documented
        @Exported
        @DocReference (value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.UNDERLINE")
        public static final String UNDERLINE = "underline";

        // font-variant-caps keyword.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.UNICASE")
        public static final String UNICASE = "unicase";

        /** "darkolivegreen" color value. */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKOLIVEGREEN")
        public static final String COLOR_DARKOLIVEGREEN = "darkolivegreen";

        // cursor keyword for the busy pointer.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.WAIT")
        public static final String WAIT = "wait";

        // SVG pointer-events keyword. Unlike the lowercase keywords around it, it keeps camel
        // case, so a case-sensitive equals matches only "visibleStroke", not "visiblestroke". Its
        // documentation identifier VISIBLESTROKE has no underscore, although the Java name does.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.VISIBLESTROKE")
        public static final String VISIBLE_STROKE = "visibleStroke";

        // pointer-events keyword in camel case like VISIBLE_STROKE. Its documentation identifier
        // likewise has no underscore.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.VISIBLEPAINTED")
        public static final String VISIBLE_PAINTED = "visiblePainted";

        // pointer-events keyword in the same camel-case form. The Java name is VISIBLE_FILL and
        // the documentation identifier is VISIBLEFILL.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.VISIBLEFILL")
        public static final String VISIBLE_FILL = "visibleFill";

        // Keyword for visibility and overflow. It is all lowercase, so it differs by case as well
        // as by suffix from the three camel-case visible keywords before it.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.VISIBLE")
        public static final String VISIBLE = "visible";

        // Plain lowercase keyword. Like every Value constant it comes from a string literal, and
        // Java interns literals, so two references to it compare equal with both equals and ==.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.WINDOW")
        public static final String WINDOW = "window";

        // Keyword "weak". It is a separate literal from X_WEAK, not built from it, so the two
        // never compare equal.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.WEAK")
        public static final String WEAK = "weak";

        // font-synthesis keyword. Although it reads like font-weight, it is a value, not a
        // property name.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.WEIGHT")
        public static final String WEIGHT = "weight";

        // text-decoration-style keyword.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.WAVY")
        public static final String WAVY = "wavy";

        // flex-wrap keyword. Its text begins with the text of WRAP, so a startsWith test for
        // "wrap" also matches "wrap-reverse".
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.WRAP_REVERSE")
        public static final String WRAP_REVERSE = "wrap-reverse";

        // flex-wrap keyword. Only an exact equals check tells it apart from WRAP_REVERSE.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.WRAP")
        public static final String WRAP = "wrap";

        // cursor keyword for resizing toward the west edge.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.W_RESIZE")
        public static final String W_RESIZE = "w-resize";

        // Keyword spelled as the word "zero", not the digit 0, so it never matches a numeric
        // length such as "0".
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.ZERO")
        public static final String ZERO = "zero";

        // First of the x- prefixed speech keywords for rate, pitch, loudness and strength. Each
        // one is a separate literal.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.X_FAST")
        public static final String X_FAST = "x-fast";

        // Top of the pitch scale. X_LOW is the bottom.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.X_HIGH")
        public static final String X_HIGH = "x-high";

        // Loudest volume keyword. X_SOFT is the quietest.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.X_LOUD")
        public static final String X_LOUD = "x-loud";

        // Lowest pitch keyword, the counterpart of X_HIGH.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.X_LOW")
        public static final String X_LOW = "x-low";

        // Slowest rate keyword, the opposite of X_FAST.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.X_SLOW")
        public static final String X_SLOW = "x-slow";

        // Quietest volume keyword.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.X_SOFT")
        public static final String X_SOFT = "x-soft";

        // Strongest strength keyword. X_WEAK is the other end.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.X_STRONG")
        public static final String X_STRONG = "x-strong";

        // Weakest strength keyword. Unlike WEAK it carries the x- prefix, so
        // "x-weak".equals("weak") is false.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.X_WEAK")
        public static final String X_WEAK = "x-weak";

        // Counter-style system keyword, and the last constant in Value.
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Value.ADDITIVE")
        public static final String ADDITIVE = "additive";
    }

    /**
     * CSS properties.
     */

    @Exported
    @Static
    @DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants.Property")
    public static class Property {

        /**
         * Property name with a leading hyphen, the CSS form for names outside the standard set.
         * The hyphen is part of the literal, so this name never equals the standard content
         * property.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ASPOSE_CONTENT")
        public static final String ASPOSE_CONTENT = "-aspose-content";

        /**
         * Property name for the inline base direction. Here it is a property key, not a value.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.DIRECTION")
        public static final String DIRECTION = "direction";

        /**
         * Property from the CSS inline-layout drafts, paired with ALIGNMENT_BASELINE.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ALIGNMENT_ADJUST")
        public static final String ALIGNMENT_ADJUST = "alignment-adjust";

        /**
         * Property choosing which baseline an inline box aligns to. Value.BASELINE is a value it
         * can take.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ALIGNMENT_BASELINE")
        public static final String ALIGNMENT_BASELINE = "alignment-baseline";

        /**
         * Flexbox alignment property for lines in a multi-line container.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ALIGN_CONTENT")
        public static final String ALIGN_CONTENT = "align-content";

        /**
         * Flexbox alignment property for items on the cross axis.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ALIGN_ITEMS")
        public static final String ALIGN_ITEMS = "align-items";

        /**
         * Per-item override of ALIGN_ITEMS.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ALIGN_SELF")
        public static final String ALIGN_SELF = "align-self";

        /**
         * Shorthand that combines the animation- longhands declared after it. The shorthand and
         * each longhand have their own constant.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ANIMATION")
        public static final String ANIMATION = "animation";

        /**
         * Longhand for the delay before an animation starts.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ANIMATION_DELAY")
        public static final String ANIMATION_DELAY = "animation-delay";

        /**
         * Longhand for the playback direction.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ANIMATION_DIRECTION")
        public static final String ANIMATION_DIRECTION = "animation-direction";

        /**
         * Longhand for the length of one cycle.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ANIMATION_DURATION")
        public static final String ANIMATION_DURATION = "animation-duration";

        /**
         * Longhand for how many cycles run.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ANIMATION_ITERATION_COUNT")
        public static final String ANIMATION_ITERATION_COUNT = "animation-iteration-count";

        /**
         * Longhand naming the keyframes to use.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ANIMATION_NAME")
        public static final String ANIMATION_NAME = "animation-name";

        /**
         * Longhand for the running or paused state.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ANIMATION_PLAY_STATE")
        public static final String ANIMATION_PLAY_STATE = "animation-play-state";

        /**
         * Longhand for the easing curve.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ANIMATION_TIMING_FUNCTION")
        public static final String ANIMATION_TIMING_FUNCTION = "animation-timing-function";

        /**
         * Longhand for the styles applied before and after the animation. It is declared after the
         * timing longhand, and that order has no effect, because each constant is a literal and
         * none depends on another during static initialisation.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.ANIMATION_FILL_MODE")
        public static final String ANIMATION_FILL_MODE = "animation-fill-mode";

        /**
         * CSS 2 aural property. Value.BEHIND is one of its keywords.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.AZIMUTH")
        public static final String AZIMUTH = "azimuth";

        /**
         * Property for 3D transforms that says whether the back face is shown.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BACKFACE_VISIBILITY")
        public static final String BACKFACE_VISIBILITY = "backface-visibility";

        /**
         * Longhand for whether the background scrolls with the content.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BACKGROUND_ATTACHMENT")
        public static final String BACKGROUND_ATTACHMENT = "background-attachment";

        /**
         * Shorthand for the background- longhands around it.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BACKGROUND")
        public static final String BACKGROUND = "background";

        /**
         * Longhand for the background image offset.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BACKGROUND_POSITION")
        public static final String BACKGROUND_POSITION = "background-position";

        /**
         * Longhand for the box the background is painted within.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BACKGROUND_CLIP")
        public static final String BACKGROUND_CLIP = "background-clip";

        /**
         * Longhand for the background colour.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BACKGROUND_COLOR")
        public static final String BACKGROUND_COLOR = "background-color";

        /**
         * Longhand for the background image source.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BACKGROUND_IMAGE")
        public static final String BACKGROUND_IMAGE = "background-image";

        /**
         * Longhand for the box the background position is measured from.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BACKGROUND_ORIGIN")
        public static final String BACKGROUND_ORIGIN = "background-origin";

        /**
         * Paged-media property for the bleed area of a page box. It sits among the background
         * constants, but declaration order has no meaning for these literals.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BLEED")
        public static final String BLEED = "bleed";

        /**
         * Longhand for how the background image tiles.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BACKGROUND_REPEAT")
        public static final String BACKGROUND_REPEAT = "background-repeat";

        /**
         * Longhand for the background image size.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BACKGROUND_SIZE")
        public static final String BACKGROUND_SIZE = "background-size";

        /**
         * Property that raises or lowers the baseline, for example for superscripts.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BASELINE_SHIFT")
        public static final String BASELINE_SHIFT = "baseline-shift";

        /**
         * Shorthand for the width, style and colour of all four sides.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER")
        public static final String BORDER = "border";

        /**
         * Paged-media bookmark property for the text of an outline entry.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BOOKMARK_LABEL")
        public static final String BOOKMARK_LABEL = "bookmark-label";

        /**
         * Bookmark property for the depth of the entry in the outline.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BOOKMARK_LEVEL")
        public static final String BOOKMARK_LEVEL = "bookmark-level";

        /**
         * Bookmark property for whether the entry starts open or closed.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BOOKMARK_STATE")
        public static final String BOOKMARK_STATE = "bookmark-state";

        /**
         * Bookmark property for where the entry points.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BOOKMARK_TARGET")
        public static final String BOOKMARK_TARGET = "bookmark-target";

        /**
         * Table property choosing collapsed or separated borders.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_COLLAPSE")
        public static final String BORDER_COLLAPSE = "border-collapse";

        /**
         * Shorthand for the five border-image- longhands that follow: repeat, outset, slice,
         * source and width.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_IMAGE")
        public static final String BORDER_IMAGE = "border-image";

        /**
         * border-image longhand for how edge slices tile.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_IMAGE_REPEAT")
        public static final String BORDER_IMAGE_REPEAT = "border-image-repeat";

        /**
         * border-image longhand for how far the image extends past the border box.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_IMAGE_OUTSET")
        public static final String BORDER_IMAGE_OUTSET = "border-image-outset";

        /**
         * border-image longhand for how the source image is cut into regions.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_IMAGE_SLICE")
        public static final String BORDER_IMAGE_SLICE = "border-image-slice";

        /**
         * border-image longhand for the image source.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_IMAGE_SOURCE")
        public static final String BORDER_IMAGE_SOURCE = "border-image-source";

        /**
         * border-image longhand for the width of the image.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_IMAGE_WIDTH")
        public static final String BORDER_IMAGE_WIDTH = "border-image-width";

        /**
         * Shorthand for the bottom side's width, style and colour.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_BOTTOM")
        public static final String BORDER_BOTTOM = "border-bottom";

        /**
         * Radius of the bottom-left corner, one of the longhands of BORDER_RADIUS.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_BOTTOM_LEFT_RADIUS")
        public static final String BORDER_BOTTOM_LEFT_RADIUS = "border-bottom-left-radius";

        /**
         * Radius of the bottom-right corner.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_BOTTOM_RIGHT_RADIUS")
        public static final String BORDER_BOTTOM_RIGHT_RADIUS = "border-bottom-right-radius";

        /**
         * Longhand for the bottom side colour.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_BOTTOM_COLOR")
        public static final String BORDER_BOTTOM_COLOR = "border-bottom-color";

        /**
         * Longhand for the bottom side style.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_BOTTOM_STYLE")
        public static final String BORDER_BOTTOM_STYLE = "border-bottom-style";

        /**
         * Longhand for the bottom side width.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_BOTTOM_WIDTH")
        public static final String BORDER_BOTTOM_WIDTH = "border-bottom-width";

        /**
         * Shorthand setting all four corner radii.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_RADIUS")
        public static final String BORDER_RADIUS = "border-radius";

        /**
         * Shorthand for the left side's width, style and colour.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_LEFT")
        public static final String BORDER_LEFT = "border-left";

        /**
         * Longhand for the left side colour.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_LEFT_COLOR")
        public static final String BORDER_LEFT_COLOR = "border-left-color";

        /**
         * Longhand for the left side style.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_LEFT_STYLE")
        public static final String BORDER_LEFT_STYLE = "border-left-style";

        /**
         * Longhand for the left side width.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_LEFT_WIDTH")
        public static final String BORDER_LEFT_WIDTH = "border-left-width";

        /**
         * Shorthand for the right side's width, style and colour.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_RIGHT")
        public static final String BORDER_RIGHT = "border-right";

        /**
         * Longhand for the right side colour.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_RIGHT_COLOR")
        public static final String BORDER_RIGHT_COLOR = "border-right-color";

        /**
         * Longhand for the right side style.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_RIGHT_STYLE")
        public static final String BORDER_RIGHT_STYLE = "border-right-style";

        /**
         * Longhand for the right side width.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_RIGHT_WIDTH")
        public static final String BORDER_RIGHT_WIDTH = "border-right-width";

        /**
         * Table property for the gap between cell borders when borders are separated.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_SPACING")
        public static final String BORDER_SPACING = "border-spacing";

        /**
         * Shorthand setting the style of all four sides.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_STYLE")
        public static final String BORDER_STYLE = "border-style";

        /**
         * Shorthand for the top side's width, style and colour.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_TOP")
        public static final String BORDER_TOP = "border-top";

        /**
         * Longhand for the top side colour.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_TOP_COLOR")
        public static final String BORDER_TOP_COLOR = "border-top-color";

        /**
         * Shorthand setting the colour of all four sides, and the last constant in Property.
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_COLOR")
        public static final String BORDER_COLOR = "border-color";
    }

}
