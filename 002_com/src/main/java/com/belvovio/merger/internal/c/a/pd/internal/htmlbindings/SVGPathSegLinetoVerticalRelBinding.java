/*
 * Exposes the y field of an SVGPathSegLinetoVerticalRel to script code as the readable and
 * writable property y, under the type name SVGPathSegLinetoVerticalRel with SVGPathSeg as the
 * parent type name. Getter and setter objects registered in registerProperties only forward to
 * readY and writeY, which convert between float and JsValue.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoVerticalRel;
import com.belvovio.merger.internal.c.a.pd.internal.jsaccessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsaccessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeconversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGPathSegLinetoVerticalRelBinding
		extends
			ElementBinding2<SVGPathSegLinetoVerticalRel> {

	public SVGPathSegLinetoVerticalRelBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getTypeName() {
		return "SVGPathSegLinetoVerticalRel";
	}

	@Override
	public String getParentTypeName() {
		return "SVGPathSeg";
	}

	@Override
	protected void registerProperties(PropertyRegistry registry) {
		// Reads and writes both go through the segment passed in on each call; nothing is cached
		// here.
		registry.register("y", 3, new PropertyGetter<SVGPathSegLinetoVerticalRel, JsValue>() {

			@Override
			public JsValue get(SVGPathSegLinetoVerticalRel obj) {
				return readY(obj);
			}
		}, new PropertySetter<SVGPathSegLinetoVerticalRel, JsValue>() {

			@Override
			public void set(SVGPathSegLinetoVerticalRel obj, JsValue value) {
				writeY(obj, value);
			}
		});

	}

	private JsValue readY(SVGPathSegLinetoVerticalRel obj) {
		float result = obj.getY();
		// The float is turned into a JsValue in two steps: TypeConverter.convert, then the
		// inherited toJsValue.
		return toJsValue(TypeConverter.convert(result));
	}

	private void writeY(SVGPathSegLinetoVerticalRel obj, JsValue value) {
		// The script value is converted to the float wrapper type and then to a primitive float;
		// setY is called only with the result of both conversions.
		obj.setY(TypeConverter.convertTo(ValueConverter.convert(value.getValue(), TypeConverter.getWrapperClass(float.class)), float.class));
	}
}
