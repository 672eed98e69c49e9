/*
 * Exposes a link element's attributes to script as properties of the HTMLLinkElement interface.
 * The constructor passes the browsing context to the base binding, and defineProperties fills a
 * PropertyRegistry with nine named properties. Each registered getter and setter is a small
 * anonymous class that forwards to a private method here. Reads turn the element's Java value into
 * a JsValue through toJsValue. Writes take the incoming JsValue's object form, coerce it with
 * Convert.changeType to the element's Java type, and store it on the element; only disabled is
 * boolean, and the other eight are strings.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLLinkElement;
import com.belvovio.merger.internal.c.a.pd.internal.jsbinding.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Convert;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Boxing;

/**
 * Typed to HTMLLinkElement, so every getter and setter below receives the element already as that
 * type and needs no cast.
 */
public class LinkElementBinding extends ElementBinding2<HTMLLinkElement> {
    /**
     * Forwards the browsing context to the base binding; this class declares no fields of its own.
     */
    public LinkElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    /**
     * Returns a fixed interface name under which these properties are exposed; it is a constant
     * and is not derived from the Java class name.
     */
    @Override
    public String getInterfaceName() {
        return "HTMLLinkElement";
    }

    /**
     * Names HTMLElement as the parent interface; this class registers only the nine link-specific
     * properties below.
     */
    @Override
    public String getParentInterfaceName() {
        return "HTMLElement";
    }

    /**
     * Registers each property by name, with the same second argument 3, a getter and a setter, so
     * all nine can be both read and assigned from script. The anonymous adapters only bind each
     * name to its private method, so adding a property takes one more defineProperty call plus a
     * get/set pair below.
     */
    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // disabled is the only property in this binding whose conversion goes through a primitive
        // boolean rather than a String.
        registry.defineProperty("disabled", 3, new PropertyGetter<HTMLLinkElement, JsValue>() {
            @Override
            public JsValue get(HTMLLinkElement instance) {
                return getDisabled(instance);
            }
        }, new PropertySetter<HTMLLinkElement, JsValue>() {
            @Override
            public void set(HTMLLinkElement instance, JsValue value) {
                setDisabled(instance, value);
            }
        });
        // charset and every property after it share one pattern: a string read straight from the
        // element, and a string written back after conversion.
        registry.defineProperty("charset", 3, new PropertyGetter<HTMLLinkElement, JsValue>() {
            @Override
            public JsValue get(HTMLLinkElement instance) {
                return getCharset(instance);
            }
        }, new PropertySetter<HTMLLinkElement, JsValue>() {
            @Override
            public void set(HTMLLinkElement instance, JsValue value) {
                setCharset(instance, value);
            }
        });
        registry.defineProperty("href", 3, new PropertyGetter<HTMLLinkElement, JsValue>() {
            @Override
            public JsValue get(HTMLLinkElement instance) {
                return getHref(instance);
            }
        }, new PropertySetter<HTMLLinkElement, JsValue>() {
            @Override
            public void set(HTMLLinkElement instance, JsValue value) {
                setHref(instance, value);
            }
        });
        registry.defineProperty("hreflang", 3, new PropertyGetter<HTMLLinkElement, JsValue>() {
            @Override
            public JsValue get(HTMLLinkElement instance) {
                return getHreflang(instance);
            }
        }, new PropertySetter<HTMLLinkElement, JsValue>() {
            @Override
            public void set(HTMLLinkElement instance, JsValue value) {
                setHreflang(instance, value);
            }
        });
        registry.defineProperty("media", 3, new PropertyGetter<HTMLLinkElement, JsValue>() {
            @Override
            public JsValue get(HTMLLinkElement instance) {
                return getMedia(instance);
            }
        }, new PropertySetter<HTMLLinkElement, JsValue>() {
            @Override
            public void set(HTMLLinkElement instance, JsValue value) {
                setMedia(instance, value);
            }
        });
        registry.defineProperty("rel", 3, new PropertyGetter<HTMLLinkElement, JsValue>() {
            @Override
            public JsValue get(HTMLLinkElement instance) {
                return getRel(instance);
            }
        }, new PropertySetter<HTMLLinkElement, JsValue>() {
            @Override
            public void set(HTMLLinkElement instance, JsValue value) {
                setRel(instance, value);
            }
        });
        registry.defineProperty("rev", 3, new PropertyGetter<HTMLLinkElement, JsValue>() {
            @Override
            public JsValue get(HTMLLinkElement instance) {
                return getRev(instance);
            }
        }, new PropertySetter<HTMLLinkElement, JsValue>() {
            @Override
            public void set(HTMLLinkElement instance, JsValue value) {
                setRev(instance, value);
            }
        });
        registry.defineProperty("target", 3, new PropertyGetter<HTMLLinkElement, JsValue>() {
            @Override
            public JsValue get(HTMLLinkElement instance) {
                return getTarget(instance);
            }
        }, new PropertySetter<HTMLLinkElement, JsValue>() {
            @Override
            public void set(HTMLLinkElement instance, JsValue value) {
                setTarget(instance, value);
            }
        });
        registry.defineProperty("type", 3, new PropertyGetter<HTMLLinkElement, JsValue>() {
            @Override
            public JsValue get(HTMLLinkElement instance) {
                return getType(instance);
            }
        }, new PropertySetter<HTMLLinkElement, JsValue>() {
            @Override
            public void set(HTMLLinkElement instance, JsValue value) {
                setType(instance, value);
            }
        });
    }

    /**
     * Boolean.valueOf turns the primitive into a Boolean (false becomes Boolean.FALSE), which
     * Boxing.box wraps before toJsValue builds the script value.
     */
    private JsValue getDisabled(HTMLLinkElement instance) {
        return toJsValue(Boxing.box(Boolean.valueOf(instance.getDisabled())));
    }

    /**
     * Converts in three steps. It takes the object form of the script value, lets
     * Convert.changeType coerce it to the boolean type, then unboxes it and calls booleanValue to
     * get the primitive the element needs. Assigning true from script therefore ends as
     * instance.setDisabled(true). Any exception thrown during conversion is raised before
     * instance.setDisabled runs, so the element keeps its old value.
     */
    private void setDisabled(HTMLLinkElement instance, JsValue value) {
        instance.setDisabled(Boxing.unbox(Convert.changeType(value.toObject(), Boxing.typeOf(boolean.class)), boolean.class).booleanValue());
    }

    /**
     * The Object cast gives the argument the same static type as in the other getters; a null
     * charset is passed on unchanged, and how it appears to script is left to toJsValue.
     */
    private JsValue getCharset(HTMLLinkElement instance) {
        return toJsValue((Object) instance.getCharset());
    }

    /**
     * Coerces whatever script assigned to String through Convert.changeType, then casts the
     * result. The cast only checks the type: if the conversion returned something other than a
     * String, a ClassCastException would be thrown before the element changed.
     */
    private void setCharset(HTMLLinkElement instance, JsValue value) {
        instance.setCharset(((String) Convert.changeType(value.toObject(), Boxing.typeOf(String.class))));
    }

    /**
     * href is returned as the raw string held by the element; nothing here resolves or validates
     * it.
     */
    private JsValue getHref(HTMLLinkElement instance) {
        return toJsValue((Object) instance.getHref());
    }

    private void setHref(HTMLLinkElement instance, JsValue value) {
        instance.setHref(((String) Convert.changeType(value.toObject(), Boxing.typeOf(String.class))));
    }

    private JsValue getHreflang(HTMLLinkElement instance) {
        return toJsValue((Object) instance.getHreflang());
    }

    private void setHreflang(HTMLLinkElement instance, JsValue value) {
        instance.setHreflang(((String) Convert.changeType(value.toObject(), Boxing.typeOf(String.class))));
    }

    private JsValue getMedia(HTMLLinkElement instance) {
        return toJsValue((Object) instance.getMedia());
    }

    private void setMedia(HTMLLinkElement instance, JsValue value) {
        instance.setMedia(((String) Convert.changeType(value.toObject(), Boxing.typeOf(String.class))));
    }

    private JsValue getRel(HTMLLinkElement instance) {
        return toJsValue((Object) instance.getRel());
    }

    private void setRel(HTMLLinkElement instance, JsValue value) {
        instance.setRel(((String) Convert.changeType(value.toObject(), Boxing.typeOf(String.class))));
    }

    private JsValue getRev(HTMLLinkElement instance) {
        return toJsValue((Object) instance.getRev());
    }

    private void setRev(HTMLLinkElement instance, JsValue value) {
        instance.setRev(((String) Convert.changeType(value.toObject(), Boxing.typeOf(String.class))));
    }

    private JsValue getTarget(HTMLLinkElement instance) {
        return toJsValue((Object) instance.getTarget());
    }

    private void setTarget(HTMLLinkElement instance, JsValue value) {
        instance.setTarget(((String) Convert.changeType(value.toObject(), Boxing.typeOf(String.class))));
    }

    private JsValue getType(HTMLLinkElement instance) {
        return toJsValue((Object) instance.getType());
    }

    /**
     * Last of the string setters; like the others it finishes converting before calling the
     * element, so a failing conversion leaves type unchanged.
     */
    private void setType(HTMLLinkElement instance, JsValue value) {
        instance.setType(((String) Convert.changeType(value.toObject(), Boxing.typeOf(String.class))));
    }
}
