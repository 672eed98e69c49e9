/*
 * Gives scripts a StyleSheetList view with a length property and an item(index) function that
 * returns a wrapped style sheet or null. initialize is overridden so that each value passed to it
 * gets the prototype offered by the context's RuntimeService once the base setup has run.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IStyleSheetList;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.RuntimeService;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsbinding.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class StyleSheetListBinding extends ElementBinding2<IStyleSheetList> {
    public StyleSheetListBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "StyleSheetList";
    }

    @Override
    protected void registerMembers(PropertyRegistry registry) {
        // length gets a getter only, with null as the final argument. item is a function because
        // it takes an index.
        registry.registerProperty("length", 1, new PropertyGetter<IStyleSheetList, JsValue>() {
            @Override
            public JsValue get(IStyleSheetList obj) {
                return getLength(obj);
            }
        }, null);

        registry.registerFunction("item", new MethodInvoker<IStyleSheetList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(IStyleSheetList obj, JsValue[] params) {
                return getItem(obj, params);
            }
        });
    }

    private JsValue getLength(IStyleSheetList obj) {
        return toJsValue(TypeConverter.box(obj.getLength()));
    }

    private JsValue getItem(IStyleSheetList obj, JsValue[] params) {
        // The index is converted to int before lookup rather than cast, so any value that
        // changeType accepts for int works. For example, item(2) converts 2 to the int 2 and
        // passes it to get_Item. A result that castTo does not return as a DOMObject reaches the
        // script as null instead of a wrapper.
        DOMObject origin = (DOMObject) TypeConverter.castTo(obj.get_Item((Integer) TypeConverter.unbox(ValueConverter.changeType(params[0].getValue(), TypeConverter.typeOf(int.class)), int.class)), DOMObject.class);
        return (origin != null ? WrapperFactory.getWrapper(origin, getContext()).getJsValue() : null);
    }

    @Override
    protected void initialize(JsValue value) {
        // The prototype comes from the context's RuntimeService and is applied to the value after
        // the base initialisation has run.
        super.initialize(value);
        // Attach the prototype supplied by the runtime service.
        value.setPrototype(getContext().getService(RuntimeService.class).getPrototype());
    }
}
