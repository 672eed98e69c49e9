/*
 * Binds an SVG offset filter element to scripts with three getter-only properties: in1, dx and dy.
 * registerProperties maps each name to an anonymous getter that forwards to its own private
 * helper. Every helper follows the same steps: it casts the element's value to DOMObject, wraps it
 * through WrapperFactory with this binding's context and converts the wrapper to a JsValue. No
 * setters or methods are registered.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BindingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEOffsetElement;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.scriptfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.scripttypes.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeconversion.TypeConverter;

public class SVGFEOffsetElementMapper extends ElementBinding2<SVGFEOffsetElement> {

    public SVGFEOffsetElementMapper(BindingContext context) {
        super(context);
    }

    @Override
    public String getTagName() {
        // Script-facing type name; getBaseTagName reports SVGElement as the base.
        return "SVGFEOffsetElement";
    }

    @Override
    public String getBaseTagName() {
        return "SVGElement";
    }

    @Override
    protected void registerProperties(com.belvovio.merger.internal.c.a.pd.internal.scriptbinding.PropertyRegistry registry) {
        // A null last argument leaves the property without a setter, and the same holds for dx and
        // dy.
        registry.registerProperty("in1", 1, new PropertyGetter<SVGFEOffsetElement, JsValue>() {
            @Override
            public JsValue get(SVGFEOffsetElement element) {
                return toIn1Value(element);
            }
        }, null);
        registry.registerProperty("dx", 1, new PropertyGetter<SVGFEOffsetElement, JsValue>() {
            @Override
            public JsValue get(SVGFEOffsetElement element) {
                return toDxValue(element);
            }
        }, null);
        registry.registerProperty("dy", 1, new PropertyGetter<SVGFEOffsetElement, JsValue>() {
            @Override
            public JsValue get(SVGFEOffsetElement element) {
                return toDyValue(element);
            }
        }, null);
    }
	
	/**
	 * Returns null rather than a wrapper when the value does not cast to DOMObject.
	 */
	private JsValue toIn1Value(SVGFEOffsetElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getIn1(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
	
	/**
	 * dx and dy go through the identical cast-and-wrap path, so a change to the wrapping rule has
	 * to be made in all three helpers.
	 */
	private JsValue toDxValue(SVGFEOffsetElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getDx(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
	
	private JsValue toDyValue(SVGFEOffsetElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getDy(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
}
