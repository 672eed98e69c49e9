/*
 * Exposes the attributes of an object element to script as named properties, each read through a
 * getter that turns the element's Java value into a JsValue and written through a setter that
 * converts the incoming JsValue back to the Java type the element method takes. registerProperties
 * pairs every property name with an anonymous getter and setter that only forward to a private
 * method of this binding, so the registry is the single entry point callers use. String properties
 * pass through ValueConverter and a String cast. The boolean and int properties are converted,
 * cast and unboxed on the way in, and boxed and converted on the way out. The form property
 * returns a wrapper built with the browsing context the binding received at construction, and the
 * class declares no fields of its own.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFormElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLObjectElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Typed on HTMLObjectElement, so every registered getter and setter receives the element already
 * as that type and can call its accessors without casting.
 */
public class ObjectElementBinding extends ElementBinding2<HTMLObjectElement> {

    /**
     * The context is only handed to the superclass here; getForm reads it back through
     * getContext() when it wraps the form object.
     */
    public ObjectElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getInterfaceName() {
        // Both names are plain constants; changing either changes only what this binding reports,
        // not which properties registerProperties adds.
        return "HTMLObjectElement";
    }

    @Override
    public String getParentName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // form is the only property whose getter can return a Java null and whose setter takes the
        // raw object instead of a converted value.
        registry.register("form", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getForm(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setForm(element, value);
            }
        });

        registry.register("code", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getCode(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setCode(element, value);
            }
        });

        registry.register("align", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getAlign(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setAlign(element, value);
            }
        });

        registry.register("archive", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getArchive(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setArchive(element, value);
            }
        });

        registry.register("border", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getBorder(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setBorder(element, value);
            }
        });

        registry.register("codeBase", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getCodeBase(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setCodeBase(element, value);
            }
        });

        registry.register("codeType", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getCodeType(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setCodeType(element, value);
            }
        });

        registry.register("classId", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getClassId(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setClassId(element, value);
            }
        });

        registry.register("data", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getData(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setData(element, value);
            }
        });

        // declare is the only boolean property; its getter and setter convert through boolean
        // instead of String.
        registry.register("declare", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getDeclare(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setDeclare(element, value);
            }
        });

        // height is kept as a String in both directions, unlike hspace and vspace, which go
        // through int.
        registry.register("height", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getHeight(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setHeight(element, value);
            }
        });

        // hspace, tabIndex and vspace are the int properties; all three share the same convert,
        // cast and unbox pattern.
        registry.register("hspace", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getHspace(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setHspace(element, value);
            }
        });

        registry.register("name", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getName(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setName(element, value);
            }
        });

        registry.register("standby", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getStandby(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setStandby(element, value);
            }
        });

        registry.register("tabIndex", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getTabIndex(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setTabIndex(element, value);
            }
        });

        registry.register("type", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getType(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setType(element, value);
            }
        });

        registry.register("useMap", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getUseMap(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setUseMap(element, value);
            }
        });

        registry.register("vspace", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getVspace(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setVspace(element, value);
            }
        });

        // width, like height, stays a String, so its value reaches the element only through the
        // String conversion and is never parsed as a number here.
        registry.register("width", 3, new PropertyGetter<HTMLObjectElement, JsValue>() {
            @Override
            public JsValue get(HTMLObjectElement element) {
                return getWidth(element);
            }
        }, new PropertySetter<HTMLObjectElement, JsValue>() {
            @Override
            public void set(HTMLObjectElement element, JsValue value) {
                setWidth(element, value);
            }
        });
    }

    /**
     * Narrows the element's form to DOMObject with TypeConverter.asType before wrapping. When that
     * yields null, the getter returns null rather than a JsValue, so whatever reads the property
     * through the registry must accept a null result. Otherwise WrapperFactory.wrap runs on every
     * read with this binding's context, and the wrapper's JsValue is returned.
     */
    private JsValue getForm(HTMLObjectElement element) {
        DOMObject result = TypeConverter.asType(element.getForm(), DOMObject.class);
        return result != null ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }

    private void setForm(HTMLObjectElement element, JsValue value) {
        // No conversion step runs here: value.getObject() is cast straight to HTMLFormElement. An
        // object of another type raises ClassCastException, a null object is passed on as null,
        // and a null value throws NullPointerException before the cast.
        element.setForm((HTMLFormElement)value.getObject());
    }

    private JsValue getCode(HTMLObjectElement element) {
        // The (Object) cast makes the call bind to a toJsValue that accepts Object, so the String
        // is handed over as is; the other String getters below follow the same pattern.
        return toJsValue((Object) element.getCode());
    }

    private void setCode(HTMLObjectElement element, JsValue value) {
        // ValueConverter.convert is asked for the String type given by TypeConverter.typeOf, and
        // its result is cast to String. A result of any other type would throw ClassCastException
        // before setCode runs. Every String setter in this class repeats these two steps.
        element.setCode((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getAlign(HTMLObjectElement element) {
        return toJsValue((Object) element.getAlign());
    }

    private void setAlign(HTMLObjectElement element, JsValue value) {
        element.setAlign((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getArchive(HTMLObjectElement element) {
        // Read straight from the element and passed on as an Object, with no conversion on the way
        // out.
        return toJsValue((Object) element.getArchive());
    }

    private void setArchive(HTMLObjectElement element, JsValue value) {
        element.setArchive((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getBorder(HTMLObjectElement element) {
        return toJsValue((Object) element.getBorder());
    }

    private void setBorder(HTMLObjectElement element, JsValue value) {
        element.setBorder((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getCodeBase(HTMLObjectElement element) {
        // Same read path as the other String getters: no conversion happens between the element
        // value and toJsValue.
        return toJsValue((Object) element.getCodeBase());
    }

    private void setCodeBase(HTMLObjectElement element, JsValue value) {
        element.setCodeBase((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getCodeType(HTMLObjectElement element) {
        return toJsValue((Object) element.getCodeType());
    }

    private void setCodeType(HTMLObjectElement element, JsValue value) {
        element.setCodeType((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getClassId(HTMLObjectElement element) {
        return toJsValue((Object) element.getClassId());
    }

    private void setClassId(HTMLObjectElement element, JsValue value) {
        element.setClassId((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getData(HTMLObjectElement element) {
        // Same String read path; any conversion of the returned value happens inside toJsValue,
        // not here.
        return toJsValue((Object) element.getData());
    }

    private void setData(HTMLObjectElement element, JsValue value) {
        element.setData((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getDeclare(HTMLObjectElement element) {
        // Unlike the String getters, the primitive is boxed and passed through
        // TypeConverter.convert before toJsValue. For example, a declare of true becomes
        // Boolean.TRUE, then the converted value, then the JsValue.
        return toJsValue(TypeConverter.convert(Boolean.valueOf(element.getDeclare())));
    }

    private void setDeclare(HTMLObjectElement element, JsValue value) {
        // Three steps are needed because the element takes a primitive. The JsValue is converted
        // toward boolean, TypeConverter.cast gives an object with booleanValue(), and that is
        // unboxed. If the cast yields null, booleanValue() throws NullPointerException and the
        // attribute is left unchanged.
        element.setDeclare(TypeConverter.cast(ValueConverter.convert(value.getValue(), TypeConverter.typeOf(boolean.class)), boolean.class).booleanValue());
    }

    private JsValue getHeight(HTMLObjectElement element) {
        return toJsValue((Object) element.getHeight());
    }

    private void setHeight(HTMLObjectElement element, JsValue value) {
        // The converter is asked for String, not a number, so whatever text the script supplies
        // reaches setHeight after conversion.
        element.setHeight((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getHspace(HTMLObjectElement element) {
        // The int is boxed with Integer.valueOf and then converted, so an hspace of 5 reaches
        // toJsValue as the converted form of Integer 5.
        return toJsValue(TypeConverter.convert(Integer.valueOf(element.getHspace())));
    }

    private void setHspace(HTMLObjectElement element, JsValue value) {
        // The value is converted toward int, cast, and unboxed with intValue(). A null from the
        // cast throws NullPointerException, so setHspace is not reached.
        element.setHspace(TypeConverter.cast(ValueConverter.convert(value.getValue(), TypeConverter.typeOf(int.class)), int.class).intValue());
    }

    private JsValue getName(HTMLObjectElement element) {
        // Same String read path as the other String getters.
        return toJsValue((Object) element.getName());
    }

    private void setName(HTMLObjectElement element, JsValue value) {
        element.setName((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getStandby(HTMLObjectElement element) {
        return toJsValue((Object) element.getStandby());
    }

    private void setStandby(HTMLObjectElement element, JsValue value) {
        // Uses the shared String conversion and cast; the element receives whatever String the
        // converter produces.
        element.setStandby((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getTabIndex(HTMLObjectElement element) {
        // Same boxing and conversion as getHspace, applied to the tab index.
        return toJsValue(TypeConverter.convert(Integer.valueOf(element.getTabIndex())));
    }

    private void setTabIndex(HTMLObjectElement element, JsValue value) {
        // Same convert, cast and unbox steps as setHspace; a null after the cast stops the write
        // with NullPointerException.
        element.setTabIndex(TypeConverter.cast(ValueConverter.convert(value.getValue(), TypeConverter.typeOf(int.class)), int.class).intValue());
    }

    private JsValue getType(HTMLObjectElement element) {
        return toJsValue((Object) element.getType());
    }

    private void setType(HTMLObjectElement element, JsValue value) {
        // Uses the same String conversion as setCode; no check on the content of the string is
        // made here.
        element.setType((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getUseMap(HTMLObjectElement element) {
        return toJsValue((Object) element.getUseMap());
    }

    private void setUseMap(HTMLObjectElement element, JsValue value) {
        // Uses the shared String path; the converted text is stored on the element as given.
        element.setUseMap((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getVspace(HTMLObjectElement element) {
        // Same boxing and conversion as getHspace; the int path applies on both read and write for
        // vspace.
        return toJsValue(TypeConverter.convert(Integer.valueOf(element.getVspace())));
    }

    private void setVspace(HTMLObjectElement element, JsValue value) {
        // Same convert, cast and unbox steps as setHspace and setTabIndex.
        element.setVspace(TypeConverter.cast(ValueConverter.convert(value.getValue(), TypeConverter.typeOf(int.class)), int.class).intValue());
    }

    private JsValue getWidth(HTMLObjectElement element) {
        return toJsValue((Object) element.getWidth());
    }

    private void setWidth(HTMLObjectElement element, JsValue value) {
        // The last String setter, and identical in form to setHeight: convert toward String, cast,
        // then store on the element.
        element.setWidth((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }
}
