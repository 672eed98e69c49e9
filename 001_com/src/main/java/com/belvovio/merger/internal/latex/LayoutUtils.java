package com.belvovio.merger.internal.latex;

import com.belvovio.merger.internal.c.a.pd.internal.resources.FontStreamOpener;
import com.belvovio.merger.internal.c.a.pd.internal.typesetting.FontSpec;
import com.belvovio.merger.internal.c.a.pd.internal.typesetting.symbols.SymbolNode;
import com.belvovio.merger.internal.c.a.pd.internal.curves.CurveFactory;
import com.belvovio.merger.internal.c.a.pd.internal.elements.ElementFactory;
import com.belvovio.merger.internal.c.a.pd.internal.aps.BoxNode;
import com.belvovio.merger.internal.c.a.pd.internal.aps.BreakNode;
import com.belvovio.merger.internal.c.a.pd.internal.aps.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.aps.CompositeNode;
import com.belvovio.merger.internal.c.a.pd.internal.aps.ContainerElement;
import com.belvovio.merger.internal.c.a.pd.internal.aps.ContainerNode;
import com.belvovio.merger.internal.c.a.pd.internal.aps.CubicSegment;
import com.belvovio.merger.internal.c.a.pd.internal.aps.CurveNode;
import com.belvovio.merger.internal.c.a.pd.internal.aps.Element2;
import com.belvovio.merger.internal.c.a.pd.internal.aps.Font2;
import com.belvovio.merger.internal.c.a.pd.internal.aps.ImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.aps.Point2;
import com.belvovio.merger.internal.c.a.pd.internal.aps.Polyline;
import com.belvovio.merger.internal.c.a.pd.internal.aps.SpaceNode;
import com.belvovio.merger.internal.c.a.pd.internal.aps.TextBlock;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlDocument2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.latexfonts.FontProvider;
import com.belvovio.merger.internal.c.a.pd.internal.latexfonts.Preconditions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberParseException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.RandomSource;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class LayoutUtils
{
    private static final double EPSILON_STEP = 1e-3;

    public static final String HEBREW_FONT_NAME = "Computer Modern Roman Hebrew";

    /**
     * Shared by every caller and thread. Decartes treats larger y as higher, so "up" bounds take
     * the maximum and "down" bounds the minimum. Screen reverses both, so setMode changes the
     * result of every later measurement and of setBaseline.
     */
    private static CoordinateMode currentMode = CoordinateMode.Decartes;

    /**
     * The last char of each sample has a single space appended.
     */
    public static char[] WHITESPACE_CHARS = { '\t', '\n', 0x0B, '\f', '\r', ' '};

    private static final Map<String, String> fontFamilyMap = new HashMap<String, String>();

    private static final KeywordList FONT_MAP_KEYS = new KeywordList("name", "encoding", "family");

    static
    {
        loadFontMap();
    }

    private LayoutUtils()
    {
    }

    public static void setMode(CoordinateMode mode)
    {
        currentMode = mode;
    }

    /**
     * Converts list to Java array of specified type.
     *
     * @param list List to be converted.
     * @param componentType Type of array component.
     * @return Java array.
     */
    public static <T> T[] toTypedArray(List<T> list, Class<?> componentType)
    {
        @SuppressWarnings("unchecked")
        T[] result = (T[])ArrayUtil.asArray(ArrayUtil.newArray(TypeCast.wrapperClass(componentType), list.size()));

        // The array length equals list.size(), and items are copied in list iteration order.
        int pointer = 0;
        for (T item : list)
            result[pointer++] = item;

        return result;
    }

    /**
     * Gets an element from specified array or the last element if array length is less than specified index.
     *
     * @param array Array of elements to be processed.
     * @param index Index of element in array.
     */
    public static float getClampedValue(float[] array, int index)
    {
        // Indices past the end return the last element. For example, {1, 2, 3} with index 5 gives
        // 3. An empty array or a negative index throws.
        return index < array.length ? array[index] : array[array.length - 1];
    }

    /**
     * Retrieves the position after the N-th closing delimiter in specified token, or -1 if it is not found.
     *
     * @param token Token to be processed.
     * @param type  Type of delimiter.
     * @param n     Index of occurrence.
     */
    public static int indexOfNthDelimiter(String token, Brackets type, int n)
    {
        Preconditions.checkNotNull(token, "token");
        Preconditions.checkNotNull(type, "type");

        char delimiter = type.getClosing();

        int index = token.indexOf(delimiter);
        // The search continues from just past the previous hit. For example, "a}b}c" with n = 2
        // finds index 3 and returns 4. An n of 0 or 1 returns the position after the first
        // delimiter.
        for (int i = 0; i < n - 1 && index != -1; i++)
            index = token.indexOf(delimiter, index + 1);

        return index == -1 ? -1 : index + 1;
    }

    /**
     * Creates circular (composite) APS  object.
     *
     * @param x      Horizontal center of circle.
     * @param y      Vertical center of circle.
     * @param d      Diameter of circle (as diameter).
     * @param color  Color of circle.
     */
    public static List<CurveNode> buildCircle(float x, float y, float d, Color2 color)
    {
        return buildEllipse(x, y, d / 2, d / 2, color);
    }

    /**
     * Creates a set of curve nodes to creates ellipse box.
     *
     * @param x      Horizontal center of ellipse.
     * @param y      Vertical center of ellipse.
     * @param mantissa  Major axis of ellipse (as semi axis).
     * @param exponent  Minor axis of ellipse (as semi axis).
     * @param color  Color of ellipse.
     */
    public static List<CurveNode> buildEllipse(float x, float y, float mantissa, float exponent, Color2 color)
    {
        int numberPoints = 512;
        double[] x0 = new double[numberPoints];
        double[] y0 = new double[numberPoints];

        // The angle is 0, so the rotation in the scaling loop leaves every point in place and only
        // the scale and shift take effect.
        double angle = (StrictMath.PI * 0.0) / 180.0;

        // create ort circumference with center in (0,0) point
        // (1.0; 0.0) point will be p0
        // (1.0; 0.414) point will be p1
        x0[0] = 1.0;    y0[0] = 0.0;
        x0[1] = 1.0;    y0[1] = Math.sqrt(2.0) - 1.0;

        // Step is 512 / 4 = 128, so pair i is rotated by pi * i / 128 radians. For example, i = 1
        // gives pi/128 and i = 255 gives 255*pi/128, just short of a full turn.
        int step = numberPoints / 4;
        double alpha;
        for (int i = 1; i < numberPoints / 2; i++)
        {
            alpha = (StrictMath.PI * i) / step;

            double[] rotated;
            rotated  = rotatePoint(x0[0], y0[0], alpha);
            x0[2 * i] = rotated[0];
            y0[2 * i] = rotated[1];

            rotated = rotatePoint(x0[1], y0[1], alpha);
            x0[2 * i + 1] = rotated[0];
            y0[2 * i + 1] = rotated[1];
        }

        // scale, rotate and shift ellipse
        for (int i = 0; i < numberPoints; i++)
        {
            x0[i] *= mantissa;
            y0[i] *= exponent;

            double[] rotated = rotatePoint(x0[i], y0[i], angle);
            x0[i] = rotated[0] + x;
            y0[i] = rotated[1] + y;
        }

        CurveFactory factory = ElementFactory.getInstance();

        // build triangles
        List<CurveNode> elements = new LinkedList<CurveNode>();
        // Each triangle uses an even point, its odd partner and the next even point. That gives
        // 256 triangles, and the modulo wraps the last one from index 510 back to point 0.
        for (int i = 0; i < numberPoints - 1; i = i + 2)
            elements.add(
                    factory.createTriangle(
                            (float)x0[i], (float)y0[i],
                            (float)x0[i + 1], (float)y0[i + 1],
                            (float)x0[(i + 2) % numberPoints], (float)y0[(i + 2) % numberPoints],
                            color));

        return elements;
    }

    public static boolean isBraceGroup(String token)
    {
        Preconditions.checkNotNull(token, "token");

        // Only the first and last non-whitespace chars are checked. Whitespace-only text gives
        // false.
        String trimmedToken = token.trim();
        if (trimmedToken.isEmpty())
            return false;

        char first = trimmedToken.charAt(0);
        char last = trimmedToken.charAt(trimmedToken.length() - 1);

        return first == '{' && last == '}';
    }

    /**
     * Compute logical height of nodes.
     *
     * @param nodes nodes.
     * @param includeDescent whether descent is included.
     */
    public static float getLogicalHeight(List<Element2> nodes, boolean includeDescent)
    {
        // abs keeps the height positive in both coordinate modes, where up minus down has opposite
        // signs.
        return Math.abs(
                getBound(nodes, MeasureKind.UpLogical)
                        - computeBound(nodes, MeasureKind.DownLogical, includeDescent));
    }

    /**
     * Compute APS visual height of nodes.
     *
     * @param nodes nodes.
     * @param includeDescent whether descent is included.
     */
    public static float getVisualHeight(List<Element2> nodes, boolean includeDescent)
    {
        return Math.abs(
                getBound(nodes, MeasureKind.Up)
                        - computeBound(nodes, MeasureKind.Down, includeDescent));
    }

    /**
     * Compute APS visual height of node.
     *
     * @param node node.
     * @param includeDescent whether descent is included.
     */
    public static float getNodeVisualHeight(Element2 node, boolean includeDescent)
    {
        return Math.abs(
                getNodeBound(node, MeasureKind.Up)
                        - computeNodeBound(node, MeasureKind.Down, includeDescent));
    }

    /**
     * Compute APS logical width of nodes.
     *
     * @param nodes nodes.
     */
    public static float getLogicalWidth(List<Element2> nodes)
    {
        // Empty input returns 0 here to avoid the exception computeBound raises for an empty list.
        if (nodes.size() == 0)
            return 0.0f;

        return getBound(nodes, MeasureKind.RightLogical)
                - getBound(nodes, MeasureKind.LeftLogical);
    }

    /**
     * Compute APS logical width of node.
     *
     * @param node node.
     */
    public static float getNodeLogicalWidth(Element2 node)
    {
        return getNodeBound(node, MeasureKind.RightLogical)
                - getNodeBound(node, MeasureKind.LeftLogical);
    }

    /**
     * Compute visual width of nodes.
     *
     * @param nodes nodes.
     */
    public static float getVisualWidth(List<Element2> nodes)
    {
        return getBound(nodes, MeasureKind.Right)
                - getBound(nodes, MeasureKind.Left);
    }

    /**
     * Compute visual width of node.
     *
     * @param node node.
     */
    public static float getNodeVisualWidth(Element2 node)
    {
        return getNodeBound(node, MeasureKind.Right)
                - getNodeBound(node, MeasureKind.Left);
    }

    /**
     * Retrieve the specified bound of the nodes list.
     *
     * @param nodes nodes.
     * @param measureKind bound kind.
     */
    public static float getBound(List<Element2> nodes, MeasureKind measureKind)
    {
        return computeBound(nodes, measureKind, true);
    }

    /**
     * Retrieve the specified bound of the node.
     *
     * @param node node.
     * @param measureKind bound kind.
     */
    public static float getNodeBound(Element2 node, MeasureKind measureKind)
    {
        return computeNodeBound(node, measureKind, true);
    }

    /**
     * Retrieves APS node of the specified target type from horizontal list of nodes.
     *
     * @param nodes nodes.
     * @param targetType Target type of APS node.
     */
    public static <T extends Element2> T findNodeOfType(List<Element2> nodes, Class<T> targetType)
    {
        // Only the first node is examined, descending depth-first through composites. An empty
        // list throws from get(0).
        Element2 firstNode = nodes.get(0);
        if (targetType.isInstance(firstNode)) {
            return targetType.cast(firstNode);
        }
        else if (firstNode instanceof CompositeNode) {
            T node = null;
            CompositeNode compositeNode = (CompositeNode) firstNode;

            int pointer = 0;
            while (pointer < compositeNode.size() && node == null)
                node = findNodeOfType(Collections.<Element2>singletonList(compositeNode.get(pointer++)), targetType);

            return node;
        }
        else {
            return null;
        }
    }

    /**
     * Builds font family or 'Computer Modern Roman' font if font not found in map.
     *
     * @param fontName Name used as the lookup key.
     * @param fontEncoding Font encoding.
     */
    public static String getFontFamily(String fontName, String fontEncoding)
    {
        Preconditions.checkNotNull(fontName, "name");
        Preconditions.checkNotNull(fontEncoding, "encoding");

        String key = buildFontKey(fontName, fontEncoding);
        if (fontFamilyMap.containsKey(key))
            return fontFamilyMap.get(key);

        return "Computer Modern Roman";
    }

    public static int getSeriesCode(String fontSeries)
    {
        Preconditions.checkNotNull(fontSeries, "series");
        // Only the exact series "b" gives 1. Any other series gives 0.
        return "b".equals(fontSeries) ? 1 : 0;
    }

    public static int getShapeCode(String fontShape)
    {
        Preconditions.checkNotNull(fontShape, "shape");
        // Only the exact shape "it" gives 2. Any other shape gives 0.
        return "it".equals(fontShape) ? 2 : 0;
    }

    /**
     * Indicates whether the specified latex expression ends with whitespace character.
     *
     * @param expression latex expression.
     */
    public static boolean endsWithSpace(String expression)
    {
        return endsWithChar(expression, ' ');
    }

    private static boolean endsWithChar(String string, char c)
    {
        int length = 0;
        if (string != null)
            length = string.length();

        // A null or empty string gives false.
        return length > 0 && string.charAt(length - 1) == c;
    }

    /**
     * Converts number to Roman numeral representation.
     *
     * @param num Number to be converted.
     */
    public static String toRomanNumeral(int num)
    {
        // The range is limited to 1-3999 because no symbol above M exists and zero has no numeral.
        if ((num >= 4000) || (num < 1))
            throw new NumberFormatException("Numbers must be in range 1-3999");

        StringBuilder resultBuffer = new StringBuilder(10);
        // Greedy subtraction depends on RomanNumeral being declared in descending value order. For
        // example, 1994 becomes M, CM, XC, IV, giving "MCMXCIV".
        for (RomanNumeral numeral : RomanNumeral.cloneValues()) {
            while (num >= numeral.getValue()) {
                num -= numeral.getValue();
                resultBuffer.append(numeral.getSymbol());
            }
        }

        return resultBuffer.toString();
    }

    /**
     * Indicates whether the specified string is TeX math text.
     *
     * @param text Text to be analyzed.
     */
    public static boolean isMathText(String text)
    {
        Preconditions.checkNotNull(text, "text");

        // A single "$" is excluded by the length check, and text ending in an escaped "\$" is not
        // treated as closed math.
        return text.startsWith("$") && text.endsWith("$") && text.length() > 1 && !text.endsWith("\\$")
                || text.startsWith("\\(") && text.endsWith("\\)")
                || text.startsWith("\\begin{math}") && text.endsWith("\\end{math}")
                || text.startsWith("$$") && text.endsWith("$$") && !text.endsWith("\\$$")
                || text.startsWith("\\[") && text.endsWith("\\]")
                || text.startsWith("\\begin{displaymath}") && text.endsWith("\\end{displaymath}")
                || StringHelper.startsWith(text, "\\begin{equation}") && StringHelper.endsWith(text, "\\end{equation}")
                || StringHelper.startsWith(text, "\\begin{eqnarray}") && StringHelper.endsWith(text, "\\end{eqnarray}")
                || StringHelper.startsWith(text, "\\begin{eqnarray*}") && StringHelper.endsWith(text, "\\end{eqnarray*}")
                || StringHelper.startsWith(text, "\\begin{align}") && StringHelper.endsWith(text, "\\end{align}")
                || StringHelper.startsWith(text, "\\begin{tabular}") && StringHelper.endsWith(text, "\\end{tabular}");
    }

    /**
     * Indicates whether the specified char is hebrew char.
     *
     * @param ch Char to be processed.
     */
    public static boolean isHebrewChar(char ch)
    {
        // The Unicode Hebrew block, U+0590 to U+05FF.
        return ch >= 0x0590 && ch < 0x0600;
    }

    /**
     * Indicates whether the specified token is latex command.
     *
     * @param token Token to be analyzed.
     */
    public static boolean isLatexCommand(String token)
    {
        Preconditions.checkNotNull(token, "token");

        // latex command starts with '\' symbol (not a digit)
        return token.length() > 1 && token.charAt(0) == '\\' && !Character.isDigit(token.charAt(1));
    }

    /**
     * Offsets APS nodes to the right or to the left with specified amount of horizontal space.
     *
     * @param nodes nodes will be moved.
     * @param advance amount of space.
     */
    public static void offsetHorizontal(List<Element2> nodes, float advance)
    {
        for (Element2 node : nodes) {
            offsetHorizontal(node, advance);
        }
    }

    /**
     * Offsets APS node to the right or to the left with specified amount of horizontal space.
     *
     * @param node Node will be moved.
     * @param advance Amount of space.
     */
    public static void offsetHorizontal(Element2 node, float advance)
    {
        if (node instanceof CompositeNode) {
            // Children move first, then the container's own location moves by the same advance, so
            // the container and its content stay aligned.
            for (Element2 segment : (CompositeNode) node)
                offsetHorizontal(segment, advance);

            if (node instanceof ContainerElement) {
                ContainerElement containerNode = (ContainerElement) node;
                if (containerNode.getLocation() != null)
                    containerNode.getLocation().x += advance;
            }

        } else {
            // Leaf nodes are moved by reading their current left edge and setting it to left +
            // advance.
            float x = getNodeBound(node, MeasureKind.Left);
            setLeft(node, x + advance);
        }
    }

    /**
     * Offsets list of different APS nodes vertically by specified amount.
     *
     * @param nodes nodes will be moved.
     * @param y Vertical offset.
     */
    public static void setBottom(List<Element2> nodes, float y)
    {
        for (Element2 node : nodes) {
            setBottom(node, y);
        }
    }

    /**
     * Offsets APS node vertically by specified amount.
     *
     * @param node Node will be moved.
     * @param y Vertical offset.
     */
    public static void setBottom(Element2 node, float y)
    {
        if (node instanceof CompositeNode) {
            for (Element2 segment : (CompositeNode) node)
                setBottom(segment, y);

        } else {
            // The node's current lower bound is added to y and handed to setBaseline as the new
            // top.
            float bottom = getNodeBound(node, MeasureKind.Down);
            setBaseline(node, y + bottom);
        }
    }

    /**
     * Removes all nodes with specified node class.
     *
     * @param nodes List of nodes to be processed.
     * @param classToRemove Node class.
     */
    public static void removeNodesOfType(List<Element2> nodes, Class<?> classToRemove)
    {
        for (int i = 0; i < nodes.size(); ) {
            Element2 node = nodes.get(i);
            // The match is on the exact class, so subclasses of classToRemove are kept. A removed
            // node skips the increment because the next node now sits at index i.
            if (node.getClass() == classToRemove) {
                nodes.remove(i);
                continue;
            }
            else
                i++;

            if (!(node instanceof ContainerNode))
                continue;

            // Only one level of a ContainerNode is cleaned. Deeper descendants are not searched.
            ContainerNode containerNode = (ContainerNode) node;
            for (int j = 0; j < containerNode.size();) {
                if (containerNode.get(j).getClass() == classToRemove)
                    containerNode.removeAt(j);
                else
                    j++;
            }

            // i was already incremented past this container, so it sits at i - 1. It is dropped
            // when cleaning has left it empty.
            if (containerNode.size() == 0)
                nodes.remove(--i);
        }
    }

    /* Sets vertical position of node to top. */
    public static void setBaseline(Element2 node, float top)
    {
        if (node instanceof BoxNode) {
            BoxNode boxNode = (BoxNode) node;

            float descent = boxNode.getMetrics().getDescent();
            // The box location is its baseline, so the box is placed descent away from top: added
            // in Decartes and subtracted in Screen.
            boxNode.getLocation().y = currentMode == CoordinateMode.Decartes ? top + descent : top - descent;

        } else if (node instanceof Polyline) {
            Polyline polyline = (Polyline) node;

            // Shift = top - current lowest point, so the lowest point lands exactly on top. For
            // example, a lowest y of 2 with top 10 shifts every point by 8.
            top -= measureDescent(polyline, true);

            List<Point2> points = polyline.getPoints();
            for (int i = 0; i < points.size(); i++)
                points.get(i).y += top;

        } else if (node instanceof CurveNode) {
            CurveNode curveNode = (CurveNode) node;

            top -= measureDescent(curveNode, true);

            CubicSegment curve = curveNode.getCurve();
            curve.setP0(new Point2(curve.getP0().x, curve.getP0().y + top));
            curve.setP1(new Point2(curve.getP1().x, curve.getP1().y + top));
            curve.setP2(new Point2(curve.getP2().x, curve.getP2().y + top));
            curve.setP3(new Point2(curve.getP3().x, curve.getP3().y + top));

            curveNode.setCurve(curve);

        } else if (node instanceof ImageElement) {
            ImageElement imageNode = (ImageElement) node;
            imageNode.setPosition(new Point2(imageNode.getPosition().x, top));
        }

        // Composite nodes are rejected. Callers must pass leaf nodes, as setBottom does by
        // recursing into composites first.
        if (node instanceof CompositeNode)
        {
            throw new IllegalArgumentException("ApsCompositeNodes are not allowed.");
        }
    }

    /* Removes and returns the nodes after the last break node. */
    public static List<Element2> extractTail(List<Element2> nodes)
    {
        List<Element2> tail = new LinkedList<Element2>();

        // Walks back from the end and stops at the last BreakNode, which stays in nodes. With no
        // break at all, every node is moved and nodes ends up empty.
        for (int i = nodes.size() - 1; i >= 0; i--) {
            Element2 node = nodes.get(i);
            if (node instanceof BreakNode)
                break;

            // Inserting at the front keeps tail in the original left-to-right order.
            tail.add(0, node);
            nodes.remove(i);
        }

        return tail;
    }

    /**
     * If specified nodes is not composite, returns list with passed node
     * otherwise returns list with flatten child nodes.
     *
     * @param node Node represent subregion of horizontal list of nodes.
     */
    public static List<Element2> flattenNode(Element2 node)
    {
        if (!(node instanceof CompositeNode))
            return new LinkedList<Element2>(Arrays.asList(node));

        List<Element2> flattenedRegion = new LinkedList<Element2>();
        for (Element2 segment : (CompositeNode) node)
            flattenedRegion.add(segment);

        return flattenedRegion;
    }

    /**
     * Returns one-third width of 'M' letter.
     *
     * @param metrics Font metrics used to compute width of space.
     */
    public static float getSpaceWidth(Font2 metrics)
    {
        // For example, an 'M' width of 9 gives a space width of 3.
        float width = metrics.getGlyph("M").getWidth();
        return width / 3.0f;
    }

    /**
     * Trims the specified character from the start of specified string.
     *
     * @param token TeX expression to be processed.
     * @param data Character which will be trimmed from string.
     */
    public static String trimLeading(String token, char data)
    {
        Preconditions.checkNotNull(token, "token");

        int start = 0;
        while (start < token.length()) {
            if (token.charAt(start) != data)
                break;

            start++;
        }

        return token.substring(start);
    }

    /**
     * Trims space characters from the start of specified string.
     *
     * @param token TeX expression to be processed.
     */
    public static String trimLeadingSpaces(String token)
    {
        return trimLeading(token, ' ');
    }

    /**
     * Trims whitespace characters from the end of specified string, stopping at the specified character.
     *
     * @param token TeX expression to be processed.
     * @param data Character at which trimming stops.
     */
    public static String trimTrailing(String token, char data)
    {
        Preconditions.checkNotNull(token, "token");

        int end = token.length() - 1;
        while (end > 0) {
            char ch = token.charAt(end);
            // Control characters and space, all at or below ' ', count as whitespace. Trimming
            // also stops at data even if data is whitespace, and index 0 is never removed.
            if (ch > ' ' || ch == data)
                break;

            end--;
        }

        return token.substring(0, end + 1);
    }

    /**
     * Trims the specified character from both ends of specified string.
     *
     * @param token TeX expression to be processed.
     * @param character Character which will be trimmed from string.
     */
    public static String trimBoth(String token, char character)
    {
        Preconditions.checkNotNull(token, "token");

        // Leading characters go first, so the string passed to trimTrailingChar never starts with
        // the trimmed char. Its stop at index 0 therefore never keeps a stray one. An all-char
        // string becomes empty.
        return trimTrailingChar(trimLeading(token, character), character);
    }

    /**
     * Trims whitespace characters from the start of specified string, stopping at the specified character.
     *
     * @param text Text to be processed.
     * @param character Character at which trimming stops.
     */
    public static String trimLeadingBlanks(String text, char character)
    {
        Preconditions.checkNotNull(text, "text");

        int index = 0;
        int length = text.length();
        while (index < length) {
            char data = text.charAt(index);
            // Same whitespace rule as trimTrailing, stopping early at the given character.
            if (data > ' ' || data == character)
                break;

            index++;
        }

        return text.substring(index);
    }

    /**
     * Trims the specified text and keeps a single trailing space if the text
     * ended with a whitespace or control character.
     *
     * @param text Text to be processed.
     */
    public static String normalizeSpaces(String text)
    {
        Preconditions.checkNotNull(text, "text");

        if (text.isEmpty())
            return text;

        boolean hasLeadingSpace = false;
        // Despite its name, hasLeadingSpace records whether the last char is any char from 0 to '
        // '. For example, "  a b\t" becomes "a b ", and all-whitespace input becomes " ".
        for (char c = 0; c <= ' '; c++) {
            if (endsWithChar(text, c)) {
                hasLeadingSpace = true;
                break;
            }
        }

        String trimmedExpression = text.trim();
        if (hasLeadingSpace)
            trimmedExpression += " ";

        return trimmedExpression;
    }

    /**
     * Returns the index of an unmatched opening or closing bracket of given
     * type in given string, or -1.
     *
     * @param str String to be parsed.
     * @param bracket Type of bracket for returning char.
     * @param fromLeft True - for opening bracket, False - closing bracket.
     */
    public static int indexOfMatchingDelimiter(String str, Brackets bracket, boolean fromLeft)
    {
        // if opening and closing brackets are the same return its first occurrence
        if (bracket.getOpening() == bracket.getClosing())
            return str.indexOf(bracket.getOpening());

        int result = -1;
        int level  = 0;
        // For example, "(a))" with fromLeft false: level returns to 0 at index 2 and resets
        // result, then reaches -1 at index 3, so 3 is returned. With fromLeft true, "x(y" returns
        // 1.
        for (int i = 0; i < str.length(); ++i) {
            char ch  = str.charAt(i);
            if (ch == bracket.getOpening()) {
                level ++;
                if (fromLeft)
                    result = i;
            }
            else if (ch == bracket.getClosing()) {
                level --;
                if (!fromLeft) {
                    result = i;
                    // Breaking on level -1 happens before the level-0 reset below, so the
                    // unmatched closing index survives.
                    if (level == -1)
                        break;
                }
            }

            // Whenever nesting returns to 0, every bracket seen so far is matched and the
            // candidate is cleared.
            if (level == 0)
                result = -1;
        }

        return result;
    }

    /**
     * Moves APS node to specified horizontal position.
     *
     * @param node Node to be moved.
     * @param x Horizontal position.
     */
    static void setLeft(Element2 node, float x)
    {
        if (node instanceof CompositeNode)
            throw new IllegalArgumentException("ApsCompositeNodes are not allowed");

        if (node instanceof BoxNode) {
            BoxNode boxNode = (BoxNode) node;
            boxNode.getLocation().x = x;

        } else if (node instanceof Polyline) {
            Polyline polylineNode = (Polyline) node;

            // Shift = x - current leftmost point, so the leftmost point lands on x. Polyline
            // points are replaced with new Point2 objects, while curve points below are mutated in
            // place.
            x -= measureLeft(polylineNode);

            List<Point2> polylinePoints = polylineNode.getPoints();
            for (int i = 0; i < polylinePoints.size(); i++) {
                Point2 polylinePoint = polylinePoints.get(i);
                polylinePoints.set(i, new Point2(polylinePoint.x + x, polylinePoint.y));
            }

        } else if (node instanceof CurveNode) {
            CurveNode curveNode = (CurveNode) node;
            x -= measureLeft(curveNode);

            CubicSegment curve = curveNode.getCurve();
            curve.getP0().x += x;
            curve.getP1().x += x;
            curve.getP2().x += x;
            curve.getP3().x += x;
            curveNode.setCurve(curve);

        } else if (node instanceof ImageElement) {
            ImageElement imageNode = (ImageElement) node;
            imageNode.getPosition().x = x;
        }
    }

    /**
     * Retrieve the specified bound of the list of nodes.
     *
     * @param nodes List of nodes.
     * @param measureKind Kind of bound.
     * @param createDescent Whether descent is included.
     */
    private static float computeBound(List<Element2> nodes, MeasureKind measureKind, boolean createDescent)
    {
        Preconditions.checkNotNull(nodes, "list");

        // An empty list throws here, so every width and height helper except getLogicalWidth fails
        // on empty input.
        if (nodes.isEmpty())
            throw new IllegalArgumentException("The 'list' argument can't be empty list");

        switch (measureKind) {
            case Up:
                return measureUpList(nodes, false);

            case UpLogical:
                return measureUpLogicalList(nodes);

            case UpWithAscent:
                return measureUpList(nodes, true);

            case Down:
                return measureDescentList(nodes, createDescent);

            case DownLogical:
                return measureLogicalDescentList(nodes, createDescent);

            case DownWithOutDescent:
                return measureDescentList(nodes, false);

            case DownWithOutDescentLogical:
                return measureLogicalDescentList(nodes, false);

            case Left:
                return measureLeftList(nodes);

            case LeftLogical:
                return measureLeftLogicalList(nodes);

            case Right:
                return measureRightList(nodes);

            case RightLogical:
                return measureRightLogicalList(nodes);

            default:
                throw new IllegalArgumentException("Specified parameter doesn't supported: " + measureKind);
        }
    }

    /**
     * Retrieve the specified bound of the given APS node.
     *
     * @param apsNode APS node.
     * @param measureKind Kind of bound.
     * @param createDescent Whether descent is included.
     */
    private static float computeNodeBound(Element2 apsNode, MeasureKind measureKind, boolean createDescent)
    {
        Preconditions.checkNotNull(apsNode, "apsNode");

        switch (measureKind) {
            case Up:
                return measureUp(apsNode, false);

            case UpLogical:
                return measureUpLogical(apsNode);

            case Down:
                return measureDescent(apsNode, createDescent);

            case DownLogical:
                return measureLogicalDescent(apsNode, createDescent);

            case DownWithOutDescent:
                return measureDescent(apsNode, false);

            case DownWithOutDescentLogical:
                return measureLogicalDescent(apsNode, false);

            case Left:
                return measureLeft(apsNode);

            case LeftLogical:
                return measureLeftLogical(apsNode);

            case Right:
                return measureRight(apsNode);

            case RightLogical:
                return measureRightLogical(apsNode);

            default:
                throw new IllegalArgumentException("Specified parameter doesn't supported: " + measureKind);
        }
    }

    private static float measureLogicalDescentList(List<Element2> nodes, boolean createDescent)
    {
        float result = measureLogicalDescent(nodes.get(0), createDescent);
        for (Element2 node1 : nodes)
        {
            float result1 = measureLogicalDescent(node1, createDescent);
            result = currentMode == CoordinateMode.Decartes ? Math.min(result, result1) : Math.max(result, result1);
        }

        return result;
    }

    private static float measureLogicalDescent(Element2 node, boolean createDescent)
    {
        float result;
        // A bordered container's descent is its location y, clamped so it never goes below 0.
        if (node instanceof ContainerElement && ((ContainerElement)node).getBorder().getThickness() >= 0)
        {
            return Math.max(0, ((ContainerElement)node).getLocation().y);
        }
        else
        {
            result = measureDescent(node, createDescent);
        }

        return result;
    }

    private static float measureDescent(Element2 node, boolean createDescent)
    {
        float result = Float.NaN;

        if (node instanceof BoxNode)
        {
            BoxNode boxNode = (BoxNode)node;
            // With createDescent the box extent is returned. Otherwise the location y is returned,
            // which is a coordinate rather than a size.
            return createDescent ? boxNode.getExtent() : boxNode.getLocation().y;

        }
        else if (node instanceof Polyline)
        {
            Polyline polyline = (Polyline)node;

            List<Point2> points = polyline.getPoints();
            result = points.get(0).y;
            for (Point2 pt : points)
            {
                result = currentMode == CoordinateMode.Decartes ? Math.min(result, pt.y) : Math.max(result, pt.y);
            }

            return result;
        }
        else if (node instanceof CurveNode)
        {
            CurveNode curve = (CurveNode)node;
            CubicSegment segment = curve.getCurve();
            result = segment.getP0().y;
            // Samples the cubic Bezier at t steps of 0.001, seeded with P0. Because t is a float
            // accumulating 1e-3, the final sample may fall just short of t = 1, so P3 itself is
            // not guaranteed to be visited.
            for (float t = 0; t <= 1.0f; t += EPSILON_STEP)
            {
                // Standard cubic Bernstein form: (1-t)^3*P0 + 3t(1-t)^2*P1 + 3t^2(1-t)*P2 +
                // t^3*P3.
                double y = Math.pow(1.0f - t, 3) * segment.getP0().y + 3 * t * Math.pow(1.0f - t, 2) * segment.getP1().y +
                        3 * Math.pow(t, 2) * (1.0f - t) * segment.getP2().y + Math.pow(t, 3) * segment.getP3().y;

                result = currentMode == CoordinateMode.Decartes ? Math.min(result, (float)y) : Math.max(result, (float)y);
            }

            return result;
        }
        else if (node instanceof ImageElement)
        {
            ImageElement image = (ImageElement)node;
            return image.getPosition().y + (currentMode == CoordinateMode.Decartes ? -image.getSize().getHeight() : image.getSize().getHeight());
        }
        else if (node instanceof CompositeNode)
        {
            // The NaN seed means an empty composite, or a node of any unlisted type, yields NaN.
            // Callers comparing with Math.min or Math.max will then propagate NaN.
            for (Element2 child : (CompositeNode)node)
            {
                float descent = measureDescent(child, createDescent);
                if (Float.isNaN(result))
                {
                    result = descent;
                }
                else
                {
                    result = currentMode == CoordinateMode.Decartes ? Math.min(result, descent) : Math.max(result, descent);
                }
            }
        }

        return result;
    }

    private static float measureDescentList(List<Element2> nodes, boolean createDescent)
    {
        float result = measureDescent(nodes.get(0), createDescent);
        for (Element2 node : nodes)
        {
            float result1 = measureDescent(node, createDescent);
            result = currentMode == CoordinateMode.Decartes ? Math.min(result, result1) : Math.max(result, result1);
        }

        return result;
    }

    private static float measureLeftLogical(Element2 node)
    {
        // A container with a non-negative border offset reports its own location rather than its
        // content. The right logical edge adds that offset, so the offset acts as the logical
        // width.
        if (node instanceof ContainerElement && ((ContainerElement)node).getBorder().getOffset() >= 0)
        {
            return ((ContainerElement)node).getLocation().x;
        }

        return measureLeftEdge(node, node instanceof SymbolNode);
    }

    private static float measureLeftLogicalList(List<Element2> nodes)
    {
        float result = measureLeftLogical(nodes.get(0));
        for (Element2 node : nodes)
        {
            result = Math.min(result, measureLeftLogical(node));
        }

        return result;
    }

    private static float measureLeft(Element2 node)
    {
        return measureLeftEdge(node, false);
    }

    private static float measureLeftEdge(Element2 node, boolean stopAtSpaceNodes)
    {
        float result = Float.NaN;

        if (node instanceof BoxNode)
        {
            return ((BoxNode)node).getLocation().x;
        }
        else if (node instanceof Polyline)
        {
            Polyline polyline = (Polyline)node;
            List<Point2> points = polyline.getPoints();
            result = points.get(0).x;
            for (Point2 pt : points)
            {
                result = Math.min(result, pt.x);
            }

            return result;
        }
        else if (node instanceof CurveNode)
        {
            CurveNode curve = (CurveNode)node;
            CubicSegment segment = curve.getCurve();
            result = segment.getP0().x;
            for (float t = 0; t <= 1.0f; t += EPSILON_STEP)
            {
                result = Math.min(result, (float)(Math.pow(1.0f - t, 3) * segment.getP0().x + 3 * t * Math.pow(1.0f - t, 2) * segment.getP1().x +
                        3 * Math.pow(t, 2) * (1.0f - t) * segment.getP2().x + Math.pow(t, 3) * segment.getP3().x));
            }
        }
        else if (node instanceof ImageElement)
        {
            return ((ImageElement)node).getPosition().x;
        }
        else if (node instanceof SpaceNode && stopAtSpaceNodes)
        {
            // With stopAtSpaceNodes set, a space reports the largest float, so the Math.min over
            // siblings ignores it when finding the left edge.
            return Float.MAX_VALUE;
        }
        else if (node instanceof CompositeNode)
        {
            for (Element2 child : (CompositeNode)node)
            {
                float left = measureLeftEdge(child, stopAtSpaceNodes);
                result = Float.isNaN(result) ? left : Math.min(result, left);
            }

            // The container's spacing amount is added after taking the minimum over the children,
            // shifting the measured edge by that amount.
            if (node instanceof ContainerElement)
            {
                ContainerElement container = (ContainerElement)node;
                if (container.getSpacing() != null)
                {
                    result += container.getSpacing().getAmount();
                }
            }
        }

        return result;
    }

    private static float measureLeftList(List<Element2> nodes)
    {
        float result = measureLeft(nodes.get(0));
        for (Element2 node : nodes)
        {
            result = Math.min(result, measureLeft(node));
        }

        return result;
    }

    private static float measureRightLogical(Element2 node)
    {
        if (node instanceof ContainerElement && ((ContainerElement)node).getBorder().getOffset() >= 0)
        {
            return ((ContainerElement)node).getLocation().x + ((ContainerElement)node).getBorder().getOffset();
        }

        return measureRightEdge(node, node instanceof SymbolNode);
    }

    private static float measureRightLogicalList(List<Element2> nodes)
    {
        float result = measureRightLogical(nodes.get(0));
        for (Element2 node : nodes)
        {
            result = Math.max(result, measureRightLogical(node));
        }

        return result;
    }

    private static float measureRight(Element2 node)
    {
        return measureRightEdge(node, false);
    }

    private static float measureRightEdge(Element2 node, boolean stopAtSpaceNodes)
    {
        float result = Float.NaN;

        if (node instanceof BoxNode)
        {
            BoxNode boxNode = (BoxNode)node;
            return boxNode.getX() + boxNode.getSize().getWidth();
        }
        else if (node instanceof Polyline)
        {
            Polyline polyline = (Polyline)node;
            List<Point2> points = polyline.getPoints();
            result = points.get(0).x;
            for (Point2 pt : points)
            {
                result = Math.max(result, pt.x);
            }

            return result;
        }
        else if (node instanceof CurveNode)
        {
            CurveNode curve = (CurveNode)node;
            CubicSegment segment = curve.getCurve();
            result = segment.getP0().x;
            for (float t = 0; t <= 1.0f; t += EPSILON_STEP)
            {
                result = Math.max(result, (float)(Math.pow(1.0f - t, 3) * segment.getP0().x + 3 * t * Math.pow(1.0f - t, 2) * segment.getP1().x + 3 * Math.pow(t, 2) * (1.0f - t) * segment.getP2().x + Math.pow(t, 3) * segment.getP3().x));
            }

        }
        else if (node instanceof ImageElement)
        {
            ImageElement image = (ImageElement)node;
            return image.getPosition().x + image.getSize().getWidth();
        }
        else if (node instanceof SpaceNode && stopAtSpaceNodes)
        {
            result = Float.MIN_VALUE;
        }
        else if (node instanceof CompositeNode)
        {
            for (Element2 child : (CompositeNode)node)
            {
                float right = measureRightEdge(child, stopAtSpaceNodes);
                result = Float.isNaN(result) ? right : Math.max(result, right);
            }

            if (node instanceof ContainerElement)
            {
                ContainerElement container = (ContainerElement)node;
                if (container.getSpacing() != null)
                {
                    result += container.getSpacing().getAmount();
                }
            }
        }

        return result;
    }

    private static float measureRightList(List<Element2> nodes)
    {
        float result = measureRight(nodes.get(0));
        for (Element2 node : nodes)
        {
            result = Math.max(result, measureRight(node));
        }

        return result;
    }

    private static float measureUpLogicalList(List<Element2> nodes)
    {
        float result = measureUpLogical(nodes.get(0));
        for (Element2 node : nodes)
        {
            float result1 = measureUpLogical(node);
            result = currentMode == CoordinateMode.Decartes ? Math.max(result, result1) : Math.min(result, result1);
        }

        return result;
    }

    private static float measureUpLogical(Element2 node)
    {
        if (node instanceof BoxNode)
        {
            BoxNode box = (BoxNode)node;
            // A TextBlock's upper logical bound is its location y alone. Other boxes add ascent
            // minus descent in the current mode's up direction.
            if (node instanceof TextBlock)
            {
                return box.getLocation().y;
            }

            return box.getLocation().y + (currentMode == CoordinateMode.Decartes ? 1 : -1) * (box.getMetrics().getAscent() - (box.getMetrics().getDescent()));
        }

        if (node instanceof CompositeNode)
        {
            ContainerElement containerNode = TypeCast.<ContainerElement>castOrNull(node, ContainerElement.class);
            if (containerNode != null && containerNode.getBorder().getThickness() >= 0)
            {
                return containerNode.getLocation().y + (currentMode == CoordinateMode.Decartes ? containerNode.getBorder().getThickness() : -containerNode.getBorder().getThickness());
            }
            else
            {
                CompositeNode compositeNode = (CompositeNode)node;
                float result = Float.NaN;
                for (Element2 child : compositeNode)
                {
                    float result1 = measureUpLogical(child);
                    result = Float.isNaN(result) ? result1 : currentMode == CoordinateMode.Decartes ? Math.max(result, result1) : Math.min(result, result1);
                }

                return result;
            }
        }

        return measureUp(node, false);
    }

    private static float measureUpList(List<Element2> nodes, boolean includeAscent)
    {
        float result = measureUp(nodes.get(0), includeAscent);
        for (Element2 node : nodes)
        {
            float up = measureUp(node, includeAscent);
            result = currentMode == CoordinateMode.Decartes ? Math.max(result, up) : Math.min(result, up);
        }

        return result;
    }

    private static float measureUp(Element2 node, boolean includeAscent)
    {
        float result = Float.NaN;

        if (node instanceof BoxNode)
        {
            BoxNode boxNode = (BoxNode)node;
            if (includeAscent)
            {
                // Returns the box's visual height, a size, not a y coordinate like the other
                // branches.
                return boxNode.getVisualHeight();
            }
            else
            {
                return boxNode.getLocation().y + (currentMode == CoordinateMode.Decartes ? boxNode.getSize().getHeight() : -boxNode.getSize().getHeight());
            }
        }
        else if (node instanceof Polyline)
        {
            Polyline polyline = (Polyline)node;

            List<Point2> points = polyline.getPoints();
            result = points.get(0).y;
            for (Point2 pt : points)
            {
                result = currentMode == CoordinateMode.Decartes ? Math.max(result, pt.y) : Math.min(result, pt.y);

            }
        }
        else if (node instanceof CurveNode)
        {
            CurveNode curve = (CurveNode)node;
            CubicSegment segment = curve.getCurve();
            result = segment.getP0().y;
            for (float t = 0; t <= 1.0f; t += EPSILON_STEP)
            {
                double y = Math.pow(1.0f - t, 3) * segment.getP0().y +
                        3 * t * Math.pow(1.0f - t, 2) * segment.getP1().y +
                        3 * Math.pow(t, 2) * (1.0f - t) * segment.getP2().y +
                        Math.pow(t, 3) * segment.getP3().y;

                result = currentMode == CoordinateMode.Decartes ? Math.max(result, (float)y) : Math.min(result, (float)y);
            }
        }
        else if (node instanceof ImageElement)
        {
            return ((ImageElement)node).getPosition().y;
        }
        else if (node instanceof CompositeNode)
        {
            for (Element2 child : (CompositeNode)node)
            {
                float result1 = measureUp(child, includeAscent);
                if (Float.isNaN(result))
                {
                    result = result1;
                }
                else
                {
                    result = currentMode == CoordinateMode.Decartes ? Math.max(result, result1) : Math.min(result, result1);
                }
            }
        }

        return result;
    }

    /* Rotates point around the origin. */
    private static double[] rotatePoint(double x, double y, double angle)
    {
        double[] rotationResult = new double[2];
        rotationResult[0] = x * Math.cos(angle) - y * Math.sin(angle);
        rotationResult[1] = x * Math.sin(angle) + y * Math.cos(angle);

        return rotationResult;
    }

    /**
     * Trims the specified character from the end of specified string.
     *
     * @param token  TeX expression to be processed.
     * @param data   Character which will be trimmed from string.
     */
    private static String trimTrailingChar(String token, char data)
    {
        int end = token.length() - 1;
        // The loop stops at index 0, so the first character is never removed here.
        while (end > 0) {
            if (token.charAt(end) != data)
                break;

            end--;
        }

        return token.substring(0, end + 1);
    }

    /**
     * Compares the parity of a fresh random draw, using a new RandomSource on every call.
     */
    public static boolean randomCoinFlip()
    {
        return new RandomSource().nextInt(100) % 2 == 0;
    }

    public static float parseLength(String length)
    {
        String[] unit = new String[] { "" };
        String coreValue = LayoutUtils.splitNumberAndUnit(length, unit);

        // The result is in points. For example, "2pc" gives 2 * 12 = 24, and a value with no unit
        // throws.
        if (!StringHelper.isNullOrEmpty(unit[0]))
        {
            float core;

            try
            {
                core = FloatHelper.parse(coreValue);
            }
            catch (NumberParseException e)
            {
                throw new ArgumentException2("Specified parameter can't be parsed to integer value");
            }

            if (StringHelper.isEqual(unit[0], "in"))
            {
                return Preconditions.fromInches(core);
            }
            else if (StringHelper.isEqual(unit[0], "mm"))
            {
                return Preconditions.fromMillimeters(core);
            }
            else if (StringHelper.isEqual(unit[0], "cm"))
            {
                return Preconditions.fromCentimeters(core);
            }
            else if (StringHelper.isEqual(unit[0], "pt"))
            {
                return core;
            }
            else if (StringHelper.isEqual(unit[0], "pc"))
            {
                return core * 12f;
            }
            else
            {
                throw new ArgumentException2(StringHelper.concat(new String[] { "Specified unit is not supported: ", unit[0] }));
            }
        }
        else
        {
            throw new ArgumentException2("Length value contains no units: " + coreValue);
        }
    }

    public static String splitNumberAndUnit(String input, String[] unit)
    {
        String coreValue = "";
        String unitValue = "";

        boolean lCursor = false;
        for (int cursor = 0; cursor < input.length(); ++cursor)
        {
            char ch = input.charAt(cursor);
            // Digits, '.', ' ', '+' and '-' form the number until the first other char. Everything
            // from that char on, digits included, goes to the unit. For example, " 1.5 cm" splits
            // into "1.5" and "cm".
            if (!lCursor && (CharUtil.isNumericChar(ch) || ch == 46 || ch == 32 || ch == 43 || ch == 45))
            {
                coreValue += ch;
            }
            else
            {
                unitValue += ch;
                lCursor = true;
            }
        }

        unitValue = unitValue.trim();
        coreValue = coreValue.trim();
        unit[0] = unitValue;
        // An input with no numeric part reports "0". The unit is returned through unit[0], so the
        // array needs at least one slot.
        return "".equals(coreValue) ? "0" : coreValue;
    }


    public static String trimBeforeBlankLine(String text)
    {
        // Only the exact sequence newline, space, newline counts as a blank line. Text after it is
        // dropped, and the sequence is put back after trimming the part before it.
        int nlIndex = text.indexOf("\n \n");
        if (nlIndex != -1)
        {
            text = StringHelper.substring(text, 0, nlIndex);
            return StringHelper.trimEnd(text) + "\n \n";
        }
        else
        {
            return StringHelper.trimEnd(text);
        }
    }

    /**
     * Converts degrees to radians.
     *
     * @param degrees Angle in degrees.
     */
    public static double degreesToRadians(int degrees)
    {
        // For example, 180 degrees gives pi.
        return (StrictMath.PI * degrees) / 180.0;
    }

    public static String[] removeEmptyStrings(String[] data)
    {
        return removeEmptyStrings(Arrays.asList(data)).toArray(new String[0]);
    }

    public static List<String> removeEmptyStrings(List<String> data)
    {
        List<String> result = new LinkedList<String>();
        for (String token : data)
        {
            // Null elements throw here. The result is always a new list, and the input is not
            // changed.
            if (token.length() > 0)
                result.add(token);
        }

        return result;
    }

    public enum CoordinateMode
    {
        Decartes,
        Screen;

        public static CoordinateMode[] cloneValues() {
            return (CoordinateMode[])values().clone();
        }

        public static CoordinateMode parse(String value) {
            return (CoordinateMode)Enum.valueOf(CoordinateMode.class, value);
        }
    }

    /**
     * Coordinates measure types
     */
    public enum MeasureKind
    {
        Up,

        Down,

        Left,

        Right,

        UpWithAscent,

        DownWithOutDescent,

        DownWithOutDescentLogical,

        UpLogical,

        DownLogical,

        LeftLogical,

        RightLogical;

        public static MeasureKind[] cloneValues() {
            return (MeasureKind[])values().clone();
        }

        public static MeasureKind parse(String value) {
            return (MeasureKind)Enum.valueOf(MeasureKind.class, value);
        }
    }

    public enum TextOrder
    {
        /**
         * Text expression in visual order.
         */
        VISUAL,

        /**
         * Text expression in logical order.
         */
        LOGICAL;

        public static TextOrder[] cloneValues() {
            return (TextOrder[])values().clone();
        }

        public static TextOrder parse(String value) {
            return (TextOrder)Enum.valueOf(TextOrder.class, value);
        }
    }

    public static class Brackets
    {
        /**
         * Curly brackets.
         */
        public static final Brackets BRACES = new Brackets('{', '}');

        /**
         * Round brackets.
         */
        public static final Brackets PARENTHESES = new Brackets('(', ')');

        /**
         * Square brackets.
         */
        public static final Brackets SQUARE_BRACKETS = new Brackets('[', ']');
        private final char openChar;
        private final char closeChar;

        /**
         * Initializes a new instance of the {@link Brackets} class with specified opening and closing chars.
         *
         * @param openChar   The opening char.
         * @param closeChar   The closing char.
         */
        public Brackets(final char openChar, final char closeChar)
        {
            this.openChar = openChar;
            this.closeChar = closeChar;
        }

        /**
         * Gets opening char of {@link Brackets} instance.
         */
        public char getOpening()
        {
            return openChar;
        }

        /**
         * Gets closing char of {@link Brackets} instance.
         */
        public char getClosing()
        {
            return closeChar;
        }
    }

    public static BoxNode createSampleNode(float left, float top, FontSpec spec)
    {
        BoxNode node = FontProvider.getInstance()
                .getFactory()
                .createTextWithAlignment("Ag", Color2.DEFAULT_COLOR, left, top, spec.getFamily(), spec.getWeightCode(), spec.getSize(), CoordinateMode.Screen);

        return node;
    }

    private static void loadFontMap()
    {
        XmlDocument2 document = new XmlDocument2();
        document.load(FontStreamOpener.open("/com/belvovio/merger/internal/c/a/pd/internal/latex/dependencies/fonts_map.xml"));

        // A document without a root leaves the map empty, so getFontFamily falls back for every
        // key.
        if (document.getRoot() == null)
            return;

        String family, fontName, encoding;
        Iterable<XmlElement> children;
        for (XmlElement fontElem : (Iterable<XmlElement>) document.getRoot().getChildren())
        {
            fontName = null;
            encoding = null;
            family = null;

            if (!"font".equals(fontElem.getName()))
                continue;

            children = (Iterable<XmlElement>) fontElem.getChildren();
            for (XmlElement child : children)
            {
                // Elements without a child node carry no value and are skipped.
                if (child.getChildren().size() == 0)
                    continue;

                String value = child.getChildren().get(0).getValue();

                // Any index other than 0, 1 or 2 matches no case, so unknown child names are
                // ignored.
                switch (FONT_MAP_KEYS.indexOf(child.getName()))
                {
                    case 0: //name
                        fontName = value;
                        break;

                    case 1: //encoding
                        encoding = value;
                        break;

                    case 2: //family
                        family = value;
                        break;
                }
            }

            // The map is keyed by font name and encoding and stores the family. An entry missing
            // either the name or the encoding element leaves that value null, and hashCode then
            // throws during class initialisation. A later entry with an equal key overwrites an
            // earlier one.
            fontFamilyMap.put(buildFontKey(fontName, encoding), family);
        }
    }

    private static String buildFontKey(String family, String encoding)
    {
        // Combines the two hash codes as (17 * 37 + h1) * 37 + h2, which is 23273 + 37 * h1 + h2,
        // with int overflow wrapping silently. Distinct pairs whose hashes collide produce the
        // same key.
        int hash = 17;
        hash = hash * 37 + family.hashCode();
        hash = hash * 37 + encoding.hashCode();

        return IntParser.toDecimalString(hash);
    }

    private static enum RomanNumeral
    {
        /**
         * Declaration order must stay descending, because toRomanNumeral takes the values in this
         * order.
         */
        M(1000, "M"),
        CM(900, "CM"),
        D(500, "D"),
        CD(400, "CD"),
        C(100, "C"),
        XC(90, "XC"),
        L(50, "L"),
        XL(40, "XL"),
        X(10, "X"),
        IX(9, "IX"),
        V(5, "V"),
        IV(4, "IV"),
        I(1, "I");

        private final int value;
        private final String symbol;

        public static RomanNumeral[] cloneValues() {
            return (RomanNumeral[])values().clone();
        }

        public static RomanNumeral parse(String value) {
            return (RomanNumeral)Enum.valueOf(RomanNumeral.class, value);
        }

        private RomanNumeral(int value, String symbol) {
            this.value = value;
            this.symbol = symbol;
        }

        private int getValue() {
            return this.value;
        }

        private String getSymbol() {
            return this.symbol;
        }
    }
}
