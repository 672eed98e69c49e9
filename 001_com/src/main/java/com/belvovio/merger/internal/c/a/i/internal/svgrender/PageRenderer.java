/*
 * Walks a page element tree as a visitor and draws it onto a Graphics2: renderPage sets page unit,
 * scale and smoothing, then lets the node call back into the draw and path methods. Path callbacks
 * go to one shared PathCollector, and endPath fills and strokes the path it collected; text and
 * images are drawn directly. Shapes, containers and paths are bracketed by saveStates and
 * restoreStates, which push and pop two stacks that must stay paired. The two measure methods
 * place the drawing with a matrix built from a position and scale, render, then put the caller's
 * transform back.
 */
package com.belvovio.merger.internal.c.a.i.internal.svgrender;

import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.drawing.fonts.FontCache;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.adapters.ImageConverter;
import com.belvovio.merger.internal.drawing.fonts.MatrixConverter;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.adapters.RasterFactory;
import com.belvovio.merger.internal.drawing.fonts.StyleFactory;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.drawing2d.ShadowBuilder;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.drawing2d.TransformMatrix;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.gdi.Brush2;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.gdi.Graphics2;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.gdi.Image2;
import com.belvovio.merger.internal.c.a.i.internal.units.OptionValue;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.gdi.Point2;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.gdi.RasterInfo;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.gdi.Rectangle2;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.gdi.RenderOptions;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.gdi.Size2;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.gdi.Surface2;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.guard.RenderGuard;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.imagemodel.GradientSpec;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.imagemodel.ImageSource;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.imaging.GradientFill;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.mathutil.MathHelper;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.CurveNode;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.FigureNode;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.ImageNode;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.PathElement;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.PathLayer;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.PathNode;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.PathVisitor;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.PolylineNode;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.ShapeNode;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.StateChecks;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.StatefulNode;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.paint.Color2;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.paint.Matrix2;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.paint.SolidBrush2;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pathbuild.PathCollector;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pathbuild.PathDataBuilder;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.state.StateStack;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.units.UnitMath;

class PageRenderer extends PathVisitor {
    private Graphics2 graphics;
    /**
     * Shared by every path on the page; endPath reads whatever it collected since the matching
     * beginPath.
     */
    private final PathCollector pathCollector = new PathCollector();
    /**
     * Copies of the graphics transform pushed by saveStates and popped by restoreStates.
     */
    private final StateStack savedTransform = new StateStack();
    /**
     * Holds copies of the graphics clip pushed by saveStates; restoreStates casts them back to
     * Brush2 for setClip.
     */
    private final StateStack savedBrush = new StateStack();
    /**
     * One options object shared by every drawString and addString call.
     */
    private static final RenderOptions defaultOptions = new RenderOptions();
    /**
     * Replaced with a new FontCache on each renderPage call and handed to RasterFactory for every
     * text run.
     */
    private FontCache renderState;

    public void renderPage(PathElement node, Graphics2 graphics) {
        if (node == null) {
            throw new ArgumentNullException("node");
        }
        if (graphics == null) {
            throw new ArgumentNullException("graphics");
        }

        // The caller's unit and scale are saved here so they can be put back after drawing,
        // because the page itself is drawn with unit 3 and scale 1.
        int savedUnit = graphics.getPageUnit();
        graphics.setPageUnit(3);
        float savedScale = graphics.getPageScale();
        graphics.setPageScale(1.0f);

        this.graphics = graphics;
        this.graphics.setSmoothingMode(4);
        this.renderState = new FontCache();

        try {
            // The node is disposed in the finally block even when visiting throws, so it can't be
            // rendered a second time.
            node.accept(this);
        } finally {
            node.dispose();
        }

        graphics.setPageScale(savedScale);
        graphics.setPageUnit(savedUnit);
    }

    /**
     * Renders the node at (x, y) magnified by scale, then returns pageSize converted into the
     * caller's units and multiplied by scale.
     */
    public Size2 measureScaled(PathElement node, Size2 pageSize, Graphics2 gr, float x,
                                   float y, float scale) {
        if (node == null) {
            throw new ArgumentNullException("aps");
        }
        if (gr == null) {
            throw new ArgumentNullException("graphics");
        }
        if (scale <= 0) {
            throw new ArgumentOutOfRangeException("scale");
        }

        // computeMatrix reads the caller's page unit and scale here, before renderPage switches
        // them.
        TransformMatrix gro = computeMatrix(gr, x, y);
        gro.scale(scale, scale, 0);
        TransformMatrix old = gr.getTransform();
        gr.setTransform(gro);
        renderPage(node, gr);
        gr.setTransform(old);

        // By now renderPage has put the caller's unit and scale back, so the conversion is in the
        // caller's units.
        Point2 size = convertUnitsInverse(pageSize.toPoint2(), gr);
        return new Size2(size.getX() * scale, size.getY() * scale);
    }

    /**
     * Picks the largest uniform scale at which viewSize fits inside width by height, renders with
     * it and returns it. Example: a box of 200 by 100 that converts unchanged, with viewSize 400
     * by 100, gives min(0.5, 1.0) = 0.5.
     */
    public float measureFitScale(PathElement node, Size2 viewSize, Graphics2 gr,
                                        float x, float y, float width, float height) {
        if (node == null) {
            throw new ArgumentNullException("aps");
        }
        if (gr == null) {
            throw new ArgumentNullException("graphics");
        }
        if (width <= 0) {
            throw new ArgumentOutOfRangeException("width");
        }
        if (height <= 0) {
            throw new ArgumentOutOfRangeException("height");
        }

        TransformMatrix gro = computeMatrix(gr, x, y);

        // The box is converted through the caller's page unit and scale, so it is compared with
        // viewSize in the same units as the placement matrix.
        Point2 size = convertUnits(new Point2(width, height), gr);
        float scale = MathHelper.min(size.getX() / viewSize.getWidth(), size.getY() / viewSize.getHeight());

        gro.scale(scale, scale, 0);
        TransformMatrix old = gr.getTransform();
        gr.setTransform(gro);
        renderPage(node, gr);
        gr.setTransform(old);

        return scale;
    }

    @Override
    public void drawShape(ShapeNode shape) {
        if (shape.getFont().getSize() < 0.1f) {
            // skip shapes with a near-zero font size
            return;
        }

        saveStates(shape);

        Point2 location = new Point2(shape.getOriginX(), shape.getOriginY());

        // Text is filled only when flag bit 1 is set and the fill is not a solid transparent
        // brush; the SolidBrush2 cast is reached only when the brush type is 0, thanks to
        // short-circuit evaluation.
        if ((shape.getFlags() & 1) == 1 && shape.getFill() != null &&
                (shape.getFill().getBrushType() != 0 ||
                        Color2.op_Inequality(((SolidBrush2) shape.getFill()).getColor(), Color2.TRANSPARENT))) {

            Image2 image = ImageConverter.convert(shape.getFill());
            try {
                // The RasterInfo is disposed in the inner finally, before the image in the outer
                // one.
                RasterInfo brush =
                        RasterFactory.create(shape.getFont(), this.renderState);
                try {
                    RenderGuard.prepare(graphics);
                    graphics.drawString(shape.getText(), brush, image, location.toPointF(), defaultOptions);
                } finally {
                    brush.dispose();
                }
            } finally {
                if (image != null) image.dispose();
            }
        }

        // The stroke test mirrors the fill test, using flag bit 2 and the stroke's brush.
        if ((shape.getFlags() & 2) == 2 && shape.getStroke() != null &&
                shape.getStroke().getBrush() != null &&
                (shape.getStroke().getBrush().getBrushType() != 0 ||
                        Color2.op_Inequality(((SolidBrush2) shape.getStroke().getBrush()).getColor(), Color2.TRANSPARENT))) {

            // For the outline, the text is turned into a path that is then drawn with the stroke
            // style.
            ShadowBuilder cache = new ShadowBuilder();
            RasterInfo brush =
                    RasterFactory.create(shape.getFont(), this.renderState);
            try {
                cache.addString(shape.getText(), brush.getFamily(), brush.getStyle(), shape.getFont().getSize(), location.toPointF(),
                        defaultOptions);
            } finally {
                // The RasterInfo is only needed for its family and style, so it is released before
                // the path is drawn.
                brush.dispose();
            }

            OptionValue style;
            // The style takes the current graphics transform, so it already includes any transform
            // pushed by saveStates for this shape.
            style = StyleFactory.createStyle(shape.getStroke(), graphics.getTransform());
            try {
                graphics.drawPath(style, cache);
            } finally {
                style.dispose();
            }
        }

        // Restoring after both draws means the shape's transform and clip apply to its fill and
        // its outline.
        restoreStates(shape);
    }

    @Override
    public void beginContainer(PathLayer layer) {
        saveStates(layer);
    }

    @Override
    public void endContainer(PathLayer layer) {
        restoreStates(layer);
    }

    @Override
    public void beginPath(PathNode pathBuilder) {
        // State is pushed before collecting starts, so the node's transform and clip are still in
        // force when endPath draws.
        saveStates(pathBuilder);
        this.pathCollector.beginPath(pathBuilder);
    }

    @Override
    public void endPath(PathNode pathBuilder) {
        // The collector must finish the path before it can be filled or stroked.
        this.pathCollector.endPath(pathBuilder);

        // The fill is drawn before the stroke, so the outline lands on top of it.
        if (pathBuilder.getFill() != null) {
            Image2 image = ImageConverter.convert(pathBuilder.getFill());
            try {
                graphics.fillPath(image, this.pathCollector.getPath());
            } finally {
                if (image != null) image.dispose();
            }
        }

        Matrix2 fillPattern = pathBuilder.getStroke();
        if (fillPattern != null) {
            OptionValue style;
            style = StyleFactory.createStyle(fillPattern, graphics.getTransform());
            try
            {
                graphics.drawPath(style, this.pathCollector.getPath());
            } finally {
                style.dispose();
            }
        }

        restoreStates(pathBuilder);
    }

    @Override
    public void beginFigure(FigureNode figure) {
        this.pathCollector.beginFigure(figure);
    }

    @Override
    public void endFigure(FigureNode figure) {
        this.pathCollector.endFigure(figure);
    }

    @Override
    public void addPolyline(PolylineNode polyline) {
        this.pathCollector.addPolyline(polyline);
    }

    @Override
    public void addCurve(CurveNode curve) {
        this.pathCollector.addCurve(curve);
    }

    @Override
    public void renderImage(ImageNode image) {
        // If drawing throws a RuntimeException, a fallback image from ImageNode.createFallback is
        // drawn instead; an exception from the fallback is not caught.
        try {
            drawImageData(image);
        } catch (RuntimeException ex) {
            drawImageData(ImageNode.createFallback(image));
        }
    }

    /**
     * Copies the linear part of the current transform, converts its offset through convertUnits,
     * then translates by the converted (x, y). Example: with page unit 0 and page scale 2, an
     * offset of (5, 0) becomes (10, 0), and x = 3, y = 4 becomes a translation of (6, 8).
     */
    private static TransformMatrix computeMatrix(Graphics2 gr, float x,
                                                      float y) {

        TransformMatrix old = gr.getTransform();
        Point2 scale =
                convertUnits(new Point2(old.getOffsetX(), old.getOffsetY()), gr);
        float[] em = old.getElements();
        TransformMatrix gro =
                new TransformMatrix(em[0], em[1], em[2], em[3], scale.getX(),
                        scale.getY());
        scale = convertUnits(new Point2(x, y), gr);
        gro.translate(scale.getX(), scale.getY(), 0);
        return gro;
    }

    // Converts a point according to the page unit and page scale of the graphics.
    private static Point2 convertUnits(Point2 pts, Graphics2 gr) {
        // The switch writes the converted values back into pts in place, then the page scale is
        // applied to the result.
        switch (gr.getPageUnit()) {
            case 0:
            case 3:
                break;
            case 1:
                // For unit 1, a fixed 100 replaces the device DPI only when both DPIs are at least
                // 300; otherwise each axis uses its own DPI.
                if (gr.getDpiX() >= 300.0f && gr.getDpiY() >= 300.0f) {
                    pts.setX((float) UnitMath.fromDpi(pts.getX(), 100.0));
                    pts.setY((float) UnitMath.fromDpi(pts.getY(), 100.0));
                } else {
                    pts.setX((float) UnitMath.fromDpi(pts.getX(), gr.getDpiX()));
                    pts.setY((float) UnitMath.fromDpi(pts.getY(), gr.getDpiY()));
                }
                break;
            case 2:
                pts.setX((float) UnitMath.fromDpi(pts.getX(), gr.getDpiX()));
                pts.setY((float) UnitMath.fromDpi(pts.getY(), gr.getDpiY()));
                break;
            case 4:
                pts.setX((float) UnitMath.fromInches(pts.getX()));
                pts.setY((float) UnitMath.fromInches(pts.getY()));
                break;
            case 5:
                pts.setX((float) UnitMath.fromDpi(pts.getX(), 300.0));
                pts.setY((float) UnitMath.fromDpi(pts.getY(), 300.0));
                break;
            case 6:
                pts.setX((float) UnitMath.fromMillimeters(pts.getX()));
                pts.setY((float) UnitMath.fromMillimeters(pts.getY()));
                break;
            // Any page unit not listed here throws, which also stops the measure methods.
            default:
                throw new InvalidOperationException("Unknown graphics unit.");
        }

        // Example: under unit 0 with page scale 1.5, the point (2, 3) comes back as (3, 4.5).
        return new Point2(pts.getX() * gr.getPageScale(), pts.getY() * gr.getPageScale());
    }

    /**
     * Divides by the conversion of a unit point. Example: with unit 0 and page scale 2, (1, 1)
     * converts to (2, 2), so (100, 50) maps back to (50, 25).
     */
    private static Point2 convertUnitsInverse(Point2 pts, Graphics2 gr) {
        Point2 scale = convertUnits(new Point2(1, 1), gr);
        return new Point2(pts.getX() / scale.getX(), pts.getY() / scale.getY());
    }

    private void drawImageData(ImageNode node) {
        // The stream is rewound so decoding starts at the first byte even if it was read before.
        node.getStream().setPosition(0);

        Surface2 surface =
                Surface2.fromStream(node.getStream());
        try {
            ImageSource source = node.getSource();
            GradientFill gradient = null;

            GradientSpec gradientSpec = node.getGradientSpec();
            if (gradientSpec != null) {
                gradient = new GradientFill();
                gradient.setColorKey(gradientSpec.getStart().toColor(), gradientSpec.getEnd().toColor());
            }

            // the bounds unit is passed in and returned through the array
            int[] opts = new int[]{2};
            Rectangle2 src = surface.getBounds(opts);
            // getBounds writes a value back into opts, which is then passed to drawImage as its
            // orientation argument.
            int orientation = opts[0];

            Rectangle2 dest = node.getBounds();
            // The target is given as three corners: upper-left, upper-right and lower-left.
            // Example: bounds (10, 20, 100, 50) give (10, 20), (110, 20) and (10, 70).
            Point2[] destPoints = new Point2[3];
            destPoints[0] = dest.getLocation();
            destPoints[1] =
                    new Point2(dest.getX() + dest.getWidth(), dest.getY());
            destPoints[2] =
                    new Point2(dest.getX(), dest.getY() + dest.getHeight());

            // A non-empty source resolves against the full bounds and writes its region into src,
            // so only that part of the image is drawn.
            if (!ImageSource.isEmpty(source)) {
                source.resolve(src).applyTo(src);
            }

            graphics.drawImage(surface, destPoints, src.toRectangleF(), orientation,
                    gradient);
        } finally {
            if (surface != null) surface.dispose();
        }
    }

    /**
     * Pushes state only for what the node carries, so each push must be matched by restoreStates
     * on the same node.
     */
    private void saveStates(StatefulNode node) {
        if (StateChecks.hasTransform(node)) {
            // A copy is pushed before multiplying, so the stack keeps the transform as it was
            // before this node.
            savedTransform.push(graphics.getTransform().copy());
            TransformMatrix contentMatrix =
                    MatrixConverter.convert(node.getTransform());
            try {
                graphics.multiplyTransform(contentMatrix, 0);
            } finally {
                contentMatrix.dispose();
            }
        }

        if (StateChecks.hasClip(node)) {
            savedBrush.push(graphics.getClip().copy());
            PathDataBuilder clip = new PathDataBuilder();
            // The node's clip is visited into its own path builder, and that path is then combined
            // with the current clip using mode 1.
            node.getClip().accept(clip);
            graphics.combineClip(clip.getPath(), 1);
        }
    }

    /**
     * Pops in reverse order of saveStates; it relies on StateChecks giving the same answers now as
     * when the state was saved.
     */
    private void restoreStates(StatefulNode node) {
        if (StateChecks.hasClip(node)) {
            graphics.setClip((Brush2) savedBrush.pop());
        }

        if (StateChecks.hasTransform(node)) {
            graphics.setTransform((TransformMatrix) savedTransform.pop());
        }
    }
}
