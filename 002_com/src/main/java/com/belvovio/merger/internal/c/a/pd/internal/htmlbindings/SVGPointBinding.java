/*
 * Exposes an SVGPoint to script code under the type name SVGPoint: the x and y coordinates can be
 * read and written, and matrixTransform can be called. Unlike the path segment bindings, this one
 * names no parent type. Property accessors forward to private read and write methods that convert
 * between float and JsValue. The matrixTransform invoker unwraps its first argument to an
 * SVGMatrix, lets the point compute the transformed point, and wraps that result for the browsing
 * context before returning it to the script.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGPoint;
import com.belvovio.merger.internal.c.a.pd.internal.domwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.jsaccessors.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.jsaccessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsaccessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeconversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGPointBinding
		extends
			ElementBinding2<SVGPoint> {

	public SVGPointBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getTypeName() {
		return "SVGPoint";
	}

	@Override
	protected void registerProperties(PropertyRegistry registry) {
		registry.register("x", 3, new PropertyGetter<SVGPoint, JsValue>() {

			@Override
			public JsValue get(SVGPoint obj) {
				return readX(obj);
			}
		}, new PropertySetter<SVGPoint, JsValue>() {

			@Override
			public void set(SVGPoint obj, JsValue value) {
				writeX(obj, value);
			}
		});

		registry.register("y", 3, new PropertyGetter<SVGPoint, JsValue>() {

			@Override
			public JsValue get(SVGPoint obj) {
				return readY(obj);
			}
		}, new PropertySetter<SVGPoint, JsValue>() {

			@Override
			public void set(SVGPoint obj, JsValue value) {
				writeY(obj, value);
			}
		});

		// Registered as a method rather than a property, so the invoker receives the raw argument
		// array from the call.
		registry.register("matrixTransform", new MethodInvoker<SVGPoint, JsValue[], JsValue>() {

			@Override
			public JsValue invoke(SVGPoint obj, JsValue[] args) {
				return matrixTransform(obj, args);
			}
		});

	}

	private JsValue readX(SVGPoint obj) {
		float result = obj.getX();
		// The float goes through TypeConverter.convert, then the inherited toJsValue.
		return toJsValue(TypeConverter.convert(result));
	}

	private void writeX(SVGPoint obj, JsValue value) {
		// The script value is converted to the float wrapper type and then unboxed to float before
		// setX.
		obj.setX(TypeConverter.convertTo(ValueConverter.convert(value.getValue(), TypeConverter.getWrapperClass(float.class)), float.class));
	}

	private JsValue readY(SVGPoint obj) {
		float result = obj.getY();
		return toJsValue(TypeConverter.convert(result));
	}

	private void writeY(SVGPoint obj, JsValue value) {
		// Same conversion as writeX, applied to y.
		obj.setY(TypeConverter.convertTo(ValueConverter.convert(value.getValue(), TypeConverter.getWrapperClass(float.class)), float.class));
	}

	private JsValue matrixTransform(SVGPoint obj, JsValue[] args) {
		// At least one argument is expected, and its unwrapped value must be an SVGMatrix; with an
		// empty array the index throws, and with any other type the cast throws. Any further
		// arguments are ignored.
		SVGMatrix matrix = ((SVGMatrix) args[0].unwrap());
		SVGPoint result = obj.matrixTransform(matrix);
		// If the point's result cannot be converted to a DOMObject, transformed is null and a Java
		// null is returned instead of a wrapped value.
		DOMObject transformed = TypeConverter.convert(result, DOMObject.class);
		// A non-null result is wrapped against this binding's browsing context, and toValue
		// produces the JsValue returned to the script.
		return transformed != null ? WrapperFactory.wrap(transformed, getContext()).toValue() : null;
	}
}
