/*
 * Holds one pivot cache's settings, field list and records, and leaves kind-specific lookup,
 * naming and cell-change handling to subclasses. Records arrive as raw bytes and loadData parses
 * them into table lazily, the first time getTable or isLoadedFor needs them. A parse that succeeds
 * releases the bytes. The owning PivotDataSourceCollection supplies the worksheets, which
 * refreshTables and getPivotTables2 search for the pivot tables bound to this source.
 * createGroupField builds date, number or custom grouping over an existing cache field, either on
 * that field or on a new field appended to items.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.compat.system.ManagedResource;
import com.belvovio.merger.internal.pivot.compat.system.StringUtil;
import com.belvovio.merger.internal.pivot.compat.system.collections.CellAreaList;
import com.belvovio.merger.internal.pivot.compat.system.io.ByteInputStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

abstract class PivotDataSource implements ManagedResource {
    /**
     * Set on a source once PivotDataSourceCollection.importDataSource has copied it, so later
     * imports look the copy up by sourceId.
     */
    boolean hasCopyFlag;
    boolean isExternalSource;
    boolean isSharedCache;
    PivotDataSourceCollection cacheSource;
    /**
     * Matched by findByIndex and used as the key for imported copies; -1 until assigned.
     */
    int sourceIndex;
    /**
     * Kind-specific definition; for external sources isConnectionRefreshable casts it to
     * PivotDataSourceConnection.
     */
    PivotSourceKind fieldDefinitions;
    /**
     * Matched by PivotDataSourceCollection.findBySourceId; -1 until set.
     */
    int sourceId;
    byte kindByte;
    byte flagByte;
    byte[] headerBytes;
    HashMap lookupMap;
    int fieldCount;
    ArrayList items;
    int parentIndex;
    PivotCacheField itemGroup;
    byte[] extraBytes;
    ArrayList childList;
    boolean isLoaded;
    int recordVersion;
    DateTime refreshDate;
    double version;
    String creator;
    PivotAreaCollection cacheFieldSet;
    String minRefreshVersion;
    int saveVersion;
    PivotRecordCollection recordList;
    String connectionName;
    String connectionId;
    PivotRecordTable table;
    String sourceName;
    int recordCount;
    /**
     * Unparsed cache records, kept until a load succeeds and sets this to null; while it is
     * non-null, getTable and isLoadedFor may trigger parsing.
     */
    byte[] rawData;
    boolean hasRefreshFlag;
    boolean hasLoadFlag;
    boolean hasSaveFlag;
    boolean hasMissingFlag;

    /**
     * New sources start local, shared and unloaded, with -1 in the index, id, version, saveVersion
     * and parentIndex fields, and a fixed creator string.
     */
    PivotDataSource() {
        this.hasCopyFlag = false;
        this.isExternalSource = false;
        this.isSharedCache = true;
        this.sourceIndex = -1;
        this.sourceId = -1;
        this.sourceName = null;
        this.isLoaded = false;
        this.version = -1;
        this.creator = "Aspose";
        this.minRefreshVersion = "3";
        this.connectionName = null;
        this.connectionId = null;
        this.recordVersion = 0x0AAA;
        this.saveVersion = -1;
        this.parentIndex = -1;
    }

    @Override
    public abstract void dispose();

    abstract byte getKind();

    /**
     * Counts the entries in items; a null list counts as zero instead of failing.
     */
    int getItemCount() {
        return items == null ? 0 : items.size();
    }

    abstract int getFieldCount();

    abstract boolean isExternal();

    abstract int getSourceId();

    abstract String[] getItemNames(FormulaFormatter formulaFormatter);

    boolean isLoadedFor(int recordId) {
        // An external source not yet marked loaded is judged only by whether it still holds raw
        // bytes, and nothing is parsed.
        if (isExternal() && !isLoaded)
            return rawData != null;
        if (rawData != null) {
            // Id 5 always parses. Id 16 parses only XML data and id 6 only binary data, and each
            // returns true at once for the other format without parsing. Other ids parse nothing.
            switch (recordId) {
                case 5:
                    loadData();
                    break;
                case 16:
                    if ((rawData[0] & 0xff) != 193)
                        loadData();
                    else
                        return true;
                    break;
                case 6:
                    if ((rawData[0] & 0xff) == 193)
                        loadData();
                    else
                        return true;
                    break;
            }
        }
        // After a load, or when there are no raw bytes, the answer is whether the parsed table has
        // at least one entry.
        return table != null && table.size() > 0;
    }

    // Raw data starting with 0xC1 is binary, anything else is XML.
    private void loadData() {
        // Any exception ends the load silently with rawData still set, so a later call tries
        // again.
        try {
            // The guard is repeated here so callers need not check; external sources return before
            // any parsing.
            if (isExternal() || rawData == null)
                return;
            if ((rawData[0] & 0xff) != 193) {
                ByteInputStream byteInputStream = new ByteInputStream(rawData);
                try {
                    CacheRecordsXmlLoader xmlLoader = new CacheRecordsXmlLoader(this, recordCount);
                    // When this check holds, parsing is skipped and rawData stays set; the finally
                    // block still closes the stream.
                    if (cacheSource.worksheets.o().h.b())
                        return;
                    xmlLoader.load(new XmlPullReader(byteInputStream));
                } finally {
                    if (byteInputStream != null) {
                        byteInputStream.close();
                    }
                }
            } else
                new CacheRecordsBinaryLoader(this).load(RecordReader.open(rawData), recordCount);
            // Reached only after a parse that did not throw, so the bytes are released once and
            // later calls find nothing to load.
            rawData = null;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Parses on first access when the table is missing and raw bytes exist; it can still return
     * null if parsing is skipped or throws.
     */
    PivotRecordTable getTable() {
        if (table == null && !isExternal() && rawData != null)
            loadData();
        return table;
    }

    /**
     * Only an external source can answer true. It looks up the workbook data connection whose id
     * equals the definition's connectionId and returns ext.h.a() when that connection and its h
     * are present; otherwise it returns false.
     */
    boolean isConnectionRefreshable() {
        if (isExternal()) {
            // The cast throws if an external source holds any other definition kind.
            PivotDataSourceConnection csk = (PivotDataSourceConnection) fieldDefinitions;
            ExternalConnection ext = cacheSource.worksheets.o().getDataConnections()
                    .getExternalConnectionById(csk.connectionId);
            if (ext != null && ext.h != null)
                return ext.h.a();
        }
        return false;
    }

    /**
     * Entry i is true when cache field i reports isDatabaseField; items must hold at least
     * getFieldCount() fields.
     */
    boolean[] getHiddenFlags() {
        boolean[] result = new boolean[getFieldCount()];
        for (int i = 0; i < result.length; i++)
            result[i] = ((PivotCacheField) items.get(i)).isDatabaseField();
        return result;
    }

    /**
     * Linear search that returns the first field whose name matches by StringUtil.areEqual, or
     * null; createGroupField uses it to pick unused field names.
     */
    PivotCacheField findItemByName(String name) {
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
            PivotCacheField item = (PivotCacheField) iterator.next();
            if (StringUtil.areEqual(item.name, name))
                return item;
        }
        return null;
    }

    abstract boolean isUsedBy(PivotTable pivotTable);

    abstract boolean isOnWorksheet(Worksheet worksheet);

    abstract int fieldIndexOf(String name);

    abstract int getIndex();

    abstract void updateFieldFlags(int context);

    abstract void onCellsInserted(int row, int column, Worksheet worksheet);

    abstract void onCellsDeleted(int row, int column, Worksheet worksheet);

    abstract void onCellsMoved(int row, int column, Worksheet worksheet);

    abstract String getItemName(int index);

    abstract void appendItemName(StringBuilder builder, int index);

    abstract void collectFields(ArrayList fields);

    abstract void updateField(String fieldName, String newName);

    abstract void updatePageFilters(PivotRefreshContext refreshContext);

    abstract void remapItemIndexes(PivotRefreshContext refreshContext);

    abstract void refresh(PivotRefreshContext refreshContext);

    abstract boolean isPaged();
    abstract void setPaged(boolean paged);

    abstract void setFlag(boolean paged, int context);
    abstract boolean hasFlag(int context);

    abstract void accept(FormulaHandlerBase formulaHandlerBase);

    abstract void copyFrom(PivotDataSource pivotDataSource, CopyOptions pivotDataSourceCollection);

    /**
     * A local source, or any source when forceFullRefresh is set, refreshes every bound pivot
     * table through one shared PivotRefreshContext. An external source without forcing only
     * recalculates stored data, and only when isSaveCache is set.
     */
    void refreshTables(boolean forceFullRefresh, boolean isSaveCache, PivotTableRefreshOption tableRefreshOption) {
        PivotTableUpdater updater;
        PivotRefreshContext refreshContext;
        WorksheetCollection ws = cacheSource.worksheets;
        if (!isExternalSource || forceFullRefresh) {
            updater = new PivotTableUpdater();
            refreshContext = updater.beginRefresh(tableRefreshOption, this, forceFullRefresh);
            Iterator iterator = ws.iterator();
            while (iterator.hasNext() == true) {
                Worksheet sheet = (Worksheet) iterator.next();
                for (PivotTable t : (Iterable<PivotTable>) sheet.getPivotTables()) {
                    // Binding is by identity: only tables whose t.i is this exact instance are
                    // touched.
                    if (t.i == this) {
                        updater.refresh(t, false, refreshContext);
                        if (isSaveCache) {
                            // The refresh-data flag is raised just for calculateData and lowered
                            // right after it.
                            t.setRefreshDataFlag(true);
                            t.calculateData();
                            t.setRefreshDataFlag(false);
                        }
                    }
                }
            }
        } else if (isSaveCache) {
            Iterator iterator = ws.iterator();
            while (iterator.hasNext() == true) {
                Worksheet sheet = (Worksheet) iterator.next();
                for (PivotTable t : (Iterable<PivotTable>) sheet.getPivotTables()) {
                    if (t.i == this) {
                        t.setRefreshDataFlag(true);
                        t.calculateData();
                        t.setRefreshDataFlag(false);
                    }
                }
            }
        }
    }

    /**
     * Uses the same identity test as refreshTables. Tables come out in worksheet order, then in
     * each sheet's own order, and the array is empty when none is bound.
     */
    PivotTable[] getPivotTables2() {
        ArrayList tables = new ArrayList();
        Worksheet sheet;
        for (Iterator iterator = cacheSource.worksheets.iterator(); iterator.hasNext();) {
            sheet = (Worksheet) iterator.next();
            for (PivotTable t : (Iterable<PivotTable>) sheet.getPivotTables()) {
                if (t.i == this)
                    tables.add(t);
            }
        }
        PivotTable result[] = new PivotTable[tables.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = (PivotTable) tables.get(i);

        return result;
    }

    /**
     * Fills a PivotFieldInfo that groups baseField by groupType over minimumValue..maximumValue
     * with step stepValue, or by customItems when they are given. With createNewField the grouping
     * goes on a new field appended to items; otherwise baseField's group info is replaced and
     * baseField itself is returned.
     */
    PivotCacheField createGroupField(PivotCacheField baseField, int groupType,
                                    double minimumValue, double maximumValue,
                                    double stepValue, boolean createNewField,
                                    CustomPiovtFieldGroupItem[] customItems) {
        PivotGlobalizationSettings ps = cacheSource.worksheets.o().getSettings()
                .getGlobalizationSettings().getPivotSettings();

        PivotCacheField result = baseField;
        PivotFieldInfo fieldInfo = null;
        PivotGroupInfo groupInfo = null;

        if (createNewField) {
            result = new PivotCacheField(this, null, true);
            result.setFlagFour(true);
            if (customItems != null) {
                String name;
                // Custom groups name the field after the base plus the first free suffix from 2
                // up: base 'Region' gives 'Region2', or 'Region3' if 'Region2' exists. The loop
                // has no bound and stops at the first unused name.
                for (int i = 2;; i++) {
                    name = new StringBuilder().append(baseField.name).append(i).toString();
                    if (findItemByName(name) == null) {
                        result.name = name;
                        break;
                    }
                }
            } else {
                result.name = PivotFilterTypes.getGroupName(groupType, ps);
                // A preset group name already in use gets the base name appended, so name G over
                // base 'Date' becomes 'G (Date)'.
                String name = findItemByName(result.name) == null ? result.name
                        : new StringBuilder()
                        .append(result.name)
                        .append(" (")
                        .append(baseField.name)
                        .append(")").toString();
                result.name = name;
            }
            CellAreaList.add(items, result);
            if (baseField.group == null) {
                baseField.group = new PivotFieldInfo(baseField);
            }
            // Only the first group field made from baseField is recorded as its link, because
            // later calls find groupFieldIndex already set. items.size() - 1 is the field just
            // appended.
            if (baseField.group.groupFieldIndex == -1) {
                baseField.group.groupFieldIndex = items.size() - 1;
            }
            fieldInfo = new PivotFieldInfo(result);
            result.group = fieldInfo;
            groupInfo = fieldInfo.getRangeInfo();
        } else {
            fieldInfo = new PivotFieldInfo(result);
            result.group = fieldInfo;
            groupInfo = fieldInfo.getRangeInfo();
        }
        fieldInfo.baseFieldIndex = baseField.indexInCache();
        groupInfo.groupBy = groupType;
        // Date groupings store the bounds as dates converted from serial values, and other
        // groupings keep them as numbers; the interval is stored either way.
        if (PivotFilterTypes.isDateGrouping(groupType)) {
            groupInfo.startDate = CellsHelper.getDateTimeFromDouble(minimumValue, false);
            groupInfo.endDate = CellsHelper.getDateTimeFromDouble(maximumValue, false);
        } else {
            groupInfo.startNumber = minimumValue;
            groupInfo.endNumber = maximumValue;
        }
        groupInfo.interval = stepValue;
        fieldInfo.groupItems = new PivotItemCollection();
        if (customItems != null) {
            // For each base item, the index of the custom group that contains it, or -1.
            int[] matched = new int[baseField.items.getCount()];
            for (int i = 0; i < matched.length; i++) {
                matched[i] = -1;
            }
            // When an index appears in several custom groups, the later group wins because matched
            // is overwritten; indexes outside the base item range are ignored.
            for (int j = 0; j < customItems.length; j++) {
                CustomPiovtFieldGroupItem gi = customItems[j];
                for (int k = 0; k < gi.b.length; k++) {
                    int idx = gi.b[k];
                    if (idx < 0 || idx >= matched.length)
                        continue;
                    matched[idx] = j;
                }
            }
            // abs maps each base item to a group item. An ungrouped item gets an item with its own
            // text, and each custom group adds gi.a once, at its first member. Example: base items
            // A, B, C and one group whose b is {0,2} give matched [0,-1,0], group items [gi.a, B]
            // and abs [0,1,0].
            int[] abs = new int[matched.length];
            for (int i = 0; i < matched.length; i++) {
                if (matched[i] < 0) {
                    String name = baseField.items.getItem(i).getText();
                    abs[i] = fieldInfo.groupItems.getCount();
                    fieldInfo.groupItems.add(name);
                } else {
                    CustomPiovtFieldGroupItem gi = customItems[matched[i]];
                    // Relies on gi.c being -1 on entry; the position written here stays on the
                    // caller's object.
                    if (gi.c == -1) {
                        gi.c = fieldInfo.groupItems.getCount();
                        fieldInfo.groupItems.add(gi.a);
                    }
                    abs[i] = gi.c;
                }
            }
            fieldInfo.itemMapping = new FieldItemRange(abs);
        } else {
            // Range groups take their item names from createRangeItemNames. A base field with
            // isflagOneExtra set gets an empty item first, which shifts the named items up by one.
            String[] items = PivotFieldInfo.createRangeItemNames(groupType, minimumValue,
                    maximumValue, stepValue, ps);
            if (baseField.isflagOneExtra()) {
                fieldInfo.groupItems.addEmpty();
            }
            for (String name : items) {
                fieldInfo.groupItems.add(name);
            }
        }
        // A newly created group field is returned with items cleared, and its names live in
        // groupItems.
        if (createNewField)
            result.items = null;
        return result;
    }
}
