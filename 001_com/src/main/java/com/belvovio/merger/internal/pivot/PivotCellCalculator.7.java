/*
 * Computes the values and styles of pivot table cells on a worksheet. The sorting helpers turn a
 * field's items or child groups into an index order, and the filter and prune helpers drop child
 * groups from a FieldNode tree after marking their cache records hidden. evaluateItemValue
 * aggregates one data field over a record list for a row and column key. It sends calculated
 * fields and calculated items through formula evaluation, swapping calcContext around each
 * evaluation so that getCellValue can read the current field, records and position. Subtotals over
 * calculated items are gathered from neighbouring keys, either by evaluating again or by reading
 * the cellValues grid. The style helpers look up the table's style for a position and keep a
 * number format already applied to the cell.
 */
package com.belvovio.merger.internal.pivot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Computes pivot table cell values: item ordering, filtering and sorting of field groups,
 * calculated fields and items, and the styles of result cells.
 */
class PivotCellCalculator {

    PivotTable pivotTable;
    Cells cells;
    Worksheet worksheet;
    WorksheetCollection worksheets;
    FieldNode rowRoot;
    /**
     * Flags handed unchanged to ItemCollector.collect each time a plain aggregation gathers its
     * values.
     */
    private boolean[] autoSortFlags;
    /**
     * Only compared with 2, which sets the boolean argument of filterRecords when a subtotal value
     * is evaluated again.
     */
    int layoutMode;
    /**
     * When set, evaluateItemValue looks for calculated items where two detail keys meet. It also
     * builds subtotals from neighbouring keys instead of from the raw records.
     */
    private boolean hasCalculatedItems;
    /**
     * Passed to findCalculatedItem for row keys; columnHasFormula plays the same part for column
     * keys.
     */
    private boolean rowHasFormula;
    private boolean columnHasFormula;
    int rowFieldCount;
    int dataFieldCount;
    int pageFieldCount;
    CellArea pageArea;
    /**
     * Context used for every formula token evaluation started from evaluateItemValue.
     */
    private EvalContext calcSettings;
    /**
     * Grid indexed [row][column]; addSubtotalValue reads it when calcContext.evaluationPass is not
     * 0.
     */
    private CellValue[][] cellValues;
    /**
     * PivotCacheKey per row position; columnItems holds the same per column position, and both are
     * indexed by the row and column arguments used throughout.
     */
    ArrayList rowItems;
    ArrayList columnItems;
    /**
     * Current evaluation state. getCellValue reads its field, records, rowIndex and columnIndex,
     * and evaluateItemValue replaces it for each formula evaluation and restores the previous one
     * afterwards.
     */
    ItemCache calcContext = new ItemCache();

    /**
     * Returns positions into items in sorted order, or null when sortFieldIndex is -2 or 65534.
     * The result keeps length count, so when items are skipped its last slots stay 0.
     */
    static int[] sortedItemIndexes(PivotField field, ArrayList items, boolean useRawValue)
    {
        if (field.sortFieldIndex == -2 || field.sortFieldIndex == 65534 ) return null;
        boolean ascending = field.isAscendSort();
        int count = items.size();
        int[] order = new int[count];
        int missingIndex = -1;
        HashMap customOrder = new HashMap();
        // Becomes 1 once an earlier item has hit any of lookup results 28 to 38, so only items
        // before a case-20 item affect where that item ranks.
        int secondGroupSeen = 0;
        for (int i = 0; i < count; ++i) {
            PivotItem item = (PivotItem) items.get(i);
            Object value = useRawValue ? item.rawValue : item.getValue();
            if (value != null && value instanceof String) {
                String text = (String) value;
                // Known names get a fixed position in the custom sort order
                switch (attributeLookup.lookup(text.toUpperCase())) {
                    // Results 28 to 38 map to ranks 26 to 37, leaving out 30, which only case 20
                    // uses. Results 2 to 19 map to ranks 0 to 17 and 21 to 27 map to 19 to 25, the
                    // result minus two. Any other result adds no entry.
                    case 28:
                        secondGroupSeen = 1;
                        customOrder.put(text, Integer.valueOf(26));
                        break;
                    case 29:
                        secondGroupSeen = 1;
                        customOrder.put(text, Integer.valueOf(27));
                        break;
                    case 30:
                        secondGroupSeen = 1;
                        customOrder.put(text, Integer.valueOf(28));
                        break;
                    case 31:
                        secondGroupSeen = 1;
                        customOrder.put(text, Integer.valueOf(29));
                        break;
                    case 32:
                        secondGroupSeen = 1;
                        customOrder.put(text, Integer.valueOf(31));
                        break;
                    case 33:
                        secondGroupSeen = 1;
                        customOrder.put(text, Integer.valueOf(32));
                        break;
                    case 34:
                        secondGroupSeen = 1;
                        customOrder.put(text, Integer.valueOf(33));
                        break;
                    case 35:
                        secondGroupSeen = 1;
                        customOrder.put(text, Integer.valueOf(34));
                        break;
                    case 36:
                        secondGroupSeen = 1;
                        customOrder.put(text, Integer.valueOf(35));
                        break;
                    case 37:
                        secondGroupSeen = 1;
                        customOrder.put(text, Integer.valueOf(36));
                        break;
                    case 38:
                        secondGroupSeen = 1;
                        customOrder.put(text, Integer.valueOf(37));
                        break;
                    case 2:
                        customOrder.put(text, Integer.valueOf(0));
                        break;
                    case 3:
                        customOrder.put(text, Integer.valueOf(1));
                        break;
                    case 4:
                        customOrder.put(text, Integer.valueOf(2));
                        break;
                    case 5:
                        customOrder.put(text, Integer.valueOf(3));
                        break;
                    case 6:
                        customOrder.put(text, Integer.valueOf(4));
                        break;
                    case 7:
                        customOrder.put(text, Integer.valueOf(5));
                        break;
                    case 8:
                        customOrder.put(text, Integer.valueOf(6));
                        break;
                    case 9:
                        customOrder.put(text, Integer.valueOf(7));
                        break;
                    case 10:
                        customOrder.put(text, Integer.valueOf(8));
                        break;
                    case 11:
                        customOrder.put(text, Integer.valueOf(9));
                        break;
                    case 12:
                        customOrder.put(text, Integer.valueOf(10));
                        break;
                    case 13:
                        customOrder.put(text, Integer.valueOf(11));
                        break;
                    case 14:
                        customOrder.put(text, Integer.valueOf(12));
                        break;
                    case 15:
                        customOrder.put(text, Integer.valueOf(13));
                        break;
                    case 16:
                        customOrder.put(text, Integer.valueOf(14));
                        break;
                    case 17:
                        customOrder.put(text, Integer.valueOf(15));
                        break;
                    case 18:
                        customOrder.put(text, Integer.valueOf(16));
                        break;
                    case 19:
                        customOrder.put(text, Integer.valueOf(17));
                        break;
                    case 20:
                        // Example: if an earlier item hit case 28 (rank 26), a case-20 item gets
                        // rank 30, which places it between ranks 29 and 31; otherwise it gets 18,
                        // before case 21's rank 19.
                        if (secondGroupSeen != 0)
                            customOrder.put(text, Integer.valueOf(30));
                        else
                            customOrder.put(text, Integer.valueOf(18));
                        break;
                    case 21:
                        customOrder.put(text, Integer.valueOf(19));
                        break;
                    case 22:
                        customOrder.put(text, Integer.valueOf(20));
                        break;
                    case 23:
                        customOrder.put(text, Integer.valueOf(21));
                        break;
                    case 24:
                        customOrder.put(text, Integer.valueOf(22));
                        break;
                    case 25:
                        customOrder.put(text, Integer.valueOf(23));
                        break;
                    case 26:
                        customOrder.put(text, Integer.valueOf(24));
                        break;
                    case 27:
                        customOrder.put(text, Integer.valueOf(25));
                        break;
                }
            }
        }
        // Keyed by item value with the original position as payload, ordered by direction and the
        // custom-rank map.
        com.belvovio.merger.internal.cells.engine.core.shared.lang.collections.SortedList sorted = new com.belvovio.merger.internal.cells.engine.core.shared.lang.collections.SortedList(new PivotItemComparator(ascending, customOrder));
        for (int i = 0; i < count; ++i) {
            PivotItem item = (PivotItem) items.get(i);
            Object value = useRawValue ? item.rawValue : item.getValue();
            if (value != null) {
                sorted.add(value, Integer.valueOf(i));
                continue;
            }
            // An item with no value but with a field is left out of the order entirely.
            if (item.field != null) continue;
            // If several items have neither value nor field, only the last one is kept.
            missingIndex = i;
        }
        int position = 0;
        // The item without a value goes first when descending and last when ascending
        if (!ascending && missingIndex >= 0) {
            order[position++] = missingIndex;
        }
        // Values come out in comparator order and are the original item positions.
        Iterator iterator = sorted.values().iterator();
        while (iterator.hasNext()) {
            order[position++] = (Integer) iterator.next();
        }
        if (ascending && missingIndex >= 0)
            order[position++] = missingIndex;
        return order;
    }

    /**
     * Evaluates the aggregate of each child's records with no row or column key, then keeps only
     * the children whose keys PivotGroupMap selects for fromTop and itemCount. The others are
     * removed together with their records.
     */
    private void pruneGroups(PivotField field, FieldNode node, boolean fromTop, int itemCount, EvalContext context) {
        PivotGroupMap groupMap = new PivotGroupMap(fromTop, itemCount);
        int count = node.children.size();
        for (int i = 0; i < count; i++) {
            FieldNode child = (FieldNode) node.children.get(i);
            groupMap.add(normalizeValue(evaluateValue(child.records, field, -1, -1)).resolve(context), child.key);
        }
        HashMap selected = groupMap.getSelected();
        // Walks backwards because removeGroup deletes by index, so earlier indexes stay valid.
        for (int i = node.children.size() - 1; i >= 0; --i) {
            FieldNode child = (FieldNode) node.children.get(i);
            if (selected.get(child.key) != null) continue;
            removeGroup(node, child, i);
        }
    }

    /**
     * Drops each child whose item value the AutoFilter reports as hidden; a child with no item is
     * tested with null.
     */
    private void applyValueFilter(int index, FieldNode node, PivotFilter filter, EvalContext context) {
        int count = node.children.size();
        AutoFilter autoFilter = filter.autoFilter;
        for (int i = count - 1; i >= 0; --i) {
            FieldNode child = (FieldNode) node.children.get(i);
            if (!autoFilter.isHidden(child.item == null ? null : child.item.getValue())) continue;
            removeGroup(node, child, i);
        }
    }

    /**
     * Marks every record of the child hidden, then removes the child. index must be the child's
     * current position in parent.children.
     */
    private void removeGroup(FieldNode parent, FieldNode child, int index) {
        if (child.records != null) {
            int count = child.records.size();
            for (int i = 0; i < count; ++i) {
                ((PivotCacheRecord) child.records.get(i)).hidden = true;
            }
        }
        parent.children.remove(index);
    }

    /**
     * Like applyValueFilter, but each child is tested by the aggregated value of its records
     * rather than by its item value.
     */
    private void applyAutoFilter(PivotField field, FieldNode node, AutoFilter filter, EvalContext context) {
        for (int i = node.children.size() - 1; i >= 0; --i) {
            FieldNode child = (FieldNode) node.children.get(i);
            if (!filter.isHidden(normalizeValue(evaluateValue(child.records, field, -1, -1)).resolve(context))) continue;
            removeGroup(node, child, i);
        }
    }

    /**
     * A negative count first counts the page fields whose current page item is within range. Each
     * entry is a pair of cache field index and item index. Example: with three page fields whose
     * current items are -1, 0 and 5 out of four items each, only the second qualifies, so one pair
     * is returned. A non-negative count must equal that number of qualifying fields.
     */
    int[][] getPageItemIndexes(int count) {
        if (count < 0) {
            count = 0;
            for (int i = 0; i < this.pageFieldCount; ++i) {
                PivotField field = this.pivotTable.getPageFields().get(i);
                if (field.getCurrentPageItem() < 0 || field.getCurrentPageItem() >= field.getPivotItems().getCount())
                    continue;
                ++count;
            }
        }
        // No qualifying page field yields null rather than an empty array.
        if (count == 0) {
            return null;
        }
        int[][] indexes = new int[count][];
        count = 0;
        for (int i = 0; i < this.pageFieldCount; ++i) {
            PivotField field = this.pivotTable.getPageFields().get(i);
            if (field.getCurrentPageItem() < 0 || field.getCurrentPageItem() >= field.getPivotItems().getCount())
                continue;
            PivotItem item = field.getPivotItems().get(field.getCurrentPageItem());
            indexes[count] = new int[2];
            indexes[count][0] = field.cacheField.fieldIndex;
            indexes[count][1] = item.getIndex();
            ++count;
        }
        return indexes;
    }

    /**
     * Resolves entry index of the current calculated field's formula references. It evaluates that
     * base field over calcContext's records at calcContext's row and column.
     */
    CellValue getCellValue(int index, EvalContext context) {
        PivotItemIndex reference = (PivotItemIndex) this.calcContext.field.cacheField.formulaInfo.references.get(index);
        // Only the low 16 bits of fieldIndex select the field, so 0x10002 selects field 2; an
        // out-of-range field gives a missing-argument value.
        if ((reference.fieldIndex & 65535) >= this.pivotTable.pivotCache.cacheFields.size())
            return MissingArgPtg.INSTANCE;
        PivotField field = this.pivotTable.getBaseFields().get(reference.fieldIndex & 65535);
        return evaluateValue(this.calcContext.records, field, this.calcContext.rowIndex, this.calcContext.columnIndex);
    }

    /**
     * Parses the whole token array and evaluates it; null tokens give a missing-argument value.
     */
    CellValue evaluateBytes(byte[] tokens, EvalContext context) {
        if (tokens == null) return MissingArgPtg.INSTANCE;
        return RefResolver.parse(context, tokens, 0, tokens.length).evaluate(context);
    }

    /**
     * Passing -1 for row or column means no key is looked up on that axis.
     */
    CellValue evaluateValue(ArrayList records, PivotField field, int row, int column) {
        return evaluateItemValue(records, field, row, column, null, null);
    }

    /**
     * Explicit keys take precedence; otherwise keys come from rowItems and columnItems when the
     * position is above -1. There are three ways to get a result: a calculated field's formula, a
     * calculated item's formula where two detail keys meet, or aggregation of collected values.
     */
    CellValue evaluateItemValue(ArrayList records, PivotField field, int row, int column, PivotCacheKey rowKey, PivotCacheKey columnKey) {
        PivotCacheKey columnItem = columnKey;
        PivotCacheKey rowItem = rowKey;
        if (columnItem == null) {
            columnItem = column > -1 ? (PivotCacheKey) this.columnItems.get(column) : null;
        }
        if (rowItem == null) {
            rowItem = row > -1 ? (PivotCacheKey) this.rowItems.get(row) : null;
        }
        if (field.isCalculatedField()) {
            boolean evaluate = true;
            if (this.hasCalculatedItems && (rowItem == null || rowItem.isDetail()) && columnItem != null && !columnItem.isDetail()) {
            }
            if (evaluate) {
                // Registers this calculator on the workbook data before the formula runs.
                this.cells.getWorkbookData().setPivotCalculator(this);
                // Installs a context for this field and these records; the previous one is
                // restored before returning.
                ItemCache previous = swapPendingState(row, column, field, null, records, 0);
                CellValue value = evaluateBytes(field.cacheField.formulaInfo.tokens, this.calcSettings);
                // A null result, or one whose type is 5, becomes 0.
                if (value == null || value.getType() == 5) {
                    value = ArgumentHelper.valueOf(0);
                }
                this.calcContext = previous;
                return value;
            }
        }
        boolean useCalculatedItems = this.hasCalculatedItems;
        // The row axis is tried first (axis 1), then the column axis (axis 2). If neither has a
        // calculated item, aggregation below runs on the raw records without subtotal collection.
        if (this.hasCalculatedItems && rowItem != null && rowItem.isDetail() && columnItem != null && columnItem.isDetail()) {
            int axis = 1;
            CalculatedItem calculatedItem = rowItem.findCalculatedItem(this.pivotTable.getRowFields(), this.rowHasFormula);
            if (calculatedItem == null) {
                calculatedItem = columnItem.findCalculatedItem(this.pivotTable.getColumnFields(), this.columnHasFormula);
                axis = 2;
            }
            if (calculatedItem != null) {
                ItemCache previous = swapPendingState(row, column, field, calculatedItem, records, axis);
                CellValue value = evaluateBytes(calculatedItem.tokens, this.calcSettings);
                this.calcContext = previous;
                return value;
            }
            useCalculatedItems = false;
        }
        int valueCount = 0;
        boolean hasNonNumeric = false;
        // A key's own function replaces the field's function when it differs, and the row key is
        // checked before the column key.
        int function = field.getFunction();
        if (rowItem != null && rowItem.hasFunction() && rowItem.getFunction() != field.getFunction()) {
            function = rowItem.getFunction();
        } else if (columnItem != null && columnItem.hasFunction() && columnItem.getFunction() != field.getFunction()) {
            function = columnItem.getFunction();
        }
        ArrayList values = null;
        // Subtotals come from neighbouring keys only for a non-detail key, and a non-detail column
        // key wins over a non-detail row key.
        if (useCalculatedItems) {
            if (columnItem != null && !columnItem.isDetail()) {
                values = new ArrayList();
                this.collectSubtotalValues(values, row, column, this.pivotTable.getColumnFields(), this.columnItems, field, records);
                valueCount = values.size();
            } else if (rowItem != null && !rowItem.isDetail()) {
                values = new ArrayList();
                this.collectSubtotalValues(values, row, column, this.pivotTable.getRowFields(), this.rowItems, field, records);
                valueCount = values.size();
            }
        }
        if (values == null) {
            // One-element arrays carry the value count and the non-numeric flag back out of
            // collect.
            int[] countHolder = new int[]{valueCount};
            boolean[] flagHolder = new boolean[]{hasNonNumeric};
            values = ItemCollector.collect(records, true, field, this.autoSortFlags, function, this.pivotTable.pivotCache, countHolder, flagHolder);
            valueCount = countHolder[0];
            hasNonNumeric = flagHolder[0];
        }
        return PivotResultFactory.aggregate(function, valueCount, values, hasNonNumeric);
    }

    /**
     * Returns true to stop the caller's scan and false to go on. Keys that differ in whether they
     * have a data field, or in its index, are passed over. Only numeric values are added, as
     * Double.
     */
    private boolean addSubtotalValue(ArrayList values, PivotFieldCollection fields, PivotCacheKey current, PivotCacheKey other, int depth, int index, int row, int column, PivotField field, ArrayList records) {
        if (current.hasDataField() != other.hasDataField()) {
            return false;
        }
        if (current.hasDataField() && current.getDataFieldIndex() != other.getDataFieldIndex()) {
            return false;
        }
        // Stop once the other key leaves the current key's parent group
        for (depth--; depth >= 0; --depth) {
            if (current.getItemIndex(depth) == other.getItemIndex(depth)) continue;
            return true;
        }
        // Other subtotal keys inside the same group are passed over, so only detail values are
        // added.
        if (!other.isDetail()) {
            return false;
        }
        CellValue value = null;
        boolean useCache = true;
        // On pass 0 the value is evaluated again from filtered records; later passes read the
        // stored grid.
        if (this.calcContext.evaluationPass == 0) {
            // Type 1 means index is a row position and column is the fixed column; otherwise index
            // is a column position.
            if (fields.getType() == 1) {
                PivotCacheKey rowKey = (PivotCacheKey) this.rowItems.get(index);
                PivotCacheKey columnKey = null;
                if (column >= 0) {
                    columnKey = (PivotCacheKey) this.columnItems.get(column);
                }
                value = this.evaluateValue(this.filterRecords(rowKey.records, columnKey, this.layoutMode == 2, this.pivotTable.getColumnFields()), field, index, column);
                useCache = false;
            } else {
                PivotCacheKey columnKey = (PivotCacheKey) this.columnItems.get(index);
                PivotCacheKey rowKey = null;
                if (row >= 0) {
                    rowKey = (PivotCacheKey) this.rowItems.get(row);
                }
                // With no row key, the caller's records are filtered instead.
                value = this.evaluateValue(this.filterRecords(rowKey != null ? rowKey.records : records, columnKey, this.layoutMode == 2, this.pivotTable.getColumnFields()), field, row, index);
                useCache = false;
            }
        }
        if (useCache) {
            // The stored path needs column (for type 1) or row (otherwise) to be a valid grid
            // position.
            value = fields.getType() == 1 ? this.cellValues[index][column] : this.cellValues[row][index];
        }
        if (value != null && value.isNumeric()) {
            com.belvovio.merger.internal.cells.engine.core.shared.lang.collections.ListUtil.add(values, (Double) value.getValue());
        }
        return false;
    }

    /**
     * Scans from the key's position until addSubtotalValue reports that a key has left the parent
     * group. By default the scan runs backwards.
     */
    private void collectSubtotalValues(ArrayList values, int row, int column, PivotFieldCollection fields, ArrayList keys, PivotField field, ArrayList records) {
        int index = fields.getType() == 1 ? row : column;
        PivotCacheKey key = (PivotCacheKey) keys.get(index);
        int depth = key.getDepth();
        boolean searchBackward = true;
        // A key ending in the data field drops one level, so the data-field level is not compared.
        if (key.endsWithDataField()) {
            --depth;
        } else if (fields.getType() == 1) {
            // Needs a row key depth of at least 1 here.
            PivotField lastField = fields.get(depth - 1);
            // A subtotal shown at the top of its group collects the rows below it
            if (lastField.getShowInOutlineForm() && lastField.getShowSubtotalAtTop()) {
                searchBackward = false;
            }
        }
        if (searchBackward) {
            for (int i = index - 1; i >= 0; i--) {
                if (!this.addSubtotalValue(values, fields, key, (PivotCacheKey) keys.get(i), depth, i, row, column, field, records))
                    continue;
                return;
            }
        } else {
            for (int i = index + 1; i < keys.size(); i++) {
                if (!this.addSubtotalValue(values, fields, key, (PivotCacheKey) keys.get(i), depth, i, row, column, field, records))
                    continue;
                return;
            }
        }
    }

    /**
     * Reorders node's children by the aggregated value of dataField over each child's records. An
     * out-of-range dataIndex leaves the order unchanged.
     */
    private void sortGroupByData(FieldNode node, PivotField field, int dataIndex, EvalContext context) {
        if (dataIndex >= this.dataFieldCount || dataIndex < 0) return;
        int[] sortScope = this.getSortKeys(field);
        PivotField dataField = this.pivotTable.getDataFields().get(dataIndex);
        PivotSorter sorter = new PivotSorter(true, field.isAscendSort());
        int count = node.children.size();
        for (int i = 0; i < count; ++i) {
            FieldNode child = (FieldNode) node.children.get(i);
            ArrayList records = child.records;
            // With a sort scope, only the records matching that base field item count toward the
            // sort value.
            if (sortScope != null) {
                records = this.selectCellsByItem(sortScope, child);
            }
            Object value = normalizeValue(evaluateValue(records, dataField, -1, -1)).resolve(context);
            // A null aggregate is sorted as NullValue.INSTANCE.
            if (value == null) {
                value = NullValue.INSTANCE;
            }
            // The last argument marks children with no item or no item value.
            sorter.add(value, i, child.item == null || child.item.getValue() == null);
        }
        int[] order = sorter.sort();
        ArrayList sorted = new ArrayList();
        int length = order.length;
        for (int i = 0; i < length; ++i) {
            com.belvovio.merger.internal.cells.engine.core.shared.lang.collections.ListUtil.add(sorted, node.children.get(order[i]));
        }
        // Replaces the list object, so a reference held to the old children list no longer
        // reflects the order.
        node.children = sorted;
    }

    /**
     * Keeps the records whose cache value at position scope[0] has item index scope[1]; that entry
     * must be a PivotCacheValue.
     */
    private ArrayList selectCellsByItem(int[] scope, FieldNode node) {
        int count = node.records.size();
        ArrayList selected = new ArrayList();
        for (int i = 0; i < count; ++i) {
            PivotCacheRecord record = (PivotCacheRecord) node.records.get(i);
            PivotCacheValue cacheValue = (PivotCacheValue) record.values[scope[0]];
            if (scope[1] != cacheValue.getItemIndex()) continue;
            selected.add(record);
        }
        return selected;
    }

    /**
     * Changes keys[1] from a position in the base field's item list to that item's index. It
     * writes into the array returned by getSortScope.
     */
    private int[] getSortKeys(PivotField field) {
        int[] keys = field.getSortScope();
        if (keys == null) {
            return null;
        }
        PivotField baseField = this.pivotTable.getBaseFields().get(keys[0]);
        PivotItem item = baseField.getPivotItems().get(keys[1]);
        keys[1] = item.index;
        return keys;
    }

    /**
     * Returns true only when there are at least two fields and the last field shows neither kind
     * of subtotal. A last field that is the data field while several data fields exist also
     * returns false. Zero or one field returns false.
     */
    private boolean hasNoSubtotals(PivotFieldCollection fields) {
        if (fields.getCount() > 1) {
            PivotField lastField = fields.get(fields.getCount() - 1);
            if (this.dataFieldCount > 1 && lastField == this.pivotTable.getDataField()) {
                return false;
            }
            if (lastField.getSubtotals(1)) {
                return false;
            }
            if (lastField.getSubtotals(0)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Cell coordinates are made relative to the table's start, so row 10 with startRow 8 reads row
     * 2 of cellStyleIndexes. Returns null when the table style's index in the cell styles is 15 or
     * already equals the cell's style index.
     */
    private Style getChangedStyle(int row, int column) {
        Style style = this.pivotTable.styles.getStyle(this.pivotTable.cellStyleIndexes[row - this.pivotTable.startRow][column - this.pivotTable.startColumn]);
        int currentIndex = this.cells.getStyleIndex(row, column);
        int styleIndex = this.worksheets.getCellStyles().indexOf(style);
        if (styleIndex == 15)
            return null;
        return styleIndex != currentIndex ? style : null;
    }

    private void applyStyle(Cell cell, Style style) {
        Style current = cells.getWorkbookData().getStyle(cell.record.styleIndex);
        // When the cell's style has a number format applied, a copy of the pivot style is set
        // instead. The copy carries the cell's custom format and number.
        if (current.isModified((int)16384)) {
            if (current.isNumberFormatApplied()) {
                // Keep the number format already applied to the cell
                Style merged = new Style(worksheets);
                merged.copy(style, null);
                PivotFilterTypes.applyCustomFormat(current.getCustomFormat(), merged);
                merged.setNumberRaw(current.getNumber());
                cell.setPivotStyle(merged);
                return;
            }

        }
        cell.setPivotStyle(style);
    }

    /**
     * Reapplies the table style at the cell's own position, with no field format.
     */
    private void refreshCell(Cell cell) {
        applyFormat(cell.getRow(), cell.getColumn(), cell, null);
    }

    /**
     * A null cell is fetched from cells without creating it. A field's custom number format string
     * is set first; a nonzero number is used only when that string is empty. The cell's resulting
     * style then decides whether the pivot style is merged.
     */
    private void applyFormat(int row, int column, Cell cell, PivotField field) {
        Cell target = cell;
        Style style = pivotTable.styles.getStyle(pivotTable.cellStyleIndexes[row - pivotTable.startRow][column - pivotTable.startColumn]);
        if (target == null)
            target = cells.getCell(row, column, false);
        if (field != null) {
            if (!"".equals(field.getNumberFormat())) {
                Style formatStyle = new Style(worksheets);
                PivotFilterTypes.applyCustomFormat(field.getNumberFormat(), formatStyle);
                target.setStyle(formatStyle);
            } else if (field.getNumber() != 0) {
                Style numberStyle = new Style(worksheets);
                numberStyle.setNumber(field.getNumber());
                target.setStyle(numberStyle);
            }
        }
        Style current = cells.getWorkbookData().getStyle(target.record.styleIndex);
        if (current.isModified((int)16384)) {
            if (current.isNumberFormatApplied()) {
                Style merged = new Style(worksheets);
                merged.copy(style, null);
                // An empty custom format is not applied, but the number is always copied.
                if (!com.belvovio.merger.internal.cells.engine.core.shared.lang.StringUtil.isNullOrEmpty(current.getCustomFormat()))
                    PivotFilterTypes.applyCustomFormat(current.getCustomFormat(), merged);
                merged.setNumberRaw(current.getNumber());
                target.setPivotStyle(merged);
                return;
            }
        }
        target.setPivotStyle(style);
    }

    /**
     * Indexes headerStyleIndexes with row and column directly, without subtracting the table's
     * start, and does nothing for a null cell.
     */
    private void applyAlignedStyle(Cell cell, int row, int column) {
        if (cell == null) return;
        Style style = this.pivotTable.styles.getStyle(this.pivotTable.headerStyleIndexes[row][column]);
        // Cells whose type is not 8 get horizontal alignment 257 set on the looked-up style object
        // itself.
        if (cell.getType() != 8) {
            style.setHorizontalAlignment(257);
        }
        Style current = cells.getWorkbookData().getStyle(cell.record.styleIndex);
        // Same number-format merge as applyFormat, using the header style as the base.
        if (current.isModified((int)16384)) {
            if (current.isNumberFormatApplied()) {
                Style merged = new Style(worksheets);
                merged.copy(style, null);
                if (!com.belvovio.merger.internal.cells.engine.core.shared.lang.StringUtil.isNullOrEmpty(current.getCustomFormat()))
                    PivotFilterTypes.applyCustomFormat(current.getCustomFormat(), merged);
                merged.setNumberRaw(current.getNumber());
                cell.setPivotStyle(merged);
                return;
            }
        }
        cell.setPivotStyle(style);
    }

}
