/*
 * Exposes an HTMLSelectElement to the script engine as the class "HTMLSelectElement", whose parent
 * script class is "HTMLElement". registerProperties gives the registry an anonymous Getter for
 * each property, plus a Setter where the property is writable. Each of these delegates through
 * SelectElementBinding.this to a private method below. Getters wrap the element's Java value into
 * a ScriptValue, boxing primitives first. Setters convert the incoming script value with
 * TypeConverter.changeType and unbox primitives before calling the element's own setter, while
 * form and options come back as script wrappers built by WrapperFactory in this binding's script
 * context.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLSelectElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.interop.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.scriptfunctions.Getter;
import com.belvovio.merger.internal.c.a.pd.internal.scriptfunctions.Setter;
import com.belvovio.merger.internal.c.a.pd.internal.scriptregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.scriptvalues.ScriptValue;

public class SelectElementBinding extends ElementBinding2<HTMLSelectElement> {

    /**
     * Holds no state of its own; the browsing context is handed to ElementBinding2, which supplies
     * wrap and getScriptContext used below.
     */
    public SelectElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getClassName() {
        // Script-side class name; getParentClassName names the script class it extends.
        return "HTMLSelectElement";
    }

    @Override
    public String getParentClassName() {
        return "HTMLElement";
    }

    // Mode 1 registers a getter only, mode 3 a getter and a setter.
    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Read-only: the setter slot is null, so only getType is reachable for "type".
        registry.register("type", 1, new Getter<HTMLSelectElement, ScriptValue>() {
            @Override
            public ScriptValue get(HTMLSelectElement element) {
                return SelectElementBinding.this.getType(element);
            }
        }, null);

        // The setter converts the script value to an int before it reaches the element, so the
        // element never sees a raw ScriptValue.
        registry.register("selectedIndex", 3, new Getter<HTMLSelectElement, ScriptValue>() {
            @Override
            public ScriptValue get(HTMLSelectElement element) {
                return SelectElementBinding.this.getSelectedIndex(element);
            }
        }, new Setter<HTMLSelectElement, ScriptValue>() {
            @Override
            public void set(HTMLSelectElement element, ScriptValue value) {
                SelectElementBinding.this.setSelectedIndex(element, value);
            }
        });

        registry.register("value", 3, new Getter<HTMLSelectElement, ScriptValue>() {
            @Override
            public ScriptValue get(HTMLSelectElement element) {
                return SelectElementBinding.this.getValue(element);
            }
        }, new Setter<HTMLSelectElement, ScriptValue>() {
            @Override
            public void set(HTMLSelectElement element, ScriptValue value) { SelectElementBinding.this.setValue(element, value); }
        });

        // Writable length: setLength passes the converted int straight to the element, which
        // decides how its options change.
        registry.register("length", 3, new Getter<HTMLSelectElement, ScriptValue>() {
            @Override
            public ScriptValue get(HTMLSelectElement element) {
                return SelectElementBinding.this.getLength(element);
            }
        }, new Setter<HTMLSelectElement, ScriptValue>() {
            @Override
            public void set(HTMLSelectElement element, ScriptValue value) {
                SelectElementBinding.this.setLength(element, value);
            }
        });

        // form and options are read-only and yield wrapper objects rather than primitive values.
        registry.register("form", 1, new Getter<HTMLSelectElement, ScriptValue>() {
            @Override
            public ScriptValue get(HTMLSelectElement element) {
                return SelectElementBinding.this.getForm(element);
            }
        }, null);

        registry.register("options", 1, new Getter<HTMLSelectElement, ScriptValue>() {
            @Override
            public ScriptValue get(HTMLSelectElement element) {
                return SelectElementBinding.this.getOptions(element);
            }
        }, null);

        registry.register("disabled", 3, new Getter<HTMLSelectElement, ScriptValue>() {
            @Override
            public ScriptValue get(HTMLSelectElement element) {
                return SelectElementBinding.this.getDisabled(element);
            }
        }, new Setter<HTMLSelectElement, ScriptValue>() {
            @Override
            public void set(HTMLSelectElement element, ScriptValue value) { SelectElementBinding.this.setDisabled(element, value); }
        });

        registry.register("multiple", 3, new Getter<HTMLSelectElement, ScriptValue>() {
            @Override
            public ScriptValue get(HTMLSelectElement element) {
                return SelectElementBinding.this.getMultiple(element);
            }
        }, new Setter<HTMLSelectElement, ScriptValue>() {
            @Override
            public void set(HTMLSelectElement element, ScriptValue value) { SelectElementBinding.this.setMultiple(element, value); }
        });

        registry.register("name", 3, new Getter<HTMLSelectElement, ScriptValue>() {
            @Override
            public ScriptValue get(HTMLSelectElement element) {
                return SelectElementBinding.this.getName(element);
            }
        }, new Setter<HTMLSelectElement, ScriptValue>() {
            @Override
            public void set(HTMLSelectElement element, ScriptValue value) { SelectElementBinding.this.setName(element, value); }
        });

        registry.register("size", 3, new Getter<HTMLSelectElement, ScriptValue>() {
            @Override
            public ScriptValue get(HTMLSelectElement element) {
                return SelectElementBinding.this.getSize(element);
            }
        }, new Setter<HTMLSelectElement, ScriptValue>() {
            @Override
            public void set(HTMLSelectElement element, ScriptValue value) { SelectElementBinding.this.setSize(element, value); }
        });

        registry.register("tabIndex", 3, new Getter<HTMLSelectElement, ScriptValue>() {
            @Override
            public ScriptValue get(HTMLSelectElement element) {
                return SelectElementBinding.this.getTabIndex(element);
            }
        }, new Setter<HTMLSelectElement, ScriptValue>() {
            @Override
            public void set(HTMLSelectElement element, ScriptValue value) { SelectElementBinding.this.setTabIndex(element, value); }
        });
    }

    /**
     * The cast makes the call bind to the wrap overload that takes Object, so a String result goes
     * through the same path as boxed values.
     */
    private ScriptValue getType(HTMLSelectElement element) { return wrap((Object) element.getType()); }

    /**
     * Primitive path: for an index of 2 the int becomes Integer 2, is passed through
     * Operators.box, and then wrapped as a ScriptValue.
     */
    private ScriptValue getSelectedIndex(HTMLSelectElement element) { return wrap(Operators.box(Integer.valueOf(element.getSelectedIndex()))); }

    /**
     * The conversion order is toObject, then changeType to the int type, then unboxTo int, then
     * intValue. Nothing here catches exceptions, so a failed conversion propagates to the script
     * caller.
     */
    private void setSelectedIndex(HTMLSelectElement element, ScriptValue value) { element.setSelectedIndex(Operators.unboxTo(TypeConverter.changeType(value.toObject(), Operators.typeOf(int.class)), int.class).intValue()); }

    private ScriptValue getValue(HTMLSelectElement element) { return wrap((Object) element.getValue()); }

    /**
     * changeType targets the String type and its result is cast to String; a null result stays
     * null through the cast and reaches setValue unchanged.
     */
    private void setValue(HTMLSelectElement element, ScriptValue value) { element.setValue((String) TypeConverter.changeType(value.toObject(), Operators.typeOf(String.class))); }

    /**
     * Same int boxing path as getSelectedIndex, applied to the element's option count.
     */
    private ScriptValue getLength(HTMLSelectElement element) { return wrap(Operators.box(Integer.valueOf(element.getLength()))); }

    private void setLength(HTMLSelectElement element, ScriptValue value) { element.setLength(Operators.unboxTo(TypeConverter.changeType(value.toObject(), Operators.typeOf(int.class)), int.class).intValue()); }

    private ScriptValue getForm(HTMLSelectElement element) {
        // The null check covers a form that castAs does not yield as a DOMObject; in that case the
        // getter returns Java null instead of a wrapper.
        DOMObject domObject = Operators.castAs(element.getForm(), DOMObject.class);
        // getOrCreate is given this binding's script context, so the wrapper belongs to the same
        // context as the select element's binding.
        return (domObject != null) ? WrapperFactory.getOrCreate(domObject, getScriptContext()).toScriptValue() : null;
    }

    private ScriptValue getOptions(HTMLSelectElement element) {
        // The options collection follows the same cast, null check and wrapper steps as getForm.
        DOMObject domObject = Operators.castAs(element.getOptions(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getOrCreate(domObject, getScriptContext()).toScriptValue() : null;
    }

    /**
     * Boolean path: the flag is boxed as a Boolean, passed through Operators.box, and then
     * wrapped.
     */
    private ScriptValue getDisabled(HTMLSelectElement element) { return wrap(Operators.box(Boolean.valueOf(element.getDisabled()))); }

    /**
     * The same conversion chain as the int setters, but it targets the boolean type and finishes
     * with booleanValue.
     */
    private void setDisabled(HTMLSelectElement element, ScriptValue value) { element.setDisabled(Operators.unboxTo(TypeConverter.changeType(value.toObject(), Operators.typeOf(boolean.class)), boolean.class).booleanValue()); }

    private ScriptValue getMultiple(HTMLSelectElement element) { return wrap(Operators.box(Boolean.valueOf(element.getMultiple()))); }

    /**
     * Same boolean conversion as setDisabled, applied to the multiple flag.
     */
    private void setMultiple(HTMLSelectElement element, ScriptValue value) { element.setMultiple(Operators.unboxTo(TypeConverter.changeType(value.toObject(), Operators.typeOf(boolean.class)), boolean.class).booleanValue()); }

    private ScriptValue getName(HTMLSelectElement element) { return wrap((Object) element.getName()); }

    /**
     * Same String conversion and cast as setValue, applied to the name attribute.
     */
    private void setName(HTMLSelectElement element, ScriptValue value) { element.setName((String) TypeConverter.changeType(value.toObject(), Operators.typeOf(String.class))); }

    private ScriptValue getSize(HTMLSelectElement element) { return wrap(Operators.box(Integer.valueOf(element.getSize()))); }

    /**
     * Same int conversion chain as setSelectedIndex; any range rule on size is left to the
     * element.
     */
    private void setSize(HTMLSelectElement element, ScriptValue value) { element.setSize(Operators.unboxTo(TypeConverter.changeType(value.toObject(), Operators.typeOf(int.class)), int.class).intValue()); }

    private ScriptValue getTabIndex(HTMLSelectElement element) { return wrap(Operators.box(Integer.valueOf(element.getTabIndex()))); }

    /**
     * Same int conversion chain as setSize, applied to the tab index.
     */
    private void setTabIndex(HTMLSelectElement element, ScriptValue value) { element.setTabIndex(Operators.unboxTo(TypeConverter.changeType(value.toObject(), Operators.typeOf(int.class)), int.class).intValue()); }
}
