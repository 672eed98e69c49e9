/*
 * Exposes a script element's text, event, charset, defer, src and type fields to script code as
 * named properties, reporting HTMLScriptElement as its type name and HTMLElement as its parent's.
 * registerProperties adds one getter and one setter per name to the registry, and each anonymous
 * accessor forwards to a private method of this binding. Reads pass the element's Java value to
 * the inherited toJsValue. Writes unwrap the incoming JsValue with toObject and coerce it with
 * ValueConverter.changeType to the field's Java type before calling the element's setter.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLScriptElement;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class HtmlScriptElementBinding extends ElementBindingBase<HTMLScriptElement> {
    /**
     * The browsing context goes to ElementBindingBase unchanged; this class declares no fields of
     * its own.
     */
    public HtmlScriptElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "HTMLScriptElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Each defineProperty call pairs a property name with a stateless getter and setter. The
        // qualified HtmlScriptElementBinding.this reaches the enclosing binding from inside the
        // anonymous class. The second argument is the same for every property registered here.
        registry.defineProperty("text", 3, new PropertyGetter<HTMLScriptElement, JsValue>() {
            @Override
            public JsValue get(HTMLScriptElement obj) {
                return HtmlScriptElementBinding.this.getText(obj);
            }
        }, new PropertySetter<HTMLScriptElement, JsValue>() {
            @Override
            public void set(HTMLScriptElement obj, JsValue value) {
                HtmlScriptElementBinding.this.setText(obj, value);
            }
        });

        registry.defineProperty("event", 3, new PropertyGetter<HTMLScriptElement, JsValue>() {
            @Override
            public JsValue get(HTMLScriptElement obj) {
                return HtmlScriptElementBinding.this.getEvent(obj);
            }
        }, new PropertySetter<HTMLScriptElement, JsValue>() {
            @Override
            public void set(HTMLScriptElement obj, JsValue value) {
                HtmlScriptElementBinding.this.setEvent(obj, value);
            }
        });

        registry.defineProperty("charset", 3, new PropertyGetter<HTMLScriptElement, JsValue>() {
            @Override
            public JsValue get(HTMLScriptElement obj) {
                return HtmlScriptElementBinding.this.getCharset(obj);
            }
        }, new PropertySetter<HTMLScriptElement, JsValue>() {
            @Override
            public void set(HTMLScriptElement obj, JsValue value) {
                HtmlScriptElementBinding.this.setCharset(obj, value);
            }
        });

        // defer is the only boolean property of this element, so its accessors convert through box
        // and unbox rather than a String cast.
        registry.defineProperty("defer", 3, new PropertyGetter<HTMLScriptElement, JsValue>() {
            @Override
            public JsValue get(HTMLScriptElement obj) {
                return HtmlScriptElementBinding.this.getDefer(obj);
            }
        }, new PropertySetter<HTMLScriptElement, JsValue>() {
            @Override
            public void set(HTMLScriptElement obj, JsValue value) {
                HtmlScriptElementBinding.this.setDefer(obj, value);
            }
        });

        registry.defineProperty("src", 3, new PropertyGetter<HTMLScriptElement, JsValue>() {
            @Override
            public JsValue get(HTMLScriptElement obj) {
                return HtmlScriptElementBinding.this.getSrc(obj);
            }
        }, new PropertySetter<HTMLScriptElement, JsValue>() {
            @Override
            public void set(HTMLScriptElement obj, JsValue value) {
                HtmlScriptElementBinding.this.setSrc(obj, value);
            }
        });

        registry.defineProperty("type", 3, new PropertyGetter<HTMLScriptElement, JsValue>() {
            @Override
            public JsValue get(HTMLScriptElement obj) {
                return HtmlScriptElementBinding.this.getType(obj);
            }
        }, new PropertySetter<HTMLScriptElement, JsValue>() {
            @Override
            public void set(HTMLScriptElement obj, JsValue value) {
                HtmlScriptElementBinding.this.setType(obj, value);
            }
        });
    }

    private JsValue getText(HTMLScriptElement obj) {
        // The cast to Object fixes at compile time which toJsValue overload is chosen, whatever
        // overloads the base class offers.
        return this.toJsValue((Object) obj.getText());
    }

    private void setText(HTMLScriptElement obj, JsValue value) {
        // Two steps: toObject turns the script value into a plain Java object, then changeType is
        // asked for a String. The cast succeeds for a String or null; any other result raises
        // ClassCastException before setText runs.
        obj.setText((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getEvent(HTMLScriptElement obj) {
        return this.toJsValue((Object) obj.getEvent());
    }

    private void setEvent(HTMLScriptElement obj, JsValue value) {
        // Same unwrap, coerce and cast path as setText, applied to the event field.
        obj.setEvent((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getCharset(HTMLScriptElement obj) {
        return this.toJsValue((Object) obj.getCharset());
    }

    private void setCharset(HTMLScriptElement obj, JsValue value) {
        // Same conversion as setText; the coerced String goes to the element's charset field.
        obj.setCharset((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getDefer(HTMLScriptElement obj) {
        // Trace: if the element's defer flag is true, Boolean.valueOf(true) yields Boolean.TRUE,
        // box wraps it, and toJsValue turns the result into the value script code sees.
        return this.toJsValue(TypeConverter.box(Boolean.valueOf(obj.getDefer())));
    }

    private void setDefer(HTMLScriptElement obj, JsValue value) {
        // Inverse of getDefer: the object from toObject is coerced to the boolean type, unbox
        // yields a Boolean, and booleanValue() produces the primitive the element's setter takes.
        // That last call needs a non-null result from unbox.
        obj.setDefer(TypeConverter.unbox(ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(boolean.class)), boolean.class).booleanValue());
    }

    private JsValue getSrc(HTMLScriptElement obj) {
        return this.toJsValue((Object) obj.getSrc());
    }

    private void setSrc(HTMLScriptElement obj, JsValue value) {
        // Same String conversion as setText, written to src.
        obj.setSrc((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getType(HTMLScriptElement obj) {
        return this.toJsValue((Object) obj.getType());
    }

    private void setType(HTMLScriptElement obj, JsValue value) {
        // Same String conversion as setText, written to type.
        obj.setType((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }
}
