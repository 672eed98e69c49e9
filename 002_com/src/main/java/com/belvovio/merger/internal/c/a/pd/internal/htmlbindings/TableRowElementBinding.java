/*
 * Exposes a table row element to scripts under the name HTMLTableRowElement, with HTMLElement as
 * its parent type name. registerProperties enters three getter-only properties (rowIndex,
 * sectionRowIndex, cells), five string attributes with both getter and setter, and two methods,
 * insertCell and deleteCell. Each anonymous adapter only forwards to a private helper in this
 * class. Getters turn element values into JsValue through toJsValue, or through WrapperFactory for
 * DOM objects. Setters and the two methods first convert script values to the Java type the
 * element expects, String or int.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableRowElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class TableRowElementBinding extends ElementBinding2<HTMLTableRowElement> {
    public TableRowElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLTableRowElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Script-visible properties and methods of the element
        registry.register("rowIndex", 1, new PropertyGetter<HTMLTableRowElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableRowElement thisObject) {
                return TableRowElementBinding.this.getRowIndex(thisObject);
            }
        }, null);
        registry.register("sectionRowIndex", 1, new PropertyGetter<HTMLTableRowElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableRowElement thisObject) {
                return TableRowElementBinding.this.getSectionRowIndex(thisObject);
            }
        }, null);
        registry.register("cells", 1, new PropertyGetter<HTMLTableRowElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableRowElement thisObject) {
                return TableRowElementBinding.this.getCells(thisObject);
            }
        }, null);
        // The five attribute entries from here on share one shape: the getter returns the
        // element's string, and the setter stores the converted string.
        registry.register("align", 3, new PropertyGetter<HTMLTableRowElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableRowElement thisObject) {
                return TableRowElementBinding.this.getAlign(thisObject);
            }
        }, new PropertySetter<HTMLTableRowElement, JsValue>() {
            @Override
            public void set(HTMLTableRowElement thisObject, JsValue value) {
                TableRowElementBinding.this.setAlign(thisObject, value);
            }
        });
        registry.register("bgColor", 3, new PropertyGetter<HTMLTableRowElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableRowElement thisObject) {
                return TableRowElementBinding.this.getBgColor(thisObject);
            }
        }, new PropertySetter<HTMLTableRowElement, JsValue>() {
            @Override
            public void set(HTMLTableRowElement thisObject, JsValue value) {
                TableRowElementBinding.this.setBgColor(thisObject, value);
            }
        });
        registry.register("ch", 3, new PropertyGetter<HTMLTableRowElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableRowElement thisObject) {
                return TableRowElementBinding.this.getCh(thisObject);
            }
        }, new PropertySetter<HTMLTableRowElement, JsValue>() {
            @Override
            public void set(HTMLTableRowElement thisObject, JsValue value) {
                TableRowElementBinding.this.setCh(thisObject, value);
            }
        });
        registry.register("chOff", 3, new PropertyGetter<HTMLTableRowElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableRowElement thisObject) {
                return TableRowElementBinding.this.getChOff(thisObject);
            }
        }, new PropertySetter<HTMLTableRowElement, JsValue>() {
            @Override
            public void set(HTMLTableRowElement thisObject, JsValue value) {
                TableRowElementBinding.this.setChOff(thisObject, value);
            }
        });
        registry.register("vAlign", 3, new PropertyGetter<HTMLTableRowElement, JsValue>() {
            @Override
            public JsValue get(HTMLTableRowElement thisObject) {
                return TableRowElementBinding.this.getVAlign(thisObject);
            }
        }, new PropertySetter<HTMLTableRowElement, JsValue>() {
            @Override
            public void set(HTMLTableRowElement thisObject, JsValue value) {
                TableRowElementBinding.this.setVAlign(thisObject, value);
            }
        });
        // insertCell returns a value to the script, so it is registered through a MethodInvoker
        // whose result is the wrapped new cell.
        registry.registerMethod("insertCell", new MethodInvoker<HTMLTableRowElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(HTMLTableRowElement thisObject, JsValue[] arguments) {
                return TableRowElementBinding.this.insertCell(thisObject, arguments);
            }
        });
        // deleteCell yields no result, and its adapter is a PropertySetter that receives the whole
        // argument array in place of a single value.
        registry.registerMethod("deleteCell", new PropertySetter<HTMLTableRowElement, JsValue[]>() {
            @Override
            public void set(HTMLTableRowElement thisObject, JsValue[] arguments) {
                TableRowElementBinding.this.deleteCell(thisObject, arguments);
            }
        });
    }

    private JsValue getRowIndex(HTMLTableRowElement thisObject) {
        // The int index is boxed into an Integer, passed through TypeConverter.box, then wrapped
        // by toJsValue; a row index of 2, for example, reaches the script as a boxed 2.
        return toJsValue(TypeConverter.box(Integer.valueOf(thisObject.getRowIndex())));
    }

    private JsValue getSectionRowIndex(HTMLTableRowElement thisObject) {
        return toJsValue(TypeConverter.box(Integer.valueOf(thisObject.getSectionRowIndex())));
    }

    private JsValue getCells(HTMLTableRowElement thisObject) {
        // The cells collection is cast to DOMObject so that WrapperFactory can wrap it for this
        // binding's BrowsingContext. When the cast result is null, the getter returns a Java null
        // instead of a wrapped value.
        DOMObject object = TypeConverter.cast(thisObject.getCells(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

    private JsValue getAlign(HTMLTableRowElement thisObject) {
        return toJsValue((Object) thisObject.getAlign());
    }

    private void setAlign(HTMLTableRowElement thisObject, JsValue value) {
        // The raw script value is converted to String and then cast, so a converter result of any
        // other non-null type throws ClassCastException. The bgColor, ch, chOff and vAlign setters
        // below follow the same steps.
        thisObject.setAlign((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getBgColor(HTMLTableRowElement thisObject) {
        return toJsValue((Object) thisObject.getBgColor());
    }

    private void setBgColor(HTMLTableRowElement thisObject, JsValue value) {
        thisObject.setBgColor((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getCh(HTMLTableRowElement thisObject) {
        return toJsValue((Object) thisObject.getCh());
    }

    private void setCh(HTMLTableRowElement thisObject, JsValue value) {
        thisObject.setCh((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getChOff(HTMLTableRowElement thisObject) {
        return toJsValue((Object) thisObject.getChOff());
    }

    private void setChOff(HTMLTableRowElement thisObject, JsValue value) {
        thisObject.setChOff((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getVAlign(HTMLTableRowElement thisObject) {
        return toJsValue((Object) thisObject.getVAlign());
    }

    private void setVAlign(HTMLTableRowElement thisObject, JsValue value) {
        thisObject.setVAlign((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    /**
     * Only arguments[0] is read, so a caller must pass at least one argument. That value goes
     * through ValueConverter to int, then castPrimitive and intValue, which gives a plain int
     * index; a script number 0, for example, becomes int 0. The element's return value is cast to
     * DOMObject and wrapped for this context, and a null result is passed on as null.
     */
    private JsValue insertCell(HTMLTableRowElement thisObject, JsValue[] arguments) {
        DOMObject object = TypeConverter.cast(thisObject.insertCell(TypeConverter.castPrimitive(ValueConverter.convert(arguments[0]
                .toObject(), TypeConverter.typeOf(int.class)), int.class).intValue()),
                DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

    private void deleteCell(HTMLTableRowElement thisObject, JsValue[] arguments) {
        // Reads arguments[0] directly, so at least one argument is required. The index takes the
        // same int conversion as insertCell, so a script 1 becomes int 1, and nothing is returned
        // to the script.
        thisObject.deleteCell(TypeConverter.castPrimitive(ValueConverter.convert(arguments[0]
                .toObject(), TypeConverter.typeOf(int.class)), int.class).intValue());
    }
}
