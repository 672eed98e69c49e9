/*
 * PolyLineSegment holds an ordered list of points and a line color. It can be built from two
 * endpoints, a point array, a flat float array of x and y values, or an existing list. The
 * constructors that take points add copies of them, but the list constructor keeps the caller's
 * list itself. clone gives a segment with the same color and new point objects, and transform
 * rewrites every stored point through a matrix. A visitor receives the segment through a single
 * visit call, with no start or end calls around it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.nodes;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.dom.AumlSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.dom.DefaultPixelLoader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

@ApiType
@DocReference(name = "T:Aspose.Html.APS.DOM.Nodes.ApsPolyLineSegment")
public class PolyLineSegment extends TokenIterator implements AumlSemicolonEntityName {

    /**
     * Starts as the palette's default color. No setter exists, so only the constructors that take
     * a color replace it.
     */
    @Internal2
    @Constant
    @DocReference(name = "F:Aspose.Html.APS.DOM.Nodes.ApsPolyLineSegment._lineColor")
    private com.belvovio.merger.internal.c.a.pd.internal.drawing.Color2 lineColor = com.belvovio.merger.internal.c.a.pd.internal.colors.StandardColors.Palette.defaultColor;

    /**
     * Starts as an empty list, so a segment made by the no-argument or color constructor has zero
     * points.
     */
    @Internal2
    @Constant
    @DocReference(name = "F:Aspose.Html.APS.DOM.Nodes.ApsPolyLineSegment.mPoints")
    private com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<PointF2> points = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<>();

    @PropertyMarker
    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.DOM.Nodes.ApsPolyLineSegment.LineColor")
    public final com.belvovio.merger.internal.c.a.pd.internal.drawing.Color2 getLineColor() {
        return this.lineColor;
    }

    @PropertyMarker
    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.DOM.Nodes.ApsPolyLineSegment.Points")
    public final com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<PointF2> getPoints() {
        // Returns the live list, so a caller that adds or changes points alters this segment
        // directly.
        return this.points;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPolyLineSegment.#ctor()")
    public PolyLineSegment() {
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPolyLineSegment.#ctor(IDrColor)")
    public PolyLineSegment(com.belvovio.merger.internal.c.a.pd.internal.drawing.Color2 color) {
        this.lineColor = color;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPolyLineSegment.#ctor(List<PointF>)")
    public PolyLineSegment(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<PointF2> pointsList) {
        // The given list is stored, not copied, so a later change through either reference shows
        // up in both.
        this.points = pointsList;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPolyLineSegment.#ctor(PointF,PointF)")
    public PolyLineSegment(PointF2 start, PointF2 end) {
        // Start is added before end, so the segment runs from index 0 to index 1.
        this.points.addItem(start.copy());
        this.points.addItem(end.copy());
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPolyLineSegment.#ctor(PointF,PointF,IDrColor)")
    public PolyLineSegment(PointF2 start, PointF2 end, com.belvovio.merger.internal.c.a.pd.internal.drawing.Color2 lineColor) {
        // Delegates to the two-point constructor, which adds the points, then replaces the default
        // color.
        this(start.copy(), end.copy());
        this.lineColor = lineColor;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPolyLineSegment.#ctor(PointF[])")
    public PolyLineSegment(PointF2[] coords) {
        // Points keep the array's order, and an empty array gives an empty segment.
        for (PointF2 point : coords) {
            this.points.addItem(point.copy());
        }
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPolyLineSegment.#ctor(PointF[],IDrColor)")
    public PolyLineSegment(PointF2[] coords, com.belvovio.merger.internal.c.a.pd.internal.drawing.Color2 lineColor) {
        this(coords);
        this.lineColor = lineColor;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPolyLineSegment.#ctor(float[])")
    public PolyLineSegment(float[] coords) {
        // coordinates come as x, y pairs; a trailing odd value is ignored
        int i = coords.length / 2;
        // For example, coords {1, 2, 3, 4, 5} gives i = 2 and the points (1, 2) and (3, 4).
        for (int i2 = 0; i2 < i; i2++) {
            this.points.addItem(new PointF2(coords[i2 * 2], coords[(i2 * 2) + 1]));
        }
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPolyLineSegment.#ctor(float[],IDrColor)")
    public PolyLineSegment(float[] coords, com.belvovio.merger.internal.c.a.pd.internal.drawing.Color2 lineColor) {
        this(coords);
        this.lineColor = lineColor;
    }

    @ApiOverride
    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPolyLineSegment.Accept(IApsDocumentVisitor)")
    public void accept(com.belvovio.merger.internal.c.a.pd.internal.dom.DocumentVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPolyLineSegment.Clone()")
    public final DefaultPixelLoader clone() {
        // The color is passed by reference, while each point becomes a new PointF2 built from its
        // x and y. The clone's point list can therefore change without touching this one.
        PolyLineSegment result = new PolyLineSegment(this.lineColor);
        for (int i = 0; i < this.points.size(); i++) {
            PointF2 point = this.points.get_Item(i).copy();
            result.points.addItem(new PointF2(point.getX(), point.getY()));
        }
        return result;
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsPolyLineSegment.Transform(IDrMatrix)")
    public final void transform(com.belvovio.merger.internal.c.a.pd.internal.drawing.Matrix2 matrix) {
        // copy the points into an array, transform them and store them back
        PointF2[] pnts = (PointF2[]) ArrayUtil.toJavaArray(ArrayUtil.createInstance(TypeCast.toType(PointF2.class), this.points.size()));
        for (int i = 0; i < this.points.size(); i++) {
            this.points.get_Item(i).copyTo(pnts[i]);
        }
        // transformPoints is given the array, and the results are read back from that same array
        // below.
        matrix.transformPoints(pnts);
        for (int i2 = 0; i2 < pnts.length; i2++) {
            // set_Item replaces each entry at the same index, so the list keeps its size and
            // order.
            this.points.set_Item(i2, pnts[i2].copy());
        }
    }
}
