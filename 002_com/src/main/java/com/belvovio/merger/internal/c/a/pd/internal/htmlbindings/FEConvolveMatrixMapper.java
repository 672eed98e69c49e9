/*
 * Exposes an SVGFEConvolveMatrixElement to scripts as a binding that ElementBinding2 drives
 * through three hooks: getElementName and getParentName give fixed type names, and addProperties
 * fills a PropertyRegistry. The registry gets four edge-mode constants and twelve read accessors.
 * Each accessor is an anonymous PropertyGetter that forwards to a private helper. The helper reads
 * one value from the element, casts it to DOMObject, and wraps it with WrapperFactory in the
 * browsing context from getContext(). The binding stores no per-element state, so every read asks
 * the element again.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEConvolveMatrixElement;
import com.belvovio.merger.internal.c.a.pd.internal.jswrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.converters.TypeConverter;

/**
 * SVGFEConvolveMatrixElement JavaScript binding.
 */
public class FEConvolveMatrixMapper extends ElementBinding2<SVGFEConvolveMatrixElement> {

    /**
     * Instantiates a new SVGFEConvolveMatrixElement binding for the specified browsing context.
     *
     * @param context The parent browsing context.
     */
    public FEConvolveMatrixMapper(BrowsingContext context) {
        // Hands the browsing context to ElementBinding2; the helpers below read the context back
        // through getContext() every time they wrap a value.
        super(context);
    }

    /**
     * Returns JavaScript type name.
     *
     * @return JavaScript type name.
     */
    @Override
    public String getElementName() {
        // A fixed literal that differs from the Java class name, so renaming the class does not
        // change the type name given here.
        return "SVGFEConvolveMatrixElement";
    }

    /**
     * Returns parent JavaScript type name.
     *
     * @return JavaScript type name.
     */
    @Override
    public String getParentName() {
        // Fixed literal; the point light and turbulence bindings in this document return the same
        // parent name.
        return "SVGElement";
    }

    /**
     * Adds the SVGFEConvolveMatrixElement properties to the specified registry.
     *
     * @param registry The properties registry.
     */
    @Override
    protected void addProperties(PropertyRegistry registry) {
        // The four edge-mode constants take the values 0, 1, 2 and 3, each passed through
        // TypeConverter.wrapInteger with the same second argument, 8, and then through toJsValue.
        // These entries take a value, not a getter, so each one is built once when the registry is
        // filled and is shared by every element.
        registry.add("SVG_EDGEMODE_UNKNOWN", toJsValue(TypeConverter.wrapInteger(0, 8)));
        registry.add("SVG_EDGEMODE_DUPLICATE", toJsValue(TypeConverter.wrapInteger(1, 8)));
        registry.add("SVG_EDGEMODE_WRAP", toJsValue(TypeConverter.wrapInteger(2, 8)));
        registry.add("SVG_EDGEMODE_NONE", toJsValue(TypeConverter.wrapInteger(3, 8)));
        // Every accessor entry pairs a name with a PropertyGetter and passes 1 and null as the
        // other arguments. The anonymous getter only forwards to a private helper, which keeps the
        // wrapping logic in one method per property.
        registry.add("in1", 1, new PropertyGetter<SVGFEConvolveMatrixElement, JsValue>() {
            @Override
            public JsValue get(SVGFEConvolveMatrixElement element) {
                return getIn1Property(element);
            }
        }, null);
        registry.add("orderX", 1, new PropertyGetter<SVGFEConvolveMatrixElement, JsValue>() {
            @Override
            public JsValue get(SVGFEConvolveMatrixElement element) {
                return getOrderXProperty(element);
            }
        }, null);
        registry.add("orderY", 1, new PropertyGetter<SVGFEConvolveMatrixElement, JsValue>() {
            @Override
            public JsValue get(SVGFEConvolveMatrixElement element) {
                return getOrderYProperty(element);
            }
        }, null);
        // The kernel matrix follows the same cast-and-wrap path as the scalar-looking properties.
        // Whatever object the element returns is wrapped as a whole, with no per-entry conversion
        // here.
        registry.add("kernelMatrix", 1, new PropertyGetter<SVGFEConvolveMatrixElement, JsValue>() {
            @Override
            public JsValue get(SVGFEConvolveMatrixElement element) {
                return getKernelMatrixProperty(element);
            }
        }, null);
        registry.add("divisor", 1, new PropertyGetter<SVGFEConvolveMatrixElement, JsValue>() {
            @Override
            public JsValue get(SVGFEConvolveMatrixElement element) {
                return getDivisorProperty(element);
            }
        }, null);
        registry.add("bias", 1, new PropertyGetter<SVGFEConvolveMatrixElement, JsValue>() {
            @Override
            public JsValue get(SVGFEConvolveMatrixElement element) {
                return getBiasProperty(element);
            }
        }, null);
        registry.add("targetX", 1, new PropertyGetter<SVGFEConvolveMatrixElement, JsValue>() {
            @Override
            public JsValue get(SVGFEConvolveMatrixElement element) {
                return getTargetXProperty(element);
            }
        }, null);
        registry.add("targetY", 1, new PropertyGetter<SVGFEConvolveMatrixElement, JsValue>() {
            @Override
            public JsValue get(SVGFEConvolveMatrixElement element) {
                return getTargetYProperty(element);
            }
        }, null);
        // Nothing here compares the value returned by getEdgeMode with the SVG_EDGEMODE constants
        // registered above. The getter wraps whatever object the element hands back.
        registry.add("edgeMode", 1, new PropertyGetter<SVGFEConvolveMatrixElement, JsValue>() {
            @Override
            public JsValue get(SVGFEConvolveMatrixElement element) {
                return getEdgeModeProperty(element);
            }
        }, null);
        registry.add("kernelUnitLengthX", 1, new PropertyGetter<SVGFEConvolveMatrixElement, JsValue>() {
            @Override
            public JsValue get(SVGFEConvolveMatrixElement element) {
                return getKernelUnitLengthXProperty(element);
            }
        }, null);
        registry.add("kernelUnitLengthY", 1, new PropertyGetter<SVGFEConvolveMatrixElement, JsValue>() {
            @Override
            public JsValue get(SVGFEConvolveMatrixElement element) {
                return getKernelUnitLengthYProperty(element);
            }
        }, null);
        registry.add("preserveAlpha", 1, new PropertyGetter<SVGFEConvolveMatrixElement, JsValue>() {
            @Override
            public JsValue get(SVGFEConvolveMatrixElement element) {
                return getPreserveAlphaProperty(element);
            }
        }, null);
    }

    /**
     * Shared pattern of all twelve helpers: cast the element's value to DOMObject. If the cast
     * gives a non-null object, wrap it for the current browsing context and return that wrapper's
     * JsValue. If the cast gives null, return Java null directly instead of calling
     * WrapperFactory.
     */
    private JsValue getIn1Property(SVGFEConvolveMatrixElement element) {
        DOMObject object = TypeConverter.castTo(element.getIn1(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    private JsValue getOrderXProperty(SVGFEConvolveMatrixElement element) {
        DOMObject object = TypeConverter.castTo(element.getOrderX(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    private JsValue getOrderYProperty(SVGFEConvolveMatrixElement element) {
        DOMObject object = TypeConverter.castTo(element.getOrderY(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    private JsValue getKernelMatrixProperty(SVGFEConvolveMatrixElement element) {
        DOMObject object = TypeConverter.castTo(element.getKernelMatrix(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    /**
     * Same path as getIn1Property. If getDivisor yields something that castTo turns into null,
     * reading divisor returns null.
     */
    private JsValue getDivisorProperty(SVGFEConvolveMatrixElement element) {
        DOMObject object = TypeConverter.castTo(element.getDivisor(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    private JsValue getBiasProperty(SVGFEConvolveMatrixElement element) {
        DOMObject object = TypeConverter.castTo(element.getBias(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    private JsValue getTargetXProperty(SVGFEConvolveMatrixElement element) {
        DOMObject object = TypeConverter.castTo(element.getTargetX(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    private JsValue getTargetYProperty(SVGFEConvolveMatrixElement element) {
        DOMObject object = TypeConverter.castTo(element.getTargetY(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    /**
     * The edge-mode value is wrapped as an object, not converted to one of the integer constants.
     */
    private JsValue getEdgeModeProperty(SVGFEConvolveMatrixElement element) {
        DOMObject object = TypeConverter.castTo(element.getEdgeMode(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    private JsValue getKernelUnitLengthXProperty(SVGFEConvolveMatrixElement element) {
        DOMObject object = TypeConverter.castTo(element.getKernelUnitLengthX(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    private JsValue getKernelUnitLengthYProperty(SVGFEConvolveMatrixElement element) {
        DOMObject object = TypeConverter.castTo(element.getKernelUnitLengthY(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    /**
     * Last of the twelve helpers; it differs from the others only in calling getPreserveAlpha.
     */
    private JsValue getPreserveAlphaProperty(SVGFEConvolveMatrixElement element) {
        DOMObject object = TypeConverter.castTo(element.getPreserveAlpha(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

}
