/*
 * Makes an SVGPointList usable from script by registering its members on a PropertyRegistry under
 * the class name "SVGPointList". Two count properties and seven list methods are bound to
 * anonymous delegates that forward to private helpers in this class. Those helpers cast point
 * arguments to SVGPoint, turn index arguments into long values through ValueConverter and
 * TypeConverter, and call the list. Any point the list returns is checked as a DOMObject and
 * wrapped for the binding's context, while a null result stays null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGPoint;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGPointList;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Script objects built from this binding report getClassName, and the BrowsingContext given to the
 * constructor is the one getContext() supplies when results are wrapped.
 */
public class SVGPointListPrototype extends ElementBinding2<SVGPointList> {
    public SVGPointListPrototype(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getClassName() {
        return "SVGPointList";
    }

    @Override
    protected void registerMembers(PropertyRegistry propertyRegistry) {
        // Passing null as the setter leaves "length" and "numberOfItems" read-only from script.
        propertyRegistry.defineProperty("length", 1, new PropertyGetter<SVGPointList, JsValue>() {
            @Override
            public JsValue get(SVGPointList svgPointList) {
                return SVGPointListPrototype.this.getLength(svgPointList);
            }
        }, null);
        propertyRegistry.defineProperty("numberOfItems", 1, new PropertyGetter<SVGPointList, JsValue>() {
            @Override
            public JsValue get(SVGPointList svgPointList) {
                return SVGPointListPrototype.this.getNumberOfItems(svgPointList);
            }
        }, null);

        // clear is a void method, so script receives no result, and any arguments it passes are
        // ignored.
        propertyRegistry.defineVoidMethod("clear", new PropertySetter<SVGPointList, JsValue[]>() {
            @Override
            public void set(SVGPointList svgPointList, JsValue[] jsValues) {
                SVGPointListPrototype.this.clearItems(svgPointList, jsValues);
            }
        });
        // Methods that hand a value back to script are registered through defineMethod with a
        // MethodInvoker.
        propertyRegistry.defineMethod("initialize", new MethodInvoker<SVGPointList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPointList svgPointList, JsValue[] jsValues) {
                return SVGPointListPrototype.this.initialize(svgPointList, jsValues);
            }
        });
        propertyRegistry.defineMethod("getItem", new MethodInvoker<SVGPointList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPointList svgPointList, JsValue[] jsValues) {
                return SVGPointListPrototype.this.getItem(svgPointList, jsValues);
            }
        });
        propertyRegistry.defineMethod("insertItemBefore", new MethodInvoker<SVGPointList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPointList svgPointList, JsValue[] jsValues) {
                return SVGPointListPrototype.this.insertItemBefore(svgPointList, jsValues);
            }
        });
        propertyRegistry.defineMethod("replaceItem", new MethodInvoker<SVGPointList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPointList svgPointList, JsValue[] jsValues) {
                return SVGPointListPrototype.this.replaceItem(svgPointList, jsValues);
            }
        });
        propertyRegistry.defineMethod("removeItem", new MethodInvoker<SVGPointList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPointList svgPointList, JsValue[] jsValues) {
                return SVGPointListPrototype.this.removeItem(svgPointList, jsValues);
            }
        });
        propertyRegistry.defineMethod("appendItem", new MethodInvoker<SVGPointList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGPointList svgPointList, JsValue[] jsValues) {
                return SVGPointListPrototype.this.appendItem(svgPointList, jsValues);
            }
        });
    }

    /**
     * The count is widened to a Long, boxed by TypeConverter.box and turned into a JsValue, so an
     * empty list reads as 0.
     */
    private JsValue getLength(SVGPointList svgPointList) {
        return toJsValue(TypeConverter.box(Long.valueOf(svgPointList.getLength())));
    }

    /**
     * Follows the same conversion as getLength, but the source is getNumberOfItems.
     */
    private JsValue getNumberOfItems(SVGPointList svgPointList) {
        return toJsValue(TypeConverter.box(Long.valueOf(svgPointList.getNumberOfItems())));
    }

    /**
     * Removes every point without consulting jsValues.
     */
    private void clearItems(SVGPointList svgPointList, JsValue[] jsValues) {
        svgPointList.clear();
    }

    /**
     * Requires jsValues[0] to unwrap to an SVGPoint; no argument throws
     * ArrayIndexOutOfBoundsException and a non-point throws ClassCastException.
     */
    private JsValue initialize(SVGPointList svgPointList, JsValue[] jsValues) {
        DOMObject dOMObject = (DOMObject) TypeConverter.asType(svgPointList.initialize((SVGPoint) jsValues[0].unwrap()), DOMObject.class);
        // Only a non-null DOMObject is wrapped with getContext(); otherwise script gets null.
        return dOMObject != null ? WrapperFactory.wrap(dOMObject, getContext()).asJsValue() : null;
    }

    /**
     * ValueConverter.changeType turns the unwrapped argument into a long, TypeConverter.unbox
     * produces a Number, and longValue gives the index, so a script value of 1 arrives as 1L.
     */
    private JsValue getItem(SVGPointList svgPointList, JsValue[] jsValues) {
        DOMObject dOMObject = (DOMObject) TypeConverter.asType(svgPointList.getItem(((Number) TypeConverter
                .unbox(ValueConverter.changeType(jsValues[0].unwrap(), TypeConverter.toType(long.class)), long.class))
                .longValue()), DOMObject.class);
        return dOMObject != null ? WrapperFactory.wrap(dOMObject, getContext()).asJsValue() : null;
    }

    private JsValue insertItemBefore(SVGPointList svgPointList, JsValue[] jsValues) {
        // The point comes first in jsValues[0] and the index second in jsValues[1], so a call with
        // a single argument fails on the index lookup.
        DOMObject dOMObject = (DOMObject) TypeConverter.asType(svgPointList.insertItemBefore(
                (SVGPoint) jsValues[0].unwrap(),
                ((Number) (TypeConverter.unbox(ValueConverter.changeType(jsValues[1].unwrap(), TypeConverter.toType(long.class)), long.class)))
                        .longValue()), DOMObject.class);
        return dOMObject != null ? WrapperFactory.wrap(dOMObject, getContext()).asJsValue() : null;
    }

    private JsValue replaceItem(SVGPointList svgPointList, JsValue[] jsValues) {
        // Shares the point-then-index order and index conversion used by insertItemBefore, and the
        // list's return value is what gets wrapped.
        DOMObject dOMObject = (DOMObject) TypeConverter.asType(
                svgPointList.replaceItem((SVGPoint) jsValues[0].unwrap(),
                        ((Number) (TypeConverter.unbox(ValueConverter.changeType(jsValues[1].unwrap(), TypeConverter.toType(long.class)), long.class)))
                                .longValue()),
                DOMObject.class);
        return dOMObject != null ? WrapperFactory.wrap(dOMObject, getContext()).asJsValue() : null;
    }

    private JsValue removeItem(SVGPointList svgPointList, JsValue[] jsValues) {
        // Reads the index from jsValues[0], the only argument, using the same long conversion as
        // getItem.
        DOMObject dOMObject = (DOMObject) TypeConverter.asType(svgPointList.removeItem(((Number) (TypeConverter.unbox(ValueConverter.changeType(jsValues[0].unwrap(), TypeConverter.toType(long.class)), long.class))).longValue()),
                DOMObject.class);
        return dOMObject != null ? WrapperFactory.wrap(dOMObject, getContext()).asJsValue() : null;
    }

    private JsValue appendItem(SVGPointList svgPointList, JsValue[] jsValues) {
        // Needs only the point in jsValues[0], and the list's returned point is wrapped the same
        // way as in the other methods.
        DOMObject dOMObject = (DOMObject) TypeConverter.asType(svgPointList.appendItem((SVGPoint) jsValues[0].unwrap()), DOMObject.class);
        return dOMObject != null ? WrapperFactory.wrap(dOMObject, getContext()).asJsValue() : null;
    }
}
