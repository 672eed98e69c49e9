/*
 * Binds an SVGFETurbulenceElement for scripts under the type name SVGFETurbulenceElement with
 * parent SVGElement. addProperties first registers two families of integer constants and then six
 * read accessors. Each accessor is an anonymous PropertyGetter that forwards to a private helper.
 * The helper casts the element's value to DOMObject and wraps it with WrapperFactory in the
 * current browsing context, returning null when the cast gives null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFETurbulenceElement;
import com.belvovio.merger.internal.c.a.pd.internal.jswrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.converters.TypeConverter;

/**
 * SVGFETurbulenceElement JavaScript binding.
 */
public class FETurbulenceMapper extends ElementBinding2<SVGFETurbulenceElement> {

    /**
     * Instantiates a new SVGFETurbulenceElement binding for the specified browsing context.
     *
     * @param context The parent browsing context.
     */
    public FETurbulenceMapper(BrowsingContext context) {
        // Hands the context to ElementBinding2, from which the helpers fetch it with getContext().
        super(context);
    }

    /**
     * Returns JavaScript type name.
     *
     * @return JavaScript type name.
     */
    @Override
    public String getElementName() {
        return "SVGFETurbulenceElement";
    }

    /**
     * Returns parent JavaScript type name.
     *
     * @return JavaScript type name.
     */
    @Override
    public String getParentName() {
        return "SVGElement";
    }

    /**
     * Adds the SVGFETurbulenceElement properties to the specified registry.
     *
     * @param registry The properties registry.
     */
    @Override
    protected void addProperties(PropertyRegistry registry) {
        // First constant family, turbulence type, with values 0 to 2. Each value goes through
        // TypeConverter.wrapInteger with the second argument 8 and then through toJsValue, the
        // same way as the edge-mode constants in the convolve matrix binding.
        registry.add("SVG_TURBULENCE_TYPE_UNKNOWN", toJsValue(TypeConverter.wrapInteger(0, 8)));
        registry.add("SVG_TURBULENCE_TYPE_FRACTALNOISE", toJsValue(TypeConverter.wrapInteger(1, 8)));
        registry.add("SVG_TURBULENCE_TYPE_TURBULENCE", toJsValue(TypeConverter.wrapInteger(2, 8)));
        // The stitch-type family restarts at 0, so equal numbers appear in both families. For
        // example, SVG_TURBULENCE_TYPE_UNKNOWN and SVG_STITCHTYPE_UNKNOWN are both 0, and only the
        // constant's name says which family it belongs to.
        registry.add("SVG_STITCHTYPE_UNKNOWN", toJsValue(TypeConverter.wrapInteger(0, 8)));
        registry.add("SVG_STITCHTYPE_STITCH", toJsValue(TypeConverter.wrapInteger(1, 8)));
        registry.add("SVG_STITCHTYPE_NOSTITCH", toJsValue(TypeConverter.wrapInteger(2, 8)));
        // Every accessor passes 1 and null along with its getter. The getter only delegates, so
        // the element's current value is read on every access.
        registry.add("baseFrequencyX", 1, new PropertyGetter<SVGFETurbulenceElement, JsValue>() {
            @Override
            public JsValue get(SVGFETurbulenceElement element) {
                return getBaseFrequencyXProperty(element);
            }
        }, null);
        registry.add("baseFrequencyY", 1, new PropertyGetter<SVGFETurbulenceElement, JsValue>() {
            @Override
            public JsValue get(SVGFETurbulenceElement element) {
                return getBaseFrequencyYProperty(element);
            }
        }, null);
        registry.add("numOctaves", 1, new PropertyGetter<SVGFETurbulenceElement, JsValue>() {
            @Override
            public JsValue get(SVGFETurbulenceElement element) {
                return getNumOctavesProperty(element);
            }
        }, null);
        registry.add("seed", 1, new PropertyGetter<SVGFETurbulenceElement, JsValue>() {
            @Override
            public JsValue get(SVGFETurbulenceElement element) {
                return getSeedProperty(element);
            }
        }, null);
        // Nothing here compares the value returned by stitchTiles with the SVG_STITCHTYPE
        // constants; the helper wraps whatever object the element returns.
        registry.add("stitchTiles", 1, new PropertyGetter<SVGFETurbulenceElement, JsValue>() {
            @Override
            public JsValue get(SVGFETurbulenceElement element) {
                return getStitchTilesProperty(element);
            }
        }, null);
        // Like stitchTiles, the type accessor is not linked to the SVG_TURBULENCE_TYPE constants
        // in this code.
        registry.add("type", 1, new PropertyGetter<SVGFETurbulenceElement, JsValue>() {
            @Override
            public JsValue get(SVGFETurbulenceElement element) {
                return getTypeProperty(element);
            }
        }, null);
    }

    /**
     * Shared pattern for all six helpers: cast to DOMObject, wrap a non-null result for the
     * browsing context and return its JsValue, or return Java null without calling WrapperFactory.
     */
    private JsValue getBaseFrequencyXProperty(SVGFETurbulenceElement element) {
        DOMObject object = TypeConverter.castTo(element.getBaseFrequencyX(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    private JsValue getBaseFrequencyYProperty(SVGFETurbulenceElement element) {
        DOMObject object = TypeConverter.castTo(element.getBaseFrequencyY(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    private JsValue getNumOctavesProperty(SVGFETurbulenceElement element) {
        DOMObject object = TypeConverter.castTo(element.getNumOctaves(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    /**
     * The seed is wrapped as an object like the other values; no numeric conversion happens in
     * this binding.
     */
    private JsValue getSeedProperty(SVGFETurbulenceElement element) {
        DOMObject object = TypeConverter.castTo(element.getSeed(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    private JsValue getStitchTilesProperty(SVGFETurbulenceElement element) {
        DOMObject object = TypeConverter.castTo(element.getStitchTiles(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    /**
     * Last helper; identical to the others apart from reading getType.
     */
    private JsValue getTypeProperty(SVGFETurbulenceElement element) {
        DOMObject object = TypeConverter.castTo(element.getType(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

}
