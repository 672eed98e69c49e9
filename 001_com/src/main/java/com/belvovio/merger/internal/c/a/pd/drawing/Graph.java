package com.belvovio.merger.internal.c.a.pd.drawing;

import com.belvovio.merger.internal.c.a.pd.BaseParagraph;
import com.belvovio.merger.internal.c.a.pd.BorderCornerStyle;
import com.belvovio.merger.internal.c.a.pd.BorderInfo;
import com.belvovio.merger.internal.c.a.pd.GraphInfo;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Matrix;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.Point;
import com.belvovio.merger.internal.c.a.pd.TextFragment;
import com.belvovio.merger.internal.c.a.pd.boundscheckablelist.BoundsCheckableList;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.utils.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;

/**
 * Graph object in document
 */
public final class Graph extends BaseParagraph {
    /**
     * left and top are offsets from the page margins. Only a value set through setLeft or setTop
     * marks itself changed, and only changed values replace the flow position in draw.
     */
    private double height;
    private BoundsCheckableList<Shape> shapes = new BoundsCheckableList<Shape>();
    private TextFragment title;
    private BorderInfo border;
    private double left;
    /**
     * When false, draw skips drawing the title. Defaults to true.
     */
    private boolean changePosition = true;
    private double top;
    private double width;
    private GraphInfo graphInfo = new GraphInfo();
    private boolean leftChanged;
    private boolean topChanged;

    /**
     * Gets the graph information.
     * 
     * @return The graph info.
     */
    public GraphInfo getGraphInfo() {
        return this.graphInfo;
    }

    /**
     * Sets the graph information.
     * 
     * @param value The graph info.
     */
    public void setGraphInfo(GraphInfo value) {
        this.graphInfo = value;
    }

    /**
     * Gets the border.
     * 
     * @return The border.
     */
    public BorderInfo getBorder() {
        return this.border;
    }

    /**
     * Set the border.
     * 
     * @param value The border.
     */
    public void setBorder(BorderInfo value) {
        border = value;
    }

    /**
     * Gets status,  method has been change Left property.
     * 
     * @return change status.
     */
    public boolean isChangePosition() {
        return this.changePosition;
    }

    /**
     * Sets status,  method has been change Left property.
     * 
     * @param value change status.
     */
    public void setChangePosition(boolean value) {
        this.changePosition = value;
    }

    /**
     * Gets the left.
     * 
     * @return The left.
     */
    public double getLeft() {
        return this.left;
    }

    /**
     * Sets the left.
     * 
     * @param value The left.
     */
    public void setLeft(double value) {
        // The flag is raised even for 0, so an explicit left of 0 still pins the graph to the left
        // margin.
        this.left = value;
        setLeftChanged(true);
    }

    /**
     * Gets the top.
     * 
     * @return The top.
     */
    public double getTop() {
        return this.top;
    }

    /**
     * Sets the top.
     * 
     * @param value The top.
     */
    public void setTop(double value) {
        this.top = value;
        setTopChanged(true);
    }

    /**
     * Gets the shapes.
     * 
     * @return The shapes.
     */
    public final BoundsCheckableList<Shape> getShapes() {
        return shapes;
    }

    /**
     * Sets the shapes.
     * 
     * @param value The shapes.
     */
    public final void setShapes(BoundsCheckableList<Shape> value) {
        this.shapes = value;
    }

    /**
     * Gets the title.
     * 
     * @return The title.
     */
    public TextFragment getTitle() {
        return this.title;
    }

    /**
     * Sets the title.
     * 
     * @param value The title.
     */
    public void setTitle(TextFragment value) {
        this.title = value;
    }

    /**
     * Gets the width.
     * 
     * @return The width.
     */
    public double getWidth() {
        return this.width;
    }

    /**
     * Sets the width.
     * 
     * @param value The width.
     */
    public void setWidth(double value) {
        this.width = value;
    }

    /**
     * Gets the height.
     * 
     * @return The height.
     */
    public double getHeight() {
        return this.height;
    }

    /**
     * Sets the height.
     * 
     * @param value The height.
     */
    public void setHeight(double value) {
        this.height = value;
    }

    /**
     * Gets status,  method has been change Left property.
     * 
     * @return change status.
     */
    final boolean isLeftChanged() {
        return this.leftChanged;
    }

    /**
     * Sets status,  method has been change Left property.
     * 
     * @param value change status.
     */
    final void setLeftChanged(boolean value) {
        this.leftChanged = value;
    }

    /**
     * Gets status,  method has been change Top property.
     * 
     * @return change status.
     */
    final boolean isTopChanged() {
        return this.topChanged;
    }

    /**
     * Sets status,  method has been change Top property.
     * 
     * @param value change status.
     */
    final void setTopChanged(boolean value) {
        this.topChanged = value;
    }

    /**
     * Deep clones the object.
     * 
     * @return The deep cloned object.
     */
    @Override
    public Object deepClone() {
        // Title, border and graph info are cloned only when they are non-null. Otherwise the clone
        // keeps its own defaults.
        Graph result = new Graph();
        if (getTitle() != null) {
            result.setTitle(TypeCast.as(getTitle().deepClone(), TextFragment.class));
        }
        if (getBorder() != null) {
            result.setBorder(TypeCast.as(getBorder().deepClone(), BorderInfo.class));
        }
        if (getGraphInfo() != null) {
            result.setGraphInfo(TypeCast.as(getGraphInfo().deepClone(), GraphInfo.class));
        }
        result.setWidth(getWidth());
        result.setLeft(getLeft());
        result.setTop(getTop());
        // This must come after setLeft and setTop, because those setters always raise the flags.
        // Copying afterwards restores a source value of false.
        result.setLeftChanged(isLeftChanged());
        result.setTopChanged(isTopChanged());
        result.setInLineParagraph(isInLineParagraph());
        result.setHeight(getHeight());
        for (Shape shape : getShapes()) {
            result.getShapes().addItem(shape);
        }
        return result;
    }

    /**
     * Draws the specified x coord.
     * 
     * @param x The x coord.
     * @param y The y coord.
     * @param draw The draw.
     * @param operators The operators.
     * @param page The page.
     * @return false if the graph does not fit on the page.
     */
    boolean draw(double[] x, double[] y, boolean draw, List2<Operator> operators, Page page) {
        // Returns false only when the bottom edge would fall below the bottom margin and the graph
        // would fit a fresh page's content area. Example: a page of 842 with 72 margins gives 698.
        // With y 100 and height 200, 100-200 < 72 and 200 < 698, so the result is false. A graph
        // taller than the content area is drawn anyway.
        if ((y[0] - getHeight() < page.getPageInfo().getMargin().getBottom()) && (getHeight() < page.getRect().getHeight() - page.getPageInfo().getMargin().getBottom() - page.getPageInfo().getMargin().getTop())) {
            return false;
        }

        // Paired with the GRestore at the end. The only early return comes before this, so the
        // save stack stays balanced.
        operators.addItem(new GSave());
        if (isLeftChanged()) {
            // x and y are one-element arrays so the caller sees the moved position. Example: left
            // 10 and margin 72 give x = 82.
            x[0] = getLeft() + page.getPageInfo().getMargin().getLeft();
        }
        if (isTopChanged()) {
            // Top is measured down from the top margin and turned into bottom-up page coordinates.
            // Example: page 842, top 50, margin 72 give y = 720.
            y[0] = page.getRect().getHeight() - getTop() - page.getPageInfo().getMargin().getTop();
        }
        // Translation
        operators.addItem(new ConcatenateMatrix(new Matrix(1, 0, 0, 1, x[0], y[0] - getHeight())));
        // Rotation
        if (Double.doubleToRawLongBits(getGraphInfo().getRotationAngle()) != 0L) {
            operators.addItem(new ConcatenateMatrix(Matrix.rotation((getGraphInfo().getRotationAngle() * Math.PI) / 180)));
        }
        // Skew
        if (Double.doubleToRawLongBits(getGraphInfo().getSkewAngleX()) != 0L || Double.doubleToRawLongBits(getGraphInfo().getSkewAngleY()) != 0L) {
            operators.addItem(new ConcatenateMatrix(Matrix.skew((getGraphInfo().getSkewAngleX() * Math.PI) / 180, (getGraphInfo().getSkewAngleY() * Math.PI) / 180)));
        }
        // Scaling
        if (getGraphInfo().getScalingRateX() != 1 || getGraphInfo().getScalingRateY() != 1) {
            operators.addItem(new ConcatenateMatrix(Matrix.scale(getGraphInfo().getScalingRateX(), getGraphInfo().getScalingRateY())));
        }

        // Each shape gets its own save/restore pair, so state set by one shape does not carry into
        // the next.
        for (Shape shape : getShapes()) {
            operators.addItem(new GSave());
            shape.draw(operators, page, x[0], y[0] - getHeight());
            operators.addItem(new GRestore());
        }
        // title offset
        if (getTitle() != null) {
            // Moves the position down one unit before bounds are registered and the title is
            // placed.
            y[0] -= 1;
        }
        if (border != null) {
            // Drawn in graph-local coordinates, because the translation is still in effect.
            InternalHelper.drawBorder(border, new Point(0, 0), new Point(width, height), operators, BorderCornerStyle.None);
        }
        // Registered in page coordinates, with the top at y[0] and the bottom at y[0] minus
        // height.
        InternalHelper.registerBounds(this, page, new com.belvovio.merger.internal.c.a.pd.Rectangle(x[0], y[0], x[0] + width, y[0] - height));

        if (changePosition) {
            // drawTitle receives the x and y arrays and may move them.
            InternalHelper.drawTitle(this, x, y, x[0] + width, y[0] - getHeight(), draw);
        }

        operators.addItem(new GRestore());
        return true;
    }

    @Override
    protected void writeTo(XmlWriter writer) {
        final String ElementName = "Graph";
        final String PropLeft = "Left";
        final String PropTop = "Top";
        final String PropWidth = "Width";
        final String PropHeight = "Height";
        final String PropBorder = "Border";
        final String PropGraphInfo = "GraphInfo";
        final String PropTitle = "Title";

        // Attributes whose value has the bits of +0.0 are omitted. readFrom leaves such fields at
        // 0, so they round-trip. Invariant formatting keeps the decimal point the same in every
        // locale.
        writer.writeStartElement(ElementName);
        // Left
        if (Double.doubleToRawLongBits(getLeft()) != 0L) {
            writer.writeAttribute(PropLeft, NumberHelper.toInvariantString(getLeft()));
        }
        // Top
        if (Double.doubleToRawLongBits(getTop()) != 0L) {
            writer.writeAttribute(PropTop, NumberHelper.toInvariantString(getTop()));
        }
        // Width
        if (Double.doubleToRawLongBits(getWidth()) != 0L) {
            writer.writeAttribute(PropWidth, NumberHelper.toInvariantString(getWidth()));
        }
        // Height
        if (Double.doubleToRawLongBits(getHeight()) != 0L) {
            // Write
            writer.writeAttribute(PropHeight, NumberHelper.toInvariantString(getHeight()));
        }
        if (getBorder() != null) {
            // Write
            writer.writeStartElement(PropBorder);
            InternalHelper.writeBorder(this.getBorder(), writer);
            writer.writeEndElement();
        }
        // Graph info is written only when it differs from the default.
        if (!InternalHelper.isDefault(getGraphInfo())) {
            // Write
            writer.writeStartElement(PropGraphInfo);
            InternalHelper.writeGraphInfo(getGraphInfo(), writer);
            writer.writeEndElement();
        }
        if (getTitle() != null) {
            // Write
            writer.writeStartElement(PropTitle);
            InternalHelper.writeFragmentFields(this.getTitle(), writer);
            writer.writeEndElement();
        }
        // Shapes go last as child elements. readFrom treats any element that is not Title, Border
        // or GraphInfo as a shape.
        for (Shape shape : this.shapes) {
            shape.writeTo(writer);
        }
        writer.writeEndElement();
    }

    /**
     * The position of each name is the case number used in readFrom, so reordering breaks reading.
     */
    private static final KeywordList keys = new KeywordList(
            "Left",
            "Top",
            "Width",
            "Height",
            "Title",
            "Border",
            "GraphInfo");

    /**
     * Read element parameters from xml.
     * 
     * @param reader The xml reader.
     */
    @Override
    protected void readFrom(MarkupReader reader) {
        int i = 0; // attribute id

        // reading attribute of graph
        int count = reader.getAttributeCount();
        while (i < count) {
            reader.moveToAttribute(i);
            // Any other attribute name, including Title, Border and GraphInfo, is handed to
            // readBaseAttribute.
            switch (keys.indexOf(reader.getName())) {
                case 0: // Left
                    // Goes through the setter, so a Left or Top attribute also marks the position
                    // as changed.
                    setLeft(IntegerUtils.toDouble(reader.getValue()));
                    break;
                case 1: // Top
                    setTop(IntegerUtils.toDouble(reader.getValue()));
                    break;
                case 2: // Width
                    setWidth(IntegerUtils.toDouble(reader.getValue()));
                    break;
                case 3: // Height
                    setHeight(IntegerUtils.toDouble(reader.getValue()));
                    break;
                default:
                    InternalHelper.readBaseAttribute(this, reader);
                    break;
            }
            i++;
        }

        // Set after a sub-reader returns, so the loop examines the current node again without
        // calling hasMoreContent. A shape element leaves it false.
        boolean doRead = false; // switch - get node from previous find.
        // main loop - read elements
        while (doRead || reader.hasMoreContent()) {
            doRead = false;
            switch (reader.getNodeType()) {
                case 1: // element
                    switch (keys.indexOf(reader.getName())) {
                        case 4: // Title
                            this.setTitle(new TextFragment());
                            InternalHelper.readTextFragment(getTitle(), reader);
                            doRead = true;
                            break;
                        case 5: // Border
                            setBorder(new BorderInfo());
                            InternalHelper.readBorderInfo(getBorder(), reader);
                            doRead = true;
                            break;
                        case 6: // GraphInfo
                            graphInfo = new GraphInfo();
                            InternalHelper.readGraphInfo(graphInfo, reader);
                            doRead = true;
                            break;
                        default:
                            Shape shape = InternalHelper.createShape(reader.getName());
                            shape.readFrom(reader);
                            this.getShapes().addItem(shape);
                            break;
                    }
                    break;
                case 15: // end element
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * Initializes a new instance of the  class.
     * Instance ready for use, and does not need initialization with text font and size
     */
    public Graph() {
    }

    /**
     * Initializes a new instance of the class.
     * 
     * @param width Width of graph in points
     * @param height Height of graph in points
     */
    public Graph(double width, double height) {
        this.width = width;
        this.height = height;
       // The shapes list is given the graph size. The no-argument constructor, setWidth and
       // setHeight never do this.
       shapes.updateBoundsCheckMode(0, width, height);
    }

    /**
     * Initializes a new instance of the class.
     * 
     * @param width Width of graph in points
     * @param height Height of graph in points
     */
    @Deprecated
    public Graph(float width, float height) {
        // The floats widen to double. Otherwise this matches the double constructor.
        this.width = width;
        this.height = height;
        shapes.updateBoundsCheckMode(0, width, height);
    }
}
