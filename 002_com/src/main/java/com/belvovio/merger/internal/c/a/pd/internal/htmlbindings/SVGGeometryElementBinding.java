/*
 * Binds an SVGGeometryElement for script: it exposes one property, pathLength, and two callable
 * methods, getTotalLength and getPointAtLength. The property and getPointAtLength hand back object
 * results by converting them to a DOMObject and wrapping them for the browsing context.
 * getTotalLength instead returns a float, which goes through the inherited toJsValue. Method
 * delegates receive the raw JsValue argument array and forward it to private helpers on the
 * enclosing binding.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGGeometryElement;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGGeometryElementBinding extends ElementBinding2<SVGGeometryElement> {
    public SVGGeometryElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getInterfaceName() {
        return "SVGGeometryElement";
    }

    @Override
    public String getParentInterfaceName() {
        return "SVGGraphicsElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry propertyRegistry) {
        propertyRegistry.defineProperty("pathLength", 1, new PropertyGetter<SVGGeometryElement, JsValue>() {
            @Override
            public JsValue get(SVGGeometryElement element) {
                return SVGGeometryElementBinding.this.getPathLength(element);
            }
        }, null);
        // Methods are registered through defineMethod with a MethodInvoker that receives the
        // script arguments as a JsValue array. Unlike properties, they take no numeric flag and no
        // trailing null.
        propertyRegistry.defineMethod("getTotalLength", new MethodInvoker<SVGGeometryElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGGeometryElement element, JsValue[] args) {
                return SVGGeometryElementBinding.this.getTotalLength(element, args);
            }
        });
        propertyRegistry.defineMethod("getPointAtLength", new MethodInvoker<SVGGeometryElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGGeometryElement element, JsValue[] args) {
                return SVGGeometryElementBinding.this.getPointAtLength(element, args);
            }
        });
    }

    private JsValue getPathLength(SVGGeometryElement element) {
        DOMObject domObject = TypeConverter.convert(element.getPathLength(), DOMObject.class);
        if (domObject != null) {
            return WrapperFactory.wrap(domObject, getBrowsingContext()).getJsValue();
        }
        return null;
    }

    /**
     * args is ignored. The float from getTotalLength is boxed, passed through
     * TypeConverter.convert, and given to toJsValue, so the length takes the primitive-value route
     * rather than WrapperFactory wrapping.
     */
    private JsValue getTotalLength(SVGGeometryElement element, JsValue[] args) {
        return toJsValue(TypeConverter.convert(Float.valueOf(element.getTotalLength())));
    }

    /**
     * Reads only args[0]. Its raw value is converted by ValueConverter toward the float type, cast
     * to Float and unboxed before getPointAtLength runs. An empty args array throws
     * ArrayIndexOutOfBoundsException before the element is touched. A resulting point that does
     * not convert to a DOMObject makes the method return null.
     */
    private JsValue getPointAtLength(SVGGeometryElement element, JsValue[] args) {
        DOMObject domObject = TypeConverter.convert(element.getPointAtLength(TypeConverter.cast(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(Float.TYPE)), Float.TYPE).floatValue()), DOMObject.class);
        if (domObject != null) {
            return WrapperFactory.wrap(domObject, getBrowsingContext()).getJsValue();
        }
        return null;
    }
}
