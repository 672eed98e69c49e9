/*
 * Exposes an options collection to scripts as HTMLOptionsCollection, with a length property that
 * can only be read and two methods, item and namedItem. Property reads and method calls arrive
 * through anonymous adapters. These go to private helpers that query the collection and wrap any
 * returned DOMObject against this binding's browsing context. Unlike the element bindings, this
 * class supplies no parent name and overrides initialize. After the base setup, the script
 * object's value is replaced with one taken from the context's RuntimeService.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.IHTMLOptionsCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.RuntimeService;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

/**
 * HTMLOptionsCollection members.
 */
public class OptionsCollectionBinding extends ScriptBinding<IHTMLOptionsCollection> {
    /**
     * @param context The browsing context.
     */
    public OptionsCollectionBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "HTMLOptionsCollection";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        registry.register("length", 1,
                new PropertyGetter<IHTMLOptionsCollection, JsValue>() {
                    @Override
                    public JsValue get(IHTMLOptionsCollection target) {
                        return getLength(target);
                    }
                },
                null);
        // Methods receive their arguments as a JsValue array. Both helpers read only args[0] and
        // ignore any further arguments.
        registry.registerMethod("item",
                new MethodInvoker<IHTMLOptionsCollection, JsValue[], JsValue>() {
                    @Override
                    public JsValue invoke(IHTMLOptionsCollection target, JsValue[] args) {
                        return getItem(target, args);
                    }
                });
        registry.registerMethod("namedItem",
                new MethodInvoker<IHTMLOptionsCollection, JsValue[], JsValue>() {
                    @Override
                    public JsValue invoke(IHTMLOptionsCollection target, JsValue[] args) {
                        return getNamedItem(target, args);
                    }
                });
    }

    /**
     * Returns the number of options in the collection.
     */
    private JsValue getLength(IHTMLOptionsCollection target) {
        return toJsValue(TypeConverter.box(target.getLength()));
    }

    /**
     * Looks up an option by the name given as the first argument.
     */
    private JsValue getNamedItem(IHTMLOptionsCollection target, JsValue[] args) {
        // The first argument's native value is cast straight to String. A call with no arguments
        // therefore throws ArrayIndexOutOfBoundsException, and a name that is not a string throws
        // ClassCastException.
        DOMObject item = TypeConverter.asType(target.namedItem((String) args[0].getNative()), DOMObject.class);
        return item != null ? WrapperFactory.wrap(item, getContext()).toValue() : null;
    }

    /**
     * Looks up an option by the index given as the first argument.
     */
    private JsValue getItem(IHTMLOptionsCollection target, JsValue[] args) {
        // The index goes through the same two-step int conversion as the setters: toJava aimed at
        // int, then convert and intValue(). The result is passed to get_Item, and a null lookup
        // result yields Java null.
        DOMObject item = TypeConverter.asType(target.get_Item(TypeConverter.convert(ValueConverter.toJava(args[0].getNative(), TypeConverter.typeOf(int.class)), int.class).intValue()), DOMObject.class);
        return item != null ? WrapperFactory.wrap(item, getContext()).toValue() : null;
    }

    @Override
    protected void initialize(JsValue obj) {
        super.initialize(obj);
        // This runs after super.initialize, so the value set below replaces any value the base
        // setup left on obj.
        RuntimeService scripting = getContext().getService(RuntimeService.class);
        obj.setValue(scripting.get());
    }
}
