/*
 * Implements the element node of the HTML DOM tree. The constructor fixes the element's name parts
 * and tag from an ElementInit, then builds its attribute map, its "class" token list and a style
 * container taken from the document context's StyleContainerService. Attribute reads and writes
 * mostly go through static NamedNodeMap helpers that take this element as owner, and child or
 * sibling navigation uses tree walkers, filtered collections and sibling links tested for node
 * type 1. Markup getters and setters use the document's HtmlSerializerService and the
 * BrowsingContext fragment parser. Disposing with true releases the attribute map and every
 * Disposable value held in the string-keyed data store, then empties the store.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.IDocumentFragmentElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.InvalidConstructorException;
import com.belvovio.merger.internal.c.a.pd.internal.html.TagName;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.DOMTokenList;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.FilteredHTMLCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.HTMLCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.NamedNodeMap;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.NodeList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNullableAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.constants.Namespaces;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.constants.Tags;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.ITreeWalker;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.ChildElementFilter;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.ClassNameFilter;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.InnerContentFilter;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.NamespaceTagFilter;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.TagNameFilter;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.HtmlSerializerService;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.StyleContainerService;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.styles.StyleContainer;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.NameValidator;

import java.util.Iterator;

/**
 * Element nodes always report node type 1 and expose their name parts, attributes, class list,
 * markup, text content, an optional shadow root and per-element data; the parent and child
 * navigation comes from the IParentNode and IChildNode interfaces it implements.
 */
@DOMNameAttribute(name = "Element")
@Api
@DOMObjectAttribute
@Exported
@DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "T:Aspose.Html.Dom.Element")
public class Element extends Node implements IChildNode, IParentNode {
    /**
     * Fixed set of tags that may host a shadow root; attachShadow checks _Tag against it and
     * throws a not-supported error for any tag missing from the list.
     */
    @Internal
    @Constant
    @Static
    @DocReference(reference = "F:Aspose.Html.Dom.Element.ShadowSupportedElements")
    private static final List<TagName> ShadowSupportedElements = new List<>();

    static {
        // The list is only read through containsItem, so insertion order has no effect; adding a
        // tag here is all it takes for attachShadow to accept that tag.
        ShadowSupportedElements.addItem(Tags.ARTICLE);
        ShadowSupportedElements.addItem(Tags.ASIDE);
        ShadowSupportedElements.addItem(Tags.BLOCKQUOTE);
        ShadowSupportedElements.addItem(Tags.BODY);
        ShadowSupportedElements.addItem(Tags.DIV);
        ShadowSupportedElements.addItem(Tags.FOOTER);
        ShadowSupportedElements.addItem(Tags.H1);
        ShadowSupportedElements.addItem(Tags.H2);
        ShadowSupportedElements.addItem(Tags.H3);
        ShadowSupportedElements.addItem(Tags.H4);
        ShadowSupportedElements.addItem(Tags.H5);
        ShadowSupportedElements.addItem(Tags.H6);
        ShadowSupportedElements.addItem(Tags.HEADER);
        ShadowSupportedElements.addItem(Tags.MAIN);
        ShadowSupportedElements.addItem(Tags.NAV);
        ShadowSupportedElements.addItem(Tags.P);
        ShadowSupportedElements.addItem(Tags.SECTION);
        ShadowSupportedElements.addItem(Tags.SPAN);
    }

    /**
     * Derived once in the constructor from the local name, not from the qualified tag name, and
     * used by attachShadow, compareTo and ElementHelper.getTag.
     */
    @ApiType
    @Constant
    @DocReference(reference = "F:Aspose.Html.Dom.Element.Tag")
    public final TagName _Tag;
    /**
     * Owned map created in the constructor with this element as owner; getAttribute, hasAttributes
     * and the attribute-node scans read it, and dispose(true) disposes it.
     */
    @Internal
    @DocReference(reference = "F:Aspose.Html.Dom.Element.attributes")
    private NamedNodeMap attributes;
    /**
     * Bound to the "class" attribute at construction; getClassList returns this same instance on
     * every call, so token edits and setClassName both act on the one attribute.
     */
    @Internal
    @Constant
    @DocReference(reference = "F:Aspose.Html.Dom.Element.domTokenList")
    private final DOMTokenList domTokenList;
    /**
     * Copied from the DOMName in the constructor; within this class only the constructor assigns
     * localName, namespaceURI and prefix.
     */
    @Internal
    @DocReference(reference = "F:Aspose.Html.Dom.Element.localName")
    private String localName;
    /**
     * May be null; attachShadow, setAttribute, getAttributeNode and hasAttribute compare it with
     * the HTML namespace to choose their behavior.
     */
    @Internal
    @DocReference(reference = "F:Aspose.Html.Dom.Element.namespaceURI")
    private String namespaceURI;
    /**
     * Null means no prefix in getQualifiedName; setAttribute also passes this value when it builds
     * a DOMName for a new attribute.
     */
    @Internal
    @DocReference(reference = "F:Aspose.Html.Dom.Element.prefix")
    private String prefix;
    /**
     * Stays null until attachShadow succeeds; once set, a second attachShadow throws, and
     * getShadowRoot hides it while its mode is 1.
     */
    @Internal
    @DocReference(reference = "F:Aspose.Html.Dom.Element.shadowRoot")
    private ShadowRoot shadowRoot;
    /**
     * Per-element key-value data for getData and setData; dispose(true) disposes each value that
     * is Disposable and then clears the map.
     */
    @DocReference(reference = "F:Aspose.Html.Dom.Element.store")
    @Internal
    private Dictionary<String, Object> store = new Dictionary<>();
    /**
     * Created by the context's StyleContainerService for this element and reachable from other
     * classes only through ElementHelper.getStyleContainer.
     */
    @Internal
    @Constant
    @DocReference(reference = "F:Aspose.Html.Dom.Element.styleContainer")
    private final StyleContainer styleContainer;
    /**
     * Returned by both getTagName and getNodeName; fixed at construction.
     */
    @Internal
    @Constant
    @DocReference(reference = "F:Aspose.Html.Dom.Element.tagName")
    private final String tagName;

    /**
     * Initializes a new instance of the Element class.
     */
    @Api
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.#ctor(#1)", methodRef = "M:Aspose.Html.Dom.Element.#ctor", overloadRef = "M:Aspose.Html.Dom.Element.#ctor(IElementInit)", reference = "M:Aspose.Html.Dom.Element.#ctor(IElementInit)")
    public Element(IElementInit init) {
        // init is dereferenced before the type check, so a null init fails here with a
        // NullPointerException rather than InvalidConstructorException.
        super(init.getDocument());
        // Only ElementInit instances carry the DOMName this constructor needs; for any other
        // IElementInit the cast yields null and construction is refused.
        ElementInit arg = TypeCast.tryCast(init, ElementInit.class);
        if (arg == null) {
            throw new InvalidConstructorException("Illegal constructor");
        }

        // Each name part is read from the same DOMName, so localName, namespaceURI, prefix and
        // tagName stay consistent; for example a prefix "x" with local name "p" gives _Tag from
        // "p" alone.
        DOMName name = arg.getInfo();
        localName = name.getLocalName();
        namespaceURI = name.getNamespaceURI();
        prefix = name.getPrefix();
        tagName = name.getTagName();
        _Tag = TagName.fromName(name.getLocalName());
        // The attribute map is assigned before the style container service receives this element,
        // so the element handed to it already has an (empty) attribute map.
        attributes = new NamedNodeMap(this);
        styleContainer = (nodeDocument.getContext()).getService(StyleContainerService.class).createContainer(this);
        domTokenList = new DOMTokenList(this, "class");
    }

    /**
     * Gets a collection of attributes of the Element.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.Attributes")
    public NamedNodeMap getAttributes() {
        // Returns the owned map itself, so changes made through it are changes to this element's
        // attributes.
        return attributes;
    }

    /**
     * Gets the number of child elements of element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.ChildElementCount")
    public final int getChildElementCount() {
        // The count is recomputed from a freshly built children collection on every call instead
        // of being cached.
        return getChildren().getLength();
    }

    /**
     * Gets an HTMLCollection of all child elements.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.Children")
    public final HTMLCollection getChildren() {
        // A new collection is built per call, restricted by a ChildElementFilter created for this
        // element.
        return new FilteredHTMLCollection(this, new ChildElementFilter(this));
    }

    /**
     * Gets the DOMTokenList that represents the class and provides handy tools to manipulate the
     * list as a part of class attribute.
     */
    @DOMNameAttribute(name = "classList")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.ClassList")
    public final DOMTokenList getClassList() {
        return domTokenList;
    }

    /**
     * Gets the value of the class attribute, or an empty string if it is absent.
     */
    @DOMNameAttribute(name = "className")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.ClassName")
    public final String getClassName() {
        // Absent and empty class attributes both yield the empty string here, unlike getAttribute,
        // which returns null when the attribute is absent.
        String className = getAttribute("class");
        return className ==  null ? StringHelper.Empty :className;
    }

    /**
     * Sets the value of the class attribute.
     */
    @DOMNameAttribute(name = "className")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.ClassName")
    public final void setClassName(String value) {
        // Routed through setAttribute, so name validation and HTML lowercasing apply just as for
        // any other attribute write.
        setAttribute("class", value);
    }

    /**
     * Gets the first child element of element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.FirstElementChild")
    public final Element getFirstElementChild() {
        // Mask 1 is the DOM element-only filter, so text and comment children are skipped; the
        // finally block disposes the walker even when the walk throws, and the result is null when
        // no element child exists.
        ITreeWalker walker = nodeDocument.createTreeWalker(this, 1L, null);
        try {
            return TypeCast.tryCast(walker.firstChild(), Element.class);
        } finally {
            if (walker != null) {
                walker.dispose();
            }
        }
    }

    /**
     * Gets or sets an element's identifier.
     */
    @DOMNameAttribute(name = "id")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.Id")
    public final String getId() {
        // Maps a missing id attribute to the empty string, the same way getClassName handles a
        // missing class.
        String id = getAttribute("id");
        return id == null ? StringHelper.Empty : id;
    }

    /**
     * Gets or sets an element's identifier.
     */
    @DOMNameAttribute(name = "id")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.Id")
    public final void setId(String value) {
        // Writes through setAttribute, so on HTML elements the stored attribute name is "id"
        // regardless of other casing.
        setAttribute("id", value);
    }

    /**
     * Gets the serialized markup of the element's content.
     */
    @DOMNameAttribute(name = "innerHTML")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.InnerHTML")
    public final String getInnerHTML() {
        // The InnerContentFilter built for this element limits serialization to its content, so
        // the element's own start and end tags are left out, unlike getOuterHTML.
        return (nodeDocument.getContext()).getService(HtmlSerializerService.class).getSerializer()
                .serialize(this, new InnerContentFilter(this), true);
    }

    /**
     * Replaces the element's content with the fragment parsed from the given markup.
     */
    @DOMNameAttribute(name = "innerHTML")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.InnerHTML")
    public final void setInnerHTML(String value) {

        // The fragment is parsed with this element as context; the context must be a
        // BrowsingContext, otherwise the cast throws ClassCastException before any change is made.
        DocumentFragment fragment = ((BrowsingContext) nodeDocument.getContext()).createFragment(this, value);
        Node content = this;
        // For elements that implement IDocumentFragmentElement, the node whose children are
        // replaced is the one their getContent returns, not the element itself.
        IDocumentFragmentElement fragmentElement = TypeCast.tryCast(this, IDocumentFragmentElement.class);
        if (fragmentElement != null) {
            content = fragmentElement.getContent();
        }

        // replaceAll receives the parsed fragment and the target node chosen above; the parse
        // happens first, so a parse failure leaves the old content untouched.
        replaceAll(fragment, content);
    }

    /**
     * Gets the last child element of element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.LastElementChild")
    public final Element getLastElementChild() {

        // Same walker setup as getFirstElementChild with lastChild instead; the walker is disposed
        // in the finally block on every path.
        ITreeWalker walker = nodeDocument.createTreeWalker(this, 1L, null);
        try {
            return TypeCast.tryCast(walker.lastChild(), Element.class);
        } finally {
            if (walker != null) {
                walker.dispose();
            }
        }
    }

    /**
     * Gets an element's local name.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.LocalName")
    public String getLocalName() {
        return localName;
    }

    /**
     * Gets an element's namespace.
     */
    @Override
    @DOMNameAttribute(name = "namespaceURI")
    @DOMNullableAttribute
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.NamespaceURI")
    public String getNamespaceURI() {
        // May return null for elements created without a namespace.
        return namespaceURI;
    }

    /**
     * Gets the element immediately following this one among its parent's children. If there is
     * no such element, returns null.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.NextElementSibling")
    public final Element getNextElementSibling() {
        // Walks forward through sibling links and skips every node whose type is not 1; for
        // siblings text, comment, then an element, it returns that element, and it returns null
        // once the links run out.
        Node node = getNextSibling();
        while (node != null) {
            if (node.getNodeType() == 1)
                return (Element)node;

            node = node.getNextSibling();
        }
        return null;
    }

    /**
     * Gets the node name, which is the element's tag name.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.NodeName")
    public String getNodeName() {
        // The node name is the stored tag name, not a value rebuilt from prefix and local name.
        return getTagName();
    }

    /**
     * Gets the node type; 1 for elements.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.NodeType")
    public int getNodeType() {
        // Node type 1 is what the sibling loops here test to tell elements apart from other nodes.
        return 1;
    }

    /**
     * Gets the serialized markup of the element itself and its content.
     */
    @DOMNameAttribute(name = "outerHTML")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.OuterHTML")
    public final String getOuterHTML() {
        // With no content filter the element itself is serialized along with its descendants.
        return (nodeDocument.getContext()).getService(HtmlSerializerService.class).getSerializer()
                .serialize(this, true);
    }

    /**
     * Replaces the element in its parent with the fragment parsed from the given markup.
     */
    @DOMNameAttribute(name = "outerHTML")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.OuterHTML")
    public final void setOuterHTML(String value) {
        // A detached element has nothing to be replaced in, so the call returns without parsing
        // the value.
        Node parent = getParentNode();
        if (parent == null) {
            return;
        }
        // Node type 9 is the DOM document type; the document's child element cannot be replaced
        // this way, so an error is raised.
        if (parent.getNodeType() == 9) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // Node type 11 is the DOM document fragment type, which is not an Element; a new HTML body
        // element, never inserted anywhere, serves as parsing context instead.
        if (parent.getNodeType() == 11) {
            parent = nodeDocument.createElementNS(Namespaces.HTML_NAMESPACE, "body");
        }
        // After these checks the parent is expected to be an Element, since the cast to Element
        // throws ClassCastException for any other node type.
        DocumentFragment fragment = ((BrowsingContext) nodeDocument.getContext()).createFragment((Element)parent, value);
        // The parent is read again rather than taken from the local variable, because that
        // variable may now hold the temporary body element instead of the real parent.
        getParentNode().replaceChild(fragment, this);
    }

    /**
     * Gets an element's namespace prefix.
     */
    @Override
    @DOMNameAttribute(name = "prefix")
    @DOMNullableAttribute
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.Prefix")
    public String getPrefix() {
        return prefix;
    }

    /**
     * Gets the element immediately preceding this one among its parent's children. If no such
     * element exists, returns null.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.PreviousElementSibling")
    public final Element getPreviousElementSibling() {
        // Mirror of getNextElementSibling walking backward through previous-sibling links; returns
        // null when no earlier element sibling exists.
        Node node = getPreviousSibling();
        while (node !=  null) {
            if (node.getNodeType() == 1)
                return (Element)node;

            node = node.getPreviousSibling();
        }
        return null;
    }

    /**
     * Gets the qualified name: prefix:localName, or the local name when there is no prefix.
     */
    @PropertyMarker
    @ApiType
    @DocReference(reference = "P:Aspose.Html.Dom.Element.QualifiedName")
    public final String getQualifiedName() {
        // Only null counts as no prefix: prefix "svg" with local name "rect" gives "svg:rect", a
        // null prefix gives "rect", and an empty prefix gives ":rect".
        return prefix == null ? localName : StringHelper.concat(new String[]{prefix, ":", localName});
    }

    /**
     * Gets the SchemaTypeInfo assigned to this element.
     */
    @DOMNameAttribute(name = "schemaTypeInfo")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.SchemaTypeInfo")
    public final TypeInfo getSchemaTypeInfo() {
        // A new TypeInfo wrapping this element is created on each call.
        return new TypeInfo(this);
    }

    /**
     * Gets the ShadowRoot of the Element, or null if none is attached or its mode is 1.
     */
    @DOMNameAttribute(name = "shadowRoot")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.ShadowRoot")
    public final ShadowRoot getShadowRoot() {
        // The field stays set when the mode is 1, so this returns null while attachShadow still
        // refuses to attach a second root.
        return shadowRoot !=  null && shadowRoot.getMode() != 1 ? shadowRoot : null;
    }

    /**
     * Gets the element's tag name.
     */
    @DOMNameAttribute(name = "tagName")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.TagName")
    public final String getTagName() {
        return tagName;
    }

    /**
     * Gets the concatenated text of all descendant text nodes.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.TextContent")
    public String getTextContent() {
        // Mask 4 is the DOM text-node filter, so nextNode visits descendant text nodes in document
        // order; for content "a", then an inner element with "b", then "c", the result is "abc",
        // and no text yields "".
        ITreeWalker walker = nodeDocument.createTreeWalker(this, 4L, null);
        TextBuilder2 sb = new TextBuilder2();
        Node current = null;

        while (null !=  walker.nextNode()) {
            current = walker.getCurrentNode();
            sb.append(current);
        }
        return sb.toString();
    }

    /**
     * Replaces the element's children with a single text node, or removes them when the value
     * is null or empty.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(documented = true, status = "origin", note = "", paramRef = "", methodRef = "", overloadRef = "", reference = "P:Aspose.Html.Dom.Element.TextContent")
    public void setTextContent(String value) {
        // A null or empty value leaves childNode null, so replaceAll only removes the existing
        // children and inserts nothing.
        Text childNode = null;
        if (!StringHelper.isNullOrEmpty(value)) {
            childNode = new Text(value, nodeDocument);
        }

        replaceAll(childNode, this);
    }

    /**
     * Attaches a shadow root to the element and returns it.
     */
    @Api
    @DOMNameAttribute(name = "attachShadow")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.AttachShadow(#1)", methodRef = "M:Aspose.Html.Dom.Element.AttachShadow", overloadRef = "M:Aspose.Html.Dom.Element.AttachShadow(ShadowRootMode)", reference = "M:Aspose.Html.Dom.Element.AttachShadow(ShadowRootMode)")
    public final ShadowRoot attachShadow(int shadowRootMode){
        // The three checks run in order (HTML namespace, supported tag, no existing root); a div
        // outside the HTML namespace fails at the first one.
        if(!StringHelper.equals(getNamespaceURI(), Namespaces.HTML_NAMESPACE))
        {
            ExceptionHelper.throwNotSupportedError();
        }
        if(!ShadowSupportedElements.containsItem(_Tag))
        {
            ExceptionHelper.throwNotSupportedError();
        }
        if(shadowRoot!=null)
        {
            ExceptionHelper.throwInvalidStateError();
        }

        // The root is stored before it is returned, which is what makes any later attachShadow
        // call on this element fail.
        shadowRoot = new ShadowRoot(nodeDocument, shadowRootMode, this);
        return shadowRoot;
    }

    /**
     * Returns equality with this element's tag rather than an ordering: false for null, otherwise
     * whether _Tag equals the given tag.
     */
    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Element.CompareTo(Tag)")
    public final boolean compareTo(TagName other){

        // The null check comes first, so a null argument never reaches the equality test on _Tag.
        if (ObjectExtensions.equals((Object)null, other))
        {
            return false;
        }
        return ObjectExtensions.equals(_Tag, other);
    }

    /**
     * Releases the attributes and any disposable values stored with setData.
     */
    @Override
    @Api
    @DisposeMarker
    @ApiOverride
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.Dispose(#1)", methodRef = "M:Aspose.Html.Dom.Element.Dispose", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.Dispose(bool)")
    protected void dispose(boolean disposing) {
        // The base class is disposed first; attributes and stored data are released only when
        // disposing is true.
        super.dispose(disposing);
        if (disposing) {
            attributes.dispose();
            // Each stored value that is Disposable is disposed, the iterator itself is disposed in
            // finally when it supports that, and the store is cleared so getData returns null
            // afterward.
            Iterator values = store.getValues().iterator();
            try {
                while (values.hasNext()){
                    Object v = values.next();
                    Disposable d = TypeCast.tryCast(v, Disposable.class);
                    if (d != null) {
                        d.dispose();
                    }
                }
            } finally {
                if (TypeCast.isInstance(values, Disposable.class)) ((Disposable)values).dispose();
            }
            store.clear();
        }
    }

    /**
     * Returns String attribute value by name
     */
    @Api
    @DOMNameAttribute(name = "getAttribute")
    @DOMNullableAttribute
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.GetAttribute(#1)", methodRef = "M:Aspose.Html.Dom.Element.GetAttribute", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.GetAttribute(string)")
    public final String getAttribute(String name)
    {
        // Looks the name up through the map's getNamedItem and returns null, not "", when the
        // attribute is absent.
        Attr attr = attributes.getNamedItem(name);
        if (attr ==  null)
            return (String) null;
        return attr.getValue();
    }

    @Api
    @DOMNameAttribute(name = "getAttributeNS")
    @DOMNullableAttribute
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.GetAttributeNS(#2)", methodRef = "M:Aspose.Html.Dom.Element.GetAttributeNS", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.GetAttributeNS(string,string)")
    public final String getAttributeNS(String namespaceURI, String localName){
        // The static helper matches on namespace and local name with this element as owner; a
        // missing attribute gives null.
        Attr attr = NamedNodeMap.getAttribute(namespaceURI, localName, this);
        if (attr != null) {
            return attr.getValue();
        }
        return null;
    }

    /**
     * Retrieves an attribute node by name.
     */
    @Api
    @DOMNameAttribute(name = "getAttributeNode")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.GetAttributeNode(#1)", methodRef = "M:Aspose.Html.Dom.Element.GetAttributeNode", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.GetAttributeNode(string)")
    public final Attr getAttributeNode(String name){
        // name comparison mode: 4 by default, 5 for HTML-namespace elements in documents of mode 1
        int matchMode = 4;
        // Both conditions must hold to switch to mode 5; an HTML element in a document of any
        // other mode, or a non-HTML element anywhere, keeps mode 4.
        if(StringHelper.equals(getNamespaceURI(), Namespaces.HTML_NAMESPACE) && Document2.DocumentHelper.getMode(nodeDocument)==1)
        {
            matchMode = 5;
        }
        // A linear scan over all attributes that returns the first whose name matches under the
        // chosen mode, so its result can differ from the getNamedItem lookup that getAttribute
        // uses.
        Iterator iterator = getAttributes().iterator();
        try {
            while (iterator.hasNext()) {
                Attr attr = (Attr) iterator.next();
                if(StringHelper.equalsWithMode(name, attr.getName(), (short)matchMode))
                    return attr;
            }
        } finally {
            // Runs even on the early return from inside the loop, so a disposable iterator is
            // always released.
            if (TypeCast.isInstance(iterator, Disposable.class)) ((Disposable)iterator).dispose();
        }
        return null;
    }

    /**
     * Returns Attr attribute node by specified name and namespace
     */
    @Api
    @DOMNameAttribute(name = "getAttributeNodeNS")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.GetAttributeNodeNS(#2)", methodRef = "M:Aspose.Html.Dom.Element.GetAttributeNodeNS", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.GetAttributeNodeNS(string,string)")
    public final Attr getAttributeNodeNS(String namespaceURI, String localName)
    {
        // Same namespace and local-name lookup as getAttributeNS, but returns the node itself;
        // null when absent.
        return NamedNodeMap.getAttribute(namespaceURI, localName, this);
    }

    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Element.GetData(string)")
    public final Object getData(String key)
    {
        // A missing key and a key stored with a null value both return null, so callers cannot
        // tell the two apart.
        if(store.containsKey(key))
        {
            return store.get_Item(key);
        }
        return  null;
    }

    /**
     * Returns an HTMLCollection of the elements in the subtree that have the given class names.
     */
    @Api
    @DOMNameAttribute(name = "getElementsByClassName")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.GetElementsByClassName(#1)", methodRef = "M:Aspose.Html.Dom.Element.GetElementsByClassName", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.GetElementsByClassName(string)")
    public final HTMLCollection getElementsByClassName(String className)
    {
        // A fresh collection per call, filtered by the class-name string exactly as passed.
        return new FilteredHTMLCollection(this, new ClassNameFilter(className));
    }

    /**
     * Returns an HTMLCollection of the elements in the subtree with the given tag name.
     */
    @Api
    @DOMNameAttribute(name = "getElementsByTagName")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.GetElementsByTagName(#1)", methodRef = "M:Aspose.Html.Dom.Element.GetElementsByTagName", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.GetElementsByTagName(string)")
    public final HTMLCollection getElementsByTagName(String tagName)
    {
        // A fresh collection per call, filtered by a TagNameFilter for the given name.
        return new FilteredHTMLCollection(this, new TagNameFilter(tagName));
    }

    /**
     * Returns an HTMLCollection of the elements in the subtree with the given namespace and
     * local name.
     */
    @Api
    @DOMNameAttribute(name = "getElementsByTagNameNS")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.GetElementsByTagNameNS(#2)", methodRef = "M:Aspose.Html.Dom.Element.GetElementsByTagNameNS", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.GetElementsByTagNameNS(string,string)")
    public final HTMLCollection getElementsByTagNameNS(String namespaceURI, String localName)
    {
        // The document's name table supplies the interned "*" string, which NamespaceTagFilter
        // receives along with the namespace and local name.
        return new FilteredHTMLCollection(this, new NamespaceTagFilter(namespaceURI, localName, nodeDocument.getNameTable().intern("*")));
    }

    /**
     * Checks if attribute for specified node exists
     */
    @Api
    @DOMNameAttribute(name = "hasAttribute")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.HasAttribute(#1)", methodRef = "M:Aspose.Html.Dom.Element.HasAttribute", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.HasAttribute(string)")
    public final boolean hasAttribute(String name)
    {
        // name comparison mode: 4 by default, 5 for HTML-namespace elements in documents of mode 1
        int matchMode = 4;
        // Uses the same mode choice and scan as getAttributeNode, so hasAttribute(n) is true
        // exactly when getAttributeNode(n) is not null.
        if(StringHelper.equals(getNamespaceURI(), Namespaces.HTML_NAMESPACE) && Document2.DocumentHelper.getMode(nodeDocument)==1)
        {
            matchMode = 5;
        }
        Iterator iterator = getAttributes().iterator();
        try {
            while (iterator.hasNext()) {
                Attr attr = (Attr) iterator.next();
                if(StringHelper.equalsWithMode(name, attr.getName(), (short)matchMode))
                    return true;
            }
        } finally {
            // Disposes a disposable iterator on both the early-true and the fall-through path.
            if (TypeCast.isInstance(iterator, Disposable.class)) ((Disposable)iterator).dispose();
        }
        return false;
    }

    /**
     * Checks if attribute for specified node exists
     */
    @Api
    @DOMNameAttribute(name = "hasAttributeNS")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.HasAttributeNS(#2)", methodRef = "M:Aspose.Html.Dom.Element.HasAttributeNS", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.HasAttributeNS(string,string)")
    public final boolean hasAttributeNS(String namespaceURI, String localName)
    {
        // True exactly when getAttributeNodeNS would return a node for the same arguments.
        Attr attr = NamedNodeMap.getAttribute(namespaceURI, localName, this);
        return attr !=  null;
    }

    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", note = "", paramRef = "", methodRef = "M:Aspose.Html.Dom.Element.HasAttributes", overloadRef = "M:Aspose.Html.Dom.Element.HasAttributes", reference = "M:Aspose.Html.Dom.Element.HasAttributes()")
    public boolean hasAttributes()
    {
        // True as soon as the owned map holds at least one attribute of any namespace.
        return attributes.getLength()> 0;
    }

    @Override
    @Api
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.QuerySelector(#1)", methodRef = "M:Aspose.Html.Dom.Element.QuerySelector", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.QuerySelector(string)")
    public final Element querySelector(String selectors)
    {
        // The selector engine of the browsing context does the matching with this element as
        // scope; a context that is not a BrowsingContext makes the cast throw.
        return ((BrowsingContext) nodeDocument.getContext()).getSelectorEngine().querySelector(selectors, this);
    }

    @Override
    @Api
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.QuerySelectorAll(#1)", methodRef = "M:Aspose.Html.Dom.Element.QuerySelectorAll", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.QuerySelectorAll(string)")
    public final NodeList querySelectorAll(String selectors)
    {
        // Same delegation as querySelector, returning every match as a NodeList instead of the
        // first one.
        return ((BrowsingContext) nodeDocument.getContext()).getSelectorEngine().querySelectorAll(selectors, this);
    }

    /**
     * Method removes Element node from the parent node.
     */
    @Override
    @Api
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", note = "", paramRef = "", methodRef = "M:Aspose.Html.Dom.Element.Remove", overloadRef = "M:Aspose.Html.Dom.Element.Remove", reference = "M:Aspose.Html.Dom.Element.Remove()")
    public final void remove()
    {
        // A detached element is left as is; otherwise its parent removes it.
        if(getParentNode()!=null)
            getParentNode().removeChild(this);
    }

    /**
     * Removes the attribute with the specified name.
     */
    @Api
    @DOMNameAttribute(name = "removeAttribute")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.RemoveAttribute(#1)", methodRef = "M:Aspose.Html.Dom.Element.RemoveAttribute", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.RemoveAttribute(string)")
    public final void removeAttribute(String name){
        // Removal by name is handled entirely by the static NamedNodeMap helper with this element
        // as owner.
        NamedNodeMap.removeAttribute(name, this);
    }

    /**
     * Removes the attribute with the specified namespace and local name.
     */
    @Api
    @DOMNameAttribute(name = "removeAttributeNS")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.RemoveAttributeNS(#2)", methodRef = "M:Aspose.Html.Dom.Element.RemoveAttributeNS", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.RemoveAttributeNS(string,string)")
    public final void removeAttributeNS(String namespace, String localName)
    {
        // Removal by namespace and local name goes through the static helper with this element as
        // owner.
        NamedNodeMap.removeAttribute(namespace, localName, this);
    }

    @Api
    @DOMNameAttribute(name = "removeAttributeNode")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.RemoveAttributeNode(#1)", methodRef = "M:Aspose.Html.Dom.Element.RemoveAttributeNode", overloadRef = "M:Aspose.Html.Dom.Element.RemoveAttributeNode(Attr)", reference = "M:Aspose.Html.Dom.Element.RemoveAttributeNode(Attr)")
    public final Attr removeAttributeNode(Attr attr)
    {
        // An Attr not held by this element raises a not-found error before anything is removed; on
        // success the same Attr is returned.
        if (!NamedNodeMap.contains(this, attr)) {
            ExceptionHelper.throwNotFoundError();
        }

        NamedNodeMap.remove(attr, this);
        return attr;
    }

    /**
     * Sets the value of an attribute on the specified element
     */
    @Api
    @DOMNameAttribute(name = "setAttribute")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.SetAttribute(#2)", methodRef = "M:Aspose.Html.Dom.Element.SetAttribute", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.SetAttribute(string,string)")
    public final void setAttribute(String name, String value){
        Attr attr;
        // Validation runs on the name as given and before lowercasing; an invalid name raises an
        // invalid-character error and nothing is changed.
        if(!NameValidator.isValidName(name)){
            ExceptionHelper.throwInvalidCharacterError();
        }

        // Only HTML-namespace elements lowercase the name: "DATA-X" becomes "data-x" on an HTML
        // element but stays "DATA-X" on an element in another namespace.
        if(StringHelper.equals(Namespaces.HTML_NAMESPACE, getNamespaceURI())){
            name = StringHelper.toLower(name);
        }
        // The lookup uses the possibly lowercased name, so setAttribute("ID", v) on an HTML
        // element updates an existing "id" attribute instead of adding a second one.
        attr = attributes.getNamedItem(name);
        // A new attribute gets its value before NamedNodeMap.append adds it to the map; an
        // existing attribute is updated in place through Attr.change, keeping its node identity.
        if(attr==null)
        {
            attr = new Attr(DOMName.create(name, prefix, null,  nodeDocument), nodeDocument);
            Attr.setValue(this, attr, value);
            NamedNodeMap.append(attr, this);
        }
        else
            Attr.change(attr, this, value);

    }

    /**
     * Sets the value of a namespaced attribute.
     */
    @Api
    @DOMNameAttribute(name = "setAttributeNS")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.SetAttributeNS(#3)", methodRef = "M:Aspose.Html.Dom.Element.SetAttributeNS", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.SetAttributeNS(string,string,string)")
    public final void setAttributeNS(String namespaceURI, String qualifiedName, String value){
        // These locals shadow the element's localName and prefix fields, so parsing a qualified
        // name here never alters the element's own name.
        String localName = null;
        String prefix = null;
        // One-slot arrays act as out-parameters for DOMName.parse: the namespace goes in with the
        // caller's value, prefix and local name start as null, and all three are read back after
        // the call.
        String[] namespaces = new String[] { namespaceURI };
        String[] prefixes = new String[]{ prefix };
        String[] localNames = new String[] { localName };

        DOMName.parse(qualifiedName, namespaces, prefixes, localNames, nodeDocument);
        namespaceURI = namespaces[0];
        prefix = prefixes[0];
        localName = localNames[0];

        // The parsed prefix, local name and namespace, not the raw qualified name, decide which
        // attribute is set or created.
        NamedNodeMap.setAttributeValue(this, localName, value, prefix, namespaceURI);
    }

    @Api
    @DOMNameAttribute(name = "setAttributeNode")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.SetAttributeNode(#1)", methodRef = "M:Aspose.Html.Dom.Element.SetAttributeNode", overloadRef = "M:Aspose.Html.Dom.Element.SetAttributeNode(Attr)", reference = "M:Aspose.Html.Dom.Element.SetAttributeNode(Attr)")
    public final Attr setAttributeNode(Attr attr){
        // The result is whatever NamedNodeMap.setAttribute returns for this element as owner.
        return NamedNodeMap.setAttribute(attr, this);
    }

    @Api
    @DOMNameAttribute(name = "setAttributeNodeNS")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.SetAttributeNodeNS(#1)", methodRef = "M:Aspose.Html.Dom.Element.SetAttributeNodeNS", overloadRef = "M:Aspose.Html.Dom.Element.SetAttributeNodeNS(Attr)", reference = "M:Aspose.Html.Dom.Element.SetAttributeNodeNS(Attr)")
    public final Attr setAttributeNodeNS(Attr attr){
        // Identical to setAttributeNode; both delegate to the same helper with the same arguments.
        return NamedNodeMap.setAttribute(attr, this);
    }

    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Element.SetData(string,object)")
    public final void setData(String key, Object data)
    {
        // An existing key is overwritten; a value replaced here leaves the store, so the disposal
        // loop in dispose will no longer reach it.
        store.set_Item(key, data);
    }

    @Api
    @DOMNameAttribute(name = "setIdAttribute")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.SetIdAttribute(#2)", methodRef = "M:Aspose.Html.Dom.Element.SetIdAttribute", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.SetIdAttribute(string,bool)")
    public final void setIdAttribute(String name, boolean isId)
    {
        // Uses getAttributeNode's name matching; when no attribute matches, the call does nothing.
        Attr attr = getAttributeNode(name);
        if (attr != null) {
            attr.setId(isId);
        }
    }

    @Api
    @DOMNameAttribute(name = "setIdAttributeNS")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.SetIdAttributeNS(#3)", methodRef = "M:Aspose.Html.Dom.Element.SetIdAttributeNS", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.SetIdAttributeNS(string,string,bool)")
    public final void setIdAttributeNS(String namespace, String name, boolean isId)
    {
        // Namespace-based variant; an absent attribute is silently ignored.
        Attr attr = getAttributeNodeNS(namespace, name);
        if(attr != null)
            attr.setId(isId);
    }

    @Api
    @DOMNameAttribute(name = "setIdAttributeNode")
    @Exported
    @DocReference(documented = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramRef = "M:Aspose.Html.Dom.Element.SetIdAttributeNode(#2)", methodRef = "M:Aspose.Html.Dom.Element.SetIdAttributeNode", overloadRef = "", reference = "M:Aspose.Html.Dom.Element.SetIdAttributeNode(Attr,bool)")
    public final void setIdAttributeNode(Attr attr, boolean isId)
    {
        // Looks up by the given node's name rather than using that node, so the flag lands on this
        // element's attribute with that name even when attr is a different Attr object.
        Attr item = getAttributeNode(attr.getName());
        if (item != null)
        {
            item.setId(isId);
        }
    }

    /**
     * Static accessors that let other classes read the private style container and _Tag of an
     * element without instance methods for them.
     */
    @Exported
    @Static
    @DocReference(reference = "T:Aspose.Html.Dom.Element.ElementHelper")
    public static class ElementHelper{
        @Exported
        @Static
        @DocReference(reference = "M:Aspose.Html.Dom.Element.ElementHelper.GetStyleContainer(Element)")
        public static StyleContainer getStyleContainer (Element element) {
            // Returns the container created in the constructor; element must not be null.
            return element.styleContainer;
        }
        @Exported
        @Static
        @DocReference(reference = "M:Aspose.Html.Dom.Element.ElementHelper.GetTag(Element)")
        public static TagName getTag (Element element) {
            // Returns the tag derived from the local name at construction; element must not be
            // null.
            return element._Tag;
        }
    }
}
