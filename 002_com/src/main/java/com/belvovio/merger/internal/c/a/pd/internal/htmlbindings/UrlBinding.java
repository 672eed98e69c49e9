/*
 * Exposes a Url object to script as type Url, with ten string properties that can be read and
 * written, two getter-only properties (origin and searchParams) and a toJSON method. A read goes
 * from the registered getter to a private helper that passes the Url's value to toJsValue. The one
 * exception is searchParams, which is converted to DOMObject and wrapped with WrapperFactory using
 * this binding's browsing context. A write goes from the registered setter to a private helper
 * that converts the script value with toNative, coerces it to String with ValueConverter and hands
 * it to the matching Url setter, leaving all parsing and validation to Url.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class UrlBinding extends ElementBinding2<Url> {
    public UrlBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "Url";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // origin is registered with flag 1 and a null setter, as searchParams is later; every
        // property given a setter is registered with flag 3.
        registry.register("origin", 1, new PropertyGetter<Url, JsValue>() {
            @Override
            public JsValue get(Url instance) {
                return getOrigin(instance);
            }
        }, null);
        // Each read-write property pairs two anonymous classes, a getter and a setter, each
        // forwarding to its own private helper below.
        registry.register("username", 3, new PropertyGetter<Url, JsValue>() {
            @Override
            public JsValue get(Url instance) {
                return getUsername(instance);
            }
        }, new PropertySetter<Url, JsValue>() {
            @Override
            public void set(Url instance, JsValue value) {
                setUsername(instance, value);
            }
        });
        registry.register("password", 3, new PropertyGetter<Url, JsValue>() {
            @Override
            public JsValue get(Url instance) {
                return getPassword(instance);
            }
        }, new PropertySetter<Url, JsValue>() {
            @Override
            public void set(Url instance, JsValue value) {
                setPassword(instance, value);
            }
        });
        registry.register("protocol", 3, new PropertyGetter<Url, JsValue>() {
            @Override
            public JsValue get(Url instance) {
                return getProtocol(instance);
            }
        }, new PropertySetter<Url, JsValue>() {
            @Override
            public void set(Url instance, JsValue value) {
                setProtocol(instance, value);
            }
        });
        registry.register("host", 3, new PropertyGetter<Url, JsValue>() {
            @Override
            public JsValue get(Url instance) {
                return getHost(instance);
            }
        }, new PropertySetter<Url, JsValue>() {
            @Override
            public void set(Url instance, JsValue value) {
                setHost(instance, value);
            }
        });
        registry.register("hostname", 3, new PropertyGetter<Url, JsValue>() {
            @Override
            public JsValue get(Url instance) {
                return getHostname(instance);
            }
        }, new PropertySetter<Url, JsValue>() {
            @Override
            public void set(Url instance, JsValue value) {
                setHostname(instance, value);
            }
        });
        registry.register("port", 3, new PropertyGetter<Url, JsValue>() {
            @Override
            public JsValue get(Url instance) {
                return getPort(instance);
            }
        }, new PropertySetter<Url, JsValue>() {
            @Override
            public void set(Url instance, JsValue value) {
                setPort(instance, value);
            }
        });
        registry.register("pathname", 3, new PropertyGetter<Url, JsValue>() {
            @Override
            public JsValue get(Url instance) {
                return getPathname(instance);
            }
        }, new PropertySetter<Url, JsValue>() {
            @Override
            public void set(Url instance, JsValue value) {
                setPathname(instance, value);
            }
        });
        registry.register("search", 3, new PropertyGetter<Url, JsValue>() {
            @Override
            public JsValue get(Url instance) {
                return getSearch(instance);
            }
        }, new PropertySetter<Url, JsValue>() {
            @Override
            public void set(Url instance, JsValue value) {
                setSearch(instance, value);
            }
        });
        registry.register("hash", 3, new PropertyGetter<Url, JsValue>() {
            @Override
            public JsValue get(Url instance) {
                return getHash(instance);
            }
        }, new PropertySetter<Url, JsValue>() {
            @Override
            public void set(Url instance, JsValue value) {
                setHash(instance, value);
            }
        });
        // searchParams is registered without a setter; only the object returned by the Url can be
        // reached, and it cannot be replaced from script through this binding.
        registry.register("searchParams", 1, new PropertyGetter<Url, JsValue>() {
            @Override
            public JsValue get(Url instance) {
                return getSearchParams(instance);
            }
        }, null);
        registry.register("href", 3, new PropertyGetter<Url, JsValue>() {
            @Override
            public JsValue get(Url instance) {
                return getHref(instance);
            }
        }, new PropertySetter<Url, JsValue>() {
            @Override
            public void set(Url instance, JsValue value) {
                setHref(instance, value);
            }
        });
        // The script-facing name is toJSON, while the helper it dispatches to is toJson; the
        // argument array is passed through but not read.
        registry.registerMethod("toJSON", new MethodInvoker<Url, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(Url instance, JsValue[] arguments) {
                return toJson(instance, arguments);
            }
        });
    }

    private JsValue getOrigin(Url instance) {
        return toJsValue((Object) instance.getOrigin());
    }

    private JsValue getUsername(Url instance) {
        return toJsValue((Object) instance.getUsername());
    }

    private void setUsername(Url instance, JsValue value) {
        // value.toNative() is coerced to String before the Url sees it, and every setter in this
        // class repeats this two-step conversion, so a change to how script values become strings
        // has to be made in each one.
        String tmp0 = (String)ValueConverter.coerce(value.toNative(), TypeConverter.typeOf(String.class));
        instance.setUsername(tmp0);
    }

    private JsValue getPassword(Url instance) {
        return toJsValue((Object) instance.getPassword());
    }

    private void setPassword(Url instance, JsValue value) {
        String tmp0 = (String)ValueConverter.coerce(value.toNative(), TypeConverter.typeOf(String.class));
        instance.setPassword(tmp0);
    }

    private JsValue getProtocol(Url instance) {
        return toJsValue((Object) instance.getProtocol());
    }

    private void setProtocol(Url instance, JsValue value) {
        String tmp0 = (String)ValueConverter.coerce(value.toNative(), TypeConverter.typeOf(String.class));
        instance.setProtocol(tmp0);
    }

    private JsValue getHost(Url instance) {
        return toJsValue((Object) instance.getHost());
    }

    private void setHost(Url instance, JsValue value) {
        String tmp0 = (String)ValueConverter.coerce(value.toNative(), TypeConverter.typeOf(String.class));
        // host and hostname both receive a plain coerced String; the binding does no splitting of
        // the value, so any port part is handled by Url.setHost.
        instance.setHost(tmp0);
    }

    private JsValue getHostname(Url instance) {
        return toJsValue((Object) instance.getHostname());
    }

    private void setHostname(Url instance, JsValue value) {
        String tmp0 = (String)ValueConverter.coerce(value.toNative(), TypeConverter.typeOf(String.class));
        instance.setHostname(tmp0);
    }

    private JsValue getPort(Url instance) {
        // Whatever Url.getPort returns is handed to toJsValue as an Object, with no boxing or
        // wrapping step like the int getters in the other bindings.
        return toJsValue((Object) instance.getPort());
    }

    private void setPort(Url instance, JsValue value) {
        // Even a numeric script value goes through the String coercion before Url.setPort receives
        // it; the binding checks neither format nor range.
        String tmp0 = (String)ValueConverter.coerce(value.toNative(), TypeConverter.typeOf(String.class));
        instance.setPort(tmp0);
    }

    private JsValue getPathname(Url instance) {
        return toJsValue((Object) instance.getPathname());
    }

    private void setPathname(Url instance, JsValue value) {
        String tmp0 = (String)ValueConverter.coerce(value.toNative(), TypeConverter.typeOf(String.class));
        instance.setPathname(tmp0);
    }

    private JsValue getSearch(Url instance) {
        return toJsValue((Object) instance.getSearch());
    }

    private void setSearch(Url instance, JsValue value) {
        String tmp0 = (String)ValueConverter.coerce(value.toNative(), TypeConverter.typeOf(String.class));
        instance.setSearch(tmp0);
    }

    private JsValue getHash(Url instance) {
        return toJsValue((Object) instance.getHash());
    }

    private void setHash(Url instance, JsValue value) {
        String tmp0 = (String)ValueConverter.coerce(value.toNative(), TypeConverter.typeOf(String.class));
        instance.setHash(tmp0);
    }

    private JsValue getSearchParams(Url instance) {
        // searchParams is the only Url member returned as an object; it is converted to DOMObject
        // so WrapperFactory can wrap it like a DOM node.
        DOMObject result = TypeConverter.convert(instance.getSearchParams(), DOMObject.class);
        // A null conversion result yields Java null rather than a wrapped value, the same rule the
        // node-returning helpers in the other bindings follow.
        return result != null ? WrapperFactory.forNode(result, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue getHref(Url instance) {
        return toJsValue((Object) instance.getHref());
    }

    private void setHref(Url instance, JsValue value) {
        String tmp0 = (String)ValueConverter.coerce(value.toNative(), TypeConverter.typeOf(String.class));
        // Setting href passes the whole coerced string to Url.setHref; any change to the component
        // properties follows from how Url applies it, not from this binding.
        instance.setHref(tmp0);
    }

    private JsValue toJson(Url instance, JsValue[] arguments) {
        // The arguments are ignored, and Url.toJson's result is passed to toJsValue as an Object,
        // the same way the string getters pass theirs.
        return toJsValue((Object) instance.toJson());
    }
}
