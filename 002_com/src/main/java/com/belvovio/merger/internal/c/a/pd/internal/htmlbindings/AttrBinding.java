/*
 * Exposes a DOM attribute object to the script runtime as the type "Attr", with "Node" as its
 * parent type name. registerProperties pairs each script-visible property name with an anonymous
 * getter, plus a setter for "value" and "nodeValue", and each of these delegates to a private
 * method of this class. Getters read the Attr and turn the result into a JsValue. Strings and
 * boxed booleans or integers go through the inherited toJsValue, while object-valued properties
 * are cast to DOMObject and wrapped with the current browsing context. Setters convert the
 * incoming script value to a Java String before writing it back to the Attr.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.functional.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functional.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Attr;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.typeutils.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class AttrBinding extends ElementBinding2<Attr> {
    /**
     * The browsing context is handed to the base class and read back through getBrowsingContext
     * whenever an object-valued property has to be wrapped.
     */
    public AttrBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "Attr";
    }

    @Override
    public String getParentTypeName() {
        return "Node";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Each register call takes the property name, a number, a getter and either a setter or
        // null; throughout this class the number is 3 exactly where a setter is given and 1 where
        // the setter is null.
        registry.register("name", 1,
                new PropertyGetter<Attr, JsValue>() {
                    @Override
                    public JsValue get(Attr obj) {
                        return getName(obj);
                    }
                },
                null);
        registry.register("specified", 1,
                new PropertyGetter<Attr, JsValue>() {
                    @Override
                    public JsValue get(Attr obj) {
                        return getSpecified(obj);
                    }
                },
                null);
        // Writable: reads go to getValue, and assignments from script go through setValue, which
        // coerces the value to a String first.
        registry.register("value", 3,
                new PropertyGetter<Attr, JsValue>() {
                    @Override
                    public JsValue get(Attr obj) {
                        return getValue(obj);
                    }
                },
                new PropertySetter<Attr, JsValue>() {
                    @Override
                    public void set(Attr obj, JsValue value) {
                        setValue(obj, value);
                    }
                });
        registry.register("ownerElement", 1,
                new PropertyGetter<Attr, JsValue>() {
                    @Override
                    public JsValue get(Attr obj) {
                        return getOwnerElement(obj);
                    }
                },
                null);
        registry.register("schemaTypeInfo", 1,
                new PropertyGetter<Attr, JsValue>() {
                    @Override
                    public JsValue get(Attr obj) {
                        return getSchemaTypeInfo(obj);
                    }
                },
                null);
        registry.register("isId", 1,
                new PropertyGetter<Attr, JsValue>() {
                    @Override
                    public JsValue get(Attr obj) {
                        return getIsId(obj);
                    }
                },
                null);
        registry.register("nodeName", 1,
                new PropertyGetter<Attr, JsValue>() {
                    @Override
                    public JsValue get(Attr obj) {
                        return getNodeName(obj);
                    }
                },
                null);
        // Writable like "value", but routed to the Attr's own getNodeValue and setNodeValue rather
        // than to getValue and setValue.
        registry.register("nodeValue", 3,
                new PropertyGetter<Attr, JsValue>() {
                    @Override
                    public JsValue get(Attr obj) {
                        return getNodeValue(obj);
                    }
                },
                new PropertySetter<Attr, JsValue>() {
                    @Override
                    public void set(Attr obj, JsValue value) {
                        setNodeValue(obj, value);
                    }
                });
        registry.register("localName", 1,
                new PropertyGetter<Attr, JsValue>() {
                    @Override
                    public JsValue get(Attr obj) {
                        return getLocalName(obj);
                    }
                },
                null);
        registry.register("namespaceURI", 1,
                new PropertyGetter<Attr, JsValue>() {
                    @Override
                    public JsValue get(Attr obj) {
                        return getNamespaceURI(obj);
                    }
                },
                null);
        registry.register("prefix", 1,
                new PropertyGetter<Attr, JsValue>() {
                    @Override
                    public JsValue get(Attr obj) {
                        return getPrefix(obj);
                    }
                },
                null);
        registry.register("nodeType", 1,
                new PropertyGetter<Attr, JsValue>() {
                    @Override
                    public JsValue get(Attr obj) {
                        return getNodeType(obj);
                    }
                },
                null);
    }

    private JsValue getName(Attr attr) {
        return toJsValue((Object) attr.getName());
    }

    private JsValue getSpecified(Attr attr) {
        // The primitive boolean is wrapped in a Boolean and passed through TypeConverter.box
        // before toJsValue sees it.
        return toJsValue(TypeConverter.box(Boolean.valueOf(attr.getSpecified())));
    }

    private JsValue getValue(Attr attr) {
        return toJsValue((Object) attr.getValue());
    }

    private void setValue(Attr attr, JsValue value) {
        // The raw value held by the JsValue is first converted with ValueConverter to the String
        // type and then cast, so the Attr only ever receives a String.
        attr.setValue((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getOwnerElement(Attr attr) {
        // The owner element is cast to DOMObject; if that yields null, the method returns Java
        // null rather than a JsValue, otherwise the object is wrapped with this binding's browsing
        // context and converted.
        DOMObject obj = TypeConverter.cast(attr.getOwnerElement(), DOMObject.class);
        return obj != null ? WrapperFactory.wrap(obj, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue getSchemaTypeInfo(Attr attr) {
        // Same null-or-wrap handling as getOwnerElement, applied to the schema type info.
        DOMObject obj = TypeConverter.cast(attr.getSchemaTypeInfo(), DOMObject.class);
        return obj != null ? WrapperFactory.wrap(obj, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue getIsId(Attr attr) {
        return toJsValue(TypeConverter.box(Boolean.valueOf(attr.isId())));
    }

    private JsValue getNodeName(Attr attr) {
        return toJsValue((Object) attr.getNodeName());
    }

    private JsValue getNodeValue(Attr attr) {
        return toJsValue((Object) attr.getNodeValue());
    }

    private void setNodeValue(Attr attr, JsValue value) {
        // Same String coercion as setValue, but written through setNodeValue.
        attr.setNodeValue((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getLocalName(Attr attr) {
        return toJsValue((Object) attr.getLocalName());
    }

    private JsValue getNamespaceURI(Attr attr) {
        return toJsValue((Object) attr.getNamespaceURI());
    }

    private JsValue getPrefix(Attr attr) {
        return toJsValue((Object) attr.getPrefix());
    }

    private JsValue getNodeType(Attr attr) {
        // The node type number is boxed as an Integer before conversion, the same way getSpecified
        // and getIsId box their booleans.
        return toJsValue(TypeConverter.box(Integer.valueOf(attr.getNodeType())));
    }
}
