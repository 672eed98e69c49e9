// Stand-in for the Cells engine's CellsException (internal.c.a.c.CellsException).
// Thrown by the POI-backed Workbook/FileFormatUtil stand-ins; the codes follow the engine's
// ExceptionType numbering the product tests (4 = file format, 8 = incorrect password).
package com.belvovio.merger.internal.c.a.c;

public class CellsException extends RuntimeException {
    /** The file format is not supported (or not by the served package). */
    public static final int FILE_FORMAT = 4;
    /** The data is invalid. */
    public static final int INVALID_DATA = 6;
    /** A password is missing or wrong. */
    public static final int INCORRECT_PASSWORD = 8;
    /** The file is corrupted. */
    public static final int FILE_CORRUPTED = 13;

    private final int code;

    public CellsException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CellsException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
