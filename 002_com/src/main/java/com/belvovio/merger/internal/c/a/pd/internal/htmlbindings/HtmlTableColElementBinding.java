/*
 * Exposes six attributes of a table column element to scripts as read-write properties, under the
 * type name HTMLTableColElement with HTMLElement reported as its parent. defineProperties
 * registers each property name with an anonymous getter and setter pair. Each pair forwards to a
 * matching private method on this binding, which converts between JsValue and the element's own
 * Java type. Five of the properties are strings, converted through TypeConverter to String. span
 * alone is an int, so it is boxed on read and converted, unboxed and narrowed on write. The names
 * passed to defineProperty are the exact keys scripts use, so renaming one changes what scripts
 * can reach.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableColElement;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeUtils;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;

public class HtmlTableColElementBinding extends ElementBinding2<HTMLTableColElement> {

    public HtmlTableColElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "HTMLTableColElement";
    }

    @Override
    public String getParentName() {
        return "HTMLElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Every property in this binding is registered with the same flag value 3 and with a
        // stateless getter and setter that reach the private methods through the enclosing
        // instance.
        registry.defineProperty("align", 3, new PropertyGetter<HTMLTableColElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableColElement obj) {
                return HtmlTableColElementBinding.this.getAlign(obj);
            }
        }, new PropertySetter<HTMLTableColElement, JsValue>() {
            @Override
            public void set(HTMLTableColElement obj, JsValue propertyValue) {
                HtmlTableColElementBinding.this.setAlign(obj, propertyValue);
            }
        });
        registry.defineProperty("ch", 3, new PropertyGetter<HTMLTableColElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableColElement obj) {
                return HtmlTableColElementBinding.this.getCh(obj);
            }
        }, new PropertySetter<HTMLTableColElement, JsValue>() {
            @Override
            public void set(HTMLTableColElement obj, JsValue propertyValue) {
                HtmlTableColElementBinding.this.setCh(obj, propertyValue);
            }
        });
        registry.defineProperty("chOff", 3, new PropertyGetter<HTMLTableColElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableColElement obj) {
                return HtmlTableColElementBinding.this.getChOff(obj);
            }
        }, new PropertySetter<HTMLTableColElement, JsValue>() {
            @Override
            public void set(HTMLTableColElement obj, JsValue propertyValue) {
                HtmlTableColElementBinding.this.setChOff(obj, propertyValue);
            }
        });
        // span is the only int-valued property here, so its accessors take the numeric path rather
        // than the String conversion used by the other five.
        registry.defineProperty("span", 3, new PropertyGetter<HTMLTableColElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableColElement obj) {
                return HtmlTableColElementBinding.this.getSpan(obj);
            }
        }, new PropertySetter<HTMLTableColElement, JsValue>() {
            @Override
            public void set(HTMLTableColElement obj, JsValue propertyValue) {
                HtmlTableColElementBinding.this.setSpan(obj, propertyValue);
            }
        });
        registry.defineProperty("vAlign", 3, new PropertyGetter<HTMLTableColElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableColElement obj) {
                return HtmlTableColElementBinding.this.getVAlign(obj);
            }
        }, new PropertySetter<HTMLTableColElement, JsValue>() {
            @Override
            public void set(HTMLTableColElement obj, JsValue propertyValue) {
                HtmlTableColElementBinding.this.setVAlign(obj, propertyValue);
            }
        });
        // Here width is string-valued, unlike an int width, so its text passes to and from the
        // element without any numeric conversion.
        registry.defineProperty("width", 3, new PropertyGetter<HTMLTableColElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableColElement obj) {
                return HtmlTableColElementBinding.this.getWidth(obj);
            }
        }, new PropertySetter<HTMLTableColElement, JsValue>() {
            @Override
            public void set(HTMLTableColElement obj, JsValue propertyValue) {
                HtmlTableColElementBinding.this.setWidth(obj, propertyValue);
            }
        });
    }

    private JsValue getAlign(HTMLTableColElement obj) {
        // The element's align string is wrapped as-is; ch, chOff, vAlign and width are read the
        // same way.
        return toJsValue((Object) obj.getAlign());
    }

    private void setAlign(HTMLTableColElement obj, JsValue value) {
        // The script value is converted to String's type and then cast, so the cast holds only as
        // long as changeType with that target yields a String; ch, chOff, vAlign and width are
        // written the same way.
        obj.setAlign((String) TypeConverter.changeType(value.toObject(), TypeUtils.typeOf(String.class)));
    }

    private JsValue getCh(HTMLTableColElement obj) {
        return toJsValue((Object) obj.getCh());
    }

    private void setCh(HTMLTableColElement obj, JsValue value) {
        obj.setCh((String) TypeConverter.changeType(value.toObject(), TypeUtils.typeOf(String.class)));
    }

    private JsValue getChOff(HTMLTableColElement obj) {
        return toJsValue((Object) obj.getChOff());
    }

    private void setChOff(HTMLTableColElement obj, JsValue value) {
        obj.setChOff((String) TypeConverter.changeType(value.toObject(), TypeUtils.typeOf(String.class)));
    }

    private JsValue getSpan(HTMLTableColElement obj) {
        // Boxed to Integer before wrapping, so scripts read span as a number.
        return toJsValue(TypeUtils.box(Integer.valueOf(obj.getSpan())));
    }

    private void setSpan(HTMLTableColElement obj, JsValue value) {
        // The conversion to int's type runs first, then unboxing, then intValue. The element is
        // handed a primitive int, just as the numeric width setter for pre elements does.
        obj.setSpan(TypeUtils.unbox(TypeConverter.changeType(value.toObject(), TypeUtils.typeOf(int.class)), int.class).intValue());
    }

    private JsValue getVAlign(HTMLTableColElement obj) {
        return toJsValue((Object) obj.getVAlign());
    }

    private void setVAlign(HTMLTableColElement obj, JsValue value) {
        obj.setVAlign((String) TypeConverter.changeType(value.toObject(), TypeUtils.typeOf(String.class)));
    }

    private JsValue getWidth(HTMLTableColElement obj) {
        return toJsValue((Object) obj.getWidth());
    }

    private void setWidth(HTMLTableColElement obj, JsValue value) {
        // Width takes the same String conversion as align, so whatever a script assigns reaches
        // the element as a String.
        obj.setWidth((String) TypeConverter.changeType(value.toObject(), TypeUtils.typeOf(String.class)));
    }
}
