/*
 * Exposes SVGMaskElement objects to script, reporting the interface name and SVGElement as its
 * parent. registerProperties adds nine properties, each with a getter and a null setter. Every
 * getter reads one value from the element, keeps it only if it casts to DOMObject, and wraps it
 * for the binding's browsing context; otherwise it yields null. Unlike the marker binding above,
 * no constants or methods are registered.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGMaskElement;
import com.belvovio.merger.internal.c.a.pd.internal.callbacks.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class SvgMaskElementMapping extends ElementBinding2<SVGMaskElement> {

    public SvgMaskElementMapping(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getInterfaceName() {
        return "SVGMaskElement";
    }

    @Override
    public String getParentName() {
        return "SVGElement";
    }

    /**
     * All nine entries use the same flag value 1 and pass null for the setter, so only a read
     * callback is registered.
     */
    @Override
    protected void registerProperties(PropertyRegistry registry) {
        registry.defineProperty("maskUnits", 1, new PropertyGetter<SVGMaskElement, JsValue>() { @Override public JsValue get(SVGMaskElement obj) { return mapMaskUnits(obj); } }, null);
        registry.defineProperty("maskContentUnits", 1, new PropertyGetter<SVGMaskElement, JsValue>() { @Override public JsValue get(SVGMaskElement obj) { return mapMaskContentUnits(obj); } }, null);
        registry.defineProperty("x", 1, new PropertyGetter<SVGMaskElement, JsValue>() { @Override public JsValue get(SVGMaskElement obj) { return mapX(obj); } }, null);
        registry.defineProperty("y", 1, new PropertyGetter<SVGMaskElement, JsValue>() { @Override public JsValue get(SVGMaskElement obj) { return mapY(obj); } }, null);
        registry.defineProperty("width", 1, new PropertyGetter<SVGMaskElement, JsValue>() { @Override public JsValue get(SVGMaskElement obj) { return mapWidth(obj); } }, null);
        registry.defineProperty("height", 1, new PropertyGetter<SVGMaskElement, JsValue>() { @Override public JsValue get(SVGMaskElement obj) { return mapHeight(obj); } }, null);
        // requiredFeatures, requiredExtensions and systemLanguage are registered the same way as
        // the geometry properties, so they too reach script only as wrapped DOM objects or null.
        registry.defineProperty("requiredFeatures", 1, new PropertyGetter<SVGMaskElement, JsValue>() { @Override public JsValue get(SVGMaskElement obj) { return mapRequiredFeatures(obj); } }, null);
        registry.defineProperty("requiredExtensions", 1, new PropertyGetter<SVGMaskElement, JsValue>() { @Override public JsValue get(SVGMaskElement obj) { return mapRequiredExtensions(obj); } }, null);
        registry.defineProperty("systemLanguage", 1, new PropertyGetter<SVGMaskElement, JsValue>() { @Override public JsValue get(SVGMaskElement obj) { return mapSystemLanguage(obj); } }, null);
    }

    /**
     * Reads maskUnits and runs it through tryCast; only a non-null DOMObject is wrapped with
     * getContext(), and any other outcome returns Java null.
     */
    private JsValue mapMaskUnits(SVGMaskElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getMaskUnits(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }

    private JsValue mapMaskContentUnits(SVGMaskElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getMaskContentUnits(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }

    /**
     * x, y, width and height follow the identical cast-and-wrap path, so a geometry value that is
     * not a DOMObject reads as null, not as a number.
     */
    private JsValue mapX(SVGMaskElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getX(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }

    private JsValue mapY(SVGMaskElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getY(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }

    private JsValue mapWidth(SVGMaskElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getWidth(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }

    private JsValue mapHeight(SVGMaskElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getHeight(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }

    /**
     * Each call goes through WrapperFactory.wrap again; whether that reuses an earlier wrapper is
     * left to the factory.
     */
    private JsValue mapRequiredFeatures(SVGMaskElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getRequiredFeatures(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }

    private JsValue mapRequiredExtensions(SVGMaskElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getRequiredExtensions(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }

    /**
     * The last getter takes the same path: systemLanguage is wrapped when it casts to DOMObject
     * and otherwise comes back as null.
     */
    private JsValue mapSystemLanguage(SVGMaskElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getSystemLanguage(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }
}
