/*
 * Exposes a compiled XPath expression to script through a single method, evaluate. It is
 * registered as a MethodInvoker that forwards to the private evaluate. That method unpacks three
 * positional arguments and calls the target. It turns the result into a script value only when the
 * result yields a DOMObject.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.xpath.IXPathExpression;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.script.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class XPathExpressionBinding extends ElementBinding2<IXPathExpression> {

    public XPathExpressionBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "XPathExpression";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        registry.register("evaluate",
                new MethodInvoker<IXPathExpression, JsValue[], JsValue>() {
                    @Override
                    public JsValue invoke(IXPathExpression target, JsValue[] argument) {
                        return XPathExpressionBinding.this.evaluate(target, argument);
                    }
                }
        );
    }

    /**
     * arguments[0] is cast directly to Node and arguments[2] is passed on as a raw Object; only
     * the result type at arguments[1] is converted, to int. A result that does not yield a
     * DOMObject through TypeConverter.as comes back as Java null. Fewer than three arguments throw
     * on indexing before the target's evaluate runs.
     */
    private JsValue evaluate(IXPathExpression target, JsValue[] arguments) {
        Node argcontextNode = (Node) arguments[0].getValue();
        int argtype = TypeConverter.unbox(ValueConverter.convert(arguments[1].getValue(), TypeConverter.typeOf(int.class)), int.class).intValue();
        Object argresult = arguments[2].getValue();

        Object result = target.evaluate(argcontextNode, argtype, argresult);
        com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject wrapper;
        if ((wrapper = TypeConverter.as(result, DOMObject.class)) != null)
            return WrapperFactory.getWrapper(wrapper, getContext()).toJsValue();
        return null;
    }
}
