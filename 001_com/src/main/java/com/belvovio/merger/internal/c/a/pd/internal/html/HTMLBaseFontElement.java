/*
 * Exposes the color, face and size attributes of a base font element as typed properties. Each
 * getter reads its attribute through the inherited getAttributeOrDefault with a fallback value.
 * Each setter writes through setAttribute under the same attribute name. The class declares no
 * fields, so a getter and its setter share state only through the element's attributes. The
 * constructor just hands the name and owning document to HTMLElement.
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
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 Defines the base font.
*/
@DOMNameAttribute(name = "HTMLBaseFontElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "T:Aspose.Html.HTMLBaseFontElement")
public class HTMLBaseFontElement extends HTMLElement
{
	/**
	 Gets a default text color.
	*/
	@DOMNameAttribute(name = "color")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLBaseFontElement.Color")
	public final String getColor()
	{
		// Color comes back as the raw attribute string, with no parsing or checking here;
		// StringHelper.Empty is passed as the fallback value.
		return getAttributeOrDefault("color", StringHelper.Empty);
	}
	
	/**
	 Sets a default text color.
	*/
	@DOMNameAttribute(name = "color")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLBaseFontElement.Color")
	public final void setColor(String value)
	{
		// Stores the value unchanged under "color", the same key the getter reads; renaming one
		// key without the other would break the round trip.
		setAttribute("color", value);
	}
	
	/**
	 Gets a default text font.
	*/
	@DOMNameAttribute(name = "face")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLBaseFontElement.Face")
	public final String getFace()
	{
		// Face is read as a plain string under "face", with StringHelper.Empty as the fallback;
		// font names are not split or checked here.
		return getAttributeOrDefault("face", StringHelper.Empty);
	}
	
	/**
	 Sets a default text font.
	*/
	@DOMNameAttribute(name = "face")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLBaseFontElement.Face")
	public final void setFace(String value)
	{
		// Writes under "face", matching the getter's key.
		setAttribute("face", value);
	}
	
	/**
	 Gets a base font size.
	*/
	@DOMNameAttribute(name = "size")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLBaseFontElement.Size")
	public final int getSize()
	{
		// Uses the typed overload with Integer.class, so the base class supplies an integer view
		// of "size" with 0 as the fallback; the result is unboxed to int on return.
		return getAttributeOrDefault(Integer.class, "size", 0);
	}
	
	/**
	 Sets a base font size.
	*/
	@DOMNameAttribute(name = "size")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLBaseFontElement.Size")
	public final void setSize(int value)
	{
		// The int is boxed into setAttribute's overload, and that overload decides how the number
		// becomes attribute text; the key must stay "size" to match the getter.
		setAttribute("size", value);
	}
	
	/**
	 Creates an element with the given qualified name.
	 
	 @param name The name of the element.
	 @param document The document instance which will own the element.
	*/
	@ApiType
	@DocReference(signature = "M:Aspose.Html.HTMLBaseFontElement.#ctor(DOMName,Document)")
	public HTMLBaseFontElement(DOMName name, Document2 document)
	{
		// Only forwards to HTMLElement; since this class holds no fields, every property lives in
		// the element's attributes.
		super(name, document);
	}
}
