/*
 * Holds a token-type constant and the prediction tables for an SVG property value parser built on
 * ParserBase. Most tables come in pairs: a packed String, or a String array for transitions, and
 * the array that a BaseDfa unpack helper decodes from it once, when the class is initialized. The
 * nested DFA10 class shows how tables reach a decision: its constructor points the inherited
 * BaseDfa fields at shared static arrays and tags them with a decision number and the recognizer.
 * Static field initializers run in declaration order, so a decoded array that reads a non-constant
 * source must stay below that source.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.parsing.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

// Parser for SVG property values, driven by precomputed DFA tables.
@DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {

    /**
     * Token type 4. As a public static final int with a constant initializer, its value is copied
     * into any class that reads it at compile time, so changing it requires recompiling those
     * callers as well.
     */
    @Documented
    @Exported
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CLOSEPATH")
    public static final int CLOSEPATH = 4;

    /**
     * Static nested class, so it holds no reference to an enclosing parser and can be built from
     * any BaseRecognizer; it is protected, so subclasses may create or extend it.
     */
    @DisposeMarker
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10")
    protected static class DFA10 extends BaseDfa {

        /**
         * Builds the decision object by filling the inherited BaseDfa fields directly. The
         * object's whole state is those fields, so the constructor must set all of them before the
         * instance is used.
         */
        @Exported
        @DocReference("M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10.#ctor(BaseRecognizer)")
        public DFA10(BaseRecognizer recognizer) {
            // Stores the recognizer given by the caller; nothing here checks it, so a null
            // argument is kept as is.
            this.recognizer = recognizer;
            // Fixed decision number 10 identifies this table set among the parser's decisions.
            this.decisionNumber = 10;
            // These assignments copy array references, not contents. Every DFA10 instance in every
            // parser therefore shares the same static arrays, and writing into one would change
            // predictions everywhere.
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
     * Decoded straight from a literal instead of through a separate source field like its
     * neighbours; it is still computed once during class initialization.
     */
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25_eof")
    private static final short[] dfa25Eof = BaseDfa.unpackShorts("");
    /**
     * Packed source for dfa25Eot below; edits here take effect only through that decode.
     */
    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25_eotS")
    private static final String dfa25EotS =
            "";
    /**
     * unpackShorts turns the packed string into a short[] once at class load; the result is shared
     * and never rebuilt.
     */
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25_eot")
    private static final short[] dfa25Eot = BaseDfa.unpackShorts(dfa25EotS);

    /**
     * Packed source for dfa25Max.
     */
    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25_maxS")
    private static final String dfa25MaxS =
            "";
    /**
     * Decoded with unpackChars into char[], so entries are unsigned 16-bit values, unlike the
     * signed short[] tables.
     */
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25_max")
    private static final char[] dfa25Max = BaseDfa.unpackChars(dfa25MaxS);

    /**
     * Packed source for dfa25Min, decoded the same way as the max table.
     */
    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25_minS")
    private static final String dfa25MinS =
            "";
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25_min")
    private static final char[] dfa25Min = BaseDfa.unpackChars(dfa25MinS);

    /**
     * Packed source for dfa25Special below.
     */
    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25_specialS")
    private static final String dfa25SpecialS =
            "";
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25_special")
    private static final short[] dfa25Special = BaseDfa.unpackShorts(dfa25SpecialS);

    /**
     * Transition source rows: four entries, of which the second is produced by a
     * StringHelper.Empty call over a string array rather than written as one literal. Because this
     * array is not a compile-time constant, it is null until its initializer runs.
     */
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25_transitionS")
    private static final String[] dfa25TransitionS = {
            "",
            StringHelper.Empty(new String[]{"",
                    ""}),
            "",
            "",
    };
    /**
     * unpackShortTable turns the row strings into a two-dimensional short table. It must stay
     * below dfa25TransitionS: placed above it, the initializer would run first and pass null.
     */
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25_transition")
    private static final short[][] dfa25Transition = BaseDfa.unpackShortTable(dfa25TransitionS);

    /**
     * The DFA28 group begins here and follows the same source-then-decoded pattern, with an accept
     * table as well.
     */
    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA28_acceptS")
    private static final String dfa28AcceptS =
            "";
    /**
     * Decoded accept table for DFA28, built once at class load.
     */
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA28_accept")
    private static final short[] dfa28Accept = BaseDfa.unpackShorts(dfa28AcceptS);

    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA28_eofS")
    private static final String dfa28EofS =
            "";
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA28_eof")
    private static final short[] dfa28Eof = BaseDfa.unpackShorts(dfa28EofS);

    /**
     * Packed source for dfa28Eot.
     */
    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA28_eotS")
    private static final String dfa28EotS =
            "";
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA28_eot")
    private static final short[] dfa28Eot = BaseDfa.unpackShorts(dfa28EotS);

    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA28_maxS")
    private static final String dfa28MaxS =
            "";
    /**
     * char[] like the other max tables, read as unsigned values.
     */
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA28_max")
    private static final char[] dfa28Max = BaseDfa.unpackChars(dfa28MaxS);

    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA28_minS")
    private static final String dfa28MinS =
            "";
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA28_min")
    private static final char[] dfa28Min = BaseDfa.unpackChars(dfa28MinS);

    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA28_specialS")
    private static final String dfa28SpecialS =
            "";
    /**
     * Decoded special-state table for DFA28.
     */
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA28_special")
    private static final short[] dfa28Special = BaseDfa.unpackShorts(dfa28SpecialS);

    /**
     * Four row strings again, with the second from StringHelper.Empty; this array must be
     * initialized before dfa28Transition reads it.
     */
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA28_transitionS")
    private static final String[] dfa28TransitionS = {
            "",
            StringHelper.Empty(new String[]{"",
                    ""}),
            "",
            "",
    };
    /**
     * Depends on dfa28TransitionS being declared above; reordering the two would decode null.
     */
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA28_transition")
    private static final short[][] dfa28Transition = BaseDfa.unpackShortTable(dfa28TransitionS);

    /**
     * The DFA31 group starts here; its layout matches DFA28 field for field.
     */
    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31_acceptS")
    private static final String dfa31AcceptS =
            "";
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31_accept")
    private static final short[] dfa31Accept = BaseDfa.unpackShorts(dfa31AcceptS);

    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31_eofS")
    private static final String dfa31EofS =
            "";
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31_eof")
    private static final short[] dfa31Eof = BaseDfa.unpackShorts(dfa31EofS);

    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31_eotS")
    private static final String dfa31EotS =
            "";
    /**
     * Decoded end-of-token table for DFA31.
     */
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31_eot")
    private static final short[] dfa31Eot = BaseDfa.unpackShorts(dfa31EotS);

    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31_maxS")
    private static final String dfa31MaxS =
            "";
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31_max")
    private static final char[] dfa31Max = BaseDfa.unpackChars(dfa31MaxS);

    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31_minS")
    private static final String dfa31MinS =
            "";
    /**
     * Unsigned char values, decoded once.
     */
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31_min")
    private static final char[] dfa31Min = BaseDfa.unpackChars(dfa31MinS);

    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31_specialS")
    private static final String dfa31SpecialS =
            "";
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31_special")
    private static final short[] dfa31Special = BaseDfa.unpackShorts(dfa31SpecialS);

    /**
     * Row sources for DFA31, with the same four-entry shape and the same ordering requirement.
     */
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31_transitionS")
    private static final String[] dfa31TransitionS = {
            "",
            StringHelper.Empty(new String[]{"",
                    ""}),
            "",
            "",
    };
    /**
     * Reads dfa31TransitionS, which must appear earlier in the class.
     */
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31_transition")
    private static final short[][] dfa31Transition = BaseDfa.unpackShortTable(dfa31TransitionS);

    /**
     * The DFA40 group starts here, packed and decoded in the same way as the groups above.
     */
    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40_acceptS")
    private static final String dfa40AcceptS =
            "";
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40_accept")
    private static final short[] dfa40Accept = BaseDfa.unpackShorts(dfa40AcceptS);

    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40_eofS")
    private static final String dfa40EofS =
            "";
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40_eof")
    private static final short[] dfa40Eof = BaseDfa.unpackShorts(dfa40EofS);

    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40_eotS")
    private static final String dfa40EotS =
            "";
    /**
     * Decoded end-of-token table for DFA40.
     */
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40_eot")
    private static final short[] dfa40Eot = BaseDfa.unpackShorts(dfa40EotS);

    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40_maxS")
    private static final String dfa40MaxS =
            "";
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40_max")
    private static final char[] dfa40Max = BaseDfa.unpackChars(dfa40MaxS);

    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40_minS")
    private static final String dfa40MinS =
            "";
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40_min")
    private static final char[] dfa40Min = BaseDfa.unpackChars(dfa40MinS);

    @Documented
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40_specialS")
    private static final String dfa40SpecialS =
            "";
    /**
     * Decoded special-state table for DFA40.
     */
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40_special")
    private static final short[] dfa40Special = BaseDfa.unpackShorts(dfa40SpecialS);

    /**
     * Row sources for DFA40. Unlike the other groups, its StringHelper.Empty call receives three
     * pieces instead of two.
     */
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40_transitionS")
    private static final String[] dfa40TransitionS = {
            "",
            StringHelper.Empty(new String[]{"",
                    "",
                    ""}),
            "",
            "",
    };
}
