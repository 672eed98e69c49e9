package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.html.collections.HTMLCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.NodeList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNoInterfaceObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNullableAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.IElementTraversal;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 * Members shared by nodes that can hold child elements. The element count and the first and last
 * element child are redeclared from IElementTraversal with Override, so one implementation serves
 * both interfaces. This interface adds the children collection and selector queries. querySelector
 * is marked nullable and gives the first match in tree order. querySelectorAll has no such mark
 * and returns a NodeList of all matches. Only elements are counted or returned by these members;
 * text, comment and other non-element children are skipped.
 */
@Api
@DOMNoInterfaceObjectAttribute
@Exported
@DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "T:Aspose.Html.Dom.IParentNode")
public interface IParentNode extends IElementTraversal {
	
	/**
     * Returns the number of child nodes that are elements
     */
	@Override
	@Api
    @PropertyMarker
    @DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.IParentNode.ChildElementCount")
	int getChildElementCount();
	
    /**
     * A collection composed only of child elements that are elements.
     */
    @DOMNameAttribute(name = "children")
    @Api
    @PropertyMarker
    @DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.IParentNode.Children")
    HTMLCollection getChildren();
	
	/**
     * Returns the first child that is an element, and null otherwise.
     */
	@Override
	@Api
	@PropertyMarker
	@DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.IParentNode.FirstElementChild")
	Element getFirstElementChild();
	
	/**
     * Returns the last child that is an element, and null otherwise.
     */
    @Override
    @Api
    @PropertyMarker
    @DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.IParentNode.LastElementChild")
    Element getLastElementChild();
    
    /**
     * Returns the first element that is a descendant of node that matches selectors.
     * If no matching element is found returns null.
     * As iteration order uses tree order.
     */
    @DOMNameAttribute(name = "querySelector")
    @DOMNullableAttribute
    @Api
    @DocReference(mapped = true, matchStatus = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signatureWithParamCount = "M:Aspose.Html.Dom.IParentNode.QuerySelector(#1)", signatureWithoutParams = "M:Aspose.Html.Dom.IParentNode.QuerySelector", truncatedSignature = "", fullSignature = "M:Aspose.Html.Dom.IParentNode.QuerySelector(string)")
    Element querySelector(String selectors);
    
    /**
     * Returns all element descendants of node that match selectors.
     */
    @DOMNameAttribute(name = "querySelectorAll")
    @Api
    @DocReference(mapped = true, matchStatus = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signatureWithParamCount = "M:Aspose.Html.Dom.IParentNode.QuerySelectorAll(#1)", signatureWithoutParams = "M:Aspose.Html.Dom.IParentNode.QuerySelectorAll", truncatedSignature = "", fullSignature = "M:Aspose.Html.Dom.IParentNode.QuerySelectorAll(string)")
    NodeList querySelectorAll(String selectors);
}
