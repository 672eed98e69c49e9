package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 Specifies a base URL for the page.
*/
@DOMNameAttribute(name = "HTMLBaseElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "T:Aspose.Html.HTMLBaseElement")
public class HTMLBaseElement extends HTMLElement
{
	/**
	 Gets the base element's href attribute, containing a URL for the base URL.
	*/
	@DOMNameAttribute(name = "href")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLBaseElement.Href")
	public final String getHref()
	{
		// The empty string is supplied as the fallback for a missing href, so callers compare with
		// "" to find that no base URL has been set.
		return getAttributeOrDefault("href", StringHelper.Empty);
	}
	
	/**
	 Sets the base element's href attribute, containing a URL for the base URL.
	*/
	@DOMNameAttribute(name = "href")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLBaseElement.Href")
	public final void setHref(String value)
	{
		// Stored as plain text under "href"; this setter does no URL validation or normalisation
		// of its own.
		setAttribute("href", value);
	}
	
	/**
	 Gets the base element's target attribute, containing the default target for hyperlinks and forms.
	*/
	@DOMNameAttribute(name = "target")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLBaseElement.Target")
	public final String getTarget()
	{
		// Same fallback as href: a missing target reads as "", so an empty attribute and an absent
		// one look alike to callers.
		return getAttributeOrDefault("target", StringHelper.Empty);
	}
	
	/**
	 Sets the base element's target attribute, containing the default target for hyperlinks and forms.
	*/
	@DOMNameAttribute(name = "target")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLBaseElement.Target")
	public final void setTarget(String value)
	{
		// Any string is accepted here, not only the usual browsing-context keywords.
		setAttribute("target", value);
	}
	
	/**
	 Initializes a new instance of the HTMLBaseElement class.
	 
	 @param name The name of the element.
	 @param document The document instance which will own the element.
	*/
	@ApiType
	@DocReference(signature = "M:Aspose.Html.HTMLBaseElement.#ctor(DOMName,Document)")
	public HTMLBaseElement(DOMName name, Document2 document)
	{
		// Adds no fields; name and owner document go straight to HTMLElement.
		super(name, document);
	}
}
