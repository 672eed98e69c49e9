/*
 * Draws a tree of layer, path, text and image nodes onto a Graphics surface as a NodeVisitor.
 * renderNode resets the rendering context and passes the root to accept, which calls back the
 * enter, leave and visit methods below. A node with a transform or clip has it applied on entry
 * and undone on exit through two stacks, so nested nodes compose their state and siblings do not
 * see each other's. Path geometry is collected by one shared PathBuilder between enterPath and
 * leavePath, then filled and stroked. Brushes and images used while the Graphics is inside a
 * beginUpdate call are kept in a list and disposed after the update ends. renderScaled and
 * computeFitScale wrap renderNode with a placement transform built from a point and a scale.
 */
package com.belvovio.merger.internal.c.a.i.internal.svgrender;

import com.belvovio.merger.internal.core.drawing.imaging.Brush;
import com.belvovio.merger.internal.core.drawing.imaging.Figure;
import com.belvovio.merger.internal.core.drawing.imaging.Font;
import com.belvovio.merger.internal.core.drawing.imaging.FontStyle;
import com.belvovio.merger.internal.core.drawing.imaging.Graphics;
import com.belvovio.merger.internal.core.drawing.imaging.GraphicsPath;
import com.belvovio.merger.internal.core.drawing.imaging.Image;
import com.belvovio.merger.internal.core.drawing.imaging.ImageAttributes;
import com.belvovio.merger.internal.core.drawing.imaging.LoadOptions;
import com.belvovio.merger.internal.core.drawing.imaging.Matrix;
import com.belvovio.merger.internal.core.drawing.imaging.Pen;
import com.belvovio.merger.internal.core.drawing.imaging.PointF;
import com.belvovio.merger.internal.core.drawing.imaging.RectangleF;
import com.belvovio.merger.internal.core.drawing.imaging.Region;
import com.belvovio.merger.internal.core.drawing.imaging.SizeF;
import com.belvovio.merger.internal.core.drawing.imaging.StringFormat;
import com.belvovio.merger.internal.core.drawing.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.core.drawing.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.core.drawing.imaging.internal.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.core.drawing.imaging.internal.converters.DrawingConverter;
import com.belvovio.merger.internal.core.drawing.imaging.internal.measure.UnitConverter;
import com.belvovio.merger.internal.core.drawing.imaging.internal.mapping.ImageMapping;
import com.belvovio.merger.internal.drawing.fonts.FontCache;
import com.belvovio.merger.internal.core.drawing.imaging.internal.nodes.PathNode;
import com.belvovio.merger.internal.core.drawing.imaging.internal.nodes.PathFigure;
import com.belvovio.merger.internal.core.drawing.imaging.internal.nodes.PolylineSegment;
import com.belvovio.merger.internal.core.drawing.imaging.internal.nodes.VisualElement;
import com.belvovio.merger.internal.core.drawing.imaging.internal.nodes.PathLayer;
import com.belvovio.merger.internal.core.drawing.imaging.internal.nodes.NodeVisitor;
import com.belvovio.merger.internal.core.drawing.imaging.internal.nodes.TextNode;
import com.belvovio.merger.internal.core.drawing.imaging.internal.nodes.ElementFlags;
import com.belvovio.merger.internal.core.drawing.imaging.internal.nodes.PathElement;
import com.belvovio.merger.internal.core.drawing.imaging.internal.nodes.ImageNode;
import com.belvovio.merger.internal.core.drawing.imaging.internal.nodes.CurveSegment;
import com.belvovio.merger.internal.core.drawing.imaging.internal.runtime.StringFormatter;
import com.belvovio.merger.internal.core.drawing.imaging.internal.runtime.MathHelper;
import com.belvovio.merger.internal.core.drawing.imaging.internal.collections.ObjectStack;
import com.belvovio.merger.internal.core.drawing.imaging.internal.units.FloatSize;
import com.belvovio.merger.internal.core.drawing.imaging.internal.context.RenderingContext;
import com.belvovio.merger.internal.core.drawing.imaging.internal.logging.DebugLog;
import com.belvovio.merger.internal.c.a.i.internal.aQ.BrushFactory;
import com.belvovio.merger.internal.core.drawing.imaging.internal.styles.GeometryHelper;
import com.belvovio.merger.internal.core.drawing.imaging.internal.paint.Color2;
import com.belvovio.merger.internal.core.drawing.imaging.internal.paint.Pen2;
import com.belvovio.merger.internal.core.drawing.imaging.internal.paint.Matrix2;
import com.belvovio.merger.internal.core.drawing.imaging.internal.paint.SolidBrush2;
import com.belvovio.merger.internal.core.drawing.imaging.internal.geometry.RectangleConverter;
import com.belvovio.merger.internal.core.drawing.imaging.internal.helpers.EnumNameTable;
import com.belvovio.merger.internal.core.drawing.imaging.shapes.TextShape;
import com.belvovio.merger.internal.core.drawing.imaging.system.EnumExtensions;
import com.belvovio.merger.internal.core.drawing.imaging.system.IDisposable;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.util.LinkedList;
import java.util.List;

class GraphicsRenderer extends NodeVisitor {
    /**
     * One format instance is shared by all renderers and by every text draw and text outline.
     */
    private static final StringFormat stringFormat = new StringFormat();
    /**
     * Holds the geometry of the path being visited; enterPath starts it, the figure, polyline and
     * curve callbacks extend it in document order, and leavePath closes it.
     */
    private final PathBuilder pathBuilder = new PathBuilder();
    /**
     * Saved copies of the Graphics transform, one for each entered node that has a transform;
     * restoreState pops them.
     */
    private final ObjectStack transformStack = new ObjectStack();
    /**
     * Saved clip regions, pushed only when a clip already existed, so this stack can hold fewer
     * entries than the number of clipped nodes entered.
     */
    private final ObjectStack clipStack = new ObjectStack();
    private Graphics graphics;
    /**
     * Created fresh for each renderNode call and disposed when that call returns.
     */
    private FontCache tempResources;
    /**
     * Brushes and images whose disposal was put off because the Graphics was inside an update call
     * when they were used; disposeTemporaries empties it.
     */
    private final List<IDisposable> disposables = new LinkedList<>();

    /**
     * Keeps the linear part of the current transform (scale, rotation, shear) and converts its
     * offset to pixels using the current page unit and scale. It then adds a translation by (x,
     * y), also converted to pixels. The result places content at (x, y) in pixel space, and the
     * Graphics itself is not changed.
     */
    private static Matrix buildTransform(Graphics graphics, float x, float y) {
        Matrix matrix = graphics.getTransform();
        PointF tran = convertToPixels(new PointF(matrix.getM31(), matrix.getM32()), graphics);
        float[] values = matrix.getElements();
        Matrix m = new Matrix(values[0], values[1], values[2], values[3], tran.getX(), tran.getY());
        PointF point = convertToPixels(new PointF(x, y), graphics);
        m.translate(point.getX(), point.getY(), 0);
        return m;
    }

    /**
     * Converts a point from the Graphics page unit to pixels, then multiplies it by the page
     * scale. Unit codes 0 and 3 keep the coordinates as they are. Code 1 uses the device DPI but
     * switches to a fixed 100 once both axes reach 300 DPI. Code 2 uses the device DPI and code 5
     * a fixed 300, while codes 4 and 6 convert from inches and millimetres. Any other code throws.
     * For the converting codes the passed point is changed in place.
     */
    private static PointF convertToPixels(PointF point, Graphics graphics) {
        switch (graphics.getPageUnit()) {
            case 3:
            case 0:
                break;
            case 1:
                if ((graphics.getDpiX() >= 300.0f) && (graphics.getDpiY() >= 300.0f)) {
                    point.setX((float) UnitConverter.scaleByResolution(point.getX(), 100.0));
                    point.setY((float) UnitConverter.scaleByResolution(point.getY(), 100.0));
                } else {
                    point.setX((float) UnitConverter.scaleByResolution(point.getX(), graphics.getDpiX()));
                    point.setY((float) UnitConverter.scaleByResolution(point.getY(), graphics.getDpiY()));
                }
                break;
            case 2:
                point.setX((float) UnitConverter.scaleByResolution(point.getX(), graphics.getDpiX()));
                point.setY((float) UnitConverter.scaleByResolution(point.getY(), graphics.getDpiY()));
                break;
            case 4:
                point.setX((float) UnitConverter.fromInches(point.getX()));
                point.setY((float) UnitConverter.fromInches(point.getY()));
                break;
            case 5:
                point.setX((float) UnitConverter.scaleByResolution(point.getX(), 300.0));
                point.setY((float) UnitConverter.scaleByResolution(point.getY(), 300.0));
                break;
            case 6:
                point.setX((float) UnitConverter.fromMillimeters(point.getX()));
                point.setY((float) UnitConverter.fromMillimeters(point.getY()));
                break;
            default:
                throw new InvalidOperationException("Unknown graphics unit.");
        }
        // The page scale applies to every unit, so with codes 0 and 3 it is the only change.
        return new PointF(point.getX() * graphics.getPageScale(), point.getY() * graphics.getPageScale());
    }

    /**
     * Inverts convertToPixels by dividing by the pixel size of one unit; for example, if one unit
     * is 4 pixels, 8 pixels becomes 2.
     */
    private static PointF convertFromPixels(PointF point, Graphics graphics) {
        PointF dpi = convertToPixels(new PointF(1, 1), graphics);
        return new PointF(point.getX() / dpi.getX(), point.getY() / dpi.getY());
    }

    /**
     * Draws the node tree with the page scale forced to 1, so a caller that relies on its own page
     * scale must restore it afterwards, as computeFitScale does. An invisible root draws nothing
     * but still goes through the context reset and the cleanup.
     */
    public void renderNode(PathElement node, Graphics graphics) {
        if (node == null) {
            throw new ArgumentNullException("node");
        }
        if (graphics == null) {
            throw new ArgumentNullException("graphics");
        }
        graphics.setPageScale(1.0f);
        this.graphics = graphics;
        if (this.graphics.getTransform() == null) {
            // Later steps copy and multiply the transform, so a null transform is first replaced
            // by the identity.
            this.graphics.setTransform(new Matrix());
        }
        this.tempResources = new FontCache();
        try {
            // The context is reset both before and after drawing, so no state carries over from
            // one render call to the next.
            RenderingContext.reset();
            try {
                RenderingContext.getCurrent().setActive(true);
                if (node.isVisible()) {
                    node.accept(this);
                }
            } finally {
                // Ending and reopening the update flushes the queued drawing while leaving the
                // caller's update open; after that the deferred brushes and images can be
                // disposed.
                if (graphics.isInBeginUpdateCall()) {
                    graphics.endUpdate();
                    graphics.beginUpdate();
                }
                disposeTemporaries();
                RenderingContext.reset();
            }
        } finally {
            // Runs even if the cleanup above throws.
            this.tempResources.dispose();
        }
    }

    private void disposeTemporaries() {
        for (IDisposable temp : this.disposables) {
            temp.dispose();
        }
        this.disposables.clear();
    }

    /**
     * Draws the node at (x, y), scaled evenly by scale, and returns size (given in pixels)
     * converted to page units and multiplied by scale; for example, with one unit per pixel, size
     * 100 by 50 and scale 2 return 200 by 100. The drawing runs inside its own update: an update
     * the caller already opened is ended first, flushing the caller's pending drawing, and
     * reopened at the end.
     */
    public SizeF renderScaled(PathElement node, SizeF size, Graphics graphics, float x, float y, float scale) {
        if (node == null) {
            throw new ArgumentNullException("aps");
        }
        if (graphics == null) {
            throw new ArgumentNullException("graphics");
        }
        if (scale <= 0.0f) {
            throw new ArgumentOutOfRangeException("scale");
        }
        boolean inBeginUpdateCall = graphics.isInBeginUpdateCall();
        if (inBeginUpdateCall) {
            graphics.endUpdate();
            // Objects deferred during the caller's update can be released once that update has
            // been flushed.
            disposeTemporaries();
        }
        graphics.beginUpdate();
        try {
            if (graphics.getTransform() == null) {
                graphics.setTransform(new Matrix());
            }
            // The placement starts from the caller's transform moved to (x, y), and the uniform
            // scale is then added on top.
            Matrix imgTransform = buildTransform(graphics, x, y);
            imgTransform.scale(scale, scale, 0);
            Matrix prevTransform = graphics.getTransform();
            graphics.setTransform(imgTransform);
            renderNode(node, graphics);
            graphics.setTransform(prevTransform);
            // renderNode has set the page scale to 1, so this conversion ignores whatever page
            // scale the caller had.
            PointF pcontentSize = convertFromPixels(size.toPointF(), graphics);
            return new SizeF(pcontentSize.getX() * scale, pcontentSize.getY() * scale);
        } finally {
            graphics.endUpdate();
            disposeTemporaries();
            if (inBeginUpdateCall) {
                graphics.beginUpdate();
            }
        }
    }

    /**
     * Fits the node into a box of width by height at (x, y). Each axis gets its own factor, the
     * box size divided by the node size, so the drawing stretches to fill the box, and the smaller
     * factor is returned. Example: a 400 by 100 node in a 200 by 100 box with page scale 1 gives
     * factors 0.5 and 1 and returns 0.5. The page unit is switched to code 3, where conversion
     * applies only the page scale, and both unit and scale are restored at the end.
     */
    public float computeFitScale(PathElement node, SizeF size, Graphics graphics, float x, float y, float width, float height) {
        if (node == null) {
            throw new ArgumentNullException("aps");
        }
        if (graphics == null) {
            throw new ArgumentNullException("graphics");
        }
        if (width <= 0.0f) {
            throw new ArgumentOutOfRangeException("width");
        }
        if (height <= 0.0f) {
            throw new ArgumentOutOfRangeException("height");
        }
        int prevPageUnit = graphics.getPageUnit();
        graphics.setPageUnit(3);
        if (graphics.getTransform() == null) {
            graphics.setTransform(new Matrix());
        }
        Matrix imgTransform = buildTransform(graphics, x, y);
        // Read before renderNode resets the page scale to 1, so the box is measured with the
        // caller's scale.
        float prevPageScale = graphics.getPageScale();
        PointF maxsize = convertToPixels(new PointF(width, height), graphics);
        // A node width or height of zero gives an infinite factor through float division.
        float scaleX = maxsize.getX() / size.getWidth();
        float scaleY = maxsize.getY() / size.getHeight();
        float resultScale = MathHelper.min(scaleX, scaleY);
        imgTransform.scale(scaleX, scaleY, 0);
        Matrix prevTransform = graphics.getTransform();
        graphics.setTransform(imgTransform);
        renderNode(node, graphics);
        graphics.setTransform(prevTransform);
        graphics.setPageScale(prevPageScale);
        graphics.setPageUnit(prevPageUnit);
        return resultScale;
    }

    @Override
    public void visitText(TextNode text) {
        // The node's font description comes as a Pen2; a size below 0.1 skips the node entirely,
        // before any of its state is applied.
        Pen2 pen = text.getFont();
        if (pen.getSize() < 0.1f) {
            return;
        }
        VisualElement shapeState = (VisualElement) text;
        applyState(shapeState);
        PointF location = new PointF(text.getX(), text.getY());
        // Bit 1 of the render mode fills the text, bit 2 outlines it.
        if (((text.getRenderMode() & 1) == 1) && (text.getFill() != null) && ((text.getFill().getBrushType() != 0) || Color2.notEquals(((SolidBrush2) text.getFill()).getColor(), Color2.TRANSPARENT))) {
            Brush brush = BrushFactory.convertBrush(text.getFill());
            float origFontSize = pen.getSize();
            try {
                Font font = new Font(pen.getFamilyName(), origFontSize, GeometryHelper.toFontStyle(pen.getStyle()), 2);
                // Moves the text left by 0.168 of the font size, for example 1.68 units at size
                // 10; when this step runs, the outline below also uses the shifted location.
                location.setX(location.getX() - (0.168f * origFontSize));
                graphics.drawString(text.getText(), font, brush, location, stringFormat);
                // Logs the requested font name, style and italic flag next to those of the Font
                // actually built.
                DebugLog.write(StringFormatter.format("DrawString, text=\"{0}\", input font=\"{1}\", input fontstyle=\"{3}\","
                                + " input italic={5}, output font=\"{2}\", output fontstyle=\"{4}\", output italic={6}",
                        new Object[]{
                        text.getText(),
                        pen.getFamilyName(),
                        font.getName(),
                        EnumExtensions.toString(FontStyle.class, pen.getStyle()),
                        FontStyle.toString(FontStyle.class, font.getStyle()),
                        Boolean.valueOf(pen.isItalic()),
                        Boolean.valueOf(font.getItalic())}));
            } finally {
                // Inside an update call the brush is kept until disposeTemporaries runs after the
                // update ends; outside one it is released at once.
                if (!graphics.isInBeginUpdateCall()) {
                    brush.dispose();
                } else {
                    disposables.add(brush);
                }
            }
        }

        float minStrokeWidth = 0.0001f;
        Matrix2 textOutline = text.getOutline();
        // Outlining needs bit 2, non-null text, an outline whose brush is not a solid transparent
        // colour, and an outline width above minStrokeWidth.
        if (((text.getRenderMode() & 2) == 2) && (text.getText() != null) && (textOutline != null) &&
                (textOutline.getBrush() != null) && ((textOutline.getBrush().getBrushType() != 0) || Color2.notEquals(((SolidBrush2) textOutline.getBrush()).getColor(), Color2.TRANSPARENT))
                && (text.getOutlineWidth() > minStrokeWidth)) {
            GraphicsPath gp = new GraphicsPath();
            Font font = new Font(pen.getFamilyName(), pen.getSize(), GeometryHelper.toFontStyle(pen.getStyle()), 2);
            Figure sf = new Figure();
            // The text shape is laid out in a rectangle that starts at location and is sized by
            // the font's own measurement of the text.
            FloatSize textSizePt = pen.measureString(text.getText());
            SizeF textSize = new SizeF(textSizePt.getWidth(), textSizePt.getHeight());
            sf.addShape(new TextShape(text.getText(), new RectangleF(location, textSize), font, stringFormat));
            gp.addFigure(sf);
            Pen outPen = DrawingConverter.toPen(textOutline);
            graphics.drawPath(outPen, gp);
        }
        // Undoes the transform and clip applied at the start of this method.
        restoreState(shapeState);
    }

    @Override
    public void enterLayer(PathLayer shape) {
        // A layer only carries state; its children are drawn between this call and leaveLayer.
        VisualElement shapeState = (VisualElement) shape;
        applyState(shapeState);
    }

    @Override
    public void leaveLayer(PathLayer shape) {
        VisualElement shapeState = (VisualElement) shape;
        restoreState(shapeState);
    }

    @Override
    public void enterPath(PathNode path) {
        VisualElement shapeState = (VisualElement) path;
        // State is applied before the path starts, so both the fill and the stroke are drawn under
        // this node's transform and clip.
        applyState(shapeState);
        pathBuilder.beginPath(path);
    }

    @Override
    public void leavePath(PathNode path) {
        // Closes the collected geometry; the fill is drawn before the stroke, so the outline ends
        // up on top.
        pathBuilder.endPath(path);
        if (path.getFill() != null) {
            Brush brush = BrushFactory.convertBrush(path.getFill());
            try {
                graphics.fillPath(brush, pathBuilder.getPath());
            } finally {
                if (brush != null) {
                    if (!graphics.isInBeginUpdateCall()) {
                        brush.dispose();
                    } else {
                        disposables.add(brush);
                    }
                }
            }
        }
        if (path.getStroke() != null) {
            Pen pen = DrawingConverter.toPen(path.getStroke());
            graphics.drawPath(pen, pathBuilder.getPath());
        }
        VisualElement shapeState = (VisualElement) path;
        restoreState(shapeState);
    }

    @Override
    public void enterFigure(PathFigure segment) {
        // Figures, polylines and curves only add geometry to pathBuilder; nothing is drawn until
        // leavePath.
        pathBuilder.beginFigure(segment);
    }

    @Override
    public void leaveFigure(PathFigure segment) {
        pathBuilder.endFigure(segment);
    }

    @Override
    public void visitPolyline(PolylineSegment gradient) {
        pathBuilder.addPolyline(gradient);
    }

    @Override
    public void visitCurve(CurveSegment fill) {
        pathBuilder.addCurve(fill);
    }

    @Override
    public void visitImage(ImageNode image) {
        // Any runtime failure while loading or drawing the image leads to one retry with the node
        // from createFallback; a failure in that retry propagates.
        try {
            drawImageNode(image);
        } catch (RuntimeException ex) {
            drawImageNode(ImageNode.createFallback(image));
        }
    }

    private void drawImageNode(ImageNode image) {
        LoadOptions options = new LoadOptions();
        options.setLoadingFlag(true);
        Stream stream = image.getStream();
        // Rewinds the stream, which may already have been read by an earlier draw or by a failed
        // first attempt.
        stream.setPosition(0L);
        Image img = Image.loadInternal(stream, options);
        try {
            ImageMapping mapping = image.getMapping();
            ImageAttributes imageAttrs = new ImageAttributes();
            if (image.getColorKey() != null) {
                imageAttrs.setColorKey(DrawingConverter.toColor(image.getColorKey().getLow()), DrawingConverter.toColor(image.getColorKey().getHigh()));
            }
            // The unit code drawImage uses to read srcRect.
            int graphicsUnite = 2;
            RectangleF srcRect = RectangleF.to_RectangleF(img.getBounds());
            RectangleF destRect = DrawingConverter.toRectangleF(image.getBounds());
            // The aspect matrix changes destRect according to preserveAspectRatio and is applied
            // to three of its corners below.
            Matrix aspectMatrix = computeAspectMatrix(img.getWidth(), img.getHeight(), destRect, image.getPreserveAspectRatio());
            // The upper-left, upper-right and lower-left corners of destRect, the three-point form
            // that drawImage takes.
            PointF[] transformPoints = new PointF[]{
                    destRect.getLocation(),
                    new PointF(destRect.getX() + destRect.getWidth(), destRect.getY()),
                    new PointF(destRect.getX(), destRect.getY() + destRect.getHeight())
            };
            aspectMatrix.transformPoints(transformPoints);
            // A non-empty mapping replaces the whole-image source rectangle with the mapped
            // region.
            if (!ImageMapping.isEmpty(mapping)) {
                RectangleF mappingRect = DrawingConverter.toRectangleF(mapping.map(RectangleConverter.fromRectangleF(srcRect)));
                srcRect = mappingRect;
            }
            graphics.drawImage(
                    img,
                    transformPoints,
                    srcRect,
                    graphicsUnite,
                    imageAttrs);
        } finally {
            // As with brushes, the image is closed at once outside an update call, and otherwise
            // kept until the update ends.
            if (!graphics.isInBeginUpdateCall()) {
                img.close();
            } else {
                disposables.add(img);
            }
        }
    }

    // Alignment keywords; the position in this table is the index used by the switches below.
    private static final EnumNameTable ALIGNMENT_NAMES = new EnumNameTable(
            "xMidYMin",
            "xMidYMid",
            "xMidYMax",
            "xMaxYMin",
            "xMaxYMid",
            "xMaxYMax",
            "xMinYMid",
            "xMinYMax");

    /**
     * Builds a matrix that shrinks destRect on one axis to match the image's aspect ratio, then
     * shifts it according to the alignment keyword. An empty alignment returns the identity, so
     * the image stretches to fill destRect. Otherwise the matrix moves dest to the origin, scales,
     * applies any alignment shift and moves back. Example: a 200 by 100 image in a 100 by 100 dest
     * with xMidYMid scales y by 0.5 and shifts y by (100 - 100/2)/2 = 25.
     */
    private static Matrix computeAspectMatrix(float srcWidth, float srcHeight, RectangleF dest, String alignment) {
        Matrix matrix = new Matrix();
        float srcAspectRatio = srcWidth / srcHeight;
        float dstAspectRatio = dest.getWidth() / dest.getHeight();
        String idx = alignment;
        if (StringFormatter.isNullOrEmpty(idx)) {
            return matrix;
        }
        matrix.translate(-dest.getX(), -dest.getY(), 1);
        // The image is relatively taller, so the width shrinks; only x-mid names (indices 0 to 2)
        // and x-max names (3 to 5) shift it, and any other index keeps it at the left. Example: a
        // 100 by 200 image in 100 by 100 with xMidYMin scales x by 0.5 and shifts x by 25.
        if (srcAspectRatio < dstAspectRatio) {
            matrix.scale(srcAspectRatio / dstAspectRatio, 1, 1);
            switch (ALIGNMENT_NAMES.indexOf(idx)) {
                case 0:
                case 1:
                case 2:
                    matrix.translate(
                            (dest.getWidth() - srcAspectRatio * dest.getHeight()) / 2,
                            0,
                            1);
                    break;
                case 3:
                case 4:
                case 5:
                    matrix.translate(
                            dest.getWidth() - srcAspectRatio * dest.getHeight(),
                            0,
                            1);
                    break;
            }
        } else {
            // The image is relatively wider or has an equal ratio; equal ratios give a factor of 1
            // and shifts of 0. y-mid names (1, 4, 6) centre the image, y-max names (2, 5, 7) move
            // it to the bottom, and any other index keeps it at the top.
            matrix.scale(1, dstAspectRatio / srcAspectRatio, 1);
            switch (ALIGNMENT_NAMES.indexOf(idx)) {
                case 1:
                case 4:
                case 6:
                    matrix.translate(
                            0,
                            (dest.getHeight() - dest.getWidth() / srcAspectRatio) / 2,
                            1);
                    break;
                case 2:
                case 5:
                case 7:
                    matrix.translate(
                            0,
                            dest.getHeight() - dest.getWidth() / srcAspectRatio,
                            1);
                    break;
            }
        }
        matrix.translate(dest.getX(), dest.getY(), 1);
        return matrix;
    }

    /**
     * Pushes a copy of the transform before multiplying in the node's own, so restoreState can pop
     * back exactly the previous transform. A new clip is intersected with any existing clip, so
     * nested clips narrow. The existing clip is cloned before the push because intersect changes
     * it in place.
     */
    private void applyState(VisualElement node) {
        if (ElementFlags.hasTransform(node)) {
            Matrix prevTransform = new Matrix(graphics.getTransform());
            transformStack.push(prevTransform);
            Matrix im = DrawingConverter.toMatrix(node.getTransform());
            graphics.multiplyTransform(im, 0);
        }
        if (ElementFlags.hasClip(node)) {
            if (graphics.getClip() != null) {
                clipStack.push(graphics.getClip().deepClone());
            }
            ClipPathBuilder builder = new ClipPathBuilder();
            node.getClipPath().accept(builder);
            if (graphics.getClip() == null) {
                graphics.setClip(builder.getRegion());
            } else {
                graphics.getClip().intersect(builder.getRegion());
            }
        }
    }

    /**
     * Reverses applyState in the opposite order, clip first and then transform. An empty clip
     * stack means this node set the first clip, so clearing it returns the Graphics to unclipped.
     * It must be called once for each applyState on the same node, or the shared stacks fall out
     * of step with the nesting.
     */
    private void restoreState(VisualElement node) {
        if (ElementFlags.hasClip(node)) {
            if (clipStack.size() > 0) {
                graphics.setClip((Region) (clipStack.pop()));
            } else {
                if (graphics.getClip() != null) {
                    graphics.setClip(null);
                }
            }
        }
        if (ElementFlags.hasTransform(node)) {
            graphics.setTransform((Matrix) (transformStack.pop()));
        }
    }
}
