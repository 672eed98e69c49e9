/*
 * Exposes node objects to a script runtime by registering named constants, properties and methods
 * in a PropertyRegistry, each wired to an anonymous callback that only forwards to a private
 * helper in this class. The helpers read or change the underlying Node and convert the result
 * back. Strings and boxed primitives go through toJsValue. Returned nodes and collections are cast
 * to DOMObject and wrapped by WrapperFactory with the context from getContext(). Incoming script
 * values are unwrapped with getValue() for property setters and getHostObject() for method
 * arguments, then converted or cast to Java types before the Node call.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Fixing the type parameter to Node means every getter, setter and invoker registered below
 * receives a Node as its instance argument, so the helpers can call Node methods without casting
 * the receiver.
 */
public class NodeBinding extends ElementBinding2<Node> {
    public NodeBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getClassName() {
        return "Node";
    }

    @Override
    public String getInterfaceName() {
        return "EventTarget";
    }

    /**
     * Registration runs in three groups: the twelve constants, then properties in declaration
     * order, then methods. The anonymous callbacks hold no state and only delegate, so changes in
     * behaviour belong in the private helpers further down, not in this method.
     */
    @Override
    protected void defineMembers(PropertyRegistry registry) {
        // The codes 1 to 12 follow the DOM standard's node-type numbering; each is built by
        // TypeConverter.withBits with a second argument of 8 and passed through toConstant.
        // nodeType reports instance.getNodeType() unchanged, so script comparisons such as
        // node.nodeType === Node.TEXT_NODE only hold if Node returns these same numbers.
        registry.defineConstant("ELEMENT_NODE", toConstant(TypeConverter.withBits(1, 8)));
        registry.defineConstant("ATTRIBUTE_NODE", toConstant(TypeConverter.withBits(2, 8)));
        registry.defineConstant("TEXT_NODE", toConstant(TypeConverter.withBits(3, 8)));
        registry.defineConstant("CDATA_SECTION_NODE", toConstant(TypeConverter.withBits(4, 8)));
        registry.defineConstant("ENTITY_REFERENCE_NODE", toConstant(TypeConverter.withBits(5, 8)));
        registry.defineConstant("ENTITY_NODE", toConstant(TypeConverter.withBits(6, 8)));
        registry.defineConstant("PROCESSING_INSTRUCTION_NODE", toConstant(TypeConverter.withBits(7, 8)));
        registry.defineConstant("COMMENT_NODE", toConstant(TypeConverter.withBits(8, 8)));
        registry.defineConstant("DOCUMENT_NODE", toConstant(TypeConverter.withBits(9, 8)));
        registry.defineConstant("DOCUMENT_TYPE_NODE", toConstant(TypeConverter.withBits(10, 8)));
        registry.defineConstant("DOCUMENT_FRAGMENT_NODE", toConstant(TypeConverter.withBits(11, 8)));
        registry.defineConstant("NOTATION_NODE", toConstant(TypeConverter.withBits(12, 8)));
        // Each read-only property in this method is registered with the number 1 and a null
        // setter. The three writable ones, prefix, nodeValue and textContent, are registered with
        // 3 together with a PropertySetter, and that pairing is kept throughout.
        registry.defineProperty("nodeType", 1,
            new PropertyGetter<Node, JsValue>() {
                @Override
                public JsValue get(final Node instance) {
                    return nodeTypeOf(instance);
                }
            }, null);
        registry.defineProperty("localName", 1,
            new PropertyGetter<Node, JsValue>() {
                @Override
                public JsValue get(final Node instance) {
                    return localNameOf(instance);
                }
            }, null);
        registry.defineProperty("namespaceURI", 1,
            new PropertyGetter<Node, JsValue>() {
                @Override
                public JsValue get(final Node instance) {
                    return namespaceURIOf(instance);
                }
            }, null);
        // Writes go through setPrefix, which converts the script value to a String before calling
        // Node.setPrefix.
        registry.defineProperty("prefix", 3,
            new PropertyGetter<Node, JsValue>() {
                @Override
                public JsValue get(final Node instance) {
                    return prefixOf(instance);
                }
            },
            new PropertySetter<Node, JsValue>() {
                @Override
                public void set(final Node instance, final JsValue value) {
                    setPrefix(instance, value);
                }
            });
        registry.defineProperty("nodeName", 1,
            new PropertyGetter<Node, JsValue>() {
                @Override
                public JsValue get(final Node instance) {
                    return nodeNameOf(instance);
                }
            }, null);
        registry.defineProperty("baseURI", 1,
            new PropertyGetter<Node, JsValue>() {
                @Override
                public JsValue get(final Node instance) {
                    return baseURIOf(instance);
                }
            }, null);
        // From ownerDocument through attributes, each getter returns an object rather than a
        // primitive, so its helper wraps the result and script receives a wrapper, never the raw
        // Java object.
        registry.defineProperty("ownerDocument", 1,
            new PropertyGetter<Node, JsValue>() {
                @Override
                public JsValue get(final Node instance) {
                    return ownerDocumentOf(instance);
                }
            }, null);
        registry.defineProperty("parentNode", 1,
            new PropertyGetter<Node, JsValue>() {
                @Override
                public JsValue get(final Node instance) {
                    return parentNodeOf(instance);
                }
            }, null);
        registry.defineProperty("parentElement", 1,
            new PropertyGetter<Node, JsValue>() {
                @Override
                public JsValue get(final Node instance) {
                    return parentElementOf(instance);
                }
            }, null);
        registry.defineProperty("childNodes", 1,
            new PropertyGetter<Node, JsValue>() {
                @Override
                public JsValue get(final Node instance) {
                    return childNodesOf(instance);
                }
            }, null);
        registry.defineProperty("firstChild", 1,
            new PropertyGetter<Node, JsValue>() {
                @Override
                public JsValue get(final Node instance) {
                    return firstChildOf(instance);
                }
            }, null);
        registry.defineProperty("lastChild", 1,
            new PropertyGetter<Node, JsValue>() {
                @Override
                public JsValue get(final Node instance) {
                    return lastChildOf(instance);
                }
            }, null);
        registry.defineProperty("previousSibling", 1,
            new PropertyGetter<Node, JsValue>() {
                @Override
                public JsValue get(final Node instance) {
                    return previousSiblingOf(instance);
                }
            }, null);
        registry.defineProperty("nextSibling", 1,
            new PropertyGetter<Node, JsValue>() {
                @Override
                public JsValue get(final Node instance) {
                    return nextSiblingOf(instance);
                }
            }, null);
        registry.defineProperty("attributes", 1,
            new PropertyGetter<Node, JsValue>() {
                @Override
                public JsValue get(final Node instance) {
                    return attributesOf(instance);
                }
            }, null);
        // nodeValue and textContent share the setter pattern of prefix: the script value is
        // converted to a String first, so a non-string assignment reaches Node as whatever
        // ValueConverter produces.
        registry.defineProperty("nodeValue", 3,
            new PropertyGetter<Node, JsValue>() {
                @Override
                public JsValue get(final Node instance) {
                    return nodeValueOf(instance);
                }
            },
            new PropertySetter<Node, JsValue>() {
                @Override
                public void set(final Node instance, final JsValue value) {
                    setNodeValue(instance, value);
                }
            });
        registry.defineProperty("textContent", 3,
            new PropertyGetter<Node, JsValue>() {
                @Override
                public JsValue get(final Node instance) {
                    return textContentOf(instance);
                }
            },
            new PropertySetter<Node, JsValue>() {
                @Override
                public void set(final Node instance, final JsValue value) {
                    setTextContent(instance, value);
                }
            });
        // Method invokers receive the whole script argument array. The helpers index it directly,
        // so the number of entries each helper reads (none, one or two) is the minimum a script
        // caller must pass.
        registry.defineMethod("hasChildNodes",
            new MethodInvoker<Node, JsValue[], JsValue>() {
                @Override
                public JsValue invoke(final Node instance,
                                      final JsValue[] args) {
                    return hasChildNodes(instance, args);
                }
            });
        // normalize is registered with a PropertySetter over the argument array instead of a
        // MethodInvoker, so its callback produces no return value; the helper ignores the
        // arguments.
        registry.defineMethod("normalize",
            new PropertySetter<Node, JsValue[]>() {
                @Override
                public void set(final Node instance, final JsValue[] args) {
                    normalize(instance, args);
                }
            });
        // cloneNode is the only method here whose argument goes through ValueConverter; the others
        // cast host objects directly.
        registry.defineMethod("cloneNode",
            new MethodInvoker<Node, JsValue[], JsValue>() {
                @Override
                public JsValue invoke(final Node instance,
                                      final JsValue[] args) {
                    return cloneNode(instance, args);
                }
            });
        registry.defineMethod("isEqualNode",
            new MethodInvoker<Node, JsValue[], JsValue>() {
                @Override
                public JsValue invoke(final Node instance,
                                      final JsValue[] args) {
                    return isEqualNode(instance, args);
                }
            });
        // isSameNode and isEqualNode take the same single Node argument and differ only in which
        // Node comparison they call.
        registry.defineMethod("isSameNode",
            new MethodInvoker<Node, JsValue[], JsValue>() {
                @Override
                public JsValue invoke(final Node instance,
                                      final JsValue[] args) {
                    return isSameNode(instance, args);
                }
            });
        registry.defineMethod("lookupPrefix",
            new MethodInvoker<Node, JsValue[], JsValue>() {
                @Override
                public JsValue invoke(final Node instance,
                                      final JsValue[] args) {
                    return lookupPrefix(instance, args);
                }
            });
        registry.defineMethod("lookupNamespaceURI",
            new MethodInvoker<Node, JsValue[], JsValue>() {
                @Override
                public JsValue invoke(final Node instance,
                                      final JsValue[] args) {
                    return lookupNamespaceURI(instance, args);
                }
            });
        registry.defineMethod("isDefaultNamespace",
            new MethodInvoker<Node, JsValue[], JsValue>() {
                @Override
                public JsValue invoke(final Node instance,
                                      final JsValue[] args) {
                    return isDefaultNamespace(instance, args);
                }
            });
        // insertBefore and replaceChild read two arguments; the remaining node-mutating methods
        // read one.
        registry.defineMethod("insertBefore",
            new MethodInvoker<Node, JsValue[], JsValue>() {
                @Override
                public JsValue invoke(final Node instance,
                                      final JsValue[] args) {
                    return insertBefore(instance, args);
                }
            });
        registry.defineMethod("replaceChild",
            new MethodInvoker<Node, JsValue[], JsValue>() {
                @Override
                public JsValue invoke(final Node instance,
                                      final JsValue[] args) {
                    return replaceChild(instance, args);
                }
            });
        registry.defineMethod("removeChild",
            new MethodInvoker<Node, JsValue[], JsValue>() {
                @Override
                public JsValue invoke(final Node instance,
                                      final JsValue[] args) {
                    return removeChild(instance, args);
                }
            });
        registry.defineMethod("appendChild",
            new MethodInvoker<Node, JsValue[], JsValue>() {
                @Override
                public JsValue invoke(final Node instance,
                                      final JsValue[] args) {
                    return appendChild(instance, args);
                }
            });
        registry.defineMethod("hasAttributes",
            new MethodInvoker<Node, JsValue[], JsValue>() {
                @Override
                public JsValue invoke(final Node instance,
                                      final JsValue[] args) {
                    return hasAttributes(instance, args);
                }
            });
    }

    /**
     * getNodeType's result is boxed before toJsValue, so a node reporting 3 yields a script number
     * equal to the TEXT_NODE constant registered above.
     */
    private JsValue nodeTypeOf(final Node instance) {
        return toJsValue(TypeConverter.box(instance.getNodeType()));
    }

    /**
     * The String is passed as an Object. A null local name reaches toJsValue as null, so how
     * toJsValue treats null decides what script sees.
     */
    private JsValue localNameOf(final Node instance) {
        return toJsValue((Object) instance.getLocalName());
    }

    private JsValue namespaceURIOf(final Node instance) {
        return toJsValue((Object) instance.getNamespaceURI());
    }

    private JsValue prefixOf(final Node instance) {
        return toJsValue((Object) instance.getPrefix());
    }

    /**
     * Uses value.getValue(), not getHostObject(), and converts it through ValueConverter to String
     * before the cast, so a non-string script value is converted rather than rejected. value
     * itself must not be null, because getValue() is called on it.
     */
    private void setPrefix(final Node instance, final JsValue value) {
        instance.setPrefix((String) ValueConverter.convert(value.getValue(), TypeConverter.classOf(String.class)));
    }

    private JsValue nodeNameOf(final Node instance) {
        return toJsValue((Object) instance.getNodeName());
    }

    private JsValue baseURIOf(final Node instance) {
        return toJsValue((Object) instance.getBaseURI());
    }

    /**
     * Shared cast-and-wrap shape: the Node result is cast to DOMObject. When that yields null,
     * Java null is returned without calling WrapperFactory; otherwise the object is wrapped with
     * getContext() and converted with toJsValue().
     */
    private JsValue ownerDocumentOf(final Node instance) {
        final DOMObject result = TypeConverter.cast(instance.getOwnerDocument(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }

    /**
     * Same path as ownerDocumentOf; parentNode and parentElement differ only in which Node getter
     * supplies the object.
     */
    private JsValue parentNodeOf(final Node instance) {
        final DOMObject result = TypeConverter.cast(instance.getParentNode(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }

    private JsValue parentElementOf(final Node instance) {
        final DOMObject result = TypeConverter.cast(instance.getParentElement(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }

    /**
     * The child list goes through the same DOMObject cast and wrap as single nodes, so whatever
     * getChildNodes returns is handed to WrapperFactory as a DOMObject.
     */
    private JsValue childNodesOf(final Node instance) {
        final DOMObject result = TypeConverter.cast(instance.getChildNodes(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }

    private JsValue firstChildOf(final Node instance) {
        final DOMObject result = TypeConverter.cast(instance.getFirstChild(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }

    private JsValue lastChildOf(final Node instance) {
        final DOMObject result = TypeConverter.cast(instance.getLastChild(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }

    private JsValue previousSiblingOf(final Node instance) {
        final DOMObject result = TypeConverter.cast(instance.getPreviousSibling(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }

    private JsValue nextSiblingOf(final Node instance) {
        final DOMObject result = TypeConverter.cast(instance.getNextSibling(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }

    /**
     * Attributes follow the cast-and-wrap path too; a null from the cast becomes a null return, as
     * in ownerDocumentOf.
     */
    private JsValue attributesOf(final Node instance) {
        final DOMObject result = TypeConverter.cast(instance.getAttributes(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }

    private JsValue nodeValueOf(final Node instance) {
        return toJsValue((Object) instance.getNodeValue());
    }

    /**
     * Same conversion as setPrefix: getValue() converted to String by ValueConverter, then passed
     * to setNodeValue.
     */
    private void setNodeValue(final Node instance, final JsValue value) {
        instance.setNodeValue((String) ValueConverter.convert(value.getValue(), TypeConverter.classOf(String.class)));
    }

    private JsValue textContentOf(final Node instance) {
        return toJsValue((Object) instance.getTextContent());
    }

    /**
     * Same conversion as setPrefix, ending in setTextContent.
     */
    private void setTextContent(final Node instance, final JsValue value) {
        instance.setTextContent((String) ValueConverter.convert(value.getValue(), TypeConverter.classOf(String.class)));
    }

    /**
     * args is ignored, so extra script arguments have no effect; the boolean result is boxed
     * before toJsValue.
     */
    private JsValue hasChildNodes(final Node instance,
                                  final JsValue[] args) {
        return toJsValue(TypeConverter.box(instance.hasChildNodes()));
    }

    /**
     * Returns nothing because its registered callback is a PropertySetter; args is unused.
     */
    private void normalize(final Node instance, final JsValue[] args) {
        instance.normalize();
    }

    /**
     * Reads only args[0]. With an empty array, indexing it throws ArrayIndexOutOfBoundsException
     * before Node is touched.
     */
    private JsValue cloneNode(final Node instance,
                              final JsValue[] args) {
        // The host object is converted to boolean, unboxed with unboxAs and passed to cloneNode as
        // its flag; for example a script call cloneNode(true) gives a host object converted to
        // boolean true. The returned clone is then cast and wrapped as in ownerDocumentOf.
        final DOMObject result = TypeConverter.cast(instance.cloneNode(TypeConverter.unboxAs(ValueConverter.convert(args[0].getHostObject(), TypeConverter.classOf(boolean.class)), boolean.class).booleanValue()), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }

    /**
     * args[0]'s host object is cast straight to Node: a null host object is passed through as
     * null, and a host object that is not a Node throws ClassCastException here.
     */
    private JsValue isEqualNode(final Node instance,
                                final JsValue[] args) {
        return toJsValue(TypeConverter.box(instance.isEqualNode((Node) args[0].getHostObject())));
    }

    /**
     * Same argument handling as isEqualNode; the boolean result is boxed before toJsValue.
     */
    private JsValue isSameNode(final Node instance,
                               final JsValue[] args) {
        return toJsValue(TypeConverter.box(instance.isSameNode((Node) args[0].getHostObject())));
    }

    /**
     * The host object is cast directly to String with no ValueConverter step, unlike the property
     * setters, so it must already be a String or null.
     */
    private JsValue lookupPrefix(final Node instance,
                                 final JsValue[] args) {
        return toJsValue((Object) instance.lookupPrefix((String) args[0].getHostObject()));
    }

    private JsValue lookupNamespaceURI(final Node instance,
                                       final JsValue[] args) {
        // Same direct String cast as lookupPrefix; the returned String, possibly null, goes
        // through toJsValue.
        return toJsValue((Object) instance.lookupNamespaceURI((String) args[0].getHostObject()));
    }

    /**
     * Same direct String cast as lookupPrefix; the boolean result is boxed before toJsValue.
     */
    private JsValue isDefaultNamespace(final Node instance,
                                       final JsValue[] args) {
        return toJsValue(TypeConverter.box(instance.isDefaultNamespace((String) args[0].getHostObject())));
    }

    /**
     * Arguments are passed in script order: args[0] is the node to insert and args[1] the
     * reference node, each cast to Node. The returned node is wrapped as in ownerDocumentOf.
     */
    private JsValue insertBefore(final Node instance,
                                 final JsValue[] args) {
        final DOMObject result = TypeConverter.cast(instance.insertBefore((Node) args[0].getHostObject(), (Node) args[1].getHostObject()), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }

    /**
     * args[0] and args[1] are passed to Node.replaceChild in script order, both cast to Node;
     * calling with fewer than two arguments throws ArrayIndexOutOfBoundsException.
     */
    private JsValue replaceChild(final Node instance,
                                 final JsValue[] args) {
        final DOMObject result = TypeConverter.cast(instance.replaceChild((Node) args[0].getHostObject(), (Node) args[1].getHostObject()), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }

    private JsValue removeChild(final Node instance,
                                final JsValue[] args) {
        // One Node argument, cast from args[0]'s host object; the node returned by
        // Node.removeChild is cast and wrapped like any other node result.
        final DOMObject result = TypeConverter.cast(instance.removeChild((Node) args[0].getHostObject()), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }

    private JsValue appendChild(final Node instance,
                                final JsValue[] args) {
        // Same single-argument shape as removeChild; the node returned by appendChild is wrapped
        // with getContext().
        final DOMObject result = TypeConverter.cast(instance.appendChild((Node) args[0].getHostObject()), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }

    /**
     * args is ignored; the result of hasAttributes is boxed and converted like hasChildNodes.
     */
    private JsValue hasAttributes(final Node instance,
                                  final JsValue[] args) {
        return toJsValue(TypeConverter.box(instance.hasAttributes()));
    }
}
