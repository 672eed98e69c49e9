/*
 * Exposes XFA nodes to the script engine. registerNames declares the two methods and nine
 * properties that scripts can use. callFunction unwraps the target to an XfaNode, finds the
 * requested name's position in functionNames and switches on that position to run the matching
 * node call. Results go back as script values through wrap, fromString or fromInt. getParentType
 * names ObjectTypeHandler's type as the parent.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.helpers.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;
import com.belvovio.merger.internal.c.a.pd.internal.scriptengine.ScriptException;
import com.belvovio.merger.internal.c.a.pd.internal.scriptengine.ScriptValue;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.ScriptClass;

class FunctionResolver extends ScriptClass {

	static final SystemType type = TypeCast.typeOf(XfaNode.class);

	/**
	 * Order matters: callFunction switches on each name's position in this list, so inserting or
	 * reordering entries changes which case runs. Any index outside 0 to 11 reaches the default
	 * branch and throws ScriptException.
	 */
	private static final KeywordList functionNames = new KeywordList(
			"resolveNode", "resolveNodes", "get_all", "get_classAll", "get_classIndex",
			"get_name", "get_index", "set_name", "get_nodes", "get_parent", "get_somExpression",
			"get_this");

	@Override
	public void registerNames() {
		registerMethod("resolveNode");
		registerMethod("resolveNodes");
		registerProperty("all", 1);
		registerProperty("classAll", 1);
		registerProperty("classIndex", 1);
		registerProperty("index", 1);
		registerProperty("name", 3);
		registerProperty("nodes", 1);
		registerProperty("parent", 1);
		registerProperty("somExpression", 1);
		registerProperty("this", 1);
	}

	@Override
	public SystemType getType() {
		return type;
	}

	@Override
	protected ScriptValue callFunction(String name, ScriptValue target,
			ScriptValue[] arguments) {
		// The target must wrap an XfaNode for this cast. Cases 0, 1 and 7 read arguments[0], so
		// they need at least one argument.
		XfaNode node = (XfaNode) target.unwrap();
		switch (functionNames.indexOf(name)) {
		case 0: {
			XfaObject var = node.resolveNode(arguments[0].toString());
			// A node that does not resolve comes back to the script as undefined, not as a wrapped
			// null.
			if (var == null)
				return undefined();
			return wrap(var, ObjectExtensions2.getType(var));
		}
		case 1: {
			XfaNodeList var = node.resolveNodes(arguments[0].toString());
			return wrap(var, ObjectExtensions2.getType(var));
		}
		case 2: {
			return undefined();
		}
		case 3: {
			return undefined();
		}
		case 4: {
			return undefined();
		}
		case 5: {
			return fromString(node.getName());
		}
		case 6: {
			return fromInt(node.getIndex());
		}
		case 7: {
			String var = arguments[0].toString();
			node.setName(var);
			return undefined();
		}
		case 8: {
			return wrap(node.getNodes(), ObjectExtensions2.getType(node.getNodes()));
		}
		case 9: {
			return wrap(node.getParent(), ObjectExtensions2.getType(node.getParent()));
		}
		case 10: {
			return fromString(node.getSomExpression());
		}
		case 11: {
			// get_this returns the incoming wrapper itself rather than wrapping the node again.
			return target;
		}

		default:
			throw new ScriptException("unknown function");
		}
	}

	@Override
	protected SystemType getParentType() {
		return ObjectTypeHandler.type;
	}
}
