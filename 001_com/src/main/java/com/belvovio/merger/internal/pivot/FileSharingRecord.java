/*
 * Builds a BIFF record of type 91 from the workbook's author and write-protection settings. The
 * author falls back to a fixed literal when none is set, and its ASCII bytes are stored after a
 * seven-byte header holding the read-only flag, a two-byte password hash and the author's length.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.lib.office.cells.runtime.system.ByteConverter;

class FileSharingRecord extends BiffRecord {
    FileSharingRecord(Workbook workbook) throws Exception {
        this.setType(91);
        String author = workbook.getSettings().getAuthor();
        if (author == null) {
            author = "Acme";
        }

        byte[] authorBytes = Encoding.getASCII().getBytes(author);
        this.setLength((short) (7 + authorBytes.length));
        this.data = new byte[this.getLength()];
        WriteProtection protection = workbook.getSettings().getWriteProtection();
        if (protection.getRecommendReadOnly()) {
            this.data[0] = 1;
        }

        byte[] hashBytes = ByteConverter.getBytes(protection.getPasswordHash());
        System.arraycopy(hashBytes, 0, this.data, 2, 2);
        // The author length is stored in one byte, so bytes 1, 5 and 6 stay zero.
        this.data[4] = (byte) authorBytes.length;
        System.arraycopy(authorBytes, 0, this.data, 7, authorBytes.length);
    }
}
