/*
 * Holds a single cubic Bezier segment as eight floats: x, y pairs for the start point, two control
 * points and the end point. buildPath emits a MoveTo to the first pair and one CurveTo built from
 * the other three pairs. writeTo stores the whole array as one "PositionArray" attribute through
 * toArrayString, and readFrom parses it back with parseArray. checkBounds requires every pair to
 * be near the query point.
 */
package com.belvovio.merger.internal.c.a.pd.drawing;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.core.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.HitTester;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;

public final class Curve extends Shape {
    private float[] positionArray;

    private static final KeywordList propertyKeys = new KeywordList("PositionArray");

    public Curve(){
    }

    public Curve(float[] positionArray) {
        // Only this constructor checks the length. setPositionArray and readFrom store any array
        // as given, while buildPath reads indexes 0 to 7.
        if (ArrayUtil.wrap(positionArray).length() != 8) {
            throw new PdfException("The length of the curve position should be 8.");
        }
        this.positionArray = positionArray;
    }

    public float[] getPositionArray() {
        return this.positionArray;
    }

    public void setPositionArray(float[] value) {
        this.positionArray = value;
    }
    
    @Override
    public boolean checkBounds(double x, double y) {
        // Steps through x, y pairs; every pair must pass HitTester.isNear for a true result.
        for (int i = 0; i < this.positionArray.length; i += 2) {
            if (!HitTester.isNear(this.positionArray[i], this.positionArray[(i + 1)], x, y, true)) {
                return false;
            }
        }
        return true;
    }

    @Override
    void buildPath(List2<Operator> operators) {
        operators.addItem(new MoveTo(this.getPositionArray()[0], this.getPositionArray()[1]));
        operators.addItem(new CurveTo(this.getPositionArray()[2], this.getPositionArray()[3], this.getPositionArray()[4], this.getPositionArray()[5], this.getPositionArray()[6], this.getPositionArray()[7]));
    }

    @Override
    com.belvovio.merger.internal.c.a.pd.Rectangle getBounds() {
        return null;
    }

    @Override
    void writeTo(XmlWriter writer) {
        writer.writeStartElement("Curve");
        // Base attributes are written here before PositionArray, the reverse of the order in
        // Circle and Ellipse.
        super.writeTo(writer);
        writer.writeAttribute("PositionArray", this.toArrayString(this.getPositionArray()));
        writer.writeEndElement();
    }

    @Override
    void readFrom(MarkupReader reader) {
        int count = reader.attributeCount();
        for (int i = 0; i < count; i++) {
            reader.moveToAttribute(i);
            switch (propertyKeys.indexOf(reader.getName())) {
                case 0:
                    this.setPositionArray(parseArray(reader.getValue()));
            }
        }
        super.readFrom(reader);
    }
}
