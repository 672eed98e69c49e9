/*
 * Extends the CSS properties parser with the pieces its SVG grammar adds here: one token type
 * code, a lookahead automaton for decision 31, and a FOLLOW token set for each place the number
 * rule is referenced. The automaton class holds no tables of its own. Its constructor points the
 * fields inherited from BaseDfa at the DFA31_* tables and records the recognizer it serves. Every
 * follow set is a static final TokenSet built from a single long word when the class is
 * initialized, so all parser instances share the same objects. Several sets repeat one word but
 * stay separate fields, each tied to its own doc-reference name.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.CssPropertiesParser;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.TokenSet;

// Parser for SVG property values: the DEG token constant, the setup of decision 31 and the
// FOLLOW token sets of the number rule.
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends CssPropertiesParser {

    /**
     * A static final int with a constant initializer, so classes that read it take in the value
     * itself and must be rebuilt if it changes.
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DEG")
    public static final int DEG = 9;

    /**
     * Each instance is bound to the recognizer passed to its constructor; apart from that, it
     * carries only the state BaseDfa declares.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31")
    protected static class DFA31 extends BaseDfa {

        // Fills the inherited decision tables with the ones of decision 31.
        @Documented
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31.#ctor(BaseRecognizer)")
        public DFA31(final BaseRecognizer recognizer) {
            // The base constructor runs first, so the assignments below replace whatever defaults
            // BaseDfa sets instead of being overwritten by them.
            super();
            // Stored exactly as given; nothing here checks for null.
            this.recognizer = recognizer;
            // Set to the same number that the DFA31_* table names carry, so the decision number
            // and the tables assigned next describe one decision.
            this.decisionNumber = 31;
            // The constructor only assigns these seven tables and computes nothing, so every DFA31
            // instance shares them rather than holding a copy.
            this.eot = DFA31_eot;
            this.eof = DFA31_eof;
            this.min = DFA31_min;
            this.max = DFA31_max;
            this.accept = DFA31_accept;
            this.special = DFA31_special;
            this.transition = DFA31_transition;
        }
    }

    /**
     * Its word, 0x2, is also the word of followNumberOptionalA, C and E, followNumberOrPercent and
     * followRectD. Those are still distinct objects, one per field.
     */
    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_coordinate_pair1476")
    public static final TokenSet followCoordinatePair = new TokenSet(new long[]{0x0000000000000002l});

    /**
     * Same word as followCoordinateSequenceB but a separate object, so the two number references
     * named for coordinate_sequence each keep their own set.
     */
    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_coordinate_sequence1353")
    public static final TokenSet followCoordinateSequenceA = new TokenSet(new long[]{4611686224602726466L});

    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_coordinate_sequence1359")
    public static final TokenSet followCoordinateSequenceB = new TokenSet(new long[]{4611686224602726466L});

    /**
     * followEllipticalArgA and B share a word that no other field uses, while followEllipticalArgC
     * uses the word shared by the matrix and rect sets.
     */
    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_elliptical_arc_argument1567")
    public static final TokenSet followEllipticalArgA = new TokenSet(new long[]{4611686224602726464L});

    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_elliptical_arc_argument1572")
    public static final TokenSet followEllipticalArgB = new TokenSet(new long[]{4611686224602726464L});

    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_elliptical_arc_argument1577")
    public static final TokenSet followEllipticalArgC = new TokenSet(new long[]{4611686018427387968L});

    /**
     * Its word appears nowhere else in this class; the same holds for followLength,
     * followPercentage and followNumberOptionalD.
     */
    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_frequency261")
    public static final TokenSet followFrequency = new TokenSet(new long[]{69206016L});

    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_length110")
    public static final TokenSet followLength = new TokenSet(new long[]{7430301835298L});

    /**
     * followMatrixA through E all use the word 4611686018427387968L. Only the last matrix set,
     * followMatrixF, differs, and its word is also the one used by followRotateC, followScaleB,
     * followSkewX and followSkewY.
     */
    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_matrix550")
    public static final TokenSet followMatrixA = new TokenSet(new long[]{4611686018427387968L});

    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_matrix554")
    public static final TokenSet followMatrixB = new TokenSet(new long[]{4611686018427387968L});

    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_matrix558")
    public static final TokenSet followMatrixC = new TokenSet(new long[]{4611686018427387968L});

    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_matrix562")
    public static final TokenSet followMatrixD = new TokenSet(new long[]{4611686018427387968L});

    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_matrix566")
    public static final TokenSet followMatrixE = new TokenSet(new long[]{4611686018427387968L});

    /**
     * Same word as followRotateC, followScaleB, followSkewX and followSkewY, not the one used by
     * the other five matrix sets.
     */
    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_matrix570")
    public static final TokenSet followMatrixF = new TokenSet(new long[]{4611826755915743232L});

    /**
     * The five numberOptional sets alternate: A, C and E hold 0x2, B holds the shared matrix word,
     * and D holds a word unique to it.
     */
    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_numberOptional299")
    public static final TokenSet followNumberOptionalA = new TokenSet(new long[]{0x0000000000000002l});

    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_numberOptional304")
    public static final TokenSet followNumberOptionalB = new TokenSet(new long[]{4611686018427387968L});

    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_numberOptional314")
    public static final TokenSet followNumberOptionalC = new TokenSet(new long[]{0x0000000000000002l});

    /**
     * The only field built from this word.
     */
    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_numberOptional319")
    public static final TokenSet followNumberOptionalD = new TokenSet(new long[]{4611686224602726400L});

    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_numberOptional324")
    public static final TokenSet followNumberOptionalE = new TokenSet(new long[]{0x0000000000000002l});

    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_numberOrPercent159")
    public static final TokenSet followNumberOrPercent = new TokenSet(new long[]{0x0000000000000002l});

    /**
     * followNumbersA and B share a word that no other field in the class uses.
     */
    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_numbers362")
    public static final TokenSet followNumbersA = new TokenSet(new long[]{4611686018427387970L});

    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_numbers367")
    public static final TokenSet followNumbersB = new TokenSet(new long[]{4611686018427387970L});

    /**
     * The only set whose word is 0x0000008000000000, so it matches none of the other follow sets.
     */
    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_percentage222")
    public static final TokenSet followPercentage = new TokenSet(new long[]{0x0000008000000000l});

    /**
     * followRectA through C use the shared matrix word, while followRectD below switches to 0x2.
     */
    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_rect80")
    public static final TokenSet followRectA = new TokenSet(new long[]{4611686018427387968L});

    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_rect84")
    public static final TokenSet followRectB = new TokenSet(new long[]{4611686018427387968L});

    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_rect88")
    public static final TokenSet followRectC = new TokenSet(new long[]{4611686018427387968L});

    /**
     * Same word as followCoordinatePair and the 0x2 numberOptional sets.
     */
    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_rect92")
    public static final TokenSet followRectD = new TokenSet(new long[]{0x0000000000000002l});

    /**
     * Same word as followScaleA, which is a different word from followRotateC's.
     */
    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_rotate701")
    public static final TokenSet followRotateA = new TokenSet(new long[]{4611826755915743296L});

    /**
     * Uses the shared matrix word, like followRectA to C.
     */
    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_rotate707")
    public static final TokenSet followRotateB = new TokenSet(new long[]{4611686018427387968L});

    /**
     * Same word as followMatrixF, followScaleB, followSkewX and followSkewY.
     */
    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_rotate711")
    public static final TokenSet followRotateC = new TokenSet(new long[]{4611826755915743232L});

    /**
     * Same word as followRotateA; followScaleB then uses the followMatrixF word.
     */
    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_scale654")
    public static final TokenSet followScaleA = new TokenSet(new long[]{4611826755915743296L});

    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_scale660")
    public static final TokenSet followScaleB = new TokenSet(new long[]{4611826755915743232L});

    /**
     * followSkewX and followSkewY share the followMatrixF word but remain separate fields, one for
     * each rule named in their doc references.
     */
    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_skewX748")
    public static final TokenSet followSkewX = new TokenSet(new long[]{4611826755915743232L});

    @Documented
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FOLLOW_number_in_skewY770")
    public static final TokenSet followSkewY = new TokenSet(new long[]{4611826755915743232L});
}
