/*
 * Holds the settings and collaborators one save operation uses: serializer, output stream
 * provider, MIME resolver, URL filter, resource handler factory, link base, output location and
 * the running handling depth. A private constructor fills in HTML-oriented defaults and picks the
 * URL filter from the options. Each public constructor delegates to it and then swaps pieces for
 * its format. The handler is created lazily from the factory and dropped whenever the factory
 * changes, while cloneWithUrl makes the shallow per-resource copies that ResourceSaver pushes
 * during nested handling.
 */
package com.belvovio.merger.internal.c.a.pd.internal.resourcesaving;

import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.saving.SVGSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.FileCreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.HTMLSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.MHTMLSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.MarkdownSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ResourceHandlingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ResourceSavingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.exporting.OptionsDocumentSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.ExternalResourceHandlerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.MhtmlResourceHandlerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.ResourceHandler;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.ResourceHandlerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.MarkdownDocumentSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.mimetypes.DefaultMimeTypeResolver;
import com.belvovio.merger.internal.c.a.pd.internal.mimetypes.MimeTypeResolver;
import com.belvovio.merger.internal.c.a.pd.internal.serializers.DocumentSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.serializers.HtmlDocumentSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.serializers.MhtmlDocumentSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.streams.CreateStreamProviderAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.streams.MultipartStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.streams.OutputStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.urlfilters.HostScopeUrlFilter;
import com.belvovio.merger.internal.c.a.pd.internal.urlfilters.PathScopeUrlFilter;
import com.belvovio.merger.internal.c.a.pd.internal.urlfilters.UnrestrictedUrlFilter;
import com.belvovio.merger.internal.c.a.pd.internal.urlfilter.UrlFilter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;

/**
 * Context information for save operations.
 */
public class SaveContext implements Cloneable {
    /**
     * Only output URLs with this protocol pass useOutputUrl.
     */
    private static final String FILE_PROTOCOL = "file:";
    /**
     * Cached handler from handlerFactory; it is null until getSaver first runs and again after the
     * factory is replaced.
     */
    private ResourceHandler handler;
    private ResourceHandlerFactory handlerFactory;
    private DocumentSerializer serializer;
    private OutputStreamProvider streamProvider;
    private MimeTypeResolver mimeTypeResolver;
    private UrlFilter urlFilter;
    /**
     * Nesting level of the resource being handled; ResourceSaver compares it with the options'
     * maximum and increments it on per-resource clones.
     */
    private int handlingDepth;
    /**
     * Not set by any constructor; when set, ResourceSaver makes links relative to it.
     */
    private Url baseUrl;
    private Url outputUrl;
    private ResourceHandlingOptions resourceOptions;
    /**
     * MIME types allowed for the current resource; null means none were given. It is cleared on
     * every clone.
     */
    private GenericList<MimeType> allowedMimeTypes;
    /**
     * Set by useOutputPath with a trailing '/'; makeUniqueUrl resolves new file names against it.
     */
    private String outputDirectory;
    private String fileName;
    private String boundary;
    /**
     * Flat by default; then a link to the same path as the base becomes empty instead of the file
     * name. MHTML turns it off.
     */
    private boolean flatResources;

    public SaveContext(Url inputUrl, HTMLSaveOptions htmlSaveOptions) {
        this(inputUrl, htmlSaveOptions.getResourceHandlingOptions());
    }

    /**
     * Order matters here. The base constructor has already set the file stream provider and the
     * boundary, and the multipart provider wraps that provider and receives the boundary string as
     * it is now, so a later setBoundary does not reach it. Replacing the factory also clears any
     * cached handler.
     */
    public SaveContext(Url inputUrl, MHTMLSaveOptions mhtmlSaveOptions) {
        this(inputUrl, mhtmlSaveOptions.getResourceHandlingOptions());
        setFlatResources(false);
        setStreamProvider(new MultipartStreamProvider(getStreamProvider(), getBoundary()));
        setHandlerFactory(new MhtmlResourceHandlerFactory());
        setSerializer(new MhtmlDocumentSerializer());
    }

    public SaveContext(Url inputUrl, SVGSaveOptions svgSaveOptions) {
        this(inputUrl, svgSaveOptions.getResourceHandlingOptions());
    }

    public SaveContext(Url inputUrl, MarkdownSaveOptions markdownSaveOptions) {
        this(inputUrl, markdownSaveOptions.getResourceHandlingOptions());
        // Markdown uses a serializer configured by its options and the external handler factory in
        // place of the defaults.
        setSerializer(new MarkdownDocumentSerializer(markdownSaveOptions));
        setHandlerFactory(new ExternalResourceHandlerFactory());
    }

    public SaveContext(Url inputUrl, ResourceSavingOptions savingOptions) {
        this(inputUrl, savingOptions.getResourceHandlingOptions());
        setSerializer(new OptionsDocumentSerializer(savingOptions));
        setHandlerFactory(new ExternalResourceHandlerFactory());
    }

    public SaveContext(Url inputUrl) {
        this(inputUrl, (ResourceHandlingOptions) null);
    }

    /**
     * Defaults suit HTML saving: flat links, the default handler factory, file-backed streams,
     * depth 0, and the input URL as both output URL and serializer URL. Null options become a
     * fresh ResourceHandlingOptions.
     */
    private SaveContext(Url inputUrl, ResourceHandlingOptions resourceOptions) {
        this.setFlatResources(true);
        this.setHandlerFactory(new ResourceHandlerFactory());

        this.setOutputUrl(inputUrl);
        this.setHandlingDepth(0);

        this.setBoundary("boundary");

        this.setMimeTypeResolver(new DefaultMimeTypeResolver());
        this.setSerializer(new HtmlDocumentSerializer(inputUrl));

        this.setStreamProvider(new CreateStreamProviderAdapter(new FileCreateStreamProvider()));

        this.setResourceOptions(resourceOptions != null ? resourceOptions : new ResourceHandlingOptions());

        // Restriction 0 scopes handling by the input URL's path, 1 by its host, and 2 allows any
        // URL; any other value leaves urlFilter null.
        switch (this.getResourceOptions().getUrlRestriction()) {
            case 0:
                this.setUrlFilter(new PathScopeUrlFilter(inputUrl));
                break;
            case 1:
                this.setUrlFilter(new HostScopeUrlFilter(inputUrl));
                break;
            case 2:
                this.setUrlFilter(new UnrestrictedUrlFilter());
                break;
            default:
                break;
        }
    }

    public DocumentSerializer getSerializer() {
        return serializer;
    }

    public void setSerializer(DocumentSerializer value) {
        serializer = value;
    }

    /**
     * Gets the provider of output streams.
     */
    public OutputStreamProvider getStreamProvider() {
        return streamProvider;
    }

    public void setStreamProvider(OutputStreamProvider value) {
        streamProvider = value;
    }

    /**
     * Gets the mime type resolver.
     */
    public MimeTypeResolver getMimeTypeResolver() {
        return mimeTypeResolver;
    }

    public void setMimeTypeResolver(MimeTypeResolver value) {
        mimeTypeResolver = value;
    }

    /**
     * Gets the filter that decides which URLs may be handled.
     */
    public UrlFilter getUrlFilter() {
        return urlFilter;
    }

    public void setUrlFilter(UrlFilter value) {
        urlFilter = value;
    }

    /**
     * Gets the current resource handling depth.
     */
    public int getHandlingDepth() {
        return handlingDepth;
    }

    public void setHandlingDepth(int value) {
        handlingDepth = value;
    }

    /**
     * Gets the URL that resource links are made relative to.
     */
    public Url getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(Url value) {
        baseUrl = value;
    }

    /**
     * Gets the output URL.
     */
    public Url getOutputUrl() {
        return outputUrl;
    }

    private void setOutputUrl(Url value) {
        outputUrl = value;
    }

    /**
     * Gets the resource handling options.
     */
    public ResourceHandlingOptions getResourceOptions() {
        return resourceOptions;
    }

    public void setResourceOptions(ResourceHandlingOptions value) {
        resourceOptions = value;
    }

    /**
     * Gets the allowed mime types.
     */
    public GenericList<MimeType> getAllowedMimeTypes() {
        return allowedMimeTypes;
    }

    public void setAllowedMimeTypes(GenericList<MimeType> value) {
        allowedMimeTypes = value;
    }

    /**
     * Gets the target directory.
     */
    public String getOutputDirectory() {
        return outputDirectory;
    }

    public void setOutputDirectory(String value) {
        outputDirectory = value;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        fileName = value;
    }

    /**
     * Gets the multipart boundary.
     */
    public String getBoundary() {
        return boundary;
    }

    public void setBoundary(String value) {
        boundary = value;
    }

    public boolean isFlatResources() {
        return flatResources;
    }

    public void setFlatResources(boolean value) {
        flatResources = value;
    }

    public ResourceHandlerFactory getHandlerFactory() {
        return handlerFactory;
    }

    public void setHandlerFactory(ResourceHandlerFactory value) {
        // Clearing the cache makes the next getSaver build a handler from the new factory, so a
        // handler from an earlier factory is not reused.
        handler = null;
        handlerFactory = value;
    }

    /**
     * Creates the handler on first use and caches it. A clone made before this call gets its own
     * handler; one made after shares it.
     */
    public ResourceHandler getSaver() {
        ResourceHandler result = handler;

        if (result == null) {
            result = handler = getHandlerFactory().createHandler();
        }

        return result;
    }

    /**
     * Sets the output directory and file name from the specified file URL.
     */
    public SaveContext useOutputUrl(Url url) {
        // The protocol has to equal 'file:' under the comparison mode passed here; anything else
        // is rejected before any field changes.
        if (!StringFormatter.equalsWithComparison(FILE_PROTOCOL, url.getProtocol(), (short) 4)) {
            throw new ArgumentException("Invalid output path.");
        }

        return useOutputPath(url.getHref());
    }

    /**
     * Sets the output directory and file name from the specified path.
     */
    public SaveContext useOutputPath(String fileName) {
        // A path whose directory part comes back null or empty is rejected. 'out/page.html' gives
        // directory 'out/' and file name 'page.html', and the method returns this for chaining.
        setOutputDirectory(PathUtils.getDirectoryName(fileName));
        if (StringFormatter.isNullOrEmpty(getOutputDirectory())) {
            throw new ArgumentException("Invalid output path.");
        }

        setOutputDirectory(StringFormatter.concat(new String[] {getOutputDirectory(), "/"}));
        setFileName(PathUtils.getFileName(fileName));
        return this;
    }

    /**
     * Returns a copy of this context for the specified output URL.
     */
    public SaveContext cloneWithUrl(Url outputUrl) {
        // Shallow copy: serializer, stream provider, handler, filter and options objects are
        // shared with the original, while depth, flags and URLs are per-copy fields, so setting
        // them on the clone leaves the original unchanged.
        SaveContext clone = (SaveContext) memberwiseClone();
        clone.setOutputUrl(outputUrl);
        // MIME restrictions are per resource, so the clone starts unrestricted until ResourceSaver
        // sets its own list.
        clone.setAllowedMimeTypes((GenericList<MimeType>) null);
        return clone;
    }

    /**
     * Object.clone copies each field as is, without copying the objects they reference.
     */
    protected Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            // This should never happen if Cloneable is implemented
            throw new IllegalStateException(e);
        }
    }
}
