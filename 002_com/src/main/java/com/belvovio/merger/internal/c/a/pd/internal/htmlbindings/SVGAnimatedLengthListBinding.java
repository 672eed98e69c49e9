/*
 * Binds an SVGAnimatedLengthList to script, where baseVal can be read and assigned but animVal
 * only read. Reads convert the list to DOMObject and wrap it with WrapperFactory in this binding's
 * context, or give null. Assignment takes the SVGLengthList held by the script value and hands it
 * to the list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLengthList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGLengthList;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsbinding.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class SVGAnimatedLengthListBinding extends ElementBinding2<SVGAnimatedLengthList> {
	public SVGAnimatedLengthListBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getClassName() {
		return "SVGAnimatedLengthList";
	}

	@Override
	protected void defineMembers(PropertyRegistry registry) {
		registry.define("baseVal", 3, new PropertyGetter<SVGAnimatedLengthList, JsValue>() {
			@Override
			public JsValue get(SVGAnimatedLengthList list) {
				return getBaseVal(list);
			}
		}, new PropertySetter<SVGAnimatedLengthList, JsValue>() {
			@Override
			public void set(SVGAnimatedLengthList list, JsValue value) {
				setBaseVal(list, value);
			}
		});
		// animVal is registered with a null setter, so assignments from script have no path to the
		// animated list.
		registry.define("animVal", 1, new PropertyGetter<SVGAnimatedLengthList, JsValue>() {
			@Override
			public JsValue get(SVGAnimatedLengthList list) {
				return getAnimVal(list);
			}
		}, null);
	}

	/**
	 * A base list that converts to null yields a script null; otherwise the wrapper comes from
	 * WrapperFactory with this binding's context.
	 */
	private JsValue getBaseVal(SVGAnimatedLengthList list) {
		DOMObject domObject = TypeConverter.convert(list.getBaseVal(), DOMObject.class);

		return domObject != null ? WrapperFactory.wrap(domObject, getContext()).getJsValue() : null;
	}

	/**
	 * The assigned script value must hold an SVGLengthList as host object, or the cast throws; a
	 * null host object passes through to setBaseVal as null.
	 */
	private void setBaseVal(SVGAnimatedLengthList value, JsValue setval) {
		value.setBaseVal((SVGLengthList) setval.getHostObject());
	}

	/**
	 * Mirrors getBaseVal, reading the animated list instead of the base list.
	 */
	private JsValue getAnimVal(SVGAnimatedLengthList list) {
		DOMObject domObject = TypeConverter.convert(list.getAnimVal(), DOMObject.class);

		return domObject != null ? WrapperFactory.wrap(domObject, getContext()).getJsValue() : null;
	}
}
