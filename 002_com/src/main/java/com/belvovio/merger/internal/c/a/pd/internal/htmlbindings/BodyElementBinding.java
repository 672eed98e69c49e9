/*
 * Exposes six string properties of a body element to script through a property registry.
 * registerProperties pairs each property name with an anonymous getter and setter, and each of
 * these forwards to a private method of this binding. The getters read a Java String from the
 * element and pass it to the inherited wrap. The setters unwrap the incoming JsValue, ask
 * ValueConverter to change it to String, and cast the result before handing it to the element. The
 * only state involved is the BrowsingContext given to the superclass constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLBodyElement;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class BodyElementBinding extends ElementBinding2<HTMLBodyElement> {
    /**
     * The context goes straight to the superclass; this binding declares no fields of its own.
     */
    public BodyElementBinding(BrowsingContext context) {
        super(context);
    }

    /**
     * Type name this binding reports, paired with the parent name returned by getParentTypeName.
     */
    @Override
    public String getTypeName() {
        return "HTMLBodyElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Every property in this file is registered with 3 together with both a getter and a
        // setter. In the sibling bindings, read-only properties pass 1 and a null setter, so keep
        // the number and the setter in step when adding entries.
        registry.addProperty("aLink", 3, new PropertyGetter<HTMLBodyElement, JsValue>() {
            @Override
            public JsValue get(HTMLBodyElement target) {
                // The qualified this reaches the enclosing binding from inside the anonymous
                // class, so the callback runs against the binding that filled the registry.
                return BodyElementBinding.this.getALink(target);
            }
        }, new PropertySetter<HTMLBodyElement, JsValue>() {
            @Override
            public void set(HTMLBodyElement target, JsValue value) {
                BodyElementBinding.this.setALink(target, value);
            }
        });
        registry.addProperty("background", 3, new PropertyGetter<HTMLBodyElement, JsValue>() {
            @Override
            public JsValue get(HTMLBodyElement target) {
                return BodyElementBinding.this.getBackground(target);
            }
        }, new PropertySetter<HTMLBodyElement, JsValue>() {
            @Override
            public void set(HTMLBodyElement target, JsValue value) {
                BodyElementBinding.this.setBackground(target, value);
            }
        });
        // Same getter/setter registration as aLink, only with a different pair of private
        // accessors.
        registry.addProperty("bgColor", 3, new PropertyGetter<HTMLBodyElement, JsValue>() {
            @Override
            public JsValue get(HTMLBodyElement target) {
                return BodyElementBinding.this.getBgColor(target);
            }
        }, new PropertySetter<HTMLBodyElement, JsValue>() {
            @Override
            public void set(HTMLBodyElement target, JsValue value) {
                BodyElementBinding.this.setBgColor(target, value);
            }
        });
        registry.addProperty("link", 3, new PropertyGetter<HTMLBodyElement, JsValue>() {
            @Override
            public JsValue get(HTMLBodyElement target) {
                return BodyElementBinding.this.getLink(target);
            }
        }, new PropertySetter<HTMLBodyElement, JsValue>() {
            @Override
            public void set(HTMLBodyElement target, JsValue value) {
                BodyElementBinding.this.setLink(target, value);
            }
        });
        registry.addProperty("text", 3, new PropertyGetter<HTMLBodyElement, JsValue>() {
            @Override
            public JsValue get(HTMLBodyElement target) {
                return BodyElementBinding.this.getText(target);
            }
        }, new PropertySetter<HTMLBodyElement, JsValue>() {
            @Override
            public void set(HTMLBodyElement target, JsValue value) {
                BodyElementBinding.this.setText(target, value);
            }
        });
        registry.addProperty("vLink", 3, new PropertyGetter<HTMLBodyElement, JsValue>() {
            @Override
            public JsValue get(HTMLBodyElement target) {
                return BodyElementBinding.this.getVLink(target);
            }
        }, new PropertySetter<HTMLBodyElement, JsValue>() {
            @Override
            public void set(HTMLBodyElement target, JsValue value) {
                BodyElementBinding.this.setVLink(target, value);
            }
        });
    }

    /**
     * Pattern shared by all six getters: fetch the String, then cast it to Object so the call
     * resolves to a wrap overload that accepts Object, and return the resulting JsValue.
     */
    private JsValue getALink(HTMLBodyElement target) {
        String result = target.getALink();
        return this.wrap((Object) result);
    }

    /**
     * Pattern shared by all six setters: unwrap yields the raw script value, changeType converts
     * it toward the String type descriptor from TypeConverter.typeOf, and the cast restores the
     * static type. Nothing here catches a failure from changeType or the cast, so it propagates to
     * whoever invoked the setter.
     */
    private void setALink(HTMLBodyElement target, JsValue value) {
        Object parameter0 = ValueConverter.changeType(value.unwrap(), TypeConverter.typeOf(String.class));
        target.setALink((String)parameter0);
    }

    private JsValue getBackground(HTMLBodyElement target) {
        String result = target.getBackground();
        return this.wrap((Object) result);
    }

    /**
     * Same unwrap, convert and cast path as setALink; the element receives whatever String the
     * conversion produced.
     */
    private void setBackground(HTMLBodyElement target, JsValue value) {
        Object parameter0 = ValueConverter.changeType(value.unwrap(), TypeConverter.typeOf(String.class));
        target.setBackground((String)parameter0);
    }

    private JsValue getBgColor(HTMLBodyElement target) {
        String result = target.getBgColor();
        return this.wrap((Object) result);
    }

    private void setBgColor(HTMLBodyElement target, JsValue value) {
        Object parameter0 = ValueConverter.changeType(value.unwrap(), TypeConverter.typeOf(String.class));
        target.setBgColor((String)parameter0);
    }

    /**
     * Reads link the same way getALink reads aLink.
     */
    private JsValue getLink(HTMLBodyElement target) {
        String result = target.getLink();
        return this.wrap((Object) result);
    }

    private void setLink(HTMLBodyElement target, JsValue value) {
        Object parameter0 = ValueConverter.changeType(value.unwrap(), TypeConverter.typeOf(String.class));
        target.setLink((String)parameter0);
    }

    private JsValue getText(HTMLBodyElement target) {
        String result = target.getText();
        return this.wrap((Object) result);
    }

    /**
     * Converts the value to String exactly as the other setters do before storing it as the
     * element's text.
     */
    private void setText(HTMLBodyElement target, JsValue value) {
        Object parameter0 = ValueConverter.changeType(value.unwrap(), TypeConverter.typeOf(String.class));
        target.setText((String)parameter0);
    }

    private JsValue getVLink(HTMLBodyElement target) {
        String result = target.getVLink();
        return this.wrap((Object) result);
    }

    /**
     * Last of the six setters, with the same conversion path.
     */
    private void setVLink(HTMLBodyElement target, JsValue value) {
        Object parameter0 = ValueConverter.changeType(value.unwrap(), TypeConverter.typeOf(String.class));
        target.setVLink((String)parameter0);
    }

}
