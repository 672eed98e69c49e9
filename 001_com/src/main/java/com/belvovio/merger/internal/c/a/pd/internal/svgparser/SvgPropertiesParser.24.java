/*
 * Groups sixteen nested result types under a ParserBase subclass whose shown body declares nothing
 * else. Each result type extends ParseResultBase and holds one untyped tree reference, exposed
 * through an overridden getter and setter pair, so code that sees only the base type can store and
 * read the tree of any result. The holders share no state: each instance keeps its own field,
 * which stays null until setTree is called, and no call order is required beyond that. No holder
 * checks, copies or converts the value it is given.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.l46v.ParseResultBase;
import com.belvovio.merger.internal.c.a.pd.internal.l46v.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.PropertyMarker;

/**
 * Every member shown is a static nested class, so these holders can be created without any
 * enclosing parser instance.
 */
@DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {
    /**
     * Each holder is its own class, so a NumbersResult cannot be passed where a NumberResult is
     * declared, even though both expose the same tree accessor pair.
     */
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numbers_return")
    public static class NumbersResult extends ParseResultBase {
        /**
         * The field is typed as Object and accepts any tree representation; it starts as null, so
         * getTree on a new instance returns null until setTree runs.
         */
        @Internal2
        @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numbers_return.tree")
        private Object tree;

        /**
         * Overrides the ParseResultBase accessor, so callers holding only a ParseResultBase
         * reference reach this field; it hands back the stored reference itself, not a copy, so
         * later changes to that object are seen by every reader.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numbers_return.Tree")
        public Object getTree() {
            return tree;
        }

        /**
         * Replaces any earlier value without checks; null is accepted, and the next getTree then
         * returns null, the same as on a fresh instance.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numbers_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }

    /**
     * Has the same single-field shape as NumbersResult, but with separate instance fields, so
     * setting the tree on one result never changes another.
     */
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.number_return")
    public static class NumberResult extends ParseResultBase {
        @Internal2
        @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.number_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.number_return.Tree")
        public Object getTree() {
            return tree;
        }

        /**
         * Because the parameter is Object, a wrong kind of tree is not caught here; the mismatch
         * shows up only where a reader casts the value from getTree.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.number_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }

    /**
     * Shares the accessor contract of the holders above; nothing here limits the stored value to a
     * number or a percentage, since the field takes any Object.
     */
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numberOrPercent_return")
    public static class NumberOrPercentResult extends ParseResultBase {
        @Internal2
        @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numberOrPercent_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numberOrPercent_return.Tree")
        public Object getTree() {
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numberOrPercent_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }

    /**
     * Holds only the tree field and no flag of its own, so a caller that must tell an unset result
     * from a set one can rely only on tree being null, which is also the state after
     * setTree(null).
     */
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numberOptional_return")
    public static class NumberOptionalResult extends ParseResultBase {
        @Internal2
        @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numberOptional_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numberOptional_return.Tree")
        public Object getTree() {
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numberOptional_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }

    /**
     * The tree is a single Object, not a collection; any list contents live inside whatever object
     * is stored, and this class neither counts nor walks them.
     */
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numberList_return")
    public static class NumberListResult extends ParseResultBase {
        @Internal2
        @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numberList_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numberList_return.Tree")
        public Object getTree() {
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numberList_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }

    /**
     * Same accessor pair as the number holders; keeping a distinct type for this result lets the
     * declared return type of a parsing step show which kind of result it produces.
     */
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.moveto_return")
    public static class MovetoResult extends ParseResultBase {
        @Internal2
        @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.moveto_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.moveto_return.Tree")
        public Object getTree() {
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.moveto_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }

    /**
     * The class adds nothing beyond tree, so any extra data a caller needs must travel inside the
     * stored object or in the ParseResultBase state it inherits.
     */
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.moveto_ident_return")
    public static class MovetoIdentResult extends ParseResultBase {
        @Internal2
        @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.moveto_ident_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.moveto_ident_return.Tree")
        public Object getTree() {
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.moveto_ident_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }

    /**
     * No structure is enforced on the stored value; a caller expecting a fixed number of entries
     * must check that after reading getTree.
     */
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.matrix_return")
    public static class MatrixResult extends ParseResultBase {
        @Internal2
        @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.matrix_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.matrix_return.Tree")
        public Object getTree() {
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.matrix_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }

    /**
     * As with every holder here, the getter and setter read and write the field directly, with no
     * synchronization, so sharing one instance across threads needs outside coordination.
     */
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lineto_return")
    public static class LinetoResult extends ParseResultBase {
        @Internal2
        @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lineto_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lineto_return.Tree")
        public Object getTree() {
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lineto_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }

    /**
     * Differs from LinetoResult only in its type; the two classes hold and expose the tree in
     * exactly the same way.
     */
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lineto_ident_return")
    public static class LinetoIdentResult extends ParseResultBase {
        @Internal2
        @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lineto_ident_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lineto_ident_return.Tree")
        public Object getTree() {
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lineto_ident_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }

    /**
     * Paired with LengthResult below; the stored tree is opaque to both classes, so any difference
     * between the two lies in what the parser stores, not in code shown here.
     */
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lengths_return")
    public static class LengthsResult extends ParseResultBase {
        @Internal2
        @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lengths_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lengths_return.Tree")
        public Object getTree() {
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lengths_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }

    /**
     * Keeps one reference per instance; calling setTree twice keeps only the second value, and the
     * first is dropped without notice.
     */
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.length_return")
    public static class LengthResult extends ParseResultBase {
        @Internal2
        @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.length_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.length_return.Tree")
        public Object getTree() {
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.length_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }

    /**
     * Another single-reference holder; an empty list and an unset result both look the same here
     * unless the stored object itself tells them apart.
     */
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lengthList_return")
    public static class LengthListResult extends ParseResultBase {
        @Internal2
        @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lengthList_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lengthList_return.Tree")
        public Object getTree() {
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lengthList_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }

    /**
     * The field is Object, so a primitive int stored here is autoboxed, and a reader must cast the
     * result of getTree back to Integer before unboxing it.
     */
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.integer_return")
    public static class IntegerResult extends ParseResultBase {
        @Internal2
        @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.integer_return.tree")
        private Object tree;

        /**
         * Returning null is normal before setTree runs, so an unboxing cast on the result can
         * throw NullPointerException if a caller skips that check.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.integer_return.Tree")
        public Object getTree() {
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.integer_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }

    /**
     * Follows the same pattern; its tree, like those of the other holders, passes through
     * untouched from setTree to getTree.
     */
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.horizontal_lineto_return")
    public static class HorizontalLinetoResult extends ParseResultBase {
        @Internal2
        @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.horizontal_lineto_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.horizontal_lineto_return.Tree")
        public Object getTree() {
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.horizontal_lineto_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }

    /**
     * Last of the sixteen holders; like HorizontalLinetoResult, it stores whatever Object it
     * receives and returns it unchanged.
     */
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.horizontal_lineto_ident_return")
    public static class HorizontalLinetoIdentResult extends ParseResultBase {
        @Internal2
        @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.horizontal_lineto_ident_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.horizontal_lineto_ident_return.Tree")
        public Object getTree() {
            return tree;
        }

        /**
         * Overriding the base setter means code that writes trees through a ParseResultBase
         * reference updates this private field, which has no other writer in the code shown.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference("P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.horizontal_lineto_ident_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }
}
