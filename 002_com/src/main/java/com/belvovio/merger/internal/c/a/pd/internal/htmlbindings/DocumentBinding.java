/*
 * Exposes a DocumentNode to script code as an object of type Document with base type Node. It does
 * this by filling a PropertyRegistry with named properties and methods. Each registry entry is an
 * anonymous adapter that forwards to a private method here, and that method calls the DocumentNode
 * member of the same name. Script values are unpacked from JsValue and either cast or converted to
 * the Java parameter types. Results go back through toJsValue for plain values, or through
 * WrapperFactory for DOM objects, bound to the BrowsingContext given at construction. The private
 * methods are reached only through those registry entries; nothing else in this class calls them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.INodeFilter;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.xpath.IXPathNSResolver;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Conversions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * The type parameter fixes the receiver type, so every getter, setter and invoker below gets a
 * DocumentNode as thiz.
 */
public class DocumentBinding
		extends ObjectBinding<DocumentNode> {
	/**
	 * The context goes to the base class and is read back through getContext each time a DOM
	 * result is wrapped, so every wrapper this binding creates belongs to that browsing context.
	 */
	public DocumentBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getTypeName() {
		// Name under which objects handled by this binding are presented to script.
		return "Document";
	}

	@Override
	public String getBaseTypeName() {
		// Pairs with getTypeName: Document is reported with Node as its base type name.
		return "Node";
	}

	/**
	 * Registers the properties first and the methods after them. Read-only properties pass 1 with
	 * a null setter. The three settable properties pass 3 together with a setter; that pairing
	 * holds for every entry here, so a new writable property should follow it. Each adapter only
	 * forwards thiz and, for methods, the raw argument array to the private method of the same
	 * name.
	 */
	@Override
	protected void defineProperties(PropertyRegistry registry) {
		// ownerDocument and implementation return DOM objects, so their getters use the DOMObject
		// wrapping path rather than toJsValue.
		registry.defineProperty("ownerDocument", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getOwnerDocument(thiz);
					}
				}, null);

		registry.defineProperty("implementation", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getImplementation(thiz);
					}
				}, null);

		// documentURI, origin and baseURI are plain values handed to toJsValue with no null check
		// or wrapping of their own.
		registry.defineProperty("documentURI", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getDocumentURI(thiz);
					}
				}, null);

		registry.defineProperty("origin", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getOrigin(thiz);
					}
				}, null);

		registry.defineProperty("baseURI", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getBaseURI(thiz);
					}
				}, null);

		registry.defineProperty("nodeName", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getNodeName(thiz);
					}
				}, null);

		// nodeType is read through a boxing step in its getter, unlike the string-like properties
		// around it.
		registry.defineProperty("nodeType", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getNodeType(thiz);
					}
				}, null);

		// characterSet, charset and inputEncoding are registered as three separate entries, each
		// reading its own DocumentNode getter.
		registry.defineProperty("characterSet", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getCharacterSet(thiz);
					}
				}, null);

		registry.defineProperty("charset", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getCharset(thiz);
					}
				}, null);

		registry.defineProperty("inputEncoding", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getInputEncoding(thiz);
					}
				}, null);

		registry.defineProperty("contentType", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getContentType(thiz);
					}
				}, null);

		registry.defineProperty("readyState", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getReadyState(thiz);
					}
				}, null);

		// doctype and documentElement go through the DOMObject wrapping path, so an absent result
		// reaches script as null.
		registry.defineProperty("doctype", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getDoctype(thiz);
					}
				}, null);

		registry.defineProperty("documentElement", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getDocumentElement(thiz);
					}
				}, null);

		// From here, three properties take 3 and a setter. A script assignment reaches
		// setXmlStandalone, setXmlVersion or setStrictErrorChecking, and each of those converts
		// the assigned value before storing it.
		registry.defineProperty("xmlStandalone", 3,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getXmlStandalone(thiz);
					}
				}, new PropertySetter<DocumentNode, JsValue>() {
					@Override
					public void set(DocumentNode thiz, JsValue value) {
						setXmlStandalone(thiz, value);
					}
				});

		registry.defineProperty("xmlVersion", 3,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getXmlVersion(thiz);
					}
				}, new PropertySetter<DocumentNode, JsValue>() {
					@Override
					public void set(DocumentNode thiz, JsValue value) {
						setXmlVersion(thiz, value);
					}
				});

		registry.defineProperty("strictErrorChecking", 3,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getStrictErrorChecking(thiz);
					}
				}, new PropertySetter<DocumentNode, JsValue>() {
					@Override
					public void set(DocumentNode thiz, JsValue value) {
						setStrictErrorChecking(thiz, value);
					}
				});

		// defaultView is also returned through the wrapping path, bound to this binding's context.
		registry.defineProperty("defaultView", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getDefaultView(thiz);
					}
				}, null);

		// Element-navigation group: children and the four element links return wrapped objects or
		// null, and childElementCount returns a boxed number.
		registry.defineProperty("children", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getChildren(thiz);
					}
				}, null);

		registry.defineProperty("firstElementChild", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getFirstElementChild(thiz);
					}
				}, null);

		registry.defineProperty("lastElementChild", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getLastElementChild(thiz);
					}
				}, null);

		registry.defineProperty("previousElementSibling", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getPreviousElementSibling(thiz);
					}
				}, null);

		registry.defineProperty("nextElementSibling", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getNextElementSibling(thiz);
					}
				}, null);

		registry.defineProperty("childElementCount", 1,
				new PropertyGetter<DocumentNode, JsValue>() {
					@Override
					public JsValue get(DocumentNode thiz) {
						return getChildElementCount(thiz);
					}
				}, null);

		// Methods start here. Every invoker receives the script arguments as an unchecked JsValue
		// array, so each private method reads fixed indexes and depends on the caller passing
		// enough arguments.
		registry.defineMethod("createElement",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return createElement(thiz, args);
					}
				});

		registry.defineMethod("createElementNS",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return createElementNS(thiz, args);
					}
				});

		registry.defineMethod("createDocumentFragment",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return createDocumentFragment(thiz, args);
					}
				});

		registry.defineMethod("createTextNode",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return createTextNode(thiz, args);
					}
				});

		registry.defineMethod("createComment",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return createComment(thiz, args);
					}
				});

		registry.defineMethod("createCDATASection",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return createCDATASection(thiz, args);
					}
				});

		registry.defineMethod("createProcessingInstruction",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return createProcessingInstruction(thiz, args);
					}
				});

		registry.defineMethod("createAttribute",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return createAttribute(thiz, args);
					}
				});

		registry.defineMethod("createAttributeNS",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return createAttributeNS(thiz, args);
					}
				});

		registry.defineMethod("createEntityReference",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return createEntityReference(thiz, args);
					}
				});

		// createDocumentType is the only creator in this group that reads four arguments.
		registry.defineMethod("createDocumentType",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return createDocumentType(thiz, args);
					}
				});

		registry.defineMethod("getElementsByTagName",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return getElementsByTagName(thiz, args);
					}
				});

		registry.defineMethod("getElementsByTagNameNS",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return getElementsByTagNameNS(thiz, args);
					}
				});

		registry.defineMethod("getElementsByClassName",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return getElementsByClassName(thiz, args);
					}
				});

		registry.defineMethod("importNode",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return importNode(thiz, args);
					}
				});

		// write and writeln are registered as void methods. Their adapters are PropertySetter
		// instances that take the whole argument array and return nothing to script.
		registry.defineVoidMethod("write",
				new PropertySetter<DocumentNode, JsValue[]>() {
					@Override
					public void set(DocumentNode thiz, JsValue[] args) {
						write(thiz, args);
					}
				});

		registry.defineVoidMethod("writeln",
				new PropertySetter<DocumentNode, JsValue[]>() {
					@Override
					public void set(DocumentNode thiz, JsValue[] args) {
						// The script name writeln is mapped to the Java method writeLn.
						writeLn(thiz, args);
					}
				});

		// The traversal and XPath entries that follow mix two kinds of argument handling: numeric
		// arguments are converted through ValueConverter, while node, filter and resolver
		// arguments are cast directly.
		registry.defineMethod("createNodeIterator",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return createNodeIterator(thiz, args);
					}
				});

		registry.defineMethod("createTreeWalker",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return createTreeWalker(thiz, args);
					}
				});

		registry.defineMethod("createExpression",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return createExpression(thiz, args);
					}
				});

		registry.defineMethod("createNSResolver",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return createNSResolver(thiz, args);
					}
				});

		registry.defineMethod("evaluate",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return evaluate(thiz, args);
					}
				});

		registry.defineMethod("createEvent",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return createEvent(thiz, args);
					}
				});

		registry.defineMethod("querySelector",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return querySelector(thiz, args);
					}
				});

		registry.defineMethod("querySelectorAll",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return querySelectorAll(thiz, args);
					}
				});

		registry.defineMethod("getElementById",
				new MethodInvoker<DocumentNode, JsValue[], JsValue>() {
					@Override
					public JsValue invoke(DocumentNode thiz, JsValue[] args) {
						return getElementById(thiz, args);
					}
				});
	}

	/**
	 * Shared pattern for every object-returning getter and method: the DOM result is converted to
	 * DOMObject. If that gives null, the method returns Java null without calling WrapperFactory;
	 * otherwise the object is wrapped for this binding's context and turned into a JsValue.
	 */
	private JsValue getOwnerDocument(DocumentNode thiz) {
		DOMObject value = Conversions.toJavaObject(thiz.getOwnerDocument(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue getImplementation(DocumentNode thiz) {
		DOMObject value = Conversions.toJavaObject(thiz.getImplementation(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue getDocumentURI(DocumentNode thiz) {
		// Passed straight to the inherited toJsValue, without the DOMObject wrapping that node
		// results get.
		return toJsValue(thiz.getDocumentURI());
	}

	private JsValue getOrigin(DocumentNode thiz) {
		return toJsValue(thiz.getOrigin());
	}

	private JsValue getBaseURI(DocumentNode thiz) {
		return toJsValue(thiz.getBaseURI());
	}

	private JsValue getNodeName(DocumentNode thiz) {
		return toJsValue(thiz.getNodeName());
	}

	private JsValue getNodeType(DocumentNode thiz) {
		// boxValue turns the node type into an object before toJsValue receives it.
		return toJsValue(Conversions.boxValue(thiz.getNodeType()));
	}

	private JsValue getCharacterSet(DocumentNode thiz) {
		return toJsValue(thiz.getCharacterSet());
	}

	private JsValue getCharset(DocumentNode thiz) {
		return toJsValue(thiz.getCharset());
	}

	private JsValue getInputEncoding(DocumentNode thiz) {
		return toJsValue(thiz.getInputEncoding());
	}

	private JsValue getContentType(DocumentNode thiz) {
		return toJsValue(thiz.getContentType());
	}

	private JsValue getReadyState(DocumentNode thiz) {
		return toJsValue(thiz.getReadyState());
	}

	private JsValue getDoctype(DocumentNode thiz) {
		// If getDoctype gives null, the conversion is null and this getter returns null instead of
		// a wrapper.
		DOMObject value = Conversions.toJavaObject(thiz.getDoctype(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue getDocumentElement(DocumentNode thiz) {
		DOMObject value = Conversions.toJavaObject(thiz.getDocumentElement(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue getXmlStandalone(DocumentNode thiz) {
		// The flag is boxed before conversion, in the same way nodeType is.
		return toJsValue(Conversions.boxValue(thiz.getXmlStandalone()));
	}

	private void setXmlStandalone(DocumentNode thiz, JsValue value) {
		// Assignment path: toObject unwraps the script value, changeType converts it to the
		// boolean type, cast yields a Boolean, and booleanValue unboxes it. For example, assigning
		// true ends as setXmlStandalone(true).
		thiz.setXmlStandalone(Conversions.cast(ValueConverter.changeType(value.toObject(), Conversions.toType(boolean.class)), boolean.class).booleanValue());
	}

	private JsValue getXmlVersion(DocumentNode thiz) {
		return toJsValue(thiz.getXmlVersion());
	}

	private void setXmlVersion(DocumentNode thiz, JsValue value) {
		// Converts the assigned value to the String type and casts it. Unlike the boolean setters
		// there is no unboxing step, so a null conversion result is passed on to setXmlVersion as
		// null.
		thiz.setXmlVersion((String) ValueConverter.changeType(value.toObject(), Conversions.toType(String.class)));
	}

	private JsValue getStrictErrorChecking(DocumentNode thiz) {
		// The boolean is boxed before toJsValue, matching getXmlStandalone.
		return toJsValue(Conversions.boxValue(thiz.getStrictErrorChecking()));
	}

	private void setStrictErrorChecking(DocumentNode thiz, JsValue value) {
		// Uses the same toObject, changeType, cast and booleanValue chain as setXmlStandalone,
		// here applied to the strictErrorChecking flag.
		thiz.setStrictErrorChecking(Conversions.cast(ValueConverter.changeType(value.toObject(), Conversions.toType(boolean.class)), boolean.class).booleanValue());
	}

	private JsValue getDefaultView(DocumentNode thiz) {
		DOMObject value = Conversions.toJavaObject(thiz.getDefaultView(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue getChildren(DocumentNode thiz) {
		// The children result takes the same DOMObject wrapping as single-node results.
		DOMObject value = Conversions.toJavaObject(thiz.getChildren(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue getFirstElementChild(DocumentNode thiz) {
		DOMObject value = Conversions.toJavaObject(thiz.getFirstElementChild(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue getLastElementChild(DocumentNode thiz) {
		DOMObject value = Conversions.toJavaObject(thiz.getLastElementChild(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue getPreviousElementSibling(DocumentNode thiz) {
		DOMObject value = Conversions.toJavaObject(thiz.getPreviousElementSibling(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue getNextElementSibling(DocumentNode thiz) {
		DOMObject value = Conversions.toJavaObject(thiz.getNextElementSibling(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue getChildElementCount(DocumentNode thiz) {
		// The count is boxed before toJsValue, like the other numeric getters.
		return toJsValue(Conversions.boxValue(thiz.getChildElementCount()));
	}

	private JsValue createElement(DocumentNode thiz, JsValue[] args) {
		// args[0] must hold a String, because getValue's result is cast, not converted. A value of
		// another type throws ClassCastException, and an empty array throws
		// ArrayIndexOutOfBoundsException. Example: createElement("div") passes "div" to
		// thiz.createElement and wraps the result.
		DOMObject value = Conversions.toJavaObject(thiz.createElement((String) args[0].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue createElementNS(DocumentNode thiz, JsValue[] args) {
		// args[0] and args[1] are cast to String and passed in that order as the first and second
		// parameters. A call with one argument fails with ArrayIndexOutOfBoundsException before
		// createElementNS runs.
		DOMObject value = Conversions.toJavaObject(thiz.createElementNS((String) args[0].getValue(), (String) args[1].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue createDocumentFragment(DocumentNode thiz, JsValue[] args) {
		// Takes no arguments. args is never read, so any extra script arguments are ignored.
		DOMObject value = Conversions.toJavaObject(thiz.createDocumentFragment(), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue createTextNode(DocumentNode thiz, JsValue[] args) {
		// A single String from args[0] is cast and forwarded. The creators below for comments,
		// CDATA sections, attributes and entity references use the same one-argument shape.
		DOMObject value = Conversions.toJavaObject(thiz.createTextNode((String) args[0].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue createComment(DocumentNode thiz, JsValue[] args) {
		DOMObject value = Conversions.toJavaObject(thiz.createComment((String) args[0].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue createCDATASection(DocumentNode thiz, JsValue[] args) {
		DOMObject value = Conversions.toJavaObject(thiz.createCDATASection((String) args[0].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue createProcessingInstruction(DocumentNode thiz, JsValue[] args) {
		// Needs two String arguments, args[0] then args[1], both cast rather than converted.
		DOMObject value = Conversions.toJavaObject(thiz.createProcessingInstruction((String) args[0].getValue(), (String) args[1].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue createAttribute(DocumentNode thiz, JsValue[] args) {
		DOMObject value = Conversions.toJavaObject(thiz.createAttribute((String) args[0].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue createAttributeNS(DocumentNode thiz, JsValue[] args) {
		// Same two-String shape as createElementNS: args[0] first, args[1] second.
		DOMObject value = Conversions.toJavaObject(thiz.createAttributeNS((String) args[0].getValue(), (String) args[1].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue createEntityReference(DocumentNode thiz, JsValue[] args) {
		DOMObject value = Conversions.toJavaObject(thiz.createEntityReference((String) args[0].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue createDocumentType(DocumentNode thiz, JsValue[] args) {
		// Four String arguments, args[0] to args[3], are forwarded in order. A call with only
		// three fails with ArrayIndexOutOfBoundsException before createDocumentType is reached.
		DOMObject value = Conversions.toJavaObject(thiz.createDocumentType((String) args[0].getValue(), (String) args[1].getValue(), (String) args[2].getValue(), (String) args[3].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue getElementsByTagName(DocumentNode thiz, JsValue[] args) {
		// The tag name is cast from args[0]. The collection that comes back is wrapped like any
		// other DOMObject.
		DOMObject value = Conversions.toJavaObject(thiz.getElementsByTagName((String) args[0].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue getElementsByTagNameNS(DocumentNode thiz, JsValue[] args) {
		// Two String arguments in order, args[0] then args[1], as with the other NS methods here.
		DOMObject value = Conversions.toJavaObject(thiz.getElementsByTagNameNS((String) args[0].getValue(), (String) args[1].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue getElementsByClassName(DocumentNode thiz, JsValue[] args) {
		// The whole class-name argument is passed as one String from args[0]. Any splitting
		// happens inside DocumentNode, not here.
		DOMObject value = Conversions.toJavaObject(thiz.getElementsByClassName((String) args[0].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue importNode(DocumentNode thiz, JsValue[] args) {
		// args[0] is cast to Node, so its getValue must already be a Node. args[1] goes through
		// changeType to boolean and is then unboxed, so it is converted rather than cast. Example:
		// importNode(n, true) becomes thiz.importNode(n, true).
		DOMObject value = Conversions.toJavaObject(thiz.importNode((Node) args[0].getValue(), Conversions.cast(ValueConverter.changeType(args[1].getValue(), Conversions.toType(boolean.class)), boolean.class).booleanValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	// Every script argument is passed on as one string.
	private void write(DocumentNode thiz, JsValue[] args) {
		// The subtractions of 0 keep a zero offset, so every argument from index 0 is copied.
		// Three arguments give values[0] to values[2] in the same order. With no arguments the
		// array is empty and thiz.write is still called.
		String[] values = new String[args.length - 0];
		for (int i = 0; i < args.length; i++)
			values[i - 0] = (String) args[i].getValue();
		thiz.write(values);
	}

	private void writeLn(DocumentNode thiz, JsValue[] args) {
		// Builds the array the same way as write, then calls writeLn instead of write.
		String[] values = new String[args.length - 0];
		for (int i = 0; i < args.length; i++)
			values[i - 0] = (String) args[i].getValue();
		thiz.writeLn(values);
	}

	private JsValue createNodeIterator(DocumentNode thiz, JsValue[] args) {
		// args[0] is the root Node, args[1] is converted to long through changeType and unboxed,
		// and args[2] is cast to INodeFilter. All three must be present.
		DOMObject value = Conversions.toJavaObject(thiz.createNodeIterator((Node) args[0].getValue(), Conversions.cast(ValueConverter.changeType(args[1].getValue(), Conversions.toType(long.class)), long.class).longValue(), (INodeFilter) args[2].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue createTreeWalker(DocumentNode thiz, JsValue[] args) {
		// Uses the same three-argument handling as createNodeIterator, forwarded to
		// createTreeWalker.
		DOMObject value = Conversions.toJavaObject(thiz.createTreeWalker((Node) args[0].getValue(), Conversions.cast(ValueConverter.changeType(args[1].getValue(), Conversions.toType(long.class)), long.class).longValue(), (INodeFilter) args[2].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue createExpression(DocumentNode thiz, JsValue[] args) {
		// The expression string comes from args[0], and args[1] is cast to IXPathNSResolver
		// without conversion.
		DOMObject value = Conversions.toJavaObject(thiz.createExpression((String) args[0].getValue(), (IXPathNSResolver) args[1].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue createNSResolver(DocumentNode thiz, JsValue[] args) {
		// The single Node argument is cast from args[0]. The resolver that comes back is wrapped
		// for script like any other DOMObject.
		DOMObject value = Conversions.toJavaObject(thiz.createNSResolver((Node) args[0].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue evaluate(DocumentNode thiz, JsValue[] args) {
		// Needs five arguments: the expression String, a context Node, an IXPathNSResolver, an int
		// converted through changeType, and args[4] passed as its raw getValue result with no cast
		// or conversion.
		DOMObject value = Conversions.toJavaObject(thiz.evaluate((String) args[0].getValue(), (Node) args[1].getValue(), (IXPathNSResolver) args[2].getValue(), Conversions.cast(ValueConverter.changeType(args[3].getValue(), Conversions.toType(int.class)), int.class).intValue(), args[4].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue createEvent(DocumentNode thiz, JsValue[] args) {
		// The event type name is cast from args[0]. The event object that comes back is wrapped
		// through WrapperFactory.
		DOMObject value = Conversions.toJavaObject(thiz.createEvent((String) args[0].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue querySelector(DocumentNode thiz, JsValue[] args) {
		// The selector String comes from args[0]. When no element matches and DocumentNode returns
		// null, script receives null.
		DOMObject value = Conversions.toJavaObject(thiz.querySelector((String) args[0].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue querySelectorAll(DocumentNode thiz, JsValue[] args) {
		// The selector is cast from args[0]. The result list is wrapped, not converted element by
		// element.
		DOMObject value = Conversions.toJavaObject(thiz.querySelectorAll((String) args[0].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}

	private JsValue getElementById(DocumentNode thiz, JsValue[] args) {
		// The id is cast from args[0]. A null lookup result comes back as null through the shared
		// null branch.
		DOMObject value = Conversions.toJavaObject(thiz.getElementById((String) args[0].getValue()), DOMObject.class);
		return value != null ? WrapperFactory.wrap(value, getContext()).toJsValue() : null;
	}
}
