/*
 * Exposes a fieldset element's form to scripts as a read-only value. registerProperties adds one
 * getter to the registry. That getter converts the element's form to a DOM object and wraps it,
 * using the browsing context given at construction. The type names tie this binding to
 * HTMLFieldSetElement, with HTMLElement as its parent.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFieldSetElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class FieldSetElementAdapter extends ElementBinding2<HTMLFieldSetElement> {

    /**
     * The context stored by the superclass is what getForm later reads back through
     * getBrowsingContext when it wraps the form.
     */
    public FieldSetElementAdapter(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLFieldSetElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Registered with 1 and a null setter, unlike the read-write string properties, which pass
        // 3 and a setter.
        registry.register("form", 1, new PropertyGetter<HTMLFieldSetElement, JsValue>() {
            @Override
            public JsValue get(HTMLFieldSetElement object) {
                return getForm(object);
            }
        }, null);
    }

    private JsValue getForm(HTMLFieldSetElement o) {
        // When the conversion gives null, the getter returns Java null instead of a wrapped value;
        // otherwise the wrapper built for this browsing context supplies the script value.
        DOMObject value = TypeConverter.convert(o.getForm(), DOMObject.class);
        return value != null ? WrapperFactory.wrap(value, getBrowsingContext()).toJsValue() : null;
    }
}
