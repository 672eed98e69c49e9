/*
 * Collects an ordered list of drawing and state operations and turns it into a PathData. The
 * constructor puts a PathState header first, and build() later fills in its handle count. Each
 * drawing or state call appends one operation object, and appendShape breaks a java.awt.Shape into
 * runs of rounded integer points. Point-list methods pick a 16-bit ("Int") or wider ("Long")
 * operation from the bounding box of their points. appendShape stores the shape's bounds in
 * lastBounds, which clipToBounds and fillBounds read later. setFontId records which inherited
 * index was last selected for each kind of object, and drawString uses the font index.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.path;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.objects.ColorBrush;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.PolygonFillInt;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.PolygonFillLong;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.PolylineSegmentsInt;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.PolylineSegmentsLong;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.FillBoundsPath;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.StrokeBoundsPath;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.ClippedPath;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.BezierSegmentsInt;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.BezierSegmentsLong;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.SmoothCurveSegmentsInt;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.SmoothCurveSegmentsLong;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.brushes.TextureBrushOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.figures.EndPathOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.state.InitialModeOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.state.MovePointOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.state.StrokeWidthOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.state.MiterLimitOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.state.LineJoinOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.state.SetSizeOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.state.ColorOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.state.LineToOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.state.LineToPointOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.state.CubicToOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.state.MoveToOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.graphics.TexturedBrush;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.graphics.ClipRegion;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.graphics.FontAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.objects.ImageSource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.objects.TextRun;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.operations.PathOperation;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.bitmaps.DrawImageOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.clipping.ClipOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.clipping.LineCapOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.header.ResetStateOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.header.PathState;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.brushes.SolidBrushOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.brushes.ColorBrushOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.brushes.GradientBrushOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.selection.SetFontIdOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.selection.SetFontOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.figures.BeginPathOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.figures.CloseFigureOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.transforms.TransformOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.exceptions.ImageFormatException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.graphics.SolidBrush2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.graphics.GlyphFont;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.document.PathData;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.PolylinePathsInt;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.PolylinePathsLong;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.BezierPathsArrayInt;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.BezierPathsArrayLong;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.RoundedRectOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.TextOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.TextListOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.state.QuadToOp;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.state.ClosePathOp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/// <summary>
/// Records drawing operations so that they can be built into a PathData.
/// </summary>
public final class PathRecorder extends RecorderBase {
    
    /**
     * Operations in recording order, holding PathOperation instances. Index 0 holds the PathState
     * header from the constructor, and build() depends on that.
     */
    private ArrayList operations = new ArrayList();
    
    /**
     * Bounds of the most recent shape passed to appendShape. It stays null until the first
     * appendShape call.
     */
    private Rectangle lastBounds;

    /// <summary>
    /// Creates a new instance with the specified bounds, display size and printer size.
    /// </summary>
    public PathRecorder(Rectangle bounds, Dimension displaySize, Dimension printerSize) {
        // The header is built first so that it lands at index 0, where build() casts it back and
        // sets handleCount.
        PathState state = new PathState();
        state.bounds = bounds;
        state.displaySize = displaySize;
        state.printerSize = printerSize;

        // These three operations always open the list, in this order, before anything a caller
        // records.
        addOperation(state);
        addOperation(new InitialModeOp(1));
        addOperation(new SetSizeOp(24));
    }

    @Override
    public void moveTo(int x, int y) {
        // Unlike moveToPoint, this records a MovePointOp without calling updatePosition, so the
        // base position is left unchanged.
        addOperation(new MovePointOp(new Point(x, y)));
    }

    /// <summary>
    /// Records the segments of the specified shape as a path and remembers its bounds.
    /// </summary>
    @Override
    public void appendShape(Shape shape) {
        // Holds the points of the current run of same-type segments. Starting shapeType at -1
        // means the first segment never triggers a flush.
        ArrayList points = new ArrayList();
        int shapeType = -1;

        // Every segment operation produced below falls between this BeginPathOp and the EndPathOp
        // added after the loop.
        addOperation(new BeginPathOp());

        PathIterator pathIterator = shape.getPathIterator(null);
        while (!pathIterator.isDone() ) {
            // Six floats is the most any PathIterator segment fills (a cubic's three points).
            // MOVETO and LINETO use two, and QUADTO uses four.
            float[] coords = new float[6];
            int newShapeType = pathIterator.currentSegment(coords);
            // A run is flushed only when the segment type changes, and before the new segment is
            // handled, so output order follows the shape. Example: MOVETO, LINETO, LINETO, CLOSE
            // gives MoveToOp, one polyline of two points, then CloseFigureOp.
            if (shapeType != newShapeType && points.size() > 0) {
                switch (shapeType) {
                    case PathIterator.SEG_LINETO:
                        // A run holding a single line point is recorded as a plain LineToPointOp
                        // instead of a one-point polyline.
                        if (points.size() == 1) {
                            Point pt = (Point) points.get(0);
                            lineToPoint(pt.x, pt.y);
                        } else {
                            addPolyline((Point[]) points.toArray(new Point[points.size()]));
                        }
                        break;
                    case PathIterator.SEG_QUADTO:
                        // Consecutive QUADTO segments pile up two points each, so two quads in a
                        // row reach addQuadCurve as one array of four points.
                        addQuadCurve((Point[]) points.toArray(new Point[points.size()]));
                        break;
                    case PathIterator.SEG_CUBICTO:
                        // Consecutive CUBICTO segments add three points each, so the smooth-curve
                        // array length is a multiple of three.
                        addSmoothCurve((Point[]) points.toArray(new Point[points.size()]));
                        break;
                }
                // Clearing here keeps points holding a single segment type at a time.
                points.clear();
            }
            switch (newShapeType) {
                case PathIterator.SEG_MOVETO:
                    // Math.round(float) rounds half up to an int, so 2.5 becomes 3 and -2.5
                    // becomes -2. MOVETO is emitted at once and never buffered.
                    moveToPoint(Math.round(coords[0]), Math.round(coords[1]));
                    break;
                case PathIterator.SEG_LINETO:
                    points.add(new Point(Math.round(coords[0]), Math.round(coords[1])));
                    break;
                case PathIterator.SEG_QUADTO:
                    points.add(new Point(Math.round(coords[0]), Math.round(coords[1])));
                    points.add(new Point(Math.round(coords[2]), Math.round(coords[3])));
                    break;
                case PathIterator.SEG_CUBICTO:
                    points.add(new Point(Math.round(coords[0]), Math.round(coords[1])));
                    points.add(new Point(Math.round(coords[2]), Math.round(coords[3])));
                    points.add(new Point(Math.round(coords[4]), Math.round(coords[5])));
                    break;
                case PathIterator.SEG_CLOSE:
                    // A close is recorded at once. Any pending run was already flushed above, so
                    // the figure's segments come before CloseFigureOp.
                    closeFigure();
                    break;
            }
            // Remembering the type here is what lets the next iteration detect a change and flush.
            shapeType = newShapeType;
            pathIterator.next();
        }
        // The last run has no following segment to trigger a flush, so it is written out here with
        // the same rules as inside the loop.
        if (points.size() > 0) {
            switch (shapeType) {
                case PathIterator.SEG_LINETO:
                    if (points.size() == 1) {
                        Point pt = (Point) points.get(0);
                        lineToPoint(pt.x, pt.y);
                    } else {
                        addPolyline((Point[]) points.toArray(new Point[points.size()]));
                    }
                    break;
                case PathIterator.SEG_QUADTO:
                    addQuadCurve((Point[]) points.toArray(new Point[points.size()]));
                    break;
                case PathIterator.SEG_CUBICTO:
                    addSmoothCurve((Point[]) points.toArray(new Point[points.size()]));
                    break;
            }
        }

        addOperation(new EndPathOp());
        // Stored after the path is recorded. clipToBounds and fillBounds reuse these integer
        // bounds until the next appendShape.
        lastBounds = shape.getBounds();
    }

    @Override
    public void lineTo(int x, int y) {
        // Like moveTo, this and the quadTo and cubicTo methods below record an operation without
        // touching the base position.
        addOperation(new LineToOp(x, y));
    }

    @Override
    public void closePath(int x, int y) {
        addOperation(new ClosePathOp());
    }

    @Override
    public void quadTo(int x, int y) {
        addOperation(new QuadToOp(x, y));
    }

    @Override
    public void cubicTo(int x, int y) {
        addOperation(new CubicToOp(x, y));
    }

    @Override
    public void moveToPoint(int x, int y) {
        addOperation(new MoveToOp(x, y));
        // Keeps the base class position in step, so a later addPolyline or addSmoothCurve starts
        // its bounds from this point.
        updatePosition(x, y);
    }

    @Override
    public void lineToPoint(int x, int y) {
        // Used by appendShape for single-point line runs, so the position also moves to that
        // point.
        addOperation(new LineToPointOp(x, y));
        updatePosition(x, y);
    }

    /// <summary>
    /// Records the points with their bounding rectangle, starting from the current position;
    /// the Int form is used when the bounds fit into 16 bits.
    /// </summary>
    @Override
    public void addPolyline(Point[] points) {
        if (points.length == 0)
            return;

        // The bounds are seeded from the values of backgroundHandle() and center(), not from the
        // first point, so the box covers that pair as well as every given point.
        int minX = backgroundHandle();
        int minY = center();
        int maxX = minX;
        int maxY = minY;
        // An else-if is enough because min never exceeds max, so one point can extend at most one
        // end per axis.
        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            if (minX > point.x)
                minX = point.x;
            else if (maxX < point.x)
                maxX = point.x;
            if (minY > point.y)
                minY = point.y;
            else if (maxY < point.y)
                maxY = point.y;
        }

        // Only when every coordinate fits in a signed 16-bit value is the Int form chosen. Points
        // spanning x = -5 to 40000 exceed 32767 and take the Long form.
        if (minX >= Short.MIN_VALUE && maxX <= Short.MAX_VALUE && minY >= Short.MIN_VALUE && maxY <= Short.MAX_VALUE) {
            addOperation(new PolylineSegmentsInt(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        } else {
            addOperation(new PolylineSegmentsLong(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
        // The last point becomes the current point, which seeds the next polyline or smooth curve.
        setCurrentPoint(points[points.length - 1]);
    }

    @Override
    public void addPolygon(Point[] points) {
        if (points.length == 0)
            return;

        // Unlike addPolyline, the bounds start at the first point and ignore the current position,
        // and the current point is not moved afterwards.
        int minX = points[0].x;
        int minY = points[0].y;
        int maxX = minX;
        int maxY = minY;
        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            if (minX > point.x)
                minX = point.x;
            else if (maxX < point.x)
                maxX = point.x;
            if (minY > point.y)
                minY = point.y;
            else if (maxY < point.y)
                maxY = point.y;
        }

        // The same 16-bit range test as in addPolyline decides between PolygonFillInt and
        // PolygonFillLong.
        if (minX >= Short.MIN_VALUE && maxX <= Short.MAX_VALUE && minY >= Short.MIN_VALUE && maxY <= Short.MAX_VALUE) {
            addOperation(new PolygonFillInt(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        } else {
            addOperation(new PolygonFillLong(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
    }

    @Override
    public void addPolylines(Point[][] points) {
        // An empty outer array or an empty first path records nothing, since points[0][0] is
        // needed to seed the bounds.
        if (points.length == 0 || points[0].length == 0)
            return;
        
        int minX = points[0][0].x;
        int minY = points[0][0].y;
        int maxX = minX;
        int maxY = minY;
        for (int i = 0; i < points.length; i++) {
            // Empty paths after the first add no points, so they do not affect the bounds.
            for (int k = 0; k < points[i].length; k++) {

            Point point = points[i][k];
            if (minX > point.x)
                minX = point.x;
            else if (maxX < point.x)
                maxX = point.x;
            if (minY > point.y)
                minY = point.y;
            else if (maxY < point.y)
                maxY = point.y;
            }
        }

        // One bounding box covers all the paths, so a single out-of-range path switches the whole
        // set to the Long form.
        if (minX >= Short.MIN_VALUE && maxX <= Short.MAX_VALUE && minY >= Short.MIN_VALUE && maxY <= Short.MAX_VALUE) {
            addOperation(new PolylinePathsInt(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        } else {
            addOperation(new PolylinePathsLong(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
    }

    @Override
    public void addBezier(Point[] points) {
        // The bounds are seeded from the first point, as in addPolygon, and the current point is
        // not updated.
        if (points.length == 0)
            return;

        int minX = points[0].x;
        int minY = points[0].y;
        int maxX = minX;
        int maxY = minY;
        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            if (minX > point.x)
                minX = point.x;
            else if (maxX < point.x)
                maxX = point.x;
            if (minY > point.y)
                minY = point.y;
            else if (maxY < point.y)
                maxY = point.y;
        }

        if (minX >= Short.MIN_VALUE && maxX <= Short.MAX_VALUE && minY >= Short.MIN_VALUE && maxY <= Short.MAX_VALUE) {
            addOperation(new BezierSegmentsInt(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        } else {
            addOperation(new BezierSegmentsLong(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
    }

    @Override
    public void addBeziers(Point[][] points) {
        // As with addPolylines, an empty first path stops the call, and one combined box decides
        // Int or Long for every path.
        if (points.length == 0 || points[0].length == 0)
            return;

        int minX = points[0][0].x;
        int minY = points[0][0].y;
        int maxX = minX;
        int maxY = minY;
        for (int i = 0; i < points.length; i++) {
            for (int k = 0; k < points[i].length; k++) {

                Point point = points[i][k];
                if (minX > point.x)
                    minX = point.x;
                else if (maxX < point.x)
                    maxX = point.x;
                if (minY > point.y)
                    minY = point.y;
                else if (maxY < point.y)
                    maxY = point.y;
            }
        }

        if (minX >= Short.MIN_VALUE && maxX <= Short.MAX_VALUE && minY >= Short.MIN_VALUE && maxY <= Short.MAX_VALUE) {
            addOperation(new BezierPathsArrayInt(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        } else {
            addOperation(new BezierPathsArrayLong(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
    }

    @Override
    public void addSmoothCurve(Point[] points) {
        if (points.length == 0)
            return;

        // The bounds logic matches addPolyline, including the seed from backgroundHandle() and
        // center(). appendShape sends cubic runs here.
        int minX = backgroundHandle();
        int minY = center();
        int maxX = minX;
        int maxY = minY;
        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            if (minX > point.x)
                minX = point.x;
            else if (maxX < point.x)
                maxX = point.x;
            if (minY > point.y)
                minY = point.y;
            else if (maxY < point.y)
                maxY = point.y;
        }

        if (minX >= Short.MIN_VALUE && maxX <= Short.MAX_VALUE && minY >= Short.MIN_VALUE && maxY <= Short.MAX_VALUE) {
            addOperation(new SmoothCurveSegmentsInt(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        } else {
            addOperation(new SmoothCurveSegmentsLong(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
        setCurrentPoint(points[points.length - 1]);
    }

    /**
     * Package-private. appendShape calls it for each SEG_CLOSE segment.
     */
    void closeFigure() {
        addOperation(new CloseFigureOp());
    }

    /// <summary>
    /// Records a StrokeBoundsPath for the bounds of the last appended shape.
    /// </summary>
    @Override
    public void clipToBounds() {
        // Records whatever lastBounds holds, so it depends on an earlier appendShape call.
        addOperation(new StrokeBoundsPath(lastBounds));
    }

    @Override
    public void combineClip(ClipRegion clipData, int count) {
        // The region and count are passed through unchanged.
        addOperation(new ClippedPath(clipData, count));
    }

    /// <summary>
    /// Records a FillBoundsPath for the bounds of the last appended shape.
    /// </summary>
    @Override
    public void fillBounds() {
        addOperation(new FillBoundsPath(lastBounds));
    }

    @Override
    public void addClippedRect(Rectangle bounds, int brushNumber) {
        // Wraps the rectangle in a new ClipRegion and passes brushNumber where combineClip passes
        // its count.
        addOperation(new ClippedPath(new ClipRegion(bounds), brushNumber));
    }

    /// <summary>
    /// Records the rectangle as a closed list of its corner points.
    /// </summary>
    @Override
    public void addRect(Rectangle bounds) {
        // The fifth point repeats the first to close the outline. For bounds (10,20,30,40) this
        // gives (10,20), (40,20), (40,60), (10,60), (10,20).
        Point[] points = new Point[5];
        points[0] = new Point(bounds.x, bounds.y);
        points[1] = new Point(bounds.x + bounds.width, bounds.y);
        points[2] = new Point(bounds.x + bounds.width, bounds.y + bounds.height);
        points[3] = new Point(bounds.x, bounds.y + bounds.height);
        points[4] = new Point(bounds.x, bounds.y);
        // The Long form is always used here, whatever the size, and the given rectangle is passed
        // as the bounds without recomputing them.
        addOperation(new PolygonFillLong(points, bounds));
    }

    @Override
    public void addRoundedRect(Rectangle bounds) {
        // Only the rectangle is recorded. No corner radii are passed.
        addOperation(new RoundedRectOp(bounds));
    }

    /// <summary>
    /// Builds a TextRun for each string; the runs are not passed to the recorded TextListOp.
    /// </summary>
    @Override
    public void drawStrings(String[] text, Point[] pos, FontRenderContext context) {
        // text and pos are read in parallel, so pos needs at least text.length entries or an
        // ArrayIndexOutOfBoundsException is thrown.
        TextRun[] runs = new TextRun[text.length];
        for (int i = 0; i < text.length; i++) {
            runs[i] = new TextRun();
            runs[i].setText(text[i]);
            runs[i].setPosition(pos[i]);
        }
        addOperation(new TextListOp());
    }

    /// <summary>
    /// Records the string with its pixel bounds measured in the currently selected font.
    /// </summary>
    @Override
    public void drawString(String text, Point pos, FontRenderContext context) {
        TextRun run = new TextRun();
        run.setText(text);
        run.setPosition(pos);
        // The entry at ucsXAxis must hold a GlyphFont, or the cast throws. In this class only
        // setFontId sets ucsXAxis, and only for a GlyphFont entry.
        GlyphFont font = (GlyphFont) getEntry(ucsXAxis).value;
        // GlyphVector.getPixelBounds gives the integer pixel box of the text drawn with its origin
        // at pos, under the given render context.
        run.setBounds(new FontAdapter(null, font).toAwtFont().createGlyphVector(context, text).getPixelBounds(context, pos.x, pos.y));
        // The same rectangle is given both to the run and to the TextOp.
        addOperation(new TextOp(run, run.getBounds()));
    }

    /// <summary>
    /// Records the image with its source and destination rectangles.
    /// </summary>
    @Override
    public void drawImage(BufferedImage image, Rectangle source, Rectangle dest) {
        try {
            int[] imagePropertyFlags = new int[1];
            // The ImageSource is built before addOperation, so if this throws, nothing is added
            // and the count stays the same.
            ImageSource imgSource = new ImageSource(image, false, imagePropertyFlags);
            addOperation(new DrawImageOp(imgSource, source, dest));
        } catch (ImageFormatException e) {
            // images that cannot be read are skipped
        }
    }

    /// <summary>
    /// Gradient fills are not recorded.
    /// </summary>
    @Override
    public void fillGradient(Point[] colorLocs, Color[] colors, int[] angles) {
    }

    @Override
    public void setClip(ClipRegion clipRegion) {
        // clearClip records this same operation type with a null region.
        addOperation(new ClipOp(clipRegion));
    }

    @Override
    public void setLineCap() {
        // The argument is fixed. No caller value reaches the recorded cap operation.
        addOperation(new LineCapOp(5));
    }

    /// <summary>
    /// Records a clip operation without a region.
    /// </summary>
    @Override
    public void clearClip() {
        addOperation(new ClipOp(null));
    }

    /// <summary>
    /// Selects the object with the given index and remembers the index for the kind of object it holds.
    /// </summary>
    @Override
    public void setFontId(int fontIndex) {
        // The checks run in order, and only the first matching type updates an index. An entry of
        // any other type changes no field.
        FontEntry entry = getEntry(fontIndex);
        if (entry.value instanceof SolidBrush2) {
            // Solid and colour brushes share ambientColorRgb, so selecting either replaces the
            // other.
            this.ambientColorRgb = fontIndex;
        } else if (entry.value instanceof ColorBrush) {
            this.ambientColorRgb = fontIndex;
        } else if (entry.value instanceof TexturedBrush) {
            ambientColorName = fontIndex;
        } else if (entry.value instanceof GlyphFont) {
            // This index is what drawString later uses to find the font for measuring text.
            ucsXAxis = fontIndex;
        }
        // A SetFontOp is recorded for every index, whether or not its type matched above.
        addOperation(new SetFontOp(fontIndex));
    }

    @Override
    public void setStrokeWidth(int size) {
        addOperation(new StrokeWidthOp(size));
    }

    /// <summary>
    /// Records the transform; a null transform is recorded as the identity.
    /// </summary>
    @Override
    public void transform(AffineTransform transform) {
        if (transform == null) {
            // A new AffineTransform is the identity, so a null argument records a no-op transform
            // instead of passing null on.
            transform = new AffineTransform();
        }
        addOperation(new TransformOp(transform));
    }

    @Override
    public void setFillBrush(SolidBrush2 brush, int fill) {
        // The brush and fill value pass straight into the operation. The three brush setters below
        // work the same way with their own operation types.
        addOperation(new SolidBrushOp(brush, fill));
    }

    @Override
    public void setStrokeBrush(ColorBrush pen, int stroke) {
        addOperation(new ColorBrushOp(pen, stroke));
    }

    @Override
    public void setTextureBrush(TexturedBrush brush, int fill) {
        addOperation(new TextureBrushOp(brush, fill));
    }

    @Override
    public void setGradientBrush(GlyphFont brush, int fill) {
        addOperation(new GradientBrushOp(brush, fill));
    }

    @Override
    public void setLineJoin(int lineJoinMode) {
        // Recorded as given. No check of the range is done here.
        addOperation(new LineJoinOp(lineJoinMode));
    }

    @Override
    public void setMiterLimit(int miterLimit) {
        addOperation(new MiterLimitOp(miterLimit));
    }

    @Override
    public void setColor(Color color) {
        addOperation(new ColorOp(color));
    }

    /// <summary>
    /// Levels 0 and 1 are always supported.
    /// </summary>
    @Override
    public boolean isSupported(int level) {
        // Any other level is decided by RecorderBase.
        return (level == 0 || level == 1) || super.isSupported(level);
    }

    /// <summary>
    /// Gets the number of operations that have been recorded.
    /// </summary>
    @Override
    public int getOperationCount() {
        // The count includes the three header operations from the constructor and any inserted
        // SetFontIdOp entries.
        return operations.size();
    }

    /// <summary>
    /// Applies every recorded operation to the given array.
    /// </summary>
    @Override
    public void applyOperations(int[] zapfInfo) {
        // Operations are applied in list order, so an operation inserted by insertOperation runs
        // at its inserted place, not at the end.
        for (int i = 0, size = operations.size(); i < size;  i++) {
            ((PathOperation) operations.get(i)).apply(zapfInfo);
        }
    }

    /// <summary>
    /// Inserts a SetFontIdOp at the given index.
    /// </summary>
    @Override
    public void insertOperation(int index, int fontSize) {
        // Later operations shift up by one. The index must be between 0 and the current size, or
        // ArrayList throws. Inserting at 0 displaces the PathState header that build() expects.
        operations.add(index, new SetFontIdOp(fontSize));
    }

    /// <summary>
    /// Adds an operation to this PathRecorder object.
    /// </summary>
    private void addOperation(PathOperation operation) {
        // All appends go through here. Only insertOperation writes to the list in any other way.
        operations.add(operation);
    }

    /// <summary>
    /// Records a ResetStateOp before resetting the base state.
    /// </summary>
    @Override
    public void reset() {
        // The ResetStateOp is recorded before the base state is reset. This method leaves the
        // recorded list intact.
        addOperation(new ResetStateOp());
        super.reset();
    }

    /// <summary>
    /// Builds the recorded operations into a PathData, storing the object count plus one in the first operation.
    /// </summary>
    public PathData build() {
        // This cast works only while index 0 still holds the header added by the constructor.
        PathState firstOp = (PathState) operations.get(0);
        // The (short) cast keeps only the low 16 bits, so a count above 32767 wraps to a negative
        // value.
        firstOp.handleCount = (short) (ambientColorIndex.size() + 1);
        // Each call builds a new array over the same operation objects, so build() can be called
        // again after more recording. Each call rewrites the header count.
        return new PathData((PathOperation[]) operations.toArray(new PathOperation[operations.size()]));
    }
}
