/*
 * Exposes SVG mpath elements to the script layer under the name SVGMPathElement, with SVGElement
 * as its parent. It registers one property, href, whose setter slot is null. The getter converts
 * the element's href to a DOMObject and passes it to WrapperFactory with this binding's browsing
 * context.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGMPathElement;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class SVGMPathElementBinding extends ElementBinding2<SVGMPathElement> {
    public SVGMPathElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getName() {
        return "SVGMPathElement";
    }

    @Override
    public String getParentName() {
        return "SVGElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // read-only property: no setter
        registry.registerProperty("href", 1, elem -> {
            return resolveHref(elem);
        }, null);
    }

    /**
     * Yields Java null rather than a wrapped value when TypeConverter.convert returns null for the
     * href, so in that case a script read gets no wrapper object.
     */
    private JsValue resolveHref(SVGMPathElement element) {
        DOMObject wrapped = TypeConverter.convert(element.getHref(), DOMObject.class);
        return wrapped != null ? WrapperFactory.wrap(wrapped, getBrowsingContext()).getJsValue() : null;
    }
}
