/*
 * Exposes an SVGPathSegArcAbs to script as seven read-write properties: five float values and two
 * boolean flags. Every property pairs a getter delegate with a setter delegate that forward to
 * private helpers. The getters box the primitive value and convert it through toJsValue. The
 * setters coerce the script value to the boxed primitive type, then unbox it before calling the
 * segment's setter. getBaseTypeName reports SVGPathSeg alongside the script-visible type name.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegArcAbs;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SvgPathSegArcAbsBinding extends ElementBinding2<SVGPathSegArcAbs> {
    public SvgPathSegArcAbsBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "SVGPathSegArcAbs";
    }

    /**
     * Unlike the number list binding, this class overrides the base type name and returns
     * SVGPathSeg.
     */
    @Override
    public String getBaseTypeName() {
        return "SVGPathSeg";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Each property registration passes 3 as its second argument, where the read-only count
        // properties of the number list pass 1.
        registry.addProperty("x", 3, new PropertyGetter<SVGPathSegArcAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegArcAbs value) {
                return getX(value);
            }
        }, new PropertySetter<SVGPathSegArcAbs, JsValue>() {
            @Override
            public void set(SVGPathSegArcAbs target, JsValue value) {
                setX(target, value);
            }
        });
        registry.addProperty("y", 3, new PropertyGetter<SVGPathSegArcAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegArcAbs value) {
                return getY(value);
            }
        }, new PropertySetter<SVGPathSegArcAbs, JsValue>() {
            @Override
            public void set(SVGPathSegArcAbs target, JsValue value) {
                setY(target, value);
            }
        });
        registry.addProperty("r1", 3, new PropertyGetter<SVGPathSegArcAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegArcAbs value) {
                return getR1(value);
            }
        }, new PropertySetter<SVGPathSegArcAbs, JsValue>() {
            @Override
            public void set(SVGPathSegArcAbs target, JsValue value) {
                setR1(target, value);
            }
        });
        registry.addProperty("r2", 3, new PropertyGetter<SVGPathSegArcAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegArcAbs value) {
                return getR2(value);
            }
        }, new PropertySetter<SVGPathSegArcAbs, JsValue>() {
            @Override
            public void set(SVGPathSegArcAbs target, JsValue value) {
                setR2(target, value);
            }
        });
        registry.addProperty("angle", 3, new PropertyGetter<SVGPathSegArcAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegArcAbs value) {
                return getAngle(value);
            }
        }, new PropertySetter<SVGPathSegArcAbs, JsValue>() {
            @Override
            public void set(SVGPathSegArcAbs target, JsValue value) {
                setAngle(target, value);
            }
        });
        // The two flag properties use the same getter and setter pairing but convert through
        // boolean instead of float.
        registry.addProperty("largeArcFlag", 3, new PropertyGetter<SVGPathSegArcAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegArcAbs value) {
                return getLargeArcFlag(value);
            }
        }, new PropertySetter<SVGPathSegArcAbs, JsValue>() {
            @Override
            public void set(SVGPathSegArcAbs target, JsValue value) {
                setLargeArcFlag(target, value);
            }
        });
        registry.addProperty("sweepFlag", 3, new PropertyGetter<SVGPathSegArcAbs, JsValue>() {
            @Override
            public JsValue get(SVGPathSegArcAbs value) {
                return getSweepFlag(value);
            }
        }, new PropertySetter<SVGPathSegArcAbs, JsValue>() {
            @Override
            public void set(SVGPathSegArcAbs target, JsValue value) {
                setSweepFlag(target, value);
            }
        });
    }

    /**
     * The float is boxed with Float.valueOf, passed through TypeConverter.toObject, then wrapped
     * by the inherited toJsValue. The other float getters repeat this path.
     */
    private JsValue getX(SVGPathSegArcAbs instance) {
        float value = instance.getX();
        return toJsValue(TypeConverter.toObject(Float.valueOf(value)));
    }

    /**
     * The setters read value.getValue(), while the number list helpers read arguments through
     * getObject().
     */
    private void setX(SVGPathSegArcAbs instance, JsValue value) {
        // coerce the script value to the boxed float type, then unbox it
        instance.setX(TypeConverter.convert(ValueConverter.coerce(value.getValue(), TypeConverter.box(float.class)), float.class).floatValue());
    }

    private JsValue getY(SVGPathSegArcAbs instance) {
        float value = instance.getY();
        return toJsValue(TypeConverter.toObject(Float.valueOf(value)));
    }

    /**
     * Same conversion as setX: coerce to boxed float, convert to Float, then unbox with
     * floatValue.
     */
    private void setY(SVGPathSegArcAbs instance, JsValue value) {
        instance.setY(TypeConverter.convert(ValueConverter.coerce(value.getValue(), TypeConverter.box(float.class)), float.class).floatValue());
    }

    private JsValue getR1(SVGPathSegArcAbs instance) {
        float value = instance.getR1();
        return toJsValue(TypeConverter.toObject(Float.valueOf(value)));
    }

    private void setR1(SVGPathSegArcAbs instance, JsValue value) {
        instance.setR1(TypeConverter.convert(ValueConverter.coerce(value.getValue(), TypeConverter.box(float.class)), float.class).floatValue());
    }

    private JsValue getR2(SVGPathSegArcAbs instance) {
        float value = instance.getR2();
        return toJsValue(TypeConverter.toObject(Float.valueOf(value)));
    }

    private void setR2(SVGPathSegArcAbs instance, JsValue value) {
        instance.setR2(TypeConverter.convert(ValueConverter.coerce(value.getValue(), TypeConverter.box(float.class)), float.class).floatValue());
    }

    /**
     * The angle is returned exactly as the segment stores it. This binding does no unit or range
     * conversion.
     */
    private JsValue getAngle(SVGPathSegArcAbs instance) {
        float value = instance.getAngle();
        return toJsValue(TypeConverter.toObject(Float.valueOf(value)));
    }

    /**
     * Any value that coerces to a float is stored. This helper checks no range before calling
     * setAngle.
     */
    private void setAngle(SVGPathSegArcAbs instance, JsValue value) {
        instance.setAngle(TypeConverter.convert(ValueConverter.coerce(value.getValue(), TypeConverter.box(float.class)), float.class).floatValue());
    }

    /**
     * The boolean is boxed with Boolean.valueOf and goes through the same toObject and toJsValue
     * path as the float getters.
     */
    private JsValue getLargeArcFlag(SVGPathSegArcAbs instance) {
        boolean value = instance.getLargeArcFlag();
        return toJsValue(TypeConverter.toObject(Boolean.valueOf(value)));
    }

    /**
     * The script value is coerced to a boxed Boolean, converted, and unboxed with booleanValue
     * before it reaches the segment.
     */
    private void setLargeArcFlag(SVGPathSegArcAbs instance, JsValue value) {
        instance.setLargeArcFlag(TypeConverter.convert(ValueConverter.coerce(value.getValue(), TypeConverter.box(boolean.class)), boolean.class).booleanValue());
    }

    private JsValue getSweepFlag(SVGPathSegArcAbs instance) {
        boolean value = instance.getSweepFlag();
        return toJsValue(TypeConverter.toObject(Boolean.valueOf(value)));
    }

    /**
     * Uses the same boolean coercion as setLargeArcFlag, applied to the sweep flag.
     */
    private void setSweepFlag(SVGPathSegArcAbs instance, JsValue value) {
        instance.setSweepFlag(TypeConverter.convert(ValueConverter.coerce(value.getValue(), TypeConverter.box(boolean.class)), boolean.class).booleanValue());
    }
}
