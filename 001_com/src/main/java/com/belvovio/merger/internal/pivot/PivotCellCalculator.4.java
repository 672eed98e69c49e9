/*
 * Derives "show values as" results for one data field at a time and writes them into the pivot
 * table's cells. The inputs come from the already computed grid in cellValues, and every visited
 * cell is passed through applyFormat. Most apply methods walk the context's row items, clear
 * hidden ones through writeCell, and skip items of another data field when several data fields
 * share an axis. Related items are grouped by string keys built from their per-level item indexes,
 * with the base field's level replaced, and context.itemMaps caches base positions or running sums
 * under those keys during a walk. A context is treated as transposed when its index lists are
 * rowItems itself, compared by reference, which swaps the row and column used for grid reads and
 * sheet writes.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.spreadsheet.engine.cells.runtime.common.NodeUtil;
import com.belvovio.merger.internal.spreadsheet.engine.cells.runtime.common.collections.ItemRangeMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

// Computes the "show values as" results of a pivot table's data cells: differences,
// percentages, running totals, ranks, indexes and parent values.
class PivotCellCalculator
{
    PivotTable pivotTable;
    Cells cells;
    
    Worksheet worksheet;
    WorksheetCollection worksheets;
    Workbook workbook;
    FieldNode rowRoot;
    
    /**
     * Compared with a field collection's getType() (1 or 2) to tell whether the data fields are
     * laid out along that axis; the grand-total lookups then step back by dataFieldCount to pick
     * the line of one data field.
     */
    int layoutMode = 0;
    int rowFieldCount = 0;
    int dataFieldCount = 0;
    CellArea pageArea;
    /**
     * Evaluation context handed to every CalcExpression built in this class.
     */
    private EvalContext calcSettings;
    /**
     * Grid of precomputed data values indexed [row][column] relative to the table's data origin,
     * so a sheet position minus the pivot table offsets gives the grid position, as writeCell does
     * when reading back.
     */
    private CellValue cellValues[][];
    /**
     * Row and column item lists of the whole table; methods test a context's lists against these
     * by reference, not by content, to decide orientation.
     */
    ArrayList rowItems;
    ArrayList columnItems;
    ItemCache calcContext = new ItemCache();
    
    private void applyRowItems(PivotDataFieldContext context)
    {
        // Base item position type 1 builds the iterator with false and a start equal to
        // rowIndexes.size(); every other type uses true and -1.
        boolean showRank = context.dataField.getShowValuesSetting().getBaseItemPositionType() != 1;
        int startPos = showRank ? -1 : context.rowIndexes.size();
        ItemIterator iter = new ItemIterator(context.rowIndexes, showRank, startPos);
        while (iter.moveNext()) {
            PivotCacheKey item = (PivotCacheKey)iter.current();
            // Hidden items are cleared with writeToEmpty set, so the cell is only formatted
            // because a null value is never written.
            if (!item.isVisibleIn(context.rowFields)) {
                this.writeCell(null, context, iter.index, true);
            }
            else if (this.dataFieldCount <= 1 || this.layoutMode != context.rowFields.getType() || (item.hasDataIndex() ? item.getDataIndex() : -1) == context.index) {
                this.applyBaseItemValues(context, iter.index);
            }
        }
    }
    
    /**
     * Writes each cell of one row item as a comparison between its own value and the value of a
     * base item that differs only at the base field's level, combined through combineValues.
     */
    private void applyBaseItemValues(PivotDataFieldContext context, final int index) {
        final PivotField field = context.dataField;
        final PivotField baseField = context.baseField;
        // Only baseField.n values 1 and 2 pick an orientation below; any other value fills the
        // whole line with the NOT_AVAILABLE error.
        if (baseField.n != 1 && baseField.n != 2) {
            this.writeCell(ErrorValue.NOT_AVAILABLE, context, index, false);
            return;
        }
        final PivotCacheKey item = (PivotCacheKey)context.rowIndexes.get(index);
        if (!item.isVisibleIn(context.rowFields)) {
            this.writeCell(null, context, index, false);
            return;
        }
        final int basePos = baseField.getPosition();
        final int itemLevel = item.getDepth() - 1;
        // Grand totals and items shallower than the base field's level have no base to compare
        // with and fall through to the EmptyValue write at the end.
        if (!item.isGrandTotal() && itemLevel >= basePos) {
            final int positionType = field.getShowValuesSetting().getBaseItemPositionType();
            final int baseIndex = field.getShowValuesSetting().getBaseItemIndex();
            boolean base = false;
            // For depth 3, basePos 1 and indexes [4,7,2], the key becomes "#4#1#2#" when
            // positionType is 2, and "#4#-1#2#" otherwise. Either way, siblings that differ only
            // at the base level share one key.
            String key = "#";
            for (int l = 0; l < item.getDepth(); ++l) {
                int pos = item.getItemIndex(l);
                if (basePos == l) {
                    if (positionType == 2) {
                        pos = l;
                        // The item is the base item itself when its index at the base level equals
                        // the configured base item index.
                        if (baseIndex == item.getItemIndex(l)) {
                            base = true;
                        }
                    }
                    else {
                        pos = -1;
                    }
                }
                key = key + pos + "#";
            }
            final Object baseItemIndexObj = context.itemMaps.get(key);
            int baseItemIndex = -1;
            // The base item compared with itself yields 1 for calculation type 2, written only
            // over non-empty cells; for other types it yields EmptyValue. It also seeds the cache
            // so later siblings can find its row.
            if (base) {
                FormulaToken token = EmptyValue.INSTANCE;
                boolean isEmpty = false;
                switch (field.getShowValuesSetting().getCalculationType()) {
                    case 2: {
                        token = ArgumentHelper.createNumber(1);
                        isEmpty = true;
                        break;
                    }
                }
                this.writeCell(token, context, index, isEmpty);
                if (baseItemIndexObj == null) {
                    context.itemMaps.put(key, index);
                }
                return;
            }
            // With position type 2 the base row is searched once per key and cached, even when the
            // search returns -1, so the search is not repeated for the next sibling.
            if (baseItemIndexObj == null) {
                if (positionType == 2) {
                    baseItemIndex = findMatchingIndex(context.rowIndexes, index, basePos, baseIndex);
                    context.itemMaps.put(key, baseItemIndex);
                }
            }
            else {
                baseItemIndex = (int)baseItemIndexObj;
            }
            // No base row was found. With position type 2 this gives NOT_AVAILABLE for types 1 to
            // 3. Otherwise type 1 writes nothing, and types 2 and 3 write 1 or EmptyValue only
            // over non-empty cells.
            if (baseItemIndex == -1) {
                FormulaToken token2 = EmptyValue.INSTANCE;
                boolean b2 = false;
                switch (field.getShowValuesSetting().getCalculationType()) {
                    case 1: {
                        token2 = ((positionType == 2) ? ErrorValue.NOT_AVAILABLE : null);
                        break;
                    }
                    case 2: {
                        token2 = ArgumentHelper.createNumber(1);
                        if (positionType == 2) {
                            token2 = ErrorValue.NOT_AVAILABLE;
                            break;
                        }
                        b2 = true;
                        break;
                    }
                    case 3: {
                        if (positionType == 2) {
                            token2 = ErrorValue.NOT_AVAILABLE;
                            break;
                        }
                        b2 = true;
                        break;
                    }
                }
                this.writeCell(token2, context, index, b2);
            }
            else {
                // Only visible columns of this data field are combined; other columns of the line
                // are left untouched here.
                for (int i = 0; i < context.columnIndexes.size(); ++i) {
                    final PivotCacheKey columnItem = (PivotCacheKey)context.columnIndexes.get(i);
                    if (columnItem.isVisibleIn(context.columnFields)) {
                        if (this.getDataFieldIndex(item, columnItem) == context.index) {
                            // baseField.n 1 reads the grid as [item][column] and n 2 reads it as
                            // [column][item], and the sheet row and column below are swapped the
                            // same way.
                            final CellValue cellValue1 = (baseField.n == 1) ? this.cellValues[index][i] : this.cellValues[i][index];
                            final CellValue cellValue2 = (baseField.n == 1) ? this.cellValues[baseItemIndex][i] : this.cellValues[i][baseItemIndex];
                            final CellValue cellValue3 = this.combineValues(cellValue1, cellValue2, field.getShowValuesSetting().getCalculationType());
                            int row = this.pivotTable.s + index;
                            int col = this.pivotTable.t_2 + i;
                            if (baseField.n == 2) {
                                row = this.pivotTable.s + i;
                                col = this.pivotTable.t_2 + index;
                            }
                            final Cell cell = this.writeValue(row, col, cellValue3);
                            this.applyFormat(row, col, cell, field);
                        }
                    }
                }
            }
            // For position types other than 2, the key is overwritten with the current index, so
            // the next visited sibling compares against this one. The first sibling of a group
            // finds no entry and takes the missing-base path.
            if (positionType != 2) {
                context.itemMaps.put(key, index);
            }
            return;
        }
        this.writeCell(EmptyValue.INSTANCE, context, index, false);
    }
    
    /**
     * Writes one value across every column of a row item that belongs to this data field, and
     * calls applyFormat for each such column. A null cell is passed to it when nothing was
     * written.
     */
    private void writeCell(final CellValue cellValue, final PivotDataFieldContext context, final int index, final boolean writeToEmpty) {
        final PivotCacheKey rowItem = (PivotCacheKey)context.rowIndexes.get(index);
        for (int i = 0; i < context.columnIndexes.size(); ++i) {
            final PivotCacheKey columnItem = (PivotCacheKey)context.columnIndexes.get(i);
            if (this.getDataFieldIndex(rowItem, columnItem) == context.index) {
                int row = this.pivotTable.s + index;
                int col = this.pivotTable.t_2 + i;
                // When the context's column list is rowItems, the context is transposed and the
                // index pair is swapped before adding the table offsets.
                if (context.columnIndexes == this.rowItems) {
                    row = this.pivotTable.s + i;
                    col = this.pivotTable.t_2 + index;
                }
                Cell cell = null;
                if (columnItem.isVisibleIn(context.columnFields) && cellValue != null) {
                    // writeToEmpty restricts the write to positions whose grid value exists and is
                    // not type 5, so blank cells keep their content.
                    if (writeToEmpty) {
                        final CellValue cv = this.cellValues[row - this.pivotTable.s][col - this.pivotTable.t_2];
                        if (cv != null && cv.getType() != 5) {
                            cell = this.writeValue(row, col, cellValue);
                        }
                    }
                    else {
                        cell = this.writeValue(row, col, cellValue);
                    }
                }
                this.applyFormat(row, col, cell, context.dataField);
            }
        }
    }
    
    /**
     * Merges a cell value with its base value by calculation type; unknown types return the first
     * value unchanged.
     */
    private CellValue combineValues(final CellValue cellValue1, final CellValue cellValue2, final int calcType) {
        switch (calcType) {
            default: {
                return cellValue1;
            }
            case 1: {
                // Type 1 is the plain difference, so 150 against a base of 120 gives 30.
                final CalcExpression calcExpression = CalcExpression.subtract();
                calcExpression.setLeft(cellValue1);
                calcExpression.setRight(cellValue2);
                return calcExpression.evaluate(this.calcSettings);
            }
            // A missing own value gives NO_VALUE and a missing base gives EmptyValue, before
            // division is tried; 150 against 120 gives 1.25.
            case 2: {
                if (cellValue1 == null || cellValue1.getType() == 5) {
                    return ErrorValue.NO_VALUE;
                }
                if (cellValue2 == null || cellValue2.getType() == 5) {
                    return EmptyValue.INSTANCE;
                }
                final CalcExpression percentageExpr = CalcExpression.divide();
                percentageExpr.setLeft(cellValue1);
                percentageExpr.setRight(cellValue2);
                return percentageExpr.evaluate(this.calcSettings);
            }
            case 3: {
                if (cellValue1 == null || cellValue1.getType() == 5) {
                    return ErrorValue.NO_VALUE;
                }
                if (cellValue2 == null || cellValue2.getType() == 5) {
                    return EmptyValue.INSTANCE;
                }
                // Type 3 is the difference relative to the base: (150 - 120) / 120 = 0.25.
                final CalcExpression percentageExpr = CalcExpression.divide();
                final CalcExpression diffExpr = CalcExpression.subtract();
                diffExpr.setLeft(cellValue1);
                diffExpr.setRight(cellValue2);
                percentageExpr.setLeft(diffExpr);
                percentageExpr.setRight(cellValue2);
                return percentageExpr.evaluate(this.calcSettings);
            }
        }
    }
    
    /**
     * Writes running sums per base-field group; for calculation type 12 each running sum is
     * divided by the group's full total.
     */
    private void applyColumnCalculation(final PivotDataFieldContext context) {
        HashMap itemValues1 = null;
        final int direction = -1;
        // The first pass only accumulates, with write false, so that itemMaps ends up holding the
        // complete totals for every key.
        if (context.dataField.getShowValuesSetting().getCalculationType() == 12) {
            ItemIterator iter = new ItemIterator(context.rowIndexes, true, direction);
            while (iter.moveNext()) {
                final PivotCacheKey item = (PivotCacheKey)iter.current();
                if (!item.isVisibleIn(context.rowFields)) {
                    continue;
                }
                if (this.dataFieldCount > 1 && this.layoutMode == context.rowFields.getType() && (item.hasDataIndex() ? item.getDataIndex() : -1) != context.index) {
                    continue;
                }
                this.applyItemValues(context, iter.index, false, null);
            }
            // The finished totals are moved aside and itemMaps is replaced, otherwise the writing
            // pass would keep adding onto totals that are already complete.
            itemValues1 = context.itemMaps;
            context.itemMaps = new HashMap();
        }
        final ItemIterator iter2 = new ItemIterator(context.rowIndexes, true, direction);
        while (iter2.moveNext()) {
            final PivotCacheKey item2 = (PivotCacheKey)iter2.current();
            if (!item2.isVisibleIn(context.rowFields)) {
                this.writeCell(null, context, iter2.index, true);
            }
            else {
                if (this.dataFieldCount > 1 && this.layoutMode == context.rowFields.getType() && (item2.hasDataIndex() ? item2.getDataIndex() : -1) != context.index) {
                    continue;
                }
                // itemValues1 is null unless the type is 12, and applyItemValues reads it only for
                // type 12.
                this.applyItemValues(context, iter2.index, true, itemValues1);
            }
        }
    }
    
    /**
     * Ranks every row item, one row at a time, over the columns of that row.
     */
    private void applyRowDataCalc(final PivotDataFieldContext context) {
        final ItemIterator iter = new ItemIterator(context.rowIndexes, true, -1);
        while (iter.moveNext()) {
            this.applyGroupedValues(context, iter.index);
        }
    }
    
    /**
     * Groups the numeric cells of one row item by the column keys they share above the base field,
     * then writes successive counters into each group as ranks.
     */
    private void applyGroupedValues(final PivotDataFieldContext context, final int index) {
        final PivotCacheKey rowItem = (PivotCacheKey)context.rowIndexes.get(index);
        final PivotField baseField = context.baseField;
        if (baseField.n != 1 && baseField.n != 2) {
            this.writeCell(ErrorValue.NOT_AVAILABLE, context, index, false);
            return;
        }
        // Item type 14 and hidden rows get no rank, only formatting.
        if (rowItem.getItemType() == 14 || !rowItem.isVisibleIn(context.rowFields)) {
            this.writeCell(null, context, index, false);
            return;
        }
        final HashMap groupedValues = new HashMap<>();
        final ItemIterator iter = new ItemIterator(context.columnIndexes, true, -1);
        while (iter.moveNext()) {
            final PivotCacheKey columnItem = (PivotCacheKey)iter.current();
            final int basePos = baseField.getPosition();
            final int itemLevel = columnItem.getDepth() - 1;
            if (this.getDataFieldIndex(rowItem, columnItem) != context.index) {
                continue;
            }
            // Columns of type 14, grand totals, hidden columns and columns above the base level
            // are only formatted and not ranked.
            if (columnItem.getItemType() == 14 || columnItem.isGrandTotal() || itemLevel < basePos || !columnItem.isVisibleIn(context.columnFields)) {
                final int rowIndex = (context.columnIndexes == this.rowItems) ? iter.index : index;
                final int colIndex = (context.columnIndexes == this.rowItems) ? index : iter.index;
                this.applyFormat(this.pivotTable.s + rowIndex, this.pivotTable.t_2 + colIndex, null, context.dataField);
            }
            else {
                // Levels above the base keep their index, the base level and levels between it and
                // the last become -1, and the last level keeps its index unless it is the base.
                // For depth 3, basePos 1 and [5,2,8], this gives "#5#-1#8#".
                String baseRowItemKey = "#";
                final int length = columnItem.getDepth();
                for (int i = 0; i < length; ++i) {
                    if (i == length - 1) {
                        if (i == basePos) {
                            baseRowItemKey = baseRowItemKey + "-1#";
                        }
                        else {
                            baseRowItemKey = baseRowItemKey + columnItem.getItemIndex(i) + "#";
                        }
                    }
                    else if (i < basePos) {
                        baseRowItemKey = baseRowItemKey + columnItem.getItemIndex(i) + "#";
                    }
                    else {
                        baseRowItemKey = baseRowItemKey + "-1#";
                    }
                }
                // Each group maps a numeric value to the column positions holding it, so equal
                // values land in the same range.
                ItemRangeMap map = NodeUtil.safeCast(groupedValues.get(baseRowItemKey), ItemRangeMap.class);
                if (map == null) {
                    map = new ItemRangeMap<>();
                    groupedValues.put(baseRowItemKey, map);
                }
                final int rowIndex2 = (context.columnIndexes == this.rowItems) ? iter.index : index;
                final int colIndex2 = (context.columnIndexes == this.rowItems) ? index : iter.index;
                final CellValue cellValue = this.cellValues[rowIndex2][colIndex2];
                // Only type 1 values are ranked; any other cell is reformatted as it stands and
                // gets no counter.
                if (cellValue != null && cellValue.getType() == 1) {
                    final double val = (double)cellValue.getValue();
                    FieldItemRange range = NodeUtil.safeCast(map.get(Double.valueOf(val)), FieldItemRange.class);
                    if (range == null) {
                        range = new FieldItemRange();
                        map.add(Double.valueOf(val), range);
                    }
                    range.add(iter.index);
                }
                else {
                    final int row = this.pivotTable.s + rowIndex2;
                    final int col = this.pivotTable.t_2 + colIndex2;
                    this.applyFormat(row, col, this.cells.get(row, col), context.dataField);
                }
            }
        }
        // Counters run in the order map2.getValues() yields the ranges, and equal values still
        // receive distinct consecutive numbers.
        final Collection<ItemRangeMap> rangeMaps = (Collection<ItemRangeMap>) groupedValues.values();
        for (final ItemRangeMap map2 : rangeMaps) {
            int stepFactor = 0;
            // Type 14 starts one above the group's cell count and counts down; with three cells it
            // writes 3, 2, 1. Type 13 starts at 0 and writes 1, 2, 3.
            if (context.dataField.getShowValuesSetting().getCalculationType() == 14) {
                for (final FieldItemRange range2 : (Iterable<FieldItemRange>) map2.getValues()) {
                    stepFactor += range2.size();
                }
                ++stepFactor;
            }
            for (final FieldItemRange range2 : (Iterable<FieldItemRange>) map2.getValues()) {
                for (int j = 0; j < range2.size(); ++j) {
                    if (context.dataField.getShowValuesSetting().getCalculationType() == 13) {
                        ++stepFactor;
                    }
                    else {
                        --stepFactor;
                    }
                    final int groupColIndex = range2.get(j);
                    final int rowIndex2 = (context.columnIndexes == this.rowItems) ? groupColIndex : index;
                    final int colIndex3 = (context.columnIndexes == this.rowItems) ? index : groupColIndex;
                    final int rowIndex3 = this.pivotTable.s + rowIndex2;
                    final int colIndex4 = this.pivotTable.t_2 + colIndex3;
                    final Cell cell = this.cells.get(rowIndex3, colIndex4);
                    cell.putValue(stepFactor);
                    this.applyFormat(rowIndex3, colIndex4, cell, context.dataField);
                }
            }
        }
    }
    
    /**
     * Adds one row item's values into the running array kept for its group and, when write is set,
     * writes the running result, divided by the group total for type 12.
     */
    private void applyItemValues(final PivotDataFieldContext context, final int index, final boolean write, final HashMap itemTotalValues) {
        final PivotField baseField = context.baseField;
        if (baseField.n != 1 && baseField.n != 2) {
            if (write) {
                this.writeCell(ErrorValue.NOT_AVAILABLE, context, index, false);
            }
            return;
        }
        final PivotCacheKey rowItem = (PivotCacheKey)context.rowIndexes.get(index);
        if (rowItem.getItemType() == 14 || !rowItem.isVisibleIn(context.rowFields)) {
            if (write) {
                this.writeCell(null, context, index, false);
            }
            return;
        }
        final int basePos = baseField.getPosition();
        final int itemLevel = rowItem.getDepth() - 1;
        if (rowItem.isGrandTotal() || itemLevel < basePos) {
            if (write) {
                this.writeCell(null, context, index, false);
            }
            return;
        }
        // The base level becomes -1 so items that differ only there share one running array; depth
        // 2, basePos 1 and [3,6] give "#3#-1#".
        String key = "#";
        int n = rowItem.getDepth();
        for (int i = 0; i < n; ++i) {
            if (i == basePos) {
                key = key + "-1#";
            }
            else {
                key = key + rowItem.getItemIndex(i) + "#";
            }
        }
        // The array is created on first use and stored by reference, so updates to its slots
        // persist for later rows of the same key.
        CellValue[] rowCellValues = NodeUtil.safeCast(context.itemMaps.get(key), CellValue[].class);
        if (rowCellValues == null) {
            rowCellValues = new CellValue[context.columnIndexes.size()];
            context.itemMaps.put(key, rowCellValues);
        }
        for (int j = 0; j < context.columnIndexes.size(); ++j) {
            final PivotCacheKey columnItem = (PivotCacheKey)context.columnIndexes.get(j);
            CellValue cellValue1 = null;
            if (columnItem.isVisibleIn(context.columnFields)) {
                final CellValue cellValue2 = (context.rowIndexes == this.rowItems) ? this.cellValues[index][j] : this.cellValues[j][index];
                final CellValue cellValue3 = rowCellValues[j];
                // A missing or type 5 cell carries the running value forward; with a stored 10,
                // cells of 5 then empty write 15 and 15.
                if (cellValue2 == null || cellValue2.getType() == 5) {
                    cellValue1 = cellValue3;
                }
                else {
                    final CalcExpression expression = CalcExpression.add();
                    expression.setLeft(cellValue2);
                    expression.setRight(cellValue3);
                    cellValue1 = expression.evaluate(this.calcSettings);
                }
                // A missing or type 5 sum shows as 0 but is not stored, leaving the running slot
                // unchanged.
                if (cellValue1 == null || cellValue1.getType() == 5) {
                    cellValue1 = ArgumentHelper.createNumber(0);
                }
                else {
                    rowCellValues[j] = cellValue1;
                }
            }
            if (write) {
                // Divides by the total collected in the first pass at the same key and column; a
                // running 30 over a total of 120 gives 0.25, and a missing total writes null.
                if (context.dataField.getShowValuesSetting().getCalculationType() == 12) {
                    CellValue cellValue2 = ((CellValue[])itemTotalValues.get(key))[j];
                    if (cellValue2 == null || cellValue2.getType() == 5) {
                        cellValue1 = null;
                    }
                    else {
                        final CalcExpression percentageExpr = CalcExpression.divide();
                        percentageExpr.setLeft(cellValue1);
                        percentageExpr.setRight(cellValue2);
                        cellValue1 = percentageExpr.evaluate(this.calcSettings);
                    }
                }
                // Orientation follows whether the context's row list is rowItems, mirroring the
                // grid read above.
                final int rowIndex = this.pivotTable.s + ((context.rowIndexes == this.rowItems) ? index : j);
                final int colIndex = this.pivotTable.t_2 + ((context.rowIndexes == this.rowItems) ? j : index);
                final Cell cellObj = this.writeValue(rowIndex, colIndex, cellValue1);
                this.applyFormat(rowIndex, colIndex, cellObj, context.dataField);
            }
        }
    }
    
    /**
     * Writes the index of each cell as (cell × grand total) / (total of its row line × total of
     * its column line). For a cell of 10, a grand total of 200 and line totals of 40 and 50, the
     * result is 2000 / 2000 = 1.
     */
    private void applyIndexValues(final PivotDataFieldContext context) {
        final PivotField dataField = this.pivotTable.getDataFields().get(context.index);
        final CellValue[] columnGrandTotals = this.getColumnGrandTotals(context.index);
        final CellValue[] rowGrandTotals = this.getRowGrandTotals(context.index);
        // columnGrandTotals holds one value per row and rowGrandTotals one value per column,
        // matching the [i] and [j] lookups below.
        final CellValue allGrandTotal = this.getGrandTotalValue(context.index);
        this.pivotTable.getColumnFields();
        for (int i = 0; i < this.rowItems.size(); ++i) {
            final PivotCacheKey rowItem = (PivotCacheKey)this.rowItems.get(i);
            if (!rowItem.isVisibleIn(this.pivotTable.getRowFields())) {
                this.writeCell(null, context, i, true);
            }
            else if (rowItem.isGrandTotal()) {
                // Grand total rows are set to 1, written only over non-empty cells.
                this.writeCell(ArgumentHelper.createNumber(1), context, i, true);
            }
            else {
                for (int j = 0; j < this.columnItems.size(); ++j) {
                    final PivotCacheKey columnItem = (PivotCacheKey)this.columnItems.get(j);
                    if (this.getDataFieldIndex(rowItem, columnItem) == context.index) {
                        CellValue grandTotalValue = null;
                        if (columnItem.isVisibleIn(this.pivotTable.getColumnFields())) {
                            final CellValue cellValue = this.cellValues[i][j];
                            if (cellValue == null) {
                                grandTotalValue = null;
                            }
                            else if (columnItem == null || !columnItem.isGrandTotal()) {
                                // Grand total columns skip this formula and get 1; a visible cell
                                // with no grid value and every hidden column write null.
                                final CalcExpression expression = CalcExpression.divide();
                                final CalcExpression subExpression1 = CalcExpression.multiply();
                                final CalcExpression subExpression2 = CalcExpression.multiply();
                                expression.setLeft(subExpression1);
                                expression.setRight(subExpression2);
                                subExpression1.setLeft(cellValue);
                                subExpression1.setRight(allGrandTotal);
                                subExpression2.setLeft(columnGrandTotals[i]);
                                subExpression2.setRight(rowGrandTotals[j]);
                                grandTotalValue = expression.evaluate(this.calcSettings);
                            }
                            else {
                                grandTotalValue = ArgumentHelper.createNumber(1);
                            }
                        }
                        final int row = this.pivotTable.s + i;
                        final int col = this.pivotTable.t_2 + j;
                        this.applyFormat(row, col, this.writeValue(row, col, grandTotalValue), dataField);
                    }
                }
            }
        }
    }
    
    /**
     * Returns one total per row item, read from the grand total column of the grid when the table
     * shows one and evaluated from the row item's records otherwise.
     */
    private CellValue[] getColumnGrandTotals(final int index) {
        final ArrayList items = this.rowItems;
        final CellValue[] keyValues = new CellValue[items.size()];
        if (this.pivotTable.getColumnGrand()) {
            // With data fields across the columns (layoutMode 2), the grand total columns are the
            // last dataFieldCount. With 6 columns, 3 data fields and index 1, level = 5 - 3 + 1 +
            // 1 = 4.
            int level = this.columnItems.size() - 1;
            if (this.layoutMode == 2) {
                level = level - this.dataFieldCount + 1 + index;
            }
            for (int i = 0; i < keyValues.length; ++i) {
                keyValues[i] = this.cellValues[i][level];
            }
        }
        else {
            for (int j = 0; j < items.size(); ++j) {
                final PivotCacheKey item = (PivotCacheKey)items.get(j);
                keyValues[j] = this.evaluateValue(item.records, this.pivotTable.getDataFields().get(index), j, -1);
            }
        }
        return keyValues;
    }
    
    /**
     * Mirror of getColumnGrandTotals: one total per column item, read from the grand total row or
     * evaluated from the column item's records, with layoutMode 1 selecting the data field's row.
     */
    private CellValue[] getRowGrandTotals(final int index) {
        final ArrayList items = this.columnItems;
        final CellValue[] keyValues = new CellValue[items.size()];
        if (this.pivotTable.getRowGrand()) {
            int level = this.rowItems.size() - 1;
            if (this.layoutMode == 1) {
                level = level - this.dataFieldCount + 1 + index;
            }
            for (int i = 0; i < keyValues.length; ++i) {
                keyValues[i] = this.cellValues[level][i];
            }
        }
        else {
            for (int j = 0; j < items.size(); ++j) {
                final PivotCacheKey item = (PivotCacheKey)items.get(j);
                keyValues[j] = this.evaluateValue(item.records, this.pivotTable.getDataFields().get(index), -1, j);
            }
        }
        return keyValues;
    }
    
    /**
     * Computes each visible row item of this data field against its parent level; type 14 and
     * hidden items are cleared over non-empty cells only.
     */
    private void applyParentValues(final PivotDataFieldContext context) {
        final ItemIterator iter = new ItemIterator(context.rowIndexes, true, -1);
        while (iter.moveNext()) {
            final PivotCacheKey item = (PivotCacheKey)iter.current();
            if (item.getItemType() != 14 && item.isVisibleIn(context.rowFields)) {
                if (this.dataFieldCount > 1 && this.layoutMode == context.rowFields.getType() && (item.hasDataIndex() ? item.getDataIndex() : -1) != context.index) {
                    continue;
                }
                // The parent level is two below the depth, so a depth 3 item uses level 1. One
                // more level is skipped when several data fields exist and the next row field's
                // f() holds.
                int level = item.getDepth() - 2;
                if (this.dataFieldCount > 1 && context.rowFields.get(level + 1).f()) {
                    --level;
                }
                this.applySubtotalLevel(context, iter.index, level);
            }
            else {
                this.writeCell(null, context, iter.index, true);
            }
        }
    }
    
    /**
     * Collects the parent-level values of one row item per column: from a subtotal line, from the
     * grand total line, or by evaluating records.
     */
    private CellValue[] getSubtotalValues(final PivotDataFieldContext context, final int rowIndex, final int level) {
        final ArrayList rowKeys = context.rowIndexes;
        final ArrayList colKeys = context.columnIndexes;
        final PivotCacheKey curRowKey = (PivotCacheKey)rowKeys.get(rowIndex);
        final CellValue[] cellValues = new CellValue[colKeys.size()];
        // Depth 1 items and level -1 fall to the grand-total or record-evaluating branches below.
        if (curRowKey.getDepth() != 1 && level != -1) {
            if (context.rowFields.get(level).h()) {
                final ArrayList curRecords = new ArrayList();
                // Gathers the records of this row and the rows after it while sharesLevels holds,
                // stopping at the first row that breaks the run, then evaluates them per column
                // key.
                for (int i = rowIndex; i < rowKeys.size(); ++i) {
                    final PivotCacheKey rowKey = (PivotCacheKey)rowKeys.get(i);
                    if (rowKey == curRowKey || rowKey.sharesLevels(curRowKey, level)) {
                        if (rowKey.hasRecords()) {
                            Iterator iterator = rowKey.records.iterator();
                            while (iterator.hasNext()) {
                                curRecords.add((PivotCacheRecord)iterator.next());
                            }
                        }
                    }
                    else {
                        break;
                    }
                }
                for (int j = 0; j < colKeys.size(); ++j) {
                    final PivotCacheKey colKey = (PivotCacheKey)colKeys.get(j);
                    final CellValue cell = this.evaluateValue(this.filterRecords(curRecords, colKey, this.layoutMode == context.rowFields.getType(), context.columnFields), context.dataField, (context.rowFields.getType() == 1) ? -1 : j, (context.rowFields.getType() == 1) ? j : -1);
                    cellValues[j] = cell;
                }
                return cellValues;
            }
            int cellIndex = rowKeys.size() - 1;
            // With subtotals at the bottom, the first later subtotal at depth level + 1 is taken,
            // defaulting to the last row. With subtotals at the top, the row itself is used when
            // level is depth - 1, and the previous row otherwise.
            if (!context.rowFields.get(level).getShowSubtotalAtTop()) {
                for (int k = rowIndex + 1; k < rowKeys.size(); ++k) {
                    final PivotCacheKey rowKey2 = (PivotCacheKey)rowKeys.get(k);
                    if (rowKey2.isSubtotal() && rowKey2.getDepth() == level + 1) {
                        cellIndex = k;
                        break;
                    }
                }
            }
            else if (level == curRowKey.getDepth() - 1) {
                cellIndex = rowIndex;
            }
            else {
                cellIndex = rowIndex - 1;
            }
            // Row field type 1 reads the grid as [subtotal row][column]; any other type reads it
            // transposed.
            for (int k = 0; k < cellValues.length; ++k) {
                final int rIndex = (context.rowFields.getType() == 1) ? cellIndex : k;
                final int cIndex = (context.rowFields.getType() == 1) ? k : cellIndex;
                cellValues[k] = this.cellValues[rIndex][cIndex];
            }
        }
        else if (context.grandTotal) {
            // Reads the grand total line; when data fields lie on this axis, the line of this data
            // field is picked among the last dataFieldCount. With 10 rows, 2 data fields and index
            // 1, that is row 9.
            for (int m = 0; m < cellValues.length; ++m) {
                int rIndex2 = rowKeys.size() - 1;
                if (this.layoutMode == context.rowFields.getType()) {
                    rIndex2 = rowKeys.size() - this.dataFieldCount + context.index;
                }
                int cIndex2 = m;
                if (context.rowFields.getType() == 2) {
                    final int t = rIndex2;
                    rIndex2 = cIndex2;
                    cIndex2 = t;
                }
                cellValues[m] = this.cellValues[rIndex2][cIndex2];
            }
        }
        else {
            // Without a subtotal or grand total line, each column key's own records are evaluated
            // for the data field.
            for (int j2 = 0; j2 < colKeys.size(); ++j2) {
                final PivotCacheKey colKey2 = (PivotCacheKey)colKeys.get(j2);
                final CellValue cell2 = this.evaluateValue(colKey2.records, context.dataField, (context.rowFields.getType() == 1) ? -1 : j2, (context.rowFields.getType() == 1) ? j2 : -1);
                cellValues[j2] = cell2;
            }
        }
        return cellValues;
    }
}
