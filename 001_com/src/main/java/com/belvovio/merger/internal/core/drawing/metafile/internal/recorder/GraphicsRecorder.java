/*
 * Records drawing calls as an ordered list of metafile records and hands that list out as a page.
 * Drawing, path, clip, object and state calls append records to one shared list, which the
 * constructor starts with a header, a mode record and a parameter record. appendShape walks a
 * Java2D path and turns each run of same-type segments into start-point, line, polyline, quad or
 * Bezier records, placed between begin-path and end-path records. It also keeps the shape's bounds
 * for later fill and stroke records. Point-list methods compute a bounding rectangle and choose a
 * 16-bit or 32-bit record by whether that rectangle fits short range, and buildPage fills in the
 * header's handle count before returning the list as an array.
 */
package com.belvovio.merger.internal.core.drawing.metafile.internal.recorder;

import com.belvovio.merger.internal.core.drawing.metafile.internal.data.TextData;
import com.belvovio.merger.internal.core.drawing.metafile.internal.data.PatternBrush;
import com.belvovio.merger.internal.core.drawing.metafile.internal.data.ImageData;
import com.belvovio.merger.internal.core.drawing.metafile.internal.bitmap.StretchImageRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.PolyPolygonRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.PolyPolyline16Record;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.PolyPolylineRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.TextArrayRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.Polygon16Record;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.PolygonRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.Polyline16Record;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.PolylineRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.PolylineTo16Record;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.PolylineToRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.RectangleRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.FillPathRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.FillRegionRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.PolyBezierTo16Record;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.PolyBezierToRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.PolyPolygon16Record;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.StrokePathRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.drawing.TextRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.objects.CreatePenRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.objects.CreateBrushRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.objects.CreatePatternBrushRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.objects.CreateFontRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.path.BeginPathRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.path.CloseFigureRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.path.EndPathRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.state.QuadToRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.state.FigureEndRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.state.LineToRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.state.ModeRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.state.MoveToRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.state.LineWidthRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.state.CompositeModeRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.state.ParameterRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.state.ColorRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.state.CubicToRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.state.StartPointRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.state.LineSegmentRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.state.DashOffsetRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.graphics.Pen;
import com.belvovio.merger.internal.core.drawing.metafile.internal.graphics.Region;
import com.belvovio.merger.internal.core.drawing.metafile.internal.graphics.Brush;
import com.belvovio.merger.internal.core.drawing.metafile.internal.graphics.FontInfo;
import com.belvovio.merger.internal.core.drawing.metafile.internal.graphics.FontResolver;
import com.belvovio.merger.internal.core.drawing.metafile.internal.header.FileHeaderRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.header.EndOfFileRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.transform.TransformRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.clipping.ClipRegionRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.clipping.ClipOperationRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.selection.SelectObjectRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.selection.StateRecord;
import com.belvovio.merger.internal.core.drawing.metafile.internal.records.Record;
import com.belvovio.merger.internal.core.drawing.metafile.internal.output.RecordSequence;
import com.belvovio.merger.internal.core.drawing.metafile.internal.errors.ConversionException;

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

public final class GraphicsRecorder extends RecorderBase
{
    /**
     * Bounds of the last shape given to appendShape. It is null until the first such call, so
     * fillBounds and fillClip called before then put null into their records.
     */
    private Rectangle clipBounds;
    /**
     * Raw list of Record objects in the order they were emitted. buildPage casts entry 0 to
     * FileHeaderRecord, so nothing may be placed ahead of the header the constructor adds.
     */
    private ArrayList commands = new ArrayList();
    
    /**
     * The header goes in first so that buildPage finds it at index 0 and can set its handle count
     * there. The mode and parameter records always follow it in this fixed order.
     */
    public GraphicsRecorder(final Rectangle bounds, final Dimension deviceSize, final Dimension physicalSize) {
        final FileHeaderRecord header = new FileHeaderRecord();
        header.bounds = bounds;
        header.deviceSize = deviceSize;
        header.physicalSize = physicalSize;
        this.addCommand(header);
        this.addCommand(new ModeRecord(1));
        this.addCommand(new ParameterRecord(24));
    }
    
    @Override
    public void moveTo(final int x, final int y) {
        this.addCommand(new MoveToRecord(new Point(x, y)));
    }
    
    @Override
    public void appendShape(final Shape shape) {
        // Holds the rounded points of consecutive segments of one type. The whole run goes out as
        // a single record when the segment type changes or the path ends.
        final ArrayList<Point> list = new ArrayList<Point>();
        // -1 matches no PathIterator segment type, so the first segment never triggers a flush.
        int currentSegment = -1;
        this.addCommand(new BeginPathRecord());
        final PathIterator pathIterator = shape.getPathIterator(null);
        while (!pathIterator.isDone()) {
            // Six floats hold up to three coordinate pairs, which is what a cubic segment needs.
            final float[] coords = new float[6];
            final int segment = pathIterator.currentSegment(coords);
            // Flushes on a change of segment type. Only line, quad and cubic segments fill the
            // list, and it is cleared after each flush, so a non-empty list means currentSegment
            // is 1, 2 or 3. Example: lineTo (3,4), lineTo (7,8), then close leaves [(3,4),(7,8)]
            // in the list when the close arrives, and both points go out as one polyline record
            // before the close record.
            if (currentSegment != segment && list.size() > 0) {
                switch (currentSegment) {
                    case 1: {
                        // A lone line point becomes a single line-segment record rather than a
                        // one-point polyline.
                        if (list.size() == 1) {
                            final Point point = list.get(0);
                            this.addLineSegment(point.x, point.y);
                            break;
                        }
                        this.appendPolyline(list.toArray(new Point[list.size()]));
                        break;
                    }
                    case 2: {
                        this.appendQuadCurves(list.toArray(new Point[list.size()]));
                        break;
                    }
                    case 3: {
                        // Cubic segments put three points each into the run, and drawPolyline
                        // emits that run as a Bezier-to record.
                        this.drawPolyline(list.toArray(new Point[list.size()]));
                        break;
                    }
                }
                list.clear();
            }
            switch (segment) {
                case 0: {
                    // A move-to is emitted at once and never buffered, and setStartPoint also sets
                    // the current position that later bounds start from.
                    this.setStartPoint(Math.round(coords[0]), Math.round(coords[1]));
                    break;
                }
                case 1: {
                    // Float coordinates are rounded to the nearest integer; for example 3.5
                    // becomes 4 and 2.4 becomes 2.
                    list.add(new Point(Math.round(coords[0]), Math.round(coords[1])));
                    break;
                }
                case 2: {
                    list.add(new Point(Math.round(coords[0]), Math.round(coords[1])));
                    list.add(new Point(Math.round(coords[2]), Math.round(coords[3])));
                    break;
                }
                case 3: {
                    list.add(new Point(Math.round(coords[0]), Math.round(coords[1])));
                    list.add(new Point(Math.round(coords[2]), Math.round(coords[3])));
                    list.add(new Point(Math.round(coords[4]), Math.round(coords[5])));
                    break;
                }
                case 4: {
                	// A close segment records a CloseFigureRecord, then falls through to the empty
                	// default, so nothing further happens.
                	this.endPath();
                }
                default: {}
            }
            currentSegment = segment;
            pathIterator.next();
        }
        // Flushes a run still buffered when the path ends with no type change, using the same
        // rules as the in-loop flush.
        if (list.size() > 0) {
            switch (currentSegment) {
                case 1: {
                    if (list.size() == 1) {
                        final Point point = list.get(0);
                        this.addLineSegment(point.x, point.y);
                        break;
                    }
                    this.appendPolyline(list.toArray(new Point[list.size()]));
                    break;
                }
                case 2: {
                    this.appendQuadCurves(list.toArray(new Point[list.size()]));
                    break;
                }
                case 3: {
                    this.drawPolyline(list.toArray(new Point[list.size()]));
                    break;
                }
            }
        }
        // The end-path record follows all figure records. The shape's integer bounds are then kept
        // for fillBounds and fillClip.
        this.addCommand(new EndPathRecord());
        this.clipBounds = shape.getBounds();
    }
    
    @Override
    public void lineTo(final int x, final int y) {
        this.addCommand(new LineToRecord(x, y));
    }
    
    @Override
    public void closeFigure(final int x, final int y) {
        // Only a figure-end marker is recorded; the x and y arguments are not used.
        this.addCommand(new FigureEndRecord());
    }
    
    @Override
    public void quadTo(final int x, final int y) {
        this.addCommand(new QuadToRecord(x, y));
    }
    
    @Override
    public void cubicTo(final int x, final int y) {
        this.addCommand(new CubicToRecord(x, y));
    }
    
    @Override
    public void setStartPoint(final int x, final int y) {
        this.addCommand(new StartPointRecord(x, y));
        // Keeps the current position in step with the recorded start point, so a following
        // polyline measures its bounds from here.
        this.setCurrentPosition(x, y);
    }
    
    @Override
    public void addLineSegment(final int x, final int y) {
        this.addCommand(new LineSegmentRecord(x, y));
        // The segment end becomes the current position for the next to-style record.
        this.setCurrentPosition(x, y);
    }
    
    @Override
    public void appendPolyline(final Point[] points) {
        if (points.length == 0) {
            return;
        }
        // Bounds start from the current position rather than the first point, because the
        // to-record draws from there. Example: current position (10,20) and points (5,30),(40,25)
        // give minX 5, maxX 40, minY 20 and maxY 30, so the rectangle is (5,20,35,10).
        int minX = this.getCurrentX();
        int minY = this.getCurrentY();
        int maxX = minX;
        int maxY = minY;
        for (int k = 0; k < points.length; ++k) {
            final Point point = points[k];
            // min never exceeds max, so a value below min cannot also be above max, and the
            // else-if misses no update.
            if (minX > point.x) {
                minX = point.x;
            }
            else if (maxX < point.x) {
                maxX = point.x;
            }
            if (minY > point.y) {
                minY = point.y;
            }
            else if (maxY < point.y) {
                maxY = point.y;
            }
        }
        // The 16-bit record is used when the bounds fit into short coordinates.
        if (-32768 <= minX && maxX <= 32767 && -32768 <= minY && maxY <= 32767) {
            this.addCommand(new PolylineTo16Record(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
        else {
            this.addCommand(new PolylineToRecord(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
        // The last point is handed to setCurrentPoint, so the next to-style call measures its
        // bounds from the polyline's end.
        this.setCurrentPoint(points[points.length - 1]);
    }
    
    @Override
    public void fillPolygon(final Point[] points) {
        if (points.length == 0) {
            return;
        }
        // A polygon carries all of its vertices, so its bounds are seeded from the first point,
        // not the current position, and the current position is left unchanged.
        int minX = points[0].x;
        int minY = points[0].y;
        int maxX = minX;
        int maxY = minY;
        for (int k = 0; k < points.length; ++k) {
            final Point point = points[k];
            if (minX > point.x) {
                minX = point.x;
            }
            else if (maxX < point.x) {
                maxX = point.x;
            }
            if (minY > point.y) {
                minY = point.y;
            }
            else if (maxY < point.y) {
                maxY = point.y;
            }
        }
        // Only the minimums need the lower limit and only the maximums the upper limit, since
        // every other coordinate lies between them. One point outside short range switches the
        // whole polygon to the 32-bit record.
        if (-32768 <= minX && maxX <= 32767 && -32768 <= minY && maxY <= 32767) {
            this.addCommand(new Polygon16Record(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
        else {
            this.addCommand(new PolygonRecord(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
    }
    
    @Override
    public void fillPolygons(final Point[][] figures) {
        // Only the first figure is checked for being empty, because it supplies the seed point; a
        // later empty figure just adds no points to the bounds.
        if (figures.length == 0 || figures[0].length == 0) {
            return;
        }
        // The bounds cover all figures together. Example: figures [(0,0),(4,2)] and [(-3,5)] give
        // minX -3, maxX 4, minY 0 and maxY 5, so the rectangle is (-3,0,7,5).
        int minX = figures[0][0].x;
        int minY = figures[0][0].y;
        int maxX = minX;
        int maxY = minY;
        for (int k = 0; k < figures.length; ++k) {
            for (int l = 0; l < figures[k].length; ++l) {
                final Point point = figures[k][l];
                if (minX > point.x) {
                    minX = point.x;
                }
                else if (maxX < point.x) {
                    maxX = point.x;
                }
                if (minY > point.y) {
                    minY = point.y;
                }
                else if (maxY < point.y) {
                    maxY = point.y;
                }
            }
        }
        if (-32768 <= minX && maxX <= 32767 && -32768 <= minY && maxY <= 32767) {
            this.addCommand(new PolyPolygon16Record(figures, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
        else {
            this.addCommand(new PolyPolygonRecord(figures, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
    }
    
    @Override
    public void drawPolygon(final Point[] points) {
        if (points.length == 0) {
            return;
        }
        // The outline is recorded as a polyline with bounds taken from its own points only; the
        // current position is neither read nor updated.
        int minX = points[0].x;
        int minY = points[0].y;
        int maxX = minX;
        int maxY = minY;
        for (int k = 0; k < points.length; ++k) {
            final Point point = points[k];
            if (minX > point.x) {
                minX = point.x;
            }
            else if (maxX < point.x) {
                maxX = point.x;
            }
            if (minY > point.y) {
                minY = point.y;
            }
            else if (maxY < point.y) {
                maxY = point.y;
            }
        }
        if (-32768 <= minX && maxX <= 32767 && -32768 <= minY && maxY <= 32767) {
            this.addCommand(new Polyline16Record(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
        else {
            this.addCommand(new PolylineRecord(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
    }
    
    @Override
    public void drawPolygons(final Point[][] figures) {
        if (figures.length == 0 || figures[0].length == 0) {
            return;
        }
        // Seeded from the first point of the first figure and widened over every figure, as in
        // fillPolygons.
        int minX = figures[0][0].x;
        int minY = figures[0][0].y;
        int maxX = minX;
        int maxY = minY;
        for (int k = 0; k < figures.length; ++k) {
            for (int l = 0; l < figures[k].length; ++l) {
                final Point point = figures[k][l];
                if (minX > point.x) {
                    minX = point.x;
                }
                else if (maxX < point.x) {
                    maxX = point.x;
                }
                if (minY > point.y) {
                    minY = point.y;
                }
                else if (maxY < point.y) {
                    maxY = point.y;
                }
            }
        }
        if (-32768 <= minX && maxX <= 32767 && -32768 <= minY && maxY <= 32767) {
            this.addCommand(new PolyPolyline16Record(figures, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
        else {
            this.addCommand(new PolyPolylineRecord(figures, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
    }
    
    @Override
    public void drawPolyline(final Point[] points) {
        if (points.length == 0) {
            return;
        }
        // As in appendPolyline, the bounds begin at the current position, because the Bezier-to
        // record continues from there.
        int minX = this.getCurrentX();
        int minY = this.getCurrentY();
        int maxX = minX;
        int maxY = minY;
        for (int k = 0; k < points.length; ++k) {
            final Point point = points[k];
            if (minX > point.x) {
                minX = point.x;
            }
            else if (maxX < point.x) {
                maxX = point.x;
            }
            if (minY > point.y) {
                minY = point.y;
            }
            else if (maxY < point.y) {
                maxY = point.y;
            }
        }
        // Chooses the 16-bit Bezier-to record when the bounds fit short range, and the 32-bit one
        // otherwise.
        if (-32768 <= minX && maxX <= 32767 && -32768 <= minY && maxY <= 32767) {
            this.addCommand(new PolyBezierTo16Record(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
        else {
            this.addCommand(new PolyBezierToRecord(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
        // The last point is handed to setCurrentPoint, so the next to-style record starts from the
        // curve's end.
        this.setCurrentPoint(points[points.length - 1]);
    }
    
    /**
     * Package-private helper; appendShape calls it once for each close segment in the path.
     */
    void endPath() {
        this.addCommand(new CloseFigureRecord());
    }
    
    @Override
    public void fillBounds() {
        // Uses the bounds of the last shape appended, not any clip region.
        this.addCommand(new FillPathRecord(this.clipBounds));
    }
    
    @Override
    public void setClipShape(final Region region, final int index) {
        // The region and index go straight into a FillRegionRecord; the index is recorded here,
        // not looked up.
        this.addCommand(new FillRegionRecord(region, index));
    }
    
    @Override
    public void fillClip() {
        this.addCommand(new StrokePathRecord(this.clipBounds));
    }
    
    @Override
    public void drawRectAlpha(final Rectangle rectangle, final int index) {
        // Wraps the rectangle in a Region, so it is recorded in the same FillRegionRecord form
        // that setClipShape uses.
        this.addCommand(new FillRegionRecord(new Region(rectangle), index));
    }
    
    @Override
    public void drawRect(final Rectangle rectangle) {
        // Five points close the outline by repeating the start. Example: rectangle (2,3,10,5)
        // gives (2,3), (12,3), (12,8), (2,8), (2,3).
        final Point[] points = { new Point(rectangle.x, rectangle.y), new Point(rectangle.x + rectangle.width, rectangle.y), new Point(rectangle.x + rectangle.width, rectangle.y + rectangle.height), new Point(rectangle.x, rectangle.y + rectangle.height), new Point(rectangle.x, rectangle.y) };
        // Always uses the 32-bit record, with the rectangle itself as the bounds and no
        // short-range check.
        this.addCommand(new PolylineRecord(points, rectangle));
    }
    
    @Override
    public void fillRect(final Rectangle rectangle) {
        // A filled rectangle goes out as one RectangleRecord that holds the rectangle as given.
        this.addCommand(new RectangleRecord(rectangle));
    }
    
    @Override
    public void drawStrings(final String[] texts, final Point[] positions, final FontRenderContext fontRenderContext) {
        final TextData[] textData = new TextData[texts.length];
        for (int i = 0; i < texts.length; ++i) {
            (textData[i] = new TextData()).setText(texts[i]);
            textData[i].setPosition(positions[i]);
        }
        this.addCommand(new TextArrayRecord());
    }
    
    @Override
    public void drawString(final String text, final Point point, final FontRenderContext fontRenderContext) {
        final TextData textData = new TextData();
        textData.setText(text);
        textData.setPosition(point);
        // The entry at currentFont, chosen through setFontSize, must hold a FontInfo, or this cast
        // throws ClassCastException.
        final FontInfo fontInfo = (FontInfo)this.getObjectEntry(this.currentFont).value;
        // The bounds are the pixel bounds of the glyph vector laid out at the given point with the
        // caller's render context, and the same rectangle goes into the record.
        textData.setBounds(new FontResolver(null, fontInfo).getFont().createGlyphVector(fontRenderContext, text).getPixelBounds(fontRenderContext, point.x, point.y));
        this.addCommand(new TextRecord(textData, textData.getBounds()));
    }
    
    @Override
    public void drawImage(final BufferedImage bufferedImage, final Rectangle targetBounds, final Rectangle sourceBounds) {
        try {
            // If building the image data or the record throws ConversionException, the exception
            // is swallowed; no record is added and the call returns normally.
            final ImageData imageData = new ImageData(bufferedImage, false, new int[1]);
            this.addCommand(new StretchImageRecord(imageData, targetBounds, sourceBounds));
        }
        catch (final ConversionException ignored) {}
    }
    
    @Override
    public void drawVertices(final Point[] points, final Color[] colors, final int[] indices) {
    }
    
    @Override
    public void setClipRegion(final Region region) {
        // Records the given region as the clip. clearClip records the same kind of record with
        // null instead.
        this.addCommand(new ClipRegionRecord(region));
    }
    
    @Override
    public void resetClip() {
        // A reset is recorded as a clip operation, which is a different record type from
        // clearClip's null clip region.
        this.addCommand(new ClipOperationRecord(5));
    }
    
    @Override
    public void clearClip() {
        this.addCommand(new ClipRegionRecord(null));
    }
    
    @Override
    public void setFontSize(final int index) {
        // Sorts the object at index by the type of its value: brushes and pattern brushes become
        // the current brush, pens the current pen and fonts the current font. The select record is
        // added whatever the type, so selecting any other object changes none of the current
        // indices.
        final RecorderBase.ObjectEntry entry = this.getObjectEntry(index);
        if (entry.value instanceof Brush) {
            this.currentBrush = index;
        }
        else if (entry.value instanceof PatternBrush) {
            this.currentBrush = index;
        }
        else if (entry.value instanceof Pen) {
            this.currentPen = index;
        }
        else if (entry.value instanceof FontInfo) {
            this.currentFont = index;
        }
        this.addCommand(new SelectObjectRecord(index));
    }
    
    @Override
    public void setLineWidth(final int width) {
        this.addCommand(new LineWidthRecord(width));
    }
    
    @Override
    public void applyTransform(AffineTransform affineTransform) {
        // A null transform is replaced by the identity, so the record always carries a matrix.
        if (affineTransform == null) {
            affineTransform = new AffineTransform();
        }
        this.addCommand(new TransformRecord(affineTransform));
    }
    
    @Override
    public void setTextAlpha(final Brush brush, final int index) {
        // Each create method records the object together with the caller's index and stores no
        // object entry of its own.
        this.addCommand(new CreateBrushRecord(brush, index));
    }
    
    @Override
    public void setFillAlpha(final PatternBrush brush, final int index) {
        this.addCommand(new CreatePatternBrushRecord(brush, index));
    }
    
    @Override
    public void setStrokeAlpha(final Pen pen, final int index) {
        this.addCommand(new CreatePenRecord(pen, index));
    }
    
    @Override
    public void setFontAlpha(final FontInfo font, final int index) {
        this.addCommand(new CreateFontRecord(font, index));
    }
    
    @Override
    public void setDashOffset(final int value) {
        this.addCommand(new DashOffsetRecord(value));
    }
    
    @Override
    public void setCompositeMode(final int mode) {
        this.addCommand(new CompositeModeRecord(mode));
    }
    
    @Override
    public void setColor(final Color color) {
        this.addCommand(new ColorRecord(color));
    }
    
    @Override
    public boolean supportsMode(final int mode) {
        // Modes 0 and 1 are accepted here; any other mode is decided by the base class.
        return mode == 0 || mode == 1 || super.supportsMode(mode);
    }
    
    @Override
    public int commandCount() {
        return this.commands.size();
    }
    
    @Override
    public void replay(final int[] values) {
        // Applies every record in list order to the same values array, so a change one record
        // makes to it is seen by the records after it.
        for (int size = this.commands.size(), i = 0; i < size; ++i) {
            ((Record)this.commands.get(i)).apply(values);
        }
    }
    
    @Override
    public void insertStateAt(final int index, final int value) {
        // Inserts rather than appends, which moves every later record up one place. Index 0 would
        // move the header and break the cast in buildPage, and an index outside 0 to size throws
        // IndexOutOfBoundsException.
        this.commands.add(index, new StateRecord(value));
    }
    
    private void addCommand(final Record record) {
        this.commands.add(record);
    }
    
    @Override
    public void resetState() {
        // The end-of-file record is appended before the base reset, so each reset leaves an end
        // marker in the list.
        this.addCommand(new EndOfFileRecord());
        super.resetState();
    }
    
    public RecordSequence buildPage() {
        // The header keeps the number of object handles, one more than the recorded objects.
        ((FileHeaderRecord)this.commands.get(0)).handleCount = (short)(this.objects.size() + 1);
        // The short cast wraps once the handle count passes 32767. The returned array is a copy of
        // the list at this moment, so records added later are not in it, though the record objects
        // themselves are shared.
        return new RecordSequence((Record[])this.commands.toArray(new Record[this.commands.size()]));
    }
}
