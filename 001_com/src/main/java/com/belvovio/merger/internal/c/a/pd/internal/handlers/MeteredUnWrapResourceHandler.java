package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.contexts.scopes.MeteredScope;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentBase;
import com.belvovio.merger.internal.c.a.pd.internal.metering.MeteredOutput;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

/**
 * Handler that unwraps the metered output of the context.
 */
@Exported
@DocReference(id = "T:Aspose.Html.Serialization.Manager.Resources.Handlers.MeteredUnWrapResourceHandler")
public class MeteredUnWrapResourceHandler extends ResourceHandler {

    /**
     * Gets to return <b>true</b> if handler must be invoked.
     *
     * @param context Resource handling context.
     * @return True if successful
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.MeteredUnWrapResourceHandler.Accepts(ResourceHandlingContext)")
    public boolean accepts(final ResourceHandlingContext context) {
        // Always accepts, so it runs whenever the scan reaches it.
        return true;
    }

    /**
     * Unwraps the metered output and passes the context to the next handler.
     *
     * @param context Resource handling context.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.MeteredUnWrapResourceHandler.Invoke(ResourceHandlingContext)")
    public void invoke(final ResourceHandlingContext context) {
        // When the context has no document, the browsing context's active document is used for the
        // metered scope.
        DocumentBase activeDocument = context.getDocument();
        if (activeDocument == null) {
            activeDocument = context.getManager().getBrowsingContext().getActiveDocument();
        }

        // The scope is entered with the still-wrapped output before it is replaced below. It is
        // closed in finally even if a later handler throws.
        final Disposable metered = MeteredScope.enter(activeDocument, context.getOutput());
        try {
            // Only a MeteredOutput, as set by MeteredWrapResourceHandler, is unwrapped; a null
            // output is passed on as it is. Later handlers see the inner output, and it is not
            // restored after next returns.
            if (context.getOutput() instanceof MeteredOutput) {
                context.setOutput(((MeteredOutput) context.getOutput()).getInner());
            }

            next(context);
        } finally {
            if (metered != null) {
                metered.dispose();
            }
        }
    }
}
