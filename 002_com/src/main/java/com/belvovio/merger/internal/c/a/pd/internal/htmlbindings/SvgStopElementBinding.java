/*
 * Exposes an SVG stop element to scripts, listed under the parent name SVGElement. It has one
 * getter-only property, offset, whose value is the element's offset object wrapped for the
 * binding's context.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGStopElement;
import com.belvovio.merger.internal.c.a.pd.internal.jsobjects.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jstypes.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class SvgStopElementBinding extends ElementBinding2<SVGStopElement> {


    public SvgStopElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "SVGStopElement";
    }

    @Override
    public String getParentTypeName() {
        return "SVGElement";
    }

    @Override
    protected void registerMembers(PropertyRegistry registryFactory) {

        registryFactory.defineProperty("offset", 1, new PropertyGetter<SVGStopElement, JsValue>() {
            @Override
            public JsValue get(SVGStopElement object) {
                return getOffset(object);
            }
        }, null);

    }

    /**
     * If tryCast gives null, the script sees null. Wrapping happens only for a DOMObject, using
     * the same pattern as the rect element's geometry getters.
     */
    private JsValue getOffset(SVGStopElement svgStopElement) {
        DOMObject object = TypeConverter.tryCast(svgStopElement.getOffset(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

}
