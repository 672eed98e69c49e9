/*
 * Exposes a CSS style declaration to the script runtime as "CSSStyleDeclaration", with
 * "CSS2Properties" as its parent type name. It registers three properties ("cssText", which is
 * writable, plus "length" and "parentRule") and six methods that script code calls with an array
 * of JsValue arguments. Each registration forwards to a private method that reads its arguments
 * from the array and calls the declaration. Except for setProperty, that method turns the result
 * into a JsValue, wrapping DOM objects with the browsing context. initialize also points the
 * script proxy at the runtime taken from the context's RuntimeService.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.functional.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.functional.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functional.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.RuntimeService;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.typeutils.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class StyleDeclarationBinding extends ElementBinding2<ICSSStyleDeclaration> {
    public StyleDeclarationBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "CSSStyleDeclaration";
    }

    @Override
    public String getParentTypeName() {
        return "CSS2Properties";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // cssText is the only writable property here; its setter coerces the script value to a
        // String before replacing the declaration's text.
        registry.register("cssText", 3,
                new PropertyGetter<ICSSStyleDeclaration, JsValue>() {
                    @Override
                    public JsValue get(ICSSStyleDeclaration obj) {
                        return getCssText(obj);
                    }
                },
                new PropertySetter<ICSSStyleDeclaration, JsValue>() {
                    @Override
                    public void set(ICSSStyleDeclaration obj, JsValue value) {
                        setCssText(obj, value);
                    }
                });
        registry.register("length", 1,
                new PropertyGetter<ICSSStyleDeclaration, JsValue>() {
                    @Override
                    public JsValue get(ICSSStyleDeclaration obj) {
                        return getLength(obj);
                    }
                },
                null);
        registry.register("parentRule", 1,
                new PropertyGetter<ICSSStyleDeclaration, JsValue>() {
                    @Override
                    public JsValue get(ICSSStyleDeclaration obj) {
                        return getParentRule(obj);
                    }
                },
                null);
        // Methods are registered by name alone, without the number used for properties. The
        // invoker receives the whole argument array and indexes it directly, so each of these
        // methods needs at least one argument.
        registry.register("item", new MethodInvoker<ICSSStyleDeclaration, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(ICSSStyleDeclaration obj, JsValue[] arg) {
                return callItem(obj, arg);
            }
        });
        registry.register("getPropertyValue", new MethodInvoker<ICSSStyleDeclaration, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(ICSSStyleDeclaration obj, JsValue[] arg) {
                return callGetPropertyValue(obj, arg);
            }
        });
        registry.register("getPropertyCSSValue", new MethodInvoker<ICSSStyleDeclaration, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(ICSSStyleDeclaration obj, JsValue[] arg) {
                return callGetPropertyCSSValue(obj, arg);
            }
        });
        registry.register("removeProperty", new MethodInvoker<ICSSStyleDeclaration, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(ICSSStyleDeclaration obj, JsValue[] arg) {
                return callRemoveProperty(obj, arg);
            }
        });
        registry.register("getPropertyPriority", new MethodInvoker<ICSSStyleDeclaration, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(ICSSStyleDeclaration obj, JsValue[] arg) {
                return callGetPropertyPriority(obj, arg);
            }
        });
        // setProperty is registered with a PropertySetter over the argument array rather than a
        // MethodInvoker, so its handler produces no return value.
        registry.register("setProperty", new PropertySetter<ICSSStyleDeclaration, JsValue[]>() {
            @Override
            public void set(ICSSStyleDeclaration obj, JsValue[] arg) {
                callSetProperty(obj, arg);
            }
        });
    }

    private JsValue getCssText(ICSSStyleDeclaration declaration) {
        return toJsValue((Object) declaration.getCSSText());
    }

    private void setCssText(ICSSStyleDeclaration declaration, JsValue value) {
        declaration.setCSSText((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getLength(ICSSStyleDeclaration declaration) {
        // The int length is boxed as an Integer before conversion.
        return toJsValue(TypeConverter.box(Integer.valueOf(declaration.getLength())));
    }

    private JsValue getParentRule(ICSSStyleDeclaration declaration) {
        // Returns Java null when the parent rule, cast to DOMObject, is null; otherwise it is
        // wrapped with this binding's browsing context.
        DOMObject obj = TypeConverter.cast(declaration.getParentRule(), DOMObject.class);
        return obj != null ? WrapperFactory.wrap(obj, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue callGetPropertyValue(ICSSStyleDeclaration declaration, JsValue[] args) {
        // The first argument's Java value must already be a String, because it is cast directly
        // with no ValueConverter step as in the property setters.
        return toJsValue((Object) declaration.getPropertyValue((String) args[0].getJavaValue()));
    }

    private JsValue callGetPropertyCSSValue(ICSSStyleDeclaration declaration, JsValue[] args) {
        // Same null-or-wrap handling as getParentRule, applied to the CSS value of the named
        // property.
        DOMObject obj = TypeConverter.cast(declaration.getPropertyCSSValue((String) args[0].getJavaValue()),
                DOMObject.class);
        return obj != null ? WrapperFactory.wrap(obj, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue callRemoveProperty(ICSSStyleDeclaration declaration, JsValue[] args) {
        // Reads the property name the same way as callGetPropertyValue and returns whatever
        // removeProperty gives back, converted to a JsValue.
        return toJsValue((Object) declaration.removeProperty((String) args[0].getJavaValue()));
    }

    private JsValue callGetPropertyPriority(ICSSStyleDeclaration declaration, JsValue[] args) {
        return toJsValue((Object) declaration.getPropertyPriority((String) args[0].getJavaValue()));
    }

    private void callSetProperty(ICSSStyleDeclaration declaration, JsValue[] args) {
        // Takes name, value and an optional priority, in that order, each already a Java String.
        // A missing priority is passed as the empty string.
        declaration.setProperty((String) args[0].getJavaValue(), (String) args[1].getJavaValue(),
                args.length > 2 ? (String) args[2].getJavaValue() : "");
    }

    private JsValue callItem(ICSSStyleDeclaration declaration, JsValue[] args) {
        // Unlike the name-taking methods, the index argument goes through ValueConverter to the
        // int type and then TypeConverter.unbox, and get_Item is called with the resulting
        // primitive.
        return toJsValue((Object) declaration.get_Item(
                TypeConverter.unbox(ValueConverter.convert(args[0].getJavaValue(), TypeConverter.typeOf(int.class)),
                        int.class).intValue()));
    }

    @Override
    protected void initialize(JsValue proxy) {
        super.initialize(proxy);
        // Base initialization runs first; after that, the proxy's object is set to the runtime
        // obtained from the browsing context's RuntimeService.
        proxy.setObject(getBrowsingContext().getService(RuntimeService.class).getRuntime());
    }
}
