/*
 * Exposes an HTML input element to scripts by binding each of its DOM properties to a getter and,
 * for all but one, a setter. defineProperties registers one anonymous getter and setter pair per
 * property name, and each pair forwards to a private method that reads or writes the
 * HTMLInputElement passed as target. Reads turn Java values into a JsValue through toJsValue,
 * boxing primitives first, or wrap DOM objects through WrapperFactory with the binding's script
 * context. Writes take the raw script value, convert it to the Java type the element setter wants
 * through ValueConverter, and unbox primitives before the call. The binder keeps no state of its
 * own.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFormElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLInputElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.scriptvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeconversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

/**
 * Typed on HTMLInputElement, so every getter and setter below receives the element directly as
 * target and needs no cast of its own.
 */
public class InputElementBinder extends ElementBinding2<HTMLInputElement> {
    /**
     * The browsing context is handed straight to the base binding, and this class declares no
     * fields that depend on it.
     */
    public InputElementBinder(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLInputElement";
    }

    /**
     * Pairs with getTypeName: this binding names itself HTMLInputElement and gives HTMLElement as
     * its parent, both as fixed strings returned on every call.
     */
    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    /**
     * Registers 20 properties, each with a name, the number 3 or (for files alone) 1, a getter and
     * a setter. Every anonymous class only forwards to the private method of the same name, so
     * changing a property's behaviour means editing that method, not the registration. Adding a
     * property takes a new register call plus a private getter and, unless it is read-only, a
     * private setter.
     */
    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // defaultValue and value are registered as separate properties backed by separate element
        // accessors, so writing one here does not go through the other's methods.
        registry.register("defaultValue", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getDefaultValue(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setDefaultValue(target, value);
            }
        });
        registry.register("defaultChecked", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getDefaultChecked(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setDefaultChecked(target, value);
            }
        });
        // form is the only writable property whose setter passes a host object through instead of
        // converting to a string, boolean or int; see setForm for what the value must hold.
        registry.register("form", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getForm(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setForm(target, value);
            }
        });
        // read-only: no setter
        registry.register("files", 1, new PropertyGetter<HTMLInputElement, JsValue>() {

            // files is the only property registered with 1, and the null passed as its setter
            // means no private set method exists for it; its getter wraps a DOM object the same
            // way getForm does.
            @Override
            public JsValue get(HTMLInputElement target) {
                return getFiles(target);
            }
        }, null);
        registry.register("accept", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getAccept(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setAccept(target, value);
            }
        });
        registry.register("accessKey", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getAccessKey(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setAccessKey(target, value);
            }
        });
        registry.register("align", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getAlign(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setAlign(target, value);
            }
        });
        registry.register("alt", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getAlt(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setAlt(target, value);
            }
        });
        // checked, disabled, readOnly and defaultChecked all go through the same boolean
        // conversion chain in their private setters.
        registry.register("checked", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getChecked(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setChecked(target, value);
            }
        });
        registry.register("disabled", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getDisabled(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setDisabled(target, value);
            }
        });
        registry.register("list", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getList(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setList(target, value);
            }
        });
        // maxLength, size and tabIndex are the three int-valued properties; their setters convert
        // to int rather than to String or boolean.
        registry.register("maxLength", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getMaxLength(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setMaxLength(target, value);
            }
        });
        registry.register("name", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getName(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setName(target, value);
            }
        });
        registry.register("readOnly", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getReadOnly(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setReadOnly(target, value);
            }
        });
        registry.register("size", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getSize(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setSize(target, value);
            }
        });
        registry.register("src", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getSrc(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setSrc(target, value);
            }
        });
        registry.register("tabIndex", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getTabIndex(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setTabIndex(target, value);
            }
        });
        registry.register("type", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getType(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setType(target, value);
            }
        });
        registry.register("useMap", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getUseMap(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setUseMap(target, value);
            }
        });
        registry.register("value", 3, new PropertyGetter<HTMLInputElement, JsValue>() {

            @Override
            public JsValue get(HTMLInputElement target) {
                return getValue(target);
            }
        }, new PropertySetter<HTMLInputElement, JsValue>() {

            @Override
            public void set(HTMLInputElement target, JsValue value) {
                setValue(target, value);
            }
        });
    }

    /**
     * The (Object) cast makes Java's overload resolution choose a toJsValue that takes Object,
     * even where a more specific String overload exists; every string getter below uses the same
     * cast.
     */
    private JsValue getDefaultValue(final HTMLInputElement target) {
        return toJsValue((Object) target.getDefaultValue());
    }

    /**
     * Converts whatever the script supplied to a String through ValueConverter, targeting the
     * String type from TypeConverter.typeOf, then casts the result. The same pattern serves every
     * string setter below. A null JsValue fails at getRawValue with a NullPointerException before
     * the element is touched.
     */
    private void setDefaultValue(final HTMLInputElement target, JsValue value) {
        target.setDefaultValue((String) ValueConverter.changeType(value.getRawValue(),
                TypeConverter.typeOf(String.class)));
    }

    /**
     * The primitive boolean is boxed into an object before toJsValue, so it reaches the script
     * through the same object-taking path as the strings.
     */
    private JsValue getDefaultChecked(final HTMLInputElement target) {
        return toJsValue(TypeConverter.box(target.getDefaultChecked()));
    }

    /**
     * Three steps turn a script value into a primitive: changeType converts the raw value toward
     * boolean, unbox turns that result into a Boolean, and booleanValue yields the primitive the
     * element setter takes. The other boolean and int setters repeat this chain with only the type
     * changed.
     */
    private void setDefaultChecked(final HTMLInputElement target, JsValue value) {
        target.setDefaultChecked(TypeConverter.unbox(
                        ValueConverter.changeType(value.getRawValue(),
                                TypeConverter.typeOf(boolean.class)),
                        boolean.class)
                .booleanValue());
    }

    /**
     * safeCast yields either a DOMObject or null. A form is wrapped for this binding's script
     * context and returned as a JsValue, while null comes back as a Java null rather than as a
     * script value.
     */
    private JsValue getForm(final HTMLInputElement target) {
        final DOMObject obj = TypeConverter.safeCast(target.getForm(), DOMObject.class);
        return obj != null ? WrapperFactory.wrap(obj, getScriptContext()).asJsValue() : null;
    }

    /**
     * No conversion happens here: the value must carry an HTMLFormElement as its host object,
     * because any other host object fails the cast with a ClassCastException. A null host object
     * passes the cast and reaches setForm as null.
     */
    private void setForm(final HTMLInputElement target, final JsValue value) {
        target.setForm((HTMLFormElement) value.getHostObject());
    }

    /**
     * Follows the same null-or-wrapped path as getForm. With no registered setter, scripts can
     * only read this value.
     */
    private JsValue getFiles(final HTMLInputElement target) {
        final DOMObject obj = TypeConverter.safeCast(target.getFiles(), DOMObject.class);
        return obj != null ? WrapperFactory.wrap(obj, getScriptContext()).asJsValue() : null;
    }

    /**
     * accept, accessKey, align, alt, list, name, src, type, useMap and value all follow the plain
     * string pattern of getDefaultValue and setDefaultValue.
     */
    private JsValue getAccept(final HTMLInputElement target) {
        return toJsValue((Object) target.getAccept());
    }

    private void setAccept(final HTMLInputElement target, JsValue value) {
        target.setAccept((String) ValueConverter.changeType(value.getRawValue(),
                TypeConverter.typeOf(String.class)));
    }

    private JsValue getAccessKey(final HTMLInputElement target) {
        return toJsValue((Object) target.getAccessKey());
    }

    private void setAccessKey(final HTMLInputElement target, JsValue value) {
        target.setAccessKey((String) ValueConverter.changeType(value.getRawValue(),
                TypeConverter.typeOf(String.class)));
    }

    private JsValue getAlign(final HTMLInputElement target) {
        return toJsValue((Object) target.getAlign());
    }

    private void setAlign(final HTMLInputElement target, JsValue value) {
        target.setAlign((String) ValueConverter.changeType(value.getRawValue(),
                TypeConverter.typeOf(String.class)));
    }

    private JsValue getAlt(final HTMLInputElement target) {
        return toJsValue((Object) target.getAlt());
    }

    private void setAlt(final HTMLInputElement target, JsValue value) {
        target.setAlt((String) ValueConverter.changeType(value.getRawValue(),
                TypeConverter.typeOf(String.class)));
    }

    /**
     * checked and defaultChecked are read through separate element getters, so a script sees them
     * as two independent values.
     */
    private JsValue getChecked(final HTMLInputElement target) {
        return toJsValue(TypeConverter.box(target.getChecked()));
    }

    private void setChecked(final HTMLInputElement target, JsValue value) {
        target.setChecked(TypeConverter.unbox(
                        ValueConverter.changeType(value.getRawValue(),
                                TypeConverter.typeOf(boolean.class)),
                        boolean.class)
                .booleanValue());
    }

    private JsValue getDisabled(final HTMLInputElement target) {
        return toJsValue(TypeConverter.box(target.getDisabled()));
    }

    private void setDisabled(final HTMLInputElement target, JsValue value) {
        target.setDisabled(TypeConverter.unbox(
                        ValueConverter.changeType(value.getRawValue(),
                                TypeConverter.typeOf(boolean.class)),
                        boolean.class)
                .booleanValue());
    }

    private JsValue getList(final HTMLInputElement target) {
        return toJsValue((Object) target.getList());
    }

    private void setList(final HTMLInputElement target, JsValue value) {
        target.setList((String) ValueConverter.changeType(value.getRawValue(),
                TypeConverter.typeOf(String.class)));
    }

    /**
     * For an element whose maxLength is 10, box gives Integer 10, which toJsValue then turns into
     * the script value; size and tabIndex are read the same way.
     */
    private JsValue getMaxLength(final HTMLInputElement target) {
        return toJsValue(TypeConverter.box(target.getMaxLength()));
    }

    /**
     * This is the int form of the chain in setDefaultChecked. Whatever integer the conversion
     * produces is passed on unchanged, with no range check in this method.
     */
    private void setMaxLength(final HTMLInputElement target, JsValue value) {
        target.setMaxLength(TypeConverter.unbox(
                        ValueConverter.changeType(value.getRawValue(),
                                TypeConverter.typeOf(int.class)),
                        int.class)
                .intValue());
    }

    private JsValue getName(final HTMLInputElement target) {
        return toJsValue((Object) target.getName());
    }

    private void setName(final HTMLInputElement target, JsValue value) {
        target.setName((String) ValueConverter.changeType(value.getRawValue(),
                TypeConverter.typeOf(String.class)));
    }

    private JsValue getReadOnly(final HTMLInputElement target) {
        return toJsValue(TypeConverter.box(target.getReadOnly()));
    }

    private void setReadOnly(final HTMLInputElement target, JsValue value) {
        target.setReadOnly(TypeConverter.unbox(
                        ValueConverter.changeType(value.getRawValue(),
                                TypeConverter.typeOf(boolean.class)),
                        boolean.class)
                .booleanValue());
    }

    private JsValue getSize(final HTMLInputElement target) {
        return toJsValue(TypeConverter.box(target.getSize()));
    }

    /**
     * As in setMaxLength, no bounds are enforced here; zero or negative sizes reach the element as
     * given.
     */
    private void setSize(final HTMLInputElement target, JsValue value) {
        target.setSize(TypeConverter.unbox(
                        ValueConverter.changeType(value.getRawValue(),
                                TypeConverter.typeOf(int.class)),
                        int.class)
                .intValue());
    }

    private JsValue getSrc(final HTMLInputElement target) {
        return toJsValue((Object) target.getSrc());
    }

    private void setSrc(final HTMLInputElement target, JsValue value) {
        target.setSrc((String) ValueConverter.changeType(value.getRawValue(),
                TypeConverter.typeOf(String.class)));
    }

    private JsValue getTabIndex(final HTMLInputElement target) {
        return toJsValue(TypeConverter.box(target.getTabIndex()));
    }

    /**
     * Uses the same int chain; any range or meaning of the tab index is left to the element.
     */
    private void setTabIndex(final HTMLInputElement target, JsValue value) {
        target.setTabIndex(TypeConverter.unbox(
                        ValueConverter.changeType(value.getRawValue(),
                                TypeConverter.typeOf(int.class)),
                        int.class)
                .intValue());
    }

    private JsValue getType(final HTMLInputElement target) {
        return toJsValue((Object) target.getType());
    }

    /**
     * The converted string is passed on with no check against known input types; any effect on
     * other properties is up to the element.
     */
    private void setType(final HTMLInputElement target, JsValue value) {
        target.setType((String) ValueConverter.changeType(value.getRawValue(),
                TypeConverter.typeOf(String.class)));
    }

    private JsValue getUseMap(final HTMLInputElement target) {
        return toJsValue((Object) target.getUseMap());
    }

    private void setUseMap(final HTMLInputElement target, JsValue value) {
        target.setUseMap((String) ValueConverter.changeType(value.getRawValue(),
                TypeConverter.typeOf(String.class)));
    }

    /**
     * Reads through getValue, which is a separate element accessor from the getDefaultValue used
     * for defaultValue.
     */
    private JsValue getValue(final HTMLInputElement target) {
        return toJsValue((Object) target.getValue());
    }

    /**
     * Writes through setValue only; this method leaves defaultValue untouched.
     */
    private void setValue(final HTMLInputElement target, JsValue value) {
        target.setValue((String) ValueConverter.changeType(value.getRawValue(),
                TypeConverter.typeOf(String.class)));
    }
}
