/*
 * Gives script code read and write access to the x and y coordinates of an SVGPathSegMovetoRel,
 * published as SVGPathSegMovetoRel with SVGPathSeg as its parent type name. registerProperties
 * registers x and y, and each property's getter and setter only forward to a private read or write
 * method. The read methods convert the segment's float into a JsValue, and the write methods
 * convert the incoming script value into a float. No state is kept in the binding; each call works
 * on the segment it receives.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegMovetoRel;
import com.belvovio.merger.internal.c.a.pd.internal.jsaccessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsaccessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeconversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGPathSegMovetoRelBinding
		extends
			ElementBinding2<SVGPathSegMovetoRel> {

	public SVGPathSegMovetoRelBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getTypeName() {
		return "SVGPathSegMovetoRel";
	}

	@Override
	public String getParentTypeName() {
		return "SVGPathSeg";
	}

	@Override
	protected void registerProperties(PropertyRegistry registry) {
		// The x and y registrations differ only in the name and the methods they call.
		registry.register("x", 3, new PropertyGetter<SVGPathSegMovetoRel, JsValue>() {

			@Override
			public JsValue get(SVGPathSegMovetoRel obj) {
				return readX(obj);
			}
		}, new PropertySetter<SVGPathSegMovetoRel, JsValue>() {

			@Override
			public void set(SVGPathSegMovetoRel obj, JsValue value) {
				writeX(obj, value);
			}
		});

		registry.register("y", 3, new PropertyGetter<SVGPathSegMovetoRel, JsValue>() {

			@Override
			public JsValue get(SVGPathSegMovetoRel obj) {
				return readY(obj);
			}
		}, new PropertySetter<SVGPathSegMovetoRel, JsValue>() {

			@Override
			public void set(SVGPathSegMovetoRel obj, JsValue value) {
				writeY(obj, value);
			}
		});

	}

	private JsValue readX(SVGPathSegMovetoRel obj) {
		float result = obj.getX();
		// The float is converted by TypeConverter.convert before the inherited toJsValue wraps it.
		return toJsValue(TypeConverter.convert(result));
	}

	private void writeX(SVGPathSegMovetoRel obj, JsValue value) {
		// The script value becomes the float wrapper type through ValueConverter, then a primitive
		// float through TypeConverter.convertTo; setX is called only with that result.
		obj.setX(TypeConverter.convertTo(ValueConverter.convert(value.getValue(), TypeConverter.getWrapperClass(float.class)), float.class));
	}

	private JsValue readY(SVGPathSegMovetoRel obj) {
		float result = obj.getY();
		return toJsValue(TypeConverter.convert(result));
	}

	private void writeY(SVGPathSegMovetoRel obj, JsValue value) {
		// Uses the same conversion chain as writeX, with setY as the target.
		obj.setY(TypeConverter.convertTo(ValueConverter.convert(value.getValue(), TypeConverter.getWrapperClass(float.class)), float.class));
	}
}
