/*
 * Makes the six float coordinates of a relative cubic curve path segment readable and writable
 * from script: the end point x and y, and two further point pairs x1/y1 and x2/y2.
 * registerProperties adds one registry entry per coordinate. Each entry pairs an anonymous getter
 * and setter that only forward to a private method of this binding. Reads box the segment's float
 * and wrap it with the inherited toJsValue. Writes take the script value's payload, convert it to
 * float and store it on the segment. The binding keeps no state of its own.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicRel;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * The generic parameter types every getter and setter below, so each one receives an already-typed
 * segment instance and needs no cast.
 */
public class SVGPathSegCurvetoCubicRelBinding extends ElementBinding2<SVGPathSegCurvetoCubicRel> {
    /**
     * The browsing context goes straight to the base class; nothing here is stored per instance,
     * so one binding serves every segment it is handed.
     */
    public SVGPathSegCurvetoCubicRelBinding(com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext
       browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getClassName() {
        return "SVGPathSegCurvetoCubicRel";
    }

    @Override
    public String getParentTypeName() {
        // Only the six coordinates are declared in this class; anything belonging to the parent
        // type SVGPathSeg is not registered here.
        return "SVGPathSeg";
    }

    @Override
    protected void registerProperties(com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry
       propertyRegistry) {
        // Each register call passes the script-visible name, the same flag value 3 used for every
        // property in this binding, a getter and a setter. The name string is the only link
        // between the script property and this accessor pair.
        propertyRegistry.register("x", 3, new com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter
           <SVGPathSegCurvetoCubicRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicRel instance) {
                return getX(instance);
            }
        }, new com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter<SVGPathSegCurvetoCubicRel, JsValue>
           () {
            @Override
            public void set(SVGPathSegCurvetoCubicRel instance, JsValue value) {
                setX(instance, value);
            }
        });
        propertyRegistry.register("y", 3, new com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter
           <SVGPathSegCurvetoCubicRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicRel instance) {
                return getY(instance);
            }
        }, new com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter<SVGPathSegCurvetoCubicRel, JsValue>
           () {
            @Override
            public void set(SVGPathSegCurvetoCubicRel instance, JsValue value) {
                setY(instance, value);
            }
        });
        // The x1/y1 and x2/y2 pairs follow the same pattern as x and y. Each name forwards to its
        // own matching private getter and setter, so the pairing must be kept when copying a
        // block.
        propertyRegistry.register("x1", 3, new com.belvovio.merger.internal
           .c.a.pd.internal.accessors.PropertyGetter<SVGPathSegCurvetoCubicRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicRel instance) {
                return getX1(instance);
            }
        }, new com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter<SVGPathSegCurvetoCubicRel, JsValue>
           () {
            @Override
            public void set(SVGPathSegCurvetoCubicRel instance, JsValue value) {
                setX1(instance, value);
            }
        });
        propertyRegistry.register("y1", 3, new com.belvovio.merger.internal
           .c.a.pd.internal.accessors.PropertyGetter<SVGPathSegCurvetoCubicRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicRel instance) {
                return getY1(instance);
            }
        }, new com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter<SVGPathSegCurvetoCubicRel, JsValue>
           () {
            @Override
            public void set(SVGPathSegCurvetoCubicRel instance, JsValue value) {
                setY1(instance, value);
            }
        });
        propertyRegistry.register("x2", 3, new com.belvovio.merger.internal
           .c.a.pd.internal.accessors.PropertyGetter<SVGPathSegCurvetoCubicRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicRel instance) {
                return getX2(instance);
            }
        }, new com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter<SVGPathSegCurvetoCubicRel, JsValue>
           () {
            @Override
            public void set(SVGPathSegCurvetoCubicRel instance, JsValue value) {
                setX2(instance, value);
            }
        });
        propertyRegistry.register("y2", 3, new com.belvovio.merger.internal
           .c.a.pd.internal.accessors.PropertyGetter<SVGPathSegCurvetoCubicRel, JsValue>() {
            @Override
            public JsValue get(SVGPathSegCurvetoCubicRel instance) {
                return getY2(instance);
            }
        }, new com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter<SVGPathSegCurvetoCubicRel, JsValue>
           () {
            @Override
            public void set(SVGPathSegCurvetoCubicRel instance, JsValue value) {
                setY2(instance, value);
            }
        });
    }

    /**
     * The float is boxed because toJsValue takes an object. For example, a segment with x = 2.5f
     * is read back as the boxed 2.5f wrapped in a script value.
     */
    private JsValue getX(SVGPathSegCurvetoCubicRel instance) {
        return toJsValue(TypeConverter.box(instance.getX()));
    }

    private void setX(SVGPathSegCurvetoCubicRel instance, JsValue value) {
        // Conversion has three steps: take the raw payload of the script value, change it to the
        // float type with ValueConverter.changeType, then unbox to a primitive float for the
        // segment setter. No null or range check happens here, so changeType and unbox decide the
        // outcome for odd input. The stored value has float precision; for example, an assigned
        // 0.1 is kept as the nearest float.
        instance.setX(TypeConverter.unbox(ValueConverter.changeType(value.getValue(), TypeConverter.getType(float.class)), float.class));
    }

    private JsValue getY(SVGPathSegCurvetoCubicRel instance) {
        return toJsValue(TypeConverter.box(instance.getY()));
    }

    private void setY(SVGPathSegCurvetoCubicRel instance, JsValue value) {
        instance.setY(TypeConverter.unbox(ValueConverter.changeType(value.getValue(), TypeConverter.getType(float.class)), float.class));
    }

    private JsValue getX1(SVGPathSegCurvetoCubicRel instance) {
        return toJsValue(TypeConverter.box(instance.getX1()));
    }

    private void setX1(SVGPathSegCurvetoCubicRel instance, JsValue value) {
        instance.setX1(TypeConverter.unbox(ValueConverter.changeType(value.getValue(), TypeConverter.getType(float.class)), float.class));
    }

    private JsValue getY1(SVGPathSegCurvetoCubicRel instance) {
        return toJsValue(TypeConverter.box(instance.getY1()));
    }

    private void setY1(SVGPathSegCurvetoCubicRel instance, JsValue value) {
        instance.setY1(TypeConverter.unbox(ValueConverter.changeType(value.getValue(), TypeConverter.getType(float.class)), float.class));
    }

    private JsValue getX2(SVGPathSegCurvetoCubicRel instance) {
        // This getter is the same as getX, except that it reads the second pair's x coordinate.
        return toJsValue(TypeConverter.box(instance.getX2()));
    }

    private void setX2(SVGPathSegCurvetoCubicRel instance, JsValue value) {
        instance.setX2(TypeConverter.unbox(ValueConverter.changeType(value.getValue(), TypeConverter.getType(float.class)), float.class));
    }

    private JsValue getY2(SVGPathSegCurvetoCubicRel instance) {
        return toJsValue(TypeConverter.box(instance.getY2()));
    }

    private void setY2(SVGPathSegCurvetoCubicRel instance, JsValue value) {
        // This setter follows the same conversion path as setX; only the target field differs.
        instance.setY2(TypeConverter.unbox(ValueConverter.changeType(value.getValue(), TypeConverter.getType(float.class)), float.class));
    }
}
