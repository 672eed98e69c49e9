/*
 * Fills a RevisionLogCollection from a record stream. read loops over record types, parsing type
 * 398 into the collection's own header fields and each type 411 into a newly appended RevisionLog,
 * and returns at type 403. Other types match no case, so the loop reads the next type. The helpers
 * rely on read having set the stream first, and each decodes the current record's bytes at fixed
 * offsets with a running offset.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.office.spreadsheet.pivot.binary.util.ByteConverter;

class RevisionLogReader {

    RevisionLogReader(RevisionLogCollection logCollection) {
        this.logCollection = logCollection;
    }

    private RevisionLogCollection logCollection;
    private RecordStream reader;
    private byte[] data;
    private int recordType;

    void read(RecordStream reader) throws Exception {
        this.reader = reader;
        while (true) {
            recordType = this.reader.readRecordType();
            switch (recordType) {
                case 398:
                    readCollectionHeader();
                    break;
                case 411:
                    readRevisionLog();
                    break;
                case 403:
                    return;
            }
        }
    }

    private void readCollectionHeader() throws Exception {
        data = this.reader.readRecordData();

        // When the bit is clear, headerFlag is left as it was, not set to false.
        if ((data[0] & 0xFF & 2) != 0) {
            this.logCollection.headerFlag = true;
        }

        // Byte 1 is skipped. The layout then runs 2-17 first GUID, 18-33 second GUID, 34-37 and
        // 38-41 the two numbers, 42 a flag byte and 44 the trailing short.
        int offset = 2;
        logCollection.firstGuid = new byte[16];
        System.arraycopy(data, offset, logCollection.firstGuid, 0, 16);
        offset += 16;

        logCollection.secondGuid = new byte[16];
        System.arraycopy(data, offset, logCollection.secondGuid, 0, 16);
        offset += 16;

        logCollection.firstNumber = ByteConverter.toInt32(data, offset);
        offset += 4;
        logCollection.secondNumber = ByteConverter.toInt32(data, offset);
        offset += 4;

        logCollection.lowBitClear = (data[offset] & 0xFF& 1) == 0;
        logCollection.secondBitSet = (data[offset] & 0xFF& 2) != 0;
        // Both bits come from byte 42, and advancing by 2 skips byte 43.
        offset += 2;

        logCollection.trailingShort = ByteConverter.toInt16(data, offset);
    }

    static DateTime readDateTime(byte[] data, int offset) {
        short year = ByteConverter.toInt16(data, offset);
        return new DateTime(year, data[offset + 2] & 0xff, data[offset + 3] &0xff, data[offset + 4] &0xff, data[offset + 5] &0xff, data[offset + 6] &0xff);
    }

    private void readRevisionLog() throws Exception {
        // The log joins the collection before parsing, so a failure below leaves a partly filled
        // log in it.
        RevisionLog revisionLog = new RevisionLog(logCollection);
        logCollection.add(revisionLog);
        RevisionHeader header = new RevisionHeader();
        revisionLog.header = header;

        data = this.reader.readRecordData();
        int offset = 14;

        header.guid = new byte[16];
        System.arraycopy(data, offset, header.guid, 0, 16);
        offset += 16;

        header.dateTime = readDateTime(data, offset);
        // readDateTime uses seven bytes, so the eighth is stepped over.
        offset += 8;

        header.shortValue = ByteConverter.toInt16(data, offset);
        offset += 2;

        header.firstInt = ByteConverter.toInt32(data, offset);
        offset += 4;
        header.secondInt = ByteConverter.toInt32(data, offset);
        offset += 4;

        header.firstString = PivotStringReader.readString(data, offset);
        // Each string takes 4 bytes plus two per character, and a null string takes 4; "ab"
        // advances 8.
        offset += 4 + 2 * (header.firstString == null ? 0 : header.firstString.length());

        header.secondString = PivotStringReader.readString(data, offset);
        offset += 4 + 2 * (header.secondString == null ? 0 : header.secondString.length());

        int shortValueCount = ByteConverter.toInt32(data, offset);
        offset += 4;

        // A count of zero or below leaves the array null.
        if (shortValueCount > 0) {
            header.shortValues = new int[shortValueCount];
            for (int i = 0; i < shortValueCount; i++) {
                header.shortValues[i] = ByteConverter.toUInt16(data, offset) & 0xffff;
                offset += 2;
            }
        }

        int intValueCount = ByteConverter.toInt32(data, offset);
        offset += 4;
        if (intValueCount > 0) {
            header.intValues = new int[intValueCount];
            for (int i = 0; i < intValueCount; i++) {
                header.intValues[i] = ByteConverter.toInt32(data, offset);
                offset += 4;
            }
        }
    }
}
