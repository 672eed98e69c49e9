/*
 * Binds a Java ProcessingInstruction to the script class ProcessingInstruction, declared as a
 * subtype of Node. It registers four properties, all read-only except data, which also gets a
 * setter. Getters pass the Java value to toJsValue, boxing the primitive node type first. The data
 * setter converts the script value to String with ValueConverter before handing it to the Java
 * object, and nodeName and nodeType are registered here as in NotationBinding.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ProcessingInstruction;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class ProcessingInstructionBinding extends ElementBinding2<ProcessingInstruction>
{
    public ProcessingInstructionBinding(BrowsingContext context)
{
        super(context);
    }

    @Override
    public String getClassName()
{
        return "ProcessingInstruction";
    }

    @Override
    public String getSuperTypeName()
{
        return "Node";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry)
{
		// target passes 1 and a null setter, so scripts get no Java setter for it.
		registry.defineProperty("target", 1, new PropertyGetter<ProcessingInstruction, JsValue>()
{
				@Override
				public JsValue get(ProcessingInstruction instance)
{
					return getTarget(instance);
				}
			}, null);
		// data is the only property in this binding registered with 3 and a setter, the same
		// pairing HTMLUListElementBinding uses for its writable properties.
		registry.defineProperty("data", 3, new PropertyGetter<ProcessingInstruction, JsValue>()
{
				@Override
				public JsValue get(ProcessingInstruction instance)
{
					return getData(instance);
				}
			}, new PropertySetter<ProcessingInstruction, JsValue>()
{
				@Override
				public void set(ProcessingInstruction instance, JsValue value)
{
					setData(instance, value);
				}
			});
		registry.defineProperty("nodeName", 1, new PropertyGetter<ProcessingInstruction, JsValue>()
{
				@Override
				public JsValue get(ProcessingInstruction instance)
{
					return getNodeName(instance);
				}
			}, null);
		registry.defineProperty("nodeType", 1, new PropertyGetter<ProcessingInstruction, JsValue>()
{
				@Override
				public JsValue get(ProcessingInstruction instance)
{
					return getNodeType(instance);
				}
			}, null);
	}

    private JsValue getTarget(ProcessingInstruction instance)
{
		return toJsValue((Object) instance.getTarget());
	}

    private JsValue getData(ProcessingInstruction instance)
{
		return toJsValue((Object) instance.getData());
	}

    private void setData(ProcessingInstruction instance, JsValue value)
{
		// The changeType result is cast to String, so a conversion that returned another object
		// type would throw ClassCastException before setData runs.
		instance.setData((String) ValueConverter.changeType(value.getValue(), TypeConverter.typeOf(String.class)));
	}

    private JsValue getNodeName(ProcessingInstruction instance)
{
		// Like the other string getters, the name is passed to toJsValue as an Object without
		// conversion.
		return toJsValue((Object) instance.getNodeName());
	}

    private JsValue getNodeType(ProcessingInstruction instance)
{
		// The primitive node type is boxed before toJsValue converts it to a script number.
		return toJsValue(TypeConverter.box(instance.getNodeType()));
	}
}
