/*
 * Turns a graphics-model brush description into a drawing Brush. convertBrush reads the model's
 * integer brush type and passes the model to one converter per kind: solid, hatch, image texture,
 * linear gradient or path gradient. The two gradient converters share convertBlend and
 * convertColorStops to copy optional blend factors and color stops. The image and gradient brushes
 * also take their transform from MatrixConverter and their wrap mode from the model. An optional
 * model part that is null is not applied, so the brush keeps whatever its constructor gave it.
 */
package com.belvovio.merger.internal.c.a.s.internal.rendering;

import com.belvovio.merger.internal.c.a.s.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.s.internal.drawing.Brush;
import com.belvovio.merger.internal.c.a.s.internal.drawing.Color;
import com.belvovio.merger.internal.c.a.s.internal.drawing.Image;
import com.belvovio.merger.internal.c.a.s.internal.drawing.PointF;
import com.belvovio.merger.internal.c.a.s.internal.drawing.RectangleF;
import com.belvovio.merger.internal.c.a.s.internal.drawing.SolidBrush;
import com.belvovio.merger.internal.c.a.s.internal.drawing.TextureBrush;
import com.belvovio.merger.internal.c.a.s.internal.drawing2d.Blend;
import com.belvovio.merger.internal.c.a.s.internal.drawing2d.ColorBlend;
import com.belvovio.merger.internal.c.a.s.internal.drawing2d.HatchBrush;
import com.belvovio.merger.internal.c.a.s.internal.drawing2d.LinearGradientBrush;
import com.belvovio.merger.internal.c.a.s.internal.drawing2d.Matrix;
import com.belvovio.merger.internal.c.a.s.internal.drawing2d.PathGradientBrush;
import com.belvovio.merger.internal.c.a.s.internal.geometry.PathGeometry;
import com.belvovio.merger.internal.c.a.s.internal.graphicsmodel.BrushModel;
import com.belvovio.merger.internal.c.a.s.internal.graphicsmodel.GradientBrushModel;
import com.belvovio.merger.internal.c.a.s.internal.graphicsmodel.HatchBrushModel;
import com.belvovio.merger.internal.c.a.s.internal.graphicsmodel.ImageBrushModel;
import com.belvovio.merger.internal.c.a.s.internal.graphicsmodel.LinearGradientBrushModel;
import com.belvovio.merger.internal.c.a.s.internal.graphicsmodel.PathGradientBrushModel;
import com.belvovio.merger.internal.c.a.s.internal.graphicsmodel.SolidBrushModel;
import com.belvovio.merger.internal.c.a.s.internal.imaging.ColorMap;
import com.belvovio.merger.internal.c.a.s.internal.imaging.ColorMatrix;
import com.belvovio.merger.internal.c.a.s.internal.imaging.ImageAttributes;
import com.belvovio.merger.internal.c.a.s.internal.pathconversion.GraphicsPathBuilder;
import com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils;
import com.belvovio.merger.internal.c.a.s.ms.System.BoxingHelper;
import com.belvovio.merger.internal.c.a.s.ms.System.MathHelper;

public class BrushFactory {

    /**
     * Each type code is paired with a cast to the model class its branch expects, so a model whose
     * code and class disagree fails with a ClassCastException. Codes outside 0 to 4 throw
     * InvalidOperationException.
     */
    public static Brush convertBrush(final BrushModel brushSource) {
        switch (brushSource.getBrushType()) {
            case 0:
                return convertSolidBrush((SolidBrushModel) brushSource);
            case 1:
                return convertImageBrush((HatchBrushModel) brushSource);
            case 2:
                return convertPathBrush((ImageBrushModel) brushSource);
            case 3:
                return convertLinearGradientBrush((LinearGradientBrushModel) brushSource);
            case 4:
                return convertTextureBrush((PathGradientBrushModel) brushSource);
            default:
                throw new InvalidOperationException("Unknown brush type.");
        }
    }

    /**
     * Builds a PathGradientBrush whose outline is the model's path, run through
     * GraphicsPathBuilder. The path must be a PathGeometry, or the cast fails.
     */
    private static Brush convertTextureBrush(final PathGradientBrushModel texture) {
        final GraphicsPathBuilder imageSource = new GraphicsPathBuilder();
        imageSource.setSource((PathGeometry) texture.getPath());

        final PathGradientBrush pathBrush = new PathGradientBrush(imageSource.getResult());

        // The center point is always set, but the center color only when the model has one.
        pathBrush.setCenterPoint(texture.getCenterPoint().toPointF());

        if (texture.getCenterColor() != null) {
            pathBrush.setCenterColor(texture.getCenterColor().getValue().toSystemColor());
        }

        // Transform and wrap mode are applied on every call, whatever optional parts follow.
        pathBrush.setTransform(MatrixConverter.convertToMatrix(texture.getTransform()));

        pathBrush.setWrapMode(texture.getWrapMode());

        if (texture.getBlendFactors() != null) {
            // Blend factors and color stops are checked separately. When both are present, both
            // setters run, blend first.
            pathBrush.setBlend(convertBlend(texture));
        }

        if (texture.getColorStops() != null) {
            pathBrush.setInterpolationColors(convertColorStops(texture, true));
        }

        if (texture.getSurroundColors() != null) {
            // Allocates a Color array as long as the model's surround colors, then copies model
            // entry i into slot i, so the order is kept one to one.
            final Color[] relTransforms = (Color[]) BoxingHelper.unbox(
                    BoxingHelper.createInstance(ByteUtils.typeOf(Color.class), texture.getSurroundColors().length));
            for (int i = 0; i < texture.getSurroundColors().length; i++) {
                texture.getSurroundColors()[i].getValue().copyTo(relTransforms[i]);
            }

            pathBrush.setSurroundColors(relTransforms);
        }

        return pathBrush;
    }

    /**
     * Picks one of three ways to build the gradient: rectangle plus angle, the rectangle's
     * diagonal, or the explicit start and end points.
     */
    private static Brush convertLinearGradientBrush(final LinearGradientBrushModel linear) {

        LinearGradientBrush linearGradientBrush;

        // If either point is empty, the points are not used at all and the gradient comes from the
        // model's rectangle.
        if (linear.getStartPoint().isEmpty() || linear.getEndPoint().isEmpty()) {
            // The angle-based constructor is used only when both sides are at least 0.5 in
            // absolute size. For example, a 100 x 0.3 rectangle falls through to the diagonal
            // branch.
            if (!(MathHelper.abs(linear.getRectangle().getHeight()) < 0.5)
                    && !(MathHelper.abs(linear.getRectangle().getWidth()) < 0.5)) {
                linearGradientBrush = new LinearGradientBrush(
                        linear.getRectangle().toRectangleF(),
                        linear.getStartColor().getValue().toSystemColor(),
                        linear.getEndColor().getValue().toSystemColor(),
                        (float) linear.getAngle(),
                        linear.isAngleScalable()
                );
            } else {
                // The gradient line runs along the rectangle's diagonal. Location (10, 20) with
                // width 100 and height 0.3 gives end (110, 20.3), and negative sizes put the end
                // left of or above the start.
                final PointF start = linear.getRectangle().getLocation().toPointF();
                final PointF end = new PointF(
                        start.getX() + linear.getRectangle().getWidth(),
                        start.getY() + linear.getRectangle().getHeight()
                );
                linearGradientBrush = new LinearGradientBrush(
                        start.toPoint2D(),
                        end.toPoint2D(),
                        linear.getStartColor().getValue().toSystemColor(),
                        linear.getEndColor().getValue().toSystemColor()
                );
            }
        } else {
            final PointF start = linear.getStartPoint().toPointF();
            PointF end = linear.getEndPoint().toPointF();
            // coincident points would give a degenerate gradient
            if (MathHelper.abs(start.getX() - end.getX()) < 0.001f
                    && MathHelper.abs(start.getY() - end.getY()) < 0.001f) {
                // Only x is nudged. For example, start (5, 5) and end (5.0005, 5) become end
                // (5.1005, 5).
                end = new PointF(end.getX() + 0.1f, end.getY());
            }
            linearGradientBrush = new LinearGradientBrush(
                    start.toPoint2D(),
                    end.toPoint2D(),
                    linear.getStartColor().getValue().toSystemColor(),
                    linear.getEndColor().getValue().toSystemColor()
            );
            // Only this explicit-point branch sets the initial transform to a new Matrix. The
            // rectangle branches leave whatever their constructor set.
            linearGradientBrush.setInitialTransform(new Matrix());
        }

        // The model's transform is set after construction in all three branches.
        linearGradientBrush.setTransform(MatrixConverter.convertToMatrix(linear.getTransform()));
        linearGradientBrush.setWrapMode(linear.getWrapMode());

        if (linear.getBlendFactors() != null) {
            linearGradientBrush.setBlend(convertBlend(linear));
        }

        if (linear.getColorStops() != null) {
            linearGradientBrush.setInterpolationColors(convertColorStops(linear, false));
        }

        return linearGradientBrush;
    }

    /**
     * Splits the model's stops into parallel arrays for a ColorBlend. colors[i] and positions[i]
     * both come from stop i, so the two arrays have the stop count and the model's order.
     * Positions are copied as given, with no sorting or range check here.
     */
    private static ColorBlend convertColorStops(final GradientBrushModel blend, final boolean exapandIntoBounds) {
        final Color[] colors = (Color[]) BoxingHelper.unbox(
                BoxingHelper.createInstance(ByteUtils.typeOf(Color.class), blend.getColorStops().length));
        final float[] positions = new float[blend.getColorStops().length];

        for (int i = 0; i < blend.getColorStops().length; i++) {
            blend.getColorStops()[i].getColor().getValue().copyTo(colors[i]);
            positions[i] = blend.getColorStops()[i].getPosition();
        }

        final ColorBlend stops = new ColorBlend();
        stops.setColors(colors);
        stops.setPositions(positions);
        return stops;
    }

    /**
     * Hands the model's factor and position arrays straight to the Blend setters. The two arrays
     * are not checked against each other here.
     */
    private static Blend convertBlend(final GradientBrushModel blend) {
        final Blend converted = new Blend();
        converted.setFactors(blend.getBlendFactors());
        converted.setPositions(blend.getBlendPositions());
        return converted;
    }

    /**
     * Builds a TextureBrush from the model's image, a source rectangle, and ImageAttributes
     * holding any color remaps and opacity.
     */
    private static Brush convertPathBrush(final ImageBrushModel pathGradient) {
        final ImageAttributes path = new ImageAttributes();
        // The attributes must be filled before the TextureBrush is constructed, because they are
        // passed to its constructor.
        applyPathPoints(pathGradient, path);
        applyPathTransform(pathGradient, path);

        final Image centerColor = pathGradient.getImage();
        final RectangleF bounds = resolvePathBounds(pathGradient, centerColor).copy();
        final TextureBrush texture = new TextureBrush(centerColor, bounds.copy(), path);
        try {
            texture.setTransform(MatrixConverter.convertToMatrix(pathGradient.getTransform()));
        } catch (final RuntimeException re) {

        }
        texture.setWrapMode(pathGradient.getWrapMode());

        return texture;
    }

    private static void applyPathTransform(final ImageBrushModel pathGradient, final ImageAttributes path) {
        // -Float.MAX_VALUE leaves the alpha channel untouched
        if (pathGradient.getOpacity() == -3.4028235E38F) {
            return;
        }

        // The opacity goes into element (3, 3) of a new ColorMatrix, which is then handed to the
        // attributes.
        final ColorMatrix matrix = new ColorMatrix();
        matrix.setElement(3, 3, pathGradient.getOpacity());
        path.setColorMatrix(matrix, 0, 1);
    }

    /**
     * Remaps are stored flat as pairs: entry 2i is the old color and entry 2i+1 the new one. With
     * 5 entries, 5 / 2 = 2 maps are built and the last entry is ignored. A null array leaves the
     * remap table unset.
     */
    private static void applyPathPoints(final ImageBrushModel pathGradient, final ImageAttributes path) {
        if (pathGradient.getColorRemaps() == null) return;

        final ColorMap[] points = new ColorMap[pathGradient.getColorRemaps().length / 2];
        for (int i = 0; i < points.length; i++) {
            final ColorMap point = new ColorMap();
            point.setOldColor(pathGradient.getColorRemaps()[i * 2 + 0].getValue().toSystemColor());
            point.setNewColor(pathGradient.getColorRemaps()[i * 2 + 1].getValue().toSystemColor());
            points[i] = point;
        }

        path.setRemapTable(points);
    }

    private static RectangleF resolvePathBounds(final ImageBrushModel pathGradient, final Image image) {
        // An empty model rectangle means the whole image. For example, a 640 x 480 image gives
        // bounds (0, 0, 640, 480).
        if (RectangleF.areEqual(pathGradient.getBounds(), RectangleF.EMPTY)) {
            return new RectangleF(0.0F, 0.0F, image.getWidth(), image.getHeight());
        } else {
            return pathGradient.getBounds();
        }
    }

    /**
     * Builds a HatchBrush from the model's hatch style and its foreground and background colors.
     */
    private static Brush convertImageBrush(final HatchBrushModel image) {
        return new HatchBrush(image.getHatchStyle(), image.getForegroundColor().getValue().toSystemColor(),
                image.getBackgroundColor().getValue().toSystemColor());
    }

    /**
     * The solid brush takes only the model's color; no transform or wrap mode applies.
     */
    private static Brush convertSolidBrush(final SolidBrushModel solid) {
        return new SolidBrush(solid.getColor().getValue().toSystemColor());
    }

}
