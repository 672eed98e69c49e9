/*
 * Holds the pivot cache records as a list of CacheValue rows, one array per record with one slot
 * per cache field. indexItems turns one column into shared items: each value is mapped to a
 * distinct item index through a string or boolean key in a HashMap, the field's value-kind flags
 * are set along the way, and each cell is then replaced by a SharedIndexValue from sharedTable.
 * The store methods write a typed CacheValue into a row slot and return it.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.cells.engine.pivot.runtime.util.CellStrings;
import com.belvovio.merger.internal.cells.engine.pivot.text.format.NumberText;
import java.util.ArrayList;
import java.util.HashMap;

class PivotRecordTable extends ArrayList
{
    PivotDataSource cache;
    SharedItemTable sharedTable;
    
    PivotRecordTable(final PivotDataSource cache) {
        this.cache = cache;
        this.sharedTable = new SharedItemTable();
    }
    
    /**
     * Reserves capacity only; the list stays empty until rows are added.
     */
    PivotRecordTable(final PivotDataSource cache, final int rowCount) {
        this.cache = cache;
        this.reserveRows(rowCount);
        this.sharedTable = new SharedItemTable();
    }
    
    /**
     * Adds rowCount rows up front, each with columnCount null slots; indexItem treats a null slot
     * as blank.
     */
    PivotRecordTable(final PivotDataSource cache, final int rowCount, final int columnCount) {
        this.sharedTable = new SharedItemTable();
        this.cache = cache;
        this.reserveRows(rowCount);
        for (int i = 0; i < rowCount; ++i) {
            this.add(new CacheValue[columnCount]);
        }
    }
    
    private void reserveRows(final int capacity) {
        ensureCapacity(capacity);
    }
    
    void onSizeHint(final int count) {
    }
    
    /**
     * Returns the key-to-index map, or null when the source id is not positive, the field is not
     * plain, or 65535 or more distinct items were found. counters must have at least two elements
     * and is reset here.
     */
    HashMap indexItems(final PivotCacheField pivotCacheField, final int[] counters) {
        final int count = this.cache.getSourceId();
        if (count <= 0) {
            return null;
        }
        // The index array length comes from getSourceId(); rows at or beyond that length are not
        // indexed.
        final int[] itemIndexes = new int[count];
        final int fieldIndex = pivotCacheField.indexInCache();
        if (!pivotCacheField.isPlainField()) {
            return null;
        }
        // Cleared so computeBounds rebuilds bounds from the new items.
        pivotCacheField.bounds = null;
        final HashMap<Object, Integer> hashMap = new HashMap<Object, Integer>();
        final PivotItemCollection collected = new PivotItemCollection();
        // counters[0]: next item index, counters[1]: index of the blank item (-1 while none)
        counters[0] = 0;
        counters[1] = -1;
        for (int i = 0; i < this.size(); ++i) {
            itemIndexes[i] = indexItem(((CacheValue[]) this.get(i))[fieldIndex], pivotCacheField, collected, hashMap, counters);
        }
        // Below 65535 distinct items, the field keeps its items and every cell is rewritten to a
        // shared index; otherwise the field becomes a data field with no items and the rows keep
        // their values.
        if (collected.getCount() < 65535) {
            pivotCacheField.items = collected;
            pivotCacheField.setDatabaseField(true);
            pivotCacheField.computeBounds(false);
            if (itemIndexes.length > 0) {
                for (int j = 0; j < this.size(); ++j) {
                    if (j < itemIndexes.length) {
                        this.storeShared((CacheValue[]) this.get(j), fieldIndex, itemIndexes[j]);
                    }
                }
            }
            return hashMap;
        }
        pivotCacheField.setDataField(true);
        pivotCacheField.items = null;
        return null;
    }
    
    /**
     * Returns the item index for one value, appending a new item under the next counter when its
     * key is new. Null and blank values share a single blank item created on first use.
     */
    static int indexItem(final CacheValue cacheValue, final PivotCacheField pivotCacheField, final PivotItemCollection pivotItemCollection, final HashMap hashMap, final int[] counters) {
        if (cacheValue == null) {
            if (counters[1] == -1) {
                pivotItemCollection.addBlank();
                counters[1] = counters[0];
                ++counters[0];
                pivotCacheField.setFlagOneExtra(true);
            }
            return counters[1];
        }
        Object key = null;
        switch (cacheValue.getType()) {
            case 0: {
                pivotCacheField.setFlagSixteen(true);
                final Object value = hashMap.get(cacheValue.getBoolean());
                if (value == null) {
                    pivotItemCollection.addBoolean(cacheValue.getBoolean());
                    hashMap.put(cacheValue.getBoolean() ? PivotConstants.TRUE_KEY : PivotConstants.FALSE_KEY, counters[0]);
                    ++counters[0];
                    return counters[0] - 1;
                }
                return (int)value;
            }
            case 1: {
                final Object value2 = hashMap.get(cacheValue.getNumber());
                if (value2 != null) {
                    return (int)value2;
                }
                final double number = cacheValue.getNumber();
                final String formatted = NumberText.format(number, 15);
                int whole = 0;
                // Whole values set the whole-number bit only while no number bit is set yet,
                // otherwise the fractional bit is set. Values 4 then 2.5 set both bits; 2.5 then 4
                // set only the fractional bit.
                if (Math.abs(number) <= 2.147483647E9 && number == (int)number) {
                    if (!pivotCacheField.isNumericFlagged()) {
                        pivotCacheField.setFlagTwoExtra(true);
                        whole = 1;
                    }
                }
                else if (Math.abs(number) <= 9.223372036854776E18 && number == (long)number && !pivotCacheField.isNumericFlagged()) {
                    pivotCacheField.setFlagTwoExtra(true);
                    whole = 1;
                }
                if (whole == 0) {
                    pivotCacheField.setFlagFourExtra(true);
                }
                // The key is the number formatted with precision 15, so numbers that format to the
                // same text share one item.
                key = formatted;
                final Object value3 = hashMap.get(key);
                if (value3 == null) {
                    pivotItemCollection.addNumber(number);
                    hashMap.put(key, counters[0]);
                    ++counters[0];
                    return counters[0] - 1;
                }
                return (int)value3;
            }
            case 2: {
                final String text = cacheValue.getString();
                String s;
                // Strings over 255 characters are cut to 255 in a shared cache; otherwise they are
                // kept whole and the field is marked as a server field.
                if (text.length() > 255) {
                    if (pivotCacheField.getCache().isSharedCache) {
                        s = text.substring(0, 255);
                    }
                    else {
                        pivotCacheField.setServerField(true);
                        s = text;
                    }
                }
                else {
                    s = text;
                }
                pivotCacheField.setFlagSixtyFour(true);
                // string keys are case-insensitive and prefixed to keep them apart from number keys
                key = "AsposeString_" + s.toUpperCase();
                final Object value4 = hashMap.get(key);
                if (value4 == null) {
                    pivotItemCollection.addString(s);
                    hashMap.put(key, counters[0]);
                    ++counters[0];
                    return counters[0] - 1;
                }
                return (int)value4;
            }
            case 3: {
                DateTime time = cacheValue.getDateTime();
                // Rounds to a whole second: 600 ms rounds up to the next second, while 500 ms or
                // less rounds down.
                if (time.getMillisecond() != 0) {
                    if (time.getMillisecond() > 500) {
                        time = time.addMilliseconds(1000 - time.getMillisecond());
                    }
                    else {
                        time = time.addMilliseconds(-time.getMillisecond());
                    }
                }
                if (!pivotCacheField.isDateFlagged()) {
                    pivotCacheField.setDateFlagged(true);
                }
                // Dates are keyed by their upper-cased formatted text plus d() divided by
                // 10000000, so equal rounded times map to one item.
                key = CellStrings.format(time).toUpperCase() + time.d() / 10000000L;
                final Object value5 = hashMap.get(key);
                if (value5 == null) {
                    pivotItemCollection.addDateTime(time);
                    hashMap.put(key, counters[0]);
                    ++counters[0];
                    return counters[0] - 1;
                }
                return (int)value5;
            }
            case 5: {
                pivotCacheField.setFlagThirtyTwo(true);
                // Error keys carry the same prefix as string keys but are built from the error
                // text.
                key = "AsposeString_" + ErrorCodeText.toText(cacheValue.getError());
                final Object value6 = hashMap.get(key);
                if (value6 == null) {
                    pivotItemCollection.addError(cacheValue.getError());
                    hashMap.put(key, counters[0]);
                    ++counters[0];
                    return counters[0] - 1;
                }
                return (int)value6;
            }
            case 4: {
                if (counters[1] == -1) {
                    pivotItemCollection.addBlank();
                    counters[1] = counters[0];
                    ++counters[0];
                    pivotCacheField.setFlagOneExtra(true);
                }
                return counters[1];
            }
            // Unknown value types get index -1 and add no item.
            default: {
                return -1;
            }
        }
    }
    
    /**
     * Builds a key in the same form indexItem uses, so a CellValue2 can be looked up in the map
     * that indexItems returns; blank and unknown types give null. String keys here use the full
     * text, without the 255-character cut.
     */
    static Object toCacheValue(final CellValue2 cellValue2) {
        switch (cellValue2.getValueType()) {
            case 0: {
                return cellValue2.getBoolValue() ? PivotConstants.TRUE_KEY : PivotConstants.FALSE_KEY;
            }
            case 1: {
                final double number = cellValue2.getNumberValue();
                return NumberText.format(number, 15);
            }
            case 2: {
                final String text = cellValue2.getStringValue();
                return "AsposeString_" + text.toUpperCase();
            }
            case 3: {
                final DateTime time = cellValue2.getDateValue();
                return CellStrings.format(time).toUpperCase() + time.d() / 10000000L;
            }
            case 5: {
                return "AsposeString_" + ErrorCodeText.toText(cellValue2.getErrorValue());
            }
            case 4: {
                return null;
            }
            default: {
                return null;
            }
        }
    }
    
    /**
     * Appends the other table's row arrays themselves, so both tables then refer to the same
     * arrays.
     */
    void addAllRows(final PivotRecordTable pivotRecordTable) {
        for (int i = 0; i < pivotRecordTable.size(); ++i) {
            this.add(pivotRecordTable.get(i));
        }
    }
    
    /**
     * Booleans and blanks reuse shared instances; the other store methods create a new value for
     * each call.
     */
    public CacheValue storeBool(final CacheValue[] row, final int column, final boolean value) {
        final BooleanCacheValue booleanValue = value ? BooleanCacheValue.TRUE : BooleanCacheValue.FALSE;
        row[column] = booleanValue;
        return booleanValue;
    }
    
    public CacheValue storeNumber(final CacheValue[] row, final int column, final double value) {
        final NumberCacheValue numberValue = new NumberCacheValue(value);
        row[column] = numberValue;
        return numberValue;
    }
    
    public CacheValue storeDate(final CacheValue[] row, final int column, final DateTime dateTime) {
        final DateCacheValue dateValue = new DateCacheValue(dateTime);
        row[column] = dateValue;
        return dateValue;
    }
    
    public CacheValue storeString(final CacheValue[] row, final int column, final String s) {
        final StringCacheValue stringValue = new StringCacheValue(s);
        row[column] = stringValue;
        return stringValue;
    }
    
    public CacheValue storeError(final CacheValue[] row, final int column, final byte code) {
        final ErrorCacheValue errorValue = ErrorCacheValue.fromCode(code);
        row[column] = errorValue;
        return errorValue;
    }
    
    public CacheValue storeBlank(final CacheValue[] row, final int column) {
        final BlankCacheValue blankValue = BlankCacheValue.INSTANCE;
        row[column] = blankValue;
        return blankValue;
    }
    
    /**
     * Replaces the slot with the sharedTable entry for index; indexItems calls this with the
     * indexes computed by indexItem.
     */
    public CacheValue storeShared(final CacheValue[] row, final int column, final int index) {
        final SharedIndexValue sharedValue = this.sharedTable.getItem(index);
        row[column] = sharedValue;
        return sharedValue;
    }
}
