/*
 * Keeps the SVG property parser's prediction data. For decisions 43, 58, 60 and 62 it keeps
 * encoded strings and the short or char arrays decoded from them, plus a decoded transition table
 * for decision 40 and a nested automaton class that hands one table set to its base class. Each
 * encoded value is unpacked once, at class initialisation, by BaseDfa's static decoders into a
 * static final array. An automaton instance only stores references to those shared arrays, so
 * parser instances reuse the same tables. Java runs these static initialisers in source order, so
 * an encoded source that is not a compile-time constant must be declared above the array built
 * from it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.antlr.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

// Parser for SVG property values. Holds DFA lookup tables and the DFA10 helper class
// used to drive the parser's prediction state machine.
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {

    /**
     * Prediction automaton for grammar decision 10; its only code is the constructor, which
     * configures BaseDfa with this decision's tables so the inherited prediction logic can choose
     * an alternative.
     */
    @DisposeMarker
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10")
    protected static class DFA10 extends BaseDfa {
        /**
         * Binds the automaton to the recognizer whose lookahead it predicts, then assigns the
         * decision number and seven tables; the tables are parallel, indexed by the same state
         * number, so all seven must belong to decision 10.
         */
        @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10.#ctor(BaseRecognizer)")

        public DFA10(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // Kept equal to the number in the class name so the base class knows which grammar
            // decision it serves.
            this.decisionNumber = 10;
            // In the ANTLR-style scheme these tables follow, eot gives a state's fallback target
            // when no edge matches the symbol.
            this.eot = DFA10_eot;
            // Target state used when the input is exhausted in a given state.
            this.eof = DFA10_eof;
            // min and max bound, per state, the symbols that have a table edge; a symbol outside
            // that range takes no table transition.
            this.min = DFA10_min;
            this.max = DFA10_max;
            // For final states, accept holds the alternative number that prediction returns.
            this.accept = DFA10_accept;
            // Marks states whose move is not read from the plain tables.
            this.special = DFA10_special;
            // One row per state, indexed by symbol minus that state's min; for example, a state
            // with min 40 and lookahead symbol 43 reads column 3.
            this.transition = DFA10_transition;
        }
    }

    /**
     * Token type identifier; it must stay equal to the value the lexer assigns to the same token,
     * since the parser compares token types as plain integers.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CLOSEPATH")
    public static final int CLOSEPATH = 4;

    /**
     * Transition table for decision 40, decoded once at class initialisation; the source is
     * referenced through the class name.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40_transition")
    private static final short[][] dfa40Transition = BaseDfa.unpackEncodedString(SvgPropertiesParser.dfa40TransitionS);
    /**
     * Decision 43's tables follow the pattern used for decisions 43, 58, 60 and 62: an encoded
     * String paired with a decoded array, so a table change means editing the encoded text, not
     * the array.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43_acceptS")
    private static final String dfa43AcceptString =
        "";
    /**
     * Decoded into a short array read per state.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43_accept")
    private static final short[] dfa43Accept = BaseDfa.unpackEncodedString(dfa43AcceptString);
    /**
     * Encoded end-of-input targets for decision 43.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43_eofS")
    private static final String dfa43EofString =
        "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43_eof")
    private static final short[] dfa43Eof = BaseDfa.unpackEncodedString(dfa43EofString);
    /**
     * Encoded fallback targets for decision 43.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43_eotS")
    private static final String dfa43EotString =
        "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43_eot")
    private static final short[] dfa43Eot = BaseDfa.unpackEncodedString(dfa43EotString);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43_maxS")
    private static final String dfa43MaxString =
        "";
    /**
     * Decoded with the char variant, giving unsigned 16-bit symbol bounds rather than signed
     * shorts.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43_max")
    private static final char[] dfa43Max = BaseDfa.unpackEncodedStringToChars(dfa43MaxString);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43_minS")
    private static final String dfa43MinString =
        "";
    /**
     * Lower symbol bound per state; a state's transition row is indexed by symbol minus this
     * value.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43_min")
    private static final char[] dfa43Min = BaseDfa.unpackEncodedStringToChars(dfa43MinString);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43_specialS")
    private static final String dfa43SpecialString =
        "";
    /**
     * Decoded flags marking decision 43's states that are not driven by the plain tables.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43_special")
    private static final short[] dfa43Special = BaseDfa.unpackEncodedString(dfa43SpecialString);
    /**
     * Each element is one encoded row; the longer rows are joined from several pieces with
     * StringHelper.concat. This String[] is not a compile-time constant, so it must stay declared
     * above the table that decodes it, or that table would read null during initialisation.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43_transitionS")
    private static final String[] dfa43TransitionStrings = new String[] {
        StringHelper.concat(new String[] {"", "", ""}),
        StringHelper.concat(new String[] {"", "", ""}),
        "",
        ""
    };
    /**
     * Decodes the row strings into decision 43's two-dimensional transition table.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43_transition")
    private static final short[][] dfa43Transition = BaseDfa.unpackEncodedString(dfa43TransitionStrings);
    /**
     * Start of decision 58's tables, built the same way as decision 43's.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA58_acceptS")
    private static final String dfa58AcceptString =
        "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA58_accept")
    private static final short[] dfa58Accept = BaseDfa.unpackEncodedString(dfa58AcceptString);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA58_eofS")
    private static final String dfa58EofString =
        "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA58_eof")
    private static final short[] dfa58Eof = BaseDfa.unpackEncodedString(dfa58EofString);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA58_eotS")
    private static final String dfa58EotString =
        "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA58_eot")
    private static final short[] dfa58Eot = BaseDfa.unpackEncodedString(dfa58EotString);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA58_maxS")
    private static final String dfa58MaxString =
        "";
    /**
     * Upper symbol bounds for decision 58, decoded to char like the lower bounds.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA58_max")
    private static final char[] dfa58Max = BaseDfa.unpackEncodedStringToChars(dfa58MaxString);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA58_minS")
    private static final String dfa58MinString =
        "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA58_min")
    private static final char[] dfa58Min = BaseDfa.unpackEncodedStringToChars(dfa58MinString);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA58_specialS")
    private static final String dfa58SpecialString =
        "";
    /**
     * Decoded special-state flags for decision 58.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA58_special")
    private static final short[] dfa58Special = BaseDfa.unpackEncodedString(dfa58SpecialString);
    /**
     * Here the first two rows are joined from four pieces each; as with decision 43, this array
     * must precede its decoded table.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA58_transitionS")
    private static final String[] dfa58TransitionStrings = new String[] {
        StringHelper.concat(new String[] {"", "", "", ""}),
        StringHelper.concat(new String[] {"", "", "", ""}),
        "",
        ""
    };
    /**
     * Two-dimensional transition table for decision 58, decoded once at class load.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA58_transition")
    private static final short[][] dfa58Transition = BaseDfa.unpackEncodedString(dfa58TransitionStrings);
    /**
     * Start of decision 60's tables, laid out the same way as decisions 43 and 58.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA60_acceptS")
    private static final String dfa60AcceptString =
        "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA60_accept")
    private static final short[] dfa60Accept = BaseDfa.unpackEncodedString(dfa60AcceptString);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA60_eofS")
    private static final String dfa60EofString =
        "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA60_eof")
    private static final short[] dfa60Eof = BaseDfa.unpackEncodedString(dfa60EofString);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA60_eotS")
    private static final String dfa60EotString =
        "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA60_eot")
    private static final short[] dfa60Eot = BaseDfa.unpackEncodedString(dfa60EotString);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA60_maxS")
    private static final String dfa60MaxString =
        "";
    /**
     * Upper symbol bounds for decision 60, decoded to char.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA60_max")
    private static final char[] dfa60Max = BaseDfa.unpackEncodedStringToChars(dfa60MaxString);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA60_minS")
    private static final String dfa60MinString =
        "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA60_min")
    private static final char[] dfa60Min = BaseDfa.unpackEncodedStringToChars(dfa60MinString);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA60_specialS")
    private static final String dfa60SpecialString =
        "";
    /**
     * Decoded special-state flags for decision 60.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA60_special")
    private static final short[] dfa60Special = BaseDfa.unpackEncodedString(dfa60SpecialString);
    /**
     * Row sources for decision 60; the first two rows are joined from four pieces, and the array
     * must stay above its decoded table.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA60_transitionS")
    private static final String[] dfa60TransitionStrings = new String[] {
        StringHelper.concat(new String[] {"", "", "", ""}),
        StringHelper.concat(new String[] {"", "", "", ""}),
        "",
        ""
    };
    /**
     * Decision 60's transition table, decoded from the row strings above.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA60_transition")
    private static final short[][] dfa60Transition = BaseDfa.unpackEncodedString(dfa60TransitionStrings);
    /**
     * Start of decision 62's tables, using the same encoded-string and decoded-array pairing.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62_acceptS")
    private static final String dfa62AcceptString =
        "";
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62_accept")
    private static final short[] dfa62Accept = BaseDfa.unpackEncodedString(dfa62AcceptString);
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62_eofS")
    private static final String dfa62EofString =
        "";
    /**
     * Decoded end-of-input targets for decision 62.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62_eof")
    private static final short[] dfa62Eof = BaseDfa.unpackEncodedString(dfa62EofString);
    /**
     * Encoded fallback targets for decision 62.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62_eotS")
    private static final String dfa62EotString =
        "";

}
