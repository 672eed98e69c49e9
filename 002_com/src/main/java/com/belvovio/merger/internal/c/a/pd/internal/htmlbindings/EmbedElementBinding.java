/*
 * Exposes an embed element's src, type, width and height to script as read/write properties.
 * defineProperties registers each property name with a pair of anonymous getter and setter
 * adapters, and each adapter only forwards to the matching private helper further down. Getters
 * pass the element's current value to the inherited toJsValue. Setters unwrap the incoming script
 * value with toObject, coerce it to a Java String through ValueConverter, and store it on the
 * element. The binding reports HTMLEmbedElement as its name and HTMLElement as its parent name.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.EmbedElement;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * The type argument fixes the object type that every getter and setter registered below receives.
 */
public class EmbedElementBinding
    extends ElementBinding2<EmbedElement> {

    public EmbedElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTagName() {
        return "HTMLEmbedElement";
    }

    @Override
    public String getParentTagName() {
        return "HTMLElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // All four registrations pass the same value 3 and a getter/setter pair, so a conversion
        // rule is changed in the private helper, not here.
        registry.define("src", 3, new PropertyGetter<EmbedElement, JsValue>() {
            @Override
            public JsValue get(EmbedElement embedElement) {
                return getSrc(embedElement);
            }
        }, new PropertySetter<EmbedElement, JsValue>() {
            @Override
            public void set(EmbedElement embedElement, JsValue value) {
                setSrc(embedElement, value);
            }
        });
        registry.define("type", 3, new PropertyGetter<EmbedElement, JsValue>() {
            @Override
            public JsValue get(EmbedElement embedElement) {
                return getType(embedElement);
            }
        }, new PropertySetter<EmbedElement, JsValue>() {
            @Override
            public void set(EmbedElement embedElement, JsValue value) {
                setType(embedElement, value);
            }
        });
        registry.define("width", 3, new PropertyGetter<EmbedElement, JsValue>() {
            @Override
            public JsValue get(EmbedElement embedElement) {
                return getWidth(embedElement);
            }
        }, new PropertySetter<EmbedElement, JsValue>() {
            @Override
            public void set(EmbedElement embedElement, JsValue value) {
                setWidth(embedElement, value);
            }
        });
        registry.define("height", 3, new PropertyGetter<EmbedElement, JsValue>() {
            @Override
            public JsValue get(EmbedElement embedElement) {
                return getHeight(embedElement);
            }
        }, new PropertySetter<EmbedElement, JsValue>() {
            @Override
            public void set(EmbedElement embedElement, JsValue value) {
                setHeight(embedElement, value);
            }
        });
    }

    private JsValue getSrc(EmbedElement embedElement) {
        // The String is widened to Object before the inherited toJsValue turns it into a script
        // value.
        return toJsValue((Object) embedElement.getSrc());
    }

    private void setSrc(EmbedElement embedElement, JsValue value) {
        // The cast is needed because the result of convert is not statically a String; the value
        // is coerced to the String type before it reaches the element.
        embedElement.setSrc((String) ValueConverter.convert(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getType(EmbedElement embedElement) {
        return toJsValue((Object) embedElement.getType());
    }

    private void setType(EmbedElement embedElement, JsValue value) {
        embedElement.setType((String) ValueConverter.convert(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getWidth(EmbedElement embedElement) {
        // Width is read as a String rather than a number, so script sees whatever text the element
        // holds.
        return toJsValue((Object) embedElement.getWidth());
    }

    private void setWidth(EmbedElement embedElement, JsValue value) {
        // A numeric script value such as 100 goes through the same String coercion as src and
        // type, because the element stores width as text.
        embedElement.setWidth((String) ValueConverter.convert(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getHeight(EmbedElement embedElement) {
        return toJsValue((Object) embedElement.getHeight());
    }

    private void setHeight(EmbedElement embedElement, JsValue value) {
        embedElement.setHeight((String) ValueConverter.convert(value.toObject(), TypeConverter.typeOf(String.class)));
    }
}
