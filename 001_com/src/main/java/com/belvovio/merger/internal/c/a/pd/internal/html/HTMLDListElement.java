/*
 * Exposes the compact attribute of a definition list element as a boolean property. The getter
 * reads it through the inherited typed getAttributeOrDefault with Boolean.class and false as the
 * fallback. The setter writes it through setAttribute under the same key. The class has no fields,
 * so the attribute is the only state the two share.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 Represents a definition list element.
*/
@DOMNameAttribute(name = "HTMLDListElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "T:Aspose.Html.HTMLDListElement")
public class HTMLDListElement extends HTMLElement
{
	/**
	 Gets the compact attribute.
	*/
	@DOMNameAttribute(name = "compact")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLDListElement.Compact")
	public final boolean getCompact()
	{
		// False is passed as the fallback value, and the Boolean the base class returns is unboxed
		// to boolean on return.
		return getAttributeOrDefault(Boolean.class, "compact", false);
	}
	
	/**
	 Sets the compact attribute.
	*/
	@DOMNameAttribute(name = "compact")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLDListElement.Compact")
	public final void setCompact(boolean value)
	{
		// The boolean is handed to setAttribute under "compact", the key the getter reads, so both
		// names must stay matched.
		setAttribute("compact", value);
	}
	
	/**
	 Creates an element with the given qualified name.
	 
	 @param name The name of the element.
	 @param document The document instance which will own the element.
	*/
	@ApiType
	@DocReference(signature = "M:Aspose.Html.HTMLDListElement.#ctor(DOMName,Document)")
	public HTMLDListElement(DOMName name, Document2 document)
	{
		// Only forwards the name and owning document to HTMLElement; nothing else is set up here.
		super(name, document);
	}
}
