package com.belvovio.merger.internal.c.a.i.internal.bD;

import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.i.PointF;
import com.belvovio.merger.internal.c.a.i.RectangleF;
import com.belvovio.merger.internal.c.a.i.Size;
import com.belvovio.merger.internal.c.a.i.VectorImage;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.objects.CdrBmp;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.objects.CdrDocument;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.objects.CdrFill;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.objects.CdrOutline;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.objects.CdrPattern;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.objects.CdrVectorPattern;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.types.CdrColor;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.types.CdrGradient;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.types.CdrGradientStop;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.types.CdrImageFill;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.types.PointD;
import com.belvovio.merger.internal.c.a.i.imageoptions.CmxRasterizationOptions;
import com.belvovio.merger.internal.c.a.i.imageoptions.VectorRasterizationOptions;
import com.belvovio.merger.internal.drawing.internal.cache.DataCopier;
import com.belvovio.merger.internal.c.a.i.internal.aL.GeometryHelper;
import com.belvovio.merger.internal.c.a.i.internal.aM.BmpHeaderBuilder;
import com.belvovio.merger.internal.c.a.i.internal.bA.BitmapDecodeContext;
import com.belvovio.merger.internal.c.a.i.internal.bA.BitmapDecoder;
import com.belvovio.merger.internal.c.a.i.internal.bK.ImageBuffer;
import com.belvovio.merger.internal.imaging.rasterization.VectorImageRenderer;
import com.belvovio.merger.internal.c.a.i.internal.jp.PngHeader;
import com.belvovio.merger.internal.c.a.i.internal.jq.ByteCopier;
import com.belvovio.merger.internal.c.a.i.internal.jq.OutputBuffer;
import com.belvovio.merger.internal.c.a.i.internal.jq.StreamOutputBuffer;
import com.belvovio.merger.internal.c.a.i.internal.kG.RenderStream;
import com.belvovio.merger.internal.c.a.i.internal.kI.Brush2;
import com.belvovio.merger.internal.c.a.i.internal.kI.Color2;
import com.belvovio.merger.internal.c.a.i.internal.kI.ColorStop;
import com.belvovio.merger.internal.c.a.i.internal.kI.GradientBrush;
import com.belvovio.merger.internal.c.a.i.internal.kI.LinearGradientBrush;
import com.belvovio.merger.internal.c.a.i.internal.kI.Matrix2;
import com.belvovio.merger.internal.c.a.i.internal.kI.PathGradientBrush;
import com.belvovio.merger.internal.c.a.i.internal.kI.PathSegment;
import com.belvovio.merger.internal.c.a.i.internal.kI.SolidBrush2;
import com.belvovio.merger.internal.c.a.i.internal.kI.TextureBrush;
import com.belvovio.merger.internal.c.a.i.internal.kK.StreamUtils;
import com.belvovio.merger.internal.c.a.i.internal.kT.Figure;
import com.belvovio.merger.internal.c.a.i.internal.kT.PathBuilder;
import com.belvovio.merger.internal.c.a.i.internal.kT.RectangleShape;
import com.belvovio.merger.internal.c.a.i.internal.lA.DxfCodes;
import com.belvovio.merger.internal.c.a.i.internal.lA.MathHelper;
import com.belvovio.merger.internal.c.a.i.internal.lu.DashPattern;
import com.belvovio.merger.internal.c.a.i.internal.qE.TypeChecks;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

/**
 * Fill converter
 */
public final class FillConverter {

    /**
     * This is 180 / pi.
     */
    public static final double RADIANS_TO_DEGREES = 57.29577951308232;

    private FillConverter() {
    }

    /**
     * Converts inches to pixels at 96 pixels per inch.
     */
    public static float inchesToPixels(double inches) {
        // For example, 1.5 inches is 144 pixels.
        return (float) (inches * 96.0);
    }

    /**
     * Converts {@link PointD} to {@link PointF}
     *
     * @param point A {@link PointD} value
     * @return A {@link PointF} value
     */
    public static PointF toPointF(PointD point) {
        // The Y axis is negated: (1, 2) inches becomes (96, -192) pixels.
        return new PointF(inchesToPixels(point.getX()), -inchesToPixels(point.getY()));
    }

    /**
     * Converts points
     *
     * @param points Points to convert
     * @return Converted points
     */
    public static PointF[] toPointFArray(PointD[] points) {
        PointF[] res = new PointF[points.length];
        int i = 0;
        for (PointD point : points) {
            res[i++] = toPointF(point);
        }

        return res;
    }

    /**
     * Creates a {@link Brush2} object for specified {@link CdrFill} object.
     *
     * @param fill  A {@link CdrFill} object.
     * @param frame A bounding frame.
     * @param shape A shape matrix
     * @param cb    A {@link PngHeader} object passed on to the image buffer.
     * @return A {@link Brush2} object.
     */
    public static Brush2 createFillBrush(CdrFill fill, RectangleF frame, PathSegment shape, PngHeader cb) {
        if (fill == null) {
            return null;
        }

        // Type 0 means no fill, 2 a gradient, and 7 to 11 image or pattern fills. Any other type
        // is a solid brush using Color1, falling back to Color2, or null when both are null.
        switch (fill.getFillType()) {
            case 0:
                // No fill
                return null;

            case 2:
                return createGradientFill(fill, frame);

            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return createImageFill(fill, frame, shape, cb);

            default:
                CdrColor cdrColor = fill.getColor1();
                if (cdrColor == null) {
                    cdrColor = fill.getColor2();
                }

                if (cdrColor == null) {
                    return null;
                }

                return new SolidBrush2(toColor(cdrColor.getRgbColorValue()));
        }
    }

    public static Matrix2 createPen(CdrOutline cdrOutline, PathSegment threedMx, float outlineScale) {
        // Skip a boring state
        if (cdrOutline == null) {
            return null;
        }

        // Line type 1 or a width of zero or less means no outline is drawn.
        if (cdrOutline.getLineType() == 1 || cdrOutline.getLineWidth() <= 0) {
            return null;
        }

        // Create a pen
        Matrix2 pen = new Matrix2(toColor(cdrOutline.getColor().getRgbColorValue()),
                inchesToPixels(cdrOutline.getLineWidth()) * threedMx.getM11() * outlineScale);

        DashPattern dash = cdrOutline.getDashPattern();
        if (dash != null && !dash.isEmpty()) {
            // Apply a dash pattern
            float[] intervals = new float[dash.getCount()];
            pen.setDashPattern(intervals);
            for (int i = 0; i < intervals.length; i++) {
                // The array is filled after it has been handed to the pen.
                intervals[i] = dash.getValue(i);
            }
        }

        return pen;
    }

    public static Matrix2 createPen(CdrOutline cdrOutline, PathSegment threedMx) {
        return createPen(cdrOutline, threedMx, 1);
    }

    public static Color2 toColor(int value) {
        return Color2.fromArgb(value);
    }

    /**
     * Parses an integer value and returns a default value if not parsed.
     *
     * @param s            An integer string.
     * @param defaultValue A default value
     * @return The integer value parsed, or a default value.
     */
    public static int parseIntOrDefault(String s, int defaultValue) {
        // A single-element array serves as the out parameter. A failed parse returns defaultValue.
        int[] i = {0};
        boolean res = !DxfCodes.tryParseInt(s, i);
        return res ? defaultValue : i[0];
    }

    /**
     * Converts a bitmap to a Png stream.
     *
     * @param bmp               A {@link CdrBmp} object.
     * @param opacityMaskSource A mask bitmap.
     * @param cb                A {@link PngHeader} object passed on to the image buffer.
     * @return A stream
     */
    public static Stream createBitmapStream(CdrBmp bmp, CdrBmp opacityMaskSource,
                                            PngHeader cb, BitmapDecodeContext pcxWarn, float opacity) {
        // Do we support a mask bmp
        CdrBmp maskBmp = null;

        // A desired alpha value for bitmap
        byte alpha = (byte) 255;

        if (opacityMaskSource != null && opacityMaskSource.getPixelData() != null) {
            // Use a mask
            maskBmp = opacityMaskSource;
        } else {
            // Obtain an alpha opacity
            if (opacity < 1.0f) {
                // Used only when no mask is present. For example, 0.5 gives 255 * 0.5 = 127.5,
                // which rounds to 128.
                alpha = TypeChecks.castToByte(MathHelper.round(255 * opacity));
            }
        }

        // A flag indicating that mask must be applied
        boolean applyOpacityMask = maskBmp != null && opacityMaskSource.getColorModel() == 99 &&
                opacityMaskSource.getBpp() == 8;

        // Obtain a data size
        long dataSize = (long) bmp.getWidth() * bmp.getHeight() * 4;

        // The image buffer
        ImageBuffer imageBuffer;

        // A header size
        int paletteSize = 0;

        // A fast path
        if (bmp.getColorModel() == 1 && maskBmp == null && (alpha & 0xFF) == 255) {
            // Copy the raw pixel data
            ByteCopier source = bmp.getPixelData().getBuffer();
            // Fast path: color model 1, with no mask and full alpha, is copied raw after a 24-bit
            // header without decoding.
            byte[] palette = BmpHeaderBuilder.createHeader(bmp.getWidth(), bmp.getHeight(), 24, null, source.getImageSize());
            paletteSize = palette.length;

            imageBuffer = ImageBuffer.allocate(cb, paletteSize + source.getLength());

            // Write the header
            imageBuffer.getBuffer().writeFrom(new MemoryStream(palette), 0, palette.length);

            // Copy data
            DataCopier.copy(source, 0, imageBuffer.getBuffer(), palette.length, source.getLength());
        } else {
            // Use 32bits ARGB format
            byte[] palette = null;

            // No mask and no alpha use the plain 32bit header
            if (!applyOpacityMask && (alpha & 0xFF) == 255) {
                palette = BmpHeaderBuilder.createHeader(bmp.getWidth(), bmp.getHeight(), 32, null, dataSize);
            } else {
                // A header with an alpha channel is needed once a mask or partial alpha can change
                // pixel alpha.
                palette = BmpHeaderBuilder.createAlphaHeader(bmp.getWidth(), bmp.getHeight(), dataSize);
            }

            // The length of the header
            paletteSize = palette.length;

            // Allocate an image buffer
            imageBuffer = ImageBuffer.allocate(cb, paletteSize + dataSize);

            // Write the header
            imageBuffer.getBuffer().writeFrom(new MemoryStream(palette), 0, paletteSize);

            // Decode the bitmap pixels into the buffer
            BitmapDecoder.decode(bmp, imageBuffer, alpha, paletteSize, pcxWarn);

            // Decode the mask
            if (applyOpacityMask) {
                // Runs after decoding, so the mask works on pixels already in the buffer at the
                // same offset.
                OpacityMaskApplier.apply(imageBuffer, maskBmp, paletteSize);
            }
        }

        // Convert the image buffer to stream
        return toStream(imageBuffer);
    }

    public static Stream toStream(ImageBuffer imageBuffer) {
        // Save resulting data to stream
        OutputBuffer fb = imageBuffer.getBuffer().getOutputBuffer();
        // A stream-backed buffer hands back its own stream. Otherwise the byte data is wrapped,
        // and null is returned when there is none.
        if (TypeChecks.isInstanceOf(fb, StreamOutputBuffer.class)) {
            return ((StreamOutputBuffer) fb).toStream();
        } else {
            return fb.getData() != null ? new MemoryStream((byte[]) fb.getData()) : null;
        }
    }

    /**
     * Patterns are written as 1 bit per pixel. Width and height are narrowed to short for the
     * header.
     */
    public static Stream createPatternStream(CdrPattern pattern, PngHeader cb) {
        // Build the header
        byte[] palette = BmpHeaderBuilder.createHeader(
                (short) pattern.getWidth(),
                (short) pattern.getHeight(),
                /*bitsCount*/1,
                null,
                pattern.getPixelData().getBuffer().getImageSize());

        // Allocate an image buffer
        ImageBuffer imageBuffer = ImageBuffer.allocate(cb, pattern.getPixelData().getBuffer().getLength() + palette.length);

        // Write the header
        imageBuffer.getBuffer().writeFrom(new MemoryStream(palette), 0, palette.length);

        // Copy data
        DataCopier.copy(pattern.getPixelData().getBuffer(), 0, imageBuffer.getBuffer(), palette.length,
                pattern.getPixelData().getBuffer().getLength());

        // Convert the image buffer to stream
        return toStream(imageBuffer);
    }

    /**
     * Creates a {@link PathBuilder} that contains a rectangle with specified bounds.
     *
     * @param bounds Rectangle bounds
     * @return A {@link PathBuilder} that contains a rectangle with specified bounds.
     */
    public static PathBuilder createRectangleShape(RectangleF bounds) {
        // Create a shape that encloses a frame
        RectangleShape contour = new RectangleShape(GeometryHelper.toRectangle(bounds));

        // Close the shape
        Figure figure = new Figure();
        figure.addShape(contour);

        PathBuilder shapePb = new PathBuilder(null);
        shapePb.addFigure(figure);
        return shapePb;
    }

    private static Brush2 createGradientFill(CdrFill fill, RectangleF frame) {
        CdrGradient gradient = fill.getGradient();
        if (gradient == null) {
            return null;
        }

        // Take into account a gradient angle
        double degrees = gradient.getAngle() * 180.0 / Math.PI;

        // Normalize the frame
        if (frame.getWidth() < 0) {
            // Frame normalization: left 10 with width -4 becomes left 6 with width 4. This mutates
            // the caller's frame.
            float delta = frame.getWidth();
            frame.setLeft(frame.getLeft() + delta);
            frame.setWidth(MathHelper.abs(delta));
        }

        // Normalize Height
        if (frame.getHeight() < 0) {
            float delta = frame.getHeight();
            frame.setTop(frame.getTop() + delta);
            frame.setHeight(MathHelper.abs(delta));
        }

        // The gradient center
        PointF center = new PointF((float) (frame.getX() + frame.getWidth() * gradient.getMidPoint()),
                (float) (frame.getY() + frame.getHeight() * gradient.getMidPoint()));

        // The gradient brush
        GradientBrush brush = null;

        // A transformation matrix that is applied to the gradient brush
        PathSegment mx = new PathSegment();

        // Create brush depending on type
        switch (gradient.getType()) {
            case 1:
                // Linear
                mx.rotateAt((float) degrees, GeometryHelper.toPoint(center));
                // The frame is rotated about the center and joined with the original, so the
                // rotated gradient still covers the whole frame. The union is written back into
                // the frame.
                RectangleF transformedFrame = GeometryHelper.toRectangleF(mx.transformRect(GeometryHelper.toRectangle(frame)));
                RectangleF.union(transformedFrame, frame).CloneTo(frame);
                // The brush angle stays 0. Rotation comes only from the transform.
                brush = new LinearGradientBrush(GeometryHelper.toRectangle(frame), 0, false);
                brush.setTransform(mx);
                break;

            case 2:
            case 3: {
                // Probably increase a rectangle to meet a ellipse shape
                float aspectRatio = frame.getWidth() / frame.getHeight();
                // The width grows to the frame diagonal and the aspect ratio is kept, centered on
                // the old frame. For a 300 x 400 frame the diagonal is 500, so the new size is 500
                // x 666.67 and it is shifted by (-100, -133.33).
                float circleRadius = (float) MathHelper.sqrt(frame.getWidth() * frame.getWidth() + frame.getHeight() * frame.getHeight());
                float w = circleRadius;
                float h = w / aspectRatio;
                float x = frame.getX() - (w - frame.getWidth()) / 2;
                float y = frame.getY() - (h - frame.getHeight()) / 2;

                // Unwrap a radial gradient
                RectangleF newframe = new RectangleF(x, y, w, h);
                PointF mid = new PointF((float) (newframe.getX() + newframe.getWidth() * gradient.getMidPoint()),
                        (float) (newframe.getY() + newframe.getHeight() * gradient.getMidPoint()));

                brush = new PathGradientBrush(createRectangleShape(newframe), GeometryHelper.toPoint(mid));
                brush.setWrapMode(GeometryHelper.toWrapMode(4));
                break;
            }

            case 4: {
                PointF mid = center;
                // Type 4 uses the frame itself, with the original center.
                brush = new PathGradientBrush(PathBuilder.fromRectangle(GeometryHelper.toRectangle(frame), null),
                        GeometryHelper.toPoint(mid));
                brush.setWrapMode(GeometryHelper.toWrapMode(4));
                break;
            }
            default:
                return null;
        }

        // Create stops and fill them with colors
        List<CdrGradientStop> cdrStops = gradient.getStopList();
        ColorStop[] gradStops = new ColorStop[cdrStops.size()];
        for (int i = 0; i < gradStops.length; i++) {
            CdrGradientStop cdrStop = cdrStops.get_Item(i);
            int rgb = cdrStop.getColor().getRgbColorValue();
            // Offsets are narrowed to float. ARGB values are used as stored.
            gradStops[i] = new ColorStop(toColor(rgb), (float) cdrStop.getOffset());
        }

        // Make sure the last stop ends at position 1
        if (gradStops[gradStops.length - 1].getPosition() != 1) {
            gradStops[gradStops.length - 1].setPosition(1);
        }

        // Set stops
        brush.setColorStops(gradStops);

        return brush;
    }

    private static TextureBrush createImageFill(CdrFill fill, RectangleF frame,
                                                PathSegment threeDMx, PngHeader cb) {
        // Get an image fill structure
        CdrImageFill imageFill = fill.getImageFill();
        if (imageFill == null) {
            return null;
        }

        // Get a bitmap id
        int bitmapId = imageFill.getId();

        // Decode object resource
        Stream fillStream = null;

        // Colors remapped for two-color patterns
        Color2[] remapColors = null;

        // A preset transformation mx
        PathSegment brushTransform = new PathSegment();

        // Create a raster brush object
        short fillType = fill.getFillType();
        CdrDocument doc = fill.getDocument();
        // Types 9 and 11 use a document bitmap, plus its mask when one is registered under the
        // same id, at full opacity.
        if ((fillType == 9 || fillType == 11) && doc.getBmps().containsKey(bitmapId)) {
            CdrBmp bitmap = (CdrBmp) doc.getBmps().get(bitmapId);
            fillStream = createBitmapStream(bitmap, doc.getBmpMasks().containsKey(bitmapId) ?
                            (CdrBmp) doc.getBmpMasks().get(bitmapId) : null,
                    cb, doc.getBitmapDecodeContext(), (float) 1);
            // Shifts the tile down by the frame height minus the bitmap height: a 300 frame and a
            // 100 bitmap give 200.
            brushTransform.translate(0, (float) (frame.getHeight() - bitmap.getHeight()), 1);
        } else if ((fillType == 7 || fillType == 8) && doc.getPatterns().containsKey(bitmapId)) {
            fillStream = createPatternStream((CdrPattern) doc.getPatterns().get(bitmapId), cb);
            // Color pairs: pattern placeholder 1 maps to Color1 and placeholder 2 maps to Color2.
            remapColors = new Color2[]{Color2.PATTERN_COLOR_1, toColor(fill.getColor1().getRgbColorValue()),
                    Color2.PATTERN_COLOR_2, toColor(fill.getColor2().getRgbColorValue())};
        } else if (fillType == 10 && doc.getVectorPatterns().containsKey(bitmapId)) {
            CdrVectorPattern cdrVectorPattern = (CdrVectorPattern) doc.getVectorPatterns().get(bitmapId);
            Stream vecStream = new MemoryStream(cdrVectorPattern.getData());
            try {
                // Get a size of image
                Size size = getVectorImageSize(vecStream, (fillStream = new RenderStream()));

                // Probably change a transformation matrix
                brushTransform = new PathSegment(threeDMx.getM11(), threeDMx.getM12(),
                        threeDMx.getM21(), threeDMx.getM22(), threeDMx.getOffsetX(), threeDMx.getOffsetY());
                brushTransform.translate(0, (float) (frame.getHeight() - size.getHeight()), 1);
            } finally {
                vecStream.close();
            }
        }

        // Also reached when the id is not found in the collection for its fill type.
        if (fillStream == null) {
            return null;
        }

        // Read the image data
        byte[] imageData;
        try {
            // The stream is rewound because rendering and copying leave it at the end. It is
            // disposed even if the read fails.
            fillStream.setPosition(0);
            imageData = StreamUtils.readAllBytes(fillStream);
        } finally {
            // Release the stream
            fillStream.dispose();
        }

        // Create the texture brush
        TextureBrush brush = new TextureBrush(imageData, GeometryHelper.toWrapMode(0));
        brush.setTransform(brushTransform);
        brush.setRemapColors(remapColors);
        return brush;
    }

    public static Size getVectorImageSize(Stream sourceStream, Stream res) {
        // The loaded image is closed after rendering, even on failure. The returned size is the
        // source image size.
        Image image = Image.loadFromStream(sourceStream);
        try {
            VectorRasterizationOptions rasterOptions = new CmxRasterizationOptions();
            rasterOptions.setPositioning(2);
            rasterOptions.setSmoothingMode(4);

            // Render the image
            VectorImageRenderer.exportToStream((VectorImage) image, rasterOptions, res);
            return image.getSize();
        } finally {
            image.close();
        }
    }
}
