/*
 * Records drawing calls as elements under one root group held by the canvas, then turns that
 * canvas into an SvgImage. One constructor sizes a new canvas in 72-per-inch units from a pixel
 * size and dpi, and the other rebuilds a canvas around the children of an existing one. Callers
 * set the pen, brush, fill color and font first, because each draw method reads the current value
 * of the state it uses when it is called. Every drawn element goes into its own layer scaled by
 * 72/dpi, and layers are appended to the root group in call order. toSvgImage serializes the
 * canvas to text, encodes it to bytes and loads the result through SvgImage.g.
 */
package com.belvovio.merger.internal.c.a.i.internal.svgdrawing;

import com.belvovio.merger.internal.c.a.i.Brush;
import com.belvovio.merger.internal.c.a.i.Color;
import com.belvovio.merger.internal.c.a.i.Figure;
import com.belvovio.merger.internal.c.a.i.Font;
import com.belvovio.merger.internal.c.a.i.GraphicsPath;
import com.belvovio.merger.internal.c.a.i.Pen;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.PointF;
import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.RectangleF;
import com.belvovio.merger.internal.c.a.i.Shape;
import com.belvovio.merger.internal.c.a.i.Size;
import com.belvovio.merger.internal.c.a.i.brushes.SolidBrush;
import com.belvovio.merger.internal.c.a.i.fileformats.svg.SvgImage;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.i.internal.aL.f;
import com.belvovio.merger.internal.c.a.i.internal.aL.i;
import com.belvovio.merger.internal.c.a.i.internal.kI.b;
import com.belvovio.merger.internal.c.a.i.internal.kI.d;
import com.belvovio.merger.internal.c.a.i.internal.kI.e;
import com.belvovio.merger.internal.c.a.i.internal.kI.k;
import com.belvovio.merger.internal.c.a.i.internal.kI.m;
import com.belvovio.merger.internal.c.a.i.internal.kI.p;
import com.belvovio.merger.internal.c.a.i.internal.kK.q;
import com.belvovio.merger.internal.c.a.i.internal.kT.D;
import com.belvovio.merger.internal.c.a.i.internal.kT.F;
import com.belvovio.merger.internal.c.a.i.internal.kT.G;
import com.belvovio.merger.internal.c.a.i.internal.kT.j;
import com.belvovio.merger.internal.c.a.i.internal.kT.x;
import com.belvovio.merger.internal.c.a.i.internal.kT.z;
import com.belvovio.merger.internal.c.a.i.internal.lA.bC;
import com.belvovio.merger.internal.c.a.i.internal.units.W;
import com.belvovio.merger.internal.c.a.i.internal.units.X;
import com.belvovio.merger.internal.c.a.i.internal.units.cE;
import com.belvovio.merger.internal.c.a.i.internal.units.cO;
import com.belvovio.merger.internal.c.a.i.internal.lb.h;
import com.belvovio.merger.internal.c.a.i.internal.mp.l;
import com.belvovio.merger.internal.c.a.i.shapes.ArcShape;
import com.belvovio.merger.internal.c.a.i.shapes.BezierShape;
import com.belvovio.merger.internal.c.a.i.shapes.PolygonShape;
import com.belvovio.merger.internal.c.a.i.shapes.RectangleShape;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

/**
 * Provides a simplified Graphics-like drawing interface that collects shapes, images and text into an SVG canvas.
 * Only the minimal functionality needed for its usage is supported.
 */
public class SvgGraphics {

    /**
     * Drawing resolution given at construction; it sets the canvas size, font unit conversion and
     * the per-element scale 72/dpi, so it must be positive.
     */
    private final int dpi;
    private final D canvas;
    /**
     * Either constructor adds this group directly to the canvas, and addTransformedElement appends
     * every later drawing under it.
     */
    private final j rootGroup;
    /**
     * Current pen, brush, fill color and font, replaced by the setters and read at draw time; each
     * stays null until its setter runs, and the pen is also null when the Pen passed in has no
     * brush.
     */
    private m pen;
    private b brush;
    private d fillColor;
    private e font;

    /**
     * Converts the pixel size to 72-per-inch units, e.g. 300x150 at dpi 150 gives 300*72/150 = 144
     * and 150*72/150 = 72, with each float result passed through bC.d and then qE.d.e to become
     * the int canvas size.
     */
    public SvgGraphics(int desiredWidth, int desiredHeight, int desiredDpi) {
        int width = com.belvovio.merger.internal.c.a.i.internal.qE.d.e(bC.d(desiredWidth * 72f / desiredDpi));
        int height = com.belvovio.merger.internal.c.a.i.internal.qE.d.e(bC.d(desiredHeight * 72f / desiredDpi));
        this.canvas = new D(width, height);

        j root = new j();
        this.rootGroup = root;
        this.canvas.a(root);

        this.dpi = desiredDpi;
    }

    /**
     * Adds each child of the given canvas, from index 0 to d()-1 in order, to a new root group and
     * places that group on a fresh canvas of size b() by f(); later drawings go onto the new
     * canvas, not the one passed in, and only they get the 72/dpi scale.
     */
    public SvgGraphics(D canvas, int desiredDpi) {
        j rootGroup = new j();
        for (int i = 0; i < canvas.d(); i++) {
            rootGroup.a(canvas.a(i));
        }

        this.canvas = new D(canvas.b(), canvas.f());
        this.rootGroup = rootGroup;
        this.canvas.a(rootGroup);

        this.dpi = desiredDpi;
    }

    /**
     * Returns null for a pen without a brush, and addPathGroup and drawPath then pass that null
     * pen on; a SolidBrush supplies the ARGB color and the pen width is kept, while any other
     * brush type throws.
     */
    private static m createPen(Pen pen) {
        if (pen.getBrush() == null) {
            return null;
        }

        if (com.belvovio.merger.internal.c.a.i.internal.qE.d.b(pen.getBrush(), SolidBrush.class)) {
            Color color = ((SolidBrush) (pen.getBrush())).getColor();
            d style = new d(color.toArgb());
            m brush = new m(style, pen.getWidth());
            return brush;

        } else {
            throw new NotSupportedException("Only SolidBrush can be used as a pen brush at the moment.");
        }
    }

    /**
     * Only SolidBrush is accepted, and its ARGB color is wrapped for use as a fill; any other
     * brush type throws NotSupportedException.
     */
    private static b createBrush(Brush brush) {
        if (com.belvovio.merger.internal.c.a.i.internal.qE.d.b(brush, SolidBrush.class)) {
            Color color = ((SolidBrush) brush).getColor();
            d style = new d(color.toArgb());
            return new p(style);

        } else {
            throw new NotSupportedException("Only SolidBrush can be used at the moment.");
        }
    }

    /**
     * Converts the font size from its own unit at the given dpi, keeps only the known style bits,
     * and looks the font up by name with that size and style.
     */
    private static e createFont(Font font, int desiredDpi) {
        float size = convertUnit(font.getSize(), font.getUnit(), desiredDpi);
        int style = convertFontStyle(font.getStyle());
        return h.f().a(font.getName(), size, style);
    }

    /**
     * Units 0 and 3 return the size unchanged, unit 1 converts with the drawing dpi and unit 5
     * with a fixed 300, while units 2, 4 and 6 each use a fixed conversion; any other value
     * throws.
     */
    private static float convertUnit(float size, int unit, int desiredDpi) {
        switch (unit) {
            case 0:
            case 3:
                return size;

            case 1:
                return (float) com.belvovio.merger.internal.c.a.i.internal.kG.m.d(size, desiredDpi);

            case 2:
                return (float) com.belvovio.merger.internal.c.a.i.internal.kG.m.e(size);

            case 4:
                return (float) com.belvovio.merger.internal.c.a.i.internal.kG.m.f(size);

            case 5:
                return (float) com.belvovio.merger.internal.c.a.i.internal.kG.m.d(size, 300.0);

            case 6:
                return (float) com.belvovio.merger.internal.c.a.i.internal.kG.m.h(size);

            default:
                throw new InvalidOperationException("Unknown graphics unit.");
        }
    }

    /**
     * Copies only bits 1, 2, 4 and 8, so higher bits are dropped; e.g. 2|4|16 = 22 becomes 6.
     */
    private static int convertFontStyle(int fontStyle) {
        int style = 0;

        if ((fontStyle & 2) == 2) {
            style |= 2;
        }

        if ((fontStyle & 1) == 1) {
            style |= 1;
        }

        if ((fontStyle & 8) == 8) {
            style |= 8;
        }

        if ((fontStyle & 4) == 4) {
            style |= 4;
        }

        return style;
    }

    /**
     * Masks every channel with 255 so a negative component maps into 0..255, e.g. -1 becomes 255.
     */
    private static d createColor(Color color) {
        return d.a(color.getA() & 255, color.getR() & 255, color.getG() & 255, color.getB() & 255);
    }

    public final void setPen(Pen pen) {
        this.pen = createPen(pen);
    }

    public final void setBrush(Brush brush) {
        this.brush = createBrush(brush);
    }

    public final void setFillColor(Color fillColor) {
        this.fillColor = createColor(fillColor);
    }

    public final void setFont(Font font) {
        this.font = createFont(font, this.dpi);
    }

    /**
     * The stream from i.a is rewound to 0 before reading so the whole image is read, and the
     * finally block disposes of it even when drawing throws.
     */
    public final void drawImage(RectangleF srcRect, RectangleF destRect, com.belvovio.merger.internal.c.a.i.RasterImage image) {
        Stream stream = i.a(image);
        try {
            stream.setPosition(0);
            drawImageStream(srcRect, destRect, image.getSize(), stream);

        } finally {
            stream.dispose();
        }
    }

    private void drawImageStream(RectangleF srcRect, RectangleF destRect, Size imageSize, Stream stream) {
        // The buffer is sized to the full stream length cast to int, and a single read is made
        // into it.
        byte[] bytes = new byte[(int) stream.getLength()];
        stream.read(bytes, 0, bytes.length);
        drawImageBytes(srcRect, destRect, imageSize, bytes);
    }

    private void drawImageBytes(RectangleF srcRect, RectangleF destRect, Size imageSize, byte[] bytes) {
        // Places the image at destRect's location and size and keeps the bytes in a MemoryStream
        // inside the element.
        x element = new x(f.a(destRect.getLocation()), f.a(destRect.getSize()), new MemoryStream(bytes));

        // crop values are the fractions of the image cut off at the left, right, top and bottom
        if (srcRect.getX() != 0 || srcRect.getY() != 0 || srcRect.getWidth() != imageSize.getWidth() || srcRect.getHeight() != imageSize.getHeight()) {
            // Example: a 200x100 image with srcRect (50, 20, 100, 60) gives crop1 50/200 = 0.25,
            // crop2 (200-150)/200 = 0.25, crop3 20/100 = 0.2 and crop4 (100-80)/100 = 0.2; a
            // srcRect reaching past an edge would give a negative value, which is clamped to 0.
            float crop1 = srcRect.getX() / imageSize.getWidth();
            if (crop1 < 0) {
                crop1 = 0;
            }

            float crop2 = (imageSize.getWidth() - (srcRect.getX() + srcRect.getWidth())) / imageSize.getWidth();
            if (crop2 < 0) {
                crop2 = 0;
            }

            float crop3 = srcRect.getY() / imageSize.getHeight();
            if (crop3 < 0) {
                crop3 = 0;
            }

            float crop4 = (imageSize.getHeight() - (srcRect.getY() + srcRect.getHeight())) / imageSize.getHeight();
            if (crop4 < 0) {
                crop4 = 0;
            }

            // The crop is attached only when srcRect differs from the full image, so a full-image
            // draw carries none.
            element.a(new q(crop1, crop2, crop3, crop4));
        }

        addTransformedElement(element);
    }

    /**
     * Converts rect through f.a and then cE.a and keeps both angles as given; the arc is the
     * figure's only element, and it is filled with the current brush only when filled is true.
     */
    public final void drawArc(Rectangle rect, float startAngle, float sweepAngle, boolean filled) {
        com.belvovio.merger.internal.c.a.i.internal.kT.a element = new com.belvovio.merger.internal.c.a.i.internal.kT.a(cE.a(f.a(rect)), startAngle, sweepAngle);

        G figure = new G();
        figure.a(element);

        addPathGroup(figure, filled);
    }

    /**
     * All points go to the figure in one c call, and the curve is outlined but never filled.
     */
    public final void drawBezier(PointF[] points) {
        G figure = new G();
        figure.c(f.a(points));
        addPathGroup(figure, false);
    }

    /**
     * The points are added with b, the same call drawRectangle uses for its corners, but the
     * figure is never marked closed or filled.
     */
    public final void drawPolygon(PointF[] points) {
        G figure = new G();
        figure.b(f.a(points));

        addPathGroup(figure, false);
    }

    public final void drawRectangle(RectangleF rect, boolean filled) {

        G figure = new G();
        // convertPath passes isClosed() to this same call, so true here marks the rectangle's
        // figure closed.
        figure.a(true);

        // Corners run top-left, top-right, bottom-right, bottom-left so the outline traces the
        // rectangle in order.
        figure.b(new X[]{
                new X(rect.getLeft(), rect.getTop()), new X(rect.getRight(), rect.getTop()),
                new X(rect.getRight(), rect.getBottom()), new X(rect.getLeft(), rect.getBottom())});

        addPathGroup(figure, filled);
    }

    /**
     * The pen and, when filled, the brush are set after conversion, so every figure of the path
     * shares them.
     */
    public final void drawPath(GraphicsPath path, boolean filled) {
        F builder = convertPath(path);
        builder.a(this.pen);
        if (filled) {
            builder.a(this.brush);
        }

        addTransformedElement(builder);
    }

    /**
     * Requires setFont and setFillColor first: the layout comes from this.font for the string,
     * fillColor is passed twice, and the location goes through f.a and then W.b.
     */
    public final void drawString(String s, Point location) {
        cO layout = this.font.b(s);
        com.belvovio.merger.internal.c.a.i.internal.kT.p textElement = new com.belvovio.merger.internal.c.a.i.internal.kT.p(this.font, this.fillColor, this.fillColor, W.b(f.a(location)), s, layout, 0, (byte) 3);
        addTransformedElement(textElement);
    }

    /**
     * Shared by drawArc, drawBezier, drawPolygon and drawRectangle: the pen is always applied, and
     * the brush only when filled.
     */
    private void addPathGroup(G figure, boolean filled) {
        F pathBuilder = new F();
        pathBuilder.a(this.pen);
        if (filled) {
            pathBuilder.a(this.brush);
        }

        pathBuilder.a(figure);
        addTransformedElement(pathBuilder);
    }

    private void addTransformedElement(z element) {
        // scales from the drawing dpi to 72 units per inch
        float scale = 72f / this.dpi;

        // Each element gets its own layer so the scale applies once rather than compounding; at
        // dpi 96 the scale is 0.75, so a 96-unit length becomes 72.
        j layer = new j();
        layer.b(new k(scale, 0, 0, scale, 0, 0));
        layer.a(element);
        this.rootGroup.a(layer);
    }

    /**
     * Builds one figure per path figure and copies its closed flag; arcs keep bounds and angles,
     * Bezier points go through c, polygon points and rectangle bounds go through b, and any other
     * shape throws NotImplementedException. An empty path gives a builder with no figures.
     */
    private static F convertPath(GraphicsPath path) {
        F pathBuilder = new F();
        for (Figure gdiFigure : path.getFigures()) {

            G pathFigure = new G();
            pathBuilder.a(pathFigure);
            pathFigure.a(gdiFigure.isClosed());

            for (Shape gdiShape : gdiFigure.getShapes()) {
                if (com.belvovio.merger.internal.c.a.i.internal.qE.d.b(gdiShape, ArcShape.class)) {
                    ArcShape arc = (ArcShape) gdiShape;
                    com.belvovio.merger.internal.c.a.i.internal.kT.a arcElement = new com.belvovio.merger.internal.c.a.i.internal.kT.a(f.a(arc.getBounds()), arc.getStartAngle(), arc.getSweepAngle());
                    pathFigure.a(arcElement);

                } else if (com.belvovio.merger.internal.c.a.i.internal.qE.d.b(gdiShape, BezierShape.class)) {
                    pathFigure.c(f.a(((BezierShape) gdiShape).getPoints()));

                } else if (com.belvovio.merger.internal.c.a.i.internal.qE.d.b(gdiShape, PolygonShape.class)) {
                    pathFigure.b(f.a(((PolygonShape) gdiShape).getPoints()));

                } else if (com.belvovio.merger.internal.c.a.i.internal.qE.d.b(gdiShape, RectangleShape.class)) {
                    pathFigure.b(f.a(((RectangleShape) gdiShape).getBounds()));

                } else {
                    throw new NotImplementedException();
                }
            }
        }

        return pathBuilder;
    }

    public final SvgImage toSvgImage() {
        // Serializes the canvas with the flags false, null and false, then encodes the text to
        // bytes with l.x().c.
        String content = com.belvovio.merger.internal.c.a.i.internal.kq.a.a(this.canvas, false, null, false);
        byte[] buffer = l.x().c(content);

        MemoryStream imageStm = new MemoryStream();
        try {
            imageStm.write(buffer, 0, buffer.length);
            // Rewinds to 0 so SvgImage.g reads from the start; the stream is disposed of in
            // finally after loading, and image.a(image.j()) is applied to the loaded image before
            // it is returned.
            imageStm.seek(0, 0);
            SvgImage image = SvgImage.g(imageStm);
            image.a(image.j());
            return image;
        } finally {
            imageStm.dispose();
        }
    }
}
