/*
 * Holds the settings used while writing a document and its linked resources: base URL, output
 * location, writer factories, encoding, URL filters and a resource handler collection. The
 * constructor fills every default, and it resolves the resource handling options first because the
 * encoding and both URL filters are read from them. The handler collection is built lazily from
 * the handler factory and is dropped whenever the factory is replaced. scope derives a shallow
 * copy for another URL, so the copy shares factories, filters, storage and any cached handler
 * collection with its source. The output setters split a URL or path into a working directory
 * ending in a backslash and a file name.
 */
package com.belvovio.merger.internal.c.a.pd.internal.manager;

import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.DefaultOutputStorage;
import com.belvovio.merger.internal.c.a.pd.internal.html.ServiceLocator;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ResourceHandlingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.DomWriterFactoryService;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.IServiceProvider;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.ResourceHandlerCollection;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.HandlerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.writers.CssWriterFactory;
import com.belvovio.merger.internal.c.a.pd.internal.writers.DefaultCssWriterFactory;
import com.belvovio.merger.internal.c.a.pd.internal.writers.DomWriterFactory;
import com.belvovio.merger.internal.c.a.pd.internal.encoding.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@Exported
@DocReference(id = "T:Aspose.Html.Serialization.Manager.ManagerContext")
public class ManagerContext implements Cloneable {
	@Documented
	@Internal
	@DocReference(id = "F:Aspose.Html.Serialization.Manager.ManagerContext.ExpectedProtocol")
	private static final String expectedProtocol = "file:";
	@Internal
	@DocReference(id = "F:Aspose.Html.Serialization.Manager.ManagerContext.handlerFactory")
	private HandlerFactory handlerFactory;
	@Internal
	@DocReference(id = "F:Aspose.Html.Serialization.Manager.ManagerContext.resHandlerCol")
	private ResourceHandlerCollection resHandlerCol;

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.AllowEmptySelfRef")
	public final boolean getAllowEmptySelfRef() {
		return allowEmptySelfRef;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.AllowEmptySelfRef")
	public final void setAllowEmptySelfRef(boolean value) {
		allowEmptySelfRef = value;
	}
	/**
	 * Set to true by the constructor, so a fresh context allows it until a caller turns it off.
	 */
	private boolean allowEmptySelfRef;

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.BaseUrl")
	public final Url getBaseUrl() {
		return baseUrl;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.BaseUrl")
	private void setBaseUrl(Url value) {
		baseUrl = value;
	}
	private Url baseUrl;

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.Boundary")
	public final String getBoundary() {
		return boundary;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.Boundary")
	public final void setBoundary(String value) {
		// Defaults to the literal "boundary" in the constructor; nothing here checks a new value
		// for null or uniqueness.
		boundary = value;
	}
	private String boundary;

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.CSSWriterFactory")
	public final CssWriterFactory getCssWriterFactory() {
		return cssWriterFactory;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.CSSWriterFactory")
	public final void setCssWriterFactory(CssWriterFactory value) {
		cssWriterFactory = value;
	}
	private CssWriterFactory cssWriterFactory;

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.DOMWriterFactory")
	public final DomWriterFactory getDomWriterFactory() {
		return domWriterFactory;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.DOMWriterFactory")
	public final void setDomWriterFactory(DomWriterFactory value) {
		domWriterFactory = value;
	}
	private DomWriterFactory domWriterFactory;

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.Encoding")
	public final Encoding2 getEncoding() {
		return encoding;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.Encoding")
	public final void setEncoding(Encoding2 value) {
		encoding = value;
	}
	private Encoding2 encoding;

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.HandlerFactory")
	public final HandlerFactory getHandlerFactory() {
		return handlerFactory;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.HandlerFactory")
	public final void setHandlerFactory(HandlerFactory value) {
		// Clearing the cache first makes the next getResHandlerCol rebuild from the new factory
		// instead of returning a collection made by the old one.
		resHandlerCol = null;
		handlerFactory = value;
	}

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.LinkDepth")
	public final int getLinkDepth() {
		return linkDepth;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.LinkDepth")
	public final void setLinkDepth(int value) {
		linkDepth = value;
	}
	/**
	 * Starts at 0 from the constructor; no range check is applied to values set later.
	 */
	private int linkDepth;

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.OutputFileName")
	public final String getOutputFileName() {
		return outputFileName;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.OutputFileName")
	public final void setOutputFileName(String value) {
		outputFileName = value;
	}
	private String outputFileName;

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.OutputStorage")
	public final com.belvovio.merger.internal.c.a.pd.internal.html.io.OutputStorage getOutputStorage() {
		return outputStorage;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.OutputStorage")
	public final void setOutputStorage(com.belvovio.merger.internal.c.a.pd.internal.html.io.OutputStorage value) {
		outputStorage = value;
	}
	private com.belvovio.merger.internal.c.a.pd.internal.html.io.OutputStorage outputStorage;

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.OwnerResourceUrl")
	public final Url getOwnerResourceUrl() {
		return ownerResourceUrl;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.OwnerResourceUrl")
	public final void setOwnerResourceUrl(Url value) {
		ownerResourceUrl = value;
	}
	private Url ownerResourceUrl;

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.PageFilter")
	public final com.belvovio.merger.internal.c.a.pd.internal.filters.UrlFilter getPageFilter() {
		return pageFilter;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.PageFilter")
	public final void setPageFilter(com.belvovio.merger.internal.c.a.pd.internal.filters.UrlFilter value) {
		pageFilter = value;
	}
	private com.belvovio.merger.internal.c.a.pd.internal.filters.UrlFilter pageFilter;

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.PathProvider")
	public final com.belvovio.merger.internal.c.a.pd.internal.paths.PathProvider getPathProvider() {
		return pathProvider;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.PathProvider")
	public final void setPathProvider(com.belvovio.merger.internal.c.a.pd.internal.paths.PathProvider value) {
		pathProvider = value;
	}
	private com.belvovio.merger.internal.c.a.pd.internal.paths.PathProvider pathProvider;

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.ResHandlerCol")
	public final ResourceHandlerCollection getResHandlerCol() {
		// Reads the field once into a local, then builds and stores a collection only when none is
		// cached. Later calls return the same instance until setHandlerFactory clears it. If the
		// factory is null while nothing is cached, the call fails with a NullPointerException.
		ResourceHandlerCollection collection = resHandlerCol;
		if (collection == null) {
			collection = resHandlerCol = getHandlerFactory().createCollection();
		}
		return collection;
	}

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.ResourceFilter")
	public final com.belvovio.merger.internal.c.a.pd.internal.filters.UrlFilter getResourceFilter() {
		return resourceFilter;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.ResourceFilter")
	public final void setResourceFilter(com.belvovio.merger.internal.c.a.pd.internal.filters.UrlFilter value) {
		resourceFilter = value;
	}
	private com.belvovio.merger.internal.c.a.pd.internal.filters.UrlFilter resourceFilter;

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.ResourceHandlingOptions")
	public final ResourceHandlingOptions getResourceHandlingOptions() {
		return resourceHandlingOptions;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.ResourceHandlingOptions")
	public final void setResourceHandlingOptions(ResourceHandlingOptions value) {
		// Only replaces the options object; the encoding and both URL filters were copied from the
		// old options in the constructor and are not rebuilt here.
		resourceHandlingOptions = value;
	}
	private ResourceHandlingOptions resourceHandlingOptions;

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.RestrictedMimeTypes")
	public final List2<MimeType> getRestrictedMimeTypes() {
		return restrictedMimeTypes;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.RestrictedMimeTypes")
	public final void setRestrictedMimeTypes(List2<MimeType> value) {
		restrictedMimeTypes = value;
	}
	/**
	 * Left null by the constructor and reset to null by scope, so readers of this list must handle
	 * null.
	 */
	private List2<MimeType> restrictedMimeTypes;

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.VectorizeText")
	public final boolean getVectorizeText() {
		return vectorizeText;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.VectorizeText")
	public final void setVectorizeText(boolean value) {
		vectorizeText = value;
	}
	private boolean vectorizeText;

	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.WorkingDirectory")
	public final String getWorkingDirectory() {
		return workingDirectory;
	}
	@PropertyMarker
	@Exported
	@DocReference(id = "P:Aspose.Html.Serialization.Manager.ManagerContext.WorkingDirectory")
	public final void setWorkingDirectory(String value) {
		workingDirectory = value;
	}
	private String workingDirectory;

	@ApiType
	@DocReference(id = "M:Aspose.Html.Serialization.Manager.ManagerContext.#ctor(Url,IServiceProvider)")
	public ManagerContext(Url baseUrl, IServiceProvider serviceProvider) {
		// Passes null options, which makes the main constructor create a default
		// ResourceHandlingOptions.
		this(baseUrl, null, serviceProvider);
	}

	@ApiType
	@DocReference(id = "M:Aspose.Html.Serialization.Manager.ManagerContext.#ctor(Url,ResourceHandlingOptions,IServiceProvider)")
	public ManagerContext(Url baseUrl, ResourceHandlingOptions options, IServiceProvider serviceProvider) {
		this.setAllowEmptySelfRef(true);
		// Set through the setter so resHandlerCol starts null and is built on first use.
		this.setHandlerFactory(new HandlerFactory());
		this.setBaseUrl(baseUrl);
		this.setLinkDepth(0);
		this.setBoundary("boundary");
		this.setCssWriterFactory(new DefaultCssWriterFactory());
		// The DOM writer factory comes from the service resolved through serviceProvider, not from
		// a fixed default like the CSS one.
		this.setDomWriterFactory(ServiceLocator.getService(DomWriterFactoryService.class, serviceProvider).getFactory());
		// The path provider captures the constructor's base URL; a copy made by scope keeps this
		// same provider.
		this.setPathProvider(new com.belvovio.merger.internal.c.a.pd.internal.paths.UrlPathProvider(baseUrl));
		this.setOutputStorage(new DefaultOutputStorage());

		// Options must be resolved before the next three steps, since each of them reads from
		// getResourceHandlingOptions.
		ResourceHandlingOptions tempVar = options;
		if (tempVar == null) {
			tempVar = new ResourceHandlingOptions();
		}
		this.setResourceHandlingOptions(tempVar);
		// The encoding is copied once here, so later changes to the options do not change it.
		this.setEncoding(this.getResourceHandlingOptions().getEncoding());
		// Both filters are built against the constructor's baseUrl; an unknown restriction value
		// makes the constructor throw, so no context is created.
		this.setPageFilter(createFilter(this.getResourceHandlingOptions().getPageUrlRestriction(), baseUrl));
		this.setResourceFilter(createFilter(this.getResourceHandlingOptions().getResourceUrlRestriction(), baseUrl));
	}

	@DocReference(id = "M:Aspose.Html.Serialization.Manager.ManagerContext.CreateFilter(UrlRestriction,Url)")
	@Internal
	private com.belvovio.merger.internal.c.a.pd.internal.filters.UrlFilter createFilter(int restriction, Url baseUrl) {
		// restriction holds a UrlRestriction value
		switch (restriction) {
			// Value 0 keeps URLs that share the base URL's origin, as the filter type states.
			case 0:
				return new com.belvovio.merger.internal.c.a.pd.internal.filters.SameOriginFilter(baseUrl);
			case 1:
				return new com.belvovio.merger.internal.c.a.pd.internal.filters.SameDomainFilter(baseUrl);
			case 2:
				// Value 2 is the only case built without the base URL.
				return new com.belvovio.merger.internal.c.a.pd.internal.filters.PlainHrefFilter();
			default:
				// Any value other than 0, 1 or 2 ends here.
				throw new ArgumentException2("Unknown URL restriction.");
		}
	}

	@Exported
	@DocReference(id = "M:Aspose.Html.Serialization.Manager.ManagerContext.Scope(Url)")
	public final ManagerContext scope(Url url) {
		// Object.clone makes a field-by-field shallow copy, so the copy and this context share
		// every factory, filter, options object, storage and any cached handler collection.
		ManagerContext externalContext = (ManagerContext)cloneContext();

		// Only the base URL moves to the new URL; the page and resource filters and the path
		// provider still refer to the original base URL.
		externalContext.setBaseUrl(url);
		// The copy drops the restricted MIME type list, while this context keeps its own.
		externalContext.setRestrictedMimeTypes((List2) null);

		return externalContext;
	}

	@Exported
	@DocReference(id = "M:Aspose.Html.Serialization.Manager.ManagerContext.SetOutputUrl(Url)")
	public final void setOutputUrl(Url value) {
		// The protocol must match "file:" under the comparison mode given here; any other protocol
		// throws before any state changes. A null value fails on getProtocol.
		if (!StringHelper.equals(expectedProtocol, value.getProtocol(), (short) 4))
		throw new ArgumentException2("Invalid output path.");
		// The whole href, not a path taken from it, goes to setOutputPath, which then needs a
		// non-empty directory part.
		setOutputPath(value.getHref());
	}

	@Exported
	@DocReference(id = "M:Aspose.Html.Serialization.Manager.ManagerContext.SetOutputUrl(Url,string)")
	public final void setOutputUrlAndName(Url url, String fileExt) {
		String name;
		// A URL with the "about:" protocol has no usable path, so a fixed name and the current
		// directory are used. For example, with fileExt ".html" the output file becomes
		// document.html in .\.
		if ("about:".equals(url.getProtocol())) {
			name = "document";
			this.setOutputFileName(com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.concat(new String[]{name, fileExt}));
			this.setWorkingDirectory(".\\");
		} else {
			// fileExt is appended as given, so it must carry its own dot: an href ending in
			// /page.htm with fileExt ".html" gives page.html.
			name = com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Path.getFileNameWithoutExtension(url.getHref());
			// An href whose last segment has no name part falls back to "document", the same as
			// the "about:" case.
			if (StringHelper.isNullOrEmpty(name)) {
				name = "document";
			}

			this.setOutputFileName(com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.concat(new String[]{name, fileExt}));
			// The directory part of the href gets a trailing backslash so the working directory
			// and the file name can be joined directly.
			this.setWorkingDirectory(com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.concat(new String[]{com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Path.getDirectoryName(url.getHref()), "\\"}));
		}
	}

	@Exported
	@DocReference(id = "M:Aspose.Html.Serialization.Manager.ManagerContext.SetOutputUrl(string)")
	public final void setOutputPath(String path) {
		// The working directory is assigned before it is checked, so when the path has no
		// directory part the field is already left null or empty when the exception is thrown.
		this.setWorkingDirectory(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Path.getDirectoryName(path));
		if (StringHelper.isNullOrEmpty(this.getWorkingDirectory()))
		throw new ArgumentException2("Invalid output path.");
		// A backslash is appended whatever separator the path used. If getDirectoryName yields
		// C:\out for C:\out\page.html, the working directory becomes C:\out\ and the file name
		// comes from getFileName on the same path.
		this.setWorkingDirectory(com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.concat(new String[]{this.getWorkingDirectory(), "\\"}));
		this.setOutputFileName(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Path.getFileName(path));
	}

	/**
	 * Protected so subclasses can replace how copies are made; scope relies on the result being a
	 * ManagerContext.
	 */
	protected Object cloneContext() {
		try {
			return clone();
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so Object.clone does not throw for it; any such
			// exception is rethrown unchecked so scope needs no throws clause.
			throw new IllegalStateException(e);
		}
	}
}
