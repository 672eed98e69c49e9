/*
 * Binds a Java Notation to the script class Notation, declared as a subtype of Node, with four
 * read-only properties. Each is registered with a getter and a null setter. Each getter reads the
 * Java value and passes it to toJsValue, and the primitive node type is boxed first.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Notation;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class NotationBinding extends ElementBinding2<Notation>
{
    public NotationBinding(BrowsingContext context)
{
        super(context);
    }

    @Override
    public String getClassName()
{
        return "Notation";
    }

    @Override
    public String getSuperTypeName()
{
        // This names Node as the supertype, unlike HTMLUListElementBinding, which names
        // HTMLElement.
        return "Node";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry)
{
		registry.defineProperty("publicId", 1, new PropertyGetter<Notation, JsValue>()
{
				@Override
				public JsValue get(Notation instance)
{
					return getPublicId(instance);
				}
			}, null);
		registry.defineProperty("systemId", 1, new PropertyGetter<Notation, JsValue>()
{
				@Override
				public JsValue get(Notation instance)
{
					return getSystemId(instance);
				}
			}, null);
		// nodeName and nodeType are registered on this class itself, so scripts read them from
		// Notation's own getters.
		registry.defineProperty("nodeName", 1, new PropertyGetter<Notation, JsValue>()
{
				@Override
				public JsValue get(Notation instance)
{
					return getNodeName(instance);
				}
			}, null);
		registry.defineProperty("nodeType", 1, new PropertyGetter<Notation, JsValue>()
{
				@Override
				public JsValue get(Notation instance)
{
					return getNodeType(instance);
				}
			}, null);
	}

    private JsValue getPublicId(Notation instance)
{
		// The string is passed to toJsValue as an Object without any conversion.
		return toJsValue((Object) instance.getPublicId());
	}

    private JsValue getSystemId(Notation instance)
{
		return toJsValue((Object) instance.getSystemId());
	}

    private JsValue getNodeName(Notation instance)
{
		return toJsValue((Object) instance.getNodeName());
	}

    private JsValue getNodeType(Notation instance)
{
		// The primitive node type is boxed through TypeConverter before toJsValue converts it.
		return toJsValue(TypeConverter.box(instance.getNodeType()));
	}
}
