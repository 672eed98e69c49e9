/*
 * Models a rectangle inside a graph as its lower-left corner (left, bottom), width, height and an
 * optional corner radius, all in graph coordinates. appendOperators adds either one rectangle
 * operator or a rounded outline built by appendRoundedCorners. checkBounds tests all four corners
 * against a given area. writeTo saves the non-zero fields as attributes before the base shape's
 * content, and readFrom reads them back by keyword index. clampPoints shortens a span so it is no
 * longer than the rectangle's own size.
 */
package com.belvovio.merger.internal.c.a.pd.drawing;

import com.belvovio.merger.internal.c.a.pd.GraphInfo;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.Point;
import com.belvovio.merger.internal.c.a.pd.internal.utils.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.PointOnPathCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo2;
import com.belvovio.merger.internal.c.a.pd.operators.LineTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;
import com.belvovio.merger.internal.c.a.pd.operators.Re;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineWidth;

/**
 * Shape that displays a rectangle in graph.
 */
public final class Rectangle
  extends Shape
{
  private double bottom;
  private double left;
  private double height;
  private double width;
  private double roundedCornerRadius;
  
  public double getRoundedCornerRadius()
  {
    return roundedCornerRadius;
  }
  
  public void setRoundedCornerRadius(double value)
  {
    roundedCornerRadius = value;
  }
  
  public double getLeft()
  {
    return left;
  }
  
  public void setLeft(double value)
  {
    left = value;
  }
  
  public double getBottom()
  {
    return bottom;
  }
  
  public void setBottom(double value)
  {
    bottom = value;
  }
  
  public double getWidth()
  {
    return width;
  }
  
  public void setWidth(double value)
  {
    width = value;
  }
  
  public double getHeight()
  {
    return height;
  }
  
  public void setHeight(double value)
  {
    height = value;
  }
  
  @Override
  public boolean checkBounds(double width1, double height1)
  {
    // The parameters are named width1 and height1 so that width and height here mean this
    // rectangle's fields; e.g. left 10, bottom 20, width 30, height 40 tests the corners (10,20),
    // (10,60), (40,60) and (40,20), and fails if any one of them falls outside.
    return (PointOnPathCalculator.contains(getLeft(), getBottom(), width1, height1, true)) && (PointOnPathCalculator.contains(getLeft(), getBottom() + height, width1, height1, true)) && (PointOnPathCalculator.contains(getLeft() + width, getBottom() + height, width1, height1, true)) && (PointOnPathCalculator.contains(getLeft() + width, getBottom(), width1, height1, true));
  }
  
  /**
   * The position of each name is the case number used in readFrom (Bottom 0 to RoundedCornerRadius
   * 4), so reordering this list changes which setter an attribute reaches.
   */
  private static final KeywordList keys = new KeywordList(new String[] { "Bottom", "Height", "Left", "Width", "RoundedCornerRadius" });
  
  @Override
  void appendOperators(List2<Operator> p)
  {
    // A zero radius adds one Re from the lower-left corner and the size; otherwise the rounded
    // path gets the top-left point (left, bottom + height) and the bottom-right point (left +
    // width, bottom).
    if (DictionaryValues.isEqual(roundedCornerRadius, 0.0D)) {
      p.addItem(new Re(left, bottom, width, height));
    } else {
      appendRoundedCorners(getGraphInfo(), new Point(left, bottom + height), new Point(left + width, bottom), p, roundedCornerRadius);
    }
  }
  
  @Override
  com.belvovio.merger.internal.c.a.pd.Rectangle getBounds()
  {
    com.belvovio.merger.internal.c.a.pd.Rectangle rect;
    rect = new com.belvovio.merger.internal.c.a.pd.Rectangle(getLeft(), getBottom(), getLeft() + getWidth(), getBottom() + getHeight());
    
    return rect;
  }
  
  @Override
  void writeTo(XmlWriter writer)
  {
    writer.writeStartElement("Rectangle");
    
    // Each value is written only when its raw bits are non-zero, so 0.0 is left out and reads back
    // as the field's default of zero, while -0.0 has non-zero bits and is still written.
    if (Double.doubleToRawLongBits(getBottom()) != 0L) {
      writer.writeAttribute("Bottom", NumberHelper.toInvariantString(getBottom()));
    }
    if (Double.doubleToRawLongBits(getHeight()) != 0L) {
      writer.writeAttribute("Height", NumberHelper.toInvariantString(getHeight()));
    }
    if (Double.doubleToRawLongBits(getLeft()) != 0L) {
      writer.writeAttribute("Left", NumberHelper.toInvariantString(getLeft()));
    }
    if (Double.doubleToRawLongBits(getWidth()) != 0L) {
      writer.writeAttribute("Width", NumberHelper.toInvariantString(getWidth()));
    }
    if (Double.doubleToRawLongBits(getRoundedCornerRadius()) != 0L) {
      writer.writeAttribute("RoundedCornerRadius", NumberHelper.toInvariantString(getRoundedCornerRadius()));
    }
    super.writeTo(writer);
    
    writer.writeEndElement();
  }
  
  @Override
  void readFrom(MarkupReader reader)
  {
    // Only attributes are read here; any name whose keys index falls outside 0 to 4 reaches the
    // default branch and is ignored.
    int count = reader.getAttributeCount();
    for (int i = 0; i < count; i++)
    {
      reader.moveToAttribute(i);
      switch (keys.indexOf(reader.getName()))
      {
      case 0: 
        setBottom(IntegerUtils.toDouble(reader.getValue()));
        break;
      case 1: 
        setHeight(IntegerUtils.toDouble(reader.getValue()));
        break;
      case 2: 
        setLeft(IntegerUtils.toDouble(reader.getValue()));
        break;
      case 3: 
        setWidth(IntegerUtils.toDouble(reader.getValue()));
        break;
      case 4: 
        setRoundedCornerRadius(IntegerUtils.toDouble(reader.getValue()));
        break;
      default: 
        break;
      }
    }
  }
  
  public Rectangle() {}
  
  /**
   * The float arguments widen to the double fields.
   */
  public Rectangle(float left, float bottom, float width, float height)
  {
    this.left = left;
    this.bottom = bottom;
    this.width = width;
    this.height = height;
  }
  
  @Override
  protected void clampPoints(Point pminPoint, Point pmaxPoint)
  {
    // pmaxPoint is changed in place; e.g. min (0,0), max (100,50), width 80, height 60 moves max X
    // to 80 and leaves Y at 50, because 50 is not more than 60.
    if (pmaxPoint.getX() - pminPoint.getX() > width) {
      pmaxPoint.setX(pminPoint.getX() + width);
    }
    if (pmaxPoint.getY() - pminPoint.getY() > height) {
      pmaxPoint.setY(pminPoint.getY() + height);
    }
  }
  
  private static void appendRoundedCorners(GraphInfo gInfo, Point point1, Point point2, List2<Operator> operators, double radius)
  {
    // With no graph info or a zero line width, nothing is added and no rounded rectangle appears.
    if ((gInfo == null) || (gInfo.getLineWidth() == 0.0F)) {
      return;
    }
    operators.addItem(new SetLineWidth(gInfo.getLineWidth()));
    // The outline runs clockwise from the top edge, one radius in from the left; e.g. radius 5,
    // point1 (0,50), point2 (100,0) gives a move to (5,50), a line to (95,50) and a curve with
    // points (100,50) and (100,45).
    operators.addItem(new MoveTo(point1.getX() + radius, point1.getY()));
    operators.addItem(new LineTo(point2.getX() - radius, point1.getY()));
    // Each CurveTo2 passes the corner itself first, then the point one radius along the next edge.
    operators.addItem(new CurveTo2(point2.getX(), point1.getY(), point2.getX(), point1.getY() - radius));
    
    operators.addItem(new LineTo(point2.getX(), point2.getY() + radius));
    operators.addItem(new CurveTo2(point2.getX(), point2.getY(), point2.getX() - radius, point2.getY()));
    
    operators.addItem(new LineTo(point1.getX() + radius, point2.getY()));
    operators.addItem(new CurveTo2(point1.getX(), point2.getY(), point1.getX(), point2.getY() + radius));
    
    operators.addItem(new LineTo(point1.getX(), point1.getY() - radius));
    operators.addItem(new CurveTo2(point1.getX(), point1.getY(), point1.getX() + radius, point1.getY()));
  }
}
