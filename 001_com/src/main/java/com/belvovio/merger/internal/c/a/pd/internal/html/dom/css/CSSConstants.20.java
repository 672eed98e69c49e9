/*
 * Holds fixed CSS names and values: string names for pseudo-classes and pseudo-elements, short
 * codes for rule kinds, and shared CSSPrimitiveValue instances for identifiers and two numbers. A
 * private keyword table at the end of the outer class lists the 28 pseudo-class and pseudo-element
 * names. Both isValid methods look a string up in that table and decide by the index it lands at,
 * so the table's order is the contract between them. The string and short fields are compile-time
 * literals. The CSSValue fields are built by factory calls when that nested class is first
 * initialized, and every reader then shares them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.keywords.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.values.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.values.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

// Keyword table and nested constant holders for CSS values, pseudo-elements,
// pseudo-classes and rule types.
@Internal
@Exported
@Static
@DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants
{
    /**
     * Groups the 22 pseudo-class names as string literals. Each name also sits at one of indices
     * 0..21 of the outer keyword table, in a different order there, so adding or removing a name
     * means editing both places by hand.
     */
    @Exported
    @Static
    @DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses")
    public static class PseudoClasses
    {
        /**
         * Every field here is a compile-time constant String, so Java inlines its value into the
         * code that reads it, and changing one means recompiling those users. The text is the bare
         * name with no colon, the same form the keyword table holds.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.ACTIVE")
        public final static String active = "active";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.CHECKED")
        public final static String checked = "checked";
        
        /**
         * Named defaultState because default is a reserved word in Java; the string itself is the
         * plain keyword, which sits at index 8 of the table.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.DEFAULT")
        public final static String defaultState = "default";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.DISABLED")
        public final static String disabled = "disabled";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.ENABLED")
        public final static String enabled = "enabled";
        
        /**
         * first is at index 19 of the table, so isValid accepts it here; left at 17 and right at
         * 18 are likewise in the pseudo-class block.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.FIRST")
        public final static String first = "first";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.FOCUS")
        public final static String focus = "focus";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.HOVER")
        public final static String hover = "hover";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.INDETERMINATE")
        public final static String indeterminate = "indeterminate";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.INVALID")
        public final static String invalid = "invalid";
        
        /**
         * in-range is stored with its hyphen and sits at index 5, next to out-of-range at 4.
         * isValid sees only this string value, never the field name.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.IN_RANGE")
        public final static String inRange = "in-range";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.LEFT")
        public final static String left = "left";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.LINK")
        public final static String link = "link";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.OPTIONAL")
        public final static String optional = "optional";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.OUT_OF_RANGE")
        public final static String outOfRange = "out-of-range";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.READ_ONLY")
        public final static String readOnly = "read-only";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.READ_WRITE")
        public final static String readWrite = "read-write";
        
        /**
         * required is at index 3 and optional at 2, so both fall inside the pseudo-class block.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.REQUIRED")
        public final static String required = "required";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.RIGHT")
        public final static String right = "right";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.TARGET")
        public final static String target = "target";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.VALID")
        public final static String valid = "valid";
        
        /**
         * visited is at index 14, directly after link at 13 in the table.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.VISITED")
        public final static String visited = "visited";
        
        /**
         * Answers whether s is a pseudo-class name by taking its position in the shared keyword
         * table and testing that position against the pseudo-class block. It compares no text
         * itself, so matching rules such as case or the handling of null come from
         * KeywordList.indexOf. For example, "hover" lands at 16 and returns true, while "before"
         * lands at 22 and returns false.
         */
        @Exported
        @Static
        @DocReference(value = "M:Aspose.Html.Dom.Css.CSSConstants.PseudoClasses.IsValid(string)")
        public static boolean isValid(String s)
        {
            // Indices 0..21 of the keyword table are pseudo-classes
            switch (keywords.indexOf(s))
            {
                // The 22 labels name each index of the block one by one, and all fall through to
                // the same return. If the block is renumbered or grows, the labels here must be
                // edited to match.
                case 0: 
                case 1: 
                case 2: 
                case 3: 
                case 4: 
                case 5: 
                case 6: 
                case 7: 
                case 8: 
                case 9: 
                case 10: 
                case 11: 
                case 12: 
                case 13: 
                case 14: 
                case 15: 
                case 16: 
                case 17: 
                case 18: 
                case 19: 
                case 20: 
                case 21: 
                    return true;
            }
            // Reached for any index outside 0..21, which covers every pseudo-element and whatever
            // indexOf yields for a string the table does not hold.
            return false;
        }
    }
    
    /**
     * Groups the six pseudo-element names. They occupy indices 22..27 of the keyword table, after
     * all the pseudo-classes, so the two isValid ranges never overlap.
     */
    @Exported
    @Static
    @DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants.PseudoElements")
    public static class PseudoElements
    {
        /**
         * This after is a String used for name checks, distinct from CSSValue.after below, which
         * is a CSSPrimitiveValue built from the same text.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoElements.AFTER")
        public final static String after = "after";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoElements.BEFORE")
        public final static String before = "before";
        
        /**
         * first-letter and first-line are stored hyphenated and sit at table indices 25 and 26.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoElements.FIRST_LETTER")
        public final static String firstLetter = "first-letter";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoElements.FIRST_LINE")
        public final static String firstLine = "first-line";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoElements.MARKER")
        public final static String marker = "marker";
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.PseudoElements.SELECTION")
        public final static String selection = "selection";
        
        /**
         * Works like PseudoClasses.isValid over the block 22..27. "marker" lands at 24 and returns
         * true, while "first" lands at 19, inside the pseudo-class block, and returns false. A
         * name counts as a pseudo-element only through the table, so a name added as a field above
         * but not placed in the table at these indices is rejected.
         */
        @Exported
        @Static
        @DocReference(value = "M:Aspose.Html.Dom.Css.CSSConstants.PseudoElements.IsValid(string)")
        public static boolean isValid(String s)
        {
            // Indices 22..27 of the keyword table are pseudo-elements
            switch (keywords.indexOf(s))
            {
                // Six labels for the six entries before, after, marker, first-letter, first-line
                // and selection. A pseudo-element appended at index 28 would need a label here
                // too.
                case 22: 
                case 23: 
                case 24: 
                case 25: 
                case 26: 
                case 27: 
                    return true;
            }
            // Any index below 22, which includes all pseudo-classes, or above 27 ends here.
            return false;
        }
    }
    
    /**
     * Rule kinds as short compile-time constants running 0 through 9 and then 11. No field here
     * takes the value 10, so code that maps these codes to array slots or loops over a range
     * cannot assume they are contiguous.
     */
    @Exported
    @Static
    @DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants.CSSRules")
    public static class CSSRules
    {
        /**
         * unknownRule holds 0, which is also the value a short field reads as before anything is
         * assigned to it.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSRules.UNKNOWN_RULE")
        public final static short unknownRule = 0;
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSRules.STYLE_RULE")
        public final static short styleRule = 1;
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSRules.CHARSET_RULE")
        public final static short charsetRule = 2;
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSRules.IMPORT_RULE")
        public final static short importRule = 3;
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSRules.MEDIA_RULE")
        public final static short mediaRule = 4;
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSRules.FONT_FACE_RULE")
        public final static short fontFaceRule = 5;
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSRules.PAGE_RULE")
        public final static short pageRule = 6;
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSRules.KEYFRAMES_RULE")
        public final static short keyframesRule = 7;
        
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSRules.KEYFRAME_RULE")
        public final static short keyframeRule = 8;
        
        /**
         * Unlike its neighbours, this field has no public modifier and carries ApiType instead of
         * Exported, so only classes in this package can read it directly.
         */
        @ApiType
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSRules.MARGIN_RULE")
        final static short marginRule = 9;
        
        /**
         * The codes jump from 9 to 11 here. A new code must differ from every value above, since
         * nothing in this class checks for clashes.
         */
        @Exported
        @Documented
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSRules.COUNTER_STYLE_RULE")
        public final static short counterStyleRule = 11;
    }
    
    /**
     * Shared value objects: two numbers and a run of identifiers, each created once by a factory
     * call when this nested class is first initialized, in declaration order. Every reader gets
     * the same instance, so a change made to one through its own methods would be seen by all
     * users. If a factory call throws during that step, class initialization fails, and later uses
     * of CSSValue fail as well.
     */
    @Exported
    @Static
    @DocReference(value = "T:Aspose.Html.Dom.Css.CSSConstants.CSSValue")
    public static class CSSValue
    {
        /**
         * Built from the float 0.0 and the code 11, both passed unchanged to
         * NumericValueFactory.createNumber. What the code means is defined by that factory, so it
         * must match the factory's own numbering.
         */
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DEGREE_0")
        public final static CSSPrimitiveValue degree0 = NumericValueFactory.createNumber(0.0F, 11);
        /**
         * Same pattern with the float 1.0 and the code 30. The two numeric fields differ only in
         * these arguments, so swapping a code would give a different value with no error raised
         * here.
         */
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.DPPX_1")
        public final static CSSPrimitiveValue dppx1 = NumericValueFactory.createNumber(1.0F, 30);
        /**
         * Each identifier from here down passes one literal to CSSValueFactory.createIdent and
         * keeps the result. This one shares its text with PseudoElements.after but is an object
         * rather than a String.
         */
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.AFTER")
        public final static CSSPrimitiveValue after = CSSValueFactory.createIdent("after");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALLOW_END")
        public final static CSSPrimitiveValue allowEnd = CSSValueFactory.createIdent("allow-end");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALL_PETITE_CAPS")
        public final static CSSPrimitiveValue allPetiteCaps = CSSValueFactory.createIdent("all-petite-caps");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ALPHABETIC")
        public final static CSSPrimitiveValue alphabetic = CSSValueFactory.createIdent("alphabetic");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.COLOR_AZURE")
        public final static CSSPrimitiveValue azure = CSSValueFactory.createIdent("azure");
        /**
         * Each initializer depends only on its own literal. The order of these fields therefore
         * decides only the order in which the factory is called, not what any field holds.
         */
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TRADITIONAL")
        public final static CSSPrimitiveValue traditional = CSSValueFactory.createIdent("traditional");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.TRIANGLE")
        public final static CSSPrimitiveValue triangle = CSSValueFactory.createIdent("triangle");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ULTRA_CONDENSED")
        public final static CSSPrimitiveValue ultraCondensed = CSSValueFactory.createIdent("ultra-condensed");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.ULTRA_EXPANDED")
        public final static CSSPrimitiveValue ultraExpanded = CSSValueFactory.createIdent("ultra-expanded");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.UNDER")
        public final static CSSPrimitiveValue under = CSSValueFactory.createIdent("under");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.UNDERLINE")
        public final static CSSPrimitiveValue underline = CSSValueFactory.createIdent("underline");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.UNICASE")
        public final static CSSPrimitiveValue unicase = CSSValueFactory.createIdent("unicase");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.UPPERCASE")
        public final static CSSPrimitiveValue uppercase = CSSValueFactory.createIdent("uppercase");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.UPPER_ALPHA")
        public final static CSSPrimitiveValue upperAlpha = CSSValueFactory.createIdent("upper-alpha");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.UPPER_LATIN")
        public final static CSSPrimitiveValue upperLatin = CSSValueFactory.createIdent("upper-latin");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.UPPER_ROMAN")
        public final static CSSPrimitiveValue upperRoman = CSSValueFactory.createIdent("upper-roman");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.UPRIGHT")
        public final static CSSPrimitiveValue upright = CSSValueFactory.createIdent("upright");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.USE_GLYPH_ORIENTATION")
        public final static CSSPrimitiveValue useGlyphOrientation = CSSValueFactory.createIdent("use-glyph-orientation");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.USE_SCRIPT")
        public final static CSSPrimitiveValue useScript = CSSValueFactory.createIdent("use-script");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.VERSO")
        public final static CSSPrimitiveValue verso = CSSValueFactory.createIdent("verso");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.VERTICAL_LR")
        public final static CSSPrimitiveValue verticalLr = CSSValueFactory.createIdent("vertical-lr");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.VERTICAL_RL")
        public final static CSSPrimitiveValue verticalRl = CSSValueFactory.createIdent("vertical-rl");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.VISIBLE")
        public final static CSSPrimitiveValue visible = CSSValueFactory.createIdent("visible");
        /**
         * visibleFill, visiblePainted and visibleStroke pass mixed-case text, unlike the
         * all-lowercase identifiers around them. Any comparison against these values therefore
         * depends on how the factory and its callers treat case.
         */
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.VISIBLEFILL")
        public final static CSSPrimitiveValue visibleFill = CSSValueFactory.createIdent("visibleFill");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.VISIBLEPAINTED")
        public final static CSSPrimitiveValue visiblePainted = CSSValueFactory.createIdent("visiblePainted");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.VISIBLESTROKE")
        public final static CSSPrimitiveValue visibleStroke = CSSValueFactory.createIdent("visibleStroke");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.WAIT")
        public final static CSSPrimitiveValue wait = CSSValueFactory.createIdent("wait");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.WAVY")
        public final static CSSPrimitiveValue wavy = CSSValueFactory.createIdent("wavy");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.WEAK")
        public final static CSSPrimitiveValue weak = CSSValueFactory.createIdent("weak");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.WEIGHT")
        public final static CSSPrimitiveValue weight = CSSValueFactory.createIdent("weight");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.WINDOW")
        public final static CSSPrimitiveValue window = CSSValueFactory.createIdent("window");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.WRAP")
        public final static CSSPrimitiveValue wrap = CSSValueFactory.createIdent("wrap");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.WRAP_REVERSE")
        public final static CSSPrimitiveValue wrapReverse = CSSValueFactory.createIdent("wrap-reverse");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.W_RESIZE")
        public final static CSSPrimitiveValue wResize = CSSValueFactory.createIdent("w-resize");
        /**
         * xxx-large, xx-large and xx-small are separate identifiers whose text differs only in the
         * number of leading x characters. A slip in that count would silently produce a different
         * keyword.
         */
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.XXX_LARGE")
        public final static CSSPrimitiveValue xxxLarge = CSSValueFactory.createIdent("xxx-large");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.XX_LARGE")
        public final static CSSPrimitiveValue xxLarge = CSSValueFactory.createIdent("xx-large");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.XX_SMALL")
        public final static CSSPrimitiveValue xxSmall = CSSValueFactory.createIdent("xx-small");
        /**
         * The identifiers from x-fast to x-weak each get their own instance from a separate
         * createIdent call; none is derived from another.
         */
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.X_FAST")
        public final static CSSPrimitiveValue xFast = CSSValueFactory.createIdent("x-fast");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.X_HIGH")
        public final static CSSPrimitiveValue xHigh = CSSValueFactory.createIdent("x-high");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.X_LARGE")
        public final static CSSPrimitiveValue xLarge = CSSValueFactory.createIdent("x-large");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.X_LOUD")
        public final static CSSPrimitiveValue xLoud = CSSValueFactory.createIdent("x-loud");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.X_LOW")
        public final static CSSPrimitiveValue xLow = CSSValueFactory.createIdent("x-low");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.X_SLOW")
        public final static CSSPrimitiveValue xSlow = CSSValueFactory.createIdent("x-slow");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.X_SMALL")
        public final static CSSPrimitiveValue xSmall = CSSValueFactory.createIdent("x-small");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.X_SOFT")
        public final static CSSPrimitiveValue xSoft = CSSValueFactory.createIdent("x-soft");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.X_STRONG")
        public final static CSSPrimitiveValue xStrong = CSSValueFactory.createIdent("x-strong");
        @Exported
        @Static
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.Css.CSSConstants.CSSValue.X_WEAK")
        public final static CSSPrimitiveValue xWeak = CSSValueFactory.createIdent("x-weak");
    }
    
    /**
     * Single ordered list behind both isValid methods: positions 0..21 hold the pseudo-class names
     * and 22..27 the pseudo-element names. Inserting, removing or reordering an entry shifts every
     * later position and silently changes which names each method accepts, so any new entry needs
     * the matching switch range updated. The list is private, but the nested classes read it
     * directly, which Java allows for members of the same top-level class. That first read
     * initializes CSSConstants and builds the list; CSSValue fields are not built by it, since
     * each nested class initializes separately.
     */
    private final static KeywordList keywords = new KeywordList("read-write", "read-only", "optional", "required", "out-of-range", "in-range", "invalid", "valid", "default", "indeterminate", "checked", "disabled", "enabled", "link", "visited", "active", "hover", "left", "right", "first", "focus", "target", "before", "after", "marker", "first-letter", "first-line", "selection");
}
