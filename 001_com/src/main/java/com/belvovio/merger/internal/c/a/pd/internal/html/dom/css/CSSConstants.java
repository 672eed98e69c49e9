/*
 * Gathers fixed CSS strings in one static holder: the stylesheet media type, a private list of
 * pseudo-class and pseudo-element names, and a nested class of lower-case value keywords. There
 * are no methods and no instance state, so callers read the public constants directly. Each public
 * constant is a static final String set from a literal, which makes it a compile-time constant
 * that javac copies into every class using it. Changing a literal therefore needs a rebuild of
 * those users, or they keep the old text. The annotations pair every public member with a
 * documentation identifier string that has to be kept in step by hand.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * Only static members are declared, and no constructor is written, so Java supplies a public
 * no-argument one; an instance gives access to nothing that a static reference does not. The
 * documentation identifier uses the T: prefix for a type, while the members below use F: for
 * fields.
 */
@ApiClass
@Exported
@Static
@DocReference("T:Aspose.Html.Dom.Css.CSSConstants")
public class CSSConstants {
    /**
     * "text/css" is the registered media type for stylesheets. A header value such as "text/css;
     * charset=utf-8" is longer than this string, so an exact equals against it is false unless the
     * parameters after the semicolon are removed first. Because the value is inlined at compile
     * time, editing it here does not reach classes that are not recompiled.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.CSS_MIME_TYPE")
    public static final String CSS_MIME_TYPE = "text/css";

    // Pseudo-class and pseudo-element keywords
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
            "before",
            "after",
            "marker",
            "first-letter",
            "first-line",
            "selection"
    );

    /**
     * Holds value keyword spellings, one public static final String per field, all lower-case and
     * ordered by field name. Being a static nested class, it is reached as CSSConstants.Value.AUTO
     * without any outer instance. Each documentation identifier string spells out the nested path
     * with dots, and renaming a Java field leaves that string unchanged. CSS keywords are ASCII
     * case-insensitive, so author text such as "AUTO" differs in case from these strings and an
     * exact equals returns false for it.
     */
    @Exported
    @Static
    @DocReference("T:Aspose.Html.Dom.Css.CSSConstants.Value")
    public static class Value {
        /**
         * A3, A4, A5, B4 and B5 are page size keywords from CSS paged media. They keep the
         * lower-case form, so "A4" as written in a stylesheet equals only after case folding.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.A3")
        public static final String A3 = "a3";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.A4")
        public static final String A4 = "a4";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.A5")
        public static final String A5 = "a5";
        /**
         * ABOVE and BELOW are a pair of opposite positions, kept as two separate strings.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ABOVE")
        public static final String ABOVE = "above";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ABSOLUTE")
        public static final String ABSOLUTE = "absolute";
        /**
         * ACCUMULATE and ADDITIVE sit next to each other by field name only; nothing in this class
         * links them.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ACCUMULATE")
        public static final String ACCUMULATE = "accumulate";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ADDITIVE")
        public static final String ADDITIVE = "additive";
        /**
         * The text "after" is also an entry in the private pseudo-element list. The two sets are
         * independent, so the same word can be a value here and a pseudo-element name there;
         * context decides which one applies.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.AFTER")
        public static final String AFTER = "after";
        /**
         * Field names replace each hyphen with an underscore, while the string keeps the hyphen:
         * AFTER_EDGE maps to "after-edge". Field order follows the Java names.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.AFTER_EDGE")
        public static final String AFTER_EDGE = "after-edge";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ALL")
        public static final String ALL = "all";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ALLOW_END")
        public static final String ALLOW_END = "allow-end";
        /**
         * ALL_PETITE_CAPS is placed after ALLOW_END because the fields are ordered by their Java
         * names, so it does not sit beside ALL as the strings would suggest.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ALL_PETITE_CAPS")
        public static final String ALL_PETITE_CAPS = "all-petite-caps";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ALL_SMALL_CAPS")
        public static final String ALL_SMALL_CAPS = "all-small-caps";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ALPHABETIC")
        public static final String ALPHABETIC = "alphabetic";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ALTERNATE")
        public static final String ALTERNATE = "alternate";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ALWAYS")
        public static final String ALWAYS = "always";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ANNOTATION")
        public static final String ANNOTATION = "annotation";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ARCS")
        public static final String ARCS = "arcs";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ARMENIAN")
        public static final String ARMENIAN = "armenian";
        /**
         * This and the next two strings begin with a hyphen. CSS reserves identifiers with a
         * leading hyphen for vendor extensions, so "-aspose-center" can never clash with the
         * standard "center" held in CENTER.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ASPOSE_CENTER")
        public static final String ASPOSE_CENTER = "-aspose-center";
        /**
         * Pairs with ASPOSE_RIGHT; both keep the same vendor prefix and are looked up as whole
         * strings, prefix included.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ASPOSE_LEFT")
        public static final String ASPOSE_LEFT = "-aspose-left";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ASPOSE_RIGHT")
        public static final String ASPOSE_RIGHT = "-aspose-right";
        /**
         * Unlike its neighbours this string is one punctuation character rather than a word, so a
         * check that accepts only identifier characters would reject it.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.ASTERISK")
        public static final String ASTERISK = "*";
        /**
         * String literals are interned, so == between this constant and another "auto" literal is
         * true, but text read from a stylesheet is a separate object, and only equals compares it
         * reliably.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.AUTO")
        public static final String AUTO = "auto";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.AVOID")
        public static final String AVOID = "avoid";
        /**
         * AVOID_COLUMN, AVOID_PAGE and AVOID_REGION are separate keywords from AVOID, not suffixes
         * added to it at run time.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.AVOID_COLUMN")
        public static final String AVOID_COLUMN = "avoid-column";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.AVOID_PAGE")
        public static final String AVOID_PAGE = "avoid-page";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.AVOID_REGION")
        public static final String AVOID_REGION = "avoid-region";
        /**
         * Together with A3 through A5, B4 and B5 complete the paper size names held here. Each is
         * a whole keyword, not a number parsed from the text.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.B4")
        public static final String B4 = "b4";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.B5")
        public static final String B5 = "b5";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BACK")
        public static final String BACK = "back";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BALANCE")
        public static final String BALANCE = "balance";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BASELINE")
        public static final String BASELINE = "baseline";
        /**
         * "before" also appears in the private pseudo-element list, just as "after" does; the two
         * uses do not share storage or a lookup.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BEFORE")
        public static final String BEFORE = "before";
        /**
         * BEFORE_EDGE mirrors AFTER_EDGE: underscore in the name, hyphen in the value.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BEFORE_EDGE")
        public static final String BEFORE_EDGE = "before-edge";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BEHIND")
        public static final String BEHIND = "behind";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BELOW")
        public static final String BELOW = "below";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BEVEL")
        public static final String BEVEL = "bevel";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BIDI_OVERRIDE")
        public static final String BIDI_OVERRIDE = "bidi-override";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BLINK")
        public static final String BLINK = "blink";
        /**
         * BLOCK is a prefix of BLOCK_LINE_HEIGHT's text, so a startsWith test for "block" also
         * matches "block-line-height"; use equals to tell them apart.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BLOCK")
        public static final String BLOCK = "block";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BLOCK_LINE_HEIGHT")
        public static final String BLOCK_LINE_HEIGHT = "block-line-height";
        /**
         * BOLD and BOLDER are distinct keywords; "bolder" begins with "bold", so only a
         * full-string comparison separates them.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BOLD")
        public static final String BOLD = "bold";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BOLDER")
        public static final String BOLDER = "bolder";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BORDER_BOX")
        public static final String BORDER_BOX = "border-box";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BOTH")
        public static final String BOTH = "both";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BOTTOM")
        public static final String BOTTOM = "bottom";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BOX_DECORATION")
        public static final String BOX_DECORATION = "box-decoration";
        /**
         * BREAK_ALL and BREAK_WORD keep the hyphen in their strings, so "break-all" is the text to
         * match.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BREAK_ALL")
        public static final String BREAK_ALL = "break-all";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BREAK_WORD")
        public static final String BREAK_WORD = "break-word";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.BUTT")
        public static final String BUTT = "butt";
        /**
         * CAPITALIZE is a plain word value, unlike the hyphenated CAPS_HEIGHT that follows.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.CAPITALIZE")
        public static final String CAPITALIZE = "capitalize";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.CAPS_HEIGHT")
        public static final String CAPS_HEIGHT = "caps-height";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.CAPTION")
        public static final String CAPTION = "caption";
        /**
         * CENTER is the standard keyword. CENTER_LEFT and CENTER_RIGHT are whole hyphenated words,
         * and ASPOSE_CENTER is the vendor-prefixed form, so all four strings differ.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.CENTER")
        public static final String CENTER = "center";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.CENTER_LEFT")
        public static final String CENTER_LEFT = "center-left";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.CENTER_RIGHT")
        public static final String CENTER_RIGHT = "center-right";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.CENTRAL")
        public static final String CENTRAL = "central";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.CHARACTER_VARIANT")
        public static final String CHARACTER_VARIANT = "character-variant";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.CHILD")
        public static final String CHILD = "child";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.CIRCLE")
        public static final String CIRCLE = "circle";
        /**
         * CLOSE_QUOTE holds the hyphenated "close-quote"; its string is not split into parts
         * anywhere in this class.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.CLOSE_QUOTE")
        public static final String CLOSE_QUOTE = "close-quote";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.CODE")
        public static final String CODE = "code";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLLAPSE")
        public static final String COLLAPSE = "collapse";
        /**
         * Fields starting with COLOR_ hold color names. The prefix exists only in the Java name,
         * and the string is the bare keyword: COLOR_ACTIVEBORDER maps to "activeborder", not
         * "color-activeborder".
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_ACTIVEBORDER")
        public static final String COLOR_ACTIVEBORDER = "activeborder";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_ACTIVECAPTION")
        public static final String COLOR_ACTIVECAPTION = "activecaption";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_ALICEBLUE")
        public static final String COLOR_ALICEBLUE = "aliceblue";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_ANTIQUEWHITE")
        public static final String COLOR_ANTIQUEWHITE = "antiquewhite";
        /**
         * The COLOR_ fields are ordered by their Java names, so system color names such as
         * "appworkspace" are mixed in with ordinary named colors rather than kept as a separate
         * group.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_APPWORKSPACE")
        public static final String COLOR_APPWORKSPACE = "appworkspace";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_AQUA")
        public static final String COLOR_AQUA = "aqua";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_AQUAMARINE")
        public static final String COLOR_AQUAMARINE = "aquamarine";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_AZURE")
        public static final String COLOR_AZURE = "azure";
        /**
         * "background" is also the name of a CSS shorthand property. The string alone does not
         * tell a color value from a property name; the caller's context decides.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_BACKGROUND")
        public static final String COLOR_BACKGROUND = "background";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_BEIGE")
        public static final String COLOR_BEIGE = "beige";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_BISQUE")
        public static final String COLOR_BISQUE = "bisque";
        /**
         * COLOR_BLACK, like the other color fields, holds only the keyword. No numeric color value
         * is stored in this class.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_BLACK")
        public static final String COLOR_BLACK = "black";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_BLANCHEDALMOND")
        public static final String COLOR_BLANCHEDALMOND = "blanchedalmond";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_BLUE")
        public static final String COLOR_BLUE = "blue";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_BLUEVIOLET")
        public static final String COLOR_BLUEVIOLET = "blueviolet";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_BROWN")
        public static final String COLOR_BROWN = "brown";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_BURLYWOOD")
        public static final String COLOR_BURLYWOOD = "burlywood";
        /**
         * COLOR_BUTTONFACE through COLOR_BUTTONTEXT share the "button" start; only a full-string
         * comparison tells them apart.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_BUTTONFACE")
        public static final String COLOR_BUTTONFACE = "buttonface";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_BUTTONHIGHLIGHT")
        public static final String COLOR_BUTTONHIGHLIGHT = "buttonhighlight";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_BUTTONSHADOW")
        public static final String COLOR_BUTTONSHADOW = "buttonshadow";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_BUTTONTEXT")
        public static final String COLOR_BUTTONTEXT = "buttontext";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_CADETBLUE")
        public static final String COLOR_CADETBLUE = "cadetblue";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_CAPTIONTEXT")
        public static final String COLOR_CAPTIONTEXT = "captiontext";
        /**
         * Ordering is by field name, so COLOR_CHARTREUSE follows COLOR_CAPTIONTEXT here even
         * though the two are unrelated kinds of color name.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_CHARTREUSE")
        public static final String COLOR_CHARTREUSE = "chartreuse";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_CHOCOLATE")
        public static final String COLOR_CHOCOLATE = "chocolate";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_CORAL")
        public static final String COLOR_CORAL = "coral";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_CORNFLOWERBLUE")
        public static final String COLOR_CORNFLOWERBLUE = "cornflowerblue";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_CORNSILK")
        public static final String COLOR_CORNSILK = "cornsilk";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_CRIMSON")
        public static final String COLOR_CRIMSON = "crimson";
        /**
         * COLOR_CYAN and COLOR_AQUA are kept as two constants with different strings. Nothing here
         * maps one name to the other, so equals on the strings returns false.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_CYAN")
        public static final String COLOR_CYAN = "cyan";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKBLUE")
        public static final String COLOR_DARKBLUE = "darkblue";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKCYAN")
        public static final String COLOR_DARKCYAN = "darkcyan";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKGOLDENROD")
        public static final String COLOR_DARKGOLDENROD = "darkgoldenrod";
        /**
         * Both spellings, "darkgray" and the "darkgrey" below, are kept as separate constants. The
         * strings differ by one letter, so code that accepts one spelling must test both names to
         * accept the other.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKGRAY")
        public static final String COLOR_DARKGRAY = "darkgray";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKGREEN")
        public static final String COLOR_DARKGREEN = "darkgreen";
        /**
         * The grey spelling of COLOR_DARKGRAY. It is a separate constant and is not linked to the
         * gray form in this class.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKGREY")
        public static final String COLOR_DARKGREY = "darkgrey";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKKHAKI")
        public static final String COLOR_DARKKHAKI = "darkkhaki";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKMAGENTA")
        public static final String COLOR_DARKMAGENTA = "darkmagenta";
        /**
         * Color names are single run-together words with no hyphen, so no underscore-to-hyphen
         * mapping applies here: COLOR_DARKOLIVEGREEN is "darkolivegreen".
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKOLIVEGREEN")
        public static final String COLOR_DARKOLIVEGREEN = "darkolivegreen";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKORANGE")
        public static final String COLOR_DARKORANGE = "darkorange";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKORCHID")
        public static final String COLOR_DARKORCHID = "darkorchid";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKRED")
        public static final String COLOR_DARKRED = "darkred";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKSALMON")
        public static final String COLOR_DARKSALMON = "darksalmon";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKSEAGREEN")
        public static final String COLOR_DARKSEAGREEN = "darkseagreen";
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKSLATEBLUE")
        public static final String COLOR_DARKSLATEBLUE = "darkslateblue";
        /**
         * The same gray and grey pairing as COLOR_DARKGRAY applies here: "darkslategray" and
         * "darkslategrey" are stored as two constants with different text.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKSLATEGRAY")
        public static final String COLOR_DARKSLATEGRAY = "darkslategray";
        /**
         * The grey spelling of COLOR_DARKSLATEGRAY, kept as its own string.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKSLATEGREY")
        public static final String COLOR_DARKSLATEGREY = "darkslategrey";
        /**
         * The last field in Value. Like every member above it, it is a compile-time constant whose
         * documentation identifier string must be edited by hand if the field is renamed.
         */
        @Documented
        @Exported
        @DocReference("F:Aspose.Html.Dom.Css.CSSConstants.Value.COLOR_DARKTURQUOISE")
        public static final String COLOR_DARKTURQUOISE = "darkturquoise";

    }

}
