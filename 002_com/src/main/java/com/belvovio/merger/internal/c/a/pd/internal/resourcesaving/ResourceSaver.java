/*
 * Turns references found while saving a document (nodes, style sheets, raw URLs) into links to
 * saved copies. Each request resolves its URL against the current context's output URL, strips the
 * query and fragment, and looks the result up in savedResources, which lasts for the whole save,
 * so each distinct URL is handled once and later requests reuse it. The current SaveContext works
 * as a stack: each saveX call installs a new context and returns a Disposable that restores the
 * previous one. processResource also pushes a per-resource clone while the handler runs. The
 * resulting link is made relative to the context's base URL, and the original query and fragment
 * are appended.
 */
package com.belvovio.merger.internal.c.a.pd.internal.resourcesaving;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.saving.SVGSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.HTMLSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.MHTMLSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.MarkdownSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ResourceSavingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.utils.Disposables;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Func;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.ResourceHandlingContext;
import com.belvovio.merger.internal.c.a.pd.internal.resources.DataResource;
import com.belvovio.merger.internal.c.a.pd.internal.resources.Resource;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Callback;

import java.util.Iterator;

public class ResourceSaver {
    /**
     * Every Resource created during this saver's lifetime, in creation order. Lookups match on Url
     * equality, and name checks compare output URLs; only a canceled handling removes an entry.
     */
    private final IGenericList<Resource> savedResources;
    /**
     * Null until one of the saveX or saveToUrl methods installs a context; it is set back when
     * their Disposable is disposed.
     */
    private SaveContext currentContext;

    public SaveContext getContext() {
        return currentContext;
    }

    private void setContext(SaveContext value) {
        currentContext = value;
    }

    private BrowsingContext document;

    public BrowsingContext getDocument() {
        return document;
    }

    private void setDocument(BrowsingContext value) {
        document = value;
    }

    public ResourceSaver(final BrowsingContext context) {
        setDocument(context);
        savedResources = new GenericList<Resource>();
    }

    public String saveNode(final DocumentNode node) {

        // The node's location href becomes the lookup key, so saving the same document twice
        // yields one resource.
        LocatedData<Node> locatedData = new LocatedData<Node>(node, node.getLocation().getHref());

        return saveLocated(locatedData, Node.class);
    }

    public String saveStyleSheet(final ICSSStyleSheet styleSheet) {
        LocatedData<ICSSStyleSheet> locatedData = new LocatedData<ICSSStyleSheet>(styleSheet, styleSheet.getHref());
        return saveLocated(locatedData, ICSSStyleSheet.class);
    }

    public String saveUrl(final String url) {
        // No MIME restriction; the null list is stored on the per-resource context.
        return saveUrl(url, (GenericList<MimeType>) null);
    }

    public String saveUrl(final String url, final GenericList<MimeType> allowedMimeTypes) {
        // A plain Resource is created only when no saved resource already has this URL; the
        // handler fills it in later.
        return resolveResource(url, new Func() {
            public Resource create() {
                return new Resource();
            }

            @Override
            public Object invoke() {
                return create();
            }
        }, allowedMimeTypes);
    }

    /**
     * Saves an in-memory value under its href. The creator wraps the value in a DataResource
     * tagged with dataType and runs only when the href is new, so the first value seen for an href
     * is the one kept.
     */
    public <TData> String saveLocated(final LocatedData<TData> locatedData, final Class<TData> dataType) {
        return saveResolved(locatedData.getHref(), new Func() {
            public Resource create() {
                return new DataResource<TData>(locatedData.getValue(), dataType);
            }

            @Override
            public Object invoke() {
                return create();
            }
        });
    }

    private String saveResolved(final String url, final Func<Resource> creator) {
        return resolveResource(url, creator, null);
    }

    private String resolveResource(final String url, final Func<Resource> creator, final GenericList<MimeType> allowedMimeTypes) {

        final Url resourceUrl;

        // Relative references resolve against the current output URL, which inside a nested save
        // is the resource being handled, so a reference in a style sheet resolves against that
        // sheet. Without a context or output URL, the string has to parse on its own.
        try {
            if (this.getContext() != null && this.getContext().getOutputUrl() != null) {
                resourceUrl = new Url(url, this.getContext().getOutputUrl().getHref());
            } else {
                resourceUrl = new Url(url);
            }
        } catch (com.belvovio.merger.internal.c.a.pd.internal.html.dom.Error e) {
            // An unparsable URL stays as written in the output instead of failing the save; any
            // other DOM error propagates.
            if ("TypeError".equals(e.getName())) {
                return url;
            } else {
                throw e;
            }
        }

        return processResource(url, resourceUrl, creator, allowedMimeTypes);
    }

    private String processResource(final String url, Url resourceUrl, final Func<Resource> creator, final GenericList<MimeType> allowedMimeTypes) {
        // The query and fragment are kept apart and appended to the resulting link.
        String appendix = StringFormatter.concat(new String[] {resourceUrl.getSearch(), resourceUrl.getHash()});

        // Removing the query and fragment makes 'a.css?v=1' and 'a.css?v=2' share one Resource.
        // Each caller still gets its own appendix back on the saved link.
        resourceUrl.setSearch(StringFormatter.EMPTY);
        resourceUrl.setHash(StringFormatter.EMPTY);

        // Pushes a clone of the current context whose output URL is this resource and whose MIME
        // list is cleared. Everything up to the finally runs under it, and disposing it restores
        // the caller's context, including its depth.
        Disposable tds = saveToUrl(resourceUrl);
        Resource resource;
        try {
            // Depth is checked before it is incremented, and -1 means no limit. With a limit of 2,
            // requests at depths 0, 1 and 2 proceed, and one at depth 3 gets its url back
            // unchanged.
            if (getContext().getResourceOptions().getMaxHandlingDepth() != -1 && getContext().getHandlingDepth() > getContext().getResourceOptions().getMaxHandlingDepth()) {
                return url;
            }

            // The increment lands on the cloned context, so it counts nesting: sibling resources
            // at the same level all see the same depth.
            getContext().setHandlingDepth(getContext().getHandlingDepth() + 1);

            // A filtered-out URL keeps its original reference, and no Resource is created for it.
            if (!getContext().getUrlFilter().isAllowed(resourceUrl)) {
                return url;
            }

            // Set after the push so the list applies to this resource only; the clone starts with
            // it null.
            getContext().setAllowedMimeTypes(allowedMimeTypes);

            resource = getOrCreateResource(resourceUrl, creator);
            // The flag is set before handling because the handler receives this saver. If it
            // requests the same URL again while running, the nested call finds the resource
            // already processed and returns its link without handling it twice.
            if (!resource.isProcessed()) {
                resource.setProcessed(true);

                ResourceHandlingContext op = new ResourceHandlingContext(resource, this);
                getContext().getSaver().handle(op);
                // The saver releases the handler's response and its request once handling ends.
                if (op.getResponse() != null) {
                    if (op.getResponse().getRequest() != null) {
                        op.getResponse().getRequest().dispose();
                    }

                    op.getResponse().dispose();
                }

                // A canceled resource is dropped from the list, so its output name stops counting
                // in makeUniqueUrl and a later request for the URL starts afresh.
                if (op.isCanceled()) {
                    savedResources.removeItem(resource);
                    return url;
                }
            }
        } finally {
            if (tds != null) {
                tds.dispose();
            }
        }

        // A resource that was found or handled but never written keeps the caller's original
        // reference.
        if (!resource.isSaved()) {
            return url;
        } else {
            return StringFormatter.concat(new String[] {getResourceLink(resource.getOutputUrl()), appendix});
        }
    }

    public String getResourceLink(final Url resourceUrl) {
        // data: URLs are returned whole, because a relative path is meaningless for them. Without
        // a base URL, the absolute output URL is used.
        if (getContext() != null && getContext().getBaseUrl() != null && !"data:".equals(resourceUrl.getProtocol())) {
            return relativePath(getContext().getBaseUrl(), resourceUrl);
        }

        return resourceUrl.toString();
    }

    /**
     * Compares the path segments of both URLs from the start. With base [a, b, page.html] and
     * target [a, c, img.png], one segment is shared, so index is 1. One '../' is emitted for b,
     * because the base's last segment is its file and is not climbed out of. Then 'c/img.png/' is
     * added, trimmed to '../c/img.png'.
     */
    private String relativePath(final Url baseUrl, final Url otherUrl) {
        final GenericList baseSegments = baseUrl.UrlRecord.path;
        final GenericList otherSegments = otherUrl.UrlRecord.path;

        final TextBuilder result = new TextBuilder();

        int index;
        final int minCount = MathUtils.min(baseSegments.size(), otherSegments.size());
        for (index = 0; index < minCount; index++) {
            if (!StringFormatter.areEqual(
                ((TextBuilder) baseSegments.get_Item(index)).toString(),
                ((TextBuilder) otherSegments.get_Item(index)).toString())) {
                break;
            }
        }

        // Same path: in flat mode the link is empty; otherwise it is just the last segment, e.g.
        // 'page.html'.
        if (index == minCount && baseSegments.size() == otherSegments.size()) {
            if (getContext().isFlatResources()) {
                return StringFormatter.EMPTY;
            } else {
                return ((TextBuilder) otherSegments.get_Item(otherSegments.size() - 1)).toString();
            }
        }

        // Создаём последовательность ../ чтобы вернуться до общей папки
        for (int i = index; i < baseSegments.size() - 1; i++) {
            result.append("../");
        }

        // Теперь добираем путь к цели
        for (int i = index; i < otherSegments.size(); i++) {
            result.append(otherSegments.get_Item(i) + "/");
        }

        // Убираем последний слеш
        return result.toString(0, result.getLength() - 1);
    }

    /**
     * Creates at most one Resource per stripped URL. The new one gets that URL and is registered
     * before handling starts, which is what lets re-entrant requests find it.
     */
    private Resource getOrCreateResource(final Url resourceUrl, final Func<Resource> creator) {
        Resource[] foundResources = {null};
        boolean found = findResource(resourceUrl, foundResources);
        Resource result = foundResources[0];
        if (found) {
            return result;
        } else {
            result = creator.invoke();

            result.setUrl(resourceUrl);
            savedResources.addItem(result);

            return result;
        }
    }

    /**
     * Linear scan by Url equality; a match is passed back through the one-element result array.
     */
    private boolean findResource(final Url resourceUrl, final Resource[] result) {
        Iterator iterator = savedResources.iterator();
        try {
            while (iterator.hasNext()) {
                Resource value = (Resource) iterator.next();
                if (value.getUrl().equals(resourceUrl)) {
                    result[0] = value;
                    return true;
                }
            }

            return false;
        } finally {
            // The iterator is disposed if it implements Disposable, also on the early return.
            if (TypeConverter.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Picks an output file name inside the context's output directory that no saved resource
     * already uses. The context's file name wins over the last segment of baseUrl's path.
     * extension is used only when that name has none, and it is concatenated as given. E.g. name
     * 'image' with extension '.png' gives 'image.png', then 'image(0).png', 'image(1).png' while
     * those are taken.
     */
    public Url makeUniqueUrl(final Url baseUrl, final String extension) {
        String fileName;
        if (StringFormatter.isNullOrEmpty(getContext().getFileName())) {
            fileName = PathUtils.getFileName(baseUrl.getPathname());
        } else {
            fileName = getContext().getFileName();
        }

        String ext = PathUtils.getExtension(fileName);
        final String fileNameBase = PathUtils.getFileNameWithoutExtension(fileName);

        if (StringFormatter.isNullOrEmpty(ext)) {
            ext = extension;
        }

        // Resolved against the output directory; a directory ending in '/', as useOutputPath
        // produces, keeps the new name inside it.
        Url url = new Url(StringFormatter.concat(new String[] {fileNameBase, ext}), getContext().getOutputDirectory());
        if (containsUrl(url)) {
            int num = 0;
            do {
                String newFileName = StringFormatter.format("{0}({1}){2}", new Object[] {fileNameBase, Integer.valueOf(num++), ext});
                url = new Url(newFileName, getContext().getOutputDirectory());
            } while (containsUrl(url));
        }

        return url;
    }

    /**
     * Compares output URLs, not source URLs, so makeUniqueUrl keeps trying until no saved resource
     * has the candidate file.
     */
    private boolean containsUrl(final Url url) {
        Iterator iterator = savedResources.iterator();
        try {
            while (iterator.hasNext()) {
                if (url.equals(((Resource) iterator.next()).getOutputUrl())) {
                    return true;
                }
            }

            return false;
        } finally {
            if (TypeConverter.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Installs a context built from HTML options and returns a Disposable that reinstates the
     * previous one. The previous context sits in a one-element array so the callback can read it.
     * Nested calls need disposing in reverse order, since each restores exactly the context it
     * replaced.
     */
    public Disposable saveHtml(final Url url, final HTMLSaveOptions options) {
        final SaveContext[] previousContext = {getContext()};
        setContext(new SaveContext(url, options));

        return Disposables.fromAction(new Callback() {
                @Override
                public void invoke(final Object parameter) {
                    setContext(previousContext[0]);
                }
            });
    }

    public Disposable saveSvg(final Url url, final SVGSaveOptions options) {
        final SaveContext[] previousContext = {getContext()};
        setContext(new SaveContext(url, options));

        return Disposables.fromAction(new Callback() {
                @Override
                public void invoke(final Object parameter) {
                    setContext(previousContext[0]);
                }
            });
    }

    /**
     * MHTML contexts switch to non-flat links and multipart output, as set up in the SaveContext
     * constructor.
     */
    public Disposable saveMhtml(final Url url, final MHTMLSaveOptions options) {
        final SaveContext[] previousContext = {getContext()};
        setContext(new SaveContext(url, options));

        return Disposables.fromAction(new Callback() {
                @Override
                public void invoke(final Object parameter) {
                    setContext(previousContext[0]);
                }
            });
    }

    public Disposable saveMarkdown(final Url url, final MarkdownSaveOptions options) {
        final SaveContext[] previousContext = {getContext()};
        setContext(new SaveContext(url, options));

        return Disposables.fromAction(new Callback() {
                @Override
                public void invoke(final Object parameter) {
                    setContext(previousContext[0]);
                }
            });
    }

    /**
     * Generic saving options bring their own document serializer and the external handler factory.
     */
    public Disposable saveWithOptions(final Url url, final ResourceSavingOptions options) {
        final SaveContext[] previousContext = {getContext()};
        setContext(new SaveContext(url, options));

        return Disposables.fromAction(new Callback() {
                @Override
                public void invoke(final Object parameter) {
                    setContext(previousContext[0]);
                }
            });
    }

    public Disposable saveToUrl(final Url url) {
        final SaveContext[] previousContext = {getContext()};
        // With no current context, a fresh one is built from the URL. Otherwise the current one is
        // shallow-cloned, so handler, filter, options and depth carry over while the output URL
        // changes and the MIME list resets.
        setContext(getContext() == null ? new SaveContext(url) : previousContext[0].cloneWithUrl(url));

        return Disposables.fromAction(new Callback() {
                @Override
                public void invoke(final Object parameter) {
                    setContext(previousContext[0]);
                }
            });
    }
}
