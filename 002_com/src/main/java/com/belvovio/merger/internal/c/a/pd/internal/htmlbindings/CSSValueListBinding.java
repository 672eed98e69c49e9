/*
 * Exposes a CSS value list to script as "CSSValueList", with a read-only length and an item(index)
 * function. For item, the index argument is coerced to int and used to look up the list entry. If
 * the entry can be cast to DOMObject, it is wrapped through WrapperFactory for the current
 * browsing context; otherwise the result is null. setupService also chains this prototype to the
 * runtime service's prototype.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.RuntimeService;
import com.belvovio.merger.internal.c.a.pd.internal.jswrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class CSSValueListBinding extends ElementBinding2<ICSSValueList> {

	public CSSValueListBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getName() {
		return "CSSValueList";
	}

	@Override
	protected void defineProperties(PropertyRegistry registry) {
		registry.defineProperty("length", 1, new PropertyGetter<ICSSValueList, JsValue>() {
			@Override
			public JsValue get(ICSSValueList instance) {
				return lengthNode(instance);
			}
		}, null);
		// defineFunction takes a MethodInvoker that returns a JsValue, so item hands a result back
		// to script. The bindings that use defineAction return nothing.
		registry.defineFunction("item", new MethodInvoker<ICSSValueList, JsValue[], JsValue>() {
			@Override
			public JsValue invoke(ICSSValueList instance, JsValue[] args) {
				return itemNode(instance, args);
			}
		});
	}

	private JsValue lengthNode(ICSSValueList instance) {
		return toJsValue(TypeConverter.box(Integer.valueOf(instance.getLength())));
	}

	private JsValue itemNode(ICSSValueList instance, JsValue[] args) {
		// Only args[0] is read. An empty argument array throws ArrayIndexOutOfBoundsException, and
		// any extra arguments are ignored. The raw value is converted to int and unboxed, so a
		// script value of 2 becomes get_Item(2).
		DOMObject __result = TypeConverter.tryCast(instance.get_Item(
				TypeConverter.unbox(ValueConverter.changeType(args[0].getValue(), TypeConverter.typeOf(int.class)), int.class)
						.intValue()),
				DOMObject.class);
		// When tryCast gives null, null is returned to script as is instead of a wrapper being
		// created.
		return (__result != null) ? WrapperFactory.wrap(__result, getContext()).getJsValue() : null;
	}

	@Override
	protected void setupService(JsValue prototype) {
		// The base setup runs first, and then the prototype's own prototype is set to the one from
		// RuntimeService. The chain set here is the one that remains after setup.
		super.setupService(prototype);
		prototype.setPrototype(getContext().getService(RuntimeService.class).getPrototype());
	}

}
