/*
 * Exposes the version property of an HTMLHtmlElement to script code under the type name
 * HTMLHtmlElement, with HTMLElement as its parent type. defineProperties registers one getter and
 * setter pair whose anonymous classes call back into this binding through
 * HtmlElementBindings.this. The getter wraps the element's version string, and the setter converts
 * the JsValue payload to a String before storing it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLHtmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;

public class HtmlElementBindings extends ElementBinding2<HTMLHtmlElement> {

    public HtmlElementBindings(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLHtmlElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {

        registry.defineProperty("version", 3, new PropertyGetter<HTMLHtmlElement, JsValue>() {
            @Override
            public JsValue get(HTMLHtmlElement instance) {
                return HtmlElementBindings.this.getVersion(instance);
            }
        }, new PropertySetter<HTMLHtmlElement, JsValue>() {
            @Override
            public void set(HTMLHtmlElement instance, JsValue value) {
                HtmlElementBindings.this.setVersion(instance, value);
            }
        });
    }


    private JsValue getVersion(HTMLHtmlElement instance)
    {
        String result = instance.getVersion();
        // The string goes to the inherited wrap typed as Object, with no conversion in this class.
        return wrap((Object) result);
    }

    private void setVersion(HTMLHtmlElement instance, JsValue value)
    {
        // Only value.getValue() is converted, not the JsValue wrapper; a non-String result from
        // ValueConverter fails at the cast before setVersion runs.
        String typedValue = (String) ValueConverter.convert(value.getValue(), TypeConverter.type(String.class));
        instance.setVersion(typedValue);
    }

}
