/*
 * Exposes an SVGSymbolElement to scripts under the name SVGSymbolElement, with SVGGraphicsElement
 * reported as its parent, and gives it two read-only properties. Each getter is an anonymous
 * callback that hands the DOM node to a private helper. The helper casts the node's value to
 * DOMObject and wraps it through WrapperFactory with this binding's browsing context.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGSymbolElement;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeutils.TypeConverter;

public class SvgSymbolElementBinding extends ElementBinding2<SVGSymbolElement> {
    public SvgSymbolElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getElementName() {
        return "SVGSymbolElement";
    }

    @Override
    public String getParentElementName() {
        return "SVGGraphicsElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Passing null as the last argument registers no setter, so scripts can read viewBox and
        // preserveAspectRatio but this binding gives them no way to assign either one.
        registry.defineProperty("viewBox", 1, new PropertyGetter<SVGSymbolElement, JsValue>() {
            @Override
            public JsValue get(SVGSymbolElement dom) {
                return getViewBoxValue(dom);
            }
        }, null);

        registry.defineProperty("preserveAspectRatio", 1, new PropertyGetter<SVGSymbolElement, JsValue>() {
            @Override
            public JsValue get(SVGSymbolElement dom) {
                return getPreserveAspectRatioValue(dom);
            }
        }, null);
    }

    private JsValue getViewBoxValue(SVGSymbolElement dom) {
        // If the cast yields null, the property reads as null and no wrapper is made. Otherwise
        // the value is wrapped with the browsing context from getContext, and its toJsValue result
        // is returned.
        DOMObject result = TypeConverter.cast(dom.getViewBox(), DOMObject.class);
        return result != null ? WrapperFactory.create(result, getContext()).toJsValue() : null;
    }

    private JsValue getPreserveAspectRatioValue(SVGSymbolElement dom) {
        DOMObject result = TypeConverter.cast(dom.getPreserveAspectRatio(), DOMObject.class);
        return result != null ? WrapperFactory.create(result, getContext()).toJsValue() : null;
    }
}
