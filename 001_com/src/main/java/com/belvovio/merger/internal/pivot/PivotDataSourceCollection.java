/*
 * Keeps the workbook's pivot data sources in list order and hands out ids from nextId, which is
 * raised before each new PivotCache so the first id is 1. Sources enter through addCacheSource,
 * addSourceWithFields or importDataSource, each of which can reuse an existing source whose kind
 * and item names match, found by findSourceIndex. Lookups go by list position, sourceId or
 * sourceIndex, and cell-change and disposal calls are passed to every source.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.compat.system.ManagedResource;
import com.belvovio.merger.internal.pivot.compat.system.ResourceRegistry;
import com.belvovio.merger.internal.pivot.compat.system.collections.CellAreaList;

import java.util.Iterator;

class PivotDataSourceCollection extends CollectionBase implements ManagedResource {
    WorksheetCollection worksheets;
    int nextId;

    @Override
    public void dispose() {
        // Disposes sources from last to first, then drops the worksheet link and unregisters; the
        // sources stay in the list.
        for (int i = getCount() - 1; i >= 0; i--) {
            PivotDataSource pivotDataSource1 = getDataSource(i);
            pivotDataSource1.dispose();
        }
        worksheets = null;
        ResourceRegistry.unregister(this);
    }

    PivotDataSourceCollection(WorksheetCollection worksheets1) {
        nextId = 0;
        worksheets = worksheets1;
        nextId = 0;
    }

    /**
     * Threads one ParseContext through every source that has field definitions. Each call may
     * return a new context, the next source receives it, and the last one is returned.
     */
    ParseContext collectFormulaRefs(ParseContext parseContext, int extRefId) {
        for (Iterator iterator = this.iterator(); iterator.hasNext();) {
            PivotDataSource pivotDataSource = (PivotDataSource) iterator.next();
            if (pivotDataSource.fieldDefinitions != null)
                parseContext = pivotDataSource.fieldDefinitions.collectFormulaRefs(parseContext, extRefId);
        }
        return parseContext;
    }

    /**
     * Compares each sourceId with the low 32 bits of the argument read as unsigned, and returns
     * the first match or null.
     */
    PivotDataSource findBySourceId(long sourceId) {
        for (int i = 0; i < InnerList.size(); i++) {
            PivotDataSource ds = (PivotDataSource) InnerList.get(i);
            if (ds.sourceId == (sourceId & 0xFFFFFFFFL))
                return ds;
        }
        return null;
    }

    /**
     * Builds a kind-1 source with one name. With shared set, an existing kind-1 source with that
     * same single name is reused; otherwise a new PivotCache is appended. The result is a list
     * position, not an id.
     */
    int addCacheSource(String fileName, Worksheet ownerSheet, boolean shared) {
        String[] names = new String[] { fileName };
        if (shared) {
            int existingIndex = findSourceIndex((byte) 1, names);
            if (existingIndex != -1)
                return existingIndex;
        }
        nextId++;
        PivotDataSource newSource = new PivotCache(this, (byte) 1, names, null, false, nextId, ownerSheet);
        return addDataSource(newSource);
    }

    /**
     * The new last position is where the added source sits.
     */
    int addDataSource(PivotDataSource dataSource) {
        CellAreaList.add(InnerList, dataSource);
        return getCount() - 1;
    }

    /**
     * Reuses the first kind-1 source with the same field names, if any, before creating a cache of
     * kind caType.
     */
    int addSourceWithFields(byte caType, String[] fieldNames, boolean isDirty, PivotPageFields pageFields) {
        int index = findSourceIndex((byte) 1, fieldNames);
        if (index != -1)
            return index;
        nextId++;
        PivotDataSource pivotDataSource = new PivotCache(this, caType, fieldNames, pageFields, isDirty, nextId, null);
        return addDataSource(pivotDataSource);
    }

    public PivotDataSource getDataSource(int idx) {
        return (PivotDataSource) InnerList.get(idx);
    }

    /**
     * Returns the position of the first source of kind caType whose item names equal fieldNames in
     * count and order, compared case-sensitively with equals. Sources that report null names are
     * skipped, and a null fieldNames finds nothing. One FormulaFormatter is set up once and shared
     * by every getItemNames call.
     */
    public int findSourceIndex(byte caType, String[] fieldNames) {
        if (fieldNames == null)
            return -1;
        // i counts every source, skipped ones included, so it always equals the list position.
        int i = -1;
        int index = 0;
        FormulaFormatter fmt = new FormulaFormatter(worksheets.o(), 0);
        fmt.initialize();
        for (Iterator iterator = this.iterator(); iterator.hasNext();) {
            PivotDataSource item = (PivotDataSource) iterator.next();
            i++;
            // index acts as a match flag: it is set to 1 for each source and cleared to 0 on a
            // kind, length or name mismatch.
            index = 1;
            String[] existingFieldNames = item.getItemNames(fmt);
            if (existingFieldNames == null)
                continue;
            else {
                if (item.getKind() == caType && existingFieldNames.length == fieldNames.length) {
                    for (int j = 0; j < fieldNames.length; j++)
                        if (!fieldNames[j].equals(existingFieldNames[j])) {
                            index = 0;
                            break;
                        }

                } else
                    index = 0;
                if (index != 0)
                    return i;
            }
        }
        return -1;
    }

    /**
     * Checks in order: an earlier copy found by sourceId, then the source itself when it already
     * belongs to these worksheets, then a copy stored in cop.a under the source's sourceIndex,
     * then, unless cop.c() holds, an existing source with the same kind and names. A new
     * PivotCache is created only when every check fails.
     */
    PivotDataSource importDataSource(PivotDataSource srcCache, Worksheet destWs, CopyOptions cop) {
        if (srcCache.hasCopyFlag) {
            PivotDataSource ds = findBySourceId(srcCache.sourceId);
            if (ds != null)
                return ds;
        }
        if (srcCache.cacheSource.worksheets == worksheets)
            return srcCache;
        Object newIdxObj = cop.a.get(srcCache.sourceIndex);
        if (newIdxObj != null)
            return (PivotDataSource) newIdxObj;
        // Names are formatted against the source's own workbook.
        FormulaFormatter fmt = new FormulaFormatter(srcCache.cacheSource.worksheets.o(), 0);
        fmt.initialize();
        if (!cop.c()) {
            int index = findSourceIndex(srcCache.getKind(), srcCache.getItemNames(fmt));
            if (index != -1)
                return getDataSource(index);
        }
        // The copy gets the next id as its sourceIndex before copyFrom runs. The source is then
        // flagged as copied and the copy is stored in cop.a, so importing the same source again
        // with these options returns this object.
        nextId++;
        PivotDataSource newCache = new PivotCache(this);
        newCache.sourceIndex = nextId;
        newCache.copyFrom(srcCache, cop);
        srcCache.hasCopyFlag = true;
        addDataSource(newCache);
        cop.a.put(srcCache.sourceIndex, newCache);
        return newCache;
    }

    /**
     * Passes the row range and sheet on to every source in list order.
     */
    void onCellsDeleted(int startRow, int endRow, Worksheet sheet, InsertOptions op) {
        for (int i = 0; i < getCount(); i++) {
            PivotDataSource pivotDataSource1 = getDataSource(i);
            pivotDataSource1.onCellsDeleted(startRow, endRow, sheet);
        }
    }

    void onCellsMoved(int startRow, int endRow, Worksheet sheet) {
        for (int i = 0; i < getCount(); i++) {
            PivotDataSource pivotDataSource1 = getDataSource(i);
            pivotDataSource1.onCellsMoved(startRow, endRow, sheet);
        }
    }

    /**
     * Like addDataSource, but does not return the position.
     */
    void addToList(PivotDataSource pivotDataSource) {
        CellAreaList.add(InnerList, pivotDataSource);
    }

    /**
     * Matches on sourceIndex rather than list position; returns the first match or null.
     */
    PivotDataSource findByIndex(int id) {
        for (int i = 0; i < InnerList.size(); i++) {
            PivotDataSource ds = (PivotDataSource) InnerList.get(i);
            if (ds.sourceIndex == id)
                return ds;
        }
        return null;
    }

    void removeDataSource(PivotDataSource ds) {
        InnerList.remove(ds);
    }

    @Override
    public Object get(int index) {
        return getDataSource(index);
    }
}
