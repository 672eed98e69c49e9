/*
 * Binds the x and y coordinates of an SVGPathSegMovetoAbs to script code, under the type name
 * SVGPathSegMovetoAbs with SVGPathSeg as the parent type name. registerProperties adds two
 * readable and writable properties, each with getter and setter objects that only forward to a
 * private read or write method. The read methods turn a float into a JsValue, and the write
 * methods turn a script value into a float before storing it. Each property is handled on its own,
 * so setting x never touches y.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegMovetoAbs;
import com.belvovio.merger.internal.c.a.pd.internal.jsaccessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsaccessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeconversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGPathSegMovetoAbsBinding
		extends
			ElementBinding2<SVGPathSegMovetoAbs> {

	public SVGPathSegMovetoAbsBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getTypeName() {
		return "SVGPathSegMovetoAbs";
	}

	@Override
	public String getParentTypeName() {
		return "SVGPathSeg";
	}

	@Override
	protected void registerProperties(PropertyRegistry registry) {
		// x and y are registered the same way and with the same 3, so a change to one registration
		// would need a matching change to the other.
		registry.register("x", 3, new PropertyGetter<SVGPathSegMovetoAbs, JsValue>() {

			@Override
			public JsValue get(SVGPathSegMovetoAbs obj) {
				return readX(obj);
			}
		}, new PropertySetter<SVGPathSegMovetoAbs, JsValue>() {

			@Override
			public void set(SVGPathSegMovetoAbs obj, JsValue value) {
				writeX(obj, value);
			}
		});

		registry.register("y", 3, new PropertyGetter<SVGPathSegMovetoAbs, JsValue>() {

			@Override
			public JsValue get(SVGPathSegMovetoAbs obj) {
				return readY(obj);
			}
		}, new PropertySetter<SVGPathSegMovetoAbs, JsValue>() {

			@Override
			public void set(SVGPathSegMovetoAbs obj, JsValue value) {
				writeY(obj, value);
			}
		});

	}

	private JsValue readX(SVGPathSegMovetoAbs obj) {
		float result = obj.getX();
		// TypeConverter.convert runs on the float before the inherited toJsValue wraps it for
		// script.
		return toJsValue(TypeConverter.convert(result));
	}

	private void writeX(SVGPathSegMovetoAbs obj, JsValue value) {
		// ValueConverter maps the raw script value to the float wrapper class, then
		// TypeConverter.convertTo yields the primitive float that setX stores.
		obj.setX(TypeConverter.convertTo(ValueConverter.convert(value.getValue(), TypeConverter.getWrapperClass(float.class)), float.class));
	}

	private JsValue readY(SVGPathSegMovetoAbs obj) {
		float result = obj.getY();
		return toJsValue(TypeConverter.convert(result));
	}

	private void writeY(SVGPathSegMovetoAbs obj, JsValue value) {
		// Same two-step conversion as writeX, with setY as the target.
		obj.setY(TypeConverter.convertTo(ValueConverter.convert(value.getValue(), TypeConverter.getWrapperClass(float.class)), float.class));
	}
}
