package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;

/**
 * Handler for putting the modified URL to the resource.
 */
@Exported
@DocReference(id = "T:Aspose.Html.Serialization.Manager.Resources.Handlers.ModifiedUrlHandler")
public class ModifiedUrlHandler extends ResourceHandler {

    /**
     * Gets to return <c>true</c> if handler must be invoked.
     *
     * @param context Resource handling context.
     * @return True if accept
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.ModifiedUrlHandler.Accepts(ResourceHandlingContext)")
    public boolean accepts(final ResourceHandlingContext context) {
        // Always accepts, so every resource reaching it gets a modified URL.
        return true;
    }

    /**
     * Puts the fixed URL to the resource.
     *
     * @param context Resource handling context.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.ModifiedUrlHandler.Invoke(ResourceHandlingContext)")
    public void invoke(final ResourceHandlingContext context) {
        // StyleHandler and NodeHandler store this modified URL as the state's resource URL, so it
        // must be set before they run.
        context.getResource().setModifiedUrl(context.getManager().createModifiedUrl(context.getResource().getUrl(), context.getResource().getMimeType()));
        next(context);
    }
}
