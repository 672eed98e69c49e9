/*
 * Refreshes a pivot table from its data source in two phases: beginRefresh checks the source kind,
 * loads records and updates cache fields and items into a context, and refresh applies that
 * context to the table. refresh runs its steps in a fixed order: field settings and reordering,
 * item rebuild carrying state over from old items, copying base-field items to row, column and
 * page fields, remapping or dropping formats whose filters point at stale indexes, pruning emptied
 * format-condition areas, then removing slicer caches tied to the source. The table and source
 * fields are set by refresh and read by every private step. updatePivotItems must precede
 * removeInvalidFormats, because it stores the old item lists that the remapping reads and then
 * clears.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.common.collections.generic.CellAreaList;
import com.belvovio.merger.internal.pivot.common.collections.generic.IGenericDictionary;
import com.belvovio.merger.internal.pivot.text.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

class PivotTableUpdater
{
    private PivotTable table;
    private PivotDataSource source;

    WorksheetCollection getWorksheets()
    {
        return table.owner.worksheet.worksheets;
    }

    /**
     * Throws for a null source or a kind other than 1 or 4. Returns null without loading when the
     * source is already marked external and force is false, or when its field definitions are a
     * formula operand with no range. Because a successful load sets isExternalSource, a second
     * call without force returns null.
     */
    PivotRefreshContext beginRefresh(PivotTableRefreshOption option, PivotDataSource dataSource, boolean force)
    {
        PivotRefreshContext context;
        if (dataSource == null)
        {
            throw new CellsException(20, "this data source is not supported.");
        }

        if (dataSource.getKind() != 1 && dataSource.getKind() != 4)
        {
            throw new CellsException(20, "this data source is not supported.");
        }

        if (dataSource.isExternalSource && !force)
        {
            return null;
        }

        // Field definitions are prepared before hasNoRange reads their range.
        dataSource.fieldDefinitions.prepare();

        if (hasNoRange(dataSource)) {
            return null;
        }

        context = new PivotRefreshContext(dataSource);
        context.option = option;

        if (dataSource.getKind() == 1)
        {
            dataSource.loadRecords(context);
        }
        else if (dataSource.getKind() == 4)
        {
            dataSource.loadRecords(context);
        }

        dataSource.updateFields(context);
        dataSource.updateItems(context);

        dataSource.isExternalSource = true;

        return context;
    }


    /**
     * A null context leaves the table as it was; only the table and source references are stored.
     */
    void refresh(PivotTable pivotTable, boolean force, PivotRefreshContext context)
    {
        this.table = pivotTable;
        this.source = pivotTable.dataSource;

        if (context == null) return;

        pivotTable.cachedData = null;

        // For a kind 4 source, the base field at index 2, when the table has one, is reset before
        // any settings are refreshed.
        if (this.source.getKind() == 4 && pivotTable.getBaseFields().getCount() > 0x2)
        {
            pivotTable.getBaseFields().get(0x2).reset();
        }

        // updatePivotItems saves each rebuilt field's old item list in oldItems;
        // removeInvalidFormats, through clearFieldItemMaps, remaps format indexes through those
        // lists and then nulls them, so it must run later. syncFieldItems copies the rebuilt
        // base-field items.
        refreshFieldSettings(context);
        updatePivotItems(context);
        syncFieldItems(context);
        removeInvalidFormats(context);
        removeEmptyFormats();
        removeStaleSlicers();
    }

    /**
     * Acts only when the field definitions are type 1 with a range. Grouping is dropped or removed
     * for fields whose source changed, and fields are then reordered unless the structure and
     * counts still match.
     */
    private void refreshFieldSettings(PivotRefreshContext context)
    {
        if (this.source.fieldDefinitions.getType() != 1)
        {
            return;
        }

        FormulaOperand operand = (FormulaOperand) this.source.fieldDefinitions;

        if (operand.getRange() == null)
        {
            return;
        }

        Range range = operand.range;

        if (context.changed)
        {
            // Walks base fields from the last index down to 0.
            for (int i1 = table.getBaseFields().getCount() - 0x1; i1 >= 0x0; i1--)
            {
                PivotField field = table.getBaseFields().get(i1);

                if (!field.isGrouped())
                {
                    continue;
                }

                // A grouped field past the source field count is a derived field. It is removed
                // from the table when the source field named by its group.baseIndex is flagged as
                // changed. Out-of-range base indexes are skipped.
                if (i1 >= table.dataSource.getFieldCount())
                {
                    int i2 = field.cacheField.group.baseIndex;

                    if (!context.changed || i2 < 0x0 || i2 >= context.changedFields.length || !context.changedFields[i2])
                    {
                        continue;
                    }

                    table.removeField(field);
                    continue;
                }

                if (!context.changedFields[i1])
                {
                    continue;
                }

                // A grouped field that sits on a changed source field loses its grouping.
                field.cacheField.group = null;
            }
        }

        // With no structure change and matching counts, both reordering and format-condition
        // remapping are skipped. Otherwise the table state is saved, fields are reordered to cache
        // order, and the state is restored.
        if (!context.structureChanged && table.getBaseFields().getCount() == table.dataSource.getItemCount())
        {
            return;
        }

        context.saveState(table);
        reorderFields(context);
        context.restoreState(table);

        refreshFormatConditions(context);
    }

    /**
     * Runs only when at least one format condition exists and the context has a non-empty data
     * field map. It then remaps data-field filter indexes in every condition area and in every
     * table format area.
     */
    private void refreshFormatConditions(PivotRefreshContext context)
    {
        int count = table.getPivotFormatConditions().getCount();

        if (count < 0x1) return;

        if (context.dataFieldMap == null || context.dataFieldMap.size() == 0x0) return;

        {
            PivotFormatCondition condition = null;
            int i1 = 0x0;
            int i5 = table.getDataFields().getCount() - 0x1;

            while (i1 < count)
            {
                ArrayList arrayList = table.getPivotFormatConditions().get(i1).areas;

                for (int i2 = 0x0; i2 < arrayList.size(); i2++)
                {
                    remapFilterItems((PivotArea) arrayList.get(i2), context);
                }

                i1++;
            }

            i1 = table.formats.getCount();
            ArrayList list = new ArrayList();
            int i2 = 0x0;

            while (i2 < i1)
            {
                remapFilterItems(table.formats.get(i2).area, context);
                i2++;
            }
        }
    }

    /**
     * Each data-field index is passed through mapDataIndex: -1 removes it, -2 keeps it unchanged,
     * and any other result replaces it. The walk is backward so removals do not skip entries.
     * Example: indexes [0,1,2] with 0→1, 1→-1, 2→-2 become [0,1,2], then [0,2], then [1,2].
     */
    private void remapFilterItems(PivotArea area, PivotRefreshContext context)
    {
        PivotAreaFilterCollection filters = area.filters;

        int i1 = 0;

        while (i1 < filters.getCount())
        {
            PivotAreaFilter filter = filters.get(i1);
            // 65534 is the field id of the data field
            if ((filter.getFieldId() & 65535) == 65534)
            {
                ArrayList list = filter.indexes;
                int i5 = list.size() - 0x1;

                while (i5 >= 0x0)
                {
                    int i2 = context.mapDataIndex(((Integer) list.get(i5)).intValue());

                    if (i2 == -1)
                    {
                        list.remove(i5);
                    }
                    else if (i2 != -2)
                    {
                        list.set(i5, i2);
                    }

                    i5--;
                }
            }
            i1++;
        }
    }

    /**
     * Rebuilds the layout field list in cache-field order. The first existing field with the same
     * name is reused and given the new cacheIndex, and a new axis-0 field is created for each
     * unmatched cache field. Example: existing [A,B,C] and cache [B,D,A] give B at 0, new D at 1,
     * A at 2, with C removed.
     */
    void reorderFields(PivotRefreshContext context)
    {
        PivotField field = null;
        PivotFieldCollection fields = this.table.layout.fields;
        // The copy is the pool of not-yet-matched fields. fieldList itself is replaced below, and
        // each matched field is taken out of this pool.
        ArrayList list = (ArrayList) fields.fieldList.clone();
        int i3 = 0x0;

        if (this.source.items != null)
        {
            i3 = this.source.items.size();
        }

        // With no source items the list stays empty, so every old field ends in the pool and is
        // removed.
        fields.fieldList = new ArrayList(i3 == 0 ? 0 : i3);

        int i2 = 0;

        while (i2 < i3)
        {
            int i1 = 0;
            PivotCacheField field2 = (PivotCacheField) this.source.items.get(i2);
            int i5 = 0;

            while (i5 < list.size())
            {
                field = (PivotField) list.get(i5);

                if (!StringUtil.areEqual(field.getName(), field2.name))
                {
                    i5++;
                    continue;
                }

                i1 = 0x1;
                break;
            }

            if (i1 != 0x0)
            {
                fields.addField(field);
                field.cacheIndex = i2;
                list.remove(i5);
                i2++;
                continue;
            }

            field = new PivotField(fields);
            {
                field.axis = 0x0;
                field.cacheField = field2;
                field.cacheIndex = i2;
                CellAreaList.add(fields.fieldList, field);
            }

            i2++;
        }

        if (list.size() <= 0x0) return;

        // fields that no longer exist in the source are removed from the table
        int i4 = 0x0;
        while (i4 < list.size())
        {
            field = (PivotField) list.get(i4);

            this.table.removeField(field);
            i4++;
        }
    }

    /**
     * A slicer cache is removed when its sourceId, read as an unsigned 32-bit value, equals the
     * source's id; a source id of -1 matches nothing. After a successful remove() the index steps
     * back so the same position is read again.
     */
    private void removeStaleSlicers()
    {
        SlicerCacheList slicerCaches = getWorksheets().getSlicerCaches();
        SlicerCache cache = null;
        int i1 = 0x0;

        while (i1 < slicerCaches.getCount())
        {
            cache = slicerCaches.getCache(i1);

            if (null != this.source && -0x1 != this.source.sourceId && (cache.sourceId & 0xffffffffL) == this.source.sourceId && cache.remove())
            {
                i1--;
            }
            i1++;
        }
    }
    /**
     * For every format condition, drops the filters that shouldRemoveFilter flags, then drops any
     * area left with no filters, then any condition left with no areas. An area that started with
     * no filters is also dropped. Each removal steps the index back so no entry is skipped.
     */
    private void removeEmptyFormats()
    {
        ArrayList list = null;
        PivotArea area = null;
        PivotAreaFilterCollection filters = null;
        PivotAreaFilter filter = null;
        int i4 = 0;
        int i5;

        while (i4 < table.getPivotFormatConditions().getCount())
        {
            ArrayList arrayList = table.getPivotFormatConditions().get(i4).areas;
            i5 = 0x0;

            while (i5 < arrayList.size())
            {
                filters = ((PivotArea) arrayList.get(i5)).filters;
                int i3 = 0x0;

                while (i3 < filters.getCount())
                {
                    PivotAreaFilter _filter = filters.get(i3);

                    if (shouldRemoveFilter(_filter))
                    {
                        filters.removeAt(i3);
                        i3--;
                    }

                    i3++;
                }


                if (filters.getCount() != 0x0)
                {
                    i5++;
                    continue;
                }

                // After the removal, i5 ends up pointing at the area that moved into this slot.
                arrayList.remove(i5);
                i5--;
                i5++;
            }
            

            if (arrayList.size() == 0x0)
            {
                table.getPivotFormatConditions().removeAt(i4);
                i4--;
            }

            i4++;
        }
    }

    /**
     * The limit is the data field count for a data-field filter, or otherwise the cache item count
     * of the named base field. A base index past the collection, a field with no cache field, or a
     * limit of 0 removes the filter outright. Indexes at or above the limit are deleted from the
     * filter in place, and the filter is removed only if that empties it.
     */
    private boolean shouldRemoveFilter(PivotAreaFilter filter)
    {
        int i1 = filter.getFieldId();
        int offset = -0x1;
        PivotField pivotField;

        if ((i1 & 65535) == 65534)
        {
            offset = table.getDataFields().getCount();
        }
        else
        {
            if ((i1 & 65535) >= table.getBaseFields().getCount()) return true;

            pivotField = table.getBaseFields().get(i1 & 65535);

            if (pivotField.cacheField != null)
            {
                offset = pivotField.cacheField.items.getCount();
            }
        }

        if (offset == -0x1 || offset == 0x0)
        {
            return true;
        }


        ArrayList list = filter.indexes;
        // A filter that has no indexes to begin with is kept.
        if (list.size() == 0x0) return false;

        int index = 0x0;

        // drop indexes that are out of range
        while (index < list.size())
        {
            if (((Integer) list.get(index)).intValue() < offset)
            {
                index++;
                continue;
            }

            // No increment here, because the next entry has shifted into this position. Example:
            // limit 3 and [0,4,2,3] become [0,2], so the filter is kept.
            list.remove(index);
        }

        return list.size() == 0;
    }


    /**
     * Data-field and null filters are skipped. Each other index is remapped through
     * remapItemIndex, and -1 results are deleted. Returns true as soon as one filter is emptied,
     * leaving later filters unprocessed. An area with no filters returns false.
     */
    private boolean remapAreaItems(PivotArea area, boolean keepInRange, HashMap[] maps)
    {

        if (area.filters.getCount() == 0x0) return false;

        int i1 = 0x0;
        PivotAreaFilter filter;

        while (i1 < area.filters.getCount())
        {
            filter = area.filters.get(i1);

            if (filter == null || (filter.getFieldId() & 65535) == 65534)
            {
                i1++;
                continue;
            }

            if (filter.indexes.size() == 0x0)
            {
                i1++;
                continue;
            }

            ArrayList arrayList = filter.indexes;
            int i3 = 0x0;

            while (i3 < arrayList.size())
            {
                int i2 = ((Integer) arrayList.get(i3)).intValue();
                i2 = remapItemIndex(filter.getFieldId(), i2, maps, keepInRange);

                if (i2 == -1)
                {
                    arrayList.remove(i3);
                    i3--;
                }
                else
                {
                    arrayList.set(i3, i2);
                }

                i3++;
            }

            if (arrayList.size() == 0x0)
            {
                return true;
            }

            i1++;
        }

        return false;
    }


    /**
     * One maps array, with a slot per base field, is shared across all calls, so each old index of
     * a field is looked up once. Field pivot areas are remapped with keepInRange true and never
     * deleted. Format areas use false and are deleted when a filter empties.
     */
    private void clearFieldItemMaps()
    {
        HashMap[] maps = new HashMap[this.table.getBaseFields().getCount()];
        int i1 = 0x0;

        while (i1 < this.table.getBaseFields().getCount())
        {
            PivotField field = this.table.getBaseFields().get(i1);

            if (field.pivotArea != null)
            {
                remapAreaItems(field.pivotArea, true, maps);
            }

            i1++;
        }

        i1 = 0x0;

        while (i1 < this.table.formats.getCount())
        {
            if (remapAreaItems(this.table.formats.get(i1).getPivotArea(), false, maps))
            {
                this.table.formats.removeAt(i1);
                i1--;
            }

            i1++;
        }

        // oldItems is cleared on every base field afterwards, so later calls to remapItemIndex
        // return indexes unchanged.
        int i2 = this.table.getBaseFields().getCount();

        i1 = 0x0;
        while (i1 < i2)
        {
            this.table.getBaseFields().get(i1).oldItems = null;
            i1++;
        }

    }


    /**
     * The field comes from the low 16 bits of fieldId. With no oldItems, the index passes through
     * unchanged. An index past the old list gives -1. With keepInRange, an index below the new
     * item count is kept as is. Otherwise the first new item whose value equals the old item's
     * value is used, or -1 if none matches, and the result is cached.
     */
    private int remapItemIndex(int fieldId, int itemIndex, HashMap[] maps, boolean keepInRange)
    {
        ArrayList collection = this.table.getBaseFields().get(fieldId & '\uffff').oldItems;

        if (collection == null) return itemIndex;

        if (itemIndex >= collection.size()) return -0x1;

        PivotItemCollection collection2 = this.table.getBaseFields().get(fieldId & '\uffff').getPivotItems();
        int count = collection2.getCount();

        if (keepInRange && itemIndex < count) return itemIndex;

        if (maps[fieldId & '\uffff'] != null)
        {
            Object obj = maps[fieldId & '\uffff'].get(itemIndex);

            if (obj != null)
            {
                return ((Integer) obj).intValue();
            }
        }

        // Example: old items [x,y,z] and new items [z,x]. Index 2 (z) maps to 0, and index 1 (y)
        // maps to -1. With keepInRange, index 1 stays 1 because 1 is below 2.
        PivotItem item = (PivotItem) collection.get(itemIndex);
        int i1 = -0x1;

        int index = 0x0;
        while (index < count)
        {
            PivotItem item2 = collection2.get(index);

            if (item2.getValue() == item.getValue()
                    || (item2.getValue() != null) && item2.getValue().equals(item.getValue()))
            {
                i1 = index;
                break;
            }

            index++;
        }

        if (maps[fieldId & '\uffff'] == null)
        {
            HashMap map = new HashMap();
            maps[fieldId & '\uffff'] = map;
        }

        HashMap hashMap = maps[fieldId & '\uffff'];
        // Key and value are boxed to Integer, matching the boxed lookup key used above, so a
        // cached -1 is also found and returned.
        Object obj = itemIndex;
        Object val = i1;
        hashMap.put(obj, val);
        return i1;
    }


    /**
     * Remaps stale item indexes first. It then deletes a format when its area fieldIndex low byte
     * is neither 255 nor a valid base index, or when a filter names a missing base field, has an
     * index past that field's cache item count, or has a data-field index past the data field
     * count.
     */
    private void removeInvalidFormats(PivotRefreshContext context) {
        this.clearFieldItemMaps();

        int i1 = this.table.formats.getCount();
        ArrayList list = new ArrayList();
        int i7;
        for (int i2 = 0x0; i2 < i1; i2++)
        {
            PivotTableFormat format = this.table.formats.get(i2);

            if ((format.area.fieldIndex & 255) != 255 && (format.area.fieldIndex & 255) >= this.table.getBaseFields().getCount())
            {
                CellAreaList.add(list, this.table.formats.get(i2));
            }
            else
            {
                if (format.area.filters.getCount() <= 0x0) continue;

                int i3 = 0x0;

                while (i3 < format.area.filters.getCount())
                {
                    PivotAreaFilter filter = format.area.filters.get(i3);

                    if (filter != null)
                    {
                        int fieldId = filter.getFieldId();

                        if ((fieldId & 65535) != 65534 && (fieldId & 65535) >= this.table.getBaseFields().getCount()
                                || (fieldId & 65535) != 65534 && this.table.getBaseFields().get(fieldId & 65535).cacheField != null
                                && this.table.getBaseFields().get(fieldId & 65535).cacheField.items != null
                                && hasIndexAbove(filter.indexes, this.table.getBaseFields().get(fieldId & 65535).cacheField.items.getCount() - 0x1)
                                || (fieldId & 65535) == 65534 && hasIndexAbove(filter.indexes, this.table.getDataFields().getCount() - 0x1))
                        {
                            // Formats are collected and removed after the scan so that i2 and the
                            // stored count stay valid while iterating.
                            CellAreaList.add(list, this.table.formats.get(i2));
                            break;
                        }
                    }

                    i3++;
                }
            }
        }

        i7 = 0x0;
        while (i7 < list.size())
        {
            PivotTableFormat format = (PivotTableFormat) list.get(i7);
            this.table.formats.removeFormat(format);

            i7++;
        }
    }




    /**
     * The comparison is strict. Callers pass count minus 1, so any index equal to or above count
     * returns true; for 5 cache items the limit is 4, and index 5 is caught.
     */
    private boolean hasIndexAbove(ArrayList indexes, int limit)
    {
        int i1 = 0x0;

        while (i1 < indexes.size())
        {
            if (((Integer) (Integer) indexes.get(i1)).intValue() > limit)
            {
                return true;
            }

            i1++;
        }

        return false;
    }

    /**
     * Row, column and page fields get a shallow ArrayList clone of their base field's item list,
     * skipping base index -2 or 65534. Page selections are then checked, and one item per data
     * field is rebuilt in dataPivotField.items.
     */
    private void syncFieldItems(PivotRefreshContext context)
    {
        PivotField field = null;

        for (int i6 = 0; i6 < this.table.getRowFields().fieldList.size(); i6++)
        {
            field = (PivotField) this.table.getRowFields().fieldList.get(i6);

            if (field.getBaseIndex() == -2 || field.getBaseIndex() == 65534)
            {
                continue;
            }

            field.items.itemList = (ArrayList) this.table.getBaseFields().get(field.getBaseIndex()).items.itemList.clone();
        }

        for (int i6 = 0; i6 < this.table.getColumnFields().fieldList.size(); i6++)
        {
            field = (PivotField) this.table.getColumnFields().fieldList.get(i6);

            if (field.getBaseIndex() == -2 || field.getBaseIndex() == 65534)
            {
                continue;
            }

            field.items.itemList = (ArrayList) this.table.getBaseFields().get(field.getBaseIndex()).items.itemList.clone();
        }

        for (int i6 = 0; i6 < this.table.getPageFields().fieldList.size(); i6++)
        {
            field = (PivotField) this.table.getPageFields().fieldList.get(i6);

            if (field.getBaseIndex() == -2 || field.getBaseIndex() == 65534) continue;
            
            field.items.itemList = (ArrayList) this.table.getBaseFields().get(field.getBaseIndex()).items.itemList.clone();

            // The page selection is kept if it is 32765 or still below the copied item count;
            // otherwise it is set to 32765.
            if ((field.getCurrentPageItem() == 32765) || (field.getCurrentPageItem() < field.items.getCount())) continue;
            field.setCurrentPageItem((short) 32765);
        }

        if (this.table.getDataField() == null) return;

        if (this.table.getDataField() != null)
        {
            this.table.getDataField().items.itemList.clear();
        }

        field = null;
        int i4 = 0x0;

        // one item per data field
        while (i4 < this.table.getDataFields().fieldList.size())
        {
            field = (PivotField) this.table.getDataFields().fieldList.get(i4);

            // Each new item records its position as index and points at its data field, so item i4
            // corresponds to data field i4.
            PivotItem item2 = new PivotItem(this.table.dataPivotField.items);
            {
                this.table.dataPivotField.items.addItem(item2);
                item2.setIndex(i4);
                item2.field = field;
                i4++;
            }
        }

    }

    private static boolean hasNoRange(PivotDataSource dataSource)
    {
        if (dataSource.fieldDefinitions.getType() == 1
                && ((FormulaOperand) dataSource.fieldDefinitions).getRange() == null)
        {
            return true;
        }

        return false;
    }





    /**
     * Pairs base field i with source cache field i, and skips any pair whose cache field object is
     * unchanged. The old item list is saved in oldItems before any other change, including for
     * calculated fields, which keep their old cache field. Grouped fields, and fields with no
     * items on axis 0, only take the new cache field. Others have their items rebuilt.
     */
    private void updatePivotItems(PivotRefreshContext context)
    {
        PivotField field;
        if (this.source == null) return;

        int i4 = this.source.getFieldCount();
        int i1 = 0;
        if (0 >= i4) return;

        for (i1 = 0; i1 < this.source.getFieldCount(); i1++)
        {
            field = this.table.getBaseFields().get(i1);
            PivotCacheField field2 = (PivotCacheField) this.source.items.get(i1);

            if (field2 == field.cacheField) continue;

            field.oldItems = field.getPivotItems().itemList;
            if (field.isCalculatedField()) continue;

            if (field.isGrouped())
            {
                field.cacheField = field2;
            }
            else if (field.items != null && field.items.getCount() > 0 || field.axis != 0)
            {
                if (field2.items == null)
                {
                    // A cache field without items drops a non-plain field from axis 1, 2 or 4 and
                    // clears its items.
                    if (!field2.isPlainField() && (field.axis == 1 || field.axis == 2 || field.axis == 4)) {
                        field.items = null;
                        this.table.getFields(field.axis).removeField(field);
                    }
                    field.cacheField = field2;
                } else {

                    PivotItem item2 = null;

                    if (field.axis == 4) {
                        // For an axis-4 field, the selected item is remembered so it can be found
                        // again by value after the rebuild.
                        short num2 = field.getCurrentPageItem();
                        if ((num2 >= 0) && (num2 < field.getPivotItems().getCount())) {
                            item2 = field.getPivotItems().get(num2);
                        }
                    }

                    // maps item values to pivot items
                    HashMap dictionary = new HashMap();
                    // flag3 picks the matching mode. When true, the dictionary holds old items by
                    // value, new items follow cache order, and each new item takes state from its
                    // old match. When false, it holds new items by value and walks the old order,
                    // so matched items keep their old positions and unmatched new items go at the
                    // end.
                    boolean b1 = field.isAutoSort() && field.getAutoSortIndex() == -1;
                    boolean flag3 = b1 || this.table.getFieldListSortAscending();
                    boolean _falg = false;
                    ArrayList size = field.getPivotItems().itemList;

                    for (int i3 = 0; i3 < size.size(); i3++)
                    {
                        PivotItem item1 = (PivotItem) size.get(i3);
                        if (item1.isHidden() && !field.ignoreHiddenItems)
                        {
                            // Once any old item is hidden and hidden items are not ignored, every
                            // new item starts hidden. Matched items then copy their old hidden
                            // state, so values not seen before stay hidden.
                            _falg = true;
                        }

                        Object key = item1.getValue();

                        // Double zero, including negative zero, becomes Integer 0 on both sides,
                        // so such keys are equal in the dictionary.
                        if (key instanceof Double && ((Double) key).doubleValue() == 0.0)
                        {
                            key = 0;
                        }

                        // rawValue keeps the normalized old value, which the non-flag3 pass reads
                        // back.
                        item1.rawValue = key;
                        if (flag3)
                        {
                            dictionary.put(key == null ? PivotTable.NULL_KEY : key, item1);
                        }
                    }

                    field.cacheField = field2;
                    field.items.itemList = new ArrayList();
                    int i12 = field.cacheField.items.getCount();

                    for (int i3 = 0; i3 < i12; i3++)
                    {
                        CellValue2 value2 = field.cacheField.items.getItem(i3);
                        Object source = value2.getValue();

                        if ((source != null) && (source instanceof Double) && ((Double) source).doubleValue() == 0.0)
                        {
                            source = 0;
                        }

                        PivotItem item3 = new PivotItem(field.items);
                        if (_falg)
                        {
                            item3.setHidden(true);
                        }
                        if (value2.missing)
                        {
                            item3.setMissing(true);
                        }
                        item3.setIndex(i3);
                        if (flag3)
                        {
                            CellAreaList.add(field.items.itemList, item3);
                        }
                        else
                        {
                            dictionary.put(source == null ? PivotTable.NULL_KEY : source, item3);
                        }
                    }

                    if (b1)
                    {
                        if (field.getAutoSortIndex() == -1)
                        {
                            // Auto-sorted fields take the order given by sortedItemIndexes and are
                            // rebuilt from the unsorted list in that order.
                            int[] array = PivotCellCalculator.sortedItemIndexes(field, field.getPivotItems().itemList, false);
                            ArrayList unsorted = field.getPivotItems().itemList;
                            field.getPivotItems().itemList = new ArrayList();

                            for (int i3 = 0; i3 < array.length; i3++)
                            {
                                field.getPivotItems().addItem((PivotItem) unsorted.get(array[i3]));
                            }
                        }
                    }

                    if (flag3)
                    {
                        // In flag3 mode the walk covers the rebuilt new list. Otherwise size still
                        // holds the old list captured before the rebuild.
                        size = field.getPivotItems().itemList;
                    }

                    for (int i3 = 0; i3 < size.size(); i3++)
                    {
                        PivotItem item4 = (PivotItem) size.get(i3);
                        Object val = flag3 ? item4.getValue() : item4.rawValue;

                        if (val instanceof Double && ((Double) val).doubleValue() == 0.0)
                        {
                            val = 0;
                        }

                        Object value_42 = (val == null ? PivotTable.NULL_KEY : val);
                        PivotItem item = (PivotItem) dictionary.get(value_42);

                        // item5 receives the state, item6 provides it
                        PivotItem item5;
                        PivotItem item6;

                        if (flag3)
                        {
                            item6 = item;
                            item5 = item4;
                        }
                        else
                        {
                            item6 = item4;
                            item5 = item;
                            if (item != null)
                            {
                                dictionary.remove(value_42);
                            }
                            if (item5 != null)
                            {
                                CellAreaList.add(field.getPivotItems().itemList, item5);
                            }
                        }

                        // With no receiving item, the providing item is marked missing. Otherwise
                        // the hidden, hide-detail and formula flags are copied across.
                        if (item5 == null)
                        {
                            if (item6 != null)
                            {
                                item6.setMissing(true);
                            }
                        }
                        else if (item6 != null)
                        {
                            item5.setHidden(item6.isHidden());
                            item5.setHideDetail(item6.isHideDetail());
                            item5.setFormula(item6.isFormula());
                        }
                    }

                    if (!flag3 && dictionary.size() > 0x0)
                    {
                        int i9 = field.items.getCount();
                        IGenericDictionary dicArray = new IGenericDictionary(i9);

                        for (PivotItem item9 : (Collection<PivotItem>) dictionary.values())
                        {
                            dicArray.add(Integer.valueOf(item9.getIndex()), item9);
                        }
                        field.items.addItems(dicArray);
                    }

                    if (item2 != null)
                    {
                        Object value_46 = item2.getValue();
                        boolean flag5 = false;

                        // select the page item holding the previously selected value
                        for (int i3 = 0; i3 < field.items.getCount(); i3++)
                        {
                            PivotItem pItem = field.items.get(i3);

                            if (value_46 instanceof Double)
                            {
                                // A Double previous value also matches an Integer item with the
                                // same numeric value.
                                flag5 = pItem.getValue() instanceof Integer && value_46.equals(Double.valueOf(((Integer) pItem.getValue()).intValue()));
                            }

                            if (value_46 != null && (flag5 || value_46.equals(pItem.getValue()))
                                    || value_46 == null && pItem.getValue() == null)
                            {
                                field.setCurrentPageItem((short) i3);
                                break;
                            }

                            // A null previous value is selected only if a null item comes before
                            // any non-null one: [null,"a"] selects 0, while ["a",null] selects
                            // 32765.
                            if (value_46 == null && pItem.getValue() != null)
                            {
                                field.setCurrentPageItem((short) 32765);
                                break;
                            }
                        }

                        // A selection not below the item count, including 32765 when there are
                        // fewer items, falls back to 0, as does a selected missing item. continue
                        // skips the hidden-page handling below.
                        if (field.getCurrentPageItem() >= field.items.getCount())
                        {
                            field.setCurrentPageItem((short) 0);
                            continue;
                        }

                        if (field.items.get(field.getCurrentPageItem()).hasMissing())
                        {
                            field.setCurrentPageItem((short) 0);
                        }
                        continue;
                    }

                    // A page field on 32765 whose old items included hidden ones gets adjusted.
                    // Single-select picks the first item that is neither hidden nor missing.
                    // Multi-select without show-all refreshes visibility. With show-all and
                    // exactly one item, that item is unhidden.
                    if (field.axis == 4 && field.getCurrentPageItem() == 32765 && _falg && field.items != null)
                    {
                        if (!field.isMultipleItemSelectionAllowed())
                        {
                            int i3 = -1;

                            Iterator iterator2 = field.items.iterator();
                            while (iterator2.hasNext())
                            {
                                PivotItem item11 = (PivotItem) iterator2.next();
                                i3++;

                                if (item11.isHidden() || item11.hasMissing())
                                {
                                    continue;
                                }
                                field.setCurrentPageItem((short) i3);
                                break;
                            }
                        }
                        else if (!field.getShowAllItems())
                        {
                            field.getPivotItems().refreshVisibility();
                        }
                        else if (field.getPivotItems().getCount() == 0x1)
                        {
                            field.getPivotItems().get(0).setHidden(false);
                        }
                    }
                }
            }
            else
            {
                field.cacheField = field2;
            }
        }
    }
}
