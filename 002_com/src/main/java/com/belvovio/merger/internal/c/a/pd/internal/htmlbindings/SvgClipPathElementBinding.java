/*
 * Exposes SVGClipPathElement to scripts under the type name SVGClipPathElement. It declares
 * SVGElement as its parent type name and adds two getter-only properties, clipPathUnits and
 * transform. Each getter fetches the element's attribute object, casts it to DOMObject, and wraps
 * it for the current browsing context. A null cast result yields Java null instead of a wrapper.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGClipPathElement;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class SvgClipPathElementBinding extends ElementBinding2<SVGClipPathElement> {
    public SvgClipPathElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "SVGClipPathElement";
    }

    /**
     * getParentTypeName links this type to SVGElement. It is the only binding in this group that
     * names a parent; the others override only getTypeName.
     */
    @Override
    public String getParentTypeName() {
        return "SVGElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Both properties are registered with flag 1 and a null setter, so this binding gives
        // scripts no way to assign them.
        registry.define("clipPathUnits", 1, new PropertyGetter<SVGClipPathElement, JsValue>() {
            @Override
            public JsValue get(SVGClipPathElement element) {
                return SvgClipPathElementBinding.this.clipPathUnitsToJs(element);
            }
        }, null);
        registry.define("transform", 1, new PropertyGetter<SVGClipPathElement, JsValue>() {
            @Override
            public JsValue get(SVGClipPathElement element) {
                return SvgClipPathElementBinding.this.transformToJs(element);
            }
        }, null);
    }

    private JsValue clipPathUnitsToJs(SVGClipPathElement element) {
        // Returns Java null when the cast yields null. Otherwise it returns the wrapper built for
        // this binding's browsing context, converted to a JsValue.
        DOMObject object = TypeConverter.cast(element.getClipPathUnits(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, this.getBrowsingContext()).toJsValue() : null;
    }

    private JsValue transformToJs(SVGClipPathElement element) {
        // The transform attribute object goes through the same cast-then-wrap path, with the same
        // null result when the cast fails.
        DOMObject object = TypeConverter.cast(element.getTransform(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, this.getBrowsingContext()).toJsValue() : null;
    }
}
