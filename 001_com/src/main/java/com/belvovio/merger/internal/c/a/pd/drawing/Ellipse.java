/*
 * Models an axis-aligned ellipse by the box it fills: the corner (left, bottom), plus width and
 * height. buildPath draws it as four cubic Bezier quarters joining the midpoints of the box's
 * sides. getBounds returns that box, and checkBounds tests the same four midpoints against a query
 * point. writeTo and readFrom map the four fields to attributes of an "Ellipse" element by name,
 * and the base Shape handles its own attributes after them.
 */
package com.belvovio.merger.internal.c.a.pd.drawing;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.core.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.HitTester;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;

public final class Ellipse extends Shape {
    private double left;
    private double bottom;
    private double width;
    private double height;

    private static final KeywordList propertyKeys = new KeywordList("Left", "Bottom", "Width", "Height");

    public Ellipse() {
    }

    public Ellipse(double left, double bottom, double width, double height) {
        this.left = left;
        this.bottom = bottom;
        this.width = width;
        this.height = height;
    }

    public double getLeft() {
        return this.left;
    }

    public void setLeft(double value) {
        this.left = value;
    }

    public double getBottom() {
        return this.bottom;
    }

    public void setBottom(double value) {
        this.bottom = value;
    }

    public double getWidth() {
        return this.width;
    }

    public void setWidth(double value) {
        this.width = value;
    }

    public double getHeight() {
        return this.height;
    }

    public void setHeight(double value) {
        this.height = value;
    }

    @Override
    public boolean checkBounds(double x, double y) {
        // The four points tested are the midpoints of the box's sides, where the ellipse touches
        // the box. The rest of the outline is not sampled.
        if (!HitTester.isNear(this.left, this.bottom + this.height / 2.0, x, y, true)) {
            return false;
        }
        if (!HitTester.isNear(this.left + this.width / 2.0, this.bottom + this.height, x, y, true)) {
            return false;
        }
        if (!HitTester.isNear(this.left + this.width, this.bottom + this.height / 2.0, x, y, true)) {
            return false;
        }
        if (!HitTester.isNear(this.left + this.width / 2.0, this.bottom, x, y, true)) {
            return false;
        }
        return true;
    }

    @Override
    void buildPath(List2<Operator> operators) {
        // four cubic Bezier curves, one per quarter; kappa scales the control point distance
        double kappa = 0.5522847498;
        double posx = this.left;
        double posy = this.bottom;
        // cx and cy are the control offsets, half the width or height times kappa. Example: width
        // 20 and height 10 give cx 5.52 and cy 2.76.
        double cx = width / 2 * kappa;
        double cy = height / 2 * kappa;
        double right = posx + width;
        // This local bottom hides the field and holds bottom + height, the edge opposite posy.
        double bottom = posy + height;
        double centerX = posx + width / 2;
        double centerY = posy + height / 2;
        // Starts at the left midpoint, then passes the midpoint of the posy edge, the right
        // midpoint and the midpoint of the far edge before returning to the start.
        operators.addItem(new MoveTo(posx, centerY));
        operators.addItem(new CurveTo(posx, centerY - cy, centerX - cx, posy, centerX, posy));
        operators.addItem(new CurveTo(centerX + cx, posy, right, centerY - cy, right, centerY));
        operators.addItem(new CurveTo(right, centerY + cy, centerX + cx, bottom, centerX, bottom));
        operators.addItem(new CurveTo(centerX - cx, bottom, posx, centerY + cy, posx, centerY));
    }

    @Override
    com.belvovio.merger.internal.c.a.pd.Rectangle getBounds() {
        // Passes left and bottom with their sums with width and height. Example: left 10, bottom
        // 20, width 30 and height 40 give (10, 20, 40, 60).
        return new com.belvovio.merger.internal.c.a.pd.Rectangle(this.left, this.bottom, this.left + this.width, this.bottom + this.height);
    }

    @Override
    void writeTo(XmlWriter writer) {
        writer.writeStartElement("Ellipse");
        // A value is written only when its bits are nonzero, so 0.0 is left out and reads back as
        // the default 0, while -0.0 is written.
        if (Double.doubleToRawLongBits(this.getLeft()) != 0L) {
            writer.writeAttribute("Left", NumberHelper.toString(this.getLeft()));
        }
        if (Double.doubleToRawLongBits(this.getBottom()) != 0L) {
            writer.writeAttribute("Bottom", NumberHelper.toString(this.getBottom()));
        }
        if (Double.doubleToRawLongBits(this.getWidth()) != 0L) {
            writer.writeAttribute("Width", NumberHelper.toString(this.getWidth()));
        }
        if (Double.doubleToRawLongBits(this.getHeight()) != 0L) {
            writer.writeAttribute("Height", NumberHelper.toString(this.getHeight()));
        }
        super.writeTo(writer);
        writer.writeEndElement();
    }

    @Override
    void readFrom(MarkupReader reader) {
        // Attributes whose names are not in propertyKeys match no case. The base class then reads
        // its own attributes from the same reader.
        int count = reader.attributeCount();
        for (int i = 0; i < count; i++) {
            reader.moveToAttribute(i);
            switch (propertyKeys.indexOf(reader.getName())) {
                case 0:
                    this.setLeft(IntegerUtils.parseDouble(reader.getValue()));
                    break;
                case 1:
                    this.setBottom(IntegerUtils.parseDouble(reader.getValue()));
                    break;
                case 2:
                    this.setWidth(IntegerUtils.parseDouble(reader.getValue()));
                    break;
                case 3:
                    this.setHeight(IntegerUtils.parseDouble(reader.getValue()));
            }
        }
        super.readFrom(reader);
    }
}
