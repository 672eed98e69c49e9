package com.belvovio.merger.internal.c.a.pd.internal.manager;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.EndToken;
import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMException;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.SaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.HotkeyPrefix;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.ResourceHandlingContext;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.MarkdownSyntaxHelper;
import com.belvovio.merger.internal.c.a.pd.internal.util.HtmlDtdCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Function;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ResourceCallback;
import com.belvovio.merger.internal.c.a.pd.internal.resources.AnchorResource;
import com.belvovio.merger.internal.c.a.pd.internal.resources.CssResource;
import com.belvovio.merger.internal.c.a.pd.internal.resources.FromResource;
import com.belvovio.merger.internal.c.a.pd.internal.resources.ModeScore;
import com.belvovio.merger.internal.c.a.pd.internal.resources.NodeResource;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.Iterator;

/**
 *  Manager allows to hold the objects of resources during the saving process.
 */
@Exported
@DocReference(name = "T:Aspose.Html.Serialization.Manager.ResourceManager")
public class ResourceManager {

    /**
     *  List of all resources.
     */
    @Internal
    @Constant
    @DocReference(name = "F:Aspose.Html.Serialization.Manager.ResourceManager.resources")
    private final IGenericList<ModeScore> resources;
    
    private BrowsingContext browsingContext;
    private HotkeyPrefix jsEngine;
    private ManagerContext managerContext;

    /**
     *  User defined browsing context.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Serialization.Manager.ResourceManager.BrowsingContext")
    public final BrowsingContext getBrowsingContext() {
        return browsingContext;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Serialization.Manager.ResourceManager.BrowsingContext")
    private void setBrowsingContext(BrowsingContext value) {

        browsingContext = value;
    }

    /**
     *  Javascript engine.
     */
    @PropertyMarker
    @ApiType
    @DocReference(name = "P:Aspose.Html.Serialization.Manager.ResourceManager.JSEngine")
    public final HotkeyPrefix getJSEngine() {
        return jsEngine;
    }

    @PropertyMarker
    @ApiType
    @DocReference(name = "P:Aspose.Html.Serialization.Manager.ResourceManager.JSEngine")
    private void setJSEngine(HotkeyPrefix value) {
        jsEngine = value;
    }

    /**
     *  Context to handle.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Serialization.Manager.ResourceManager.ManagerContext")
    public final ManagerContext getManagerContext() {
        return managerContext;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Serialization.Manager.ResourceManager.ManagerContext")
    private void setManagerContext(ManagerContext value) {
        managerContext = value;
    }

    /**
     *  Returns the count of saved resources.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Serialization.Manager.ResourceManager.ResourceCount")
    public final int getResourceCount() {
        // This counts every registered entry, including ones not yet saved. Entries are removed
        // only when handling is cancelled.
        return resources.size();
    }

    /**
     *  Initializes a new instance of the ResourceManager class.
     *  
     *  @param browsingContext The browsing context.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.#ctor(BrowsingContext)")
    public ResourceManager(BrowsingContext browsingContext) {
        setBrowsingContext(browsingContext);

        // The browsing context must be non-null because it is dereferenced here. When it supplies
        // no script engine, the default from MarkdownSyntaxHelper is used.
        HotkeyPrefix jsEngine = browsingContext.getJSEngine();
        if (jsEngine == null)
            jsEngine = MarkdownSyntaxHelper.INSTANCE.getDefault();

        this.setJSEngine(jsEngine);
        resources = new List2<ModeScore>();
    }

    /**
     *  Opens the next context.
     *  
     *  @param resourceUrl The url of the resource.
     *  @return The object represents the previous state and should be disposed.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.CreateContext(Url)")
    public final Disposable createContext(Url resourceUrl) {
        final ManagerContext lastContext = this.getManagerContext();

        // create new context
        this.setManagerContext((lastContext == null)
                ? new ManagerContext(resourceUrl, getBrowsingContext())
                : lastContext.scope(resourceUrl));

        // The returned object puts back the context that was current before this call. Callers
        // must dispose it in strict nesting order, or a stale context is restored.
        return HtmlDtdCatalog.create(arg -> setManagerContext(lastContext));

    }

    /**
     *  Opens the next context.
     *  
     *  @param resourceUrl The url of the resource.
     *  @param options The save options.
     *  @return The object represents the previous state and should be disposed.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.CreateContext(Url,SaveOptions)")
    public final Disposable createContext(Url resourceUrl, SaveOptions options) {
        final ManagerContext lastContext = this.getManagerContext();

        // create new context
        this.setManagerContext(
                new ManagerContext(resourceUrl, options.getResourceHandlingOptions(), getBrowsingContext()));

        return HtmlDtdCatalog.create(arg -> setManagerContext(lastContext));

    }

    /**
     *  Returns the relative path to resource.
     *  
     *  @param url The resource url.
     *  @return The relative path to resource.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.GetRelPath(Url)")
    public final String getRelPath(Url url) {
        // The absolute url is returned when there is no owner to be relative to, for data: urls,
        // and when the protocol or host differs from the owner's. Only a same-origin target gets a
        // relative path.
        if (this.getManagerContext() == null || this.getManagerContext().getOwnerResourceUrl() == null
                || "data:".equals(url.getProtocol())
                || !StringHelper.areEqual(this.getManagerContext().getOwnerResourceUrl().getProtocol(), url.getProtocol())
                || !StringHelper.areEqual(this.getManagerContext().getOwnerResourceUrl().getHost(), url.getHost())) {
            return url.toString();
        } else {
            return getRelPath(this.getManagerContext().getOwnerResourceUrl(), url);
        }
    }

    @Internal
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.GetRelPath(Url,Url)")
    private String getRelPath(Url ownerUrl, Url resourceUrl) {

        // The context's allow-empty-self-ref flag decides what the path provider returns when the
        // owner and the target are the same url.
        return this.getManagerContext().getPathProvider().getRelativePath(ownerUrl, resourceUrl,
                this.getManagerContext().getAllowEmptySelfRef());

    }

    @Internal
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.HasSavedResource(Url)")
    private boolean hasSavedResource(Url url) {
        Iterator<ModeScore> iterator$ = resources.iterator();
        try {
            while (iterator$.hasNext()) {
                ModeScore r = iterator$.next();
                // This compares against the saved url. Entries that have not been saved yet can
                // hold no saved url and then never match.
                if (url.equals(r.getSavedUrl()))
                    return true;
            }
            return false;
        } finally {
            // The iterator is disposed only if it implements Disposable. The finally block covers
            // both the early return and a normal exit.
            if (TypeCast.isInstance(iterator$, Disposable.class))
                ((Disposable) iterator$).dispose();
        }
    }

    /**
     *  Register a resource in the collection and return it. If the resource is already exist, then returns its.
     *  
     *  @param url Url of resource.
     *  @param factory Factory for creating an instance of resource
     *                 if it is not already registered.
     *  @return Resource that associated with specified url.
     */
    @Internal
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.RegisterResource(Url,Func<Url, Resource>)")
    private ModeScore registerResource(Url url, Function<Url, ModeScore> factory) {
        ModeScore mb[] = new ModeScore[]{null};
        // The lookup is by source url. The factory runs only when the lookup misses, so an
        // existing entry is returned as is, even if it is already processed.
        boolean found = tryGetResource(url, mb);
        ModeScore r = mb[0];

        if (found)
            return r;

        r = factory.invoke(url);
        resources.addItem(r);
        return r;
    }

    /**
     *  Resolves the output file name.
     *  
     *  @param url The resource url.
     *  @param mimeType The resource MIME type.
     *  @return System.Url with resolved name.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.ResolveFileName(Url,MimeType)")
    public final Url resolveFileName(Url url, MimeType mimeType) {
        // An output file name set on the context takes precedence over the last segment of the url
        // path. The context must be non-null here.
        String filename = (StringHelper.isNullOrEmpty(this.getManagerContext().getOutputFileName()))
                ? PathUtils.getFileName(url.getPathname())
                : this.getManagerContext().getOutputFileName();
        String ext = PathUtils.getExtension(filename);
        String name = PathUtils.getFileNameWithoutExtension(filename);

        // With no extension on the name, one is taken from the MIME type. For example, "image"
        // with a PNG type becomes the base name "image" plus that type's extension.
        if (StringHelper.isNullOrEmpty(ext))
            ext = MimeType.extractFileExtension(mimeType);

        Url newUrl = new Url(StringHelper.concat(name, ext), this.getManagerContext().getWorkingDirectory());
        // Clashes are checked against saved urls, which are output locations, not against source
        // urls.
        if (!hasSavedResource(newUrl))
            return newUrl;

        // Numbering starts at 0 and counts up until a free name is found. For example, if
        // "logo.png" is taken, the tries go "logo(0).png", then "logo(1).png", and so on. The loop
        // always ends because the resource list is finite.
        int i = 0;
        String formatedName = StringHelper.format("{0}({1}){2}", name, i++, ext);
        newUrl = new Url(formatedName, this.getManagerContext().getWorkingDirectory());

        while (hasSavedResource(newUrl)) {
            formatedName = StringHelper.format("{0}({1}){2}", name, i++, ext);
            newUrl = new Url(formatedName, this.getManagerContext().getWorkingDirectory());
        }

        return newUrl;
    }

    /**
     *  Saves a document.
     *  
     *  @param document The document to save.
     *  @return The path to the saved resource.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.Save(Document)")
    public final String save(Document2 document) {
        // The document's location href is used as its url, so a document without a location cannot
        // be saved this way.
        return saveNode(document, document.getLocation().getHref());
    }

    /**
     *  Saves a CSS style sheet.
     *  
     *  @param styleSheet The style sheet to save.
     *  @return The path to the saved resource.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.Save(ICSSStyleSheet)")
    public final String save(ICSSStyleSheet styleSheet) {
        return saveCSSStyleSheet(styleSheet, styleSheet.getHref());
    }

    /**
     *  Saves a resource.
     *  
     *  @param url The resource's href.
     *  @param callback The lambda function that further constructs an internal resource 
     *                  from the instance of System.Url and returns it.
     *  @return The path to the saved resource.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.Save(string,Func<Url, Resource>)")
    public String save(String url, ResourceCallback<Url, ModeScore> callback) {
        // The callback is wrapped in a Function and passed on with no MIME restriction.
        return save(url, new Function<Url, ModeScore>() {
            @Override
            public ModeScore invoke(Url arg) {
                return (ModeScore) callback.invoke(arg);
            }
        }, null);
    }

    /**
     *  Saves a resource.
     *  
     *  @param url The resource's href.
     *  @param callback The lambda function that further constructs an internal resource
     *                  from the instance of <see cref="Url"/> and returns it.
     *  @return The path to the saved resource.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.Save(string,Func<Url, Resource>)")
    public String save(String url, Function<Url, ModeScore> callback) {
        return save(url, callback, null);
    }

    /**
     *  Saves a resource.
     *  
     *  @param url The resource's href.
     *  @param callback The lambda function that further constructs an internal resource
     *                  from the instance of System.Url and returns it.
     *  @param restrictedMimeTypes List of allowed mime types for the resource.
     *  @return The path to the saved resource.
     */
    @Internal
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.Save(string,Func<Url, Resource>,List<MimeType>)")
    private String save(String url, ResourceCallback<Url, ModeScore> callback, List2<MimeType> restrictedMimeTypes) {
        return save(url, new Function<Url, ModeScore>() {
            @Override
            public ModeScore invoke(Url arg) {
                return (ModeScore) callback.invoke(arg);
            }
        }, restrictedMimeTypes);
    }

    /**
     *  Saves a resource.
     *  
     *  @param url The resource's href.
     *  @param callback The lambda function that further constructs an internal resource
     *                  from the instance of System.Url and returns it.
     *  @param restrictedMimeTypes List of allowed mime types for the resource.
     *  @return The path to the saved resource.
     */
    @Internal
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.Save(string,Func<Url, Resource>,List<MimeType>)")
    private String save(String url, Function<Url, ModeScore> callback, List2<MimeType> restrictedMimeTypes) {
        Url _url;

        try {
            // A relative href is resolved against the current context's base url. Without a
            // context or a base url, it must parse as an absolute url.
            _url = (this.getManagerContext() == null || this.getManagerContext().getBaseUrl() == null) ? new Url(url)
                    : new Url(url, this.getManagerContext().getBaseUrl().getHref());
        } catch (EndToken e) {
            // A parse failure named "TypeError" returns the input string unchanged instead of
            // failing the save. Any other error is rethrown. The DOMException branch below follows
            // the same rule.
            if ("TypeError".equals(e.getName()))
                return url;
            throw e;
        } catch (DOMException e) {
            if ("TypeError".equals(e.getName()))
                return url;
            throw e;
        }

        return save(url, _url, callback, restrictedMimeTypes);
    }

    /**
     *  Saves a resource.
     *  
     *  @param url The resource's href.
     *  @param parsedUrl Parsed URL.
     *  @param callback The lambda function that further constructs an internal resource
     *                  from the instance of System.Url and returns it.
     *  @param restrictedMimeTypes List of allowed mime types for the resource.
     *  @return The path to the saved resource.
     */
    @Internal
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.Save(string,Url,Func<Url, Resource>,List<MimeType>)")
    private String save(String url, Url parsedUrl, Function<Url, ModeScore> callback,
            List2<MimeType> restrictedMimeTypes) {
        // The query and fragment are split off so that the same file with a different query or
        // fragment, for example "a.css?v=1" and "a.css#top", registers as one resource. The suffix
        // is appended again to whatever path is returned, so "a.css?v=1" still ends in "?v=1".
        String hrefPostfix = StringHelper.concat(parsedUrl.getSearch(), parsedUrl.getHash());
        parsedUrl.setSearch(StringHelper.EMPTY);
        parsedUrl.setHash(StringHelper.EMPTY);

        //
        // open a context for resource
        //
        Disposable conDisp = createContext(parsedUrl);
        // The resource is marked processed before it is handled. If handling calls back into save
        // for the same url, for example through a cycle of links, the existing entry is found
        // already processed and is not handled a second time.
        ModeScore r;

        try {
            //
            // set a restricted list of resources to handle
            //
            this.getManagerContext().setRestrictedMimeTypes(restrictedMimeTypes);

            //
            // register a resource
            //
            r = registerResource(parsedUrl, callback);

            // save if its state is not processed
            if (!r.isProcessed()) {
                // set flag as processed
                r.setProcessed(true);

                // handle resource
                ResourceHandlingContext handlingContext = new ResourceHandlingContext(r, this);
                this.getManagerContext().getResHandlerCol().add(handlingContext);
                // The response and its request are disposed as soon as handling returns. The
                // handling context must not be used to read them afterwards.
                if (handlingContext.getResponse() != null) {
                    if (handlingContext.getResponse().getRequest() != null)
                        handlingContext.getResponse().getRequest().dispose();
                    handlingContext.getResponse().dispose();
                }
                // delete the resource from the resources if the handling is cancelled
                if (handlingContext.isCancelled()) {
                    // A cancelled resource is taken out of the list, so a later save of the same
                    // url registers a new entry. This call returns the absolute url plus the
                    // original query and fragment, not a relative path.
                    resources.removeItem(r);
                    return StringHelper.concat(parsedUrl.getHref(), hrefPostfix); // fallback
                }
            }
        } finally {
            // Disposing restores the context that was current before this call, even when handling
            // throws, so nested saves each see their own owner url and base url.
            if (conDisp != null)
                conDisp.dispose();
        }

        // fallback
        if (!r.isSaved())
            return url;

        // The path is computed after the context is restored, so it is relative to the caller's
        // owner resource, not to the saved resource itself.
        String res = getRelPath(r.getSavedUrl());
        return StringHelper.concat(res, hrefPostfix);
    }

    /**
     *  Saves an anchor link.
     *  
     *  @param url The resource's href.
     *  @return The path to the saved resource.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.SaveAnchor(string)")
    public final String saveAnchor(String url) {
        return saveAnchor(url, (List2<MimeType>) null);
    }

    /**
     *  Saves an anchor link.
     *  
     *  @param url The resource's href.
     *  @param restrictedMimeTypes List of allowed mime types for the resource.
     *  @return The path to the saved resource.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.SaveAnchor(string,List<MimeType>)")
    public final String saveAnchor(String url, List2<MimeType> restrictedMimeTypes) {
        return save(url, (Url resourceUrl) -> new AnchorResource(resourceUrl), restrictedMimeTypes);
    }

    /**
     *  Saves a CSS style sheet.
     *  
     *  @param styleSheet The style sheet to save.
     *  @param url The resource's href.
     *  @return The path to the saved resource.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.SaveCSSStyleSheet(ICSSStyleSheet,string)")
    public final String saveCSSStyleSheet(ICSSStyleSheet styleSheet, String url) {
        return save(url, (Url resourceUrl) -> new CssResource(resourceUrl, styleSheet));
    }

    /**
     *  Saves an arbitrary resource using its url including all relative links.
     *  
     *  @param url The resource's href.
     *  @return The path to the saved resource.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.SaveFrom(string)")
    public final String saveFrom(String url) {
        return saveFrom(url, null);
    }

    /**
     *  Saves an arbitrary resource using its url including all relative links.
     *  
     *  @param url The resource's href.
     *  @param restrictedMimeTypes List of allowed mime types for the resource.
     *  @return The path to the saved resource.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.SaveFrom(string,List<MimeType>)")
    public final String saveFrom(String url, List2<MimeType> restrictedMimeTypes) {
        return save(url, (Url resourceUrl) -> new FromResource(resourceUrl), restrictedMimeTypes);
    }

    /**
     *  Saves an arbitrary resource.
     *  
     *  @param node The node to save.
     *  @param url The resource's href.
     *  @return The path to the saved resource.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.SaveNode(Node,string)")
    public final String saveNode(Node node, String url) {
        return save(url, (Url resourceUrl) -> new NodeResource(resourceUrl, node));
    }

    @Internal
    @DocReference(name = "M:Aspose.Html.Serialization.Manager.ResourceManager.TryGetResource(Url,Resource)")
    private boolean tryGetResource(Url url, ModeScore[] res) {
        Iterator<ModeScore> iterator$ = resources.iterator();
        try {
            while (iterator$.hasNext()) {
                ModeScore r = iterator$.next();
                // This is a linear scan, and the first entry with an equal source url wins. On a
                // miss, res[0] is left unchanged. Every registered entry must have a non-null url.
                if (r.getUrl().equals(url)) {
                    res[0] = r;
                    return true;
                }
            }
            return false;
        } finally {
            if (TypeCast.isInstance(iterator$, Disposable.class))
                ((Disposable) iterator$).dispose();
        }
    }
}
