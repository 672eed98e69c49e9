/*
 * Exposes a table section element to scripts under the name HTMLTableSectionElement, with
 * HTMLElement as its parent type name. registerProperties enters four string attributes with
 * getter and setter, a getter-only rows property, and the methods insertRow and deleteRow, each
 * adapter forwarding to a private helper. Getters convert element values to JsValue and wrap DOM
 * objects through WrapperFactory using this binding's context. Setters and methods convert script
 * values to String or int first. Of the two methods, only insertRow accepts an empty argument
 * list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableSectionElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class TableSectionElementBinding extends ElementBinding2<HTMLTableSectionElement> {
    public TableSectionElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLTableSectionElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Script-visible properties and methods of the element
        registry.register("align", 3, new PropertyGetter<HTMLTableSectionElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableSectionElement thisObject) {
                return TableSectionElementBinding.this.getAlign(thisObject);
            }
        }, new PropertySetter<HTMLTableSectionElement, JsValue>() {
            @Override
            public void set(HTMLTableSectionElement thisObject, JsValue value) {
                TableSectionElementBinding.this.setAlign(thisObject, value);
            }
        });
        registry.register("ch", 3, new PropertyGetter<HTMLTableSectionElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableSectionElement thisObject) {
                return TableSectionElementBinding.this.getCh(thisObject);
            }
        }, new PropertySetter<HTMLTableSectionElement, JsValue>() {
            @Override
            public void set(HTMLTableSectionElement thisObject, JsValue value) {
                TableSectionElementBinding.this.setCh(thisObject, value);
            }
        });
        registry.register("chOff", 3, new PropertyGetter<HTMLTableSectionElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableSectionElement thisObject) {
                return TableSectionElementBinding.this.getChOff(thisObject);
            }
        }, new PropertySetter<HTMLTableSectionElement, JsValue>() {
            @Override
            public void set(HTMLTableSectionElement thisObject, JsValue value) {
                TableSectionElementBinding.this.setChOff(thisObject, value);
            }
        });
        registry.register("vAlign", 3, new PropertyGetter<HTMLTableSectionElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableSectionElement thisObject) {
                return TableSectionElementBinding.this.getVAlign(thisObject);
            }
        }, new PropertySetter<HTMLTableSectionElement, JsValue>() {
            @Override
            public void set(HTMLTableSectionElement thisObject, JsValue value) {
                TableSectionElementBinding.this.setVAlign(thisObject, value);
            }
        });
        // rows has a null setter, so only a getter is registered for it.
        registry.register("rows", 1, new PropertyGetter<HTMLTableSectionElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableSectionElement thisObject) {
                return TableSectionElementBinding.this.getRows(thisObject);
            }
        }, null);
        // insertRow is registered through a MethodInvoker because the new row is returned to the
        // script.
        registry.registerMethod("insertRow", new MethodInvoker<HTMLTableSectionElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(HTMLTableSectionElement thisObject, JsValue[] arguments) {
                return TableSectionElementBinding.this.insertRow(thisObject, arguments);
            }
        });
        // deleteRow returns nothing, so a PropertySetter receives the argument array in place of a
        // value.
        registry.registerMethod("deleteRow", new PropertySetter<HTMLTableSectionElement, JsValue[]>() {
            @Override
            public void set(HTMLTableSectionElement thisObject, JsValue[] arguments) {
                TableSectionElementBinding.this.deleteRow(thisObject, arguments);
            }
        });
    }

    private JsValue getAlign(HTMLTableSectionElement thisObject) {
        return toJsValue((Object) thisObject.getAlign());
    }

    private void setAlign(HTMLTableSectionElement thisObject, JsValue value) {
        // Converts the raw script value to String and casts it, so any non-null converter result
        // that is not a String throws ClassCastException. The ch, chOff and vAlign setters below
        // follow the same steps.
        thisObject.setAlign((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getCh(HTMLTableSectionElement thisObject) {
        return toJsValue((Object) thisObject.getCh());
    }

    private void setCh(HTMLTableSectionElement thisObject, JsValue value) {
        thisObject.setCh((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getChOff(HTMLTableSectionElement thisObject) {
        return toJsValue((Object) thisObject.getChOff());
    }

    private void setChOff(HTMLTableSectionElement thisObject, JsValue value) {
        thisObject.setChOff((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getVAlign(HTMLTableSectionElement thisObject) {
        return toJsValue((Object) thisObject.getVAlign());
    }

    private void setVAlign(HTMLTableSectionElement thisObject, JsValue value) {
        thisObject.setVAlign((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getRows(HTMLTableSectionElement thisObject) {
        // The rows collection is cast to DOMObject and wrapped for getContext(). A null cast
        // result is returned as a Java null instead of a wrapped value.
        DOMObject object = TypeConverter.cast(thisObject.getRows(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

    /**
     * Only the first argument is read. Extra arguments are ignored, and a call with none uses -1,
     * which appends the row. The index is converted to int before the element sees it.
     * The new row is wrapped for this context, or null comes back if no DOMObject results.
     */
    private JsValue insertRow(HTMLTableSectionElement thisObject, JsValue[] arguments) {
        // The length check runs before arguments[0] is touched, so an empty array never reaches
        // the conversion. For an argument of 1, the chain of ValueConverter, castPrimitive and
        // intValue yields int 1.
        DOMObject object = TypeConverter.cast(thisObject.insertRow(arguments.length == 0 ? -1 : TypeConverter.castPrimitive(ValueConverter.convert(arguments[0]
                .toObject(), TypeConverter.typeOf(int.class)), int.class).intValue()),
                DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

    private void deleteRow(HTMLTableSectionElement thisObject, JsValue[] arguments) {
        // Requires at least one argument, because arguments[0] is read directly. The index takes
        // the same int conversion as insertRow, so a script 3 stays int 3, and the element
        // performs the deletion with nothing returned.
        thisObject.deleteRow(TypeConverter.castPrimitive(ValueConverter.convert(arguments[0]
                .toObject(), TypeConverter.typeOf(int.class)), int.class).intValue());
    }
}
