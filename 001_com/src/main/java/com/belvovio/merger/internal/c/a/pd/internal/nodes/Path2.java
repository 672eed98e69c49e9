/*
 * Path2 is a drawable node that holds an ordered list of child figures together with a pen, brush,
 * clip, fill mode, hyperlink and render transform. Static factories build a path holding one
 * figure made by HotkeyPrefix from a line, a polyline or a rectangle, and some then set a pen on
 * the result. Geometry work such as clone and transform walks the children by index through
 * getChildCount and getChild and casts each one to HotkeyPrefix. Visiting wraps the base class's
 * traversal between visitStart and visitEnd, so a visitor can tell where the path begins and ends.
 */
package com.belvovio.merger.internal.c.a.pd.internal.nodes;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.dom.ClipPath;
import com.belvovio.merger.internal.c.a.pd.internal.dom.DefaultPixelLoader;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

@ApiType
@DocReference(name = "T:Aspose.Html.APS.DOM.Nodes.ApsPath")
public class Path2 extends PointOnPathCalculator implements ClipPath {

    /**
     * Brush descriptor for the path. It stays null unless setBrush assigns it or clone copies it.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.APS.DOM.Nodes.ApsPath.mBrush")
    private com.belvovio.merger.internal.c.a.pd.internal.brushes.BrushDescriptor brush;

    @Internal2
    @DocReference(name = "F:Aspose.Html.APS.DOM.Nodes.ApsPath.mClip")
    private ClipPath clip;

    /**
     * The fill mode is a plain int that starts at 0. setFillMode stores any value without a range
     * check, and clone carries it over.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.APS.DOM.Nodes.ApsPath.mFillMode")
    private int fillMode = 0;

    /**
     * clone does not copy this field, so a cloned path starts with no hyperlink.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.APS.DOM.Nodes.ApsPath.mHyperlink")
    private com.belvovio.merger.internal.c.a.pd.internal.dom.Hyperlink hyperlink;

    @Internal2
    @DocReference(name = "F:Aspose.Html.APS.DOM.Nodes.ApsPath.mPen")
    private com.belvovio.merger.internal.c.a.pd.internal.drawing.DrPen pen;

    /**
     * transform() neither reads nor changes this matrix; it changes the child geometry directly
     * instead.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.APS.DOM.Nodes.ApsPath.mRenderTransform")
    private com.belvovio.merger.internal.c.a.pd.internal.drawing.Matrix2 renderTransform;

    @PropertyMarker
    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.DOM.Nodes.ApsPath.Brush")
    public final com.belvovio.merger.internal.c.a.pd.internal.brushes.BrushDescriptor getBrush() {
        return this.brush;
    }

    @PropertyMarker
    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.DOM.Nodes.ApsPath.Brush")
    public final void setBrush(com.belvovio.merger.internal.c.a.pd.internal.brushes.BrushDescriptor value) {
        this.brush = value;
    }

    @PropertyMarker
    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.DOM.Nodes.ApsPath.Clip")
    public final ClipPath getClip() {
        return this.clip;
    }

    @PropertyMarker
    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.DOM.Nodes.ApsPath.Clip")
    public final void setClip(ClipPath value) {
        this.clip = value;
    }

    @PropertyMarker
    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.DOM.Nodes.ApsPath.FillMode")
    public final int getFillMode() {
        return this.fillMode;
    }

    @PropertyMarker
    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.DOM.Nodes.ApsPath.FillMode")
    public final void setFillMode(int value) {
        this.fillMode = value;
    }

    @PropertyMarker
    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.DOM.Nodes.ApsPath.Hyperlink")
    public final com.belvovio.merger.internal.c.a.pd.internal.dom.Hyperlink getHyperlink() {
        return this.hyperlink;
    }

    @PropertyMarker
    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.DOM.Nodes.ApsPath.Hyperlink")
    public final void setHyperlink(com.belvovio.merger.internal.c.a.pd.internal.dom.Hyperlink value) {
        this.hyperlink = value;
    }

    @PropertyMarker
    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.DOM.Nodes.ApsPath.IsLastFigureClosed")
    public final boolean isLastFigureClosed() {
        // An empty path has no figure, so it reports not closed instead of reading a child at
        // index -1.
        if (getChildCount() == 0) {
            return false;
        }
        DefaultPixelLoader last = getChild(getChildCount() - 1);
        // A null result here moves on to the nested-path case below.
        HotkeyPrefix lastFigure = TypeCast.tryCast(last, HotkeyPrefix.class);
        if (lastFigure != null) {
            return lastFigure.isClosed();
        }
        // a nested path reports its own last figure
        Path2 ap = TypeCast.tryCast(last, Path2.class);
        if (ap != null) {
            // Recursion ends at the first nested path that is empty or whose last child is a
            // figure. For example, a path whose last child is a path ending in a closed figure
            // reports true.
            return ap.isLastFigureClosed();
        }
        // Any other kind of last child counts as not closed.
        return false;
    }

    @PropertyMarker
    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.DOM.Nodes.ApsPath.Pen")
    public final com.belvovio.merger.internal.c.a.pd.internal.drawing.DrPen getPen() {
        return this.pen;
    }

    @PropertyMarker
    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.DOM.Nodes.ApsPath.Pen")
    public final void setPen(com.belvovio.merger.internal.c.a.pd.internal.drawing.DrPen value) {
        this.pen = value;
    }

    @PropertyMarker
    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.DOM.Nodes.ApsPath.RenderTransform")
    public final com.belvovio.merger.internal.c.a.pd.internal.drawing.Matrix2 getRenderTransform() {
        return this.renderTransform;
    }

    @PropertyMarker
    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.DOM.Nodes.ApsPath.RenderTransform")
    public final void setRenderTransform(com.belvovio.merger.internal.c.a.pd.internal.drawing.Matrix2 value) {
        this.renderTransform = value;
    }

    /**
     * Gives an empty path with every reference property null and fill mode 0.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPath.#ctor()")
    public Path2() {
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPath.#ctor(IDrPen)")
    public Path2(com.belvovio.merger.internal.c.a.pd.internal.drawing.DrPen pen) {
        // Only the pen is set here; brush, clip and render transform stay null.
        this.pen = pen;
    }

    @ApiOverride
    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPath.Accept(IApsDocumentVisitor)")
    public void accept(com.belvovio.merger.internal.c.a.pd.internal.dom.DocumentVisitor visitor) {
        // visitStart must come before super.accept and visitEnd after it, so every visitor
        // callback made by the base class falls between these two calls.
        visitor.visitStart(this);
        super.accept(visitor);
        visitor.visitEnd(this);
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPath.Clone()")
    public final ClipPath clone() {
        // The pen, brush, clip and render transform are shared by reference with the original, and
        // the hyperlink is left out. Only the child figures are rebuilt, each one from its own
        // copy method.
        Path2 clone = new Path2();
        clone.pen = this.pen;
        clone.brush = this.brush;
        clone.clip = this.clip;
        clone.renderTransform = this.renderTransform;
        clone.setFillMode(this.fillMode);
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is cast to HotkeyPrefix and appended in turn, so the clone's children
            // keep the original order.
            clone.add(((HotkeyPrefix) getChild(i)).copy());
        }
        return clone;
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPath.FromLine(PointF,PointF)")
    public static ClipPath fromLine(PointF2 start, PointF2 end) {
        ClipPath clip = new Path2();
        // Passes copies of both points to HotkeyPrefix.fromLine and adds the result as the path's
        // only child.
        clip.add(HotkeyPrefix.fromLine(start.copy(), end.copy()));
        return clip;
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPath.FromPoint(PointF,IDrPen)")
    public static ClipPath fromPoint(PointF2 pt, com.belvovio.merger.internal.c.a.pd.internal.drawing.DrPen pen) {
        // Builds a 2 by 2 square centred on the point. For pt (10, 5) the rectangle starts at (9,
        // 4) with width and height 2, so it reaches (11, 6).
        ClipPath clip = fromRectangle(new RectangleF2(pt.getX() - 1.0f, pt.getY() - 1.0f, 2.0f, 2.0f));
        clip.setPen(pen);
        return clip;
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPath.FromPolyLine(PointF[],bool)")
    public static ClipPath fromPolyLine(PointF2[] pnts, boolean closeFigure) {
        ClipPath clip = new Path2();
        // Unlike the other factories, this one passes the point array as it is, and closeFigure
        // goes unchanged to HotkeyPrefix.fromPolyLine.
        clip.add(HotkeyPrefix.fromPolyLine(pnts, closeFigure));
        return clip;
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPath.FromRectangle(RectangleF)")
    public static ClipPath fromRectangle(RectangleF2 rect) {
        ClipPath clip = new Path2();
        clip.add(HotkeyPrefix.fromRectangle(rect.copy()));
        return clip;
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPath.FromRectangle(RectangleF,IDrPen)")
    public static ClipPath fromRectangleWithPen(RectangleF2 rect, com.belvovio.merger.internal.c.a.pd.internal.drawing.DrPen pen) {
        // Reuses fromRectangle and then sets the pen on the new path, so brush and clip stay null.
        ClipPath clip = fromRectangle(rect.copy());
        clip.setPen(pen);
        return clip;
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPath.Transform(IDrMatrix)")
    public final void transform(com.belvovio.merger.internal.c.a.pd.internal.drawing.Matrix2 matrix) {
        // Applies the matrix to each child figure in child order. The path's own renderTransform
        // is not changed.
        for (int i = 0; i < getChildCount(); i++) {
            DefaultPixelLoader item = getChild(i);
            ((HotkeyPrefix) item).transform(matrix);
        }
    }
}
