/*
 * Builds the ordered handler list used to save a single document. The collection runs only the
 * first accepting handler after the caller, so the order sets the flow: a request and response
 * pass, a redirect step, a second response pass, HTML filtering and modified URL, then metering
 * around the content handlers for CSS, HTML and other resources, and last unwrap and save.
 */
package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;

@ApiType
@DocReference(id = "T:Aspose.Html.Serialization.Manager.Resources.Handlers.SingleDocumentHandlerFactory")
public class SingleDocumentHandlerFactory extends HandlerFactory {

    /**
     * Creates collection of handlers for the single document use.
     *
     * @return The created collection
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.SingleDocumentHandlerFactory.CreateHandlers()")
    public ResourceHandlerCollection createHandlers() {
        final ResourceHandlerCollection collection = new ResourceHandlerCollection();
        collection.addItem(new InitialResourceHandler());
        collection.addItem(new RequestHandler());
        collection.addItem(new ResponseHandler(false));
        collection.addItem(new ResponseStatusHandler());
        collection.addItem(new ResponseContentHandler());
        collection.addItem(new RedirectHandler());

        // ResponseHandler is added twice, with false before the redirect step and true after it,
        // each time followed by a status and a content handler.
        collection.addItem(new ResponseHandler(true));
        collection.addItem(new ResponseStatusHandler());
        collection.addItem(new ResponseContentHandler());
        collection.addItem(new NodeMimeFilterHandler());
        collection.addItem(new ModifiedUrlHandler());

        collection.addItem(new ResourceFilterHandler());
        // The metering wrap is placed before the content handlers and the unwrap after them, so
        // output set in between is a MeteredOutput.
        collection.addItem(new MeteredWrapResourceHandler());
        collection.addItem(new StyleHandler());
        collection.addItem(new NodeHandler());

        collection.addItem(new BinaryResourceHandler());
        collection.addItem(new TextResourceHandler());
        collection.addItem(new DefaultResourceHandler());

        // Both of the last two handlers accept every context, so a search that gets past the
        // content handlers always ends at the unwrap handler.
        collection.addItem(new MeteredUnWrapResourceHandler());
        collection.addItem(new SaveHandler());

        return collection;
    }
}
