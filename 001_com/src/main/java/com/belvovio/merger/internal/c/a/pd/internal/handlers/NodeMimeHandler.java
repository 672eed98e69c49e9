/*
 * Handles a remote resource whose response is HTML by parsing that response into a document inside
 * a nested browsing context, recording the document on the context, and serializing it through the
 * inherited invokeNode. The nested-context scope and the document scope are both disposed before
 * serialization starts, even if loading throws.
 */
package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.ObjectPair;
import com.belvovio.merger.internal.c.a.pd.internal.contexts.BrowsingContextScope;
import com.belvovio.merger.internal.c.a.pd.internal.contexts.scopes.DocumentScope;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentBase;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.KnownMimeTypes;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

/**
 * Handler that loads a document from an HTML response and serializes it.
 */
@Exported
@DocReference(id = "T:Aspose.Html.Serialization.Manager.Resources.Handlers.NodeMimeHandler")
public class NodeMimeHandler extends NodeHandler {

    /**
     * Gets to return <c>true</c> if handler must be invoked.
     *
     * @param context Resource handling context.
     * @return True if accepts
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.NodeMimeHandler.Accepts(ResourceHandlingContext)")
    public boolean accepts(final ResourceHandlingContext context) {
        // The same test as NodeMimeFilterHandler with its operands swapped; when both are in one
        // collection, the one placed first after the caller wins.
        return MimeType.op_Equality(context.getResponse().getHeaders().getContentType().getMediaType(), KnownMimeTypes.Text.HTML) && context.getResource().isRemote();
    }

    /**
     * Invokes handling of response and passes result of in to the next handler.
     *
     * @param context Resource handling context.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.NodeMimeHandler.Invoke(ResourceHandlingContext)")
    public void invoke(final ResourceHandlingContext context) {
        // The document is loaded in a fresh nested context made from the manager's browsing
        // context, not in the context that holds the active document.
        final BrowsingContext nestedContext = context.getManager().getBrowsingContext().createNestedContext();
        final Disposable contextScope = new BrowsingContextScope(nestedContext);
        DocumentBase document;

        try {
            document = nestedContext.loadDocument(context.getResponse());

            // The document scope pairs the new document with its nested context and is held only
            // while setDocument runs; MeteredUnWrapResourceHandler later reads
            // context.getDocument() and falls back to the active document only when it is null.
            final Disposable prevDocument = DocumentScope.enter(context.getManager().getBrowsingContext().getActiveDocument(), new ObjectPair<Object, BrowsingContext>(document, nestedContext));
            try {
                context.setDocument(document);
            } finally {
                if (prevDocument != null) {
                    prevDocument.dispose();
                }
            }
        } finally {
            if (contextScope != null) {
                contextScope.dispose();
            }
        }

        // Reached only when loading succeeds, after both scopes are closed; the loaded document
        // itself is the node that gets serialized.
        invokeNode(context, document);
    }
}
