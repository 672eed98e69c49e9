/*
 * Exposes an SVGFESpecularLightingElement to scripts as "SVGFESpecularLightingElement", with
 * "SVGElement" as its parent name. registerProperties adds six read-only properties: the input,
 * the lighting parameters and the two kernel unit lengths. Each getter forwards to a private
 * convert method. That method casts the element's value to DOMObject, wraps a non-null result with
 * this mapper's browsing context, and returns null otherwise. No constants are registered for this
 * type.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFESpecularLightingElement;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeutils.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class SVGFESpecularLightingMapper extends ElementBinding2<SVGFESpecularLightingElement> {

    public SVGFESpecularLightingMapper(BrowsingContext ctx) {
        super(ctx);
    }

    @Override
    public String getTypeName() {
        return "SVGFESpecularLightingElement";
    }

    @Override
    public String getParentName() {
        return "SVGElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry properties) {
        // All six properties use flag 1 and a null setter, matching the read-only properties in
        // the other filter mapper.
        properties.add("in1", 1, new PropertyGetter<SVGFESpecularLightingElement, JsValue>() {
            @Override
            public JsValue get(SVGFESpecularLightingElement instance) {
                return convertIn1(instance);
            }
        }, null);

        // surfaceScale, specularConstant and specularExponent each read their own getter on the
        // element. They share no state beyond the instance passed in.
        properties.add("surfaceScale", 1, new PropertyGetter<SVGFESpecularLightingElement, JsValue>() {
            @Override
            public JsValue get(SVGFESpecularLightingElement instance) {
                return convertSurfaceScale(instance);
            }
        }, null);

        properties.add("specularConstant", 1, new PropertyGetter<SVGFESpecularLightingElement, JsValue>() {
            @Override
            public JsValue get(SVGFESpecularLightingElement instance) {
                return convertSpecularConstant(instance);
            }
        }, null);

        properties.add("specularExponent", 1, new PropertyGetter<SVGFESpecularLightingElement, JsValue>() {
            @Override
            public JsValue get(SVGFESpecularLightingElement instance) {
                return convertSpecularExponent(instance);
            }
        }, null);

        // The kernel unit length is exposed as two separate properties, X and Y, each converted on
        // its own.
        properties.add("kernelUnitLengthX", 1, new PropertyGetter<SVGFESpecularLightingElement, JsValue>() {
            @Override
            public JsValue get(SVGFESpecularLightingElement instance) {
                return convertKernelUnitLengthX(instance);
            }
        }, null);

        properties.add("kernelUnitLengthY", 1, new PropertyGetter<SVGFESpecularLightingElement, JsValue>() {
            @Override
            public JsValue get(SVGFESpecularLightingElement instance) {
                return convertKernelUnitLengthY(instance);
            }
        }, null);
    }

    /**
     * A null cast result gives a null JsValue. A non-null one is wrapped by WrapperFactory on
     * every read, with no caching in this class.
     */
    private JsValue convertIn1(SVGFESpecularLightingElement instance) {
        DOMObject val = TypeConverter.cast(instance.getIn1(), DOMObject.class);
        return val != null ? WrapperFactory.create(val, this.getBrowsingContext()).toJsValue() : null;
    }

    /**
     * The value is passed through the DOMObject cast like in1, not converted to a JS number, even
     * though the property name suggests a scalar.
     */
    private JsValue convertSurfaceScale(SVGFESpecularLightingElement instance) {
        DOMObject val = TypeConverter.cast(instance.getSurfaceScale(), DOMObject.class);
        return val != null ? WrapperFactory.create(val, this.getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertSpecularConstant(SVGFESpecularLightingElement instance) {
        DOMObject val = TypeConverter.cast(instance.getSpecularConstant(), DOMObject.class);
        return val != null ? WrapperFactory.create(val, this.getBrowsingContext()).toJsValue() : null;
    }

    /**
     * This follows the same cast-then-wrap path as the other convert methods, so a change to
     * wrapping here should be mirrored in the others.
     */
    private JsValue convertSpecularExponent(SVGFESpecularLightingElement instance) {
        DOMObject val = TypeConverter.cast(instance.getSpecularExponent(), DOMObject.class);
        return val != null ? WrapperFactory.create(val, this.getBrowsingContext()).toJsValue() : null;
    }

    /**
     * The X and Y methods differ only in the element getter they call, so each axis can
     * independently be null.
     */
    private JsValue convertKernelUnitLengthX(SVGFESpecularLightingElement instance) {
        DOMObject val = TypeConverter.cast(instance.getKernelUnitLengthX(), DOMObject.class);
        return val != null ? WrapperFactory.create(val, this.getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertKernelUnitLengthY(SVGFESpecularLightingElement instance) {
        DOMObject val = TypeConverter.cast(instance.getKernelUnitLengthY(), DOMObject.class);
        return val != null ? WrapperFactory.create(val, this.getBrowsingContext()).toJsValue() : null;
    }
}
