/*
 * Supplies fixed parser data for SvgPropertiesParser: integer codes, a nested DFA31 that connects
 * prediction decision 31 to tables held on the outer class, and a long run of follow TokenSet
 * constants. Matching and prediction logic lives in the ParserBase and BaseDfa bases, and the
 * members here feed them. Every TokenSet is public static final and is built from a one-element
 * long array when the class initializes, before any parser instance exists, so all parsers share
 * the same objects. Many of these sets hold identical words but remain separate instances.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.TokenSet;

/**
 * Every member declared here is static, so no state in this part of the class differs between
 * parser instances; per-parse state belongs to ParserBase.
 */
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {

    /**
     * A compile-time constant, so javac inlines the value 9 into any class that reads it; changing
     * the number means recompiling every such reader, or they keep the old value.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DEG")
    public static final int DEG = 9;

    /**
     * Because it is a static nested class it holds no hidden reference to a parser, which is why
     * the recognizer has to be handed to the constructor; protected visibility keeps it reachable
     * from subclasses and this package.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31")
    static protected class DFA31 extends BaseDfa {

        // Binds decision 31 to the parser's prediction tables.
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31.#ctor(BaseRecognizer)")
        public DFA31(BaseRecognizer recognizer) {
            // Stored exactly as the caller passes it; the constructor does no checking, so the
            // caller must supply the parser this DFA belongs to.
            this.recognizer = recognizer;
            // This number must match the dfa31 tables assigned below; pairing it with another
            // decision's tables would label predictions with the wrong decision.
            this.decisionNumber = 31;
            // All seven table fields are read from static members of SvgPropertiesParser, so every
            // DFA31 instance refers to the same values rather than holding its own.
            this.eot = SvgPropertiesParser.dfa31Eot;
            this.eof = SvgPropertiesParser.dfa31Eof;
            this.min = SvgPropertiesParser.dfa31Min;
            this.max = SvgPropertiesParser.dfa31Max;
            this.accept = SvgPropertiesParser.dfa31Accept;
            this.special = SvgPropertiesParser.dfa31Special;
            // Each line sets an independent inherited field, so the order of these assignments
            // carries no dependency.
            this.transition = SvgPropertiesParser.dfa31Transition;
        }
    }

    /**
     * Its word differs from followNumberInTranslate613, so these two constants cannot be merged
     * into one without changing the contents of one of them.
     */
    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_translate607")
    public static final TokenSet followNumberInTranslate607 = new TokenSet(new long[]{0x4000800000000040L});

    /**
     * Kept apart from followNumberInTranslate607 because the two words are not equal; both are
     * fixed at class initialization.
     */
    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_translate613")
    public static final TokenSet followNumberInTranslate613 = new TokenSet(new long[]{0x4000800000000000L});

    /**
     * Holds the same word as followTransformsInTransformList437, but the two are built by separate
     * new expressions, so a reference comparison between them is false even though their contents
     * match.
     */
    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_numbers_in_numberList340")
    public static final TokenSet followNumbersInNumberList340 = new TokenSet(new long[]{0x4000000000000002L});

    /**
     * The word used here recurs in most of the follow sets in this class, including every
     * ...InDrawtoCommand, every followSetIn... and every ...InTransform constant; each one is
     * still its own TokenSet object.
     */
    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_percentage_in_numberOrPercent163")
    public static final TokenSet followPercentageInNumberOrPercent163 = new TokenSet(new long[]{0x0000000000000002L});

    /**
     * Shares its word with followSmoothCurvetoIdent1267,
     * followSmoothQuadraticBezierCurvetoIdent1187 and followVerticalLinetoIdent1084; editing one
     * of the four alone makes that group diverge.
     */
    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_quadratic_bezier_curveto_ident_in_quadratic_bezier_curveto1126")
    public static final TokenSet followQuadraticBezierCurvetoIdent1126 = new TokenSet(new long[]{0x4000003001020000L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_quadratic_bezier_curveto_in_drawto_command927")
    public static final TokenSet followQuadraticBezierCurvetoInDrawtoCommand927 = new TokenSet(new long[]{0x0000000000000002L});

    /**
     * The rotate, scale, translate, skewX and skewY sets inside transform all carry the same word
     * as followPercentageInNumberOrPercent163.
     */
    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_rotate_in_transform508")
    public static final TokenSet followRotateInTransform508 = new TokenSet(new long[]{0x0000000000000002L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_scale_in_transform499")
    public static final TokenSet followScaleInTransform499 = new TokenSet(new long[]{0x0000000000000002L});

    /**
     * Each followSetIn... constant in this class, from angle through vertical lineto ident, holds
     * this same single word.
     */
    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_set_in_angle237")
    public static final TokenSet followSetInAngle237 = new TokenSet(new long[]{0x0000000000000002L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_set_in_boolean280")
    public static final TokenSet followSetInBoolean280 = new TokenSet(new long[]{0x0000000000000002L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_set_in_curveto_ident1251")
    public static final TokenSet followSetInCurvetoIdent1251 = new TokenSet(new long[]{0x0000000000000002L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_set_in_elliptical_arc_ident1336")
    public static final TokenSet followSetInEllipticalArcIdent1336 = new TokenSet(new long[]{0x0000000000000002L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_set_in_flag1627")
    public static final TokenSet followSetInFlag1627 = new TokenSet(new long[]{0x0000000000000002L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_set_in_frequency263")
    public static final TokenSet followSetInFrequency263 = new TokenSet(new long[]{0x0000000000000002L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_set_in_horizontal_lineto_ident1067")
    public static final TokenSet followSetInHorizontalLinetoIdent1067 = new TokenSet(new long[]{0x0000000000000002L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_set_in_length112")
    public static final TokenSet followSetInLength112 = new TokenSet(new long[]{0x0000000000000002L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_set_in_lineto_ident1028")
    public static final TokenSet followSetInLinetoIdent1028 = new TokenSet(new long[]{0x0000000000000002L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_set_in_moveto_ident989")
    public static final TokenSet followSetInMovetoIdent989 = new TokenSet(new long[]{0x0000000000000002L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_set_in_quadratic_bezier_curveto_ident1153")
    public static final TokenSet followSetInQuadraticBezierCurvetoIdent1153 = new TokenSet(new long[]{0x0000000000000002L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_set_in_smooth_quadratic_bezier_curveto_ident1213")
    public static final TokenSet followSetInSmoothQuadraticBezierCurvetoIdent1213 = new TokenSet(new long[]{0x0000000000000002L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_set_in_vertical_lineto_ident1108")
    public static final TokenSet followSetInVerticalLinetoIdent1108 = new TokenSet(new long[]{0x0000000000000002L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_skewX_in_transform517")
    public static final TokenSet followSkewXInTransform517 = new TokenSet(new long[]{0x0000000000000002L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_skewY_in_transform526")
    public static final TokenSet followSkewYInTransform526 = new TokenSet(new long[]{0x0000000000000002L});

    /**
     * One of the four identical ident follow sets; its word equals that of
     * followQuadraticBezierCurvetoIdent1126.
     */
    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_smooth_curveto_ident_in_smooth_curveto1267")
    public static final TokenSet followSmoothCurvetoIdent1267 = new TokenSet(new long[]{0x4000003001020000L});

    /**
     * The four ...InDrawtoCommand constants (918, 900, 927 and 936) all hold the same word.
     */
    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_smooth_curveto_in_drawto_command918")
    public static final TokenSet followSmoothCurvetoInDrawtoCommand918 = new TokenSet(new long[]{0x0000000000000002L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_smooth_quadratic_bezier_curveto_ident_in_smooth_quadratic_bezier_curveto1187")
    public static final TokenSet followSmoothQuadraticBezierCurvetoIdent1187 = new TokenSet(new long[]{0x4000003001020000L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_smooth_quadratic_bezier_curveto_in_drawto_command936")
    public static final TokenSet followSmoothQuadraticBezierCurvetoInDrawtoCommand936 = new TokenSet(new long[]{0x0000000000000002L});

    /**
     * Same word as followTransformInTransforms459 but not as followTransformsInTransformList437,
     * so the transforms positions and the transformList position use different sets.
     */
    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_transform_in_transforms454")
    public static final TokenSet followTransformInTransforms454 = new TokenSet(new long[]{0x4000000000000042L});

    /**
     * A distinct instance with the same contents as followTransformInTransforms454; like the rest,
     * it is created once in declaration order during class initialization.
     */
    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_transform_in_transforms459")
    public static final TokenSet followTransformInTransforms459 = new TokenSet(new long[]{0x4000000000000042L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_transforms_in_transformList437")
    public static final TokenSet followTransformsInTransformList437 = new TokenSet(new long[]{0x4000000000000002L});

    /**
     * Holds the same word as the other ...InTransform constants, such as
     * followRotateInTransform508.
     */
    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_translate_in_transform490")
    public static final TokenSet followTranslateInTransform490 = new TokenSet(new long[]{0x0000000000000002L});

    /**
     * Last of the four identical ident sets whose word matches followSmoothCurvetoIdent1267.
     */
    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_vertical_lineto_ident_in_vertical_lineto1084")
    public static final TokenSet followVerticalLinetoIdent1084 = new TokenSet(new long[]{0x4000003001020000L});

    @Exported
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_vertical_lineto_in_drawto_command900")
    public static final TokenSet followVerticalLinetoInDrawtoCommand900 = new TokenSet(new long[]{0x0000000000000002L});

    /**
     * Another compile-time constant inlined into its readers; its value, 18, is one below
     * horizontalLinetoAbs.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.GRAD")
    public static final int grad = 18;

    /**
     * Inlined at compile time like grad and DEG; its value is 19, directly after grad's 18, so the
     * two codes are adjacent.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.HORIZONTAL_LINETO_ABS")
    public static final int horizontalLinetoAbs = 19;
}
