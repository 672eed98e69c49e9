/*
 * Exposes a canvas pattern to script as "CanvasPattern" with a single setTransform action that
 * hands its first argument to the pattern.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.CanvasPattern;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;

public class CanvasPatternBinding extends ElementBinding2<CanvasPattern> {

	public CanvasPatternBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getName() {
		return "CanvasPattern";
	}

	@Override
	protected void defineProperties(PropertyRegistry registry) {
		registry.defineAction("setTransform", new PropertySetter<CanvasPattern, JsValue[]>() {
			@Override
			public void set(CanvasPattern instance, JsValue[] value) {
				invokeSetTransform(instance, value);
			}
		});
	}

	private void invokeSetTransform(CanvasPattern instance, JsValue[] args) {
		// No conversion happens here, so args[0] must already hold an SVGMatrix or the cast throws
		// ClassCastException. An empty argument array throws ArrayIndexOutOfBoundsException, and
		// extra arguments are ignored.
		instance.setTransform((SVGMatrix) args[0].getValue());
	}

}
