/*
 * Binds the x and y coordinates of an SVGPathSegCurvetoQuadraticSmoothRel object to script, under
 * the name SVGPathSegCurvetoQuadraticSmoothRel with SVGPathSeg as its base. Registration creates
 * anonymous getter and setter pairs that forward to private methods on this binding. Those methods
 * convert between the segment's floats and JsValue. Reads box the float and pass it to the
 * inherited wrap, while writes convert the script value to float before storing it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticSmoothRel;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGPathSegCurvetoQuadraticSmoothRelBinding
    extends ElementBinding2<SVGPathSegCurvetoQuadraticSmoothRel> {
    public SVGPathSegCurvetoQuadraticSmoothRelBinding(final BrowsingContext browsingContext) {
        super(browsingContext);
    }
    @Override
    public String getName() {
        return "SVGPathSegCurvetoQuadraticSmoothRel";
    }
    @Override
    public String getBaseName() {
        return "SVGPathSeg";
    }
    /**
     * Only x and y are registered, each with flag value 3 and with both a getter and a setter. Any
     * other property name is left out of this binding's registration.
     */
    @Override
    protected void registerProperties(final PropertyRegistry registry) {
        registry.register("x", 3, new PropertyGetter<SVGPathSegCurvetoQuadraticSmoothRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoQuadraticSmoothRel obj) {
                return SVGPathSegCurvetoQuadraticSmoothRelBinding.this.getX(obj);
            }
        }, new PropertySetter<SVGPathSegCurvetoQuadraticSmoothRel, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoQuadraticSmoothRel obj, JsValue value) {
                SVGPathSegCurvetoQuadraticSmoothRelBinding.this.setX(obj, value);
            }
        });
        registry.register("y", 3, new PropertyGetter<SVGPathSegCurvetoQuadraticSmoothRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoQuadraticSmoothRel obj) {
                return SVGPathSegCurvetoQuadraticSmoothRelBinding.this.getY(obj);
            }
        }, new PropertySetter<SVGPathSegCurvetoQuadraticSmoothRel, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoQuadraticSmoothRel obj, JsValue value) {
                SVGPathSegCurvetoQuadraticSmoothRelBinding.this.setY(obj, value);
            }
        });
    }
    /**
     * Reads the segment's float x, hands it to TypeConverter.box and returns the result of the
     * inherited wrap.
     */
    private JsValue getX(final SVGPathSegCurvetoQuadraticSmoothRel obj) {
        return wrap(TypeConverter.box(obj.getX()));
    }
    /**
     * ValueConverter converts the unwrapped script value to the float type, and TypeConverter.cast
     * then narrows it to float for setX. A script value of 1.5 is stored exactly as 1.5f, but 0.1
     * becomes the nearest float.
     */
    private void setX(final SVGPathSegCurvetoQuadraticSmoothRel obj, final JsValue values) {
        obj.setX((float)TypeConverter.cast(ValueConverter.convert(values.getValue(), TypeConverter.typeOf(float.class)), float.class));
    }
    private JsValue getY(final SVGPathSegCurvetoQuadraticSmoothRel obj) {
        return wrap(TypeConverter.box(obj.getY()));
    }
    /**
     * Uses the same conversion as setX, applied to y.
     */
    private void setY(final SVGPathSegCurvetoQuadraticSmoothRel obj, final JsValue values) {
        obj.setY((float)TypeConverter.cast(ValueConverter.convert(values.getValue(), TypeConverter.typeOf(float.class)), float.class));
    }
}
