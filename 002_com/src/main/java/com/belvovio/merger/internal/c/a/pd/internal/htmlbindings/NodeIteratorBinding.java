/*
 * Binds a Java INodeIterator to the script class NodeIterator, with five read-only properties and
 * three methods. defineProperties registers each property with a getter and a null setter. It
 * registers nextNode and previousNode through defineMethod and detach through defineVoidMethod,
 * which takes a PropertySetter over the argument array to match its void result. Every node-valued
 * result goes through the same steps: castAs to DOMObject, then WrapperFactory.wrap with this
 * binding's browsing context, giving the wrapper's JsValue, or Java null when the cast yields
 * null. Boolean and numeric results are instead boxed and passed to toJsValue.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.INodeIterator;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class NodeIteratorBinding extends ElementBinding2<INodeIterator>
{
    public NodeIteratorBinding(BrowsingContext context)
{
        super(context);
    }

    @Override
    public String getClassName()
{
        return "NodeIterator";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry)
{
		// Each property passes 1 and a null setter, so no Java setter is registered for any of
		// them.
		registry.defineProperty("referenceNode", 1, new PropertyGetter<INodeIterator, JsValue>()
{
				@Override
				public JsValue get(INodeIterator instance)
{
					return getReferenceNode(instance);
				}
			}, null);
		registry.defineProperty("pointerBeforeReferenceNode", 1, new PropertyGetter<INodeIterator, JsValue>()
{
				@Override
				public JsValue get(INodeIterator instance)
{
					return getPointerBeforeReferenceNode(instance);
				}
			}, null);
		registry.defineProperty("root", 1, new PropertyGetter<INodeIterator, JsValue>()
{
				@Override
				public JsValue get(INodeIterator instance)
{
					return getRoot(instance);
				}
			}, null);
		registry.defineProperty("whatToShow", 1, new PropertyGetter<INodeIterator, JsValue>()
{
				@Override
				public JsValue get(INodeIterator instance)
{
					return getWhatToShow(instance);
				}
			}, null);
		registry.defineProperty("filter", 1, new PropertyGetter<INodeIterator, JsValue>()
{
				@Override
				public JsValue get(INodeIterator instance)
{
					return getFilter(instance);
				}
			}, null);
		// nextNode and previousNode return a value, so they use defineMethod with a MethodInvoker,
		// while detach below has no result and uses defineVoidMethod.
		registry.defineMethod("nextNode", new MethodInvoker<INodeIterator, JsValue[], JsValue>()
{
				@Override
				public JsValue invoke(INodeIterator instance, JsValue[] args)
{
					return nextNode(instance, args);
				}
			});
		registry.defineMethod("previousNode", new MethodInvoker<INodeIterator, JsValue[], JsValue>()
{
				@Override
				public JsValue invoke(INodeIterator instance, JsValue[] args)
{
					return previousNode(instance, args);
				}
			});
		registry.defineVoidMethod("detach", new PropertySetter<INodeIterator, JsValue[]>()
{
				@Override
				public void set(INodeIterator instance, JsValue[] args)
{
					detach(instance, args);
				}
			});
	}

    private JsValue getReferenceNode(INodeIterator instance)
{
		// The wrapper is built with getContext(), so it belongs to the browsing context this
		// binding was created with; a null from castAs yields a null JsValue rather than a
		// wrapper.
		final DOMObject object = TypeConverter.castAs(instance.getReferenceNode(), DOMObject.class);
		return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
	}

    private JsValue getPointerBeforeReferenceNode(INodeIterator instance)
{
		// The boolean flag is boxed before conversion, the same way as the numeric whatToShow
		// below.
		return toJsValue(TypeConverter.box(instance.getPointerBeforeReferenceNode()));
	}

    private JsValue getRoot(INodeIterator instance)
{
		final DOMObject object = TypeConverter.castAs(instance.getRoot(), DOMObject.class);
		return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
	}

    private JsValue getWhatToShow(INodeIterator instance)
{
		return toJsValue(TypeConverter.box(instance.getWhatToShow()));
	}

    private JsValue getFilter(INodeIterator instance)
{
		// The filter is handled like a node: it reaches the script only if castAs yields a
		// DOMObject, otherwise the getter returns null.
		final DOMObject object = TypeConverter.castAs(instance.getFilter(), DOMObject.class);
		return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
	}

    private JsValue nextNode(INodeIterator instance, JsValue[] args)
{
		// Each script call calls nextNode on the Java iterator once, and a DOMObject result is
		// wrapped exactly as the node-valued properties are.
		final DOMObject object = TypeConverter.castAs(instance.nextNode(), DOMObject.class);
		return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
	}

    private JsValue previousNode(INodeIterator instance, JsValue[] args)
{
		final DOMObject object = TypeConverter.castAs(instance.previousNode(), DOMObject.class);
		return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
	}

    private void detach(INodeIterator instance, JsValue[] args)
{
		// The call is forwarded straight to the Java iterator and nothing is returned to the
		// script side.
		instance.detach();
	}
}
