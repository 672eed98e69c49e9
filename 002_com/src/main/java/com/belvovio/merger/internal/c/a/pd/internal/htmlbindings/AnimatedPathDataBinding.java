/*
 * Exposes an ISVGAnimatedPathData entity to script under the type name SVGAnimatedPathData, with
 * two read-only properties, pathSegList and animatedPathSegList. Each is registered with a getter
 * and a null setter. Each getter reads its list from the entity, converts it to DOMObject and
 * wraps it with WrapperFactory in the binding's context to produce the JsValue. A null conversion
 * result is returned as a null reference without wrapping.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.ISVGAnimatedPathData;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class AnimatedPathDataBinding extends ElementBinding2<ISVGAnimatedPathData> {

    public AnimatedPathDataBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "SVGAnimatedPathData";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        registry.add("pathSegList", 1, new PropertyGetter<ISVGAnimatedPathData, JsValue>() {
            @Override
            public JsValue get(ISVGAnimatedPathData entity) {
                return convertPathSegList(entity);
            }
        }, null);        
        // animatedPathSegList is read through its own accessor on the entity, not derived from
        // pathSegList, and is also read-only.
        registry.add("animatedPathSegList", 1, new PropertyGetter<ISVGAnimatedPathData, JsValue>() {
            @Override
            public JsValue get(ISVGAnimatedPathData entity) {
                return convertAnimatedPathSegList(entity);
            }
        }, null);
    }

    private JsValue convertPathSegList(ISVGAnimatedPathData entity) {
        DOMObject obj = TypeConverter.convert(entity.getPathSegList(), DOMObject.class);
        // Only a non-null DOMObject is wrapped; a null conversion result reaches script as a null
        // reference.
        return obj != null ? WrapperFactory.wrap(obj, getContext()).toJsValue() : null;
    }

    private JsValue convertAnimatedPathSegList(ISVGAnimatedPathData entity) {
        DOMObject obj = TypeConverter.convert(entity.getAnimatedPathSegList(), DOMObject.class);
        return obj != null ? WrapperFactory.wrap(obj, getContext()).toJsValue() : null;
    }    

}
