/*
 * Exposes an HTMLLabelElement to script with three properties: a read-only form and read-write
 * accessKey and htmlFor. The form getter casts the element's form to DOMObject and wraps it
 * through WrapperFactory, or returns null when the cast gives null. The other two use the plain
 * String path: toJsValue on read, and on write ValueConverter conversion plus a String cast.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLLabelElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Adds label-specific properties to the inherited element binding.
 */
public class LabelElementBinding extends GenericElementBinding<HTMLLabelElement> {
    public LabelElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override 
    public String getClassName() {
        return "HTMLLabelElement";
    }

    @Override 
    public String getBaseName() {
        return "HTMLElement";
    }

    @Override 
    protected void registerProperties(PropertyRegistry propertyRegistry) {
        // "form" is read-only: no setter is registered
        propertyRegistry.register("form", 1, new PropertyGetter<HTMLLabelElement, JsValue>() {
            @Override
            public JsValue get(HTMLLabelElement obj) {
                return LabelElementBinding.this.getForm(obj);
            }
        }, null);

        // accessKey is registered with flag value 3 and both accessors, unlike form, which uses
        // flag value 1 and no setter.
        propertyRegistry.register("accessKey", 3, new PropertyGetter<HTMLLabelElement, JsValue>() {
            @Override
            public JsValue get(HTMLLabelElement obj) {
                return LabelElementBinding.this.getAccessKey(obj);
            }
        }, new PropertySetter<HTMLLabelElement, JsValue>() {
            @Override
            public void set(HTMLLabelElement obj, JsValue value) {
                LabelElementBinding.this.setAccessKey(obj, value);
            }
        });

        // The script name htmlFor is backed by the element's getFor and setFor.
        propertyRegistry.register("htmlFor", 3, new PropertyGetter<HTMLLabelElement, JsValue>() {
            @Override
            public JsValue get(HTMLLabelElement obj) {
                return LabelElementBinding.this.getFor(obj);
            }
        }, new PropertySetter<HTMLLabelElement, JsValue>() {
            @Override
            public void set(HTMLLabelElement obj, JsValue value) {
                LabelElementBinding.this.setFor(obj, value);
            }
        });
    }

    /**
     * The form is cast to DOMObject through TypeConverter rather than passed to toJsValue, so that
     * it can go through the wrapper factory.
     */
    private JsValue getForm(HTMLLabelElement entity) {
        DOMObject result = TypeConverter.cast(entity.getForm(), DOMObject.class);
        // A non-null form is wrapped using this binding's getWrapperType and then turned into a
        // JsValue. A null cast result is returned as null without wrapping.
        return result != null ? WrapperFactory.wrap(result, getWrapperType()).toJsValue() : null;
    }

    private JsValue getAccessKey(HTMLLabelElement entity) {
        return toJsValue((Object) entity.getAccessKey());
    }

    /**
     * The converted value is cast to String. This assumes the converter returns a String or null
     * when given a String target.
     */
    private void setAccessKey(HTMLLabelElement entity, JsValue value) {
        entity.setAccessKey((String)ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getFor(HTMLLabelElement entity) {
        return toJsValue((Object) entity.getFor());
    }

    private void setFor(HTMLLabelElement entity, JsValue value) {
        entity.setFor((String)ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

}
