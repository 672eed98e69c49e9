/*
 * Exposes an XPath namespace node to scripts as the class "XPathNamespace". It adds one numeric
 * constant and the getter-only property ownerElement. The getter narrows the owner to DOMObject
 * and wraps it for the current BrowsingContext, so scripts receive a wrapper object rather than
 * the raw Java element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.xpath.IXPathNamespace;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;

public class XPathNamespaceBinding extends ElementBinding2<IXPathNamespace> {
    public XPathNamespaceBinding(BrowsingContext context) {
        super(context);
    }
    
    @Override
    public String getClassName() {
        return "XPathNamespace";
    }
    
    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // createNumber turns 13d into a script number, which is registered as a constant rather
        // than a property and so needs no getter helper.
        registry.addConstant("XPATH_NAMESPACE_NODE", createNumber(13d));
        
        registry.addProperty("ownerElement", 1, new PropertyGetter<IXPathNamespace, JsValue>() {
            @Override
            public JsValue get(IXPathNamespace target) {
                return getOwnerElementValue(target);
            }
        }, null);
    }
    
    /**
     * When TypeConverter.as yields null, this returns Java null and WrapperFactory is not called.
     */
    private JsValue getOwnerElementValue(IXPathNamespace target) {
        DOMObject result = TypeConverter.as(target.getOwnerElement(), DOMObject.class);
        return result != null ? WrapperFactory.wrap(result, getContext()).asJsValue() : null;
    }
}
