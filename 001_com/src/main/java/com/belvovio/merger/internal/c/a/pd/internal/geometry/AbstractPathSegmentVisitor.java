/*
 * Walks an SVG path segment list and hands each segment to a hook for its type, so a subclass can
 * react to move, line, curve, arc and close segments by overriding only the hooks it needs.
 * Control enters at visitPathSegList, which brackets the walk with the list start and end hooks
 * and passes each element to visitPathSeg. That method in turn brackets a single type dispatch
 * with the segment start and end hooks. Both driving methods are final, so this call order holds
 * for every subclass, while every hook is an empty method by default. The class keeps no state of
 * its own.
 */
package com.belvovio.merger.internal.c.a.pd.internal.geometry;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSeg;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegArcAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegArcRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegClosePath;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicSmoothAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicSmoothRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticSmoothAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticSmoothRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoHorizontalAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoHorizontalRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoVerticalAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoVerticalRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegMovetoAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegMovetoRel;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.BetaSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.MarkdownTextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ProtectedApi;

/// <summary>
/// The SVGPathSeg visitor class.
/// </summary>
/// <remarks>
/// Use the class for path segments traversal over SVG path segment list.
/// </remarks>
@AbstractMarker
@BetaSemicolonEntityName
@DocReference(name = "T:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor")
public abstract class AbstractPathSegmentVisitor {
    /**
     * Runs after the typed hook for the same segment, and also for segments whose type code
     * matched no case in visitPathSeg; empty by default.
     */
    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.EndVisitPathSeg(SVGPathSeg)")
    protected void endVisitPathSeg(SVGPathSeg seg) {
    }

    /**
     * Runs once after every element of the list has been visited; it is not reached if a hook or
     * the element cast throws partway through the walk.
     */
    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.EndVisitPathSegList(SVGPathSegList)")
    protected void endVisitPathSegList(SVGPathSegList list) {
    }

    /**
     * Runs before the typed hook and receives the segment as the generic base type, so work shared
     * by all segment kinds can live in one override; empty by default.
     */
    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.StartVisitPathSeg(SVGPathSeg)")
    protected void startVisitPathSeg(SVGPathSeg seg) {
    }

    /**
     * Runs once before the first element, also for an empty list, so a subclass can reset any
     * per-walk state of its own here.
     */
    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.StartVisitPathSegList(SVGPathSegList)")
    protected void startVisitPathSegList(SVGPathSegList list) {
    }

    /**
     * Final so subclasses cannot change the start, dispatch, end order; they shape behaviour only
     * through the hooks.
     */
    @ProtectedApi
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSeg(SVGPathSeg)")
    protected final void visitPathSeg(SVGPathSeg seg) {
        // The start hook is called before the type is read, so with a null segment it still runs
        // and the following getPathSegType call then throws NullPointerException.
        startVisitPathSeg(seg);

        // Each case converts the segment with the matching to-accessor before calling the typed
        // hook, so overrides receive the concrete segment type. There is no default branch: for a
        // type code not listed here no typed hook runs, and only the start and end hooks see that
        // segment.
        switch (seg.getPathSegType()) {
            case SVGPathSeg.PATHSEG_CLOSEPATH:
                visitPathSegClosePath(seg.toClosePath());
                break;
            // Absolute and relative variants of one command go to separate hooks, so each override
            // handles either absolute coordinates or offsets from the current point, not both.
            case SVGPathSeg.PATHSEG_MOVETO_ABS:
                visitPathSegMoveToAbs(seg.toMovetoAbs());
                break;
            case SVGPathSeg.PATHSEG_MOVETO_REL:
                visitPathSegMoveToRel(seg.toMovetoRel());
                break;
            case SVGPathSeg.PATHSEG_LINETO_ABS:
                visitPathSegLineToAbs(seg.toLinetoAbs());
                break;
            case SVGPathSeg.PATHSEG_LINETO_REL:
                visitPathSegLineToRel(seg.toLinetoRel());
                break;
            case SVGPathSeg.PATHSEG_CURVETO_CUBIC_ABS:
                visitPathSegCurvetoCubicAbs(seg.toCurvetoCubicAbs());
                break;
            case SVGPathSeg.PATHSEG_CURVETO_CUBIC_REL:
                visitPathSegCurvetoCubicRel(seg.toCurvetoCubicRel());
                break;
            case SVGPathSeg.PATHSEG_CURVETO_QUADRATIC_ABS:
                visitPathSegCurvetoQuadraticAbs(seg.toCurvetoQuadraticAbs());
                break;
            case SVGPathSeg.PATHSEG_CURVETO_QUADRATIC_REL:
                visitPathSegCurvetoQuadraticRel(seg.toCurvetoQuadraticRel());
                break;
            case SVGPathSeg.PATHSEG_ARC_ABS:
                visitPathSegArcAbs(seg.toArcAbs());
                break;
            case SVGPathSeg.PATHSEG_ARC_REL:
                visitPathSegArcRel(seg.toArcRel());
                break;
            // Horizontal and vertical lines have their own hooks rather than going through the
            // general line-to hooks; a subclass overriding only visitPathSegLineToAbs and
            // visitPathSegLineToRel will not see H and V commands.
            case SVGPathSeg.PATHSEG_LINETO_HORIZONTAL_ABS:
                visitPathSegLineToHorizontalAbs(seg.toLinetoHorizontalAbs());
                break;
            case SVGPathSeg.PATHSEG_LINETO_HORIZONTAL_REL:
                visitPathSegLineToHorizontalRel(seg.toLinetoHorizontalRel());
                break;
            case SVGPathSeg.PATHSEG_LINETO_VERTICAL_ABS:
                visitPathSegLineToVerticalAbs(seg.toLinetoVerticalAbs());
                break;
            case SVGPathSeg.PATHSEG_LINETO_VERTICAL_REL:
                visitPathSegLineToVerticalRel(seg.toLinetoVerticalRel());
                break;
            // Smooth curve variants are likewise kept apart from the plain cubic and quadratic
            // hooks, so overriding the plain ones does not cover them.
            case SVGPathSeg.PATHSEG_CURVETO_CUBIC_SMOOTH_ABS:
                visitPathSegCurvetoCubicSmoothAbs(seg.toCurvetoCubicSmoothAbs());
                break;
            case SVGPathSeg.PATHSEG_CURVETO_CUBIC_SMOOTH_REL:
                visitPathSegCurvetoCubicSmoothRel(seg.toCurvetoCubicSmoothRel());
                break;
            case SVGPathSeg.PATHSEG_CURVETO_QUADRATIC_SMOOTH_ABS:
                visitPathSegCurvetoQuadraticSmoothAbs(seg.toCurvetoQuadraticSmoothAbs());
                break;
            case SVGPathSeg.PATHSEG_CURVETO_QUADRATIC_SMOOTH_REL:
                visitPathSegCurvetoQuadraticSmoothRel(seg.toCurvetoQuadraticSmoothRel());
                break;
        }

        // Called after the typed hook returns; if that hook throws, this call and the rest of the
        // list are skipped.
        endVisitPathSeg(seg);

    }

    /**
     * The typed hooks from here on are empty defaults whose parameter is the segment already
     * converted by visitPathSeg, so overrides need no cast.
     */
    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegArcAbs(SVGPathSegArcAbs)")
    protected void visitPathSegArcAbs(SVGPathSegArcAbs abs) {
    }

    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegArcRel(SVGPathSegArcRel)")
    protected void visitPathSegArcRel(SVGPathSegArcRel rel) {
    }

    /**
     * Called for close-path segments, which carry no coordinates of their own.
     */
    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegClosePath(SVGPathSegClosePath)")
    protected void visitPathSegClosePath(SVGPathSegClosePath path) {
    }

    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegCurvetoCubicAbs(SVGPathSegCurvetoCubicAbs)")
    protected void visitPathSegCurvetoCubicAbs(SVGPathSegCurvetoCubicAbs abs) {
    }

    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegCurvetoCubicRel(SVGPathSegCurvetoCubicRel)")
    protected void visitPathSegCurvetoCubicRel(SVGPathSegCurvetoCubicRel rel) {
    }

    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegCurvetoCubicSmoothAbs(SVGPathSegCurvetoCubicSmoothAbs)")
    protected void visitPathSegCurvetoCubicSmoothAbs(SVGPathSegCurvetoCubicSmoothAbs abs) {
    }

    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegCurvetoCubicSmoothRel(SVGPathSegCurvetoCubicSmoothRel)")
    protected void visitPathSegCurvetoCubicSmoothRel(SVGPathSegCurvetoCubicSmoothRel rel) {
    }

    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegCurvetoQuadraticAbs(SVGPathSegCurvetoQuadraticAbs)")
    protected void visitPathSegCurvetoQuadraticAbs(SVGPathSegCurvetoQuadraticAbs abs) {
    }

    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegCurvetoQuadraticRel(SVGPathSegCurvetoQuadraticRel)")
    protected void visitPathSegCurvetoQuadraticRel(SVGPathSegCurvetoQuadraticRel rel) {
    }

    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegCurvetoQuadraticSmoothAbs(SVGPathSegCurvetoQuadraticSmoothAbs)")
    protected void visitPathSegCurvetoQuadraticSmoothAbs(SVGPathSegCurvetoQuadraticSmoothAbs abs) {
    }

    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegCurvetoQuadraticSmoothRel(SVGPathSegCurvetoQuadraticSmoothRel)")
    protected void visitPathSegCurvetoQuadraticSmoothRel(SVGPathSegCurvetoQuadraticSmoothRel rel) {
    }

    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegLineToAbs(SVGPathSegLinetoAbs)")
    protected void visitPathSegLineToAbs(SVGPathSegLinetoAbs abs) {
    }

    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegLineToHorizontalAbs(SVGPathSegLinetoHorizontalAbs)")
    protected void visitPathSegLineToHorizontalAbs(SVGPathSegLinetoHorizontalAbs abs) {
    }

    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegLineToHorizontalRel(SVGPathSegLinetoHorizontalRel)")
    protected void visitPathSegLineToHorizontalRel(SVGPathSegLinetoHorizontalRel rel) {
    }

    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegLineToRel(SVGPathSegLinetoRel)")
    protected void visitPathSegLineToRel(SVGPathSegLinetoRel rel) {
    }

    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegLineToVerticalAbs(SVGPathSegLinetoVerticalAbs)")
    protected void visitPathSegLineToVerticalAbs(SVGPathSegLinetoVerticalAbs abs) {
    }

    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegLineToVerticalRel(SVGPathSegLinetoVerticalRel)")
    protected void visitPathSegLineToVerticalRel(SVGPathSegLinetoVerticalRel rel) {
    }

    /**
     * Final entry point for a whole path; a subclass starts a walk by calling this method with the
     * list to traverse.
     */
    @ProtectedApi
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegList(SVGPathSegList)")
    protected final void visitPathSegList(SVGPathSegList list) {
        // The start hook runs even for an empty list, so the list start and end hooks come in
        // pairs whenever no hook throws.
        startVisitPathSegList(list);

        // Elements are visited in the list's iteration order, one visitPathSeg call each; the loop
        // variable is a plain Object, so each element needs the cast below.
        for (Object seg : list) {
            // The cast throws ClassCastException for an element that is not an SVGPathSeg, ending
            // the walk before endVisitPathSegList runs.
            visitPathSeg((SVGPathSeg) seg);
        }

        endVisitPathSegList(list);
    }

    /**
     * Move-to segments begin a new subpath in SVG; like the other typed hooks these do nothing
     * unless overridden.
     */
    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegMoveToAbs(SVGPathSegMovetoAbs)")
    protected void visitPathSegMoveToAbs(SVGPathSegMovetoAbs abs) {
    }

    @ProtectedApi
    @MarkdownTextWriter
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.AbstractPathSegmentVisitor.VisitPathSegMoveToRel(SVGPathSegMovetoRel)")
    protected void visitPathSegMoveToRel(SVGPathSegMovetoRel rel) {
    }

}
