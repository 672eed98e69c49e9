/*
 * Holds shared CSS keyword data as static state: a private list of pseudo-class and pseudo-element
 * names built from literal strings, and a nested holder of ready-made primitive values. Each value
 * field is created once, when its class is first initialized. A keyword field is created by
 * passing its string to the value factory, and a numeric field by passing a float and an integer
 * code to the numeric factory. Callers read the fields directly and get the same object every
 * time. No methods are declared, so all work happens in static field initializers, which run in
 * source order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.utils.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.values.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

/**
 * Every member is static, so an instance carries no state of its own. The keyword list is built
 * when this outer class is initialized. The nested holder below is initialized separately, on its
 * own first use, so reading one of its fields does not force this list to be built. The list's
 * literals are grouped in opposite pairs, such as read-write with read-only, but the shown code
 * gives that grouping no meaning. The annotation strings do not match the Java names literally,
 * and renaming a Java member leaves them unchanged.
 */
@Internal
@Exported
@Static
@DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants {

    // Pseudo-class and pseudo-element names.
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
            "before", "after",
            "marker",
            "first-letter", "first-line",
            "selection"
    );

    /**
     * The two numeric fields come first: each is built from a float (0.0 and 1.0) plus an integer
     * code (11 and 30 respectively), and every other field wraps a keyword string. Initializers
     * run top to bottom on the first access to any field. If a factory call throws, initialization
     * fails with ExceptionInInitializerError, and each later access gets NoClassDefFoundError.
     * Each field is a static final reference, so one object is shared by every caller, and any
     * state changed on it would be seen by all of them. Field names differ in form from their
     * strings; for example, S_RGB holds srgb and allowEnd holds allow-end.
     */
    @Exported
    @Static
    @DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants.CSSValue")
    public static class CSSValue2 {

        /**
         * Zero degrees.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DEGREE_0")
        public static final CSSPrimitiveValue degree0 = com.belvovio.merger.internal.c.a.pd.internal.values.NumericValueFactory.create(0.0F, 11);
        /**
         * One dppx.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DPPX_1")
        public static final CSSPrimitiveValue dppx1 = com.belvovio.merger.internal.c.a.pd.internal.values.NumericValueFactory.create(1.0F, 30);


        //String variants

        /**
         * The after.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.AFTER")
        public static final CSSPrimitiveValue after = CSSValueFactory.create("after");

        /**
         * The allow-end.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALLOW_END")
        public static final CSSPrimitiveValue allowEnd = CSSValueFactory.create("allow-end");

        /**
         * The all-petite-caps.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALL_PETITE_CAPS")
        public static final CSSPrimitiveValue allPetiteCaps = CSSValueFactory.create("all-petite-caps");


        /**
         * The alphabetic.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALPHABETIC")
        public static final CSSPrimitiveValue alphabetic = CSSValueFactory.create("alphabetic");
        


         /**
         * The azure color.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_AZURE")
        public static final CSSPrimitiveValue COLOR_AZURE = CSSValueFactory.create("azure");

        /**
         * The ruby-base.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.RUBY_BASE")
        public static final CSSPrimitiveValue RUBY_BASE = CSSValueFactory.create("ruby-base");

        /**
         * The ruby-base-container.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.RUBY_BASE_CONTAINER")
        public static final CSSPrimitiveValue RUBY_BASE_CONTAINER = CSSValueFactory.create("ruby-base-container");

        /**
         * The ruby-text.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.RUBY_TEXT")
        public static final CSSPrimitiveValue RUBY_TEXT = CSSValueFactory.create("ruby-text");
    
        /**
         * The ruby-text-container.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.RUBY_TEXT_CONTAINER")
        public static final CSSPrimitiveValue RUBY_TEXT_CONTAINER = CSSValueFactory.create("ruby-text-container");

        /**
         * The run-in.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.RUN_IN")
        public static final CSSPrimitiveValue RUN_IN = CSSValueFactory.create("run-in");

        /**
         * The scale-down.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SCALE_DOWN")
        public static final CSSPrimitiveValue SCALE_DOWN = CSSValueFactory.create("scale-down");

        /**
         * The scroll.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SCROLL")
        public static final CSSPrimitiveValue SCROLL = CSSValueFactory.create("scroll");
        
        /**
         * The semi-condensed.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SEMI_CONDENSED")
        public static final CSSPrimitiveValue SEMI_CONDENSED = CSSValueFactory.create("semi-condensed");


         /**
         * The semi-expanded.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SEMI_EXPANDED")
        public static final CSSPrimitiveValue SEMI_EXPANDED = CSSValueFactory.create("semi-expanded");

        /**
         * The separate.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SEPARATE")
        public static final CSSPrimitiveValue SEPARATE = CSSValueFactory.create("separate");

        /**
         * The sesame.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SESAME")
        public static final CSSPrimitiveValue SESAME = CSSValueFactory.create("sesame");

        /**
         * The se-resize.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SE_RESIZE")
        public static final CSSPrimitiveValue SE_RESIZE = CSSValueFactory.create("se-resize");


        /**
         * The show.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SHOW")
        public static final CSSPrimitiveValue SHOW = CSSValueFactory.create("show");

        /**
         * The sideways.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SIDEWAYS")
        public static final CSSPrimitiveValue SIDEWAYS = CSSValueFactory.create("sideways");

        /**
         * The sideways-left.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SIDEWAYS_LEFT")
        public static final CSSPrimitiveValue SIDEWAYS_LEFT = CSSValueFactory.create("sideways-left");

        /**
         * The sideways-lr.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SIDEWAYS_LR")
        public static final CSSPrimitiveValue SIDEWAYS_LR = CSSValueFactory.create("sideways-lr");

        /**
         * The sideways-right.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SIDEWAYS_RIGHT")
        public static final CSSPrimitiveValue SIDEWAYS_RIGHT = CSSValueFactory.create("sideways-right");

        /**
         * The sideways-rl.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SIDEWAYS_RL")
        public static final CSSPrimitiveValue SIDEWAYS_RL = CSSValueFactory.create("sideways-rl");

        /**
         * The silent.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SILENT")
        public static final CSSPrimitiveValue SILENT = CSSValueFactory.create("silent");

        /**
         * The simplified.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SIMPLIFIED")
        public static final CSSPrimitiveValue SIMPLIFIED = CSSValueFactory.create("simplified");

        /**
         * The slashed zero.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SLASHED_ZERO")
        public static final CSSPrimitiveValue SLASHED_ZERO = CSSValueFactory.create("slashed-zero");

        /**
         * The slice.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SLICE")
        public static final CSSPrimitiveValue SLICE = CSSValueFactory.create("slice");

        /**
         * The slide.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SLIDE")
        public static final CSSPrimitiveValue SLIDE = CSSValueFactory.create("slide");

        /**
         * The slow.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SLOW")
        public static final CSSPrimitiveValue SLOW = CSSValueFactory.create("slow");

        /**
         * The slower.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SLOWER")
        public static final CSSPrimitiveValue SLOWER = CSSValueFactory.create("slower");

        /**
         * The small.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SMALL")
        public static final CSSPrimitiveValue SMALL = CSSValueFactory.create("small");

        /**
         * The smaller.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SMALLER")
        public static final CSSPrimitiveValue SMALLER = CSSValueFactory.create("smaller");

        /**
         * The small-caps.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SMALL_CAPS")
        public static final CSSPrimitiveValue SMALL_CAPS = CSSValueFactory.create("small-caps");

        /**
         * The small-caption.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SMALL_CAPTION")
        public static final CSSPrimitiveValue SMALL_CAPTION = CSSValueFactory.create("small-caption");

        /**
         * The snap.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SNAP")
        public static final CSSPrimitiveValue SNAP = CSSValueFactory.create("snap");

        /**
         * The soft.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SOFT")
        public static final CSSPrimitiveValue SOFT = CSSValueFactory.create("soft");

        /**
         * The solid.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SOLID")
        public static final CSSPrimitiveValue SOLID = CSSValueFactory.create("solid");

        /**
         * The space.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SPACE")
        public static final CSSPrimitiveValue SPACE = CSSValueFactory.create("space");

        /**
         * The spaces.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SPACES")
        public static final CSSPrimitiveValue SPACES = CSSValueFactory.create("spaces");

        /**
         * The space-around.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SPACE_AROUND")
        public static final CSSPrimitiveValue SPACE_AROUND = CSSValueFactory.create("space-around");

        /**
         * The space-between.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SPACE_BETWEEN")
        public static final CSSPrimitiveValue SPACE_BETWEEN = CSSValueFactory.create("space-between");

        /**
         * The spell-out.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SPELL_OUT")
        public static final CSSPrimitiveValue SPELL_OUT = CSSValueFactory.create("spell-out");

        /**
         * The square.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SQUARE")
        public static final CSSPrimitiveValue SQUARE = CSSValueFactory.create("square");

        /**
         * The stacked fractions.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.STACKED_FRACTIONS")
        public static final CSSPrimitiveValue STACKED_FRACTIONS = CSSValueFactory.create("stacked-fractions");

        /**
         * The start.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.START")
        public static final CSSPrimitiveValue START = CSSValueFactory.create("start");

        /**
         * The static.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.STATIC")
        public static final CSSPrimitiveValue STATIC = CSSValueFactory.create("static");

        /**
         * The status-bar.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.STATUS_BAR")
        public static final CSSPrimitiveValue STATUS_BAR = CSSValueFactory.create("status-bar");

        /**
         * The stretch.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.STRETCH")
        public static final CSSPrimitiveValue STRETCH = CSSValueFactory.create("stretch");

        /**
         * The strict.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.STRICT")
        public static final CSSPrimitiveValue STRICT = CSSValueFactory.create("strict");

        /**
         * The stroke.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.STROKE")
        public static final CSSPrimitiveValue STROKE = CSSValueFactory.create("stroke");

        /**
         * The strong.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.STRONG")
        public static final CSSPrimitiveValue STRONG = CSSValueFactory.create("strong");

        /**
         * The style.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.STYLE")
        public static final CSSPrimitiveValue STYLE = CSSValueFactory.create("style");

        /**
         * The styleset.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.STYLESET")
        public static final CSSPrimitiveValue STYLESET = CSSValueFactory.create("styleset");

        /**
         * The stylistic.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.STYLISTIC")
        public static final CSSPrimitiveValue STYLISTIC = CSSValueFactory.create("stylistic");

        /**
         * The sub.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SUB")
        public static final CSSPrimitiveValue SUB = CSSValueFactory.create("sub");

        /**
         * The subgrid.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SUBGRID")
        public static final CSSPrimitiveValue SUBGRID = CSSValueFactory.create("subgrid");

        /**
         * The super.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SUPER")
        public static final CSSPrimitiveValue SUPER = CSSValueFactory.create("super");

        /**
         * The swash.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SWASH")
        public static final CSSPrimitiveValue SWASH = CSSValueFactory.create("swash");

        /**
         * The sw-resize.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SW_RESIZE")
        public static final CSSPrimitiveValue SW_RESIZE = CSSValueFactory.create("sw-resize");

        /**
         * The symbolic.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.SYMBOLIC")
        public static final CSSPrimitiveValue SYMBOLIC = CSSValueFactory.create("symbolic");
        

        /**
         * The s-resize.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.S_RESIZE")
        public static final CSSPrimitiveValue S_RESIZE = CSSValueFactory.create("s-resize");

        /**
         * The srgb.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.S_RGB")
        public static final CSSPrimitiveValue S_RGB = CSSValueFactory.create("srgb");

        /**
         * The tab.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TAB")
        public static final CSSPrimitiveValue TAB = CSSValueFactory.create("tab");

        /**
         * The table.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TABLE")
        public static final CSSPrimitiveValue TABLE = CSSValueFactory.create("table");

        /**
         * The table-caption.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TABLE_CAPTION")
        public static final CSSPrimitiveValue TABLE_CAPTION = CSSValueFactory.create("table-caption");

        /**
         * The table-cell.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TABLE_CELL")
        public static final CSSPrimitiveValue TABLE_CELL = CSSValueFactory.create("table-cell");

        /**
         * The table-column.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TABLE_COLUMN")
        public static final CSSPrimitiveValue TABLE_COLUMN = CSSValueFactory.create("table-column");

        /**
         * The table-column-group.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TABLE_COLUMN_GROUP")
        public static final CSSPrimitiveValue TABLE_COLUMN_GROUP = CSSValueFactory.create("table-column-group");

        /**
         * The table-footer-group.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TABLE_FOOTER_GROUP")
        public static final CSSPrimitiveValue TABLE_FOOTER_GROUP = CSSValueFactory.create("table-footer-group");

        /**
         * The table-header-group.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TABLE_HEADER_GROUP")
        public static final CSSPrimitiveValue TABLE_HEADER_GROUP = CSSValueFactory.create("table-header-group");

        /**
         * The table-row.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TABLE_ROW")
        public static final CSSPrimitiveValue TABLE_ROW = CSSValueFactory.create("table-row");

        /**
         * The table-row-group.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TABLE_ROW_GROUP")
        public static final CSSPrimitiveValue TABLE_ROW_GROUP = CSSValueFactory.create("table-row-group");

        /**
         * The tabular-nums.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TABULAR_NUMS")
        public static final CSSPrimitiveValue TABULAR_NUMS = CSSValueFactory.create("tabular-nums");

        /**
         * The tb.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TB")
        public static final CSSPrimitiveValue TB = CSSValueFactory.create("tb");

        /**
         * The tb-rl.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TB_RL")
        public static final CSSPrimitiveValue TB_RL = CSSValueFactory.create("tb-rl");

        /**
         * The text.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TEXT")
        public static final CSSPrimitiveValue TEXT = CSSValueFactory.create("text");


        /**
         * The text-after-edge.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TEXT_AFTER_EDGE")
        public static final CSSPrimitiveValue TEXT_AFTER_EDGE = CSSValueFactory.create("text-after-edge");

        /**
         * The text-before-edge.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TEXT_BEFORE_EDGE")
        public static final CSSPrimitiveValue TEXT_BEFORE_EDGE = CSSValueFactory.create("text-before-edge");

        /**
         * The text-bottom.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TEXT_BOTTOM")
        public static final CSSPrimitiveValue TEXT_BOTTOM = CSSValueFactory.create("text-bottom");

        /**
         * The text size.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TEXT_SIZE")
        public static final CSSPrimitiveValue TEXT_SIZE = CSSValueFactory.create("text-size");

        /**
         * The text top.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TEXT_TOP")
        public static final CSSPrimitiveValue TEXT_TOP = CSSValueFactory.create("text-top");

        /**
         * The thick.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.THICK")
        public static final CSSPrimitiveValue THICK = CSSValueFactory.create("thick");

        /**
         * The thin.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.THIN")
        public static final CSSPrimitiveValue THIN = CSSValueFactory.create("thin");

        /**
         * The titling-caps.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TITLING_CAPS")
        public static final CSSPrimitiveValue TITLING_CAPS = CSSValueFactory.create("titling-caps");

        /**
         * The top.
         */
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TOP")
        public static final CSSPrimitiveValue TOP = CSSValueFactory.create("top");
        


    }



}
