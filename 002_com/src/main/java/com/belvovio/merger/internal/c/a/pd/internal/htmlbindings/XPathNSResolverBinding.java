/*
 * Exposes an XPath namespace resolver to scripts as the class "XPathNSResolver" with a single
 * method, lookupNamespaceURI. The call goes through an anonymous MethodInvoker to a private
 * helper. No parent name is overridden here, so whatever ElementBinding2 reports applies.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.xpath.IXPathNSResolver;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;

public class XPathNSResolverBinding extends ElementBinding2<IXPathNSResolver> {
    public XPathNSResolverBinding(BrowsingContext context) {
        super(context);
    }
    
    @Override
    public String getClassName() {
        return "XPathNSResolver";
    }
    
    @Override
    protected void registerProperties(PropertyRegistry registry) {
        registry.addMethod("lookupNamespaceURI", new MethodInvoker<IXPathNSResolver, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(IXPathNSResolver target, JsValue[] args) {
                return invokeLookupNamespaceURI(target, args);
            }
        });
    }
    
    /**
     * Only args[0] is read, and it is cast to String, so a call with no argument throws
     * ArrayIndexOutOfBoundsException. Any extra arguments are ignored.
     */
    private JsValue invokeLookupNamespaceURI(IXPathNSResolver target, JsValue[] args) {
        return toJsValue((Object) target.lookupNamespaceURI((String)args[0].getValue()));
    }
}
