package com.belvovio.merger.internal.c.a.pd.internal.boxes.impl;

import com.belvovio.merger.internal.c.a.pd.internal.boxes.Box;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.Box2;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.BoxType;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Triple;
import com.belvovio.merger.internal.c.a.pd.internal.layout.BoxStyle2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.util.BoxIterable;

/// <summary>
/// A box with tabular content.
/// </summary>
@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox")
@ApiType
public class TableBox extends MarkdownTextWriter implements Box {
    /// <summary>
    /// Gets the box type.
    /// </summary>
    /// <value>Returns <c>BoxType.Table</c>.</value>
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.BoxType")
    public BoxType getBoxType() {
        // Always TABLE for this class, whatever the style.
        return BoxType.TABLE;
    }

    /// <summary>
    /// Gets the collapsed border grid.
    /// </summary>
    private KeyValuePair2<KeyValuePair2<Triple<Integer, Float, Integer>, Triple<Byte, Float, Color2>>[][], KeyValuePair2<Triple<Integer, Float, Integer>, Triple<Byte, Float, Color2>>[][]> collapsedBorderGrid;

    /// <summary>
    /// Gets the collapsed border grid, a pair of two-dimensional arrays of border elements.
    /// </summary>
    /// <returns>The collapsed border grid.</returns>
    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.CollapsedBorderGrid")
    public final KeyValuePair2<KeyValuePair2<Triple<Integer, Float, Integer>, Triple<Byte, Float, Color2>>[][], KeyValuePair2<Triple<Integer, Float, Integer>, Triple<Byte, Float, Color2>>[][]> getCollapsedBorderGrid() {
        // Returns the stored grid reference itself. Edits to the returned arrays change this box's
        // grid. It stays null until set.
        return collapsedBorderGrid;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.CollapsedBorderGrid")
    public final void setCollapsedBorderGrid(KeyValuePair2<KeyValuePair2<Triple<Integer, Float, Integer>, Triple<Byte, Float, Color2>>[][], KeyValuePair2<Triple<Integer, Float, Integer>, Triple<Byte, Float, Color2>>[][]> value) {
        // Stores the caller's reference as given, with no copy.
        collapsedBorderGrid = value;
    }

    /// <summary>
    /// Gets the column groups.
    /// </summary>
    private List2<Box2> columnGroups;

    /// <summary>
    /// Gets a list of groups of columns.
    /// </summary>
    /// <value>The column groups.</value>
    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.ColumnGroups")
    public final List2<Box2> getColumnGroups() {
        return columnGroups;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.ColumnGroups")
    public final void setColumnGroups(List2<Box2> value) {
        columnGroups = value;
    }

    /// <summary>
    /// Gets the column positions (X-coordinate).
    /// </summary>
    /// <value>The column positions.</value>
    private float[] columnPositions;

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.ColumnPositions")
    public final float[] getColumnPositions() {
        // Returns the live array that translateInternal shifts in place. It stays null until set.
        return columnPositions;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.ColumnPositions")
    public final void setColumnPositions(float[] value) {
        // Keeps the caller's array itself, so later translations also change the caller's copy.
        columnPositions = value;
    }

    /// <summary>
    /// Gets the column widths.
    /// </summary>
    /// <value>The column widths.</value>
    private float[] columnWidths;

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.ColumnWidths")
    public final float[] getColumnWidths() {
        // Returns the stored array itself. It stays null until set.
        return columnWidths;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.ColumnWidths")
    public final void setColumnWidths(float[] value) {
        columnWidths = value;
    }

    /// <summary>
    /// Determines whether this box is a block-level box.
    /// </summary>
    /// <value>Returns <c>true</c>.</value>
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.IsBlockLevelBox")
    public boolean isBlockLevelBox() {
        // A table is always reported as block-level.
        return true;
    }

    /// <summary>
    /// Gets a value indicating whether this instance is tabular container.
    /// </summary>
    /// <value>Returns <c>true</c>.</value>
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.IsTabularContainer")
    public boolean isTabularContainer() {
        // Always true, which marks this box as a container of tabular content.
        return true;
    }

    /// <summary>
    /// Gets the page values.
    /// </summary>
    /// <value>The page values.</value>
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.PageValues")
    public KeyValuePair2<String, String> getPageValues() {
        // Both key and value of the pair are the same page style name. The page style must not be
        // null here.
        return new KeyValuePair2<String, String>(getPageStyle().getName(), getPageStyle().getName());
    }

    /// <summary>
    /// Gets the row heights.
    /// </summary>
    /// <value>The row heights.</value>
    private float[] rowHeights;

    /// <summary>
    /// Gets or sets the number of skipped header rows.
    /// </summary>
    /// <value>The number of skipped header rows.</value>
    private int skippedHeaderRows;

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.RowHeights")
    public final float[] getRowHeights() {
        // Returns the stored array itself. It stays null until set.
        return rowHeights;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.SkippedHeaderRows")
    public final int getSkippedHeaderRows() {
        // Defaults to 0 until set.
        return skippedHeaderRows;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.SkippedHeaderRows")
    public final void setSkippedHeaderRows(int value) {
        skippedHeaderRows = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.RowHeights")
    public final void setRowHeights(float[] value) {
        rowHeights = value;
    }

    /// <summary>
    /// Gets or sets the number of skipped rows.
    /// </summary>
    /// <value>The number of skipped rows.</value>
    private int skippedRows;

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.SkippedRows")
    public final int getSkippedRows() {
        // Defaults to 0 until set.
        return skippedRows;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.SkippedRows")
    public final void setSkippedRows(int value) {
        skippedRows = value;
    }

    /// <summary>
    /// Gets or sets the table split status.
    /// </summary>
    /// <value>The split status.</value>
    private KeyValuePair2<Integer, Integer> splitStatus;

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.SplitStatus")
    public final KeyValuePair2<Integer, Integer> getSplitStatus() {
        // May return null. The constructor sets it to null explicitly.
        return splitStatus;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.SplitStatus")
    public final void setSplitStatus(KeyValuePair2<Integer, Integer> value) {
        splitStatus = value;
    }

    /// <summary>
    /// Gets the start index row.
    /// </summary>
    /// <value>The start index row.</value>
    private int startIndexRow;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.StartIndexRow")
    public final int getStartIndexRow() {
        // Defaults to 0 until set.
        return startIndexRow;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.StartIndexRow")
    public final void setStartIndexRow(int value) {
        startIndexRow = value;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="TableBox"/> class.
    /// </summary>
    /// <param name="style">The style definitions.</param>
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.#ctor(RenderStyle)")
    public TableBox(BoxStyle2 style) {
        super(style);
        // Starts with an empty list, so getColumnGroups() and getAllChildren() never see null on a
        // new instance unless a setter later stores null.
        setColumnGroups(new List2<Box2>());
        // Split status starts as null. Readers must handle null until a value is set.
        setSplitStatus((KeyValuePair2) null);
    }

    /// <summary>
    /// Gets all child boxes together with the column groups.
    /// </summary>
    /// <returns>A sequence of child boxes.</returns>
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.GetAllChildren()")
    public GenericList<Box2> getAllChildren() {
        // Column groups are not part of getChildren(), so traversals that must reach them use this
        // method. The children are passed first and the column groups second.
        return BoxIterable.combine(getChildren(), getColumnGroups());
    }

    /// <summary>
    /// Translates the box and all sub box of the given delta.
    /// </summary>
    /// <param name="dx">The dx.</param>
    /// <param name="dy">The dy.</param>
    /// <param name="keepExpandedBackground">if set to <c>true</c> keep expanded background.</param>
    /// <param name="correctLines">if set to <c>true</c> correct lines.</param>
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableBox.TranslateInternal(float,float,bool,bool)")
    protected void translateInternal(float dx, float dy, boolean keepExpandedBackground, boolean correctLines) {
        // The base translation runs first so the box and its sub-boxes move before the table-only
        // column data is adjusted.
        super.translateInternal(dx, dy, keepExpandedBackground, correctLines);
        // Shifts the column X-coordinates by dx after the superclass has moved the box itself. A
        // vertical move leaves them alone, because rows are held only as heights. The shared array
        // is changed in place, so anyone holding the same array sees the shift. For example, {10,
        // 60, 110} with dx = 5 becomes {15, 65, 115}. If dx is nonzero, column positions must
        // already be set, or this throws NullPointerException.
        if (dx != 0) for (int i = 0; i < getColumnPositions().length; i++) getColumnPositions()[i] += dx;
    }
}
