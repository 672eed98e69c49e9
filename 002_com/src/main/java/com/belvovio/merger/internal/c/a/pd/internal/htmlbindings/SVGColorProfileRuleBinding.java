/*
 * Exposes an SVG color profile rule to script as "SVGColorProfileRule" under the parent type
 * "SVGCSSRule", with read/write src, name and renderingIntent. Each property pairs a getter helper
 * with a setter helper. Getters pass the rule's values to toJsValue. Setters unwrap the script
 * value with toObject and run it through ValueConverter: to String for src and name, and to int
 * for renderingIntent.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.svgcss.SvgColorProfileRule;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGColorProfileRuleBinding extends ElementBinding2<SvgColorProfileRule> {

	public SVGColorProfileRuleBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getName() {
		return "SVGColorProfileRule";
	}

	@Override
	public String getParentName() {
		return "SVGCSSRule";
	}

	@Override
	protected void defineProperties(PropertyRegistry registry) {
		// Each of the three registrations here supplies both a getter and a setter, so script can
		// assign to all three properties.
		registry.defineProperty("src", 3, new PropertyGetter<SvgColorProfileRule, JsValue>() {
			@Override
			public JsValue get(SvgColorProfileRule instance) {
				return srcNode(instance);
			}
		}, new PropertySetter<SvgColorProfileRule, JsValue>() {
			@Override
			public void set(SvgColorProfileRule instance, JsValue value) {
				setSrc(instance, value);
			}
		});
		registry.defineProperty("name", 3, new PropertyGetter<SvgColorProfileRule, JsValue>() {
			@Override
			public JsValue get(SvgColorProfileRule instance) {
				return nameNode(instance);
			}
		}, new PropertySetter<SvgColorProfileRule, JsValue>() {
			@Override
			public void set(SvgColorProfileRule instance, JsValue value) {
				setName(instance, value);
			}
		});
		registry.defineProperty("renderingIntent", 3, new PropertyGetter<SvgColorProfileRule, JsValue>() {
			@Override
			public JsValue get(SvgColorProfileRule instance) {
				return renderingIntentNode(instance);
			}
		}, new PropertySetter<SvgColorProfileRule, JsValue>() {
			@Override
			public void set(SvgColorProfileRule instance, JsValue value) {
				setRenderingIntent(instance, value);
			}
		});
	}

	private JsValue srcNode(SvgColorProfileRule instance) {
		return toJsValue((Object) instance.getSrc());
	}

	private void setSrc(SvgColorProfileRule instance, JsValue value) {
		// The conversion target passed to ValueConverter is String, so the following cast matches
		// the type that was requested.
		instance.setSrc((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
	}

	private JsValue nameNode(SvgColorProfileRule instance) {
		return toJsValue((Object) instance.getName());
	}

	private void setName(SvgColorProfileRule instance, JsValue value) {
		// This uses the same String conversion as setSrc, applied to the name.
		instance.setName((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
	}

	private JsValue renderingIntentNode(SvgColorProfileRule instance) {
		// The int intent is boxed twice, first to Integer and then through TypeConverter.box,
		// before toJsValue wraps it.
		return toJsValue(TypeConverter.box(Integer.valueOf(instance.getRenderingIntent())));
	}

	private void setRenderingIntent(SvgColorProfileRule instance, JsValue value) {
		// The script value is converted to int, unboxed and read with intValue. For example, a
		// script value of 2 reaches setRenderingIntent as the primitive 2.
		instance.setRenderingIntent(
				TypeConverter.unbox(ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(int.class)), int.class)
						.intValue());
	}

}
