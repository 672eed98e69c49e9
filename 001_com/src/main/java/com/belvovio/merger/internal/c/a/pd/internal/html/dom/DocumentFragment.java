/*
 * Implements the parent-node API for a fragment node that holds child nodes of its own. First and
 * last element children are found with tree walkers from the owner document that show elements
 * only, and each walker is disposed in a finally block once its single query is answered. Markup
 * output goes through the context's FormatterProvider service. Parsing new inner markup and
 * running selector queries both go through the context cast to BrowsingContext, so that context
 * must be one. The inner HTML and text content setters build the new content first and then hand
 * it to replaceAll together with this fragment.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.FilteredHTMLCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.HTMLCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.NodeList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.ITreeWalker;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.ChildElementFilter;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.InnerHtmlFilter;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.FormatterProvider;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;

@DOMNameAttribute(name = "DocumentFragment")
@Api
@DOMObjectAttribute
@Exported
@DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "T:Aspose.Html.Dom.DocumentFragment")
public class DocumentFragment extends Node implements IParentNode {

    /**
     * Returns the number of element nodes that are children of the DocumentFragment.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentFragment.ChildElementCount")
    public final int getChildElementCount() {
        // The count is taken from a freshly built filtered collection on each call. For example,
        // children text, div, comment, span give 2 when the filter keeps elements only.
        return getChildren().getLength();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentFragment.Children")
    public final HTMLCollection getChildren() {
        // A new collection object is created on every call. Whatever ChildElementFilter admits is
        // what both this getter and getChildElementCount report.
        return new FilteredHTMLCollection(this, new ChildElementFilter(this));
    }


    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentFragment.FirstElementChild")
    public final Element getFirstElementChild() {
        // 1L shows element nodes only
        ITreeWalker walker = getOwnerDocument().createTreeWalker(this, 1L, null);
        try {
            // firstChild on a walker rooted here that shows only elements gives the first child
            // element; TypeCast then narrows the returned node to Element.
            return TypeCast.cast(walker.firstChild(), Element.class);
        } finally {
            // Disposing in finally releases the walker both on a normal return and when the cast
            // throws.
            if (walker != null)
                walker.dispose();
        }
    }


    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentFragment.InnerHTML")
    public final String getInnerHTML() {
        // The formatter is looked up from the document's context on every call rather than cached
        // on the fragment.
        FormatterProvider formater = nodeDocument.getContext().getService(FormatterProvider.class);
        // Unlike getOuterHTML, an InnerHtmlFilter built for this fragment is passed in, so output
        // depends on what that filter lets through.
        String testHtml = formater.getFormatter().format(this, new InnerHtmlFilter(this), true);
        return testHtml;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentFragment.InnerHTML")
    public final void setInnerHTML(String value) {
        DocumentFragment rootNode = this;
        // This cast throws ClassCastException if the document's context is not a BrowsingContext.
        BrowsingContext browser = (BrowsingContext) nodeDocument.getContext();
        // Java evaluates parseFragment before replaceAll is entered. If parsing throws, the
        // existing children are still in place.
        replaceAll(browser.parseFragment(rootNode, value), rootNode);

    }

    /**
     * Returns the DocumentFragment's last child that is an element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentFragment.LastElementChild")
    public final Element getLastElementChild() {
        // Mirrors getFirstElementChild, taking lastChild of the same kind of element-only walker
        // and disposing it in finally.
        ITreeWalker walker = getOwnerDocument().createTreeWalker(this, 1L, null);
        try {
            return TypeCast.cast(walker.lastChild(), Element.class);
        } finally {
            if (walker != null)
                walker.dispose();
        }
    }

    /**
     * Returns the next sibling element directly after the element, skipping non-element nodes in between, and returns null if the element has no sibling elements following.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentFragment.NextElementSibling")
    public final Element getNextElementSibling() {

        // Walks forward from the fragment's own next sibling, not from its children, skipping
        // every non-element node. For example, siblings text, comment, div return the div.
        Node node = getNextSibling();
        while (node != null) {
            // Node type 1 is the element type in DOM numbering, so the cast below cannot fail for
            // a conforming Node.
            if (node.getNodeType() == 1) {
                return (Element) node;
            }
            node = node.getNextSibling();
        }
        // Reached when the sibling chain ends without an element, including when there is no next
        // sibling at all.
        return null;
    }

    /**
     * Gets a string that represents the name of the DocumentFragment and depends on a node type.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentFragment.NodeName")
    public String getNodeName() {
        // The name comes from a field on the owning document, as with the other node kinds, rather
        // than from a literal here.
        return nodeDocument.strDocumentFragmentName;
    }

    /**
     * Gets a value that represents the type of the DocumentFragment node.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentFragment.NodeType")
    public int getNodeType() {
        // document fragment node
        return 11;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentFragment.OuterHTML")
    public final String getOuterHTML() {
        FormatterProvider formater = nodeDocument.getContext().getService(FormatterProvider.class);
        // The whole fragment is formatted with no node filter, which is the only difference from
        // getInnerHTML.
        return formater.getFormatter().format(this, true);
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentFragment.OuterHTML")
    public final void setOuterHTML(String value) {
        // setting the outer HTML of a fragment has no effect
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentFragment.PreviousElementSibling")
    public final Element getPreviousElementSibling() {
        // Backward counterpart of getNextElementSibling: it follows getPreviousSibling and returns
        // the first node of type 1, or null.
        Node node = getPreviousSibling();
        while (node != null) {
            if (node.getNodeType() == 1) {
                return (Element) node;
            }
            node = node.getPreviousSibling();
        }
        return null;
    }

    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentFragment.TextContent")
    public String getTextContent() {
        // 4L shows text nodes only
        ITreeWalker walker = nodeDocument.createTreeWalker(this, 4L, null);
        // Collects the text of each visited node in the order the walker reports them.
        TextBuilder text = new TextBuilder();
        // nextNode moves through descendants of the root in document order and returns null once
        // they run out, which ends the loop. For example, a fragment holding a paragraph with "a"
        // followed by text "b" yields "ab".
        while (walker.nextNode() != null) {
            text.append(walker.getCurrentNode());
        }
        // A fragment with no text descendants gives an empty builder, so the result is an empty
        // string rather than null.
        String str = text.toString();
        return str;
    }

    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentFragment.TextContent")
    public void setTextContent(String value) {
        // When value is empty no Text node is created, and replaceAll receives null instead of an
        // empty Text node.
        Text node = null;
        if (StringHelper.isNotEmpty(value))
            node = new Text(value, nodeDocument);
        // Like setInnerHTML, all current children are replaced in one call, here by the single new
        // Text node or by nothing.
        replaceAll(node, this);
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.DocumentFragment.#ctor(Document)")
    DocumentFragment(Document document) {
        // Package-private, so only code in this package can create fragments, always tied to a
        // document.
        super(document);
    }

    /**
     * Returns first element that is a descendant of node that matches selectors.
     */
    @Override
    @Api
    @Exported
    @DocReference(flag = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", remarks = "M:Aspose.Html.Dom.DocumentFragment.QuerySelector(#1)", seeAlso = "M:Aspose.Html.Dom.DocumentFragment.QuerySelector", seeAlsoRef = "", value = "M:Aspose.Html.Dom.DocumentFragment.QuerySelector(string)")
    public final Element querySelector(String selectors) {
        BrowsingContext browser = (BrowsingContext) nodeDocument.getContext();
        // Selector parsing and matching are left to the browsing context's query engine, with this
        // fragment passed as the scope to search under.
        return browser.getQueryEngine().querySelector(selectors, this);

    }

    /**
     * Returns all element descendants of node that match selectors.
     */
    @Override
    @Api
    @Exported
    @DocReference(flag = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", remarks = "M:Aspose.Html.Dom.DocumentFragment.QuerySelectorAll(#1)", seeAlso = "M:Aspose.Html.Dom.DocumentFragment.QuerySelectorAll", seeAlsoRef = "", value = "M:Aspose.Html.Dom.DocumentFragment.QuerySelectorAll(string)")
    public final NodeList querySelectorAll(String selectors) {
        BrowsingContext browser = (BrowsingContext) nodeDocument.getContext();
        // Same delegation as querySelector, using the same cast, but the engine returns every
        // match as a NodeList.
        return browser.getQueryEngine().querySelectorAll(selectors, this);
    }
}
