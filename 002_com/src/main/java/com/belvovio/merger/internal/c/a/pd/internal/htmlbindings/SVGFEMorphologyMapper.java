/*
 * Exposes an SVGFEMorphologyElement to scripts as the type "SVGFEMorphologyElement", with
 * "SVGElement" as its parent name. registerProperties adds three numeric operator constants and
 * four read-only properties. Each property getter hands the element to a private convert method.
 * That method casts the element's value to DOMObject and wraps it through WrapperFactory with this
 * mapper's browsing context, or returns null. The constructor only passes the context on to the
 * base binding, and getBrowsingContext later supplies it to the wrappers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEMorphologyElement;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeutils.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class SVGFEMorphologyMapper extends ElementBinding2<SVGFEMorphologyElement> {

    public SVGFEMorphologyMapper(BrowsingContext ctx) {
        super(ctx);
    }

    @Override
    public String getTypeName() {
        return "SVGFEMorphologyElement";
    }

    @Override
    public String getParentName() {
        return "SVGElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry properties) {
        // Operator constants are exposed as type code 8 values
        properties.add("SVG_MORPHOLOGY_OPERATOR_UNKNOWN", toJsNumber(TypeConverter.convert(Integer.valueOf(0), 8)));
        // The raw codes run 0 for UNKNOWN, 1 for ERODE and 2 for DILATE, and each goes through the
        // same conversion before it becomes a JS number.
        properties.add("SVG_MORPHOLOGY_OPERATOR_ERODE", toJsNumber(TypeConverter.convert(Integer.valueOf(1), 8)));
        properties.add("SVG_MORPHOLOGY_OPERATOR_DILATE", toJsNumber(TypeConverter.convert(Integer.valueOf(2), 8)));

        // Every property in this file is registered with flag 1 and a null setter, so none of them
        // has a write path from script.
        properties.add("in1", 1, new PropertyGetter<SVGFEMorphologyElement, JsValue>() {
            @Override
            public JsValue get(SVGFEMorphologyElement instance) {
                return convertIn1(instance);
            }
        }, null);

        properties.add("operator", 1, new PropertyGetter<SVGFEMorphologyElement, JsValue>() {
            @Override
            public JsValue get(SVGFEMorphologyElement instance) {
                return convertOperator(instance);
            }
        }, null);

        properties.add("radiusX", 1, new PropertyGetter<SVGFEMorphologyElement, JsValue>() {
            @Override
            public JsValue get(SVGFEMorphologyElement instance) {
                return convertRadiusX(instance);
            }
        }, null);

        properties.add("radiusY", 1, new PropertyGetter<SVGFEMorphologyElement, JsValue>() {
            @Override
            public JsValue get(SVGFEMorphologyElement instance) {
                return convertRadiusY(instance);
            }
        }, null);
    }

    /**
     * A null cast result yields a null JsValue rather than a wrapper. Otherwise WrapperFactory is
     * called again on each read, using the mapper's browsing context.
     */
    private JsValue convertIn1(SVGFEMorphologyElement instance) {
        DOMObject val = TypeConverter.cast(instance.getIn1(), DOMObject.class);
        return val != null ? WrapperFactory.create(val, this.getBrowsingContext()).toJsValue() : null;
    }

    /**
     * Unlike the constants above, operator is not turned into a JS number here. It goes through
     * the same DOMObject cast and wrapping as the other properties.
     */
    private JsValue convertOperator(SVGFEMorphologyElement instance) {
        DOMObject val = TypeConverter.cast(instance.getOperator(), DOMObject.class);
        return val != null ? WrapperFactory.create(val, this.getBrowsingContext()).toJsValue() : null;
    }

    /**
     * radiusX and radiusY are read and wrapped independently, so one can be null while the other
     * is wrapped.
     */
    private JsValue convertRadiusX(SVGFEMorphologyElement instance) {
        DOMObject val = TypeConverter.cast(instance.getRadiusX(), DOMObject.class);
        return val != null ? WrapperFactory.create(val, this.getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertRadiusY(SVGFEMorphologyElement instance) {
        DOMObject val = TypeConverter.cast(instance.getRadiusY(), DOMObject.class);
        return val != null ? WrapperFactory.create(val, this.getBrowsingContext()).toJsValue() : null;
    }
}
