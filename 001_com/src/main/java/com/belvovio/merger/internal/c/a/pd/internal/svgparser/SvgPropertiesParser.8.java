/*
 * Declares constant data for a parser of SVG property values built on ParserBase: one token-type
 * number, a DFA class for prediction decision 31, and many FOLLOW TokenSet constants. Each FOLLOW
 * constant is named for a rule reference and the rule that makes it, and is built from a single
 * long word. The Dfa31 constructor takes a recognizer and points it at the static dfa31 tables, so
 * its prediction data is shared rather than held per instance. Every field declared directly in
 * SvgPropertiesParser is static and final, so it is fixed when the class initializes and shared by
 * all parser instances.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.metadata.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Static;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.TokenSet;

/*
 * Parser for SVG property values. This file holds the DEG token type, the DFA31
 * helper class and the FOLLOW token-set constants used by the SVG grammar rules.
 */
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {
    /**
     * Token type number for DEG. As a static final int it is a compile-time constant, so classes
     * that read it inline the value, and changing it means recompiling those callers too.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DEG")
    public static final int DEG = 9;

    /**
     * Prediction DFA for decision 31. It declares no fields of its own; everything it uses is set
     * in the constructor on fields inherited from BaseDfa.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31")
    protected static class Dfa31 extends BaseDfa {

        /**
         * Builds the DFA for the given recognizer, which is stored without a null check.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31.#ctor(BaseRecognizer)")
        public Dfa31(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // Decision number 31 pairs with the class name and with the dfa31 tables assigned
            // below, so all three must change together.
            this.decisionNumber = 31;
            // All seven table fields come from the same dfa31 group. They are assigned directly,
            // with no copy made here, so every Dfa31 instance reads the same table objects.
            this.eot = dfa31Eot;
            this.eof = dfa31Eof;
            this.min = dfa31Min;
            this.max = dfa31Max;
            this.accept = dfa31Accept;
            this.special = dfa31Special;
            this.transition = dfa31Transition;
        }
    }

    /**
     * Each FOLLOW name gives the called rule, the calling rule and a trailing number that tells
     * apart call sites, as with 1591 here. Like many sets in this class, this one is built from
     * 2L.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_in_elliptical_arc_argument1591")
    public static final TokenSet FOLLOW_coordinate_pair_in_elliptical_arc_argument1591 = new TokenSet(new long[]{2L});

    /**
     * The moveto and lineto sequence sets hold equal values but stay separate fields, one per call
     * site, so either can change without touching the other.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_sequence_in_lineto1011")
    public static final TokenSet FOLLOW_coordinate_pair_sequence_in_lineto1011 = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_sequence_in_moveto972")
    public static final TokenSet FOLLOW_coordinate_pair_sequence_in_moveto972 = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_sequence_in_smooth_quadratic_bezier_curveto1192")
    public static final TokenSet FOLLOW_coordinate_pair_sequence_in_smooth_quadratic_bezier_curveto1192 = new TokenSet(new long[]{2L});

    /**
     * The triplet rule is called from two sites in coordinate_pair_triplet_sequence, 1413 and
     * 1419. Both use 4611686224602726466L, unlike the 2L set used after the whole sequence inside
     * curveto.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_triplet_in_coordinate_pair_triplet_sequence1413")
    public static final TokenSet FOLLOW_coordinate_pair_triplet_in_coordinate_pair_triplet_sequence1413 = new TokenSet(new long[]{4611686224602726466L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_triplet_in_coordinate_pair_triplet_sequence1419")
    public static final TokenSet FOLLOW_coordinate_pair_triplet_in_coordinate_pair_triplet_sequence1419 = new TokenSet(new long[]{4611686224602726466L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_pair_triplet_sequence_in_curveto1234")
    public static final TokenSet FOLLOW_coordinate_pair_triplet_sequence_in_curveto1234 = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_sequence_in_horizontal_lineto1049")
    public static final TokenSet FOLLOW_coordinate_sequence_in_horizontal_lineto1049 = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_coordinate_sequence_in_vertical_lineto1089")
    public static final TokenSet FOLLOW_coordinate_sequence_in_vertical_lineto1089 = new TokenSet(new long[]{2L});

    /**
     * Every *_ident follow set in this class (curveto, elliptical_arc, horizontal_lineto, lineto,
     * moveto) holds the same value, 4611686224602726400L.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_curveto_ident_in_curveto1229")
    public static final TokenSet FOLLOW_curveto_ident_in_curveto1229 = new TokenSet(new long[]{4611686224602726400L});

    /**
     * Each command rule referenced from drawto_command (moveto, lineto, horizontal_lineto,
     * curveto, elliptical_arc) gets a set built from 2L.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_curveto_in_drawto_command909")
    public static final TokenSet FOLLOW_curveto_in_drawto_command909 = new TokenSet(new long[]{2L});

    /**
     * After a drawto_command in pathSegList the value is 8287494179514751378L, the same as after
     * the moveto at pathSegList827. Both positions therefore give the same next-token set, and the
     * two fields should be kept in step.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_drawto_command_in_pathSegList833")
    public static final TokenSet FOLLOW_drawto_command_in_pathSegList833 = new TokenSet(new long[]{8287494179514751378L});

    /**
     * The two elliptical_arc_argument sites, 1541 and 1547, share 4611686224602726466L, which is
     * also the value used by the two triplet sites.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_elliptical_arc_argument_in_elliptical_arc_argument_sequence1541")
    public static final TokenSet FOLLOW_elliptical_arc_argument_in_elliptical_arc_argument_sequence1541 = new TokenSet(new long[]{4611686224602726466L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_elliptical_arc_argument_in_elliptical_arc_argument_sequence1547")
    public static final TokenSet FOLLOW_elliptical_arc_argument_in_elliptical_arc_argument_sequence1547 = new TokenSet(new long[]{4611686224602726466L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_elliptical_arc_argument_sequence_in_elliptical_arc1318")
    public static final TokenSet FOLLOW_elliptical_arc_argument_sequence_in_elliptical_arc1318 = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_elliptical_arc_ident_in_elliptical_arc1313")
    public static final TokenSet FOLLOW_elliptical_arc_ident_in_elliptical_arc1313 = new TokenSet(new long[]{4611686224602726400L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_elliptical_arc_in_drawto_command945")
    public static final TokenSet FOLLOW_elliptical_arc_in_drawto_command945 = new TokenSet(new long[]{2L});

    /**
     * Both flag sites, 1581 and 1586, hold 4611686224602726464L, the same value as the set after a
     * number inside coordinate_pair.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_flag_in_elliptical_arc_argument1581")
    public static final TokenSet FOLLOW_flag_in_elliptical_arc_argument1581 = new TokenSet(new long[]{4611686224602726464L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_flag_in_elliptical_arc_argument1586")
    public static final TokenSet FOLLOW_flag_in_elliptical_arc_argument1586 = new TokenSet(new long[]{4611686224602726464L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_horizontal_lineto_ident_in_horizontal_lineto1044")
    public static final TokenSet FOLLOW_horizontal_lineto_ident_in_horizontal_lineto1044 = new TokenSet(new long[]{4611686224602726400L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_horizontal_lineto_in_drawto_command891")
    public static final TokenSet FOLLOW_horizontal_lineto_in_drawto_command891 = new TokenSet(new long[]{2L});

    /**
     * The set after an integer inside number is built from 32770L, a value no other constant in
     * this class uses.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_integer_in_number177")
    public static final TokenSet FOLLOW_integer_in_number177 = new TokenSet(new long[]{32770L});

    /**
     * The two length sites in lengths, 409 and 414, share 4611686018427387970L. A change to the
     * set after a length should touch both fields.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_length_in_lengths409")
    public static final TokenSet FOLLOW_length_in_lengths409 = new TokenSet(new long[]{4611686018427387970L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_length_in_lengths414")
    public static final TokenSet FOLLOW_length_in_lengths414 = new TokenSet(new long[]{4611686018427387970L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_lengths_in_lengthList396")
    public static final TokenSet FOLLOW_lengths_in_lengthList396 = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_lineto_ident_in_lineto1006")
    public static final TokenSet FOLLOW_lineto_ident_in_lineto1006 = new TokenSet(new long[]{4611686224602726400L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_lineto_in_drawto_command882")
    public static final TokenSet FOLLOW_lineto_in_drawto_command882 = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_matrix_in_transform481")
    public static final TokenSet FOLLOW_matrix_in_transform481 = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_moveto_ident_in_moveto967")
    public static final TokenSet FOLLOW_moveto_ident_in_moveto967 = new TokenSet(new long[]{4611686224602726400L});

    /**
     * moveto has two callers, and each call site has its own constant: 2L here inside
     * drawto_command, and a different value at pathSegList827.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_moveto_in_drawto_command864")
    public static final TokenSet FOLLOW_moveto_in_drawto_command864 = new TokenSet(new long[]{2L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_moveto_in_pathSegList827")
    public static final TokenSet FOLLOW_moveto_in_pathSegList827 = new TokenSet(new long[]{8287494179514751378L});

    /**
     * The set after a number inside angle is built from 35184372351490L, a value no other constant
     * in this class uses.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_angle235")
    public static final TokenSet FOLLOW_number_in_angle235 = new TokenSet(new long[]{35184372351490L});

    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_coordinate_pair1471")
    public static final TokenSet FOLLOW_number_in_coordinate_pair1471 = new TokenSet(new long[]{4611686224602726464L});
}
