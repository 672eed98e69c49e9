/*
 * Exposes the four coordinate properties x, y, x2 and y2 of an SVGPathSegCurvetoCubicSmoothAbs
 * object to script through ElementBinding2. Each property is registered with an anonymous getter
 * and setter that forward to a matching private method on this binding. Getters read a float from
 * the segment, pass it through TypeConverter.box and the inherited wrap to produce a JsValue.
 * Setters go the other way: they convert the incoming script value to float and write it back onto
 * the segment.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicSmoothAbs;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGPathSegCurvetoCubicSmoothAbsBinding
    extends ElementBinding2<SVGPathSegCurvetoCubicSmoothAbs> {
    public SVGPathSegCurvetoCubicSmoothAbsBinding(final BrowsingContext browsingContext) {
        super(browsingContext);
    }
    /**
     * Reports SVGPathSegCurvetoCubicSmoothAbs as this binding's own name, and getBaseName reports
     * SVGPathSeg as its parent name.
     */
    @Override
    public String getName() {
        return "SVGPathSegCurvetoCubicSmoothAbs";
    }
    @Override
    public String getBaseName() {
        return "SVGPathSeg";
    }
    /**
     * Overrides the base hook to register x, y, x2 and y2 in that order, each with the same flag
     * value 3. Every getter and setter is an anonymous class that forwards through the enclosing
     * instance, which is how the private methods below are reached.
     */
    @Override
    protected void registerProperties(final PropertyRegistry registry) {
        registry.register("x", 3, new PropertyGetter<SVGPathSegCurvetoCubicSmoothAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicSmoothAbs obj) {
                return SVGPathSegCurvetoCubicSmoothAbsBinding.this.getX(obj);
            }
        }, new PropertySetter<SVGPathSegCurvetoCubicSmoothAbs, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoCubicSmoothAbs obj, JsValue value) {
                SVGPathSegCurvetoCubicSmoothAbsBinding.this.setX(obj, value);
            }
        });
        registry.register("y", 3, new PropertyGetter<SVGPathSegCurvetoCubicSmoothAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicSmoothAbs obj) {
                return SVGPathSegCurvetoCubicSmoothAbsBinding.this.getY(obj);
            }
        }, new PropertySetter<SVGPathSegCurvetoCubicSmoothAbs, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoCubicSmoothAbs obj, JsValue value) {
                SVGPathSegCurvetoCubicSmoothAbsBinding.this.setY(obj, value);
            }
        });
        registry.register("x2", 3, new PropertyGetter<SVGPathSegCurvetoCubicSmoothAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicSmoothAbs obj) {
                return SVGPathSegCurvetoCubicSmoothAbsBinding.this.getX2(obj);
            }
        }, new PropertySetter<SVGPathSegCurvetoCubicSmoothAbs, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoCubicSmoothAbs obj, JsValue value) {
                SVGPathSegCurvetoCubicSmoothAbsBinding.this.setX2(obj, value);
            }
        });
        registry.register("y2", 3, new PropertyGetter<SVGPathSegCurvetoCubicSmoothAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicSmoothAbs obj) {
                return SVGPathSegCurvetoCubicSmoothAbsBinding.this.getY2(obj);
            }
        }, new PropertySetter<SVGPathSegCurvetoCubicSmoothAbs, JsValue>() {
            @Override
            public void set(SVGPathSegCurvetoCubicSmoothAbs obj, JsValue value) {
                SVGPathSegCurvetoCubicSmoothAbsBinding.this.setY2(obj, value);
            }
        });
    }
    /**
     * The segment's float x passes through TypeConverter.box and then through wrap, which is
     * inherited from ElementBinding2.
     */
    private JsValue getX(final SVGPathSegCurvetoCubicSmoothAbs obj) {
        return wrap(TypeConverter.box(obj.getX()));
    }
    /**
     * Takes the raw value out of the JsValue and converts it with ValueConverter to the float type
     * from TypeConverter.typeOf. TypeConverter.cast then narrows the result to float before setX
     * stores it. The final value is a float, so a script double such as 0.1 is kept as the nearest
     * float. Reading it back through getX may therefore not give exactly 0.1.
     */
    private void setX(final SVGPathSegCurvetoCubicSmoothAbs obj, final JsValue values) {
        obj.setX((float)TypeConverter.cast(ValueConverter.convert(values.getValue(), TypeConverter.typeOf(float.class)), float.class));
    }
    private JsValue getY(final SVGPathSegCurvetoCubicSmoothAbs obj) {
        return wrap(TypeConverter.box(obj.getY()));
    }
    /**
     * Uses the same conversion chain as setX; this binding does no range check before calling
     * setY.
     */
    private void setY(final SVGPathSegCurvetoCubicSmoothAbs obj, final JsValue values) {
        obj.setY((float)TypeConverter.cast(ValueConverter.convert(values.getValue(), TypeConverter.typeOf(float.class)), float.class));
    }
    /**
     * x2 and y2 use the same box-and-wrap path as x and y.
     */
    private JsValue getX2(final SVGPathSegCurvetoCubicSmoothAbs obj) {
        return wrap(TypeConverter.box(obj.getX2()));
    }
    /**
     * Converts to float exactly as setX does; only the segment method that receives the value
     * differs.
     */
    private void setX2(final SVGPathSegCurvetoCubicSmoothAbs obj, final JsValue values) {
        obj.setX2((float)TypeConverter.cast(ValueConverter.convert(values.getValue(), TypeConverter.typeOf(float.class)), float.class));
    }
    private JsValue getY2(final SVGPathSegCurvetoCubicSmoothAbs obj) {
        return wrap(TypeConverter.box(obj.getY2()));
    }
    /**
     * Uses the same conversion chain for y2, again with no check in the binding before setY2.
     */
    private void setY2(final SVGPathSegCurvetoCubicSmoothAbs obj, final JsValue values) {
        obj.setY2((float)TypeConverter.cast(ValueConverter.convert(values.getValue(), TypeConverter.typeOf(float.class)), float.class));
    }
}
