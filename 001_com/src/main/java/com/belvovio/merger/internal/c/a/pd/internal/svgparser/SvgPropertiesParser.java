/*
 * Holds the prediction tables for a table-driven parser of SVG property values built on
 * ParserBase, along with the integer token-type codes that its rules compare against. Each
 * decision's tables are declared as packed strings. They are unpacked once, during class
 * initialization, by BaseDfa.unpackShorts or BaseDfa.unpackChars into short and char arrays. A
 * nested BaseDfa subclass such as DFA10 then points its inherited fields at those arrays. Static
 * fields initialize in declaration order, so any packed source that is not a compile-time constant
 * must be declared above the array that unpacks it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.parsing.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Parser for SVG property values. Its prediction decisions are driven by DFAs
 * whose tables are unpacked from the packed strings declared below.
 */
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {
    /**
     * Binds decision 10 to its static tables and declares only a constructor. Prediction for this
     * decision therefore comes from whatever BaseDfa does with the fields assigned here.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10")
    protected static class DFA10 extends BaseDfa {
        /**
         * Points the inherited fields at the shared static arrays instead of copying them, so
         * every DFA10 instance reads the same tables. The recognizer is stored as given, with no
         * null check here. All seven table fields must be set before the DFA is used.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10.#ctor(BaseRecognizer)")
        public DFA10(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // The decision number matches the DFA10_ prefix of the tables assigned below. Pairing
            // decision 10 with another decision's arrays would make it predict with the wrong
            // automaton.
            this.decisionNumber = 10;
            this.eot = DFA10_eot;
            this.eof = DFA10_eof;
            this.min = DFA10_min;
            this.max = DFA10_max;
            this.accept = DFA10_accept;
            this.special = DFA10_special;
            this.transition = DFA10_transition;
        }
    }

    /**
     * The token codes from CLOSEPATH through DEG take the consecutive values 4 to 9, in the
     * alphabetical order of their names. As public static final ints they are compile-time
     * constants that the compiler inlines into any class using them. Changing a value therefore
     * needs those classes to be recompiled.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CLOSEPATH")
    public static final int CLOSEPATH = 4;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CM")
    public static final int CM = 5;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.COMMA")
    public static final int COMMA = 6;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CURVETO_ABS")
    public static final int CURVETO_ABS = 7;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CURVETO_REL")
    public static final int CURVETO_REL = 8;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DEG")
    public static final int DEG = 9;
    /**
     * Packed form of the accept table. A String constant like this is inlined wherever it is read,
     * so its position relative to DFA10_accept does not affect initialization.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10_acceptS")
    private static final String DFA10_acceptS = "";
    /**
     * Unpacked a single time when the class initializes. Every DFA10 instance is then handed this
     * same array.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10_accept")
    private static final short[] DFA10_accept = BaseDfa.unpackShorts(DFA10_acceptS);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10_eofS")
    private static final String DFA10_eofS = "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10_eof")
    private static final short[] DFA10_eof = BaseDfa.unpackShorts(DFA10_eofS);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10_eotS")
    private static final String DFA10_eotS = "";
    /**
     * The eot table comes from its own packed source through the same unpackShorts call as accept
     * and eof.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10_eot")
    private static final short[] DFA10_eot = BaseDfa.unpackShorts(DFA10_eotS);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10_maxS")
    private static final String DFA10_maxS = "";
    /**
     * The min and max tables go through unpackChars rather than unpackShorts, producing the char
     * arrays that the DFA10 constructor assigns to its min and max fields.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10_max")
    private static final char[] DFA10_max = BaseDfa.unpackChars(DFA10_maxS);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10_minS")
    private static final String DFA10_minS = "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10_min")
    private static final char[] DFA10_min = BaseDfa.unpackChars(DFA10_minS);
    /**
     * The special table is packed and unpacked like accept, eof and eot, and shared the same way.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10_specialS")
    private static final String DFA10_specialS = "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10_special")
    private static final short[] DFA10_special = BaseDfa.unpackShorts(DFA10_specialS);
    /**
     * Unlike the String constants above, this array is built while the class initializes. It must
     * stay declared above DFA10_transition, which reads it during that same pass. It has ten
     * entries, one packed string per entry. The entries built with StringHelper.concat join their
     * parts into a single string before any unpacking happens.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10_transitionS")
    private static final String[] DFA10_transitionS = new String[] {
            "",
            StringHelper.concat(new String[]{
                    "",
                    ""}),
            StringHelper.concat(new String[]{
                    "",
                    ""}),
            StringHelper.concat(new String[]{
                    "",
                    ""}),
            StringHelper.concat(new String[]{
                    "",
                    ""}),
            StringHelper.concat(new String[]{
                    "",
                    ""}),
            "",
            StringHelper.concat(new String[]{
                    "",
                    ""}),
            "",
            ""};
    /**
     * Unpacked through the String[] overload of unpackShorts, which yields a short[][] from the
     * ten entries of DFA10_transitionS. Reordering those entries changes which row of the result
     * each one feeds.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10_transition")
    private static final short[][] DFA10_transition = BaseDfa.unpackShorts(DFA10_transitionS);
    /**
     * The decision 14 tables follow the same layout as DFA10: a packed String per table, unpacked
     * into the array of the same name without the S suffix.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14_acceptS")
    private static final String DFA14_acceptS = "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14_accept")
    private static final short[] DFA14_accept = BaseDfa.unpackShorts(DFA14_acceptS);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14_eofS")
    private static final String DFA14_eofS = "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14_eof")
    private static final short[] DFA14_eof = BaseDfa.unpackShorts(DFA14_eofS);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14_eotS")
    private static final String DFA14_eotS = "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14_eot")
    private static final short[] DFA14_eot = BaseDfa.unpackShorts(DFA14_eotS);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14_maxS")
    private static final String DFA14_maxS = "";
    /**
     * As with DFA10, the min and max tables for decision 14 are char arrays, while the other
     * single tables are short arrays.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14_max")
    private static final char[] DFA14_max = BaseDfa.unpackChars(DFA14_maxS);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14_minS")
    private static final String DFA14_minS = "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14_min")
    private static final char[] DFA14_min = BaseDfa.unpackChars(DFA14_minS);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14_specialS")
    private static final String DFA14_specialS = "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14_special")
    private static final short[] DFA14_special = BaseDfa.unpackShorts(DFA14_specialS);
    /**
     * Four packed entries, with the second joined from two parts by StringHelper.concat. Like the
     * DFA10 array, this one is not a compile-time constant, so it must be declared before
     * DFA14_transition reads it.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14_transitionS")
    private static final String[] DFA14_transitionS = new String[] {
            "",
            StringHelper.concat(new String[]{
                    "",
                    ""}),
            "",
            ""};
    /**
     * Produces a short[][] from the four entries above through the same String[] overload used for
     * DFA10.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14_transition")
    private static final short[][] DFA14_transition = BaseDfa.unpackShorts(DFA14_transitionS);
    /**
     * Decision 20 repeats the same pattern of packed source, then unpacked array, for accept, eof,
     * eot, max, min and special.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20_acceptS")
    private static final String DFA20_acceptS = "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20_accept")
    private static final short[] DFA20_accept = BaseDfa.unpackShorts(DFA20_acceptS);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20_eofS")
    private static final String DFA20_eofS = "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20_eof")
    private static final short[] DFA20_eof = BaseDfa.unpackShorts(DFA20_eofS);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20_eotS")
    private static final String DFA20_eotS = "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20_eot")
    private static final short[] DFA20_eot = BaseDfa.unpackShorts(DFA20_eotS);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20_maxS")
    private static final String DFA20_maxS = "";
    /**
     * Unpacked as chars, matching how the min and max tables of the other decisions are treated.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20_max")
    private static final char[] DFA20_max = BaseDfa.unpackChars(DFA20_maxS);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20_minS")
    private static final String DFA20_minS = "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20_min")
    private static final char[] DFA20_min = BaseDfa.unpackChars(DFA20_minS);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20_specialS")
    private static final String DFA20_specialS = "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20_special")
    private static final short[] DFA20_special = BaseDfa.unpackShorts(DFA20_specialS);
    /**
     * Four entries laid out like the DFA14 source, second entry joined by concat. This array must
     * likewise precede DFA20_transition in declaration order.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20_transitionS")
    private static final String[] DFA20_transitionS = new String[] {
            "",
            StringHelper.concat(new String[]{
                    "",
                    ""}),
            "",
            ""};
    /**
     * Rows for decision 20 come from the four entries of DFA20_transitionS, in their listed order.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20_transition")
    private static final short[][] DFA20_transition = BaseDfa.unpackShorts(DFA20_transitionS);
    /**
     * Decision 25 starts the same pattern, with its accept source and its unpacked accept array.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25_acceptS")
    private static final String DFA25_acceptS = "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25_accept")
    private static final short[] DFA25_accept = BaseDfa.unpackShorts(DFA25_acceptS);
    /**
     * Packed eof source for decision 25. As a String constant, it is inlined wherever it is read,
     * like the other single-string sources.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25_eofS")
    private static final String DFA25_eofS = "";
}
