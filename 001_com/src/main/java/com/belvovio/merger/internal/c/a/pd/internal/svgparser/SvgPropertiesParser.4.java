/*
 * Token type numbers and table-driven prediction data for an SVG properties parser built on
 * ParserBase. Each prediction table is kept as a packed string or string array and is decoded
 * once, during class initialization, by the BaseDfa unpack helpers into short or char arrays. The
 * nested DFA10 class binds decision 10 to class-level tables by reference, so every instance reads
 * the same arrays. Static initializers run in textual order, so each decoded array must appear
 * below its packed source. The single-string sources are compile-time constants and are inlined,
 * but the transition string arrays are ordinary fields and would still be null if moved below the
 * line that decodes them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.NestedType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

// This excerpt shows part of the SVG properties parser class: its token constants,
// the DFA10 decision helper and the static lookup tables used by the DFA tables.
// The DFA10 tables assigned in the DFA10 constructor are declared in other parts of the class.
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {

    /**
     * Token types are plain int codes. Prediction compares the value, not the field name, against
     * the lookahead, so these numbers must agree with the types carried by the token stream the
     * parser consumes.
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CLOSEPATH")
    public static final int CLOSEPATH = 4;

    /**
     * Prediction helper for decision 10. It adds no logic beyond wiring the shared tables into the
     * fields inherited from BaseDfa, so its behaviour changes only through those tables.
     */
    @NestedType
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10")
    protected static class DFA10 extends BaseDfa {
        /**
         * Only the recognizer reference differs between instances; every table field points at the
         * same static array.
         */
        @Documented
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10.#ctor(BaseRecognizer)")
        public DFA10(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // Fixed at 10 so that this instance is identified as the decision whose tables are
            // assigned below.
            this.decisionNumber = 10;
            // These arrays are assigned, not copied. Writing into one through this DFA would
            // change it for the whole class and for every other DFA10 instance.
            this.eot = SvgPropertiesParser.DFA10_eot;
            this.eof = SvgPropertiesParser.DFA10_eof;
            this.min = SvgPropertiesParser.DFA10_min;
            this.max = SvgPropertiesParser.DFA10_max;
            this.accept = SvgPropertiesParser.DFA10_accept;
            this.special = SvgPropertiesParser.DFA10_special;
            this.transition = SvgPropertiesParser.DFA10_transition;
        }
    }

    /**
     * Decoded once at class load, when BaseDfa.unpackShorts turns the packed form into the short
     * array the DFA reads.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62_eot")
    private static final short[] dfa62Eot = BaseDfa.unpackShorts("");

    /**
     * Packed source for dfa62Max. Because it is a compile-time constant, the initializer below can
     * read it regardless of declaration order.
     */
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62_maxS")
    private static final java.lang.String dfa62MaxS = "";

    /**
     * Decoded from dfa62MaxS into a char array by unpackChars. It pairs with dfa62Min, which is
     * built the same way from its own packed source.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62_max")
    private static final char[] dfa62Max = BaseDfa.unpackChars(dfa62MaxS);

    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62_minS")
    private static final java.lang.String dfa62MinS = "";

    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62_min")
    private static final char[] dfa62Min = BaseDfa.unpackChars(dfa62MinS);

    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62_specialS")
    private static final java.lang.String dfa62SpecialS = "";

    /**
     * unpackShorts turns dfa62SpecialS into the short array the DFA consults alongside the
     * transition rows.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62_special")
    private static final short[] dfa62Special = BaseDfa.unpackShorts(dfa62SpecialS);

    /**
     * Unlike the single-string sources, this array is not a constant variable, so it is filled in
     * textual order during class initialization and must stay above dfa62Transition. Its first two
     * entries are each produced by StringHelper.Empty from a four-element array; the last two are
     * literals.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62_transitionS")
    private static final java.lang.String[] dfa62TransitionS = new String[] {StringHelper.Empty(new String[] {"",
            "",
            "",
            ""}),
            StringHelper.Empty(new String[] {"",
            "",
            "",
            ""}), "", ""};

    /**
     * Built by unpackShortRows from the four entries of dfa62TransitionS, which must already be
     * initialized when this line runs.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62_transition")
    private static final short[][] dfa62Transition = BaseDfa.unpackShortRows(dfa62TransitionS);

    /**
     * Decision 64's tables follow the same pattern as decision 62's and add accept and eof
     * sources. Each packed string sits directly above the array decoded from it.
     */
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA64_acceptS")
    private static final java.lang.String dfa64AcceptS = "";

    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA64_accept")
    private static final short[] dfa64Accept = BaseDfa.unpackShorts(dfa64AcceptS);

    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA64_eofS")
    private static final java.lang.String dfa64EofS = "";

    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA64_eof")
    private static final short[] dfa64Eof = BaseDfa.unpackShorts(dfa64EofS);

    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA64_eotS")
    private static final java.lang.String dfa64EotS = "";

    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA64_eot")
    private static final short[] dfa64Eot = BaseDfa.unpackShorts(dfa64EotS);

    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA64_maxS")
    private static final java.lang.String dfa64MaxS = "";

    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA64_max")
    private static final char[] dfa64Max = BaseDfa.unpackChars(dfa64MaxS);

    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA64_minS")
    private static final java.lang.String dfa64MinS = "";

    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA64_min")
    private static final char[] dfa64Min = BaseDfa.unpackChars(dfa64MinS);

    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA64_specialS")
    private static final java.lang.String dfa64SpecialS = "";

    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA64_special")
    private static final short[] dfa64Special = BaseDfa.unpackShorts(dfa64SpecialS);

    /**
     * As with decision 62, this is an ordinary array field, so it has to stay above
     * dfa64Transition or unpackShortRows would receive null.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA64_transitionS")
    private static final java.lang.String[] dfa64TransitionS = new String[] {StringHelper.Empty(new String[] {"",
            "",
            "",
            ""}),
            StringHelper.Empty(new String[] {"",
            "",
            "",
            ""}), "", ""};

    /**
     * Decoded row by row from the four entries of dfa64TransitionS at class load.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA64_transition")
    private static final short[][] dfa64Transition = BaseDfa.unpackShortRows(dfa64TransitionS);

    /**
     * Decision 70 repeats the layout of decision 64 field for field: accept, eof, eot, max, min,
     * special and transition.
     */
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70_acceptS")
    private static final java.lang.String dfa70AcceptS = "";

    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70_accept")
    private static final short[] dfa70Accept = BaseDfa.unpackShorts(dfa70AcceptS);

    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70_eofS")
    private static final java.lang.String dfa70EofS = "";

    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70_eof")
    private static final short[] dfa70Eof = BaseDfa.unpackShorts(dfa70EofS);

    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70_eotS")
    private static final java.lang.String dfa70EotS = "";

    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70_eot")
    private static final short[] dfa70Eot = BaseDfa.unpackShorts(dfa70EotS);

    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70_maxS")
    private static final java.lang.String dfa70MaxS = "";

    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70_max")
    private static final char[] dfa70Max = BaseDfa.unpackChars(dfa70MaxS);

    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70_minS")
    private static final java.lang.String dfa70MinS = "";

    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70_min")
    private static final char[] dfa70Min = BaseDfa.unpackChars(dfa70MinS);

    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70_specialS")
    private static final java.lang.String dfa70SpecialS = "";

    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70_special")
    private static final short[] dfa70Special = BaseDfa.unpackShorts(dfa70SpecialS);

    /**
     * Must stay above dfa70Transition for the same initialization-order reason as the earlier
     * transition sources.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70_transitionS")
    private static final java.lang.String[] dfa70TransitionS = new String[] {StringHelper.Empty(new String[] {"",
            "",
            "",
            ""}),
            StringHelper.Empty(new String[] {"",
            "",
            "",
            ""}), "", ""};

    /**
     * Decoded from dfa70TransitionS by unpackShortRows once, when the class is initialized.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70_transition")
    private static final short[][] dfa70Transition = BaseDfa.unpackShortRows(dfa70TransitionS);

    /**
     * Codes from DOT through floatToken run consecutively from 10 to 17, so a new token type here
     * needs a number not already used by these fields.
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DOT")
    public static final int DOT = 10;

    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ELLIPTICAL_ARC_ABS")
    public static final int ELLIPTICAL_ARC_ABS = 11;

    /**
     * The field name follows a different style from its neighbours, but only the value 12 takes
     * part in token matching. Callers refer to it by this name.
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ELLIPTICAL_ARC_REL")
    public static final int ellipticalArcRelToken = 12;

    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.EM")
    public static final int EM = 13;

    /**
     * EOF is -1, outside the positive range used by every other code in this class. It therefore
     * cannot clash with a real token type, and a lookahead of -1 marks the end of input.
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.EOF")
    public static final int EOF = -1;

    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.EX")
    public static final int EX = 14;

    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.EXPONENT")
    public static final int EXPONENT = 15;

    /**
     * Like ellipticalArcRelToken, this field's name does not follow the upper-case style of the
     * others; its value 16 is what comparisons use.
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FALSE")
    public static final int falseToken = 16;

    /**
     * The last code in the consecutive run from 10, ending at 17.
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FLOAT")
    public static final int floatToken = 17;

}
