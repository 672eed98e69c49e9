package com.belvovio.merger.internal.c.a.ms.System.Drawing.Drawing2D;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.ComponentModel.InvalidEnumArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.BasicShape;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Bitmap;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Font;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.FontFamily;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Graphics;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Pen;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Point;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.PointF;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Rectangle;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.RectangleF;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Region;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.StringFormat;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Text.LineLayout;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Text.TextLineIterator;
import com.belvovio.merger.internal.c.a.ms.System.ICloneable;
import com.belvovio.merger.internal.c.a.ms.System.NotImplementedException;
import com.belvovio.merger.internal.c.a.ms.System.NullReferenceException;
import com.belvovio.merger.internal.c.a.ms.System.OutOfMemoryException;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Drawing2D.ExtendedGeneralPath;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Drawing2D.GraphicsPathConverter;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Drawing2D.JFlatteningPathIterator;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Drawing2D.MatrixUtil;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Drawing2D.PointN;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Drawing2D.Primitive2D;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Drawing2D.WarpBilinear;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Drawing2D.WarpPerspective;
import com.belvovio.merger.internal.c.a.ms.lang.Ref;

import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.RectangularShape;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class GraphicsPath extends BasicShape implements ICloneable {

    public ExtendedGeneralPath getNativeObject() {
        return (ExtendedGeneralPath) getShape();
    }

    private GraphicsPath(ExtendedGeneralPath path) {
        super(path);
    }

    private GraphicsPath(GeneralPath path) {
        super(new ExtendedGeneralPath(path));
    }

    public GraphicsPath() {
        this(0);
    }

    public GraphicsPath(int fillMode) {
        this(new ExtendedGeneralPath());
        if (fillMode == 0 || fillMode == 1) {
            getNativeObject().setWindingRule(ExtendedGeneralPath.getRuleByFillMode(fillMode));
        }
        this._fillMode = fillMode;
    }

    public GraphicsPath(Point[] pts, byte[] types) {
        this(pts, types, 0);
    }

    public GraphicsPath(PointF[] pts, byte[] types) {
        this(pts, types, 0);
    }

    GraphicsPath(PointN[] pts, byte[] types, int fillMode) {
        this(new ExtendedGeneralPath());
        getNativeObject().setWindingRule(ExtendedGeneralPath.getRuleByFillMode(fillMode));
        this._fillMode = fillMode;
        setPath(pts, types);
    }

    public GraphicsPath(Point[] pts, byte[] types, int fillMode) {
        this(PointN.fromPoints(pts), types, fillMode);
    }

    public GraphicsPath(PointF[] pts, byte[] types, int fillMode) {
        this(PointN.fromPointFs(pts), types, fillMode);
    }

    @Override
    public Object deepClone() {
        GraphicsPath res = new GraphicsPath((ExtendedGeneralPath) getNativeObject().deepClone());
        res._fillMode = this._fillMode;
        res._startNewFigure = this._startNewFigure;
        return res;
    }

    private int _fillMode = 0;
    private boolean _startNewFigure = true;

    public int getFillMode() {
        int mode = getNativeObject().getWindingRule();
        if (mode != this._fillMode) {
            return this._fillMode;
        }
        if (mode == 0) {
            return 0;
        }
        if (mode == 1) {
            return 1;
        }
        return mode;
    }

    public void setFillMode(int value) {
        if (value < 0 || value > 1) {
            throw new InvalidEnumArgumentException("value");
        }
        getNativeObject().setWindingRule(ExtendedGeneralPath.getRuleByFillMode(value));
        this._fillMode = value;
    }

    public PathData getPathData() {
        return new PathData(getNativeObject());
    }

    public PointF[] getPathPoints() {
        if (getPointCount() < 1) {
            throw new ArgumentException("Parameter is invalid");
        }
        return getPathData().getPoints();
    }

    public byte[] getPathTypes() {
        if (getPathData().getTypes().length < 1) {
            throw new ArgumentException("Parameter is invalid");
        }
        return getPathData().getTypes();
    }

    public int getPointCount() {
        return getPathData().getPoints().length;
    }

    public void addArc(Rectangle rect, float startAngle, float sweepAngle) {
        addArc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    public void addArc(RectangleF rect, float startAngle, float sweepAngle) {
        addArc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    public void addArc(int x, int y, int width, int height, float startAngle, float sweepAngle) {
        addArc((float) x, (float) y, (float) width, (float) height, startAngle, sweepAngle);
    }

    public void addArc(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        RectangularShape shape;
        if (sweepAngle >= 360.0f) {
            shape = new Ellipse2D.Float(x, y, width, height);
        } else {
            double ratio = width / height;
            double ratio2 = ratio * ratio;
            double startAngleConverted = convertArcAngle(ratio2, (double) startAngle);
            shape = new Arc2D.Double((double) x, (double) y, (double) width, (double) height, -startAngleConverted, -(convertArcAngle(ratio2, (double) (startAngle + sweepAngle)) - startAngleConverted), 0);
        }
        getNativeObject().append(shape, !getAndChange_startNewFigure());
    }

    static double convertArcAngle(double ratio2, double startAngle) {
        double startAngle2 = Math.tan(Math.toRadians(startAngle));
        double angle = Math.toDegrees(Math.acos(1.0d / Math.sqrt(1.0d + (ratio2 * (startAngle2 * startAngle2)))));
        switch ((Math.abs((int) startAngle) / 90) & 3) {
            case 1:
                angle = 180.0d - angle;
                break;
            case 2:
                angle = 180.0d + angle;
                break;
            case 3:
                angle = 360.0d - angle;
                break;
        }
        if (startAngle < 0.0d) {
            angle = -angle;
        }
        return angle + ((double) ((((int) startAngle) / 360) * 360));
    }

    public void addBezier(Point pt1, Point pt2, Point pt3, Point pt4) {
        addBezier(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), pt3.getX(), pt3.getY(), pt4.getX(), pt4.getY());
    }

    public void addBezier(PointF pt1, PointF pt2, PointF pt3, PointF pt4) {
        addBezier(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), pt3.getX(), pt3.getY(), pt4.getX(), pt4.getY());
    }

    public void addBezier(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        addBezier((float) x1, (float) y1, (float) x2, (float) y2, (float) x3, (float) y3, (float) x4, (float) y4);
    }

    public void addBezier(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        getNativeObject().append(new CubicCurve2D.Float(x1, y1, x2, y2, x3, y3, x4, y4), !getAndChange_startNewFigure());
    }

    private void addBeziers(PointN[] points) {
        if (points == null) {
            throw new ArgumentNullException("points");
        } else if (points.length < 4 || points.length % 3 != 1) {
            throw new ArgumentException("points");
        } else {
            addBezier(points[0].getX().floatValue(), points[0].getY().floatValue(), points[1].getX().floatValue(), points[1].getY().floatValue(), points[2].getX().floatValue(), points[2].getY().floatValue(), points[3].getX().floatValue(), points[3].getY().floatValue());
            int i = 4;
            while (i < points.length) {
                getNativeObject().curveTo(points[i].getX().floatValue(), points[i].getY().floatValue(), points[i + 1].getX().floatValue(), points[i + 1].getY().floatValue(), points[i + 2].getX().floatValue(), points[i + 2].getY().floatValue());
                i += 3;
            }
        }
    }

    public void addBeziers(Point[] points) {
        addBeziers(PointN.fromPoints(points));
    }

    public void addBeziers(PointF[] points) {
        addBeziers(PointN.fromPointFs(points));
    }

    public void addEllipse(float x, float y, float width, float height) {
        getNativeObject().append(new Ellipse2D.Float(x, y, width, height), false);
        this._startNewFigure = true;
    }

    public void addEllipse(RectangleF rect) {
        addEllipse(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void addEllipse(Rectangle rect) {
        addEllipse(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void addEllipse(int x, int y, int width, int height) {
        addEllipse((float) x, (float) y, (float) width, (float) height);
    }

    public void addLine(float x1, float y1, float x2, float y2) {
        getNativeObject().append(new Line2D.Float(x1, y1, x2, y2), !getAndChange_startNewFigure());
    }

    public void addLine(Point pt1, Point pt2) {
        addLine(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
    }

    public void addLine(PointF pt1, PointF pt2) {
        addLine(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
    }

    public void addLine(int x1, int y1, int x2, int y2) {
        addLine((float) x1, (float) y1, (float) x2, (float) y2);
    }

    private void addLines(PointN[] points) {
        if (points == null) {
            throw new ArgumentNullException("Value of 'points' cannot be null");
        } else if (points.length == 0) {
            throw new ArgumentException("Value of 'points' cannot be empty");
        } else {
            if (getAndChange_startNewFigure() || getNativeObject().getLastFigureClosed()) {
                getNativeObject().moveTo(points[0].getX().floatValue(), points[0].getY().floatValue());
            } else if (points[0].getX().floatValue() != getLastPoint().getX() || points[0].getY().floatValue() != getLastPoint().getY()) {
                getNativeObject().lineTo(points[0].getX().floatValue(), points[0].getY().floatValue());
            }
            for (int i = 1; i < points.length; i++) {
                getNativeObject().lineTo(points[i].getX().floatValue(), points[i].getY().floatValue());
            }
        }
    }

    public void addLines(Point[] points) {
        addLines(PointN.fromPoints(points));
    }

    public void addLines(PointF[] points) {
        addLines(PointN.fromPointFs(points));
    }

    public void addPie(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        Arc2D.Double darc = null;
        double ratio = width / height;
        double ratio2 = ratio * ratio;
        double startAngleConverted = convertArcAngle(ratio2, (double) startAngle);
        darc = new Arc2D.Double((double) x, (double) y, (double) width, (double) height, -startAngleConverted, -(convertArcAngle(ratio2, (double) (startAngle + sweepAngle)) - startAngleConverted), 2);
        GraphicsPath arcGp2 = new GraphicsPath();
        arcGp2.getNativeObject().append(darc, false);
        PointF[] val_pts = arcGp2.getPathPoints();
        byte[] types = arcGp2.getPathTypes();
        // The pie centre comes last in the arc outline; move it to the front
        PointF tmpPt = val_pts[val_pts.length - 1];
        for (int i = types.length - 1; i >= 1; i--) {
            val_pts[i] = val_pts[i - 1];
        }
        val_pts[0] = tmpPt;
        types[1] = 1;
        types[types.length - 1] = -125;
        if (startAngle == 0.0f && sweepAngle % 360.0f == 0.0f) {
            val_pts[0].setY((int) (((float) y) + (((float) height) / 2.0f)));
            val_pts[1].setY(val_pts[0].getY());
            val_pts[val_pts.length - 1].setY(val_pts[0].getY());
        }
        getNativeObject().append(new GraphicsPath(val_pts, types).getNativeObject(), false);
        this._startNewFigure = true;
    }

    public void addPie(Rectangle rect, float startAngle, float sweepAngle) {
        addPie((float) rect.getX(), (float) rect.getY(), (float) rect.getWidth(), (float) rect.getHeight(), startAngle, sweepAngle);
    }

    public void addPie(int x, int y, int width, int height, float startAngle, float sweepAngle) {
        addPie((float) x, (float) y, (float) width, (float) height, startAngle, sweepAngle);
    }

    private void addPolygon(PointN[] points) {
        if (points == null) {
            throw new ArgumentNullException("points");
        } else if (points.length < 3) {
            throw new ArgumentException("Invalid parameter used.");
        } else {
            getNativeObject().moveTo(points[0].getX().floatValue(), points[0].getY().floatValue());
            for (int i2 = 1; i2 < points.length && (points.length <= 3 || i2 != points.length - 1 || !points[i2].equals(points[0])); i2++) {
                getNativeObject().lineTo(points[i2].getX().floatValue(), points[i2].getY().floatValue());
            }
            getNativeObject().closePath();
            this._startNewFigure = true;
        }
    }

    public void addPolygon(Point[] points) {
        addPolygon(PointN.fromPoints(points));
    }

    public void addPolygon(PointF[] points) {
        addPolygon(PointN.fromPointFs(points));
    }

    public void addRectangle(float x, float y, float width, float height) {
        if (width > 0.0f && height > 0.0f) {
            getNativeObject().moveTo(x, y);
            getNativeObject().lineTo(x + width, y);
            getNativeObject().lineTo(x + width, y + height);
            getNativeObject().lineTo(x, y + height);
            getNativeObject().closePath();
            this._startNewFigure = true;
        }
    }

    public void addRectangle(RectangleF rect) {
        addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void addRectangle(Rectangle rect) {
        addRectangle((float) rect.getX(), (float) rect.getY(), (float) rect.getWidth(), (float) rect.getHeight());
    }

    public void addRectangles(Rectangle[] rects) {
        if (rects == null) {
            throw new ArgumentNullException("Value of 'rects' cannot be null");
        } else if (rects.length == 0) {
            throw new ArgumentException("Value of 'rects' cannot be empty");
        } else {
            for (Rectangle rect : rects) {
                addRectangle((float) rect.getX(), (float) rect.getY(), (float) rect.getWidth(), (float) rect.getHeight());
            }
        }
    }

    public void addRectangles(RectangleF[] rects) {
        if (rects == null) {
            throw new ArgumentNullException("Value of 'rects' cannot be null");
        } else if (rects.length == 0) {
            throw new ArgumentException("Value of 'rects' cannot be empty");
        } else {
            for (RectangleF rect : rects) {
                addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
            }
        }
    }

    public void addPath(GraphicsPath addingPath, boolean connect) {
        if (addingPath == null) {
            throw new ArgumentNullException("Value of 'addingPath' cannot be null");
        }
        if (getAndChange_startNewFigure() || getNativeObject().getLastFigureClosed() || addingPath.getNativeObject().getLastFigureClosed()) {
            connect = false;
        }
        getNativeObject().append(addingPath.getNativeObject(), connect);
    }

    public PointF getLastPoint() {
        return getNativeObject().getLastPoint();
    }

    // <summary>
    // Resets the path.
    // </summary>
    //----------

    public void reset() {
        getNativeObject().reset();
    }

    // <summary>
    // Gets a rectangle that bounds this {@code GraphicsPath}.
    // </summary>
    //----------

    public RectangleF getBounds_() {
        return getBounds((Matrix) null, (Pen) null);
    }

    // <summary>
    // Gets a rectangle that bounds this {@code GraphicsPath} when
    // this path is transformed by the specified matrix.
    // </summary>
    // <param name="matrix">
    // The {@link Matrix} that specifies a transformation to be applied
    // to this path before the bounding rectangle is calculated.
    // </param>
    //----------

    public RectangleF getBounds(Matrix matrix) {
        return getBounds(matrix, (Pen) null);
    }

    private RectangleF getBoundsExperimental(Matrix matrix, Pen pen) {
        Ref<RectangleF> bounds2D = new Ref<>(new RectangleF());
        if (getNativeObject().gdipGetPathWorldBounds(bounds2D, matrix, pen)) {
            return (RectangleF) bounds2D.value;
        }
        ArgumentException ex = new ArgumentException();
        throw ex;
    }

    // <summary>
    // Gets a rectangle that bounds this {@code GraphicsPath} when
    // this path is transformed by the specified matrix and
    // traversed using the specified pen.
    // </summary>
    //----------

    public RectangleF getBounds(Matrix matrix, Pen pen) {
        RectangleF infRec = new RectangleF(Region.InfiniteRegion.getBounds());
        RectangleF rec = new RectangleF(getNativeObject().getBounds2D());
        if (!(rec.getX() <= infRec.getX()) && !(rec.getY() <= infRec.getY()) && !(rec.getWidth() >= infRec.getWidth()) && !(rec.getHeight() >= infRec.getHeight())) {
            return getBoundsExperimental(matrix, pen);
        }
        return infRec.Clone();
    }

    // <summary>
    // Applies a transform matrix to this path.
    // </summary>
    // <param name="matrix">
    // The {@link Matrix} that specifies the transform to apply to this path.
    // </param>
    //----------

    public void transform(Matrix matrix) {
        if (matrix == null) {
            throw new ArgumentNullException("matrix");
        }
        getNativeObject().transform(matrix.getNativeObject());
    }

    // <summary>
    // Determines whether the specified point is contained within this
    // {@code GraphicsPath}.
    // </summary>
    //----------

    public boolean isVisible(Point point) {
        return isVisible(point.getX(), point.getY(), (Graphics) null);
    }

    public boolean isVisible(PointF point) {
        return isVisible(point.getX(), point.getY(), (Graphics) null);
    }

    public boolean isVisible(int x, int y) {
        return isVisible(x, y, (Graphics) null);
    }

    public boolean isVisible(float x, float y) {
        return isVisible(x, y, (Graphics) null);
    }

    public boolean isVisible(Point point, Graphics g) {
        return isVisible(point.getX(), point.getY(), g);
    }

    public boolean isVisible(PointF point, Graphics g) {
        return isVisible(point.getX(), point.getY(), g);
    }

    public boolean isVisible(int x, int y, Graphics g) {
        return isVisible((float) x, (float) y, (Graphics) null);
    }

    public boolean isVisible(float posX, float posY, Graphics g) {
        return getNativeObject().contains(Math.round(posX), Math.round(posY));
    }

    // <summary>
    // Reverses the direction of this {@code GraphicsPath}.
    // </summary>
    //----------

    public void reverse() {
        getNativeObject().reverse();
    }

    // <summary>
    // Appends a closed curve to this path using default tension.
    // </summary>
    //----------

    public void addClosedCurve(Point[] points) {
        addClosedCurve(points, 0.5f);
    }

    public void addClosedCurve(PointF[] points) {
        addClosedCurve(points, 0.5f);
    }

    private void addClosedCurve(PointN[] points, float tension) {
        if (points == null) {
            throw new ArgumentNullException("Value of 'points' cannot be null");
        }
        if (points.length < 3) {
            throw new ArgumentException("Value of 'points' is not valid");
        }
        // Points are wrapped around so the curve is smooth at the closing point
        float[] apts = new float[((points.length + 3) * 2)];
        int fillIndex = apts.length - 1;
        apts[fillIndex] = points[1].getY().floatValue();
        apts[fillIndex - 1] = points[1].getX().floatValue();
        apts[fillIndex - 2] = points[0].getY().floatValue();
        apts[fillIndex - 3] = points[0].getX().floatValue();
        int fillIndex2 = fillIndex - 4;
        for (int i = points.length - 1; i >= 0; i--) {
            int i2 = fillIndex2 - 1;
            apts[fillIndex2] = points[i].getY().floatValue();
            fillIndex2 = i2 - 1;
            apts[i2] = points[i].getX().floatValue();
        }
        int fillIndex3 = fillIndex2 - 1;
        apts[fillIndex2] = points[points.length - 1].getY().floatValue();
        apts[fillIndex3] = points[points.length - 1].getX().floatValue();
        addCurve(apts, false, tension);
        closeFigure();
    }

    // <summary>
    // Appends a closed curve to this path using the specified tension.
    // </summary>
    // <param name="tension">
    // This parameter specifies a value between 0 and 1 that indicates the
    // tension of the curve. A value of 0 corresponds to a straight line.
    // </param>
    //----------

    public void addClosedCurve(Point[] points, float tension) {
        addClosedCurve(PointN.fromPoints(points), tension);
    }

    public void addClosedCurve(PointF[] points, float tension) {
        addClosedCurve(PointN.fromPointFs(points), tension);
    }

    // <summary>
    // Appends a curve to the current figure using default tension.
    // </summary>
    //----------

    public void addCurve(Point[] points) {
        addCurve(points, 0.5f);
    }

    public void addCurve(PointF[] points) {
        addCurve(points, 0.5f);
    }

    private void addCurve(PointN[] points, float tension) {
        if (points == null) {
            throw new ArgumentNullException("Value of 'points' cannot be null");
        }
        addCurve(points, 0, points.length - 1, tension);
    }

    // <summary>
    // Appends a curve to the current figure using the specified tension.
    // </summary>
    //----------

    public void addCurve(Point[] points, float tension) {
        addCurve(PointN.fromPoints(points), tension);
    }

    public void addCurve(PointF[] points, float tension) {
        addCurve(PointN.fromPointFs(points), tension);
    }

    private void addCurve(PointN[] points, int offset, int numberOfSegments, float tension) {
        if (points == null) {
            throw new ArgumentNullException("Value of 'points' cannot be null");
        } else if (points.length < 2) {
            throw new ArgumentException("Value of 'points' is not valid");
        } else if (numberOfSegments <= 0) {
            throw new ArgumentException("Value of 'numberOfSegments' is not valid");
        } else if (offset < 0) {
            throw new ArgumentException("Value of 'offset' is not valid");
        } else if (offset + numberOfSegments >= points.length) {
            throw new ArgumentException("Value of 'offset' or 'numberOfSegments' is not valid");
        } else {
            int arrLen = ((numberOfSegments + 1) * 2) + 4;
            float[] apts = new float[arrLen];
            int startIndex = offset + (numberOfSegments + 1);
            if (startIndex == points.length) {
                startIndex--;
                arrLen--;
                apts[arrLen] = points[startIndex].getY().floatValue();
                arrLen--;
                apts[arrLen] = points[startIndex].getX().floatValue();
            }
            while (arrLen > 0 && startIndex >= 0) {
                arrLen--;
                apts[arrLen] = points[startIndex].getY().floatValue();
                arrLen--;
                apts[arrLen] = points[startIndex].getX().floatValue();
                startIndex--;
            }
            if (arrLen > 0) {
                apts[1] = points[0].getY().floatValue();
                apts[0] = points[0].getX().floatValue();
            }
            addCurve(apts, !getAndChange_startNewFigure() && !getNativeObject().getLastFigureClosed(), tension);
        }
    }

    // <summary>
    // Appends a curve to the current figure using the specified tension.
    // </summary>
    // <param name="offset">
    // The index of the starting point of the curve in the points array.
    // </param>
    // <param name="numberOfSegments">
    // The number of points after the starting point to include in the curve.
    // </param>
    //----------

    public void addCurve(Point[] points, int offset, int numberOfSegments, float tension) {
        addCurve(PointN.fromPoints(points), offset, numberOfSegments, tension);
    }

    public void addCurve(PointF[] points, int offset, int numberOfSegments, float tension) {
        addCurve(PointN.fromPointFs(points), offset, numberOfSegments, tension);
    }

    private void addCurve(float[] apts, boolean connect, float tension) {
        float tension2 = tension / 3.0f;
        if (connect) {
            if (apts[2] != getLastPoint().getX() || apts[3] != getLastPoint().getY()) {
                getNativeObject().lineTo(apts[2], apts[3]);
            }
        } else {
            getNativeObject().moveTo(apts[2], apts[3]);
        }
        float x = apts[4] - apts[0];
        float y = apts[5] - apts[1];
        float ctrlx1 = apts[2] + (tension2 * x);
        float ctrly1 = apts[3] + (tension2 * y);
        int endIndex = apts.length - 4;
        for (int i = 2; i < endIndex; i += 2) {
            float dx = apts[i + 4] - apts[i];
            float dy = apts[i + 5] - apts[i + 1];
            float ctrlx2 = apts[i + 2] - (tension2 * dx);
            float ctrly2 = apts[i + 3] - (tension2 * dy);
            getNativeObject().curveTo(ctrlx1, ctrly1, ctrlx2, ctrly2, apts[i + 2], apts[i + 3]);
            ctrlx1 = apts[i + 2] + (tension2 * dx);
            ctrly1 = apts[i + 3] + (tension2 * dy);
        }
    }

    public void addString(String s, FontFamily family, int style, float emSize, Point origin, StringFormat format) {
        addString(s, family, emSize, style, 2, (float) origin.getX(), (float) origin.getY(), Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, format);
    }

    public void addString(String s, FontFamily family, int style, float emSize, PointF origin, StringFormat format) {
        addString(s, family, emSize, style, 2, origin.getX(), origin.getY(), Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, format);
    }

    public void addString(String s, FontFamily family, int style, float emSize, Rectangle layoutRect, StringFormat format) {
        addString(s, family, emSize, style, 2, (float) layoutRect.getX(), (float) layoutRect.getY(), (float) layoutRect.getWidth(), (float) layoutRect.getHeight(), format);
    }

    public void addString(String s, FontFamily family, int style, float emSize, RectangleF layoutRect, StringFormat format) {
        addString(s, family, emSize, style, 2, layoutRect.getX(), layoutRect.getY(), layoutRect.getWidth(), layoutRect.getHeight(), format);
    }

    private void addString(String s, FontFamily family, float emSize, int style, int unit, float x, float y, float width, float height, StringFormat format) {
        if (s == null) {
            throw new NullReferenceException("Value of 's' cannot be null");
        } else if (family == null) {
            throw new ArgumentException("Value of 'family' cannot be null");
        } else {
            String pureS = s.replaceAll("\u0000", "");
            Font fontBig = null;
            Font font = null;
            int factor = 128;
            if (emSize <= 0.0f) {
                font = FontFamily.getFontForNonLatinText(new Font(family, 0.0001f, style, unit), pureS);
            } else {
                font = FontFamily.getFontForNonLatinText(new Font(family, emSize, style, unit), pureS);
                fontBig = new Font(font.getFontFamily(), ((float) factor) * emSize, style, unit);
            }
            if (fontBig == null || emSize >= 80.0f) {
                addStringPure((GraphicsPath) null, font, pureS, x, y, width, height, format);
                return;
            }
            // Small text is laid out at a larger size and scaled back down
            GraphicsPath tmpPathBig = new GraphicsPath();
            tmpPathBig.addStringPure((GraphicsPath) null, fontBig, pureS, 0.0f, 0.0f, width * factor, height * factor, format);
            tmpPathBig.transform(new Matrix(1.0f / ((float) factor), 0.0f, 0.0f, 1.0f / ((float) factor), x, y));
            addStringPure(tmpPathBig, font, pureS, x, y, width, height, format);
        }
    }

    private void addStringPure(GraphicsPath tmpPathBig, Font font, String pureS, float x, float y, float width, float height, StringFormat format) {
        TextLineIterator it = new TextLineIterator((Graphics) null, pureS, font, new FontRenderContext((AffineTransform) null, true, true), format, width, height);
        int length = getNativeObject().getTypesCount();
        int coordIndex = length * 2;
        if (coordIndex > 0) {
            getNativeObject().setMarkers(length);
        }
        if (tmpPathBig == null) {
            boolean needFakeItalic = font.getItalic() && font.getNativeObject().getItalicAngle() == 0.0f;
            for (LineLayout ll = it.nextLine(); ll != null; ll = it.nextLine()) {
                Shape lineShape = needFakeItalic ? ll.getAlterOutline(x, y, font) : ll.getOutline(x, y);
                getNativeObject().append(lineShape, false);
            }
        } else {
            addPath(tmpPathBig, false);
        }
        setMarkers();
        AffineTransform at = it.calcLineAlignmentTransform();
        if (at != null) {
            getNativeObject().transform(at, coordIndex, getNativeObject().getCoordsCount() - coordIndex);
        }
    }

    public void clearMarkers() {
        getNativeObject().clearMarkers();
    }

    public void closeAllFigures() {
        if (getPointCount() < 1) {
            return;
        }
        ExtendedGeneralPath genPath = getNativeObject();
        genPath.closeAllFigures();
        if (!genPath.getLastFigureClosed()) {
            genPath.closePath();
        }
        this._startNewFigure = true;
    }

    public void closeFigure() {
        if (new PathData(getNativeObject()).getTypes().length > 0) {
            getNativeObject().closePath();
        }
        this._startNewFigure = true;
    }

    // <summary>
    // Converts each curve in this path into a sequence of connected
    // line segments.
    // </summary>
    //----------

    public void flatten() {
        flatten((Matrix) null, 0.25f);
    }

    // <summary>
    // Applies the transform represented by a specified {@link Matrix}
    // to this {@code GraphicsPath} and converts each curve into a
    // sequence of connected line segments.
    // </summary>
    // <param name="matrix">
    // An optional {@link Matrix} that represents a transformation to apply
    // to the path before flattening occurs.
    // </param>
    //----------

    public void flatten(Matrix matrix) {
        flatten(matrix, 0.25f);
    }

    // <summary>
    // Applies the transform represented by a specified {@link Matrix}
    // to this {@code GraphicsPath} and converts each curve into a
    // sequence of connected line segments.
    // </summary>
    // <param name="matrix">
    // An optional {@link Matrix} that represents a transformation to apply
    // to the path before flattening occurs.
    // </param>
    // <param name="flatness">
    // The flatness of the approximation.
    // </param>
    //----------

    public void flatten(Matrix matrix, float flatness) {
        AffineTransform at = null;
        if (matrix != null) {
            at = matrix.getNativeObject();
        }
        if (!hasCurve()) {
            if (at != null) {
                getNativeObject().transform(at);
            }
            return;
        }
        flattenFromPath((JFlatteningPathIterator) getNativeObject().getPathIterator(at, (double) flatness));
    }

    private void flattenFromJavaPath(GeneralPath path, Matrix matrix, float flatness) {
        AffineTransform at = null;
        if (matrix != null) {
            at = matrix.getNativeObject();
        }
        flattenFromPath((JFlatteningPathIterator) GraphicsPathConverter.nativeToExtended(path).getPathIterator(at, (double) flatness));
    }

    private void flattenFromJavaPath(ExtendedGeneralPath path, Matrix matrix, float flatness) {
        AffineTransform at = null;
        if (matrix != null) {
            at = matrix.getNativeObject();
        }
        flattenFromPath((JFlatteningPathIterator) path.getPathIterator(at, (double) flatness));
    }

    private void flattenFromPath(JFlatteningPathIterator pi) {
        ExtendedGeneralPath flattLocal = new ExtendedGeneralPath();
        flattLocal.append(pi, false);
        setShape(flattLocal);
    }

    public boolean isOutlineVisible(Point point, Pen pen) {
        return isOutlineVisible(point.getX(), point.getY(), pen, (Graphics) null);
    }

    public boolean isOutlineVisible(PointF point, Pen pen) {
        return isOutlineVisible(point.getX(), point.getY(), pen, (Graphics) null);
    }

    public boolean isOutlineVisible(int x, int y, Pen pen) {
        return isOutlineVisible(x, y, pen, (Graphics) null);
    }

    public boolean isOutlineVisible(float x, float y, Pen pen) {
        return isOutlineVisible(x, y, pen, (Graphics) null);
    }

    public boolean isOutlineVisible(Point point, Pen pen, Graphics g) {
        return isOutlineVisible(point.getX(), point.getY(), pen, g);
    }

    public boolean isOutlineVisible(PointF point, Pen pen, Graphics g) {
        return isOutlineVisible(point.getX(), point.getY(), pen, g);
    }

    public boolean isOutlineVisible(int x, int y, Pen pen, Graphics g) {
        return isOutlineVisible((float) x, (float) y, pen, g);
    }

    private static boolean gdipIsOutlineVisiblePathPoint(GraphicsPath path, float x, float y, Pen pen, Graphics graphics) {
        GraphicsState state = null;
        Graphics g = null;
        int savedUnit = 2;
        if (path == null || pen == null) {
            throw new ArgumentNullException();
        }
        if (graphics != null) {
            g = graphics;
            state = graphics.save();
            savedUnit = g.getPageUnit();
        } else {
            g = Graphics.fromImage(new Bitmap(1, 1));
        }
        g.setPageUnit(2);
        Pen thinPen = new Pen(pen.getBrush(), pen.getWidth() - 0.5f);
        if (graphics == null) {
            g.drawPath(thinPen, path);
        }
        boolean res = thinPen.createStrokedShape(GraphicsPathConverter.extendedToNative(path.getNativeObject())).contains((double) Math.round(x), (double) Math.round(y));
        if (graphics != null) {
            graphics.restore(state);
            g.setPageUnit(savedUnit);
        }
        return res;
    }

    private static boolean gdipIsOutlineVisiblePathPoint_InTheWorkingNow(GraphicsPath path, float x, float y, Pen pen, Graphics graphics) {
        GraphicsState state = null;
        Graphics g = null;
        int savedUnit = 2;
        if (path == null || pen == null) {
            throw new ArgumentNullException();
        }
        if (graphics != null) {
            g = graphics;
            state = graphics.save();
            savedUnit = g.getPageUnit();
        } else {
            g = Graphics.fromImage(new Bitmap(1, 1));
        }
        g.setPageUnit(2);
        boolean res = pen.createStrokedShape(GraphicsPathConverter.extendedToNative(path.getNativeObject())).contains((double) Math.round(x), (double) Math.round(y)) && g.isVisible(x, y);
        if (graphics != null) {
            graphics.restore(state);
            g.setPageUnit(savedUnit);
        }
        return res;
    }

    // <summary>
    // Determines whether the specified point is contained within the
    // outline of this {@code GraphicsPath}.
    // </summary>
    // <param name="x">
    // The x-coordinate of the point to test.
    // </param>
    // <param name="y">
    // The y-coordinate of the point to test.
    // </param>
    // <param name="pen">
    // The {@link Pen} used to draw this {@code GraphicsPath}.
    // </param>
    // <returns>
    // true if the specified point is on the outline of this path; otherwise,
    // false.
    // </returns>
    //----------

    public boolean isOutlineVisible(float x, float y, Pen pen, Graphics g) {
        if (pen == null) {
            throw new ArgumentNullException("pen");
        }
        return gdipIsOutlineVisiblePathPoint(this, x, y, pen, g);
    }

    // <summary>
    // Sets a marker on this {@code GraphicsPath}.
    // </summary>
    //----------

    public void setMarkers() {
        getNativeObject().setMarkers();
    }

    // <summary>
    // Starts a new figure without closing the current
    // figure. All subsequent points added to the path are added to
    // this new figure.
    // </summary>
    //----------

    public void startFigure() {
        this._startNewFigure = true;
    }

    private boolean getAndChange_startNewFigure() {
        boolean res = this._startNewFigure;
        this._startNewFigure = false;
        return res;
    }

    // <summary>
    // Applies a warp transform to this {@code GraphicsPath}.
    // </summary>
    // <param name="destPoints">
    // An array of points that specifies the destination
    // parallelogram for this warp transform.
    // </param>
    // <param name="srcRect">
    // A {@link RectangleF} that represents the source rectangle to be warped
    // to the destination parallelogram.
    // </param>
    //----------

    public void warp(PointF[] destPoints, RectangleF srcRect) {
        warp(destPoints, srcRect.Clone(), (Matrix) null, 0, 0.25f);
    }

    public void warp(PointF[] destPoints, RectangleF srcRect, Matrix matrix) {
        warp(destPoints, srcRect.Clone(), matrix, 0, 0.25f);
    }

    public void warp(PointF[] destPoints, RectangleF srcRect, Matrix matrix, int warpMode) {
        warp(destPoints, srcRect.Clone(), matrix, warpMode, 0.25f);
    }

    public boolean hasCurve() {
        return getNativeObject().hasCurve();
    }

    public boolean hasNotClosedSubPathes() {
        if (!getNativeObject().getLastFigureClosed()) {
            return true;
        }
        byte[] types = getPathTypes();
        for (int i = 1; i < types.length; i++) {
            if (types[i] == 0 && (types[i - 1] & 0x80) == 0) {
                return true;
            }
        }
        return false;
    }

    public boolean hasClosedSubPathes() {
        if (getPointCount() == 0) {
            return false;
        }
        if (getNativeObject().getLastFigureClosed()) {
            return true;
        }
        byte[] types = getPathTypes();
        for (int i = 0; i < types.length; i++) {
            if ((types[i] & 0x80) != 0) {
                return true;
            }
        }
        return false;
    }

    boolean hasAreaFigures() {
        if (!getNativeObject().getLastFigureClosed()) {
            return false;
        }
        byte[] types = getPathTypes();
        PointF[] pts = getPathPoints();
        int subpathBegin = 0;
        for (int i = 0; i < types.length; i++) {
            if ((types[i] & 0x80) != 0) {
                if (i - subpathBegin >= 2) {
                    int j = subpathBegin;
                    while (j + 2 <= i) {
                        if (!Primitive2D.belongToLine(pts[j], pts[j + 1], pts[j + 2], 1.0f * 0.499f)) {
                            return true;
                        }
                        j++;
                    }
                }
                subpathBegin = i + 1;
            }
        }
        return false;
    }

    private void preparePath(Matrix matrix, float flatness) {
        if (hasCurve()) {
            flatten(matrix, flatness);
        } else if (!MatrixUtil.isMatrixEmpty(matrix)) {
            transform(matrix);
        }
    }

    // <summary>
    // Applies a warp transform to this path.
    // </summary>
    // <param name="matrix">
    // An optional {@link Matrix} that represents a transformation to apply.
    // </param>
    // <param name="warpMode">
    // 0 for perspective warp, 1 for bilinear warp.
    // </param>
    // <param name="flatness">
    // A value between 0 and 1 that specifies the flatness.
    // </param>
    //----------

    public void warp(PointF[] destPoints, RectangleF srcRect, Matrix matrix, int warpMode, float flatness) {
        if (destPoints == null) {
            throw new ArgumentNullException("destPoints");
        } else if (destPoints.length < 1) {
            throw new ArgumentException("destPoints");
        } else {
            int pointCount = getPointCount();
            if (pointCount == 0) {
                return;
            }
            if (warpMode != 0 && warpMode != 1 || pointCount == 1) {
                reset();
            } else if (srcRect.getWidth() < 0.0f || srcRect.getHeight() < 0.0f) {
                // A negative source rectangle leaves the path unchanged
                return;
            } else if (srcRect.isEmpty()) {
                getNativeObject().setCoordsToNaN();
            } else if (destPoints.length < 3) {
                getNativeObject().setCoordsToZero();
                if (matrix != null) {
                    transform(matrix);
                }
            } else {
                PointF[] destPt = destPoints;
                if (destPoints.length >= 3) {
                    destPt = Primitive2D.formParallelogramByNetPoints(destPoints[0], destPoints[1], destPoints[2]);
                }
                PointF[] destPt2 = Primitive2D.normalizeParallelogram(destPt[0], destPt[1], destPt[2], destPt[3]);
                double dist_1 = Primitive2D.linelen(destPt2[0], destPt2[1]);
                double dist_2 = Primitive2D.linelen(destPt2[1], destPt2[2]);
                double angle_1 = Primitive2D.lineAngle(destPt2[0], destPt2[1]);
                double angle_2 = Primitive2D.lineAngle(destPt2[0], destPt2[3]);
                RectangleF srcRectPath = new RectangleF((float) getShape().getBounds2D().getX(), (float) getShape().getBounds2D().getY(), (float) getShape().getBounds2D().getWidth() == 0.0f ? 1.0f : (float) getShape().getBounds2D().getWidth(), (float) getShape().getBounds2D().getHeight() == 0.0f ? 1.0f : (float) getShape().getBounds2D().getHeight()).Clone();
                GraphicsPath srcPath = new GraphicsPath();
                srcPath.addRectangle(srcRectPath);
                Matrix mMatrix = new Matrix();
                double scaleX = (double) (srcRectPath.getWidth() / srcRect.getWidth());
                double scaleY = (double) (srcRectPath.getHeight() / srcRect.getHeight());
                mMatrix.scale((float) (1.0d / scaleX), (float) (1.0d / scaleY));
                srcPath.transform(mMatrix);
                Matrix m2Matrix = new Matrix();
                m2Matrix.translate(-(float) (((double) (srcRectPath.getX() * 1.0f)) / scaleX), -(float) (((double) (srcRectPath.getY() * 1.0f)) / scaleY));
                m2Matrix.translate(-(-srcRect.getX() * 1.0f), -(-srcRect.getY() * 1.0f));
                srcPath.transform(m2Matrix);
                PointF[] pathPts = getPathPoints();
                if (warpMode == 0) {
                    for (int i = 0; i < pathPts.length; i++) {
                        pathPts[i] = WarpPerspective.getTransformedCoords(srcPath.getBounds_(), destPt2[0], dist_1, dist_2, angle_1, angle_2, pathPts[i]);
                    }
                    setPath(pathPts, getPathTypes());
                    flatten(matrix, (flatness < 0.0f || flatness > 1.0f) ? 0.5f : flatness);
                    return;
                }
                PointF[] pathPts2 = getPathPoints();
                WarpBilinear warp = new WarpBilinear(srcPath.getBounds_().getLeft(), srcPath.getBounds_().getTop(), srcPath.getBounds_().getRight(), srcPath.getBounds_().getBottom(), new float[]{destPt2[0].getX(), destPt2[0].getY(), destPt2[1].getX(), destPt2[1].getY(), destPt2[2].getX(), destPt2[2].getY(), destPt2[3].getX(), destPt2[3].getY()});
                for (int i2 = 0; i2 < pathPts2.length; i2++) {
                    pathPts2[i2] = warp.transform(pathPts2[i2]);
                }
                setPath(pathPts2, getPathTypes());
                if (matrix != null) {
                    transform(matrix);
                }
                flatten(new Matrix(), (flatness < 0.0f || flatness > 1.0f) ? 0.5f : flatness);
            }
        }
    }

    // <summary>
    // Replaces this path with the outline of the area that is filled
    // when the path is drawn with the specified Pen.
    // </summary>
    // <param name="pen">
    // The {@link Pen} that determines the width of the line to be traversed.
    // </param>
    //----------

    public void widen(Pen pen) {
        widen(pen, (Matrix) null);
    }

    // <summary>
    // Replaces this path with the outline of the area that is filled
    // when the path is drawn with the specified Pen.
    // </summary>
    // <param name="pen">
    // The {@link Pen} that determines the width of the line to be traversed.
    // </param>
    // <param name="matrix">
    // An optional {@link Matrix} that represents a transformation
    // used while widening.
    // </param>
    //----------

    public void widen(Pen pen, Matrix matrix) {
        widen(pen, matrix, 2.0f * 0.33333334f);
    }

    public GraphicsPath[] splitIntoSubpathes(boolean keepMarkers) {
        if (getNativeObject().getPointCount() < 2) {
            return new GraphicsPath[]{(GraphicsPath) deepClone()};
        }
        byte[] types = getPathTypes();
        int[] figureStarts = new int[types.length];
        int j = 0;
        for (int i2 = 0; i2 < types.length; i2++) {
            if (types[i2] == 0) {
                figureStarts[j++] = i2;
            }
        }
        if (j == 1) {
            return new GraphicsPath[]{(GraphicsPath) deepClone()};
        }
        PointF[] pointsAll = getPathPoints();
        List<GraphicsPath> pathes_list = new ArrayList<>();
        for (int i3 = 0; i3 < j; i3++) {
            int cnt = (i3 == j - 1 ? types.length : figureStarts[i3 + 1]) - figureStarts[i3];
            byte[] typesNew = new byte[cnt];
            PointF[] pointsNew = new PointF[cnt];
            for (int i4 = 0; i4 < cnt; i4++) {
                pointsNew[i4] = pointsAll[figureStarts[i3] + i4].Clone();
                typesNew[i4] = types[figureStarts[i3] + i4];
            }
            GraphicsPath newPath = new GraphicsPath(pointsNew, typesNew);
            if (keepMarkers) {
                throw new NotImplementedException();
            }
            pathes_list.add(newPath);
        }
        return (GraphicsPath[]) pathes_list.toArray(new GraphicsPath[pathes_list.size()]);
    }

    private static GraphicsPath subWiden(GraphicsPath tmp_path, Pen pen, Matrix matrix, float flatness) {
        GraphicsPath tmp_path2 = (GraphicsPath) tmp_path.deepClone();
        GraphicsPath new_path = new GraphicsPath();
        if (matrix != null) {
            tmp_path2.transform(matrix);
            tmp_path2.flatten((Matrix) null, flatness);
            Matrix mi = matrix.deepClone();
            mi.invert();
            tmp_path2.transform(mi);
            new_path.setShape(GraphicsPathConverter.nativeToExtended(pen.createWidenShape(GraphicsPathConverter.extendedToNative(tmp_path2.getNativeObject()))));
            new_path.transform(matrix);
        } else {
            tmp_path2.flatten((Matrix) null, flatness);
            new_path.setShape(GraphicsPathConverter.nativeToExtended(pen.createWidenShape(GraphicsPathConverter.extendedToNative(tmp_path2.getNativeObject()))));
        }
        return new_path;
    }

    // <summary>
    // Replaces this path with the outline of the area that is filled
    // when the path is drawn with the specified Pen.
    // </summary>
    // <param name="flatness">
    // The maximum error between the path and its flattened approximation.
    // </param>
    //----------

    public void widen(Pen pen, Matrix matrix, float flatness) {
        if (pen == null) {
            throw new ArgumentNullException("pen");
        }
        if (getPointCount() == 0) {
            return;
        }
        if (getPointCount() <= 1) {
            throw new OutOfMemoryException("Path count must be greater than 1");
        }
        boolean hasOpenFigures = hasNotClosedSubPathes() && getNativeObject().getPointCount() >= 2;
        CustomLineCap[] caps = hasOpenFigures ? pen.getCustomCaps() : new CustomLineCap[]{null, null};
        boolean hasCustomCap = caps[0] != null || caps[1] != null;
        GraphicsPath tmp_path = (GraphicsPath) deepClone();
        if (caps[0] != null) {
            tmp_path = CustomLineCap.applyInsetUsual(tmp_path, pen.getEffectiveWidth(), caps[0], true)[1];
        }
        if (caps[1] != null) {
            tmp_path = CustomLineCap.applyInsetUsual(tmp_path, pen.getEffectiveWidth(), caps[1], false)[1];
        }
        GraphicsPath[] pathes_arr = tmp_path.splitIntoSubpathes(false);
        GraphicsPath subPathsWidened = new GraphicsPath();
        for (GraphicsPath subPath : pathes_arr) {
            GraphicsPath new_path = subWiden(subPath, pen, matrix, flatness);
            new_path.closeAllFigures();
            if (!subPath.getNativeObject().getLastFigureClosed()) {
                new_path.getPathTypes()[new_path.getPointCount() - 1] &= ~0x80;
            }
            subPathsWidened.addPath(new_path, false);
        }
        Pen capPen = (Pen) pen.deepClone();
        capPen.setLineJoin(0);
        capPen.setLineCap(0, 0, capPen.getDashCap());
        GraphicsPath res_path = new GraphicsPath();
        Matrix[] strokeCapMatrix = {new Matrix(), new Matrix()};
        if (hasCustomCap) {
            CustomLineCap.calcLineCaps(capPen, GraphicsPathConverter.extendedToNative(getNativeObject()), caps[0], caps[1], strokeCapMatrix);
        }
        GraphicsPath capPath = null;
        float scale = 1.0f;
        if (hasCustomCap) {
            for (int capSide = 0; capSide < 2; capSide++) {
                if (caps[capSide] != null) {
                    if (caps[capSide].strokePath != null) {
                        capPath = caps[capSide].strokePath;
                    } else if (caps[capSide].fillPath != null) {
                        capPath = caps[capSide].fillPath;
                    }
                    if (capSide == 0) {
                        if (caps[capSide].strokePath != null) {
                            capPath.transform(strokeCapMatrix[0]);
                            capPath = subWiden(capPath, capPen, matrix, flatness);
                        } else {
                            strokeCapMatrix[0].scale(scale, scale);
                            capPath.transform(strokeCapMatrix[0]);
                        }
                        res_path.addPath(capPath, false);
                        res_path.addPath(subPathsWidened, false);
                    } else {
                        if (caps[capSide].strokePath != null) {
                            capPath.transform(strokeCapMatrix[1]);
                            capPath = subWiden(capPath, capPen, matrix, flatness);
                        } else {
                            strokeCapMatrix[1].scale(scale, scale);
                            capPath.transform(strokeCapMatrix[1]);
                        }
                        if (res_path.getPointCount() <= 0) {
                            res_path.addPath(subPathsWidened, false);
                        }
                        res_path.addPath(capPath, false);
                    }
                }
            }
        }
        if (res_path.getPointCount() <= 0) {
            res_path.addPath(subPathsWidened, true);
        }
        setShape(res_path.getNativeObject());
        setFillMode(1);
    }

    private void widenOld(Pen pen, Matrix matrix, float flatness) {
        if (pen == null) {
            throw new ArgumentNullException("pen");
        }
        if (getPointCount() == 0) {
            return;
        }
        if (getPointCount() <= 1) {
            throw new OutOfMemoryException("Path count must be greater than 1");
        }
        GraphicsPath res_path = new GraphicsPath();
        CustomLineCap[] caps = {null, null};
        try {
            caps[0] = pen.getCustomStartCap();
        } catch (Exception e) {}
        try {
            caps[1] = pen.getCustomEndCap();
        } catch (Exception e) {}
        Matrix[] strokeCapMatrix = {new Matrix(), new Matrix()};
        CustomLineCap.calcLineCaps(pen, GraphicsPathConverter.extendedToNative(getNativeObject()), caps[0], caps[1], strokeCapMatrix);
        if (pen.getTransform() != null) {}
        GraphicsPath capPath = null;
        if (!getNativeObject().getLastFigureClosed() && getNativeObject().getPointCount() >= 2) {
            for (int capSide = 0; capSide < 2; capSide++) {
                if (caps[capSide] != null) {
                    if (caps[capSide].strokePath != null) {
                        capPath = caps[capSide].strokePath;
                    } else if (caps[capSide].fillPath != null) {
                        capPath = caps[capSide].fillPath;
                    }
                    if (capSide == 0) {
                        capPath.transform(strokeCapMatrix[0]);
                        res_path.addPath(capPath, false);
                        res_path.addPath(this, false);
                    } else {
                        capPath.transform(strokeCapMatrix[1]);
                        if (res_path.getPointCount() <= 0) {
                            res_path.addPath(this, false);
                        }
                        res_path.addPath(capPath, false);
                    }
                }
            }
        }
        if (res_path.getPointCount() <= 0) {
            res_path.addPath(this, true);
        }
        if (matrix != null) {
            res_path.transform(matrix);
            res_path.flatten((Matrix) null, flatness);
            Matrix mi = matrix.deepClone();
            mi.invert();
            res_path.transform(mi);
            setShape(GraphicsPathConverter.nativeToExtended(pen.createWidenShape(GraphicsPathConverter.extendedToNative(res_path.getNativeObject()))));
            transform(matrix);
        } else {
            res_path.flatten((Matrix) null, flatness);
            setShape(GraphicsPathConverter.nativeToExtended(pen.createWidenShape(GraphicsPathConverter.extendedToNative(res_path.getNativeObject()))));
        }
    }

    // Checks points for collinearity
    private static boolean isSameLine(PointF p1, PointF p2, PointF p3) {
        float dy1 = p2.getY() - p1.getY();
        float dx1 = p2.getX() - p1.getX();
        float dy2 = p3.getY() - p2.getY();
        float dx2 = p3.getX() - p2.getX();
        if ((dx1 == 0.0f && dy1 == 0.0f) || (dx2 == 0.0f && dy2 == 0.0f)) {
            if (!p1.equals(p3) || !p2.equals(p3)) {
                return false;
            }
            return true;
        } else if (p1.getX() == p2.getX() && p1.getX() == p3.getX()) {
            return true;
        } else {
            if (p1.getY() == p2.getY() && p1.getY() == p3.getY()) {
                return true;
            }
            return Math.abs((dy1 / dx1) - (dy2 / dx2)) < 0.01f;
        }
    }

    private void minimizeToLines() {
        PointF[] coords = getPathPoints();
        if (coords.length >= 3) {
            byte[] types = getPathTypes();
            List<PointF> pointsList = new LinkedList<>();
            List<Integer> typesList = new LinkedList<>();
            for (PointF point : coords) {
                pointsList.add(point);
            }
            for (byte type : types) {
                typesList.add(Integer.valueOf(type & 255));
            }
            for (int index2 = 2; index2 < pointsList.size(); index2++) {
                if (isSameLine(pointsList.get(index2), pointsList.get(index2 - 1), pointsList.get(index2 - 2))) {
                    if (typesList.get(index2 - 1).intValue() != 0 && (typesList.get(index2 - 1).intValue() & 0x80) != 0 && (typesList.get(index2 - 1).intValue() & 0x20) != 0) {
                        pointsList.remove(index2 - 1);
                        typesList.remove(index2 - 1);
                    } else if (typesList.get(index2 - 2).intValue() != 0 && (typesList.get(index2 - 2).intValue() & 0x80) != 0 && (typesList.get(index2 - 2).intValue() & 0x20) != 0) {
                        pointsList.remove(index2 - 2);
                        typesList.remove(index2 - 2);
                    } else if (typesList.get(index2).intValue() != 0 && (typesList.get(index2).intValue() & 0x80) != 0 && (typesList.get(index2).intValue() & 0x20) != 0) {
                        pointsList.remove(index2);
                        typesList.remove(index2);
                    }
                }
            }
            PointF[] newCoords = new PointF[pointsList.size()];
            byte[] newTypes = new byte[typesList.size()];
            for (int i = 0; i < typesList.size(); i++) {
                newCoords[i] = pointsList.get(i);
                newTypes[i] = typesList.get(i).byteValue();
            }
            setPath(newCoords, newTypes);
        }
    }

    void setPath(PointF[] matrix_apt, byte[] matrix_apt_types) {
        setPath(PointN.fromPointFs(matrix_apt), matrix_apt_types);
    }

    private void setPath(PointN[] matrix_apt, byte[] matrix_apt_types) {
        if (matrix_apt == null) {
            throw new ArgumentNullException("Value of 'pts' cannot be null");
        } else if (matrix_apt_types == null) {
            throw new NullReferenceException("Value of 'types' cannot be null");
        } else if (matrix_apt.length != matrix_apt_types.length) {
            throw new ArgumentException("Value of 'pts.length' must be equal to 'types.length'");
        } else {
            getNativeObject().reset();
            // The first point always starts a figure
            if (matrix_apt_types.length > 0 && (matrix_apt_types[0] & 255 & 7) != 0) {
                matrix_apt_types[0] = 0;
            }
            for (int i = 0; i < matrix_apt.length; i++) {
                switch (matrix_apt_types[i] & 255 & 7) {
                    case 0:
                        getNativeObject().moveTo(matrix_apt[i].getX().floatValue(), matrix_apt[i].getY().floatValue());
                        break;
                    case 1:
                        getNativeObject().lineTo(matrix_apt[i].getX().floatValue(), matrix_apt[i].getY().floatValue());
                        break;
                    case 3:
                        if (i + 2 < matrix_apt.length && (matrix_apt_types[i + 1] & 255 & 7) == 3 && (matrix_apt_types[i + 2] & 255 & 7) == 3) {
                            float cp1x1 = matrix_apt[i].getX().floatValue();
                            float cp1y1 = matrix_apt[i].getY().floatValue();
                            i++;
                            float cp1x2 = matrix_apt[i].getX().floatValue();
                            float cp1y2 = matrix_apt[i].getY().floatValue();
                            i++;
                            float cp1x3 = matrix_apt[i].getX().floatValue();
                            float cp1y3 = matrix_apt[i].getY().floatValue();
                            getNativeObject().curveTo(cp1x1, cp1y1, cp1x2, cp1y2, cp1x3, cp1y3);
                            break;
                        }
                        setPath(new PointF[0], new byte[0]);
                        return;
                    default:
                        break;
                }
                if ((matrix_apt_types[i] & 255 & 0x80) != 0) {
                    getNativeObject().closePath();
                }
                if ((matrix_apt_types[i] & 255 & 4) != 0) {
                    getNativeObject().closePath();
                }
                if (i == matrix_apt.length - 1 && matrix_apt.length == matrix_apt_types.length - 1) {
                    if ((matrix_apt_types[i + 1] & 255 & 0x80) != 0) {
                        getNativeObject().closePath();
                    }
                    if ((matrix_apt_types[i + 1] & 255 & 4) != 0) {
                        getNativeObject().closePath();
                    }
                }
                if ((matrix_apt_types[i] & 255 & 0x20) != 0) {
                    setMarkers();
                }
            }
        }
    }

    public static Shape toJava(GraphicsPath path) {
        if (path == null) {
            return null;
        }
        return path.getNativeObject().getNativeObject();
    }

    public static GraphicsPath fromJava(Shape shape) {
        if (shape == null) {
            return null;
        }
        if (shape instanceof GeneralPath) {
            return new GraphicsPath((GeneralPath) shape);
        }
        return new GraphicsPath(new ExtendedGeneralPath(shape));
    }

    public static final class JPI {
        public static final int SegMoveTo = 0;
        public static final int SegLineTo = 1;
        public static final int SegQuadTo = 2;
        public static final int SegCubicTo = 3;
        public static final int SegClose = 4;

        static {
            com.belvovio.merger.internal.c.a.ms.System.Enum.register(new com.belvovio.merger.internal.c.a.ms.System.Enum.SimpleEnum(JPI.class,
                    Integer.class) {
                {
                    addConstant("SegMoveTo", 0L);
                    addConstant("SegLineTo", 1L);
                    addConstant("SegQuadTo", 2L);
                    addConstant("SegCubicTo", 3L);
                    addConstant("SegClose", 4L);
                }
            });
        }
    }
}
