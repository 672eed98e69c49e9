/*
 * Binds three legend-element properties for scripts: a read-only form, plus read-write accessKey
 * and align strings. registerProperties adds each name to the registry in turn, with anonymous
 * getters and setters that forward to private helpers. The form getter converts the element's form
 * to a DOM object and wraps it with the browsing context held by the superclass. The string
 * properties go through toJsValue on read and through a String conversion on write.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLLegendElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class LegendElementAdapter extends ElementBinding2<HTMLLegendElement> {

    public LegendElementAdapter(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLLegendElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // form gets 1 and a null setter, so unlike accessKey and align it is given no write path
        // here.
        registry.register("form", 1, new PropertyGetter<HTMLLegendElement, JsValue>() {
            @Override
            public JsValue get(HTMLLegendElement object) {
                return getForm(object);
            }
        }, null);
        // accessKey and align share the registration number 3 and the same string round trip
        // through toJsValue and ValueConverter.
        registry.register("accessKey", 3, new PropertyGetter<HTMLLegendElement, JsValue>() {
            @Override
            public JsValue get(HTMLLegendElement object) {
                return getAccessKey(object);
            }
        }, new PropertySetter<HTMLLegendElement, JsValue>() {
            @Override
            public void set(HTMLLegendElement object, JsValue value) {
                setAccessKey(object, value);
            }
        });
        registry.register("align", 3, new PropertyGetter<HTMLLegendElement, JsValue>() {
            @Override
            public JsValue get(HTMLLegendElement object) {
                return getAlign(object);
            }
        }, new PropertySetter<HTMLLegendElement, JsValue>() {
            @Override
            public void set(HTMLLegendElement object, JsValue value) {
                setAlign(object, value);
            }
        });
    }

    private JsValue getForm(HTMLLegendElement o) {
        // A null conversion result makes the getter return Java null rather than a wrapped value;
        // otherwise the form is wrapped for this binding's browsing context.
        DOMObject value = TypeConverter.convert(o.getForm(), DOMObject.class);
        return value != null ? WrapperFactory.wrap(value, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue getAccessKey(HTMLLegendElement o) {
        // Returns the key string through toJsValue; the Object cast fixes which overload is used.
        return toJsValue((Object) o.getAccessKey());
    }

    private void setAccessKey(HTMLLegendElement o, JsValue v) {
        // The script value is converted to String before the element sees it, so the element
        // receives a value only in its converted form.
        o.setAccessKey((String) ValueConverter.convert(v.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getAlign(HTMLLegendElement o) {
        return toJsValue((Object) o.getAlign());
    }

    private void setAlign(HTMLLegendElement o, JsValue v) {
        // align follows the same conversion and cast as setAccessKey.
        o.setAlign((String) ValueConverter.convert(v.getValue(), TypeConverter.typeOf(String.class)));
    }
}
