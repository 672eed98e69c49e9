/*
 * Makes the four float coordinates of an absolute quadratic curve path segment readable and
 * writable from script: the end point x and y, and one further pair x1/y1. registerProperties adds
 * one registry entry per coordinate. Each entry pairs an anonymous getter and setter that forward
 * to a private method here. Getters box the segment's float and wrap it with the inherited
 * toJsValue. Setters convert the script value's payload to float before storing it on the segment.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticAbs;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * The generic parameter types each accessor below, so no cast on the segment instance is needed.
 */
public class SVGPathSegCurvetoQuadraticAbsBinding extends ElementBinding2<SVGPathSegCurvetoQuadraticAbs> {
    /**
     * The browsing context is only handed to the base class; this binding holds no per-segment
     * state.
     */
    public SVGPathSegCurvetoQuadraticAbsBinding(com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext
       browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getClassName() {
        return "SVGPathSegCurvetoQuadraticAbs";
    }

    @Override
    public String getParentTypeName() {
        // SVGPathSeg is reported as the parent type name. Only the four coordinates are declared
        // in this class.
        return "SVGPathSeg";
    }

    @Override
    protected void registerProperties(com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry
       propertyRegistry) {
        // Each entry is registered with its script name, the flag value 3 shared by all four
        // properties, a getter and a setter. The name string alone ties the script property to
        // this accessor pair.
        propertyRegistry.register("x", 3, new com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter
           <SVGPathSegCurvetoQuadraticAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoQuadraticAbs instance) {
                return getX(instance);
            }
        }, new com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter<SVGPathSegCurvetoQuadraticAbs, JsValue>
           () {
            @Override
            public void set(SVGPathSegCurvetoQuadraticAbs instance, JsValue value) {
                setX(instance, value);
            }
        });
        propertyRegistry.register("y", 3, new com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter
           <SVGPathSegCurvetoQuadraticAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoQuadraticAbs instance) {
                return getY(instance);
            }
        }, new com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter<SVGPathSegCurvetoQuadraticAbs, JsValue>
           () {
            @Override
            public void set(SVGPathSegCurvetoQuadraticAbs instance, JsValue value) {
                setY(instance, value);
            }
        });
        // The x1 and y1 entries follow the same pattern as x and y, each bound to its own private
        // accessors.
        propertyRegistry.register("x1", 3, new com.belvovio.merger.internal
           .c.a.pd.internal.accessors.PropertyGetter<SVGPathSegCurvetoQuadraticAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoQuadraticAbs instance) {
                return getX1(instance);
            }
        }, new com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter<SVGPathSegCurvetoQuadraticAbs, JsValue>
           () {
            @Override
            public void set(SVGPathSegCurvetoQuadraticAbs instance, JsValue value) {
                setX1(instance, value);
            }
        });
        propertyRegistry.register("y1", 3, new com.belvovio.merger.internal
           .c.a.pd.internal.accessors.PropertyGetter<SVGPathSegCurvetoQuadraticAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoQuadraticAbs instance) {
                return getY1(instance);
            }
        }, new com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter<SVGPathSegCurvetoQuadraticAbs, JsValue>
           () {
            @Override
            public void set(SVGPathSegCurvetoQuadraticAbs instance, JsValue value) {
                setY1(instance, value);
            }
        });
    }

    private JsValue getX(SVGPathSegCurvetoQuadraticAbs instance) {
        // Boxing is needed because toJsValue takes an object. For example, y = -4f on the segment
        // reads back as the boxed -4f in a script value.
        return toJsValue(TypeConverter.box(instance.getX()));
    }

    private void setX(SVGPathSegCurvetoQuadraticAbs instance, JsValue value) {
        // The payload is first changed to the float type by ValueConverter.changeType and then
        // unboxed for the segment setter. No null or range check is done here, so odd input is
        // handled by those converters. For example, a script number 7 is stored as 7.0f.
        instance.setX(TypeConverter.unbox(ValueConverter.changeType(value.getValue(), TypeConverter.getType(float.class)), float.class));
    }

    private JsValue getY(SVGPathSegCurvetoQuadraticAbs instance) {
        return toJsValue(TypeConverter.box(instance.getY()));
    }

    private void setY(SVGPathSegCurvetoQuadraticAbs instance, JsValue value) {
        instance.setY(TypeConverter.unbox(ValueConverter.changeType(value.getValue(), TypeConverter.getType(float.class)), float.class));
    }

    private JsValue getX1(SVGPathSegCurvetoQuadraticAbs instance) {
        return toJsValue(TypeConverter.box(instance.getX1()));
    }

    private void setX1(SVGPathSegCurvetoQuadraticAbs instance, JsValue value) {
        instance.setX1(TypeConverter.unbox(ValueConverter.changeType(value.getValue(), TypeConverter.getType(float.class)), float.class));
    }

    private JsValue getY1(SVGPathSegCurvetoQuadraticAbs instance) {
        return toJsValue(TypeConverter.box(instance.getY1()));
    }

    private void setY1(SVGPathSegCurvetoQuadraticAbs instance, JsValue value) {
        // This setter uses the same conversion path as the other setters; only the y1 field is
        // written.
        instance.setY1(TypeConverter.unbox(ValueConverter.changeType(value.getValue(), TypeConverter.getType(float.class)), float.class));
    }
}
