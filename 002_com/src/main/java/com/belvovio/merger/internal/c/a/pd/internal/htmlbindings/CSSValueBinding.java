/*
 * Exposes a CSS value object to script as "CSSValue", with a read/write cssText and a read-only
 * cssValueType. defineProperties registers getter and setter callbacks with the registry. Each
 * callback hands off to a private helper that converts between script values and the Java types of
 * the wrapped object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class CSSValueBinding extends ElementBinding2<CSSValue> {

	public CSSValueBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getName() {
		return "CSSValue";
	}

	@Override
	protected void defineProperties(PropertyRegistry registry) {
		// This property gets both a getter and a setter, so assignments to cssText from script
		// reach setCssText.
		registry.defineProperty("cssText", 3, new PropertyGetter<CSSValue, JsValue>() {
			@Override
			public JsValue get(CSSValue instance) {
				return cssTextNode(instance);
			}
		}, new PropertySetter<CSSValue, JsValue>() {
			@Override
			public void set(CSSValue instance, JsValue value) {
				setCssText(instance, value);
			}
		});
		// Passing null for the setter leaves script with no way to write cssValueType.
		registry.defineProperty("cssValueType", 1, new PropertyGetter<CSSValue, JsValue>() {
			@Override
			public JsValue get(CSSValue instance) {
				return cssValueTypeNode(instance);
			}
		}, null);
	}

	private JsValue cssTextNode(CSSValue instance) {
		return toJsValue((Object) instance.getCSSText());
	}

	private void setCssText(CSSValue instance, JsValue value) {
		// The script value is unwrapped with toObject and sent through ValueConverter's String
		// conversion. The cast then applies to that converted result, not to the raw script
		// object.
		instance.setCSSText((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
	}

	private JsValue cssValueTypeNode(CSSValue instance) {
		// The int type code is boxed to Integer, then passed through TypeConverter.box, before
		// toJsValue wraps it for script.
		return toJsValue(TypeConverter.box(Integer.valueOf(instance.getCSSValueType())));
	}

}
