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
 Represents an HTML line break element.
*/
@DOMNameAttribute(name = "HTMLBRElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "T:Aspose.Html.HTMLBRElement")
public class HTMLBRElement extends HTMLElement
{
	/**
	 Gets the clear break type.
	*/
	@DOMNameAttribute(name = "clear")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLBRElement.Clear")
	public final String getClear()
	{
		// The empty string is passed as the fallback, so a br without a clear attribute reads as
		// "", and the value is returned as text without any check against particular break types.
		return getAttributeOrDefault("clear", StringHelper.Empty);
	}
	/**
	 Sets the clear break type.
	*/
	@DOMNameAttribute(name = "clear")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLBRElement.Clear")
	public final void setClear(String value)
	{
		// The value is written under "clear" exactly as given; nothing here limits it to specific
		// clear keywords.
		setAttribute("clear", value);
	}
	
	/**
	 Creates an element with the given qualified name.
	 
	 @param name The name of the element.
	 @param document The document instance which will own the element.
	*/
	@ApiType
	@DocReference(signature = "M:Aspose.Html.HTMLBRElement.#ctor(DOMName,Document)")
	public HTMLBRElement(DOMName name, Document2 document)
	{
		// This class keeps no state of its own; the name and the owning document go straight to
		// HTMLElement.
		super(name, document);
	}
}
