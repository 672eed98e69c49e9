/*
 * Exposes composite filter elements to script. initProperties fills the supplied PropertyRegistry
 * with seven operator constants and seven named properties. Each property has an anonymous
 * PropertyGetter that hands the element to a private resolve method. That method reads the
 * matching value from the element, narrows it to DOMObject and returns a wrapper built for the
 * current browsing context, or null. The class keeps no fields; the context passed to the
 * constructor goes to the superclass and comes back through getBrowsingContext at read time.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFECompositeElement;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jstypes.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class FECompositeAttributes extends ElementBinding2<SVGFECompositeElement> {
    /**
     * The context is not stored here; it is forwarded to the superclass and fetched again on every
     * property read, so each wrapper is built for whatever context that call returns.
     */
    public FECompositeAttributes(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getElementName() {
        // Returned verbatim as this binding's interface name; getParentElementName pairs it with
        // SVGElement as the parent.
        return "SVGFECompositeElement";
    }

    @Override
    public String getParentElementName() {
        return "SVGElement";
    }

    @Override
    protected void initProperties(PropertyRegistry registry) {
        // Operator constants exposed on the interface
        registry.defineConstant("SVG_FECOMPOSITE_OPERATOR_UNKNOWN", wrapConstant(TypeConverter.convertToType(0, 8)));
        // The values run from 0 to 6 in declaration order, so UNKNOWN is built from 0 and XOR from
        // 5; scripts that compare against these names rely on that numbering staying put.
        registry.defineConstant("SVG_FECOMPOSITE_OPERATOR_OVER", wrapConstant(TypeConverter.convertToType(1, 8)));
        registry.defineConstant("SVG_FECOMPOSITE_OPERATOR_IN", wrapConstant(TypeConverter.convertToType(2, 8)));
        registry.defineConstant("SVG_FECOMPOSITE_OPERATOR_OUT", wrapConstant(TypeConverter.convertToType(3, 8)));
        registry.defineConstant("SVG_FECOMPOSITE_OPERATOR_ATOP", wrapConstant(TypeConverter.convertToType(4, 8)));
        registry.defineConstant("SVG_FECOMPOSITE_OPERATOR_XOR", wrapConstant(TypeConverter.convertToType(5, 8)));
        registry.defineConstant("SVG_FECOMPOSITE_OPERATOR_ARITHMETIC", wrapConstant(TypeConverter.convertToType(6, 8)));

        // All seven registrations share the same shape and the same extra arguments, 1 and null,
        // so a change to one usually means a change to all; the getters do nothing but delegate to
        // the resolve methods below.
        registry.defineProperty("in1", 1, new PropertyGetter<SVGFECompositeElement, JsValue>() {
            @Override
            public JsValue get(SVGFECompositeElement objectInstance) {
                return resolveIn1(objectInstance);
            }
        }, null);
        registry.defineProperty("in2", 1, new PropertyGetter<SVGFECompositeElement, JsValue>() {
            @Override
            public JsValue get(SVGFECompositeElement objectInstance) {
                return resolveIn2(objectInstance);
            }
        }, null);
        registry.defineProperty("operator", 1, new PropertyGetter<SVGFECompositeElement, JsValue>() {
            @Override
            public JsValue get(SVGFECompositeElement objectInstance) {
                return resolveOperator(objectInstance);
            }
        }, null);
        registry.defineProperty("k1", 1, new PropertyGetter<SVGFECompositeElement, JsValue>() {
            @Override
            public JsValue get(SVGFECompositeElement objectInstance) {
                return resolveK1(objectInstance);
            }
        }, null);
        registry.defineProperty("k2", 1, new PropertyGetter<SVGFECompositeElement, JsValue>() {
            @Override
            public JsValue get(SVGFECompositeElement objectInstance) {
                return resolveK2(objectInstance);
            }
        }, null);
        registry.defineProperty("k3", 1, new PropertyGetter<SVGFECompositeElement, JsValue>() {
            @Override
            public JsValue get(SVGFECompositeElement objectInstance) {
                return resolveK3(objectInstance);
            }
        }, null);
        registry.defineProperty("k4", 1, new PropertyGetter<SVGFECompositeElement, JsValue>() {
            @Override
            public JsValue get(SVGFECompositeElement objectInstance) {
                return resolveK4(objectInstance);
            }
        }, null);
    }

    /**
     * Reads in1, passes it through safeCast to DOMObject and, if the result is non-null, asks
     * WrapperFactory for its wrapper in the current context; otherwise the property reads as Java
     * null rather than a wrapper.
     */
    private JsValue resolveIn1(SVGFECompositeElement objectInstance) {
        DOMObject resultObject;
        resultObject = TypeConverter.safeCast(objectInstance.getIn1(), DOMObject.class);
        return resultObject != null ? WrapperFactory.getWrapper(resultObject, getBrowsingContext()).asJsValue() : null;
    }

    /**
     * Same steps as resolveIn1, applied to the value from getIn2.
     */
    private JsValue resolveIn2(SVGFECompositeElement objectInstance) {
        DOMObject resultObject;
        resultObject = TypeConverter.safeCast(objectInstance.getIn2(), DOMObject.class);
        return resultObject != null ? WrapperFactory.getWrapper(resultObject, getBrowsingContext()).asJsValue() : null;
    }

    /**
     * The result is either a WrapperFactory wrapper or null; it is never produced through
     * wrapConstant, unlike the operator constants registered above.
     */
    private JsValue resolveOperator(SVGFECompositeElement objectInstance) {
        DOMObject resultObject;
        resultObject = TypeConverter.safeCast(objectInstance.getOperator(), DOMObject.class);
        return resultObject != null ? WrapperFactory.getWrapper(resultObject, getBrowsingContext()).asJsValue() : null;
    }

    /**
     * The four coefficient methods k1 to k4 repeat this pattern; any value that safeCast does not
     * yield as a DOMObject comes back as null.
     */
    private JsValue resolveK1(SVGFECompositeElement objectInstance) {
        DOMObject resultObject;
        resultObject = TypeConverter.safeCast(objectInstance.getK1(), DOMObject.class);
        return resultObject != null ? WrapperFactory.getWrapper(resultObject, getBrowsingContext()).asJsValue() : null;
    }

    private JsValue resolveK2(SVGFECompositeElement objectInstance) {
        DOMObject resultObject;
        resultObject = TypeConverter.safeCast(objectInstance.getK2(), DOMObject.class);
        return resultObject != null ? WrapperFactory.getWrapper(resultObject, getBrowsingContext()).asJsValue() : null;
    }

    private JsValue resolveK3(SVGFECompositeElement objectInstance) {
        DOMObject resultObject;
        resultObject = TypeConverter.safeCast(objectInstance.getK3(), DOMObject.class);
        return resultObject != null ? WrapperFactory.getWrapper(resultObject, getBrowsingContext()).asJsValue() : null;
    }

    private JsValue resolveK4(SVGFECompositeElement objectInstance) {
        DOMObject resultObject;
        resultObject = TypeConverter.safeCast(objectInstance.getK4(), DOMObject.class);
        // getWrapper is called on every read, using the browsing context fetched at that moment
        // rather than one captured at registration.
        return resultObject != null ? WrapperFactory.getWrapper(resultObject, getBrowsingContext()).asJsValue() : null;
    }
}
