/*
 * Defines static parsing data for a parser class built on ParserBase: one public int constant, a
 * nested decision class that plugs fixed tables into BaseDfa, and thirty-three public follow sets.
 * The follow sets are static final TokenSet fields that Java requires to be assigned exactly once,
 * and the static initializer at the end does that, building each one from a one-element long
 * array. The Dfa31 constructor stores a recognizer, a decision number and seven dfa31 tables in
 * fields it inherits. None of this code reads input or makes a choice itself; it only supplies
 * values for code that does.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.parsing.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.TokenSet;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * Every member declared in this class body is static, so one copy of the constant, the follow sets
 * and the dfa31 data is shared by all parser instances and all threads.
 */
@DocReference(name = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase
{
    /**
     * As a static final int with a constant initializer, DEG is a compile-time constant, so the
     * compiler copies the value 9 into every class that reads it; changing it means recompiling
     * those readers too, or they keep the old value.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DEG")
    public static final int DEG = 9;


    // Prediction DFA for decision 31 of the grammar.
    @DisposeMarker
    @DocReference(name = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31")
    protected static class Dfa31 extends BaseDfa
    {

        /**
         * Sets up one predictor for the given recognizer by filling the recognizer, the decision
         * number and seven table fields inherited from BaseDfa; after it returns, this object
         * holds no other state of its own.
         */
        @Exported
        @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31.#ctor(BaseRecognizer)")
        public Dfa31(BaseRecognizer recognizer) {
            // The explicit super() must come first, and it lets BaseDfa set up its own state
            // before the assignments below overwrite these fields.
            super();
            // The argument is stored as given, with no null check here, so whatever recognizer the
            // caller passes is the one this predictor is tied to.
            this.recognizer = recognizer;
            // The number is fixed rather than passed in, so every Dfa31 instance reports the same
            // decision no matter which recognizer it serves.
            this.decisionNumber = 31;
            // These seven lines only assign what the dfa31 fields hold and make no copies, so
            // every Dfa31 instance shares the same tables; none of the lines reads another, so
            // their order does not matter.
            eot = dfa31Eot;
            eof = dfa31Eof;
            min = dfa31Min;
            max = dfa31Max;
            accept = dfa31Accept;
            special = dfa31Special;
            transition = dfa31Transition;
        }
    }

    // Token sets that may follow each rule reference (FOLLOW sets).
    @Exported
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_moveto969")
    public static final TokenSet followWspMoveto969;

    /**
     * Like the other follow sets, this field is final, which fixes only the reference; whether the
     * set's contents can change depends on TokenSet and is not decided here.
     */
    @Exported
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_numberList336")
    public static final TokenSet followWspNumberList336;

    @Exported
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_numberList342")
    public static final TokenSet followWspNumberList342;

    @Exported
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_numberOptional306")
    public static final TokenSet followWspNumberOptional306;

    @Exported
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_numberOptional311")
    public static final TokenSet followWspNumberOptional311;

    @Exported
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_numberOptional321")
    public static final TokenSet followWspNumberOptional321;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_pathSegList823")
    public static final TokenSet followWspPathSegList823;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_pathSegList830")
    public static final TokenSet followWspPathSegList830;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_pathSegList837")
    public static final TokenSet followWspPathSegList837;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_quadratic_bezier_curveto1128")
    public static final TokenSet followWspQuadraticBezierCurveto1128;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_rotate698")
    public static final TokenSet followWspRotate698;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_rotate716")
    public static final TokenSet followWspRotate716;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_scale651")
    public static final TokenSet followWspScale651;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_scale665")
    public static final TokenSet followWspScale665;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_skewX745")
    public static final TokenSet followWspSkewX745;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_skewX750")
    public static final TokenSet followWspSkewX750;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_skewY767")
    public static final TokenSet followWspSkewY767;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_skewY772")
    public static final TokenSet followWspSkewY772;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_smooth_curveto1269")
    public static final TokenSet followWspSmoothCurveto1269;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_smooth_quadratic_bezier_curveto1189")
    public static final TokenSet followWspSmoothQuadraticBezierCurveto1189;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_transformList433")
    public static final TokenSet followWspTransformList433;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_transformList439")
    public static final TokenSet followWspTransformList439;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_translate604")
    public static final TokenSet followWspTranslate604;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_translate618")
    public static final TokenSet followWspTranslate618;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_vertical_lineto1086")
    public static final TokenSet followWspVerticalLineto1086;

    /**
     * The name of this set and of the comma_wsp sets below refers to rule references other than
     * WSP, yet they are declared and filled in the same way as the WSP sets above.
     */
    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_closepath_in_drawto_command873")
    public static final TokenSet followClosepathDrawtoCommand873;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_coordinate_pair1473")
    public static final TokenSet followCommaWspCoordinatePair1473;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_coordinate_pair_double1495")
    public static final TokenSet followCommaWspCoordinatePairDouble1495;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_coordinate_pair_double_sequence1390")
    public static final TokenSet followCommaWspCoordinatePairDoubleSequence1390;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_coordinate_pair_sequence1440")
    public static final TokenSet followCommaWspCoordinatePairSequence1440;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_coordinate_pair_triplet1517")
    public static final TokenSet followCommaWspCoordinatePairTriplet1517;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_coordinate_pair_triplet1522")
    public static final TokenSet followCommaWspCoordinatePairTriplet1522;

    @Exported

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_comma_wsp_in_coordinate_pair_triplet_sequence1416")
    public static final TokenSet followCommaWspCoordinatePairTripletSequence1416;

    static {
        // Java runs this block once, when the class is initialized, so outside code sees these
        // fields only after they are set. Each call uses new, so fields with equal values still
        // get separate TokenSet objects, and editing one value here never changes another field.
        // This value appears in eighteen of the thirty-three sets, moveto969 being the first.
        followWspMoveto969 = new TokenSet(new long[]{4611686224602726400L});
        // NumberList336 has a value of its own, different in its low part from the common value
        // used at moveto969, while the second numberList set on the next line shares its value
        // with pathSegList837 and transformList439.
        followWspNumberList336 = new TokenSet(new long[]{4611686224602726402L});
        followWspNumberList342 = new TokenSet(new long[]{4611686018427387906L});
        // Of the three numberOptional sets, only this first one has its own value; sets 311 and
        // 321 reuse the common value from moveto969.
        followWspNumberOptional306 = new TokenSet(new long[]{4611686018427387968L});
        followWspNumberOptional311 = new TokenSet(new long[]{4611686224602726400L});
        followWspNumberOptional321 = new TokenSet(new long[]{4611686224602726400L});
        // The three pathSegList sets all differ: 823 and 830 appear nowhere else, and 837 matches
        // numberList342 and transformList439.
        followWspPathSegList823 = new TokenSet(new long[]{4611686069966995458L});
        followWspPathSegList830 = new TokenSet(new long[]{8287494179514751376L});
        followWspPathSegList837 = new TokenSet(new long[]{4611686018427387906L});
        followWspQuadraticBezierCurveto1128 = new TokenSet(new long[]{4611686224602726400L});
        followWspRotate698 = new TokenSet(new long[]{4611686224602726400L});
        // This value is the same in exactly five sets: the second WSP set of rotate, scale, skewX,
        // skewY and translate, while the first WSP set of each of those rules uses the common
        // value.
        followWspRotate716 = new TokenSet(new long[]{4611826755915743232L});
        followWspScale651 = new TokenSet(new long[]{4611686224602726400L});
        followWspScale665 = new TokenSet(new long[]{4611826755915743232L});
        followWspSkewX745 = new TokenSet(new long[]{4611686224602726400L});
        followWspSkewX750 = new TokenSet(new long[]{4611826755915743232L});
        followWspSkewY767 = new TokenSet(new long[]{4611686224602726400L});
        followWspSkewY772 = new TokenSet(new long[]{4611826755915743232L});
        followWspSmoothCurveto1269 = new TokenSet(new long[]{4611686224602726400L});
        followWspSmoothQuadraticBezierCurveto1189 = new TokenSet(new long[]{4611686224602726400L});
        // TransformList433 is the only set built from this value; the second transformList set on
        // the next line reuses the value from numberList342.
        followWspTransformList433 = new TokenSet(new long[]{4914623463185973250L});
        followWspTransformList439 = new TokenSet(new long[]{4611686018427387906L});
        followWspTranslate604 = new TokenSet(new long[]{4611686224602726400L});
        followWspTranslate618 = new TokenSet(new long[]{4611826755915743232L});
        followWspVerticalLineto1086 = new TokenSet(new long[]{4611686224602726400L});
        // The closepath set is made from the smallest value in this block and no other set uses
        // it.
        followClosepathDrawtoCommand873 = new TokenSet(new long[]{2L});
        // The coordinate_pair set has a value of its own, while all six comma_wsp sets below it
        // share the common value from moveto969.
        followCommaWspCoordinatePair1473 = new TokenSet(new long[]{206175338496L});
        followCommaWspCoordinatePairDouble1495 = new TokenSet(new long[]{4611686224602726400L});
        followCommaWspCoordinatePairDoubleSequence1390 = new TokenSet(new long[]{4611686224602726400L});
        followCommaWspCoordinatePairSequence1440 = new TokenSet(new long[]{4611686224602726400L});
        followCommaWspCoordinatePairTriplet1517 = new TokenSet(new long[]{4611686224602726400L});
        followCommaWspCoordinatePairTriplet1522 = new TokenSet(new long[]{4611686224602726400L});
        followCommaWspCoordinatePairTripletSequence1416 = new TokenSet(new long[]{4611686224602726400L});
    }
}
