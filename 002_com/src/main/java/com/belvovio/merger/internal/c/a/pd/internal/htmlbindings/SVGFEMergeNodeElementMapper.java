/*
 * Gives scripts read access to a merge-node filter element through a single property, in1.
 * Registration pairs the name with a getter and a null setter. The getter casts the element's in1
 * value to DOMObject and wraps it with this binding's context, returning null when the cast gives
 * nothing.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BindingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEMergeNodeElement;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.scriptfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.scripttypes.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeconversion.TypeConverter;

public class SVGFEMergeNodeElementMapper extends ElementBinding2<SVGFEMergeNodeElement> {

    public SVGFEMergeNodeElementMapper(BindingContext context) {
        super(context);
    }

    @Override
    public String getTagName() {
        // Script-facing type name, returned alongside the SVGElement base name.
        return "SVGFEMergeNodeElement";
    }

    @Override
    public String getBaseTagName() {
        return "SVGElement";
    }

    @Override
    protected void registerProperties(com.belvovio.merger.internal.c.a.pd.internal.scriptbinding.PropertyRegistry registry) {
        // No setter is passed, so in1 can only be read.
        registry.registerProperty("in1", 1, new PropertyGetter<SVGFEMergeNodeElement, JsValue>() {
            @Override
            public JsValue get(SVGFEMergeNodeElement element) {
                return toIn1Value(element);
            }
        }, null);
    }
	
	/**
	 * Wrapping happens only after a successful cast; a null cast result is returned as Java null.
	 */
	private JsValue toIn1Value(SVGFEMergeNodeElement element) {
        DOMObject domObject = TypeConverter.tryCast(element.getIn1(), DOMObject.class);
        return (domObject != null) ? WrapperFactory.getWrapper(domObject, this.getContext()).toJsValue() : null;
	}
}
