/*
 * Lets scripts use Java Element objects by registering, under the type name "Element" with base
 * "Node", a set of named properties and callable members with a TypeRegistry. Each registered
 * member is routed to a private adapter method. Getters turn Java results into JsValue objects:
 * plain values go through toJsValue, and DOM results are safe-cast to DOMObject and wrapped with
 * DomWrappers using the binding's context. Setters and method adapters read raw values out of the
 * incoming JsValue objects and either cast them or convert them with Convert.changeType before
 * calling the Element. The context supplied at construction is handed to the base class and read
 * back through getContext whenever a result is wrapped.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.delegates.Action2;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Function1;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Function2;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Attr;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Convert;
import com.belvovio.merger.internal.c.a.pd.internal.utils.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.DomWrappers;

/**
 * Binding for the Element type; ElementBinding2 is parameterised with Element, so every adapter
 * below receives the script's receiver already typed as Element.
 */
public class ElementBinding extends ElementBinding2<Element> {
    /**
     * The context is only passed upward here; adapters later read it through getContext to wrap
     * DOM results, so it must belong to the document whose elements this binding serves.
     */
    public ElementBinding(HtmlContext context) {
        super(context);
    }

    @Override
    public String getTypeName()
    {
        // The script-visible type name, returned as a fixed string literal; it is the name under
        // which the members registered below appear.
        return "Element";
    }
    
    @Override
    public String getBaseTypeName()
    {
        // The base type name, also a fixed literal; Element's own members are all registered in
        // registerMembers below, and this string is all the binding says about the base.
        return "Node";
    }

    // Exposes the element's properties (1 = read-only, 3 = read/write) and methods to scripts.
    @Override
    protected void registerMembers(TypeRegistry registry)
    {
        // Every read-only property passes null as its setter, so only the getter lambda is ever
        // reachable for it; for example "attributes" has flag 1 and a null setter.
        registry.defineProperty("attributes", 1, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getAttributes(element); } }, null);
        registry.defineProperty("localName", 1, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getLocalName(element); } }, null);
        registry.defineProperty("namespaceURI", 1, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getNamespaceURI(element); } }, null);
        registry.defineProperty("prefix", 1, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getPrefix(element); } }, null);
        registry.defineProperty("nodeName", 1, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getNodeName(element); } }, null);
        registry.defineProperty("nodeType", 1, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getNodeType(element); } }, null);
        registry.defineProperty("tagName", 1, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getTagName(element); } }, null);
        // Read/write properties use flag 3 and supply an Action2 as well as a getter; "id",
        // "className", "innerHTML" and "outerHTML" are the four entries registered this way.
        registry.defineProperty("id", 3, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getId(element); } }, new Action2<Element, JsValue>() { public void invoke(Element element, JsValue value) { setId(element, value); } });
        registry.defineProperty("className", 3, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getClassName(element); } }, new Action2<Element, JsValue>() { public void invoke(Element element, JsValue value) { setClassName(element, value); } });
        registry.defineProperty("schemaTypeInfo", 1, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getSchemaTypeInfo(element); } }, null);
        registry.defineProperty("innerHTML", 3, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getInnerHTML(element); } }, new Action2<Element, JsValue>() { public void invoke(Element element, JsValue value) { setInnerHTML(element, value); } });
        registry.defineProperty("outerHTML", 3, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getOuterHTML(element); } }, new Action2<Element, JsValue>() { public void invoke(Element element, JsValue value) { setOuterHTML(element, value); } });
        registry.defineProperty("shadowRoot", 1, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getShadowRoot(element); } }, null);
        registry.defineProperty("children", 1, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getChildren(element); } }, null);
        registry.defineProperty("firstElementChild", 1, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getFirstElementChild(element); } }, null);
        registry.defineProperty("lastElementChild", 1, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getLastElementChild(element); } }, null);
        registry.defineProperty("previousElementSibling", 1, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getPreviousElementSibling(element); } }, null);
        registry.defineProperty("nextElementSibling", 1, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getNextElementSibling(element); } }, null);
        registry.defineProperty("childElementCount", 1, new Function1<Element, JsValue>() { public JsValue invoke(Element element) { return getChildElementCount(element); } }, null);
        // From here on, defineFunction takes a Function2 whose result goes back to the script,
        // while defineProcedure takes an Action2 and returns nothing. Each adapter receives the
        // raw script argument array.
        registry.defineFunction("getAttribute", new Function2<Element, JsValue[], JsValue>() { public JsValue invoke(Element element, JsValue[] args) { return getAttribute(element, args); } });
        registry.defineFunction("getAttributeNS", new Function2<Element, JsValue[], JsValue>() { public JsValue invoke(Element element, JsValue[] args) { return getAttributeNS(element, args); } });
        registry.defineProcedure("setAttribute", new Action2<Element, JsValue[]>() { public void invoke(Element element, JsValue[] args) { setAttribute(element, args); } });
        registry.defineProcedure("setAttributeNS", new Action2<Element, JsValue[]>() { public void invoke(Element element, JsValue[] args) { setAttributeNS(element, args); } });
        registry.defineProcedure("removeAttribute", new Action2<Element, JsValue[]>() { public void invoke(Element element, JsValue[] args) { removeAttribute(element, args); } });
        registry.defineProcedure("removeAttributeNS", new Action2<Element, JsValue[]>() { public void invoke(Element element, JsValue[] args) { removeAttributeNS(element, args); } });
        registry.defineFunction("hasAttribute", new Function2<Element, JsValue[], JsValue>() { public JsValue invoke(Element element, JsValue[] args) { return hasAttribute(element, args); } });
        registry.defineFunction("hasAttributeNS", new Function2<Element, JsValue[], JsValue>() { public JsValue invoke(Element element, JsValue[] args) { return hasAttributeNS(element, args); } });
        registry.defineFunction("getAttributeNode", new Function2<Element, JsValue[], JsValue>() { public JsValue invoke(Element element, JsValue[] args) { return getAttributeNode(element, args); } });
        // setAttributeNode is registered as a function, not a procedure, because the Element call
        // returns a node that is wrapped and handed back to the script.
        registry.defineFunction("setAttributeNode", new Function2<Element, JsValue[], JsValue>() { public JsValue invoke(Element element, JsValue[] args) { return setAttributeNode(element, args); } });
        registry.defineFunction("removeAttributeNode", new Function2<Element, JsValue[], JsValue>() { public JsValue invoke(Element element, JsValue[] args) { return removeAttributeNode(element, args); } });
        registry.defineFunction("getAttributeNodeNS", new Function2<Element, JsValue[], JsValue>() { public JsValue invoke(Element element, JsValue[] args) { return getAttributeNodeNS(element, args); } });
        registry.defineFunction("setAttributeNodeNS", new Function2<Element, JsValue[], JsValue>() { public JsValue invoke(Element element, JsValue[] args) { return setAttributeNodeNS(element, args); } });
        registry.defineFunction("getElementsByTagName", new Function2<Element, JsValue[], JsValue>() { public JsValue invoke(Element element, JsValue[] args) { return getElementsByTagName(element, args); } });
        registry.defineFunction("getElementsByTagNameNS", new Function2<Element, JsValue[], JsValue>() { public JsValue invoke(Element element, JsValue[] args) { return getElementsByTagNameNS(element, args); } });
        registry.defineProcedure("setIdAttribute", new Action2<Element, JsValue[]>() { public void invoke(Element element, JsValue[] args) { setIdAttribute(element, args); } });
        registry.defineProcedure("setIdAttributeNS", new Action2<Element, JsValue[]>() { public void invoke(Element element, JsValue[] args) { setIdAttributeNS(element, args); } });
        registry.defineProcedure("setIdAttributeNode", new Action2<Element, JsValue[]>() { public void invoke(Element element, JsValue[] args) { setIdAttributeNode(element, args); } });
        registry.defineFunction("attachShadow", new Function2<Element, JsValue[], JsValue>() { public JsValue invoke(Element element, JsValue[] args) { return attachShadow(element, args); } });
        registry.defineFunction("getElementsByClassName", new Function2<Element, JsValue[], JsValue>() { public JsValue invoke(Element element, JsValue[] args) { return getElementsByClassName(element, args); } });
        registry.defineFunction("querySelector", new Function2<Element, JsValue[], JsValue>() { public JsValue invoke(Element element, JsValue[] args) { return querySelector(element, args); } });
        registry.defineFunction("querySelectorAll", new Function2<Element, JsValue[], JsValue>() { public JsValue invoke(Element element, JsValue[] args) { return querySelectorAll(element, args); } });
        // The script name "remove" maps to the Java adapter removeElement, so the script name and
        // the adapter name differ only for this entry.
        registry.defineProcedure("remove", new Action2<Element, JsValue[]>() { public void invoke(Element element, JsValue[] args) { removeElement(element, args); } });
    }

    private JsValue getAttributes(Element element) {
        // When the safe cast yields null, the ternary returns a Java null rather than a wrapper.
        // The same cast, wrap or null pattern repeats in every adapter that returns a DOM object.
        DOMObject result = Operators.safeCast(element.getAttributes(), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue getLocalName(Element element) {
        // String results such as the local name go straight to toJsValue without wrapping, because
        // they are plain values rather than DOM objects.
        return toJsValue(element.getLocalName());
    }
    
    private JsValue getNamespaceURI(Element element) {
        return toJsValue(element.getNamespaceURI());
    }
    
    private JsValue getPrefix(Element element) {
        return toJsValue(element.getPrefix());
    }
    
    private JsValue getNodeName(Element element) {
        return toJsValue(element.getNodeName());
    }
    
    private JsValue getNodeType(Element element) {
        // The primitive node type is boxed with Operators.box so that toJsValue receives an
        // object; childElementCount and both hasAttribute adapters box their primitives the same
        // way.
        return toJsValue(Operators.box(element.getNodeType()));
    }
    
    private JsValue getTagName(Element element) {
        return toJsValue(element.getTagName());
    }
    
    private JsValue getId(Element element) {
        return toJsValue(element.getId());
    }
    
    private void setId(Element element, JsValue value) {
        // Property setters read value.toObject() and run it through Convert.changeType to String.
        // So a non-string script value, such as a number, is converted instead of being cast.
        element.setId((String)Convert.changeType(value.toObject(), Operators.typeOf(String.class)));
    }
    
    private JsValue getClassName(Element element) {
        return toJsValue(element.getClassName());
    }
    
    private void setClassName(Element element, JsValue value) {
        // Same conversion path as setId: the script value becomes a String via Convert.changeType
        // before it is stored as the class name.
        element.setClassName((String)Convert.changeType(value.toObject(), Operators.typeOf(String.class)));
    }
    
    private JsValue getSchemaTypeInfo(Element element) {
        DOMObject result = Operators.safeCast(element.getSchemaTypeInfo(), DOMObject.class);
        // Schema type info is treated like any other DOM result. If it is not a DOMObject, or is
        // null, the script receives null.
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue getInnerHTML(Element element) {
        return toJsValue(element.getInnerHTML());
    }
    
    private void setInnerHTML(Element element, JsValue value) {
        // The new markup reaches Element.setInnerHTML only after conversion to String, so any
        // script value type that Convert.changeType accepts can be assigned.
        element.setInnerHTML((String)Convert.changeType(value.toObject(), Operators.typeOf(String.class)));
    }
    
    private JsValue getOuterHTML(Element element) {
        return toJsValue(element.getOuterHTML());
    }
    
    private void setOuterHTML(Element element, JsValue value) {
        // Uses the same String conversion as setInnerHTML, but replaces the element itself through
        // setOuterHTML rather than its contents.
        element.setOuterHTML((String)Convert.changeType(value.toObject(), Operators.typeOf(String.class)));
    }
    
    private JsValue getShadowRoot(Element element) {
        DOMObject result = Operators.safeCast(element.getShadowRoot(), DOMObject.class);
        // Read-only here; a shadow root is created only through attachShadow, and until then this
        // getter yields whatever getShadowRoot returns, passed through the null check.
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue getChildren(Element element) {
        DOMObject result = Operators.safeCast(element.getChildren(), DOMObject.class);
        // The children collection is wrapped, not copied into a script array, so the script sees
        // the wrapper built by DomWrappers for that collection.
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue getFirstElementChild(Element element) {
        DOMObject result = Operators.safeCast(element.getFirstElementChild(), DOMObject.class);
        // The first and last child getters, and the two sibling getters below, differ only in
        // which Element navigation call feeds the shared cast and wrap step.
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue getLastElementChild(Element element) {
        DOMObject result = Operators.safeCast(element.getLastElementChild(), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue getPreviousElementSibling(Element element) {
        DOMObject result = Operators.safeCast(element.getPreviousElementSibling(), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue getNextElementSibling(Element element) {
        DOMObject result = Operators.safeCast(element.getNextElementSibling(), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue getChildElementCount(Element element) {
        // The count is boxed before conversion, so an element with no element children reaches the
        // script as the number 0 rather than null.
        return toJsValue(Operators.box(element.getChildElementCount()));
    }
    
    private JsValue getAttribute(Element element, JsValue[] arguments) {
        // Unlike the property setters, method adapters cast arguments[0].getValue() straight to
        // String. The array must hold at least one entry or indexing throws
        // ArrayIndexOutOfBoundsException, and a non-String value throws ClassCastException; a null
        // value passes through the cast.
        return toJsValue(element.getAttribute((String)arguments[0].getValue()));
    }
    
    private JsValue getAttributeNS(Element element, JsValue[] arguments) {
        // Both arguments are cast to String and passed in script order, so the script must supply
        // at least two; the same holds for the other two-argument NS adapters.
        return toJsValue(element.getAttributeNS((String)arguments[0].getValue(), (String)arguments[1].getValue()));
    }
    
    private void setAttribute(Element element, JsValue[] arguments) {
        // setAttribute reads two String arguments, index 0 then index 1, and returns nothing to
        // the script because it is registered as a procedure.
        element.setAttribute((String)arguments[0].getValue(), (String)arguments[1].getValue());
    }
    
    private void setAttributeNS(Element element, JsValue[] arguments) {
        // Three String arguments are read, indices 0 to 2, so a call with only two arguments fails
        // on arguments[2].
        element.setAttributeNS((String)arguments[0].getValue(), (String)arguments[1].getValue(), (String)arguments[2].getValue());
    }
    
    private void removeAttribute(Element element, JsValue[] arguments) {
        // Only index 0 is read; any extra script arguments are ignored, as in every adapter here
        // that reads fewer entries than the script passes.
        element.removeAttribute((String)arguments[0].getValue());
    }
    
    private void removeAttributeNS(Element element, JsValue[] arguments) {
        element.removeAttributeNS((String)arguments[0].getValue(), (String)arguments[1].getValue());
    }
    
    private JsValue hasAttribute(Element element, JsValue[] arguments) {
        // The boolean from hasAttribute is boxed and converted, so the script receives a boolean
        // value instead of a wrapped object.
        return toJsValue(Operators.box(element.hasAttribute((String)arguments[0].getValue())));
    }
    
    private JsValue hasAttributeNS(Element element, JsValue[] arguments) {
        return toJsValue(Operators.box(element.hasAttributeNS((String)arguments[0].getValue(), (String)arguments[1].getValue())));
    }
    
    private JsValue getAttributeNode(Element element, JsValue[] arguments) {
        DOMObject result = Operators.safeCast(element.getAttributeNode((String)arguments[0].getValue()), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue setAttributeNode(Element element, JsValue[] arguments) {
        // The argument's raw value must itself be an Attr, because it is cast directly; the node
        // returned by setAttributeNode then goes through the usual cast and wrap, yielding null
        // when it is null.
        DOMObject result = Operators.safeCast(element.setAttributeNode((Attr)arguments[0].getValue()), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue removeAttributeNode(Element element, JsValue[] arguments) {
        // Returns the node that removeAttributeNode hands back, wrapped, with the same Attr cast
        // requirement on arguments[0] as setAttributeNode.
        DOMObject result = Operators.safeCast(element.removeAttributeNode((Attr)arguments[0].getValue()), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue getAttributeNodeNS(Element element, JsValue[] arguments) {
        DOMObject result = Operators.safeCast(element.getAttributeNodeNS((String)arguments[0].getValue(), (String)arguments[1].getValue()), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue setAttributeNodeNS(Element element, JsValue[] arguments) {
        // Takes a single Attr argument, unlike the other NS adapters, which read a pair of
        // strings; the namespace information comes from the node itself.
        DOMObject result = Operators.safeCast(element.setAttributeNodeNS((Attr)arguments[0].getValue()), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue getElementsByTagName(Element element, JsValue[] arguments) {
        DOMObject result = Operators.safeCast(element.getElementsByTagName((String)arguments[0].getValue()), DOMObject.class);
        // The collection returned for the tag name is wrapped with the binding's context. A result
        // that is not a DOMObject reaches the script as null.
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue getElementsByTagNameNS(Element element, JsValue[] arguments) {
        DOMObject result = Operators.safeCast(element.getElementsByTagNameNS((String)arguments[0].getValue(), (String)arguments[1].getValue()), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private void setIdAttribute(Element element, JsValue[] arguments) {
        // The second argument is converted, not cast: Convert.changeType turns its raw value into
        // a boolean object and Operators.unbox yields the primitive that setIdAttribute expects.
        element.setIdAttribute((String)arguments[0].getValue(), Operators.unbox(Convert.changeType(arguments[1].getValue(), Operators.typeOf(boolean.class)), boolean.class));
    }
    
    private void setIdAttributeNS(Element element, JsValue[] arguments) {
        // The boolean flag sits at index 2 here because the namespace and local name occupy
        // indices 0 and 1. Index 2 gets the same conversion and unboxing as in setIdAttribute.
        element.setIdAttributeNS((String)arguments[0].getValue(), (String)arguments[1].getValue(), Operators.unbox(Convert.changeType(arguments[2].getValue(), Operators.typeOf(boolean.class)), boolean.class));
    }
    
    private void setIdAttributeNode(Element element, JsValue[] arguments) {
        // The first argument is cast directly to Attr, while the flag at index 1 is converted to
        // boolean, mirroring setIdAttribute.
        element.setIdAttributeNode((Attr)arguments[0].getValue(), Operators.unbox(Convert.changeType(arguments[1].getValue(), Operators.typeOf(boolean.class)), boolean.class));
    }
    
    private JsValue attachShadow(Element element, JsValue[] arguments) {
        // The single argument is converted to an int through Convert.changeType and unboxed before
        // attachShadow runs. The shadow root it returns is then wrapped for the script.
        DOMObject result = Operators.safeCast(element.attachShadow(Operators.unbox(Convert.changeType(arguments[0].getValue(), Operators.typeOf(int.class)), int.class)), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue getElementsByClassName(Element element, JsValue[] arguments) {
        // Only the first argument is read; whatever Element.getElementsByClassName returns passes
        // through the shared cast and wrap step.
        DOMObject result = Operators.safeCast(element.getElementsByClassName((String)arguments[0].getValue()), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue querySelector(Element element, JsValue[] arguments) {
        // The selector string goes straight to Element.querySelector, and a null or non-DOMObject
        // result reaches the script as null.
        DOMObject result = Operators.safeCast(element.querySelector((String)arguments[0].getValue()), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue querySelectorAll(Element element, JsValue[] arguments) {
        // Shares the single-selector argument handling of querySelector, but returns the wrapped
        // result of querySelectorAll.
        DOMObject result = Operators.safeCast(element.querySelectorAll((String)arguments[0].getValue()), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).asJsValue() : null;
    }
    
    private void removeElement(Element element, JsValue[] arguments) {
        // The script arguments are accepted to fit the Action2 signature but are never read;
        // remove takes none.
        element.remove();
    }
}
