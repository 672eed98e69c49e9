package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metering.MeteredOutput;

/**
 * Handler that wraps the output of the context into a metered output.
 */
@Exported
@DocReference(id = "T:Aspose.Html.Serialization.Manager.Resources.Handlers.MeteredWrapResourceHandler")
public class MeteredWrapResourceHandler extends ResourceHandler {

    /**
     * Gets to return <b>true</b> if handler must be invoked.
     *
     * @param context Resource handling context.
     * @return True if successful
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.MeteredWrapResourceHandler.Accepts(ResourceHandlingContext)")
    public boolean accepts(final ResourceHandlingContext context) {
        // With no output there is nothing to wrap, so this handler is skipped and the scan moves
        // on.
        return context.getOutput() != null;
    }

    /**
     * Wraps the output into a metered output and passes the context to the next handler.
     *
     * @param context Resource handling context.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.MeteredWrapResourceHandler.Invoke(ResourceHandlingContext)")
    public void invoke(final ResourceHandlingContext context) {
        // Must stay paired with MeteredUnWrapResourceHandler later in the chain, which casts the
        // output back to MeteredOutput.
        context.setOutput(new MeteredOutput(context.getOutput()));
        next(context);
    }
}
