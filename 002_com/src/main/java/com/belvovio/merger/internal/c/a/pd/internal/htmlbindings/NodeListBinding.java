/*
 * Binds the Java NodeList collection to the script class NodeList, exposing a read-only length and
 * an item method. item converts its first script argument to an int index, fetches that entry and
 * wraps it through WrapperFactory as a DOMObject, or returns null. initialize runs the base
 * initialization and then gives the script object the prototype supplied by the context's
 * RuntimeService.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.NodeList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.RuntimeService;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class NodeListBinding extends ElementBinding2<NodeList>
{
    public NodeListBinding(BrowsingContext context)
{
        super(context);
    }

    @Override
    public String getClassName()
{
        return "NodeList";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry)
{
		registry.defineProperty("length", 1, new PropertyGetter<NodeList, JsValue>()
{
				@Override
				public JsValue get(NodeList instance)
{
					return getLength(instance);
				}
			}, null);
		registry.defineMethod("item", new MethodInvoker<NodeList, JsValue[], JsValue>()
{
				@Override
				public JsValue invoke(NodeList instance, JsValue[] args)
{
					return item(instance, args);
				}
			});
	}

    private JsValue getLength(NodeList instance)
{
		// The int length is boxed before toJsValue produces the script number.
		return toJsValue(TypeConverter.box(instance.getLength()));
	}

    private JsValue item(NodeList instance, JsValue[] args)
{
		// args[0] is read directly, so item needs at least one argument. Unlike the property
		// setters elsewhere, the argument goes through toPrimitive() before changeType to int and
		// unboxing; for example, a script call item(2) converts 2 to the int 2 and calls
		// get_Item(2).
		final DOMObject object =
			TypeConverter.castAs(instance.get_Item(TypeConverter.unbox(ValueConverter.changeType(args[0].toPrimitive(), TypeConverter.typeOf(int.class)), int.class)), DOMObject.class);
		return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
	}

    @Override
    protected void initialize(JsValue thisValue)
{
		super.initialize(thisValue);
		// This runs after super.initialize, so this prototype replaces any prototype the base step
		// may have assigned.
		thisValue.setPrototype(getContext().getService(RuntimeService.class).getPrototype());
	}
}
