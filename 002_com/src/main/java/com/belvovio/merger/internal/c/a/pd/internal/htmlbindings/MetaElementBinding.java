/*
 * Exposes the four string attributes of a meta element (content, httpEquiv, name, scheme) to the
 * script runtime under the type name HTMLMetaElement. registerProperties gives the registry one
 * anonymous getter and setter per property, and each forwards to a private helper pair below.
 * Getters read the element's String and pass it through the inherited wrap. Setters take the raw
 * value out of the JsValue, convert it to String with ValueConverter and store it on the element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLMetaElement;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class MetaElementBinding extends ElementBinding2<HTMLMetaElement> {
    public MetaElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        // Name this binding is registered under; getParentName supplies the type name it is
        // reported as extending.
        return "HTMLMetaElement";
    }

    @Override
    public String getParentName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Each call pairs a property name with a getter and setter that only forward to the
        // private helpers, so conversion lives in one place per property; all four properties here
        // pass 3 and supply both accessors.
        registry.register("content", 3, new PropertyGetter<HTMLMetaElement, JsValue>() {
                @Override
                public JsValue get(HTMLMetaElement obj) {
                    return getContent(obj);
                }
            }, new PropertySetter<HTMLMetaElement, JsValue>() {
                @Override
                public void set(HTMLMetaElement obj, JsValue value) {
                    setContent(obj, value);
                }
            });
        registry.register("httpEquiv", 3, new PropertyGetter<HTMLMetaElement, JsValue>() {
                @Override
                public JsValue get(HTMLMetaElement obj) {
                    return getHttpEquiv(obj);
                }
            }, new PropertySetter<HTMLMetaElement, JsValue>() {
                @Override
                public void set(HTMLMetaElement obj, JsValue value) {
                    setHttpEquiv(obj, value);
                }
            });
        registry.register("name", 3, new PropertyGetter<HTMLMetaElement, JsValue>() {
                @Override
                public JsValue get(HTMLMetaElement obj) {
                    return getName(obj);
                }
            }, new PropertySetter<HTMLMetaElement, JsValue>() {
                @Override
                public void set(HTMLMetaElement obj, JsValue value) {
                    setName(obj, value);
                }
            });
        // Adding a property means one more register call in this method plus a matching get/set
        // helper pair below.
        registry.register("scheme", 3, new PropertyGetter<HTMLMetaElement, JsValue>() {
                @Override
                public JsValue get(HTMLMetaElement obj) {
                    return getScheme(obj);
                }
            }, new PropertySetter<HTMLMetaElement, JsValue>() {
                @Override
                public void set(HTMLMetaElement obj, JsValue value) {
                    setScheme(obj, value);
                }
            });
    }

    private JsValue getContent(HTMLMetaElement obj) {
        // The element's String is passed to the inherited wrap unchanged, so no conversion happens
        // on the read path.
        String result = obj.getContent();
        return wrap(result);
    }

    private void setContent(HTMLMetaElement obj, JsValue value) {
        // The raw value is converted with a String target type and then cast, so a converter
        // result that is not a String would fail here with ClassCastException before the element
        // is touched.
        obj.setContent((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getHttpEquiv(HTMLMetaElement obj) {
        String result = obj.getHttpEquiv();
        return wrap(result);
    }

    private void setHttpEquiv(HTMLMetaElement obj, JsValue value) {
        obj.setHttpEquiv((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getName(HTMLMetaElement obj) {
        String result = obj.getName();
        return wrap(result);
    }

    private void setName(HTMLMetaElement obj, JsValue value) {
        obj.setName((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getScheme(HTMLMetaElement obj) {
        String result = obj.getScheme();
        return wrap(result);
    }

    private void setScheme(HTMLMetaElement obj, JsValue value) {
        // Uses the same conversion as the other three setters; the element receives whatever
        // String the converter yields.
        obj.setScheme((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }
}
