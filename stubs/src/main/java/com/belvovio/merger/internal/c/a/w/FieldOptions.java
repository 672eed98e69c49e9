// Stands in for the Words engine's FieldOptions (settings used when fields are updated).
// Plain: this stand-in never updates fields, so the file name is only kept.
package com.belvovio.merger.internal.c.a.w;

/**
 * Stores the file name; nothing reads it.
 */
public class FieldOptions {
    private String fileName;

    FieldOptions() {}

    public void setFileName(String value) {
        this.fileName = value;
    }
}
