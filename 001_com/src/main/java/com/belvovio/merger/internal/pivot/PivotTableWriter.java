/*
 * Writes the workbook's pivot tables as data-pilot XML in the form PivotTableReader reads back.
 * writeTables emits one data-pilot-tables element only when a worksheet has pivot tables.
 * writePivotTable writes each table's grand totals, target range, buttons and source range, then
 * its fields by page, column, row and data area, followed by hidden base fields. writeField nests
 * a level element holding subtotals, members, sort info and layout info, and the pivotTable field
 * holds the table being written so writeSortInfo can name its data fields.
 */
package com.belvovio.merger.internal.pivot;

import java.util.Iterator;

class PivotTableWriter
{
    private SpreadsheetContext context;
    private PivotTable pivotTable;

    PivotTableWriter(SpreadsheetContext context)
    {
        this.context = context;
    }

    void writeTables(XmlTextWriter writer) throws Exception
    {
        // A first pass finds whether any sheet has pivot tables, so that no empty container
        // element is written.
        boolean any = false;
        for (Worksheet worksheet : (Iterable<Worksheet>)context.workbook.getWorksheets())
        {
            if (worksheet.pivotTables != null && worksheet.pivotTables.getCount() != 0)
            {
                any = true;
                break;
            }
        }
        if (!any)
        {
            return;
        }
        writer.startElement("table:data-pilot-tables");
        for (Worksheet worksheet : (Iterable<Worksheet>)context.workbook.getWorksheets())
        {
            if (worksheet.pivotTables == null || worksheet.pivotTables.getCount() == 0)
            {
                continue;
            }
            Iterator iterator = worksheet.pivotTables.iterator();
            while (iterator.hasNext())
            {
                writePivotTable(writer, worksheet, (PivotTable)iterator.next());
            }
        }
        writer.endElement();
    }

    private void writePivotTable(XmlTextWriter writer, Worksheet worksheet, PivotTable pivotTable) throws Exception
    {
        String[] dataSource = pivotTable.getDataSource();
        // A table without a data source is left out entirely.
        if (dataSource == null || dataSource[0] == null)
        {
            return;
        }
        // Stored for writeSortInfo, which looks up data fields of the table being written.
        this.pivotTable = pivotTable;
        writer.startElement("table:data-pilot-table");
        writer.attribute("table:name", pivotTable.getName());

        String grandTotal = null;
        // Both totals on writes no attribute; column total off gives "column", row total off gives
        // "row", both off gives "none", matching how the reader switches them off.
        if (!pivotTable.getColumnGrand())
        {
            grandTotal = !pivotTable.getRowGrand() ? "none" : "column";
        }
        else
        {
            if (!pivotTable.getRowGrand())
            {
                grandTotal = "row";
            }
        }
        if (!com.belvovio.merger.internal.pivot.support.lang.StringUtil.isEmpty(grandTotal))
        {
            writer.attribute("table:grand-total", grandTotal);
        }
        CellArea tableRange1 = pivotTable.getTableRange1();
        StringBuilder target = new StringBuilder();
        RangeAddressFormatter.appendRange(target, tableRange1, worksheet.getName(), true, true);
        writer.attribute("table:target-range-address", com.belvovio.merger.internal.pivot.support.lang.CellStrings.toText(target));

        StringBuilder buttons = new StringBuilder();
        // For a table range starting at row r and column c, the button cell for column fields is
        // (r, c+1) and for row fields (r+1, c); both are joined by a space.
        if (pivotTable.getColumnFields().getCount() >= 1)
        {
            buttons.append(RangeAddressFormatter.formatCell(tableRange1.StartRow, tableRange1.StartColumn + 1, worksheet.getName(), true));
        }
        if (pivotTable.getRowFields().getCount() >= 1)
        {
            if (buttons.length() != 0)
            {
                buttons.append(" ");
            }
            buttons.append(RangeAddressFormatter.formatCell(tableRange1.StartRow + 1, tableRange1.StartColumn, worksheet.getName(), true));
        }
        if (buttons.length() != 0)
        {
            writer.attribute("table:buttons", com.belvovio.merger.internal.pivot.support.lang.CellStrings.toText(buttons));
        }
        writer.attribute("table:show-filter-button", "false");
        writeSourceRange(writer, pivotTable);
        // Fields are written in page, column, row, data order, then base fields that are invisible
        // and in area 0, tagged "hidden".
        for (int i = 0; i < pivotTable.getPageFields().getCount(); i++)
        {
            writeField(writer, pivotTable.getPageFields().get(i), "page");
        }
        for (int i = 0; i < pivotTable.getColumnFields().getCount(); i++)
        {
            writeField(writer, pivotTable.getColumnFields().get(i), "column");
        }
        for (int i = 0; i < pivotTable.getRowFields().getCount(); i++)
        {
            writeField(writer, pivotTable.getRowFields().get(i), "row");
        }
        for (int i = 0; i < pivotTable.getDataFields().getCount(); i++)
        {
            writeField(writer, pivotTable.getDataFields().get(i), "data");
        }
        for (int i = 0; i < pivotTable.getBaseFields().getCount(); i++)
        {
            PivotField field = (PivotField)pivotTable.getBaseFields().get(i);
            if (!field.isVisible() && field.area == 0)
            {
                writeField(writer, field, "hidden");
            }
        }
        writer.endElement();
    }

    private void writeSourceRange(XmlTextWriter writer, PivotTable table) throws Exception
    {
        writer.startElement("table:source-cell-range");
        String[] dataSource = table.getDataSource();
        // A data source naming a defined name writes that name plus the address of the range it
        // refers to, when it has one; any other source text is prefixed with "=" and formatted by
        // FormulaFormatter2 as the address.
        Name name = context.workbook.getWorksheets().getNames().get(dataSource[0]);
        if (name != null)
        {
            writer.attribute("table:name", dataSource[0]);
            Range range = name.getRange();
            if (range != null)
            {
                writer.attribute("table:cell-range-address", RangeAddressFormatter.formatRange(range.area, range.getWorksheet().getName(), true, true));
            }
        }
        else
        {
            writer.attribute("table:cell-range-address", FormulaFormatter2.format("=" + dataSource[0]));
        }
        writer.endElement();
    }

    private void writeField(XmlTextWriter writer, PivotField field, String orientation) throws Exception
    {
        writer.startElement("table:data-pilot-field");
        // A data-layout field is written under its display name and flagged; data-area fields
        // (area 8, the value the reader gives "data") get a function attribute from subtotalName.
        writer.attribute("table:source-field-name", field.isDataLayout() ? field.getDisplayName() : field.getName());
        writer.attribute("table:orientation", orientation);
        if (field.isDataLayout())
        {
            writer.attribute("table:is-data-layout-field", "true");
        }
        else if (field.area == 8)
        {
            writer.attribute("table:function", subtotalName(field.getFunction()));
        }
        writer.startElement("table:data-pilot-level");
        writer.attribute("table:show-empty", field.getShowAllItems() ? "true" : "false");
        // Data-layout fields get only show-empty inside the level; the two endElement calls below
        // close the level and then the field.
        if (!field.isDataLayout())
        {
            writeSubtotals(writer, field);
            writeMembers(writer, field);
            writeSortInfo(writer, field);
            writeLayoutInfo(writer, field);
        }
        writer.endElement();
        writer.endElement();
    }

    private boolean hasHiddenItems(PivotField field)
    {
        if (field.items == null || field.items.getCount() == 0)
        {
            return false;
        }
        // Fields in area 0 or area 8 never report hidden items, so no members are written for
        // them.
        if (field.area == 0 || field.area == 8)
        {
            return false;
        }
        for (PivotItem item : (Iterable<PivotItem>)field.items)
        {
            if (item.isHidden() || item.isHideDetail())
            {
                return true;
            }
        }
        return false;
    }

    private void writeMembers(XmlTextWriter writer, PivotField field) throws Exception
    {
        if (!hasHiddenItems(field))
        {
            return;
        }
        writer.startElement("table:data-pilot-members");
        // Once any item is hidden, every non-missing item is written, visible ones too, each with
        // explicit display and show-details values.
        for (PivotItem item : (Iterable<PivotItem>)field.items)
        {
            if (item.isMissing())
            {
                continue;
            }
            writer.startElement("table:data-pilot-member");
            writer.attribute("table:name", item.getName());
            writer.attribute("table:display", item.isHidden() ? "false" : "true");
            writer.attribute("table:show-details", item.isHideDetail() ? "false" : "true");
            writer.endElement();
        }
        writer.endElement();
    }

    private void writeSubtotals(XmlTextWriter writer, PivotField field) throws Exception
    {
        // Area 4, page in the reader's mapping, gets no subtotals element at all.
        if (field.area == 4)
        {
            return;
        }
        writer.startElement("table:data-pilot-subtotals");
        // Fields in no area or in the data area always write a single "auto" subtotal.
        if (field.area == 8 || field.area == 0)
        {
            writeSubtotal(writer, "auto");
        }
        else
        {
            // Each set bit writes the function name that the reader's parseSubtotalFlag maps back
            // to the same bit; bit 1 is written as "auto", which the reader ignores.
            if (field.getSubtotals(1))
            {
                writeSubtotal(writer, "auto");
            }
            if (field.getSubtotals(8))
            {
                writeSubtotal(writer, "average");
            }
            if (field.getSubtotals(4))
            {
                writeSubtotal(writer, "count");
            }
            if (field.getSubtotals(128))
            {
                writeSubtotal(writer, "countnums");
            }
            if (field.getSubtotals(16))
            {
                writeSubtotal(writer, "max");
            }
            if (field.getSubtotals(32))
            {
                writeSubtotal(writer, "min");
            }
            if (field.getSubtotals(64))
            {
                writeSubtotal(writer, "product");
            }
            if (field.getSubtotals(256))
            {
                writeSubtotal(writer, "stdev");
            }
            if (field.getSubtotals(512))
            {
                writeSubtotal(writer, "stdevp");
            }
            if (field.getSubtotals(2))
            {
                writeSubtotal(writer, "sum");
            }
            if (field.getSubtotals(1024))
            {
                writeSubtotal(writer, "var");
            }
            if (field.getSubtotals(2048))
            {
                writeSubtotal(writer, "varp");
            }
        }
        writer.endElement();
    }

    private void writeSubtotal(XmlTextWriter writer, String function) throws Exception
    {
        writer.startElement("table:data-pilot-subtotal");
        writer.attribute("table:function", function);
        writer.endElement();
    }

    private void writeSortInfo(XmlTextWriter writer, PivotField field) throws Exception
    {
        writer.startElement("table:data-pilot-sort-info");
        // Manual sorting always writes order "descending"; auto-sort writes sort-mode "name" when
        // no data field is chosen (-1), or "data" with the chosen data field's name, which the
        // reader resolves back to an index.
        if (!field.isAutoSort())
        {
            writer.attribute("table:sort-mode", "manual");
            writer.attribute("table:order", "descending");
        }
        else
        {
            if (field.getAutoSortField() == -1)
            {
                writer.attribute("table:sort-mode", "name");
            }
            else
            {
                writer.attribute("table:sort-mode", "data");
                writer.attribute("table:data-field", ((PivotField)pivotTable.getDataFields().get(field.getAutoSortField())).getName());
            }
            writer.attribute("table:order", field.isAscendSort() ? "ascending" : "descending");
        }
        writer.endElement();
    }

    private void writeLayoutInfo(XmlTextWriter writer, PivotField field) throws Exception
    {
        writer.startElement("table:data-pilot-layout-info");
        String mode = "tabular-layout";
        // Data-area fields are always written as tabular without empty lines; other fields use
        // outline top or bottom when outline form is on.
        if (field.area != 8 && field.getShowInOutlineForm())
        {
            mode = (field.getShowSubtotalAtTop() ? "outline-subtotals-top" : "outline-subtotals-bottom");
        }
        writer.attribute("table:layout-mode", mode);
        writer.attribute("table:add-empty-lines", (field.area != 8 && field.getInsertBlankRow()) ? "true" : "false");
        writer.endElement();
    }

    /**
     * Inverse of the reader's parseFunction: 3 gives "max", and any unknown code gives "sum".
     */
    private static String subtotalName(int function)
    {
        switch (function)
        {
            case 0:
                return "sum";
            case 1:
                return "count";
            case 2:
                return "average";
            case 3:
                return "max";
            case 4:
                return "min";
            case 5:
                return "product";
            case 6:
                return "countnums";
            case 7:
                return "stdev";
            case 8:
                return "stdevp";
            case 9:
                return "var";
            case 10:
                return "varp";
        }
        return "sum";
    }
}
