/*
 * Models one field of a pivot cache: its name, its distinct items, numeric or date bounds, formula
 * or binary data, and an optional grouping descriptor. Two short bit sets hold its state.
 * extraFlagBits records which value kinds were seen while items were indexed (blank, whole number,
 * fractional number, date, boolean, error, string), together with the database, server and
 * data-field markers, and the type predicates combine those bits. Bounds are computed lazily from
 * the items, and the owning table is asked to index the items first when there are none. Grouping
 * calls go through the owning PivotDataSource to create or drop group fields, then update every
 * PivotTable that shares the cache.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.cells.engine.pivot.runtime.util.ArrayHelper;
import com.belvovio.merger.internal.cells.engine.pivot.runtime.util.StringUtil;
import java.util.ArrayList;
import java.util.Iterator;

class PivotCacheField
{
    String name;
    byte[] binaryData;
    int position;
    /**
     * Stays -1 unless set elsewhere or copied in copyFrom.
     */
    int baseIndex = -1;
    /**
     * Slot 0 holds the lower bound and slot 1 the upper bound, both as workbook serial numbers;
     * null until set or computed.
     */
    double[] bounds;
    private short flagBits;
    /**
     * Bits of extraFlagBits are written by PivotRecordTable.indexItem as values are indexed and
     * read by the type predicates below.
     */
    private short extraFlagBits;
    private PivotDataSource pivotCache;
    /**
     * Null until indexed; indexItems sets it back to null when a column has too many distinct
     * values.
     */
    PivotItemCollection items;
    /**
     * Presence of a group switches getFieldKind away from 0 and drives applyGrouping and
     * removeGrouping.
     */
    PivotFieldInfo group;
    String formula;
    ArrayList groupItems;
    
    PivotDataSource getCache() {
        return this.pivotCache;
    }
    
    /**
     * Converts the date to a serial number using the workbook's 1904 setting, so date bounds share
     * the numeric scale that computeBounds uses.
     */
    void setBound(final boolean lower, final DateTime dateTime) {
        this.setBound(lower, CellsHelper.getDoubleFromDateTime(dateTime, this.pivotCache.cacheSource.owner.getWorkbook().getSettings().getDate1904()));
    }
    
    void setBound(final boolean lower, final double value) {
        // Allocated on first use; the slot not being set keeps 0 until it is set as well.
        if (this.bounds == null) {
            this.bounds = new double[2];
        }
        this.bounds[lower ? 0 : 1] = value;
    }
    
    /**
     * Same lookup as getBounds, converted back to dates; when no bounds can be computed (for
     * example a field with string, boolean or error values), both entries are DEFAULT_DATE.
     */
    DateTime[] getDateBounds() {
        if (this.bounds == null) {
            this.computeBounds(true);
        }
        if (this.bounds == null) {
            return new DateTime[] { PivotConstants.DEFAULT_DATE, PivotConstants.DEFAULT_DATE };
        }
        return new DateTime[] { CellsHelper.getDateTimeFromDouble(this.bounds[0], this.pivotCache.cacheSource.owner.getWorkbook().getSettings().getDate1904()), CellsHelper.getDateTimeFromDouble(this.bounds[1], this.pivotCache.cacheSource.owner.getWorkbook().getSettings().getDate1904()) };
    }
    
    /**
     * Returns the field's own array, so writing into the result changes this field; when nothing
     * can be computed, a new zero pair is returned and nothing is stored.
     */
    double[] getBounds() {
        if (this.bounds == null) {
            this.computeBounds(true);
        }
        if (this.bounds == null) {
            return new double[2];
        }
        return this.bounds;
    }
    
    /**
     * With reindex true and no items yet, the owning table indexes this field first; data fields
     * are skipped because indexItems drops their items.
     */
    void computeBounds(final boolean reindex) {
        if (reindex && this.items == null && !this.isDataField() && this.getCache().getTable() != null) {
            this.getCache().getTable().indexItems(this, new int[2]);
        }
        final boolean dateFlagged = this.isDateFlagged();
        // Bounds are only computed when the field holds numbers or dates and none of the boolean,
        // error or string bits (0x70) is set; otherwise bounds are left as they were.
        if ((this.isNumericFlagged() || dateFlagged) && !this.hasRangeFlags()) {
            this.bounds = new double[2];
            if (!dateFlagged) {
                // Starts inverted so the first number replaces both ends; items 5, 2, 9 end as [2,
                // 9].
                this.bounds[0] = Double.MAX_VALUE;
                this.bounds[1] = -1.7976931348623157E308;
            }
            else {
                // The lower end starts at a fixed high serial and the upper end at 0, so the first
                // date replaces both.
                this.bounds[0] = 2958466.0;
            }
            for (final CellValue2 cellValue2 : (Iterable<CellValue2>) this.items) {
                switch (cellValue2.getValueType()) {
                    case 1: {
                        // In a date field, plain numbers are ignored and only dates move the
                        // bounds.
                        if (dateFlagged) {
                            continue;
                        }
                        final double number = cellValue2.getNumberValue();
                        if (this.bounds[0] > number) {
                            this.bounds[0] = number;
                        }
                        if (this.bounds[1] >= number) {
                            continue;
                        }
                        this.bounds[1] = number;
                        continue;
                    }
                    case 3: {
                        final double doubleFromDateTime = CellsHelper.getDoubleFromDateTime(cellValue2.getDateValue(), this.pivotCache.cacheSource.owner.getWorkbook().getSettings().getDate1904());
                        if (this.bounds[0] > doubleFromDateTime) {
                            this.bounds[0] = doubleFromDateTime;
                        }
                        if (this.bounds[1] >= doubleFromDateTime) {
                            continue;
                        }
                        this.bounds[1] = doubleFromDateTime;
                        continue;
                    }
                }
            }
        }
    }
    
    /**
     * Each accessor pair from here tests or updates one bit of flagBits (masks 1, 2, 4 and 8).
     */
    boolean isFlagOne() {
        return (this.flagBits & 0x1) != 0x0;
    }
    
    void setFlagOne(final boolean value) {
        this.flagBits = ShapeGuideNameChecker.setFlag(this.flagBits, value, (short)1);
    }
    
    boolean isFlagTwo() {
        return (this.flagBits & 0x2) != 0x0;
    }
    
    void setFlagTwo(final boolean value) {
        this.flagBits = ShapeGuideNameChecker.setFlag(this.flagBits, value, (short)2);
    }
    
    boolean isFlagFourClear() {
        return (this.flagBits & 0x4) == 0x0;
    }
    
    boolean isFlagFour() {
        return (this.flagBits & 0x4) != 0x0;
    }
    
    void setFlagFour(final boolean value) {
        this.flagBits = ShapeGuideNameChecker.setFlag(this.flagBits, value, (short)4);
    }
    
    boolean isFlagEight() {
        return (this.flagBits & 0x8) != 0x0;
    }
    
    void setFlagEight(final boolean value) {
        this.flagBits = ShapeGuideNameChecker.setFlag(this.flagBits, value, (short)8);
    }
    
    /**
     * Builds a field over source data; only the database bit is set from the argument, all other
     * flags start clear.
     */
    PivotCacheField(final PivotDataSource pivotCache, final String name, final boolean databaseField) {
        this.pivotCache = pivotCache;
        this.setDatabaseField(databaseField);
        this.name = name;
    }
    
    /**
     * Formula field: a null or empty name throws CellsException code 12. The field is marked as a
     * database field, gets the fractional-number bit and flagBits bit 4, and starts with an empty
     * group item list.
     */
    PivotCacheField(final PivotDataSource pivotCache, final String name, final String formula) {
        if (name == null || "".equals(name)) {
            throw new CellsException(12, "The PivotTable field name is invalid.");
        }
        this.pivotCache = pivotCache;
        this.setDatabaseField(true);
        this.setFlagFourExtra(true);
        this.name = name;
        this.formula = formula;
        this.groupItems = new ArrayList();
        this.setFlagFour(true);
    }
    
    /**
     * Copies values rather than sharing them: bounds, items, group items, group settings and
     * binary data get new containers. pivotCache is not copied, so the copy stays tied to its own
     * cache, and a copied group is rebuilt against this field.
     */
    void copyFrom(final PivotCacheField pivotCacheField) {
        this.name = pivotCacheField.name;
        this.flagBits = pivotCacheField.flagBits;
        this.extraFlagBits = pivotCacheField.extraFlagBits;
        this.position = pivotCacheField.position;
        if (pivotCacheField.bounds != null) {
            this.bounds = new double[] { pivotCacheField.bounds[0], pivotCacheField.bounds[1] };
        }
        this.baseIndex = pivotCacheField.baseIndex;
        if (pivotCacheField.items != null) {
            this.items = new PivotItemCollection(pivotCacheField.items.getCount());
            this.items.addAllFrom(pivotCacheField.items, null);
        }
        if (pivotCacheField.groupItems != null) {
            this.groupItems = new ArrayList(pivotCacheField.groupItems.size());
            for (int i = 0; i < pivotCacheField.groupItems.size(); ++i) {
                final PivotItemIndex pivotItemIndex = new PivotItemIndex();
                pivotItemIndex.assign((PivotItemIndex) pivotCacheField.groupItems.get(i));
                this.groupItems.add(pivotItemIndex);
            }
        }
        if (pivotCacheField.group != null) {
            (this.group = new PivotFieldInfo(this)).copySettings(pivotCacheField.group);
        }
        this.formula = pivotCacheField.formula;
        if (null != pivotCacheField.binaryData) {
            this.binaryData = (byte[]) ArrayHelper.cloneArray(pivotCacheField.binaryData);
        }
    }
    
    /**
     * Kind codes used across this class: 4 when a formula or binary data is present; with a group,
     * 1 or 2 when items exist (1 only for grouping kind 1) and 3 when the group field has no items
     * of its own; 0 otherwise.
     */
    int getFieldKind() {
        if (this.needsStringTable()) {
            return 4;
        }
        if (this.group != null) {
            return (this.items != null && this.items.getCount() != 0) ? ((this.group.getGroupingKind() == 1) ? 1 : 2) : 3;
        }
        return 0;
    }
    
    /**
     * Only fields of this shape are indexed by PivotRecordTable.indexItems.
     */
    boolean isPlainField() {
        return !this.isDatabaseField() && !this.isFlagFour() && !this.isDataField();
    }
    
    /**
     * True above 255 items, and only for database fields.
     */
    boolean hasManyItems() {
        return this.isDatabaseField() && this.items != null && this.items.getCount() > 255;
    }
    
    boolean isNumericOnly() {
        return this.isNumericFlagged() && !this.hasRangeFlags() && !this.isDateFlagged();
    }
    
    boolean isNumericOnlyLeaf() {
        return this.isNumericFlagged() && !this.hasRangeFlags() && !this.isDateFlagged();
    }
    
    boolean isDateOnly() {
        return this.isDateFlagged() && !this.hasRangeFlags() && !this.isNumericFlagged();
    }
    
    /**
     * A field that has seen blanks and no number, date, boolean, error or string values.
     */
    boolean isBlankOnly() {
        return this.isFlagOneExtra() && !this.isNumericFlagged() && !this.isDateFlagged() && !this.hasRangeFlags() && !this.isFlagTwoExtra();
    }
    
    /**
     * True when values from at least two of the three groups (numbers, dates,
     * boolean/error/string) were seen.
     */
    boolean isMixedType() {
        return (this.isNumericFlagged() && this.hasRangeFlags()) || (this.isDateFlagged() && this.isNumericFlagged()) || (this.isDateFlagged() && this.hasRangeFlags());
    }
    
    boolean hasGroupingOrRange() {
        return this.hasRangeFlags() || this.isNumericFlagged();
    }
    
    boolean needsStringTable() {
        return this.binaryData != null || !StringUtil.isNullOrEmpty(this.formula);
    }
    
    int getGroupType() {
        if (this.group == null) {
            return 0;
        }
        return this.group.getGroupingKind();
    }
    
    boolean hasGroup() {
        return this.group != null;
    }
    
    boolean hasGroupItems() {
        return this.group != null && this.group.groupedItems != null;
    }
    
    /**
     * Resolves the base field first, then collects every cache field of kind 2 or 3 whose group
     * points at that base index. Example: with base at index 1 and group fields at 5 and 6 both
     * pointing to 1, the result is those two fields in cache order.
     */
    PivotCacheField[] getGroupedSiblings() {
        final int indexInCache = this.resolveGroupBase().indexInCache();
        final ArrayList<PivotCacheField> list = new ArrayList<PivotCacheField>();
        for (int i = 0; i < this.pivotCache.items.size(); ++i) {
            final PivotCacheField pivotCacheField = (PivotCacheField)this.pivotCache.items.get(i);
            switch (pivotCacheField.getFieldKind()) {
                case 2:
                case 3: {
                    if (pivotCacheField.group == null || pivotCacheField.group.baseFieldIndex != indexInCache) {
                        continue;
                    }
                    list.add(pivotCacheField);
                    continue;
                }
            }
        }
        final PivotCacheField[] array = new PivotCacheField[list.size()];
        for (int j = 0; j < list.size(); ++j) {
            array[j] = list.get(j);
        }
        return array;
    }
    
    /**
     * True when boolean, error or string values were seen, or when blanks were seen alongside
     * numbers or dates.
     */
    boolean needsRange() {
        return this.hasRangeFlags() || (this.isFlagOneExtra() && (this.isDateFlagged() || this.isNumericFlagged()));
    }
    
    /**
     * Bit 0x1000 marks a field whose items came from source data; indexItems sets it after a
     * successful index.
     */
    boolean isDatabaseField() {
        return (this.extraFlagBits & 0x1000) != 0x0;
    }
    
    void setDatabaseField(final boolean value) {
        this.extraFlagBits = ShapeGuideNameChecker.setFlag(this.extraFlagBits, value, (short)4096);
    }
    
    /**
     * Bit 0x80 is set by indexItem when a string over 255 characters is kept whole in a non-shared
     * cache.
     */
    boolean isServerField() {
        return (this.extraFlagBits & 0x80) != 0x0;
    }
    
    void setServerField(final boolean value) {
        this.extraFlagBits = ShapeGuideNameChecker.setFlag(this.extraFlagBits, value, (short)128);
    }
    
    /**
     * Bit 0x4000 is set by indexItems when a column has 65535 or more distinct values.
     */
    boolean isDataField() {
        return (this.extraFlagBits & 0x4000) != 0x0;
    }
    
    void setDataField(final boolean value) {
        this.extraFlagBits = ShapeGuideNameChecker.setFlag(this.extraFlagBits, value, (short)16384);
    }
    
    /**
     * True only for one or two items that all have value type 0; no items, null items, or three or
     * more items give false.
     */
    boolean isSingleItemRange() {
        if (this.items != null) {
            final int count = this.items.getCount();
            if (count > 2 || count == 0) {
                return false;
            }
            for (int i = 0; i < count; ++i) {
                switch (this.items.itemAt(i).getValueType()) {
                    case 0: {
                        continue;
                    }
                    default: {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }
    
    boolean isFlagOneExtra() {
        return (this.extraFlagBits & 0x1) != 0x0;
    }
    
    void setFlagOneExtra(final boolean value) {
        this.extraFlagBits = ShapeGuideNameChecker.setFlag(this.extraFlagBits, value, (short)1);
    }
    
    boolean isFlagTwoExtra() {
        return (this.extraFlagBits & 0x2) != 0x0;
    }
    
    void setFlagTwoExtra(final boolean value) {
        this.extraFlagBits = ShapeGuideNameChecker.setFlag(this.extraFlagBits, value, (short)2);
    }
    
    /**
     * False for date fields. With no items, the whole-number bit decides. Otherwise that bit is
     * required, and if fractional numbers were also flagged, every numeric item must still be an
     * integer.
     */
    boolean isCompactGroup() {
        if (this.isDateFlagged()) {
            return false;
        }
        if (this.items == null || this.items.getCount() == 0) {
            return this.isFlagTwoExtra();
        }
        if (!this.isFlagTwoExtra()) {
            return false;
        }
        if (this.isFlagFourExtra()) {
            for (final CellValue2 cellValue2 : (Iterable<CellValue2>) this.items) {
                if (cellValue2.getValueType() == 1 && !cellValue2.isIntegerValue()) {
                    return false;
                }
            }
        }
        return true;
    }
    
    boolean isFlagFourExtra() {
        return (this.extraFlagBits & 0x4) != 0x0;
    }
    
    void setFlagFourExtra(final boolean value) {
        this.extraFlagBits = ShapeGuideNameChecker.setFlag(this.extraFlagBits, value, (short)4);
    }
    
    /**
     * Mask 0x6 covers both the whole-number and the fractional-number bits.
     */
    boolean isNumericFlagged() {
        return (this.extraFlagBits & 0x6) != 0x0;
    }
    
    boolean isDateFlagged() {
        return (this.extraFlagBits & 0x8) != 0x0;
    }
    
    void setDateFlagged(final boolean value) {
        this.extraFlagBits = ShapeGuideNameChecker.setFlag(this.extraFlagBits, value, (short)8);
    }
    
    void setFlagSixteen(final boolean value) {
        this.extraFlagBits = ShapeGuideNameChecker.setFlag(this.extraFlagBits, value, (short)16);
    }
    
    void setFlagThirtyTwo(final boolean value) {
        this.extraFlagBits = ShapeGuideNameChecker.setFlag(this.extraFlagBits, value, (short)32);
    }
    
    boolean isFlagSixtyFour() {
        return (this.extraFlagBits & 0x40) != 0x0;
    }
    
    void setFlagSixtyFour(final boolean value) {
        if (value) {
            this.extraFlagBits |= 0x40;
        }
        else {
            // Clears only bit 0x40, leaving every other flag unchanged.
            this.extraFlagBits &= 0xFFFFFFBF;
        }
    }
    
    /**
     * Mask 0x70 covers the boolean (0x10), error (0x20) and string (0x40) bits set during
     * indexing.
     */
    boolean hasRangeFlags() {
        return (this.extraFlagBits & 0x70) != 0x0;
    }
    
    /**
     * Adds the other field's boolean, error and string bits to this one without clearing any bits
     * already set.
     */
    void mergeRangeFlags(final PivotCacheField pivotCacheField) {
        this.extraFlagBits |= (short)(pivotCacheField.extraFlagBits & 0x70);
    }
    
    /**
     * Linear search by identity; a field not in the cache also yields 0, the same as the first
     * position.
     */
    int indexInCache() {
        int index = 0;
        final Iterator iterator = this.pivotCache.items.iterator();
        while (iterator.hasNext()) {
            if ((PivotCacheField) iterator.next() == this) {
                return index;
            }
            ++index;
        }
        return 0;
    }
    
    /**
     * Kind 3 resolves to the cache field at the group's baseFieldIndex; kinds 0 to 2 resolve to
     * this field; kind 4 gives null.
     */
    PivotCacheField resolveGroupBase() {
        PivotCacheField pivotCacheField = null;
        switch (this.getFieldKind()) {
            case 3: {
                final int baseFieldIndex = this.group.baseFieldIndex;
                pivotCacheField = (PivotCacheField)this.pivotCache.items.get(baseFieldIndex);
                break;
            }
            case 0:
            case 1:
            case 2: {
                pivotCacheField = this;
                break;
            }
        }
        return pivotCacheField;
    }
    
    /**
     * Creates the group field in the cache first, then for each pivot table locates the PivotField
     * bound to this cache field and optionally inserts a new field for the group in the same area
     * and position.
     */
    void applyGrouping(final int groupBy, final double start, final double end, final double interval, final boolean addField, final boolean updateBaseField, final CustomPiovtFieldGroupItem[] customItems, final boolean recalculate) {
        final PivotCacheField groupField = this.pivotCache.createGroupField(this, groupBy, start, end, interval, addField, customItems);
        final PivotTable[] tables = this.pivotCache.getPivotTables();
        for (int length = tables.length, i = 0; i < length; ++i) {
            final PivotTable pivotTable = tables[i];
            PivotField field = null;
            int position = -1;
            int fieldIndex = -1;
            for (int j = 0; j < pivotTable.getBaseFields().getCount(); ++j) {
                final PivotField pivotField = pivotTable.getBaseFields().get(j);
                if (pivotField.i == this) {
                    field = pivotField;
                    fieldIndex = j;
                    break;
                }
            }
            PivotField targetField = field;
            // Area codes used below: 2 columns, 4 page, 8 data; any other value goes to the row
            // fields.
            int area = field.n;
            if (field.n == 0) {
                // take the area and position of an existing group field built on this base field
                for (int index = this.pivotCache.getFieldCount(); index < pivotTable.getBaseFields().getCount(); ++index) {
                    final PivotField otherField = pivotTable.getBaseFields().get(index);
                    if (otherField.n != 0 && otherField.i.hasGroup() && otherField.i.group.baseFieldIndex == fieldIndex) {
                        area = otherField.n;
                        position = otherField.getPosition();
                        break;
                    }
                }
                // With no area found on this field or an existing group field, the new field goes
                // to the rows.
                if (area == 0) {
                    area = 1;
                }
            }
            else {
                position = field.getPosition();
            }
            // Without addField, no new field is created and only the base field is refreshed by
            // the two calls at the end of the loop.
            if (addField) {
                targetField = new PivotField(pivotTable.getBaseFields());
                pivotTable.getBaseFields().a(targetField);
                targetField.u = pivotTable.getBaseFields().getCount() - 1;
                targetField.setShowInOutlineForm(true);
                targetField.setShowCompact(true);
                targetField.setShowSubtotalAtTop(true);
                if (updateBaseField) {
                    pivotTable.b(field);
                }
                PivotFieldCollection pivotFieldCollection = pivotTable.getRowFields();
                switch (area) {
                    case 2: {
                        pivotFieldCollection = pivotTable.getColumnFields();
                        break;
                    }
                    case 4: {
                        pivotFieldCollection = pivotTable.getPageFields();
                        break;
                    }
                    case 8: {
                        pivotFieldCollection = pivotTable.getDataFields();
                        break;
                    }
                }
                // A missing or out-of-range position appends the field at the end of the area.
                if (position != -1 && position < pivotFieldCollection.getCount()) {
                    pivotFieldCollection.b(targetField, position);
                }
                else {
                    pivotFieldCollection.add(targetField);
                }
                targetField.setAutoSubtotals(false);
                targetField.n = area;
                targetField.i = groupField;
            }
            targetField.b();
            targetField.a();
        }
        // Recalculation runs only after every table has been updated, so callers can group several
        // fields and recalculate once.
        if (recalculate) {
            for (final PivotTable pivotTable2 : tables) {
                pivotTable2.calculateData();
            }
        }
    }
    
    /**
     * Kinds 1 and 2 remove grouping here; kind 3 hands the work to its base field and then drops
     * its own group; kinds 0 and 4 do nothing.
     */
    void removeGrouping(final boolean recalculate) {
        final int fieldKind = this.getFieldKind();
        switch (fieldKind) {
            case 1:
            case 2: {
                break;
            }
            case 3: {
                final int baseFieldIndex = this.group.baseFieldIndex;
                ((PivotCacheField)this.pivotCache.items.get(baseFieldIndex)).removeGrouping(recalculate);
                this.group = null;
                return;
            }
            default: {
                return;
            }
        }
        this.group = null;
        final int indexInCache = this.indexInCache();
        final PivotTable[] tables = this.pivotCache.getPivotTables();
        for (final PivotTable pivotTable : tables) {
            int area = 0;
            int notFound = 1;
            // Scans the table's fields that come after the first getFieldCount entries, from last
            // to first.
            for (int firstIndex = pivotTable.i.getFieldCount(), index = pivotTable.getBaseFields().getCount() - 1; index >= firstIndex; --index) {
                final PivotField pivotField = pivotTable.getBaseFields().get(index);
                if (pivotField.i == this) {
                    // A kind-2 field keeps its own items, so its table field is reset and its
                    // pivot items rebuilt.
                    if (fieldKind == 2) {
                        pivotField.b();
                        pivotField.initPivotItems();
                    }
                    area = pivotField.n;
                    notFound = 0;
                }
                else if (pivotField.i.getFieldKind() == 3 && pivotField.i.group.baseFieldIndex == indexInCache) {
                    area = pivotField.n;
                    pivotTable.a(pivotField);
                }
            }
            // When this field is not among those scanned but a dependent group field sat in a row,
            // column or page area, the base field is added to that area.
            if (notFound != 0 && area != 0 && area != 8) {
                pivotTable.addFieldToArea(area, indexInCache);
            }
            // Renumbers the remaining added fields so each u matches its position after removals.
            for (int index = pivotTable.i.getFieldCount(); index < pivotTable.getBaseFields().getCount(); ++index) {
                pivotTable.getBaseFields().get(index).u = index;
            }
        }
        // Removes dependent group fields from the cache working backward, so a removal never
        // shifts an index still to be visited.
        for (int baseFieldCount = this.pivotCache.getFieldCount(), index = this.pivotCache.items.size() - 1; index >= baseFieldCount; --index) {
            final PivotCacheField pivotCacheField = (PivotCacheField)this.pivotCache.items.get(index);
            if (pivotCacheField.getFieldKind() == 3 && pivotCacheField.group.baseFieldIndex == indexInCache) {
                this.pivotCache.items.remove(pivotCacheField);
            }
        }
        if (recalculate) {
            for (final PivotTable pivotTable2 : tables) {
                pivotTable2.calculateData();
            }
        }
    }
}
