/*
 * Declares the 2D drawing context of an HTML canvas as a Java interface. Each operation is tagged
 * through DOMNameAttribute with the canvas API name it answers to. The interface holds no state or
 * logic of its own. An implementation keeps the drawing state that the property pairs read and
 * write, and that the path, transform, text and pixel methods use. Typical use is to set styles,
 * build or pass a path, then call fill, stroke or clip. The gradient and pattern objects returned
 * by the create methods are fed back through setFillStyle or setStrokeStyle.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLCanvasElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNoInterfaceObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.mapping.MappedProperty;
import com.belvovio.merger.internal.c.a.pd.internal.mapping.MappedInterface;
import com.belvovio.merger.internal.c.a.pd.internal.mapping.SourceMapping;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;

/**
 * Every member below carries a SourceMapping annotation whose signature string names the matching
 * member with its parameter types. The interface also extends ICanvasDrawingStyles and
 * ICanvasPathMethods, so an implementer must supply those members as well as the ones declared
 * here.
 */
@Api
@DOMObjectAttribute
@DOMNoInterfaceObjectAttribute
@MappedInterface
@SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "T:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D", extra = "")
public interface ICanvasRenderingContext2D extends ICanvasDrawingStyles, ICanvasPathMethods {
    /**
     * Returns the HTMLCanvasElement this context belongs to. No setter is declared under the
     * canvas DOM name, so the link cannot be changed through this interface.
     */
    @DOMNameAttribute(name = "canvas")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Canvas", extra = "")
    HTMLCanvasElement getCanvas();

    /**
     * Read half of the fillStyle property. The getter and setter share one DOMNameAttribute name
     * and both carry MappedProperty, so together they present a single DOM property. The Object
     * type lets the value be a color string, an ICanvasGradient or an ICanvasPattern, so callers
     * must check the type before casting.
     */
    @DOMNameAttribute(name = "fillStyle")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.FillStyle", extra = "")
    Object getFillStyle();

    /**
     * Sets the paint used by fill, fillRect and fillText. The parameter is Object so that a
     * gradient from createLinearGradient or createRadialGradient, or a pattern from createPattern,
     * can be stored here as well as a color string.
     */
    @DOMNameAttribute(name = "fillStyle")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.FillStyle", extra = "")
    void setFillStyle(Object value);

    /**
     * In the canvas API this is an opacity factor from 0.0 (transparent) to 1.0 (opaque), applied
     * to later drawing operations. For example, 0.5 halves the alpha of a fully opaque fill, so a
     * solid red rectangle comes out half transparent.
     */
    @DOMNameAttribute(name = "globalAlpha")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.GlobalAlpha", extra = "")
    double getGlobalAlpha();

    /**
     * The parameter is a plain double, so nothing in the signature limits it to the 0.0 to 1.0
     * range. How out-of-range values are handled is left to the implementation.
     */
    @DOMNameAttribute(name = "globalAlpha")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.GlobalAlpha", extra = "")
    void setGlobalAlpha(double value);

    /**
     * The compositing mode is a string, such as source-over in the canvas API, rather than an
     * enum. A misspelled mode therefore compiles and can only surface at run time.
     */
    @DOMNameAttribute(name = "globalCompositeOperation")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.GlobalCompositeOperation", extra = "")
    String getGlobalCompositeOperation();

    /**
     * Shares its DOM name with the getter above. Changing the mode affects how later draws combine
     * with pixels already on the canvas, not what was drawn before.
     */
    @DOMNameAttribute(name = "globalCompositeOperation")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.GlobalCompositeOperation", extra = "")
    void setGlobalCompositeOperation(String value);

    /**
     * Controls whether images are interpolated when scaled. It matters for drawImage calls whose
     * destination size differs from the source, for example drawing a 50-unit-wide source into a
     * 100-unit-wide destination.
     */
    @DOMNameAttribute(name = "imageSmoothingEnabled")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ImageSmoothingEnabled", extra = "")
    boolean getImageSmoothingEnabled();

    /**
     * Setting false asks for unsmoothed scaling of images drawn after the change; images already
     * drawn are not redrawn.
     */
    @DOMNameAttribute(name = "imageSmoothingEnabled")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ImageSmoothingEnabled", extra = "")
    void setImageSmoothingEnabled(boolean value);

    /**
     * Blur level for shadows. In the canvas API, shadows appear only when shadowColor is not fully
     * transparent and the blur or one of the offsets is non-zero.
     */
    @DOMNameAttribute(name = "shadowBlur")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ShadowBlur", extra = "")
    double getShadowBlur();

    /**
     * Takes a double with no unit beyond the canvas coordinate space; the canvas API treats
     * negative values as invalid.
     */
    @DOMNameAttribute(name = "shadowBlur")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ShadowBlur", extra = "")
    void setShadowBlur(double value);

    /**
     * Shadow color as a CSS color string. Unlike fillStyle it is typed String, so gradients and
     * patterns cannot be used for shadows.
     */
    @DOMNameAttribute(name = "shadowColor")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ShadowColor", extra = "")
    String getShadowColor();

    /**
     * Sets the color applied to shadows of later drawing; the shadow settings take effect together
     * with the blur and offsets.
     */
    @DOMNameAttribute(name = "shadowColor")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ShadowColor", extra = "")
    void setShadowColor(String value);

    /**
     * Horizontal shadow displacement in coordinate units. With shadowOffsetX 5 and shadowOffsetY
     * 5, a shape's shadow lands 5 units to the right of and 5 units below the shape.
     */
    @DOMNameAttribute(name = "shadowOffsetX")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ShadowOffsetX", extra = "")
    double getShadowOffsetX();

    /**
     * A positive value moves the shadow right and a negative value moves it left.
     */
    @DOMNameAttribute(name = "shadowOffsetX")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ShadowOffsetX", extra = "")
    void setShadowOffsetX(double value);

    /**
     * Vertical shadow displacement. On a canvas the y axis points down, so positive values move
     * the shadow lower.
     */
    @DOMNameAttribute(name = "shadowOffsetY")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ShadowOffsetY", extra = "")
    double getShadowOffsetY();

    /**
     * Pairs with getShadowOffsetY under the same DOM name, as all the property pairs here do.
     */
    @DOMNameAttribute(name = "shadowOffsetY")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ShadowOffsetY", extra = "")
    void setShadowOffsetY(double value);

    /**
     * Paint for stroke, strokeRect and strokeText. It is typed Object for the same reason as
     * fillStyle: it may hold a color string, a gradient or a pattern.
     */
    @DOMNameAttribute(name = "strokeStyle")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.StrokeStyle", extra = "")
    Object getStrokeStyle();

    /**
     * Changing the stroke paint does not alter outlines already drawn; only later stroke calls use
     * it.
     */
    @DOMNameAttribute(name = "strokeStyle")
    @Api
    @MappedProperty
    @SourceMapping(hasMatch = true, matchMode = "origin", orderedRef = "", nameRef = "", truncatedRef = "", signature = "P:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.StrokeStyle", extra = "")
    void setStrokeStyle(Object value);

    /**
     * Takes its options as a String-to-String Dictionary rather than a typed object, so the
     * compiler cannot check option names or values. removeHitRegion and clearHitRegions take
     * regions away again.
     */
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none| matchedAsWithoutParams", orderedRef = "", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.AddHitRegion", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.AddHitRegion(Dictionary<string,string>)", extra = "")

    void addHitRegion(Dictionary<String, String> options);

    /**
     * Starts a new current path. The fill, stroke, clip, isPointInPath and isPointInStroke
     * overloads without a Path2D argument act on that current path, so call this before building a
     * shape to keep earlier segments out of it.
     */
    @DOMNameAttribute(name = "beginPath")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", orderedRef = "", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.BeginPath", truncatedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.BeginPath", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.BeginPath()", extra = "")

    void beginPath();

    /**
     * Removes all hit regions at once, as opposed to removeHitRegion, which removes a single
     * region by id.
     */
    @DOMNameAttribute(name = "clearHitRegions")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", orderedRef = "", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ClearHitRegions", truncatedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ClearHitRegions", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ClearHitRegions()", extra = "")

    void clearHitRegions();

    /**
     * In the canvas API this clears the rectangle at (x, y) with the given width and height to
     * transparent black, subject to the current transform. For example, clearRect(0, 0, 10, 10)
     * erases a 10 by 10 square at the origin when the transform is the identity.
     */
    @DOMNameAttribute(name = "clearRect")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ClearRect(#4)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ClearRect", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ClearRect(double,double,double,double)", extra = "")

    void clearRect(double x, double y, double width, double height);

    /**
     * Intersects the clipping region with the current path, using the default fill rule. Later
     * drawing is limited to that region until restore brings back a state saved before the clip,
     * so call save first if the clip is temporary.
     */
    @DOMNameAttribute(name = "clip")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", orderedRef = "", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Clip", truncatedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Clip", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Clip()", extra = "")

    void clip();

    /**
     * The fill rule is passed as an int, although the SourceMapping signature names a
     * CanvasFillRule type. Callers must pass the integer code the implementation expects. The
     * orderedRef Clip(#1) counts this overload's single parameter.
     */
    @DOMNameAttribute(name = "clip")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Clip(#1)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Clip", truncatedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Clip(CanvasFillRule)", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Clip(CanvasFillRule)", extra = "")

    void clip(int fillRule);

    /**
     * Clips to a separate Path2D object instead of the current path, leaving the current path
     * untouched. Its orderedRef Clip(#2) reflects its two parameters.
     */
    @DOMNameAttribute(name = "clip")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Clip(#2)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Clip", truncatedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Clip(Path2D,CanvasFillRule)", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Clip(Path2D,CanvasFillRule)", extra = "")

    void clip(Path2D path, int fillRule);

    /**
     * Creates new image data with the same dimensions as the given one. In the canvas API, the
     * pixels of the argument are not copied; the new data starts transparent black.
     */
    @DOMNameAttribute(name = "createImageData")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreateImageData(#1)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreateImageData", truncatedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreateImageData(IImageData)", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreateImageData(IImageData)", extra = "")

    IImageData createImageData(IImageData imageData);

    /**
     * The dimensions are doubles, although pixel counts are whole numbers. In the canvas API, a 3
     * by 2 call yields 6 pixels of 4 RGBA bytes each, 24 bytes in all.
     */
    @DOMNameAttribute(name = "createImageData")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreateImageData(#2)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreateImageData", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreateImageData(double,double)", extra = "")

    IImageData createImageData(double width, double height);

    /**
     * Returns a gradient that runs along the line from (x0, y0) to (x1, y1). Nothing is painted
     * until the result is stored with setFillStyle or setStrokeStyle and a fill or stroke call
     * uses it.
     */
    @DOMNameAttribute(name = "createLinearGradient")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreateLinearGradient(#4)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreateLinearGradient", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreateLinearGradient(double,double,double,double)", extra = "")

    ICanvasGradient createLinearGradient(double x0, double y0, double x1, double y1);

    /**
     * createPattern comes in two overloads, taking the source as an HTMLCanvasElement or an
     * HTMLImageElement. Both have orderedRef CreatePattern(#2), because that reference counts only
     * parameters, so only the signature strings tell them apart. In the canvas API, repetition is
     * a string such as repeat or no-repeat.
     */
    @DOMNameAttribute(name = "createPattern")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreatePattern(#2)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreatePattern", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreatePattern(HTMLCanvasElement,string)", extra = "")

    ICanvasPattern createPattern(HTMLCanvasElement canvas, String repetition);

    /**
     * Image-source counterpart of the overload above. The returned ICanvasPattern is used the same
     * way, by storing it as a fill or stroke style.
     */
    @DOMNameAttribute(name = "createPattern")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreatePattern(#2)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreatePattern", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreatePattern(HTMLImageElement,string)", extra = "")

    ICanvasPattern createPattern(HTMLImageElement image, String repetition);

    /**
     * Describes a gradient between two circles: the start circle has center (x0, y0) and radius
     * r0, the end circle has center (x1, y1) and radius r1. The orderedRef
     * CreateRadialGradient(#6) counts those six values.
     */
    @DOMNameAttribute(name = "createRadialGradient")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreateRadialGradient(#6)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreateRadialGradient", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.CreateRadialGradient(double,double,double,double,double,double)", extra = "")

    ICanvasGradient createRadialGradient(double x0, double y0, double r0, double x1, double y1, double r1);


    /**
     * Takes a DOM Element. In the canvas API, a focus ring is drawn around the current path only
     * when that element has focus, so build the path before calling.
     */
    @DOMNameAttribute(name = "drawFocusIfNeeded")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawFocusIfNeeded(#1)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawFocusIfNeeded", truncatedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawFocusIfNeeded(Element)", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawFocusIfNeeded(Element)", extra = "")

    void drawFocusIfNeeded(Element element);

    /**
     * drawImage has six overloads, in three shapes for each of the HTMLCanvasElement and
     * HTMLImageElement sources. This one places the whole source at (dx, dy) at its natural size.
     */
    @DOMNameAttribute(name = "drawImage")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage(#3)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage(HTMLCanvasElement,double,double)", extra = "")

    void drawImage(HTMLCanvasElement image, double dx, double dy);

    /**
     * Scales the whole source into a dWidth by dHeight box at (dx, dy). For example, a 100 by 50
     * source drawn with dWidth 200 and dHeight 100 is doubled in both directions.
     */
    @DOMNameAttribute(name = "drawImage")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage(#5)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage(HTMLCanvasElement,double,double,double,double)", extra = "")

    void drawImage(HTMLCanvasElement image, double dx, double dy, double dWidth, double dHeight);

    /**
     * Crops the source rectangle (sx, sy, sWidth, sHeight) and maps it onto the destination
     * rectangle. The source group comes first, so swapping the two groups draws the wrong region.
     * Example: sx 10, sy 10, sWidth 20, sHeight 20 drawn with dWidth 40 and dHeight 40 enlarges a
     * 20-unit crop to twice its size.
     */
    @DOMNameAttribute(name = "drawImage")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage(#9)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage(HTMLCanvasElement,double,double,double,double,double,double,double,double)", extra = "")

    void drawImage(HTMLCanvasElement image, double sx, double sy, double sWidth, double sHeight, double dx, double dy,
                   double dWidth, double dHeight);

    /**
     * Image-element form of the three-argument overload. It shares orderedRef DrawImage(#3) with
     * the canvas form, and the signature distinguishes them.
     */
    @DOMNameAttribute(name = "drawImage")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage(#3)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage(HTMLImageElement,double,double)", extra = "")

    void drawImage(HTMLImageElement image, double dx, double dy);

    /**
     * Image-element form of the scaling overload. Whether the result is smoothed depends on
     * imageSmoothingEnabled whenever the sizes differ.
     */
    @DOMNameAttribute(name = "drawImage")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage(#5)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage(HTMLImageElement,double,double,double,double)", extra = "")

    void drawImage(HTMLImageElement image, double dx, double dy, double dWidth, double dHeight);

    /**
     * Image-element form of the crop-and-scale overload, with the same parameter order: source
     * rectangle first, destination rectangle second.
     */
    @DOMNameAttribute(name = "drawImage")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage(#9)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.DrawImage(HTMLImageElement,double,double,double,double,double,double,double,double)", extra = "")

    void drawImage(HTMLImageElement image, double sx, double sy, double sWidth, double sHeight, double dx, double dy,
                   double dWidth, double dHeight);

    /**
     * Fills the current path with fillStyle, using the default fill rule. In the canvas API the
     * path is not consumed, so a later stroke can outline the same shape.
     */
    @DOMNameAttribute(name = "fill")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", orderedRef = "", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Fill", truncatedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Fill", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Fill()", extra = "")

    void fill();

    /**
     * Same as fill() but with an explicit fill rule. The rule is passed as an int where the
     * signature names CanvasFillRule.
     */
    @DOMNameAttribute(name = "fill")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Fill(#1)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Fill", truncatedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Fill(CanvasFillRule)", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Fill(CanvasFillRule)", extra = "")

    void fill(int fillRule);

    /**
     * Its orderedRef Fill(#1) is the same as that of fill(int), since both take one parameter. The
     * signature string is what separates the two overloads.
     */
    @DOMNameAttribute(name = "fill")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Fill(#1)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Fill", truncatedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Fill(Path2D)", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Fill(Path2D)", extra = "")

    void fill(Path2D path);

    /**
     * Fills a given Path2D with an explicit fill rule, leaving the current path unchanged.
     */
    @DOMNameAttribute(name = "fill")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Fill(#2)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Fill", truncatedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Fill(Path2D,CanvasFillRule)", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Fill(Path2D,CanvasFillRule)", extra = "")

    void fill(Path2D path, int fillRule);

    /**
     * Fills a rectangle directly without touching the current path, so it needs no beginPath. In
     * the canvas API, a negative width or height extends the rectangle left of or above (x, y).
     */
    @DOMNameAttribute(name = "fillRect")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.FillRect(#4)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.FillRect", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.FillRect(double,double,double,double)", extra = "")

    void fillRect(double x, double y, double width, double height);

    /**
     * Draws text with fillStyle, anchored at (x, y).
     */
    @DOMNameAttribute(name = "fillText")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.FillText(#3)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.FillText", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.FillText(string,double,double)", extra = "")

    void fillText(String text, double x, double y);

    /**
     * Here maxWidth is a primitive double, so it cannot be null. In the canvas API, text wider
     * than maxWidth is condensed to fit.
     */
    @DOMNameAttribute(name = "fillText")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.FillText(#4)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.FillText", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.FillText(string,double,double,double)", extra = "")

    void fillText(String text, double x, double y, double maxWidth);

    /**
     * Reads back the pixels of the sw by sh rectangle at (sx, sy). For example, a 4 by 4 region
     * gives 16 pixels, or 64 RGBA bytes.
     */
    @DOMNameAttribute(name = "getImageData")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.GetImageData(#4)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.GetImageData", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.GetImageData(double,double,double,double)", extra = "")

    IImageData getImageData(double sx, double sy, double sw, double sh);

    /**
     * Hit-tests a point against a given Path2D instead of the current path. Its orderedRef
     * IsPointInPath(#3) is shared with the (x, y, fillRule) overload because both take three
     * parameters.
     */
    @DOMNameAttribute(name = "isPointInPath")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInPath(#3)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInPath", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInPath(Path2D,double,double)", extra = "")

    boolean isPointInPath(Path2D path, double x, double y);

    /**
     * Path2D hit test with an explicit int fill rule. The rule can change the answer for points
     * inside self-overlapping or nested subpaths.
     */
    @DOMNameAttribute(name = "isPointInPath")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInPath(#4)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInPath", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInPath(Path2D,double,double,CanvasFillRule)", extra = "")

    boolean isPointInPath(Path2D path, double x, double y, int fillRule);

    /**
     * Tests the point against the current path with the default fill rule. With an identity
     * transform and a current path that is the square from (0, 0) to (10, 10), the point (5, 5) is
     * inside and (15, 5) is outside.
     */
    @DOMNameAttribute(name = "isPointInPath")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInPath(#2)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInPath", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInPath(double,double)", extra = "")

    boolean isPointInPath(double x, double y);

    /**
     * Current-path hit test with an explicit fill rule, passed as an int where the signature names
     * CanvasFillRule.
     */
    @DOMNameAttribute(name = "isPointInPath")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInPath(#3)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInPath", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInPath(double,double,CanvasFillRule)", extra = "")

    boolean isPointInPath(double x, double y, int fillRule);

    /**
     * Hit-tests the point against the area that stroking the given path would cover. That area
     * depends on stroke geometry rather than on a fill rule, which is why no fill-rule overload
     * exists.
     */
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInStroke(#3)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInStroke", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInStroke(Path2D,double,double)", extra = "")

    boolean isPointInStroke(Path2D path, double x, double y);

    /**
     * Stroke hit test against the current path. It returns true only for points on the outline,
     * not for points in the interior.
     */
    @DOMNameAttribute(name = "isPointInStroke")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInStroke(#2)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInStroke", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.IsPointInStroke(double,double)", extra = "")

    boolean isPointInStroke(double x, double y);

    /**
     * Returns an ITextMetrics for the text without drawing anything. It is the way to size text
     * before choosing positions for fillText or strokeText.
     */
    @DOMNameAttribute(name = "measureText")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.MeasureText(#1)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.MeasureText", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.MeasureText(string)", extra = "")

    ITextMetrics measureText(String text);

    /**
     * Writes the whole image data with its corner at (dx, dy). In the canvas API, the pixels
     * replace what is already there and ignore globalAlpha, compositing, shadows and the
     * transform.
     */
    @DOMNameAttribute(name = "putImageData")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.PutImageData(#3)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.PutImageData", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.PutImageData(IImageData,double,double)", extra = "")

    void putImageData(IImageData imageData, double dx, double dy);

    /**
     * Writes only the dirty rectangle of the data, which is measured inside the image data, offset
     * by (dx, dy). For example, with dx 10, dy 20, dirtyX 2 and dirtyY 3, the copied block starts
     * on the canvas at (12, 23).
     */
    @DOMNameAttribute(name = "putImageData")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.PutImageData(#7)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.PutImageData", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.PutImageData(IImageData,double,double,double,double,double,double)", extra = "")

    void putImageData(IImageData imageData, double dx, double dy, double dirtyX, double dirtyY, double dirtyWidth,
                      double dirtyHeight);

    /**
     * Removes the single hit region registered under the given id. Unlike clearHitRegions, it
     * leaves other regions in place.
     */
    @DOMNameAttribute(name = "removeHitRegion")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.RemoveHitRegion(#1)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.RemoveHitRegion", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.RemoveHitRegion(string)", extra = "")

    void removeHitRegion(String id);

    /**
     * Returns the transform to the identity, the same as setTransform(1, 0, 0, 1, 0, 0).
     */
    @DOMNameAttribute(name = "resetTransform")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", orderedRef = "", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ResetTransform", truncatedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ResetTransform", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.ResetTransform()", extra = "")

    void resetTransform();

    /**
     * Pops the state last pushed by save, bringing back styles, transform and clip. In the canvas
     * API, a restore with nothing saved does nothing, so calls should be balanced with save.
     */
    @DOMNameAttribute(name = "restore")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", orderedRef = "", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Restore", truncatedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Restore", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Restore()", extra = "")

    void restore();

    /**
     * The angle is in radians and turns clockwise on a canvas whose y axis points down. For
     * example, rotate(Math.PI / 2) turns later drawing by a quarter turn around the current
     * origin.
     */
    @DOMNameAttribute(name = "rotate")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Rotate(#1)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Rotate", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Rotate(double)", extra = "")

    void rotate(double angle);

    /**
     * Pushes a copy of the current drawing state. In the canvas API, the current path is not part
     * of that state, so restore does not undo path building.
     */
    @DOMNameAttribute(name = "save")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", orderedRef = "", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Save", truncatedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Save", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Save()", extra = "")

    void save();

    /**
     * Multiplies later coordinates by x horizontally and y vertically. For example, after scale(2,
     * 0.5), a 10 by 10 fillRect covers 20 by 5 units.
     */
    @DOMNameAttribute(name = "scale")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Scale(#2)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Scale", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Scale(double,double)", extra = "")

    void scale(double x, double y);

    /**
     * Replaces the current transform outright with the matrix whose columns are (a, b), (c, d) and
     * (e, f), so a point (x, y) maps to (a*x + c*y + e, b*x + d*y + f). Unlike transform, it
     * ignores whatever transform was set before.
     */
    @DOMNameAttribute(name = "setTransform")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.SetTransform(#6)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.SetTransform", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.SetTransform(double,double,double,double,double,double)", extra = "")

    void setTransform(double a, double b, double c, double d, double e, double f);

    /**
     * Outlines the current path with strokeStyle. Like fill, it leaves the path in place.
     */
    @DOMNameAttribute(name = "stroke")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", orderedRef = "", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Stroke", truncatedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Stroke", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Stroke()", extra = "")

    void stroke();

    /**
     * Outlines a separate Path2D object, leaving the current path unchanged.
     */
    @DOMNameAttribute(name = "stroke")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Stroke(#1)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Stroke", truncatedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Stroke(Path2D)", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Stroke(Path2D)", extra = "")

    void stroke(Path2D path);

    /**
     * Strokes a rectangle outline directly, without adding it to the current path.
     */
    @DOMNameAttribute(name = "strokeRect")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.StrokeRect(#4)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.StrokeRect", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.StrokeRect(double,double,double,double)", extra = "")

    void strokeRect(double x, double y, double width, double height);

    /**
     * Draws the outline of the text with strokeStyle, anchored at (x, y).
     */
    @DOMNameAttribute(name = "strokeText")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.StrokeText(#3)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.StrokeText", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.StrokeText(string,double,double)", extra = "")

    void strokeText(String text, double x, double y);

    /**
     * Here maxWidth is a boxed Double, unlike the primitive in fillText, matching the nullable
     * double? in the signature. A caller can pass null, and how null is handled rests with the
     * implementation.
     */
    @DOMNameAttribute(name = "strokeText")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.StrokeText(#4)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.StrokeText", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.StrokeText(string,double,double,double?)", extra = "")

    void strokeText(String text, double x, double y, Double maxWidth);

    /**
     * Multiplies the current transform by the given matrix instead of replacing it. For example,
     * translate(10, 20) is the same as transform(1, 0, 0, 1, 10, 20), and applying that twice
     * moves later drawing by (20, 40).
     */
    @DOMNameAttribute(name = "transform")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Transform(#6)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Transform", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Transform(double,double,double,double,double,double)", extra = "")

    void transform(double a, double b, double c, double d, double e, double f);

    /**
     * Shifts the origin for later drawing. For example, after translate(10, 20), fillRect(0, 0, 5,
     * 5) covers the square from (10, 20) to (15, 25).
     */
    @DOMNameAttribute(name = "translate")
    @Api
    @SourceMapping(hasMatch = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", orderedRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Translate(#2)", nameRef = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Translate", truncatedRef = "", signature = "M:Aspose.Html.Dom.Canvas.ICanvasRenderingContext2D.Translate(double,double)", extra = "")

    void translate(double x, double y);


}
