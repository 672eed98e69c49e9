/*
 * Draws an AutoShape with the chart's 3D rotation. It first renders the shape flat into a bitmap,
 * then projects that bitmap through rotation, view and projection matrices. drawRotatedShape gets
 * corrected rotation angles, renders the bitmap, and wraps it in an hz9 path group with one
 * rectangle path at the shape's position. It then derives displacement from the rotated bounds,
 * builds the projection and view matrices, and passes the group to one of two drawing routines. It
 * returns false when no corrected rotation exists or when the group's vr() and c7() are both null;
 * otherwise it returns true.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.internal.bv.a2;
import com.belvovio.merger.internal.c.a.s.internal.bv.fx;
import com.belvovio.merger.internal.c.a.s.internal.bv.nc;
import com.belvovio.merger.internal.c.a.s.internal.bv.rb;
import com.belvovio.merger.internal.c.a.s.internal.bv.su;
import com.belvovio.merger.internal.c.a.s.internal.bv.vz;
import com.belvovio.merger.internal.c.a.s.internal.bv.zt;
import com.belvovio.merger.internal.c.a.s.internal.bv.zv;
import com.belvovio.merger.internal.c.a.s.internal.fj.er;
import com.belvovio.merger.internal.c.a.s.internal.v3.nq;
import com.belvovio.merger.internal.c.a.s.internal.v3.xb;
import com.belvovio.merger.internal.c.a.s.internal.v3.xd;
import com.belvovio.merger.internal.c.a.s.internal.zp.ih;
import com.belvovio.merger.internal.c.a.s.ms.System.mz;

class ShapeRotationRenderer extends oi
{
    public ShapeRotationRenderer(m8 renderContext)
    {
        super(renderContext);
    }

    public final boolean drawRotatedShape(xb boundingBox, AutoShape shape, float zIndex)
    {
        ca chart = this.xd().xd();
        IRotation3D rotation3D = chart.jy().getRotation3D();
        // A null result means no usable rotation, so the method stops before any bitmap is made.
        float[] autoCorrectedRotation = this.rg(this.rg(rotation3D));

        if (autoCorrectedRotation == null)
        {
            return false;
        }

        rb transformationMatrix = this.xd(rotation3D).ih();
        rb rotationMatrix = this.rg(autoCorrectedRotation).ih();
        xb boundingBoxTmp = new xb();
        // This one-element array is an out parameter: renderShapeBitmap puts a new box with the
        // rotated width and height in slot 0, and vr is then called on it with boundingBoxTmp, the
        // box whose er() and gr() size the path below.
        xb[] boundingBoxHolder = new xb[] { boundingBoxTmp };
        xd drawingBitmap = this.renderShapeBitmap(chart, shape, boundingBoxHolder);
        boundingBoxHolder[0].vr(boundingBoxTmp);
        hz9 pathGroup = new hz9();
        pathGroup.rg(drawingBitmap);
        pathGroup.xd(drawingBitmap);

        if (pathGroup.vr() == null && pathGroup.c7() == null)
        {
            return false;
        }

        er graphicsPath = new er();
        // The rectangle starts at the shape's own top-left corner and uses the rotated bounding
        // size from renderShapeBitmap.
        graphicsPath.xd(new xb(shape.getX(), shape.getY(), boundingBoxTmp.er(), boundingBoxTmp.gr()));

        // The path list is replaced with a new list that holds just this rectangle, so here the
        // loop from index 1 does not run and the size>1 step is skipped.
        pathGroup.rg(new List<er>());
        pathGroup.a4().addItem(graphicsPath);

        pathGroup.rg(6);
        pathGroup.xd(0);

        float baseDepth = 0.0f;
        // Displacement starts at half the box's width and height, with depth 0: a 200x100 box
        // gives (100, 50, 0).
        a2 displacement = new a2(boundingBox.er() / 2.0f, boundingBox.gr() / 2.0f, baseDepth);
        // Center of the outer box: with h6()=50 and er()=200, x is 50+100=150, and y is found the
        // same way from jy() and gr().
        zt center = new zt(boundingBox.h6() + boundingBox.er() / 2.0f, boundingBox.jy() + boundingBox.gr() / 2.0f);

        pathGroup.rg(new zv(pathGroup.a4().get_Item(0), zIndex, baseDepth, pathGroup.rg(), pathGroup.xd(), null, false, pathGroup.gr(), new mz<zt>(center.vr())));

        for (int i = 1; i < pathGroup.a4().size(); i++)
        {
            pathGroup.ly().rg(pathGroup.a4().get_Item(i), zIndex, baseDepth, pathGroup.rg(), pathGroup.xd(), null, false, pathGroup.gr(), new mz<zt>(center.vr()));
        }

        if (pathGroup.a4().size() > 1)
        {
            pathGroup.ly().rg(new zt(0.0f, 0.0f), new zt(1.0f, 1.0f));
        }

        // These are filled through one-element arrays with the low and high corners of the paths
        // after rotationMatrix is applied.
        a2 rotationBBoxLowPoint = new a2();
        a2 rotationBBoxHighPoint = new a2();
        a2[] lowPointHolder = new a2[] { rotationBBoxLowPoint };
        a2[] highPointHolder = new a2[] { rotationBBoxHighPoint };
        pathGroup.ly().rg(rotationMatrix.ih(), lowPointHolder, highPointHolder);
        lowPointHolder[0].xd(rotationBBoxLowPoint);
        highPointHolder[0].xd(rotationBBoxHighPoint);
        // Each axis of displacement, x, y and then depth, is recomputed by tq.rg from its current
        // value and that axis of the low and high corners, each passed through ya.rg.
        displacement.rg(com.belvovio.merger.internal.c.a.s.internal.bv.tq.rg(displacement.rg(), new float[] { com.belvovio.merger.internal.c.a.s.ms.System.ya.rg(rotationBBoxLowPoint.rg()), com.belvovio.merger.internal.c.a.s.ms.System.ya.rg(rotationBBoxHighPoint.rg()) }));
        displacement.xd(com.belvovio.merger.internal.c.a.s.internal.bv.tq.rg(displacement.xd(), new float[] { com.belvovio.merger.internal.c.a.s.ms.System.ya.rg(rotationBBoxLowPoint.xd()), com.belvovio.merger.internal.c.a.s.ms.System.ya.rg(rotationBBoxHighPoint.xd()) }));
        displacement.gr(com.belvovio.merger.internal.c.a.s.internal.bv.tq.rg(displacement.gr(), new float[] { com.belvovio.merger.internal.c.a.s.ms.System.ya.rg(rotationBBoxLowPoint.gr()), com.belvovio.merger.internal.c.a.s.ms.System.ya.rg(rotationBBoxHighPoint.gr()) }));

        nc origin = new nc(chart.ay().ly(), chart.ay().ih());
        float d = 0.0f;

        nc screenSize = new nc();

        // xnm.rg writes the depth and the screen size through these arrays; the depth then becomes
        // the eye's distance on the z axis.
        float[] depth = new float[] { 0.0f };
        nc[] screenSizeArray = new nc[] { screenSize };

        rb projectionMatrix = xnm.rg(autoCorrectedRotation, transformationMatrix.ih(), displacement.ly(), origin.a4(), depth, screenSizeArray).ih();
        d = depth[0];
        screenSizeArray[0].xd(screenSize);

        // The view looks from (0,0,d) toward the origin, with y as up.
        a2 eye = new a2(0.0f, 0.0f, d);
        a2 target = new a2(0.0f, 0.0f, 0.0f);
        a2 up = new a2(0.0f, 1.0f, 0.0f);
        rb viewMatrix = com.belvovio.merger.internal.c.a.s.internal.bv.rb.rg(eye.ly(), target.ly(), up.ly()).ih();
        a2 lightDirection = new a2(-1.5f, -2.0f, -3.5f);

        // When this.xd().a4() is above 1 and isRotationEnabled is false, this.rg draws without a
        // shape offset. Otherwise applyRotationLighting also gets the corner's offset from the
        // center, with y flipped: a shape at (100,40) with center (150,90) gives (-50, 50,
        // zIndex).
        if (this.xd().a4() > 1.0f && !this.isRotationEnabled(this.xd()))
        {
            this.rg(pathGroup, rotationMatrix.ih(), transformationMatrix.ih(), viewMatrix.ih(), projectionMatrix.ih(), lightDirection.ly(), center.vr(), screenSize.a4());
        }
        else
        {
            this.applyRotationLighting(pathGroup, rotationMatrix.ih(), transformationMatrix.ih(), viewMatrix.ih(), projectionMatrix.ih(), lightDirection.ly(), center.vr(), screenSize.a4(),
                new a2(shape.getX() - center.rg(), center.xd() - shape.getY(), zIndex - baseDepth));
        }

        return true;
    }

    private xd renderShapeBitmap(ca chart, AutoShape autoShape, xb[] boundingBox)
    {
        // The caller's array slot gets a new box, so the caller's own xb object is not changed
        // here.
        boundingBox[0] = new xb(autoShape.getX(), autoShape.getY(), autoShape.getWidth(), autoShape.getHeight());
        nq renderer = chart.ay().vn();
        // Scale factors come from elements 0 and 3 of the renderer's qz().rg() array, or 1 when
        // there is no renderer.
        float wK = renderer != null ? renderer.qz().rg()[0] : 1.0f;
        float wL = renderer != null ? renderer.qz().rg()[3] : 1.0f;

        // Degrees become radians: 30 degrees gives 30/180·π ≈ 0.5236.
        double angleInRadians = com.belvovio.merger.internal.c.a.s.ms.System.ya.rg(autoShape.getRotation()) / 180.0 * Math.PI;
        float sinus = (float) com.belvovio.merger.internal.c.a.s.ms.System.ya.rg(com.belvovio.merger.internal.c.a.s.ms.System.ya.ly(angleInRadians));
        float cosinus = (float) com.belvovio.merger.internal.c.a.s.ms.System.ya.rg(com.belvovio.merger.internal.c.a.s.ms.System.ya.ih(angleInRadians));

        // Size of the rotated shape's bounding box: 100x50 at 30 degrees (sin 0.5, cos ≈ 0.866)
        // gives width ≈ 86.6+25 = 111.6 and height ≈ 50+43.3 = 93.3.
        float newWidth = boundingBox[0].er() * cosinus + boundingBox[0].gr() * sinus;
        float newHeight = boundingBox[0].er() * sinus + boundingBox[0].gr() * cosinus;
        boundingBox[0].xd(newWidth);
        boundingBox[0].rg(newHeight);

        // 0.5 is added before gr.a4 converts the scaled size to a pixel count.
        int bitmapWidth = com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(newWidth * wK * this.xd().c7() + 0.5f, 13);
        int bitmapHeight = com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(newHeight * wL * this.xd().c7() + 0.5f, 13);

        final xd bitmap = new xd(bitmapWidth, bitmapHeight, 2498570);

        bitmap.rg(96.0f, 96.0f);

        nq flatScene = com.belvovio.merger.internal.c.a.s.internal.v3.nq.rg(bitmap);

        // The flat scene is used for one call and is disposed in finally even if that call throws.
        try
        {
            flatScene.rg(com.belvovio.merger.internal.c.a.s.internal.v3.ih.lz().ww());
        }
        finally
        {
            if (flatScene != null)
            {
                flatScene.dispose();
            }
        }

        cxb rasterizer = new cxb(bitmap, newWidth, newHeight);
        try
        {
            float sourceRotation = autoShape.getRotation();
            ih matrix;
            // For multiples of 90, 0 included, the matrix only moves the box origin to zero, and
            // the shape is drawn with its own rotation.
            if (sourceRotation % 90.0f == 0.0f)
            {
                matrix = new ih(1.0f, 0.0f, 0.0f, 1.0f, -boundingBox[0].h6(), -boundingBox[0].jy());
            }
            else
            {
                // Up to 180 degrees the x shift is increased by height·sin; above 180 the y shift
                // is increased by width·sin instead.
                if (sourceRotation <= 180.0f)
                {
                    matrix = new ih(1.0f, 0.0f, 0.0f, 1.0f, -boundingBox[0].h6() + autoShape.getHeight() * sinus, -boundingBox[0].jy());
                }
                else
                {
                    matrix = new ih(1.0f, 0.0f, 0.0f, 1.0f, -boundingBox[0].h6(), -boundingBox[0].jy() + autoShape.getWidth() * sinus);
                }

                // The rotation goes into the matrix, so the shape itself is drawn unrotated.
                matrix.rg(autoShape.getRotation(), new com.belvovio.merger.internal.c.a.s.internal.v3.su(boundingBox[0].h6(), boundingBox[0].jy()));
                autoShape.setRotation(0.0f);
            }

            rasterizer.xd(matrix);

            autoShape.fx().rg(rasterizer, chart.nu(), InterruptionToken.getNone());

            // Putting the saved rotation back leaves the caller's shape as it was before
            // rendering.
            autoShape.setRotation(sourceRotation);
        }
        finally
        {
            if (rasterizer != null)
            {
                rasterizer.dispose();
            }
        }

        return bitmap;
    }

    private void applyRotationLighting(hz9 pathGroup, rb rotationMatrix, rb transformationMatrix, rb viewMatrix, rb projectionMatrix, a2 lightDirection, zt center, nc maxProjectedExtent, a2 shapeOffset)
    {
        // The combined matrix is rotation times (transformation times view), all times projection;
        // it maps shapeOffset into the bitmap below.
        rb mvpMatrix = com.belvovio.merger.internal.c.a.s.internal.bv.rb.rg(com.belvovio.merger.internal.c.a.s.internal.bv.rb.rg(rotationMatrix, com.belvovio.merger.internal.c.a.s.internal.bv.rb.rg(transformationMatrix, viewMatrix)), projectionMatrix).ih();

        fx transform = new fx();
        transform.gr(rotationMatrix.ih());
        transform.rg(com.belvovio.merger.internal.c.a.s.internal.bv.rb.rg(transformationMatrix, viewMatrix).ih());
        transform.xd(projectionMatrix.ih());
        transform.rg(0);

        su material = com.belvovio.merger.internal.c.a.s.internal.bv.su.ly();
        material.rg(new a2(0.3f, 0.3f, 0.3f));
        material.gr(rotationMatrix.xd(lightDirection.c7().ly()).ly());
        material.a4(new a2(0.3f));
        material.rg(5.0f);

        final float lightingScale = this.xd().vr();

        // The bitmap size is the largest projected extent times lightingScale, in pixels.
        int bitmapWidth = com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(maxProjectedExtent.rg() * lightingScale, 13);
        int bitmapHeight = com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(maxProjectedExtent.xd() * lightingScale, 13);

        final xd bitmap = new xd(bitmapWidth, bitmapHeight);
        try
        {
            nq flatScene = com.belvovio.merger.internal.c.a.s.internal.v3.nq.rg(bitmap);
            try
            {
                // The projected offset and its a4() component go through vz.xd, then tq.rg with
                // the bitmap size, to give where pathGroup.vr() is drawn.
                vz projectedOffset = mvpMatrix.gr(shapeOffset.ly()).c7();
                nc drawPosition = com.belvovio.merger.internal.c.a.s.internal.bv.tq.rg(com.belvovio.merger.internal.c.a.s.internal.bv.vz.xd(projectedOffset, projectedOffset.a4()).c7(), bitmapWidth, bitmapHeight).a4();
                flatScene.rg(pathGroup.vr(), drawPosition.rg(), drawPosition.xd());

                // The finished bitmap goes back to the render context with the center and extent,
                // while the bitmap is still open.
                this.xd().rg(bitmap, center.vr(), maxProjectedExtent.a4(), this.xd().a4());
            }
            finally
            {
                if (flatScene != null)
                {
                    flatScene.dispose();
                }
            }
        }
        finally
        {
            // The scene is disposed first and the bitmap after it, each in finally, so both are
            // released even if drawing throws.
            if (bitmap != null)
            {
                bitmap.dispose();
            }
        }
    }

    /**
     * The result depends only on au.xd applied to the context's xd().jy().
     */
    private boolean isRotationEnabled(m8 context)
    {
        return au.xd(context.xd().jy());
    }
}
