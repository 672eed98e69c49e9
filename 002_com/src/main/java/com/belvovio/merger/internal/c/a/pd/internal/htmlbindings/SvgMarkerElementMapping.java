/*
 * Exposes SVGMarkerElement objects to script on top of ElementBinding2. It reports the interface
 * name and SVGElement as the parent. registerProperties fills a PropertyRegistry with six numeric
 * constants, nine getter-only properties and two callable methods. Each getter reads one value
 * from the element, keeps it only if it casts to DOMObject, and wraps it for the binding's
 * browsing context. The two methods forward script arguments to the element's orientation setters.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGMarkerElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAngle;
import com.belvovio.merger.internal.c.a.pd.internal.callbacks.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.callbacks.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class SvgMarkerElementMapping extends ElementBinding2<SVGMarkerElement> {

    /**
     * Hands the browsing context on to the base binding; this class keeps no state of its own.
     */
    public SvgMarkerElementMapping(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getInterfaceName() {
        return "SVGMarkerElement";
    }

    @Override
    public String getParentName() {
        return "SVGElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Constants, followed by read-only properties and the script-callable methods
        registry.defineConstant("SVG_MARKERUNITS_UNKNOWN", toConstantValue(TypeConverter.convertByTypeCode(0, 8)));
        // The marker-units constants take codes 0, 1 and 2, each run through the same
        // TypeConverter call with type code 8 before toConstantValue stores it.
        registry.defineConstant("SVG_MARKERUNITS_USERSPACEONUSE", toConstantValue(TypeConverter.convertByTypeCode(1, 8)));
        registry.defineConstant("SVG_MARKERUNITS_STROKEWIDTH", toConstantValue(TypeConverter.convertByTypeCode(2, 8)));
        // The orientation constants reuse codes 0, 1 and 2, so a number alone does not say which
        // group it came from; only the constant's name does.
        registry.defineConstant("SVG_MARKER_ORIENT_UNKNOWN", toConstantValue(TypeConverter.convertByTypeCode(0, 8)));
        registry.defineConstant("SVG_MARKER_ORIENT_AUTO", toConstantValue(TypeConverter.convertByTypeCode(1, 8)));
        registry.defineConstant("SVG_MARKER_ORIENT_ANGLE", toConstantValue(TypeConverter.convertByTypeCode(2, 8)));
        // All nine properties pass null as the setter, so only a read callback is registered for
        // each; every anonymous getter just forwards to the matching private map method below.
        registry.defineProperty("refX", 1, new PropertyGetter<SVGMarkerElement, JsValue>() { @Override public JsValue get(SVGMarkerElement obj) { return mapRefX(obj); } }, null);
        registry.defineProperty("refY", 1, new PropertyGetter<SVGMarkerElement, JsValue>() { @Override public JsValue get(SVGMarkerElement obj) { return mapRefY(obj); } }, null);
        registry.defineProperty("markerUnits", 1, new PropertyGetter<SVGMarkerElement, JsValue>() { @Override public JsValue get(SVGMarkerElement obj) { return mapMarkerUnits(obj); } }, null);
        registry.defineProperty("markerWidth", 1, new PropertyGetter<SVGMarkerElement, JsValue>() { @Override public JsValue get(SVGMarkerElement obj) { return mapMarkerWidth(obj); } }, null);
        registry.defineProperty("markerHeight", 1, new PropertyGetter<SVGMarkerElement, JsValue>() { @Override public JsValue get(SVGMarkerElement obj) { return mapMarkerHeight(obj); } }, null);
        registry.defineProperty("orientType", 1, new PropertyGetter<SVGMarkerElement, JsValue>() { @Override public JsValue get(SVGMarkerElement obj) { return mapOrientType(obj); } }, null);
        registry.defineProperty("orientAngle", 1, new PropertyGetter<SVGMarkerElement, JsValue>() { @Override public JsValue get(SVGMarkerElement obj) { return mapOrientAngle(obj); } }, null);
        registry.defineProperty("viewBox", 1, new PropertyGetter<SVGMarkerElement, JsValue>() { @Override public JsValue get(SVGMarkerElement obj) { return mapViewBox(obj); } }, null);
        registry.defineProperty("preserveAspectRatio", 1, new PropertyGetter<SVGMarkerElement, JsValue>() { @Override public JsValue get(SVGMarkerElement obj) { return mapPreserveAspectRatio(obj); } }, null);
        // Methods receive the raw JsValue argument array rather than one converted value, so each
        // apply method below does its own unwrapping and casting.
        registry.defineMethod("setOrientToAuto", new PropertySetter<SVGMarkerElement, JsValue[]>() { @Override public void apply(SVGMarkerElement obj, JsValue[] value) { applyOrientToAuto(obj, value); } });
        registry.defineMethod("setOrientToAngle", new PropertySetter<SVGMarkerElement, JsValue[]>() { @Override public void apply(SVGMarkerElement obj, JsValue[] value) { applyOrientToAngle(obj, value); } });
    }

    /**
     * Reads refX and keeps it only when tryCast yields a DOMObject, then wraps it with
     * getContext() and returns the wrapper's script value. Any other outcome returns Java null
     * rather than a wrapped value, and the eight getters after this one repeat the same pattern.
     */
    private JsValue mapRefX(SVGMarkerElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getRefX(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }

    private JsValue mapRefY(SVGMarkerElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getRefY(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }

    private JsValue mapMarkerUnits(SVGMarkerElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getMarkerUnits(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }

    private JsValue mapMarkerWidth(SVGMarkerElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getMarkerWidth(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }

    private JsValue mapMarkerHeight(SVGMarkerElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getMarkerHeight(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }

    /**
     * The result is either a wrapped DOMObject or null, never a bare number matching one of the
     * orient constants registered above.
     */
    private JsValue mapOrientType(SVGMarkerElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getOrientType(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }

    private JsValue mapOrientAngle(SVGMarkerElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getOrientAngle(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }

    /**
     * viewBox goes through the identical cast, so a value that is not a DOMObject reads as null
     * here, just as for preserveAspectRatio below.
     */
    private JsValue mapViewBox(SVGMarkerElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getViewBox(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }

    private JsValue mapPreserveAspectRatio(SVGMarkerElement obj) {
        DOMObject prop = TypeConverter.tryCast(obj.getPreserveAspectRatio(), DOMObject.class);
        if (prop != null) {
            return WrapperFactory.wrap(prop, getContext()).asJsValue();
        }
        return null;
    }

    /**
     * Ignores the argument array and calls the element's no-argument setter, so any script
     * arguments have no effect.
     */
    private void applyOrientToAuto(SVGMarkerElement obj, JsValue[] value) {
        obj.setOrientToAuto();
    }

    /**
     * Only the first argument is used: it is unwrapped and cast to SVGAngle. An empty array throws
     * ArrayIndexOutOfBoundsException, and a null first entry throws NullPointerException. An
     * unwrapped value of another type throws ClassCastException, and nothing here catches any of
     * these.
     */
    private void applyOrientToAngle(SVGMarkerElement obj, JsValue[] value) {
        obj.setOrientToAngle((SVGAngle) value[0].unwrap());
    }
}
