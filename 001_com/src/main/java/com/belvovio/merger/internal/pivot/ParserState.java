/*
 * Holds the state of one parse: a log buffer, a locale and workbook, row, column and sheet indexes
 * that start at -1, and one byte of bit flags. The flags are read through masks. Bit 8 is the
 * marked bit and bit 32 the disabled bit. Bit 16 combined with bit 2 or bit 4 marks a pending row
 * or column.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.core.runtime.CultureDefaults;
import com.belvovio.merger.internal.pivot.core.runtime.DebugLog;
import com.belvovio.merger.internal.pivot.system.util.culture.CultureSettings;

class ParserState {
    private CultureSettings settings;
    private byte flags;
    boolean debugEnabled = DebugLog.isEnabled();
    StringBuilder log;
    int lastRow;
    FormatLocale locale;
    Workbook workbook;

    int rowIndex;
    int colIndex;
    int sheetIndex;

    ParserState() {
        this.log = new StringBuilder();
        this.lastRow = -1;
        this.locale = DefaultLocale.INSTANCE;
        this.workbook = null;
        this.settings = CultureDefaults.getCurrent();
        this.flags = 0;

        this.rowIndex = -1;
        this.colIndex = -1;
        this.sheetIndex = -1;
    }

    void logMessage(String msg) {
    }

    boolean isMarked() {
        // Masking with 255 first treats the signed byte as 0 to 255 before testing bit 8.
        return ((this.flags & 255) & 8) != 0;
    }

    boolean isPendingRow() {
        // Mask 50 keeps bits 32, 16 and 2, and only 18 passes. So a row is pending when bits 16
        // and 2 are set and the disabled bit is clear.
        return ((this.flags & 255) & 50) == 18;
    }

    boolean isPendingColumn() {
        // Mask 52 keeps bits 32, 16 and 4, and only 20 passes, so the disabled bit also hides a
        // pending column.
        return ((this.flags & 255) & 52) == 20;
    }

    void clearPending() {
        // -17 clears only bit 16, which both pending checks need, so both report false afterwards.
        this.flags = (byte)((this.flags & 255) & -17);
    }

    boolean isDisabled() {
        return ((this.flags & 255) & 32) != 0;
    }

    void setDisabled(boolean disabled) {
        if (disabled) {
            this.flags = (byte)(this.flags | 32);
        } else {
            // -33 clears only bit 32 and leaves the other flags as they were.
            this.flags = (byte)((this.flags & 255) & -33);
        }

    }
}
