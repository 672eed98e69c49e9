/*
 * Builds pivot tables in the workbook from data-pilot XML read with an XmlPullReader. readTable
 * hands each data-pilot-table element to readDataPilotTable, which validates the source range,
 * creates the table on the target sheet and then descends through fields, levels, subtotals, sort
 * info, layout info and members. Each step matches element and attribute names by their position
 * in attributeNames. The fields pivotTable and dataLayoutField hold the table being built and its
 * data-layout field, and sortFieldNames collects sort names that applyAutoSort resolves only after
 * the whole table is read. Each element is either entered and its children looped over, or skipped
 * whole.
 */
package com.belvovio.merger.internal.pivot;

import java.util.HashMap;

class PivotTableReader
{
    private SpreadsheetModel workbook;
    private PivotTable pivotTable;
    /**
     * Maps each field whose sort info names a data field to that name, for one table at a time;
     * cleared after applyAutoSort.
     */
    private HashMap sortFieldNames;
    /**
     * Temporary field that collects the data-layout field's area, name and show-empty setting
     * until they are copied onto the table's data field at the end of readDataPilotTable.
     */
    private PivotField dataLayoutField;

    PivotTableReader(SpreadsheetModel workbook)
    {
        this.workbook = workbook;
        sortFieldNames = new HashMap();
    }

    /**
     * Every switch in this class compares the position of a name in this list, so the order is
     * part of the parsing: "row" is at 8, "average" at 32 and "page" at 44. Inserting or
     * reordering entries shifts every case number below.
     */
    private static final com.belvovio.merger.internal.pivot.support.collections.generic.AttributeLookup attributeNames = new com.belvovio.merger.internal.pivot.support.collections.generic.AttributeLookup("name", "target-range-address", "show-filter-button", "buttons", "grand-total", "source-cell-range", "data-pilot-field", "none", "row", "column", "source-field-name", "orientation", "function", "is-data-layout-field", "data-pilot-level", "show-empty", "data-pilot-subtotals", "data-pilot-sort-info", "data-pilot-layout-info", "data-pilot-members", "data-pilot-member", "display", "show-details", "sort-mode", "order", "data-field", "layout-mode", "add-empty-lines", "outline-subtotals-top", "outline-subtotals-bottom", "tabular-layout", "data-pilot-subtotal", "average", "sum", "count", "countnums", "max", "min", "product", "stdev", "stdevp", "var", "varp", "data", "page");

    // Resolves the data field names collected from sort-info elements to data field indexes.
    private void applyAutoSort()
    {
        // Runs only after the whole table is read because a sort-info element may name a data
        // field whose data-pilot-field comes later; the first data field with that name wins, and
        // a name matching none leaves the field's auto-sort field as it was.
        for (com.belvovio.merger.internal.pivot.PivotField field : (com.belvovio.merger.internal.pivot.PivotField[])sortFieldNames.keySet().toArray(new com.belvovio.merger.internal.pivot.PivotField[0]))
        {
            String sortName = (String)sortFieldNames.get(field);
            for (int i = 0; i < pivotTable.getDataFields().getCount(); i++)
            {
                if (com.belvovio.merger.internal.pivot.support.lang.StringUtil.isEqual(pivotTable.getDataFields().get(i).getName(), sortName))
                {
                    field.setAutoSortField(i);
                    break;
                }
            }
        }
    }

    /**
     * Expects the reader on the element holding the tables; each data-pilot-table is read and its
     * pending sort names resolved and cleared before the next table, and any other child is
     * skipped.
     */
    void readTable(XmlPullReader reader) throws Exception
    {
        if (reader.isEmptyElement())
        {
            reader.skip();
            return;
        }
        reader.enterElement();
        while (ElementIterator.next(reader))
        {
            if ("data-pilot-table".equals(reader.getLocalName()))
            {
                readDataPilotTable(reader);
                applyAutoSort();
                sortFieldNames.clear();
                continue;
            }
            reader.skip();
        }
    }

    private void readDataPilotTable(XmlPullReader reader) throws Exception
    {
        // Reset so that fields of this table never attach to the previous table when this one's
        // source is rejected.
        pivotTable = null;
        dataLayoutField = null;
        String name = null;
        String targetRange = null;
        int i = 0;
        Object o = null;
        String grandTotal = null;
        int fieldSelector;
        if (reader.isEmptyElement())
        {
            reader.skip();
            return;
        }
        if (reader.hasAttributes())
        {
            while (reader.nextAttribute())
            {
                fieldSelector = attributeNames.indexOf(reader.getLocalName());
                // Only name, target address and grand-total are kept; show-filter-button and
                // buttons are read and discarded.
                switch (fieldSelector)
                {
                    case 0:
                        name = reader.readText();
                        break;
                    case 1:
                        targetRange = reader.readText();
                        break;
                    case 2:
                        reader.readBoolean(false);
                        break;
                    case 3:
                        reader.readText();
                        break;
                    case 4:
                        grandTotal = reader.readText();
                        break;
                }
            }
            reader.exitAttributes();
        }
        if (reader.isEmptyElement())
        {
            reader.skip();
            return;
        }
        reader.enterElement();
        while (ElementIterator.next(reader))
        {
            fieldSelector = attributeNames.indexOf(reader.getLocalName());
            switch (fieldSelector)
            {
                // The source range is checked before any table is made; on any failure pivotTable
                // stays null and every following data-pilot-field of this table is skipped.
                case 5:
                    String cellRange = reader.getAttributeOr("cell-range-address", null);
                    reader.skip();
                    if (com.belvovio.merger.internal.pivot.support.lang.StringUtil.isEmpty(cellRange))
                    {
                        pivotTable = null;
                        continue;
                    }
                    Range[] ranges = RangeAddressFormatter.parseRanges(cellRange, workbook, null, null);
                    Range[] targetRanges = RangeAddressFormatter.parseRanges(targetRange, workbook, null, null);
                    if (ranges == null || targetRanges == null)
                    {
                        pivotTable = null;
                        continue;
                    }
                    CellArea area = ranges[0].area;
                    Worksheet worksheet = targetRanges[0].getWorksheet();
                    // Rejects a source reaching past the sheet's last data column or spanning a
                    // single row, which would hold only the header: A1:C1 is rejected, A1:C10
                    // passes this check.
                    if (area.EndColumn > ranges[0].sheet.getMaxDataColumn() || area.StartRow == area.EndRow)
                    {
                        pivotTable = null;
                        continue;
                    }
                    // Every cell of the source header row must hold a non-empty field name.
                    Row row = (Row)ranges[0].sheet.getRows().get(area.StartRow);
                    boolean result = true;
                    for (int column = area.StartColumn; column <= area.EndColumn; column++)
                    {
                        Cell cellOrNull = row.getCellOrNull(column);
                        if (cellOrNull == null || com.belvovio.merger.internal.pivot.support.lang.StringUtil.isEmpty(cellOrNull.getStringValue()))
                        {
                            result = false;
                            break;
                        }
                    }
                    if (!result)
                    {
                        pivotTable = null;
                        continue;
                    }
                    // The table is placed on the target range's sheet at its first row and column,
                    // with the first parsed source range as its data reference.
                    int add = worksheet.getPivotTables().add(ranges[0].getRefersTo(), targetRanges[0].getFirstRow(), targetRanges[0].getFirstColumn(), name);
                    pivotTable = (PivotTable)worksheet.pivotTables.get(add);
                    pivotTable.setRefreshDataOnOpeningFile(false);
                    // grand-total "none" turns off both totals, "row" only the row total and
                    // "column" only the column total; any other value, or no attribute, leaves
                    // them as they are.
                    if (grandTotal != null)
                    {
                        fieldSelector = attributeNames.indexOf(grandTotal);
                        switch (fieldSelector)
                        {
                            case 7:
                                pivotTable.setRowGrand(false);
                                pivotTable.setColumnGrand(false);
                                break;
                            case 8:
                                pivotTable.setRowGrand(false);
                                break;
                            case 9:
                                pivotTable.setColumnGrand(false);
                                break;
                        }
                    }
                    continue;
                case 6:
                    if (pivotTable != null)
                    {
                        readDataPilotField(reader);
                    }
                    else
                    {
                        reader.skip();
                    }
                    continue;
            }
            // Unrecognised children are skipped whole; the handled cases continue past this
            // because they have already consumed their element.
            reader.skip();
        }
        // After all fields, the data-layout field's collected area, name and show-empty setting go
        // to the table's own data field, if it has one; without a data-layout element the data
        // field keeps its defaults.
        if (pivotTable != null && dataLayoutField != null && pivotTable.getDataField() != null)
        {
            pivotTable.addFieldToArea(dataLayoutField.area, pivotTable.getDataField());
            pivotTable.getDataField().setDisplayName(dataLayoutField.getName());
            pivotTable.getDataField().setShowAllItems(dataLayoutField.getShowAllItems());
        }
    }

    private void readDataPilotField(XmlPullReader reader) throws Exception
    {
        if (pivotTable == null)
        {
            reader.skip();
            return;
        }
        int i = 0;
        PivotField field = null;
        String function = null;
        boolean isDataLayout = false;
        String value = null;
        int fieldSelector;
        if (reader.hasAttributes())
        {
            while (reader.nextAttribute())
            {
                fieldSelector = attributeNames.indexOf(reader.getLocalName());
                switch (fieldSelector)
                {
                    // The base field is looked up by source-field-name; an unknown name leaves
                    // field null and the element is skipped below.
                    case 10:
                        value = reader.readText();
                        field = (PivotField)pivotTable.getBaseFields().get(value);
                        break;
                    case 11:
                        // An orientation outside row, column, page and data gives area 0.
                        i = parseDisplayFlags(reader.getAttributeValue());
                        break;
                    case 12:
                        function = reader.readText();
                        break;
                    case 13:
                        isDataLayout = reader.readBoolean(false);
                        break;
                }
            }
            reader.exitAttributes();
        }
        // A data-layout field replaces any base field looked up above, whatever the attribute
        // order, and takes source-field-name as its display name.
        if (isDataLayout)
        {
            dataLayoutField = new PivotField(pivotTable, pivotTable.getDataFields());
            dataLayoutField.dataLayoutIndex = -2;
            dataLayoutField.setDisplayName(value);
            field = dataLayoutField;
        }
        if (field == null)
        {
            reader.skip();
            return;
        }
        // The data-layout field's area is only recorded here and applied once all fields are read;
        // other fields join their area at once, and area 0, such as from "hidden", adds them to
        // none.
        if (field == dataLayoutField)
        {
            dataLayoutField.area = i;
        }
        else
        {
            if (i != 0)
            {
                pivotTable.addFieldToArea(i, field);
            }
        }
        // "auto" and "none" keep the field's current function; an unrecognised name becomes 0, the
        // same code as "sum".
        if (function != null && !"auto".equals(function) && !"none".equals(function))
        {
            field.setFunction(parseFunction(function));
        }
        if (reader.isEmptyElement())
        {
            reader.skip();
            return;
        }
        reader.enterElement();
        // Only data-pilot-level children are read; anything else is skipped.
        while (ElementIterator.next(reader))
        {
            fieldSelector = attributeNames.indexOf(reader.getLocalName());
            switch (fieldSelector)
            {
                case 14:
                    readDataPilotLevel(reader, field);
                    break;
                default:
                    reader.skip();
                    break;
            }
        }
    }

    private void readDataPilotLevel(XmlPullReader reader, PivotField field) throws Exception
    {
        int fieldSelector;
        if (reader.hasAttributes())
        {
            while (reader.nextAttribute())
            {
                fieldSelector = attributeNames.indexOf(reader.getLocalName());
                switch (fieldSelector)
                {
                    case 15:
                        field.setShowAllItems(reader.readBoolean(true));
                        break;
                }
            }
            reader.exitAttributes();
        }
        if (reader.isEmptyElement())
        {
            reader.skip();
            return;
        }
        reader.enterElement();
        // Dispatches subtotals, sort info, layout info and members to their readers, each of which
        // consumes its own element.
        while (ElementIterator.next(reader))
        {
            fieldSelector = attributeNames.indexOf(reader.getLocalName());
            switch (fieldSelector)
            {
                case 16:
                    readSubtotals(reader, field);
                    break;
                case 17:
                    readSortInfo(reader, field);
                    break;
                case 18:
                    readLayoutInfo(reader, field);
                    break;
                case 19:
                    readItemVisibility(reader, field);
                    break;
                default:
                    reader.skip();
                    break;
            }
        }
    }

    // Members are matched to the field's pivot items by position.
    private void readItemVisibility(XmlPullReader reader, PivotField field) throws Exception
    {
        // The whole element is skipped when the field has no items; i counts only
        // data-pilot-member children, and members past the last item are just skipped.
        if (reader.isEmptyElement() || field.items == null || field.items.getCount() == 0)
        {
            reader.skip();
            return;
        }
        reader.enterElement();
        int i = 0;
        int fieldSelector;
        while (ElementIterator.next(reader))
        {
            fieldSelector = attributeNames.indexOf(reader.getLocalName());
            switch (fieldSelector)
            {
                case 20:
                    if (i < field.getPivotItems().getCount())
                    {
                        PivotItem item = (PivotItem)field.getPivotItems().get(i++);
                        if (reader.hasAttributes())
                        {
                            while (reader.nextAttribute())
                            {
                                fieldSelector = attributeNames.indexOf(reader.getLocalName());
                                switch (fieldSelector)
                                {
                                    case 21:
                                        // Both attributes are inverted: display="false" hides the
                                        // item and show-details="false" hides its detail.
                                        item.setHidden(!reader.readBoolean(false));
                                        break;
                                    case 22:
                                        item.setHideDetail(!reader.readBoolean(false));
                                        break;
                                }
                            }
                            reader.exitAttributes();
                        }
                    }
                    break;
            }
            // Every child is skipped after its attributes are read, so the loop always moves on to
            // the next sibling.
            reader.skip();
        }
    }

    private void readSortInfo(XmlPullReader reader, PivotField field) throws Exception
    {
        String sortMode = null;
        String order = null;
        String sortField = null;
        int fieldSelector;
        if (reader.hasAttributes())
        {
            while (reader.nextAttribute())
            {
                fieldSelector = attributeNames.indexOf(reader.getLocalName());
                switch (fieldSelector)
                {
                    case 23:
                        sortMode = reader.readText();
                        break;
                    case 24:
                        order = reader.readText();
                        break;
                    case 25:
                        sortField = reader.readText();
                        break;
                }
            }
            reader.exitAttributes();
        }
        // Only sort-mode "manual" turns auto-sort off; any other mode, or none, turns it on. The
        // order is ascending only for exactly "ascending", and an absent order leaves the
        // direction unchanged.
        if ("manual".equals(sortMode))
        {
            field.setAutoSort(false);
        }
        else
        {
            field.setAutoSort(true);
            if (order != null)
            {
                field.setAscendSort("ascending".equals(order));
            }
            if (sortField != null)
            {
                // Resolved to a data field index later in applyAutoSort, since that data field may
                // not have been added yet.
                sortFieldNames.put(field, sortField);
            }
        }
        reader.skip();
    }

    private void readLayoutInfo(XmlPullReader reader, PivotField field) throws Exception
    {
        int fieldSelector;
        if (reader.hasAttributes())
        {
            while (reader.nextAttribute())
            {
                fieldSelector = attributeNames.indexOf(reader.getLocalName());
                switch (fieldSelector)
                {
                    case 26:
                        // The layout-mode value is itself looked up in attributeNames:
                        // outline-subtotals-top (28) and outline-subtotals-bottom (29) pick
                        // outline form with subtotals at top or bottom, tabular-layout (30) clears
                        // outline form and leaves the subtotal position as it was.
                        fieldSelector = attributeNames.indexOf(reader.getAttributeValue());
                        switch (fieldSelector)
                        {
                            case 28:
                                field.setShowInOutlineForm(true);
                                field.setShowSubtotalAtTop(true);
                                break;
                            case 29:
                                field.setShowInOutlineForm(true);
                                field.setShowSubtotalAtTop(false);
                                break;
                            case 30:
                                field.setShowInOutlineForm(false);
                                break;
                        }
                        break;
                    case 27:
                        field.setInsertBlankRow(reader.readBoolean(true));
                        break;
                }
            }
            reader.exitAttributes();
        }
        // The element carries only attributes, so it is skipped once they are read.
        reader.skip();
    }

    private void readSubtotals(XmlPullReader reader, PivotField field) throws Exception
    {
        if (reader.isEmptyElement())
        {
            reader.skip();
            return;
        }
        reader.enterElement();
        while (ElementIterator.next(reader))
        {
            int fieldSelector = attributeNames.indexOf(reader.getLocalName());
            switch (fieldSelector)
            {
                case 31:
                    String function = reader.getAttributeOr("function", null);
                    // A missing function or "auto" adds nothing; names parseSubtotalFlag does not
                    // know return 1, which is not set either, so only named functions switch on
                    // their flags and none are switched off here.
                    if (function == null || "auto".equals(function))
                    {
                        break;
                    }
                    int flag = parseSubtotalFlag(function);
                    if (flag != 1)
                    {
                        field.setSubtotals(flag, true);
                    }
                    break;
            }
            reader.skip();
        }
    }

    /**
     * Maps a function name to the code that the writer's subtotalName turns back into the same
     * name: "max" sits at position 36 and gives 3. Unknown names give 0, like "sum".
     */
    private static int parseFunction(String s)
    {
        int selector = attributeNames.indexOf(s);
        switch (selector)
        {
            case 32:
                return 2;
            case 33:
                return 0;
            case 34:
                return 1;
            case 35:
                return 6;
            case 36:
                return 3;
            case 37:
                return 4;
            case 38:
                return 5;
            case 39:
                return 7;
            case 40:
                return 8;
            case 41:
                return 9;
            case 42:
                return 10;
        }
        return 0;
    }

    /**
     * Maps a subtotal function name to one bit: "count" (34) gives 4 and "varp" (42) gives 2048;
     * the writer tests the same bits. Unknown names give 1, which the writer emits as "auto".
     */
    private static int parseSubtotalFlag(String s)
    {
        int selector = attributeNames.indexOf(s);
        switch (selector)
        {
            case 32:
                return 8;
            case 33:
                return 2;
            case 34:
                return 4;
            case 35:
                return 128;
            case 36:
                return 16;
            case 37:
                return 32;
            case 38:
                return 64;
            case 39:
                return 256;
            case 40:
                return 512;
            case 41:
                return 1024;
            case 42:
                return 2048;
        }
        return 1;
    }

    /**
     * Maps an orientation name to an area value: "row" 1, "column" 2, "page" 4, "data" 8, and 0
     * for anything else, such as "hidden".
     */
    private static int parseDisplayFlags(String s)
    {
        int selector = attributeNames.indexOf(s);
        switch (selector)
        {
            case 8:
                return 1;
            case 9:
                return 2;
            case 43:
                return 8;
            case 44:
                return 4;
        }
        return 0;
    }
}
