/*
 * Exposes a canvas gradient to script as "CanvasGradient" with one callable, addColorStop. The
 * action callback passes the whole argument array to a helper. That helper converts the offset to
 * double and passes the color through as a String.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.CanvasGradient;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class CanvasGradientBinding extends ElementBinding2<CanvasGradient> {

	public CanvasGradientBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getName() {
		return "CanvasGradient";
	}

	@Override
	protected void defineProperties(PropertyRegistry registry) {
		// defineAction takes a setter over the whole argument array and returns nothing to script.
		registry.defineAction("addColorStop", new PropertySetter<CanvasGradient, JsValue[]>() {
			@Override
			public void set(CanvasGradient instance, JsValue[] value) {
				invokeAddColorStop(instance, value);
			}
		});
	}

	private void invokeAddColorStop(CanvasGradient instance, JsValue[] args) {
		// At least two arguments are needed. The offset is coerced to double, for example 0.5, but
		// the color is cast directly, so a value in args[1] that is not a String throws
		// ClassCastException.
		instance.addColorStop(
				TypeConverter.unbox(ValueConverter.changeType(args[0].getValue(), TypeConverter.typeOf(double.class)), double.class)
						.doubleValue(),
				(String) args[1].getValue());
	}

}
