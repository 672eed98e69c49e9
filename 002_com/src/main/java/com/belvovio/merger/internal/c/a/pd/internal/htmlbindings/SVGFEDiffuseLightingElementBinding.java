/*
 * Exposes an SVGFEDiffuseLightingElement to scripts through five getters: in1, surfaceScale,
 * diffuseConstant, kernelUnitLengthX and kernelUnitLengthY. Registration happens in
 * registerProperties, where each anonymous PropertyGetter calls one private convert method. Every
 * convert method follows the same path: read one value from the element, try to cast it to
 * DOMObject, and on success turn the wrapper from WrapperFactory into a JsValue for the binding's
 * browsing context. When the cast yields null, the getter returns null. No constants or operations
 * are registered here.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEDiffuseLightingElement;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

/**
 * The type argument fixes the element class each registered getter receives as its target.
 */
public class SVGFEDiffuseLightingElementBinding extends ElementBinding2<SVGFEDiffuseLightingElement> {
    public SVGFEDiffuseLightingElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    /**
     * Returns name of this binding
     **/
    @Override
    public String getName() {
        return "SVGFEDiffuseLightingElement";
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
        // Each of the five properties is registered with the same middle argument and a null final
        // argument, so none of them gets a setter object here.
        registry.defineProperty("in1", 1, new PropertyGetter<SVGFEDiffuseLightingElement, JsValue>() {
            @Override
            public JsValue get(SVGFEDiffuseLightingElement target) {
                return convertIn1(target);
            }
        }, null);
        registry.defineProperty("surfaceScale", 1, new PropertyGetter<SVGFEDiffuseLightingElement, JsValue>() {
            @Override
            public JsValue get(SVGFEDiffuseLightingElement target) {
                return convertSurfaceScale(target);
            }
        }, null);
        registry.defineProperty("diffuseConstant", 1, new PropertyGetter<SVGFEDiffuseLightingElement, JsValue>() {
            @Override
            public JsValue get(SVGFEDiffuseLightingElement target) {
                return convertDiffuseConstant(target);
            }
        }, null);
        // kernelUnitLengthX and kernelUnitLengthY are registered as two separate properties. Each
        // has its own convert method, which reads its own getter on the element.
        registry.defineProperty("kernelUnitLengthX", 1, new PropertyGetter<SVGFEDiffuseLightingElement, JsValue>() {
            @Override
            public JsValue get(SVGFEDiffuseLightingElement target) {
                return convertKernelUnitLengthX(target);
            }
        }, null);
        registry.defineProperty("kernelUnitLengthY", 1, new PropertyGetter<SVGFEDiffuseLightingElement, JsValue>() {
            @Override
            public JsValue get(SVGFEDiffuseLightingElement target) {
                return convertKernelUnitLengthY(target);
            }
        }, null);
    }

    /**
     * Returns null rather than a wrapper when the cast gives null, so in that case a script sees
     * null for this property.
     */
    private JsValue convertIn1(SVGFEDiffuseLightingElement target) {
        DOMObject result = TypeConverter.tryCast(target.getIn1(), DOMObject.class);
        return result != null ? WrapperFactory.getWrapper(result, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertSurfaceScale(SVGFEDiffuseLightingElement target) {
        DOMObject result = TypeConverter.tryCast(target.getSurfaceScale(), DOMObject.class);
        return result != null ? WrapperFactory.getWrapper(result, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertDiffuseConstant(SVGFEDiffuseLightingElement target) {
        DOMObject result = TypeConverter.tryCast(target.getDiffuseConstant(), DOMObject.class);
        return result != null ? WrapperFactory.getWrapper(result, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertKernelUnitLengthX(SVGFEDiffuseLightingElement target) {
        DOMObject result = TypeConverter.tryCast(target.getKernelUnitLengthX(), DOMObject.class);
        return result != null ? WrapperFactory.getWrapper(result, getBrowsingContext()).toJsValue() : null;
    }

    /**
     * This method has the same shape as convertKernelUnitLengthX except that it reads the Y value.
     * A change to the conversion pattern has to be repeated in every convert method of this class
     * to keep the properties consistent.
     */
    private JsValue convertKernelUnitLengthY(SVGFEDiffuseLightingElement target) {
        DOMObject result = TypeConverter.tryCast(target.getKernelUnitLengthY(), DOMObject.class);
        return result != null ? WrapperFactory.getWrapper(result, getBrowsingContext()).toJsValue() : null;
    }
}
