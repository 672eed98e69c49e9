/*
 * Walks a rendered page tree as a visitor and turns its text, straight polyline lines and images
 * into one CanvasPage per page, which a DocumentWriter serializes when saveDocument is called.
 * visitPageStart creates a fresh page and visitPageEnd hands it to the writer, so every element
 * visitor draws onto whatever page the last page start created. visitPathStart sets the stroke
 * colour that added lines use until visitPathEnd resets it. Polyline segments record figure
 * endpoints that visitPathFigureEnd uses to close the shape. When a debug output path is set,
 * emitted elements are also recorded as separator-joined strings.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Point2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Size2;
import com.belvovio.merger.internal.c.a.pd.internal.excellayout.CanvasPage;
import com.belvovio.merger.internal.c.a.pd.internal.excellayout.TextRun;
import com.belvovio.merger.internal.c.a.pd.internal.excelwriter.DocumentFormat;
import com.belvovio.merger.internal.c.a.pd.internal.excelwriter.DocumentWriter;
import com.belvovio.merger.internal.c.a.pd.internal.fontmetrics.FontMetricsFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontSupport;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.rendering.ApsNode;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.rendering.BezierSegment;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.rendering.ContainerNode;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.rendering.GlyphAdvances;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.rendering.ImageNode;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.rendering.PageInfo;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.rendering.PathFigure;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.rendering.PathNode;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.rendering.PolyLineSegment;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.rendering.RenderVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.rendering.TextGlyphs;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.ColorPaint;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.PathPaint;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.TextStyle;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Char;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Math;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Single;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;

import java.io.FileOutputStream;

public class ApsToExcelConverter extends RenderVisitor {
    private final ExcelSaveOptions options;
    /**
     * Debug log of text runs, appended by addTextRun only when a debug output path is set.
     */
    String renderedText = "";
    DocumentWriter documentWriter = new DocumentWriter();
    CanvasPage page;
    /**
     * Debug record lists: lines and images gain one pipe-separated entry per emitted element when
     * a debug output path is set, and all three are cleared at each page start in that case.
     */
    private final List<String> lines = new List<String>();
    private final List<String> images = new List<String>();
    private final List<String> textFragments = new List<String>();
    /**
     * Page and per-page image counters used to name debug image files; imageIndex restarts at 1
     * after each page.
     */
    private int pageNumber = 1;
    private int imageIndex = 1;
    private boolean inPath = false;
    /**
     * Current stroke colour as ARGB, applied to every line added until visitPathEnd resets it to
     * 0.
     */
    private int pathColor = 0;
    private int fillColor = 16777215;
    /**
     * Passed to DocumentWriter.write when saving.
     */
    protected boolean useDocumentWriter = false;
    /**
     * Start and end of the last polyline segment, used for the closing line when its figure ends
     * closed; pendingFigure says whether a segment was seen since the last figure end.
     */
    private Point2 pathStartPoint;
    private Point2 pathEndPoint;
    private boolean pendingFigure = false;

    /**
     * options may be null; every debug check tests it before reading debugOutputPath.
     */
    public ApsToExcelConverter(ConversionContext context, ExcelSaveOptions options) {
        this.options = options;
    }

    public List<String> getLines(){
        return lines;
    }

    public List<String> getImages(){
        return images;
    }

    public List<String> getTextFragments(){
        return textFragments;
    }

    /**
     * Draws on the current page, so visitPageStart must have run first; with debug output on it
     * also records x1|y1|x2|y2|colour.
     */
    private void addLine(Point2 startPoint, Point2 endPoint) {
        page.addLine(startPoint.getX(), startPoint.getY(), endPoint.getX(), endPoint.getY(), pathColor);
        if (options != null && options.debugOutputPath != null) {
            lines.add(startPoint.getX() + "|" + startPoint.getY() + "|" +
                    endPoint.getX() + "|" + endPoint.getY() + "|" + pathColor + "|" + "##\r\n");
        }
    }

    @Override
    public void visitPageStart(PageInfo pageInfo) {
        // A new page replaces the field, so the previous one must already have gone to the writer
        // in visitPageEnd.
        page = new CanvasPage(pageInfo.getWidth(), pageInfo.getHeight());
        if (options != null && options.debugOutputPath != null) {
            lines.clear();
            textFragments.clear();
            images.clear();
        }
    }

    @Override
    public void visitPageEnd(PageInfo pageInfo) {
        pageNumber++;
        imageIndex = 1;
        // Pages reach the writer in the order they are visited.
        documentWriter.addPage(page);
    }

    public void render(ApsNode root) {
        root.accept(this);
    }

    /**
     * Turns one glyph run into one or more text runs. Without per-glyph advances the whole string
     * becomes one run sized from the stored or measured text size; with advances, characters are
     * walked one by one, summing advances into a width, and a wide space splits the text into
     * separate runs placed side by side.
     */
    @Override
    public void visitGlyphs(TextGlyphs glyphs) {
        String str = glyphs.getText();
        // Blank or whitespace-only text produces nothing.
        if (str.trim().equals("")) return;
        if (glyphs.getTextStyle() == null) {
            // A default style is stored back on the glyphs so computeFontMetrics and addTextRun
            // can read its scale and transform.
            glyphs.setTextStyle(new TextStyle());
        }
        boolean embedded = glyphs.getBrush() != null && glyphs.getBrush().getOpacity() >= 1;
        FontMetrics fontMetrics = null;
        boolean isVector = false;
        TextStyle textStyle = glyphs.getTextStyle();
        boolean forcePlain = false;
        boolean[] isVectorRef = new boolean[] {isVector};
        boolean doNotDraw = true;
        FontMetrics[] fontMetricsRef = new FontMetrics[] {fontMetrics};
        // Text is skipped when the metrics come back with zero size.
        if (!computeFontMetrics(glyphs, textStyle, isVectorRef, fontMetricsRef, forcePlain, embedded)) {
            doNotDraw = true;
        } else {
            doNotDraw = false;
        }
        isVector = isVectorRef[0];
        fontMetrics = fontMetricsRef[0];

        if (doNotDraw) {
            return;
        }
        String renderedText = glyphs.getText();
        StringBuilder textBuffer = new StringBuilder();
        int start = 0;
        float currentWidth = 0;
        float previousBound = 0;
        Rectangle2 dstRect = glyphs.getBounds().copy();

        if (glyphs.getAdvances() == null) {
            textBuffer.append(renderedText);
            Size2 textRectSize = fontMetrics.measureString(glyphs.getText()).copy();
            // A zero stored width or height takes the measured size; otherwise the measurement
            // only wins above twice the stored size, e.g. stored width 40 and measured 90 give
            // ratio 2.25, so the measured size is used, while a height alone over twice replaces
            // just the height.
            if (Single.equals(glyphs.getTextSize().getWidth(), 0) ||
                    Single.equals(glyphs.getTextSize().getHeight(), 0)) {
                glyphs.setTextSize(textRectSize.copy());
            } else {
                if (textRectSize.getWidth() / glyphs.getTextSize().getWidth() > 2) {
                    glyphs.setTextSize(textRectSize.copy());
                } else if (textRectSize.getHeight() / glyphs.getTextSize().getHeight() > 2) {
                    glyphs.setTextSize(new Size2(glyphs.getTextSize().getWidth(), textRectSize.getHeight()));
                }
            }
            currentWidth = glyphs.getTextSize().getWidth();
        } else {
            GlyphAdvances advances = new GlyphAdvances(glyphs.getAdvances(), str.length());

            // Leading spaces with advance -1 are dropped when the font allows it, so the run
            // starts at the first visible character.
            while ((start < advances.getCount()) && (start < renderedText.length()) && (renderedText.charAt(start) == ' ') && FontSupport.canSkipLeadingSpaces(fontMetrics) && Single.equals(advances.getAdvance(start), -1)) {
                start++;
            }
            for (int idx = start; idx < advances.getCount(); idx++) {
                if (idx >= renderedText.length()) {
                    break;
                }
                char ch = renderedText.charAt(idx);
                float leftSpace = glyphs.getFont().measureString(Char.toString(ch)).getWidth();
                // leftSpace is the font's own width for the character, rightSpace its advance from
                // the glyph data, where -1 means none was given.
                float rightSpace = advances.getAdvance(idx);
                // Zero-width characters are skipped unless they are combining marks.
                boolean isNonSpacing = (Single.equals(rightSpace, 0) && Single.equals(leftSpace, 0)) &&
                        !((ch >= '\u0300' && (ch <= '\u036f' || ch >= '\u0900')) && ch <= '\u097f');
                // Characters in the bidi embedding and override range add neither text nor width.
                boolean isBidi = ch >= '\u202a' && ch <= '\u202e';
                if (!isNonSpacing && !isBidi) {
                    if (Single.equals(rightSpace, -1)) {
                        rightSpace = leftSpace;
                    }
                    Size2 bounds = fontMetrics.measureString(Char.toString(ch));
                    if (Single.equals(bounds.getHeight(), 0)) {
                        bounds.setHeight((fontMetrics.getFontInfo().getAscent() - fontMetrics.getFontInfo().getDescent()) / (float) fontMetrics.getFontInfo().getUnitsPerEm());
                    }
                    // A space wider than 1.4 times the previous advance ends the current run: with
                    // previous advance 5 and space 8 (over 7), the buffered text is flushed with
                    // its summed width, the rectangle moves right by that width plus 8 and narrows
                    // by the same, and the space joins no run.
                    if ((ch == ' ') && (previousBound != 0) && (rightSpace > (previousBound * 1.4))) {
                        Rectangle2 textRect = dstRect.copy();
                        textRect.setWidth(currentWidth);
                        addTextRun(page, textBuffer.toString(), textRect, glyphs);
                        dstRect = new Rectangle2(dstRect.getX() + currentWidth + rightSpace,
                                dstRect.getY(), dstRect.getWidth() - currentWidth - rightSpace, dstRect.getHeight());
                        currentWidth = 0;
                        rightSpace = 0;
                        textBuffer = new StringBuilder();
                    } else {
                        // When the text starts with a space whose advance exceeds 1.5 times the
                        // second character's, the buffered space is dropped and the rectangle
                        // shifted past it, so the run begins at the second character.
                        if ((idx == 1) && glyphs.getText().charAt(0) == ' ' &&
                                (previousBound > (rightSpace * 1.5))) {
                            dstRect = new Rectangle2(dstRect.getX() + previousBound, dstRect.getY(),
                                    dstRect.getWidth() - previousBound, dstRect.getHeight());
                            currentWidth = 0;
                            rightSpace = 0;
                            textBuffer = new StringBuilder();
                        }
                        textBuffer.append(ch);
                    }
                    // After a split both are 0, so the new run's width starts from the next
                    // advance and a space right after a split cannot split again.
                    currentWidth += rightSpace;
                    previousBound = rightSpace;
                }
            }
        }
        // With advances, a run that summed to zero width is dropped; without advances a zero text
        // width leaves the bounds width unchanged.
        if (currentWidth != 0) {
            dstRect.setWidth(currentWidth);
        } else if (glyphs.getAdvances() != null) {
            return;
        }
        addTextRun(page, textBuffer.toString(), dstRect, glyphs);
    }

    /**
     * Maps the rectangle through the glyphs' style transform, then stores its edges and font
     * family name as a text run; debug output appends text, edges, family and style joined by
     * double bars.
     */
    private void addTextRun(CanvasPage page, String text, Rectangle2 rectangle, TextGlyphs glyphs) {
        if (glyphs.getTextStyle() != null) {
            rectangle = glyphs.getTextStyle().transform(rectangle);
        }
        page.addText(new TextRun(text, rectangle.getLeft(), rectangle.getTop(),
                rectangle.getRight(), rectangle.getBottom(),
                glyphs.getFont().getFontFamily().getName()));
        if (options != null && options.debugOutputPath != null) {
            renderedText += text + "||";
            renderedText += rectangle.getLeft() + "||" + rectangle.getTop() + "||" + rectangle.getRight() + "||" + rectangle.getBottom() + "||";
            renderedText += glyphs.getFont().getFontFamily().getName() + "||";
            renderedText += glyphs.getFont().getStyle() + "||" + "##\r\n";
        }
    }

    /**
     * Builds metrics for the glyph font and rounds their size to half units, returning false only
     * when the factory gives size 0. isVector is reset to false, so the requested size is the mean
     * of the absolute x and y scales times the font size, e.g. scales 2 and 1 with font size 10
     * give 15.
     */
    private boolean computeFontMetrics(TextGlyphs glyphs, TextStyle textStyle, boolean[] isVector, FontMetrics[] metrics, boolean doNotDraw, boolean forcePlain) {
        float ascent;
        isVector[0] = false;

        ascent = isVector[0] ? (Math.abs(textStyle.getScaleX()) * glyphs.getFont().getSize()) :
                ((Math.abs(textStyle.getScaleX()) +
                        Math.abs(textStyle.getScaleY())) / 2.0F * glyphs.getFont().getSize());
        int rendererId = glyphs.getFont().getRendererId();
        FontMetricsFactory factory = FontMetricsFactory.getInstance();
        metrics[0] = factory.create(glyphs.getFont().getFontName(), ascent, rendererId);
        if (Single.equals(metrics[0].getSize(), 0)) {
            return false;
        }
        // Round the size to the nearest half unit.
        double intPartAscent = Math.floor(metrics[0].getSize());
        double fracPartAscent = (metrics[0].getSize() - intPartAscent);
        // Fractions up to 0.25 round down, up to 0.75 go to .5, above round up: 10.2 gives 10,
        // 10.6 gives 10.5, 10.8 gives 11; a size such as 0.2 would round to 0, so it becomes 0.5.
        if (fracPartAscent <= 1 / 4d) {
            if (!Single.equals((float) intPartAscent, 0)) {
                metrics[0].setSize((float) intPartAscent);
            } else {
                metrics[0].setSize((float) (1 / 2d));
            }
        } else if (fracPartAscent <= 3 / 4d) {
            metrics[0].setSize((float) (intPartAscent + 1 / 2d));
        } else {
            metrics[0].setSize((float) (intPartAscent + 1));
        }
        return true;
    }

    /**
     * Only paints of kind 0, read as solid colours, change the colours; other kinds leave the
     * previous fill and stroke colour, while a missing stroke resets the line colour to 0.
     */
    @Override
    public void visitPathStart(PathNode pathStart) {
        inPath = true;
        if (pathStart.getFill() != null) {
            if (0 == pathStart.getFill().getKind()) {
                fillColor = ((ColorPaint) pathStart.getFill()).getColor().toArgb();
            }
        }

        if (pathStart.getStroke() != null) {
            PathPaint strokePaint = pathStart.getStroke();
            if (strokePaint.getPaint() != null) {
                if (0 == strokePaint.getPaint().getKind()) {
                    pathColor = ((ColorPaint) strokePaint.getPaint()).getColor().toArgb();
                }
            }
        } else {
            pathColor = 0;
        }


    }

    @Override
    public void visitPathEnd(PathNode pathEnd) {
        // Reset so a later path whose stroke is not a colour paint draws with 0 rather than this
        // path's colour.
        inPath = false;
        pathColor = 0;
    }

    @Override
    public void visitPathFigureStart(PathFigure pathFigureStart) {
    }

    @Override
    public void visitPathFigureEnd(PathFigure pathFigureEnd) {
        // A closed figure gets a line from the last polyline's end back to its first point; each
        // segment overwrites pathStartPoint, so with several polylines only the last one's start
        // is used.
        if (pendingFigure && pathFigureEnd.isClosed()) {
            addLine(pathEndPoint, pathStartPoint);
        }
        pendingFigure = false;
    }

    @Override
    public void visitPolyLineSegment(PolyLineSegment polyLineSegment) {

        // Points are taken in pairs; each pair forms one line.
        boolean isFirstPoint = true;
        Point2 previousPoint = null;

        // get(0) needs at least one point. Points join in pairs, not as a chain: p0..p3 give lines
        // p0-p1 and p2-p3, and a trailing odd point gets no line but still becomes the figure end
        // point.
        pathStartPoint = polyLineSegment.getPoints().get(0);
        for (Point2 p : polyLineSegment.getPoints()) {
            if (!isFirstPoint) {
                addLine(previousPoint, p);
            }
            isFirstPoint = !isFirstPoint;
            previousPoint = p;
        }
        pathEndPoint = previousPoint;
        pendingFigure = true;
    }

    @Override
    public void visitBezierSegment(BezierSegment bezierSegment) {
    }

    @Override
    public void visitImage(ImageNode image) {

        // The parent must be a ContainerNode, or the cast throws.
        ContainerNode parent = (ContainerNode) image.getParent();
        Rectangle2 dstRect = new Rectangle2(image.getOrigin().toPoint(), image.getExtent().toSize());
        if (parent.getTransform() != null) {
            // With a parent transform the destination is the transformed unit square and the
            // transform's scales go with the image; without one, origin and extent give the
            // rectangle and both scales are 1.
            dstRect = parent.getTransform().transform(new Rectangle2(0, 0, 1, 1));
        }
        // Format codes 5 to 8 map to png, bmp, gif and tiff; any other code is written as jpeg.
        String imageFormat = "jpeg";
        switch (image.getFormat()) {
            case 5: {
                imageFormat = "png";
                break;
            }
            case 6: {
                imageFormat = "bmp";
                break;
            }
            case 7: {
                imageFormat = "gif";
                break;
            }
            case 8: {
                imageFormat = "tiff";
                break;
            }
        }
        ImageBuffer imageBuffer = new ImageBuffer();
        // Bytes are copied one by one into a buffer whose array is handed to the page.
        for (int i = 0; i < image.getData().length; i++) {
            imageBuffer.append(image.getData()[i]);
        }

        page.addImage(imageBuffer.toArray(), dstRect.getX(), dstRect.getY(),
                imageFormat, parent.getTransform() != null ? parent.getTransform().getScaleX() : 1,
                parent.getTransform() != null ? parent.getTransform().getScaleY() : 1);
        if (options != null && options.debugOutputPath != null) {
            images.add(dstRect.getX() + "|" + dstRect.getY() + "|"
                    + imageFormat + "|" + (parent.getTransform() != null ? parent.getTransform().getScaleX() : 1) + "|"
                    + (parent.getTransform() != null ? parent.getTransform().getScaleY() : 1) + "|" + "##\r\n");
            try {
                // Debug copies are named by page and image counters, e.g. the debug path plus
                // _2_3.png for the third image on page 2, and the raw data is written whatever its
                // format.
                FileOutputStream f = new FileOutputStream(options.debugOutputPath + "_" +
                        pageNumber + "_" + imageIndex + ".png");
                f.write(image.getData());
                f.close();
            } catch (Exception e) {

            }
        }
        // Counts every image, debug or not, so file numbers follow the image order on the page.
        imageIndex++;
    }

    /**
     * Serializes all pages added so far and copies the bytes to the stream one at a time, leaving
     * the stream open.
     */
    public void saveDocument(DocumentFormat format, Stream stream) {
        byte[] outData = documentWriter.write(format, useDocumentWriter).data;
        for (byte b : outData) {
            stream.writeByte(b);
        }
    }
}
