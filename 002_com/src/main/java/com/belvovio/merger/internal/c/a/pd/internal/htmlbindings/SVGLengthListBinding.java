/*
 * Binds an SVGLengthList for script, exposing its size and list-editing operations. length and
 * numberOfItems box the list's counts as Long and return them through toJsValue as plain values.
 * clear is a void method. initialize, getItem, insertItemBefore, replaceItem, removeItem and
 * appendItem each return the affected SVGLength converted to a DOMObject and wrapped for the
 * browsing context, or null. Item arguments are cast directly from the JsValue's raw value. Index
 * arguments are converted to long through ValueConverter and TypeConverter.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGLengthList;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGLengthListBinding extends ElementBinding2<SVGLengthList> {
    public SVGLengthListBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getInterfaceName() {
        return "SVGLengthList";
    }

    @Override
    protected void defineProperties(PropertyRegistry propertyRegistry) {
        propertyRegistry.defineProperty("length", 1, new PropertyGetter<SVGLengthList, JsValue>() {
            @Override
            public JsValue get(SVGLengthList svgLengthList) {
                return SVGLengthListBinding.this.getLength(svgLengthList);
            }
        }, null);
        propertyRegistry.defineProperty("numberOfItems", 1, new PropertyGetter<SVGLengthList, JsValue>() {
            @Override
            public JsValue get(SVGLengthList svgLengthList) {
                return SVGLengthListBinding.this.getNumberOfItems(svgLengthList);
            }
        }, null);
        // clear is registered with defineVoidMethod through a PropertySetter-typed delegate whose
        // invoke returns nothing, so the call yields no JsValue.
        propertyRegistry.defineVoidMethod("clear", new PropertySetter<SVGLengthList, JsValue[]>() {
            @Override
            public void invoke(SVGLengthList svgLengthList, JsValue[] args) {
                SVGLengthListBinding.this.clear(svgLengthList, args);
            }
        });
        propertyRegistry.defineMethod("initialize", new MethodInvoker<SVGLengthList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGLengthList svgLengthList, JsValue[] args) {
                return SVGLengthListBinding.this.initialize(svgLengthList, args);
            }
        });
        propertyRegistry.defineMethod("getItem", new MethodInvoker<SVGLengthList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGLengthList svgLengthList, JsValue[] args) {
                return SVGLengthListBinding.this.getItem(svgLengthList, args);
            }
        });
        propertyRegistry.defineMethod("insertItemBefore", new MethodInvoker<SVGLengthList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGLengthList svgLengthList, JsValue[] args) {
                return SVGLengthListBinding.this.insertItemBefore(svgLengthList, args);
            }
        });
        propertyRegistry.defineMethod("replaceItem", new MethodInvoker<SVGLengthList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGLengthList svgLengthList, JsValue[] args) {
                return SVGLengthListBinding.this.replaceItem(svgLengthList, args);
            }
        });
        propertyRegistry.defineMethod("removeItem", new MethodInvoker<SVGLengthList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGLengthList svgLengthList, JsValue[] args) {
                return SVGLengthListBinding.this.removeItem(svgLengthList, args);
            }
        });
        propertyRegistry.defineMethod("appendItem", new MethodInvoker<SVGLengthList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGLengthList svgLengthList, JsValue[] args) {
                return SVGLengthListBinding.this.appendItem(svgLengthList, args);
            }
        });
    }

    /**
     * Boxes the list length as Long before conversion, so the count reaches script through
     * toJsValue as a number, not as a wrapped DOM object.
     */
    private JsValue getLength(SVGLengthList svgLengthList) {
        return toJsValue(TypeConverter.convert(Long.valueOf(svgLengthList.getLength())));
    }

    /**
     * numberOfItems follows the same Long-then-toJsValue route as getLength.
     */
    private JsValue getNumberOfItems(SVGLengthList svgLengthList) {
        return toJsValue(TypeConverter.convert(Long.valueOf(svgLengthList.getNumberOfItems())));
    }

    /**
     * args is ignored entirely, so any extra script arguments are accepted and dropped.
     */
    private void clear(SVGLengthList svgLengthList, JsValue[] args) {
        svgLengthList.clear();
    }

    /**
     * args[0].getValue() is cast straight to SVGLength with no value conversion. A non-SVGLength
     * argument fails with ClassCastException, and a missing one with
     * ArrayIndexOutOfBoundsException. A null value passes the cast, because null casts succeed in
     * Java, and reaches initialize unchecked.
     */
    private JsValue initialize(SVGLengthList svgLengthList, JsValue[] args) {
        DOMObject domObject = TypeConverter.convert((SVGLength) svgLengthList.initialize((SVGLength) args[0].getValue()), DOMObject.class);
        if (domObject != null) {
            return WrapperFactory.wrap(domObject, getBrowsingContext()).getJsValue();
        }
        return null;
    }

    /**
     * The index in args[0] is converted by ValueConverter toward long, cast to Long and unboxed.
     * The returned SVGLength is converted to a DOMObject and wrapped, or the method returns null
     * if the conversion gives null.
     */
    private JsValue getItem(SVGLengthList svgLengthList, JsValue[] args) {
        DOMObject domObject = TypeConverter.convert((SVGLength) svgLengthList.getItem(TypeConverter.cast(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(Long.TYPE)), Long.TYPE).longValue()), DOMObject.class);
        if (domObject != null) {
            return WrapperFactory.wrap(domObject, getBrowsingContext()).getJsValue();
        }
        return null;
    }

    /**
     * The new item comes from args[0] by direct SVGLength cast, and the index from args[1] by long
     * conversion. Both arguments are required, since args[1] is read unconditionally.
     */
    private JsValue insertItemBefore(SVGLengthList svgLengthList, JsValue[] args) {
        DOMObject domObject = TypeConverter.convert((SVGLength) svgLengthList.insertItemBefore((SVGLength) args[0].getValue(), TypeConverter.cast(ValueConverter.convert(args[1].getValue(), TypeConverter.typeOf(Long.TYPE)), Long.TYPE).longValue()), DOMObject.class);
        if (domObject != null) {
            return WrapperFactory.wrap(domObject, getBrowsingContext()).getJsValue();
        }
        return null;
    }

    /**
     * Same argument layout as insertItemBefore: the item first, the index second, and the same
     * cast and conversion rules.
     */
    private JsValue replaceItem(SVGLengthList svgLengthList, JsValue[] args) {
        DOMObject domObject = TypeConverter.convert((SVGLength) svgLengthList.replaceItem((SVGLength) args[0].getValue(), TypeConverter.cast(ValueConverter.convert(args[1].getValue(), TypeConverter.typeOf(Long.TYPE)), Long.TYPE).longValue()), DOMObject.class);
        if (domObject != null) {
            return WrapperFactory.wrap(domObject, getBrowsingContext()).getJsValue();
        }
        return null;
    }

    /**
     * Only the index argument is read, converted to long exactly as in getItem. The removed item
     * is returned wrapped, or null.
     */
    private JsValue removeItem(SVGLengthList svgLengthList, JsValue[] args) {
        DOMObject domObject = TypeConverter.convert((SVGLength) svgLengthList.removeItem(TypeConverter.cast(ValueConverter.convert(args[0].getValue(), TypeConverter.typeOf(Long.TYPE)), Long.TYPE).longValue()), DOMObject.class);
        if (domObject != null) {
            return WrapperFactory.wrap(domObject, getBrowsingContext()).getJsValue();
        }
        return null;
    }

    /**
     * Mirrors initialize: one SVGLength argument is cast directly from args[0], and the list's
     * returned item is wrapped for the browsing context or yields null.
     */
    private JsValue appendItem(SVGLengthList svgLengthList, JsValue[] args) {
        DOMObject domObject = TypeConverter.convert((SVGLength) svgLengthList.appendItem((SVGLength) args[0].getValue()), DOMObject.class);
        if (domObject != null) {
            return WrapperFactory.wrap(domObject, getBrowsingContext()).getJsValue();
        }
        return null;
    }
}
