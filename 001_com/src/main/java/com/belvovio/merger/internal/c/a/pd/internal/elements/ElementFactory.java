package com.belvovio.merger.internal.c.a.pd.internal.elements;

import com.belvovio.merger.internal.c.a.pd.internal.api.ElementFactoryApi;
import com.belvovio.merger.internal.c.a.pd.internal.shapes.PolygonFactory;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.latexfonts.Preconditions;
import com.belvovio.merger.internal.latex.LayoutUtils.CoordinateMode;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Size2;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.Brush2;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.Brush2.BrushStyle;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.BreakNode;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.BoxNode;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.ColorOperator;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.ContainerElement;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.CubicSegment;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.CurveNode;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.Element2;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.ElementCollection;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.Font2;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.GroupElementList;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.ImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.NamedPoint;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.Point2;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.Polyline;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.SequenceElement;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.SizeF2;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.SolidBrush2;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.TextBlock;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.TextElement;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.Transform;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileAttributesReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.UnknownFormatException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.io.IOException;
import java.util.List;

/**
 * Factory creating elements from arguments.
 */
public final class ElementFactory implements ElementFactoryApi {
    /**
     * The constructor is private, so this single instance is the only one.
     */
    private static final ElementFactory INSTANCE = new ElementFactory();

    private ElementFactory() {
    }

    public static ElementFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Creates image from specified file
     *
     * @param x           left bottom corner of image
     * @param y           left bottom corner of image
     * @param width       image width
     * @param height      image height
     * @param file        file with specified image data
     * @return the image
     */
    @Override
    public ImageElement createImageFromFile(float x, float y, float width, float height, FileAttributesReader file) {
        Preconditions.checkNotNull(file, "file");
        byte[] imageData = null;
        try {
            imageData = readAllBytes(file);
        } catch (UnknownFormatException e) {
            // Both an unrecognised format and a failed allocation surface as
            // IllegalArgumentException with the file path. Callers never see OutOfMemoryError from
            // this method.
            throw new IllegalArgumentException("Specified file has unknown image: " + file.getPath());
        } catch (OutOfMemoryError oomError) {
            // The byte array is sized to the whole file length, so a very large file can exhaust
            // memory here.
            throw new IllegalArgumentException("Specified file has unknown image: " + file.getPath());
        }

        return new ImageElement(new Point2(x, y), new SizeF2(width, height), imageData);
    }

    /**
     * Creates image from specified bytes array
     *
     * @param x           left bottom corner of image
     * @param y           left bottom corner of image
     * @param width       image width
     * @param height      image height
     * @param imageData   image data
     * @return the image
     * @throws IOException
     */
    @Override
    public ImageElement createImage(float x, float y, float width, float height, byte[] imageData) throws IOException {
        // A null array is rejected here. The bytes go to the ImageElement as given, without being
        // decoded at this point.
        Preconditions.checkNotNull(imageData, "imageData");
        ImageElement image = new ImageElement(
                new Point2(x, y),
                new SizeF2(width, height),
                imageData);

        return image;
    }

    /**
     * Creates single triangle element with chosen color
     *
     * @param x1 1st vertex coordinate
     * @param y1 1st vertex coordinate
     * @param x2 2nd vertex coordinate
     * @param y2 2nd vertex coordinate
     * @param x3 3rd vertex coordinate
     * @param y3 3rd vertex coordinate
     * @param c  triangle color
     * @return the triangle
     */
    @Override
    public CurveNode createTriangle(
            float x1, float y1,
            float x2, float y2,
            float x3, float y3,
            Color2 c) {
        Point2[] points = new Point2[3];
        points[0] = new Point2(x1, y1);
        points[1] = new Point2(x2, y2);
        points[2] = new Point2(x3, y3);
        // Vertices are passed in argument order. The triangle is built by PolygonFactory, unlike
        // createQuad and createPolygon, which construct a CurveNode directly.
        return PolygonFactory.create(points, c);
    }


    /**
     * Creates sequence of line segments with chosen color from segment coordinates
     *
     * @param c      line segment color
     * @param points segment coordinates
     * @return the polyline
     */
    @Override
    public Polyline createPolylineFromFloats(Color2 c, float... points) {
        Polyline line = new Polyline(points, c);
        return line;
    }

    /**
     * Creates sequence of line segments with chosen color from segment points
     *
     * @param c      line segments color
     * @param points segment points
     * @return the polyline
     */
    @Override
    public Polyline createPolylineFromPoints(Color2 c, Point2... points) {
        Polyline line = new Polyline(points, c);
        return line;
    }

    /**
     * Creates marker {@code name} which is placed at {@code position}
     *
     * @param name      NamedPoint label
     * @param xposition x-coordinate of NamedPoint
     * @param yposition y-coordinate of NamedPoint
     * @return the NamedPoint
     */
    @Override
    public NamedPoint createNamedPoint(String name, float xposition, float yposition) {
        // The name must not be null.
        Preconditions.checkNotNull((Object) name, "name");
        return new NamedPoint(new Point2(xposition, yposition), name);
    }

    /**
     * Creates text element with given {@code text} at given {@code x} and {@code y} position.
     * Text is allowed to be multiline (string is divided into substrings) and all the glyphs are placed by given {@code fontStyle} and {@code fontSize} character sizes.
     *
     * @param text      text content, may be multiline
     * @param color     the text color
     * @param x         left bottom corner of first text line
     * @param y         left bottom corner of first text line
     * @param fontName  font used in text
     * @param fontStyle font style used in text
     * @param fontSize  used character size
     * @return Text
     */
    @Override
    public BoxNode createText(String text, Color2 color, float x, float y, String fontName, int fontStyle, float fontSize) {
        // Defaults to Decartes coordinate mode. Use createTextWithAlignment to choose another
        // mode.
        return createTextWithAlignment(text, color, x, y, fontName, fontStyle, fontSize, CoordinateMode.Decartes);
    }


    @Override
    public BoxNode createTextWithAlignment(String text, Color2 color, float x, float y, String fontName, int fontStyle, float fontSize, CoordinateMode coordinateMode) {
        Preconditions.checkNotNull((Object) text, "text");
        Preconditions.checkNotNull((Object) fontName, "fontName");

        Font2 font = createFont(fontName, fontSize, fontStyle);
        // The size is measured once, from the font and the full text, when the element is created.
        // Later font or text changes are not reflected in it.
        SizeF2 size = new SizeF2(font.measure(text));
        // A null colour falls back to Color2.DEFAULT. The text creators below follow the same
        // rule.
        Color2 cachedColor = color != null ? color : Color2.DEFAULT;
        return new BoxNode(font, cachedColor, new Point2(x, y), text, size, coordinateMode);
    }


    /**
     * Creates a group containing a single text element for the given text string.
     *
     * @param text      text content, may be multiline
     * @param color     the text color
     * @param x         left bottom corner of first text line
     * @param y         left bottom corner of first text line
     * @param fontName  font used in text
     * @param fontStyle font style used in text
     * @param fontSize  used character size
     * @return Group
     */
    @Override
    public GroupElementList createTextGroup(String text, Color2 color, float x, float y, String fontName, int fontStyle, float fontSize) {
        Preconditions.checkNotNull((Object) text, "text");
        Preconditions.checkNotNull((Object) fontName, "fontName");

        Font2 font = createFont(fontName, fontSize, fontStyle);
        SizeF2 size = new SizeF2(font.measure(text));
        Color2 cachedColor = color != null ? color : Color2.DEFAULT;
        GroupElementList group = new GroupElementList();
        // Unlike createText, which defaults to Decartes, this text is always placed in Screen
        // coordinate mode.
        group.add(new BoxNode(font, cachedColor, new Point2(x, y), text, size, CoordinateMode.Screen));
        return group;
    }

    /**
     * Puts existing elements into the group.
     *
     * @param nodes    elements to put into the group
     * @param x        left bottom corner of first text line
     * @param y        left bottom corner of first text line
     * @param fontName font used in text
     * @param fontSize used character size
     * @return Group
     */
    @Override
    public GroupElementList createGroupFromNodes(List<Element2> nodes, float x, float y, String fontName, int styleName, float fontSize) {
        // A null list throws here. An empty list yields an empty group.
        Preconditions.checkNotNull(nodes, "nodes");
        Preconditions.checkNotNull((Object) fontName, "fontName");

        GroupElementList group = new GroupElementList();
        for (Element2 childNode : nodes) {
            // Each node is both added to the group and attached to it, in that order. The list is
            // walked in order, so the group keeps the caller's order.
            group.add(childNode);
            childNode.attachTo(group);
        }
        return group;
    }

    /**
     * Creates text element with given {@code text} at given {@code x} and {@code y} position.
     * Text is allowed to be multiline (string is divided into substrings) and all the glyphs are placed by given {@code fontStyle} and {@code fontSize} character sizes.
     *
     * @param text      text content, may be multiline
     * @param color     the text color
     * @param x         left bottom corner of first text line
     * @param y         left bottom corner of first text line
     * @param fontName  font used in text
     * @param fontStyle font style used in text
     * @param fontSize  used character size
     * @return Text
     */
    @Override
    public TextBlock createTextBlock(String text, Color2 color, float x, float y, String fontName, int fontStyle, float fontSize) {
        Preconditions.checkNotNull((Object) text, "text");
        Preconditions.checkNotNull((Object) fontName, "fontName");

        Font2 font = createFont(fontName, fontSize, fontStyle);
        SizeF2 size = new SizeF2(font.measure(text));
        Color2 cachedColor = color != null ? color : Color2.DEFAULT;
        return new TextBlock(font, cachedColor, new Point2(x, y), text, size);
    }


    /**
     * Creates text element with given {@code text} at given {@code x} and {@code y} position.
     * Text is allowed to be multiline (string is divided into substrings) and all the glyphs are placed by given {@code fontStyle} and {@code fontSize} character sizes.
     *
     * @param text      text content, may be multiline
     * @param color     the text color
     * @param x         left bottom corner of first text line
     * @param y         left bottom corner of first text line
     * @param fontName  font used in text
     * @param fontStyle font style used in text
     * @param fontSize  used character size
     * @return Text
     */
    @Override
    public TextElement createTextElement(String text, Color2 color, float x, float y, String fontName, int fontStyle, float fontSize) {
        return createTextElementWithAlignment(text, color, x, y, fontName, fontStyle, fontSize, CoordinateMode.Decartes);
    }


    @Override
    public TextElement createTextElementWithAlignment(String text, Color2 color, float x, float y, String fontName, int fontStyle, float fontSize, CoordinateMode coordinateMode) {
        Preconditions.checkNotNull((Object) text, "text");
        Preconditions.checkNotNull((Object) fontName, "fontName");

        Font2 font = createFont(fontName, fontSize, fontStyle);
        SizeF2 size = new SizeF2(font.measure(text));
        Color2 cachedColor = color != null ? color : Color2.DEFAULT;
        return new TextElement(font, cachedColor, new Point2(x, y), text, size);
    }


    @Override
    public ContainerElement createContainer(Element2... elements) {
        // The container has no position or size. Use createContainerAt when placement is needed.
        ContainerElement container = new ContainerElement();
        container.addAll(elements);
        return container;
    }

    @Override
    public ContainerElement createContainerAt(Point2 position, Size2 size, Element2... elements) {
        // The position is copied into a new Point2 and the size is converted through toSizeF. A
        // null position or size fails on these accesses.
        ContainerElement container = new ContainerElement(new Point2(position.x, position.y), size.toSizeF());
        container.addAll(elements);
        return container;
    }

    @Override
    public SequenceElement createSequence(Element2... elements) {
        SequenceElement sequence = new SequenceElement();
        sequence.addAll(elements);
        return sequence;
    }

    /**
     * Creates group of elements from publicly available elements
     *
     * @return the group
     */
    @Override
    public BreakNode createGroupAt(float x, float y, Element2... elements) {
        // The group is anchored at (x, y), and the elements are added in the order given.
        BreakNode group = new BreakNode(x, y);
        group.addAll(elements);
        return group;
    }

    /**
     * Creates transformed group of elements from publicly available elements
     *
     * @return the group
     */
    @Override
    public BreakNode createTransformedGroup(float x, float y, float shiftx, float shifty, Element2... elements) {
        BreakNode group = new BreakNode(x, y);
        ContainerElement elemGr = new ContainerElement();
        // This matrix is a pure translation by (shiftx, shifty). It goes into the inner container
        // ahead of the elements, so it stays first in that container. The outer BreakNode keeps
        // its own (x, y), so for example x = 10 with shiftx = 5 gives two separate offsets rather
        // than one combined value.
        elemGr.add(new Matrix2(1, 0, 0, 1, shiftx, shifty));
        group.add(elemGr);
        elemGr.addAll(elements);
        return group;
    }

    /**
     * Creates specified color group of elements from publicly available elements
     *
     * @param elements Elements array
     * @return the colored elements group
     */
    @Override
    public Transform createColoredGroup(Color2 color, Element2... elements) {
        Transform group = new Transform();
        // The colour operator is added ahead of the elements, so it applies to all of them.
        group.add(new ColorOperator(color));
        group.addAll(elements);
        return group;
    }

    /**
     * Creates simple elements container
     *
     * @param elements Elements array
     * @return the elements container
     */
    @Override
    public ElementCollection createCollection(Element2... elements) {
        ElementCollection group = new ElementCollection();
        group.addAll(elements);
        return group;
    }


    /**
     * Create default elements of public library
     *
     * @param clazz Class argument
     * @return Default instance
     */
    @Override
    public Element2 createDefault(Class<? extends Element2> clazz) {
        if (clazz == CurveNode.class) {
            return createTriangle(0F, 0F, 0F, 0F, 0F, 0F, null);
        }
        if (clazz == Polyline.class) {
            return createPolylineFromFloats(null, 0F, 0F, 0F, 0F);
        }
        // Only CurveNode and Polyline have a default form here. BoxNode can be tested by isDefault
        // but is built through createBlankText instead.
        throw new IllegalArgumentException("Specified Class argument haven't implemented yet");
    }

    /**
     * Checks whether an element is a default element of the given class
     *
     * @param element An element to check
     * @param clazz   A class to check type of default element
     * @return If current element is of the same type as clazz and it is similar to default one
     */
    @Override
    public boolean isDefault(Element2 element, Class<? extends Element2> clazz) {
        if (clazz == CurveNode.class) {
            if (!(element instanceof CurveNode)) {
                return false;
            }
            CurveNode castedElement = (CurveNode) element;
            CubicSegment defaultSegment = castedElement.getSegment();
            final Point2 defaultPoint = new Point2(0, 0);
            // A default curve has no following node, and all four points of its cubic segment sit
            // at (0, 0). This is the zero-size shape that createDefault asks for by passing six
            // zero coordinates to createTriangle.
            return castedElement.getNext() == null
                    && defaultSegment.getStart().equals(defaultSegment.getControl1())
                    && defaultSegment.getControl1().equals(defaultSegment.getControl2())
                    && defaultSegment.getControl2().equals(defaultSegment.getEnd())
                    && defaultSegment.getEnd().equals(defaultPoint);
        }

        if (clazz == Polyline.class) {
            if (!(element instanceof Polyline)) {
                return false;
            }
            Polyline castedLine = (Polyline) element;
            List<Point2> points = castedLine.getPoints();
            // A default polyline has exactly two points, both at the origin, to match the four
            // zero floats createDefault passes. Any extra point, even one at the origin, makes it
            // non-default.
            return points.size() == 2
                    && points.get(0).x == 0F
                    && points.get(0).y == 0F
                    && points.get(1).x == 0F
                    && points.get(1).y == 0F;
        }
        if (clazz == BoxNode.class) {
            if (!(element instanceof BoxNode)) {
                return false;
            }

            BoxNode castedText = (BoxNode) element;
            return "\uFFFF".equals(castedText.getText());
        }

        // Only CurveNode, Polyline and BoxNode are recognised. Any other class, including null,
        // ends here.
        throw new IllegalArgumentException(
                "Specified Class argument haven't implemented yet");
    }

    /**
     * Creates empty text block
     *
     * @return the text block
     */
    @Override
    public BoxNode createBlankText(String fontName, int fontStyle, float fontSize, float x, float y) {
        return createText("\uFFFF", Color2.DEFAULT, x, y, fontName, fontStyle, fontSize);
    }

    /**
     * Creates quadrilateral filled by chosen color
     *
     * @param a        1st vertex x-coordinate
     * @param b        1st vertex y-coordinate
     * @param c        2nd vertex x-coordinate
     * @param d        2nd vertex y-coordinate
     * @param e        3rd vertex x-coordinate
     * @param f        3rd vertex y-coordinate
     * @param g        4th vertex x-coordinate
     * @param h        4th vertex y-coordinate
     * @param rgbValue fill color
     * @return the quad
     */
    @Override
    public CurveNode createQuad(float a, float b, float c, float d, float e, float f, float g, float h, Color2 rgbValue) {

        Point2 x1y1 = new Point2(a, b);
        Point2 x2y2 = new Point2(c, d);
        Point2 x3y3 = new Point2(e, f);
        Point2 x4y4 = new Point2(g, h);

        // The vertex order is a..h as given. No reordering or closing point is added here.
        Point2[] points = {x1y1, x2y2, x3y3, x4y4};

        return new CurveNode(points, rgbValue);
    }

    /**
     * Creates RGB-defined color component
     *
     * @param red   red value of RGB color
     * @param green green value of RGB color
     * @param blue  blue value of RGB color
     * @return the component
     */
    @Override
    public com.belvovio.merger.internal.c.a.pd.internal.cache.Color2 createRgbValue(int red, int green, int blue) {
        // Returns the Color2 type from the cache package, not the primitives Color2 used by the
        // other creators.
        return com.belvovio.merger.internal.c.a.pd.internal.cache.Color2.fromRgb(red, green, blue);
    }

    /**
     * Creates polygon of chosen color
     *
     * @param path Points of color region
     * @param c    Color
     * @return the polygon
     */
    @Override
    public CurveNode createPolygon(Point2[] path, Color2 c) {
        return new CurveNode(path, c);
    }

    /**
     * Creates color changing operator from chosen brush
     *
     * @param brush Brush, chosen to create color operator
     * @return the colored operator
     */
    @Override
    public ColorOperator createBrushOperator(Brush2 brush, float opacity) {
        return new ColorOperator(brush, opacity);
    }

    /**
     * Creates transparent color multiplier with chosen style
     *
     * @param style Drawing color style
     * @param c     Color to be drawn transparently
     * @return the brush
     */
    @Override
    public Brush2 createBrush(BrushStyle style, Color2 c) {
        // Only the Solid style is supported, and every other style throws. A null style throws
        // NullPointerException from the switch itself.
        switch (style) {
            case Solid:
                return new SolidBrush2(c);
            default:
                throw new IllegalArgumentException(StringHelper.concat(new Object[]{"Invalid paramter: ", style}));
        }
    }

    private static byte[] readAllBytes(FileAttributesReader file) {
        byte[] imageData;

        FileStream2 fis = null;
        try {
            fis = new FileStream2(file.getPath(), 3);
            // The stream length is narrowed to int, so the buffer holds at most Integer.MAX_VALUE
            // bytes.
            imageData = new byte[(int) fis.getLength()];
            fis.read(imageData, 0, IntegerUtils.toInt(fis.getLength()));
        } finally {
            // The stream is closed on every path. If the stream could not be opened, fis is still
            // null and nothing is closed.
            if (fis != null) {
                fis.close();
            }
        }

        return imageData;
    }


    @Override
    public Color2 createColorFromFloats(float r, float g, float b) {
        // Each component is scaled from the 0..1 range and truncated, not rounded. For example,
        // 0.5 gives 127 (from 127.5) and 1.0 gives 255. Values outside 0..1 are passed on
        // unclamped.
        return new Color2((int) (r * 255), (int) (g * 255), (int) (b * 255));
    }

    @Override
    public Color2 createColorArgb(int alpha, int r, int g, int b) {
        return new Color2(alpha, r, g, b);
    }

    @Override
    public Font2 createFont(String fontName, float fontSize, int fontStyle) {
        return new Font2(fontName, fontSize, fontStyle);
    }

    @Override
    public Point2 createPointF(float x, float y) {
        return new Point2(x, y);
    }
}
