/*
 * Exposes a DOM implementation object to scripts as the "DOMImplementation" type with three
 * callable functions. Each registered invoker hands the receiver and the raw argument array to a
 * private helper. The helper unwraps the arguments and calls the matching factory method on the
 * implementation. It then turns the result into a script value by fetching a wrapper for it from
 * the current browsing context.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IDOMImplementation;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.jsbinding.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class DOMImplementationBinding extends ElementBinding2<IDOMImplementation> {
    public DOMImplementationBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "DOMImplementation";
    }

    @Override
    protected void registerMembers(PropertyRegistry registry) {
        registry.registerFunction("createDocumentType", new MethodInvoker<IDOMImplementation, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(IDOMImplementation obj, JsValue[] params) {
                return createDocumentType(obj, params);
            }
        });

        registry.registerFunction("createDocument", new MethodInvoker<IDOMImplementation, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(IDOMImplementation obj, JsValue[] params) {
                return createDocument(obj, params);
            }
        });

        registry.registerFunction("createHTMLDocument", new MethodInvoker<IDOMImplementation, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(IDOMImplementation obj, JsValue[] params) {
                return createHTMLDocument(obj, params);
            }
        });
    }

    /**
     * Expects at least three arguments whose values are already Strings. The raw values are cast,
     * not converted, so a script number passed here fails the cast. A result that castTo does not
     * return as a DOMObject reaches the script as null instead of a wrapper.
     */
    private JsValue createDocumentType(IDOMImplementation obj, JsValue[] params) {
        DOMObject origin = (DOMObject) TypeConverter.castTo(obj.createDocumentType((String) params[0].getValue(), (String) params[1].getValue(), (String) params[2].getValue()), DOMObject.class);
        return (origin != null ? WrapperFactory.getWrapper(origin, getContext()).getJsValue() : null);
    }

    private JsValue createDocument(IDOMImplementation obj, JsValue[] params) {
        // Same pattern as createDocumentType, except the third argument's value must already hold
        // a DocumentType. It is cast directly, with no conversion step.
        DOMObject origin = (DOMObject) TypeConverter.castTo(obj.createDocument((String) params[0].getValue(), (String) params[1].getValue(), (DocumentType) params[2].getValue()), DOMObject.class);
        return (origin != null ? WrapperFactory.getWrapper(origin, getContext()).getJsValue() : null);
    }

    private JsValue createHTMLDocument(IDOMImplementation obj, JsValue[] params) {
        // Only the first argument is read and any extra arguments are ignored. A null from the
        // DOMObject cast is returned to the script as null.
        DOMObject origin = (DOMObject) TypeConverter.castTo(obj.createHTMLDocument((String) params[0].getValue()), DOMObject.class);
        return (origin != null ? WrapperFactory.getWrapper(origin, getContext()).getJsValue() : null);
    }
}
