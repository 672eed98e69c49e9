/*
 * Exposes the align field of a table caption element to script code as a single read-write
 * property, reporting HTMLTableCaptionElement as its type name and HTMLElement as its parent's.
 * The getter hands the element's String to the inherited toJsValue. The setter unwraps the JsValue
 * and coerces it to String before storing it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableCaptionElement;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class HtmlTableCaptionElementBinding extends ElementBindingBase<HTMLTableCaptionElement> {
    public HtmlTableCaptionElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "HTMLTableCaptionElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // The only property of this binding; both accessors forward to the private methods below
        // through the qualified this.
        registry.defineProperty("align", 3, new PropertyGetter<HTMLTableCaptionElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableCaptionElement obj) {
                return HtmlTableCaptionElementBinding.this.getAlign(obj);
            }
        }, new PropertySetter<HTMLTableCaptionElement, JsValue>() {
            @Override
            public void set(HTMLTableCaptionElement obj, JsValue value) {
                HtmlTableCaptionElementBinding.this.setAlign(obj, value);
            }
        });
    }

    private JsValue getAlign(HTMLTableCaptionElement obj) {
        // The cast to Object fixes at compile time which toJsValue overload receives the String.
        return this.toJsValue((Object) obj.getAlign());
    }

    private void setAlign(HTMLTableCaptionElement obj, JsValue value) {
        // toObject unwraps the script value and changeType converts it to String. The cast accepts
        // only a String or null; anything else throws before setAlign is called.
        obj.setAlign((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }
}
