/*
 * Exposes an SVGAnimationElement to script under the type name SVGAnimationElement, naming
 * SVGElement as its parent type. Four properties are registered, each with a getter and a null
 * setter, so none can be assigned from script. Every getter reads one value from the element,
 * converts it to DOMObject, and wraps it with WrapperFactory in the binding's context to produce a
 * JsValue. When the conversion result is null, the getter returns a null reference instead of a
 * wrapper.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGAnimationElement;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class AnimationElementBinding extends ElementBinding2<SVGAnimationElement> {

    public AnimationElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "SVGAnimationElement";
    }

    @Override
    public String getSuperTypeName() {
        // Reports SVGElement as the parent type name, unlike the SVGAnimated bindings, which do
        // not override this method here.
        return "SVGElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // targetElement is read-only; its setter argument is null.
        registry.add("targetElement", 1, new PropertyGetter<SVGAnimationElement, JsValue>() {
            @Override
            public JsValue get(SVGAnimationElement entity) {
                return convertTargetElement(entity);
            }
        }, null);    
        
        // requiredFeatures, requiredExtensions and systemLanguage follow the same pattern: a
        // getter only, each returning a wrapped DOM object.
        registry.add("requiredFeatures", 1, new PropertyGetter<SVGAnimationElement, JsValue>() {
            @Override
            public JsValue get(SVGAnimationElement entity) {
                return convertRequiredFeatures(entity);
            }
        }, null);   
        
        registry.add("requiredExtensions", 1, new PropertyGetter<SVGAnimationElement, JsValue>() {
            @Override
            public JsValue get(SVGAnimationElement entity) {
                return convertRequiredExtensions(entity);
            }
        }, null);  
        
        registry.add("systemLanguage", 1, new PropertyGetter<SVGAnimationElement, JsValue>() {
            @Override
            public JsValue get(SVGAnimationElement entity) {
                return convertSystemLanguage(entity);
            }
        }, null);          
    }

    private JsValue convertTargetElement(SVGAnimationElement entity) {
        DOMObject obj = TypeConverter.convert(entity.getTargetElement(), DOMObject.class);
        // Wrapping happens only for a non-null DOMObject; otherwise script receives a null
        // reference.
        return obj != null ? WrapperFactory.wrap(obj, getContext()).toJsValue() : null;
    }
    
    private JsValue convertRequiredFeatures(SVGAnimationElement entity) {
        DOMObject obj = TypeConverter.convert(entity.getRequiredFeatures(), DOMObject.class);
        // Same conversion and null handling as targetElement, applied to the value from
        // getRequiredFeatures.
        return obj != null ? WrapperFactory.wrap(obj, getContext()).toJsValue() : null;
    }
    
    private JsValue convertRequiredExtensions(SVGAnimationElement entity) {
        DOMObject obj = TypeConverter.convert(entity.getRequiredExtensions(), DOMObject.class);
        return obj != null ? WrapperFactory.wrap(obj, getContext()).toJsValue() : null;
    }
    
    private JsValue convertSystemLanguage(SVGAnimationElement entity) {
        // Same conversion path, reading getSystemLanguage; a null conversion result is returned as
        // null without wrapping.
        DOMObject obj = TypeConverter.convert(entity.getSystemLanguage(), DOMObject.class);
        return obj != null ? WrapperFactory.wrap(obj, getContext()).toJsValue() : null;
    } 

}
