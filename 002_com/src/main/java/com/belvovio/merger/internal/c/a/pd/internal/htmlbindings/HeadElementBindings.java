/*
 * Exposes the single profile property of an HTMLHeadElement to script code under the type name
 * HTMLHeadElement, whose parent is HTMLElement. The one registered getter and setter forward to
 * private methods of this binding. The getter wraps the element's profile string as a JsValue, and
 * the setter converts the incoming JsValue's payload to a String before storing it on the element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLHeadElement;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;

public class HeadElementBindings extends ElementBinding2<HTMLHeadElement> {

    public HeadElementBindings(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLHeadElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {

        // Registered with the same second argument, 3, that the other element bindings use for
        // their properties.
        registry.defineProperty("profile", 3, new PropertyGetter<HTMLHeadElement, JsValue>() {
            @Override
            public JsValue get(HTMLHeadElement instance) {
                return HeadElementBindings.this.getProfile(instance);
            }
        }, new PropertySetter<HTMLHeadElement, JsValue>() {
            @Override
            public void set(HTMLHeadElement instance, JsValue value) {
                HeadElementBindings.this.setProfile(instance, value);
            }
        });
    }


    private JsValue getProfile(HTMLHeadElement instance)
    {
        String result = instance.getProfile();
        return wrap((Object) result);
    }

    private void setProfile(HTMLHeadElement instance, JsValue value)
    {
        // The cast needs ValueConverter to return a String for the String type token; otherwise a
        // ClassCastException is thrown and profile is left unchanged.
        String typedValue = (String) ValueConverter.convert(value.getValue(), TypeConverter.type(String.class));
        instance.setProfile(typedValue);
    }

}
