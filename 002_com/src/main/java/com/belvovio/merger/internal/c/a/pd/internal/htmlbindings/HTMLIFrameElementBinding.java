/*
 * Exposes ten iframe attributes to scripts, built from one repeated pattern. registerProperties
 * makes one registry entry per attribute, each carrying the flag 3 and a pair of anonymous classes
 * that forward to a private getter and setter. Every getter passes the element's value through the
 * inherited toJsValue, and every setter unwraps the script value and converts it to a String
 * before storing it. The entries therefore differ only in their name and in the element accessor
 * they reach. A script write to "src", for example, runs the anonymous setter, then setSrc here,
 * then the element's setSrc.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLIFrameElement;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.scriptvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

// Exposes the string attributes of an iframe element as script properties.
public class HTMLIFrameElementBinding extends ElementBinding2<HTMLIFrameElement>
{

    /**
     * The browsing context goes straight to the base constructor, and no method in this class uses
     * it directly.
     */
    public HTMLIFrameElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getElementName() {
        return "HTMLIFrameElement";
    }

    @Override
    public String getParentName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Each register call repeats the same shape: the property name, the flag 3, a getter and a
        // setter. Adding an attribute means copying one such block and adding its private pair
        // further down.
        registry.register(
            "align",
            3,
            new PropertyGetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public JsValue get(HTMLIFrameElement data) {
                    return getAlign(data);
                }
            },
            new PropertySetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public void set(HTMLIFrameElement data, JsValue value) {
                    setAlign(data, value);
                }
            });
        // The registry name and the element accessor are paired by hand. A mismatch, such as
        // registering "frameBorder" against getHeight, would still compile without complaint.
        registry.register(
            "frameBorder",
            3,
            new PropertyGetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public JsValue get(HTMLIFrameElement data) {
                    return getFrameBorder(data);
                }
            },
            new PropertySetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public void set(HTMLIFrameElement data, JsValue value) {
                    setFrameBorder(data, value);
                }
            });
        // height is stored and returned as a String, like the other attributes here, not as a
        // number, because both private methods for it work in String.
        registry.register(
            "height",
            3,
            new PropertyGetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public JsValue get(HTMLIFrameElement data) {
                    return getHeight(data);
                }
            },
            new PropertySetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public void set(HTMLIFrameElement data, JsValue value) {
                    setHeight(data, value);
                }
            });
        registry.register(
            "longDesc",
            3,
            new PropertyGetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public JsValue get(HTMLIFrameElement data) {
                    return getLongDesc(data);
                }
            },
            new PropertySetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public void set(HTMLIFrameElement data, JsValue value) {
                    setLongDesc(data, value);
                }
            });
        // marginHeight and marginWidth are separate entries, each reaching its own element
        // accessor, so writing one through this binding never touches the other.
        registry.register(
            "marginHeight",
            3,
            new PropertyGetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public JsValue get(HTMLIFrameElement data) {
                    return getMarginHeight(data);
                }
            },
            new PropertySetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public void set(HTMLIFrameElement data, JsValue value) {
                    setMarginHeight(data, value);
                }
            });
        registry.register(
            "marginWidth",
            3,
            new PropertyGetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public JsValue get(HTMLIFrameElement data) {
                    return getMarginWidth(data);
                }
            },
            new PropertySetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public void set(HTMLIFrameElement data, JsValue value) {
                    setMarginWidth(data, value);
                }
            });
        registry.register(
            "name",
            3,
            new PropertyGetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public JsValue get(HTMLIFrameElement data) {
                    return getName(data);
                }
            },
            new PropertySetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public void set(HTMLIFrameElement data, JsValue value) {
                    setName(data, value);
                }
            });
        registry.register(
            "scrolling",
            3,
            new PropertyGetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public JsValue get(HTMLIFrameElement data) {
                    return getScrolling(data);
                }
            },
            new PropertySetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public void set(HTMLIFrameElement data, JsValue value) {
                    setScrolling(data, value);
                }
            });
        // Setting src from script passes through this anonymous setter into setSrc, which converts
        // the value and calls the element's setSrc.
        registry.register(
            "src",
            3,
            new PropertyGetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public JsValue get(HTMLIFrameElement data) {
                    return getSrc(data);
                }
            },
            new PropertySetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public void set(HTMLIFrameElement data, JsValue value) {
                    setSrc(data, value);
                }
            });
        registry.register(
            "width",
            3,
            new PropertyGetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public JsValue get(HTMLIFrameElement data) {
                    return getWidth(data);
                }
            },
            new PropertySetter<HTMLIFrameElement, JsValue>()
            {
                @Override
                public void set(HTMLIFrameElement data, JsValue value) {
                    setWidth(data, value);
                }
            });
    }

    private JsValue getAlign(HTMLIFrameElement obj) {
        // Every getter below follows this form: it reads the element's String, casts it to Object
        // to fix which toJsValue signature the compiler picks, and returns the result unchanged.
        return toJsValue((Object) obj.getAlign());
    }

    private void setAlign(HTMLIFrameElement obj, JsValue value) {
        // Every setter below follows this form: the raw value inside the JsValue goes to
        // ValueConverter with a String TypeConverter, and the result is cast to String. value must
        // be non-null because getValue is called on it directly, and a result that is not a String
        // fails at the cast with a ClassCastException.
        obj.setAlign((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue getFrameBorder(HTMLIFrameElement obj) {
        return toJsValue((Object) obj.getFrameBorder());
    }

    private void setFrameBorder(HTMLIFrameElement obj, JsValue value) {
        obj.setFrameBorder((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue getHeight(HTMLIFrameElement obj) {
        // A null height from the element is handed to toJsValue as is, so what it becomes in
        // script is decided by toJsValue, not by this method.
        return toJsValue((Object) obj.getHeight());
    }

    private void setHeight(HTMLIFrameElement obj, JsValue value) {
        obj.setHeight((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue getLongDesc(HTMLIFrameElement obj) {
        return toJsValue((Object) obj.getLongDesc());
    }

    private void setLongDesc(HTMLIFrameElement obj, JsValue value) {
        obj.setLongDesc((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue getMarginHeight(HTMLIFrameElement obj) {
        return toJsValue((Object) obj.getMarginHeight());
    }

    private void setMarginHeight(HTMLIFrameElement obj, JsValue value) {
        obj.setMarginHeight((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue getMarginWidth(HTMLIFrameElement obj) {
        return toJsValue((Object) obj.getMarginWidth());
    }

    private void setMarginWidth(HTMLIFrameElement obj, JsValue value) {
        obj.setMarginWidth((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue getName(HTMLIFrameElement obj) {
        return toJsValue((Object) obj.getName());
    }

    private void setName(HTMLIFrameElement obj, JsValue value) {
        // The name is written straight to the element and this binding keeps no copy, so the next
        // getName reads whatever the element then holds.
        obj.setName((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue getScrolling(HTMLIFrameElement obj) {
        return toJsValue((Object) obj.getScrolling());
    }

    private void setScrolling(HTMLIFrameElement obj, JsValue value) {
        // No check of the string's content is made here, so any limit on allowed scrolling values
        // can only come from the element itself.
        obj.setScrolling((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue getSrc(HTMLIFrameElement obj) {
        return toJsValue((Object) obj.getSrc());
    }

    private void setSrc(HTMLIFrameElement obj, JsValue value) {
        obj.setSrc((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue getWidth(HTMLIFrameElement obj) {
        return toJsValue((Object) obj.getWidth());
    }

    private void setWidth(HTMLIFrameElement obj, JsValue value) {
        // width is handled like height: it is stored as a String, and the element receives the
        // converted value directly.
        obj.setWidth((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }
}
