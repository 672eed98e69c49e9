/*
 * Exposes a pre element's numeric width to scripts as one read-write property, under the type name
 * HTMLPreElement with HTMLElement reported as its parent. defineProperties hands the registry an
 * anonymous getter and setter, and each of them only forwards to a private method on this binding
 * that converts between JsValue and the element's int.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLPreElement;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeUtils;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;

public class HtmlPreElementBinding extends ElementBinding2<HTMLPreElement> {

    public HtmlPreElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "HTMLPreElement";
    }

    @Override
    public String getParentName() {
        return "HTMLElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // The getter and setter hold no state of their own and call back into the enclosing
        // binding instance, so the conversion logic stays in the private methods below.
        registry.defineProperty("width", 3, new PropertyGetter<HTMLPreElement, JsValue>() {
            @Override
            public JsValue get(HTMLPreElement obj) {
                return HtmlPreElementBinding.this.getWidth(obj);
            }
        }, new PropertySetter<HTMLPreElement, JsValue>() {
            @Override
            public void set(HTMLPreElement obj, JsValue propertyValue) {
                HtmlPreElementBinding.this.setWidth(obj, propertyValue);
            }
        });
    }

    private JsValue getWidth(HTMLPreElement obj) {
        // The int is boxed to Integer before toJsValue wraps it, so a script reads width as a
        // number rather than as text.
        return toJsValue(TypeUtils.box(Integer.valueOf(obj.getWidth())));
    }

    private void setWidth(HTMLPreElement obj, JsValue value) {
        // The script value is converted to int's type by TypeConverter, then unboxed and narrowed
        // with intValue, in that order; the element only ever receives a primitive int.
        obj.setWidth(TypeUtils.unbox(TypeConverter.changeType(value.toObject(), TypeUtils.typeOf(int.class)), int.class).intValue());
    }
}
