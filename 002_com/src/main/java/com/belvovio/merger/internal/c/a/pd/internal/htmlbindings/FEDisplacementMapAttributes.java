/*
 * Exposes displacement-map filter elements to script. initProperties registers five channel
 * constants and five named properties on the given PropertyRegistry. Each property has an
 * anonymous PropertyGetter that forwards to a private resolve method, which reads the element's
 * value, narrows it to DOMObject and wraps it for the current browsing context. When narrowing
 * gives null, the property yields null. No fields are kept here; the context reaches
 * getBrowsingContext through the superclass.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEDisplacementMapElement;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jstypes.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class FEDisplacementMapAttributes extends ElementBinding2<SVGFEDisplacementMapElement> {
    /**
     * Only forwards the context; each resolve method later reads it back through
     * getBrowsingContext.
     */
    public FEDisplacementMapAttributes(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getElementName() {
        // Returned verbatim as the interface name, with SVGElement given as the parent by
        // getParentElementName.
        return "SVGFEDisplacementMapElement";
    }

    @Override
    public String getParentElementName() {
        return "SVGElement";
    }

    @Override
    protected void initProperties(PropertyRegistry registry) {
        // Channel constants, each registered under its own name
        registry.defineConstant("SVG_CHANNEL_UNKNOWN", wrapConstant(TypeConverter.convertToType(0, 8)));
        // Numbering runs 0 to 4 in declaration order: UNKNOWN 0, R 1, G 2, B 3, A 4; scripts that
        // compare selector values against these names depend on that order.
        registry.defineConstant("SVG_CHANNEL_R", wrapConstant(TypeConverter.convertToType(1, 8)));
        registry.defineConstant("SVG_CHANNEL_G", wrapConstant(TypeConverter.convertToType(2, 8)));
        registry.defineConstant("SVG_CHANNEL_B", wrapConstant(TypeConverter.convertToType(3, 8)));
        registry.defineConstant("SVG_CHANNEL_A", wrapConstant(TypeConverter.convertToType(4, 8)));

        // Every registration uses the same extra arguments, 1 and null, and a getter that only
        // delegates, so keep the five in step when changing one.
        registry.defineProperty("in1", 1, new PropertyGetter<SVGFEDisplacementMapElement, JsValue>() {
            @Override
            public JsValue get(SVGFEDisplacementMapElement objectInstance) {
                return resolveIn1(objectInstance);
            }
        }, null);
        registry.defineProperty("in2", 1, new PropertyGetter<SVGFEDisplacementMapElement, JsValue>() {
            @Override
            public JsValue get(SVGFEDisplacementMapElement objectInstance) {
                return resolveIn2(objectInstance);
            }
        }, null);
        // scale goes through the same DOMObject narrowing as the inputs, so it reaches script as a
        // wrapper or null, not as a raw Java number.
        registry.defineProperty("scale", 1, new PropertyGetter<SVGFEDisplacementMapElement, JsValue>() {
            @Override
            public JsValue get(SVGFEDisplacementMapElement objectInstance) {
                return resolveScale(objectInstance);
            }
        }, null);
        // Both channel selectors are resolved the same way as the other properties; their result
        // is never built through wrapConstant like the channel constants.
        registry.defineProperty("xChannelSelector", 1, new PropertyGetter<SVGFEDisplacementMapElement, JsValue>() {
            @Override
            public JsValue get(SVGFEDisplacementMapElement objectInstance) {
                return resolveXChannelSelector(objectInstance);
            }
        }, null);
        registry.defineProperty("yChannelSelector", 1, new PropertyGetter<SVGFEDisplacementMapElement, JsValue>() {
            @Override
            public JsValue get(SVGFEDisplacementMapElement objectInstance) {
                return resolveYChannelSelector(objectInstance);
            }
        }, null);
    }

    /**
     * Reads in1 and narrows it with safeCast to DOMObject; a non-null result is wrapped by
     * WrapperFactory for the current context, and null is returned otherwise.
     */
    private JsValue resolveIn1(SVGFEDisplacementMapElement objectInstance) {
        DOMObject resultObject;
        resultObject = TypeConverter.safeCast(objectInstance.getIn1(), DOMObject.class);
        return resultObject != null ? WrapperFactory.getWrapper(resultObject, getBrowsingContext()).asJsValue() : null;
    }

    private JsValue resolveIn2(SVGFEDisplacementMapElement objectInstance) {
        DOMObject resultObject;
        resultObject = TypeConverter.safeCast(objectInstance.getIn2(), DOMObject.class);
        return resultObject != null ? WrapperFactory.getWrapper(resultObject, getBrowsingContext()).asJsValue() : null;
    }

    private JsValue resolveScale(SVGFEDisplacementMapElement objectInstance) {
        DOMObject resultObject;
        resultObject = TypeConverter.safeCast(objectInstance.getScale(), DOMObject.class);
        return resultObject != null ? WrapperFactory.getWrapper(resultObject, getBrowsingContext()).asJsValue() : null;
    }

    /**
     * Same steps as resolveIn1, applied to getXChannelSelector; resolveYChannelSelector below
     * differs only in the getter it calls.
     */
    private JsValue resolveXChannelSelector(SVGFEDisplacementMapElement objectInstance) {
        DOMObject resultObject;
        resultObject = TypeConverter.safeCast(objectInstance.getXChannelSelector(), DOMObject.class);
        return resultObject != null ? WrapperFactory.getWrapper(resultObject, getBrowsingContext()).asJsValue() : null;
    }

    private JsValue resolveYChannelSelector(SVGFEDisplacementMapElement objectInstance) {
        DOMObject resultObject;
        resultObject = TypeConverter.safeCast(objectInstance.getYChannelSelector(), DOMObject.class);
        // A fresh getWrapper call happens on each read, with the browsing context fetched at that
        // time.
        return resultObject != null ? WrapperFactory.getWrapper(resultObject, getBrowsingContext()).asJsValue() : null;
    }
}
