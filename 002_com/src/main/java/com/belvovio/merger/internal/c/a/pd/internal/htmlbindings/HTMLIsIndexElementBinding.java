/*
 * Exposes two isindex properties to scripts: form, which has only a getter, and prompt, which has
 * both a getter and a setter. The form getter wraps the element's form so that it is bound to this
 * binding's browsing context. prompt moves strings through toJsValue and ValueConverter.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLIsIndexElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.scriptvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class HTMLIsIndexElementBinding extends ElementBinding2<HTMLIsIndexElement>
{

    public HTMLIsIndexElementBinding(BrowsingContext browsingContext) {
        // getForm later calls getBrowsingContext to bind its wrappers to a context, and this
        // constructor is where that context is supplied.
        super(browsingContext);
    }

    @Override
    public String getElementName() {
        return "HTMLIsIndexElement";
    }

    @Override
    public String getParentName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // form is registered with the flag 1 and a null setter, unlike prompt with 3 and a setter,
        // so the registry gets no way to write it.
        registry.register(
            "form",
            1,
            new PropertyGetter<HTMLIsIndexElement, JsValue>()
            {
                @Override
                public JsValue get(HTMLIsIndexElement data) {
                    return getForm(data);
                }
            }, null);
        registry.register(
            "prompt",
            3,
            new PropertyGetter<HTMLIsIndexElement, JsValue>()
            {
                @Override
                public JsValue get(HTMLIsIndexElement data) {
                    return getPrompt(data);
                }
            },
            new PropertySetter<HTMLIsIndexElement, JsValue>()
            {
                @Override
                public void set(HTMLIsIndexElement data, JsValue value) {
                    setPrompt(data, value);
                }
            });
    }

    // Wraps the owning form for script access, or returns null when there is none.
    private JsValue getForm(HTMLIsIndexElement obj) {
        // The form is converted to a DOMObject, and the check below handles the case where that
        // conversion yields null.
        DOMObject value = TypeConverter.convert(obj.getForm(), DOMObject.class);
        // Only a non-null object is wrapped, and WrapperFactory ties the wrapper to this binding's
        // browsing context before it becomes a JsValue.
        if (value != null)
            return WrapperFactory.wrap(value, getBrowsingContext()).toJsValue();
        // This is a plain Java null, not a JsValue holding null, so whatever reads the form
        // property must accept null.
        return null;
    }

    private JsValue getPrompt(HTMLIsIndexElement obj) {
        return toJsValue((Object) obj.getPrompt());
    }

    private void setPrompt(HTMLIsIndexElement obj, JsValue value) {
        // Uses the same conversion as the other string setters: value must be non-null, and a
        // result that is not a String fails at the cast.
        obj.setPrompt((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }
}
