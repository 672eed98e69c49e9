/*
 * Models an XFA rectangle element and renders it onto a canvas as an optional background fill plus
 * up to four stroked border edges. drawAnnotation reads the element's border-style, edge and
 * fill-drawer children, and chooses between sharp and rounded corners, with rounding only for an
 * INSET border style. It fills first and then, unless told to skip them, strokes the edges in top,
 * right, bottom, left order. Rounded outlines come from the nested BezierCorners helper, whose
 * coefficient tables turn a rectangle and a corner size into line and cubic Bezier segments.
 * applyBorderStyle and applyBorderWidth then adjust each stroke's dash pattern and width.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.DrColor;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Pen2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.SizeF2;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.foundation.rendering.ApsCanvas;
import com.belvovio.merger.internal.foundation.rendering.ApsGraphicsState;
import com.belvovio.merger.internal.foundation.rendering.ApsPath;
import com.belvovio.merger.internal.foundation.rendering.BezierSegment;

class RectangleAnnotation extends ElementBase
{
    /**
     * Seeds default attributes: the cursor-type attribute "hand" starts as HAND, which draw later
     * reads back to decide how edges are offset, and both reference attributes start empty.
     */
    public RectangleAnnotation()
    {
        Attributes.setAttribute(this, "hand", TypeCast.cast(XfaEnums.CursorType.HAND));
        Attributes.setAttribute(this, "use", StringHelper.Empty);
        Attributes.setAttribute(this, "usehref", StringHelper.Empty);
    }

    /// <inheritdoc />
    @Override
    public ElementNode copy()
    {
    	// Builds a new instance that holds only the constructor's default attributes.
    	return new RectangleAnnotation();
    }

    /// <summary>
    /// Returns the name of the element.
    /// </summary>
    /// <returns>The name of the element.</returns>
    static String typeName()
    {
        return "rectangle";
    }

    /**
     * Reports the same "rectangle" name that typeName returns.
     */
    @Override
    public String getAnnotationType() 
    {
        return typeName();
    }

    /// <inheritdoc/>
    @Override
    public String[] getChildKeys()
    {
        // Names the three child kinds that drawAnnotation consults: the border style for corner
        // rounding and fill colour, the edges for strokes, and the fill drawer.
        return new String[] { BorderStyle.getKey(), BorderEdge.typeName(), ShapeDrawer.typeName() };
    }

    /// <summary>
    /// Helper class to generate Bezier paths for stroking and filling of a rounded rectangle.
    /// </summary>
    private static class BezierCorners 
    {
        /**
         * Gives the segment kind for each table row by index: row 0 sets the start point, rows 1
         * and 3 are cubic curves and row 2 is a straight line, so every table must have exactly
         * four rows in this order.
         */
        private int[] segmentTypes;
        /**
         * The four tables are static, yet every constructor call rebuilds them, so a BezierCorners
         * instance must exist before any build method runs. Each row holds groups of four
         * coefficients (cx, kx, cy, ky) that give one point x = getX + cx*width + kx*w and y =
         * getY + cy*height + ky*h, where w and h come from the corner size.
         */
        private static double[][] topLeftTable;
        private static double[][] topRightTable;
        private static double[][] bottomRightTable;
        private static double[][] bottomLeftTable;

        private static final int START = 0;
        private static final int LINE = 1;
        private static final int CURVE = 3;

        /**
         * Works out to 0.5 - (2/3)(sqrt 2 - 1), about 0.2239. Corner end points sit 0.5*w from the
         * corner, and control points sit 0.5 - KAPPA, about 0.2761, from it, which is 0.5523 times
         * that 0.5 radius: the usual cubic approximation of a quarter circle.
         */
        private static double KAPPA = (0.5 - ((2.0 / 3.0) * ((MathHelper.sqrt(2.0) - 1.0))));

        BezierCorners() 
        {
            segmentTypes = new int[] { START, CURVE, LINE, CURVE };

            // Top table traced: start at (x, y+0.5h) on the left side, curve to (x+0.5w, y), run
            // along the top to (x+width-0.5w, y), then curve down to (x+width, y+0.5h). It
            // therefore covers the whole top edge, including both top corners.
            topLeftTable = new double[][] { new double[] { 0.0, 0.0, 0.0, 0.5 },
                    new double[] { 0.0, 0.0, 0.0, KAPPA, 0.0, KAPPA, 0.0, 0.0, 0.0, 0.5, 0.0,
                            0.0 }, new double[] { 1.0, -0.5, 0.0, 0.0 },
                    new double[] { 1.0, -KAPPA, 0.0, 0.0, 1.0, 0.0, 0.0, KAPPA, 1.0, 0.0, 0.0,
                            0.5 } };

            // Right edge: starts at (x+width-0.5w, y) and repeats the top-right corner curve, runs
            // down to (x+width, y+height-0.5h), then curves onto the bottom edge at (x+width-0.5w,
            // y+height).
            topRightTable = new double[][] { new double[] { 1.0, -0.5, 0.0, 0.0 },
                    new double[] { 1.0, -KAPPA, 0.0, 0.0, 1.0, 0.0, 0.0, KAPPA, 1.0, 0.0, 0.0,
                            0.5 }, new double[] { 1.0, 0.0, 1.0, -0.5 },

                    new double[] { 1.0, 0.0, 1.0, -KAPPA, 1.0, -KAPPA, 1.0, 0.0, 1.0, -0.5,
                            1.0, 0.0 }, };

            // Bottom edge, traced right to left: from (x+width, y+height-0.5h) through both bottom
            // corners to (x, y+height-0.5h).
            bottomRightTable = new double[][] {
                    new double[] { 1.0, 0.0, 1.0, -0.5 },
                    new double[] { 1.0, 0.0, 1.0, -KAPPA, 1.0, -KAPPA, 1.0, 0.0, 1.0, -0.5,
                            1.0, 0.0 }, new double[] { 0.0, 0.5, 1.0, 0.0 },
                    new double[] { 0.0, KAPPA, 1.0, 0.0, 0.0, 0.0, 1.0, -KAPPA, 0.0, 0.0,
                            1.0, -0.5 } };

            // Left edge, traced bottom to top: from (x+0.5w, y+height) through both left corners,
            // ending at (x+0.5w, y) on the top edge.
            bottomLeftTable = new double[][] { new double[] { 0.0, 0.5, 1.0, 0.0 },
                    new double[] { 0.0, KAPPA, 1.0, 0.0, 0.0, 0.0, 1.0, -KAPPA, 0.0, 0.0,
                            1.0, -0.5 }, new double[] { 0.0, 0.0, 0.0, 0.5 },
                    new double[] { 0.0, 0.0, 0.0, KAPPA, 0.0, KAPPA, 0.0, 0.0, 0.0, 0.5, 0.0,
                            0.0 } };
        }

        /**
         * Each builder pairs one table with the given rectangle and corner sizes. drawAnnotation
         * passes the same point as a and b, so every corner gets equal rounding.
         */
        ApsPath buildTopLeft(RectangleF2 r, PointF2 a, PointF2 b) 
        {
            return buildPath(topLeftTable, r.toRectF(), a.toPointF(), b.toPointF());
        }

        ApsPath buildTopRight(RectangleF2 r, PointF2 a, PointF2 b) 
        {
            return buildPath(topRightTable, r.toRectF(), a.toPointF(), b.toPointF());
        }

        ApsPath buildBottomRight(RectangleF2 r, PointF2 a, PointF2 b)
        {
            return buildPath(bottomRightTable, r.toRectF(), a.toPointF(), b.toPointF());
        }

        ApsPath buildBottomLeft(RectangleF2 r, PointF2 a, PointF2 b) 
        {
            return buildPath(bottomLeftTable, r.toRectF(), a.toPointF(), b.toPointF());
        }

        /**
         * Walks the table row by row, turns each group of four coefficients into a point, and
         * appends a line or a Bezier segment that starts at the running point pt; a START row only
         * moves pt. Rows 0 and 1 size the corners from a, and rows 2 and 3 size them from b.
         */
        private ApsPath buildPath(double[][] coeffTable,
                                  RectangleF2 r, PointF2 a, PointF2 b)
        {
            PointF2 pt = PointF2.Factory.empty();
            PointF2 newPt;

            ApsPath nextPath = new ApsPath();
            int curveCount = 0;

            // The idx == n test inside the loop ends it at the same point that a plain idx < n
            // bound would.
            for (int idx = 0, n = coeffTable.length; idx <= n; ++idx) 
            {
                // Six slots hold at most three points: two control points and an end point for a
                // curve row, or a single point for the other rows.
                float[] bezier = new float[6];
                
                if (idx == n)
                {
                    break;
                }

                int i = 0;
                double[] coeffArray = coeffTable[idx];
                // Corner radius is limited by the rectangle size
                float w = MathHelper.abs(r.getWidth(), idx <= 1 ? a.getX(): b.getX());
                float h = MathHelper.abs(r.getHeight(), idx <= 1 ? a.getY(): b.getY());

                // Example with x=0, y=0, width=100, height=50 and w=h=10, on top-table row 2 {1,
                // -0.5, 0, 0}: x = 0 + 100 - 5 = 95 and y = 0, so the top line stops 5 units short
                // of the right side.
                for (int idx2 = 0, n2 = coeffArray.length; idx2 < n2; idx2 += 4) 
                {
                    bezier[i++] = (float)(r.getX() + (coeffArray[idx2] * r.getWidth()) + (coeffArray[idx2 + 1] * w));
                    bezier[i++] = (float)(r.getY() + (coeffArray[idx2 + 2] * r.getHeight()) + (coeffArray[idx2 + 3] * h));
                }

                switch (segmentTypes[idx]) 
                {
                    case START:
                        pt = new PointF2(bezier[0], bezier[1]);
                        break;

                    // A line row reads only bezier[0..1] and joins pt to that point.
                    case LINE:
                        newPt = new PointF2(bezier[0], bezier[1]);
                        nextPath.addLine(pt.toPointF(), newPt.toPointF());
                        pt = newPt;
                        break;

                    // A curve row uses bezier[0..3] as its two control points and bezier[4..5] as
                    // its end point, which becomes the start of the next row.
                    case CURVE:
                        newPt = new PointF2(bezier[4], bezier[5]);
                        BezierSegment bezierNode = new BezierSegment(pt.toPointF(),
                                                                     new PointF2(bezier[0], bezier[1]),
                                                                     new PointF2(bezier[2], bezier[3]),
                                                                     newPt.toPointF());
                        pt = newPt;
                        nextPath.addNode(bezierNode);
                        curveCount++;
                        break;

                    default:
                        break;
                }
            } //end of for

            return nextPath;
        }

    }

    /**
     * Appends each node of path to target in order; drawAnnotation uses it to join the four edge
     * outlines into one fill path.
     */
    private static void copyChildren(ApsPath path, ApsPath target)
    {
        for (int i = 0; i < path.getCount(); i++)
        {
            target.addNode(path.getNode(i));
            
        }
    }

    /**
     * location and size give the box. measure, when non-zero, overrides stroke widths. usageFilter
     * selects which horizontal edges are stroked, and parent true stops the call after the fill.
     */
    static void drawAnnotation(ElementBase shape,
                               XfaEnums.CursorType cursorType,
                               ApsCanvas canvas, PointF2 location,
                               SizeF2 size, float measure,
                               int usageFilter, boolean parent)
    {
        // Fetches the edges as an indexed list of every edge child. If no list comes back, nothing
        // is drawn, not even the fill.
        NodeList list = shape.getChild(StringHelper.format("#{0}[*]", new Object[] { BorderEdge.typeName() }));
        if (list == null)
        {
            return;
        }

        BezierCorners bc = new BezierCorners();

        // a stays empty for sharp corners; only an INSET border style gives it a size, and the
        // branches below test a.isEmpty() to choose rounded outlines.
        PointF2 a = PointF2.Factory.empty();
        
        BorderStyle borderStyle = TypeCast.cast(shape.getElement(BorderStyle.getKey()), BorderStyle.class);
        if (borderStyle != null && borderStyle.getStyle().equals(XfaEnums.BorderType.INSET))
        {
            // Sets the corner size to twice the border width, so a width of 3 gives a = (6, 6).
            // The tables then place the corner end points at half of the w and h they compute from
            // it.
            float radius = borderStyle.getWidth() * 2.0F;
            a = new PointF2(radius, radius);
        }

        RectangleF2 rect = new RectangleF2(location.toPointF(), size.toSizeF());
        // Apply background fill color
        ShapeDrawer shapeDrawer = TypeCast.cast(shape.getElement(ShapeDrawer.typeName()), ShapeDrawer.class);
        if (shapeDrawer != null)
        {
            DrColor color = null;

            ApsGraphicsState gs = new ApsGraphicsState();
            // Sharp corners get a closed rectangle path and no explicit colour, so color stays
            // null.
            if (a.isEmpty())
            {
                ApsPath nodePath = new ApsPath();
                gs.setNode(nodePath);
                nodePath.addRect(rect.toRectF());
                nodePath.setClosed(true);
            }
            else 
            {
                // Rounded corners join the four edge outlines into one path. borderStyle cannot be
                // null here, because a only becomes non-empty inside the INSET check above.
                ApsPath nodePath = new ApsPath();
                copyChildren(bc.buildTopLeft(rect.toRectF(), a.toPointF(), a.toPointF()), nodePath);
                copyChildren(bc.buildTopRight(rect.toRectF(), a.toPointF(), a.toPointF()), nodePath);
                copyChildren(bc.buildBottomRight(rect.toRectF(), a.toPointF(), a.toPointF()), nodePath);
                copyChildren(bc.buildBottomLeft(rect.toRectF(), a.toPointF(), a.toPointF()), nodePath);

                gs.setNode(nodePath);

                gs.setFillRule(1);

                // Takes the fill colour from the border style's sRGB attribute, and only when that
                // attribute holds a value; otherwise null goes to the drawer.
                SrgbColorSpace srgb = TypeCast.cast(borderStyle.getAttribute(SrgbColorSpace.getTypeName()), SrgbColorSpace.class);
                if (srgb != null && srgb.getValue() != null)
                {
                    color = srgb.getColor();
                }
            }

            shapeDrawer.draw(canvas, location.toPointF(), size.toSizeF(), gs, color);
            applyBorderWidth(measure, gs);
        }

        // parent true ends the call after the fill, so no edges are stroked.
        if (parent)
        {
            return;
        }

        BorderEdge edge = null;
        if (list.getCount() > 0)
        {
            // Collects widths in top, right, bottom, left order. When the list has fewer than four
            // items, the last item found is reused: with two edges, the widths come from items 0,
            // 1, 1 and 1.
            float[] edgeLineWidths = new float[4];
            for (int i = 0; i < 4; i++)
            {
                if (i < list.getCount())
                {
                    edge = TypeCast.cast(list.getItem(i), BorderEdge.class);
                }
                
                edgeLineWidths[i] = edge.getWidth();
            }

            float halfLine = 0.0F;

            // Cursor-type value 1 grows the stroke rectangle outward by half of each edge width,
            // value 2 shrinks it inward, and any other value strokes on the box itself.
            switch (cursorType.getValue())
            {
                case 1:
                    halfLine = 0.5f;
                    break;
                case 2:
                    halfLine = -0.5f;
                    break;
                default:
                    break;
            }


            // Example: left 10, left-edge width 2 and halfLine 0.5 give an aligned left of 10 -
            // 0.5*2 = 9; with halfLine -0.5 it is 11.
            RectangleF2 aligned = RectangleF2.create(
                    rect.getLeft() - (halfLine * edgeLineWidths[3]),
                    rect.getTop() - (halfLine * edgeLineWidths[0]),
                    rect.getRight() + (halfLine * edgeLineWidths[1]),
                    rect.getBottom() + (halfLine * edgeLineWidths[2])).toRectF();

            // Picks the edge for each side with the same reuse rule as above, so a single edge
            // styles all four sides.
            for (int i = 0; i < 4; i++)
            {
                if (i < list.getCount())
                {
                    edge = TypeCast.cast(list.getItem(i), BorderEdge.class);
                }

                // A side is not stroked when no edge is available, when the edge style is SOLID,
                // DASHED or BEVELED, or when the edge width is zero.
                if (edge == null
                        || edge.getStyle().equals(XfaEnums.DashType.SOLID)
                        || edge.getStyle().equals(XfaEnums.DashType.DASHED)
                        || edge.getStyle().equals(XfaEnums.DashType.BEVELED)
                        || FloatHelper.isZero(edge.getWidth(), 0.0F))
                {
                    continue;
                }

                // Uses black unless the edge has an sRGB colour attribute.
                DrColor clr = DrColor.BLACK;

                if (edge != null)
                {
                    SrgbColorSpace srgb = TypeCast.cast(edge.getAttribute(SrgbColorSpace.getTypeName()), SrgbColorSpace.class);
                    if (srgb != null && srgb.isSrgb())
                    {
                        clr = srgb.getColor();
                    }
                }

                // Sides are numbered 0 top, 1 right, 2 bottom, 3 left, and each is drawn clockwise
                // as seen with y growing downward.
                switch (i)
                {
                    case 0:
                        // The top edge is stroked only when usageFilter is 1 or 3.
                        if ((usageFilter != 3) && (usageFilter != 1))
                        {
                            break;
                        }

                        Pen2 pnTopLine = new Pen2(clr, edge.getWidth());
                        applyBorderStyle(pnTopLine, edge.getLineCapStyle());
                        ApsGraphicsState gsTopLine = new ApsGraphicsState(pnTopLine);

                        // Sharp corners stroke a straight segment of aligned; rounded corners
                        // reuse the matching table path, built on aligned.
                        if (a.isEmpty())
                        {
                            ApsPath nodePath = new ApsPath();
                            gsTopLine.setNode(nodePath);
                            nodePath.addLine(
                                    new PointF2(aligned.getLeft(), aligned.getTop()),
                                    new PointF2(aligned.getRight(), aligned.getTop()));
                        }
                        else
                        {
                            gsTopLine.setNode(bc.buildTopLeft(aligned.toRectF(), a.toPointF(), a.toPointF()));
                        }

                        applyBorderWidth(measure, gsTopLine);
                        canvas.addNode(gsTopLine);
                        break;
                    // Right and left sides ignore usageFilter and are stroked whenever they pass
                    // the style check above.
                    case 1:
                        Pen2 pnRightLine = new Pen2(clr, edge.getWidth());
                        applyBorderStyle(pnRightLine, edge.getLineCapStyle());
                        ApsGraphicsState gsRightLine = new ApsGraphicsState(pnRightLine);

                        if (a.isEmpty())
                        {
                            ApsPath nodePath = new ApsPath();
                            gsRightLine.setNode(nodePath);
                            nodePath.addLine(
                                    new PointF2(aligned.getRight(), aligned.getTop()),
                                    new PointF2(aligned.getRight(), aligned.getBottom()));
                        }
                        else
                        {
                            gsRightLine.setNode(bc.buildTopRight(aligned.toRectF(), a.toPointF(), a.toPointF()));
                        }

                        applyBorderWidth(measure, gsRightLine);
                        canvas.addNode(gsRightLine);
                        break;
                    case 2:
                        // The bottom edge needs usageFilter 2 or 3, so a filter of 1 strokes top,
                        // right and left, while 2 strokes right, bottom and left.
                        if ((usageFilter != 3) && (usageFilter != 2))
                        {
                            break;
                        }

                        Pen2 pnBottomLine = new Pen2(clr, edge.getWidth());
                        applyBorderStyle(pnBottomLine, edge.getLineCapStyle());
                        ApsGraphicsState gsBottomLine = new ApsGraphicsState(pnBottomLine);
                        if (a.isEmpty())
                        {
                            ApsPath nodePath = new ApsPath();
                            gsBottomLine.setNode(nodePath);
                            nodePath.addLine(
                                    new PointF2(aligned.getRight(), aligned.getBottom()),
                                    new PointF2(aligned.getLeft(), aligned.getBottom()));
                        }
                        else
                        {
                            gsBottomLine.setNode(bc.buildBottomRight(aligned.toRectF(), a.toPointF(), a.toPointF()));
                        }

                        applyBorderWidth(measure, gsBottomLine);
                        canvas.addNode(gsBottomLine);
                        break;
                    case 3:
                        Pen2 pnLeftLine = new Pen2(clr, edge.getWidth());
                        applyBorderStyle(pnLeftLine, edge.getLineCapStyle());
                        ApsGraphicsState gsLeftLine = new ApsGraphicsState(pnLeftLine);
                        if (a.isEmpty())
                        {
                            ApsPath nodePath = new ApsPath();
                            gsLeftLine.setNode(nodePath);
                            nodePath.addLine(
                                    new PointF2(aligned.getLeft(), aligned.getBottom()),
                                    new PointF2(aligned.getLeft(), aligned.getTop()));
                        }
                        else
                        {
                            gsLeftLine.setNode(bc.buildBottomLeft(aligned.toRectF(), a.toPointF(), a.toPointF()));
                        }

                        applyBorderWidth(measure, gsLeftLine);
                        canvas.addNode(gsLeftLine);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Maps line-cap style values 0 to 4 onto pen dash styles 0, 3, 4, 1 and 2; any other value
     * leaves the pen's dash style as constructed.
     */
    private static void applyBorderStyle(Pen2 pen, XfaEnums.LineCapStyle style)
    {
        switch (style.getValue())
        {
            case 0:
                pen.setDashStyle(0);
                break;
            case 1:
                pen.setDashStyle(3);
                break;

            case 2:
                pen.setDashStyle(4);
                break;

            case 3:
                pen.setDashStyle(1);
                break;

            case 4:
                pen.setDashStyle(2);
                break;

            default:
                break;
        }
    }

    /**
     * A zero measure leaves the state alone. Otherwise the transform is reset to a new Matrix2 and
     * the pen width is set to measure, so measure 1 makes every stroke 1 wide whatever the edge
     * width.
     */
    private static void applyBorderWidth(float measure, ApsGraphicsState gs)
    {
        if (!FloatHelper.isZero(measure, 0.0F))
        {
            gs.setMatrix(new Matrix2());
            gs.getPen().setWidth(measure);
        }
    }

    /// <summary>
    /// Draws the rectangle fill and its border edges onto the canvas.
    /// </summary>
    /// <param name="pdfCanvas">The canvas to draw on.</param>
    /// <param name="loc">A location of a rectangle.</param>
    /// <param name="rect">Rectangle dimensions.</param>
    /// <param name="border">Border width.</param>
    /// <param name="usage">Selects which edges are drawn.</param>
    /// <param name="noView">Skips drawing of the edges.</param>
    void draw(ApsCanvas pdfCanvas,
              PointF2 loc,
              SizeF2 rect,
              float border,
              int usage,
              boolean noView)
    {
        // Reads back the "hand" cursor type set in the constructor and forwards it with the other
        // arguments; noView becomes the parent flag that skips the edge strokes.
        RectangleAnnotation.drawAnnotation(this, 
        		(XfaEnums.CursorType) this.getProperty("hand").getValue(),
                pdfCanvas,
                loc.toPointF(),
                rect.toSizeF(),
                border,
                usage,
                noView);
    }
}
