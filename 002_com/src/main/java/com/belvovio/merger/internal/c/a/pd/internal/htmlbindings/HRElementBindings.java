/*
 * Exposes an HTMLHRElement's align, noShade, size and width to script code under the type name
 * HTMLHRElement, with HTMLElement as its parent. defineProperties registers each name as a getter
 * and setter pair whose anonymous classes forward to private methods of this binding through
 * HRElementBindings.this. Getters read the element's Java value and wrap it as a JsValue, while
 * setters convert the incoming JsValue's payload with ValueConverter and store the result on the
 * element. align, size and width travel as strings and noShade as a boolean.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLHRElement;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;

public class HRElementBindings extends ElementBinding2<HTMLHRElement> {

    public HRElementBindings(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLHRElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {

        // All four properties pass the same second argument, 3, and each pairs a getter with a
        // setter that delegates to a private method of this class.
        registry.defineProperty("align", 3, new PropertyGetter<HTMLHRElement, JsValue>() {
            @Override
            public JsValue get(HTMLHRElement instance) {
                return HRElementBindings.this.getAlign(instance);
            }
        }, new PropertySetter<HTMLHRElement, JsValue>() {
            @Override
            public void set(HTMLHRElement instance, JsValue value) {
                HRElementBindings.this.setAlign(instance, value);
            }
        });

        registry.defineProperty("noShade", 3, new PropertyGetter<HTMLHRElement, JsValue>() {
            @Override
            public JsValue get(HTMLHRElement instance) {
                return HRElementBindings.this.getNoShade(instance);
            }
        }, new PropertySetter<HTMLHRElement, JsValue>() {
            @Override
            public void set(HTMLHRElement instance, JsValue value) {
                HRElementBindings.this.setNoShade(instance, value);
            }
        });

        registry.defineProperty("size", 3, new PropertyGetter<HTMLHRElement, JsValue>() {
            @Override
            public JsValue get(HTMLHRElement instance) {
                return HRElementBindings.this.getSize(instance);
            }
        }, new PropertySetter<HTMLHRElement, JsValue>() {
            @Override
            public void set(HTMLHRElement instance, JsValue value) {
                HRElementBindings.this.setSize(instance, value);
            }
        });

        registry.defineProperty("width", 3, new PropertyGetter<HTMLHRElement, JsValue>() {
            @Override
            public JsValue get(HTMLHRElement instance) {
                return HRElementBindings.this.getWidth(instance);
            }
        }, new PropertySetter<HTMLHRElement, JsValue>() {
            @Override
            public void set(HTMLHRElement instance, JsValue value) {
                HRElementBindings.this.setWidth(instance, value);
            }
        });
    }


    private JsValue getAlign(HTMLHRElement instance)
    {
        String result = instance.getAlign();
        // The string goes to the inherited wrap typed as Object, and this class does no conversion
        // of its own on the way out.
        return wrap((Object) result);
    }

    private void setAlign(HTMLHRElement instance, JsValue value)
    {
        // Only the raw payload from value.getValue() is converted, not the JsValue itself; the
        // cast needs ValueConverter to return a String for the String type token, or a
        // ClassCastException is thrown before the element is touched.
        String typedValue = (String) ValueConverter.convert(value.getValue(), TypeConverter.type(String.class));
        instance.setAlign(typedValue);
    }

    private JsValue getNoShade(HTMLHRElement instance)
    {
        boolean result = instance.getNoShade();
        // The primitive is first passed through TypeConverter.wrap, and that result is what the
        // inherited wrap turns into a JsValue.
        return wrap(TypeConverter.wrap(result));
    }

    private void setNoShade(HTMLHRElement instance, JsValue value)
    {
        // The converted value comes back as an object, and TypeConverter.unwrap with boolean.class
        // turns it into the primitive that the element's setter takes.
        boolean typedValue = TypeConverter.unwrap(ValueConverter.convert(value.getValue(), TypeConverter.type(boolean.class)), boolean.class);
        instance.setNoShade(typedValue);
    }

    private JsValue getSize(HTMLHRElement instance)
    {
        String result = instance.getSize();
        return wrap((Object) result);
    }

    private void setSize(HTMLHRElement instance, JsValue value)
    {
        String typedValue = (String) ValueConverter.convert(value.getValue(), TypeConverter.type(String.class));
        // size is kept as a string, so this class does no numeric check and stores whatever
        // ValueConverter returns.
        instance.setSize(typedValue);
    }

    private JsValue getWidth(HTMLHRElement instance)
    {
        String result = instance.getWidth();
        return wrap((Object) result);
    }

    private void setWidth(HTMLHRElement instance, JsValue value)
    {
        String typedValue = (String) ValueConverter.convert(value.getValue(), TypeConverter.type(String.class));
        instance.setWidth(typedValue);
    }

}
