/*
 * Exposes an RGBColor to scripts as the interface "RGBColor" with three getter-only properties:
 * red, green and blue. Each getter registered in defineProperties calls its own private helper.
 * The helper reads that component from the RGBColor, converts it to a DOMObject with
 * TypeConverter, and wraps it through WrapperFactory in this binding's browsing context. Apart
 * from the context inherited from ElementBinding2, the helpers share no state.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.RGBColor;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class RGBColorBinding extends ElementBinding2<RGBColor> {

    public RGBColorBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getInterfaceName() {
        return "RGBColor";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Each component is registered with 1 and a null setter, so no write path for red, green
        // or blue exists in this binding.
        registry.define("red", 1, new PropertyGetter<RGBColor, JsValue>() {
            @Override
            public JsValue get(RGBColor imp) {
                return wrapRed(imp);
            }
        }, null);
        registry.define("green", 1, new PropertyGetter<RGBColor, JsValue>() {
            @Override
            public JsValue get(RGBColor imp) {
                return wrapGreen(imp);
            }
        }, null);
        registry.define("blue", 1, new PropertyGetter<RGBColor, JsValue>() {
            @Override
            public JsValue get(RGBColor imp) {
                return wrapBlue(imp);
            }
        }, null);
    }

    private JsValue wrapRed(RGBColor imp) {
        DOMObject wrapped;
        // The assignment inside the condition keeps the converted value so conversion happens
        // once. When TypeConverter.convert yields null, the helper returns Java null and never
        // calls WrapperFactory.
        if ((wrapped = TypeConverter.convert(imp.getRed(), DOMObject.class)) != null) {
            return WrapperFactory.wrap(wrapped, getContext()).toJsValue();
        }
        return null;
    }

    /**
     * Same conversion path as wrapRed, applied to getGreen.
     */
    private JsValue wrapGreen(RGBColor imp) {
        DOMObject wrapped;
        if ((wrapped = TypeConverter.convert(imp.getGreen(), DOMObject.class)) != null) {
            return WrapperFactory.wrap(wrapped, getContext()).toJsValue();
        }
        return null;
    }

    /**
     * Same conversion path again, applied to getBlue. A change to the rule has to be repeated in
     * all three helpers.
     */
    private JsValue wrapBlue(RGBColor imp) {
        DOMObject wrapped;
        if ((wrapped = TypeConverter.convert(imp.getBlue(), DOMObject.class)) != null) {
            return WrapperFactory.wrap(wrapped, getContext()).toJsValue();
        }
        return null;
    }
}
