/*
 * Exposes SVGPathSegCurvetoQuadraticRel path segments to script under that name, with SVGPathSeg
 * as the parent. defineProperties registers four read-write float properties, x, y, x1 and y1, and
 * each getter and setter callback forwards to a matching private helper. Reads box the segment's
 * float and wrap it with toJsValue. Writes reduce the incoming JsValue to a primitive, coerce it
 * to float and store it on the segment. The four pairs differ only in which coordinate they touch.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticRel;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGPathSegCurvetoQuadraticRelBinding extends ElementBinding2<SVGPathSegCurvetoQuadraticRel> {
    public SVGPathSegCurvetoQuadraticRelBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getName() {
        return "SVGPathSegCurvetoQuadraticRel";
    }

    @Override
    public String getParentName() {
        return "SVGPathSeg";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Each property gets both a getter and a setter. The string key is the name script uses,
        // and it must stay matched with the helper pair of the same letter, because nothing checks
        // that pairing.
        registry.defineProperty("x", 3, new PropertyGetter<SVGPathSegCurvetoQuadraticRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoQuadraticRel segCurvetoQuadraticRel) {
                return getX(segCurvetoQuadraticRel);
            }
        }, new PropertySetter<SVGPathSegCurvetoQuadraticRel, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoQuadraticRel segCurvetoQuadraticRel, JsValue value) {
                setX(segCurvetoQuadraticRel, value);
            }
        });
        registry.defineProperty("y", 3, new PropertyGetter<SVGPathSegCurvetoQuadraticRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoQuadraticRel segCurvetoQuadraticRel) {
                return getY(segCurvetoQuadraticRel);
            }
        }, new PropertySetter<SVGPathSegCurvetoQuadraticRel, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoQuadraticRel segCurvetoQuadraticRel, JsValue value) {
                setY(segCurvetoQuadraticRel, value);
            }
        });
        registry.defineProperty("x1", 3, new PropertyGetter<SVGPathSegCurvetoQuadraticRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoQuadraticRel segCurvetoQuadraticRel) {
                return getX1(segCurvetoQuadraticRel);
            }
        }, new PropertySetter<SVGPathSegCurvetoQuadraticRel, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoQuadraticRel segCurvetoQuadraticRel, JsValue value) {
                setX1(segCurvetoQuadraticRel, value);
            }
        });
        registry.defineProperty("y1", 3, new PropertyGetter<SVGPathSegCurvetoQuadraticRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoQuadraticRel segCurvetoQuadraticRel) {
                return getY1(segCurvetoQuadraticRel);
            }
        }, new PropertySetter<SVGPathSegCurvetoQuadraticRel, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoQuadraticRel segCurvetoQuadraticRel, JsValue value) {
                setY1(segCurvetoQuadraticRel, value);
            }
        });
    }

    /**
     * Boxing turns the primitive float into an object so that toJsValue can wrap it. The value is
     * returned exactly as stored, with no offset applied.
     */
    private JsValue getX(SVGPathSegCurvetoQuadraticRel svgPathSegCurvetoQuadraticRel) {
        return toJsValue(TypeConverter.box(svgPathSegCurvetoQuadraticRel.getX()));
    }

    /**
     * Conversion runs in three steps: toPrimitive reduces an object value to a primitive,
     * changeType coerces that to float, and unbox with floatValue yields the primitive for the
     * segment. For example, a script number 2.5 ends up as 2.5f, and a number with more digits
     * than a float can hold is stored rounded.
     */
    private void setX(SVGPathSegCurvetoQuadraticRel svgPathSegCurvetoQuadraticRel, JsValue value) {
        svgPathSegCurvetoQuadraticRel.setX(TypeConverter.unbox(ValueConverter.changeType(value.toPrimitive(), TypeConverter.typeOf(float.class)), float.class).floatValue());
    }

    private JsValue getY(SVGPathSegCurvetoQuadraticRel svgPathSegCurvetoQuadraticRel) {
        return toJsValue(TypeConverter.box(svgPathSegCurvetoQuadraticRel.getY()));
    }

    /**
     * Uses the same three-step conversion as setX, applied to the y coordinate.
     */
    private void setY(SVGPathSegCurvetoQuadraticRel svgPathSegCurvetoQuadraticRel, JsValue value) {
        svgPathSegCurvetoQuadraticRel.setY(TypeConverter.unbox(ValueConverter.changeType(value.toPrimitive(), TypeConverter.typeOf(float.class)), float.class).floatValue());
    }

    private JsValue getX1(SVGPathSegCurvetoQuadraticRel svgPathSegCurvetoQuadraticRel) {
        return toJsValue(TypeConverter.box(svgPathSegCurvetoQuadraticRel.getX1()));
    }

    /**
     * x1 and y1 take the same getter and setter path as x and y, calling the segment's own setX1
     * and setY1.
     */
    private void setX1(SVGPathSegCurvetoQuadraticRel svgPathSegCurvetoQuadraticRel, JsValue value) {
        svgPathSegCurvetoQuadraticRel.setX1(TypeConverter.unbox(ValueConverter.changeType(value.toPrimitive(), TypeConverter.typeOf(float.class)), float.class).floatValue());
    }

    private JsValue getY1(SVGPathSegCurvetoQuadraticRel svgPathSegCurvetoQuadraticRel) {
        return toJsValue(TypeConverter.box(svgPathSegCurvetoQuadraticRel.getY1()));
    }

    /**
     * Works like setX1 for the y1 coordinate. Nothing here clamps or checks the range, so any
     * float the conversion produces, including a negative one, is stored.
     */
    private void setY1(SVGPathSegCurvetoQuadraticRel svgPathSegCurvetoQuadraticRel, JsValue value) {
        svgPathSegCurvetoQuadraticRel.setY1(TypeConverter.unbox(ValueConverter.changeType(value.toPrimitive(), TypeConverter.typeOf(float.class)), float.class).floatValue());
    }
}
