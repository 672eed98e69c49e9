/*
 * Implements the img element as a DOM object whose properties read and write attributes of the
 * element, and runs the image loading steps that fill the image data shown for it. updateImageData
 * first tries the context's resource cache; if the image is cached, it takes the image over at
 * once and queues only a load event. Otherwise it queues a task that resolves the URL and picks a
 * request slot, starts a fetch, and then queues a completion task that checks the data, promotes
 * the pending request, caches it and fires the load or error events. All these steps share the
 * currentRequest and pendingRequest fields and the private run counter. Each queued step compares
 * its captured counter with the field, so a newer run makes older queued steps return early. The
 * nested helper exposes the current request as the presentation and lets outside code start a
 * load.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Nullable2;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Bitmap;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.MimeTypes;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ErrorResponseContent;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.RequestMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ResponseMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.EventFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.INetworkService;
import com.belvovio.merger.internal.c.a.pd.internal.images.ImageStreamReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageCodecs;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.UnknownFormatException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.presentation.ImagePresentation;

/// <summary>
/// Represents the &lt;img&gt; element.
/// </summary>
@DOMNameAttribute(name = "HTMLImageElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "T:Aspose.Html.HTMLImageElement")
public class HTMLImageElement extends HTMLElement
{	// nested classes
	/** 
	 Represents the request towards the image resource
	*/
	@Internal2
	@DocReference(reference = "T:Aspose.Html.HTMLImageElement.ImageRequest")
	private static class ImageRequest implements ImagePresentation
	{
		// constants
		/** 
		Image request is broken.
		*/
		@Documented
		@Exported
		@DocReference(reference = "F:Aspose.Html.HTMLImageElement.ImageRequest.Broken")
		public static final int broken = 3;

		/** 
		Image request is completely available.
		*/
		@Documented
		@Exported
		@DocReference(reference = "F:Aspose.Html.HTMLImageElement.ImageRequest.CompletelyAvailable")
		public static final int completelyAvailable = 2;

		/** 
		Image request is partially available.
		*/
		@Documented
		@Exported
		@DocReference(reference = "F:Aspose.Html.HTMLImageElement.ImageRequest.PartiallyAvailable")
		public static final int partiallyAvailable = 1;

		/** 
		Image request is not available.
		*/
		@Documented
		@Exported
		@DocReference(reference = "F:Aspose.Html.HTMLImageElement.ImageRequest.Unavailable")
		public static final int unavailable = 0;
		// instance fields
		private Nullable2<Float> currentPixelDensity = new Nullable2<Float>(Float.class);
		/**
		 * Holds the resolved href, not the raw src text. The loading steps compare it with a
		 * freshly resolved URL to detect a repeat of the same image.
		 */
		private String currentUrl;
		/**
		 * Null means no usable bytes. abort() sets it back to null, and the loading task treats
		 * null after the fetch as failure.
		 */
		private byte[] imageData;
		private MimeType mimeType;
		/**
		 * Holds one of the four constants above. A new request starts at 0, which is unavailable.
		 */
		private byte state;

		/** 
		 Gets the current pixel density.
		*/
		@PropertyMarker
		@Exported
		@DocReference(reference = "P:Aspose.Html.HTMLImageElement.ImageRequest.CurrentPixelDensity")
		public final Nullable2<Float> getCurrentPixelDensity()
		{
			// Returns a copy, so a caller that changes the returned value does not change the
			// stored density.
			return this.currentPixelDensity.copy();
		}
		/** 
		 Sets the current pixel density.
		
		 @param value The pixel density.
		*/
		@PropertyMarker
		@Exported
		@DocReference(reference = "P:Aspose.Html.HTMLImageElement.ImageRequest.CurrentPixelDensity")
		public final void setCurrentPixelDensity(Nullable2<Float> value)
		{
			// Stores a copy of the argument, so the caller's instance stays separate from the
			// field.
			this.currentPixelDensity = value.copy();
		}

		/** 
		 Gets the current URL of the current request.
		
		 @return The URL value.
		*/
		 
		@Override
		@PropertyMarker
		@Exported
		@DocReference(reference = "P:Aspose.Html.HTMLImageElement.ImageRequest.CurrentUrl")
		public final String getCurrentUrl()
		{
			return this.currentUrl;
		}
		/** 
		 Sets the current URL of the current request.
		
		 @param value The URL value.
		*/
		 
		@PropertyMarker
		@Exported
		@DocReference(reference = "P:Aspose.Html.HTMLImageElement.ImageRequest.CurrentUrl")
		public final void setCurrentUrl(String value)
		{
			this.currentUrl = value;
		}

		/**
		 * Gets the image data.
		 * 
		 * @return The data
		 */
		@Override
		@PropertyMarker
		@Exported
		@DocReference(reference = "P:Aspose.Html.HTMLImageElement.ImageRequest.ImageData")
		public final byte[] getImageData()
		{
			return this.imageData;
		}
		/**
		 * Sets the image data.
		 * 
		 * @param value The image byte array.
		 */
		@PropertyMarker
		@Exported
		@DocReference(reference = "P:Aspose.Html.HTMLImageElement.ImageRequest.ImageData")
		public final void setImageData(byte[] value)
		{
			this.imageData = value;
		}

		/**
		 * Indicates whether the requests is available.
		 */
		@Override
		@PropertyMarker
		@Exported
		@DocReference(reference = "P:Aspose.Html.HTMLImageElement.ImageRequest.IsAvailable")
		public final boolean isAvailable()
		{
			// Only state 2, completely available, counts. A request at partially available (1)
			// still reports false.
			return (byte)getState() == 2;
		}

		/** 
		 Gets the MIME type.
		
		 @return The MIME type.
		*/
		 
		@Override
		@PropertyMarker
		@Exported
		@DocReference(reference = "P:Aspose.Html.HTMLImageElement.ImageRequest.MimeType")
		public final MimeType getMimeType()
		{
			return this.mimeType;
		}
		/** 
		 Sets the MIME type.
		
		 @param value The MIME type.
		*/
		@PropertyMarker
		@Exported
		@DocReference(reference = "P:Aspose.Html.HTMLImageElement.ImageRequest.MimeType")
		public final void setMimeType(MimeType value)
		{
			this.mimeType = value;
		}


		/** 
		 Gets the value of image resource state.
		
		 @return The state value.
		*/
		@PropertyMarker
		@Exported
		@DocReference(reference = "P:Aspose.Html.HTMLImageElement.ImageRequest.State")
		public final byte getState()
		{
			return this.state;
		}
		/** 
		 Sets the value of image resource state.
		
		 @param value The state value.
		*/
		@PropertyMarker
		@Exported
		@DocReference(reference = "P:Aspose.Html.HTMLImageElement.ImageRequest.State")
		public final void setState(byte value)
		{
			this.state = value;
		}

		/** 
		 Abort image
		*/
		@Exported
		@DocReference(reference = "M:Aspose.Html.HTMLImageElement.ImageRequest.Abort()")
		public final void abort()
		{
			// Only the bytes are dropped. State, URL and MIME type keep their values, so an
			// aborted request still reports its earlier state.
			setImageData((byte[]) null);
		}
	}


	// getters and setters
	@DOMNameAttribute(name = "align")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Align")
	public final String getAlign()
	{
		// Returns an empty string when the attribute is absent.
		return getAttributeOrDefault("align", StringExtensions.Empty);
	}

	@DOMNameAttribute(name = "align")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Align")
	public final void setAlign(String value)
	{
		// Sets the lowercase align attribute on the element.
		setAttribute("align", value);
	}

	@DOMNameAttribute(name = "alt")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Alt")
	public final String getAlt()
	{
		// Returns an empty string when there is no alt attribute.
		return getAttributeOrDefault("alt", StringExtensions.Empty);
	}

	@DOMNameAttribute(name = "alt")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Alt")
	public final void setAlt(String value)
	{
		setAttribute("alt", value);
	}

	@DOMNameAttribute(name = "border")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Border")
	public final String getBorder()
	{
		// Returns the raw border text, not a number, and an empty string when it is absent.
		return getAttributeOrDefault("border", StringExtensions.Empty);
	}

	@DOMNameAttribute(name = "border")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Border")
	public final void setBorder(String value)
	{
		setAttribute("border", value);
	}

	@DOMNameAttribute(name = "height")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Height")
	public final float getHeight()
	{
		// Reads height as a Float and passes getAttributeOrDefault a default of 0 and a digits
		// pattern. For example, a height attribute of "120" is meant to yield 120f.
		return getAttributeOrDefault(Float.class, "height", 0f, "\\d+(.\\d+)?");
	}

	@DOMNameAttribute(name = "height")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Height")
	public final void setHeight(float value)
	{
		// The float is handed to setAttribute as it is; the getter above reads it back through the
		// digits pattern.
		setAttribute("height", value);
	}

	@DOMNameAttribute(name = "hspace")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Hspace")
	public final int getHspace()
	{
		// Reads hspace as an Integer, with 0 as the default.
		return getAttributeOrDefault(Integer.class, "hspace", 0);
	}

	@DOMNameAttribute(name = "hspace")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Hspace")
	public final void setHspace(int value)
	{
		setAttribute("hspace", value);
	}

	@DOMNameAttribute(name = "isMap")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.IsMap")
	public final boolean isMap()
	{
		// Only the presence of the lowercase ismap attribute counts; its value text is ignored, so
		// ismap="false" still gives true.
		return hasAttribute("ismap");
	}



	@DOMNameAttribute(name = "isMap")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.IsMap")
	public final void setMap(boolean value)
	{
		// toggleAttribute with true adds ismap and with false removes it, matching the presence
		// test in the getter.
		toggleAttribute("ismap", value);
	}

	@DOMNameAttribute(name = "longDesc")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.LongDesc")
	public final String getLongDesc()
	{
		// The DOM name is camel case, but the attribute read is the lowercase longdesc.
		return getAttributeOrDefault("longdesc", StringExtensions.Empty);
	}

	@DOMNameAttribute(name = "longDesc")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.LongDesc")
	public final void setLongDesc(String value)
	{
		setAttribute("longdesc", value);
	}

	@DOMNameAttribute(name = "name")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Name")
	public final String getName()
	{
		// Returns an empty string when there is no name attribute.
		return getAttributeOrDefault("name", StringExtensions.Empty);
	}

	@DOMNameAttribute(name = "name")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Name")
	public final void setName(String value)
	{
		setAttribute("name", value);
	}

	@DOMNameAttribute(name = "src")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Src")
	public final String getSrc()
	{
		// Returns the src text as written, not resolved against the base URI. Writing it through
		// the setter below does not start a load; loading runs only through updateImageData.
		return getAttributeOrDefault("src", StringExtensions.Empty);
	}

	@DOMNameAttribute(name = "src")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Src")
	public final void setSrc(String value)
	{
		setAttribute("src", value);
	}

	@DOMNameAttribute(name = "useMap")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.UseMap")
	public final String getUseMap()
	{
		// The DOM name is useMap, but the attribute read is the lowercase usemap.
		return getAttributeOrDefault("usemap", StringExtensions.Empty);
	}

	@DOMNameAttribute(name = "useMap")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.UseMap")
	public final void setUseMap(String value)
	{
		setAttribute("usemap", value);
	}

	@DOMNameAttribute(name = "vspace")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Vspace")
	public final int getVspace()
	{
		// Reads vspace as an Integer, with 0 as the default, just like hspace.
		return getAttributeOrDefault(Integer.class, "vspace", 0);
	}

	@DOMNameAttribute(name = "vspace")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Vspace")
	public final void setVspace(int value)
	{
		setAttribute("vspace", value);
	}

	@DOMNameAttribute(name = "width")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Width")
	public final float getWidth()
	{
		// Reads width as a Float, with a 0 default and the same digits pattern as height.
		return getAttributeOrDefault(Float.class, "width", 0f, "\\d+(.\\d+)?");
	}

	@DOMNameAttribute(name = "width")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(isFixed = true, originType = "origin", note = "", overload = "", shortName = "", remarks = "", reference = "P:Aspose.Html.HTMLImageElement.Width")
	public final void setWidth(float value)
	{
		// Stored as an attribute only; the loading steps never read width or height.
		setAttribute("width", value);
	}

	// fields
	@Internal2

	@DocReference(reference = "F:Aspose.Html.HTMLImageElement.algorithmRunRevision")
	private int algorithmRunRevision;

	/**
	 * Holds the request whose data is presented, which is the object the helper returns. Each run
	 * of updateImageData replaces it with a fresh request unless the security check returns first.
	 */
	@Internal2

	@DocReference(reference = "F:Aspose.Html.HTMLImageElement.currentRequest")
	private ImageRequest currentRequest = new ImageRequest();

	/**
	 * Holds a newer fetch while currentRequest still shows an available image. A successful or
	 * failed completion moves it into currentRequest and sets this field to null.
	 */
	@Internal2

	@DocReference(reference = "F:Aspose.Html.HTMLImageElement.pendingRequest")
	private ImageRequest pendingRequest;

	/** 
	 Initializes a new instance of the <see cref="T:Aspose.Html.HTMLImageElement" /> class.
	
	 @param name The name.
	 @param ownerDocument The owner document.
	*/
	@ApiType
	@DocReference(reference = "M:Aspose.Html.HTMLImageElement.#ctor(DOMName,Document)")
	public HTMLImageElement(DOMName name, Document2 ownerDocument)
	{
		// The name and owner document go to the base element; both requests start unset apart from
		// the empty currentRequest.
		super(name, ownerDocument);
	}


	/**
	 * Drops the image bytes of both requests before the base element disposes itself. The null
	 * checks cover pendingRequest, which is null whenever no fetch is waiting.
	 */
	@Override
	@Api
	@ApiOverride
	@DisposeMarker
	@DocReference(isFixed = true, originType = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", overload = "M:Aspose.Html.HTMLImageElement.Dispose(#1)", shortName = "M:Aspose.Html.HTMLImageElement.Dispose", remarks = "", reference = "M:Aspose.Html.HTMLImageElement.Dispose(bool)")
	protected void dispose(boolean disposing)
	{
		if (currentRequest != null)
		{
			currentRequest.abort();
		}
		if (pendingRequest != null)
		{
			pendingRequest.abort();
		}

		// Called last, so the requests are cleared while the element is still intact.
		super.dispose(disposing);
	}


	/** 
	 Updates the image data.
	
	 @param baseUrl The source URL, resolved against the base URI of the owner document.
	*/
	@Internal2
	@DocReference(reference = "M:Aspose.Html.HTMLImageElement.UpdateImageData(string)")
	private void updateImageData(String baseUrl) {
		// When bit 2048 of the context's security flags is set, the method returns before the run
		// counter is bumped. Steps already queued by an earlier run therefore stay current and
		// still complete.
		if ((getOwnerDocument().getContext().getSecurity() & 2048) ==
				2048) {
			return;
		}
		// One-element arrays let the anonymous tasks below read values captured here. The revision
		// holds this run's counter value, which each queued step compares with the field.
		final int[] revision =
		{ ++algorithmRunRevision };
		// Replaced at once, so the old current bytes are no longer shown even before any fetch.
		// The fresh request has state 0, which matters for the slot choice inside the queued task.
		currentRequest = new ImageRequest();
		final BrowsingContext[] contexts =
		{ (BrowsingContext) getOwnerDocument().getContext() };
		final EventFactory[] events =
		{ contexts[0].<EventFactory>getService(EventFactory.class) };
		// Stays null when baseUrl is null or empty. The queued task then takes the broken path and
		// fires error.
		final String[] sourceUrl =
		{ null };
		// Becomes 1 when a URL is given. Only the cache-hit branch stores it on a request.
		Nullable2<Float> pixelDensity =
				new Nullable2<Float>(Float.class);

		if (!(StringExtensions.isNullOrEmpty(baseUrl))) {
			sourceUrl[0] = baseUrl;
			pixelDensity = new Nullable2<Float>(Float.class,
					(float) 1);
		}

		if (sourceUrl[0] != null) {
			Object urlResolver = null;

			try {
				// Resolves the source against the document's base URI only to probe the cache. Any
				// exception here falls into the empty catch, and the queued path then resolves
				// again and reports its own error.
				String url = contexts[0].<INetworkService>getService(INetworkService.class)
						.getUrlResolver().resolve(getOwnerDocument().getBaseURI(),
								sourceUrl[0]).getHref();

				final String href = url;
				// A cached image is taken over at once without a new request.
				if (contexts[0].getResourceCache().contains(href)) {
					// Both requests drop their data and pendingRequest is discarded, so nothing
					// from an earlier run survives the cached take-over.
					currentRequest.abort();
					if (pendingRequest != null) {
						pendingRequest.abort();
					}
					pendingRequest = null;
					currentRequest = new ImageRequest();
					// Marked completely available immediately, with no decoding or size check,
					// because the data came from the cache.
					currentRequest.setState((byte) ImageRequest.completelyAvailable);
					currentRequest.setCurrentUrl(url);
					// Cache entries are ImagePresentation values stored under their href by the
					// completion task below. The entry is looked up twice, once for the bytes and
					// once for the MIME type.
					byte[] imageData =
							((ImagePresentation)contexts[0].getResourceCache().get(href))
									.getImageData();
					ArrayUtil.validate(imageData);
					currentRequest.setImageData(imageData);
					currentRequest.setCurrentPixelDensity(pixelDensity.copy());
					currentRequest.setMimeType(((ImagePresentation)contexts[0]
							.getResourceCache().get(href)).getMimeType());
					// A cache hit queues only load, with no loadstart. This branch returns, so
					// no further task is queued for the same URL.
					contexts[0].getEventLoop().queueTask(new AttrListener() {
						@Override
						public void invoke(Object state) {
							HTMLImageElement.this.dispatchEvent(events[0].createEvent("load"));
						}
					}, (byte) 4);
					// Returns before the fetch task is queued. The counter was already bumped, so
					// any earlier queued steps give up when they run.
					return;
				}

			} catch (Exception e) {
				//no-log.
			}
		}

		// Shared slot for the request built inside the queued task, so the fetch and completion
		// tasks that are nested deeper can reach the same object.
		final ImageRequest[] candidates =
		{ null };
		// Everything below runs later on the event loop. This outer step is queued with byte 2,
		// while every event dispatch in the method uses 4.
		contexts[0].getEventLoop().queueTask(new AttrListener() {
			@Override
			public void invoke(Object state) {
				// A newer run of the algorithm supersedes this one.
				if (revision[0] != algorithmRunRevision) {
					return;
				}

				// No URL: the current request becomes broken and loses its data, and any pending
				// one is dropped. The queued step then resets the current URL to empty and fires
				// only error, with no loadend, unlike the other failure paths.
				if (sourceUrl[0] == null) {
					currentRequest.setState((byte) ImageRequest.broken);
					currentRequest.abort();
					if (pendingRequest != null) {
						pendingRequest.abort();
					}
					pendingRequest = null;
					contexts[0].getEventLoop().queueTask(new AttrListener() {
						@Override
						public void invoke(Object state) {
							currentRequest.setCurrentUrl(StringExtensions.Empty);
							HTMLImageElement.this.dispatchEvent(events[0].createEvent("error"));
						}
					}, (byte) 4);
					return;
				}

				// loadstart is queued before resolution, so a URL that fails to resolve still
				// produces loadstart, then error, then loadend.
				contexts[0].getEventLoop().queueTask(new AttrListener() {
					@Override
					public void invoke(Object state) {
						HTMLImageElement.this.dispatchEvent(events[0].createEvent("loadstart"));
					}
				}, (byte) 4);
				Object urlResolver = null;
				String url;
				try {
					// Resolved again inside the task. The earlier result was used only for the
					// cache probe, and a failure there did not stop this path.
					url = contexts[0].<INetworkService>getService(
							INetworkService.class).getUrlResolver().resolve(
							getOwnerDocument().getBaseURI(),
							sourceUrl[0]).getHref();

				} catch (Exception e) {
					// Resolution failure is handled like a missing URL, but the queued step fires
					// both error and loadend.
					currentRequest.setState((byte) ImageRequest.broken);
					currentRequest.abort();
					if (pendingRequest != null) {
						pendingRequest.abort();
					}
					pendingRequest = null;

					contexts[0].getEventLoop().queueTask(new AttrListener() {
						@Override
						public void invoke(Object state) {
							HTMLImageElement.this.dispatchEvent(events[0].createEvent("error"));
							HTMLImageElement.this.dispatchEvent(events[0].createEvent("loadend"));
						}
					}, (byte) 4);
					return;
				}

				// The same URL is already being fetched by the pending request, so no second fetch
				// starts. The loadstart queued above is still delivered.
				if (pendingRequest != null &&
						StringExtensions.equals(pendingRequest.getCurrentUrl(),
								url)) {
					return;
				}

				// The current request already holds this URL at partially available, so it is
				// kept. Only the pending data is aborted; pendingRequest itself is not set to null
				// here.
				if (StringExtensions.equals(currentRequest.getCurrentUrl(), url)
						&&
						(currentRequest.getState() & 0xff) ==
								ImageRequest.partiallyAvailable) {
					if (pendingRequest != null) {
						pendingRequest.abort();
					}
					return;
				}

				// Any older pending fetch for a different URL loses its data before the new
				// candidate is created.
				if (pendingRequest != null) {
					pendingRequest.abort();
				}

				candidates[0] = new ImageRequest();

				candidates[0].setCurrentUrl(url);
				// A current request that is partially (1) or completely (2) available keeps
				// showing, and the candidate waits in pendingRequest. For state 0 or 3 the
				// candidate replaces currentRequest. For example, with current at state 2 showing
				// a.png and a new URL b.png, b.png goes to pending.
				if (
						ImageRequest.unavailable != (byte)currentRequest.getState() &&
								ImageRequest.broken != (byte)currentRequest.getState()) {
					pendingRequest = candidates[0];
				} else {
					currentRequest = candidates[0];
				}

				// Layout stays marked dirty until a completion step clears the flag after success
				// or failure.
				Node.LayoutManager.forDocument(getOwnerDocument()).markDirty(
						Node.DirtyFlags.layout);

				// The fetch is started with startTask rather than queued with a byte priority. Its
				// result reaches the element only through the steps it queues.
				contexts[0].getEventLoop().startTask(new AttrListener() {
					@Override
					public void invoke(Object state) {
						try {

							RequestMessage request = new RequestMessage(
									candidates[0].getCurrentUrl());
							try {

								request.getHeaders().set(20,
										"image/*");
								ResponseMessage response = contexts[0].getNetwork().send(
										request);

								try {
									if (response.isSuccess()) {

										// A rasterizable media type is decoded to a Bitmap and
										// re-encoded with the default codec, and its MIME type
										// becomes the converted type. Other types keep the
										// response's media type and raw bytes.
										if (MimeType.op_Equality(response.getHeaders()
												.getContentType().getMediaType(),
												MimeTypes.Images.rasterizable)) {
											ImageStreamReader imageReader = new ImageStreamReader(
													response.getContent().readAsStream());

											try {
												Bitmap bitmap = imageReader.readBitmap();
												try {
													MemoryStream ms = new MemoryStream();

													try {
														bitmap.save(ms, ImageCodecs.getDefaultCodec());

														candidates[0].setMimeType(
																MimeTypes.Images.converted);
														candidates[0].setImageData(ms.toArray());
													} finally {

														// The nested finally blocks release the stream,
														// bitmap and reader in reverse order of creation,
														// even when decoding throws.
														if (ms != null) {
															ms.dispose();
														}

													}
												} finally {

													if (bitmap != null) {
														bitmap.dispose();
													}

												}
											} finally {

												if (imageReader != null) {
													imageReader.dispose();
												}

											}
										} else {

											candidates[0].setMimeType(
													response.getHeaders().getContentType()
															.getMediaType());
											candidates[0].setImageData(
													response.getContent().readAsByteArray());
										}
									} else {
										// On a failed response the error is chosen as follows:
										// status 501 builds an UnknownFormatException naming the
										// URL, and any other status takes the error from the
										// ErrorResponseContent. The image data stays null, so the
										// null check below also queues error and loadend.
										final Exception[] errors =
										{ new Exception() };
										if (response.getStatusCode() == 501)
										{
											errors[0] = new UnknownFormatException(
													StringExtensions.concat(new String[] {
															"Failed to load resource: net::ERR_FILE_NOT_FOUND :'",
															candidates[0].getCurrentUrl(),
															"'" }));
										} else {
											errors[0] = ((ErrorResponseContent) response
													.getContent()).getError();
										}

										contexts[0].getEventLoop().queueTask(
												new AttrListener() {
													@Override
													public void invoke(Object state) {
														HTMLImageElement.this
																.dispatchEvent(
																		events[0].createErrorEvent(
																				errors[0], true));
													}
												}, (byte) 4);
									}

								} finally {

									// The response and request are disposed whether reading
									// succeeded or threw.
									if (response != null) {
										response.dispose();
									}

								}
							} finally {

								if (request != null) {
									request.dispose();
								}

							}
						} catch (final Exception exx) {
							contexts[0].getEventLoop().queueTask(new AttrListener() {
								@Override
								public void invoke(Object state) {
									HTMLImageElement.this.dispatchEvent(
											events[0].createErrorEvent(exx, true));
								}
							}, (byte) 4);

						}

						// Missing data means failure. The candidate is marked broken and both
						// requests lose their data. A pending candidate is promoted, so
						// currentRequest then ends up broken.
						if (candidates[0].getImageData() == null) {
							candidates[0].setState((byte) ImageRequest.broken);
							currentRequest.abort();
							if (pendingRequest != null) {
								pendingRequest.abort();
							}
							if (candidates[0] == pendingRequest) {
								currentRequest = pendingRequest;
								pendingRequest = null;
							}

							contexts[0].getEventLoop().queueTask(new AttrListener() {
								@Override
								public void invoke(Object state) {
									// Clears the layout flag set before the fetch, then fires
									// error followed by loadend.
									Node.LayoutManager.forDocument(getOwnerDocument()).clearDirty(
											Node.DirtyFlags.layout);
									HTMLImageElement.this.dispatchEvent(
											events[0].createEvent("error"));
									HTMLImageElement.this
											.dispatchEvent(events[0].createEvent("loadend"));
								}
							}, (byte) 4);

							return;
						}

						// Success path: the validation and promotion run in a separate queued step
						// after the fetch.
						contexts[0].getEventLoop().queueTask(new AttrListener() {
							@Override
							public void invoke(Object state) {
								Node.LayoutManager.forDocument(getOwnerDocument()).clearDirty(
										Node.DirtyFlags.layout);

								// If the context is closed or suspended, the step ends after
								// clearing the layout flag. It fires no event and neither promotes
								// nor caches the candidate.
								if (contexts[0].getLifecycle().isClosed() ||
										contexts[0].getLifecycle().isSuspended()) {
									return;
								}

								if (ImageRequest.broken != (byte)currentRequest.getState() &&
										candidates[0] != null) {
									try {

										// Vector images are only checked for non-empty data. Other
										// data is decoded as a Bitmap, and a zero width or height
										// is rejected. throwNetworkError sends control to the
										// catch below.
										if (MimeType.op_Equality(candidates[0].getMimeType(),
												MimeTypes.Images.vectorImage)) {
											if (candidates[0].getImageData().length == 0) {
												ExceptionHelper.throwNetworkError();
											}
										} else {
											MemoryStream readStream = new MemoryStream(
													candidates[0].getImageData());

											try {
												Bitmap bmp = new Bitmap(readStream);
												try {
													if (bmp.getWidth() == 0 || bmp.getHeight() == 0)
													{
														ExceptionHelper.throwNetworkError();
													}
												} finally {

													if (bmp != null) {
														bmp.dispose();
													}

												}
											} finally {

												if (readStream != null) {
													readStream.dispose();
												}

											}
										}

										// The candidate passes through partially available (1)
										// whether it sits in the pending or the current slot, and
										// is then set to completely available (2) after any
										// promotion.
										if (candidates[0] == pendingRequest) {
											candidates[0].setState((byte) ImageRequest.partiallyAvailable);
										}

										if (candidates[0] == currentRequest) {
											candidates[0]
													.setState((byte) ImageRequest.partiallyAvailable);
										}

										// Promotion: the old current image loses its data and the
										// pending candidate becomes current, with pendingRequest
										// cleared.
										if (candidates[0] == pendingRequest) {
											currentRequest.abort();
											currentRequest = pendingRequest;
											pendingRequest = null;
										}

										candidates[0].setState((byte) ImageRequest.completelyAvailable);
										// Stores currentRequest under the candidate's URL. After
										// promotion that is the candidate, so the cache branch at
										// the top can serve this URL on a later run.
										contexts[0].getResourceCache().put(
												candidates[0].getCurrentUrl(), currentRequest);

										HTMLImageElement.this.dispatchEvent(
												events[0].createEvent("load"));

										HTMLImageElement.this
												.dispatchEvent(events[0].createEvent("loadend"));

									} catch (Exception e) {

										// Validation failed. A pending candidate is promoted after
										// both requests lose their data; otherwise only the
										// current data is dropped. Either way currentRequest ends
										// up broken before error and loadend fire.
										if (candidates[0] == pendingRequest) {
											currentRequest.abort();
											pendingRequest.abort();

											currentRequest = pendingRequest;
											pendingRequest = null;
										} else {
											currentRequest.abort();
										}
										currentRequest.setState((byte) ImageRequest.broken);
										HTMLImageElement.this.dispatchEvent(
												events[0].createEvent("error"));

										HTMLImageElement.this
												.dispatchEvent(events[0].createEvent("loadend"));
									}

								}
							}
						}, (byte) 4);
					}
				});
			}
		}, (byte) 2);
	}

	/** 
	 Wrapper class for change access level.
	*/
	@Exported
	@Static
	@DocReference(reference = "T:Aspose.Html.HTMLImageElement.HTMLImageElementHelper")
	public static class HTMLImageElementHelper
	{
		/** 
		 Gets the presentation.
		
		 @param value The image element.
		 @return The image presentation of the current request.
		*/
		@Exported
		@Static
		@DocReference(reference = "M:Aspose.Html.HTMLImageElement.HTMLImageElementHelper.GetPresentation(HTMLImageElement)")
		public static ImagePresentation getPresentation(HTMLImageElement value)
		{
			// Returns the live currentRequest object; the next run of updateImageData replaces it
			// with a new request.
			return value.currentRequest;
		}

		/** 
		 Updates the image data.
		
		 @param image The image element.
		 @param baseUrl The source URL, resolved against the base URI of the owner document.
		*/
		@Exported
		@Static
		@DocReference(reference = "M:Aspose.Html.HTMLImageElement.HTMLImageElementHelper.UpdateImageData(HTMLImageElement,string)")
		public static void updateImageData(HTMLImageElement image, String baseUrl)
		{
			// Gives outside code access to the private loading steps; all of their rules apply
			// unchanged.
			image.updateImageData(baseUrl);
		}
	}
}
