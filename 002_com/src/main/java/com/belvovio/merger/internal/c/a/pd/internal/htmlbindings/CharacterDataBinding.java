/*
 * Binds character data nodes to script as "CharacterData" and names "Node" as its parent
 * interface. defineProperties registers a read-write "data" property, a read-only "length", a
 * value-returning substringData, and four void mutators: appendData, insertData, deleteData and
 * replaceData. Each anonymous delegate forwards to a private helper that unpacks JsValue arguments
 * by position. Integer arguments go through ValueConverter.convert to the int type and are then
 * unboxed. String arguments are mostly cast from getValue() directly, though the data setter
 * converts instead.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class CharacterDataBinding extends ElementBinding2<com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode> {
    public CharacterDataBinding(com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext context)
    {
        super(context);
    }

    @Override
    public String getName()
    {
        return "CharacterData";
    }

    /** 
 Returns the parent name for the class.
 
*/
    @Override
    public String getParentName()
    {
        return "Node";
    }

    @Override
    protected void defineProperties(com.belvovio.merger.internal.c.a.pd.internal.jsbinding.PropertyRegistry registry) {
        // "data" is the only member here given both a getter and a setter, and it uses the flag 3
        // where "length" uses 1.
        registry.defineProperty("data", 3,
                        new com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter<com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode,
                                com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue>() {
                            @Override
                            public JsValue get(com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode characterDataNode) {
                                return getData(characterDataNode);
                            }
                        },
                        new com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter<com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode,
                                com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue>() {
                            @Override
                            public void set(com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode characterDataNode, JsValue value) {
                                setData(characterDataNode, value);
                            }
                        });
        // Passing null as the setter leaves "length" without any write path from script.
        registry.defineProperty("length", 1,
                        new com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter<com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode,
                                com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue>() {
                            @Override
                            public JsValue get(com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode characterDataNode) {
                                return getLength(characterDataNode);
                            }
                        },
                        null);
        // substringData is the only method here registered with defineMethod, so its result goes
        // back to the caller; the four below use defineVoidMethod and return nothing.
        registry.defineMethod("substringData",
                        new com.belvovio.merger.internal.c.a.pd.internal.delegates.MethodInvoker<com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode,
                                JsValue[], JsValue>() {
                            @Override
                            public JsValue invoke(com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode characterDataNode, JsValue[] values) {
                                return substringData(characterDataNode, values);
                            }
                        });
        registry.defineVoidMethod("appendData",
                        new com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter<com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode,
                                JsValue[]>() {
                            @Override
                            public void set(com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode characterDataNode, JsValue values[]) {
                                appendData(characterDataNode, values);
                            }
                        });
        registry.defineVoidMethod("insertData",
                        new com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter<com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode,
                                JsValue[]>() {
                            @Override
                            public void set(com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode characterDataNode, JsValue values[]) {
                                insertData(characterDataNode, values);
                            }
                        });
        registry.defineVoidMethod("deleteData",
                        new com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter<com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode,
                                JsValue[]>() {
                            @Override
                            public void set(com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode characterDataNode, JsValue values[]) {
                                deleteData(characterDataNode, values);
                            }
                        });
        registry.defineVoidMethod("replaceData",
                        new com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter<com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode,
                                JsValue[]>() {
                            @Override
                            public void set(com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode characterDataNode, JsValue values[]) {
                                replaceData(characterDataNode, values);
                            }
                        });
    }

    private JsValue getData(com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode wrapper) {
        // The cast to Object makes the call resolve to the Object-taking toJsValue overload for
        // the node's string.
        return toJsValue((Object) wrapper.getData());
    }

    private void setData(com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode wrapper, JsValue value) {
        // Reads the argument with toObject() and converts it to String through ValueConverter. The
        // mutator helpers below instead cast getValue() straight to String.
        wrapper.setData((String) ValueConverter.convert(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getLength(com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode wrapper) {
        // The node's length is boxed before conversion, so it reaches script as a numeric value.
        return toJsValue(TypeConverter.box(wrapper.getLength()));
    }

    private JsValue substringData(com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode wrapper, JsValue[] params) {
        // Expects two arguments, an offset in params[0] and a count in params[1], each converted
        // to int. A script call substringData(1, 3) reaches wrapper.substringData(1, 3).
        final String substring = wrapper.substringData(TypeConverter.unbox(ValueConverter.convert(params[0].getValue(), TypeConverter.typeOf(int.class)), int.class), TypeConverter.unbox(ValueConverter
                .convert(params[1].getValue(), TypeConverter.typeOf(int.class)), int.class));
        return toJsValue((Object) substring);
    }

    private void appendData(com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode wrapper, JsValue[] params) {
        // Only the first argument is used, cast directly to String; any further arguments are
        // ignored.
        wrapper.appendData((String) params[0].getValue());
    }

    private void insertData(com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode wrapper, JsValue[] params) {
        // Argument order is offset first, then text: insertData(4, "x") passes 4 as the int and
        // "x" as the string.
        wrapper.insertData(TypeConverter.unbox(ValueConverter.convert(params[0].getValue(), TypeConverter.typeOf(int.class)), int.class),
                (String) params[1].getValue());
    }

    private void deleteData(com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode wrapper, JsValue[] params) {
        // Both arguments are integers, an offset followed by a count, converted the same way as in
        // substringData.
        wrapper.deleteData(TypeConverter.unbox(ValueConverter.convert(params[0].getValue(), TypeConverter.typeOf(int.class)), int.class),
                TypeConverter.unbox(ValueConverter.convert(params[1].getValue(), TypeConverter.typeOf(int.class)), int.class));
    }

    private void replaceData(com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode wrapper, JsValue[] params) {
        // Needs three arguments: two ints for offset and count, then the replacement text in
        // params[2], cast directly to String.
        wrapper.replaceData(TypeConverter.unbox(ValueConverter.convert(params[0].getValue(), TypeConverter.typeOf(int.class)), int.class),
                TypeConverter.unbox(ValueConverter.convert(params[1].getValue(), TypeConverter.typeOf(int.class)), int.class),
                (String) params[2].getValue());
    }
}
