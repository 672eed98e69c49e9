/*
 * Serializes a local CSS style sheet held by an ObjectResource into an in-memory stream and
 * replaces the context's response with a 200 CSS message before passing on. It runs the same steps
 * as NodeHandler.invokeNode: scope on the resource URL, state URLs, options, serialize, flush,
 * rewind, response. It differs in using the output URL directly as the current URL and in taking
 * its options and serializer from the CSS serialization service.
 */
package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.cssserialization.CssSerializationOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.KnownMimeTypes;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ResponseMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.StreamContent;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.CssSerializationService;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryBufferStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamTextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.TextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.resources.ObjectResource;

/**
 * Style handler. Generates content of CSS documents passes it to next handler.
 */
@Exported
@DocReference(id = "T:Aspose.Html.Serialization.Manager.Resources.Handlers.StyleHandler")
public class StyleHandler extends ResourceHandler {

    /**
     * Gets to return <c>true</c> if handler must be invoked.
     *
     * @param context Resource handling context.
     * @return True if accepts
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.StyleHandler.Accepts(ResourceHandlingContext)")
    public boolean accepts(final ResourceHandlingContext context) {
        // Only local resources with the CSS MIME type match; invoke then casts the resource to
        // ObjectResource and its object to ICSSStyleSheet, so either cast throws if the types
        // differ.
        return !context.getResource().isRemote() && MimeType.op_Equality(context.getResource().getMimeType(), KnownMimeTypes.Text.CSS);
    }

    /**
     * Generates content of CSS documents passes it to next handler.
     *
     * @param context Resource handling context.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.StyleHandler.Invoke(ResourceHandlingContext)")
    public void invoke(final ResourceHandlingContext context) {
        final ObjectResource request = (ObjectResource) context.getResource();
        final Stream responseStream = new MemoryBufferStream();
        final TextWriter writer = new StreamTextWriter(responseStream);
        // The scope is entered on the original URL and disposed in finally, so it is left even if
        // serialization throws.
        final Disposable prevDocument = context.getManager().enterScope(request.getUrl());

        try {
            context.getManager().getState().setResourceUrl(request.getModifiedUrl());
            // Unlike NodeHandler, no resolver is applied, so the base URL given to the serializer
            // below is the output URL itself.
            context.getManager().getState().setCurrentUrl(context.getManager().getState().getOutputUrl());

            final CssSerializationService htmlInstance = context.getManager().getBrowsingContext().getService(CssSerializationService.class);
            // The options are created by the service and then get the manager, resource processing
            // and base URL, the same settings the markup options get in NodeHandler.
            final CssSerializationOptions cssOptions = htmlInstance.createOptions();
            cssOptions.setManager(context.getManager());
            cssOptions.setProcessResources(true);
            cssOptions.setBaseUrl(context.getManager().getState().getCurrentUrl());
            htmlInstance.getSerializer().serialize((ICSSStyleSheet) request.getObject(), writer, cssOptions);
        } finally {
            if (prevDocument != null) {
                prevDocument.dispose();
            }
        }

        // The flush happens after the scope closes, and the rewind to 0 lets readers of the
        // StreamContent start at the first byte of the serialized CSS.
        writer.flush();
        responseStream.seek(0L, 0);
        // Any earlier response on the context is replaced, whatever its status.
        context.setResponse(new ResponseMessage(200));
        context.getResponse().setContent(new StreamContent(responseStream));
        context.getResponse().getHeaders().getContentType().setMediaType(KnownMimeTypes.Text.CSS);

        // The search resumes at the entry after this handler in the collection.
        next(context);
    }
}
