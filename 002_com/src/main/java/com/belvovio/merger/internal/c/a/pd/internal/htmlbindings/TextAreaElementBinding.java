/*
 * Exposes a text area element's properties to a script layer. registerProperties maps each
 * script-visible name to a getter and, where writes are allowed, a setter. Reads pass the
 * element's strings, or its boxed ints and booleans, through toJsValue. Writes take the incoming
 * JsValue's object form, change its type to String, int or boolean, and then call the matching
 * setter on the element. The form property is returned as a wrapper bound to this binding's
 * browsing context, and the type and base type names link the binding to "HTMLTextAreaElement"
 * under "HTMLElement".
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTextAreaElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

/**
 * Binding for HTMLTextAreaElement; every accessor below is private and is reached only through the
 * anonymous getter and setter objects built in registerProperties.
 */
public class TextAreaElementBinding extends ElementBinding2<HTMLTextAreaElement> {
    /**
     * The context passed to the superclass is the one getForm later reads back through
     * getContext() when it builds the form wrapper.
     */
    public TextAreaElementBinding(BrowsingContext context) {
        super(context);
    }

    /**
     * Script-facing type name that this binding answers to.
     */
    @Override
    public String getTypeName() {
        return "HTMLTextAreaElement";
    }

    /**
     * Names the parent type, so properties not registered here are expected to come from the
     * HTMLElement binding.
     */
    @Override
    public String getBaseTypeName() {
        return "HTMLElement";
    }

    /**
     * Each entry pairs a property name with a number, a getter and an optional setter, and each
     * anonymous class only forwards to the private method of the same name. The number is 1
     * wherever the setter is null (form, type) and 3 wherever a setter is given. A new property
     * needs both the registration here and its private accessor methods.
     */
    @Override
    protected void registerProperties(PropertyRegistry registry) {
        registry.register("defaultValue", 3, new PropertyGetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public JsValue get(HTMLTextAreaElement obj) {
                return getDefaultValue(obj);
            }
        }, new PropertySetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public void set(HTMLTextAreaElement obj, JsValue value) {
                setDefaultValue(obj, value);
            }
        });
        // Registered with a null setter, so form has a getter only.
        registry.register("form", 1, new PropertyGetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public JsValue get(HTMLTextAreaElement obj) {
                return getForm(obj);
            }
        }, null);
        registry.register("accessKey", 3, new PropertyGetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public JsValue get(HTMLTextAreaElement obj) {
                return getAccessKey(obj);
            }
        }, new PropertySetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public void set(HTMLTextAreaElement obj, JsValue value) {
                setAccessKey(obj, value);
            }
        });
        registry.register("cols", 3, new PropertyGetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public JsValue get(HTMLTextAreaElement obj) {
                return getCols(obj);
            }
        }, new PropertySetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public void set(HTMLTextAreaElement obj, JsValue value) {
                setCols(obj, value);
            }
        });
        registry.register("disabled", 3, new PropertyGetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public JsValue get(HTMLTextAreaElement obj) {
                return getDisabled(obj);
            }
        }, new PropertySetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public void set(HTMLTextAreaElement obj, JsValue value) {
                setDisabled(obj, value);
            }
        });
        registry.register("name", 3, new PropertyGetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public JsValue get(HTMLTextAreaElement obj) {
                return getName(obj);
            }
        }, new PropertySetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public void set(HTMLTextAreaElement obj, JsValue value) {
                setName(obj, value);
            }
        });
        registry.register("readOnly", 3, new PropertyGetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public JsValue get(HTMLTextAreaElement obj) {
                return getReadOnly(obj);
            }
        }, new PropertySetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public void set(HTMLTextAreaElement obj, JsValue value) {
                setReadOnly(obj, value);
            }
        });
        registry.register("rows", 3, new PropertyGetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public JsValue get(HTMLTextAreaElement obj) {
                return getRows(obj);
            }
        }, new PropertySetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public void set(HTMLTextAreaElement obj, JsValue value) {
                setRows(obj, value);
            }
        });
        registry.register("tabIndex", 3, new PropertyGetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public JsValue get(HTMLTextAreaElement obj) {
                return getTabIndex(obj);
            }
        }, new PropertySetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public void set(HTMLTextAreaElement obj, JsValue value) {
                setTabIndex(obj, value);
            }
        });
        // type is also registered without a setter, unlike value and the other string properties.
        registry.register("type", 1, new PropertyGetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public JsValue get(HTMLTextAreaElement obj) {
                return getType(obj);
            }
        }, null);
        registry.register("value", 3, new PropertyGetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public JsValue get(HTMLTextAreaElement obj) {
                return getValue(obj);
            }
        }, new PropertySetter<HTMLTextAreaElement, JsValue>() {
            @Override
            public void set(HTMLTextAreaElement obj, JsValue value) {
                setValue(obj, value);
            }
        });
    }

    /**
     * The cast to Object selects the toJsValue overload that takes an Object for the plain String
     * result.
     */
    private JsValue getDefaultValue(HTMLTextAreaElement textArea) {
        return toJsValue((Object) textArea.getDefaultValue());
    }

    /**
     * Every string setter in this class follows the same steps: take value.toObject(), ask
     * ValueConverter to change it to the String type, cast the result, and pass it to the element.
     * Whatever changeType returns for a given input is what the element stores.
     */
    private void setDefaultValue(HTMLTextAreaElement textArea, JsValue value) {
        textArea.setDefaultValue((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    /**
     * The owning form comes back as a DOM node and must be wrapped before a script can use it.
     * safeCast narrows it to DOMObject, and getWrapper binds the wrapper to this binding's
     * context.
     */
    private JsValue getForm(HTMLTextAreaElement textArea) {
        DOMObject form = TypeConverter.safeCast(textArea.getForm(), DOMObject.class);
        // When the cast gives null, the method returns a Java null and not a JsValue, so callers
        // must handle a null result.
        return form != null ? WrapperFactory.getWrapper(form, getContext()).asJsValue() : null;
    }

    private JsValue getAccessKey(HTMLTextAreaElement textArea) {
        return toJsValue((Object) textArea.getAccessKey());
    }

    private void setAccessKey(HTMLTextAreaElement textArea, JsValue value) {
        textArea.setAccessKey((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    /**
     * Numeric getters box the primitive int with Integer.valueOf and pass it through
     * TypeConverter.box before toJsValue. getRows and getTabIndex take the same path.
     */
    private JsValue getCols(HTMLTextAreaElement textArea) {
        return toJsValue(TypeConverter.box(Integer.valueOf(textArea.getCols())));
    }

    /**
     * Numeric setters run a fixed chain. value.toObject() is converted to the int type by
     * changeType, unbox returns it as an Integer, and intValue() gives the primitive that setCols
     * takes. setRows and setTabIndex repeat this chain unchanged.
     */
    private void setCols(HTMLTextAreaElement textArea, JsValue value) {
        textArea.setCols(TypeConverter.unbox(ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(int.class)), int.class).intValue());
    }

    /**
     * Boolean getters mirror the int path: the primitive is boxed with Boolean.valueOf, then
     * passed through TypeConverter.box and toJsValue.
     */
    private JsValue getDisabled(HTMLTextAreaElement textArea) {
        return toJsValue(TypeConverter.box(Boolean.valueOf(textArea.getDisabled())));
    }

    /**
     * Same chain as setCols, with boolean.class as the target type and booleanValue() giving the
     * primitive. setReadOnly uses the identical sequence.
     */
    private void setDisabled(HTMLTextAreaElement textArea, JsValue value) {
        textArea.setDisabled(TypeConverter.unbox(ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(boolean.class)), boolean.class).booleanValue());
    }

    private JsValue getName(HTMLTextAreaElement textArea) {
        return toJsValue((Object) textArea.getName());
    }

    /**
     * Converted like setDefaultValue and setAccessKey before being written to the element.
     */
    private void setName(HTMLTextAreaElement textArea, JsValue value) {
        textArea.setName((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getReadOnly(HTMLTextAreaElement textArea) {
        return toJsValue(TypeConverter.box(Boolean.valueOf(textArea.getReadOnly())));
    }

    /**
     * The readOnly flag is converted like disabled.
     */
    private void setReadOnly(HTMLTextAreaElement textArea, JsValue value) {
        textArea.setReadOnly(TypeConverter.unbox(ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(boolean.class)), boolean.class).booleanValue());
    }

    private JsValue getRows(HTMLTextAreaElement textArea) {
        return toJsValue(TypeConverter.box(Integer.valueOf(textArea.getRows())));
    }

    /**
     * rows is converted like cols.
     */
    private void setRows(HTMLTextAreaElement textArea, JsValue value) {
        textArea.setRows(TypeConverter.unbox(ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(int.class)), int.class).intValue());
    }

    private JsValue getTabIndex(HTMLTextAreaElement textArea) {
        return toJsValue(TypeConverter.box(Integer.valueOf(textArea.getTabIndex())));
    }

    /**
     * tabIndex is converted the same way as cols and rows, so a value that changeType cannot turn
     * into an int is handled entirely by that conversion.
     */
    private void setTabIndex(HTMLTextAreaElement textArea, JsValue value) {
        textArea.setTabIndex(TypeConverter.unbox(ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(int.class)), int.class).intValue());
    }

    /**
     * Only read access exists for type, since no setter refers to this method.
     */
    private JsValue getType(HTMLTextAreaElement textArea) {
        return toJsValue((Object) textArea.getType());
    }

    /**
     * value and defaultValue use separate element accessors, so reading one does not go through
     * the other.
     */
    private JsValue getValue(HTMLTextAreaElement textArea) {
        return toJsValue((Object) textArea.getValue());
    }

    /**
     * Writes the current value through the same string conversion that setDefaultValue uses, but
     * calls setValue on the element.
     */
    private void setValue(HTMLTextAreaElement textArea, JsValue value) {
        textArea.setValue((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }
}
