/*
 * Declares the contract for a rendering target: a caller opens a document, then pages and
 * elements, builds paths point by point, paints them, draws images and text, and closes each
 * scope. The device holds the shared state, because path calls collect geometry that a later fill,
 * stroke, strokeAndFill or clip uses, and painting reads the graphic context that
 * saveGraphicContext and restoreGraphicContext bracket. The pairs nest: beginDocument, then
 * beginPage and endPage per page, with beginElement and endElement inside, and endDocument last.
 * Because it extends Disposable, an implementation also has a release step for what it holds.
 */
package com.belvovio.merger.internal.html.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.SizeF2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

/**
 * Each member's DocReference records its parameter types and count, so beginElement's two
 * parameters appear as #2 and closePath, which has none, has an empty orderedSignature; keep these
 * strings matching if a signature changes.
 */
@Api
@Exported
@DocReference(mapped = true, matchStatus = "origin", fullSignature= "T:Aspose.Html.Rendering.IDevice", truncatedSignature = "", note = "", orderedSignature = "", unparameterizedSignature = "")
public interface RenderingDevice extends Disposable
{

    @Api
    @PropertyMarker
    @DocReference(mapped = true, matchStatus = "origin", fullSignature= "P:Aspose.Html.Rendering.IDevice.GraphicContext", truncatedSignature = "", note = "", orderedSignature = "", unparameterizedSignature = "")
    GraphicContext getGraphicContext();

    /**
     * Has no matching setter in this contract, so the options stay fixed for the device's lifetime
     * as far as callers of this interface are concerned.
     */
    @Api
    @PropertyMarker
    @DocReference(mapped = true, matchStatus = "origin", fullSignature= "P:Aspose.Html.Rendering.IDevice.Options", truncatedSignature = "", note = "", orderedSignature = "", unparameterizedSignature = "")
    RenderingOptions getOptions();

    /**
     * Adds a whole rectangle to the current path in one call, in place of a moveTo, three lineTo
     * calls and closePath; it draws nothing until a fill, stroke, strokeAndFill or clip uses the
     * path.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.AddRect", orderedSignature = "M:Aspose.Html.Rendering.IDevice.AddRect(#1)", fullSignature= "M:Aspose.Html.Rendering.IDevice.AddRect(RectangleF)", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.AddRect(RectangleF)", matchStatus = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "")
    void addRect(RectangleF2 user_space_rect);

    /**
     * Opens the outermost scope and receives the document being rendered, so an implementation can
     * set up output before any page begins.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.BeginDocument", orderedSignature = "M:Aspose.Html.Rendering.IDevice.BeginDocument(#1)", fullSignature= "M:Aspose.Html.Rendering.IDevice.BeginDocument(Document)", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.BeginDocument(Document)", matchStatus = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "")
    void beginDocument(Document2 inRender2D);

    /**
     * Gives the device the element and its output rectangle and expects a boolean answer back;
     * endElement takes the same Element, which lets an implementation match the two calls of a
     * pair.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.BeginElement", orderedSignature = "M:Aspose.Html.Rendering.IDevice.BeginElement(#2)", fullSignature= "M:Aspose.Html.Rendering.IDevice.BeginElement(Element,RectangleF)", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.BeginElement(Element,RectangleF)", matchStatus = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "")
    boolean beginElement(Element inRender2D, RectangleF2 outputRect);

    /**
     * A page is described only by its size, with no offset, so everything drawn until endPage is
     * placed relative to that page.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.BeginPage", orderedSignature = "M:Aspose.Html.Rendering.IDevice.BeginPage(#1)", fullSignature= "M:Aspose.Html.Rendering.IDevice.BeginPage(SizeF)", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.BeginPage(SizeF)", matchStatus = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "")
    void beginPage(SizeF2 inRender2D);

    /**
     * Uses the current path as a clipping region, with the int fill rule deciding which areas
     * count as inside, just as fill does.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.Clip", orderedSignature = "M:Aspose.Html.Rendering.IDevice.Clip(#1)", fullSignature= "M:Aspose.Html.Rendering.IDevice.Clip(FillMode)", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.Clip(FillMode)", matchStatus = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "")
    void clip(int fillRule);

    /**
     * Joins the current point back to the start of the subpath, so a following stroke draws the
     * closing edge as part of the outline.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.ClosePath", orderedSignature = "", fullSignature= "M:Aspose.Html.Rendering.IDevice.ClosePath()", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.ClosePath", matchStatus = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", note = "")
    void closePath();

    /**
     * Draws a cubic curve from the current point, with p1 and p2 as control points and p3 as the
     * end point, which then becomes the current point.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.CubicBezierTo", orderedSignature = "M:Aspose.Html.Rendering.IDevice.CubicBezierTo(#3)", fullSignature= "M:Aspose.Html.Rendering.IDevice.CubicBezierTo(PointF,PointF,PointF)", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.CubicBezierTo(PointF,PointF,PointF)", matchStatus = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "")
    void cubicBezierTo(PointF2 p1, PointF2 p2, PointF2 p3);

    /**
     * The image arrives as an encoded byte array with an int type code telling the device how to
     * decode it; outputRect gives the area it is drawn into.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.DrawImage", orderedSignature = "M:Aspose.Html.Rendering.IDevice.DrawImage(#3)", fullSignature= "M:Aspose.Html.Rendering.IDevice.DrawImage(byte[],ImageType,RectangleF)", truncatedSignature = "", matchStatus = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "")
    void drawImage(byte[] data, int imageType, RectangleF2 outputRect);

    /**
     * Closes the scope opened by beginDocument and comes after the last endPage.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.EndDocument", orderedSignature = "", fullSignature= "M:Aspose.Html.Rendering.IDevice.EndDocument()", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.EndDocument", matchStatus = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", note = "")
    void endDocument();

    /**
     * Must pass the same element given to the matching beginElement so nested element scopes close
     * in reverse order.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.EndElement", orderedSignature = "M:Aspose.Html.Rendering.IDevice.EndElement(#1)", fullSignature= "M:Aspose.Html.Rendering.IDevice.EndElement(Element)", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.EndElement(Element)", matchStatus = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "")
    void endElement(Element inRender2D);

    /**
     * Ends the page begun by the last beginPage; the next page needs a new beginPage call.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.EndPage", orderedSignature = "", fullSignature= "M:Aspose.Html.Rendering.IDevice.EndPage()", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.EndPage", matchStatus = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", note = "")
    void endPage();

    /**
     * Paints the inside of the current path; the int fill rule settles overlapping or
     * self-crossing subpaths, where the winding rules differ.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.Fill", orderedSignature = "M:Aspose.Html.Rendering.IDevice.Fill(#1)", fullSignature= "M:Aspose.Html.Rendering.IDevice.Fill(FillMode)", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.Fill(FillMode)", matchStatus = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "")
    void fill(int fillRule);

    /**
     * Paints the string's glyphs starting at textOrigin, using the text settings in the current
     * graphic context.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.FillText", orderedSignature = "M:Aspose.Html.Rendering.IDevice.FillText(#2)", fullSignature= "M:Aspose.Html.Rendering.IDevice.FillText(string,PointF)", truncatedSignature = "", matchStatus = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "")
    void fillText(java.lang.String text, PointF2 textOrigin);

    /**
     * Asks the device to push pending output through without ending the document, page or element
     * currently open.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.Flush", orderedSignature = "", fullSignature= "M:Aspose.Html.Rendering.IDevice.Flush()", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.Flush", matchStatus = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", note = "")
    void flush();

    /**
     * Adds a straight segment from the current point to p, and p becomes the new current point.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.LineTo", orderedSignature = "M:Aspose.Html.Rendering.IDevice.LineTo(#1)", fullSignature= "M:Aspose.Html.Rendering.IDevice.LineTo(PointF)", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.LineTo(PointF)", matchStatus = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "")
    void lineTo(PointF2 p);

    /**
     * Starts a new subpath at p without drawing, so a following lineTo or cubicBezierTo begins
     * there.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.MoveTo", orderedSignature = "M:Aspose.Html.Rendering.IDevice.MoveTo(#1)", fullSignature= "M:Aspose.Html.Rendering.IDevice.MoveTo(PointF)", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.MoveTo(PointF)", matchStatus = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "")
    void moveTo(PointF2 p);

    /**
     * Pops back to the context saved by the last unmatched saveGraphicContext, so each restore
     * needs an earlier save.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.RestoreGraphicContext", orderedSignature = "", fullSignature= "M:Aspose.Html.Rendering.IDevice.RestoreGraphicContext()", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.RestoreGraphicContext", matchStatus = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", note = "")
    void restoreGraphicContext();

    /**
     * Pushes a copy of the current graphic context so changes made for one element can be undone
     * by restoreGraphicContext.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.SaveGraphicContext", orderedSignature = "", fullSignature= "M:Aspose.Html.Rendering.IDevice.SaveGraphicContext()", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.SaveGraphicContext", matchStatus = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", note = "")
    void saveGraphicContext();

    /**
     * Takes no fill rule, because outlining a path does not depend on which areas count as inside.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.Stroke", orderedSignature = "", fullSignature= "M:Aspose.Html.Rendering.IDevice.Stroke()", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.Stroke", matchStatus = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", note = "")
    void stroke();

    /**
     * Does both paint steps on one path in a single call, so the path need not be built twice; the
     * fill rule applies only to the fill.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.StrokeAndFill", orderedSignature = "M:Aspose.Html.Rendering.IDevice.StrokeAndFill(#1)", fullSignature= "M:Aspose.Html.Rendering.IDevice.StrokeAndFill(FillMode)", truncatedSignature = "M:Aspose.Html.Rendering.IDevice.StrokeAndFill(FillMode)", matchStatus = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "")
    void strokeAndFill(int fillRule);

    /**
     * Draws only the glyph outlines at textOrigin, the outline counterpart of fillText.
     */
    @Api
    @DocReference(mapped = true, unparameterizedSignature = "M:Aspose.Html.Rendering.IDevice.StrokeText", orderedSignature = "M:Aspose.Html.Rendering.IDevice.StrokeText(#2)", fullSignature= "M:Aspose.Html.Rendering.IDevice.StrokeText(string,PointF)", truncatedSignature = "", matchStatus = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "")
    void strokeText(java.lang.String text, PointF2 textOrigin);
}
