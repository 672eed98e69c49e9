/*
 * Exposes an HTMLLIElement's type and value properties to script code as type HTMLLIElement under
 * parent HTMLElement. Both are registered in defineProperties as getter and setter pairs that
 * forward to private methods. type travels as a string, wrapped as-is on read and converted with
 * ValueConverter on write. value is an int, passed through TypeConverter on read and converted
 * then unwrapped to a primitive on write.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLLIElement;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;

public class LiElementBindings extends ElementBinding2<HTMLLIElement> {

    public LiElementBindings(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLLIElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {

        registry.defineProperty("type", 3, new PropertyGetter<HTMLLIElement, JsValue>() {
            @Override
            public JsValue get(HTMLLIElement instance) {
                return LiElementBindings.this.getType(instance);
            }
        }, new PropertySetter<HTMLLIElement, JsValue>() {
            @Override
            public void set(HTMLLIElement instance, JsValue value) {
                LiElementBindings.this.setType(instance, value);
            }
        });

        // The script property named value maps to the element's integer getValue and setValue, not
        // to the JsValue payload that the setters also call value.
        registry.defineProperty("value", 3, new PropertyGetter<HTMLLIElement, JsValue>() {
            @Override
            public JsValue get(HTMLLIElement instance) {
                return LiElementBindings.this.getValue(instance);
            }
        }, new PropertySetter<HTMLLIElement, JsValue>() {
            @Override
            public void set(HTMLLIElement instance, JsValue value) {
                LiElementBindings.this.setValue(instance, value);
            }
        });
    }


    private JsValue getType(HTMLLIElement instance)
    {
        String result = instance.getType();
        return wrap((Object) result);
    }

    private void setType(HTMLLIElement instance, JsValue value)
    {
        String typedValue = (String) ValueConverter.convert(value.getValue(), TypeConverter.type(String.class));
        instance.setType(typedValue);
    }

    private JsValue getValue(HTMLLIElement instance)
    {
        int result = instance.getValue();
        // The primitive int passes through TypeConverter.wrap before the inherited wrap makes it a
        // JsValue.
        return wrap(TypeConverter.wrap(result));
    }

    private void setValue(HTMLLIElement instance, JsValue value)
    {
        // ValueConverter is asked for an int through the type token, and TypeConverter.unwrap with
        // int.class yields the primitive. How a fractional or non-numeric script value becomes an
        // int is left to those two converters.
        int typedValue = TypeConverter.unwrap(ValueConverter.convert(value.getValue(), TypeConverter.type(int.class)), int.class);
        instance.setValue(typedValue);
    }

}
