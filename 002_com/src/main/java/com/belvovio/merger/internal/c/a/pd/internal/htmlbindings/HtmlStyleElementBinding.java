/*
 * Exposes a style element's disabled, media and type fields to script code as named properties,
 * reporting HTMLStyleElement as its type name and HTMLElement as its parent's. registerProperties
 * adds one forwarding getter and setter per name to the registry. Reads go through the inherited
 * toJsValue, and writes coerce the unwrapped JsValue with ValueConverter.changeType to the field's
 * Java type.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLStyleElement;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class HtmlStyleElementBinding extends ElementBindingBase<HTMLStyleElement> {
    /**
     * Passes the browsing context to the base class; no other state is kept here.
     */
    public HtmlStyleElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "HTMLStyleElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Every property here is registered with the same second argument, and each accessor
        // delegates to a private method of the enclosing binding through the qualified this.
        registry.defineProperty("disabled", 3, new PropertyGetter<HTMLStyleElement, JsValue>() {
            @Override
            public JsValue get(HTMLStyleElement obj) {
                return HtmlStyleElementBinding.this.getDisabled(obj);
            }
        }, new PropertySetter<HTMLStyleElement, JsValue>() {
            @Override
            public void set(HTMLStyleElement obj, JsValue value) {
                HtmlStyleElementBinding.this.setDisabled(obj, value);
            }
        });

        registry.defineProperty("media", 3, new PropertyGetter<HTMLStyleElement, JsValue>() {
            @Override
            public JsValue get(HTMLStyleElement obj) {
                return HtmlStyleElementBinding.this.getMedia(obj);
            }
        }, new PropertySetter<HTMLStyleElement, JsValue>() {
            @Override
            public void set(HTMLStyleElement obj, JsValue value) {
                HtmlStyleElementBinding.this.setMedia(obj, value);
            }
        });

        registry.defineProperty("type", 3, new PropertyGetter<HTMLStyleElement, JsValue>() {
            @Override
            public JsValue get(HTMLStyleElement obj) {
                return HtmlStyleElementBinding.this.getType(obj);
            }
        }, new PropertySetter<HTMLStyleElement, JsValue>() {
            @Override
            public void set(HTMLStyleElement obj, JsValue value) {
                HtmlStyleElementBinding.this.setType(obj, value);
            }
        });
    }

    private JsValue getDisabled(HTMLStyleElement obj) {
        // The primitive flag is boxed with Boolean.valueOf and then TypeConverter.box before
        // conversion. For example, a disabled style element gives true, then Boolean.TRUE, then
        // the script value.
        return this.toJsValue(TypeConverter.box(Boolean.valueOf(obj.getDisabled())));
    }

    private void setDisabled(HTMLStyleElement obj, JsValue value) {
        // Coerces the unwrapped value to the boolean type, then unboxes it. booleanValue() needs a
        // non-null Boolean from unbox to produce the primitive.
        obj.setDisabled(TypeConverter.unbox(ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(boolean.class)), boolean.class).booleanValue());
    }

    private JsValue getMedia(HTMLStyleElement obj) {
        // The cast to Object fixes which toJsValue overload is chosen at compile time.
        return this.toJsValue((Object) obj.getMedia());
    }

    private void setMedia(HTMLStyleElement obj, JsValue value) {
        // The String cast accepts a String or null from changeType; any other result throws
        // ClassCastException before the element changes.
        obj.setMedia((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getType(HTMLStyleElement obj) {
        return this.toJsValue((Object) obj.getType());
    }

    private void setType(HTMLStyleElement obj, JsValue value) {
        // Same String conversion as setMedia, written to the type field.
        obj.setType((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }
}
