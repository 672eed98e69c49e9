/*
 * Holds part of the SVG property grammar parser: the DEG token type number, a prediction DFA for
 * decision 31, and the follow sets named for the rule and position where each applies. Dfa31
 * receives a recognizer and points the BaseDfa fields at the decision 31 tables, so those tables
 * must already be populated when it is constructed. The follow sets are static finals, built once
 * at class initialization and shared by every parser instance. Many of them are built from
 * identical literals, so those positions have the same follow set.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.parsing.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.TokenSet;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

// Grammar parser for SVG property values such as path data, transforms and numbers.
@DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {

    /**
     * Because this is a compile-time constant, classes that read DEG have the value 9 inlined, so
     * changing it means recompiling them too. It has to agree with the token type reported for
     * this token.
     */
    @Documented
    @Exported
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DEG")
    public static final int DEG = 9;

    // Prediction DFA for decision 31, built from the shared DFA 31 tables.
	@DisposeMarker
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31")
    protected static class Dfa31 extends BaseDfa {

        /**
         * This is a static nested class, so it holds no outer parser instance. The recognizer is
         * passed in explicitly, and each instance is bound to that one parser.
         */
        @Exported
        @DocReference("M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31.#ctor(BaseRecognizer)")
        public Dfa31(BaseRecognizer parser) {
            // A null argument is stored as given, since nothing here checks it.
            this.recognizer = parser;
            // The decision number has to match the tables assigned below; pairing it with another
            // decision's tables would mislabel every prediction this DFA makes.
            this.decisionNumber = 31;
            // The seven table fields are assigned by reference, not copied. All Dfa31 instances
            // therefore share the same arrays, and a table that is still null at construction
            // stays null in this instance.
            this.eot = dfa31Eot;
            this.eof = dfa31Eof;
            this.min = dfa31Min;
            this.max = dfa31Max;
            this.accept = dfa31Accept;
            this.special = dfa31Special;
            this.transition = dfa31Transition;
        }
    }

    // Token sets that may follow each matched element, named after the grammar rule they belong to.
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_CLOSEPATH_in_closepath956")
    public static final TokenSet followClosepath
            = new TokenSet(new long[]{2L});

    /**
     * Its literal equals those of followWspCommaWsp794 and followWspCommaWsp806, so these three
     * positions in comma_wsp have the same follow set.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_COMMA_in_comma_wsp804")
    public static final TokenSet followCommaWsp804
            = new TokenSet(new long[]{4611686018427387906L});

    /**
     * The same literal is used by the matrix, rotate, scale, skewX, skewY and translate
     * function-name sets. It is also used by the whitespace sets for curveto, elliptical_arc,
     * horizontal_lineto, lineto and matrix547.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_COMMA_in_numberOptional309")
    public static final TokenSet followCommaNumberOptional
            = new TokenSet(new long[]{4611686224602726400L});

    /**
     * new long[]{2L} is the most frequent literal in the class, with sixteen fields built from it.
     * These include CLOSEPATH, EXPONENT, INTEGER, PERCENT, all six RPAREN sets, the NUMBER_0 and
     * NUMBER_1 sets, and both smooth curveto sets.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_EXPONENT_in_number184")
    public static final TokenSet followExponentNumber
            = new TokenSet(new long[]{2L});

    /**
     * Unlike followExponentNumber, the set after FLOAT in number has its own literal, so the two
     * positions in that rule have different follow sets.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_FLOAT_in_number181")
    public static final TokenSet followFloatNumber
            = new TokenSet(new long[]{32770L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_INTEGER_in_integer196")
    public static final TokenSet followInteger
            = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_MATRIX_FUNCTION_in_matrix545")
    public static final TokenSet followMatrixFunction
            = new TokenSet(new long[]{4611686224602726400L});

    /**
     * The NUMBER_0 and NUMBER_1 sets for flag and integer are four separate TokenSet objects built
     * from the same literal. Changing the follow set of one position therefore means editing only
     * that field.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_NUMBER_0_in_flag1616")
    public static final TokenSet followFlagNumber0
            = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_NUMBER_0_in_integer202")
    public static final TokenSet followIntegerNumber0
            = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_NUMBER_1_in_flag1622")
    public static final TokenSet followFlagNumber1
            = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_NUMBER_1_in_integer209")
    public static final TokenSet followIntegerNumber1
            = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_PERCENT_in_percentage224")
    public static final TokenSet followPercentage2
            = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_ROTATE_FUNCTION_in_rotate696")
    public static final TokenSet followRotateFunction
            = new TokenSet(new long[]{4611686224602726400L});

    /**
     * Each transform function has its own RPAREN set, even though all six use the same literal.
     * One rule's follow set can therefore change without touching the others.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_RPAREN_in_matrix575")
    public static final TokenSet followRparenMatrix
            = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_RPAREN_in_rotate719")
    public static final TokenSet followRparenRotate
            = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_RPAREN_in_scale668")
    public static final TokenSet followRparenScale
            = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_RPAREN_in_skewX753")
    public static final TokenSet followRparenSkewX
            = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_RPAREN_in_skewY775")
    public static final TokenSet followRparenSkewY
            = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_RPAREN_in_translate621")
    public static final TokenSet followRparenTranslate
            = new TokenSet(new long[]{2L});

    /**
     * This shares the literal of the other function-name sets, so scale, matrix, rotate, skewX,
     * skewY and translate expect the same tokens right after their function token.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_SCALE_FUNCTION_in_scale649")
    public static final TokenSet followScaleFunction
            = new TokenSet(new long[]{4611686224602726400L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_SKEW_X_FUNCTION_in_skewX743")
    public static final TokenSet followSkewXFunction
            = new TokenSet(new long[]{4611686224602726400L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_SKEW_Y_FUNCTION_in_skewY765")
    public static final TokenSet followSkewYFunction
            = new TokenSet(new long[]{4611686224602726400L});

    /**
     * The lower and upper smooth curveto sets are built from the same literal as the RPAREN sets,
     * so both letters end the same way.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_S_LOVER_in_smooth_curveto_ident1289")
    public static final TokenSet followSLowerSmoothCurveto
            = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_S_UPPER_in_smooth_curveto_ident1298")
    public static final TokenSet followSUpperSmoothCurveto
            = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_TRANSLATE_FUNCTION_in_translate602")
    public static final TokenSet followTranslateFunction
            = new TokenSet(new long[]{4611686224602726400L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_comma_wsp794")
    public static final TokenSet followWspCommaWsp794
            = new TokenSet(new long[]{4611686018427387906L});

    /**
     * Its literal differs from the one shared by followWspCommaWsp794 and followWspCommaWsp806, so
     * whitespace at this position of comma_wsp has its own follow set.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_comma_wsp801")
    public static final TokenSet followWspCommaWsp801
            = new TokenSet(new long[]{4611686018427387968L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_comma_wsp806")
    public static final TokenSet followWspCommaWsp806
            = new TokenSet(new long[]{4611686018427387906L});

    /**
     * The whitespace sets in curveto, elliptical_arc, horizontal_lineto and lineto all equal the
     * set used after each transform function name.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_curveto1231")
    public static final TokenSet followWspCurveto
            = new TokenSet(new long[]{4611686224602726400L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_elliptical_arc1315")
    public static final TokenSet followWspEllipticalArc
            = new TokenSet(new long[]{4611686224602726400L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_horizontal_lineto1046")
    public static final TokenSet followWspHorizontalLineto
            = new TokenSet(new long[]{4611686224602726400L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_lineto1008")
    public static final TokenSet followWspLineto
            = new TokenSet(new long[]{4611686224602726400L});

    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_matrix547")
    public static final TokenSet followWspMatrix547
            = new TokenSet(new long[]{4611686224602726400L});

    /**
     * Its literal appears nowhere else in this class. followWspMatrix547 shares the function-name
     * literal, so the two whitespace positions inside matrix have different follow sets.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_WSP_in_matrix572")
    public static final TokenSet followWspMatrix572
            = new TokenSet(new long[]{4611826755915743232L});

}
