/*
 * Lets script code read and change an HTMLAnchorElement through twelve named properties and two
 * methods. defineProperties fills the given PropertyRegistry with one anonymous getter/setter pair
 * per attribute, and each pair only forwards to a private helper further down. The getter helpers
 * read the element's Java value and pass it to the inherited toJsValue. The setter helpers unwrap
 * the incoming JsValue, have ValueConverter.convertTo coerce it to the Java type the element's
 * setter expects, and store the result. The class declares no fields, so all attribute state stays
 * on the element itself.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLAnchorElement;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Binding for anchor elements. The constructor only passes the browsing context up to
 * ElementBinding2, and this class adds no state of its own.
 */
public class AnchorElementBinding extends ElementBinding2<HTMLAnchorElement> {
    public AnchorElementBinding(BrowsingContext context) {
        super(context);
    }

    /**
     * Returns the anchor-specific interface name, while getElementName below returns a different
     * string for the same binding.
     */
    @Override
    public String getInterfaceName() {
        return "HTMLAnchorElement";
    }

    /**
     * Returns the generic "HTMLElement" rather than "HTMLAnchorElement", so the two name methods
     * never agree for this binding.
     */
    @Override
    public String getElementName() {
        return "HTMLElement";
    }

    /**
     * Registers twelve read/write properties, every one with the same flag value 3, and then the
     * blur and focus methods. The anonymous classes hold no logic, so conversion rules are changed
     * in the private helpers, not here.
     */
    @Override
    protected void defineProperties(PropertyRegistry registry) {
        registry.defineProperty("accessKey", 3,
            new PropertyGetter<HTMLAnchorElement, JsValue>() {
                @Override
                public JsValue get(HTMLAnchorElement obj) {
                    return getAccessKey(obj);
                }
            }, new PropertySetter<HTMLAnchorElement, JsValue>() {
                @Override
                public void set(HTMLAnchorElement obj, JsValue value) {
                    setAccessKey(obj, value);
                }
            }
        );
        registry.defineProperty("charset", 3,
            new PropertyGetter<HTMLAnchorElement, JsValue>() {
                @Override
                public JsValue get(HTMLAnchorElement obj) {
                    return getCharset(obj);
                }
            }, new PropertySetter<HTMLAnchorElement, JsValue>() {
                @Override
                public void set(HTMLAnchorElement obj, JsValue value) {
                    setCharset(obj, value);
                }
            }
        );
        registry.defineProperty("coords", 3,
            new PropertyGetter<HTMLAnchorElement, JsValue>() {
                @Override
                public JsValue get(HTMLAnchorElement obj) {
                    return getCoords(obj);
                }
            }, new PropertySetter<HTMLAnchorElement, JsValue>() {
                @Override
                public void set(HTMLAnchorElement obj, JsValue value) {
                    setCoords(obj, value);
                }
            }
        );
        registry.defineProperty("href", 3,
            new PropertyGetter<HTMLAnchorElement, JsValue>() {
                @Override
                public JsValue get(HTMLAnchorElement obj) {
                    return getHref(obj);
                }
            }, new PropertySetter<HTMLAnchorElement, JsValue>() {
                @Override
                public void set(HTMLAnchorElement obj, JsValue value) {
                    setHref(obj, value);
                }
            }
        );
        registry.defineProperty("hreflang", 3,
            new PropertyGetter<HTMLAnchorElement, JsValue>() {
                @Override
                public JsValue get(HTMLAnchorElement obj) {
                    return getHreflang(obj);
                }
            }, new PropertySetter<HTMLAnchorElement, JsValue>() {
                @Override
                public void set(HTMLAnchorElement obj, JsValue value) {
                    setHreflang(obj, value);
                }
            }
        );
        registry.defineProperty("name", 3,
            new PropertyGetter<HTMLAnchorElement, JsValue>() {
                @Override
                public JsValue get(HTMLAnchorElement obj) {
                    return getName(obj);
                }
            }, new PropertySetter<HTMLAnchorElement, JsValue>() {
                @Override
                public void set(HTMLAnchorElement obj, JsValue value) {
                    setName(obj, value);
                }
            }
        );
        registry.defineProperty("rel", 3,
            new PropertyGetter<HTMLAnchorElement, JsValue>() {
                @Override
                public JsValue get(HTMLAnchorElement obj) {
                    return getRel(obj);
                }
            }, new PropertySetter<HTMLAnchorElement, JsValue>() {
                @Override
                public void set(HTMLAnchorElement obj, JsValue value) {
                    setRel(obj, value);
                }
            }
        );
        registry.defineProperty("rev", 3,
            new PropertyGetter<HTMLAnchorElement, JsValue>() {
                @Override
                public JsValue get(HTMLAnchorElement obj) {
                    return getRev(obj);
                }
            }, new PropertySetter<HTMLAnchorElement, JsValue>() {
                @Override
                public void set(HTMLAnchorElement obj, JsValue value) {
                    setRev(obj, value);
                }
            }
        );
        registry.defineProperty("shape", 3,
            new PropertyGetter<HTMLAnchorElement, JsValue>() {
                @Override
                public JsValue get(HTMLAnchorElement obj) {
                    return getShape(obj);
                }
            }, new PropertySetter<HTMLAnchorElement, JsValue>() {
                @Override
                public void set(HTMLAnchorElement obj, JsValue value) {
                    setShape(obj, value);
                }
            }
        );
        // tabIndex is the only numeric property in this binding. Its helpers box and unbox an int
        // instead of working with String values like the rest.
        registry.defineProperty("tabIndex", 3,
            new PropertyGetter<HTMLAnchorElement, JsValue>() {
                @Override
                public JsValue get(HTMLAnchorElement obj) {
                    return getTabIndex(obj);
                }
            }, new PropertySetter<HTMLAnchorElement, JsValue>() {
                @Override
                public void set(HTMLAnchorElement obj, JsValue value) {
                    setTabIndex(obj, value);
                }
            }
        );
        registry.defineProperty("target", 3,
            new PropertyGetter<HTMLAnchorElement, JsValue>() {
                @Override
                public JsValue get(HTMLAnchorElement obj) {
                    return getTarget(obj);
                }
            }, new PropertySetter<HTMLAnchorElement, JsValue>() {
                @Override
                public void set(HTMLAnchorElement obj, JsValue value) {
                    setTarget(obj, value);
                }
            }
        );
        registry.defineProperty("type", 3,
            new PropertyGetter<HTMLAnchorElement, JsValue>() {
                @Override
                public JsValue get(HTMLAnchorElement obj) {
                    return getType(obj);
                }
            }, new PropertySetter<HTMLAnchorElement, JsValue>() {
                @Override
                public void set(HTMLAnchorElement obj, JsValue value) {
                    setType(obj, value);
                }
            }
        );

        // Methods go through the same PropertySetter interface as the setters, with the script
        // arguments as a JsValue array. Because set returns void, these callbacks hand no result
        // back through this binding.
        registry.defineMethod("blur", new PropertySetter<HTMLAnchorElement, JsValue[]>() {
            @Override
            public void set(HTMLAnchorElement obj, JsValue[] value) {
                blurElement(obj, value);
            }
        });
        registry.defineMethod("focus", new PropertySetter<HTMLAnchorElement, JsValue[]>() {
            @Override
            public void set(HTMLAnchorElement obj, JsValue[] value) {
                focusElement(obj, value);
            }
        });
    }

    /**
     * The String is passed to the inherited toJsValue as a plain Object to build the script-side
     * value. Every String getter below uses this same form.
     */
    private JsValue getAccessKey(HTMLAnchorElement element) {
        return toJsValue((Object) element.getAccessKey());
    }

    /**
     * Unwraps the raw value from the JsValue and asks ValueConverter to coerce it to String, then
     * casts the result. The cast relies on convertTo giving back a String, or null, when it is
     * asked for String.class. The same shape repeats in every String setter in this class.
     */
    private void setAccessKey(HTMLAnchorElement element, JsValue value) {
        element.setAccessKey((String)ValueConverter.convertTo(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getCharset(HTMLAnchorElement element) {
        return toJsValue((Object) element.getCharset());
    }

    private void setCharset(HTMLAnchorElement element, JsValue value) {
        element.setCharset((String)ValueConverter.convertTo(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getCoords(HTMLAnchorElement element) {
        return toJsValue((Object) element.getCoords());
    }

    private void setCoords(HTMLAnchorElement element, JsValue value) {
        element.setCoords((String)ValueConverter.convertTo(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getHref(HTMLAnchorElement element) {
        return toJsValue((Object) element.getHref());
    }

    /**
     * href is stored as whatever String the converter produces. This helper does no URL parsing or
     * resolution of its own.
     */
    private void setHref(HTMLAnchorElement element, JsValue value) {
        element.setHref((String)ValueConverter.convertTo(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getHreflang(HTMLAnchorElement element) {
        return toJsValue((Object) element.getHreflang());
    }

    private void setHreflang(HTMLAnchorElement element, JsValue value) {
        element.setHreflang((String)ValueConverter.convertTo(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getName(HTMLAnchorElement element) {
        return toJsValue((Object) element.getName());
    }

    private void setName(HTMLAnchorElement element, JsValue value) {
        element.setName((String)ValueConverter.convertTo(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getRel(HTMLAnchorElement element) {
        return toJsValue((Object) element.getRel());
    }

    private void setRel(HTMLAnchorElement element, JsValue value) {
        element.setRel((String)ValueConverter.convertTo(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getRev(HTMLAnchorElement element) {
        return toJsValue((Object) element.getRev());
    }

    private void setRev(HTMLAnchorElement element, JsValue value) {
        element.setRev((String)ValueConverter.convertTo(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getShape(HTMLAnchorElement element) {
        return toJsValue((Object) element.getShape());
    }

    private void setShape(HTMLAnchorElement element, JsValue value) {
        element.setShape((String)ValueConverter.convertTo(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    /**
     * Unlike the String getters, the primitive int is boxed with Integer.valueOf and then run
     * through TypeConverter.wrap before it reaches toJsValue. For example, a tab index of 2
     * becomes Integer 2 first.
     */
    private JsValue getTabIndex(HTMLAnchorElement element) {
        return toJsValue(TypeConverter.wrap(Integer.valueOf(element.getTabIndex())));
    }

    /**
     * Conversion happens in two stages. First ValueConverter.convertTo coerces the script value
     * toward the int type. Then TypeConverter.convert types that result for int.class, and
     * intValue() unboxes it for the primitive setter.
     */
    private void setTabIndex(HTMLAnchorElement element, JsValue value) {
        element.setTabIndex(TypeConverter.convert(ValueConverter.convertTo(value.getValue(), TypeConverter.typeOf(int.class)), int.class).intValue());
    }

    private JsValue getTarget(HTMLAnchorElement element) {
        return toJsValue((Object) element.getTarget());
    }

    private void setTarget(HTMLAnchorElement element, JsValue value) {
        element.setTarget((String)ValueConverter.convertTo(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getType(HTMLAnchorElement element) {
        return toJsValue((Object) element.getType());
    }

    private void setType(HTMLAnchorElement element, JsValue value) {
        element.setType((String)ValueConverter.convertTo(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    /**
     * The argument array is ignored, so any script arguments passed to blur are dropped. The call
     * simply goes to the element.
     */
    private void blurElement(HTMLAnchorElement element, JsValue[] arguments) {
        element.blur();
    }

    /**
     * As with blur, the arguments are discarded and the element's own focus() does the work.
     */
    private void focusElement(HTMLAnchorElement element, JsValue[] arguments) {
        element.focus();
    }
}
