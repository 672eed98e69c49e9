/*
 * Binds an SVG tile filter element for scripts with one getter-only property, in1. The getter
 * casts the element's in1 value to DOMObject, wraps it with WrapperFactory under this binding's
 * context and returns the JsValue, or returns null when the cast gives nothing.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BindingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFETileElement;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.scriptfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.scripttypes.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeconversion.TypeConverter;

public class SVGFETileElementMapper extends ElementBinding2<SVGFETileElement> {

    public SVGFETileElementMapper(BindingContext context) {
        super(context);
    }

    @Override
    public String getTagName() {
        // Script-facing name; the base name below is SVGElement.
        return "SVGFETileElement";
    }

    @Override
    public String getBaseTagName() {
        return "SVGElement";
    }

    @Override
    protected void registerProperties(com.belvovio.merger.internal.c.a.pd.internal.scriptbinding.PropertyRegistry registry) {
        // The null setter leaves in1 readable but not writable through this binding.
        registry.registerProperty("in1", 1, new PropertyGetter<SVGFETileElement, JsValue>() {
            @Override
            public JsValue get(SVGFETileElement element) {
                return toIn1Value(element);
            }
        }, null);
    }
	
	/**
	 * Null is returned before any wrapper is requested, so WrapperFactory is only called with a
	 * non-null DOMObject.
	 */
	private JsValue toIn1Value(SVGFETileElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getIn1(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
}
