/*
 * Builds the column and row item trees of a pivot table from its cache records, and writes the
 * page field cells above the table. buildPivotGroups seeds each root with the whole record list.
 * buildFieldTree then recurses one field per depth and splits a node's records among its items.
 * Ungrouped fields are split through groupRowsByKey. Grouped fields go through
 * collectMatchingRows, getItemIndexes and matchDateItems. After each level, applyAutoFilters marks
 * records, marked records are dropped, and sortGroupByData may reorder the children.
 * buildFieldTree reads the sort index arrays while it builds, so computeAutoSortIndexes has to
 * fill them first. fillPageFields places each page field's label and value through
 * getPageFieldCells.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.common.util.CellStrings;
import com.belvovio.merger.internal.pivot.common.util.NodeUtil;
import com.belvovio.merger.internal.pivot.common.util.collections.CellAreaList;

import java.util.ArrayList;
import java.util.HashMap;

class PivotCellCalculator {

    // --- Pivot table, its sheet and workbook ---
    PivotTable pivotTable;
    /**
     * Cell store of the sheet; getPageFieldCells fetches the page field cells from it by row and
     * column.
     */
    Cells cells;
    Worksheet worksheet;
    Workbook workbook;

    // --- Roots of the row and column item trees ---
    FieldNode rowRoot;
    FieldNode columnRoot;

    int layoutMode = 0;

    // --- Make fields show all their items: for the whole area, or for fields before the given index ---
    private boolean rowHasFormula = false;
    /**
     * Read only for collections of type 1; when set, every item of every field in that collection
     * keeps a node even if no record matches it.
     */
    private boolean columnHasFormula = false;
    /**
     * Depth limit for type 1 collections: fields at a smaller depth keep empty items. At -1 no
     * depth qualifies, because depth is never negative.
     */
    private int columnHiddenLimit = -1;
    /**
     * Depth limit for type 2 collections, paired with rowHasFormula in the same way that
     * columnHiddenLimit is paired with columnHasFormula.
     */
    private int formulaColumnField = -1;

    // --- Field counts per area ---
    int rowFieldCount = 0;
    int columnFieldCount = 0;
    /**
     * Upper bound for the data field index used by auto sort and for the measure index of value
     * filters; at zero, measure filters are skipped.
     */
    int dataFieldCount = 0;
    /**
     * fillPageFields returns at once when this is zero, but when it is not zero, it loops over the
     * table's own page field count.
     */
    int pageFieldCount = 0;

    // --- Area where the page fields are written ---
    CellArea pageArea;

    // --- Labels written in the page field cells ---
    private String allItemsLabel = "";
    /**
     * Written into the value cell when several items are selected, and also when the current page
     * item is 0x7FFD without multiple selection.
     */
    private String multipleItemsLabel = "";

    // --- Cache records the item trees are built from ---
    ArrayList records;

    /**
     * Only its null state and length are read here. Null disables computeAutoSortIndexes, and the
     * length is a lower bound for the size of both sort index arrays.
     */
    private boolean[] autoSortFlags;
    // Sorted item order per column field and per row field
    int[][] columnSortIndexes;
    /**
     * Filled by computeAutoSortIndexes from the row fields, while columnSortIndexes is filled from
     * the column fields. buildFieldTree reads this array for collections of type 1 and the other
     * array otherwise. A null entry means natural item order.
     */
    int[][] columnLayout;

    // =====================================================================
    // Helper methods
    // =====================================================================

    // Collects the indexes of the shared items that fall into the given group item
    private ArrayList matchDateItems(
            DateTime dateTime,
            int groupIndex,
            PivotField field,
            PivotItem item) {
        // Holds shared item indexes in ascending order, each added at most once, because every
        // cache item is tested once and matches at most one branch.
        ArrayList result = new ArrayList();
        int count = field.i.sharedItems.getCount();
        Object itemValue = item.getValue();
        // A null item value or a special item text switches to string mode, in which only cache
        // items of type 4 match and range text is never parsed.
        boolean isString = itemValue == null || isSpecialItem(CellStrings.toText(itemValue));
        String text = null;
        if (itemValue != null) {
            text = CellStrings.toText(itemValue);
        }
        PivotFieldInfo groupInfo = field.i.groupInfo;
        // Group info of type 3 yields no indexes at all.
        if (groupInfo.getType() == 3) {
            return result;
        }
        PivotGroupInfo groupDetail = groupInfo.rangeInfo;
        for (int cacheIdx = 0; cacheIdx < count; cacheIdx++) {
            CellValue2 cacheItem = (CellValue2) field.i.sharedItems.get(cacheIdx);
            if (isString) {
                if (cacheItem.getType() == 4 && isString) {
                    CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                }
            } else if (cacheItem.getType() != 3) {
                if (cacheItem.getType() == 1) {
                    double cacheNumber = cacheItem.getDouble();
                    // "<limit" text: the first character is dropped and numbers below the limit
                    // match. For example, "<10" gives limit 10, so 9.5 matches and 10 does not;
                    // the negated comparison also lets NaN match.
                    if (text.indexOf('<') != -1) {
                        double limit = NumberParser.parseDouble(text.substring(1));
                        if (!(cacheNumber >= limit)) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    } else if (text.indexOf('-') != -1) {
                        int dashIdx = text.indexOf('-');
                        double lower = NumberParser.parseDouble(text.substring(0, 0 + dashIdx));
                        double upper = NumberParser.parseDouble(text.substring(dashIdx + 1));

                        // Equal bounds, such as "5-5", match only that exact number.
                        if (lower == upper) {
                            if (cacheNumber == lower) {
                                CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                            }
                        } else if (cacheNumber >= lower && cacheNumber < upper) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        } else if (cacheNumber == upper && (groupIndex >= groupInfo.groupItems.getCount() - 2)) {
                            // The upper bound belongs to the last range
                            if (groupIndex == groupInfo.groupItems.getCount() - 1) {
                                CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                            } else if (groupIndex == groupInfo.groupItems.getCount() - 2) {
                                CellValue2 lastEntry = groupInfo.groupItems.get(groupInfo.groupItems.getCount() - 1);
                                if (lastEntry.getType() == 2 && lastEntry.getString().startsWith(">")) {
                                    CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                                }
                            }
                        }
                    } else {
                        // Any other text, such as ">100", has its first character dropped and
                        // matches only numbers above the bound: 150 matches, while 100 does not.
                        double upperBound = NumberParser.parseDouble(text.substring(1));
                        if (!(cacheNumber <= upperBound)) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    }
                }
            } else if (cacheItem.getType() == 3) {
                // Date cache items are matched by the group's groupBy unit against the item's
                // position groupIndex, not against its text, except for years.
                DateTime cacheTime = cacheItem.getDateTime();
                // Quarters: groupIndex 1 to 4 takes months 1-3, 4-6, 7-9 and 10-12. For example,
                // groupIndex 2 takes a May date, and any other index matches nothing.
                if (groupDetail.groupBy == 6) {
                    if (groupIndex == 1) {
                        if (cacheTime.getMonth() >= 1 && cacheTime.getMonth() <= 3) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    } else if (groupIndex == 2) {
                        if (cacheTime.getMonth() >= 4 && cacheTime.getMonth() <= 6) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    } else if (groupIndex == 3) {
                        if (cacheTime.getMonth() >= 7 && cacheTime.getMonth() <= 9) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    } else if (groupIndex == 4) {
                        if (cacheTime.getMonth() >= 10 && cacheTime.getMonth() <= 12) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    }
                } else if (groupDetail.groupBy == 5) {
                    // Months: groupIndex equals the month number, from 1 to 12.
                    if (groupIndex == 1) {
                        if (cacheTime.getMonth() == 1) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    } else if (groupIndex == 2) {
                        if (cacheTime.getMonth() == 2) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    } else if (groupIndex == 3) {
                        if (cacheTime.getMonth() == 3) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    } else if (groupIndex == 4) {
                        if (cacheTime.getMonth() == 4) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    } else if (groupIndex == 5) {
                        if (cacheTime.getMonth() == 5) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    } else if (groupIndex == 6) {
                        if (cacheTime.getMonth() == 6) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    } else if (groupIndex == 7) {
                        if (cacheTime.getMonth() == 7) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    } else if (groupIndex == 8) {
                        if (cacheTime.getMonth() == 8) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    } else if (groupIndex == 9) {
                        if (cacheTime.getMonth() == 9) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    } else if (groupIndex == 10) {
                        if (cacheTime.getMonth() == 10) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    } else if (groupIndex == 11) {
                        if (cacheTime.getMonth() == 11) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    } else if (groupIndex == 12) {
                        if (cacheTime.getMonth() == 12) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    }
                } else if (groupDetail.groupBy == 7) {
                    // Years are read from the first four characters of the item text. If parsing
                    // throws, for example on short or non-numeric text, the cache item is skipped
                    // and the loop goes on.
                    int yearVal = -1;
                    try {
                        yearVal = NumberParser.parseInt(text.substring(0, 4));
                    } catch (Exception error) {
                        continue;
                    }
                    if (cacheTime.getYear() == yearVal) {
                        CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                    }
                } else if (groupDetail.groupBy == 4) {
                    // The first and last group items never match day, hour, minute or second
                    // values.
                    if (groupIndex != 0 && groupIndex != field.i.groupInfo.groupItems.getCount() - 1) {
                        int dayIdx = cacheTime.getDayOfYear();
                        // Day items are numbered as in a leap year
                        if (cacheTime.getYear() % 4 != 0 && dayIdx >= 60) {
                            // For example, 1 March of a non-leap year is day 60 and becomes 61,
                            // the same number as 1 March in a leap year. Only year % 4 is tested.
                            ++dayIdx;
                        }
                        if (groupIndex == dayIdx) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    }
                } else if (groupDetail.groupBy == 3) {
                    if (groupIndex != 0 && groupIndex != field.i.groupInfo.groupItems.getCount() - 1) {
                        // Hours are offset by one: groupIndex 1 takes hour 0 and groupIndex 24
                        // takes hour 23. Minutes and seconds below use the same offset.
                        if (cacheTime.getHour() == groupIndex - 1) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    }
                } else if (groupDetail.groupBy == 2) {
                    if (groupIndex != 0 && groupIndex != field.i.groupInfo.groupItems.getCount() - 1) {
                        if (cacheTime.getMinute() == groupIndex - 1) {
                            CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                        }
                    }
                } else if (groupDetail.groupBy == 1
                        && groupIndex != 0
                        && groupIndex != field.i.groupInfo.groupItems.getCount() - 1) {
                    if (cacheTime.getSecond() == groupIndex - 1) {
                        CellAreaList.add((ArrayList) result, Integer.valueOf(cacheIdx));
                    }
                }
            }
        }
        return result;
    }

    // Groups the records by the shared item index they hold in the given field
    private static HashMap groupRowsByKey(int fieldIdx, ArrayList rows) {
        // A negative field index gives null instead of a map, so callers must not look up keys in
        // it.
        if (fieldIdx < 0) {
            return null;
        }
        HashMap map = new HashMap();
        int i = 0;
        while (i < rows.size()) {
            PivotCacheRecord record = (PivotCacheRecord) rows.get(i);
            CacheValue cacheVal = record.values[fieldIdx];
            // Only values of type 6 carry a shared item index; records with a null or other value
            // in this field fall into no bucket. Each bucket keeps the input order of its records.
            if (cacheVal != null && cacheVal.getType() == 6) {
                int key = cacheVal.getIndex();
                ArrayList bucket = NodeUtil.as(map.get(key), ArrayList.class);
                if (bucket == null) {
                    bucket = new ArrayList();
                    map.put(key, bucket);
                }
                bucket.add(record);
            }
            ++i;
        }
        return map;
    }


    // =====================================================================
    // Item tree building
    // =====================================================================

    private void buildFieldTree(FieldNode parent, PivotFieldCollection collection, int depth, EvalContext context) {

        // Splits parent.records among the items of the field at this depth, one child node per
        // kept item, and then recurses into each child for the next field.
        PivotField field = collection.get(depth);
        boolean detail = field.getShowAllItems();
        // detail decides whether an item with no matching records still gets a node, with an empty
        // list. It comes from the field's show-all flag or from the per-collection limits above.
        if (!detail) {
            if (collection.getType() == 2) {
                detail = this.rowHasFormula || depth < this.formulaColumnField;
            } else if (collection.getType() == 1) {
                detail = this.columnHasFormula || depth < this.columnHiddenLimit;
            }
        }
        boolean isFormula = field.f();
        PivotItemCollection items = field.getPivotItems();
        int count = items.getCount();
        int[] indexArr = null;
        if (field.i()) {
            // Precomputed item order is used only when field.i() holds; a null array or entry
            // leaves fast false and items keep their natural order.
            indexArr = collection.getType() == 1 ? this.columnLayout == null ? null : this.columnLayout[depth] : (
                    this.columnSortIndexes == null ? null : this.columnSortIndexes[depth]);
        }

        boolean hasGroupInfo = field.i != null && field.i.groupInfo != null;
        boolean fast = indexArr != null;
        int fieldIndex = field.l.cacheIndex;
        // For a grouped field, a base field index of zero or above replaces the cache index, so
        // records are keyed by the base field's shared items.
        if (hasGroupInfo) {
            int tmp = field.i.groupInfo.baseFieldIndex;
            if (tmp >= 0) {
                fieldIndex = tmp;
            }
        }
        ArrayList records = parent.records;
        // A null record list ends this branch of the tree without creating any children.
        if (records == null) {
            return;
        } else {
            HashMap map = PivotCellCalculator.groupRowsByKey(fieldIndex, records);

            int i = 0;
            while (i < count) {
                // Checks for interruption once per 1000 items (at 1000, 2000 and so on), never at
                // item 0.
                if (i > 0 && i % 1000 == 0) {
                    this.workbook.h.checkInterrupt();
                }
                int position = fast ? indexArr[i] : i;
                PivotItem item = (PivotItem) items.get(position);
                // Hidden items are always skipped. Items for which b() is true are skipped unless
                // the field shows all items.
                if (item.isHidden() || item.b() && !field.getShowAllItems()) {
                    ++i;
                    continue;
                }

                if (isFormula || field.h && item.isFormula()) {
                    FieldNode node = new FieldNode();
                    CellAreaList.add((ArrayList) parent.children, node);
                    node.item = item;
                    node.index = position;
                    // This child shares the parent's list object, so records removed later from
                    // either list are gone from both.
                    node.records = parent.records;
                } else {
                    ArrayList queue = null;
                    int effectivePosition = position;
                    // Ungrouped fields, or grouped fields without a base field, take the single
                    // bucket stored under item.f; a negative fieldIndex skips the item, because no
                    // map was built.
                    if (!hasGroupInfo || field.i.groupInfo.baseFieldIndex == -1) {
                        if (fieldIndex < 0) {
                            ++i;
                            continue;
                        }
                        queue = (ArrayList) map.get((Object) item.f);
                    } else {
                        // Grouped items gather records from several shared items. Their node index
                        // comes from item.e(), mapped through the sort order when one is used.
                        queue = this.collectMatchingRows(field, item, map);
                        if (fast) {
                            effectivePosition = indexArr[item.e()];
                        } else {
                            effectivePosition = item.e();
                        }
                    }
                    if (queue == null || queue.size() == 0) {
                        if (!detail) {
                            ++i;
                            continue;
                        }
                        // An empty list rather than null keeps the child eligible for recursion,
                        // so kept empty items still get their sub-items.
                        if (queue == null) {
                            queue = new ArrayList();
                        }
                    }
                    FieldNode node = new FieldNode();
                    CellAreaList.add((ArrayList) parent.children, node);
                    node.item = item;
                    node.index = effectivePosition;
                    node.records = queue;
                }
                ++i;
            }
            int nodeCount = parent.children.size();
            int totalFields = collection.getCount();

            int i2 = 0;
            // Recursion starts only after all siblings exist. It stops at the last field in the
            // collection and below items whose detail is hidden.
            while (i2 < nodeCount) {
                FieldNode childNode = (FieldNode) parent.children.get(i2);
                PivotItem childItem = childNode.item;
                if (!childItem.isHideDetail()
                        && childNode.records != null
                        && depth + 1 != totalFields) {

                    collection.get(depth + 1);
                    this.buildFieldTree(childNode, collection, depth + 1, context);
                }
                ++i2;
            }
            // Filters run after the children are built. They only mark records, and the loop below
            // removes them.
            this.applyAutoFilters(parent, context, field);
            // Drop the records the filters marked
            int b = parent.records.size() - 1;
            // Walks backwards so that each removal does not shift the indexes still to be visited.
            while (b >= 0) {
                PivotCacheRecord removeRow = (PivotCacheRecord) parent.records.get(b);
                if (removeRow.removed) {
                    parent.records.remove(b);
                }
                --b;
            }
            if (!isFormula && field.isAutoSort()) {
                int sortDataField = field.j();
                // Sorts the children by a data field only when that index is within 0 and
                // dataFieldCount - 1, and never for fields for which f() is true.
                if (sortDataField >= 0 && sortDataField < this.dataFieldCount) {
                    this.sortGroupByData(parent, field, sortDataField, context);
                }
            }
            return;
        }

    }

    // =====================================================================
    // Item index collection
    // =====================================================================

    private ArrayList getItemIndexes(PivotField field, PivotItem item) {
        ArrayList result = null;
        PivotFieldInfo groupInfo = field.i.groupInfo;
        int groupLevel = groupInfo.baseFieldIndex;
        // With shared items present, each shared item is matched against the group item. The range
        // start date is used only for group info of type 2, and DateTime.a otherwise.
        if (field.i.sharedItems != null && field.i.sharedItems.getCount() != 0) {
            if (field.i.sharedItems != null) {
                DateTime minDate = DateTime.a;
                if (groupInfo.getType() == 2) {
                    minDate = groupInfo.getRange().startDate;
                }
                result = this.matchDateItems(minDate, item.getIndex(), field, item);
            }
        } else {
            // Without shared items, the indexes come from collectDateItems, with the group's base
            // field index.
            result = this.collectDateItems(item.getIndex(), field, item, groupLevel);
        }
        return result;
    }

    // =====================================================================
    // Row matching and filters
    // =====================================================================

    private ArrayList collectMatchingRows(
            PivotField field,
            PivotItem item,
            HashMap rowsByIndex) {
        // Concatenates the buckets of every matching shared item in the order of itemIndexes. Each
        // record sits in one bucket, so distinct indexes add no record twice.
        ArrayList itemIndexes = this.getItemIndexes(field, item);
        ArrayList matchingRows = new ArrayList();
        int count = itemIndexes.size();
        int i = 0;
        while (i < count) {
            Integer index = (Integer) itemIndexes.get(i);
            ArrayList rows = (ArrayList) rowsByIndex.get(index);
            // Indexes without records are skipped, so a group with no matching data gives an empty
            // list, which buildFieldTree treats like a missing bucket.
            if (rows != null && rows.size() != 0) {
                matchingRows.addAll(rows);
            }
            ++i;
        }
        return matchingRows;
    }

    private void applyAutoFilters(
            FieldNode parent,
            EvalContext context2,
            PivotField field) {
        // Auto show keeps only maxItems groups, ranked by the chosen data field, in the order set
        // by isAscendShow.
        if (field.isAutoShow()) {
            int dataFieldIdx = field.getAutoShowField();
            if (dataFieldIdx >= 0) {
                PivotField dataField = this.pivotTable.getDataFields().get(dataFieldIdx);
                boolean ascending = field.isAscendShow();
                int maxItems = field.getAutoShowCount();

                pruneGroups(dataField, parent, ascending, maxItems, context2);
            }
        }
        // Without pivot filters, only auto show applies.
        if (this.pivotTable.getPivotFilters() == null
                || this.pivotTable.getPivotFilters().getCount() <= 0) {
            return;
        }
        int fieldBaseIdx = field.getBaseIndex();
        int filterCount = this.pivotTable.getPivotFilters().getCount();
        int z = 0;
        while (z < filterCount) {
            PivotFilter filter = this.pivotTable.getPivotFilters().get(z);
            int filterFieldIdx = filter.a;
            // Filter types up to 13 are applied to this field only when its base index equals
            // filter.a, and only when f() is false.
            if (filter.getFilterType() <= 13) {
                if (!field.f()
                        && filterFieldIdx == fieldBaseIdx) {
                    this.applyValueFilter(filterFieldIdx, parent, filter, context2);
                }
            } else {
                int measureIdx = filter.getMeasureFldIndex();
                // Measure filters need a data field index within 0 and dataFieldCount - 1; other
                // filters are skipped.
                if (this.dataFieldCount == 0
                        || measureIdx < 0
                        || measureIdx >= this.dataFieldCount) {
                    ++z;
                    continue;
                }
                PivotField dataField = this.pivotTable.getDataFields().get(measureIdx);
                AutoFilter autoFilter = filter.getAutoFilter();
                // Measure filters act only on the field for which field.u equals filter.a.
                if (filterFieldIdx != field.u) {
                    ++z;
                    continue;
                }
                // For filter.b values 0x0e and 0x2b, only the first filter column of type 5 is
                // used, and its Top10 settings decide how many groups pruneGroups keeps.
                if (filter.b == 0x0e || filter.b == 0x2b) {
                    FilterColumnCollection filterCollection = autoFilter.c;
                    int colCount = filterCollection.getCount();
                    int chosenCount = 0;
                    int columnIndex = 0;
                    while (columnIndex < colCount) {
                        FilterColumn column = filterCollection.getByIndex(columnIndex);
                        if (column.getFilterType() == 5) {
                            Top10Filter top10 = (Top10Filter) column.getFilter();
                            boolean isTop = top10.isTop();
                            boolean isPercent = top10.isPercent();
                            chosenCount = top10.getItems();
                            if (isPercent) {
                                // A percentage is taken of all cache records, using integer
                                // division, with a minimum of 1. For example, 10 percent of 250
                                // records keeps 25, and 10 percent of 5 records gives 0, which is
                                // raised to 1.
                                chosenCount = chosenCount * this.records.size() / 100;
                                if (chosenCount == 0) {
                                    chosenCount = 1;
                                }
                            }
                            pruneGroups(dataField, parent, isTop, chosenCount, context2);
                            break;
                        }
                        ++columnIndex;
                    }
                } else if (PivotFilterTypes.isValueFilter(filter.b)) {
                    applyAutoFilter(dataField, parent, autoFilter, context2);
                }
            }
            ++z;
        }
    }

    // Returns the label cell and the value cell of a page field
    private Cell[] getPageFieldCells(
            CellArea area,
            int index) {

        Cell[] result = new Cell[2];
        // The wrap count must not be zero, or the division throws. Page fields are numbered from 1
        // here: wrapPosition is the place inside a block of wrap-count fields, and wrapLevel is
        // the block number.
        int wrapPosition = (index + 1) % this.pivotTable.getPageFieldWrapCount();
        int wrapLevel = (index + 1) / this.pivotTable.getPageFieldWrapCount();

        int rowNumber = area.StartRow;
        int column = area.StartColumn;

        // Order 0 fills downwards and then across, with blocks three columns apart. With a wrap
        // count of 2: index 0 goes to the start row and column, index 1 goes to EndRow at the
        // start column (wrapPosition 0, so the 3 added columns are taken back), and index 2 goes
        // to the start row, 3 columns to the right.
        if (this.pivotTable.getPageFieldOrder() == 0) {
            if (wrapPosition > 0) {
                rowNumber += wrapPosition - 1;
            } else {
                rowNumber = area.EndRow;
            }
            if (wrapLevel > 0) {
                column += wrapLevel * 3;
                if (wrapPosition == 0) {
                    column -= 3;
                }
            }
        } else {
            // Any other order fills across and then downwards. With a wrap count of 2: index 0
            // goes to the start row and column, index 1 goes to the start row at EndColumn - 1,
            // and index 2 goes one row down at the start column.
            if (wrapLevel > 0) {
                rowNumber += wrapLevel;
                if (wrapPosition == 0) {
                    --rowNumber;
                }
            }
            if (wrapPosition > 0) {
                column += (wrapPosition - 1) * 3;
            } else {
                column = area.EndColumn - 1;
            }
        }
        result[0] = (Cell) this.cells.get(rowNumber, column);

        // The value cell is always the cell just right of the label cell.
        result[1] = (Cell) this.cells.get(rowNumber, column + 1);

        return result;
    }

    private void fillPageFields() {
        int fieldCount = this.pivotTable.getPageFields().getCount();
        if (this.pageFieldCount == 0) {
            return;
        } else {
            int lastControlRow = this.pivotTable.n - fieldCount - 1;

            int i = 0;
            while (i < fieldCount) {
                Cell[] pageFieldCells = this.getPageFieldCells(this.pageArea, i);
                PivotField field = (PivotField) this.pivotTable.getPageFields().get(i);

                int itemCount = field.getPivotItems().getCount();

                Cell labelCell = pageFieldCells[0];
                if (labelCell != null) {
                    // An empty display name falls back to the field name.
                    if (field.getDisplayName() != null && field.getDisplayName().length() > 0) {
                        labelCell.putValue(field.getDisplayName());
                    } else {
                        labelCell.putValue(field.getName());
                    }
                    this.applyAlignedStyle(labelCell, i, 0);
                }
                // This changes the field itself: with new items included, current page item 0x7FFD
                // and more than one item, multiple selection is switched on before the branches
                // below.
                if (field.isIncludeNewItemsInFilter()
                        && field.getCurrentPageItem() == 0x7FFD
                        && field.getPivotItems().getCount() > 1) {
                    field.setMultipleItemSelectionAllowed(true);
                }
                // With multiple selection and a single item, that item's value is shown. The item
                // style is applied only to dates, or when l() is non-empty or a number format is
                // set.
                if (field.isMultipleItemSelectionAllowed()
                        && itemCount == 1) {
                    Cell dropdownCell = pageFieldCells[1];
                    if (dropdownCell != null) {
                        PivotItem item = (PivotItem) field.getPivotItems().get(0);
                        Object displayValue = this.getItemValue(item);
                        dropdownCell.putValue(displayValue);
                        Style itemStyle = this.getItemStyle(field, item);

                        if (displayValue instanceof DateTime
                                || !itemStyle.l().equals("")
                                || itemStyle.getNumber() != 0) {
                            dropdownCell.setStyle(itemStyle);
                        }
                        this.applyAlignedStyle(dropdownCell, i, 1);
                    }
                } else if ((field.getCurrentPageItem() == 0x7FFD
                        && !field.isMultipleItemSelectionAllowed()
                        || field.isMultipleItemSelectionAllowed())
                        && itemCount == field.o()) {
                    Cell dropdownCell = pageFieldCells[1];
                    if (dropdownCell != null) {
                        dropdownCell.putValue(this.allItemsLabel);
                        this.applyAlignedStyle(dropdownCell, i, 1);
                    }
                } else if (field.isMultipleItemSelectionAllowed()
                        && (!field.isMultipleItemSelectionAllowed()
                        || itemCount - field.getPivotItems().a() != 1)) {
                    if (field.isMultipleItemSelectionAllowed()) {
                        Cell dropdownCell = pageFieldCells[1];
                        if (dropdownCell != null) {
                            dropdownCell.putValue(this.multipleItemsLabel);
                            this.applyAlignedStyle(dropdownCell, i, 1);
                        }
                    }
                } else {
                    // A single item is selected: show it
                    Cell dropdownCell = pageFieldCells[1];
                    PivotItem item = null;
                    // With multiple selection, the first item that is not hidden is shown.
                    // Otherwise the current page item is used as an index into the items.
                    if (field.isMultipleItemSelectionAllowed()) {
                        int j = 0;
                        while (j < itemCount) {
                            if (!((PivotItem) field.getPivotItems().get(j)).isHidden()) {
                                item = (PivotItem) field.getPivotItems().get(j);
                                break;
                            }
                            ++j;
                        }
                    } else {
                        // In single selection, 0x7FFD means no single item, so the multiple items
                        // label is written and the loop moves to the next field.
                        if (field.getCurrentPageItem() == 0x7FFD) {
                            dropdownCell.putValue(this.multipleItemsLabel);
                            this.applyAlignedStyle(dropdownCell, i, 1);
                            ++i;
                            continue;
                        }
                        item = (PivotItem) field.getPivotItems().get(field.getCurrentPageItem());
                    }
                    Object displayValue = this.getItemValue(item);
                    dropdownCell.putValue(displayValue);

                    Style itemStyle = this.getItemStyle(field, item);

                    // Same style rule as for the single-item case above.
                    if (displayValue instanceof DateTime || !itemStyle.l().equals("") || itemStyle.getNumber() != 0) {
                        dropdownCell.setStyle(itemStyle);
                    }
                    this.applyAlignedStyle(dropdownCell, i, 1);
                }
                ++i;
            }
            return;
        }

    }

    /**
     * Allocates each index array lazily, on the first field that needs it, sized to the larger of
     * the field count and autoSortFlags.length. Fields that are not auto-sorted keep null entries.
     */
    private void computeAutoSortIndexes() {
        if (autoSortFlags == null) {
            return;
        }

        for (int i = 0; i < columnFieldCount; i++) {
            PivotField field = pivotTable.getColumnFields().get(i);
            // Only fields that both auto-sort and return true from i() get a sorted order;
            // buildFieldTree reads these arrays only for such fields.
            if (field.isAutoSort() && field.i()) {
                if (columnSortIndexes == null) {
                    columnSortIndexes = new int[Math.max(columnFieldCount, autoSortFlags.length)][];
                }
                columnSortIndexes[i] = sortedItemIndexes(field, field.e.sortKeys, false);
            }
        }

        for (int i = 0; i < rowFieldCount; i++) {
            PivotField field = pivotTable.getRowFields().get(i);
            if (field.isAutoSort() && field.i()) {
                if (columnLayout == null) {
                    columnLayout = new int[Math.max(rowFieldCount, autoSortFlags.length)][];
                }
                columnLayout[i] = sortedItemIndexes(field, field.e.sortKeys, false);
            }
        }
    }

    /**
     * Builds the column and row item trees from the cache records.
     */
    void buildPivotGroups(EvalContext context) {
        // Columns are built before rows. Each root holds the records list itself, so top-level
        // removals also shrink records before the row tree is built.
        EvalContext ownerContext = context;

        if (columnFieldCount != 0) {
            columnRoot = new FieldNode();
            columnRoot.records = records;
            pivotTable.getColumnFields().get(0);
            buildFieldTree(columnRoot, pivotTable.getColumnFields(), 0, ownerContext);
            // After building, the root drops its reference, and the children keep their own lists.
            columnRoot.records = null;
        }

        if (rowFieldCount != 0) {
            rowRoot = new FieldNode();
            rowRoot.records = records;
            pivotTable.getRowFields().get(0);
            buildFieldTree(rowRoot, pivotTable.getRowFields(), 0, ownerContext);
            // Same as for the column root: only the child nodes keep record lists.
            rowRoot.records = null;
        }
    }
}
