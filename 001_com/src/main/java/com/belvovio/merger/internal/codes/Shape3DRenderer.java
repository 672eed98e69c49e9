/*
 * Draws a 2D path as a 3D shape with a given depth z and thickness, using the chart's 3D rotation,
 * and paints the result as a bitmap through the render context. drawShape splits the work into a
 * fill pass and an outline pass, and each pass calls drawRotatedShape. That method builds front
 * and back brushes, wraps a clone of the path in a RasterRequest, and sizes the scene from its
 * transformed bounds. It then solves a projection and a look-at camera and hands everything to
 * either shaded-face or flat-triangle rasterization. No fields are kept; zoom, scale factor and
 * bitmap output all come from getContext().
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.drawing.BitmapSize;
import com.belvovio.merger.internal.codes.internal.drawing.ChartColor;
import com.belvovio.merger.internal.codes.internal.drawing.FillBrush;
import com.belvovio.merger.internal.codes.internal.drawing.PolygonRasterizer;
import com.belvovio.merger.internal.codes.internal.drawing.StrokeSettings;
import com.belvovio.merger.internal.codes.internal.drawing2d.GraphicsPath2;
import com.belvovio.merger.internal.codes.internal.geometry.FaceList;
import com.belvovio.merger.internal.codes.internal.geometry.Matrix2;
import com.belvovio.merger.internal.codes.internal.geometry.MeshGeometry;
import com.belvovio.merger.internal.codes.internal.geometry.Point2D2;
import com.belvovio.merger.internal.codes.internal.geometry.RasterRequest;
import com.belvovio.merger.internal.codes.internal.geometry.Vector2;
import com.belvovio.merger.internal.codes.internal.geometry.Vector3;
import com.belvovio.merger.internal.codes.internal.geometry.Vector3Math;
import com.belvovio.merger.internal.codes.internal.geometry.Vertex;
import com.belvovio.merger.internal.codes.internal.paths.PathHelper;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;
import com.belvovio.merger.internal.codes.ms.System.Nullable2;

import java.util.Iterator;

/**
 * Every call builds its own matrices, brushes and raster request, so nothing carries over between
 * drawShape calls.
 */
class Shape3DRenderer extends BaseRenderer
{
    public Shape3DRenderer(RenderContext renderContext) {
        super(renderContext);
    }

    /**
     * The fill pass passes a null line style and the outline pass passes null fill settings, so
     * within one drawRotatedShape call at most one of the two rasterization branches at its end
     * runs. Each pass gets its own copy of box.
     */
    public final void drawShape(com.belvovio.merger.internal.codes.internal.drawing.BoundingBox box, 
            FillSettings fillSettings, LineStyle lineStyle, 
            com.belvovio.merger.internal.codes.internal.drawing2d.GraphicsPath2 path,
            float z,
            float thickness)
    {
        // A fill type of 0 skips the fill pass entirely; an invisible or null line style skips the
        // outline pass.
        if(fillSettings != null && fillSettings.getFillType() != 0)
            drawRotatedShape(getContext().getChart(), box.copy(), fillSettings, null, path, z, thickness);

        if (lineStyle != null && lineStyle.isVisible())
            drawRotatedShape(getContext().getChart(), box.copy(), null, lineStyle, path, z, thickness);
    }

    /**
     * Returns early, drawing nothing, when the path has no points, when computeProjection yields
     * null, or when neither a front nor a back brush could be built.
     */
    private void drawRotatedShape(Chart chart, com.belvovio.merger.internal.codes.internal.drawing.BoundingBox box,
            FillSettings fillSettings, 
            LineStyle lineStyle, 
            com.belvovio.merger.internal.codes.internal.drawing2d.GraphicsPath2 graphicsPath, float z, float thickness)
    {
        if (graphicsPath.getPointCount() == 0)
            return;

        IRotation3D rotation3D = chart.getThreeDSettings().getRotation3D();
        // The projection array is also fed into createGeometryMatrix and ProjectionSolver.solve
        // later, so a null result has to stop drawing here.
        float[] depth = computeProjection(getRotationAngles(rotation3D));
        if (depth == null)
            return;

        Matrix2 rotationMatrix = createRotationMatrix(rotation3D).copy();
        Matrix2 geometryMatrix = createGeometryMatrix(depth).copy();
        PathGroup pathGroup = new PathGroup();
        // flag1 means a fill brush was set and flag2 means the outline pass is active. Together
        // they pick the rasterizer at the end, the raster flags and the light direction.
        boolean flag1 = false;
        boolean flag2 = false;
        // Fill types 0 and -1 produce no brush. Type 1 becomes a solid brush of the fill colour,
        // and any other type gets a brush built from the chart size and the path.
        if (fillSettings != null && fillSettings.getFillType() != 0 && fillSettings.getFillType() != -1)
        {
            if (fillSettings.getFillType() != 1)
                pathGroup.setFrontBrush(PaintHelper.createFillBrush(chart.getSize(), graphicsPath, fillSettings));
            else
                pathGroup.setFrontBrush(PaintHelper.createSolidBrush(fillSettings.getColor().toSystemColor()));
            flag1 = true;
        }
        // The back brush uses the resolved back colour when there is one. Otherwise it reuses the
        // front brush, which may still be null at this point.
        Nullable2 nullable = resolveColors(fillSettings, lineStyle).getBackColor();
        pathGroup.setBackBrush(Nullable2.notEquals(nullable, null) ? PaintHelper.createSolidBrush(((ChartColor) nullable.getValue()).toSystemColor()) : pathGroup.getFrontBrush());
        if (lineStyle != null && lineStyle.isVisible() && (lineStyle.getFillSettings() != null && lineStyle.getFillSettings().getFillType() != 0 && lineStyle.getFillSettings().getFillType() != -1))
        {
            // With a resolved back colour, the line colour only fills a missing front brush.
            // Without one, a non-empty line colour replaces the back brush, and the front falls
            // back to that back brush.
            if (Nullable2.notEquals(nullable, null))
            {
                if (pathGroup.getFrontBrush() == null)
                    pathGroup.setFrontBrush(PaintHelper.createSolidBrush(lineStyle.getColor().toSystemColor()));
            }
            else
            {
                if (ChartColor.notEquals(lineStyle.getColor(), ChartColor.EMPTY))
                    pathGroup.setBackBrush(PaintHelper.createSolidBrush(lineStyle.getColor().toSystemColor()));
                if (pathGroup.getFrontBrush() == null)
                    pathGroup.setFrontBrush(pathGroup.getBackBrush());
            }
            flag2 = true;
        }
        // Neither brush exists, so there is nothing to paint.
        if (pathGroup.getFrontBrush() == null && pathGroup.getBackBrush() == null)
            return;
        // The clone is what gets widened and rasterized, so the caller's path is never altered.
        GraphicsPath2 graphicsPath2 = (GraphicsPath2)graphicsPath.deepClone();
        pathGroup.setPaths(new List<GraphicsPath2>());
        pathGroup.getPaths().addItem(graphicsPath2);
        // Bit 4 is always set and bit 2 only for a fill. A fill pass gives 2|4 = 6 with mode 0,
        // and the outline branch below also ends at 6 but with mode 1.
        pathGroup.setFlags((flag1 ? 2 : 0) | 4);
        pathGroup.setMode(0);
        Vector2 vector2 = new Vector2(0.0f, 0.0f);
        // Without a fill, the stroke is turned into an outline region by widening the cloned path,
        // and the group is marked outline-only.
        if (!flag1 && lineStyle != null)
        {
            StrokeSettings strokeSettings = lineStyle.getStroke();
            // For a non-zero depth the stroke's cap style is set to 0 before widening.
            if (z != 0.0f)
                strokeSettings.setCapStyle(0);
            PathHelper.widen(graphicsPath2, strokeSettings);
            pathGroup.setOutlineOnly(true);
            pathGroup.setFlags(pathGroup.getFlags() | 2);
            pathGroup.setMode(1);
        }
       
        // The starting half extents come from the box and the depth; a 100x40 box with z = 10
        // gives (50, 20, 10).
        Vector3 vector3_1 = new Vector3(box.getWidth() / 2f, box.getHeight() / 2f, z);
        // This is the box centre. Adding the zero vector2 leaves it unchanged, so a 100x40 box at
        // (10, 20) is centred at (60, 40).
        Vector2 vector2_1_1 = new Vector2(box.getX() + box.getWidth() / 2f, box.getY() + box.getHeight() / 2f);
        Vector2.add(vector2_1_1, vector2).copyTo(vector2_1_1);
        // The raster request is built from the first path with the shared thickness, depth, flags,
        // mode, quality and centre.
        pathGroup.setRasterRequest(new RasterRequest((com.belvovio.merger.internal.codes.internal.drawing2d.GraphicsPath2) pathGroup.getPaths().get_Item(0), thickness, z, pathGroup.getFlags(), pathGroup.getMode(), null, false, pathGroup.getQuality(), new Nullable2<com.belvovio.merger.internal.codes.internal.geometry.Vector2> (vector2_1_1.copy())));
       
        for (int index = 1; index < pathGroup.getPaths().size(); index++)
            pathGroup.getRasterRequest().addPath((com.belvovio.merger.internal.codes.internal.drawing2d.GraphicsPath2) pathGroup.getPaths().get_Item(index), thickness, z, pathGroup.getFlags(), pathGroup.getMode(), null, false, pathGroup.getQuality(), new Nullable2<com.belvovio.merger.internal.codes.internal.geometry.Vector2> (vector2_1_1.copy()));

        // With several paths, texture coordinates are normalised to the unit square.
        if (pathGroup.getPaths().size() > 1)
            pathGroup.getRasterRequest().setTextureBounds(new Vector2(0.0f, 0.0f), new Vector2(1f, 1f));
        Vector3 vector3_3 = new Vector3();
        Vector3 vector3_4 = new Vector3();
        Vector3[] vector3Array1 = { vector3_3 };
        Vector3[] vector3Array2 = { vector3_4 };
        // computeBounds writes the minimum and maximum corners under the geometry matrix into the
        // one-element arrays, and these are copied back into vector3_3 and vector3_4.
        pathGroup.getRasterRequest().computeBounds(geometryMatrix.copy(), vector3Array1, vector3Array2);
        vector3Array1[0].copyTo(vector3_3);
        vector3Array2[0].copyTo(vector3_4);

        // Grow the half extents so that they cover the transformed mesh bounds
        vector3_1.setX(Vector3Math.max(vector3_1.getX(), new float[]
        {
          MathHelper.abs(vector3_3.getX()),
          MathHelper.abs(vector3_4.getX())}));
        
		// Same rule for Y: a half height of 20 with bounds from -30 to 25 grows to 30.
		vector3_1.setY(Vector3Math.max(vector3_1.getY(), new float[]
		{
		MathHelper.abs(vector3_3.getY()),
		MathHelper.abs(vector3_4.getY())}));
		
		vector3_1.setZ(Vector3Math.max(vector3_1.getZ(), new float[]{
		MathHelper.abs(vector3_3.getZ()),
		MathHelper.abs(vector3_4.getZ())}));
	
        // The chart's pixel size is given to the solver as the viewport.
        Point2D2 point2D = new Point2D2(chart.getSize().getWidth(), chart.getSize().getHeight());
        float[] s = { 0.0f };
        Point2D2 outputItem = new Point2D2();
        Point2D2[] v2 = { outputItem };
        // solve returns the projection matrix and writes the camera distance into s[0]. It also
        // writes into v2[0] the output size that later sets the bitmap dimensions and draw size.
        Matrix2 projectionMatrix = ProjectionSolver.solve(depth, rotationMatrix.copy(), vector3_1.copy(), point2D.copy(), s, v2).copy();
        float[] numArray1=s;
        float z1 = numArray1[0];
        Point2D2[] point2DArray1=v2;
        point2DArray1[0].copyTo(outputItem);
        // The camera sits on the z axis at the solved distance, looks at the origin and keeps +Y
        // as up.
        Vector3 eye = new Vector3(0.0f, 0.0f, z1);
        Vector3 center = new Vector3(0.0f, 0.0f, 0.0f);
        Vector3 up = new Vector3(0.0f, 1f, 0.0f);
        Matrix2 viewMatrix = Matrix2.createLookAt(eye.copy(), center.copy(), up.copy()).copy();
        // The light direction depends on the rotation, on which pass is running and on the depth.
        Vector3 from = getLightDirection(rotation3D, flag1, flag2, z).copy();
        // The shaded-face path receives the light direction; the triangle path instead paints with
        // the line style's stroke brush.
        if (flag1)
            rasterizeShadedFaces(pathGroup, geometryMatrix.copy(), rotationMatrix.copy(), viewMatrix.copy(), projectionMatrix.copy(), from.copy(), vector2_1_1.copy(), outputItem.copy());
        if (flag2)
            rasterizeTriangles(pathGroup, geometryMatrix.copy(), rotationMatrix.copy(), viewMatrix.copy(), projectionMatrix.copy(), vector2_1_1.copy(), outputItem.copy(), lineStyle);
    }

    /**
     * Fills every triangle of the raster request's face lists with the stroke brush into an
     * off-screen bitmap, then draws that bitmap at from with size to. Pixels are scaled by zoom
     * times scale factor.
     */
    private void rasterizeTriangles(
      PathGroup pathGroup, 
      Matrix2 geometryMatrix, 
      Matrix2 rotationMatrix, 
      Matrix2 viewMatrix, 
      Matrix2 projectionMatrix, 
      Vector2 from, 
      Point2D2 to, 
      LineStyle lineStyle)
    {
        // The four matrices are composed once, so each corner needs a single transform.
        Matrix2 matrix2 = Matrix2.multiply(Matrix2.multiply(geometryMatrix, Matrix2.multiply(rotationMatrix, viewMatrix)), projectionMatrix).copy();
        // For example, zoom 2 and scale factor 1.5 with a solved width of 200 give a
        // 600-pixel-wide bitmap.
        float scale = getContext().getZoom() * getContext().getScaleFactor();
        int bitmapWidth = ObjectConverter.convertToInt(scale * to.getX(), 13);
        int bitmapHeight = ObjectConverter.convertToInt(scale * to.getY(), 13);
        FillBrush brush = null;
        if (lineStyle != null && lineStyle.isVisible())
            brush = lineStyle.getStroke().getBrush();
        // Without a visible stroke brush there is nothing to fill, and no bitmap is allocated.
        if (brush == null)
            return;
        BitmapSize bitmapSize = new BitmapSize(bitmapWidth, bitmapHeight);
        try
        {
            PolygonRasterizer polygonRasterizer = PolygonRasterizer.fromImage(bitmapSize);
            try
            {
                polygonRasterizer.setSmoothingMode(4);
                // The bitmap is cleared to ARGB 0 so that pixels no triangle covers stay fully
                // transparent when it is composited.
                polygonRasterizer.clear(ChartColor.fromArgb(0).toSystemColor());
                // The raster request yields face lists, and each face list yields triangle
                // corners.
                Iterator enumerator = pathGroup.getRasterRequest().iterator();
                try
                {
                    while (enumerator.hasNext())
                    {
                        FaceList current = (FaceList) enumerator.next();
                        Iterator enumerator2 = current.iterator();
                        try
                        {
                            while (enumerator2.hasNext())
                            {
                                MeshGeometry.TriangleCorner c = (MeshGeometry.TriangleCorner) enumerator2.next();
                                Vertex vertex1 = matrix2.transform(c.first.position.copy()).copy();
                                Vertex vertex2 = matrix2.transform(c.second.position.copy()).copy();
                                Vertex vertex3 = matrix2.transform(c.third.position.copy()).copy();
                                // Only triangles entirely in front of the camera are drawn
                                if (!((double)vertex1.getZ() < 0.0) && !((double)vertex2.getZ() < 0.0) && !((double)vertex3.getZ() < 0.0))
                                {
                                    // Dividing by w performs the perspective divide before the
                                    // point is mapped into bitmap pixel coordinates.
                                    Point2D2 outputItem = Vector3Math.toScreen(Vertex.divide(vertex1, vertex1.getW()).copy(), bitmapWidth, bitmapHeight).copy();
                                    Point2D2 point2D2 = Vector3Math.toScreen(Vertex.divide(vertex2, vertex2.getW()).copy(), bitmapWidth, bitmapHeight).copy();
                                    Point2D2 vector2 = Vector3Math.toScreen(Vertex.divide(vertex3, vertex3.getW()).copy(), bitmapWidth, bitmapHeight).copy();
                                    GraphicsPath2 path = new GraphicsPath2();
                                    try
                                    {
                                        // The three edges close the triangle, so fillPath covers
                                        // exactly its area.
                                        path.addLine(outputItem.getX(), outputItem.getY(), point2D2.getX(), point2D2.getY());
                                        path.addLine(point2D2.getX(), point2D2.getY(), vector2.getX(), vector2.getY());
                                        path.addLine(vector2.getX(), vector2.getY(), outputItem.getX(), outputItem.getY());
                                        
                                        polygonRasterizer.fillPath(brush, path);
                                    }
                                    finally
                                    {
                                        // Each triangle gets a fresh path, which is disposed
                                        // straight after filling.
                                        if (null != path)
                                            path.dispose();
                                    }
                                }
                            }
                        }
                        finally
                        {
                            // An enumerator is disposed only when it implements IDisposable.
                            if (ObjectConverter.isInstance(enumerator2, IDisposable.class))
                                ((IDisposable)enumerator2).dispose();
                        }
                    }
                }
                finally
                {
                    if (ObjectConverter.isInstance(enumerator, IDisposable.class))
                        ((IDisposable)enumerator).dispose();
                }

                // The bitmap is drawn once, after all triangles are filled, and before the
                // rasterizer and bitmap are disposed.
                getContext().drawBitmap(bitmapSize, from.copy(), to.copy(), scale);
            }
            finally
            {
                // Resources are released in reverse order of creation: the rasterizer first, then
                // the bitmap it drew into.
                if (null != polygonRasterizer)
                    polygonRasterizer.dispose();
            }
        }
        finally
        {
            if (null != bitmapSize)
                bitmapSize.dispose();
        }
    }
}
