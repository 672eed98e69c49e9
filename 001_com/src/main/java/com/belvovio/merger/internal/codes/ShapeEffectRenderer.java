/*
 * Builds extruded 3D models for a shape's path geometry and for its glow, shadow or reflection
 * effects, then hands them to the inherited rendering code. renderShapeElements reads the shape's
 * projection data and 3D settings and computes projection parameters. It then turns each non-empty
 * ShapeElement into a PathGroup with front and side brushes, builds an ExtrudedModel per group and
 * widens a shared canvas half-extent to fit every projected model. computeShapeBounds runs the
 * same pipeline on one bounding rectangle to estimate the screen area the projection needs. When
 * caching is on, createNodeForFrame reuses one buffer and drawNode only records a deferred draw,
 * so flush must be called afterwards to draw into that buffer and reset it.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.drawing.BitmapSize;
import com.belvovio.merger.internal.codes.internal.drawing.BoundingBox;
import com.belvovio.merger.internal.codes.internal.drawing.ChartColor;
import com.belvovio.merger.internal.codes.internal.drawing.ChartLocation;
import com.belvovio.merger.internal.codes.internal.drawing.PixelSize;
import com.belvovio.merger.internal.codes.internal.drawing.RenderTarget;
import com.belvovio.merger.internal.codes.internal.drawing.StrokeSettings;
import com.belvovio.merger.internal.codes.internal.graphics3d.ExtrudedModel;
import com.belvovio.merger.internal.codes.internal.graphics3d.Matrix2;
import com.belvovio.merger.internal.codes.internal.graphics3d.ModelStyle;
import com.belvovio.merger.internal.codes.internal.graphics3d.Point2D2;
import com.belvovio.merger.internal.codes.internal.graphics3d.RenderBuffer;
import com.belvovio.merger.internal.codes.internal.graphics3d.Vector2;
import com.belvovio.merger.internal.codes.internal.graphics3d.Vector3;
import com.belvovio.merger.internal.codes.internal.graphics3d.Vector3Math;
import com.belvovio.merger.internal.codes.internal.pathops.PathHelper;
import com.belvovio.merger.internal.codes.internal.paths.GraphicsPath2;
import com.belvovio.merger.internal.codes.internal.paths.PathMatrix;
import com.belvovio.merger.internal.codes.internal.transforms.AffineMatrix;
import com.belvovio.merger.internal.codes.internal.utils.ExceptionLogger;
import com.belvovio.merger.internal.codes.ms.System.ActionDelegate;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;
import com.belvovio.merger.internal.codes.ms.System.Nullable2;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

/**
 * Passes a fixed 100.0f as the second PaintHelper constructor argument. The three fields below are
 * its only own state, and they are used only when caching is enabled.
 */
class ShapeEffectRenderer extends PaintHelper {

    /**
     * When true, createNodeForFrame and drawNode switch from immediate drawing to one shared
     * buffer with a deferred draw.
     */
    private boolean cacheEnabled = false;
    /**
     * Allocated lazily by the first createNodeForFrame call while caching. flush sets it back to
     * null, so the next frame allocates a fresh buffer.
     */
    private RenderBuffer cachedPattern;
    /**
     * Holds only the most recent draw captured by drawNode, because each call replaces the
     * previous action. flush runs it once and then clears it.
     */
    private ActionDelegate<RenderBuffer> deferredAction;

    public ShapeEffectRenderer(float renderingDpi) {
        // Delegates with caching switched off.
        this(renderingDpi, false);
    }

    public ShapeEffectRenderer(float inchToPixelFactor, boolean cacheEnabled) {
        super(inchToPixelFactor, 100.0f);
        setCacheEnabled(cacheEnabled);
    }

    /**
     * Returns false when nothing can be projected: no paths, no projection data, or null
     * projection parameters. Returns true once elements have been built, even if none survived.
     */
    public final boolean renderShapeElements(ShapeContext shapeContext, SlideThumbnailRenderer slideRenderer, GeometryShape shape, ShapeElement[] paths, ShapeFrame frame, IFillParamSource fillParamSource) {
        if (paths.length == 0) {
            return false;
        }

        ProjectionData fill = ProjectionHelper.fromShape(shape);
        if (fill == null) {
            return false;
        }

        // A one-element array serves as an out-parameter for the flag that fromShape reports.
        boolean[] isShadowShape = new boolean[]{false};
        Shape3DBaseSettings settings = Shape3DSettingsReader.fromShape(shape, isShadowShape);
        boolean hasCustomShapeData = isShadowShape[0];

        // A null parameter array means the camera, light rig and backdrop give no usable
        // projection, so the shape is not rendered in 3D.
        float[] fillColor = ProjectionHelper.computeProjection(fill.getCamera(), fill.getLightRig(), fill.getBackdrop(), hasCustomShapeData);
        if (fillColor == null) {
            return false;
        }

        Nullable2 sideColor = (settings != null ? settings.getExtrusionColor() : new Nullable2<>()).copy();

        // Resolved once; every element built below carries this same render mode.
        int type = resolveRenderMode(settings, false);
        // Side fill is requested only when an extrusion colour is present and isSideFillMode
        // accepts the resolved mode.
        boolean addFill = Nullable2.notEquals(sideColor, null) && isSideFillMode(type);
        Matrix2 transform = ProjectionSolver.buildProjection(fillColor).copy();
        Vector3 canvas = new Vector3();
        Vector2 move = new Vector2();
        // buildElementList replaces these with the canvas half-extent (x, y, depth) and the model
        // centre. The locals are then refreshed from the arrays.
        Vector3[] outCanvasDest = new Vector3[]{canvas};
        Vector2[] outMoveDest = new Vector2[]{move};
        List<PathGroup> elements = buildElementList(shape, frame, paths, fillParamSource, type, shapeContext, slideRenderer, settings, transform.copy(), addFill, outCanvasDest, outMoveDest);

        outCanvasDest[0].copyTo(canvas);
        outMoveDest[0].copyTo(move);
        // An empty list still counts as handled and returns true, unlike the early exits above.
        if (elements.size() == 0) {
            return true;
        }

        // Settings of kind 6, or no settings at all, skip the shape list and go through
        // renderElements.
        if (settings != null && settings.getKind() != 6) {
            List shapes = Shape3DBuilder.buildShapes(settings);
            renderWithShapes(shapeContext, shape, elements, transform.copy(), move.copy(), canvas.copy(), type, fillColor, shapes);
        } else {
            renderElements(shapeContext, shape, elements, transform.copy(), move.copy(), canvas.copy(), fillColor);
        }

        releaseElements(elements);
        return true;
    }

    /**
     * Starts from the shape's own rectangle. The rectangle is returned unchanged when no
     * projection applies; otherwise it is inflated to cover the projected extrusion and effects.
     */
    final BoundingBox computeShapeBounds(GeometryShape shape, ShapeFrame frame) {
        BoundingBox bounds = new BoundingBox(shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight());
        ProjectionData shapeShader = ProjectionHelper.fromShape(shape);
        AutoShape autoShape = ObjectConverter.asType(shape, AutoShape.class);
        ProjectionData textShader = null;
        Shape3DBaseSettings textSettings = null;
        // A text box with non-empty text and both text projection data and text 3D settings is
        // measured by its laid-out text block instead of by the shape rectangle.
        if (autoShape != null && autoShape.isTextBox()) {
            TextFrame textFrame = autoShape.getInternalTextFrame();
            if (textFrame != null && !StringHelper.isNullOrEmpty(autoShape.getTextFrame().getText())) {
                textShader = ProjectionHelper.fromTextFrame(textFrame);
                textSettings = Shape3DSettingsReader.fromTextFrame(textFrame);
            }
            if (textSettings != null && textShader != null) {
                ShapeFrame frame2 = null;
                BoundingBox bounds2 = new BoundingBox();
                ShapeFrame[] outFrameArray = new ShapeFrame[]{frame2};
                BoundingBox[] outBoundingBoxArray = new BoundingBox[]{bounds2};
                TextLayoutHelper.computeFrame(textFrame.textLayout, outFrameArray, outBoundingBoxArray, null);
                frame2 = outFrameArray[0];
                outBoundingBoxArray[0].copyTo(bounds2);

                TextLayout buffer = textFrame.textLayout;
                Extents extents = buffer.getBlock().getExtents();
                TextFrameInsets textFrameInsets = textFrame.getFrameFormat().getInsets();

                // Example: shape x 100, left inset 7.2 and block extent x 3 put the text rectangle
                // at x 110.2. The y position is built the same way from the top inset.
                Vector2 textRectPosition =
                        new Vector2(shape.getX() + textFrameInsets.left + extents.x,
                                shape.getY() + textFrameInsets.top + extents.y);

                Vector2 textRectSize =
                        new Vector2(buffer.getSize().width,
                                TextLayoutHelper.computeHeight(buffer));

                bounds = new BoundingBox(textRectPosition.getX(), textRectPosition.getY(),
                        textRectSize.getX(), textRectSize.getY());
            }
        }

        // With neither a shape nor a text projection, the plain rectangle is the answer.
        if (shapeShader == null && textShader == null) {
            return bounds;
        }

        // Shape projection takes precedence; the text projection is used only when the shape has
        // none.
        ProjectionData fill = null;
        if (shapeShader != null) {
            fill = shapeShader;
        } else {
            fill = textShader;
        }

        boolean[] isShadowShape = new boolean[]{false};
        Shape3DBaseSettings settings = Shape3DSettingsReader.fromShape(shape, isShadowShape);
        boolean hasCustomShapeData = isShadowShape[0];
        // Falls back to the text settings, which are non-null only in the text-box case above.
        if (settings == null) {
            settings = textSettings;
        }

        float[] fillColor = ProjectionHelper.computeProjection(fill.getCamera(), fill.getLightRig(), fill.getBackdrop(), hasCustomShapeData);
        if (fillColor == null) {
            return bounds;
        }

        float depth = 0;
        float elevation = 0;
        Nullable2 color = new Nullable2<>();

        if (settings != null) {
            depth = settings.getDepth();
            elevation = settings.getElevation();
            color = settings.getExtrusionColor();
        }

        Nullable2 sideColor = color.copy();

        int type = resolveRenderMode(settings, false);
        // Side fill here needs an extrusion colour and a render mode of 2 or 3.
        boolean addFill = Nullable2.notEquals(sideColor, null) && (type == 2 || type == 3);
        Matrix2 transform = ProjectionSolver.buildProjection(fillColor).copy();
        GraphicsPath2 path = null;
        // Mirrors about the frame centre on each flipped axis: x' = -x + 2·cx. For example, cx 50
        // maps x 30 to 70.
        PathMatrix flipTransform =
                new PathMatrix(frame.getFlipH() == 1 ? -1 : 1, 0, 0, frame.getFlipV() == 1 ? -1 : 1,
                        frame.getFlipH() == 1 ? (frame.getCenterX() * 2) : 0,
                        frame.getFlipV() == 1 ? (frame.getCenterY() * 2) : 0);

        // One rectangle element with flags 6 and face mode 0 carries the whole extrusion, so the
        // estimate follows the bounding box rather than the real outline.
        PathGroup element = new PathGroup();
        element.setType(type);
        path = new GraphicsPath2();
        path.addRectangle(bounds.copy());
        path.transform(flipTransform);
        element.setPaths(new List<GraphicsPath2>());
        element.getPaths().addItem(path);
        element.setFlags(6);
        element.setFaceMode(0x0);
        // The canvas starts as half width, half height and full depth, and is widened later by
        // applyTransforms.
        Vector3 canvas = new Vector3(bounds.getWidth() / 2f, bounds.getHeight() / 2f, depth);
        Vector2 move = new Vector2(bounds.getX() + bounds.getWidth() / 2f, bounds.getY() + bounds.getHeight() / 2f);

        List<PathGroup> elements = new List<PathGroup>();
        elements.addItem(element);
        applyElementStyles(elements, settings, elevation, depth, move.copy(), addFill);

        // An effect element is added whenever effective effect data exists and is not marked as
        // having no effects. Its size comes from computeEffectBounds on the rectangle path's
        // bounds.
        IEffectFormatEffectiveData effectFormat = shape.getEffectFormatData().getEffective();
        if (effectFormat != null && !effectFormat.isNoEffects()) {
            ShapeFrame frame2 = frame;
            if (isInGroup()) {
                frame2 = shape.getGroupTransform().getFrame(true);
            }

            BoundingBox shadowSize;
            shadowSize = BitmapRenderer.computeEffectBounds(effectFormat, path.getBounds().copy()).copy();
            // The offset is zero, so effectTransform only mirrors and never translates.
            Vector2 offset = new Vector2(0, 0);
            AffineMatrix effectTransform =
                    new AffineMatrix(frame2.getFlipH() == 1 ? -1 : 1, 0, 0, frame2.getFlipV() == 1 ? -1 : 1,
                            frame2.getFlipH() == 1 ? -offset.getX() * 2 : 0,
                            frame2.getFlipV() == 1 ? (offset.getY() * 2) : 0);

            // Places the effect plane behind the extrusion's back face, further back by the top
            // bevel height when a top bevel exists.
            float elevation2 = elevation - depth;
            if (settings != null && settings.getBevelTop() != null) {
                elevation2 -= (float) settings.getBevelTop().getHeight();
            }

            PathGroup effectElement = new PathGroup();
            element.setType(type);

            effectElement.setModel(createEffectModel(move.copy(), elevation2, shadowSize.copy(), false, baseLightFactor, effectTransform));
            elements.addItem(effectElement);
        }

        {
            // Grows the canvas so that every model's projected corners fit inside it.
            Vector3[] outCanvasDest = new Vector3[]{canvas};
            applyTransforms(elements, transform.copy(), outCanvasDest);
            outCanvasDest[0].copyTo(canvas);
        }
        //inflate bounds by max scale factor
        final int ScaleFactor = 2;
        final int ExtraSpace = 1;

        // Each side is (half-extent + depth·|inverse m20 or m21| + 1) · 2. Example: canvas x 50,
        // depth 10 and |m20| 0.5 give (50 + 5 + 1) · 2 = 112 wide.
        Point2D2 size = new Point2D2(0, 0);

        Matrix2 projectionInv = ProjectionSolver.buildInverseProjection(fillColor).copy();
        size.setWidth(ObjectConverter.convertTo(Float.valueOf(
                        (canvas.getX() + canvas.getZ() * MathHelper.abs(projectionInv.getM20()) + ExtraSpace) * ScaleFactor),
                13));
        size.setHeight(ObjectConverter.convertTo(Float.valueOf(
                        (canvas.getY() + canvas.getZ() * MathHelper.abs(projectionInv.getM21()) + ExtraSpace) * ScaleFactor),
                13));
        // The result is centred on the model centre.
        float x = move.getX() - size.getWidth() / 2f;
        float y = move.getY() - size.getHeight() / 2f;
        return new BoundingBox(x, y, size.getWidth(), size.getHeight());
    }

    /**
     * Both out-parameters are set to zero vectors first. A caller that gets an empty list
     * therefore still reads defined values.
     */
    private List<PathGroup> buildElementList(GeometryShape shape, ShapeFrame frame, ShapeElement[] paths, IFillParamSource fillParamSource, int type, ShapeContext shapeContext, SlideThumbnailRenderer slideRenderer, Shape3DBaseSettings settings, Matrix2 transform, boolean addFill, Vector3[] outCanvasDest, Vector2[] outMoveDest) {
        outCanvasDest[0] = new Vector3(0, 0, 0);
        outMoveDest[0] = new Vector2(0, 0);
        float depth = 0;
        float elevation = 0;
        Nullable2 color = new Nullable2<>();

        if (settings != null) {
            depth = settings.getDepth();
            elevation = settings.getElevation();
            color = settings.getExtrusionColor();
        }

        Nullable2 sideColor = color.copy();
        // One six-slot FillSettings array is shared by every resolveFill call in the loop below.
        int galleryCount = 0x6;
        FillSettings[] gallery = new FillSettings[galleryCount];
        // Ends as the largest min(width, height) among widened outlines, never below 1. It is
        // passed on to the effect brush rendering.
        float divider = 1;

        // Receives the arrow offset difference of each outlined element. Only the last one written
        // survives.
        Vector2 move = new Vector2(0, 0);

        PathMatrix flipTransform =
                new PathMatrix(frame.getFlipH() == 1 ? -1 : 1, 0, 0, frame.getFlipV() == 1 ? -1 : 1,
                        frame.getFlipH() == 1 ? (frame.getCenterX() * 2) : 0,
                        frame.getFlipV() == 1 ? (frame.getCenterY() * 2) : 0);

        ShapeFrame frame2 = frame;
        //group shape
        if (isInGroup()) {
            frame2 = shape.getGroupTransform().getFrame(true);
            flipTransform.rotateAt(shape.getRotation() - shape.getParentGroup().getRotation(),
                    new ChartLocation(frame2.getCenterX(), frame2.getCenterY()));
        }

        Nullable2 outlineColor = new Nullable2<>();
        float outlineWidth = 0;
        if (settings != null) {
            outlineColor = settings.getContourColor();
            outlineWidth = settings.getContourWidth();
        }

        outlineColor = outlineColor.copy();
        // A contour is drawn only when its colour is set, non-empty, and its width is positive.
        boolean ownLine = outlineColor.hasValue() && !((ChartColor) outlineColor.getValue()).isEmpty() && outlineWidth > 0;

        List<PathGroup> elements = new List<>();
        for (ShapeElement data : paths) {
            // Paths with no points produce no element.
            if (data.geometry.getPointCount() != 0) {
                PathGroup element = new PathGroup();
                element.setType(type);

                LineStyle line = shape.getStyleResolver().resolveLine(frame2, shapeContext.getStyleContext(), data.geometry, slideRenderer);
                // Becomes true only when the path resolves to a fill whose type is neither 0 nor
                // -1.
                boolean flag = false;
                if (data.getFillSource() != 0) {
                    FillSettings fill = shape.getStyleResolver().resolveFill(shapeContext, frame2, data.geometry, gallery, data.getFillSource(), fillParamSource, slideRenderer);
                    if (fill != null && fill.getFillType() != 0 && fill.getFillType() != -1) {
                        flag = true;
                        if (fill.getFillType() == 0 || data.getStrokeSource() == 0 || line == null || !line.isVisible()
                                || !(line.getWidth() > 1)) {
                            element.setFrontBrush(fill.getFillType() == 1
                                    ? createSolidBrush(fill.getColor().toColor())
                                    : createBrush(shapeContext, data.getPath(), fill, null, flipTransform, null, brushScale));
                            // With a contour, the plain fill brush moves to the sides, and the
                            // front is redrawn with a contour line at 0.3 of the contour width
                            // (width 4 gives 1.2).
                            if (ownLine) {
                                element.setSideBrush(element.getFrontBrush());
                                LineStyle styleOwn = new LineStyle(((ChartColor) outlineColor.getValue()).toColor(), outlineWidth * .3f);
                                element.setFrontBrush(createBrush(shapeContext, data.getPath(), fill, styleOwn, null, styleOwn, brushScale));
                            }
                        } else {
                            element.setFrontBrush(createBrush(shapeContext, data.getPath(), fill, line, null, null, brushScale));
                        }
                    }
                }

                // Without a contour, the sides use a solid extrusion-colour brush when one is set,
                // otherwise the front brush.
                if (!ownLine) {
                    element.setSideBrush(Nullable2.notEquals(sideColor, null)
                            ? createSolidBrush(((ChartColor) sideColor.getValue()).toColor())
                            : element.getFrontBrush());
                }

                // The stroke contributes only when the element has a stroke source and a visible
                // line whose fill type is neither 0 nor -1.
                boolean side = data.getStrokeSource() != 0 && line != null && line.isVisible() && line.getFill() != null
                        && line.getFill().getFillType() != 0 && line.getFill().getFillType() != -1;
                if (side) {
                    // With an extrusion colour the sides are already set, so the line only
                    // supplies a front brush when the fill gave none.
                    if (Nullable2.notEquals(sideColor, null)) {
                        if (element.getFrontBrush() == null) {
                            if (line.getFill().getFillType() == 1) {
                                element.setFrontBrush(createSolidBrush(line.getColor().toColor()));
                            } else {
                                // The dash style is reset to 0 and the stroke widens a deep clone,
                                // so data.getPath() itself is not altered.
                                StrokeSettings ownStroke = line.createStroke();
                                ownStroke.setDashStyle(0);
                                GraphicsPath2 path = (GraphicsPath2) (data.getPath().deepClone());
                                PathHelper.widen(path, ownStroke);
                                element.setFrontBrush(createBrush(shapeContext, path, line.getFill(), null, flipTransform, null, brushScale));
                            }
                        }
                    } else {
                        // Without an extrusion colour the line colours the sides, and it also
                        // becomes the front brush if the fill produced none.
                        if (line.getFill().getFillType() == 1) {
                            element.setSideBrush(createSolidBrush(line.getColor().toColor()));
                        } else {
                            StrokeSettings ownStroke = line.createStroke();
                            ownStroke.setDashStyle(0);
                            GraphicsPath2 path = (GraphicsPath2) (data.getPath().deepClone());
                            PathHelper.widen(path, ownStroke);
                            element.setSideBrush(createBrush(shapeContext, path, line.getFill(), null, flipTransform, null, brushScale));
                        }
                        if (element.getFrontBrush() == null) {
                            element.setFrontBrush(element.getSideBrush());
                        }
                    }
                }

                // Elements left with neither brush are dropped entirely.
                if (element.getFrontBrush() != null || element.getSideBrush() != null) {
                    // The geometry is cloned so that scaling, flipping and widening do not change
                    // the source ShapeElement.
                    GraphicsPath2 path = (GraphicsPath2) (data.geometry.deepClone());
                    // A filled shape with a visible line is enlarged by the line width instead of
                    // being widened.
                    if (flag && line != null && line.isVisible()) {
                        applyOutlineScale(path, line);
                    }

                    path.transform(flipTransform);
                    element.setPaths(new List<>());
                    element.getPaths().addItem(path);
                    // Bit 2 marks a filled element and bit 4 is always set. Outlined elements gain
                    // bit 2 below.
                    element.setFlags((flag ? 2 : 0) | 4);
                    element.setFaceMode(0);

                    // An unfilled element that has a line width or arrowheads is extruded as its
                    // widened outline, with face mode 1.
                    if (!flag && line != null && (line.getWidth() > 0 || line.getHeadArrowType() > 0 || line.getTailArrowType() > 0)) {
                        StrokeSettings stroke = line.createStroke();
                        // A nonzero depth drops the dash pattern before widening.
                        if (depth != 0) {
                            stroke.setDashStyle(0);
                        }

                        // The high-bit test runs on the path before it is widened. Only paths
                        // without that bit are split into separate subpaths.
                        boolean flag2 = hasHighBitSet(path);
                        PathHelper.widen(path, stroke);
                        BoundingBox bounds = path.getBounds().copy();
                        divider = MathHelper.max(divider, MathHelper.min(bounds.getWidth(), bounds.getHeight()));
                        element.setOutlined(true);

                        element.setFlags(element.getFlags() | 2);
                        element.setFaceMode(1);

                        // Arrow offsets are measured against the frame size. move becomes the tail
                        // offset minus the head offset.
                        Vector2 pos = new Vector2(frame.getWidth(), frame.getHeight());

                        Vector2 fillInLine = computeArrowOffset(line.getHeadArrowSize(), line.getHeadArrowType(), pos.copy()).copy();
                        Vector2 lineXYPos = computeArrowOffset(line.getTailArrowSize(), line.getTailArrowType(), pos.copy()).copy();
                        Vector2 linePos = Vector2.subtract(lineXYPos, fillInLine);
                        linePos.copyTo(move);

                        if (!flag2) {
                            element.setPaths(splitPathSegments(path));
                        }
                    }

                    elements.addItem(element);
                }
            }
        }

        // Returns early with the zero out-parameters set above.
        if (elements.size() == 0) {
            return elements;
        }

        // The canvas half-extent comes from the frame rectangle plus depth, and the model centre
        // is the frame centre.
        outCanvasDest[0] = new Vector3(frame.getRectangle().getWidth() / 2f, frame.getRectangle().getHeight() / 2f, depth);
        outMoveDest[0] = new Vector2(frame.getCenterX(), frame.getCenterY());

        // a single element is shifted by its line offset, mirrored for flipped frames
        if (elements.size() == 1) {
            // Example: a line offset of (3, -2) on a horizontally flipped frame becomes (-3, -2)
            // before it is added to the centre.
            if (frame.getFlipH() == 1) {
                move.setX(move.getX() * -1.0f);
            }

            if (frame.getFlipV() == 1) {
                move.setY(move.getY() * -1.0f);
            }

            Vector2.add(outMoveDest[0], move).copyTo(outMoveDest[0]);
        }

        // Every element's model is built with the same final centre.
        applyElementStyles(elements, settings, elevation, depth, outMoveDest[0].copy(), addFill);

        boolean generateShadow = true;
        // A SmartArt node whose drawing is not its owner's root drawing, and whose layout
        // isSupportedLayout rejects, gets no effect element.
        if (ObjectConverter.isType(shape, SmartArtShape.class)) {
            SmartArtShape smartArt = (SmartArtShape) shape;
            if (smartArt.getNode().getOwner().getDrawing().getRoot()
                    != smartArt.getNode().getDrawing() && !isSupportedLayout(
                    smartArt.getNode().getOwner().getDrawing().getSmartArt())) {
                generateShadow = false;
            }
        }

        if (generateShadow) {
            // The effect element, if any, is appended after all geometry elements and uses the
            // unflipped line offset as its translation.
            PathGroup shadowElementGroups = buildEffectElement(shape, frame, shapeContext, slideRenderer, paths,
                    divider, settings, elevation, outMoveDest[0].copy(), move.copy());
            if (shadowElementGroups != null) {
                elements.addItem(shadowElementGroups);
            }
        }

        // Runs after the effect element is added, so the canvas also covers the effect model.
        applyTransforms(elements, transform.copy(), outCanvasDest);
        return elements;
    }

    /**
     * Layout codes 13, 40, 91, 116 and 132 return false; every other layout returns true.
     */
    private boolean isSupportedLayout(SmartArt art) {
        switch (art.getLayout()) {
            case 13:
            case 40:
            case 91:
            case 116:
            case 132:
                return false;
        }

        return true;
    }

    /**
     * Only visible solid lines wider than 2 change the path. The path is scaled about its bounds
     * centre so each dimension grows by the line width. Example: a 100 × 50 box with a 4-unit line
     * scales by 1.04 and 1.08.
     */
    private void applyOutlineScale(GraphicsPath2 path, LineStyle line) {
        boolean flag = line != null && line.isVisible() && line.getFill().getFillType() == 1;
        if (flag && line.getWidth() > 2) {
            BoundingBox elementBox = path.getBounds().copy();
            float x = elementBox.getX() + elementBox.getWidth() / 2f;
            float y = elementBox.getY() + elementBox.getHeight() / 2f;
            // The translate, scale, translate-back sequence keeps the box centre fixed while the
            // path grows.
            PathMatrix transform = new PathMatrix();
            transform.translate(x, y);
            float scale = (elementBox.getWidth() + (float) line.getWidth()) / elementBox.getWidth();
            float scale2 = (elementBox.getHeight() + (float) line.getWidth()) / elementBox.getHeight();
            transform.scale(scale, scale2);
            transform.translate(-x, -y);
            path.transform(transform);
        }
    }

    /**
     * The first path of each group creates the ExtrudedModel and any later paths are added to it.
     * Groups with several paths get a UV range of (0,0) to (1,1). One ModelStyle is shared by all
     * groups.
     */
    private void applyElementStyles(List<PathGroup> elements, Shape3DBaseSettings settings, float elevation, float depth, Vector2 move, boolean addFill) {
        ModelStyle style = ModelStyleFactory.fromSettings(settings);
        for (PathGroup tuple : elements) {
            tuple.setModel(new ExtrudedModel((GraphicsPath2) tuple.getPaths().get_Item(0), elevation, depth, tuple.getFlags(),
                    tuple.getFaceMode(), style, addFill, tuple.getType(),
                    new Nullable2<Vector2>(move.copy())));
            for (int i = 1; i < tuple.getPaths().size(); i++) {
                tuple.getModel().addPath((GraphicsPath2) tuple.getPaths().get_Item(i), elevation, depth, tuple.getFlags(),
                        tuple.getFaceMode(), style, addFill, tuple.getType(),
                        new Nullable2<Vector2>(move.copy()));
            }

            if (tuple.getPaths().size() > 1) {
                tuple.getModel().setUvRange(new Vector2(0, 0), new Vector2(1, 1));
            }
        }
    }

    /**
     * Returns null unless a glow, outer shadow or reflection is present. Otherwise it renders the
     * effect into a bitmap, uses that bitmap as both front and side brush, and places a flat model
     * with type 1 behind the extrusion.
     */
    private PathGroup buildEffectElement(GeometryShape shape, ShapeFrame frame, ShapeContext shapeContext, SlideThumbnailRenderer slideRenderer, ShapeElement[] paths, float divider, Shape3DBaseSettings settings, float elevation, Vector2 move, Vector2 translate) {
        IEffectFormatEffectiveData effectFormat = shape.getEffectFormatData().getEffective();
        if (effectFormat != null && (effectFormat.getGlowEffect() != null
                || effectFormat.getOuterShadowEffect() != null
                || effectFormat.getReflectionEffect() != null)) {
            BoundingBox fix = new BoundingBox();
            ShapeFrame frame2 = frame;
            if (isInGroup()) {
                frame2 = shape.getGroupTransform().getFrame(true);
            }

            BoundingBox[] pfix = new BoundingBox[]{fix};
            // renderEffectBrush receives the divider and the fixed byte 2, and fills fix with the
            // bounds the effect model uses.
            BitmapSize shadowSize = renderEffectBrush(shapeContext, slideRenderer, shape, paths, frame2, divider,
                    (byte) 0x2, pfix);
            pfix[0].copyTo(fix);
            PathGroup shadowElementGroup = new PathGroup();
            shadowElementGroup.setFrontBrush(shadowSize);
            shadowElementGroup.setSideBrush(shadowSize);
            // Mirrors for flipped frames and shifts by twice the translate offset, negated on x.
            AffineMatrix effectTransform =
                    new AffineMatrix(frame2.getFlipH() == 1 ? -1 : 1, 0, 0, frame2.getFlipV() == 1 ? -1 : 1,
                            frame2.getFlipH() == 1 ? -translate.getX() * 2 : 0,
                            frame2.getFlipV() == 1 ? (translate.getY() * 2) : 0);

            // Example: elevation 0, depth 10 and a 1.5 top bevel give 0 - 10.5 - 3 = -13.5,
            // because bevels under 2 count double.
            float elevation2 = elevation - ((settings != null ? settings.getDepth() : 0) + .5f);
            if (settings != null && settings.getBevelTop() != null) {
                float factor = (float) settings.getBevelTop().getHeight();
                if (factor < 2) {
                    factor *= 2;
                }

                elevation2 -= factor;
            }

            // Example: a 90 × 60 effect area gives a light factor of 20.
            float lightFactor = MathHelper.min(fix.getWidth(), fix.getHeight()) / 3f;
            shadowElementGroup.setModel(createEffectModel(move.copy(), elevation2, fix.copy(), false, lightFactor, effectTransform));
            shadowElementGroup.setType(1);
            return shadowElementGroup;
        }

        return null;
    }

    /**
     * Takes each model's two projected corners under the matrix and sets each canvas axis to
     * Vector3Math.max of its current value and the absolute corner values.
     */
    private void applyTransforms(List<PathGroup> elements, Matrix2 matrix, Vector3[] outCanvasDest) {
        //get max shape bounds
        for (PathGroup tuple : elements) {
            Vector3 tr1 = new Vector3();
            Vector3 tr2 = new Vector3();
            {
                Vector3[] outTr1 = new Vector3[]{tr1};
                Vector3[] outTr2 = new Vector3[]{tr2};
                tuple.getModel().computeBounds(matrix.copy(), outTr1, outTr2);
                outTr1[0].copyTo(tr1);
                outTr2[0].copyTo(tr2);
            }

            outCanvasDest[0].setX(Vector3Math.max(outCanvasDest[0].getX(),
                    new float[] {MathHelper.abs(tr1.getX()), MathHelper.abs(tr2.getX())}));
            outCanvasDest[0].setY(Vector3Math.max(outCanvasDest[0].getY(),
                    new float[] {MathHelper.abs(tr1.getY()), MathHelper.abs(tr2.getY())}));
            outCanvasDest[0].setZ(Vector3Math.max(outCanvasDest[0].getZ(),
                    new float[] {MathHelper.abs(tr1.getZ()), MathHelper.abs(tr2.getZ())}));
        }

    }

    /**
     * While caching, the first call allocates a buffer sized by measureCanvas, with image fill for
     * types 2 to 5. Later calls return that same buffer whatever translate and type are, until
     * flush clears it.
     */
    @Override
    protected RenderBuffer createNodeForFrame(ShapeContext shapeContext, Vector2 translate, int type) {
        if (isCacheEnabled()) {
            //single load and render to buffer
            if (cachedPattern == null) {
                // сreate buffer for drawing
                PixelSize size = measureCanvas(translate.copy(), shapeContext).getPixelSize();
                boolean imageFill = type == 2 || type == 4 || type == 3 ||
                        type == 5;
                cachedPattern = new RenderBuffer(size.getWidth(), size.getHeight(), imageFill);
                cachedPattern.setState(0L);
                cachedPattern.setOptions(getPatternSettings());
            }

            return cachedPattern;
        } else {
            return super.createNodeForFrame(shapeContext, translate.copy(), type);
        }
    }

    @Override
    protected void drawNode(ShapeContext shapeContext, RenderBuffer node, AffineMatrix normalizePositionTransform, Vector2 move, Point2D2 size) {
        if (isCacheEnabled()) {
            // drawing is deferred until flush()
            deferredAction = new ActionDelegate() {
                public void drawCached(RenderBuffer cachedPattern) {
                    RenderTarget rt = ShapeEffectRenderer.this.createRenderTarget(cachedPattern);
                    // The render target is disposed in finally even if drawing throws.
                    try {
                        ShapeEffectRenderer.this.drawRenderTarget(shapeContext, rt, normalizePositionTransform, move.copy(), size.copy());
                    } finally {
                        if (rt != null) {
                            rt.dispose();
                        }
                    }
                }

                @Override
                public void invoke(Object o) {
                    drawCached((RenderBuffer) o);
                }
            };
        } else {
            super.drawNode(shapeContext, node, normalizePositionTransform, move.copy(), size.copy());
        }
    }

    /**
     * The & 0xFF turns the signed byte into 0 to 255 before testing bit 0x80. The result is true
     * if any point type has that bit.
     */
    protected static boolean hasHighBitSet(GraphicsPath2 path) {
        byte[] pts = path.getPathTypes();
        for (byte pt : pts) {
            byte bt = pt;
            if ((bt & 0xFF & 0x80) == 0x80) {
                return true;
            }
        }

        return false;
    }

    /**
     * A point type whose low three bits are zero begins a new segment. Example: types [0,1,1,0,1]
     * give two segments of three and two points. Fewer than two segments returns the original path
     * alone in the list.
     */
    protected static List<GraphicsPath2> splitPathSegments(GraphicsPath2 path) {
        byte[] pt = path.getPathTypes();
        // number of segments: a point type with zero low bits starts a new one
        int n = 0;
        {
            int prevPt = 0;
            for (byte b : pt) {
                byte bt = b;
                if ((bt & 0xFF & 0x7) == 0) {
                    if (prevPt > 0) {
                        n += 1;
                        prevPt = 0;
                    }
                }

                prevPt += 1;
            }

            if (prevPt > 0) {
                n += 1;
            }
        }

        List<GraphicsPath2> list = new List<GraphicsPath2>(n);
        if (n < 2) {
            list.addItem(path);
            return list;
        }

        ChartLocation[] ptf = path.getPathPoints();
        List<ChartLocation> lst1 = new List<ChartLocation>();
        List<Byte> lst2 = new List<Byte>();
        for (int i = 0; i < path.getPointCount(); i++) {
            if ((pt[i] & 0xFF & 0x7) == 0) {
                if (lst1.size() > 0) {
                    // Each closed-off segment becomes its own path with the original fill mode,
                    // built from copied points and types.
                    list.addItem(new GraphicsPath2((ChartLocation[]) lst1.toArray(new ChartLocation[0]),
                            ExceptionLogger.toByteArray(lst2), path.getFillMode()));
                    lst1.clear();
                    lst2.clear();
                }
            }

            lst1.addItem(ptf[i].copy());
            lst2.addItem(pt[i]);
        }

        if (lst1.size() > 0) {
            list.addItem(new GraphicsPath2((ChartLocation[]) lst1.toArray(new ChartLocation[0]),
                    ExceptionLogger.toByteArray(lst2), path.getFillMode()));
        }

        return list;
    }

    /**
     * Projects the shape's line fill format. Returns true only if one of the first four projection
     * parameters is nonzero, and false when there is no data or the parameters are null.
     */
    static boolean hasVisibleFill(Shape shape) {
        ProjectionData fill;

        {
            ProjectionData lf = ProjectionHelper.fromFormat(shape.getLineFillFormat());
            if (lf == null) {
                return false;
            }

            fill = lf;
        }

        float[] pms = ProjectionHelper.computeProjectionParams(fill.getCamera(), fill.getLightRig(), fill.getBackdrop());
        if (pms == null) {
            return false;
        }

        final int LM = 4;
        // minInt keeps the loop inside arrays shorter than four.
        for (int i = 0; i < MathHelper.minInt(LM, pms.length); i++) {
            if (pms[i] != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs only when caching is on and both a captured draw and a buffer exist. It draws into the
     * buffer and clears both, so a second call does nothing.
     */
    public final void flush() {
        if (isCacheEnabled()) {
            if (deferredAction != null && cachedPattern != null) {
                deferredAction.invoke(cachedPattern);
                cachedPattern = null;
                deferredAction = null;
            }
        }
    }

    /**
     * Exactly 25 listed type codes return true; any other code returns false.
     */
    static boolean isSupportedEffectType(int type) {
        switch (type) {
            case 68:
            case 69:
            case 70:
            case 71:
            case 73:
            case 74:
            case 82:
            case 83:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 115:
            case 116:
            case 122:
            case 123:
            case 124:
            case 125:
            case 127:
            case 128:
                return true;
        }

        return false;
    }

    public final boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * Cache buffer
     */
    protected final void setCacheEnabled(boolean value) {
        // Changing the mode does not clear cachedPattern or deferredAction, and flush ignores them
        // while caching is off.
        this.cacheEnabled = value;
    }
}
