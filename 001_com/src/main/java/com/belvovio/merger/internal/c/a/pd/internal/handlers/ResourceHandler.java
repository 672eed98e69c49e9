package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.common.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.InternalField;

/**
 * Represents base class for resource handler.
 */
@AbstractMarker
@Exported
@DocReference(id = "T:Aspose.Html.Serialization.Manager.Resources.Handlers.ResourceHandler")
public abstract class ResourceHandler {

    /**
     * The collection.
     */
    @InternalField
    @DocReference(id = "F:Aspose.Html.Serialization.Manager.Resources.Handlers.ResourceHandler.collection")
    private ResourceHandlerCollection collection;

    /**
     * Gets to return <c>true</c> if handler must be invoked.
     *
     * @return True if the handler accepts the context.
     * @param context Resource handling context.
     */
    @AbstractMarker
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.ResourceHandler.Accepts(ResourceHandlingContext)")
    public abstract boolean accepts(final ResourceHandlingContext context);

    /**
     * Processes resource.
     *
     * @param context Resource handling context.
     */
    @AbstractMarker
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.ResourceHandler.Invoke(ResourceHandlingContext)")
    public abstract void invoke(final ResourceHandlingContext context);

    /**
     * Runs the next available handler from the collection.
     *
     * @param context Resource handling context.
     */
    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.ResourceHandler.Next(ResourceHandlingContext)")
    protected final void next(final ResourceHandlingContext context) {
        // Throws NullPointerException unless the handler was bound through insertHandler or
        // setHandler. Processing resumes at the first accepting handler after this one; a handler
        // that returns without calling this ends the chain.
        this.collection.next(context, this);
    }

    /**
     * Sets the collection.
     *
     * @param newValue The new value.
     */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.ResourceHandler.Set(ResourceHandlerCollection)")
    final void setCollection(final ResourceHandlerCollection newValue) {
        // Package-private so only the collection binds itself. A handler keeps only the last
        // collection it was placed in, so sharing one instance between collections redirects its
        // next calls.
        collection = newValue;
    }
}
