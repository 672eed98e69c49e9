/*
 * Exposes pattern elements to scripts as thirteen read-only properties and names SVGElement as the
 * parent binding. Every getter takes the same path: it reads the attribute object from the
 * element, passes it through TypeConverter.convert with DOMObject as the target, and wraps a
 * non-null result with WrapperFactory in this binding's browsing context before turning it into a
 * JsValue. A null conversion result gives null. No setter is registered for any property.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGPatternElement;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

/**
 * Holds no fields of its own. Each getter fetches the browsing context through getBrowsingContext
 * when it runs.
 */
public class SVGPatternElementBinding extends ElementBinding2<SVGPatternElement> {
    public SVGPatternElementBinding(BrowsingContext bc) {
        super(bc);
    }

    @Override
    public String getTagName() {
        return "SVGPatternElement";
    }

    @Override
    public String getParentTagName() {
        return "SVGElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry r) {
        // Every registration in this method passes 1 and a null setter, so each property here can
        // only be read through this binding.
        r.register("patternUnits", 1,
                new PropertyGetter<SVGPatternElement, JsValue>() {
                    @Override
                    public JsValue get(SVGPatternElement o) {
                        return getPatternUnits(o);
                    }
                }, null);

        r.register("patternContentUnits", 1,
                new PropertyGetter<SVGPatternElement, JsValue>() {
                    @Override
                    public JsValue get(SVGPatternElement o) {
                        return getPatternContentUnits(o);
                    }
                }, null);

        r.register("patternTransform", 1,
                new PropertyGetter<SVGPatternElement, JsValue>() {
                    @Override
                    public JsValue get(SVGPatternElement o) {
                        return getPatternTransform(o);
                    }
                }, null);

        // x, y, width and height use the same read-only pattern as the unit properties. Their
        // getters return the element's object converted and wrapped, not a bare number.
        r.register("x", 1,
                new PropertyGetter<SVGPatternElement, JsValue>() {
                    @Override
                    public JsValue get(SVGPatternElement o) {
                        return getX(o);
                    }
                }, null);

        r.register("y", 1,
                new PropertyGetter<SVGPatternElement, JsValue>() {
                    @Override
                    public JsValue get(SVGPatternElement o) {
                        return getY(o);
                    }
                }, null);

        r.register("width", 1,
                new PropertyGetter<SVGPatternElement, JsValue>() {
                    @Override
                    public JsValue get(SVGPatternElement o) {
                        return getWidth(o);
                    }
                }, null);

        r.register("height", 1,
                new PropertyGetter<SVGPatternElement, JsValue>() {
                    @Override
                    public JsValue get(SVGPatternElement o) {
                        return getHeight(o);
                    }
                }, null);

        // href and the three list properties after it are registered the same way. Only the name
        // and the element accessor change from one registration to the next.
        r.register("href", 1,
                new PropertyGetter<SVGPatternElement, JsValue>() {
                    @Override
                    public JsValue get(SVGPatternElement o) {
                        return getHref(o);
                    }
                }, null);

        r.register("requiredFeatures", 1,
                new PropertyGetter<SVGPatternElement, JsValue>() {
                    @Override
                    public JsValue get(SVGPatternElement o) {
                        return getRequiredFeatures(o);
                    }
                }, null);

        r.register("requiredExtensions", 1,
                new PropertyGetter<SVGPatternElement, JsValue>() {
                    @Override
                    public JsValue get(SVGPatternElement o) {
                        return getRequiredExtensions(o);
                    }
                }, null);

        r.register("systemLanguage", 1,
                new PropertyGetter<SVGPatternElement, JsValue>() {
                    @Override
                    public JsValue get(SVGPatternElement o) {
                        return getSystemLanguage(o);
                    }
                }, null);

        // viewBox and preserveAspectRatio close the list. Adding a property takes a registration
        // here and a matching private getter below, since the anonymous getter only forwards.
        r.register("viewBox", 1,
                new PropertyGetter<SVGPatternElement, JsValue>() {
                    @Override
                    public JsValue get(SVGPatternElement o) {
                        return getViewBox(o);
                    }
                }, null);

        r.register("preserveAspectRatio", 1,
                new PropertyGetter<SVGPatternElement, JsValue>() {
                    @Override
                    public JsValue get(SVGPatternElement o) {
                        return getPreserveAspectRatio(o);
                    }
                }, null);

    }

    /**
     * The null check keeps WrapperFactory.wrap from being called when TypeConverter.convert yields
     * null. In that case the property reads as null, not as a wrapper.
     */
    private JsValue getPatternUnits(SVGPatternElement t) {
        DOMObject value = TypeConverter.convert(t.getPatternUnits(), DOMObject.class);
        return value != null ? WrapperFactory.wrap(value, getBrowsingContext()).toJsValue() : null;
    }

    /**
     * Same steps as getPatternUnits, applied to the content units object.
     */
    private JsValue getPatternContentUnits(SVGPatternElement t) {
        DOMObject value = TypeConverter.convert(t.getPatternContentUnits(), DOMObject.class);
        return value != null ? WrapperFactory.wrap(value, getBrowsingContext()).toJsValue() : null;
    }

    /**
     * Same steps again. The transform object comes back wrapped as a DOMObject, so scripts reach
     * it through whatever binding that wrapper uses.
     */
    private JsValue getPatternTransform(SVGPatternElement t) {
        DOMObject value = TypeConverter.convert(t.getPatternTransform(), DOMObject.class);
        return value != null ? WrapperFactory.wrap(value, getBrowsingContext()).toJsValue() : null;
    }

    /**
     * A fresh WrapperFactory.wrap call is made on every read, with the browsing context taken at
     * read time rather than at registration.
     */
    private JsValue getX(SVGPatternElement t) {
        DOMObject value = TypeConverter.convert(t.getX(), DOMObject.class);
        return value != null ? WrapperFactory.wrap(value, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue getY(SVGPatternElement t) {
        DOMObject value = TypeConverter.convert(t.getY(), DOMObject.class);
        return value != null ? WrapperFactory.wrap(value, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue getWidth(SVGPatternElement t) {
        DOMObject value = TypeConverter.convert(t.getWidth(), DOMObject.class);
        return value != null ? WrapperFactory.wrap(value, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue getHeight(SVGPatternElement t) {
        DOMObject value = TypeConverter.convert(t.getHeight(), DOMObject.class);
        return value != null ? WrapperFactory.wrap(value, getBrowsingContext()).toJsValue() : null;
    }

    /**
     * href goes through the DOMObject conversion like the other properties, so a non-null result
     * is a wrapped object, not a plain string.
     */
    private JsValue getHref(SVGPatternElement t) {
        DOMObject value = TypeConverter.convert(t.getHref(), DOMObject.class);
        return value != null ? WrapperFactory.wrap(value, getBrowsingContext()).toJsValue() : null;
    }

    /**
     * Same steps as the other getters. A null result from convert gives a null JsValue.
     */
    private JsValue getRequiredFeatures(SVGPatternElement t) {
        DOMObject value = TypeConverter.convert(t.getRequiredFeatures(), DOMObject.class);
        return value != null ? WrapperFactory.wrap(value, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue getRequiredExtensions(SVGPatternElement t) {
        DOMObject value = TypeConverter.convert(t.getRequiredExtensions(), DOMObject.class);
        return value != null ? WrapperFactory.wrap(value, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue getSystemLanguage(SVGPatternElement t) {
        DOMObject value = TypeConverter.convert(t.getSystemLanguage(), DOMObject.class);
        return value != null ? WrapperFactory.wrap(value, getBrowsingContext()).toJsValue() : null;
    }

    /**
     * Same steps as the other getters, applied to the viewBox object.
     */
    private JsValue getViewBox(SVGPatternElement t) {
        DOMObject value = TypeConverter.convert(t.getViewBox(), DOMObject.class);
        return value != null ? WrapperFactory.wrap(value, getBrowsingContext()).toJsValue() : null;
    }

    /**
     * Last getter, with the same convert, null check and wrap sequence as every other getter in
     * this class.
     */
    private JsValue getPreserveAspectRatio(SVGPatternElement t) {
        DOMObject value = TypeConverter.convert(t.getPreserveAspectRatio(), DOMObject.class);
        return value != null ? WrapperFactory.wrap(value, getBrowsingContext()).toJsValue() : null;
    }

}
