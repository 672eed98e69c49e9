/*
 * Exposes an SVGNumberList to script by registering two read-only count properties and seven list
 * methods with a PropertyRegistry. Each registration is an anonymous delegate that only forwards
 * to a private helper in this class. The helpers take arguments by position from the JsValue
 * array, coerce index arguments to a long, and call the list. Any SVGNumber the list returns is
 * cast to DOMObject and wrapped through WrapperFactory with this binding's browsing context before
 * it goes back to script.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGNumber;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGNumberList;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * The type argument fixes the target type that every delegate registered in defineProperties
 * receives.
 */
public class SvgNumberListBinding extends ElementBinding2<SVGNumberList> {
    public SvgNumberListBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "SVGNumberList";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Both count properties pass null where the arc binding passes a setter, so no setter is
        // registered for either.
        registry.addProperty("length", 1, new PropertyGetter<SVGNumberList, JsValue>() {
            @Override
            public JsValue get(SVGNumberList value) {
                return getLength(value);
            }
        }, null);
        registry.addProperty("numberOfItems", 1, new PropertyGetter<SVGNumberList, JsValue>() {
            @Override
            public JsValue get(SVGNumberList value) {
                return getNumberOfItems(value);
            }
        }, null);
        // clear is registered through a PropertySetter rather than a MethodInvoker, so its
        // delegate returns nothing to script.
        registry.addMethod("clear", new PropertySetter<SVGNumberList, JsValue[]>() {
            @Override
            public void set(SVGNumberList target, JsValue[] value) {
                clearList(target, value);
            }
        });
        // This and the following method registrations use MethodInvoker, so the helper's JsValue
        // result is handed back to the caller.
        registry.addMethod("initialize", new MethodInvoker<SVGNumberList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGNumberList target, JsValue[] value) {
                return initializeItem(target, value);
            }
        });
        registry.addMethod("getItem", new MethodInvoker<SVGNumberList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGNumberList target, JsValue[] value) {
                return getItemAt(target, value);
            }
        });
        registry.addMethod("insertItemBefore", new MethodInvoker<SVGNumberList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGNumberList target, JsValue[] value) {
                return invokeInsertItemBefore(target, value);
            }
        });
        registry.addMethod("replaceItem", new MethodInvoker<SVGNumberList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGNumberList target, JsValue[] value) {
                return invokeReplaceItem(target, value);
            }
        });
        registry.addMethod("removeItem", new MethodInvoker<SVGNumberList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGNumberList target, JsValue[] value) {
                return invokeRemoveItem(target, value);
            }
        });
        registry.addMethod("appendItem", new MethodInvoker<SVGNumberList, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(SVGNumberList target, JsValue[] value) {
                return invokeAppendItem(target, value);
            }
        });
    }

    /**
     * The long count is boxed with Long.valueOf, passed through TypeConverter.toObject, then
     * turned into a script value by the inherited toJsValue.
     */
    private JsValue getLength(SVGNumberList instance) {
        long value = instance.getLength();
        return toJsValue(TypeConverter.toObject(Long.valueOf(value)));
    }

    private JsValue getNumberOfItems(SVGNumberList instance) {
        long value = instance.getNumberOfItems();
        return toJsValue(TypeConverter.toObject(Long.valueOf(value)));
    }

    /**
     * The argument array is ignored, so any number of script arguments is accepted.
     */
    private void clearList(SVGNumberList instance, JsValue[] arguments) {
        instance.clear();
    }

    /**
     * The first argument is cast straight to SVGNumber with no coercion, so an empty array or a
     * non-SVGNumber object makes the cast step throw. When TypeConverter.cast yields null, the
     * helper returns Java null instead of a wrapped value.
     */
    private JsValue initializeItem(SVGNumberList instance, JsValue[] arguments) {
        SVGNumber newItem = (SVGNumber) arguments[0].getObject();
        SVGNumber imetValue = (SVGNumber) instance.initialize(newItem);
        DOMObject value = TypeConverter.cast(imetValue, DOMObject.class);
        return value != null ? WrapperFactory.createWrapper(value, this.getBrowsingContext()).toJsValue() : null;
    }

    private JsValue getItemAt(SVGNumberList instance, JsValue[] arguments) {
        // coerce the script argument to the boxed long type, then unbox it
        Object coercedValue0 = ValueConverter.coerce(arguments[0].getObject(), TypeConverter.box(long.class));
        // For example, a script value 2 is coerced to a boxed Long 2 and unboxed to 2L. The index
        // goes to the list unchecked, so any bounds check is the list's own.
        long index = TypeConverter.convert(coercedValue0, long.class).longValue();
        SVGNumber imetValue = (SVGNumber) instance.getItem(index);
        DOMObject value = TypeConverter.cast(imetValue, DOMObject.class);
        return value != null ? WrapperFactory.createWrapper(value, this.getBrowsingContext()).toJsValue() : null;
    }

    /**
     * Arguments follow the order item then index, so the index is read from position 1 and needs
     * at least two arguments.
     */
    private JsValue invokeInsertItemBefore(SVGNumberList instance, JsValue[] arguments) {
        SVGNumber newItem = (SVGNumber) arguments[0].getObject();
        Object coercedValue1 = ValueConverter.coerce(arguments[1].getObject(), TypeConverter.box(long.class));
        long index = TypeConverter.convert(coercedValue1, long.class).longValue();
        SVGNumber imetValue = (SVGNumber) instance.insertItemBefore(newItem, index);
        DOMObject value = TypeConverter.cast(imetValue, DOMObject.class);
        return value != null ? WrapperFactory.createWrapper(value, this.getBrowsingContext()).toJsValue() : null;
    }

    /**
     * Same layout as insertItemBefore: item at position 0 and index at position 1, with the index
     * coerced through boxed long.
     */
    private JsValue invokeReplaceItem(SVGNumberList instance, JsValue[] arguments) {
        SVGNumber newItem = (SVGNumber) arguments[0].getObject();
        Object coercedValue1 = ValueConverter.coerce(arguments[1].getObject(), TypeConverter.box(long.class));
        long index = TypeConverter.convert(coercedValue1, long.class).longValue();
        SVGNumber imetValue = (SVGNumber) instance.replaceItem(newItem, index);
        DOMObject value = TypeConverter.cast(imetValue, DOMObject.class);
        return value != null ? WrapperFactory.createWrapper(value, this.getBrowsingContext()).toJsValue() : null;
    }

    /**
     * The only argument is the index. Whatever item the list returns for it is wrapped the same
     * way as in the other item methods.
     */
    private JsValue invokeRemoveItem(SVGNumberList instance, JsValue[] arguments) {
        Object coercedValue0 = ValueConverter.coerce(arguments[0].getObject(), TypeConverter.box(long.class));
        long index = TypeConverter.convert(coercedValue0, long.class).longValue();
        SVGNumber imetValue = (SVGNumber) instance.removeItem(index);
        DOMObject value = TypeConverter.cast(imetValue, DOMObject.class);
        return value != null ? WrapperFactory.createWrapper(value, this.getBrowsingContext()).toJsValue() : null;
    }

    /**
     * Like initialize, the item is cast from position 0 without coercion, and a null cast result
     * is returned as Java null.
     */
    private JsValue invokeAppendItem(SVGNumberList instance, JsValue[] arguments) {
        SVGNumber newItem = (SVGNumber) arguments[0].getObject();
        SVGNumber imetValue = (SVGNumber) instance.appendItem(newItem);
        DOMObject value = TypeConverter.cast(imetValue, DOMObject.class);
        return value != null ? WrapperFactory.createWrapper(value, this.getBrowsingContext()).toJsValue() : null;
    }
}
