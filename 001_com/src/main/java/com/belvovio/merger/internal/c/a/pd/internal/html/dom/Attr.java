/*
 * Models a DOM attribute node. It holds a name split into prefix, local name and namespace, a
 * string value, an id flag and an optional owner element. Reads of node name, node value and text
 * content go to getName and getValue, and writes of node value and text content go to setValue.
 * While no owner element is set, setValue only updates this object. Once an owner exists, the
 * write goes through change. change queues a mutation record and change notices that carry the old
 * value, then the static setValue stores the new one, recomputes the id flag and notifies the
 * element's attribute collection and browsing context.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Documented2;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 * The name, local name, namespace and prefix are all copied from the DOMName given to the
 * constructor. Value, id flag and owner element can change afterwards.
 */
@DOMNameAttribute(name = "Attr")
@Api
@DOMObjectAttribute
@Exported
@Documented2
@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "T:Aspose.Html.Dom.Attr")
public final class Attr extends Node {
	/**
	 * Set once in the constructor. A null prefix makes getQualifiedName return the bare local
	 * name.
	 */
	@Internal2
	@Constant
	@DocReference(source = "F:Aspose.Html.Dom.Attr.prefix")
	private final String prefix;
	/**
	 * Assigned only by the detached branch of the instance setValue and by the static setValue.
	 * getValue, getNodeValue and getTextContent all read it.
	 */
	@Internal2
	@DocReference(source = "F:Aspose.Html.Dom.Attr.value")
	private String value;
	/**
	 * True only when the local name is "id", the namespace is null and the last value written was
	 * neither null nor empty. Both setValue paths recompute it on every write.
	 */
	private boolean isId;
	private String localName;
	private String name;
	private String namespaceURI;
	/**
	 * Null marks a detached attribute. Whether this is null decides which branch setValue takes,
	 * and so whether any mutation or change notices are sent.
	 */
	private Element ownerElement;

	@DOMNameAttribute(name = "isId")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.IsId")
	public final boolean isId() {
		return this.isId;
	}

	@DOMNameAttribute(name = "isId")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.IsId")
	final void setId(boolean value) {
		this.isId = value;
	}

	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.LocalName")
	public String getLocalName() {
		return this.localName;
	}

	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.LocalName")
	protected final void setLocalName(String value) {
		this.localName = value;
	}

	@DOMNameAttribute(name = "name")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.Name")
	public final String getName() {
		return this.name;
	}

	@DOMNameAttribute(name = "name")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.Name")
	private void setName(String value) {
		this.name = value;
	}

	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.NamespaceURI")
	public String getNamespaceURI() {
		return this.namespaceURI;
	}

	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.NamespaceURI")
	protected void setNamespaceURI(String value) {
		this.namespaceURI = value;
	}

	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.NodeName")
	public String getNodeName() {
		return this.getName();
	}

	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.NodeType")
	public int getNodeType() {
		// 2 is the DOM node type for attributes, returned for every instance.
		return 2;
	}

	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.NodeValue")
	public String getNodeValue() {
		return this.getValue();
	}

	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.NodeValue")
	public void setNodeValue(String value) {
		this.setValue(value);
	}

	@DOMNameAttribute(name = "ownerElement")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.OwnerElement")
	public final Element getOwnerElement() {
		return this.ownerElement;
	}

	@DOMNameAttribute(name = "ownerElement")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.OwnerElement")
	public final void setOwnerElement(Element value) {
		this.ownerElement = value;
	}

	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.Prefix")
	public String getPrefix() {
		return this.prefix;
	}

	@PropertyMarker
	@ApiType
	@DocReference(source = "P:Aspose.Html.Dom.Attr.QualifiedName")
	public final String getQualifiedName() {
		// The prefix and local name are joined with a colon, so prefix "xlink" and local name
		// "href" give "xlink:href". A null prefix gives just "href".
		return this.prefix == null ? this.getLocalName() : StringHelper.concat(new String[]{this.prefix, ":", this.getLocalName()});
	}

	@DOMNameAttribute(name = "schemaTypeInfo")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.SchemaTypeInfo")
	public final TypeInfo getSchemaTypeInfo() {
		// Each call builds a new TypeInfo that wraps this attribute, so two calls return distinct
		// objects.
		return new TypeInfo(this);
	}

	@DOMNameAttribute(name = "specified")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.Specified")
	public final boolean getSpecified() {
		// Returns true for every attribute, whatever its value or owner.
		return true;
	}

	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.TextContent")
	public String getTextContent() {
		return this.getValue();
	}

	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.TextContent")
	public void setTextContent(String value) {
		this.setValue(value);
	}

	@DOMNameAttribute(name = "value")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.Value")
	public final String getValue() {
		return this.value;
	}

	@DOMNameAttribute(name = "value")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.Attr.Value")
	public final void setValue(String value) {
		// With no owner there is no document context to notify, so the value and id flag are
		// updated in place.
		if (this.getOwnerElement() == null) {
			// a detached attribute only updates its own state
			if (StringHelper.equals(this.getLocalName(), "id") && this.getNamespaceURI() == null) {
				this.setId(!StringHelper.isNullOrEmpty(value));
			}

			this.value = value;
		} else {
			// change reads the current value as the old value before replacing it. That is why
			// this branch must not assign this.value itself first.
			change(this, this.getOwnerElement(), value);
		}

	}

	@ApiType
	@DocReference(source = "M:Aspose.Html.Dom.Attr.#ctor(DOMName,Document)")
	public Attr(DOMName qualifiedName, Document2 doc) {
		// The four name parts all come from the same DOMName, so the name fields always describe
		// one qualified name.
		super(doc);
		this.setName(qualifiedName.getName());
		this.setLocalName(qualifiedName.getLocalName());
		this.setNamespaceURI(qualifiedName.getNamespaceURI());
		this.prefix = qualifiedName.getPrefix();
	}

	/**
	 * Applies a value change to an attribute owned by element. attr.getValue() is still the old
	 * value in the first three calls. For example, changing "a" to "b" queues a mutation carrying
	 * "a" and signals a null value. It then enqueues an attribute change from "a" to "b", and only
	 * then stores "b" and signals "b".
	 */
	@ApiType
	@Static
	@DocReference(source = "M:Aspose.Html.Dom.Attr.Change(Attr,Element,string)")
	public static void change(Attr attr, Element element, String newValue) {
		// record the mutation and notify listeners before storing the new value
		((BrowsingContext)element.getOwnerDocument().getContext()).queueAttributeMutation(element, attr.getLocalName(), attr.getNamespaceURI(), attr.getValue());
		((BrowsingContext)element.getOwnerDocument().getContext()).attributeValueChanged(element, attr.getLocalName(), (String)null);
		// This notice goes to the current browsing context, while the two calls above use the
		// context of the element's owner document.
		BrowsingContext.getCurrent().enqueueAttributeChanged(element, attr.getLocalName(), attr.getValue(), newValue, attr.getNamespaceURI());
		// Runs last, so the notices above have already captured the old value.
		setValue(element, attr, newValue);
	}

	/**
	 * Stores the value with no mutation record of its own; callers that need one go through
	 * change. The id flag follows the same rule as the detached branch: local name "id", null
	 * namespace and a non-empty value.
	 */
	@ApiType
	@Static
	@DocReference(source = "M:Aspose.Html.Dom.Attr.SetValue(Element,Attr,string)")
	public static void setValue(Element element, Attr attr, String value) {
		attr.value = value;
		if (StringHelper.equals(attr.getLocalName(), "id") && attr.getNamespaceURI() == null) {
			attr.setId(!StringHelper.isNullOrEmpty(value));
		}

		// Both notices come after the field and id flag are updated, so listeners see the new
		// state.
		element.getAttributes().notifyAttributeChanged(attr);
		((BrowsingContext)element.getOwnerDocument().getContext()).attributeValueChanged(element, attr.getLocalName(), value);
	}
}
