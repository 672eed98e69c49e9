/*
 * Turns a pivot cache's record table into the list of records a pivot table shows, then walks that
 * list to emit subtotal keys. buildRecords builds one map of excluded item indexes per cache
 * field, drawn from hidden row and column items, page selections, pivot filters and slicers. It
 * then keeps each record that passes layoutIndexes and those maps, and stores it in records.
 * fillItemIndexes must run after buildRecords: it splits records by the visible items of the last
 * field and passes each group to applySubtotalsToRecords. That method writes subtotal codes into a
 * shared int array and calls addItem, restoring keys[1] and bit 512 of keys[3] after each group.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.AutoFilter;
import com.belvovio.merger.internal.pivot.CellArea;
import com.belvovio.merger.internal.pivot.Cells;
import com.belvovio.merger.internal.pivot.DateTime;
import com.belvovio.merger.internal.pivot.PivotField;
import com.belvovio.merger.internal.pivot.PivotFieldCollection;
import com.belvovio.merger.internal.pivot.PivotFilter;
import com.belvovio.merger.internal.pivot.PivotItem;
import com.belvovio.merger.internal.pivot.PivotTable;
import com.belvovio.merger.internal.pivot.SlicerCache;
import com.belvovio.merger.internal.pivot.SlicerCollection;
import com.belvovio.merger.internal.pivot.Worksheet;
import com.belvovio.merger.internal.pivot.WorksheetCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

// Collects the cache records shown by a pivot table and adds its subtotal items,
// honouring hidden items, page fields, pivot filters, slicers and date grouping.
class PivotCellCalculator {
    PivotTable pivotTable;
    Cells cells;
    WorksheetCollection worksheets;
    FieldNode rowRoot;
    /**
     * Holds the PivotCacheRecord list built by buildRecords; fillItemIndexes reads it, and
     * calculated data fields receive it whole in applyDataFieldSubtotals.
     */
    ArrayList records;
    /**
     * Taken from the cache in buildRecords; its length sets how many per-field hidden-item maps
     * are allocated, one slot per cache field.
     */
    private boolean[] cacheFieldFlags;
    CellArea pageArea;
    /**
     * When null, getSlicedFields reads the slicer caches of the workbook-level list instead of
     * this sheet's slicers.
     */
    Worksheet activeSheet = null;
    /**
     * Each row is a pair {cache field index, item index}; buildRecords drops any record whose
     * non-null value at that field has a different index.
     */
    int[][] layoutIndexes;
    /**
     * Compared with a field collection's getType() in applySubtotalsToRecords to decide whether
     * subtotals are split per data field.
     */
    int layoutMode = 0;
    private boolean disableAutoSubtotals = false;
    int rowFieldCount = 0;
    int columnFieldCount = 0;
    int dataFieldCount = 0;
    int pageFieldCount = 0;
    private String blankLabel = "(blank)";
    /**
     * Position of the data field inside a field collection; at -1 the test i < dataFieldIndex can
     * never hold, and filterRecords never skips a position.
     */
    int dataFieldIndex = -1;
    /**
     * Cursor into the record list for collectMatchingRecords; fillItemIndexes resets it to 0
     * before each pass.
     */
    private int dataIndex = 0;

    /**
     * Writes the last field's index into keys[0] and 32767 into the item slot of every earlier
     * field. Then, for each non-hidden item of the last field, writes the item index into that
     * field's slot and emits subtotals for the records carrying that item. keys must hold at least
     * 4 plus the field count entries.
     */
    private void fillItemIndexes(int[] keys, PivotFieldCollection pivotFieldCollection, FieldNode fieldNode) {
        ArrayList remaining = new ArrayList();
        int size = records.size();
        // Shared by all items of this pass, so a record claimed by one item is never offered to a
        // later one.
        boolean[] matched = new boolean[size];
        this.dataIndex = 0;
        for (int i = 0; i < size; i++) {
            remaining.add(records.get(i));
        }
        // Only the last field in the collection is expanded here; all earlier fields keep the
        // 32767 placeholder.
        int count = pivotFieldCollection.getCount() - 1;
        PivotField pivotField = pivotFieldCollection.get(count);
        keys[0] = count;
        int count2 = pivotFieldCollection.getCount();
        // Item slots begin at keys[4]; with three fields, keys[4] and keys[5] get 32767 and
        // keys[6] receives each item index in turn.
        for (int i2 = 0; i2 < count2 - 1; i2++) {
            keys[4 + i2] = 32767;
        }
        int count3 = pivotField.getPivotItems().getCount();
        for (int i3 = 0; i3 < count3; i3++) {
            PivotItem item = pivotField.getPivotItems().get(i3);
            if (!item.isHidden()) {
                keys[4 + count2 - 1] = item.getIndex();
                // The item's getIndex(), not its position i3, is the value matched against the
                // record's cache value index.
                applySubtotalsToRecords(keys, count, pivotFieldCollection, pivotField, collectMatchingRecords(remaining, pivotField.u, item.getIndex(), matched));
            }
        }
    }

    /**
     * Emits one item per data field, encoding the field's position into keys[3]. Calculated fields
     * get the whole record list and other fields get null.
     */
    private void applyDataFieldSubtotals(int[] keys, int i) {
        for (int i2 = 0; i2 < this.dataFieldCount; i2++) {
            PivotField pivotField = this.pivotTable.getDataFields().get(i2);
            // Position is shifted left by one, so position 3 sets keys[3] | 6 while bit 0 stays
            // free.
            keys[3] = keys[3] | (i2 << 1);
            // Above position 255, and unless the table is Excel 2003 compatible, position / 256 is
            // also ORed in from bit 16 upward; position 300 adds 1 << 16.
            if (i2 > 255 && !this.pivotTable.isExcel2003Compatible()) {
                keys[3] = keys[3] | ((i2 / 256) << 16);
            }
            if (pivotField.isCalculatedField()) {
                addItem(keys, this.records);
            } else {
                addItem(keys, (ArrayList) null);
            }
            // 65025 keeps bit 0 and bits 9 to 15 and clears bits 1 to 8 and everything from bit 16
            // up, so the next position starts clean while the 512 flag set by
            // applySubtotalsToRecords survives.
            keys[3] = keys[3] & 65025;
        }
    }

    /**
     * Per-data-field variant of the subtotal dispatch. A field with flag 0 set emits nothing and
     * returns early without touching keys[1].
     */
    private void applySubtotals(int[] keys, int i, PivotFieldCollection pivotFieldCollection, PivotField pivotField) {
        if (pivotField.getSubtotals(0)) {
            return;
        }
        // With auto subtotals off and not globally disabled, each set flag emits its own pass.
        // Flags 2, 128, 4, 8, 16, 32, 64, 256, 512, 1024 and 2048 map to codes 2 to 12 in that
        // order, so flags 2 and 8 give code 2 and then code 5. Otherwise one pass with code 1 is
        // made.
        if (!this.disableAutoSubtotals && !pivotField.isAutoSubtotals()) {
            if (pivotField.getSubtotals(2)) {
                keys[1] = 2;
                applyDataFieldSubtotals(keys, i);
            }
            if (pivotField.getSubtotals(128)) {
                keys[1] = 3;
                applyDataFieldSubtotals(keys, i);
            }
            if (pivotField.getSubtotals(4)) {
                keys[1] = 4;
                applyDataFieldSubtotals(keys, i);
            }
            if (pivotField.getSubtotals(8)) {
                keys[1] = 5;
                applyDataFieldSubtotals(keys, i);
            }
            if (pivotField.getSubtotals(16)) {
                keys[1] = 6;
                applyDataFieldSubtotals(keys, i);
            }
            if (pivotField.getSubtotals(32)) {
                keys[1] = 7;
                applyDataFieldSubtotals(keys, i);
            }
            if (pivotField.getSubtotals(64)) {
                keys[1] = 8;
                applyDataFieldSubtotals(keys, i);
            }
            if (pivotField.getSubtotals(256)) {
                keys[1] = 9;
                applyDataFieldSubtotals(keys, i);
            }
            if (pivotField.getSubtotals(512)) {
                keys[1] = 10;
                applyDataFieldSubtotals(keys, i);
            }
            if (pivotField.getSubtotals(1024)) {
                keys[1] = 11;
                applyDataFieldSubtotals(keys, i);
            }
            if (pivotField.getSubtotals(2048)) {
                keys[1] = 12;
                applyDataFieldSubtotals(keys, i);
            }
        } else {
            keys[1] = 1;
            applyDataFieldSubtotals(keys, i);
        }
        // Resets the code so later keys built from the same array carry no subtotal code.
        keys[1] = 0;
    }

    /**
     * Marks keys as a subtotal row for field position i (keys[2] = i + 1, bit 512 of keys[3]),
     * emits the subtotal passes and clears both marks. The record list is handed to addItem for
     * each pass.
     */
    private void applySubtotalsToRecords(int[] keys, int i, PivotFieldCollection pivotFieldCollection, PivotField pivotField, ArrayList arrayList) {
        keys[2] = i + 1;
        keys[3] = keys[3] | 512;
        // Only when the collection's type equals layoutMode and the field sits before the data
        // field are subtotals repeated for every data field; then the supplied records are not
        // passed on.
        if (pivotFieldCollection.getType() == this.layoutMode && i < this.dataFieldIndex) {
            applySubtotals(keys, i, pivotFieldCollection, pivotField);
        } else if (!pivotField.getSubtotals(0)) {
            if (!this.disableAutoSubtotals && !pivotField.isAutoSubtotals()) {
                if (pivotField.getSubtotals(2)) {
                    keys[1] = 2;
                    addItem(keys, arrayList);
                }
                if (pivotField.getSubtotals(128)) {
                    keys[1] = 3;
                    addItem(keys, arrayList);
                }
                if (pivotField.getSubtotals(4)) {
                    keys[1] = 4;
                    addItem(keys, arrayList);
                }
                if (pivotField.getSubtotals(8)) {
                    keys[1] = 5;
                    addItem(keys, arrayList);
                }
                if (pivotField.getSubtotals(16)) {
                    keys[1] = 6;
                    addItem(keys, arrayList);
                }
                if (pivotField.getSubtotals(32)) {
                    keys[1] = 7;
                    addItem(keys, arrayList);
                }
                if (pivotField.getSubtotals(64)) {
                    keys[1] = 8;
                    addItem(keys, arrayList);
                }
                if (pivotField.getSubtotals(256)) {
                    keys[1] = 9;
                    addItem(keys, arrayList);
                }
                if (pivotField.getSubtotals(512)) {
                    keys[1] = 10;
                    addItem(keys, arrayList);
                }
                if (pivotField.getSubtotals(1024)) {
                    keys[1] = 11;
                    addItem(keys, arrayList);
                }
                if (pivotField.getSubtotals(2048)) {
                    keys[1] = 12;
                    addItem(keys, arrayList);
                }
            } else {
                keys[1] = 1;
                addItem(keys, arrayList);
            }
        }
        // 65023 has every low 16 bit set except 512, so this drops the subtotal flag and any bits
        // from 16 upward.
        keys[3] = keys[3] & 65023;
        keys[1] = 0;
    }

    /**
     * Counts page fields with an in-range current page item and hands only that count on.
     */
    private int[][] buildPageFilters() {
        int i = 0;
        for (int i2 = 0; i2 < this.pageFieldCount; i2++) {
            PivotField pivotField = this.pivotTable.getPageFields().get(i2);
            // A page field counts when its current page item is at least 0 and below the item
            // count. Null is returned when none counts.
            if (pivotField.getCurrentPageItem() >= 0 && pivotField.getCurrentPageItem() < pivotField.getPivotItems().getCount()) {
                i++;
            }
        }
        return i == 0 ? (int[][]) null : getPageItemIndexes(i);
    }

    /**
     * Reports whether any pivot area item reference has an entry for this field and item. Only the
     * low 16 bits of each stored index are compared, so a stored itemIndex of 0x10003 matches item
     * 3. It returns false when the table has no pivot areas.
     */
    boolean hasRecordMatch(int fieldIndex, int itemIndex) {
        PivotAreaList pivotAreas = this.pivotTable.i.pivotAreas;
        if (pivotAreas == null || pivotAreas.getCount() == 0) {
            return false;
        }
        int count = pivotAreas.getCount();
        PivotItemIndex pivotItemIndex = null;
        PivotRecordEntry pivotRecordEntry = null;
        for (int i5 = 0; i5 < count; i5++) {
            PivotAreaItem area = pivotAreas.get(i5);
            if (null != area.itemReferences) {
                int count2 = area.itemReferences.getCount();
                for (int i6 = 0; i6 < count2; i6++) {
                    pivotItemIndex = area.itemReferences.get(i6);
                    if (pivotItemIndex.getEntries().getCount() != 0) {
                        int count3 = pivotItemIndex.getEntries().getCount();
                        for (int i7 = 0; i7 < count3; i7++) {
                            pivotRecordEntry = pivotItemIndex.getEntries().get(i7);
                            if ((pivotRecordEntry.itemIndex & 65535) == itemIndex && (pivotRecordEntry.fieldIndex & 65535) == fieldIndex) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds records. It returns early and leaves the previous list in place when the cache has
     * no record table; a null flag array leaves records empty.
     */
    void buildRecords() {
        if (this.pivotTable.i.getRecordTable() == null) {
            return;
        }
        this.cacheFieldFlags = this.pivotTable.i.getFieldFlags();
        this.records = new ArrayList();
        PivotRecordTable recordTable = this.pivotTable.i.getRecordTable();
        if (recordTable == null || this.cacheFieldFlags == null) {
            return;
        }
        // hiddenMaps is indexed by cache field (pivotField.l.u); each map's keys are the excluded
        // item indexes. maskCount counts the maps created, so 0 lets the record loop skip the map
        // scan.
        HashMap[] hiddenMaps = new HashMap[this.cacheFieldFlags.length];
        int rowMaskCount = markHiddenItems(this.pivotTable.getRowFields(), hiddenMaps, 0);
        // Column fields continue from the row count; a map already created for a cache field is
        // reused, not counted twice.
        int maskCount = markHiddenItems(this.pivotTable.getColumnFields(), hiddenMaps, rowMaskCount);
        for (int i2 = 0; i2 < this.pageFieldCount; i2++) {
            PivotField pivotField = this.pivotTable.getPageFields().get(i2);
            // Page fields that satisfy f(), or are grouped on a base field, add no exclusions
            // here.
            if (!pivotField.f() && (pivotField.i == null || pivotField.i.fieldGroup == null || pivotField.i.fieldGroup.baseFieldIndex == -1)) {
                int count = pivotField.getPivotItems().getCount();
                for (int i3 = 0; i3 < count; i3++) {
                    PivotItem item = pivotField.getPivotItems().get(i3);
                    // With multiple selection, each hidden item is excluded. With a single
                    // selection, every item whose position differs from the current page item is
                    // excluded, unless the current page item is 32765, which excludes nothing.
                    if (pivotField.isMultipleItemSelectionAllowed() && pivotField.getPivotItems().get(i3).isHidden()
                            || !pivotField.isMultipleItemSelectionAllowed() && pivotField.getCurrentPageItem() != 32765
                            && pivotField.getCurrentPageItem() != i3) {
                        int i4 = pivotField.l.u;
                        HashMap hashMap = hiddenMaps[i4];
                        if (hashMap == null) {
                            hashMap = new HashMap();
                            hiddenMaps[i4] = hashMap;
                            maskCount++;
                        }
                        hashMap.put(item.getIndex(), true);
                    }
                }
            }
        }
        if (this.pivotTable.getPivotFilters() != null && this.pivotTable.getPivotFilters().getCount() > 0) {
            int count2 = this.pivotTable.getPivotFilters().getCount();
            for (int i6 = 0; i6 < count2; i6++) {
                PivotFilter pivotFilter = this.pivotTable.getPivotFilters().get(i6);
                // A filter replaces any exclusions gathered so far for its field: the map is
                // emptied and all that field's items are unhidden before the filter's own
                // exclusions are added. The emptied map still counts in maskCount.
                if (!PivotFilterTypes.isExcludedType(pivotFilter.b)) {
                    AutoFilter autoFilter = pivotFilter.getAutoFilter();
                    PivotField pivotField2 = this.pivotTable.getBaseFields().get(pivotFilter.a);
                    if (!pivotField2.f() && pivotField2.n != 0) {
                        if (pivotField2.l.u < hiddenMaps.length && hiddenMaps[pivotField2.l.u] != null) {
                            hiddenMaps[pivotField2.l.u].clear();
                            for (int i7 = 0; i7 < pivotField2.getPivotItems().getCount(); i7++) {
                                pivotField2.getPivotItems().get(i7).setHidden(false);
                            }
                        }
                        int count3 = pivotField2.getPivotItems().getCount();
                        for (int i8 = 0; i8 < count3; i8++) {
                            PivotItem item2 = pivotField2.getPivotItems().get(i8);
                            Object value = item2.getValue();
                            // A null item value is tested against the filter as "(blank)", so
                            // blank items can be matched by label.
                            if (value == null) {
                                value = this.blankLabel;
                            }
                            // Each item for which the filter's test returns true is placed in the
                            // map.
                            if (autoFilter.a(value)) {
                                int i9 = pivotField2.l.u;
                                HashMap hashMap3 = hiddenMaps[i9];
                                if (hashMap3 == null) {
                                    hashMap3 = new HashMap();
                                    hiddenMaps[i9] = hashMap3;
                                    maskCount++;
                                }
                                hashMap3.put(item2.getIndex(), true);
                            }
                        }
                    }
                }
            }
        }
        // Hidden items of every slicer-driven field are excluded as well, added to whatever the
        // earlier stages put in the same map.
        ArrayList slicedFields = getSlicedFields();
        int size = slicedFields.size();
        if (size > 0) {
            for (int i11 = 0; i11 < size; i11++) {
                PivotField pivotField3 = (PivotField) slicedFields.get(i11);
                int count4 = pivotField3.getPivotItems().getCount();
                for (int i12 = 0; i12 < count4; i12++) {
                    PivotItem item3 = pivotField3.getPivotItems().get(i12);
                    if (pivotField3.getPivotItems().get(i12).isHidden()) {
                        int i13 = pivotField3.l.u;
                        HashMap hashMap5 = hiddenMaps[i13];
                        if (hashMap5 == null) {
                            hashMap5 = new HashMap();
                            hiddenMaps[i13] = hashMap5;
                            maskCount++;
                        }
                        hashMap5.put(item3.getIndex(), true);
                    }
                }
            }
        }
        int size2 = recordTable.size();
        for (int i = 0; i < size2; i++) {
            CacheValue[] cacheValues = (CacheValue[]) recordTable.get(i);
            boolean include = true;
            if (this.layoutIndexes != null) {
                int length = this.layoutIndexes.length;
                for (int i15 = 0; i15 < length; i15++) {
                    int i16 = this.layoutIndexes[i15][0];
                    int i17 = this.layoutIndexes[i15][1];
                    // A null value at the layout field never excludes the record; only a non-null
                    // value with another index does.
                    if (cacheValues[i16] != null && cacheValues[i16].getIndex() != i17) {
                        include = false;
                        break;
                    }
                }
                if (!include) {
                    continue;
                }
            }
            if (maskCount != 0) {
                int length2 = hiddenMaps.length;
                for (int i19 = 0; i19 < length2; i19++) {
                    if (hiddenMaps[i19] != null) {
                        HashMap hashMap7 = hiddenMaps[i19];
                        // Only non-null values of type 6 are looked up, so values of other types
                        // pass every map.
                        if (cacheValues[i19] != null && cacheValues[i19].getType() == 6 && hashMap7.get(cacheValues[i19].getIndex()) != null) {
                            include = false;
                            break;
                        }
                    }
                }
                if (!include) {
                    continue;
                }
            }
            // Kept records are wrapped, preserving record-table order, which
            // collectMatchingRecords relies on for its cursor.
            this.records.add(new PivotCacheRecord(cacheValues));
        }
    }

    /**
     * Adds each hidden item of the given fields to its cache field's map, unless hasRecordMatch
     * finds a pivot area entry for it. It returns startCount plus the number of maps it created.
     */
    private int markHiddenItems(PivotFieldCollection fields, HashMap[] hiddenMaps, int startCount) {
        int maskCount = startCount;
        for (int i = 0; i < fields.getCount(); i++) {
            PivotField pivotField = fields.get(i);
            if (!pivotField.f()) {
                int count = pivotField.getPivotItems().getCount();
                for (int i2 = 0; i2 < count; i2++) {
                    PivotItem item = pivotField.getPivotItems().get(i2);
                    if (pivotField.getPivotItems().get(i2).isHidden() && !hasRecordMatch(pivotField.getBaseIndex(), item.f)) {
                        int i3 = pivotField.l.u;
                        HashMap hashMap = hiddenMaps[i3];
                        if (hashMap == null) {
                            hashMap = new HashMap();
                            hiddenMaps[i3] = hashMap;
                            maskCount++;
                        }
                        // For a field grouped on a base field, one grouped item stands for several
                        // base items, so every index from getItemIndexes is excluded instead of
                        // the item's own.
                        if (pivotField.i != null && pivotField.i.fieldGroup != null && pivotField.i.fieldGroup.baseFieldIndex != -1) {
                            Iterator it = getItemIndexes(pivotField, item).iterator();
                            while (it.hasNext()) {
                                hashMap.put(((Integer) it.next()).intValue(), true);
                            }
                        } else {
                            hashMap.put(item.getIndex(), true);
                        }
                    }
                }
            }
        }
        return maskCount;
    }

    /**
     * Finds slicer caches bound to this table's cache and returns the base fields they drive,
     * keeping only fields whose n is 0. Caches whose source name matches no base field are
     * dropped.
     */
    private ArrayList getSlicedFields() {
        ArrayList arrayList = new ArrayList();
        int cacheId = this.pivotTable.i.cacheId;
        if (this.activeSheet != null) {
            SlicerCollection slicers = this.activeSheet.getSlicers();
            int count = slicers.getCount();
            for (int i2 = 0; i2 < count; i2++) {
                SlicerCache slicerCache = slicers.get(i2).getSlicerCache();
                // n is taken as an unsigned 32-bit value before comparing with cacheId.
                if ((slicerCache.n & 0xffffffffL) == cacheId) {
                    com.belvovio.merger.internal.pivot.support.common.collections.CellAreaList.add(arrayList, slicerCache);
                }
            }
        } else {
            SlicerCacheList slicerCaches = this.pivotTable.b().N();
            int count2 = slicerCaches.getCount();
            for (int i3 = 0; i3 < count2; i3++) {
                SlicerCache cache = slicerCaches.get(i3);
                if ((cache.n & 0xffffffffL) == cacheId) {
                    com.belvovio.merger.internal.pivot.support.common.collections.CellAreaList.add(arrayList, cache);
                }
            }
        }
        int size = arrayList.size();
        PivotFieldCollection baseFields = this.pivotTable.getBaseFields();
        ArrayList arrayList2 = new ArrayList();
        for (int i4 = 0; i4 < size; i4++) {
            PivotField pivotField = baseFields.get(((SlicerCache) arrayList.get(i4)).getSourceName());
            if (pivotField != null && pivotField.n == 0) {
                com.belvovio.merger.internal.pivot.support.common.collections.CellAreaList.add(arrayList2, pivotField);
            }
        }
        return arrayList2;
    }

    /**
     * Returns the records from the list that agree with the key's item on each field position from
     * the start field up to, but not including, the end field. Kind 14 yields an empty list, and
     * an all-items key returns the input list itself, not a copy.
     */
    ArrayList filterRecords(ArrayList arrayList, PivotCacheKey pivotCacheKey, boolean skipDataField, PivotFieldCollection pivotFieldCollection) {
        ArrayList arrayList2 = new ArrayList();
        if (pivotCacheKey.getKind() == 14) {
            return arrayList2;
        }
        if (pivotCacheKey.isAllItems()) {
            return arrayList;
        }
        if (arrayList == null) {
            return arrayList2;
        }
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            PivotCacheRecord pivotCacheRecord = (PivotCacheRecord) arrayList.get(i2);
            boolean include = true;
            // For collection type 2 the check always starts at position 0, ignoring the key's
            // start field.
            int start = pivotFieldCollection.getType() == 2 ? 0 : pivotCacheKey.getStartField();
            for (int i3 = start; i3 < pivotCacheKey.getEndField(); i3++) {
                if (!skipDataField || i3 != this.dataFieldIndex) {
                    PivotField pivotField = pivotFieldCollection.get(i3);
                    // Positions whose item index is not below the field's item count, and fields
                    // with a negative cache index, add no condition.
                    if (pivotCacheKey.getItemIndex(i3) < pivotField.getPivotItems().getCount() && pivotField.u >= 0) {
                        PivotItem item = pivotField.getPivotItems().get(pivotCacheKey.getItemIndex(i3));
                        // Formula items add no condition either.
                        if (!item.isFormula()) {
                            if (pivotField.i.fieldGroup != null && pivotField.n == 2 && pivotField.i.fieldGroup.baseFieldIndex != -1) {
                                // Grouped field: the record passes when it shares the base value with one of the key's records.
                                int i4 = pivotField.i.fieldGroup.baseFieldIndex;
                                boolean found = false;
                                int size2 = pivotCacheKey.records == null ? 0 : pivotCacheKey.records.size();
                                for (int i6 = 0; i6 < size2; i6++) {
                                    PivotCacheRecord pivotCacheRecord2 = (PivotCacheRecord) pivotCacheKey.records.get(i6);
                                    // The first key record with a null base value, or a null value
                                    // on this record, ends the search as a miss.
                                    if (pivotCacheRecord.values[i4] == null || pivotCacheRecord2.values[i4] == null) {
                                        break;
                                    }
                                    if (pivotCacheRecord.values[i4].matches(pivotCacheRecord2.values[i4])) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    include = false;
                                }
                                // Moves to the next field even after a miss; include stays false,
                                // so the record is still dropped.
                                continue;
                            }
                            if (pivotCacheRecord.values[pivotField.u] == null) {
                                include = false;
                                break;
                            }
                            // The record must hold a non-null value at the field's cache index
                            // whose index equals the item's index.
                            if (pivotCacheRecord.values[pivotField.u].getIndex() != item.getIndex()) {
                                include = false;
                                break;
                            }
                        }
                    }
                }
            }
            if (include) {
                arrayList2.add(pivotCacheRecord);
            }
        }
        return arrayList2;
    }


    /**
     * Returns the not-yet-taken records whose value at cache field idx is type 6 with index
     * target, marking each as taken. With matched = {T, T, F, T, F} and dataIndex 0, the first
     * loop moves dataIndex to 2 and the scan covers positions 2 to 4.
     */
    ArrayList collectMatchingRecords(ArrayList l, int idx, int target, boolean[] matched) {
        ArrayList result = new ArrayList();
        int size = l.size();
        int start = this.dataIndex;

        // Records at the front that were already taken are skipped on later calls too.
        while (start < size) {
            if (matched[start]) this.dataIndex++;
            else break;
            start++;
        }

        // Taken records further in are skipped but do not move the cursor, since only a taken
        // prefix can be passed over for good.
        while (start < size) {
            if (!matched[start]) {
                PivotCacheRecord rec = (PivotCacheRecord) l.get(start);
                CacheValue fv = rec.values[idx];
                if (fv.getType() == 6 && fv.getIndex() == target) {
                    result.add(rec);
                    matched[start] = true;
                }
            }
            start++;
        }
        return result;
    }



    /**
     * Lists the base-field item positions covered by one grouped item. A discrete group compares
     * its map entries with value. A range group tests each date in the base field's shared items
     * against the group's unit; aux gives the base field.
     */
    private ArrayList collectDateItems(int value, PivotField field, PivotItem item, int aux) {
        ArrayList result = new ArrayList();

        PivotFieldInfo fv = field.i.fieldGroup;

        // Positions 0 through getLastIndex() inclusive are checked; each whose mapped value equals
        // value is added.
        if (fv.getGroupKind() == 3) {
            FieldItemRange fin = fv.discreteMap;
            for (int i = 0; i <= fin.getLastIndex(); i++) {
                int idx = fin.get(i);
                if (idx == value) {
                    com.belvovio.merger.internal.pivot.support.common.collections.CellAreaList.add(result, Integer.valueOf(i));
                }
            }
            return result;
        }

        PivotGroupInfo fMask = fv.rangeInfo;

        PivotField baseField = this.pivotTable.getBaseFields().get(aux);
        int count = baseField.i.sharedItems.getCount();
        boolean startsBelow = false;

        // Item 0 whose label starts with "<" covers every type 4 shared item as well.
        if (value == 0) {
            if (item.getValue() != null && item.getStringValue().startsWith("<")) startsBelow = true;
        }

        for (int i = 0; i < count; i++) {
            CellValue2 cv = (CellValue2) baseField.i.sharedItems.get(i);
            // Type 3 shared items are read as DateTime and tested against the grouping unit.
            if (cv.getType() == 3) {
                DateTime dt = cv.getDateTime();
                switch (fMask.groupBy) {
                    case 1:
                        // For units 1 to 4 and 7, item 0 and the last group item never match a
                        // date; value 6 in unit 1 matches dates whose second is 5.
                        if (value != 0 && value != field.i.fieldGroup.groupItems.getCount() - 1) {
                            if (dt.getSecond() == value - 1) {
                                com.belvovio.merger.internal.pivot.support.common.collections.CellAreaList.add(result, Integer.valueOf(i));
                            }
                        }
                        break;
                    case 2:
                        if (value != 0 && value != field.i.fieldGroup.groupItems.getCount() - 1) {
                            if (dt.getMinute() == value - 1) {
                                com.belvovio.merger.internal.pivot.support.common.collections.CellAreaList.add(result, Integer.valueOf(i));
                            }
                        }
                        break;
                    case 3:
                        if (value != 0 && value != field.i.fieldGroup.groupItems.getCount() - 1) {
                            if (dt.getHour() == value - 1) {
                                com.belvovio.merger.internal.pivot.support.common.collections.CellAreaList.add(result, Integer.valueOf(i));
                            }
                        }
                        break;
                    case 4:
                        if (value != 0 && value != field.i.fieldGroup.groupItems.getCount() - 1) {
                            // Unit 4 compares day of year with value directly, with no minus one.
                            if (value == dt.getDayOfYear()) {
                                com.belvovio.merger.internal.pivot.support.common.collections.CellAreaList.add(result, Integer.valueOf(i));
                            }
                        }
                        break;
                    case 5:
                        // Months and quarters match every item, including 0 and the last, by value
                        // alone.
                        if (value == dt.getMonth()) {
                            com.belvovio.merger.internal.pivot.support.common.collections.CellAreaList.add(result, Integer.valueOf(i));
                        }
                        break;
                    case 6:
                        // Quarter is ceil(month / 3), so month 5 gives ceil(1.67) = 2.
                        if (value == (int) Math.ceil((double) dt.getMonth() / 3.0)) {
                            com.belvovio.merger.internal.pivot.support.common.collections.CellAreaList.add(result, Integer.valueOf(i));
                        }
                        break;
                    case 7:
                        if (value != 0 && value != field.i.fieldGroup.groupItems.getCount() - 1) {
                            // The year comes from the item's label after stripping "<", ">" and
                            // "=": its first four characters if they are all digits, otherwise its
                            // last four.
                            String sel = (String) item.getValue();
                            sel = com.belvovio.merger.internal.pivot.support.common.StringUtil.replace(sel, "<", "");
                            sel = com.belvovio.merger.internal.pivot.support.common.StringUtil.replace(sel, ">", "");
                            sel = com.belvovio.merger.internal.pivot.support.common.StringUtil.replace(sel, "=", "");

                            String hYear = sel.substring(0, 4);
                            if (!DigitCheck.isDigits(hYear)) {
                                hYear = sel.substring(sel.length() - 4);
                            }
                            int hy = NumberParser.parseInt(hYear);
                            if (dt.getYear() == hy) {
                                com.belvovio.merger.internal.pivot.support.common.collections.CellAreaList.add(result, Integer.valueOf(i));
                            }
                        }
                        break;
                    default:
                        break;
                }
            } else if (cv.getType() == 4) {
                if (startsBelow) {
                    com.belvovio.merger.internal.pivot.support.common.collections.CellAreaList.add(result, Integer.valueOf(i));
                }
            }
        }

        return result;

    }

    /**
     * True only when val sits at position 0 or 1 of SPECIAL_ITEM_NAMES; any other position, or no
     * match, gives false.
     */
    private boolean isSpecialItem(String val) {
        switch (SPECIAL_ITEM_NAMES.indexOf(val)) {
            case 1:
            case 0:
                return true;
            default:
                return false;
        }
    }
}
