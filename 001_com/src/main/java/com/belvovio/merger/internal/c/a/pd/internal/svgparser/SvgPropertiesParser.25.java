/*
 * Declares a parser type, extending ParserBase, whose body holds fifteen nested result holders and
 * nothing else. Each holder extends ParseResultBase and wraps one untyped tree object behind
 * getTree and setTree, which override members of that base type, so code written against
 * ParseResultBase can read or replace the tree without knowing which holder it has. No state is
 * shared between holders or with the outer class: every instance owns a single field that starts
 * as null and keeps whatever the last setTree call stored. No call order is enforced, so reading
 * before writing simply yields null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResultBase;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalField;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

// Result holders that carry the parse tree produced by each grammar rule.
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {

    /**
     * Holder for the frequency rule's result; like each holder below, it adds just one tree slot
     * to what it inherits from ParseResultBase.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.frequency_return")
    public static class FrequencyReturn extends ParseResultBase {
        /**
         * Starts as null when the holder is built and stays so until setTree runs; typed as
         * Object, so any node type can be stored without a cast at this level.
         */
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.frequency_return.tree")
        private Object tree;

        /**
         * Hands back the stored reference itself rather than a copy, so a caller that mutates the
         * returned object mutates the one this holder keeps.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.frequency_return.Tree")
        public Object getTree() {
            return this.tree;
        }

        /**
         * Replaces the tree with no check: null is accepted, and a second call drops the first
         * value, so the last write wins.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.frequency_return.Tree")
        public void setTree(Object value) {
            this.tree = value;
        }
    }

    /**
     * Same shape as FrequencyReturn but a distinct type, so an instanceof test can tell which rule
     * produced a result even though both carry only a tree.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.flag_return")
    public static class FlagReturn extends ParseResultBase {
        /**
         * Private, so getTree and setTree are the only ways to reach this value from outside the
         * class.
         */
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.flag_return.tree")
        private Object tree;

        /**
         * Because this overrides the base method, a call made through a ParseResultBase reference
         * to a FlagReturn lands here and returns this field.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.flag_return.Tree")
        public Object getTree() {
            return this.tree;
        }

        /**
         * Stores the value as given; passing null makes later getTree calls return null until
         * another value is set.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.flag_return.Tree")
        public void setTree(Object value) {
            this.tree = value;
        }
    }

    /**
     * Result for the elliptical_arc rule; kept separate from the ident, argument and
     * argument-sequence holders that follow, each of which wraps its own tree.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_return")
    public static class EllipticalArcReturn extends ParseResultBase {
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_return.tree")
        private Object tree;

        /**
         * Returns whatever was last stored, or null if setTree was never called on this instance.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_return.Tree")
        public Object getTree() {
            return this.tree;
        }

        /**
         * Any object type is accepted, so a reader must know what node type was put here before
         * casting what getTree returns.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_return.Tree")
        public void setTree(Object value) {
            this.tree = value;
        }
    }

    /**
     * Holder for the elliptical_arc_ident rule; it holds no link to an EllipticalArcReturn, so
     * pairing the two is left to whoever creates them.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_ident_return")
    public static class EllipticalArcIdentReturn extends ParseResultBase {
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_ident_return.tree")
        private Object tree;

        /**
         * Plain field read with no side effects, so it can be called any number of times.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_ident_return.Tree")
        public Object getTree() {
            return this.tree;
        }

        /**
         * Overwrites the field directly; nothing here notifies other holders or the outer parser
         * of the change.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_ident_return.Tree")
        public void setTree(Object value) {
            this.tree = value;
        }
    }

    /**
     * Result for a sequence of elliptical arc arguments; the whole sequence sits in the one tree
     * field rather than in a list kept by this class.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_argument_sequence_return")
    public static class EllipticalArcArgumentSequenceReturn extends ParseResultBase {
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_argument_sequence_return.tree")
        private Object tree;

        /**
         * Gives back the single stored tree; any per-argument parts have to be reached through
         * that object.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_argument_sequence_return.Tree")
        public Object getTree() {
            return this.tree;
        }

        /**
         * Sets the one tree for the whole sequence; calling it again replaces the sequence, it
         * does not append to it.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_argument_sequence_return.Tree")
        public void setTree(Object value) {
            this.tree = value;
        }
    }

    /**
     * Result for a single elliptical arc argument, the element type whose sequence is held by
     * EllipticalArcArgumentSequenceReturn.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_argument_return")
    public static class EllipticalArcArgumentReturn extends ParseResultBase {
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_argument_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_argument_return.Tree")
        public Object getTree() {
            return this.tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_argument_return.Tree")
        public void setTree(Object value) {
            this.tree = value;
        }
    }

    /**
     * Result for the drawto_command rule; callers that need the specific command kind must look
     * inside the stored tree, since this class adds no other field.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.drawto_command_return")
    public static class DrawtoCommandReturn extends ParseResultBase {
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.drawto_command_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.drawto_command_return.Tree")
        public Object getTree() {
            return this.tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.drawto_command_return.Tree")
        public void setTree(Object value) {
            this.tree = value;
        }
    }

    /**
     * Holder for the curveto rule's tree, with CurvetoIdentReturn as its separate ident
     * counterpart.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.curveto_return")
    public static class CurvetoReturn extends ParseResultBase {
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.curveto_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.curveto_return.Tree")
        public Object getTree() {
            return this.tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.curveto_return.Tree")
        public void setTree(Object value) {
            this.tree = value;
        }
    }

    /**
     * Distinct from CurvetoReturn so each rule's result has its own type, although both classes
     * hold exactly the same single field.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.curveto_ident_return")
    public static class CurvetoIdentReturn extends ParseResultBase {
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.curveto_ident_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.curveto_ident_return.Tree")
        public Object getTree() {
            return this.tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.curveto_ident_return.Tree")
        public void setTree(Object value) {
            this.tree = value;
        }
    }

    /**
     * Result for a coordinate sequence; like the other holders, it stores no count or length of
     * its own.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_sequence_return")
    public static class CoordinateSequenceReturn extends ParseResultBase {
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_sequence_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_sequence_return.Tree")
        public Object getTree() {
            return this.tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_sequence_return.Tree")
        public void setTree(Object value) {
            this.tree = value;
        }
    }

    /**
     * Sequence-level holder whose element holder is CoordinatePairTripletReturn; each object keeps
     * one tree of its own.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_triplet_sequence_return")
    public static class CoordinatePairTripletSequenceReturn extends ParseResultBase {
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_triplet_sequence_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_triplet_sequence_return.Tree")
        public Object getTree() {
            return this.tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_triplet_sequence_return.Tree")
        public void setTree(Object value) {
            this.tree = value;
        }
    }

    /**
     * Holds the tree for one coordinate pair triplet and nothing else.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_triplet_return")
    public static class CoordinatePairTripletReturn extends ParseResultBase {
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_triplet_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_triplet_return.Tree")
        public Object getTree() {
            return this.tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_triplet_return.Tree")
        public void setTree(Object value) {
            this.tree = value;
        }
    }

    /**
     * Sequence-level holder whose element holder is CoordinatePairReturn.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_sequence_return")
    public static class CoordinatePairSequenceReturn extends ParseResultBase {
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_sequence_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_sequence_return.Tree")
        public Object getTree() {
            return this.tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_sequence_return.Tree")
        public void setTree(Object value) {
            this.tree = value;
        }
    }

    /**
     * Result for a single coordinate pair; its only state is the tree field, which starts as null.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_return")
    public static class CoordinatePairReturn extends ParseResultBase {
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_return.Tree")
        public Object getTree() {
            return this.tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_return.Tree")
        public void setTree(Object value) {
            this.tree = value;
        }
    }

    /**
     * Last holder in the type, for the coordinate_pair_double_sequence rule; it has the same
     * tree-only contract as the rest: null until set, last write wins, reference returned as is.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_double_sequence_return")
    public static class CoordinatePairDoubleSequenceReturn extends ParseResultBase {
        @InternalField
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_double_sequence_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_double_sequence_return.Tree")
        public Object getTree() {
            return this.tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_double_sequence_return.Tree")
        public void setTree(Object value) {
            // After this call, getTree on this instance returns exactly this value, null included.
            this.tree = value;
        }
    }
}
