/*
 * Renders an ink shape's pen strokes onto a render target. renderShapeTo gathers the traces of the
 * nested groups (through collectTraces) and then the ungrouped traces, and measures their combined
 * bounds. It then pushes a transform that flips, rotates, moves and stretches those bounds onto
 * the shape frame, and renderTraces draws each trace under that transform. A stroke is a polyline,
 * or a chain of rectangles when its brush's gr() is 1. A mask brush is either drawn at alpha 128,
 * or drawn into a cleared bitmap that blendMask ANDs into the destination pixels before the result
 * is drawn back.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.geometry.GraphicsPath2;
import com.belvovio.merger.internal.c.a.s.internal.imaging.BitmapData;
import com.belvovio.merger.internal.c.a.s.internal.interop.MemoryCopier;
import com.belvovio.merger.internal.c.a.s.internal.transforms.TransformMatrix;
import com.belvovio.merger.internal.c.a.s.internal.v3.ArgbColor;
import com.belvovio.merger.internal.c.a.s.internal.v3.BitmapSize;
import com.belvovio.merger.internal.c.a.s.internal.v3.BoundingBox;
import com.belvovio.merger.internal.c.a.s.internal.v3.ChartColor;
import com.belvovio.merger.internal.c.a.s.internal.v3.ChartLocation;
import com.belvovio.merger.internal.c.a.s.internal.v3.DecodeRegion;
import com.belvovio.merger.internal.c.a.s.internal.v3.IntSize;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.s.ms.System.MemoryPointer;
import com.belvovio.merger.internal.c.a.s.ms.System.NumericHelper;

import java.util.Iterator;

final class InkRenderer extends ShapeRenderer {
    public InkRenderer(Ink item) {
        super(item);
    }

    /**
     * Returns the rendered shape cast to Ink; renderShapeTo calls it again for each trace
     * collection instead of keeping a reference.
     */
    public final Ink measureContent() {
        return (Ink) super.getShape();
    }

    @Override
    void renderShapeTo(RenderTarget g, SlideThumbnailRenderer slideThumbnailRenderer,
                       InterruptionToken interruptToken) {
        // Nothing is drawn for a hidden shape or when the caller's ink options hide all ink, and
        // the interruption check then stops a cancelled render before any work is done.
        if (getShape().getHidden() || slideThumbnailRenderer.getInkOptions().getHideInk()) {
            return;
        }
        interruptToken.throwIfInterruptionRequested();

        ShapeFrame frame = getShapeFrame();

        float x = frame.getX();
        float y = frame.getY();
        float width = frame.getWidth();
        float height = frame.getHeight();
        // A NaN in any frame value would carry into every matrix entry built from it, so the shape
        // is skipped.
        if (NumericHelper.isNaN(x) || NumericHelper.isNaN(y) || NumericHelper.isNaN(width)
                || NumericHelper.isNaN(height)) {
            return;
        }
        // The shape is skipped only when both dimensions are zero; a frame of width 0 and height
        // 40, such as a vertical line, still renders.
        if ((frame.getWidth() == 0.0f) && (frame.getHeight() == 0.0f)) {
            return;
        }

        // Traces from nested groups are appended first, depth-first, and the shape's ungrouped
        // traces follow; later entries are drawn over earlier ones.
        List<InkTrace> combinedTraces = new List<InkTrace>();

        if (measureContent().gr().size() > 0) {
            Iterator groupIterator = measureContent().gr().iterator();
            try {
                while (groupIterator.hasNext()) {
                    collectTraces((TraceGroupNode) groupIterator.next(), combinedTraces);
                }
            } finally {
                // Each loop here disposes its iterator in a finally block when the iterator
                // implements IDisposable, and the other loops in this class follow the same
                // pattern.
                if (ObjectConverter.canCast(groupIterator, IDisposable.class)) {
                    ((IDisposable) groupIterator).dispose();
                }
            }
        }

        Iterator traceIterator = measureContent().rg().iterator();
        try {
            while (traceIterator.hasNext()) {
                combinedTraces.addItem((InkTrace) traceIterator.next());
            }
        } finally {
            if (ObjectConverter.canCast(traceIterator, IDisposable.class)) {
                ((IDisposable) traceIterator).dispose();
            }
        }

        // The path is used only to measure the combined bounds of all trace points, taken relative
        // to the origin (0,0).
        GraphicsPath2 shapePath = new GraphicsPath2();

        Iterator pathIterator = combinedTraces.iterator();
        try {
            while (pathIterator.hasNext()) {
                shapePath.addLines(((InkTrace) pathIterator.next())
                        .rg(IntSize.toFloatSize(new IntSize(0, 0)).toPoint()).toArray(new ChartLocation[0]));
            }
        } finally {
            if (ObjectConverter.canCast(pathIterator, IDisposable.class)) {
                ((IDisposable) pathIterator).dispose();
            }
        }
        // internalRect is the ink's own coordinate box; renderTraces subtracts its X and Y from
        // every point, so the strokes start at 0,0 before the transform maps them onto the frame.
        BoundingBox internalRect = shapePath.getBounds().copy();
        // A flip is a negative scale plus a translation of twice the centre, which mirrors about
        // the centre: with flipH set and centerX 50, x maps to 100 - x, so 30 becomes 70.
        TransformMatrix initialMatrix = new TransformMatrix(frame.getFlipH() == 1 ? -1.0f : 1.0f, 0.0f, 0.0f,
                frame.getFlipV() == 1 ? -1.0f : 1.0f,
                frame.getFlipH() == 1 ? frame.getCenterX() * 2.0f : 0.0f,
                frame.getFlipV() == 1 ? frame.getCenterY() * 2.0f : 0.0f);

        if (!NumericHelper.isNaN(frame.getRotation())) {
            // Mirroring exactly one axis reverses the direction of rotation, so the angle is
            // negated; two flips cancel each other and keep the angle as it is.
            boolean flip = ((frame.getFlipH() == 1) ^ (frame.getFlipV() == 1));
            initialMatrix.rotateAt((flip) ? (-frame.getRotation()) : frame.getRotation(),
                    new ChartLocation(frame.getCenterX(), frame.getCenterY()), 0);
        }

        // The move to the frame position is added after the flip and rotation set up above, and
        // the scale then stretches the ink bounds to the frame size.
        initialMatrix.translate(x, y);
        // Scaling is skipped when the bounds are zero in either direction, which avoids a division
        // by zero; a single dot, for instance, stays at its native size.
        if ((internalRect.getWidth() != 0.0f) && (internalRect.getHeight() != 0.0f)) {
            {
                // The vertical factor stays 1 when the bounds are shallower than the first trace's
                // brush width, so a nearly flat stroke is not stretched: bounds of 200x1 with a
                // brush width of 3 in a 100x40 frame scale by 0.5 horizontally and by 1
                // vertically.
                initialMatrix.scale(width / internalRect.getWidth(), (internalRect.getHeight()
                < combinedTraces.get_Item(0).getBrush().getSize().getWidth()) ? 1.0f : height / internalRect.getHeight());
            }
        }
        // Every trace is drawn under this transform, and the transform is popped straight
        // afterwards so the target's previous transform is back in place.
        g.pushTransform(initialMatrix);
        renderTraces(g, combinedTraces, slideThumbnailRenderer, internalRect.copy());
        g.popTransform();
    }

    /**
     * Draws each trace in ink coordinates shifted by internalRect, reusing one pen and one brush
     * whose width and colors are reset for each trace.
     */
    private void renderTraces(RenderTarget g,
                              List<InkTrace> traces, SlideThumbnailRenderer slideThumbnailRenderer,
                              BoundingBox internalRect) {
        // These ratios of bitmap resolution to target DPI size the offscreen slide image that mask
        // strokes use on vector or recording targets.
        float hRatio = g.getBitmap().getHorizontalResolution() / g.getDpiX();
        float vRatio = g.getBitmap().getVerticalResolution() / g.getDpiY();
        GraphicsPath2 path = new GraphicsPath2();
        path.addRectangle(new BoundingBox(0.0f, 0.0f, 100.0f, 50.0f));
        // The fill context is built over a fixed 100 by 50 rectangle path, and the pen and brush
        // below take the shape's line and fill data through it.
        ShapeFillContext bg = new ShapeFillContext(getShapeFrame().cloneT(),
                g.getOrigin(), path, getParentSlide(), slideThumbnailRenderer);
        LineStyle pen = new LineStyle(bg, getShape().zv());
        pen.setAntiAlias(true);
        pen.setDashStyle((byte) 0);
        FillSettings brush = FillSettings.create(bg, getShape().ih_3);
        Iterator traceIterator = traces.iterator();
        try {
            while (traceIterator.hasNext()) {
                InkTrace trace = (InkTrace) traceIterator.next();
                // resultRender and newSize start as the target and its bitmap, and only the mask
                // branch replaces them.
                RenderTarget resultRender = g;
                BitmapSize newSize = g.getBitmap();
                List<ChartLocation> points = new List<ChartLocation>();

                List<Float> pressures = new List<Float>();

                // The brush size gives both the pen width for line strokes and the width and
                // height of the rectangle tip drawn at each point.
                ChartColor size = ((InkBrush) trace.getBrush()).xd().toSize();
                pen.setWidth((double) size.getWidth());
                pen.setColor(trace.nb().copy());

                // Mask brushes are either drawn half transparent or rendered into a separate mask surface
                if (((InkBrush) trace.getBrush()).a4() == 2) {
                    // With mask-as-opacity set, the stroke keeps the trace color at alpha 128 and
                    // draws straight onto g.
                    if (slideThumbnailRenderer.getInkOptions().getInterpretMaskOpAsOpacity()) {
                        {
                            pen.setColor(ArgbColor.fromArgb(128, trace.nb().copy()).copy());
                        }
                    } else {
                        // For vector or recording targets the slide is rendered, with ink hidden,
                        // into a new bitmap sized by the target dimensions times the resolution
                        // ratios; for other targets newSize stays g's own bitmap and is blended in
                        // place.
                        if (ObjectConverter.isInstanceOf(g, VectorRenderTarget.class)
                                || ObjectConverter.isInstanceOf(g, RecordingRenderTarget.class)) {
                            RenderingOptions options = new RenderingOptions();
                            options.getInkOptions().setHideInk(true);
                            newSize = ((Slide) getParentSlide()).rg(options,
                                    new IntSize(ObjectConverter.toInt(Float.valueOf(g.getWidth() * hRatio), 13),
                                            ObjectConverter.toInt(Float.valueOf(g.getHeight() * vRatio), 13)));
                        }
                        // The mask is a cleared bitmap of the same size and format, wrapped in its
                        // own surface that shares g's origin so that points land on matching
                        // pixels.
                        BitmapSize maskSize = new BitmapSize(newSize.getWidth(), newSize.getHeight(),
                                newSize.getPixelFormat());
                        maskSize.clear();
                        resultRender = new RenderSurface(maskSize, g.getWidth(), g.getHeight());
                        resultRender.setOrigin(g.getOrigin());
                    }
                }
                // The fill colors copy the pen color after any mask alpha change, so the rectangle
                // fills and their outlines match.
                brush.setForeColor(pen.getColor().copy());
                brush.setBackColor(pen.getColor().copy());

                // Each sample holds one value per channel, and channel j's name decides whether
                // the value is X, Y or pressure F; a channel that is absent leaves its value at 0.
                for (int i = 0; i < trace.xd().size(); i++) {
                    ChartLocation point = new ChartLocation();
                    float pressureF = 0;
                    List<Float> aPoints = (List<Float>) trace.xd().get_Item(i);
                    for (int j = 0; j < aPoints.size(); ++j) {
                        if ("X".equals(((TraceChannel) trace.jy().getChannels().get_Item(j)).getName())) {
                            point.setX(aPoints.get_Item(j) - internalRect.getX());
                        }
                        if ("Y".equals(((TraceChannel) trace.jy().getChannels().get_Item(j)).getName())) {
                            point.setY(aPoints.get_Item(j) - internalRect.getY());
                        }
                        if ("F".equals(((TraceChannel) trace.jy().getChannels().get_Item(j)).getName())) {
                            pressureF = aPoints.get_Item(j);
                        }
                    }
                    points.addItem(point.copy());
                    pressures.addItem(pressureF);
                }

                // Brushes whose gr() is 1 draw a rectangle tip: a size.width by size.height box
                // around each point plus a polygon joining each box to the next one. Other brushes
                // draw a polyline.
                if (((InkBrush) trace.getBrush()).gr() == 1) {
                    // The outline is 1 unit wide here because the tip's area comes from the fill,
                    // not from the pen width.
                    pen.setWidth(1.0);
                    List<ChartLocation> controlPoints = new List<ChartLocation>();
                    if (points.size() > 0) {
                        int j = 0;
                        GraphicsPath2 gPath = new GraphicsPath2();
                        List<ChartLocation> pathPoints = new List<ChartLocation>();
                        // cpt1 to cpt4 are the box corners (left/+h, right/+h, right/-h, left/-h)
                        // around the first point, and adding cpt1 again closes the polygon.
                        ChartLocation centerPoint = points.get_Item(j).copy();
                        ChartLocation cpt1 = new ChartLocation(centerPoint.getX() - size.getWidth() / 2,
                                centerPoint.getY() + size.getHeight() / 2);
                        pathPoints.addItem(cpt1.copy());
                        ChartLocation cpt2 = new ChartLocation(centerPoint.getX() + size.getWidth() / 2,
                                centerPoint.getY() + size.getHeight() / 2);
                        pathPoints.addItem(cpt2.copy());
                        ChartLocation cpt3 = new ChartLocation(centerPoint.getX() + size.getWidth() / 2,
                                centerPoint.getY() - size.getHeight() / 2);
                        pathPoints.addItem(cpt3.copy());
                        ChartLocation cpt4 = new ChartLocation(centerPoint.getX() - size.getWidth() / 2,
                                centerPoint.getY() - size.getHeight() / 2);
                        pathPoints.addItem(cpt4.copy());
                        pathPoints.addItem(cpt1.copy());
                        gPath.addPolygon(pathPoints.toArray(new ChartLocation[0]));
                        // The outline is drawn only for a fully opaque color; with any
                        // transparency the pen is null and only the fill is drawn.
                        resultRender.drawPath(gPath, (pen.getColor().getAlpha() & 255) < 255 ? null : pen, brush);
                        // For each following point the same corners are built around it, and the
                        // eight direction cases pick a polygon spanning both boxes. For example, a
                        // 4x2 tip moving from (0,0) to (10,0) takes the case where x grows and y
                        // is equal, joining (2,-1), (12,-1), (12,1) and (2,1): a band that covers
                        // the gap between the two boxes.
                        for (j = 0; j < points.size() - 1; j++) {
                            pathPoints = new List<ChartLocation>();
                            ChartLocation centerPoint0 = points.get_Item(j + 1).copy();
                            ChartLocation c1pt1 = new ChartLocation(centerPoint0.getX() - size.getWidth() / 2,
                                    centerPoint0.getY() + size.getHeight() / 2);
                            ChartLocation c1pt2 = new ChartLocation(centerPoint0.getX() + size.getWidth() / 2,
                                    centerPoint0.getY() + size.getHeight() / 2);
                            ChartLocation c1pt3 = new ChartLocation(centerPoint0.getX() + size.getWidth() / 2,
                                    centerPoint0.getY() - size.getHeight() / 2);
                            ChartLocation c1pt4 = new ChartLocation(centerPoint0.getX() - size.getWidth() / 2,
                                    centerPoint0.getY() - size.getHeight() / 2);
                            // Join the current pen square with the next one, depending on the stroke direction
                            if ((centerPoint.getX() < centerPoint0.getX())
                                    && (centerPoint.getY() > centerPoint0.getY())) {
                                pathPoints.addItem(cpt4.copy());
                                pathPoints.addItem(c1pt4.copy());
                                pathPoints.addItem(c1pt3.copy());
                                pathPoints.addItem(c1pt2.copy());
                                pathPoints.addItem(cpt2.copy());
                                pathPoints.addItem(cpt3.copy());
                                pathPoints.addItem(cpt4.copy());
                            }
                            if ((centerPoint.getX() == centerPoint0.getX())
                                    && (centerPoint.getY() > centerPoint0.getY())) {
                                pathPoints.addItem(cpt4.copy());
                                pathPoints.addItem(c1pt4.copy());
                                pathPoints.addItem(c1pt3.copy());
                                pathPoints.addItem(cpt3.copy());
                                pathPoints.addItem(cpt4.copy());
                            }
                            if ((centerPoint.getX() > centerPoint0.getX())
                                    && (centerPoint.getY() > centerPoint0.getY())) {
                                pathPoints.addItem(cpt1.copy());
                                pathPoints.addItem(c1pt1.copy());
                                pathPoints.addItem(c1pt4.copy());
                                pathPoints.addItem(c1pt3.copy());
                                pathPoints.addItem(cpt3.copy());
                                pathPoints.addItem(cpt4.copy());
                                pathPoints.addItem(cpt1.copy());
                            }
                            if ((centerPoint.getX() < centerPoint0.getX())
                                    && (centerPoint.getY() == centerPoint0.getY())) {
                                pathPoints.addItem(cpt3.copy());
                                pathPoints.addItem(c1pt3.copy());
                                pathPoints.addItem(c1pt2.copy());
                                pathPoints.addItem(cpt2.copy());
                                pathPoints.addItem(cpt3.copy());
                            }
                            if ((centerPoint.getX() > centerPoint0.getX())
                                    && (centerPoint.getY() == centerPoint0.getY())) {
                                pathPoints.addItem(cpt4.copy());
                                pathPoints.addItem(c1pt4.copy());
                                pathPoints.addItem(c1pt1.copy());
                                pathPoints.addItem(cpt1.copy());
                                pathPoints.addItem(cpt4.copy());
                            }
                            if ((centerPoint.getX() < centerPoint0.getX())
                                    && (centerPoint.getY() < centerPoint0.getY())) {
                                pathPoints.addItem(cpt1.copy());
                                pathPoints.addItem(c1pt1.copy());
                                pathPoints.addItem(c1pt2.copy());
                                pathPoints.addItem(c1pt3.copy());
                                pathPoints.addItem(cpt3.copy());
                                pathPoints.addItem(cpt2.copy());
                                pathPoints.addItem(cpt1.copy());
                            }
                            if ((centerPoint.getX() == centerPoint0.getX())
                                    && (centerPoint.getY() < centerPoint0.getY())) {
                                pathPoints.addItem(cpt1.copy());
                                pathPoints.addItem(cpt2.copy());
                                pathPoints.addItem(c1pt2.copy());
                                pathPoints.addItem(c1pt1.copy());
                                pathPoints.addItem(cpt1.copy());
                            }
                            if ((centerPoint.getX() > centerPoint0.getX())
                                    && (centerPoint.getY() < centerPoint0.getY())) {
                                pathPoints.addItem(cpt4.copy());
                                pathPoints.addItem(c1pt4.copy());
                                pathPoints.addItem(c1pt1.copy());
                                pathPoints.addItem(c1pt2.copy());
                                pathPoints.addItem(cpt2.copy());
                                pathPoints.addItem(cpt1.copy());
                                pathPoints.addItem(cpt4.copy());
                            }
                            // When two consecutive points coincide, no direction case matches and
                            // nothing is drawn for that step.
                            if (pathPoints.size() > 0) {
                                gPath.reset();
                                gPath.addPolygon(pathPoints.toArray(new ChartLocation[0]));
                                resultRender.drawPath(gPath, (pen.getColor().getAlpha() & 255) < 255 ? null
                                        : pen, brush);
                            }
                            // The next point becomes the current one and its corners are rebuilt,
                            // so each step joins one pair of consecutive points.
                            centerPoint0.copyTo(centerPoint);
                            cpt1 = new ChartLocation(centerPoint.getX() - size.getWidth() / 2,
                                    centerPoint.getY() + size.getHeight() / 2);
                            cpt2 = new ChartLocation(centerPoint.getX() + size.getWidth() / 2,
                                    centerPoint.getY() + size.getHeight() / 2);
                            cpt3 = new ChartLocation(centerPoint.getX() + size.getWidth() / 2,
                                    centerPoint.getY() - size.getHeight() / 2);
                            cpt4 = new ChartLocation(centerPoint.getX() - size.getWidth() / 2,
                                    centerPoint.getY() - size.getHeight() / 2);
                        }
                    }
                } else {
                    // These brushes draw all points as one connected polyline, using the pen width
                    // taken from the brush size.
                    resultRender.drawLines(pen, points.toArray(new ChartLocation[0]));
                }

                if (((InkBrush) trace.getBrush()).a4() == 2) {
                    if (!slideThumbnailRenderer.getInkOptions().getInterpretMaskOpAsOpacity()) {
                        // The mask surface is ANDed into newSize, which is then drawn over the
                        // whole target at the negated origin so that it lines up with the target's
                        // content.
                        blendMask(newSize, resultRender.getBitmap());
                        g.drawImage(newSize, -g.getOrigin().getX(), -g.getOrigin().getY(), g.getWidth(), g.getHeight());

                        if (ObjectConverter.isInstanceOf(g, VectorRenderTarget.class)
                                || ObjectConverter.isInstanceOf(g, RecordingRenderTarget.class)) {
                            // Only the bitmap and surface created for vector or recording targets
                            // are disposed here.
                            newSize.dispose();
                            resultRender.dispose();
                        }
                    }
                }
            }
        } finally {
            if (ObjectConverter.canCast(traceIterator, IDisposable.class)) {
                ((IDisposable) traceIterator).dispose();
            }
        }
    }

    /**
     * Walks a group depth-first and appends the traces of nested groups before the group's own
     * traces; a group A holding trace t1 and a child B holding t2 yields t2 and then t1.
     */
    private void collectTraces(TraceGroupNode group, List<InkTrace> traces) {
        Iterator groupIterator = group.getChildGroups().iterator();
        try {
            while (groupIterator.hasNext()) {
                collectTraces((TraceGroupNode) groupIterator.next(), traces);
            }
        } finally {
            if (ObjectConverter.canCast(groupIterator, IDisposable.class)) {
                ((IDisposable) groupIterator).dispose();
            }
        }
        Iterator traceIterator = group.getTraces().iterator();
        try {
            while (traceIterator.hasNext()) {
                traces.addItem((InkTrace) traceIterator.next());
            }
        } finally {
            if (ObjectConverter.canCast(traceIterator, IDisposable.class)) {
                ((IDisposable) traceIterator).dispose();
            }
        }
    }

    /**
     * Copies both bitmaps into int arrays, combines each pixel with blendPixel, and writes back
     * only the destination array before unlocking both. The pixel count comes from dstSize, so
     * both bitmaps must have the same dimensions.
     */
    private void blendMask(BitmapSize dstSize,
                           BitmapSize srcSize) {

        int pixelCount = dstSize.getWidth() * dstSize.getHeight();
        int[] maskData = new int[pixelCount];
        int[] dstData = new int[pixelCount];
        BitmapData maskSurface = srcSize.lockBits(new DecodeRegion(0, 0, srcSize.getWidth(), srcSize.getHeight()),
                1, 2498570);
        BitmapData dstSurface = dstSize.lockBits(new DecodeRegion(0, 0, dstSize.getWidth(), dstSize.getHeight()),
                3, 2498570);
        MemoryPointer maskBuffer = maskSurface.getScan0();
        MemoryPointer dstBuffer = dstSurface.getScan0();
        MemoryCopier.copyToArray(maskBuffer, maskData, 0, pixelCount);
        MemoryCopier.copyToArray(dstBuffer, dstData, 0, pixelCount);
        for (int x = 0; x < dstSize.getHeight(); x++) {
            for (int y = 0; y < dstSize.getWidth(); y++) {
                // Pixels are stored row by row, so idx = x * width + y, where x is the row and y
                // is the column.
                int idx = (x * dstSize.getWidth()) + y;
                int blendedVal = blendPixel(maskData[idx], dstData[idx]);
                dstData[idx] = blendedVal;
            }
        }
        MemoryCopier.copyFromArray(dstData, 0, dstBuffer, pixelCount);
        srcSize.unlockBits(maskSurface);
        dstSize.unlockBits(dstSurface);
    }

    // Leaves the destination pixel unchanged where the mask is fully transparent, otherwise ANDs it with the mask.
    static int blendPixel(int maskValue, int dstValue) {
        // The long mask keeps the low 32 bits, so the cast back returns exactly dstValue or
        // dstValue & maskValue; for example, mask 0x80FF0000 over 0xFF336699 has a nonzero alpha
        // and gives 0x80330000.
        long blended = dstValue & 4294967295L;
        // The alpha byte sits in bits 24 to 31, and masking with 255 after the arithmetic shift
        // reads it correctly even when the sign bit is set.
        if (((maskValue >> 24) & 255) != 0) {
            blended = dstValue & maskValue & 4294967295L;
        }
        return (int) blended;
    }
}
