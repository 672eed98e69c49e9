/*
 * Fills the payload of record type 478 from a PageSetup. It holds eight 4-byte fields at offsets 0
 * to 31, a 2-byte option mask at 32 and a trailing string at 34.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.common.binary.ByteConverter;

class PageSetupWriter extends BiffRecord {
    PageSetupWriter(PageSetup pageSetup, String str) throws Exception {
        this.recordType = 478;
        // 38 is the 34 fixed bytes plus the 4 bytes a string is sized at even when null, the same
        // 4-plus-two-per-character rule the other writers use.
        this.data = new byte[38 + (str == null ? 0 : str.length() * 2)];

        int flag = 0;
        // Without printer settings the first five fields stay zero, and bit 4 is set instead.
        if (pageSetup.hasPrinterSettings()) {
            if (pageSetup.getOrientation() == 0) {
                flag |= 2;
            }

            byte[] bytes = ByteConverter.toBytes(pageSetup.getPaperSizeCode());
            System.arraycopy(bytes, 0, this.data, 0, 4);
            bytes = ByteConverter.toBytes(pageSetup.getZoom());
            System.arraycopy(bytes, 0, this.data, 4, 4);
            bytes = ByteConverter.toBytes(pageSetup.getHorizontalResolution());
            System.arraycopy(bytes, 0, this.data, 8, 4);
            bytes = ByteConverter.toBytes(pageSetup.getVerticalResolution());
            System.arraycopy(bytes, 0, this.data, 12, 4);
            bytes = ByteConverter.toBytes(pageSetup.getPrintCopies());
            System.arraycopy(bytes, 0, this.data, 16, 4);
        } else {
            flag |= 4;
        }

        // A fixed first page number is stored at offset 20 and marked with bit 128; an automatic
        // one leaves both zero.
        if (!pageSetup.isAutoFirstPageNumber()) {
            byte[] bytes = ByteConverter.toBytes(pageSetup.getFirstPageNumber());
            System.arraycopy(bytes, 0, this.data, 20, 4);
            flag |= 128;
        }

        byte[] bytes = ByteConverter.toBytes(pageSetup.getFitToPagesWide());
        System.arraycopy(bytes, 0, this.data, 24, 4);
        bytes = ByteConverter.toBytes(pageSetup.getFitToPagesTall());
        System.arraycopy(bytes, 0, this.data, 28, 4);
        if (pageSetup.getOrder() == 1) {
            flag |= 1;
        }

        if (pageSetup.getBlackAndWhite()) {
            flag |= 8;
        }

        if (pageSetup.getPrintDraft()) {
            flag |= 16;
        }

        // A print-comments value other than 1 sets bit 32, and the value 2 also sets 256. With
        // orientation 0, comments 2 and errors 1, the mask is 2 + 32 + 256 + 1024 = 1314.
        if (pageSetup.getPrintComments() != 1) {
            flag |= 32;
            if (pageSetup.getPrintComments() == 2) {
                flag |= 256;
            }
        }

        // Print-errors values 0, 1 and 3 map to 512, 1024 and 1536; any other value sets none of
        // these bits.
        switch (pageSetup.getPrintErrors()) {
            case 0:
                flag |= 512;
                break;
            case 1:
                flag |= 1024;
                break;
            case 3:
                flag |= 1536;
        }

        bytes = ByteConverter.toBytes(flag);
        // Only the low two bytes of flag are stored. The highest bits used, 1536, fit in that
        // range.
        System.arraycopy(bytes, 0, this.data, 32, 2);
        PivotStringReader.writeString(this.data, 34, str);
    }
}
