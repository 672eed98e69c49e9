/*
 * For a remote resource whose response is HTML, clears the resource's remote flag so that later
 * accepts checks treat it as local. It does not call next, and the collection's loop stops after
 * the first accepting handler, so the chain ends here for such a context.
 */
package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.KnownMimeTypes;

@ApiType
@DocReference(id = "T:Aspose.Html.Serialization.Manager.Resources.Handlers.NodeMimeFilterHandler")
class NodeMimeFilterHandler extends NodeHandler {

    /**
     * Gets to return <c>true</c> if handler must be invoked.
     *
     * @param context Resource handling context.
     * @return True if accepts
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.NodeMimeFilterHandler.Accepts(ResourceHandlingContext)")
    public boolean accepts(final ResourceHandlingContext context) {
        // The remote check comes first, so the response headers are read only for remote
        // resources.
        return context.getResource().isRemote() && MimeType.op_Equality(context.getResponse().getHeaders().getContentType().getMediaType(), KnownMimeTypes.Text.HTML);
    }

    /**
     * Processes resource.
     *
     * @param context Resource handling context.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.NodeMimeFilterHandler.Invoke(ResourceHandlingContext)")
    public void invoke(final ResourceHandlingContext context) {
        // Only the flag changes; no response, output or document is set.
        context.getResource().setRemote(false);
    }
}
