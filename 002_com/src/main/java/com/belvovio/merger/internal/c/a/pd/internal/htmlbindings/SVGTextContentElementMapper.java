/*
 * Exposes a text-content SVG element to script by registering, under string keys, three numeric
 * constants, two attribute getters and two methods with a PropertyRegistry. Each getter reads a
 * value from the SVGTextContentElement, casts it to DOMObject and wraps it for the BrowsingContext
 * given to the constructor. Each method reads a primitive from the element and passes it through
 * TypeConverter.toJsValue and then wrapResult. The registry holds anonymous adapters that call
 * back into the private resolve methods, so the element is only read when a getter or invoker
 * runs.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGTextContentElement;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

/**
 * SVGTextContentElement element mapper.
 */
public class SVGTextContentElementMapper extends ElementBinding2<SVGTextContentElement> {

    /**
     * Keeps the context in the base class; the resolve methods read it back through getContext
     * when they wrap DOM results.
     */
    public SVGTextContentElementMapper(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTagName() {
        return "SVGTextContentElement";
    }
    
    @Override
    public String getParentName() {
        // Parent name string reported alongside the tag name, linking this binding to the
        // SVGGraphicsElement one by name.
        return "SVGGraphicsElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // The three length-adjust constants take 0, 1 and 2 in that order, each built with the
        // same second argument and passed through convert before registration.
        registry.register("LENGTHADJUST_UNKNOWN", convert(TypeConverter.toConstant(0, 0x08)));
        registry.register("LENGTHADJUST_SPACING", convert(TypeConverter.toConstant(1, 0x08)));
        registry.register("LENGTHADJUST_SPACINGANDGLYPHS", convert(TypeConverter.toConstant(2, 0x08)));

        registry.register("textLength", 1, new PropertyGetter<SVGTextContentElement, JsValue>() {
            @Override
            public JsValue get(SVGTextContentElement obj) {
                return resolveTextLength(obj);
            }
        }, null);
        registry.register("lengthAdjust", 1, new PropertyGetter<SVGTextContentElement, JsValue>() {
            @Override
            public JsValue get(SVGTextContentElement obj) {
                return resolveLengthAdjust(obj);
            }
        }, null);
        registry.register("getNumberOfChars", new MethodInvoker<SVGTextContentElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGTextContentElement obj, JsValue[] args) {
                return resolveNumberOfChars(obj, args);
            }
        });
        registry.register("getComputedTextLength", new MethodInvoker<SVGTextContentElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGTextContentElement obj, JsValue[] args) {
                return resolveComputedTextLength(obj, args);
            }
        });
    }
    
    /**
     * Returns Java null rather than a wrapped value when castTo gives null for the element's
     * textLength, so callers of the getter must accept null.
     */
    private JsValue resolveTextLength(SVGTextContentElement obj) {
        DOMObject result = TypeConverter.castTo(obj.getTextLength(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }
    
    private JsValue resolveLengthAdjust(SVGTextContentElement obj) {
        DOMObject result = TypeConverter.castTo(obj.getLengthAdjust(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }
    
    /**
     * The args array is not read, so any arguments a script passes are ignored; the long count
     * goes through TypeConverter.toJsValue and then wrapResult.
     */
    private JsValue resolveNumberOfChars(SVGTextContentElement obj, JsValue[] args) {
        long result = obj.getNumberOfChars();
        return wrapResult(TypeConverter.toJsValue(result));
    }
    
    private JsValue resolveComputedTextLength(SVGTextContentElement obj, JsValue[] args) {
        // A float is returned here, converted the same way as the character count, so unlike the
        // getters there is no null branch.
        float result = obj.getComputedTextLength();
        return wrapResult(TypeConverter.toJsValue(result));
    }

}
