/*
 * Turns an SVG linear gradient element into a brush description for drawing. Each gradient
 * attribute is read through the inherited lookup. That lookup prefers a value set on the element,
 * then one from the referenced template chain, then the element's own default, using the accessor
 * table built by initializeMapping. resolveBrush first merges the gradient transforms into one
 * matrix and maps the two end points into drawing space according to the units mode. It then
 * computes the box those points span and a direction angle in degrees. Finally it returns a solid
 * brush, a quadrant strategy result or a linear gradient brush with colors and wrap mode.
 */
package com.belvovio.merger.internal.c.a.pd.internal.paintservers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGLinearGradientElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedTransformList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGTransform;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGTransformList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGValueType;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.RenderingTypeConversionUtils;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.EndToken;
import com.belvovio.merger.internal.c.a.pd.internal.brushes.BrushDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.brushes.InterpolationColor;
import com.belvovio.merger.internal.c.a.pd.internal.brushes.LinearGradientBrushDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.DrFactory;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.gradients.GradientStrategy;
import com.belvovio.merger.internal.c.a.pd.internal.gradients.StrategyQuadrant1;
import com.belvovio.merger.internal.c.a.pd.internal.gradients.StrategyQuadrant2;
import com.belvovio.merger.internal.c.a.pd.internal.gradients.StrategyQuadrant3;
import com.belvovio.merger.internal.c.a.pd.internal.gradients.StrategyQuadrant4;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.svgstyles.IPropertyResolvingContext;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;

import java.util.Iterator;

@DocReference(value = "T:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.LinearGradientServer")
public class LinearGradientServer extends GradientServer<SVGLinearGradientElement> {
    /**
     * Returns the animated transform list; resolveBrush multiplies its entries into one matrix in
     * list order.
     */
    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.LinearGradientServer.GradientTransform")
    private SVGTransformList getGradientTransform() {
        return ((SVGAnimatedTransformList) (SVGAnimatedTransformList) getValueOrDefault("gradientTransform")).getAnimVal();
    }

    /**
     * Units mode as an integer; resolveBrush handles only the values 1 and 2 and returns no brush
     * for any other value.
     */
    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.LinearGradientServer.GradientUnits")
    private int getGradientUnits() {
        return ((SVGAnimatedEnumeration) (SVGAnimatedEnumeration) getValueOrDefault("gradientUnits")).getAnimVal();
    }

    /**
     * Fixed type code for this server; PaintServer.getTemplate tests it bitwise against the
     * referencing server's supported types, so a template of this kind is accepted only where all
     * of its bits are in that mask.
     */
    @Override
    @ApiOverride
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.LinearGradientServer.PaintServerType")
    public int getPaintServerType() {
        return 5;
    }

    /**
     * Spread method code; resolveBrush takes the quadrant strategy path when it is 1 and otherwise
     * passes it to toWrapMode.
     */
    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.LinearGradientServer.SpreadMethod")
    private int getSpreadMethod() {
        return ((SVGAnimatedEnumeration) (SVGAnimatedEnumeration) getValueOrDefault("spreadMethod")).getAnimVal();
    }

    /**
     * Each end-point coordinate is looked up by its attribute name, so a value set on this element
     * overrides one from a template, which in turn overrides the element's default.
     */
    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.LinearGradientServer.X1")
    private SVGLength getX1() {
        return ((SVGAnimatedLength) (SVGAnimatedLength) getValueOrDefault("x1")).getAnimVal();
    }

    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.LinearGradientServer.X2")
    private SVGLength getX2() {
        return ((SVGAnimatedLength) (SVGAnimatedLength) getValueOrDefault("x2")).getAnimVal();
    }

    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.LinearGradientServer.Y1")
    private SVGLength getY1() {
        return ((SVGAnimatedLength) (SVGAnimatedLength) getValueOrDefault("y1")).getAnimVal();
    }

    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.LinearGradientServer.Y2")
    private SVGLength getY2() {
        return ((SVGAnimatedLength) (SVGAnimatedLength) getValueOrDefault("y2")).getAnimVal();
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.LinearGradientServer.#ctor(SVGLinearGradientElement)")
    public LinearGradientServer(SVGLinearGradientElement element) {
        super(element);
    }

    /**
     * Keys must equal the SVG attribute names, because PaintServer.getValue uses the same key both
     * to find the accessor and to test hasAttribute on the element. Each accessor returns the
     * element's own animated property object, which also serves as the default when neither the
     * element nor any template sets the attribute.
     */
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.LinearGradientServer.InitializeMapping()")
    protected Dictionary2<String, Function<SVGLinearGradientElement, SVGValueType>> initializeMapping() {
        Dictionary2 result = new Dictionary2();
        result.addItem("x1", new Function<SVGLinearGradientElement, SVGValueType>() {
            public SVGValueType apply(SVGLinearGradientElement element) {
                return element.getX1();
            }
        });

        result.addItem("y1", new Function<SVGLinearGradientElement, SVGValueType>() {
            public SVGValueType apply(SVGLinearGradientElement element) {
                return element.getY1();
            }
        });

        result.addItem("x2", new Function<SVGLinearGradientElement, SVGValueType>() {
            public SVGValueType apply(SVGLinearGradientElement element) {
                return element.getX2();
            }
        });

        result.addItem("y2", new Function<SVGLinearGradientElement, SVGValueType>() {
            public SVGValueType apply(SVGLinearGradientElement element) {
                return element.getY2();
            }
        });

        result.addItem("gradientTransform", new Function<SVGLinearGradientElement, SVGValueType>() {
            public SVGValueType apply(SVGLinearGradientElement element) {
                return element.getGradientTransform();
            }
        });

        result.addItem("gradientUnits", new Function<SVGLinearGradientElement, SVGValueType>() {
            public SVGValueType apply(SVGLinearGradientElement element) {
                return element.getGradientUnits();
            }
        });

        result.addItem("spreadMethod", new Function<SVGLinearGradientElement, SVGValueType>() {
            public SVGValueType apply(SVGLinearGradientElement element) {
                return element.getSpreadMethod();
            }
        });

        return result;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.LinearGradientServer.ResolveBrush(IPropertyResolvingContext,float)")
    public BrushDescriptor resolveBrush(IPropertyResolvingContext context, float opacity) {
        float angle;

        // Without any gradient stops there is nothing to paint, so no brush is produced.
        if (getGradientStops(context.getDrFactory()).length == 0) {
            return null;
        }

        // Starts empty and is filled by the chosen units branch with the axis-aligned box spanned
        // by the transformed end points.
        RectangleF2 result = RectangleF2.EMPTY.copy();
        Matrix2 matrix = context.getDrFactory().createMatrix();

        // Transforms are multiplied in list order into a single matrix that is applied to both end
        // points below; an empty list leaves the matrix as created.
        Iterator iterator = getGradientTransform().iterator();
        while (iterator.hasNext()) {
            matrix.multiply(SVGMatrix.SVGMatrixHelper.getDrMatrix(((SVGTransform) iterator.next()).getMatrix()));
        }

        PointF2 start = new PointF2();
        PointF2 end = new PointF2();
        // Bounds of the shape being painted; both unit branches scale percentages by its width and
        // height.
        RectangleF2 bounds = context.getGlyph().getBounds().copy();

        switch (getGradientUnits()) {
            case 2: // objectBoundingBox
                // With a zero width or height, every scaled coordinate on that axis would collapse
                // to 0, so no brush is returned.
                if (bounds.getHeight() == 0 || bounds.getWidth() == 0) {
                    return null;
                }

                float sx1 = 0;
                float sy1 = 0;
                float sx2 = 0;
                float sy2 = 0;
                // Unit type 2 is a percentage length
                if (getX1().getUnitType() == 2) {
                    sx1 = getX1().getValue() / 100 * bounds.getWidth();
                } else {
                    // A non-percentage length is converted to pixels and then used as a fraction
                    // of the box size, e.g. 0.5 on a box 200 wide gives 100, the same as 50% does.
                    sx1 = (float) RenderingTypeConversionUtils.convertSvgLength(getX1()).getValue(UnitType.Px) * bounds.getWidth();
                }

                if (getY1().getUnitType() == 2) {
                    sy1 = getY1().getValue() / 100 * bounds.getHeight();
                } else {
                    sy1 = (float) RenderingTypeConversionUtils.convertSvgLength(getY1()).getValue(UnitType.Px) * bounds.getHeight();
                }

                if (getX2().getUnitType() == 2) {
                    sx2 = getX2().getValue() / 100 * bounds.getWidth();
                } else {
                    sx2 = (float) RenderingTypeConversionUtils.convertSvgLength(getX2()).getValue(UnitType.Px) * bounds.getWidth();
                }

                if (getY2().getUnitType() == 2) {
                    sy2 = getY2().getValue() / 100 * bounds.getHeight();
                } else {
                    sy2 = (float) RenderingTypeConversionUtils.convertSvgLength(getY2()).getValue(UnitType.Px) * bounds.getHeight();
                }

                // These points are relative to the box origin; the transform is applied first, and
                // the box offset is added only at the end of this branch.
                matrix.transform(new PointF2(sx1, sy1)).copyTo(start);
                matrix.transform(new PointF2(sx2, sy2)).copyTo(end);

                // Width and height first receive the larger coordinates and then have the smaller
                // ones subtracted: start (30,40) and end (10,5) give x 10, y 5, width 20, height
                // 35.
                result.setX(start.getX() > end.getX() ? end.getX() : start.getX());
                result.setY(start.getY() > end.getY() ? end.getY() : start.getY());

                result.setWidth(start.getX() > end.getX() ? start.getX() : end.getX());
                result.setHeight(start.getY() > end.getY() ? start.getY() : end.getY());

                result.setHeight(result.getHeight() - result.getY());
                result.setWidth(result.getWidth() - result.getX());

                // Moves the box into the shape's coordinate space, because the end points were
                // computed from the box origin; a shape box at x 50 moves a gradient box from x 10
                // to 60.
                result.setX(result.getX() + bounds.getX());
                result.setY(result.getY() + bounds.getY());

                // Raw slope angle in degrees, between -90 and 90. A vertical line divides by zero
                // in float arithmetic, which gives infinity or NaN rather than an exception, and
                // the direction checks after the switch replace that value.
                angle = (float) (MathHelper.atan((end.getY() - start.getY()) / (end.getX() - start.getX())) * 180.0D / 3.1415926535897931D);
                break;
            case 1: // userSpaceOnUse
                float sx12 = 0;
                float sy12 = 0;
                float sx22 = 0;
                float sy22 = 0;
                // Percentages are still scaled by the shape's width and height, but unlike the
                // bounding-box branch they are not offset by its origin; other lengths are used as
                // absolute pixels.
                if (getX1().getUnitType() == 2) {
                    sx12 = getX1().getValue() / 100 * bounds.getWidth();
                } else {
                    sx12 = (float) RenderingTypeConversionUtils.convertSvgLength(getX1()).getValue(UnitType.Px);
                }

                if (getY1().getUnitType() == 2) {
                    sy12 = getY1().getValue() / 100 * bounds.getHeight();
                } else {
                    sy12 = (float) RenderingTypeConversionUtils.convertSvgLength(getY1()).getValue(UnitType.Px);
                }

                if (getX2().getUnitType() == 2) {
                    sx22 = getX2().getValue() / 100 * bounds.getWidth();
                } else {
                    sx22 = (float) RenderingTypeConversionUtils.convertSvgLength(getX2()).getValue(UnitType.Px);
                }

                if (getY2().getUnitType() == 2) {
                    sy22 = getY2().getValue() / 100 * bounds.getHeight();
                } else {
                    sy22 = (float) RenderingTypeConversionUtils.convertSvgLength(getY2()).getValue(UnitType.Px);
                }

                matrix.transform(new PointF2(sx12, sy12)).copyTo(start);
                matrix.transform(new PointF2(sx22, sy22)).copyTo(end);

                // Same min/max box construction as in the bounding-box branch, left in user space
                // without adding the bounds origin.
                result.setX(start.getX() > end.getX() ? end.getX() : start.getX());
                result.setY(start.getY() > end.getY() ? end.getY() : start.getY());

                result.setWidth(start.getX() > end.getX() ? start.getX() : end.getX());
                result.setHeight(start.getY() > end.getY() ? start.getY() : end.getY());

                result.setHeight(result.getHeight() - result.getY());
                result.setWidth(result.getWidth() - result.getX());

                angle = (float) (MathHelper.atan((end.getY() - start.getY()) / (end.getX() - start.getX())) * 180.0D / 3.1415926535897931D);
                break;
            // Any other units value produces no brush.
            default:
                return null;
        }

        // Derive the gradient angle in degrees from the direction of the start-end vector
        if (start.getX() == end.getX()) {
            // Coincident end points give no direction, so the first interpolation color is painted
            // as a solid brush.
            if (start.getY() == end.getY()) {
                return context.getDrFactory().createSolidBrush(getInterpolationColors(context.getDrFactory(), opacity)[0].getColor());
            }
            // Vertical direction: 270 when the line runs toward smaller y, 90 when it runs toward
            // larger y.
            angle = start.getY() > end.getY() ? 270 : 90;
        } else if (start.getY() == end.getY()) {
            angle = start.getX() > end.getX() ? 180 : 0;
        } else if (start.getX() > end.getX()) {
            // Brings the atan result into the range 0 to 360: start (10,0) and end (0,10) give
            // atan(-1) = -45, plus 180 = 135.
            angle += 180;
        } else if (start.getY() > end.getY()) {
            // Start (0,10) and end (10,0) give -45, plus 360 = 315. A direction where both
            // coordinates increase keeps its atan value, between 0 and 90.
            angle += 360;
        }

        // For spread method 1, a quadrant strategy builds the brush from the shape bounds and the
        // gradient box instead of a single linear gradient brush.
        if (getSpreadMethod() == 1) {
            return selectStrategy(context.getDrFactory(), new List2<InterpolationColor>(ArrayUtil.asList(getInterpolationColors(context.getDrFactory(), opacity))), bounds.copy(), result.copy(), angle).build();
        }

        // Otherwise one linear gradient brush spans the gradient box, converted through EndToken,
        // at the computed angle, with the interpolation colors and a wrap mode derived from the
        // spread method.
        LinearGradientBrushDescriptor lin = context.getDrFactory().createLinearGradientBrush(EndToken.fromRectangle(result.copy()).toRectangle(), angle, false);
        lin.setColors(getInterpolationColors(context.getDrFactory(), opacity));
        lin.setWrapMode(toWrapMode(getSpreadMethod()));

        return lin;
    }

    /**
     * Chooses a strategy by angle range, each range including its upper end: 0 to 90 goes to
     * quadrant 1, above 90 to 180 to quadrant 2, above 180 to 270 to quadrant 3, and anything
     * higher to quadrant 4. For example, 135 selects quadrant 2. Each strategy receives its own
     * copies of both rectangles.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.LinearGradientServer.selectStrategy(IDrawingFactory,List<IDrInterpolationColor>,RectangleF,RectangleF,float)")
    private GradientStrategy selectStrategy(DrFactory drFactory, List2<InterpolationColor> colors, RectangleF2 bounds, RectangleF2 result, float angle) {
        if (angle <= 90) {
            return new StrategyQuadrant1(drFactory, colors, bounds.copy(), result.copy(), angle);
        }
        if (angle <= 180) {
            return new StrategyQuadrant2(drFactory, colors, bounds.copy(), result.copy(), angle);
        }
        if (angle <= 270) {
            return new StrategyQuadrant3(drFactory, colors, bounds.copy(), result.copy(), angle);
        }

        return new StrategyQuadrant4(drFactory, colors, bounds.copy(), result.copy(), angle);
    }
}
