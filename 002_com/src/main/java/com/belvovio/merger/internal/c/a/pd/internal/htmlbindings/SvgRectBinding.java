/*
 * Gives scripts read and write access to the four float fields of an SVGRect. registerMembers
 * pairs each of x, y, width and height with a getter and a setter that delegate to private
 * helpers. Getters box the stored float into a script value. Setters convert the incoming script
 * value to float and write it back to the same SVGRect, so a read after a write goes back to that
 * object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGRect;
import com.belvovio.merger.internal.c.a.pd.internal.jsobjects.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jstypes.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SvgRectBinding extends ElementBinding2<SVGRect> {


    public SvgRectBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "SVGRect";
    }

    @Override
    protected void registerMembers(PropertyRegistry registryFactory) {

        // All four properties are registered the same way, with flag 3 and a non-null setter,
        // unlike the other bindings shown here, which pass 1 and no setter.
        registryFactory.defineProperty("x", 3, new PropertyGetter<SVGRect, JsValue>() {
            @Override
            public JsValue get(SVGRect object) {
                return getX(object);
            }
        }, new PropertySetter<SVGRect, JsValue>() {
            @Override
            public void set(SVGRect object, JsValue value) {
                setX(object, value);
            }
        });


        registryFactory.defineProperty("y", 3, new PropertyGetter<SVGRect, JsValue>() {
            @Override
            public JsValue get(SVGRect object) {
                return getY(object);
            }
        }, new PropertySetter<SVGRect, JsValue>() {
            @Override
            public void set(SVGRect object, JsValue value) {
                setY(object, value);
            }
        });


        registryFactory.defineProperty("width", 3, new PropertyGetter<SVGRect, JsValue>() {
            @Override
            public JsValue get(SVGRect object) {
                return getWidth(object);
            }
        }, new PropertySetter<SVGRect, JsValue>() {
            @Override
            public void set(SVGRect object, JsValue value) {
                setWidth(object, value);
            }
        });


        registryFactory.defineProperty("height", 3, new PropertyGetter<SVGRect, JsValue>() {
            @Override
            public JsValue get(SVGRect object) {
                return getHeight(object);
            }
        }, new PropertySetter<SVGRect, JsValue>() {
            @Override
            public void set(SVGRect object, JsValue value) {
                setHeight(object, value);
            }
        });


    }

    /**
     * Float.valueOf wraps the primitive so TypeConverter.box and toJsValue can work on an object.
     * Every read goes back to the rect, so it reflects the latest setX.
     */
    private JsValue getX(SVGRect svgRect) {
        return toJsValue(TypeConverter.box(Float.valueOf(svgRect.getX())));
    }

    /**
     * Conversion runs in three steps: changeType turns the script value's raw value into the float
     * type, unbox treats it as float.class, and floatValue yields the primitive. A null value
     * fails on getRawValue before anything is written, so x is left unchanged.
     */
    private void setX(SVGRect svgRect, JsValue value) {
        svgRect.setX(TypeConverter.unbox(ValueConverter.changeType(value.getRawValue(), TypeConverter.toType(float.class)), float.class).floatValue());
    }

    private JsValue getY(SVGRect svgRect) {
        return toJsValue(TypeConverter.box(Float.valueOf(svgRect.getY())));
    }

    /**
     * Same three-step conversion as setX, applied to y.
     */
    private void setY(SVGRect svgRect, JsValue value) {
        svgRect.setY(TypeConverter.unbox(ValueConverter.changeType(value.getRawValue(), TypeConverter.toType(float.class)), float.class).floatValue());
    }

    private JsValue getWidth(SVGRect svgRect) {
        return toJsValue(TypeConverter.box(Float.valueOf(svgRect.getWidth())));
    }

    /**
     * No range check is made here, so whatever float the conversion yields, a negative one
     * included, goes straight to setWidth.
     */
    private void setWidth(SVGRect svgRect, JsValue value) {
        svgRect.setWidth(TypeConverter.unbox(ValueConverter.changeType(value.getRawValue(), TypeConverter.toType(float.class)), float.class).floatValue());
    }

    private JsValue getHeight(SVGRect svgRect) {
        return toJsValue(TypeConverter.box(Float.valueOf(svgRect.getHeight())));
    }

    /**
     * Same conversion as setWidth. Any change to the conversion path must be repeated in all four
     * setters to keep them consistent.
     */
    private void setHeight(SVGRect svgRect, JsValue value) {
        svgRect.setHeight(TypeConverter.unbox(ValueConverter.changeType(value.getRawValue(), TypeConverter.toType(float.class)), float.class).floatValue());
    }

}
