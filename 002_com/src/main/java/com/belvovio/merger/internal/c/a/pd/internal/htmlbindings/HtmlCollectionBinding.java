/*
 * Exposes an HTML collection to script as a read-only length property and two lookup methods, item
 * and namedItem. The lookups fetch an entry from the collection by index or by name. They narrow
 * the entry to DOMObject and wrap it with WrapperFactory, and they return null when nothing is
 * found. When the binding initializes a script target, it first runs the base initialization. It
 * then sets the target's value to the runtime obtained from the browsing context's RuntimeService.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.HTMLCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.RuntimeService;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class HtmlCollectionBinding
    extends ElementBinding2<HTMLCollection> {

    public HtmlCollectionBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    /**
     * Unlike the element bindings, no getParentTagName override is given here, so the inherited
     * result applies.
     */
    @Override
    public String getTagName() {
        return "HTMLCollection";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // length has a getter and a null setter, so the collection's size can only be read.
        registry.define("length", 1, new PropertyGetter<HTMLCollection, JsValue>() {
            @Override
            public JsValue get(HTMLCollection htmlCollection) {
                return getLength(htmlCollection);
            }
        }, null);
        // Methods are registered through defineMethod with an invoker that receives the raw
        // argument array; no argument count is checked at registration.
        registry.defineMethod("item", new MethodInvoker<HTMLCollection, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(HTMLCollection htmlCollection, JsValue[] jsValues) {
                return callItem(htmlCollection, jsValues);
            }
        });
        registry.defineMethod("namedItem", new MethodInvoker<HTMLCollection, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(HTMLCollection htmlCollection, JsValue[] jsValues) {
                return callNamedItem(htmlCollection, jsValues);
            }
        });
    }

    private JsValue getLength(HTMLCollection htmlCollection) {
        // The int count is boxed and wrapped before toJsValue, so a collection of 3 items yields
        // the script number 3.
        return toJsValue(TypeConverter.wrap(Integer.valueOf(htmlCollection.getLength())));
    }

    private JsValue callNamedItem(HTMLCollection htmlCollection, JsValue[] args) {
        // The first argument's raw value is cast straight to String without a ValueConverter step.
        // A non-string argument therefore throws ClassCastException, and an empty argument array
        // throws ArrayIndexOutOfBoundsException.
        DOMObject item = TypeConverter.cast(
                htmlCollection.namedItem((String) args[0].getValue()), DOMObject.class);
        return item != null ? WrapperFactory.create(item, getBrowsingContext()).asJsValue() : null;
    }

    private JsValue callItem(HTMLCollection htmlCollection, JsValue[] args) {
        // The first argument is coerced to int and unboxed, so a script call item(2) passes index
        // 2 to get_Item; the entry found is then narrowed to DOMObject for wrapping.
        DOMObject item = TypeConverter.cast(
                htmlCollection.get_Item(TypeConverter.unbox(ValueConverter.convert(args[0].getValue(),
                        TypeConverter.typeOf(int.class)), int.class).intValue()), DOMObject.class);
        // A missing entry gives a Java null rather than a wrapped value, the same convention
        // namedItem uses.
        return item != null ? WrapperFactory.create(item, getBrowsingContext()).asJsValue() : null;
    }

    @Override
    protected void initialize(JsValue target) {
        super.initialize(target);

        // The runtime is stored on the target only after the base initialization has run, and it
        // is looked up from the browsing context's RuntimeService each time a target is
        // initialized.
        target.setValue(getBrowsingContext().getService(RuntimeService.class).getRuntime());
    }
}
