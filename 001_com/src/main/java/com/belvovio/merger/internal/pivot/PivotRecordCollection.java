/*
 * Holds a pivot table's records as raw byte arrays, where bytes 0 and 1 identify the record, and
 * builds fixed record sequences from templates. A type-0 record with id 2 carries a 32-bit flag
 * word at offset 2, and a type-0 record with id 0xFF marks the end. getFlags, setFlags and the
 * refresh-on-load accessors read and edit that flag record in place.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.compat.system.ByteConverter;
import com.belvovio.merger.internal.pivot.compat.system.collections.CellAreaList;

class PivotRecordCollection extends CollectionBase {
    void addRecord(byte[] record) {
        CellAreaList.add(InnerList, record);
    }

    public byte[] getRecord(int index) {
        return (byte[]) InnerList.get(index);
    }

    /**
     * Appends three records built from fresh templates. The first gets the sourceIndex in bytes
     * 2-5, the second gets the refresh date as a serial double in bytes 14-21, and the third is
     * added unchanged.
     */
    void addDataSourceRecords(PivotDataSource dataSource) {
        byte[] cacheIndexRecord = null;
        cacheIndexRecord = new byte[] { 3, 0, 1, 0, 0, 0, 0, 0 };
        System.arraycopy(ByteConverter.getBytes(dataSource.sourceIndex), 0, cacheIndexRecord, 2, 4);
        CellAreaList.add(InnerList, cacheIndexRecord);
        byte[] refreshDateRecord = null;
        refreshDateRecord = new byte[] { 3, 2, 0, 0, 0, 0, 0, 0, -1, -1, -1, -1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
        System.arraycopy(ByteConverter.getBytes(CellsHelper.getDoubleFromDateTime(dataSource.refreshDate, false)), 0,
                refreshDateRecord, 14, 8);
        CellAreaList.add(InnerList, refreshDateRecord);
        byte[] saveLoadRecord = null;
        saveLoadRecord = new byte[] { 3, -1, 0, 0, 0, 0, 0, 0 };
        CellAreaList.add(InnerList, saveLoadRecord);
    }

    /**
     * The record size is 10 bytes plus the encoded length of the name. The name's character count
     * is written as a short at offsets 2 and 8, and the encoded text starts at offset 10. A
     * template flags record and an end record follow, so getFlags finds a flags record afterwards.
     */
    void addTableNameRecord(PivotTable pivotTable) {
        byte[] tableNameRecord = null;
        String tableName = pivotTable.getName();
        tableNameRecord = new byte[8 + 2 + StringEncoding.getByteCount(tableName)];
        System.arraycopy(ByteConverter.getBytes((short) tableName.length()), 0, tableNameRecord, 2, 2);
        System.arraycopy(ByteConverter.getBytes((short) tableName.length()), 0, tableNameRecord, 8, 2);
        StringEncoding.writeString(tableNameRecord, 10, tableName);
        CellAreaList.add(InnerList, tableNameRecord);
        byte[] compressRecord = null;
        compressRecord = new byte[] { 0, 2, 1, 65, 0, 0, 0, 0 };
        CellAreaList.add(InnerList, compressRecord);
        byte[] theRecord = null;
        theRecord = new byte[] { 0, -1, 0, 0, 0, 0, 0, 0 };
        CellAreaList.add(InnerList, theRecord);
    }

    // Reads the flags of the first record of type 0 / id 2, or the default flags.
    long getFlags() {
        byte[] theRecord;
        for (int i = 0; i < InnerList.size(); i++) {
            theRecord = (byte[]) InnerList.get(i);
            if (theRecord[0] == 0 && theRecord[1] == 2) {
                // Reads four bytes from offset 2 as an unsigned value.
                return ByteConverter.toUInt32(theRecord, 2);
            }
        }
        // Default returned when no flags record exists; it is not stored.
        return 0x4101;
    }

    // Updates the flags record, inserting one before the end record if none exists.
    void setFlags(long value) {
        byte[] theRecord = null;
        int endRecordIndex = -1;
        // Stops at the first flags record. If there is none, endRecordIndex ends at the last
        // type-0 end record.
        for (int i = 0; i < InnerList.size(); i++) {
            theRecord = (byte[]) InnerList.get(i);
            if (theRecord[0] == 0) {
                if (theRecord[1] == (byte) 0x02) {
                    // Only four bytes of the converted value are written, into offsets 2-5.
                    System.arraycopy(ByteConverter.getBytes(value), 0, theRecord, 2, 4);
                    return;
                } else if ((theRecord[1] & 0xff) == 0xff) {
                    endRecordIndex = i;
                }
            }
        }
        theRecord = new byte[] { 0, 2, 1, 65, 0, 0, 0, 0 };
        System.arraycopy(ByteConverter.getBytes(value), 0, theRecord, 2, 4);
        if (endRecordIndex != -1) {
            // Inserting at the end record's position places the new flags record just before it.
            InnerList.add(endRecordIndex, theRecord);
        } else {
            // With no end record at all, the flags record and a fresh end record are both
            // appended.
            CellAreaList.add(InnerList, theRecord);
            theRecord = new byte[] { 0, -1, 0, 0, 0, 0, 0, 0 };
            CellAreaList.add(InnerList, theRecord);
        }
    }

    /**
     * Tests bit 0x100 of the flag word; without a flags record, the default word decides.
     */
    boolean isRefreshOnLoad() {
        return ((getFlags() & 0xFFFFFFFFL) & 0x100L) != 0;
    }

    /**
     * Read-modify-write that keeps the other bits. Clearing uses mask 0xFFFFFEFF, so 0x4101
     * becomes 0x4001. Through setFlags this may insert a flags record.
     */
    void setRefreshOnLoad(boolean value) {
        if (value)
            setFlags(getFlags() | 0x100);
        else
            setFlags(getFlags() & (0xFFFFFFFFL ^ 0x100));
    }

    /**
     * Appends a byte-for-byte copy of each source record, so later in-place edits such as setFlags
     * on one collection do not show in the other; existing records are kept.
     */
    void copyRecordsFrom(PivotRecordCollection src) {
        byte[] record;
        byte[] clonedRecord;
        for (int i = 0; i < src.getCount(); i++) {
            record = src.getRecord(i);
            clonedRecord = new byte[record.length];
            System.arraycopy(record, 0, clonedRecord, 0, record.length);
            addRecord(clonedRecord);
        }
    }

    @Override
    public Object get(int index) {
        return getRecord(index);
    }
}
