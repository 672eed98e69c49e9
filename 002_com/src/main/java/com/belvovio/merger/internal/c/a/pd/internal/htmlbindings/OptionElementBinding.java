/*
 * Exposes eight properties of an option element to the script runtime under the type name
 * HTMLOptionElement. form, text and index are registered with 1 and a null setter, so they can
 * only be read. The other five are registered with 3 and both accessors. Each anonymous accessor
 * forwards to a private helper. Getters box primitive results, pass them through TypeConverter and
 * wrap them; form is instead built into a DOM wrapper. Setters convert the raw JsValue content to
 * the target type before storing it on the element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOptionElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class OptionElementBinding extends ElementBinding2<HTMLOptionElement> {
    public OptionElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLOptionElement";
    }

    @Override
    public String getParentName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // The null setter makes form read-only here; a write has no setter from this binding to
        // run.
        registry.register("form", 1, new PropertyGetter<HTMLOptionElement, JsValue>() {
            @Override
            public JsValue get(HTMLOptionElement obj) {
                return getForm(obj);
            }
        }, null);
        // defaultSelected, disabled, selected, label and value are the writable properties; each
        // setter helper below converts to the type the element's setter takes.
        registry.register("defaultSelected", 3, new PropertyGetter<HTMLOptionElement, JsValue>() {
            @Override
            public JsValue get(HTMLOptionElement obj) {
                return getDefaultSelected(obj);
            }
        }, new PropertySetter<HTMLOptionElement, JsValue>() {
            @Override
            public void set(HTMLOptionElement obj, JsValue value) {
                setDefaultSelected(obj, value);
            }
        });
        registry.register("text", 1, new PropertyGetter<HTMLOptionElement, JsValue>() {
            @Override
            public JsValue get(HTMLOptionElement obj) {
                return getText(obj);
            }
        }, null);
        registry.register("index", 1, new PropertyGetter<HTMLOptionElement, JsValue>() {
            @Override
            public JsValue get(HTMLOptionElement obj) {
                return getIndex(obj);
            }
        }, null);
        registry.register("disabled", 3, new PropertyGetter<HTMLOptionElement, JsValue>() {
            @Override
            public JsValue get(HTMLOptionElement obj) {
                return getDisabled(obj);
            }
        }, new PropertySetter<HTMLOptionElement, JsValue>() {
            @Override
            public void set(HTMLOptionElement obj, JsValue value) {
                setDisabled(obj, value);
            }
        });
        registry.register("label", 3, new PropertyGetter<HTMLOptionElement, JsValue>() {
            @Override
            public JsValue get(HTMLOptionElement obj) {
                return getLabel(obj);
            }
        }, new PropertySetter<HTMLOptionElement, JsValue>() {
            @Override
            public void set(HTMLOptionElement obj, JsValue value) {
                setLabel(obj, value);
            }
        });
        registry.register("selected", 3, new PropertyGetter<HTMLOptionElement, JsValue>() {
            @Override
            public JsValue get(HTMLOptionElement obj) {
                return getSelected(obj);
            }
        }, new PropertySetter<HTMLOptionElement, JsValue>() {
            @Override
            public void set(HTMLOptionElement obj, JsValue value) {
                setSelected(obj, value);
            }
        });
        registry.register("value", 3, new PropertyGetter<HTMLOptionElement, JsValue>() {
            @Override
            public JsValue get(HTMLOptionElement obj) {
                return getValue(obj);
            }
        }, new PropertySetter<HTMLOptionElement, JsValue>() {
            @Override
            public void set(HTMLOptionElement obj, JsValue value) {
                setValue(obj, value);
            }
        });
    }

    private JsValue getForm(HTMLOptionElement obj) {
        // The form is first converted to DOMObject so WrapperFactory can build a wrapper around it
        // with this binding's factory.
        DOMObject result = TypeConverter.convert(obj.getForm(), DOMObject.class);
        // When there is no form (or it does not convert), the method returns Java null rather than
        // a wrapped value, so callers must handle a null JsValue for this property.
        return (result != null) ? WrapperFactory.create(result, getFactory()).toJsValue() : null;
    }

    private JsValue getDefaultSelected(HTMLOptionElement obj) {
        boolean result = obj.getDefaultSelected();
        // Casting the primitive to Object boxes it (false becomes Boolean.FALSE), so
        // TypeConverter.convert receives an object before wrap is applied; index, disabled and
        // selected follow the same route.
        return wrap(TypeConverter.convert((Object) result));
    }

    private void setDefaultSelected(HTMLOptionElement obj, JsValue value) {
        // Conversion runs in two steps: ValueConverter turns the raw value into a boolean-typed
        // result, then TypeConverter.cast narrows it to boolean.class. The final (boolean) cast
        // unboxes, so a null result would throw NullPointerException before setDefaultSelected
        // runs.
        obj.setDefaultSelected((boolean) TypeConverter.cast(ValueConverter.convert(value.getValue(), TypeConverter.typeOf(boolean.class)), boolean.class));
    }

    private JsValue getText(HTMLOptionElement obj) {
        String result = obj.getText();
        return wrap(result);
    }

    private JsValue getIndex(HTMLOptionElement obj) {
        int result = obj.getIndex();
        // The int index is boxed to Integer the same way as the boolean getters before conversion
        // and wrapping.
        return wrap(TypeConverter.convert((Object) result));
    }

    private JsValue getDisabled(HTMLOptionElement obj) {
        boolean result = obj.getDisabled();
        return wrap(TypeConverter.convert((Object) result));
    }

    private void setDisabled(HTMLOptionElement obj, JsValue value) {
        // Same two-step boolean conversion as setDefaultSelected, including the unboxing on the
        // final cast.
        obj.setDisabled((boolean) TypeConverter.cast(ValueConverter.convert(value.getValue(), TypeConverter.typeOf(boolean.class)), boolean.class));
    }

    private JsValue getLabel(HTMLOptionElement obj) {
        String result = obj.getLabel();
        return wrap(result);
    }

    private void setLabel(HTMLOptionElement obj, JsValue value) {
        // label and value use the single-step String conversion and a plain cast, with no
        // TypeConverter.cast step as in the boolean setters.
        obj.setLabel((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getSelected(HTMLOptionElement obj) {
        boolean result = obj.getSelected();
        return wrap(TypeConverter.convert((Object) result));
    }

    private void setSelected(HTMLOptionElement obj, JsValue value) {
        obj.setSelected((boolean) TypeConverter.cast(ValueConverter.convert(value.getValue(), TypeConverter.typeOf(boolean.class)), boolean.class));
    }

    private JsValue getValue(HTMLOptionElement obj) {
        String result = obj.getValue();
        return wrap(result);
    }

    private void setValue(HTMLOptionElement obj, JsValue value) {
        // A converter result that is not a String fails the cast with ClassCastException, and the
        // element's value is left unchanged.
        obj.setValue((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }
}
