/*
 * Declares a parser on top of ParserBase that names its token kinds as int constants and keeps one
 * automaton field per numbered decision. Each nested automaton class has only a constructor. That
 * constructor stores the recognizer it is given, fixes its decision number and loads seven tables
 * into fields inherited from BaseDfa, so any prediction logic comes from BaseDfa. The automaton
 * fields have no initializer, so Java leaves each one null until an instance is assigned, and that
 * must happen before the field is used. The tree adaptor field, by contrast, gets a fresh object
 * with every parser instance.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.tree.HtmlDtdCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.tree.PointOnPathCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;

/**
 * ANTLR-generated parser for SVG property values: it holds the token type constants,
 * the DFA prediction classes and the DFA fields used to drive the parser.
 */
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {
    /**
     * Like every token constant in this class, CLOSEPATH is a public static final int set to a
     * literal, so Java copies its value into each class that reads it at compile time. Renumbering
     * a constant therefore means recompiling those readers, or they keep using the old number.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CLOSEPATH")
    public static final int CLOSEPATH = 4;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CURVETO_ABS")
    public static final int CURVETO_ABS = 7;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DOT")
    public static final int DOT = 10;
    /**
     * Holds the automaton for decision 10 once a DFA10 is assigned; with no initializer it starts
     * as null, so reading it earlier fails with a NullPointerException.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa10")
    protected DFA10 dfa10;

    /**
     * Static nested, so an instance carries no hidden reference to an enclosing parser; its only
     * link to a recognizer is the one passed to the constructor.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10")
    protected static class DFA10 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10.#ctor(BaseRecognizer)")
        public DFA10(BaseRecognizer baseRecognizer) {
            // Stored exactly as given, with no null check, so a null recognizer is accepted here.
            recognizer = baseRecognizer;
            // Ties the automaton to decision 10, the same number that appears in the class name
            // and in the dfa10 field that holds it.
            decisionNumber = 10;
            // The seven table fields all come from DFA10_ names and none comes from the argument,
            // so every DFA10 instance works from the same tables whichever recognizer it serves.
            eot = DFA10_eot;
            eof = DFA10_eof;
            min = DFA10_min;
            max = DFA10_max;
            accept = DFA10_accept;
            special = DFA10_special;
            transition = DFA10_transition;
        }
    }
    /**
     * The numbering follows no declaration order: values rise mostly in step with the names, but
     * placement in the file has no effect on a constant's value.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.HORIZONTAL_LINETO_REL")
    public static final int HORIZONTAL_LINETO_REL = 20;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.HZ")
    public static final int HZ = 21;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.IDENT")
    public static final int IDENT = 22;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.IN")
    public static final int IN = 23;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.INTEGER")
    public static final int INTEGER = 24;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.INVALID_INPUT")
    public static final int INVALID_INPUT = 25;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.KHZ")
    public static final int KHZ = 26;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.LINETO_ABS")
    public static final int LINETO_ABS = 27;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.LINETO_REL")
    public static final int LINETO_REL = 28;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.LPAREN")
    public static final int LPAREN = 29;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.MATRIX_FUNCTION")
    public static final int MATRIX_FUNCTION = 30;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.MILISECONDS")
    public static final int MILISECONDS = 31;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.MINUS")
    public static final int MINUS = 32;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.MM")
    public static final int MM = 33;
    /**
     * Created anew for each parser instance, after the superclass constructor returns and before
     * the rest of this class's constructor runs. It is declared as PointOnPathCalculator, so code
     * using this field sees only that type's members even though the object is an HtmlDtdCatalog.
     * Assigning a different implementation only needs a PointOnPathCalculator.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.adaptor")
    protected PointOnPathCalculator treeAdaptor = new HtmlDtdCatalog();
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.MOVETO_ABS")
    public static final int MOVETO_ABS = 34;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.MOVETO_REL")
    public static final int MOVETO_REL = 35;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.NUMBER_0")
    public static final int NUMBER_0 = 36;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.NUMBER_1")
    public static final int NUMBER_1 = 37;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.PC")
    public static final int PC = 38;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.PERCENT")
    public static final int PERCENT = 39;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.PLUS")
    public static final int PLUS = 40;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.PT")
    public static final int PT = 41;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.PX")
    public static final int PX = 42;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.QUADRATIC_BEZIER_CURVETO_ABS")
    public static final int QUADRATIC_BEZIER_CURVETO_ABS = 43;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.QUADRATIC_BEZIER_CURVETO_REL")
    public static final int QUADRATIC_BEZIER_CURVETO_REL = 44;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.RAD")
    public static final int RAD = 45;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ROTATE_FUNCTION")
    public static final int ROTATE_FUNCTION = 46;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.RPAREN")
    public static final int RPAREN = 47;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.SCALE_FUNCTION")
    public static final int SCALE_FUNCTION = 50;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.SHARP")
    public static final int SHARP = 51;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.SKEW_X_FUNCTION")
    public static final int SKEW_X_FUNCTION = 52;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.SKEW_Y_FUNCTION")
    public static final int SKEW_Y_FUNCTION = 53;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.SMOOTH_CURVETO_ABS")
    public static final int SMOOTH_CURVETO_ABS = 54;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.SMOOTH_CURVETO_REL")
    public static final int SMOOTH_CURVETO_REL = 55;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.SMOOTH_QUADRATIC_BEZIER_CURVETO_ABS")
    public static final int SMOOTH_QUADRATIC_BEZIER_CURVETO_ABS = 56;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.SMOOTH_QUADRATIC_BEZIER_CURVETO_REL")
    public static final int SMOOTH_QUADRATIC_BEZIER_CURVETO_REL = 57;
    /**
     * Declared after the SMOOTH_ constants but numbered 48, so together with S_UPPER at 49 it
     * falls between RPAREN at 47 and SCALE_FUNCTION at 50; only the literal decides the value.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.S_LOVER")
    public static final int S_LOVER = 48;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.S_UPPER")
    public static final int S_UPPER = 49;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.TRANSLATE_FUNCTION")
    public static final int TRANSLATE_FUNCTION = 58;

    /**
     * Same shape as DFA10 but for decision 14, reading DFA14_ tables; the two classes differ only
     * in that number and those table names.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14")
    protected static class DFA14 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14.#ctor(BaseRecognizer)")
        public DFA14(BaseRecognizer baseRecognizer) {
            recognizer = baseRecognizer;
            // Must stay 14 to match the DFA14_ tables assigned below and the dfa14 field that
            // holds this automaton.
            decisionNumber = 14;
            eot = DFA14_eot;
            eof = DFA14_eof;
            min = DFA14_min;
            max = DFA14_max;
            accept = DFA14_accept;
            special = DFA14_special;
            transition = DFA14_transition;
        }
    }

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.TRUE")
    public static final int TRUE = 59;
    /**
     * Holds the decision 25 automaton; like the other automaton fields it has no initializer and
     * stays null until a Dfa25 is assigned.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa25")
    protected Dfa25 dfa25;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.VERTICAL_LINETO_ABS")
    public static final int VERTICAL_LINETO_ABS = 60;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.VERTICAL_LINETO_REL")
    public static final int VERTICAL_LINETO_REL = 61;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.WSP")
    public static final int WSP = 62;
    /**
     * Starts null, like every automaton field in this class, because it has no initializer.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa20")
    protected DFA20 dfa20;
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa28")
    protected DFA28 dfa28;
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa64")
    protected DFA64 dfa64;
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa58")
    protected DFA58 dfa58;

    /**
     * Also null until assigned; nothing in its declaration creates a Dfa31.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa31")
    protected Dfa31 dfa31;

    /**
     * Follows the DFA10 constructor pattern for decision 25. Its accept table comes from
     * DFA25_accept, while the other six tables come from dfa25-prefixed names, so a change to
     * these tables touches both naming styles.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25")
    protected static class Dfa25 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25.#ctor(BaseRecognizer)")
        public Dfa25(BaseRecognizer baseRecognizer) {
            recognizer = baseRecognizer;
            // Must stay 25 to line up with the dfa25 and DFA25_accept tables loaded below.
            decisionNumber = 25;
            eot = dfa25Eot;
            eof = dfa25Eof;
            min = dfa25Min;
            max = dfa25Max;
            accept = DFA25_accept;
            special = dfa25Special;
            transition = dfa25Transition;
        }
    }
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa60")
    protected DFA60 dfa60;

    /**
     * Same constructor pattern for decision 40, and here all seven tables come from dfa40-prefixed
     * names.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40")
    protected static class Dfa40 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40.#ctor(BaseRecognizer)")
        public Dfa40(BaseRecognizer baseRecognizer) {
            recognizer = baseRecognizer;
            // Must stay 40 to line up with the dfa40 tables loaded below.
            decisionNumber = 40;
            eot = dfa40Eot;
            eof = dfa40Eof;
            min = dfa40Min;
            max = dfa40Max;
            accept = dfa40Accept;
            special = dfa40Special;
            transition = dfa40Transition;
        }
    }
    /**
     * Holds the DFA14 automaton and, having no initializer, is null until one is assigned.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa14")
    protected DFA14 dfa14;
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa43")
    protected Dfa43 dfa43;

    /**
     * Holds a Dfa40 once assigned; until then it is null, as its declaration gives no value.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa40")
    protected Dfa40 dfa40;
    /**
     * Has no initializer, so like the other automaton fields it holds null until assigned.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa62")
    protected DFA62 dfa62;
}
