/*
 * Binds an SVGAElement to scripts as "SVGAElement", reports "SVGGraphicsElement" as its parent
 * interface name, and adds two getter-only properties, target and href. Both getters follow one
 * path. The element's value is converted to a DOMObject and wrapped by WrapperFactory for the
 * binding's browsing context. The result is returned as a JsValue, or as Java null when conversion
 * gives null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGAElement;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class SVGAElementBinding extends ElementBinding2<SVGAElement> {

    public SVGAElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getInterfaceName() {
        return "SVGAElement";
    }

    /**
     * Of the bindings in this package shown here, this is the only one that overrides
     * getParentName; the others supply just an interface name.
     */
    @Override
    public String getParentName() {
        return "SVGGraphicsElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Both properties pass 1 with a null setter, so target and href stay read-only through
        // this binding.
        registry.define("target", 1, new PropertyGetter<SVGAElement, JsValue>() {
            @Override
            public JsValue get(SVGAElement imp) {
                return wrapTarget(imp);
            }
        }, null);
        registry.define("href", 1, new PropertyGetter<SVGAElement, JsValue>() {
            @Override
            public JsValue get(SVGAElement imp) {
                return wrapHref(imp);
            }
        }, null);
    }

    private JsValue wrapTarget(SVGAElement imp) {
        DOMObject wrapped;
        if ((wrapped = TypeConverter.convert(imp.getTarget(), DOMObject.class)) != null) {
            return WrapperFactory.wrap(wrapped, getContext()).toJsValue();
        }
        return null;
    }

    private JsValue wrapHref(SVGAElement imp) {
        DOMObject wrapped;
        if ((wrapped = TypeConverter.convert(imp.getHref(), DOMObject.class)) != null) {
            return WrapperFactory.wrap(wrapped, getContext()).toJsValue();
        }
        return null;
    }
}
