/*
 * Exposes an SVGFEColorMatrixElement to scripts. The binding reports its own name and its parent
 * binding name, then registers five numeric constants and three getters on the supplied
 * PropertyRegistry. Each getter delegates to a private convert method. That method reads one value
 * from the target element and tries to cast it to DOMObject. When the cast succeeds, it returns
 * the script value of the wrapper that WrapperFactory builds for the binding's browsing context;
 * otherwise it returns null. The binding keeps no state of its own beyond what the constructor
 * hands to ElementBinding2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEColorMatrixElement;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

/**
 * The type argument fixes the element class that every getter registered here receives as its
 * target.
 */
public class SVGFEColorMatrixElementBinding extends ElementBinding2<SVGFEColorMatrixElement> {
    /**
     * The browsing context goes to the base class; the convert methods read it back through
     * getBrowsingContext() when they build wrappers.
     */
    public SVGFEColorMatrixElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    /**
     * Returns name of this binding
     **/
    @Override
    public String getName() {
        return "SVGFEColorMatrixElement";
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
        // The five constants map their names to the codes 0 through 4 in order. Each code is
        // converted with the same second argument and wrapped before being stored, and each is
        // defined with defineConstant rather than through a getter.
        registry.defineConstant("SVG_FECOLORMATRIX_TYPE_UNKNOWN", wrapValue(TypeConverter.convert(0, 0x8)));
        registry.defineConstant("SVG_FECOLORMATRIX_TYPE_MATRIX", wrapValue(TypeConverter.convert(1, 0x8)));
        registry.defineConstant("SVG_FECOLORMATRIX_TYPE_SATURATE", wrapValue(TypeConverter.convert(2, 0x8)));
        registry.defineConstant("SVG_FECOLORMATRIX_TYPE_HUEROTATE", wrapValue(TypeConverter.convert(3, 0x8)));
        registry.defineConstant("SVG_FECOLORMATRIX_TYPE_LUMINANCETOALPHA", wrapValue(TypeConverter.convert(4, 0x8)));
        // The null final argument means no setter object is passed for in1, and the same holds for
        // type and values below.
        registry.defineProperty("in1", 1, new PropertyGetter<SVGFEColorMatrixElement, JsValue>() {
            @Override
            public JsValue get(SVGFEColorMatrixElement target) {
                return convertIn1(target);
            }
        }, null);
        registry.defineProperty("type", 1, new PropertyGetter<SVGFEColorMatrixElement, JsValue>() {
            @Override
            public JsValue get(SVGFEColorMatrixElement target) {
                return convertType(target);
            }
        }, null);
        registry.defineProperty("values", 1, new PropertyGetter<SVGFEColorMatrixElement, JsValue>() {
            @Override
            public JsValue get(SVGFEColorMatrixElement target) {
                return convertValues(target);
            }
        }, null);
    }

    private JsValue convertIn1(SVGFEColorMatrixElement target) {
        // A null from tryCast yields a null script value instead of a wrapper, whatever the
        // reason; convertType and convertValues repeat this same pattern.
        DOMObject result = TypeConverter.tryCast(target.getIn1(), DOMObject.class);
        return result != null ? WrapperFactory.getWrapper(result, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertType(SVGFEColorMatrixElement target) {
        DOMObject result = TypeConverter.tryCast(target.getType(), DOMObject.class);
        return result != null ? WrapperFactory.getWrapper(result, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertValues(SVGFEColorMatrixElement target) {
        DOMObject result = TypeConverter.tryCast(target.getValues(), DOMObject.class);
        return result != null ? WrapperFactory.getWrapper(result, getBrowsingContext()).toJsValue() : null;
    }
}
