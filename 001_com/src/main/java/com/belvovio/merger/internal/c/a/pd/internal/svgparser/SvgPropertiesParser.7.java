/*
 * Holds static parser data for an SVG property grammar: a public token-type constant, a nested DFA
 * class for prediction decision 31, and many follow token sets. Every member is static, so one
 * copy of this data is shared by all parser instances. The only code that runs is the Dfa31
 * constructor. It reads static arrays of the enclosing class, which Java initializes when the
 * class loads, so no call order is needed beyond constructing the DFA with its parser. The follow
 * sets are built at class initialization and act as read-only lookup data afterwards.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.grammar.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.grammar.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.grammar.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.grammar.TokenSet;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * All behaviour of a running parser is inherited from ParserBase; what is declared here is only
 * constant data and the decision-31 DFA type, so changes to the sets or tables below change how
 * the grammar's decisions and recovery behave.
 */
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {

    /**
     * Public token-type constant with value 9. Any code that compares token types against DEG
     * depends on this number matching the vocabulary the token stream uses, so it must not be
     * renumbered on its own.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DEG")
    public static final int DEG = 9;

    // Prediction DFA for decision 31, built from the parser's static DFA tables.
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31")
    protected static class Dfa31 extends BaseDfa {

        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31.#ctor(BaseRecognizer)")
        public Dfa31(BaseRecognizer recognizer) {
            // Binds this DFA to the recognizer it serves. The argument is stored as given with no
            // null check here.
            this.recognizer = recognizer;
            // Marks which grammar decision this DFA predicts. The number has to agree with
            // decision 31's tables assigned below, since both describe the same choice point.
            this.decisionNumber = 31;
            // The seven table fields, starting here, are assigned references to the enclosing
            // class's static arrays rather than copies. Every Dfa31 instance therefore shares one
            // set of tables, and writing to any element would change prediction for all parsers at
            // once.
            this.eot = SvgPropertiesParser.dfa31Eot;
            this.eof = SvgPropertiesParser.dfa31Eof;
            this.min = SvgPropertiesParser.dfa31Min;
            this.max = SvgPropertiesParser.dfa31Max;
            this.accept = SvgPropertiesParser.dfa31Accept;
            // The special-state table is wired in with the others so the inherited DFA logic can
            // find every table it reads on this instance.
            this.special = SvgPropertiesParser.dfa31Special;
            // Transition is assigned last, but each assignment is independent, so their order has
            // no effect. What matters is that all seven are set before the DFA is used.
            this.transition = SvgPropertiesParser.dfa31Transition;
        }
    }

    // Token sets that may follow each rule reference, used for error recovery.
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_coordinate_sequence1356")
    public static final TokenSet FOLLOW_comma_wsp_in_coordinate_sequence1356 = new TokenSet(new long[]{206175338496L});

    /**
     * Each follow set is built from a one-element long array. Sets with equal literals, such as
     * 206175338496L here and in most comma_wsp sets, hold the same tokens.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_elliptical_arc_argument1569")
    public static final TokenSet FOLLOW_comma_wsp_in_elliptical_arc_argument1569 = new TokenSet(new long[]{206175338496L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_elliptical_arc_argument1574")
    public static final TokenSet FOLLOW_comma_wsp_in_elliptical_arc_argument1574 = new TokenSet(new long[]{206175338496L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_elliptical_arc_argument1579")
    public static final TokenSet FOLLOW_comma_wsp_in_elliptical_arc_argument1579 = new TokenSet(new long[]{206175338496L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_elliptical_arc_argument1583")
    public static final TokenSet FOLLOW_comma_wsp_in_elliptical_arc_argument1583 = new TokenSet(new long[]{206175338496L});

    /**
     * This set differs from the earlier elliptical-arc ones: the argument after the last comma_wsp
     * in that rule may start with different tokens than the earlier arguments.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_elliptical_arc_argument1588")
    public static final TokenSet FOLLOW_comma_wsp_in_elliptical_arc_argument1588 = new TokenSet(new long[]{4611686224602726400L});

    /**
     * This literal equals the one just above (4611686224602726400L), so recovery after comma_wsp
     * in the argument sequence expects the same tokens as after the final in-argument comma_wsp.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_elliptical_arc_argument_sequence1544")
    public static final TokenSet FOLLOW_comma_wsp_in_elliptical_arc_argument_sequence1544 = new TokenSet(new long[]{4611686224602726400L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_lengths412")
    public static final TokenSet FOLLOW_comma_wsp_in_lengths412 = new TokenSet(new long[]{206175338496L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_matrix552")
    public static final TokenSet FOLLOW_comma_wsp_in_matrix552 = new TokenSet(new long[]{206175338496L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_matrix556")
    public static final TokenSet FOLLOW_comma_wsp_in_matrix556 = new TokenSet(new long[]{206175338496L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_matrix560")
    public static final TokenSet FOLLOW_comma_wsp_in_matrix560 = new TokenSet(new long[]{206175338496L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_matrix564")
    public static final TokenSet FOLLOW_comma_wsp_in_matrix564 = new TokenSet(new long[]{206175338496L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_matrix568")
    public static final TokenSet FOLLOW_comma_wsp_in_matrix568 = new TokenSet(new long[]{206175338496L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_numbers365")
    public static final TokenSet FOLLOW_comma_wsp_in_numbers365 = new TokenSet(new long[]{206175338496L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_rect82")
    public static final TokenSet FOLLOW_comma_wsp_in_rect82 = new TokenSet(new long[]{206175338496L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_rect86")
    public static final TokenSet FOLLOW_comma_wsp_in_rect86 = new TokenSet(new long[]{206175338496L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_rect90")
    public static final TokenSet FOLLOW_comma_wsp_in_rect90 = new TokenSet(new long[]{206175338496L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_rotate705")
    public static final TokenSet FOLLOW_comma_wsp_in_rotate705 = new TokenSet(new long[]{206175338496L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_rotate709")
    public static final TokenSet FOLLOW_comma_wsp_in_rotate709 = new TokenSet(new long[]{206175338496L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_scale658")
    public static final TokenSet FOLLOW_comma_wsp_in_scale658 = new TokenSet(new long[]{206175338496L});

    /**
     * The transforms set has its own literal, unlike the other comma_wsp sets, because a comma_wsp
     * there is followed by the next transform rather than by a number or length.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_transforms457")
    public static final TokenSet FOLLOW_comma_wsp_in_transforms457 = new TokenSet(new long[]{302937444758585344L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_translate611")
    public static final TokenSet FOLLOW_comma_wsp_in_translate611 = new TokenSet(new long[]{206175338496L});

    /**
     * Both coordinate_pair_double_sequence references share 4611686224602726466L. The same value
     * appears for the coordinate_pair_sequence references, where a further element may follow.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_double_in_coordinate_pair_double_sequence1387")
    public static final TokenSet FOLLOW_coordinate_pair_double_in_coordinate_pair_double_sequence1387 = new TokenSet(new long[]{4611686224602726466L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_double_in_coordinate_pair_double_sequence1393")
    public static final TokenSet FOLLOW_coordinate_pair_double_in_coordinate_pair_double_sequence1393 = new TokenSet(new long[]{4611686224602726466L});

    /**
     * The value 2L is shared by every reference that ends its enclosing rule here: both sequence
     * uses in the curveto rules and the last pair in coordinate_pair_double and
     * coordinate_pair_triplet.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_double_sequence_in_quadratic_bezier_curveto1131")
    public static final TokenSet FOLLOW_coordinate_pair_double_sequence_in_quadratic_bezier_curveto1131 = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_double_sequence_in_smooth_curveto1272")
    public static final TokenSet FOLLOW_coordinate_pair_double_sequence_in_smooth_curveto1272 = new TokenSet(new long[]{2L});

    /**
     * The first pair in coordinate_pair_double uses 4611686224602726464L, which differs from the
     * sequence sets above only in the lowest bits. The second pair, which ends the rule, uses 2L
     * instead.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_in_coordinate_pair_double1493")
    public static final TokenSet FOLLOW_coordinate_pair_in_coordinate_pair_double1493 = new TokenSet(new long[]{4611686224602726464L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_in_coordinate_pair_double1498")
    public static final TokenSet FOLLOW_coordinate_pair_in_coordinate_pair_double1498 = new TokenSet(new long[]{2L});

    /**
     * The two references in coordinate_pair_sequence carry the same literal, because after either
     * one another pair may still follow.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_in_coordinate_pair_sequence1437")
    public static final TokenSet FOLLOW_coordinate_pair_in_coordinate_pair_sequence1437 = new TokenSet(new long[]{4611686224602726466L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_in_coordinate_pair_sequence1443")
    public static final TokenSet FOLLOW_coordinate_pair_in_coordinate_pair_sequence1443 = new TokenSet(new long[]{4611686224602726466L});

    /**
     * The first two pairs of a triplet share 4611686224602726464L, because another pair must still
     * come after each of them.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_in_coordinate_pair_triplet1515")
    public static final TokenSet FOLLOW_coordinate_pair_in_coordinate_pair_triplet1515 = new TokenSet(new long[]{4611686224602726464L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_in_coordinate_pair_triplet1520")
    public static final TokenSet FOLLOW_coordinate_pair_in_coordinate_pair_triplet1520 = new TokenSet(new long[]{4611686224602726464L});

    /**
     * The third pair closes the triplet rule, so its set uses 2L like the other rule-ending
     * references above. A new reference added at the end of a rule should follow the same pattern.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_in_coordinate_pair_triplet1525")
    public static final TokenSet FOLLOW_coordinate_pair_in_coordinate_pair_triplet1525 = new TokenSet(new long[]{2L});
}
