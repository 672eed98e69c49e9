/*
 * Exposes eleven attributes of an applet element to scripts by registering a getter/setter pair
 * for each attribute name in a property registry. Each anonymous accessor only forwards to a
 * private helper in this binder. Getters wrap the element's Java value with the inherited
 * toJsValue. Setters unwrap the incoming JsValue and convert it to the attribute's Java type
 * through ValueConverter. Nine attributes travel as String; hspace and vspace are the two int
 * attributes and go through extra TypeConverter steps in both directions.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLAppletElement;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.types.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Exposes the attributes of {@link HTMLAppletElement} as script properties.
 */
public class AppletElementBinder extends ElementBinding2<HTMLAppletElement> {
    /**
     * The browsing context is not used here; it is handed to the base binding unchanged.
     */
    public AppletElementBinder(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    /**
     * Script-facing interface name this binder answers for; it must match the registered type name
     * exactly, including case.
     */
    @Override
    public String getInterfaceName() {
        return "HTMLAppletElement";
    }

    /**
     * Names the parent interface, so members not registered below come from the HTMLElement
     * binding rather than being duplicated here.
     */
    @Override
    public String getBaseInterfaceName() {
        return "HTMLElement";
    }

    /**
     * Registers one entry per attribute, each with the same flag value 3 and one getter plus one
     * setter. The string key is the exact script property name, so "codeBase" keeps its capital B.
     * Adding an attribute means adding a register call here and a get/set helper pair below.
     */
    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // The anonymous getter and setter capture this binder, because toJsValue is an instance
        // method that the helpers call.
        registry.register(
            "align",
            3,
            new PropertyGetter<HTMLAppletElement, JsValue>() {
                @Override
                public JsValue get(HTMLAppletElement item) {
                    return getAlign(item);
                }
            },
            new PropertySetter<HTMLAppletElement, JsValue>() {
                @Override
                public void set(HTMLAppletElement item, JsValue value) {
                    setAlign(item, value);
                }
            }
        );

        registry.register(
            "alt",
            3,
            new PropertyGetter<HTMLAppletElement, JsValue>() {
                @Override
                public JsValue get(HTMLAppletElement item) {
                    return getAlt(item);
                }
            },
            new PropertySetter<HTMLAppletElement, JsValue>() {
                @Override
                public void set(HTMLAppletElement item, JsValue value) {
                    setAlt(item, value);
                }
            }
        );

        registry.register(
            "archive",
            3,
            new PropertyGetter<HTMLAppletElement, JsValue>() {
                @Override
                public JsValue get(HTMLAppletElement item) {
                    return getArchive(item);
                }
            },
            new PropertySetter<HTMLAppletElement, JsValue>() {
                @Override
                public void set(HTMLAppletElement item, JsValue value) {
                    setArchive(item, value);
                }
            }
        );

        registry.register(
            "code",
            3,
            new PropertyGetter<HTMLAppletElement, JsValue>() {
                @Override
                public JsValue get(HTMLAppletElement item) {
                    return getCode(item);
                }
            },
            new PropertySetter<HTMLAppletElement, JsValue>() {
                @Override
                public void set(HTMLAppletElement item, JsValue value) {
                    setCode(item, value);
                }
            }
        );

        registry.register(
            "codeBase",
            3,
            new PropertyGetter<HTMLAppletElement, JsValue>() {
                @Override
                public JsValue get(HTMLAppletElement item) {
                    return getCodeBase(item);
                }
            },
            new PropertySetter<HTMLAppletElement, JsValue>() {
                @Override
                public void set(HTMLAppletElement item, JsValue value) {
                    setCodeBase(item, value);
                }
            }
        );

        // height is registered like the string attributes; its helpers convert to String, not int,
        // unlike hspace and vspace.
        registry.register(
            "height",
            3,
            new PropertyGetter<HTMLAppletElement, JsValue>() {
                @Override
                public JsValue get(HTMLAppletElement item) {
                    return getHeight(item);
                }
            },
            new PropertySetter<HTMLAppletElement, JsValue>() {
                @Override
                public void set(HTMLAppletElement item, JsValue value) {
                    setHeight(item, value);
                }
            }
        );

        // hspace is one of the two integer-typed entries; its helpers box and unbox an int instead
        // of casting to String.
        registry.register(
            "hspace",
            3,
            new PropertyGetter<HTMLAppletElement, JsValue>() {
                @Override
                public JsValue get(HTMLAppletElement item) {
                    return getHspace(item);
                }
            },
            new PropertySetter<HTMLAppletElement, JsValue>() {
                @Override
                public void set(HTMLAppletElement item, JsValue value) {
                    setHspace(item, value);
                }
            }
        );

        registry.register(
            "name",
            3,
            new PropertyGetter<HTMLAppletElement, JsValue>() {
                @Override
                public JsValue get(HTMLAppletElement item) {
                    return getName(item);
                }
            },
            new PropertySetter<HTMLAppletElement, JsValue>() {
                @Override
                public void set(HTMLAppletElement item, JsValue value) {
                    setName(item, value);
                }
            }
        );

        registry.register(
            "object",
            3,
            new PropertyGetter<HTMLAppletElement, JsValue>() {
                @Override
                public JsValue get(HTMLAppletElement item) {
                    return getObject(item);
                }
            },
            new PropertySetter<HTMLAppletElement, JsValue>() {
                @Override
                public void set(HTMLAppletElement item, JsValue value) {
                    setObject(item, value);
                }
            }
        );

        // vspace uses the same integer path as hspace.
        registry.register(
            "vspace",
            3,
            new PropertyGetter<HTMLAppletElement, JsValue>() {
                @Override
                public JsValue get(HTMLAppletElement item) {
                    return getVspace(item);
                }
            },
            new PropertySetter<HTMLAppletElement, JsValue>() {
                @Override
                public void set(HTMLAppletElement item, JsValue value) {
                    setVspace(item, value);
                }
            }
        );

        // width is the last registration and, like height, is handled as a String.
        registry.register(
            "width",
            3,
            new PropertyGetter<HTMLAppletElement, JsValue>() {
                @Override
                public JsValue get(HTMLAppletElement item) {
                    return getWidth(item);
                }
            },
            new PropertySetter<HTMLAppletElement, JsValue>() {
                @Override
                public void set(HTMLAppletElement item, JsValue value) {
                    setWidth(item, value);
                }
            }
        );
    }

    /**
     * The explicit (Object) cast makes the call bind to the toJsValue overload that takes an
     * Object, whatever the getter's declared return type.
     */
    private JsValue getAlign(HTMLAppletElement item) {
        return this.toJsValue((Object) item.getAlign());
    }

    /**
     * The raw payload is taken from the JsValue, converted toward String type info, then cast. If
     * the conversion returns something that is not a String, the cast throws ClassCastException
     * before the element is changed.
     */
    private void setAlign(HTMLAppletElement item, JsValue value) {
        item.setAlign((String) ValueConverter.convert(value.getValue(), TypeConverter.toTypeInfo(String.class)));
    }

    private JsValue getAlt(HTMLAppletElement item) {
        return this.toJsValue((Object) item.getAlt());
    }

    private void setAlt(HTMLAppletElement item, JsValue value) {
        item.setAlt((String) ValueConverter.convert(value.getValue(), TypeConverter.toTypeInfo(String.class)));
    }

    private JsValue getArchive(HTMLAppletElement item) {
        return this.toJsValue((Object) item.getArchive());
    }

    private void setArchive(HTMLAppletElement item, JsValue value) {
        item.setArchive((String) ValueConverter.convert(value.getValue(), TypeConverter.toTypeInfo(String.class)));
    }

    private JsValue getCode(HTMLAppletElement item) {
        return this.toJsValue((Object) item.getCode());
    }

    private void setCode(HTMLAppletElement item, JsValue value) {
        item.setCode((String) ValueConverter.convert(value.getValue(), TypeConverter.toTypeInfo(String.class)));
    }

    private JsValue getCodeBase(HTMLAppletElement item) {
        return this.toJsValue((Object) item.getCodeBase());
    }

    private void setCodeBase(HTMLAppletElement item, JsValue value) {
        item.setCodeBase((String) ValueConverter.convert(value.getValue(), TypeConverter.toTypeInfo(String.class)));
    }

    /**
     * Returns the height as the element stores it, with no numeric parsing, so the value keeps any
     * text form the element holds.
     */
    private JsValue getHeight(HTMLAppletElement item) {
        return this.toJsValue((Object) item.getHeight());
    }

    /**
     * Conversion targets String, so a numeric script value reaches setHeight in whatever string
     * form ValueConverter produces for it.
     */
    private void setHeight(HTMLAppletElement item, JsValue value) {
        item.setHeight((String) ValueConverter.convert(value.getValue(), TypeConverter.toTypeInfo(String.class)));
    }

    /**
     * The int is boxed first because toJsCompatible takes an object; the result is then wrapped
     * like any other value. For example, an hspace of 8 becomes Integer 8, goes through
     * toJsCompatible, and then toJsValue.
     */
    private JsValue getHspace(HTMLAppletElement item) {
        return this.toJsValue(TypeConverter.toJsCompatible(Integer.valueOf(item.getHspace())));
    }

    /**
     * Three steps: convert the payload toward int type info, cast the result with int.class, then
     * unbox it with intValue(). The element only receives a primitive int, so a conversion result
     * that cannot be unboxed fails here, before setHspace is called.
     */
    private void setHspace(HTMLAppletElement item, JsValue value) {
        item.setHspace(TypeConverter.cast(ValueConverter.convert(value.getValue(), TypeConverter.toTypeInfo(int.class)), int.class).intValue());
    }

    private JsValue getName(HTMLAppletElement item) {
        return this.toJsValue((Object) item.getName());
    }

    private void setName(HTMLAppletElement item, JsValue value) {
        item.setName((String) ValueConverter.convert(value.getValue(), TypeConverter.toTypeInfo(String.class)));
    }

    /**
     * Like the other string attributes, object is read back only as its String value.
     */
    private JsValue getObject(HTMLAppletElement item) {
        return this.toJsValue((Object) item.getObject());
    }

    private void setObject(HTMLAppletElement item, JsValue value) {
        item.setObject((String) ValueConverter.convert(value.getValue(), TypeConverter.toTypeInfo(String.class)));
    }

    /**
     * Same boxing and toJsCompatible path as getHspace, applied to vspace.
     */
    private JsValue getVspace(HTMLAppletElement item) {
        return this.toJsValue(TypeConverter.toJsCompatible(Integer.valueOf(item.getVspace())));
    }

    /**
     * Same convert, cast and unbox sequence as setHspace. The order matters: casting before
     * conversion would act on the raw script payload instead of on an int-typed value.
     */
    private void setVspace(HTMLAppletElement item, JsValue value) {
        item.setVspace(TypeConverter.cast(ValueConverter.convert(value.getValue(), TypeConverter.toTypeInfo(int.class)), int.class).intValue());
    }

    /**
     * Mirrors getHeight; width is read as the stored String.
     */
    private JsValue getWidth(HTMLAppletElement item) {
        return this.toJsValue((Object) item.getWidth());
    }

    /**
     * The last setter follows the String pattern. Any attribute switched to a numeric type would
     * need the hspace-style cast-and-unbox sequence instead.
     */
    private void setWidth(HTMLAppletElement item, JsValue value) {
        item.setWidth((String) ValueConverter.convert(value.getValue(), TypeConverter.toTypeInfo(String.class)));
    }
}
