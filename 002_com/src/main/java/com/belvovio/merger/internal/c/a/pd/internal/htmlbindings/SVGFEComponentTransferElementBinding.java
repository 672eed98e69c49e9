/*
 * Exposes an SVGFEComponentTransferElement to scripts by naming the binding, naming its parent
 * binding and registering a single getter, in1. The getter forwards to convertIn1, which reads the
 * element's in1 value and tries to cast it to DOMObject. It returns the script value of the
 * wrapper built for the browsing context given at construction, or null when the cast yields null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEComponentTransferElement;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class SVGFEComponentTransferElementBinding extends ElementBinding2<SVGFEComponentTransferElement> {
    public SVGFEComponentTransferElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    /**
     * Returns name of this binding
     **/
    @Override
    public String getName() {
        return "SVGFEComponentTransferElement";
    }

    /**
     * Returns name of parent binding
     **/
    @Override
    public String getParentName() {
        return "SVGElement";
    }

    /**
     * Registers properties of this binding
     *
     * @param registry Property Registry
     **/
    @Override
    protected void registerProperties(final PropertyRegistry registry) {
        // Only a getter is supplied here; the trailing null leaves the property without a setter
        // object.
        registry.defineProperty("in1", 1, new PropertyGetter<SVGFEComponentTransferElement, JsValue>() {
            @Override
            public JsValue get(SVGFEComponentTransferElement target) {
                return convertIn1(target);
            }
        }, null);
    }

    private JsValue convertIn1(SVGFEComponentTransferElement target) {
        // getBrowsingContext() returns the context the constructor passed to the base class, so
        // the wrapper is tied to that context.
        DOMObject result = TypeConverter.tryCast(target.getIn1(), DOMObject.class);
        return result != null ? WrapperFactory.getWrapper(result, getBrowsingContext()).toJsValue() : null;
    }
}
