/*
 * Models a circle by its center and radius and turns it into drawing operators, a bounding
 * rectangle, XML markup and a hit test. buildPath starts at the top point and emits four cubic
 * Bezier quarters, through the right, bottom and left points and back to the top. writeTo and
 * readFrom map the three fields to attributes of a "Circle" element by name, and the base Shape
 * handles its own attributes after them. checkBounds tests only the four axis points.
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

public final class Circle extends Shape {
    private double posX;
    private double posY;
    private double radius;

    private static final KeywordList propertyKeys = new KeywordList("PosX", "PosY", "Radius");

    public Circle() {
    }

    /**
     * Float arguments are widened to the double fields.
     */
    public Circle(float x, float y, float radius) {
        this.posX = x;
        this.posY = y;
        this.radius = radius;
    }

    public double getPosX() {
        return this.posX;
    }

    public void setPosX(double value) {
        this.posX = value;
    }

    public double getPosY() {
        return this.posY;
    }

    public void setPosY(double value) {
        this.posY = value;
    }

    public double getRadius() {
        return this.radius;
    }

    public void setRadius(double value) {
        this.radius = value;
    }

    @Override
    public boolean checkBounds(double x, double y) {
        // Fails if any of the four axis points is not near (x, y) by HitTester.isNear. The curve
        // between these points is not sampled.
        if (!HitTester.isNear(this.posX - this.radius, this.posY, x, y, true)) {
            return false;
        }
        if (!HitTester.isNear(this.posX + this.radius, this.posY, x, y, true)) {
            return false;
        }
        if (!HitTester.isNear(this.posX, this.posY + this.radius, x, y, true)) {
            return false;
        }
        if (!HitTester.isNear(this.posX, this.posY - this.radius, x, y, true)) {
            return false;
        }
        return true;
    }

    @Override
    void buildPath(List2<Operator> operators) {
        // four cubic Bezier curves, one per quarter; kappa scales the control point distance
        final double kappa = 0.5522847498;
        double posx = this.getPosX();
        double posy = this.getPosY();

        // Each CurveTo ends where the next one begins, and the last ends back at this start point.
        operators.addItem(new MoveTo(posx, posy + this.radius));
        // Each control point sits radius * kappa from its end point along the tangent. Example:
        // center (0, 0) and radius 10 give controls (5.52, 10) and (10, 5.52), ending at (10, 0).
        operators.addItem(new CurveTo(
                posx + this.radius * kappa, posy + this.radius,
                posx + this.radius, posy + this.radius * kappa,
                posx + this.radius, posy));
        operators.addItem(new CurveTo(
                posx + this.radius, posy - this.radius * kappa,
                posx + this.radius * kappa, posy - this.radius,
                posx, posy - this.radius));
        operators.addItem(new CurveTo(
                posx - this.radius * kappa, posy - this.radius,
                posx - this.radius, posy - this.radius * kappa,
                posx - this.radius, posy));
        operators.addItem(new CurveTo(
                posx - this.radius, posy + this.radius * kappa,
                posx - this.radius * kappa, posy + this.radius,
                posx, posy + this.radius));
    }

    @Override
    com.belvovio.merger.internal.c.a.pd.Rectangle getBounds() {
        // The corners are the center minus and plus the radius on each axis. Example: center (50,
        // 40) and radius 10 give (40, 30, 60, 50).
        return new com.belvovio.merger.internal.c.a.pd.Rectangle(this.getPosX() - this.getRadius(), this.getPosY() - this.getRadius(), this.getPosX() + this.getRadius(), this.getPosY() + this.getRadius());
    }

    @Override
    void writeTo(XmlWriter writer) {
        writer.writeStartElement("Circle");
        // A value is written only when its bits are nonzero, so 0.0 is left out and reads back as
        // the default 0.
        if (Double.doubleToRawLongBits(this.getPosX()) != 0L) {
            writer.writeAttribute("PosX", NumberHelper.toString(this.getPosX()));
        }
        if (Double.doubleToRawLongBits(this.getPosY()) != 0L) {
            writer.writeAttribute("PosY", NumberHelper.toString(this.getPosY()));
        }
        if (Double.doubleToRawLongBits(this.getRadius()) != 0L) {
            writer.writeAttribute("Radius", NumberHelper.toString(this.getRadius()));
        }
        // The base Shape's attributes are written after this class's own and before the element
        // closes.
        super.writeTo(writer);
        writer.writeEndElement();
    }

    @Override
    void readFrom(MarkupReader reader) {
        // Attributes whose names are not in propertyKeys match no case. The base class then reads
        // from the same reader.
        int count = reader.attributeCount();
        for (int i = 0; i < count; i++) {
            reader.moveToAttribute(i);
            switch (propertyKeys.indexOf(reader.getName())) {
                case 0:
                    this.setPosX(IntegerUtils.parseDouble(reader.getValue()));
                    break;
                case 1:
                    this.setPosY(IntegerUtils.parseDouble(reader.getValue()));
                    break;
                case 2:
                    this.setRadius(IntegerUtils.parseDouble(reader.getValue()));
                    break;
            }
        }
        super.readFrom(reader);
    }
}
