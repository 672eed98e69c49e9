/*
 * Exposes a table cell element's properties to script code by registering one getter, and for all
 * but one property a setter, in a property registry under the type name HTMLTableCellElement with
 * parent HTMLElement. Each registered delegate is an anonymous class that forwards to a private
 * method of this binding. Reads take the element's Java value, box it if it is primitive, and wrap
 * it with the inherited toJsValue. Writes turn the incoming JsValue back into a Java object, ask
 * ValueConverter to change it to the property's Java type, then cast or unbox it before calling
 * the element's setter. The binding keeps no state of its own apart from what it passes to its
 * base class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableCellElement;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;

/**
 * Typed on HTMLTableCellElement, so every delegate registered here receives the cell itself as its
 * elem argument. The binding declares no fields: values are always read from and written to the
 * element on each access, never cached here.
 */
public class TableCellElementBinding extends ElementBinding2<HTMLTableCellElement> {

    /**
     * Hands the browsing context to the base class unchanged; this class does no setup of its own.
     */
    public TableCellElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        // The type name is a fixed literal, returned the same on every call.
        return "HTMLTableCellElement";
    }

    @Override
    public String getParentTypeName() {
        // Names HTMLElement as the parent type. Only the name string is given here; the properties
        // below are the ones this class registers itself.
        return "HTMLElement";
    }

    // Registers the script-visible properties; cellIndex has no setter and is read-only.
    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Unlike the other thirteen properties, cellIndex is registered with the value 1 rather
        // than 3 and with a null setter.
        registry.addProperty("cellIndex", 1,
                new PropertyGetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public JsValue invoke(HTMLTableCellElement elem) {
                        // The qualified TableCellElementBinding.this refers to the enclosing
                        // binding, not to the anonymous getter, so each delegate keeps a reference
                        // to the binding instance that registered it.
                        return TableCellElementBinding.this.getCellIndex(elem);
                    }
                }, null);
        // From here on every property follows one pattern: a getter and a setter, each forwarding
        // to a private method named after the property. To add a property, copy a block and pair
        // it with a new get and set method below.
        registry.addProperty("abbr", 3,
                new PropertyGetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public JsValue invoke(HTMLTableCellElement elem) {
                        return TableCellElementBinding.this.getAbbr(elem);
                    }
                }, new PropertySetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public void invoke(HTMLTableCellElement elem, JsValue value) {
                        TableCellElementBinding.this.setAbbr(elem, value);
                    }
                });
        registry.addProperty("align", 3,
                new PropertyGetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public JsValue invoke(HTMLTableCellElement elem) {
                        return TableCellElementBinding.this.getAlign(elem);
                    }
                }, new PropertySetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public void invoke(HTMLTableCellElement elem, JsValue value) {
                        TableCellElementBinding.this.setAlign(elem, value);
                    }
                });
        registry.addProperty("axis", 3,
                new PropertyGetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public JsValue invoke(HTMLTableCellElement elem) {
                        return TableCellElementBinding.this.getAxis(elem);
                    }
                }, new PropertySetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public void invoke(HTMLTableCellElement elem, JsValue value) {
                        TableCellElementBinding.this.setAxis(elem, value);
                    }
                });
        registry.addProperty("bgColor", 3,
                new PropertyGetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public JsValue invoke(HTMLTableCellElement elem) {
                        return TableCellElementBinding.this.getBgColor(elem);
                    }
                }, new PropertySetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public void invoke(HTMLTableCellElement elem, JsValue value) {
                        TableCellElementBinding.this.setBgColor(elem, value);
                    }
                });
        registry.addProperty("ch", 3,
                new PropertyGetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public JsValue invoke(HTMLTableCellElement elem) {
                        return TableCellElementBinding.this.getCh(elem);
                    }
                }, new PropertySetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public void invoke(HTMLTableCellElement elem, JsValue value) {
                        TableCellElementBinding.this.setCh(elem, value);
                    }
                });
        registry.addProperty("chOff", 3,
                new PropertyGetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public JsValue invoke(HTMLTableCellElement elem) {
                        return TableCellElementBinding.this.getChOff(elem);
                    }
                }, new PropertySetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public void invoke(HTMLTableCellElement elem, JsValue value) {
                        TableCellElementBinding.this.setChOff(elem, value);
                    }
                });
        // colSpan, noWrap and rowSpan are the only properties here whose Java type is primitive;
        // all the others are strings.
        registry.addProperty("colSpan", 3,
                new PropertyGetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public JsValue invoke(HTMLTableCellElement elem) {
                        return TableCellElementBinding.this.getColSpan(elem);
                    }
                }, new PropertySetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public void invoke(HTMLTableCellElement elem, JsValue value) {
                        TableCellElementBinding.this.setColSpan(elem, value);
                    }
                });
        registry.addProperty("headers", 3,
                new PropertyGetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public JsValue invoke(HTMLTableCellElement elem) {
                        return TableCellElementBinding.this.getHeaders(elem);
                    }
                }, new PropertySetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public void invoke(HTMLTableCellElement elem, JsValue value) {
                        TableCellElementBinding.this.setHeaders(elem, value);
                    }
                });
        registry.addProperty("height", 3,
                new PropertyGetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public JsValue invoke(HTMLTableCellElement elem) {
                        return TableCellElementBinding.this.getHeight(elem);
                    }
                }, new PropertySetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public void invoke(HTMLTableCellElement elem, JsValue value) {
                        TableCellElementBinding.this.setHeight(elem, value);
                    }
                });
        // noWrap carries a boolean rather than a string, so its private methods box and unbox
        // instead of casting.
        registry.addProperty("noWrap", 3,
                new PropertyGetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public JsValue invoke(HTMLTableCellElement elem) {
                        return TableCellElementBinding.this.getNoWrap(elem);
                    }
                }, new PropertySetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public void invoke(HTMLTableCellElement elem, JsValue value) {
                        TableCellElementBinding.this.setNoWrap(elem, value);
                    }
                });
        // rowSpan uses the same int conversion path as colSpan.
        registry.addProperty("rowSpan", 3,
                new PropertyGetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public JsValue invoke(HTMLTableCellElement elem) {
                        return TableCellElementBinding.this.getRowSpan(elem);
                    }
                }, new PropertySetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public void invoke(HTMLTableCellElement elem, JsValue value) {
                        TableCellElementBinding.this.setRowSpan(elem, value);
                    }
                });
        registry.addProperty("scope", 3,
                new PropertyGetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public JsValue invoke(HTMLTableCellElement elem) {
                        return TableCellElementBinding.this.getScope(elem);
                    }
                }, new PropertySetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public void invoke(HTMLTableCellElement elem, JsValue value) {
                        TableCellElementBinding.this.setScope(elem, value);
                    }
                });
        registry.addProperty("vAlign", 3,
                new PropertyGetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public JsValue invoke(HTMLTableCellElement elem) {
                        return TableCellElementBinding.this.getVAlign(elem);
                    }
                }, new PropertySetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public void invoke(HTMLTableCellElement elem, JsValue value) {
                        TableCellElementBinding.this.setVAlign(elem, value);
                    }
                });
        registry.addProperty("width", 3,
                new PropertyGetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public JsValue invoke(HTMLTableCellElement elem) {
                        return TableCellElementBinding.this.getWidth(elem);
                    }
                }, new PropertySetter<HTMLTableCellElement, JsValue>() {
                    @Override
                    public void invoke(HTMLTableCellElement elem, JsValue value) {
                        TableCellElementBinding.this.setWidth(elem, value);
                    }
                });
    }

    /**
     * The element returns a primitive int, which is boxed so it can be handed to toJsValue. For
     * example, a cell index of 2 becomes the boxed value 2 before it is wrapped.
     */
    private JsValue getCellIndex(HTMLTableCellElement elem) {
        return toJsValue(TypeConverter.box(elem.getCellIndex()));
    }

    private JsValue getAbbr(HTMLTableCellElement elem) {
        // The string is passed to toJsValue as an Object. Every string getter in this class uses
        // the same form.
        return toJsValue((Object) elem.getAbbr());
    }

    private void setAbbr(HTMLTableCellElement elem, JsValue value) {
        // Write path for every string property: value.toObject() unwraps the script value,
        // changeType converts it to the type that TypeConverter.typeOf(String.class) describes,
        // and the result is cast to String. If changeType returns an object that is not a String,
        // the cast throws ClassCastException before setAbbr runs, so the element is left
        // unchanged. A null JsValue fails at toObject with a NullPointerException.
        elem.setAbbr((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getAlign(HTMLTableCellElement elem) {
        return toJsValue((Object) elem.getAlign());
    }

    private void setAlign(HTMLTableCellElement elem, JsValue value) {
        // Same conversion as abbr. The value goes into the element as whatever string results, and
        // nothing here checks it against a set of allowed alignments.
        elem.setAlign((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getAxis(HTMLTableCellElement elem) {
        return toJsValue((Object) elem.getAxis());
    }

    private void setAxis(HTMLTableCellElement elem, JsValue value) {
        elem.setAxis((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getBgColor(HTMLTableCellElement elem) {
        return toJsValue((Object) elem.getBgColor());
    }

    private void setBgColor(HTMLTableCellElement elem, JsValue value) {
        // The colour is stored as the converted string; this method does not parse it or check its
        // format.
        elem.setBgColor((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getCh(HTMLTableCellElement elem) {
        return toJsValue((Object) elem.getCh());
    }

    private void setCh(HTMLTableCellElement elem, JsValue value) {
        elem.setCh((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getChOff(HTMLTableCellElement elem) {
        return toJsValue((Object) elem.getChOff());
    }

    private void setChOff(HTMLTableCellElement elem, JsValue value) {
        elem.setChOff((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getColSpan(HTMLTableCellElement elem) {
        // colSpan is read as an int and boxed the same way as cellIndex.
        return toJsValue(TypeConverter.box(elem.getColSpan()));
    }

    private void setColSpan(HTMLTableCellElement elem, JsValue value) {
        // The target type is int, and TypeConverter.unbox turns the converted object into a
        // primitive int for the element's setter. For example, if changeType yields the boxed
        // value 3, then setColSpan receives 3. No range check happens here, so zero or negative
        // spans reach the element as they are.
        elem.setColSpan(TypeConverter.unbox(ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(int.class)), int.class));
    }

    private JsValue getHeaders(HTMLTableCellElement elem) {
        return toJsValue((Object) elem.getHeaders());
    }

    private void setHeaders(HTMLTableCellElement elem, JsValue value) {
        // headers is stored as a single string. This method does not split it into separate header
        // references.
        elem.setHeaders((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getHeight(HTMLTableCellElement elem) {
        return toJsValue((Object) elem.getHeight());
    }

    private void setHeight(HTMLTableCellElement elem, JsValue value) {
        // height is typed as a string, not a number, so it is converted and cast like the other
        // text properties rather than unboxed.
        elem.setHeight((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getNoWrap(HTMLTableCellElement elem) {
        // The primitive boolean from getNoWrap is boxed before it is wrapped for script.
        return toJsValue(TypeConverter.box(elem.getNoWrap()));
    }

    private void setNoWrap(HTMLTableCellElement elem, JsValue value) {
        // The boolean counterpart of the int path: the value is converted to the type described
        // for boolean.class and then unboxed to a primitive. For example, if the converted object
        // is the boxed value true, the element receives true.
        elem.setNoWrap(TypeConverter.unbox(ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(boolean.class)), boolean.class));
    }

    private JsValue getRowSpan(HTMLTableCellElement elem) {
        return toJsValue(TypeConverter.box(elem.getRowSpan()));
    }

    private void setRowSpan(HTMLTableCellElement elem, JsValue value) {
        // Same int conversion and unboxing as colSpan, again with no limit applied here to the
        // span.
        elem.setRowSpan(TypeConverter.unbox(ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(int.class)), int.class));
    }

    private JsValue getScope(HTMLTableCellElement elem) {
        return toJsValue((Object) elem.getScope());
    }

    private void setScope(HTMLTableCellElement elem, JsValue value) {
        // scope is passed through as the converted string; no check against a set of allowed
        // keywords happens in this binding.
        elem.setScope((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getVAlign(HTMLTableCellElement elem) {
        return toJsValue((Object) elem.getVAlign());
    }

    private void setVAlign(HTMLTableCellElement elem, JsValue value) {
        // vAlign is handled like align: it is converted to a string and stored with no check on
        // its value.
        elem.setVAlign((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getWidth(HTMLTableCellElement elem) {
        return toJsValue((Object) elem.getWidth());
    }

    private void setWidth(HTMLTableCellElement elem, JsValue value) {
        // width, like height, stays a string end to end. A numeric script value is therefore
        // converted to String by changeType rather than to a number.
        elem.setWidth((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }
}
