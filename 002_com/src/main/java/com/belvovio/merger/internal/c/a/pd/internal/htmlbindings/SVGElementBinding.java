/*
 * Exposes the base SVG element to script under the "Element" binding; its name is the one the
 * other SVG bindings give as their parent. It registers one read-write property, id, and four
 * getter-only properties. The id path converts directly between JsValue and String. The others
 * cast the element's value to DOMObject and wrap it with WrapperFactory against the
 * BrowsingContext.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrapping.WrapperFactory;

public class SVGElementBinding extends ElementBinding2<SVGElement> {
	public SVGElementBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getElementName() {
		return "SVGElement";
	}

	@Override
	public String getParentName() {
		return "Element";
	}

	@Override
	protected void registerProperties(PropertyRegistry registry) {
		// id is the only property here registered with 3 and a non-null setter; the others use 1
		// and null.
		registry.defineProperty("id", 3, new PropertyGetter<SVGElement, JsValue>() {
			@Override
			public JsValue get(SVGElement obj) {
				return wrapId(obj);
			}
		}, new PropertySetter<SVGElement, JsValue>() {
			@Override
			public void set(SVGElement obj, JsValue value) {
				setId(obj, value);
			}
		});
		registry.defineProperty("ownerSVGElement", 1, new PropertyGetter<SVGElement, JsValue>() {
			@Override
			public JsValue get(SVGElement obj) {
				return wrapOwnerSVGElement(obj);
			}
		}, null);
		registry.defineProperty("viewportElement", 1, new PropertyGetter<SVGElement, JsValue>() {
			@Override
			public JsValue get(SVGElement obj) {
				return wrapViewportElement(obj);
			}
		}, null);
		registry.defineProperty("className", 1, new PropertyGetter<SVGElement, JsValue>() {
			@Override
			public JsValue get(SVGElement obj) {
				return wrapClassName(obj);
			}
		}, null);
		registry.defineProperty("style", 1, new PropertyGetter<SVGElement, JsValue>() {
			@Override
			public JsValue get(SVGElement obj) {
				return wrapStyle(obj);
			}
		}, null);
	}

	/**
	 * Passes the String from getId_SVGElement_New through toJsValue rather than the DOMObject wrap
	 * path used elsewhere in this binding.
	 */
	private JsValue wrapId(SVGElement obj) {
		return toJsValue((Object) obj.getId_SVGElement_New());
	}

	private void setId(SVGElement obj, JsValue value) {
		// value must be non-null because toObject is called on it. Its object form is converted by
		// ValueConverter.changeType to the String type and then cast before being stored.
		obj.setId_SVGElement_New((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
	}

	private JsValue wrapOwnerSVGElement(SVGElement obj) {
		DOMObject value = TypeConverter.safeCast(obj.getOwnerSVGElement(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).asJsValue() : null;
	}

	private JsValue wrapViewportElement(SVGElement obj) {
		DOMObject value = TypeConverter.safeCast(obj.getViewportElement(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).asJsValue() : null;
	}

	private JsValue wrapClassName(SVGElement obj) {
		// Unlike id, className goes through the DOMObject cast, so a getClassName_SVGElement_New
		// result that casts to null reads as Java null.
		DOMObject value = TypeConverter.safeCast(obj.getClassName_SVGElement_New(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).asJsValue() : null;
	}

	private JsValue wrapStyle(SVGElement obj) {
		DOMObject value = TypeConverter.safeCast(obj.getStyle(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).asJsValue() : null;
	}

}
