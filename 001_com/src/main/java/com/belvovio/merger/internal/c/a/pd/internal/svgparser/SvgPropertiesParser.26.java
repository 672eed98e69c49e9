/*
 * Declares a parser, extending ParserBase, whose public int constants number token types and whose
 * nested types fill two roles. Five nested result classes each hold one untyped tree object for a
 * grammar rule, which is stored and read through the getTree and setTree overrides of
 * ParseResultBase. Thirteen nested BaseDfa subclasses each bind a fixed decision number and a
 * group of static tables of the outer class to the recognizer passed in. Every DFA object of one
 * class therefore reads the same tables, while each keeps its own recognizer reference.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.parsing.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResultBase;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalField;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

// Parser for SVG property values: token constants, the result holders for the
// grammar rules and the DFA helper classes that pick the next parser state.
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {
    /**
     * These are public static final int values, so the compiler inlines them into callers;
     * changing one means recompiling every class that reads it.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CM")
    public static final int CM = 5;
    /**
     * The absolute and relative curve forms get distinct numbers, 7 and 8, so a test against one
     * never matches the other.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CURVETO_ABS")
    public static final int CURVETO_ABS = 7;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CURVETO_REL")
    public static final int CURVETO_REL = 8;
    /**
     * Values do not run contiguously here (7, 8, then 10), so code must not assume a token number
     * from its neighbour's value plus one.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DOT")
    public static final int DOT = 10;
    /**
     * Only the absolute elliptical arc form is given a constant in this class.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ELLIPTICAL_ARC_ABS")
    public static final int ELLIPTICAL_ARC_ABS = 11;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.EM")
    public static final int EM = 13;
    /**
     * EM and EX are separate types, 13 and 14, so each unit is checked on its own.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.EX")
    public static final int EX = 14;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.EXPONENT")
    public static final int EXPONENT = 15;
    /**
     * In Java this constant must be referenced as floatToken, while its DocReference entry names
     * FLOAT; both refer to the value 17.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FLOAT")
    public static final int floatToken = 17;

    /**
     * Result holder for the coordinate-pair rule, typed separately so callers can tell rule
     * results apart even though all five holders have the same shape.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_double_return")
    public static class CoordinatePairDoubleReturn extends ParseResultBase {
        /**
         * Starts as null and stays null until setTree is called.
         */
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_double_return.tree")
        private Object tree;

        /**
         * Returns the last value passed to setTree, or null if none was stored.
         */
        @Override
        @ApiOverride
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_double_return.Tree")
        public Object getTree() {
            return this.tree;
        }

        /**
         * Overwrites any earlier tree with no check, so null is accepted and clears the stored
         * value.
         */
        @Override
        @ApiOverride
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_double_return.Tree")
        public void setTree(Object value) {
            this.tree = value;
        }
    }

    /**
     * Holds the tree built for the comma and whitespace separator rule.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.comma_wsp_return")
    public static class CommaWspReturn extends ParseResultBase {
        /**
         * Null by default; only setTree changes it.
         */
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.comma_wsp_return.tree")
        private Object tree;

        @Override
        @ApiOverride
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.comma_wsp_return.Tree")
        public Object getTree() {
            // Plain read of the field, with no copy and no null check.
            return this.tree;
        }

        @Override
        @ApiOverride
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.comma_wsp_return.Tree")
        public void setTree(Object value) {
            // Last write wins, and there is no guard against replacing a tree that was already
            // set.
            this.tree = value;
        }
    }

    /**
     * Holds the tree for the closepath rule.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.closepath_return")
    public static class ClosepathReturn extends ParseResultBase {
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.closepath_return.tree")
        private Object tree;

        @Override
        @ApiOverride
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.closepath_return.Tree")
        public Object getTree() {
            // Returns null when the rule's result was never given a tree.
            return this.tree;
        }

        @Override
        @ApiOverride
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.closepath_return.Tree")
        public void setTree(Object value) {
            // Stores the reference as given.
            this.tree = value;
        }
    }

    /**
     * Holds the tree for the boolean rule.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.boolean_return")
    public static class BooleanReturn extends ParseResultBase {
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.boolean_return.tree")
        private Object tree;

        @Override
        @ApiOverride
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.boolean_return.Tree")
        public Object getTree() {
            // Yields exactly the object stored by setTree.
            return this.tree;
        }

        @Override
        @ApiOverride
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.boolean_return.Tree")
        public void setTree(Object value) {
            // Replaces the stored tree; a null argument is kept as null.
            this.tree = value;
        }
    }

    /**
     * Holds the tree for the angle rule.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.angle_return")
    public static class AngleReturn extends ParseResultBase {
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.angle_return.tree")
        private Object tree;

        @Override
        @ApiOverride
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.angle_return.Tree")
        public Object getTree() {
            // Returns null until a tree is assigned.
            return this.tree;
        }

        @Override
        @ApiOverride
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.angle_return.Tree")
        public void setTree(Object value) {
            // Assignment only; nothing here validates the value's type, since the field is Object.
            this.tree = value;
        }
    }

    /**
     * Being a static nested class, it can be built without an outer parser instance, since every
     * reference it needs comes from the constructor argument or static fields.
     */
    @InternalType
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70")
    protected static class Dfa70 extends BaseDfa {
        /**
         * All seven table fields and the decision number are filled in here, so the object is
         * fully set up once the constructor returns.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70.#ctor(BaseRecognizer)")
        public Dfa70(BaseRecognizer recognizer) {
            // Ties this DFA to the recognizer that will run it; different recognizers get
            // different Dfa70 objects.
            this.recognizer = recognizer;
            // The decision number matches the class's own number, 70.
            this.decisionNumber = 70;
            // Each of these lines reads a static field, so every Dfa70 shares the same tables,
            // whichever recognizer it serves.
            this.eot = dfa70Eot;
            this.eof = dfa70Eof;
            this.min = dfa70Min;
            this.max = dfa70Max;
            this.accept = dfa70Accept;
            this.special = dfa70Special;
            this.transition = dfa70Transition;
        }
    }

    @InternalType
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA64")
    protected static class DFA64 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA64.#ctor(BaseRecognizer)")
        public DFA64(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // Decision number 64, the same number that appears in the class name.
            this.decisionNumber = 64;
            // Shared static tables, read by every DFA64 object.
            this.eot = dfa64Eot;
            this.eof = dfa64Eof;
            this.min = dfa64Min;
            this.max = dfa64Max;
            this.accept = dfa64Accept;
            this.special = dfa64Special;
            this.transition = dfa64Transition;
        }
    }

    @InternalType
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62")
    protected static class DFA62 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62.#ctor(BaseRecognizer)")
        public DFA62(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 62;
            this.eot = dfa62Eot;
            this.eof = dfa62Eof;
            this.min = dfa62Min;
            this.max = dfa62Max;
            this.accept = dfa62Accept;
            this.special = dfa62Special;
            this.transition = dfa62Transition;
        }
    }

    @InternalType
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA60")
    protected static class DFA60 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA60.#ctor(BaseRecognizer)")
        public DFA60(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 60;
            this.eot = dfa60Eot;
            this.eof = dfa60Eof;
            this.min = dfa60Min;
            this.max = dfa60Max;
            this.accept = dfa60Accept;
            this.special = dfa60Special;
            this.transition = dfa60Transition;
        }
    }

    @InternalType
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA58")
    protected static class DFA58 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA58.#ctor(BaseRecognizer)")
        public DFA58(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 58;
            this.eot = dfa58Eot;
            this.eof = dfa58Eof;
            this.min = dfa58Min;
            this.max = dfa58Max;
            this.accept = dfa58Accept;
            this.special = dfa58Special;
            this.transition = dfa58Transition;
        }
    }

    @InternalType
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43")
    protected static class Dfa43 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43.#ctor(BaseRecognizer)")
        public Dfa43(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 43;
            this.eot = dfa43Eot;
            this.eof = dfa43Eof;
            this.min = dfa43Min;
            this.max = dfa43Max;
            this.accept = dfa43Accept;
            this.special = dfa43Special;
            this.transition = dfa43Transition;
        }
    }

    @InternalType
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40")
    protected static class Dfa40 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40.#ctor(BaseRecognizer)")
        public Dfa40(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 40;
            this.eot = dfa40Eot;
            this.eof = dfa40Eof;
            this.min = dfa40Min;
            this.max = dfa40Max;
            this.accept = dfa40Accept;
            this.special = dfa40Special;
            this.transition = dfa40Transition;
        }
    }

    @InternalType
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31")
    protected static class Dfa31 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31.#ctor(BaseRecognizer)")
        public Dfa31(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 31;
            this.eot = dfa31Eot;
            this.eof = dfa31Eof;
            this.min = dfa31Min;
            this.max = dfa31Max;
            this.accept = dfa31Accept;
            this.special = dfa31Special;
            this.transition = dfa31Transition;
        }
    }

    @InternalType
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA28")
    protected static class DFA28 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA28.#ctor(BaseRecognizer)")
        public DFA28(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 28;
            this.eot = dfa28Eot;
            this.eof = dfa28Eof;
            this.min = dfa28Min;
            this.max = dfa28Max;
            this.accept = dfa28Accept;
            this.special = dfa28Special;
            this.transition = dfa28Transition;
        }
    }

    @InternalType
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25")
    protected static class Dfa25 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25.#ctor(BaseRecognizer)")
        public Dfa25(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 25;
            this.eot = dfa25Eot;
            this.eof = dfa25Eof;
            this.min = dfa25Min;
            this.max = dfa25Max;
            // The accept table here is the field named DFA25_accept, unlike the camel-case names
            // on the lines around it, so a search for dfa25Accept will not find it.
            this.accept = DFA25_accept;
            this.special = dfa25Special;
            this.transition = dfa25Transition;
        }
    }

    @InternalType
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20")
    protected static class DFA20 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20.#ctor(BaseRecognizer)")
        public DFA20(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // Decision number 20.
            this.decisionNumber = 20;
            // All seven table fields here use the DFA20_ prefix.
            this.eot = DFA20_eot;
            this.eof = DFA20_eof;
            this.min = DFA20_min;
            this.max = DFA20_max;
            this.accept = DFA20_accept;
            this.special = DFA20_special;
            this.transition = DFA20_transition;
        }
    }

    @InternalType
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14")
    protected static class DFA14 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA14.#ctor(BaseRecognizer)")
        public DFA14(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // Decision number 14.
            this.decisionNumber = 14;
            this.eot = DFA14_eot;
            this.eof = DFA14_eof;
            this.min = DFA14_min;
            this.max = DFA14_max;
            this.accept = DFA14_accept;
            this.special = DFA14_special;
            this.transition = DFA14_transition;
        }
    }

    @InternalType
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10")
    protected static class DFA10 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10.#ctor(BaseRecognizer)")
        public DFA10(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // Decision number 10, matching the class name.
            this.decisionNumber = 10;
            this.eot = DFA10_eot;
            this.eof = DFA10_eof;
            this.min = DFA10_min;
            this.max = DFA10_max;
            this.accept = DFA10_accept;
            this.special = DFA10_special;
            this.transition = DFA10_transition;
        }
    }
}
