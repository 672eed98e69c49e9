/*
 * Exposes SVGPathSegCurvetoQuadraticSmoothAbs segments to script under that name, with SVGPathSeg
 * as the parent. defineProperties registers two read-write float properties, x and y, whose
 * callbacks forward to private helpers. Reads box the segment's float and wrap it with toJsValue.
 * Writes reduce the JsValue to a primitive, coerce it to float and store it. Only these two
 * coordinates are registered, and no control-point properties exist here.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticSmoothAbs;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGPathSegCurvetoQuadraticSmoothAbsBinding extends ElementBinding2<SVGPathSegCurvetoQuadraticSmoothAbs> {
    public SVGPathSegCurvetoQuadraticSmoothAbsBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getName() {
        return "SVGPathSegCurvetoQuadraticSmoothAbs";
    }

    @Override
    public String getParentName() {
        return "SVGPathSeg";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // x and y are each registered with both a getter and a setter, so script can read and
        // assign them.
        registry.defineProperty("x", 3, new PropertyGetter<SVGPathSegCurvetoQuadraticSmoothAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoQuadraticSmoothAbs segCurvetoQuadraticAbs) {
                return getX(segCurvetoQuadraticAbs);
            }
        }, new PropertySetter<SVGPathSegCurvetoQuadraticSmoothAbs, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoQuadraticSmoothAbs segCurvetoQuadraticAbs, JsValue value) {
                setX(segCurvetoQuadraticAbs, value);
            }
        });
        registry.defineProperty("y", 3, new PropertyGetter<SVGPathSegCurvetoQuadraticSmoothAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoQuadraticSmoothAbs segCurvetoQuadraticAbs) {
                return getY(segCurvetoQuadraticAbs);
            }
        }, new PropertySetter<SVGPathSegCurvetoQuadraticSmoothAbs, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoQuadraticSmoothAbs segCurvetoQuadraticAbs, JsValue value) {
                setY(segCurvetoQuadraticAbs, value);
            }
        });
    }

    private JsValue getX(SVGPathSegCurvetoQuadraticSmoothAbs svgPathSegCurvetoQuadraticAbs) {
        return toJsValue(TypeConverter.box(svgPathSegCurvetoQuadraticAbs.getX()));
    }

    private void setX(SVGPathSegCurvetoQuadraticSmoothAbs svgPathSegCurvetoQuadraticAbs, JsValue value) {
        // toPrimitive runs first so that an object value is reduced before changeType coerces it
        // to float. A script value of 10 becomes 10.0f, and unbox with floatValue hands the
        // primitive to setX.
        svgPathSegCurvetoQuadraticAbs.setX(TypeConverter.unbox(ValueConverter.changeType(value.toPrimitive(), TypeConverter.typeOf(float.class)), float.class).floatValue());
    }

    private JsValue getY(SVGPathSegCurvetoQuadraticSmoothAbs svgPathSegCurvetoQuadraticAbs) {
        // Returns the stored y boxed and wrapped, the same way getX does.
        return toJsValue(TypeConverter.box(svgPathSegCurvetoQuadraticAbs.getY()));
    }

    private void setY(SVGPathSegCurvetoQuadraticSmoothAbs svgPathSegCurvetoQuadraticAbs, JsValue value) {
        // Uses the same conversion chain as setX, so x and y accept the same inputs and round the
        // same way.
        svgPathSegCurvetoQuadraticAbs.setY(TypeConverter.unbox(ValueConverter.changeType(value.toPrimitive(), TypeConverter.typeOf(float.class)), float.class).floatValue());
    }
}
