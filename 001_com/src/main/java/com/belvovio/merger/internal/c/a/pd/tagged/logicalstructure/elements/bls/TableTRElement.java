/*
 * Holds the settings of a tagged-PDF table row (TR) and, in preSave, appends a new Row to the
 * Table of the nearest TableElement ancestor, copying those settings onto it. If there is no such
 * ancestor, or its table is null, no row is created and getRow stays null. Header and data cells
 * are created as children through the tagged content factory.
 */
package com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.bls;

import com.belvovio.merger.internal.c.a.pd.BorderInfo;
import com.belvovio.merger.internal.c.a.pd.Color;
import com.belvovio.merger.internal.c.a.pd.MarginInfo;
import com.belvovio.merger.internal.c.a.pd.Row;
import com.belvovio.merger.internal.c.a.pd.Table;
import com.belvovio.merger.internal.c.a.pd.TextState;
import com.belvovio.merger.internal.c.a.pd.VerticalAlignment;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.ElementHelper;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfObject;
import com.belvovio.merger.internal.c.a.pd.tagged.TaggedContext;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.StructureTypeStandard;

public final class TableTRElement
        extends TableChildElement {
    /**
     * <p>Row</p>
     */
    private Row row;

    /**
     * <p>Row</p>
     */
    final Row getRow() {
        // Null until preSave has found a table. Each call of preSave appends another row to the
        // table and replaces this reference.
        return row;
    }

    /**
     * <p>Background color</p>
     */
    private Color backgroundColor = Color.Empty;

    /**
     * <p>Background color</p>
     */
    public final Color getBackgroundColor() {
        // Color.Empty marks "not set", so the row's background is copied only when a different
        // color was given.
        return backgroundColor;
    }

    public final void setBackgroundColor(final Color value) {
        backgroundColor = value;
    }

    /**
     * <p>Border</p>
     */
    private BorderInfo border;

    /**
     * <p>Border</p>
     */
    public final BorderInfo getBorder() {
        return border;
    }

    public final void setBorder(final BorderInfo value) {
        border = value;
    }

    /**
     * <p>Default cell border</p>
     */
    private BorderInfo defaultCellBorder;

    /**
     * <p>Default cell border</p>
     */
    public final BorderInfo getDefaultCellBorder() {
        return defaultCellBorder;
    }

    public final void setDefaultCellBorder(final BorderInfo value) {
        defaultCellBorder = value;
    }

    /**
     * <p>Minimal row height</p>
     */
    private double minRowHeight;

    /**
     * <p>Minimal row height</p>
     */
    public final double getMinRowHeight() {
        // Defaults to 0 and is always passed to the row, like the fixed height below.
        return minRowHeight;
    }

    public final void setMinRowHeight(final double value) {
        minRowHeight = value;
    }

    /**
     * <p>Fixed row height</p>
     */
    private double fixedRowHeight;

    /**
     * <p>Fixed row height</p>
     */
    public final double getFixedRowHeight() {
        return fixedRowHeight;
    }

    public final void setFixedRowHeight(final double value) {
        fixedRowHeight = value;
    }

    /**
     * <p>In new page</p>
     */
    private boolean inNewPage;

    /**
     * <p>In new page</p>
     */
    public final boolean isInNewPage() {
        return inNewPage;
    }

    public final void setInNewPage(final boolean value) {
        inNewPage = value;
    }

    /**
     * <p>Row broken</p>
     */
    private boolean rowBroken;

    /**
     * <p>Row broken</p>
     */
    public final boolean isRowBroken() {
        return rowBroken;
    }

    public final void setRowBroken(final boolean value) {
        rowBroken = value;
    }

    /**
     * <p>Default cell text state</p>
     */
    private TextState defaultCellTextState;

    /**
     * <p>Default cell text state</p>
     */
    public final TextState getDefaultCellTextState() {
        // Creates an empty TextState on first read, so once this getter is called, preSave always
        // copies a text state to the row.
        if (defaultCellTextState == null) {
            defaultCellTextState = new TextState();
        }
        return defaultCellTextState;
    }

    public final void setDefaultCellTextState(final TextState value) {
        defaultCellTextState = value;
    }

    /**
     * <p>Default cell padding</p>
     */
    private MarginInfo defaultCellPadding;

    /**
     * <p>Default cell padding</p>
     */
    public final MarginInfo getDefaultCellPadding() {
        return defaultCellPadding;
    }

    public final void setDefaultCellPadding(final MarginInfo value) {
        defaultCellPadding = value;
    }

    /**
     * <p>Vertical alignment</p>
     */
    private VerticalAlignment verticalAlignment = VerticalAlignment.None;

    /**
     * <p>Vertical alignment</p>
     */
    public final VerticalAlignment getVerticalAlignment() {
        // Defaults to VerticalAlignment.None and is passed to the row even when unchanged.
        return verticalAlignment;
    }

    public final void setVerticalAlignment(final VerticalAlignment value) {
        verticalAlignment = value;
    }

    /**
     * <p>Table row element constructor.</p>
     *
     * @param engine   Engine
     * @param standard Standard
     */
    public TableTRElement(TaggedContext engine, PdfObject standard) {
        // Registers the element with the TR structure type.
        super(engine, StructureTypeStandard.TR, standard);
    }

    /**
     * <p>Method, called before the element is saved.</p>
     */
    @Override
    public void preSave() {
        Table table = null;
        // The ancestor search is what links a row to its table. A row without a TableElement above
        // it gets no table and is saved without a layout row.
        TableElement table_element = ElementHelper.findAncestor(TableElement.class, this);
        if (table_element != null) {
            table = table_element.getTable();
        }
        if (table != null) {
            // The row is added to the table's rows, so the order of rows follows the order in
            // which row elements run preSave.
            row = table.getRows().add();
            if (Color.op_Inequality(backgroundColor, Color.Empty)) {
                row.setBackgroundColor(backgroundColor);
            }
            if (border != null) {
                row.setBorder(border);
            }
            if (defaultCellBorder != null) {
                row.setDefaultCellBorder(defaultCellBorder);
            }
            // Heights, page break and row-broken flags are copied without any check, so their
            // defaults of zero and false are applied too.
            row.setMinRowHeight(minRowHeight);
            row.setFixedRowHeight(fixedRowHeight);
            row.setInNewPage(inNewPage);
            row.setRowBroken(rowBroken);
            if (defaultCellTextState != null) {
                row.setDefaultCellTextState(defaultCellTextState);
            }
            if (defaultCellPadding != null) {
                row.setDefaultCellPadding(defaultCellPadding);
            }
            row.setVerticalAlignment(verticalAlignment);
        }
        // The base save step runs whether or not a row was created.
        super.preSave();
    }

    /**
     * <p>Creates table header cell.</p>
     *
     * @return Table header cell
     */
    public final TableTHElement createTH() {
        // The header cell comes from the tagged content factory, is appended as a child, and
        // appendChild's result is cast back. createTD follows the same pattern for data cells.
        return TypeCast.asType(appendChild(getTaggedContent().createTableTHElement()), TableTHElement.class);
    }

    /**
     * <p>Creates table data cell.</p>
     *
     * @return Table data cell
     */
    public final TableTDElement createTD() {
        return TypeCast.asType(appendChild(getTaggedContent().createTableTDElement()), TableTDElement.class);
    }
}
