/*
 * Maps the operations of an SVGStringList onto members that scripts can call. The two count
 * properties have getters only, and clear is registered as an action that ignores its arguments.
 * The remaining six operations are functions: each reads positional arguments from the JsValue
 * array, converts them, calls the matching method on the list and wraps the String it returns.
 * Each member receives the SVGStringList it is invoked on.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGStringList;
import com.belvovio.merger.internal.c.a.pd.internal.jsobjects.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jstypes.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SvgStringListBinding extends ElementBinding2<SVGStringList> {

    public SvgStringListBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "SVGStringList";
    }

    @Override
    protected void registerMembers(PropertyRegistry registryFactory) {

        // length and numberOfItems both box a count as a Long. Each calls its own list method, so
        // either name can be read.
        registryFactory.defineProperty("length", 1, new PropertyGetter<SVGStringList, JsValue>() {
            @Override
            public JsValue get(SVGStringList object) {
                return getLength(object);
            }
        }, null);

        registryFactory.defineProperty("numberOfItems", 1, new PropertyGetter<SVGStringList, JsValue>() {
            @Override
            public JsValue get(SVGStringList object) {
                return getNumberOfItems(object);
            }
        }, null);

        // defineAction takes a PropertySetter over the argument array rather than a MethodInvoker,
        // so clear returns nothing to the script.
        registryFactory.defineAction("clear", new PropertySetter<SVGStringList, JsValue[]>() {
            @Override
            public void set(SVGStringList object, JsValue[] value) {
                clear(object, value);
            }
        });

        registryFactory.defineFunction("initialize", new MethodInvoker<SVGStringList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGStringList object, JsValue[] arguments) {
                return initialize(object, arguments);
            }
        });

        registryFactory.defineFunction("getItem", new MethodInvoker<SVGStringList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGStringList object, JsValue[] arguments) {
                return getItem(object, arguments);
            }
        });

        registryFactory.defineFunction("insertItemBefore", new MethodInvoker<SVGStringList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGStringList object, JsValue[] arguments) {
                return insertItemBefore(object, arguments);
            }
        });

        registryFactory.defineFunction("replaceItem", new MethodInvoker<SVGStringList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGStringList object, JsValue[] arguments) {
                return replaceItem(object, arguments);
            }
        });

        registryFactory.defineFunction("removeItem", new MethodInvoker<SVGStringList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGStringList object, JsValue[] arguments) {
                return removeItem(object, arguments);
            }
        });

        registryFactory.defineFunction("appendItem", new MethodInvoker<SVGStringList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGStringList object, JsValue[] arguments) {
                return appendItem(object, arguments);
            }
        });

    }

    private JsValue getLength(SVGStringList svgStringList) {
        return toJsValue(TypeConverter.box(Long.valueOf(svgStringList.getLength())));
    }

    private JsValue getNumberOfItems(SVGStringList svgStringList) {
        return toJsValue(TypeConverter.box(Long.valueOf(svgStringList.getNumberOfItems())));
    }

    private void clear(SVGStringList svgStringList, JsValue[] jsValue) {
        svgStringList.clear();
    }

    /**
     * The first argument's value is cast directly to String. Calling with no arguments throws
     * ArrayIndexOutOfBoundsException, and a non-String value throws ClassCastException, both
     * before the list is touched.
     */
    private JsValue initialize(SVGStringList svgStringList, JsValue[] jsValue) {
        return toJsValue((String) svgStringList.initialize((String) jsValue[0].getValue()));
    }

    private JsValue getItem(SVGStringList svgStringList, JsValue[] jsValue) {
        // changeType converts the index to the long type and it is then unboxed; for example, a
        // script index held as 2 reaches getItem as 2L. Arguments beyond the first are ignored.
        return toJsValue((String) svgStringList.getItem(TypeConverter.unbox(ValueConverter.changeType(jsValue[0].getValue(), TypeConverter.toType(long.class)), long.class).longValue()));
    }

    /**
     * The item comes first and the index second, so jsValue[1] must be present. With a single
     * argument, the call fails on the index lookup after the String cast has already succeeded,
     * because Java evaluates arguments left to right.
     */
    private JsValue insertItemBefore(SVGStringList svgStringList, JsValue[] jsValue) {
        return toJsValue((String) svgStringList.insertItemBefore((String) jsValue[0].getValue(), TypeConverter.unbox(ValueConverter.changeType(jsValue[1].getValue(), TypeConverter.toType(long.class)), long.class).longValue()));
    }

    /**
     * Same argument layout and index conversion as insertItemBefore. The String that replaceItem
     * returns is cast and wrapped unchanged.
     */
    private JsValue replaceItem(SVGStringList svgStringList, JsValue[] jsValue) {
        return toJsValue((String) svgStringList.replaceItem((String) jsValue[0].getValue(), TypeConverter.unbox(ValueConverter.changeType(jsValue[1].getValue(), TypeConverter.toType(long.class)), long.class).longValue()));
    }

    /**
     * Only an index is taken here, converted to long the same way as in getItem.
     */
    private JsValue removeItem(SVGStringList svgStringList, JsValue[] jsValue) {
        return toJsValue((String) svgStringList.removeItem(TypeConverter.unbox(ValueConverter.changeType(jsValue[0].getValue(), TypeConverter.toType(long.class)), long.class).longValue()));
    }

    private JsValue appendItem(SVGStringList svgStringList, JsValue[] jsValue) {
        // The single String argument is cast the same way as in initialize, so missing or
        // non-String input fails before appendItem runs.
        return toJsValue((String) svgStringList.appendItem((String) jsValue[0].getValue()));
    }

}
