/*
 * Exposes URL search parameters to scripts through seven members. Four are actions that return
 * nothing (append, delete, set, sort) and three are functions that return values (get, getAll,
 * has). Each helper reads only the leading arguments it needs and forwards them to the underlying
 * IUrlSearchParams. Names and values are handled differently: append converts both, set converts
 * only the value, and delete, get, getAll and has cast the name as-is. Those four therefore need a
 * script string for the name.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.IUrlSearchParams;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsbinding.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class UrlSearchParamsBinding extends ElementBinding2<IUrlSearchParams> {
    public UrlSearchParamsBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "UrlSearchParams";
    }

    @Override
    protected void registerMembers(PropertyRegistry registry) {
        // Members that hand something back to the script are registered as functions. The rest are
        // registered as actions.
        registry.registerAction("append", new PropertySetter<IUrlSearchParams, JsValue[]>() {
            @Override
            public void invoke(IUrlSearchParams obj, JsValue[] params) {
                appendParam(obj, params);
            }
        });

        registry.registerAction("delete", new PropertySetter<IUrlSearchParams, JsValue[]>() {
            @Override
            public void invoke(IUrlSearchParams obj, JsValue[] params) {
                deleteParam(obj, params);
            }
        });

        registry.registerFunction("get", new MethodInvoker<IUrlSearchParams, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(IUrlSearchParams obj, JsValue[] params) {
                return getParam(obj, params);
            }
        });

        registry.registerFunction("getAll", new MethodInvoker<IUrlSearchParams, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(IUrlSearchParams obj, JsValue[] params) {
                return getAllParams(obj, params);
            }
        });

        registry.registerFunction("has", new MethodInvoker<IUrlSearchParams, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(IUrlSearchParams obj, JsValue[] params) {
                return hasParam(obj, params);
            }
        });

        registry.registerAction("set", new PropertySetter<IUrlSearchParams, JsValue[]>() {
            @Override
            public void invoke(IUrlSearchParams obj, JsValue[] params) {
                setParam(obj, params);
            }
        });

        registry.registerAction("sort", new PropertySetter<IUrlSearchParams, JsValue[]>() {
            @Override
            public void invoke(IUrlSearchParams obj, JsValue[] params) {
                sortParams(obj, params);
            }
        });
    }

    private void appendParam(IUrlSearchParams obj, JsValue[] params) {
        // Both arguments are converted to String, so a script number is appended as its text.
        obj.append((String) ValueConverter.convert(params[0].getValue(), TypeConverter.typeOf(String.class)),
                (String) ValueConverter.convert(params[1].getValue(), TypeConverter.typeOf(String.class)));
    }

    private void deleteParam(IUrlSearchParams obj, JsValue[] params) {
        // The name is cast, not converted, so delete(5) fails the String cast while append(5, "x")
        // gets past its conversions.
        obj.delete((String) params[0].getValue());
    }

    private JsValue getParam(IUrlSearchParams obj, JsValue[] params) {
        // The looked-up value is passed as Object so that the general toJsValue overload is
        // chosen. Whatever get returns for a missing name is passed straight through.
        return toJsValue((Object) obj.get((String) params[0].getValue()));
    }

    private JsValue getAllParams(IUrlSearchParams obj, JsValue[] params) {
        // The collection from getAll is handed to toJsValue as returned, with no wrapping or
        // copying in this method.
        return toJsValue(obj.getAll((String) params[0].getValue()));
    }

    private JsValue hasParam(IUrlSearchParams obj, JsValue[] params) {
        // has yields a primitive boolean, which is boxed before conversion.
        return toJsValue(TypeConverter.box(obj.has((String) params[0].getValue())));
    }

    private void setParam(IUrlSearchParams obj, JsValue[] params) {
        // Only the value is converted to String, so the name must already be a string. For
        // example, set("page", 2) passes the text form of 2 as the value for "page".
        obj.set((String) params[0].getValue(),
                (String) ValueConverter.convert(params[1].getValue(), TypeConverter.typeOf(String.class)));
    }

    private void sortParams(IUrlSearchParams obj, JsValue[] params) {
        // The argument array is ignored, so any arguments a script passes to sort have no effect.
        obj.sort();
    }
}
