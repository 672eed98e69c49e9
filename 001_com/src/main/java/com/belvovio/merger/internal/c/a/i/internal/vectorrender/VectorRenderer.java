/*
 * Records drawing as path elements in a tree of PathLayer nodes and holds the matrix, brush, pen
 * and integer resolution exposed through the overridden getters. pushLayer descends into a new
 * child layer and popLayer climbs back, both moving the inherited currentLayer cursor, and
 * drawPoint appends to whichever layer is current. The fields start as null and get defaults only
 * when their setters are called with null, so the getters return null until the setters have run.
 */
package com.belvovio.merger.internal.c.a.i.internal.vectorrender;

import com.belvovio.merger.internal.c.a.i.PointF;
import com.belvovio.merger.internal.c.a.i.imageoptions.VectorRasterizationOptions;
import com.belvovio.merger.internal.c.a.i.internal.byteorder.ByteOrderConverter;
import com.belvovio.merger.internal.c.a.i.internal.rendering.GeometryHelper;
import com.belvovio.merger.internal.c.a.i.internal.rendering.VectorRendererBase;
import com.belvovio.merger.internal.c.a.i.internal.context.RenderContext;
import com.belvovio.merger.internal.c.a.i.internal.graphics.Brush2;
import com.belvovio.merger.internal.c.a.i.internal.graphics.Color2;
import com.belvovio.merger.internal.c.a.i.internal.graphics.Matrix2;
import com.belvovio.merger.internal.c.a.i.internal.graphics.Pen2;
import com.belvovio.merger.internal.c.a.i.internal.graphics.PathSegment;
import com.belvovio.merger.internal.c.a.i.internal.graphics.SolidBrush2;
import com.belvovio.merger.internal.c.a.i.internal.paths.PathBuilder;
import com.belvovio.merger.internal.c.a.i.internal.paths.PathElement;
import com.belvovio.merger.internal.c.a.i.internal.paths.PathLayer;
import com.belvovio.merger.internal.c.a.i.internal.styles.PenStyle;
import com.belvovio.merger.internal.c.a.i.internal.runtime.Operators;

public final class VectorRenderer extends VectorRendererBase {
    private Matrix2 matrix;
    private Brush2 brush;
    private Pen2 pen;
    private int resolution;

    public VectorRenderer(VectorRasterizationOptions vectorRasterizationOptions) {
        super(new RenderContext(), vectorRasterizationOptions);
        byteOrderConverter = new ByteOrderConverter(null);
    }

    public void setMatrix(Matrix2 value) {
        matrix = value != null ? value : new Matrix2(Color2.DEFAULT_MATRIX_COLOR);
    }

    public void setBrush(Brush2 value) {
        brush = value != null ? value : new SolidBrush2(Color2.DEFAULT_BRUSH_COLOR);
    }

    public void setPen(Pen2 value) {
        pen = value != null ? value : new Pen2(16f, GeometryHelper.fromValue(0), new PenStyle());
    }

    public void setResolution(int value) {
        resolution = value;
    }

    public void pushLayer(PathSegment pathSegment) {
        PathLayer pathLayer = new PathLayer();
        // The new layer is added as a child of the current layer before it becomes current, so
        // nesting follows the order of the pushes.
        currentLayer.add(pathLayer);

        pathLayer.setSegment(pathSegment);
        currentLayer = pathLayer;
    }

    public void popLayer() {
        PathLayer pathLayer = Operators.as(currentLayer.getParent(), PathLayer.class);
        // Stops at the top: if the parent is rootLayer or is not a PathLayer, currentLayer stays
        // where it is, so extra pops do nothing and popLayer never makes rootLayer current.
        if (pathLayer != null && pathLayer != rootLayer) {
            currentLayer = pathLayer;
        }
    }

    @Override
    public Matrix2 getMatrix() {
        return matrix;
    }

    @Override
    public Matrix2 getSecondaryMatrix() {
        // Returns the same matrix as getMatrix; no separate secondary matrix is kept.
        return matrix;
    }

    @Override
    public Brush2 getBrush() {
        return brush;
    }

    @Override
    public Pen2 getPen() {
        return pen;
    }

    @Override
    public Brush2 createColorBrush() {
        // Each call builds a new solid brush from a Color2 made from the resolution field, which
        // stays 0 until setResolution is called.
        return new SolidBrush2(new Color2(resolution));
    }

    @Override
    public void drawPoint(PointF point) {
        // A point is drawn as a line one unit long.
        PathBuilder pathElement = PathBuilder.createLine(GeometryHelper.toPoint(point), GeometryHelper.toPoint(new PointF(point.getX() + 1, point.getY())));
        // The element first gets the renderer's matrix and then whatever copy() returns for that
        // matrix.
        pathElement.setMatrix(matrix);
        pathElement.setMatrix(pathElement.getMatrix().copy());
        // The cast throws ClassCastException if the builder is not a PathElement.
        currentLayer.add((PathElement) pathElement);
    }
}
