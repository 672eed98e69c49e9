package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.Blob;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.CanvasService;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 The <canvas> element is an HTML element which can be used to draw graphics via scripting (usually JavaScript).
*/
@DOMNameAttribute(name = "HTMLCanvasElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "T:Aspose.Html.HTMLCanvasElement")
public class HTMLCanvasElement extends HTMLElement
{
	/**
	 Represents a default height.
	*/
	@Documented
	@ApiType
	@DocReference(signature = "F:Aspose.Html.HTMLCanvasElement.DefaultHeight")
	static final int DefaultHeight = 150;
	
	/**
	 Represents a default width.
	*/
	@Documented
	@ApiType
	@DocReference(signature = "F:Aspose.Html.HTMLCanvasElement.DefaultWidth")
	static final int DefaultWidth = 300;
	
	/**
	 Represents a rendering context for this element.
	*/
	@Internal2
	@DocReference(signature = "F:Aspose.Html.HTMLCanvasElement._context")
	private Object _context;
	
	/**
	 Creates an element with the given qualified name.
	*/
	@ApiType
	@DocReference(signature = "M:Aspose.Html.HTMLCanvasElement.#ctor(DOMName,Document)")
	public HTMLCanvasElement(DOMName name, Document2 document)
	{
		// Adds no set-up; the rendering context stays null until the first "2d" request to
		// getContext.
		super(name, document);
	}
	
	/**
	 Gets the height of the canvas.
	*/
	@DOMNameAttribute(name = "height")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLCanvasElement.Height")
	public final long getHeight()
	{
		// A missing height falls back to DefaultHeight, 150, the HTML default; the pattern limits
		// what is read to digit strings such as "150".
		return getAttributeOrDefault(Long.class, "height", (long)TypeCast.toLong(DefaultHeight, 9), "\\d+(.\\d+)?");
	}
	
	/**
	 Sets the height of the canvas.
	*/
	@DOMNameAttribute(name = "height")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLCanvasElement.Height")
	public final void setHeight(long value)
	{
		// Stored as text through TypeCast.format so that the getter can read it back through its
		// digit pattern.
		setAttribute("height", TypeCast.format(value, 12));
	}
	
	/**
	 Gets the width of the canvas.
	*/
	@DOMNameAttribute(name = "width")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLCanvasElement.Width")
	public final long getWidth()
	{
		// Same rule as height with DefaultWidth, 300, so a canvas with neither attribute reports
		// 300 by 150.
		return getAttributeOrDefault(Long.class, "width", (long)TypeCast.toLong(DefaultWidth, 9), "\\d+(.\\d+)?");
	}
	
	/**
	 Sets the width of the canvas.
	*/
	@DOMNameAttribute(name = "width")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true, origin = "origin", alias = "", aliasWithParams = "", aliasNoParams = "", truncatedParams = "", signature = "P:Aspose.Html.HTMLCanvasElement.Width")
	public final void setWidth(long value)
	{
		// Stored as text the same way as height, for the same reason.
		setAttribute("width", TypeCast.format(value, 12));
	}
	
	/**
	 Creates a Blob object representing the image contained in the canvas.
	*/
	@ApiType
	@DocReference(signature = "M:Aspose.Html.HTMLCanvasElement.GetBlob()")
	final Blob getBlob()
	{
		// Defaults to PNG at quality 0.25, while toDataURL defaults to 1.0, so the two export
		// paths do not share a default quality.
		return this.getBlob("image/png", 0.25);
	}
	
	/**
	 Creates a Blob object representing the image contained in the canvas.
	 
	 @param type A DOMString indicating the image format. The default type is image/png.
	*/
	@ApiType
	@DocReference(signature = "M:Aspose.Html.HTMLCanvasElement.GetBlob(string)")
	final Blob getBlob(String type)
	{
		// Keeps the 0.25 default quality used by getBlob().
		return this.getBlob(type, 0.25);
	}
	
	/**
	 Creates a Blob object representing the image contained in the canvas.
	 
	 @param type A DOMString indicating the image format. The default type is image/png.
	 @param quality The image quality.
	*/
	@ApiType
	@DocReference(signature = "M:Aspose.Html.HTMLCanvasElement.GetBlob(string,double)")
	final Blob getBlob(String type, double quality)
	{
		// CanvasService is looked up from the owner document's context on every call, so the
		// element must belong to a document whose context provides that service.
		return this.getOwnerDocument().getContext().<CanvasService>getService(CanvasService.class).createBlob(this, type, quality);
	}
	
	/**
	 Returns the rendering context of the canvas; a 2d context is created on the first "2d" request.
	 
	 @param contextId Is a DOMString containing the context identifier.
	 @return The rendering context, or null if none has been created.
	*/
	@DOMNameAttribute(name = "getContext")
	@Api
	@Exported
	@DocReference(exact = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", aliasWithParams = "M:Aspose.Html.HTMLCanvasElement.GetContext(#1)", aliasNoParams = "M:Aspose.Html.HTMLCanvasElement.GetContext", truncatedParams = "", signature = "M:Aspose.Html.HTMLCanvasElement.GetContext(string)")
	public final Object getContext(String contextId)
	{
		// Only "2d" can create a context, and only while none exists yet.
		if (StringHelper.equals(contextId, "2d") && this._context == null)
		{
			// Created lazily and kept in _context, so later calls hand back this same object
			// instead of building a new one.
			this._context = this.getOwnerDocument().getContext().<CanvasService>getService(CanvasService.class).createRenderingContext(this);
		}
		
		// Before the first "2d" request this returns null whatever id is passed; after it, the
		// cached context is returned for every id, not only "2d".
		return this._context;
	}
	
	/**
	 Creates a Blob object representing the image contained in the canvas.
	*/
	@DOMNameAttribute(name = "toBlob")
	@ApiType
	@DocReference(signature = "M:Aspose.Html.HTMLCanvasElement.ToBlob()")
	public final void toBlob()
	{
		// Defaults the format to image/png; the next overload then adds quality 1.0.
		this.toBlob("image/png");
	}
	
	/**
	 Creates a Blob object representing the image contained in the canvas.
	
	 @param type A DOMString indicating the image format. The default type is image/png.
	*/
	@DOMNameAttribute(name = "toBlob")
	@ApiType
	@DocReference(signature = "M:Aspose.Html.HTMLCanvasElement.ToBlob(string)")
	public final void toBlob(String type)
	{
		// Quality 1.0 here matches toDataURL, not the 0.25 used by getBlob.
		this.toBlob(type, 1.0);
	}
	
	/**
	 Currently does nothing.
	
	 @param type A DOMString indicating the image format. The default type is image/png.
	 @param quality The image quality.
	*/
	@DOMNameAttribute(name = "toBlob")
	@ApiType
	@DocReference(signature = "M:Aspose.Html.HTMLCanvasElement.ToBlob(string,double)")
	public final void toBlob(String type, double quality)
	{
	}
	
	/**
	 Returns a data: URL for the image in the canvas.
	 
	 @return A DOMString containing the requested data URI. The default type is image/png.
	*/
	@DOMNameAttribute(name = "toDataURL")
	@Api
	@Exported
	@DocReference(exact = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", aliasWithParams = "", aliasNoParams = "M:Aspose.Html.HTMLCanvasElement.ToDataURL", truncatedParams = "M:Aspose.Html.HTMLCanvasElement.ToDataURL", signature = "M:Aspose.Html.HTMLCanvasElement.ToDataURL()")
	public final String toDataURL()
	{
		// Defaults to PNG; the next overload then adds full quality, 1.0.
		return this.toDataURL("image/png");
	}
	
	/**
	 Returns a data: URL for the image in the canvas.
	
	 @param type A DOMString indicating the image format.
	 @return A DOMString containing the requested data URI.
	*/
	@DOMNameAttribute(name = "toDataURL")
	@Api
	@Exported
	@DocReference(exact = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", aliasWithParams = "M:Aspose.Html.HTMLCanvasElement.ToDataURL(#1)", aliasNoParams = "M:Aspose.Html.HTMLCanvasElement.ToDataURL", truncatedParams = "", signature = "M:Aspose.Html.HTMLCanvasElement.ToDataURL(string)")
	public final String toDataURL(String type)
	{
		// Full quality, 1.0, is the default for data URLs.
		return this.toDataURL(type, 1.0);
	}
	
	/**
	 Returns a data: URL for the image in the canvas.
	 
	 @param type A DOMString indicating the image format.
	 @param quality The image quality.
	 @return A DOMString containing the requested data URI.
	*/
	@DOMNameAttribute(name = "toDataURL")
	@Api
	@Exported
	@DocReference(exact = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", aliasWithParams = "M:Aspose.Html.HTMLCanvasElement.ToDataURL(#2)", aliasNoParams = "M:Aspose.Html.HTMLCanvasElement.ToDataURL", truncatedParams = "", signature = "M:Aspose.Html.HTMLCanvasElement.ToDataURL(string,double)")
	public final String toDataURL(String type, double quality)
	{
		// Type and quality go to CanvasService unchanged; nothing here checks that quality lies
		// between 0 and 1.
		return this.getOwnerDocument().getContext().<CanvasService>getService(CanvasService.class).toDataURL(this, type, quality);
	}
}
