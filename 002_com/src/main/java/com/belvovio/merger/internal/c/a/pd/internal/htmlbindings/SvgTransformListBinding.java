/*
 * Binds SVGTransformList to scripts with two read-only count properties and seven list-editing
 * methods, each forwarding to the list operation of the same name. The registered callbacks only
 * delegate to private helpers. Those helpers unpack the JsValue arguments, call the list and
 * convert its answer back. Index arguments go through ValueConverter to a primitive long, and
 * transform arguments are cast straight from their native value to SVGTransform. Objects the list
 * returns are cast to DOMObject and wrapped via WrapperFactory, or come back as null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGTransform;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGTransformList;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.typeutils.TypeConverter;

public class SvgTransformListBinding extends ElementBinding2<SVGTransformList> {
    public SvgTransformListBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getElementName() {
        return "SVGTransformList";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // length and numberOfItems are both read-only, and each reads its own accessor on the
        // list, getLength or getNumberOfItems, instead of sharing one value.
        registry.defineProperty("length", 1, new PropertyGetter<SVGTransformList, JsValue>() {
            @Override
            public JsValue get(SVGTransformList dom) {
                return getLengthValue(dom);
            }
        }, null);

        registry.defineProperty("numberOfItems", 1, new PropertyGetter<SVGTransformList, JsValue>() {
            @Override
            public JsValue get(SVGTransformList dom) {
                return getNumberOfItemsValue(dom);
            }
        }, null);

        // clear gives back nothing, so it is registered with a PropertySetter, whose set returns
        // void, instead of a MethodInvoker. The arguments array is passed on but never read.
        registry.defineMethod("clear", new PropertySetter<SVGTransformList, JsValue[]>() {
            @Override
            public void set(SVGTransformList dom, JsValue[] arguments) {
                clearItems(dom, arguments);
            }
        });

        registry.defineMethod("initialize", new MethodInvoker<SVGTransformList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGTransformList dom, JsValue[] arguments) {
                return initializeItem(dom, arguments);
            }
        });

        registry.defineMethod("getItem", new MethodInvoker<SVGTransformList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGTransformList dom, JsValue[] arguments) {
                return getItemAt(dom, arguments);
            }
        });

        registry.defineMethod("insertItemBefore", new MethodInvoker<SVGTransformList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGTransformList dom, JsValue[] arguments) {
                return insertItemBeforeAt(dom, arguments);
            }
        });

        registry.defineMethod("replaceItem", new MethodInvoker<SVGTransformList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGTransformList dom, JsValue[] arguments) {
                return replaceItemAt(dom, arguments);
            }
        });

        registry.defineMethod("removeItem", new MethodInvoker<SVGTransformList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGTransformList dom, JsValue[] arguments) {
                return removeItemAt(dom, arguments);
            }
        });

        registry.defineMethod("appendItem", new MethodInvoker<SVGTransformList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGTransformList dom, JsValue[] arguments) {
                return appendItemValue(dom, arguments);
            }
        });
    }

    /**
     * The count is boxed as a Long before TypeConverter.wrap and wrapValue turn it into a script
     * value. If getLength returns 3, Long 3 is what gets wrapped.
     */
    private JsValue getLengthValue(SVGTransformList dom) {
        return wrapValue(TypeConverter.wrap(Long.valueOf(dom.getLength())));
    }

    private JsValue getNumberOfItemsValue(SVGTransformList dom) {
        return wrapValue(TypeConverter.wrap(Long.valueOf(dom.getNumberOfItems())));
    }

    /**
     * Any arguments supplied from script are ignored, and the call delegates straight to the
     * list's clear.
     */
    private void clearItems(SVGTransformList dom, JsValue[] arguments) {
        dom.clear();
    }

    /**
     * The first argument's native value must be an SVGTransform, or the cast raises
     * ClassCastException. A call with no arguments raises ArrayIndexOutOfBoundsException, because
     * the array length is never checked before index 0 is read.
     */
    private JsValue initializeItem(SVGTransformList dom, JsValue[] arguments) {
        DOMObject result = TypeConverter.cast(dom.initialize((SVGTransform)arguments[0].getNativeValue()), DOMObject.class);
        return result != null ? WrapperFactory.create(result, getContext()).toJsValue() : null;
    }

    /**
     * The index is converted in three steps. ValueConverter coerces the native value toward the
     * wrapped long type, TypeConverter.unwrap gives back a boxed value, and longValue yields the
     * primitive passed to getItem. A null from the cast reads as null in script.
     */
    private JsValue getItemAt(SVGTransformList dom, JsValue[] arguments) {
        DOMObject result = TypeConverter.cast(dom.getItem(TypeConverter.unwrap(
                ValueConverter.convert(arguments[0].getNativeValue(),
                        TypeConverter.wrap(long.class)),
                long.class).longValue()), DOMObject.class);
        return result != null ? WrapperFactory.create(result, getContext()).toJsValue() : null;
    }

    /**
     * Arguments are positional. Index 0 is the transform, cast to SVGTransform, and index 1 is the
     * position, converted to a long the same way as in getItemAt. Both entries must be present, or
     * the array access throws.
     */
    private JsValue insertItemBeforeAt(SVGTransformList dom, JsValue[] arguments) {
        DOMObject result = TypeConverter.cast(dom.insertItemBefore(
                (SVGTransform)arguments[0].getNativeValue(),
                TypeConverter.unwrap(
                        ValueConverter.convert(arguments[1].getNativeValue(),
                                TypeConverter.wrap(long.class)),
                        long.class).longValue()), DOMObject.class);
        return result != null ? WrapperFactory.create(result, getContext()).toJsValue() : null;
    }

    /**
     * Uses the same argument layout as insertItemBeforeAt: the transform first, then the index.
     * Whatever replaceItem returns is cast and wrapped as the script result.
     */
    private JsValue replaceItemAt(SVGTransformList dom, JsValue[] arguments) {
        DOMObject result = TypeConverter.cast(dom.replaceItem(
                (SVGTransform)arguments[0].getNativeValue(),
                TypeConverter.unwrap(
                        ValueConverter.convert(arguments[1].getNativeValue(),
                                TypeConverter.wrap(long.class)),
                        long.class).longValue()), DOMObject.class);
        return result != null ? WrapperFactory.create(result, getContext()).toJsValue() : null;
    }

    /**
     * Only one argument, the index, is read. The object that removeItem hands back is wrapped and
     * returned to the caller, or null if the cast gives null.
     */
    private JsValue removeItemAt(SVGTransformList dom, JsValue[] arguments) {
        DOMObject result = TypeConverter.cast(dom.removeItem(TypeConverter.unwrap(
                ValueConverter.convert(arguments[0].getNativeValue(),
                    TypeConverter.wrap(long.class)),
                long.class).longValue()), DOMObject.class);
        return result != null ? WrapperFactory.create(result, getContext()).toJsValue() : null;
    }

    /**
     * Unlike insert and replace, no index is taken. The transform is passed to appendItem, and the
     * object it returns is wrapped for script.
     */
    private JsValue appendItemValue(SVGTransformList dom, JsValue[] arguments) {
        DOMObject result = TypeConverter.cast(dom.appendItem((SVGTransform)arguments[0].getNativeValue()), DOMObject.class);
        return result != null ? WrapperFactory.create(result, getContext()).toJsValue() : null;
    }
}
