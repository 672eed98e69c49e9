package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.OutputResource;

/**
 * Saves the processed resource.
 */
@Exported
@DocReference(id = "T:Aspose.Html.Serialization.Manager.Resources.Handlers.SaveHandler")
public class SaveHandler extends ResourceHandler {

    /**
     * Validates if the handler can be invoked.
     *
     * @param context The context.
     * @return true if was validated
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.SaveHandler.Accepts(ResourceHandlingContext)")
    public boolean accepts(final ResourceHandlingContext context) {
        return true;
    }

    /**
     * Saves the processed resource.
     *
     * @param context The context.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.SaveHandler.Invoke(ResourceHandlingContext)")
    public void invoke(final ResourceHandlingContext context) {
        // Requires the output to be an OutputResource, else ClassCastException. In the factory it
        // runs after MeteredUnWrapResourceHandler, so it receives the inner output.
        context.getManager().getState().getSaver().save((OutputResource) context.getOutput());
        next(context);
    }
}
