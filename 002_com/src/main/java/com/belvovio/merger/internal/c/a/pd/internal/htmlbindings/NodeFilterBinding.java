/*
 * Binds a node filter to script with one method, acceptNode, which takes the Node held by the
 * first argument, asks the filter for its verdict and converts that result back into a script
 * value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.INodeFilter;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.jsbinding.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class NodeFilterBinding extends ElementBinding2<INodeFilter> {
	public NodeFilterBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getClassName() {
		return "NodeFilter";
	}

	@Override
	protected void defineMembers(PropertyRegistry registry) {
		registry.define("acceptNode", new MethodInvoker<INodeFilter, JsValue[], JsValue>() {
			@Override
			public JsValue invoke(INodeFilter value, JsValue[] parameters) {
				return callAcceptNode(value, parameters);
			}
		});
	}

	/**
	 * The first argument is required and its host object must be a Node, or the cast throws; any
	 * further arguments are ignored.
	 */
	private JsValue callAcceptNode(INodeFilter filter, JsValue[] arguments) {
		return toJsValue(TypeConverter.convert(filter.acceptNode((Node) arguments[0].getHostObject())));
	}
}
