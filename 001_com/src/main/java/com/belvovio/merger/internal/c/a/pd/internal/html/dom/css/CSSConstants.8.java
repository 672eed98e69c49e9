/*
 * Gathers CSS names as static string data for the stylesheet code in this package, with no methods
 * and no mutable state. The outer class holds one private keyword list of selector pseudo-class
 * and pseudo-element names. The nested Property class holds public string constants, each spelling
 * one CSS property name in lowercase with hyphens. Every field is static final, so each value is
 * fixed once its class is initialized and nothing here needs a call order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * Container for CSS name tables, used only through its static members. The outer class and its
 * nested Property class hold separate data: the keyword list covers selector names such as
 * pseudo-classes, while Property covers declaration property names, so the same word can appear in
 * both with a different role. "left" and "right", for example, are in the keyword list and are
 * also Property constants.
 */
@Internal
@Exported
@Static
@DocReference("T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants
{
    /**
     * Built once, when CSSConstants is initialized, from a fixed set of 28 literals. Most are
     * pseudo-class names: form-state ones (read-write through enabled), link and user-action ones
     * (link, visited, active, hover, focus, target) and the page selectors left, right and first.
     * The last six, from before to selection, are pseudo-element names. Entries are written
     * without the leading colon or colons that a selector carries, so text compared against this
     * list must have that prefix removed first.
     */
    private static final KeywordList keywords = new KeywordList(
   			"read-write", "read-only", "optional", "required",
   			"out-of-range", "in-range", "invalid", "valid", "default",
   			"indeterminate", "checked", "disabled", "enabled",
   			"link", "visited", "active", "hover", "left", "right", "first", "focus", "target",
   			"before", "after", "marker", "first-letter", "first-line", "selection");

    
    /**
     * Each constant is a compile-time constant String, so Java copies its value into every class
     * that reads it; changing a value takes effect in those classes only after they are recompiled
     * too. Values are the exact lowercase, hyphenated names used in CSS source, such as
     * marginInlineStart holding "margin-inline-start". Note radius, whose value is the one-letter
     * property name "r". The DocReference string on each field gives the constant in upper-case
     * form independently of the Java field name, so renaming a field leaves its reference key
     * unchanged.
     */
    @Exported
    @Static
    @DocReference("T:Aspose.Html.Dom.Css.CSSConstants.Property")
    public static class Property 
    {
        /**
         * ALIGNMENT_ADJUST
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.ALIGNMENT_ADJUST")
        public static final String ALIGNMENT_ADJUST = "alignment-adjust";


        /**
         * ALIGNMENT_BASELINE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.ALIGNMENT_BASELINE")
        public static final String ALIGNMENT_BASELINE = "alignment-baseline";


        /**
         * ALIGN_ITEMS
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.ALIGN_ITEMS")
        public static final String ALIGN_ITEMS = "align-items";


        /**
         * BOOKMARK_LABEL
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.BOOKMARK_LABEL")
        public static final String BOOKMARK_LABEL = "bookmark-label";


        /**
         * BORDER
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER")
        public static final String BORDER = "border";

        /**
         * BORDER_BOTTOM_LEFT_RADIUS
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_BOTTOM_LEFT_RADIUS")
        public static final String BORDER_BOTTOM_LEFT_RADIUS = "border-bottom-left-radius";


        /**
         * BORDER_BOTTOM_WIDTH
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.BORDER_BOTTOM_WIDTH")
        public static final String BORDER_BOTTOM_WIDTH = "border-bottom-width";


        /**
         * DIRECTION
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.DIRECTION")
        public static final String DIRECTION = "direction";


        /**
         * HEIGHT
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.HEIGHT")
        public static final String height = "height";


		/**
         * HYPHENS
         */
        @Documented
        @Exported
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.Property.HYPHENS")
        public static final String hyphens = "hyphens";

        
        /**
         * ICON
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.ICON")
        public static final String icon = "icon";

        /**
         * IMAGE_ORIENTATION
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.IMAGE_ORIENTATION")
        public static final String imageOrientation = "image-orientation";


        /**
         * IMAGE_RENDERING
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.IMAGE_RENDERING")
        public static final String imageRendering = "image-rendering";


        /**
         * IMAGE_RESOLUTION
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.IMAGE_RESOLUTION")
        public static final String imageResolution = "image-resolution";


        /**
         * IME_MODE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.IME_MODE")
        public static final String imeMode = "ime-mode";


        /**
         * INLINE_BOX_ALIGN
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.INLINE_BOX_ALIGN")
        public static final String inlineBoxAlign = "inline-box-align";


        /**
         * JUSTIFY_CONTENT
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.JUSTIFY_CONTENT")
        public static final String justifyContent = "justify-content";


        /**
         * KERNING
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.KERNING")
        public static final String kerning = "kerning";


        /**
         * LEFT
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.LEFT")
        public static final String left = "left";


        /**
         * LETTER_SPACING
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.LETTER_SPACING")
        public static final String letterSpacing = "letter-spacing";


        /**
         * LIGHTING_COLOR
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.LIGHTING_COLOR")
        public static final String lightingColor = "lighting-color";


        /**
         * LINE_BREAK
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.LINE_BREAK")
        public static final String lineBreak = "line-break";


        /**
         * LINE_HEIGHT
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.LINE_HEIGHT")
        public static final String lineHeight = "line-height";


        /**
         * LINE_STACKING
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.LINE_STACKING")
        public static final String lineStacking = "line-stacking";


        /**
         * LINE_STACKING_RUBY
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.LINE_STACKING_RUBY")
        public static final String lineStackingRuby = "line-stacking-ruby";


        /**
         * LINE_STACKING_SHIFT
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.LINE_STACKING_SHIFT")
        public static final String lineStackingShift = "line-stacking-shift";


        /**
         * LINE_STACKING_STRATEGY
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.LINE_STACKING_STRATEGY")
        public static final String lineStackingStrategy = "line-stacking-strategy";


        /**
         * LIST_STYLE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.LIST_STYLE")
        public static final String listStyle = "list-style";


        /**
         * LIST_STYLE_IMAGE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.LIST_STYLE_IMAGE")
        public static final String listStyleImage = "list-style-image";


        /**
         * LIST_STYLE_POSITION
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.LIST_STYLE_POSITION")
        public static final String listStylePosition = "list-style-position";


        /**
         * LIST_STYLE_TYPE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.LIST_STYLE_TYPE")
        public static final String listStyleType = "list-style-type";


        /**
         * MARGIN
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARGIN")
        public static final String margin = "margin";


        /**
         * MARGIN_BLOCK_END
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARGIN_BLOCK_END")
        public static final String marginBlockEnd = "margin-block-end";


        /**
         * MARGIN_BLOCK_START
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARGIN_BLOCK_START")
        public static final String marginBlockStart = "margin-block-start";


        /**
         * MARGIN_BOTTOM
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARGIN_BOTTOM")
        public static final String marginBottom = "margin-bottom";


        /**
         * MARGIN_INLINE_END
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARGIN_INLINE_END")
        public static final String marginInlineEnd = "margin-inline-end";


        /**
         * MARGIN_INLINE_START
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARGIN_INLINE_START")
        public static final String marginInlineStart = "margin-inline-start";


        /**
         * MARGIN_LEFT
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARGIN_LEFT")
        public static final String marginLeft = "margin-left";


        /**
         * MARGIN_RIGHT
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARGIN_RIGHT")
        public static final String marginRight = "margin-right";


        /**
         * MARGIN_TOP
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARGIN_TOP")
        public static final String marginTop = "margin-top";


        /**
         * MARKER
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARKER")
        public static final String marker = "marker";


        /**
         * MARKER_END
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARKER_END")
        public static final String markerEnd = "marker-end";


        /**
         * MARKER_MID
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARKER_MID")
        public static final String markerMid = "marker-mid";


        /**
         * MARKER_OFFSET
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARKER_OFFSET")
        public static final String markerOffset = "marker-offset";


        /**
         * MARKER_START
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARKER_START")
        public static final String markerStart = "marker-start";


        /**
         * MARKS
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARKS")
        public static final String marks = "marks";


        /**
         * MARQUEE_DIRECTION
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARQUEE_DIRECTION")
        public static final String marqueeDirection = "marquee-direction";


        /**
         * MARQUEE_LOOP
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARQUEE_LOOP")
        public static final String marqueeLoop = "marquee-loop";


        /**
         * MARQUEE_PLAY_COUNT
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARQUEE_PLAY_COUNT")
        public static final String marqueePlayCount = "marquee-play-count";


        /**
         * MARQUEE_SPEED
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARQUEE_SPEED")
        public static final String marqueeSpeed = "marquee-speed";


        /**
         * MARQUEE_STYLE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MARQUEE_STYLE")
        public static final String marqueeStyle = "marquee-style";


        /**
         * MASK
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MASK")
        public static final String mask = "mask";


        /**
         * MAX_HEIGHT
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MAX_HEIGHT")
        public static final String maxHeight = "max-height";


        /**
         * MAX_WIDTH
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MAX_WIDTH")
        public static final String maxWidth = "max-width";


        /**
         * MIN_HEIGHT
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MIN_HEIGHT")
        public static final String minHeight = "min-height";


        /**
         * MIN_WIDTH
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MIN_WIDTH")
        public static final String minWidth = "min-width";


        /**
         * MOVE_TO
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.MOVE_TO")
        public static final String moveTo = "move-to";


        /**
         * NAV_DOWN
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.NAV_DOWN")
        public static final String navDown = "nav-down";


        /**
         * NAV_INDEX
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.NAV_INDEX")
        public static final String navIndex = "nav-index";


        /**
         * NAV_LEFT
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.NAV_LEFT")
        public static final String navLeft = "nav-left";


        /**
         * NAV_RIGHT
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.NAV_RIGHT")
        public static final String navRight = "nav-right";


        /**
         * NAV_UP
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.NAV_UP")
        public static final String navUp = "nav-up";


        /**
         * OBJECT_FIT
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.OBJECT_FIT")
        public static final String objectFit = "object-fit";


        /**
         * OBJECT_POSITION
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.OBJECT_POSITION")
        public static final String objectPosition = "object-position";


        /**
         * OPACITY
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.OPACITY")
        public static final String opacity = "opacity";


        /**
         * ORDER
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.ORDER")
        public static final String order = "order";


        /**
         * ORPHANS
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.ORPHANS")
        public static final String orphans = "orphans";


        /**
         * OUTLINE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.OUTLINE")
        public static final String outline = "outline";


        /**
         * OUTLINE_COLOR
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.OUTLINE_COLOR")
        public static final String outlineColor = "outline-color";


        /**
         * OUTLINE_OFFSET
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.OUTLINE_OFFSET")
        public static final String outlineOffset = "outline-offset";


        /**
         * OUTLINE_STYLE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.OUTLINE_STYLE")
        public static final String outlineStyle = "outline-style";


        /**
         * OUTLINE_WIDTH
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.OUTLINE_WIDTH")
        public static final String outlineWidth = "outline-width";


        /**
         * OVERFLOW
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.OVERFLOW")
        public static final String overflow = "overflow";


        /**
         * OVERFLOW_STYLE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.OVERFLOW_STYLE")
        public static final String overflowStyle = "overflow-style";


        /**
         * OVERFLOW_WRAP
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.OVERFLOW_WRAP")
        public static final String overflowWrap = "overflow-wrap";


        /**
         * OVERFLOW_X
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.OVERFLOW_X")
        public static final String overflowX = "overflow-x";


        /**
         * OVERFLOW_Y
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.OVERFLOW_Y")
        public static final String overflowY = "overflow-y";


        /**
         * PADDING
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PADDING")
        public static final String padding = "padding";


        /**
         * PADDING_BLOCK_END
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PADDING_BLOCK_END")
        public static final String paddingBlockEnd = "padding-block-end";


        /**
         * PADDING_BLOCK_START
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PADDING_BLOCK_START")
        public static final String paddingBlockStart = "padding-block-start";


        /**
         * PADDING_BOTTOM
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PADDING_BOTTOM")
        public static final String paddingBottom = "padding-bottom";


        /**
         * PADDING_INLINE_END
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PADDING_INLINE_END")
        public static final String paddingInlineEnd = "padding-inline-end";


        /**
         * PADDING_INLINE_START
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PADDING_INLINE_START")
        public static final String paddingInlineStart = "padding-inline-start";


        /**
         * PADDING_LEFT
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PADDING_LEFT")
        public static final String paddingLeft = "padding-left";


        /**
         * PADDING_RIGHT
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PADDING_RIGHT")
        public static final String paddingRight = "padding-right";


        /**
         * PADDING_TOP
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PADDING_TOP")
        public static final String paddingTop = "padding-top";


        /**
         * PAGE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PAGE")
        public static final String page = "page";


        /**
         * PAGE_BREAK_AFTER
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PAGE_BREAK_AFTER")
        public static final String pageBreakAfter = "page-break-after";


        /**
         * PAGE_BREAK_BEFORE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PAGE_BREAK_BEFORE")
        public static final String pageBreakBefore = "page-break-before";


        /**
         * PAGE_BREAK_INSIDE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PAGE_BREAK_INSIDE")
        public static final String pageBreakInside = "page-break-inside";


        /**
         * PAGE_POLICY
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PAGE_POLICY")
        public static final String pagePolicy = "page-policy";


        /**
         * PAINT_ORDER
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PAINT_ORDER")
        public static final String paintOrder = "paint-order";


        /**
         * PAUSE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PAUSE")
        public static final String pause = "pause";


        /**
         * PAUSE_AFTER
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PAUSE_AFTER")
        public static final String pauseAfter = "pause-after";


        /**
         * PAUSE_BEFORE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PAUSE_BEFORE")
        public static final String pauseBefore = "pause-before";


        /**
         * PERSPECTIVE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PERSPECTIVE")
        public static final String perspective = "perspective";


        /**
         * PERSPECTIVE_ORIGIN
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PERSPECTIVE_ORIGIN")
        public static final String perspectiveOrigin = "perspective-origin";


        /**
         * PITCH
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PITCH")
        public static final String pitch = "pitch";


        /**
         * PITCH_RANGE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PITCH_RANGE")
        public static final String pitchRange = "pitch-range";


        /**
         * PLAY_DURING
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.PLAY_DURING")
        public static final String playDuring = "play-during";


        /**
         * POINTER_EVENTS
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.POINTER_EVENTS")
        public static final String pointerEvents = "pointer-events";


        /**
         * POSITION
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.POSITION")
        public static final String position = "position";


        /**
         * QUOTES
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.QUOTES")
        public static final String quotes = "quotes";


        /**
         * R
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.R")
        public static final String radius = "r";


        /**
         * RESIZE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.RESIZE")
        public static final String resize = "resize";


        /**
         * REST
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.REST")
        public static final String rest = "rest";


        /**
         * REST_AFTER
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.REST_AFTER")
        public static final String restAfter = "rest-after";


        /**
         * REST_BEFORE
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.REST_BEFORE")
        public static final String restBefore = "rest-before";


        /**
         * RICHNESS
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.RICHNESS")
        public static final String richness = "richness";


        /**
         * RIGHT
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.RIGHT")
        public static final String right = "right";


        /**
         * ROTATION
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.ROTATION")
        public static final String rotation = "rotation";


        /**
         * ROTATION_POINT
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.ROTATION_POINT")
        public static final String rotationPoint = "rotation-point";


        /**
         * RUBY_ALIGN
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.RUBY_ALIGN")
        public static final String rubyAlign = "ruby-align";


        /**
         * RUBY_OVERHANG
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Property.RUBY_OVERHANG")
        public static final String rubyOverhang = "ruby-overhang";

	}
}
