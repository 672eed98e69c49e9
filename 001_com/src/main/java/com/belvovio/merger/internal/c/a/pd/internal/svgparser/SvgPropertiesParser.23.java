/*
 * Declares a parser class that extends ParserBase and contains only public static nested result
 * holders. Each holder is named after one grammar rule. Every holder extends ParseResultBase and
 * keeps one private Object field, tree. setTree overwrites that field and getTree returns it
 * unchanged, with no copying or checks. Both accessors override ParseResultBase, so code holding a
 * holder through the base type reaches this field by dynamic dispatch. The holders share no state
 * with each other or with a parser instance, and getTree yields null until setTree has stored a
 * value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 * Parser for SVG property values.
 * Each nested result-wrapper class keeps the parsed tree of one rule and exposes it through a getter and a setter.
 */
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends com.belvovio.merger.internal.c.a.pd.internal.parsing.ParserBase {
    /**
     * Holder for the transform rule's result. Being static, it needs no enclosing parser instance,
     * and its implicit no-argument constructor leaves tree unset.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.transform_return")
    public static class TransformReturn extends com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResultBase {
        /**
         * Starts as null and is written only by setTree below. Object typing lets any node, or
         * null, be stored without a cast.
         */
        @InternalMember
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.transform_return.tree")
        private Object tree;

        /**
         * Because it overrides the base accessor, callers typed as ParseResultBase land here and
         * read this class's own field.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.transform_return.Tree")
        public Object getTree() {
            return tree;
        }

        /**
         * No check is made on value, and a second call simply discards the earlier tree.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.transform_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }
    /**
     * Has the same layout as TransformReturn but is a distinct type, so a result of one rule
     * cannot be passed where the other holder class is declared.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.transformList_return")
    public static class TransformListReturn extends com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResultBase {
        /**
         * Independent of the field in TransformReturn, so setting one holder's tree never changes
         * another's.
         */
        @InternalMember
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.transformList_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.transformList_return.Tree")
        public Object getTree() {
            // Returns the stored reference itself, so any change made through it is seen by every
            // later caller of this getter.
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.transformList_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }
    /**
     * Holds the smooth_quadratic_bezier_curveto result. The holder that follows has its own field,
     * so the two never share a tree.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_quadratic_bezier_curveto_return")
    public static class SmoothQuadraticBezierCurvetoReturn extends com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResultBase {
        @InternalMember
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_quadratic_bezier_curveto_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_quadratic_bezier_curveto_return.Tree")
        public Object getTree() {
            // Reads the field directly. If setTree has not yet run on this instance, the result is
            // null rather than an exception.
            return tree;
        }

        /**
         * Accepts any Object, so a node of an unexpected type is only noticed by code that later
         * casts what getTree returns.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_quadratic_bezier_curveto_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }
    /**
     * Same shape as the holder above, with nothing in it linking back to
     * SmoothQuadraticBezierCurvetoReturn.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_quadratic_bezier_curveto_ident_return")
    public static class SmoothQuadraticBezierCurvetoIdentReturn extends com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResultBase {
        /**
         * The field is private, so from outside this class setTree is the only way to change it.
         */
        @InternalMember
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_quadratic_bezier_curveto_ident_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_quadratic_bezier_curveto_ident_return.Tree")
        public Object getTree() {
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_quadratic_bezier_curveto_ident_return.Tree")
        public void setTree(Object value) {
            // A repeated call overwrites the earlier value. For example, setTree(a) then
            // setTree(b) leaves getTree returning b.
            tree = value;
        }
    }
    /**
     * Holder for the smooth_curveto rule. Instances carry no reference to the parser that produced
     * them.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_curveto_return")
    public static class SmoothCurvetoReturn extends com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResultBase {
        @InternalMember
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_curveto_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_curveto_return.Tree")
        public Object getTree() {
            return tree;
        }

        /**
         * Also overrides a base setter, so storing through a ParseResultBase reference updates
         * this field.
         */
        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_curveto_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }
    /**
     * Matches SmoothCurvetoReturn field for field. Keep changes in step across all holders so that
     * callers working through the base type see the same behavior from each.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_curveto_ident_return")
    public static class SmoothCurvetoIdentReturn extends com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResultBase {
        @InternalMember
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_curveto_ident_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_curveto_ident_return.Tree")
        public Object getTree() {
            // No copy is made, so a caller that mutates the returned tree changes what every later
            // call sees.
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_curveto_ident_return.Tree")
        public void setTree(Object value) {
            // Passing null puts the holder back in its initial state.
            tree = value;
        }
    }
    /**
     * Result holder for the skewY rule. It is public static, so code outside the parser can name
     * and create it.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.skewY_return")
    public static class SkewYReturn extends com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResultBase {
        /**
         * Declared as Object rather than a node type, so readers must cast what they get back.
         */
        @InternalMember
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.skewY_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.skewY_return.Tree")
        public Object getTree() {
            // A pure read with no side effects, so calling it any number of times leaves the
            // holder unchanged.
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.skewY_return.Tree")
        public void setTree(Object value) {
            tree = value;
        }
    }
    /**
     * A separate type from SkewYReturn even though the bodies match, so the two results stay
     * distinguishable by class.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.skewX_return")
    public static class SkewXReturn extends com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResultBase {
        @InternalMember
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.skewX_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.skewX_return.Tree")
        public Object getTree() {
            // Yields whatever setTree last stored, or null if it never ran.
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.skewX_return.Tree")
        public void setTree(Object value) {
            // Replaces the previous reference outright; nothing merges the old and new trees.
            tree = value;
        }
    }
    /**
     * Holder for the scale rule. Like its siblings, it inherits everything else from
     * ParseResultBase and adds only the tree field.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.scale_return")
    public static class ScaleReturn extends com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResultBase {
        @InternalMember
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.scale_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.scale_return.Tree")
        public Object getTree() {
            // Returns the same object on every call until the next setTree.
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.scale_return.Tree")
        public void setTree(Object value) {
            // Assignment is the whole effect, with no event or callback fired on change.
            tree = value;
        }
    }
    /**
     * Holder for the rotate rule, built the same way as the other holders in this class.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.rotate_return")
    public static class RotateReturn extends com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResultBase {
        @InternalMember
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.rotate_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.rotate_return.Tree")
        public Object getTree() {
            // The getter depends only on this field, so two RotateReturn instances never see each
            // other's tree.
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.rotate_return.Tree")
        public void setTree(Object value) {
            // Stores the reference as given, so later changes to that object are visible through
            // getTree.
            tree = value;
        }
    }
    /**
     * Holder for the rect rule. It is a plain mutable carrier with no validation of what it holds.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.rect_return")
    public static class RectReturn extends com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResultBase {
        @InternalMember
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.rect_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.rect_return.Tree")
        public Object getTree() {
            // Returns null for a freshly constructed instance.
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.rect_return.Tree")
        public void setTree(Object value) {
            // Overwrites any earlier tree, keeping only the latest value.
            tree = value;
        }
    }
    /**
     * Holder for the quadratic_bezier_curveto rule. Its Ident counterpart below keeps a separate
     * field.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.quadratic_bezier_curveto_return")
    public static class QuadraticBezierCurvetoReturn extends com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResultBase {
        @InternalMember
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.quadratic_bezier_curveto_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.quadratic_bezier_curveto_return.Tree")
        public Object getTree() {
            // Shares nothing with the smooth variant's holder, even though the code is identical.
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.quadratic_bezier_curveto_return.Tree")
        public void setTree(Object value) {
            // Setting null here is allowed and makes getTree return null again.
            tree = value;
        }
    }
    /**
     * Same pattern once more. This holder is independent of QuadraticBezierCurvetoReturn above.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.quadratic_bezier_curveto_ident_return")
    public static class QuadraticBezierCurvetoIdentReturn extends com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResultBase {
        @InternalMember
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.quadratic_bezier_curveto_ident_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.quadratic_bezier_curveto_ident_return.Tree")
        public Object getTree() {
            // Reads back exactly the reference last stored on this instance.
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.quadratic_bezier_curveto_ident_return.Tree")
        public void setTree(Object value) {
            // No type check, so any Object, including one from another rule, can be stored.
            tree = value;
        }
    }
    /**
     * Holder for the percentage rule, with the same getter and setter contract as every other
     * holder here.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.percentage_return")
    public static class PercentageReturn extends com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResultBase {
        @InternalMember
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.percentage_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.percentage_return.Tree")
        public Object getTree() {
            // The value is null until a setTree call has run on this instance.
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.percentage_return.Tree")
        public void setTree(Object value) {
            // The new value fully replaces the old one.
            tree = value;
        }
    }
    /**
     * Holder for the pathSegList rule, the last of the nested result types in this class.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.pathSegList_return")
    public static class PathSegListReturn extends com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResultBase {
        /**
         * Starts null and is owned by this instance alone.
         */
        @InternalMember
        @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.pathSegList_return.tree")
        private Object tree;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.pathSegList_return.Tree")
        public Object getTree() {
            // Returns the stored reference unchanged, without copying it.
            return tree;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.pathSegList_return.Tree")
        public void setTree(Object value) {
            // A plain field write, after which getTree returns this value until the next call.
            tree = value;
        }
    }
}
