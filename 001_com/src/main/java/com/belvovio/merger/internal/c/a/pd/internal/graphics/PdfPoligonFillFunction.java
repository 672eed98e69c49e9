/*
 * Builds a fill function that spreads a multi-color gradient over a polygon from a center point.
 * All the work happens in the constructor. The path is turned into points, and both the points and
 * the center are scaled into the unit square of the path's bounds. The polygon is then cut into
 * one triangle per edge, each fanning to the center. Every triangle is a transform fill over one
 * shared wrapper of the gradient function, and the triangles are merged into a combined function.
 * generate only returns that combined function's output.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics;

import com.belvovio.merger.internal.c.a.pd.internal.gradients.InterpolationColor;
import com.belvovio.merger.internal.c.a.pd.internal.drawing2d.GraphicsPath2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfUtils;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;

/**
 * This function implements change color by polygon method.
 */
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.Graphics.PdfPoligonFillFunction")
public class PdfPoligonFillFunction implements IPsGenerator {

    /**
     * Path.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfPoligonFillFunction.mPath")
    private GraphicsPath2 path;

    /**
     * Simple function.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfPoligonFillFunction.mSimpleFunc")
    private IPsGenerator simpleFunction;

    /**
     * Function which implement change color by polygon method.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfPoligonFillFunction.mFunction")
    private IPsGenerator function;

    /**
     * Center point.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfPoligonFillFunction.mCenterPoint")
    private PointF2 centerPoint = new PointF2();

    /**
     * Polygon points.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfPoligonFillFunction.mPolygon")
    private PointF2[] polygon;

    /**
     * Initializes a new instance of the PdfPolygonFillFunction class.
     * 
     * @param colors
     *            gradient stops
     * @param path
     *            path for fill
     * @param center
     *            center point.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfPoligonFillFunction.#ctor(IDrInterpolationColor[],IDrPath,PointF)")
    public PdfPoligonFillFunction(
            InterpolationColor[] colors,
            GraphicsPath2 path,
            PointF2 center) {
        this.path = path;
        // The gradient-stop function is built once here and later shared by every triangle's
        // generator through one wrapper.
        this.simpleFunction = new PdfMultiColorFillFunction(colors);
        // centerPoint must hold the center before the next call, because createGenerator reads it.
        center.copyTo(this.centerPoint);
        // Fills this.function, which generate relies on; until this runs the field is null.
        createGenerator();
    }

    /**
     * Creates generator.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfPoligonFillFunction.CreateGenerator()")
    private void createGenerator() {
        // Normalization below changes localCenterPoint, not the field, so centerPoint keeps the
        // caller's coordinates.
        PointF2 localCenterPoint = this.centerPoint.copy();
        PointF2[] points = PdfUtils.convertPathToPoints(this.path);

        // change points and center point to the unit area
        RectangleF2 boundary = getPathBounds(points).copy().copy();
        // With those bounds, (30,60) maps to ((30-10)/20, (60-20)/40) = (1,1). The same array
        // comes back, changed in place, and is kept as polygon. A zero width or height yields
        // infinite or NaN coordinates rather than an exception.
        this.polygon = normalize(
                points, boundary.getX(), boundary.getY(),
                boundary.getWidth(), boundary.getHeight());

        // The center gets the same mapping as the points: (20,40) in the example becomes
        // (0.5,0.5).
        localCenterPoint.setX(
                (localCenterPoint.getX() - boundary.getX()) / boundary.getWidth());
        localCenterPoint.setY(
                (localCenterPoint.getY() - boundary.getY()) / boundary.getHeight());

        // create pdf function to painting polygon
        IPsGenerator[] generators =
                createListOfGenerators(this.polygon, localCenterPoint.copy());
        // Each triangle's generator goes into the combined function, so their outputs join to
        // cover the whole polygon.
        this.function = new PdfCombineFillFunction(generators);
    }

    /**
     * Creates list of generators.
     *
     * @param polygon
     *            polygon points
     * @param ct
     *            center point
     * @return list of generators
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfPoligonFillFunction.CreateListOfGenerators(PointF[],PointF)")
    private IPsGenerator[] createListOfGenerators(PointF2[] polygon, PointF2 ct) {
        // p1 and p2 are reused scratch points, and copies of them go to each triangle.
        PointF2 p1 = new PointF2();
        PointF2 p2 = new PointF2();

        polygon[0].copyTo(p1);
        // There is one slot per vertex: n-1 slots for consecutive edges plus one closing edge. An
        // empty polygon throws on polygon[0]. A single point skips the loop and makes one triangle
        // with a repeated vertex.
        IPsGenerator[] list = new IPsGenerator[polygon.length];
        // One wrapper around the gradient function is shared by all triangles.
        GeneratorWrapper wrapper = new GeneratorWrapper(this.simpleFunction);

        // For vertices A, B, C this makes (A, center, B) and (B, center, C); the closing triangle
        // is added after the loop.
        for (int i = 1; i < polygon.length; i++) {
            polygon[i].copyTo(p2);
            list[i - 1] = newTransformFill(wrapper, p1.copy(), ct.copy(), p2.copy());

            // The current end vertex becomes the start of the next edge.
            p2.copyTo(p1);
        }

        polygon[polygon.length - 1].copyTo(p1);
        polygon[0].copyTo(p2);

        // The arguments are swapped here: the closing triangle's origin is the first vertex and
        // its second edge runs to the last vertex, the reverse of the loop's direction.
        list[list.length - 1] = newTransformFill(wrapper, p2.copy(), ct.copy(), p1.copy());

        return list;
    }

    /**
     * Gets PS code.
     * 
     * @return PS-code
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfPoligonFillFunction.Generate()")
    public final String generate() {
        return this.function.generate();
    }

    /**
     * Gets path bounds.
     * 
     * @param points
     *            path points
     * @return bounds
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfPoligonFillFunction.GetPathBounds(PointF[])")
    private static RectangleF2 getPathBounds(PointF2[] points) {
        // Null or empty input gives a default-constructed rectangle instead of scanning.
        if (null == points || 0 == points.length) {
            return new RectangleF2();
        }

        // Minimums start at the largest float and maximums at its negative, so the first point
        // sets all four. Float.MIN_VALUE would be wrong here because it is positive.
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;

        for (int i = 0; i < points.length; i++) {
            if (minX > points[i].getX()) {
                minX = points[i].getX();
            }

            if (minY > points[i].getY()) {
                minY = points[i].getY();
            }

            if (maxX < points[i].getX()) {
                maxX = points[i].getX();
            }

            if (maxY < points[i].getY()) {
                maxY = points[i].getY();
            }
        }

        // Points (10,20) and (30,60) give (10, 20, 20, 40), which is the minimum corner plus the
        // extents.
        return new RectangleF2(minX, minY, maxX - minX, maxY - minY);
    }

    /**
     * Creates instance of the PdfTransformFillFunction.
     *
     * @param generator
     *            source generator
     * @param origin
     *            origin point
     * @param e1
     *            target point 1
     * @param e2
     *            target point 2
     * @return instance of the PdfTransformFillFunction
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfPoligonFillFunction.NewTransformFill(IPsGenerator,PointF,PointF,PointF)")
    private static PdfTransformFillFunction newTransformFill(IPsGenerator generator,
                                                               PointF2 origin,
                                                               PointF2 e1, PointF2 e2) {
        // The two target points become offsets from the origin. For example, origin (0,0.5) with
        // targets (0.5,0.5) and (1,1) gives edge vectors (0.5,0) and (1,0.5).
        return new PdfTransformFillFunction(
                generator,
                origin.copy(),
                new PointF2(e1.getX() - origin.getX(), e1.getY() - origin.getY()),
                new PointF2(e2.getX() - origin.getX(), e2.getY() - origin.getY()));
    }

    /**
     * Normalize points path.
     * 
     * @param pathPoints
     *            path points
     * @param x1
     *            bound coordinate x1
     * @param y1
     *            bound coordinate y1
     * @param width
     *            path width
     * @param height
     *            path height
     * @return normalized points
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfPoligonFillFunction.Normalize(PointF[],double,double,double,double)")
    private static PointF2[] normalize(PointF2[] pathPoints, double x1, double y1,
                                         double width, double height) {
        // Each point is changed in place; the arithmetic runs in double and is then cast to float.
        for (int i = 0; i < pathPoints.length; i++) {
            pathPoints[i].setX((float) ((pathPoints[i].getX() - x1) / width));
            pathPoints[i].setY((float) ((pathPoints[i].getY() - y1) / height));
        }

        return pathPoints;
    }
}
