/*
 * Exposes an SVG blend filter element to script as "SVGFEBlendElement" under the parent type
 * "SVGElement". It registers six named integer constants and three read-only properties: in1, in2
 * and mode. Each property getter tries to cast the element's value to DOMObject. If that gives a
 * non-null result, the getter returns a script wrapper built by WrapperFactory for the current
 * browsing context; otherwise it returns null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEBlendElement;
import com.belvovio.merger.internal.c.a.pd.internal.jswrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;

public class SVGFEBlendElementBinding extends ElementBinding2<SVGFEBlendElement> {

	public SVGFEBlendElementBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getName() {
		return "SVGFEBlendElement";
	}

	@Override
	public String getParentName() {
		return "SVGElement";
	}

	@Override
	protected void defineProperties(PropertyRegistry registry) {
		// All six constants are built the same way. The Integer goes through TypeConverter.convert
		// with the same second argument, then through wrapConstant, so the values 0 through 5 are
		// registered under these names.
		registry.defineConstant("SVG_FEBLEND_MODE_UNKNOWN", wrapConstant(TypeConverter.convert(Integer.valueOf(0), 8)));
		registry.defineConstant("SVG_FEBLEND_MODE_NORMAL", wrapConstant(TypeConverter.convert(Integer.valueOf(1), 8)));
		registry.defineConstant("SVG_FEBLEND_MODE_MULTIPLY", wrapConstant(TypeConverter.convert(Integer.valueOf(2), 8)));
		registry.defineConstant("SVG_FEBLEND_MODE_SCREEN", wrapConstant(TypeConverter.convert(Integer.valueOf(3), 8)));
		registry.defineConstant("SVG_FEBLEND_MODE_DARKEN", wrapConstant(TypeConverter.convert(Integer.valueOf(4), 8)));
		registry.defineConstant("SVG_FEBLEND_MODE_LIGHTEN", wrapConstant(TypeConverter.convert(Integer.valueOf(5), 8)));
		// The three properties are registered with null setters, so script cannot assign to in1,
		// in2 or mode.
		registry.defineProperty("in1", 1, new PropertyGetter<SVGFEBlendElement, JsValue>() {
			@Override
			public JsValue get(SVGFEBlendElement instance) {
				return in1Node(instance);
			}
		}, null);
		registry.defineProperty("in2", 1, new PropertyGetter<SVGFEBlendElement, JsValue>() {
			@Override
			public JsValue get(SVGFEBlendElement instance) {
				return in2Node(instance);
			}
		}, null);
		registry.defineProperty("mode", 1, new PropertyGetter<SVGFEBlendElement, JsValue>() {
			@Override
			public JsValue get(SVGFEBlendElement instance) {
				return modeNode(instance);
			}
		}, null);
	}

	private JsValue in1Node(SVGFEBlendElement instance) {
		// When tryCast gives null, the getter returns null instead of creating a wrapper;
		// otherwise it returns the wrapper's JsValue.
		DOMObject __result = TypeConverter.tryCast(instance.getIn1(), DOMObject.class);
		return (__result != null) ? WrapperFactory.wrap(__result, getContext()).getJsValue() : null;
	}

	private JsValue in2Node(SVGFEBlendElement instance) {
		// This follows the same wrap-or-null path as in1Node, for the second input.
		DOMObject __result = TypeConverter.tryCast(instance.getIn2(), DOMObject.class);
		return (__result != null) ? WrapperFactory.wrap(__result, getContext()).getJsValue() : null;
	}

	private JsValue modeNode(SVGFEBlendElement instance) {
		// This follows the same wrap-or-null path as in1Node, applied to the mode value.
		DOMObject __result = TypeConverter.tryCast(instance.getMode(), DOMObject.class);
		return (__result != null) ? WrapperFactory.wrap(__result, getContext()).getJsValue() : null;
	}

}
