/*
 * Builds and maintains a pivot cache: a list of PivotCacheField objects plus a PivotRecordTable of
 * per-record values, read from worksheet cells through a source handler. Kind 1 parses one range
 * into a FormulaOperand, and refreshFromRange turns its header row into field names and each later
 * row into a record. Kind 4 parses several ranges into an ArrayToken, and buildFromMultiRange
 * produces Row, Column, Value and page fields from them. On a kind 1 refresh the current field
 * list is handed to the PivotRefreshContext before items is replaced, and syncFields then carries
 * formula, string-table and grouped fields, missing items and group links into the new list. The
 * fields, the table, the handler and itemGroup are read and replaced across these methods, so the
 * handler must be set before anything reads the source.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.spreadsheet.engine.cells.runtime.system.ObjectCloner;
import com.belvovio.merger.internal.spreadsheet.engine.cells.runtime.system.ResourceRegistry;
import com.belvovio.merger.internal.spreadsheet.engine.cells.runtime.system.StringUtil;
import com.belvovio.merger.internal.spreadsheet.engine.cells.runtime.system.collections.CellAreaList;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The inherited fieldCount is used as a 16-bit flag word by setFlag and hasFlag, not as a count;
 * the number of fields comes from getFieldCount.
 */
class PivotCache extends PivotDataSource {
    /**
     * Drops every reference the cache holds and unregisters it from ResourceRegistry. Afterwards
     * handler is null, so isExternal returns false, getItemNames returns null and accept does
     * nothing, while getKind and isOnWorksheet would throw NullPointerException; those must not be
     * called after disposal.
     */
    @Override
    public void dispose() {
        this.recordList = null;
        this.handler = null;
        this.lookupMap = null;
        this.childList = null;
        this.extraBytes = null;
        this.items = null;
        this.sources = null;
        this.table = null;
        this.itemGroup = null;
        this.headerBytes = null;
        this.cacheFieldSet = null;
        this.sourceName = null;
        ResourceRegistry.release(this);
    }

    /**
     * No null check here, unlike isExternal, so handler must already be set by a constructor
     * taking a kind or by copyFrom. The returned kind drives the casts elsewhere: 1 means the
     * handler is a FormulaOperand, 4 an ArrayToken.
     */
    @Override
    byte getKind() {
        return this.handler.getSourceType();
    }

    @Override
    boolean isExternal() {
        if (this.handler == null) {
            return false;
        }
        return this.handler.isExternal();
    }

    /**
     * Counts the fields whose isFlagFour is false, so the result can be smaller than items.size();
     * five fields with two of them flagged give 3. getShowAllItemsFlags sizes its array with this
     * number.
     */
    @Override
    int getFieldCount() {
        if (this.items == null) {
            return 0;
        }

        int count = 0;
        for (Object field : this.items) {
            if (((PivotCacheField) field).isFlagFour()) {
                continue;
            }
            ++count;
        }

        return count;
    }

    /**
     * Returns a record count rather than an identifier. The stored recordCount is used while
     * rawData is present, then the built table's size, then for a kind 1 source the range height
     * minus its header row (a range of 11 rows gives 10); otherwise 0. refresh clears rawData, so
     * after a refresh the table size is used.
     */
    @Override
    int getSourceId() {
        if (this.rawData != null) {
            return this.recordCount;
        }
        if (this.table != null) {
            return this.table.size();
        }
        if (this.handler != null && this.handler.getSourceType() == 1 && ((FormulaOperand) this.handler).getRange() != null) {
            return ((FormulaOperand) this.handler).getRange().getRowCount() - 1;
        }
        return 0;
    }

    /**
     * Delegates to the handler, returning null rather than an empty array when there is none.
     */
    @Override
    String[] getItemNames(final FormulaFormatter formatter) {
        if (this.handler == null) {
            return null;
        }
        return this.handler.getItemNames(formatter);
    }

    /**
     * Scans the pivot tables of every worksheet whose f is non-null and returns true as soon as a
     * table other than pt has this cache in its i. Tables identical to pt are skipped, so false
     * means no other table refers to this cache.
     */
    @Override
    boolean isUsedBy(final PivotTable pt) {
        for (Worksheet sh : (Iterable<Worksheet>) this.sources.worksheets) {
            if (sh.f == null) {
                continue;
            }
            for (PivotTable table : (Iterable<PivotTable>) sh.getPivotTables()) {
                if (table == pt) {
                    continue;
                }
                if (table.i == this) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a cache for a kind 1 (single range) or kind 4 (multiple ranges with page fields)
     * source; any other kind throws IllegalArgumentException. Range text is parsed relative to
     * baseSheet, or to the sheet from worksheets.o() when baseSheet is null. Parsing and resolving
     * come before the build step because refreshFromRange and buildFromMultiRange read ranges from
     * the handler. The record collection is created last, once fields and table exist.
     */
    PivotCache(final PivotDataSourceCollection sources, final byte kind, final String[] range, final PivotPageFields pages, final boolean contiguousRange, final int cacheIndex, final Worksheet baseSheet) {
        this.sources = sources;
        // 37 is 32 + 4 + 1 in the flag word read by hasFlag, so a new cache starts with bit 4 set
        // and isPaged returns true.
        this.fieldCount = 37;
        this.sourceIndex = cacheIndex;
        this.refreshDate = new DateTime();
        switch (kind) {
            case 1: {
                FormulaOperand operand = new FormulaOperand(this);
                ParseContext parser;
                if (baseSheet == null) {
                    parser = new ParseContext(this.sources.worksheets.o(), 0, false);
                } else {
                    parser = new ParseContext(baseSheet, 0, false);
                }
                parser.prepare();
                operand.parse(range, parser);
                operand.resolve();
                this.handler = operand;
                this.refreshFromRange(operand, new PivotRefreshContext(this));
                break;
            }
            case 4: {
                ArrayToken arrayExpr = new ArrayToken(this, range, pages, contiguousRange);
                ParseContext parser;
                if (baseSheet == null) {
                    parser = new ParseContext(this.sources.worksheets.o(), 0, false);
                } else {
                    parser = new ParseContext(baseSheet, 0, false);
                }
                parser.prepare();
                arrayExpr.parse(range, parser);
                arrayExpr.resolve();
                this.handler = arrayExpr;
                // The multi-range build takes no refresh context and does not run syncFields.
                this.buildFromMultiRange(arrayExpr);
                break;
            }
            default: {
                throw new IllegalArgumentException("Unsupported PivotTable source type.");
            }
        }
        this.recordList = new PivotRecordCollection();
        this.recordList.addDataSourceRecords(this);
    }

    /**
     * Creates an empty cache whose handler, items and table stay null. It must be filled
     * afterwards, for instance by copyFrom; methods that dereference handler without a check, such
     * as getKind, fail until then.
     */
    PivotCache(final PivotDataSourceCollection sources) {
        this.sources = sources;
        this.refreshDate = new DateTime();
        this.recordList = new PivotRecordCollection();
    }

    /**
     * Kind 1 matches when the resolved range exists and the sheet reached through its b.e is the
     * given sheet; kind 4 matches when any one of its ranges does, stopping at the first hit. Null
     * ranges never match, and other kinds return false.
     */
    @Override
    boolean isOnWorksheet(final Worksheet sheet) {
        switch (this.handler.getSourceType()) {
            case 1: {
                Range range1 = ((FormulaOperand) this.handler).getRange();
                return range1 != null && range1.b.e == sheet;
            }
            case 4: {
                boolean result = false;
                ArrayToken arrayExpr = (ArrayToken) this.handler;
                for (int i = 0; i < arrayExpr.ranges.length; ++i) {
                    Range range = arrayExpr.ranges[i].reference.getRange();
                    if (range != null && range.b.e == sheet) {
                        result = true;
                        break;
                    }
                }
                return result;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Makes this cache a copy of source. A new handler of the same kind is created through
     * PivotSourceKind and copies the source handler with the given options. Scalar settings are
     * copied, and headerBytes, rawData, lookupMap and refreshDate are assigned by reference, so
     * those objects are shared with source; extraBytes is duplicated through ObjectCloner. The
     * table, fields, page areas and record list are rebuilt as new objects, each filled from its
     * counterpart in source.
     */
    @Override
    void copyFrom(final PivotDataSource source, final CopyOptions options) {
        this.handler = PivotSourceKind.createHandler(this, source.getKind());
        this.handler.copyFrom(source.handler, options);
        this.fieldCount = source.fieldCount;
        this.sourceIndex = source.sourceIndex;
        this.sourceId = source.sourceId;
        this.sourceName = source.sourceName;
        this.creator = source.creator;
        this.minRefreshVersion = source.minRefreshVersion;
        this.connectionName = source.connectionName;
        this.connectionId = source.connectionId;
        this.kindByte = source.kindByte;
        this.flagByte = source.flagByte;
        this.recordVersion = source.recordVersion;
        this.saveVersion = source.saveVersion;
        this.refreshDate = source.refreshDate;
        this.headerBytes = source.headerBytes;
        this.rawData = source.rawData;
        this.recordCount = source.recordCount;
        this.extraC = source.extraC;
        this.extraF = source.extraF;
        this.extraD = source.extraD;
        this.extraE = source.extraE;
        if (null != source.extraBytes) {
            this.extraBytes = (byte[]) ObjectCloner.copy((Object) source.extraBytes);
        }
        this.lookupMap = source.lookupMap;
        if (source.table != null) {
            this.table = new PivotRecordTable(this);
            this.table.addAllRows(source.table);
        }
        this.rawData = source.rawData;
        if (source.items != null) {
            final int count = source.items.size();
            this.items = new ArrayList<PivotCacheField>(count);
            for (int i = 0; i < count; ++i) {
                // Fields are copied in their original order, so positions used by group indexes
                // and page filters still point at the same fields.
                final PivotCacheField newField = new PivotCacheField(this, null, true);
                newField.copyFrom((PivotCacheField) source.items.get(i));
                CellAreaList.add(this.items, newField);
            }
        }
        if (source.cacheFieldSet != null) {
            int count = source.cacheFieldSet.getCount();
            this.cacheFieldSet = new PivotAreaCollection();
            for (int j = 0; j < count; ++j) {
                PivotArea area = new PivotArea(this);
                area.copyFrom(source.cacheFieldSet.get(j), options);
                this.cacheFieldSet.add(area);
            }
        }
        if (source.recordList != null) {
            this.recordList = new PivotRecordCollection();
            this.recordList.copyRecordsFrom(source.recordList);
        }
    }

    /**
     * Resolves a field name to a position in itemGroup.groupItems, not in items. Matching ignores
     * case, and a leading quote strips the first and last characters: 'Sales' (7 chars) becomes
     * substring(1, 6), i.e. SALES. Existing entries are searched first, each entry's low 16 bits
     * indexing items. If none matches, the first field with that name is appended as a new
     * PivotItemIndex and its new position returned; -1 means no field has the name. name must be
     * non-empty and itemGroup non-null.
     */
    @Override
    int getFieldIndex(final String name) {
        final ArrayList<PivotCacheField> fields = this.items;
        int index = -1;
        String fieldName = name.toUpperCase();
        if (fieldName != null && '\'' == fieldName.charAt(0)) {
            fieldName = fieldName.substring(1, 1 + (fieldName.length() - 2));
        }
        final ArrayList<PivotItemIndex> ego = this.itemGroup.groupItems;
        for (int i = 0; i < ego.size(); ++i) {
            if (fields.get(ego.get(i).index & 0xFFFF).name.toUpperCase().equals(fieldName)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            for (int i = 0; i < fields.size(); ++i) {
                if (fields.get(i).name.toUpperCase().equals(fieldName)) {
                    index = ego.size();
                    ego.add(new PivotItemIndex(i));
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Sets or adds a field by name. A field found with StringUtil.areEqual gets the new formula
     * and re-parsed binaryData, and updatedIndex records its position. Otherwise a new field is
     * appended, becomes itemGroup, has its formula parsed with this cache as pivot source, and is
     * handed to the base fields of each pivot table using this cache; updatedIndex then stays -1.
     */
    @Override
    void updateField(final String name, String formula) {
        this.updatedIndex = -1;
        for (int i = 0; i < this.items.size(); ++i) {
            final PivotCacheField field = (PivotCacheField) this.items.get(i);
            if (field.name != null && StringUtil.areEqual(field.name, name)) {
                // An empty or unchanged formula keeps the old formula and parsed data, but the
                // field still counts as found.
                if (!StringUtil.isNullOrEmpty(formula) && !formula.equals(field.formula)) {
                    field.formula = formula;
                    ParseContext parser = new ParseContext(this.sources.worksheets.o(), 0, false);
                    parser.setPivotSource(this);
                    field.binaryData = parser.parseFormula(formula, true);
                }
                this.updatedIndex = i;
                return;
            }
        }
        final PivotCacheField newField = new PivotCacheField(this, name, formula);
        CellAreaList.add(this.items, newField);
        // From here on getFieldIndex, getItemName and appendItemName work on the new field's
        // groupItems.
        this.itemGroup = newField;
        ParseContext parser2 = new ParseContext(this.sources.worksheets.o(), 0, false);
        parser2.setPivotSource(this);
        newField.binaryData = parser2.parseFormula(formula, true);
        // For each table in sh.f whose i is this cache, the new field is passed to
        // getBaseFields().a, then every other field that needsStringTable and for which
        // getBaseFields().b returns null for its name.
        for (Worksheet sh : (Iterable<Worksheet>) this.sources.worksheets) {
            if (sh.f != null && sh.f.getCount() != 0) {
                for (int j = 0; j < sh.f.getCount(); ++j) {
                    if (sh.f.get(j).i == this) {
                        sh.f.get(j).getBaseFields().a(newField);
                        for (int k = 0; k < this.items.size(); ++k) {
                            final PivotCacheField item = (PivotCacheField) this.items.get(k);
                            if (item.needsStringTable() && item != newField && sh.f.get(j).getBaseFields().b(item.name) == null) {
                                sh.f.get(j).getBaseFields().a(item);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Position of this cache in its collection, compared by identity, or -1 when the collection
     * does not contain it.
     */
    @Override
    int getIndex() {
        for (int i = 0; i < this.sources.getCount(); ++i) {
            if (this.sources.getDataSource(i) == this) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sets type flags on the field at index from the value types of its items. Flags only
     * accumulate and nothing is cleared, so a field holding both numbers and strings ends with
     * both kinds of flag. Types outside 0 to 5 set nothing.
     */
    @Override
    void updateFieldFlags(final int index) {
        final PivotCacheField field = (PivotCacheField) this.items.get(index);
        for (int i = 0; i < field.items.getCount(); ++i) {
            final CellValue2 item = field.items.getItem(i);
            switch (item.getValueType()) {
                case 0: {
                    field.setFlagSixteen(true);
                    break;
                }
                case 1: {
                    final double value = item.getNumericValue();
                    // A number counts as an integer when its magnitude is below 2147483647 and an
                    // int cast leaves it unchanged: 3.0 sets FlagTwoExtra, while 3.5 and 3e9 set
                    // FlagFourExtra.
                    if (Math.abs(value) < 2147483647.0 && (int) value == value) {
                        field.setFlagTwoExtra(true);
                        break;
                    }
                    field.setFlagFourExtra(true);
                    break;
                }
                case 2: {
                    field.setFlagSixtyFour(true);
                    break;
                }
                case 3: {
                    field.setDateFlagged(true);
                    break;
                }
                case 4: {
                    field.setFlagOneExtra(true);
                    break;
                }
                case 5: {
                    field.setFlagThirtyTwo(true);
                    break;
                }
            }
        }
    }

    /**
     * Row and column shifts go straight to the handler; this method leaves the cache's fields and
     * records alone.
     */
    @Override
    void onCellsInserted(final int insertionIndex, final int rowCount, final Worksheet baseSheet) {
        this.handler.onCellsInserted(insertionIndex, rowCount, baseSheet);
    }

    @Override
    void onCellsDeleted(final int removalIndex, final int rowCount, final Worksheet baseSheet) {
        this.handler.onCellsDeleted(removalIndex, rowCount, baseSheet);
    }

    @Override
    void onCellsMoved(final int sourceIndex, final int destinationIndex, final Worksheet baseSheet) {
        this.handler.onCellsMoved(sourceIndex, destinationIndex, baseSheet);
    }

    /**
     * Localized text shown for a field whose name is null.
     */
    private String getEmptyName() {
        return this.sources.worksheets.o().getSettings().getGlobalizationSettings().getEmptyDataName();
    }

    /**
     * Display name of the groupItems entry at index: its low 16 bits select the field in items, a
     * null field name becomes the localized empty name, and names FieldNameQuoting flags are
     * wrapped in single quotes. Returns an empty string when there is no itemGroup; index must be
     * a valid groupItems position.
     */
    @Override
    String getItemName(final int index) {
        if (this.itemGroup == null) {
            return "";
        }
        final PivotItemIndex ugi = (PivotItemIndex) this.itemGroup.groupItems.get(index);
        final String name = ((PivotCacheField) this.items.get(ugi.index & 0xFFFF)).name;
        String text = "";
        if (name == null) {
            text = this.getEmptyName();
        } else {
            text = name;
        }
        if (FieldNameQuoting.isQuoteNeeded(text)) {
            text = "'" + text + "'";
        }
        return text;
    }

    /**
     * Same lookup as getItemName, but it appends to sb and quotes by ReferenceNameQuoting. An
     * entry whose low 16 bits are 0xFFFF writes #NAME? instead of a name; with no itemGroup
     * nothing is appended.
     */
    @Override
    void appendItemName(final StringBuilder sb, final int index) {
        if (this.itemGroup == null) {
            return;
        }

        final PivotItemIndex ugi = (PivotItemIndex) this.itemGroup.groupItems.get(index);
        if ((ugi.index & 0xFFFF) == 0xFFFF) {
            sb.append("#NAME?");
            return;
        }
        final String name = ((PivotCacheField) this.items.get(ugi.index & 0xFFFF)).name;
        String text = "";
        if (name == null) {
            text = this.getEmptyName();
        } else {
            text = name;
        }
        if (ReferenceNameQuoting.isQuoteNeeded(text)) {
            sb.append('\'');
            sb.append(text);
            sb.append('\'');
        } else {
            sb.append(text);
        }
    }

    /**
     * Appends, in items order, the fields that have a formula or need a string table. syncFields
     * uses the same test, among others, to decide which of the context's fields are appended after
     * a refresh, and remapItemIndexes walks this list.
     */
    @Override
    void collectFields(final ArrayList outList) {
        for (int i = 0; i < this.items.size(); ++i) {
            PivotCacheField item = (PivotCacheField) this.items.get(i);
            if (item.formula != null || item.needsStringTable()) {
                CellAreaList.add(outList, item);
            }
        }
    }

    /**
     * One flag per position up to getFieldCount: true when any pivot table on this cache has
     * getShowAllItems set on its base field at that position. Only the shorter of the two lengths
     * is checked, so with 4 counted fields and a table of 6 base fields, positions 4 and 5 are
     * ignored.
     */
    private boolean[] getShowAllItemsFlags() {
        boolean[] includeByTable = new boolean[this.getFieldCount()];
        for (Worksheet sh : (Iterable<Worksheet>) this.sources.worksheets) {
            if (sh.f == null) {
                continue;
            }

            for (PivotTable table : (Iterable<PivotTable>) sh.f) {
                if (table.i == this) {
                    int count = includeByTable.length < table.getBaseFields().getCount() ? includeByTable.length : table.getBaseFields().getCount();
                    for (int f = 0; f < count; ++f) {
                        if (table.getBaseFields().get(f).getShowAllItems()) {
                            includeByTable[f] = true;
                        }
                    }
                }
            }
        }

        return includeByTable;
    }

    /**
     * Copies items from the earlier version of a field into its rebuilt version, marking
     * non-calculated ones missing. Calculated items are always appended. Other items are
     * considered only while the target has fewer than 65534 items and the source field is
     * ungrouped; ReserveMissingPivotItemType then decides: 0 keeps everything when includeAll is
     * set and otherwise skips items already marked missing, 1 keeps all, 2 or any other value
     * skips all. isMissing is set on the item object taken from the source field itself.
     */
    private void copyMissingItems(final PivotCacheField sourceField, final PivotCacheField targetField, final HashMap varMap, final int byPassFilter, final PivotRefreshContext context, final boolean includeAll) {
        if (sourceField.items == null || sourceField.items.getCount() == 0 || targetField.items == null) {
            return;
        }

        PivotItemCollection target = targetField.items;
        // Cap of 65534 items per target field; a calculated item arriving at the cap must first
        // evict a missing item.
        int maxVisibleItems = 65534;
        // saveVersion limits how many non-calculated values one call may add, with -1 meaning
        // 65535; cnt counts only values added through the value-map branch.
        int max = this.saveVersion;
        if (max == -1) {
            max = 65535;
        }

        int cnt = 0;
        for (int i = 0; i < sourceField.items.getCount(); ++i) {
            CellValue2 item = sourceField.items.getItem(i);
            if (item.isCalculated) {
                if (target.getCount() >= maxVisibleItems) {
                    // make room by dropping the first missing item; give up if a regular item comes first
                    int j = 0;
                    while (j < target.getCount()) {
                        CellValue2 cv = target.getItem(j);
                        if (cv.isCalculated) {
                            ++j;
                            continue;
                        }
                        if (cv.isMissing) {
                            target.removeAt(j);
                            break;
                        }
                        return;
                    }
                }
                target.add(item);
                if (sourceField.hasRangeFlags()) {
                    targetField.mergeRangeFlags(sourceField);
                }
            } else {
                if (target.getCount() < maxVisibleItems) {
                    if (sourceField.group == null) {
                        boolean toSkip = false;
                        if (context.settings.getReserveMissingPivotItemType() == 0 && includeAll) {
                            toSkip = false;
                        } else {
                            switch (context.settings.getReserveMissingPivotItemType()) {
                                case 0: {
                                    toSkip = item.isMissing;
                                    break;
                                }
                                case 1: {
                                    toSkip = false;
                                    break;
                                }
                                case 2: {
                                    toSkip = true;
                                    break;
                                }
                                default: {
                                    toSkip = true;
                                    break;
                                }
                            }
                        }

                        if (!toSkip) {
                            // A value with no cache representation is kept only when byPassFilter
                            // is -1, and then sets FlagOneExtra; any other value is kept only if
                            // varMap has no entry for it and the saveVersion limit is not yet
                            // reached.
                            Object cacheValue = PivotRecordTable.toCacheValue(item);
                            if (cacheValue == null) {
                                if (byPassFilter == -1) {
                                    item.isMissing = true;
                                    target.add(item);
                                    targetField.setFlagOneExtra(true);
                                }
                            } else if (varMap.get(cacheValue) == null && cnt < max) {
                                ++cnt;
                                item.isMissing = true;
                                target.add(item);
                                // Type flags follow updateFieldFlags, except that integers are
                                // judged by isInteger and type 4 sets nothing here.
                                switch (item.getValueType()) {
                                    case 0: {
                                        targetField.setFlagSixteen(true);
                                        break;
                                    }
                                    case 1: {
                                        if (item.isInteger()) {
                                            targetField.setFlagTwoExtra(true);
                                            break;
                                        }
                                        targetField.setFlagFourExtra(true);
                                        break;
                                    }
                                    case 2: {
                                        targetField.setFlagSixtyFour(true);
                                        break;
                                    }
                                    case 3: {
                                        targetField.setDateFlagged(true);
                                        break;
                                    }
                                    case 5: {
                                        targetField.setFlagThirtyTwo(true);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * After a refresh, rewrites each groupItems entry of the fields from collectFields, turning a
     * position in context.fields into the position of the same-named field in items. An entry
     * pointing at old position 3, field Qty, becomes 5 if Qty now sits at position 5; entries that
     * cannot be mapped keep their value.
     */
    @Override
    void remapItemIndexes(final PivotRefreshContext context) {
        ArrayList<PivotCacheField> groupedFields = new ArrayList<PivotCacheField>();
        if (this.items != null) {
            this.collectFields(groupedFields);
        }
        for (int size2 = groupedFields.size(), i = 0; i < size2; ++i) {
            ArrayList<PivotItemIndex> groupItems = groupedFields.get(i).groupItems;
            if (groupItems != null) {
                for (int size3 = groupItems.size(), j = 0; j < size3; ++j) {
                    PivotItemIndex index = groupItems.get(j);
                    index.index = this.mapFieldIndex(index.index, context.fields, this.items);
                }
            }
        }
    }

    /**
     * Returns index unchanged when either list is null, the low 16 bits are past the old list, or
     * no new field shares the old field's name. Otherwise it returns only the new position,
     * dropping any bits above the low 16. Fields in newTargets must have non-null names, because
     * equals is called on them.
     */
    private int mapFieldIndex(final int index, final ArrayList oldTargets, final ArrayList newTargets) {
        if (null == oldTargets || (index & 0xFFFF) >= oldTargets.size() || newTargets == null) {
            return index;
        }
        PivotCacheField tmp = null;
        PivotCacheField oldTarget = (PivotCacheField) oldTargets.get(index & 0xFFFF);
        for (int i = 0, len = newTargets.size(); i < len; ++i) {
            tmp = (PivotCacheField) newTargets.get(i);
            if (tmp.name.equals(oldTarget.name)) {
                return i;
            }
        }
        return index;
    }

    /**
     * Re-aims page filters after a refresh. Areas without filters get field position 0. For each
     * filter, the low 16 bits of pf.e() select a field in both context.fields and items, so old
     * and new fields are paired by position, not by name as in remapItemIndexes. Each Integer in
     * pf.c becomes the index of the matching item in the new field and stays as is when nothing
     * matches. The first filter's field sets the area's field position.
     */
    @Override
    void updatePageFilters(final PivotRefreshContext context) {
        if (this.cacheFieldSet == null) {
            return;
        }
        for (int count = this.cacheFieldSet.getCount(), j = 0; j < count; ++j) {
            PivotArea area = null;
            PivotAreaFilterCollection filter = null;
            int filterCount = 0;
            PivotAreaFilter pf = null;
            int indexCount = 0;
            PivotCacheField oldTarget = null;
            PivotCacheField newTarget = null;
            area = this.cacheFieldSet.get(j);
            if (null == area.location || null == area.location.filters || area.location.filters.getCount() == 0) {
                area.setFieldPosition(0, area.getPosition());
            } else {
                filter = area.location.filters;
                filterCount = filter.getCount();
                ArrayList indexes = null;
                for (int k = 0; k < filterCount; ++k) {
                    pf = filter.get(k);
                    indexes = pf.c;
                    indexCount = indexes.size();
                    for (int l = 0; l < indexCount; ++l) {
                        oldTarget = (context.fields == null) ? null : (PivotCacheField) context.fields.get(pf.e() & 0xFFFF);
                        newTarget = (PivotCacheField) this.items.get(pf.e() & 0xFFFF);
                        int index = this.findMatchingItem(((Integer) indexes.get(l)).intValue(), (oldTarget == null) ? null : oldTarget.items, newTarget.items);
                        if (index != -1) {
                            indexes.set(l, index);
                        }
                    }
                    if (k == 0) {
                        area.setFieldPosition(pf.e() & 0xFFFF, area.getPosition());
                    }
                }
            }
        }
    }

    /**
     * Finds the new position of the item at index in the old list with CellValue2.matches, taking
     * the first match; -1 when either list is null, index is out of range, or no item matches.
     */
    private int findMatchingItem(final int index, final PivotItemCollection oldTargetItems, final PivotItemCollection newTargetItems) {
        if (null == oldTargetItems || index >= oldTargetItems.getCount() || newTargetItems == null) {
            return -1;
        }
        CellValue2 item = oldTargetItems.getItem(index);
        for (int i = 0, len = newTargetItems.getCount(); i < len; ++i) {
            CellValue2 curItem = newTargetItems.getItem(i);
            if (curItem.matches(item)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Stamps the refresh time and stores it in version as a date serial that honours the
     * workbook's 1904 setting, then rebuilds from the handler. rawData is cleared first so
     * getSourceId falls back to the new table. Only kind 1 uses the context; kind 4 rebuilds
     * without it and other kinds rebuild nothing.
     */
    @Override
    void refresh(final PivotRefreshContext context) {
        this.refreshDate = DateTime.getNow();
        this.version = CellsHelper.getDoubleFromDateTime(this.refreshDate, this.sources.worksheets.o().getSettings().getDate1904());
        this.rawData = null;
        switch (this.handler.getSourceType()) {
            case 1: {
                this.refreshFromRange((FormulaOperand) this.handler, context);
                break;
            }
            case 4: {
                this.buildFromMultiRange((ArrayToken) this.handler);
                break;
            }
        }
    }

    /**
     * Rebuilds fields and records from a single range; an unresolved range leaves everything
     * untouched. The header row gives one field per column, the following rows fill the table, and
     * syncFields finally merges in the context's fields. Absent cells, skipped columns and skipped
     * rows all set FlagOneExtra on the affected fields.
     */
    private void refreshFromRange(final FormulaOperand operand, final PivotRefreshContext context) {
        Range range = operand.getRange();

        if (range == null) {
            return;
        }

        Cells cells = range.b;
        String valuesStr = this.sources.worksheets.o().getSettings().getGlobalizationSettings().getPivotSettings().getTextOfProtectedName("Values");
        int fr = range.getFirstRow();
        int fc = range.getFirstColumn();
        int colCount = range.getColumnCount();
        int lc = fc + range.getColumnCount() - 1;
        // The current field list goes to the context before items is replaced; after this line the
        // old fields are reachable only through the context.
        context.setPreviousFields(this.items);
        this.items = new ArrayList(range.getColumnCount());
        int lr = range.getFirstRow() + range.getRowCount() - 1;
        // Records stop at the sheet's last data row or the range end, whichever is smaller, with
        // at least one record. For a range from row 0 to row 100 with data up to row 40, rc =
        // min(41, 100) = 41, giving 41 records; if the minimum is not past the first row, rc
        // becomes first row + 1 and gives 1 record.
        int rc = Math.min(cells.getMaxDataRow() + 1, lr);
        if (rc <= range.getFirstRow()) {
            rc = range.getFirstRow() + 1;
        }
        int recordCount = rc - range.getFirstRow();
        this.table = new PivotRecordTable(this, recordCount, colCount);
        // Names are de-duplicated ignoring case, and the localized Values text is reserved first,
        // so a header equal to it also gets a suffix. Blank headers become Column plus the column
        // offset. Headers A, a, blank, blank give A, a2, Column2, Column3; the suffix starts at 2
        // and grows until unused.
        HashMap sameName = new HashMap();
        sameName.put(valuesStr.toLowerCase(), -1);
        Row row = cells.getRows().get(fr);

        for (int col = 0; col < range.getColumnCount(); ++col) {
            Cell c = row.a(col + fc, true, false);
            String name = (c == null) ? null : c.j();
            if (StringUtil.isNullOrEmpty(name)) {
                name = "Column" + col;
            }
            String nameLower = name.toLowerCase();
            if (sameName.containsKey(nameLower)) {
                int append;
                for (append = 2; sameName.containsKey(nameLower + append); ++append) {
                }
                name += append;
                nameLower += append;
            }
            sameName.put(nameLower, col);
            CellAreaList.add(this.items, new PivotCacheField(this, name, false));
        }

        // ri_row is the last row index seen, starting at the header row; fr moves to the first
        // data row, so rowInfo.index - fr is the record number.
        int ri_row = fr;
        boolean rowsAreVirtual = true;
        ++fr;
        CellRecord re = new CellRecord();
        new CellRecord();
        RowIterator iterator = cells.getRows().a.iterate(fr, rc, false);
        ByteUtil sr = new ByteUtil();

        while (iterator.moveNext()) {
            RowCells row2 = iterator.current();
            ByteUtil rowInfo = row2.getRowInfo(sr, 15);
            // A jump of more than one row means rows with no stored cells lie in between, so all
            // fields are flagged; a header at row 0 with the first stored row at 3 triggers it.
            if (rowsAreVirtual && ri_row + 1 < rowInfo.index) {
                this.markAllFieldsMissing();
                rowsAreVirtual = true;
            }
            ri_row = rowInfo.index;

            CellIterator iter = row2.getCellIterator(fc, lc, false);
            if (iter == null) {
                if (rowsAreVirtual && ri_row + 1 < rowInfo.index) {
                    this.markAllFieldsMissing();
                    rowsAreVirtual = true;
                }
                continue;
            }

            CacheValue[] rowValues = (CacheValue[]) this.getTable().get(rowInfo.index - fr);
            // ci is the last column handled in this row. Columns between it and the next stored
            // cell are flagged, and after the last cell the columns from ci + 1 up to, but not
            // including, lc. With fc 2, cells in columns 2 and 5 flag columns 3 and 4.
            int ci = fc - 1;
            while (true) {
                int i = iter.next();
                if (i < 0) {
                    if (ci < lc) {
                        this.markFieldsMissing(rowValues, fc, ci + 1, lc);
                    }
                    break;
                }
                CellRecord cr = row2.getCell(i, re, 7);
                short col = cr.column;
                int colIndex = col - fc;
                if (ci + 1 < col) {
                    this.markFieldsMissing(rowValues, fc, ci + 1, col);
                }
                this.addCellValue(cells, row2, cr, (PivotCacheField) this.items.get(colIndex), colIndex, rowValues);
                ci = col;
            }
        }

        // Rows after the last stored one, up to rc, also count as missing for every field.
        if (rowsAreVirtual && ri_row < rc) {
            this.markAllFieldsMissing();
        }

        this.syncFields(context);
    }

    private void markAllFieldsMissing() {
        for (Object field : this.items) {
            ((PivotCacheField) field).setFlagOneExtra(true);
        }
    }

    /**
     * Flags the fields for columns from up to to, exclusive, turning column numbers into field
     * positions by subtracting firstColumn.
     */
    private void markFieldsMissing(final CacheValue[] values, final int firstColumn, final int from, final int to) {
        for (int col = from; col < to; ++col) {
            ((PivotCacheField) this.items.get(col - firstColumn)).setFlagOneExtra(true);
        }
    }

    /**
     * Merges the fields in context.fields, read as tmp, into the fresh list. Context fields with a
     * formula, needing a string table, or grouped with no items are appended after the size1
     * fields built from the source. Each field then takes the group, baseIndex and missing items
     * of the same-named context field found through context.fieldIndexByName. Source fields are
     * processed before appended ones, which matters because an appended field is removed when
     * removedGroups marks its group's base field.
     */
    private void syncFields(final PivotRefreshContext context) {
        PivotCacheField field = null;
        ArrayList tmp = context.fields;
        int size1 = this.items.size();
        PivotCacheField pcf = null;
        boolean[] hasDepItems = null;
        int idx = 0;
        for (int i = 0; i < tmp.size(); ++i) {
            field = (PivotCacheField) tmp.get(i);
            if (field.formula != null || field.needsStringTable() || (field.items != null && field.items.getCount() == 0 && field.group != null) || (field.items == null && field.group != null)) {
                CellAreaList.add(this.items, field);
            }
        }

        context.removedGroups = new boolean[this.items.size()];
        // fieldsChanged is true when the counts differ or, for fields not needing a string table,
        // a name differs at the same position.
        context.fieldsChanged = (this.items.size() != tmp.size());
        int s;
        int i;
        for (i = 0; i < this.items.size(); ++i) {
            field = (PivotCacheField) this.items.get(i);
            if (!context.fieldsChanged && field != null && tmp != null && !field.needsStringTable() && i < tmp.size() && !StringUtil.areEqual(field.name, ((PivotCacheField) tmp.get(i)).name)) {
                context.fieldsChanged = true;
            }
            Object obj = context.fieldIndexByName.get(field.name);
            pcf = null;
            if (obj != null) {
                pcf = (PivotCacheField) tmp.get((int) obj);
            }

            if (pcf != null) {
                if (pcf.items != null && pcf.items.getCount() > 0) {
                    int[] knownCount = new int[2];
                    // knownCount[1] from buildValueMap becomes copyMissingItems' byPassFilter. A
                    // field with null items that is not plain marks the fields as changed instead
                    // of receiving items.
                    HashMap map = this.getTable().buildValueMap(field, knownCount);
                    if (field.items == null && !field.isPlainField()) {
                        context.fieldsChanged = true;
                    } else if (tmp != null && i < tmp.size()) {
                        if (hasDepItems == null) {
                            // Show-all flags are computed once, for the first field that needs
                            // them, and looked up by the field's position i.
                            hasDepItems = this.getShowAllItemsFlags();
                        }
                        this.copyMissingItems(pcf, field, map, knownCount[1], context, (i < hasDepItems.length) ? hasDepItems[i] : false);
                    }
                }

                // Group and baseIndex come over from the same-named field whether or not items
                // were copied.
                field.group = pcf.group;
                field.baseIndex = pcf.baseIndex;
            }

            if (field.group != null) {
                // For fields built from the source (i < size1), the group's own index becomes i,
                // and parentIndex is translated from a position in the context's fields to the
                // last same-named position in items.
                if (i < size1) {
                    if (field.group.groupIndex != -1) {
                        field.group.groupIndex = i;
                    }
                    if (field.group.parentIndex != -1) {
                        s = field.group.parentIndex;
                        if (s < tmp.size()) {
                            idx = this.findFieldIndex(((PivotCacheField) tmp.get(s)).name);
                            if (idx != -1) {
                                field.group.parentIndex = idx;
                            }
                        }
                    }

                    PivotCacheField groupField = field;
                    // For type 1 groups the first grouped sibling's group decides. A type 2 group
                    // with limits is dropped unless the field is date-only, and one without limits
                    // unless the field is numeric-only; removedGroups[i] records the drop.
                    int t = field.group.getType();
                    if (t == 1) {
                        PivotCacheField[] ff = field.getGroupedSiblings();
                        if (ff != null && ff.length > 0) {
                            groupField = ff[0];
                        } else {
                            groupField = null;
                        }
                    }

                    if (field.items != null && groupField != null && groupField.group.getType() == 2) {
                        if (groupField.group.hasLimits()) {
                            if (!field.isDateOnly()) {
                                field.group = null;
                                context.groupsRemoved = true;
                                context.removedGroups[i] = true;
                            }
                        } else if (!field.isNumericOnly()) {
                            field.group = null;
                            context.groupsRemoved = true;
                            context.removedGroups[i] = true;
                        }
                    }
                } else {
                    // For appended fields, if the group at position s was dropped, the field is
                    // removed and i steps back so the next field is not skipped. Otherwise
                    // groupIndex is translated by name and the item range is resized to the base
                    // field's item count.
                    s = field.group.groupIndex;
                    if (context.groupsRemoved && s >= 0 && s < context.removedGroups.length && context.removedGroups[s]) {
                        this.items.remove(i);
                        --i;
                    } else {
                        if (s >= 0 && s < tmp.size()) {
                            idx = this.findFieldIndex(((PivotCacheField) tmp.get(s)).name);
                            if (idx != -1) {
                                field.group.groupIndex = idx;
                            }
                        }

                        pcf = (PivotCacheField) this.items.get(field.group.groupIndex);
                        // Growth appends the values 0, 1, ... for the shortfall, and shrinking
                        // cuts the tail: a base of 7 items with a range of 5 adds 0 and 1, while a
                        // base of 3 with a range of 5 removes 2 entries from position 3.
                        if (field.group.itemRange != null && pcf.items.getCount() != field.group.itemRange.getCount()) {
                            int baseCount = pcf.items.getCount();
                            FieldItemRange itemRange = field.group.itemRange;
                            int rangeCount = itemRange.getCount();
                            if (baseCount > itemRange.getCount()) {
                                s = 0;
                                while (s < baseCount - rangeCount) {
                                    itemRange.add(s);
                                    ++s;
                                }
                            } else if (baseCount < itemRange.getCount()) {
                                itemRange.removeRange(baseCount, itemRange.getCount() - baseCount);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Searches from the end, so with duplicate names the last position wins; -1 when no field has
     * the name, and str must be non-null.
     */
    private int findFieldIndex(final String str) {
        int idx = -1;
        for (int i = this.items.size() - 1; i >= 0; --i) {
            if (str.equals(((PivotCacheField) this.items.get(i)).name)) {
                idx = i;
                break;
            }
        }
        return idx;
    }

    /**
     * Fills a page field from the page item each range selects at position index. The selections
     * are sorted ascending by a bubble sort that stops after a pass without swaps, then each
     * distinct value adds pageItems[index][value] once, in sorted order, and any -1 adds one blank
     * item at the end. Selections 2, -1, 0, 2 sort to -1, 0, 2, 2 and give items 0 and 2 then a
     * blank. The field at the same earlier position supplies the name and, if it had more items,
     * its calculated items.
     */
    private void buildPageField(final ArrayToken arrayExpr, final int index, final PivotCacheField pageField, final PivotCacheField cacheDef) {
        boolean includeAll = true;
        HashMap<Object, Integer> map = new HashMap<Object, Integer>();
        PivotItemCollection unique = new PivotItemCollection();
        int idx = 0;
        int n = 0;
        int[] selections = new int[arrayExpr.ranges.length];
        for (int i = 0; i < arrayExpr.ranges.length; ++i) {
            selections[i] = arrayExpr.ranges[i].pageItemIndexes[index];
        }
        int lowest = 0;
        boolean swapped = false;
        for (int i = 0; i < selections.length; ++i) {
            swapped = false;
            for (int j = selections.length - 2; j >= i; --j) {
                if (selections[j + 1] < selections[j]) {
                    lowest = selections[j + 1];
                    selections[j + 1] = selections[j];
                    selections[j] = lowest;
                    swapped = true;
                }
            }
            if (!swapped) {
                break;
            }
        }
        for (int i = 0; i < selections.length; ++i) {
            int kv = selections[i];
            if (kv == -1) {
                if (includeAll) {
                    includeAll = false;
                }
            } else {
                // The empty loop stops n at the first earlier slot holding the same value, so n ==
                // i means kv is seen for the first time.
                for (n = 0; n < i && kv != selections[n]; ++n) {
                }
                if (n == i) {
                    map.put(arrayExpr.pageItems[index][kv], idx);
                    unique.add(arrayExpr.pageItems[index][kv]);
                    ++idx;
                }
            }
        }
        if (!includeAll) {
            unique.addBlankItem();
        }
        if (cacheDef != null) {
            pageField.name = cacheDef.name;
            if (cacheDef.items != null && cacheDef.items.getCount() > unique.getCount()) {
                for (CellValue2 cvTag : (Iterable<CellValue2>) cacheDef.items) {
                    if (cvTag.isCalculated) {
                        unique.add(cvTag);
                    }
                }
            }
        }
        pageField.items = unique;
        pageField.setFlagSixtyFour(true);
    }

    /**
     * Stores one cell in slot colindex of values and sets the field's type flags. A null record or
     * type 0 stores a missing value with FlagOneExtra. Type 1 doubles from 0 up to below 2958466
     * with a date style become DateTime values. Type 2 is boolean, type 3 a byte, and type 6 an
     * int stored as a date or an integer; any other type is taken as a string.
     */
    private void addCellValue(final Cells cells, final RowCells row, CellRecord cr, final PivotCacheField field, final int colindex, final CacheValue[] values) {
        if (cr == null) {
            field.setFlagOneExtra(true);
            this.getTable().setMissing(values, colindex);
            return;
        }

        CellRecord ce = cr.getValueRecord();
        switch (ce.type) {
            case 0: {
                field.setFlagOneExtra(true);
                this.getTable().setMissing(values, colindex);
                break;
            }
            case 1: {
                double val = (double) ce.value;
                boolean handled = false;
                if (val >= 0.0 && val < 2958466.0 && Cell.a(cells, row, cr).isDateTime()) {
                    field.setDateFlagged(true);
                    DateTime dval = CellsHelper.getDateTimeFromDouble(val, cells.p().o().getSettings().getDate1904());
                    this.getTable().setDateTime(values, colindex, dval);
                    handled = true;
                }
                if (!handled) {
                    // 42.0 sets FlagTwoExtra, while 42.5, or any value above 9.22e18 in magnitude,
                    // sets FlagFourExtra.
                    if (Math.abs(val) <= 9.223372036854776E18 && val == (double) (long) val) {
                        field.setFlagTwoExtra(true);
                    } else {
                        field.setFlagFourExtra(true);
                    }
                    this.getTable().setDouble(values, colindex, val);
                }
                break;
            }
            case 2: {
                this.getTable().setBoolean(values, colindex, (boolean) ce.value);
                field.setFlagSixteen(true);
                break;
            }
            case 3: {
                this.getTable().setByte(values, colindex, (byte) ce.value);
                field.setFlagThirtyTwo(true);
                break;
            }
            case 6: {
                Style style = Cell.a(cells, row, cr);
                int d = (int) ce.value;
                if (style.isDateTime()) {
                    field.setDateFlagged(true);
                    DateTime dtm = CellsHelper.getDateTimeFromDouble((double) d, cells.p().o().getSettings().getDate1904());
                    this.getTable().setDateTime(values, colindex, dtm);
                } else {
                    field.setFlagTwoExtra(true);
                    this.getTable().setDouble(values, colindex, (double) d);
                }
                break;
            }
            default: {
                String s = (String) ce.value;
                // Strings over 255 characters are cut to 255 in a shared cache; otherwise the
                // whole string is kept and the field is marked with setServerField.
                if (s.length() > 255) {
                    if (this.isSharedCache) {
                        s = s.substring(0, 255);
                    } else {
                        field.setServerField(true);
                    }
                }
                this.getTable().setString(values, colindex, s);
                // FlagSixtyFour is set only when the field has no range flags yet.
                if (!field.hasRangeFlags()) {
                    field.setFlagSixtyFour(true);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Null when the list is null or too short, so the first build from the constructor, which has
     * no earlier fields, keeps the default names.
     */
    private PivotCacheField getFieldAt(final ArrayList list, final int index) {
        if (list != null && index < list.size()) {
            return (PivotCacheField) list.get(index);
        }
        return null;
    }

    /**
     * Builds the consolidation layout: Row, Column and Value fields followed by one Page field per
     * page item set, each taking the name of the field at the same position in the earlier list,
     * so renamed fields keep their names. Each range's header row supplies Column items, its first
     * column supplies Row items, and every body cell becomes a record.
     */
    private void buildFromMultiRange(final ArrayToken arrayExpr) {
        PivotCacheField rfield = null;
        PivotCacheField cfield = null;
        PivotCacheField vfield = null;
        PivotCacheField pfield = null;
        PivotCacheField ofield = null;
        int baseFieldCount = 3;
        // flen is 3 plus the number of page fields; it is also the record width.
        int flen = baseFieldCount + ((arrayExpr.pageItems == null) ? 0 : arrayExpr.pageItems.length);
        ArrayList ofields = this.items;
        this.items = new ArrayList(flen);

        rfield = new PivotCacheField(this, "Row", true);
        CellAreaList.add(this.items, rfield);

        ofield = this.getFieldAt(ofields, 0);
        if (ofield != null) {
            rfield.name = ofield.name;
        }

        cfield = new PivotCacheField(this, "Column", true);
        CellAreaList.add(this.items, cfield);

        ofield = this.getFieldAt(ofields, 1);
        if (ofield != null) {
            cfield.name = ofield.name;
        }

        vfield = new PivotCacheField(this, "Value", false);
        CellAreaList.add(this.items, vfield);

        ofield = this.getFieldAt(ofields, 2);
        if (ofield != null) {
            vfield.name = ofield.name;
        }

        // Each page field is added to items first, because buildPageField reaches it through items
        // at position 3 + i.
        if (arrayExpr.pageItems != null) {
            for (int i = 0; i < arrayExpr.pageItems.length; ++i) {
                pfield = new PivotCacheField(this, "Page" + (i + 1), true);
                CellAreaList.add(this.items, pfield);
                ofield = getFieldAt(ofields, baseFieldCount + i);
                this.buildPageField(arrayExpr, i, (PivotCacheField) this.items.get(baseFieldCount + i), ofield);
            }
        }

        // Each range adds (rows - 1) * (columns - 1) records, leaving out its header row and
        // column: a 5 by 4 range gives 4 * 3 = 12.
        int datacnt = 0;
        for (int i = 0; i < arrayExpr.ranges.length; ++i) {
            Range range = arrayExpr.ranges[i].reference.getRange();
            datacnt += (range.getRowCount() - 1) * (range.getColumnCount() - 1);
        }
        this.table = new PivotRecordTable(this, datacnt, flen);
        // The Row and Column item collections and their lookup maps are created once and reused
        // for every range.
        HashMap<Object, Integer> rdata = new HashMap<Object, Integer>();
        PivotItemCollection ritems = new PivotItemCollection();
        int[] ritemState = new int[]{0, -1};
        rfield.items = ritems;
        int[] ritemMap = new int[1];
        CacheValue[] rvalues = new CacheValue[1];
        HashMap<Object, Integer> cdata = new HashMap<Object, Integer>();
        PivotItemCollection citems = new PivotItemCollection();
        cfield.items = citems;
        int[] citemState = new int[]{0, -1};
        int[] citemMap = new int[1];
        // curRecordIndex continues across ranges, so records are laid out range by range, then row
        // by row, then column by column.
        int curRecordIndex = 0;
        for (int i = 0; i < arrayExpr.ranges.length; ++i) {
            Range range = arrayExpr.ranges[i].reference.getRange();
            Cells cells = range.b;
            int firstRow = range.getFirstRow();
            int rows = range.getRowCount() - 1;
            int firstCol = range.getFirstColumn();
            int cols = range.getColumnCount() - 1;
            int[] pageIndexes = null;
            int[] cindex = null;
            CacheValue[] cvalues = null;
            if (arrayExpr.ranges[i].pageItemIndexes != null) {
                pageIndexes = new int[arrayExpr.ranges[i].pageItemIndexes.length];
                for (int j = 0; j < pageIndexes.length; ++j) {
                    if (arrayExpr.ranges[i].pageItemIndexes[j] == -1) {
                        // -1 selects the blank item appended at the end of that page field
                        pageIndexes[j] = ((PivotCacheField) this.items.get(baseFieldCount + j)).items.getCount() - 1;
                    } else {
                        pageIndexes[j] = arrayExpr.ranges[i].pageItemIndexes[j];
                    }
                }
            }
            cindex = new int[cols];
            cvalues = new CacheValue[cols];
            // Header cells at columns 1 to cols of the range are read into cvalues and turned into
            // Column item indexes in cindex, one per body column.
            for (int j = 1; j <= cols; ++j) {
                Cell cell = cells.a(firstRow, firstCol + j, false);
                Cell tmpCell = cell;

                this.addCellValue(cells, tmpCell.b.rowCells, tmpCell.c, cfield, j - 1, cvalues);
                cindex[j - 1] = PivotRecordTable.indexItem(cvalues[j - 1], cfield, citems, cdata, citemState);
            }
            // Row labels go through the single-slot rvalues buffer, overwritten for each row
            // before its item index is taken.
            for (int j = 1; j <= rows; ++j) {
                Cell cell2 = cells.a(j + firstRow, firstCol, false);
                Cell tmpCell2 = cell2;
                this.addCellValue(cells, tmpCell2.b.rowCells, tmpCell2.c, rfield, 0, rvalues);
                int index = PivotRecordTable.indexItem(rvalues[0], rfield, ritems, rdata, ritemState);
                // Record layout: slot 0 holds the Row item index, slot 1 the Column item index,
                // slot 2 the cell value, and slots 3 onward the page item indexes masked to 16
                // bits. A null from checkCell reaches addCellValue as a null record and is stored
                // as missing.
                for (int k = 0; k < cols; ++k) {
                    CacheValue[] cpvalues = null;
                    cpvalues = (CacheValue[]) ((PivotRecordTable) this.table).get(curRecordIndex);
                    ((PivotRecordTable) this.table).setItemIndex(cpvalues, 0, index);
                    ((PivotRecordTable) this.table).setItemIndex(cpvalues, 1, cindex[k]);
                    Cell cell3 = cells.checkCell(j + firstRow, firstCol + k + 1);
                    Cell tmpCell3 = cell3;
                    this.addCellValue(cells, tmpCell3 == null ? null : tmpCell3.b.rowCells, (tmpCell3 == null) ? null : tmpCell3.c, vfield, 2, cpvalues);
                    for (int l = 0; pageIndexes != null && l < pageIndexes.length; ++l) {
                        ((PivotRecordTable) this.table).setItemIndex(cpvalues, l + baseFieldCount, pageIndexes[l] & 0xFFFF);
                    }
                    ++curRecordIndex;
                }
            }
        }
    }

    /**
     * Paged state is bit 4 of the flag word, set by default through the constructor's 37.
     */
    @Override
    boolean isPaged() {
        return this.hasFlag(4);
    }

    @Override
    void setPaged(final boolean value) {
        this.setFlag(value, 4);
    }

    /**
     * Clears flagValue's bits, then sets them again, masked to 16 bits, only when value is true:
     * from 37, setFlag(false, 4) gives 33. A flag above 0xFFFF can only be cleared, and hasFlag
     * masks the same way, so it always reads as unset.
     */
    @Override
    void setFlag(final boolean value, final int flagValue) {
        this.fieldCount &= ~flagValue;
        this.fieldCount |= (value ? (flagValue & 0xFFFF) : 0);
    }

    @Override
    boolean hasFlag(final int flagValue) {
        return (this.fieldCount & 0xFFFF & flagValue) != 0x0;
    }

    /**
     * Passes fp over the source references: the single operand for kind 1, or each consolidation
     * range in order for kind 4, stopping as soon as fp reports isDone. Without a handler nothing
     * is visited.
     */
    @Override
    void accept(final FormulaHandlerBase fp) {
        if (this.handler == null) {
            return;
        }

        if (this.handler.getSourceType() == 1) {
            ((FormulaOperand) this.handler).accept(fp);
        } else if (this.handler.getSourceType() == 4) {
            ArrayToken token = (ArrayToken) this.handler;
            for (int i = 0; i < token.ranges.length; ++i) {
                token.ranges[i].reference.accept(fp);
                if (fp.isDone()) {
                    break;
                }
            }
        }
    }
}
