/*
 * Serializes a DOM node as HTML into an in-memory stream and turns it into a 200 response for the
 * handlers after it in the chain. accepts matches only local resources with the HTML MIME type,
 * and invoke hands the resource's object, cast to Node, to invokeNode, which NodeMimeHandler also
 * calls with a document it loads. invokeNode enters a scope on the resource URL, points the
 * manager's state at the modified URL and a resolved current URL while the serializer runs, and
 * then builds the response and calls next.
 */
package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.KnownMimeTypes;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ResponseMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.StreamContent;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.MarkupSerializationService;
import com.belvovio.merger.internal.c.a.pd.internal.markupserialization.MarkupSerializationOptions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryBufferStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamTextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.TextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.resources.ObjectResource;

/**
 * Handler for serialization of DOM nodes.
 */
@Exported
@DocReference(id = "T:Aspose.Html.Serialization.Manager.Resources.Handlers.NodeHandler")
public class NodeHandler extends ResourceHandler {

    /**
     * Gets to return <c>true</c> if handler must be invoked.
     *
     * @param context Resource handling context.
     * @return True if accepts
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.NodeHandler.Accepts(ResourceHandlingContext)")
    public boolean accepts(final ResourceHandlingContext context) {
        // Remote resources are rejected here; NodeMimeHandler matches remote ones whose response
        // is HTML. invoke casts the resource to ObjectResource, so any matching resource of
        // another type throws ClassCastException there.
        return MimeType.op_Equality(context.getResource().getMimeType(), KnownMimeTypes.Text.HTML) && !context.getResource().isRemote();
    }

    /**
     * Serializes DOM node.
     *
     * @param context Resource handling context.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.NodeHandler.Invoke(ResourceHandlingContext)")
    public void invoke(final ResourceHandlingContext context) {
        invokeNode(context, (Node) ((ObjectResource) context.getResource()).getObject());
    }

    /**
     * Serializes specified DOM node.
     *
     * @param context Resource handling context.
     * @param node    DOM node.
     */
    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.NodeHandler.Invoke(ResourceHandlingContext,Node)")
    protected final void invokeNode(final ResourceHandlingContext context, final Node node) {
        // The markup is written through a text writer into a memory buffer, and that buffer
        // becomes the response content below.
        final Stream responseStream = new MemoryBufferStream();
        final TextWriter writer = new StreamTextWriter(responseStream);
        // The scope entered on the original URL is disposed in finally, so it is left even when
        // serialization throws; the state URLs set inside it are not reset by this method.
        final Disposable prevDocument = context.getManager().enterScope(context.getResource().getUrl());

        try {
            context.getManager().getState().setResourceUrl(context.getResource().getModifiedUrl());
            // The current URL is the resource resolved by the state's URL resolver against the
            // output URL, and it is passed on as the serializer's base URL.
            context.getManager().getState().setCurrentUrl(context.getManager().getState().getUrlResolver().resolve(context.getManager().getState().getOutputUrl(), context.getResource()));
            final MarkupSerializationOptions htmlInstance = new MarkupSerializationOptions(context.getManager().getBrowsingContext());
            htmlInstance.setManager(context.getManager());
            // Resource processing is switched on, and the manager and save options come from the
            // same manager, so the serializer works with this manager's state.
            htmlInstance.setProcessResources(true);
            htmlInstance.setSaveOptions(context.getManager().getState().getSaveOptions());
            htmlInstance.setBaseUrl(context.getManager().getState().getCurrentUrl());

            context.getManager().getBrowsingContext().getService(MarkupSerializationService.class).getSerializer().serialize(node, writer, htmlInstance);
        } finally {
            if (prevDocument != null) {
                prevDocument.dispose();
            }
        }

        // The flush comes after the scope closes and before the rewind; the rewind to 0 lets
        // whoever reads the StreamContent start at the first byte of the markup.
        writer.flush();
        responseStream.seek(0L, 0);
        // This replaces any earlier response on the context, whatever its status or type, with a
        // 200 response whose media type is HTML.
        context.setResponse(new ResponseMessage(200));
        context.getResponse().setContent(new StreamContent(responseStream));
        context.getResponse().getHeaders().getContentType().setMediaType(KnownMimeTypes.Text.HTML);
        // The collection resumes its search at the entry after this handler and runs the first one
        // that accepts.
        next(context);
    }
}
