/*
 * Declares a one-method contract that looks up an element by an id string and may return null
 * instead of an element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNoInterfaceObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNullableAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 * Implementers need to supply only getElementById; the interface has no default implementation.
 */
@Api
@DOMNoInterfaceObjectAttribute
@Exported
@DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "T:Aspose.Html.Dom.INonElementParentNode")
public interface INonElementParentNode {
	/**
	 * DOMNullableAttribute marks the return as nullable, so null is a valid answer rather than an
	 * error, and callers must test for it before use.
	 */
	@DOMNameAttribute(name = "getElementById")
    @DOMNullableAttribute
    @Api
    @DocReference(mapped = true, matchStatus = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signatureWithParamCount = "M:Aspose.Html.Dom.INonElementParentNode.GetElementById(#1)", signatureWithoutParams = "M:Aspose.Html.Dom.INonElementParentNode.GetElementById", truncatedSignature = "", fullSignature = "M:Aspose.Html.Dom.INonElementParentNode.GetElementById(string)")
    Element getElementById(String elementId);
}
