/*
 * Exposes an SVGDocument to script under the type name SVGDocument, with Document as its parent
 * type, through six read-only properties and the getOverrideStyle method. Each anonymous getter or
 * invoker forwards to a private method here. The title, referrer, domain and URL values are passed
 * to toJsValue as plain objects. Root element, style sheets and the getOverrideStyle result are
 * instead cast with tryCast to DOMObject and wrapped through WrapperFactory for the binding's
 * browsing context. Any of these three yields Java null when the cast gives null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGDocument;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class SVGDocumentBinding extends DomTypeBinding<SVGDocument> {
    public SVGDocumentBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "SVGDocument";
    }

    @Override
    public String getBaseTypeName() {
        return "Document";
    }

    @Override
    protected void defineProperties(PropertyRegistry propertyRegistry) {
        // Every property in this binding uses flag 1 and passes null as its setter.
        propertyRegistry.defineProperty("title", 1, new PropertyGetter<SVGDocument, JsValue>() {
            @Override
            public JsValue get(SVGDocument document) {
                return SVGDocumentBinding.this.getTitle(document);
            }
        }, null);
        propertyRegistry.defineProperty("referrer", 1, new PropertyGetter<SVGDocument, JsValue>() {
            @Override
            public JsValue get(SVGDocument document) {
                return SVGDocumentBinding.this.getReferrer(document);
            }
        }, null);
        propertyRegistry.defineProperty("domain", 1, new PropertyGetter<SVGDocument, JsValue>() {
            @Override
            public JsValue get(SVGDocument document) {
                return SVGDocumentBinding.this.getDomain(document);
            }
        }, null);
        propertyRegistry.defineProperty("URL", 1, new PropertyGetter<SVGDocument, JsValue>() {
            @Override
            public JsValue get(SVGDocument document) {
                return SVGDocumentBinding.this.getURL(document);
            }
        }, null);
        propertyRegistry.defineProperty("rootElement", 1, new PropertyGetter<SVGDocument, JsValue>() {
            @Override
            public JsValue get(SVGDocument document) {
                return SVGDocumentBinding.this.getRootElement(document);
            }
        }, null);
        propertyRegistry.defineProperty("styleSheets", 1, new PropertyGetter<SVGDocument, JsValue>() {
            @Override
            public JsValue get(SVGDocument document) {
                return SVGDocumentBinding.this.getStyleSheets(document);
            }
        }, null);
        // defineMethod, unlike defineVoidMethod, takes a MethodInvoker whose JsValue result is
        // handed back to the caller.
        propertyRegistry.defineMethod("getOverrideStyle", new MethodInvoker<SVGDocument, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGDocument document, JsValue[] args) {
                return SVGDocumentBinding.this.getOverrideStyle(document, args);
            }
        });
    }

    private JsValue getTitle(SVGDocument document) {
        // The cast to Object selects the toJsValue(Object) overload for the string result.
        return toJsValue((Object) document.getTitle());
    }

    private JsValue getReferrer(SVGDocument document) {
        return toJsValue((Object) document.getReferrer());
    }

    private JsValue getDomain(SVGDocument document) {
        return toJsValue((Object) document.getDomain());
    }

    private JsValue getURL(SVGDocument document) {
        return toJsValue((Object) document.getURL());
    }

    private JsValue getRootElement(SVGDocument document) {
        // Follows the same null path as the other object getters: a null from tryCast gives a null
        // reference, not a wrapped value.
        DOMObject object = TypeConverter.tryCast(document.getRootElement(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

    private JsValue getStyleSheets(SVGDocument document) {
        DOMObject object = TypeConverter.tryCast(document.getStyleSheets(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

    private JsValue getOverrideStyle(SVGDocument document, JsValue[] args) {
        // args[0] is cast to Element and args[1] to String, so other argument types throw
        // ClassCastException. Fewer than two arguments throw ArrayIndexOutOfBoundsException.
        DOMObject object = TypeConverter.tryCast(document.getOverrideStyle((Element) args[0].unwrap(), (String) args[1].unwrap()), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }
}
