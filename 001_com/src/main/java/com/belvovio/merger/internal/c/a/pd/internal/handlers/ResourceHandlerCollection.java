package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;

/**
 * Represents a collection of resource handlers.
 */
@Exported
@DocReference(id = "T:Aspose.Html.Serialization.Manager.Resources.Handlers.ResourceHandlerCollection")
public class ResourceHandlerCollection extends ItemCollection {

    /**
     * Inserts handler with specified index.
     *
     * @param index   The index.
     * @param handler The handler.
     */
    @ApiOverride
    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.ResourceHandlerCollection.InsertItem(int,ResourceHandler)")
    public void insertHandler(final int index, final ResourceHandler handler) {
        // The back-reference must be set before the handler can call next; without it
        // ResourceHandler.next fails on a null collection.
        handler.setCollection(this);
        super.insertItem(index, handler);
    }

    /**
     * Invokes collection of handlers for context.
     *
     * @param context The context.
     */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.ResourceHandlerCollection.Invoke(ResourceHandlingContext)")
    public final void invoke(final ResourceHandlingContext context) {
        // A null position starts the scan at index 0.
        this.next(context, null);
    }

    /**
     * Runs next available handler from current position in order to specified handler or first handler, if positioning handler is null.
     *
     * @param context  The context.
     * @param position The positioning handler.
     */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.ResourceHandlerCollection.Next(ResourceHandlingContext,ResourceHandler)")
    final void next(final ResourceHandlingContext context, final ResourceHandler position) {
        // Only the first handler after position whose accepts returns true is invoked. The chain
        // continues only if that handler calls next itself. If position is not in the collection,
        // nothing runs. Example: for [A, B, C], next from A with B rejecting runs C.
        int i = 0;
        if (position != null) {
            i = this.indexOfItem(position);
            if (i == -1) {
                return;
            } else {
                i++;
            }
        }
        for (; i < this.size(); i++) {
            ResourceHandler handler = (ResourceHandler) this.get_Item(i);
            if (handler.accepts(context)) {
                handler.invoke(context);
                break;
            }
        }
    }

    /**
     * Sets the handler at the specified index.
     *
     * @param index   The index.
     * @param handler The handler.
     */
    @ApiOverride
    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.ResourceHandlerCollection.SetItem(int,ResourceHandler)")
    protected void setHandler(int index, ResourceHandler handler) {
        // Same binding rule as insertHandler: a handler placed in a replaced slot is bound to this
        // collection.
        handler.setCollection(this);
        super.setItem(index, handler);
    }

    /**
     * Sets the element at the specified index.
     *
     * @param i           The zero-based index of the element to set.
     * @param currentItem The element to set at the specified index.
     */
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.ResourceHandlerCollection.SetItem(int,ResourceHandler)")
    protected void setItem(final int i, Object currentItem) {
        // Routes the untyped override through setHandler so setCollection is always applied; a
        // non-ResourceHandler item throws ClassCastException.
        this.setHandler(i, (ResourceHandler) currentItem);
    }

    /**
     * Inserts an element into the collection at the specified index.
     *
     * @param i           The zero-based index at which <paramref name="currentItem" /> should be inserted.
     * @param currentItem The object to insert into the collection.
     */
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Serialization.Manager.Resources.Handlers.ResourceHandlerCollection.InsertItem(int,ResourceHandler)")
    public void insertItem(final int i, Object currentItem) {
        // Routes the untyped override through insertHandler so the collection binding is never
        // skipped.
        this.insertHandler(i, (ResourceHandler) currentItem);
    }

}
