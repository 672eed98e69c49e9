/*
 * Exposes a Java HTMLUListElement to scripts as the HTMLUListElement class, declared as a subtype
 * of HTMLElement, with two read-write properties. defineProperties registers each property with an
 * anonymous getter and setter that forward to private methods of this binding. Getters turn the
 * element's value into a JsValue through toJsValue, and setters convert the incoming script value
 * to the element's Java type before storing it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLUListElement;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class HTMLUListElementBinding extends ElementBinding2<HTMLUListElement>
{
    public HTMLUListElementBinding(BrowsingContext context)
{
        super(context);
    }

    @Override
    public String getClassName()
{
        return "HTMLUListElement";
    }

    @Override
    public String getSuperTypeName()
{
        return "HTMLElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry)
{
		// Both properties here pass 3 together with a real setter, while the read-only properties
		// in the other bindings pass 1 with a null setter.
		registry.defineProperty("compact", 3, new PropertyGetter<HTMLUListElement, JsValue>()
{
				@Override
				public JsValue get(HTMLUListElement instance)
{
					return getCompact(instance);
				}
			}, new PropertySetter<HTMLUListElement, JsValue>()
{
				@Override
				public void set(HTMLUListElement instance, JsValue value)
{
					setCompact(instance, value);
				}
			});
		registry.defineProperty("type", 3, new PropertyGetter<HTMLUListElement, JsValue>()
{
				@Override
				public JsValue get(HTMLUListElement instance)
{
					return getType(instance);
				}
			}, new PropertySetter<HTMLUListElement, JsValue>()
{
				@Override
				public void set(HTMLUListElement instance, JsValue value)
{
					setType(instance, value);
				}
			});
	}

    private JsValue getCompact(HTMLUListElement instance)
{
		// The primitive boolean is boxed through TypeConverter before toJsValue turns it into a
		// script value.
		return toJsValue(TypeConverter.box(instance.getCompact()));
	}

    private void setCompact(HTMLUListElement instance, JsValue value)
{
		// The raw script value is first coerced by ValueConverter.changeType to the boolean type
		// and only then unboxed to the primitive that the element setter takes.
		instance.setCompact(TypeConverter.unbox(ValueConverter.changeType(value.getValue(), TypeConverter.typeOf(boolean.class)), boolean.class));
	}

    private JsValue getType(HTMLUListElement instance)
{
		return toJsValue((Object) instance.getType());
	}

    private void setType(HTMLUListElement instance, JsValue value)
{
		// The result of changeType is cast to String, so a conversion that produced any other
		// object type would throw ClassCastException here instead of reaching the element.
		instance.setType((String) ValueConverter.changeType(value.getValue(), TypeConverter.typeOf(String.class)));
	}
}
