package com.belvovio.merger.internal.c.a.pd.drawing;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.utils.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.PointOnPathCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.operators.LineTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;

/**
 * Shape that displays a line in Graph
 */
public final class Line extends Shape {
    /**
     * Flat x,y pairs: the first pair is the start and each later pair is the next vertex. The
     * length must be even.
     */
    private float[] positionArray;

    /**
     * Gets the positions array (sx, sy, ex, ey). Also the position of the text on the graph
     * depends on these parameters.
     * 
     * @return Array of line points parameters
     */
    public float[] getPositionArray() {
        return this.positionArray;
    }

    /**
     * Sets the positions array.
     * 
     * @param value Array of line points parameters
     */
    public void setPositionArray(float[] value) {
        this.positionArray = value;
    }

    /**
     * Determines of shapes belongs to the rectangle.
     * 
     * @param width The width.
     * @param height The height.
     * @return The match flag.
     */
    @Override
    public boolean checkBounds(double width, double height) {
        // Every vertex must lie within width by height. An odd length reads past the end at i + 1.
        for (int i = 0; i < positionArray.length; i += 2) {
            if (!PointOnPathCalculator.contains(positionArray[i],
                positionArray[i + 1], width, height, true)) {
                return false;
            }
        }
        return true;
    }

    private static final KeywordList keys = new KeywordList("PositionArray");

    /**
     * Appends operators to content stream
     * 
     * @param p The list of operators.
     */
    @Override
    void appendOperators(List2<Operator> p) {
        // A doubled line is drawn twice, offset +1 and -1 in y, giving two copies 2 units apart.
        if (getGraphInfo().isDoubled()) {
            p.addItem(new MoveTo(getPositionArray()[0], getPositionArray()[1] + 1));
            // Counts length / 2 pairs, so a trailing odd element is never drawn. At least one pair
            // is required.
            for (int i = 1; i < getPositionArray().length / 2; i++) {
                p.addItem(new LineTo(getPositionArray()[i * 2], getPositionArray()[i * 2 + 1] + 1));
            }
            p.addItem(new MoveTo(getPositionArray()[0], getPositionArray()[1] - 1));
            for (int i = 1; i < getPositionArray().length / 2; i++) {
                p.addItem(new LineTo(getPositionArray()[i * 2], getPositionArray()[i * 2 + 1] - 1));
            }
        } else {
            p.addItem(new MoveTo(getPositionArray()[0], getPositionArray()[1]));
            for (int i = 1; i < getPositionArray().length / 2; i++) {
                p.addItem(new LineTo(getPositionArray()[i * 2], getPositionArray()[i * 2 + 1]));
            }
        }
    }

    /**
     * get rectangle with shape bounds on graph
     * 
     * @return Rectangle rect.
     */
    @Override
    com.belvovio.merger.internal.c.a.pd.Rectangle getBounds() {
    	com.belvovio.merger.internal.c.a.pd.Rectangle rect;
        // Spans x from the first point to the second point, and y from the start y up by the
        // text's font size. Later points and the second y are not used. Text must be set.
        rect = new com.belvovio.merger.internal.c.a.pd.Rectangle(getPositionArray()[0], getPositionArray()[1], getPositionArray()[2], getPositionArray()[1] + getText().getTextState().getFontSize());
        return rect;
    }

    /**
     * Write Line Element to xml
     * 
     * @param writer the writer.
     */
    @Override
    void writeTo(XmlWriter writer) {
        // Write
        writer.writeStartElement("Line");
        // PositionArray
        // Write
        writer.writeAttribute("PositionArray", formatPositions(getPositionArray()));

        super.writeTo(writer);

        writer.writeEndElement();
    }

    /**
     * Read Line element from xml
     * 
     * @param reader the reader.
     */
    @Override
    void readFrom(MarkupReader reader) {
        // reading attributes of line
        int count = reader.getAttributeCount();
        for (int i = 0; i < count; i++) {
            reader.moveToAttribute(i);
            switch (keys.indexOf(reader.getName())) {
                case 0: // PositionArray
                    setPositionArray(parsePositions(reader.getValue()));
                    break;
                default:
                    break;
            }

        }

        super.readFrom(reader);
    }

    /**
     * Initializes a new instance of the class.
     */
    public Line() {
    }

    /**
     * Initializes a new instance of the class.
     * 
     * @param positions (startX, startY, endX, endY)
     */
    public Line(float[] positions) {
        // The positions are copied, so later changes to the caller's array do not affect the line.
        setPositionArray(new float[ArrayUtil.wrap(positions).length()]);
        System.arraycopy(positions, 0, positionArray, 0, 
                ArrayUtil.wrap(positions).length());
    }
}
