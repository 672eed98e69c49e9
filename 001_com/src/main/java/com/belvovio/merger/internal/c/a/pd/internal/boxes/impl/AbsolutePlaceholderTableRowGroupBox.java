/*
 * Wraps a table row group box so that its header and footer flags are read and written on the
 * wrapped box. Each accessor casts getWrappedBox() to ITableRowGroupBox and forwards the call, and
 * the wrapper holds no flag of its own.
 */
package com.belvovio.merger.internal.c.a.pd.internal.boxes.impl;

import com.belvovio.merger.internal.c.a.pd.internal.boxes.ITableRowGroupBox;
import com.belvovio.merger.internal.c.a.pd.internal.core.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.core.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.core.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.core.PropertyMarker;

/// <summary>
/// A table row group box wrapper.
/// </summary>

@ApiType
@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableRowGroupBox")
public class AbsolutePlaceholderTableRowGroupBox extends BaseBox implements ITableRowGroupBox {

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableRowGroupBox.IsFooter")
    public final boolean getFooter() {
        // The cast happens on every call, so the flag always reflects the wrapped box's current
        // value. A wrapped object that is not an ITableRowGroupBox would throw ClassCastException
        // here.
        return ((ITableRowGroupBox) getWrappedBox()).getFooter();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableRowGroupBox.IsFooter")
    public final void setFooter(boolean value) {
        ((ITableRowGroupBox) getWrappedBox()).setFooter(value);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableRowGroupBox.IsHeader")
    public final boolean getHeader() {
        // The header flag is kept apart from the footer flag, and nothing in this wrapper stops
        // both from being set true at once.
        return ((ITableRowGroupBox) getWrappedBox()).getHeader();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableRowGroupBox.IsHeader")
    public final void setHeader(boolean value) {
        ((ITableRowGroupBox) getWrappedBox()).setHeader(value);
    }

    /**
     * The parameter type ensures that the box passed to BaseBox is an ITableRowGroupBox, which the
     * casts in the accessors depend on.
     */
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableRowGroupBox.#ctor(ITableRowGroupBox)")
    public AbsolutePlaceholderTableRowGroupBox(ITableRowGroupBox tableRowGroupBox) {
        super(tableRowGroupBox);
    }

}
