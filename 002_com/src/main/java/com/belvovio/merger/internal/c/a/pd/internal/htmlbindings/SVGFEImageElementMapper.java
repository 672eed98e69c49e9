/*
 * Binds an SVG image filter element for script access by registering two getter-only properties,
 * preserveAspectRatio and href. Each getter hands the element's value to a private helper. The
 * helper casts that value to DOMObject and, when the cast succeeds, wraps it with this binding's
 * context into a JsValue; otherwise script receives null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BindingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.scriptfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.scripttypes.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeconversion.TypeConverter;

public class SVGFEImageElementMapper extends ElementBinding2<SVGFEImageElement> {

    public SVGFEImageElementMapper(BindingContext context) {
        super(context);
    }

    @Override
    public String getTagName() {
        // Name under which this binding is known to the script layer, with SVGElement given as its
        // base below.
        return "SVGFEImageElement";
    }

    @Override
    public String getBaseTagName() {
        return "SVGElement";
    }

    @Override
    protected void registerProperties(com.belvovio.merger.internal.c.a.pd.internal.scriptbinding.PropertyRegistry registry) {
        // The trailing null means no setter is registered, so these properties have no write
        // handler here.
        registry.registerProperty("preserveAspectRatio", 1, new PropertyGetter<SVGFEImageElement, JsValue>() {
            @Override
            public JsValue get(SVGFEImageElement element) {
                return toPreserveAspectRatioValue(element);
            }
        }, null);
        registry.registerProperty("href", 1, new PropertyGetter<SVGFEImageElement, JsValue>() {
            @Override
            public JsValue get(SVGFEImageElement element) {
                return toHrefValue(element);
            }
        }, null);
    }
	
	/**
	 * Wrapping happens only after a successful cast; a null cast result is returned directly.
	 */
	private JsValue toPreserveAspectRatioValue(SVGFEImageElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getPreserveAspectRatio(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
	
	/**
	 * Like the helper above, a value that does not cast to DOMObject yields null instead of a
	 * wrapper.
	 */
	private JsValue toHrefValue(SVGFEImageElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getHref(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
}
