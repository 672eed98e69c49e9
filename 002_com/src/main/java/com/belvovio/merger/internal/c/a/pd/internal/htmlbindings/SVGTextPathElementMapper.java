/*
 * Binds a text-on-path SVG element for script by filling a PropertyRegistry with six numeric
 * constants and four attribute getters. The constants form two groups of three, one for path
 * method and one for spacing, each numbered 0 to 2. Every getter delegates to a private resolve
 * method that reads the matching attribute from the SVGTextPathElement, casts it to DOMObject and
 * wraps it against the BrowsingContext kept by the base class. The getter yields null when the
 * cast gives null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGTextPathElement;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

/**
 * SVGTextPathElement element mapper.
 */
public class SVGTextPathElementMapper extends ElementBinding2<SVGTextPathElement> {

    public SVGTextPathElementMapper(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTagName() {
        return "SVGTextPathElement";
    }
    
    @Override
    public String getParentName() {
        // Matches the tag name returned by SVGTextContentElementMapper, linking the two bindings
        // by string; a rename there has to be copied here.
        return "SVGTextContentElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        registry.register("TEXTPATH_METHODTYPE_UNKNOWN", convert(TypeConverter.toConstant(0, 0x08)));
        registry.register("TEXTPATH_METHODTYPE_ALIGN", convert(TypeConverter.toConstant(1, 0x08)));
        registry.register("TEXTPATH_METHODTYPE_STRETCH", convert(TypeConverter.toConstant(2, 0x08)));
        // Spacing values reuse 0, 1 and 2, so TEXTPATH_METHODTYPE_ALIGN and
        // TEXTPATH_SPACINGTYPE_AUTO both equal 1; a number alone does not tell which group it came
        // from.
        registry.register("TEXTPATH_SPACINGTYPE_UNKNOWN", convert(TypeConverter.toConstant(0, 0x08)));
        registry.register("TEXTPATH_SPACINGTYPE_AUTO", convert(TypeConverter.toConstant(1, 0x08)));
        registry.register("TEXTPATH_SPACINGTYPE_EXACT", convert(TypeConverter.toConstant(2, 0x08)));

        // Each getter is registered with the same second argument 1 and a null fourth argument,
        // the same shape as the getters in the other text bindings.
        registry.register("startOffset", 1, new PropertyGetter<SVGTextPathElement, JsValue>() {
            @Override
            public JsValue get(SVGTextPathElement obj) {
                return resolveStartOffset(obj);
            }
        }, null);
        registry.register("method", 1, new PropertyGetter<SVGTextPathElement, JsValue>() {
            @Override
            public JsValue get(SVGTextPathElement obj) {
                return resolveMethod(obj);
            }
        }, null);
        registry.register("spacing", 1, new PropertyGetter<SVGTextPathElement, JsValue>() {
            @Override
            public JsValue get(SVGTextPathElement obj) {
                return resolveSpacing(obj);
            }
        }, null);
        // href is cast and wrapped as a DOMObject like the other attributes, not turned into a
        // string here.
        registry.register("href", 1, new PropertyGetter<SVGTextPathElement, JsValue>() {
            @Override
            public JsValue get(SVGTextPathElement obj) {
                return resolveHref(obj);
            }
        }, null);
    }
    
    /**
     * The four resolve methods share one pattern. Each reads the attribute, casts it to DOMObject
     * and wraps it with getContext only when the cast is non-null; otherwise it returns Java null.
     */
    private JsValue resolveStartOffset(SVGTextPathElement obj) {
        DOMObject result = TypeConverter.castTo(obj.getStartOffset(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }
    
    private JsValue resolveMethod(SVGTextPathElement obj) {
        DOMObject result = TypeConverter.castTo(obj.getMethod(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }
    
    private JsValue resolveSpacing(SVGTextPathElement obj) {
        DOMObject result = TypeConverter.castTo(obj.getSpacing(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }
    
    private JsValue resolveHref(SVGTextPathElement obj) {
        DOMObject result = TypeConverter.castTo(obj.getHref(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }

}
