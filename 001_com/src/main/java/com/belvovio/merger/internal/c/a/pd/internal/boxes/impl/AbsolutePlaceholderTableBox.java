/*
 * Presents a table box through a forwarding wrapper. Each table property here is read and written
 * on the box returned by getWrappedBox(), cast to Box on every call: the collapsed border grid,
 * column groups, column positions and widths, row heights, skipped row counts and split status.
 * The wrapper keeps no table state of its own, so a write through it is seen by any other holder
 * of the wrapped box, and the reverse. The constructor hands the given box to BaseBox, which
 * supplies getWrappedBox().
 */
package com.belvovio.merger.internal.c.a.pd.internal.boxes.impl;

import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.Box;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.Box2;
import com.belvovio.merger.internal.c.a.pd.internal.core.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.core.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.core.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.core.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.core.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.core.Triple;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * All accessors are final, so a subclass cannot change the forwarding. Each one relies on
 * getWrappedBox() yielding an object that implements Box; otherwise the cast throws
 * ClassCastException.
 */
@ApiType
@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox")
public class AbsolutePlaceholderTableBox extends BaseBox implements Box {

    /**
     * The grid is a pair whose key and value are each a two-dimensional array of pairs, and each
     * of those pairs holds two triples; the wrapper passes the whole structure through without
     * looking inside it.
     */
    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox.CollapsedBorderGrid")
    public final KeyValuePair2<KeyValuePair2<Triple<Integer, Float, Integer>, Triple<Byte, Float, Color2>>[][], KeyValuePair2<Triple<Integer, Float, Integer>, Triple<Byte, Float, Color2>>[][]> getCollapsedBorderGrid() {
        // The cast is repeated on every call rather than stored, so the result always comes from
        // whatever getWrappedBox() returns at that moment.
        return ((Box) getWrappedBox()).getCollapsedBorderGrid();
    }

    /**
     * A value passed here goes straight to the wrapped box; the wrapper does not check the arrays,
     * their dimensions or null.
     */
    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox.CollapsedBorderGrid")
    public final void setCollapsedBorderGrid(KeyValuePair2<KeyValuePair2<Triple<Integer, Float, Integer>, Triple<Byte, Float, Color2>>[][], KeyValuePair2<Triple<Integer, Float, Integer>, Triple<Byte, Float, Color2>>[][]> value) {
        ((Box) getWrappedBox()).setCollapsedBorderGrid(value);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox.ColumnGroups")
    public final List2<Box2> getColumnGroups() {
        // The list reference is returned exactly as the wrapped box gives it, with no copy made in
        // this method.
        return ((Box) getWrappedBox()).getColumnGroups();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox.ColumnGroups")
    public final void setColumnGroups(List2<Box2> value) {
        ((Box) getWrappedBox()).setColumnGroups(value);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox.ColumnPositions")
    public final float[] getColumnPositions() {
        // The array reference comes from the wrapped box with no copy made here, so writes into
        // its elements are not isolated by the wrapper.
        return ((Box) getWrappedBox()).getColumnPositions();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox.ColumnPositions")
    public final void setColumnPositions(float[] value) {
        ((Box) getWrappedBox()).setColumnPositions(value);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox.ColumnWidths")
    public final float[] getColumnWidths() {
        // Like the column positions, the widths array passes through with no copy or length check
        // in this method.
        return ((Box) getWrappedBox()).getColumnWidths();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox.ColumnWidths")
    public final void setColumnWidths(float[] value) {
        ((Box) getWrappedBox()).setColumnWidths(value);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox.RowHeights")
    public final float[] getRowHeights() {
        // Row heights are forwarded the same way; nothing here checks that their count matches any
        // row or column data.
        return ((Box) getWrappedBox()).getRowHeights();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox.RowHeights")
    public final void setRowHeights(float[] value) {
        ((Box) getWrappedBox()).setRowHeights(value);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox.SkippedHeaderRows")
    public final int getSkippedHeaderRows() {
        return ((Box) getWrappedBox()).getSkippedHeaderRows();
    }

    /**
     * The count is forwarded as is with no range check, so a negative value reaches the wrapped
     * box unchanged.
     */
    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox.SkippedHeaderRows")
    public final void setSkippedHeaderRows(int value) {
        ((Box) getWrappedBox()).setSkippedHeaderRows(value);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox.SkippedRows")
    public final int getSkippedRows() {
        return ((Box) getWrappedBox()).getSkippedRows();
    }

    /**
     * As with the skipped header rows, the wrapper adds no validation before forwarding.
     */
    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox.SkippedRows")
    public final void setSkippedRows(int value) {
        ((Box) getWrappedBox()).setSkippedRows(value);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox.SplitStatus")
    public final KeyValuePair2<Integer, Integer> getSplitStatus() {
        // The split status is a pair of boxed Integers taken from the wrapped box; a null inside
        // it would only fail where a caller unboxes it, not here.
        return ((Box) getWrappedBox()).getSplitStatus();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox.SplitStatus")
    public final void setSplitStatus(KeyValuePair2<Integer, Integer> value) {
        ((Box) getWrappedBox()).setSplitStatus(value);
    }

    /**
     * Accepts any Box and passes it to BaseBox unchanged; the accessors above later cast
     * getWrappedBox() back to Box.
     */
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTableBox.#ctor(ITableBox)")
    public AbsolutePlaceholderTableBox(Box tableBox) {
        super(tableBox);
    }

}
