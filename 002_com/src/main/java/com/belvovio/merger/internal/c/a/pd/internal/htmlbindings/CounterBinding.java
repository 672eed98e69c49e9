/*
 * Exposes a CSS counter to script as "Counter" with three read-only properties: identifier,
 * listStyle and separator. Each is registered with a getter and a null setter. Each getter passes
 * the Counter's value to toJsValue as an Object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.Counter;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;

public class CounterBinding extends ElementBinding2<Counter> {

	public CounterBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getName() {
		return "Counter";
	}

	@Override
	protected void defineProperties(PropertyRegistry registry) {
		// All three properties have the same shape: a getter that calls a private helper, and null
		// for the setter, so script cannot assign to them.
		registry.defineProperty("identifier", 1, new PropertyGetter<Counter, JsValue>() {
			@Override
			public JsValue get(Counter instance) {
				return identifierNode(instance);
			}
		}, null);
		registry.defineProperty("listStyle", 1, new PropertyGetter<Counter, JsValue>() {
			@Override
			public JsValue get(Counter instance) {
				return listStyleNode(instance);
			}
		}, null);
		registry.defineProperty("separator", 1, new PropertyGetter<Counter, JsValue>() {
			@Override
			public JsValue get(Counter instance) {
				return separatorNode(instance);
			}
		}, null);
	}

	private JsValue identifierNode(Counter instance) {
		// The value is cast to Object before toJsValue, and listStyle and separator use the same
		// cast.
		return toJsValue((Object) instance.getIdentifier());
	}

	private JsValue listStyleNode(Counter instance) {
		return toJsValue((Object) instance.getListStyle());
	}

	private JsValue separatorNode(Counter instance) {
		return toJsValue((Object) instance.getSeparator());
	}

}
