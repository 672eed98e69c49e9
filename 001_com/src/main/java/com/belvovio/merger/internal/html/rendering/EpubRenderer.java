/*
 * Renders packaged documents: each input stream is loaded as an OCF package, and the XHTML and SVG
 * items listed in its OPF data are fetched through a browsing context and turned into document
 * sources. The sources from all streams are then passed in a single call to the configuration's
 * render service. The render overloads that take a configuration or a timeout all lead into
 * renderStreams, which owns the per-stream HtmlDocument contexts and the collected sources and
 * disposes them after rendering. While a package is loaded and its items fetched, a message
 * handler built on that package is registered with the network service. If the package has a
 * navigation item, its root element is placed in a template in the head of the most recently added
 * source's document.
 */
package com.belvovio.merger.internal.html.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiAlias;
import com.belvovio.merger.internal.c.a.pd.internal.collections.Lists;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.metering.Meter;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTemplateElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Namespaces;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.StreamAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.MessageHandler;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.RequestMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ResponseMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.INetworkService;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.RenderService;
import com.belvovio.merger.internal.c.a.pd.internal.interop.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.interop.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.interop.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.interop.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.interop.KeyValuePair;
import com.belvovio.merger.internal.c.a.pd.internal.layout.PageSetupHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.XmpDate;
import com.belvovio.merger.internal.c.a.pd.internal.opf.OcfPackage;
import com.belvovio.merger.internal.c.a.pd.internal.opf.OpfInfo;
import com.belvovio.merger.internal.c.a.pd.internal.sources.DocumentSource;
import com.belvovio.merger.internal.c.a.pd.internal.sources.FirstDocumentSource;
import com.belvovio.merger.internal.c.a.pd.internal.sources.LastDocumentSource;
import com.belvovio.merger.internal.c.a.pd.internal.sources.SvgDocumentSource;
import com.belvovio.merger.internal.c.a.pd.internal.sources.XhtmlDocumentSource;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.zip.ZipFactory;

import java.io.InputStream;
import java.util.Iterator;

@Api
@Exported
@DocReference(documented = true, matching = "origin", alias = "", shortForm = "", name = "", target = "", signature = "T:Aspose.Html.Rendering.EpubRenderer")
public class EpubRenderer extends ClampType<Stream> {
    /**
     * The position of each type in this list is the case number used in addDocumentSources, so
     * reordering or inserting entries changes which converter a media type reaches.
     */
    private static final KeywordList supportedMimeTypes = new KeywordList("application/xhtml+xml", "image/svg+xml");

    @Api
    public void render(RenderingDevice device, InputStream stream){
        // Wraps the Java stream in a StreamAdapter and delegates to the two-argument render
        // overload.
        render(device, new StreamAdapter(stream));
    }

    @Api
    public EpubRenderer() {
        // Passes null to the superclass where the other constructor passes an explicit class.
        super(null);
    }

    public EpubRenderer(Class<Stream> generic) {
        super(generic);
    }

    @Internal
    @DocReference(signature = "M:Aspose.Html.Rendering.EpubRenderer.AddDocumentSources(BrowsingContext,OcfPackage,List<DocumentSource>,MessageHandler,TimeSpan)")
    private void addDocumentSources(BrowsingContext context, OcfPackage ocf, List<DocumentSource> docSources, MessageHandler mh, XmpDate timeout) {
        // Sources are collected locally first so the first and last entries can be wrapped before
        // they reach docSources.
        List<DocumentSource> result = new List<DocumentSource>();

        Iterator iterator = ocf.getOpfInfos().iterator();
        try {
            while (iterator.hasNext()) {
                for (OpfInfo.Item item : ((OpfInfo) iterator.next()).getItems()) {
                    // The media type is lowercased with the invariant culture, so a value such as
                    // "Application/XHTML+XML" still matches case 0.
                    String mediaType = StringExtensions.toLower(item.getMediaType(), CultureInfo.getInvariant());
                    // Any media type other than the two listed, for example "text/css", matches no
                    // case and the item is skipped.
                    switch (supportedMimeTypes.indexOf(mediaType)) {
                        case 0: // "application/xhtml+xml"
                            result.addItem(convertXhtml(item, context, timeout.copy()));
                            break;
                        case 1: // "image/svg+xml"
                            result.addItem(convertSvg(item, context));
                            break;
                    }
                }
            }
        }
        finally {
            // the iterator may hold resources of its own
            if (TypeCast.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // With no convertible items, no wrapping is done and an empty list is copied.
        if (result.size() != 0) {
            // With three sources, index 0 gets the first wrapper and index 2 the last. With one
            // source, the same entry is wrapped first and then that wrapper is wrapped again as
            // last.
            result.set_Item(0, new FirstDocumentSource(result.get_Item(0), mh));
            result.set_Item(result.size() - 1, new LastDocumentSource(result.get_Item(result.size() - 1), mh));
        }

        // The handler passed to both wrappers is the one renderStreams registered for this
        // package.
        Lists.copy(docSources, result);
    }

    @Internal
    @DocReference(signature = "M:Aspose.Html.Rendering.EpubRenderer.ConvertSVG(OpfInfo.Item,BrowsingContext)")
    private DocumentSource convertSvg(OpfInfo.Item item, BrowsingContext context) {
        // The item's URL is requested through the context's network, so the package handler
        // registered by renderStreams can serve it.
        ResponseMessage response = context.getNetwork().send(new RequestMessage(item.getUrl()));
        SVGDocument svgDoc = (SVGDocument) context.getDocumentLoader().load(response);
        // The meter's tracking scope covers only the construction of the source and is disposed in
        // the finally block on both success and failure.
        Disposable meter = Meter.track(this, new KeyValuePair<Object, BrowsingContext>(svgDoc, context));
        try {
            return new SvgDocumentSource(this, svgDoc);
        }
        finally {
            if (meter != null) {
                meter.dispose();
            }
        }
    }

    @Internal
    @DocReference(signature = "M:Aspose.Html.Rendering.EpubRenderer.ConvertXHTML(OpfInfo.Item,BrowsingContext,TimeSpan)")
    private DocumentSource convertXhtml(OpfInfo.Item item, BrowsingContext context, XmpDate timeout) {
        // Unlike SVG items, XHTML sources also receive the timeout, and a fresh copy of it is
        // passed on.
        ResponseMessage response = context.getNetwork().send(new RequestMessage(item.getUrl()));
        HtmlDocument doc = (HtmlDocument) context.getDocumentLoader().load(response);
        return new XhtmlDocumentSource(this, doc, timeout.copy());
    }

    @Internal
    @DocReference(signature = "M:Aspose.Html.Rendering.EpubRenderer.GetNavElement(OcfPackage)")
    private OpfInfo.Item getNavElement(OcfPackage ocf) {
        // Returns the navigation item of the first OPF entry that has one, in iteration order.
        Iterator iterator = ocf.getOpfInfos().iterator();
        try {
            while (iterator.hasNext()) {
                // The finally block below disposes the iterator even when this early return is
                // taken.
                OpfInfo.Item nav = ((OpfInfo) iterator.next()).getNavItem();
                if (nav != null) {
                    return nav;
                }
            }
            // Returns null when no OPF entry has a navigation item, and renderStreams then skips
            // the navigation step.
            return null;
        }
        finally {
            if (TypeCast.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Deprecated
    @Internal
    @ApiAlias
    @DocReference(documented = true, matching = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortForm = "M:Aspose.Html.Rendering.EpubRenderer.Render(#4)", name = "M:Aspose.Html.Rendering.EpubRenderer.Render", target = "", signature = "M:Aspose.Html.Rendering.EpubRenderer.Render(IDevice,Configuration,TimeSpan,Stream[])")
    private void renderStreams(RenderingDevice device, Configuration configuration, XmpDate timeout, Stream... streams) {
        // An empty input returns before page-setup validation and before the finally block, so the
        // device is not flushed.
        if (streams.length == 0) {
            return;
        }
        // The page setup is validated before any document or package is created, so an invalid
        // setup fails without opening resources.
        PageSetupHelper.validate(device.getOptions().getPageSetup());

        List<DocumentSource> sources = new List<DocumentSource>();
        // Each slot is filled as its stream is processed, and null slots left by an early failure
        // are skipped during cleanup.
        Document[] docs = new Document[streams.length];
        try {
            for (int i = 0; i < streams.length; i++) {
                // The document is created with empty arguments and is used only for its browsing
                // context, which serves as the network and loader for this stream's package.
                docs[i] = new HtmlDocument(StringExtensions.Empty, StringExtensions.Empty, configuration);
                BrowsingContext context = (BrowsingContext) docs[i].getContext();
                Stream stream = streams[i];

                // The package gets its zip support from the context's services.
                OcfPackage ocf = new OcfPackage(context.getService(ZipFactory.class));

                // The handler wraps the package and stays in the network service's handler list
                // only while this stream's items and navigation are fetched.
                LinkedListNode mh = new LinkedListNode(ocf);
                context.getService(INetworkService.class).getMessageHandlers().addItem(mh);

                // The package must be loaded before addDocumentSources and getNavElement read its
                // OPF data.
                ocf.load(stream, context);
                addDocumentSources(context, ocf, sources, mh, timeout.copy());

                OpfInfo.Item navItem = getNavElement(ocf);
                if (navItem != null) {
                    ResponseMessage response = context.getNetwork().send(new RequestMessage(navItem.getUrl()));
                    try {
                        Document navDoc = context.getDocumentLoader().load(response);
                        try {
                            Element navRootElem = navDoc.getDocumentElement();
                            if (navRootElem != null) {
                                // The navigation content goes to the document of the last source
                                // added so far, which comes from this stream's package when the
                                // package yielded sources.
                                Document doc = sources.get_Item(sources.size() - 1).getDocument();

                                // append head to root if not exists
                                Element head = doc.querySelector("head");
                                // A missing head is created in the XHTML namespace and appended to
                                // the document element so the template has a parent.
                                if (head == null) {
                                    head = doc.createElementNS(Namespaces.Html.XHTML, "head");
                                    doc.getDocumentElement().appendChild(head);
                                }

                                // The navigation root is attached to the template's content rather
                                // than to the head itself, which keeps it out of the rendered
                                // document tree.
                                HTMLTemplateElement t = (HTMLTemplateElement) doc.createElementNS(Namespaces.Html.XHTML, "template");
                                t.getContent().appendChild(navDoc.getDocumentElement());
                                // The BaseUrl attribute records where the navigation document was
                                // loaded from, so its relative links can still be resolved.
                                t.setAttribute("BaseUrl", navDoc.getBaseURI());
                                head.appendChild(t);
                            }
                        }
                        finally {
                            if (navDoc != null) {
                                navDoc.dispose();
                            }
                        }
                    }
                    finally {
                        if (response != null) {
                            response.dispose();
                        }
                    }
                }

                // The handler is removed once this stream's package has been read, before the next
                // stream registers its own.
                context.getService(INetworkService.class).getMessageHandlers().removeItem(mh);
            }
            // Rendering runs once, after all streams are loaded, with the sources of every stream
            // in one array.
            configuration.getService(RenderService.class).render(this, sources.toArray(new DocumentSource[0]), device, timeout.copy());
        }
        finally {
            // The device is flushed first, then the sources are disposed, then the per-stream
            // documents, and this cleanup also runs when loading or rendering throws.
            device.flush();
            Iterator iterator = sources.iterator();
            try {
                while (iterator.hasNext()) {
                    ((DocumentSource) iterator.next()).dispose();
                }
            }
            finally {
                if (TypeCast.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            for (Document document : docs) {
                if (document != null) {
                    document.dispose();
                }
            }
        }
    }

    @Api
    @Exported
    @DocReference(documented = true, matching = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortForm = "M:Aspose.Html.Rendering.EpubRenderer.Render(#3)", name = "M:Aspose.Html.Rendering.EpubRenderer.Render", target = "", signature = "M:Aspose.Html.Rendering.EpubRenderer.Render(IDevice,IList<Stream>,Configuration)")
    public final void render(RenderingDevice device, IGenericList<Stream> streams, Configuration configuration) {
        // Uses a copy of XmpDate.DEFAULT as the timeout.
        renderList(device, streams, configuration, XmpDate.DEFAULT.copy());
    }

    @Exported
    @ApiAlias
    @DocReference(documented = true, matching = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortForm = "M:Aspose.Html.Rendering.EpubRenderer.Render(#4)", name = "M:Aspose.Html.Rendering.EpubRenderer.Render", target = "", signature = "M:Aspose.Html.Rendering.EpubRenderer.Render(IDevice,IList<Stream>,Configuration,TimeSpan)")
    private final void renderList(RenderingDevice device, IGenericList<Stream> streams, Configuration configuration, XmpDate timeout) {
        // The array is sized to the list and filled from index 0. An empty list gives an empty
        // array, which renderStreams returns on immediately.
        Stream[] streamArr = new Stream[streams.size()];
        streams.copyToTArray(streamArr, 0);
        renderStreams(device, configuration, timeout.copy(), streamArr);
    }








    @Api
    @Exported
    @DocReference(documented = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortForm = "M:Aspose.Html.Rendering.EpubRenderer.Render(#3)", name = "M:Aspose.Html.Rendering.EpubRenderer.Render", target = "M:Aspose.Html.Rendering.EpubRenderer.Render(IDevice,Stream,Configuration)", signature = "M:Aspose.Html.Rendering.EpubRenderer.Render(IDevice,Stream,Configuration)")
    public final void render(RenderingDevice device, Stream stream, Configuration configuration) {
        // Uses a copy of XmpDate.DEFAULT as the timeout.
        render(device, stream, configuration, XmpDate.DEFAULT.copy());
    }

    @Api
    public final void render(RenderingDevice device, InputStream stream, Configuration configuration) {
        // The Java stream is converted with Stream.fromJava and rendered with a copy of
        // XmpDate.DEFAULT as the timeout.
        render(device, Stream.fromJava(stream), configuration, XmpDate.DEFAULT.copy());
    }

    @Api
    @Exported
    @DocReference(documented = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortForm = "M:Aspose.Html.Rendering.EpubRenderer.Render(#4)", name = "M:Aspose.Html.Rendering.EpubRenderer.Render", target = "M:Aspose.Html.Rendering.EpubRenderer.Render(IDevice,Stream,Configuration,TimeSpan)", signature = "M:Aspose.Html.Rendering.EpubRenderer.Render(IDevice,Stream,Configuration,TimeSpan)")
    public final void render(RenderingDevice device, Stream stream, Configuration configuration, XmpDate timeout) {
        // A single stream is rendered as a one-element array, so it follows the same path as
        // several streams.
        renderStreams(device, configuration, timeout.copy(), new Stream[] { stream });
    }




    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(documented = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortForm = "M:Aspose.Html.Rendering.EpubRenderer.Render(#3)", name = "M:Aspose.Html.Rendering.EpubRenderer.Render", target = "M:Aspose.Html.Rendering.EpubRenderer.Render(IDevice,TimeSpan,Stream[])", signature = "M:Aspose.Html.Rendering.EpubRenderer.Render(IDevice,TimeSpan,Stream[])")
    public void render(RenderingDevice device, XmpDate timeout, Stream... streams) {
        // A new default Configuration is created on every call, so no settings carry over between
        // calls.
        renderStreams(device, new Configuration(), timeout.copy(), streams);
    }
}
