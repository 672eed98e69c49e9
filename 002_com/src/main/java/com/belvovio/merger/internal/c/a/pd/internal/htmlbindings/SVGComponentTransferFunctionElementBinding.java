/*
 * Exposes a component transfer function element to script by filling a PropertyRegistry with six
 * integer constants and seven getter-only properties. The binding is built with a BrowsingContext.
 * Every getter passes the element to a private helper, which reads one value, casts it to
 * DOMObject and wraps it through WrapperFactory against that context. Constants are fixed when
 * they are registered, while property values are read from the element on each access. The parent
 * name ties this binding to the one named "SVGElement".
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGComponentTransferFunctionElement;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrapping.WrapperFactory;

/**
 * Typed on SVGComponentTransferFunctionElement, so each registered getter receives that element
 * type directly and needs no cast of its own.
 */
public class SVGComponentTransferFunctionElementBinding extends ElementBinding2<SVGComponentTransferFunctionElement> {
	public SVGComponentTransferFunctionElementBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getElementName() {
		return "SVGComponentTransferFunctionElement";
	}

	@Override
	public String getParentName() {
		// Matches the string SVGElementBinding returns from getElementName, which is what links
		// this binding under that one.
		return "SVGElement";
	}

	@Override
	protected void registerProperties(PropertyRegistry registry) {
		// Transfer function type constants
		registry.defineConstant("SVG_FECOMPONENTTRANSFER_TYPE_UNKNOWN", wrapConstant(TypeConverter.convert((Integer)(0), 8)));
		// The constants run from 0 to 5 in declaration order, so TYPE_TABLE is 2 and TYPE_GAMMA is
		// 5. Each integer goes through TypeConverter.convert with the same second argument, 8,
		// before wrapConstant turns it into a registry constant.
		registry.defineConstant("SVG_FECOMPONENTTRANSFER_TYPE_IDENTITY", wrapConstant(TypeConverter.convert((Integer)(1), 8)));
		registry.defineConstant("SVG_FECOMPONENTTRANSFER_TYPE_TABLE", wrapConstant(TypeConverter.convert((Integer)(2), 8)));
		registry.defineConstant("SVG_FECOMPONENTTRANSFER_TYPE_DISCRETE", wrapConstant(TypeConverter.convert((Integer)(3), 8)));
		registry.defineConstant("SVG_FECOMPONENTTRANSFER_TYPE_LINEAR", wrapConstant(TypeConverter.convert((Integer)(4), 8)));
		registry.defineConstant("SVG_FECOMPONENTTRANSFER_TYPE_GAMMA", wrapConstant(TypeConverter.convert((Integer)(5), 8)));
		// Each property below is registered with 1 and a null setter, so only the getter path
		// exists. The anonymous getter just forwards the element to its matching wrap helper.
		registry.defineProperty("type", 1, new PropertyGetter<SVGComponentTransferFunctionElement, JsValue>() {
			@Override
			public JsValue get(SVGComponentTransferFunctionElement obj) {
				return wrapType(obj);
			}
		}, null);
		registry.defineProperty("tableValues", 1, new PropertyGetter<SVGComponentTransferFunctionElement, JsValue>() {
			@Override
			public JsValue get(SVGComponentTransferFunctionElement obj) {
				return wrapTableValues(obj);
			}
		}, null);
		registry.defineProperty("slope", 1, new PropertyGetter<SVGComponentTransferFunctionElement, JsValue>() {
			@Override
			public JsValue get(SVGComponentTransferFunctionElement obj) {
				return wrapSlope(obj);
			}
		}, null);
		registry.defineProperty("intercept", 1, new PropertyGetter<SVGComponentTransferFunctionElement, JsValue>() {
			@Override
			public JsValue get(SVGComponentTransferFunctionElement obj) {
				return wrapIntercept(obj);
			}
		}, null);
		registry.defineProperty("amplitude", 1, new PropertyGetter<SVGComponentTransferFunctionElement, JsValue>() {
			@Override
			public JsValue get(SVGComponentTransferFunctionElement obj) {
				return wrapAmplitude(obj);
			}
		}, null);
		registry.defineProperty("exponent", 1, new PropertyGetter<SVGComponentTransferFunctionElement, JsValue>() {
			@Override
			public JsValue get(SVGComponentTransferFunctionElement obj) {
				return wrapExponent(obj);
			}
		}, null);
		registry.defineProperty("offset", 1, new PropertyGetter<SVGComponentTransferFunctionElement, JsValue>() {
			@Override
			public JsValue get(SVGComponentTransferFunctionElement obj) {
				return wrapOffset(obj);
			}
		}, null);
	}

	/**
	 * When the cast of getType to DOMObject gives null, the property yields Java null instead of a
	 * wrapper. Otherwise the wrapper is created against this binding's BrowsingContext and
	 * converted with asJsValue.
	 */
	private JsValue wrapType(SVGComponentTransferFunctionElement obj) {
		DOMObject value = TypeConverter.safeCast(obj.getType(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).asJsValue() : null;
	}

	/**
	 * Uses the same read, cast and wrap sequence as wrapType, and only the accessor on the element
	 * differs, so any change to the wrapping rule has to be repeated in every helper.
	 */
	private JsValue wrapTableValues(SVGComponentTransferFunctionElement obj) {
		DOMObject value = TypeConverter.safeCast(obj.getTableValues(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).asJsValue() : null;
	}

	private JsValue wrapSlope(SVGComponentTransferFunctionElement obj) {
		DOMObject value = TypeConverter.safeCast(obj.getSlope(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).asJsValue() : null;
	}

	private JsValue wrapIntercept(SVGComponentTransferFunctionElement obj) {
		DOMObject value = TypeConverter.safeCast(obj.getIntercept(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).asJsValue() : null;
	}

	private JsValue wrapAmplitude(SVGComponentTransferFunctionElement obj) {
		DOMObject value = TypeConverter.safeCast(obj.getAmplitude(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).asJsValue() : null;
	}

	private JsValue wrapExponent(SVGComponentTransferFunctionElement obj) {
		DOMObject value = TypeConverter.safeCast(obj.getExponent(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).asJsValue() : null;
	}

	private JsValue wrapOffset(SVGComponentTransferFunctionElement obj) {
		DOMObject value = TypeConverter.safeCast(obj.getOffset(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).asJsValue() : null;
	}

}
