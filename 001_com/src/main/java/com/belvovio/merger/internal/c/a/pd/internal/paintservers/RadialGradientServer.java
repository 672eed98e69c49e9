/*
 * Builds the rendering brush for an SVG radial gradient element by reading its centre, radius,
 * focus, transform and unit attributes through typed getters, with attribute names resolved via
 * the table returned by initializeMapping. resolveBrush turns those values into pixel coordinates
 * relative to the rendered glyph's bounds, builds a rectangle that encloses the gradient ellipse,
 * and creates a path gradient brush centred on the focus point. The brush is then painted into an
 * off-screen bitmap by pathGradientBrushToTextureBrush, and the result comes back as a PNG-backed
 * texture brush placed at the original position. colorNormalization mirrors and reorders the
 * colour stops before the base class normalizes them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.paintservers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGRadialGradientElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedTransformList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGTransform;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGTransformList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGValueType;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.brushes.BrushDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.brushes.InterpolationColor;
import com.belvovio.merger.internal.c.a.pd.internal.brushes.PathGradientBrushDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.brushes.TextureBrushDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.factory.IDrawingFactory;
import com.belvovio.merger.internal.c.a.pd.internal.svgstyles.IPropertyResolvingContext;
import com.belvovio.merger.internal.c.a.pd.internal.renderingutils.GeometryHelper;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.RenderingTypeConversionUtils;
import com.belvovio.merger.internal.c.a.pd.internal.interop.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.interop.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.interop.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.interop.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.interop.Function;
import com.belvovio.merger.internal.c.a.pd.internal.interop.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.interop.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.sysdrawing.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.ColorConverter;
import com.belvovio.merger.internal.c.a.pd.internal.sysdrawing.LineJoinType;
import com.belvovio.merger.internal.c.a.pd.internal.cache.NativeBrush;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageCodecs;
import com.belvovio.merger.internal.c.a.pd.internal.drawing2d.AffineMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.drawing2d.NativeGraphicsPath;
import com.belvovio.merger.internal.c.a.pd.internal.drawing2d.NativePathGradientBrush;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;

@DocReference(value = "T:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.RadialGradientServer")
public class RadialGradientServer extends PaintServer<SVGRadialGradientElement> {
    @Internal2
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.RadialGradientServer.Cx")
    private SVGLength getCx() {
        // Each attribute getter casts the object returned for its name to the animated SVG type
        // and returns its animated value (getAnimVal), so a wrong mapping entry surfaces here as a
        // ClassCastException.
        return ((SVGAnimatedLength) getAttributeValue("cx")).getAnimVal();
    }

    @Internal2
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.RadialGradientServer.Cy")
    private SVGLength getCy() {
        return ((SVGAnimatedLength) getAttributeValue("cy")).getAnimVal();
    }

    @Internal2
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.RadialGradientServer.Fr")
    private SVGLength getFr() {
        return ((SVGAnimatedLength) getAttributeValue("fr")).getAnimVal();
    }

    @Internal2
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.RadialGradientServer.Fx")
    private SVGLength getFx() {
        // Unlike cx, cy, r and fr, the focus getters pass a second attribute name; fx is paired
        // with cx here and fy with cy below.
        return ((SVGAnimatedLength) getAttributeValue("fx", "cx")).getAnimVal();
    }

    @Internal2
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.RadialGradientServer.Fy")
    private SVGLength getFy() {
        return ((SVGAnimatedLength) getAttributeValue("fy", "cy")).getAnimVal();
    }

    @Internal2
    @PropertyMarker
    @DocReference(
            value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.RadialGradientServer.GradientTransform")
    private SVGTransformList getGradientTransform() {
        return ((SVGAnimatedTransformList) getAttributeValue("gradientTransform")).getAnimVal();
    }

    @Internal2
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.RadialGradientServer.GradientUnits")
    private int getGradientUnits() {
        // The enumeration value read here decides the coordinate branch in resolveBrush: 2 and 1
        // are handled there, and any other value makes it return null.
        return ((SVGAnimatedEnumeration) getAttributeValue("gradientUnits")).getAnimVal();
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(
            value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.RadialGradientServer.PaintServerType")
    public int getPaintServerType() {
        return 3;
    }

    @Internal2
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.RadialGradientServer.R")
    private SVGLength getR() {
        return ((SVGAnimatedLength) getAttributeValue("r")).getAnimVal();
    }

    @Internal2
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.RadialGradientServer.SpreadMethod")
    private int getSpreadMethod() {
        return ((SVGAnimatedEnumeration) getAttributeValue("spreadMethod")).getAnimVal();
    }

    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.RadialGradientServer.#ctor(SVGRadialGradientElement)")
    @Exported
    public RadialGradientServer(final SVGRadialGradientElement gradient) {
        super(gradient);
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(
            value = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.RadialGradientServer.ColorNormalization(IDrawingFactory,List<IDrInterpolationColor>)")
    protected void colorNormalization(IDrawingFactory drFactory,
            List2<InterpolationColor> interpolations) {
        // Offsets are mirrored and the stop order reversed before the base normalization
        for (int i = 0; i < interpolations.size(); i++) {
            // Each offset o becomes |o - 1|, so stops at 0, 0.3 and 1 become 1, 0.7 and 0.
            interpolations.get_Item(i).setOffset(MathHelper.abs(interpolations.get_Item(i).getOffset() - 1f));
        }
        // Reversing after mirroring restores ascending order: the example above becomes 0, 0.7, 1,
        // with each colour now sitting at the mirrored position.
        interpolations.reverse();
        // The base normalization runs only after the list has been mirrored and reordered, so it
        // sees the final stop order.
        super.colorNormalization(drFactory, interpolations);
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(
            value = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.RadialGradientServer.InitializeMapping()")
    protected Dictionary2<String, Function<SVGRadialGradientElement, SVGValueType>> initializeMapping() {
        // Keys must match the names passed to getAttributeValue by the getters above. Each value
        // is a lambda-style accessor on the element, giving nine entries, one per radial gradient
        // attribute.
        Dictionary2<String, Function<SVGRadialGradientElement, SVGValueType>> map = new Dictionary2<String, Function<SVGRadialGradientElement, SVGValueType>>();
        map.addItem("cx", new Function<SVGRadialGradientElement, SVGValueType>() {
            @Override
            public SVGValueType apply(SVGRadialGradientElement gradient) {
                return gradient.getCx();
            }
        });
        map.addItem("cy", new Function<SVGRadialGradientElement, SVGValueType>() {
            @Override
            public SVGValueType apply(SVGRadialGradientElement gradient) {
                return gradient.getCy();
            }
        });
        map.addItem("r", new Function<SVGRadialGradientElement, SVGValueType>() {
            @Override
            public SVGValueType apply(SVGRadialGradientElement gradient) {
                return gradient.getR();
            }
        });
        map.addItem("fx", new Function<SVGRadialGradientElement, SVGValueType>() {
            @Override
            public SVGValueType apply(SVGRadialGradientElement gradient) {
                return gradient.getFx();
            }
        });
        map.addItem("fy", new Function<SVGRadialGradientElement, SVGValueType>() {
            @Override
            public SVGValueType apply(SVGRadialGradientElement gradient) {
                return gradient.getFy();
            }
        });
        map.addItem("fr", new Function<SVGRadialGradientElement, SVGValueType>() {
            @Override
            public SVGValueType apply(SVGRadialGradientElement gradient) {
                return gradient.getFr();
            }
        });
        map.addItem("gradientTransform", new Function<SVGRadialGradientElement, SVGValueType>() {
            @Override
            public SVGValueType apply(SVGRadialGradientElement gradient) {
                return gradient.getGradientTransform();
            }
        });
        map.addItem("gradientUnits", new Function<SVGRadialGradientElement, SVGValueType>() {
            @Override
            public SVGValueType apply(SVGRadialGradientElement gradient) {
                return gradient.getGradientUnits();
            }
        });
        map.addItem("spreadMethod", new Function<SVGRadialGradientElement, SVGValueType>() {
            @Override
            public SVGValueType apply(SVGRadialGradientElement gradient) {
                return gradient.getSpreadMethod();
            }
        });

        // A new dictionary is built on every call; nothing is cached in this class.
        return map;
    }

    /**
     * Renders the path gradient into a bitmap and wraps the encoded image in a texture brush.
     */
    @Internal2
    @DocReference(
            value = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.RadialGradientServer.PathGradientBrushToTextureBrush(IPropertyResolvingContext,bool,GraphicsPath,PathGradientBrush,float,GraphicsPath)")
    private TextureBrushDescriptor pathGradientBrushToTextureBrush(IPropertyResolvingContext ctx,
                                                                   boolean horizontalReflection,
                                                                   NativeGraphicsPath path,
                                                                   NativePathGradientBrush brush,
                                                                   float opacity,
                                                                   NativeGraphicsPath geometryPath) {
        // The bitmap and every later offset depend on these bounds, so the same rectangle must be
        // used for the shift into the bitmap and the shift back onto the page.
        RectangleF2 bounds = path.getPathData().getBounds();

        // Width and height are rounded before conversion, so bounds of 49.6 by 40.2 give a 50 by
        // 40 bitmap.
        Bitmap2 bitmap = new Bitmap2(TypeCast.cast(Double.valueOf(MathHelper.round((double) bounds.getWidth())), 14),
                TypeCast.cast(Double.valueOf(MathHelper.round((double) bounds.getHeight())), 14));

        try {
            // Drawing surface bound to the bitmap; it is disposed in its own finally block before
            // the bitmap is disposed.
            LineJoinType graphics = LineJoinType.fromBitmap(bitmap);
            try {
                // Receives the encoded PNG bytes; each of the three resources is released in
                // reverse order of creation by the nested finally blocks.
                MemoryStream2 stream = new MemoryStream2();
                try {
                    // Move the drawing to the bitmap origin
                    AffineMatrix m = new AffineMatrix(1, 0, 0, 1, -bounds.getX(), -bounds.getY());
                    // Both paths are translated by minus the bounds origin, so bounds at (10, 20)
                    // move the rectangle's top-left corner to bitmap pixel (0, 0).
                    path.transform(m);
                    geometryPath.transform(m);

                    if (horizontalReflection) {
                        // The brush was built in the original coordinates, so it receives the same
                        // shift; without it the gradient centre would sit outside the bitmap by
                        // the bounds offset.
                        brush.multiplyTransform(m, 1);
                    }


                    // The geometry path is stroked first, so the fills below paint over it.
                    graphics.drawPath(geometryPath, 4);

                    // The area is first filled with the solid colour of the first interpolation
                    // colour, so any pixels the gradient fill leaves unpainted show that stop
                    // instead of transparency. This relies on at least one interpolation colour;
                    // resolveBrush returns early when there are no colour stops.
                    graphics.fillPath(new ColorConverter(brush.getInterpolationColors().toArray()[0].getColor()), path);
                    // The solid background is flushed before the gradient fill is drawn over it.
                    graphics.flush();
                    // The gradient brush paints over the same path, covering the background
                    // wherever the brush produces colour.
                    graphics.fillPath(brush, path);

                    // PNG encoding keeps the alpha channel; the byte array becomes the texture
                    // source.
                    bitmap.save(stream, ImageCodecs.getPng());
                    byte[] array = stream.toByteArray();

                    TextureBrushDescriptor result = ctx.getDrFactory().createTextureBrush(array);
                    // Wrap mode 4 is the same value given to the path gradient brush in
                    // resolveBrush.
                    result.setWrapMode(4);
                    result.setOpacity(opacity);
                    // This translation undoes the earlier shift: with bounds at (10, 20) the
                    // texture tile drawn at (0, 0) lands back at (10, 20) on the page.
                    result.setTransform(
                            ctx.getDrFactory().createAffineMatrix(1, 0, 0, 1, bounds.getX(), bounds.getY()));

                    return result;
                } finally {
                    if (stream != null) {
                        stream.dispose();
                    }
                }
            } finally {
                if (graphics != null) {
                    graphics.dispose();
                }
            }
        } finally {
            if (bitmap != null) {
                bitmap.dispose();
            }
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(
            value = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.RadialGradientServer.ResolveBrush(IPropertyResolvingContext,float)")
    public BrushDescriptor resolveBrush(IPropertyResolvingContext ctx, float opacity) {
        // No colour stops means nothing to paint, so null is returned before any geometry work;
        // callers must handle a null brush.
        if (getColorStops(ctx.getDrFactory()).length == 0) {
            return null;
        }

        // All coordinates below are resolved against the bounds of the glyph path currently being
        // painted.
        RectangleF2 bounds = ctx.getGlyph().getPath().getBounds();
        float cx, cy;
        float rx, ry;
        float fx, fy;

        // In this branch every length is relative to the bounds. Percentages scale the size, and
        // other lengths are converted to pixels and then multiplied by the size as a fraction.
        if (getGradientUnits() == 2) {
            if (getCx().getUnitType() == SVGLength.SVG_LENGTHTYPE_PERCENTAGE) {
                // For example, cx = 50% with bounds x = 10 and width = 200 gives 0.5 * 200 + 10 =
                // 110.
                cx = (getCx().getValue() / 100f) * bounds.getWidth() + bounds.getX();
            } else {
                // A plain number is treated as a fraction of the width: 0.5 gives the same 110 as
                // 50% above.
                cx = (float) RenderingTypeConversionUtils.convertSvgLength(getCx()).getValue(UnitType.Px) * bounds
                        .getWidth() + bounds.getX();
            }

            if (getCy().getUnitType() == SVGLength.SVG_LENGTHTYPE_PERCENTAGE) {
                cy = (getCy().getValue() / 100f) * bounds.getHeight() + bounds.getY();
            } else {
                cy = (float) RenderingTypeConversionUtils.convertSvgLength(getCy()).getValue(UnitType.Px) * bounds
                        .getHeight() + bounds.getY();
            }

            // Horizontal and vertical radii are scaled separately, so a non-square box stretches
            // the circle into an ellipse: r = 50% with width 200 and height 100 gives rx = 100 and
            // ry = 50.
            if (getR().getUnitType() == SVGLength.SVG_LENGTHTYPE_PERCENTAGE) {
                rx = (getR().getValue() / 100f) * bounds.getWidth();
                ry = (getR().getValue() / 100f) * bounds.getHeight();
            } else {
                rx = (float) RenderingTypeConversionUtils.convertSvgLength(getR()).getValue(UnitType.Px) * bounds
                        .getWidth();
                ry = (float) RenderingTypeConversionUtils.convertSvgLength(getR()).getValue(UnitType.Px) * bounds
                        .getHeight();
            }

            // The focus point follows the same rules as the centre, including the offset by the
            // bounds origin.
            if (getFx().getUnitType() == SVGLength.SVG_LENGTHTYPE_PERCENTAGE) {
                fx = (getFx().getValue() / 100f) * bounds.getWidth() + bounds.getX();
            } else {
                fx = (float) RenderingTypeConversionUtils.convertSvgLength(getFx()).getValue(UnitType.Px) * bounds
                        .getWidth() + bounds.getX();
            }

            if (getFy().getUnitType() == SVGLength.SVG_LENGTHTYPE_PERCENTAGE) {
                fy = (getFy().getValue() / 100f) * bounds.getHeight() + bounds.getY();
            } else {
                fy = (float) RenderingTypeConversionUtils.convertSvgLength(getFy()).getValue(UnitType.Px) * bounds
                        .getHeight() + bounds.getY();
            }
        }
        else if (getGradientUnits() == 1) {
            // In this branch percentages scale the bounds size without adding the bounds origin,
            // while absolute lengths are used directly in pixels.
            if (getCx().getUnitType() == SVGLength.SVG_LENGTHTYPE_PERCENTAGE) {
                cx = (getCx().getValue() / 100f) * bounds.getWidth();
            } else {
                cx = (float) RenderingTypeConversionUtils.convertSvgLength(getCx()).getValue(UnitType.Px);
            }

            if (getCy().getUnitType() == SVGLength.SVG_LENGTHTYPE_PERCENTAGE) {
                cy = (getCy().getValue() / 100f) * bounds.getHeight();
            } else {
                cy = (float) RenderingTypeConversionUtils.convertSvgLength(getCy()).getValue(UnitType.Px);
            }

            if (getR().getUnitType() == SVGLength.SVG_LENGTHTYPE_PERCENTAGE) {
                rx = (getR().getValue() / 100f) * bounds.getWidth();
                ry = (getR().getValue() / 100f) * bounds.getHeight();
            } else {
                // A single converted radius serves both axes, so an absolute r always gives a
                // circle here.
                rx = (float) RenderingTypeConversionUtils.convertSvgLength(getR()).getValue(UnitType.Px);
                ry = (float) RenderingTypeConversionUtils.convertSvgLength(getR()).getValue(UnitType.Px);
            }

            if (getFx().getUnitType() == SVGLength.SVG_LENGTHTYPE_PERCENTAGE) {
                fx = (getFx().getValue() / 100f) * bounds.getWidth();
            } else {
                fx = (float) RenderingTypeConversionUtils.convertSvgLength(getFx()).getValue(UnitType.Px);
            }

            if (getFy().getUnitType() == SVGLength.SVG_LENGTHTYPE_PERCENTAGE) {
                fy = (getFy().getValue() / 100f) * bounds.getHeight();
            } else {
                fy = (float) RenderingTypeConversionUtils.convertSvgLength(getFy()).getValue(UnitType.Px);
            }
        } else {
            // Any other unit value produces no brush.
            return null;
        }

        // All six values pass through GeometryHelper.round before the rectangle and focus point
        // are built from them.
        cx = GeometryHelper.round(cx);
        cy = GeometryHelper.round(cy);
        rx = GeometryHelper.round(rx);
        ry = GeometryHelper.round(ry);
        fx = GeometryHelper.round(fx);
        fy = GeometryHelper.round(fy);

        // A zero or negative radius on either axis yields no brush, which is handled by the final
        // else.
        if (rx > 0 && ry > 0) {

            NativeGraphicsPath path = new NativeGraphicsPath();
            // The rectangle encloses the ellipse: cx = 110, cy = 70, rx = 100 and ry = 50 give the
            // rectangle (10, 20, 200, 100).
            path.addRectangle(cx - rx, cy - ry, rx * 2, ry * 2);

            // The brush boundary comes from the rectangle's points, and its centre point is the
            // focus (fx, fy), which may differ from (cx, cy).
            PathGradientBrushDescriptor brush =
                    ctx.getDrFactory().createPathGradientBrush(ctx.getDrFactory().createPointArray(path),
                            new PointF2(fx, fy));

            // getColorStops is called again here, so stops are taken from the factory after the
            // emptiness check at the start.
            brush.setColors(getColorStops(ctx.getDrFactory()));
            brush.setWrapMode(4);

            // Each SVG transform is converted to a drawing matrix and multiplied into the brush
            // transform in list order, so the order of gradientTransform entries affects the
            // result.
            for (SVGTransform transform : getGradientTransform()) {
                brush.getTransform().multiply(SVGMatrix.SVGMatrixHelper.getDrMatrix(transform.getMatrix()));
            }

            // Only the translation parts are rounded; scale and rotation components are left as
            // composed.
            brush.getTransform().setTranslateX(GeometryHelper.round(brush.getTransform().getTranslateX()));
            brush.getTransform().setTranslateY(GeometryHelper.round(brush.getTransform().getTranslateY()));

            NativeGraphicsPath geometryPath = new NativeGraphicsPath();
            geometryPath.scale(GeometryHelper.round(bounds.getSize()).getRatio());

            // The gradient rectangle becomes the helper's path parameter, and the scaled empty
            // path built above becomes its geometryPath.
            // horizontalReflection is always true from this call, so the brush always receives the
            // origin shift.
            return pathGradientBrushToTextureBrush(ctx, true, path,
                    (NativePathGradientBrush) ctx.getDrFactory().convertBrush(NativeBrush.class, brush), opacity,
                    geometryPath);

        } else {
            // Reached when either radius is not positive after rounding.
            return null;
        }
    }
}
