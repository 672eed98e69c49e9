/*
 * Lets script code read and write the y coordinate of an SVGPathSegLinetoVerticalAbs, published as
 * SVGPathSegLinetoVerticalAbs with SVGPathSeg as its parent type name. Its single property, y, has
 * getter and setter objects that only forward to readY and writeY, which convert between the
 * segment's float and a JsValue.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoVerticalAbs;
import com.belvovio.merger.internal.c.a.pd.internal.jsaccessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsaccessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeconversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGPathSegLinetoVerticalAbsBinding
		extends
			ElementBinding2<SVGPathSegLinetoVerticalAbs> {

	public SVGPathSegLinetoVerticalAbsBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getTypeName() {
		return "SVGPathSegLinetoVerticalAbs";
	}

	@Override
	public String getParentTypeName() {
		return "SVGPathSeg";
	}

	@Override
	protected void registerProperties(PropertyRegistry registry) {
		// The segment comes in on every call, so the binding keeps no state of its own for any
		// segment.
		registry.register("y", 3, new PropertyGetter<SVGPathSegLinetoVerticalAbs, JsValue>() {

			@Override
			public JsValue get(SVGPathSegLinetoVerticalAbs obj) {
				return readY(obj);
			}
		}, new PropertySetter<SVGPathSegLinetoVerticalAbs, JsValue>() {

			@Override
			public void set(SVGPathSegLinetoVerticalAbs obj, JsValue value) {
				writeY(obj, value);
			}
		});

	}

	private JsValue readY(SVGPathSegLinetoVerticalAbs obj) {
		float result = obj.getY();
		// TypeConverter.convert runs on the float before the inherited toJsValue wraps it.
		return toJsValue(TypeConverter.convert(result));
	}

	private void writeY(SVGPathSegLinetoVerticalAbs obj, JsValue value) {
		// ValueConverter first maps the raw script value to the float wrapper class, and
		// TypeConverter.convertTo then yields the primitive; setY runs only after both steps
		// return.
		obj.setY(TypeConverter.convertTo(ValueConverter.convert(value.getValue(), TypeConverter.getWrapperClass(float.class)), float.class));
	}
}
