/*
 * Exposes a cursor element to script by registering six getter-only properties on a
 * PropertyRegistry, with the parent name linking it to the "SVGElement" binding. Each getter
 * forwards the element to a private helper. The helper fetches one value, casts it to DOMObject
 * and wraps it through WrapperFactory with the BrowsingContext given at construction. No constants
 * are defined here.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGCursorElement;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrapping.WrapperFactory;

public class SVGCursorElementBinding extends ElementBinding2<SVGCursorElement> {
	public SVGCursorElementBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getElementName() {
		return "SVGCursorElement";
	}

	@Override
	public String getParentName() {
		return "SVGElement";
	}

	@Override
	protected void registerProperties(PropertyRegistry registry) {
		// x and every other property here use 1 with a null setter, so this binding gives
		// assignments to them no setter to reach.
		registry.defineProperty("x", 1, new PropertyGetter<SVGCursorElement, JsValue>() {
			@Override
			public JsValue get(SVGCursorElement obj) {
				return wrapX(obj);
			}
		}, null);
		registry.defineProperty("y", 1, new PropertyGetter<SVGCursorElement, JsValue>() {
			@Override
			public JsValue get(SVGCursorElement obj) {
				return wrapY(obj);
			}
		}, null);
		registry.defineProperty("href", 1, new PropertyGetter<SVGCursorElement, JsValue>() {
			@Override
			public JsValue get(SVGCursorElement obj) {
				return wrapHref(obj);
			}
		}, null);
		// requiredFeatures, requiredExtensions and systemLanguage go through the same DOMObject
		// wrapping as the coordinates; nothing here converts them to strings or lists.
		registry.defineProperty("requiredFeatures", 1, new PropertyGetter<SVGCursorElement, JsValue>() {
			@Override
			public JsValue get(SVGCursorElement obj) {
				return wrapRequiredFeatures(obj);
			}
		}, null);
		registry.defineProperty("requiredExtensions", 1, new PropertyGetter<SVGCursorElement, JsValue>() {
			@Override
			public JsValue get(SVGCursorElement obj) {
				return wrapRequiredExtensions(obj);
			}
		}, null);
		registry.defineProperty("systemLanguage", 1, new PropertyGetter<SVGCursorElement, JsValue>() {
			@Override
			public JsValue get(SVGCursorElement obj) {
				return wrapSystemLanguage(obj);
			}
		}, null);
	}

	/**
	 * Returns Java null when the cast of getX yields null. Otherwise it wraps the value against
	 * getContext and hands back its JsValue form.
	 */
	private JsValue wrapX(SVGCursorElement obj) {
		DOMObject value = TypeConverter.safeCast(obj.getX(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).asJsValue() : null;
	}

	private JsValue wrapY(SVGCursorElement obj) {
		DOMObject value = TypeConverter.safeCast(obj.getY(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).asJsValue() : null;
	}

	/**
	 * Applies the same cast-then-wrap steps as wrapX to the value from getHref.
	 */
	private JsValue wrapHref(SVGCursorElement obj) {
		DOMObject value = TypeConverter.safeCast(obj.getHref(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).asJsValue() : null;
	}

	private JsValue wrapRequiredFeatures(SVGCursorElement obj) {
		DOMObject value = TypeConverter.safeCast(obj.getRequiredFeatures(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).asJsValue() : null;
	}

	private JsValue wrapRequiredExtensions(SVGCursorElement obj) {
		DOMObject value = TypeConverter.safeCast(obj.getRequiredExtensions(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).asJsValue() : null;
	}

	/**
	 * Each helper reads the element afresh on every property access and keeps nothing between
	 * reads, so a WrapperFactory.wrap call is made per read.
	 */
	private JsValue wrapSystemLanguage(SVGCursorElement obj) {
		DOMObject value = TypeConverter.safeCast(obj.getSystemLanguage(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).asJsValue() : null;
	}

}
