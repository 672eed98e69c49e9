/*
 * Binds seven properties of a button element to script: a read-only form reference and read-write
 * string, boolean and int values. registerProperties installs anonymous callbacks that forward to
 * the private accessors in this class. Strings are passed to wrap directly. The boolean and the
 * int are boxed with TypeConverter.box on the way out, and on the way in they are converted with
 * ValueConverter.changeType and then unboxed with TypeConverter.unbox. The form is turned into a
 * script value through WrapperFactory, using this binding's context.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLButtonElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class ButtonElementBinding extends ElementBinding2<HTMLButtonElement> {
    public ButtonElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLButtonElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // form is registered with 1 and a null setter, unlike the other six, which pass 3 and a
        // setter, so this binding offers no write path for it.
        registry.addProperty("form", 1, new PropertyGetter<HTMLButtonElement, JsValue>() {
            @Override
            public JsValue get(HTMLButtonElement target) {
                return ButtonElementBinding.this.getForm(target);
            }
        }, null);
        // accessKey, name, type and value share the plain String getter and setter pattern.
        registry.addProperty("accessKey", 3, new PropertyGetter<HTMLButtonElement, JsValue>() {
            @Override
            public JsValue get(HTMLButtonElement target) {
                return ButtonElementBinding.this.getAccessKey(target);
            }
        }, new PropertySetter<HTMLButtonElement, JsValue>() {
            @Override
            public void set(HTMLButtonElement target, JsValue value) {
                ButtonElementBinding.this.setAccessKey(target, value);
            }
        });
        // disabled and tabIndex are the only primitive-typed properties here, so only their
        // accessors go through box and unbox.
        registry.addProperty("disabled", 3, new PropertyGetter<HTMLButtonElement, JsValue>() {
            @Override
            public JsValue get(HTMLButtonElement target) {
                return ButtonElementBinding.this.getDisabled(target);
            }
        }, new PropertySetter<HTMLButtonElement, JsValue>() {
            @Override
            public void set(HTMLButtonElement target, JsValue value) {
                ButtonElementBinding.this.setDisabled(target, value);
            }
        });
        registry.addProperty("name", 3, new PropertyGetter<HTMLButtonElement, JsValue>() {
            @Override
            public JsValue get(HTMLButtonElement target) {
                return ButtonElementBinding.this.getName(target);
            }
        }, new PropertySetter<HTMLButtonElement, JsValue>() {
            @Override
            public void set(HTMLButtonElement target, JsValue value) {
                ButtonElementBinding.this.setName(target, value);
            }
        });
        registry.addProperty("tabIndex", 3, new PropertyGetter<HTMLButtonElement, JsValue>() {
            @Override
            public JsValue get(HTMLButtonElement target) {
                return ButtonElementBinding.this.getTabIndex(target);
            }
        }, new PropertySetter<HTMLButtonElement, JsValue>() {
            @Override
            public void set(HTMLButtonElement target, JsValue value) {
                ButtonElementBinding.this.setTabIndex(target, value);
            }
        });
        registry.addProperty("type", 3, new PropertyGetter<HTMLButtonElement, JsValue>() {
            @Override
            public JsValue get(HTMLButtonElement target) {
                return ButtonElementBinding.this.getType(target);
            }
        }, new PropertySetter<HTMLButtonElement, JsValue>() {
            @Override
            public void set(HTMLButtonElement target, JsValue value) {
                ButtonElementBinding.this.setType(target, value);
            }
        });
        registry.addProperty("value", 3, new PropertyGetter<HTMLButtonElement, JsValue>() {
            @Override
            public JsValue get(HTMLButtonElement target) {
                return ButtonElementBinding.this.getValue(target);
            }
        }, new PropertySetter<HTMLButtonElement, JsValue>() {
            @Override
            public void set(HTMLButtonElement target, JsValue value) {
                ButtonElementBinding.this.setValue(target, value);
            }
        });
    }

    /**
     * asType views the element's form as a DOMObject. When that yields null, this returns Java
     * null rather than a wrapped JsValue, so the registered getter can hand null back to its
     * caller. Otherwise WrapperFactory supplies a wrapper tied to getContext(), and that wrapper
     * is converted to a JsValue.
     */
    private JsValue getForm(HTMLButtonElement target) {
        DOMObject obj = TypeConverter.asType(target.getForm(), DOMObject.class);
        return (obj != null) ? WrapperFactory.getWrapper(obj, this.getContext()).toJsValue() : null;
    }

    private JsValue getAccessKey(HTMLButtonElement target) {
        String result = target.getAccessKey();
        return this.wrap((Object) result);
    }

    private void setAccessKey(HTMLButtonElement target, JsValue value) {
        Object parameter0 = ValueConverter.changeType(value.unwrap(), TypeConverter.typeOf(String.class));
        target.setAccessKey((String)parameter0);
    }

    /**
     * The primitive boolean is boxed through TypeConverter.box so that wrap receives an object.
     */
    private JsValue getDisabled(HTMLButtonElement target) {
        boolean result = target.getDisabled();
        return this.wrap(TypeConverter.box(result));
    }

    /**
     * The conversion target is the primitive boolean type descriptor. unbox then turns the
     * converted object into the boolean that setDisabled requires.
     */
    private void setDisabled(HTMLButtonElement target, JsValue value) {
        Object parameter0 = ValueConverter.changeType(value.unwrap(), TypeConverter.typeOf(boolean.class));
        target.setDisabled(TypeConverter.unbox(parameter0, boolean.class));
    }

    private JsValue getName(HTMLButtonElement target) {
        String result = target.getName();
        return this.wrap((Object) result);
    }

    private void setName(HTMLButtonElement target, JsValue value) {
        Object parameter0 = ValueConverter.changeType(value.unwrap(), TypeConverter.typeOf(String.class));
        target.setName((String)parameter0);
    }

    /**
     * Like getDisabled, the int is boxed before wrapping.
     */
    private JsValue getTabIndex(HTMLButtonElement target) {
        int result = target.getTabIndex();
        return this.wrap(TypeConverter.box(result));
    }

    /**
     * The value is converted toward the int descriptor and unboxed to a primitive int. Any failure
     * in either step propagates, because nothing here catches it.
     */
    private void setTabIndex(HTMLButtonElement target, JsValue value) {
        Object parameter0 = ValueConverter.changeType(value.unwrap(), TypeConverter.typeOf(int.class));
        target.setTabIndex(TypeConverter.unbox(parameter0, int.class));
    }

    private JsValue getType(HTMLButtonElement target) {
        String result = target.getType();
        return this.wrap((Object) result);
    }

    /**
     * Plain String path: unwrap, convert to String, cast, then store.
     */
    private void setType(HTMLButtonElement target, JsValue value) {
        Object parameter0 = ValueConverter.changeType(value.unwrap(), TypeConverter.typeOf(String.class));
        target.setType((String)parameter0);
    }

    private JsValue getValue(HTMLButtonElement target) {
        String result = target.getValue();
        return this.wrap((Object) result);
    }

    /**
     * Same String conversion as setType, applied to the button's value.
     */
    private void setValue(HTMLButtonElement target, JsValue value) {
        Object parameter0 = ValueConverter.changeType(value.unwrap(), TypeConverter.typeOf(String.class));
        target.setValue((String)parameter0);
    }

}
