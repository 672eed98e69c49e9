/*
 * Lets script code read and change an HTMLBaseFontElement through three properties: color, face
 * and size. defineProperties registers one getter/setter pair per property, and each pair forwards
 * to a private helper. color and face are unwrapped and coerced to String with
 * ValueConverter.convertTo. size is boxed on read and converted to int, then unboxed, on write.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLBaseFontElement;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Binding for base-font elements. The constructor only forwards the browsing context to
 * ElementBinding2, and unlike the anchor binding it registers no methods.
 */
public class BaseFontElementBinding extends ElementBinding2<HTMLBaseFontElement> {
    public BaseFontElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getInterfaceName() {
        return "HTMLBaseFontElement";
    }

    /**
     * Returns the generic "HTMLElement", not the interface name given by getInterfaceName.
     */
    @Override
    public String getElementName() {
        return "HTMLElement";
    }

    /**
     * All three properties use the same flag value 3. The anonymous classes only delegate to the
     * helpers below.
     */
    @Override
    protected void defineProperties(PropertyRegistry registry) {
        registry.defineProperty("color", 3,
            new PropertyGetter<HTMLBaseFontElement, JsValue>() {
                @Override
                public JsValue get(HTMLBaseFontElement obj) {
                    return getColor(obj);
                }
            }, new PropertySetter<HTMLBaseFontElement, JsValue>() {
                @Override
                public void set(HTMLBaseFontElement obj, JsValue value) {
                    setColor(obj, value);
                }
            }
        );
        registry.defineProperty("face", 3,
            new PropertyGetter<HTMLBaseFontElement, JsValue>() {
                @Override
                public JsValue get(HTMLBaseFontElement obj) {
                    return getFace(obj);
                }
            }, new PropertySetter<HTMLBaseFontElement, JsValue>() {
                @Override
                public void set(HTMLBaseFontElement obj, JsValue value) {
                    setFace(obj, value);
                }
            }
        );
        registry.defineProperty("size", 3,
            new PropertyGetter<HTMLBaseFontElement, JsValue>() {
                @Override
                public JsValue get(HTMLBaseFontElement obj) {
                    return getSize(obj);
                }
            }, new PropertySetter<HTMLBaseFontElement, JsValue>() {
                @Override
                public void set(HTMLBaseFontElement obj, JsValue value) {
                    setSize(obj, value);
                }
            }
        );
    }

    private JsValue getColor(HTMLBaseFontElement element) {
        return toJsValue((Object) element.getColor());
    }

    /**
     * The cast to String depends on convertTo being asked for String.class. face uses the same
     * pattern.
     */
    private void setColor(HTMLBaseFontElement element, JsValue value) {
        element.setColor((String)ValueConverter.convertTo(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getFace(HTMLBaseFontElement element) {
        return toJsValue((Object) element.getFace());
    }

    private void setFace(HTMLBaseFontElement element, JsValue value) {
        element.setFace((String)ValueConverter.convertTo(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    /**
     * size is an int, so it is boxed and passed through TypeConverter.wrap before toJsValue, as
     * tabIndex is in the anchor binding.
     */
    private JsValue getSize(HTMLBaseFontElement element) {
        return toJsValue(TypeConverter.wrap(Integer.valueOf(element.getSize())));
    }

    /**
     * Converts the script value toward int with ValueConverter, types it for int.class with
     * TypeConverter.convert, and then unboxes it with intValue() for the primitive setter.
     */
    private void setSize(HTMLBaseFontElement element, JsValue value) {
        element.setSize(TypeConverter.convert(ValueConverter.convertTo(value.getValue(), TypeConverter.typeOf(int.class)), int.class).intValue());
    }
}
