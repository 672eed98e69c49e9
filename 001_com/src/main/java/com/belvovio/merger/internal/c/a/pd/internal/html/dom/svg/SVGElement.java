/*
 * Serves as the shared base for SVG DOM elements. The constructor builds a backing element through
 * the document's browsing context and then registers the SVG event group. The class keeps a list
 * of property bindings that callers append to through addSVGAttributeBinding. It also exposes the
 * element's class, id and inline style, and reads the read-only and not-rendered bits from the
 * node's flag set. Ancestor lookups walk parent links and compare tag names, and getSVGContext is
 * chained onto getOwnerSVGElement, so both return null for an element with no svg ancestor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.ApiVersion;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.EventTarget;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IElementCSSInlineStyle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.InlineStyleData;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.EventGroups;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.l40h.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.l40u.SVGPropertyBinding;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.MarkdownSyntaxIsTight;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.MarkdownTextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.le.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DOMNameAttribute(name = "SVGElement")
@Api
@DOMObjectAttribute
@ApiVersion(version = 3)
@Exported
@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "T:Aspose.Html.Dom.Svg.SVGElement")
public class SVGElement extends Element implements IElementCSSInlineStyle {
	/**
	 * Holds the bindings passed to addSVGAttributeBinding; it starts as an empty list and is never
	 * reassigned here, so getSVGAttributeBindings never returns null.
	 */
	@Internal2
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGElement.bindings")
	private List2<SVGPropertyBinding> bindings = new List2<>();

	/**
	 * Binding tied to the "class" attribute and read back through getClassName_SVGElement_New as
	 * an animated string.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGElement.className")
	private final SVGStringAttribute className = new SVGStringAttribute(this, "class");

	@DOMNameAttribute(name = "className")
	@Api
	@PropertyMarker
	@MarkdownSyntaxIsTight
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGElement.ClassName")
	public final SVGAnimatedString getClassName_SVGElement_New() {
		return (SVGAnimatedString) className.getAnimatedValue();
	}

	@DOMNameAttribute(name = "id")
	@Api
	@PropertyMarker
	@MarkdownSyntaxIsTight
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGElement.Id")
	public final String getId_SVGElement_New() {
		// Presence is checked first so an element without an id yields the empty string instead of
		// whatever getAttribute returns for a missing attribute.
		if (hasAttribute("id")) {
			return getAttribute("id");
		}
		return StringHelper.Empty;
	}

	@DOMNameAttribute(name = "id")
	@Api
	@PropertyMarker
	@MarkdownSyntaxIsTight
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGElement.Id")
	public final void setId_SVGElement_New(String value) {
		// The READ_ONLY bit is tested before setAttribute, and a read-only node is reported
		// through ExceptionHelper.throwNoModificationAllowedError.
		if (Node.NodeAccess.getFlags(this).isSet(Node.NodeFlags.READ_ONLY)) {
			ExceptionHelper.throwNoModificationAllowedError();
		}
		setAttribute("id", value);
	}

	@PropertyMarker
	@ApiType
	@DocReference(docId = "P:Aspose.Html.Dom.Svg.SVGElement.IsReadOnly")
	public final boolean isReadOnly() {
		// True only when the READ_ONLY bit is set in the node's flags; setId_SVGElement_New
		// applies the same test before writing.
		return Node.NodeAccess.getFlags(this).isSet(Node.NodeFlags.READ_ONLY);
	}

	@PropertyMarker
	@ApiType
	@DocReference(docId = "P:Aspose.Html.Dom.Svg.SVGElement.IsRendered")
	public final boolean isRendered() {
		// Rendered is the default answer; only a set NOT_RENDERED bit makes this return false.
		if (Node.NodeAccess.getFlags(this).isSet(Node.NodeFlags.NOT_RENDERED)) {
			return false;
		}
		return true;
	}

	@DOMNameAttribute(name = "ownerSVGElement")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGElement.OwnerSVGElement")
	public final SVGSVGElement getOwnerSVGElement() {
		// The walk starts at the parent, so the element itself is never returned even when it is
		// an svg element, and the first ancestor whose tag name equals "svg" exactly
		// (case-sensitive) wins. For a circle inside a g inside an svg, the loop checks g, then
		// svg, and returns the svg.
		for (Element e = getParentElement(); e != null; e = e.getParentElement()) {
			if ("svg".equals(e.getTagName())) {
				// The cast assumes any element tagged "svg" is an SVGSVGElement; otherwise
				// ClassCastException is raised.
				return (SVGSVGElement) e;
			}

		}

		return null;
	}

	@PropertyMarker
	@ApiType
	@MarkdownTextWriter
	@DocReference(docId = "P:Aspose.Html.Dom.Svg.SVGElement.SVGContext")
	public ModeScore getSVGContext() {
		// Delegates to the nearest svg ancestor, so an element inside nested svg elements gets the
		// inner svg's context, not the outermost one's.
		SVGSVGElement e = getOwnerSVGElement();
		if (e != null) {
			return e.getSVGContext();
		} else {
			return null;
		}
	}

	@Override
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGElement.Style")
	public final ICSSStyleDeclaration getStyle() {
		// The element's style data is cast to InlineStyleData, and the declaration returned comes
		// from that object.
		return ((InlineStyleData) Element.ElementAccess.getStyleData(this)).getDeclaration();
	}

	@DOMNameAttribute(name = "tabIndex")
	@PropertyMarker
	@ApiType
	@DocReference(docId = "P:Aspose.Html.Dom.Svg.SVGElement.TabIndex")
	public final long getTabIndex() {
		return 0;
	}

	@DOMNameAttribute(name = "tabIndex")
	@PropertyMarker
	@ApiType
	@DocReference(docId = "P:Aspose.Html.Dom.Svg.SVGElement.TabIndex")
	public final void setTabIndex(long value) {

	}

	@DOMNameAttribute(name = "viewportElement")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGElement.ViewportElement")
	public final SVGElement getViewportElement() {
		// Same upward walk as getOwnerSVGElement, but a "symbol" ancestor also ends it. For a path
		// inside a symbol inside an svg, the symbol is returned. The cast assumes both tag names
		// belong to SVGElement instances.
		for (Element e = getParentElement(); e != null; e = e.getParentElement()) {
			if ("svg".equals(e.getTagName()) || "symbol".equals(e.getTagName())) {
				return (SVGElement) e;
			}

		}

		return null;
	}

	@ApiType
	@DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGElement.#ctor(DOMName,Document)")
	public SVGElement(DOMName d, Document2 document) {
		// the backing element is created through the document's browsing context
		super(((BrowsingContext) document.getContext()).getElementProvider().create(d, document));
		// Registration happens only after super returns, because the event data is reached through
		// this object.
		EventTarget.EventTargetAccess.getEventData(this).register(EventGroups.SVG);
	}

	@ApiType
	@DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGElement.AddSVGAttributeBinding(ISVGProperyBinding)")
	public final void addSVGAttributeBinding(SVGPropertyBinding binding) {
		// Appends without checking for null or duplicates, so the same binding can appear more
		// than once in the list.
		bindings.addItem(binding);
	}

	@DOMNameAttribute(name = "blur")
	@ApiType
	@DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGElement.Blur()")
	public final void blur() {

	}

	@DOMNameAttribute(name = "focus")
	@ApiType
	@DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGElement.Focus()")
	public final void focus() {

	}

	@ApiType
	@DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGElement.GetSVGAttributeBindings()")
	public final GenericList<SVGPropertyBinding> getSVGAttributeBindings() {
		// Returns the field itself rather than a copy, so bindings added later are visible through
		// a reference obtained earlier.
		return bindings;
	}
}
