/*
 * Writes the revision logs in a fixed order: this writer's record, the collection header, one
 * entry per log in iteration order, then an empty record of type 403, the type at which
 * RevisionLogReader.read stops.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.office.spreadsheet.pivot.io.RecordOutput;

class RevisionLogWriter extends BiffRecordWriter {
    private RevisionLogCollection revisionLogs;

    RevisionLogWriter(RevisionLogCollection revisionLogs) {
        this.revisionLogs = revisionLogs;
    }

    @Override
    int getRecordType() {
        return 91;
    }

    @Override
    void writeTo(RecordOutput stream) throws Exception {
        StreamWriter.writeRecord(record, stream);

        new RevisionCollectionHeaderWriter(revisionLogs).writeTo(stream);

        for (RevisionLog log : (Iterable<RevisionLog>) revisionLogs) {
            new RevisionLogEntryWriter(log).writeTo(stream);
        }

        PivotRecord.writeEmptyRecord(403, stream);

    }
}
