/*
 * Exposes an SVGPathSegList to script code as a prototype whose members are looked up by name in a
 * PropertyRegistry. registerMembers maps two read-only properties and seven methods to anonymous
 * delegates, and each delegate forwards to a private helper on this instance. The helpers unwrap
 * the script arguments and convert any index argument to a long through ValueConverter and
 * TypeConverter before calling the list. A returned segment is checked as a DOMObject and wrapped
 * for the current context with WrapperFactory, and a missing result comes back as null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSeg;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegList;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Script sees instances under the class name returned by getClassName, and the BrowsingContext
 * handed to the superclass is the one later read by getContext() when results are wrapped.
 */
public class SVGPathSegListPrototype extends ElementBinding2<SVGPathSegList> {
    public SVGPathSegListPrototype(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getClassName() {
        return "SVGPathSegList";
    }

    @Override
    protected void registerMembers(PropertyRegistry propertyRegistry) {
        // Both count properties are registered with a null setter, so script gets a getter only.
        propertyRegistry.defineProperty("length", 1, new PropertyGetter<SVGPathSegList, JsValue>() {
            @Override
            public JsValue get(SVGPathSegList svgPathSegList) {
                return SVGPathSegListPrototype.this.getLength(svgPathSegList);
            }
        }, null);
        propertyRegistry.defineProperty("numberOfItems", 1, new PropertyGetter<SVGPathSegList, JsValue>() {
            @Override
            public JsValue get(SVGPathSegList svgPathSegList) {
                return SVGPathSegListPrototype.this.getNumberOfItems(svgPathSegList);
            }
        }, null);

        // clear goes through defineVoidMethod with a PropertySetter, so nothing is returned to
        // script, and its arguments array is passed along but never read.
        propertyRegistry.defineVoidMethod("clear", new PropertySetter<SVGPathSegList, JsValue[]>() {
            @Override
            public void set(SVGPathSegList svgPathSegList, JsValue[] jsValues) {
                SVGPathSegListPrototype.this.clearItems(svgPathSegList, jsValues);
            }
        });
        // Each remaining method uses a MethodInvoker, whose JsValue result becomes the
        // script-visible return value.
        propertyRegistry.defineMethod("initialize", new MethodInvoker<SVGPathSegList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathSegList svgPathSegList, JsValue[] jsValues) {
                return SVGPathSegListPrototype.this.initialize(svgPathSegList, jsValues);
            }
        });
        propertyRegistry.defineMethod("getItem", new MethodInvoker<SVGPathSegList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathSegList svgPathSegList, JsValue[] jsValues) {
                return SVGPathSegListPrototype.this.getItem(svgPathSegList, jsValues);
            }
        });
        propertyRegistry.defineMethod("insertItemBefore", new MethodInvoker<SVGPathSegList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathSegList svgPathSegList, JsValue[] jsValues) {
                return SVGPathSegListPrototype.this.insertItemBefore(svgPathSegList, jsValues);
            }
        });
        propertyRegistry.defineMethod("replaceItem", new MethodInvoker<SVGPathSegList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathSegList svgPathSegList, JsValue[] jsValues) {
                return SVGPathSegListPrototype.this.replaceItem(svgPathSegList, jsValues);
            }
        });
        propertyRegistry.defineMethod("removeItem", new MethodInvoker<SVGPathSegList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathSegList svgPathSegList, JsValue[] jsValues) {
                return SVGPathSegListPrototype.this.removeItem(svgPathSegList, jsValues);
            }
        });
        propertyRegistry.defineMethod("appendItem", new MethodInvoker<SVGPathSegList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPathSegList svgPathSegList, JsValue[] jsValues) {
                return SVGPathSegListPrototype.this.appendItem(svgPathSegList, jsValues);
            }
        });
    }

    /**
     * Widens the list count to a Long, boxes it with TypeConverter.box and converts it with
     * toJsValue, so a list holding 3 segments reads as the script number 3.
     */
    private JsValue getLength(SVGPathSegList svgPathSegList) {
        return toJsValue(TypeConverter.box(Long.valueOf(svgPathSegList.getLength())));
    }

    /**
     * Built the same way as getLength but reads getNumberOfItems, so the two properties agree only
     * if the list reports the same value for both.
     */
    private JsValue getNumberOfItems(SVGPathSegList svgPathSegList) {
        return toJsValue(TypeConverter.box(Long.valueOf(svgPathSegList.getNumberOfItems())));
    }

    /**
     * Empties the list however many arguments script supplied.
     */
    private void clearItems(SVGPathSegList svgPathSegList, JsValue[] jsValues) {
        svgPathSegList.clear();
    }

    /**
     * jsValues[0] must exist and unwrap to an SVGPathSeg; an empty array throws
     * ArrayIndexOutOfBoundsException and any other unwrapped type throws ClassCastException.
     */
    private JsValue initialize(SVGPathSegList svgPathSegList, JsValue[] jsValues) {
        DOMObject dOMObject = (DOMObject) TypeConverter.asType(svgPathSegList.initialize((SVGPathSeg) jsValues[0].unwrap()), DOMObject.class);
        // Wrapping against getContext() ties the returned script object to this binding's browsing
        // context; a null from asType is returned as null without wrapping.
        return dOMObject != null ? WrapperFactory.wrap(dOMObject, getContext()).asJsValue() : null;
    }

    private JsValue getItem(SVGPathSegList svgPathSegList, JsValue[] jsValues) {
        // The index is changed to long by ValueConverter.changeType, unboxed by
        // TypeConverter.unbox and read with Number.longValue, so a script value of 2 reaches
        // getItem as 2L.
        DOMObject dOMObject = (DOMObject) TypeConverter.asType((SVGPathSeg) svgPathSegList.getItem(((Number) TypeConverter
                .unbox(ValueConverter.changeType(jsValues[0].unwrap(), TypeConverter.toType(long.class)), long.class))
                .longValue()), DOMObject.class);
        return dOMObject != null ? WrapperFactory.wrap(dOMObject, getContext()).asJsValue() : null;
    }

    private JsValue insertItemBefore(SVGPathSegList svgPathSegList, JsValue[] jsValues) {
        // Arguments follow the script call order, with the segment in jsValues[0] and the index in
        // jsValues[1], and both must be present.
        DOMObject dOMObject = (DOMObject) TypeConverter.asType(svgPathSegList.insertItemBefore(
                (SVGPathSeg) jsValues[0].unwrap(),
                ((Number) (TypeConverter.unbox(ValueConverter.changeType(jsValues[1].unwrap(), TypeConverter.toType(long.class)), long.class)))
                        .longValue()), DOMObject.class);
        return dOMObject != null ? WrapperFactory.wrap(dOMObject, getContext()).asJsValue() : null;
    }

    private JsValue replaceItem(SVGPathSegList svgPathSegList, JsValue[] jsValues) {
        // Uses the same segment-then-index layout and index conversion as insertItemBefore, and
        // the value the list returns from replaceItem is what script receives.
        DOMObject dOMObject = (DOMObject) TypeConverter.asType(
                svgPathSegList.replaceItem((SVGPathSeg) jsValues[0].unwrap(),
                        ((Number) (TypeConverter.unbox(ValueConverter.changeType(jsValues[1].unwrap(), TypeConverter.toType(long.class)), long.class)))
                                .longValue()),
                DOMObject.class);
        return dOMObject != null ? WrapperFactory.wrap(dOMObject, getContext()).asJsValue() : null;
    }

    private JsValue removeItem(SVGPathSegList svgPathSegList, JsValue[] jsValues) {
        // The index is the only argument here and goes through the same long conversion as in
        // getItem.
        DOMObject dOMObject = (DOMObject) TypeConverter.asType((SVGPathSeg) svgPathSegList.removeItem(((Number) (TypeConverter.unbox(ValueConverter.changeType(jsValues[0].unwrap(), TypeConverter.toType(long.class)), long.class))).longValue()),
                DOMObject.class);
        return dOMObject != null ? WrapperFactory.wrap(dOMObject, getContext()).asJsValue() : null;
    }

    private JsValue appendItem(SVGPathSegList svgPathSegList, JsValue[] jsValues) {
        // Takes just the segment from jsValues[0]; the list decides where it goes, and whatever it
        // returns is wrapped.
        DOMObject dOMObject = (DOMObject) TypeConverter.asType(svgPathSegList.appendItem((SVGPathSeg) jsValues[0].unwrap()), DOMObject.class);
        return dOMObject != null ? WrapperFactory.wrap(dOMObject, getContext()).asJsValue() : null;
    }
}
