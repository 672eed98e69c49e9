/*
 * Exposes a comment node to script as "Comment" and names "CharacterData" as its parent type. It
 * adds read-only nodeName and nodeType properties. Each getter reads the value from the wrapped
 * Comment and converts it with toJsValue.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Comment;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;

public class CommentBinding extends ElementBinding2<Comment> {

	public CommentBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getName() {
		return "Comment";
	}

	@Override
	public String getParentName() {
		return "CharacterData";
	}

	@Override
	protected void defineProperties(PropertyRegistry registry) {
		// Both properties here are registered with a null setter, so script can read them but not
		// assign to them.
		registry.defineProperty("nodeName", 1, new PropertyGetter<Comment, JsValue>() {
			@Override
			public JsValue get(Comment instance) {
				return nodeNameNode(instance);
			}
		}, null);
		registry.defineProperty("nodeType", 1, new PropertyGetter<Comment, JsValue>() {
			@Override
			public JsValue get(Comment instance) {
				return nodeTypeNode(instance);
			}
		}, null);
	}

	private JsValue nodeNameNode(Comment instance) {
		return toJsValue((Object) instance.getNodeName());
	}

	private JsValue nodeTypeNode(Comment instance) {
		// The int node type is boxed to Integer and passed through TypeConverter.box before
		// toJsValue, the same path used by the other numeric getters.
		return toJsValue(TypeConverter.box(Integer.valueOf(instance.getNodeType())));
	}

}
