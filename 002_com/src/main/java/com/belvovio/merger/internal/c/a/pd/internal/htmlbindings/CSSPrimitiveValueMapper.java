/*
 * Binds CSS primitive values for scripts as "CSSPrimitiveValue" under the parent name "CSSValue".
 * Besides a getter-only primitiveType property, it registers setFloatValue and setStringValue
 * through addAction with PropertySetter delegates, which return nothing. The remaining getters go
 * through addFunction with MethodInvoker delegates, which return a JsValue. Each delegate hands
 * the raw script argument array to a private method. That method reads arguments by position,
 * converts them with ValueConverter.changeType and TypeConverter.unbox, and then calls the value
 * object. Object results are cast to DOMObject and wrapped for the BrowsingContext, while numbers
 * and strings go through toJsValue.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.domwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.typeconversion.TypeConverter;

public class CSSPrimitiveValueMapper extends ElementBinding2<CSSPrimitiveValue> {
    public CSSPrimitiveValueMapper(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "CSSPrimitiveValue";
    }

    @Override
    public String getParentName() {
        return "CSSValue";
    }

    @Override
    protected void registerMembers(PropertyRegistry PropertyRegistry) {
        // primitiveType is getter-only: it passes flag 1 and a null setter.
        PropertyRegistry.addProperty("primitiveType", 1, new PropertyGetter<CSSPrimitiveValue, JsValue>() {
            @Override
            public JsValue invoke(CSSPrimitiveValue item) {
                return getPrimitiveType(item);
            }
        }, null);
        // The two setters are actions, so a script call yields no result, while each addFunction
        // entry returns the converted value.
        PropertyRegistry.addAction("setFloatValue", new PropertySetter<CSSPrimitiveValue, JsValue[]>() {
            @Override
            public void invoke(CSSPrimitiveValue item,
                                         JsValue[] value) {
                setFloatValue(item, value);
            }
        });
        PropertyRegistry.addFunction("getFloatValue", new MethodInvoker<CSSPrimitiveValue, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(CSSPrimitiveValue item,
                                        JsValue[] value) {
                return getFloatValue(item, value);
            }
        });
        PropertyRegistry.addAction("setStringValue", new PropertySetter<CSSPrimitiveValue, JsValue[]>() {
            @Override
            public void invoke(CSSPrimitiveValue item,
                                     JsValue[] value) {
                setStringValue(item, value);
            }
        });
        PropertyRegistry.addFunction("getStringValue", new MethodInvoker<CSSPrimitiveValue, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(CSSPrimitiveValue item,
                                      JsValue[] value) {
                return getStringValue(item, value);
            }
        });
        PropertyRegistry.addFunction("getCounterValue", new MethodInvoker<CSSPrimitiveValue, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(CSSPrimitiveValue item,
                                        JsValue[] value) {
                return getCounterValue(item, value);
            }
        });
        PropertyRegistry.addFunction("getRectValue", new MethodInvoker<CSSPrimitiveValue, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(CSSPrimitiveValue item,
                                    JsValue[] value) {
                return getRectValue(item, value);
            }
        });
        PropertyRegistry.addFunction("getRGBColorValue", new MethodInvoker<CSSPrimitiveValue, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(CSSPrimitiveValue item,
                                        JsValue[] value) {
                return getRGBColorValue(item, value);
            }
        });
    }

    private JsValue getPrimitiveType(CSSPrimitiveValue obj) {
        // The int primitive type is boxed as an Integer before toJsValue, so scripts receive it as
        // a number.
        return toJsValue(TypeConverter.box(Integer.valueOf(obj.getPrimitiveType())));
    }

    private void setFloatValue(CSSPrimitiveValue obj, JsValue[] p) {
        // The method needs at least two arguments and has no defaults, unlike Blob's slice; fewer
        // makes the array access throw ArrayIndexOutOfBoundsException. p[0] is converted to int
        // and p[1] to float, so arguments (5, 2.5) call obj.setFloatValue(5, 2.5f).
        obj.setFloatValue(TypeConverter.unbox(ValueConverter.changeType(p[0].getValue(), TypeConverter.typeOf(int.class)), int.class).intValue(), TypeConverter.unbox(ValueConverter.changeType(p[1].getValue(), TypeConverter.typeOf(float.class)), float.class).floatValue());
    }

    private JsValue getFloatValue(CSSPrimitiveValue obj, JsValue[] p) {
        // Only p[0] is read, after conversion to int. Arguments (5) call obj.getFloatValue(5), and
        // the float result is boxed as a Float before toJsValue.
        return toJsValue(TypeConverter.box(Float.valueOf(obj.getFloatValue(TypeConverter.unbox(ValueConverter.changeType(p[0].getValue(), TypeConverter.typeOf(int.class)), int.class).intValue()))));
    }

    private void setStringValue(CSSPrimitiveValue obj, JsValue[] p) {
        // p[0] is converted to int as in setFloatValue, but the raw value of p[1] is cast straight
        // to String without changeType. A non-String script value therefore fails with
        // ClassCastException, while (1, "x") calls obj.setStringValue(1, "x").
        obj.setStringValue(TypeConverter.unbox(ValueConverter.changeType(p[0].getValue(), TypeConverter.typeOf(int.class)), int.class).intValue(), (String)p[1].getValue());
    }

    private JsValue getStringValue(CSSPrimitiveValue obj, JsValue[] p) {
        // The string is upcast to Object so that the Object overload of toJsValue receives it.
        return toJsValue((Object)obj.getStringValue());
    }

    private JsValue getCounterValue(CSSPrimitiveValue obj, JsValue[] p) {
        // The counter object is cast to DOMObject and wrapped; when castAs yields null the script
        // gets null.
        DOMObject resultObj = TypeConverter.castAs(obj.getCounterValue(), DOMObject.class);
        return resultObj != null ? WrapperFactory.wrap(resultObj, getContext()).getJsValue() : null;
    }

    private JsValue getRectValue(CSSPrimitiveValue obj, JsValue[] p) {
        // The rect object takes the same cast-and-wrap path, returning null when castAs yields
        // null.
        DOMObject resultObj = TypeConverter.castAs(obj.getRectValue(), DOMObject.class);
        return resultObj != null ? WrapperFactory.wrap(resultObj, getContext()).getJsValue() : null;
    }

    private JsValue getRGBColorValue(CSSPrimitiveValue obj, JsValue[] p) {
        // The color object is cast and wrapped the same way as the counter and rect results, with
        // null when castAs yields null.
        DOMObject resultObj = TypeConverter.castAs(obj.getRGBColorValue(), DOMObject.class);
        return resultObj != null ? WrapperFactory.wrap(resultObj, getContext()).getJsValue() : null;
    }

}
